/*
 * Models one participant of a conversation and moves it between five forms. It can be built from a
 * picked contact, a typed number or a SIM (self), read from a participants-table cursor, written
 * back as ContentValues, and passed through a Parcel. Each destination is kept three ways: as
 * given for sending, canonicalized by the SIM country for matching and storage, and formatted for
 * display. getFromCursor, toContentValues and the Parcel constructor with writeToParcel each
 * depend on the same fields in a fixed order or under fixed column names, so adding a field means
 * changing all of them.
 */
package com.android.messaging.datamodel.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A participant of conversations: another person, given by a phone number or e-mail address, or
 * the user on one of the phone's SIMs (a "self" participant, with a sub id of -1 or more).
 */
public class ParticipantData implements Parcelable {
    /** The sub id of every participant that is not the user. */
    public static final int OTHER_THAN_SELF_SUB_ID = -2;
    /** The self participant of the default SMS subscription. */
    public static final int DEFAULT_SELF_SUB_ID = -1;

    /** The columns of the participants table, in the order getFromCursor reads them. */
    public static final String[] PROJECTION = {
            "_id", "sub_id", "sim_slot_id", "normalized_destination", "send_destination",
            "display_destination", "full_name", "first_name", "profile_photo_uri", "contact_id",
            "lookup_key", "blocked", "subscription_name", "subscription_color"};

    /**
     * Row id. It is null until it is read from a cursor or a parcel or set by setId, and
     * toContentValues leaves it out.
     */
    private String mParticipantId;
    /**
     * Starts as OTHER_THAN_SELF_SUB_ID, so every factory except getSelfParticipant yields a
     * participant for which isSelf is false.
     */
    private int mSubId = OTHER_THAN_SELF_SUB_ID;
    /**
     * Stays -1 unless a cursor or parcel supplies it. SubscriptionListData counts only slots of 0
     * or more as inserted SIMs.
     */
    private int mSlotId = -1;
    private String mNormalizedDestination;
    private String mSendDestination;
    private String mDisplayDestination;
    private String mFullName;
    private String mFirstName;
    private String mProfilePhotoUri;
    /**
     * -1 means no contact. Only the recipient-entry factory, a cursor or a parcel changes it.
     */
    private long mContactId = -1;
    private String mLookupKey;
    private boolean mIsBlocked;
    private String mSubscriptionName;
    private int mSubscriptionColor;

    private ParticipantData() {
    }

    /** A participant for a contact's number or address, canonicalized by the SIM's country. */
    public static ParticipantData getFromRecipientEntryBySimLocale(final RecipientEntry entry) {
        // Uses the default SIM's PhoneUtils, not that of any particular subscription.
        final ParticipantData pd = getFromDestination(entry.getDestination(), PhoneUtils.getDefault());
        // A display name that is just the destination repeated is dropped. mFullName then stays
        // null, and getDisplayName falls back to the formatted destination.
        if (!TextUtils.equals(entry.getDisplayName(), entry.getDestination())) {
            pd.mFullName = entry.getDisplayName();
        }
        pd.mContactId = entry.getContactId();
        pd.mLookupKey = entry.getLookupKey();
        final Uri photo = entry.getPhotoThumbnailUri();
        // The thumbnail is kept as a string, and a missing photo stays null.
        pd.mProfilePhotoUri = photo == null ? null : photo.toString();
        return pd;
    }

    /** A participant for a typed number, canonicalized by the country of the SIM subId. */
    public static ParticipantData getFromRawPhoneBySimLocale(final String phone, final int subId) {
        return getFromDestination(phone, PhoneUtils.get(subId));
    }

    /** The user on the SIM subId (DEFAULT_SELF_SUB_ID for the default SMS subscription). */
    public static ParticipantData getSelfParticipant(final int subId) {
        // A self participant carries no destination or name; only its sub id is set, and the slot
        // stays -1.
        final ParticipantData pd = new ParticipantData();
        pd.mSubId = subId;
        return pd;
    }

    private static ParticipantData getFromDestination(final String destination,
            final PhoneUtils phoneUtils) {
        final ParticipantData pd = new ParticipantData();
        pd.mSendDestination = destination;
        // Any destination containing "@" counts as an address and is kept unchanged in all three
        // forms.
        if (pd.isEmail()) {
            pd.mNormalizedDestination = destination;
            pd.mDisplayDestination = destination;
        } else {
            pd.mNormalizedDestination = phoneUtils.getCanonicalBySimLocale(destination);
            // formatNumber returns null when it cannot format the input. In that case the raw
            // destination is what gets displayed.
            final String formatted = PhoneNumberUtils.formatNumber(destination, phoneUtils.getSimCountry());
            pd.mDisplayDestination = formatted != null ? formatted : destination;
        }
        return pd;
    }

    /**
     * Columns are read by position, not by name, so the cursor must have been queried with
     * PROJECTION in that exact order: index 0 is _id and index 13 is subscription_color.
     */
    public static ParticipantData getFromCursor(final Cursor cursor) {
        final ParticipantData pd = new ParticipantData();
        pd.mParticipantId = cursor.getString(0);
        pd.mSubId = cursor.getInt(1);
        pd.mSlotId = cursor.getInt(2);
        pd.mNormalizedDestination = cursor.getString(3);
        pd.mSendDestination = cursor.getString(4);
        pd.mDisplayDestination = cursor.getString(5);
        pd.mFullName = cursor.getString(6);
        pd.mFirstName = cursor.getString(7);
        pd.mProfilePhotoUri = cursor.getString(8);
        pd.mContactId = cursor.getLong(9);
        pd.mLookupKey = cursor.getString(10);
        // blocked is stored as an integer, and any non-zero value counts as blocked.
        pd.mIsBlocked = cursor.getInt(11) != 0;
        pd.mSubscriptionName = cursor.getString(12);
        pd.mSubscriptionColor = cursor.getInt(13);
        return pd;
    }

    /** The participants' numbers as the assistant's contact lists keep them. */
    public static List<String> convertList(final List<ParticipantData> participants) {
        final List<String> result = new ArrayList<>();
        for (final ParticipantData participant : participants) {
            result.add(participant.getConvertedNormalizedDestination());
        }
        return result;
    }

    /**
     * The keys are the column names of PROJECTION except _id. blocked is put as a Boolean.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("sub_id", mSubId);
        values.put("sim_slot_id", mSlotId);
        values.put("normalized_destination", mNormalizedDestination);
        values.put("send_destination", mSendDestination);
        values.put("display_destination", mDisplayDestination);
        values.put("full_name", mFullName);
        values.put("first_name", mFirstName);
        values.put("profile_photo_uri", mProfilePhotoUri);
        values.put("contact_id", mContactId);
        values.put("lookup_key", mLookupKey);
        values.put("blocked", mIsBlocked);
        values.put("subscription_name", mSubscriptionName);
        values.put("subscription_color", mSubscriptionColor);
        return values;
    }

    public String getId() {
        return mParticipantId;
    }

    public void setId(final String participantId) {
        mParticipantId = participantId;
    }

    public int getSubId() {
        return mSubId;
    }

    public int getSlotId() {
        return mSlotId;
    }

    /**
     * Any sub id other than -2 counts as self, including DEFAULT_SELF_SUB_ID.
     */
    public boolean isSelf() {
        return mSubId != OTHER_THAN_SELF_SUB_ID;
    }

    public boolean isEmail() {
        return mSendDestination != null && mSendDestination.contains("@");
    }

    public String getNormalizedDestination() {
        return mNormalizedDestination;
    }

    public void setNormalizedDestination(final String normalizedDestination) {
        mNormalizedDestination = normalizedDestination;
    }

    /** The normalized destination with any non-Latin digits replaced by 0-9. */
    public String getConvertedNormalizedDestination() {
        return mNormalizedDestination == null ? null
                : TextUtil.replaceUnicodeDigits(mNormalizedDestination);
    }

    public String getSendDestination() {
        return mSendDestination;
    }

    public String getDisplayDestination() {
        return mDisplayDestination;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(final String fullName) {
        mFullName = fullName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    /** The full (or first) name when known, else the destination as displayed. */
    public String getDisplayName(final boolean preferFullName) {
        final String name = preferFullName || TextUtils.isEmpty(mFirstName) ? mFullName : mFirstName;
        return TextUtils.isEmpty(name) ? mDisplayDestination : name;
    }

    public String getProfilePhotoUri() {
        return mProfilePhotoUri;
    }

    public long getContactId() {
        return mContactId;
    }

    public String getLookupKey() {
        return mLookupKey;
    }

    public boolean isBlocked() {
        return mIsBlocked;
    }

    public String getSubscriptionName() {
        return mSubscriptionName;
    }

    public int getSubscriptionColor() {
        return mSubscriptionColor;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with blocked carried as an int.
     */
    private ParticipantData(final Parcel in) {
        mParticipantId = in.readString();
        mSubId = in.readInt();
        mSlotId = in.readInt();
        mNormalizedDestination = in.readString();
        mSendDestination = in.readString();
        mDisplayDestination = in.readString();
        mFullName = in.readString();
        mFirstName = in.readString();
        mProfilePhotoUri = in.readString();
        mContactId = in.readLong();
        mLookupKey = in.readString();
        mIsBlocked = in.readInt() != 0;
        mSubscriptionName = in.readString();
        mSubscriptionColor = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order must match the Parcel constructor. A field swapped or missing here shifts
        // every later read.
        dest.writeString(mParticipantId);
        dest.writeInt(mSubId);
        dest.writeInt(mSlotId);
        dest.writeString(mNormalizedDestination);
        dest.writeString(mSendDestination);
        dest.writeString(mDisplayDestination);
        dest.writeString(mFullName);
        dest.writeString(mFirstName);
        dest.writeString(mProfilePhotoUri);
        dest.writeLong(mContactId);
        dest.writeString(mLookupKey);
        dest.writeInt(mIsBlocked ? 1 : 0);
        dest.writeString(mSubscriptionName);
        dest.writeInt(mSubscriptionColor);
    }

    @Override
    public int describeContents() {
        // The parcel contains no file descriptors.
        return 0;
    }

    /**
     * Unparceling looks this field up, and it builds the object through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ParticipantData> CREATOR =
            new Parcelable.Creator<ParticipantData>() {
                @Override
                public ParticipantData createFromParcel(final Parcel in) {
                    return new ParticipantData(in);
                }

                @Override
                public ParticipantData[] newArray(final int size) {
                    return new ParticipantData[size];
                }
            };
}
