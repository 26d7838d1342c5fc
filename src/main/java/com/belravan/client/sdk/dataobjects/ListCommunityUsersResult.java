package com.belravan.client.sdk.dataobjects;

public class ListCommunityUsersResult extends ListItemsPaginatedResult {
}
