/*
 * Lets the user edit a user's vendor business categories in a swipeable list, or pick one category
 * from that list and return it. The working list lives twice: the provider's ItemData rows and
 * latestCategoriesList, kept in the same order, so one position removes or restores the same entry
 * in both. Rows are added from sticky EventBus events and removed by swipe or delete icon, with a
 * one-step undo. Saving copies the user with the edited list and either sends it through the SDK
 * proxy or returns it directly. The mediator listener callbacks then finish the activity with a
 * result.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.events.BusinessCategoriesSelectEvent;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.ImmutableList;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusCategoriesFragment extends
    BaseFragment implements UpdateUserMediator.Listener {

  /**
   * Set in onViewCreated and used in willBeHidden to remove the mediator that willBeDisplayed
   * registered under this name.
   */
  private String mediatorName;
  @BindView(R.id.simple_btn)
  Button addButton;
  protected CombinedMediator mMediator;
  /**
   * Read from the intent or saved state; when true, tapping a row returns it, swiping is off and
   * the add button and header stay hidden.
   */
  public boolean isForSelection;
  private RecyclerView mRecyclerView;
  private RecyclerView.LayoutManager mLayoutManager;
  private OrganizationAdapter mAdapter;
  /**
   * Assigned inside getAbstractData during onViewCreated, so it is null before the view exists.
   */
  public PlusCategoriesFragment.DataProvider mUserDataProvider;
  private RecyclerView.Adapter mWrappedAdapter;
  private TextView mHeaderView, mEmptyView;
  private boolean isNetworkAvailable;
  private User mUser;
  private boolean isCurrentUser;
  /**
   * Categories added through addItems with isReset false; pruned on reset and removal, restored on
   * undo, and replaced by an empty list after each addNewSelectedItems.
   */
  private ArrayList<BusinessCategory> addedItems = new ArrayList<>();
  /**
   * Parallel to the provider's rows index by index; saved in onSaveInstanceState and compared
   * against mUser's categories to decide whether the save item shows.
   */
  private ArrayList<BusinessCategory> latestCategoriesList;

  private MySwipeableItemAdapter.EventListener swEventListener = new MySwipeableItemAdapter.EventListener() {
    @Override
    public void onItemRemoved(int position) {
      // The undo snackbar is offered only in edit mode.
      if (!isForSelection) {
        PlusCategoriesFragment.this.onItemRemoved();
      }
    }

    @Override
    public void onItemPinned(int position) {

    }

    @Override
    public void onItemViewClicked(View v, boolean pinned) {
      if (isForSelection) {
        // The layout position indexes straight into the provider, which holds one row per
        // position.
        int position = RecyclerViewAdapterUtils.getViewHolder(v).getLayoutPosition();
        PlusCategoriesFragment.ItemData item = (PlusCategoriesFragment.ItemData)
            mUserDataProvider.getItem(position);
        // The launching intent is reused as the result, with the tapped category added under
        // EXTRA_ITEM.
        Intent intent = getActivity().getIntent();

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_ITEM", item.getUserCategory());

        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
      }
    }
  };

  public class DataProvider extends AbstractDataProvider {

    private ArrayList<ItemData> mUserDatas;

    private ItemData lastRemoval;
    private int lastRemovalPosition;
    private boolean lastRemovalRmovedFromAdded;

    DataProvider(ArrayList<ItemData> userDatas){
      this.mUserDatas = userDatas;
    }

    /**
     * Skips any item whose category canBeFoundBy an existing row's category; because accepted
     * items join mUserDatas at once, duplicates inside the same batch are skipped too. Example:
     * rows [A], items [A, B, B] appends only B, and without reset records B in addedItems.
     */
    void addItems(List<ItemData> items, boolean isReset){
      List<BusinessCategory> addedCategories = new ArrayList<>();

      for (ItemData item : items) {
        //item was already added
        for (ItemData userData : mUserDatas) {
          if(item.getUserCategory().canBeFoundBy(userData.getUserCategory())){
            // Null marks the item as already present so it is not appended.
            item = null;
            break;
          }
        }
        if (item != null) {
          if (!isReset) {
            addedItems.add(item.getUserCategory());
          }
          addedCategories.add(item.getUserCategory());
          mUserDatas.add(item);
        }
      }

      // On reset, only addedItems entries present in the new batch survive. Example: addedItems
      // [B, C] and reset with [A, B] leaves [B].
      if (isReset) {
        ArrayList<BusinessCategory> availableRemovedItems = new ArrayList<>(addedItems);
        for (BusinessCategory addedItem : addedItems) {
          if (!addedCategories.contains(addedItem)) {
            availableRemovedItems.remove(addedItem);
          }
        }
        addedItems = availableRemovedItems;
      }
      // Rebuilt from the rows so its order matches the provider's positions exactly.
      latestCategoriesList = new ArrayList<>();

      for (PlusCategoriesFragment.ItemData itemData : mUserDatas) {
        latestCategoriesList.add(itemData.getUserCategory());
      }

      // Touches addButton, so the view must already be bound.
      updateButtonVisibility();
    }

    public ArrayList<ItemData> getUserDatas() {
      return mUserDatas;
    }

    public void clear() {
      mUserDatas.clear();
    }

    @Override
    public int getCount() {
      return mUserDatas.size();
    }

    @Override
    public AbstractDataProvider.Data getItem(int index) {
      return mUserDatas.get(index);
    }

    @Override
    public void removeItem(int position) {
      //noinspection UnnecessaryLocalVariable
      final ItemData removedItem = mUserDatas.remove(position);
      // The removed row and its position are remembered for undoLastRemoval; only the latest
      // removal can be undone.
      lastRemovalPosition = position;
      lastRemoval = removedItem;
      // Same index as the row removal, which holds only while both lists stay in step.
      latestCategoriesList.remove(position);
      updateButtonVisibility();

      lastRemovalRmovedFromAdded = false;
      // Drops the first addedItems entry matching the removed category and flags it so undo can
      // put it back.
      if(lastRemoval != null) {
        for (int i = 0; i < addedItems.size(); i++) {
          if (addedItems.get(i).canBeFoundBy(lastRemoval.getUserCategory())) {
            addedItems.remove(i);
            lastRemovalRmovedFromAdded = true;
            break;
          }
        }
      }
      // Makes the activity re-run onPrepareOptionsMenu so the save item reflects the new list.
      getActivity().invalidateOptionsMenu();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
    }

    @Override
    public int undoLastRemoval() {
      // Reinserts at the recorded position in both lists; the category returns to the end of
      // addedItems only if removeItem took it out.
      mUserDatas.add(lastRemovalPosition, lastRemoval);
      latestCategoriesList.add(lastRemovalPosition, lastRemoval.getUserCategory());
      updateButtonVisibility();
      if(lastRemovalRmovedFromAdded) {
        addedItems.add(lastRemoval.getUserCategory());
      }
      getActivity().invalidateOptionsMenu();
      return lastRemovalPosition;
    }
  }

  public class ItemData extends AbstractDataProvider.Data {
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    private BusinessCategory mUserCategory;
    private boolean isPinned;

    public ItemData(BusinessCategory userCategory) {
      this.mUserCategory = userCategory;
    }

    public BusinessCategory getUserCategory() {
      return mUserCategory;
    }

    @Override
    public long getId() {
      // Derived from the identifier's hashCode, so equal identifiers give the same stable id.
      return mUserCategory.getIdentifier().hashCode();
    }

    @Override
    public String getText() {
      return mUserCategory.getName();
    }

    @Override
    public String getPhone() {
      return null;
    }

    @Override
    public String getSecondText() {
      return null;
    }

    @Override
    public String getImagePath() {
      return "";
    }

    @Override
    public boolean isOwner() {
      return false;
    }

    @Override
    public boolean isSectionHeader() {
      return false;
    }

    @Override
    public User getUser() {
      return null;
    }

    @Override
    public int getViewType() {
      return 0;
    }

    @Override
    public void setPinned(boolean pinned) {
      isPinned = pinned;
    }

    @Override
    public boolean isPinned() {
      return isPinned;
    }

    @Override
    public boolean isLeftSwipe() {
      // Swipe direction follows layout direction: left in right-to-left, right otherwise, and
      // neither in selection mode.
      return !isForSelection && bidiFormatter.isRtlContext();
    }

    @Override
    public boolean isRightSwipe() {
      return !isForSelection && !bidiFormatter.isRtlContext();
    }
  }

  /**
   * Shows a snackbar offering to undo the last removal.
   */
  public void onItemRemoved() {
    // Anchored to the activity's main_content view, so that view must exist in the hosting layout.
    Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.main_content),
        R.string.snack_bar_text_item_removed, Snackbar.LENGTH_LONG);
    snackbar.setAction(R.string.snack_bar_action_undo, v -> onItemUndoActionClicked());
    snackbar.setActionTextColor(ContextCompat.getColor(getActivity(), R.color.snackbar_action_color_done));
    snackbar.show();
  }

  private void onItemUndoActionClicked() {
    mUserDataProvider.undoLastRemoval();
    // The whole list is redrawn because the row comes back at its old position.
    mAdapter.notifyDataSetChanged();
    getActivity().invalidateOptionsMenu();
  }

  public void updateButtonVisibility() {
    // Example: with a maximum of 5, four categories show the button and five hide it.
    addButton.setVisibility(latestCategoriesList.size() <
        UiUtils.getConfigurationsProxy().getMaxVendorBusinessCategoriesCount() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();
    // Registering here delivers any sticky update or selection event posted while the fragment was
    // hidden.
    EventBus.getDefault().register(this);
    getFacade().registerMediator(mMediator);
  }

  @Override
  public void willBeHidden() {
    EventBus.getDefault().unregister(this);
    getFacade().removeMediator(mediatorName);
    super.willBeHidden();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.categories_list_fragment, container, false);

    mRecyclerView = rootView.findViewById(R.id.rvList);
    mEmptyView = rootView.findViewById(R.id.emptyText);
    mEmptyView.setVisibility(View.GONE);
    mHeaderView = rootView.findViewById(R.id.headerText);

    return rootView;
  }

  public void setUIAccordingToNetworkState(boolean isNetworkAvailable) {
    this.isNetworkAvailable = isNetworkAvailable;
    getActivity().invalidateOptionsMenu();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Saved state wins over the intent so edits survive recreation.
    if (savedInstanceState != null) {
      mUser = savedInstanceState.getParcelable("EXTRA_USER");
      isForSelection = savedInstanceState.getBoolean("EXTRA_BOOL", false);
      latestCategoriesList = savedInstanceState.getParcelableArrayList("EXTRA_ITEMS");
    } else {
      mUser = getActivity().getIntent().getParcelableExtra("EXTRA_USER");
      isForSelection = getActivity().getIntent().getBooleanExtra("EXTRA_BOOL", false);
      // A new list copied from the user's categories, so edits leave mUser's own list untouched
      // until saving.
      latestCategoriesList = new ArrayList<>(mUser.getVendorCategories());
    }

    // Chooses the header text here and, in check, whether to update the logged-in user or a
    // pending vendor.
    isCurrentUser = mUser != null && mUser.getUserId().equals(getSdkProxy().loggedInUser().getUserId());

    addButton.setText(getString(R.string.add_category));

    // The header string is formatted with the maximum category count.
    mHeaderView.setText(getResources().getString(isCurrentUser ? R.string.categories_edit_help :
        R.string.categories_edit_other_user, getConfigurationsProxy().getMaxVendorBusinessCategoriesCount()));

    if (isForSelection) {
      addButton.setVisibility(View.GONE);
      mHeaderView.setVisibility(View.GONE);
    }

    // Create a mediator for this class depends on its ui reference.
    mediatorName = UiUtils.createUniqueMediatorName(getClass());
    // The UpdateUserMediator reports back to this fragment through onLoggedUserProfileUpdated or
    // onLoggedUserProfileUpdateError.
    mMediator = new CombinedMediator(mediatorName, getBaseActivity(),
        new ImmutableList.Builder().add(new UpdateUserMediator(this)).build());

    mLayoutManager = new LinearLayoutManager(getActivity());

    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setNestedScrollingEnabled(false);

    final RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager = new
        RecyclerViewTouchActionGuardManager();
    mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
    mRecyclerViewTouchActionGuardManager.setEnabled(true);

    // swipe manager
    final RecyclerViewSwipeManager mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

    // Also assigns mUserDataProvider; the rows wrap the same category objects as
    // latestCategoriesList in a separate list.
    mAdapter = new OrganizationAdapter(getAbstractData(latestCategoriesList), getActivity());
    mAdapter.setEventListener(swEventListener);
    mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mAdapter);      // wrap for swiping
    final GeneralItemAnimator animator = new SwipeDismissItemAnimator();

    // Disable change animations for swiped items.
    animator.setSupportsChangeAnimations(false);

    mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
    mRecyclerView.setItemAnimator(animator);

    // additional divider
    mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider_h), true));

    mRecyclerViewTouchActionGuardManager.attachRecyclerView(mRecyclerView);
    mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);

    // In selection mode the button stays hidden as set above.
    if (!isForSelection) {
      updateButtonVisibility();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState){
    // The three values read back at the top of onViewCreated.
    outState.putParcelable("EXTRA_USER", mUser);
    outState.putBoolean("EXTRA_BOOL", isForSelection);
    outState.putParcelableArrayList("EXTRA_ITEMS", latestCategoriesList);

    super.onSaveInstanceState(outState);
  }

  @Override
  public View getStubViewForFocusClear(){
    return mainContainer;
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onUpdateUserEvent(UpdateUserEvent event) {
    // Ignores updates for other users; the sticky event is removed after use so the next
    // registration does not replay it.
    if (event.getData() != null && event.getData().getUserId().equals(mUser.getUserId())) {
      mUser = Vendor.createMergedContactsAppUser(event.getData(), false);

      resetItems(mUser.getVendorCategories());

      EventBus.getDefault().removeStickyEvent(event);

      getActivity().invalidateOptionsMenu();
    }
  }

  /**
   * Without a thread mode EventBus delivers on the posting thread; the sticky event is removed
   * before the rows are added.
   */
  @Subscribe(sticky = true)
  public void onBusinessCategoriesSelectEvent(BusinessCategoriesSelectEvent event) {
    List<BusinessCategory> selected = event.getData();
    EventBus.getDefault().removeStickyEvent(event);

    addNewSelectedItems(selected);

    getActivity().invalidateOptionsMenu();
  }

  public boolean isAnythingChanged() {
    // Set comparison ignores order and repeats: [A, B] against [B, A] counts as unchanged.
    return !(new HashSet<>(mUser.getVendorCategories()).equals(new HashSet<>(latestCategoriesList)));
  }

  public void check() {
    User user;
    // The copy keeps the Vendor subclass so the cast for updatePendingVendor holds.
    if (mUser instanceof Vendor) {
      user = new Vendor(mUser);
    } else {
      user = new User(mUser);
    }
    user.setVendorCategories(latestCategoriesList);

    if (user.isVendor()) {
      if (isCurrentUser) {
        // Shows progress while the SDK update runs; the outcome arrives through the mediator
        // listener methods.
        mMediator.actionInProgressForceDisplay();
        getSdkProxy().updateUser(user);
      } else {
        mMediator.actionInProgressForceDisplay();
        getSdkProxy().updatePendingVendor((Vendor) user);
      }
    } else {
      // A non-vendor is returned to the caller without any SDK call.
      finishSelection(user);
    }
  }

  public void finishSelection(User user) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putParcelable("EXTRA_USER", user);
    intent.putExtras(bundle);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  @OnClick(R.id.simple_btn)
  void addClick() {
    // Opens the category picker with REQUEST_ADD_CATEGORY as the request code.
    Intent intent = PlusItemActivity.getCallingSelectCategoryIntent(getActivity(), null);
    getActivity().startActivityForResult(intent, PlusCategoryActivity.REQUEST_ADD_CATEGORY);
  }

  public void addNewSelectedItems(List<BusinessCategory> items) {
    mUserDataProvider.addItems(getAbstractUserData(items), false);
    mWrappedAdapter.notifyDataSetChanged();

    // Same threshold as updateButtonVisibility, computed from the provider count instead.
    addButton.setVisibility(mUserDataProvider.getCount() >=
        UiUtils.getConfigurationsProxy().getMaxVendorBusinessCategoriesCount() ? View.GONE : View.VISIBLE);

    addedItems = new ArrayList<>();
  }

  public void resetItems(List<BusinessCategory> items) {
    // Clearing first means every category in items is re-added as a fresh row, with isReset
    // keeping addedItems pruned.
    mUserDataProvider.clear();
    mUserDataProvider.addItems(getAbstractUserData(items), true);
    mWrappedAdapter.notifyDataSetChanged();
  }

  private List<ItemData> getAbstractUserData(List<BusinessCategory> data) {
    List<ItemData> items = new ArrayList<>(data.size());
    for (BusinessCategory category : data) {
      items.add(new ItemData(category));
    }
    return items;
  }

  private AbstractDataProvider getAbstractData(List<BusinessCategory> data) {
    List<ItemData> items = new ArrayList<>(data.size());
    for (BusinessCategory category : data) {
      items.add(new ItemData(category));
    }
    // The cast holds because items was built as an ArrayList just above.
    mUserDataProvider = new DataProvider((ArrayList<ItemData>) items);
    return mUserDataProvider;
  }

  @Override
  public void onLoggedUserProfileUpdated() {
    // On success, returns the logged-in user merged with contacts for self-edits, or a copy of
    // mUser with the edited categories otherwise.
    User edited = mUser instanceof Vendor ? new Vendor(mUser) : new User(mUser);
    edited.setVendorCategories(latestCategoriesList);
    // For a self-edit the result is the refreshed logged-in user merged with contacts, otherwise a
    // copy of mUser carrying the edited list.
    finishSelection(isCurrentUser ? Vendor.createMergedContactsAppUser(getSdkProxy().loggedInUser(), false) : edited);
  }

  @Override
  public void onLoggedUserProfileUpdateError(User vendor) {
    // Ends the progress display and leaves the screen open with the edits intact.
    mMediator.actionDoneOk();
    getBaseActivity().showDialog(getString(R.string.error_saving_profile));
  }

  public class OrganizationAdapter extends MySwipeableItemAdapter {

    public OrganizationAdapter(
        AbstractDataProvider dataProvider, Context context){
      super(dataProvider, context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflate the custom layout
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // The member-row layout is reused, with its avatar hidden and delete icon shown below.
      View contactView = inflater.inflate(R.layout.group_detail_member_item, parent, false);

      // Return a new holder instance
      ViewHolder viewHolder = new ViewHolder(contactView);
      return viewHolder;
    }

    public class ViewHolder extends MyViewHolder {
      public ViewHolder(View itemView) {
        super(itemView);

        circleImageView.setVisibility(View.GONE);

        mDeleteImageView.setVisibility(View.VISIBLE);

        mDeleteImageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping the delete icon removes the row directly without the undo snackbar, which
            // only the swipe listener shows.
            int pos = getLayoutPosition();
            mUserDataProvider.removeItem(pos);
            mAdapter.notifyItemRemoved(pos);
          }
        });
      }
    }
  }
}
