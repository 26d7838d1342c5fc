/*
 * Feeds selected contacts to a list: type 1 positions become contact rows that receive this
 * adapter, and type 2 is the load-more progress row. The rows read the remove and avatar flags and
 * the avatar map from the adapter whenever they bind, so those settings act as shared state
 * between the adapter and its rows.
 */
package com.android.messaging.ui.assistant;

import android.net.Uri;
import android.view.ViewGroup;

import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.UserContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistantMassSelectedContactItemsAdapter extends BaseItemsAdapter<BaseViewHolder, UserContact> {

    /**
     * Maps a contact's raw first email or phone value to its avatar uri; an address with no key
     * keeps the default icon. It starts empty rather than null, so lookups work before any map is
     * set.
     */
    private Map<String, Uri> avatarsUri = new HashMap<>();
    /**
     * Both flags start true and are read at bind time; rows already bound change only after they
     * are rebound.
     */
    private boolean          showAvatars = true;
    private boolean          showRemove = true;

    public AssistantMassSelectedContactItemsAdapter(List<UserContact> initialData, BaseItemsAdapter.BaseItemsAdapterListener adapterListener, boolean isCanLoadMore) {
        super(initialData, adapterListener);
        setLoadMoreEnabled(isCanLoadMore);
    }

    public boolean isShowAvatars() {
        return showAvatars;
    }

    public void setShowAvatars(boolean showAvatars) {
        this.showAvatars = showAvatars;
    }

    public boolean isShowRemove() {
        return showRemove;
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    public Map<String, Uri> getAvatarsUri() {
        // Returns the live map, not a copy, so the caller's edits are seen by later binds.
        return avatarsUri;
    }

    public void setAvatarsUri(Map<String, Uri> avatarsUri) {
        // Replaces the whole map; rows pick it up on their next bind.
        this.avatarsUri = avatarsUri;
    }

    @Override
    protected boolean itemEquals(UserContact item1, UserContact item2) {
        // Relies on UserContact.equals, unlike the other adapters, which use canBeFoundBy.
        return item1.equals(item2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // item
                // Each row gets this adapter and keeps it only weakly.
                return new AssistantMassSelectedContactItemViewHolder(parent, this);
            case 2: // load-more progress
                return new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
        }
        return new AssistantMassSelectedContactItemViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: // item
                holder.bindModel(items.get(position));
                break;
            case 2: // load-more progress
                final boolean isCanLoadMore = baseItemsAdapterListener.isCanLoadMore();
                // The progress row takes the listener's current can-load-more answer on each bind.
                holder.bindModelAndData(isCanLoadMore, new ProgressViewHolderData(loadMoreUniqueId, isCanLoadMore, true));
                break;
        }
    }
}
