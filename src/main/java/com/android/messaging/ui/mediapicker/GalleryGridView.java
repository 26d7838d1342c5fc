/*
 * Shows the device's images in a grid, newest modified first. It queries the media store for image
 * ids and MIME types and shows them through a CursorAdapter. Tapping a cell turns that row into a
 * pending attachment that is passed to the listener. The adapter holds the cursor until the view
 * is detached.
 */
package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.GridView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.PendingAttachmentData;

/**
 * A grid of the device's images, newest first.
 */
public class GalleryGridView extends GridView {
    public interface GalleryGridViewListener {
        void onItemSelected(MessagePartData item);
    }

    public GalleryGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImages(final GalleryGridViewListener listener) {
        // The query runs on the calling thread, and each call builds a new cursor and a new
        // adapter.
        final Cursor cursor = getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        setAdapter(new CursorAdapter(getContext(), cursor, 0) {
            @Override
            public View newView(final Context context, final Cursor c, final ViewGroup parent) {
                return LayoutInflater.from(context).inflate(R.layout.gallery_grid_item_view,
                        parent, false);
            }

            @Override
            public void bindView(final View view, final Context context, final Cursor c) {
                // Column 0 is _ID and column 1 is the MIME type, in the order of the projection;
                // appending the id to the external images URI gives that image's content URI.
                final Uri uri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0));
                final String contentType = c.getString(1);
                ((GalleryGridItemView) view).bind(uri);
                // The listener is reset on every bind because grid cells are reused for other
                // rows; the lambda captures this row's type and URI, not the cursor.
                view.setOnClickListener(v -> listener.onItemSelected(
                        PendingAttachmentData.createPendingAttachmentData(contentType, uri)));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null to changeCursor closes the current cursor when the grid leaves the window.
        if (getAdapter() instanceof CursorAdapter) {
            ((CursorAdapter) getAdapter()).changeCursor(null);
        }
    }
}
