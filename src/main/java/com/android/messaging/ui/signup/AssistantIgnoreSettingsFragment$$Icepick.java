/*
 * Saves and restores the fragment's chatBotType across recreation, chaining to the parent
 * fragment's saved state before or after its own field.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "ConstantConditions", "deprecation" })
public class AssistantIgnoreSettingsFragment$$Icepick<T extends AssistantIgnoreSettingsFragment> extends BaseFragment$$Icepick<T> {

  private static final Map <String, Bundler <?>> BUNDLERS = new HashMap <>();
  // The helper is given this class's name as a prefix string and the bundler map, which nothing
  // here fills.
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.AssistantIgnoreSettingsFragment$$Icepick.",
      BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means first creation, so chatBotType keeps its default until onViewCreated
    // reads the arguments.
    if (state == null) {
      return;
    }
    target.chatBotType = (CallAssistBot.Type) H.getSerializable(state, "chatBotType");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    // Stored under the same chatBotType key that restore reads back.
    H.putSerializable(state, "chatBotType", target.chatBotType);
  }
}
