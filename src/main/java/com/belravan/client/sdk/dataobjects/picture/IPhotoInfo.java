/*
 * Supplies a photo URI, resolved with an Android Context.
 */
package com.belravan.client.sdk.dataobjects.picture;

import android.content.Context;
import android.net.Uri;

public interface IPhotoInfo {

    public Uri getPhotoUri(Context context);
}
