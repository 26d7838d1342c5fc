package com.belravan.client.sdk.dataobjects;

public class ListUserItemsResult extends ListItemsPaginatedResult {
}
