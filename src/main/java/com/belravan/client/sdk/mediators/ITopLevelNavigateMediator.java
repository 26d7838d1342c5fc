/*
 * Contract for the top-level navigation mediator. It gives names for app start-up, login,
 * activation and groups navigation, and methods that show the groups list or the activation
 * screens.
 */
package com.belravan.client.sdk.mediators;

/**
 * Interface for the Top Level Navigation Mediator
 *
 */
public interface ITopLevelNavigateMediator extends IProgressMediator {
	public static final String NAME = "TopLevelMediator";

	/**
	 * The constant name and its value differ, so routing must match the value.
	 */
	public static final String START_APP_DATA_INITIALIZATION_NOTIFICATION = "LoadAppSettings";
	public static final String START_APP_DATA_LOGIN_NOTIFICATION = "LoginApp";

	public static final String INITIALIZE_ACTIVATION_NOTIFICATION = "ActivationInitialize";

	public static final String TOP_LEVEL_NAVIGATE_TO_GROUPS = "ToGroups";
	/**
	 * Has a force counterpart method, forceShowGroupsList, that takes no auto-login flag, unlike
	 * showGroupsList.
	 */
	public static final String TOP_LEVEL_NAVIGATE_FORCE_TO_GROUPS = "ForceToGroups";

	public void showGroupsList(boolean shouldAutoLogin);

	public void forceShowGroupsList();

	public void showActivation(boolean shouldAutoLogin);

	public void showGuestActivation();

}
