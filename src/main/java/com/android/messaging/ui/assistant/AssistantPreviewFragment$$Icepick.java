/*
 * Copies the preview fragment's eight launch parameters into and out of a Bundle through an
 * Icepick helper, so a recreated fragment gets back its bot ids and types, premium flag, mass
 * message and mode flags. The helper forms each key from the prefix string and the field name.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AssistantPreviewFragment$$Icepick<T extends AssistantPreviewFragment> extends BaseFragment$$Icepick<T> { private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.AssistantPreviewFragment$$Icepick.", BUNDLERS);

  /**
   * A null state returns before any field is touched, leaving the field defaults such as the SMS
   * bot types. This class's fields are read first, then the base class restores its own state.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.isPremiumActive = H.getBoolean(state, "isPremiumActive");
    target.previewBotId = H.getString(state, "previewBotId");
    target.previewBotType = (CallAssistBot.Type) H.getSerializable(state, "previewBotType");
    target.overrideMenuBotId = H.getString(state, "overrideMenuBotId");
    target.overrideMenuBotType = (CallAssistBot.Type) H.getSerializable(state, "overrideMenuBotType");
    target.massMessage = (CallAssistMassMessage) H.getParcelable(state, "massMessage");
    target.forceAIMode = H.getBoolean(state, "forceAIMode");
    target.resetOnComingBack = H.getBoolean(state, "resetOnComingBack");
    super.restore(target, state);
  }

  /**
   * Mirror of restore: the base class state is written first, then each field goes under the key
   * restore reads. Bot types are stored as serializable enum values and the mass message as a
   * parcelable.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isPremiumActive", target.isPremiumActive);
    H.putString(state, "previewBotId", target.previewBotId);
    H.putSerializable(state, "previewBotType", target.previewBotType);
    H.putString(state, "overrideMenuBotId", target.overrideMenuBotId);
    H.putSerializable(state, "overrideMenuBotType", target.overrideMenuBotType);
    H.putParcelable(state, "massMessage", target.massMessage);
    H.putBoolean(state, "forceAIMode", target.forceAIMode);
    H.putBoolean(state, "resetOnComingBack", target.resetOnComingBack);
  }
}
