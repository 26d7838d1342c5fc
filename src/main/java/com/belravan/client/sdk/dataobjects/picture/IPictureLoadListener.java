/*
 * Callback receiving a loaded bitmap, or notice that loading failed.
 */
package com.belravan.client.sdk.dataobjects.picture;

import android.graphics.Bitmap;

public interface IPictureLoadListener {
    public void onBitmapLoaded(Bitmap bitmap);

    public void onBitmapFailed();
}
