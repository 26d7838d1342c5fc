/*
 * Holds server-supplied settings for a vendor intro request: whether a request is allowed, which
 * user it comes from, an amount, and hint texts for separate steps. from builds it from a decoded
 * map, the copy constructor duplicates it, and the Parcel constructor and writeToParcel pass it
 * between components. The Parcel constructor relies on reading fields in the same order
 * writeToParcel writes them, an order that differs from the field declarations (amount comes
 * last).
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;

import java.util.Map;

import static info.quavinia.base.net.httpclient.StructContentUtil.getBool;
import static info.quavinia.base.net.httpclient.StructContentUtil.getInt;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

public class VendorIntroRequestData implements Parcelable {
    private boolean canRequest;
    private UserId fromUserId;
    private int amount;
    private String hintText;
    private String selectUserHintText;
    private String prePaymentRequestHintText;
    private String postPaymentRequestHintText;

    public VendorIntroRequestData() {
    }

    /**
     * fromUserId is copied through UserId's copy constructor so the copies do not share it; the
     * strings are shared, which is harmless because Java strings are immutable.
     */
    public VendorIntroRequestData(VendorIntroRequestData other) {
        this.canRequest = other.canRequest;
        if (other.fromUserId != null) {
            this.fromUserId = new UserId(other.fromUserId);
        }
        this.hintText = other.hintText;
        this.selectUserHintText = other.selectUserHintText;
        this.prePaymentRequestHintText = other.prePaymentRequestHintText;
        this.postPaymentRequestHintText = other.postPaymentRequestHintText;
        this.amount = other.amount;
    }

    public boolean isCanRequest() {
        return canRequest;
    }

    public void setCanRequest(boolean canRequest) {
        this.canRequest = canRequest;
    }

    public UserId getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(UserId fromProfileObject) {
        this.fromUserId = fromProfileObject;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getSelectUserHintText() {
        return selectUserHintText;
    }

    public void setSelectUserHintText(String selectUserHintText) {
        this.selectUserHintText = selectUserHintText;
    }

    public String getPrePaymentRequestHintText() {
        return prePaymentRequestHintText;
    }

    public void setPrePaymentRequestHintText(String prePaymentRequestHintText) {
        this.prePaymentRequestHintText = prePaymentRequestHintText;
    }

    public String getPostPaymentRequestHintText() {
        return postPaymentRequestHintText;
    }

    public void setPostPaymentRequestHintText(String postPaymentRequestHintText) {
        this.postPaymentRequestHintText = postPaymentRequestHintText;
    }


    /**
     * Returns null for a null or empty map. fromUserId is set only when request_from_user_id is
     * non-empty, so it stays null otherwise.
     */
    public static VendorIntroRequestData from(Map<String, Object> payload) {
        if (payload == null || payload.isEmpty()) {
            return null;
        }

        VendorIntroRequestData data = new VendorIntroRequestData();

        data.setCanRequest(getBool(payload, "can_request"));
        String requestFromUserId = getString(payload, "request_from_user_id");

        if (!Strings.isNullOrEmpty(requestFromUserId))
            data.setFromUserId(new UserId(requestFromUserId));

        data.setHintText(getString(payload, "request_hint_text"));

        data.setSelectUserHintText(getString(payload, "select_user_hint_text"));
        data.setPrePaymentRequestHintText(getString(payload, "pre_payment_request_hint_text"));
        data.setPostPaymentRequestHintText(getString(payload, "post_payment_request_hint_text"));
        data.setAmount(getInt(payload, "request_from_us_amount"));

        return data;
    }

    /**
     * canRequest is read as a boxed Boolean through readValue to match writeValue, then unboxed.
     * The remaining reads follow writeToParcel's order, ending with amount.
     */
    protected VendorIntroRequestData(Parcel in) {
        this.canRequest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fromUserId = in.readParcelable(UserId.class.getClassLoader());
        this.hintText = in.readString();
        this.selectUserHintText = in.readString();
        this.prePaymentRequestHintText = in.readString();
        this.postPaymentRequestHintText = in.readString();
        this.amount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the order or types here requires the same change in the Parcel constructor, or
     * every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.canRequest);
        dest.writeParcelable(this.fromUserId, flags);
        dest.writeString(this.hintText);
        dest.writeString(this.selectUserHintText);
        dest.writeString(this.prePaymentRequestHintText);
        dest.writeString(this.postPaymentRequestHintText);
        dest.writeInt(this.amount);
    }

    public static final Parcelable.Creator<VendorIntroRequestData> CREATOR = new Parcelable.Creator<VendorIntroRequestData>() {
        @Override
        public VendorIntroRequestData createFromParcel(Parcel source) {
            return new VendorIntroRequestData(source);
        }

        @Override
        public VendorIntroRequestData[] newArray(int size) {
            return new VendorIntroRequestData[size];
        }
    };
}
