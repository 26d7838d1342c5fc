/*
 * Holds nine optional contact strings and moves them between a user profile, a Realm object, a
 * server map, an update map and a Parcel. Most of these conversions go through values() and
 * fill(), which share one fixed field order matching KEYS, and the same order drives equals,
 * hashCode and the parcel layout. Adding a field means extending KEYS, values(), fill(), the Realm
 * constructor and setupRealmObject at the same position.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Contact card shown by a mini-website contact form item.
 */
public class CallAssistWebsiteContactForm implements Parcelable {

    /**
     * Index i of KEYS names the field at index i of values() and fill(), so KEYS[4] "mobile_phone"
     * pairs with mobilePhone; reordering one without the others swaps fields.
     */
    private static final String[] KEYS = {"first_name", "last_name", "email", "email2", "mobile_phone",
            "office_phone", "business_name", "address", "job_title"};

    private String firstName;
    private String lastName;
    private String email;
    private String email2;
    private String mobilePhone;
    private String officePhone;
    private String businessName;
    private String address;
    private String jobTitle;

    public CallAssistWebsiteContactForm() {
    }

    /**
     * Filled from the user's own profile.
     */
    public CallAssistWebsiteContactForm(User user) {
        // Only first name, last name, email, mobile phone and business name come from the profile;
        // email2, office phone, address and job title stay null.
        firstName = user.getFirstName();
        lastName = user.getLastName();
        email = user.getEmail();
        // The mobile phone stays null when the user has no phone number object, which avoids
        // calling getNumber on null.
        mobilePhone = user.getPhoneNumber() != null ? user.getPhoneNumber().getNumber() : null;
        businessName = user.getVendorBusinessName();
    }

    public CallAssistWebsiteContactForm(CallAssistWebsiteContactForm other) {
        // Copies through the same ordered array used everywhere else, so the copy holds the same
        // nine references as the source.
        fill(other.values());
    }

    public CallAssistWebsiteContactForm(CallAssistantWebsiteContactFormRealmObject o) {
        // The array is built in fill's index order; a getter placed at the wrong index stores its
        // value in the wrong field.
        fill(new String[]{o.getFirstName(), o.getLastName(), o.getEmail(), o.getEmail2(), o.getMobilePhone(),
                o.getOfficePhone(), o.getBusinessName(), o.getAddress(), o.getJobTitle()});
    }

    /**
     * Each key is read in KEYS order, so values[i] lands in the field fill assigns from index i.
     */
    public static CallAssistWebsiteContactForm from(Map<String, Object> map) {
        String[] values = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            values[i] = StructContentUtil.getString(map, KEYS[i]);
        }
        CallAssistWebsiteContactForm form = new CallAssistWebsiteContactForm();
        form.fill(values);
        return form;
    }

    public Map<String, Object> toUpdate() {
        Map<String, Object> params = new HashMap<>();
        String[] values = values();
        for (int i = 0; i < KEYS.length; i++) {
            // A null field is sent as "", so all nine keys are always present; a form with only
            // firstName "Ann" gives first_name "Ann" and eight keys mapped to "".
            params.put(KEYS[i], values[i] != null ? values[i] : "");
        }
        return params;
    }

    /**
     * All nine fields are copied, nulls included, so a null here replaces whatever the Realm
     * object held.
     */
    public void setupRealmObject(CallAssistantWebsiteContactFormRealmObject o, Realm realm) {
        o.setFirstName(firstName);
        o.setLastName(lastName);
        o.setEmail(email);
        o.setEmail2(email2);
        o.setMobilePhone(mobilePhone);
        o.setOfficePhone(officePhone);
        o.setBusinessName(businessName);
        o.setAddress(address);
        o.setJobTitle(jobTitle);
    }

    private String[] values() {
        return new String[]{firstName, lastName, email, email2, mobilePhone, officePhone, businessName, address, jobTitle};
    }

    /**
     * Expects an array of at least nine entries in KEYS order; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void fill(String[] v) {
        firstName = v[0];
        lastName = v[1];
        email = v[2];
        email2 = v[3];
        mobilePhone = v[4];
        officePhone = v[5];
        businessName = v[6];
        address = v[7];
        jobTitle = v[8];
    }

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

    @Override
    public boolean equals(Object o) {
        // Compares all nine fields position by position, with two nulls counting as equal.
        return o instanceof CallAssistWebsiteContactForm && Arrays.equals(values(), ((CallAssistWebsiteContactForm) o).values());
    }

    @Override
    public int hashCode() {
        // The cast spreads the array as varargs, so the hash covers the same nine fields equals
        // compares.
        return Objects.hash((Object[]) values());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole state travels as one string array in values() order, which CREATOR hands
        // straight back to fill.
        dest.writeStringArray(values());
    }

    public static final Creator<CallAssistWebsiteContactForm> CREATOR = new Creator<CallAssistWebsiteContactForm>() {
        @Override
        public CallAssistWebsiteContactForm createFromParcel(Parcel in) {
            CallAssistWebsiteContactForm form = new CallAssistWebsiteContactForm();
            form.fill(in.createStringArray());
            return form;
        }

        @Override
        public CallAssistWebsiteContactForm[] newArray(int size) {
            return new CallAssistWebsiteContactForm[size];
        }
    };
}
