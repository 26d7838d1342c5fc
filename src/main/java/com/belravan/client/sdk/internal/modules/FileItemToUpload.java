/*
 * Holds one pending upload's caption, attachment, local source and progress, and passes it between
 * Android components as a Parcelable. Each item gets a generated UUID in the default constructor.
 * The copy constructor and the parcel round trip keep that UUID, so copies and unparcelled items
 * stay equal to their source under equals. writeToParcel and fillFieldsFromParcel must handle the
 * fields in the same order, because the parcel stores no field names.
 */
package com.belravan.client.sdk.internal.modules;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.files.IFileCaption;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemPendingVideoStream;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

public class FileItemToUpload implements Parcelable, IFileCaption {

	private Bitmap bitmap;	// can be null
	private String identifier;	// generated in the constructor

    private String parentFileItemToUploadId; // id of parent

    private String title; // title of the item

    private String caption; // caption of the attachment
    private FileAttachment attachment;
    private Uri fileUri;	// local url of the attachment
    private String localThumbnailPath;	// local file path of the thumbnail
    private String savedLocalFilePath;
    /**
     * Both progress values start at -1 in the default constructor. Any other value is stored
     * exactly as given, with no range check.
     */
    private float compressProgress;
	private float uploadProgress;
	private long uploadFileSize;
    private boolean isCreateShareLink;
    private boolean isAssistantUploadItem;

	/**
	 * Travels through the parcel as one Gson JSON string, so its values must be Gson-serializable.
	 * After unparcelling, Gson's default mapping returns numbers as Double and nested objects as
	 * maps.
	 */
	private Map<String, Object> metaData; // additional data
    private boolean isVideo;

    /**************************************** Constructors ********************************************/

    public FileItemToUpload() {
		super();

		compressProgress = -1;
		uploadProgress = -1;

		// Starts empty so getMetadata works on a fresh item. A parcel with no metadata string
		// leaves this empty map in place.
		metaData = new HashMap<>();

		//set UUID for this item
		identifier = SdkUtils.generateUUIDWithDefaultFormat();
	}

	/**
	 * Keeps the source's identifier, so the copy equals the source as long as title, caption,
	 * attachment and Uri match. The attachment is rebuilt through FileAttachment's copy
	 * constructor, and the metadata goes into a new HashMap, so adding or removing keys on one
	 * item doesn't affect the other. The map values and the Bitmap are still shared references. A
	 * null argument fails in Preconditions.checkNotNull.
	 */
	public FileItemToUpload(FileItemToUpload other) {
		super();

		Preconditions.checkNotNull(other);

		identifier = other.identifier;

		title = other.title;
		caption = other.caption;

		if (other.attachment != null) {
			attachment = new FileAttachment(other.attachment);
		}
		if (other.metaData != null) {
			metaData = new HashMap<>(other.metaData);
		} else {
			metaData = new HashMap<>();
		}

		fileUri = other.fileUri;
		localThumbnailPath = other.localThumbnailPath;
		savedLocalFilePath = other.savedLocalFilePath;
		compressProgress = other.compressProgress;
		uploadProgress = other.uploadProgress;
		uploadFileSize = other.uploadFileSize;
		isVideo = other.isVideo;
        isCreateShareLink = other.isCreateShareLink;
        isAssistantUploadItem = other.isAssistantUploadItem;


	    bitmap = other.bitmap;
	}

    public FileItemToUpload(String caption, FileAttachment fileAttachment) {
        // Runs the default constructor first, so the item has its UUID, its -1 progress values and
        // empty metadata before caption and attachment are set.
        this();
        this.caption = caption;
        this.attachment = fileAttachment;
    }

	public String getIdentifier() {
		return identifier;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getCaption() {
		return caption;
	}

	@Override
	public void setCaption(String caption) {
		this.caption = caption;
	}

	public FileAttachment getAttachment() {
		return attachment;
	}

	public void setAttachment(FileAttachment attachment) {
		this.attachment = attachment;
	}

	//-1 for not started
	public float getCompressProgress() {
		return compressProgress;
	}

	//-1 for not started
	public void setCompressProgress(float compressProgress) {
		this.compressProgress = compressProgress;
	}

	//-1 for not started
	public float getUploadProgress() {
		return uploadProgress;
	}

	//-1 for not started
	public void setUploadProgress(float uploadProgress) {
		this.uploadProgress = uploadProgress;
	}

	/**
	 * get size of the uploaded file
	 * @return serverFileSize
	 */
	public long getUploadFileSize() {
		return uploadFileSize;
	}

	/**
	 * set size of the uploaded file
	 * @param serverFileSize
	 */
	public void setUploadFileSize(long serverFileSize) {
		this.uploadFileSize = serverFileSize;
	}

    public String getParentFileItemToUploadId() {
        return parentFileItemToUploadId;
    }

    public void setParentFileItemToUploadId(String parentFileItemToUploadId) {
        this.parentFileItemToUploadId = parentFileItemToUploadId;
    }

    public String getSavedLocalFilePath() {
		return savedLocalFilePath;
	}

	public void setSavedLocalFilePath(String savedLocalFilePath) {
		this.savedLocalFilePath = savedLocalFilePath;
	}

    public Uri getFileUri() {
		return fileUri;
	}

	public void setFileUri(Uri fileUri) {
		this.fileUri = fileUri;
	}

    public String getLocalThumbnailPath() {
		return localThumbnailPath;
	}

	public void setLocalThumbnailPath(String localThumbnailPath) {
		this.localThumbnailPath = localThumbnailPath;
	}

    public boolean isCreateShareLink() {
        return isCreateShareLink;
    }

    public void setCreateShareLink(boolean createShareLink) {
        isCreateShareLink = createShareLink;
    }

    public boolean isAssistantUploadItem() {
        return isAssistantUploadItem;
    }

    public void setAssistantUploadItem(boolean assistantUploadItem) {
        this.isAssistantUploadItem = assistantUploadItem;
    }

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Returns the live map, so changes made by a caller show up in the item and in its next parcel
	 * write.
	 */
	public Map<String, Object> getMetadata() {
		return metaData;
	}

	/**
	 * Accepts null. A null map is written to the parcel as a null string and is read back as an
	 * empty map.
	 */
	public void setMetadata(Map<String, Object> metaData) {
		this.metaData = metaData;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	// video stream of the attachment, if any
	public SocialFeedItemPendingVideoStream getStream() {
		// Yields null both when there is no attachment and when the attachment returns no stream.
		return attachment != null ? attachment.getSocialStream() : null;
	}

	/**************************************** equals, hashCode ********************************************/

	@Override
	public boolean equals(Object o) {
		// Compares only identifier, title, caption, attachment and fileUri. Progress, size, flags,
		// metadata and bitmap are ignored, so an item used as a hash key keeps its place while its
		// upload advances.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FileItemToUpload that = (FileItemToUpload) o;

		if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
		if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) return false;

		return !(fileUri != null ? !fileUri.equals(that.fileUri) : that.fileUri != null);

	}

	@Override
	public int hashCode() {
		// Mixes the same five fields that equals compares, counting each null as 0, so the two
		// methods stay consistent.
		int result = identifier != null ? identifier.hashCode() : 0;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (caption != null ? caption.hashCode() : 0);
		result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
		result = 31 * result + (fileUri != null ? fileUri.hashCode() : 0);
		return result;
	}

	/**************************************** Parcelable implementation ********************************************/

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are read back in exactly this order. Adding or moving a field here without doing
		// the same in fillFieldsFromParcel shifts every later read.
		dest.writeString(identifier);
		dest.writeString(parentFileItemToUploadId);
		dest.writeString(title);
		dest.writeString(caption);
		dest.writeParcelable(attachment, flags);
		dest.writeParcelable(fileUri, flags);
        dest.writeString(localThumbnailPath);
		dest.writeString(savedLocalFilePath);
		dest.writeFloat(compressProgress);
		dest.writeFloat(uploadProgress);
		dest.writeLong(uploadFileSize);
        String metadata = metaData != null ? FileAttachment.sGson.toJson(metaData, Map.class) : null;
		dest.writeString(metadata);
		// writeValue stores each boolean with a type tag, so it must be read back with readValue.
		dest.writeValue(isCreateShareLink);
        dest.writeValue(isAssistantUploadItem);
        dest.writeValue(isVideo);
		dest.writeParcelable(bitmap, flags);
	}


	public static final Parcelable.Creator<FileItemToUpload> CREATOR = new Creator<FileItemToUpload>() {

		@Override
		public FileItemToUpload createFromParcel(Parcel source) {
			// The default constructor supplies a UUID and an empty map. The UUID is then replaced
			// by the parcelled identifier, and the map survives only if the parcel holds no
			// metadata string.
			FileItemToUpload it = new FileItemToUpload();
			fillFieldsFromParcel(it, source);
			return it;
		}

		@Override
		public FileItemToUpload[] newArray(int size) {
			return new FileItemToUpload[size];
		}
	};


	/**
	 * Public and static so it can fill an instance that already exists. It reads the fields in the
	 * order writeToParcel wrote them.
	 */
	public static void fillFieldsFromParcel(FileItemToUpload dst, Parcel source) {
		dst.identifier = source.readString();
        dst.parentFileItemToUploadId = source.readString();
		dst.title = source.readString();
		dst.caption = source.readString();
		dst.setAttachment(source.<FileAttachment>readParcelable(FileAttachment.class.getClassLoader()));
		dst.setFileUri(source.<Uri>readParcelable(Uri.class.getClassLoader()));
        dst.setLocalThumbnailPath(source.readString());
		dst.setSavedLocalFilePath(source.readString());
		dst.setCompressProgress(source.readFloat());
		dst.setUploadProgress(source.readFloat());
		dst.setUploadFileSize(source.readLong());
        String metadata = source.readString();
        // A null or empty string skips parsing and keeps the map dst already has. Otherwise Gson's
        // result is wrapped in a new HashMap.
        if(!Strings.isNullOrEmpty(metadata)) {
            dst.metaData = new HashMap<>(FileAttachment.sGson.fromJson(metadata, Map.class));
        }
		dst.setCreateShareLink((Boolean) source.readValue(Boolean.class.getClassLoader()));
        dst.setAssistantUploadItem((Boolean) source.readValue(Boolean.class.getClassLoader()));
        dst.setVideo((Boolean) source.readValue(Boolean.class.getClassLoader()));

		dst.setBitmap((Bitmap) source.readParcelable(Bitmap.class.getClassLoader()));

	}

}
