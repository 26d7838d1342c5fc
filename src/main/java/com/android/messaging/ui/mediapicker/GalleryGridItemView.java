/*
 * Shows one gallery thumbnail by passing the image Uri to its thumbnail child, which must already
 * be inflated.
 */
package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;

/**
 * An image in the gallery grid of the media picker.
 */
public class GalleryGridItemView extends FrameLayout {
    public GalleryGridItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child is looked up on each call rather than cached.
     */
    public void bind(final Uri imageUri) {
        ((AsyncImageView) findViewById(R.id.thumbnail)).setImageResourceUri(imageUri);
    }
}
