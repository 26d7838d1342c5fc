/*
 * Models one social feed post: from() builds it from a server response map, toCreate() and
 * toUpdate() turn it back into request parameters, and the Parcel constructor and writeToParcel
 * carry it between Android components. Beside the server fields it holds local state for composing
 * a post (saved input, files to upload, upload progress and status) and for showing it (text
 * expanded, tags section). The nested enums map wire strings to constants through case-insensitive
 * lookups that fall back to a default instead of failing. equalsToEdit() and copyRuntimeFields()
 * let a freshly fetched copy replace a shown one while keeping its on-screen state.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.PendingVendorRecommendationInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;

public class SocialFeedItem implements Parcelable {

    public enum UploadStatus {
        NormalPost("NormalPost"),
        CreatingPendingVideoStreams("CreatingPendingVideoStreams"),
        CompressingVideo("CompressingVideo"),
        UploadingVideo("UploadingVideo"),
        ConvertingVideo("ConvertingVideo"),
        Posting("Posting");

        String type;

        UploadStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

    }

    /**
     * Post kinds as the server names them; each constant's string is both its Gson name and its
     * toString(), which toCreate() sends as post_type.
     */
    public enum Type {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("default")
        DEFAULT("default"),
        @SerializedName("project")
        PROJECT("project"),
        @SerializedName("opportunity")
        OPPORTUNITY("opportunity"),
        @SerializedName("recommend")
        RECOMMEND("recommend"),
        @SerializedName("question")
        QUESTION("question"),
        @SerializedName("welcome")
        WELCOME("welcome"),
        @SerializedName("recommending_users")
        ENDORSEMENT("recommending_users");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Scans values() and compares each toString() ignoring case, so "PROJECT" gives PROJECT
         * and "recommending_users" gives ENDORSEMENT; null, empty or unknown strings give
         * NOT_DEFINED instead of an exception.
         */
        public static Type getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }
            for (Type enumValue : Type.values()) {
                if (enumValue.toString().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     * Kind of object that authored the post; from() reads the "from" user map only when this is
     * USER.
     */
    public enum FromType {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("user")
        USER("user");

        String type;

        FromType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Same lookup as Type.getEnum: case-insensitive match on the wire string, with NOT_DEFINED
         * for null, empty or unknown input.
         */
        public static FromType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }
            for (FromType enumValue : FromType.values()) {
                if (enumValue.toString().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     * Whether the post is shown as written by the user or by their vendor profile; sent as
     * from_user_as on create and update.
     */
    public enum AuthorType {
        @SerializedName("user")
        USER("user"),
        @SerializedName("vendor")
        VENDOR("vendor");

        String type;

        AuthorType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Unlike the other lookups there is no undefined constant, so null, empty or unknown
         * strings all fall back to USER.
         */
        public static AuthorType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return USER;
            }
            for (AuthorType enumValue : AuthorType.values()) {
                if (enumValue.toString().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return USER;
        }
    }

    /**
     * Values found in the server's post_categories list; from() uses FEATURED to set isFeatured.
     */
    public enum CategoryType {
        @SerializedName("featured")
        FEATURED("featured"),
        @SerializedName("organic")
        ORGANIC("organic");

        String type;

        CategoryType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Any category other than "featured" (in any letter case), including null and empty,
         * counts as ORGANIC.
         */
        public static CategoryType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return ORGANIC;
            }
            for (CategoryType enumValue : CategoryType.values()) {
                if (enumValue.toString().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return ORGANIC;
        }
    }

    /**
     * Target of a like, either the post itself or one of its comments.
     */
    public enum LikeType {
        @SerializedName("post")
        POST("post"),
        @SerializedName("comment")
        COMMENT("comment");

        String type;

        LikeType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Falls back to POST for null, empty or unknown input.
         */
        public static LikeType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return POST;
            }
            for (LikeType enumValue : LikeType.values()) {
                if (enumValue.toString().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return POST;
        }
    }

    /**
     * Ways a user can have engaged with a post, with the same string mapping as the other enums.
     */
    public enum InteractionType {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("posted")
        POSTED("posted"),
        @SerializedName("commented")
        COMMENTED("commented"),
        @SerializedName("liked_post")
        LIKED_POST("liked_post");

        String type;

        InteractionType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Returns NOT_DEFINED for null, empty or unknown input.
         */
        public static InteractionType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }
            for (InteractionType enumValue : InteractionType.values()) {
                if (enumValue.toString().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return NOT_DEFINED;
        }
    }

    private String identifier;
    /**
     * Collections below start as empty lists so readers, from() and the request builders can
     * iterate without null checks unless a setter stores null.
     */
    private Type type = Type.NOT_DEFINED;
    private List<SocialFeedItemComment> comments = new ArrayList<SocialFeedItemComment>();

    private String text;
    private List<ObjectTextMention> textMentions = new ArrayList<>();
    private List<SocialFeedItemLink> links = new ArrayList<>();
    private List<FileAttachment> attachments = new ArrayList<>();
    private List<BusinessCategory> businessCategories = new ArrayList<>();

    private DateTime createdAt;
    private FromType fromType = FromType.NOT_DEFINED;
    /**
     * Filled only when fromType is USER; stays null for other sources.
     */
    private User fromObject;

    private boolean likedByMe;
    private boolean canLike;
    private boolean canUpdate;
    private boolean canRemove;
    private boolean canComment;

    /**
     * Counters come from the server and are not recomputed from the comments list, which from()
     * fills only from the comments summary.
     */
    private int commentsCount;
    private int likesCount;
    private String likesLabel;
    private int sharesCount;
    private LinkData linkData;

    /**
     * Defaults to USER, matching AuthorType.getEnum's fallback, so toCreate() and toUpdate()
     * always have a from_user_as value.
     */
    private AuthorType authorType = AuthorType.USER;
    /**
     * Derived by from() from postCategories, not read from its own server key.
     */
    private boolean isFeatured;
    private List<String> postCategories = new ArrayList<>();
    private String webUrl;
    private String projectTitle;
    private PendingVendorRecommendationInfo recommendation;
    private Vendor recommendedVendor;
    private Vendor welcomeVendor;
    private List<User> recommendingUsers = new ArrayList<>();
    private String recommendingUsersTitle;

    // details live-cycle state framework
    private String savedInputText;
    /**
     * Saved* fields keep the text, mentions and files of a comment being typed on the details
     * screen so they survive parceling.
     */
    private List<ObjectTextMention> savedTextMentions = new ArrayList<>();
    private List<FileItemToUpload> savedFilesToUpload = new ArrayList<>();

    /**
     * On-screen state that copyRuntimeFields() carries over when a fresh server copy replaces this
     * item.
     */
    private boolean isTextExpanded;
    private boolean isNewPost;
    private boolean hasPlayedAndStopped;
    private String tagsSectionText;
    private List<ObjectTextMention> tagsSectionMentions = new ArrayList<>();

    // Files to upload to the server (can be images or videos)
    private String uniqueKey;
    /**
     * Local files (images or videos) still to be sent; toCreate() and toUpdate() turn each one's
     * attachment into a media entry, and uniqueKey above becomes the idempotency_key on create.
     */
    private List<FileItemToUpload> filesToUpload = new ArrayList<>();
    // Compress and upload progress
    transient private float compressProgress;
    /**
     * Both progress fields are transient, so Java serialization and Gson's default settings skip
     * them, yet writeToParcel still writes them explicitly, so they do survive parceling.
     */
    transient private float uploadProgress;

    /**
     * Starts at NormalPost, the stage for a post with no pending upload work.
     */
    private UploadStatus uploadStatus = UploadStatus.NormalPost;
    
    public SocialFeedItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the item.
     */
    protected SocialFeedItem(Parcel in) {
        this.identifier = in.readString();
        // Enums were written with writeValue, which stores them as Serializable values, so they
        // come back as Object and need a cast.
        this.type = (Type) in.readValue(Type.class.getClassLoader());
        // readTypedList fills the list already created by the field initializer, which runs before
        // this constructor body.
        in.readTypedList(this.comments, SocialFeedItemComment.CREATOR);

        this.text = in.readString();
        in.readTypedList(this.textMentions, ObjectTextMention.CREATOR);
        in.readTypedList(this.links, SocialFeedItemLink.CREATOR);
        in.readTypedList(this.attachments, FileAttachment.CREATOR);
        in.readTypedList(this.businessCategories, BusinessCategory.CREATOR);

        // Joda DateTime is Serializable, which is why it travels with writeSerializable instead of
        // as a Parcelable.
        this.createdAt = (DateTime) in.readSerializable();
        this.fromType = (FromType) in.readValue(FromType.class.getClassLoader());
        this.fromObject = in.readParcelable(User.class.getClassLoader());
        // Booleans were written boxed through writeValue, so they are read back as Boolean and
        // unboxed; writeToParcel always writes a non-null Boolean, so the unboxing cannot see
        // null.
        this.likedByMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canLike = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canUpdate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canRemove = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canComment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.commentsCount = in.readInt();
        this.likesCount = in.readInt();
        this.likesLabel = in.readString();
        this.sharesCount = in.readInt();
        this.linkData = in.readParcelable(LinkData.class.getClassLoader());

        this.authorType = (AuthorType) in.readValue(AuthorType.class.getClassLoader());
        this.isFeatured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readStringList(this.postCategories);
        this.webUrl = in.readString();
        this.projectTitle = in.readString();
        this.recommendation = in.readParcelable(PendingVendorRecommendationInfo.class.getClassLoader());
        this.recommendedVendor = in.readParcelable(Vendor.class.getClassLoader());
        this.welcomeVendor = in.readParcelable(Vendor.class.getClassLoader());
        this.recommendingUsersTitle = in.readString();
        in.readTypedList(this.recommendingUsers, User.CREATOR);

        // details live-cycle state framework
        this.savedInputText = in.readString();
        in.readTypedList(this.savedTextMentions, ObjectTextMention.CREATOR);
        in.readTypedList(this.savedFilesToUpload, FileItemToUpload.CREATOR);
        this.isTextExpanded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isNewPost = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasPlayedAndStopped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tagsSectionText = in.readString();
        in.readTypedList(this.tagsSectionMentions, ObjectTextMention.CREATOR);

        this.uniqueKey = in.readString();
        // Progress values are read here although the fields are transient, because Parcel handling
        // ignores that keyword.
        this.compressProgress = in.readFloat();
        this.uploadProgress = in.readFloat();
        in.readTypedList(this.filesToUpload, FileItemToUpload.CREATOR);

        this.uploadStatus = (UploadStatus) in.readValue(Type.class.getClassLoader());
    }

    /**
     * Copies another item; lists become new ArrayLists that still share their element objects,
     * while the user, link data, recommendation and vendors are copied through their own copy
     * constructors.
     */
    public SocialFeedItem(SocialFeedItem other) {
        Preconditions.checkNotNull(other);

        identifier = other.identifier;
        type = other.type;
        // comments, recommendingUsers, savedTextMentions, savedFilesToUpload and filesToUpload are
        // copied without a null check, so other must hold non-null lists there or the ArrayList
        // constructor throws.
        comments = new ArrayList<SocialFeedItemComment>(other.comments);

        text = other.text;
        // When other's list is null the field keeps its fresh empty list instead of becoming null.
        if (other.getTextMentions() != null) {
            textMentions = new ArrayList<>(other.getTextMentions());
        }
        if (other.getLinks() != null) {
            links = new ArrayList<>(other.getLinks());
        }
        if (other.attachments != null) {
            attachments = new ArrayList<>(other.attachments);
        }
        if (other.getBusinessCategories() != null) {
            businessCategories = new ArrayList<>(other.getBusinessCategories());
        }
        createdAt = other.createdAt;
        fromType = other.fromType;
        if (other.fromObject != null) {
            // A null source user leaves fromObject null; the same holds for the other copied
            // objects below.
            fromObject = new User(other.fromObject);
        }
        likedByMe = other.likedByMe;
        canLike = other.canLike;
        canUpdate = other.canUpdate;
        canRemove = other.canRemove;
        canComment = other.canComment;
        commentsCount = other.commentsCount;
        likesCount = other.likesCount;
        likesLabel = other.likesLabel;
        sharesCount = other.sharesCount;
        if (other.linkData != null) {
            linkData = new LinkData(other.linkData);
        }

        authorType = other.authorType;
        isFeatured = other.isFeatured;
        if (other.getPostCategories() != null) {
            postCategories = new ArrayList<>(other.getPostCategories());
        }
        webUrl = other.webUrl;
        projectTitle = other.projectTitle;
        if (other.recommendation != null) {
            recommendation = new PendingVendorRecommendationInfo(other.recommendation);
        }
        if (other.recommendedVendor != null) {
            recommendedVendor = new Vendor(other.recommendedVendor);
        }
        if (other.welcomeVendor != null) {
            welcomeVendor = new Vendor(other.welcomeVendor);
        }
        recommendingUsers = new ArrayList<>(other.recommendingUsers);
        recommendingUsersTitle = other.recommendingUsersTitle;

        // details live-cycle state framework
        savedInputText = other.savedInputText;
        savedTextMentions = new ArrayList<>(other.savedTextMentions);
        savedFilesToUpload = new ArrayList<>(other.savedFilesToUpload);
        isTextExpanded = other.isTextExpanded;
        isNewPost = other.isNewPost;
        hasPlayedAndStopped = other.hasPlayedAndStopped;
        tagsSectionText = other.tagsSectionText;
        if (other.getTagsSectionMentions() != null) {
            tagsSectionMentions = new ArrayList<>(other.getTagsSectionMentions());
        }

        uniqueKey = other.uniqueKey;
        compressProgress = other.compressProgress;
        uploadProgress = other.uploadProgress;
        // Progress values are copied, so a copy made mid-upload shows the same progress until
        // updated.
        filesToUpload = new ArrayList<>(other.filesToUpload);

        uploadStatus = other.uploadStatus;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setComments(List<SocialFeedItemComment> comments) {
        this.comments = comments;
    }

    public List<SocialFeedItemComment> getComments() {
        return comments;
    }

    public boolean isTextExpanded() {
        return isTextExpanded;
    }

    public void setTextExpanded(boolean textExpanded) {
        isTextExpanded = textExpanded;
    }

    public boolean isNewPost() {
        return isNewPost;
    }

    public void setNewPost(boolean newPost) {
        isNewPost = newPost;
    }

    public String getSavedInputText() {
        return savedInputText;
    }

    public void setSavedInputText(String savedInputText) {
        this.savedInputText = savedInputText;
    }

    public List<ObjectTextMention> getSavedTextMentions() {
        return savedTextMentions;
    }

    public void setSavedTextMentions(List<ObjectTextMention> savedTextMentions) {
        this.savedTextMentions = savedTextMentions;
    }

    public List<FileItemToUpload> getSavedFilesToUpload() {
        return savedFilesToUpload;
    }

    public void setSavedFilesToUpload(List<FileItemToUpload> savedFilesToUpload) {
        this.savedFilesToUpload = savedFilesToUpload;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public List<FileItemToUpload> getFilesToUpload() {
        return filesToUpload;
    }

    public void setFilesToUpload(List<FileItemToUpload> filesToUpload) {
        this.filesToUpload = filesToUpload;
    }

    /**
     * Stops at the first video and returns true; an empty list gives false.
     */
    public boolean hasVideosToUpload() {
        for (FileItemToUpload fileItem : filesToUpload) {
            if (fileItem.isVideo()) {
                return true;
            }
        }

        return false;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ObjectTextMention> getTextMentions() {
        return textMentions;
    }

    public void setTextMentions(List<ObjectTextMention> textMentions) {
        this.textMentions = textMentions;
    }

    public List<SocialFeedItemLink> getLinks() {
        return links;
    }

    public void setLinks(List<SocialFeedItemLink> links) {
        this.links = links;
    }

    public List<FileAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<FileAttachment> attachments) {
        this.attachments = attachments;
    }

    public List<BusinessCategory> getBusinessCategories() {
        return businessCategories;
    }

    public void setBusinessCategories(List<BusinessCategory> businessCategories) {
        this.businessCategories = businessCategories;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public FromType getFromType() {
        return fromType;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public User getFromObject() {
        return fromObject;
    }

    public void setFromObject(User fromObject) {
        this.fromObject = fromObject;
    }

    public boolean isLikedByMe() {
        return likedByMe;
    }

    public void setLikedByMe(boolean likedByMe) {
        this.likedByMe = likedByMe;
    }

    public boolean isCanLike() {
        return canLike;
    }

    public void setCanLike(boolean canLike) {
        this.canLike = canLike;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getLikesLabel() {
        return likesLabel;
    }

    public void setLikesLabel(String likesLabel) {
        this.likesLabel = likesLabel;
    }

    public int getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(int sharesCount) {
        this.sharesCount = sharesCount;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    public AuthorType getAuthorType() {
        return authorType;
    }

    public void setAuthorType(AuthorType authorType) {
        this.authorType = authorType;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public List<String> getPostCategories() {
        return postCategories;
    }

    public void setPostCategories(List<String> postCategories) {
        this.postCategories = postCategories;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public PendingVendorRecommendationInfo getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(PendingVendorRecommendationInfo recommendation) {
        this.recommendation = recommendation;
    }

    public Vendor getRecommendedVendor() {
        return recommendedVendor;
    }

    public void setRecommendedVendor(Vendor recommendedVendor) {
        this.recommendedVendor = recommendedVendor;
    }

    public Vendor getWelcomeVendor() {
        return welcomeVendor;
    }

    public void setWelcomeVendor(Vendor welcomeVendor) {
        this.welcomeVendor = welcomeVendor;
    }

    public List<User> getRecommendingUsers() {
        return recommendingUsers;
    }

    public void setRecommendingUsers(List<User> recommendingUsers) {
        this.recommendingUsers = recommendingUsers;
    }

    public String getRecommendingUsersTitle() {
        return recommendingUsersTitle;
    }

    public void setRecommendingUsersTitle(String recommendingUsersTitle) {
        this.recommendingUsersTitle = recommendingUsersTitle;
    }

    public float getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(float compressProgress) {
        this.compressProgress = compressProgress;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isHasPlayedAndStopped() {
        return hasPlayedAndStopped;
    }

    public void setHasPlayedAndStopped(boolean hasPlayedAndStopped) {
        this.hasPlayedAndStopped = hasPlayedAndStopped;
    }

    public String getTagsSectionText() {
        return tagsSectionText;
    }

    public void setTagsSectionText(String tagsSectionText) {
        this.tagsSectionText = tagsSectionText;
    }

    public List<ObjectTextMention> getTagsSectionMentions() {
        return tagsSectionMentions;
    }

    public void setTagsSectionMentions(List<ObjectTextMention> tagsSectionMentions) {
        this.tagsSectionMentions = tagsSectionMentions;
    }

    /**
     * Builds an item from a decoded server map; returns null for a null or empty map, so callers
     * must handle a missing result.
     */
    public static SocialFeedItem from(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        SocialFeedItem item = new SocialFeedItem();
        item.setIdentifier(StructContentUtil.getString(map, "_id"));
        item.setType(Type.getEnum(StructContentUtil.getString(map, "type")));
        item.setText(StructContentUtil.getString(map, "text"));

        List<Map<String, Object>> textMentionsList =
                StructContentUtil.getListOfMaps(map, "text_tags");
        // Lists are replaced only when the server sends a non-empty list, otherwise the empty
        // default stays; Guava's Lists.transform returns a lazy view that reruns the mapper on
        // every access, so wrapping it in an ArrayList converts each entry once into a regular,
        // editable list.
        if (textMentionsList != null && !textMentionsList.isEmpty()) {
            item.textMentions = new ArrayList<>(Lists.transform(textMentionsList, ObjectTextMention::from));
        }

        List<Map<String, Object>> linksList =
                StructContentUtil.getListOfMaps(map, "links");
        if (linksList != null && !linksList.isEmpty()) {
            item.links = new ArrayList<>(Lists.transform(linksList, SocialFeedItemLink::from));
        }

        List<Map<String, Object>> mediaList =
                StructContentUtil.getListOfMaps(map, "media");
        if (mediaList != null && !mediaList.isEmpty()) {
            item.attachments = new ArrayList<>(Lists.transform(mediaList, FileAttachment::fromNewSocialFileObject));
        }

        List<Map<String, Object>> businessCategoriesList =
                StructContentUtil.getListOfMaps(map, "business_categories");
        if (businessCategoriesList != null && !businessCategoriesList.isEmpty()) {
            item.businessCategories =
                    new ArrayList<>(Lists.transform(businessCategoriesList, BusinessCategory::from));
        }

        // The date string is parsed by ApiConfiguration's server date helper; what a missing value
        // yields depends on that helper.
        item.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "created_at")));
        item.setFromType(FromType.getEnum(StructContentUtil.getString(map, "from_type")));

        // The author map is parsed only for user-sourced posts, so other source types leave
        // fromObject null even if a "from" map is present.
        if (item.getFromType() == FromType.USER) {
            Map<String, Object> userMap = StructContentUtil.getMap(map, "from");
            item.setFromObject(User.from(userMap));
        }

        // A missing boolean key yields whatever StructContentUtil.getBool returns for absent keys.
        item.likedByMe = StructContentUtil.getBool(map, "is_liked_by_user");
        item.canLike = StructContentUtil.getBool(map, "can_like");
        item.canUpdate = StructContentUtil.getBool(map, "can_update");
        item.canRemove = StructContentUtil.getBool(map, "can_remove");
        item.canComment = StructContentUtil.getBool(map, "can_comment");
        // Counts arrive as numbers read as float and the int cast truncates toward zero, so 3.0
        // gives 3 and 2.9 would give 2.
        item.setCommentsCount((int) StructContentUtil.getFloatValue(map, "num_comments"));
        // Only the like count is clamped at zero, so a server value of -1 becomes 0; comment and
        // share counts are stored as sent.
        item.likesCount = Math.max((int) StructContentUtil.getFloatValue(map, "num_likes"), 0);
        item.likesLabel = StructContentUtil.getString(map, "likes_label");
        item.sharesCount = (int) StructContentUtil.getFloatValue(map, "num_shares");

        Map<String, Object> linkExtractMap = StructContentUtil.getMap(map, "link_extract");
        if (linkExtractMap != null && !linkExtractMap.isEmpty()) {
            item.linkData = LinkData.from(linkExtractMap);
        }

        item.setAuthorType(AuthorType.getEnum(StructContentUtil.getString(map, "from_user_as")));
        // Reset before the loop so the flag is true only when at least one category matches
        // FEATURED.
        item.isFeatured = false;

        List<String> postCategoriesList =
                StructContentUtil.getListOfStrings(map, "post_categories");
        if (postCategoriesList != null && !postCategoriesList.isEmpty()) {
            // Every category string, featured or not, is appended in server order to the item's
            // empty postCategories list, so ["organic", "Featured"] stores both and sets
            // isFeatured because the match ignores case.
            for(String category : postCategoriesList) {
                if (CategoryType.getEnum(category) == CategoryType.FEATURED) {
                    item.isFeatured = true;
                }
                item.postCategories.add(category);
            }
        }

        item.webUrl = StructContentUtil.getString(map, "web_url");
        item.projectTitle = StructContentUtil.getString(map, "project_title");

        Map<String, Object> recommendedVendorMap = StructContentUtil.getMap(map, "recommended_vendor");
        if (recommendedVendorMap != null && !recommendedVendorMap.isEmpty()) {
            item.recommendedVendor = Vendor.from(recommendedVendorMap);
        }

        Map<String, Object> welcomeVendorMap = StructContentUtil.getMap(map, "vendor");
        if (welcomeVendorMap != null && !welcomeVendorMap.isEmpty()) {
            item.welcomeVendor = Vendor.from(welcomeVendorMap);
        }

        // The title and the recommending users are read only for ENDORSEMENT posts; for every
        // other type they stay null and empty.
        if (item.type == Type.ENDORSEMENT) {
            item.recommendingUsersTitle = StructContentUtil.getString(map, "title");

            List<Map<String, Object>> recommendingUsersList =
                    StructContentUtil.getListOfMaps(map, "recommending_users");
            if (recommendingUsersList != null && !recommendingUsersList.isEmpty()) {
                item.recommendingUsers = new ArrayList<>(Lists.transform(recommendingUsersList, User::from));
            }
        }

        // Comments sit inside a nested comments_summary map; a missing summary or an empty comment
        // list leaves the default empty list.
        Map<String, Object> commentsSummaryMap = StructContentUtil.getMap(map, "comments_summary");
        if (commentsSummaryMap != null && !commentsSummaryMap.isEmpty()) {
            List<Map<String, Object>> commentsList =
                    StructContentUtil.getListOfMaps(commentsSummaryMap, "comments");
            if (commentsList != null && !commentsList.isEmpty()) {
                item.comments = new ArrayList<>(Lists.transform(commentsList, SocialFeedItemComment::from));
            }
        }

        return item;
    }

    /**
     * Matches items by identifier, type and fromType only, so a fresh server copy of the same post
     * is found even when its text, counts or comments changed. getClass() equality means a
     * subclass instance never matches.
     */
    public boolean canBeFoundBy(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SocialFeedItem that = (SocialFeedItem) obj;

        if (!Objects.equals(identifier, that.identifier)) return false;
        if (type != that.type) return false;
        return fromType == that.fromType;
    }

    /**
     * Compares the fields a user sees or edits (counts, like flag, text, links, attachments,
     * author, link preview, project, recommendation and pending files) and ignores comments,
     * mentions, categories and UI state.
     */
    public boolean equalsToEdit(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SocialFeedItem that = (SocialFeedItem) obj;

        if (likedByMe != that.likedByMe) return false;
        if (commentsCount != that.commentsCount) return false;
        if (likesCount != that.likesCount) return false;
        if (sharesCount != that.sharesCount) return false;
        // Null-safe string and object comparisons: two nulls match, a null and a value do not.
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) return false;
        if (type != that.type) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (!links.equals(that.links)) return false;
        if (!attachments.equals(that.attachments)) return false;
        if (fromType != that.fromType) return false;
        if (fromObject != null ? !fromObject.equals(that.fromObject) : that.fromObject != null) return false;
        if (linkData != null ? !linkData.equals(that.linkData) : that.linkData != null) return false;
        if (authorType != that.authorType) return false;
        if (projectTitle != null ? !projectTitle.equals(that.projectTitle) : that.projectTitle != null) return false;
        if (recommendation != null ? !recommendation.equals(that.recommendation) : that.recommendation != null) return false;

        // Unequal file lists can still count as equal when this is the server copy and that is the
        // local edit it came from.
        if (!filesToUpload.equals(that.filesToUpload)) {
            // That case needs this item to have no pending files and that item's file count to
            // equal this item's attachment count; for example attachments [A, B] against files
            // whose attachments are A and B passes, while three files fail here.
            if (filesToUpload.size() != 0 || attachments.size() != that.filesToUpload.size()) {
                return false;
            }
            // Each pending file must carry an attachment already present in this item's
            // attachments; a file without one, or with an unknown one, makes the items differ.
            for (FileItemToUpload item : that.filesToUpload) {
                if (item.getAttachment() != null && attachments.contains(item.getAttachment())) {
                    continue;
                }

                return false;
            }
        }
        return true;
    }

    /**
     * Takes over only display state from other; server data, saved input and upload state stay as
     * they are. other's tagsSectionMentions must be non-null, since it is copied into a new list.
     */
    public void copyRuntimeFields(SocialFeedItem other) {
        this.isTextExpanded = other.isTextExpanded();
        this.isNewPost = other.isNewPost();
        this.hasPlayedAndStopped = other.isHasPlayedAndStopped();
        this.tagsSectionText = other.getTagsSectionText();
        // A new list keeps later edits to one item's tag mentions from showing up in the other.
        this.tagsSectionMentions = new ArrayList<>(other.getTagsSectionMentions());
    }

    /**
     * Fills map with request parameters for creating a post; callers pass the map to fill, and
     * toSetupParams runs first so the keys put here are added after the shared ones.
     */
    public void toCreate(Map<String, Object> map) {
        toSetupParams(map);

        // NOT_DEFINED is left out so the request carries no post_type at all rather than the
        // string "not_defined".
        if (type != Type.NOT_DEFINED) {
            map.put("post_type", type.toString());
        }
        map.put("from_user_as", authorType.toString());
        // The idempotency key is sent only when uniqueKey is non-empty.
        if (!Strings.isNullOrEmpty(uniqueKey)) {
            map.put("idempotency_key", uniqueKey);
        }

        // Media is sent only when there are files; every file must have an attachment, since
        // getAttachment() is used without a null check.
        if (this.filesToUpload != null && !this.filesToUpload.isEmpty()) {
            List<Map<String, Object>> mediaList = new ArrayList<Map<String, Object>>();
            for (FileItemToUpload item : this.filesToUpload) {
                Map<String, Object> socialFileMap = item.getAttachment().toSocial();
                mediaList.add(socialFileMap);
            }
            map.put("media", mediaList);
        }
    }

    /**
     * Fills map for editing an existing post: the shared parameters plus post_id and from_user_as.
     * No post_type or idempotency_key is sent.
     */
    public void toUpdate(Map<String, Object> map) {
        toSetupParams(map);

        map.put("post_id", getIdentifier());
        map.put("from_user_as", authorType.toString());
        // toSetupParams adds welcome_post_params for WELCOME posts, and this removal keeps that
        // key out of update requests.
        map.remove("welcome_post_params");

        // Unlike toCreate(), an empty file list still sends an empty media list, as long as
        // filesToUpload is non-null.
        if (this.filesToUpload != null) {
            List<Map<String, Object>> mediaList = new ArrayList<Map<String, Object>>();
            for (FileItemToUpload item : this.filesToUpload) {
                Map<String, Object> socialFileMap = item.getAttachment().toSocial();
                mediaList.add(socialFileMap);
            }
            map.put("media", mediaList);
        }
    }

    /**
     * Writes the parameters shared by create and update: text, mentions, type-specific extras and
     * links.
     */
    private void toSetupParams(Map<String, Object> map) {
        // Text is put even when null, so the key is always present.
        map.put("text", text);
        // A non-null mention list is always sent, even when empty; a null list leaves text_tags
        // out.
        if (textMentions != null) {
            List<Map<String, Object>> textMentionsList = new ArrayList<Map<String, Object>>();
            for(ObjectTextMention textMention : textMentions) {
                Map<String, Object> item = textMention.toPostMentions();
                textMentionsList.add(item);
            }
            map.put("text_tags", textMentionsList);
        }

        // Only one type branch applies: PROJECT sends the project title, RECOMMEND the
        // recommendation params, QUESTION the category ids, WELCOME the vendor id.
        if (type == Type.PROJECT) {
            map.put("project_title", projectTitle);
        } else if (type == Type.RECOMMEND) {
            HashMap<String, Object> params = new HashMap<>();
            // recommendation.to fills the params map; with no recommendation no recommend_params
            // key is put, and the unused empty map is dropped.
            if (recommendation != null) {
                recommendation.to(params);
                map.put("recommend_params", params);
            }
        } else if (type == Type.QUESTION) {
            // QUESTION posts always get business_category_ids, an empty list when there are no
            // categories, holding each category's identifier in list order.
            if (businessCategories != null) {
                List<String> businessCategoryIds = new ArrayList<>();
                for (BusinessCategory item : businessCategories) {
                    businessCategoryIds.add(item.getIdentifier());
                }

                map.put("business_category_ids", businessCategoryIds);
            } else {
                map.put("business_category_ids", new ArrayList<String>());
            }
        } else if (this.type == Type.WELCOME && welcomeVendor != null) {
            // Sends only the welcome vendor's user id, nested under welcome_post_params; a WELCOME
            // post with no vendor adds nothing here.
            Map<String, Object> welcomeParams = new HashMap<>();
            welcomeParams.put("vendor_id", welcomeVendor.getUserId().getIdentifier());
            map.put("welcome_post_params", welcomeParams);
        }

        // links is always sent, as an empty list when null; extract_link is added only when at
        // least one link exists.
        if (links != null) {
            List<Map<String, Object>> linksList = new ArrayList<Map<String, Object>>();
            for(SocialFeedItemLink link : links) {
                Map<String, Object> item = link.toPost();
                linksList.add(item);
            }
            map.put("links", linksList);

            if (!links.isEmpty()) {
                map.put("extract_link", true);
            }
        } else {
            map.put("links", new ArrayList<Map<String, Object>>());
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here is the read order in the Parcel constructor; both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        // Enums and booleans go through writeValue, which tags each value with its kind so the
        // constructor's readValue can rebuild it.
        dest.writeValue(this.type);
        dest.writeTypedList(this.comments);

        dest.writeString(this.text);
        dest.writeTypedList(this.textMentions);
        dest.writeTypedList(this.links);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.businessCategories);

        dest.writeSerializable(this.createdAt);
        dest.writeValue(this.fromType);
        dest.writeParcelable(this.fromObject, flags);
        dest.writeValue(Boolean.valueOf(this.likedByMe));
        dest.writeValue(Boolean.valueOf(this.canLike));
        dest.writeValue(Boolean.valueOf(this.canUpdate));
        dest.writeValue(Boolean.valueOf(this.canRemove));
        dest.writeValue(Boolean.valueOf(this.canComment));
        dest.writeInt(this.commentsCount);
        dest.writeInt(this.likesCount);
        dest.writeString(this.likesLabel);
        dest.writeInt(this.sharesCount);
        dest.writeParcelable(this.linkData, flags);

        dest.writeValue(this.authorType);
        dest.writeValue(Boolean.valueOf(this.isFeatured));
        dest.writeStringList(this.postCategories);
        dest.writeString(this.webUrl);
        dest.writeString(this.projectTitle);
        dest.writeParcelable(this.recommendation, flags);
        dest.writeParcelable(this.recommendedVendor, flags);
        dest.writeParcelable(this.welcomeVendor, flags);

        dest.writeString(this.recommendingUsersTitle);
        dest.writeTypedList(this.recommendingUsers);

        // details live-cycle state framework
        dest.writeString(savedInputText);
        dest.writeTypedList(savedTextMentions);
        dest.writeTypedList(savedFilesToUpload);
        dest.writeValue(Boolean.valueOf(isTextExpanded));
        dest.writeValue(Boolean.valueOf(isNewPost));
        dest.writeValue(Boolean.valueOf(hasPlayedAndStopped));
        dest.writeString(tagsSectionText);
        dest.writeTypedList(tagsSectionMentions);

        dest.writeString(uniqueKey);
        // Progress is written despite the transient fields, so a restored item shows the same
        // stage of an upload.
        dest.writeFloat(compressProgress);
        dest.writeFloat(uploadProgress);
        dest.writeTypedList(filesToUpload);
        dest.writeValue(uploadStatus);
    }

    /**
     * Android uses this creator to rebuild items from a Parcel, through the protected constructor,
     * and to make typed arrays.
     */
    public static final Creator<SocialFeedItem> CREATOR = new Creator<SocialFeedItem>() {
        @Override
        public SocialFeedItem createFromParcel(Parcel source) {
            return new SocialFeedItem(source);
        }

        @Override
        public SocialFeedItem[] newArray(int size) {
            return new SocialFeedItem[size];
        }
    };
}
