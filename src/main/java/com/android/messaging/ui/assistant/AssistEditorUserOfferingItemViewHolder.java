/*
 * Binds one offering item to a row that shows its name and a delete icon. Tapping the icon or the
 * content area posts a delete or edit EventBus event, holding the item and the row's layout
 * position read at tap time. Styling is reset on every bind so recycled rows look the same, and
 * the touch helper callbacks tint the row while it is dragged.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemDeleteEvent;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemEditEvent;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;

import org.greenrobot.eventbus.EventBus;

public class AssistEditorUserOfferingItemViewHolder extends BaseViewHolder<OfferingItem> implements SimpleItemTouchHelperCallback.ItemHolderClear {

    @BindView(R.id.tv_caption)
    TextView mDetailsTextView;

    @BindView(R.id.iv_delete)
    ImageView mDelete;

    @BindView(R.id.content)
    ViewGroup content;

    /**
     * Offering from the latest bind; the delete event is built from it.
     */
    private OfferingItem item;

    @OnClick(R.id.iv_delete)
    void onDeleteClick(View v) {
        AssistEditorUserOfferingItemDeleteEvent event = new AssistEditorUserOfferingItemDeleteEvent(item);
        event.setPosition(getLayoutPosition());
        EventBus.getDefault().post(event);
    }

    /**
     * Inflates the offering row layout into parent for the base holder.
     */
    AssistEditorUserOfferingItemViewHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.editor_user_offering_item));
    }

    /**
     * The margin line casts the caption's layout params to LinearLayout.LayoutParams, which
     * requires the caption's parent to be a LinearLayout; any other parent throws
     * ClassCastException.
     */
    @Override
    public void bindModel(OfferingItem item) {
        this.item = item;
        Resources resources = mDetailsTextView.getResources();
        mDetailsTextView.setText(bidiFormatter.unicodeWrap(item.getNameText()));
        // Passing a null theme resolves the color without theme attributes.
        mDetailsTextView.setTextColor(resources.getColor(R.color.primary_text_color, null));
        mDelete.setVisibility(View.VISIBLE);
        ((LinearLayout.LayoutParams)mDetailsTextView.getLayoutParams()).setMarginStart(0);

        // The listener captures the bound item, so each rebind installs a new listener for the new
        // offering.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssistEditorUserOfferingItemEditEvent event = new AssistEditorUserOfferingItemEditEvent(item);
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onItemSelected() {
        // Light gray marks the row while it is selected for dragging.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Zero is fully transparent and replaces any background the layout had set.
        itemView.setBackgroundColor(0);
    }


}
