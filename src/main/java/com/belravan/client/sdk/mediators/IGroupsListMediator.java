/*
 * Defines the groups-list mediator contract. It gives the notification names and request-type
 * values for listing, paging, creating, adding users and connecting groups. It also has methods to
 * refresh, replace, cancel and read the in-memory group list.
 */
package com.belravan.client.sdk.mediators;

import com.belravan.client.sdk.dataobjects.group.SdkGroup;

import java.util.List;

import org.puremvc.java.multicore.interfaces.IMediator;

public interface IGroupsListMediator extends IMediator {
	/**
	 * The group rule sets fetch the mediator registered under this name and cast it to
	 * IProgressMediator. This interface does not extend that one, so the registered implementation
	 * must implement both or the cast throws.
	 */
	public static final String NAME = "GroupsListMediator";

	public static final String GROUPS_LIST_REQUEST_NOTIFICATION = "GroupListRequest";

	/**
	 * Three distinct type strings for a list request. They are separate values from the request
	 * notification name itself.
	 */
	public static final String GROUPS_LIST_REQUEST_TYPE_MANUAL = "GroupListRequestTypeManual";
	public static final String GROUPS_LIST_REQUEST_TYPE_SYSTEM = "GroupListRequestTypeSystem";
	public static final String GROUPS_LIST_REQUEST_TYPE_SESSION = "GroupListRequestTypeSession";

	public static final String GROUPS_NEXT_LIST_REQUEST_NOTIFICATION = "GroupNextListRequest";

	public static final String GROUP_ADD_USER_REQUEST_NOTIFICATION = "GroupAddUserRequest";

	public static final String GROUP_CREATE_REQUEST_NOTIFICATION = "GroupCreateRequest";

	/**
	 * The constant names drop the word Start that the values begin with, so route on the values.
	 */
	public static final String GROUP_CONNECT_NOTIFICATION = "StartGroupConnect";
	public static final String GROUP_DISCONNECT_NOTIFICATION = "StartGroupDisconnect";

	void refreshGroupsList();

	/**
	 * Replaces the mediator's current groups with the given list, which getGroups then returns.
	 */
	void setGroups(List<SdkGroup> groups);

	void cancelListingGroups();

	List<SdkGroup> getGroups();
}
