/*
 * Paginated result tagged with the group it belongs to and the ContentItem.Type of its items; both
 * fields are plain get/set state with no defaults or validation.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;

public class GroupContentItemsResult extends ListItemsPaginatedResult {
    private GroupId groupId;
    private ContentItem.Type type;

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public ContentItem.Type getType() {
        return type;
    }

    public void setType(ContentItem.Type type) {
        this.type = type;
    }
}
