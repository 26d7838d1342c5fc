/*
 * Extends the vendor reviewers summary with a friends reviewer count, a network reviewer count and
 * a did-review flag, filled either from a decoded response map or from a Parcel. The static from
 * creates an empty instance and hands it to fillFieldsFrom, which first lets the parent fill its
 * own fields from the same map and then reads the three added keys. writeToParcel writes the
 * parent's data first and then the three added values. CREATOR reads them back in that same order
 * through the parent's fillFromParcel, so the write side and the read side must change together.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class NetworkReviewersSummaryResult extends VendorFullReviewersSummaryResult {

    private int friendsReviewersCount;
    private int netReviewersCount;
    private boolean didReview;

    public NetworkReviewersSummaryResult() {
        super();
    }


    public int getFriendsReviewersCount() {
        return friendsReviewersCount;
    }

    public void setFriendsReviewersCount(int friendsReviewersCount) {
        this.friendsReviewersCount = friendsReviewersCount;
    }

    public int getNetReviewersCount() {
        return netReviewersCount;
    }

    public void setNetReviewersCount(int netReviewersCount) {
        this.netReviewersCount = netReviewersCount;
    }

    public boolean isDidReview() {
        return didReview;
    }

    public void setDidReview(boolean didReview) {
        this.didReview = didReview;
    }

    private static void fillFieldsFrom(final Map<String, Object> content, final NetworkReviewersSummaryResult vendorFullReviewersResult) {

        // The parent fills its fields into this same instance before the added keys are read, so
        // this class only layers num_reviewers_friends, num_reviewers_net and did_review on top of
        // what the parent already parses.
        VendorFullReviewersSummaryResult.fillFieldsFrom(content, vendorFullReviewersResult);

        vendorFullReviewersResult.setFriendsReviewersCount(StructContentUtil.getInt(content, "num_reviewers_friends"));

        vendorFullReviewersResult.setNetReviewersCount(StructContentUtil.getInt(content, "num_reviewers_net"));

        vendorFullReviewersResult.setDidReview(StructContentUtil.getBool(content, "did_review"));

    }

    public static NetworkReviewersSummaryResult from(final Map<String, Object> content) {

        final NetworkReviewersSummaryResult vendorFullReviewersResult = new NetworkReviewersSummaryResult();

        fillFieldsFrom(content, vendorFullReviewersResult);

        return vendorFullReviewersResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The parent's data must lead the parcel, because CREATOR calls
        // VendorFullReviewersSummaryResult.fillFromParcel before it reads the two ints and the
        // boolean.
        super.writeToParcel(dest, flags);

        dest.writeInt(friendsReviewersCount);
        dest.writeInt(netReviewersCount);
        // didReview is written as a boxed value with writeValue rather than as an int, so the
        // reader has to use readValue and cast it; changing only one side shifts every later read.
        dest.writeValue(didReview);
    }

    public static final Parcelable.Creator<NetworkReviewersSummaryResult> CREATOR = new Parcelable.Creator<NetworkReviewersSummaryResult>() {
        @Override
        public NetworkReviewersSummaryResult createFromParcel(Parcel source) {

            NetworkReviewersSummaryResult vendorFullReviewersSummaryResult = new NetworkReviewersSummaryResult();

            // Consumes the parent's portion from the head of the parcel, matching
            // super.writeToParcel, which leaves the read position on the first of the three added
            // values.
            VendorFullReviewersSummaryResult.fillFromParcel(source, vendorFullReviewersSummaryResult);

            // read friendsReviewersCount
            vendorFullReviewersSummaryResult.setFriendsReviewersCount(source.readInt());
            // read netReviewersCount
            vendorFullReviewersSummaryResult.setNetReviewersCount(source.readInt());
            // read didReview
            vendorFullReviewersSummaryResult.setDidReview((boolean) source.readValue(Boolean.class.getClassLoader()));

            return vendorFullReviewersSummaryResult;
        }

        @Override
        public NetworkReviewersSummaryResult[] newArray(int size) {
            return new NetworkReviewersSummaryResult[size];
        }
    };

}
