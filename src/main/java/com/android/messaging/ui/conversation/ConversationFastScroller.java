package com.android.messaging.ui.conversation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast scroller of a message list. The search messages list keeps a field for one but shows its
 * results without it.
 */
public class ConversationFastScroller extends RecyclerView.ItemDecoration {
}
