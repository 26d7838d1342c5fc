/*
 * Renders one conversation row from a cursor. bind copies the row into the shared
 * ConversationListItemData and fills the name, snippet, timestamp and avatar from it. Name and
 * snippet are bold when unread, and the first case-insensitive match of the search query gets a
 * background. Child views are looked up once in onFinishInflate, so bind may only run after
 * inflation. Selection comes from the host on every bind, and taps and long taps on the swipeable
 * content go back to that host with the bound data.
 */
package com.android.messaging.ui.conversationlist;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ConversationListItemData;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.SnackBarInteraction;
import com.android.messaging.util.Dates;

import java.util.List;
import java.util.Locale;

/**
 * A conversation in the chats list: avatar, name, last message and its time. Unread
 * conversations are bold; a search query is highlighted.
 */
public class ConversationListItemView extends FrameLayout implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Callbacks into the list that owns the row; within this view only isConversationSelected and
     * onConversationClicked are called.
     */
    public interface HostInterface {
        boolean isConversationSelected(String conversationId);

        void onConversationClicked(ConversationListItemData conversationListItemData,
                boolean isLongClick, ConversationListItemView conversationView);

        boolean isSwipeAnimatable();

        List<SnackBarInteraction> getSnackBarInteractions();

        void startFullScreenPhotoViewer(Uri initialPhoto, Rect initialPhotoBounds,
                Uri photosUri);

        void startFullScreenVideoViewer(Uri videoUri);

        boolean isSelectionMode();
    }

    /**
     * One instance per view, refilled from the cursor on each bind; clicks hand this same instance
     * to the host.
     */
    private final ConversationListItemData mData = new ConversationListItemData();
    private HostInterface mHostInterface;
    private TextView mConversationNameView;
    private TextView mSnippetTextView;
    private TextView mTimestampTextView;
    private ContactIconView mContactIconView;
    private View mCheckmarkView;

    public ConversationListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mConversationNameView = findViewById(R.id.conversation_name);
        mSnippetTextView = findViewById(R.id.conversation_snippet);
        mTimestampTextView = findViewById(R.id.conversation_timestamp);
        mContactIconView = findViewById(R.id.conversation_icon);
        mCheckmarkView = findViewById(R.id.conversation_checkmark);
        // The listeners sit on the swipeable child, not on this frame, so taps outside that child
        // are not reported.
        final View content = findViewById(R.id.swipeableContent);
        content.setOnClickListener(this);
        content.setOnLongClickListener(this);
    }

    /**
     * The cursor must already sit on the row to show; the host is kept for the click callbacks.
     */
    public void bind(final Cursor cursor, final HostInterface hostInterface, final String query) {
        mHostInterface = hostInterface;
        mData.bind(cursor);
        final boolean isRead = mData.getIsRead();
        // Read rows use the default face and unread rows bold, applied to both the name and the
        // snippet.
        final Typeface typeface = isRead ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD;
        mConversationNameView.setText(highlight(mData.getName(), query));
        mConversationNameView.setTypeface(typeface);
        mSnippetTextView.setText(highlight(mData.getSnippetText(), query));
        mSnippetTextView.setTypeface(typeface);
        mTimestampTextView.setText(Dates.getMessageTimeString(mData.getTimestamp()));
        // A null icon string becomes a null Uri; the contact id, lookup key and destination are
        // passed along either way.
        mContactIconView.setImageResourceUri(mData.getIcon() == null ? null
                : Uri.parse(mData.getIcon()), mData.getParticipantContactId(),
                mData.getParticipantLookupKey(), mData.getOtherParticipantNormalizedDestination());
        // Selection is asked for on every bind because rows are reused, and the checkmark shows
        // only while selected.
        final boolean selected = hostInterface.isConversationSelected(mData.getConversationId());
        setSelected(selected);
        mCheckmarkView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the text unchanged when it or the query is empty or has no match; otherwise it spans
     * the first match, e.g. text "Hello World" with query "world" gives index 6 and a span over 6
     * to 11.
     */
    private CharSequence highlight(final String text, final String query) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(query)) {
            return text;
        }
        // Both sides are lowercased with the default locale so the match ignores case; only the
        // first occurrence is found.
        final int index = text.toLowerCase(Locale.getDefault())
                .indexOf(query.toLowerCase(Locale.getDefault()));
        if (index < 0) {
            return text;
        }
        final SpannableString styled = new SpannableString(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the match does not take
        // the background.
        styled.setSpan(new BackgroundColorSpan(getResources().getColor(
                R.color.message_text_background_found, null)), index, index + query.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    @Override
    public void onClick(final View v) {
        // A plain tap reports isLongClick as false.
        mHostInterface.onConversationClicked(mData, false, this);
    }

    @Override
    public boolean onLongClick(final View v) {
        mHostInterface.onConversationClicked(mData, true, this);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
