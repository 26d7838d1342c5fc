/*
 * Builds a new step for the SMS bot held in the local database, opens the full-screen step editor
 * on it, saves through the menu, and checks what reached the backend's update endpoint. The
 * step-item dialog and the meetings setup screen are driven the same way; the setup screen's
 * result is also checked in the app's preferences.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A step of the SMS bot edited in its full-screen editor, as the bot editor opens it, and
 * saved to the backend; the WhatsApp number editor; an empty label is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAssistantActivityTest {
    /**
     * Shared by all tests and stopped after them; requests from earlier tests stay recorded, so
     * the assertions look for each test's own text rather than counting.
     */
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @After
    public void signOut() {
        Editors.signOut();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    private static CallAssistStep newStep(final CallAssistStep.Type type, final String name) {
        final CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
        // The step takes the id findNextId gives for this bot and the bot's first step as its
        // parent, so saving it adds one child under that step.
        final CallAssistStep step = new CallAssistStep(bot.findNextId(), name);
        step.setParentId(bot.getFirstStep().getIdentifier());
        step.setType(type);
        return step;
    }

    /** The step editor the bot editor starts for a new step. */
    private static Activity openEditor(final Activity main, final CallAssistStep step) throws Exception {
        UIIntents.get().launchManageAssistantActivity(main, step, true, false, true, false, null, null,
                CallAssistBot.Type.SMS);
        // The launch call only records the started intent; the editor itself is created by
        // launching that intent here.
        final Intent intent = shadowOf(main).getNextStartedActivity();
        return AppDriver.launch(intent);
    }

    private static void save(final Activity editor) {
        final Menu menu = shadowOf(editor).getOptionsMenu();
        // The save button is the action view of the menu's save item, so it is found through the
        // shadow's options menu rather than the layout.
        menu.findItem(R.id.menu_save).getActionView().findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
    }

    private static String updates() {
        // All update requests recorded so far, as one string, so contains checks every one and a
        // failed assertion prints them.
        return String.valueOf(BACKEND.requestsTo("assistant_entities/update.json"));
    }

    @Test
    public void editedStepIsSavedIntoTheBot() throws Exception {
        final Activity main = Editors.mainWindow();
        final Activity editor = openEditor(main, newStep(CallAssistStep.Type.MESSAGE, "Hours"));
        Editors.type(editor.findViewById(android.R.id.content), R.id.et_message, "We open at nine");
        save(editor);
        assertTrue(updates().contains("We open at nine"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyLabelIsRefused() throws Exception {
        final Activity main = Editors.mainWindow();
        final Activity editor = openEditor(main, newStep(CallAssistStep.Type.MESSAGE, "Hours"));
        Editors.type(editor.findViewById(android.R.id.content), R.id.et_name, "");
        Editors.type(editor.findViewById(android.R.id.content), R.id.et_message, "Refused text");
        save(editor);
        // The empty name stops the save before any request: an error dialog is shown and the
        // editor does not finish.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(updates(), updates().contains("Refused text"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void dealWithoutDescriptionIsSavedIntoTheBot() throws Exception {
        final Activity editor = openEditor(Editors.mainWindow(), newStep(CallAssistStep.Type.VIEW_DEAL, "Spring deal"));
        save(editor);
        assertTrue(updates(), updates().contains("Spring deal"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void whatsappNumberIsSavedIntoTheBot() throws Exception {
        final Activity main = Editors.mainWindow();
        final CallAssistStep step = newStep(CallAssistStep.Type.VIEW_WHATSAPP_NEW, "WhatsApp");
        // This step type is edited here in the step-item dialog, built and shown directly on the
        // main window instead of through an editor activity.
        final ManageAssistEditorStepItemDialogFragment dialog = ManageAssistEditorStepItemDialogFragment
                .newInstance(step, true, false, null, CallAssistBot.Type.SMS, null);
        UiUtils.showDialog((androidx.fragment.app.FragmentActivity) main, dialog, ManageAssistEditorStepItemDialogFragment.DIALOG_TAG);
        AppDriver.settle();
        // The number is typed with its country code, and the update is checked for it in that same
        // form.
        Editors.type(dialog.getDialog().getWindow().getDecorView(), R.id.et_text, "+15551230077");
        dialog.getDialog().findViewById(R.id.tv_save).performClick();
        AppDriver.settle();
        assertTrue(updates(), updates().contains("+15551230077"));
    }

    /** The schedule-meeting step's editor opens the working hours, where a day is taken off. */
    @Test
    public void changedWorkingDaysAreSaved() throws Exception {
        final Activity editor = openEditor(Editors.mainWindow(), newStep(CallAssistStep.Type.SCHEDULE_MEETING, "Book"));
        editor.findViewById(R.id.btn_set_actions).performClick();
        final FragmentActivity setup = (FragmentActivity) AppDriver.launch(shadowOf(editor).getNextStartedActivity());
        final RecyclerView days = Editors.find(setup, MeetingsSetupFragment.class).getView().findViewById(R.id.rvList);
        // Day rows are titled with localized weekday names, so Monday's name comes from
        // DateFormatSymbols in the app's current locale; getWeekdays is indexed by the Calendar
        // day constants.
        final String monday = DateFormatSymbols.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale()).getWeekdays()[Calendar.MONDAY];
        for (int i = 0; i < days.getChildCount(); i++) {
            if (monday.equals(((TextView) days.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                // Every row titled Monday is toggled; the loop does not stop at the first match.
                days.getChildAt(i).findViewById(R.id.ll_check).performClick();
            }
        }
        AppDriver.settle();
        final List<Map<String, Object>> sent = BACKEND.requestsTo("schedule/update.json");
        assertFalse(sent.isEmpty());
        // The change must both reach the schedule endpoint and be kept in the app's meetings
        // setup, which must no longer list Monday.
        assertFalse(BuglePrefs.getAppPrefs().getMeetingsSetup().getWeekdays().contains(Calendar.MONDAY));
    }
}
