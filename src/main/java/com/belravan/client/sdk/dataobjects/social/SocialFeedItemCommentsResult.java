package com.belravan.client.sdk.dataobjects.social;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

public class SocialFeedItemCommentsResult extends ListItemsPaginatedResult {
}
