package com.android.messaging.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.android.messaging.R;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.conversation.ConversationActivity;
import com.android.messaging.util.ContactUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {
    private static final String ANNA = "+16505550111";
    private static final String BORIS = "+16505550122";
    private Application mApp;

    /** The contacts: Anna Kowalski and Boris Petrov, one phone number each. */
    public static class Contacts extends ContentProvider {
        private static final Object[][] ROWS = {
                {1L, "Anna Kowalski", null, ANNA, 2, null, 11L, "anna", 40},
                {2L, "Boris Petrov", null, BORIS, 2, null, 12L, "boris", 40}};

        @Override
        public Cursor query(final Uri uri, final String[] projection, final String selection,
                final String[] selectionArgs, final String sortOrder) {
            final String filter = uri.getPathSegments().contains("filter")
                    ? uri.getLastPathSegment().toLowerCase() : "";
            final MatrixCursor cursor = new MatrixCursor(ContactUtil.PHONE_PROJECTION);
            for (final Object[] row : ROWS) {
                if (((String) row[1]).toLowerCase().contains(filter)
                        || ((String) row[3]).contains(filter)) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(final Uri uri) {
            return null;
        }

        @Override
        public Uri insert(final Uri uri, final ContentValues values) {
            return null;
        }

        @Override
        public int delete(final Uri uri, final String selection, final String[] args) {
            return 0;
        }

        @Override
        public int update(final Uri uri, final ContentValues values, final String selection,
                final String[] args) {
            return 0;
        }
    }

    /** The telephony threads: one thread id per recipient set. */
    public static class Threads extends Contacts {
        @Override
        public Cursor query(final Uri uri, final String[] projection, final String selection,
                final String[] selectionArgs, final String sortOrder) {
            final MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            cursor.addRow(new Object[] {(long) (uri.getQueryParameters("recipient").hashCode() & 0xffff)});
            return cursor;
        }
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(mApp.getPackageName());
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Threads.class, "mms-sms");
    }

    private static SearchMainActivity search(final String query) throws Exception {
        final SearchMainConfig config = new SearchMainConfig();
        config.setQuery(query);
        config.setLimit(3);
        final SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                        .putExtra(SearchMainActivity.EXTRA_CONFIG, config)).setup().get();
        settle();
        return activity;
    }

    /** One query finds a contact by name, a conversation by name and a message by text. */
    @Test
    public void searchFindsContactConversationAndMessage() throws Exception {
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        participants.add(ParticipantData.getFromRawPhoneBySimLocale(BORIS,
                ParticipantData.DEFAULT_SELF_SUB_ID));
        final String conversationId = BugleDatabaseOperations.getOrCreateConversation(
                DataModel.get().getDatabase(), 3L, false, participants, false, false, null);
        BugleDatabaseOperations.insertNewMessage(DataModel.get().getDatabase(),
                MessageData.createDraftSmsMessage(conversationId, null, "Petrov's invoice is paid"));
        final SearchMainActivity activity = search("Petrov");
        assertTrue(texts(activity.findViewById(R.id.fragment_contacts)).contains("Boris Petrov"));
        assertFalse(texts(activity.findViewById(R.id.fragment_contacts)).contains("Anna Kowalski"));
        assertTrue(texts(activity.findViewById(R.id.fragment_conversations)).toString()
                .contains("Petrov"));
        assertTrue(texts(activity.findViewById(R.id.fragment_messages))
                .contains("Petrov's invoice is paid"));
    }

    /** Picking a contact opens its conversation, created for it on the first pick. */
    @Test
    public void pickingContactOpensItsConversation() throws Exception {
        final SearchMainActivity activity = search("Anna");
        final View row = findRowWithText(activity.findViewById(R.id.fragment_contacts),
                "Anna Kowalski");
        assertNotNull(row);
        row.performClick();
        settle();
        final Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        final String conversationId =
                opened.getStringExtra(UIIntents.UI_INTENT_EXTRA_CONVERSATION_ID);
        assertEquals(ANNA, BugleDatabaseOperations.getRecipientsForConversation(
                DataModel.get().getDatabase(), conversationId).get(0));
    }

    static void settle() throws Exception {
        for (int i = 0; i < 6; i++) {
            DataModel.get().getActionExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static ArrayList<String> texts(final View view) {
        final ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View findRowWithText(final View view, final String text) {
        if (view instanceof com.android.messaging.ui.contact.ContactListItemView
                && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View row = findRowWithText(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
