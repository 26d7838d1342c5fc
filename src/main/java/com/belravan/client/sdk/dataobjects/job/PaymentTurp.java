/*
 * Holds a user's side of a payment: whether the user is the customer, the other user's id, and a
 * check-state flag for adding a provider after payment. It is built from a server map through
 * from, copied with the copy constructor, or passed through Android parcels.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class PaymentTurp implements Parcelable {
    public static final Creator<PaymentTurp> CREATOR = new Creator<PaymentTurp>() {
        @Override
        public PaymentTurp createFromParcel(Parcel in) {
            return new PaymentTurp(in);
        }

        @Override
        public PaymentTurp[] newArray(int size) {
            return new PaymentTurp[size];
        }
    };
    private boolean isCustomer;
    private UserId otherUserId;
    private boolean postPayAddProvider;

    public PaymentTurp() {
    }

    /**
     * The other user's id is copied through the UserId copy constructor, so the copy does not
     * share it with the source.
     */
    public PaymentTurp(PaymentTurp paymentTurp) {
        this.isCustomer = paymentTurp.isCustomer;
        if (paymentTurp.otherUserId != null)
            this.otherUserId = new UserId(paymentTurp.otherUserId);
        this.postPayAddProvider = paymentTurp.postPayAddProvider;
    }

    /**
     * Reads the two flags and the id in the same order writeToParcel writes them.
     */
    private PaymentTurp(Parcel in) {
        isCustomer = (boolean) in.readValue(Boolean.class.getClassLoader());
        otherUserId = in.readParcelable(UserId.class.getClassLoader());
        postPayAddProvider = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    public UserId getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(UserId otherUserId) {
        this.otherUserId = otherUserId;
    }

    public boolean isPostPayAddProvider() {
        return postPayAddProvider;
    }

    public void setPostPayAddProvider(boolean postPayAddProvider) {
        this.postPayAddProvider = postPayAddProvider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isCustomer);
        dest.writeParcelable(otherUserId, flags);
        dest.writeValue(postPayAddProvider);
    }

    /**
     * Returns null, not an empty object, for a null or empty map. other_user_id is wrapped in a
     * UserId only when present and non-empty, so a missing id leaves otherUserId null; the flags
     * come from is_customer and post_pay_add_provider_check_state.
     */
    public static PaymentTurp from(Map<String, Object> data) {

        if (data == null || data.isEmpty())
            return null;
        PaymentTurp paymentTurp = new PaymentTurp();
        paymentTurp.isCustomer = StructContentUtil.getBool(data, "is_customer");
        String otherUserId = StructContentUtil.getString(data, "other_user_id");
        if (!Strings.isNullOrEmpty(otherUserId))
            paymentTurp.setOtherUserId(new UserId(otherUserId));
        paymentTurp.postPayAddProvider = StructContentUtil.getBool(data, "post_pay_add_provider_check_state");

        return paymentTurp;
    }
}
