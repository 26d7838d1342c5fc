/*
 * Wraps a ParticipantData as one row of a participant list. It passes contact fields straight
 * through and derives the row's label and avatar from the participant. unblock hands the database
 * update to the data model's action executor instead of running it on the calling thread.
 */
package com.android.messaging.datamodel.data;

import android.content.Context;
import android.net.Uri;

import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.util.AvatarUriUtil;

/**
 * A row of a participant list, such as the list of blocked numbers.
 */
public class ParticipantListItemData {
    private final ParticipantData mParticipant;

    public ParticipantListItemData(final ParticipantData participant) {
        mParticipant = participant;
    }

    public String getDisplayName() {
        // Prefers the full name, then the first name, then the formatted destination.
        return mParticipant.getDisplayName(true);
    }

    public Uri getAvatarUri() {
        // The avatar is built from the photo, the same label as getDisplayName, the normalized
        // destination and the lookup key.
        return AvatarUriUtil.createAvatarUri(mParticipant.getProfilePhotoUri(), getDisplayName(),
                mParticipant.getNormalizedDestination(), mParticipant.getLookupKey());
    }

    public long getContactId() {
        return mParticipant.getContactId();
    }

    public String getLookupKey() {
        return mParticipant.getLookupKey();
    }

    public String getNormalizedDestination() {
        return mParticipant.getNormalizedDestination();
    }

    /** Unblocks the number; its conversations come back out of the archive. */
    public void unblock(final Context context) {
        // The destination is captured here, so the queued update uses the value at the moment
        // unblock was called.
        final String destination = mParticipant.getNormalizedDestination();
        DataModel.get().getActionExecutor().execute(() -> BugleDatabaseOperations
                .updateDestinationBlocked(DataModel.get().getDatabase(), destination, false));
    }
}
