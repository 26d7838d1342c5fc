/*
 * Contract for the mediator that manages groups. It adds three callbacks that report users, or
 * users and groups, that could not be added. Each callback takes a runnable to run when the user
 * dismisses the report.
 */
package com.belravan.client.sdk.mediators;

import com.belravan.client.sdk.dataobjects.group.FailedToAddGroupInfo;
import com.belravan.client.sdk.dataobjects.user.FailedToAddUserInfo;

import java.util.List;

public interface IManageGroupMediator extends IProgressMediator {
	public static final String NAME = "ManageGroupMediator";

	public static final String CREATE_GROUP_REQUEST_NOTIFICATION = "CreateGroupRequest";
	public static final String UPDATE_GROUP_REQUEST_NOTIFICATION = "UpdateGroupRequest";
	public static final String DELETE_GROUP_REQUEST_NOTIFICATION = "DeleteGroupRequest";
	public static final String LEAVE_GROUP_REQUEST_NOTIFICATION = "LeaveGroupRequest";

	/**
	 * CreateGroupRuleSet sends its group-created notification only from inside onIgnore when
	 * failures exist. If an implementation never runs onIgnore, that notification is never sent.
	 */
	void informOnGroupCreationAboutFailedUsers(List<FailedToAddUserInfo> failedUsers, Runnable onIgnore);

	void informOnGroupUpdateAboutFailedUsers(List<FailedToAddUserInfo> failedUsers, Runnable onIgnore);

	/**
	 * Reports failed users and failed groups together, with one onIgnore for both lists.
	 */
	void informOnGroupUpdateAboutFailedUsersAndGroups(List<FailedToAddUserInfo> failedUsers, List<FailedToAddGroupInfo> failedGroups, Runnable onIgnore);

}
