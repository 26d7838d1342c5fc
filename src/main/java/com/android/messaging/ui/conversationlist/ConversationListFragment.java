/*
 * Shows SMS conversations in a RecyclerView, fed by a ConversationListData that is bound in
 * onCreate and starts loading in onViewCreated. Each cursor the data delivers is swapped into the
 * adapter and decides whether the list or an empty-state view is visible. Created with the
 * archived argument, the fragment lists archived conversations instead. Item clicks open the
 * conversation and media taps open full-screen viewers, while selection, swipe animation and snack
 * bar interactions are all turned off. The view binding is dropped in onDestroyView but the data
 * binding lasts until onDestroy, so every view update checks the view binding for null first.
 */
package com.android.messaging.ui.conversationlist;

import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.messaging.R;
import com.android.messaging.databinding.ConversationListFragmentBinding;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ConversationListData;
import com.android.messaging.datamodel.data.ConversationListItemData;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SnackBarInteraction;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.UiUtils;

import java.util.List;

/**
 * The chats tab: the inbox of SMS conversations, newest first. A guest is asked to sign up from
 * its banner.
 */
public class ConversationListFragment extends BaseFragment implements ConversationListItemView.HostInterface,
        ConversationListData.ConversationListDataListener {
    /**
     * Bound in onCreate and unbound in onDestroy, so it outlives any single view created in
     * between.
     */
    final Binding<ConversationListData> mListBinding = BindingBase.createBinding(this);
    private ConversationListFragmentBinding mViewBinding;
    private ConversationListAdapter mAdapter;
    /**
     * Whether any participant is blocked; the SMS settings offer the blocked list only then.
     */
    public boolean mBlockedAvailable;

    /**
     * If the arguments are missing or this flag is false, the fragment shows the inbox.
     */
    static final String ARG_ARCHIVED = "arg_archived";

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    /** The archived conversations instead of the inbox. */
    static ConversationListFragment newArchivedInstance() {
        final Bundle args = new Bundle();
        args.putBoolean(ARG_ARCHIVED, true);
        final ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with no cursor and fills in once the first cursor update arrives. It
        // is made here rather than with the view, so the same adapter is attached again whenever
        // the view is recreated.
        mAdapter = new ConversationListAdapter(getActivity(), null, this);
        // A fragment from newInstance has no arguments, so archivedMode is false.
        final boolean archivedMode = getArguments() != null && getArguments().getBoolean(ARG_ARCHIVED);
        mListBinding.bind(DataModel.get().createConversationListData(getActivity(), this, archivedMode, null));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mViewBinding = ConversationListFragmentBinding.inflate(inflater, container, false);
        mViewBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.list.setAdapter(mAdapter);
        mViewBinding.noConversationsView.getRoot().setTextHint(R.string.conversation_list_empty_text);
        // The button is always hidden in this fragment.
        mViewBinding.startNewConversationButton.setVisibility(View.GONE);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading must wait until the data is bound in onCreate; here it is started through the
        // fragment's loader manager.
        mListBinding.getData().init(getLoaderManager(), mListBinding);
        // Shows the empty state until the first cursor update reports a count.
        updateEmptyListUi(0);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // This can be called while no view exists, so the banner is only updated when the view
        // binding is present.
        if (mViewBinding != null) {
            mViewBinding.llSetupAssistant.setVisibility(UiUtils.isGuestMode() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that cursor updates arriving after this point skip view changes.
        mViewBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListBinding.unbind();
    }

    /**
     * A count of 0 shows the empty view and hides the list; a count of 3 hides the empty view and
     * shows the list. Nothing happens without a view.
     */
    private void updateEmptyListUi(final int count) {
        if (mViewBinding != null) {
            mViewBinding.noConversationsView.getRoot().setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            mViewBinding.list.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    void getStartedClick() {
        showInlineLoginDialog(true);
    }

    @Override
    public void onConversationListCursorUpdated(final ConversationListData data, final Cursor cursor) {
        // Checks that the update comes from the data this fragment bound before the cursor is
        // used.
        mListBinding.ensureBound(data);
        mAdapter.swapCursor(cursor);
        // A null cursor is treated as an empty list.
        updateEmptyListUi(cursor != null ? cursor.getCount() : 0);
    }

    @Override
    public void setBlockedParticipantsAvailable(final boolean blockedAvailable) {
        mBlockedAvailable = blockedAvailable;
    }

    @Override
    public void onConversationClicked(final ConversationListItemData conversationListItemData, final boolean isLongClick,
            final ConversationListItemView conversationView) {
        // Long clicks also open the conversation, since selection mode is never entered.
        UIIntents.get().launchConversationActivity(getActivity(), conversationListItemData.getConversationId(), null, null, false);
    }

    @Override
    public boolean isConversationSelected(final String conversationId) {
        return false;
    }

    @Override
    public boolean isSwipeAnimatable() {
        return false;
    }

    @Override
    public List<SnackBarInteraction> getSnackBarInteractions() {
        // Returns null because this fragment adds no snack bar interactions.
        return null;
    }

    @Override
    public void startFullScreenPhotoViewer(final Uri initialPhoto, final Rect initialPhotoBounds, final Uri photosUri) {
        UIIntents.get().launchFullScreenPhotoViewer(getActivity(), initialPhoto, initialPhotoBounds, photosUri);
    }

    @Override
    public void startFullScreenVideoViewer(final Uri videoUri) {
        UIIntents.get().launchFullScreenVideoViewer(getActivity(), videoUri);
    }

    @Override
    public boolean isSelectionMode() {
        return false;
    }
}
