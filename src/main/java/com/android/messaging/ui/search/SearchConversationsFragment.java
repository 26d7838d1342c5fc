/*
 * Shows conversation search results in a RecyclerView, with an empty view when there are none. The
 * hosting activity first calls one of the setInfo methods to bind a ConversationListData built
 * from a SearchMainConfig, then getData to give the adapter the search term and start loading
 * through the loader manager. Loaded cursors arrive in onConversationListCursorUpdated, which
 * swaps them into the adapter and updates the empty state. When the host is SearchMainActivity,
 * the same update also sets its view-all button, load flag and section visibility. Clicks open the
 * conversation, and selection, swipe and snack bar features are switched off.
 */
package com.android.messaging.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ConversationListData;
import com.android.messaging.datamodel.data.ConversationListItemData;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.ui.ListEmptyView;
import com.android.messaging.ui.SnackBarInteraction;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.conversationlist.ConversationListAdapter;
import com.android.messaging.ui.conversationlist.ConversationListItemView;

import icepick.Icepick;

import java.util.List;

public class SearchConversationsFragment extends Fragment implements ConversationListItemView.HostInterface, ConversationListData.ConversationListDataListener {
    /**
     * Holds the current ConversationListData; each setInfo call replaces it, and onDestroy
     * releases it.
     */
    final Binding<ConversationListData> mConversationsListBinding = BindingBase.createBinding(this);
    /**
     * Package-visible so the state helper can save and restore it; on first creation it comes from
     * the arguments set by newInstance.
     */
    SearchMainConfig config;
    private static final String EXTRA_CONFIG = "extra_config";
    private RecyclerView mRecyclerViewConversations;
    private ConversationListAdapter mConversationAdapter;
    private ListEmptyView mEmptyView;

    /**
     * The config travels in the arguments bundle, which the fragment keeps when it is recreated.
     */
    public static SearchConversationsFragment newInstance(SearchMainConfig config) {
        SearchConversationsFragment fragment = new SearchConversationsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConversationListCursorUpdated(ConversationListData data, Cursor cursor) {
        mConversationsListBinding.ensureBound(data);
        mConversationAdapter.swapCursor(cursor);
        // A null cursor counts as zero results; passing true marks this as a finished load so the
        // activity records it.
        updateEmptyListUi(cursor != null ? cursor.getCount() : 0, true);
    }

    /**
     * onActivityCreated calls this with fromOnLoadFinished false, which sets the initial empty
     * state without reporting a finished load.
     */
    private void updateEmptyListUi(final int conversationsCount, boolean fromOnLoadFinished) {
        final boolean isEmpty = conversationsCount <= 0;
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecyclerViewConversations.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchMainActivity) {
            SearchMainActivity mainActivity = (SearchMainActivity) activity;
            // The view-all button shows only when a limited preview filled its limit: with limit
            // 3, two results hide it and three show it, and a limit below 1 always hides it.
            mainActivity.viewAllConvButton.setVisibility((config.getLimit() >= 1) && !(conversationsCount < config.getLimit()) ? View.VISIBLE : View.GONE);
            // The listener is set again on every update and opens a full-screen conversation
            // search for the bound data's current search term.
            mainActivity.viewAllConvButton.setOnClickListener(view -> {
                SearchMainConfig config = new SearchMainConfig();
                config.setQuery(mConversationsListBinding.getData().getSearchTerm());
                config.setType(SearchMainConfig.Type.CONVERSATIONS);
                config.setFullScreen(true);
                UIIntents.get().launchSearchMainActivity(getActivity(), config, -1);
            });

            // Only a finished load sets the flag the activity uses to choose between the spinner
            // and the results.
            if (fromOnLoadFinished) {
                mainActivity.isConversationLoaded = true;
                mainActivity.showReadyListOrRoller();
            }

            // A non-empty result makes the conversations section visible, which also makes the
            // activity recompute its no-results message.
            mainActivity.showConvFragment(!isEmpty);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is restored first, and the arguments are read only on first creation, so a
        // restored config is not replaced.
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                config = bundle.getParcelable(EXTRA_CONFIG);
            }
        }

        // The adapter starts with no cursor and is created here so onCreateView can attach it;
        // rows appear once a load delivers a cursor.
        mConversationAdapter = new ConversationListAdapter(getActivity(), null /*cursor*/, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the empty state until the first cursor arrives; config must already be set,
        // because updateEmptyListUi reads its limit when the host is SearchMainActivity.
        updateEmptyListUi(0, false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.search_conversations_fragment, container, false);
        mRecyclerViewConversations = view.findViewById(R.id.search_conversations_list);
        mEmptyView = view.findViewById(R.id.empty_search_conversations_list);
        mEmptyView.setTextHint(R.string.search_messages_list_empty_text);

        final FragmentActivity activity = getActivity();
        // Child rows get full width and wrap their height instead of the default layout params.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        mRecyclerViewConversations.setLayoutManager(layoutManager);
        mRecyclerViewConversations.setHasFixedSize(true);
        mRecyclerViewConversations.setAdapter(mConversationAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is bound only after setInfo, so a fragment that never got a query has
        // nothing to release.
        if (mConversationsListBinding.isBound()) {
            mConversationsListBinding.unbind();
        }
    }

    @Override
    public void startFullScreenVideoViewer(final Uri videoUri) {
        UIIntents.get().launchFullScreenVideoViewer(getActivity(), videoUri);
    }

    @Override
    public void startFullScreenPhotoViewer(final Uri imageUri, final Rect imageBounds, final Uri mediaUri) {
        UIIntents.get().launchFullScreenPhotoViewer(getActivity(), imageUri, imageBounds, mediaUri);
    }

    @Override
    public void onConversationClicked(final ConversationListItemData conversationListItemData, final boolean longClick, final ConversationListItemView conversationView) {
        final String conversationId = conversationListItemData.getConversationId();
        UIIntents.get().launchConversationActivity(getActivity(), conversationId, null, null, false /*startFromWidget*/);
    }

    /**
     * Search results have no selection mode, so no conversation ever counts as selected, swiping
     * is disabled and there are no snack bar interactions.
     */
    @Override
    public boolean isConversationSelected(final String conversationId) {
        return false;
    }

    @Override
    public boolean isSelectionMode() {
        return false;
    }

    @Override
    public boolean isSwipeAnimatable() {
        return false;
    }

    @Override
    public List<SnackBarInteraction> getSnackBarInteractions() {
        return null;
    }

    @Override
    public void setBlockedParticipantsAvailable(final boolean blockedAvailable) {
        // Do nothing.
    }

    /**
     * Replaces any earlier binding with data for the given query, keeping only the limit from this
     * fragment's config, which must already be set; nothing loads until getData runs.
     */
    public void setInfo(final Context context, final String query) {
        if (mConversationsListBinding.isBound()) {
            mConversationsListBinding.unbind();
        }
        SearchMainConfig config = new SearchMainConfig();
        config.setLimit(this.config.getLimit());
        config.setQuery(query);
        mConversationsListBinding.bind(DataModel.get().createConversationListData(context, this, false /* allowSwipeToArchive */, config));
    }

    /**
     * Binds data built from the caller's whole config; SearchMainActivity uses this when it opens
     * with a preset query or an initial list.
     */
    public void setInfo(final Context context, final SearchMainConfig config) {
        if (mConversationsListBinding.isBound()) {
            mConversationsListBinding.unbind();
        }
        mConversationsListBinding.bind(DataModel.get().createConversationListData(context, this, false /* allowSwipeToArchive */, config));
    }

    /**
     * Must follow a setInfo call because it reads the bound data; it gives the adapter the search
     * term, then starts loading, and results come back to this fragment as the listener passed in
     * setInfo.
     */
    public void getData() {
        mConversationAdapter.setQuery(mConversationsListBinding.getData().getSearchTerm());
        mConversationsListBinding.getData().init(getLoaderManager(), mConversationsListBinding);
    }
}
