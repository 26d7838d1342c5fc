/*
 * Support screen with three contact routes, each started by tapping a view: an email draft, a
 * WhatsApp message and an SMS conversation. The SMS route either opens an in-app conversation
 * through GetOrCreateConversationAction, tracked by mMonitor, or hands off to UiUtils.sendSMS when
 * this app is not the default SMS app. mMonitor is cleared on success or failure and unregistered
 * in onDestroyView. As a result, at most one lookup runs at a time, and none reports back to a
 * destroyed view.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.action.ActionMonitor;
import com.android.messaging.datamodel.action.GetOrCreateConversationAction;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.util.Assert;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;

import java.util.ArrayList;

public class AssistantGetSupport extends BaseFragment implements GetOrCreateConversationAction.GetOrCreateConversationActionListener {

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;
    private GetOrCreateConversationAction.GetOrCreateConversationActionMonitor mMonitor;
    private long mLastClickTime = 0;

    /**
     * Builds the fragment with a left-aligned toolbar title and no toolbar elevation before
     * returning it.
     */
    public static AssistantGetSupport newInstance() {
        final AssistantGetSupport fragment = new AssistantGetSupport();
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected receives the home button.
        setHasOptionsMenu(true);
    }


    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Rebuilds the options menu each time the screen is shown again.
        invalidateOptionsMenu();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops a pending conversation lookup from calling back into a destroyed
        // view. Nulling the field lets the next view start a fresh lookup.
        if (mMonitor != null) {
            mMonitor.unregister();
        }
        mMonitor = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_get_support_fragment;
    }


    @OnClick(R.id.tv_help_email)
    void emailhelpClick() {
        Context context = getBaseActivity();

        User currentUser = getSdkProxy().loggedInUser();
        // The body template is filled with the user's id, display name and phone number, falling
        // back to email when there is no phone number. Every slot is an empty string when no user
        // is logged in. replaceAll then drops one space after each line break, so "a\n b" becomes
        // "a\nb".
        String messageBody = context.getString(R.string.assistant_tab_get_support_text,
                currentUser != null ? currentUser.getUserId().getIdentifier() : "",
                currentUser != null ? currentUser.getDisplayName() : "",
                currentUser == null ? "" : currentUser.getPhoneNumber() != null ? currentUser.getPhoneNumber().getNumber() : currentUser.getEmail(), "1.1.246", 599).replaceAll("\n ", "\n");
        // The ACTION_SENDTO mailto selector limits the choice to email apps, while the ACTION_SEND
        // intent it is attached to carries the recipient, subject and body extras.
        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        emailSelectorIntent.setData(Uri.parse("mailto:"));

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Smarter app support");
        emailIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.setSelector(emailSelectorIntent);

        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // Without a matching app, startActivity would throw, so a short toast is shown instead.
        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(emailIntent);
        } else {
            Context applicationContext = Factory.get().getApplicationContext();
            Toast.makeText(context, applicationContext.getResources().getString(R.string.no_supported_app_to_view_content), Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick(R.id.tv_help_whatsapp)
    void whatsapphelpClick() {
        Context context = getBaseActivity();
        UiUtils.sendWhatsapp(null, "+15550100199", context, -1);
    }

    @OnClick(R.id.tv_help_sms)
    void smshelpClick() {
        // When this is the default SMS app, the conversation opens inside the app; otherwise the
        // number is handed to UiUtils.sendSMS.
        if (OsUtil.isDefaultSMS()) {
            ArrayList<ParticipantData> mTmpParticipants = new ArrayList<>();
            RecipientEntry supportRecipientEntry = RecipientEntry.constructFakePhoneEntry("+15550100199", true);
            // The support number is added as a participant only if it is a valid SMS or MMS
            // destination.
            if (supportRecipientEntry.isValid() && supportRecipientEntry.getDestination() != null && PhoneUtils.isValidSmsMmsDestination(supportRecipientEntry.getDestination())) {
                ParticipantData brandParticipant = ParticipantData.getFromRecipientEntryBySimLocale(supportRecipientEntry);
                mTmpParticipants.add(brandParticipant);
            }
            // Skips the request while an earlier one is still pending, so repeated taps do not
            // start several lookups.
            if (mMonitor == null) {
                mMonitor = GetOrCreateConversationAction.getOrCreateConversation(mTmpParticipants, null, this);
            }
        } else {
            UiUtils.sendSMS("", "+15550100199", this, -1);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home goes back, and the item still reaches the base handler below.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public void onGetOrCreateConversationSucceeded(ActionMonitor monitor, Object data, String conversationId) {
        // Callbacks must belong to the request this fragment started.
        Assert.isTrue(monitor == mMonitor);
        Assert.isTrue(conversationId != null);
        // Opens the found or newly created conversation, then clears mMonitor so the SMS button
        // can start a new lookup.
        UIIntents.get().launchConversationActivity(getActivity(), conversationId, null /*messageToScrollTo*/, null /*imageToHatch*/, false /*startFromCreation*/);
        mMonitor = null;
    }

    @Override
    public void onGetOrCreateConversationFailed(ActionMonitor monitor, Object data) {
        Assert.isTrue(monitor == mMonitor);
        // A failure is only logged; clearing mMonitor lets the user try again.
        LogUtil.e(LogUtil.BUGLE_TAG, "onGetOrCreateConversationFailed");
        mMonitor = null;
    }


}
