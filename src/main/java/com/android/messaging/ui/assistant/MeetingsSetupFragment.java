/*
 * Shows and edits the user's weekly working hours for meeting scheduling: a fixed list of seven
 * weekdays, a time zone label and a Next or Done menu action. The schedule is kept in BuglePrefs
 * as a MeetingSetup. Each weekday tap, dialog result and time zone pick rewrites that prefs copy
 * and, when the schedule already has a server identifier, sends it to the SDK through
 * getSdkProxy().updateMeetingSchedule. The result comes back through the update mediator's
 * listener callbacks. Those callbacks close the weekday dialog, or move to the next setup step if
 * the user pressed Next. Weekday events come over EventBus. This fragment is registered only
 * between willBeDisplayed and willBeHidden, and that registration also serves as its "displayed"
 * flag. Layout and menus vary with whether it runs in the full setup flow, in a wizard, or nested
 * inside a parent fragment or dialog.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistMeetingsSetupFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.MeetingsSetupWeekdayItemEditEvent;
import com.android.messaging.ui.assistant.events.MeetingsSetupWeekdayItemSelectEvent;
import com.android.messaging.ui.assistant.events.MeetingsSetupWeekdayItemUpdatedEvent;
import com.android.messaging.ui.mediators.AssistantCreateScheduleItemMediator;
import com.android.messaging.ui.mediators.AssistantUpdateScheduleItemMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardSchedule;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.android.timezonepicker.TimeZoneInfo;
import com.android.timezonepicker.TimeZonePickerDialog;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingsSetupFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
        TimeZonePickerDialog.OnTimeZoneSetListener,
        AssistantCreateScheduleItemMediator.Listener,
        AssistantUpdateScheduleItemMediator.Listener {

    /**
     * Tag under which callers add this fragment to a FragmentManager.
     */
    public static final String FRAGMENT_TAG = "schedule_editor";
    /**
     * Argument key holding isFullSetupFlow, read back in onViewCreated.
     */
    private static final String EXTRA_BOOL = "extra_bool";
    /**
     * Argument key that marks wizard use; newWizardInstance sets it, and isFullSetupFlow then
     * stays false.
     */
    private static final String WIZARD_BOOL = "wizard_bool";

    private AssistMeetingsSetupFragmentBinding binding;

    @BindView(R.id.llBottom) ViewGroup llBottom;
    @BindView(R.id.llTitle) ViewGroup llTitle;
    @BindView(R.id.rvList) RecyclerView recyclerView;
    @BindView(R.id.emptyText) TextView emptyText;
    @BindView(R.id.tvTimezone) TextView mTimeZone;
    @BindView(R.id.tvActionsTitle) TextView mTitle;
    @BindView(R.id.mytimezonespinner) Spinner mSpinner;

    protected LinearLayoutManager linearLayoutManager;
    protected AssistantMeetingsWeekdaysItemsAdapter baseItemsAdapter;

    /**
     * Set by an enclosing wizard; reloadList asks it to refresh its buttons after each list
     * rebuild.
     */
    public DigitalBusinessCardWizardSchedule parentWizard;

    public static MeetingsSetupFragment newInstance(boolean isFullSetupFlow) {
        final MeetingsSetupFragment fragment = new MeetingsSetupFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_BOOL, isFullSetupFlow);
        fragment.setArguments(args);

        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.noToolbarStateChange = true;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    public static MeetingsSetupFragment newWizardInstance() {
        final MeetingsSetupFragment fragment = new MeetingsSetupFragment();
        Bundle args = new Bundle();
        args.putBoolean(WIZARD_BOOL, true);
        fragment.setArguments(args);

        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.noToolbarStateChange = true;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment adds its own menu items only when it is hosted directly, not inside a
        // parent BaseFragment or BaseDialogFragment.
        if (isRegularSetup()) {
            setHasOptionsMenu(true);
        }
    }

    private boolean isRegularSetup() {
        return !isInsideFullScreenFragment() && !isInsideDialogFragment();
    }

    private boolean isInsideFullScreenFragment() {
        return getParentFragment() instanceof BaseFragment;
    }

    private boolean isInsideDialogFragment() {
        return getParentFragment() instanceof BaseDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AssistMeetingsSetupFragmentBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            // Whenever arguments exist, this replaces the ToolBarConfig set by the factory methods
            // with whatever the arguments hold under this key.
            toolBarConfig = getArguments().getParcelable("extra_toolbar_config");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Arguments are read only on first creation; when saved state exists, the flags keep the
        // values they already hold.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                isFullSetupFlow = args.getBoolean(EXTRA_BOOL, false);
                isWizardFlow = args.getBoolean(WIZARD_BOOL, false);
            }
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; populate, through reloadList, fills it right away.
        baseItemsAdapter = new AssistantMeetingsWeekdaysItemsAdapter(new ArrayList<>(), this, false);
        recyclerView.setAdapter(baseItemsAdapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        // Rows cannot take focus, so taps are handled as clicks and do not focus any inner view.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setItemAnimator(null);

        populate();

        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        // Only the update mediator is registered. The fragment's create callbacks are not wired
        // through this combined mediator.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity)getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantUpdateScheduleItemMediator(this, null))
                        .build());

        // Example: in a wizard, a dialog or the schedule-meeting editor, the bottom bar is GONE.
        // Then llTitle is GONE too. If the fragment is instead inside another kind of
        // BaseFragment, llBottom is VISIBLE but llTitle is GONE because isRegularSetup is false.
        boolean presentInsideAnotherFragment = isWizardFlow || isInsideDialogFragment()
                || getParentFragment() instanceof ManageAssistEditorScheduleMeetingFragment;

        llBottom.setVisibility(presentInsideAnotherFragment ? View.GONE : View.VISIBLE);

        llTitle.setVisibility(isRegularSetup() ? llBottom.getVisibility() : View.GONE);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // The guard makes repeated display calls safe; registering the same subscriber twice would
        // make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (!isWizardFlow && isRegularSetup()) {

            // With no weekdays saved yet, the toolbar shows the "set working hours" title and the
            // inline title is hidden.
            if (BuglePrefs.getAppPrefs().getMeetingsSetup().getWeekdays().isEmpty()) {
                updateToolBar(getString(R.string.editor_step_actions_set_working_hours));
                mTitle.setVisibility(View.GONE);
            } else {
                updateToolBar(getString(R.string.assistant_tab_meetings_setup_title));
                mTitle.setVisibility(View.VISIBLE);
            }
        }
        invalidateOptionsMenu();

        // The mediator stays registered until willBeHidden removes it by name, so update results
        // reach only a displayed fragment.
        getFacade().registerMediator(mMediator);

        forceCheckAndEnableMeetingSchedule(getActivity());
    }

    @Override
    protected void invalidateOptionsMenu() {
        // In wizard mode the host owns the menu, so menu refreshes are suppressed.
        if (!isWizardFlow) {
            super.invalidateOptionsMenu();
        }
    }

    private boolean isAlreadyDisplayed() {
        // Registration with EventBus lasts from willBeDisplayed to willBeHidden, so it doubles as
        // the "currently shown" flag.
        return EventBus.getDefault().isRegistered(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Covers re-attachment to an activity while the fragment is shown: the calendar check
        // reruns against the new activity.
        if (isAlreadyDisplayed()) {
            forceCheckAndEnableMeetingSchedule(activity);
        }
    }

    /**
     * The list always holds the same seven weekday numbers, 1 through 7. Which days are selected
     * and what their times are comes from prefs as the rows bind, so a rebuild refreshes rows
     * after any change to the setup.
     */
    protected void reloadList() {
        List<Integer> tasks = new ArrayList<>();

        tasks.add(1);
        tasks.add(2);
        tasks.add(3);
        tasks.add(4);
        tasks.add(5);
        tasks.add(6);
        tasks.add(7);

        ListItemsPaginatedResult<Integer> answer = new ListItemsPaginatedResult<>();

        answer.setItems(tasks);
        baseItemsAdapter.updateList(answer);
        // With seven items the list is never empty, so this hides emptyText.
        emptyText.setVisibility(answer.getItems().isEmpty() ? View.VISIBLE : View.GONE);

        if (parentWizard != null) {
            parentWizard.refreshButtons();
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // Unregistering also clears the isAlreadyDisplayed flag, so onAttach stops forcing the
        // calendar check.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        // The root takes focus before the keyboard is hidden so that no text field keeps focus.
        binding.getRoot().requestFocus();
        hideKeyboard(true);
    }

    /**
     * The time zone picked in the picker during this fragment's life, saved across recreation.
     * When it is empty, populate falls back to prefs.
     */
    String selectedTimeZoneId;
    String selectedTimeZoneDisplayName;

    /**
     * Chooses the label in three steps. A zone picked in this session wins. Next comes the saved
     * setup's zone id, using its short display name in the app locale, or the saved name if that
     * display name is empty. Last is the device's default zone. The list and menu are refreshed
     * afterwards.
     */
    public void populate() {
        String displayTimeZoneId, displayTimeZoneName;

        if (!TextUtils.isEmpty(selectedTimeZoneId)) {
            displayTimeZoneId = selectedTimeZoneId;
            displayTimeZoneName = selectedTimeZoneDisplayName;
        } else {
            MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
            TimeZone tz = null;

            displayTimeZoneId = null;
            displayTimeZoneName = null;
            if (!TextUtils.isEmpty(setup.getTimezoneId())) {
                // TimeZone.getTimeZone returns GMT for an unknown id rather than null, so this
                // branch is taken whenever an id was saved.
                tz = TimeZone.getTimeZone(setup.getTimezoneId());

                if (tz != null) {
                    displayTimeZoneId = tz.getID();
                    displayTimeZoneName = tz.getDisplayName(false, TimeZone.SHORT, BuglePrefs.getAppPrefs().getCurrentLocale());

                    if (TextUtils.isEmpty(displayTimeZoneName)) {
                        displayTimeZoneName = setup.getTimezoneName();
                    }
                }
            }

            if (displayTimeZoneId == null) {
                tz = Calendar.getInstance().getTimeZone();

                displayTimeZoneId = tz.getID();
                displayTimeZoneName = tz.getDisplayName(false, TimeZone.SHORT, BuglePrefs.getAppPrefs().getCurrentLocale());
            }
        }

        // A bare GMT or UTC name gets an explicit offset. Example: id "UTC" with name "UTC" is
        // shown as "UTC (UTC+0:00)".
        if (displayTimeZoneName != null && (displayTimeZoneName.equals("GMT") || displayTimeZoneName.equals("UTC"))) {
            displayTimeZoneName += "+0:00";
        }

        mTimeZone.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s (%s)", displayTimeZoneId, displayTimeZoneName));

        reloadList();

        invalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // In the full flow, the Save slot carries the Next button, enabled only while the saved
        // setup has at least one enabled time. Otherwise a plain Done item is shown.
        if (isFullSetupFlow) {
            MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
            boolean hasAnyTimeEnabled = setup.hasAnyTimeEnabled();
            MenuItem menuItem = menu.findItem(R.id.menu_save);
            menuItem.setVisible(true);
            // The custom action view is clickable in two places, the row and the button, so both
            // are enabled or disabled together.
            ViewGroup viewGroup = (ViewGroup) menuItem.getActionView().findViewById(R.id.ll_btn_save);
            viewGroup.setEnabled(hasAnyTimeEnabled);
            MaterialButton button = (MaterialButton) menuItem.getActionView().findViewById(R.id.btn_save);
            button.setEnabled(hasAnyTimeEnabled);
            menu.findItem(R.id.menu_delete).setVisible(false);
        } else {
            MenuItem menuItem = menu.findItem(R.id.menu_item1);
            menuItem.setVisible(true);
            menuItem.setTitle(R.string.done);
            menuItem.setEnabled(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isFullSetupFlow) {
            inflater.inflate(R.menu.edit_menu, menu);

            MenuItem menuItem = menu.findItem(R.id.menu_save);
            ViewGroup viewGroup = (ViewGroup) menuItem.getActionView().findViewById(R.id.ll_btn_save);
            // Both views route to onNextClick with themselves as the view, so a disabled view's
            // click is ignored there.
            viewGroup.setOnClickListener(this::onNextClick);
            MaterialButton button = (MaterialButton) menuItem.getActionView().findViewById(R.id.btn_save);
            button.setText(getString(R.string.next));
            button.setOnClickListener(this::onNextClick);
        } else {
            inflater.inflate(R.menu.text_menu, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_item1) {
            // A null view means the call came from the Done menu item, which skips the enabled
            // check.
            onNextClick(null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * If the schedule already exists on the server, the saved setup is sent first. The flag set
     * here makes onScheduleItemUpdated call nextSetupFlow once the update succeeds, unless the
     * weekday dialog was still open and was closed instead. Without an identifier there is nothing
     * to update, so the flow advances at once.
     */
    private void onNextClick(View v) {
        if (v != null) {
            if (!v.isEnabled()) {
                return;
            }
        }

        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        if (!TextUtils.isEmpty(setup.getIdentifier())) {
            AssistantUpdateScheduleItemMediator mediator = (AssistantUpdateScheduleItemMediator) mMediator.getMediatorByClass(AssistantUpdateScheduleItemMediator.class);
            mediator.setObjectId(setup.getIdentifier());
            hasClickDoneToClose = true;
            mMediator.actionInProgress();
            getSdkProxy().updateMeetingSchedule(setup);
        } else {
            nextSetupFlow();
        }
    }

    /**
     * In the full flow, the user's calendars are requested first. If the activity already knows of
     * connected calendars, setup is marked done, the profile is refreshed and the activity
     * finishes with RESULT_OK. If not, the calendar-connect step is pushed on top of this
     * fragment. Outside the full flow, the activity just finishes.
     */
    private void nextSetupFlow() {
        if (isFullSetupFlow) {
            UiUtils.getSdkProxy().listAssistantCalendars();

            MeetingsSetupActivity activity = (MeetingsSetupActivity) getActivity();
            if (activity == null) {
                return;
            }
            if (activity.userHasConnectedCalendars) {
                getSdkProxy().getUserProfile();

                BuglePrefs.getAppPrefs().setScheduleSetupFlowDone(true);
                activity.enableScheduleItemsAfterSignup();

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                MeetingCalendarConnectFragment fragment = MeetingCalendarConnectFragment.newInstance(false);
                // Called before hiding so this fragment leaves EventBus and drops its mediator
                // while the connect step is on top.
                willBeHidden();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, fragment)
                        .addToBackStack(fragment.getClass().getName())
                        .show(fragment)
                        .hide(this)
                        .commitAllowingStateLoss();
                // Running the transaction now puts the connect fragment in place before this
                // method returns.
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * Does nothing unless the host is MeetingsSetupActivity and the user has connected calendars.
     * In that case setup is marked done and the activity enables the schedule items.
     */
    private void forceCheckAndEnableMeetingSchedule(final Activity activity) {
        if (activity instanceof MeetingsSetupActivity) {
            MeetingsSetupActivity setupActivity = (MeetingsSetupActivity) activity;
            if (setupActivity.userHasConnectedCalendars) {
                BuglePrefs.getAppPrefs().setScheduleSetupFlowDone(true);
                setupActivity.enableScheduleItemsAfterSignup();
            }
        }
    }

    /**
     * Opens the time dialog for the tapped weekday. If the day was not selected, it is first added
     * and saved. The dialog then opens in "add new" mode only when that day has no stored times;
     * an already selected day opens in edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistMeetingsSetupItemEvent(MeetingsSetupWeekdayItemEditEvent event) {
        Integer data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        // The weekday list is swapped for a new ArrayList, so the changes below are made on a list
        // owned by this setup object.
        setup.setWeekdays(new ArrayList<>(setup.getWeekdays()));

        boolean addNew = false;
        if (!setup.getWeekdays().contains(data)) {
            setup.getWeekdays().add(data);
            List<MeetingTime> times = setup.getTimes().get(data);
            addNew = times == null || times.isEmpty();
            BuglePrefs.getAppPrefs().setMeetingsSetup(setup);
            reloadList();
        }

        popDialogForWeekday(data, addNew);
    }

    private void popDialogForWeekday(Integer weekDay, boolean addNew) {
        EditMeetingsSetupWeekdayDialogFragment dialog = EditMeetingsSetupWeekdayDialogFragment.newInstance(weekDay, addNew);

        // The dialog cannot be cancelled by touching outside it or pressing back, so each close
        // reports an outcome as a MeetingsSetupWeekdayItemUpdatedEvent.
        dialog.setCancelable(false);
        UiUtils.showDialog(getActivity(), dialog, "setup_dialog_tag");
    }

    /**
     * Toggles a weekday. Deselecting removes it. Selecting a day that has no times copies the
     * times of an earlier selected day, if any. The result is saved to prefs and sent to the
     * server, unless no times could be found; then the add dialog opens instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAssistMeetingsSetupItemEvent(MeetingsSetupWeekdayItemSelectEvent event) {
        Integer data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        setup.setWeekdays(new ArrayList<>(setup.getWeekdays()));

        boolean addNew = false;
        if (!setup.getWeekdays().contains(data)) {
            setup.getWeekdays().add(data);

            List<MeetingTime> times = setup.getTimes().get(data);
            addNew = times == null || times.isEmpty();
        } else {
            setup.getWeekdays().remove(data);
        }


        // The search steps back through getPrevWeekdayItem starting from the day before data. It
        // stops at the first selected day with a non-empty time list, or when it comes back to
        // data itself. Example: selecting day 3 while day 2 is selected with times copies day 2's
        // list to day 3.
        if (addNew) {
            int prevDay = MeetingTime.getPrevWeekdayItem(data);
            List<MeetingTime> prevTimes = null;
            while (prevTimes == null || prevTimes.isEmpty()) {
                if (prevDay == data) {
                    break;
                }

                if (setup.getWeekdays().contains(prevDay)) {
                    prevTimes = setup.getTimes().get(prevDay);
                }

                prevDay = MeetingTime.getPrevWeekdayItem(prevDay);
            }

            if (prevTimes != null && !prevTimes.isEmpty()) { // copy prev times
                // A new map and list are built, so day 3's list and the source day's list are
                // separate objects afterwards.
                Map<Integer, List<MeetingTime>> times = new HashMap<>(setup.getTimes());
                times.put(data, new ArrayList<>(prevTimes));
                setup.setTimes(times);
                addNew = false;
            }
        }

        BuglePrefs.getAppPrefs().setMeetingsSetup(setup);
        reloadList();

        if (addNew) {
            popDialogForWeekday(data, true);
        } else {
            AssistantUpdateScheduleItemMediator mediator = (AssistantUpdateScheduleItemMediator) mMediator.getMediatorByClass(AssistantUpdateScheduleItemMediator.class);
            // hasClickDoneToClose is cleared, so the success callback does not advance the setup
            // flow for a plain toggle.
            mediator.setObjectId(setup.getIdentifier());
            hasClickDoneToClose = false;
            getSdkProxy().updateMeetingSchedule(setup);
        }
    }

    /**
     * The time the dialog last changed, saved across recreation. It is set when an update is
     * queued and cleared when the update succeeds or fails.
     */
    MeetingTime updatingLastChangeTime;

    /**
     * This subscriber is sticky, so a result posted while the fragment was unregistered is
     * delivered on the next registration. It is removed at once so it is handled only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistMeetingsSetupUpdatedEvent(MeetingsSetupWeekdayItemUpdatedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        Integer itemId = event.getData();
        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();

        // A cancelled dialog deselects the weekday locally and stops there; nothing is sent to the
        // server.
        if (event.isUpdateCancelled()) {
            setup.setWeekdays(new ArrayList<>(setup.getWeekdays()));
            setup.getWeekdays().remove(itemId);
            BuglePrefs.getAppPrefs().setMeetingsSetup(setup);
            reloadList();
            return;
        }

        // With no server identifier there is nothing to update, and the new times are not stored
        // here.
        if (!TextUtils.isEmpty(setup.getIdentifier())) {
            AssistantUpdateScheduleItemMediator mediator = (AssistantUpdateScheduleItemMediator) mMediator.getMediatorByClass(AssistantUpdateScheduleItemMediator.class);
            mediator.setObjectId(setup.getIdentifier());

            // The new times go into a fresh map on a new MeetingSetup, which is sent to the
            // server. The prefs copy is not written here.
            setup = new MeetingSetup(setup);
            Map<Integer, List<MeetingTime>> times = new HashMap<>(setup.getTimes());
            times.put(itemId, event.getUpdatedTimes());
            setup.setTimes(times);

            hasClickDoneToClose = false;
            mMediator.actionInProgressForceDisplay();
            updatingLastChangeTime = event.getLastChangeTime();
            MeetingSetup finalSetup = setup;
            // The call is sent 300 ms later on the main handler while the progress indicator is
            // forced on. The setup is copied into a final local so the lambda can capture it.
            mMainHandler.postDelayed(() -> getSdkProxy().updateMeetingSchedule(finalSetup), 300);
        }
    }

    /**
     * Set by onNextClick before it sends an update. It tells onScheduleItemUpdated to continue
     * with nextSetupFlow, and is cleared once used.
     */
    boolean hasClickDoneToClose;
    boolean isFullSetupFlow;
    boolean isWizardFlow;

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {

    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int position) {
        return false;
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.assist_meetings_setup_fragment;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    /**
     * Opens the time zone picker on the zone picked in this session, or on the device's current
     * zone. The start time of 0 is passed as the event start time.
     */
    @OnClick({R.id.tvTimezone}) void timezoneClick() {
        TimeZonePickerDialog tzpd = new TimeZonePickerDialog();
        tzpd.setOnTimeZoneSetListener(this);
        tzpd.setCancelable(true);
        Bundle args = new Bundle();
        ZonedDateTime date = ZonedDateTime.now();
        args.putLong("bundle_event_start_time", 0);
        args.putString("bundle_event_time_zone", TextUtils.isEmpty(selectedTimeZoneId) ? date.getZone().getId() : selectedTimeZoneId);
        tzpd.setArguments(args);
        UiUtils.showDialog(getActivity(), tzpd, TimeZonePickerDialog.TAG);
    }

    @Override
    public void onTimeZoneSet(TimeZoneInfo tzi) {
        // The picked id is kept in the field, so populate shows it instead of reading prefs.
        selectedTimeZoneId = tzi.mTzId;


        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        setup.setTimezoneId(selectedTimeZoneId);

        // Without a TimeZone object, the name falls back to the picker's GMT-offset display text.
        if (tzi.mTz != null) {
             setup.setTimezoneName(tzi.mTz.getDisplayName(false, TimeZone.SHORT, BuglePrefs.getAppPrefs().getCurrentLocale()));
        } else {
            setup.setTimezoneName(tzi.getGmtDisplayName(getActivity()).toString());
        }

        selectedTimeZoneDisplayName = setup.getTimezoneName();

        BuglePrefs.getAppPrefs().setMeetingsSetup(setup);
        AssistantUpdateScheduleItemMediator mediator = (AssistantUpdateScheduleItemMediator) mMediator.getMediatorByClass(AssistantUpdateScheduleItemMediator.class);
        mediator.setObjectId(setup.getIdentifier());
        // The update is sent without an identifier check. The prefs copy has already been saved
        // above, so the new label shows even before the server answers.
        getSdkProxy().updateMeetingSchedule(setup);

        populate();
    }

    @Override
    public void onScheduleItemCreateError() {

    }

    /**
     * Stores the identifier the server gave the new schedule, so later saves go through
     * updateMeetingSchedule instead of nextSetupFlow; then the user profile is refreshed.
     */
    @Override
    public void onScheduleItemCreated(MeetingSetup item) {
        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        setup.setIdentifier(item.getIdentifier());
        BuglePrefs.getAppPrefs().setMeetingsSetup(setup);

        getSdkProxy().getUserProfile();
    }

    @Override
    public void onScheduleItemUpdated(MeetingSetup item) {
        // Ends the progress shown by actionInProgress or actionInProgressForceDisplay before the
        // list is refreshed.
        mMediator.actionDoneOk();

        reloadList();
        invalidateOptionsMenu();
        updatingLastChangeTime = null;

        // An open weekday dialog is closed on success. Only when no dialog is open does a pending
        // Next press carry the flow forward.
        DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("setup_dialog_tag");
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        } else {
            if (hasClickDoneToClose) {
                hasClickDoneToClose = false;
                nextSetupFlow();
            }
        }

        Fragment parentFragment = getParentFragment();
        // A nested editor is told about the change: a full-screen parent reloads its list, and a
        // dialog parent refreshes. The working-hours dialog also records that hours changed.
        if (isInsideFullScreenFragment() && parentFragment instanceof ManageAssistEditorStepItemFragment) {
            ((ManageAssistEditorStepItemFragment) parentFragment).reloadList();
        } else if (isInsideDialogFragment() && parentFragment instanceof ManageAssistEditorStepItemDialogFragment) {
            if (parentFragment instanceof ManageAssistEditorViewWorkingHoursDialogFragment) {
                ((ManageAssistEditorViewWorkingHoursDialogFragment) parentFragment).hasChangedHours = true;
            }
            ((ManageAssistEditorStepItemDialogFragment) parentFragment).refresh();
        }
    }

    @Override
    public void onScheduleItemUpdateError() {
        // Progress is ended the same way as on success, but the prefs copy keeps the local
        // changes; only an error dialog is shown.
        mMediator.actionDoneOk();
        updatingLastChangeTime = null;
        getBaseActivity().showDialog(getString(R.string.error_updating_schedule));
    }
}
