/*
 * Stores one contact member of a group as a Realm model object: identifier, memberId, first, last
 * and display names, a label, one email, one phone number, a picture URL and the invitedAt text.
 * All ten values are plain Strings with accessor pairs that call the realmGet$ and realmSet$
 * methods of the proxy interface, so a managed proxy can override those to read and write the
 * stored row while an unmanaged instance uses these fields. Nothing here derives one field from
 * another or checks them.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.UserContactRealmObjectRealmProxyInterface;

/**
 * A contact member of a group, keyed by identifier, with its first phone number or email.
 */
public class UserContactRealmObject extends RealmObject implements UserContactRealmObjectRealmProxyInterface {
    /**
     * identifier and memberId are separate fields with no link enforced between them; either may
     * be null or equal to the other.
     */
    private String identifier;
    private String memberId;
    private String firstName;
    private String lastName;
    /**
     * displayName is held on its own and is not built from firstName and lastName here, so callers
     * that change the names must also set it if it should match.
     */
    private String displayName;
    private String label;
    /**
     * Only one email and one phone number fit here; both start null and are stored independently,
     * so either can be null while the other is set.
     */
    private String email;
    private String phoneNumber;
    private String pictureUrlString;
    /**
     * invitedAt is plain text; no time parsing or ordering happens here.
     */
    private String invitedAt;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public void setMemberId(String memberId) {
        realmSet$memberId(memberId);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    /**
     * Returned as stored, with no URL check.
     */
    public String getPictureUrlString() {
        return realmGet$pictureUrlString();
    }

    public void setPictureUrlString(String pictureUrlString) {
        realmSet$pictureUrlString(pictureUrlString);
    }

    public String getInvitedAt() {
        return realmGet$invitedAt();
    }

    public void setInvitedAt(String invitedAt) {
        realmSet$invitedAt(invitedAt);
    }

    /**
     * These overrides are the plain storage path; the public getters and setters above always pass
     * through them.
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
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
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
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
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
    public String realmGet$pictureUrlString() {
        return pictureUrlString;
    }

    @Override
    public void realmSet$pictureUrlString(String pictureUrlString) {
        this.pictureUrlString = pictureUrlString;
    }

    @Override
    public String realmGet$invitedAt() {
        return invitedAt;
    }

    @Override
    public void realmSet$invitedAt(String invitedAt) {
        this.invitedAt = invitedAt;
    }
}
