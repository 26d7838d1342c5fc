package com.android.messaging.ui.assistant;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.mediators.AssistantCreateMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;

public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter, AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener, TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener, AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    private DialogSheet dialogSheet;

    private void addItemClick(CallAssistBot bot, boolean showMainMenu) {
        (dialogSheet = new DialogSheet2(getActivity()).setCancelable(true))
                .setView(R.layout.menu_item_selector_bottom_sheet);
        // firstStep is read without a null check; each option below tests it with
        // hasSubStepByType, so a bot with no first step fails here.
        CallAssistStep firstStep = bot.getFirstStep();
        CallAssistBot.Type type = bot.getType();
        String identifier = bot.getIdentifier();
        // A no-op callback is handed to every add path, so adding an item from this sheet runs no
        // extra work when the item is ready.
        BaseFragment.AddedItemReadyRunnable onItemReady = new BaseFragment.AddedItemReadyRunnable() {
            @Override
            public void onAddedItemReady(CallAssistStep step) {}
        };
        SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        // Without a subscription state the premium locks cannot be computed, so the state is
        // requested and no sheet is shown. The field still holds the new, unshown sheet, and
        // nothing is displayed until addItemClick is called again.
        if (subscriptionStateResult == null) {
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }
        // 1 when premium-only items are unlocked (premium user or mass messaging bot), otherwise 0
        int premiumAccess;
        // Premium-only options are unlocked for premium users, where the app preference can force
        // premium, and for every mass messaging bot whatever the subscription.
        if (!subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium())
                && type != CallAssistBot.Type.MASS_MESSAGING) {
            premiumAccess = 0;
        } else {
            premiumAccess = 1;
        }
        View inflatedView = dialogSheet.getInflatedView();
        // The main menu block appears only when the caller asks for it; the option lists below are
        // set up either way.
        inflatedView.findViewById(R.id.ll_menu_1).setVisibility(showMainMenu ? View.VISIBLE : View.GONE);
        ((FloatingActionButton) inflatedView.findViewById(R.id.btn_close_dialog)).setOnClickListener(v -> {
            // The field is copied to a local because the dismiss listener set near the end nulls
            // the field. A tap arriving after the sheet closed then finds null and skips dismiss.
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
        });
        View meetingView = inflatedView.findViewById(R.id.llMeeting);
        // An option is hidden once the first step already holds a sub-step of its type, so each of
        // these item types can be added only once per first step.
        boolean hasMeetingStep = firstStep.hasSubStepByType(CallAssistStep.Type.SCHEDULE_MEETING);
        // Each anyBusinessAfter flag is true if at least one business option seen so far is still
        // addable. The chain ends in showBusinessSection, which controls the business section
        // header.
        boolean anyBusinessAfterMeeting = !hasMeetingStep | false;
        meetingView.setVisibility(hasMeetingStep ? View.GONE : View.VISIBLE);
        boolean meetingUnlocked;
        // An option is unlocked when premium access is on or the bot's allowed premium types
        // include that type. With premiumAccess 0 and an allowed list holding only VIEW_REVIEWS,
        // meetings and working hours stay locked while reviews open.
        if (premiumAccess == 0 && !bot.getAllowedPremiumTypes().contains(CallAssistStep.Type.SCHEDULE_MEETING)) {
            meetingUnlocked = false;
        } else {
            meetingUnlocked = true;
        }
        // The lock icon is the inverse of unlocked. A locked option stays visible and tappable,
        // and its tap leads to the subscription screen.
        inflatedView.findViewById(R.id.ivMeetingLock).setVisibility(meetingUnlocked ? View.GONE : View.VISIBLE);
        // The lambda captures meetingUnlocked as computed when the sheet was built. A subscription
        // change while the sheet is open is not seen until the sheet is rebuilt.
        meetingView.setOnClickListener(v -> onScheduleMeetingOptionClick(meetingUnlocked, identifier,
                type, firstStep, onItemReady, v));
        inflatedView.findViewById(R.id.llBusinessWhatsapp).setVisibility(View.GONE);
        View workingHoursView = inflatedView.findViewById(R.id.llWorkingHours);
        boolean hasWorkingHoursStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_WORKING_HOURS);
        boolean anyBusinessAfterHours = anyBusinessAfterMeeting | !hasWorkingHoursStep;
        workingHoursView.setVisibility(hasWorkingHoursStep ? View.GONE : View.VISIBLE);
        boolean hoursUnlocked;
        if (premiumAccess == 0 && !bot.getAllowedPremiumTypes().contains(CallAssistStep.Type.VIEW_WORKING_HOURS)) {
            hoursUnlocked = false;
        } else {
            hoursUnlocked = true;
        }
        inflatedView.findViewById(R.id.ivHoursLock).setVisibility(hoursUnlocked ? View.GONE : View.VISIBLE);
        workingHoursView.setOnClickListener(v -> onWorkingHoursOptionClick(hoursUnlocked, identifier,
                type, firstStep, onItemReady, v));
        View addressView = inflatedView.findViewById(R.id.llAddress);
        boolean hasAddressStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_ADDRESS);
        boolean anyBusinessAfterAddress = anyBusinessAfterHours | !hasAddressStep;
        addressView.setVisibility(hasAddressStep ? View.GONE : View.VISIBLE);
        addressView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            // Direct-add options pass null for that argument and take their choice label from the
            // configuration proxy, so the label text is server-configured, not a string resource.
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_ADDRESS, identifier, type, null,
                    getConfigurationsProxy().getBotViewAddressStepChoiceLabel(), firstStep, onItemReady);
        });
        View websiteView = inflatedView.findViewById(R.id.llWebsite);
        boolean hasWebsiteStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_WEBSITE);
        boolean anyBusinessAfterWebsite = anyBusinessAfterAddress | !hasWebsiteStep;
        websiteView.setVisibility(hasWebsiteStep ? View.GONE : View.VISIBLE);
        websiteView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WEBSITE, identifier, type, null,
                    getConfigurationsProxy().getBotViewWebsiteStepChoiceLabel(), firstStep, onItemReady);
        });
        View aboutBusinessView = inflatedView.findViewById(R.id.llAboutBusiness);
        // ABOUT_US backs both this business option and the personal "about us" option further
        // down. Adding it from either section hides both entries.
        boolean hasAboutBusinessStep = firstStep.hasSubStepByType(CallAssistStep.Type.ABOUT_US);
        boolean anyBusinessAfterAbout = anyBusinessAfterWebsite | !hasAboutBusinessStep;
        aboutBusinessView.setVisibility(hasAboutBusinessStep ? View.GONE : View.VISIBLE);
        aboutBusinessView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.ABOUT_US, identifier, type, null,
                    getConfigurationsProxy().getBotAboutMeStepChoiceLabel(), firstStep, onItemReady);
        });
        View leaveMessageView = inflatedView.findViewById(R.id.llLeaveMessage);
        ((TextView) leaveMessageView.findViewById(R.id.tvLeaveMessage))
                .setText(getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel());
        boolean hasLeaveMessageStep = firstStep.hasSubStepByType(CallAssistStep.Type.LEAVE_MESSAGE);
        boolean anyBusinessAfterLeaveMessage = anyBusinessAfterAbout | !hasLeaveMessageStep;
        leaveMessageView.setVisibility(hasLeaveMessageStep ? View.GONE : View.VISIBLE);
        leaveMessageView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.LEAVE_MESSAGE, identifier, type, null,
                    getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel(), firstStep, onItemReady);
        });
        View callbackView = inflatedView.findViewById(R.id.llCallback);
        ((TextView) callbackView.findViewById(R.id.tvCallback))
                .setText(getConfigurationsProxy().getBotCallBackStepChoiceLabel());
        boolean hasCallbackStep = firstStep.hasSubStepByType(CallAssistStep.Type.CALL_ME_BACK);
        boolean anyBusinessAfterCallback = anyBusinessAfterLeaveMessage | !hasCallbackStep;
        callbackView.setVisibility(hasCallbackStep ? View.GONE : View.VISIBLE);
        callbackView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.CALL_ME_BACK, identifier, type, null,
                    getConfigurationsProxy().getBotCallBackStepChoiceLabel(), firstStep, onItemReady);
        });
        View reviewView = inflatedView.findViewById(R.id.llReview);
        boolean hasReviewsStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_REVIEWS);
        boolean anyBusinessAfterReview = anyBusinessAfterCallback | !hasReviewsStep;
        reviewView.setVisibility(hasReviewsStep ? View.GONE : View.VISIBLE);
        boolean reviewsUnlocked;
        if (premiumAccess == 0 && !bot.getAllowedPremiumTypes().contains(CallAssistStep.Type.VIEW_REVIEWS)) {
            reviewsUnlocked = false;
        } else {
            reviewsUnlocked = true;
        }
        inflatedView.findViewById(R.id.ivReviewLock).setVisibility(reviewsUnlocked ? View.GONE : View.VISIBLE);
        // The unlock state is copied into a separate final local for the lambda; the click checks
        // it after the sheet is dismissed.
        boolean reviewsEnabled = reviewsUnlocked;
        reviewView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            // A locked reviews tap closes the sheet and opens the subscription screen instead of
            // adding the step.
            if (!reviewsEnabled) {
                showSubscriptionsScreen(false);
                return;
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_REVIEWS, identifier, type, null,
                    getConfigurationsProxy().getBotViewReviewsStepChoiceLabel(), firstStep, onItemReady);
        });
        View postReviewView = inflatedView.findViewById(R.id.llPostReview);
        postReviewView.setVisibility(View.GONE);
        inflatedView.findViewById(R.id.ivPostReviewLock).setVisibility(View.GONE);
        postReviewView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            if (!true) {
                showSubscriptionsScreen(false);
                return;
            }
            addMenuItemDoneClick(CallAssistStep.Type.POST_REVIEW, identifier, type, null,
                    getConfigurationsProxy().getBotPostReviewStepChoiceLabel(), firstStep, onItemReady);
        });
        View dealView = inflatedView.findViewById(R.id.llDeal);
        // The deal option has no duplicate check, so it can be added any number of times.
        dealView.setVisibility(View.VISIBLE);
        dealView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_DEAL, identifier, type, null,
                    getConfigurationsProxy().getBotViewDealStepChoiceLabel(), firstStep, onItemReady);
        });
        View recVendorsView = inflatedView.findViewById(R.id.llRecVendors);
        boolean hasRecVendorsStep = firstStep.hasSubStepByType(CallAssistStep.Type.RECOMMENDED_VENDORS);
        boolean showBusinessSection = anyBusinessAfterReview | true | !hasRecVendorsStep;
        recVendorsView.setVisibility(hasRecVendorsStep ? View.GONE : View.VISIBLE);
        recVendorsView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.RECOMMENDED_VENDORS, identifier, type, null,
                    getConfigurationsProxy().getBotViewRecommendedVendorsStepChoiceLabel(), firstStep, onItemReady);
        });
        // The business section header is set only after every business option has had its
        // visibility decided.
        inflatedView.findViewById(R.id.llBusinessSection).setVisibility(showBusinessSection ? View.VISIBLE : View.GONE);
        View whatsappView = inflatedView.findViewById(R.id.llWhatsapp);
        boolean hasWhatsappStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_WHATSAPP_NEW);
        // The personal chain restarts from false and OR's in one "still addable" flag per social
        // option. With WhatsApp, Instagram, Facebook, TikTok, Twitter, LinkedIn and about-us all
        // present, showPersonalSection is false and the personal section is hidden.
        boolean anyPersonalAfterWhatsapp = !hasWhatsappStep | false;
        whatsappView.setVisibility(hasWhatsappStep ? View.GONE : View.VISIBLE);
        whatsappView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WHATSAPP_NEW, identifier, type, null,
                    getConfigurationsProxy().getBotViewWhatsappLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View instagramView = inflatedView.findViewById(R.id.llInstagram);
        boolean hasInstagramStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_INSTAGRAM);
        boolean anyPersonalAfterInstagram = anyPersonalAfterWhatsapp | !hasInstagramStep;
        instagramView.setVisibility(hasInstagramStep ? View.GONE : View.VISIBLE);
        instagramView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_INSTAGRAM, identifier, type, null,
                    getConfigurationsProxy().getBotViewInstagramLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View facebookView = inflatedView.findViewById(R.id.llFacebook);
        boolean hasFacebookStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_FACEBOOK);
        boolean anyPersonalAfterFacebook = anyPersonalAfterInstagram | !hasFacebookStep;
        facebookView.setVisibility(hasFacebookStep ? View.GONE : View.VISIBLE);
        facebookView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_FACEBOOK, identifier, type, null,
                    getConfigurationsProxy().getBotViewFbLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View tiktokView = inflatedView.findViewById(R.id.llTiktok);
        boolean hasTiktokStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_TIKTOK);
        boolean anyPersonalAfterTiktok = anyPersonalAfterFacebook | !hasTiktokStep;
        tiktokView.setVisibility(hasTiktokStep ? View.GONE : View.VISIBLE);
        tiktokView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_TIKTOK, identifier, type, null,
                    getConfigurationsProxy().getBotViewTiktokLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View twitterView = inflatedView.findViewById(R.id.llTwitter);
        boolean hasTwitterStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_TWITTER);
        boolean anyPersonalAfterTwitter = anyPersonalAfterTiktok | !hasTwitterStep;
        twitterView.setVisibility(hasTwitterStep ? View.GONE : View.VISIBLE);
        twitterView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_TWITTER, identifier, type, null,
                    getConfigurationsProxy().getBotViewTwitterLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View linkedinView = inflatedView.findViewById(R.id.llLinkedin);
        boolean hasLinkedinStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_LINKEDIN);
        boolean anyPersonalAfterLinkedin = anyPersonalAfterTwitter | !hasLinkedinStep;
        linkedinView.setVisibility(hasLinkedinStep ? View.GONE : View.VISIBLE);
        linkedinView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_LINKEDIN, identifier, type, null,
                    getConfigurationsProxy().getBotViewLinkedinLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View aboutUsView = inflatedView.findViewById(R.id.llAboutUs);
        boolean hasAboutUsStep = firstStep.hasSubStepByType(CallAssistStep.Type.ABOUT_US);
        // Because ABOUT_US is shared with the business section, this flag reflects an about-us
        // step added from either place.
        boolean showPersonalSection = anyPersonalAfterLinkedin | !hasAboutUsStep;
        aboutUsView.setVisibility(hasAboutUsStep ? View.GONE : View.VISIBLE);
        aboutUsView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.ABOUT_US, identifier, type, null,
                    getConfigurationsProxy().getBotAboutMeStepChoiceLabel(), firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llPersonalSection).setVisibility(showPersonalSection ? View.VISIBLE : View.GONE);
        // Message, form, list and submenu are never hidden or locked, and each one can be added
        // repeatedly. Instead of adding the step directly, they open a further dialog to collect
        // the item's content.
        inflatedView.findViewById(R.id.llMessage).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.MESSAGE, type, firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llForm).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.FORM, type, firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llList).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.LIST, type, firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llSubmenu).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.SUBMENU, type, firstStep, onItemReady);
        });
        // Clearing the field on dismiss keeps later taps and the option-click methods from
        // dismissing a sheet that has already closed. The lambda assigns the field, not a local,
        // so it nulls whichever sheet is current.
        dialogSheet.setOnDismissListener(di -> dialogSheet = null);
        // Dragging is turned off on the fragment's add-item bottom sheet, if one exists, while
        // this sheet is shown. This affects a different dialog from dialogSheet.
        BottomSheetDialog bottomSheetOnAddItemDialog = getBottomSheetOnAddItemDialog();
        if (bottomSheetOnAddItemDialog != null) {
            bottomSheetOnAddItemDialog.getBehavior().setDraggable(false);
        }
        // The sheet is shown only after every listener is attached, so no tap can reach a row that
        // is not yet wired up.
        dialogSheet.show();
    }

    /**
     * This is shared by the meeting row. The sheet closes before the lock check, so a locked tap
     * also closes it before opening the subscription screen.
     */
    void onScheduleMeetingOptionClick(boolean unlocked, String identifier,
            CallAssistBot.Type type, CallAssistStep step, BaseFragment.AddedItemReadyRunnable runnable, View view) {
        DialogSheet dialogSheet = this.dialogSheet;
        if (dialogSheet != null) {
            dialogSheet.dismiss();
        }
        // Locked types are never added from here; the user is sent to subscriptions and the method
        // returns.
        if (!unlocked) {
            showSubscriptionsScreen(false);
            return;
        }
        addMenuItemDoneClick(CallAssistStep.Type.SCHEDULE_MEETING, identifier, type, null,
                getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel(), step, runnable);
    }

    /**
     * This mirrors the meeting handler for working hours. Its label comes from the schedule-step
     * configuration entry.
     */
    void onWorkingHoursOptionClick(boolean unlocked, String identifier,
            CallAssistBot.Type type, CallAssistStep step, BaseFragment.AddedItemReadyRunnable runnable, View view) {
        DialogSheet dialogSheet = this.dialogSheet;
        if (dialogSheet != null) {
            dialogSheet.dismiss();
        }
        if (!unlocked) {
            showSubscriptionsScreen(false);
            return;
        }
        addMenuItemDoneClick(CallAssistStep.Type.VIEW_WORKING_HOURS, identifier, type, null,
                getConfigurationsProxy().getBotViewScheduleStepChoiceLabel(), step, runnable);
    }
}
