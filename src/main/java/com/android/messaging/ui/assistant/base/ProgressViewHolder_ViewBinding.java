/*
 * Wires ProgressViewHolder's spinner and retry button to views in the inflated layout and sends
 * debounced button clicks to retryClick. A required view missing from the layout makes the lookup
 * fail. unbind clears those references and the click listener. It works once; a second call throws
 * IllegalStateException.
 */
package com.android.messaging.ui.assistant.base;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class ProgressViewHolder_ViewBinding implements Unbinder {
    private ProgressViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the same button view.
     */
    private View view7f0b0123;

    public ProgressViewHolder_ViewBinding(final ProgressViewHolder target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_pagination, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btRetry, "field 'retryButton' and method 'retryClick'");
        target.retryButton = Utils.castView(view, R.id.btRetry, "field 'retryButton'", Button.class);
        view7f0b0123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.retryClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProgressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.retryButton = null;

        view7f0b0123.setOnClickListener(null);
        view7f0b0123 = null;
    }
}
