/*
 * Merges several child BaseItemsAdapter lists into one sectioned RecyclerView list. Only children
 * that hold items are shown, each under an optional named header, and one trailing section holds a
 * single progress or "see more" row. Each child class gets a power-of-ten view-type multiplier
 * keyed by its simple class name, so child view types are scaled up when reported and decoded back
 * by counting trailing zeros when holders are created. The flat items list mirrors all children's
 * items in order and is rebuilt in the constructor, resetItemsAdapters, clear and updateList.
 * updateList settles paging and see-more state, then hands new items to add, which splits them
 * across non-final children and notifies the RecyclerView.
 */
package com.android.messaging.ui.assistant.base;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.ui.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents a RecyclerView.Adapter object, which contains other adapters ({@link
 * BaseItemsAdapter} objects) for use with {@link RecyclerView}. It can manages all the items be a
 * ArrayList of ArrayLists, with offset each item by type if its in another ArrayList. The class
 * implements the interface {@link IBaseItemsAdapter}
 */
public abstract class BaseSectionedItemsAdapter
  extends SectionedRecyclerViewAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder>
  implements BaseItemsAdapter.BaseItemsAdapterListener, IBaseItemsAdapter {

  /**
   * Base for the view-type multipliers: child classes get 1, 10, 100 and so on, so the trailing
   * zeros of a scaled type identify the child class.
   */
  private static final int DEFAULT_MULTIPLIER = 10;
  /**
   * Used for the single row of the trailing section, and checked before view-type decoding in
   * onCreateItemViewHolder.
   */
  protected static final int SECTIONED_PROGRESS_VIEW_TYPE = 111;
  protected static final int SECTIONED_SEE_MORE_VIEW_TYPE = 222;
  protected final ISdkProxy sdkProxy;
  protected String loadMoreUniqueId;
  /**
   * True when the trailing row should show "see more" instead of progress; updateList resets it
   * and add sets it when a list gets cut.
   */
  protected boolean isCanShowMore;
  /**
   * Flat concatenation of all children's items in adapter order; isPositionProgress and
   * getRealItemsCount read its size.
   */
  protected List<?> items = new ArrayList<>();

  protected final Logger mLogger = new Logger(this);
  protected Handler mHandler = new Handler(Looper.getMainLooper());

  protected boolean isLoadMoreEnabled = true;

  protected List<String> sectionNames;
  protected List<BaseItemsAdapter> itemsAdapters;
  private boolean optionShowMoreOnEachSection = false;
  /**
   * Kept across resetItemsAdapters, so a child class keeps the same multiplier and the same view
   * types after a reset.
   */
  private Map<String, Integer> sectionMultipliers = new HashMap<>();
  protected final BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener;

  // region Constructors
  public BaseSectionedItemsAdapter(ISdkProxy sdkProxy, List<BaseItemsAdapter> itemsAdapters,
    List<String> sectionNames, BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener) {
    // Stable IDs are off by default.
    this(sdkProxy, itemsAdapters, sectionNames, baseItemsAdapterListener,
      false);
  }

  public BaseSectionedItemsAdapter(ISdkProxy sdkProxy,
    List<BaseItemsAdapter> itemsAdapters,
    List<String> sectionNames,
    BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener,
    boolean useStableIds) {
    super(useStableIds);
    this.sdkProxy = sdkProxy;
    this.itemsAdapters = itemsAdapters;
    this.sectionNames = sectionNames;
    this.baseItemsAdapterListener = baseItemsAdapterListener;
    // Each new class takes the next power of ten starting at 1, and a repeated class reuses its
    // value; children of classes A, B, A get 1, 10, 1.
    int currMultiplier = 0;
    for (BaseItemsAdapter itemsAdapter : itemsAdapters) {
      Integer mult = sectionMultipliers.get(itemsAdapter.getClass().getSimpleName());
      if (mult == null) {
        mult = (int) Math.pow(DEFAULT_MULTIPLIER, currMultiplier);
        sectionMultipliers.put(itemsAdapter.getClass().getSimpleName(), mult);
        currMultiplier++;
      }
      itemsAdapter.setInSectionTypeMultiplier(mult);
      itemsAdapter.setBaseItemsAdapterListener(this);
      items.addAll(itemsAdapter.getItems());
    }
  }

  // endregion
  public boolean isLoadMoreEnabled() {
    return isLoadMoreEnabled;
  }

  public void setLoadMoreEnabled(boolean loadMoreEnabled) {
    isLoadMoreEnabled = loadMoreEnabled;
  }

  public boolean isOptionShowMoreOnEachSection() {
    return optionShowMoreOnEachSection;
  }

  public void setOptionShowMoreOnEachSection(boolean optionShowMoreOnEachSection) {
    this.optionShowMoreOnEachSection = optionShowMoreOnEachSection;
  }

  public List getItems() {
    return items;
  }

  public List<String> getSectionNames() {
    return sectionNames;
  }

  public List<BaseItemsAdapter> getItemsAdapters() {
    return itemsAdapters;
  }

  public String getLoadMoreUniqueId() {
    return loadMoreUniqueId;
  }

  public void setLoadMoreUniqueId(String loadMoreUniqueId) {
    this.loadMoreUniqueId = loadMoreUniqueId;
  }

  // the position we get is the real position in the section itself, not in the whole recycler view
  // thats why we need to calculate it according to the sections headers/footers
  public int getItemPosition(BaseItemsAdapter adapter, int position) {
    if (position == RecyclerView.NO_POSITION) {
      return RecyclerView.NO_POSITION;
    }
    // Sections before the target add their header, item count and footer, and the target adds only
    // its header. With a first section holding a header and 3 items, in-section position 1 of a
    // second section with a header becomes 1 + 1 + 3 + 1 = 6. If the adapter is not among the
    // non-empty children, every section is added.
    int sectionNumber = 0;
    for (BaseItemsAdapter itemsAdapter : getNonEmptyAdapters()) {
      position += itemsAdapter.getRealItemsCount() > 0 && hasHeaderInSection(sectionNumber) ? 1 : 0;
      if (itemsAdapter == adapter) {
        break;
      }
      position += (itemsAdapter.getRealItemsCount() > 0 && hasFooterInSection(sectionNumber) ? 1 : 0)
        + itemsAdapter.getItemCount();
      sectionNumber++;
    }
    return position;
  }

  /**
   * Reset the items adapters and assign view type multipliers to the new ones.
   */
  public void resetItemsAdapters(List<BaseItemsAdapter> itemsAdapters, List<String> sectionNames) {
    items.clear();
    int currMultiplier = 0;
    // Finds the largest exponent already in use so that new classes continue above it; with {A:1,
    // B:10} the largest is 1, and a new class C gets 100.
    for (Map.Entry<String, Integer> entry : sectionMultipliers.entrySet()) {
      int integer = (int) Math.log10(entry.getValue());
      if (integer > currMultiplier) {
        currMultiplier = integer;
      }
    }
    for (BaseItemsAdapter itemsAdapter : itemsAdapters) {
      Integer mult = sectionMultipliers.get(itemsAdapter.getClass().getSimpleName());
      if (mult == null) {
        // Incrementing before Math.pow stops a new class from reusing an existing power; with an
        // empty map the first new class gets 10, not 1.
        currMultiplier++;
        mult = (int) Math.pow(DEFAULT_MULTIPLIER, currMultiplier);
        sectionMultipliers.put(itemsAdapter.getClass().getSimpleName(), mult);
      }
      itemsAdapter.setInSectionTypeMultiplier(mult);
      itemsAdapter.setBaseItemsAdapterListener(this);
      items.addAll(itemsAdapter.getItems());
    }
    // Nothing is notified here, so the RecyclerView sees the new children only after a later
    // notify call.
    this.itemsAdapters = itemsAdapters;
    this.sectionNames = sectionNames;
  }

  /**
   * Returns the first child whose identifier equals the argument, or null when none does; children
   * with a null identifier never match.
   */
  public BaseItemsAdapter getItemsAdapterById(String identifier) {
    BaseItemsAdapter result = null;
    for (BaseItemsAdapter itemsAdapter : itemsAdapters) {
      if (itemsAdapter.getIdentifer() != null && itemsAdapter.getIdentifer()
        .equals(identifier)) {
        result = itemsAdapter;
        break;
      }
    }
    return result;
  }

  @Override
  protected int getSectionCount() {
    //this is the progress view
    return getAdaptersCount() + (isLoadMoreEnabled ||
      (isShowMoreEnabled() && isCanShowMore) ? 1 : 0);
  }

  /**
   * can the "See More" be shown by any section
   */
  protected boolean isShowMoreEnabled() {
    // Only the last child in the full list, empty or not, decides see-more, and the single
    // trailing see-more row is off when each section shows its own.
    BaseItemsAdapter showMoreAdapter = getShowMoreAdapter();
    if (showMoreAdapter != null){
      return showMoreAdapter.isShowMoreEnabled() && !optionShowMoreOnEachSection;
    }
    return false;
  }

  private BaseItemsAdapter getShowMoreAdapter() {
    return itemsAdapters.size() > 0 ? itemsAdapters.get(itemsAdapters.size() - 1) : null;
  }

  @Override
  protected int getItemCountForSection(int section) {
    // An index equal to the non-empty count is the trailing section, which always holds one row.
    if (getAdaptersCount() == section) {
      //progress view OR See More
      return 1;
    }
    return getNonEmptyAdapters().get(section).getItemCount();
  }

  @Override
  public boolean hasHeaderInSection(int section) {
    // sectionNames is indexed by position in the full child list, so the shown section is mapped
    // through getRealSectionNumber. An empty name means no header, and the trailing section never
    // has one.
    return section < getAdaptersCount() &&
      !sectionNames.get(getRealSectionNumber(section)).isEmpty();
  }

  @Override
  public boolean hasFooterInSection(int section) {
    return false;
  }

  @Override
  protected int getSectionHeaderViewType(int section) {
    // A power of ten leaves remainder 1 modulo 3, so the scaled value keeps its remainder and the
    // mod-3 tests below still recognise scaled header and footer types.
    return super.getSectionHeaderViewType(section) *
      getNonEmptyAdapters().get(section).getInSectionTypeMultiplier();
  }

  @Override
  protected int getSectionFooterViewType(int section) {
    return super.getSectionFooterViewType(section) *
      getNonEmptyAdapters().get(section).getInSectionTypeMultiplier();
  }

  @Override
  protected boolean isSectionHeaderViewType(int viewType) {
    // Headers and footers are negative types told apart by the remainder modulo 3: 1 means a
    // header and 0 means a footer.
    return viewType < 0 && Math.abs(viewType) % 3 == 1;
  }

  @Override
  protected boolean isSectionFooterViewType(int viewType) {
    return viewType < 0 && Math.abs(viewType) % 3 == 0;
  }

  @Override
  protected int getSectionItemViewType(int section, int position) {
    if (section == getAdaptersCount()) {
      if (isShowMoreEnabled() && isCanShowMore){
        return SECTIONED_SEE_MORE_VIEW_TYPE;
      }
      //notify the recycler view which items is the one to show loading indicator
      return SECTIONED_PROGRESS_VIEW_TYPE;
    }
    // The child's own type is multiplied by its class multiplier, so a child type of 3 under
    // multiplier 100 is reported as 300.
    BaseItemsAdapter itemsAdapter = getNonEmptyAdapters().get(section);
    int viewType = itemsAdapter.getItemViewType(position);
    return itemsAdapter.getInSectionTypeMultiplier() * viewType;
  }

  @Override
  protected BaseViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
    return new BaseSectionedHeaderViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
  }

  @Override
  protected BaseViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  /**
   * Method creating the responding ViewHolder by its viewType.
   */
  @Override
  protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    if (viewType == SECTIONED_PROGRESS_VIEW_TYPE){
      return new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
    }
    if (viewType == SECTIONED_SEE_MORE_VIEW_TYPE){
      return null;
    }
    int[] result = getSectionAndTypeNumber(viewType);
    viewType = result[0];
    int sectionNumber = result[1];
    return (BaseViewHolder) getNonEmptyAdapters().get(sectionNumber).onCreateViewHolder(parent, viewType);
  }

  private int[] getSectionAndTypeNumber(int viewType) {
    // Trailing zeros are stripped while the value is at least 10, each one raising the exponent;
    // -230 gives type -23 and exponent 1. This assumes a child's own type has no trailing zero:
    // type 20 under multiplier 1 would read as type 2 under multiplier 10.
    int factor = viewType >= 0 ? 1 : -1;
    viewType = Math.abs(viewType);
    int currMultiplier = 0;
    while (viewType >= 10) {
      if (viewType % 10 == 0) {
        viewType = viewType / 10;
        currMultiplier++;
      } else {
        break;
      }
    }
    int result = 0;
    // Walks the full child list to the first non-empty child with the decoded multiplier, then
    // converts that index to a shown section. Children of the same class share a multiplier, so
    // the first of them creates holders for all. If none matches, the index ends at the list size.
    for (BaseItemsAdapter itemsAdapter : itemsAdapters) {
      if (itemsAdapter.getRealItemsCount() > 0
        && itemsAdapter.getInSectionTypeMultiplier() == (int) Math.pow(DEFAULT_MULTIPLIER, currMultiplier)) {
        break;
      }
      result++;
    }
    return new int[]{factor * viewType, getSectionNumberFromRealOne(result)};
  }

  @Override
  protected void onBindSectionFooterViewHolder(BaseViewHolder holder, int section) {

  }

  /**
   * Binds the header with the name of the child behind the shown section.
   */
  @Override
  protected void onBindSectionHeaderViewHolder(BaseViewHolder holder, int section) {
    ((BaseSectionedHeaderViewHolder) holder).bindModel(
      new BaseSectionedHeaderData(sectionNames.get(getRealSectionNumber(section))));
  }

  @Override
  protected void onBindItemViewHolder(BaseViewHolder holder, int section, int relativePosition) {
    // The trailing row is visible when see-more can show, and otherwise when the outer listener
    // reports more pages to load; the load-more id is passed along with it.
    if (section == getAdaptersCount()) {
      //bind the model with the progress visibility
      boolean isVisible = isShowMoreEnabled() && isCanShowMore ? true :
        baseItemsAdapterListener.isCanLoadMore();
      holder.bindModelAndData(isVisible, new ProgressViewHolderData(loadMoreUniqueId, isVisible,
        isViewHolderOnScreen(holder, getItemCount())));
      return;
    }
    getNonEmptyAdapters().get(section).onBindViewHolder(holder, relativePosition);
  }

  /**
   * Get amount of not empty adapters.
   */
  protected int getAdaptersCount() {
    // Counting only children with real items keeps this count in step with getNonEmptyAdapters,
    // whose indices are the shown section numbers.
    int count = 0;
    for (BaseItemsAdapter adapter : itemsAdapters) {
      count += adapter.getRealItemsCount() > 0 ? 1 : 0;
    }
    return count;
  }

  public List<BaseItemsAdapter> getNonEmptyAdapters() {
    List<BaseItemsAdapter> nonEmptyAdapters = new ArrayList<>();
    for (BaseItemsAdapter adapter : itemsAdapters) {
      if (adapter.getRealItemsCount() > 0) {
        nonEmptyAdapters.add(adapter);
      }
    }
    return nonEmptyAdapters;
  }

  protected List<BaseItemsAdapter> getNonEmptyNonFinalAdapters() {
    List<BaseItemsAdapter> nonEmptyAdapters = new ArrayList<>();
    for (BaseItemsAdapter adapter : itemsAdapters) {
      if (adapter.getRealItemsCount() > 0 && !adapter.isFinalAdapter) {
        nonEmptyAdapters.add(adapter);
      }
    }
    return nonEmptyAdapters;
  }

  /**
   * Get the real section number.
   */
  protected int getRealSectionNumber(int section) {
    // Maps a shown section to an index in the full child list by skipping empty children; for
    // children holding 3, 0 and 2 items, shown section 1 maps to index 2. If nothing matches, the
    // result is the list size.
    int falseCount = 0;
    int count = 0;
    for (BaseItemsAdapter adapter : itemsAdapters) {
      if (adapter.getRealItemsCount() == 0) {
        falseCount++;
      } else if (falseCount + section == count) {
        return count;
      }
      count++;
    }
    return count;
  }

  /**
   * Get the shown section number from the real one.
   */
  private int getSectionNumberFromRealOne(int section) {
    // Inverse of getRealSectionNumber: subtracts the empty children before the given index, so
    // index 2 in the same example gives 1.
    int falseCount = 0;
    int count = 0;
    for (BaseItemsAdapter adapter : itemsAdapters) {
      if (adapter.getRealItemsCount() == 0 && count < section) {
        falseCount++;
      }
      count++;
    }
    return section - falseCount;
  }

  @Override
  public boolean isPositionProgress(int position) {
    // Positions are counted in the flat items list, without header rows; any position past its end
    // counts as progress while load-more is on.
    return isLoadMoreEnabled && position >= items.size();
  }

  @Override
  public int getChunkSize() {
    return baseItemsAdapterListener.getChunkSize();
  }

  @Override
  public boolean isViewHolderOnScreen(BaseViewHolder baseViewHolder, int position) {
    return baseItemsAdapterListener.isViewHolderOnScreen(baseViewHolder, position);
  }

  @Override
  public boolean isDarkThemeEnabled() {
    return baseItemsAdapterListener.isDarkThemeEnabled();
  }

  /**
   * Children call these on this adapter as their listener, and here the calls are ignored; paging
   * state goes to the outer listener from updateList instead.
   */
  @Override
  public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter baseItemsAdapter) {

  }

  @Override
  public void invalidateTotal(IBaseItemsAdapter baseItemsAdapter) {

  }

  @Override
  public boolean isCanLoadMore() {
    return false;
  }

  @Override
  public void clear() {
    // Children keep whatever their own clear leaves, and the flat list is rebuilt from that.
    items.clear();
    for (BaseItemsAdapter baseItemsAdapter: itemsAdapters) {
      baseItemsAdapter.clear();
      items.addAll(baseItemsAdapter.getItems());
    }

    notifyDataSetChanged();
  }


  @Override
  public int getRealItemsCount() {
    return items.size();
  }

  @Override
  public int getRealDynamicItemsCount() {
    // Final children are left out, so this counts only the items that updateList can replace.
    int sum = 0;
    for (BaseItemsAdapter baseItemsAdapter : itemsAdapters) {
      if (!baseItemsAdapter.isFinalAdapter()) {
        sum += baseItemsAdapter.getRealItemsCount();
      }
    }
    return sum;
  }

  @Override
  public void updateList(ListItemsResult listItemsResult) {

  }

  @Override
  public void updateListWithPrevPage(ListItemsPaginatedResult listItemsResult, boolean refreshingList) {

  }

  @Override
  public void updateList(ListItemsPaginatedResult listItemsResult) {

  }

  @Override
  public int getNoneFixedAdaptersItemsCount() {
    return getRealDynamicItemsCount();
  }

  public boolean isProgressViewType(int itemViewType) {
    return itemViewType == SECTIONED_PROGRESS_VIEW_TYPE;
  }

  /**
   * Update the list.
   *
   * @param itemsList         - the new items
   * @param forceInUpdateList - if to add the items to the current ones instead of replacing them
   */
  public void updateList(List<List> itemsList, boolean forceInUpdateList) {
    updateList(itemsList, new ArrayList<>(), forceInUpdateList);
  }

  public void updateList(List<List> newItems,
                         List<List> oldItems,
                         boolean forceInUpdateList) {
    List<?> allItems = new ArrayList<>();
    for (List items : newItems) {
      allItems.addAll(items);
    }
    isCanShowMore = false;
    boolean isCanLoadMore = false;
    if (isLoadMoreEnabled) {
      int receivedCount = allItems.size();
      List<?> prevItems = new ArrayList<>();
      for (List items : oldItems) {
        prevItems.addAll(items);
      }
      // More pages are assumed when items grew by a positive whole number of chunks. With chunk
      // size 20, going from 20 to 60 items gives 40 and allows loading, while going to 55 gives 35
      // and does not. A chunk size of 0 with growth makes the modulo throw ArithmeticException.
      int deltaCount = receivedCount - prevItems.size();
      isCanLoadMore = deltaCount > 0 && deltaCount % getChunkSize() == 0;
      // With a see-more row, a full chunk turns on the row instead of paging, and a short chunk
      // turns load-more off for good. Either way the outer listener is told there is nothing more
      // to load.
      if (isShowMoreEnabled()) {
        if (isCanLoadMore) {
          isCanShowMore = true;
        }else {
          isLoadMoreEnabled = false;
        }
        isCanLoadMore = false;
      }
      baseItemsAdapterListener.setCanLoadMore(isCanLoadMore, this);
    }
    // A replacing update with no items empties everything through clear and stops there.
    if (!forceInUpdateList && allItems.isEmpty()) {
      baseItemsAdapterListener.invalidateTotal(this);
      clear();
      return;
    }
    // A replacing update drops the items of non-final children only; final children keep theirs,
    // which stay in the rebuilt flat list ahead of the new items.
    if (!forceInUpdateList) {
      baseItemsAdapterListener.invalidateTotal(this);
      items.clear();

      for (BaseItemsAdapter baseItemsAdapter:itemsAdapters) {
        if (!baseItemsAdapter.isFinalAdapter()) {
          baseItemsAdapter.getItems()
            .clear();
        }
        items.addAll(baseItemsAdapter.getItems());
      }
    }

    add(newItems, forceInUpdateList);
  }

  /**
   * Add new items to the list.
   *
   * @param newItems          - the new items
   * @param forceInUpdateList - if the items are added to the current ones
   */
  public void add(List<List> newItems, final boolean forceInUpdateList) {
    // Refreshes row 0 so that a progress row can update when nothing arrived.
    if (newItems.isEmpty()) {
      //to remove progress
      notifyItemChanged(0);
      return;
    }
    // Measured before any child receives new items, so the inserted range starts from the old
    // size.
    int prevSize = countItems() - 1;
    // newItems holds one list per non-final child, in order; j indexes it and advances only on
    // non-final children.
    int j = 0;
    for (int i = 0; i < itemsAdapters.size(); i++) {
      BaseItemsAdapter adapter = itemsAdapters.get(i);
      if (adapter.isFinalAdapter()) {
        continue;
      }
      List inAdapterItems = newItems.get(j);
      // A custom size above 0 caps the child's list and flags see-more only when something was
      // cut, while -1 flags it without cutting. With a cap of 3, a list of 5 keeps 3 and sets the
      // flag, and a list of 2 keeps 2 and leaves the flag as it is. The flag goes to the child
      // when each section shows its own, otherwise to this adapter, and it is only ever set here,
      // never cleared.
      if (adapter.isShowMoreEnabled() && (adapter.getShowMoreCustomListSize() > 0 ||
        adapter.getShowMoreCustomListSize() == -1) ) {
        if (adapter.getShowMoreCustomListSize() > 0) {
          int preSubListCount = inAdapterItems.size();
          inAdapterItems = inAdapterItems.subList(0,
              Math.min(adapter.getShowMoreCustomListSize(), preSubListCount));
          if (optionShowMoreOnEachSection){
            if (!adapter.isCanShowMore) {
              adapter.setCanShowMore(preSubListCount != inAdapterItems.size());
            }
          }else {
            if (!isCanShowMore) {
              isCanShowMore = preSubListCount != inAdapterItems.size();
            }
          }
          // Storing the cut list back keeps the flat items below equal to what the children
          // received.
          newItems.set(j, inAdapterItems);
        } else {
          if (optionShowMoreOnEachSection){
            if (!adapter.isCanShowMore){
              adapter.setCanShowMore(true);
            }
          }else {
            if (!isCanShowMore) {
              isCanShowMore = true;
            }
          }
        }
      }
      adapter.add(inAdapterItems, forceInUpdateList);
      j++;
    }

    List newImportantItems = new ArrayList<>();
    for (List items : newItems) {
      newImportantItems.addAll(items);
    }
    items.addAll(newImportantItems);
    // An append with new items inserts just that range and refreshes the last row, which is the
    // trailing progress or see-more row. A replacing update, or an append with nothing new,
    // refreshes everything.
    if (forceInUpdateList) {
      if (newImportantItems.size() == 0) {
        notifyDataSetChanged();
      } else {
        notifyItemRangeInserted(prevSize, newImportantItems.size());
        notifyItemChanged(countItems() - 1);
      }
    } else {
      notifyDataSetChanged();
    }
  }

}
