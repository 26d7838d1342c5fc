/*
 * Builds the media picker as a one-page pager holding the gallery chooser, with the tab strip
 * hidden. When the page is created it checks storage permission. Without it only the
 * missing-permission view shows and nothing loads. With it the grid loads images and hands each
 * tapped item to the listener as a one-element collection. The listener is told onDismissed when
 * the fragment is destroyed, and both callbacks are skipped while no listener is set.
 */
package com.android.messaging.ui.mediapicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.util.OsUtil;

import java.util.Collection;
import java.util.Collections;

/**
 * The panel under the compose box that picks media to attach. It shows the device's images; a
 * tap hands the image to the listener as a pending attachment.
 */
public class MediaPicker extends Fragment {
    public interface MediaPickerListener {
        void onItemsSelected(Collection<MessagePartData> items);

        void onDismissed();
    }

    /**
     * Not saved with the fragment, so after the system recreates it this stays null until
     * setListener runs again.
     */
    private MediaPickerListener mListener;

    /**
     * Public no-argument constructor that the framework uses to recreate the fragment.
     */
    public MediaPicker() {
    }

    /**
     * The context is ignored; this behaves like the no-argument constructor.
     */
    public MediaPicker(final Context context) {
        this();
    }

    public void setListener(final MediaPickerListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final MediaPickerPanel panel = (MediaPickerPanel) inflater.inflate(
                R.layout.mediapicker_fragment, container, false);
        // Hidden because the pager holds a single chooser.
        panel.findViewById(R.id.mediapicker_tabstrip).setVisibility(View.GONE);
        final ViewPager pager = panel.findViewById(R.id.mediapicker_view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull final ViewGroup pagerContainer,
                    final int position) {
                final View page = inflater.inflate(R.layout.mediapicker_gallery_chooser,
                        pagerContainer, false);
                final GalleryGridView grid = page.findViewById(R.id.gallery_grid_view);
                // Permission is read each time the page is created, so a page created after it is
                // granted shows the grid.
                final boolean permitted = OsUtil.hasStoragePermission();
                page.findViewById(R.id.missing_permission_view)
                        .setVisibility(permitted ? View.GONE : View.VISIBLE);
                grid.setVisibility(permitted ? View.VISIBLE : View.GONE);
                if (permitted) {
                    // Each tapped item is wrapped in an immutable singleton list.
                    grid.loadImages(item -> {
                        if (mListener != null) {
                            mListener.onItemsSelected(Collections.singletonList(item));
                        }
                    });
                }
                // The PagerAdapter contract: the page is added to the container and returned as
                // its own key, which isViewFromObject compares by identity.
                pagerContainer.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull final ViewGroup pagerContainer, final int position,
                    @NonNull final Object object) {
                pagerContainer.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull final View view,
                    @NonNull final Object object) {
                return view == object;
            }
        });
        return panel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListener != null) {
            mListener.onDismissed();
        }
    }
}
