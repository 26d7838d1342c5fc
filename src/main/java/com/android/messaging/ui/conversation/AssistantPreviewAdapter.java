/*
 * A RecyclerView adapter that shows an append-only list of message previews, each in an
 * AssistantPreviewConversationMessageView. Messages come in through addMessage, which stamps the
 * message as sent at the current time and wraps it. They can also come in already wrapped through
 * addConversationMessage, which appends and reports one insertion at the end. Because items are
 * never removed or reordered, a position can serve as a stable id. The click, long-click and edit
 * listeners given at construction are shared by all rows.
 */
package com.android.messaging.ui.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.ui.assistant.AssistantPreviewConversationMessageView;

import java.util.ArrayList;
import java.util.List;

public class AssistantPreviewAdapter extends RecyclerView.Adapter<AssistantPreviewAdapter.ConversationMessagePreviewViewHolder> {

    /**
     * Grows only through addConversationMessage; getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<ConversationMessageData> localDataSet = new ArrayList<>();
    private final ConversationMessageView.ConversationMessageViewHost mHost;
    private final View.OnClickListener mViewClickListener;
    private final View.OnLongClickListener mViewLongClickListener;
    private final View.OnClickListener mEditClickListener;
    private final boolean mShowEdit;

    public AssistantPreviewAdapter(final ConversationMessageView.ConversationMessageViewHost host,
                                   final View.OnClickListener viewClickListener,
                                   final View.OnLongClickListener viewLongClickListener,
                                   final View.OnClickListener editClickListener,
                                   final boolean showEdit) {
        this.mHost = host;
        this.mViewClickListener = viewClickListener;
        this.mViewLongClickListener = viewLongClickListener;
        this.mEditClickListener = editClickListener;
        this.mShowEdit = showEdit;
        // Stable ids are declared; items are only appended, so the position serves as the id.
        this.setHasStableIds(true);
    }

    public boolean isShowEdit() {
        return mShowEdit;
    }

    @Override
    public ConversationMessagePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssistantPreviewConversationMessageView messageView =
                (AssistantPreviewConversationMessageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_message_view_withedit, null);
        // The host is set on each new view so it can call back into the conversation UI.
        messageView.setHost(mHost);
        return new ConversationMessagePreviewViewHolder(messageView, mViewClickListener, mViewLongClickListener);
    }

    @Override
    public void onBindViewHolder(ConversationMessagePreviewViewHolder holder, int position) {
        // Marks the holder as not recyclable so its bound view is not reused.
        holder.setIsRecyclable(false);
        ConversationMessageData messageData = localDataSet.get(position);
        AssistantPreviewConversationMessageView messageView = (AssistantPreviewConversationMessageView) holder.mView;
        messageView.populateWithData(messageData);
        // Only the first row shows the edit button, e.g. with three messages and showEdit true,
        // only position 0 has it.
        messageView.setEditVisibility((mShowEdit && position == 0) ? View.VISIBLE : View.GONE);

        if (mShowEdit) {
            // The listener is attached on every row when showEdit is true, but it is visible only
            // on the first.
            messageView.mEditButton.setOnClickListener(mEditClickListener);
        }
    }

    public void addMessage(MessageData messageData) {
        // The sent time is stamped before wrapping, so the preview shows the message as sent now.
        messageData.markMessageSent(System.currentTimeMillis());
        ConversationMessageData messageDataConversation = new ConversationMessageData(messageData);
        addConversationMessage(messageDataConversation);
    }

    public void addConversationMessage(ConversationMessageData messageData) {
        localDataSet.add(messageData);
        // Appends and reports the last index, e.g. adding a third message reports an insertion at
        // position 2.
        notifyItemInserted(localDataSet.size() - 1);
    }

    @Override
    public int getItemCount() {
        return localDataSet.size();
    }

    @Override
    public long getItemId(int position) {
        // Works as a stable id only because items are appended and never moved.
        return position;
    }

    /**
     * Accepts a query but does nothing with it.
     */
    public void setQuery(String s) {
    }

    public void setSelectedMessage(String messageId) {
    }

    /**
     * Click listeners are attached once when the holder is created, not on each bind.
     */
    public static class ConversationMessagePreviewViewHolder extends RecyclerView.ViewHolder {
        final View mView;

        public ConversationMessagePreviewViewHolder(View itemView, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
            super(itemView);
            mView = itemView;
            mView.setOnClickListener(clickListener);
            mView.setOnLongClickListener(longClickListener);
        }
    }
}
