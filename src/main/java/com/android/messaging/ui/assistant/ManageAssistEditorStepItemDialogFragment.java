/*
 * Edits one assistant step or AI fact in a dialog, then saves it and closes only when the SDK
 * update callbacks report back. The newInstance factories pick a subclass from the website type,
 * step type or fact type, prefill the opening message from the logged-in user, and pack arguments
 * that onCreate unpacks into mInitialItem and the flags. setupDialog inflates and binds the layout
 * and builds a CombinedMediator; onStart copies the item into the working mItem. A save runs
 * saveClick, saveChanges, prepareStepObject and continueSaveChanges, may first push a user profile
 * update and resume from onLoggedUserProfileUpdated, and then dismisses or shows an error in the
 * bot-update callbacks. A global layout listener tracks keyboard visibility to resize the editor
 * and to delay the fullscreen launch.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BugleApplicationPrefs;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteSocialLink;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog used to update an assistant step item
 */
public class ManageAssistEditorStepItemDialogFragment extends BaseDialogFragment implements AssistantUpdateBotMediator.Listener, AssistantUpdateMassMessageMediator.Listener, UpdateUserMediator.Listener {
    public static final String DIALOG_TAG = "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG";

    /**
     * Argument keys written by newInstance and read back in onCreate; the bot type travels
     * separately under the literal key "EXTRA_SETTINGS" as its toString text.
     */
    public static final String EXTRA_STEP = "extra_step";
    protected static final String EXTRA_BOT_ID = "extra_bot_id";
    protected static final String EXTRA_MASS_MESSAGE_ID = "extra_mass_message_id";

    /**
     * Both flags are read in onCreate through arguments.get and cast to Boolean, so they must be
     * present as booleans.
     */
    public static final String EXTRA_PREMIUM = "extra_premium";
    public static final String EXTRA_ISEDIT = "extra_isedit";

    protected final Logger mLogger = new Logger(this);

    /**
     * ButterKnife fills these views in setupDialog, so they are null before that call.
     */
    @BindView(R.id.ll_content)
    ViewGroup llContent;

    @BindView(R.id.ll_content_text)
    ViewGroup llContentText;

    @BindView(R.id.llExamples)
    ViewGroup llExamples;

    @BindView(R.id.et_text)
    MaterialEditText mEditText;

    @BindView(R.id.tv_title)
    TextView lblTitle;

    @BindView(R.id.tv_delete)
    TextView mBtnDelete;

    /**
     * Hidden in fact mode by setupUI; a click opens the fullscreen management screen through
     * moreClick.
     */
    @BindView(R.id.tv_advanced)
    View mAdvancedIcon;

    @BindView(R.id.tv_cancel)
    TextView mBtnCancel;

    @BindView(R.id.tv_save)
    TextView mBtnSave;

    @BindView(R.id.tv_required)
    TextView mRequiredLabel;

    /**
     * Its height is subtracted in setEditMaxHeight when capping the editor height.
     */
    @BindView(R.id.llButtons)
    RelativeLayout llButtons;


    /**
     * mInitialItem comes from the arguments and is the reference for "was disabled, now enabled"
     * checks; mItem is the working copy that populate creates and the save path mutates.
     */
    CallAssistStep mInitialItem;
    CallAssistStep mItem;

    /**
     * isProcessingSaveClick lets the bot-update callbacks act only on a save started from this
     * dialog; isWaitingForUserUpdate marks a pending profile update that
     * onLoggedUserProfileUpdated must resume.
     */
    boolean isProcessingSaveClick;
    boolean isWaitingForUserUpdate;

    /**
     * isPremiumActive is passed on to the fullscreen screen; isEdit decides whether a custom fact
     * replaces its slot or is appended, and whether the keyboard opens on start.
     */
    Boolean isPremiumActive;
    boolean isEdit;

    /**
     * Parsed from the "EXTRA_SETTINGS" argument; used for analytics parameters and to select the
     * mass-message handling.
     */
    CallAssistBot.Type botType;

    String botId, massMessageId;

    /**
     * Built in setupDialog, registered with the facade in onResume and set to null in
     * cleanupMediator.
     */
    protected CombinedMediator mMediator;

    /**
     * Unique per class; a non-null value also marks that the mediator is still registered, so
     * cleanupMediator runs its removal once.
     */
    protected String mediatorName;

    /**
     * Updated by mLayoutKeyboardVisibilityListener on each layout pass.
     */
    protected boolean mKeyboardVisible;

    protected BidiFormatter bidiFormatter;

    /**
     * Set when a non-AI bot step goes from disabled to enabled; a successful update then checks
     * read-notification permission, and an error clears it.
     */
    private boolean askForRCS;

    /**
     * Posts the delayed keyboard show on the main thread.
     */
    protected Handler mMainHandler;

    /**
     * Set at the end of setupDialog when the keyboard should open; onAttach or onStart consumes it
     * and clears it, so the keyboard is shown once.
     */
    private boolean queueShowKeyboard;

    public ManageAssistEditorStepItemDialogFragment() {
        // The formatter's RTL context chooses the slide direction in launchFullscreenManagement.
        bidiFormatter = BidiFormatter.getInstance();
        mMainHandler = new Handler(Looper.getMainLooper());

    }
    /**
     * Website type takes precedence over step type; for example, a step with website type LINK
     * gets the generic link dialog whatever its step type. The step must be non-null, and for the
     * address, about-us, website and social cases its opening message is overwritten from the
     * logged-in user.
     */
    public static ManageAssistEditorStepItemDialogFragment newInstance(
            CallAssistStep step, boolean isPremium, boolean isEdit, String botId,
            CallAssistBot.Type botType, String massMessageId) {
        // Every branch of both switches assigns dlg, so setArguments below always has an instance.
        ManageAssistEditorStepItemDialogFragment dlg = null;

        Bundle arguments = new Bundle();

        arguments.putParcelable(EXTRA_STEP, step);
        // A null bot type is stored as null, and onCreate hands that string to
        // CallAssistBot.Type.getEnum.
        arguments.putString("EXTRA_SETTINGS", botType != null ? botType.toString() : null);
        arguments.putString(EXTRA_BOT_ID, botId);
        arguments.putString(EXTRA_MASS_MESSAGE_ID, massMessageId);
        arguments.putBoolean(EXTRA_PREMIUM, isPremium);
        arguments.putBoolean(EXTRA_ISEDIT, isEdit);

        // UNKNOWN means the step is not a website item; only then does the step type pick the
        // dialog.
        if (step.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN) {
            switch (step.getWebsiteType()) {
                case LINK:
                    dlg = new ManageAssistEditorGenericLinkDialogFragment();
                    break;
                case PARAGRAPH:
                    dlg = new ManageAssistEditorParagraphDialogFragment();
                    break;
                case VIEW_WORKING_HOURS:
                    dlg = new ManageAssistEditorViewWorkingHoursDialogFragment();
                    break;
                case VIEW_ADDRESS:
                    // Prefills the address from the logged-in user's profile; the step object
                    // passed in is mutated.
                    step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser().getFullBusinessAddress());
                    dlg = new ManageAssistEditorViewAddressDialogFragment();
                    break;
                case ABOUT_US:
                    step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser().getAbout());
                    dlg = new ManageAssistEditorAboutUsDialogFragment();
                    break;
                case VIEW_WHATSAPP_NEW:
                    dlg = new ManageAssistEditorWhatsappPhoneDialogFragment();
                    break;
                default:
                    dlg = new ManageAssistEditorStepItemDialogFragment();
            }
        }
        else {
            switch (step.getType()) {
                case MESSAGE:
                    dlg = new ManageAssistEditorMessageDialogFragment();
                    break;
                case VIEW_WEBSITE:
                    // Builds the opening text from all vendor websites and gives the step a new
                    // ArrayList holding those websites.
                    step.setOpeningMessage(CallAssistAIFact.combinedWebsiteMsg(UiUtils.getSdkProxy().loggedInUser().getVendorWebsites()));
                    step.setVendorWebsites(new ArrayList<>(UiUtils.getSdkProxy().loggedInUser().getVendorWebsites()));
                    dlg = new ManageAssistEditorBusinessWebsitesDialogFragment();
                    break;
                case VIEW_ADDRESS:
                    step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser().getFullBusinessAddress());
                    dlg = new ManageAssistEditorViewAddressDialogFragment();
                    break;
                case ABOUT_US:
                    step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser().getAbout());
                    dlg = new ManageAssistEditorAboutUsDialogFragment();
                    break;

                case VIEW_INSTAGRAM:
                    // Each social case prefills the opening message with the user's link of that
                    // social type.
                    step.setOpeningMessage(UiUtils.getSdkProxy().

                            loggedInUser().

                            getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM));
                    dlg = new ManageAssistEditorInstagramDialogFragment();
                    break;
                case VIEW_FACEBOOK:
                    step.setOpeningMessage(UiUtils.getSdkProxy().

                            loggedInUser().

                            getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK));
                    dlg = new ManageAssistEditorFacebookDialogFragment();
                    break;
                case VIEW_LINKEDIN:
                    step.setOpeningMessage(UiUtils.getSdkProxy().

                            loggedInUser().

                            getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN));
                    dlg = new ManageAssistEditorLinkedinDialogFragment();
                    break;
                case VIEW_TIKTOK:
                    step.setOpeningMessage(UiUtils.getSdkProxy().

                            loggedInUser().

                            getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK));
                    dlg = new ManageAssistEditorTiktokDialogFragment();
                    break;
                case VIEW_TWITTER:
                    step.setOpeningMessage(UiUtils.getSdkProxy().

                            loggedInUser().

                            getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER));
                    dlg = new ManageAssistEditorTwitterDialogFragment();
                    break;

                case VIEW_WHATSAPP_NEW:
                    dlg = new ManageAssistEditorWhatsappPhoneDialogFragment();
                    break;
                case VIEW_DEAL:
                    dlg = new ManageAssistEditorViewDealDialogFragment();
                    break;
                case VIEW_WORKING_HOURS:
                    dlg = new ManageAssistEditorViewWorkingHoursDialogFragment();
                    break;
                case CALL_ME_BACK:
                    dlg = new ManageAssistEditorCallbackDialogFragment();
                    break;
                case LEAVE_MESSAGE:
                    dlg = new ManageAssistEditorLeaveMessageDialogFragment();
                    break;
                default:
                    dlg = new ManageAssistEditorStepItemDialogFragment();
            }
        }
        dlg.setArguments(arguments);

        return dlg;
    }

    /**
     * Wraps the fact in a new CallAssistStep. No mass message id is stored, so massMessageId is
     * null in onCreate. The step is put into the arguments only after the switch, so every prefill
     * below is included.
     */
    public static ManageAssistEditorStepItemDialogFragment newInstance(CallAssistAIFact fact,
                                                                       boolean isPremium,
                                                                       boolean isEdit,
                                                                       String botId,
                                                                       CallAssistBot.Type botType) {

        ManageAssistEditorStepItemDialogFragment dlg = null;
        Bundle arguments = new Bundle();

        CallAssistStep step = new CallAssistStep(fact);

        arguments.putString("EXTRA_SETTINGS", botType != null ? botType.toString() : null);
        arguments.putString(EXTRA_BOT_ID, botId);
        arguments.putBoolean(EXTRA_PREMIUM, isPremium);
        arguments.putBoolean(EXTRA_ISEDIT, isEdit);

        switch (fact.getType()) {
            case CUSTOM_FACT:
                // For a custom fact, the fact title becomes the editable opening message.
                step.setOpeningMessage(fact.getTitle());
                dlg = new ManageAssistEditorCustomFactDialogFragment();
                break;
            case VIEW_WEBSITE:
                step.setOpeningMessage(CallAssistAIFact.combinedWebsiteMsg(UiUtils.getSdkProxy().loggedInUser().getVendorWebsites()));
                // Unlike the step overload, this passes the list returned by getVendorWebsites
                // directly instead of a new ArrayList.
                step.setVendorWebsites(UiUtils.getSdkProxy().loggedInUser().getVendorWebsites());
                dlg = new ManageAssistEditorBusinessWebsitesDialogFragment();
                break;
            case VIEW_ADDRESS:
                dlg = new ManageAssistEditorViewAddressDialogFragment();
                break;
            case BUSINESS_EMAIL:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser().getVendorBusinessEmail());
                dlg = new ManageAssistEditorBusinessEmailDialogFragment();
                break;
            case ABOUT_US:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser().getAbout());
                dlg = new ManageAssistEditorAboutUsDialogFragment();
                break;
            case VIEW_WORKING_HOURS:
                dlg = new ManageAssistEditorViewWorkingHoursDialogFragment();
                break;
            case VIEW_INSTAGRAM:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser()
                        .getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM));
                dlg = new ManageAssistEditorInstagramDialogFragment();
                break;
            case VIEW_FACEBOOK:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser()
                        .getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK));
                dlg = new ManageAssistEditorFacebookDialogFragment();
                break;
            case VIEW_LINKEDIN:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser()
                        .getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN));
                dlg = new ManageAssistEditorLinkedinDialogFragment();
                break;
            case VIEW_TIKTOK:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser()
                        .getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK));
                dlg = new ManageAssistEditorTiktokDialogFragment();
                break;
            case VIEW_TWITTER:
                step.setOpeningMessage(UiUtils.getSdkProxy().loggedInUser()
                        .getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER));
                dlg = new ManageAssistEditorTwitterDialogFragment();
                break;
            case VIEW_WHATSAPP:
                // The WhatsApp fact carries its phone number onto the step.
                step.setPhoneNumber(fact.getPhoneNumber());
                dlg = new ManageAssistEditorWhatsappPhoneDialogFragment();
                break;
            default:
                dlg = new ManageAssistEditorStepItemDialogFragment();
        }
        // Added after the switch so the prefilled step is the one stored.
        arguments.putParcelable(EXTRA_STEP, step);
        dlg.setArguments(arguments);

        return dlg;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments always come from newInstance. A missing EXTRA_ISEDIT would make the cast
        // return null, and unboxing it into isEdit would throw.
        Bundle arguments = getArguments();
        mInitialItem = arguments.getParcelable(EXTRA_STEP);
        isPremiumActive = (Boolean)arguments.get(EXTRA_PREMIUM);
        isEdit = (Boolean)arguments.get(EXTRA_ISEDIT);
        // Reverses the toString stored by newInstance.
        botType = CallAssistBot.Type.getEnum(arguments.getString("EXTRA_SETTINGS"));
        botId = arguments.getString(EXTRA_BOT_ID);
        massMessageId = arguments.getString(EXTRA_MASS_MESSAGE_ID);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Pans the window instead of resizing it when the soft keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Back key cancels the dialog
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface arg0, final int keyCode, final KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the key-up event is handled, so one back press triggers one cancel
                    // rather than two. A non-cancelable dialog returns false and gets default
                    // handling.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (isCancelable()) {
                            cancelClick();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // dialog animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);

        // Views must be inflated and bound before anything below touches the bound fields.
        View contentView = View.inflate(getContext(), R.layout.manage_assist_editor_step_item_dialog_fragment, null);
        dialog.setContentView(contentView);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent inset background leaves the horizontal margin around the dialog content.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable,
                getResources().getDimensionPixelSize(R.dimen.inline_login_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        ButterKnife.bind(this, contentView);

        // Keep the dialog and its children out of autofill.
        contentView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        mediatorName = UiUtils.createUniqueMediatorName(this.getClass());

        // UpdateUserMediator is added only when the fact or step type depends on a user field,
        // which is the only case where continueSaveChanges calls updateUser.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(new AssistantUpdateMassMessageMediator(this)).add(new AssistantUpdateBotMediator(this));
        // inFactMode is checked first, so getFact() is non-null before its type is read.
        if ((inFactMode() && mInitialItem.getFact().getType().isTypeDepOnUserField()) || mInitialItem.hasTypeDepOnUserField()) {
            builder.add(new UpdateUserMediator(this));
        }

        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), builder.build());

        mEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // The maximum character count comes from the configuration proxy.
        mEditText.setMaxChars(getConfigurationsProxy().getBotMessageMaxLength());

        // The focus listener attached below has an empty body.
        mEditText.addTextChangedListener(chatbotwatcher);

        mEditText.setOnFocusChangeListener(focusChange);

        // Caps the editor at 70% of the activity content height; for a 1000 px content view that
        // is 700 px, before title, buttons and margin are subtracted.
        float parentHeight = getActivity().findViewById(android.R.id.content).getHeight() * 0.7F;
        setEditMaxHeight(Math.round(parentHeight));

        setupUI();

        // Only queues the request; the keyboard is shown later from onAttach or onStart.
        if (shouldOpenKeyboardOnStart()) {
            queueShowKeyboard = true;
        }
    }

    /**
     * Called to setup the base UI
     */
    protected void setupUI() {
        // Base hook that subclasses extend; the advanced icon makes no sense for facts, which have
        // no fullscreen editor here.
        mAdvancedIcon.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * This method is called to determine if the keyboard should be opened automatically for the
     * user when the dialog is first opened.
     *
     * @return <code>true</code> if the UI should prompt the user with the keyboard for input
     */
    protected boolean shouldOpenKeyboardOnStart() {
        // A new item, or an edited item that is still empty, opens the keyboard; an edited item
        // with text does not.
        return !isEdit || isStepEmpty();
    }

    protected boolean isStepEmpty() {
        if (inFactMode()) {
            // In fact mode, emptiness means blank opening text; before populate has run, mItem is
            // null and mInitialItem is checked instead.
            return mItem != null ? TextUtils.isEmpty(mItem.getOpeningMessage()): TextUtils.isEmpty(mInitialItem.getOpeningMessage());
        }
        return (mItem == null ? mInitialItem : mItem).isStepEmpty();
    }

    protected boolean inFactMode() {
        // Decided from mInitialItem, so the mode stays fixed for the dialog's lifetime.
        return mInitialItem.getFact() != null;
    }

    /**
     * Gives the field that gets the keyboard when the dialog opens.
     *
     * @return MaterialEditText
     */
    protected MaterialEditText getKeyboardTextField() {
        // Subclasses may return another field; a null return makes the delayed keyboard show do
        // nothing.
        return mEditText;
    }


    protected void populate(CallAssistStep item) {
        // mItem becomes a new object built from item, so later changes to mItem leave mInitialItem
        // as a separate instance.
        mItem = new CallAssistStep(item);
        lblTitle.setText(inFactMode() ? mItem.getFact().getTitle() : mItem.getName());
    }

    public void refresh() {
        // mItem must already exist, which holds once onStart has run populate.
        populate(mItem);
    }

    protected IConfigurationsProxy getConfigurationsProxy() {
        // Looks the proxy up by name from the facade on every call.
        return (IConfigurationsProxy) UiUtils.getFacade().retrieveProxy("ConfigurationsProxy");
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full width with content height; the attributes must be set again to take effect.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        // Register the mediator so it gets all the necessary notifications.
        UiUtils.getFacade().registerMediator(mMediator);

        // Paired with the removal in onPause, so the listener is attached only while the dialog is
        // resumed.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {

        super.onDismiss(dialogInterface);

        // Dismissal by any path unregisters the mediator.
        cleanupMediator();
    }

    public void cleanupMediator() {
        // The null check makes repeated calls harmless; after the first call mMediator is null.
        if (mediatorName != null) {
            // Unregister all the mediators so no more messages are received.
            mMediator = null;
            UiUtils.getFacade().removeMediator(mediatorName);
            mediatorName = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Consumes a pending keyboard request if the flag is already set when the fragment
        // attaches.
        if (queueShowKeyboard) {
            processQueuedShowKeyboard(context);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reuses mItem when it exists, for example after a restart with state restored, so edits
        // in progress are not replaced by the initial item.
        populate(mItem == null ? mInitialItem : mItem);

        if (queueShowKeyboard && getContext() != null) {
            processQueuedShowKeyboard(getContext());
        }
    }

    private void processQueuedShowKeyboard(Context context) {
        // Cleared before posting, so a later onStart does not post a second show.
        queueShowKeyboard = false;

        // The 300 ms delay gives the dialog window time to appear; the text field is fetched when
        // the delay ends, not now.
        mMainHandler.postDelayed(() -> {
            MaterialEditText keyboardTextField = getKeyboardTextField();
            if (keyboardTextField != null) {
                UiUtils.showKeyboard(context, keyboardTextField);
            }
        }, 300);
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        // Allowing state loss lets the SDK callbacks dismiss the dialog even after the activity
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_advanced)
    void moreClick() {
        // With the keyboard up, the launch waits: the flag is set and onKeyboardHidden launches
        // once the layout listener sees the keyboard close.
        if (mKeyboardVisible) {
            hideKeyboardAndClearFocus();
            goingToFullscreenManagement = true;
        }
        else {
            launchFullscreenManagement();
        }
    }

    protected void hideKeyboardAndClearFocus() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard and moves focus to the main layout so the editor stops holding
        // it.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        View main = getDialog().findViewById(R.id.mainLayout);
        main.requestFocus();
    }

    private void launchFullscreenManagement() {
        // The dialog is dismissed first; both the initial and the working item are then passed to
        // the fullscreen screen.
        cancelClick();

        UIIntents.get().launchManageAssistantActivity(getActivity(), mInitialItem, false, isEdit, true, false, isPremiumActive, botType, massMessageId, mItem);
        // The transition is a horizontal slide in RTL contexts and a scale animation otherwise.
        if (bidiFormatter.isRtlContext()) {
            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        else {
            getActivity().overridePendingTransition(R.anim.scalein, R.anim.scaleout);
        }


    }

    /**
     * OnClick handler for the "SAVE" button.
     */
    @OnClick(R.id.tv_save)
    void saveClick() {
        // Set before saving so the update callbacks know this dialog started the save.
        isProcessingSaveClick = true;
        saveChanges();
    }

    protected void saveChanges() {
        // The default save shows the progress display through the mediator.
        saveChanges(true);
    }

    protected void prepareStepObject() {

        // An empty item is disabled; a disabled item that now has content is enabled. For example,
        // clearing an enabled step's text disables it, and typing into a disabled step enables it.
        if (isStepEmpty()) {
            if (inFactMode()) {
                mItem.getFact().setEnabled(false);
            }
            else {
                mItem.setEnabled(false);
            }
        }

        if (inFactMode()) {
            if (!mItem.getFact().isEnabled() && !isStepEmpty()) {
                mItem.getFact().setEnabled(true);
            }
        }
        else {
            if (!mItem.isEnabled() && !mItem.isStepEmpty()) {
                mItem.setEnabled(true);
            }
        }

    }

    protected void saveChanges(boolean forceDisplay) {

        // Subclasses reject invalid input here, and nothing below runs.
        if (!checkRequiredFields())
            return;

        boolean inFactMode = inFactMode();

        if (!inFactMode) {
            reportFirebaseEvent("assistant_bot_item_changed");
            reportFacebookEvent("assistant_bot_item_changed");
        }

        prepareStepObject();

        // Checks the disabled-to-enabled transition against the initial item; mItem's state comes
        // from prepareStepObject just above.
        if (mInitialItem != null && (
                (!inFactMode && !mInitialItem.isEnabled() && mItem.isEnabled())
                        || (inFactMode && !mInitialItem.getFact().isEnabled() && mItem.getFact().isEnabled()
                ))) {
            // likely_pro_1 is sent only outside the development environment and only for steps,
            // not facts.
            if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && !inFactMode) {
                reportFirebaseEvent("likely_pro_1");
                reportFacebookEvent("likely_pro_1");
            }

            Bundle params = new Bundle();
            params.putString("item_category", mItem.getType().toString());
            params.putString("item_name", mItem.getName());
            params.putString("item_id", mItem.getIdentifier());
            params.putString("save_text", mItem.getOpeningMessage());
            // botType must be non-null here, because toString is called on it.
            params.putString("bot_type", botType.toString());
            params.putString("bot_id", botId);

            // The mass id is added only for mass-messaging bots.
            if (botType == CallAssistBot.Type.MASS_MESSAGING) {
                params.putString("mass_id", massMessageId);
            }

            reportFirebaseEvent(inFactMode ? "ai_act_menu_item_enabled" : "act_menu_item_enabled", params);
        }

        continueSaveChanges(forceDisplay, false);

    }

    private void continueSaveChanges(boolean forceDisplay, boolean profileUpdated) {

        // Computed once, because both the save choice and the update call below depend on it.
        boolean isWebsiteItem = isWebsiteItem();

        if (inFactMode()) {
            // Works on a new bot object built from the database record; the result is saved
            // through saveFactsInBots below.
            CallAssistBot bot = new CallAssistBot(UiUtils.getDatabaseProxy().assistantBot(botId, botType));
            CallAssistAIFact fact = mItem.getFact();

            // Editing replaces the custom fact at its stored index; a new one is appended and
            // takes the old size as its index, so with 3 custom facts a new one gets index 3.
            if (fact.getType() == CallAssistAIFact.Type.CUSTOM_FACT) {
                if (isEdit) {
                    bot.getCustomFacts().set(fact.getCustomFactIndex(), fact);
                }
                else {
                    fact.setCustomFactIndex(bot.getCustomFacts().size());
                    bot.getCustomFacts().add(fact);
                }
            } else {
                User user = UiUtils.getSdkProxy().loggedInUser();

                // Details in CallAssistAIFact.Type.isTypeDepOnUserField
                if (fact.getType().isTypeDepOnUserField() && isUserFieldNotSaved(user, fact, profileUpdated)) {
                    saveUserFactFields(user, fact);
                    isWaitingForUserUpdate = true;
                    if (forceDisplay) {
                        mMediator.actionInProgressForceDisplay();
                    }
                    UiUtils.getSdkProxy().updateUser(user);
                    return;
                }

                // The facts map is keyed by type, so this replaces any existing fact of the same
                // type.
                bot.getFacts().put(fact.getType(), fact);

            }

            if (forceDisplay) {
                mMediator.actionInProgressForceDisplay();
            }

            if (fact.getType() == CallAssistAIFact.Type.CUSTOM_FACT) {
                Bundle params = new Bundle();
                // The analytics name is the title cut to 50 characters; an 80-character title
                // sends its first 50.
                params.putString("item_name", fact.getTitle().substring(0, Math.min(50, fact.getTitle().length())));

                reportFirebaseEvent("ai_custom_fact_saved", params);
            }

            UiUtils.saveFactsInBots(bot.getFacts(), bot.getCustomFacts(), null);

        } else {
            User user = UiUtils.getSdkProxy().loggedInUser();

            // Details in CallAssistStep.hasTypeDepOnUserField()
            if (mItem.hasTypeDepOnUserField() && isUserFieldNotSaved(user, mItem, profileUpdated)) {
                saveUserStepFields(user, mItem);
                isWaitingForUserUpdate = true;
                if (forceDisplay) {
                    mMediator.actionInProgressForceDisplay();
                }
                UiUtils.getSdkProxy().updateUser(user);
                return;
            }

            BugleApplicationPrefs prefs = BuglePrefs.getAppPrefs();
            CallAssistBot bot;
            if (isWebsiteItem) {
                // Website items are saved through a separate preference method; the returned bot
                // is cast to CallAssistWebsite for the update below.
                bot = prefs.saveWebsiteItem(mItem);
            }
            else {
                bot = prefs.saveCallAssistStep(mItem, botId, botType);
            }

            if (forceDisplay) {
                mMediator.actionInProgressForceDisplay();
            }

            if (isWebsiteItem) {
                UiUtils.getSdkProxy().updateAssistantBots(null, (CallAssistWebsite)bot);
            }
            else {
                // A mass-message bot with a known id is updated as a mass message; every other bot
                // goes through updateAssistantBot.
                if (massMessageId != null && bot.getType() == CallAssistBot.Type.MASS_MESSAGING) {
                    UiUtils.getSdkProxy().updateAssistantMassMessage(massMessageId, null, bot);
                }
                else {
                    // The RCS check is queued only for non-AI bots whose step was just enabled,
                    // and it runs after the update succeeds.
                    if (!bot.isAiMode() && mInitialItem != null && !mInitialItem.isEnabled() && mItem.isEnabled()) {
                        askForRCS = true;
                    }
                    UiUtils.getSdkProxy().updateAssistantBot(bot);
                }
            }
        }
    }

    // Details in CallAssistAIFact.Type.isTypeDepOnUserField
    protected boolean isUserFieldNotSaved(User user, CallAssistAIFact fact, boolean profileUpdated) {
        // Compares the user's stored field with mItem's opening text, not with text held by the
        // fact argument.
        return fact.isUserFieldNotSaved(user, mItem.getOpeningMessage());
    }

    // Details in CallAssistAIFact.Type.isTypeDepOnUserField
    protected void saveUserFactFields(User user, CallAssistAIFact fact) {
        // Writes mItem's opening text into the matching user field.
        fact.saveTypeDepUserField(user, mItem.getOpeningMessage());
    }

    // Details in CallAssistStep.hasTypeDepOnUserField()
    protected boolean isUserFieldNotSaved(User user, CallAssistStep step, boolean profileUpdated) {
        // Step variant of the check, using mItem's opening text.
        return step.isUserFieldNotSaved(user, mItem.getOpeningMessage());
    }

    // Details in CallAssistStep.hasTypeDepOnUserField()
    protected void saveUserStepFields(User user, CallAssistStep step) {
        step.saveTypeDepUserField(user, mItem.getOpeningMessage());
    }

    protected boolean isWebsiteItem() {
        // Null-safe: false before populate has created mItem.
        return mItem != null && mItem.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN;
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> aboutUsBot, CallAssistWebsite websiteBot) {

        // Only a save started here finishes the progress and dismisses; the flag is cleared in
        // every case.
        if (isProcessingSaveClick) {

            mMediator.actionDoneOk();
            // The activity is read before dismissing and checked for null before the permission
            // check.
            FragmentActivity activity = getActivity();

            cancelClick();

            if (askForRCS) {
                if (OsUtil.hasToRecheckForRCS() && activity != null) {
                    UiUtils.checkForReadNotificationsPermission(activity, true);
                }
                askForRCS = false;
            }
        }

        isProcessingSaveClick = false;
    }

    @Override
    public void onAssistantBotUpdateError() {

        // Only a pending save shows the error; both the save flag and the queued RCS check are
        // cleared.
        if (isProcessingSaveClick) {
            isProcessingSaveClick = false;
            askForRCS = false;

            mMediator.actionDoneWithError(null);

            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation));
        }
    }

    @Override
    public void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage) {
        // Mass-message results reuse the bot-update success and error handling.
        onAssistantBotsUpdated(null, null);
    }

    @Override
    public void onAssistantMassMessageUpdateError() {
        onAssistantBotUpdateError();
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        // Resumes the save that paused for the profile update, with the profile now marked as
        // updated.
        if (isWaitingForUserUpdate) {
            isWaitingForUserUpdate = false;
            continueSaveChanges(false, true);
        }

    }

    @Override
    public void onLoggedUserProfileUpdateError(User user) {
        if (isWaitingForUserUpdate) {
            isWaitingForUserUpdate = false;
            // The error reaches the user only if isProcessingSaveClick is still set.
            onAssistantBotUpdateError();
        }
    }

    private void setEditMaxHeight(int parentHeight) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example with a density of 2 and a 700 px parent: before layout the title and button
        // heights read 0, so the cap is 700 - 128 = 572 px.
        int maxHeight = Math.round(parentHeight - lblTitle.getHeight() - llButtons.getHeight() - 64 * metrics.density);
        mEditText.setMaxHeight(maxHeight);
    }

    /**
     * Set by moreClick and read in onKeyboardHidden.
     */
    private boolean goingToFullscreenManagement = false;

    protected void onKeyboardHidden() {

        // Runs on a visible-to-hidden transition and completes a fullscreen launch deferred by
        // moreClick.
        if (goingToFullscreenManagement) {
            launchFullscreenManagement();
        }
    }

    /**
     * Empty hook called when the keyboard becomes visible; subclasses override it.
     */
    protected void onKeyboardShown() {

    }

    protected boolean checkRequiredFields() {
        // Base accepts any input; subclasses override to block saving.
        return true;
    }

    private TextWatcher chatbotwatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not used
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Subclasses copy the text into mItem first, so the change check below sees the new
            // value.
            populateTextValue();

            // With the base hasObjectChanges returning false, Save is disabled after any text
            // change unless a subclass overrides it.
            mBtnSave.setEnabled(hasObjectChanges());

            mEditText.requestLayout();
        }
    };


    /**
     * Empty hook for subclasses that move the edited text into mItem.
     */
    protected void populateTextValue() {

    }

    private View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };

    /**
     * Detects the keyboard from the layout. For example, a 2000 px screen with a visible frame
     * ending at 1200 px leaves 800 px hidden, which counts as visible. Only a change in visibility
     * triggers resizing or the hooks.
     */
    protected final ViewTreeObserver.OnGlobalLayoutListener mLayoutKeyboardVisibilityListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            Window window = getActivity().getWindow();
            View rootView = window.getDecorView();
            rootView.getWindowVisibleDisplayFrame(r);

            // Get screen height and calculate the difference with the useable area from the r
            int height = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
            int diff = height - r.bottom;

            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // More than 100 pixels hidden means the keyboard is showing
            boolean visible = diff > 100;
            if (mKeyboardVisible != visible) {
                if (visible) {
                    // On show, the editor is capped to the visible frame minus 84 dp, and
                    // setEditMaxHeight then subtracts title, buttons and 64 dp more.
                    int maxHeight = Math.round(r.height() - 84 * metrics.density);
                    setEditMaxHeight(maxHeight);
                    onKeyboardShown();
                }
                else {
                    onKeyboardHidden();
                }
            }
            // Stored on every pass so the next pass compares against the latest state.
            mKeyboardVisible = visible;
        }
    };

    public boolean hasObjectChanges() {
        // Base reports no changes; subclasses define what counts as a change.
        return false;
    }
}
