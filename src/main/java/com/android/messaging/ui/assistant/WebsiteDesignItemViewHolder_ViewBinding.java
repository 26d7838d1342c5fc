/*
 * Connects WebsiteDesignItemViewHolder to its row layout. The constructor looks up each required
 * view by id, stores it in the holder's fields, and routes clicks on the theme_main_layout view to
 * contentClick. unbind reverses all of this and may be called only once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WebsiteDesignItemViewHolder_ViewBinding implements Unbinder {
    private WebsiteDesignItemViewHolder target;

    private View themeMainLayoutView;

    /**
     * Each findRequired call throws if its id is missing or the view has the wrong type, so the
     * row layout must contain all six ids.
     */
    public WebsiteDesignItemViewHolder_ViewBinding(final WebsiteDesignItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'mThumbnail'", SimpleDraweeView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
        target.mThumb1 = Utils.findRequiredViewAsType(source, R.id.iv_thumb1, "field 'mThumb1'", ImageView.class);
        target.mThumb2 = Utils.findRequiredViewAsType(source, R.id.iv_thumb2, "field 'mThumb2'", ImageView.class);
        target.mThumb3 = Utils.findRequiredViewAsType(source, R.id.iv_thumb3, "field 'mThumb3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.theme_main_layout, "method 'contentClick'");
        themeMainLayoutView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too close together, so a quick
        // double tap reaches contentClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.contentClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebsiteDesignItemViewHolder target = this.target;
        // A second unbind fails immediately, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThumbnail = null;
        target.content = null;
        target.mThumb1 = null;
        target.mThumb2 = null;
        target.mThumb3 = null;

        // Removing the listener drops the anonymous click listener, which holds a reference to
        // target.
        themeMainLayoutView.setOnClickListener(null);
        themeMainLayoutView = null;
    }
}
