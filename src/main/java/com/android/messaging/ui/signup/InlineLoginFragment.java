/*
 * Runs a two-stage phone sign-up and login screen, with the isEnterPhone flag choosing the stage.
 * In the first stage the user enters a number and the SDK sends a six-digit code. In the second
 * stage the code arrives by typing, by the SMS retriever broadcast or by a deep link, and new
 * users also give their names before the SDK authenticates. A mediator registered on the facade
 * passes SDK results back into the Listener callbacks, and setupUI redraws the views from the
 * shared flags after each change. Once authenticated, it fetches meeting setup, then meeting
 * types, then assistant bots, retrying on errors. Only onAssistantBotReceived hands success on to
 * the listener or SignupActivity.
 */
package com.android.messaging.ui.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.messaging.BugleApplication;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.SignupSmsBroadcastReceiver;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.CustomEditTextWatcher;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.ui.mediators.InlineLoginMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PurchasesListUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfigurator;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfiguratorText;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.belravan.client.sdk.util.Logger;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.synevik.library.core.SyneVik;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InlineLoginFragment extends BaseFragment implements InlineLoginMediator.Listener, SignupSmsBroadcastReceiver.SMSListener {
    /**
     * These are argument keys written by newInstance and read back in onCreate into
     * initialSignupMode, forceMode and hideToolbar.
     */
    final static String ARG_REASON = "arg_reason";
    final static String ARG_FORCE = "arg_force";
    final static String ARG_HIDETOOLBAR = "arg_hidetoolbar";
    protected final Logger mLogger = new Logger(this);
    @BindView(R.id.ccp) CountryCodePicker mCountryCodePicker;
    @BindView(R.id.tv_details) TextView mSubtitle;
    @BindView(R.id.et_first_name) MaterialEditText mFirstName;
    @BindView(R.id.et_last_name) MaterialEditText mLastName;
    @BindView(R.id.ll_continue) ViewGroup mSubmitGroup;
    @BindView(R.id.tv_continue) TextView mSubmitView;
    @BindView(R.id.tv_notnow) TextView mNotNowView;
    @BindView(R.id.ll_progress) ViewGroup mProgressGroup;
    @BindView(R.id.c_progress) ProgressBar mSubmitProgress;
    @BindView(R.id.v_progress) ProgressBar mVendorProgress;
    @BindView(R.id.tv_vendor_name) TextView lblProviderName;
    @BindView(R.id.tv_vendor_address) TextView lblProviderAddress;
    @BindView(R.id.tv_vendor_cat) TextView lblProviderCategs;
    @BindView(R.id.tv_vendor_phone) TextView lblProviderPhone;
    @BindView(R.id.tv_vendor_ref) TextView lblProviderRefference;
    @BindView(R.id.pin_view) PinView mCodeView;
    @BindView(R.id.tv_resend) TextView           mResendView;
    @BindView(R.id.tv_call_me) TextView           mCallmeView;
    @BindView(R.id.ll_vendor_content) ViewGroup  mVendorInfoContent;
    @BindView(R.id.vendor_view) ViewGroup        mVendorInfoGroup;
    @BindView(R.id.phone_layout) ViewGroup       mPhoneGroup;
    @BindView(R.id.enter_code_layout) ViewGroup  mEnterCodeGroup;
    @BindView(R.id.ll_pin) ViewGroup             mPinCodeGroup;
    @BindView(R.id.fl_main) ViewGroup            mContentMain;
    @BindView(R.id.tv_edit) TextView             mEditPhone;
    @BindView(R.id.llPhoneInput) ViewGroup       mPhoneInputOverlay;
    /**
     * This field is registered as the picker's carrier-number field in onViewCreated. As a result,
     * getFullNumberWithPlus and isValidFullNumber combine the picked country with the text typed
     * here.
     */
    @BindView(R.id.phone_input) EditText mInputFromKeyboard;

    @BindView(R.id.question_title_view) ViewGroup mTitleGroup;

    private InlineLoginMediator mLoginMediator;
    private SignupSmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * When a name field loses focus, the submit button's enabled state is recomputed. This covers
     * edits whose watcher fired before the field was complete.
     */
    private View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        if (!hasFocus) {
            checkValid();
        }
    };

    /**
     * This holds the wall-clock time of the last accepted submit. submitButtonClick drops any call
     * that comes less than 500 ms after it.
     */
    private long mLastClickTime = 0;

    private PhoneNumberUtil phoneUtil;
    private WeakReference<OnDialogListener> listenerWeakReference;
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * This main-thread handler carries the keyboard posts (tagged with keyboardToken), the delayed
     * stage-switch runnable and the retry posts for the assistant data chain.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private CountDownTimer mTimer;
    /**
     * This object is used only as the token in postAtTime.
     * removeCallbacksAndMessages(keyboardToken) in onDestroyView then cancels pending keyboard
     * posts without touching the other runnables on the same handler.
     */
    private static String keyboardToken = "keyboard_token";
    /**
     * The same 500 ms is used both as the keyboard post delay and as the tick of the SMS delay
     * countdown.
     */
    public static final int COUNT_DOWN_INTERVAL = 500;
    /**
     * This holds at most one pending delayed step that moves to the code stage or submits the
     * code. removeFakeRunnable cancels it before a new one is set or when an SMS arrives first.
     */
    private Runnable fakeDelayedRunnable;
    /**
     * between first login device, first screen will be phone enter screen. After code is received form BE, screen will go to the code enter screen. So here we set default state to enter_phone=true. Later when BE returns code, we set this to false
     */
    boolean isEnterPhone = true;
    /**
     * Set to true when the server reports an existing, non-pending user. In login mode the name
     * fields are hidden and checkValid skips validating them.
     */
    boolean isLogin = false;
    private boolean forceMode;


    /**
     * When this is true, the "not now" button is hidden in the code stage and authentication is
     * sent with fromGuestMode false.
     */
    private boolean initialSignupMode;
    /**
     * The non-private fields from here down are the ones the state helper saves and restores, so
     * they keep their values across recreation.
     */
    Vendor currentVendor;
    /**
     * This is the vendor id from a vendor-install deep link. While it is set, further vendor links
     * are ignored and the phone keyboard is not shown unless forced.
     */
    String currentLoadingVendorId;
    /**
     * This is true while a retriever SMS is expected. onAttach re-registers the receiver when it
     * comes back true from saved state, and messageReceived ignores broadcasts while it is false.
     */
    boolean listensToSMS;
    /**
     * Set when a text or voice resend is requested. checkAndShowResendDialog turns these into a
     * single success dialog, and onPhoneCodeSendError uses them to decide whether to show an
     * error.
     */
    boolean isPhoneCodeResendStarted;
    boolean isPhoneVoiceCodeResendStarted;
    /**
     * This is the user returned together with the sent code. A null or pending-vendor user means a
     * new sign-up that needs names; any other user means a login.
     */
    User receivedUser;
    /**
     * This is the six-digit code taken from a retriever SMS or reset to null. When it is
     * non-empty, setupUI hides the pin row and shows a success subtitle.
     */
    String autoReceivedCode;
    /**
     * This is the SIM slot the code SMS came in on. When it is not null at authentication time, it
     * is stored as the assistant's registered SIM.
     */
    Integer receivedCodeSubId;
    /**
     * Set by loadInitialAssistantData and cleared only when a bot arrives. While it is true,
     * willBeDisplayed restarts the data chain and bot errors keep retrying.
     */
    boolean isWaitingForBotToGoNext;
    private boolean hideToolbar;
    private AlertDialog smsDelayDialog;
    /**
     * This is the remaining delay, in milliseconds, shown in the SMS delay dialog. It is updated
     * on each timer tick and zeroed whenever the timer is invalidated.
     */
    long countdownInMillis;

    /**
     * Callbacks for the host. onInlineLoginCancelled runs when the user leaves from the phone
     * stage. onInlineLoginDialogSubmit runs once the assistant bot has been received after
     * authentication.
     */
    public interface OnDialogListener {
        void onInlineLoginDialogSubmit(InlineLoginFragment fragment);
        void onInlineLoginCancelled(InlineLoginFragment fragment);
    }

    /**
     * The listener is held only weakly. If nothing else keeps it alive it can be collected, and
     * both callbacks are then silently skipped, with the bot path falling back to casting the
     * activity to SignupActivity.
     */
    public void setListener(OnDialogListener listener) {
        this.listenerWeakReference = new WeakReference<OnDialogListener>(listener);
    }

    public OnDialogListener getListener() {
        return listenerWeakReference != null ? listenerWeakReference.get() : null;
    }
    // don't instantitate directly
    public InlineLoginFragment() {
    }

    /**
     * This overload keeps the toolbar visible by passing hideToolbar as false.
     */
    public static InlineLoginFragment newInstance(boolean initialSignup, boolean forceExit) {
        return newInstance(initialSignup, forceExit, false);
    }

    public static InlineLoginFragment newInstance(boolean initialSignup, boolean forceExit, boolean hideToolbar) {
        InlineLoginFragment fragment = new InlineLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_REASON, initialSignup);
        args.putBoolean(ARG_FORCE, forceExit);
        args.putBoolean(ARG_HIDETOOLBAR, hideToolbar);
        fragment.setArguments(args);

        // The toolbar config has an empty, non-centered title with no elevation, and it hides
        // bottom navigation while keeping back enabled. It is attached before the fragment is
        // added.
        ToolBarConfig toolBarConfig = new ToolBarConfig("");
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        toolBarConfig.hidesBottomNavigation = true;
        toolBarConfig.disabledBack = false;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        Bundle args = getArguments();
        // This assumes the arguments Bundle exists, meaning the fragment was created through
        // newInstance. With the public empty constructor alone, getArguments returns null.
        initialSignupMode = args.getBoolean(ARG_REASON, false);
        forceMode = args.getBoolean(ARG_FORCE, false);
        hideToolbar = args.getBoolean(ARG_HIDETOOLBAR, false);

        reportFirebaseEvent("login_dialog_created");
    }

    @Override
    protected boolean includeToolbar() {
        return !hideToolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inline_login_dialog_fragment;
    }

    @Override
    protected NavigationBuilder buildNavigation() {
        // The cast assumes the base class builds an AutoLayoutNavigationBuilder. The toolbar is
        // added only when ARG_HIDETOOLBAR was false.
        AutoLayoutNavigationBuilder navigationBuilder = (AutoLayoutNavigationBuilder)super.buildNavigation();
        navigationBuilder.toolbarNavigationIcon(1);
        if (includeToolbar()) {
            navigationBuilder.includeToolbar();
        }
        return navigationBuilder;
    }

    @Override
    protected void prepareToolbar(Toolbar toolbar) {
        super.prepareToolbar(toolbar);
        // The keyboard is hidden before navigating away. Inside SignupActivity, the activity's
        // back handling runs; anywhere else, this fragment's entry is popped from the parent's
        // back stack.
        toolbar.setNavigationOnClickListener(view -> {

            hideKeyboard(true);
            if (getActivity() instanceof SignupActivity) {
                getActivity().onBackPressed();
            } else {
                getParentFragmentManager().popBackStack();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Autofill is excluded for this view and all its descendants, so autofill does not fill
        // the phone, code or name fields.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        // Each new view starts with an empty number field. Any mediator still registered from an
        // earlier view is removed before new requests create their own.
        clearInputPhoneField();
        cleanupMediator();
        CCPCountry.setSearchHintMessage(getString(R.string.search_placeholder));
        mCountryCodePicker.registerCarrierNumberEditText(mInputFromKeyboard);

        // The validity value passed in is ignored. isPhoneNumberValid is called for its side
        // effect of enabling or disabling submit in the phone stage.
        mCountryCodePicker.setPhoneNumberValidityChangeListener(isValid -> isPhoneNumberValid());

        if (ConfigurationConstants.FORCE_US) {
            mCountryCodePicker.resetToDefaultCountry();
        }

        // --------------- Keyboard input editors ------------------

        // phone number
        CustomEditTextWatcher phoneEditWatcher = new CustomEditTextWatcher();
        // The number is saved only while a country-change listener is installed. Programmatic
        // setFullNumber calls clear that listener first, so only user edits are written here;
        // populateVendor saves the vendor number itself.
        phoneEditWatcher.setTextChangeListener((watcher, s) -> {
            if (isCountryListenerSet()) {
                //noinspection ConstantConditions
                BuglePrefs.getAppPrefs().setLoginSavedPhoneno(mCountryCodePicker.getFullNumberWithPlus());
            }
        });
        mInputFromKeyboard.addTextChangedListener(phoneEditWatcher);

        // first name
        CustomEditTextWatcher firstNameEditWatcher = new CustomEditTextWatcher();
        // Every keystroke saves the first name for later restoration by an SMS deep link and
        // rechecks the submit state. The last-name watcher below does the same for the last name.
        firstNameEditWatcher.setTextChangeListener((watcher, s) -> {
            BuglePrefs.getAppPrefs().setLoginSavedFirstName(s.toString());
            checkValid();
        });
        mFirstName.addTextChangedListener(firstNameEditWatcher);
        mFirstName.setOnFocusChangeListener(focusChangeListener);

        // last name
        CustomEditTextWatcher lastNameEditWatcher = new CustomEditTextWatcher();
        lastNameEditWatcher.setTextChangeListener((watcher, s) -> {
            BuglePrefs.getAppPrefs().setLoginSavedLastName(s.toString());
            checkValid();
        });
        mLastName.addTextChangedListener(lastNameEditWatcher);
        mLastName.setOnFocusChangeListener(focusChangeListener);

        setupUI();

        // ----------------- code stuff -----------------
        mCodeView.setOnEditorActionListener((v, actionId, event) -> {
            // Pressing Done on the code keyboard submits only when the fragment is attached, no
            // request is in progress (progress group not visible) and the form is valid. Returning
            // false otherwise leaves the keyboard's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && isAdded() && mProgressGroup != null
                    && mProgressGroup.getVisibility() != View.VISIBLE) {
                if (checkValid()) {
                    submitButtonClick();
                    return true;
                }
            }

            return false;
        });

        // Pressing Done on the last name, the final signup field, follows the same rules as the
        // code field, so the form can be sent from the keyboard.
        mLastName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && isAdded() && mProgressGroup != null
                    && mProgressGroup.getVisibility() != View.VISIBLE) {
                if (checkValid()) {
                    submitButtonClick();
                    return true;
                }
            }
                return false;
            }
        );

        // Submit starts disabled. isPhoneNumberValid enables it in the phone stage, and checkValid
        // enables it in the code stage.
        mSubmitView.setEnabled(false);
        mSubmitGroup.setClickable(false);

        mCodeView.setAnimationEnable(true);
        mCodeView.setKeepLastFocusedLineHighlighted(true);
        mCodeView.setUseCursorWidthForBlinkingLine(true);

        CustomEditTextWatcher codeEditWatcher = new CustomEditTextWatcher();
        // Each change to the code field reruns checkValid, so submit turns on as soon as the sixth
        // digit is entered.
        codeEditWatcher.setRunnable(this::checkValid);
        mCodeView.addTextChangedListener(codeEditWatcher);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the fragment is recreated with listensToSMS restored as true, a new receiver is
        // registered so the pending code SMS can still be caught.
        if (listensToSMS && (smsBroadcastReceiver == null)) {
            registerToSmsBroadcastReceiver();
        }
    }

    @Override
    public void onDestroyView() {

        // The mediator is dropped and the receiver is unregistered with stopProcessingResult
        // false. listensToSMS therefore stays true and onAttach can resume listening. Pending
        // keyboard posts are then cancelled so they cannot touch the views after they are gone.
        cleanupMediator();

        unregisterSMSReceiver(false);
        mMainHandler.removeCallbacksAndMessages(keyboardToken);
        super.onDestroyView();
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Only vendor-install and SMS-verification links are handled here. They are cleared from
        // saved state before being processed 400 ms later; other link types stay saved. With no
        // link at all, a vendor id restored without its vendor is fetched again.
        DeepLinkInfo deepLinkInfo = getConfigurationsProxy().getSavedDeepLinkInfo();
        if (deepLinkInfo != null) {
            if (deepLinkInfo.getType() == DeepLinkInfo.Type.VENDOR_INSTALL
                    || deepLinkInfo.getType() == DeepLinkInfo.Type.SMS_USER_VERIFICATION) {
                getConfigurationsProxy().setSavedDeepLink(null); // consume it
                //noinspection Convert2Lambda
                mMainHandler.postDelayed(() -> {
                    processDeepLink(deepLinkInfo);
                }, 400);
            }
        } else if (currentLoadingVendorId != null && currentVendor == null) {
            // thses are vendor deeplinks that where already parsed
            setupAndGetVendorProfile();
        }
        // If authentication finished but the bot had not arrived before the fragment was hidden or
        // recreated, a mediator is ensured and the setup/types/bots chain is restarted.
        if (isWaitingForBotToGoNext) {
            if (mLoginMediator == null) {
                cleanupMediator();
                mediatorName = UiUtils.createUniqueMediatorName(getClass());
                mLoginMediator = new InlineLoginMediator(mediatorName, this);
                getFacade().registerMediator(mLoginMediator);
            }
            loadInitialAssistantData();
        }
    }

    /**
     * This second main-thread handler is used only to post the SdkUserChanged notification after
     * authentication.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * This does nothing unless a mediator name is set. It nulls mLoginMediator, so every request
     * path afterwards creates and registers a fresh mediator under a new unique name.
     */
    public void cleanupMediator() {
        if (mediatorName != null) {
            mLoginMediator = null;
            getFacade().removeMediator(mediatorName);
            mediatorName = null;
        }
    }

    /**
     * Redraws the screen from isEnterPhone, isLogin, autoReceivedCode and initialSignupMode.
     * Callers change those flags first and then call this, and each branch returns early if the
     * fragment is not attached.
     */
    private void setupUI() {
        if (isEnterPhone) {
            if (!isAdded()) return;
            if (currentVendor != null) {
                populateVendor(currentVendor);
            }

            mPhoneGroup.setAlpha(1.0f);
            mPhoneGroup.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mTitleGroup.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.login_title_bottom_space);
            mCountryCodePicker.setAlpha(1.0f);
            // The country listener is cleared while the picker's appearance changes and is
            // reinstalled below. While it is null, the phone watcher does not save the number.
            mCountryCodePicker.setOnCountryChangeListener(null);

            mCountryCodePicker.showFlag(true);
            mCountryCodePicker.showArrow(true);

            mSubtitle.setText(getResources().getString(R.string.inlinelogin_phonenumber_title));
            mNotNowView.setText(getString(R.string.not_now));
            mSubmitView.setText(getString(R.string.next));
            isPhoneNumberValid();


            mEnterCodeGroup.setVisibility(View.GONE);
            // In right-to-left locales the phone row is forced left-to-right in this stage. The
            // code stage sets it back to right-to-left.
            if (bidiFormatter.isRtlContext()) {
                mPhoneGroup.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            mEditPhone.setVisibility(View.GONE);

            UiUtils.setEditTextEditable(mInputFromKeyboard, true);
            mInputFromKeyboard.setAlpha(1.0f);

            mCountryCodePicker.setOnCountryChangeListener(
                () -> {
                    clearInputPhoneField();
                    showPhoneKeyboardDelayed(true);
                }
            );
            mCountryCodePicker.setCcpClickable(true);
            // While a vendor deep link is loading, the phone keyboard is not raised, because the
            // vendor card and its number take over the phone field.
            if (currentLoadingVendorId != null && hasVendorLink()) {
                // nothing
            } else {
                showPhoneKeyboardDelayed(false);
            }
            mPhoneInputOverlay.setVisibility(View.GONE);
        } else {
            // In the code stage the country picker and number are shown dimmed at half opacity and
            // cannot be edited. Tapping them goes back to the phone stage through clickPhoneBg or
            // the edit button.
            if (!isAdded()) return;
            mVendorInfoGroup.setVisibility(View.GONE);
            mPhoneGroup.setAlpha(1.0f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mTitleGroup.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.login_title_bottom_space_smaller);
            mCountryCodePicker.setAlpha(0.5f);
            mCountryCodePicker.setOnCountryChangeListener(null);

            mCountryCodePicker.setCcpClickable(false);
            mCountryCodePicker.showFlag(false);
            mCountryCodePicker.showArrow(false);

            UiUtils.setEditTextEditable(mInputFromKeyboard, false);
            mInputFromKeyboard.setAlpha(0.5f);
            // When a code arrived by SMS, the phone and pin rows are hidden and the code is filled
            // in silently. Focus moves to the first name, the next thing a new user must enter.
            if (!TextUtils.isEmpty(autoReceivedCode)) {
                mPhoneGroup.setVisibility(View.GONE);
                mPinCodeGroup.setVisibility(View.GONE);
                mCodeView.setText(autoReceivedCode);
                mCodeView.setKeepLastFocusedLineHighlighted(false);

                mResendView.setEnabled(true);
                mResendView.setClickable(true);
                mCallmeView.setEnabled(true);
                mCallmeView.setClickable(true);
                showFirstNameKeyboard();
            } else {
                mPhoneGroup.setVisibility(View.VISIBLE);
                mPinCodeGroup.setVisibility(View.VISIBLE);
                focusOnCode();
                mResendView.setEnabled(true);
                mResendView.setClickable(true);
                mCallmeView.setEnabled(true);
                mCallmeView.setClickable(true);
            }
            // Later assignments to the subtitle win. An initial signup shows its own title,
            // otherwise an auto-received code shows the success text, otherwise login or signup
            // text is shown. The signup text may come from live configuration, with a resource
            // string as fallback.
            if (isLogin) {
                mSubtitle.setText(getString(R.string.inlinelogin_login_title));
            } else {
                SettingsLiveConfigurator liveConfigurator = getConfigurationsProxy().getLiveConfigurator();
                SettingsLiveConfiguratorText settingsText = (liveConfigurator != null) ? liveConfigurator.getPhoneInputValidationText() : null;
                mSubtitle.setText(UiUtils.textFromLiveConfigurator(settingsText, getResources().getString(R.string.inlinelogin_signup_details_title)));
            }
            if (!TextUtils.isEmpty(autoReceivedCode)) {
                mSubtitle.setText(getString(R.string.inlinelogin_success_validation));
            }

            mNotNowView.setText(getString(R.string.back));
            mSubmitView.setText(getString(R.string.done));
            // In login mode the code keyboard shows Done and the name fields are hidden. In signup
            // mode it shows Next, moving to the first-name input, and the name fields are shown.
            // The code is reassigned to itself after the IME options change.
            if (isLogin) {
                mLogger.d("set IME_ACTION_DONE");
                mCodeView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                mCodeView.setNextFocusDownId(-1);
                mCodeView.setText(mCodeView.getText());
                mFirstName.setVisibility(View.GONE);
                mLastName.setVisibility(View.GONE);
            } else {
                mLogger.d("set IME_ACTION_NEXT");
                mCodeView.setNextFocusDownId(R.id.et_first_name_input);
                mCodeView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                mCodeView.setText(mCodeView.getText());
                mFirstName.setVisibility(View.VISIBLE);
                mLastName.setVisibility(View.VISIBLE);
            }
            if (initialSignupMode) {
                mNotNowView.setVisibility(View.GONE);
                mSubtitle.setText(getString(R.string.inlinelogin_initial_phonenumber_title));
            }
            // The submit state is recomputed for the new stage before the code group is shown. For
            // example, a login with a six-digit code already filled in becomes submittable
            // immediately.
            checkValid();
            mEnterCodeGroup.setVisibility(View.VISIBLE);
            if (bidiFormatter.isRtlContext()) {
                mPhoneGroup.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            mEditPhone.setVisibility(View.VISIBLE);

            mPhoneInputOverlay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Focuses the code field with the cursor after any existing digits and asks for the soft
     * keyboard implicitly. onUserAuthError also uses this as the dismiss action of its mismatch
     * dialog.
     */
    private void focusOnCode() {
        mCodeView.requestFocus();
        mCodeView.setSelection(mCodeView.getText().length());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCodeView, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * True only while a vendor-install link is still saved, which means before willBeDisplayed has
     * consumed it.
     */
    private boolean hasVendorLink() {
        DeepLinkInfo deepLinkInfo = getConfigurationsProxy().getSavedDeepLinkInfo();
        return deepLinkInfo != null && deepLinkInfo.getType() == DeepLinkInfo.Type.VENDOR_INSTALL;
    }

    /**
     * A vendor-install link starts a vendor profile fetch. An SMS-verification link fills in the
     * saved number, saved names and the code from the link, then either submits at once for a
     * login or shows the code stage for a new user to finish.
     */
    public void processDeepLink(DeepLinkInfo deepLinkInfo) {
        if (deepLinkInfo.getType() == DeepLinkInfo.Type.VENDOR_INSTALL) {
            // Only the first vendor link is taken. A second one is ignored while a vendor id is
            // already set.
            if (currentLoadingVendorId != null) return;
            currentLoadingVendorId = deepLinkInfo.getObjectIdentifier();
            setupAndGetVendorProfile();
        } else if (deepLinkInfo.getType() == DeepLinkInfo.Type.SMS_USER_VERIFICATION) {
            // A verification link is useful only after a number was saved during an earlier code
            // request. Without one it is dropped.
            if (TextUtils.isEmpty(BuglePrefs.getAppPrefs().getLoginSavedPhoneno()))
                return; // ignore

            String smsLoginCode = deepLinkInfo.getObjectIdentifier();

            if (phoneUtil == null) {
                phoneUtil = PhoneNumberUtil.createInstance(getContext());
            }

            // If the saved number cannot be formatted for display, the saved login data is cleared
            // and the link is ignored.
            String phoneNumber = UiUtils.getDisplayablePhoneNumber(getContext(), phoneUtil, BuglePrefs.getAppPrefs().getLoginSavedPhoneno());
            if (TextUtils.isEmpty(phoneNumber)) {
                BuglePrefs.getAppPrefs().clearSmsLoginData();
                return;
            }

            // The country listener is removed before setFullNumber. Otherwise a country change
            // caused by the stored number would run clearInputPhoneField and erase the number just
            // set. The listener is reinstalled on both the invalid and valid paths.
            CountryCodePicker countryCodePicker = this.mCountryCodePicker;
            countryCodePicker.setOnCountryChangeListener(null);
            final String initialFullPhone = countryCodePicker.getFullNumberWithPlus();

            countryCodePicker.setFullNumber(BuglePrefs.getAppPrefs().getLoginSavedPhoneno());
            // If the stored number is not valid for its country, the saved login data is cleared
            // and the picker is put back to the number it showed before.
            if (!countryCodePicker.isValidFullNumber()) {
                BuglePrefs.getAppPrefs().clearSmsLoginData();

                // restore old value
                countryCodePicker.setFullNumber(initialFullPhone);
                countryCodePicker.setOnCountryChangeListener(() -> {
                    clearInputPhoneField();
                    showPhoneKeyboardDelayed(true);
                });
                return; // invalid number in store
            }


            countryCodePicker.setOnCountryChangeListener(
                () -> {
                    clearInputPhoneField();
                    showPhoneKeyboardDelayed(true);
                }
            );

            if (!TextUtils.isEmpty(BuglePrefs.getAppPrefs().getLoginSavedFirstName())) {
                mFirstName.setText(BuglePrefs.getAppPrefs().getLoginSavedFirstName());
            }
            if (!TextUtils.isEmpty(BuglePrefs.getAppPrefs().getLoginSavedLastName())) {
                mLastName.setText(BuglePrefs.getAppPrefs().getLoginSavedLastName());
            }


            // When the saved flag says the user already exists but there is no usable receivedUser
            // (null or still pending), a placeholder non-pending user is used. The rest of the
            // flow then treats this as a login.
            boolean needsReauthentication = (receivedUser == null || receivedUser.isPendingVendor());
            if (BuglePrefs.getAppPrefs().isLoginSavedNewUser() || !needsReauthentication) {
                // continue
            } else {
                // assume that old session was invalid
                // - assume that it's an existing user
                //   or a request or v signup in a different context
                User fakeUser = new User();
                fakeUser.setPendingVendor(false);
                receivedUser = fakeUser;
            }
            // In the phone stage, a new user is moved to the code stage with the code filled in
            // and the first-name keyboard raised, while an existing user is switched to login and
            // submitted directly. Already in the code stage, a login submits and a signup just
            // redraws.
            if (isEnterPhone) {
                if (BuglePrefs.getAppPrefs().isLoginSavedNewUser()) {
                    mProgressGroup.setVisibility(View.GONE);
                    UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                    mSubmitView.setVisibility(View.VISIBLE);
                    mSubmitProgress.setVisibility(View.GONE);
                    isEnterPhone = false;
                    setupUI();
                    hideKeyboardClearFocus();
                    mCodeView.setText(smsLoginCode);
                    showFirstNameKeyboard();
                } else {
                    isEnterPhone = false;
                    isLogin = true;
                    mCodeView.setText(smsLoginCode);
                    submitButtonClick();
                }
            } else {
                hideKeyboardClearFocus();
                mCodeView.setText(smsLoginCode);
                if (isLogin) {
                    submitButtonClick();
                } else {
                    mProgressGroup.setVisibility(View.GONE);
                    mSubmitView.setVisibility(View.VISIBLE);
                    mSubmitProgress.setVisibility(View.GONE);
                    setupUI();
                }
            }
        }

    }

    /**
     * This ensures a mediator exists and sets the user id it tracks. It then shows the vendor card
     * with a spinner through populateVendor(null) and requests the profile. The result arrives in
     * onReceivedProfileDetails or onProfileDetailsError.
     */
    private void setupAndGetVendorProfile() {
        if (mLoginMediator == null) {
            cleanupMediator();
            mediatorName = UiUtils.createUniqueMediatorName(getClass());
            mLoginMediator = new InlineLoginMediator(mediatorName, this);
            getFacade().registerMediator(mLoginMediator);
        }
        currentVendor = null;
        populateVendor(null);
        mLoginMediator.setUserId(new UserId(currentLoadingVendorId));
        getSdkProxy().getOtherUserAndVendorProfile(new UserId(currentLoadingVendorId), false);
    }

    private void clearInputPhoneField() {
        mInputFromKeyboard.setText("");
    }


    /**
     * Reads the picker's private onCountryChangeListener field through reflection. If the field is
     * missing or cannot be read, the error is logged and false is returned, which stops the phone
     * watcher from saving the number.
     */
    private boolean isCountryListenerSet() {
        CountryCodePicker.OnCountryChangeListener onCountryChangeListener = null;
        try {
            Field field = CountryCodePicker.class.getDeclaredField("onCountryChangeListener");
            field.setAccessible(true);
            Object value = field.get(mCountryCodePicker);
            onCountryChangeListener = (CountryCodePicker.OnCountryChangeListener) value;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            mLogger.e("error getting country change field:"+e);
        }
        return onCountryChangeListener != null;
    }

    /**
     * Whitespace and separators are stripped before checking: for example, " 555-01 " becomes
     * "55501". Empty input is invalid without asking the picker. The submit button is updated only
     * in the phone stage, but the result is returned in both stages.
     */
    protected boolean isPhoneNumberValid() {
        String phoneNo = mInputFromKeyboard.getText().toString().trim();
        phoneNo = PhoneNumberUtils.stripSeparators(phoneNo);
        if (phoneNo.isEmpty()) {
            if (isEnterPhone) {
                mSubmitView.setEnabled(false);
                mSubmitGroup.setClickable(false);
            }
            return false;
        }
        boolean valid = mCountryCodePicker.isValidFullNumber();
        if (isEnterPhone) {
            mSubmitView.setEnabled(valid);
            mSubmitGroup.setClickable(valid);
        }
        return valid;
    }

    /**
     * In the phone stage this returns false and leaves the button alone. Otherwise it requires
     * exactly six code characters, plus valid names unless logging in. For example, a signup with
     * both names valid and code "12345" stays disabled until the sixth digit.
     */
    private boolean checkValid() {
        if (isEnterPhone) return false;
        boolean firstNameGood = (isLogin || validFirstName() ? true : false);
        boolean lastNameGood = (isLogin || validLastName() ? true : false);
        boolean codeGood = (mCodeView.getText().length() == 6 ? true : false);
        boolean valid = (firstNameGood && lastNameGood && codeGood);
        mSubmitView.setEnabled(valid);
        mSubmitGroup.setClickable(valid);
        return valid;
    }

    /**
     * The trimmed first name must be non-empty and no longer than the configured maximum, and must
     * not contain the fixed marker string. A name of exactly the maximum length passes.
     */
    private boolean validFirstName() {
        String firstName = mFirstName.getText().toString().trim();
        IConfigurationsProxy configurationsProxy = getConfigurationsProxy();
        return (!TextUtils.isEmpty(firstName) && (configurationsProxy.getUserFirstNameMaxLength() >= firstName.length())
                && !firstName.contains("JECvuk30yyp"));
    }

    /**
     * Uses the same checks as the first name, with the last-name maximum. On success any error
     * shown on the field is also cleared.
     */
    private boolean validLastName() {
        String lastName = mLastName.getText().toString().trim();
        IConfigurationsProxy configurationsProxy = getConfigurationsProxy();
        if (!TextUtils.isEmpty(lastName) && (configurationsProxy.getUserLastNameMaxLength() >= lastName.length())
                && !lastName.contains("JECvuk30yyp")) {
            mLastName.setError(null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the keyboard request 500 ms after the current uptime, tagged with keyboardToken, so
     * onDestroyView can cancel it.
     */
    private void showPhoneKeyboardDelayed(boolean force) {
        mMainHandler.postAtTime(() -> {
                    showPhoneKeyboard(force);
                },
            keyboardToken,
            SystemClock.uptimeMillis() + COUNT_DOWN_INTERVAL);
    }

    @OnClick(R.id.ll_continue)
    void submitButtonClick() {

        // prevent double clicks on UI breaking things
        if (System.currentTimeMillis() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        if (isEnterPhone) {
            if (isPhoneNumberValid()) {
                int sign_up_sms_code_count = BuglePrefs.getAppPrefs().getSignupSMSCodeCount();
                long sign_up_sms_last_ask_time = BuglePrefs.getAppPrefs().getSignupSMSLastAskTimeTime();
                // Requests are throttled. Once at least two codes have been requested, a new one
                // within a minute of the last request shows the delay dialog instead. For example,
                // count 2 with the last request 20 s ago gives 60 - 20 = 40 seconds remaining. The
                // count is reset only in onUserAuth.
                if (sign_up_sms_code_count >= 2) {
                    long currentTime = System.currentTimeMillis();
                    long time_diff = currentTime - sign_up_sms_last_ask_time;
                    if (time_diff < TimeUnit.MINUTES.toMillis(1)) {
                        int remaining_seconds = (int) (TimeUnit.MINUTES.toSeconds(1) - TimeUnit.MILLISECONDS.toSeconds(time_diff));
                        showSMSDelayDialog(remaining_seconds);
                        return;
                    }
                }

                if (mLoginMediator == null) {
                    cleanupMediator();
                    mediatorName = UiUtils.createUniqueMediatorName(getClass());
                    mLoginMediator = new InlineLoginMediator(mediatorName, this);
                    getFacade().registerMediator(mLoginMediator);
                }

                mProgressGroup.setVisibility(View.VISIBLE);
                UiUtils.setEditTextEditable(mInputFromKeyboard, false);
                mSubmitView.setVisibility(View.INVISIBLE);
                mSubmitProgress.setVisibility(View.VISIBLE);
                mSubtitle.setText(getString(R.string.inlinelogin_validating_phone));

                // The count and time are stored before the request goes out, so a fast retap or a
                // resend is throttled even if sending fails.
                sign_up_sms_code_count++;
                BuglePrefs.getAppPrefs().setSignupSMSCodeCount(sign_up_sms_code_count);
                BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(System.currentTimeMillis());

                //noinspection Convert2Lambda
                mCountryCodePicker.postDelayed(() -> {
                    // Inside the 300 ms delayed post, the number is reported as an analytics event
                    // and the SMS receiver is registered before sendActivationCode, so a quick
                    // reply is not missed. Any previous auto code and SIM slot are cleared first.
                    String phoneNumber = mCountryCodePicker.getFullNumberWithPlus();
                    Bundle args = new Bundle();
                    args.putString("content", phoneNumber);
                    reportFirebaseEvent("signup_phonenumber_sent", args);
                    registerToSmsBroadcastReceiver();
                    autoReceivedCode = null;
                    receivedCodeSubId = null;
                    getSdkProxy().sendActivationCode(phoneNumber, SdkUtils.generateUUIDWithDefaultFormat());
                }, 300);

            }
        } else if (mCodeView != null && mCodeView.getText().length() != 0) {
            // Code stage: listening stops for good once the user submits a code. For signups, a
            // name made only of digits is rejected. For example, "123" becomes "" after the digits
            // are removed, and a dialog shows that refocuses the offending field.
            unregisterSMSReceiver();
            if (!isLogin) {
                if (TextUtils.isEmpty(mFirstName.getText().toString().trim().replaceAll("\\d+", ""))) {
                    new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.error_digits_first_name)
                        .setPositiveButton(R.string.ok, (dialog, which) -> showFirstNameKeyboard())
                        .show();
                    return;
                }
                if (TextUtils.isEmpty(mLastName.getText().toString().trim().replaceAll("\\d+", ""))) {
                    new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.error_digits_last_name)
                        .setPositiveButton(R.string.ok, (dialog, which) -> showLastNameKeyboard())
                        .show();
                    return;
                }
            }
            // Authentication results come back through the mediator, so one is ensured before any
            // request is sent.
            if (mLoginMediator == null) {
                cleanupMediator();
                mediatorName = UiUtils.createUniqueMediatorName(getClass());
                mLoginMediator = new InlineLoginMediator(mediatorName, this);
                getFacade().registerMediator(mLoginMediator);
            }

            mProgressGroup.setVisibility(View.VISIBLE);
            hideKeyboardClearFocus();
            mSubmitView.setVisibility(View.INVISIBLE);
            mSubmitProgress.setVisibility(View.VISIBLE);

            // The activation carries the typed code, the trimmed names and the device's current
            // time zone id. fromGuestMode is the inverse of initialSignupMode. The phone number is
            // added later, inside the delayed post.
            ActivationData activationData = new ActivationData();
            activationData.setActivationCode(mCodeView.getText().toString());
            activationData.setFromGuestMode(!initialSignupMode);
            User user = new User();
            user.setFirstName(mFirstName.getText().toString().trim());
            user.setLastName(mLastName.getText().toString().trim());
            activationData.setUser(user);
            ZonedDateTime zonedDateTime = ZonedDateTime.now();
            activationData.setTimezoneId(zonedDateTime.getZone().getId());
            // The unique key is generated only when the request is actually sent, after the
            // purchase check. The SIM slot of an auto-received code is stored as the assistant's
            // registered SIM just before authenticating.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String uuid = SdkUtils.generateUUIDWithDefaultFormat();
                    activationData.setUniqueKey(uuid);

                    if (receivedCodeSubId != null) {
                        BuglePrefs.getAppPrefs().setAssistantRegisteredPhoneSimSubId(receivedCodeSubId);
                    }
                    getSdkProxy().authenticateUser(activationData, getSdkProxy().isWifiConnected());
                }
            };
            //noinspection Convert2Lambda
            mContentMain.postDelayed(() -> {
                // After 300 ms, the picker's full number is set on the user and the code is saved
                // as the last verification code. Existing purchases are then checked, and
                // authentication runs on both the error and success callbacks.
                user.setPhoneNumber(new PhoneNo(mCountryCodePicker.getFullNumberWithPlus()));
                BuglePrefs.getAppPrefs().setUserLastVerificationCode(activationData.getActivationCode());
                PurchasesListUtil.get().purchasesCheck(new PurchasesListUtil.Listener() {
                    @Override
                    public void onPurchasesCheckError(PurchasesListUtil purchasesListUtil) {
                        mLogger.d("onPurchasesCheckError -> do auth");
                        runnable.run(); // Run the outer runnable
                    }

                    @Override
                    public void onHasPurchases(PurchasesListUtil purchasesListUtil, List<Purchase> list) {
                        mLogger.d("onHasPurchases with size : " + list.size());
                        // The first purchase whose first product id is non-empty and not the
                        // lifetime product is attached to the activation. get(0) expects at least
                        // one product per purchase. If no purchase qualifies, the activation has
                        // no purchase data.
                        for (Purchase purchase : list) {
                            String skuName = purchase.getProducts().get(0);
                            // On login app provide value for set subscription purchases 'premium_lifetime' not valid
                            if (!TextUtils.isEmpty(skuName)
                                    && !"premium_lifetime".equals(skuName)) {
                                activationData.setPurchaseId(skuName);
                                activationData.setPurchaseToken(purchase.getPurchaseToken());
                                activationData.setPurchasePackageName(purchase.getPackageName());
                                break;
                            }
                        }
                        mLogger.d("onHasPurchases on login found purchase is " + activationData.getPurchaseId());
                        runnable.run(); // Run the outer runnable
                    }
                });
            }, 300);

        }
    }

    /**
     * Builds a non-cancelable dialog without a spinner. Closing it or any other dismissal stops
     * the timer and clears smsDelayDialog. The countdown is stored before show, so the show
     * listener starts the timer from it.
     */
    private void showSMSDelayDialog(int remaining_seconds) {

        // Inflate and set the layout for the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.sms_delay_dialog, null);

        builder.setView(layout);
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setCancelable(false);
        layout.findViewById(R.id.pbLooking).setVisibility(View.GONE);
        ((TextView) layout.findViewById(R.id.tvLooking)).setText(getString(R.string.sms_delay_dialog_waiting));

        builder.setNegativeButton(getString(R.string.action_close), (dialog, which) -> {
            invalidateSMSDelayTimer();
            dialog.dismiss();
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                invalidateSMSDelayTimer();
                smsDelayDialog = null;
            }
        });

        smsDelayDialog = builder.create();
        countdownInMillis = TimeUnit.SECONDS.toMillis(remaining_seconds);
        smsDelayDialog.setOnShowListener(dialog -> startSMSDelayCountdownTimer());

        smsDelayDialog.show();

    }

    private void dismissSMSDelayDialog() {
        invalidateSMSDelayTimer();
        if (smsDelayDialog != null) {
            smsDelayDialog.dismiss();
        }
    }

    /**
     * The remaining whole seconds are shown right away. If none are left, the finished text is
     * shown and no timer is started. Otherwise each 500 ms tick stores the time left and shows it
     * truncated to seconds; for example, 39 600 ms shows as 39.
     */
    private void startSMSDelayCountdownTimer() {
        final int timeInSec = (int) TimeUnit.MILLISECONDS.toSeconds(countdownInMillis);
        updateSMSDelayDialogText(timeInSec);
        if (timeInSec <= 0) {
            invalidateSMSDelayTimer();
            return;
        }
        mTimer = new CountDownTimer(countdownInMillis, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(final long millisUntilFinished) {
                countdownInMillis = millisUntilFinished;
                updateSMSDelayDialogText((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                countdownInMillis = 0;
                updateSMSDelayDialogText(0);
            }
        };
        mTimer.start();
    }


    /**
     * Updates the message only while the dialog exists. A time of zero or less switches to the
     * finished text, and any other value is formatted into the waiting text.
     */
    private void updateSMSDelayDialogText(final int time) {
        if (smsDelayDialog != null) {
            final boolean isFinished = time <= 0;
            TextView tv = smsDelayDialog.findViewById(R.id.tvLooking);
            Context context = Factory.get().getApplicationContext();
            tv.setText(isFinished ? context.getString(R.string.sms_delay_dialog_finished) : context.getString(R.string.sms_delay_dialog_waiting, time));
        }
    }

    /**
     * Cancels and drops the timer if one exists. The stored countdown is always zeroed, so a
     * restored state does not keep an old remaining time.
     */
    public void invalidateSMSDelayTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        countdownInMillis = 0;
    }

    @Override
    public void messageReceiveTimedOut() {
    }

    private void unregisterSMSReceiver() {
        unregisterSMSReceiver(true);
    }

    /**
     * Unregisters from the activity only while both the activity and a receiver exist. It then
     * unbinds this listener and drops the receiver. listensToSMS is cleared only when
     * stopProcessingResult is true, which is what a processed code or a new request needs.
     */
    private void unregisterSMSReceiver(boolean stopProcessingResult) {
        if (getActivity() != null && smsBroadcastReceiver != null) {
            getActivity().unregisterReceiver(smsBroadcastReceiver);
        }
        if (stopProcessingResult) listensToSMS = false;
        if (smsBroadcastReceiver != null) {
            smsBroadcastReceiver.bindListener(null);
            smsBroadcastReceiver = null;
        }
    }

    /**
     * Starts the retriever and registers a receiver for its broadcast right away, without waiting
     * for the start task. If starting fails, the receiver is removed again and listening stops.
     */
    private void registerToSmsBroadcastReceiver() {
        listensToSMS = true;
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mLogger.d("SmsRetrieverClient onSuccess start");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                mLogger.d("SmsRetrieverClient onFailure");
                unregisterSMSReceiver();
            }
        });
        smsBroadcastReceiver = new SignupSmsBroadcastReceiver();
        smsBroadcastReceiver.bindListener(InlineLoginFragment.this);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        getActivity().registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * If the fragment is not attached yet, this reposts itself after 500 ms until it is. The
     * keyboard is raised when forced, or when no vendor link is loading.
     */
    private void showPhoneKeyboard(boolean forceShow) {
        FragmentActivity activity = getActivity();
        if (activity == null || getContext() == null) {
            showPhoneKeyboardDelayed(forceShow);
            return;
        }
        if (forceShow || currentLoadingVendorId == null) {
            mInputFromKeyboard.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(mInputFromKeyboard, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showFirstNameKeyboard() {
        mFirstName.getEditText().requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(mFirstName.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    private void showLastNameKeyboard() {
        mLastName.getEditText().requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(mLastName.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Focus moves to the progress group so no input field keeps it, and the keyboard is hidden
     * using that group's window token.
     */
    @Override
    public void hideKeyboardClearFocus() {
        mProgressGroup.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(mProgressGroup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * In the phone stage this forgets the server user, drops the mediator, tells the listener
     * about the cancel and goes back. In the code stage it clears the code and the received state
     * and returns to the phone stage, keeping the typed number.
     */
    @OnClick(R.id.tv_notnow)
    void cancelClick() {
        if (isEnterPhone) {
            receivedUser = null;
            cleanupMediator();
            hideKeyboardClearFocus();
            if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                listenerWeakReference.get().onInlineLoginCancelled(this);
            }
            getActivity().onBackPressed();
        } else {
            receivedUser = null;
            autoReceivedCode = null;
            receivedCodeSubId = null;
            isEnterPhone = true;
            isLogin = false;
            mCodeView.setText("");
            mCodeView.setKeepLastFocusedLineHighlighted(true);
            setupUI();
        }
    }

    /**
     * Tapping the dimmed phone row in the code stage works like the edit button. In the phone
     * stage the tap does nothing.
     */
    @OnClick(R.id.phone_layout)
    void clickPhoneBg() {
        if (!isEnterPhone) {
            editClick();
        }
    }

    @OnClick(2131428598)
    void clickEditPhone() {
        if (!isEnterPhone) {
            editClick();
        }
    }

    /**
     * Returns to the phone stage through cancelClick. It then puts the cursor after the kept
     * number and forces the keyboard up 500 ms later.
     */
    @OnClick(R.id.tv_edit)
    void editClick() {
        cancelClick();
        mInputFromKeyboard.setSelection(mInputFromKeyboard.getText().length());
        showPhoneKeyboardDelayed(true);
    }

    /**
     * Uses the same two-per-minute throttle as the first request. It clears the code and
     * auto-filled state, restarts listening after 300 ms and requests a new code. The flag it sets
     * makes onPhoneCodeSent show a success dialog afterwards.
     */
    @OnClick(R.id.tv_resend)
    void resendClick() {
        int sign_up_sms_code_count = BuglePrefs.getAppPrefs().getSignupSMSCodeCount();
        long sign_up_sms_last_ask_time = BuglePrefs.getAppPrefs().getSignupSMSLastAskTimeTime();
        if (sign_up_sms_code_count >= 2) {
            long currentTime = System.currentTimeMillis();
            long time_diff = currentTime - sign_up_sms_last_ask_time;
            if (time_diff < TimeUnit.MINUTES.toMillis(1)) {
                int remaining_seconds = (int) (TimeUnit.MINUTES.toSeconds(1) - TimeUnit.MILLISECONDS.toSeconds(time_diff));
                showSMSDelayDialog(remaining_seconds);
                return;
            }
        }

        mProgressGroup.setVisibility(View.VISIBLE);
        mCodeView.setText("");
        mCodeView.setKeepLastFocusedLineHighlighted(true);
        autoReceivedCode = null;
        receivedCodeSubId = null;
        hideKeyboardClearFocus();
        mSubmitView.setVisibility(View.INVISIBLE);
        mSubmitProgress.setVisibility(View.VISIBLE);

        sign_up_sms_code_count++;
        BuglePrefs.getAppPrefs().setSignupSMSCodeCount(sign_up_sms_code_count);
        BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(System.currentTimeMillis());

        unregisterSMSReceiver();
        isPhoneCodeResendStarted = true;
        //noinspection Convert2Lambda
        mCountryCodePicker.postDelayed(() -> {
            registerToSmsBroadcastReceiver();
            String phoneNumber = mCountryCodePicker.getFullNumberWithPlus();
            getSdkProxy().sendActivationCode(phoneNumber, SdkUtils.generateUUIDWithDefaultFormat());
        }, 300);
    }

    /**
     * No throttle applies here. After the user allows it, and the call-log permission is granted
     * or already held, a voice code is requested. Denying either one runs denyrunnable, which
     * restores the buttons and clears both resend flags.
     */
    @OnClick(R.id.tv_call_me)
    void callMeClick() {
        mProgressGroup.setVisibility(View.VISIBLE);
        mCodeView.setText("");
        mCodeView.setKeepLastFocusedLineHighlighted(true);
        autoReceivedCode = null;
        receivedCodeSubId = null;
        hideKeyboardClearFocus();
        mSubmitView.setVisibility(View.INVISIBLE);
        mSubmitProgress.setVisibility(View.VISIBLE);
        unregisterSMSReceiver();
        isPhoneVoiceCodeResendStarted = true;
        isPhoneCodeResendStarted = false;

        Runnable denyrunnable = new Runnable() {
            @Override
            public void run() {
                mProgressGroup.setVisibility(View.GONE);
                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitProgress.setVisibility(View.GONE);
                isPhoneCodeResendStarted = false;
                isPhoneVoiceCodeResendStarted = false;
            }
        };
        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
            .setTitle(getString(R.string.app_name))
            .setCancelable(false)
            .setMessage(getString(R.string.resend_voice_code_ask, getString(R.string.app_name)))
            .setPositiveButton(R.string.s_allow, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int i) {
                    if (!OsUtil.hasCallLogPermission()) {
                        UiUtils.showCallLogCallMePermissionDialog(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                if (OsUtil.hasCallLogPermission()) {
                                    String phoneNumber = mCountryCodePicker.getFullNumberWithPlus();
                                    getSdkProxy().sendActivationVoiceCode(phoneNumber);
                                } else {
                                    denyrunnable.run();
                                }
                            }
                        });
                    } else {
                        String phoneNumber = mCountryCodePicker.getFullNumberWithPlus();
                        getSdkProxy().sendActivationVoiceCode(phoneNumber);
                    }
                }
            })
            .setNegativeButton(R.string.s_deny, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    denyrunnable.run();
                }
            }).show();

    }

    /**
     * The new-user flag is saved for later deep links. The move to the code stage is delayed by 1
     * s in debug and 3 s otherwise. A retriever SMS that arrives in that window cancels the delay
     * through removeFakeRunnable and takes over.
     */
    @Override
    public void onPhoneCodeSent(User user) {
        removeFakeRunnable();
        receivedUser = user;
        // A null user is also treated as new. For example, a null user saves true, shows the name
        // fields and stays in signup mode.
        boolean isNewUser = user == null || user.isPendingVendor();
        BuglePrefs.getAppPrefs().setLoginSavedNewUser(isNewUser);
        //noinspection Convert2Lambda
        fakeDelayedRunnable = () -> {
            removeFakeRunnable();
            if (getView() == null) {
                return; // fragment destroyed
            }
            if (receivedUser != null && !receivedUser.isPendingVendor()) {
                // existing user: go to the code screen in login mode
                mProgressGroup.setVisibility(View.GONE);
                UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitProgress.setVisibility(View.GONE);
                isEnterPhone = false;
                isLogin = true;
                setupUI();
            } else {
                mProgressGroup.setVisibility(View.GONE);
                UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitProgress.setVisibility(View.GONE);
                isEnterPhone = false;
                setupUI();
            }
            checkAndShowResendDialog();
        };

        mMainHandler.postDelayed(fakeDelayedRunnable, 1000 * ((ConfigurationConstants.DEBUG) ? 1 : 3));
    }

    /**
     * Shows the success dialog at most once per resend. Both flags are cleared first, and a voice
     * resend takes priority over a text one when both are set.
     */
    private void checkAndShowResendDialog() {
        if (isPhoneCodeResendStarted || isPhoneVoiceCodeResendStarted) {
            boolean isVoice = isPhoneVoiceCodeResendStarted;
            isPhoneCodeResendStarted = false;
            isPhoneVoiceCodeResendStarted = false;
            if (getActivity() != null) {
                new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(isVoice ? R.string.resend_voice_code_success : R.string.resend_code_success, mCountryCodePicker.getFullNumberWithPlus()))
                    .setPositiveButton(R.string.ok, null)
                    .show();
            }
        }
    }

    private void removeFakeRunnable() {
        if (fakeDelayedRunnable != null) {
            mMainHandler.removeCallbacks(fakeDelayedRunnable);
            fakeDelayedRunnable = null;
        }
    }


    /**
     * Ends listening and restores the buttons. An error dialog shows only if the user was waiting
     * in the phone stage or had asked for a resend; a failure in any other case is silent.
     */
    @Override
    public void onPhoneCodeSendError() {
        mLogger.d("onPhoneCodeSendError");
        reportFirebaseEvent("signup_phonenumber_code_send_error");
        unregisterSMSReceiver();

        mProgressGroup.setVisibility(View.GONE);
        mSubmitView.setVisibility(View.VISIBLE);
        mSubmitProgress.setVisibility(View.GONE);
        if (isEnterPhone) {
            UiUtils.setEditTextEditable(mInputFromKeyboard, true);
            mSubtitle.setText(getResources().getString(R.string.inlinelogin_phonenumber_title));
        }
        if (isEnterPhone || isPhoneCodeResendStarted || isPhoneVoiceCodeResendStarted) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_connecting_to_server));
        }
        isPhoneCodeResendStarted = false;
        isPhoneVoiceCodeResendStarted = false;
    }

    /**
     * Clears the saved login data and resets the throttle count and time. The resubscribe
     * acknowledgement is reset only for existing users. It reports the validated number, clears
     * the cached meeting data and starts the assistant chain, then posts SdkUserChanged 300 ms
     * later.
     */
    @Override
    public void onUserAuth(boolean success) {
        if (!BuglePrefs.getAppPrefs().isLoginSavedNewUser()) {
            BuglePrefs.getAppPrefs().setAssistantResubscribeAckedOnce(false);
        }
        BuglePrefs.getAppPrefs().clearSmsLoginData();
        BuglePrefs.getAppPrefs().setSignupSMSCodeCount(0);
        BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(0);

        User user = getSdkProxy().loggedInUser();
        Bundle args = new Bundle();
        // This expects the SDK to already hold the logged-in user with a phone number.
        args.putString("content", user.getPhoneNumber().getNumber());
        reportFirebaseEvent("signup_phone_validated", args);

        BuglePrefs.getAppPrefs().clearMeetingTypes();
        BuglePrefs.getAppPrefs().clearMeetingSetup();
        loadInitialAssistantData();
        SyneVik.forceUpdateUser(BugleApplication.helpDeskUser());

        //noinspection Convert2Lambda
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFacade().sendNotification("SdkUserChanged");
            }
        }, 300);
    }

    /**
     * The chain is schedules, then meeting types, then bots, and cached steps are skipped. For
     * example, with a cached setup but no cached types it starts at listMeetingTypes. The waiting
     * flag is set first so the bot callback knows to move on.
     */
    private void loadInitialAssistantData() {
        MeetingSetup meetingsSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        List<MeetingType> meetingTypes = BuglePrefs.getAppPrefs().getMeetingTypes();
        isWaitingForBotToGoNext = true;
        if (meetingsSetup == null) {
            getSdkProxy().listMeetingSchedules(false);
        } else if (meetingTypes.isEmpty()) {
            getSdkProxy().listMeetingTypes();
        } else {
            getSdkProxy().getAssistantBots(null, true, null);
        }
    }

    /**
     * Ignored in the phone stage. Otherwise the saved code and auto-filled state are cleared and
     * the code screen is redrawn. A code mismatch gets a dialog that refocuses the code field; any
     * other failure gets a generic error dialog.
     */
    @Override
    public void onUserAuthError(boolean codeMismatch) {
        if (isEnterPhone) return;
        BuglePrefs.getAppPrefs().setUserLastVerificationCode(null);

        autoReceivedCode = null;
        receivedCodeSubId = null;

        mProgressGroup.setVisibility(View.GONE);
        mSubmitView.setVisibility(View.VISIBLE);
        mSubmitProgress.setVisibility(View.GONE);
        setupUI();
        if (getActivity() instanceof BugleActionBarActivity) {
            if (codeMismatch) {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.inlinelogin_code_error), this::focusOnCode);
            } else {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.unknown_problem));
            }
        }

    }

    @Override
    public void onReceivedProfileDetails(User user) {
        // The profile is expected to be a Vendor. Its card is shown only while the phone stage is
        // active.
        currentVendor = (Vendor) user;
        populateVendor(currentVendor);
    }

    @Override
    public void onProfileDetailsError() {
        // Repeats the profile request at once, with no delay, as long as a vendor link is loading.
        // This expects the mediator created in setupAndGetVendorProfile to still be registered.
        if (currentLoadingVendorId != null) {
            mLoginMediator.setUserId(new UserId(currentLoadingVendorId));
            getSdkProxy().getOtherUserAndVendorProfile(new UserId(currentLoadingVendorId), false);
        }
    }

    /**
     * The vendor card appears only in the phone stage, and the code stage always hides it. A null
     * vendor shows a spinner in place of the card's content and takes the keyboard down.
     */
    private void populateVendor(Vendor vendor) {
        if (isEnterPhone) {
            mVendorInfoGroup.setVisibility(View.VISIBLE);
            hideKeyboardClearFocus();
            mInputFromKeyboard.clearFocus();
            if (vendor == null) {
                mVendorProgress.setVisibility(View.VISIBLE);
                mVendorInfoContent.setVisibility(View.GONE);
            } else {
                mVendorProgress.setVisibility(View.GONE);
                mVendorInfoContent.setVisibility(View.VISIBLE);

                lblProviderName.setText(vendor.getVendorBusinessName());
                // Category names are joined with a comma and space. For example, two categories
                // named "Plumbing" and "Heating" become "Plumbing, Heating".
                Collection<String> categoriesNames = Lists.transform(vendor.getVendorCategories(), new Function<BusinessCategory, String>() {
                    @Override
                    public String apply(final BusinessCategory category) {
                        return category.getName();
                    }
                });
                lblProviderCategs.setText(TextUtils.join(", ", categoriesNames.toArray()));
                // The address comes from the pickup location and falls back to the residence area.
                // That fallback is expected to be non-null when no pickup location is set.
                Location businessPickupLocation = vendor.getBusinessPickupLocation() != null
                    ? vendor.getBusinessPickupLocation() : vendor.getResidenceArea();
                lblProviderAddress.setText(businessPickupLocation.getAddress());

                if (vendor.getVendorBusinessPhoneNumber() != null) {
                    if (phoneUtil == null) {
                        phoneUtil = PhoneNumberUtil.createInstance(getContext());
                    }
                    String phoneNumber = TextUtils.isEmpty(vendor.getVendorBusinessPhoneNumber()) ? "" :
                                         UiUtils.getDisplayablePhoneNumber(getContext(), phoneUtil, vendor.getVendorBusinessPhoneNumber());
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        lblProviderPhone.setText(phoneNumber);
                        // A vendor number that can be displayed is also saved and put into the
                        // picker with the country listener removed, then the listener is
                        // reinstalled. Submitting then asks for a code for that number.
                        if (isEnterPhone) {
                            mCountryCodePicker.setOnCountryChangeListener(null);
                            BuglePrefs.getAppPrefs().setLoginSavedPhoneno(vendor.getVendorBusinessPhoneNumber());
                            mCountryCodePicker.setFullNumber(vendor.getVendorBusinessPhoneNumber());
                            mCountryCodePicker.setOnCountryChangeListener(
                                () -> {
                                    clearInputPhoneField();
                                    showPhoneKeyboardDelayed(true);
                                }
                            );
                        }
                        lblProviderPhone.setVisibility(View.VISIBLE);
                    } else {
                        lblProviderPhone.setVisibility(View.GONE);
                    }
                } else {
                    lblProviderPhone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(vendor.getVendorInstallRelationLabel())) {
                    lblProviderRefference.setText(vendor.getVendorInstallRelationLabel());
                    lblProviderRefference.setVisibility(View.VISIBLE);
                } else {
                    lblProviderRefference.setVisibility(View.GONE);
                }
            }
        } else {
            mVendorInfoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * A broadcast is handled at most once per request, because listensToSMS is cleared when
     * listening stops. Handling it also cancels any pending delayed switch to the code stage.
     */
    @Override
    public void messageReceived(String originalMessage, final int simSlotId) {
        if (!listensToSMS) {
            mLogger.d("messageReceived: listensToSMS=false, ignore");
            return; // already processed
        }
        mLogger.d("messageReceived");
        unregisterSMSReceiver();
        removeFakeRunnable();

        String code = fetchVerificationCode(originalMessage);
        mLogger.d("messageReceived: code found=" + !TextUtils.isEmpty(code));
        // If the user has already typed something in the code stage, the field is replaced only
        // when it still holds the earlier auto-filled code. Otherwise the typed code is kept, and
        // the resend flags are cleared without a dialog.
        if ((!isEnterPhone) && mCodeView.getText().length() > 0) {
            mLogger.d("messageReceived: user already entered some code");
            // eventually check if the user had code in field and it's talking about that code
            if (!TextUtils.isEmpty(autoReceivedCode) && mCodeView.getText().toString().equals(autoReceivedCode)) {
                // let it through
                autoReceivedCode = code;
                receivedCodeSubId = simSlotId;

                mCodeView.setText(code);
                mCodeView.setKeepLastFocusedLineHighlighted(false);
            }
            isPhoneCodeResendStarted = false;
            isPhoneVoiceCodeResendStarted = false;
            return;
        }
        autoReceivedCode = code;
        receivedCodeSubId = simSlotId;

        dismissSMSDelayDialog();
        // In the phone stage, a known existing user is logged in directly with the code. Anyone
        // else moves to the code stage, where setupUI shows the auto code and focuses the first
        // name.
        if (isEnterPhone) {
            mLogger.d("messageReceived: isEnterPhone");
            if (receivedUser != null && !receivedUser.isPendingVendor()) {
                // this is a login, setup dialog with code and try to login
                isEnterPhone = false;
                isLogin = true;
                mCodeView.setText(autoReceivedCode);
                submitButtonClick();
                return;
            }
            mProgressGroup.setVisibility(View.GONE);
            UiUtils.setEditTextEditable(mInputFromKeyboard, true);
            mSubmitView.setVisibility(View.VISIBLE);
            mSubmitProgress.setVisibility(View.GONE);

            isEnterPhone = false;
            setupUI();
        } else {
            mLogger.d("messageReceived: setupWithAutoReceivedCode");
            setupWithAutoReceivedCode();
            checkAndShowResendDialog();
        }
    }

    /**
     * Shows the code with a progress state, then waits 2 s for a login or 3 s for a signup. After
     * that a login submits on its own, while a signup goes back to the editable code screen so
     * names can be entered.
     */
    private void setupWithAutoReceivedCode() {
        if ((!isEnterPhone) && !TextUtils.isEmpty(autoReceivedCode)) {
            mProgressGroup.setVisibility(View.VISIBLE);
            hideKeyboardClearFocus();
            mCodeView.setText(autoReceivedCode);

            mSubmitView.setVisibility(View.INVISIBLE);
            mSubmitProgress.setVisibility(View.VISIBLE);
            mSubtitle.setText(getString(R.string.inlinelogin_validating_code));

            // wait a lil before processing
            removeFakeRunnable();
            //noinspection Convert2Lambda
            fakeDelayedRunnable = () -> {
                    if (getView() == null) {
                        return; // sign-up dialog destroyed
                    }
                    if (isLogin) {
                        submitButtonClick();
                    } else {
                        mProgressGroup.setVisibility(View.GONE);
                        mSubmitView.setVisibility(View.VISIBLE);
                        mSubmitProgress.setVisibility(View.GONE);
                        setupUI();
                    }
                };
            mMainHandler.postDelayed(fakeDelayedRunnable, 1000 * ((isLogin)? 2 : 3));
        }
    }

    /**
     * Returns the first run of six digits in the message, or "" when there is none. For example,
     * "Your code is 123456" gives "123456", "12345" gives "", and "1234567" gives "123456".
     */
    private String fetchVerificationCode(String message) {
        final String SERVER_ID = "(\\d{6})";
        // Let's fetch SMS verification code from the message via defined RegEx
        Pattern pattern = Pattern.compile(SERVER_ID);
        Matcher matcher = pattern.matcher(message);
        String verificationCode = "";
        if (matcher.find()) {
            verificationCode = matcher.group(0);
        }
        if (!TextUtils.isEmpty(verificationCode)) {
            return verificationCode;
        }
        return "";
    }

    /**
     * Caches the received types and goes on to the final step, fetching the assistant bots.
     */
    @Override
    public void onMeetingTypesListReceived(ListItemsResult result) {
        List<MeetingType> meetingTypes = result.getItems();
        BuglePrefs.getAppPrefs().setMeetingTypes(meetingTypes);
        getSdkProxy().getAssistantBots(null, true, null);
    }

    /**
     * Retries the types request every 500 ms, with no limit on the number of attempts.
     */
    @Override
    public void onMeetingTypesListError() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSdkProxy().listMeetingTypes();
            }
        }, 500);
    }

    @Override
    public void onSchedulesListReceived(ListItemsResult result) {
        // Only the first setup is stored; an empty schedule list goes on to the meeting types too.
        if (!result.getItems().isEmpty()) {
            // Only the first item is cast to MeetingSetup and cached.
            MeetingSetup meetingSetup = (MeetingSetup) result.getItems().get(0);
            BuglePrefs.getAppPrefs().setMeetingsSetup(meetingSetup);
        }
        getSdkProxy().listMeetingTypes();
    }

    @Override
    public void onSchedulesListError() {
        // Retries the schedules request every 500 ms, with no limit on the number of attempts.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSdkProxy().listMeetingSchedules(false);
            }
        }, 500);
    }

    @Override
    public void onAssistantBotReceived(CallAssistBot bot) {
        // Acts only on the first bot while waiting, then drops the mediator. With a live listener
        // it reports submit with a null fragment and refreshes the assistant data. Without one it
        // expects the host to be SignupActivity.
        if (isWaitingForBotToGoNext) {
            isWaitingForBotToGoNext = false;
            cleanupMediator();

            if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                listenerWeakReference.get().onInlineLoginDialogSubmit(null);
                UiUtils.getSdkProxy().getAssistantMultiAPI(true);
            } else {
                ((SignupActivity)getActivity()).onInlineLoginDialogSubmit(this);
            }
        }
    }


    @Override
    public void onAssistantBotReceiveError() {
        // Retries the bot request every 500 ms only while still waiting; a late error after
        // success is ignored.
        if (isWaitingForBotToGoNext) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getAssistantBots(null, true, null);
                }
            }, 500);
        }
    }
}
