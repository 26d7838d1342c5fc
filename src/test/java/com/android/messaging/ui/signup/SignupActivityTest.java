package com.android.messaging.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.messaging.AppDriver;
import com.android.messaging.AppTestRunner;
import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import java.net.URL;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's first start: sign-up by SMS code, a guest start, the assistant's setup.
 */
@RunWith(AppTestRunner.class)
public class SignupActivityTest {
    private static final BackendStandIn BACKEND = AppTestRunner.BACKEND;

    @After
    public void tearDown() {
        AppDriver.reset();
        BACKEND.guestUsers = true;
    }

    @Test
    public void newUserSignsUpWithSmsCodeAndLandsOnMainWindow() throws Exception {
        final Activity main = AppDriver.signUp(BACKEND, "9876543210");
        assertTrue(main instanceof ConversationListActivity);
        final Map<String, Object> user = BACKEND.userWithPhone(UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber());
        assertEquals("Dana", user.get("first_name"));
        assertEquals("Dana Levi", UiUtils.getSdkProxy().loggedInUser().getDisplayName());
    }

    @Test
    public void returningUserSignsInWithoutTheNewUsersPictureStep() throws Exception {
        AppDriver.signUp(BACKEND, "9876543212");
        UiUtils.getFacade().sendNotification("ActivationInitialize");
        AppDriver.settle();
        final Activity signup = AppDriver.launchApp();
        final String phone = AppDriver.enterPhone(signup, "9876543212");
        AppDriver.type(signup, R.id.pin_view, BACKEND.codeSentTo(phone));
        final Activity next = AppDriver.click(signup, R.id.ll_continue);
        assertTrue(((SignupActivity) next).getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof SignupAssistantSetupConfigFragment);
        assertTrue(AppDriver.finishSetup(next) instanceof ConversationListActivity);
        assertEquals("Dana Levi", UiUtils.getSdkProxy().loggedInUser().getDisplayName());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        final Activity signup = AppDriver.phoneSignup(BACKEND);
        final String phone = AppDriver.enterPhone(signup, "9876543211");
        final String code = BACKEND.codeSentTo(phone);
        AppDriver.type(signup, R.id.pin_view, code.equals("0000") ? "1111" : "0000");
        AppDriver.type(signup, R.id.et_first_name, "Dana");
        AppDriver.type(signup, R.id.et_last_name, "Levi");
        AppDriver.click(signup, R.id.ll_continue);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(signup.getString(R.string.inlinelogin_code_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(UiUtils.isUserExists());
        assertNull(BACKEND.userWithPhone(phone));
    }

    @Test
    public void guestStartMakesGuestUserAndGoesToSetup() throws Exception {
        final Activity setup = AppDriver.guestStart();
        assertTrue(setup instanceof SignupActivity);
        assertTrue(UiUtils.isGuestMode());
        assertEquals(1, BACKEND.requestsTo("user/get_or_create_guest_user.json").size());
        assertTrue(AppDriver.finishSetup(setup) instanceof ConversationListActivity);
    }

    @Test
    public void onboardingStoresTheAssistantsSetup() throws Exception {
        final Activity setup = AppDriver.guestStart();
        final String userId = UiUtils.getSdkProxy().loggedInUser().getId();
        AppDriver.click(setup, R.id.llMissingCallNonContact);
        final Map<String, Object> bot = BACKEND.stored(userId, "bots").stream()
                .filter(b -> "sms".equals(b.get("type"))).findFirst().get();
        assertEquals(false, bot.get("reply_to_non_contacts"));
        assertTrue(AppDriver.finishSetup(setup) instanceof ConversationListActivity);
    }

    @Test
    public void setupMessageMadeReadOnlyAndEditableAgainGetsItsInputTypeBack() throws Exception {
        final Activity setup = AppDriver.click(AppDriver.guestStart(), R.id.btn_next);
        final MaterialEditText welcome = setup.findViewById(R.id.message_hi);
        final int inputType = welcome.getInputType();
        UiUtils.setEditTextEditable(welcome, false);
        UiUtils.setEditTextEditable(welcome, true);
        assertEquals(inputType, welcome.getInputType());
    }

    @Test
    public void signInFromTheMainWindowGoesOnWhenTheAccountHasNoWorkingHours() throws Exception {
        AppDriver.signUp(BACKEND, "9876543215");
        final String userId = UiUtils.getSdkProxy().loggedInUser().getId();
        final String phone = UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber();
        // the account's working hours are removed, so its schedules list comes back empty
        String token = null;
        synchronized (BACKEND) {
            for (Map.Entry<String, Map<String, Object>> request : BACKEND.requests) {
                token = request.getValue().containsKey("x_token") ? String.valueOf(request.getValue().get("x_token")) : token;
            }
        }
        new URL(BACKEND.url() + "/schedule/delete.json?x_token=" + token + "&schedule_id="
                + BACKEND.stored(userId, "schedules").get(0).get("_id")).openStream().close();
        UiUtils.getFacade().sendNotification("ActivationInitialize");
        BACKEND.guestUsers = true;
        UiUtils.getSdkProxy().refreshApplicationSettings((success, settings) -> { });
        AppDriver.settle();
        final ConversationListActivity main = (ConversationListActivity) AppDriver.mainWindow();
        main.showInlineLoginDialog(false, false);
        AppDriver.settle();
        final Dialog login = UiUtils.getDialog(main, InlineLoginDialogFragment.DIALOG_TAG).getDialog();
        ((TextView) login.findViewById(R.id.phone_input)).setText("9876543215");
        login.findViewById(R.id.ll_continue).performClick();
        AppDriver.settle();
        ((TextView) login.findViewById(R.id.pin_view)).setText(BACKEND.codeSentTo(phone));
        login.findViewById(R.id.ll_continue).performClick();
        AppDriver.settle();
        assertEquals(userId, UiUtils.getSdkProxy().loggedInUser().getId());
        assertNull(UiUtils.getDialog(main, InlineLoginDialogFragment.DIALOG_TAG));
        assertTrue(main.isFinishing());
    }
}
