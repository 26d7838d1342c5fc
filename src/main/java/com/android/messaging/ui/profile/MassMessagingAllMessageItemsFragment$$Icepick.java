/*
 * Saves and restores the fragment's lastExpandedMassMessage as a Parcelable under the key
 * "lastExpandedMassMessage", chaining to the parent helper so the base fragment's fields are
 * handled as well. save writes the parent's state first and then this field, while restore reads
 * this field and then hands over to the parent.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MassMessagingAllMessageItemsFragment$$Icepick<T extends MassMessagingAllMessageItemsFragment> extends BasePaginatedListFragment$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H;

    static {
        H = new Injector.Helper("com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment$$Icepick.", BUNDLERS);
    }

    public MassMessagingAllMessageItemsFragment$$Icepick() {
        super();
    }

    public void restore(T target, Bundle state) {
        // A null bundle means there is no saved state, so the target keeps its current field
        // values and the parent is not called either.
        if (state == null) {
            return;
        }
        target.lastExpandedMassMessage = (CallAssistMassMessage) H.getParcelable(state, "lastExpandedMassMessage");
        super.restore(target, state);
    }

    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "lastExpandedMassMessage", target.lastExpandedMassMessage);
    }
}
