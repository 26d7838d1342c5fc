/*
 * Connects AssistantMassSentMessageItemViewHolder to its row views. The constructor fills the
 * holder's content field and routes debounced taps on the more icon to moreClick. unbind undoes
 * both, so the views stop referencing the holder, and it may run only once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistantMassSentMessageItemViewHolder_ViewBinding implements Unbinder {
    private AssistantMassSentMessageItemViewHolder target;

    private View ivMoreView;

    public AssistantMassSentMessageItemViewHolder_ViewBinding(final AssistantMassSentMessageItemViewHolder target,
                                               View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);

        ivMoreView = Utils.findRequiredView(source, R.id.iv_more, "method 'moreClick'");

        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.moreClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AssistantMassSentMessageItemViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.content = null;

        // Detaching the listener drops its reference to the holder before the view field is
        // cleared.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
