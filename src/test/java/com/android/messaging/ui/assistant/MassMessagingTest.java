package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.provider.ContactsContract;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.sms.AssistantHost;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.contact.ContactListItemView;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment;
import com.android.messaging.ui.profile.MassMessagingAllRecipientGroupsFragment;
import com.android.messaging.ui.search.SearchMainActivity;
import com.android.messaging.ui.search.SearchMainActivityTest;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;

/**
 * Mass messaging, opened from the assistant tab by a paying user: recipient groups, a mass
 * message and its sending as SMS (one SIM, the contacts of SearchMainActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MassMessagingTest {
    /**
     * Shared by every test. failWith, set by one test to make requests fail, is cleared in
     * signOut.
     */
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @After
    public void signOut() {
        // Cleared before signing out, so signing out and the next test talk to a backend that
        // answers.
        BACKEND.failWith = null;
        Editors.signOut();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    private static MassMessagingFragment massMessaging() throws Exception {
        // Contacts, sending SMS and phone state are granted before anything opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        // One subscription with id 1 and country "us". It is also made the default for SMS, and
        // the telephony manager for id 1 is the default one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setCountryIso("us").buildSubscriptionInfo());
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        final TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        // Registers the test contacts provider under the contacts authority, so the picker lists
        // those contacts.
        Robolectric.setupContentProvider(SearchMainActivityTest.Contacts.class, ContactsContract.AUTHORITY);
        // A first window is opened so that a signed-in user exists when its id is read for
        // setPaid.
        Editors.mainWindow();
        BACKEND.setPaid(UiUtils.getSdkProxy().loggedInUser().getId(), true);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.ll_mass_messaging_header);
        return Editors.find(main, MassMessagingFragment.class);
    }

    /** Types into the app's one-line input dialog (new_text_dialog_input) and taps its positive button. */
    private static void answer(final String text) {
        // The dialog is taken as the latest one, so it must be the input dialog when answer is
        // called.
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    /** The app's contact picker, started for a result: the contacts of those names are ticked and accepted. */
    private static void pickContacts(final Activity main, final String... names) throws Exception {
        // Uses the most recent activity the main window started for a result. The picker is built
        // from that intent, and its result is handed back to main.
        final ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        final Activity picker = AppDriver.setup(SearchMainActivity.class, pick.intent).get();
        AppDriver.settle();
        for (String name : names) {
            // Contacts are ticked one at a time, in the given order. A name with no matching row
            // makes row return null, so the click throws.
            row(picker.findViewById(R.id.fragment_contacts), name).performClick();
            AppDriver.settle();
        }
        // fab_forward accepts the ticked contacts.
        picker.findViewById(R.id.fab_forward).performClick();
        AppDriver.settle();
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle();
    }

    /** The contact row showing the text, within view. */
    private static View row(final View view, final String text) {
        // Depth-first search from view: returns the first ContactListItemView whose own text or
        // child text contains the string, or null when none does.
        if (view instanceof ContactListItemView && showsText(view, text)) {
            return view;
        }
        // The instanceof check in the condition skips the loop for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final View row = row(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static boolean showsText(final View view, final String text) {
        // True when the view is a TextView whose text contains the string, matched
        // case-sensitively. Otherwise children are searched until the first match.
        boolean shows = view instanceof TextView && ((TextView) view).getText().toString().contains(text);
        for (int i = 0; !shows && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shows = showsText(((ViewGroup) view).getChildAt(i), text);
        }
        return shows;
    }

    @Test
    public void groupOfTwoContactsGetsTheMassMessageAsOneSmsEach() throws Exception {
        final MassMessagingFragment mass = massMessaging();
        final ConversationListActivity main = (ConversationListActivity) mass.getActivity();
        final MassMessagingAllRecipientGroupsFragment groups = Editors.find(main, MassMessagingAllRecipientGroupsFragment.class);
        Editors.click(groups, R.id.btn_main_action);
        // Creates a group named "Customers". The assertions expect it as the first row of the
        // groups list.
        answer("Customers");
        ((RecyclerView) groups.getView().findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();
        Editors.click(Editors.find(main, MassMessagingRecipientGroupEditFragment.class), R.id.btn_main_action);
        pickContacts(main, "Anna Kowalski", "Boris Petrov");
        final String group = String.valueOf(BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "recipient_groups"));
        // The stored group must hold its name and both contacts' numbers, which are matched
        // without country code.
        assertTrue(group, group.contains("Customers") && group.contains("6505550111") && group.contains("6505550122"));

        // Back returns from the group editor, so the next find reaches the message list.
        main.onBackPressed();
        AppDriver.settle();
        Editors.click(Editors.find(main, MassMessagingAllMessageItemsFragment.class), R.id.btn_main_action);
        answer("Spring sale");
        final AssistantEditBotFragment editor = Editors.find(main, AssistantEditBotFragment.class);
        // a tap on the message gives it the focus, which opens its editor
        final View message = ((MaterialEditText) editor.getView().findViewById(R.id.et_welcome)).getEditText();
        // The focus listener is called directly with hasFocus true, standing in for the tap.
        message.getOnFocusChangeListener().onFocusChange(message, true);
        AppDriver.settle();
        final DialogFragment text = UiUtils.getDialog(main, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        Editors.type(text.getDialog().getWindow().getDecorView(), R.id.et_text, "Spring sale: 20% off all week");
        text.getDialog().findViewById(R.id.tv_save).performClick();
        AppDriver.settle();

        Editors.click(editor, R.id.btnSelectContacts);
        // the choice between contacts and a group: a group
        final ListView choice = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position and id are both 1.
        choice.performItemClick(choice.getChildAt(1), 1, 1);
        AppDriver.settle();
        final DialogFragment selector = UiUtils.getDialog(main, AssistRecipientGroupSelectorDialogFragment.DIALOG_TAG);
        ((RecyclerView) selector.getDialog().findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();

        // the toolbar's Send (the More tab's message rows have a btn_send too)
        main.findViewById(R.id.ll_btn_send).findViewById(R.id.btn_send).performClick();
        AppDriver.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // one SMS at a time: the next goes out once the platform reports the last one sent
        final List<String> sent = new ArrayList<>();
        // The loop ends when awaitSms returns null. Each SMS is reported delivered before the next
        // one is awaited.
        for (AssistantHost.SentSms sms = AssistantHost.awaitSms(); sms != null; sms = AssistantHost.awaitSms()) {
            sent.add(sms.to + ": " + sms.text);
            sms.delivered();
        }
        assertEquals(2, sent.size());
        // The first contact's number must come first. startsWith allows text after the message
        // body.
        assertTrue(sent.get(0), sent.get(0).startsWith("+16505550111: Spring sale: 20% off all week"));
        assertTrue(sent.get(1), sent.get(1).startsWith("+16505550122: Spring sale: 20% off all week"));
        // the sent history has the message done, both recipients sent
        AppDriver.settle();
        final String history = String.valueOf(BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "sent_bulk_messages"));
        // Worked check: both recipients sent gives recipients_count=2, and the per-status map must
        // be exactly {2=2}.
        assertTrue(history, history.contains("status=complete") && history.contains("recipients_count=2")
                && history.contains("recipient_count_per_status={2=2}"));

        // opened again while the server can't be reached, the sent message shows as stored
        // (stored with the bot of the mass message it was sent from, as the server's sent message carries it,
        // and that bot with a root step, as the server keeps one on each bot)
        final CallAssistBot bot = UiUtils.getDatabaseProxy().loadAssistMassMessages(0).get(0).getBot();
        bot.setFirstStep(new CallAssistStep(CallAssistStep.convertId("1", bot.getType(), bot.getIdentifier()), null));
        UiUtils.getDatabaseProxy().createOrUpdateAssistantSyncBot(bot);
        // The sent message id is taken from the backend's first stored sent_bulk_messages record.
        // The local copy is loaded by that id, given the bot and saved.
        final String sentId = (String) BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "sent_bulk_messages").get(0).get("_id");
        final CallAssistMassMessage stored = UiUtils.getDatabaseProxy().loadSentMessage(sentId);
        stored.setBot(bot);
        UiUtils.getDatabaseProxy().createOrUpdateAssistSentMassMessage(stored);
        // From here every backend request fails with 500, so the reopened screen has only the
        // stored copy.
        BACKEND.failWith = 500;
        // The edit screen is shown straight from the stored message and then read back as the
        // current fragment.
        main.showFragmentOrActivity(MassMessagingEditSentMessageFragment.newInstance(stored));
        AppDriver.settle();
        final MassMessagingEditSentMessageFragment reopened = (MassMessagingEditSentMessageFragment) main.getCurrentDisplayedFragment();
        // The message card must be visible, and its body must carry the text that was sent.
        assertEquals(View.VISIBLE, reopened.mcMessageView.getVisibility());
        assertTrue(reopened.tvMessageBody.getText().toString(),
                reopened.tvMessageBody.getText().toString().contains("Spring sale: 20% off all week"));
    }

    @Test
    public void groupHoldingANumberWithoutNameTakesMoreContacts() throws Exception {
        final MassMessagingFragment mass = massMessaging();
        final ConversationListActivity main = (ConversationListActivity) mass.getActivity();
        final MassMessagingAllRecipientGroupsFragment groups = Editors.find(main, MassMessagingAllRecipientGroupsFragment.class);
        Editors.click(groups, R.id.btn_main_action);
        answer("Customers");
        ((RecyclerView) groups.getView().findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();
        // the group as loaded holds a number that came without a name
        BuglePrefs.getAppPrefs().setAssistantCurGroupSelectedContacts(List.of(UserContact.fromRecipient(Map.of("i", "c1", "p", "+16505550133"))));
        Editors.click(Editors.find(main, MassMessagingRecipientGroupEditFragment.class), R.id.btn_main_action);
        pickContacts(main, "Anna Kowalski");
        final String group = String.valueOf(BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "recipient_groups"));
        // After picking, the stored group must hold Anna's name and number.
        assertTrue(group, group.contains("Anna Kowalski") && group.contains("6505550111"));
    }

    private static CallAssistMassMessage message(final String id) {
        final CallAssistMassMessage message = new CallAssistMassMessage();
        message.setIdentifier(id);
        return message;
    }

    @Test
    public void sentMessagesListReportsTheRowsItHas() {
        // The stub listener never loads more, gives a chunk size of 20, treats every holder as on
        // screen and uses no dark theme. The final false turns load-more off.
        final AssistantMassSentMessageItemsAdapter adapter = new AssistantMassSentMessageItemsAdapter(new ArrayList<>(),
                new BaseItemsAdapter.BaseItemsAdapterListener() {
                    @Override
                    public void setCanLoadMore(final boolean canLoadMore, final IBaseItemsAdapter baseItemsAdapter) {
                    }

                    @Override
                    public boolean isCanLoadMore() {
                        return false;
                    }

                    @Override
                    public int getChunkSize() {
                        return 20;
                    }

                    @Override
                    public boolean isViewHolderOnScreen(final BaseViewHolder baseViewHolder, final int position) {
                        return true;
                    }

                    @Override
                    public void invalidateTotal(final IBaseItemsAdapter baseItemsAdapter) {
                    }

                    @Override
                    public boolean isDarkThemeEnabled() {
                        return false;
                    }
                }, false);
        final List<String> reported = new ArrayList<>();
        // Each insert, change or remove notification is recorded as its kind with start and count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                reported.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                reported.add("removed " + positionStart + "+" + itemCount);
            }
        });
        // Worked example: two items at -1 into an empty list report 0+2. m3 at 1 reports 1+1,
        // giving m1, m3, m2. m4 at -1 is appended at 3, giving 4 items, so -1 means append.
        adapter.insert(List.of(message("m1"), message("m2")), -1);
        adapter.insert(List.of(message("m3")), 1);
        adapter.insert(message("m4"), -1);
        assertEquals("[inserted 0+2, inserted 1+1, inserted 3+1]", reported.toString());
        assertEquals(4, adapter.getItemCount());

        // an empty earlier page leaves the list empty: no load-previous row above no items
        adapter.setLoadPrevEnabled(true);
        final ListItemsPaginatedResult empty = new ListItemsPaginatedResult();
        empty.setItems(new ArrayList<>());
        // The list held 4 items, and after this empty page it holds 0. With true, the page
        // replaces the items instead of adding to them.
        adapter.updateListWithPrevPage(empty, true);
        assertEquals(0, adapter.getItemCount());

        // under the load-previous row each row sits one below its items index: removing p2 and
        // appending a page (then an empty one) report the rows they touch and the progress row
        adapter.setLoadMoreEnabled(true);
        final ListItemsPaginatedResult earlier = new ListItemsPaginatedResult();
        earlier.setItems(List.of(message("p1"), message("p2"), message("p3")));
        adapter.updateListWithPrevPage(earlier, true);
        reported.clear();
        adapter.removeItem2(1);
        adapter.add(List.of(message("p4")), true);
        adapter.add(new ArrayList<>(), true);
        // Worked example with rows load-previous, p1, p2, p3 and progress at 0 to 4: removing
        // index 1 (p2) reports row 2. p4 then lands at row 3 and the progress row moves to 4.
        // Adding an empty page reports only the progress row changed again.
        assertEquals("[removed 2+1, inserted 3+1, changed 4+1, changed 4+1]", reported.toString());
    }

    @Test
    public void groupWithoutNameIsRefused() throws Exception {
        final MassMessagingFragment mass = massMessaging();
        // Create requests are counted before the attempt so that none sent afterward can be
        // detected.
        final int created = BACKEND.requestsTo("recipient_groups/create.json").size();
        Editors.click(Editors.find(mass.getActivity(), MassMessagingAllRecipientGroupsFragment.class), R.id.btn_main_action);
        // A name of only spaces counts as empty.
        answer("   ");
        final TextView error = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The error shows in the latest dialog's message view, and no create request may follow.
        assertEquals(mass.getString(R.string.error_edit_label_empty), error.getText().toString());
        assertEquals(created, BACKEND.requestsTo("recipient_groups/create.json").size());
    }
}
