package com.android.messaging.util;

import java.util.Collections;
import java.util.List;

/**
 * An util class to handle stacked views
 */
public class StackListManager {

    /**
     * Updates the page/fragment index in the tab stack.
     *
     * @param stackList {@link List} used to store the stack
     * @param pageUri   {@link String} page/fragment uri
     */
    public static void updateStackIndex(List<String> stackList, String pageUri) {
        // Move the item up until it is on top
        while (stackList.indexOf(pageUri) != 0) {
            // Each swap moves the item up one slot, so the other items keep their order. For
            // example, [A,B,C] with C becomes [C,A,B]. pageUri must already be in the list.
            int index = stackList.indexOf(pageUri);
            Collections.swap(stackList, index, index - 1);
        }
    }

    /**
     * Updates the page/fragment index in the stack.
     *
     * @param stackList {@link List} used to store the stack
     * @param pageUri   {@link String} page/fragment uri
     */
    public static void updateStackToIndexFirst(List<String> stackList, String pageUri) {
        int lastIndex = stackList.size();

        // Move the item to the end of the stack, swapping from index 1 onwards
        for (int index = 1; stackList.indexOf(pageUri) != lastIndex - 1; index++) {
            Collections.swap(stackList, index, stackList.indexOf(pageUri));
        }
    }

    /**
     * Updates the tab stack index in the stack list.
     *
     * @param stackList {@link List} used to store the stack
     * @param option    {@link String} containing the option
     */
    public static void updateTabStackIndex(List<String> stackList, String option) {
        // If the item isn't in the stack yet, add it
        if (!stackList.contains(option)) {
            // A new option is appended and then carried to index 0, so it always ends up first.
            stackList.add(option);
        }

        // Move the item up until it is on top
        while (stackList.indexOf(option) != 0) {
            int index = stackList.indexOf(option);
            Collections.swap(stackList, index, index - 1);
        }
    }
}
