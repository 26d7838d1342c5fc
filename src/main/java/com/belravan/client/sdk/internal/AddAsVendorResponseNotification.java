/*
 * Runnable that first sets a new User, built from the callback's userId, as the result's user
 * profile, then sends the vendor response notification carrying that result through the callback's
 * proxy.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.User;

class AddAsVendorResponseNotification implements Runnable {

    final AddAsVendorResponseCallback outer;

    AddAsVendorResponseNotification(AddAsVendorResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The profile is set before the notification goes out, so the result carries the user when
        // it is sent.
        this.outer.result.setUserProfile(new User(this.outer.userId));
        this.outer.proxy.sendNotification("SdkAddAsVendorResponseSent", this.outer.result);
    }
}
