/*
 * Extends the paginated result with the community id, a total count and a not-a-member flag. Each
 * of these can be set, but the class offers no getter for them.
 */
package com.belravan.client.sdk.dataobjects;

/**
 * A page of a community's members.
 */
public class ListCommunityUsersResult extends ListItemsPaginatedResult {

    private String communityId;

    private int total;

    private boolean notAMember;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setNotAMember(boolean notAMember) {
        this.notAMember = notAMember;
    }
}
