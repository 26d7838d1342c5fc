/*
 * Models the extra object attached to a feed item, such as a suggested action target, and exposes
 * it as an IProfileObject. from() fills only the id and the three text fields. The suggestion type
 * and the action flag come from setters, the copy constructor or a parcel. The parcel constructor
 * reads the six fields in the same order writeToParcel writes them.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.google.common.base.Preconditions;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

/**
 * Activity Feed Item more object, which is used in various ways (e.g. - suggestion actionable object,
 * friend that activity is happening, ...)
 *
 * Holding all details as presented in API specification.
 */
public class ActivityFeedItemMoreObject implements Parcelable, IProfileObject {

    public static final Creator<ActivityFeedItemMoreObject> CREATOR =
            new Creator<ActivityFeedItemMoreObject>() {
                @Override
                public ActivityFeedItemMoreObject createFromParcel(Parcel source) {
                    return new ActivityFeedItemMoreObject(source);
                }

                @Override
                public ActivityFeedItemMoreObject[] newArray(int size) {
                    return new ActivityFeedItemMoreObject[size];
                }
            };


    /**
     * Starts as NOT_DEFINED rather than null. Because from() never sets the type, parsed objects
     * keep NOT_DEFINED until setType is called.
     */
    private ActivityFeedItem.SuggestionObjectType type = ActivityFeedItem.SuggestionObjectType.NOT_DEFINED;

    private String identifier;
    private String title;
    private String subtitle;
    private String actionLabel;
    private boolean isActionRequested;

    // region Constructor

    public ActivityFeedItemMoreObject() {
    }

    /**
     * Shallow copy of all six fields. Every field is a String, an enum or a boolean, so the copy
     * shares no mutable state with the original.
     */
    public ActivityFeedItemMoreObject(ActivityFeedItemMoreObject o) {
        Preconditions.checkNotNull(o);
        identifier = o.identifier;
        title = o.title;
        subtitle = o.subtitle;
        actionLabel = o.actionLabel;
        type = o.type;
        isActionRequested = o.isActionRequested;
    }
    // endregion

    // region Getters/Setters

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public ActivityFeedItem.SuggestionObjectType getType() {
        return type;
    }

    public void setType(ActivityFeedItem.SuggestionObjectType type) {
        this.type = type;
    }

    @Override
    public boolean isActionRequested() {
        return isActionRequested;
    }

    @Override
    public void setActionRequested(boolean isActionRequested) {
        this.isActionRequested = isActionRequested;
    }
    // endregion

    // region Parsing

    public static ActivityFeedItemMoreObject from(Map<String, Object> structMap) {
        // Reads "_id", "title", "subtitle" and "action_label". The type and the action flag keep
        // their defaults, NOT_DEFINED and false.
        ActivityFeedItemMoreObject result = new ActivityFeedItemMoreObject();

        result.setIdentifier(StructContentUtil.getString(structMap, "_id"));

        result.setTitle(StructContentUtil.getString(structMap, "title"));
        result.setSubtitle(StructContentUtil.getString(structMap, "subtitle"));
        result.setActionLabel(StructContentUtil.getString(structMap, "action_label"));

        return result;
    }

    // endregion

    @Override
    public String getAvatarUrlString() {
        // As a profile object it has no avatar and no first or last name. getId returns the
        // identifier, and getNameText returns the title.
        return null;
    }

    @Override
    public String getFirstName() {
        return null;
    }

    @Override
    public String getLastName() {
        return null;
    }

    @Override
    public String getId() {
        return identifier;
    }

    @Override
    public String getNameText() {
        return title;
    }

    @Override
    public boolean canBeFoundBy(Object obj) {
        // Matches on class, title, identifier and type, treating null as equal to null. Subtitle,
        // action label and the action-requested flag are ignored.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ActivityFeedItemMoreObject that = (ActivityFeedItemMoreObject) obj;

        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) {
            return false;
        }
        return type != null ? type.equals(that.type) : that.type == null;
    }

    // region Parcelable

    private ActivityFeedItemMoreObject(Parcel in) {
        identifier = in.readString();
        title = in.readString();
        subtitle = in.readString();
        actionLabel = in.readString();
        // The enum was written with writeValue, so it is read back with readValue and cast. A null
        // type round-trips as null.
        type = (ActivityFeedItem.SuggestionObjectType) in.readValue(
                ActivityFeedItem.SuggestionObjectType.class.getClassLoader());
        // Unboxes the Boolean that writeValue stored for the flag.
        isActionRequested = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(actionLabel);
        dest.writeValue(type);
        dest.writeValue(isActionRequested);
    }

    // endregion
}
