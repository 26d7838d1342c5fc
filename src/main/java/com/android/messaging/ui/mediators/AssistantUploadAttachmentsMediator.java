/*
 * Reports progress and results for two kinds of upload to one listener: assistant website
 * attachments and social video streams. Seven notification names are subscribed, and each is
 * routed to one callback on the nested Listener, with the notification body cast to the type that
 * callback expects where it takes one. The stored listener is cast to Listener on every
 * notification, so the object passed to a constructor must implement it.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;

import java.util.List;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUploadAttachmentsMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantWebsiteAttachmentsUploaded",
                "SdkAssistantWebsiteAttachmentsUploadError",
                "SdkSocialVideoStreamsUploadStatusChanged",
                "SdkSocialVideoStreamsCompressProgressChanged",
                "SdkSocialVideoStreamsUploadProgressChanged",
                "SdkSocialVideoStreamsUploaded",
                "SdkSocialVideoStreamsUploadError",
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        // Both completion cases cast the body to List<FileAttachment>. The compress and upload
        // progress cases hand their Map<String, Object> body over without reading it. The
        // status-change and both error cases pass nothing from the notification.
        switch (name) {
            case "SdkAssistantWebsiteAttachmentsUploaded":
                listener.onAssistantWebsiteAttachmentsUploaded((List<FileAttachment>) iNotification.getBody());
                break;

            case "SdkAssistantWebsiteAttachmentsUploadError":
                // The listener hears of every upload error, whether or not the error message carries
                // the files that did upload.
                listener.onAssistantWebsiteAttachmentsUploadeError();
                break;

            case "SdkSocialVideoStreamsCompressProgressChanged":
                listener.onFileCompressProgressChanged((Map<String, Object>) iNotification.getBody());
                break;

            case "SdkSocialVideoStreamsUploadProgressChanged":
                listener.onFileUploadProgressChanged((Map<String, Object>) iNotification.getBody());
                break;

            // A status change carries no data to the listener, so the listener has to fetch any
            // current video state itself.
            case "SdkSocialVideoStreamsUploadStatusChanged":
                listener.onVideoUploadStatusUpdate();
                break;

            // A completed video upload delivers the same List<FileAttachment> body type as the
            // website-attachment case, so one handler type can serve both results.
            case "SdkSocialVideoStreamsUploaded":
                listener.onVideoUploadCompleted((List<FileAttachment>) iNotification.getBody());
                break;
            case "SdkSocialVideoStreamsUploadError":
                listener.onVideoUploadError();
                break;
        }
        // Base handling runs after every case.
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onVideoUploadError();

        void onVideoUploadStatusUpdate();

        void onFileUploadProgressChanged(Map<String, Object> progress);

        void onFileCompressProgressChanged(Map<String, Object> progress);

        void onVideoUploadCompleted(List<FileAttachment> attachments);

        void onAssistantWebsiteAttachmentsUploaded(List<FileAttachment> attachments);

        void onAssistantWebsiteAttachmentsUploadeError();
    }

    public AssistantUploadAttachmentsMediator(String name, BaseMediatorListener listener, String id) {
        super(name, listener);
    }

    public AssistantUploadAttachmentsMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
