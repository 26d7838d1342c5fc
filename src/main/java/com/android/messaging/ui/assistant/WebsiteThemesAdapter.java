/*
 * Adapter for the list of website themes. It relies on the base adapter's item list and load-more
 * support, and it matches old and new items with the theme's canBeFoundBy. It creates a progress
 * row for view type 2 and a theme row for every other view type.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;

import java.util.List;

public class WebsiteThemesAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistWebsiteTheme> {
    @Override
    protected boolean itemEquals(CallAssistWebsiteTheme oldCategory, CallAssistWebsiteTheme newCategory) {
        return oldCategory.canBeFoundBy(newCategory);
    }

    public WebsiteThemesAdapter(List<CallAssistWebsiteTheme> items, BaseItemsAdapterListener listener, boolean
            loadMoreEnabled) {
        super(items, listener);
        setLoadMoreEnabled(loadMoreEnabled);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // View type 2 is the load-more row: it gets the progress holder below, which the base
            // adapter binds.
            case 2: {
                break;
            }
            default: {
                return new WebsiteDesignItemViewHolder(parent);
            }
        }
        // Only view type 2 reaches this line, and the progress row follows the listener's
        // dark-theme setting.
        return new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
    }
}
