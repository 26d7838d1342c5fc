/*
 * A Parcelable model of a named recipient group, built from a server map, copied, or read back
 * from a parcel. from fills in the id, name and count. It replaces the empty recipient list only
 * when the map has a recipients list, so the count can exceed the size of the list. Groups are
 * matched by identifier through canBeFoundBy rather than by equals. The parcel carries the
 * identifier, name, recipients and count, in that order.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A named list of contacts that mass messages can be sent to. Listings carry only the count; the
 * recipients come with the single-group call.
 */
public class CallAssistRecipientsGroup implements Parcelable {

    private String identifier;
    private String name;
    /**
     * Starts as an empty list rather than null. setRecipients, the copy constructor and the parcel
     * reader can still leave it null.
     */
    private List<UserContact> recipients = new ArrayList<>();
    private int recipientsCount;

    public CallAssistRecipientsGroup() {
    }

    public CallAssistRecipientsGroup(CallAssistRecipientsGroup other) {
        identifier = other.identifier;
        name = other.name;
        // The copy gets its own list, so adding or removing recipients on it leaves the original
        // unchanged. The UserContact objects inside are still shared between the two.
        recipients = other.recipients != null ? new ArrayList<>(other.recipients) : null;
        recipientsCount = other.recipientsCount;
    }

    public static CallAssistRecipientsGroup from(Map<String, Object> map) {
        CallAssistRecipientsGroup group = new CallAssistRecipientsGroup();
        group.identifier = StructContentUtil.getString(map, "_id");
        group.name = StructContentUtil.getString(map, "name");
        group.recipientsCount = StructContentUtil.getInt(map, "recipients_count");
        List<Map<String, Object>> recipients = StructContentUtil.getListOfMaps(map, "recipients");
        if (recipients != null) {
            // Lists.transform returns a lazy view that would call fromRecipient on every read.
            // Copying it into an ArrayList converts each map once and gives a list that can be
            // changed.
            group.recipients = new ArrayList<>(Lists.transform(recipients, UserContact::fromRecipient));
        }
        return group;
    }

    /**
     * Compares identifiers only, so two groups with the same id but different names or recipients
     * count as a match. Two groups whose ids are both null also match.
     */
    public boolean canBeFoundBy(Object other) {
        return other instanceof CallAssistRecipientsGroup && Objects.equals(identifier, ((CallAssistRecipientsGroup) other).identifier);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the group's own list rather than a copy, so changes a caller makes to it affect this
     * group.
     */
    public List<UserContact> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<UserContact> recipients) {
        this.recipients = recipients;
    }

    public int getRecipientsCount() {
        return recipientsCount;
    }

    public void setRecipientsCount(int recipientsCount) {
        this.recipientsCount = recipientsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        // writeTypedList marks a null list, and createTypedArrayList reads that mark back as null.
        // A null recipients list therefore stays null after the round trip.
        dest.writeTypedList(recipients);
        dest.writeInt(recipientsCount);
    }

    public static final Creator<CallAssistRecipientsGroup> CREATOR = new Creator<CallAssistRecipientsGroup>() {
        @Override
        public CallAssistRecipientsGroup createFromParcel(Parcel in) {
            CallAssistRecipientsGroup group = new CallAssistRecipientsGroup();
            group.identifier = in.readString();
            group.name = in.readString();
            group.recipients = in.createTypedArrayList(UserContact.CREATOR);
            group.recipientsCount = in.readInt();
            return group;
        }

        @Override
        public CallAssistRecipientsGroup[] newArray(int size) {
            return new CallAssistRecipientsGroup[size];
        }
    };
}
