/*
 * Dialog for editing an assistant bot's follow-up delay as a number plus a unit (minutes, hours or
 * days), always stored on the step in minutes. setupUI builds the input field and the unit popup,
 * and populate fills them from the step with the text watcher muted. After that, each edit or unit
 * switch goes through the watcher into populateTextValue, which converts the typed number to
 * minutes on mItem, and then into refreshNonTextFieldsUi, which enables Save only when mItem
 * differs from mInitialItem. saveChanges validates the range and pushes the minutes to the bot
 * through the SDK proxy.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import java.util.concurrent.TimeUnit;

import icepick.State;

public class ManageAssistEditorBotFollowUpTimeEditDialogFragment extends ManageAssistEditorStepItemDialogFragment {
    /**
     * Normalises typed text and keeps mItem in step with it. Rewriting the field from inside
     * afterTextChanged fires this watcher again, so isManualChange acts as a re-entry guard: the
     * nested call sees true and returns, and the outer call clears the flag before converting the
     * value.
     */
    protected TextWatcher bufferDurationWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            if (!ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.isManualChange) {
                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.isManualChange = true;
                // Dots and commas are removed so a grouped or decimal-looking entry such as "1.5"
                // becomes "15" before populateTextValue parses it.
                String text = s.toString().trim().replace(".", "").replace(",", "");
                int selection = ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationEditText.getSelectionStart();
                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationEditText.setText(text);
                // The caret is clamped because removed characters can leave the old position past
                // the end of the shorter text.
                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationEditText.setSelection(Math.min(selection, text.length()));
                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.isManualChange = false;
                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.populateTextValue();
                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.refreshNonTextFieldsUi();
            }
        }
    };
    public static final String DIALOG_TAG = "MANAGE_ASSIST_EDITOR_TIME_AFTER_ITEM_DIALOG_TAG";
    private static final String NAME_TAG = "NAME_TAG";
    MaterialEditText mBufferDurationEditText;
    TextView mBufferDurationMinHour;
    /**
     * Time of the last accepted unit-selector tap, used for the 300 ms tap debounce.
     */
    private long mLastClickTime = 0;
    /**
     * True while the field text is being set by code, so bufferDurationWatcher skips normalising
     * and converting it.
     */
    private boolean isManualChange;

    /**
     * The three last-typed values below are the numbers last entered in each unit, kept across
     * recreation, so switching back to a unit can refill its number.
     */
    @State
    int lastInputMin;
    @State
    int lastInputHours;
    @State
    int lastInputDays;

    @Override
    protected void setupUI() {
        super.setupUI();
        llContentText.setVisibility(View.GONE);
        mAdvancedIcon.setVisibility(View.GONE);

        mBtnSave.setText(getString(R.string.save));

        // The input layout is tagged and looked up first so repeated setupUI calls reuse the one
        // already in llContent instead of adding a second copy.
        View content = llContent.findViewWithTag(NAME_TAG);
        if (content == null) {
            content = getLayoutInflater().inflate(R.layout.manage_assist_editor_time_input_layout, null);
            content.setTag(NAME_TAG);
            llContent.addView(content);
        }
        mBufferDurationEditText = (MaterialEditText) content.findViewById(R.id.et_custom);
        // Removing before adding keeps the watcher from being registered twice when setupUI runs
        // again on the same field.
        mBufferDurationEditText.removeTextChangedListener(bufferDurationWatcher);
        mBufferDurationEditText.setMaxLines(1);
        // Four characters at most, so the parsed number stays small: 9999 days is 14,398,560
        // minutes, well inside int range.
        mBufferDurationEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mBufferDurationEditText.addTextChangedListener(bufferDurationWatcher);

        mBufferDurationMinHour = (TextView) content.findViewById(R.id.tvMinHour);
        mBufferDurationMinHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 300 ms after the previous accepted tap are ignored, so a double
                // tap cannot open two popups.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String hours = getString(R.string.assistant_smart_follow_up_time_selector_hours);
                String min = getString(R.string.assistant_smart_follow_up_time_selector_min);
                String days = getString(R.string.assistant_smart_follow_up_time_selector_days);

                PopupMenu popup = new PopupMenu(getContext(), mBufferDurationMinHour);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.text_menu, popup.getMenu());
                popup.getMenu().findItem(R.id.menu_item1).setTitle(min);
                popup.getMenu().findItem(R.id.menu_item1).setVisible(true);
                popup.getMenu().findItem(R.id.menu_item2).setTitle(hours);
                popup.getMenu().findItem(R.id.menu_item2).setVisible(true);
                popup.getMenu().findItem(R.id.menu_item3).setTitle(days);
                popup.getMenu().findItem(R.id.menu_item3).setVisible(true);
                // Menu items 1, 2 and 3 map to unit types 1 (minutes), 2 (hours) and 3 (days); any
                // other id gives 0. The field is refilled only when the unit actually changes, and
                // that setText runs the watcher, which recomputes mItem's minutes in the new unit.
                popup.setOnMenuItemClickListener(item -> {
                    int previousFollowUpTimeType = mItem.getFollowUpTimeType();
                    int followUpTimeType;
                    switch (item.getItemId()) {
                        case R.id.menu_item1:
                            followUpTimeType = 1;
                            break;
                        case R.id.menu_item2:
                            followUpTimeType = 2;
                            break;
                        case R.id.menu_item3:
                            followUpTimeType = 3;
                            break;
                        default:
                            followUpTimeType = 0;
                            break;
                    }
                    if (previousFollowUpTimeType != followUpTimeType) {
                        mItem.setFollowUpTimeType(followUpTimeType);
                        switch (followUpTimeType) {
                            case 0:
                                break;
                            case 1:
                                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationMinHour.setText(ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.getString(R.string.assistant_smart_follow_up_time_selector_min));
                                // The stored minutes are shown as they are; when none are stored,
                                // the last number typed in minutes is offered instead.
                                long minValue = mItem.getFollowUpTime() != 0 ? mItem.getFollowUpTime() : lastInputMin;
                                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationEditText.setText(minValue != 0 ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", minValue) : "");
                                break;
                            case 2:
                                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationMinHour.setText(ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.getString(R.string.assistant_smart_follow_up_time_selector_hours));
                                // Hours are derived only from a whole number of hours: 120 minutes
                                // shows 2, while 90 minutes (90 % 60 = 30) falls back to
                                // lastInputHours. A stored 0 also passes the test and gives 0,
                                // which shows as an empty field.
                                long hoursValue = mItem.getFollowUpTime() % 60 == 0 ? TimeUnit.MINUTES.toHours(mItem.getFollowUpTime()) : lastInputHours;
                                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationEditText.setText(hoursValue != 0 ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", hoursValue) : "");
                                break;
                            case 3:
                                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationMinHour.setText(ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.getString(R.string.assistant_smart_follow_up_time_selector_days));
                                // Same rule with 1440 minutes per day: 2880 gives 2 days, and 1500
                                // falls back to lastInputDays.
                                long daysValue = mItem.getFollowUpTime() % 1440 == 0 ? TimeUnit.MINUTES.toDays(mItem.getFollowUpTime()) : lastInputDays;
                                ManageAssistEditorBotFollowUpTimeEditDialogFragment.this.mBufferDurationEditText.setText(daysValue != 0 ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", daysValue) : "");
                                break;
                        }
                    }
                    refreshNonTextFieldsUi();
                    // The caret goes to the end of the refilled text, and an empty field opens the
                    // keyboard after 300 ms so the user can type a number for the new unit.
                    mBufferDurationEditText.setSelection(mBufferDurationEditText.getText().length());
                    if (mBufferDurationEditText.getText().length() == 0) {
                        mMainHandler.postDelayed(() -> {
                            UiUtils.showKeyboard(getContext(), mBufferDurationEditText);
                        }, 300);
                    }

                    return true;
                });

                popup.show();
            }
        });
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);

        // The watcher is muted while the field is filled from the step, so populateTextValue does
        // not overwrite mItem's minutes or the last-typed values.
        isManualChange = true;
        switch (mItem.getFollowUpTimeType()) {
            case 1:
                mBufferDurationMinHour.setText(getString(R.string.assistant_smart_follow_up_time_selector_min));
                mBufferDurationEditText.setText(mItem.getFollowUpTime() != 0 ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", mItem.getFollowUpTime()) : "");
                break;
            case 2: {
                mBufferDurationMinHour.setText(getString(R.string.assistant_smart_follow_up_time_selector_hours));
                // toHours and toDays truncate, so a step of 1500 minutes with unit type 3 shows 1
                // day; the remainder is not shown.
                long hours = TimeUnit.MINUTES.toHours(mItem.getFollowUpTime());
                mBufferDurationEditText.setText(hours != 0 ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", hours) : "");
                break;
            }
            case 3: {
                mBufferDurationMinHour.setText(getString(R.string.assistant_smart_follow_up_time_selector_days));
                long days = TimeUnit.MINUTES.toDays(mItem.getFollowUpTime());
                mBufferDurationEditText.setText(days != 0 ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", days) : "");
                break;
            }
        }
        isManualChange = false;

        refreshNonTextFieldsUi();
        lblTitle.setText(getString(R.string.assistant_smart_follow_up_time_selector_title));
    }

    /**
     * The initial step carries the given time and unit and is passed as the "extra_step"
     * parcelable together with the bot id, bot type name, premium and edit flags.
     */
    public static ManageAssistEditorBotFollowUpTimeEditDialogFragment newFollowUpInstance(boolean isPremium, boolean isEdit, String botId, CallAssistBot.Type botType,
                                                                                          int followUpTimeType, int followUpTime) {
        Bundle args = new Bundle();
        CallAssistStep step = new CallAssistStep();
        step.setFollowUpTime(followUpTime);
        step.setFollowUpTimeType(followUpTimeType);
        args.putString("EXTRA_SETTINGS", botType != null ? botType.toString() : null);
        args.putString("extra_bot_id", botId);
        args.putBoolean("extra_premium", isPremium);
        args.putBoolean("extra_isedit", isEdit);

        ManageAssistEditorBotFollowUpTimeEditDialogFragment fragment = new ManageAssistEditorBotFollowUpTimeEditDialogFragment();
        args.putParcelable("extra_step", step);
        fragment.setArguments(args);
        return fragment;
    }

    protected void refreshNonTextFieldsUi() {
        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    protected boolean isStepEmpty() {
        // Reads the working copy when there is one and otherwise falls back to mInitialItem; a
        // follow-up time of 0 minutes counts as empty.
        return mItem != null ? mItem.getFollowUpTime() == 0 : mInitialItem.getFollowUpTime() == 0;
    }

    @Override
    protected boolean checkRequiredFields() {
        // Accepts 1 minute up to 365 days. The division is in float, so 525,600 minutes (exactly
        // 365 days) passes and 525,601 fails with a dialog.
        if (mItem.getFollowUpTime() < 1) {
            ((BugleActionBarActivity) getActivity()).showDialog("Minimum allowed follow up time is 1 minute");
            return false;
        }

        if (mItem.getFollowUpTime() / 1440f > 365) {
            ((BugleActionBarActivity) getActivity()).showDialog("Maximum allowed follow up time is 365 days");
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Changing only the unit counts as a change even when the minute total is the same.
        return mItem.getFollowUpTime() != mInitialItem.getFollowUpTime()
                || mItem.getFollowUpTimeType() != mInitialItem.getFollowUpTimeType();
    }

    @Override
    protected void saveChanges(boolean showDialog) {
        // Nothing is sent when validation fails; checkRequiredFields has already shown the reason.
        if (!checkRequiredFields()) return;

        // The bot is loaded by botId and botType from the database proxy and given the new minute
        // value before the update goes through the SDK proxy.
        CallAssistBot bot = new CallAssistBot(UiUtils.getDatabaseProxy().assistantBot(botId, botType));
        bot.setFollowupAfterMin(mItem.getFollowUpTime());
        if (showDialog) {
            mMediator.actionInProgressForceDisplay();
        }
        UiUtils.getSdkProxy().updateAssistantBot(bot);
    }

    @Override
    protected void populateTextValue() {
        String text = mBufferDurationEditText.getText().toString();
        // An empty field parses to 0; the length filter and the watcher's stripping leave at most
        // four characters here.
        int timeValue = !TextUtils.isEmpty(text) ? Integer.parseInt(text) : 0;

        // The typed number is stored as the last value for the current unit and converted to
        // minutes: 3 hours becomes 180 and 2 days becomes 2880. For unit type 0, mItem is left as
        // it is.
        switch (mItem.getFollowUpTimeType()) {
            case 1:
                lastInputMin = timeValue;
                mItem.setFollowUpTime(timeValue);
                break;
            case 2:
                lastInputHours = timeValue;
                mItem.setFollowUpTime((int) TimeUnit.HOURS.toMinutes(timeValue));
                break;
            case 3:
                lastInputDays = timeValue;
                mItem.setFollowUpTime((int) TimeUnit.DAYS.toMinutes(timeValue));
                break;
        }
    }

    @Override
    protected MaterialEditText getKeyboardTextField() {
        return null;
    }
}
