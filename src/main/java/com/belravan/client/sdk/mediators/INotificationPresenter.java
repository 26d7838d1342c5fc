/*
 * Contract for showing one notification built from its data and hiding it again.
 */
package com.belravan.client.sdk.mediators;

import com.belravan.client.sdk.dataobjects.BudNotificationData;

public interface INotificationPresenter {
	public void showNotification(BudNotificationData data);

	public void hideNotification();
}
