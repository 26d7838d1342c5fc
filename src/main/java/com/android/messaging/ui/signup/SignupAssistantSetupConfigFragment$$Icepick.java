/*
 * Saves the config fragment's three @State fields into a Bundle and restores them from one. Keys
 * are prefixed through the Helper, and the base class handles inherited state. save writes the
 * base state first, while restore reads this class's fields first.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignupAssistantSetupConfigFragment$$Icepick<T extends SignupAssistantSetupConfigFragment> extends BaseFragment$$Icepick<T> {
  /**
   * No custom bundlers are registered, so the Helper uses only its built-in Bundle get and put
   * calls.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.SignupAssistantSetupConfigFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // On a first creation there is no saved state, so nothing is restored, not even the base class
    // fields.
    if (state == null) return;
    target.isWaitingForUpdateUser = H.getBoolean(state, "isWaitingForUpdateUser");
    target.chatBot = (CallAssistBot) H.getParcelable(state, "chatBot");
    target.isWaitingForBotToGoNext = H.getBoolean(state, "isWaitingForBotToGoNext");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isWaitingForUpdateUser", target.isWaitingForUpdateUser);
    H.putParcelable(state, "chatBot", target.chatBot);
    H.putBoolean(state, "isWaitingForBotToGoNext", target.isWaitingForBotToGoNext);
  }
}
