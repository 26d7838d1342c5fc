/*
 * Shows a paginated list of previously sent mass messages and opens the edit screen for a tapped
 * one. Pages are requested through getSdkProxy().listAssistantMassSentMessages with the loaded
 * count as offset and come back through the single list mediator's callbacks. Clicks and load-more
 * requests arrive over EventBus, so the bus subscription and the mediator are registered on first
 * display and removed on every hide.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.AssistantMassSentMessageItemsAdapter;
import com.android.messaging.ui.assistant.MassMessagingEditSentMessageFragment;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistMassSentMessageClickItemEvent;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;
import com.android.messaging.ui.mediators.AssistantMassSentMessagesListMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MassMessagingAllSentMessagesFragment extends BasePaginatedListFragment<CallAssistMassMessage> implements AssistantMassSentMessagesListMediator.Listener {

    /**
     * Shared by all instances; forces a reload on the next display and is cleared when a list
     * arrives, before the items are rendered.
     */
    public static boolean FORCE_REFRESH_TABLE = false;

    /**
     * Same toolbar setup as the recipient groups list: when not opened from the toolbar, toolbar
     * state is left unchanged.
     */
    public static MassMessagingAllSentMessagesFragment newInstance(final boolean isFromToolbar) {
        MassMessagingAllSentMessagesFragment fragment = new MassMessagingAllSentMessagesFragment();
        Bundle args = new Bundle();
        args.putBoolean("full_screen_flag", isFromToolbar);
        fragment.setArguments(args);
        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        config.noToolbarStateChange = !isFromToolbar;
        fragment.assignToolBarConfig(config);
        return fragment;
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolBarConfig().title = getString(R.string.assistant_mass_messaging_sent_messages_title);
        emptyTxt.setText(getString(R.string.assistant_mass_messaging_no_messages));
        // The mediator is built here and registered with the facade under mediatorName in
        // willBeDisplayed.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
            new ImmutableList.Builder()
                .add(new AssistantMassSentMessagesListMediator(this))
                .build());
    }

    @Override
    protected IBaseItemsAdapter createItemsAdapter() {
        return new AssistantMassSentMessageItemsAdapter(new ArrayList<>(), this, true);
    }

    @Override
    public boolean enterExitAnimated() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {}

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registering only on the first display avoids EventBus rejecting a second registration of
        // the same subscriber.
        if (!isAlreadyDisplayed()) {
            EventBus.getDefault().register(this);
            getFacade().registerMediator(mMediator);
        }
    }

    @Override
    public void willBeHidden() {
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        super.willBeHidden();
    }

    @Override
    public void load() {
        // Offset zero restarts the list; used for the first load and for retries after an error.
        getSdkProxy().listAssistantMassSentMessages(0);
    }

    @Override
    public void nextPage() {
        // The offset is the number of dynamic items already loaded, so after one full chunk of 50
        // the next request starts at 50.
        getSdkProxy().listAssistantMassSentMessages(baseItemsAdapter.getRealDynamicItemsCount());
    }

    @Override
    protected boolean shouldRefreshOnDisplay() {
        // Reloads on display only when the list is empty or the static flag was set.
        return baseItemsAdapter.getRealItemsCount() == 0 || FORCE_REFRESH_TABLE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassSentMessageClickItemEvent(AssistMassSentMessageClickItemEvent data) {
        CallAssistMassMessage massMessage = data.getData();
        // Removing the event from the sticky store keeps it from reaching another subscriber
        // later.
        EventBus.getDefault().removeStickyEvent(data);
        fragmentInteractionCallback.showFragmentOrActivity(MassMessagingEditSentMessageFragment.newInstance(massMessage));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEvent data) {
        // Only the load-more event carrying this adapter's id loads the next page; the null check
        // covers an event arriving before the adapter exists.
        if (baseItemsAdapter != null && Objects.equals(data.getUniqueId(), baseItemsAdapter.getLoadMoreUniqueId())) {
            EventBus.getDefault().removeStickyEvent(data);
            endlessRecyclerOnScrollListener.updateCounts();
            endlessRecyclerOnScrollListener.triggerLoadMore();
        }
    }

    @Override
    public int getChunkSize() {
        return 50;
    }

    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult paginatedResult) {
        FORCE_REFRESH_TABLE = false;
        renderReceivedItems(paginatedResult);
        // Only the empty text is toggled here, visible when the adapter holds no real items.
        emptyTxt.setVisibility(baseItemsAdapter.getRealItemsCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMassMessagesListError() {
        // Each failure schedules a fresh first-page load after 500 ms, also when the failed
        // request was for a later page.
        mMainHandler.postDelayed(this::load, 500);
    }

}
