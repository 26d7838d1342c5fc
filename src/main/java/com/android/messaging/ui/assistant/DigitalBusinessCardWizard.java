/*
 * A dialog wizard that walks a user through up to five steps (info, schedule, calendar, photos,
 * finish), showing each step by swapping a child fragment into the step container. currentStep is
 * the shared index into the icon, title and analytics lists. populateWithCurrentStep redraws the
 * buttons and the fragment for that step. goToNextStep advances the index and skips steps based on
 * the mode flags and calendar preferences. Each child fragment gets a reference to this dialog
 * through setWizardReference, and the public methods below are reachable through it. On steps 0, 1
 * and 3, the Next button is handed to the child's doneClick instead of advancing directly.
 */
package com.android.messaging.ui.assistant;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardBaseFragment;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardCalendar;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardFinish;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardInfo;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardPhotos;
import com.android.messaging.ui.wizard.DigitalBusinessCardWizardSchedule;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class DigitalBusinessCardWizard extends BaseDialogFragment {
    public static final String DIALOG_TAG = "DIGITALBUSINESSCARD_DIALOG_TAG";
    /**
     * Step icons indexed by currentStep, with exactly one entry per step. The trailing 0 for the
     * finish step makes populateWithCurrentStep hide the icon.
     */
    private static final ArrayList<Integer> arrIcons = new ArrayList<>(Arrays.asList(
            R.drawable.ic_wizard_info,
            R.drawable.ic_wizard_schedule,
            R.drawable.ic_wizard_calendar,
            R.drawable.ic_wizard_photos,
            0));

    /**
     * Analytics step names read by logSkip and logNext at currentStep. The list must stay the same
     * length as the step lists.
     */
    private static final ArrayList<String> arrAnalyticsScreenTitles = new ArrayList<>(Arrays.asList(
            "Info",
            "Schedule",
            "Calendar",
            "Photos",
            "Finish"));

    /**
     * Held weakly so the dialog does not keep its listener alive. Each use checks both the
     * reference and its referent for null.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;
    /**
     * 0 is info, 1 schedule, 2 calendar, 3 photos and 4 finish. Values must stay within 0–4
     * because they index fixed five-entry lists.
     */
    private int currentStep = 0;
    @BindView(R.id.llMainActions)
    ViewGroup mMainActions;
    @BindView(R.id.btn_next)
    MaterialButton mBtnNext;
    @BindView(R.id.tv_remove)
    TextView mRemoveBusiness;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;
    @BindView(R.id.step_icon)
    ImageView mStepIcon;
    @BindView(R.id.step_title)
    TextView mStepTitle;
    @BindView(R.id.btn_cancel_wizard)
    Button mBtnCancel;
    @BindView(R.id.btn_skip_bottom)
    Button mBtnSkipBottom;
    /**
     * These five fields are package-visible so the Icepick helper in this package can save and
     * restore them across re-creation.
     */
    CallAssistWebsiteTheme currentTheme;
    boolean aiCreateMode;
    boolean customerToVendorAIMode;
    boolean onlyInfoMode;
    boolean isPremiumUser;
    /**
     * Elapsed-realtime timestamp of the last accepted remove tap, used to drop repeat taps within
     * one second.
     */
    private long mLastClickTime = 0;

    public void setOnDialogListener(OnDialogListener listener) {
        this.listenerWeakReference = new WeakReference<>(listener);
    }

    public void setTheme(CallAssistWebsiteTheme currentTheme) {
        this.currentTheme = currentTheme;
    }

    public boolean isCustomerToVendorAIMode() {
        return customerToVendorAIMode;
    }

    public void setCustomerToVendorAIMode(boolean customerToVendorAIMode) {
        this.customerToVendorAIMode = customerToVendorAIMode;
    }

    public boolean isAICreateMode() {
        return aiCreateMode;
    }

    public void setAiCreateMode(boolean aiCreateMode) {
        this.aiCreateMode = aiCreateMode;
    }

    public void setOnlyInfoMode(boolean onlyInfoMode) {
        this.onlyInfoMode = onlyInfoMode;
    }

    public void setPremiumUser(boolean premiumUser) {
        isPremiumUser = premiumUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume stretches the dialog window to the full screen width while letting its
        // height follow the content. This assumes the dialog and its window exist at this point.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.digitalbusinesscard_wizard, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // Setup always starts at the info step. If the child manager already holds an info
        // fragment, populateWithCurrentStep keeps it rather than replacing it.
        currentStep = 0;
        populateWithCurrentStep();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/up is forwarded to the activity's back handling, and the item still goes to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_next)
    void nextStep() {
        // Steps 0, 1 and 3 delegate to the current child's doneClick. Steps 2 and 4 advance
        // directly. Each cast assumes the first child fragment belongs to the current step.
        if (currentStep == 0) {
            // info
            DigitalBusinessCardWizardInfo fragment = (DigitalBusinessCardWizardInfo)
                    getChildFragmentManager().getFragments().get(0);
            fragment.doneClick();
        } else if (currentStep == 1) {
            DigitalBusinessCardWizardSchedule fragment = (DigitalBusinessCardWizardSchedule)
                    getChildFragmentManager().getFragments().get(0);
            fragment.doneClick();
        } else if (currentStep == 3) {
            DigitalBusinessCardWizardPhotos fragment = (DigitalBusinessCardWizardPhotos)
                    getChildFragmentManager().getFragments().get(0);
            fragment.doneClick();
        } else {
            goToNextStep();
        }
    }

    @OnClick(R.id.tv_remove)
    void removeBusinessClick() {
        // Only the info step reacts, where it asks the info fragment to remove the business.
        if (currentStep == 0) {
            // info
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            DigitalBusinessCardWizardInfo fragment = (DigitalBusinessCardWizardInfo)
                    getChildFragmentManager().getFragments().get(0);
            fragment.removeBusiness();
        }
    }

    @OnClick(R.id.btn_skip)
    void skipStep() {
        // The skip is logged before goToNextStep changes currentStep, so the event names the step
        // being left.
        logSkip();
        goToNextStep();
    }


    @OnClick(R.id.btn_skip_bottom)
    void skipStepBottom() {
        logSkip();
        // On the schedule step, the fragment's skipClick handles the skip. Every other step
        // advances directly.
        if (currentStep == 1) {
            DigitalBusinessCardWizardSchedule fragment = (DigitalBusinessCardWizardSchedule)
                    getChildFragmentManager().getFragments().get(0);
            fragment.skipClick();
        } else {
            goToNextStep();
        }
    }

    private void logSkip() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, arrAnalyticsScreenTitles.get(currentStep));
        reportFirebaseEvent("wizard_screen_skip_pressed", params);
    }

    private void logNext() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, arrAnalyticsScreenTitles.get(currentStep));
        reportFirebaseEvent("wizard_screen_next_pressed", params);
    }

    private void populateWithCurrentStep() {
        // A zero icon id hides the icon instead of loading a drawable.
        int iconResId = arrIcons.get(currentStep);
        if (iconResId > 0) {
            mStepIcon.setImageDrawable(getResources().getDrawable(iconResId));
        } else {
            mStepIcon.setVisibility(View.GONE);
        }

        ArrayList<Integer> arrTitles = new ArrayList<>(Arrays.asList(
                R.string.wizard_step_title_info,
                R.string.wizard_step_title_schedule,
                R.string.wizard_step_title_calendar,
                R.string.wizard_step_title_photos,
                R.string.wizard_step_title_finish));
        mStepTitle.setVisibility(View.VISIBLE);
        mStepTitle.setText(getString(arrTitles.get(currentStep)));

        // Every control is reset to its default first, and then the case for the current step
        // turns on only what it needs.
        mMainActions.setVisibility(View.VISIBLE);
        mBtnNext.setVisibility(View.VISIBLE);
        mRemoveBusiness.setVisibility(View.GONE);
        mBtnSkip.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mBtnSkipBottom.setVisibility(View.GONE);

        DigitalBusinessCardWizardBaseFragment fragment = null;

        switch (currentStep) {
            case 0: {
                fragment = DigitalBusinessCardWizardInfo.newInstance();
                mBtnCancel.setVisibility(View.VISIBLE);
                fragment.setWizardReference(this);
                // Only-info mode ends the wizard after this step. It shows Done, hides Cancel, and
                // shows Remove only in customer-to-vendor mode.
                if (onlyInfoMode) {
                    mRemoveBusiness.setVisibility(isCustomerToVendorAIMode() ? View.VISIBLE : View.GONE);
                    mBtnNext.setText(getString(R.string.done));
                    mBtnCancel.setVisibility(View.GONE);
                } else if (!isPremiumUser && customerToVendorAIMode) {
                    mBtnNext.setText(getString(R.string.save));
                }
            }
            break;

            case 1: {
                mBtnCancel.setVisibility(View.GONE);
                fragment = DigitalBusinessCardWizardSchedule.newInstance();
                fragment.setWizardReference(this);
            }
            break;

            case 2: {
                mMainActions.setVisibility(View.GONE);
                mBtnSkipBottom.setVisibility(View.VISIBLE);
                fragment = DigitalBusinessCardWizardCalendar.newInstance();
                fragment.setWizardReference(this);
            }
            break;

            case 3: {
                mMainActions.setVisibility(View.GONE);
                mBtnSkipBottom.setVisibility(View.VISIBLE);
                fragment = DigitalBusinessCardWizardPhotos.newInstance();
                fragment.setWizardReference(this);
            }
            break;

            // The finish step reuses the cancel button as a blue Close. Its click reports
            // completion in cancelPreview.
            case 4: {
                mMainActions.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.VISIBLE);
                mBtnCancel.setTextColor(getResources().getColor(R.color.blue_action_color, null));
                mBtnCancel.setText(getString(R.string.action_close));
                if (aiCreateMode) {
                    mStepTitle.setText(getString(R.string.ai_wizard_step_title_finish));
                }
                fragment = DigitalBusinessCardWizardFinish.newInstance();
                fragment.setWizardReference(this);
            }
            break;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // If the first child is already of the same class, it is kept and only its wizard
            // reference is refreshed. Otherwise the new fragment replaces it in step_container
            // through an asynchronous commit.
            if (fragmentManager.getFragments().size() > 0) {
                DigitalBusinessCardWizardBaseFragment currentFragment = (DigitalBusinessCardWizardBaseFragment) fragmentManager.getFragments().get(0);

                if (fragment.getClass() == currentFragment.getClass()) {
                    currentFragment.setWizardReference(this);
                    return;
                }
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.step_container, fragment);
            transaction.commit();
        }
    }

    @OnClick(R.id.btn_cancel_wizard)
    void cancelPreview() {
        // Only closing from the finish step notifies the listener, so earlier steps dismiss
        // silently. Dismissing with state loss allowed lets the dialog close even after state has
        // been saved.
        if (currentStep == 4) {
            if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                listenerWeakReference.get().onWizardFinished();
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the first child fragment. This throws if no child has been
        // added yet.
        Fragment fragment = getChildFragmentManager().getFragments().get(0);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public void goToNextStep() {
        // Leaving the info step has special handling. Only-info mode finishes and dismisses here,
        // and no next event is logged.
        if (currentStep == 0) {
            if (onlyInfoMode) {
                if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                    listenerWeakReference.get().onWizardFinished();
                }
                dismissAllowingStateLoss();
                return;
            }

            reportFirebaseEvent("wizard_screen_card_created");
            reportFacebookEvent("wizard_screen_card_created");

            // The likely_pro_1 events are reported only when the development-environment flag is
            // off.
            if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                reportFirebaseEvent("likely_pro_1");
                reportFacebookEvent("likely_pro_1");
            }

            // Non-premium customer-to-vendor users jump from step 0 straight to finish, without
            // logNext.
            if (!isPremiumUser && customerToVendorAIMode) {
                currentStep = 4;
                populateWithCurrentStep();
                return;
            }
        }

        // Logged before the increment so the event carries the name of the step being left.
        logNext();
        currentStep++;
        // The skip checks run in order. From schedule (1) with a connected calendar and
        // aiCreateMode on, the index goes 1→2→3→4, ending on finish. With neither condition, it
        // stops at 2. Callers stay below step 4, because index 5 has no list entry.
        if (currentStep == 2 && (BuglePrefs.getAppPrefs().hasConnectedCalendars() || BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined())) {
            currentStep++;
        }
        if (currentStep == 3 && (customerToVendorAIMode || aiCreateMode)) {
            currentStep++;
        }
        populateWithCurrentStep();
    }

    public void activateNextButton(boolean bActive) {
        // The main action row is also re-shown, so on the calendar and photos steps, where
        // populateWithCurrentStep hides it, this brings Next back.
        mMainActions.setVisibility(View.VISIBLE);
        mBtnNext.setVisibility(View.VISIBLE);
        mBtnNext.setBackgroundColor(getResources().getColor(bActive ? R.color.blue : R.color.blue_state_disabled));
        mBtnNext.setEnabled(bActive);
    }

    public void showBottomSkip(boolean bShow) {
        mBtnSkipBottom.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    public void showTitle(boolean bShow) {
        mStepTitle.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    public void botUpdated() {
        // Relays the bot update to the child fragment currently in the container.
        DigitalBusinessCardWizardBaseFragment fragment = (DigitalBusinessCardWizardBaseFragment)
                getChildFragmentManager().getFragments().get(0);
        fragment.botUpdated();
    }

    public void botUpdateError() {
        DigitalBusinessCardWizardBaseFragment fragment = (DigitalBusinessCardWizardBaseFragment)
                getChildFragmentManager().getFragments().get(0);
        fragment.botUpdateError();
    }

    @Override
    protected void reportFirebaseEvent(String eventName, Bundle params) {
        // Events go through the host activity's logger when attached. When detached, they fall
        // back to an app-context FirebaseAnalytics instance prepared by updateFirebaseAnalytics.
        // The cast assumes the host is a BugleActionBarActivity.
        final BugleActionBarActivity activity = (BugleActionBarActivity) getActivity();
        if (activity != null) {
            activity.logFEvent(eventName, params);
        } else {
            Context context = Factory.get().getApplicationContext();
            if (context != null) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, params);
                }
            }
        }
    }

    /**
     * Fired on Close from the finish step and on Done in only-info mode.
     */
    public interface OnDialogListener {
        void onWizardFinished();
    }
}
