/*
 * An overlay holding a ListView of SIM entries. bind refills the adapter with the active
 * subscriptions other than the default one. Each row reports its tap back here, which passes the
 * entry to the listener and then closes the overlay. showOrHide keeps mShow as the open flag,
 * switches visibility, slides the list up when opening with animation, and tells the listener of
 * each real change. It is hidden from the end of inflation on.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.SubscriptionListData;
import com.android.messaging.datamodel.data.SubscriptionListData.SubscriptionListEntry;

/**
 * A list of the active SIMs that slides up over the compose box; a tap picks the SIM to send
 * with.
 */
public class SimSelectorView extends FrameLayout implements SimSelectorItemView.HostInterface {
    public interface SimSelectorViewListener {
        void onSimItemClicked(SubscriptionListEntry item);

        void onSimSelectorVisibilityChanged(boolean visible);
    }

    private ListView mSimListView;
    private SimSelectorAdapter mAdapter;
    private SimSelectorViewListener mListener;
    /**
     * setItemLayoutId replaces this default only with a positive id, so passing 0 keeps it.
     */
    private int mItemLayoutId = R.layout.sim_selector_item_view;
    private boolean mShow;

    public SimSelectorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSimListView = findViewById(R.id.sim_list);
        mAdapter = new SimSelectorAdapter(getContext());
        mSimListView.setAdapter(mAdapter);
        // A tap outside the list closes the selector
        setOnClickListener(v -> showOrHide(false, true));
        // Starts hidden, in step with mShow's initial false.
        setVisibility(View.GONE);
    }

    public void bind(final SubscriptionListData data) {
        // Clearing first keeps entries from a previous bind from piling up with the new ones.
        mAdapter.clear();
        mAdapter.addAll(data.getActiveSubscriptionEntriesExcludingDefault());
    }

    public void setItemLayoutId(final int layoutId) {
        if (layoutId > 0) {
            mItemLayoutId = layoutId;
        }
    }

    public void setListener(final SimSelectorViewListener listener) {
        mListener = listener;
    }

    public boolean isOpen() {
        return mShow;
    }

    public void showOrHide(final boolean show, final boolean animate) {
        // Returning when the state is unchanged keeps the listener from hearing the same
        // visibility twice.
        if (mShow == show) {
            return;
        }
        mShow = show;
        setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && animate) {
            // The slide starts one list height down and animates to 0; a list not laid out yet has
            // height 0, so it appears without moving.
            mSimListView.setTranslationY(mSimListView.getHeight());
            mSimListView.animate().translationY(0).start();
        }
        if (mListener != null) {
            mListener.onSimSelectorVisibilityChanged(show);
        }
    }

    @Override
    public void onSimItemClicked(final SubscriptionListEntry item) {
        if (mListener != null) {
            mListener.onSimItemClicked(item);
        }
        // The listener hears onSimItemClicked before the visibility change to false from this
        // close.
        showOrHide(false, true);
    }

    private class SimSelectorAdapter extends ArrayAdapter<SubscriptionListEntry> {
        SimSelectorAdapter(final Context context) {
            super(context, 0);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // A recycled row is reused only if it is an item view; otherwise the current item
            // layout is inflated, and its root must be a SimSelectorItemView for the cast to work.
            final SimSelectorItemView itemView = convertView instanceof SimSelectorItemView
                    ? (SimSelectorItemView) convertView
                    : (SimSelectorItemView) LayoutInflater.from(getContext())
                            .inflate(mItemLayoutId, parent, false);
            itemView.bind(getItem(position));
            // Set on every call, for recycled rows as well, so each row reports taps to this view.
            itemView.setHostInterface(SimSelectorView.this);
            return itemView;
        }
    }
}
