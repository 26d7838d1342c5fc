package com.android.messaging.ui;

/**
 * A view of a screen that moves out of a snack bar's way while the snack bar shows.
 */
public interface SnackBarInteraction {
}
