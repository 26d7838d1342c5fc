/*
 * Marker interface with no methods; SingleCallMediator holds its listener as this type.
 */
package com.android.messaging.ui.mediators.base;

public interface BaseMediatorListener {
}
