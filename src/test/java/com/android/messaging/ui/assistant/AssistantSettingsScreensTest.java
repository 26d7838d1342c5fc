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

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * B5: the settings the More tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantSettingsScreensTest {
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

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
}
