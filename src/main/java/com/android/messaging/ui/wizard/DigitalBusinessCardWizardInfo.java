/*
 * A wizard step fragment that gathers business name, phone, categories and pickup location for the
 * logged-in user, keeps them on a working User, and sends that User to the SDK when doneClick
 * runs. Only the name is typed in; the other three fields launch picker activities whose results
 * are merged back into the User. Once the profile-updated callback confirms the user became a
 * vendor, an empty stored website is seeded with social links and a default step list and sent
 * through updateAssistantBots, and the bot callbacks then advance the wizard. removeBusiness
 * clears the vendor flag instead and takes a separate path through the same callbacks. Boolean
 * flags record which request is pending so that callbacks arriving at other times are ignored.
 */
package com.android.messaging.ui.wizard;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.PlusCategoryActivity;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.ui.profile.VendorPhoneNumberActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteContactForm;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteSocialLink;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Both listener interfaces are served by the CombinedMediator built in onViewCreated, which
 * delivers the user-update and bot-update callbacks to this fragment.
 */
public class DigitalBusinessCardWizardInfo extends DigitalBusinessCardWizardBaseFragment
        implements UpdateUserMediator.Listener, AssistantUpdateBotMediator.Listener {

    boolean becomeProviderUI = false;
    @BindView(R.id.tvVendorName)
    InputWithLabel mName;
    @BindView(R.id.tvBusinessPhone)
    InputWithLabel mPhone;
    @BindView(R.id.tvUserCategories)
    InputWithLabel mCategories;
    @BindView(R.id.tvAddress)
    InputWithLabel mAddress;
    /**
     * Used in setupCategories so that category names written in a different text direction still
     * display in the correct order.
     */
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * The working User for this step. The focus listener, doneClick and the three picker results
     * all write to this object, and populateData reads from it.
     */
    private User currentUser;

    /**
     * Created lazily the first time setupPhone runs, then reused on every later refresh.
     */
    private PhoneNumberUtil phoneUtil;

    /**
     * Set just before each SDK request, and checked first in every callback. While it is false,
     * all callbacks return at once.
     */
    boolean isWaitingForUpdateUser = false;
    /**
     * True only when the last doneClick found all four fields present. It selects the seeding
     * branch in onLoggedUserProfileUpdated.
     */
    boolean startedBecomingAsVendorProcess = false;
    /**
     * Set when the removal dialog is confirmed. It sends the callbacks down the removal path
     * instead of the seeding path.
     */
    boolean unbecomeProviderInProgress = false;

    /**
     * Holds the request code of the last picker that was launched. onActivityResult branches on
     * this field rather than on its requestCode argument.
     */
    private int currentLaunchedActivityTag;

    public DigitalBusinessCardWizardInfo() {
    }

    /**
     * The toolbar config is set up on the new instance before it is returned, so the fragment
     * never reaches callers without it.
     */
    public static DigitalBusinessCardWizardInfo newInstance() {

        DigitalBusinessCardWizardInfo fragment = new DigitalBusinessCardWizardInfo();

        fragment.createToolbarConfig();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.digitalbusinesscard_wizard_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The base class runs first, so the bound views and the fields the base class supplies are
        // ready before they are used below.
        super.onViewCreated(view, savedInstanceState);

        // The mediator has to exist before doneClick or any callback runs, because they all call
        // methods on mMediator.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder().add(new UpdateUserMediator(this))
                        .add(new AssistantUpdateBotMediator(this))
                        .build());

        // The User built here is the one the rest of this fragment edits and sends.
        currentUser = Vendor.createMergedContactsAppUser(UiUtils.getSdkProxy().loggedInUser(), true);

        // Phone, categories and address can only be changed through their pickers; the name is the
        // only field the user types into.
        mPhone.setFieldEditable(false);
        mCategories.setFieldEditable(false);
        mAddress.setFieldEditable(false);

        // When the name field loses focus, its text is copied into currentUser. Each picker click
        // clears focus first, so the User it passes on already holds the latest typed name.
        mName.getInputComponent().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                    currentUser.setVendorBusinessName(mName.getText().toString());
            }
        });

        // The fields are filled and the Next button state is set before the screen-shown event is
        // reported.
        populateData();
        Bundle params = new Bundle();
        params.putString("item_name", "Info");
        reportFirebaseEvent("wizard_screen_shown", params);
    }

    /**
     * Fills all four fields from currentUser and enables Next only when all four values are
     * present. It runs once in onViewCreated and again after each successful picker result.
     */
    private void populateData() {

        setupName(currentUser);

        setupPhone(currentUser);

        setupCategories(currentUser.getVendorCategories());

        // When there is no pickup location, an empty address is passed so setupLocation shows its
        // placeholder text.
        setupLocation( currentUser.getBusinessPickupLocation() != null ? currentUser.getBusinessPickupLocation().getAddress() : "");

        // The name check reads the on-screen text, while the other three checks read currentUser.
        // The setup calls above may already have filled in the name and phone.
        final boolean hasName = !TextUtils.isEmpty(mName.getText());
        final boolean hasPhone = currentUser.getVendorBusinessPhoneNumber() != null;
        final boolean hasCategories = !currentUser.getVendorCategories().isEmpty();
        final boolean hasLocation = currentUser.getBusinessPickupLocation() != null;

        // Example: with a name and a phone but an empty category list, hasCategories is false and
        // Next stays disabled.
        wizardReference.activateNextButton(hasName && hasPhone && hasCategories && hasLocation);
    }

    /**
     * If the business name is null, the display name is used instead and also stored on the user.
     * This lets later checks and the saved profile see a name even before any typing.
     */
    private void setupName(User user) {
        if (user.getVendorBusinessName() != null) {
            mName.setText(user.getVendorBusinessName());
        } else {
            String name = user.getDisplayName();
            user.setVendorBusinessName(name);
            mName.setText(name);
        }
    }

    /**
     * A null or empty number leaves properFormat as null, and that null is what gets set on the
     * field.
     */
    private void setupPhone(User user) {
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(getContext());
        }

        String phoneNumber = getProfilePhoneNumber(user);

        String properFormat = null;

        if (!TextUtils.isEmpty(phoneNumber)) {
            properFormat =
                    UiUtils.getDisplayablePhoneNumber(
                            getContext(), phoneUtil, phoneNumber);
        }

        mPhone.setText(properFormat);
    }

    /**
     * Prefers the business phone number. If there is none, the personal number is copied into the
     * business phone as a side effect, which makes hasPhone true in populateData. Returns null
     * only when both numbers are absent.
     */
    private String getProfilePhoneNumber(User user) {

        if (user.getVendorBusinessPhoneNumber() != null) {
            return user.getVendorBusinessPhoneNumber();
        } else if (user.getPhoneNumber() != null) {
            user.setVendorBusinessPhoneNumber(user.getPhoneNumber().getNumber());
            return user.getPhoneNumber().getNumber();
        }
        return null;
    }

    /**
     * The list must not be null, because its size is read directly.
     */
    private void setupCategories(List<BusinessCategory> categories) {

        if (categories.size() > 0) {

            // This newline-joined list of names is only used when there is exactly one category.
            String rawString =
                    TextUtils.join("\n",
                            Lists.transform(
                                            categories,
                                            BusinessCategory.GET_NAME)
                                    .toArray());

            String formattedString;

            // Example: the categories Bakery and Cafe become "• Bakery" and "• Cafe" on two lines,
            // while a single Bakery stays "Bakery" with no bullet.
            if (categories.size() > 1) {
                formattedString =
                        TextUtils.join("\n",
                                categories.stream().map(businessCategory -> "\u2022 " + businessCategory.getName()).collect(Collectors.toList()));
            } else {
                formattedString = rawString;
            }

            String value = bidiFormatter.unicodeWrap(formattedString);

            mCategories.setText(value);
        } else {
            // With no categories, the field shows the empty_string resource as a placeholder.
            mCategories.setText(getString(R.string.empty_string));
        }
    }

    private void setupLocation(String address) {

        if (!TextUtils.isEmpty(address)) {
            mAddress.setText(address);
        } else {
            mAddress.setText(getString(R.string.empty_string));
        }
    }

    /**
     * Decides whether this save also makes the user a vendor. It then sends one SDK request, and
     * the answer arrives later in onLoggedUserProfileUpdated or onLoggedUserProfileUpdateError.
     */
    public void doneClick() {

        final boolean hasName = !TextUtils.isEmpty(mName.getText());
        final boolean hasPhone = currentUser.getVendorBusinessPhoneNumber() != null;
        final boolean hasCategories = !currentUser.getVendorCategories().isEmpty();
        final boolean hasLocation = currentUser.getBusinessPickupLocation() != null;

        // This is worked out again on every click, so a later click with a missing field clears
        // it.
        startedBecomingAsVendorProcess = hasName && hasPhone && hasCategories && hasLocation;

        // The vendor flag is set only when all four fields are present.
        if (startedBecomingAsVendorProcess) {
            currentUser.setVendor(true);
        }

        LogUtil.d(LogUtil.BUGLE_TAG, "Success dialog: becomevendor ="
                + startedBecomingAsVendorProcess + "; hasName=" + hasName + "; hasPhone=" + hasPhone + "; hasCategories=" + hasCategories + "; hasLocation=" + hasLocation);
        // Example: with only a name present, the name is saved through updateUser and the user is
        // not made a vendor. With nothing present, no request is sent at all.
        if (hasName || hasPhone || hasCategories || hasLocation) {

            if (hasName) {
                // The name is copied again from the field, because the focus listener may not have
                // fired if the field still has focus.
                currentUser.setVendorBusinessName(mName.getText().toString());
            }

            mMediator.actionInProgressForceDisplay();

            // The flag is set before the SDK call, so the callback guard accepts the answer even
            // if it arrives quickly.
            isWaitingForUpdateUser = true;

            // A new vendor whose contacts-app details are missing or not yet a vendor goes through
            // upsertContactsAppUser. Every other case goes through updateUser.
            if (startedBecomingAsVendorProcess && ((currentUser.getContactsAppUserDetails() == null || !currentUser.getContactsAppUserDetails().isVendor()))) {
                LogUtil.d(LogUtil.BUGLE_TAG, "Success dialog: upsert user ");
                UiUtils.getSdkProxy().upsertContactsAppUser(currentUser);
            } else {
                UiUtils.getSdkProxy().updateUser(currentUser);
            }
        } else {
            isWaitingForUpdateUser = false;
        }
    }

    /**
     * Reads the logged-in user from the SDK, shadowing the field, and shows a confirmation dialog
     * only when the contacts-app details already mark the user as a vendor. Otherwise nothing
     * happens.
     */
    public void removeBusiness() {

        final User currentUser = UiUtils.getSdkProxy().loggedInUser();

        if (currentUser.getContactsAppUserDetails() != null
                && currentUser.getContactsAppUserDetails().isVendor()) {

            // The User sent for removal is built from the contacts-app details, not from the
            // merged working User.
            User user = new User(currentUser.getContactsAppUserDetails());

            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(null)
                    .setMessage(getString(R.string.wizard_unbecome_provider_confirmation))
                    .setPositiveButton(
                            R.string.wizard_unbecome_provider_remove_action,
                            (dialog, which) -> {
                                LogUtil.d(LogUtil.BUGLE_TAG, "remove business from wizard dialog ");
                                // The progress display is shown and both flags are set before the
                                // request is sent, so the removal branches of the callbacks handle
                                // the answer.
                                mMediator.actionInProgressForceDisplay();

                                isWaitingForUpdateUser = true;
                                unbecomeProviderInProgress = true;
                                user.setVendor(false);
                                UiUtils.getSdkProxy().updateContactsAppUser(user);
                            })
                    .setNegativeButton(R.string.wizard_unbecome_provider_keep_action, null)
                    .show();
        }
    }

    /**
     * Clearing focus triggers the name focus listener, which saves the typed name into
     * currentUser.
     */
    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        mName.clearFocus();
    }

    /**
     * Also runs before each picker launch, so the name is saved and the soft keyboard is out of
     * the way first.
     */
    @Override
    public void hideKeyboardClearFocus() {
        mName.clearFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Passes currentUser to the category picker under EXTRA_USER. The result is read back under
     * the same key in onActivityResult.
     */
    @OnClick(R.id.tvUserCategories)
    void categoriesClick() {
        hideKeyboardClearFocus();

        final Intent intent = new Intent(getContext(), PlusCategoryActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_USER", currentUser);

        intent.putExtras(bundle);

        // The request code is stored before launching, because onActivityResult branches on this
        // field.
        currentLaunchedActivityTag = 1777;
        startActivityForResult(intent, 1777);
    }

    /**
     * Passes currentUser to the phone picker under EXTRA_USER, the same key the result is read
     * from.
     */
    @OnClick(R.id.tvBusinessPhone)
    void businessPhoneClick() {
        hideKeyboardClearFocus();

        final Intent intent = new Intent(getContext(), VendorPhoneNumberActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(
                "EXTRA_USER", currentUser);

        intent.putExtras(bundle);

        currentLaunchedActivityTag = 34375;
        startActivityForResult(intent, 34375);
    }

    /**
     * Opens the location search for the BUSINESS_PICKUP location type of currentUser. The result
     * comes back in onActivityResult.
     */
    @OnClick(R.id.tvAddress)
    void addressClick() {
        hideKeyboardClearFocus();

        currentLaunchedActivityTag = 1986;
        startActivityForResult(
                SearchLocationActivity.getCallingIntent(
                        getContext(),
                        currentUser,
                        SearchLocationActivity.LocationType.BUSINESS_PICKUP,
                        true,
                        false),
                1986);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves currentUser unchanged. Each branch
     * copies just one field from the returned User and then calls populateData, which redraws the
     * fields and rechecks Next.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // The returned Intent is expected to carry a User under EXTRA_USER whenever the result
            // is OK.
            if (currentLaunchedActivityTag == 1777) {
                final User user =
                        data.getParcelableExtra(
                                "EXTRA_USER");

                currentUser.setVendorCategories(user.getVendorCategories());
                populateData();

            } else if (currentLaunchedActivityTag == 1986) {
                final User user =
                        data.getParcelableExtra(
                                "EXTRA_USER");

                // Only the pickup location is taken from the returned User; its other fields are
                // ignored.
                currentUser.setBusinessPickupLocation(user.getBusinessPickupLocation());
                populateData();

            } else if (currentLaunchedActivityTag
                    == 34375) {
                final User user =
                        data.getParcelableExtra(
                                "EXTRA_USER");

                // Only the business phone number is taken from the returned User.
                currentUser.setVendorBusinessPhoneNumber(
                        user.getVendorBusinessPhoneNumber());
                populateData();
            }
        }
    }

    /**
     * The answer to a doneClick or removal request. Depending on the flags it finishes the
     * removal, completes a plain save, or seeds the mini website.
     */
    @Override
    public void onLoggedUserProfileUpdated() {

        // A profile update that this fragment did not request is ignored.
        if (!isWaitingForUpdateUser) return;

        // On the removal path, the fragment finishes right away only when
        // updateVendorProfileStepsToDisable returns false. When it returns true, the flags stay
        // set and the fragment waits for a bot callback instead.
        if (unbecomeProviderInProgress) {

            if (!UiUtils.updateVendorProfileStepsToDisable()) {
                isWaitingForUpdateUser = false;
                isWaitingForBotUpdate = false;

                mMediator.actionDoneOk();

                wizardReference.goToNextStep();
            }

        } else {
            // A fresh merged User is taken from the SDK, shadowing the field, so the checks below
            // see the saved state rather than the local edits.
            final User currentUser =
                Vendor.createMergedContactsAppUser(UiUtils.getSdkProxy().loggedInUser(), true);

            // In AI create mode, the info-screen visited preference is reset to false after every
            // profile answer.
            if (wizardReference.isAICreateMode()) {
                BuglePrefs.getAppPrefs().setAIVendorInfoScreenVisitedOnce(false);
            }

            // A plain save that did not make the user a vendor: the progress display is finished
            // and the wizard stays on this step.
            if (!startedBecomingAsVendorProcess) {
                isWaitingForUpdateUser = false;

                mMediator.actionDoneOk();
            } else if (startedBecomingAsVendorProcess && currentUser.isVendor()) {

                // The stored website decides whether seeding is needed.
                CallAssistWebsite website = getDatabaseProxy().getWebsite();

                // A website whose first step already has children is left as it is, and the wizard
                // advances without any bot request.
                if (website.getFirstStep() != null && !website.getFirstStep().getSteps().isEmpty()) {

                    isWaitingForUpdateUser = false;
                    isWaitingForBotUpdate = false;

                    mMediator.actionDoneOk();

                    wizardReference.goToNextStep();

                } else {
                    // A missing first step is created first, because every seeded step is attached
                    // under it.
                    if (website.getFirstStep() == null) {
                        website.setFirstStep(CallAssistWebsite.initalizeFirstStep());
                    }
                    website.setEnabled(true);
                    website.setStartingTrial(true);
                    website.setTitle(currentUser.getDisplayName());

                    // Used below as the bio, or as the part of the bio in parentheses.
                    String currentUserCategories = currentUser.getVendorCategoriesNames();

                    // Example: a business name of Joe's and a category string X give the bio
                    // "Joe's (X)". A business name that is empty or equal to the display name
                    // gives just "X", and no categories gives just "Joe's".
                    if (TextUtils.isEmpty(currentUser.getVendorBusinessName())
                            || Objects.equals(
                            currentUser.getVendorBusinessName(), currentUser.getDisplayName())) {
                        if (!TextUtils.isEmpty(currentUserCategories)) {
                            website.setBio(currentUserCategories);
                        }
                    } else {
                        if (!TextUtils.isEmpty(currentUserCategories)) {
                            website.setBio(
                                    String.format(
                                            BuglePrefs.getAppPrefs().getCurrentLocale(),
                                            "%s (%s)",
                                            currentUser.getVendorBusinessName(),
                                            currentUserCategories));
                        } else {
                            website.setBio(currentUser.getVendorBusinessName());
                        }
                    }

                    // Its identifier becomes the parentId of every top-level step added below.
                    final CallAssistStep rootStep = website.getFirstStep();

                    // Prefers the personal phone number over the business phone number for both
                    // the WHATSAPP link and the PHONE link.
                    final String linkPhoneNumber = currentUser.getPhoneNumber() != null
                            ? currentUser.getPhoneNumber().getNumber()
                            : currentUser.getVendorBusinessPhoneNumber();

                    // Separators and the plus sign are removed. Example: a stripped number of
                    // +15550100 becomes the path 15550100 after the prefix.
                    String whatsAppUrl =
                            "https://wa.me/" + CallAssist.stripSeparators(linkPhoneNumber).replace("+", "");

                    // Each link type is added only if the website does not already have it, so
                    // existing links are never duplicated.
                    if (!website.hasLinkWithType(CallAssistWebsiteSocialLink.Type.WHATSAPP)) {
                        CallAssistWebsiteSocialLink whatsAppLink = new CallAssistWebsiteSocialLink();
                        whatsAppLink.setType(CallAssistWebsiteSocialLink.Type.WHATSAPP);
                        whatsAppLink.setEnabled(true);
                        whatsAppLink.setValue(whatsAppUrl);
                        website.getSocialLinks().add(whatsAppLink);
                    }

                    // The PHONE link keeps the plus sign; only separators are stripped.
                    if (!website.hasLinkWithType(CallAssistWebsiteSocialLink.Type.PHONE)) {
                        CallAssistWebsiteSocialLink phoneLink = new CallAssistWebsiteSocialLink();
                        phoneLink.setType(CallAssistWebsiteSocialLink.Type.PHONE);
                        phoneLink.setEnabled(true);
                        phoneLink.setValue(CallAssist.stripSeparators(linkPhoneNumber));
                        website.getSocialLinks().add(phoneLink);
                    }

                    {
                        // This and the next four blocks follow the same rule for one social type
                        // each: a link is added only when the website lacks that type and the user
                        // has a non-empty value for it.
                        final CallAssistWebsiteSocialLink.Type instagramType =
                                CallAssistWebsiteSocialLink.Type.INSTAGRAM;
                        final String instagramValue =
                                currentUser.getSocialLinkWithType(instagramType);

                        if (!website.hasLinkWithType(instagramType)
                                && !TextUtils.isEmpty(instagramValue)) {
                            CallAssistWebsiteSocialLink instagramLink = new CallAssistWebsiteSocialLink();
                            instagramLink.setType(instagramType);
                            instagramLink.setEnabled(true);
                            instagramLink.setValue(instagramValue);
                            website.getSocialLinks().add(instagramLink);
                        }
                    }

                    {
                        final CallAssistWebsiteSocialLink.Type facebookType =
                                CallAssistWebsiteSocialLink.Type.FACEBOOK;
                        final String facebookValue =
                                currentUser.getSocialLinkWithType(facebookType);

                        if (!website.hasLinkWithType(facebookType)
                                && !TextUtils.isEmpty(facebookValue)) {
                            CallAssistWebsiteSocialLink facebookLink = new CallAssistWebsiteSocialLink();
                            facebookLink.setType(facebookType);
                            facebookLink.setEnabled(true);
                            facebookLink.setValue(facebookValue);
                            website.getSocialLinks().add(facebookLink);
                        }
                    }

                    {
                        final CallAssistWebsiteSocialLink.Type tiktokType =
                                CallAssistWebsiteSocialLink.Type.TIKTOK;
                        final String tiktokValue = currentUser.getSocialLinkWithType(tiktokType);

                        if (!website.hasLinkWithType(tiktokType)
                                && !TextUtils.isEmpty(tiktokValue)) {
                            CallAssistWebsiteSocialLink tiktokLink = new CallAssistWebsiteSocialLink();
                            tiktokLink.setType(tiktokType);
                            tiktokLink.setEnabled(true);
                            tiktokLink.setValue(tiktokValue);
                            website.getSocialLinks().add(tiktokLink);
                        }
                    }

                    {
                        final CallAssistWebsiteSocialLink.Type twitterType =
                                CallAssistWebsiteSocialLink.Type.TWITTER;
                        final String twitterValue = currentUser.getSocialLinkWithType(twitterType);

                        if (!website.hasLinkWithType(twitterType)
                                && !TextUtils.isEmpty(twitterValue)) {
                            CallAssistWebsiteSocialLink twitterLink = new CallAssistWebsiteSocialLink();
                            twitterLink.setType(twitterType);
                            twitterLink.setEnabled(true);
                            twitterLink.setValue(twitterValue);
                            website.getSocialLinks().add(twitterLink);
                        }
                    }

                    {
                        final CallAssistWebsiteSocialLink.Type linkedinType =
                                CallAssistWebsiteSocialLink.Type.LINKEDIN;
                        final String linkedinValue = currentUser.getSocialLinkWithType(linkedinType);

                        if (!website.hasLinkWithType(linkedinType)
                                && !TextUtils.isEmpty(linkedinValue)) {
                            CallAssistWebsiteSocialLink linkedinLink = new CallAssistWebsiteSocialLink();
                            linkedinLink.setType(linkedinType);
                            linkedinLink.setEnabled(true);
                            linkedinLink.setValue(linkedinValue);
                            website.getSocialLinks().add(linkedinLink);
                        }
                    }

                    // Social links are placed at the top of the website.
                    website.setSocialLinkPosition(CallAssistWebsite.SocialLinkPosition.TOP);

                    CallAssistStep.WebsiteType about = CallAssistStep.WebsiteType.ABOUT_US;

                    // Top-level steps are created with an empty identifier and the configured
                    // default title.
                    CallAssistStep aboutWebsiteStep = new CallAssistStep(
                            "",
                            UiUtils.getConfigurationsProxy().getMiniWebsiteAboutMeItemDefaultTitle()
                    );

                    aboutWebsiteStep.setParentId(rootStep.getIdentifier());
                    aboutWebsiteStep.setOpeningMessage(currentUser.getAbout());
                    aboutWebsiteStep.setWebsiteType(about);
                    // About is enabled only when the step has content, here the user's about text.
                    aboutWebsiteStep.setEnabled(!aboutWebsiteStep.isStepEmpty());

                    website.getFirstStep().getSteps().add(aboutWebsiteStep);

                    // Contact form step set up
                    {
                        // The contact form is built from currentUser and is the one step that is
                        // always enabled.
                        CallAssistWebsiteContactForm contactForm = new CallAssistWebsiteContactForm(currentUser);

                        CallAssistStep.WebsiteType contactFormType =
                                CallAssistStep.WebsiteType.CONTACT_FORM;
                        CallAssistStep contactFormCallAssistStep = new CallAssistStep("",
                                UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultTitle());
                        contactFormCallAssistStep.setParentId(rootStep.getIdentifier());
                        contactFormCallAssistStep.setWebsiteType(contactFormType);
                        contactFormCallAssistStep.setEnabled(true);
                        contactFormCallAssistStep.setContactForm(contactForm);
                        website.getFirstStep().getSteps().add(contactFormCallAssistStep);
                    }

                    // PHOTO_ALBUM
                    CallAssistStep.WebsiteType photoAlbumType = CallAssistStep.WebsiteType.PHOTO_ALBUM;
                    // Photo album is added disabled.
                    CallAssistStep photoAlbumStep = new CallAssistStep("",
                            getConfigurationsProxy().getMiniWebsitePhotoAlbumItemDefaultTitle());

                    photoAlbumStep.setParentId(rootStep.getIdentifier());
                    photoAlbumStep.setWebsiteType(photoAlbumType);
                    photoAlbumStep.setEnabled(false);

                    website.getFirstStep().getSteps().add(photoAlbumStep);

                    // SCHEDULE_MEETING_INLINE set up
                    {
                        CallAssistStep.WebsiteType scheduleMeetingType = CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE;
                        CallAssistStep scheduleMeetingStep = new CallAssistStep("",
                                UiUtils.getConfigurationsProxy().getMiniWebsiteScheduleMeetingInlineItemDefaultTitle());
                        scheduleMeetingStep.setParentId(rootStep.getIdentifier());
                        scheduleMeetingStep.setWebsiteType(scheduleMeetingType);
                        // Schedule meeting is enabled unless the meeting preference reports that
                        // it is not set up.
                        scheduleMeetingStep.setEnabled(
                                !BuglePrefs.getAppPrefs().isMeetingNotSetup());
                        website.getFirstStep().getSteps().add(scheduleMeetingStep);
                    }

                    // VIEW_REVIEWS set up
                    {
                        final boolean contactsVendorProfile = currentUser.isContactsVendorProfile();

                        CallAssistStep.WebsiteType viewReviewsType = CallAssistStep.WebsiteType.VIEW_REVIEWS;
                        CallAssistStep viewReviewsStep = new CallAssistStep("",
                                UiUtils.getConfigurationsProxy().getMiniWebsiteViewReviewsItemDefaultTitle());
                        viewReviewsStep.setParentId(rootStep.getIdentifier());
                        viewReviewsStep.setWebsiteType(viewReviewsType);
                        // Reviews are enabled only for a contacts vendor profile.
                        viewReviewsStep.setEnabled(contactsVendorProfile);

                        website.getFirstStep().getSteps().add(viewReviewsStep);
                    }

                    // VIEW_WORKING_HOURS
                    {
                        CallAssistStep.WebsiteType viewScheduleType = CallAssistStep.WebsiteType.VIEW_WORKING_HOURS;

                        CallAssistStep viewScheduleStep = new CallAssistStep("",
                                UiUtils.getConfigurationsProxy().getMiniWebsiteViewScheduleItemDefaultTitle());

                        viewScheduleStep.setParentId(rootStep.getIdentifier());
                        viewScheduleStep.setWebsiteType(viewScheduleType);
                        // Working hours starts disabled. It is enabled and linked to the schedule
                        // only when a schedule is defined and a meetings setup exists.
                        viewScheduleStep.setEnabled(false);
                        if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined() && BuglePrefs.getAppPrefs().getMeetingsSetup() != null) {
                            viewScheduleStep.setScheduleId(BuglePrefs.getAppPrefs().getMeetingsSetup().getIdentifier());
                            viewScheduleStep.setEnabled(true);
                        }
                        website.getFirstStep().getSteps().add(viewScheduleStep);
                    }

                    // VIEW_ADDRESS
                    if (currentUser.getBusinessPickupLocation() != null) {

                        // The address step is added only when a pickup location exists, and the
                        // address is its opening message.
                        CallAssistStep.WebsiteType viewAddressType = CallAssistStep.WebsiteType.VIEW_ADDRESS;

                        CallAssistStep viewAddressStep = new CallAssistStep("",
                                UiUtils.getConfigurationsProxy().getMiniWebsiteViewAddressItemDefaultTitle());

                        viewAddressStep.setParentId(rootStep.getIdentifier());
                        viewAddressStep.setWebsiteType(viewAddressType);
                        viewAddressStep.setOpeningMessage(currentUser.getBusinessPickupLocation().getAddress());
                        viewAddressStep.setEnabled(true);

                        website.getFirstStep().getSteps().add(viewAddressStep);
                    }

                    // VIDEO
                    {
                        CallAssistStep.WebsiteType videoType = CallAssistStep.WebsiteType.VIDEO;

                        CallAssistStep videoStep = new CallAssistStep("",
                                getConfigurationsProxy().getMiniWebsiteVideoItemDefaultTitle());

                        videoStep.setParentId(rootStep.getIdentifier());
                        videoStep.setWebsiteType(videoType);
                        // Video is added disabled.
                        videoStep.setEnabled(false);
                        website.getFirstStep().getSteps().add(videoStep);
                    }

                    // FORM
                    {
                        // A disabled FORM step that delivers to the business email and closes with
                        // the default thank-you message. It holds four required INPUT questions:
                        // name, phone or email, subject and message.
                        CallAssistStep.WebsiteType formWebsiteType = CallAssistStep.WebsiteType.FORM;
                        CallAssistStep webFormStep = new CallAssistStep("",
                                UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormInitItemDefaultTitle());
                        webFormStep.setParentId(rootStep.getIdentifier());
                        webFormStep.setFormInitContact(true);
                        webFormStep.setWebsiteType(formWebsiteType);
                        webFormStep.setEnabled(false);
                        webFormStep.setDeliverEmail(currentUser.getVendorBusinessEmail());
                        webFormStep.setClosingMessage(
                                UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultThankYouMessage());

                        {
                            // Each question gets a generated UUID as its identifier and the form
                            // step as its parent, unlike the top-level steps, which use an empty
                            // identifier.
                            CallAssistStep websiteWebformName =
                                    new CallAssistStep(
                                            SdkUtils.generateUUIDWithDefaultFormat(),
                                            UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultQuestionName());
                            websiteWebformName.setParentId(webFormStep.getIdentifier());
                            websiteWebformName.setType(CallAssistStep.Type.INPUT);
                            websiteWebformName.setQuestionType(CallAssistStep.QuestionType.CONTACT_FORM_NAME);
                            websiteWebformName.setRequired(true);

                            webFormStep.getSteps().add(websiteWebformName);
                        }

                        {
                            CallAssistStep websiteWebformPhoneEmail =
                                    new CallAssistStep(
                                            SdkUtils.generateUUIDWithDefaultFormat(),
                                            UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail());
                            websiteWebformPhoneEmail.setParentId(webFormStep.getIdentifier());
                            websiteWebformPhoneEmail.setType(CallAssistStep.Type.INPUT);
                            websiteWebformPhoneEmail.setQuestionType(
                                    CallAssistStep.QuestionType.CONTACT_FORM_PHONE_OR_EMAIL);
                            websiteWebformPhoneEmail.setRequired(true);

                            webFormStep.getSteps().add(websiteWebformPhoneEmail);
                        }

                        {
                            CallAssistStep websiteWebformSubject =
                                    new CallAssistStep(
                                            SdkUtils.generateUUIDWithDefaultFormat(),
                                            UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultQuestionSubject());
                            websiteWebformSubject.setParentId(webFormStep.getIdentifier());
                            websiteWebformSubject.setType(CallAssistStep.Type.INPUT);
                            websiteWebformSubject.setQuestionType(CallAssistStep.QuestionType.CONTACT_FORM_SUBJECT);
                            websiteWebformSubject.setRequired(true);

                            webFormStep.getSteps().add(websiteWebformSubject);
                        }

                        {
                            CallAssistStep websiteWebformMessage =
                                    new CallAssistStep(
                                            SdkUtils.generateUUIDWithDefaultFormat(),
                                            UiUtils.getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultQuestionMessage());
                            websiteWebformMessage.setParentId(webFormStep.getIdentifier());
                            websiteWebformMessage.setType(CallAssistStep.Type.INPUT);
                            websiteWebformMessage.setQuestionType(CallAssistStep.QuestionType.CONTACT_FORM_MESSAGE);
                            websiteWebformMessage.setRequired(true);

                            webFormStep.getSteps().add(websiteWebformMessage);
                        }

                        // Added last. The resulting order is about, contact form, photo album,
                        // schedule meeting, reviews, working hours, address when present, video,
                        // form.
                        website.getFirstStep().getSteps().add(webFormStep);
                    }

                    // Set before the request so that onAssistantBotsUpdated and
                    // onAssistantBotUpdateError take their seeding branches.
                    isWaitingForBotUpdate = true;

                    // Only the website is sent; the bots argument is null.
                    getSdkProxy().updateAssistantBots(null, website);
                }
            }
        }
    }

    /**
     * A failed profile request clears both flags, shows the error state and then shows an error
     * dialog.
     */
    @Override
    public void onLoggedUserProfileUpdateError(User user) {

        if (!isWaitingForUpdateUser) return;

        isWaitingForUpdateUser = false;
        unbecomeProviderInProgress = false;

        // Posted to the main looper so that the mediator is updated on the main thread whatever
        // thread delivered this callback.
        new Handler(Looper.getMainLooper()).post(() -> mMediator.actionDoneWithError(null));

        BugleActionBarActivity activity = (BugleActionBarActivity) getActivity();

        activity.showDialog(getString(R.string.error_executing_operation), null);
    }

    /**
     * Ends the wizard on the removal path. After seeding a new website it advances to the next step.
     */
    @Override
    public void onAssistantBotsUpdated(final List<CallAssistBot> bots, final CallAssistWebsite website) {

        // Bot callbacks that arrive while no request is pending are ignored.
        if (!isWaitingForUpdateUser) return;

        if (unbecomeProviderInProgress) {
            wizardReference.dismissAllowingStateLoss();
        } else if (isWaitingForBotUpdate) {
            isWaitingForUpdateUser = false;
            isWaitingForBotUpdate = false;
            startedBecomingAsVendorProcess = false;

            mMediator.actionDoneOk();

            wizardReference.goToNextStep();
        }
    }

    /**
     * On the removal path, a bot error makes the fragment call updateVendorProfileStepsToDisable
     * again after 300 ms, leaving the flags set so later callbacks are still accepted.
     */
    @Override
    public void onAssistantBotUpdateError() {

        if (!isWaitingForUpdateUser) return;

        if (unbecomeProviderInProgress) {

            new Handler(Looper.getMainLooper())
                    .postDelayed(UiUtils::updateVendorProfileStepsToDisable, 300);
        } else if (isWaitingForBotUpdate) {
            // On the seeding path the flags are cleared, the error state is shown and a dialog is
            // raised. The wizard stays on this step.
            isWaitingForUpdateUser = false;
            isWaitingForBotUpdate = false;
            startedBecomingAsVendorProcess = false;

            new Handler(Looper.getMainLooper()).post(() -> mMediator.actionDoneWithError(null));

            BugleActionBarActivity activity = (BugleActionBarActivity) getActivity();

            activity.showDialog(getString(R.string.error_executing_operation), null);
        }
    }
}
