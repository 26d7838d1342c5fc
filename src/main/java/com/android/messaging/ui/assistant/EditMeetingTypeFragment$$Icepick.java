/*
 * Saves and restores the fragment's two drag positions and its initial and edited meeting types
 * with Icepick. The helper is given this class's name as a key prefix, and the keys match the
 * field names.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EditMeetingTypeFragment$$Icepick<T extends EditMeetingTypeFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.EditMeetingTypeFragment$$Icepick.", BUNDLERS);
  /**
   * Nothing happens when there is no saved state. Restore reads this class's fields before the
   * base class restores its own, while save writes the base class first.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.moveFromPosition = H.getInt(state, "moveFromPosition");
    target.moveToPosition = H.getInt(state, "moveToPosition");
    target.mInitialItem = (MeetingType) H.getParcelable(state, "mInitialItem");
    target.mItem = (MeetingType) H.getParcelable(state, "mItem");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "moveFromPosition", target.moveFromPosition);
    H.putInt(state, "moveToPosition", target.moveToPosition);
    H.putParcelable(state, "mInitialItem", target.mInitialItem);
    H.putParcelable(state, "mItem", target.mItem);
  }
}
