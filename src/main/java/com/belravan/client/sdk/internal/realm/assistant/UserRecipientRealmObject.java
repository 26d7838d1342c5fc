/*
 * Stores one recipient of a mass message in Realm: contact details, a member id, a status string
 * and a numeric failure code. Each public getter and setter delegates to the matching realmGet$ or
 * realmSet$ accessor. That lets a Realm proxy for a managed object serve the value from the
 * database, while an unmanaged instance reads and writes the plain fields below.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmObject;
import io.realm.UserRecipientRealmObjectRealmProxyInterface;

/**
 * One recipient of a mass message, keyed by identifier, with its send status and failure code.
 */
public class UserRecipientRealmObject extends RealmObject implements UserRecipientRealmObjectRealmProxyInterface {
    /**
     * Text fields stay null until set; the class applies no validation or defaults to any of them.
     */
    private String identifier;
    private String displayName;
    private String pictureUrlString;
    private String phoneNumber;
    private String label;
    private String memberId;
    /**
     * Status is kept as a raw string, so any value, including null, is stored as given; no
     * conversion to a typed status happens here.
     */
    private String status;
    /**
     * Primitive int, so an unset failure code reads as 0 rather than null.
     */
    private int failureCode;

    /**
     * Public accessors never touch the fields directly; going through realmGet$ keeps managed and
     * unmanaged objects on one code path.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getPictureUrlString() {
        return realmGet$pictureUrlString();
    }

    public void setPictureUrlString(String pictureUrlString) {
        realmSet$pictureUrlString(pictureUrlString);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public void setMemberId(String memberId) {
        realmSet$memberId(memberId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public int getFailureCode() {
        return realmGet$failureCode();
    }

    public void setFailureCode(int failureCode) {
        realmSet$failureCode(failureCode);
    }

    /**
     * Accessors from the proxy interface; on an unmanaged object they are the only place the
     * fields are read or written.
     */
    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String realmGet$pictureUrlString() {
        return pictureUrlString;
    }

    @Override
    public void realmSet$pictureUrlString(String pictureUrlString) {
        this.pictureUrlString = pictureUrlString;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    /**
     * Returns the primitive field, so a recipient created without setFailureCode yields 0.
     */
    @Override
    public int realmGet$failureCode() {
        return failureCode;
    }

    @Override
    public void realmSet$failureCode(int failureCode) {
        this.failureCode = failureCode;
    }
}
