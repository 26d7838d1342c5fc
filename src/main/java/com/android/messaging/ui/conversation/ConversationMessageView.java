/*
 * Binds one ConversationMessageData to a message row and routes its taps and long presses. bind
 * fills the data from a cursor row, or populateWithData takes a ready object, and then bindData
 * refreshes the views in a fixed order: text with search matches, first image, subject, status
 * line, avatar, bubble background and accessibility text. When the view holds only the avatar and
 * the bubble as direct children, onMeasure and onLayout place them by hand, mirrored for
 * right-to-left layouts and for incoming versus outgoing messages. Taps and long presses on the
 * text and image go to the optional host and then to the parent row.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.SubscriptionListData.SubscriptionListEntry;
import com.android.messaging.ui.AsyncImageView;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.ConversationDrawables;
import com.android.messaging.util.AvatarUriUtil;
import com.android.messaging.util.Dates;

import java.util.List;
import java.util.Locale;

/**
 * A message in a conversation: the sender's avatar next to a bubble with the text, an image
 * attachment, and a line with the time, the sender (in group conversations) and the status.
 */
public class ConversationMessageView extends FrameLayout implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Callbacks to the screen that owns the row; every use in this class first checks that a host
     * was set.
     */
    public interface ConversationMessageViewHost {
        /**
         * A true return means the host handled the attachment tap, so onClick stops there and
         * reports neither a message click nor a parent click.
         */
        boolean onAttachmentClick(ConversationMessageView view, MessagePartData attachment,
                Rect imageBounds, boolean longPress);

        SubscriptionListEntry getSubscriptionEntryForSelfParticipant(String selfParticipantId,
                boolean excludeDefault);

        /**
         * Called for every tap on the text, and for image taps the host did not handle, before the
         * parent row gets the click.
         */
        void onMessageClick(ConversationMessageView view);
    }

    /** Draws a span of text in a given typeface, e.g. a search match in a medium font. */
    public static class CustomTypefaceSpan extends MetricAffectingSpan {
        private final Typeface mTypeface;

        public CustomTypefaceSpan(final Typeface typeface) {
            mTypeface = typeface;
        }

        /**
         * The typeface is set for both drawing and measuring, so the text is laid out at the same
         * width it is drawn with; setting only one could let a wider or narrower face overflow or
         * clip.
         */
        @Override
        public void updateDrawState(final TextPaint paint) {
            paint.setTypeface(mTypeface);
        }

        @Override
        public void updateMeasureState(final TextPaint paint) {
            paint.setTypeface(mTypeface);
        }
    }

    /**
     * Starts as an empty object so getData never returns null before the first bind;
     * populateWithData swaps in the caller's object.
     */
    protected ConversationMessageData mData = new ConversationMessageData();
    private ConversationMessageViewHost mHost;
    private View mParentView;
    /**
     * Set by every bindData call before updateStatus reads it to decide whether the sender name is
     * shown.
     */
    private boolean mOneOnOne;

    private ContactIconView mContactIconView;
    private ConversationMessageBubbleView mMessageBubble;
    private View mMessageTextAndInfoView;
    private TextView mMessageTextView;
    private AsyncImageView mMessageImageView;
    private TextView mStatusTextView;
    private TextView mSenderNameTextView;
    private View mDeliveredBadge;
    private View mSubjectView;
    private TextView mSubjectText;

    public ConversationMessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContactIconView = findViewById(R.id.conversation_icon);
        mMessageBubble = findViewById(R.id.message_content);
        mMessageTextAndInfoView = findViewById(R.id.message_text_and_info);
        mMessageTextView = findViewById(R.id.message_text);
        mMessageImageView = findViewById(R.id.message_image);
        mStatusTextView = findViewById(R.id.message_status);
        mSenderNameTextView = findViewById(R.id.message_sender_name);
        mDeliveredBadge = findViewById(R.id.smsDeliveredBadge);
        mSubjectView = findViewById(R.id.subject_container);
        mSubjectText = findViewById(R.id.subject_text);
        // Only the text and the image are wired here; onClick and onLongClick then pass the event
        // on to the parent row.
        mMessageTextView.setOnClickListener(this);
        mMessageTextView.setOnLongClickListener(this);
        mMessageImageView.setOnClickListener(this);
        mMessageImageView.setOnLongClickListener(this);
    }

    public void setHost(final ConversationMessageViewHost host) {
        mHost = host;
    }

    /** The row that holds this view, which receives its clicks instead of this view. */
    public void setParentView(final View parentView) {
        mParentView = parentView;
    }

    public ConversationMessageData getData() {
        return mData;
    }

    /**
     * Fills mData from the cursor's current row and stores the search query on it before the views
     * are refreshed; selectedMessageId decides the selected state and highlight the marked
     * matches.
     */
    public void bind(final Cursor cursor, final boolean oneOnOne, final String selectedMessageId,
            final String highlight) {
        mData.bind(cursor);
        mData.setSearchQuery(highlight);
        bindData(oneOnOne, selectedMessageId, highlight);
    }

    /** Shows a message that is not read from a cursor, e.g. one of the bot preview. */
    public void populateWithData(final ConversationMessageData data) {
        // mData now refers to the caller's object itself, so a later bind fills that same object
        // from a cursor. Binding as one-on-one with no selection and no highlight hides the sender
        // name and leaves the row unselected.
        mData = data;
        bindData(true, null, null);
    }

    private void bindData(final boolean oneOnOne, final String selectedMessageId,
            final String highlight) {
        mOneOnOne = oneOnOne;
        // Selection is set first because the bubble background below reads isSelected().
        setSelected(TextUtils.equals(mData.getMessageId(), selectedMessageId));
        final boolean incoming = mData.getIsIncoming();
        // These steps run before updateContentDescription, which reads the visibility and text of
        // the text view and the text of the status view that they set.
        updateMessageText(highlight);
        updateMessageImage();
        updateMessageSubject();
        updateStatus();
        updateAvatar(incoming);

        mMessageBubble.setGravity((incoming ? Gravity.START : Gravity.END)
                | Gravity.CENTER_VERTICAL);
        // The background depends on selection, on direction, on whether this is the last message
        // of a cluster (it cannot cluster with the next one) and on whether sending failed.
        mMessageTextAndInfoView.setBackground(ConversationDrawables.get().getBubbleDrawable(
                isSelected(), incoming, !mData.getCanClusterWithNextMessage(),
                mData.getStatus() == STATUS_OUTGOING_FAILED));
        mMessageTextView.setTextColor(getResources().getColor(incoming
                ? R.color.primary_text_color : R.color.message_text_color_outgoing, null));
        updateContentDescription();
    }

    private void updateMessageText(final String highlight) {
        final String text = mData.getText();
        // Empty or null text hides the view but leaves its old text in place;
        // updateContentDescription skips it because it checks visibility.
        if (TextUtils.isEmpty(text)) {
            mMessageTextView.setVisibility(View.GONE);
            return;
        }
        final SpannableString styled = new SpannableString(text);
        if (!TextUtils.isEmpty(highlight)) {
            final int queryLength = highlight.length();
            // Case-insensitive, non-overlapping scan. For text "banana" and highlight "ana", index
            // 1 matches and spans 1 to 4. Index then becomes 3 and, after the loop step, 4, and 4
            // + 3 > 6 ends the loop, so the second "ana" starting at 3 is not marked. A highlight
            // longer than the text never enters the loop.
            for (int index = 0; index + queryLength <= text.length(); index++) {
                if (text.regionMatches(true, index, highlight, 0, queryLength)) {
                    styled.setSpan(new BackgroundColorSpan(getResources().getColor(
                            R.color.message_text_background_found, null)), index,
                            index + queryLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Adding the length minus one, plus the loop's own increment, resumes the scan
                    // right after the match.
                    index += queryLength - 1;
                }
            }
        }
        mMessageTextView.setText(styled);
        mMessageTextView.setVisibility(View.VISIBLE);
    }

    /** Shows the first image attachment, if the message has one. */
    private void updateMessageImage() {
        final List<MessagePartData> attachments = mData.getAttachments();
        MessagePartData image = null;
        if (attachments != null) {
            for (final MessagePartData part : attachments) {
                // Only the first image part counts; later images and parts that are not images are
                // never shown here.
                if (part.isImage()) {
                    image = part;
                    break;
                }
            }
        }
        // The tag carries the chosen part to onClick, which passes it to the host; the tag is null
        // when no image is shown.
        mMessageImageView.setTag(image);
        mMessageImageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
        mMessageImageView.setImageResourceUri(image == null ? null : image.getContentUri());
    }

    private void updateMessageSubject() {
        final String subject = mData.getMmsSubject();
        // The text is set even when the container is hidden, so an empty subject leaves nothing
        // visible.
        mSubjectView.setVisibility(TextUtils.isEmpty(subject) ? View.GONE : View.VISIBLE);
        mSubjectText.setText(subject);
    }

    // Message status values of MessageData (the bugle status column)
    private static final int STATUS_OUTGOING_DELIVERED = 2;
    /**
     * updateStatus treats every value from 4 through 7 as sending, so it depends on these numeric
     * values.
     */
    private static final int STATUS_OUTGOING_YET_TO_SEND = 4;
    private static final int STATUS_OUTGOING_AWAITING_RETRY = 7;
    private static final int STATUS_OUTGOING_FAILED = 8;
    private static final int STATUS_OUTGOING_FAILED_EMERGENCY_NUMBER = 9;

    private void updateStatus() {
        final int status = mData.getStatus();
        final String statusText;
        final Resources res = getResources();
        // The range test also covers any status between yet-to-send and awaiting-retry; for
        // example, 5 or 6 reads as sending. Every other status, including delivered, shows the
        // received time.
        if (status >= STATUS_OUTGOING_YET_TO_SEND && status <= STATUS_OUTGOING_AWAITING_RETRY) {
            statusText = res.getString(R.string.message_status_sending);
        } else if (status == STATUS_OUTGOING_FAILED) {
            statusText = res.getString(R.string.message_status_resend);
        } else if (status == STATUS_OUTGOING_FAILED_EMERGENCY_NUMBER) {
            statusText = res.getString(R.string.message_status_send_failed_emergency_number);
        } else {
            statusText = Dates.getMessageTimeString(mData.getReceivedTimeStamp()).toString();
        }
        mStatusTextView.setText(statusText);
        // The name shows only in group conversations, only on incoming messages and only on the
        // last message of a cluster, which is where the avatar is visible.
        final boolean showSenderName = !mOneOnOne && mData.getIsIncoming()
                && !mData.getCanClusterWithNextMessage();
        mSenderNameTextView.setVisibility(showSenderName ? View.VISIBLE : View.GONE);
        mSenderNameTextView.setText(mData.getSenderDisplayName());
        // The badge depends on the delivered status alone; every other status hides it.
        mDeliveredBadge.setVisibility(status == STATUS_OUTGOING_DELIVERED ? View.VISIBLE
                : View.GONE);
    }

    private void updateAvatar(final boolean incoming) {
        // Outgoing messages show no avatar; incoming ones only on the last of a cluster
        if (!incoming) {
            mContactIconView.setVisibility(View.GONE);
            return;
        }
        // INVISIBLE keeps the icon's width reserved, because onMeasure and onLayout count it as
        // zero only when it is GONE, so the bubbles of a cluster stay lined up with the last one.
        mContactIconView.setVisibility(mData.getCanClusterWithNextMessage() ? View.INVISIBLE
                : View.VISIBLE);
        final Uri avatarUri = AvatarUriUtil.createAvatarUri(mData.getSenderProfilePhotoUri(),
                mData.getSenderFullName(), mData.getSenderNormalizedDestination(),
                mData.getSenderContactLookupKey());
        mContactIconView.setImageResourceUri(avatarUri, mData.getSenderContactId(),
                mData.getSenderContactLookupKey(), mData.getSenderNormalizedDestination());
    }

    /**
     * Builds the accessibility text from what is now on screen: the sender phrase, then the
     * message text if visible, then the status line, joined by the enumeration comma string. The
     * image and the subject are not included.
     */
    private void updateContentDescription() {
        final Resources res = getResources();
        final StringBuilder builder = new StringBuilder();
        builder.append(mData.getIsIncoming()
                ? res.getString(R.string.incoming_text_sender_content_description,
                        mData.getSenderDisplayName())
                : res.getString(R.string.outgoing_text_sender_content_description));
        if (mMessageTextView.getVisibility() == View.VISIBLE) {
            builder.append(res.getString(R.string.enumeration_comma));
            builder.append(mMessageTextView.getText());
        }
        builder.append(res.getString(R.string.enumeration_comma));
        builder.append(mStatusTextView.getText());
        setContentDescription(builder);
    }

    /** Whether the view holds just the avatar and the bubble, which it then places itself. */
    private boolean isTwoPartLayout() {
        // Any other arrangement of children falls back to FrameLayout's own measuring and layout.
        return getChildCount() == 2 && mMessageBubble.getParent() == this
                && mContactIconView.getParent() == this;
    }

    /**
     * The avatar goes on the start side; the bubble follows it for an incoming message and sits
     * on the end side for an outgoing one.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!isTwoPartLayout()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The row always takes the full offered width, and the bubble gets what is left after the
        // avatar and the horizontal padding. For width 1080, an avatar 120 wide and padding 16 on
        // each side, the bubble may be up to 1080 - 120 - 32 = 928; Math.max keeps the limit at
        // zero when the avatar and padding exceed the width.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The icon is measured even when GONE, but a GONE icon adds no width or height below.
        mContactIconView.measure(unspecified, unspecified);
        final int iconWidth = mContactIconView.getVisibility() == View.GONE ? 0
                : mContactIconView.getMeasuredWidth();
        final int bubbleMaxWidth = Math.max(0,
                width - iconWidth - getPaddingLeft() - getPaddingRight());
        mMessageBubble.measure(MeasureSpec.makeMeasureSpec(bubbleMaxWidth, MeasureSpec.AT_MOST),
                unspecified);
        // The height is the taller of the bubble and the avatar, plus vertical padding; an
        // INVISIBLE avatar still counts.
        final int height = Math.max(mMessageBubble.getMeasuredHeight(),
                mContactIconView.getVisibility() == View.GONE ? 0
                        : mContactIconView.getMeasuredHeight());
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
            final int right, final int bottom) {
        if (!isTwoPartLayout()) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        final boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        final int width = right - left;
        final int iconWidth = mContactIconView.getVisibility() == View.GONE ? 0
                : mContactIconView.getMeasuredWidth();
        final int bubbleWidth = mMessageBubble.getMeasuredWidth();
        // Both children are top-aligned at the top padding.
        final int y = getPaddingTop();
        // The avatar sits at the left padding in LTR and against the right padding in RTL.
        final int iconLeft = rtl ? width - getPaddingRight() - iconWidth : getPaddingLeft();
        mContactIconView.layout(iconLeft, y, iconLeft + iconWidth,
                y + mContactIconView.getMeasuredHeight());
        // "start" is the left edge in LTR; an outgoing bubble goes to the other side
        final boolean bubbleOnLeft = mData.getIsIncoming() != rtl;
        // With width 1080, padding 16, icon 120 and bubble 500: LTR incoming puts the bubble at
        // 136, LTR outgoing at 1080 - 16 - 500 = 564, RTL incoming at 1080 - 16 - 500 - 120 = 444
        // (left of the avatar), and RTL outgoing at 16. updateAvatar hides the avatar for outgoing
        // messages, so iconWidth is 0 in the outgoing cases.
        final int bubbleLeft = bubbleOnLeft
                ? (rtl ? getPaddingLeft() : getPaddingLeft() + iconWidth)
                : width - getPaddingRight() - bubbleWidth - (rtl ? iconWidth : 0);
        mMessageBubble.layout(bubbleLeft, y, bubbleLeft + bubbleWidth,
                y + mMessageBubble.getMeasuredHeight());
    }

    @Override
    public void onClick(final View view) {
        // An image tap goes to the host first, with bounds in the image view's own coordinates; if
        // the host returns true, the tap ends here.
        if (view == mMessageImageView && mHost != null
                && mHost.onAttachmentClick(this, (MessagePartData) view.getTag(),
                        new Rect(0, 0, view.getWidth(), view.getHeight()), false)) {
            return;
        }
        // Text taps and unhandled image taps notify the host, then replay the click on the parent
        // row, or on this view when no parent was set.
        if (mHost != null) {
            mHost.onMessageClick(this);
        }
        (mParentView != null ? mParentView : this).performClick();
    }

    @Override
    public boolean onLongClick(final View view) {
        // Long presses skip the host and return the result of the parent row's long-click
        // handling, or this view's when no parent was set.
        return (mParentView != null ? mParentView : this).performLongClick();
    }

}
