/*
 * Sectioned adapter for business category children that keeps all inherited sectioning, paging and
 * see-more behaviour, with stable IDs left off.
 */
package com.android.messaging.ui.assistant.base;

import com.belravan.client.sdk.ISdkProxy;

import java.util.List;

public class BusinessCategoriesSectionedAdapter extends BaseSectionedItemsAdapter {
  public BusinessCategoriesSectionedAdapter(ISdkProxy sdkProxy,
    List<BaseItemsAdapter> itemsAdapters,
    List<String> sectionNames,
    BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener) {
    super(sdkProxy, itemsAdapters, sectionNames, baseItemsAdapterListener);
  }
}
