package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.telephony.SubscriptionManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.sms.AssistantHost;
import com.android.messaging.ui.conversation.AssistantContactSelector;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.ui.signup.AssistantSelectSimDialogFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.RingtoneUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/**
 * Screens the main window's tabs open: settings, the bot editor and the business info
 * for AI replies.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantScreensTest {
    /**
     * Started once when the class loads. It records the requests it receives and the records it
     * stores, which the tests read back through requestsTo, stored and user.
     */
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @After
    public void signOut() {
        Editors.signOut();
        // Set back after every test, so a test that changes guestUsers does not affect the next
        // one.
        BACKEND.guestUsers = true;
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void chosenLanguageGoesToTheServer() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        // Opens the language list from the More tab. The list is read from the
        // LanguagesSettingsFragment that the click shows.
        Editors.click(Editors.find(main, MoreFragment.class), R.id.llLanguages);
        final LanguagesSettingsFragment languages = Editors.find(main, LanguagesSettingsFragment.class);
        final RecyclerView list = languages.getView().findViewById(R.id.options_list);
        // The third row is tapped. The assertion below expects that row to stand for
        // SUPPORTED_LOCALES.get(1).
        list.getChildAt(2).findViewById(R.id.content).performClick();
        AppDriver.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // The locale is read from the backend's record for the signed-in user, so this checks what
        // reached the server and not a local preference.
        final Object held = BACKEND.user(UiUtils.getSdkProxy().loggedInUser().getId()).get("locale");
        assertTrue(String.valueOf(held), String.valueOf(held).contains("language=" + BuglePrefsKeys.SUPPORTED_LOCALES.get(1).getLanguage()));
    }

    @Test
    public void moreTabCountsTheNumbersTheAssistantAnswered() throws Exception {
        Editors.mainWindow();
        // the engine's stat events for the numbers it answered, one of them twice
        UiUtils.getSdkProxy().createStatEvent(CallAssistBot.StatEvent.PERSON_LEARNED,
                Arrays.asList("+12025550101", "+12025550102", "+12025550101"), null);
        // Worked example: three events for two distinct numbers, the first number sent twice. The
        // assertions below expect 2 new people and 1 reminded.
        AppDriver.settle();
        final View more = Editors.find(Editors.mainWindow(ConversationListActivity.TAB_MORE), MoreFragment.class).getView();
        assertEquals("2", ((TextView) more.findViewById(R.id.tv_stat_new_people)).getText().toString());
        assertEquals("1", ((TextView) more.findViewById(R.id.tv_stat_reminded)).getText().toString());
        // The Assistant tab is checked in a new window and must show the same count of 2 new
        // people.
        final View assistant = Editors.find(Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT), AssistantFragment.class).getView();
        assertEquals("2", ((TextView) assistant.findViewById(R.id.tv_stat_new_people)).getText().toString());
    }

    @Test
    public void interactionsTabListsTheAnsweredCallerWhoCanBeTextedAndPaused() throws Exception {
        // The host is set up with the SMS bot and a missed call from CALLER. The bot's reply is
        // awaited and reported delivered, so the interaction exists before the tab opens.
        AssistantHost.setUp(BACKEND, AssistantHost.SMS_BOT);
        AssistantHost.missedCall(AssistantHost.CALLER);
        AssistantHost.awaitSms().delivered();
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_INTERACTIONS);
        final RecyclerView list = Editors.find(main, InteractionsFragment.class).getView().findViewById(R.id.rvList);
        // Exactly one interaction row is expected, the one for CALLER.
        assertEquals(1, list.getAdapter().getItemCount());
        final View row = list.getChildAt(0);
        row.findViewById(R.id.content).performClick();
        AppDriver.settle();
        row.findViewById(R.id.ll_action_message).performClick();
        AppDriver.settle();
        // The message action must start an activity whose data is an smsto: URI for the caller.
        assertEquals("smsto:" + AssistantHost.CALLER, shadowOf(main).getNextStartedActivity().getDataString());
        row.findViewById(R.id.ll_action_call).performClick();
        AppDriver.settle();
        // The call action's data must carry the caller number as its scheme-specific part.
        assertEquals(AssistantHost.CALLER, shadowOf(main).getNextStartedActivity().getData().getSchemeSpecificPart());
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        AppDriver.settle();
        // The row's overflow menu is a popup window whose content is a ListView of MenuItems.
        final ListView more = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // pause, follow-up and remove: the menu shows only the items the screen set up
        assertEquals(3, more.getAdapter().getCount());
        // The item is found by its id, menu_item2, and not by its position in the menu.
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            if (((MenuItem) more.getAdapter().getItem(i)).getItemId() == R.id.menu_item2) {
                more.performItemClick(more.getChildAt(i), i, 0);
            }
        }
        AppDriver.settle();
        final String sent = String.valueOf(BACKEND.requestsTo("assistant_entities/update.json"));
        // The update request must contain the caller number without its first character.
        assertTrue(sent, sent.contains(AssistantHost.CALLER.substring(1)));
    }

    @Test
    public void replyModeForNonContactsGoesToTheServer() throws Exception {
        // READ_CALL_LOG is granted before the window opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llReplyModeSelector);
        // From the Assistant tab, the reply-mode row opens AssistantSettingsFragment, and one tap
        // on the non-contacts row must send reply_to_non_contacts=false.
        Editors.click(Editors.find(main, AssistantSettingsFragment.class), R.id.llMissingCallNonContact);
        final String sent = String.valueOf(BACKEND.requestsTo("assistant_entities/update.json"));
        assertTrue(sent, sent.contains("reply_to_non_contacts=false"));
    }

    @Test
    public void smsOnlyChoiceIsKept() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llReplyModeSelector);
        Editors.click(Editors.find(main, AssistantSettingsFragment.class), R.id.llForceSendAsSMS);
        // The SMS-only row opens a popup list, and its first entry is taken.
        final ListView choice = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choice.performItemClick(choice.getChildAt(0), 0, 0);
        AppDriver.settle();
        // The choice is checked in the app preferences, not on the backend.
        assertTrue(BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly());
    }

    @Test
    public void simChosenForTheAssistantShowsInTheSettings() throws Exception {
        // All five permissions are granted before the window opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        // Two SIMs are given: id 3 in slot 0 and id 4 in slot 1.
        shadowOf(main.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(4).setSimSlotIndex(1).buildSubscriptionInfo());
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llReplyModeSelector);
        final AssistantSettingsFragment settings = Editors.find(main, AssistantSettingsFragment.class);
        Editors.click(settings, R.id.llSelectSimNumber);
        // The SIM dialog is found through its fragment tag, not as the latest dialog.
        final android.app.Dialog sims = ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AssistantSelectSimDialogFragment.DIALOG_TAG)).getDialog();
        ((ListView) sims.findViewById(R.id.sim_list)).setItemChecked(1, true);
        sims.findViewById(R.id.btn_assistant_continue).performClick();
        AppDriver.settle();
        assertEquals(main.getString(R.string.sim_slot_identifier, 2),
                ((TextView) settings.getView().findViewById(R.id.tvSelectedSimNumber)).getText().toString());
    }

    @Test
    public void aiFactIsAddedToTheBusinessInfo() throws Exception {
        // Signed up and marked paid on the backend before the Assistant tab opens.
        AppDriver.signUp(BACKEND);
        BACKEND.setPaid(UiUtils.getSdkProxy().loggedInUser().getId(), true);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.lvBusinessInfo);
        Editors.click(Editors.find(main, AssistantBusinessInfoFragment.class), R.id.add_custom_knowledge_button);
        // The fact editor dialog is found by its tag string.
        final DialogFragment fact = UiUtils.getDialog(main, "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
        // The fact editor adds its own text field, tagged, next to the dialog's.
        Editors.type(fact.getDialog().getWindow().getDecorView().findViewWithTag("OPENING_MESSAGE_TAG"), R.id.et_message, "We deliver on Sundays");
        fact.getDialog().findViewById(R.id.tv_save).performClick();
        AppDriver.settle();
        // The typed fact must appear in a request to assistant_entities/update.json.
        assertTrue(String.valueOf(BACKEND.requestsTo("assistant_entities/update.json")).contains("We deliver on Sundays"));
        // With AI replies chosen on the AI mode row, a built-in fact the server has not sent (working hours) is a row of its own type.
        assertEquals(1, businessInfoRowsWithAiReplies(R.string.editor_menu_ai_fact_working_hours));
    }

    @Test
    public void guestWithAiRepliesSeesTheWhatsAppRow() throws Exception {
        // Runs without AppDriver.signUp, unlike the test above, and expects exactly one
        // WhatsApp-titled row once AI replies are chosen.
        assertEquals(1, businessInfoRowsWithAiReplies(R.string.editor_menu_ai_fact_whatsapp));
    }

    /** Chooses AI replies on the Assistant tab's AI mode row, opens Business info and counts its rows with the title. */
    private static int businessInfoRowsWithAiReplies(int title) throws Exception {
        final ConversationListActivity modes = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(modes, AssistantFragment.class), R.id.llAIModeSelector);
        Editors.click(Editors.find(modes, AssistantModeSelectionFragment.class), R.id.llRepliesWithAI);
        final ConversationListActivity ai = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(ai, AssistantFragment.class), R.id.lvBusinessInfo);
        final View list = Editors.find(ai, AssistantBusinessInfoFragment.class).getView().findViewById(R.id.rvList);
        // laid out at its full height, so that every row is made
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        final ArrayList<View> rows = new ArrayList<>();
        // Counts every view under the list that shows the title's string.
        list.findViewsWithText(rows, ai.getString(title), View.FIND_VIEWS_WITH_TEXT);
        return rows.size();
    }

    @Test
    public void editorListsWithLoadMoreShowTheirProgressRow() {
        final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        final AssistantBusinessInfoFragment host = new AssistantBusinessInfoFragment();
        // Each adapter gets an empty list and load-more enabled, so its first laid-out row is
        // expected to be the progress row, found through its pb_pagination view. The failure
        // message names the adapter that broke.
        for (final RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(
                new AssistantEditorAIFactItemsAdapter(new ArrayList<>(), host, true),
                new AssistantEditorRecommendedVendorsAdapter(new ArrayList<>(), host, true),
                new AssistantEditorStepItemsAdapter(new ArrayList<>(), host, true),
                new AssistantEditorUserOfferingItemsAdapter(new ArrayList<>(), host, true),
                new AssistantInteractionItemsAdapter(new ArrayList<>(), host, true),
                new AssistFreqCallerItemsAdapter(new ArrayList<>(), host, true),
                new AssistantMeetingsWeekdaysItemsAdapter(new ArrayList<>(), host, true),
                new AssistantMeetingTypesItemsAdapter(new ArrayList<>(), host, true),
                new AssistantBotScheduleWeekdaysItemsAdapter(new ArrayList<>(), host, true),
                new WebsiteThemesAdapter(new ArrayList<>(), host, true))) {
            // The same RecyclerView is reused: each adapter is set, then measured and laid out
            // again at 1080 by 1920, because rows are made only by layout.
            list.setAdapter(adapter);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // the host loads no more pages, so the progress row hides its spinner
            assertEquals(adapter.getClass().getSimpleName(), View.GONE, list.getChildAt(0).findViewById(R.id.pb_pagination).getVisibility());
        }
    }

    @Test
    public void botEditorSavesTheStopOption() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llActiveBotInfo);
        // One tap on the stop-autoreply row must send add_stop_option=true.
        Editors.click(Editors.find(main, AssistantEditBotFragment.class), R.id.ll_stop_autoreply);
        assertTrue(String.valueOf(BACKEND.requestsTo("assistant_entities/update.json")).contains("add_stop_option=true"));
    }

    @Test
    public void botEditorAddItemSheetLabelsItsChoices() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llActiveBotInfo);
        Editors.click(Editors.find(main, AssistantEditBotFragment.class), R.id.addItem);
        final TextView leaveMessage = ShadowDialog.getLatestDialog().findViewById(R.id.tvLeaveMessage);
        // The Leave Message label comes from the configurations proxy, so the sheet shows that
        // value rather than a fixed string.
        assertEquals(UiUtils.getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel(), leaveMessage.getText().toString());
    }

    @Test
    public void contactPickedForTheBlacklistIsStoredInTheBot() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llActiveBotInfo);
        Editors.click(Editors.find(main, AssistantEditBotFragment.class), R.id.ll_more_options);
        // The follow-up-ignore entry starts the contact selector for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.llFollowUpIgnore).performClick();
        final Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The selector activity is built from the intent that was started. A fake phone entry is
        // accepted in it, and its result code and intent are handed back to the main window.
        final AssistantContactSelector selector = AppDriver.setup(AssistantContactSelector.class, pick).get();
        selector.onAcceptSelectedRecipients(Collections.singletonList(
                RecipientEntry.constructFakePhoneEntry("+12025550123", true)));
        shadowOf(main).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        AppDriver.settle();
        final String bots = String.valueOf(BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "bots"));
        // The bots stored for the user must contain the picked number without its "+1" prefix.
        assertTrue(bots, bots.contains("2025550123"));
    }

    @Test
    public void profileAboutTextIsSaved() throws Exception {
        AppDriver.signUp(BACKEND);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        Editors.click(Editors.find(main, MoreFragment.class), R.id.lnUser);
        // The profile screen is launched from the intent the More tab started, and the about
        // screen from the intent the profile screen started.
        final Activity profile = AppDriver.launch(shadowOf(main).getNextStartedActivity());
        Editors.click(Editors.find((FragmentActivity) profile, UserDetailsFragment.class), R.id.flAbout);
        final Activity about = AppDriver.launch(shadowOf(profile).getNextStartedActivity());
        Editors.type(about.getWindow().getDecorView(), R.id.about, "Fresh bread daily");
        about.invalidateOptionsMenu();
        AppDriver.click(about, R.id.btn_save);
        // The typed text must appear in a request to user/update.json.
        assertTrue(String.valueOf(BACKEND.requestsTo("user/update.json")).contains("Fresh bread daily"));
    }

    @Test
    public void smsSettingsListTheSoundAndSimsAndThePickedSoundIsTheOneTheAppPlays() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // One SIM, with a display name and number, that the settings list must show.
        shadowOf(main.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(SubscriptionInfoBuilder
                .newBuilder().setId(3).setDisplayName("SIM 1").setNumber("+15557654321").buildSubscriptionInfo());
        Editors.click(Editors.find(main, MoreFragment.class), R.id.llSmsSettings);
        Editors.click(Editors.find(main, SmsSettingsFragment.class), R.id.llSettings);
        final Activity settings = AppDriver.launch(shadowOf(main).getNextStartedActivity());
        final ListView list = settings.findViewById(R.id.list);
        // Row 0 is the notification sound. Row 1 is the SIM, with its name as title and its number
        // as subtitle.
        assertEquals(main.getString(R.string.notification_sound_pref_title), text(list, 0, R.id.title));
        assertEquals("SIM 1", text(list, 1, R.id.title));
        assertEquals("+15557654321", text(list, 1, R.id.subtitle));
        // Tapping the sound row must start the platform ringtone picker for a result.
        shadowOf(list).performItemClick(0);
        final Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
        final Uri chime = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chime));
        // The URI returned by the picker must be the one RingtoneUtil gives when passed null.
        assertEquals(chime, RingtoneUtil.getNotificationRingtoneUri(null));
    }

    @Test
    public void progressShowsTheWordsItIsGivenThroughEitherCall() throws Exception {
        final UiProgressMediator progress = new UiProgressMediator("progress", Editors.mainWindow());
        // The text is given once through the one-argument call and once through the two-argument
        // call. actionDoneOk closes each progress before the next one starts.
        progress.actionInProgressWithText("Saving the card");
        AppDriver.settle();
        TextView words = ShadowDialog.getLatestDialog().findViewById(R.id.tv_uploading);
        // A missing text view yields null, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals("Saving the card", words == null ? null : words.getText().toString());
        progress.actionDoneOk();
        progress.actionInProgressWithText("Sending", 100);
        AppDriver.settle();
        words = ShadowDialog.getLatestDialog().findViewById(R.id.tv_uploading);
        assertEquals("Sending", words == null ? null : words.getText().toString());
        // a later progress without words shows none
        progress.actionDoneOk();
        progress.actionInProgressForceDisplay();
        AppDriver.settle();
        // A progress started without text has no tv_uploading view at all.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uploading));
    }

    private static String text(final ListView list, final int position, final int viewId) {
        // Builds the row through the adapter's getView with no view to reuse, so rows that were
        // never laid out can still be read.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }
}
