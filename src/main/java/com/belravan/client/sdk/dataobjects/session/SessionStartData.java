/*
 * Mutable holder for one optional group id; it stays null until the setter is called.
 */
package com.belravan.client.sdk.dataobjects.session;

import com.belravan.client.sdk.dataobjects.group.GroupId;

public class SessionStartData {
	private GroupId connectToGroupId;

	public GroupId getConnectToGroupId() {
		return connectToGroupId;
	}

	public void setConnectToGroupId(GroupId connectToGroupId) {
		this.connectToGroupId = connectToGroupId;
	}
}
