/*
 * Copies the fragment's @State fields into an Android Bundle and back through Icepick's
 * Injector.Helper, which is built with this class's name as a key prefix and an empty bundler map.
 * save writes the superclass state first and then each field. restore reads each field and then
 * lets the superclass restore its own. Both methods use the same key strings, so a field renamed
 * in one method must be renamed in the other, or its value comes back as the helper's default.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorUserOfferingsFragment$$Icepick<T extends ManageAssistEditorUserOfferingsFragment> extends BaseFragment$$Icepick<T> {
  /**
   * Nothing is added to this map, so no custom Bundler is registered and every field goes through
   * the helper's built-in Bundle types.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper
      H =
      new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorUserOfferingsFragment$$Icepick.",
                          BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep their initializers
    // (moveFromPosition stays -1) and the superclass restore is skipped too.
    if (state == null) return;
    target.mInitialItem = H.getParcelable(state, "mInitialItem");
    target.mItem = H.getParcelable(state, "mItem");
    target.botId = H.getString(state, "botId");
    // The enum is stored as a Serializable, so it needs a cast back to CallAssistBot.Type.
    target.botType = (CallAssistBot.Type) H.getSerializable(state, "botType");
    target.isStart = H.getBoolean(state, "isStart");
    target.isEdit = H.getBoolean(state, "isEdit");
    target.shouldBeEnabledOnSave = H.getBoolean(state, "shouldBeEnabledOnSave");
    target.initialOfferings = H.getParcelableArrayList(state, "initialOfferings");
    target.offerings = H.getParcelableArrayList(state, "offerings");
    target.moveFromPosition = H.getInt(state, "moveFromPosition");
    target.moveToPosition = H.getInt(state, "moveToPosition");
    target.isSavingItem = H.getBoolean(state, "isSavingItem");
    target.isWaitingForBotUpdate = H.getBoolean(state, "isWaitingForBotUpdate");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // Superclass state is written first, mirroring restore, which reads these fields before
    // calling super.
    super.save(target, state);
    H.putParcelable(state, "mInitialItem", target.mInitialItem);
    H.putParcelable(state, "mItem", target.mItem);
    H.putString(state, "botId", target.botId);
    H.putSerializable(state, "botType", target.botType);
    H.putBoolean(state, "isStart", target.isStart);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putBoolean(state, "shouldBeEnabledOnSave", target.shouldBeEnabledOnSave);
    H.putParcelableArrayList(state, "initialOfferings", target.initialOfferings);
    H.putParcelableArrayList(state, "offerings", target.offerings);
    H.putInt(state, "moveFromPosition", target.moveFromPosition);
    H.putInt(state, "moveToPosition", target.moveToPosition);
    H.putBoolean(state, "isSavingItem", target.isSavingItem);
    H.putBoolean(state, "isWaitingForBotUpdate", target.isWaitingForBotUpdate);
  }
}
