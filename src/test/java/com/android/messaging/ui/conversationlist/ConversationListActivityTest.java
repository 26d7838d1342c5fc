package com.android.messaging.ui.conversationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.AppTestRunner;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.AssistantFragment;
import com.android.messaging.ui.assistant.AssistantGetSupport;
import com.android.messaging.ui.assistant.InteractionsFragment;
import com.android.messaging.ui.assistant.MoreFragment;
import com.android.messaging.ui.signup.SignupActivity;
import com.android.messaging.util.UiUtils;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.synevik.library.core.SyneVik;
import com.synevik.server.HelpDeskServer;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The main window's tabs and the support routes, after a guest start.
 */
@RunWith(AppTestRunner.class)
public class ConversationListActivityTest {

    @After
    public void tearDown() {
        AppDriver.reset();
        // The backend is shared by the whole class, so guest sign-ups are switched back on
        // whatever the previous test set.
        AppTestRunner.BACKEND.guestUsers = true;
    }

    private static BaseFragment showTab(final ConversationListActivity main, final int position) {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(position, true);
        AppDriver.settle();
        // Read after settling, so the returned fragment is the one the switch put up; positions 0
        // to 3 are chats, assistant, interactions and more.
        return main.getCurrentDisplayedFragment();
    }

    @Test
    public void eachTabShowsItsContent() throws Exception {
        final ConversationListActivity main = (ConversationListActivity) AppDriver.mainWindow();

        final BaseFragment chats = showTab(main, 0);
        assertTrue(chats instanceof ConversationListFragment);
        // A fresh guest has no conversations, so the chats tab shows its empty hint.
        assertEquals(main.getString(R.string.conversation_list_empty_text),
                ((TextView) chats.getView().findViewById(R.id.empty_text_hint)).getText().toString());

        final BaseFragment assistant = showTab(main, 1);
        assertTrue(assistant instanceof AssistantFragment);
        assertEquals(main.getString(R.string.assistant_status_active),
                ((TextView) assistant.getView().findViewById(R.id.tv_active_bot_info)).getText().toString());

        assertTrue(showTab(main, 2) instanceof InteractionsFragment);
        final BaseFragment more = showTab(main, 3);
        assertTrue(more instanceof MoreFragment);
        // isShown is true only when the view and every ancestor are visible, so this proves the
        // item is really on screen.
        assertTrue(more.getView().findViewById(R.id.ll_get_support).isShown());
    }

    private static void installHandler(final Activity activity, final String packageName, final String action,
            final String scheme, final String host) {
        // A made-up activity in the given package stands in for an installed app that can handle
        // the support link.
        final ComponentName handler = new ComponentName(packageName, packageName + ".Main");
        final IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        if (host != null) {
            // A null port matches the host on any port.
            filter.addDataAuthority(host, null);
        }
        final ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(handler);
        packageManager.addIntentFilterForActivity(handler, filter);
        // The email route starts ACTION_SEND with a mailto selector, so the mail handler also
        // needs an ACTION_SEND filter to resolve it.
        if (scheme.equals("mailto")) {
            final IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
            send.addCategory(Intent.CATEGORY_DEFAULT);
            packageManager.addIntentFilterForActivity(handler, send);
        }
    }

    @Test
    public void getSupportOffersEmailWhatsAppAndSms() throws Exception {
        final ConversationListActivity main = (ConversationListActivity) AppDriver.mainWindow();
        installHandler(main, "mail.app", Intent.ACTION_SENDTO, "mailto", null);
        installHandler(main, "com.whatsapp", Intent.ACTION_VIEW, "https", "api.whatsapp.com");
        installHandler(main, "sms.app", Intent.ACTION_SENDTO, "smsto", null);
        AppDriver.click(showTab(main, 3), R.id.ll_get_support);
        final BaseFragment support = main.getCurrentDisplayedFragment();
        assertTrue(support instanceof AssistantGetSupport);

        AppDriver.click(support, R.id.tv_help_email);
        // Takes the next started intent from the shadow's queue, so each click's launch is read
        // exactly once.
        final Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The send action carries the message, while the selector's mailto data limits the choice
        // to email apps.
        assertEquals("mailto", email.getSelector().getData().getScheme());

        AppDriver.click(support, R.id.tv_help_whatsapp);
        final Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The link to the WhatsApp host must carry the support number as its phone parameter.
        assertTrue(whatsApp.getDataString().contains("phone="));

        AppDriver.click(support, R.id.tv_help_sms);
        assertEquals("smsto", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    /**
     * Clicks the positive button of the last showing AlertDialog in the shown list; with none
     * showing, shown stays null and the click throws.
     */
    private static void confirm() {
        AlertDialog shown = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                shown = (AlertDialog) dialog;
            }
        }
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    private static BaseFragment openSettings(final ConversationListActivity main) {
        // The reply-mode selector on the assistant tab opens the settings screen, which holds the
        // logout item.
        AppDriver.click(showTab(main, 1), R.id.llReplyModeSelector);
        return main.getCurrentDisplayedFragment();
    }

    private static Activity openSupportChat(final ConversationListActivity main) throws Exception {
        AppDriver.click(showTab(main, 3), R.id.ll_get_support_live);
        // The live-support item starts the help desk's own activity, which is then launched from
        // the recorded intent.
        return AppDriver.launch(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void supportChatMessageReachesTheHelpDeskAndItsChatIsListed() throws Exception {
        AppDriver.signUp(AppTestRunner.BACKEND);
        final ConversationListActivity main = (ConversationListActivity) AppDriver.launchApp();
        // Before any chat exists, the More tab shows no unread count.
        assertFalse(showTab(main, 3).getView().findViewById(R.id.tv_unreadcount).isShown());
        final Activity helpDesk = AppDriver.click(openSupportChat(main), R.id.create_chat_button_container);
        AppDriver.type(helpDesk, R.id.edtMsg, "Where is my invoice?");
        assertTrue(helpDesk.findViewById(R.id.btnSendIcon).isShown());
        AppDriver.click(helpDesk, R.id.btnSendIcon);
        // the stand-in serves only the app's organisation, with its app id and secret
        final HelpDeskServer.Chat chat = AppTestRunner.HELP_DESK.getChats().values().iterator().next();
        assertEquals("Where is my invoice?", chat.getMessages().get(0).getText());
        // the user signed up after the app started: the help desk has the chat as that user's
        assertEquals(chat.getCustomer(), AppTestRunner.HELP_DESK.customerByUserId(
                UiUtils.getSdkProxy().loggedInUser().getUserId().getIdentifier()).getId());
        // the chat screen shows it as the customer's own message, with no author name over it
        final View sent = ((RecyclerView) helpDesk.findViewById(R.id.messages_list)).getChildAt(0);
        assertTrue(showsText(sent, "Where is my invoice?"));
        assertFalse(sent.findViewById(R.id.hc_text_author).isShown());

        // Reopening live support lists the chat just created, with one item and its last message.
        final RecyclerView chats = openSupportChat(main).findViewById(R.id.chats_list);
        assertEquals(1, chats.getAdapter().getItemCount());
        assertEquals("Where is my invoice?",
                ((TextView) chats.getChildAt(0).findViewById(R.id.last_message)).getText().toString());

        // an agent's answer is unread: the More tab shows it, from the help desk's count
        AppTestRunner.HELP_DESK.agentWrites(chat.getId(), "It is in your e-mail.");
        // Relaunched so the More tab reads the help desk's unread count again after the agent's
        // answer.
        final ConversationListActivity again = (ConversationListActivity) AppDriver.launchApp();
        assertTrue(showTab(again, 3).getView().findViewById(R.id.tv_unreadcount).isShown());

        // logging out signs the customer out of the help desk too
        AppDriver.click(openSettings(again), R.id.llLogout);
        confirm();
        assertNull(SyneVik.getUser());
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text is exactly the given
     * one; any other view counts as no match.
     */
    private static boolean showsText(final View view, final String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void logoutReturnsToSignup() throws Exception {
        // Runs as a guest, so logout must leave no user behind.
        final ConversationListActivity main = (ConversationListActivity) AppDriver.mainWindow();
        AppDriver.click(openSettings(main), R.id.llLogout);
        confirm();
        assertFalse(UiUtils.isUserExists());
        // follow returns the activity that main went on to start, which must be the sign-up
        // screen.
        assertTrue(AppDriver.follow(main) instanceof SignupActivity);
    }
}
