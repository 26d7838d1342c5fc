/*
 * Drives the progress UI for group, job-offer and profile actions started from a PlusItemActivity.
 * handleNotification first splits on the notification type. Untyped notifications are matched by
 * name: most success cases hide the progress dialog, mark the action done and call a protected
 * hook. Typed notifications are treated as errors. State kept across calls is the activity's
 * runtime class, checked before a profile update is acted on, and a static dismiss runnable that
 * each inform method overwrites. The group-list and connection callbacks it must implement are
 * empty, so notifications are its only working input.
 */
package com.android.messaging.ui.mediators;

import android.app.Activity;
import android.content.res.Resources;

import com.android.messaging.ui.mediators.base.ICreateManageGroupMediator;
import com.android.messaging.ui.mediators.base.IGroupsListCallback;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.ui.profile.PlusItemActivity;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.FailedToAddGroupInfo;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupUpdate;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;
import com.belravan.client.sdk.dataobjects.job.Job;
import com.belravan.client.sdk.dataobjects.job.JobOfferNegotiation;
import com.belravan.client.sdk.dataobjects.user.FailedToAddUserInfo;

import java.util.List;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

public class CreateManageGroupMediator extends UiProgressMediator implements ICreateManageGroupMediator, IGroupsListCallback {

	public static final String CREATE_MANAGE_GROUP_ERROR = "CREATE_MANAGE_GROUP_ERROR";
	/**
	 * Static, so one value is shared by every instance of this mediator, and each inform call
	 * replaces whatever runnable an earlier call left.
	 */
	private static Runnable runnableToLaunchOnDialogDismiss;

	/**
	 * Runtime class of the activity given to the constructor. The profile-updated case compares it
	 * by identity.
	 */
	private Class activityClass;

	@Override
	public void onRegister() {
		super.onRegister();
	}

	@Override
	public void onRemove() {
		super.onRemove();
	}


	@Override
    protected boolean hasCorePart() {
		return false;
	}

	@Override
	public void onLoadGroupFail() {
	}

	/**
	 * The name comes from getMediatorName(Activity), so each activity object registers under its
	 * own name. The activity fills the base constructor's second and fourth arguments, with null
	 * as the third.
	 */
	public CreateManageGroupMediator(PlusItemActivity activity, boolean isCreateMode) {
		super(getMediatorName(activity), activity, null, activity);
		activityClass = activity.getClass();
	}

	/**
	 * Returns the bare prefix for either flag value, so it differs from the per-activity name the
	 * constructor registers under.
	 */
	public static String getMediatorName(boolean isCreateMode) {
		return "ManageGroupMediator";
	}

	/**
	 * Appends the activity's toString to the prefix, so activities whose strings differ get
	 * distinct mediator names.
	 */
	public static String getMediatorName(Activity activity) {
		return  "ManageGroupMediator" + activity.toString();
	}

	private static final String UPDATE_GROUP_FAILED_USERS = "UPDATE_GROUP_FAILED_USERS";
	private static final String CREATE_GROUP_FAILED_USERS = "CREATE_GROUP_FAILED_USERS";

	private static final String UNKNOWN_PROBLEM = "UNKNOWN_PROBLEM";

	/**
	 * Keeps the dismiss runnable in the shared static field, replacing any earlier one.
	 */
	@Override
	public void informOnGroupCreationAboutFailedUsers(List<FailedToAddUserInfo> failedUsers, Runnable runnableToLaunchOnDialogDismiss) {
		CreateManageGroupMediator.runnableToLaunchOnDialogDismiss = runnableToLaunchOnDialogDismiss;
	}

	@Override
	public void informOnGroupUpdateAboutFailedUsers(List<FailedToAddUserInfo> failedUsers, Runnable runnableToLaunchOnDialogDismiss) {
		CreateManageGroupMediator.runnableToLaunchOnDialogDismiss = runnableToLaunchOnDialogDismiss;
	}

	@Override
	public void informOnGroupUpdateAboutFailedUsersAndGroups(List<FailedToAddUserInfo> failedUsers, List<FailedToAddGroupInfo> failedGroups, Runnable runnableToLaunchOnDialogDismiss) {
		CreateManageGroupMediator.runnableToLaunchOnDialogDismiss = runnableToLaunchOnDialogDismiss;
	}

	/**
	 * Appends the begin text, then each failed user's display name (or the email when the name is
	 * null), each followed by ", ", then the end text, and returns the same builder it was given.
	 * For users A and B the loop writes "A, B, ", and the trim leaves "A, B" before the end text.
	 * The trim removes two characters even for an empty list, so the method expects at least one
	 * failed user.
	 */
	private StringBuilder appendFailsInfo(List<FailedToAddUserInfo> failedUsers, int beginTextId, int endTextId, Resources res, StringBuilder res_text) {
		res_text.append(res.getString(beginTextId));

		for (FailedToAddUserInfo failedUser: failedUsers) {
			if (failedUser.getDisplayName() != null) {
				res_text.append(failedUser.getDisplayName());
			} else {
				res_text.append(failedUser.getEmail());
			}
			res_text.append(", ");
		}

		// Drop the trailing ", " separator
		res_text.delete(res_text.length() - 2, res_text.length());

		res_text.append(res.getString(endTextId));

		return res_text;
	}


	/**
	 * Error names such as SdkCreateGroupError are subscribed but have no case by name.
	 * handleNotification acts on them only when they arrive with a non-null type.
	 */
	@Override
	public String[] listNotificationInterests() {

        return new String[]{
        		"SdkJobOfferCreated",
				"SdkCreateJobOfferError",
				"SdkJobActionSucceded",
				"SdkJobActionError",

				"SdkCurrentUserProfileUpdated",
				"SdkCurrentUserProfileUpdateError",

				"SdkCreateGroupError",
				"SdkUpdateGroupError",
				"SdkDeleteGroupError",
				"SdkLeaveGroupError",
				"SdkUserIsNotConnectedToGroupErrorType",

				"SdkGroupConnectionStateUpdated",
				"SdkGroupUpdated",
				"SdkGroupCreated",
				"SdkUserLeftGroup",
				"SdkUserDeletedGroup",
				"SdkUserSessionFullyEstablished",

				"SdkAskAboutVendorsRequestSent",
				"SdkAskAboutVendorsRequestError",

				"SdkAddAsVendorBulkRequestSent",
				"SdkAddAsVendorBulkRequestError",

				"SdkRequestPaymentSent",
				"SdkRequestPaymentSendError",
				"SdkPaymentSent",
				"SdkPaymentSendError",
        };
    }

	@Override
	public void handleNotification(INotification note) {
		String name = note.getName();
		String type = note.getType();
		LogUtil.d("MessagingApp", "handleNotification: " + name + "." + type);

		// A null type marks an ordinary named event. Any non-null type sends the notification to
		// the error branch below, whatever its name.
		if (type == null) {
			switch (name) {

				case "SdkGroupConnectionStateUpdated": {

					// The state and group name are logged for every update, but only DISCONNECTED
					// leads to a call. Every other connection state ends here.
					SdkGroupUpdate sdkGroupUpdate = (SdkGroupUpdate) note.getBody();
					Group.ConnectionState state = sdkGroupUpdate.getConnectionState();

					mLogger.d("switching to connection state = " + state);
					mLogger.d("group name is = " + sdkGroupUpdate.getSdkGroup().getGroup().getName());

					switch (state) {
						case DISCONNECTED: {
							onDisconnectedFromGroup(sdkGroupUpdate);
							break;
						}
					}

					break;
				}


				// Both leave and delete send ForceToGroups for any group, and they leave the
				// progress dialog alone.
				case "SdkUserLeftGroup":
				case "SdkUserDeletedGroup": {

						sendNotification("ForceToGroups");

					break;
				}


				case "SdkGroupUpdated":
				case "SdkGroupCreated": {

					// Success cases keep one order: hide the progress dialog and drop its pending
					// callbacks, report the action done, then call any hook. A hook therefore runs
					// after the dialog is gone.
					hideProgressDialogRemoveCallbacks();
					actionDoneOk();

					break;
				}


				case "SdkCurrentUserProfileUpdated": {

					// The check is an exact class match. The update is handled only when the
					// constructor's activity is a PlusItemActivity itself, and a subclass instance
					// gives a different class, so the notification is ignored.
					if (activityClass != null) {
						if (activityClass == PlusItemActivity.class) {
							hideProgressDialogRemoveCallbacks();
							actionDoneOk();

							onUserUpdated();
						}
					}

					break;
				}


				case "SdkJobOfferCreated": {
					hideProgressDialogRemoveCallbacks();
					actionDoneOk();

					// The body is expected to be a map holding the created group under the key
					// "group". A missing key hands null to onJobCreated.
					Map<String, SdkGroup> map = (Map<String, SdkGroup>) note.getBody();
					onJobCreated(map.get("group"));

					break;
				}

				case "SdkJobActionSucceded": {
					Map<String, ?> map = (Map<String, ?>) note.getBody();
					// Only detail updates and inquiry job creation or update close the progress
					// UI. Any other job action, or a null body, leaves the progress UI open.
					if ((map != null)&&
					    ((map.get("jobAction") == JobOfferNegotiation.Action.UPDATE_OFFER_DETAILS) ||
					     (map.get("jobAction") == Job.Action.UPDATE_OFFER_DETAILS) ||
						 (map.get("jobAction") == Job.Action.INQUIRY_UPDATE_JOB_DETAILS) ||
						 (map.get("jobAction") == Job.Action.INQUIRY_CREATE_JOB))) {

						hideProgressDialogRemoveCallbacks();
						actionDoneOk();

						onJobUpdated();
					}

					break;
				}

				case "SdkUserIsNotConnectedToGroupErrorType": {

					break;
				}

				case "SdkUserSessionFullyEstablished": {

					// Once the session is fully established, the shown notification is hidden
					// before onNetworkAvailable runs.
					hideNotification();
					onNetworkAvailable();

					break;
				}


				default: {

				}
			}
		}
		else {
			switch (type) {
				// A general error shows a network error message built from the SdkErrorMessage
				// body, and unlike the default case it does not call actionDoneWithError.
				case "SdkGeneralErrorType": {
					showNetworkErrorMessageFromError((SdkErrorMessage)note.getBody());
					break;
				}

				// Any other type is logged, and the action ends with an error whose text is the
				// notification's toString.
				default:
					mLogger.e("Something strange going on with notification " + note);
					actionDoneWithError(note.toString());
					break;
			};
		}
	}

	/**
	 * From here to the hooks, every callback body is empty, so this mediator reacts to group and
	 * network events only through handleNotification. onDisconnectedFromGroup is reached from the
	 * DISCONNECTED case above but does nothing unless a subclass overrides it.
	 */
	@Override
	public void isNetworkEnabled(boolean isNetworkEnabled) {
	}

	@Override
	public void switchToSilence() {
	}

	@Override
	public void refreshMediaChannels() {
	}

	@Override
	public void onDisconnectedFromGroup(SdkGroupUpdate sdkGroup) {
	}
	@Override
	public void onTemporaryReconnecting(SdkGroupUpdate sdkGroup) {
	}
	@Override
	public void onTemporaryDisconnected(SdkGroupUpdate sdkGroup) {
	}

	@Override
	public void onTempDisconnectTimerTick(long remainingTime) {
	}
	@Override
	public void onConnectedTimeTimerTick(long connectedTime) {
	}

	@Override
	public void onConnectedToGroup(SdkGroupUpdate sdkGroup) {
	}

	@Override
			public void refreshChangedGroups(List<SdkGroup> groupsIds, boolean shouldWaitForFullDump) {
			}
	@Override
	public void onGroupsSet(List<SdkGroup> groups) {
	}
	@Override
	public void onFullDumpAcquired(SdkGroupsUpdate sdkGroupsUpdate) {
	}
	@Override
	public void onLocalDump(SdkGroupsUpdate sdkGroupsUpdate) {
	}
	@Override
	public void onGroupUpdated(Group group) {
	}

    @Override
    public void onGroupUpdated(SdkGroup sdkGroup) {
    }

    @Override
    public void onTopGroupUpdated(SdkGroup sdkGroup) {

    }
	@Override
	public void onUserRemoved(GroupId groupId) {
	}
	@Override
	public void onGroupDeleted(GroupId groupId) {
	}
	@Override
	public void onProximityNear(boolean isNear) {
	}
	@Override
	public void onUserLeftAloneChanged(boolean isUserLeftAlone, String groupId) {
	}

	/**
	 * These hooks run after the progress dialog is hidden and actionDoneOk is called. They are
	 * empty here, so they do something only in a subclass that overrides them.
	 */
	protected void onJobCreated(SdkGroup sdkGroup) {

	}

	protected void onJobUpdated() {

	}

	protected void onUserUpdated() {

	}
}
