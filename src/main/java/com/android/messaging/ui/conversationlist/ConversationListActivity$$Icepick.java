/*
 * Copies a fixed set of ConversationListActivity fields into a Bundle and back, so they survive
 * the activity being recreated. save first stores the parent class's state, then writes each field
 * under its own key. restore reads the same keys back and then hands off to the parent. Both go
 * through one shared helper, built once in the static block from the key prefix and the bundler
 * map.
 */
package com.android.messaging.ui.conversationlist;

import android.os.Bundle;

import com.android.messaging.ui.BugleActionBarActivity$$Icepick;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ConversationListActivity$$Icepick<T extends ConversationListActivity> extends BugleActionBarActivity$$Icepick<T> {

    /**
     * Assigned once in the static initializer below and shared by every instance.
     */
    private static final Injector.Helper HELPER;

    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * Given to the helper as the prefix for the short keys used below.
     */
    private static final String KEY_PREFIX = "com.android.messaging.ui.conversationlist.ConversationListActivity$$Icepick.";

    @Override
    public void restore(T target, Bundle state) {
        // With no Bundle, all fields keep their current values and super.restore is not called
        // either.
        if (state == null) {
            return;
        }
        Injector.Helper helper = HELPER;
        // Each key must match the one used in save exactly; renaming it on only one side leaves
        // that field unrestored.
        target.tabList = helper.getStringArrayList(state, "tabList");
        target.tabHistoryList = helper.getStringArrayList(state, "tabHistoryList");
        target.enableAssistantAfterFix = helper.getBoolean(state, "enableAssistantAfterFix");
        target.shouldShowAssistantRepeatCallSettingsDialog = helper.getBoolean(state, "shouldShowAssistantRepeatCallSettingsDialog");
        // These casts rely on save having stored exactly these types under these keys.
        target.followUpInteractionForDialog = (CallAssistInteraction) helper.getParcelable(state, "followUpInteractionForDialog");
        target.subscriptionResultWithLocalPrices = (SubscriptionStateResult) helper.getParcelable(state, "subscriptionResultWithLocalPrices");
        target.isWaitingForPurchasesResult = helper.getBoolean(state, "isWaitingForPurchasesResult");
        target.tutorialModeActive = helper.getBoolean(state, "tutorialModeActive");
        target.rateChoice = helper.getString(state, "rateChoice");
        // Parent fields are restored after this class's own, the reverse of the order in save.
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        Injector.Helper helper = HELPER;
        helper.putStringArrayList(state, "tabList", target.tabList);
        helper.putStringArrayList(state, "tabHistoryList", target.tabHistoryList);
        helper.putBoolean(state, "enableAssistantAfterFix", target.enableAssistantAfterFix);
        helper.putBoolean(state, "shouldShowAssistantRepeatCallSettingsDialog", target.shouldShowAssistantRepeatCallSettingsDialog);
        helper.putParcelable(state, "followUpInteractionForDialog", target.followUpInteractionForDialog);
        helper.putParcelable(state, "subscriptionResultWithLocalPrices", target.subscriptionResultWithLocalPrices);
        helper.putBoolean(state, "isWaitingForPurchasesResult", target.isWaitingForPurchasesResult);
        helper.putBoolean(state, "tutorialModeActive", target.tutorialModeActive);
        helper.putString(state, "rateChoice", target.rateChoice);
    }

    static {
        // No bundlers are added to BUNDLERS here, so the map stays empty.
        Injector.Helper helper = new Injector.Helper(KEY_PREFIX, BUNDLERS);
        HELPER = helper;
    }
}
