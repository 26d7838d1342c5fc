/*
 * Holds one contact's ids, names, phone and email lists, invite and skill-inform dates and flags,
 * picture and send status, and converts it to and from server maps, a short-keyed recipient map,
 * three Realm record types and Android Parcels. The server maps and the contact and recipient
 * records hold only one phone, one email and one shared label, so those conversions keep just the
 * first entry of each list. The sync record instead stores the full phone and email lists as JSON
 * text through the shared Gson. writeToParcel and fillFieldsFromParcel must handle the fields in
 * the same order.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSyncContactRealmObject;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class UserContact implements IProfileObject {

    /**
     * One Gson shared by all instances, used only to encode and decode the sync record's raw phone
     * and email JSON.
     */
    private static Gson sGson = new Gson();

    /**
     * Guava Function that yields contactId; it dereferences its input, so a null element throws
     * NullPointerException.
     */
    public static final Function<UserContact, String> GET_ID = new Function<UserContact, String>() {
        @Override
        public String apply(UserContact from) {
            return from.getContactId();
        }
    };

    /**
     * Delegates to from(map), so a null or empty map yields a null contact rather than an empty
     * one.
     */
    public static final Function<Map<String, Object>, UserContact> FROM = new Function<Map<String, Object>, UserContact>() {
        @Override
        public UserContact apply(Map<String, Object> from) {
            return UserContact.from(from);
        }
    };

    public enum SentStatus {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("0")
        PENDING("0"),
        @SerializedName("1")
        FAILURE("1"),
        @SerializedName("2")
        SUCCESS("2");

        String type;

        SentStatus(String name) {
            type = name;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches the code case-insensitively and never returns null: "2" gives SUCCESS, while
         * null, "" or an unknown code such as "7" gives NOT_DEFINED.
         */
        public static SentStatus getEnum(String name) {
            if (Strings.isNullOrEmpty(name))
                return NOT_DEFINED;

            for (SentStatus t : SentStatus.values()) {
                if (t.toString().equalsIgnoreCase(name))
                    return t;
            }
            return NOT_DEFINED;
        }
    }

    private String contactId;
    private String memberId;
    private String firstName;
    private String lastName;
    private String displayName;
    /**
     * Starts empty so a contact made by the no-arg or id-only constructor works with methods that
     * call isEmpty or get(0) without a null check.
     */
    private List<LabeledValue<String>> phones = new ArrayList<>();
    private List<LabeledValue<String>> emails = new ArrayList<>();
    private DateTime invitedAt;
    private Boolean canBeInvited;
    private Boolean canBeInformedOfSkills;
    private DateTime informedOfSkillsAt;
    private boolean isActionRequested;
    /**
     * Defaults to NOT_DEFINED because setupRealmObject and writeToParcel call toString on it.
     */
    private SentStatus sentStatus = SentStatus.NOT_DEFINED;
    /**
     * Stays 0 unless a recipient record, recipient map, setter or Parcel supplies a value.
     */
    private int sentFailureCode;
    private Picture picture;

    public UserContact() {
    }

    /**
     * The lists are new ArrayLists that still hold the same LabeledValue elements, and the Picture
     * is rebuilt from its URL alone, so any other picture state is not copied.
     */
    public UserContact(UserContact contact) {
        contactId = contact.contactId;
        firstName = contact.firstName;
        lastName = contact.lastName;
        displayName = contact.displayName;
        phones = new ArrayList<>(contact.phones);
        emails = new ArrayList<>(contact.emails);
        canBeInvited = contact.canBeInvited;
        invitedAt = contact.invitedAt;
        canBeInformedOfSkills = contact.canBeInformedOfSkills;
        informedOfSkillsAt = contact.informedOfSkillsAt;
        memberId = contact.memberId;
        picture = contact.picture == null ? null : new Picture(contact.picture.getUrlString());
        isActionRequested = contact.isActionRequested;
        sentStatus = contact.sentStatus;
        sentFailureCode = contact.sentFailureCode;
    }

    /**
     * Fills only the id, the names, the phones and the emails. The raw JSON is parsed as an
     * untyped List whose elements are read as maps with "label" and "value" keys. Null or empty
     * raw text leaves that list empty.
     */
    public UserContact(UserSyncContactRealmObject realmContact) {
        contactId = realmContact.getIdentifier();
        firstName = realmContact.getFirstName();
        lastName = realmContact.getLastName();

        if (!Strings.isNullOrEmpty(realmContact.getPhonesRaw())) {
            List<Map<String, String>> list = new ArrayList<>(sGson.fromJson(realmContact.getPhonesRaw(), List.class));
            LabeledValue<String> labeledValue;
            for (Map<String, String> map : list) {
                labeledValue = new LabeledValue<>(map.get("label"), map.get("value"));
                phones.add(labeledValue);
            }
        }
        if (!Strings.isNullOrEmpty(realmContact.getEmailsRaw())) {
            List<Map<String, String>> list = new ArrayList<>(sGson.fromJson(realmContact.getEmailsRaw(), List.class));
            LabeledValue<String> labeledValue;
            for (Map<String, String> map : list) {
                labeledValue = new LabeledValue<>(map.get("label"), map.get("value"));
                emails.add(labeledValue);
            }
        }
    }

    /**
     * One label on the record serves both the phone and the email, and a null label becomes "". A
     * picture is created only when its URL is non-empty.
     */
    public UserContact(UserContactRealmObject realmContact) {
        contactId = realmContact.getIdentifier();
        memberId = realmContact.getMemberId();
        firstName = realmContact.getFirstName();
        lastName = realmContact.getLastName();
        displayName = realmContact.getDisplayName();
        invitedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(realmContact.getInvitedAt());

        String label = realmContact.getLabel();
        String phoneNumber = realmContact.getPhoneNumber();
        List<LabeledValue<String>> phones = new ArrayList<>();
        if (!Strings.isNullOrEmpty(phoneNumber)) {
            phones.add(new LabeledValue<>(label != null ? label : "", phoneNumber));
        }
        this.phones = phones;

        String email = realmContact.getEmail();
        List<LabeledValue<String>> emails = new ArrayList<>();
        if (!Strings.isNullOrEmpty(email)) {
            emails.add(new LabeledValue<>(label != null ? label : "", email));
        }
        this.emails = emails;
        if (!Strings.isNullOrEmpty(realmContact.getPictureUrlString())) {
            picture = new Picture(realmContact.getPictureUrlString());
        }
    }

    /**
     * A recipient carries no first or last name and no email. Its stored status goes through
     * getEnum, so an unknown code becomes NOT_DEFINED.
     */
    public UserContact(UserRecipientRealmObject recipient) {
        contactId = recipient.getIdentifier();
        memberId = recipient.getMemberId();
        displayName = recipient.getDisplayName();

        String label = recipient.getLabel();
        String phoneNumber = recipient.getPhoneNumber();
        List<LabeledValue<String>> phones = new ArrayList<>();
        if (!Strings.isNullOrEmpty(phoneNumber)) {
            phones.add(new LabeledValue<>(label != null ? label : "", phoneNumber));
        }
        this.phones = phones;
        if (!Strings.isNullOrEmpty(recipient.getPictureUrlString())) {
            picture = new Picture(recipient.getPictureUrlString());
        }

        sentStatus = SentStatus.getEnum(recipient.getStatus());
        sentFailureCode = recipient.getFailureCode();
    }

    public UserContact(String contactIdentifier) {
        contactId = contactIdentifier;
    }

    /**
     * Writes the JSON only for non-empty lists, so an empty list leaves any raw text the record
     * already held in place.
     */
    public void setupSyncRealmObject(UserSyncContactRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(getContactId());
        realmObject.setFirstName(getFirstName());
        realmObject.setLastName(getLastName());

        if (phones != null && !phones.isEmpty())
            realmObject.setPhonesRaw(sGson.toJson(phones, List.class));
        if (emails != null && !emails.isEmpty())
            realmObject.setEmailsRaw(sGson.toJson(emails, List.class));
    }

    /**
     * Writes only the first phone and the first email. When both exist, the email's label
     * overwrites the phone's. For example, phones [("Work","555")] and emails [("Home","a@b")]
     * give label "Home", phone "555" and email "a@b". The phone and email are nulled when their
     * lists are empty, but invitedAt, the picture and the label are written only when present, so
     * older values stay.
     */
    public void setupRealmObject(UserContactRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(getContactId());
        realmObject.setMemberId(getMemberId());
        realmObject.setFirstName(getFirstName());
        realmObject.setLastName(getLastName());
        realmObject.setDisplayName(getDisplayName());
        if (invitedAt != null) {
            realmObject.setInvitedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(getInvitedAt()));
        }
        if (picture != null) {
            realmObject.setPictureUrlString(picture.getUrlString());
        }

        if (!phones.isEmpty()) {
            realmObject.setLabel(phones.get(0).getLabel());
            realmObject.setPhoneNumber(phones.get(0).getValue());
        } else {
            realmObject.setPhoneNumber(null);
        }
        if (!emails.isEmpty()) {
            realmObject.setLabel(emails.get(0).getLabel());
            realmObject.setEmail(emails.get(0).getValue());
        } else {
            realmObject.setEmail(null);
        }
    }

    /**
     * Mirrors the recipient constructor: id, member id, display name, picture, first phone and
     * label, plus the status code and failure code.
     */
    public void setupRealmObject(UserRecipientRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(getContactId());
        realmObject.setMemberId(getMemberId());
        realmObject.setDisplayName(getDisplayName());

        if (picture != null) {
            realmObject.setPictureUrlString(picture.getUrlString());
        }

        if (!phones.isEmpty()) {
            realmObject.setLabel(phones.get(0).getLabel());
            realmObject.setPhoneNumber(phones.get(0).getValue());
        } else {
            realmObject.setPhoneNumber(null);
        }
        // Stores the wire code, which the recipient constructor turns back into the enum through
        // getEnum.
        realmObject.setStatus(sentStatus.toString());
        realmObject.setFailureCode(sentFailureCode);
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<LabeledValue<String>> getPhones() {
        return phones;
    }

    public void setPhones(List<LabeledValue<String>> phones) {
        this.phones = phones;
    }

    public List<LabeledValue<String>> getEmails() {
        return emails;
    }

    public void setEmails(List<LabeledValue<String>> emails) {
        this.emails = emails;
    }

    public DateTime getInvitedAt() {
        return invitedAt;
    }

    public void setInvitedAt(DateTime invitedAt) {
        this.invitedAt = invitedAt;
    }

    public Boolean getCanBeInvited() {
        return canBeInvited;
    }

    public void setCanBeInvited(Boolean canBeInvited) {
        this.canBeInvited = canBeInvited;
    }

    public Boolean getCanBeInformedOfSkills() {
        return canBeInformedOfSkills;
    }

    public void setCanBeInformedOfSkills(Boolean canBeInformedOfSkills) {
        this.canBeInformedOfSkills = canBeInformedOfSkills;
    }

    public DateTime getInformedOfSkillsAt() {
        return informedOfSkillsAt;
    }

    public void setInformedOfSkillsAt(DateTime informedOfSkillsAt) {
        this.informedOfSkillsAt = informedOfSkillsAt;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public int getSentFailureCode() {
        return sentFailureCode;
    }

    public void setSentFailureCode(int sentFailureCode) {
        this.sentFailureCode = sentFailureCode;
    }

    /**
     * The profile id is the contactId.
     */
    @Override
    public String getId() {
        return getContactId();
    }

    @Override
    public String getAvatarUrlString() {
        return this.picture != null ? this.picture.getUrlString() : null;
    }

    /**
     * Uses displayName alone, so a contact built from a sync record, which never sets displayName,
     * returns null here.
     */
    @Override
    public String getNameText() {
        return getDisplayName();
    }

    @Override
    public boolean isActionRequested() {
        return isActionRequested;
    }

    @Override
    public void setActionRequested(boolean actionRequested) {
        isActionRequested = actionRequested;
    }

    /**
     * Returns null for a null or empty map; otherwise every field is read from the map.
     */
    public static UserContact from(Map<String, Object> map) {
        if (map == null || map.isEmpty())
            return null;
        UserContact contact = new UserContact();
        fillFieldsFrom(map, contact);
        return contact;
    }

    /**
     * Reads server keys, with "_id" going into contactId. Absent phone_number or email keys give
     * empty lists instead of null.
     */
    private static void fillFieldsFrom(Map<String, Object> map, UserContact contact) {
        contact.contactId = StructContentUtil.getString(map, "_id");
        contact.setCanBeInvited(StructContentUtil.getBool(map, "can_be_invited"));
        contact.setInvitedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "invited_at")));
        contact.setCanBeInformedOfSkills(StructContentUtil.getBool(map, "can_be_informed_of_skills"));
        contact.setInformedOfSkillsAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "informed_of_skills_at")));
        contact.setFirstName(StructContentUtil.getString(map, "first_name"));
        contact.setLastName(StructContentUtil.getString(map, "last_name"));
        contact.setDisplayName(StructContentUtil.getString(map, "display_name"));
        contact.setMemberId(StructContentUtil.getString(map, "member_id"));
        contact.setPicture(Picture.from(StructContentUtil.getMap(map, "picture")));

        // A single "label" key is applied to both the phone and the email entry; a missing label
        // becomes "".
        String label = StructContentUtil.getString(map, "label");
        String phoneNumber = StructContentUtil.getString(map, "phone_number");
        List<LabeledValue<String>> phones = new ArrayList<>();
        if (!Strings.isNullOrEmpty(phoneNumber)) {
            phones.add(new LabeledValue<>(label != null ? label : "", phoneNumber));
        }
        contact.phones = phones;
        String email = StructContentUtil.getString(map, "email");
        List<LabeledValue<String>> emails = new ArrayList<>();
        if (!Strings.isNullOrEmpty(email)) {
            emails.add(new LabeledValue<>(label != null ? label : "", email));
        }
        contact.emails = emails;
    }

    /**
     * Builds a request body that sends the id as "external_id", not "_id". It always includes the
     * phone_numbers and emails lists, even when they are empty. Guava's ImmutableMap rejects null
     * keys and values, so every entry here needs a non-null value and label.
     */
    public Map<String, Object> to() {
        Map<String, Object> request = new HashMap<>();
        if (!Strings.isNullOrEmpty(contactId))
            request.put("external_id", contactId);
        if (firstName != null)
            request.put("first_name", firstName);
        if (lastName != null)
            request.put("last_name", lastName);

        List<Map<String, String>> phones = new ArrayList<>();
        if (this.phones != null && !this.phones.isEmpty()) {
            for (LabeledValue<String> value : this.phones) {
                phones.add(new ImmutableMap.Builder<String, String>().put("phone_number", value.getValue()).put("label", value.getLabel()).build());
            }
        }
        request.put("phone_numbers", phones);

        List<Map<String, String>> emails = new ArrayList<>();
        if (this.emails != null && !this.emails.isEmpty()) {
            for (LabeledValue<String> value : this.emails) {
                emails.add(new ImmutableMap.Builder<String, String>().put("email", value.getValue()).put("label", value.getLabel()).build());
            }
        }
        request.put("emails", emails);
        return request;
    }

    /**
     * Uses the keys that fillFieldsFrom reads, so from(toPreferenceMap()) restores the id, names,
     * display name, first phone with its label, and first email. The email's own label is not
     * written, so an email-only contact reads back with label "".
     */
    public Map<String, Object> toPreferenceMap() {
        Map<String, Object> map = new HashMap<>();
        if (!Strings.isNullOrEmpty(contactId))
            map.put("_id", contactId);
        if (firstName != null)
            map.put("first_name", firstName);
        if (lastName != null)
            map.put("last_name", lastName);
        if (displayName != null)
            map.put("display_name", displayName);
        if (this.phones != null && !this.phones.isEmpty()) {
            map.put("phone_number", this.phones.get(0).getValue());
            map.put("label", this.phones.get(0).getLabel());
        }
        if (this.emails != null && !this.emails.isEmpty()) {
            map.put("email", this.emails.get(0).getValue());
        }
        return map;
    }

    /**
     * Compact recipient form with keys i (id), n (display name) and p (first phone). fromRecipient
     * also reads s (status) and fr (failure code).
     */
    public Map<String, Object> toRecipient() {
        Map<String, Object> request = new HashMap<>();
        if (!Strings.isNullOrEmpty(contactId))
            request.put("i", contactId);
        if (displayName != null)
            request.put("n", displayName);
        if (this.phones != null && !this.phones.isEmpty()) {
            request.put("p", this.phones.get(0).getValue());
        }
        return request;
    }

    /**
     * Returns null for a null or empty map. The short form carries no label, so the phone is
     * labelled "".
     */
    public static UserContact fromRecipient(Map<String, Object> response) {
        if (response == null || response.isEmpty())
            return null;
        UserContact contact = new UserContact();
        contact.contactId = StructContentUtil.getString(response, "i");
        contact.setDisplayName(StructContentUtil.getString(response, "n"));
        contact.setSentStatus(SentStatus.getEnum(StructContentUtil.getString(response, "s")));
        contact.setSentFailureCode(StructContentUtil.getInt(response, "fr"));

        String phoneNumber = StructContentUtil.getString(response, "p");
        List<LabeledValue<String>> phones = new ArrayList<>();
        if (!Strings.isNullOrEmpty(phoneNumber)) {
            phones.add(new LabeledValue<>("", phoneNumber));
        }
        contact.phones = phones;
        return contact;
    }

    /**
     * Prefers the first email over the first phone and returns null when both lists are empty.
     */
    public LabeledValue<String> getFirstEmailOrPhone() {
        if (!emails.isEmpty()) {
            return emails.get(0);
        }
        if (!phones.isEmpty()) {
            return phones.get(0);
        }
        return null;
    }

    public String getFirstEmailOrPhoneValue() {
        LabeledValue<String> labeledValue = getFirstEmailOrPhone();
        return labeledValue != null ? labeledValue.getValue() : null;
    }

    /**
     * Gives "mobile: 555" for ("Mobile","555"), only "555" when the label is empty, and "" when
     * there is neither an email nor a phone.
     */
    public String getDetailsLabel() {
        LabeledValue<String> labeledValue = getFirstEmailOrPhone();
        String detailsLabel = "";
        if (labeledValue != null) {
            detailsLabel = (!TextUtils.isEmpty(labeledValue.getLabel()) ? labeledValue.getLabel().toLowerCase() + ": " : "") + labeledValue.getValue();
        }
        return detailsLabel;
    }

    /* Matches on contact id and display name only */
    @Override
    public boolean canBeFoundBy(Object otherObj) {
        // The exact class must match, so a subclass instance never matches even with the same id
        // and name.
        if (this == otherObj)
            return true;
        if (otherObj == null || getClass() != otherObj.getClass())
            return false;

        final UserContact other = (UserContact) otherObj;
        return (contactId != null ? contactId.equals(other.getContactId()) : other.getContactId() == null) &&
                (displayName != null ? displayName.equals(other.displayName) : other.displayName == null);
    }

    /**
     * Leaves out displayName, the dates, flags, picture and send state. hashCode leaves out
     * displayName too, so objects equal here hash the same.
     */
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj)
            return true;
        if (otherObj == null || getClass() != otherObj.getClass())
            return false;

        final UserContact other = (UserContact) otherObj;
        // The lists are compared element by element in order, through LabeledValue.equals, so
        // [a,b] and [b,a] differ.
        return (contactId != null ? contactId.equals(other.contactId) : other.contactId == null) &&
                (firstName != null ? firstName.equals(other.firstName) : other.firstName == null) &&
                (lastName != null ? lastName.equals(other.lastName) : other.lastName == null) &&
                (memberId != null ? memberId.equals(other.memberId) : other.memberId == null) &&
                (phones != null ? phones.equals(other.phones) : other.phones == null) &&
                (emails != null ? emails.equals(other.emails) : other.emails == null);
    }

    @Override
    public int hashCode() {
        // A null contactId hashes as 0, like equals treats it as a plain value.
        int result = contactId != null ? contactId.hashCode() : 0;
        // Folds in the same six fields that equals compares, using the usual multiplier 31.
        result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (phones != null ? phones.hashCode() : 0);
        result = 31 * result + (emails != null ? emails.hashCode() : 0);
        return result;
    }

    /**
     * Parcelable Support stuff
     */
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Reads happen strictly in write order, so a field added here must be added at the same
        // position in fillFieldsFromParcel.
        out.writeString(contactId);
        out.writeString(memberId);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(displayName);
        out.writeTypedList(phones);
        out.writeTypedList(emails);
        // writeValue keeps a null Boolean distinct from false; isActionRequested is boxed from a
        // primitive and so is never null.
        out.writeValue(canBeInvited);
        // Joda DateTime is Serializable, so the dates travel as serialized objects, and null is
        // allowed.
        out.writeSerializable(invitedAt);
        out.writeValue(canBeInformedOfSkills);
        out.writeSerializable(informedOfSkillsAt);
        out.writeParcelable(picture, flag);
        out.writeValue(isActionRequested);
        // The status travels as its wire code and is mapped back through getEnum on read.
        out.writeString(sentStatus.toString());
        out.writeInt(sentFailureCode);
    }

    /**
     * Parcelable requires this static CREATOR. It starts from an empty contact and fills it in
     * write order.
     */
    public static final Parcelable.Creator<UserContact> CREATOR = new Parcelable.Creator<UserContact>() {
        public UserContact createFromParcel(Parcel in) {
            UserContact result = new UserContact();
            UserContact.fillFieldsFromParcel(result, in);
            return result;
        }

        public UserContact[] newArray(int size) {
            return new UserContact[size];
        }
    };

    /**
     * Public and static so another type can read the fields into an existing instance; the read
     * order must match writeToParcel.
     */
    public static void fillFieldsFromParcel(UserContact dst, Parcel in) {
        dst.setContactId(in.readString());
        dst.setMemberId(in.readString());
        dst.setFirstName(in.readString());
        dst.setLastName(in.readString());
        dst.setDisplayName(in.readString());

        List<LabeledValue<String>> phones = new ArrayList<LabeledValue<String>>();
        // Each element is rebuilt by LabeledValue.CREATOR into a fresh list, which replaces the
        // default one.
        in.readTypedList(phones, LabeledValue.CREATOR);
        dst.setPhones(phones);

        List<LabeledValue<String>> emails = new ArrayList<LabeledValue<String>>();
        in.readTypedList(emails, LabeledValue.CREATOR);
        dst.setEmails(emails);

        dst.setCanBeInvited((Boolean) in.readValue(Boolean.class.getClassLoader()));
        dst.setInvitedAt((DateTime) in.readSerializable());
        dst.setCanBeInformedOfSkills((Boolean) in.readValue(Boolean.class.getClassLoader()));
        dst.setInformedOfSkillsAt((DateTime) in.readSerializable());
        dst.setPicture((Picture) in.readParcelable(Picture.class.getClassLoader()));
        // Unboxing is safe because writeToParcel always writes a non-null boxed boolean here.
        dst.setActionRequested((Boolean) in.readValue(Boolean.class.getClassLoader()));
        dst.setSentStatus(SentStatus.getEnum(in.readString()));
        dst.setSentFailureCode(in.readInt());
    }
}
