/*
 * Extends the base search fragment binding by also looking up SearchLocationFragment's mainLayout
 * container. On unbind it clears that field before the base binding clears its own views.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.BaseSearchFragment_ViewBinding;

public class SearchLocationFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
    private SearchLocationFragment target;

    public SearchLocationFragment_ViewBinding(SearchLocationFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SearchLocationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before super.unbind, so a repeated call throws here.
        this.target = null;
        target.mainLayout = null;
        super.unbind();
    }
}
