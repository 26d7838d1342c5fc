package com.android.messaging.util;

import static com.android.messaging.datamodel.action.GetOrCreateConversationActionTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.SubscriptionListData;
import com.android.messaging.ui.conversation.EnterSelfPhoneNumberDialog;
import com.belravan.client.sdk.util.ConfigurationConstants;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class BuglePrefsTest {
    @Before
    public void setUp() {
        ConfigurationConstants.DEBUG = true;
    }

    @Test
    public void numberEnteredForASimIsTheSimsNumberWhenSendingFromIt() {
        final Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(application.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0)
                        .setDisplayName("SIM 1").buildSubscriptionInfo());
        final TelephonyManager telephonyManager = application.getSystemService(TelephonyManager.class);
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(3, telephonyManager);
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The conversation screen's "enter your number" dialog saves it for the SIM
        EnterSelfPhoneNumberDialog.newInstance(3).show(activity.getSupportFragmentManager(), "number");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("+15557654321");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The SIM list a conversation sends from reads it
        final List<SubscriptionListData.SubscriptionListEntry>[] sims = new List[1];
        final Binding<ConversationData> binding = BindingBase.createBinding(this);
        binding.bind(DataModel.get().createConversationData(activity, new ConversationData.ConversationDataListener() {
            @Override
            public void onConversationMessagesCursorUpdated(final ConversationData data, final Cursor cursor,
                    final ConversationMessageData newestMessage, final boolean isSync) {
            }

            @Override
            public void onConversationMetadataUpdated(final ConversationData data) {
            }

            @Override
            public void closeConversation(final String conversationId) {
            }

            @Override
            public void onConversationParticipantDataLoaded(final ConversationData data) {
            }

            @Override
            public void onSubscriptionListDataLoaded(final ConversationData data) {
                sims[0] = data.getSubscriptionListData().getActiveSubscriptionEntriesExcludingDefault();
            }
        }, null));
        binding.getData().init(LoaderManager.getInstance(activity), binding);
        waitFor(() -> sims[0] != null && sims[0].size() == 1);
        assertEquals("+15557654321", sims[0].get(0).displayDestination);
        assertEquals("SIM 1", sims[0].get(0).displayName);
    }
}
