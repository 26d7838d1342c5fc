// Stand-in for Play services' SMS Retriever (a device service this host lacks): the names of its broadcast and
// extras, and its client (SmsRetrieverClient), which hands the app the SMS that arrive on the device.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    /** The broadcast that carries a retrieved SMS (EXTRA_SMS_MESSAGE) or the end of listening, by its EXTRA_STATUS. */
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
