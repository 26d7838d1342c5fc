/*
 * Holds one piece of chat message content (a link preview, a file or a media item) and converts it
 * between four forms: a server map (from), an outgoing extras map (toChatMessageExtras), a Realm
 * extra row (toRealmObject and the Realm constructor), and an Android Parcel. The type field
 * decides which keys from reads and toChatMessageExtras writes, and whether linkType or mediaType
 * is meaningful. voicePlayLength is never read from a source directly. parseVoiceLength derives it
 * from the description once type, mediaType and description are set, so from and the Realm
 * constructor call it last. Equality and hashing consider only identifier, url and groupId.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class ContentItem implements Parcelable {

    /**
     * Guava adapter so a collection of server maps can be transformed into ContentItems; it simply
     * delegates to from.
     */
    public static final Function<Map<String, Object>, ContentItem> FROM = new Function<Map<String, Object>, ContentItem>() {
        @Override
        public ContentItem apply(final Map<String, Object> map) {
            return ContentItem.from(map);
        }
    };

    /**
     * Rebuilds items through the protected Parcel constructor, which reads fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {

        @Override
        public ContentItem createFromParcel(final Parcel source) {
            return new ContentItem(source);
        }

        @Override
        public ContentItem[] newArray(final int size) {
            return new ContentItem[size];
        }
    };
    private String identifier;
    private String title;
    private String description;
    private String url;
    private long size;
    private String mimeType;
    private DateTime createdAt;
    private GroupId groupId;
    private UserId userId;
    private boolean isChatBotMessage;
    private String messageId;
    private String messageText;
    private String providerUrl;
    private String providerName;
    private float thumbnailWidth;
    private float thumbnailHeight;
    private String thumbnailUrl;
    private String localFilePath;
    private String localThumbnailFilePath;
    /**
     * Starts as NOT_DEFINED rather than null, as does linkType below, so code comparing or
     * printing these enums sees a value unless a setter passes null.
     */
    private Type type = Type.NOT_DEFINED;
    private LinkData.Type linkType = LinkData.Type.NOT_DEFINED;
    private ChatMessage.MediaType mediaType = ChatMessage.MediaType.NOT_DEFINED;
    /**
     * Starts at -1 rather than 0. The copy constructor and the Parcel carry it, but
     * setupRealmObject does not store it.
     */
    private float uploadProgress = -1;
    /**
     * Play length in milliseconds, filled only by parseVoiceLength for voice media; stays 0 when
     * the description can't be parsed.
     */
    private int voicePlayLength = 0;
    public ContentItem(final String id) {
        this.identifier = id;
    }

    /**
     * Shallow copy: the GroupId, UserId and DateTime references are shared with the source. A new
     * field must be added here and to both Parcel methods, or it is silently dropped from copies
     * and parcels.
     */
    public ContentItem(final ContentItem contentItem) {
        Preconditions.checkNotNull(contentItem);
        this.identifier = contentItem.identifier;
        this.title = contentItem.title;
        this.description = contentItem.description;
        this.url = contentItem.url;
        this.size = contentItem.size;
        this.mimeType = contentItem.mimeType;
        this.createdAt = contentItem.createdAt;
        this.groupId = contentItem.groupId;
        this.userId = contentItem.userId;
        this.isChatBotMessage = contentItem.isChatBotMessage;
        this.messageId = contentItem.messageId;
        this.messageText = contentItem.messageText;
        this.providerUrl = contentItem.providerUrl;
        this.providerName = contentItem.providerName;
        this.thumbnailWidth = contentItem.thumbnailWidth;
        this.thumbnailHeight = contentItem.thumbnailHeight;
        this.thumbnailUrl = contentItem.thumbnailUrl;
        this.localFilePath = contentItem.localFilePath;
        this.localThumbnailFilePath = contentItem.localThumbnailFilePath;
        this.type = contentItem.type;
        this.linkType = contentItem.linkType;
        this.mediaType = contentItem.mediaType;
        this.uploadProgress = contentItem.uploadProgress;
        this.voicePlayLength = contentItem.voicePlayLength;
    }

    /**
     * Field order must match writeToParcel exactly; a Parcel has no keys, so one swapped line
     * shifts every later value.
     */
    protected ContentItem(final Parcel parcel) {
        super();

        identifier = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
        url = parcel.readString();
        size = parcel.readLong();
        mimeType = parcel.readString();
        createdAt = (DateTime) parcel.readSerializable();
        groupId = parcel.readParcelable(GroupId.class.getClassLoader());
        userId = parcel.readParcelable(UserId.class.getClassLoader());
        // writeValue boxed the boolean, so readValue yields a Boolean that is unboxed here.
        isChatBotMessage = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        messageId = parcel.readString();
        messageText = parcel.readString();
        providerUrl = parcel.readString();
        providerName = parcel.readString();
        thumbnailWidth = parcel.readFloat();
        thumbnailHeight = parcel.readFloat();
        thumbnailUrl = parcel.readString();
        localFilePath = parcel.readString();
        localThumbnailFilePath = parcel.readString();
        type = (Type) parcel.readValue(Type.class.getClassLoader());
        linkType = (LinkData.Type) parcel.readValue(LinkData.Type.class.getClassLoader());
        mediaType = (ChatMessage.MediaType) parcel.readValue(ChatMessage.MediaType.class.getClassLoader());
        uploadProgress = parcel.readFloat();
        voicePlayLength = parcel.readInt();
    }

    /**
     * Rebuilds an item from a stored extra row plus its parent message. Sender, message id, body
     * and chatbot flag come only from messageModel; if it is null they stay null or false.
     * createdAt and groupId are never set on this path.
     */
    public ContentItem(final GroupChatMessageExtraRealmObject model,
                       final GroupChatMessageRealmObject messageModel) {
        this.identifier = model.getIdentifier();
        this.title = model.getItemTitle();
        this.description = model.getItemDescription();
        this.url = model.getUrl();
        this.size = model.getSize();
        this.mimeType = model.getMimeType();
        this.providerUrl = model.getProviderUrl();
        this.providerName = model.getProviderName();
        this.thumbnailWidth = model.getThumbnailWidth();
        this.thumbnailHeight = model.getThumbnailHeight();
        this.thumbnailUrl = model.getThumbnailUrl();
        this.localFilePath = model.getLocalPath();
        this.localThumbnailFilePath = model.getLocalThumbnailPath();
        // The raw strings were written by setupRealmObject using toString, so getEnum maps them
        // back; an empty or unknown string becomes NOT_DEFINED.
        this.type = Type.getEnum(model.getTypeRaw());
        this.linkType = LinkData.Type.getEnum(model.getLinkTypeRaw());
        this.mediaType = ChatMessage.MediaType.getEnum(model.getMediaTypeRaw());

        if (messageModel != null) {
            this.userId = new UserId(messageModel.getSenderId());
            this.messageId = messageModel.getIdentifier();
            this.messageText = messageModel.getBody();
            this.isChatBotMessage = messageModel.isChatBotMessage();
        }

        // Must run after type, mediaType and description are assigned, since it reads all three.
        parseVoiceLength();
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(final long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(final DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(final GroupId groupId) {
        this.groupId = groupId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(final UserId userId) {
        this.userId = userId;
    }

    public boolean isChatBotMessage() {
        return isChatBotMessage;
    }

    public void setChatBotMessage(final boolean chatBotMessage) {
        isChatBotMessage = chatBotMessage;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(final String messageText) {
        this.messageText = messageText;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public void setProviderUrl(final String providerUrl) {
        this.providerUrl = providerUrl;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(final String providerName) {
        this.providerName = providerName;
    }

    public float getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(final float thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public float getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(final float thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(final String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(final String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getLocalThumbnailFilePath() {
        return localThumbnailFilePath;
    }

    public void setLocalThumbnailFilePath(final String localThumbnailFilePath) {
        this.localThumbnailFilePath = localThumbnailFilePath;
    }

    public Type getType() {
        return type;
    }

    public void setType(final Type type) {
        this.type = type;
    }

    public LinkData.Type getLinkType() {
        return linkType;
    }

    public void setLinkType(final LinkData.Type linkType) {
        this.linkType = linkType;
    }

    public ChatMessage.MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(final ChatMessage.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(final float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getVoicePlayLength() {
        return voicePlayLength;
    }

    public void setVoicePlayLength(final int voicePlayLength) {
        this.voicePlayLength = voicePlayLength;
    }

    /**
     * Parses one server content map. Title falls back to the "name" key and provider name to
     * "provider", matching the keys toChatMessageExtras writes for files and media. Missing
     * numbers become 0 and a missing chatbot flag becomes false. Group and user ids are only
     * created from non-empty strings, otherwise they stay null.
     */
    public static ContentItem from(final Map<String, ?> map) {
        final ContentItem item = new ContentItem(
                StructContentUtil.getString((Map) map, "external_id"));
        // Type is set early because the branch at the end uses it to decide whether to read
        // link_type or media_type.
        item.setType(Type.getEnum(StructContentUtil.getString((Map) map, "type")));
        item.setTitle(StructContentUtil.getString((Map) map, "title"));

        // The "name" key is consulted only when "title" gave null or empty and the map actually
        // has "name"; otherwise the "title" value is kept.
        if (Strings.isNullOrEmpty(item.getTitle()) && map.containsKey("name")) {
            item.setTitle(StructContentUtil.getString((Map) map, "name"));
        }

        item.setDescription(StructContentUtil.getString((Map) map, "description"));
        item.setUrl(StructContentUtil.getString((Map) map, "url"));
        item.setCreatedAt(
                ApiConfiguration
                        .parseServerSpecifiedDateTimeIso(
                                StructContentUtil.getString((Map) map, "created_at")));
        final Boolean isChatBot = StructContentUtil.getBoolean((Map) map, "is_chatbot");
        item.setChatBotMessage(isChatBot != null ? isChatBot.booleanValue() : false);
        item.setMessageId(SdkUtils.getUniqueIdFromIdentifier(
                StructContentUtil.getString((Map) map, "message_id")));
        item.setMessageText(StructContentUtil.getString((Map) map, "message_body"));

        final String groupIdStr = StructContentUtil.getString((Map) map, "group_id");
        if (!Strings.isNullOrEmpty(groupIdStr)) {
            item.setGroupId(new GroupId(groupIdStr));
        }

        final String userIdStr = StructContentUtil.getString((Map) map, "user_id");
        if (!Strings.isNullOrEmpty(userIdStr)) {
            item.setUserId(new UserId(userIdStr));
        }

        item.setProviderUrl(StructContentUtil.getString((Map) map, "provider_url"));
        item.setProviderName(StructContentUtil.getString((Map) map, "provider_name"));

        if (Strings.isNullOrEmpty(item.getProviderName()) && map.containsKey("provider")) {
            item.setProviderName(StructContentUtil.getString((Map) map, "provider"));
        }

        final Long size = StructContentUtil.getLong((Map) map, "file_size");
        item.setSize(size != null ? size.longValue() : 0);
        item.setMimeType(StructContentUtil.getString((Map) map, "mimetype"));

        final Float width = StructContentUtil.getFloat((Map) map, "thumbnail_width");
        item.setThumbnailWidth(width != null ? width.floatValue() : 0);

        final Float height = StructContentUtil.getFloat((Map) map, "thumbnail_height");
        item.setThumbnailHeight(height != null ? height.floatValue() : 0);

        item.setThumbnailUrl(StructContentUtil.getString((Map) map, "thumbnail_url"));

        // Only one of linkType and mediaType is read; the other stays NOT_DEFINED.
        // parseVoiceLength runs only for MEDIA, after mediaType is set, since it needs that value.
        if (item.type == Type.LINK) {
            item.setLinkType(LinkData.Type.getEnum(StructContentUtil.getString((Map) map, "link_type")));
        } else if (item.type == Type.MEDIA) {
            item.setMediaType(ChatMessage.MediaType.getEnum(StructContentUtil.getString((Map) map, "media_type")));
            item.parseVoiceLength();
        }

        return item;
    }

    /**
     * Derives voicePlayLength in milliseconds from a voice item's description. The last
     * colon-separated part is read as seconds and the last whitespace token before it as minutes.
     * Example: "Voice 1:05" splits into "Voice 1" and "05", giving 5 seconds and 1 minute, so (5 +
     * 60) * 1000 = 65000. For "x 1:02:03" only the last two parts count, giving 123000. Without a
     * colon, or with a non-numeric part such as " 05" with a leading space, voicePlayLength keeps
     * its previous value.
     */
    public void parseVoiceLength() {
        if (type == Type.MEDIA && mediaType == ChatMessage.MediaType.VOICE && !Strings.isNullOrEmpty(description)) {
            try {
                // description ends with "minutes:seconds"
                final String[] timeDescription = description.split(":");
                if (timeDescription.length > 1) {
                    final int totalNumberOfVoiceSeconds = Integer.parseInt(timeDescription[timeDescription.length - 1]);
                    final String[] minutesTokens = timeDescription[timeDescription.length - 2].trim().split("\\s+");
                    final int voiceMinutes = Integer.parseInt(minutesTokens[minutesTokens.length - 1]);
                    voicePlayLength = (totalNumberOfVoiceSeconds + voiceMinutes * 60) * 1000;
                }
            } catch (final Exception e) {

            }

        }
    }

    /**
     * Builds the string map sent with an outgoing message. Description is always present, as an
     * empty string if null. Title goes under "title" for links but under "name" for files and
     * media, which from reads back as a fallback. Thumbnail keys are added whenever thumbnailUrl
     * is non-null.
     */
    Map<String, String> toChatMessageExtras(boolean sendThumbnailInfo) {
        final Map<String, String> extras = new HashMap<String, String>();
        extras.put("external_id", this.identifier);
        if (!Strings.isNullOrEmpty(this.url)) {
            extras.put("url", this.url);
        }
        extras.put("description", this.description == null ? "" : this.description);

        if (this.type == Type.LINK) {
            extras.put("title", this.title == null ? "" : this.title);

            // Link-specific keys are written only when linkType is known, and the link type goes
            // under "type" rather than the item's own type.
            if (this.linkType != LinkData.Type.NOT_DEFINED) {
                extras.put("type", this.linkType.toString());
                extras.put("provider_name", this.providerName == null ? "" : this.providerName);

                if (this.providerUrl != null) {
                    extras.put("provider_url", this.providerUrl);
                }
            }
        } else if (this.type == Type.FILE) {
            extras.put("name", this.title == null ? "" : this.title);
            extras.put("provider", this.providerName == null ? "" : this.providerName);
        } else if (this.type == Type.MEDIA) {
            extras.put("name", this.title == null ? "" : this.title);
            extras.put("type", this.mediaType.toString());
        }

        if (this.type == Type.FILE || this.type == Type.MEDIA) {
            // Locale.US keeps the digits plain regardless of device locale; for example, a size of
            // 2048 becomes "2048".
            extras.put("file_size", String.format(Locale.US, "%d", this.size));
            extras.put("mimetype", this.mimeType);
        }

        if (this.thumbnailUrl != null) {
            extras.put("thumbnail_url", this.thumbnailUrl);
            // Two decimals with a dot separator: a width of 120.5 becomes "120.50" even on a
            // device whose locale uses a comma.
            extras.put("thumbnail_width", String.format(Locale.US, "%.2f", this.thumbnailWidth));
            extras.put("thumbnail_height", String.format(Locale.US, "%.2f", this.thumbnailHeight));
        }

        return extras;
    }

    public boolean hasValidLinkType() {
        return LinkData.Type.isValidLinkType(linkType);
    }

    /**
     * True only when the link type is valid and both title and thumbnail URL are non-empty;
     * description and provider are not checked.
     */
    public boolean hasLoadedLinkPreviewInfo() {
        return this.hasValidLinkType()
                && !Strings.isNullOrEmpty(title)
                && !Strings.isNullOrEmpty(thumbnailUrl);
    }

    /**
     * Compares only type, title and thumbnail URL, treating two nulls as equal. Url and identifier
     * are ignored, so different links with identical preview data count as the same preview.
     */
    public boolean hasSamePreview(ContentItem linkItem) {
        if (linkItem == null || type != linkItem.type) {
            return false;
        }

        if (!ContentItem.class.isAssignableFrom(linkItem.getClass())) {
            return false;
        } else {
            if (title == null) {
                if (linkItem.title != null) {
                    return false;
                }
            } else if (!title.equals(linkItem.title)) {
                return false;
            }

            if (thumbnailUrl == null) {
                if (linkItem.thumbnailUrl != null) {
                    return false;
                }
            } else if (!thumbnailUrl.equals(linkItem.thumbnailUrl)) {
                return false;
            }

            return true;
        }
    }

    /**
     * True if either a local thumbnail file path or a remote thumbnail URL is non-empty.
     */
    public boolean hasThumbnailContent() {
        return !Strings.isNullOrEmpty(localThumbnailFilePath)
                || !Strings.isNullOrEmpty(thumbnailUrl);
    }

    public Uri getLocalFileUri() {
        return SdkUtils.getUriFromPath(localFilePath);
    }

    /**
     * Overwrites the preview fields from the LinkData and forces type to LINK. Identifier, size,
     * mimeType, local paths and the message fields are left as they were.
     */
    public void setupFromLinkData(final LinkData ci) {
        Preconditions.checkArgument(ci != null, "linkData to setup from cannot be null");
        title = ci.getTitle();
        description = ci.getDescription();
        url = ci.getUrl();
        providerUrl = ci.getProviderUrl();
        providerName = ci.getProviderName();
        thumbnailUrl = ci.getThumbnailUrl();
        thumbnailHeight = ci.getThumbnailHeight();
        thumbnailWidth = ci.getThumbnailWidth();
        type = Type.LINK;
        linkType = ci.getType();
    }

    /**
     * Returns a new row object filled from this item.
     */
    GroupChatMessageExtraRealmObject toRealmObject() {
        final GroupChatMessageExtraRealmObject imageData = new GroupChatMessageExtraRealmObject();
        setupRealmObject(imageData);
        return imageData;
    }

    /**
     * Writes only the extra's own fields. createdAt, groupId, userId, the message fields,
     * uploadProgress and voicePlayLength are not stored. The Realm constructor recovers the
     * message fields from the parent message and recomputes voicePlayLength.
     */
    private void setupRealmObject(final GroupChatMessageExtraRealmObject imageData) {
        imageData.setIdentifier(identifier);
        imageData.setItemTitle(title);
        imageData.setItemDescription(description);
        imageData.setProviderUrl(providerUrl);
        imageData.setProviderName(providerName);
        imageData.setThumbnailUrl(thumbnailUrl);
        imageData.setThumbnailWidth(thumbnailWidth);
        imageData.setThumbnailHeight(thumbnailHeight);
        imageData.setUrl(url);
        imageData.setSize(size);
        imageData.setMimeType(mimeType);
        imageData.setTypeRaw(type.toString());

        // A null link or media type leaves that raw column unset, which getEnum later reads back
        // as NOT_DEFINED.
        if (linkType != null) {
            imageData.setLinkTypeRaw(linkType.toString());
        }

        if (mediaType != null) {
            imageData.setMediaTypeRaw(mediaType.toString());
        }

        imageData.setLocalPath(localFilePath);
        imageData.setLocalThumbnailPath(localThumbnailFilePath);
    }

    public enum Type {
        NOT_DEFINED("not_defined"),
        LINK("link"),
        FILE("file"),
        MEDIA("media");

        String type;

        Type(final String t) {
            this.type = t;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        /**
         * Case-insensitive lookup by wire string: "LINK" and "link" both give LINK. Null, empty or
         * unrecognised input gives NOT_DEFINED instead of throwing.
         */
        public static Type getEnum(final String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }

            for (final Type t : Type.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }

            return NOT_DEFINED;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ContentItem)) {
            return false;
        }

        final ContentItem that = (ContentItem) o;

        if (identifier != null
                ? !identifier.equals(that.identifier) : that.identifier != null) {
            return false;
        }

        if (url != null
                ? !url.equals(that.url) : that.url != null) {
            return false;
        }

        return groupId != null
                ? groupId.equals(that.groupId) : that.groupId == null;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals so that equal items hash equally; a null field
        // contributes 0.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here defines the Parcel layout read by the Parcel constructor; add or move
        // fields in both places together.
        dest.writeString(identifier);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeLong(size);
        dest.writeString(mimeType);
        dest.writeSerializable(createdAt);
        dest.writeParcelable(groupId, flags);
        dest.writeParcelable(userId, flags);
        dest.writeValue(isChatBotMessage);
        dest.writeString(messageId);
        dest.writeString(messageText);
        dest.writeString(providerUrl);
        dest.writeString(providerName);
        dest.writeFloat(thumbnailWidth);
        dest.writeFloat(thumbnailHeight);
        dest.writeString(thumbnailUrl);
        dest.writeString(localFilePath);
        dest.writeString(localThumbnailFilePath);
        dest.writeValue(type);
        dest.writeValue(linkType);
        dest.writeValue(mediaType);
        dest.writeFloat(uploadProgress);
        dest.writeInt(voicePlayLength);
    }
}
