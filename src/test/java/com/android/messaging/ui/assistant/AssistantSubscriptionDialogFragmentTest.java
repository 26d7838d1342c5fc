/*
 * Opens the plan dialog from the main window's upgrade button against a backend shared by the
 * class, then tries two purchase paths in turn on the same dialog. The yearly plan must send no
 * validation request, and the lifetime order must reach the order endpoint. Premium status must
 * stay off after each.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plans open from the main window's upgrade button; choosing one goes to the billing
 * library, which has no store behind it, so the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantSubscriptionDialogFragmentTest {
    /**
     * Started when the class loads and shared by its one test; stopBackend shuts it down after the
     * class.
     */
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void plansShowAndTheUserStaysUnpaid() throws Exception {
        final ConversationListActivity main = Editors.mainWindow();
        main.findViewById(R.id.fab_upgradePro).performClick();
        // settle lets the click's pending work run, so the dialog is attached under its tag before
        // getDialog looks it up.
        AppDriver.settle();
        final AssistantSubscriptionDialogFragment dialog = (AssistantSubscriptionDialogFragment)
                UiUtils.getDialog(main, "ASSISTANTSUBSCRIPTION_DIALOG_TAG");
        assertTrue(dialog.isShowing());
        final TextView yearly = dialog.getView().findViewById(R.id.radio_yearly);
        // the plans the backend offers, with their prices
        assertTrue(yearly.getText().toString(), yearly.getText().toString().contains("39.99"));
        yearly.performClick();
        dialog.getView().findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        // An empty list means no purchase reached validation; the premium check then confirms
        // nothing else granted it.
        assertTrue(BACKEND.requestsTo("subscriptions/validate.json").isEmpty());
        assertFalse(main.subscriptionResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium()));

        // PayPal: the order for the PayPal plan offered is refused, and the user stays unpaid
        dialog.getView().findViewById(R.id.radio_paypal_lifetime).performClick();
        dialog.getView().findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        // The recorded order requests are turned into one string, so contains searches all of them
        // and a failed assertion prints them all.
        final String orders = String.valueOf(BACKEND.requestsTo("subscriptions/create_paypal_order.json"));
        assertTrue(orders, orders.contains("paypal_premium_lifetime"));
        assertFalse(main.subscriptionResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium()));
    }
}
