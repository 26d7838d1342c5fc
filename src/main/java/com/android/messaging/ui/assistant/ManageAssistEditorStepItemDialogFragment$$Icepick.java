/*
 * Copies the dialog fragment's editing state into a Bundle on save and writes it back onto the
 * fragment on restore, using the field names as keys. The saved state is both step objects, the
 * save and profile-update flags, the premium and edit flags, the bot type and the two ids.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorStepItemDialogFragment$$Icepick<T extends ManageAssistEditorStepItemDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Every get and put below goes through this helper, which is built from the class-qualified
   * prefix string and the bundler map.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorStepItemDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the fields keep their current values and the parent
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mInitialItem = (CallAssistStep) H.getParcelable(state, "mInitialItem");
    target.mItem = (CallAssistStep) H.getParcelable(state, "mItem");
    target.isProcessingSaveClick = H.getBoolean(state, "isProcessingSaveClick");
    target.isWaitingForUserUpdate = H.getBoolean(state, "isWaitingForUserUpdate");
    // isPremiumActive is a Boolean object rather than a primitive, so the boxed accessors are used
    // here and in save.
    target.isPremiumActive = H.getBoxedBoolean(state, "isPremiumActive");
    target.isEdit = H.getBoolean(state, "isEdit");
    // The bot type enum is stored as a Serializable and cast back on restore.
    target.botType = (CallAssistBot.Type) H.getSerializable(state, "botType");
    target.botId = H.getString(state, "botId");
    target.massMessageId = H.getString(state, "massMessageId");
    // This class's fields are restored before the parent's, while save writes the parent's first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mInitialItem", target.mInitialItem);
    H.putParcelable(state, "mItem", target.mItem);
    H.putBoolean(state, "isProcessingSaveClick", target.isProcessingSaveClick);
    H.putBoolean(state, "isWaitingForUserUpdate", target.isWaitingForUserUpdate);
    H.putBoxedBoolean(state, "isPremiumActive", target.isPremiumActive);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putSerializable(state, "botType", target.botType);
    H.putString(state, "botId", target.botId);
    H.putString(state, "massMessageId", target.massMessageId);
  }
}
