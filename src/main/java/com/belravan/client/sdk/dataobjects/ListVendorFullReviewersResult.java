package com.belravan.client.sdk.dataobjects;

public class ListVendorFullReviewersResult extends ListItemsPaginatedResult {
}
