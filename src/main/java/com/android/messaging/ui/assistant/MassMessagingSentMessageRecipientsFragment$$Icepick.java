/*
 * Saves and restores the fragment's massMessageId and sentStatus in a Bundle under those key
 * names, chaining to the BaseFragment helper so its state travels too. sentStatus is written as a
 * Serializable and cast back to UserContact.SentStatus on restore.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.UserContact;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MassMessagingSentMessageRecipientsFragment$$Icepick<T extends MassMessagingSentMessageRecipientsFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MassMessagingSentMessageRecipientsFragment$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fragment keeps its field defaults, such as
    // NOT_DEFINED for sentStatus.
    if (state == null) return;
    target.massMessageId = H.getString(state, "massMessageId");
    target.sentStatus = (UserContact.SentStatus) H.getSerializable(state, "sentStatus");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "massMessageId", target.massMessageId);
    H.putSerializable(state, "sentStatus", target.sentStatus);
  }
}
