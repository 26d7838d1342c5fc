/*
 * Saves and restores the fragment's three @State fields (assistBot, commonBot, textToSend) in a
 * Bundle, under keys built from the helper's prefix, so they survive recreation. On save, the
 * superclass state is written first. On restore, a null Bundle returns at once and leaves the
 * fields untouched.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FollowUpSetupDialogFragment$$Icepick<T extends FollowUpSetupDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.FollowUpSetupDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.assistBot = H.getParcelable(state, "assistBot");
    target.commonBot = H.getParcelable(state, "commonBot");
    target.textToSend = H.getString(state, "textToSend");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "assistBot", target.assistBot);
    H.putParcelable(state, "commonBot", target.commonBot);
    H.putString(state, "textToSend", target.textToSend);
  }
}
