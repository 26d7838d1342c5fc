/*
 * Keeps an address-book contact as a Realm model object: identifier, first and last names, and the
 * phone numbers and emails each as one raw String. Accessors delegate to realmGet$ and realmSet$
 * so a managed proxy can override them, while an unmanaged instance uses the fields.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.RealmObject;
import io.realm.UserSyncContactRealmObjectRealmProxyInterface;

/**
 * An address-book contact kept for syncing, keyed by identifier; phones and emails are Gson strings.
 */
public class UserSyncContactRealmObject extends RealmObject implements UserSyncContactRealmObjectRealmProxyInterface {
    private String identifier;
    private String firstName;
    private String lastName;
    /**
     * phonesRaw and emailsRaw are stored and returned unparsed; nothing here turns them into
     * lists, so a malformed value is kept and returned unchanged.
     */
    private String phonesRaw;
    private String emailsRaw;

    /**
     * May be null until set; no uniqueness or format is checked here.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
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

    public String getPhonesRaw() {
        return realmGet$phonesRaw();
    }

    /**
     * Replaces the whole raw text; there is no method to add a single number, so a caller adding
     * one must rebuild the full string.
     */
    public void setPhonesRaw(String phonesRaw) {
        realmSet$phonesRaw(phonesRaw);
    }

    public String getEmailsRaw() {
        return realmGet$emailsRaw();
    }

    public void setEmailsRaw(String emailsRaw) {
        realmSet$emailsRaw(emailsRaw);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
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
    public String realmGet$phonesRaw() {
        return phonesRaw;
    }

    @Override
    public void realmSet$phonesRaw(String phonesRaw) {
        this.phonesRaw = phonesRaw;
    }

    @Override
    public String realmGet$emailsRaw() {
        return emailsRaw;
    }

    @Override
    public void realmSet$emailsRaw(String emailsRaw) {
        this.emailsRaw = emailsRaw;
    }
}
