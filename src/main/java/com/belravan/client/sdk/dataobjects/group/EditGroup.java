/*
 * Extends Group with pending membership changes: user ids and contact ids to add or remove. Each
 * toParametersWithUsers overload first lets Group add its own fields. It then appends each
 * non-empty change list as one parameter holding a bracketed, comma-joined list of mapped ids. One
 * overload targets a URL-encoded form and the other a multipart body, so the two must stay in
 * step. Parceling appends the four change lists after Group's fields.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

public class EditGroup extends Group {
    private List<UserId> removeUserIds;
    private List<UserId> addedEmails;
    private List<UserId> addUserIds;

    private List<String> addContactIds;
    private List<String> removeContactIds;

    public List<UserId> getRemoveUserIds() {
        return removeUserIds;
    }

    public void setRemoveUserIds(List<UserId> removeUserIds) {
        this.removeUserIds = removeUserIds;
    }

    public List<UserId> getAddedEmails() {
        return addedEmails;
    }

    public void setAddedEmails(List<UserId> addedEmails) {
        this.addedEmails = addedEmails;
    }

    public List<UserId> getAddUserIds() {
        return addUserIds;
    }

    public void setAddUserIds(List<UserId> addUserIds) {
        this.addUserIds = addUserIds;
    }

    public List<String> getAddContactIds() {
        return addContactIds;
    }

    public void setAddContactIds(List<String> addContactIds) {
        this.addContactIds = addContactIds;
    }

    public List<String> getRemoveContactIds() {
        return removeContactIds;
    }

    public void setRemoveContactIds(List<String> removeContactIds) {
        this.removeContactIds = removeContactIds;
    }

    /**
     * Private so that only CREATOR builds an empty instance, which it then fills from a Parcel.
     */
    private EditGroup() {

    }

    /**
     * Copies the group through Group's copy constructor. Every change list starts null, so no
     * extra parameter is sent until a setter supplies a non-empty list.
     */
    public EditGroup(Group source) {
        super(source);
    }

    @Override
    public void toParametersWithUsers(final boolean withUsers, final FormBody.Builder parameters, final Gson gson) {
        super.toParametersWithUsers(withUsers, parameters, gson);

        // Removals are sent only when withUsers is true, while additions below are sent
        // regardless. Each id is mapped through UserId.TO_DOUBLE_QUOTES_IDENTIFIER, joined with
        // commas and wrapped in brackets: ids mapping to X and Y give "[X,Y]". A null or empty
        // list adds nothing.
        if (withUsers && removeUserIds != null && removeUserIds.size() > 0) {
            parameters.add("user_ids_to_remove", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(removeUserIds,
                            UserId.TO_DOUBLE_QUOTES_IDENTIFIER))));
        }

        // Unlike removals, user additions are not gated on withUsers.
        if (addUserIds != null && addUserIds.size() > 0) {
            parameters.add("user_ids_to_add", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(addUserIds,
                            UserId.TO_DOUBLE_QUOTES_IDENTIFIER))));
        }

        // Contact ids are plain strings, so they are mapped with SdkUtils.TO_DOUBLE_QUOTES instead
        // of the UserId function. They are gated on withUsers just like user removals.
        if (withUsers && removeContactIds != null && removeContactIds.size() > 0) {
            parameters.add("contact_ids_to_remove", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(removeContactIds,
                            SdkUtils.TO_DOUBLE_QUOTES))));
        }

        // Contact additions are likewise sent whether or not withUsers is set.
        if (addContactIds != null && addContactIds.size() > 0) {
            parameters.add("contact_ids_to_add", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(addContactIds,
                            SdkUtils.TO_DOUBLE_QUOTES))));
        }
    }

    @Override
    public void toParametersWithUsers(final boolean withUsers, final MultipartBody.Builder parameters, final Gson gson) {
        // Same rules and parameter names as the form overload, but emitted with addFormDataPart. A
        // change to one overload's keys or gating must be copied to the other.
        super.toParametersWithUsers(withUsers, parameters, gson);

        if (withUsers && removeUserIds != null && removeUserIds.size() > 0) {
            parameters.addFormDataPart("user_ids_to_remove", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(removeUserIds,
                            UserId.TO_DOUBLE_QUOTES_IDENTIFIER))));
        }

        if (addUserIds != null && addUserIds.size() > 0) {
            parameters.addFormDataPart("user_ids_to_add", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(addUserIds,
                            UserId.TO_DOUBLE_QUOTES_IDENTIFIER))));
        }

        if (withUsers && removeContactIds != null && removeContactIds.size() > 0) {
            parameters.addFormDataPart("contact_ids_to_remove", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(removeContactIds,
                            SdkUtils.TO_DOUBLE_QUOTES))));
        }

        if (addContactIds != null && addContactIds.size() > 0) {
            parameters.addFormDataPart("contact_ids_to_add", String.format(Locale.US,
                    "[%s]",
                    Joiner.on(',').join(Lists.transform(addContactIds,
                            SdkUtils.TO_DOUBLE_QUOTES))));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The write order is addUserIds, removeUserIds, addContactIds, removeContactIds. CREATOR
        // reads them back in exactly this order after Group's fields.
        dest.writeTypedList(addUserIds);
        dest.writeTypedList(removeUserIds);

        dest.writeStringList(addContactIds);
        dest.writeStringList(removeContactIds);
    }

    public static final Parcelable.Creator<EditGroup> CREATOR = new Parcelable.Creator<EditGroup>() {
        // Restores Group's fields first, then rebuilds each of the four lists into a fresh
        // ArrayList in write order.
        public EditGroup createFromParcel(Parcel source) {
            EditGroup obj = new EditGroup();
            Group.fillFieldsFromParcel(obj, source);
            ArrayList<UserId> addedUserIds = new ArrayList<UserId>();
            source.readTypedList(addedUserIds, UserId.CREATOR);
            obj.setAddUserIds(addedUserIds);

            ArrayList<UserId> removeUserIds = new ArrayList<UserId>();
            source.readTypedList(removeUserIds, UserId.CREATOR);
            obj.setRemoveUserIds(removeUserIds);

            ArrayList<String> addedContactIds = new ArrayList<String>();
            source.readStringList(addedContactIds);
            obj.setAddContactIds(addedContactIds);

            ArrayList<String> removeContactIds = new ArrayList<String>();
            source.readStringList(removeContactIds);
            obj.setRemoveContactIds(removeContactIds);

            return obj;
        }

        public EditGroup[] newArray(int size) {
            return new EditGroup[size];
        }
    };
}
