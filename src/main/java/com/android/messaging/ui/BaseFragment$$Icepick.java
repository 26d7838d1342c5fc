/*
 * Copies nine BaseFragment fields into a saved-state Bundle and reads them back, through Icepick's
 * Injector helper with keys prefixed by this class's qualified name. BaseFragment calls restore
 * from onCreate and save from onSaveInstanceState. save hands on to the parent injector first and
 * then writes each field; restore reads each field and then hands on to the parent. A field added
 * to this pair needs the same key string in both methods.
 */
package com.android.messaging.ui;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment$$Icepick<T extends BaseFragment> extends Injector.Object<T> {
  /**
   * Per-key custom bundlers; none are added in this class, so no field here gets a custom Bundler.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.BaseFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A fragment created fresh has no saved state, and returning early leaves every field at its
    // initial value.
    if (state == null) {
      return;
    }
    target.barIndex = H.getInt(state, "barIndex");
    // Each cast must match the matching put call in save: steps and facts come back as
    // parcelables, enum types as serializables.
    target.itemToEnableAfterSetup = (CallAssistStep) H.getParcelable(state, "itemToEnableAfterSetup");
    target.itemTypeToCreateAfterSetup = (CallAssistStep.Type) H.getSerializable(state, "itemTypeToCreateAfterSetup");
    target.botTypeToCreateItemFor = (CallAssistBot.Type) H.getSerializable(state, "botTypeToCreateItemFor");
    target.botIdToCreateItemFor = H.getString(state, "botIdToCreateItemFor");
    target.itemToOpenAfterSetup = (CallAssistStep) H.getParcelable(state, "itemToOpenAfterSetup");
    target.factToOpenAfterSetup = (CallAssistAIFact) H.getParcelable(state, "factToOpenAfterSetup");
    target.factToEnableAfterSetup = (CallAssistAIFact) H.getParcelable(state, "factToEnableAfterSetup");
    target.websiteItemTypeToCreateAfterSetup = (CallAssistStep.WebsiteType) H.getSerializable(state, "websiteItemTypeToCreateAfterSetup");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "barIndex", target.barIndex);
    H.putParcelable(state, "itemToEnableAfterSetup", target.itemToEnableAfterSetup);
    H.putSerializable(state, "itemTypeToCreateAfterSetup", target.itemTypeToCreateAfterSetup);
    H.putSerializable(state, "botTypeToCreateItemFor", target.botTypeToCreateItemFor);
    H.putString(state, "botIdToCreateItemFor", target.botIdToCreateItemFor);
    H.putParcelable(state, "itemToOpenAfterSetup", target.itemToOpenAfterSetup);
    H.putParcelable(state, "factToOpenAfterSetup", target.factToOpenAfterSetup);
    H.putParcelable(state, "factToEnableAfterSetup", target.factToEnableAfterSetup);
    H.putSerializable(state, "websiteItemTypeToCreateAfterSetup", target.websiteItemTypeToCreateAfterSetup);
  }
}
