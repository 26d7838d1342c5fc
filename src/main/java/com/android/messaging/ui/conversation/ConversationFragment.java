/*
 * Shows one conversation's messages in a list anchored to the bottom, above a compose view, and
 * acts as host for the compose view, the message views and the input manager. The conversation id
 * comes from setConversationInfo before onCreate, or from the saved state after a restore.
 * onCreate binds ConversationData with that id, onCreateView builds the list and the compose view,
 * and onActivityCreated starts the data loads and builds the input manager from both. That order
 * matters because the loads call back into views that only exist after onCreateView. Data
 * callbacks swap the message cursor and scroll to the newest item. A sent message goes to
 * InsertNewMessageAction with the subscription of the chosen self participant. Many host callbacks
 * do nothing here or return fixed values.
 */
package com.android.messaging.ui.conversation;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.InsertNewMessageAction;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.SubscriptionListData.SubscriptionListEntry;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.mediapicker.MediaPicker;
import com.android.messaging.util.ChangeDefaultSmsAppHelper;
import com.android.messaging.util.UiUtils;

/**
 * A conversation: its messages, newest at the bottom, over the compose box. A sent message goes
 * into the conversation's database and out as SMS.
 */
public class ConversationFragment extends Fragment implements
        ConversationData.ConversationDataListener,
        ComposeMessageView.IComposeMessageViewHost,
        ConversationMessageView.ConversationMessageViewHost,
        ConversationInputManager.ConversationInputHost {

    /**
     * isActiveAndFocused decides whether onResume takes focus; onConversationMetadataUpdated
     * follows metadata and participant loads; onFinishCurrentConversation is called only when
     * closeConversation names this fragment's conversation.
     */
    public interface ConversationFragmentHost {
        boolean isActiveAndFocused();

        void onConversationMetadataUpdated();

        void onFinishCurrentConversation();
    }

    private static final String SAVED_CONVERSATION_ID_KEY = "conversation_id";

    /**
     * This fragment owns the binding: it is bound in onCreate and unbound in onDestroy, and each
     * data callback passes the reporting data to ensureBound before touching views.
     */
    final Binding<ConversationData> mBinding = BindingBase.createBinding(this);
    private ConversationFragmentHost mHost;
    private String mConversationId;
    /**
     * This draft is only applied once, when the view is created, and is otherwise kept as it was
     * passed.
     */
    private MessageData mIncomingDraft;
    private RecyclerView mRecyclerView;
    private ConversationMessageAdapter mAdapter;
    private ComposeMessageView mComposeMessageView;

    public void setHost(final ConversationFragmentHost host) {
        mHost = host;
    }

    /**
     * Must be called before onCreate, since onCreate binds the conversation data using
     * mConversationId.
     */
    public void setConversationInfo(final String conversationId, final MessageData draftData) {
        mConversationId = conversationId;
        mIncomingDraft = draftData;
    }

    public String getConversationName() {
        // Gives null before onCreate binds and after onDestroy unbinds.
        return mBinding.isBound() ? mBinding.getData().getConversationName() : null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An id set by setConversationInfo takes priority, and the saved id is only used when none
        // was set.
        if (mConversationId == null && savedInstanceState != null) {
            mConversationId = savedInstanceState.getString(SAVED_CONVERSATION_ID_KEY);
        }
        // The adapter starts without a cursor, and rows appear once
        // onConversationMessagesCursorUpdated swaps one in.
        mAdapter = new ConversationMessageAdapter(getActivity(), null, this, null,
                null, null, true);
        mBinding.bind(DataModel.get().createConversationData(getActivity(), this,
                mConversationId));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        mRecyclerView = view.findViewById(android.R.id.list);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short list at the bottom, next to the compose view.
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mComposeMessageView = view.findViewById(R.id.message_compose_view_container);
        // The draft data is keyed by the same conversation id as the bound ConversationData.
        mComposeMessageView.bind(DataModel.get().createDraftMessageData(mConversationId), this);
        if (mIncomingDraft != null) {
            mComposeMessageView.setDraftMessage(mIncomingDraft);
        }
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads start only here, after onCreateView has set mRecyclerView and mComposeMessageView,
        // which the load callbacks use.
        mBinding.getData().init(getLoaderManager(), mBinding);
        // The saved state is passed on so the input manager can restore its own state.
        final ConversationInputManager inputManager = new ConversationInputManager(getActivity(),
                this, mComposeMessageView, (BugleActionBarActivity) getActivity(),
                getChildFragmentManager(), mBinding, mComposeMessageView.getDraftDataModel(),
                savedInstanceState);
        mComposeMessageView.setInputManager(inputManager);
        // The compose view gets a reference to the binding rather than the data itself.
        mComposeMessageView.setConversationDataModel(BindingBase.createBindingReference(mBinding));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_CONVERSATION_ID_KEY, mConversationId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a host the fragment always takes focus; with one, only while the host reports
        // itself active and focused.
        if (mHost == null || mHost.isActiveAndFocused()) {
            mBinding.getData().setFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.getData().unsetFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mComposeMessageView stays null if no view was ever created.
        if (mComposeMessageView != null) {
            mComposeMessageView.unbind();
        }
        if (mBinding.isBound()) {
            mBinding.unbind();
        }
    }

    // ConversationDataListener

    @Override
    public void onConversationMessagesCursorUpdated(final ConversationData data,
            final Cursor cursor, final ConversationMessageData newestMessage,
            final boolean isSync) {
        mBinding.ensureBound(data);
        mAdapter.swapCursor(cursor);
        // An empty cursor skips the scroll, which would otherwise target position -1. Otherwise
        // every update scrolls to the last, newest row.
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onConversationMetadataUpdated(final ConversationData data) {
        mBinding.ensureBound(data);
        mAdapter.notifyDataSetChanged();
        if (mHost != null) {
            mHost.onConversationMetadataUpdated();
        }
    }

    @Override
    public void closeConversation(final String conversationId) {
        // Requests for other conversations or for a null id are ignored.
        if (mHost != null && conversationId != null && conversationId.equals(mConversationId)) {
            mHost.onFinishCurrentConversation();
        }
    }

    @Override
    public void onConversationParticipantDataLoaded(final ConversationData data) {
        mBinding.ensureBound(data);
        // The conversation counts as one-on-one exactly when there is another participant.
        mAdapter.setOneOnOne(data.getOtherParticipant() != null, true);
        if (mHost != null) {
            mHost.onConversationMetadataUpdated();
        }
    }

    @Override
    public void onSubscriptionListDataLoaded(final ConversationData data) {
        mBinding.ensureBound(data);
        // Once subscriptions are known, the compose view redraws its draft visuals.
        mComposeMessageView.updateVisualsOnDraftChanged();
    }

    // IComposeMessageViewHost

    @Override
    public void sendMessage(final MessageData message) {
        // The message goes out on the subscription picked by getConversationSelfSubId.
        InsertNewMessageAction.insertAndExecuteNewMessage(message, getConversationSelfSubId(),
                null);
    }

    @Override
    public int getConversationSelfSubId() {
        // The self participant is looked up by the id chosen in the compose view. If that id is
        // not known, the default self subscription id is used.
        final ParticipantData self = mBinding.getData().getSelfParticipantById(
                mComposeMessageView.getConversationSelfId());
        return self == null ? ParticipantData.DEFAULT_SELF_SUB_ID : self.getSubId();
    }

    @Override
    public boolean isReadyForAction() {
        return UiUtils.isReadyForAction();
    }

    @Override
    public void warnOfMissingActionConditions(final boolean sending,
            final Runnable commandToRunAfterActionConditionResolved) {
        // The warning is attached to the root of this fragment's view, so it must only be called
        // while the view exists.
        new ChangeDefaultSmsAppHelper().warnOfMissingActionConditions(sending,
                commandToRunAfterActionConditionResolved, null, getView().getRootView(),
                getActivity(), this);
    }

    /**
     * These compose-host callbacks have no effect in this fragment.
     */
    @Override
    public void onComposeEditTextFocused() {
    }

    @Override
    public void onAttachmentsCleared() {
    }

    @Override
    public void onAttachmentsChanged(final boolean haveAttachments) {
    }

    @Override
    public void displayPhoto(final Uri photoUri, final Rect imageBounds, final boolean isDraft) {
        UIIntents.get().launchFullScreenPhotoViewer(getActivity(), photoUri, imageBounds,
                photoUri);
    }

    @Override
    public void promptForSelfPhoneNumber() {
    }

    @Override
    public void warnOfExceedingMessageLimit(final boolean showAttachmentChooser,
            final boolean tooManyVideos) {
    }

    @Override
    public void notifyOfAttachmentLoadFailed() {
        UiUtils.showToastAtBottom(R.string.attachment_load_failed_dialog_message);
    }

    @Override
    public void showAttachmentChooser() {
    }

    /**
     * Fixed answers turn off the subject editor, the send progress and the assistant mode, and
     * keep attachments visible.
     */
    @Override
    public boolean shouldShowSubjectEditor() {
        return false;
    }

    @Override
    public boolean shouldHideAttachmentsWhenSimSelectorShown() {
        return false;
    }

    @Override
    public Uri getSelfSendButtonIconUri() {
        return null;
    }

    @Override
    public int overrideCounterColor() {
        return -1;
    }

    @Override
    public int getAttachmentsClearedFlags() {
        return 0;
    }

    @Override
    public boolean showProgressOnSend() {
        return false;
    }

    @Override
    public boolean isAIWaitingForResponseMode() {
        return false;
    }

    @Override
    public void sendMenuAssistant() {
    }

    @Override
    public void showSelectContactsFragment() {
    }

    // ConversationMessageViewHost

    @Override
    public boolean onAttachmentClick(final ConversationMessageView view,
            final MessagePartData attachment, final Rect imageBounds, final boolean longPress) {
        // A null attachment or a long press is left unhandled by returning false.
        if (attachment == null || longPress) {
            return false;
        }
        // Attachments here are in sent or received messages, so isDraft is false.
        displayPhoto(attachment.getContentUri(), imageBounds, false);
        return true;
    }

    @Override
    public SubscriptionListEntry getSubscriptionEntryForSelfParticipant(
            final String selfParticipantId, final boolean excludeDefault) {
        return mBinding.getData().getSubscriptionEntryForSelfParticipant(selfParticipantId,
                excludeDefault);
    }

    @Override
    public void onMessageClick(final ConversationMessageView view) {
    }

    // ConversationInputHost

    @Override
    public void invalidateActionBar() {
        final Activity activity = getActivity();
        // The instanceof check also returns false when the fragment is detached and getActivity()
        // is null.
        if (activity instanceof BugleActionBarActivity) {
            ((BugleActionBarActivity) activity).invalidateActionBar();
        }
    }

    @Override
    public void setOptionsMenuVisibility(final boolean visible) {
        setHasOptionsMenu(visible);
    }

    @Override
    public void dismissActionMode() {
        final Activity activity = getActivity();
        if (activity instanceof BugleActionBarActivity) {
            ((BugleActionBarActivity) activity).dismissActionMode();
        }
    }

    @Override
    public void selectSim(final SubscriptionListEntry subscriptionData) {
        mComposeMessageView.selectSim(subscriptionData);
    }

    @Override
    public void onStartComposeMessage() {
    }

    @Override
    public SimSelectorView getSimSelectorView() {
        // Gives null before onCreateView and after the view is destroyed.
        return getView() == null ? null : getView().findViewById(R.id.sim_selector);
    }

    @Override
    public MediaPicker createMediaPicker() {
        return new MediaPicker(getActivity());
    }

    @Override
    public void showHideSimSelector(final boolean show) {
    }

    @Override
    public int getSimSelectorItemLayoutId() {
        return R.layout.sim_selector_item_view;
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }
}
