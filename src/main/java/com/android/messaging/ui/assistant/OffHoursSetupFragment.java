/*
 * Shows and edits a bot's off-hours weekly schedule: a time zone label above a list of the seven
 * weekdays, each of which can be switched on or edited. The bot is loaded in onViewCreated from
 * the id and type given as arguments, and weekday taps arrive as EventBus events while the
 * fragment is displayed. Each event changes the schedule held on chatBot, redraws the list, and
 * then either opens a per-day editor dialog or sends the bot to the SDK. The SDK reply comes back
 * through the mediator listener methods, which replace chatBot, close the dialog and refresh the
 * parent. The title and bottom bars depend on whether the parent is a BaseFragment, a
 * BaseDialogFragment or neither.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import icepick.State;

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
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateScheduleItemMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.android.timezonepicker.TimeZoneInfo;
import com.android.timezonepicker.TimeZonePickerDialog;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OffHoursSetupFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
        TimeZonePickerDialog.OnTimeZoneSetListener,
        AssistantUpdateBotMediator.Listener {

    /**
     * Argument key under which newInstance stores the bot id; onViewCreated reads it back.
     */
    private static final String EXTRA_BOOL = "extra_bool";
    /**
     * Argument key for the bot type, stored as its toString() text and parsed back with
     * CallAssistBot.Type.getEnum.
     */
    private static final String EXTRA_TYPE = "extra_type";

    public static final String FRAGMENT_TAG = "schedule_editor";

    @BindView(R.id.tvActionsTitle)
    TextView mTitle;
    @BindView(R.id.tvTimezone)
    TextView mTimeZone;
    @BindView(R.id.mytimezonespinner)
    Spinner mSpinner;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    @BindView(R.id.emptyText)
    TextView emptyText;

    @BindView(R.id.llBottom)
    ViewGroup llBottom;

    @BindView(R.id.llTitle)
    ViewGroup llTitle;

    /**
     * Inflated in onCreateView and set to null in onDestroyView, so the fragment does not keep the
     * old view tree.
     */
    private AssistMeetingsSetupFragmentBinding binding;

    /**
     * A zone picked in the time zone picker; when non-empty, populate shows it in place of the
     * stored setup zone or the device zone.
     */
    @State
    String selectedTimeZoneId;
    @State
    String selectedTimeZoneDisplayName;

    @State
    boolean hasClickDoneToClose;

    @State
    String botId;

    /**
     * Stays NOT_DEFINED until onViewCreated reads the arguments or restore brings back a saved
     * value.
     */
    @State
    CallAssistBot.Type botType = CallAssistBot.Type.NOT_DEFINED;

    /**
     * Working copy of the bot whose schedule the events edit; it is not saved in state, so
     * onViewCreated loads it again each time the view is made.
     */
    private CallAssistBot chatBot;

    /**
     * Last change time of the edit being sent; set when an updated-times event arrives and cleared
     * when the SDK reports success or error.
     */
    @State
    MeetingTime updatingLastChangeTime;

    protected LinearLayoutManager linearLayoutManager;
    protected AssistantBotScheduleWeekdaysItemsAdapter baseItemsAdapter;

    /**
     * type must be non-null, since its toString() is stored; the toolbar config asks for no
     * toolbar state change.
     */
    public static OffHoursSetupFragment newInstance(final String botId, final CallAssistBot.Type type) {
        final Bundle args = new Bundle();
        OffHoursSetupFragment fragment = new OffHoursSetupFragment();
        fragment.setArguments(args);
        // The bundle is already attached by setArguments, and these puts go into that same object,
        // so getArguments() still sees them.
        args.putString(EXTRA_BOOL, botId);
        args.putString(EXTRA_TYPE, type.toString());
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.noToolbarStateChange = true;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The options menu is used only when the fragment stands on its own rather than inside a
        // full-screen or dialog parent.
        if (isRegularSetup()) {
            setHasOptionsMenu(true);
        }
    }

    /**
     * With no parent, getParentFragment() is null, both instanceof checks fail, and this returns
     * true.
     */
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
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = AssistMeetingsSetupFragmentBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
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
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read only on a fresh start; after recreation botId and botType come from
        // the restored @State fields.
        if (savedInstanceState == null) {
            final Bundle args = getArguments();
            if (args != null) {
                this.botId = args.getString(EXTRA_BOOL);
                this.botType = CallAssistBot.Type.getEnum(args.getString(EXTRA_TYPE));
            }
        }
        // chatBot is loaded here on every view creation, whether or not state was restored.
        this.chatBot = getDatabaseProxy().assistantBot(this.botId, botType);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; populate calls reloadList, which fills it with the seven weekdays.
        baseItemsAdapter = new AssistantBotScheduleWeekdaysItemsAdapter(new ArrayList<>(), this, false);
        recyclerView.setAdapter(baseItemsAdapter);
        // Nested scrolling is off and neither the list nor its rows can take focus; with no item
        // animator, rows redraw at once on each reloadList.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setItemAnimator(null);
        populate();

        // The name is unique to this class so willBeHidden can remove the mediator by it; the one
        // wrapped mediator gets this fragment as its listener.
        this.mediatorName = UiUtils.createUniqueMediatorName(getClass());
        this.mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity)getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantUpdateBotMediator(this))
                        .build());

        // In a dialog parent the bottom bar is hidden. The title bar shows only in a standalone
        // setup, where the bottom bar is visible, so there it is visible too.
        llBottom.setVisibility(isInsideDialogFragment() ? View.GONE : View.VISIBLE);
        llTitle.setVisibility(isRegularSetup() ? llBottom.getVisibility() : View.GONE);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Skips registering when already registered, which EventBus would reject with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        invalidateOptionsMenu();
        getFacade().registerMediator(mMediator);

        forceCheckAndEnableMeetingSchedule(getActivity());
    }

    /**
     * The list always holds the weekday numbers 1 to 7, and the adapter is handed chatBot
     * alongside them, so this is how every schedule change gets redrawn.
     */
    protected void reloadList() {
        final List<Integer> items = new ArrayList<>();
        items.add(1);
        items.add(2);
        items.add(3);
        items.add(4);
        items.add(5);
        items.add(6);
        items.add(7);


        baseItemsAdapter.setBot(chatBot);
        ListItemsPaginatedResult result = new ListItemsPaginatedResult();
        result.setItems(items);
        baseItemsAdapter.updateList(result);

        // The seven items are never empty here, so emptyText ends up GONE.
        emptyText.setVisibility(result.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // Events arrive only between willBeDisplayed and willBeHidden.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        // Focus goes to the root before the keyboard is hidden, taking it off any field on the
        // page.
        binding.getRoot().requestFocus();
        hideKeyboard(true);
    }

    /**
     * Picks the zone in this order: the one picked in this fragment, then the one in the app's
     * meetings setup, then the device default. A stored zone is named by its short name for the
     * current locale, falling back to the stored name when that is empty.
     */
    public void populate() {
        String timezoneId = null;
        String timezoneName = null;
        if(!TextUtils.isEmpty(selectedTimeZoneId)) {
            timezoneId = selectedTimeZoneId;
            timezoneName = selectedTimeZoneDisplayName;
        } else {
            final MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
            if(!TextUtils.isEmpty(setup.getTimezoneId())) {
                // TimeZone.getTimeZone gives the GMT zone for an id it does not know.
                final TimeZone timeZone = TimeZone.getTimeZone(setup.getTimezoneId());
                if(timeZone != null) {
                    timezoneId = timeZone.getID();
                    timezoneName = timeZone.getDisplayName(false, TimeZone.SHORT, BuglePrefs.getAppPrefs().getCurrentLocale());
                    if(TextUtils.isEmpty(timezoneName))
                        timezoneName = setup.getTimezoneName();
                }
            }

            if(timezoneId == null) {
                final Calendar calendar = Calendar.getInstance();
                final TimeZone timeZone = calendar.getTimeZone();
                timezoneId = timeZone.getID();
                timezoneName = timeZone.getDisplayName(false, TimeZone.SHORT, BuglePrefs.getAppPrefs().getCurrentLocale());
            }
        }

        // A bare name gets an explicit offset: "UTC" becomes "UTC+0:00", so an id of UTC shows as
        // "UTC (UTC+0:00)".
        if(timezoneName != null && (timezoneName.equals("GMT") || timezoneName.equals("UTC"))) {
            timezoneName +="+0:00";
        }
        mTimeZone.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s (%s)", timezoneId, timezoneName));

        reloadList();
        invalidateOptionsMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assist_meetings_setup_fragment;
    }

    /**
     * Only when hosted by MeetingsSetupActivity whose user has connected calendars: marks the
     * setup flow done in prefs and lets the activity enable its schedule items. Called on every
     * willBeDisplayed.
     */
    private void forceCheckAndEnableMeetingSchedule(final Activity activity) {
        if(activity instanceof MeetingsSetupActivity) {
            final MeetingsSetupActivity setupActivity = ((MeetingsSetupActivity)activity);
            if (setupActivity.userHasConnectedCalendars) {
                BuglePrefs.getAppPrefs().setScheduleSetupFlowDone(true);
                setupActivity.enableScheduleItemsAfterSignup();
            }
        }
    }

    /**
     * Edit tap on a weekday: turns the day on if it is off, then always opens the day's editor.
     * The editor is told times are required only when the day was just turned on and has no stored
     * times; an already enabled day opens with needsTime false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistMeetingsSetupItemEvent(final MeetingsSetupWeekdayItemEditEvent event) {

        final Integer data = event.getData();
        // Taken out of the sticky cache, so it is not delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(event);
        MeetingSetup schedule = chatBot.getSchedule();
        if (schedule == null) {
            schedule = new MeetingSetup();
        }

        boolean needsTime = false;
        // The add below works on this new list rather than on the one the schedule handed out.
        schedule.setWeekdays(new ArrayList<>(schedule.getWeekdays()));
        if(!schedule.getWeekdays().contains(data)) {
            schedule.getWeekdays().add(data);
            needsTime =schedule.getTimes().get(data) == null || schedule.getTimes().get(data).isEmpty();
            chatBot.setSchedule(schedule);
            reloadList();
        }

        popDialogForWeekday(data, needsTime);
    }

    private void popDialogForWeekday(final Integer weekdayId, final boolean needsTime) {
        final EditMeetingsSetupWeekdayDialogFragment fragment =
                EditMeetingsSetupWeekdayDialogFragment.newInstance(chatBot, weekdayId, needsTime);
        fragment.setCancelable(false);
        UiUtils.showDialog(getActivity(), fragment, "setup_dialog_tag");
    }

    /**
     * Toggle tap on a weekday: an enabled day is switched off, a disabled one is switched on. A
     * day switched on without times of its own borrows the times of an earlier enabled day; if
     * none has any, the editor opens with times required. In every other case the change is sent
     * straight to the SDK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAssistMeetingsSetupItemEvent(final MeetingsSetupWeekdayItemSelectEvent event) {

        final Integer data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        MeetingSetup schedule = chatBot.getSchedule();
        if (schedule == null) {
            schedule = new MeetingSetup();
        }

        boolean needsTime = false;
        schedule.setWeekdays(new ArrayList<>(schedule.getWeekdays()));
        if(!schedule.getWeekdays().contains(data)) {
            schedule.getWeekdays().add(data);
            needsTime =schedule.getTimes().get(data) == null || schedule.getTimes().get(data).isEmpty();
        } else {
            schedule.getWeekdays().remove(data);
        }


        if(needsTime) {
            // Reuse the times of the closest previous enabled weekday that has any
            List<MeetingTime> list = null;
            // The loop ends once an enabled day with non-empty times is found, or when
            // getPrevWeekdayItem leads back to data; days not in weekdays are passed over.
            int wdayItem = MeetingTime.getPrevWeekdayItem(data);
            while((list == null || list.isEmpty()) && wdayItem != data) {
                if (schedule.getWeekdays().contains(wdayItem)) {
                    list = schedule.getTimes().get(wdayItem);
                }
                wdayItem = MeetingTime.getPrevWeekdayItem(wdayItem);
            }

            needsTime = list== null || list.isEmpty();
            if(!needsTime) {
                // Both the times map and the borrowed list are copied, so the two days do not
                // share one list.
                final Map<Integer, List<MeetingTime>> currentTimes = new HashMap<>(schedule.getTimes());
                currentTimes.put(data, new ArrayList<>(list));
                schedule.setTimes(currentTimes);
            }
        }

        // The local schedule changes before any SDK call, so the list redraws at once.
        chatBot.setSchedule(schedule);
        reloadList();
        if (needsTime) {
            popDialogForWeekday(data, true);
        } else {
            // The mediator is put in its in-progress state and any pending bot update is cancelled
            // before the bot is sent.
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().cancelUpdateAssistantBots();
            getSdkProxy().updateAssistantBots(getAllBots(), null);
        }
    }

    /**
     * Result of the per-day editor. It is sticky, so a result posted while this fragment was not
     * registered arrives when willBeDisplayed registers it, and it is removed first so it is
     * handled once. Cancelling takes the day back off the weekdays; otherwise the day's times are
     * replaced and the bot is sent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistMeetingsSetupUpdatedEvent(final MeetingsSetupWeekdayItemUpdatedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        final Integer data = event.getData();

        final MeetingSetup schedule = chatBot.getSchedule();
        if (event.isUpdateCancelled()) {
            schedule.setWeekdays(new ArrayList<>(schedule.getWeekdays()));
            schedule.getWeekdays().remove(data);
            chatBot.setSchedule(schedule);
            reloadList();
            return;
        }

        // The new times go into a new MeetingSetup built from the current one, with its own
        // HashMap of times, and that replaces the bot's schedule.
        final MeetingSetup clonedSchedule = new MeetingSetup(schedule);
        final Map<Integer, List<MeetingTime>> times = new HashMap<>(clonedSchedule.getTimes());
        times.put(data, event.getUpdatedTimes());
        clonedSchedule.setTimes(times);

        mMediator.actionInProgressForceDisplay();

        updatingLastChangeTime = event.getLastChangeTime();
        chatBot.setSchedule(clonedSchedule);
        reloadList();
        getSdkProxy().cancelUpdateAssistantBots();
        // The pending update is cancelled now and the new one sent 300 ms later on the main
        // handler.
        mMainHandler.postDelayed(()-> getSdkProxy().updateAssistantBots(getAllBots(), null), 300);
    }

    /**
     * The SDK update takes a list; only this bot goes in it.
     */
    private List<CallAssistBot> getAllBots() {
        List<CallAssistBot> bots = new ArrayList<>();
        bots.add(this.chatBot);
        return bots;
    }

    /**
     * Stores the picked zone both in this fragment's state and in the app's meetings setup, naming
     * it by its short locale name or, when there is no TimeZone object, by its GMT display text.
     * The setup is then saved to prefs, sent to the SDK, and the label redrawn.
     */
    @Override
    public void onTimeZoneSet(TimeZoneInfo timeZoneInfo) {
        this.selectedTimeZoneId = timeZoneInfo.mTzId;
        final MeetingSetup meetingSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        meetingSetup.setTimezoneId(selectedTimeZoneId);
        if(timeZoneInfo.mTz != null) {
            meetingSetup.setTimezoneName(timeZoneInfo.mTz.getDisplayName(false, TimeZone.SHORT, BuglePrefs.getAppPrefs().getCurrentLocale()));
        } else {
            meetingSetup.setTimezoneName(timeZoneInfo.getGmtDisplayName(getActivity()).toString());
        }
        this.selectedTimeZoneDisplayName = meetingSetup.getTimezoneName();
        BuglePrefs.getAppPrefs().setMeetingsSetup(meetingSetup);
        ((AssistantUpdateScheduleItemMediator)mMediator.getMediatorByClass(AssistantUpdateScheduleItemMediator.class)).setObjectId(meetingSetup.getIdentifier());
        getSdkProxy().updateMeetingSchedule(meetingSetup);
        populate();
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {
        // no-op
    }

    /**
     * Paging is off: reloadList sets all seven days in one updateList call.
     */
    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
        // no-op
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder viewHolder, int position) {
        return false;
    }

    /**
     * SDK success: ends the progress state, takes a copy of the returned bot, redraws, clears
     * updatingLastChangeTime, closes the day editor if it is showing, and tells the parent to
     * refresh.
     */
    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> updatedBots, CallAssistWebsite updatedSite) {
        mMediator.actionDoneOk();
        if (!updatedBots.isEmpty()) {
            for(final CallAssistBot bot : updatedBots) {
                // Bots are matched by type, not id; if several match, the last one wins.
                if(bot.getType() == this.chatBot.getType()) {
                    this.chatBot = new CallAssistBot(bot);
                }
            }
        }
        reloadList();

        invalidateOptionsMenu();
        this.updatingLastChangeTime = null;
        // Looked up by the tag popDialogForWeekday shows it under; dismissAllowingStateLoss avoids
        // the exception a plain dismiss throws after state is saved.
        final DialogFragment df = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("setup_dialog_tag");
        if(df != null && df.isAdded())
            df.dismissAllowingStateLoss();

        // A full-screen ManageAssistEditorStepItemFragment parent reloads its list; an off-hours
        // editor dialog parent is marked as changed and refreshed.
        final Fragment parentFragment = getParentFragment();
        if (isInsideFullScreenFragment() && parentFragment instanceof ManageAssistEditorStepItemFragment) {
            ((ManageAssistEditorStepItemFragment) parentFragment).reloadList();
        } else if (isInsideDialogFragment()){
            boolean parentIsOffHoursEditor = parentFragment instanceof ManageAssistEditorBotOffHoursDialogFragment;
            if (parentIsOffHoursEditor) {
                if (parentIsOffHoursEditor) {
                    ((ManageAssistEditorBotOffHoursDialogFragment)parentFragment).hasChangedHours = true;
                }
                ((ManageAssistEditorStepItemDialogFragment)parentFragment).refresh();
            }
        }

    }

    /**
     * Ends the progress state as on success but keeps chatBot with the local edits, then shows an
     * error dialog.
     */
    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneOk();
        this.updatingLastChangeTime = null;
        getBaseActivity().showDialog(getString(R.string.error_updating_schedule));
    }
}
