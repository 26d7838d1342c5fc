/*
 * Dialog that hosts the off-hours schedule editor for one assistant bot. newOffHoursInstance packs
 * the bot id, type, flags and an empty step into arguments, and onCreate reads enableOnSave from
 * them. setupUI adjusts the shared step dialog chrome for new versus existing schedules and embeds
 * an OffHoursSetupFragment child. On cancel, a bot that already has a schedule but is disabled can
 * be switched on before the dialog closes.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import icepick.State;

public class ManageAssistEditorBotOffHoursDialogFragment extends ManageAssistEditorStepItemDialogFragment {
    public static final String DIALOG_TAG = "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG";
    private static final String EXTRA_ENABLE_ON_SAVE = "extra_enable_on_save";

    /**
     * When true, cancelling also enables the bot, provided it has an off-hours schedule.
     */
    @State
    boolean enableOnSave;
    public boolean hasChangedHours;

    public static ManageAssistEditorBotOffHoursDialogFragment newOffHoursInstance(boolean isPremium,
                                                                                  boolean isEdit,
                                                                                  String botId,
                                                                                  CallAssistBot.Type botType, boolean enableOnSave) {
        Bundle args = new Bundle();
        CallAssistStep step = new CallAssistStep();
        args.putString("EXTRA_SETTINGS", botType != null ? botType.toString() : null);
        args.putString("extra_bot_id", botId);
        args.putBoolean("extra_premium", isPremium);
        args.putBoolean("extra_isedit", isEdit);
        args.putBoolean(EXTRA_ENABLE_ON_SAVE, enableOnSave);

        ManageAssistEditorBotOffHoursDialogFragment fragment = new ManageAssistEditorBotOffHoursDialogFragment();
        args.putParcelable("extra_step", step);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments after super.onCreate; a missing key gives false.
        enableOnSave = getArguments().getBoolean(EXTRA_ENABLE_ON_SAVE, false);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        llContentText.setVisibility(View.GONE);

        // In edit mode Save is hidden and Cancel is moved to the end and relabelled Close, so the
        // dialog only offers a way out.
        mBtnSave.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mBtnSave.setEnabled(true);
        mAdvancedIcon.setVisibility(View.GONE);
        mRequiredLabel.setVisibility(View.VISIBLE);

        //Right align Cancel btn
        if (isEdit) {
            RelativeLayout.LayoutParams cancelLP = (RelativeLayout.LayoutParams) mBtnCancel.getLayoutParams();
            cancelLP.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBtnCancel.setLayoutParams(cancelLP);
            mBtnCancel.setText(getString(R.string.action_close));
        }

        // A bot with no off-hours schedule yet gets the "new schedule" title and a large top
        // margin on the content area; otherwise the margin is 0.
        boolean isNewSchedule = !UiUtils.getDatabaseProxy().assistantBot(botId, botType).hasSetOffHoursSchedule();
        lblTitle.setText(getString(isNewSchedule
                ? R.string.assistant_setup_dialog_off_hours_new_schedule
                : R.string.assistant_setup_dialog_off_hours_autoreply_schedule));

        ViewGroup.MarginLayoutParams llContentLP = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
        llContentLP.topMargin = isNewSchedule ? getResources().getDimensionPixelOffset(R.dimen.spacing_large) : 0;

        mRequiredLabel.setText(getString(R.string.required).toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale()));

        // The child is found by the "schedule_editor" tag first, so a recreated dialog keeps the
        // existing editor instead of placing a second one into ll_content.
        OffHoursSetupFragment hoursSetupFragment = (OffHoursSetupFragment) getChildFragmentManager()
                .findFragmentByTag("schedule_editor");
        if (hoursSetupFragment == null) {
            hoursSetupFragment = OffHoursSetupFragment.newInstance(botId, botType);
            getChildFragmentManager().beginTransaction().replace(R.id.ll_content, hoursSetupFragment, "schedule_editor").commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean shouldOpenKeyboardOnStart() {
        return false;
    }

    @Override
    protected void populate(CallAssistStep item) {
        // Only copies the step into mItem; the base class populate is not called here.
        mItem = new CallAssistStep(item);
    }

    @Override
    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        if (enableOnSave) {
            // The bot is re-read from the database proxy, and the update is sent only if it has a
            // schedule and is currently disabled.
            CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(botId, botType);
            if (bot.hasSetOffHoursSchedule() && !bot.isEnabled()) {
                bot.setEnabled(true);
                UiUtils.getSdkProxy().updateAssistantBot(bot);
            }
        }
        dismissAllowingStateLoss();
    }
}
