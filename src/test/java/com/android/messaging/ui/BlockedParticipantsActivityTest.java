/*
 * A single Robolectric test blocks a participant directly in the database, walks the UI from the
 * More tab to the blocked list, and taps the row to unblock it. The BackendStandIn is started
 * inside the test and stopped in finally, so a failing assertion still stops it.
 */
package com.android.messaging.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.DatabaseWrapper;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.belravan.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockedParticipantsActivityTest {

    /** A blocked number is listed under More → SMS settings → Blocked, and a tap unblocks it. */
    @Test
    public void blockedNumberIsListedAndUnblockedByATap() throws Exception {
        final BackendStandIn backend = AppDriver.startBackend();
        try {
            final DatabaseWrapper db = DataModel.get().getDatabase();
            // The number is parsed with the SIM's locale. Its normalized destination is the key
            // the block is written under and the key the list shows.
            final ParticipantData sender = ParticipantData.getFromRawPhoneBySimLocale("+16505550123",
                    ParticipantData.DEFAULT_SELF_SUB_ID);
            // Creates the participant row whose blocked flag the next line sets.
            BugleDatabaseOperations.getOrCreateParticipant(db, sender);
            BugleDatabaseOperations.updateDestinationBlocked(db, sender.getNormalizedDestination(), true);
            // The block is in place before the app starts, so the first load of the blocked list
            // already contains it.
            AppDriver.guestStart();
            final ConversationListActivity main = (ConversationListActivity) AppDriver.launch(
                    new Intent(RuntimeEnvironment.getApplication(), ConversationListActivity.class)
                            .putExtra(ConversationListActivity.EXTRA_TAB, ConversationListActivity.TAB_MORE));
            // The click shows the SMS settings fragment, which getCurrentDisplayedFragment returns
            // next.
            AppDriver.click(main.getRootFragmentByTab(ConversationListActivity.TAB_MORE), R.id.llSmsSettings);
            final View blockedRow = main.getCurrentDisplayedFragment().getView().findViewById(R.id.llBlocked);
            assertEquals(View.VISIBLE, blockedRow.getVisibility());
            blockedRow.performClick();
            // Robolectric records the started activity instead of running it, so the test launches
            // the recorded intent itself.
            final FragmentActivity blocked = (FragmentActivity) AppDriver.launch(shadowOf(main).getNextStartedActivity());
            // The blocked screen's first fragment has a ListView as its root view.
            final ListView list = (ListView) blocked.getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals(1, list.getAdapter().getCount());
            // getDisplayName(true) is the same name the row is expected to show.
            assertEquals(sender.getDisplayName(true),
                    ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
            list.getChildAt(0).performClick();
            // settle lets the unblock reach the database and the list reload before the count is
            // read.
            AppDriver.settle();
            assertEquals(0, list.getAdapter().getCount());
        } finally {
            // Stops the backend whether the test passed or failed.
            backend.stop();
        }
    }
}
