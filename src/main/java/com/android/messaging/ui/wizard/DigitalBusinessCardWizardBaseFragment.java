/*
 * Base for digital business card wizard steps: while a step is shown its mediator, if any, is
 * registered with the facade, and when hidden it is marked done and removed by name. botUpdated
 * and botUpdateError act only while isWaitingForBotUpdate is set, advancing the wizard or
 * reporting an error, and clear it so later calls do nothing.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.DigitalBusinessCardWizard;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;

public class DigitalBusinessCardWizardBaseFragment extends BaseFragment {
    /**
     * Package-private so the Icepick helper in this package can save and restore it.
     */
    boolean isWaitingForBotUpdate;
    protected CombinedMediator mMediator;
    protected String mediatorName;
    public DigitalBusinessCardWizard wizardReference;

    protected void createToolbarConfig() {
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.noToolbarStateChange = true;
        assignToolBarConfig(toolBarConfig);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // willBeHidden removes the mediator by this name, so the view must have been created
        // before the step is hidden.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        if (mMediator != null) {
            getFacade().registerMediator(mMediator);
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        if (mMediator != null) {
            // The mediator is marked done before removal so it finishes its action while still
            // registered.
            mMediator.actionDoneOk();
            getFacade().removeMediator(mediatorName);
        }
    }

    public void setWizardReference(DigitalBusinessCardWizard wizard) {
        wizardReference = wizard;
    }

    public void botUpdated() {
        if (isWaitingForBotUpdate) {
            isWaitingForBotUpdate = false;
            // Needs mMediator and wizardReference to be set whenever the flag is true.
            mMediator.actionDoneOk();
            wizardReference.goToNextStep();
        }
    }

    public void botUpdateError() {
        if (!isWaitingForBotUpdate) return;
        isWaitingForBotUpdate = false;
        Handler mHandler = new Handler(Looper.getMainLooper());
        // The mediator's error result is posted to the main thread; the cast below requires the
        // host activity to be a BugleActionBarActivity.
        mHandler.post(() -> mMediator.actionDoneWithError(null));
        ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.error_executing_operation), null);
    }
}
