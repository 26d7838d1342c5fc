/*
 * Holds the inputs of one payment to another user and turns them into form fields for an HTTP
 * request. Callers build an instance through one of the constructors and the setters, then pass an
 * OkHttp FormBody.Builder to toPay, which adds only the fields that carry a value. The object also
 * travels between Android components as a Parcelable, with writeToParcel and the Parcel
 * constructor sharing one fixed field order. The copy constructor gives an instance whose user
 * objects are separate from the source's.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.offering.RequestOffering;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class PaymentData implements Parcelable {
    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
    /**
     * Shared by every instance for the line_items JSON; serializeNulls makes null fields inside
     * each converted offering appear as explicit JSON nulls instead of being dropped.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();
    private String uniqueKey;
    private String businessCategoryId;
    /**
     * Sent as the amount field only when above zero, so 0 or a negative value leaves the field out
     * of the request.
     */
    private int paymentAmount;
    private UserId payToUserId;
    private User payToUser;
    private String note;
    private boolean addAsReview;
    /**
     * Sent under the form name invoice_id.
     */
    private String requestPaymentId;
    private String cardId;
    /**
     * Every constructor starts this as an empty list, though setOfferings can replace it with
     * null, which toPay then skips.
     */
    private List<RequestOffering> offerings;

    public PaymentData() {

        offerings = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side without the other misaligns every later read.
     */
    protected PaymentData(Parcel in) {
        offerings = new ArrayList<>();
        uniqueKey = in.readString();
        businessCategoryId = in.readString();
        paymentAmount = in.readInt();
        payToUserId = in.readParcelable(UserId.class.getClassLoader());
        payToUser = in.readParcelable(User.class.getClassLoader());
        note = in.readString();
        addAsReview = (boolean) in.readValue(Boolean.class.getClassLoader());
        requestPaymentId = in.readString();
        cardId = in.readString();
        in.readTypedList(offerings, RequestOffering.CREATOR);
    }

    /**
     * UserId and User get fresh copies through their own copy constructors, while the offerings
     * list is new but holds the same RequestOffering objects, so a change to an offering is seen
     * by both instances.
     */
    public PaymentData(PaymentData paymentData) {
        offerings = new ArrayList<>();

        this.uniqueKey = paymentData.uniqueKey;
        this.businessCategoryId = paymentData.businessCategoryId;
        this.paymentAmount = paymentData.paymentAmount;
        if (paymentData.payToUserId != null)
            this.payToUserId = new UserId(paymentData.payToUserId);
        if (paymentData.payToUser != null)
            this.payToUser = new User(paymentData.payToUser);
        this.note = paymentData.note;
        this.addAsReview = paymentData.addAsReview;
        this.requestPaymentId = paymentData.requestPaymentId;
        this.cardId = paymentData.cardId;
        if (paymentData.offerings != null) {
            this.offerings = new ArrayList<>(paymentData.offerings);
        }
    }

    /**
     * A null offering leaves the list empty instead of adding a null entry, since toPay calls
     * toPaymentRequest on each entry.
     */
    public PaymentData(RequestOffering offering) {
        offerings = new ArrayList<>();
        if (offering != null)
            offerings.add(offering);
    }

    public PaymentData(String businessCategoryId) {
        offerings = new ArrayList<>();
        this.businessCategoryId = businessCategoryId;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getBusinessCategoryId() {
        return businessCategoryId;
    }

    public void setBusinessCategoryId(String businessCategoryId) {
        this.businessCategoryId = businessCategoryId;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int value) {
        this.paymentAmount = value;
    }

    public UserId getPayToUserId() {
        return payToUserId;
    }

    public void setPayToUserId(UserId payToUserId) {
        this.payToUserId = payToUserId;
    }

    public User getPayToUser() {
        return payToUser;
    }

    public void setPayToUser(User payToUser) {
        this.payToUser = payToUser;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String payNote) {
        this.note = payNote;
    }

    public boolean isAddAsReview() {
        return addAsReview;
    }

    public void setAddAsReview(boolean addAsReview) {
        this.addAsReview = addAsReview;
    }

    public String getRequestPaymentId() {
        return requestPaymentId;
    }

    public void setRequestPaymentId(String requestPaymentId) {
        this.requestPaymentId = requestPaymentId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public List<RequestOffering> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<RequestOffering> offerings) {
        this.offerings = offerings;
    }

    /**
     * Adds the payment fields to the form; the key, note, category, card and invoice strings go in
     * only when non-empty. Example: uniqueKey "k1", amount 500, no note, one offering and
     * addAsReview false yield idempotency_key=k1, line_items=[...], amount=500, payee_user_id and
     * add_as_review=0.
     */
    public void toPay(FormBody.Builder uriBuilder) {
        if (!Strings.isNullOrEmpty(uniqueKey))
            uriBuilder.add("idempotency_key", uniqueKey);
        if (!Strings.isNullOrEmpty(note))
            uriBuilder.add("note", note);
        if (!Strings.isNullOrEmpty(businessCategoryId))
            uriBuilder.add("business_category_id", businessCategoryId);
        if (offerings != null) {
            // This local list shadows the field; the loop reads this.offerings and fills the local
            // list with each offering's payment-request form, so an empty field list still sends
            // line_items as [].
            List<Object> offerings = new ArrayList<>();
            for (RequestOffering offering : this.offerings) {
                offerings.add(offering.toPaymentRequest());
            }
            uriBuilder.add("line_items", sGson.toJson(offerings));
        }
        if (paymentAmount > 0)
            uriBuilder.add("amount", Integer.valueOf(paymentAmount).toString());
        // The payee id is added with no check, so payToUserId has to be set before toPay is
        // called.
        uriBuilder.add("payee_user_id", payToUserId.getIdentifier());
        if (!Strings.isNullOrEmpty(cardId))
            uriBuilder.add("card_id", cardId);
        // Always present, encoded as 1 or 0.
        uriBuilder.add("add_as_review", addAsReview ? "1" : "0");
        if (!Strings.isNullOrEmpty(requestPaymentId))
            uriBuilder.add("invoice_id", requestPaymentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueKey);
        dest.writeString(businessCategoryId);
        dest.writeInt(paymentAmount);
        dest.writeParcelable(payToUserId, flags);
        dest.writeParcelable(payToUser, flags);
        dest.writeString(note);
        dest.writeValue(addAsReview);
        dest.writeString(requestPaymentId);
        dest.writeString(cardId);
        dest.writeTypedList(offerings);
    }
}
