/*
 * Edits one meeting type. With no item in the arguments it builds a new one with default
 * durations; otherwise it edits a separate MeetingType built from the given one, while
 * mInitialItem keeps the starting values. Text watchers, spinner listeners, unit popups, question
 * dialogs, EventBus events and drag moves all write into mItem and call invalidateOptionsMenu, so
 * onPrepareOptionsMenu shows Save only when isAnythingChanged reports a difference. populate
 * pushes mItem back into every view and re-binds the spinner listeners, so it runs after most
 * edits. saveChanges validates mItem, then after a 300 ms delay asks the SDK to create or update;
 * the mediator callbacks store the result in the cached list in BuglePrefs, post a sticky event
 * and leave the screen, and delete follows the same path after a confirmation dialog.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.EditMeetingTypeDialogFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.AssistMeetingTypeDeletedEvent;
import com.android.messaging.ui.assistant.events.AssistMeetingTypeUpdatedEvent;
import com.android.messaging.ui.assistant.events.EditMeetingTypeQuestionItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.assistant.events.SwitchMeetingTypeQuestionItemEvent;
import com.android.messaging.ui.mediators.AssistantCreateMeetingTypeMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMeetingTypeMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMeetingTypeMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.RelativeTimeAgo;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingLocation;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingQuestion;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.button.MaterialButton;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener of its create, update and delete mediators and as the list listener of the
 * questions adapter. It is also the MoveStateGetter that holds the pending drag positions for the
 * touch callback.
 */
public class EditMeetingTypeFragment extends BaseFragment implements AssistantCreateMeetingTypeMediator.Listener, AssistantUpdateMeetingTypeMediator.Listener, AssistantDeleteMeetingTypeMediator.Listener, BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter {
    /**
     * Argument key for the MeetingType to edit. onViewCreated reads it only on first creation, and
     * a null value means a new meeting type is created.
     */
    private static final String EXTRA_ITEM = "extra_item";
    private static final int SEARCH_LOCATIONS_CODE = 324;
    protected MeetingTypeQuestionItemsAdapter baseItemsAdapter;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.v_focus_stub)
    View focusStubView;
    /**
     * Entries must stay in the order PHONE_CALL, IN_PERSON, GOOGLE_MEET, because those are the
     * positions used by onItemSelectedListener and indexFromLocType.
     */
    @BindArray(R.array.type_location_strings)
    String[] locationTypeStrings;
    private OptionsAdapter mAdapter;
    @BindView(R.id.spinnerBuffer)
    Spinner mBuffer;
    @BindView(R.id.et_buffer_custom)
    MaterialEditText mBufferDurationEditText;
    @BindView(R.id.tvBufferMinHour)
    TextView mBufferDurationMinHour;
    @BindView(R.id.ll_buffer_custom)
    ViewGroup mBufferDurationViewGroup;
    @BindView(R.id.llBufferSection)
    ViewGroup mBufferSectionViewGroup;
    @BindView(R.id.spinnerCalSlots)
    Spinner mCalendarSlots;
    @BindView(R.id.llCalSlotsSection)
    ViewGroup mCalendarSlotsViewGroup;
    @BindView(R.id.tv_delete)
    TextView mDelete;
    @BindView(R.id.spinnerEstDuration)
    Spinner mEstDuration;
    @BindView(R.id.et_est_custom)
    MaterialEditText mEstDurationEditText;
    @BindView(R.id.tvEstMinHour)
    TextView mEstDurationMinHour;
    @BindView(R.id.ll_est_custom)
    ViewGroup mEstDurationViewGroup;
    /**
     * Starting values, or null for a new meeting type; null also hides Delete and keeps Save
     * visible. It is compared with mItem to detect changes, and its identifier is used to update
     * the cached list or to delete.
     */
    MeetingType mInitialItem;
    /**
     * Working copy that every control edits. onViewCreated builds it as a separate instance from
     * mInitialItem, so edits leave the baseline untouched.
     */
    MeetingType mItem;
    @BindView(R.id.et_label)
    MaterialEditText mLabelEditText;
    @BindView(R.id.iv_label)
    ImageView mLabelIV;
    @BindView(R.id.options_list)
    RecyclerView mOptionsRecyclerView;
    @BindView(R.id.spinner_location)
    Spinner mSpinnerLocation;
    @BindView(R.id.main_content)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    protected LinearLayoutManager mQuestionsLinearLayoutManager;
    private EditMeetingTypeDialogFragmentBinding binding;
    private AlertDialog errorDialog;
    private ItemTouchHelper mItemTouchHelper;
    private LinearLayoutManager mOptionsLayoutManager;

    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * Main-thread handler used to delay the SDK calls by 300 ms and the question dialog's keyboard
     * by 200 ms.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Runnable postExecuteRunnable;
    /**
     * Pending drag move of a question, set through the MoveStateGetter setters and applied in
     * onItemMoved; -1 means no move is pending. Both positions are written to and read from saved
     * state by the Icepick class.
     */
    int moveFromPosition = -1;
    int moveToPosition = -1;
    /**
     * Shared by estMinClick, bufferMinClick and addQuestionClick. A tap on any of them within 300
     * ms of another accepted tap is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Writes the chosen location type into mItem; requiredByInvitee becomes true only for a phone
     * call. It then swaps the radio options for that type. A position outside 0 to 2 leaves the
     * location unchanged but still reloads the options.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Positions follow the order of the location type strings
            switch (position) {
                case 0:
                    mItem.getLocation().setType(MeetingLocation.Type.PHONE_CALL);
                    mItem.getLocation().setRequiredByInvitee(true);
                    break;
                case 1:
                    mItem.getLocation().setType(MeetingLocation.Type.IN_PERSON);
                    mItem.getLocation().setRequiredByInvitee(false);
                    break;
                case 2:
                    mItem.getLocation().setType(MeetingLocation.Type.GOOGLE_MEET);
                    mItem.getLocation().setRequiredByInvitee(false);
                    break;
            }

            // The radio rows depend on the type, so the data set is replaced and every row is
            // rebound. The checked states come from mItem's location in onBindViewHolder.
            mAdapter.mDataSet = MeetingLocation.locationOptions.get(mItem.getLocation().getType());
            mAdapter.notifyDataSetChanged();
            invalidateOptionsMenu();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Keeps mItem's name in step with the label field. populate calls setText on that field, which
     * also runs this watcher, so each populate writes the trimmed text back.
     */
    private final TextWatcher nametextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the stored name is trimmed. Typing "Intro " stores "Intro" while the field
            // keeps the space, and a name of only spaces stores an empty string that saveChanges
            // rejects.
            mItem.setName(s.toString().trim());
            invalidateOptionsMenu();
        }
    };

    /**
     * Attached to the address field of the location option rows in OptionsAdapter. It stores the
     * trimmed text as the location value.
     */
    private final TextWatcher locationtextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mItem.getLocation().setValue(s.toString().trim());
            invalidateOptionsMenu();
        }
    };

    /**
     * Turns the custom duration field into milliseconds on mItem. The unit label beside the field
     * decides between minutes and hours.
     */
    private final TextWatcher customDurationWatcher = new TextWatcher() {
        private boolean isChanged;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The setText below fires this watcher again. The flag makes that nested call return
            // at once, so the rewrite does not recurse.
            if (isChanged) return;
            isChanged = true;
            // Dots and commas are stripped and the text is rewritten. setText moves the cursor, so
            // it is put back, clamped to the new length: "1.5" with the cursor at 3 becomes "15"
            // with the cursor at 2.
            final String s = editable.toString().trim().replace(".", "").replace(",", "");
            final int position = mEstDurationEditText.getSelectionStart();
            mEstDurationEditText.setText(s);
            mEstDurationEditText.setSelection(Math.min(position, s.length()));
            isChanged = false;
            // Any edit marks the duration as custom. The hour flag is taken from the label text,
            // so the label must be set before this field's text changes.
            mItem.setEstimatedLengthCustom(true);
            final String sHr = getString(R.string.meetings_edit_time_selector_hr);
            final boolean isHours = mEstDurationMinHour.getText().toString().equals(sHr);
            mItem.setEstimatedLengthTimeHr(isHours);
            int i = 0;
            // An empty field stores 0 ms, which saveChanges rejects because the duration must be
            // above zero.
            if (!TextUtils.isEmpty(s)) {
                i = Integer.parseInt(s);
            }
            // Example: "2" with the unit set to hours becomes 7,200,000 ms. The largest input,
            // 9999 hours, is about 3.6e10 ms, which does not fit in an int and is capped at
            // Integer.MAX_VALUE. The 1440-minute check in saveChanges then rejects it.
            final long millis = isHours ? TimeUnit.HOURS.toMillis(i) : TimeUnit.MINUTES.toMillis(i);
            mItem.setEstimatedLength((int) Math.min(millis, Integer.MAX_VALUE));
            invalidateOptionsMenu();
        }
    };

    /**
     * Same as customDurationWatcher, but for the custom buffer-before field. It uses the buffer
     * setters and the buffer unit label.
     */
    private final TextWatcher customBufferWatcher = new TextWatcher() {
        private boolean isChanged;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (isChanged) return;
            isChanged = true;
            final String s = editable.toString().trim().replace(".", "").replace(",", "");
            final int position = mBufferDurationEditText.getSelectionStart();
            mBufferDurationEditText.setText(s);
            mBufferDurationEditText.setSelection(Math.min(position, s.length()));
            isChanged = false;
            mItem.setBufferPriorCustom(true);
            final String sHr = getString(R.string.meetings_edit_time_selector_hr);
            final boolean isHours = mBufferDurationMinHour.getText().toString().equals(sHr);
            mItem.setBufferPriorTimeHr(isHours);
            // An empty buffer field stores 0 ms, which saveChanges accepts because only a negative
            // buffer is rejected. A 9999-hour entry is capped at Integer.MAX_VALUE below, as in
            // the duration watcher, and the 1440-minute buffer check then rejects it.
            int i = 0;
            if (!TextUtils.isEmpty(s)) {
                i = Integer.parseInt(s);
            }
            final long millis = isHours ? TimeUnit.HOURS.toMillis(i) : TimeUnit.MINUTES.toMillis(i);
            mItem.setBufferPrior((int) Math.min(millis, Integer.MAX_VALUE));
            invalidateOptionsMenu();
        }
    };

    /**
     * Puts a new MeetingType built from the given one under EXTRA_ITEM, rather than the caller's
     * instance. Passing null opens the screen for a new meeting type.
     */
    public static EditMeetingTypeFragment newInstance(MeetingType meetingType) {
        final Bundle args = new Bundle(1);
        final EditMeetingTypeFragment fragment = new EditMeetingTypeFragment();
        final MeetingType item = meetingType == null ? null : new MeetingType(meetingType);
        args.putParcelable(EXTRA_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu, which supply the Save and
        // Delete items, are called.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditMeetingTypeDialogFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding. addQuestionClick uses it, so the binding is valid only while
        // the view exists.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read only on first creation. After recreation, mInitialItem keeps its
        // saved-state value instead of being reset to the argument.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mInitialItem = bundle.getParcelable(EXTRA_ITEM);
            }
        }

        // Removing before adding keeps at most one instance of the watcher on the field.
        mLabelEditText.removeTextChangedListener(nametextwatcher);
        mLabelEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mLabelEditText.setMaxLines(1);
        mLabelEditText.addTextChangedListener(nametextwatcher);

        mLabelEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                initLabelState(hasFocus);
            }
        });

        mEstDurationEditText.removeTextChangedListener(customDurationWatcher);
        mEstDurationEditText.setMaxLines(1);
        // At most four characters are allowed, so the largest custom value is 9999 in the chosen
        // unit.
        mEstDurationEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEstDurationEditText.addTextChangedListener(customDurationWatcher);
        // The adapter holds one label per preset duration plus a trailing Custom entry, so the
        // Custom position equals durationTimes.size(); initDurationDropDown and its listener rely
        // on this. The array is one slot larger than the list, and that last slot gets the Custom
        // label.
        List<String> durationStrings = Lists.transform(MeetingType.durationTimes, RelativeTimeAgo::minutesToRelative);
        String[] mDurationSlot = durationStrings.toArray(new String[durationStrings.size() + 1]);
        mDurationSlot[mDurationSlot.length - 1] = getString(R.string.meetings_edit_time_selector_custom);
        ArrayAdapter<String> mDurationAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn_large, mDurationSlot);
        mDurationAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        mEstDuration.setAdapter(mDurationAdapter);
        mEstDuration.setEnabled(true);

        mBufferDurationEditText.removeTextChangedListener(customBufferWatcher);
        mBufferDurationEditText.setMaxLines(1);
        mBufferDurationEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mBufferDurationEditText.addTextChangedListener(customBufferWatcher);

        // Calendar slots have preset entries only, with no Custom row.
        List<String> strings = Lists.transform(MeetingType.calendarSlotTimes, RelativeTimeAgo::minutesToRelative);
        String[] mCalendarSlot = strings.toArray(new String[strings.size()]);
        ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn_large, mCalendarSlot);
        mArrayAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        mCalendarSlots.setAdapter(mArrayAdapter);
        mCalendarSlots.setEnabled(true);

        // Same layout as the duration spinner: the presets from bufferBeforeTimes, followed by
        // Custom at index bufferBeforeTimes.size().
        List<String> bufferStrings = Lists.transform(MeetingType.bufferBeforeTimes, RelativeTimeAgo::minutesToRelative);
        String[] mBufferSlot = bufferStrings.toArray(new String[bufferStrings.size() + 1]);
        mBufferSlot[mBufferSlot.length - 1] = getString(R.string.meetings_edit_time_selector_custom);
        ArrayAdapter<String> mBufferAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn_large, mBufferSlot);
        mBufferAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        mBuffer.setAdapter(mBufferAdapter);
        mBuffer.setEnabled(true);

        ArrayAdapter<String> mLocationAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn_large, locationTypeStrings);
        mLocationAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        mSpinnerLocation.setAdapter(mLocationAdapter);
        mSpinnerLocation.setEnabled(true);


        mOptionsLayoutManager = new LinearLayoutManager(getActivity());
        mOptionsRecyclerView.setLayoutManager(mOptionsLayoutManager);
        // Starts empty. initLocationDropDown, called from populate, fills it with the options for
        // the current location type.
        mAdapter = new OptionsAdapter(new ArrayList<>());
        mOptionsRecyclerView.setAdapter(mAdapter);
        mOptionsRecyclerView.setItemAnimator(null);

        // Any touch on the scroll area except a cancel moves focus to the stub and hides the
        // keyboard. Returning false lets the scroll view still handle the gesture.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                    clearFocus();
                    hideKeyboard(true);
                }
                return false;
            }
        });


        mQuestionsLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mQuestionsLinearLayoutManager);
        baseItemsAdapter = new MeetingTypeQuestionItemsAdapter(new ArrayList<>(), this, false);
        recyclerView.setAdapter(baseItemsAdapter);

        // With nested scrolling off, the questions list scrolls as part of the outer
        // NestedScrollView rather than on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // Rows and their children cannot take focus, so touching the list does not move focus into
        // a row.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setItemAnimator(null);

        // The callback gets this fragment as its MoveStateGetter. Drag positions are therefore
        // recorded in moveFromPosition and moveToPosition and applied by onItemMoved.
        ItemTouchHelper.Callback callback = new UserCollectionTouchHelperCallback(this, baseItemsAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);


        // After recreation, mItem already holds the edited copy and wins over the baseline.
        // Whether the screen creates or updates depends only on mInitialItem, not on which item
        // was used here.
        MeetingType meetingType = mItem == null ? mInitialItem : mItem;
        boolean isNew = mInitialItem == null;
        if (meetingType == null) {
            // Defaults for a new meeting type: an empty name, a location the invitee must supply,
            // the first preset duration, the third preset buffer and the first calendar slot. Each
            // preset is converted from minutes to milliseconds.
            mItem = new MeetingType();
            mItem.setName("");
            final MeetingLocation meetingLocation = new MeetingLocation();
            meetingLocation.setRequiredByInvitee(true);
            mItem.setLocation(meetingLocation);

            mItem.setEstimatedLength((int) TimeUnit.MINUTES.toMillis(MeetingType.durationTimes.get(0)));
            mItem.setBufferPrior((int) TimeUnit.MINUTES.toMillis(MeetingType.bufferBeforeTimes.get(2)));
            mItem.setCalSlotInterval((int) TimeUnit.MINUTES.toMillis(MeetingType.calendarSlotTimes.get(0)));
        } else {
            // A separate instance, so edits are compared against an untouched mInitialItem.
            mItem = new MeetingType(meetingType);
        }
        populate();

        // A new meeting type needs only the create mediator. An existing one gets update and
        // delete mediators bound to its identifier. The mediator is registered in willBeDisplayed
        // and removed by name in willBeHidden.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        if (isNew) {
            mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder().add(new AssistantCreateMeetingTypeMediator(this)).build());
        } else {
            mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder().add(new AssistantUpdateMeetingTypeMediator(this, mItem.getIdentifier())).add(new AssistantDeleteMeetingTypeMediator(this, mItem.getIdentifier())).build());
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. willBeHidden undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFacade().registerMediator(mMediator);

        updateToolBar("");
        updateToolbarBackIcon(true);
    }

    /**
     * Focused, the label field stretches with weight 1, gets a rounded background, an end margin
     * and start padding, and the icon is hidden. Unfocused, it wraps its text, loses the
     * background, margin and start padding, and the icon is shown beside it.
     */
    private void initLabelState(final boolean hasFocus) {
        mLabelIV.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        mLabelEditText.setBackground(hasFocus ? getResources().getDrawable(R.drawable.rounded_transparent_background, null) : null);

        final LinearLayout.LayoutParams labelLp = (LinearLayout.LayoutParams) mLabelEditText.getLayoutParams();
        if (hasFocus) {
            labelLp.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.edit_text_end_margin));
            labelLp.width = 0;
            labelLp.weight = 1;
        } else {
            labelLp.weight = 0;
            labelLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            labelLp.setMarginEnd(0);
        }
        mLabelEditText.setLayoutParams(labelLp);
        final int startPadding = hasFocus ? getResources().getDimensionPixelOffset(R.dimen.edit_text_default_padding_start_end) : 0;
        mLabelEditText.setPaddingRelative(startPadding, mLabelEditText.getPaddingTop(), mLabelEditText.getPaddingEnd(), mLabelEditText.getPaddingBottom());
    }

    /**
     * Selects the spinner row for mItem without running the listener: the listener is cleared
     * before setSelection and set again after, so restoring the row writes nothing back into
     * mItem. Custom maps to the last row; otherwise the row is the preset that matches the stored
     * length.
     */
    private void initDurationDropDown() {
        mEstDuration.setOnItemSelectedListener(null);
        final int position = mItem.isEstimatedLengthCustom() ? MeetingType.durationTimes.size() : indexFromDurationLength(mItem.getEstimatedLength());
        mEstDuration.setSelection(position, false);
        mEstDuration.setOnTouchListener(hideKeyboardTouchListener);
        mEstDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int estimatedLength;
                // The trailing Custom row marks the duration as custom but keeps the current
                // length, so populate shows it in the custom field. Example: from the 30-minute
                // preset, choosing Custom leaves 1,800,000 ms with the unit in minutes, and the
                // field shows 30.
                if (position >= MeetingType.durationTimes.size()) {
                    estimatedLength = -1;
                } else {
                    estimatedLength = (int) TimeUnit.MINUTES.toMillis(MeetingType.durationTimes.get(position));
                }
                if (estimatedLength == -1) {
                    mItem.setEstimatedLengthCustom(true);
                } else {
                    mItem.setEstimatedLengthCustom(false);
                    // A preset is always in minutes, so the hour flag is cleared along with the
                    // custom flag.
                    mItem.setEstimatedLengthTimeHr(false);
                    mItem.setEstimatedLength(estimatedLength);
                }
                // populate rebuilds every control from mItem and calls this method again, which
                // attaches a fresh listener.
                populate();
                invalidateOptionsMenu();

                // Opens the keyboard on the custom field only while the fragment is attached,
                // because getActivity would otherwise be null.
                if (estimatedLength == -1 && isAdded()) {
                    UiUtils.showKeyboard(getActivity(), mEstDurationEditText);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same pattern as initDurationDropDown, applied to the buffer before a meeting, with Custom at
     * index bufferBeforeTimes.size().
     */
    private void initBufferDropDown() {
        mBuffer.setOnItemSelectedListener(null);
        mBuffer.setOnTouchListener(hideKeyboardTouchListener);
        final int position = mItem.isBufferPriorCustom() ? MeetingType.bufferBeforeTimes.size() : indexFromBufferLength(mItem.getBufferPrior());
        mBuffer.setSelection(position, false);
        mBuffer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int bufferLength;
                if (position >= MeetingType.bufferBeforeTimes.size()) {
                    bufferLength = -1;
                } else {
                    bufferLength = (int) TimeUnit.MINUTES.toMillis(MeetingType.bufferBeforeTimes.get(position));
                }

                if (bufferLength == -1) {
                    mItem.setBufferPriorCustom(true);
                } else {
                    mItem.setBufferPriorTimeHr(false);
                    mItem.setBufferPriorCustom(false);
                    mItem.setBufferPrior(bufferLength);
                }

                populate();
                invalidateOptionsMenu();

                if (bufferLength == -1 && isAdded()) {
                    UiUtils.showKeyboard(getActivity(), mBufferDurationEditText);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same pattern for the calendar slot interval. The adapter holds exactly one row per preset,
     * so a selected position always maps to a preset.
     */
    private void initCalSlotsDropDown() {
        mCalendarSlots.setOnItemSelectedListener(null);
        mCalendarSlots.setOnTouchListener(hideKeyboardTouchListener);
        final int v = indexFromCalSlots(mItem.getCalSlotInterval());
        mCalendarSlots.setSelection(v, false);
        mCalendarSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int interval;
                if (position >= MeetingType.calendarSlotTimes.size()) {
                    interval = -1;
                } else {
                    interval = (int) TimeUnit.MINUTES.toMillis(MeetingType.calendarSlotTimes.get(position));
                }
                if (interval != -1) {
                    mItem.setCalSlotInterval(interval);
                }
                populate();
                invalidateOptionsMenu();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Spinner touch listener that drops focus and hides the keyboard. It returns false so the
     * spinner still handles the touch and opens its dropdown.
     */
    private final View.OnTouchListener hideKeyboardTouchListener = (view, motionEvent) -> {
        clearFocus();
        hideKeyboard(true);
        return false;
    };


    /**
     * Moving focus to the stub view takes it away from the edit fields. The label field's focus
     * listener then switches that field back to its unfocused layout.
     */
    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }

    }

    /**
     * Converts milliseconds to whole minutes, truncating, and returns the preset index, or -1 when
     * the value is not a preset. For example, 2,700,000 ms is looked up as 45.
     */
    private int indexFromDurationLength(int millis) {
        int min = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
        return MeetingType.durationTimes.indexOf(min);
    }

    private int indexFromBufferLength(int millis) {
        int min = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
        return MeetingType.bufferBeforeTimes.indexOf(min);
    }

    private int indexFromCalSlots(int millis) {
        int min = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
        return MeetingType.calendarSlotTimes.indexOf(min);
    }

    /**
     * Selects the row for the current type with its listener detached, so nothing is written back.
     * It then loads that type's options into the radio list.
     */
    private void initLocationDropDown() {
        mSpinnerLocation.setOnItemSelectedListener(null);
        mSpinnerLocation.setOnTouchListener(hideKeyboardTouchListener);
        mSpinnerLocation.setSelection(indexFromLocType(mItem.getLocation().getType()), false);
        mSpinnerLocation.setOnItemSelectedListener(onItemSelectedListener);
        mAdapter.mDataSet = MeetingLocation.locationOptions.get(mItem.getLocation().getType());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();

        // Undoes the registrations made in willBeDisplayed, then drops focus and the keyboard.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);

        clearFocus();
        hideKeyboard(true);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Every invalidateOptionsMenu call in this class leads here. Save appears as soon as mItem
        // differs from the baseline and disappears again if the edit is undone.
        menu.findItem(R.id.menu_save).setVisible(isAnythingChanged());
        menu.findItem(R.id.menu_save).setEnabled(true);

        // Delete is offered only when an existing meeting type is being edited.
        menu.findItem(R.id.menu_delete).setVisible(!(mInitialItem == null));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.edit_menu, menu);
        final MenuItem item = menu.findItem(R.id.menu_save);
        // Save uses a custom action view, so its clicks are wired to saveChanges directly. Both
        // the container and the button inside it respond.
        final ViewGroup llBtn = item.getActionView().findViewById(R.id.ll_btn_save);
        llBtn.setOnClickListener((v) -> saveChanges());
        final MaterialButton btn = item.getActionView().findViewById(R.id.btn_save);
        btn.setOnClickListener((v) -> saveChanges());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only Delete is handled here; Save is reached through its action view.
        if (item.getItemId() == R.id.menu_delete) {
            deleteClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pushes mItem into every control. The setText calls run the text watchers, so the label,
     * duration and buffer values pass through them and back into mItem. For that reason each unit
     * label is set before its custom field's text; otherwise the watcher would read the old unit.
     */
    public void populate() {
        if (mInitialItem == null) {
            mDelete.setVisibility(View.GONE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
        }
        updateToolBar("");

        mLabelEditText.setText(mItem.getName());
        if (mLabelEditText.hasFocus()) {
            mLabelEditText.setSelection(mItem.getName().length());
        }

        initDurationDropDown();
        initBufferDropDown();
        initCalSlotsDropDown();
        final String sHr = getString(R.string.meetings_edit_time_selector_hr);
        final String sMin = getString(R.string.meetings_edit_time_selector_min);
        mEstDurationViewGroup.setVisibility(mItem.isEstimatedLengthCustom() ? View.VISIBLE : View.GONE);
        final LinearLayout.LayoutParams bufferLp = (LinearLayout.LayoutParams) mBufferSectionViewGroup.getLayoutParams();
        // The top margins of the next sections depend on whether the custom rows above them are
        // visible.
        bufferLp.topMargin = getResources().getDimensionPixelOffset(mItem.isEstimatedLengthCustom() ? R.dimen.font_buffer_top_margin_custom : R.dimen.font_buffer_top_margin);
        if (mItem.isEstimatedLengthCustom()) {
            mEstDurationMinHour.setText(mItem.isEstimatedLengthTimeHr() ? sHr : sMin);
            final boolean isHours = mEstDurationMinHour.getText().toString().equals(sHr);
            // Shows the stored length in the chosen unit, truncated. Example: 7,200,000 ms in
            // hours shows 2, and the watcher stores 7,200,000 again; 5,400,000 ms in hours shows
            // 1, and the watcher then stores 3,600,000.
            mEstDurationEditText.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", isHours ? TimeUnit.MILLISECONDS.toHours(mItem.getEstimatedLength()) : TimeUnit.MILLISECONDS.toMinutes(mItem.getEstimatedLength())));
        }
        mBufferDurationViewGroup.setVisibility(mItem.isBufferPriorCustom() ? View.VISIBLE : View.GONE);

        final LinearLayout.LayoutParams calSlotsLp = (LinearLayout.LayoutParams) mCalendarSlotsViewGroup.getLayoutParams();
        calSlotsLp.topMargin = getResources().getDimensionPixelOffset(mItem.isBufferPriorCustom() ? R.dimen.font_buffer_top_margin_custom : R.dimen.font_buffer_top_margin);

        if (mItem.isBufferPriorCustom()) {
            mBufferDurationMinHour.setText(mItem.isBufferPriorTimeHr() ? sHr : sMin);
            final boolean isHours = mBufferDurationMinHour.getText().toString().equals(sHr);
            mBufferDurationEditText.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", isHours ? TimeUnit.MILLISECONDS.toHours(mItem.getBufferPrior()) : TimeUnit.MILLISECONDS.toMinutes(mItem.getBufferPrior())));
        }

        initLabelState(mLabelEditText.hasFocus());
        initLocationDropDown();

        // Runs last, so the list reflects any question added, edited or removed before this call.
        reloadQuestionsList();
    }


    /**
     * Wraps mItem's questions in a single paginated result for the adapter. The empty text is
     * shown when there are no questions.
     */
    protected void reloadQuestionsList() {
        final ListItemsPaginatedResult<MeetingQuestion> itemsPaginatedResult = new ListItemsPaginatedResult<>();
        itemsPaginatedResult.setItems(mItem.getQuestions());

        baseItemsAdapter.updateList(itemsPaginatedResult);
        emptyText.setVisibility(itemsPaginatedResult.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter itemsAdapter) {

    }

    /**
     * Inverse of onItemSelectedListener's mapping; any other type gives -1.
     */
    private int indexFromLocType(MeetingLocation.Type type) {
        switch (type) {
            case PHONE_CALL:
                return 0;
            case IN_PERSON:
                return 1;
            case GOOGLE_MEET:
                return 2;
        }

        return -1;
    }

    @OnClick(R.id.iv_label)
    void ivLabelClick() {
        UiUtils.showKeyboard(getActivity(), mLabelEditText);
    }

    /**
     * Switches the custom duration between minutes and hours. The digits shown stay the same and
     * only their unit changes. For example, 30 minutes switched to hours becomes 30 hours, or
     * 108,000,000 ms, and switching back gives 30 minutes again.
     */
    @OnClick(R.id.tvEstMinHour)
    void estMinClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        PopupMenu pm = new PopupMenu(getContext(), mEstDurationMinHour);
        final MenuInflater menuInflater = pm.getMenuInflater();
        menuInflater.inflate(R.menu.text_menu, pm.getMenu());

        pm.setOnMenuItemClickListener(menuItem -> {
            final String sHr = getString(R.string.meetings_edit_time_selector_hr);
            final String sMin = getString(R.string.meetings_edit_time_selector_min);
            final boolean wasHours = mEstDurationMinHour.getText().toString().equals(sHr);
            // A menu item other than the two known ones counts as minutes.
            boolean isHours = false;

            switch (menuItem.getItemId()) {
                case R.id.menu_item1: {
                    isHours = false;
                    break;
                }
                case R.id.menu_item2: {
                    isHours = true;
                    break;
                }
            }

            mEstDurationMinHour.setText(isHours ? sHr : sMin);
            // Choosing the unit already shown leaves mItem unchanged.
            if (wasHours != isHours) {
                mItem.setEstimatedLengthTimeHr(isHours);
                if (isHours) {
                    final int i = (int) TimeUnit.MILLISECONDS.toMinutes(mItem.getEstimatedLength());
                    // Example: 1440 shown in minutes becomes 1440 hours, or 5,184,000,000 ms. That
                    // exceeds int range, so it is capped at Integer.MAX_VALUE, and populate then
                    // shows 596.
                    mItem.setEstimatedLength((int) Math.min(TimeUnit.HOURS.toMillis(i), Integer.MAX_VALUE));
                } else {
                    final int i = (int) TimeUnit.MILLISECONDS.toHours(mItem.getEstimatedLength());
                    mItem.setEstimatedLength((int) TimeUnit.MINUTES.toMillis(i));
                }
                populate();
                invalidateOptionsMenu();
            }

            return true;
        });

        final String sHr = getString(R.string.meetings_edit_time_selector_hr);
        final String sMin = getString(R.string.meetings_edit_time_selector_min);
        pm.getMenu().findItem(R.id.menu_item1).setTitle(sMin);
        pm.getMenu().findItem(R.id.menu_item1).setVisible(true);
        pm.getMenu().findItem(R.id.menu_item2).setTitle(sHr);
        pm.getMenu().findItem(R.id.menu_item2).setVisible(true);
        pm.show();
    }

    /**
     * The same unit switch for the custom buffer field: the shown digits are kept and only their
     * unit changes.
     */
    @OnClick(R.id.tvBufferMinHour)
    void bufferMinClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        PopupMenu pm = new PopupMenu(getContext(), mBufferDurationMinHour);
        final MenuInflater menuInflater = pm.getMenuInflater();
        menuInflater.inflate(R.menu.text_menu, pm.getMenu());

        pm.setOnMenuItemClickListener(menuItem -> {
            final String sHr = getString(R.string.meetings_edit_time_selector_hr);
            final String sMin = getString(R.string.meetings_edit_time_selector_min);
            final boolean wasHours = mBufferDurationMinHour.getText().toString().equals(sHr);
            boolean isHours = false;

            switch (menuItem.getItemId()) {
                case R.id.menu_item1: {
                    isHours = false;
                    break;
                }
                case R.id.menu_item2: {
                    isHours = true;
                    break;
                }
            }

            mBufferDurationMinHour.setText(isHours ? sHr : sMin);
            if (wasHours != isHours) {
                mItem.setBufferPriorTimeHr(isHours);
                if (isHours) {
                    final int i = (int) TimeUnit.MILLISECONDS.toMinutes(mItem.getBufferPrior());
                    mItem.setBufferPrior((int) Math.min(TimeUnit.HOURS.toMillis(i), Integer.MAX_VALUE));
                } else {
                    final int i = (int) TimeUnit.MILLISECONDS.toHours(mItem.getBufferPrior());
                    mItem.setBufferPrior((int) TimeUnit.MINUTES.toMillis(i));
                }
                populate();
                invalidateOptionsMenu();
            }

            return true;
        });

        final String sHr = getString(R.string.meetings_edit_time_selector_hr);
        final String sMin = getString(R.string.meetings_edit_time_selector_min);
        pm.getMenu().findItem(R.id.menu_item1).setTitle(sMin);
        pm.getMenu().findItem(R.id.menu_item1).setVisible(true);
        pm.getMenu().findItem(R.id.menu_item2).setTitle(sHr);
        pm.getMenu().findItem(R.id.menu_item2).setVisible(true);
        pm.show();
    }

    /**
     * Moves focus to the root view and hides the keyboard, then opens an empty question dialog.
     */
    @OnClick(R.id.add_question)
    void addQuestionClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        binding.getRoot().requestFocus();
        hideKeyboard();

        addOrEditQuestion(null);
    }

    /**
     * The questions come whole from mItem, so the adapter is told there is nothing more to load.
     */
    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {

    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int layoutPosition) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_meeting_type_dialog_fragment;
    }

    /**
     * Asks for confirmation, then shows the progress display and, 300 ms later, asks the SDK to
     * delete mInitialItem rather than the edited copy. The outcome arrives in onMeetingTypeDeleted
     * or onMeetingTypeDeleteError.
     */
    private void deleteClick() {
        if (mInitialItem == null) {
            return;
        }

        final String title = getString(R.string.delete_confirmation_title);
        final String message = getString(R.string.are_you_sure_want_to_delete, getString(R.string.assistant_meeting_type_generic_text).toLowerCase());
        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom).setTitle(title).setMessage(message).setPositiveButton(R.string.yes, (dialog, which) -> {
            mMediator.actionInProgressForceDisplay();
            mMainHandler.postDelayed(() -> getSdkProxy().deleteMeetingType(mInitialItem), 300);
        }).setNegativeButton(R.string.no, null).show();
    }

    /**
     * A new meeting type always counts as changed, so Save is visible from the start. Otherwise
     * the result depends on MeetingType's equals, comparing the edited copy with the baseline.
     */
    public boolean isAnythingChanged() {
        if (mInitialItem == null) {
            return true;
        }
        return !Objects.equal(mInitialItem, mItem);
    }

    /**
     * The checks run in order, and the first failure shows its dialog and stops. The order is:
     * empty name, duration not above zero, custom duration over 1440 minutes, custom buffer over
     * 1440 minutes, negative buffer, and an in-person location with an empty address.
     */
    private void saveChanges() {
        if (TextUtils.isEmpty(mItem.getName())) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_meetings_edit_label_empty));
            return;
        }
        if (mItem.getEstimatedLength() <= 0) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_meetings_edit_duration_empty));
            return;
        }
        // The 24-hour limit applies only to custom values. A custom 25 hours, which is 1500
        // minutes, is rejected, while presets are not checked against it.
        if (mItem.isEstimatedLengthCustom() && TimeUnit.MILLISECONDS.toMinutes(mItem.getEstimatedLength()) > 1440) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_meetings_edit_duration_too_large));
            return;
        }

        if (mItem.isBufferPriorCustom() && TimeUnit.MILLISECONDS.toMinutes(mItem.getBufferPrior()) > 1440) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_meetings_edit_buffer_too_large));
            return;
        }
        // Zero passes, so an empty custom buffer field saves as no buffer.
        if (mItem.getBufferPrior() < 0) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_meetings_edit_buffer_empty));
            return;
        }

        // An in-person meeting whose location the invitee is not asked for must have a non-empty
        // address value.
        if (mItem.getLocation() != null && mItem.getLocation().getType() == MeetingLocation.Type.IN_PERSON && !mItem.getLocation().isRequiredByInvitee() && TextUtils.isEmpty(mItem.getLocation().getValue())) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_meeting_type_provide_address));
            return;
        }


        // A new meeting type gets a fresh unique key, which is also handed to the create mediator
        // before the call. The create call needs the identifier of the meetings setup stored in
        // BuglePrefs.
        if (mInitialItem == null) {
            mItem.setUniqueKey(SdkUtils.generateUUIDWithDefaultFormat());
            ((AssistantCreateMeetingTypeMediator) mMediator.getMediatorByClass(AssistantCreateMeetingTypeMediator.class)).setUniqueId(mItem.getUniqueKey());
            final MeetingSetup meetingSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
            mMediator.actionInProgressForceDisplay();
            // The lambda reads the mItem field when it runs, 300 ms after the progress display is
            // shown.
            mMainHandler.postDelayed(() -> getSdkProxy().createMeetingType(mItem, meetingSetup.getIdentifier()), 300);
        } else {
            mMediator.actionInProgressForceDisplay();
            mMainHandler.postDelayed(() -> getSdkProxy().updateMeetingType(mItem), 300);
        }
    }

    /**
     * Removes the event from EventBus's sticky store so it is not delivered again to a later
     * subscriber, then starts dragging the given row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDragItemEvent(StartDragViewHolderEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        mItemTouchHelper.startDrag(event.getData());
    }

    /**
     * Opens the edit dialog for the tapped question. As in onStartDragItemEvent, the sticky event
     * is removed first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditMeetingTypeQuestionItemEvent(EditMeetingTypeQuestionItemEvent event) {
        final MeetingQuestion data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        addOrEditQuestion(data);
    }


    private void addOrEditQuestion(final MeetingQuestion item) {
        addOrEditQuestion(item, null);
    }


    /**
     * Builds and shows the add or edit dialog for one question; a null item means a new question.
     * defaultText, when given, replaces the field text and is used when the dialog reopens itself
     * after an empty save.
     */
    private void addOrEditQuestion(final MeetingQuestion item, final String defaultText) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogEditDelete);

        final View content;
        content = LayoutInflater.from(getActivity()).inflate(R.layout.edit_meeting_question_text_dialog, null);

        final EditText editText = content.findViewById(R.id.et_input);
        String editHint = getString(R.string.editor_form_item_hint);
        editText.setHint(editHint);

        if (item != null) {
            final String value = item.getValue();
            editText.setText(value);
        }

        // Applied after the item's value, so it wins: reopening after an empty save shows an empty
        // field even when editing.
        if (defaultText != null) {
            editText.setText(defaultText);
        }

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

        final int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE;

        editText.setInputType(inputType);
        editText.setMaxLines(3);
        ViewGroup requireLayout = content.findViewById(R.id.llRequire);
        ImageView requireIv = content.findViewById(R.id.ivRequire);
        // The required flag lives in the icon's selected state until Save, and tapping the row
        // toggles it. A new question starts as not required.
        requireIv.setSelected(item != null && item.isRequired());
        requireLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireIv.setSelected(!requireIv.isSelected());
            }

        });
        builder.setView(content);

        builder.setMessage(null);

        final SpannableString text = new SpannableString(getString(R.string.save));
        // AlertDialog closes on any button, so an empty trimmed value reopens the dialog with the
        // same item instead of saving. A new question gets a new identifier and the multi-line
        // type, is enabled, and is inserted at the top of the list.
        builder.setPositiveButton(text, (dialogInterface, i) -> {
            String value = editText.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                addOrEditQuestion(item, value);
                return;
            }

            boolean required = requireIv.isSelected();
            MeetingQuestion question = null;
            if (item != null) {
                // Looks up the list element equal to item, so the edit applies to the instance
                // held in mItem.
                question = mItem.getQuestions().get(mItem.getQuestions().indexOf(item));
            }

            if (question == null) {
                question = new MeetingQuestion();
                question.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
                question.setType(MeetingQuestion.Type.MULTI_LINE);
                question.setEnabled(true);
                mItem.getQuestions().add(0, question);
            }
            question.setRequired(required);
            question.setValue(value);
            dialogInterface.dismiss();
            // populate reloads the questions list, and invalidateOptionsMenu lets Save reflect the
            // change.
            populate();
            invalidateOptionsMenu();

        });

        if (item != null) {
            builder.setNeutralButton(R.string.action_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Any pending drag move is dropped, so a stale pair of positions is not
                    // applied after the list changes.
                    if (moveFromPosition != -1) {
                        moveFromPosition = -1;
                        moveToPosition = -1;
                    }

                    final String title = getString(R.string.delete_confirmation_title);
                    final String message = getString(R.string.are_you_sure_want_to_delete, getString(R.string.meetings_edit_question_generic_text).toLowerCase());
                    // Yes removes the question from mItem; No reopens the edit dialog for the same
                    // question.
                    new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom).setTitle(title).setMessage(message).setPositiveButton(R.string.yes, (dialog, which) -> {
                        mItem.getQuestions().remove(item);
                        populate();
                        invalidateOptionsMenu();
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addOrEditQuestion(item);
                        }
                    }).show();
                }
            });
        }

        builder.setNegativeButton(R.string.cancel, null);


        final AlertDialog dialog = builder.create();
        // On show, the text field takes focus and an existing value gets its cursor at the end.
        // The keyboard is requested 200 ms later on the main handler.
        dialog.setOnShowListener(dialogInterface -> {
            editText.requestFocus();
            if (item != null) {
                editText.setSelection(editText.getText().length());
            }
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, 200);

        });
        dialog.show();
    }

    /**
     * Sets the enabled flag on the event's question object before looking it up, so that object
     * changes even when it is not in mItem. The menu is refreshed only when the question is found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMeetingTypeQuestionItemEvent(SwitchMeetingTypeQuestionItemEvent event) {
        final MeetingQuestion data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        int position = mItem.getQuestions().indexOf(data);
        data.setEnabled(event.isOn());
        if (position != -1) {
            mItem.getQuestions().set(position, data);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_LOCATIONS_CODE && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
        }
    }

    /**
     * Updates the cached meeting types in BuglePrefs. The entry with mInitialItem's identifier is
     * replaced by mItem; a new meeting type, or one not found, is inserted at the head.
     */
    private void saveObjectOnSuccess() {
        final List<MeetingType> list = BuglePrefs.getAppPrefs().getMeetingTypes();
        int position = -1;
        if (mInitialItem != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIdentifier().equals(mInitialItem.getIdentifier())) {
                    position = i;
                    break;
                }
            }
        }
        if (position == -1) {
            list.add(0, mItem);
        } else {
            list.set(position, mItem);
        }
        BuglePrefs.getAppPrefs().setMeetingTypes(list);
    }


    /**
     * Radio list of the options for the current location type. mDataSet holds that type's option
     * values. onBindViewHolder labels and checks rows by those values, while checkedPosition and
     * changeLocationRadioPosition work in row positions.
     */
    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {
        private static final int TYPE_OPTION = 0;
        /**
         * Replaced in onItemSelectedListener and initLocationDropDown with the list for the
         * current type from MeetingLocation.locationOptions.
         */
        private List<Integer> mDataSet;

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView mDescription;
            AppCompatRadioButton mRadioButton;
            MaterialEditText mEditText;
            ViewGroup mEditGroup;
            View contentClick;
            /**
             * Set on each bind, so a recycled holder runs the handler from its latest bind.
             */
            private View.OnClickListener myViewHolderClickListener;

            public ViewHolder(View v) {
                super(v);

                mDescription = v.findViewById(R.id.package_name);
                mRadioButton = v.findViewById(R.id.rb_option);
                mEditText = v.findViewById(R.id.et_edit);
                mEditGroup = v.findViewById(R.id.ll_edit);
                contentClick = v.findViewById(R.id.ll_option_click);
                contentClick.setOnClickListener(this);
            }

            public void setMyViewHolderClickListener(View.OnClickListener myViewHolderClickListener) {
                this.myViewHolderClickListener = myViewHolderClickListener;
            }

            @Override
            public void onClick(View view) {
                if (null != myViewHolderClickListener) {
                    myViewHolderClickListener.onClick(view);
                }
            }
        }

        public OptionsAdapter(List<Integer> data) {
            mDataSet = data;
        }

        public void clear() {
            mDataSet.clear();
            notifyDataSetChanged();
        }


        public int getCount() {
            return mDataSet.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_OPTION:
                    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_option, parent, false);
                    return new ViewHolder(view);
            }

            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_OPTION;
        }

        /**
         * The row that should be checked for the current location. For PHONE_CALL it is row 0 when
         * the invitee is required and row 1 otherwise; IN_PERSON is the reverse. Other types give
         * -1, so a tap on any row goes ahead.
         */
        private int checkedPosition() {
            final MeetingLocation meetingLocation = mItem.getLocation();
            switch (meetingLocation.getType()) {
                case PHONE_CALL:
                    return meetingLocation.isRequiredByInvitee() ? 0 : 1;
                case IN_PERSON:
                    return meetingLocation.isRequiredByInvitee() ? 1 : 0;
            }

            return -1;
        }

        /**
         * Inverse of checkedPosition: the tapped row sets requiredByInvitee, which is always false
         * for GOOGLE_MEET.
         */
        private void changeLocationRadioPosition(int position) {
            final MeetingLocation meetingLocation = mItem.getLocation();
            switch (meetingLocation.getType()) {
                case PHONE_CALL:
                    meetingLocation.setRequiredByInvitee(position == 0);
                    break;
                case IN_PERSON:
                    meetingLocation.setRequiredByInvitee(position == 1);
                    break;
                case GOOGLE_MEET:
                    meetingLocation.setRequiredByInvitee(false);
                    break;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            switch (getItemViewType(i)) {
                case TYPE_OPTION:
                    i = getRealPosition(i);
                    final Integer status = mDataSet.get(i);


                    boolean enabled = false;
                    final MeetingLocation meetingLocation = mItem.getLocation();
                    switch (meetingLocation.getType()) {
                        case PHONE_CALL: {
                            // For a phone call, value 1 is the row checked when the invitee is not
                            // required. In guest mode its label gets a second phrase, coloured
                            // orange from the character after the joining space to the end.
                            if (status == 1) {
                                String lable = getString(R.string.meetings_edit_location_selector_phone_call_invitee);
                                if (UiUtils.isGuestMode()) {
                                    String lable2 = getString(R.string.meetings_edit_location_selector_invitee_number_required);
                                    SpannableString ssb = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", lable, lable2));
                                    final int color = getResources().getColor(R.color.orange_text, null);
                                    ssb.setSpan(new ForegroundColorSpan(color), lable.length() + 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    holder.mDescription.setText(ssb);
                                } else {
                                    holder.mDescription.setText(lable);
                                }

                            } else {
                                holder.mDescription.setText(getString(R.string.meetings_edit_location_selector_phone_call_me));
                            }

                            holder.mEditText.setVisibility(View.GONE);

                            if (status == 0) {
                                enabled = meetingLocation.isRequiredByInvitee();
                            } else if (status == 1) {
                                enabled = !meetingLocation.isRequiredByInvitee();
                            }

                            break;
                        }
                        case IN_PERSON:
                            holder.mDescription.setText(status == 1 ? getString(R.string.meetings_edit_location_selector_in_person_ask) : getString(R.string.meetings_edit_location_selector_in_person_set_location));
                            holder.mEditText.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                            holder.mEditText.setText(meetingLocation.getValue());

                            // On the value-0 row, which shows the address field, an empty address
                            // is prefilled with the logged-in user's business pickup address when
                            // one exists.
                            if (status == 0 && TextUtils.isEmpty(meetingLocation.getValue()) && getSdkProxy().loggedInUser().getBusinessPickupLocation() != null) {
                                holder.mEditText.setText(getSdkProxy().loggedInUser().getBusinessPickupLocation().getAddress());
                            }

                            if (status == 0) {
                                enabled = !mItem.getLocation().isRequiredByInvitee();
                            } else if (status == 1) {
                                enabled = mItem.getLocation().isRequiredByInvitee();
                            }

                            break;
                    }

                    // Detached and reattached so each field carries one watcher. The setText calls
                    // above run before this, so a recycled holder still carrying the watcher from
                    // an earlier bind passes that text into mItem's location value.
                    holder.mEditText.removeTextChangedListener(locationtextwatcher);
                    holder.mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    holder.mEditText.setMaxLines(1);
                    holder.mEditText.addTextChangedListener(locationtextwatcher);

                    // The radio button only shows state; taps are handled by the row's click
                    // target.
                    holder.mRadioButton.setClickable(false);
                    holder.mRadioButton.setChecked(enabled);
                    holder.setMyViewHolderClickListener(view -> {
                        // A holder with no adapter position reports -1, and the tap is ignored.
                        // Tapping the row that is already checked does nothing.
                        int position = holder.getLayoutPosition();
                        if (position == -1) {
                            return;
                        }
                        final int realPosition = getRealPosition(position);

                        if (checkedPosition() == realPosition) {
                            return;
                        }

                        // In guest mode, the second phone-call row asks the user to log in instead
                        // of changing the location.
                        if (UiUtils.isGuestMode() &&
                                mItem.getLocation().getType() == MeetingLocation.Type.PHONE_CALL
                                && realPosition == 1) {
                            showInlineLoginDialog();
                            return;
                        }

                        changeLocationRadioPosition(realPosition);
                        // Every row is rebound, because each row's checked state depends on the
                        // same flag.
                        notifyDataSetChanged();
                        invalidateOptionsMenu();
                    });

                    break;
            }
        }


        @Override
        public int getItemCount() {
            return getCount();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        public int getRealPosition(int position) {
            return position;
        }
    }

    /**
     * Applies a finished drag to mItem's questions, using the positions recorded through the
     * MoveStateGetter setters, then clears them. Example: [A, B, C] moved from 2 to 0 gives [C, A,
     * B].
     */
    private class UserCollectionTouchHelperCallback extends SimpleItemTouchHelperCallback {
        UserCollectionTouchHelperCallback(SimpleItemTouchHelperCallback.MoveStateGetter moveStateGetter, BaseItemsAdapter baseItemsAdapter) {
            super(moveStateGetter, baseItemsAdapter);
        }

        @Override
        protected void onItemMoved() {
            final int fromPosition = moveFromPosition;
            final int toPosition = moveToPosition;
            // With no pending move there is nothing to apply.
            if (moveFromPosition == -1) {
                return;
            }
            MeetingQuestion questionWrapper = mItem.getQuestions().get(moveFromPosition);
            mItem.getQuestions().remove(moveFromPosition);
            mItem.getQuestions().add(toPosition, questionWrapper);
            mAdapter.onItemMove(fromPosition, toPosition);

            moveFromPosition = -1;
            moveToPosition = -1;
            invalidateOptionsMenu();
        }
    }

    /**
     * Replaces mItem with a copy of the server's result, stores it in the cached list, posts a
     * sticky update event and leaves the screen.
     */
    @Override
    public void onMeetingTypeCreated(@NonNull MeetingType meetingType) {
        mItem = new MeetingType(meetingType);
        saveObjectOnSuccess();
        EventBus.getDefault().postSticky(new AssistMeetingTypeUpdatedEvent(mItem));
        goBack();
    }

    /**
     * MeetingsSetupActivity gets its onBackPressed(true) overload, and any other activity a plain
     * back press. Nothing happens once the fragment is detached.
     */
    private void goBack() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof MeetingsSetupActivity) {
            final MeetingsSetupActivity meetingsSetupActivity = (MeetingsSetupActivity) activity;
            meetingsSetupActivity.onBackPressed(true);
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Ends the progress display and shows the error. The screen stays open with the edits, so Save
     * can be tried again.
     */
    @Override
    public void onMeetingTypeCreateError() {
        mMediator.actionDoneOk();
        getBaseActivity().showDialog(getString(R.string.error_saving_meeting_type));
    }

    /**
     * Handled the same way as a create result.
     */
    @Override
    public void onMeetingTypeUpdated(@NonNull MeetingType meetingType) {
        mItem = new MeetingType(meetingType);
        saveObjectOnSuccess();
        EventBus.getDefault().postSticky(new AssistMeetingTypeUpdatedEvent(mItem));
        goBack();
    }

    @Override
    public void onMeetingTypeUpdateError() {
        mMediator.actionDoneOk();
        getBaseActivity().showDialog(getString(R.string.error_saving_meeting_type));
    }

    /**
     * Removes the entry matching mInitialItem's identifier from the cached list, rather than the
     * callback argument's, and posts a sticky delete event carrying mInitialItem.
     */
    @Override
    public void onMeetingTypeDeleted(@NonNull MeetingType meetingType) {
        final List<MeetingType> list = BuglePrefs.getAppPrefs().getMeetingTypes();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIdentifier().equals(mInitialItem.getIdentifier())) {
                list.remove(i);
                break;
            }
        }
        BuglePrefs.getAppPrefs().setMeetingTypes(list);
        EventBus.getDefault().postSticky(new AssistMeetingTypeDeletedEvent(mInitialItem));
        goBack();
    }

    @Override
    public void onMeetingTypeDeleteError() {
        mMediator.actionDoneOk();
        getBaseActivity().showDialog(getString(R.string.error_deleting_meeting_type));
    }

    /**
     * True while a drag move is recorded and not yet applied.
     */
    public boolean isDragging() {
        return moveFromPosition != -1;
    }

    /**
     * MoveStateGetter accessors for the drag positions, used by the touch helper callback.
     */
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
}
