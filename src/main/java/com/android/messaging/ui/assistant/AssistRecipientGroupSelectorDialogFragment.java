/*
 * Shows a bottom sheet listing assistant recipient groups and returns the group the user picks,
 * fully fetched, to a listener held by weak reference. setupDialog builds the list adapter, the
 * mediator pair and the endless-scroll listener. onStart and onStop attach and detach the mediator
 * and EventBus while the sheet is visible. A tap on a row arrives as an EventBus event and is
 * checked against the mass-messaging recipient limit. Unless the group is empty, it is then
 * requested by identifier. The reply is checked again before the sheet closes and onSelected is
 * called. Failed list or group requests are retried after 300 ms on the main thread.
 */
package com.android.messaging.ui.assistant;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.EndlessRecyclerOnScrollListener;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ItemSelectionStateGetter;
import com.android.messaging.ui.assistant.events.AssistRecipientGroupClickItemEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetRecipientGroupMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.MassMessagingAllRecipientGroupsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistRecipientGroupSelectorDialogFragment extends BottomSheetDialogFragment implements
        ItemSelectionStateGetter<CallAssistRecipientsGroup>,
        BaseItemsAdapter.BaseItemsAdapterListener,
        AssistantMassRecipientGroupsMediator.Listener,
        AssistantGetRecipientGroupMediator.Listener {

    /**
     * Fragment-manager tag under which callers show this sheet.
     */
    public static final String DIALOG_TAG = "select_group_dialog_tag";
    /**
     * Argument keys: the first page of groups passed to newInstance, and an optional preselected
     * group read back in setupDialog.
     */
    private static final String ARGUMENT_LIST = "argument_list";
    private static final String ARGUMENT_SELECTED = "argument_selected";
    /**
     * Built in setupDialog and combines the group-list and single-group mediators, so it is null
     * until the dialog has been set up.
     */
    protected CombinedMediator mMediator;
    protected String mediatorName;
    /**
     * Main-looper handler used for the delayed SDK requests and retries, so they always run on the
     * UI thread.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    private ArrayList<CallAssistRecipientsGroup> groups;
    private CallAssistRecipientsGroup selected;
    /**
     * Set only when a row tap has asked the SDK for a full group; group replies and errors are
     * ignored while it is false.
     */
    private boolean isWaitingForGetGroup;
    private AssistantMassRecipientGroupsAdapter groupsAdapter;
    @BindView(R.id.btn_dialog_action)
    MaterialButton btnManage;

    /**
     * The custom behavior installed in setupDialog; it is locked after the first layout so the
     * sheet cannot be dragged.
     */
    private LockableBottomSheetBehavior mBehavior;

    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * Starts as an empty reference, so every use must null-check get(); the sheet never keeps its
     * listener alive.
     */
    private WeakReference<OnDialogCloseListener> listenerWeakReference = new WeakReference<>(null);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the app's sheet theme; the content view is attached later, in setupDialog.
        return new BottomSheetDialog(getContext(),
                R.style.DialogSheetTheme);
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
    }

    /**
     * The list is copied into an ArrayList because Bundle only stores parcelable lists of that
     * type; a null list throws here.
     */
    public static AssistRecipientGroupSelectorDialogFragment newInstance(List<CallAssistRecipientsGroup> list) {
        Bundle bundle = new Bundle(1);
        bundle.putParcelableArrayList(ARGUMENT_LIST, new ArrayList<>(list));

        AssistRecipientGroupSelectorDialogFragment fragment = new AssistRecipientGroupSelectorDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        handleUserExit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding the fragment dismisses the sheet as well, without the state-saved check, and
        // reports the exit just as a cancel does.
        if (hidden) {
            dismissAllowingStateLoss();
            handleUserExit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register mediator when fragment is visible.
        UiUtils.getFacade().registerMediator(mMediator);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Removes by the unique name made in setupDialog, so only this instance's mediator is
        // dropped; EventBus is unregistered too, so row taps are handled only while visible.
        UiUtils.getFacade().removeMediator(mediatorName);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Declared as a field so that setupDialog can remove and re-add the same instance without
     * stacking duplicates; reaching STATE_HIDDEN dismisses the sheet and reports the exit.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                boolean swipeEnabled = false;

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                        handleUserExit();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
            };

    private void handleUserExit() {
        // The listener may already have been collected; in that case the exit is silently dropped.
        OnDialogCloseListener listener = listenerWeakReference.get();
        if (listener != null) {
            listener.onRecipientGroupsDialogClose();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent, because the dialog supplies the container in setContentView.
        @SuppressLint("RestrictedApi") final View contentView = View.inflate(getContext(), R.layout.recipient_groups_selector_bottom_sheet, null);
        dialog.setContentView(contentView);
        // Fields and click handlers are bound through the generated view binding; they must be
        // bound before recyclerView and btnManage are used below.
        ButterKnife.bind(this, contentView);

        groups = getArguments().getParcelableArrayList(ARGUMENT_LIST);
        selected = getArguments().getParcelable(ARGUMENT_SELECTED);
        groupsAdapter = new AssistantMassRecipientGroupsAdapter(groups, this, true);
        groupsAdapter.setLightVersion(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(groupsAdapter);
        // The manage button is shown only inside ConversationListActivity, the only activity that
        // onManageListClick acts on.
        btnManage.setVisibility(getActivity() instanceof ConversationListActivity ? View.VISIBLE : View.GONE);
        btnManage.setText(getString(R.string.assistant_mass_messaging_btn_manage_lists));

        // The unique name lets onStop remove this exact mediator even when several instances of
        // the sheet exist.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder().add(
                        new AssistantMassRecipientGroupsMediator(this)
                ).add(
                        new AssistantGetRecipientGroupMediator(this)
                ).build()
        );

        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean onLoadMore(int page) {
                // Requests the next page starting at the number of real rows already held, so with
                // 50 groups loaded the next request starts at offset 50; the result returns
                // through onMassMessagesListReceived.
                UiUtils.getSdkProxy().listAssistantRecipientGroups(groupsAdapter.getRealItemsCount());
                return true;
            }
        };
        // A first page shorter than the chunk size means there is nothing more to load; for
        // example, 12 groups switch paging off, while 50 leave it on.
        mEndlessRecyclerOnScrollListener.setCanLoadMore(groups.size() >= getChunkSize());
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

        // The content view's parent is the sheet container, whose CoordinatorLayout params carry
        // the behavior that is replaced here.
        View parent = ((View) contentView.getParent());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        LockableBottomSheetBehavior<View> view = new LockableBottomSheetBehavior<>(parent.getContext(), null);

        params.setBehavior(view);
        // Requests a new layout so the coordinator picks up the newly set behavior.
        parent.requestLayout();

        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // This holds for the behavior just set, so mBehavior is always assigned when setupDialog
        // has run.
        if (behavior instanceof LockableBottomSheetBehavior) {
            mBehavior = (LockableBottomSheetBehavior) behavior;
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setHideable(false);
            // Removing first keeps the callback registered only once if setupDialog runs again on
            // the same behavior.
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetBehaviorCallback);
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetBehaviorCallback);
            // Peek height can only be read from a measured view, so it waits for the first global
            // layout; the listener then removes itself, so it runs once.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    if (null != mBehavior) {
                        mBehavior.setLocked(true);
                        // Peek equals the full content height, so the sheet opens fully expanded
                        // and, once locked, ignores drags.
                        mBehavior.setPeekHeight(contentView.getHeight());
                    }
                }
            });
        }
    }

    @Override
    public boolean isInMultiSelectMode() {
        return false;
    }

    @Override
    public boolean isItemSelected(CallAssistRecipientsGroup item) {
        return false;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    /**
     * Hands a page of groups to the adapter, which merges it into the list; both the paging and
     * the retry paths end here.
     */
    public void onItemsListReceived(ListItemsPaginatedResult result) {
        groupsAdapter.updateList(result);
    }

    @Override
    public int getChunkSize() {
        // Page size for paging; the first-page check in setupDialog compares against it.
        return 50;
    }

    @Override
    public boolean isCanLoadMore() {
        // Paging state belongs to the scroll listener; the adapter reads and changes it through
        // these callbacks.
        return mEndlessRecyclerOnScrollListener.isCanLoadMore();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
        mEndlessRecyclerOnScrollListener.setCanLoadMore(canLoadMore);
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {
        mEndlessRecyclerOnScrollListener.invalidateTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistRecipientGroupClickItemEvent(AssistRecipientGroupClickItemEvent event) {
        CallAssistRecipientsGroup data = event.getData();
        // Removing the sticky event stops it from being delivered again the next time this or
        // another subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);

        // The first limit check uses the count shown on the row; a refused group leaves the sheet
        // open and only ends the mediator's action state.
        if (!checkForLimit(data.getRecipientsCount())) {
            mMediator.actionDoneOk();
            return;
        }

        // An empty group has nothing to add, so the sheet simply closes and nothing is fetched or
        // reported as selected.
        if (data.getRecipientsCount() == 0) {
            onCloseClick();
            return;
        }

        isWaitingForGetGroup = true;
        // Displays progress
        mMediator.actionInProgressForceDisplay();
        // The request is posted 300 ms after the progress indicator is forced on; the reply comes
        // back through onAssistantRecipientGroupReceived.
        mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().getAssistantRecipientGroup(data.getIdentifier()), 300);
    }

    @OnClick(R.id.btn_close_dialog)
    void onCloseClick() {
        FragmentActivity activity = getActivity();
        // Tells the hosting list activity to reset its group-selection state; other hosts just get
        // the dismissal.
        if (activity instanceof ConversationListActivity) {
            ((ConversationListActivity) activity).resetSelectGroupsData();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_dialog_action)
    void onManageListClick() {
        dismissAllowingStateLoss();
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            ConversationListActivity conversationListActivity = (ConversationListActivity) activity;
            // Stores the name of the fragment shown now, together with the original first page of
            // groups, on the activity before opening the all-groups management screen.
            conversationListActivity.isFragmentWaitingToFinishManageLists = conversationListActivity.getCurrentDisplayedFragment().getClass().getName();
            conversationListActivity.lastGroupsFirstPage = getArguments().getParcelableArrayList(ARGUMENT_LIST);
            conversationListActivity.showFragmentOrActivity(MassMessagingAllRecipientGroupsFragment.newInstance(true));
        }
    }

    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult result) {
        onItemsListReceived(result);
    }

    @Override
    public void onMassMessagesListError() {
        // Retries the same page offset after 300 ms; there is no retry cap, so a request that
        // keeps failing keeps being retried while the sheet is registered.
        mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().listAssistantRecipientGroups(groupsAdapter.getRealItemsCount()), 300);
    }

    @Override
    public void onAssistantRecipientGroupReceived(CallAssistRecipientsGroup list) {
        if (isWaitingForGetGroup) {
            // Cleared at once so a later duplicate reply cannot select a group twice.
            isWaitingForGetGroup = false;

            // Checked again against the fetched group's actual recipient list, which may differ
            // from the count shown on the row.
            if (!checkForLimit(list.getRecipients().size())) {
                mMediator.actionDoneOk();
                return;
            }

            // The listener is read before onCloseClick dismisses the sheet and resets the
            // activity's data, and is given the group afterwards.
            OnDialogCloseListener listener = listenerWeakReference.get();
            onCloseClick();
            if (listener != null) {
                listener.onSelected(list);
            }
        }
    }

    /**
     * Returns true only if the whole group fits in the remaining room; otherwise it shows a
     * non-cancelable alert and returns false.
     */
    private boolean checkForLimit(int groupRecipientsCount) {
        // check count of contacts
        int count = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts().size();
        // configured maximum number of recipients
        int maxCount = UiUtils.getConfigurationsProxy().getMassMessagesRecipientsMaxLength();
        // Remaining room, e.g. a limit of 100 with 80 contacts already chosen leaves 20.
        int curLeft = maxCount - count;

        // With no room left, even a small group is refused; the alert states the limit.
        if (curLeft <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
            builder.setTitle(R.string.assistant_mass_messaging_contacts_limt_no_add_title)
                    .setMessage(getString(R.string.assistant_mass_messaging_contacts_limt_no_add, maxCount))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null);
            AlertDialog alert = builder.create();
            alert.show();
            return false;
        }

        // With 20 left, a group of 30 is refused with an alert giving the limit (100) and the room
        // left (20); a group of 20 passes.
        if (groupRecipientsCount > curLeft) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
            builder.setTitle(null)
                    .setMessage(getString(R.string.assistant_mass_messaging_contacts_limt_add_less, maxCount, curLeft))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null);
            AlertDialog alert = builder.create();
            alert.show();
            return false;
        }
        return true;
    }

    @Override
    public void onAssistantRecipientGroupReceiveError(String identifier) {
        if (isWaitingForGetGroup) {
            // Retries only while a row tap is still pending, using the identifier that failed,
            // with the same 300 ms delay and no retry cap.
            mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().getAssistantRecipientGroup(identifier), 300);
        }
    }


    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int position) {
        return true;
    }

    /**
     * A bottom-sheet behavior whose touch, drag and nested-scroll hooks fall back to the default
     * only while unlocked; when locked they report nothing handled.
     */
    private class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

        /**
         * Starts unlocked and is locked once the first layout has run in setupDialog.
         */
        private boolean mLocked = false;

        public LockableBottomSheetBehavior() {
        }

        public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        public void setLocked(boolean locked) {
            mLocked = locked;
        }


        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
            // When locked, the sheet declines to intercept touches, so they reach the list
            // unchanged.
            return !mLocked ? super.onInterceptTouchEvent(parent, child, event) : false;
        }

        @Override
        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
            return !mLocked ? super.onTouchEvent(parent, child, event) : false;
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            return !mLocked ? super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type) : false;
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            // When locked, consumed stays untouched, so the nested scroll goes entirely to the
            // list instead of moving the sheet.
            if (!mLocked) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }

        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
            if (!mLocked) {
                super.onStopNestedScroll(coordinatorLayout, child, target, type);
            }

        }

        @Override
        public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
            // When locked, flings are not claimed, so a fast fling scrolls the list rather than
            // collapsing the sheet.
            return !mLocked ? super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) : false;
        }
    }

    /**
     * onSelected receives the fully fetched group once both limit checks pass;
     * onRecipientGroupsDialogClose is called on cancel, on hide, or when the sheet reaches the
     * hidden state.
     */
    public interface OnDialogCloseListener {
        void onSelected(CallAssistRecipientsGroup group);

        void onRecipientGroupsDialogClose();
    }
}
