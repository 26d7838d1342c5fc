/*
 * Saves and restores the edit fragment's recipientsGroup field in a Bundle, under a key built from
 * this class's name, and chains to the parent's saver so inherited state is kept too. Restore
 * reads this field before calling super, and save writes it after super.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MassMessagingRecipientGroupEditFragment$$Icepick<T extends MassMessagingRecipientGroupEditFragment> extends MassMessagingSelectedContactsFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MassMessagingRecipientGroupEditFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state nothing is restored, and the target's fields keep their current values.
    if (state == null) {
      return;
    }
    target.recipientsGroup = (CallAssistRecipientsGroup) H.getParcelable(state, "recipientsGroup");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "recipientsGroup", target.recipientsGroup);
  }
}
