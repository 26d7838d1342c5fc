/*
 * Checks that an SMS conversation from a blocked number leaves the chats tab and appears under
 * Archived, reached through the second bottom-navigation tab, its reply mode selector and the SMS
 * settings. The sms() helper writes conversations and draft messages straight into the app
 * database, and texts() reads the shown text back. AppDriver opens screens, launches recorded
 * intents, and resets after each test.
 */
package com.android.messaging.ui.conversationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.AppDriver;
import com.android.messaging.AppTestRunner;
import com.android.messaging.R;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.DatabaseWrapper;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.SmsSettingsFragment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(AppTestRunner.class)
public class ArchivedConversationListActivityTest {

    @After
    public void tearDown() {
        AppDriver.reset();
    }

    /**
     * Creates or reuses the conversation for threadId with the one participant and adds text to it
     * as a draft SMS message; the participant is returned so a test can block its number.
     */
    private static ParticipantData sms(final long threadId, final String phone, final String text) {
        final DatabaseWrapper db = DataModel.get().getDatabase();
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        participants.add(ParticipantData.getFromRawPhoneBySimLocale(phone, ParticipantData.DEFAULT_SELF_SUB_ID));
        final String conversationId = BugleDatabaseOperations.getOrCreateConversation(db, threadId, false,
                participants, false, false, null);
        BugleDatabaseOperations.insertNewMessage(db, MessageData.createDraftSmsMessage(conversationId, null, text));
        return participants.get(0);
    }

    /**
     * Every TextView counts here, hidden or not, so a text is absent only if no view under the
     * given root holds it.
     */
    private static ArrayList<String> texts(final View view) {
        final ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A blocked number's SMS conversation is archived: the SMS settings' Archived row lists it, the chats tab not. */
    @Test
    public void archivedRowListsBlockedNumbersConversation() throws Exception {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(RuntimeEnvironment.getApplication().getPackageName());
        sms(1L, "+16505550144", "See you at noon");
        final ParticipantData spammer = sms(2L, "+16505550133", "Cheap loans today");
        // Marks the second number blocked, after both conversations exist.
        BugleDatabaseOperations.updateDestinationBlocked(DataModel.get().getDatabase(),
                spammer.getNormalizedDestination(), true);
        final ConversationListActivity main = (ConversationListActivity) AppDriver.mainWindow();
        // The chats tab's fragment is read directly, without switching tabs, and must show only
        // the unblocked message.
        final ArrayList<String> chats = texts(main.getRootFragmentByTab(ConversationListActivity.TAB_CHATS).getView());
        assertTrue(chats.contains("See you at noon"));
        assertFalse(chats.contains("Cheap loans today"));

        ((com.aurelhubert.ahbottomnavigation.AHBottomNavigation) main.findViewById(R.id.bottom_navigation))
                .setCurrentItem(1, true);
        // setCurrentItem(1) picks the second bottom-navigation item; settle lets its fragment show
        // before it is read.
        AppDriver.settle();
        AppDriver.click(main.getCurrentDisplayedFragment(), R.id.llReplyModeSelector);
        final BaseFragment settings = main.getCurrentDisplayedFragment();
        // The SMS settings row must be on screen before it is clicked.
        assertTrue(settings.getView().findViewById(R.id.llSmsSettings).isShown());
        AppDriver.click(settings, R.id.llSmsSettings);
        final BaseFragment smsSettings = main.getCurrentDisplayedFragment();
        assertTrue(smsSettings instanceof SmsSettingsFragment);
        AppDriver.click(smsSettings, R.id.llArchived);
        // The Archived row only records its intent on main; launching that intent yields the
        // screen checked next.
        final Activity archived = AppDriver.launch(shadowOf(main).getNextStartedActivity());
        assertEquals(ArchivedConversationListActivity.class, archived.getClass());
        final ArrayList<String> listed = texts(archived.findViewById(android.R.id.list));
        // The archived list holds the blocked conversation and not the ordinary one.
        assertTrue(listed.contains("Cheap loans today"));
        assertFalse(listed.contains("See you at noon"));
    }
}
