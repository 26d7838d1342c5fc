/*
 * Drives the meetings setup and the More tab's off-hours switch through the app's own screens,
 * then checks what reached the backend. Each test opens screens through Editors and AppDriver,
 * clicks views, and calls AppDriver.settle() after every action so the fragment changes, dialogs
 * and saves it starts have run before the next lookup. Results are read from BACKEND by user id
 * and collection name. BACKEND is static and shared by all tests; Editors.signOut runs after each
 * test and the backend is stopped once after the class.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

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
 * The meeting types opened from the meetings setup, as the schedule-meeting step opens them;
 * a meeting type edited and saved to the backend; the off-hours reply's hours.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingsSetupTest {
    /**
     * Created when the class is loaded, so one backend serves every test here until stopBackend.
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

    /** Opens the meetings setup from the main window, then the editor of its first meeting type. */
    private static EditMeetingTypeFragment openFirstMeetingType() throws Exception {
        final Activity main = Editors.mainWindow();
        // Under Robolectric this only records the start intent on main; the next line takes that
        // intent and launches the setup screen itself.
        UIIntents.get().launchMeetingsSetupActivity(main, true, false, false, false, false, -1);
        final FragmentActivity setup = (FragmentActivity) AppDriver.launch(shadowOf(main).getNextStartedActivity());
        // Relies on the list already holding a row; with none, getChildAt(0) is null and the click
        // throws.
        final RecyclerView types = Editors.find(setup, MeetingTypesFragment.class).getView().findViewById(R.id.rvList);
        types.getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();
        return Editors.find(setup, EditMeetingTypeFragment.class);
    }

    @Test
    public void editedMeetingTypeIsSaved() throws Exception {
        final EditMeetingTypeFragment editor = openFirstMeetingType();
        Editors.type(editor.getView(), R.id.et_label, "Consultation");
        ((Spinner) editor.getView().findViewById(R.id.spinnerEstDuration)).setSelection(3);
        Editors.click(editor, R.id.add_question);
        final AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.et_input)).setText("What is it about?");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // Save is an action view inside the menu item, so its button is clicked rather than the
        // item.
        shadowOf(editor.getActivity()).getOptionsMenu().findItem(R.id.menu_save).getActionView().findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
        // Exactly one event_type record is expected, so the edit must end up as a single saved
        // record.
        final List<Map<String, Object>> stored = BACKEND.stored(UiUtils.getSdkProxy().loggedInUser().getId(), "event_type");
        assertEquals(1, stored.size());
        assertEquals("Consultation", stored.get(0).get("name"));
        assertEquals(60, ((Number) stored.get(0).get("duration_min")).intValue());
        assertTrue(String.valueOf(stored.get(0).get("questions")).contains("What is it about?"));
    }

    /** A separator typed at the end of a custom duration is dropped, the cursor kept in the text. */
    @Test
    public void customDurationDropsTypedSeparators() throws Exception {
        final EditMeetingTypeFragment editor = openFirstMeetingType();
        final Spinner duration = editor.getView().findViewById(R.id.spinnerEstDuration);
        // The last entry is the one that brings up the custom duration field read next.
        duration.setSelection(duration.getCount() - 1);
        AppDriver.settle();
        final EditText custom = ((MaterialEditText) editor.getView().findViewById(R.id.et_est_custom)).getEditText();
        custom.setText("90");
        // Puts the cursor after the two characters, then inserts a dot there as typing would; the
        // assertion expects the text back as 90.
        custom.setSelection(2);
        custom.getText().insert(2, ".");
        AppDriver.settle();
        assertEquals("90", custom.getText().toString());
    }

    /** The More tab's off-hours reply, turned on, asks for its hours first; a day is added. */
    @Test
    public void offHoursAreSaved() throws Exception {
        // The account is marked paid on the backend before the main window opens on the More tab.
        AppDriver.signUp(BACKEND);
        final String userId = UiUtils.getSdkProxy().loggedInUser().getId();
        BACKEND.setPaid(userId, true);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        main.findViewById(R.id.lvOffHours).findViewById(R.id.sw_enable_bot).performClick();
        AppDriver.settle();
        final View hours = UiUtils.getDialog(main, "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG").getDialog().getWindow().getDecorView();
        final RecyclerView days = hours.findViewById(R.id.rvList);
        // Sunday's name comes from the app's locale, the same names the day rows are matched
        // against; getWeekdays is indexed by the Calendar constants.
        final String sunday = DateFormatSymbols.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale()).getWeekdays()[Calendar.SUNDAY];
        // Only rows laid out in the RecyclerView are its children, so a Sunday row off screen
        // would not be clicked.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (sunday.equals(((TextView) days.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                days.getChildAt(i).findViewById(R.id.ll_check).performClick();
            }
        }
        AppDriver.settle();
        // a day with no hours yet asks for them; the default ones are kept
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        AppDriver.settle();
        // Takes the first stored bot of type sms_off_hours; orElseThrow fails the test if none was
        // saved.
        final String offHours = String.valueOf(BACKEND.stored(userId, "bots").stream()
                .filter(bot -> "sms_off_hours".equals(bot.get("type"))).findFirst().orElseThrow());
        // Calendar.SUNDAY is 1, so the record's text must contain day=1}; the record itself is the
        // failure message.
        assertTrue(offHours, offHours.contains("day=" + Calendar.SUNDAY + "}"));
    }
}
