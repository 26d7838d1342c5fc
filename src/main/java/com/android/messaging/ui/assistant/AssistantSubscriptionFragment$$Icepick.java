/*
 * Saves the fragment's dialog flags, success and SMS-listening state and delete countdown into a
 * Bundle, and writes them back on restore; restore does nothing when the Bundle is null.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AssistantSubscriptionFragment$$Icepick<T extends AssistantSubscriptionFragment> extends BaseFragment$$Icepick<T> {
  /**
   * Passed to the helper along with the key prefix. The fields here are all boolean or int, so no
   * entries are added.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Each field's Bundle key is this prefix plus the field name, so save and restore must use
   * identical names.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.AssistantSubscriptionFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // Boxed getters keep null as a distinct third state. getLayoutId relies on mSmallDialog being
    // null to fall back to the fragment arguments.
    target.iniSubState = H.getBoxedBoolean(state, "iniSubState");
    target.mSmallDialog = H.getBoxedBoolean(state, "mSmallDialog");
    target.mExpiredDialog = H.getBoxedBoolean(state, "mExpiredDialog");
    target.mResubscribe = H.getBoxedBoolean(state, "mResubscribe");
    target.mWithTrial = H.getBoxedBoolean(state, "mWithTrial");
    target.mSuccessDone = H.getBoolean(state, "mSuccessDone");
    target.isWaitingForSubscriptionState = H.getBoolean(state, "isWaitingForSubscriptionState");
    target.listensToSMS = H.getBoolean(state, "listensToSMS");
    target.countdownSeconds = H.getInt(state, "countdownSeconds");
    // Subclass fields are restored first; the base class restores its own fields afterwards.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Save runs in the opposite order: base class first, then these fields under the same keys
    // restore reads.
    super.save(target, state);
    H.putBoxedBoolean(state, "iniSubState", target.iniSubState);
    H.putBoxedBoolean(state, "mSmallDialog", target.mSmallDialog);
    H.putBoxedBoolean(state, "mExpiredDialog", target.mExpiredDialog);
    H.putBoxedBoolean(state, "mResubscribe", target.mResubscribe);
    H.putBoxedBoolean(state, "mWithTrial", target.mWithTrial);
    H.putBoolean(state, "mSuccessDone", target.mSuccessDone);
    H.putBoolean(state, "isWaitingForSubscriptionState", target.isWaitingForSubscriptionState);
    H.putBoolean(state, "listensToSMS", target.listensToSMS);
    H.putInt(state, "countdownSeconds", target.countdownSeconds);
  }
}
