/*
 * Implements a menu action whose execute does nothing when called.
 */
package com.android.messaging.ui.assistant.base.navigation.menu;

public final class SimpleMenuAction implements MenuAction {

    @Override
    public void execute() {

    }
}
