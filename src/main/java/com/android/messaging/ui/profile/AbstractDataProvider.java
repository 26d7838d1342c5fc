package com.android.messaging.ui.profile;

import com.belravan.client.sdk.dataobjects.user.User;

/**
 * The rows of a swipeable list (MySwipeableItemAdapter): read, removed (with one-step undo) and
 * moved by position.
 */
public abstract class AbstractDataProvider {

    /**
     * One row: its texts and image, and whether it may be swiped away to the left or right.
     */
    public static abstract class Data {
        /**
         * Must be unique among rows, since the adapter uses it as a stable id.
         */
        public abstract long getId();

        public abstract String getText();

        public abstract String getPhone();

        public abstract String getSecondText();

        public abstract String getImagePath();

        public abstract boolean isOwner();

        public abstract boolean isSectionHeader();

        public abstract User getUser();

        public abstract int getViewType();

        /**
         * The adapter passes the pinned state on to the listener when a row is tapped.
         */
        public abstract void setPinned(boolean pinned);

        public abstract boolean isPinned();

        /**
         * The adapter checks left first, so a row allowing both directions swipes only left.
         */
        public abstract boolean isLeftSwipe();

        public abstract boolean isRightSwipe();
    }

    public abstract int getCount();

    public abstract Data getItem(int index);

    /**
     * Removes the row at this position. undoLastRemoval can put it back.
     */
    public abstract void removeItem(int position);

    public abstract void moveItem(int fromPosition, int toPosition);

    /**
     * Puts the last removed row back; returns its position.
     */
    public abstract int undoLastRemoval();
}
