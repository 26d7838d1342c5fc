/*
 * Opens one editor screen, chosen from the item in the launch intent, and supports it while it
 * runs. A website item opens the social-links editor. A products or services fact opens the
 * offerings editor. Any other step opens the step-item editor. While the activity is started, a
 * mediator delivers the assistant subscription state. The activity turns that state into
 * isPremiumActive and starts a local price update, whose result fills
 * subscriptionResultWithLocalPrices. Picker results and back presses are passed to whichever
 * editor is visible. A pop from the back stack tells the newly shown editor that it is displayed
 * again.
 */
package com.android.messaging.ui.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.mediators.AssistantGetSubscriptionStateMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.PurchaseUpdatePrices;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.common.collect.ImmutableList;

/**
 * Hosts the full-screen editor of one bot step, AI fact or website section, chosen from the item
 * in the intent (UIIntents.launchManageAssistantActivity). It keeps the subscription state the
 * editors read and asks before a back press drops unsaved changes.
 */
public class ManageAssistantActivity extends BaseFragmentsActivity
        implements AssistantGetSubscriptionStateMediator.Listener, PurchaseUpdatePrices.Listener {

    /**
     * Holds the last state received, including null. It is set on every callback.
     */
    public SubscriptionStateResult subscriptionResult;
    /**
     * Holds the same state with local prices, filled only by onPurchaseUpdatePricesFinished.
     */
    public SubscriptionStateResult subscriptionResultWithLocalPrices;
    /**
     * Null until the subscription state arrives.
     */
    public Boolean isPremiumActive;
    /**
     * Read from the intent once in onCreate. It is passed to the step-item editor.
     */
    public boolean fromSignupFlow;

    private String mediatorName;
    private CombinedMediator mMediator;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        fromSignupFlow = intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_FROM_SIGNUP_FLOW, false);
        // Only a true extra sets the flag early. Otherwise it stays null until the state arrives,
        // and the arriving state overwrites it in either case.
        if (intent.hasExtra(UIIntents.UI_INTENT_EXTRA_PREMIUM) && intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_PREMIUM, false)) {
            isPremiumActive = true;
        }
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        // The mediator is built once here, registered in onStart and removed in onStop, so state
        // callbacks arrive only while the activity is started.
        mMediator = new CombinedMediator(mediatorName, this, new ImmutableList.Builder()
                .add(new AssistantGetSubscriptionStateMediator(this))
                .build());
        // On recreation the fragment manager restores the editor itself. Adding one here as well
        // would put a second editor on screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, createEditor(intent))
                    .commit();
        }
        invalidateActionBar();
    }

    /**
     * Picks the editor from the item type. The website check comes first because the step cast
     * below applies to every other item.
     */
    private BaseFragment createEditor(final Intent intent) {
        final Parcelable item = intent.getParcelableExtra(UIIntents.UI_INTENT_EXTRA_ITEM);
        final boolean isEmpty = intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_IS_EMPTY, false);
        final boolean isEdit = intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_IS_NEW, false);
        final boolean enableOnSave = intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_ENABLE_ON_SAVE, false);
        if (item instanceof CallAssistWebsite) {
            return ManageWebsiteSocialLinksFragment.newInstance((CallAssistWebsite) item, isEdit, enableOnSave, false);
        }
        // Any non-website item must be a CallAssistStep. A null item passes the instanceof check
        // and then fails on the first call on step.
        final CallAssistStep step = (CallAssistStep) item;
        // The bot type from the extra takes precedence. When the extra is absent or unknown, the
        // type is derived from the step's identifier.
        CallAssistBot.Type botType = CallAssistBot.Type.getEnum(intent.getStringExtra(UIIntents.UI_INTENT_EXTRA_BOT_TYPE));
        if (botType == null) {
            botType = CallAssistStep.getBotTypeFromId(step.getIdentifier());
        }
        // Website steps and fact steps get no bot id. Any other step takes the bot id from its
        // identifier.
        final String botId = step.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN || step.getFact() != null
                ? null : CallAssistStep.getBotIdFromId(step.getIdentifier());
        final CallAssistAIFact fact = step.getFact();
        if (fact != null && (fact.getType() == CallAssistAIFact.Type.PRODUCTS || fact.getType() == CallAssistAIFact.Type.SERVICES)) {
            return ManageAssistEditorUserOfferingsFragment.newInstance(fact, isEmpty, isEdit, enableOnSave, botType, botId, null);
        }
        return ManageAssistEditorStepItemFragment.newInstance(step, fromSignupFlow, isEdit, isEmpty, enableOnSave,
                botType, botId, intent.getStringExtra(UIIntents.UI_INTENT_EXTRA_MASS_MESSAGE_ID),
                intent.getParcelableExtra(UIIntents.UI_INTENT_EXTRA_EDITED_ITEM));
    }

    @Override
    protected void onStart() {
        super.onStart();
        UiUtils.getFacade().registerMediator(mMediator);
        // The request is made after the mediator is registered, so the answer has a listener to
        // reach.
        UiUtils.getSdkProxy().getAssistantSubscriptionState();
    }

    @Override
    protected void onStop() {
        UiUtils.getFacade().removeMediator(mediatorName);
        super.onStop();
    }

    @Override
    public void onAssistantSubscriptionStateReceived(final SubscriptionStateResult result) {
        subscriptionResult = result;
        // A null result makes the flag false rather than leaving it null. shouldForcePremium lets
        // a stored preference mark the user as premium.
        isPremiumActive = result != null && result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        if (result != null) {
            // The price update runs only for a real result. It completes through
            // onPurchaseUpdatePricesFinished.
            PurchaseUpdatePrices.get().updatePrices(this, result);
        }
        // Only a submenu editor that is currently visible is asked to show its add-item sheet,
        // since that sheet depends on the state that just arrived.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManageAssistEditorSubmenuFragment && fragment.isVisible()) {
                ((ManageAssistEditorSubmenuFragment) fragment).showAddItemDialogSheetOnSubResult();
            }
        }
    }

    @Override
    public void onAssistantSubscriptionStateReceiveError() {
    }

    @Override
    public void onPurchaseUpdatePricesFinished(final PurchaseUpdatePrices purchaseUpdatePrices,
            final SubscriptionStateResult currentStateResult) {
        subscriptionResultWithLocalPrices = currentStateResult;
    }

    @Override
    public void onPurchaseUpdatePricesError(final PurchaseUpdatePrices purchaseUpdatePrices) {
    }

    /**
     * The editors start pickers from this activity; their results go to the editor on screen.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no visible editor, the result is handled only by the activity.
        final Fragment current = getCurrentEditor();
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Scans all fragments in order and keeps the last visible BaseFragment. It returns null if
     * none is visible.
     */
    private Fragment getCurrentEditor() {
        Fragment current = null;
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                current = fragment;
            }
        }
        return current;
    }

    /**
     * Unsaved changes of the editor on screen are dropped only once the user agrees.
     */
    @Override
    public void onBackPressed() {
        final Fragment current = getCurrentEditor();
        // The question is asked only when the visible editor reports changes. Choosing yes runs
        // the forced path, and no simply closes the dialog.
        if (current instanceof BaseFragment && ((BaseFragment) current).hasAnyChangesToDiscard()) {
            showDialog(null, getString(R.string.assistant_exit_no_saving), R.string.yes,
                    () -> onBackPressed(true), R.string.no, null);
            return;
        }
        onBackPressed(true);
    }

    /**
     * Goes back without asking: to the editor below, or out of the activity.
     */
    public void onBackPressed(final boolean force) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The pop is immediate, so getCurrentEditor below already sees the editor that is now
            // on top.
            getSupportFragmentManager().popBackStackImmediate();
            final Fragment current = getCurrentEditor();
            // This call is made manually, so the uncovered editor can refresh through
            // willBeDisplayed.
            if (current instanceof BaseFragment) {
                ((BaseFragment) current).willBeDisplayed();
            }
        } else {
            // With nothing on the back stack, the single editor is on screen, so going back closes
            // the activity.
            finish();
        }
    }
}
