package com.belravan.client.sdk.internal.realm.job;

import io.realm.RealmObject;

/**
 * Realm record for job offer details.
 */
public class JobOfferRealmObject extends RealmObject {

    /**
     * Identifies the offer, yet this class places no uniqueness constraint on it.
     */
    private String identifier;

    private String modifiedAt;

    private String subject;
    private String body;

    /**
     * Option kept raw so unrecognised payment kinds survive storage.
     */
    private String paymentOptionRaw;
    /**
     * Float amount: unset reads as 0, and fractional amounts may not be held exactly.
     */
    private float paymentAmount;

    /**
     * This job offer's unique identifier.
     */
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }

    /**
     * When this job offer was last modified.
     */
    public String getModifiedAt() { return modifiedAt; }
    public void setModifiedAt(String modifiedAt) { this.modifiedAt = modifiedAt; }

    /**
     * The subject of the job offer.
     */
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }

    /**
     * The body of the job offer.
     */
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }

    /**
     * The payment option for this job.
     */
    public String getPaymentOptionRaw() { return paymentOptionRaw; }
    public void setPaymentOptionRaw(String paymentOptionRaw) { this.paymentOptionRaw = paymentOptionRaw; }

    /**
     * The payment amount for this job.
     */
    public float getPaymentAmount() { return paymentAmount; }
    public void setPaymentAmount(float paymentAmount) { this.paymentAmount = paymentAmount; }
}
