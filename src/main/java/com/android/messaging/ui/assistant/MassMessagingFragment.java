/*
 * Runs the assistant mass-messaging screen: a three-tab pager of message, recipient-group and
 * sent-message lists, buttons that open each list through the interaction callback, and a dialog
 * that starts creating a new mass message. onViewCreated builds the pager and a combined mediator.
 * That mediator is registered only between willBeDisplayed and willBeHidden, which also pass the
 * same visibility calls to the child pages. SDK results arrive through the listener callbacks,
 * which end the pending progress action, patch the cached short lists in listsResult and refresh
 * the view.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.FragmentItem;
import com.android.messaging.ui.SmartFragmentStatePagerAdapter;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantCreateMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantMassMessagesShortListsMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment;
import com.android.messaging.ui.profile.MassMessagingAllRecipientGroupsFragment;
import com.android.messaging.ui.profile.MassMessagingAllSentMessagesFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListMassMessagingItemsResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import icepick.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MassMessagingFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
    AssistantUpdateBotMediator.Listener, AssistantCreateMassMessageMediator.Listener,
    AssistantMassMessagesShortListsMediator.Listener, AssistantUpdateMassMessageMediator.Listener,
    AssistantDeleteMassMessageMediator.Listener {

    /**
     * Capacity of the cached short list; once this many are held, a created message pushes the
     * last entry out.
     */
    public static final int LIST_SIZE = 3;

    /**
     * Arguments are an empty bundle, and the toolbar is set up before attachment with a
     * left-aligned title and no elevation.
     */
    public static MassMessagingFragment newInstance() {
        MassMessagingFragment fragment = new MassMessagingFragment();

        Bundle b = new Bundle();
        fragment.setArguments(b);

        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;

        fragment.assignToolBarConfig(config);

        return fragment;
    }

    @BindView (R.id.v_focus_stub)
    View focusStubView;

    protected SmartFragmentStatePagerAdapter pagerAdapter;

    @BindView (R.id.viewpagerMedia)
    ViewPager mediaPager;

    @BindColor (R.color.blue)
    int blue;

    @BindView (R.id.tabs)
    TabLayout tabLayout;

    /**
     * The generated Icepick helper saves and restores this field, as it does avatarsUri below.
     */
    @State
    public CallAssistMassMessage lastExpandedMassMessage;

    private CallAssistMassMessage lastMassMessage;

    @BindView (R.id.tabs_content)
    ViewGroup tabsContent;

    @State HashMap<String, Uri> avatarsUri = new HashMap<>();

    /**
     * Last short-lists result from the SDK, or null before the first one arrives; the create and
     * update callbacks edit its item list in place instead of reloading.
     */
    private ListMassMessagingItemsResult listsResult;

    /**
     * Set when a deletion succeeds; while true, a list result ends the progress action and a list
     * error schedules a retry.
     */
    private boolean isWaitingForListResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu, which is refreshed through invalidateOptionsMenu on display
        // and on every repopulation.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mass_messaging_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolBarConfig().title = getString(R.string.assistant_mass_messaging_title);

        initTabs();

        // The mediator is only created here; willBeDisplayed registers it and willBeHidden removes
        // it by this unique name.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        // Bundles the bot-update and short-lists mediators, each given this fragment as its
        // listener.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
            new ImmutableList.Builder()
                .add(new AssistantUpdateBotMediator(this))
                .add(new AssistantMassMessagesShortListsMediator(this))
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
        // Pairs with removeMediator in willBeHidden, so the mediator is registered only while this
        // screen is displayed.
        getFacade().registerMediator(mMediator);

        willDisplayChildFragments();
        populateData(true);

        invalidateOptionsMenu();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);

        willHideChildFragments();
        clearFocus();
        // Hiding also drops focus and closes the keyboard, so neither carries over past this
        // screen.
        hideKeyboard();
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    /**
     * Passes the display call to each page the adapter has already created; pages for which
     * getCreatedFragment returns null are skipped.
     */
    protected void willDisplayChildFragments() {

        if (pagerAdapter != null) {
            int count = pagerAdapter.getCount();

            for (int i = 0; i < count; i++) {
                BaseFragment baseFragment = (BaseFragment) pagerAdapter.getCreatedFragment(i);

                if (baseFragment != null) {
                    baseFragment.willBeDisplayed();
                }
            }
        }
    }

    /**
     * Counterpart of willDisplayChildFragments, sending willBeHidden to each created page.
     */
    protected void willHideChildFragments() {

        if (pagerAdapter != null) {
            int count = pagerAdapter.getCount();

            for (int i = 0; i < count; i++) {
                BaseFragment baseFragment = (BaseFragment) pagerAdapter.getCreatedFragment(i);

                if (baseFragment != null) {
                    baseFragment.willBeHidden();
                }
            }
        }
    }

    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public boolean enterExitAnimated() {
        return true;
    }

    @OnClick (R.id.tv_messages_view_all)
    void onMessagesViewAllClick() {
        fragmentInteractionCallback.showFragmentOrActivity(MassMessagingAllMessageItemsFragment.newInstance(true));
    }

    @OnClick (R.id.tv_sent_messages_view_all)
    void onSentMessagesViewAllClick() {
        fragmentInteractionCallback.showFragmentOrActivity(MassMessagingAllSentMessagesFragment.newInstance(true));
    }

    @OnClick (R.id.ll_contacts_lists)
    void onContactsListsClick() {
        fragmentInteractionCallback.showFragmentOrActivity(MassMessagingAllRecipientGroupsFragment.newInstance(true));
    }

    @OnClick (R.id.btn_create_message)
    void onCreateMessageClick() {
        // Opens a one-field dialog for the new message's text; the positive button validates the
        // text and asks the SDK to create the message only when it is valid.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);

        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View dialogView = inflater.inflate(R.layout.new_text_dialog_input, null);

        final EditText et = dialogView.findViewById(R.id.et_input);

        et.setHint(getString(R.string.assistant_mass_messaging_new_message_hint));
        et.setText("");
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

        builder.setView(dialogView);
        builder.setMessage(null);

        builder.setPositiveButton(new SpannableString(getString(R.string.next)),
            (dialog, id) -> {
                final String newText = et.getText().toString().trim();

                // The text is trimmed first, so "  Hi  " is checked as "Hi" and a blank entry
                // counts as empty; the length limit is the configured bot step item label maximum.
                // AlertDialog dismisses itself after a button click, so a rejected entry is
                // reported in a separate dialog.
                if (TextUtils.isEmpty(newText)) {
                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_edit_label_empty));
                } else if (newText.length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                    ((BugleActionBarActivity) getActivity())
                        .showDialog(getString(R.string.maximum_chars_label_length,
                            getConfigurationsProxy().getBotStepItemLabelMaxLength()));
                } else {
                    // Progress is shown at once, and the SDK create call runs 300 ms later on the
                    // main handler.
                    mMediator.actionInProgressForceDisplay();
                    mMainHandler.postDelayed(() -> {
                        getSdkProxy().createAssistantMassMessage(newText, null);
                    }, 300);
                }
            }
        );

        builder.setNegativeButton(R.string.cancel, null);
        final AlertDialog dialog = builder.create();

        // Once the dialog appears, the field gets focus with the cursor after any text, and the
        // soft keyboard is requested 200 ms later; a null input manager skips that step.
        dialog.setOnShowListener(dialog1 -> {
            et.requestFocus();
            et.setSelection(et.getText().length());

            final InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            mMainHandler.postDelayed(() -> {
                if (imm == null) {
                    return;
                }
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }, 200);
        });

        dialog.show();
    }

    /**
     * Subscription state is available only when the host is ConversationListActivity; any other
     * host yields null.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        final FragmentActivity activity = getActivity();

        if (activity instanceof ConversationListActivity) {
            return ((ConversationListActivity) activity).subscriptionResult;
        }

        return null;
    }

    /**
     * Null means unknown; otherwise the premium check also honours the app preference that forces
     * premium.
     */
    private Boolean getSubscriptionStateResultActive() {
        final SubscriptionStateResult result = getSubscriptionStateResult();

        if (result != null) {
            return result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        }

        return null;
    }

    /**
     * Collapses an unknown state to false, so only a known premium user yields true.
     */
    private boolean getSubscriptionStateResultActiveBool() {
        final Boolean result = getSubscriptionStateResultActive();

        return result != null ? result : false;
    }

    /**
     * forceReload is not read here; every call just shows the tab content and refreshes the
     * options menu.
     */
    public void populateData(boolean forceReload) {
        tabsContent.setVisibility(View.VISIBLE);

        invalidateOptionsMenu();
    }

    private void initTabs() {
        tabsContent.setVisibility(View.VISIBLE);

        List<FragmentItem> fragments = getFragments();

        pagerAdapter = new SmartFragmentStatePagerAdapter(getChildFragmentManager(), getActivity(),
            fragments);

        mediaPager.setAdapter(pagerAdapter);
        // A limit of size + 1 (4 for three pages) keeps every page alive offscreen, so the
        // created-fragment lookups used for forwarding can reach all of them.
        mediaPager.setOffscreenPageLimit(fragments.size() + 1);
        tabLayout.setupWithViewPager(mediaPager);
        tabLayout.setVisibility(View.VISIBLE);
        // Titles are set after setupWithViewPager, which builds the tabs from the adapter; these
        // indexes assume the three pages from getFragments, in that order.
        tabLayout.getTabAt(0).setText(getString(R.string.assistant_mass_messaging_messages_title));
        tabLayout.getTabAt(1).setText(getString(R.string.assistant_mass_recipient_groups_title));
        tabLayout.getTabAt(2).setText(getString(R.string.assistant_mass_messaging_sent_messages_title));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();

                // Only a switch to recipient groups (position 1) or sent messages (position 2) is
                // reported; the messages tab sends no event.
                if (position == 1 || position == 2) {
                    reportFirebaseEvent(
                        position == 1 ? "nav_to_mass_lists" : "nav_to_mass_outbox");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // The screen starts on the messages tab, and position 0 reports no event.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Tab pages are built with newInstance(false), while the view-all handlers open the same
     * classes with true.
     */
    private List<FragmentItem> getFragments() {
        List<FragmentItem> fragments = new ArrayList<>();

        fragments.add(new FragmentItem(MassMessagingAllMessageItemsFragment.newInstance(false),
            getString(R.string.assistant_mass_messaging_messages_title)));
        fragments.add(new FragmentItem(MassMessagingAllRecipientGroupsFragment.newInstance(false),
            getString(R.string.assistant_mass_recipient_groups_title)));
        fragments.add(new FragmentItem(MassMessagingAllSentMessagesFragment.newInstance(false),
            getString(R.string.assistant_mass_messaging_sent_messages_title)));

        return fragments;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    /**
     * This screen does no item paging of its own, so these adapter-listener methods report nothing
     * on screen and no more items, and ignore the rest.
     */
    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder baseViewHolder, int i) {
        return false;
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean b, IBaseItemsAdapter IBaseItemsAdapter) {

    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter baseAdapter) {
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> bots, @Nullable CallAssistWebsite website) {
        // Ends the progress action and redraws; a failed bot update also just ends the action,
        // with no error shown.
        mMediator.actionDoneOk();
        populateData(true);
    }

    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneOk();
    }

    @Override
    public void onAssistantMassMessageCreated(CallAssistMassMessage newMassMessage) {
        mMediator.actionDoneOk();

        // this is a hack - we _assume_ that mass message will go into 0 position in the short list.
        if (listsResult != null) {
            // Trace with LIST_SIZE 3: [A, B, C] plus new N drops C, marks that more messages exist
            // and becomes [N, A, B], while [A, B] simply becomes [N, A, B]. Nothing is patched if
            // no list has arrived yet.
            final int size = listsResult.getItems().size();

            if (size >= LIST_SIZE) {
                listsResult.getItems().remove(size - 1);
                listsResult.setHasMoreMessages(true);
            }

            listsResult.getItems().add(0, newMassMessage);
        }

        // Redraws from the patched cache without asking for a reload.
        populateData(false);

        final BugleActionBarActivity activity = getBaseActivity();

        // Only a ConversationListActivity host is told about the new message, and this fragment is
        // passed along with it.
        if (activity instanceof ConversationListActivity) {
            ((ConversationListActivity) activity).reportOnMassMessageCreated(newMassMessage,
                this);
        }

        // and if created - automatically enter the bot to which this mass message refers to.
        fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment
            .newInstance(newMassMessage.getBot(), newMassMessage, CallAssistBot.Type.NOT_DEFINED));
    }

    @Override
    public void onAssistantMassMessageCreateError() {
        // Marks the pending action as failed, then shows the generic operation error; the delete
        // and update error handlers below do the same.
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    @Override
    public void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage) {
        mMediator.actionDoneOk();

        if (listsResult != null) {
            // Linear search by identifier: for [A, B, C], an update to B stops at i = 1, while an
            // unknown id runs i up to 3, the list size, so nothing is replaced.
            int i = 0;

            for (CallAssistMassMessage item : listsResult.getItems()) {
                if (item.getIdentifier().equals(massMessage.getIdentifier())) {
                    break;
                }

                i++;
            }

            // the updated message may not be part of the short list
            if (i < listsResult.getItems().size()) {
                listsResult.getItems().set(i, massMessage);
            }
            // With a cache the view is redrawn from it; without one a reload is requested instead.
            populateData(false);
        } else {
            populateData(true);
        }
    }

    @Override
    public void onMassMessageDeleted(String massMessageId) {
        // The cache is not patched; the fragment instead waits for a fresh list result to end the
        // progress action.
        isWaitingForListResult = true;
        populateData(true);
    }

    @Override
    public void onMassMessageDeleteError() {
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    @Override
    public void onAssistantMassMessageUpdateError() {
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    @Override
    public void onMassMessagesListsReceived(
        ListMassMessagingItemsResult listMassMessagingItemsResult) {
        // Progress is closed only while a deletion result is pending, and the cache is replaced by
        // the new result either way.
        if (isWaitingForListResult) {
            mMediator.actionDoneOk();
        }

        listsResult = listMassMessagingItemsResult;

        populateData(false);
    }

    @Override
    public void onMassMessagesListsError() {
        if (isWaitingForListResult) {
            // Retries the three-item short-list request after 300 ms while a deletion result is
            // pending; otherwise the error is ignored.
            mMainHandler.postDelayed(() -> {
                getSdkProxy().getAssistantMassMessagesShortLists(3);
            }, 300);
        }
    }

    @Override
    public void refreshOnAssistMassMessageUpdated(final CallAssistMassMessage massMessage) {
        // Sends the update to the three pages. Any exception, such as one from a page not yet
        // created or a null adapter, is swallowed so the remaining pages still get the call.
        for (int i = 0; i < 3; i++) {
            try {
                ((BaseFragment) pagerAdapter.getCreatedFragment(i))
                    .refreshOnAssistMassMessageUpdated(massMessage);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void refreshOnAssistMassMessageDeleted(final CallAssistMassMessage massMessage) {
        // Same fan-out as for updates, for a deleted message.
        for (int i = 0; i < 3; i++) {
            try {
                ((BaseFragment) pagerAdapter.getCreatedFragment(i))
                    .refreshOnAssistMassMessageDeleted(massMessage);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void refreshOnAssistMassMessageCreated(final CallAssistMassMessage massMessage) {
        // Same fan-out again, for a created message.
        for (int i = 0; i < 3; i++) {
            try {
                ((BaseFragment) pagerAdapter.getCreatedFragment(i))
                    .refreshOnAssistMassMessageCreated(massMessage);
            } catch (Exception e) {
            }
        }
    }
}
