/*
 * Keeps the details of one job offer as a Realm record: identifier, last-modified time, subject,
 * body, a raw payment option and a float amount. JobRealmObject and JobOfferNegotiationRealmObject
 * link to it through their offer details field. As in the other records, each public accessor goes
 * through its realmGet$ or realmSet$ method, so a Realm proxy can serve managed instances while
 * unmanaged ones use the fields.
 */
package com.belravan.client.sdk.internal.realm.job;

import io.realm.JobOfferRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm record for job offer details.
 */
public class JobOfferRealmObject extends RealmObject implements JobOfferRealmObjectRealmProxyInterface {

    private String identifier;

    /**
     * The time is kept as a string exactly as set; this record does not parse or compare it.
     */
    private String modifiedAt;

    private String subject;
    private String body;

    /**
     * Free string with no validation here; null until setPaymentOptionRaw is called.
     */
    private String paymentOptionRaw;
    /**
     * Defaults to 0 on a new unmanaged instance. A float keeps about seven significant digits, so,
     * for example, 1234567.89 is held as 1234567.875.
     */
    private float paymentAmount;

    /**
     * This job offer's unique identifier.
     */
    public String getIdentifier() { return realmGet$identifier(); }
    public void setIdentifier(String identifier) { realmSet$identifier(identifier); }

    /**
     * When this job offer was last modified.
     */
    public String getModifiedAt() { return realmGet$modifiedAt(); }
    public void setModifiedAt(String modifiedAt) { realmSet$modifiedAt(modifiedAt); }

    /**
     * The subject of the job offer.
     */
    public String getSubject() { return realmGet$subject(); }
    public void setSubject(String subject) { realmSet$subject(subject); }

    /**
     * The body of the job offer.
     */
    public String getBody() { return realmGet$body(); }
    public void setBody(String body) { realmSet$body(body); }

    /**
     * The payment option for this job.
     */
    public String getPaymentOptionRaw() { return realmGet$paymentOptionRaw(); }
    public void setPaymentOptionRaw(String paymentOptionRaw) { realmSet$paymentOptionRaw(paymentOptionRaw); }

    /**
     * The payment amount for this job.
     */
    public float getPaymentAmount() { return realmGet$paymentAmount(); }
    public void setPaymentAmount(float paymentAmount) { realmSet$paymentAmount(paymentAmount); }

    /**
     * These pairs are the only code that reads or writes the fields, which lets a Realm proxy
     * override them for a managed record.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$modifiedAt() { return modifiedAt; }
    public void realmSet$modifiedAt(String value) { modifiedAt = value; }
    public String realmGet$subject() { return subject; }
    public void realmSet$subject(String value) { subject = value; }
    public String realmGet$body() { return body; }
    public void realmSet$body(String value) { body = value; }
    public String realmGet$paymentOptionRaw() { return paymentOptionRaw; }
    public void realmSet$paymentOptionRaw(String value) { paymentOptionRaw = value; }
    public float realmGet$paymentAmount() { return paymentAmount; }
    public void realmSet$paymentAmount(float value) { paymentAmount = value; }
}
