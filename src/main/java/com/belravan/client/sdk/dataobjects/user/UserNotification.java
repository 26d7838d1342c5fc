/*
 * Models one user notification as a Parcelable data object that can be built from a server
 * response map, copied, stored in Realm and passed between Android components. The static `from`
 * parses a pending notification: it reads the type first and lets it decide which nested maps fill
 * the requestor, the social post or comment, and the payment fields. `fromTransient` and the Realm
 * constructor build the smaller transient form, which holds only a vendor id, a user id, a
 * transient type and a creation time, and `setupRealmObject` writes those same four fields back.
 * `writeToParcel` and `fillFieldsFromParcel` must keep one shared field order, and the three
 * nested enums convert to and from their wire text.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Instances built by `from` set only `type` and leave `transientType` at NOT_DEFINED, while those
 * built by `fromTransient` or from Realm set only `transientType`; the copy constructor and the
 * parcel round trip keep both as they are.
 */
public class UserNotification implements Parcelable {

    /**
     * Holds the server "_id" of a pending notification; the transient forms leave it null and use
     * vendorId as their Realm identifier instead.
     */
    private String identifier;
    private UserId userId;
    private UserId requestorId;
    /**
     * `from` fills requestorId, requestorName and requestorPicture either from the nested
     * requestor User or from flat keys, and the payment types then overwrite the name and picture
     * from a payer or payee map.
     */
    private String requestorName;
    private Picture requestorPicture;
    private User requestor;
    private String requestorVendorBusinessName;
    /**
     * Starts as an empty list rather than null, so the copy constructor's `new ArrayList` and
     * `writeTypedList` get a list unless a setter stores null.
     */
    private List<BusinessCategory> requestorVendorCategories = new ArrayList<>();
    private DateTime createdAt;
    private DateTime readAt;
    /**
     * Comes from a numeric server value narrowed to int in `from`.
     */
    private int autoViewCount;
    private DateTime lastAutoViewAt;
    /**
     * Extra payload that no parser here sets; the copy constructor shares the same object instead
     * of copying it.
     */
    private Parcelable info;
    private Group groupProfile;
    private User workerProfile;
    private OfferingItem offeringItem;
    private Vendor vendor;
    /**
     * Starts empty for the same reason as requestorVendorCategories; `from` replaces it only when
     * "initial_plan" is present.
     */
    private List<UnhandledReview.ReviewVendorStep> reviewProviderSteps = new ArrayList<>();
    private String message;
    private String communityId;
    private String communityName;
    /**
     * Defaults to NOT_DEFINED and must stay non-null, because `hashCode` and `writeToParcel` call
     * methods on it without a null check.
     */
    private UserNotification.PendingNotificationType type = UserNotification.PendingNotificationType.NOT_DEFINED;
    /**
     * For transient notifications this is the identity stored as the Realm object's identifier.
     */
    private String vendorId;
    /**
     * Same non-null rule as `type`; `setupRealmObject` also calls `toString` on it.
     */
    private UserNotification.TransientNotificationType transientType = UserNotification.TransientNotificationType.NOT_DEFINED;
    /**
     * `from` changes this only for the six social notification types; every other type keeps
     * NOT_DEFINED.
     */
    private SocialObjectType socialObjectType = SocialObjectType.NOT_DEFINED;
    private SocialFeedItem socialObject;
    private SocialFeedItemComment socialComment;
    private String summaryLabel;
    private String rootPostId;

    public UserNotification() {
    }

    /**
     * Makes a copy in which nested profile, picture, id and social objects are rebuilt through
     * their own copy constructors, so later changes to those objects on one side do not show on
     * the other.
     */
    public UserNotification(UserNotification notification) {
        identifier = notification.identifier;
        // Unlike requestorId, userId is copied without a null check, so the source must carry a
        // userId.
        userId = new UserId(notification.userId.getIdentifier());
        requestorId = null == notification.requestorId ?
                null :
                new UserId(notification.requestorId.getIdentifier());
        requestorName = notification.requestorName;
        requestorPicture = null == notification.requestorPicture ?
                null :
                new Picture(notification.requestorPicture.getUrlString());
        // Reads through the getter rather than the field, so a subclass that overrides
        // `getRequestor` decides what gets copied.
        if (null != notification.getRequestor())
            requestor = new User(notification.getRequestor());
        requestorVendorBusinessName = notification.requestorVendorBusinessName;
        requestorVendorCategories = new ArrayList<>(notification.requestorVendorCategories);
        // Joda DateTime values are immutable, so sharing the same instances between the two copies
        // cannot carry changes across.
        createdAt = notification.createdAt;
        readAt = notification.readAt;
        autoViewCount = notification.autoViewCount;
        lastAutoViewAt = notification.lastAutoViewAt;
        // This is the only object reference shared with the source instead of rebuilt.
        info = notification.info;
        if (null != notification.groupProfile)
            groupProfile = new Group(notification.groupProfile);
        if (null != notification.workerProfile)
            workerProfile = new User(notification.workerProfile);
        if (null != notification.offeringItem)
            offeringItem = OfferingItem.copy(notification.offeringItem);
        if (null != notification.vendor)
            vendor = new Vendor(notification.vendor);
        // Copies the list itself, not its elements, so adding to or removing from one copy's list
        // leaves the other's alone.
        reviewProviderSteps = new ArrayList<>(notification.reviewProviderSteps);
        message = notification.message;
        communityId = notification.communityId;
        communityName = notification.communityName;
        type = notification.type;
        vendorId = notification.vendorId;
        transientType = notification.transientType;
        socialObjectType = notification.socialObjectType;
        if (null != notification.socialObject)
            socialObject = new SocialFeedItem(notification.socialObject);
        if (null != notification.socialComment)
            socialComment = new SocialFeedItemComment(notification.socialComment);
        summaryLabel = notification.summaryLabel;
        rootPostId = notification.rootPostId;
    }

    /**
     * Restores only the four fields that `setupRealmObject` writes; identifier, type and every
     * payload field keep their defaults.
     */
    public UserNotification(UserTransientNotificationRealmObject realmObject) {
        // The Realm identifier holds the vendor id, mirroring `setupRealmObject`, which stores
        // `getVendorId()` there.
        vendorId = realmObject.getIdentifier();
        if (null != realmObject.getUserId())
            userId = new UserId(realmObject.getUserId());
        // Stored text goes back through `getEnum`, so a missing or unrecognised value becomes
        // NOT_DEFINED rather than null.
        transientType = UserNotification.TransientNotificationType.getEnum(realmObject.getTypeRaw());
        createdAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getCreatedAt());
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getRequestorId() {
        return requestorId;
    }

    public void setRequestorId(UserId requestorId) {
        this.requestorId = requestorId;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public Picture getRequestorPicture() {
        return requestorPicture;
    }

    public void setRequestorPicture(Picture requestorPicture) {
        this.requestorPicture = requestorPicture;
    }

    public User getRequestor() {
        return requestor;
    }

    public void setRequestor(User requestor) {
        this.requestor = requestor;
    }

    public String getRequestorVendorBusinessName() {
        return requestorVendorBusinessName;
    }

    public void setRequestorVendorBusinessName(String requestorVendorBusinessName) {
        this.requestorVendorBusinessName = requestorVendorBusinessName;
    }

    public List<BusinessCategory> getRequestorVendorCategories() {
        return requestorVendorCategories;
    }

    public void setRequestorVendorCategories(List<BusinessCategory> requestorVendorCategories) {
        this.requestorVendorCategories = requestorVendorCategories;
    }

    public Parcelable getInfo() {
        return info;
    }

    public void setInfo(Parcelable info) {
        this.info = info;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getReadAt() {
        return readAt;
    }

    public void setReadAt(DateTime readAt) {
        this.readAt = readAt;
    }

    public int getAutoViewCount() {
        return autoViewCount;
    }

    public void setAutoViewCount(int autoViewCount) {
        this.autoViewCount = autoViewCount;
    }

    public DateTime getLastAutoViewAt() {
        return lastAutoViewAt;
    }

    public void setLastAutoViewAt(DateTime lastAutoViewAt) {
        this.lastAutoViewAt = lastAutoViewAt;
    }

    public Group getGroupProfile() {
        return groupProfile;
    }

    public void setGroupProfile(Group groupProfile) {
        this.groupProfile = groupProfile;
    }

    public User getWorkerProfile() {
        return workerProfile;
    }

    public void setWorkerProfile(User workerProfile) {
        this.workerProfile = workerProfile;
    }

    public OfferingItem getOfferingItem() {
        return offeringItem;
    }

    public void setOfferingItem(OfferingItem offeringItem) {
        this.offeringItem = offeringItem;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public List<UnhandledReview.ReviewVendorStep> getReviewProviderSteps() {
        return reviewProviderSteps;
    }

    public void setReviewProviderSteps(List<UnhandledReview.ReviewVendorStep> reviewProviderSteps) {
        this.reviewProviderSteps = reviewProviderSteps;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public UserNotification.PendingNotificationType getType() {
        return type;
    }

    public void setType(UserNotification.PendingNotificationType type) {
        this.type = type;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public TransientNotificationType getTransientType() {
        return transientType;
    }

    public void setTransientType(TransientNotificationType transientType) {
        this.transientType = transientType;
    }

    public SocialObjectType getSocialObjectType() {
        return socialObjectType;
    }

    public void setSocialObjectType(SocialObjectType socialObjectType) {
        this.socialObjectType = socialObjectType;
    }

    public SocialFeedItem getSocialObject() {
        return socialObject;
    }

    public void setSocialObject(SocialFeedItem socialObject) {
        this.socialObject = socialObject;
    }

    public com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment getSocialComment() {
        return socialComment;
    }

    public void setSocialComment(SocialFeedItemComment socialComment) {
        this.socialComment = socialComment;
    }

    public String getRootPostId() {
        return rootPostId;
    }

    public void setRootPostId(String rootPostId) {
        this.rootPostId = rootPostId;
    }

    public String getSummaryLabel() {
        return summaryLabel;
    }

    public void setSummaryLabel(String summaryLabel) {
        this.summaryLabel = summaryLabel;
    }

    /**
     * Writes the transient form into a Realm object so the Realm constructor can read it back;
     * identifier, type and the payload fields are not stored.
     */
    public void setupRealmObject(UserTransientNotificationRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(getVendorId());
        realmObject.setUserId(null == userId ? null : userId.getIdentifier());
        // transientType must be non-null here.
        realmObject.setTypeRaw(transientType.toString());
        // A null createdAt leaves the Realm object's stored value as it was rather than clearing
        // it.
        if (null != createdAt)
            realmObject.setCreatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(createdAt));
    }

    /**
     * Parses a pending notification from a server map, choosing which keys to read by the "type"
     * value; keys that are absent are left to the StructContentUtil getters and the nested `from`
     * methods.
     */
    public static UserNotification from(Map<String, Object> content) {
        UserNotification res = new UserNotification();
        res.identifier = StructContentUtil.getString(content, "_id");
        // The type is parsed before anything else because every later branch tests it; an unknown
        // or empty type becomes NOT_DEFINED, which still runs the general branch below.
        res.setType(UserNotification.PendingNotificationType.getEnum(StructContentUtil.getString(content, "type")));
        String dataString = StructContentUtil.getString(content, "user_id");
        // An empty or missing "user_id" leaves userId null instead of wrapping an empty id.
        if (! Strings.isNullOrEmpty(dataString))
            res.setUserId(new UserId(dataString));
        res.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(content, "created_at")));
        // PAYEE_DETAILS_REQUIRED skips all requestor, social, offering and payment parsing, so
        // only id, type, userId, createdAt and the read and auto-view fields are filled.
        if (res.type != PendingNotificationType.PAYEE_DETAILS_REQUIRED) {
            // This is the default requestor; the social types below replace it with their own user
            // map.
            res.requestor = User.from(StructContentUtil.getMap(content, "requestor"));
            if (res.type == PendingNotificationType.USER_LIKED_YOUR_OBJECT ||
                    res.type == PendingNotificationType.USER_COMMENTED_ON_YOUR_OBJECT ||
                    res.type == PendingNotificationType.USER_MENTIONED_YOU ||
                    res.type == PendingNotificationType.USER_FRIEND_POSTED ||
                    res.type == PendingNotificationType.USER_FRIEND_COMMENTED ||
                    res.type == PendingNotificationType.USER_PRO_QUESTION_ASKED) {
                // "object_type" decides whether the "object" map is parsed as a post into
                // socialObject or as a comment into socialComment; any other value leaves both
                // null at this point.
                res.socialObjectType = SocialObjectType.getEnum(StructContentUtil.getString(content, "object_type"));
                if (res.socialObjectType == SocialObjectType.POST)
                    res.socialObject = SocialFeedItem.from(StructContentUtil.getMap(content, "object"));
                else
                if (res.socialObjectType == SocialObjectType.COMMENT)
                    res.socialComment = SocialFeedItemComment.from(StructContentUtil.getMap(content, "object"));

                // Each social type takes its requestor from a key of its own; the commented types
                // also parse "comment", replacing any comment read from "object", and
                // friend_posted and professional_question_posted parse "post", replacing
                // socialObject. For example, commented_on_your_object with object_type "post" ends
                // with socialObject from "object" and socialComment from "comment".
                if (res.type == PendingNotificationType.USER_LIKED_YOUR_OBJECT)
                    res.requestor = User.from(StructContentUtil.getMap(content, "liking_user"));
                else
                if (res.type == PendingNotificationType.USER_COMMENTED_ON_YOUR_OBJECT) {
                    res.requestor = User.from(StructContentUtil.getMap(content, "commenting_user"));
                    res.socialComment = SocialFeedItemComment.from(StructContentUtil.getMap(content, "comment"));
                }
                else
                if (res.type == PendingNotificationType.USER_MENTIONED_YOU)
                    res.requestor = User.from(StructContentUtil.getMap(content, "mentioning_user"));
                else
                if (res.type == PendingNotificationType.USER_FRIEND_POSTED) {
                    res.socialObject = SocialFeedItem.from(StructContentUtil.getMap(content, "post"));
                    res.requestor = User.from(StructContentUtil.getMap(content, "posting_user"));
                }
                else
                if (res.type == PendingNotificationType.USER_FRIEND_COMMENTED) {
                    res.requestor = User.from(StructContentUtil.getMap(content, "commenting_user"));
                    res.socialComment = SocialFeedItemComment.from(StructContentUtil.getMap(content, "comment"));
                }
                else
                if (res.type == PendingNotificationType.USER_PRO_QUESTION_ASKED) {
                    res.requestor = User.from(StructContentUtil.getMap(content, "posting_user"));
                    res.socialObject = SocialFeedItem.from(StructContentUtil.getMap(content, "post"));
                }
            }
            // These two fields are read for every type except PAYEE_DETAILS_REQUIRED, not only the
            // social ones.
            res.setSummaryLabel(StructContentUtil.getString(content, "summary_label"));
            res.setRootPostId(StructContentUtil.getString(content, "root_post_id"));
            // When a requestor object was parsed, its id, display name and picture win; only
            // without it are the flat "requestor_id", "requestor_display_name" and
            // "requestor_picture" keys read.
            if (null != res.requestor) {
                res.requestorId = res.requestor.getUserId();
                res.requestorName = res.requestor.displayName;
                res.requestorPicture = res.requestor.getPicture();
            } else {
                dataString = StructContentUtil.getString(content, "requestor_id");
                // An empty "requestor_id" leaves requestorId null.
                if (!Strings.isNullOrEmpty(dataString))
                    res.setRequestorId(new UserId(dataString));
                res.setRequestorName(StructContentUtil.getString(content, "requestor_display_name"));
                res.setRequestorPicture(Picture.from(StructContentUtil.getMap(content, "requestor_picture")));
            }
            // Offering, worker, group, vendor and the category and plan lists are read whatever
            // the type is, so a notification can carry any of them.
            res.offeringItem = OfferingItem.FROM.apply(StructContentUtil.getMap(content, "offering"));
            res.workerProfile = User.from(StructContentUtil.getMap(content, "worker"));
            res.groupProfile = Group.from(StructContentUtil.getMap(content, "group"));
            res.setRequestorVendorBusinessName(StructContentUtil.getString(content, "requestor_vendor_business_name"));
            List<Map<String, Object>> requestorCategories = StructContentUtil.getListOfMaps(content, "requestor_vendor_business_categories");
            // The list is kept as it was when the key is absent, so the field stays an empty list
            // rather than becoming null.
            if (null != requestorCategories)
                res.setRequestorVendorCategories(new ArrayList<>(Lists.transform(requestorCategories, BusinessCategory::from)));
            res.setMessage(StructContentUtil.getString(content, "message"));
            res.communityId = StructContentUtil.getString(content, "community_id");
            res.communityName = StructContentUtil.getString(content, "community_name");
            res.vendor = Vendor.from(StructContentUtil.getMap(content, "vendor"));
            List<Map<String, Object>> initialPlan = StructContentUtil.getListOfMaps(content, "initial_plan");
            if (null != initialPlan)
                res.setReviewProviderSteps(new ArrayList<>(Lists.transform(initialPlan, UnhandledReview.ReviewVendorStep::getFromMap)));
            // The payment branches run after the requestor block, so their name and picture
            // overwrite whatever the requestor or flat keys gave. For incoming_payment,
            // requestorId also changes to "payer_id", but only when that key is non-empty;
            // otherwise it keeps the requestor's id.
            if (res.type == PendingNotificationType.INCOMING_PAYMENT) {
                dataString = StructContentUtil.getString(content, "payer_id");
                if (! Strings.isNullOrEmpty(dataString))
                    res.requestorId = new UserId(dataString);
                User payer = User.from(StructContentUtil.getMap(content, "payer"));
                res.requestorName = payer.getDisplayName();
                res.requestorPicture = payer.getPicture();
            } else
            if (res.type == PendingNotificationType.PAYMENT_REQUEST_DECLINED) {
                User payer = User.from(StructContentUtil.getMap(content, "payer"));
                res.requestorName = payer.getDisplayName();
                res.requestorPicture = payer.getPicture();
            } else
            if (res.type == PendingNotificationType.PAYMENT_REQUEST_MARKED_AS_PAID) {
                User payer = User.from(StructContentUtil.getMap(content, "payee"));
                res.requestorName = payer.getDisplayName();
                res.requestorPicture = payer.getPicture();
            }
        }
        // These three fields are set for every type, PAYEE_DETAILS_REQUIRED included.
        res.setReadAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(content, "read_at")));
        // The cast truncates toward zero, so a value of 2.9 becomes 2.
        res.autoViewCount = (int) StructContentUtil.getFloatValue(content, "auto_view_count");
        res.lastAutoViewAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(content, "last_auto_view_at"));
        return res;
    }

    /**
     * Parses the transient form, which holds the same four fields that `setupRealmObject` stores,
     * so a value from this method can go into Realm and come back unchanged in those fields.
     */
    public static UserNotification fromTransient(Map<String, Object> content) {
        UserNotification res = new UserNotification();
        res.transientType = TransientNotificationType.getEnum(StructContentUtil.getString(content, "type"));
        String dataString = StructContentUtil.getString(content, "user_id");
        if (! Strings.isNullOrEmpty(dataString))
            res.setUserId(new UserId(dataString));
        res.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(content, "created_at")));
        dataString = StructContentUtil.getString(content, "vendor_id");
        // An empty "vendor_id" leaves vendorId null, just as an empty "user_id" leaves userId
        // null.
        if (! Strings.isNullOrEmpty(dataString))
            res.vendorId = dataString;
        return res;
    }

    @Override
    public String toString() {
        // Prints only ids, the requestor name and createdAt, leaving the larger nested payloads
        // out of log output.
        return MoreObjects.toStringHelper(this)
                .add("id", identifier)
                .add("userId", userId)
                .add("requestorId", requestorId)
                .add("requestorName", requestorName)
                .add("vendorId", vendorId)
                .add("createdAt", createdAt)
                .toString();
    }

    /**
     * Equality covers only the ids and the two type enums; names, pictures, timestamps and
     * payloads are ignored. A null userId matches only another null userId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserNotification that = (UserNotification) o;

        if (identifier != null ? ! identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (userId != null ? ! userId.equals(that.userId) : that.userId != null) return false;
        if (requestorId != null ? ! requestorId.equals(that.requestorId) : that.requestorId != null)
            return false;
        if (vendorId != null ? ! vendorId.equals(that.vendorId) : that.vendorId != null)
            return false;
        if (type != that.type)
            return false;
        return transientType == that.transientType;
    }

    /**
     * Hashes exactly the six fields that `equals` compares, so equal instances get equal hashes;
     * null references count as 0, while the two enums are dereferenced and must be non-null.
     */
    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (requestorId != null ? requestorId.hashCode() : 0);
        result = 31 * result + (vendorId != null ? vendorId.hashCode() : 0);
        result = 31 * result + type.hashCode();
        result = 31 * result + transientType.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeParcelable(userId, flags);
        dest.writeParcelable(requestorId, flags);
        dest.writeString(requestorName);
        dest.writeParcelable(requestorPicture, flags);
        dest.writeParcelable(requestor, flags);
        // Enums are written as their wire text and read back through `getEnum`, so an unknown text
        // on read becomes NOT_DEFINED.
        dest.writeString(socialObjectType.toString());
        dest.writeParcelable(socialObject, flags);
        dest.writeParcelable(socialComment, flags);
        dest.writeString(summaryLabel);
        dest.writeString(rootPostId);
        dest.writeString(requestorVendorBusinessName);
        dest.writeTypedList(requestorVendorCategories);
        // The DateTime fields go through Java serialization, which Joda DateTime supports.
        dest.writeSerializable(createdAt);
        dest.writeSerializable(readAt);
        dest.writeInt(autoViewCount);
        dest.writeSerializable(lastAutoViewAt);
        dest.writeParcelable(groupProfile, flags);
        dest.writeParcelable(workerProfile, flags);
        dest.writeParcelable(offeringItem, flags);
        dest.writeParcelable(vendor, flags);
        // Each step is written as its `toString` text and rebuilt with
        // `ReviewVendorStep::getEnum`, so the round trip depends on those two matching.
        dest.writeStringList(Lists.transform(reviewProviderSteps, UnhandledReview.ReviewVendorStep::toString));
        dest.writeString(message);
        dest.writeString(communityId);
        dest.writeString(communityName);
        // `type.toString()` returns the wire text, such as "incoming_payment", not the constant
        // name.
        dest.writeString(type.toString());
        dest.writeString(vendorId);
        dest.writeString(transientType.toString());

    }

    /**
     * Builds an empty instance and fills it with the shared reader, so field order lives only in
     * `fillFieldsFromParcel`.
     */
    public static final Parcelable.Creator<UserNotification> CREATOR = new Parcelable.Creator<UserNotification>() {
        @Override
        public UserNotification createFromParcel(Parcel source) {
            UserNotification res = new UserNotification();
            UserNotification.fillFieldsFromParcel(res, source);
            return res;
        }

        @Override
        public UserNotification[] newArray(int size) {
            return new UserNotification[size];
        }
    };

    /**
     * Reads fields in exactly the order `writeToParcel` writes them; it is public and static so
     * other code can fill an existing instance from a parcel.
     */
    public static void fillFieldsFromParcel(UserNotification target, Parcel source) {
        target.setIdentifier(source.readString());
        // Each nested object is read with its own class loader so the unparcelling can find its
        // class.
        target.setUserId(source.readParcelable(UserId.class.getClassLoader()));
        target.setRequestorId(source.readParcelable(UserId.class.getClassLoader()));
        target.setRequestorName(source.readString());
        target.setRequestorPicture(source.readParcelable(Picture.class.getClassLoader()));
        target.setRequestor(source.readParcelable(User.class.getClassLoader()));
        target.setSocialObjectType(SocialObjectType.getEnum(source.readString()));
        target.setSocialObject(source.readParcelable(SocialFeedItem.class.getClassLoader()));
        target.setSocialComment(source.readParcelable(SocialFeedItemComment.class.getClassLoader()));
        target.setSummaryLabel(source.readString());
        target.setRootPostId(source.readString());
        target.setRequestorVendorBusinessName(source.readString());
        // `readTypedList` fills a list supplied by the caller, so a new empty list is passed in.
        List<BusinessCategory> categories = new ArrayList<>();
        source.readTypedList(categories, BusinessCategory.CREATOR);
        target.setRequestorVendorCategories(categories);
        target.setCreatedAt((DateTime)source.readSerializable());
        target.setReadAt((DateTime)source.readSerializable());
        target.setAutoViewCount(source.readInt());
        target.setLastAutoViewAt((DateTime)source.readSerializable());
        target.setGroupProfile(source.readParcelable(Group.class.getClassLoader()));
        target.setWorkerProfile(source.readParcelable(User.class.getClassLoader()));
        target.setOfferingItem(source.readParcelable(OfferingItem.class.getClassLoader()));
        target.setVendor(source.readParcelable(Vendor.class.getClassLoader()));
        List<String> provSteps = new ArrayList<>();
        source.readStringList(provSteps);
        // The stored list is a lazy Guava view over provSteps, so `getEnum` runs again on every
        // element access and `add` is not supported on it.
        target.setReviewProviderSteps(Lists.transform(provSteps, UnhandledReview.ReviewVendorStep::getEnum));
        target.setMessage(source.readString());
        target.setCommunityId(source.readString());
        target.setCommunityName(source.readString());
        // Text that is unknown or empty maps to NOT_DEFINED, so reading a parcel never leaves type
        // null.
        target.setType(UserNotification.PendingNotificationType.getEnum(source.readString()));
        target.setVendorId(source.readString());
        target.setTransientType(UserNotification.TransientNotificationType.getEnum(source.readString()));
    }

    /**
     * Each constant's text is the server "type" value and also the string used in parcels, and the
     * Gson name matches it. Because `toString` returns this text rather than `name()`, stored
     * strings must be read back with `getEnum` and not `valueOf`; for example,
     * "professional_question_posted" maps to USER_PRO_QUESTION_ASKED.
     */
    public enum PendingNotificationType {
        @SerializedName("not_defined")                      NOT_DEFINED("not_defined"),
        @SerializedName("friendship_request")               FRIENDSHIP_REQUEST("friendship_request"),
        @SerializedName("unhandled_review")                 UNHANDLED_REVIEW("unhandled_review"),
        @SerializedName("payee_details_required")           PAYEE_DETAILS_REQUIRED("payee_details_required"),
        @SerializedName("add_as_vendor_request")            ADD_AS_VENDOR_REQUEST("add_as_vendor_request"),
        @SerializedName("ask_about_vendors")                ASK_ABOUT_VENDORS("ask_about_vendors"),
        @SerializedName("join_community_request")           JOIN_COMMUNITY_REQUEST("join_community_request"),
        @SerializedName("community_invite_request")         COMMUNITY_INVITE_REQUEST("community_invite_request"),
        @SerializedName("payment_request")                  PAYMENT_REQUEST("payment_request"),
        @SerializedName("incoming_payment")                 INCOMING_PAYMENT("incoming_payment"),
        @SerializedName("payment_request_declined")         PAYMENT_REQUEST_DECLINED("payment_request_declined"),
        @SerializedName("payment_request_marked_as_paid")   PAYMENT_REQUEST_MARKED_AS_PAID("payment_request_marked_as_paid"),
        @SerializedName("liked_your_object")                USER_LIKED_YOUR_OBJECT("liked_your_object"),
        @SerializedName("commented_on_your_object")         USER_COMMENTED_ON_YOUR_OBJECT("commented_on_your_object"),
        @SerializedName("mentioned_you")                    USER_MENTIONED_YOU("mentioned_you"),
        @SerializedName("friend_posted")                    USER_FRIEND_POSTED("friend_posted"),
        @SerializedName("friend_commented")                 USER_FRIEND_COMMENTED("friend_commented"),
        @SerializedName("professional_question_posted")    USER_PRO_QUESTION_ASKED("professional_question_posted"),
        @SerializedName("vendor_profile_viewed")            VENDOR_PROFILE_VIEWED("vendor_profile_viewed");

        private final String text;

        private PendingNotificationType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Built once when the enum class initialises, after all constants exist, so every constant
         * is reachable from its text.
         */
        private static final Map<String, PendingNotificationType> NOTIFICATION_TYPE_MAP = new HashMap<String, PendingNotificationType>() {
            {
                for (PendingNotificationType val : PendingNotificationType.values())
                    put(val.text, val);
            }
        };

        /**
         * Never returns null: null, empty or unrecognised text all give NOT_DEFINED, so
         * "friend_posted" gives USER_FRIEND_POSTED and "friendposted" gives NOT_DEFINED.
         */
        public static PendingNotificationType getEnum(String name) {
            if (Strings.isNullOrEmpty(name))
                return NOT_DEFINED;
            PendingNotificationType val = NOTIFICATION_TYPE_MAP.get(name);
            return null == val ? NOT_DEFINED : val;
        }
    }

    /**
     * Types for the transient form; its text is what `setupRealmObject` stores in Realm and what
     * `fromTransient` reads from "type", for example "vendor_suggest" for VENDOR_SUGGESTION.
     */
    public enum TransientNotificationType {
        @SerializedName("not_defined")              NOT_DEFINED("not_defined"),
        @SerializedName("vendor_suggest")           VENDOR_SUGGESTION("vendor_suggest");

        private final String text;

        private TransientNotificationType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        private static final Map<String, TransientNotificationType> NOTIFICATION_TYPE_MAP = new HashMap<String, TransientNotificationType>() {
            {
                for (TransientNotificationType val : TransientNotificationType.values())
                    put(val.text, val);
            }
        };

        /**
         * Falls back to NOT_DEFINED the same way as `PendingNotificationType.getEnum`, so a Realm
         * row with missing type text still loads.
         */
        public static TransientNotificationType getEnum(String name) {
            if (Strings.isNullOrEmpty(name))
                return NOT_DEFINED;
            TransientNotificationType val = NOTIFICATION_TYPE_MAP.get(name);
            return null == val ? NOT_DEFINED : val;
        }
    }

    /**
     * Chooses whether a social notification's "object" map is parsed as a post or as a comment in
     * `from`; NOT_DEFINED leaves both social fields unset from that map.
     */
    public enum SocialObjectType {
        @SerializedName("not_defined")              NOT_DEFINED("not_defined"),
        @SerializedName("post")                     POST("post"),
        @SerializedName("comment")                  COMMENT("comment");

        private final String text;

        private SocialObjectType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        private static final Map<String, SocialObjectType> TYPE_MAP = new HashMap<String, SocialObjectType>() {
            {
                for (SocialObjectType val : SocialObjectType.values())
                    put(val.text, val);
            }
        };

        /**
         * Null, empty or unknown "object_type" text gives NOT_DEFINED, which `from` treats as
         * neither a post nor a comment.
         */
        public static SocialObjectType getEnum(String name) {
            if (Strings.isNullOrEmpty(name))
                return NOT_DEFINED;
            SocialObjectType val = TYPE_MAP.get(name);
            return null == val ? NOT_DEFINED : val;
        }
    }
}
