package com.android.messaging.util;

import com.android.messaging.ui.commands.StartupCommand;

import org.puremvc.java.multicore.patterns.facade.Facade;

/**
 * Startup utilities
 */
public class StartupUtil {
    public static final String ROOT_CORE = "RootCore";

    /**
     * Convenience method to get the Facade from PureMVC framework.
     * It's used internally.
     *
     * @return Facade
     */
    private static Facade getFacade() {
        // Every caller must use this same key to reach the same core.
        return Facade.getInstance(ROOT_CORE);
    }

    /**
     * Initialize all relevant PureMVC
     */
    public static void initialize() {
        Facade facade = StartupUtil.getFacade();

        // Register and run the startup command only once
        final String name = StartupCommand.NAME;
        LogUtil.d("MessagingApp", "-loadSettings on initialize startup-");
        // This makes repeated calls harmless, because the command is registered and run only once
        // per core. The log line above still runs on every call.
        if (facade.hasCommand(name)) {
            return;
        }

        // The command must be registered before the notification is sent, or nothing handles it.
        facade.registerCommand(name, new StartupCommand());
        facade.sendNotification(name);
    }
}
