package com.android.messaging.ui.mediators.base;

import com.belravan.client.sdk.mediators.IManageGroupMediator;

/**
 * A collection of Create \ Manage Group specific interfaces.
 */
public interface ICreateManageGroupMediator extends IManageGroupMediator {
}
