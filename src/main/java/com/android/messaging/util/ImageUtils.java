package com.android.messaging.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.List;

/**
 * Helpers for showing images and taking pictures.
 */
public class ImageUtils {
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * Loads the request into the view, showing the placeholder (when not 0) until it has loaded;
     * a null request clears the view.
     */
    public static void setImage(final SimpleDraweeView view, final ImageRequestBuilder request,
            final int placeholderResId) {
        // 0 means no placeholder, and the view keeps whatever placeholder it already had.
        if (placeholderResId != 0) {
            view.getHierarchy().setPlaceholderImage(placeholderResId);
        }
        // Passing the current controller lets Fresco reuse it instead of building a new one.
        view.setController(request == null ? null : Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .build());
    }

    /** Shows the image at a url or at a local file path. */
    public static void setDataImage(final SimpleDraweeView view, final String urlOrPath) {
        view.setImageURI(urlOrPath != null && urlOrPath.startsWith("/")
                ? Uri.fromFile(new File(urlOrPath)) : Uri.parse(urlOrPath));
    }

    /** The camera apps that can take a picture for the app. */
    public static List<ResolveInfo> getCameraAppsResolveInfo(final Activity activity) {
        return activity.getPackageManager().queryIntentActivities(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
    }

    /**
     * A new file, named by the current time, in the app's pictures folder for a camera app to
     * write into.
     */
    public static File getOutputMediaFile(final Context context, final int type) {
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Null when external storage is unavailable or the folder can't be created, so callers
        // must check the result.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // Any type other than MEDIA_TYPE_IMAGE gets a video name, e.g. "VID_<millis>.mp4" instead
        // of "IMG_<millis>.jpg"; two calls in the same millisecond give the same name.
        return new File(dir, (type == MEDIA_TYPE_IMAGE ? "IMG_" : "VID_") + System.currentTimeMillis()
                + (type == MEDIA_TYPE_IMAGE ? ".jpg" : ".mp4"));
    }

    public static Drawable getTintedDrawable(final Context context, final Drawable drawable,
            final int color) {
        // mutate() first, so the tint does not reach other drawables that share this one's state.
        final Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /** Sets the background and keeps the view's own padding, which a background may replace. */
    public static void setBackgroundDrawableOnView(final View view, final Drawable drawable) {
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        // setBackground can replace the padding with the drawable's own, so the saved values are
        // put back right after.
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }
}
