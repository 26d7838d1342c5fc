/*
 * Shows the user's meeting types as a reorderable list read from app preferences, lets the user
 * add, edit and drag items, and moves the meetings setup flow forward. Three launch flags from the
 * arguments decide which menu appears and where the next action leads; these flags and the drag
 * positions are kept across recreation. Visibility is driven by willBeDisplayed and willBeHidden,
 * which register and unregister both the event bus subscriber and the combined mediator that
 * receives list and move responses. A drag records from/to positions through the move-state getter
 * and sends a move request. On success the same move is applied to the stored list and the view is
 * reloaded.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistMeetingTypesFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistMeetingTypeDeletedEvent;
import com.android.messaging.ui.assistant.events.AssistMeetingTypeUpdatedEvent;
import com.android.messaging.ui.assistant.events.EditAssistMeetignTypeItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.mediators.AssistantListMeetingTypesMediator;
import com.android.messaging.ui.mediators.AssistantMoveMeetingTypesMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingTypesFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
        AssistantListMeetingTypesMediator.Listener,
        SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantMoveMeetingTypesMediator.Listener {
    public static final String FRAGMENT_TAG = "types_editor";
    /**
     * Argument key for isSetupNext; EXTRA_BOOL2 carries isFullSetupFlow and EXTRA_FIRST carries
     * isFirstInitShow.
     */
    private static final String EXTRA_BOOL = "extra_bool";
    private static final String EXTRA_BOOL2 = "extra_bool2";
    private static final String EXTRA_FIRST = "extra_first";
    protected AssistantMeetingTypesItemsAdapter baseItemsAdapter;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Indices of the pending drag, written by the touch helper callback through the setters below.
     * -1 means no move is pending, and onMeetingTypesReordered checks this before it touches the
     * stored list.
     */
    int moveFromPosition = -1;
    int moveToPosition = -1;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    @BindView(R.id.llActions)
    ViewGroup mActionsGroup;
    @BindView(R.id.tvActionsTitle)
    TextView mActionsTitle;
    /**
     * Package-visible so the state saver in the same package can write them; they are read from
     * the arguments only on a fresh start.
     */
    boolean isSetupNext;
    boolean isFullSetupFlow;
    boolean isFirstInitShow;
    /**
     * When set, a list response updates the stored types only if it is non-empty, and the flag is
     * then cleared.
     */
    boolean waitingForInitItemsCreate;
    private ItemTouchHelper mItemTouchHelper;
    private AssistMeetingTypesFragmentBinding binding;

    /**
     * Single-flag variant: it always marks a first showing, so the list is fetched from the server
     * on display. It leaves the full-setup key absent, which reads as false.
     */
    public static MeetingTypesFragment newInstance(boolean isSetupNext) {
        MeetingTypesFragment instance = new MeetingTypesFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_BOOL, isSetupNext);
        args.putBoolean(EXTRA_FIRST, true);
        instance.setArguments(args);
        return instance;
    }

    public static MeetingTypesFragment newInstance(boolean isSetupNext,
            boolean isFullSetupFlow, boolean isFirstInitShow) {
        MeetingTypesFragment instance = new MeetingTypesFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_BOOL, isSetupNext);
        args.putBoolean(EXTRA_BOOL2, isFullSetupFlow);
        args.putBoolean(EXTRA_FIRST, isFirstInitShow);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Regular setup means the fragment is hosted directly. When a BaseFragment parent hosts it,
     * this fragment leaves the toolbar and options menu alone.
     */
    private boolean isRegularSetup() {
        return !isInsideFullScreenFragment();
    }

    private boolean isInsideFullScreenFragment() {
        return getParentFragment() instanceof BaseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a directly hosted fragment adds items to the options menu.
        if (isRegularSetup()) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assist_meeting_types_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding is kept only while the view exists and is cleared in onDestroyView, so no
        // destroyed view stays referenced.
        binding = AssistMeetingTypesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation the flags come from the restored state instead, so the arguments are not
        // reread and a cleared isFirstInitShow stays false.
        if (savedInstanceState == null) {
            final Bundle arguments = getArguments();
            if (arguments != null) {
                isSetupNext = arguments.getBoolean(EXTRA_BOOL, false);
                isFullSetupFlow = arguments.getBoolean(EXTRA_BOOL2, false);
                isFirstInitShow = arguments.getBoolean(EXTRA_FIRST, false);
            }
        }

        // init list view
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        baseItemsAdapter = new AssistantMeetingTypesItemsAdapter(
                new ArrayList<>(),
                this,
                false);
        recyclerView.setAdapter(baseItemsAdapter);
        // Nested scrolling is turned off and neither the list nor its rows can take focus. With no
        // item animator, updates redraw at once without animation.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setItemAnimator(null);

        // The callback reads and writes the move positions through this fragment and sends the
        // move request when the base callback reports a move.
        UserCollectionTouchHelperCallback touchHelperCallback
                = new UserCollectionTouchHelperCallback(this,
                baseItemsAdapter);
        mItemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // Fills the list from preferences before any server response arrives; the mediator set up
        // next routes list and move responses back to this fragment.
        populate();

        //generate a specific mMediator name
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        //listen to user API responses
        mMediator = new CombinedMediator(mediatorName,
                (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantListMeetingTypesMediator(this))
                        .add(new AssistantMoveMeetingTypesMediator(this))
                        .build());
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registration is guarded because this can run again while already registered;
        // isAlreadyDisplayed uses the same registration as its signal.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFacade().registerMediator(mMediator);

        // Only a first showing asks the server for the list; the reply reaches
        // onMeetingTypesListReceived through the mediator registered above.
        if (isFirstInitShow) {
            getSdkProxy().listMeetingTypes();
        }

        if (isRegularSetup()) {
            updateToolBar(getString(R.string.meetings_types_title));
            updateToolbarBackIcon(false);
            invalidateOptionsMenu();
        }

        // Marks schedule setup as done whenever the setup activity already has connected
        // calendars.
        forceCheckAndEnableMeetingSchedule(getActivity());
    }

    private boolean isAlreadyDisplayed() {
        // Event bus registration doubles as the "currently displayed" flag, because
        // willBeDisplayed registers and willBeHidden unregisters.
        return  EventBus.getDefault().isRegistered(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching while displayed runs the schedule check again against the new activity.
        if (isAlreadyDisplayed()) {
            forceCheckAndEnableMeetingSchedule(activity);
        }
    }

    private void forceCheckAndEnableMeetingSchedule(Activity activity) {
        // Does nothing outside MeetingsSetupActivity, or when no calendars are connected.
        if (activity instanceof MeetingsSetupActivity) {
            final MeetingsSetupActivity setupActivity =
                    (MeetingsSetupActivity) activity;
            if (setupActivity.userHasConnectedCalendars) {
                BuglePrefs.getAppPrefs().setScheduleSetupFlowDone(true);
                setupActivity.enableScheduleItemsAfterSignup();
            }
        }
    }

    protected void reloadList() {
        // Preferences are the source of truth: the adapter is rebuilt from the stored list, and
        // the empty text shows only for zero items. The menu is refreshed because the save
        // action's enabled state depends on the item count.
        final List<MeetingType> list = BuglePrefs.getAppPrefs().getMeetingTypes();
        final ListItemsPaginatedResult data = new ListItemsPaginatedResult();
        data.setItems(list);
        baseItemsAdapter.updateList(data);
        emptyText.setVisibility(data.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // Unregisters both channels so a hidden instance ignores events and responses. Focusing
        // the root moves focus off any field before the keyboard is hidden.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        binding.getRoot().requestFocus();
        hideKeyboard(true);
    }

    public void populate() {
        reloadList();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // In the full setup flow the custom save action is enabled only when at least one meeting
        // type exists. For example, with an empty list both the container and the button are
        // disabled, and onNextClick returns early for a disabled view. Otherwise the text item
        // reads Next or Done depending on isSetupNext.
        if (isFullSetupFlow) {
            final boolean enabled = baseItemsAdapter.getItemCount() > 0;
            MenuItem item = menu.findItem(R.id.menu_save);
            item.setVisible(true);

            ViewGroup llBtnSave = item.getActionView().findViewById(R.id.ll_btn_save);
            llBtnSave.setEnabled(enabled);

            MaterialButton btnSave = item.getActionView().findViewById(R.id.btn_save);
            btnSave.setEnabled(enabled);

            menu.findItem(R.id.menu_delete).setVisible(false);
        } else {
            menu.findItem(R.id.menu_item1).setVisible(true);
            menu.findItem(R.id.menu_item1)
                    .setTitle(isSetupNext ? R.string.next : R.string.done);
            menu.findItem(R.id.menu_item1).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isFullSetupFlow) {
            inflater.inflate(R.menu.edit_menu, menu);
            MenuItem item = menu.findItem(R.id.menu_save);
            ViewGroup llBtnSave = item.getActionView().findViewById(R.id.ll_btn_save);
            // Both the container and the button carry the click, so a tap on either reaches
            // onNextClick with its own view.
            llBtnSave.setOnClickListener(this::onNextClick);
            MaterialButton btnSave = item.getActionView().findViewById(R.id.btn_save);
            btnSave.setText(getString(R.string.next));
            btnSave.setOnClickListener(this::onNextClick);
        } else {
            inflater.inflate(R.menu.text_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_item1) {
            // Passing a null view skips the enabled check in onNextClick.
            onNextClick(null);
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNextClick(View view) {
        // Ignores clicks from the custom save action while it is disabled.
        if (view != null && !view.isEnabled()) {
            return;
        }

        // Precedence: isSetupNext opens the setup screen. Otherwise the full flow either finishes
        // (calendars connected) or asks the user to connect a calendar. Otherwise the activity
        // finishes with RESULT_OK.
        if (isSetupNext) {
            final MeetingsSetupFragment fragment =
                    MeetingsSetupFragment.newInstance(false);
            // Hiding first unregisters this fragment, so it stops handling events while the next
            // screen covers it.
            willBeHidden();

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .show(fragment)
                    .hide(this)
                    .commitAllowingStateLoss();
            // Running pending transactions at once makes the new fragment present before this
            // method returns.
            getActivity().getSupportFragmentManager().executePendingTransactions();
        } else if (isFullSetupFlow) {
            // The full setup flow requires the host to be a MeetingsSetupActivity, as the cast
            // shows.
            MeetingsSetupActivity activity =
                    (MeetingsSetupActivity) getActivity();
            if (activity == null) {
                return;
            }
            // With calendars already connected the flow is complete: the profile is refreshed,
            // setup is marked done and the activity closes with RESULT_OK.
            if (activity.userHasConnectedCalendars) {
                getSdkProxy().getUserProfile();
                BuglePrefs.getAppPrefs().setScheduleSetupFlowDone(true);
                activity.enableScheduleItemsAfterSignup();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }

            final MeetingCalendarConnectFragment fragment =
                    MeetingCalendarConnectFragment.newInstance(false);
            willBeHidden();

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .show(fragment)
                    .hide(this)
                    .commitAllowingStateLoss();
            getActivity().getSupportFragmentManager().executePendingTransactions();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistMeetignTypeItemEvent(
            EditAssistMeetignTypeItemEvent event) {
        MeetingType item = event.getData();
        // Any sticky copy of the event is removed so it is not delivered again; only an item with
        // a non-empty identifier opens the editor.
        EventBus.getDefault().removeStickyEvent(event);
        if (!TextUtils.isEmpty(item.getIdentifier())) {
            onStepItemEdit(item);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistMeetingTypeUpdatedEvent(
            AssistMeetingTypeUpdatedEvent event) {
        // Sticky, so an update posted while this fragment was hidden is delivered on the next
        // registration, then removed so it is not repeated.
        EventBus.getDefault().removeStickyEvent(event);
        reloadList();

        Fragment fragment;
        // When hosted in the step-item editor, that parent's list is reloaded as well, so both
        // views show the stored change.
        if (isInsideFullScreenFragment()
                && (fragment = getParentFragment())
                instanceof ManageAssistEditorStepItemFragment) {
            ((ManageAssistEditorStepItemFragment) fragment).reloadList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistMeetingTypeDeletedEvent(
            AssistMeetingTypeDeletedEvent event) {
        // Handled the same way as an update: reload from preferences and refresh a hosting
        // step-item editor.
        EventBus.getDefault().removeStickyEvent(event);
        reloadList();

        Fragment fragment;
        if (isInsideFullScreenFragment()
                && (fragment = getParentFragment())
                instanceof ManageAssistEditorStepItemFragment) {
            ((ManageAssistEditorStepItemFragment) fragment).reloadList();
        }
    }

    protected void onStepItemEdit(MeetingType item) {
        // A null item opens the editor for a new meeting type. When embedded, the parent fragment
        // is hidden instead of this one, so the editor covers the whole screen.
        final EditMeetingTypeFragment fragment =
                EditMeetingTypeFragment.newInstance(item);
        willBeHidden();

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(fragment.getClass().getName())
                .show(fragment)
                .hide(isInsideFullScreenFragment() ? getParentFragment() : this)
                .commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDragItemEvent(StartDragViewHolderEvent event) {
        // Starts a drag on the holder carried by the event, through the same touch helper that
        // records the move positions.
        EventBus.getDefault().removeStickyEvent(event);
        mItemTouchHelper.startDrag(event.getData());
    }

    @OnClick(R.id.add_item)
    void createClick() {
        // check limit
        if (baseItemsAdapter.getItemCount() >= 10) {
            ((BugleActionBarActivity) getActivity()).showDialog(
                    getString(R.string.error_meetings_create_type_max));
            return;
        }
        onStepItemEdit(null);
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {
        // no count
    }

    @Override
    public void onMeetingTypesListReceived(ListItemsResult data) {
        // Only two cases store the server list. A first showing stores it even if it is empty and
        // clears the flag. A waiting state stores it only once it is non-empty. Any other response
        // is ignored, so the local order is kept.
        if (isFirstInitShow) {
            isFirstInitShow = false;
            final List<MeetingType> meetingTypes = data.getItems();
            BuglePrefs.getAppPrefs().setMeetingTypes(meetingTypes);
            // update table after create all meeting types under initial data
            reloadList();
        } else if (waitingForInitItemsCreate) {
            final List<MeetingType> meetingTypes = data.getItems();
            if (!meetingTypes.isEmpty()) {
                waitingForInitItemsCreate = false;
                BuglePrefs.getAppPrefs().setMeetingTypes(meetingTypes);
                // update table after create all meeting types under initial data
                reloadList();
            }
        }
    }

    @Override
    public void onMeetingTypesListError() {
        // ignore
    }

    @Override
    public void onMeetingTypesReordered(String identifier) {
        // The server accepted the move, so the same move is applied to the stored list. Example:
        // moving from 0 to 2 on [A,B,C,D] removes A, giving [B,C,D], then inserts it at 2, giving
        // [B,C,A,D]. The mediator action is marked done first, even when no move is pending.
        mMediator.actionDoneOk();
        if (moveFromPosition == -1) return;

        List<MeetingType> list = BuglePrefs.getAppPrefs().getMeetingTypes();
        final MeetingType item = list.get(moveFromPosition);
        list.remove(moveFromPosition);
        list.add(moveToPosition, item);

        BuglePrefs.getAppPrefs().setMeetingTypes(list);

        reloadList();

        // Reset so that a later response without a new drag does nothing.
        moveFromPosition = -1;
        moveToPosition = -1;
    }

    @Override
    public void onMeetingTypesReorderError() {
        // The stored list is unchanged, so reloading puts the view back in its pre-drag order
        // after the error dialog.
        mMediator.actionDoneOk();
        moveFromPosition = -1;
        moveToPosition = -1;
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        reloadList();
    }

    @Override
    public int getMoveFromPosition() {
        return moveFromPosition;
    }

    @Override
    public void setMoveFromPosition(int position) {
        moveFromPosition = position;
    }

    @Override
    public int getMoveToPosition() {
        return moveToPosition;
    }

    @Override
    public void setMoveToPosition(int position) {
        moveToPosition = position;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
        // not support
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder viewHolder, int position) {
        return false; // not support
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    /**
     * Turns a reported row move into a server move request using the item identifiers.
     */
    private class UserCollectionTouchHelperCallback
            extends SimpleItemTouchHelperCallback {
        UserCollectionTouchHelperCallback(
                MoveStateGetter moveStateGetter, BaseItemsAdapter adapter) {
            super(moveStateGetter, adapter);
        }

        @Override
        protected void onItemMoved() {
            mMediator.actionInProgressForceDisplay();
            final int indexOfFrom = moveFromPosition;
            final int indexOfTo = moveToPosition;
            final String sourceIdentifierToMove =
                    ((MeetingType) mAdapter.getItem(indexOfFrom)).getIdentifier();
            final String destinationIdentifierToMove;
            final MeetingType destinationItem;
            if (indexOfTo > indexOfFrom) {
                destinationItem = (MeetingType) mAdapter.getItem(indexOfTo);
            } else if (indexOfTo > 0) {
                destinationItem = (MeetingType) mAdapter.getItem(indexOfTo - 1);
            } else {
                destinationItem = null;
            }
            destinationIdentifierToMove =
                    destinationItem != null ? destinationItem.getIdentifier() : null;
            // The identifiers are captured before the request is posted with a 300 ms delay on the
            // main handler, so later adapter changes do not alter what is sent.
            mMainHandler.postDelayed(() ->
                    getSdkProxy().moveMeetingTypeItem(
                            sourceIdentifierToMove, destinationIdentifierToMove), 300);
        }
    }
}
