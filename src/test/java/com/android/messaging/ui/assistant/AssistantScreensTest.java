package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefsKeys;
import com.belravan.backend.BackendStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens the main window's tabs open: settings (B5) and the bot editor (C1).
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantScreensTest {
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @After
    public void signOut() {
        Editors.signOut();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void chosenLanguageGoesToTheServer() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        Editors.click(Editors.find(main, MoreFragment.class), R.id.llLanguages);
        final LanguagesSettingsFragment languages = Editors.find(main, LanguagesSettingsFragment.class);
        final RecyclerView list = languages.getView().findViewById(R.id.options_list);
        list.getChildAt(2).findViewById(R.id.content).performClick();
        AppDriver.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        final String sent = String.valueOf(BACKEND.requestsTo("user/set_user_locale.json"));
        assertTrue(sent, sent.contains(BuglePrefsKeys.SUPPORTED_LOCALES.get(1).getLanguage()));
    }

    @Test
    public void botEditorSavesTheStopOption() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_ASSISTANT);
        Editors.click(Editors.find(main, AssistantFragment.class), R.id.llActiveBotInfo);
        Editors.click(Editors.find(main, AssistantEditBotFragment.class), R.id.ll_stop_autoreply);
        assertTrue(String.valueOf(BACKEND.requestsTo("assistant_entities/update.json")).contains("add_stop_option=true"));
    }
}
