/*
 * Holds one set of contact-form fields as a Realm-persisted record: nine nullable strings for
 * first and last name, two emails, two phones, business name, address and job title. Each public
 * getter and setter goes through its realmGet$/realmSet$ counterpart instead of the field. When
 * Realm's proxy subclass manages the instance, that call reaches the database; an unmanaged
 * instance just reads and writes its own fields. No value is checked, trimmed or defaulted on the
 * way in, so a fresh instance reads null for every field.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * As with any RealmObject, changing a managed instance through these setters is allowed only
 * inside a write transaction. An unmanaged instance can be filled freely before it is copied into
 * Realm.
 */
public class CallAssistantWebsiteContactFormRealmObject extends RealmObject implements CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface {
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

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getEmail2() {
        return realmGet$email2();
    }

    public void setEmail2(String email2) {
        realmSet$email2(email2);
    }

    public String getMobilePhone() {
        return realmGet$mobilePhone();
    }

    public void setMobilePhone(String mobilePhone) {
        realmSet$mobilePhone(mobilePhone);
    }

    public String getOfficePhone() {
        return realmGet$officePhone();
    }

    public void setOfficePhone(String officePhone) {
        realmSet$officePhone(officePhone);
    }

    public String getBusinessName() {
        return realmGet$businessName();
    }

    public void setBusinessName(String businessName) {
        realmSet$businessName(businessName);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getJobTitle() {
        return realmGet$jobTitle();
    }

    public void setJobTitle(String jobTitle) {
        realmSet$jobTitle(jobTitle);
    }

    /**
     * Realm maps each field name to a stored property, so renaming or retyping a field changes the
     * schema and needs a migration.
     */
    private String firstName;

    private String lastName;

    private String email;

    private String email2;

    private String mobilePhone;

    private String officePhone;

    private String businessName;

    private String address;

    private String jobTitle;

    /**
     * These accessors make up the proxy interface. The public methods above rely on them so that a
     * managed instance is read from and written to the database, which reading the fields directly
     * would skip.
     */
    public String realmGet$firstName() { return firstName; }
    public void realmSet$firstName(String value) { firstName = value; }
    public String realmGet$lastName() { return lastName; }
    public void realmSet$lastName(String value) { lastName = value; }
    public String realmGet$email() { return email; }
    public void realmSet$email(String value) { email = value; }
    public String realmGet$email2() { return email2; }
    public void realmSet$email2(String value) { email2 = value; }
    public String realmGet$mobilePhone() { return mobilePhone; }
    public void realmSet$mobilePhone(String value) { mobilePhone = value; }
    public String realmGet$officePhone() { return officePhone; }
    public void realmSet$officePhone(String value) { officePhone = value; }
    public String realmGet$businessName() { return businessName; }
    public void realmSet$businessName(String value) { businessName = value; }
    public String realmGet$address() { return address; }
    public void realmSet$address(String value) { address = value; }
    public String realmGet$jobTitle() { return jobTitle; }
    public void realmSet$jobTitle(String value) { jobTitle = value; }
}
