/*
 * Saves the dialog's bot and its pending step into a Bundle and reads them back through Icepick's
 * helper, which prefixes each key with this class name. save and restore use the same two keys, so
 * a saved Bundle restores both fields.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class FixAssistantDialogFragment$$Icepick<T extends FixAssistantDialogFragment> extends Injector.Object<T>
{
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.FixAssistantDialogFragment$$Icepick.", BUNDLERS);

    public void restore(T target, Bundle state)
    {
        // A null Bundle means there is no saved state, so both fields keep their current values
        // and the superclass restore is skipped.
        if (state == null) return;
        target.chatBot = (CallAssistBot) H.getParcelable(state, "chatBot");
        target.itemToEnableAfterMeetingSetup = (CallAssistStep) H.getParcelable(state, "itemToEnableAfterMeetingSetup");
        super.restore(target, state);
    }

    public void save(T target, Bundle state)
    {
        super.save(target, state);
        H.putParcelable(state, "chatBot", target.chatBot);
        H.putParcelable(state, "itemToEnableAfterMeetingSetup", target.itemToEnableAfterMeetingSetup);
    }
}
