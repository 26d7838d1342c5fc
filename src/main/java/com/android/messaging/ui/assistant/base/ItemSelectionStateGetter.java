/*
 * Lets a view ask whether multi-select mode is active and whether a given item is selected.
 */
package com.android.messaging.ui.assistant.base;

public interface ItemSelectionStateGetter<T> {

    boolean isInMultiSelectMode();

    boolean isItemSelected(T item);
}
