/*
 * Saves and restores the four @State fields of WebthemePreviewFragment in a Bundle: the initial
 * theme, the current theme and the theme list as Parcelables, and the wizard-mode flag as a
 * boolean. save lets the superclass write first and then adds these keys. restore reads the same
 * key names back before handing off to the superclass, so the names must stay the same in both
 * methods.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class WebthemePreviewFragment$$Icepick<T extends com.android.messaging.ui.assistant.WebthemePreviewFragment>
        extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper HELPER = new Injector.Helper(
            "com.android.messaging.ui.assistant.WebthemePreviewFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // With no saved state, restore returns early and the fragment keeps its field
        // initializers, such as the empty theme list.
        if (state == null) {
            return;
        }
        target.initialTheme = (CallAssistWebsiteTheme) HELPER
                .getParcelable(state, "initialTheme");
        target.currentTheme = (CallAssistWebsiteTheme) HELPER
                .getParcelable(state, "currentTheme");
        target.websiteThemes = (java.util.ArrayList<CallAssistWebsiteTheme>) HELPER
                .getParcelableArrayList(state, "websiteThemes");
        target.inWizardMode = HELPER.getBoolean(state, "inWizardMode");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putParcelable(state, "initialTheme", target.initialTheme);
        HELPER.putParcelable(state, "currentTheme", target.currentTheme);
        HELPER.putParcelableArrayList(state, "websiteThemes", target.websiteThemes);
        HELPER.putBoolean(state, "inWizardMode", target.inWizardMode);
    }
}
