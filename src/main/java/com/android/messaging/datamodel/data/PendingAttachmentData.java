/*
 * Represents a picked attachment as a MessagePartData holding only a content type and a URI,
 * created through the static factory. It adds no state of its own, so parceling is left entirely
 * to the superclass, with a CREATOR of its own so unparceling yields this subclass.
 */
package com.android.messaging.datamodel.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment the user picked (a photo, a contact card) before it becomes part of a message.
 */
public class PendingAttachmentData extends MessagePartData {
    private PendingAttachmentData(final String contentType, final Uri contentUri) {
        super(null, contentType, contentUri);
    }

    public static PendingAttachmentData createPendingAttachmentData(final String contentType,
            final Uri contentUri) {
        return new PendingAttachmentData(contentType, contentUri);
    }

    private PendingAttachmentData(final Parcel in) {
        // The superclass reads every field, since this class adds none.
        super(in);
    }

    /**
     * Because this returns PendingAttachmentData rather than MessagePartData, the subtype survives
     * a parcel round trip.
     */
    public static final Parcelable.Creator<PendingAttachmentData> CREATOR =
            new Parcelable.Creator<PendingAttachmentData>() {
                @Override
                public PendingAttachmentData createFromParcel(final Parcel in) {
                    return new PendingAttachmentData(in);
                }

                @Override
                public PendingAttachmentData[] newArray(final int size) {
                    return new PendingAttachmentData[size];
                }
            };
}
