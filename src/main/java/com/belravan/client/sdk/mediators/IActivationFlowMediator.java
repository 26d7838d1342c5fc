/*
 * Holds the notification names for the activation flow as string constants. It adds no methods to
 * the PureMVC mediator contract.
 */
package com.belravan.client.sdk.mediators;

import org.puremvc.java.multicore.interfaces.IMediator;

/**
 * Interface for the Activation Mediator
 *
 */
public interface IActivationFlowMediator extends IMediator {
	/**
	 * Registration key for the mediator. Any lookup by name has to use this exact string.
	 */
	public static final String NAME = "ActivationFlowMediator";

	public static final String ACTIVATION_FLOW_SEND_CODE_REQUEST = "ActivationFlowSendCodeRequest";
	public static final String ACTIVATION_FLOW_ACTIVATE_CODE_REQUEST = "ActivationFlowActivateCodeRequest";
	public static final String ACTIVATION_FLOW_RESEND_CODE_REQUEST = "ActivationFlowResendCodeRequest";
	public static final String ACTIVATION_FLOW_UPDATE_USER_REQUEST = "ActivationFlowUpdateUserRequest";
	public static final String ACTIVATION_FLOW_CHANGE_EMAIL_REQUEST = "ActivationFlowChangeEmailRequest";
	public static final String ACTIVATION_FLOW_CHECK_EMAIL_VERIFIED_REQUEST = "ActivationFlowCheckEmailVerifiedRequest";

	/**
	 * The constant name contains Send but its value does not, so match on the value when routing.
	 */
	public static final String SETTINGS_SEND_UPDATE_USER_REQUEST = "SettingsUpdateUserRequest";

	/**
	 * Unlike the other activation-flow names, this value has no matching
	 * ACTIVATION_FLOW_..._REQUEST counterpart among the constants.
	 */
	public static final String ACTIVATION_FLOW_CHECK_EMAIL_REQUEST = "ActivationFlowCheckEmailRequest";

	public static final String CONTACTS_SYNC = "ContactsSync";

}
