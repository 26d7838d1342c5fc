package com.android.messaging.ui.assistant.base.navigation.menu;

/**
 * Interface for menu actions
 */
public interface MenuAction {
    /**
     * Execute the action
     */
    void execute();
}
