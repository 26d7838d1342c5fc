/*
 * Saves and restores the fragment's massMessageId string in a Bundle and chains to the base-class
 * helper so inherited fields are handled too. save writes the base state first and then the id,
 * while restore returns early on a null bundle and otherwise reads the id before the base restore.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class MassMessagingEditSentMessageFragment$$Icepick<T extends MassMessagingEditSentMessageFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper gets this class's qualified name and an empty bundler map; only its plain string
   * getters and putters are used below.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MassMessagingEditSentMessageFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.massMessageId = H.getString(state, "massMessageId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "massMessageId", target.massMessageId);
  }
}
