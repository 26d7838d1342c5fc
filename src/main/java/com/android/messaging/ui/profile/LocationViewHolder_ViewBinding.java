/*
 * Connects a LocationViewHolder's annotated fields to the views in its row layout, routes taps on
 * the content view to onContentClick, and undoes all of it in unbind. The constructor looks up
 * each required view by id and type and fails if one is missing. It keeps the content view so its
 * listener can be detached later. unbind may run once; a second call throws because the target
 * reference is cleared first.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LocationViewHolder_ViewBinding implements Unbinder {
    private LocationViewHolder target;

    private View view7f0a024d;

    @UiThread
    public LocationViewHolder_ViewBinding(final LocationViewHolder target, View source) {
        this.target = target;

        View view;
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.title_group, "field 'mNameTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mImageView'", SimpleDraweeView.class);
        target.mSelectedView = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mSelectedView'", ImageView.class);
        target.mSelectedText = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mSelectedText'", TextView.class);
        // The content view is both a field and the click source, so it is found once without a
        // type and then cast.
        view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onContentClick'");
        target.content = Utils.castView(view, R.id.content, "field 'content'", ViewGroup.class);
        view7f0a024d = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap is less
        // likely to post two selection events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of running
        // the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTextView = null;
        target.mImageView = null;
        target.mSelectedView = null;
        target.mSelectedText = null;
        target.content = null;

        // Detaching the listener stops the view from holding the anonymous listener, which
        // references the holder.
        view7f0a024d.setOnClickListener(null);
        view7f0a024d = null;
    }
}
