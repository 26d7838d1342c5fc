package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmObject;

/**
 * Realm-persisted contact form fields; every field is a nullable String, so a form left unfilled
 * is stored as nulls rather than empty strings. Realm maps each field to a column, so renaming one
 * changes the stored schema and needs a migration.
 */
public class CallAssistantWebsiteContactFormRealmObject extends RealmObject {
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    private String firstName;

    private String lastName;

    private String email;

    /**
     * Second email field, stored separately and not validated against email; both may hold the
     * same value or be null.
     */
    private String email2;

    private String mobilePhone;

    private String officePhone;

    private String businessName;

    private String address;

    private String jobTitle;

}
