/*
 * Edits one assistant fact's list of products or services. newInstance picks the products or
 * services subclass from the fact type and packs the arguments. On display the fragment registers
 * on EventBus and with its mediators, and loads the list from the SDK when needed. A loaded list
 * becomes both a snapshot (initialOfferings) and a cloned working copy (offerings). Add, change
 * and delete events edit the working copy, and comparing the two lists drives the save menu.
 * Saving runs prepareStepObject, then the subclass saveOfferings, then onOfferingsSaved writes the
 * fact into the bot, and onAssistantBotsUpdated or onAssistantBotUpdateError finishes it.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistStepEditorUserOfferingsFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemAddedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemChangedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemDeleteEvent;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemEditEvent;
import com.android.messaging.ui.mediators.AssistantListUserProductsServicesMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.ServiceConnectionStateMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.ListProductsServicesResult;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for editing the user's product or service offerings of an assistant.
 */
public class ManageAssistEditorUserOfferingsFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantUpdateBotMediator.Listener, ServiceConnectionStateMediator.Listener, AssistantListUserProductsServicesMediator.Listener
{
    public static final String FRAGMENT_TAG = "assist_editor_offerings";
    private static final String EXTRA_ITEM = "extra_item";
    private static final String EXTRA_START = "extra_start";
    private static final String EXTRA_EDIT = "extra_edit";
    private static final String EXTRA_WORKING_ITEM = "extra_working_item";
    private static final String EXTRA_ENABLE_ON_SAVE = "extra_enable_on_save";

    private static final String EXTRA_BOT_ID = "extra_bot_id";

    @BindView(R.id.rvList)
    RecyclerView recyclerView;

    private ItemTouchHelper mItemTouchHelper;

    protected BaseItemsAdapter baseItemsAdapter;

    protected LinearLayoutManager linearLayoutManager;

    @State
    protected boolean isStart;

    @State
    public boolean isEdit;

    @State
    CallAssistBot.Type botType;

    @State
    String botId;

    @BindView(R.id.v_focus_stub)
    View focusStubView;

    @BindView(R.id.emptyText)
    TextView emptyText;

    @State
    CallAssistAIFact mInitialItem;

    @State
    CallAssistAIFact mItem;

    @BindView(R.id.tvActionsTitle)
    TextView mActionsTitle;

    @BindView(R.id.llActionsTitle)
    ViewGroup mActionsTitleGroup;

    @BindView(R.id.llActions)
    ViewGroup mActionsGroup;

    @BindView(R.id.labelActions_Required)
    TextView mActionsLabelRequired;

    @BindView(R.id.add_item)
    MaterialButton mAddItem;

    /**
     * -1 means no drag is in progress, and isDragging tests exactly that value.
     */
    @State
    int moveFromPosition = -1;
    @State
    int moveToPosition = -1;

    @State
    protected boolean shouldBeEnabledOnSave;

    /**
     * Snapshot of the last loaded or saved list. It is null until the first successful load, and
     * both change detection and the refresh decision read it.
     */
    @State
    ArrayList<OfferingItem> initialOfferings;

    /**
     * Working list changed by the item events. It is built with OfferingItem.cloneList, so edits
     * to it leave the snapshot's items alone.
     */
    @State
    ArrayList<OfferingItem> offerings;

    /**
     * Set only when a save should close the screen, and run once the bot update succeeds.
     */
    protected Runnable endUpdateRunnable;

    /**
     * Two save phases: isSavingItem marks a save in progress, and isWaitingForBotUpdate marks that
     * the bot facts were sent and a result is expected.
     */
    @State
    boolean isSavingItem;

    @State
    boolean isWaitingForBotUpdate;

    /**
     * Only the PRODUCTS and SERVICES fact types select a concrete subclass. copyFromItem becomes
     * the working item, and when it is null the original fact is shown instead.
     */
    public static ManageAssistEditorUserOfferingsFragment newInstance(CallAssistAIFact conversation, boolean start, boolean edit, boolean shouldBeEnabledOnSave,
                                                                      CallAssistBot.Type botType, String botId, CallAssistAIFact copyFromItem)
    {
        ManageAssistEditorUserOfferingsFragment fragment = null;

        switch (conversation.getType())
        {
            case PRODUCTS:
                fragment = new ManageAssistEditorUserProductsFragment();
                break;
            case SERVICES:
                fragment = new ManageAssistEditorUserServicesFragment();
                break;
        }

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ITEM, conversation);
        args.putBoolean(EXTRA_START, start);
        args.putBoolean(EXTRA_EDIT, edit);
        // botType goes in as its string form under this key, and onViewCreated reads it back with
        // CallAssistBot.Type.getEnum, so these two keys and conversions must stay matched.
        args.putString("EXTRA_SETTINGS", botType.toString());
        args.putString(EXTRA_BOT_ID, botId);
        args.putBoolean(EXTRA_ENABLE_ON_SAVE, shouldBeEnabledOnSave);
        args.putParcelable(EXTRA_WORKING_ITEM, copyFromItem);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for the save
        // action.
        setHasOptionsMenu(true);
    }

    private AssistStepEditorUserOfferingsFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = AssistStepEditorUserOfferingsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read only on first creation. After recreation Icepick has already restored
        // these fields, and reading the arguments again would throw away an edited mItem.
        if (savedInstanceState == null)
        {
            Bundle args = getArguments();
            if (args != null)
            {
                mInitialItem = args.getParcelable(EXTRA_ITEM);

                isStart = args.getBoolean(EXTRA_START, false);
                isEdit = args.getBoolean(EXTRA_EDIT, false);
                shouldBeEnabledOnSave = args.getBoolean(EXTRA_ENABLE_ON_SAVE, false);

                botType = CallAssistBot.Type.getEnum(args.getString("EXTRA_SETTINGS"));
                botId = args.getString(EXTRA_BOT_ID);

                mItem = args.getParcelable(EXTRA_WORKING_ITEM);
            }
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // On first creation offerings is still null, so the list starts empty until load returns.
        // After a restore, the saved working list is shown at once.
        baseItemsAdapter = new AssistantEditorUserOfferingItemsAdapter(offerings == null ? new ArrayList<>() : offerings, this,
                false);
        recyclerView.setAdapter(baseItemsAdapter);
        // The list never takes focus itself, and its rows cannot take it either. With no item
        // animator, updateList redraws rows without animation.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setItemAnimator(null);

        // A restored or copied working item takes precedence over the original fact.
        populate(mItem == null ? mInitialItem : mItem);

        // willBeHidden uses this name to remove the mediator again.
        mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder<SingleCallMediator>().add(new AssistantUpdateBotMediator(this))
                        .add(new ServiceConnectionStateMediator(this))
                        .add(new AssistantListUserProductsServicesMediator(this))
                        .add(getUpdateMediator()).build());
    }

    /**
     * Guava's ImmutableList.Builder rejects null elements, so building the CombinedMediator in
     * onViewCreated needs a subclass to return a non-null mediator here.
     */
    protected SingleCallMediator getUpdateMediator()
    {
        return null;
    }

    protected boolean shouldRefreshOnDisplay()
    {
        // Example: if a load returned an empty list, initialOfferings is empty but non-null and
        // the adapter has 0 real items, so every display loads again.
        return initialOfferings == null || baseItemsAdapter.getRealItemsCount() == 0;
    }

    @Override
    public void willBeDisplayed()
    {
        super.willBeDisplayed();

        // willBeDisplayed can run again while still registered, and EventBus throws on a second
        // register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        getFacade().registerMediator(mMediator);

        // Reapplies the working item on each display. populate copies it again and reloads the
        // list from offerings.
        if (mItem != null)
        {
            populate(mItem);
        }

        if (shouldRefreshOnDisplay())
        {
            load();
        }
    }

    protected void load()
    {
        // The progress display is cleared by actionDoneOk in
        // onUserProductsAndServicesListsReceived. The error callback only retries, so it does not
        // clear it.
        mMediator.actionInProgressForceDisplay();
        // Only the list matching the fact's type is requested. For a PRODUCTS fact the arguments
        // are (true, false).
        getSdkProxy().getUserProductsAndServices(mInitialItem.getType() == CallAssistAIFact.Type.PRODUCTS, mInitialItem.getType() == CallAssistAIFact.Type.SERVICES,
                null);
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter baseItemsAdapter)
    {
    }

    public void populate(CallAssistAIFact item)
    {
        // Works on a copy, so edits to mItem leave the passed-in fact untouched. populate(mItem)
        // therefore swaps mItem for a fresh copy of itself.
        mItem = new CallAssistAIFact(item);

        if (offerings != null)
        {
            reloadList(new ListItemsResult(offerings));
        }

        setupUI();
    }

    protected void setupUI()
    {
        mActionsLabelRequired.setText(getString(R.string.required).toLowerCase());

        invalidateOptionsMenu();
    }

    protected void reloadList(ListItemsResult listItemsResult)
    {
        baseItemsAdapter.updateList(listItemsResult);

        if (isAdded() && emptyText != null)
        {
            // The empty text is hidden when either the new result or the adapter has items, and is
            // shown only when both are empty.
            if (!listItemsResult.getItems().isEmpty() || baseItemsAdapter.getRealItemsCount() != 0)
            {
                emptyText.setVisibility(View.GONE);
            } else
            {
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getChunkSize()
    {
        // One-item chunks and no further loading: the whole list arrives in one response.
        return 1;
    }

    @Override
    public boolean isCanLoadMore()
    {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter)
    {
    }

    @Override
    public boolean isDarkThemeEnabled()
    {
        return false;
    }

    public boolean isAnythingChanged()
    {
        // A new fact (not in edit mode) always counts as changed, so Save is shown. In edit mode
        // Save is shown only when the lists differ.
        return !isEdit || hasObjectChanges();
    }

    public boolean hasObjectChanges()
    {
        // List.equals compares elements in order, so moving an item counts as a change. Before the
        // first load the snapshot is null and this returns false.
        return initialOfferings != null && !initialOfferings.equals(offerings);
    }

    @Override
    public void willBeHidden()
    {
        super.willBeHidden();

        // This unregister pairs with the register in willBeDisplayed. Removing the mediator by
        // name stops its callbacks while the fragment is hidden.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);

        // Focus moves to the root before the keyboard is hidden, so no input keeps it. This needs
        // the binding, which only exists while the view exists.
        binding.getRoot().requestFocus();

        hideKeyboard(true);
    }

    @Override
    protected void clearFocus()
    {
        if (focusStubView != null)
        {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onKeyboardHidden()
    {
        super.onKeyboardHidden();

        clearFocus();
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder viewHolder, int position)
    {
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        boolean isAnythingChanged = isAnythingChanged();

        // Save is visible only when something changed. Enabled is forced to true, so a save is
        // never disabled through this state.
        menu.findItem(R.id.menu_save).setVisible(isAnythingChanged);
        menu.findItem(R.id.menu_save).setEnabled(true);

        updateToolbarBackIcon(isAnythingChanged, !isAnythingChanged);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.edit_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_save);

        ViewGroup llSave = item.getActionView().findViewById(R.id.ll_btn_save);
        // Both the container and the button inside it start the same save, which closes the screen
        // afterwards and shows progress.
        llSave.setOnClickListener(view -> saveChanges(true, true));

        MaterialButton btnSave = item.getActionView().findViewById(R.id.btn_save);
        btnSave.setOnClickListener(view -> saveChanges(true, true));

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void saveChanges(boolean finishAfterSave, boolean freeze)
    {
        // Before the first load there is no list to save, so the tap is ignored.
        if (offerings == null)
        {
            return;
        }

        // The enabled rules run before the check below. Example: editing a disabled fact with
        // shouldBeEnabledOnSave false and 2 offerings leaves it disabled, so the dialog appears.
        prepareStepObject();

        // Either dialog choice still saves. The first choice enables the fact before saving, the
        // second keeps it disabled.
        if (isEdit && !mItem.isEnabled() && !offerings.isEmpty())
        {
            hideKeyboard();

            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.save_disabled_fact_item),
                    null,
                    R.string.save_disabled_item_enable,
                    () -> {
                        mItem.setEnabled(true);

                        saveChangesRun(finishAfterSave, freeze);
                    },
                    R.string.save_disabled_item_keep,
                    () -> saveChangesRun(finishAfterSave, freeze));
        }
        else
        {
            saveChangesRun(finishAfterSave, freeze);
        }
    }

    private void saveChangesRun(boolean finishAfterSave, boolean freeze)
    {
        // Cleared first so that a runnable left by an earlier save cannot close the screen after a
        // save that should stay open.
        endUpdateRunnable = null;

        if (finishAfterSave)
        {
            // Runs after a successful bot update. It unregisters from EventBus before leaving, and
            // the cast requires the host to be ManageAssistantActivity.
            endUpdateRunnable = () -> {
                EventBus.getDefault().unregister(this);
                hideKeyboard();

                ((ManageAssistantActivity)getActivity()).onBackPressed(true);
            };
        }

        if (freeze)
        {
            mMediator.actionInProgressForceDisplay();
        }

        // isWaitingForBotUpdate is reset here and set only in onOfferingsSaved, so bot updates
        // before that point are ignored.
        isSavingItem = true;
        isWaitingForBotUpdate = false;

        // Empty in this class. onOfferingsSaved continues the save only while isSavingItem is set.
        saveOfferings();
    }

    protected void saveOfferings()
    {
    }

    protected void prepareStepObject()
    {
        // A new fact, or one flagged to be enabled on save, gets enabled. An empty list then
        // forces it back to disabled: a new fact with 0 offerings ends up disabled.
        if (!isEdit || shouldBeEnabledOnSave)
        {
            mItem.setEnabled(true);
        }

        if (offerings.isEmpty())
        {
            mItem.setEnabled(false);
        }
    }

    protected void saveStepObject()
    {
        // The original fact takes the saved enabled flag only after the bot update has succeeded.
        mInitialItem.setEnabled(mItem.isEnabled());
    }

    private long mLastClickTime = 0;

    @OnClick(R.id.add_item)
    void addItemClick()
    {
        // Debounce: a second tap 200 ms after the first is ignored, and one 300 ms or more later
        // goes through.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        binding.getRoot().requestFocus();
        hideKeyboard();

        onAddNewItemClick();
    }

    protected void onAddNewItemClick()
    {
    }

    public boolean isDragging()
    {
        return moveFromPosition != -1;
    }

    @Override
    public int getMoveFromPosition()
    {
        return moveFromPosition;
    }

    @Override
    public void setMoveFromPosition(int moveFromPosition)
    {
        this.moveFromPosition = moveFromPosition;
    }

    @Override
    public int getMoveToPosition()
    {
        return moveToPosition;
    }

    @Override
    public void setMoveToPosition(int moveToPosition)
    {
        this.moveToPosition = moveToPosition;
    }

    protected Boolean getSubscriptionStateResult()
    {
        // Returns null when the host is not ManageAssistantActivity. The Bool variant below maps
        // that null to false.
        FragmentActivity activity = getActivity();
        if (activity instanceof ManageAssistantActivity)
        {
            ManageAssistantActivity maa = (ManageAssistantActivity) activity;
            return maa.isPremiumActive;
        }

        return null;
    }

    protected boolean getSubscriptionStateResultActiveBool()
    {
        Boolean bool = getSubscriptionStateResult();
        return bool != null ? bool : false;
    }

    // =================================================================================================================================================================
    // OFFERINGS
    // =================================================================================================================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistEditorUserOfferingItemEditEvent(AssistEditorUserOfferingItemEditEvent event)
    {
        OfferingItem data = event.getData();
        // Clears the event if it was posted sticky, so a later registration does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getClickView() != null)
        {
            // FLAG_IGNORE_GLOBAL_SETTING plays the haptic even if the user turned haptic feedback
            // off.
            event.getClickView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        onOfferingItemEdit(data);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistEditorUserOfferingItemDeleteEvent(AssistEditorUserOfferingItemDeleteEvent event)
    {
        // This subscriber is sticky, so a delete posted while the fragment was unregistered
        // arrives on the next register. Removing it at once stops a second delivery.
        EventBus.getDefault().removeStickyEvent(event);
        OfferingItem data = event.getData();
        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.delete_confirmation_title)
                .setMessage(getString(R.string.are_you_sure_want_to_delete, getString(R.string.assistant_menu_list_item).toLowerCase()))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // List.remove uses OfferingItem.equals and removes only the first matching
                    // entry.
                    offerings.remove(data);
                    reloadList(new ListItemsResult(offerings));
                    invalidateOptionsMenu();
                }).setNegativeButton(R.string.no, null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistEditorUserOfferingItemChangedEvent(AssistEditorUserOfferingItemChangedEvent event)
    {
        OfferingItem data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        int pos = -1;
        // The first item that canBeFoundBy matches is replaced in place. With no match the event
        // is ignored and the list stays unchanged.
        for (int i = 0; i < offerings.size(); i++)
        {
            if (offerings.get(i).canBeFoundBy(data))
            {
                pos = i;
                break;
            }
        }

        if (pos != -1)
        {
            offerings.set(pos, data);
            reloadList(new ListItemsResult(offerings));
            invalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistEditorUserOfferingItemAddedEvent(AssistEditorUserOfferingItemAddedEvent event)
    {
        OfferingItem data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        // New items go to the top of the list.
        offerings.add(0, data);
        reloadList(new ListItemsResult(offerings));
        invalidateOptionsMenu();
    }

    protected void onOfferingItemEdit(OfferingItem item)
    {
        // The dialog is found by its tag, so a second edit event while one is open does not stack
        // another dialog.
        ManageAssistEditorUserOfferingDialogFragment dialog =
                (ManageAssistEditorUserOfferingDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG");
        if (dialog == null)
        {
            dialog = ManageAssistEditorUserOfferingDialogFragment.newInstance(item, getSubscriptionStateResultActiveBool(), true, botId, botType);
            dialog.setCancelable(false);
            UiUtils.showDialog(this.getActivity(), dialog, "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG");
        }
    }

    protected void onOfferingsSaved()
    {
        if (isSavingItem)
        {
            // After the save, the snapshot equals the current list and the working list is a fresh
            // clone. hasObjectChanges is then false, and later edits leave the snapshot alone.
            initialOfferings = new ArrayList<>(offerings);
            offerings = new ArrayList<>(OfferingItem.cloneList(initialOfferings));

            prepareStepObject();

            // The bot is copied from the database and the fact is put under its type in the facts
            // map, replacing that type's previous entry.
            CallAssistBot assistantBot = new CallAssistBot(UiUtils.getDatabaseProxy().assistantBot(botId, botType));
            assistantBot.getFacts().put(mItem.getType(), mItem);

            mMediator.actionInProgressForceDisplay();
            // Set before the facts are sent, so that onAssistantBotsUpdated recognizes the result
            // of this save.
            isWaitingForBotUpdate = true;
            UiUtils.saveFactsInBots(assistantBot.getFacts(), assistantBot.getCustomFacts(), null);
        }
    }

    // =================================================================================================================================================================
    // Bots Mediator Implementation
    // =================================================================================================================================================================

    @Override
    public void onFileUploadProgressChanged(Map<String, Object> request)
    {
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> assistantBots, CallAssistWebsite website)
    {
        // Both flags must be set, so bot updates that arrive before onOfferingsSaved has sent the
        // facts do not end the save.
        if (isSavingItem && isWaitingForBotUpdate)
        {
            saveStepObject();

            isWaitingForBotUpdate = false;
            isSavingItem = false;

            // With a runnable the screen closes. Without one, only the progress display is
            // cleared.
            if (endUpdateRunnable != null)
            {
                endUpdateRunnable.run();
            }
            else
            {
                mMediator.actionDoneOk();
            }
        }
    }

    @Override
    public void onAssistantBotUpdateError()
    {
        // Clears both flags so a later update is not treated as this save's result, then shows the
        // error and refreshes the menu.
        if (isSavingItem && isWaitingForBotUpdate)
        {
            isSavingItem = false;
            isWaitingForBotUpdate = false;

            mMediator.actionDoneWithError(null);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onUserProductsAndServicesListsReceived(ListProductsServicesResult result)
    {
        // Only the list for this fact's type is used. A null list leaves the progress display
        // showing.
        List<OfferingItem> received = result.getItemsByType(mInitialItem.getType());
        if (received != null)
        {
            mMediator.actionDoneOk();
            // A non-empty snapshot is kept, along with the working list built from it, so a reload
            // does not overwrite local edits.
            if (initialOfferings == null || initialOfferings.isEmpty())
            {
                initialOfferings = new ArrayList<>(received);
                offerings = new ArrayList<>(OfferingItem.cloneList(initialOfferings));
            }

            reloadList(new ListItemsResult(offerings));
        }
    }

    @Override
    public void onUserProductsAndServicesListsError()
    {
        // Each error schedules another load 500 ms later on the main handler. load shows the
        // progress display again.
        mMainHandler.postDelayed(this::load, 500);
    }
}
