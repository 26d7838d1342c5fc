/*
 * Saves and restores five fields of the send dialog in a Bundle for Icepick, under keys equal to
 * the field names, so an ongoing or retry send survives recreation. save writes its values after
 * the superclass does. restore reads its values and then chains to the superclass. A null bundle
 * restores nothing.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AssistantSendMassMessageDialogFragment$$Icepick<T extends AssistantSendMassMessageDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.AssistantSendMassMessageDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // Values are assigned straight to the target's fields, so those fields must stay visible to
    // this package.
    target.massMessage = (CallAssistMassMessage) H.getParcelable(state, "massMessage");
    target.commonBot = (CallAssistBot) H.getParcelable(state, "commonBot");
    target.sendingContactIndex = H.getInt(state, "sendingContactIndex");
    target.sentMassMessageId = H.getString(state, "sentMassMessageId");
    target.retryForContactStatus = (UserContact.SentStatus) H.getSerializable(state, "retryForContactStatus");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "massMessage", target.massMessage);
    H.putParcelable(state, "commonBot", target.commonBot);
    H.putInt(state, "sendingContactIndex", target.sendingContactIndex);
    H.putString(state, "sentMassMessageId", target.sentMassMessageId);
    H.putSerializable(state, "retryForContactStatus", target.retryForContactStatus);
  }
}
