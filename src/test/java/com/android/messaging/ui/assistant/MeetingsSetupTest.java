package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * C9: the meeting types opened from the meetings setup, as the schedule-meeting step opens them;
 * a meeting type edited and saved to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingsSetupTest {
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
    public void editedMeetingTypeIsSaved() throws Exception {
        final Activity main = Editors.mainWindow();
        UIIntents.get().launchMeetingsSetupActivity(main, true, false, false, false, false, -1);
        final FragmentActivity setup = (FragmentActivity) AppDriver.launch(shadowOf(main).getNextStartedActivity());
        final RecyclerView types = Editors.find(setup, MeetingTypesFragment.class).getView().findViewById(R.id.rvList);
        types.getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();
        final EditMeetingTypeFragment editor = Editors.find(setup, EditMeetingTypeFragment.class);
        Editors.type(editor.getView(), R.id.et_label, "Consultation");
        ((Spinner) editor.getView().findViewById(R.id.spinnerEstDuration)).setSelection(3);
        Editors.click(editor, R.id.add_question);
        final AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.et_input)).setText("What is it about?");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        shadowOf(setup).getOptionsMenu().findItem(R.id.menu_save).getActionView().findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
        final List<Map<String, Object>> stored = BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "event_type");
        assertEquals(1, stored.size());
        assertEquals("Consultation", stored.get(0).get("name"));
        assertEquals(60, ((Number) stored.get(0).get("duration_min")).intValue());
        assertTrue(String.valueOf(stored.get(0).get("questions")).contains("What is it about?"));
    }
}
