/*
 * Saves and restores the dialog fragment's editing state across recreation by copying each listed
 * field into a Bundle under the field's own name and reading it back. The static helper holds a
 * key prefix and the shared bundler map. restore returns early on a null bundle; otherwise it
 * fills the target's fields and then lets the parent injector restore its part. save runs the
 * parent first and then writes the same fields.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistOpeningMessageEditorStepItemDialogFragment$$Icepick<T extends ManageAssistOpeningMessageEditorStepItemDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistOpeningMessageEditorStepItemDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mInitialItem = H.getString(state, "mInitialItem");
    target.mItem = H.getString(state, "mItem");
    // Boxed getters keep null distinct from false, which the fragment relies on: a null aiMode or
    // enabled state means the value has not been decided yet.
    target.mInitialStateEnabled = H.getBoxedBoolean(state, "mInitialStateEnabled");
    target.mStateEnabled = H.getBoxedBoolean(state, "mStateEnabled");
    target.isPremiumActive = H.getBoxedBoolean(state, "isPremiumActive");
    target.botId = H.getString(state, "botId");
    // The bot type travels as a Serializable and is cast back to the enum.
    target.botType = (CallAssistBot.Type) H.getSerializable(state, "botType");
    target.massMessageId = H.getString(state, "massMessageId");
    target.aiMode = H.getBoxedBoolean(state, "aiMode");
    target.aiIntroMode = H.getBoolean(state, "aiIntroMode");
    target.followUpMsgMode = H.getBoolean(state, "followUpMsgMode");
    target.isProcessingSaveClick = H.getBoolean(state, "isProcessingSaveClick");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mInitialItem", target.mInitialItem);
    H.putString(state, "mItem", target.mItem);
    H.putBoxedBoolean(state, "mInitialStateEnabled", target.mInitialStateEnabled);
    H.putBoxedBoolean(state, "mStateEnabled", target.mStateEnabled);
    H.putBoxedBoolean(state, "isPremiumActive", target.isPremiumActive);
    H.putString(state, "botId", target.botId);
    H.putSerializable(state, "botType", target.botType);
    H.putString(state, "massMessageId", target.massMessageId);
    H.putBoxedBoolean(state, "aiMode", target.aiMode);
    H.putBoolean(state, "aiIntroMode", target.aiIntroMode);
    H.putBoolean(state, "followUpMsgMode", target.followUpMsgMode);
    H.putBoolean(state, "isProcessingSaveClick", target.isProcessingSaveClick);
  }
}
