/*
 * Declares how a screen's main view and its toolbar view are built, each inflated against a given
 * container.
 */
package com.android.messaging.ui.assistant.base.navigation.layoutfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LayoutFactory {
    View produceLayout(LayoutInflater inflater, ViewGroup container);
    View produceToolbarLayout(LayoutInflater inflater, ViewGroup container);
}
