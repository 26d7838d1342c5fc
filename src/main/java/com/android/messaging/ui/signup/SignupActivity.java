/*
 * Every screen change goes through show, which replaces android.R.id.content. Only on a first
 * creation does it pick the opening screen: existing users go straight to onMoveMainScreen. The
 * sign-in screen is pushed on the back stack and popped on submit. onMoveMainScreen reads the
 * stored setup step and shows that step, or it opens the conversation list as a fresh task.
 */
package com.android.messaging.ui.signup;

import android.content.Intent;
import android.os.Bundle;

import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;

/**
 * Signing up: the start screen (with a guest start when the server allows guests, otherwise the
 * sign-in by phone), the SMS code, then the assistant's setup steps until the main window.
 */
public class SignupActivity extends BugleActionBarActivity implements InlineLoginFragment.OnDialogListener {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state, the fragment manager restores the current fragment itself, so adding
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            final IConfigurationsProxy configurations = UiUtils.getConfigurationsProxy();
            // A missing configuration proxy or missing settings data counts as guests not allowed.
            final boolean guestAllowed = configurations != null && configurations.getSettingsData() != null
                    && configurations.isGuestUserEnabled();
            if (!UiUtils.isUserExists()) {
                show(guestAllowed ? DelegatoFragmentWithoutLogin.newInstance() : DelegatoFragment.newInstance(), false);
            } else {
                onMoveMainScreen();
            }
        }
    }

    private void show(final BaseFragment fragment, final boolean addToBackStack) {
        // Transactions use commitAllowingStateLoss so a change after onSaveInstanceState does not
        // throw, though it may not survive a restore.
        if (isFinishing()) {
            return;
        }
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                    .addToBackStack(null).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void navigateToSignIn() {
        // This one is on the back stack, so back returns to the screen under it.
        show(InlineLoginFragment.newInstance(false, false), true);
    }

    /**
     * Signed in: a new user first picks a picture, everyone then sets up the assistant.
     */
    @Override
    public void onInlineLoginDialogSubmit(final InlineLoginFragment fragment) {
        // Popping the sign-in entry first means back does not return to it from the next screen.
        getSupportFragmentManager().popBackStack();
        // A null fragment is handled as a new user.
        if (fragment == null || !fragment.isLogin) {
            show(UpdateUserAvatarFragment.newInstance(), false);
        } else {
            onMoveMainScreen();
        }
    }

    @Override
    public void onInlineLoginCancelled(final InlineLoginFragment fragment) {
    }

    public void navigateToAssistantAutomatedResponse() {
        show(SignupAssistantSetupAutoresponseFragment.newInstance(), false);
    }

    public void navigateToAssistantSchedule() {
        show(SignupAssistantSetupScheduleMeetingFragment.newInstance(), false);
    }

    /**
     * Goes on with the assistant's setup where it stands, and to the main window once it is done.
     */
    public void onMoveMainScreen() {
        final BuglePrefsKeys.AssistantSetupStepState state = BuglePrefs.getAppPrefs().getAssistantSetupState();
        // Any state other than TRIGGERS or SCHEDULE, null included, counts as setup finished.
        if (state == BuglePrefsKeys.AssistantSetupStepState.TRIGGERS) {
            show(SignupAssistantSetupConfigFragment.newInstance(), false);
        } else if (state == BuglePrefsKeys.AssistantSetupStepState.SCHEDULE) {
            navigateToAssistantSchedule();
        } else {
            // Clearing the task and finishing means back from the conversation list cannot return
            // to signup.
            startActivity(new Intent(this, ConversationListActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
