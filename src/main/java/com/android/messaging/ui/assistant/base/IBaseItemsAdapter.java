/*
 * Contract shared by list adapters for clearing, notifying, spotting the progress position,
 * tracking a load-more id and taking in SDK list results, whole or paginated.
 */
package com.android.messaging.ui.assistant.base;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;

public interface IBaseItemsAdapter {
  void clear();
  void notifyDataSetChanged();
  boolean isPositionProgress(int position);
  String getLoadMoreUniqueId();
  void setLoadMoreUniqueId(String loadMoreUniqueId);

  /**
   * Get the items count.
   */
  int getRealItemsCount();

  /**
   * Get the items count that are not fixed
   */
  int getRealDynamicItemsCount();

  /**
   * BaseSectionedItemsAdapter returns the same sum here as from getRealDynamicItemsCount.
   */
  int getNoneFixedAdaptersItemsCount();

  void updateList(ListItemsResult listItemsResult);
  void updateListWithPrevPage(ListItemsPaginatedResult listItemsResult, boolean refreshingList);
  void updateList(ListItemsPaginatedResult listItemsResult);
}
