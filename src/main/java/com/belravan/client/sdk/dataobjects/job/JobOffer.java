package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import org.joda.time.DateTime;

/**
 * Client-side copy of a job offer, which converts between the server map, the Realm object, form
 * and map request bodies, and Parcel.
 */
public class JobOffer implements Parcelable {

    /**
     * Adapter for mapping server lists item by item; each call goes through from(Map).
     */
    public static final Function<Map<String, Object>, JobOffer> FROM = new Function<Map<String, Object>, JobOffer>() {
        @Override
        public JobOffer apply(Map<String, Object> serverJobOffer) {
            return JobOffer.from(serverJobOffer);
        }
    };

    private String identifier;
    private String subject;
    private String body;
    /**
     * Defaults to NOT_DEFINED rather than null so that an offer built with the no-argument
     * constructor can still be parcelled.
     */
    private SelectionPolicy selectionPolicy = SelectionPolicy.NOT_DEFINED;
    private PaymentOption.Type paymentOption = PaymentOption.Type.NOT_DEFINED;
    /**
     * Held in whole units on the client; the server format uses hundredths, so from(), toCreate()
     * and toUpdate() convert by a factor of 100.
     */
    private float paymentAmount;
    private DateTime modifiedAt;

    public JobOffer() {

    }

    /**
     * Field-by-field copy. The String and enum fields are immutable, and the DateTime reference is
     * shared.
     */
    public JobOffer(final JobOffer jobOffer) {
        this.identifier = jobOffer.identifier;
        this.subject = jobOffer.subject;
        this.body = jobOffer.body;
        this.selectionPolicy = jobOffer.selectionPolicy;
        this.paymentOption = jobOffer.paymentOption;
        this.paymentAmount = jobOffer.paymentAmount;
        this.modifiedAt = jobOffer.getModifiedAt();
    }

    /**
     * Builds an offer from the persisted Realm object. The selection policy is not read here, so
     * it keeps its NOT_DEFINED default.
     */
    public JobOffer(final JobOfferRealmObject jobOffer) {
        this.identifier = jobOffer.getIdentifier();
        this.subject = jobOffer.getSubject();
        this.body = jobOffer.getBody();
        this.paymentOption = PaymentOption.Type.getEnum(jobOffer.getPaymentOptionRaw());
        this.paymentAmount = jobOffer.getPaymentAmount();
        // The Realm object stores modifiedAt as a server-format string, so it is parsed back into
        // a DateTime here.
        this.modifiedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(jobOffer.getModifiedAt());
    }

    /**
     * Identifier of the job offer.
     *
     * @return identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Set the identifier of the job offer
     *
     * @param identifier the new identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * The title of the job offer
     *
     * @return the job offer
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Set the title of the job offer
     *
     * @param subject the new string subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The description of the job offer
     *
     * @return the description
     */
    public String getBody() {
        return body;
    }

    /**
     * Set the description of the job offer
     *
     * @param body the new string body
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The selection policy of the job offer
     *
     * @return the selection policy
     */
    public JobOffer.SelectionPolicy getSelectionPolicy() {
        return selectionPolicy;
    }

    /**
     * Set the selection policy of the job offer
     *
     * @param selectionPolicy the new selection policy
     */
    public void setSelectionPolicy(JobOffer.SelectionPolicy selectionPolicy) {
        this.selectionPolicy = selectionPolicy;
    }

    /**
     * The payment option of the job offer
     *
     * @return the payment option
     */
    public PaymentOption.Type getPaymentOption() {
        return paymentOption;
    }

    /**
     * Set the payment option of the job offer
     *
     * @param paymentOption the new payment option
     */
    public void setPaymentOption(PaymentOption.Type paymentOption) {
        this.paymentOption = paymentOption;
    }

    /**
     * The payment amount of the job offer
     *
     * @return the payment amount
     */
    public float getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Set the payment amount of the job offer
     *
     * @param paymentAmount the new payment amount
     */
    public void setPaymentAmount(float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public DateTime getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(DateTime modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    /**
     * @param jobOffer Realm object
     * @param realm    Realm instance
     */

    public void setupRealmObject(final JobOfferRealmObject jobOffer, final Realm realm) {
        jobOffer.setIdentifier(getIdentifier());
        jobOffer.setSubject(subject);
        jobOffer.setBody(body);
        // Leaves the stored raw payment option untouched when the option is null.
        if (this.paymentOption != null) {
            jobOffer.setPaymentOptionRaw(this.paymentOption.toString());
        }

        jobOffer.setPaymentAmount(getPaymentAmount());
        // Stored in the same string format that the Realm-based constructor parses back.
        jobOffer.setModifiedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.modifiedAt));
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", identifier)
                .add("subject", subject)
                .add("amount", paymentAmount)
                .add("option", paymentOption)
                .toString();
    }

    /**
     * Map from the server structSpecifiedContent
     *
     * @param serverJobOffer struct from the server
     * @return jobOffer object
     */
    public static JobOffer from(final Map<String, Object> serverJobOffer) {
        // Every field is read independently, so a key that is absent from the map is left to
        // whatever StructContentUtil returns for it.
        final JobOffer jobOffer = new JobOffer();
        jobOffer.setIdentifier(StructContentUtil.getString(serverJobOffer, "_id"));

        jobOffer.setSubject(StructContentUtil.getString(serverJobOffer, "subject"));
        jobOffer.setBody(StructContentUtil.getString(serverJobOffer, "body"));

        jobOffer.setPaymentOption(PaymentOption.Type.getEnum(StructContentUtil.getString(serverJobOffer, "payment_option")));

        //setup the payment amount
        //the server sends the amount in hundredths
        jobOffer.setPaymentAmount(StructContentUtil.getInt(serverJobOffer, "payment_amount") / 100f);
        jobOffer.setModifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(serverJobOffer, "modified_at")));
        return jobOffer;
    }

    /**
     * Adds fields for a create request. Null strings and an undefined selection policy are omitted
     * so the server does not receive empty values.
     */
    public void toCreate(FormBody.Builder builder) {
        if (subject != null) {
            builder.add("subject", subject);
        }
        if (body != null) {
            builder.add("body", body);
        }
        if (selectionPolicy != null && selectionPolicy != SelectionPolicy.NOT_DEFINED) {
            builder.add("selection_policy", selectionPolicy.toString());
        }
        // Written without a null check, unlike the other fields, so it relies on paymentOption
        // being non-null.
        builder.add("payment_option", paymentOption.toString());
        // A zero or negative amount is not sent at all.
        if (paymentAmount > 0) {
            // Converts back to hundredths, so 12.5 becomes 1250. The result is rounded to the
            // nearest hundredth.
            builder.add("payment_amount", Integer.valueOf(Math.round(paymentAmount * 100)).toString());

        }
    }

    /**
     * Set per field the job offer data structured as a hashMap safe to send to the server
     *
     * @return {@link Map} data structure safe to send to the server
     */
    public Map<String, Object> toUpdate() {
        // Builds the update body. Only fields that are set and defined are included, so an update
        // changes just those fields.
        final ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<String, Object>();

        if (subject != null) {
            builder.put("subject", subject);
        }
        if (body != null) {
            builder.put("body", body);
        }

        if (paymentOption != null && paymentOption != PaymentOption.Type.NOT_DEFINED) {
            builder.put("payment_option", paymentOption.toString());
        }
        // Same rule as toCreate: amounts of zero or less are left out, and 12.5 is sent as the
        // integer 1250.
        if (paymentAmount > 0) {
            builder.put("payment_amount", Math.round(paymentAmount * 100));
        }

        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match fillFieldsFromParcel exactly, because Parcel reads values
     * back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        // Enums are written as their text form and restored with getEnum, so they must be non-null
        // when the offer is parcelled.
        dest.writeString(this.selectionPolicy.toString());
        dest.writeString(this.paymentOption.toString());
        dest.writeFloat(this.paymentAmount);
        // DateTime goes through Java serialization, and a null value round-trips as null.
        dest.writeSerializable(this.modifiedAt);
    }

    /**
     * Reads the fields back in the same order that writeToParcel wrote them.
     */
    public static void fillFieldsFromParcel(JobOffer jobOffer, Parcel in) {
        jobOffer.setIdentifier(in.readString());
        jobOffer.setSubject(in.readString());
        jobOffer.setBody(in.readString());
        // Relies on getEnum mapping the written text back to the same constant.
        jobOffer.setSelectionPolicy(SelectionPolicy.getEnum(in.readString()));
        jobOffer.setPaymentOption(PaymentOption.Type.getEnum(in.readString()));
        jobOffer.setPaymentAmount(in.readFloat());
        jobOffer.setModifiedAt((DateTime) in.readSerializable());
    }

    public static final Parcelable.Creator<JobOffer> CREATOR =
            new Parcelable.Creator<JobOffer>() {
                @Override
                public JobOffer createFromParcel(Parcel source) {
                    JobOffer jobOffer = new JobOffer();
                    JobOffer.fillFieldsFromParcel(jobOffer, source);
                    return jobOffer;
                }

                @Override
                public JobOffer[] newArray(int size) {
                    return new JobOffer[size];
                }
            };

    /**
     * The text of each constant is its wire value for the server and for Parcel.
     */
    public enum SelectionPolicy {
        NOT_DEFINED("not_defined"),
        FIRST_THAT_ACCEPTS("first_that_accepts"),
        ANY_THAT_ACCEPTS("any_that_accepts"),
        OFFERER_DECIDES("offerer_decides");


        // Reverse-lookup map for getting a policy from its text
        private static final Map<String, JobOffer.SelectionPolicy> SELECTION_POLICY = new HashMap<String, SelectionPolicy>() {{
            for (SelectionPolicy tmp : SelectionPolicy.values()) {
                put(tmp.text, tmp);
            }
        }};

        private final String text;

        private SelectionPolicy(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Null or empty text gives NOT_DEFINED. Any other text that does not match a constant
         * returns null.
         */
        public static SelectionPolicy getEnum(final String text) {
            if (Strings.isNullOrEmpty(text)) {
                return SelectionPolicy.NOT_DEFINED;
            }
            return SELECTION_POLICY.get(text);
        }
    }
}
