/*
 * Turns cursor rows into conversation list items in a RecyclerView. The adapter holds a host
 * interface and the current search query, and passes both with the cursor to each row's bind call.
 * setQuery only stores the value, so a row shows a new query only when it is bound again.
 */
package com.android.messaging.ui.conversationlist;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.ui.CursorRecyclerAdapter;

public class ConversationListAdapter extends CursorRecyclerAdapter<ConversationListAdapter.ConversationListViewHolder> {
    private final ConversationListItemView.HostInterface mClivHostInterface;
    /**
     * Null until setQuery is called; passed unchanged to every bind.
     */
    private String mQuery;

    public static class ConversationListViewHolder extends RecyclerView.ViewHolder {

        final ConversationListItemView mView;

        public ConversationListViewHolder(ConversationListItemView view) {
            super(view);
            this.mView = view;
        }
    }

    public void setQuery(String query) {
        this.mQuery = query;
    }

    public ConversationListAdapter(Context context, Cursor cursor, ConversationListItemView.HostInterface clivHostInterface) {
        super(context, cursor, 0);
        this.mClivHostInterface = clivHostInterface;
        // Stable ids let RecyclerView tie item views to the same row across data changes, so each
        // row's id must stay the same while it exists.
        setHasStableIds(true);
    }

    @Override
    public void bindViewHolder(ConversationListViewHolder holder, Context context, Cursor cursor) {
        holder.mView.bind(cursor, this.mClivHostInterface, this.mQuery);
    }

    @Override
    public ConversationListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout. The cast requires the layout's
        // root element to be a ConversationListItemView. Because the parent passed to inflate is
        // null, the root's layout params are not applied here.
        return new ConversationListViewHolder((ConversationListItemView) LayoutInflater.from(context).inflate(R.layout.conversation_list_item_view, null));
    }
}
