package com.belravan.client.sdk.dataobjects.offering;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

public class OfferingItemsPaginatedResult extends ListItemsPaginatedResult {
}
