/*
 * Saves and restores LanguagesSettingsFragment's two locale fields in a Bundle as Serializable
 * values, on top of the state handled by the base fragment's Icepick class.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguagesSettingsFragment$$Icepick<T extends LanguagesSettingsFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * H is an Injector.Helper built from this class's qualified name and BUNDLERS; the field-name
   * keys below pass through it, and no bundlers are added to the map here.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.LanguagesSettingsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With a null bundle, both fields keep their current values and the base class restore is
    // skipped.
    if (state == null) return;
    target.mSelectedLocale = (Locale) H.getSerializable(state, "mSelectedLocale");
    target.mOldSelectedLocale = (Locale) H.getSerializable(state, "mOldSelectedLocale");
    super.restore(target, state );
  }

  @Override public void save(T target, Bundle state) {
    // Base state is written first on save, while restore reads it last, after this class's own
    // fields.
    super.save(target, state );
    H.putSerializable(state, "mSelectedLocale", target.mSelectedLocale);
    H.putSerializable(state, "mOldSelectedLocale", target.mOldSelectedLocale );
  }
}
