package com.android.messaging.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the uri an avatar view shows: the contact's photo when there is one, else an avatar uri
 * that carries the name (query parameter "n") to draw a letter tile from.
 */
public class AvatarUriUtil {
    private static final String SCHEME = "messaging";
    private static final String AUTHORITY = "avatar";

    /**
     * @param primaryUri the photo, as a Uri or its String form; may be null
     * @param identifier the destination or other id that tells apart avatars without a name
     */
    public static Uri createAvatarUri(final Object primaryUri, final CharSequence name,
            final String identifier, final String lookupKey) {
        // Uri and String arguments both work through toString. An empty string is treated like
        // null.
        final String primary = primaryUri == null ? null : primaryUri.toString();
        if (!TextUtils.isEmpty(primary)) {
            return Uri.parse(primary);
        }
        final Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(AUTHORITY);
        if (!TextUtils.isEmpty(name)) {
            builder.appendQueryParameter("n", name.toString());
        }
        if (!TextUtils.isEmpty(identifier)) {
            builder.appendQueryParameter("i", identifier);
        }
        if (!TextUtils.isEmpty(lookupKey)) {
            builder.appendQueryParameter("k", lookupKey);
        }
        return builder.build();
    }
}
