/*
 * Adapts a list of Location items for display, with load-more paging switched off in the
 * constructor. Every non-progress row becomes a LocationViewHolder. Each one gets the adapter's
 * selectable flag and selection getter, so all rows check selection against the same object. View
 * type 2 yields a progress row styled by the listener's dark-theme setting.
 */
package com.android.messaging.ui.profile;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ItemSelectionStateGetter;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.location.Location;

import java.lang.ref.WeakReference;
import java.util.List;

public class LocationsAdapter extends BaseItemsAdapter<BaseViewHolder,Location>{

    /**
     * Weak so the adapter does not keep the selection owner alive; it is resolved again each time
     * a holder is created.
     */
    private final WeakReference<ItemSelectionStateGetter> selectionStateGetter;
    private final boolean isSelectable;

    public LocationsAdapter(final ISdkProxy sdkProxy, List<Location> items, BaseItemsAdapterListener listener, final boolean isSelectable, final ItemSelectionStateGetter itemSelectionState) {
        super(items,listener);
        setLoadMoreEnabled(false);
        this.isSelectable = isSelectable;
        this.selectionStateGetter = new WeakReference<>(itemSelectionState);
    }

    @Override
    protected boolean itemEquals(Location item,  Location item1) {
        // Delegates to Location.equals, so two items count as the same whenever that method says
        // so.
        return item.equals(item1);
    }

    @Override
    public BaseViewHolder  onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 2 is the progress item
        if(viewType != 2) {
            return new LocationViewHolder(viewGroup, isSelectable, selectionStateGetter.get());
        }
        return new ProgressViewHolder(viewGroup,baseItemsAdapterListener.isDarkThemeEnabled());
    }


}
