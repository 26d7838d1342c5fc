/*
 * The tests run under AppTestRunner, whose shared BACKEND records the SMS text it sent to each
 * phone. askToDelete signs up, opens the assistant settings through the reply mode row, taps
 * delete and confirms, which leaves the code dialog waiting. smsArrives then broadcasts a
 * received-SMS intent, as the carrier would deliver it. After each test, tearDown resets the app
 * and turns guest users back on for the next test.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.AppDriver;
import com.android.messaging.AppTestRunner;
import com.android.messaging.R;
import com.android.messaging.sms.TelephonyTestStore;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.signup.SignupActivity;
import com.android.messaging.util.UiUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account deletion from the assistant settings: the backend sends a code by SMS, the device
 * hands the SMS to the app, and the code deletes the account.
 */
@RunWith(AppTestRunner.class)
public class AccountDeletionTest {
    /**
     * Only the SMS text matters to the tests; the sender number is fixed.
     */
    private static final String CARRIER_SENDER = "+15550100";

    @After
    public void tearDown() {
        AppDriver.reset();
        // Set back after every test, so the next test starts with guest users on whatever this
        // test changed.
        AppTestRunner.BACKEND.guestUsers = true;
    }

    /** A signed-up user asks to delete the account; the code's dialog waits for the SMS. */
    private static ConversationListActivity askToDelete() throws Exception {
        AppDriver.signUp(AppTestRunner.BACKEND);
        final ConversationListActivity main = (ConversationListActivity) AppDriver.launchApp();
        // The reply mode row opens AssistantSettingsFragment, where the delete row is found.
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llReplyModeSelector);
        Editors.click(Editors.find(main, AssistantSettingsFragment.class), R.id.llDelete);
        // The positive button confirms the request. The latest dialog is read again afterwards
        // because it then shows the waiting message.
        codeDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertEquals(main.getString(R.string.delete_account_waiting_sms), message(codeDialog()));
        return main;
    }

    private static AlertDialog codeDialog() {
        // ShadowDialog keeps the most recently shown dialog, so each call sees whatever dialog the
        // last step opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(final AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The SMS as the carrier delivers it to the device. */
    private static void smsArrives(final ConversationListActivity main, final String text) {
        // Goes through the Application's broadcast, as a real delivery would, rather than calling
        // the app's code directly.
        main.getApplication().sendBroadcast(TelephonyTestStore.smsReceivedIntent(CARRIER_SENDER, text, 1));
        AppDriver.settle();
    }

    private static String phone() {
        // The phone of the user currently signed in through the SDK, which is the user the backend
        // sent the code to.
        return UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber();
    }

    @Test
    public void codeFromTheSmsDeletesTheAccount() throws Exception {
        final ConversationListActivity main = askToDelete();
        final String phone = phone();
        // textSentTo gives the exact SMS the backend sent this phone, so the code reaches the app
        // inside the real message text.
        smsArrives(main, AppTestRunner.BACKEND.textSentTo(phone));
        final AlertDialog dialog = codeDialog();
        // Once the code is read, the dialog switches to its ready text, and its positive button
        // performs the deletion.
        assertEquals(main.getString(R.string.delete_account_ready), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // The deletion is checked on all sides: the backend has no user with the phone, the app
        // holds no user, and the next activity is sign-up.
        assertNull(AppTestRunner.BACKEND.userWithPhone(phone));
        assertFalse(UiUtils.isUserExists());
        assertTrue(AppDriver.follow(main) instanceof SignupActivity);
    }

    @Test
    public void smsWithoutCodeTimesTheDialogOutAndKeepsTheAccount() throws Exception {
        final ConversationListActivity main = askToDelete();
        // A text with no code in it ends the wait.
        smsArrives(main, "Your parcel arrives today");
        // The dialog ends with the timeout message, and both the backend user and the local user
        // remain.
        assertEquals(main.getString(R.string.delete_account_timeout), message(codeDialog()));
        assertNotNull(AppTestRunner.BACKEND.userWithPhone(phone()));
        assertTrue(UiUtils.isUserExists());
    }
}
