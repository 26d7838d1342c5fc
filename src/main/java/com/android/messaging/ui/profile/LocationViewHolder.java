/*
 * Shows one Location as a list row. bindModel writes the address, hides the image and the check
 * text, and shows the check mark only when the holder is selectable and the shared selection
 * getter reports the item as selected. A tap on the content area posts a LocationSelectEvent to
 * the default EventBus with the bound item and the holder's current layout position, so
 * subscribers elsewhere decide what the selection means. A click reads the stored item, so
 * bindModel must run before one can be handled.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ItemSelectionStateGetter;
import com.android.messaging.ui.assistant.events.LocationSelectEvent;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LocationViewHolder extends BaseViewHolder<Location> {
    @BindView(R.id.title_group)TextView mNameTextView;
    @BindView(R.id.profile_image)SimpleDraweeView mImageView;
    @BindView(R.id.iv_check)ImageView mSelectedView;
    @BindView(R.id.tv_check)TextView mSelectedText;
    @BindView(R.id.content) ViewGroup content;

    /**
     * Held weakly so the row does not keep the selection owner alive; it is dereferenced on every
     * bind.
     */
    private final WeakReference<ItemSelectionStateGetter> selectionStateGetter;
    private final boolean isSelectable;
    private int resourceId = -1;
    private Location item;


    public LocationViewHolder(final ViewGroup parent, final boolean isSelectable, final ItemSelectionStateGetter itemSelectionState) {
        super(inflate(parent, R.layout.user_item));
        this.isSelectable = isSelectable;
        this.selectionStateGetter = new WeakReference<>(itemSelectionState);

    }

    @Override
    public void bindModel(Location item) {
        this.item = item;
        mNameTextView.setText(item.getAddress());
        mSelectedText.setVisibility(View.GONE);

        // Because && stops at false, a non-selectable list never dereferences the selection getter
        // and the check mark stays hidden.
        if (isSelectable && selectionStateGetter.get().isItemSelected(this.item)) {
            mSelectedView.setVisibility(View.VISIBLE);
        } else {
            mSelectedView.setVisibility(View.GONE);
        }

        mImageView.setVisibility(View.GONE);
        // Re-applied on every bind so the content view, which carries the click binding, keeps
        // receiving taps.
        content.setClickable(true);
        content.setFocusable(true);

    }


    @OnClick(R.id.content)
    void onContentClick(View view){

        LocationSelectEvent event = new LocationSelectEvent(this.item);
        // getLayoutPosition is the position as currently laid out, which can differ from the
        // adapter position while updates are pending.
        event.setPosition(this.getLayoutPosition());
        EventBus.getDefault().post(event);
    }


}
