/*
 * Shows a working-hours step as a read-only list of per-day time ranges built from the meeting
 * schedule stored in app preferences. It also embeds a schedule editor fragment and has buttons
 * that open the full meetings setup screen. reloadList rebuilds the rows through
 * generateWorkingHoursSteps and hands them to the adapter. In edit mode it then saves the step
 * disabled when no rows exist, or re-enabled when rows exist and shouldBeEnabledOnSave is set. The
 * label is saved when it loses focus during editing, and a row name can be changed through a
 * dialog that writes the step back to preferences.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.DateFormatUtils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ManageAssistEditorViewWorkingHoursFragment extends ManageAssistEditorStepItemFragment {
    @Override
    protected void setupUI() {
        super.setupUI();

        ((AssistantEditorStepItemsAdapter) baseItemsAdapter).setEditableSteps(false);

        mWelcomeGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.GONE);

        mMenuLabelEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                // Runs on every focus change, gained or lost; only losing focus while editing
                // leads to a save.
                updateMenuLabelTextOnMaxLength();

                if (isEdit && !hasFocus) {
                    // A failed required-field check skips this auto-save, so the label stays
                    // unsaved until it passes.
                    if (!checkRequiredFields()) {
                        return;
                    }

                    saveChangesRun(false, false);
                }
            }
        });

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_working_hours));
        mActionsTitle.setText(getString(R.string.editor_step_actions_title_working_hours));
        mActionsGroup.setVisibility(View.VISIBLE);
        mFloatingButton.setVisibility(View.GONE);
        mActionsEdit.setText(getString(R.string.editor_step_action_edit_working_hours));
        mActionsSetButton.setText(getString(R.string.editor_step_actions_set_working_hours));
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title
                : R.string.editor_step_create_title));
    }

    @Override
    protected void reloadList() {
        mFragmentContainer.setVisibility(View.VISIBLE);

        MeetingsSetupFragment meetingsSetupFragment =
                (MeetingsSetupFragment)
                        getChildFragmentManager()
                                .findFragmentByTag("schedule_editor");

        // An existing schedule editor found by tag is kept; otherwise a new one is placed in the
        // actions container.
        if (meetingsSetupFragment == null) {
            meetingsSetupFragment = MeetingsSetupFragment.newInstance(false);

            getChildFragmentManager().beginTransaction().replace(R.id.fragment_actions_container,
                    meetingsSetupFragment, "schedule_editor").commitAllowingStateLoss();
        }

        // The 24-hour choice comes from UiUtils, with the RTL state of bidiFormatter passed along.
        List<CallAssistStep> steps = generateWorkingHoursSteps(getContext(), mItem,
                UiUtils.is24hrFormat(getContext(), bidiFormatter.isRtlContext()));
        ListItemsPaginatedResult<CallAssistStep> result = new ListItemsPaginatedResult<>();
        result.setItems(steps);
        baseItemsAdapter.updateList(result);

        emptyText.setVisibility(View.GONE);
        mActionsEdit.setVisibility(View.GONE);
        mActionsSetGroup.setVisibility(View.GONE);
        // The required label appears only when the schedule yields no rows.
        mActionsLabelRequired.setVisibility(steps.isEmpty() ? View.VISIBLE : View.GONE);

        // Each branch saves only when the enabled flag actually flips, so reloading again with the
        // same schedule causes no further save.
        if (steps.isEmpty()) {
            if (isEdit && (mItem.isEnabled())) {
                mItem.setEnabled(false);
                saveChangesRun(false, false);
            }
        } else if (shouldBeEnabledOnSave && isEdit && !mItem.isEnabled()) {
            mItem.setEnabled(true);
            saveChangesRun(false, false);
        }

        // The options menu is rebuilt because the enabled state and the row count may have
        // changed.
        invalidateOptionsMenu();
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        MeetingsSetupFragment meetingsSetupFragment =
                (MeetingsSetupFragment)
                        getChildFragmentManager()
                                .findFragmentByTag("schedule_editor");

        // The child is only created in reloadList, so before the first reload there is nothing to
        // forward to.
        if (meetingsSetupFragment != null) {
            meetingsSetupFragment.willBeDisplayed();
        }
    }

    /**
     * Builds one MESSAGE step per weekday that has times, in ascending day order, each named with
     * the localized day and its ranges. Each step gets a fresh UUID and step's identifier as
     * parent. An empty schedule gives an empty list.
     */
    public static List<CallAssistStep> generateWorkingHoursSteps(Context context,
            CallAssistStep step, boolean is24hr) {
        List<CallAssistStep> steps = new ArrayList<>();

        DateFormat format = is24hr ? DateFormatUtils.formatRange24 : DateFormatUtils.formatRange12;
        // Formatting in UTC prints the stored start and end values without a local time offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);

        // The weekday array is indexed by Calendar day constants with index 0 unused, so day
        // values 1 to 7 index it directly.
        String[] weekdays = symbols.getWeekdays();
        MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();

        // 1 = Sunday, 2 = Monday, etc.
        List<Integer> days = new ArrayList<>(setup.getWeekdays());
        // After sorting, Sunday (1) comes first and Saturday (7) comes last.
        Collections.sort(days);

        for (int i = 0; i < days.size(); i++) {
            Integer day = days.get(i);
            List<MeetingTime> meetingTimes = setup.getTimes().get(day);

            // A day that is listed as a weekday but has no times gives no row.
            if (meetingTimes == null || meetingTimes.isEmpty()) {
                continue;
            }

            // Day 2 with two ranges becomes a name of the form "Monday start - end, start - end",
            // using the selected formatter's pattern.
            StringBuilder stepNameBuilder = new StringBuilder(weekdays[day] + " ");

            for (int j = 0; j < meetingTimes.size(); j++) {
                stepNameBuilder.append(String.format(locale, "%s - %s",
                        format.format(meetingTimes.get(j).getStart().toDate()),
                        format.format(meetingTimes.get(j).getEnd().toDate())));

                // The separator goes only between ranges, never after the last one.
                if (j < meetingTimes.size() - 1) {
                    stepNameBuilder.append(", ");
                }
            }

            // A new UUID on each call means rows never keep their identifiers from one reload to
            // the next.
            CallAssistStep stepItem = new CallAssistStep(
                    SdkUtils.generateUUIDWithDefaultFormat(), stepNameBuilder.toString());
            stepItem.setParentId(step.getIdentifier());
            stepItem.setType(CallAssistStep.Type.MESSAGE);
            steps.add(stepItem);
        }

        return steps;
    }

    @Override
    protected void prepareStepObject() {
        super.prepareStepObject();

        // The row count comes from the adapter, so it reflects the last reloadList.
        if (mItem.isStepEmpty() || baseItemsAdapter.getRealItemsCount() == 0) {
            mItem.setEnabled(false);
        }
    }

    @Override
    public boolean isInCancelSaveMode() {
        // Cancel/save mode applies only while the step is being created.
        return !isEdit;
    }

    @Override
    public boolean hasObjectChanges() {
        // Editing reports no pending changes; when creating, any schedule row counts as one.
        return !isEdit && baseItemsAdapter.getRealItemsCount() > 0;
    }

    @Override
    protected void onEditActionsClick() {
        // The cast requires the host to be ManageAssistantActivity; any other host throws
        // ClassCastException.
        boolean isFreeUserFlowVersion =
                ((ManageAssistantActivity) getBaseActivity()).fromSignupFlow;
        UIIntents.get().launchMeetingsSetupActivity(
                getActivity(), false, true, false, false, isFreeUserFlowVersion, -1);
    }

    @Override
    protected void onSetActionsClick() {
        // Same launch as onEditActionsClick: edit and set both open the meetings setup screen with
        // identical arguments.
        boolean isFreeUserFlowVersion =
                ((ManageAssistantActivity) getBaseActivity()).fromSignupFlow;
        UIIntents.get().launchMeetingsSetupActivity(
                getActivity(), false, true, false, false, isFreeUserFlowVersion, -1);
    }

    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        AlertDialog dialog = super.createAddListItemAlertDialog();
        dialog.setTitle(getString(R.string.editor_view_working_hours_item_title));
        return dialog;
    }

    @Override
    protected void setupAlertDialogEdit(EditText alertDialogEditText) {
        super.setupAlertDialogEdit(alertDialogEditText);
        alertDialogEditText.setHint(getString(R.string.editor_view_working_hours_item_hint));
    }

    @Override
    protected void onStepItemEdit(CallAssistStep item) {
        // Opens a dialog with the row's name filled in. On save, a non-blank trimmed name is
        // written to the matching step, the list is copied into mInitialItem, and mInitialItem is
        // stored in preferences before the list reloads.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.BugleTheme_AlertDialogCustom);
        final View view =
                LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input,
                        null);
        final EditText editText = view.findViewById(R.id.et_input);
        editText.setHint(getString(R.string.editor_view_working_hours_item_hint));
        editText.setText(item.getName());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.font_medium));
        builder.setView(view);
        builder.setTitle(getString(R.string.editor_view_working_hours_item_title_edit));
        builder.setMessage(null);

        builder.setPositiveButton(new SpannableString(getString(R.string.save)),
                (dialog, which) -> {
                    String name = editText.getText().toString().trim();

                    // Blank input returns without saving, and the dialog still closes because
                    // AlertDialog buttons dismiss by default.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }

                    // indexOf finds the row in mItem's steps by equals; copying the list into
                    // mInitialItem keeps the stored item and the edit baseline in step.
                    mItem.getSteps().get(mItem.getSteps().indexOf(item)).setName(name);
                    mInitialItem.setSteps(new ArrayList<>(mItem.getSteps()));
                    BuglePrefs.getAppPrefs().saveCallAssistStep(mInitialItem, botId,
                            botType);

                    dialog.dismiss();
                    reloadList();
                });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog -> {
            editText.requestFocus();
            // Puts the cursor after the existing name so typing appends to it.
            editText.setSelection(item.getName().length());
            final InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The 200 ms delay lets the dialog window take focus before showSoftInput, and the
            // null check covers a missing input service.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        });
        alertDialog.show();
    }
}
