/*
 * Shows message search results in a RecyclerView and updates the list from a SearchMessagesData
 * bound through mBinding. newInstance puts the search config into the arguments, and onCreate
 * reads it back (or Icepick restores it) and builds the adapter. onCreateView then sizes the list
 * from config.isFullScreen(). Callers must call setInfo to bind data before getData starts
 * loading. Loading results come back through the SearchMessagesData listener callbacks, which swap
 * the cursor, adjust scrolling and update the empty view and the host SearchMainActivity's
 * view-all button. Clicking a contact starts a get-or-create conversation action, tracked in
 * mMonitor until it succeeds or fails or the fragment is destroyed.
 */
package com.android.messaging.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.ActionMonitor;
import com.android.messaging.datamodel.action.GetOrCreateConversationAction;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ContactListItemData;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.datamodel.data.SearchMessagesData;
import com.android.messaging.datamodel.data.SubscriptionListData;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.ListEmptyView;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.animation.PopupTransitionAnimation;
import com.android.messaging.ui.contact.ContactListItemView;
import com.android.messaging.ui.conversation.ConversationFastScroller;
import com.android.messaging.ui.conversation.ConversationMessageAdapter;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.android.messaging.ui.mediapicker.MediaPicker;
import com.android.messaging.util.Assert;
import com.android.messaging.util.ChangeDefaultSmsAppHelper;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own data, the message item views, contact list items and the
 * conversation action, so all these callbacks arrive on this one instance.
 */
public class SearchMessagesFragment extends Fragment implements
        SearchMessagesData.ConversationDataListener, ConversationMessageView.ConversationMessageViewHost,
        ContactListItemView.HostInterface, GetOrCreateConversationAction.GetOrCreateConversationActionListener {
    // How big is a jump that shouldn't use smooth scrolling
    private static final int JUMP_SCROLL_THRESHOLD = 15;
    /**
     * Package-private so the generated Icepick class can read and write it. It must be non-null
     * before onCreateView, which calls config.isFullScreen() with no null check.
     */
    SearchMainConfig config;
    public static final int MESSAGE_ANIMATION_MAX_WAIT = 500;
    // The key for storing the scroll position - for this fragment.
    private static final String SAVED_INSTANCE_STATE_LIST_VIEW_STATE_KEY =
            "conversationViewState";
    /**
     * Argument key written by newInstance; onCreate reads it only when there is no saved state,
     * because Icepick restores config otherwise.
     */
    private static final String EXTRA_CONFIG = "extra_config";

    /**
     * Callbacks an owner can register through setHost; the fragment keeps the host in mHost.
     */
    public interface SearchMessagesFragmentHost {
        void invalidateActionBar();

        void onBackButtonPressed();
    }

    // Root view of the fragment layout
    private View mRootView;
    // Empty list view that shows "No messages" message
    private ListEmptyView mEmptyMessagesView;
    // Fast fling threshold in pixels
    private int mFastFlingThreshold;
    // An item in the conversation list is selected; this is the associated ConversationMessageView
    private ConversationMessageView mSelectedMessage;
    // This is the attachment that's currently selected, so we know what to highlight.
    private MessagePartData mSelectedAttachment;
    /**
     * Created in onCreate with no cursor. Rows appear only after
     * onConversationMessagesCursorUpdated hands it a cursor through swapCursor.
     */
    private ConversationMessageAdapter mAdapter;
    // The RecyclerView backing the list of messages.
    private RecyclerView mRecyclerView;
    // This class ensures that the underlying binding is updated to match the current data.
    // See also binding.ensureBound() checks peppered through the code.
    final Binding<SearchMessagesData> mBinding = BindingBase.createBinding(this);
    // This saves the currently visible position in the list.
    private Parcelable mListState;
    // Helper for prompting the user to make this the default SMS app
    private ChangeDefaultSmsAppHelper mChangeDefaultSmsAppHelper;
    /**
     * Non-null while a get-or-create conversation request is pending. Set back to null by the
     * success and failure callbacks and in onDestroy.
     */
    private GetOrCreateConversationAction.GetOrCreateConversationActionMonitor mMonitor;
    private SearchMessagesFragmentHost mHost;
    private ConversationFastScroller mFastScroller;
    /**
     * Touch slop in pixels, set in onCreateView. The scroll listener compares the accumulated
     * upward drag against its negative value.
     */
    private int mScrollToDismissThreshold;
    protected List<Integer> mFilterResults;

    public SearchMessagesFragment() {
    }

    /**
     * Factory method for creating the fragment with the given search config.
     */
    public static SearchMessagesFragment newInstance(final SearchMainConfig config) {
        // Keeps the config in the arguments so a newly created instance can read it in onCreate.
        final SearchMessagesFragment fragment = new SearchMessagesFragment();
        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When savedInstanceState is non-null this restores config through the generated Icepick
        // class; with null the generated restore returns at once.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // On first creation the config comes from the fragment arguments.
        if (savedInstanceState == null) {
            Bundle data = getArguments();
            if (data != null) {
                config = data.getParcelable(EXTRA_CONFIG);
            }
        }

        mFastFlingThreshold = getResources().getDimensionPixelOffset(
                R.dimen.conversation_fast_fling_threshold);

        // No cursor is passed yet. Both click listeners cast the clicked view to
        // ConversationMessageView, so every item view this adapter creates must be of that type.
        // The long-click listener selects the message and returns true to consume the event.
        mAdapter = new ConversationMessageAdapter(
                getActivity(), null, this, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleMessageClick(((ConversationMessageView) v));
                    }
                }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectMessage(((ConversationMessageView) v));
                return true;
            }
        }, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Runs after onCreateView, so mRecyclerView and mEmptyMessagesView are already set.
        super.onActivityCreated(savedInstanceState);

        // Force the layout of empty messages view and message list view so that they are in correct
        // visibility states
        mRecyclerView.setVisibility(View.INVISIBLE);
        mEmptyMessagesView.setVisibility(View.VISIBLE);
        // A count of 0 counts as empty. Passing false for cursorUpdated leaves
        // SearchMainActivity.isMessagesLoaded untouched until real data arrives.
        updateEmptyListUi(0, false /* cursorUpdated */);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout.search_messages_fragment, container,false);
        mRecyclerView = view.findViewById(android.R.id.list);
        mEmptyMessagesView = view.findViewById(R.id.empty_messages_view);
        mEmptyMessagesView.setTextHint(R.string.search_messages_list_empty_text);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Outside full-screen mode the items fill from the bottom of the list.
        linearLayoutManager.setStackFromEnd(!config.isFullScreen());
        linearLayoutManager.setReverseLayout(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The animator keeps view animations on holders in mAddAnimations in step with the base
        // DefaultItemAnimator: ending one animation or all of them also clears the view animation.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator() {
            private PopupTransitionAnimation mPopupTransitionAnimation;
            private final List<RecyclerView.ViewHolder> mAddAnimations =
                    new ArrayList<RecyclerView.ViewHolder>();

            @Override
            public boolean animateAdd(final RecyclerView.ViewHolder holder) {
                // Ends any animation still running on this holder before starting the add
                // animation, so two animations never overlap on the same holder.
                endAnimation(holder);
                return super.animateAdd(holder);
            }

            @Override
            public void endAnimation(final RecyclerView.ViewHolder item) {
                // The list's remove returns true only if the holder was tracked, and only then is
                // its view animation cleared.
                if (mAddAnimations.remove(item)) {
                    item.itemView.clearAnimation();
                }
                super.endAnimation(item);
            }

            @Override
            public void endAnimations() {
                // Clears every tracked animation and empties the list, then cancels the popup
                // transition if there is one, before the base class ends its own.
                for (final RecyclerView.ViewHolder item : mAddAnimations) {
                    item.itemView.clearAnimation();
                }
                mAddAnimations.clear();
                if (mPopupTransitionAnimation != null) {
                    mPopupTransitionAnimation.cancel();
                }
                super.endAnimations();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        //Assigning listener to hide keypad even when tapped outside recyclerview items.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached; the touch is then passed on
                // without hiding the keyboard.
                if (activity == null) {
                    return false;
                }

                // Hides the soft keyboard for every touch action except cancel. The listener
                // always returns false, so the RecyclerView still handles scrolling and item
                // touches.
                if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });


        LinearLayout search_list_main = view.findViewById(R.id.search_list_main);
        ViewGroup.LayoutParams linearLayoutParams = search_list_main.getLayoutParams();
        // In full-screen mode the container and the list both fill the parent; otherwise both wrap
        // their content. The two height settings must stay in step.
        linearLayoutParams.height =  config.isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        search_list_main.setLayoutParams(linearLayoutParams);

        ViewGroup.LayoutParams search_layout_params = mRecyclerView.getLayoutParams();
        search_layout_params.height = !config.isFullScreen() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(search_layout_params);

        if (savedInstanceState != null) {
            // Only read here. The layout manager gets this state later, when the first non-null
            // cursor arrives in onConversationMessagesCursorUpdated.
            mListState = savedInstanceState.getParcelable(SAVED_INSTANCE_STATE_LIST_VIEW_STATE_KEY);
        }

        mRootView = view;

        mScrollToDismissThreshold = ViewConfiguration.get(getActivity()).getScaledTouchSlop();

        // Registered after the listener field has been set up, which happens when the fragment is
        // constructed.
        mRecyclerView.addOnScrollListener(mListScrollListener);

        return view;
    }

    /**
     * Updates UI of conversation list empty view.
     *
     * @param cursorCount the number of items in the cursor. 0 if loading, -1
     *                    if the cursor is not yet set.
     * @param cursorUpdated whether the cursor was just updated
     */
    private void updateEmptyListUi(final int cursorCount, final boolean cursorUpdated) {
        // Both 0 (loading or no results) and -1 (no cursor) count as empty. The list is set
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        final boolean showEmptyList = cursorCount <= 0;
        mEmptyMessagesView.setVisibility(showEmptyList ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(showEmptyList ? View.INVISIBLE : View.VISIBLE);

        FragmentActivity activity = getActivity();
        if (activity instanceof SearchMainActivity) {
            SearchMainActivity searchMainActivity = (SearchMainActivity) activity;
            // The button is hidden when the limit is below 1 or there are fewer results than the
            // limit. For example, with a limit of 3, a count of 3 shows the button and a count of
            // 2 hides it.
            searchMainActivity.viewAllMessagesButton.setVisibility(config.getLimit() < 1 || cursorCount < config.getLimit() ? View.GONE : View.VISIBLE);
            // The listener is set again on each call. It builds a new full-screen MESSAGES config
            // with the bound data's current query, so the binding must still be bound when the
            // button is clicked.
            searchMainActivity.viewAllMessagesButton.setOnClickListener(v -> {
                SearchMainConfig config = new SearchMainConfig();
                config.setQuery(mBinding.getData().getQuery());
                config.setType(SearchMainConfig.Type.MESSAGES);
                config.setFullScreen(true);
                UIIntents.get().launchSearchMainActivity(getActivity(),config, -1);
            });

            // Only real cursor updates mark the messages as loaded and let the activity choose
            // between the ready list and the progress roller.
            if (cursorUpdated) {
                searchMainActivity.isMessagesLoaded = true;
                searchMainActivity.showReadyListOrRoller();
            }
            // Tells the activity whether this fragment has results to show.
            searchMainActivity.showMessagesFragment(!showEmptyList);
        }

    }

    @Override
    public void onContactListItemClicked(final ContactListItemData data,
                                         final ContactListItemView view) {
        // The list stays empty when the entry is missing, invalid, has no destination, or has a
        // destination that is not a valid SMS/MMS address. The action is then started with no
        // recipients.
        final ArrayList<ParticipantData> recipients = new ArrayList<ParticipantData>();
        final RecipientEntry recipientEntry = data.getRecipientEntry();
        if (recipientEntry != null && recipientEntry.isValid() &&
                recipientEntry.getDestination() != null &&
                PhoneUtils.isValidSmsMmsDestination(recipientEntry.getDestination())) {
            recipients.add(ParticipantData.getFromRecipientEntryBySimLocale(recipientEntry));
        }

        // Allows only one pending request; clicks while mMonitor is set do nothing.
        if (mMonitor == null) {
            mMonitor = GetOrCreateConversationAction.getOrCreateConversation(recipients,
                    null, this);
        }
    }

    @Override
    public boolean isContactSelected(final ContactListItemData data) {
        // Since we're picking one recipient for a given contact, no item from the list view
        // will be marked as "selected."
        return false;
    }

    @Override
    public SubscriptionListData.SubscriptionListEntry getSubscriptionEntryForSelfParticipant(
            final String selfParticipantId, final boolean excludeDefault) {
        // Delegates to the bound data, so this works only while mBinding is bound.
        return mBinding.getData().getSubscriptionEntryForSelfParticipant(selfParticipantId,
                excludeDefault);
    }

    @Override
    public void onGetOrCreateConversationSucceeded(final ActionMonitor monitor, final Object data,
            final String conversationId) {
        // The callback must belong to the request this fragment started. Clearing mMonitor after
        // the launch lets the next contact click start a new request.
        Assert.isTrue(monitor == mMonitor);
        Assert.isTrue(conversationId != null);
        UIIntents.get().launchConversationActivity(getActivity(), conversationId, null, null, false);
        mMonitor = null;
    }

    @Override
    public void onGetOrCreateConversationFailed(final ActionMonitor monitor, final Object data) {
        Assert.isTrue(monitor == mMonitor);
        // Failure is only logged. Clearing the monitor lets the user try again.
        LogUtil.e("MessagingApp", "onGetOrCreateConversationFailed");
        mMonitor = null;
    }

    /**
     * With smooth scrolling a long distance is shortened first. For example, with item 0 first
     * visible and a target of 40, diff is 40 > 15, so the list jumps to 25 and then smooth-scrolls
     * to 40. With item 50 first visible and a target of 10, it jumps to min(count - 1, 25) first.
     */
    private void scrollToPosition(int position, final boolean smooth) {

        if (smooth) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                    .getLayoutManager();

            final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            final int diff = position - firstVisibleItem;
            final int setupPos;
            if (diff > JUMP_SCROLL_THRESHOLD) {
                // Set up the scroll state so we don't have too much scrolling to do.
                setupPos = Math.max(0, position - JUMP_SCROLL_THRESHOLD);
            } else if (diff < -JUMP_SCROLL_THRESHOLD) {
                // Do the same if we need to scroll up too much
                setupPos = Math.min(layoutManager.getItemCount() - 1, position
                        + JUMP_SCROLL_THRESHOLD);
            } else {
                setupPos = -1;
            }

            if (setupPos != -1) {
                mRecyclerView.scrollToPosition(setupPos);
            }
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            // Past the jump threshold, move one item further unless already at the last item.
            if (position >= JUMP_SCROLL_THRESHOLD && position < mAdapter.getItemCount() - 1) {
                // For example, with 30 items a target of 20 becomes 21, while a target of 29 (the
                // last item) or of 14 stays the same.
                position++;
            }

            mRecyclerView.scrollToPosition(position);

            // scrollToPosition(0) may only bring item 0 partly into view; an offset of 0 aligns
            // its top edge with the top of the list.
            if (position == 0) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * With no items, adapterCount - 1 would be -1, which is not a valid position, so nothing is
     * done.
     */
    private void scrollToBottom(final boolean smooth) {
        final int adapterCount = mAdapter.getItemCount();
        // Only scroll if the adapter has any items.
        if (adapterCount > 0) {
            scrollToPosition(adapterCount - 1, smooth);
        }
    }

    /**
     * An empty adapter has no position 0 to scroll to.
     */
    private void scrollToTop(final boolean smooth) {
        int adapterCount = mAdapter.getItemCount();
        if (adapterCount > 0) {
            scrollToPosition(0, smooth);
        }
    }

    /**
     * Returns true when there are no children. Otherwise the last visible item must be the
     * adapter's last item and its bottom must be within the list's height.
     * findLastVisibleItemPosition also counts partly visible items, which is why the bottom edge
     * is checked afterwards.
     */
    private boolean isScrolledToBottom() {
        final int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) {
            return true;
        }

        final View lastChild = mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1);
        int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) mRecyclerView
                .getLayoutManager()).findLastVisibleItemPosition();

        if (lastCompletelyVisibleItemPosition < 0) {
            // Fall back to the view holder of the last child when the layout manager
            // can't report a position.
            final long id = mRecyclerView.getChildItemId(lastChild);
            // Looks up the holder by the child's stable item id. If no holder is found the
            // position stays negative and the count check below fails unless the adapter is empty.
            final RecyclerView.ViewHolder viewHolder = mRecyclerView
                    .findViewHolderForItemId(id);
            if (viewHolder != null)  {
                lastCompletelyVisibleItemPosition = viewHolder.getAdapterPosition();
            }
        }

        // The adapter count is position + 1, so we need to compare the last visible
        // item position + 1 against the adapter count.
        if (lastCompletelyVisibleItemPosition + 1 != mRecyclerView.getAdapter().getItemCount()) {
            // If we are not at the last item in the overall list, return false, even if the
            // last child is visible.
            return false;
        }

        final int parentHeight = mRecyclerView.getHeight();
        // For example, a last child ending at 1200 px in a 1100 px tall list is cut off, so the
        // result is false.
        final int lastChildBottom = lastChild.getBottom();
        return lastChildBottom <= parentHeight;
    }

    /**
     * Works like isScrolledToBottom in the other direction: item 0 must be the first visible item
     * and its top must not sit above the list's top edge.
     */
    private boolean isScrolledToTop() {
        final int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) {
            return true;
        }

        final View firstChild = mRecyclerView.getChildAt(0);
        int firstItemPosition = ((LinearLayoutManager) mRecyclerView
                .getLayoutManager()).findFirstVisibleItemPosition();

        if (firstItemPosition < 0) {
            // Fall back to the view holder of the first child when the layout manager
            // can't report a position.
            final long id = mRecyclerView.getChildItemId(firstChild);
            final RecyclerView.ViewHolder viewHolder = mRecyclerView
                    .findViewHolderForItemId(id);
            if (viewHolder != null) {
                firstItemPosition = viewHolder.getAdapterPosition();
            }
        }

        if (firstItemPosition != 0) {
            // If we are not at the first item of the overall list, fail.
            return false;
        }
        // A negative top means item 0 is partly scrolled off the top.
        return firstChild.getTop() >= 0;
    }

    private int getScrollPositionFromTop() {
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView
                .getLayoutManager();
        // findFirstVisibleItemPosition returns -1 when nothing is laid out; this is clamped to 0.
        return Math.max(lm.findFirstVisibleItemPosition(), 0);
    }

    /**
     * Selects the whole message with no attachment.
     */
    private void selectMessage(final ConversationMessageView messageView) {
        selectMessage(messageView, null);
    }

    /**
     * Passing null clears the adapter's highlight and the stored attachment. Otherwise the adapter
     * highlights the message by its id, and the attachment (possibly null) is kept for
     * onConversationMetadataUpdated.
     */
    private void selectMessage(final ConversationMessageView messageView,
                               final MessagePartData attachment) {
        mSelectedMessage = messageView;
        if (mSelectedMessage == null) {
            mAdapter.setSelectedMessage(null);
            mSelectedAttachment = null;
        } else {
            mSelectedAttachment = attachment;
            mAdapter.setSelectedMessage(mSelectedMessage.getData().getMessageId());
        }
    }

    void setConversationFocus() {
    }

    @Override
    public boolean onAttachmentClick(final ConversationMessageView view,
            final MessagePartData attachment,
            final Rect imageBounds, final boolean longPress) {
        return false;
    }

    @Override
    public void onMessageClick(final ConversationMessageView messageView) {
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick saves config. mListState is written only if onPause captured it or onCreateView
        // restored it.
        Icepick.saveInstanceState(this, outState);

        if (mListState != null) {
            outState.putParcelable(SAVED_INSTANCE_STATE_LIST_VIEW_STATE_KEY, mListState);
        }
    }

    /**
     * Adds up the vertical drag only while the user is dragging. Once the upward total goes past
     * the touch slop it sets mScrollToDismissHandled and stops counting until the list is idle
     * again. For example, with a slop of 8, drags of -3, -4 and -2 reach -9 and set the flag.
     */
    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
        private int mCumulativeScrollDelta;
        private boolean mScrollToDismissHandled;

        @Override
        public void onScrollStateChanged(final RecyclerView view, final int scrollState) {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mCumulativeScrollDelta = 0;
                mScrollToDismissHandled = false;
            } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Starting a drag ends all running item animations at once.
                mRecyclerView.getItemAnimator().endAnimations();
            }
            // Stored last, so the onScrolled calls that follow see the new state.
            mScrollState = scrollState;
        }

        @Override
        public void onScrolled(final RecyclerView view, final int dx, final int dy) {
            // Only track the scroll delta while the user is dragging.
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING && !mScrollToDismissHandled) {
                mCumulativeScrollDelta += dy;
                if (mCumulativeScrollDelta < -mScrollToDismissThreshold) {
                    mScrollToDismissHandled = true;
                }
            }
        }

    };

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every visible item on each resume.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConversationMessagesCursorUpdated(final SearchMessagesData data,
            final Cursor cursor, final ConversationMessageData newestMessage,
            final boolean isSync) {
        mBinding.ensureBound(data);

        // Scroll position is read before swapCursor changes the list's contents.
        final boolean scrolledToTop = isScrolledToTop();
        final int scrollPos = getScrollPositionFromTop();

        // If we're not loading creation data, tweak the adapter setting to reflect whether
        // there is other
        // than self participant.
        final boolean convOkay = !data.getParticipantsLoaded() ||
                data.getOtherParticipant() != null;
        mAdapter.setOneOnOne(convOkay, false /*notifyOnChange*/);
        invalidateOptionsMenu();

        Cursor oldCursor = mAdapter.swapCursor(cursor);
        // The saved list state is applied only when the first non-null cursor arrives after having
        // none, so later cursor updates do not reset the scroll.
        if (cursor != null && oldCursor == null && mListState != null) {
            mRecyclerView.getLayoutManager().onRestoreInstanceState(mListState);
            // Feeds zero deltas to the scroll listener after the restore.
            mListScrollListener.onScrolled(mRecyclerView, 0, 0);
        }

        boolean isWaitingForSearchResult = mBinding.getData().isIsWaitingForSearchResult();
        // A sync update keeps the first visible item; the clamp keeps the position at 0 or more.
        if (isSync) {
            // In this case we simply want to retain our current scroll position.
            scrollToPosition(Math.max(scrollPos, 0), false);
        } else if (newestMessage != null) {
            if (!scrolledToTop) {
                newestMessage.getIsIncoming();
            }
        } else {
            // Only the first cursor after a new search scrolls to the top, because the flag is
            // cleared just below on every update.
            if (isWaitingForSearchResult) {
                // A fresh search result arrived; show it from the top.
                scrollToTop(false /* smooth */);
            }
        }
        mBinding.getData().setIsWaitingForSearchResult(false);
        // A null cursor passes -1, meaning no cursor is set, which shows the empty view.
        if (cursor != null) {
            updateEmptyListUi(cursor.getCount(), true);
        } else {
            updateEmptyListUi(-1, true);
        }
    }

    @Override
    public void onConversationMetadataUpdated(final SearchMessagesData data) {
        // Rebinds every item after the selection check so changed metadata is shown.
        mBinding.ensureBound(data);

        // Update selection if the selection content has changed
        if (mSelectedMessage != null && mSelectedAttachment != null) {
            final List<MessagePartData> attachments = mSelectedMessage.getData().getAttachments();
            if (attachments.size() == 1) {
                // There used to be only one attachment. There may be a new one so always
                // update the selection.
                mSelectedAttachment = attachments.get(0);
            } else if (!attachments.contains(mSelectedAttachment)) {
                // The selected attachment has been removed
                selectMessage(null /* messageView */);
            }
        }

        invalidateOptionsMenu();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onConversationParticipantDataLoaded(final SearchMessagesData data) {
        mBinding.ensureBound(data);

        // Once participants are known the one-on-one setting is applied with notification, and the
        // list is made visible.
        if (mBinding.getData().getParticipantsLoaded()) {
            final boolean convOkay = mBinding.getData().getOtherParticipant() != null;

            mAdapter.setOneOnOne(convOkay, true /* notifyOnChange */);
            invalidateOptionsMenu();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSubscriptionListDataLoaded(final SearchMessagesData data) {
        // Items read subscription details through getSubscriptionEntryForSelfParticipant, so all
        // rows are rebound.
        mBinding.ensureBound(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // The helper is created lazily, on first use.
        if(mChangeDefaultSmsAppHelper == null) {
            mChangeDefaultSmsAppHelper = new ChangeDefaultSmsAppHelper();
        }
        mChangeDefaultSmsAppHelper.handleChangeDefaultSmsResult(requestCode, resultCode, null, null);
    }

    /**
     * Replaces any current binding with new data for the filter. This must happen before getData,
     * which calls mBinding.getData().
     */
    public void setInfo(final Context context, final String filter) {
        if (mBinding.isBound()) {
            mBinding.unbind();
        }
        final SearchMessagesData data = DataModel.get().createSearchMessagesData(context, this,
                filter);
        mBinding.bind(data);
    }

    /**
     * Gives the query to the adapter and then starts loading with the current config. Results
     * arrive later through the listener callbacks above.
     */
    public void getData(String query) {
        mAdapter.setQuery(query);
        mBinding.getData().init(getLoaderManager(), mBinding, config );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds and unregisters any pending action so no data or action callbacks reach the
        // destroyed fragment.
        if (mBinding.isBound()) {
            mBinding.unbind();
        }
        if (mMonitor != null) {
            mMonitor.unregister();
        }
        mMonitor = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll position captured here is saved by onSaveInstanceState and applied again when
        // the first cursor arrives.
        mListState = mRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Running item animations are ended when the configuration changes.
        mRecyclerView.getItemAnimator().endAnimations();
    }

    public boolean hasMessages() {
        // mAdapter is null until onCreate has run.
        return mAdapter != null && mAdapter.getItemCount() > 0;
    }

    /**
     * A second click on the selected message clears the selection. A one-click-resend message also
     * clears it. A resendable message is selected and a downloadable one is retried, both only
     * when ready for action. Any other case warns about the missing conditions and clears the
     * selection.
     */
    private void handleMessageClick(final ConversationMessageView view) {
        if (view != mSelectedMessage) {
            final ConversationMessageData data = view.getData();
            final boolean readyForAction = isReadyForAction();
            if (data.getOneClickResendMessage()) {
                selectMessage(null /* messageView */);
            } else if (data.getShowResendMessage() && readyForAction) {
                selectMessage(view);
            }  else if (data.getShowDownloadMessage() && readyForAction) {
                retryDownload(data.getMessageId());
            } else {
                // Click on the message when it's still sending or when in the
                // not-ready-to-act state - we will warn.
                warnOfMissingActionConditions(false, null/*action*/);
                selectMessage(null /* messageView */);
            }
        } else {
            // Second click on message
            selectMessage(null /* messageView */);
        }
    }

    private void invalidateOptionsMenu() {
        final FragmentActivity activity = getActivity();
        // The instanceof check is false for null as well, so a detached fragment does nothing.
        if ((activity != null) && (activity instanceof BugleActionBarActivity)) {
            BugleActionBarActivity actionBarActivity = (BugleActionBarActivity) activity;
            actionBarActivity.supportInvalidateOptionsMenu();
        }
    }

    public void retryDownload(final String messageId) {
        // Downloads only in the ready state; otherwise the user is warned instead.
        if (isReadyForAction()) {
            mBinding.getData().downloadMessage(mBinding, messageId);
        } else {
            // Download failed because we're in a not-ready-to-act state.
            warnOfMissingActionConditions(false, null);
        }
    }

    @Override
    public void closeConversation(final String conversationId) {

    }

    public boolean isBound() {
        return mBinding.isBound();
    }

    private FragmentManager getFragmentManagerToUse() {
        // Uses the child fragment manager on JB MR1 and later, and the fragment manager otherwise.
        return OsUtil.isAtLeastJB_MR1() ? getChildFragmentManager() : getFragmentManager();
    }

    public MediaPicker getMediaPicker() {
        // Returns null when no fragment is registered under the "mediapicker" tag.
        return (MediaPicker) getFragmentManagerToUse().
                findFragmentByTag("mediapicker");
    }

    // Sets the host used for propagating state
    public void setHost(SearchMessagesFragmentHost host) {
        mHost = host;
    }

    public boolean isReadyForAction() {
        return UiUtils.isReadyForAction();
    }

    // Warns of any missing requirements for taking action (eg sending a message).
    // The implementation will determine what (if any) action it should take depending on which
    // requirements are missing.
    public void warnOfMissingActionConditions(final boolean sendingMessage,
            final Runnable actionToRetry) {
        // Creates the shared helper lazily. The call below uses getView(), so this must run while
        // the fragment's view exists.
        if(mChangeDefaultSmsAppHelper == null) {
            mChangeDefaultSmsAppHelper = new ChangeDefaultSmsAppHelper();
        }
        mChangeDefaultSmsAppHelper.warnOfMissingActionConditions(sendingMessage, actionToRetry,
                null/*afterChangeDefaultAppAction*/, getView().getRootView(), getActivity(), this);
    }
}
