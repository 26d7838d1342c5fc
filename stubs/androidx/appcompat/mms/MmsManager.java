// Stand-in for AOSP's unpublished androidx.appcompat.mms: sends an MMS through the platform's SmsManager.
package androidx.appcompat.mms;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

public final class MmsManager {
    private MmsManager() {
    }

    /** Sends the PDU at contentUri from the subscription (the default one when subId is invalid). */
    public static void sendMultimediaMessage(int subId, Context context, Uri contentUri, String locationUrl,
            PendingIntent sentIntent) {
        SmsManager smsManager = SubscriptionManager.isValidSubscriptionId(subId)
                ? SmsManager.getSmsManagerForSubscriptionId(subId) : SmsManager.getDefault();
        smsManager.sendMultimediaMessage(context, contentUri, locationUrl, null, sentIntent);
    }
}
