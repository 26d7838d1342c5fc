/*
 * Shows a photo list in one of three modes and lets the user add photos and reorder them by
 * dragging. The modes are the plain user collection, a new offering's pending files, and an
 * existing offering's attachments; two flags read from the arguments pick the mode. In the plain
 * mode, items are paged from the SDK. In the offering modes, items are built from local state.
 * Results come back through the mediator listener callbacks, and EventBus events drive editing,
 * dragging, paging and media picking. Drag positions are stored in moveFromPosition and
 * moveToPosition and shared with the inner touch-helper callback, which sends each move;
 * onFileCollectionItemMoved then applies it.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.assistant.CropSpec;
import com.android.messaging.ui.BaseSearchFragment;
import com.android.messaging.ui.EndlessRecyclerOnScrollListener;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.ChatBottomSheetDialogFragment;
import com.android.messaging.ui.assistant.ManageUserCollectionItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.SimpleDividerItemDecoration;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.EditUserCollectionItemEvent;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.assistant.events.UIOpenMediaEvent;
import com.android.messaging.ui.mediators.ManageUserCollectionMediator;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.search.SearchResult;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.modules.FileItemToMove;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.facebook.common.util.UriUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gun0912.tedimagepicker.builder.TedImagePicker;
import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageUserCollectionFragment extends BaseSearchFragment implements ManageUserCollectionMediator.Listener,
    SimpleItemTouchHelperCallback.MoveStateGetter {

  /**
   * Builds the fragment with a centered toolbar title read from the application resources; no
   * arguments bundle is attached here.
   */
  public static ManageUserCollectionFragment newInstance() {
    ManageUserCollectionFragment fragment = new ManageUserCollectionFragment();
    ToolBarConfig toolBarConfig = new ToolBarConfig(Factory.get().getApplicationContext()
        .getResources().getString(R.string.manage_photos));
    toolBarConfig.isTitleCentered = true;
    fragment.assignToolBarConfig(toolBarConfig);
    return fragment;
  }


  private static final String EXTRA_CREATE = "EXTRA_CREATE_OFFERING";
  private static final String EXTRA_MANAGE = "EXTRA_MANAGE_OFFERING";
  private static final String OPEN_MEDIA_TAG = "open_media_tag";

  /**
   * A value of -1 means no drag is waiting for a server reply; the touch-helper callback sets
   * these positions through the MoveStateGetter setters.
   */
  @State
  int moveFromPosition = -1;
  @State
  int moveToPosition = -1;
  @State
  boolean isCreateOfferingAttachments;
  @State
  boolean isManageOfferingAttachments;
  @State
  OfferingProfileItem manageOffering;
  /**
   * Holds files picked in create mode that have not been uploaded yet; getExistingItems turns them
   * into list rows.
   */
  @State
  ArrayList<FileItemToUpload> itemsToUpload = new ArrayList<>();

  private UiProgressMediator mediator;
  private ItemTouchHelper mItemTouchHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments are read only when there is no saved state, so a recreated fragment does not
    // overwrite its @State fields.
    if (savedInstanceState == null) {
      Bundle bundle = getArguments();
      isCreateOfferingAttachments = bundle.getBoolean(EXTRA_CREATE, false);
      isManageOfferingAttachments = bundle.getBoolean(EXTRA_MANAGE, false);
      manageOffering = bundle.getParcelable("EXTRA_ITEM");
      itemsToUpload = bundle.getParcelableArrayList("EXTRA_ITEMS");
    }
    final Class<?> clazz = this.getClass();
    // willBeHidden removes the mediator from the facade by this same name.
    mediatorName = UiUtils.createUniqueMediatorName(clazz);
    mediator = new ManageUserCollectionMediator(mediatorName, getBaseActivity(), this);
    endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
      @Override
      public boolean onLoadMore(int currentPage) {
        // While a move is pending, paging is held back: load-more is re-enabled and false is
        // returned, and onFileCollectionItemMoved triggers the load again once the move finishes.
        if (moveFromPosition != -1) {
          endlessRecyclerOnScrollListener.setCanLoadMore(true);
          return false;
        }
        nextPage();
        return true;
      }
    };
    setupUI();
    emptyTxt.setText(getString(R.string.no_photos));
    invalidateOptionsMenu();

    // If an offering mode starts with no photos, the selector opens by itself after 400 ms.
    if ((isCreateOfferingAttachments && itemsToUpload.isEmpty())
        || (isManageOfferingAttachments && manageOffering != null && getOfferingItem()
        .getAttachments().isEmpty())) {
      // open directly the media selector
      mMainHandler.postDelayed(this::openPhotoSelector, 400L);
    }
  }

  @Override
  protected SimpleDividerItemDecoration createItemDecoration() {
    // In dark theme, no divider decoration is used.
    if (isDarkThemeEnabled()) {
      return null;
    }
    return new SimpleDividerItemDecoration(getActivity(), true);
  }

  private OfferingProduct getOfferingItem() {
    // Returns null when there is no offering; otherwise it casts the offering's item to
    // OfferingProduct.
    return manageOffering != null ? (OfferingProduct) manageOffering.getOfferingItem() : null;
  }

  /**
   * Create mode wraps each pending upload and manage mode wraps each offering attachment; the
   * plain mode returns an empty list because its rows come from SDK pages. The manage branch needs
   * manageOffering to be non-null.
   */
  private ArrayList<UserCollectionItem> getExistingItems() {
    ArrayList<UserCollectionItem> existingItems = new ArrayList<>();
    if (isCreateOfferingAttachments) {
      for (FileItemToUpload fileItemToUpload : itemsToUpload) {
        existingItems.add(new UserCollectionItem(fileItemToUpload));
      }
    } else if (isManageOfferingAttachments) {
      for (FileAttachment fileAttachment : getOfferingItem().getAttachments()) {
        existingItems.add(new UserCollectionItem(fileAttachment));
      }
    }
    return existingItems;
  }

  @Override
  protected IBaseItemsAdapter createItemsAdapter() {
    // The last flag is true only in the plain collection mode.
    return new ManageUserCollectionItemsAdapter(getSdkProxy(), getExistingItems(), this,
        !isCreateOfferingAttachments && !isManageOfferingAttachments);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // The callback gets the adapter held in baseItemsAdapter at this point, which is why the
    // helper is built after super.setupUI().
    ItemTouchHelper.Callback callback = new UserCollectionTouchHelperCallback(this, getAdapter());
    mItemTouchHelper = new ItemTouchHelper(callback);
    mItemTouchHelper.attachToRecyclerView(recyclerView);
  }

  private ManageUserCollectionItemsAdapter getAdapter() {
    return (ManageUserCollectionItemsAdapter) baseItemsAdapter;
  }

  /**
   * True from the moment a drag records its start position until the move succeeds or fails.
   */
  public boolean isDragging() {
    return moveFromPosition != -1;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.base_items_list_fragment;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The add item opens the selector, and the call still passes to super.
    if (item.getItemId() == R.id.menu_add) {
      openPhotoSelector();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // The add item is always shown, tinted with the primary text color.
    menu.findItem(R.id.menu_add).setVisible(true);
    menu.findItem(R.id.menu_add).getIcon().
        setTint(getResources().getColor(R.color.primary_text_color, null));
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflateOptionsMenu(menu, inflater);
  }

  @Override
  protected void inflateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.add_menu, menu);
  }


  /**
   * The bottom sheet lets the user pick a source, and that choice comes back as a
   * UIOpenMediaEvent.
   */
  private void openPhotoSelector() {
    final ChatBottomSheetDialogFragment bottomSheet = ChatBottomSheetDialogFragment
        .newInstance(true, 0);
    UiUtils.showDialog(getActivity(), bottomSheet, OPEN_MEDIA_TAG);
  }

  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();
    updateToolBar(getString(R.string.manage_photos));

    // mediator is null after onDestroyView, so registration and loading happen only while the view
    // exists.
    if (mediator != null) {
      EventBus.getDefault().register(this);
      getFacade().registerMediator(mediator);
      load();
    }
  }

  @Override
  public void willBeHidden() {
    super.willBeHidden();
    updateToolBar(getString(R.string.edit_profile));

    // Undoes the registrations made in willBeDisplayed.
    EventBus.getDefault().unregister(this);
    getFacade().removeMediator(mediatorName);
  }

  @Override
  public void onDestroyView() {
    mediator = null;
    super.onDestroyView();
  }

  @Override
  public void onError() {
    mediator.actionDoneWithError(null);
  }

  @Override
  public void renderReceivedItems(final ListItemsPaginatedResult result) {
    mediator.actionDoneOk();
    final List<?> items = result.getItems();
    baseItemsAdapter.updateList(result);

    if (items.isEmpty() && baseItemsAdapter.getRealItemsCount() == 0) {
      emptyTxt.setVisibility(View.VISIBLE);
    } else {
      emptyTxt.setVisibility(View.GONE);
    }
  }

  @Override
  public void load() {
    // The plain mode asks again from position 0 and passes the adapter's current dynamic count.
    // The offering modes keep their items locally, so the adapter is only redrawn.
    if (!isCreateOfferingAttachments && !isManageOfferingAttachments) {
      getSdkProxy().listUserCollectionItems(getSdkProxy().loggedInUser().getUserId(),
          0,
          baseItemsAdapter.getRealDynamicItemsCount());
    } else {
      baseItemsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void nextPage() {
    if (!isCreateOfferingAttachments && !isManageOfferingAttachments) {
      // The next page starts at the number of real rows already loaded; for example, with 20 rows
      // the request starts at 20. The offering modes do not page.
      getSdkProxy().listUserCollectionItems(getSdkProxy().loggedInUser().getUserId(),
          baseItemsAdapter.getRealItemsCount(),
          ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE);
    }
  }

  @Override
  public int getChunkSize() {
    // The page size comes from the explore-groups page-size setting.
    return getConfigurationsProxy().getExploreGroupsPageSize();
  }

  @Override
  public void nextSearchPage(final String searchedText) {
  }

  @Override
  public void search(final String searchedText) {
  }

  @Override
  public void renderReceivedItems(final SearchResult result) {
  }

  @Override
  public void onFileCollectionItemsUploaded() {
    getBaseActivity().dismissUploadProgress();
    mediator.actionInProgressForceDisplay();
    load();

    getSdkProxy().getUserProfile();
  }

  @Override
  public void onFileOfferingItemsCollectionItemsUploaded(List<FileAttachment> fileItems) {
    getBaseActivity().dismissUploadProgress();
    mediator.actionInProgressForceDisplay();
    getOfferingItem().getAttachments().addAll(fileItems);
    getOfferingItem().setHasAttachments(!getOfferingItem().getAttachments().isEmpty());
    getSdkProxy().updateOfferingProfileItem(manageOffering);
  }

  @Override
  public void onFileCollectionItemsUploadError() {
    getBaseActivity().dismissUploadProgress();
    mediator.actionDoneWithError(null);
  }

  @Override
  public void onFileCollectionItemMoved() {
    mediator.actionDoneOk();
    if (moveFromPosition == -1) {
      return;
    }
    getAdapter().onItemMove(moveFromPosition, moveToPosition);
    moveFromPosition = -1;
    moveToPosition = -1;
    endlessRecyclerOnScrollListener.triggerLoadMore();

    getSdkProxy().getUserProfile();
  }

  @Override
  public void onFileCollectionItemMoveError() {
    mediator.actionDoneWithError(null);
    moveFromPosition = -1;
    moveToPosition = -1;
    getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    baseItemsAdapter.notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEditUserCollectionItemEvent(EditUserCollectionItemEvent event) {
    UserCollectionItem item = event.getData();
    EventBus.getDefault().removeStickyEvent(event);
    // The last flag tells the edit screen whether it is working on offering attachments.
    fragmentInteractionCallback.showFragmentOrActivity(EditUserCollectionItemFragment.
        newInstance(item, manageOffering, isCreateOfferingAttachments || isManageOfferingAttachments));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStartDragUserCollectionItemEvent(StartDragViewHolderEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    // The event carries the view holder to drag.
    mItemTouchHelper.startDrag(event.getData());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoadMoreEvent(LoadMoreEvent event) {
    EventBus.getDefault().removeStickyEvent(event);
    endlessRecyclerOnScrollListener.triggerLoadMore();
  }

  /**
   * Without a thread mode, this runs on the thread that posted the event. After permission, the
   * gallery branch picks one image and passes it to handleCrop with no path and no crop spec.
   */
  @Subscribe
  public void onUIOpenMediaEvent(UIOpenMediaEvent event) {
    switch (event.getMediaTypeEvent()) {
      case OPEN_CAMERA:
        // ask for permission
        UiUtils.showCameraPermissionDialog(getActivity(), () -> {
        });
        break;
      case OPEN_GALLERY:
        // ask for permission
        UiUtils.showStoragePermissionDialog(getActivity(), () -> {
          TedImagePicker.with(getActivity()).start(uri -> handleCrop(null, uri, null));
        });
        break;
      default:
        break;
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 111 carries the picked items under the "extra_media_list" extra.
    if (resultCode == Activity.RESULT_OK && requestCode == 111) {
      // media items
      final ArrayList<MediaItem> items = data.getParcelableArrayListExtra(
          "extra_media_list");
      handleSelectedMedia(items);
    }
  }

  /**
   * A null list is ignored, and an empty list shows a toast. The offering modes build
   * FileItemToUpload entries: create mode stores them and redraws the list, while manage mode
   * uploads them after a 300 ms delay. The plain mode uploads UserCollectionFileItemToUpload
   * entries.
   */
  private void handleSelectedMedia(ArrayList<MediaItem> items) {
    if (items != null) {
      if (items.isEmpty()) {
        UiUtils.showCenteredToast(getActivity(), "Can't add selected photos", 2);
        return;
      }

      if (isCreateOfferingAttachments || isManageOfferingAttachments) {
        final List<FileItemToUpload> fileItemsToUpload = new ArrayList<>();
        for (MediaItem mediaItem : items) {
          final FileItemToUpload fileItemToUpload = new FileItemToUpload();
          fileItemToUpload.setFileUri(mediaItem.getUriOrigin());
          fileItemToUpload.setCaption(mediaItem.getDescription() != null
              ? mediaItem.getDescription() : "");
          fileItemsToUpload.add(fileItemToUpload);
        }
        if (isCreateOfferingAttachments) {
          // The offering does not exist yet, so the picked files are kept locally until it is created.
          itemsToUpload.addAll(fileItemsToUpload);
          reloadList();
          emptyTxt.setVisibility(View.GONE);
          return;
        }

        getBaseActivity().startUploadProgress();
        new Handler().postDelayed(() -> {
          getSdkProxy().uploadOfferingItemFiles(fileItemsToUpload);
        }, 300);
      } else {
        final List<UserCollectionFileItemToUpload> fileItemsToUpload = new ArrayList<>();
        for (MediaItem mediaItem : items) {
          final UserCollectionFileItemToUpload fileItemToUpload = new
              UserCollectionFileItemToUpload();
          fileItemToUpload.setFileUri(mediaItem.getUriOrigin());
          fileItemToUpload.setCaption(mediaItem.getDescription() != null
              ? mediaItem.getDescription() : "");
          // Width and height metadata are added only when both are known; for example, a 0 width
          // from a failed decode skips them.
          if (mediaItem.getPhotoWidth() != 0 && mediaItem.getPhotoHeight() != 0) {
            fileItemToUpload.setMetadata(new HashMap<>());
            fileItemToUpload.getMetadata().put("width", mediaItem.getPhotoWidth());
            fileItemToUpload.getMetadata().put("height", mediaItem.getPhotoHeight());
          }
          fileItemsToUpload.add(fileItemToUpload);
        }
        getBaseActivity().startUploadProgress();
        new Handler().postDelayed(() -> {
          getSdkProxy().uploadUserCollectionFiles(fileItemsToUpload);
        }, 300);
      }
    }
  }

  /**
   * Builds one MediaItem from the URI. For a content URI the type comes from the content resolver,
   * and any failure there leaves it null. Otherwise the extension from the URL is used with an
   * "image/" prefix, so "a.png" gives "image/png". Only the image bounds are decoded, and width
   * and height are swapped for 90 or 270 degree EXIF rotation: a 4000x3000 image rotated 90
   * degrees is stored as 3000 wide and 4000 high.
   */
  public void handleCrop(String path, Uri uri, CropSpec cropSpec) {
    final MediaItem mediaItem = new MediaItem(1, uri);
    String fileExtension;

    if (UriUtil.isLocalContentUri(uri)) {
      try {
        fileExtension = getActivity().getContentResolver().getType(uri);
      } catch (Exception ex) {
        fileExtension = null;
      }
    } else {
      fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      if (!TextUtils.isEmpty(fileExtension)) {
        fileExtension = "image/" + fileExtension;
      }
    }

    // read only the image dimensions
    final BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
    bmpFactoryOptions.inJustDecodeBounds = true;
    // The decode reads the URI's path when a URI is given, and the path argument otherwise.
    BitmapFactory.decodeFile(uri != null ? uri.getPath() : path, bmpFactoryOptions);
    final int orientation = SdkUtils.
        degreesFromExifOrientation(SdkUtils.getExifOrientation(getContext(), uri));
    final boolean rotationAppliedToDimensions = (orientation == 90 || orientation == 270);

    mediaItem.setPhotoWidth(rotationAppliedToDimensions ? bmpFactoryOptions.outHeight : bmpFactoryOptions.outWidth);
    mediaItem.setPhotoHeight(rotationAppliedToDimensions ? bmpFactoryOptions.outWidth : bmpFactoryOptions.outHeight);
    mediaItem.setMimeType(fileExtension);
    final ArrayList<MediaItem> items = new ArrayList<>();
    items.add(mediaItem);
    handleSelectedMedia(items);
  }

  /**
   * Rebuilds the adapter's contents from getExistingItems, which is used after picked files are
   * added in create mode.
   */
  private void reloadList() {
    ListItemsResult listItemsResult = new ListItemsResult();
    listItemsResult.setItems(getExistingItems());
    baseItemsAdapter.updateList(listItemsResult);
  }

  @Override
  public int getMoveFromPosition() {
    return moveFromPosition;
  }

  @Override
  public void setMoveFromPosition(int pos) {
    moveFromPosition = pos;
  }

  @Override
  public int getMoveToPosition() {
    return moveToPosition;
  }

  @Override
  public void setMoveToPosition(int pos) {
    moveToPosition = pos;
  }

  @Override
  public void onOfferingUpdated(OfferingProfileItem offering) {
  }

  @Override
  public void onOfferingUpdateError() {
    mediator.actionDoneWithError(null);
    getBaseActivity().showDialog(getString(R.string.error_executing_operation));
  }

  /**
   * The helper callback.
   */
  public class UserCollectionTouchHelperCallback extends SimpleItemTouchHelperCallback {

    UserCollectionTouchHelperCallback(SimpleItemTouchHelperCallback.MoveStateGetter moveState,
        BaseItemsAdapter adapter) {
      super(moveState, adapter);
    }

    @Override
    protected void onItemMoved() {
      final int localMoveFromPosition = moveFromPosition;
      final int localMoveToPosition = moveToPosition;

      final FileItemToMove toMove = new FileItemToMove();
      toMove.setIdentifier(((UserCollectionItem) mAdapter.getItem(localMoveFromPosition)).getIdentifier());
      UserCollectionItem userCollectionItem = null;
      if (localMoveToPosition > localMoveFromPosition) {
        userCollectionItem = (UserCollectionItem) mAdapter.getItem(localMoveToPosition);
      } else if (localMoveToPosition > 0) {
        userCollectionItem = (UserCollectionItem) mAdapter.getItem(localMoveToPosition - 1);
      }

      if (userCollectionItem != null) {
        toMove.setAfterFileId(userCollectionItem.getIdentifier());
      }

      // no need to call sdk
      if (isCreateOfferingAttachments) {
        mAdapter.notifyItemMoved(localMoveFromPosition, localMoveToPosition);
      } else {
        mediator.actionInProgressForceDisplay();
        // For an existing offering, the offering is copied, the attachment is moved within the
        // copy and the copy is sent after 400 ms. The plain mode sends the file move instead, and
        // its reply arrives in onFileCollectionItemMoved or onFileCollectionItemMoveError.
        if (manageOffering != null) {
          final OfferingProfileItem temp = new OfferingProfileItem(manageOffering);
          FileAttachment item = temp.getOfferingItem().getAttachments().get(moveFromPosition);
          temp.getOfferingItem().getAttachments().remove(moveFromPosition);
          temp.getOfferingItem().getAttachments().add(moveToPosition, item);
          mMainHandler.postDelayed(() -> getSdkProxy().updateOfferingProfileItem(temp), 400);
        } else {
          mMainHandler.postDelayed(() -> {
            getSdkProxy().moveUserCollectionFile(toMove);
          }, 400);
        }

      }
    }
  }
}
