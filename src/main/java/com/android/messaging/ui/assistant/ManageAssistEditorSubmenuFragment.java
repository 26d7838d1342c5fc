/*
 * Edits one submenu step of an assistant bot. It sets up the shared step editor for a submenu,
 * offers a bottom sheet of step types to add beneath the current step, and opens a child editor
 * for each added or edited step. Adding goes through addMenuItemDoneClick: it may block a
 * non-premium user, then lets the parent create the step and launches the child editor after a
 * short delay. Premium state comes from getSubscriptionStateResult. While that is null, both the
 * sheet and the list reload ask the SDK for it and stop; showAddItemDialogSheetOnSubResult picks
 * up a deferred request.
 */
package com.android.messaging.ui.assistant;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.util.BuglePrefsKeys;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Objects;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;

import icepick.State;

import java.lang.reflect.Field;
import java.util.List;

public class ManageAssistEditorSubmenuFragment extends ManageAssistEditorStepItemFragment {

    /**
     * Set when a step is added to a submenu that started empty while shouldBeEnabledOnSave is on.
     * willBeDisplayed consumes it once with a save and then clears it; Icepick keeps it across
     * fragment recreation.
     */
    @State
    boolean enableItemAfterGoingBack;


    /**
     * The add-item sheet built by showAddItemDialogSheet. Its dismiss listener sets it back to
     * null only when reflection finds the inner dialog, so a non-null value does not always mean
     * the sheet is still open.
     */
    private DialogSheet dialogSheet;
    /**
     * Records that the sheet was requested while the premium state was unknown. This lets
     * showAddItemDialogSheetOnSubResult open it later; it is reset as soon as the sheet is built.
     */
    private boolean shouldShowDialogOnSubResult;

    @Override
    protected void setupUI() {
        // The parent's setup runs first, so the visibility and hint changes below override
        // whatever it configured.
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.VISIBLE);
        mMenuLabelEditText.setHint(R.string.editor_step_label_hint_submenu);
        mMessageEditText.setHint(R.string.editor_step_message_hint_submenu);

        mAddItem.setVisibility(View.VISIBLE);
        mActionsTitle.setText(getString(R.string.editor_step_actions_title_submenu));
        mActionsGroup.setVisibility(View.VISIBLE);
        mFloatingButton.setVisibility(View.GONE);

        // The cast requires the parent to have built baseItemsAdapter as an
        // AssistantEditorStepItemsAdapter; any other type throws ClassCastException here.
        AssistantEditorStepItemsAdapter adapter =
                (AssistantEditorStepItemsAdapter) baseItemsAdapter;
        adapter.setManageAssistMenus(true);
        adapter.setSmallMenuItemsVersion(true);

        // The toolbar title depends only on isEdit, not on whether this is the start step.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title
                : R.string.editor_step_create_title));
    }

    @Override
    protected String getMessageTitleText() {
        // The opening message is labelled required only for the start step; every other submenu
        // gets the optional title.
        return isStart ? getString(R.string.editor_chatbot_message_title)
                : getString(R.string.editor_chatbot_message_title_optional);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // When a step was just added to an initially empty submenu, returning here saves once with
        // the third flag set. Clearing the flag afterwards keeps later redisplays from saving
        // again.
        if (enableItemAfterGoingBack) {
            saveChanges(false, false, true);
            enableItemAfterGoingBack = false;
        }
    }

    @Override
    public boolean hasObjectChanges() {
        // Reports unsaved edits by comparing the trimmed label and message text with the initial
        // item, and then the step lists through equalsSteps. Guava's Objects.equal returns false
        // for null against "", so a null initial name with an empty field still counts as a
        // change.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim())
                ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim())
                ||
                !mInitialItem.equalsSteps(mItem);
    }

    @Override
    protected CallAssistStep addMenuItemDoneClick(CallAssistStep.Type stepType, String groupName, CallAssistBot.Type groupType, DialogInterface dialog, String name, CallAssistStep stepToUpdate, BaseFragment.AddedItemReadyRunnable addedItemReadyRunnable) {
        // Website items skip the premium limit check entirely and go straight to the parent.
        if (!isWebsiteItem()) {
            CallAssistBot bot = getDatabaseProxy().assistantBot(groupName, groupType);
            // The group's own bot supplies the allowed premium types only if it is customized.
            // Otherwise the common-settings bot is used, and the group bot is reused directly when
            // it already has that type.
            CallAssistBot tempBot = BuglePrefsKeys.COMMON_BOT_SETTING_TYPE == bot.getType() ? bot
                    : getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            if (!bot.isCustomized()) {
                bot = tempBot;
            }
            // A null subscription state is treated as not premium in the condition below.
            Boolean premiumResult = getSubscriptionStateResult();


            // Example: a non-premium user on a regular bot with two enabled, unlocked steps gets
            // the limit dialog when adding a third, because the count of 2 is already at least 2.
            // Null is returned, and nothing is created.
            if ((premiumResult == null || !premiumResult)
                    && groupType != CallAssistBot.Type.MASS_MESSAGING
                    && mItem.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) >= 2) {
                showNonPremiumOptionsLimitDialog(null);

                return null;
            }
        }
        CallAssistStep addedStepItem = super.addMenuItemDoneClick(stepType, groupName, groupType, dialog, name, stepToUpdate, addedItemReadyRunnable);
        // A null from the parent means no step was added, so neither the deferred enable nor the
        // child editor should follow.
        if (addedStepItem == null) {
            return null;
        }

        // Only a submenu that was empty when editing began arms the deferred save that
        // willBeDisplayed runs on return.
        if (shouldBeEnabledOnSave && mInitialItem.isStepEmpty()) {
            enableItemAfterGoingBack = true;
        }
        // The child editor is posted 100 ms later on the main handler, so it opens after this
        // method has returned. The subscription state is read again at that moment, not reused
        // from above.
        mMainHandler.postDelayed(() -> {
            launchAddEditItem(addedStepItem, false, getSubscriptionStateResult(), massMessageId);
        }, 100);

        return addedStepItem;
    }

    @Override
    protected void navigateToStepItem(CallAssistStep item, boolean isEdit, boolean isStart, Boolean premiumResult, String id) {
        // The child editor is created with its second argument false and its fifth true, and with
        // this fragment's bot type, bot id and the given id. Its last argument is null.
        ManageAssistEditorStepItemFragment frag = ManageAssistEditorStepItemFragment.newInstance(item, false, isEdit, isStart, true, botType, botId, id, null);
        // This fragment is marked hidden before the transaction, because it stays in the manager
        // under the child instead of being replaced.
        willBeHidden();
        // The child is added over the content view and this fragment is hidden. Adding to the back
        // stack lets popping it show this fragment again. commitAllowingStateLoss lets the commit
        // go through even after state was saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).
                addToBackStack(frag.getClass().getName()).show(frag).hide(this).commitAllowingStateLoss();
        // Runs the transaction at once, so the child exists when this method returns.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    protected boolean checkRequiredFields() {
        // The parent's checks run first; a failure there stops the check before the message length
        // is examined.
        if (!super.checkRequiredFields()) {
            return false;
        }
        // getOpeningMessage must not be null here. A message longer than getBotMessageMaxLength
        // shows a dialog quoting the limit and blocks saving, while one exactly at the limit
        // passes.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    protected void onAddNewStepItemClick() {
        // In cancel/save mode the pending edits are saved and the screen is switched to edit mode
        // before the add sheet opens.
        if (isInCancelSaveMode()) {
            saveAndMakeEdit();
        }
        showAddItemDialogSheet();
    }

    public void showAddItemDialogSheetOnSubResult() {
        // Opens the sheet only if an earlier attempt was deferred for lack of premium state. The
        // list is reloaded in every case, and that reload checks the state again.
        if (shouldShowDialogOnSubResult) {
            showAddItemDialogSheet();
        }
        reloadList();
    }

    private void showAddItemDialogSheet() {
        Boolean premiumUnlocked = getSubscriptionStateResult();
        // With unknown premium state the request is recorded, the SDK is asked for the state, and
        // nothing is shown yet.
        if (premiumUnlocked == null) {
            shouldShowDialogOnSubResult = true;
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }
        dialogSheet = new DialogSheet2(getActivity()).
                setCancelable(true);
        dialogSheet.setView(R.layout.menu_item_selector_bottom_sheet);
        // Mass messaging bots unlock the premium options whatever the subscription says.
        boolean isPremium = premiumUnlocked || botType == CallAssistBot.Type.MASS_MESSAGING;
        // Captured once, so every click listener adds under the step being edited when the sheet
        // was built.
        CallAssistStep parentItem = mItem;
        shouldShowDialogOnSubResult = false;
        View inflatedView = dialogSheet.getInflatedView();

        // The first menu block is made visible explicitly before its rows are configured.
        View menuView = inflatedView.findViewById(R.id.ll_menu_1);
        menuView.setVisibility(View.VISIBLE);
        ((FloatingActionButton) inflatedView.findViewById(R.id.btn_close_dialog)).setOnClickListener((v) -> {
            dismissAddItemDialog();
        });

        // Business section
        boolean shouldShowSep = false;
        View mmMeeting = inflatedView.findViewById(R.id.llMeeting);
        boolean optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.SCHEDULE_MEETING);
        // shouldShowSep accumulates over the section's rows and ends true if any row is still
        // offered. Example: with the meeting step present and WhatsApp absent, it is false after
        // the meeting row and true after the WhatsApp row.
        shouldShowSep |= !optionEnabled;
        // A row whose step type already exists under parentItem is hidden, so each of these types
        // can be added only once per submenu.
        mmMeeting.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        // Locked options stay visible with a lock icon, and tapping them opens the subscriptions
        // screen instead of adding.
        inflatedView.findViewById(R.id.ivMeetingLock).setVisibility(isPremium ? View.GONE : View.VISIBLE);
        mmMeeting.setOnClickListener((v) -> {
            dismissAddItemDialog();
            if (!isPremium) {
                learnMoreClick();
                return;
            }
            // botId and botType serve as the groupName and groupType arguments. No dialog or ready
            // runnable is passed, and the configured choice label becomes the step name.
            addMenuItemDoneClick(CallAssistStep.Type.SCHEDULE_MEETING, botId, botType, null,
                    getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel(), parentItem, null);
        });


        View mmBizWhatsapp = inflatedView.findViewById(R.id.llBusinessWhatsapp);
        // The business and personal WhatsApp rows both add VIEW_WHATSAPP_NEW, so either one is
        // hidden once that step exists.
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_WHATSAPP_NEW);
        shouldShowSep |= !optionEnabled;
        mmBizWhatsapp.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmBizWhatsapp.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WHATSAPP_NEW, botId, botType, null,
                    getConfigurationsProxy().getBotViewWhatsappLinkStepChoiceLabel(), parentItem, null);
        });

        View mmWorkingHours = inflatedView.findViewById(R.id.llWorkingHours);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_WORKING_HOURS);
        shouldShowSep |= !optionEnabled;
        mmWorkingHours.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmWorkingHours.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WORKING_HOURS, botId, botType, null,
                    getConfigurationsProxy().getBotViewScheduleStepChoiceLabel
                            (), parentItem, null);
        });

        View mmAddress = inflatedView.findViewById(R.id.llAddress);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_ADDRESS);
        shouldShowSep |= !optionEnabled;
        mmAddress.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmAddress.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_ADDRESS, botId, botType, null,
                    getConfigurationsProxy().getBotViewAddressStepChoiceLabel(), parentItem, null);
        });

        View mmWebsite = inflatedView.findViewById(R.id.llWebsite);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_WEBSITE);
        shouldShowSep |= !optionEnabled;
        mmWebsite.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmWebsite.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WEBSITE, botId, botType, null,
                    getConfigurationsProxy().getBotViewWebsiteStepChoiceLabel(), parentItem, null);
        });


        View mmAbout = inflatedView.findViewById(R.id.llAboutBusiness);
        // ABOUT_US is offered in both sections, and both rows disappear once it exists.
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.ABOUT_US);
        shouldShowSep |= !optionEnabled;
        mmAbout.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmAbout.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.ABOUT_US, botId, botType, null,
                    getConfigurationsProxy().getBotAboutMeStepChoiceLabel(), parentItem, null);
        });


//        Leave a message
        View mmLeaveMessage = inflatedView.findViewById(R.id.llLeaveMessage);
        ((TextView) mmLeaveMessage.findViewById(R.id.tvLeaveMessage)).setText(
                getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel());
        // The row's text is set from the same configured label that is used as the step name on
        // click.
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.LEAVE_MESSAGE);
        shouldShowSep |= !optionEnabled;
        mmLeaveMessage.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmLeaveMessage.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.LEAVE_MESSAGE, botId, botType, null,
                    getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel(), parentItem, null);
        });

//        Call me back
        View mmCallback = inflatedView.findViewById(R.id.llCallback);
        ((TextView) mmCallback.findViewById(R.id.tvCallback)).setText(
                getConfigurationsProxy().getBotCallBackStepChoiceLabel());
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.CALL_ME_BACK);
        shouldShowSep |= !optionEnabled;
        mmCallback.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmCallback.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.CALL_ME_BACK, botId, botType, null,
                    getConfigurationsProxy().getBotCallBackStepChoiceLabel(), parentItem, null);
        });

//        Reviews


        View mmReview = inflatedView.findViewById(R.id.llReview);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_REVIEWS);
        shouldShowSep |= !optionEnabled;
        mmReview.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        inflatedView.findViewById(R.id.ivReviewLock).setVisibility(isPremium ? View.GONE : View.VISIBLE);
        mmReview.setOnClickListener((v) -> {
            dismissAddItemDialog();
            if (!isPremium) {
                learnMoreClick();
                return;
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_REVIEWS, botId, botType, null,
                    getConfigurationsProxy().getBotViewReviewsStepChoiceLabel(), parentItem, null);
        });


        View mmPostReview = inflatedView.findViewById(R.id.llPostReview);
        // The row is never shown, yet its existing-step check still feeds the section flag.
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.POST_REVIEW);
        shouldShowSep |= !optionEnabled;
        mmPostReview.setVisibility(View.GONE);
        inflatedView.findViewById(R.id.ivPostReviewLock).setVisibility(isPremium ? View.GONE : View.VISIBLE);
        mmPostReview.setOnClickListener((v) -> {
            dismissAddItemDialog();
            if (!isPremium) {
                learnMoreClick();
                return;
            }

            addMenuItemDoneClick(CallAssistStep.Type.POST_REVIEW, botId, botType, null,
                    getConfigurationsProxy().getBotPostReviewStepChoiceLabel(), parentItem, null);
        });

//        Deals
        View mmDeal = inflatedView.findViewById(R.id.llDeal);
        // Deals are offered regardless of existing deal steps, and they do not feed the section
        // flag.
        mmDeal.setVisibility(View.VISIBLE);
        mmDeal.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_DEAL, botId, botType, null,
                    getConfigurationsProxy().getBotViewDealStepChoiceLabel(), parentItem, null);
        });

//Recommended vendors
        View mmRecVendor = inflatedView.findViewById(R.id.llRecVendors);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.RECOMMENDED_VENDORS);
        // The literal true keeps the business header visible no matter what the rows above found.
        shouldShowSep = true | shouldShowSep | (!optionEnabled);
        mmRecVendor.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmRecVendor.setOnClickListener((v) -> {
            dialogSheet.dismiss();
            addMenuItemDoneClick(CallAssistStep.Type.RECOMMENDED_VENDORS, botId, botType, null,
                    getConfigurationsProxy().getBotViewRecommendedVendorsStepChoiceLabel(), parentItem, null);
        });

        // The section header follows the accumulated flag computed for it.
        inflatedView.findViewById(R.id.llBusinessSection).setVisibility(shouldShowSep ? View.VISIBLE : View.GONE);

//pers section
        shouldShowSep = false;
        View mmPersWhatsapp = inflatedView.findViewById(R.id.llWhatsapp);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_WHATSAPP_NEW);
        shouldShowSep |= !optionEnabled;
        mmPersWhatsapp.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersWhatsapp.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WHATSAPP_NEW, botId, botType, null,
                    getConfigurationsProxy().getBotViewWhatsappLinkStepChoiceLabel(), parentItem, null);
        });

        View mmPersInsta = inflatedView.findViewById(R.id.llInstagram);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_INSTAGRAM);
        shouldShowSep |= !optionEnabled;
        mmPersInsta.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersInsta.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_INSTAGRAM, botId, botType, null,
                    getConfigurationsProxy().getBotViewInstagramLinkStepChoiceLabel(), parentItem, null);
        });

        View mmPersFacebook = inflatedView.findViewById(R.id.llFacebook);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_FACEBOOK);
        shouldShowSep |= !optionEnabled;
        mmPersFacebook.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersFacebook.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_FACEBOOK, botId, botType, null,
                    getConfigurationsProxy().getBotViewFbLinkStepChoiceLabel(), parentItem, null);
        });

        View mmPersTiktok = inflatedView.findViewById(R.id.llTiktok);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_TIKTOK);
        shouldShowSep |= !optionEnabled;
        mmPersTiktok.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersTiktok.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_TIKTOK, botId, botType, null,
                    getConfigurationsProxy().getBotViewTiktokLinkStepChoiceLabel(), parentItem, null);
        });

        View mmPersTwitter = inflatedView.findViewById(R.id.llTwitter);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_TWITTER);
        shouldShowSep |= !optionEnabled;
        mmPersTwitter.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersTwitter.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_TWITTER, botId, botType, null,
                    getConfigurationsProxy().getBotViewTwitterLinkStepChoiceLabel(), parentItem, null);
        });

        View mmPersLinkedin = inflatedView.findViewById(R.id.llLinkedin);
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.VIEW_LINKEDIN);
        shouldShowSep |= !optionEnabled;
        mmPersLinkedin.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersLinkedin.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_LINKEDIN, botId, botType, null,
                    getConfigurationsProxy().getBotViewLinkedinLinkStepChoiceLabel(), parentItem, null);
        });

        View mmPersonaAbout = inflatedView.findViewById(R.id.llAboutUs);
        // Same ABOUT_US check as in the business section, applied to the personal row.
        optionEnabled = parentItem.hasSubStepByType(CallAssistStep.Type.ABOUT_US);
        shouldShowSep |= !optionEnabled;
        mmPersonaAbout.setVisibility(optionEnabled ? View.GONE : View.VISIBLE);
        mmPersonaAbout.setOnClickListener((v) -> {
            dismissAddItemDialog();
            addMenuItemDoneClick(CallAssistStep.Type.ABOUT_US, botId, botType, null,
                    getConfigurationsProxy().getBotAboutMeStepChoiceLabel(), parentItem, null);
        });

        // The personal header is hidden once every personal option already exists under
        // parentItem.
        inflatedView.findViewById(R.id.llPersonalSection).setVisibility(shouldShowSep ? View.VISIBLE : View.GONE);

        // The four generic types go through showAddMenuItemDialog instead of adding directly. They
        // are never hidden by existing steps or locked.
        inflatedView.findViewById(R.id.llMessage).setOnClickListener((v) -> {
            dismissAddItemDialog();
            showAddMenuItemDialog(CallAssistStep.Type.MESSAGE, botType, parentItem, null);
        });

        inflatedView.findViewById(R.id.llForm).setOnClickListener((v) -> {
            dismissAddItemDialog();
            showAddMenuItemDialog(CallAssistStep.Type.FORM, botType, parentItem, null);
        });

        inflatedView.findViewById(R.id.llList).setOnClickListener((v) -> {
            dismissAddItemDialog();
            showAddMenuItemDialog(CallAssistStep.Type.LIST, botType, parentItem, null);
        });

        inflatedView.findViewById(R.id.llSubmenu).setOnClickListener((v) -> {
            dismissAddItemDialog();
            showAddMenuItemDialog(CallAssistStep.Type.SUBMENU, botType, parentItem, null);
        });

        // The dismissed dialog is compared with the sheet's inner BottomSheetDialog found by
        // reflection. If that lookup yields null, dialogSheet stays set.
        dialogSheet.setOnDismissListener(dialog -> {
            if (dialog == getBottomSheetOnAddItemDialog()) {
                dialogSheet = null;
            }
        });
        // Dragging is disabled on the inner dialog before showing it. If reflection fails, the
        // sheet is shown without this change.
        BottomSheetDialog bottomSheetOnAddItemDialog = getBottomSheetOnAddItemDialog();
        if (bottomSheetOnAddItemDialog != null) {
            bottomSheetOnAddItemDialog.getBehavior().setDraggable(false);
        }
        dialogSheet.show();
    }

    @Override
    protected void reloadList() {
        Boolean premiumUnlocked = getSubscriptionStateResult();
        // The adapter needs the premium state to mark locked rows. When the state is unknown, it
        // is requested and the reload is skipped, so the list keeps its old contents until the
        // next reload.
        if (premiumUnlocked == null) {
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }

        AssistantEditorStepItemsAdapter adapter =
                (AssistantEditorStepItemsAdapter) baseItemsAdapter;
        adapter.setPremiumUnlocked(premiumUnlocked);
        // The allowed premium types come from the bot identified by botId and botType, not from
        // the common-settings fallback used when adding.
        CallAssistBot bot = getDatabaseProxy().assistantBot(botId, botType);
        adapter.setAllowedPremiumTypes(bot.getAllowedPremiumTypes());
        // The parent's reload runs last, after the adapter already has both premium inputs.
        super.reloadList();
    }

    private void learnMoreClick() {
        // A learn_more_locked_clicked event is reported before the subscriptions screen opens with
        // a true argument.
        reportFirebaseEvent("learn_more_locked_clicked", null);
        showSubscriptionsScreen(true);
    }

    // The library keeps its BottomSheetDialog private, so it is read by reflection.
    private BottomSheetDialog getBottomSheetOnAddItemDialog() {
        // Returns null when no sheet is built, or when the field lookup or access fails; those two
        // exceptions are swallowed.
        if (dialogSheet == null) {
            return null;
        }
        BottomSheetDialog dialog = null;
        try {
            Field privateBottomSheetDialogField = DialogSheet.class.getDeclaredField("bottomSheetDialog");
            privateBottomSheetDialogField.setAccessible(true);
            dialog = (BottomSheetDialog) privateBottomSheetDialogField.get(dialogSheet);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return dialog;
    }

    private void dismissAddItemDialog() {
        // Guarded because the dismiss listener may already have set dialogSheet to null.
        if (dialogSheet != null) {
            dialogSheet.dismiss();
        }
    }

    @Override
    protected void onStepItemEdit(CallAssistStep item) {
        // Editing opens the same child editor as adding, with isEdit true and the subscription
        // state read at the time of the tap.
        launchAddEditItem(item, true, getSubscriptionStateResult(), massMessageId);
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> result, CallAssistWebsite callAssistWebsite) {
        // The list is refreshed only when the update includes a bot of this editor's type and no
        // delete or save of this fragment is in progress. A null result skips the check.
        if (!isDeletingItem && !isSavingItem && result != null) {
            for (CallAssistBot bot : result) {
                if (bot.getType() == botType) {
                    refreshItemAndList();
                    // The break allows at most one refresh per update, even when several bots
                    // share the type.
                    break;
                }
            }
        }
        // The parent handler runs for every update, including skipped or null ones.
        super.onAssistantBotsUpdated(result, callAssistWebsite);
    }
}
