/*
 * Plain event, outside the shared base classes, carrying one value of its nested enum that picks
 * which media or sharing action to open.
 */
package com.android.messaging.ui.assistant.events;

public class UIOpenMediaEvent {

    private final MediaTypeEvent mediaTypeEvent;

    public UIOpenMediaEvent(MediaTypeEvent mediaTypeEvent) {
        this.mediaTypeEvent = mediaTypeEvent;
    }

    public MediaTypeEvent getMediaTypeEvent() {
        return mediaTypeEvent;
    }

    public enum MediaTypeEvent {
        OPEN_CAMERA,
        OPEN_GALLERY,
        OPEN_DOCUMENT,
        OPEN_IN_SALESFORCE,
        OPEN_PENDING_QUESTIONS,
        SHARE_CONTACT
    }
}
