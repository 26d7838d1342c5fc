/*
 * Saves and restores the fragment's setup-mode flags and pending drag positions in a Bundle so
 * they survive recreation. Save writes the parent's entries first and then six keyed values.
 * Restore reads the same keys back, then hands the bundle to the parent.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// CHECKSTYLE:OFF:LineLength
public class MeetingTypesFragment$$Icepick<T extends MeetingTypesFragment> extends BaseFragment$$Icepick<T> {
  /**
   * Left empty in this class; the helper gets it together with the key prefix that every entry
   * here is stored under.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MeetingTypesFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their defaults (for example -1 for
    // both move positions) and the parent restore is skipped too.
    if (state == null) {
      return;
    }
    target.isSetupNext = H.getBoolean(state, "isSetupNext");
    target.isFullSetupFlow = H.getBoolean(state, "isFullSetupFlow");
    target.isFirstInitShow = H.getBoolean(state, "isFirstInitShow");
    target.waitingForInitItemsCreate = H.getBoolean(state, "waitingForInitItemsCreate");
    target.moveFromPosition = H.getInt(state, "moveFromPosition");
    target.moveToPosition = H.getInt(state, "moveToPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isSetupNext", target.isSetupNext);
    H.putBoolean(state, "isFullSetupFlow", target.isFullSetupFlow);
    H.putBoolean(state, "isFirstInitShow", target.isFirstInitShow);
    H.putBoolean(state, "waitingForInitItemsCreate", target.waitingForInitItemsCreate);
    H.putInt(state, "moveFromPosition", target.moveFromPosition);
    H.putInt(state, "moveToPosition", target.moveToPosition);
  }
}
