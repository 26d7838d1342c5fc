/*
 * Renders one conversation row that carries assistant data: it binds a ConversationMessageData
 * from the current cursor row and fills the avatar, sender name, timestamp, status text, delivered
 * badge and a spannable message body with a clickable settings link. bind stores the cursor and
 * the one-on-one flag, rebinds mData, updates the views, and passes the same arguments on to the
 * nested ConversationMessageView. It then builds the accessibility description from whichever
 * child views ended up visible, and finally reads the neighbouring cursor rows to draw connecting
 * lines. The order matters: updateContentDescription reads the visibilities that updateViewContent
 * sets, and updateLines moves the shared cursor before putting it back.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.sms.MmsUtils;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.AvatarUriUtil;
import com.android.messaging.util.ColorLinkMovementMethod;
import com.android.messaging.util.Dates;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;

/**
 * Acts as its own click listener for the message text, turning taps into clicks on the whole row;
 * onLongClick here declines the event.
 */
public class ConversationMessageAssistantView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    protected BidiFormatter bidiFormatter;
    protected ContactIconView mContactIconView;
    private ConversationMessageView mConversationMessageView;
    private Cursor mCursor;
    private View mDeliveredBadge;
    private ConversationMessageView.ConversationMessageViewHost mHost;
    private ViewGroup mLineDown;
    private ViewGroup mLineUp;
    private ViewGroup mMessageContent;
    private ViewGroup mMessageLine;
    private ViewGroup mMessageMetadataView;
    private ViewGroup mMessageTextContainer;
    private TextView mMessageTextView;
    private TextView mMessageTimestamp;
    private LinearLayout mMessageTitleLayout;
    private boolean mOneOnOne;
    private FrameLayout mRootLayout;
    private TextView mSenderNameTextView;
    private TextView mStatusTextView;
    private TextView mSubjectLabel;
    private TextView mSubjectText;
    private View mSubjectView;
    private TextView mTitleTextView;
    /**
     * Created once and rebound on every bind, so one data object is reused whenever the row is
     * recycled.
     */
    private ConversationMessageData mData = new ConversationMessageData();

    /**
     * The shared BidiFormatter for the default locale is handed to processAssistantData, so
     * mixed-direction text is wrapped consistently.
     */
    public ConversationMessageAssistantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bidiFormatter = BidiFormatter.getInstance();
    }

    /**
     * May run before or after inflation: the host is stored so onFinishInflate can hand it on, and
     * it is forwarded at once if the nested view already exists.
     */
    public void setHost(ConversationMessageView.ConversationMessageViewHost host) {
        this.mHost = host;
        if (this.mConversationMessageView != null) {
            this.mConversationMessageView.setHost(host);
        }
    }

    protected void onFinishInflate() {
        // Every lookup below must find its view in the inflated layout; the nested message view
        // gets the current host and this view as its parent.
        this.mConversationMessageView = findViewById(R.id.message_view);
        this.mConversationMessageView.setHost(this.mHost);
        this.mConversationMessageView.setParentView(this);
        this.mContactIconView = findViewById(R.id.conversation_icon);
        // A long press on the avatar is replayed as a long press on the nested message view, so
        // both areas trigger the same action; returning true consumes the event.
        this.mContactIconView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                ConversationMessageAssistantView.this.mConversationMessageView.performLongClick();
                return true;
            }
        });
        this.mRootLayout = findViewById(R.id.assistant_root_layout);
        this.mMessageContent = findViewById(R.id.message_content);
        this.mMessageLine = findViewById(R.id.message_lines);
        this.mMessageTextView = findViewById(R.id.message_text);
        // Taps on the text, other than on spans that the movement method handles, reach onClick,
        // which calls performClick on the row.
        this.mMessageTextView.setOnClickListener(this);
        this.mMessageTimestamp = findViewById(R.id.message_timestamp);
        this.mMessageTextContainer = findViewById(R.id.text_container);
        this.mStatusTextView = findViewById(R.id.message_status);
        this.mTitleTextView = findViewById(R.id.message_title);
        this.mMessageTitleLayout = findViewById(R.id.message_title_layout);
        this.mSenderNameTextView = findViewById(R.id.message_sender_name);
        this.mSubjectView = findViewById(R.id.subject_container);
        this.mSubjectLabel = this.mSubjectView.findViewById(R.id.subject_label);
        this.mSubjectText = this.mSubjectView.findViewById(R.id.subject_text);
        this.mDeliveredBadge = findViewById(R.id.smsDeliveredBadge);
        this.mMessageMetadataView = findViewById(R.id.message_metadata);
        this.mLineUp = findViewById(R.id.line_up);
        this.mLineDown = findViewById(R.id.line_down);
    }

    /**
     * Defaults treat the conversation as one-on-one, which hides the sender name, with no selected
     * message and no search highlight.
     */
    public void bind(Cursor cursor) {
        bind(cursor, true, null, null);
    }

    public void bind(Cursor cursor, boolean isOneOnOneConversation, String currentConversationSelfId, String highlight) {
        this.mOneOnOne = isOneOnOneConversation;
        this.mCursor = cursor;
        this.mData.bind(cursor);
        this.mData.setSearchQuery(highlight);
        // The row counts as selected when its message id equals currentConversationSelfId.
        // Selection must be set before updateViewContent, because it switches the status string to
        // the resend or download action wording.
        setSelected(TextUtils.equals(this.mData.getMessageId(), currentConversationSelfId));
        updateViewContent();
        if (this.mConversationMessageView != null) {
            this.mConversationMessageView.bind(cursor, isOneOnOneConversation, currentConversationSelfId, highlight);
        }
        updateContentDescription();
        // Runs last because it moves the cursor; it restores the position before returning.
        updateLines();
    }

    public void onClick(View view) {
        performClick();
    }

    public boolean onLongClick(View view) {
        // Returning false leaves the long click unconsumed, so other handlers may still act on it.
        return false;
    }

    public ConversationMessageData getData() {
        return this.mData;
    }

    public Cursor getCursor() {
        return this.mCursor;
    }

    // Shows connecting lines to neighbouring messages that also carry assistant data.
    private void updateLines() {
        // Example: for a row at position 3, row 2 is read for the up line and row 4 for the down
        // line, then the cursor goes back to 3. The first row never gets an up line and the last
        // row never gets a down line.
        int position = this.mCursor.getPosition();
        boolean showUpLine = false;
        boolean showDownLine = false;
        if (!this.mCursor.isFirst()) {
            this.mCursor.moveToPrevious();
            // Fresh data objects are used so that reading the neighbours never overwrites mData.
            ConversationMessageData previousData = new ConversationMessageData();
            previousData.bind(this.mCursor);
            showUpLine = (previousData.getAssistantData() != null);
        }
        // The position must be restored between the two checks, otherwise the moveToNext below
        // would start from the previous row.
        this.mCursor.moveToPosition(position);
        if (!this.mCursor.isLast()) {
            this.mCursor.moveToNext();
            ConversationMessageData nextData = new ConversationMessageData();
            nextData.bind(this.mCursor);
            showDownLine = (nextData.getAssistantData() != null);
        }
        this.mCursor.moveToPosition(position);
        // INVISIBLE rather than GONE keeps the lines' space, so rows stay aligned whether or not a
        // line is shown.
        this.mLineUp.setVisibility(showUpLine ? View.VISIBLE : View.INVISIBLE);
        this.mLineDown.setVisibility(showDownLine ? View.VISIBLE : View.INVISIBLE);
        // When a line joins the row above, the top padding is removed so the line meets it.
        // Otherwise the top padding is a fixed 40 px. Left, right and bottom padding are kept.
        if (showUpLine) {
            this.mRootLayout.setPadding(mRootLayout.getPaddingLeft(),
                    0,
                    mRootLayout.getPaddingRight(),
                    mRootLayout.getPaddingBottom());
        } else {
            this.mRootLayout.setPadding(mRootLayout.getPaddingLeft(),
                    (int) (40f),
                    mRootLayout.getPaddingRight(),
                    mRootLayout.getPaddingBottom());
        }
    }

    /**
     * Chooses a status string resource from the message status code, with -1 meaning no status
     * text. The avatar, sender name, timestamp and badge are then set from mData.
     */
    private void updateViewContent() {
        int timestampId;
        updateMessageContent();
        switch (this.mData.getStatus()) {
            case 8:
                // For status 8 there is no text when the app is not the default SMS app. When
                // selected, the resend prompt is shown. Otherwise MmsUtils turns the raw telephony
                // status into an error string.
                if (!PhoneUtils.getDefault().isDefaultSmsApp()) {
                    timestampId = -1;
                    break;
                }
                if (isSelected()) {
                    timestampId = R.string.message_status_resend;
                    break;
                } else {
                    timestampId = MmsUtils.mapRawStatusToErrorResourceId(this.mData.getStatus(), this.mData.getRawTelephonyStatus());
                    break;
                }
            case 9:
                timestampId = R.string.message_status_send_failed_emergency_number;
                break;
            case 101:
                // For statuses 101, 106 and 107, secondary users get no download prompt or error
                // text.
                if (OsUtil.isSecondaryUser()) {
                    timestampId = -1;
                    break;
                } else if (isSelected()) {
                    timestampId = R.string.message_status_download_action;
                    break;
                } else {
                    timestampId = R.string.message_status_download;
                    break;
                }
            case 102:
            case 103:
            case 104:
            case 105:
                timestampId = R.string.message_status_downloading;
                break;
            case 106:
                if (OsUtil.isSecondaryUser()) {
                    timestampId = -1;
                    break;
                } else if (isSelected()) {
                    timestampId = R.string.message_status_download_action;
                    break;
                } else {
                    timestampId = R.string.message_status_download;
                    break;
                }
            case 107:
                if (OsUtil.isSecondaryUser()) {
                    timestampId = -1;
                    break;
                }
                timestampId = R.string.message_status_download_error;
                break;
            case 4:
            case 5:
                timestampId = R.string.message_status_sending;
                break;
            case 6:
            case 7:
                timestampId = R.string.message_status_send_retrying;
                break;
            default:
                timestampId = -1;
                break;
        }
        if (this.mData.getCanClusterWithNextMessage()) {
        }
        // The received timestamp is formatted with the short fast-scroll preview format.
        this.mMessageTimestamp.setText(Dates.getFastScrollPreviewTimeString(this.mData.getReceivedTimeStamp()).toString());
        TextUtils.isEmpty(MmsUtils.cleanseMmsSubject(getResources(), this.mData.getMmsSubject()));
        // The sender name shows only for incoming messages in group conversations that don't
        // cluster with the next message. Example: an incoming message followed by another from the
        // same cluster hides its name.
        boolean showSenderName = !this.mOneOnOne && !this.mData.getCanClusterWithNextMessage() && this.mData.getIsIncoming();
        if (showSenderName) {
            this.mSenderNameTextView.setText(this.mData.getSenderDisplayName());
            this.mSenderNameTextView.setVisibility(View.VISIBLE);
        } else {
            this.mSenderNameTextView.setVisibility(View.GONE);
        }
        Resources resources = getResources();
        String statusText = null;
        // The -1 sentinel skips the resource lookup; the status text then stays null and the
        // status view is hidden.
        if (timestampId >= 0) {
            statusText = resources.getString(timestampId);
        }
        this.mStatusTextView.setText(statusText);
        if (TextUtils.isEmpty(statusText)) {
            this.mStatusTextView.setVisibility(View.GONE);
        } else {
            this.mStatusTextView.setVisibility(View.VISIBLE);
        }
        // The delivered badge appears only for status 2.
        this.mDeliveredBadge.setVisibility(this.mData.getStatus() == 2 ? View.VISIBLE : View.GONE);
        this.mMessageMetadataView.setVisibility(View.GONE);
        this.mMessageContent.setVisibility(View.VISIBLE);
        boolean isIncoming = this.mData.getIsIncoming();
        this.mContactIconView.setVisibility(View.VISIBLE);
        // Outgoing rows build their avatar URI with no photo and no lookup key, using the fixed
        // name string. Incoming rows also pass the contact id, lookup key and normalized
        // destination to the icon view.
        String profilePhotoUri = isIncoming ? this.mData.getSenderProfilePhotoUri() : null;
        String senderName;
        if (isIncoming) {
            senderName = this.mData.getSenderFullName();
        } else {
            senderName = "assistant_name";
        }
        Uri avatarUri = AvatarUriUtil.createAvatarUri(profilePhotoUri, senderName, this.mData.getSenderNormalizedDestination(), isIncoming ? this.mData.getSenderContactLookupKey() : null);
        if (isIncoming) {
            this.mContactIconView.setImageResourceUri(avatarUri, isIncoming ? Long.valueOf(this.mData.getSenderContactId()) : null, isIncoming ? this.mData.getSenderContactLookupKey() : null, isIncoming ? this.mData.getSenderNormalizedDestination() : null);
        } else {
            this.mContactIconView.setImageResourceUri(avatarUri);
        }
    }

    private void updateMessageContent() {
        // The text is set before the subject.
        updateMessageText();
        updateMessageSubject();
    }

    private void updateMessageSubject() {
        if (TextUtils.isEmpty(MmsUtils.cleanseMmsSubject(getResources(), this.mData.getMmsSubject()))) {
            this.mSubjectView.setVisibility(View.GONE);
        } else {
            this.mSubjectView.setVisibility(View.GONE);
        }
    }

    private void updateMessageText() {
        // When assistant data is present, processAssistantData returns the full text, its
        // spannable form and the substring that becomes the link. Without assistant data, the
        // plain message text is used.
        String messageText = this.mData.getText();
        MessageAssistantData assistantData = this.mData.getAssistantData();
        SpannableString processedAssistantDataText = null;
        if (assistantData != null) {
            MessageAssistantData.ProcessedAssistantDataText processedText = MessageAssistantData.processAssistantData(assistantData, messageText, this.bidiFormatter, getResources());
            messageText = processedText.getFullText();
            processedAssistantDataText = processedText.getSpanText();
            if (processedAssistantDataText != null) {
                // The link span is attached only when a spannable form was produced.
                setClickLink(processedAssistantDataText, processedText.getStrChange());
            }
        }
        if (processedAssistantDataText == null) {
            processedAssistantDataText = new SpannableString(messageText);
        }
        // Empty text hides the text view and returns before any movement method or text is set.
        if (TextUtils.isEmpty(processedAssistantDataText)) {
            this.mMessageTextView.setVisibility(View.GONE);
            return;
        }
        // A movement method is needed for ClickableSpan taps to reach the span; a new one tinted
        // gray_dark is created on each bind.
        ColorLinkMovementMethod colorLinkMovementMethod = new ColorLinkMovementMethod(R.color.gray_dark);
        this.mMessageTextView.setMovementMethod(colorLinkMovementMethod);
        this.mMessageTextView.setText(processedAssistantDataText);
        this.mMessageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the first occurrence of replaceStr as a blue, non-underlined link that opens the
     * assistant settings screen.
     */
    private void setClickLink(SpannableString processedAssistantDataText, final String replaceStr) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Per-span timestamp used to ignore repeat taps.
            private long mLastClickTime = 0;

            public void onClick(View widget) {
                // Taps less than 700 ms after the last accepted tap are ignored. Example: taps at
                // 1000 and 1500 ms open the screen once; a third tap at 1700 ms opens it again.
                if (SystemClock.elapsedRealtime() - mLastClickTime >= 700) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    UIIntents.get().launchAssistantSettingsActivity(ConversationMessageAssistantView.this.getContext(),true);
                }
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link text keeps the span's colour but drops the default underline.
                ds.setUnderlineText(false);
            }
        };
        // If replaceStr is not found, start is -1 and setSpan throws. The exception is caught, so
        // the text is shown without a link.
        int start = TextUtils.indexOf(processedAssistantDataText, replaceStr);
        int end = start + replaceStr.length();
        try {
            // Both spans use the same range, so the clickable area and the coloured text match.
            processedAssistantDataText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
            processedAssistantDataText.setSpan(foreColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the row's spoken description in this order: the sender phrase, then the subject,
     * text, title and status, then the delivered note, each joined by the localized comma. It
     * reads the visibilities set during bind, so it must run after updateViewContent.
     */
    private void updateContentDescription() {
        StringBuilder builder = new StringBuilder();
        Resources res = getResources();
        String separator = res.getString(R.string.enumeration_comma);
        boolean textPresent = !TextUtils.isEmpty(this.mData.getText());
        if (this.mData.getIsIncoming()) {
            // The incoming wording includes the sender display name, with a variant for whether
            // the message has text.
            builder.append(res.getString(textPresent ? R.string.incoming_text_sender_content_description : R.string.incoming_sender_content_description, this.mData.getSenderDisplayName()));
        } else {
            builder.append(res.getString(textPresent ? R.string.outgoing_text_sender_content_description : R.string.outgoing_sender_content_description));
        }
        if (this.mSubjectView.getVisibility() == View.VISIBLE) {
            builder.append(separator);
            builder.append(this.mSubjectText.getText());
        }
        if (this.mMessageTextView.getVisibility() == View.VISIBLE) {
            // The text view is excluded from accessibility because its text is already in the row
            // description, so it isn't read twice.
            this.mMessageTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            builder.append(separator);
            builder.append(this.mMessageTextView.getText());
        }
        if (this.mMessageTitleLayout.getVisibility() == View.VISIBLE) {
            builder.append(separator);
            builder.append(this.mTitleTextView.getText());
        }
        if (this.mStatusTextView.getVisibility() == View.VISIBLE) {
            builder.append(separator);
            builder.append(this.mStatusTextView.getText());
        }
        if (this.mDeliveredBadge.getVisibility() == View.VISIBLE) {
            builder.append(separator);
            builder.append(res.getString(R.string.delivered_status_content_description));
        }
        setContentDescription(builder);
    }
}
