/*
 * Shows the contacts chosen for a mass message as a paged list and lets the user add more, either
 * from a contact picker or from a saved recipient group. The selection lives in app prefs, not in
 * the fragment. populateData shows the first chunk of 50, and the endless scroll listener's
 * onLoadMore appends further slices cut from the same prefs list. willBeDisplayed registers with
 * EventBus and the mediator and reloads the list, and willBeHidden undoes both. Recipient groups
 * are fetched through the SDK proxy on the first add click, and the result comes back through
 * onMassMessagesListReceived. New contacts from either source are deduplicated by first
 * email/phone value, sorted by display name, written back to prefs, and the list is rebuilt.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.mms.PhoneNumberHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.EndlessRecyclerOnScrollListener;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistMassMessageDeleteSelectedContactEvent;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.util.AvatarUriUtil;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import icepick.State;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's paging listener, the group selector dialog's listener, and the
 * recipient-groups mediator's listener.
 */
public class MassMessagingSelectedContactsFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
        AssistRecipientGroupSelectorDialogFragment.OnDialogCloseListener,
        AssistantMassRecipientGroupsMediator.Listener {
    public static final int EDIT_SELECT_CONTACT_CODE = 140;
    @BindView(R.id.ll_empty_group)
    ViewGroup emptyGroup;
    @BindView(R.id.rvContacts)
    RecyclerView rvMessagesList;
    @BindView(R.id.v_focus_stub)
    View focusStubView;
    /**
     * Read from the EXTRA_ITEM argument on a fresh creation, otherwise taken from the saved bundle
     * by the Icepick helper; updateTitle reads its name, so it must be set before updateTitle
     * runs.
     */
    @State
    CallAssistMassMessage massMessage;
    @BindView(R.id.btn_main_action)
    MaterialButton mbAction;
    protected AssistantMassSelectedContactItemsAdapter contactsAdapter;
    /**
     * Maps each contact's first email/phone value to its avatar Uri; it only grows, and the
     * adapter gets a copy each time.
     */
    @State
    HashMap<String, Uri> avatarsUri = new HashMap<>();
    /**
     * -1 means "not computed yet"; getFullSize fills it lazily, and every load, add or delete
     * resets it to the current prefs list size.
     */
    protected int fullSize = -1;
    protected EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new SearchScrollListener();
    /**
     * Three states drive processAddContactsClick: null means groups were never fetched, empty
     * means none exist, and non-empty means the popup can offer them.
     */
    private List<CallAssistRecipientsGroup> hasContactsLists;
    /**
     * True between requesting the group list and receiving it; it gates both the result handler
     * and the error retry.
     */
    private boolean isWaitingForContactsList;
    private long mLastClickTime = 0;

    /**
     * Passes the message through arguments so it survives recreation, and sets a left-aligned
     * title with no toolbar elevation.
     */
    public static MassMessagingSelectedContactsFragment newInstance(CallAssistMassMessage massMessage) {
        MassMessagingSelectedContactsFragment fragment = new MassMessagingSelectedContactsFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("EXTRA_ITEM", massMessage);
        fragment.setArguments(bundle);
        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        fragment.assignToolBarConfig(config);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mass_messaging_contacts_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read only on a fresh creation, so they cannot overwrite a massMessage
        // restored from saved state.
        if (savedInstanceState == null) {
            final Parcelable massMsg = getArguments().getParcelable("EXTRA_ITEM");
            if (massMsg instanceof CallAssistMassMessage) {
                massMessage = (CallAssistMassMessage) massMsg;
            }
        }
        updateTitle();
        mbAction.setVisibility(View.VISIBLE);
        mbAction.setText(getString(R.string.assistant_mass_messaging_send_add_contacts));
        mbAction.setIcon(getResources().getDrawable(R.drawable.ic_add_white_v_24dp, null));
        mbAction.setIconPadding(getResources().getDimensionPixelSize(R.dimen.assistant_mass_plus_icon_padding));
        mbAction.setIconSize(getResources().getDimensionPixelSize(R.dimen.assistant_mass_plus_icon_size));
        mbAction.setPaddingRelative(getResources().getDimensionPixelOffset(R.dimen.assistant_mass_plus_button_padding_start),
                mbAction.getPaddingTop(),
                getResources().getDimensionPixelOffset(R.dimen.assistant_mass_plus_button_padding_end),
                mbAction.getPaddingBottom());

        // The adapter starts empty; rows are filled when willBeDisplayed calls loadData.
        rvMessagesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactsAdapter = new AssistantMassSelectedContactItemsAdapter(new ArrayList<>(), this, true);
        rvMessagesList.setAdapter(contactsAdapter);
        endlessRecyclerOnScrollListener.setCanLoadMore(true);
        // Each view creation gets a fresh UUID for the adapter's load-more item.
        contactsAdapter.setLoadMoreUniqueId(SdkUtils.generateUUIDWithDefaultFormat());
        rvMessagesList.addOnScrollListener(endlessRecyclerOnScrollListener);

        // The mediator is only built here; willBeDisplayed registers it and willBeHidden removes
        // it.
        createMediator();
    }

    protected void createMediator() {
        // The name is kept in mediatorName because willBeHidden removes the mediator by that name.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantMassRecipientGroupsMediator(this))
                        .build());
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // willBeDisplayed can run more than once, and EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFacade().registerMediator(mMediator);

        // Rereads prefs each time the fragment is shown, so changes made on other screens appear.
        loadData();
        invalidateOptionsMenu();
        ((BugleActionBarActivity) getActivity()).invalidateActionBar();

        //reopen the group selector if the activity is waiting on this fragment
        BugleActionBarActivity baseActivity = getBaseActivity();
        // If the activity recorded this fragment's class name as waiting on list management, its
        // cached first page of groups is reused to reopen the selector. The record is then cleared
        // so the dialog reopens only once.
        if (baseActivity instanceof ConversationListActivity) {
            if (Objects.equals(baseActivity.isFragmentWaitingToFinishManageLists, this.getClass().getName())) {
                hasContactsLists = baseActivity.lastGroupsFirstPage;
                showMassSendSelectRecipientGroupDialog(hasContactsLists);
                baseActivity.resetSelectGroupsData();
            }
        }
    }

    /**
     * Uses EventBus registration as the sign that the fragment is on screen, since willBeDisplayed
     * registers and willBeHidden unregisters.
     */
    private boolean isAlreadyDisplayed() {
        return EventBus.getDefault().isRegistered(this);
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();

        // Mirrors the registrations made in willBeDisplayed, so a hidden fragment gets no events
        // and holds no mediator.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);

        clearFocus();
        hideKeyboard();
    }

    @Override
    protected void clearFocus() {
        // Moving focus to a stub view pulls it away from any input; the null check covers calls
        // made while no view is bound.
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @OnClick(R.id.btn_main_action)
    void onAddContactsClick() {
        // Debounce: with a last click at 1000 ms, a click at 1150 ms is ignored (150 < 200). The
        // timestamp is not updated by an ignored click.
        long currentMills = System.currentTimeMillis();
        if (currentMills - mLastClickTime < 200L) return;
        mLastClickTime = System.currentTimeMillis();

        processAddContactsClick();
    }

    protected void processAddContactsClick() {
        // The groups are unknown yet, so a progress indicator is shown and page 0 is requested
        // after 300 ms. onMassMessagesListReceived finishes the routing when the result arrives.
        if (hasContactsLists == null) {
            isWaitingForContactsList = true;
            mMediator.actionInProgressForceDisplay();
            mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().listAssistantRecipientGroups(0), 300);
        } else if (hasContactsLists.isEmpty()) {
            addMoreContacts();
        } else {
            showSelectContactsPopup();
        }
    }

    protected void addMoreContacts() {
        // Clears any earlier picker output, so onActivityResult reads only what this launch
        // returns.
        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
        UIIntents.get().launchSelectContactActivity(getActivity(), true, SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE);
    }

    /**
     * The popup offers direct contact picking (item1) and choosing a recipient group (item2);
     * returning true consumes every click.
     */
    private void showSelectContactsPopup() {
        Resources resources = getResources();
        PopupMenu popupMenu = new PopupMenu(getActivity(), mbAction);
        popupMenu.getMenuInflater().inflate(R.menu.text_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.menu_item1:
                    addMoreContacts();
                    break;
                case R.id.menu_item2:
                    showMassSendSelectRecipientGroupDialog(hasContactsLists);
                    break;
                default:
                    break;
            }
            return true;
        });

        MenuItem menuItem = popupMenu.getMenu().findItem(R.id.menu_item1);
        menuItem.setTitle(resources.getString(R.string.assistant_mass_messaging_send_add_contacts));
        popupMenu.getMenu().findItem(R.id.menu_item1).setVisible(true);

        popupMenu.getMenu().findItem(R.id.menu_item2).setTitle(resources.getString(R.string.assistant_mass_messaging_send_add_contacts_list));
        // The group option is shown only when at least one group is cached.
        popupMenu.getMenu().findItem(R.id.menu_item2).setVisible(hasContactsLists != null && !hasContactsLists.isEmpty());

        popupMenu.show();
    }

    /**
     * If a selector with this tag is already attached, for example after recreation, only its
     * listener is rewired and the groups argument is ignored. Otherwise a new dialog is built with
     * the given groups.
     */
    public void showMassSendSelectRecipientGroupDialog(List<CallAssistRecipientsGroup> groups){
        String title = "select_group_dialog_tag";
        AssistRecipientGroupSelectorDialogFragment dialogFragment =
                (AssistRecipientGroupSelectorDialogFragment) UiUtils.getDialog(getBaseActivity(), title);

        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.setCancelable(true);
            dialogFragment.setOnDialogCloseListener(this);
        } else {
            dialogFragment = AssistRecipientGroupSelectorDialogFragment.newInstance(groups);
            dialogFragment.setCancelable(true);
            dialogFragment.setOnDialogCloseListener(this);
            UiUtils.showDialog(getBaseActivity(), dialogFragment, title);
        }
    }

    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity activity = getActivity();
        // Null when the host activity is not a ConversationListActivity.
        return activity instanceof ConversationListActivity ?
                ((ConversationListActivity) activity).subscriptionResult : null;
    }

    private Boolean getSubscriptionStateResultActive() {

        final SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        return subscriptionStateResult == null ? null :
                subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
    }

    private boolean getSubscriptionStateResultActiveBool() {
        final Boolean aBoolean = getSubscriptionStateResultActive();
        // A missing subscription state counts as not premium.
        return aBoolean != null ? aBoolean : false;
    }

    /**
     * Returns the prefs-backed list. processDeletedContact edits it in place and writes it back,
     * and the add paths work on a copy.
     */
    protected List<UserContact> getCurSelectedContacts() {
        return BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts();
    }

    protected void setCurSelectedContacts(List<UserContact> contacts) {
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(contacts);
    }

    protected void loadData() {
        populateData();
    }

    /**
     * Rebuilds from scratch with only the first chunk: 120 contacts show items 0–49, 30 show 0–29,
     * and 0 gives an empty list and the empty state.
     */
    protected void populateData() {
        updateTitle();
        ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();
        List<UserContact> selectedContacts = getCurSelectedContacts();
        fullSize = selectedContacts.size();
        // subList is a view of the prefs list, not a copy.
        listItemsPaginatedResult.setItems(selectedContacts.subList(0, Math.min(getChunkSize(), fullSize)));

        getAvatarUriContact(listItemsPaginatedResult.getItems());
        // A copy is passed so later additions to avatarsUri do not change the adapter's map behind
        // it.
        contactsAdapter.setAvatarsUri(new HashMap<>(avatarsUri));
        contactsAdapter.updateList(listItemsPaginatedResult);
        updateEmptyUI();
    }

    protected void updateTitle() {
        getToolBarConfig().title = massMessage.getName();
    }

    /**
     * Uses the real item count, so any load-more row does not count as content.
     */
    protected void updateEmptyUI() {
        emptyGroup.setVisibility(contactsAdapter.getRealItemsCount() == 0 ? View.VISIBLE : View.GONE);
        rvMessagesList.setVisibility(contactsAdapter.getRealItemsCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void getAvatarUriContact(List<UserContact> items) {
        // Without contacts permission no avatars are added, and the adapter gets the map as it
        // already stands.
        if (!OsUtil.hasContactsPermission()) {
            LogUtil.d(LogUtil.BUGLE_TAG, "interactions: contacts permissions are off");
            return;
        }

        ContentResolver resolver = Factory.get().getApplicationContext().getContentResolver();
        String[] projection = new String[]{"contact_id",
                "display_name",
                "photo_thumb_uri",
                "lookup",
                "_id"};
        for (UserContact item : items) {
            String phoneNumber = item.getFirstEmailOrPhoneValue();
            // An empty return means the contact has no display name. In that case the lookup is
            // retried with the number stripped of its US country code, but only when stripping
            // actually changes the number.
            if (TextUtils.isEmpty(processAvatarDataInPerUser(item, phoneNumber, resolver, projection))) {
                //try alternate phone number
                String phoneNumberNoCountryCode = PhoneNumberHelper.getNumberNoCountryCode(phoneNumber, "US");
                if (!TextUtils.isEmpty(phoneNumberNoCountryCode) &&
                        !Objects.equals(phoneNumberNoCountryCode, phoneNumber)) {
                    processAvatarDataInPerUser(item, phoneNumberNoCountryCode, resolver, projection);
                }
            }
        }
    }

    /**
     * Builds the avatar from the display name and the contact's own first email/phone value, and
     * keys it by that value. A retry with a stripped number therefore overwrites the same entry.
     */
    private String processAvatarDataInPerUser(UserContact item, String phoneNumber, ContentResolver resolver, String[] projection) {
        String contactValue = item.getFirstEmailOrPhoneValue();
        Uri avatarUri = AvatarUriUtil.createAvatarUri(null, item.getDisplayName(), contactValue, null);
        avatarsUri.put(contactValue, avatarUri);
        return item.getDisplayName();
    }

    private int getFullSize() {
        // Computes the size once from prefs when it is still -1.
        if (fullSize == -1) fullSize = getCurSelectedContacts().size();
        return fullSize;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageDeleteSelectedContactEvent(final AssistMassMessageDeleteSelectedContactEvent event) {
        final UserContact data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        final List<UserContact> selectedContacts = getCurSelectedContacts();
        for (UserContact target : selectedContacts) {
            if (target.getContactId().equals(data.getContactId())) {
                if (!processDeletedContact(data, target, selectedContacts)) return;
                break;
            }
        }

        contactsAdapter.removeItem2(data);
        updateEmptyUI();
    }

    /**
     * Removes the contact from the prefs list and persists it; returning true lets the caller drop
     * the row. Overrides can return false to keep it.
     */
    protected boolean processDeletedContact(UserContact data, UserContact target, List<UserContact> selectedContacts) {
        selectedContacts.remove(target);
        fullSize = selectedContacts.size();
        setCurSelectedContacts(selectedContacts);
        return true;
    }

    @Override
    public int getChunkSize() {
        return 50;
    }

    @Override
    public boolean isCanLoadMore() {
        final int totalCount = getFullSize();
        // Always true before the adapter has items. After that, more can load only if the total
        // exceeds one chunk and fewer rows are shown: 120 total with 50 shown gives true, 120
        // shown gives false, and 40 total gives false.
        return contactsAdapter.getItems() == null || totalCount > getChunkSize() && contactsAdapter.getRealItemsCount() < totalCount;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter iBaseItemsAdapter) {

    }

    /**
     * Drops the sticky event, refreshes the listener's counts, then asks it to load the next
     * slice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(final LoadMoreEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        endlessRecyclerOnScrollListener.updateCounts();
        endlessRecyclerOnScrollListener.triggerLoadMore();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter iBaseItemsAdapter) {
        endlessRecyclerOnScrollListener.setCanLoadMore(canLoadMore);
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder baseViewHolder, int position) {
        return false;
    }

    @Override
    public boolean enterExitAnimated() {
        return true;
    }

    @Override
    public void onSelected(CallAssistRecipientsGroup item) {
        if (item != null) {
            onRecipientGroupsDialogClose();

            final List<UserContact> selectedContacts = new ArrayList<>(getCurSelectedContacts());
            // Lists.transform returns a live view, so contacts added in the loop below count as
            // already selected. With group [A, B, A2], where A2 has A's number, the loop runs
            // backwards: A2 is added, B is added, and A is counted as a duplicate.
            final List<String> selectedContactsIds = Lists.transform(selectedContacts, userContact -> userContact.getFirstEmailOrPhoneValue());
            final List<UserContact> contacts = item.getRecipients();
            final List<UserContact> duplicatesLists = new ArrayList<>();
            final List<UserContact> contactsToAdd = new ArrayList<>();
            // Walking backwards and inserting at index 0 keeps the group's order at the front,
            // though the sort below then reorders everything.
            for (int i = contacts.size() - 1; i >= 0; i--) {
                final UserContact userContact = contacts.get(i);
                if (selectedContactsIds.contains(userContact.getFirstEmailOrPhoneValue())) {
                    duplicatesLists.add(userContact);
                } else {
                    //new contact - add to list
                    if (TextUtils.isEmpty(userContact.getContactId())) {
                        // An id is made up only when the contact has none, because deletion
                        // matches rows by contactId.
                        userContact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
                    }
                    selectedContacts.add(0, userContact);
                    contactsToAdd.add(userContact);
                }
            }
            fullSize = selectedContacts.size();
            // Sorts by display name with nulls last; natural String order is case-sensitive, so
            // "bob", "Alice", null becomes "Alice", "bob", null.
            selectedContacts.sort(Comparator.comparing(p -> p.getDisplayName(), Comparator.nullsLast(Comparator.<String>naturalOrder())));
            setCurSelectedContacts(selectedContacts);
            final int duplicates = duplicatesLists.size();
            // A toast shows the duplicate count after 500 ms, once the dialog has closed.
            if (duplicates > 0) {
                mMainHandler.postDelayed(() -> UiUtils.showCenteredToast(getActivity(),
                        getString(R.string.assistant_mass_messaging_send_dedup_contacts, duplicates), 2), 500);
            }
            populateNewlySelectedContacts(contactsToAdd);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onRecipientGroupsDialogClose() {
        // Uses the same tag as showMassSendSelectRecipientGroupDialog; dismissAllowingStateLoss
        // still works after the activity has saved its state.
        String title = "select_group_dialog_tag";
        AssistRecipientGroupSelectorDialogFragment dialogFragment =
                (AssistRecipientGroupSelectorDialogFragment) UiUtils.getDialog(getActivity(), title);

        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult result) {
        // Only an outstanding request is handled, and paginated results are ignored. The routing
        // is the same as in processAddContactsClick, now with the groups cached.
        if (isWaitingForContactsList) {
            if (!result.isPaginated()) {
                mMediator.actionDoneOk();
                isWaitingForContactsList = false;
                hasContactsLists = new ArrayList<>(result.getItems());
                if (hasContactsLists.isEmpty()) {
                    addMoreContacts();
                } else {
                    showSelectContactsPopup();
                }
            }
        }
    }

    @Override
    public void onMassMessagesListError() {
        // While still waiting and attached, each error schedules another page-0 request after 500
        // ms, so retries go on until a success or until the fragment detaches.
        if (isWaitingForContactsList && isAdded()) {
            mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().listAssistantRecipientGroups(0), 500);
        } else {
            isWaitingForContactsList = false;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the multi-add picker is handled. The picked contacts are read
        // from prefs and cleared at once, so they are applied only once.
        if (requestCode == SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            final List<UserContact> newSelectedContacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
            BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);

            final List<UserContact> selectedContacts = new ArrayList<>(getCurSelectedContacts());
            final List<String> selectedContactsIds = Lists.transform(selectedContacts, userContact -> userContact.getFirstEmailOrPhoneValue());
            final List<UserContact> contactsToAdd = new ArrayList<>();
            for (int i = newSelectedContacts.size() - 1; i >= 0; i--) {
                final UserContact contact = newSelectedContacts.get(i);
                // Deduplication uses the first email/phone value. Unlike onSelected, every added
                // contact gets a fresh id, replacing any it had.
                if (!selectedContactsIds.contains(contact.getFirstEmailOrPhoneValue())) {//only add new
                    contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
                    contactsToAdd.add(contact);
                    selectedContacts.add(0, contact);
                }
            }

            fullSize = selectedContacts.size();
            selectedContacts.sort(Comparator.comparing(p -> p.getDisplayName(), Comparator.nullsLast(Comparator.<String>naturalOrder())));
            setCurSelectedContacts(selectedContacts);
            populateNewlySelectedContacts(contactsToAdd);
        }
    }

    /**
     * Here the argument is ignored and the whole list is rebuilt from prefs; overrides may use the
     * new contacts directly.
     */
    protected void populateNewlySelectedContacts(List<UserContact> newlySelectedContacts) {
        populateData();
    }

    protected class SearchScrollListener extends EndlessRecyclerOnScrollListener {
        public SearchScrollListener() {
            super();
        }

        @Override
        public void triggerLoadMore() {
            // Loads only when the base listener's shouldRespondToOnScrollChanges check allows it.
            if (shouldRespondToOnScrollChanges()) {
                super.triggerLoadMore();
            }
        }

        @Override
        public boolean onLoadMore(int cur_page) {
            // The next slice starts at the adapter's current item count: with 120 contacts and 50
            // shown, from=50 and to=min(50,70)+50=100, and the next call gives 100–120. Any
            // exception yields an empty page.
            final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
            try {
                List<UserContact> selectedContacts = getCurSelectedContacts();
                fullSize = selectedContacts.size();
                int from = contactsAdapter.getItems().size();
                int to = Math.min(getChunkSize(), fullSize - from) + from;
                result.setItems(selectedContacts.subList(from, to));
            } catch (Exception e) {
                result.setItems(new ArrayList<>());
            }
            result.setPaginated(true);

            // Avatars are resolved and the rows appended 200 ms later on the main handler, and the
            // method reports success whatever the slice held.
            mMainHandler.postDelayed(() -> {
                getAvatarUriContact(result.getItems());
                contactsAdapter.setAvatarsUri(new HashMap<>(avatarsUri));
                contactsAdapter.updateList(result);
            }, 200);
            return true;
        }
    }
}
