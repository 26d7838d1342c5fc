/*
 * Shows collection items as rows with a picture and a caption, and adds a progress row when the
 * base adapter asks for one. Rows do not change data themselves. A tap on the content posts an
 * edit event with the item and its position. A press on the reorder handle posts a drag-start
 * event. Whoever listens on the EventBus decides what happens next.
 */
package com.android.messaging.ui.assistant;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.android.messaging.ui.assistant.events.EditUserCollectionItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The photos of the user's collection (or of an offering): picture and caption; a tap edits one,
 * the reorder handle drags it.
 */
public class ManageUserCollectionItemsAdapter extends BaseItemsAdapter<BaseViewHolder, UserCollectionItem> {

    /**
     * sdkProxy is not stored. Load-more is switched on or off once, here.
     */
    public ManageUserCollectionItemsAdapter(final ISdkProxy sdkProxy, final List<UserCollectionItem> items,
            final BaseItemsAdapterListener listener, final boolean isLoadMoreEnabled) {
        super(items, listener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(final UserCollectionItem oldItem, final UserCollectionItem newItem) {
        // Old and new items are matched through canBeFoundBy, not equals.
        return oldItem.canBeFoundBy(newItem);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The progress row follows the listener's dark-theme setting. Every other view type gets a
        // photo row.
        return viewType == PROGRESS_TYPE ? new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled())
                : new CollectionItemViewHolder(parent);
    }

    private static class CollectionItemViewHolder extends BaseViewHolder<UserCollectionItem>
            implements SimpleItemTouchHelperCallback.ItemHolderClear {
        private final SimpleDraweeView image;
        private final TextView caption;
        /**
         * The model last bound to this row. The click handler sends this item, so a recycled row
         * sends its current model.
         */
        private UserCollectionItem item;

        CollectionItemViewHolder(final ViewGroup parent) {
            super(inflate(parent, R.layout.manage_user_collection_item));
            image = itemView.findViewById(R.id.image);
            caption = itemView.findViewById(R.id.tv_caption);
            itemView.findViewById(R.id.content).setOnClickListener(v -> {
                final EditUserCollectionItemEvent event = new EditUserCollectionItemEvent(item);
                // The position is read at click time, so it reflects moves that happened after the
                // row was bound.
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            });
            itemView.findViewById(R.id.iv_reorder).setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Only the initial press starts a drag. Returning false leaves the touch
                    // unconsumed.
                    EventBus.getDefault().post(new StartDragViewHolderEvent(this));
                }
                return false;
            });
        }

        @Override
        public void bindModel(final UserCollectionItem model) {
            item = model;
            // With no file object the caption is cleared. The bidi wrap keeps right-to-left
            // captions from mixing into the surrounding text.
            final String text = model.getFileObject() != null ? model.getFileObject().getCaption() : null;
            caption.setText(text != null ? bidiFormatter.unicodeWrap(text) : null);
            // An uploaded thumbnail takes precedence over the local file of a pending upload. With
            // neither present, the image view is left unchanged.
            if (model.getAttachment() != null && model.getAttachment().getThumbnail() != null) {
                image.setImageURI(Uri.parse(model.getAttachment().getThumbnail().getUrl()));
            } else if (model.getItemToUpload() != null) {
                image.setImageURI(model.getItemToUpload().getFileUri());
            }
        }

        @Override
        public void onItemSelected() {
            // The row is marked selected here and unmarked again by onItemClear.
            itemView.setSelected(true);
        }

        @Override
        public void onItemClear() {
            itemView.setSelected(false);
        }
    }
}
