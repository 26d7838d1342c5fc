/*
 * Progress and message contract for mediators. It covers busy indicators, success or error
 * completion, network and service messages, and plain messages with an optional follow-up action.
 */
package com.belravan.client.sdk.mediators;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

import org.puremvc.java.multicore.interfaces.IMediator;

public interface IProgressMediator extends IMediator, INotificationPresenter {
	/**
	 * Four kinds of notification a presenter can distinguish.
	 */
	public static enum BudNotificationType {
		SUCCESS,
		ERROR,
		WARNING,
		NORMAL_MESSAGE,
		;
	}

	/**
	 * The group rule sets call this with a null message, so implementations have to accept null.
	 */
	public void actionInProgress(String message);

	public void actionInProgress();

	public void actionDoneOk();

	public void actionDoneWithError(String message);

	public void showNetworkErrorMessageFromError(SdkErrorMessage error);

	public void showNetworkUnavailableMessage();

	public void showServiceUnavailableMessage();

	/**
	 * The runnable is the follow-up tied to the message. The one-argument overload has none.
	 */
	void showMessage(String message, Runnable action);

	void showMessage(String message);

	void actionInProgressForceDisplay();

}
