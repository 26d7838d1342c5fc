package com.belravan.client.sdk.dataobjects;

public class UserCollectionItemsResult extends ListItemsPaginatedResult {
}
