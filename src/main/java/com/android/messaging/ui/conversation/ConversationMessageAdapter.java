/*
 * Binds message cursor rows to message views in a RecyclerView, with two layouts. getItemViewType
 * moves the shared cursor to the row and reads it into one reused ConversationMessageData to see
 * whether it holds assistant data. createViewHolder inflates the matching view and gives it the
 * host and the click listeners. bindViewHolder passes the row plus three shared display settings
 * (one-on-one flag, selected message id, query) to whichever view the holder carries. Changing the
 * flag with invalidate, or the selection, refreshes all rows; setting the query does not.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.ui.CursorRecyclerAdapter;

/**
 * Rows of a message list over a message cursor. With assistant views on, a message the assistant
 * sent is shown in a ConversationMessageAssistantView.
 */
public class ConversationMessageAdapter extends
        CursorRecyclerAdapter<ConversationMessageAdapter.ConversationMessageViewHolder> {
    private static final int VIEW_TYPE_MESSAGE = 0;
    private static final int VIEW_TYPE_ASSISTANT_MESSAGE = 1;

    private final ConversationMessageView.ConversationMessageViewHost mHost;
    private final View.OnClickListener mViewClickListener;
    private final View.OnLongClickListener mViewLongClickListener;
    private final boolean mAssistantViews;
    /**
     * One scratch object reused by every getItemViewType call instead of a new one per row; its
     * contents only hold for the row last read.
     */
    private final ConversationMessageData mTypeData = new ConversationMessageData();
    private boolean mOneOnOne;
    private String mSelectedMessageId;
    private String mQuery;

    public ConversationMessageAdapter(final Context context, final Cursor cursor,
            final ConversationMessageView.ConversationMessageViewHost host,
            final String selectedMessageId, final View.OnClickListener viewClickListener,
            final View.OnLongClickListener longClickListener, final boolean assistantViews) {
        super(context, cursor, 0);
        mHost = host;
        mSelectedMessageId = selectedMessageId;
        mViewClickListener = viewClickListener;
        mViewLongClickListener = longClickListener;
        mAssistantViews = assistantViews;
        // Declares ids stable, so RecyclerView may match rows across data changes by getItemId.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(final int position) {
        // With assistant views off, or a position the cursor cannot move to, the row gets the
        // plain message layout.
        if (!mAssistantViews || !mCursor.moveToPosition(position)) {
            return VIEW_TYPE_MESSAGE;
        }
        // Reads the row at the cursor's new position; the cursor is left there afterwards.
        mTypeData.bind(mCursor);
        return mTypeData.getAssistantData() != null ? VIEW_TYPE_ASSISTANT_MESSAGE
                : VIEW_TYPE_MESSAGE;
    }

    @Override
    public ConversationMessageViewHolder createViewHolder(final Context context,
            final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view;
        if (viewType == VIEW_TYPE_ASSISTANT_MESSAGE) {
            final ConversationMessageAssistantView assistantView =
                    (ConversationMessageAssistantView) inflater.inflate(
                            R.layout.conversation_message_assistant_view, parent, false);
            assistantView.setHost(mHost);
            view = assistantView;
        } else {
            final ConversationMessageView messageView = (ConversationMessageView)
                    inflater.inflate(R.layout.conversation_message_view, parent, false);
            messageView.setHost(mHost);
            view = messageView;
        }
        view.setOnClickListener(mViewClickListener);
        view.setOnLongClickListener(mViewLongClickListener);
        return new ConversationMessageViewHolder(view);
    }

    @Override
    public void bindViewHolder(final ConversationMessageViewHolder holder, final Context context,
            final Cursor cursor) {
        // Chooses by the class of the inflated view, which createViewHolder fixed from the row's
        // view type.
        if (holder.itemView instanceof ConversationMessageAssistantView) {
            ((ConversationMessageAssistantView) holder.itemView).bind(cursor, mOneOnOne,
                    mSelectedMessageId, mQuery);
        } else {
            ((ConversationMessageView) holder.itemView).bind(cursor, mOneOnOne,
                    mSelectedMessageId, mQuery);
        }
    }

    public void setOneOnOne(final boolean oneOnOne, final boolean invalidate) {
        // Only a real change stores the flag; with invalidate false the rows keep their old flag
        // until they are next bound.
        if (mOneOnOne != oneOnOne) {
            mOneOnOne = oneOnOne;
            if (invalidate) {
                notifyDataSetChanged();
            }
        }
    }

    public void setSelectedMessage(final String messageId) {
        mSelectedMessageId = messageId;
        // Refreshes every row even when the id is unchanged, so the old and the new selected rows
        // both redraw.
        notifyDataSetChanged();
    }

    /** The text that rows highlight, e.g. a search query. */
    public void setQuery(final String query) {
        // No refresh happens here; rows show the new query only when they are next bound.
        mQuery = query;
    }

    static class ConversationMessageViewHolder extends RecyclerView.ViewHolder {
        ConversationMessageViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
