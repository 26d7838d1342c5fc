/*
 * Models one comment on an activity feed item, as the server describes it. from() parses the
 * server map, including a nested "author" map, into a mutable object. The copy constructor
 * rebuilds the actor id and picture as new objects, and createActorUser turns the actor fields
 * into a User. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * The two UI flags are not parsed, and only isSelectedForAction survives parceling.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

/**
 * Activity Feed Item comment DO
 *
 * Holding all details as presented in API specification.
 */
public class ActivityFeedItemComment implements Parcelable {

    public static final Creator<ActivityFeedItemComment> CREATOR = new Creator<ActivityFeedItemComment>() {
        @Override
        public ActivityFeedItemComment createFromParcel(Parcel source) {
            return new ActivityFeedItemComment(source);
        }

        @Override
        public ActivityFeedItemComment[] newArray(int size) {
            return new ActivityFeedItemComment[size];
        }
    };

    private String identifier;
    private String text;

    private UserId actorId;
    private String actorDisplayName;
    private Picture actorPicture;
    private String actorBotCommunityId;
    /**
     * Parsed from "is_original_comment".
     */
    private boolean originalComment;

    private DateTime createdAt;
    private DateTime modifiedAt;

    /**
     * Client-side view state, never read from the server. shouldAnimateView is neither copied nor
     * parceled, so it is false after either operation.
     */
    private boolean shouldAnimateView;
    private boolean isSelectedForAction;

    // region Constructor

    public ActivityFeedItemComment() {
    }

    // copy constructor -- creating another object referencing with different instances for mutable objects
    public ActivityFeedItemComment(ActivityFeedItemComment o) {
        // Strings and Joda DateTime values are shared, since both types are immutable, while
        // UserId and Picture are rebuilt. Neither UI flag is copied, so both start out false.
        Preconditions.checkNotNull(o);
        identifier = o.identifier;

        createdAt = o.createdAt;
        modifiedAt = o.modifiedAt;

        text = o.text;

        if (o.getActorId() != null) {
            actorId = new UserId(o.getActorId().getIdentifier());
        }

        actorDisplayName = o.actorDisplayName;

        actorBotCommunityId = o.actorBotCommunityId;

        originalComment = o.originalComment;

        // A picture whose URL is null or empty is not copied, so the copy ends up with a null
        // picture.
        if (o.getActorPicture() != null && !Strings.isNullOrEmpty(o.getActorPicture().getUrlString())) {
            actorPicture = new Picture(o.getActorPicture().getUrlString());
        }
    }
    // endregion

    // region Getters/Setters

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(DateTime modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserId getActorId() {
        return actorId;
    }

    public void setActorId(UserId actorId) {
        this.actorId = actorId;
    }

    public String getActorDisplayName() {
        return actorDisplayName;
    }

    public void setActorDisplayName(String actorDisplayName) {
        this.actorDisplayName = actorDisplayName;
    }

    public Picture getActorPicture() {
        return actorPicture;
    }

    public void setActorPicture(Picture actorPicture) {
        this.actorPicture = actorPicture;
    }

    public String getActorBotCommunityId() {
        return actorBotCommunityId;
    }

    public void setActorBotCommunityId(String actorBotCommunityId) {
        this.actorBotCommunityId = actorBotCommunityId;
    }

    public boolean isOriginalComment() {
        return originalComment;
    }

    public void setOriginalComment(boolean originalComment) {
        this.originalComment = originalComment;
    }

    public boolean isShouldAnimateView() {
        return shouldAnimateView;
    }

    public void setShouldAnimateView(boolean shouldAnimateView) {
        this.shouldAnimateView = shouldAnimateView;
    }

    public boolean isSelectedForAction() {
        return isSelectedForAction;
    }

    public void setSelectedForAction(boolean selectedForAction) {
        isSelectedForAction = selectedForAction;
    }
    // endregion

    // region Parsing

    public static ActivityFeedItemComment from(Map<String, Object> structMap) {
        ActivityFeedItemComment result = new ActivityFeedItemComment();

        result.setIdentifier(StructContentUtil.getString(structMap, "_id"));

        result.setText(StructContentUtil.getString(structMap, "text"));

        Map<String, Object> authorDomainObject = StructContentUtil.getMap(structMap, "author");
        // A missing or empty "author" map leaves every actor field null.
        if (authorDomainObject != null && !authorDomainObject.isEmpty()) {
                String authorId = StructContentUtil.getString(authorDomainObject, "_id");
                // An empty or missing author id gives a null actorId, never a UserId built from an
                // empty string.
                result.setActorId(!Strings.isNullOrEmpty(authorId) ? new UserId(authorId) : null);
                result.setActorDisplayName(StructContentUtil.getString(authorDomainObject, "display_name"));

                // The server sends "picture" either as a plain URL string or as a nested map. A
                // string is wrapped directly in a Picture; anything else goes through Picture.from
                // on the map.
                if (authorDomainObject.get("picture") instanceof String) {
                    result.setActorPicture(new Picture(StructContentUtil.getString(authorDomainObject, "picture")));
                } else {
                    result.setActorPicture(
                            Picture.from(StructContentUtil.getMap(authorDomainObject, "picture")));
                }

                result.setActorBotCommunityId(StructContentUtil.getString(authorDomainObject, "bot_community_id"));
        }

        result.setOriginalComment(StructContentUtil.getBool(structMap, "is_original_comment"));

        // Both timestamps arrive as ISO strings and are parsed by ApiConfiguration.
        result.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(
                StructContentUtil.getString(structMap, "created_at")));
        result.setModifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(
                StructContentUtil.getString(structMap, "modified_at")));

        return result;
    }

    public User createActorUser() {
        User user = new User(getActorId());
        // Requires a non-null display name. The name is split on single spaces, and only the first
        // two parts are used. For example, "Ana Maria Lopez" gives first name "Ana" and last name
        // "Maria", while "Ana" gives last name "".
        String[] userFullName = actorDisplayName.split(" ");
        user.setFirstName(userFullName[0]);
        user.setLastName(userFullName.length > 1 ? userFullName[1] : "");
        user.setDisplayName(actorDisplayName);

        user.setPicture(getActorPicture());

        return user;
    }

    // endregion

    public boolean canBeFoundBy(Object obj) {
        // Matches on class, actorId, identifier and createdAt, treating null as equal to null.
        // Text and modifiedAt are ignored, so an edited comment still matches its earlier copy.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ActivityFeedItemComment that = (ActivityFeedItemComment) obj;

        if (actorId != null ? !actorId.equals(that.actorId) : that.actorId != null) {
            return false;
        }

        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) {
            return false;
        }

        return createdAt != null ? createdAt.equals(that.createdAt) : that.createdAt == null;
    }

    // region Parcelable

    private ActivityFeedItemComment(Parcel in) {
        identifier = in.readString();

        text = in.readString();

        actorId = in.readParcelable(UserId.class.getClassLoader());
        actorDisplayName = in.readString();
        actorPicture = in.readParcelable(Picture.class.getClassLoader());
        actorBotCommunityId = in.readString();
        // writeValue boxed the boolean, and it is unboxed here on the way back in.
        originalComment = (boolean) in.readValue(Boolean.class.getClassLoader());

        // Both DateTime values go through Java serialization, matching writeSerializable in
        // writeToParcel.
        createdAt = (DateTime) in.readSerializable();
        modifiedAt = (DateTime) in.readSerializable();

        isSelectedForAction = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);

        dest.writeString(text);

        dest.writeParcelable(actorId, flags);
        dest.writeString(actorDisplayName);
        dest.writeParcelable(actorPicture, flags);
        dest.writeString(actorBotCommunityId);
        dest.writeValue(originalComment);

        dest.writeSerializable(createdAt);
        dest.writeSerializable(modifiedAt);

        // This is the last field read by the parcel constructor. A new field must be added to both
        // methods at the same position.
        dest.writeValue(isSelectedForAction);
    }
    // endregion
}
