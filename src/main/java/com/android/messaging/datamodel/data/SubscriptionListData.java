package com.android.messaging.datamodel.data;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.android.messaging.util.AvatarUriUtil;
import com.android.messaging.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's active SIMs, one entry per self participant, for picking the SIM to send from.
 */
public class SubscriptionListData {
    /** The self participants: every participant row with a sub id of -1 or more. */
    public static final String SELF_PARTICIPANTS_SELECTION = "sub_id<>"
            + ParticipantData.OTHER_THAN_SELF_SUB_ID;

    public static class SubscriptionListEntry {
        public final String selfParticipantId;
        public final Uri iconUri;
        public final String displayName;
        public final String displayDestination;
        public final int displayColor;
        private final int mSubId;

        private SubscriptionListEntry(final ParticipantData self) {
            selfParticipantId = self.getId();
            displayName = self.getSubscriptionName();
            displayDestination = self.getDisplayDestination();
            displayColor = self.getSubscriptionColor();
            // Slot ids start at 0, so the icon shows slot + 1: slot 0 shows "1".
            iconUri = AvatarUriUtil.createAvatarUri(null, String.valueOf(self.getSlotId() + 1),
                    displayDestination, null);
            mSubId = self.getSubId();
        }
    }

    private final List<ParticipantData> mSelfParticipants = new ArrayList<>();
    private final List<SubscriptionListEntry> mActiveEntries = new ArrayList<>();

    /** Reads the self participants; those on an inserted SIM (slot 0 or more) are active. */
    public void bind(final Cursor cursor) {
        // Both lists are cleared so each bind replaces the last one. A null or empty cursor leaves
        // both empty.
        mSelfParticipants.clear();
        mActiveEntries.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final ParticipantData self = ParticipantData.getFromCursor(cursor);
                mSelfParticipants.add(self);
                // The default self (-1) and SIMs with no slot (-1) are kept for lookup by id but
                // are never offered as entries.
                if (self.getSubId() >= 0 && self.getSlotId() >= 0) {
                    mActiveEntries.add(new SubscriptionListEntry(self));
                }
            } while (cursor.moveToNext());
        }
    }

    public ParticipantData getSelfParticipantById(final String selfParticipantId) {
        for (final ParticipantData self : mSelfParticipants) {
            if (TextUtils.equals(self.getId(), selfParticipantId)) {
                return self;
            }
        }
        return null;
    }

    public List<SubscriptionListEntry> getActiveSubscriptionEntriesExcludingDefault() {
        return mActiveEntries;
    }

    /**
     * The entry of the SIM a self participant sends from: its own SIM, or for the default self
     * participant (unless excluded) the system's default SMS SIM. Null with fewer than two SIMs,
     * where there is nothing to choose.
     */
    public SubscriptionListEntry getSubscriptionEntryForSelfParticipant(
            final String selfParticipantId, final boolean excludeDefault) {
        // With fewer than two active SIMs there is nothing to choose, so this returns null.
        if (mActiveEntries.size() < 2) {
            return null;
        }
        final ParticipantData self = getSelfParticipantById(selfParticipantId);
        // An unknown or null id is treated as the default self participant.
        int subId = self == null ? ParticipantData.DEFAULT_SELF_SUB_ID : self.getSubId();
        if (subId == ParticipantData.DEFAULT_SELF_SUB_ID) {
            if (excludeDefault) {
                return null;
            }
            // This resolves to the system's default SMS subscription. If no active entry has that
            // sub id, the result is null.
            subId = PhoneUtils.getDefault().getDefaultSmsSubscriptionId();
        }
        for (final SubscriptionListEntry entry : mActiveEntries) {
            if (entry.mSubId == subId) {
                return entry;
            }
        }
        return null;
    }
}
