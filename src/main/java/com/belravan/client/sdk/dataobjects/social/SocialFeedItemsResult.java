package com.belravan.client.sdk.dataobjects.social;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.UserId;

/**
 * This class represents the results of a query to paginate through the items in a feed.
 */
public class SocialFeedItemsResult extends ListItemsPaginatedResult
{
    /**
     * Besides the paging state, records which other user's feed and which interaction type the
     * query was for.
     */
    private UserId otherUserId;

    private SocialFeedItem.InteractionType type;

    public UserId getOtherUserId()
    {
        return otherUserId;
    }

    public void setOtherUserId(final UserId otherUserId)
    {
        this.otherUserId = otherUserId;
    }

    public SocialFeedItem.InteractionType getType()
    {
        return type;
    }

    public void setType(SocialFeedItem.InteractionType type)
    {
        this.type = type;
    }
}
