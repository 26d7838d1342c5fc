/*
 * Holds a vendor's reviewer summary: a reviewer count and summary label, plus a vendor id and a
 * list of reviewer items, and moves it through Android parcels. from fills only the count and
 * summary from a decoded map, leaving vendor id and items for the caller. writeToParcel checks the
 * items are Users, then writes items, vendor id, count and summary; fillFromParcel reads them back
 * in that exact order, and CREATOR uses it to rebuild an instance.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.User;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VendorFullReviewersSummaryResult extends ListItemsResult implements Parcelable {
    private String vendorId;
    /**
     * A primitive int, so it reads as 0 until set.
     */
    private int reviewersCount;
    private String summary;

    public VendorFullReviewersSummaryResult() {
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public int getReviewersCount() {
        return reviewersCount;
    }

    public void setReviewersCount(int reviewersCount) {
        this.reviewersCount = reviewersCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Reads the count from num_reviewers and the label from summary_label; being protected and
     * static, subclass code can call it to fill these fields on its own instance.
     */
    protected static void fillFieldsFrom(Map<String, Object> map,
                                         VendorFullReviewersSummaryResult vendorFullReviewersSummaryResult) {
        vendorFullReviewersSummaryResult.setReviewersCount(StructContentUtil.getInt(map, "num_reviewers"));
        vendorFullReviewersSummaryResult.setSummary(StructContentUtil.getString(map, "summary_label"));
    }

    /**
     * Vendor id and items are not set here, so they stay null and the parent's default.
     */
    public static VendorFullReviewersSummaryResult from(Map<String, Object> map) {
        VendorFullReviewersSummaryResult vendorFullReviewersSummaryResult = new VendorFullReviewersSummaryResult();
        VendorFullReviewersSummaryResult.fillFieldsFrom(map, vendorFullReviewersSummaryResult);
        return vendorFullReviewersSummaryResult;
    }

    public static final Parcelable.Creator<VendorFullReviewersSummaryResult> CREATOR = new Parcelable.Creator<VendorFullReviewersSummaryResult>() {
        @Override
        public VendorFullReviewersSummaryResult createFromParcel(Parcel source) {
            VendorFullReviewersSummaryResult vendorFullReviewersSummaryResult = new VendorFullReviewersSummaryResult();
            // Delegates to fillFromParcel, so the read order is defined in one place.
            VendorFullReviewersSummaryResult.fillFromParcel(source, vendorFullReviewersSummaryResult);
            return vendorFullReviewersSummaryResult;
        }

        @Override
        public VendorFullReviewersSummaryResult[] newArray(int size) {
            return new VendorFullReviewersSummaryResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // only User items can be read back by fillFromParcel
        if (items != null && !items.isEmpty()) {
            // Only the first element is checked, by exact class equality, so a User subclass at
            // index 0 is rejected while later elements are not checked at all.
            if (!(items.get(0).getClass() == User.class)) {
                throw new RuntimeException("wrong class");
            }
        }
        // Order here must match fillFromParcel: list, vendor id, count, summary; reordering one
        // side breaks every later read.
        dest.writeTypedList(items);
        dest.writeString(vendorId);
        dest.writeInt(reviewersCount);
        dest.writeString(summary);
    }

    /**
     * Reads in the same order writeToParcel writes and always replaces the items with a new
     * ArrayList of User built through User.CREATOR.
     */
    public static void fillFromParcel(Parcel source,
                                      VendorFullReviewersSummaryResult vendorFullReviewersSummaryResult) {
        List<User> result = new ArrayList<>();
        source.readTypedList(result, User.CREATOR);
        vendorFullReviewersSummaryResult.setItems(result);
        vendorFullReviewersSummaryResult.setVendorId(source.readString());
        vendorFullReviewersSummaryResult.setReviewersCount(source.readInt());
        vendorFullReviewersSummaryResult.setSummary(source.readString());
    }

}
