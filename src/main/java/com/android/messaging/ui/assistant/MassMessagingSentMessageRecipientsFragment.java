/*
 * Shows the recipients of one saved mass message whose per-contact sent status matches a chosen
 * status, and lets the user resume or retry sending to them. The message id and status arrive as
 * arguments, and the message is loaded from the database proxy. Its filtered recipients in
 * contactList feed an adapter 25 at a time: load fills the first chunk, and SearchScrollListener
 * appends later chunks from the same list as the user scrolls. SingleScrollDirectionEnforcer and
 * CustomLayoutManager share the scrollEnabled flag and the layout manager, and stop the list from
 * scrolling when it is pulled down at its top.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.EndlessRecyclerOnScrollListener;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BugleApplicationPrefs;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.button.MaterialButton;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MassMessagingSentMessageRecipientsFragment extends BaseFragment implements
        BaseItemsAdapter.BaseItemsAdapterListener {

    @BindView(R.id.content)
    ViewGroup content;

    @BindView(R.id.btn_main_action)
    MaterialButton mbAction;

    @BindView(R.id.rvContacts)
    RecyclerView rvMessagesList;

    public EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new SearchScrollListener();

    @BindView(R.id.ll_empty_group)
    ViewGroup emptyGroup;

    @BindView(R.id.emptyText)
    TextView emptyText;

    public AssistantMassSelectedContactItemsAdapter massMessageItemsAdapter;

    protected LinearLayoutManager massMessageLLManager;

    @State
    String massMessageId;

    private List<UserContact> contactList;

    @State
    UserContact.SentStatus sentStatus = UserContact.SentStatus.NOT_DEFINED;

    private CallAssistMassMessage massMessage;

    private CustomLayoutManager layoutManager;

    /**
     * The status is passed as its toString text and turned back into an enum by SentStatus.getEnum
     * in onViewCreated, so the two must agree.
     */
    public static MassMessagingSentMessageRecipientsFragment newInstance(String messageId, UserContact.SentStatus status) {
        final MassMessagingSentMessageRecipientsFragment fragment = new MassMessagingSentMessageRecipientsFragment();
        final Bundle bundle = new Bundle(2);
        bundle.putString("EXTRA_ITEM", messageId);
        bundle.putString("EXTRA_STRING", status.toString());
        fragment.setArguments(bundle);

        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        config.noToolbarStateChange = true;

        fragment.assignToolBarConfig(config);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mass_messaging_contacts_fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read only on first creation; after recreation the @State fields restored
        // from the saved bundle are used instead.
        if (savedInstanceState == null) {
            final Bundle arguments = getArguments();
            massMessageId = arguments.getString("EXTRA_ITEM");
            sentStatus = UserContact.SentStatus.getEnum(arguments.getString("EXTRA_STRING"));
        }

        // The message is loaded again on every view creation. contactList holds only the
        // recipients whose status equals sentStatus.
        massMessage = UiUtils.getDatabaseProxy().loadSentMessage(massMessageId);
        contactList = massMessage.getRecipients().stream().filter(contact -> contact.getSentStatus() == sentStatus).collect(Collectors.toList());

        layoutManager = new CustomLayoutManager(getContext());
        // Scrolling starts off and stays off until setEnableScrolling turns it on.
        scrollEnabled = false;
        layoutManager.setScrollEnabled(false);

        rvMessagesList.setLayoutManager(layoutManager);
        // The adapter starts empty; the first chunk is added by load when willBeDisplayed runs.
        massMessageItemsAdapter = new AssistantMassSelectedContactItemsAdapter(new ArrayList<>(), this, true);
        massMessageItemsAdapter.setShowAvatars(false);
        // The remove control is shown for every status except SUCCESS.
        massMessageItemsAdapter.setShowRemove(sentStatus != UserContact.SentStatus.SUCCESS);
        rvMessagesList.setAdapter(massMessageItemsAdapter);

        endlessRecyclerOnScrollListener.setCanLoadMore(true);
        massMessageItemsAdapter.setLoadMoreUniqueId(SdkUtils.generateUUIDWithDefaultFormat());

        // The enforcer is registered as both listeners because its touch handling needs the scroll
        // state reported through the scroll callbacks.
        rvMessagesList.addOnScrollListener(endlessRecyclerOnScrollListener);

        rvMessagesList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final SingleScrollDirectionEnforcer scrollDirectionEnforcer = new SingleScrollDirectionEnforcer();
        rvMessagesList.addOnItemTouchListener(scrollDirectionEnforcer);
        rvMessagesList.addOnScrollListener(scrollDirectionEnforcer);

        mbAction.setVisibility(sentStatus == UserContact.SentStatus.SUCCESS ? View.GONE : View.VISIBLE);
        // PENDING offers resume and every other status offers retry; for SUCCESS the button is
        // hidden anyway.
        mbAction.setText(getString(sentStatus == UserContact.SentStatus.PENDING ? R.string.assistant_mass_resume_state : R.string.snack_bar_retry));

        emptyText.setText(getString(R.string.assistant_mass_messaging_no_contacts));
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // A non-silent load fills the adapter only if it is still empty, so showing the page again
        // does not reset chunks already loaded.
        load(false);
    }

    /**
     * Refreshes only the data; the adapter keeps what it shows until it is updated.
     */
    public void reloadMessage() {
        massMessage = UiUtils.getDatabaseProxy().loadSentMessage(massMessageId);
        contactList = massMessage.getRecipients().stream().filter(contact -> contact.getSentStatus() == sentStatus).collect(Collectors.toList());
    }

    // Whether the list may scroll; only applied to the layout manager while the list is at its top.
    private boolean scrollEnabled;

    public void setEnableScrolling(boolean scrollingEnabled) {
        this.scrollEnabled = scrollingEnabled;
        // When the list is not at offset zero, only the flag changes and the layout manager keeps
        // its current setting.
        if (rvMessagesList.getScrollY() == 0) {
            layoutManager.setScrollEnabled(scrollingEnabled);
        }
    }

    public void removeItemAndRefresh(UserContact contact) {
        // The message is reloaded before the adapter drops the contact, so contactList and later
        // chunks match the database.
        reloadMessage();
        massMessageItemsAdapter.removeItem2(contact);
        updateEmptyStateUI();
    }

    @OnClick(R.id.btn_main_action)
    void onActionClick() {
        // Nothing happens for SUCCESS or NOT_DEFINED, or when no recipient has the chosen status.
        if ((sentStatus == UserContact.SentStatus.PENDING ||
                sentStatus == UserContact.SentStatus.FAILURE) &&
                !contactList.isEmpty()) {

            final Bundle bundle = new Bundle();
            // The analytics bundle records premium state, the message name and id, and how many
            // recipients will be resent.
            boolean isPremiumUser = getSubscriptionStateResultActiveBool();
            bundle.putBoolean("is_premium", isPremiumUser);
            bundle.putString("mass_name", massMessage != null? massMessage.getName() : null);
            bundle.putString("mass_id", massMessageId);
            bundle.putInt("count", contactList.size());
            reportFirebaseEvent(sentStatus == UserContact.SentStatus.PENDING ? "mass_resume_clicked" : "mass_retry_clicked", bundle);

            final BugleApplicationPrefs appPrefs = BuglePrefs.getAppPrefs();
            // The filtered recipients are stored in app prefs as the selection to send.
            appPrefs.setAssistantMassToSendCurSelectedContacts(contactList);
            // A new message object is built from the loaded one, and its recipients and status are
            // cleared before it goes to the retry dialog. The host activity must be a
            // ConversationListActivity for the cast below to succeed.
            final CallAssistMassMessage massMessage = new CallAssistMassMessage(this.massMessage);
            massMessage.setRecipients(new ArrayList<>());
            massMessage.setSentStatus(CallAssistMassMessage.Status.NOT_DEFINED);

            ((ConversationListActivity)getBaseActivity()).showMassSendRetryDialog(massMessage, massMessageId, sentStatus);
        }
    }

    /**
     * Returns null when the host activity is not a ConversationListActivity.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            return ((ConversationListActivity)activity).subscriptionResult;
        }
        return null;
    }

    /**
     * Null means the state is unknown because there is no subscription result; otherwise the
     * result decides, using the force-premium preference.
     */
    private Boolean getSubscriptionStateResultActive() {
        final SubscriptionStateResult result = getSubscriptionStateResult();
        if (result != null) {
            final boolean forcePremium = BuglePrefs.getAppPrefs().shouldForcePremium();
            return result.isPremiumUser(forcePremium);
        }
        return null;
    }

    private boolean getSubscriptionStateResultActiveBool(){
        Boolean active = getSubscriptionStateResultActive();
        // An unknown premium state counts as not premium.
        return active != null ? active.booleanValue() : false;
    }

    public void load(boolean silent) {
        // Example: with 60 matching contacts and an empty adapter, the result holds contacts 0 to
        // 24; with 10 contacts it holds all 10. A silent call sends the first chunk again even
        // when items are already shown.
        if (silent || massMessageItemsAdapter.getRealItemsCount() == 0) {
            ListItemsPaginatedResult result = new ListItemsPaginatedResult();
            result.setItems(contactList.subList(0, Math.min(getChunkSize(), contactList.size())));
            massMessageItemsAdapter.updateList(result);
        }
        updateEmptyStateUI();
    }

    private void updateEmptyStateUI() {
        // The empty state and the list are never visible together. The action button hides when
        // nothing is listed, and always for SUCCESS.
        emptyGroup.setVisibility(massMessageItemsAdapter.getRealItemsCount() == 0 ? View.VISIBLE : View.GONE);
        rvMessagesList.setVisibility(massMessageItemsAdapter.getRealItemsCount() > 0 ? View.VISIBLE : View.GONE);
        mbAction.setVisibility(sentStatus == UserContact.SentStatus.SUCCESS ? View.GONE : (massMessageItemsAdapter.getRealItemsCount() > 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public boolean isCanLoadMore() {
        // Example: 60 contacts with 25 shown gives true; 60 with 60 shown gives false; 20 contacts
        // gives false because a single chunk already covers them.
        int totalItems = contactList.size();
        return totalItems > getChunkSize() && massMessageItemsAdapter.getRealItemsCount() < totalItems;
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int position) {
        return false;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
        // The adapter's paging state is forwarded to the scroll listener that triggers onLoadMore.
        endlessRecyclerOnScrollListener.setCanLoadMore(canLoadMore);
    }

    @Override
    public int getChunkSize() {
        // Page size for both the first chunk in load and each later chunk in onLoadMore.
        return 25;
    }

    protected class SearchScrollListener extends EndlessRecyclerOnScrollListener {

        public SearchScrollListener() {
        }

        @Override
        public void triggerLoadMore() {
            // Loads start only when the fragment reports that it should respond to scroll changes.
            if (MassMessagingSentMessageRecipientsFragment.this.shouldRespondToOnScrollChanges()) {
                super.triggerLoadMore();
            }
        }

        @Override
        public int getPaginatedItemsCount() {
            return super.getPaginatedItemsCount();
        }

        @Override
        public boolean onLoadMore(int page) {
            final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
            try {
                // The slice starts after the items already shown. Example: 60 contacts, 50 shown,
                // and getItemCount also 50 gives min(25, 10) = 10, so contacts 50 to 59. Any
                // out-of-range slice falls back to an empty page.
                result.setItems(contactList.subList(
                        massMessageItemsAdapter.getRealItemsCount(), massMessageItemsAdapter.getRealItemsCount() + Math.min(MassMessagingSentMessageRecipientsFragment.this.getChunkSize(), contactList.size() - massMessageItemsAdapter.getItemCount())));
            } catch (Exception e) {
                result.setItems(new ArrayList<>());
            }
            result.setPaginated(true);

            // The page is applied on the main handler after 500 ms, not directly from the scroll
            // callback.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    massMessageItemsAdapter.updateList(result);
                }
            }, 500L);

            return true;
        }
    }

    /**
     * Helper class that blocks scrolling in undesired direction.
     */
    private class SingleScrollDirectionEnforcer extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
        /**
         * Updated from onScrollStateChanged; a move is never intercepted while the list is already
         * dragging.
         */
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
        private int scrollPointerId = -1;
        private int initialTouchX = 0;
        private int initialTouchY = 0;
        private int dx = 0;
        private int dy = 0;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollPointerId = event.getPointerId(0);
                    // Adding 0.5 rounds the coordinates to the nearest pixel before truncation.
                    initialTouchX = (int) (event.getX() + 0.5f);
                    initialTouchY = (int) (event.getY() + 0.5f);
                    return false;

                // A new pointer becomes the tracked one, and its position becomes the new origin.
                case MotionEvent.ACTION_POINTER_DOWN:
                    int actionIndex = event.getActionIndex();
                    scrollPointerId = event.getPointerId(actionIndex);
                    initialTouchX = (int) (event.getX(actionIndex) + 0.5f);
                    initialTouchY = (int) (event.getY(actionIndex) + 0.5f);
                    return false;

                case MotionEvent.ACTION_MOVE: {
                    final int index = event.findPointerIndex(scrollPointerId);
                    // An unknown pointer or a drag already in progress is left to the
                    // RecyclerView.
                    if (index < 0 || scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        return false;
                    }

                    final int x = (int) (event.getX(index) + 0.5f);
                    final int y = (int) (event.getY(index) + 0.5f);
                    dx = x - initialTouchX;
                    dy = y - initialTouchY;
                    // A downward pull (dy > 0, for example from y 100 to 130) while the list
                    // cannot scroll further up turns scrolling off and intercepts. The rest of the
                    // gesture then goes to the empty onTouchEvent, so the list does not move.
                    if (dy > 0 && !rvMessagesList.canScrollVertically(-1)) {
                        scrollEnabled = false;
                        layoutManager.setScrollEnabled(false);
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
            scrollState = state;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Lets the fragment switch vertical scrolling off without changing the layout;
     * canScrollVertically reports false while the flag is off.
     */
    public class CustomLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }

        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            return super.computeVerticalScrollOffset(state);
        }
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public boolean keepsRootActivityMenu() { return false; }

}
