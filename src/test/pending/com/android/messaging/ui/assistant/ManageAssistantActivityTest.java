package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * C2: a step of the SMS bot edited in its full-screen editor, as the bot editor opens it, and
 * saved to the backend; the WhatsApp number editor; an empty label is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAssistantActivityTest {
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    private static CallAssistStep newStep(final CallAssistStep.Type type, final String name) {
        final CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
        final CallAssistStep step = new CallAssistStep(bot.findNextId(), name);
        step.setParentId(bot.getFirstStep().getIdentifier());
        step.setType(type);
        return step;
    }

    /** The step editor the bot editor starts for a new step. */
    private static Activity openEditor(final Activity main, final CallAssistStep step) throws Exception {
        UIIntents.get().launchManageAssistantActivity(main, step, true, false, true, false, null, null,
                CallAssistBot.Type.SMS);
        final Intent intent = shadowOf(main).getNextStartedActivity();
        return AppDriver.launch(intent);
    }

    private static void save(final Activity editor) {
        final Menu menu = shadowOf(editor).getOptionsMenu();
        menu.findItem(R.id.menu_save).getActionView().findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
    }

    private static String updates() {
        return String.valueOf(BACKEND.requestsTo("assistant_entities/update.json"));
    }

    @Test
    public void editedStepIsSavedIntoTheBot() throws Exception {
        final Activity main = AppDriver.signUp(BACKEND);
        final Activity editor = openEditor(main, newStep(CallAssistStep.Type.MESSAGE, "Hours"));
        ((TextView) editor.findViewById(R.id.et_message)).setText("We open at nine");
        AppDriver.settle();
        save(editor);
        assertTrue(updates().contains("We open at nine"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyLabelIsRefused() throws Exception {
        final Activity main = AppDriver.signUp(BACKEND);
        final Activity editor = openEditor(main, newStep(CallAssistStep.Type.MESSAGE, "Hours"));
        ((TextView) editor.findViewById(R.id.et_name)).setText("");
        ((TextView) editor.findViewById(R.id.et_message)).setText("Refused text");
        AppDriver.settle();
        save(editor);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(updates().contains("Refused text"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void whatsappNumberIsSavedIntoTheBot() throws Exception {
        final Activity main = AppDriver.signUp(BACKEND);
        final CallAssistStep step = newStep(CallAssistStep.Type.VIEW_WHATSAPP_NEW, "WhatsApp");
        final ManageAssistEditorStepItemDialogFragment dialog = ManageAssistEditorStepItemDialogFragment
                .newInstance(step, true, false, null, CallAssistBot.Type.SMS, null);
        UiUtils.showDialog((androidx.fragment.app.FragmentActivity) main, dialog, ManageAssistEditorStepItemDialogFragment.DIALOG_TAG);
        AppDriver.settle();
        ((TextView) dialog.getDialog().findViewById(R.id.et_text)).setText("+15551230077");
        dialog.getDialog().findViewById(R.id.tv_save).performClick();
        AppDriver.settle();
        assertTrue(updates().contains("+15551230077"));
    }
}
