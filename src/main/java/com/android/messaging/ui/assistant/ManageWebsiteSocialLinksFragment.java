/*
 * Lets the user edit the social links of a website assistant item and whether they sit at the top
 * or bottom, then saves them in two server round trips. On a fresh start the initial item comes
 * from the arguments and is merged with the logged-in user's profile links. In create mode, a
 * working copy also gains phone and WHATSAPP links built from the user's number. One shared text
 * watcher rebuilds the working copy's link list on every edit, and the options menu shows save
 * only when something changed. Saving first writes five profile link types and calls updateUser;
 * onLoggedUserProfileUpdated then uploads the website through updateAssistantBots, and
 * onAssistantBotsUpdated copies the result into the baseline and leaves.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistWebsiteEditorSocialLinksFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.EditUserCollectionItemEvent;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.ServiceConnectionStateMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.EditUserCollectionItemFragment;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteSocialLink;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageWebsiteSocialLinksFragment extends BaseFragment implements AssistantUpdateBotMediator.Listener, ServiceConnectionStateMediator.Listener, UpdateUserMediator.Listener {

    @BindView(R.id.tvSectionName)
    TextView mSectionName;
    @BindView(R.id.lvName)
    ViewGroup mNameGroup;
    @BindView(R.id.et_name)
    MaterialEditText mMenuLabelEditText;

    @BindView(R.id.rb_bottom)
    RadioButton mRbBottom;
    @BindView(R.id.rb_top)
    RadioButton mRbTop;

    /**
     * Each text field maps to exactly one link type in three places: the watcher, populate and
     * setupUI's listener lists. A new field needs an entry in all three.
     */
    @BindView(R.id.et_instagram)
    MaterialEditText mInstagram;
    @BindView(R.id.et_facebook)
    MaterialEditText mFacebook;
    @BindView(R.id.et_twitter)
    MaterialEditText mTwitter;
    @BindView(R.id.et_tiktok)
    MaterialEditText mTiktok;
    @BindView(R.id.et_linkedin)
    MaterialEditText mLinkedin;
    @BindView(R.id.et_email)
    MaterialEditText mEmail;
    @BindView(R.id.et_youtube)
    MaterialEditText mYoutube;
    @BindView(R.id.et_amazon)
    MaterialEditText mAmazon;
    @BindView(R.id.et_call)
    MaterialEditText mCall;
    @BindView(R.id.et_whatsapp)
    MaterialEditText mWhatsapp;

    /**
     * These keys are written by newInstance and read only in onViewCreated when there is no saved
     * state.
     */
    private static final String EXTRA_ITEM = "extra_item";
    private static final String EXTRA_EDIT = "extra_edit";
    private static final String EXTRA_ENABLE_ON_SAVE = "extra_enable_on_save";

    public static final String FRAGMENT_TAG = "manage_social";

    /**
     * mInitialItem is the baseline that hasObjectChanges compares against, and it receives the
     * saved links. mItem is the working copy the UI edits.
     */
    @State
    CallAssistWebsite mInitialItem, mItem;
    @State
    public boolean isEdit;
    @State
    protected boolean shouldBeEnabledOnSave;

    /**
     * isWaitingForUserUpdate makes only this fragment's own save trigger the website upload after
     * a profile update. isDeletingItem decides which branch onAssistantBotsUpdated takes.
     */
    @State
    boolean isWaitingForUserUpdate, isDeletingItem;

    /**
     * saveChanges sets this when the screen should close after a successful upload; null means
     * stay and report success through the mediator.
     */
    protected Runnable endUpdateRunnable;

    /**
     * One watcher is shared by all ten fields, so any keystroke rebuilds the whole list rather
     * than patching one entry.
     */
    protected TextWatcher localWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Links are appended in field order here (INSTAGRAM, FACEBOOK, LINKEDIN, EMAIL,
            // TIKTOK, YOUTUBE, TWITTER, AMAZON, WHATSAPP, PHONE). After any edit that order
            // replaces whatever order the list had before.
            List<CallAssistWebsiteSocialLink> mSocialLinks = new ArrayList<>();

            String sInstagram = mInstagram.getText().toString().trim();
            // A blank or whitespace-only field drops its link entirely; every link that is kept is
            // marked enabled.
            if (!TextUtils.isEmpty(sInstagram)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.INSTAGRAM);
                item.setValue(sInstagram);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sFacebook = mFacebook.getText().toString().trim();
            if (!TextUtils.isEmpty(sFacebook)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.FACEBOOK);
                item.setValue(sFacebook);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sLinkedin = mLinkedin.getText().toString().trim();
            if (!TextUtils.isEmpty(sLinkedin)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.LINKEDIN);
                item.setValue(sLinkedin);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sEmail = mEmail.getText().toString().trim();
            if (!TextUtils.isEmpty(sEmail)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.EMAIL);
                item.setValue(sEmail);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sTiktok = mTiktok.getText().toString().trim();
            if (!TextUtils.isEmpty(sTiktok)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.TIKTOK);
                item.setValue(sTiktok);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sYoutube = mYoutube.getText().toString().trim();
            if (!TextUtils.isEmpty(sYoutube)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.YOUTUBE);
                item.setValue(sYoutube);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sTwitter = mTwitter.getText().toString().trim();
            if (!TextUtils.isEmpty(sTwitter)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.TWITTER);
                item.setValue(sTwitter);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sAmazon = mAmazon.getText().toString().trim();
            if (!TextUtils.isEmpty(sAmazon)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.AMAZON);
                item.setValue(sAmazon);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sWhatsapp = mWhatsapp.getText().toString().trim();
            if (!TextUtils.isEmpty(sWhatsapp)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.WHATSAPP);
                item.setValue(sWhatsapp);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            String sCall = mCall.getText().toString().trim();
            if (!TextUtils.isEmpty(sCall)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(CallAssistWebsiteSocialLink.Type.PHONE);
                item.setValue(sCall);
                item.setEnabled(true);
                mSocialLinks.add(item);
            }

            // invalidateOptionsMenu makes onPrepareOptionsMenu re-run isAnythingChanged, so the
            // save action appears or disappears as the user types.
            mItem.setSocialLinks(mSocialLinks);
            invalidateOptionsMenu();
        }
    };

    /**
     * The item and both flags travel as fragment arguments. They are read once on a fresh start;
     * after that, the Icepick-restored fields take over.
     */
    public static ManageWebsiteSocialLinksFragment newInstance(CallAssistWebsite item, boolean isEdit, boolean shouldBeEnabledOnSave, boolean isFromWidget) {
        ManageWebsiteSocialLinksFragment fragment = new ManageWebsiteSocialLinksFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ITEM, item);
        args.putBoolean(EXTRA_EDIT, isEdit);
        args.putBoolean(EXTRA_ENABLE_ON_SAVE, shouldBeEnabledOnSave);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assist_website_editor_social_links_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    private AssistWebsiteEditorSocialLinksFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding's root is what willBeHidden later focuses.
        binding = AssistWebsiteEditorSocialLinksFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a fresh start merges profile links and adds defaults. On recreation the restored
        // mItem already holds them, so skipping this step avoids adding them twice.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();

            if (bundle != null) {
                mInitialItem = bundle.getParcelable(EXTRA_ITEM);
                isEdit = bundle.getBoolean(EXTRA_EDIT, false);
                shouldBeEnabledOnSave = bundle.getBoolean(EXTRA_ENABLE_ON_SAVE, false);
            }

            // This merges five profile link types into mInitialItem itself, the same five that
            // saveChanges writes back to the profile.
            User mUser = getSdkProxy().loggedInUser();

            populateUserSocialLinks(mUser, CallAssistWebsiteSocialLink.Type.INSTAGRAM);
            populateUserSocialLinks(mUser, CallAssistWebsiteSocialLink.Type.FACEBOOK);
            populateUserSocialLinks(mUser, CallAssistWebsiteSocialLink.Type.TWITTER);
            populateUserSocialLinks(mUser, CallAssistWebsiteSocialLink.Type.TIKTOK);
            populateUserSocialLinks(mUser, CallAssistWebsiteSocialLink.Type.LINKEDIN);

            // In create mode, the working copy starts from the merged item and gains WHATSAPP and
            // PHONE links only when the initial item lacks them. Because they go into mItem alone,
            // they show as edits.
            if (!isEdit) {
                mItem = new CallAssistWebsite(mInitialItem);

                if (!mInitialItem.hasLinkWithType(CallAssistWebsiteSocialLink.Type.WHATSAPP)) {
                    // The number is passed through stripSeparators, then every '+' is removed and
                    // the result is appended to a fixed chat-link prefix. For example,
                    // "+15551234567" becomes the prefix followed by "15551234567". The PHONE link
                    // below keeps the '+'.
                    String sWhatsapp = CallAssist.stripSeparators(mUser.getPhoneNumber().getNumber());
                    sWhatsapp = "https://wa.me/" + sWhatsapp.replace("+", "");

                    CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                    item.setType(CallAssistWebsiteSocialLink.Type.WHATSAPP);
                    item.setEnabled(true);
                    item.setValue(sWhatsapp);
                    mItem.getSocialLinks().add(item);
                }

                if (!mInitialItem.hasLinkWithType(CallAssistWebsiteSocialLink.Type.PHONE)) {
                    CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                    item.setType(CallAssistWebsiteSocialLink.Type.PHONE);
                    item.setEnabled(true);
                    item.setValue(CallAssist.stripSeparators(mUser.getPhoneNumber().getNumber()));
                    mItem.getSocialLinks().add(item);
                }
            }
        }

        // In edit mode on a fresh start mItem is still null, so the baseline itself is shown.
        // Otherwise the create-mode copy or the restored copy is shown.
        CallAssistWebsite initialItem = mItem == null ? mInitialItem : mItem;
        populate(initialItem);

        // This name is what willBeHidden uses to remove the mediator again.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        // The mediator takes this fragment as listener for bot updates, connection state and user
        // updates. It takes effect only once willBeDisplayed registers it with the facade.
        mMediator = new CombinedMediator(mediatorName,
                (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantUpdateBotMediator(this))
                        .add(new ServiceConnectionStateMediator(this))
                        .add(new UpdateUserMediator(this))
                        .build());

        // The keyboard opens only in create mode when a subclass enables the hook, after a 300 ms
        // delay on the main handler.
        if (!isEdit) {
            if (showKeyboardOnCreate()) {
                this.mMainHandler.postDelayed(() -> {
                    UiUtils.showKeyboard(this.getContext(), this.mMenuLabelEditText);
                }, 300L);
            }
        }
    }

    /**
     * Example: if the profile has a FACEBOOK value and the item has no FACEBOOK link, an enabled
     * link is appended. If the item already has an INSTAGRAM link, its value is overwritten with
     * the profile's. If the profile value is empty and the item has no link, nothing changes.
     */
    private void populateUserSocialLinks(User mUser, CallAssistWebsiteSocialLink.Type type) {
        String value = mUser.getSocialLinkWithType(type);

        if (!mInitialItem.hasLinkWithType(type)) {
            if (!TextUtils.isEmpty(value)) {
                CallAssistWebsiteSocialLink item = new CallAssistWebsiteSocialLink();
                item.setType(type);
                item.setEnabled(true);
                item.setValue(value);
                mInitialItem.getSocialLinks().add(item);
            }
        } else {
            mInitialItem.getLinkWithType(type).setValue(mUser.getSocialLink(type).getValue());
        }
    }

    /**
     * A type missing from the website item is saved as an empty string, so removing a link here
     * also clears it from the profile. Only the local User object changes; saveChanges uploads it.
     */
    private void saveUserSocialLink(User mUser, CallAssistWebsiteSocialLink.Type type, CallAssistWebsite mItem) {
        CallAssistWebsiteSocialLink item = mItem.getLinkWithType(type);

        if (item == null) {
            mUser.saveSocialLinkWithType(type, "");
        } else {
            mUser.saveSocialLinkWithType(type, item.getValue());
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        // The guard is needed because this can run more than once while still registered, and
        // greenrobot EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getFacade().registerMediator(mMediator);
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);

        // Focus moves to the root first so no edit field keeps it while the keyboard is hidden.
        binding.getRoot().requestFocus();
        hideKeyboard(true);
    }

    /**
     * Copying the item means edits never touch the caller's object or the baseline. The label
     * field gets fixed text and is made read-only.
     */
    public void populate(CallAssistWebsite item) {
        mItem = new CallAssistWebsite(item);

        mMenuLabelEditText.setText(getString(R.string.editor_new_website_item_social_links));
        UiUtils.setEditTextEditable(mMenuLabelEditText, false);
        mMenuLabelEditText.setAlpha(1f);
        mMenuLabelEditText.setClickable(false);

        populateField(mInstagram, CallAssistWebsiteSocialLink.Type.INSTAGRAM);
        populateField(mFacebook, CallAssistWebsiteSocialLink.Type.FACEBOOK);
        populateField(mLinkedin, CallAssistWebsiteSocialLink.Type.LINKEDIN);
        populateField(mEmail, CallAssistWebsiteSocialLink.Type.EMAIL);
        populateField(mTiktok, CallAssistWebsiteSocialLink.Type.TIKTOK);
        populateField(mYoutube, CallAssistWebsiteSocialLink.Type.YOUTUBE);
        populateField(mTwitter, CallAssistWebsiteSocialLink.Type.TWITTER);
        populateField(mAmazon, CallAssistWebsiteSocialLink.Type.AMAZON);
        populateField(mWhatsapp, CallAssistWebsiteSocialLink.Type.WHATSAPP);
        populateField(mCall, CallAssistWebsiteSocialLink.Type.PHONE);

        // Any position other than TOP, including null, checks the bottom button.
        if (mItem.getSocialLinkPosition() == CallAssistWebsite.SocialLinkPosition.TOP) {
            mRbBottom.setChecked(false);
            mRbTop.setChecked(true);
        } else {
            mRbBottom.setChecked(true);
            mRbTop.setChecked(false);
        }

        setupUI();
    }

    private void populateField(MaterialEditText et, CallAssistWebsiteSocialLink.Type linkType) {
        // A missing type yields null text, which leaves the field empty.
        String value = mItem.hasLinkWithType(linkType) ? mItem.getLinkWithType(linkType).getValue() : null;
        et.setText(value);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Save is visible in create mode always, and in edit mode only when the position or link
        // list differs from mInitialItem. Delete is visible only in edit mode.
        boolean enable = isAnythingChanged();

        menu.findItem(R.id.menu_save).setVisible(enable);
        menu.findItem(R.id.menu_save).setEnabled(true);
        menu.findItem(R.id.menu_delete).setVisible(isEdit);
        menu.findItem(R.id.menu_delete).getIcon().setTint(getContext().getColor(R.color.red));

        updateToolbarBackIcon(enable, !enable);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_save);
        // The save action uses a custom view. Both its container and its button save and close, so
        // a tap anywhere on it behaves the same.
        ViewGroup viewGroup = item.getActionView().findViewById(R.id.ll_btn_save);
        viewGroup.setOnClickListener((v) -> {
            this.saveChanges(true, true);
        });

        MaterialButton btnSave = item.getActionView().findViewById(R.id.btn_save);
        btnSave.setOnClickListener((v) -> {
            this.saveChanges(true, true);
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * This timestamp is shared by both radio handlers, so a tap within 300 ms of the last accepted
     * tap on either button is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(R.string.delete_confirmation_title)
                    .setMessage(getString(R.string.are_you_sure_want_to_delete, getString(R.string.assistant_menu_item_generic_text).toLowerCase()))
                    .setPositiveButton(R.string.yes, (v, w) -> {
                        // Deletion empties the baseline's links and uploads it directly, skipping
                        // the profile update. isDeletingItem makes onAssistantBotsUpdated close
                        // without calling saveStepObject.
                        mInitialItem.setSocialLinks(new ArrayList<>());
                        isDeletingItem = true;
                        mMediator.actionInProgressForceDisplay();
                        getSdkProxy().updateAssistantBots(null, mInitialItem);
                    }).setNegativeButton(R.string.no, null).show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Only the profile is uploaded here; the website upload waits for onLoggedUserProfileUpdated,
     * which sees isWaitingForUserUpdate.
     */
    protected void saveChanges(boolean shouldGoBack, boolean upload) {
        if (!checkRequiredFields()) {
            return;
        }

        prepareStepObject();

        // This is reset on each call so a runnable left from an earlier save cannot close the
        // screen after a stay-open save.
        endUpdateRunnable = null;

        if (shouldGoBack) {
            endUpdateRunnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().unregister(ManageWebsiteSocialLinksFragment.this);
                    hideKeyboard();
                    ((ManageAssistantActivity) getActivity()).onBackPressed(true);
                }
            };
        }

        // Cleared so the next bot update is handled as a save even if an earlier deletion set it.
        isDeletingItem = false;
        // Set before updateUser so the callback finds it even if the callback arrives quickly.
        isWaitingForUserUpdate = true;

        User mUser = UiUtils.getSdkProxy().loggedInUser();
        saveUserSocialLink(mUser, CallAssistWebsiteSocialLink.Type.INSTAGRAM, mItem);
        saveUserSocialLink(mUser, CallAssistWebsiteSocialLink.Type.FACEBOOK, mItem);
        saveUserSocialLink(mUser, CallAssistWebsiteSocialLink.Type.TWITTER, mItem);
        saveUserSocialLink(mUser, CallAssistWebsiteSocialLink.Type.TIKTOK, mItem);
        saveUserSocialLink(mUser, CallAssistWebsiteSocialLink.Type.LINKEDIN, mItem);

        mMediator.actionInProgressForceDisplay();

        getSdkProxy().updateUser(mUser);
    }

    protected void prepareStepObject() {
        // Create mode or the enable-on-save flag turns the link section on. The empty check after
        // it takes precedence, so a website with no links is always saved disabled.
        if (!isEdit || shouldBeEnabledOnSave) {
            mItem.setEnabledSocialLinks(true);
        }

        if (mItem.isAllLinksEmpty()) {
            mItem.setEnabledSocialLinks(false);
        }
    }

    /**
     * Runs only after the server confirms. Afterwards hasObjectChanges compares against the saved
     * state, so save hides again in edit mode.
     */
    protected void saveStepObject() {
        mInitialItem.setSocialLinks(mItem.getSocialLinks());
        mInitialItem.setSocialLinkPosition(mItem.getSocialLinkPosition());
    }

    @OnClick(R.id.rb_top)
    void socialTopClick() {
        // This debounces rapid taps: within 300 ms of the last accepted tap the click is dropped
        // without changing the buttons.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        mRbBottom.setChecked(false);
        mRbTop.setChecked(true);
        mItem.setSocialLinkPosition(CallAssistWebsite.SocialLinkPosition.TOP);
        invalidateOptionsMenu();
    }

    @OnClick(R.id.rb_bottom)
    void socialBottomClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        mRbBottom.setChecked(true);
        mRbTop.setChecked(false);
        mItem.setSocialLinkPosition(CallAssistWebsite.SocialLinkPosition.BOTTOM);
        invalidateOptionsMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditUserCollectionItemEvent(EditUserCollectionItemEvent editUserCollectionItemEvent) {
        UserCollectionItem mUserCollection = editUserCollectionItemEvent.getData();
        EventBus.getDefault().removeStickyEvent(editUserCollectionItemEvent);

        EditUserCollectionItemFragment editUserCollectionItemFragment = EditUserCollectionItemFragment.newInstance(mUserCollection, null, true);

        // Called by hand so this fragment unregisters and drops its mediator before the editor is
        // stacked on top and this one is hidden.
        this.willBeHidden();

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, editUserCollectionItemFragment)
                .addToBackStack(editUserCollectionItemFragment.getClass().getName())
                .show(editUserCollectionItemFragment).hide(this).commitAllowingStateLoss();

        // Runs the transaction at once instead of on the next main-loop pass.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The title depends on isEdit, and the menu is refreshed for the current state.
     */
    protected void setupUI() {
        mSectionName.setText(getString(R.string.editor_menu_item_label));
        invalidateOptionsMenu();

        updateToolBar(getString(
                isEdit ?
                        R.string.editor_step_edit_title :
                        R.string.editor_step_create_title));

        // Set listeners
        mInstagram.removeTextChangedListener(localWatcher);
        // Removing before adding keeps exactly one watcher per field; otherwise TextView would add
        // a duplicate on every call, and each keystroke would rebuild the list more than once.
        mFacebook.removeTextChangedListener(localWatcher);
        mLinkedin.removeTextChangedListener(localWatcher);
        mEmail.removeTextChangedListener(localWatcher);
        mTiktok.removeTextChangedListener(localWatcher);
        mYoutube.removeTextChangedListener(localWatcher);
        mTwitter.removeTextChangedListener(localWatcher);
        mAmazon.removeTextChangedListener(localWatcher);
        mWhatsapp.removeTextChangedListener(localWatcher);
        mCall.removeTextChangedListener(localWatcher);

        mInstagram.addTextChangedListener(localWatcher);
        mFacebook.addTextChangedListener(localWatcher);
        mLinkedin.addTextChangedListener(localWatcher);
        mEmail.addTextChangedListener(localWatcher);
        mTiktok.addTextChangedListener(localWatcher);
        mYoutube.addTextChangedListener(localWatcher);
        mTwitter.addTextChangedListener(localWatcher);
        mAmazon.addTextChangedListener(localWatcher);
        mWhatsapp.addTextChangedListener(localWatcher);
        mCall.addTextChangedListener(localWatcher);

        hideKeyboard();
    }

    /**
     * Create mode always counts as changed, so save is offered even before any edit.
     */
    public boolean isAnythingChanged() {
        return !isEdit || hasObjectChanges();
    }

    public boolean hasObjectChanges() {
        // The position is compared with != and the lists with the null-safe Objects.equals.
        return mInitialItem.getSocialLinkPosition() != mItem.getSocialLinkPosition()
                || !Objects.equals(mInitialItem.getSocialLinks(), mItem.getSocialLinks());
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> mAssistantMenusToUpdate, CallAssistWebsite mItemToUpdate) {
        // A deletion closes the screen directly. A save first updates the baseline, then either
        // runs the close runnable or reports success and stays.
        if (isDeletingItem) {
            EventBus.getDefault().unregister(this);
            ((ManageAssistantActivity) getActivity()).onBackPressed(true);
        } else {
            saveStepObject();

            if (endUpdateRunnable != null) {
                endUpdateRunnable.run();
            } else {
                mMediator.actionDoneOk();
            }
        }
    }

    @Override
    public void onAssistantBotUpdateError() {
        // The menu is refreshed so the save action reflects the current state again after the
        // failed upload.
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        invalidateOptionsMenu();
    }

    @Override
    public void onFileUploadProgressChanged(Map<String, Object> progress) {

    }

    @Override
    public void onLoggedUserProfileUpdated() {
        // Profile updates that this fragment did not start are ignored. The flag is cleared first,
        // so a later profile update cannot send the website again.
        if (isWaitingForUserUpdate) {
            isWaitingForUserUpdate = false;

            // All other website fields come from the stored website; only the links and their
            // position are taken from the edits.
            CallAssistWebsite currentWebsite = new CallAssistWebsite(UiUtils.getDatabaseProxy().getWebsite());
            currentWebsite.setSocialLinks(mItem.getSocialLinks());
            currentWebsite.setSocialLinkPosition(mItem.getSocialLinkPosition());

            mMediator.actionInProgressForceDisplay();
            getSdkProxy().updateAssistantBots(null, currentWebsite);
        }
    }

    @Override
    public void onLoggedUserProfileUpdateError(User mUser) {
        // Cleared so a later successful profile update does not start a website upload for this
        // abandoned save.
        isWaitingForUserUpdate = false;
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    /**
     * These subclass hooks let every save proceed and never open the keyboard on create.
     */
    protected boolean checkRequiredFields() {
        return true;
    }

    protected boolean showKeyboardOnCreate() {
        return false;
    }

}
