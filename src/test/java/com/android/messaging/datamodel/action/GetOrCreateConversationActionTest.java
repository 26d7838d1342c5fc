/*
 * Checks that getting or creating a conversation for one phone number returns the same id on a
 * second call and that the conversation then shows up once in the conversation list, and that an
 * empty participant list ends in failure. A small content provider stands in for the phone's
 * thread table and hands each distinct set of recipients its own thread id. Action results and
 * list cursors arrive through listener callbacks, so the helpers write them into one-element
 * arrays and poll with waitFor. waitFor idles the main looper between short sleeps until the
 * callback has filled the array.
 */
package com.android.messaging.datamodel.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ConversationListData;
import com.android.messaging.datamodel.data.ConversationListItemData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.belravan.client.sdk.util.ConfigurationConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetOrCreateConversationActionTest {
    private static final String PHONE = "+15551234567";

    /** The phone's message threads, which Robolectric lacks: one thread id per set of recipients. */
    public static class ThreadsProvider extends ContentProvider {
        /**
         * Keyed by the sorted recipient set's string form; ids are handed out from 1 in the order
         * sets are first seen.
         */
        private final Map<String, Long> mThreadIds = new HashMap<>();

        @Override
        public Cursor query(final Uri uri, final String[] projection, final String selection,
                final String[] selectionArgs, final String sortOrder) {
            // The TreeSet sorts and drops duplicates, so the order of the "recipient" parameters
            // does not matter: recipients b then a, and a then b, both give the key "[a, b]".
            final String recipients = new TreeSet<>(uri.getQueryParameters("recipient")).toString();
            final MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            // The lambda runs only for a new key, so the first set gets 1 and the second gets 2.
            // Asking again for a known set returns its stored id, giving a one-row cursor with a
            // single _id column.
            cursor.addRow(new Object[] {mThreadIds.computeIfAbsent(recipients, r -> mThreadIds.size() + 1L)});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; it needs no setup.
            return true;
        }

        /**
         * The remaining operations are never exercised here and return null or zero.
         */
        @Override
        public String getType(final Uri uri) {
            return null;
        }

        @Override
        public Uri insert(final Uri uri, final ContentValues values) {
            return null;
        }

        @Override
        public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(final Uri uri, final ContentValues values, final String selection,
                final String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Without DEBUG the SDK's Logger writes to Crashlytics, which has no Firebase app here
        ConfigurationConstants.DEBUG = true;
        // Registers a provider instance under the "mms-sms" authority before each test, so
        // thread-id lookups for recipients reach ThreadsProvider.
        Robolectric.setupContentProvider(ThreadsProvider.class, "mms-sms");
    }

    @Test
    public void conversationWithANumberIsCreatedOnceAndListed() {
        final String conversationId = getOrCreateConversation(participants(PHONE));
        assertNotNull(conversationId);
        // A second call with the same number must return the existing conversation rather than
        // create another one.
        assertEquals(conversationId, getOrCreateConversation(participants(PHONE)));

        // A started activity supplies the LoaderManager that the list data loads through.
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Cursor[] listed = new Cursor[1];
        final Binding<ConversationListData> binding = BindingBase.createBinding(this);
        binding.bind(DataModel.get().createConversationListData(activity,
                new ConversationListData.ConversationListDataListener() {
                    @Override
                    public void onConversationListCursorUpdated(final ConversationListData data,
                            final Cursor cursor) {
                        listed[0] = cursor;
                    }

                    @Override
                    public void setBlockedParticipantsAvailable(final boolean blockedAvailable) {
                    }
                }, false, null));
        // init starts the loader; onConversationListCursorUpdated fires once the list cursor is
        // ready, and waitFor polls for that.
        binding.getData().init(LoaderManager.getInstance(activity), binding);
        waitFor(() -> listed[0] != null);

        // One row confirms that the two calls produced a single conversation.
        assertEquals(1, listed[0].getCount());
        listed[0].moveToFirst();
        final ConversationListItemData item = new ConversationListItemData();
        // bind reads the cursor's current row, so the moveToFirst above must come first.
        item.bind(listed[0]);
        assertEquals(conversationId, item.getConversationId());
        assertEquals(PHONE, item.getOtherParticipantNormalizedDestination());
    }

    @Test
    public void noParticipantsIsAFailure() {
        // With no participants the failure callback runs, and the helper turns that into the
        // string "failed".
        assertEquals("failed", getOrCreateConversation(new ArrayList<>()));
    }

    private static ArrayList<ParticipantData> participants(final String phone) {
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        participants.add(ParticipantData.getFromRecipientEntryBySimLocale(
                RecipientEntry.constructFakePhoneEntry(phone, true)));
        return participants;
    }

    /**
     * Blocks until either listener callback has stored a result, then returns the conversation id
     * or "failed".
     */
    private static String getOrCreateConversation(final ArrayList<ParticipantData> participants) {
        final String[] result = new String[1];
        GetOrCreateConversationAction.getOrCreateConversation(participants, null,
                new GetOrCreateConversationAction.GetOrCreateConversationActionListener() {
                    @Override
                    public void onGetOrCreateConversationSucceeded(final ActionMonitor monitor,
                            final Object data, final String conversationId) {
                        result[0] = conversationId;
                    }

                    @Override
                    public void onGetOrCreateConversationFailed(final ActionMonitor monitor,
                            final Object data) {
                        result[0] = "failed";
                    }
                });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** Lets the background work and the main thread run until the condition holds. */
    public static void waitFor(final BooleanSupplier condition) {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds of
        // sleep, before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checks the condition once more, so a timeout fails the test rather than returning
        // quietly.
        assertEquals(true, condition.getAsBoolean());
    }
}
