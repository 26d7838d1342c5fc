/*
 * Saves and restores the step editor's fields in a Bundle across fragment recreation, on top of
 * what the BaseFragment binder handles. save calls the parent first and then writes each field
 * through the helper H under a key prefixed with this class's name. restore reads the same keys
 * back and calls the parent last. Parcelable steps, an enum stored as Serializable, strings and
 * flags are covered.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Icepick state binder for ManageAssistEditorStepItemFragment: the edited step, its copy and the
 * editor's mode and save state.
 */
public class ManageAssistEditorStepItemFragment$$Icepick<T extends ManageAssistEditorStepItemFragment> extends BaseFragment$$Icepick<T> {
  /**
   * No custom bundlers are registered, so the map handed to the helper stays empty.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorStepItemFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // On a first creation there is no saved state, so the fields keep their initial values and the
    // parent restore is skipped too.
    if (state == null) {
      return;
    }
    target.mInitialItem = (CallAssistStep) H.getParcelable(state, "mInitialItem");
    target.mItem = (CallAssistStep) H.getParcelable(state, "mItem");
    target.isEdit = H.getBoolean(state, "isEdit");
    target.isStart = H.getBoolean(state, "isStart");
    target.shouldBeEnabledOnSave = H.getBoolean(state, "shouldBeEnabledOnSave");
    // The enum was stored as a Serializable, so it comes back through getSerializable and a cast.
    target.botType = (CallAssistBot.Type) H.getSerializable(state, "botType");
    target.botId = H.getString(state, "botId");
    target.massMessageId = H.getString(state, "massMessageId");
    target.isWaitingForUserUpdate = H.getBoolean(state, "isWaitingForUserUpdate");
    target.isSavingItem = H.getBoolean(state, "isSavingItem");
    target.isDeletingItem = H.getBoolean(state, "isDeletingItem");
    target.goBackOnSaved = H.getBoolean(state, "goBackOnSaved");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Keys here must match those in restore; a key renamed on one side only would restore a
    // default instead, such as false for the flags.
    H.putParcelable(state, "mInitialItem", target.mInitialItem);
    H.putParcelable(state, "mItem", target.mItem);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putBoolean(state, "isStart", target.isStart);
    H.putBoolean(state, "shouldBeEnabledOnSave", target.shouldBeEnabledOnSave);
    H.putSerializable(state, "botType", target.botType);
    H.putString(state, "botId", target.botId);
    H.putString(state, "massMessageId", target.massMessageId);
    H.putBoolean(state, "isWaitingForUserUpdate", target.isWaitingForUserUpdate);
    H.putBoolean(state, "isSavingItem", target.isSavingItem);
    H.putBoolean(state, "isDeletingItem", target.isDeletingItem);
    H.putBoolean(state, "goBackOnSaved", target.goBackOnSaved);
  }
}
