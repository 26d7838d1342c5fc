/*
 * Models a media attachment (photo, video or undefined) and converts it between several forms:
 * server response maps, request maps for general, social and assistant endpoints, a flat Realm
 * row, and an Android Parcel. The static factories each parse a different key layout of an inbound
 * map, while to, toSocial and toAssistant build the outbound maps. A video may carry a nested
 * FileAttachment as its thumbnail, which the copy constructor and the Parcel code handle
 * recursively and the Realm mapping flattens into separate thumbnail columns. Metadata is a
 * free-form map that is sent as a nested map in requests and stored as a JSON string, encoded by
 * the shared Gson instance, in the Realm row and the Parcel.
 */
package com.belravan.client.sdk.dataobjects.files;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemPendingVideoStream;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Main file attachment class.
 *
 * Can hold all used within the application file types.
 */
public class FileAttachment implements Parcelable, IFileCaption {

    /**
     * Shared Gson used only to encode and decode the metadata map as JSON for the Realm row and
     * the Parcel; decoding into a raw Map makes Gson return JSON numbers as Double, so a stored 3
     * comes back as 3.0.
     */
    public static Gson sGson = new Gson();

    /**
     * Enumeration of the all possible file types
     */
    public enum Type {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("photo")
        PHOTO("photo"),
        @SerializedName("video")
        VIDEO("video");

        String type;

        Type(String type) {this.type = type;}

        public String getType() {return type;}

        @Override
        public String toString() {return type;}

        /**
         * Gets enum value by a raw string value
         */
        public static Type getEnum(String value) {
            // Null or empty input maps to NOT_DEFINED rather than null, so callers never get a
            // null Type from here.
            if (Strings.isNullOrEmpty(value)) {
                return Type.NOT_DEFINED;
            }
            // The comparison ignores case: "Video" gives VIDEO, while an unknown value such as
            // "audio" falls through to NOT_DEFINED.
            for (Type type : values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return Type.NOT_DEFINED;
        }
    }

    private String identifier;
    /**
     * Defaults to PHOTO, so the Picture and upload constructors and the from factory, none of
     * which read a type, yield photos.
     */
    private Type type = Type.PHOTO;
    private String caption;
    private FileItem file;
    private FileItem originalFile;
    private boolean isEditable;

    /**
     * Set only by setVideo, the copy constructor, the Parcel and the Realm row; the map factories
     * set type alone and leave this false.
     */
    private boolean isVideo;
    /**
     * Starts true, so new attachments report muted until setVideoMuted(false); the Realm row does
     * not store this flag.
     */
    private boolean isVideoMuted = true;
    private boolean videoPlayed;
    /**
     * When present, its identifier replaces identifier as file_id in toSocial and toAssistant.
     */
    private SocialFeedItemPendingVideoStream socialStream;
    private String videoStreamURL;
    private FileAttachment videoThumbnail;

    /**
     * Starts as an empty map; setMetadata may replace it with null, in which case the request maps
     * carry null and the Realm and Parcel writers skip it or write null.
     */
    private Map<String, Object> metadata = new HashMap<>();

    public FileAttachment() {
    }

    /**
     * Constructor that performs full copying
     */
    public FileAttachment(FileAttachment fileAttachment) {
        // A null source fails at once with NullPointerException. FileItem, the social stream and
        // the thumbnail are rebuilt through their own copy constructors, but metadata becomes a
        // new HashMap holding the same value objects, so nested maps inside it stay shared.
        Preconditions.checkNotNull(fileAttachment);
        identifier = fileAttachment.identifier;
        type = fileAttachment.type;
        caption = fileAttachment.caption;
        if (fileAttachment.file != null) {
            this.file = new FileItem(fileAttachment.file);
        }
        if (fileAttachment.originalFile != null) {
            this.originalFile = new FileItem(fileAttachment.originalFile);
        }
        if (fileAttachment.metadata != null) {
            this.metadata = new HashMap<>(fileAttachment.metadata);
        }
        isEditable = fileAttachment.isEditable;
        isVideo = fileAttachment.isVideo;
        isVideoMuted = fileAttachment.isVideoMuted;
        videoPlayed = fileAttachment.videoPlayed;
        if (fileAttachment.socialStream != null) {
            this.socialStream = new SocialFeedItemPendingVideoStream(fileAttachment.socialStream);
        }
        this.videoStreamURL = fileAttachment.videoStreamURL;
        if (fileAttachment.videoThumbnail != null) {
            // Recurses, so a thumbnail's own thumbnail is copied as well.
            this.videoThumbnail = new FileAttachment(fileAttachment.videoThumbnail);
        }
    }

    /**
     * Only the file URL is taken; type keeps its PHOTO default and identifier stays null.
     */
    public FileAttachment(Picture picture) {
        this.file = new FileItem(picture.getUrlString());
    }

    /**
     * The upload's Uri is stored in its string form; no identifier exists yet, so to and
     * toAssistant send a null id.
     */
    public FileAttachment(FileItemToUpload fileData) {
        this.file = new FileItem(fileData.getFileUri().toString());
        this.caption = fileData.getCaption();
    }

    public FileAttachment(FileAttachmentRealmObject fileAttachmentRealmObject) {
        identifier = fileAttachmentRealmObject.getIdentifier();
        // A stored type string that matches no constant restores as NOT_DEFINED.
        type = Type.getEnum(fileAttachmentRealmObject.getTypeRaw());
        caption = fileAttachmentRealmObject.getCaption();
        // The file name is applied only when a URL was stored, since otherwise there is no
        // FileItem to hold it.
        if (fileAttachmentRealmObject.getFileUrl() != null) {
            this.file = new FileItem(fileAttachmentRealmObject.getFileUrl());
            this.file.setName(fileAttachmentRealmObject.getFileName());
        }
        this.isVideo = fileAttachmentRealmObject.isVideo();
        this.videoStreamURL = fileAttachmentRealmObject.getVideoStreamURL();
        // The thumbnail is rebuilt from the flat thumbnail columns written by setupRealmObject; a
        // non-null thumbnail URL is what signals that one existed.
        if (fileAttachmentRealmObject.getThumbnailFileUrl() != null) {
            this.videoThumbnail = new FileAttachment();
            this.videoThumbnail.setFile(new FileItem(fileAttachmentRealmObject.getThumbnailFileUrl()));
            if (!Strings.isNullOrEmpty(fileAttachmentRealmObject.getThumbnailOriginFileUrl())) {
                this.videoThumbnail.setOriginalFile(new FileItem(fileAttachmentRealmObject.getThumbnailOriginFileUrl()));
            }
            this.videoThumbnail.setIdentifier(fileAttachmentRealmObject.getThumbnailIdentifier());
        }
        if (!Strings.isNullOrEmpty(fileAttachmentRealmObject.getMetadata())) {
            // Wrapped in a HashMap so the result is mutable and of the same map type as the
            // default.
            this.metadata = new HashMap<>(sGson.fromJson(fileAttachmentRealmObject.getMetadata(), Map.class));
        }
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

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
    }

    public FileItem getThumbnail() {
        return file;
    }

    public FileItem getFile() {
        return file;
    }

    public void setFile(FileItem file) {
        this.file = file;
    }

    public FileItem getOriginalFile() {
        return originalFile;
    }

    public void setOriginalFile(FileItem originalFile) {
        this.originalFile = originalFile;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isVideoMuted() {
        return isVideoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        isVideoMuted = videoMuted;
    }

    public boolean isVideoPlayed() {
        return videoPlayed;
    }

    public void setVideoPlayed(boolean videoPlayed) {
        this.videoPlayed = videoPlayed;
    }

    public SocialFeedItemPendingVideoStream getSocialStream() {
        return socialStream;
    }

    public void setSocialStream(SocialFeedItemPendingVideoStream socialStream) {
        this.socialStream = socialStream;
    }

    public String getVideoStreamURL() {
        return videoStreamURL;
    }

    public void setVideoStreamURL(String videoStreamURL) {
        this.videoStreamURL = videoStreamURL;
    }

    public FileAttachment getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(FileAttachment videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Setups Realm object from current attachment
     */
    public void setupRealmObject(FileAttachmentRealmObject object, Realm realm) {
        // Copies this attachment into the Realm row field by field; originalFile, isEditable,
        // isVideoMuted, videoPlayed and socialStream are not stored, so they return with defaults
        // through the Realm constructor.
        object.setIdentifier(identifier);
        object.setTypeRaw(type.toString());
        object.setCaption(caption);
        // When file is null, the URL and name columns are left as they already were on the row
        // rather than cleared.
        if (file != null) {
            object.setFileUrl(file.getUrl());
            object.setFileName(file.getName());
        }
        object.setVideo(isVideo);
        object.setVideoStreamURL(videoStreamURL);
        // A null metadata map likewise leaves the row's existing metadata column untouched.
        if (metadata != null) {
            object.setMetadata(sGson.toJson(metadata, Map.class));
        }
        // The three thumbnail columns are always written, as null when absent, so reusing a row
        // for an attachment without a thumbnail clears the old values.
        object.setThumbnailIdentifier(videoThumbnail != null ? videoThumbnail.getIdentifier() : null);
        object.setThumbnailOriginFileUrl(videoThumbnail != null && videoThumbnail.getOriginalFile() != null ? videoThumbnail.getOriginalFile().getUrl() : null);
        object.setThumbnailFileUrl(videoThumbnail != null && videoThumbnail.getFile() != null ? videoThumbnail.getFile().getUrl() : null);
    }

    /**
     * Returns file attachment from the collection item
     *
     * @param collectionItem Collection item
     * @return FileAttachment object
     * @see UserCollectionItem
     * @see FileAttachment
     */
    public static FileAttachment createFromCollectionItem(UserCollectionItem collectionItem) {
        // A file object that is a FileAttachment is deep-copied; anything else is cast to
        // FileItemToUpload, and any other type throws ClassCastException.
        if (collectionItem.getFileObject() instanceof FileAttachment) {
            return new FileAttachment((FileAttachment) collectionItem.getFileObject());
        } else {
            return new FileAttachment((FileItemToUpload) collectionItem.getFileObject());
        }
    }

    /**
     * Creates new FileAttachment object from the map, that contains file object
     *
     * @param fileData Map that contains file data
     * @return FileAttachment object
     */
    public static FileAttachment from(final Map<String, Object> fileData) {
        // Expects caption and metadata at the top level and the identifier and file nested under
        // file_object; type is never read and stays PHOTO. Example: {caption: "a", file_object:
        // {_id: "x", file: {...}}} gives identifier "x" and caption "a".
        if (fileData == null || fileData.isEmpty()) {
            return null;
        }

        FileAttachment fileAttachment = new FileAttachment();
        fileAttachment.setCaption(StructContentUtil.getString(fileData, "caption"));
        Map<String, Object> metadata = StructContentUtil.getMap(fileData, "metadata");

        if (metadata != null) {
            fileAttachment.metadata = new HashMap<>(metadata);
        }

        final Map<String, Object> fileObject = StructContentUtil.getMap(fileData, "file_object");
        fileAttachment.setIdentifier(StructContentUtil.getString(fileObject, "_id"));
        final Map<String, Object> file = StructContentUtil.getMap(fileObject, "file");

        // An empty file map is treated like a missing one, leaving file null.
        if (file != null && !file.isEmpty()) {
            fileAttachment.file = FileItem.from(file);
        }

        return fileAttachment;
    }

    /**
     * Creates new FileAttachment object from the map of a plain file object
     */
    public static FileAttachment fromNewFileObject(final Map<String, Object> fileData) {
        // Reads a flat layout where _id, file, metadata and type sit on the same level;
        // fromNewSocialFileObject also uses it for the thumbnail map.
        if (fileData == null || fileData.isEmpty()) {
            return null;
        }

        FileAttachment fileAttachment = new FileAttachment();
        fileAttachment.setIdentifier(StructContentUtil.getString(fileData, "_id"));

        final Map<String, Object> file = StructContentUtil.getMap(fileData, "file");

        if (file != null && !file.isEmpty()) {
            fileAttachment.file = FileItem.from(file);
        }

        Map<String, Object> metadata = StructContentUtil.getMap(fileData, "metadata");

        if (metadata != null) {
            fileAttachment.metadata = new HashMap<>(metadata);
        }

        // Unlike from, the type is read here, and a null, empty or unknown value becomes
        // NOT_DEFINED instead of the PHOTO default.
        fileAttachment.type = Type.getEnum(StructContentUtil.getString(fileData, "type"));

        return fileAttachment;
    }

    /**
     * Creates new FileAttachment object from the map of a social feed media item
     */
    public static FileAttachment fromNewSocialFileObject(final Map<String, Object> fileData) {
        if (fileData == null || fileData.isEmpty()) {
            return null;
        }

        final FileAttachment fileAttachment = new FileAttachment();
        // The type key here is media_type, while the identifier, file and metadata come from the
        // nested file_object map.
        fileAttachment.type = Type.getEnum(StructContentUtil.getString(fileData, "media_type"));
        final Map<String, Object> fileObject = StructContentUtil.getMap(fileData, "file_object");
        fileAttachment.setIdentifier(StructContentUtil.getString(fileObject, "_id"));
        final Map<String, Object> file = StructContentUtil.getMap(fileObject, "file");

        if (file != null && !file.isEmpty()) {
            fileAttachment.file = FileItem.from(file);
        }

        Map<String, Object> metadata = StructContentUtil.getMap(fileObject, "metadata");

        if (metadata != null) {
            fileAttachment.metadata = new HashMap<>(metadata);
        }

        // Only videos read the stream URL and thumbnail; fromNewFileObject returns null for a null
        // or empty thumbnail map, leaving videoThumbnail null.
        if (fileAttachment.type == Type.VIDEO) {
            fileAttachment.videoStreamURL = StructContentUtil.getString(fileData, "video_stream_url");
            fileAttachment.videoThumbnail = FileAttachment.fromNewFileObject(StructContentUtil.getMap(fileData, "thumbnail"));
        }

        return fileAttachment;
    }

    /**
     * Creates new FileAttachment object from the map, that contains file object
     *
     * @param fileObject Map that contains file data
     * @return FileAttachment object
     */
    public static FileAttachment fromAssistantFileObject(final Map<String, Object> fileObject) {
        // Reads the assistant's flat layout, where the identifier key is file_id rather than _id.
        if (fileObject == null || fileObject.isEmpty()) {
            return null;
        }

        FileAttachment fileAttachment = new FileAttachment();
        fileAttachment.type = Type.getEnum(StructContentUtil.getString(fileObject, "type"));
        fileAttachment.setCaption(StructContentUtil.getString(fileObject, "caption"));
        fileAttachment.setIdentifier(StructContentUtil.getString(fileObject, "file_id"));
        Map<String, Object> metadata = StructContentUtil.getMap(fileObject, "metadata");

        if (metadata != null) {
            fileAttachment.metadata = new HashMap<>(metadata);
        }

        String url = StructContentUtil.getString(fileObject, "url");

        if (!Strings.isNullOrEmpty(url)) {
            fileAttachment.file = new FileItem(url);
        }

        // For a video, url takes a different role: it becomes the stream URL, and file is replaced
        // by video_url when present. Example: {type: "video", url: "s", video_url: "v"} gives file
        // "v" and videoStreamURL "s"; without video_url, file stays "s".
        if (fileAttachment.type == Type.VIDEO) {
            String videoURL = StructContentUtil.getString(fileObject, "video_url");

            if (!Strings.isNullOrEmpty(videoURL)) {
                fileAttachment.file = new FileItem(videoURL);
            }

            fileAttachment.videoStreamURL = StructContentUtil.getString(fileObject, "url");

            // The thumbnail is built only from a non-empty thumbnail_url, with thumbnail_file_id
            // as its identifier.
            if (!Strings.isNullOrEmpty(StructContentUtil.getString(fileObject, "thumbnail_url"))) {
                FileAttachment attachment = new FileAttachment();
                attachment.setIdentifier(StructContentUtil.getString(fileObject, "thumbnail_file_id"));
                attachment.setFile(new FileItem(StructContentUtil.getString(fileObject, "thumbnail_url")));
                fileAttachment.videoThumbnail = attachment;
            }
        }

        return fileAttachment;
    }

    public Uri getThumbnailUri() {
        // Prefers the video thumbnail's file; if the thumbnail exists but has no file, this
        // returns null rather than falling back to the main file.
        if (videoThumbnail != null) {
            return videoThumbnail.getFileUri();
        } else {
            return getFileUri();
        }
    }

    public Uri getFileUri() {
        // Null when no file is set; otherwise the stored URL string is parsed as it is.
        return file != null ? Uri.parse(file.getUrl()) : null;
    }

    public Uri getOriginalFileUri() {
        return originalFile != null ? Uri.parse(originalFile.getUrl()) : null;
    }

    /*
        Serialization
    */

    /**
     * Creates new map object and puts known values into
     *
     * @return Map with the known values
     */
    public Map<String, Object> to() {
        // Builds the general request map with _id, caption and metadata only; a null caption is
        // sent as an empty string, while a null identifier and metadata stay null.
        Map<String, Object> fileData = new HashMap<>();

        fileData.put("_id", identifier);
        fileData.put("caption", caption == null ? "" : caption);
        fileData.put("metadata", metadata);

        return fileData;
    }

    public Map<String, Object> toSocial() {
        Map<String, Object> fileData = new HashMap<>();

        // Sends type under media_type and the identifier flat as file_id, with no file_object
        // nesting.
        fileData.put("metadata", metadata);
        fileData.put("media_type", type.toString());

        // A pending social stream's identifier takes precedence over the attachment's own
        // identifier.
        if (socialStream != null) {
            fileData.put("file_id", socialStream.getIdentifier());
        } else {
            fileData.put("file_id", identifier);
        }

        // The null check is required because ImmutableMap rejects null values with a
        // NullPointerException.
        if (videoThumbnail != null && videoThumbnail.getIdentifier() != null) {
            fileData.put("thumbnail", new ImmutableMap.Builder<String, Object>().put("file_id", videoThumbnail.getIdentifier()).build());
        }

        return fileData;
    }

    public Map<String, Object> toAssistant() {
        Map<String, Object> fileData = new HashMap<>();

        // Uses the same file_id choice as toSocial, but sends type under type, and puts
        // thumbnail_file_id even when the thumbnail's identifier is null, since a HashMap accepts
        // null.
        fileData.put("metadata", metadata);
        fileData.put("type", type.toString());

        if (socialStream != null) {
            fileData.put("file_id", socialStream.getIdentifier());
        } else {
            fileData.put("file_id", identifier);
        }

        if (videoThumbnail != null) {
            fileData.put("thumbnail_file_id", videoThumbnail.getIdentifier());
        }

        fileData.put("caption", caption);

        return fileData;
    }

    @Override
    public boolean equals(Object object) {
        // Equality covers identifier, type, caption, file and originalFile only; metadata, the
        // video flags, stream data and thumbnail are ignored, so two attachments that differ only
        // in those are equal.
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        FileAttachment that = (FileAttachment) object;

        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (type != that.type) return false;
        if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
        if (file != null ? !file.equals(that.file) : that.file != null) return false;
        return originalFile != null ? originalFile.equals(that.originalFile) : that.originalFile == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals with the usual 31 multiplier, so equal objects get
        // equal hashes.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + type.hashCode();
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (file != null ? file.hashCode() : 0);
        result = 31 * result + (originalFile != null ? originalFile.hashCode() : 0);
        return result;
    }

    /**
     * Implementation of {@link Parcelable} interface.
     */

    public static final Creator<FileAttachment> CREATOR = new Creator<FileAttachment>() {

        public FileAttachment createFromParcel(Parcel in) {
            // Starts from the no-arg constructor so defaults, including the empty metadata map,
            // apply before the parcel fields are read.
            FileAttachment instance = new FileAttachment();
            fillFieldsFromParcel(instance, in);
            return instance;
        }

        public FileAttachment[] newArray(int size) {
            return (new FileAttachment[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match fillFieldsFromParcel exactly, because a Parcel is read
        // back by position; a new field must be added at the same position in both.
        dest.writeString(identifier);
        dest.writeValue(type);
        dest.writeString(caption);
        dest.writeParcelable(file, flags);
        dest.writeParcelable(originalFile, flags);
        // Booleans are written boxed with writeValue, matching the Boolean casts on the read side.
        dest.writeValue(isEditable);
        dest.writeValue(isVideo);
        dest.writeValue(isVideoMuted);
        dest.writeValue(videoPlayed);
        // Metadata travels as a JSON string; a null map writes null.
        dest.writeString(metadata != null ? sGson.toJson(metadata, Map.class) : null);
        dest.writeParcelable(socialStream, flags);
        dest.writeString(videoStreamURL);
        // The thumbnail is written recursively through this same writeToParcel.
        dest.writeParcelable(videoThumbnail, flags);
    }

    /**
     * Reads fields into an existing instance in the order writeToParcel wrote them.
     */
    public static void fillFieldsFromParcel(FileAttachment instance, Parcel parcel) {
        instance.setIdentifier(parcel.readString());
        instance.setType((Type) parcel.readValue(Type.class.getClassLoader()));
        instance.setCaption(parcel.readString());
        instance.setFile((FileItem) parcel.readParcelable(FileItem.class.getClassLoader()));
        instance.setOriginalFile((FileItem) parcel.readParcelable(FileItem.class.getClassLoader()));
        instance.setEditable((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        instance.setVideo((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        instance.setVideoMuted((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        instance.setVideoPlayed((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        String metadata = parcel.readString();

        // A null or empty string leaves the instance's current map, which after the no-arg
        // constructor is empty, so null metadata comes back as an empty map.
        if (!Strings.isNullOrEmpty(metadata)) {
            instance.metadata = new HashMap<>(sGson.fromJson(metadata, Map.class));
        }

        instance.setSocialStream((SocialFeedItemPendingVideoStream) parcel.readParcelable(SocialFeedItemPendingVideoStream.class.getClassLoader()));
        instance.setVideoStreamURL(parcel.readString());
        instance.setVideoThumbnail((FileAttachment) parcel.readParcelable(FileAttachment.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
