/*
 * Connects a SearchContactsFragment to the views of its layout. The constructor looks up each
 * required view by id, stores it in a fragment field, and sends debounced clicks on the select-all
 * row to the fragment's showSelectMenuClicked. unbind undoes this by clearing those fields and the
 * click listener, and it can succeed only once per binding.
 */
package com.android.messaging.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class SearchContactsFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind so the fragment's fields can be cleared; null afterwards marks the binding
     * as already cleared.
     */
    private SearchContactsFragment target;

    /**
     * The select-all row, kept so unbind can remove the click listener set on it.
     */
    private View view7f0a0222;

    public SearchContactsFragment_ViewBinding(final SearchContactsFragment target, View source) {
        this.target = target;

        target.mHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_rvList, "field 'mHorizontalScroll'", RecyclerView.class);
        target.mContactHeader = Utils.findRequiredViewAsType(source, R.id.search_contacts_header, "field 'mContactHeader'", TextView.class);
        target.mContactHeader2 = Utils.findRequiredViewAsType(source, R.id.search_contacts_header2, "field 'mContactHeader2'", ViewGroup.class);
        target.tvContactHeader = Utils.findRequiredViewAsType(source, R.id.tv_section_header, "field 'tvContactHeader'", TextView.class);
        // Looked up once as a plain View because the same view fills the llSelectGroup field and
        // also takes the click listener; the description names both uses for the error raised when
        // the id is not found.
        View view = Utils.findRequiredView(source, R.id.llSelectAll, "field 'llSelectGroup' and method 'showSelectMenuClicked'");
        target.llSelectGroup = Utils.castView(view, R.id.llSelectAll, "field 'llSelectGroup'", ViewGroup.class);
        view7f0a0222 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid
        // repeated taps call showSelectMenuClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSelectMenuClicked();
            }
        });
        target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchContactsFragment target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHorizontalScroll = null;
        target.mContactHeader = null;
        target.mContactHeader2 = null;
        target.tvContactHeader = null;
        target.llSelectGroup = null;
        target.ivSelectArrow = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        view7f0a0222.setOnClickListener(null);
        view7f0a0222 = null;
    }

}
