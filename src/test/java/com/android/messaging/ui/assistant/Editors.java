package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.StartupUtil;

import org.puremvc.java.multicore.patterns.facade.Facade;

/**
 * The way the editors' tests reach their screens: a new install starts as a guest (the server
 * stand-in allows guests), and the launcher then shows the main window.
 */
final class Editors {
    /**
     * Static helpers only.
     */
    private Editors() {
    }

    static ConversationListActivity mainWindow() throws ClassNotFoundException {
        return mainWindow(null);
    }

    /** The main window on the given tab (EXTRA_TAB), or on its first tab. */
    static ConversationListActivity mainWindow(final String tab) throws ClassNotFoundException {
        final Activity start = AppDriver.launchApp();
        // The continue button is present on the start screen only when there is a choice to go on
        // as a guest. When it is absent, the start screen is simply passed by.
        if (start.findViewById(R.id.btn_continue) != null) {
            AppDriver.click(start, R.id.btn_continue);
        }
        return (ConversationListActivity) AppDriver.launch(new Intent(start, ConversationListActivity.class)
                .putExtra(ConversationListActivity.EXTRA_TAB, tab));
    }

    /** Signs out as the app does (its logout command), so that the next test starts as a new install. */
    static void signOut() {
        // Settle before the core is removed so the logout command's work runs while the core still
        // exists. Removing the core makes the next launch build a new one.
        Facade.getInstance(StartupUtil.ROOT_CORE).sendNotification("ActivationInitialize");
        AppDriver.settle();
        Facade.removeCore(StartupUtil.ROOT_CORE);
    }

    static void click(final Fragment fragment, final int viewId) {
        fragment.getView().findViewById(viewId).performClick();
        AppDriver.settle();
    }

    /** Types into a text field of the screen, the app's own fields (MaterialEditText) included. */
    static void type(final View root, final int viewId, final String text) {
        final View field = root.findViewById(viewId);
        (field instanceof MaterialEditText ? ((MaterialEditText) field).getEditText() : (TextView) field).setText(text);
        AppDriver.settle();
    }

    /** The screen of that class the activity shows, in its tabs or the screens they opened. */
    static <T extends Fragment> T find(final FragmentActivity activity, final Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(final FragmentManager manager, final Class<T> cls) {
        for (Fragment fragment : manager.getFragments()) {
            // Only visible fragments match. The search is depth first: a fragment's children are
            // searched before its later siblings, and null comes back when nothing matches.
            if (cls.isInstance(fragment) && fragment.isVisible()) {
                return cls.cast(fragment);
            }
            final T child = find(fragment.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
