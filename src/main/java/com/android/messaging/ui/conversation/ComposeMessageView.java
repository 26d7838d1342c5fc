/*
 * Runs the compose bar: it binds a DraftMessageData and reports to a host. onFinishInflate wires
 * the text field, send button, attach button and SIM icon. bind must follow to supply the draft
 * and host, and unbind clears both. Sending goes through sendMessageInternal, which checks that
 * the host is ready, copies the text into the draft, builds a message with the current
 * attachments, clears the field and hands the message to the host. updateVisualsOnDraftChanged
 * recomputes the send button, progress wheel and SIM icon from the text and the host. Picker, SIM
 * selector and keyboard actions go to the ConversationInputManager set through setInputManager.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.messaging.R;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.binding.ImmutableBindingRef;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.SubscriptionListData.SubscriptionListEntry;
import com.android.messaging.ui.PlainTextEditText;

import java.util.Collection;

/**
 * The compose box at the bottom of a conversation: the text, the attach buttons, the SIM to
 * send with and the send button. On send it builds a message from the draft and hands it to the
 * host.
 */
public class ComposeMessageView extends LinearLayout
        implements ConversationInputManager.ConversationInputSink {

    public interface IComposeMessageViewHost {
        void sendMessage(MessageData message);

        void onComposeEditTextFocused();

        void onAttachmentsCleared();

        void onAttachmentsChanged(boolean haveAttachments);

        void displayPhoto(Uri photoUri, Rect imageBounds, boolean isDraft);

        void promptForSelfPhoneNumber();

        boolean isReadyForAction();

        void warnOfMissingActionConditions(boolean sending,
                Runnable commandToRunAfterActionConditionResolved);

        void warnOfExceedingMessageLimit(boolean showAttachmentChooser, boolean tooManyVideos);

        void notifyOfAttachmentLoadFailed();

        void showAttachmentChooser();

        boolean shouldShowSubjectEditor();

        boolean shouldHideAttachmentsWhenSimSelectorShown();

        Uri getSelfSendButtonIconUri();

        int overrideCounterColor();

        int getAttachmentsClearedFlags();

        int getConversationSelfSubId();

        /** Whether a progress wheel replaces the send button while a reply is awaited. */
        boolean showProgressOnSend();

        /**
         * While this is true, sendMessageInternal refuses to send and the send button is disabled.
         */
        boolean isAIWaitingForResponseMode();

        void sendMenuAssistant();

        void showSelectContactsFragment();
    }

    /**
     * getDraftDataModel hands out references to this binding.
     */
    private final Binding<DraftMessageData> mBinding = BindingBase.createBinding(this);
    private IComposeMessageViewHost mHost;
    private ImmutableBindingRef<ConversationData> mConversationDataModel;
    private ConversationInputManager mInputManager;
    private PlainTextEditText mComposeEditText;
    private View mSendButton;
    private View mSendProgress;
    private SimIconView mSelfSendIcon;
    /**
     * Set only by selectSim, so it is null until a SIM is chosen.
     */
    private String mSelfId;

    public ComposeMessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mComposeEditText = findViewById(R.id.compose_message_text);
        mSendButton = findViewById(R.id.send_message_button);
        mSendProgress = findViewById(R.id.pb_send);
        mSelfSendIcon = findViewById(R.id.self_send_icon);
        // Focus is reported only once bind has supplied a host.
        mComposeEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mHost != null) {
                mHost.onComposeEditTextFocused();
            }
        });
        // The keyboard's send action takes the same path as the send button and consumes the
        // event.
        mComposeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessageInternal();
                return true;
            }
            return false;
        });
        mComposeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                    final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                    final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Runs after every edit, including the field being cleared after a send.
                updateVisualsOnDraftChanged();
            }
        });
        mSendButton.setOnClickListener(v -> sendMessageInternal());
        // The attach button and SIM icon call mInputManager directly, so setInputManager must be
        // called before they can be tapped.
        findViewById(R.id.attach_media_button).setOnClickListener(
                v -> mInputManager.showHideMediaPicker(true, true));
        mSelfSendIcon.setOnClickListener(v -> mInputManager.showHideSimSelector(true, true));
        // The audio button and the attachment preview are hidden as soon as the view is inflated.
        findViewById(R.id.send_audio_button).setVisibility(View.GONE);
        findViewById(R.id.attachment_draft_view).setVisibility(View.GONE);
    }

    public void bind(final DraftMessageData data, final IComposeMessageViewHost host) {
        mHost = host;
        mBinding.bind(data);
        final String draftText = data.getMessageText();
        // An empty draft text leaves the field untouched instead of clearing it.
        if (!TextUtils.isEmpty(draftText)) {
            mComposeEditText.setText(draftText);
        }
        // Runs after mHost is set, so the buttons reflect the host's current state.
        updateVisualsOnDraftChanged();
    }

    public void unbind() {
        mBinding.unbind();
        // With the host cleared, sending returns early and the visuals treat the host as absent.
        mHost = null;
    }

    public void setInputManager(final ConversationInputManager inputManager) {
        mInputManager = inputManager;
    }

    public void setConversationDataModel(final ImmutableBindingRef<ConversationData> refDataModel) {
        mConversationDataModel = refDataModel;
    }

    public ImmutableBindingRef<DraftMessageData> getDraftDataModel() {
        return BindingBase.createBindingReference(mBinding);
    }

    /** Sets the text of a draft handed in from outside, e.g. a message to forward. */
    public void setDraftMessage(final MessageData message) {
        mComposeEditText.setText(message.getMessageText());
        // Places the cursor at the end of the new text.
        mComposeEditText.setSelection(mComposeEditText.length());
    }

    private void sendMessageInternal() {
        // Does nothing until bind has supplied both a host and a draft.
        if (mHost == null || !mBinding.isBound()) {
            return;
        }
        if (!mHost.isReadyForAction()) {
            // Passes this method itself, so the host can retry the send once the missing
            // conditions are resolved.
            mHost.warnOfMissingActionConditions(true, this::sendMessageInternal);
            return;
        }
        final String text = mComposeEditText.getText().toString();
        // Whitespace-only text such as "  \n" has a trimmed length of 0 and is dropped, and so is
        // any send while a reply is awaited. In both cases the field keeps its text.
        if (TextUtils.getTrimmedLength(text) == 0 || mHost.isAIWaitingForResponseMode()) {
            return;
        }
        final DraftMessageData draft = mBinding.getData();
        // The field's text is copied into the draft first so the created message contains it.
        draft.setMessageText(text);
        final MessageData message = draft.createMessageWithCurrentAttachments(true);
        // Clearing the field fires the TextWatcher while the host is still in its pre-send state.
        // The call after sendMessage picks up any waiting mode the host entered while sending.
        mComposeEditText.setText("");
        mHost.sendMessage(message);
        updateVisualsOnDraftChanged();
    }

    /**
     * Enables the send button when there is text to send, and swaps it for a progress wheel while
     * the host waits for a reply.
     */
    public void updateVisualsOnDraftChanged() {
        final boolean waiting = mHost != null && mHost.isAIWaitingForResponseMode();
        // A wheel appears only when the host is waiting and also asks for it. If the host is
        // waiting without a wheel, the send button stays visible but is disabled.
        final boolean progress = waiting && mHost.showProgressOnSend();
        mSendProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        // INVISIBLE, unlike GONE, keeps the button's space in the layout while the wheel shows.
        mSendButton.setVisibility(progress ? View.INVISIBLE : View.VISIBLE);
        // For example, " hi " while not waiting enables the button; any text while waiting
        // disables it.
        mSendButton.setEnabled(!waiting
                && TextUtils.getTrimmedLength(mComposeEditText.getText()) > 0);
        final Uri selfIconUri = mHost == null ? null : mHost.getSelfSendButtonIconUri();
        // With no icon URI from the host, the SIM icon is hidden.
        mSelfSendIcon.setVisibility(selfIconUri == null ? View.GONE : View.VISIBLE);
        mSelfSendIcon.setImageResourceUri(selfIconUri);
    }

    public String getConversationSelfId() {
        return mSelfId;
    }

    public void selectSim(final SubscriptionListEntry subscriptionData) {
        // The next updateVisualsOnDraftChanged sets the icon back to the host's URI, replacing the
        // one set here.
        mSelfId = subscriptionData.selfParticipantId;
        mSelfSendIcon.setImageResourceUri(subscriptionData.iconUri);
    }

    /** Hides the attach buttons of the compose box, leaving only the text and send button. */
    public void hideAllMediaInputButtons() {
        findViewById(R.id.attach_media_button).setVisibility(View.GONE);
        findViewById(R.id.attach_camera_icon).setVisibility(View.GONE);
        findViewById(R.id.attach_gallery_button).setVisibility(View.GONE);
        findViewById(R.id.attach_expand_button).setVisibility(View.GONE);
        findViewById(R.id.send_audio_button).setVisibility(View.GONE);
    }

    public void hideAllComposeInputs(final boolean animate) {
        // Does nothing until an input manager has been set.
        if (mInputManager != null) {
            mInputManager.hideAllInputs(animate);
        }
    }

    /** Closes the media picker, e.g. once its items have been sent. */
    public void resetMediaPickerState() {
        if (mInputManager != null) {
            mInputManager.showHideMediaPicker(false, false);
        }
    }

    @Override
    public void resumeComposeMessage() {
        mComposeEditText.requestFocus();
        // Uses mInputManager without a null check, so setInputManager must have been called.
        mInputManager.showHideImeKeyboard(true, true);
    }

    @Override
    public EditText getComposeEditText() {
        return mComposeEditText;
    }

    @Override
    public void onMediaItemsSelected(final Collection<MessagePartData> items) {
        // Adds the items to the bound draft and then tells the host that attachments exist, so
        // both bind and a host are needed here.
        mBinding.getData().addAttachments(items);
        mHost.onAttachmentsChanged(true);
    }
}
