/*
 * Handles chat media storage and transfer under the app's files/media folder, with separate
 * folders for sent photos, videos, files, voice and received items. uploadFile picks an upload
 * task by media type, registers it by message id and runs it; the tasks report back through the
 * package methods, which drop the registration and forward results to XMPPChatProxy. Downloads go
 * through a MediaDownloader whose completion hands the message to the chat proxy. The folders are
 * recreated before each file operation.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.ContentProgress;
import com.belravan.client.sdk.dataobjects.group.ChatMedia;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Strings;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Moves chat media between the device and the server: runs one upload task per outgoing media or
 * file message, downloads received media, and keeps the local media folders. Results go to the
 * XMPP chat proxy.
 */
public class ChatMediaProxy extends Proxy {

    /**
     * Passed to the PureMVC Proxy constructor as this proxy's name.
     */
    public static final String NAME = "ChatMediaProxy";
    /**
     * Passed as the quality to each PhotoChatUploadTask.
     */
    private static final int PHOTO_QUALITY = 80;

    /**
     * Static and set by each constructor, so uriUnderBudMediaFromPath returns null until an
     * instance exists and follows the most recent one.
     */
    private static File sMediaRoot;

    private final Context mContext;
    final File mPhotoSentDir;
    final File mVideoSentDir;
    final File mFileSentDir;
    final File mVoiceDir;
    final File mReceivedDir;
    /**
     * A message id is present from uploadFile until failure, a completed upload or a cancel, which
     * is what in progress means here.
     */
    private final Map<String, ChatUploadTask> uploadTasks = new ConcurrentHashMap<>();
    private final MediaDownloader mediaDownloader;

    public ChatMediaProxy(Context context) {
        super(NAME);
        mContext = context;
        sMediaRoot = new File(context.getFilesDir(), "media");
        mPhotoSentDir = new File(sMediaRoot, "photos_sent");
        mVideoSentDir = new File(sMediaRoot, "videos_sent");
        mFileSentDir = new File(sMediaRoot, "files_sent");
        mVoiceDir = new File(sMediaRoot, "voice");
        mReceivedDir = new File(sMediaRoot, "received");
        // Only completion is forwarded; download errors and progress are ignored here.
        mediaDownloader = new MediaDownloader(new MediaDownloader.OnImageLoaderListener() {
            @Override
            public void onComplete(GroupId groupId, ChatMessage chatMessage) {
                XMPPChatProxy chatProxy = chatProxy();
                if (chatProxy != null) {
                    chatProxy.mediaMessageReceived(chatMessage);
                }
            }

            @Override
            public void onError(MediaDownloader.ImageError error, GroupId groupId, ChatMessage chatMessage) {
            }

            @Override
            public void onProgressChange(String messageId, float progressPercent) {
            }
        });
        recheckStorageStructure();
    }

    /**
     * The uri of a file the SDK keeps in its own media folders, null for any other path.
     */
    public static Uri uriUnderBudMediaFromPath(String path) {
        // For example, with the root at files/media, a path in files/media/voice becomes a file
        // uri, while a cache path gives null.
        if (Strings.isNullOrEmpty(path) || sMediaRoot == null || !path.startsWith(sMediaRoot.getAbsolutePath())) {
            return null;
        }
        return Uri.fromFile(new File(path));
    }

    private XMPPChatProxy chatProxy() {
        // Looked up on each use and may be null, which every caller checks.
        return (XMPPChatProxy) getFacade().retrieveProxy("XMPPChatProxy");
    }

    public void recheckStorageStructure() {
        for (File dir : new File[]{mPhotoSentDir, mVideoSentDir, mFileSentDir, mVoiceDir, mReceivedDir}) {
            // mkdirs returns false when a folder exists, and that result is ignored; a folder
            // removed while the app runs is simply made again.
            dir.mkdirs();
        }
    }

    public File getNewVoiceRecordFile() {
        recheckStorageStructure();
        return new File(mVoiceDir, SdkUtils.generateUUIDWithDefaultFormat() + ".m4a");
    }

    public void uploadFile(ChatMessage chatMessage) {
        uploadFile(chatMessage, null);
    }

    /**
     * Starts the upload of the message's main content item; with group ids it goes to each of them.
     */
    public void uploadFile(ChatMessage chatMessage, List<GroupId> groupIds) {
        recheckStorageStructure();
        ContentItem item = chatMessage.mainContentItem();
        // The local path is parsed as a uri, and a uri with no last segment gives an empty
        // extension.
        Uri source = Uri.parse(item.getLocalFilePath());
        String extension = SdkUtils.getFileExtension(source.getLastPathSegment() != null ? source.getLastPathSegment() : "");
        ChatUploadTask task;
        // Images are written as id.jpg and videos as id.mp4; anything else keeps its source
        // extension in the voice folder for voice or in files_sent otherwise, so id m1 from
        // report.pdf becomes files_sent/m1.pdf, and a source with no extension gives
        // files_sent/m1.
        if (item.getType() == ContentItem.Type.MEDIA && item.getMediaType() == ChatMessage.MediaType.IMAGE) {
            task = new PhotoChatUploadTask(chatMessage, new File(mPhotoSentDir, chatMessage.getId() + ".jpg"), mContext, getFacade(), source, PHOTO_QUALITY);
        } else if (item.getType() == ContentItem.Type.MEDIA && item.getMediaType() == ChatMessage.MediaType.VIDEO) {
            task = new VideoChatUploadTask(chatMessage, new File(mVideoSentDir, chatMessage.getId() + ".mp4"), mContext, getFacade(), source);
        } else {
            File dir = item.getMediaType() == ChatMessage.MediaType.VOICE ? mVoiceDir : mFileSentDir;
            task = new ChatUploadTask(chatMessage, new File(dir, chatMessage.getId() + (extension.isEmpty() ? "" : "." + extension)), mContext, getFacade(), source);
        }
        // With no group ids, the upload targets the main item's own group.
        task.getGroupIds().addAll(groupIds != null ? groupIds : Collections.singletonList(item.getGroupId()));
        // Registered before execute, so canUploadProcessStart already finds the task when it runs.
        uploadTasks.put(chatMessage.getId(), task);
        task.execute();
    }

    boolean canUploadProcessStart(ChatMessage chatMessage) {
        SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
        // Both must hold: the upload is still registered, which means not cancelled or finished,
        // and the service connection is established.
        return uploadTasks.containsKey(chatMessage.getId())
                && sdkProxy.sdkServiceConnectionState() == ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED;
    }

    public boolean isMessageUploadInProgress(String messageId) {
        return uploadTasks.containsKey(messageId);
    }

    public boolean hasMessagesForUploading() {
        return !uploadTasks.isEmpty();
    }

    public boolean hasMessagesForUploading(GroupId groupId) {
        for (ChatUploadTask task : uploadTasks.values()) {
            // Only the main item's group is compared, not the extra groups passed to uploadFile.
            if (groupId.equals(task.getChatMessage().mainContentItem().getGroupId())) {
                return true;
            }
        }
        return false;
    }

    public void cancelUploadingProcessForMessage(ChatMessage chatMessage) {
        // Removed before cancel, so canUploadProcessStart turns false at once for that message.
        ChatUploadTask task = uploadTasks.remove(chatMessage.getId());
        if (task != null) {
            task.cancel(true);
        }
    }

    void onUploadProgressChange(ChatMessage chatMessage, float progress) {
        // The progress is tagged with the message's main item and marked as an upload.
        ContentProgress contentProgress = new ContentProgress(chatMessage.getId(), progress);
        contentProgress.setItem(chatMessage.mainContentItem());
        contentProgress.setUpload(true);
        XMPPChatProxy chatProxy = chatProxy();
        if (chatProxy != null) {
            chatProxy.onProgressChanged(chatMessage, contentProgress);
        }
    }

    void uploadMessageUpdated(ChatMessage chatMessage) {
        XMPPChatProxy chatProxy = chatProxy();
        if (chatProxy != null) {
            chatProxy.onMediaMessageUpdated(chatMessage);
        }
    }

    void uploadFailed(ChatMessage chatMessage) {
        // Unregistered before the chat proxy hears of the failure, so isMessageUploadInProgress is
        // already false then.
        uploadTasks.remove(chatMessage.getId());
        XMPPChatProxy chatProxy = chatProxy();
        if (chatProxy != null) {
            chatProxy.failedUpload(chatMessage);
        }
    }

    void mediaUploaded(ChatMedia chatMedia) {
        // Looked up by the id of the message the media belongs to.
        uploadTasks.remove(chatMedia.getChatMessage().getId());
        XMPPChatProxy chatProxy = chatProxy();
        if (chatProxy != null) {
            chatProxy.sendChatMedia(chatMedia);
        }
    }

    public void downloadMedia(GroupId groupId, ChatMessage chatMessage) {
        recheckStorageStructure();
        // The downloader is given the file where the item is expected to be saved.
        mediaDownloader.download(groupId, chatMessage, receiveFileTemplateForContentItem(chatMessage.mainContentItem()));
    }

    /**
     * Where a received item is kept: named by its message id, with the extension of its mime type.
     */
    File receiveFileTemplateForContentItem(ContentItem contentItem) {
        // For example, id m7 with mime type image/jpeg gives received/m7.jpg through MimeTypeMap;
        // a null or unknown mime type gives the bare id.
        String extension = contentItem.getMimeType() != null
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(contentItem.getMimeType()) : null;
        return new File(mReceivedDir, contentItem.getMessageId() + (Strings.isNullOrEmpty(extension) ? "" : "." + extension));
    }

    public void fillLocalPathsForContentItem(ContentItem contentItem) {
        File file = receiveFileTemplateForContentItem(contentItem);
        // The path is set only when the file is already on disk; otherwise the item is left
        // unchanged.
        if (file.exists()) {
            contentItem.setLocalFilePath(file.getAbsolutePath());
        }
    }
}
