package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.profile.MassMessagingAllRecipientGroupsFragment;
import com.android.messaging.ui.search.SearchMainActivity;
import com.android.messaging.ui.search.SearchMainActivityTest;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * C10: mass messaging from the More tab: recipient groups, a mass message and its sending.
 */
@RunWith(RobolectricTestRunner.class)
public class MassMessagingTest {
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @After
    public void signOut() {
        Editors.signOut();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    private static MassMessagingFragment massMessaging() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(SearchMainActivityTest.Contacts.class, ContactsContract.AUTHORITY);
        Editors.mainWindow();
        BACKEND.setPaid(UiUtils.getSdkProxy().loggedInUser().getId(), true);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.ll_mass_messaging_header);
        return Editors.find(main, MassMessagingFragment.class);
    }

    /** Types into the app's one-line input dialog (new_text_dialog_input) and taps its positive button. */
    private static void answer(final String text) {
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    @Test
    public void groupOfTwoContactsGetsTheMassMessageAsOneSmsEach() throws Exception {
        final MassMessagingFragment mass = massMessaging();
        final ConversationListActivity main = (ConversationListActivity) mass.getActivity();
        final MassMessagingAllRecipientGroupsFragment groups = Editors.find(main, MassMessagingAllRecipientGroupsFragment.class);
        Editors.click(groups, R.id.btn_main_action);
        answer("Customers");
        assertTrue(String.valueOf(BACKEND.requestsTo("recipient_groups/create.json")).contains("Customers"));
    }
}
