package com.belravan.client.sdk.dataobjects;

/**
 * A page of the users who reviewed a vendor.
 */
public class ListVendorFullReviewersResult extends ListItemsPaginatedResult {

    /**
     * The vendor whose reviewers this page lists.
     */
    private String vendorId;

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
