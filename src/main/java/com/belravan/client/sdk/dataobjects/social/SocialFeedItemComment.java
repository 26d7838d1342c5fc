/*
 * Holds one comment in a social feed and moves it between three forms: a server map read by
 * from(), request parameters written by toCreate and toUpdate through the shared
 * toSetupListParams, and an Android Parcel written by writeToParcel and read back through CREATOR
 * and the private Parcel constructor. The no-arg constructor starts every list empty and both
 * enums at NOT_DEFINED, and the Parcel and copy constructors call it first. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Static helpers pick out or
 * remove comments by identifier, and createActorUser rebuilds a User from the flattened author
 * fields.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SocialFeedItemComment implements Parcelable {

	/**
	 * Identifier given by createDummyComment; every other field of the dummy keeps its no-arg
	 * constructor default.
	 */
	public static final String DUMMY_COMMENT_ID = "dummy_id";

	private String identifier;
	private String parentIdentifier;
	/**
	 * Sent as object_type by toCreate and written to the Parcel through toString, so it must not
	 * be null when either of them runs, even though the setter accepts null.
	 */
	private SocialFeedItemCommentAncestor.Type parentType;
    /**
     * Filled from the server's ancestors array; the copy constructor and writeToParcel both expect
     * it to be non-null.
     */
    private List<SocialFeedItemCommentAncestor> ancestors;

	/**
	 * Decides in from() whether the author block is read at all; only USER fills the actor fields.
	 */
	private FromType fromType;

	private DateTime createdAt;
	private DateTime modifiedAt;

	private String text;

	private UserId actorId;

	private String actorDisplayName;
	private Picture actorPicture;

	private boolean actorIsVendor;
	private List<BusinessCategory> actorBusinessCategories;


	/**
	 * Clamped at zero in from(); the setter stores whatever it is given.
	 */
	private int likesCount;
	private boolean likedByMe;
	private String likesLabel;
	private boolean canLike;
	private boolean canUpdate;
	private boolean canRemove;
	private boolean canComment;

    /**
     * Neither written to the Parcel nor copied by the copy constructor, so a restored or copied
     * comment always starts with false here.
     */
    private boolean shouldAnimateView;
    private boolean isCommentExpanded;

	/**
	 * Nesting depth, read from the server's level field; 0 until set.
	 */
	private int commentLevel = 0;
	private int commentsCount;
	private boolean isViewMore;

	private List<FileAttachment> attachments;

	private List<ObjectTextMention> mentions;
	private LinkData linkData;
	private List<SocialFeedItemLink> links;
	/**
	 * Sent as idempotency_key by toCreate, and only when non-empty; toUpdate never sends it.
	 */
	private String uniqueKey;
	/**
	 * Local files queued for a request; from() never fills it, and toSetupListParams turns each
	 * entry into a media map.
	 */
	private List<FileItemToUpload> filesToUpload;

/**
 * The Parcel and copy constructors call this() first, so their readTypedList calls and list copies
 * always have non-null lists to work on.
 */
public SocialFeedItemComment() {
	this.parentType = SocialFeedItemCommentAncestor.Type.NOT_DEFINED;
    this.ancestors = new ArrayList<>();
	this.fromType = FromType.NOT_DEFINED;
	this.actorBusinessCategories = new ArrayList<>();
	this.attachments = new ArrayList<>();
	this.mentions = new ArrayList<>();
	this.links = new ArrayList<>();
	this.filesToUpload = new ArrayList<>();
}

 /**
  * Any field added, removed or moved here must change the same way in writeToParcel, or every
  * later read gets the wrong data. Booleans come back through readValue and are unboxed, matching
  * writeValue on the write side.
  */
 private SocialFeedItemComment(Parcel source) {
	 this();
	 this.identifier =  source.readString();
	 this.createdAt = (DateTime) source.readSerializable();
	 this.modifiedAt = (DateTime) source.readSerializable();

	 this.commentLevel = source.readInt();
	 this.parentIdentifier = source.readString();

	 this.parentType = SocialFeedItemCommentAncestor.Type.getEnum(source.readString());
	 // readTypedList fills the empty list created by this() rather than making a new one.
	 source.readTypedList(this.ancestors, SocialFeedItemCommentAncestor.CREATOR);

	 this.text = source.readString();

	 // FromType.getEnum turns a null, empty or unknown string into NOT_DEFINED, so a bad value
	 // gives a default rather than an exception.
	 this.fromType = FromType.getEnum(source.readString());
	 this.actorId = source.readParcelable(UserId.class.getClassLoader());
	 this.actorDisplayName = source.readString();
	 this.actorPicture = source.readParcelable(Picture.class.getClassLoader());
	 this.actorIsVendor = (Boolean) source.readValue(Boolean.class.getClassLoader());
	 source.readTypedList(this.actorBusinessCategories, BusinessCategory.CREATOR);


	 source.readTypedList(this.attachments, FileAttachment.CREATOR);
	 source.readTypedList(this.mentions, ObjectTextMention.CREATOR);

	 this.commentsCount = source.readInt();
	 this.likesCount = source.readInt();
	 this.likesLabel = source.readString();
	 this.likedByMe = (Boolean) source.readValue(Boolean.class.getClassLoader());
	 this.canLike = (Boolean) source.readValue(Boolean.class.getClassLoader());
	 this.canUpdate = (Boolean) source.readValue(Boolean.class.getClassLoader());
	 this.canRemove = (Boolean) source.readValue(Boolean.class.getClassLoader());
	 this.canComment = (Boolean) source.readValue(Boolean.class.getClassLoader());

	 this.isCommentExpanded = (Boolean) source.readValue(Boolean.class.getClassLoader());
	 this.isViewMore = (Boolean) source.readValue(Boolean.class.getClassLoader());

	 this.linkData = source.readParcelable(LinkData.class.getClassLoader());

	 source.readTypedList(this.links,  SocialFeedItemLink.CREATOR);
	 this.uniqueKey = source.readString();
	 source.readTypedList(this.filesToUpload, FileItemToUpload.CREATOR);
	 }


/**
 * Makes new lists holding the same element objects, so adding to or removing from the copy's lists
 * leaves the source's lists alone while the elements stay shared. The source's ancestors,
 * mentions, attachments and filesToUpload must be non-null because they go straight into
 * ArrayList; actor categories and links are checked and otherwise keep the empty defaults.
 */
public SocialFeedItemComment(SocialFeedItemComment mToCopy) {
	this();
	Preconditions.checkNotNull(mToCopy);

	this.identifier = mToCopy.identifier;
	this.createdAt = mToCopy.createdAt;
	this.modifiedAt = mToCopy.modifiedAt;
	this.commentLevel = mToCopy.commentLevel;
	this.parentIdentifier = mToCopy.parentIdentifier;
	this.parentType = mToCopy.parentType;
	this.ancestors = new ArrayList<>(mToCopy.ancestors);

	this.text = mToCopy.text;
	this.fromType = mToCopy.fromType;
	// actorId is rebuilt from its identifier string instead of sharing the source's object.
	if (mToCopy.getActorId() != null) {
		this.actorId = new UserId(mToCopy.getActorId().getIdentifier());
	}

	this.actorDisplayName = mToCopy.actorDisplayName;

	// The picture is recreated only when it has a non-empty URL; a picture with a null or empty
	// URL leaves actorPicture null in the copy.
	if (mToCopy.getActorPicture() != null &&
			!Strings.isNullOrEmpty(mToCopy.getActorPicture().getUrlString())) {
		this.actorPicture = new Picture(mToCopy.getActorPicture().getUrlString());
	}

	this.actorIsVendor = mToCopy.actorIsVendor;
	if (mToCopy.getActorBusinessCategories() != null) {
		this.actorBusinessCategories = new ArrayList<>(mToCopy.getActorBusinessCategories());
	}

	this.mentions = new ArrayList<>(mToCopy.mentions);
	this.attachments = new ArrayList<>(mToCopy.attachments);

	this.commentsCount = mToCopy.commentsCount;
	this.likesCount = mToCopy.likesCount;
	this.likesLabel = mToCopy.likesLabel;
	this.likedByMe = mToCopy.likedByMe;

	this.canLike = mToCopy.canLike;
	this.canUpdate = mToCopy.canUpdate;
	this.canRemove = mToCopy.canRemove;
	this.canComment = mToCopy.canComment;

	this.isCommentExpanded = mToCopy.isCommentExpanded;
	this.isViewMore = mToCopy.isViewMore;

	// LinkData goes through its own copy constructor; null stays null.
	if (mToCopy.linkData != null) {
		this.linkData = new LinkData(mToCopy.linkData);
	}

	if (mToCopy.getLinks() != null) {
		this.links = new ArrayList<>(mToCopy.getLinks());
	}

	this.uniqueKey = mToCopy.uniqueKey;
	this.filesToUpload = new ArrayList<>(mToCopy.filesToUpload);

}

/**
 * The result has only its identifier set; lists are empty and both enums are NOT_DEFINED.
 */
public static SocialFeedItemComment createDummyComment( ) {
	SocialFeedItemComment comment = new SocialFeedItemComment();
	comment.identifier = DUMMY_COMMENT_ID;

	return comment;
}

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

public boolean isActorIsVendor() {
	return actorIsVendor;
}

public void setActorIsVendor(boolean actorIsVendor) {
	this.actorIsVendor = actorIsVendor;
}

/**
 * Returns the stored list itself, as the other list getters do, so a caller that changes it
 * changes this comment.
 */
public List<BusinessCategory> getActorBusinessCategories() {
	return actorBusinessCategories;
}

public void setActorBusinessCategories(List<BusinessCategory> actorBusinessCategories) {
	this.actorBusinessCategories = actorBusinessCategories;
}

public boolean isShouldAnimateView() {
	return shouldAnimateView;
}

public void setShouldAnimateView(boolean shouldAnimateView) {
	this.shouldAnimateView = shouldAnimateView;
}

public int getCommentsCount() {
	return commentsCount;
}

public void setCommentsCount(int commentsCount) {
	this.commentsCount = commentsCount;
}

public int getCommentLevel() {
	return commentLevel;
}

public void setCommentLevel(int commentLevel) {
	this.commentLevel = commentLevel;
}

public boolean isCommentExpanded() {
	return isCommentExpanded;
}

public void setCommentExpanded(boolean commentExpanded) {
	isCommentExpanded = commentExpanded;
}


public String getParentIdentifier() {
	return parentIdentifier;
}

public void setParentIdentifier(String parentIdentifier) {
	this.parentIdentifier = parentIdentifier;
}

public SocialFeedItemCommentAncestor.Type getParentType() {
	return parentType;
}

public void setParentType(SocialFeedItemCommentAncestor.Type parentType) {
	this.parentType = parentType;
}

public FromType getFromType() {
	return fromType;
}

public void setFromType(FromType fromType) {
	this.fromType = fromType;
}

public List<SocialFeedItemCommentAncestor> getAncestors() {
	return ancestors;
}

public void setAncestors(List<SocialFeedItemCommentAncestor> ancestors) {
	this.ancestors = ancestors;
}


public String getLikesLabel() {
	return likesLabel;
}

public void setLikesLabel(String likesLabel) {
	this.likesLabel = likesLabel;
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

public int getLikesCount() {
	return likesCount;
}

public void setLikesCount(int likesCount) {
	this.likesCount = likesCount;
}

public boolean isLikedByMe() {
	return likedByMe;
}

public void setLikedByMe(boolean likedByMe) {
	this.likedByMe = likedByMe;
}

public boolean isViewMore() {
	return isViewMore;
}

public void setViewMore(boolean viewMore) {
	isViewMore = viewMore;
}

public List<FileAttachment> getAttachments() {
	return attachments;
}

public void setAttachments(List<FileAttachment> attachments) {
	this.attachments = attachments;
}

public List<ObjectTextMention> getMentions() {
	return mentions;
}

public void setMentions(List<ObjectTextMention> mentions) {
	this.mentions = mentions;
}

public LinkData getLinkData() {
	return linkData;
}

public void setLinkData(LinkData linkData) {
	this.linkData = linkData;
}

public List<SocialFeedItemLink> getLinks() {
	return links;
}

public void setLinks(List<SocialFeedItemLink> links) {
	this.links = links;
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
 * Each constant's string matches its SerializedName and is returned by toString; writeToParcel
 * stores that string and getEnum maps it back.
 */
public  enum FromType{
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

	@Override public String toString() {
		return type;
	}

	/**
	 * Matching ignores case: "USER" or "user" gives USER, while null, empty or any other text
	 * gives NOT_DEFINED, so callers never get null.
	 */
	public static FromType getEnum(String text) {
		if (Strings.isNullOrEmpty(text)) {
			return NOT_DEFINED;
		}

		for (FromType fromType: values()) {
			if (fromType.toString().equalsIgnoreCase(text)) {
				return fromType;
			}
		}

		return NOT_DEFINED;

	}
}

/**
 * Returns null for a null or empty map. Each list is built by copying a Guava Lists.transform view
 * into a new ArrayList, so every element is converted once rather than each time the list is read.
 * Lists missing from the map keep the empty defaults from the constructor.
 */
public static SocialFeedItemComment from(Map<String, Object> postCommentMap) {
	if ((postCommentMap == null) || (postCommentMap.isEmpty())) {
		return null;
	}

	SocialFeedItemComment socialFeedItemComment = new SocialFeedItemComment();

	socialFeedItemComment.setIdentifier(
			StructContentUtil.getString(postCommentMap, "_id"));

	socialFeedItemComment.setCreatedAt(
			ApiConfiguration.parseServerSpecifiedDateTimeIso(
					StructContentUtil.getString(
							postCommentMap, "created_at")));

	socialFeedItemComment.setModifiedAt(
			ApiConfiguration.parseServerSpecifiedDateTimeIso(
					StructContentUtil.getString(
							postCommentMap, "modified_at")));

	socialFeedItemComment.setCommentLevel(
			StructContentUtil.getInt(
					postCommentMap,  "level"));

	socialFeedItemComment.setParentIdentifier(
			StructContentUtil.getString(
					postCommentMap, "parent_id"));

	socialFeedItemComment.setParentType(
			SocialFeedItemCommentAncestor.Type.getEnum(
			StructContentUtil.getString(
					postCommentMap, "parent_type")));


	if (StructContentUtil.getListOfMaps(postCommentMap,
			"ancestors") != null) {

		socialFeedItemComment.setAncestors(
				new ArrayList<>(
				Lists.transform(
						StructContentUtil.getListOfMaps(postCommentMap,
								"ancestors"),
						SocialFeedItemCommentAncestor::from)));


	}

	socialFeedItemComment.setText(
			StructContentUtil.getString(
					postCommentMap, "text"));


	socialFeedItemComment.setFromType(
			FromType.getEnum(
			StructContentUtil.getString(
					postCommentMap, "from_type" )));

	// The author fields are read only when from_type is user and the from map is non-empty;
	// otherwise actorId, name and picture stay null and actorBusinessCategories stays empty.
	if (socialFeedItemComment.getFromType() == FromType.USER) {
		Map<String, Object> userMap =
				StructContentUtil.getMap(postCommentMap, "from");

		if ((userMap != null) && !userMap.isEmpty()) {
			User postUser = User.from(userMap);

			socialFeedItemComment.setActorId(postUser.getUserId());
			socialFeedItemComment.setActorDisplayName(postUser.getDisplayName());
			socialFeedItemComment.setActorPicture(postUser.getPicture());
			socialFeedItemComment.setActorIsVendor(postUser.isVendor());
			socialFeedItemComment.setActorBusinessCategories(postUser.getVendorCategories());
		}

	}

	List<Map<String, Object>> taggedTexts =
			StructContentUtil.getListOfMaps(postCommentMap, "text_tags");
	if (taggedTexts != null) {
		socialFeedItemComment.setMentions(
				new ArrayList<>(
				Lists.transform(taggedTexts, ObjectTextMention::from)));

	}

	List<Map<String, Object>> attachments =
			StructContentUtil.getListOfMaps(postCommentMap, "media");
	if (attachments != null) {
		socialFeedItemComment.setAttachments(
				new ArrayList<>(
				Lists.transform(attachments, FileAttachment::fromNewSocialFileObject)));
	}

	// The permission and like flags are written to the fields directly, without going through
	// their setters.
	socialFeedItemComment.likedByMe =
			StructContentUtil.getBool(
					postCommentMap, "is_liked_by_user");

	socialFeedItemComment.canLike =
			StructContentUtil.getBool(
					postCommentMap, "can_like");

	socialFeedItemComment.canUpdate =
			StructContentUtil.getBool(
					postCommentMap, "can_update");

	socialFeedItemComment.canRemove =
			StructContentUtil.getBool(
					postCommentMap, "can_remove");

	socialFeedItemComment.canComment =
			StructContentUtil.getBool(
					postCommentMap, "can_comment");

	// The count is read as a float and cast, which drops any fraction: 3.7 becomes 3.
	socialFeedItemComment.setCommentsCount((int) StructContentUtil.getFloatValue(
			postCommentMap, "num_comments"));

	// A negative count is raised to zero: -2 gives 0, while 5 stays 5.
	socialFeedItemComment.likesCount =
			Math.max(
					(int) StructContentUtil.getFloatValue(
							postCommentMap, "num_likes"),
					0);

	socialFeedItemComment.likesLabel =
			StructContentUtil.getString(
					postCommentMap, "likes_label");

	Map<String, Object> linkMap = StructContentUtil.getMap(postCommentMap, "link_extract");

	if ((linkMap != null) && !linkMap.isEmpty()) {
		socialFeedItemComment.linkData = LinkData.from(linkMap);
	}


	List<Map<String, Object>> links =
			StructContentUtil.getListOfMaps(postCommentMap, "links");
	// An empty links array leaves the default empty list, the same result as a missing one.
	if ((links != null) && !links.isEmpty()) {
		socialFeedItemComment.links = new ArrayList<>(Lists.transform(links, SocialFeedItemLink::from));

	}


	//Do not set file to upload at conversion from map


	return socialFeedItemComment;
}


/**
 * The display name is split on single spaces: "alpha beta gamma" gives first name "alpha" and last
 * name "beta", and "gamma" is dropped. A null name becomes "" first, so both names come out empty;
 * a leading space gives an empty first name.
 */
public User createActorUser() {
	User actorUser = new User(getActorId());

	String[] names = Strings.nullToEmpty(actorDisplayName).split(" ");
	actorUser.setFirstName(names[0]);
	actorUser.setLastName(names.length > 1 ? names[1] : "");
	actorUser.setDisplayName(actorDisplayName);
	actorUser.setPicture(getActorPicture());

	actorUser.setVendor(isActorIsVendor());
	actorUser.setVendorCategories(getActorBusinessCategories());

	return actorUser;
}

	/**
	 * Builds the create request: text, the optional idempotency key, the parent's id and type,
	 * then the shared list parameters. parentType must be non-null because its toString is called.
	 */
	public void toCreate(Map<String, Object> declaredParameters) {
		declaredParameters.put("text", text);
		if (!Strings.isNullOrEmpty(uniqueKey)) {
			declaredParameters.put("idempotency_key", uniqueKey);
		}

		declaredParameters.put("object_id", parentIdentifier);

		declaredParameters.put("object_type", parentType.toString());

		toSetupListParams(declaredParameters);
	}

	/**
	 * text_tags is sent whenever mentions is non-null, even for an empty list. media is added only
	 * when there is at least one file to upload. The links key is always present: a null or empty
	 * list gives []. extract_link is set to true only when at least one link exists and is
	 * otherwise left out.
	 */
	private void toSetupListParams(Map<String, Object> declaredParameters) {
		if (mentions != null) {
			List<Map<String, Object>> mentionList = new ArrayList<>();
			for (ObjectTextMention mention: mentions) {
				mentionList.add(mention.toPostMentions());
			}

			declaredParameters.put("text_tags", mentionList);
		}

		if ((filesToUpload != null) && !filesToUpload.isEmpty()) {
			List<Map<String, Object>> filesList = new ArrayList<>();

			for (FileItemToUpload fileItem : filesToUpload) {
				// Each queued file sends its attachment's toSocial map, so every item must have a
				// non-null attachment.
				filesList.add(fileItem.getAttachment().toSocial());
			}

			declaredParameters.put("media", filesList);
		}

		if (links != null) {
			List<Map<String, Object>> linksList = new ArrayList<>();

			for (SocialFeedItemLink socialFeedItemLink: links) {
				linksList.add(socialFeedItemLink.toPost());
			}
			declaredParameters.put("links", linksList);

			if (!links.isEmpty()) {
				declaredParameters.put("extract_link", true);
			}
		}
		else {
			declaredParameters.put("links", new ArrayList<Map<String, Object>>());
		}
	}

	/**
	 * The update request names the comment by comment_id and sends no object_id, object_type or
	 * idempotency_key.
	 */
	public void toUpdate(Map<String, Object> declaredParameters) {
		declaredParameters.put("text", text);
		declaredParameters.put("comment_id", identifier);

		toSetupListParams(declaredParameters);

	}


	/**
	 * Checks only the one comment it is given, whose identifier must be non-null; returns that
	 * comment on a match and null otherwise.
	 */
	public static SocialFeedItemComment findComment(String commentId, SocialFeedItemComment nestedComment) {
	if (nestedComment.getIdentifier().equals(commentId)) {
		return nestedComment;
	}

	return null;
}

	/**
	 * Removes the first comment whose identifier matches and returns it at once, so the for-each
	 * loop never moves on after the list has changed, which would throw
	 * ConcurrentModificationException. Returns null when nothing matches; every element must have
	 * a non-null identifier.
	 */
	public static  SocialFeedItemComment findCommentAndRemove(String commentId, ArrayList<SocialFeedItemComment> nestedComments) {
		SocialFeedItemComment deletedComment;
		int position = 0;
		for (SocialFeedItemComment comment: nestedComments) {

			if (comment.getIdentifier().equals(commentId)) {
				deletedComment = comment;

				nestedComments.remove(position);

				return deletedComment;
			}
			position++;

		}

		return null;
	}


	/**
	 * Two comments match when their actorId, identifier and createdAt are equal, each compared in
	 * a null-safe way; text, counts and flags are ignored, so an edited copy still matches. The
	 * classes must be exactly the same. This is not equals(), so hash-based collections do not use
	 * it.
	 */
	public boolean canBeFoundBy(final Object other) {
		if (this == other) {
			return true;
		}

		if (other == null || getClass() != other.getClass()) {
			return false;
		}

		SocialFeedItemComment that = (SocialFeedItemComment) other;

		if (actorId != null ? !actorId.equals(that.actorId) : that.actorId != null) return false;
		if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) return false;
		return createdAt != null ? createdAt.equals(that.createdAt) : that.createdAt == null;

	}

	/**
	 * 0 declares that the Parcel holds no file descriptors.
	 */
	@Override public int describeContents() {
		return 0;
	}

	/**
	 * The order here must stay the same as in the Parcel constructor. parentType and fromType are
	 * stored through toString and must be non-null; shouldAnimateView is not written.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.identifier);
		dest.writeSerializable(this.createdAt);
		dest.writeSerializable(this.modifiedAt);

		dest.writeInt(this.commentLevel);
		dest.writeString(this.parentIdentifier);

		dest.writeString(this.parentType.toString());
		dest.writeTypedList(this.ancestors);

		dest.writeString(this.text);

		dest.writeString(this.fromType.toString());

		dest.writeParcelable(this.actorId, flags);
		dest.writeString(this.actorDisplayName);
		dest.writeParcelable(this.actorPicture, flags);
		dest.writeValue(this.actorIsVendor);
		dest.writeTypedList(this.actorBusinessCategories);

		dest.writeTypedList(this.attachments);
		dest.writeTypedList(this.mentions);

		dest.writeInt(this.commentsCount);
		dest.writeInt(this.likesCount);
		dest.writeString(this.likesLabel);
		dest.writeValue(this.likedByMe);
		dest.writeValue(this.canLike);
		dest.writeValue(this.canUpdate);
		dest.writeValue(this.canRemove);
		dest.writeValue(this.canComment);

		dest.writeValue(this.isCommentExpanded);
		dest.writeValue(this.isViewMore);
		dest.writeParcelable(this.linkData, flags);
		dest.writeTypedList(this.links);
		dest.writeString(this.uniqueKey);
		dest.writeTypedList(this.filesToUpload);
	}

	/**
	 * Required by Parcelable; createFromParcel hands the Parcel to the private constructor, which
	 * reads the fields back in the order they were written.
	 */
	public static final Parcelable.Creator<SocialFeedItemComment> CREATOR =
			new Parcelable.Creator<SocialFeedItemComment>() {
				@Override public SocialFeedItemComment createFromParcel(Parcel source) {
					return new SocialFeedItemComment(source);
				}

				@Override public SocialFeedItemComment[] newArray(int size) {
					return new SocialFeedItemComment[size];
				}
			};
}
