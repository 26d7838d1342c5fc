package com.android.messaging.datamodel;

import android.content.ContentValues;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.text.TextUtils;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.PhoneUtils;

import java.util.List;

/**
 * Keeps the user's own participants (one per SIM) in step with the phone's SIMs.
 */
public class ParticipantRefresh {
    /**
     * In the background, stores a self participant for each active SIM with the SIM's name,
     * colour, slot and the user's number on it (the one the user entered, else the SIM's own),
     * and marks the others as not inserted.
     */
    public static void refreshSelfParticipants() {
        // Runs on the action executor, so it is ordered with the actions that read the self
        // participants.
        DataModel.get().getActionExecutor().execute(ParticipantRefresh::refreshSelfParticipantsNow);
    }

    private static void refreshSelfParticipantsNow() {
        final DatabaseWrapper db = DataModel.get().getDatabase();
        final Context context = Factory.get().getApplicationContext();
        // The default self participant exists even when no SIM is active.
        BugleDatabaseOperations.getOrCreateSelfParticipant(db, ParticipantData.DEFAULT_SELF_SUB_ID);
        final ContentValues inactive = new ContentValues();
        // Every SIM self participant (sub_id 0 or more) is first marked not inserted. The loop
        // below then restores the slot of each active SIM, so a removed SIM keeps -1. This update
        // must come before the loop.
        inactive.put("sim_slot_id", -1);
        db.update("participants", inactive, "sub_id>=0", null);
        final List<SubscriptionInfo> infos = PhoneUtils.getDefault().getActiveSubscriptionInfoList();
        for (final SubscriptionInfo info : infos) {
            final int subId = info.getSubscriptionId();
            final String selfId = BugleDatabaseOperations.getOrCreateSelfParticipant(db, subId);
            // A number the user entered for the SIM wins; an empty or missing one falls back to
            // the SIM's own number.
            String number = BuglePrefs.getSubscriptionPrefs(subId).getString(
                    context.getString(R.string.mms_phone_number_pref_key), null);
            if (TextUtils.isEmpty(number)) {
                number = info.getNumber();
            }
            final ContentValues values = new ContentValues();
            values.put("sim_slot_id", info.getSimSlotIndex());
            values.put("subscription_name", String.valueOf(info.getDisplayName()));
            values.put("subscription_color", info.getIconTint());
            values.put("send_destination", number);
            values.put("normalized_destination", PhoneUtils.get(subId).getCanonicalBySimLocale(number));
            values.put("display_destination", number);
            db.update("participants", values, "_id=?", new String[] {selfId});
        }
        // One notification after all rows are written.
        MessagingContentProvider.notifyParticipantsChanged();
    }
}
