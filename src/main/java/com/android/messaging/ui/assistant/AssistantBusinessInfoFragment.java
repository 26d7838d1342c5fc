/*
 * Shows the user's business profile header and the AI assistant's list of facts for the SMS bot,
 * and turns taps on those facts into editor launches, enable or disable toggles and deletions.
 * Data enters through refreshBots, which reads bots from the local database or, while no chat bot
 * is held, asks the SDK; the answers arrive in onAssistantBotReceived and onAssistantBotsUpdated
 * through the combined mediator. Fact changes are written into a bot's fact collections and sent
 * with UiUtils.saveFactsInBots, and the update callback re-renders with refreshBots(true).
 * Mediator and EventBus registrations are made in willBeDisplayed and undone in willBeHidden, so
 * events are handled only between those two calls.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.EditAssistEditorAIFactActionItemEvent;
import com.android.messaging.ui.assistant.events.LongClickAssistEditorAIFactActionItemEvent;
import com.android.messaging.ui.assistant.events.SwitchAssistEditorAIFactActionItemEvent;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.SdkUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantBusinessInfoFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener, AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener, DigitalBusinessCardWizard.OnDialogListener {

    /**
     * Built-in fact types shown under the custom facts, in this order. renderAIMode adds one row
     * per entry, using a blank placeholder when chatBot has no fact of that type.
     */
    public final static List<CallAssistAIFact.Type> factsTypes;

    static {
        factsTypes = new ImmutableList.Builder<CallAssistAIFact.Type>()
                .add(CallAssistAIFact.Type.VIEW_WORKING_HOURS)
                .add(CallAssistAIFact.Type.SCHEDULE_MEETING)
                .add(CallAssistAIFact.Type.BUSINESS_EMAIL)
                .add(CallAssistAIFact.Type.VIEW_WEBSITE)
                .add(CallAssistAIFact.Type.VIEW_WHATSAPP)
                .add(CallAssistAIFact.Type.VIEW_REVIEWS)
                .build();
    }

    /**
     * Focus sink: clearFocus moves focus here so the about field and any other input lose it.
     */
    @BindView(R.id.v_focus_stub)
    View focusStubView;

    @BindView(R.id.profile_image)
    SimpleDraweeView mProfileImageView;

    @BindView(R.id.ll_vendor_link)
    ViewGroup mVendorLinkGroup;

    @BindView(R.id.tv_vendor_link)
    TextView mVendorLink;

    @BindView(R.id.profile_image2)
    SimpleDraweeView mProviderImageView;

    @BindView(R.id.tv_profile_title)
    TextView mProfileName;

    @BindView(R.id.iv_avatar_background)
    SimpleDraweeView mAvatarBackgroundView;

    @BindView(R.id.rl_avatar_background)
    ViewGroup mAvatarBackgroundLayout;

    @BindView(R.id.rl_avatar)
    ViewGroup mAvatarLayout;

    @BindView(R.id.llName)
    ViewGroup mNameLayout;

    @BindView(R.id.llCategories)
    ViewGroup mViewCategoriesLayout;

    @BindView(R.id.tvLocation)
    TextView mUserLocation;

    @BindView(R.id.ivLocation)
    ImageView ivVendorLocation;

    @BindView(R.id.llViewLocation)
    ViewGroup mViewLocationLayout;

    @BindView(R.id.main_linearlayout_title)
    ViewGroup mTitleContainer;

    @BindView(R.id.ll_rating)
    ViewGroup mGroupRating;

    @BindView(R.id.tv_total_rating)
    TextView tvUserRating;

    @BindView(R.id.tv_rating)
    RatingBar mUserRating;

    @BindView(R.id.btn_share_menu_vendor)
    MaterialButton vendorShareButton;

    @BindView(R.id.lvProgress)
    ViewGroup mLoadingProgressLayout;

    @BindView(R.id.llLoadingContent)
    ViewGroup mLoadingContentLayout;

    @BindView(R.id.llMainContent)
    ViewGroup mMainContent;

    @BindView(R.id.lnVendor)
    ViewGroup mVendorInfoGroup;

    @BindView(R.id.lnVendorHeader)
    ViewGroup mVendorInfoMain;

    @BindView(R.id.llBusinessPhone)
    ViewGroup mViewBusinessPhoneLayout;

    @BindView(R.id.llBusinessEmail)
    ViewGroup mViewBusinessEmailLayout;

    @BindView(R.id.tvBusinessPhone)
    TextView mVendorBusinessPhone;

    @BindView(R.id.tvBusinessEmail)
    TextView mVendorBusinessEmail;

    @BindView(R.id.ivBecomeVendor)
    ImageView mBecomeVendorCheck;

    @BindView(R.id.ivVendorArrowIcon)
    ImageView mVendorArrowIcon;

    @BindView(R.id.ivBusinessEmail)
    ImageView ivVendorBusinessEmail;

    @BindView(R.id.ivBusinessPhone)
    ImageView ivVendorBusinessPhone;

    @BindView(R.id.tvBecomeVendorTitle)
    TextView mBecomeVendorTitle;

    @BindColor(R.color.blue)
    int blue;

    @BindView(R.id.tvUserCategories)
    TextView mUserCategories;

    @BindView(R.id.llAIItemsSection)
    ViewGroup llAIItemsSection;

    @BindView(R.id.llAIAboutContent)
    ViewGroup mAIAboutContent;

    @BindView(R.id.et_ai_about)
    MaterialEditText mAIAboutEditText;

    @BindView(R.id.img_edit_ai_about)
    ImageView mAIAboutEditTextIcon;

    @BindView(R.id.ll_images)
    ViewGroup imagesToolbar;

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;

    /**
     * One bot per CallAssistBot type. They are filled from the database in refreshBots(false) and
     * replaced from SDK responses in the two bot callbacks; chatBot, the SMS bot, backs everything
     * shown and edited here.
     */
    CallAssistBot chatBot;
    CallAssistBot chatCustomizeBot;
    CallAssistBot incomingSMSBot;
    CallAssistBot incomingSMSCustomizeBot;
    CallAssistBot offHoursBot;
    CallAssistBot vacationBot;

    protected AssistantEditorAIFactItemsAdapter baseItemsAdapter;
    protected LinearLayoutManager linearLayoutManager;

    String mUserResolvedAddress;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.pro_label_indicator)
    View mEditItemsProLabel;

    @BindView(R.id.edit_assistant_items)
    MaterialButton mEditItems;

    /**
     * Premium state seen at the previous render. It stays null until the first render and is saved
     * across recreation, so refreshBots can tell when the premium state changed and scroll back to
     * the top.
     */
    Boolean lastSubscriptionUnlockedState;
    /**
     * Set from the launching intent only on a fresh creation, and cleared after the first scroll
     * to the bottom.
     */
    private boolean scrollToBottomOnce;

    /**
     * Set while a save that also re-enables bots is pending. They are saved across recreation so
     * the result callback can still finish the flow after the fragment is rebuilt.
     */
    public boolean isWaitingForBotsOnReenable;
    public boolean isWaitingForBotsGoBack;

    /**
     * Empty arguments, with a left-aligned title and no toolbar elevation.
     */
    public static AssistantBusinessInfoFragment newInstance() {
        AssistantBusinessInfoFragment fragment = new AssistantBusinessInfoFragment();
        fragment.setArguments(new Bundle());
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_business_info_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only on a first creation: after recreation the scroll request is not read again.
        if (savedInstanceState == null) {
            if ((getActivity() instanceof AssistantSettingsActivity) && (getActivity().getIntent().getExtras() != null)) {
                scrollToBottomOnce = getActivity().getIntent().getExtras().getBoolean("EXTRA_POSITION", false);
            }
        }

        // set title
        getToolBarConfig().title = getString(R.string.assistant_ai_info_header_title);

        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does all the scrolling.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        baseItemsAdapter = new AssistantEditorAIFactItemsAdapter(new ArrayList<>(), this, false);
        baseItemsAdapter.setManageAssistMenus(true);
        rvList.setAdapter(baseItemsAdapter);
        ViewCompat.setNestedScrollingEnabled(rvList, false);

        // The unique key is handed to the get-bot mediator here and to every getAssistantBots
        // request below, which pairs requests and responses for this fragment.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mediatorUniqueKey = SdkUtils.generateUUIDWithDefaultFormat();

        // The mediator is built once per view but registered with the facade only in
        // willBeDisplayed, so no bot callback arrives before the fragment is shown.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantGetBotMediator(this, mediatorUniqueKey))
                        .add(new AssistantUpdateBotMediator(this))
                        .build());
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    /**
     * Registration must come before populateUserAndData, because loading can start SDK requests
     * whose results come back through the mediator.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // EventBus throws when a subscriber is registered twice, hence the check. A pending sticky
        // UpdateUserEvent is delivered right at registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFacade().registerMediator(mMediator);
        populateUserAndData();
        invalidateOptionsMenu();
    }

    /**
     * Undoes willBeDisplayed: the mediator is removed by name and EventBus events stop reaching
     * this fragment.
     */
    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
        EventBus.getDefault().unregister(this);
        mMediator.removeProgressDialogCallbacks();
        clearFocus();
        hideKeyboard();
    }



    /**
     * Requesting focus on the stub view takes focus off any field without hiding views; it does
     * nothing if the views are not bound.
     */
    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    private long mLastClickTime = 0;

    /**
     * Live support is offered only to non-guest users whose subscription is known to be premium;
     * an unknown state counts as not premium.
     */
    @Override
    protected boolean showsLiveSupportUI() {
        return (!UiUtils.isGuestMode() && getSubscriptionStateResultActiveResult());
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    /**
     * The adapter gets a single fixed list: chunk size 1, no paging and no total to update.
     */
    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter baseItemsAdapter) {

    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter baseItemsAdapter) {

    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder baseViewHolder, int adapterPosition) {
        return false;
    }

    /**
     * Order of guards: unknown types open the app's store page, locked disabled facts lead to
     * subscriptions, profile-bound types need a login from guests, and the setup check can stop
     * the flow. Only a fact that passes all four opens the editor for the SMS bot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistEditorAIFactActionItemEvent(EditAssistEditorAIFactActionItemEvent eventItem) {
        CallAssistAIFact data = eventItem.getData();
        // Removed from the sticky cache in case it was posted sticky, so a later registration does
        // not deliver the same tap again.
        EventBus.getDefault().removeStickyEvent(eventItem);
        // Events created inside this class carry no click view, so the haptic feedback is skipped
        // for them.
        if (eventItem.getClickView() != null) {
            eventItem.getClickView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

        if (data.getType() == CallAssistAIFact.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }

        // A locked fact that is already enabled still opens the editor; only a locked and disabled
        // one goes to the subscriptions screen.
        if (eventItem.isLocked() && !data.isEnabled()) {
            showSubscriptionsScreen(false);
            return;
        }

        if ((data.isVendorProfileRequiredType() || data.getType() == CallAssistAIFact.Type.VIEW_WHATSAPP || data.getType() == CallAssistAIFact.Type.BUSINESS_EMAIL) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        }

        // May be null when the host is not ConversationListActivity; it is passed on unchanged, so
        // the setup check and the editor see the unknown state.
        Boolean subscriptionResultActive = getSubscriptionStateResultActive();
        if (!checkSetupOnAssistFactTypeAction(data.getType(), data, false, subscriptionResultActive)) {
            return;
        }

        launchAddEditAIFactItem(data, true, subscriptionResultActive, chatBot.getIdentifier(), chatBot.getType());
    }

    /**
     * Long press on a non-custom fact behaves like a plain tap. On a custom fact it opens a popup
     * with edit, enable or disable, and delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongClickAssistEditorAIFactActionItemEvent(LongClickAssistEditorAIFactActionItemEvent eventItem) {
        CallAssistAIFact data = eventItem.getData();
        EventBus.getDefault().removeStickyEvent(eventItem);

        if (data.getType() == CallAssistAIFact.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }

        if (data.getType() != CallAssistAIFact.Type.CUSTOM_FACT) {
            onEditAssistEditorAIFactActionItemEvent(new EditAssistEditorAIFactActionItemEvent(data));
            return;
        }

        PopupMenu popup = new PopupMenu(getContext(), eventItem.getClickView());
        popup.getMenuInflater().inflate(R.menu.text_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.menu_item1:
                    onEditAssistEditorAIFactActionItemEvent(new EditAssistEditorAIFactActionItemEvent(data));
                    break;

                case R.id.menu_item2:
                    onSwitchAssistEditorAIFactActionItemEvent(new SwitchAssistEditorAIFactActionItemEvent(data, !data.isEnabled()));
                    break;

                case R.id.menu_item3:
                    new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                            .setTitle(R.string.delete_confirmation_title)
                            .setMessage(getString(R.string.are_you_sure_want_to_delete, getString(R.string.assistant_ai_menu_fact_generic_text).toLowerCase()))
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                // Deletion works on the SMS bot read from the database for
                                // chatBot's identifier, removing the entry at the fact's custom
                                // index; the save result arrives in onAssistantBotsUpdated, which
                                // re-renders the list.
                                CallAssistBot currentSmsAiBot = UiUtils.getDatabaseProxy().assistantBot(chatBot.getIdentifier(), CallAssistBot.Type.SMS);
                                currentSmsAiBot.getCustomFacts().remove(data.getCustomFactIndex());

                                mMediator.actionInProgressForceDisplay();
                                // A pending bot update is cancelled before the new save starts.
                                getSdkProxy().cancelUpdateAssistantBots();
                                UiUtils.saveFactsInBots(currentSmsAiBot.getFacts(), currentSmsAiBot.getCustomFacts(), null);
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                    break;
            }

            return true;
        });

        // A locked fact can only be removed: edit and toggle are hidden, delete stays visible.
        boolean isLocked = eventItem.isLocked();

        popup.getMenu().findItem(R.id.menu_item1).setTitle(getString(R.string.menu_edit_item));
        popup.getMenu().findItem(R.id.menu_item1).setVisible(!isLocked);

        popup.getMenu().findItem(R.id.menu_item2).setTitle(getString(data.isEnabled() ? R.string.menu_disable_item : R.string.menu_enable_item));
        popup.getMenu().findItem(R.id.menu_item2).setVisible(!isLocked);

        popup.getMenu().findItem(R.id.menu_item3).setTitle(getString(R.string.menu_remove_item));
        popup.getMenu().findItem(R.id.menu_item3).setVisible(true);

        popup.show();
    }

    /**
     * Handles the enable or disable switch on a fact row. After the guards it either defers the
     * change until setup, opens the editor for an empty fact, or writes the new state into chatBot
     * and saves it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAssistEditorAIFactActionItemEvent(SwitchAssistEditorAIFactActionItemEvent eventItem) {
        CallAssistAIFact data = eventItem.getData();
        EventBus.getDefault().removeStickyEvent(eventItem);

        // The list is refreshed so the switch row shows the fact's stored state again, since
        // nothing was changed.
        if (data.getType() == CallAssistAIFact.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            baseItemsAdapter.notifyDataSetChanged();
            return;
        }

        // Only turning a locked fact on is blocked for non-premium users; turning it off goes
        // through.
        if (!getSubscriptionStateResultActiveResult() && eventItem.isLocked() && eventItem.isOn()) {
            showSubscriptionsScreen(false);
            return;
        }

        // Guests cannot enable facts that need a business profile
        if (eventItem.isOn() && (CallAssistAIFact.Type.isVendorProfileTypeRequired(data.getType()) || data.getType() == CallAssistAIFact.Type.VIEW_WHATSAPP || data.getType() == CallAssistAIFact.Type.BUSINESS_EMAIL) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("item_category", data.getType().toString());
        // The name is cut to at most 20 characters: a 26-character title such as "Working hours
        // and holidays" is sent as "Working hours and ho".
        bundle.putString("item_name", data.getTitle().substring(0, Math.min(data.getTitle().length(), 20)));

        bundle.putString("bot_type", chatBot.getType().toString());
        bundle.putString("bot_id", chatBot.getIdentifier());

        reportFirebaseEvent(eventItem.isOn() ? "ai_fact_enabled" : "ai_fact_disabled", bundle);

        // When setup for this type is still needed, the fact and the SMS bot are recorded so the
        // fact can be enabled once setup finishes, and nothing is saved now.
        if (eventItem.isOn() && !checkSetupOnAssistFactTypeAction(data.getType(), data, true, getSubscriptionStateResultActive())) {
            factToEnableAfterSetup = data;
            botTypeToCreateItemFor = CallAssistBot.Type.SMS;
            botIdToCreateItemFor = chatBot.getIdentifier();
            // If the fact is still off, the list is refreshed after 500 ms so the switch goes back
            // to off.
            if (!data.isEnabled()) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            baseItemsAdapter.notifyDataSetChanged();
                        }
                    }
                }, 500);
            }

            return;
        }

        User user = getSdkProxy().loggedInUser();
        // An empty fact cannot be switched on as is: it stays disabled and the editor opens 100 ms
        // later so the user can fill it in.
        if (eventItem.isOn() && data.isFactEmpty(user)) {
            data.setEnabled(false);
            mMainHandler.postDelayed(() -> launchAddEditAIFactItem(data, true, getSubscriptionStateResultActive(), chatBot.getIdentifier(), chatBot.getType()), 100);
        } else {
            data.setEnabled(eventItem.isOn());
            // Custom facts are replaced by their list index; built-in facts are stored under their
            // type key, which adds the entry if it was a placeholder.
            if (data.getType() == CallAssistAIFact.Type.CUSTOM_FACT) {
                chatBot.getCustomFacts().set(data.getCustomFactIndex(), data);
            } else {
                chatBot.getFacts().put(data.getType(), data);
            }

            if (eventItem.isOn()) {
                Bundle customMenuBundle = new Bundle();
                customMenuBundle.putString("item_category", data.getType().toString());
                customMenuBundle.putString("item_name", data.getTitle());
                reportFirebaseEvent("ai_act_menu_item_enabled", customMenuBundle);

                // First enable on this screen: bots that were disabled for lack of a business
                // profile are read and the preference cleared. If there are any, they are saved
                // for re-enabling together with the facts, and the waiting flag lets
                // onAssistantBotsUpdated finish the flow.
                if (!BuglePrefs.getAppPrefs().hasAIVendorInfoScreenVisitedOnce()) {
                    List<CallAssistBot.Type> enableSMSAIBot = BuglePrefs.getAppPrefs().getAIVendorRequiredDisabledBots();
                    BuglePrefs.getAppPrefs().setAIVendorRequiredDisabledBots(null);

                    if (!enableSMSAIBot.isEmpty()) {
                        isWaitingForBotsOnReenable = true;
                        isWaitingForBotsGoBack = false;
                        getMediator().actionInProgressForceDisplay();
                        UiUtils.saveFactsInBots(chatBot.getFacts(), chatBot.getCustomFacts(), enableSMSAIBot);
                        // Returns before the generic save below, so no second save is started for
                        // this change.
                        return;
                    } else {
                        // No bots were waiting, so the screen counts as visited now rather than
                        // after a save result.
                        BuglePrefs.getAppPrefs().setAIVendorInfoScreenVisitedOnce(true);
                    }
                }
            }

            // Cancelling first leaves only this latest set of facts as the pending update.
            mMediator.actionInProgress();
            getSdkProxy().cancelUpdateAssistantBots();
            UiUtils.saveFactsInBots(chatBot.getFacts(), chatBot.getCustomFacts(), null);
        }

        // Refresh so every row reflects the changed fact state, including the fall-through case
        // that opens the editor.
        baseItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCreteBusinessProfileDialog() {
        startBusinessWizard(true);
    }

    /**
     * Sticky, so a user update posted while this fragment was hidden is applied at the next
     * registration; it is then removed so it is handled once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        populateUserAndData();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * With a user the bots are loaded; without one the loading area is shown with the main
     * content, vendor block and about field hidden.
     */
    public void populateUserAndData() {
        if (UiUtils.isUserExists()) {
            refreshBots(false);
        } else {
            mLoadingProgressLayout.setVisibility(View.GONE);
            mLoadingContentLayout.setVisibility(View.VISIBLE);

            mMainContent.setVisibility(View.GONE);

            mVendorInfoGroup.setVisibility(View.GONE);
            mAIAboutContent.setVisibility(View.GONE);
        }
    }

    private PhoneNumberUtil phoneUtil;

    /**
     * Fills the header for a business profile. Share, images, rating and the phone, email and
     * location icons are hidden, so the phone and email texts are padded to match the location
     * text's start and end padding and line up with it.
     */
    private void setupVendorHeader(User vendor) {
        String none = getString(R.string.empty_string);
        String full_name = vendor.getVendorBusinessName();
        full_name = bidiFormatter.unicodeWrap(full_name);

        SpannableString ss1 = new SpannableString(full_name);
        mProfileName.setText(ss1);

        vendorShareButton.setVisibility(View.GONE);
        mProviderImageView.setVisibility(View.GONE);
        mProfileImageView.setVisibility(View.GONE);

        mGroupRating.setVisibility(View.GONE);
        ivVendorBusinessEmail.setVisibility(View.GONE);
        mVendorBusinessEmail.setPaddingRelative(mUserLocation.getPaddingStart(), 0, mUserLocation.getPaddingEnd(), 0);
        mVendorBusinessEmail.setDuplicateParentStateEnabled(false);

        ivVendorBusinessPhone.setVisibility(View.GONE);
        mVendorBusinessPhone.setClickable(false);
        mVendorBusinessPhone.setTextColor(getResources().getColor(R.color.gray_600, null));
        mVendorBusinessPhone.setPaddingRelative(mUserLocation.getPaddingStart(), 0, mUserLocation.getPaddingEnd(), 0);

        ivVendorLocation.setVisibility(View.GONE);
        ivVendorLocation.setDuplicateParentStateEnabled(false);
        mUserLocation.setPaddingRelative(mUserLocation.getPaddingStart(), 0, mUserLocation.getPaddingEnd(), 0);

        if (vendor.getVendorCategories().size() > 0) {
            mViewCategoriesLayout.setVisibility(View.VISIBLE);

            // Category names joined with a comma and space, for example "Bakery" and "Cafe" give
            // "Bakery, Cafe", then wrapped for bidirectional text.
            String joinedCategories = TextUtils.join(", ", Lists.transform(vendor.getVendorCategories(), BusinessCategory.GET_NAME).toArray());
            joinedCategories = bidiFormatter.unicodeWrap(joinedCategories);
            mUserCategories.setText(joinedCategories);
            mUserCategories.setClickable(false);
        } else {
            mViewCategoriesLayout.setVisibility(View.GONE);

            mUserCategories.setText(none);
            mUserCategories.setClickable(false);
        }

        // Uses the business pickup location when set, otherwise the residence area; one of the two
        // must be non-null, since the result is dereferenced.
        setupLocation((vendor.getBusinessPickupLocation() != null ? vendor.getBusinessPickupLocation() : vendor.getResidenceArea()).getAddress());
    }

    /**
     * Adds a custom fact: guarded by a double-tap filter, a premium check and the configured limit
     * on custom facts, then opens the editor for a new, disabled custom fact.
     */
    @OnClick(R.id.add_custom_knowledge_button)
    void addCustomKnowledgeClick() {
        // A tap within 300 ms of the last accepted tap is dropped. The time is stored only for
        // accepted taps: taps at 1000, 1200 and 1350 ms accept the first, drop the second (200 ms)
        // and accept the third (350 ms).
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (!getSubscriptionStateResultActiveResult()) {
            showSubscriptionsScreen(false);
            return;
        }

        // At or above the configured maximum a dialog explains the limit: with a maximum of 10, a
        // bot holding 10 custom facts gets the dialog and one holding 9 continues.
        if (chatBot.getCustomFacts().size() >= UiUtils.getConfigurationsProxy().getAiBotCustomFactsMaxCount()) {
            int aiBotCustomFactsMaxCount = UiUtils.getConfigurationsProxy().getAiBotCustomFactsMaxCount();
            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(getString(R.string.assistant_ai_custom_facts_limit_dialog_title, aiBotCustomFactsMaxCount))
                    .setMessage(getString(R.string.assistant_ai_custom_facts_limit_dialog_body, aiBotCustomFactsMaxCount))
                    .setPositiveButton(R.string.action_close, (dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }

        CallAssistAIFact data = new CallAssistAIFact();
        data.setType(CallAssistAIFact.Type.CUSTOM_FACT);
        data.setEnabled(false);

        // Passes false where edits of existing facts pass true, since this fact is new; the editor
        // opens after a 100 ms delay.
        mMainHandler.postDelayed(() -> launchAddEditAIFactItem(data, false, getSubscriptionStateResultActive(), chatBot.getIdentifier(), chatBot.getType()), 100);
    }

    /**
     * Shows the business card wizard in AI mode, or reconfigures the one already shown under the
     * same tag so a second copy is not added. The flag chooses between the full profile flow and
     * info-only mode.
     */
    public void startBusinessWizard(boolean showBusinessProfile) {

        BuglePrefs.getAppPrefs().resetAssistantUserLastTimeWentToBgFlags();
        DigitalBusinessCardWizard dbcw = (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
        boolean isPremiumUser = getSubscriptionStateResult().isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());

        // The existing dialog only gets its settings updated; showDialog is called just for a
        // newly created wizard.
        if (dbcw != null) {
            dbcw.setCancelable(true);
            dbcw.setCustomerToVendorAIMode(true);
            dbcw.setPremiumUser(isPremiumUser);
            dbcw.setOnlyInfoMode(!showBusinessProfile);
            dbcw.setOnDialogListener(this);
        } else {
            dbcw = new DigitalBusinessCardWizard();
            dbcw.setCancelable(true);
            dbcw.setCustomerToVendorAIMode(true);
            dbcw.setPremiumUser(isPremiumUser);
            dbcw.setOnlyInfoMode(!showBusinessProfile);
            dbcw.setOnDialogListener(this);

            UiUtils.showDialog(getActivity(), dbcw, "DIGITALBUSINESSCARD_DIALOG_TAG");
        }
    }

    /**
     * Guests are sent to login. Users without a business profile get the full wizard, those with
     * one get the wizard in info-only mode.
     */
    @OnClick(R.id.rl_vendor_info)
    void editVendorProfileClick() {
        User vendor = getSdkProxy().loggedInUser();
        if (UiUtils.isGuestUser(vendor)) {
            showInlineLoginDialog();
            return;
        }

        if (!vendor.isContactsVendorProfile()) {
            startBusinessWizard(true);
        } else {
            startBusinessWizard(false);
        }
    }

    /**
     * The location row stays visible even with no address; it then shows the empty string resource
     * and has no movement method.
     */
    private void setupLocation(String address) {
        mViewLocationLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(address)) {
            mUserLocation.setText(address);
        } else {
            mUserLocation.setText(R.string.empty_string);
            mUserLocation.setMovementMethod(null);
        }
    }

    /**
     * The phone row always shows a value: the formatted number, or "n/a" when no number is found.
     * The email row is hidden here whatever text it is given.
     */
    private void setupPhoneEmailCells(User vendor) {
        if (this.phoneUtil == null) {
            this.phoneUtil = PhoneNumberUtil.createInstance(getActivity());
        }

        String phoneNumberRaw = getProfilePhoneNumber(vendor);
        String phoneNumber = !TextUtils.isEmpty(phoneNumberRaw) ? UiUtils.getDisplayablePhoneNumber(getActivity(), this.phoneUtil, phoneNumberRaw) : "n/a";

        mViewBusinessPhoneLayout.setVisibility(View.VISIBLE);
        mVendorBusinessPhone.setText(phoneNumber);

        mViewBusinessEmailLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(vendor.getVendorBusinessEmail()) && vendor.isContactsVendorProfile()) {
            mVendorBusinessEmail.setText(vendor.getVendorBusinessEmail());
        } else {
            mVendorBusinessEmail.setText(R.string.empty_string);
        }
    }

    /**
     * Business profiles use the business phone; other users fall back to their account phone
     * number, or null when they have none.
     */
    private String getProfilePhoneNumber(User user) {
        String phoneNumber;

        if (user.isContactsVendorProfile()) {
            phoneNumber = user.getVendorBusinessPhoneNumber();
        } else {
            phoneNumber = user.getPhoneNumber() != null ? user.getPhoneNumber().getNumber() : null;
        }

        return phoneNumber;
    }

    /**
     * Main render path. Without a chat bot it only starts a fetch. With fromUpdate false it
     * reloads the bots from the database; with true it uses the bot fields as set by
     * onAssistantBotsUpdated. Rendering waits until a subscription state is known.
     */
    public void refreshBots(boolean fromUpdate) {
        // No bot yet: show the progress view and request bots from the SDK, tagged with this
        // fragment's key. The reply is handled in onAssistantBotReceived and failures are retried
        // in onAssistantBotReceiveError.
        if (chatBot == null) {
            mLoadingContentLayout.setVisibility(View.GONE);
            mLoadingProgressLayout.setVisibility(View.VISIBLE);

            getSdkProxy().getAssistantBots(null, false, mediatorUniqueKey);
            return;
        }

        if (!fromUpdate) {
            // The database copy replaces the chat bot held in memory on every non-update refresh.
            chatBot = getDatabaseProxy().assistantBot();
        }

        boolean subscriptionOutdated = false;
        SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        // A fresh state is requested on every non-update refresh, and on an update refresh only
        // when none is known. With no state at all the method returns before rendering and waits
        // for a later refresh.
        if (!fromUpdate || subscriptionStateResult == null) {
            getSdkProxy().getAssistantSubscriptionState();
            if (subscriptionStateResult == null) {
                return;
            }
        }

        User vendor = getSdkProxy().loggedInUser();
        boolean userExists = vendor != null;
        boolean isGuestVendor = UiUtils.isGuestUser(vendor);
        boolean subscriptionIsPremiumUser = subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());

        // Marks the state outdated on the first render or when premium status flips: null then
        // true, or true then false, both count; true then true does not. The comparison unboxes
        // the stored Boolean only after the null check.
        if (this.lastSubscriptionUnlockedState == null || this.lastSubscriptionUnlockedState != subscriptionIsPremiumUser) {
            subscriptionOutdated = true;
        }

        this.lastSubscriptionUnlockedState = subscriptionIsPremiumUser;

        if (userExists) {
            String profileName = isGuestVendor ? getString(R.string.guest_user_name) : vendor.getDisplayName();
            mProfileName.setText(profileName);


            if (phoneUtil == null) {
                phoneUtil = PhoneNumberUtil.createInstance(getActivity());
            }

            mVendorInfoGroup.setVisibility(View.VISIBLE);
            mVendorInfoMain.setBackground(null);
            mVendorInfoMain.setClickable(false);
            mVendorLinkGroup.setVisibility(View.GONE);

            // Business profile of a real user: the merged vendor user feeds the header, the
            // optional profile link and the phone and email rows.
            if (vendor.isContactsVendorProfile() && !isGuestVendor) {
                vendor = Vendor.createMergedContactsAppUser(vendor, false);

                if (!TextUtils.isEmpty(vendor.getVendorProfile2Url())) {
                    mVendorLinkGroup.setVisibility(View.VISIBLE);
                    mVendorLink.setText(vendor.getVendorProfile2Url());
                }

                mVendorInfoMain.setVisibility(View.VISIBLE);
                mBecomeVendorTitle.setVisibility(View.GONE);
                mBecomeVendorCheck.setVisibility(View.GONE);
                mVendorArrowIcon.setVisibility(View.VISIBLE);

                setupPhoneEmailCells(vendor);
                setupVendorHeader(vendor);
            } else {
                // Guest or plain user: the vendor block is replaced by the "become vendor" title
                // and a gray check icon.
                ImageViewCompat.setImageTintList(mBecomeVendorCheck, ColorStateList.valueOf(ContextCompat.getColor(mBecomeVendorCheck.getContext(), R.color.gray_dark)));

                mVendorInfoMain.setVisibility(View.GONE);
                mBecomeVendorTitle.setVisibility(View.VISIBLE);
                mVendorArrowIcon.setVisibility(View.GONE);
                mBecomeVendorCheck.setVisibility(View.VISIBLE);
            }
        }

        // enabling content and screen
        mLoadingProgressLayout.setVisibility(View.GONE);
        mLoadingContentLayout.setVisibility(View.VISIBLE);

        // The other bot types are reloaded from the database only on a full refresh; after an
        // update they keep the values from the SDK response.
        if (!fromUpdate) {
            chatCustomizeBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_NONCONTACTS);
            incomingSMSBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING);
            incomingSMSCustomizeBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
            offHoursBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_OFF_HOURS);
            vacationBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_VACATION);
        }

        // Passes false for the force-disable flag, so chatBot's AI mode alone decides whether the
        // AI sections show.
        renderAIMode(chatBot.isAiMode(), false);

        // Live support visibility is updated only when this fragment is the one currently shown by
        // ConversationListActivity.
        if ((fragmentInteractionCallback instanceof ConversationListActivity) && ((ConversationListActivity) fragmentInteractionCallback).getCurrentDisplayedFragment() == this) {
            ((ConversationListActivity) fragmentInteractionCallback).showLiveSupport(showsLiveSupportUI());
        }

        mMainContent.setVisibility(View.VISIBLE);

        // The requested scroll to the bottom happens once, posted 300 ms later so the content can
        // lay out first; the scroll view is checked again since the view may be gone by then.
        if (this.scrollToBottomOnce && mMainScrollview.getChildCount() > 0) {
            this.scrollToBottomOnce = false;

            mMainHandler.postDelayed(() -> {
                if (mMainScrollview != null) {
                    mMainScrollview.fullScroll(View.FOCUS_DOWN);
                }
            }, 300);
        } else if (subscriptionOutdated) {
            mMainScrollview.scrollTo(0, 0);
        }
    }

    /**
     * Shows or hides the about field and fact list. When shown, the list holds every custom fact
     * of chatBot followed by one row per entry of factsTypes, and it is handed to the adapter with
     * the current premium state.
     */
    private void renderAIMode(boolean active, boolean forceDisableAIMode) {
        boolean aiEnabled = active && !forceDisableAIMode;
        if (aiEnabled) {
            mAIAboutContent.setVisibility(View.VISIBLE);
            // The about field is configured for multi-line text but never edits in place: the
            // cursor is hidden and focusChange sends any focus to the editor.
            mAIAboutEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mAIAboutEditText.setMaxLines(6);
            mAIAboutEditText.setHorizontallyScrolling(false);
            mAIAboutEditText.setScrollbarFadingEnabled(false);
            mAIAboutEditText.setMovementMethod(null);
            mAIAboutEditText.setVerticalScrollBarEnabled(false);
            mAIAboutEditText.setText(getSdkProxy().loggedInUser().getAbout());
            mAIAboutEditText.setCursorVisible(false);
            mAIAboutEditText.setOnFocusChangeListener(focusChange);
            SpannableString hintText = new SpannableString(getString(R.string.editor_step_message_hint_ai_about));
            hintText.setSpan(new StyleSpan(Typeface.ITALIC), 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The italic hint is set only while the field is empty; otherwise an empty hint is
            // set.
            mAIAboutEditText.setHint(!TextUtils.isEmpty(mAIAboutEditText.getText()) ? "" : hintText);

            llAIItemsSection.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.VISIBLE);

            // Custom facts come first: with two custom facts the list has eight rows, the two
            // custom ones then working hours, meeting, email, website, WhatsApp and reviews.
            List<CallAssistAIFact> infoFacts = new ArrayList<>();
            infoFacts.addAll(chatBot.getCustomFacts());

            List<CallAssistAIFact.Type> factTypes = factsTypes;
            for (CallAssistAIFact.Type factType : factTypes) {
                CallAssistAIFact fact = chatBot.getFacts().get(factType);
                // A missing built-in fact is shown as a blank placeholder of its type. Only the
                // WhatsApp placeholder gets the user's phone number here.
                if (fact == null) {
                    fact = new CallAssistAIFact();
                    fact.setType(factType);
                    if (factType == CallAssistAIFact.Type.VIEW_WHATSAPP) {
                        fact.setPhoneNumber(UiUtils.getSdkProxy().loggedInUser().getPhoneNumber() != null ? UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber() : null);
                    }
                }

                // Titles come from string resources by type and replace any title the stored fact
                // had; custom facts are not in this loop and keep their own titles.
                switch (factType) {
                    case VIEW_WHATSAPP:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_whatsapp));
                        break;

                    case PRODUCTS:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_products));
                        break;

                    case VIEW_TIKTOK:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_tiktok_link));
                        break;

                    case VIEW_INSTAGRAM:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_instagram_link));
                        break;

                    case VIEW_FACEBOOK:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_facebook_link));
                        break;

                    case VIEW_TWITTER:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_twitter_link));
                        break;

                    case VIEW_LINKEDIN:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_linkedin_link));
                        break;

                    case VIEW_WORKING_HOURS:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_working_hours));
                        break;

                    case SCHEDULE_MEETING:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_schedule));
                        break;

                    case BUSINESS_EMAIL:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_email));
                        break;

                    case VIEW_WEBSITE:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_website));
                        break;

                    case ABOUT_US:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_about));
                        break;

                    case VIEW_REVIEWS:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_profile_link));
                        break;

                    case SERVICES:
                        fact.setTitle(getString(R.string.editor_menu_ai_fact_services));
                        break;
                }

                infoFacts.add(fact);
            }

            if (getActivity() instanceof ConversationListActivity) {
                baseItemsAdapter.setTutorialModeActive(((ConversationListActivity) getActivity()).getTutorialState());
            }

            // Non-premium users see the pro label on the edit button and a locked adapter.
            boolean isPremiumUser = getSubscriptionStateResult().isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
            mEditItemsProLabel.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);
            baseItemsAdapter.setPremiumUnlocked(isPremiumUser);

            // An empty list of allowed premium types is passed to the adapter.
            baseItemsAdapter.setAllowedPremiumTypes(new ArrayList<>());
            ListItemsPaginatedResult<CallAssistAIFact> items = new ListItemsPaginatedResult<>();
            items.setItems(infoFacts);

            baseItemsAdapter.updateList(items);

        } else {
            mAIAboutContent.setVisibility(View.GONE);
            llAIItemsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Any focus gained by a field it is attached to is taken away again and the keyboard hidden.
     * Focus on the about field's inner edit text opens the about editor instead.
     */
    private View.OnFocusChangeListener focusChange = (view, hasFocus) -> {
        if (hasFocus) {
            clearFocus();
            hideKeyboard(true);

            if (view == mAIAboutEditText.getEditText()) {
                aiEditAboutLayoutClick();
            }
        }
    };

    /**
     * Opens the editor for the ABOUT_US fact of chatBot, wrapped in a new CallAssistAIFact built
     * from it and titled from resources.
     */
    @OnClick(R.id.ll_edit_ai_about)
    void aiEditAboutLayoutClick() {
        CallAssistAIFact data = new CallAssistAIFact(chatBot.getFacts().get(CallAssistAIFact.Type.ABOUT_US));
        data.setTitle(getString(R.string.editor_menu_ai_fact_about));
        launchAddEditAIFactItem(data, true, getSubscriptionStateResultActiveResult(), chatBot.getIdentifier(), chatBot.getType());
    }

    /**
     * Successful results that carry data are forwarded to the business card wizard, if one is
     * shown under its tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            DialogFragment fragment = UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
            if (fragment instanceof DigitalBusinessCardWizard) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Reloads the screen after the wizard. If the chat bot is in AI mode, the bots are also
     * switched through UiUtils.switchAIModeInBots with the current premium state, behind a forced
     * progress display.
     */
    @Override
    public void onWizardFinished() {
        populateUserAndData();

        if (this.chatBot.isAiMode()) {
            mMediator.actionInProgressForceDisplay();
            UiUtils.switchAIModeInBots(true, false, true, true, getSubscriptionStateResultActiveResult());
        }
    }

    /**
     * The subscription result is only reachable through ConversationListActivity; under any other
     * host it is null.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        if (getActivity() instanceof ConversationListActivity) {
            return ((ConversationListActivity) getActivity()).subscriptionResult;
        }

        return null;
    }

    /**
     * Three states: true or false once a result is known, null when it is not.
     */
    private Boolean getSubscriptionStateResultActive() {
        SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        if (subscriptionStateResult != null) {
            return subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        }

        return null;
    }

    /**
     * Collapses the unknown state to false, so callers that need a plain flag treat unknown as not
     * premium.
     */
    private boolean getSubscriptionStateResultActiveResult() {
        Boolean subscriptionResultActive = getSubscriptionStateResultActive();
        return subscriptionResultActive != null ? subscriptionResultActive : false;
    }

    /**
     * Sets each bot field from the response by its type; types not listed are ignored. The method
     * does not render; it asks for the subscription state next.
     */
    @Override
    public void onAssistantBotReceived(List<CallAssistBot> bots, CallAssistBot chatCustomizeBot, List<CallAssistMassMessage> massMessages) {
        if (!bots.isEmpty()) {
            for (CallAssistBot bot : bots) {
                switch (bot.getType()) {
                    case SMS:
                        chatBot = new CallAssistBot(bot);
                        break;

                    case SMS_NONCONTACTS:
                        this.chatCustomizeBot = new CallAssistBot(bot);
                        break;

                    case SMS_INCOMING:
                        incomingSMSBot = new CallAssistBot(bot);
                        break;

                    case SMS_INCOMING_NONCONTACTS:
                        incomingSMSCustomizeBot = new CallAssistBot(bot);
                        break;

                    case SMS_VACATION:
                        vacationBot = new CallAssistBot(bot);
                        break;

                    case SMS_OFF_HOURS:
                        offHoursBot = new CallAssistBot(bot);
                        break;
                }
            }
        }

        getSdkProxy().getAssistantSubscriptionState();
    }

    /**
     * Retries the fetch after 500 ms while no chat bot has been received; each further failure
     * schedules another retry.
     */
    @Override
    public void onAssistantBotReceiveError() {
        if (chatBot == null) {
            mMainHandler.postDelayed(() -> {
                getSdkProxy().getAssistantBots(null, false, mediatorUniqueKey);
            }, 500);
        }
    }

    /**
     * Ends the progress display and sets the bot fields from the saved result, then re-renders
     * from those fields with fromUpdate true so the database is not read again.
     */
    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> bots, CallAssistWebsite website) {
        mMediator.actionDoneOk();
        if (!bots.isEmpty()) {
            for (CallAssistBot bot : bots) {
                switch (bot.getType()) {
                    case SMS:
                        chatBot = new CallAssistBot(bot);
                        break;

                    case SMS_NONCONTACTS:
                        chatCustomizeBot = new CallAssistBot(bot);
                        break;

                    case SMS_INCOMING:
                        incomingSMSBot = new CallAssistBot(bot);
                        break;

                    case SMS_INCOMING_NONCONTACTS:
                        incomingSMSCustomizeBot = new CallAssistBot(bot);
                        break;

                    case SMS_VACATION:
                        vacationBot = new CallAssistBot(bot);
                        break;

                    case SMS_OFF_HOURS:
                        offHoursBot = new CallAssistBot(bot);
                        break;
                }
            }
        }

        refreshBots(true);
        // A shown business card wizard is told that the bots were updated.
        DigitalBusinessCardWizard dbCardWizard = (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
        if (dbCardWizard != null) {
            dbCardWizard.botUpdated();
        }


        // Completes the re-enable flow started when a fact was first enabled: the screen is marked
        // visited, the activity may go back, and both flags are cleared.
        if (this.isWaitingForBotsOnReenable) {
            BuglePrefs.getAppPrefs().setAIVendorInfoScreenVisitedOnce(true);

            if (isWaitingForBotsGoBack && getBaseActivity() instanceof ConversationListActivity) {
                ((ConversationListActivity) getBaseActivity()).onBackPressed();
            }

            isWaitingForBotsGoBack = false;
            isWaitingForBotsOnReenable = false;
        }
    }

    /**
     * Clears the waiting flags without marking the screen visited, reports the error through the
     * mediator and tells a shown wizard about the failure.
     */
    @Override
    public void onAssistantBotUpdateError() {
        if (this.isWaitingForBotsOnReenable) {
            this.isWaitingForBotsOnReenable = false;
        }

        this.isWaitingForBotsGoBack = false;

        mMediator.actionDoneWithError(null);
        DigitalBusinessCardWizard dbCardWizard = (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
        if (dbCardWizard != null) {
            dbCardWizard.botUpdateError();
        }
    }

    /**
     * A tutorial refresh is a full refresh that reloads the bots from the database.
     */
    @Override
    public void refreshForTutorial() {
        refreshBots(false);
    }
}
