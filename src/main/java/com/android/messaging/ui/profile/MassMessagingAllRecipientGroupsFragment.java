/*
 * Shows a paginated list of mass-messaging recipient groups, opens a tapped group for editing and
 * lets the user create a new group by name. Pages come from
 * getSdkProxy().listAssistantRecipientGroups with the loaded item count as offset, and results
 * return through the combined mediator's listener callbacks into renderReceivedItems. Item clicks,
 * group updates and load-more requests arrive as EventBus events, so the fragment registers with
 * the bus and the facade on first display and removes both when hidden. Creating a group shows
 * progress, calls the SDK, and on success reloads the first page, whose callback ends the
 * progress.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.AssistantMassRecipientGroupsAdapter;
import com.android.messaging.ui.assistant.AssistantSendMassMessageDialogFragment;
import com.android.messaging.ui.assistant.MassMessagingRecipientGroupEditFragment;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistRecipientGroupClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistRecipientGroupUpdateEvent;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;
import com.android.messaging.ui.mediators.AssistantCreateRecipientGroupMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MassMessagingAllRecipientGroupsFragment extends BasePaginatedListFragment<CallAssistMassMessage> implements AssistantCreateRecipientGroupMediator.Listener,
    AssistantMassRecipientGroupsMediator.Listener {

    /**
     * Static, so every instance of this fragment shares it; when true the next display reloads
     * even a non-empty list, and each successful list response sets it back to false.
     */
    public static boolean FORCE_REFRESH_TABLE = false;
    /**
     * Time of the last accepted tap on the main action button, in milliseconds; starting at zero
     * makes the first tap pass the 200 ms check.
     */
    private long mLastClickTime = 0;

    /**
     * The full_screen_flag argument records isFromToolbar; when the fragment is not opened from
     * the toolbar, the config tells the base class not to change toolbar state.
     */
    public static MassMessagingAllRecipientGroupsFragment newInstance(final boolean isFromToolbar) {
        MassMessagingAllRecipientGroupsFragment fragment = new MassMessagingAllRecipientGroupsFragment();
        Bundle args = new Bundle();
        args.putBoolean("full_screen_flag", isFromToolbar);
        fragment.setArguments(args);
        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        config.noToolbarStateChange = !isFromToolbar;
        fragment.assignToolBarConfig(config);
        return fragment;
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolBarConfig().title = getString(R.string.assistant_mass_recipient_groups_title);
        emptyTxt.setText(getString(R.string.no_lists));
        mbAction.setText(getString(R.string.assistant_mass_messaging_create_list));
        // One CombinedMediator wraps both the create mediator and the list mediator, with this
        // fragment as listener for both, so the facade registers and removes them together under
        // mediatorName.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
            new ImmutableList.Builder()
                .add(new AssistantCreateRecipientGroupMediator(this))
                .add(new AssistantMassRecipientGroupsMediator(this))
                .build());
    }

    @Override
    protected IBaseItemsAdapter createItemsAdapter() {
        return new AssistantMassRecipientGroupsAdapter(new ArrayList<>(), this, true);
    }

    @Override
    public boolean enterExitAnimated() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contacts are read from app preferences rather than from data, but a null intent
        // still skips both branches and leaves the stored selection in place.
        if (null != data) {
            // MULTI_SELECT_CONTACT_CODE and MULTI_ADD_MORE_CONTACT_CODE differ only in the dialog
            // call: MULTI_SELECT_CONTACT_CODE replaces the selection, MULTI_ADD_MORE_CONTACT_CODE
            // adds to it with a null second argument.
            if (SearchContactsFragment.MULTI_SELECT_CONTACT_CODE == requestCode && Activity.RESULT_OK == resultCode) {
                List<UserContact> userContacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
                AssistantSendMassMessageDialogFragment fragment = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(),
                    "send_mass_dialog_tag");
                // If the send dialog is no longer showing, the selection is dropped; the stored
                // list is cleared either way so a later result cannot pick it up again.
                if (null != fragment) {
                    fragment.userSelectedContacts(userContacts);
                }
                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            } else if (SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE == requestCode && Activity.RESULT_OK == resultCode) {
                List<UserContact> userContacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
                AssistantSendMassMessageDialogFragment fragment = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(),
                    "send_mass_dialog_tag");
                if (null != fragment) {
                    fragment.userAddedMoreSelectedContacts(userContacts, null);
                }
                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            }
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registration happens only on the first display, because EventBus throws when the same
        // subscriber registers twice; willBeHidden undoes both steps.
        if (!isAlreadyDisplayed()) {
            EventBus.getDefault().register(this);
            getFacade().registerMediator(mMediator);
        }
    }

    @Override
    public void willBeHidden() {
        // The bus subscription and the mediator are removed on every hide, which lets the next
        // first display register them again.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        super.willBeHidden();
    }

    @Override
    public void load() {
        // Always requests offset zero, so the response starts the list over; used for the initial
        // load, after a group is created and for retries.
        getSdkProxy().listAssistantRecipientGroups(0);
    }

    @Override
    public void nextPage() {
        // The offset is the number of dynamic items already loaded: after one full chunk of 50 the
        // request starts at 50, after two at 100.
        getSdkProxy().listAssistantRecipientGroups(baseItemsAdapter.getRealDynamicItemsCount());
    }

    @Override
    protected boolean shouldRefreshOnDisplay() {
        // Reloads on display only when nothing is loaded yet or the static flag was set, so
        // returning to a filled list keeps its items.
        return baseItemsAdapter.getRealItemsCount() == 0 || FORCE_REFRESH_TABLE;
    }

    private AssistantMassRecipientGroupsAdapter getItemsAdapter() {
        // The cast holds because createItemsAdapter builds this adapter type for baseItemsAdapter.
        return (AssistantMassRecipientGroupsAdapter) baseItemsAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistRecipientGroupClickItemEvent(AssistRecipientGroupClickItemEvent data) {
        CallAssistRecipientsGroup recipientGroup = data.getData();
        // Removing the event from the sticky store covers the case where it was posted sticky, so
        // it cannot reach a later subscriber again.
        EventBus.getDefault().removeStickyEvent(data);
        Bundle bundle = new Bundle();
        bundle.putString("list_id", recipientGroup.getIdentifier());
        bundle.putString("list_name", recipientGroup.getName());
        reportFirebaseEvent("nav_to_mass_list", bundle);
        // Clears any contact selection left from a previously opened group before the edit screen
        // opens for this one.
        BuglePrefs.getAppPrefs().setAssistantCurGroupSelectedContacts(null);
        fragmentInteractionCallback.showFragmentOrActivity(MassMessagingRecipientGroupEditFragment.newInstance(recipientGroup));
    }

    /**
     * Sticky delivery lets an update posted while this fragment was hidden reach it on the next
     * register; removing the event stops it being applied again on a later register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAssistRecipientGroupUpdateEvent(AssistRecipientGroupUpdateEvent data) {
        CallAssistRecipientsGroup group = data.getData();
        EventBus.getDefault().removeStickyEvent(data);
        getItemsAdapter().updateItem(group);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEvent data) {
        // Only a LoadMoreEvent carrying this adapter's load-more id triggers the next page, and
        // the null check covers an event arriving before the adapter exists.
        if (baseItemsAdapter != null && Objects.equals(data.getUniqueId(), baseItemsAdapter.getLoadMoreUniqueId())) {
            EventBus.getDefault().removeStickyEvent(data);
            endlessRecyclerOnScrollListener.updateCounts();
            endlessRecyclerOnScrollListener.triggerLoadMore();
        }
    }

    @Override
    public int getChunkSize() {
        // Page size reported to the base pagination logic; nextPage offsets grow by the number of
        // items actually loaded.
        return 50;
    }

    @OnClick(value = R.id.btn_main_action)
    void onAddContactsClick() {
        // Ignore taps that come too quickly after the previous one
        if (System.currentTimeMillis() - mLastClickTime < 200L) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View dialogView = inflater.inflate(R.layout.new_text_dialog_input, null);
        final EditText editText = dialogView.findViewById(R.id.et_input);
        editText.setHint(getString(R.string.assistant_mass_recipient_groups_new_group_hint));
        // The name field starts empty each time the dialog opens.
        editText.setText("");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        dialogBuilder.setView(dialogView);
        dialogBuilder.setMessage(null);
        // Validation runs after the positive button has closed the dialog, so a rejected name
        // shows an error dialog and the user must tap the action button again.
        dialogBuilder.setPositiveButton(new SpannableString(getString(R.string.next)), (dlg, which) -> {
            String name = editText.getText().toString().trim();
            // A name that is empty after trimming is rejected, as is one longer than the
            // configured label maximum; if that maximum were 20, a 21-character name would show
            // the limit message.
            if (TextUtils.isEmpty(name)) {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_edit_label_empty));
            } else if (name.length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_label_length,
                    getConfigurationsProxy().getBotStepItemLabelMaxLength()));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("list_name", name);
                reportFirebaseEvent("mass_list_create", bundle);
                // Progress is forced visible here and ends in onMassMessagesListReceived after the
                // reload, or in onAssistantRecipientGroupCreateError; the create call itself runs
                // 300 ms later on the main handler.
                mMediator.actionInProgressForceDisplay();
                mMainHandler.postDelayed(() -> getSdkProxy().createAssistantRecipientGroup(name, null), 300);
            }
        });
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = dialogBuilder.create();
        // Focus and cursor are set only once the dialog is showing, with the cursor placed after
        // any existing text.
        dialog.setOnShowListener(dialogInterface -> {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard request waits 200 ms after the dialog shows; a null InputMethodManager
            // skips it.
            mMainHandler.postDelayed(() -> {
                if (null == imm) {
                    return;
                }
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }, 200);
        });
        dialog.show();
    }

    @Override
    public void onAssistantRecipientGroupCreated(CallAssistRecipientsGroup group) {
        load(); // reload the group list after successfully created new Mass Messaging recipient group.
    }

    @Override
    public void onAssistantRecipientGroupCreateError() {
        // Ends the progress started in onAddContactsClick before the error dialog appears.
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult paginatedResult) {
        mMediator.actionDoneOk();
        renderReceivedItems(paginatedResult);
        FORCE_REFRESH_TABLE = false;
        BugleActionBarActivity activity = getBaseActivity();
        // The first-page snapshot goes to the activity only for an unpaginated result and only
        // while isFragmentWaitingToFinishManageLists is set; it is a separate list, so later
        // changes to the result's list do not alter it.
        if (null != activity && !paginatedResult.isPaginated() && activity.isFragmentWaitingToFinishManageLists != null) {
            activity.lastGroupsFirstPage = new ArrayList<>(paginatedResult.getItems());
        }
        // The create button appears once any response arrives; the empty text and the list group
        // swap depending on whether the adapter holds real items.
        mbAction.setVisibility(View.VISIBLE);
        emptyTxt.setVisibility(baseItemsAdapter.getRealItemsCount() == 0 ? View.VISIBLE : View.GONE);
        llListViewGroup.setVisibility(baseItemsAdapter.getRealItemsCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMassMessagesListError() {
        // Each failure schedules a fresh first-page load after 500 ms, including when the failed
        // request was for a later page.
        mMainHandler.postDelayed(this::load, 500);
    }

}
