/*
 * Listens for SMS Retriever broadcasts and passes the result to one weakly held listener. On
 * SUCCESS it reads the message text and an optional SIM subscription id and calls messageReceived.
 * On TIMEOUT it calls messageReceiveTimedOut. bindListener must run before the broadcast arrives,
 * or the result is only logged or dropped.
 */
package com.android.messaging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belravan.client.sdk.util.Logger;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/*
    Broadcast receiver for an incoming SMS delivered by the SMS Retriever API.
    Requires Google Play Services to have been installed on the device.
 */
public class SignupSmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Held weakly, so this receiver does not keep the listener alive. It is null until
     * bindListener runs and may be cleared later.
     */
    private WeakReference<SMSListener> mListener;
    protected final Logger mLogger = new Logger(this);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // The status is read from extras with no check, so the broadcast must carry both
            // extras and a status.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT match no case and are ignored.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Stays -1 when the broadcast has no subscription extra, so listeners get -1
                    // for an unknown SIM.
                    int subId = -1;

                    if (extras.get("com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID") != null) {
                        // The raw extra is put into a one-entry map because the parsing helper
                        // reads its value by key from a map.
                        Map<String, Object> extraKeyValues = new HashMap<>();
                        extraKeyValues.put("com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID",
                                extras.get("com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID"));
                        subId = StructContentUtil.getIntegerFromIntString(extraKeyValues,
                                "com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID");
                    }

                    mLogger.d("onReceived success: " + message);

                    // Without a bound, live listener the message is only logged.
                    if (mListener != null && mListener.get() != null) {
                        mListener.get().messageReceived(message, subId);
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    mLogger.d("sms receive timeout!!");

                    if (mListener != null && mListener.get() != null) {
                        mListener.get().messageReceiveTimedOut();
                    }

                    break;
            }
        }
    }

    public void bindListener(SMSListener listener) {
        this.mListener = new WeakReference<>(listener);
    }
    
    public interface SMSListener {

        /**
         * subId is -1 when the broadcast carried no SIM subscription id.
         */
        void messageReceived(String message, int subId);

        void messageReceiveTimedOut();
    }
}
