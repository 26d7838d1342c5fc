/*
 * Binds a PlusWebsitesFragment to its inflated view. It looks up the add-more button, the simple
 * button and the content container by id and stores them in the fragment's fields. Clicks on the
 * two buttons go to addMoreClick and addClick through debouncing listeners. unbind reverses this
 * once, nulling the fragment's fields and detaching both listeners; a second call throws.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class PlusWebsitesFragment_ViewBinding implements Unbinder {
    private PlusWebsitesFragment target;
    /**
     * Kept so unbind can detach the click listener installed here; addButtonClickView serves the
     * same purpose for the second button.
     */
    private View addMoreClickView;
    private View addButtonClickView;

    public PlusWebsitesFragment_ViewBinding(final PlusWebsitesFragment target, View source) {
        this.target = target;
        // findRequiredView fails if the id is absent, and its description names the field and
        // method that needed the view.
        View view = Utils.findRequiredView(source, R.id.add_more, "field 'addMore' and method 'addMoreClick'");
        target.addMore = Utils.castView(view, R.id.add_more, "field 'addMore'", Button.class);
        this.addMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addMoreClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.simple_btn, "field 'addButton' and method 'addClick'");
        target.addButton = Utils.castView(view2, R.id.simple_btn, "field 'addButton'", Button.class);
        this.addButtonClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mainContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so any later call hits the null check and
        // throws instead of unbinding twice.
        PlusWebsitesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.addMore = null;
        target.addButton = null;
        target.mainContent = null;
        this.addMoreClickView.setOnClickListener(null);
        this.addMoreClickView = null;
        this.addButtonClickView.setOnClickListener(null);
        this.addButtonClickView = null;
    }
}
