/*
 * Models one activity-feed entry for an Android client and moves it between three forms. A server
 * map is decoded by from, an Android Parcel is written by writeToParcel and read back by the
 * Parcel constructor in the same field order, and an okhttp form is built by toUpdate for review
 * updates. Decoding fills plain fields, turns rich-text markup into visible text while recording
 * mention ranges in textMentions, and, for suggestion types, builds the items list through
 * suggestionObjectFrom. Nested enums map lowercase wire strings to constants, and helper methods
 * build User, mention and ChatMessage objects from the actor and target fields.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatTextMention;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.NetworkReviewer;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import org.joda.time.DateTime;

/**
 * Mutable holder with no validation in its setters. List fields start as empty ArrayLists so the
 * offering helpers can call isEmpty directly, unless a setter later stores null.
 */
public class ActivityFeedItem implements Parcelable {

    /**
     * Android's entry point for rebuilding an item: it delegates to the protected Parcel
     * constructor, which must read fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ActivityFeedItem> CREATOR = new Parcelable
            .Creator<ActivityFeedItem>() {
        @Override
        public ActivityFeedItem createFromParcel(Parcel source) {return new ActivityFeedItem
                (source);}

        @Override
        public ActivityFeedItem[] newArray(int size) {
            return new ActivityFeedItem[size];
        }
    };
    /**
     * Shared by toUpdate to encode the attachment and offering-id lists as JSON strings;
     * serializeNulls keeps null object fields as explicit JSON nulls instead of dropping their
     * keys.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();
    /**
     * Parcels of the items list hold no type tag. Each element is tried as User, then UserContact,
     * then the more-object, then Community. A failed attempt may already have moved the parcel
     * position, so it is reset to the element start before each retry, and the order of these
     * creators must not change. If all four fail, the element is read as null.
     */
    private static final Parcelable.Creator<IProfileObject> ITEM_CREATOR = new Parcelable.Creator<IProfileObject>() {
        @Override
        public IProfileObject createFromParcel(Parcel source) {
            IProfileObject item = null;
            // Saved so that every fallback creator below starts reading from the same element
            // offset.
            int start = source.dataPosition();
            try {
                item = User.CREATOR.createFromParcel(source);
            } catch (Exception notUser) {
                source.setDataPosition(start);
                try {
                    item = UserContact.CREATOR.createFromParcel(source);
                } catch (Exception notUserContact) {
                    source.setDataPosition(start);
                    try {
                        item = ActivityFeedItemMoreObject.CREATOR.createFromParcel(source);
                    } catch (Exception notMoreObject) {
                        source.setDataPosition(start);
                        try {
                            item = Community.CREATOR.createFromParcel(source);
                        } catch (Exception notCommunity) {
                        }
                    }
                }
            }
            return item;
        }

        @Override
        public IProfileObject[] newArray(int size) {
            return new IProfileObject[size];
        }
    };
    private String identifier;
    private String title;
    private String subtitle;
    private String actionLabel;
    private Picture picture;
    /**
     * Defaults to NOT_DEFINED so an item built by the no-argument constructor never holds a null
     * type unless setType stores one.
     */
    private Type type = Type.NOT_DEFINED;
    private String text;
    /**
     * Filled by parseRichText; each range refers to positions in text after the markup has been
     * replaced by its label, not to positions in the raw server string.
     */
    private List<ObjectTextMention> textMentions = new ArrayList<>();
    private String comment;
    private GroupId groupId;
    private UserId actorId;
    private String actorFirstName;
    private String actorLastName;
    private Picture actorPicture;
    private boolean isActorAVendor;
    private boolean isActorPendingVendor;
    private UserId targetId;
    private String targetFirstName;
    private String targetLastName;
    private Picture targetPicture;
    private String botTargetCommunityId;
    private String vendorBusinessName;
    private BusinessCategory vendorBusinessCategory;
    /**
     * Parcelled with writeSerializable, so the DateTime travels through Java serialization rather
     * than as a Parcelable.
     */
    private DateTime createdAt;
    private String jobId;
    private List<FileAttachment> attachments = new ArrayList<>();
    /**
     * Only the first element feeds getOfferingId, getOfferingName and getOfferingType, while
     * toUpdate sends the identifier of every element.
     */
    private List<OfferingItem> offerings = new ArrayList<>();
    private long likeCount;
    private boolean isLikedByMe;
    private boolean isUpdatable;
    private boolean isPublishedToWorld;
    private float rating;
    private boolean isGeneralInquiry;
    private User.JobOfferPrivacyType privacyType = User.JobOfferPrivacyType.NOT_DEFINED;
    /**
     * Not read by from; its value survives only through the copy constructor and parcels.
     */
    private boolean isCommentExpanded;
    private List<ActivityFeedItemComment> comments = new ArrayList<>();
    /**
     * Set in from from num_comments while the comments list is not filled there, so the count and
     * the list are kept independently.
     */
    private int commentsCount;
    /**
     * Holds the profile objects built by suggestionObjectFrom for suggestion types, and may
     * contain null elements when an object_type is not recognised.
     */
    private List<IProfileObject> items = new ArrayList<>();
    private FriendsSectionStatus friendsSectionStatus = FriendsSectionStatus.NOT_DEFINED;
    private boolean isDismissible;

    /**
     * Set in from only for the two community suggestion types; otherwise it stays null.
     */
    private Community community;
    private String link;
    /**
     * Not filled by from; it is carried only through parcels and the copy constructor.
     */
    private String savedInputText;

    /**
     * Used by from, which fills the fields through setters or direct field writes.
     */
    public ActivityFeedItem() {
    }

    /**
     * Must mirror writeToParcel field for field: reading one value out of order shifts every later
     * read. Booleans and enums come back through readValue and are cast to their type.
     */
    protected ActivityFeedItem(Parcel in) {
        this.identifier = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.actionLabel = in.readString();
        this.picture = in.readParcelable(Picture.class.getClassLoader());
        this.type = (Type) in.readValue(Type.class.getClassLoader());
        this.text = in.readString();
        // readTypedList fills the list passed in, so a new instance is created before each
        // typed-list read.
        this.textMentions = new ArrayList<ObjectTextMention>();
        in.readTypedList(textMentions, ObjectTextMention.CREATOR);
        this.comment = in.readString();
        this.comments = new ArrayList<ActivityFeedItemComment>();
        in.readTypedList(this.comments, ActivityFeedItemComment.CREATOR);
        this.groupId = in.readParcelable(GroupId.class.getClassLoader());
        this.actorId = in.readParcelable(UserId.class.getClassLoader());
        this.actorFirstName = in.readString();
        this.actorLastName = in.readString();
        this.actorPicture = in.readParcelable(Picture.class.getClassLoader());
        this.isActorAVendor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isActorPendingVendor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.targetId = in.readParcelable(UserId.class.getClassLoader());
        this.targetFirstName = in.readString();
        this.targetLastName = in.readString();
        this.targetPicture = in.readParcelable(Picture.class.getClassLoader());
        this.botTargetCommunityId = in.readString();
        this.vendorBusinessName = in.readString();
        this.vendorBusinessCategory = in.readParcelable(BusinessCategory.class.getClassLoader());
        // Reverses the writeSerializable call for createdAt by Java deserialization of the
        // DateTime.
        this.createdAt = (DateTime) in.readSerializable();
        this.jobId = in.readString();
        this.attachments = new ArrayList<FileAttachment>();
        in.readTypedList(this.attachments, FileAttachment.CREATOR);
        this.offerings = new ArrayList<OfferingItem>();
        in.readTypedList(this.offerings, OfferingItem.CREATOR);
        this.likeCount = in.readLong();
        this.isLikedByMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isUpdatable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPublishedToWorld = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rating = in.readFloat();
        this.isGeneralInquiry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isCommentExpanded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.privacyType = (User.JobOfferPrivacyType) in.readValue(User.JobOfferPrivacyType.class
                .getClassLoader());
        this.commentsCount = in.readInt();
        this.items = new ArrayList<>();
        in.readTypedList(this.items, ITEM_CREATOR);
        this.friendsSectionStatus = (FriendsSectionStatus) in.readValue(FriendsSectionStatus
                .class.getClassLoader());
        this.isDismissible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.community = in.readParcelable(Community.class.getClassLoader());
        this.link = in.readString();
        this.savedInputText = in.readString();
    }

    /**
     * The copy gets its own Picture, GroupId, UserId, BusinessCategory and Community instances
     * because those are rebuilt. List fields get new ArrayLists whose elements are shared with the
     * source, and createdAt is shared because Joda DateTime is immutable.
     */
    public ActivityFeedItem(ActivityFeedItem objectToCopy) {
        // A null source throws NullPointerException from Guava's checkNotNull before any field is
        // touched.
        Preconditions.checkNotNull(objectToCopy);
        this.identifier = objectToCopy.identifier;
        this.title = objectToCopy.title;
        this.subtitle = objectToCopy.subtitle;
        this.actionLabel = objectToCopy.actionLabel;

        // Only the URL string is passed to the new Picture; a source picture with a null or empty
        // URL leaves this copy's picture null.
        if (objectToCopy.getPicture() != null && !Strings.isNullOrEmpty(objectToCopy.getPicture()
                .getUrlString())) {
            this.picture = new Picture(objectToCopy.getPicture().getUrlString());
        }
        this.type = objectToCopy.type;
        this.text = objectToCopy.text;
        // When the source list is null, this copy keeps its own initial empty list instead of
        // null.
        if (objectToCopy.getTextMentions() != null) {
            this.textMentions = new ArrayList<>(objectToCopy.getTextMentions());
        }
        this.comment = objectToCopy.comment;
        this.comments = new ArrayList<>(objectToCopy.comments);
        if (objectToCopy.getGroupId() != null) {
            // Ids are rebuilt from their identifier strings so the copy holds its own GroupId and
            // UserId objects; actorId and targetId below follow the same rule.
            this.groupId = new GroupId(objectToCopy.getGroupId().getIdentifier());
        }
        if (objectToCopy.getActorId() != null) {
            this.actorId = new UserId(objectToCopy.getActorId().getIdentifier());
        }
        this.actorFirstName = objectToCopy.actorFirstName;
        this.actorLastName = objectToCopy.actorLastName;
        if (objectToCopy.getActorPicture() != null && !Strings.isNullOrEmpty(objectToCopy
                .getActorPicture().getUrlString())) {
            this.actorPicture = new Picture(objectToCopy.getActorPicture().getUrlString());
        }
        this.isActorAVendor = objectToCopy.isActorAVendor;
        this.isActorPendingVendor = objectToCopy.isActorPendingVendor;
        if (objectToCopy.getTargetId() != null) {
            this.targetId = new UserId(objectToCopy.getTargetId().getIdentifier());
        }
        this.targetFirstName = objectToCopy.targetFirstName;
        this.targetLastName = objectToCopy.targetLastName;
        if (objectToCopy.getTargetPicture() != null && !Strings.isNullOrEmpty(objectToCopy
                .getTargetPicture().getUrlString())) {
            this.targetPicture = new Picture(objectToCopy.getTargetPicture().getUrlString());
        }
        this.botTargetCommunityId = objectToCopy.botTargetCommunityId;
        this.vendorBusinessName = objectToCopy.vendorBusinessName;
        if (objectToCopy.vendorBusinessCategory != null) {
            // The category is passed to the BusinessCategory copy constructor, so the copy holds a
            // new BusinessCategory instance.
            this.vendorBusinessCategory = new BusinessCategory(objectToCopy.vendorBusinessCategory);
        }
        this.createdAt = objectToCopy.createdAt;
        this.jobId = objectToCopy.jobId;
        if (objectToCopy.attachments != null) {
            this.attachments = new ArrayList<>(objectToCopy.attachments);
        }
        if (objectToCopy.offerings != null) {
            this.offerings = new ArrayList<>(objectToCopy.offerings);
        }
        this.likeCount = objectToCopy.likeCount;
        this.isLikedByMe = objectToCopy.isLikedByMe;
        this.isUpdatable = objectToCopy.isUpdatable;
        this.isPublishedToWorld = objectToCopy.isPublishedToWorld;
        this.isCommentExpanded = objectToCopy.isCommentExpanded;
        this.rating = objectToCopy.rating;
        this.isGeneralInquiry = objectToCopy.isGeneralInquiry;
        this.privacyType = objectToCopy.privacyType;
        this.commentsCount = objectToCopy.commentsCount;
        this.items = new ArrayList<>(objectToCopy.items);
        this.friendsSectionStatus = objectToCopy.friendsSectionStatus;
        this.isDismissible = objectToCopy.isDismissible;
        if (objectToCopy.getCommunity() != null) {
            // Rebuilt with the Community copy constructor; a null source community leaves this
            // field null.
            this.community = new Community(objectToCopy.getCommunity());
        }
        this.link = objectToCopy.link;
        this.savedInputText = objectToCopy.savedInputText;
    }

    public ActivityFeedItem(String activityFeedItemIdentifier) {
        this.identifier = activityFeedItemIdentifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifierToSet) {
        this.identifier = identifierToSet;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String titleToSet) {
        this.title = titleToSet;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitleToSet) {
        this.subtitle = subtitleToSet;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabelToSet) {
        this.actionLabel = actionLabelToSet;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture pictureToSet) {
        this.picture = pictureToSet;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type typeToSet) {
        this.type = typeToSet;
    }

    public String getText() {
        return text;
    }

    public void setText(String textToSet) {
        this.text = textToSet;
    }

    public List<ObjectTextMention> getTextMentions() {
        return textMentions;
    }

    public void setTextMentions(List<ObjectTextMention> textMentionsToSet) {
        this.textMentions = textMentionsToSet;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupIdToSet) {
        this.groupId = groupIdToSet;
    }

    public UserId getActorId() {
        return actorId;
    }

    public void setActorId(UserId actorIdToSet) {
        this.actorId = actorIdToSet;
    }

    public String getActorFirstName() {
        return actorFirstName;
    }

    public void setActorFirstName(String actorFirstNameToSet) {
        this.actorFirstName = actorFirstNameToSet;
    }

    public String getActorLastName() {
        return actorLastName;
    }

    public void setActorLastName(String actorLastNameToSet) {
        this.actorLastName = actorLastNameToSet;
    }

    public Picture getActorPicture() {
        return actorPicture;
    }

    public void setActorPicture(Picture actorPictureToSet) {
        this.actorPicture = actorPictureToSet;
    }

    public boolean isActorAVendor() {
        return isActorAVendor;
    }

    public void setActorAVendor(boolean actorAVendor) {
        isActorAVendor = actorAVendor;
    }

    public boolean isActorPendingVendor() {
        return isActorPendingVendor;
    }

    public void setActorPendingVendor(boolean actorPendingVendor) {
        isActorPendingVendor = actorPendingVendor;
    }

    public UserId getTargetId() {
        return targetId;
    }

    public void setTargetId(UserId targetIdToSet) {
        this.targetId = targetIdToSet;
    }

    public String getTargetFirstName() {
        return targetFirstName;
    }

    public void setTargetFirstName(String targetFirstNameToSet) {
        this.targetFirstName = targetFirstNameToSet;
    }

    public String getTargetLastName() {
        return targetLastName;
    }

    public void setTargetLastName(String targetLastNameToSet) {
        this.targetLastName = targetLastNameToSet;
    }

    public Picture getTargetPicture() {
        return targetPicture;
    }

    public void setTargetPicture(Picture targetPictureToSet) {
        this.targetPicture = targetPictureToSet;
    }

    public String getBotTargetCommunityId() {
        return botTargetCommunityId;
    }

    public void setBotTargetCommunityId(String botTargetCommunityId) {
        this.botTargetCommunityId = botTargetCommunityId;
    }

    public String getVendorBusinessName() {
        return vendorBusinessName;
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        this.vendorBusinessName = vendorBusinessName;
    }

    public BusinessCategory getVendorBusinessCategory() {
        return vendorBusinessCategory;
    }

    public void setVendorBusinessCategory(BusinessCategory vendorBusinessCategory) {
        this.vendorBusinessCategory = vendorBusinessCategory;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAtToSet) {
        this.createdAt = createdAtToSet;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public List<FileAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<FileAttachment> attachmentsToSet) {
        this.attachments = attachmentsToSet;
    }

    public List<OfferingItem> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<OfferingItem> offeringsToSet) {
        this.offerings = offeringsToSet;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCountToSet) {
        this.likeCount = likeCountToSet;
    }

    public boolean isLikedByMe() {
        return isLikedByMe;
    }

    public void setLikedByMe(boolean likedByMe) {
        isLikedByMe = likedByMe;
    }

    public boolean isUpdatable() {
        return isUpdatable;
    }

    public void setUpdatable(boolean updatable) {
        isUpdatable = updatable;
    }

    public boolean isPublishedToWorld() {
        return isPublishedToWorld;
    }

    public void setPublishedToWorld(boolean publishedToWorld) {
        isPublishedToWorld = publishedToWorld;
    }

    public boolean isCommentExpanded() {
        return isCommentExpanded;
    }

    public void setCommentExpanded(boolean commentExpanded) {
        isCommentExpanded = commentExpanded;
    }


    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    //singular offering: only the first one is used
    public String getOfferingId() {
        return offerings.isEmpty() ? null : offerings.get(0).getIdentifier();
    }

    public String getOfferingName() {
        return offerings.isEmpty() ? null : offerings.get(0).getNameText();
    }

    public OfferingItem.Type getOfferingType() {
        return offerings.isEmpty() ? null : offerings.get(0).getType();
    }

    /**
     * Has no setter; the value comes from from, parcels or the copy constructor.
     */
    public boolean isGeneralInquiry() {
        return isGeneralInquiry;
    }

    public User.JobOfferPrivacyType getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(User.JobOfferPrivacyType privacyType) {
        this.privacyType = privacyType;
    }

    public List<ActivityFeedItemComment> getComments() {
        return comments;
    }

    public void setComments(List<ActivityFeedItemComment> comments) {
        this.comments = comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * True exactly when the first-offering getters read offerings.get(0) instead of returning
     * null.
     */
    public boolean hasOffering() {
        return !offerings.isEmpty();
    }

    public List<IProfileObject> getItems() {
        return items;
    }

    public void setItems(List<IProfileObject> items) {
        this.items = items;
    }

    public FriendsSectionStatus getFriendsSectionStatus() {
        return friendsSectionStatus;
    }

    public void setFriendsSectionStatus(FriendsSectionStatus friendsSectionStatus) {
        this.friendsSectionStatus = friendsSectionStatus;
    }

    public boolean isDismissible() {
        return isDismissible;
    }

    public void setDismissible(boolean dismissible) {
        isDismissible = dismissible;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSavedInputText() {
        return savedInputText;
    }

    public void setSavedInputText(String savedInputText) {
        this.savedInputText = savedInputText;
    }

    /**
     * The order of writes below is the layout read back by the Parcel constructor; adding,
     * removing or reordering a field must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.actionLabel);
        dest.writeParcelable(this.picture, flags);
        dest.writeValue(this.type);
        dest.writeString(this.text);
        dest.writeTypedList(this.textMentions);
        dest.writeString(this.comment);
        dest.writeTypedList(this.comments);
        dest.writeParcelable(this.groupId, flags);
        dest.writeParcelable(this.actorId, flags);
        dest.writeString(this.actorFirstName);
        dest.writeString(this.actorLastName);
        dest.writeParcelable(this.actorPicture, flags);
        // Primitive booleans are boxed by writeValue, which is why the reading side uses readValue
        // with a Boolean cast.
        dest.writeValue(this.isActorAVendor);
        dest.writeValue(this.isActorPendingVendor);
        dest.writeParcelable(this.targetId, flags);
        dest.writeString(this.targetFirstName);
        dest.writeString(this.targetLastName);
        dest.writeParcelable(this.targetPicture, flags);
        dest.writeString(this.botTargetCommunityId);
        dest.writeString(this.vendorBusinessName);
        dest.writeParcelable(this.vendorBusinessCategory, flags);
        dest.writeSerializable(this.createdAt);
        dest.writeString(this.jobId);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.offerings);
        dest.writeLong(this.likeCount);
        dest.writeValue(this.isLikedByMe);
        dest.writeValue(this.isUpdatable);
        dest.writeValue(this.isPublishedToWorld);
        dest.writeFloat(this.rating);
        dest.writeValue(this.isGeneralInquiry);
        dest.writeValue(this.isCommentExpanded);
        dest.writeValue(this.privacyType);
        dest.writeInt(this.commentsCount);
        // Each element is written by its own writeToParcel without a class name, which is why
        // reading needs ITEM_CREATOR to probe possible types.
        dest.writeTypedList(this.items);
        dest.writeValue(this.friendsSectionStatus);
        dest.writeValue(this.isDismissible);
        // Written with writeParcelable, which records the class name, unlike the untagged elements
        // of items.
        dest.writeParcelable(this.community, flags);
        dest.writeString(this.link);
        dest.writeString(this.savedInputText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Feed-item kinds keyed by the server's type string, which toString returns as it is.
     */
    public enum Type {
        NOT_DEFINED("not_defined"),
        HIRED("hired"),
        COMPLETED_JOB("completed_a_job"),
        WELCOME_USER("welcome_user"),
        VENDOR_INTRODUCTION("vendor_introduction"),
        CLIENT_UPDATE("client_update"),
        SUGGEST_VENDORSHIP("suggest_vendorship"),
        VENDOR_SUGGESTIONS("vendor_suggestions"),
        CUSTOMER_SUGGESTIONS("customer_suggestions"),
        USER_SUGGESTIONS("user_suggestions"),
        COMMUNITY_SUGGESTIONS("community_suggestions"),
        COMMUNITY_USER_SUGGESTIONS("community_user_suggestions"),
        COMMUNITY_VENDOR_SUGGESTIONS("community_vendor_suggestions"),
        FRIENDS_SECTION_SEPARATOR("friends_section_separator"),
        REWARDS("__rewards");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {return this.type;}

        /**
         * Matches case-insensitively against toString and maps null, empty or unmatched text to
         * NOT_DEFINED; for example "HIRED" yields HIRED and "hire" yields NOT_DEFINED.
         */
        public static Type getEnum(final String text) {

            if (Strings.isNullOrEmpty(text)) return NOT_DEFINED;

            for (Type type : Type.values()) {

                if (type.toString().equalsIgnoreCase(text)) return type;
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Publish-state strings; getEnum falls back to NOT_DEFINED for null, empty or unmatched text,
     * as Type does.
     */
    public enum ActionType {
        NOT_DEFINED("not_defined"),
        PUBLISH("publish"),
        UNPUBLISH("unpublish");

        String text;

        ActionType(String type) {
            this.text = type;
        }

        public String getType() {
            return this.text;
        }

        @Override
        public String toString() {return this.text;}

        public static ActionType getEnum(final String text) {

            if (Strings.isNullOrEmpty(text)) return NOT_DEFINED;

            for (ActionType actionType : ActionType.values()) {

                if (actionType.toString().equalsIgnoreCase(text)) return actionType;
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Read from section_status in from, using the same case-insensitive lookup with a NOT_DEFINED
     * fallback.
     */
    public enum FriendsSectionStatus {
        NOT_DEFINED("not_defined"),
        NO_RECENT("no_recent"),
        HAS_OLDER("has_older"),
        NO_RECENT_HAS_OLDER("no_recent_has_older"),
        END("end");

        String text;

        FriendsSectionStatus(String type) {
            this.text = type;
        }

        public String getType() {
            return this.text;
        }

        @Override
        public String toString() {return this.text;}

        public static FriendsSectionStatus getEnum(final String text) {

            if (Strings.isNullOrEmpty(text)) return NOT_DEFINED;

            for (FriendsSectionStatus type : FriendsSectionStatus.values()) {

                if (type.toString().equalsIgnoreCase(text)) return type;
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Chooses how suggestionObjectFrom builds each element of items: USER, CONTACT and COMMUNITY
     * select a concrete profile parser, and the remaining non-default values all produce an
     * ActivityFeedItemMoreObject.
     */
    public enum SuggestionObjectType {
        NOT_DEFINED("not_defined"),
        USER("user"),
        CONTACT("contact"),
        COMMUNITY("community"),
        USER_SUGGESTIONS_CONNECT_CONTACTS("user_suggestions_connect_contacts"),
        USER_SUGGESTIONS_SELECT_MORE("user_suggestions_select_more"),
        CUSTOMER_SUGGESTIONS_SELECT_MORE("customer_suggestions_select_more"),
        VENDOR_SUGGESTIONS_SELECT_MORE("vendor_suggestions_select_more"),
        COMMUNITY_SUGGESTIONS_SELECT_MORE("community_suggestions_select_more"),
        COMMUNITY_USER_SUGGESTIONS_SELECT_MORE("community_user_suggestions_select_more"),
        COMMUNITY_VENDOR_SUGGESTIONS_SELECT_MORE("community_vendor_suggestions_select_more");

        String type;

        SuggestionObjectType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {return this.type;}

        public static SuggestionObjectType getEnum(final String text) {

            if (Strings.isNullOrEmpty(text)) return NOT_DEFINED;

            for (SuggestionObjectType type : SuggestionObjectType.values()) {

                if (type.toString().equalsIgnoreCase(text)) return type;
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Feed query filters keyed by their lowercase wire strings.
     */
    public enum Filter {
        WORLD("world"),
        FRIENDS("friends"),
        WORLD_AND_OTHER_USER("world_and_other_user"),
        MY_FRIENDS_AND_OTHER_USER("my_friends_and_other_user"),
        ME_AND_OTHER_USER("me_and_other_user"),
        JOBS_GIVEN("jobs_given"),
        JOBS_TAKEN("jobs_taken"),
        JOBS_GIVEN_BY_OTHER_USER_TO_WORLD("jobs_given_by_other_user_to_world"),
        JOBS_TAKEN_BY_OTHER_USER_FROM_WORLD("jobs_taken_by_other_user_from_world"),
        GENERAL("general"),
        MY_REVIEWS_OF_OTHER_USER("my_reviews_of_other_user"),
        OFFERING_REVIEWS("offering_reviews"),
        USER_VENDOR_REVIEWS("user_vendor_reviews"),
        ALL_VENDOR_REVIEWS("all_vendor_reviews"),
        COMMUNITY_PUBLIC("community_public");

        private final String text;

        Filter(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Unlike the other enums here, this lookup returns null rather than a default for null,
         * empty or unmatched text, so callers must handle a null result.
         */
        public static Filter getEnum(String text) {

            if (Strings.isNullOrEmpty(text)) return null;

            for (Filter f : Filter.values())
                if (f.toString().equalsIgnoreCase(text))
                    return f;

            return null;
        }
    }

    //region rawDataHelpers
    public static ActivityFeedItem from(Map<String, Object> map) {

        // A null or empty map yields null rather than an empty item, so callers must check the
        // result.
        if (map == null || map.isEmpty()) return null;

        ActivityFeedItem item = new ActivityFeedItem();

        item.setIdentifier(StructContentUtil.getString(map, "_id"));
        item.setTitle(StructContentUtil.getString(map, "title"));
        item.setSubtitle(StructContentUtil.getString(map, "subtitle"));
        item.setActionLabel(StructContentUtil.getString(map, "action_label"));
        item.setPicture(Picture.from(StructContentUtil.getMap(map, "image")));
        item.setType(Type.getEnum(StructContentUtil.getString(map, "type")));

        // plain "body" wins; otherwise the rich "text" is parsed for mentions
        if (!TextUtils.isEmpty(StructContentUtil.getString(map, "body"))) {
            item.setText(StructContentUtil.getString(map, "body"));
        } else {
            // parseRichText also replaces textMentions, so when body is used instead, textMentions
            // keeps its initial empty list.
            item.setText(item.parseRichText(StructContentUtil.getString(map, "text")));
        }

        item.setComment(StructContentUtil.getString(map, "comment"));

        String groupIdString = StructContentUtil.getString(map, "group_id");
        // A missing or empty id string gives a null GroupId rather than one that wraps an empty
        // identifier; actor and target ids below follow the same rule.
        item.setGroupId(!Strings.isNullOrEmpty(groupIdString) ? new GroupId(groupIdString) : null);

        String actorIdString = StructContentUtil.getString(map, "actor_id");
        item.setActorId(!Strings.isNullOrEmpty(actorIdString) ? new UserId(actorIdString) : null);
        item.setActorFirstName(StructContentUtil.getString(map, "actor_first_name"));
        item.setActorLastName(StructContentUtil.getString(map, "actor_last_name"));
        item.setActorPicture(Picture.from(StructContentUtil.getMap(map, "actor_picture")));
        item.isActorAVendor = StructContentUtil.getBool(map, "actor_is_vendor");
        item.isActorPendingVendor = StructContentUtil.getBool(map, "actor_is_pending_vendor");

        String targetIdString = StructContentUtil.getString(map, "target_id");
        item.setTargetId(!Strings.isNullOrEmpty(targetIdString) ? new UserId(targetIdString) : null);
        item.setTargetFirstName(StructContentUtil.getString(map, "target_first_name"));
        item.setTargetLastName(StructContentUtil.getString(map, "target_last_name"));
        item.setTargetPicture(Picture.from(StructContentUtil.getMap(map, "target_picture")));
        item.setBotTargetCommunityId(StructContentUtil.getString(map, "bot_target_community_id"));
        item.vendorBusinessName = StructContentUtil.getString(map, "actor_vendor_business_name");
        item.vendorBusinessCategory = BusinessCategory.from(StructContentUtil.getMap(map, "business_category"));
        item.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil
                .getString(map, "created_at")));

        item.setJobId(StructContentUtil.getString(map, "job_id"));

        // Reused below for the offerings and items arrays.
        List<Map<String, Object>> list = StructContentUtil.getListOfMaps(map, "attachments");

        if (list != null && !list.isEmpty()) {
            // Lists.transform returns a lazy view that would call FileAttachment.from on every
            // access, so it is copied into an ArrayList once. A missing or empty list leaves the
            // default empty list.
            item.attachments = new ArrayList<>(Lists.transform(list, FileAttachment::from));
        }

        item.likeCount = StructContentUtil.getLongValue(map, "num_of_likes");
        item.isLikedByMe = StructContentUtil.getBool(map, "liked_by_me");
        item.isUpdatable = StructContentUtil.getBool(map, "updatable");
        item.isPublishedToWorld = StructContentUtil.getBool(map, "published_to_world_at");
        item.rating = StructContentUtil.getFloatValue(map, "star_rating");

        list = StructContentUtil.getListOfMaps(map, "offerings");

        if (list != null && !list.isEmpty()) {
            // Copied out of the lazy view for the same reason as attachments; only the first
            // offering drives the single-offering getters.
            item.offerings = new ArrayList<>(Lists.transform(list, OfferingItem.FROM));
        }

        item.isGeneralInquiry = StructContentUtil.getBool(map, "user_offering_is_general_inquiry");
        item.setPrivacyType(User.JobOfferPrivacyType.getEnum(StructContentUtil.getString(map,
                "privacy_setting")));

        // num_comments is read as a float and truncated toward zero by the int cast, so 12.0
        // becomes 12.
        item.setCommentsCount((int) StructContentUtil.getFloatValue(map, "num_comments"));

        list = StructContentUtil.getListOfMaps(map, "items");
        // items and community are parsed only for the six suggestion types; for any other type,
        // items stays empty even when the map has an items list.
        if (item.type == Type.CUSTOMER_SUGGESTIONS || item.type == Type.USER_SUGGESTIONS
                || item.type == Type.VENDOR_SUGGESTIONS || item.type == Type.COMMUNITY_SUGGESTIONS
                || item.type == Type.COMMUNITY_USER_SUGGESTIONS
                || item.type == Type.COMMUNITY_VENDOR_SUGGESTIONS) {
            // The transformed view is copied so suggestionObjectFrom runs once per element; a null
            // result from an unrecognised object_type is kept as a null element.
            if (list != null && !list.isEmpty()) {
                item.items = new ArrayList<>(Lists.transform(list,
                        ActivityFeedItem::suggestionObjectFrom));
            }

            if (item.type == Type.COMMUNITY_USER_SUGGESTIONS
                    || item.type == Type.COMMUNITY_VENDOR_SUGGESTIONS) {
                // Only community user and vendor suggestions carry a nested community map; for the
                // other suggestion types community stays null.
                item.community = Community.from(StructContentUtil.getMap(map, "community"));
            }
        }

        item.setFriendsSectionStatus(FriendsSectionStatus.getEnum(StructContentUtil.getString(map,
                "section_status")));

        item.isDismissible = StructContentUtil.getBool(map, "is_dismissible");

        item.link = StructContentUtil.getString(map, "feed_item_link");

        return item;
    }

    /**
     * Builds one element of items according to its object_type by passing the nested object map to
     * the matching from method. A missing or unknown object_type matches no case and returns null.
     */
    private static IProfileObject suggestionObjectFrom(Map<String, Object> stringObjectMap) {
        IProfileObject object = null;
        SuggestionObjectType objectType = SuggestionObjectType.getEnum(
                StructContentUtil.getString(stringObjectMap, "object_type"));
        switch (objectType) {
            case USER:
                object = NetworkReviewer.from(StructContentUtil.getMap(stringObjectMap, "object"));
                break;
            case CONTACT:
                object = UserContact.from(StructContentUtil.getMap(stringObjectMap, "object"));
                break;
            case COMMUNITY:
                object = Community.from(StructContentUtil.getMap(stringObjectMap, "object"));
                break;
            case USER_SUGGESTIONS_CONNECT_CONTACTS:
            case USER_SUGGESTIONS_SELECT_MORE:
            case CUSTOMER_SUGGESTIONS_SELECT_MORE:
            case VENDOR_SUGGESTIONS_SELECT_MORE:
            case COMMUNITY_SUGGESTIONS_SELECT_MORE:
            case COMMUNITY_USER_SUGGESTIONS_SELECT_MORE:
            case COMMUNITY_VENDOR_SUGGESTIONS_SELECT_MORE:
                object = ActivityFeedItemMoreObject.from(StructContentUtil.getMap(stringObjectMap,
                        "object"));
                ((ActivityFeedItemMoreObject) object).setType(objectType);
                break;
        }
        return object;
    }

    /**
     * Turns mention markup of the form <kind|id|label> into its label and records one mention per
     * tag, with offsets into the returned text. kind must be one of the three ObjectTextMention
     * types as printed by toString, and id may contain only lowercase letters and digits. Null or
     * empty input is returned unchanged and textMentions is left as it was.
     */
    private String parseRichText(String text) {
        if (Strings.isNullOrEmpty(text)) {
            return text;
        }

        // The pattern captures the kind as group 1, the id as group 2 and the label as group 3; a
        // tag whose id has uppercase letters or other characters does not match and stays in the
        // text verbatim.
        String REGEX = "<(" + ObjectTextMention.Type.CATEGORY + "|" + ObjectTextMention.Type.USER +
                "|" + ObjectTextMention.Type.COMMUNITY + ")\\|([a-z0-9]+)\\|([^>]*)>";
        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(text);
        // Replaced on every non-empty call, so mentions from an earlier parse are discarded.
        this.textMentions = new ArrayList<>();

        // Total number of characters removed by earlier matches; subtracting it from a match's raw
        // start gives its start in the returned text.
        int indexDelta = 0;

        while (matcher.find()) {
            ObjectTextMention textMention = new ObjectTextMention();
            textMention.setObjectType(ObjectTextMention.Type.getEnum(matcher.group(1)));
            int matchingTextLength = matcher.end() - matcher.start();
            // Group 3 is the visible label that remains in the text, and its length becomes the
            // mention's range length.
            String replacement = matcher.group(3);
            int replacementLength = replacement.length();
            textMention.setObjectId(matcher.group(2));
            textMention.setTextRangeStart(matcher.start() - indexDelta);
            textMention.setTextRangeLength(replacementLength);
            textMention.setText(replacement);
            // Example: a first tag of 12 characters whose label is "Ann" shrinks to 3, so
            // indexDelta becomes 9. A second tag found at raw index 20 is then recorded at 11,
            // which is where it starts once the first tag is replaced.
            indexDelta += matchingTextLength - replacementLength;
            this.textMentions.add(textMention);
        }
        // replaceAll uses the same pattern and keeps only group 3, so the returned text and the
        // recorded ranges agree.
        return text.replaceAll(REGEX, "$3");
    }

    /**
     * Returns the first USER mention whose object id equals the actor's identifier, or null when
     * none matches. It dereferences actorId, so an actor id must be set before calling.
     */
    public ObjectTextMention getActorMention() {
        ObjectTextMention actorMention = null;
        for (ObjectTextMention textMention : textMentions) {
            if (textMention.getObjectType() == ObjectTextMention.Type.USER && textMention
                    .getObjectId().equals(actorId.getIdentifier())) {
                actorMention = textMention;
                break;
            }
        }
        return actorMention;
    }

    /**
     * Builds a User from the actor fields. The display name is the first name, followed by a space
     * and the last name only when the last name is non-empty: Sam and Roe give "Sam Roe", while
     * Sam with an empty last name gives "Sam".
     */
    public User createActorUser() {
        User user = new User(getActorId());
        user.setFirstName(getActorFirstName());
        user.setLastName(getActorLastName());

        StringBuilder displayName = new StringBuilder()
                .append(user.getFirstName())
                .append(!Strings.isNullOrEmpty(user.getLastName()) ? " " + user
                        .getLastName() : "");

        user.setDisplayName(displayName.toString());

        user.setPicture(getActorPicture());

        return user;
    }

    /**
     * Same search as getActorMention but against targetId, which must be set before calling.
     */
    public ObjectTextMention getTargetMention() {
        ObjectTextMention targetMention = null;
        for (ObjectTextMention textMention : textMentions) {
            if (textMention.getObjectType() == ObjectTextMention.Type.USER && textMention
                    .getObjectId().equals(targetId.getIdentifier())) {
                targetMention = textMention;
                break;
            }
        }
        return targetMention;
    }

    /**
     * Same construction and display-name rule as createActorUser, using the target fields.
     */
    public User createTargetUser() {
        User user = new User(getTargetId());
        user.setFirstName(getTargetFirstName());
        user.setLastName(getTargetLastName());

        StringBuilder displayName = new StringBuilder()
                .append(user.getFirstName())
                .append(!Strings.isNullOrEmpty(user.getLastName()) ? " " + user
                        .getLastName() : "");

        user.setDisplayName(displayName.toString());

        user.setPicture(getTargetPicture());

        return user;
    }


    /**
     * Formats a chat body and attaches one mention of the actor. For the OFFERING offering type,
     * the format receives the target first name, offering name and actor first name; for any other
     * type it receives the target first name, actor first name and vendor category name. It reads
     * the vendor category, offering type and actor id without null checks, so all three must be
     * set.
     */
    public ChatMessage createMentionMessage(String format) {
        ChatMessage message = new ChatMessage();
        String categoryString = getVendorBusinessCategory().getName();
        String targetFirstName = getTargetFirstName();
        String actorFirstName = getActorFirstName();
        switch (getOfferingType()) {
            case OFFERING:
                message.setBody(String.format(format, targetFirstName, getOfferingName(),
                        actorFirstName));
                break;
            default:
                message.setBody(String.format(format, targetFirstName, actorFirstName,
                        categoryString));
                break;
        }
        ChatTextMention chatTextMention = new ChatTextMention();
        // The mention is built by hand, with no markup in the body, so its range is computed from
        // the formatted text below.
        chatTextMention.setElementType(ChatTextMention.ElementType.DEFAULT);
        chatTextMention.setObjectType(ObjectTextMention.Type.USER);
        chatTextMention.setObjectId(getActorId().getIdentifier());
        chatTextMention.setText("@" + actorFirstName);
        // The range starts at the first occurrence of "@" plus the actor's first name in the body,
        // and is -1 when the body has no such text. For example, in "Hi Bo, @Sam replied" the
        // start is 7 and the length is 4.
        chatTextMention.setTextRangeStart(message.getBody().indexOf(chatTextMention.getText()));
        chatTextMention.setTextRangeLength(chatTextMention.getText().length());

        // The list set on the message is an ImmutableList, so adding to it later throws
        // UnsupportedOperationException.
        List<ChatTextMention> chatTextMentions = new ImmutableList.Builder<ChatTextMention>()
                .add(chatTextMention).build();
        message.setTextMentions(chatTextMentions);

        return message;
    }

//endregion

    public boolean canBeFoundBy(Object other) {
        // Matches on type, identifier, groupId, actorId, targetId and createdAt only, so two items
        // that differ only in text, likes or comments still match. Joda DateTime.equals also
        // compares chronology, so the same instant in two zones does not match.
        boolean equalFields;

        if (this == other) {
            equalFields = true;
        } else if (other == null || getClass() != other.getClass()) {
            equalFields = false;
        } else {
            ActivityFeedItem that = (ActivityFeedItem) other;

            if (type != that.type) {
                equalFields = false;
            } else if (identifier != null ? !identifier.equals(that.identifier) : that
                    .identifier != null) {
                equalFields = false;
            } else if (groupId != null ? !groupId.equals(that.groupId) : that.groupId != null) {
                equalFields = false;
            } else if (actorId != null ? !actorId.equals(that.actorId) : that.actorId != null) {
                equalFields = false;
            } else if (targetId != null ? !targetId.equals(that.targetId) : that.targetId != null) {
                equalFields = false;
            } else {
                equalFields = createdAt != null ? createdAt.equals(that.createdAt) : that.createdAt
                        == null;
            }
        }

        return equalFields;
    }

    /**
     * Fills a form for updating this item as a review. review_id is always added, privacy_setting
     * only when it is not NOT_DEFINED, and comment only when it is non-empty.
     */
    public void toUpdate(FormBody.Builder formBuilder) {

        formBuilder.add("review_id", identifier);
        if (privacyType != User.JobOfferPrivacyType.NOT_DEFINED)
            formBuilder.add("privacy_setting", privacyType.toString());
        if (!Strings.isNullOrEmpty(comment))
            formBuilder.add("comment", comment);
        // Locale.US forces a dot as the decimal separator with one decimal place, so a rating of 4
        // is sent as "4.0" even on a device whose default locale uses commas.
        formBuilder.add("star_rating", String.format(Locale.US, "%.1f", rating));

        // Each attachment's to() result is collected and sent as one JSON array string; an empty
        // list still sends "[]".
        if (attachments != null) {
            List<Object> attachmentList = new ArrayList<>();
            for (FileAttachment attachment : attachments)
                attachmentList.add(attachment.to());
            formBuilder.add("attachments", sGson.toJson(attachmentList));
        }

        // Only identifiers are sent, as a JSON array string such as ["a","b"], so the server
        // receives the whole offering list even though the getters expose only the first one.
        if (offerings != null) {
            List<String> offeringIds = new ArrayList<>();
            for (OfferingItem offering : offerings)
                offeringIds.add(offering.getIdentifier());
            formBuilder.add("offering_ids", sGson.toJson(offeringIds));
        }

        // The category is sent by identifier, and only when one is set.
        if (vendorBusinessCategory != null)
            formBuilder.add("business_category_id", vendorBusinessCategory.getIdentifier());
    }
}
