/*
 * Opens a URL carried in a broadcast whose action ends with OPEN_WHATSAPP. It prefers the WhatsApp
 * app when its package is installed, and otherwise sends a plain ACTION_VIEW intent that any app
 * handling the URL can open.
 */
package com.android.messaging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public final class OpenLinkBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action's suffix is matched, so prefixed action names are accepted; any other
        // action is ignored.
        if(intent.getAction().endsWith("OPEN_WHATSAPP")) {
            Bundle bundle = intent.getExtras();
            String url = bundle.getString("url");
            openWhatsAppUrl(context, url);
        }
    }

    private void openWhatsAppUrl(Context context, String url) {
        try {
            PackageManager pm = context.getPackageManager();
            // Used only as a presence check: if the package is missing, this throws
            // NameNotFoundException and control moves to the fallback in the catch block.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            // NEW_TASK is required because a receiver's context is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            // WhatsApp not installed
            Intent fallback = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            // Without a package set, the system picks any app that can view the URL.
            fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }
}
