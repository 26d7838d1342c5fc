package com.android.messaging.ui.assistant.base.navigation.menu;

import android.util.SparseArray;
import android.view.MenuItem;

/**
 * The actions of a toolbar's menu items, by item id.
 */
public final class MenuActions {

    private final SparseArray<MenuAction> actions;

    /**
     * Private: instances come only from Builder.build().
     */
    private MenuActions(final SparseArray<MenuAction> actions) {
        this.actions = actions;
    }

    /**
     * Runs the item's action; false when the item has none.
     */
    public boolean onMenuItemClick(final MenuItem item) {
        // SparseArray.get returns null for an id with no entry.
        final MenuAction action = actions.get(item.getItemId());
        if (action == null) {
            return false;
        }
        action.execute();
        return true;
    }

    public static final class Builder {
        private final SparseArray<MenuAction> actions = new SparseArray<>();

        public MenuActions build() {
            // The array is cloned shallowly: the ids are snapshotted, but the MenuAction objects
            // are shared with the builder.
            return new MenuActions(actions.clone());
        }
    }
}
