/*
 * Runs a two-step phone sign-in dialog. Step one takes a phone number and asks the SDK proxy to
 * send an activation code. Step two takes the six-digit code, plus first and last name when the
 * number belongs to a new user, and authenticates. The isEnterPhone and isLogin flags pick what
 * setupUI draws, so the callbacks change these flags and then call setupUI again. Requests go out
 * through the SDK proxy, and replies arrive through this class's InlineLoginMediator.Listener
 * methods; submitButtonClick and setupAndGetVendorProfile register this class as a mediator before
 * sending. An SMS Retriever receiver can fill in the code, and after authentication the dialog
 * loads meeting setup, meeting types and an assistant bot in turn before dismissing itself and
 * telling the listener.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.messaging.BugleApplication;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.SignupSmsBroadcastReceiver;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.CustomEditTextWatcher;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.InlineLoginMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PurchasesListUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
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
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class InlineLoginDialogFragment extends BaseDialogFragment implements InlineLoginMediator.Listener,
        SignupSmsBroadcastReceiver.SMSListener {

    public static final String DIALOG_TAG = "INLINE_LOGIN_DIALOG_TAG";
    /**
     * Used twice: as the tick interval, in milliseconds, of the SMS delay countdown, and as the
     * delay before the phone keyboard is shown.
     */
    public static final int COUNT_DOWN_INTERVAL = 500;
    static final String ARG_FORCE = "arg_force";
    /**
     * The key is named for a title but holds the pureLogin flag, which selects the step-one
     * subtitle.
     */
    static final String ARG_LOGINTITLE = "arg_title";
    protected final Logger mLogger = new Logger(this);
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * Token attached to every delayed keyboard post. removeCallbacksAndMessages(keyboardToken) in
     * onDestroyView and cancelClick then drops only those posts and leaves the other runnables
     * queued on mMainHandler.
     */
    private static String keyboardToken = "keyboard_token";
    /**
     * Carries the keyboard posts, the delayed code-sent step, deep link processing and the 500 ms
     * retries of the assistant data requests, all on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Id of the vendor from an install deep link. While it is set, a second vendor link is ignored
     * and the phone keyboard is not opened automatically.
     */
    String currentLoadingVendorId;
    Vendor currentVendor;
    /**
     * true for the phone-number step and false for the code step. isLogin matters only in the code
     * step; when true it hides the name fields and skips name validation.
     */
    boolean isEnterPhone = true;
    boolean isLogin = false;
    /**
     * Set while a resend by SMS or by voice call is under way. They decide whether
     * onPhoneCodeSendError shows its error dialog and which success text checkAndShowResendDialog
     * shows, and they are always cleared together.
     */
    boolean isPhoneCodeResendStarted;
    boolean isPhoneVoiceCodeResendStarted;
    @BindView(R.id.ccp)
    CountryCodePicker mCountryCodePicker;
    @BindView(R.id.tv_support)
    TextView mSupport;
    @BindView(R.id.question_title_view)
    ViewGroup mTitleGroup;
    @BindView(R.id.iv_details)
    ImageView mTitleImage;
    @BindView(R.id.phone_layout)
    ViewGroup mPhoneGroup;
    @BindView(R.id.phone_input)
    EditText mInputFromKeyboard;
    @BindView(R.id.tv_edit)
    TextView mEditPhone;
    @BindView(R.id.tv_details)
    TextView mSubtitle;
    @BindView(R.id.v_progress)
    ProgressBar mVendorProgress;
    @BindView(R.id.ll_vendor_content)
    ViewGroup mVendorInfoContent;
    @BindView(R.id.tv_vendor_name)
    TextView lblProviderName;
    @BindView(R.id.tv_vendor_cat)
    TextView lblProviderCategs;
    @BindView(R.id.tv_vendor_address)
    TextView lblProviderAddress;
    @BindView(R.id.tv_vendor_phone)
    TextView lblProviderPhone;
    @BindView(R.id.tv_vendor_ref)
    TextView lblProviderRefference;
    @BindView(R.id.fl_main)
    ViewGroup mContentMain;
    @BindView(R.id.enter_code_layout)
    ViewGroup mEnterCodeGroup;
    @BindView(R.id.pin_view)
    PinView mCodeView;
    @BindView(R.id.et_first_name)
    MaterialEditText mFirstName;
    @BindView(R.id.et_last_name)
    MaterialEditText mLastName;
    @BindView(R.id.ll_progress)
    ViewGroup mProgressGroup;
    @BindView(R.id.ll_continue)
    ViewGroup mSubmitGroup;
    @BindView(R.id.tv_continue)
    TextView mSubmitView;
    @BindView(R.id.c_progress)
    ProgressBar mSubmitProgress;
    @BindView(R.id.tv_notnow)
    TextView mNotNowView;
    @BindView(R.id.tv_call_me)
    TextView mCallmeView;
    @BindView(R.id.ll_pin)
    ViewGroup mPinCodeGroup;
    @BindView(R.id.tv_resend)
    TextView mResendView;
    @BindView(R.id.llPhoneInput)
    ViewGroup mPhoneInputOverlay;

    /**
     * Code read from an incoming SMS. While it is non-empty, setupUI hides the phone and pin rows
     * and shows the code as already validated.
     */
    String autoReceivedCode;
    /**
     * Subscription id of the SIM that received the SMS. It is stored as the assistant's registered
     * SIM when authentication starts, and is null when the code was typed.
     */
    Integer receivedCodeSubId;
    /**
     * Non-null exactly while cleanupMediator has something to remove. It is set together with
     * mLoginMediator wherever a mediator is registered.
     */
    protected String mediatorName;
    /**
     * User returned with the code-sent reply. Null or a pending vendor means a new user, who must
     * enter names; anything else is a returning user, who only enters the code.
     */
    User receivedUser;
    /**
     * Gate checked by messageReceived. It is saved with the instance state, so onAttach can
     * register a receiver again after recreation.
     */
    boolean listensToSMS;
    /**
     * Remaining time of the SMS delay countdown, updated on each tick and saved with the state; 0
     * means no countdown is running.
     */
    long countdownInMillis;
    /**
     * The one pending delayed step after a code was sent or received. removeFakeRunnable cancels
     * it, so a new reply does not also run an old step.
     */
    private Runnable fakeDelayedRunnable;
    private PhoneNumberUtil phoneUtil;
    private InlineLoginMediator mLoginMediator;
    private boolean pureLogin;
    private boolean forceMode;
    private SignupSmsBroadcastReceiver smsBroadcastReceiver;
    private AlertDialog smsDelayDialog;
    private CountDownTimer mTimer;
    /**
     * Held weakly so this dialog does not keep the listener alive. It is not among the fields
     * saved with the state.
     */
    private WeakReference<InlineLoginFragment.OnDialogListener> listenerWeakReference;
    /**
     * Re-validates the step-two inputs whenever a name field loses focus.
     */
    private View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        if (!hasFocus) {
            checkValid();
        }
    };
    /**
     * Time of the last accepted submit, used to ignore a second submit within 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * true from the moment assistant data loading starts until an assistant bot arrives. It is
     * saved with the state, so onStart can restart the chain after recreation.
     */
    boolean isWaitingForBotToGoNext;

    public InlineLoginDialogFragment() {

    }

    /**
     * Replaces any earlier listener. getListener returns null when no listener was set or it has
     * been collected.
     */
    public void setListener(InlineLoginFragment.OnDialogListener listener) {
        this.listenerWeakReference = new WeakReference<>(listener);
    }

    public InlineLoginFragment.OnDialogListener getListener() {
        return listenerWeakReference != null ? listenerWeakReference.get() : null;
    }

    /**
     * The flags travel in the arguments Bundle rather than in fields, so onCreate can read them
     * back after the system recreates the fragment.
     */
    public static InlineLoginDialogFragment newInstance(boolean pureLogin, boolean forceMode) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FORCE, forceMode);
        args.putBoolean(ARG_LOGINTITLE, pureLogin);

        InlineLoginDialogFragment fragment = new InlineLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are expected to come from newInstance; both flags default to false when
        // missing from the Bundle.
        this.forceMode = args.getBoolean(ARG_FORCE, false);
        this.pureLogin = args.getBoolean(ARG_LOGINTITLE, false);
        reportFirebaseEvent("inline_login_dialog_created");
        mLogger.d("onCreate");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.mLogger.d("onCreateDialog");

        // Panning keeps the dialog size fixed when the keyboard opens, instead of resizing the
        // window around it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The back key is handled on ACTION_UP only, so one press acts once. In forceMode the key
        // is not consumed here and the dialog's default handling applies.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && !forceMode) {
                onHWBackPressed();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);

        // View setup runs here rather than in onCreateView. ButterKnife.bind must come before
        // every access to the bound fields below.
        final View view = View.inflate(getContext(), R.layout.inline_login_dialog_fragment, null);
        dialog.setContentView(view);
        final Drawable d = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background is inset by the horizontal margin, which leaves that gap on
        // every side of the dialog content.
        final InsetDrawable dd = new InsetDrawable(d, getResources().getDimensionPixelSize(R.dimen.inline_login_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(dd);

        ButterKnife.bind(this, view);
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        // The phone field is cleared before its watcher is attached, so this clearing does not
        // overwrite the saved phone number in the preferences. cleanupMediator drops any mediator
        // kept from an earlier view.
        clearInputPhoneField();
        cleanupMediator();

        String keyword = this.getString(R.string.signup_dialog_support_text_underlined);
        String msg = this.getString(R.string.signup_dialog_support_text);
        Spannable spannable = new SpannableString(msg);

        // indexOf returns -1 when the underlined keyword is not part of the message; the text is
        // then shown without any underline.
        int startIndex = msg.indexOf(keyword);
        final int  keywordLength = keyword.length();
        if (startIndex != -1) {
            UnderlineSpan span = new UnderlineSpan();
            try {
                spannable.setSpan(span, startIndex, startIndex+keywordLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mSupport.setText(spannable, TextView.BufferType.SPANNABLE);

        CCPCountry.setSearchHintMessage(getString(R.string.search_placeholder));
        mCountryCodePicker.registerCarrierNumberEditText(mInputFromKeyboard);
        // Each validity change re-runs isPhoneNumberValid, which enables or disables submit during
        // step one.
        mCountryCodePicker.setPhoneNumberValidityChangeListener(isValidNumber -> isPhoneNumberValid());

        if (ConfigurationConstants.FORCE_US)
            mCountryCodePicker.resetToDefaultCountry();

        CustomEditTextWatcher phoneWatcher = new CustomEditTextWatcher();
        // The number is saved only while a country change listener is attached. Step two, and the
        // code paths that set the number themselves, detach that listener first, so those changes
        // are not saved by this watcher.
        phoneWatcher.setTextChangeListener((sender, text) -> {
            if (isCountryListenerSet()) {
                BuglePrefs.getAppPrefs().setLoginSavedPhoneno(mCountryCodePicker.getFullNumberWithPlus());
            }
        });
        mInputFromKeyboard.addTextChangedListener(phoneWatcher);

        CustomEditTextWatcher firstNameWatcher = new CustomEditTextWatcher();
        // Names are saved on every change, so a verification deep link can refill them later in
        // processDeepLink.
        firstNameWatcher.setTextChangeListener((sender, text) -> {
            BuglePrefs.getAppPrefs().setLoginSavedFirstName(text.toString());
            checkValid();
        });

        mFirstName.addTextChangedListener(firstNameWatcher);
        mFirstName.setOnFocusChangeListener(focusChangeListener);

        CustomEditTextWatcher lastNameWatcher = new CustomEditTextWatcher();
        lastNameWatcher.setTextChangeListener((sender, text) -> {
            BuglePrefs.getAppPrefs().setLoginSavedLastName(text.toString());
            checkValid();
        });

        mLastName.addTextChangedListener(lastNameWatcher);
        mLastName.setOnFocusChangeListener(focusChangeListener);

        // setupUI runs after the watchers and listeners are attached, so the field changes it
        // makes reach them.
        setupUI();

        // Done on the keyboard submits only while the dialog is attached, no request is in
        // progress (progress group hidden) and checkValid passes. Otherwise the event is left to
        // default handling.
        mCodeView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (isAdded()) {
                    if (mProgressGroup != null && mProgressGroup.getVisibility() != View.VISIBLE) {
                        if (checkValid()) {
                            submitButtonClick();
                            return true;
                        }
                    }
                }
            }
            return false;
        });

        mLastName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (isAdded()) {
                    if (mProgressGroup != null && mProgressGroup.getVisibility() != View.VISIBLE) {
                        if (checkValid()) {
                            submitButtonClick();
                            return true;
                        }
                    }
                }
            }
            return false;
        });

        // Submit starts disabled; isPhoneNumberValid turns it on in step one and checkValid in
        // step two.
        mSubmitView.setEnabled(false);
        mSubmitGroup.setClickable(false);
        mCodeView.setAnimationEnable(true);
        mCodeView.setKeepLastFocusedLineHighlighted(true);
        mCodeView.setUseCursorWidthForBlinkingLine(true);

        CustomEditTextWatcher codeWatcher = new CustomEditTextWatcher();
        // Each code edit re-checks validity, so submit becomes enabled once the sixth digit is
        // typed.
        codeWatcher.setRunnable(() -> {
            checkValid();
        });
        mCodeView.addTextChangedListener(codeWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window width is forced to full width each time the dialog resumes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers again only when the saved state says a code is expected and no receiver exists
        // yet, so an attach never adds a second receiver.
        if (listensToSMS && smsBroadcastReceiver == null) {
            mLogger.d("onAttach");
            registerToSmsBroadcastReceiver();
        }
    }

    @Override
    public void onDestroyView() {
        mLogger.d("onDestroyView");
        cleanupMediator();
        // false keeps listensToSMS set, so a later onAttach can register a receiver again for the
        // same code.
        unregisterSMSReceiver(false);
        // Drops keyboard posts that would otherwise run against views that no longer exist.
        mMainHandler.removeCallbacksAndMessages(keyboardToken);
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // A saved vendor-install or SMS-verification link is cleared before processing, so it is
        // handled once, and processing waits 400 ms on the main handler. Without such a link, a
        // vendor id with no loaded vendor, as after recreation, triggers a fresh profile request.
        DeepLinkInfo savedInfo = UiUtils.getConfigurationsProxy().getSavedDeepLinkInfo();
        if (savedInfo != null) {
            if (savedInfo.getType() == DeepLinkInfo.Type.VENDOR_INSTALL
                    || savedInfo.getType() == DeepLinkInfo.Type.SMS_USER_VERIFICATION) {
                UiUtils.getConfigurationsProxy().setSavedDeepLink(null);
                mMainHandler.postDelayed(() -> processDeepLink(savedInfo), 400);
            }
        } else if (currentLoadingVendorId != null && currentVendor == null){
            setupAndGetVendorProfile();
        }
        // Restarts the assistant data requests if a recreation interrupted them before a bot
        // arrived.
        if (isWaitingForBotToGoNext) {
            loadInitialAssistantData();
        }
    }

    /**
     * Does nothing when no mediator is registered, so repeated calls are harmless. Clearing the
     * name makes the next registration create a new mediator.
     */
    public void cleanupMediator() {
        if (mediatorName != null) {
            mLoginMediator = null;
            getFacade().removeMediator(mediatorName);
            mediatorName = null;
        }
    }

    protected Facade getFacade() {
        return UiUtils.getFacade();
    }

    protected IConfigurationsProxy getConfigurationsProxy() {
        return (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
    }

    protected ISdkProxy getSdkProxy() {
        return (ISdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    private void setupUI() {

        // Stays null. It is only the fallback passed to textFromLiveConfigurator when no live
        // configurator exists.
        SettingsLiveConfiguratorText text = null;

        if (isEnterPhone) {
            if (!isAdded()) {
                return;
            }

            // A vendor loaded earlier, for example one restored after recreation, is drawn again.
            if (currentVendor != null) {
                populateVendor(currentVendor);
            }

            mPhoneGroup.setAlpha(1f);
            mPhoneGroup.setVisibility(View.VISIBLE);
            mTitleImage.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams tp = (LinearLayout.LayoutParams) mTitleGroup.getLayoutParams();
            tp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_large);

            mCountryCodePicker.setAlpha(1f);
            mCountryCodePicker.setOnCountryChangeListener(null);
            mCountryCodePicker.showFlag(true);
            mCountryCodePicker.showArrow(true);

            // Subtitle priority is pureLogin first, then forceMode, then the default dialog title;
            // onPhoneCodeSendError uses the same order.
            if (pureLogin) {
                mSubtitle.setText(R.string.inlinelogin_phonenumber_title);
            } else if (forceMode) {
                mSubtitle.setText(R.string.inlinelogin_forced_login_title);
            } else {
                mSubtitle.setText(R.string.inlinelogin_dialog_phonenumber_title);
            }
            mNotNowView.setText(getString(R.string.cancel));
            // In forceMode the cancel button is hidden, and onCreateDialog does not route the back
            // key to onHWBackPressed.
            mNotNowView.setVisibility(forceMode ? View.GONE : View.VISIBLE);
            mSubmitView.setText(getString(R.string.next));
            isPhoneNumberValid();
            mEnterCodeGroup.setVisibility(View.GONE);

            // In right-to-left locales the phone row is forced left-to-right during entry, so the
            // country code stays before the number; step two sets it back to right-to-left.
            if (bidiFormatter.isRtlContext()) {
                mPhoneGroup.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            mEditPhone.setVisibility(View.GONE);
            UiUtils.setEditTextEditable(mInputFromKeyboard, true);
            mInputFromKeyboard.setAlpha(1f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPhoneGroup.getLayoutParams();
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.inline_login_dialog_content_hor_margin);
            layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.inline_login_dialog_content_hor_margin);
            // The listener is attached only after the picker is set up above, so only a later
            // country change clears the number and reopens the keyboard.
            mCountryCodePicker.setOnCountryChangeListener(() -> {
                clearInputPhoneField();
                showPhoneKeyboardDelayed(true);
            });
            mCountryCodePicker.setCcpClickable(true);
            // The keyboard is skipped while a vendor install link is loading, which keeps the
            // vendor card visible.
            if (currentLoadingVendorId == null || !hasVendorLink()) {
                showPhoneKeyboardDelayed(false);
            }

            mPhoneInputOverlay.setVisibility(View.GONE);
        } else {
            // Step two shows the phone read-only and half transparent, and uses the code and name
            // fields.
            if (!isAdded()) {
                return;
            }

            mVendorInfoGroup.setVisibility(View.GONE);

            mPhoneGroup.setAlpha(1f);
            mTitleImage.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams tp = (LinearLayout.LayoutParams) mTitleGroup.getLayoutParams();
            tp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

            // Detaching the country listener here also stops the phone watcher from saving,
            // because isCountryListenerSet now returns false.
            mCountryCodePicker.setAlpha(0.5f);
            mCountryCodePicker.setOnCountryChangeListener(null);
            mCountryCodePicker.setCcpClickable(false);
            mCountryCodePicker.showFlag(false);
            mCountryCodePicker.showArrow(false);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPhoneGroup.getLayoutParams();
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.inline_login_dialog_content_hor_margin);
            layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.inline_login_dialog_content_hor_margin);

            LinearLayout.LayoutParams codeParams = (LinearLayout.LayoutParams) mEnterCodeGroup.getLayoutParams();
            codeParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.inline_login_dialog_content_hor_margin);
            codeParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.inline_login_dialog_content_hor_margin);
            UiUtils.setEditTextEditable(mInputFromKeyboard, false);
            mInputFromKeyboard.setAlpha(0.5f);

            boolean hasAutoReceivedCode = !TextUtils.isEmpty(autoReceivedCode);

            // Without an SMS code, the pin row is shown and focused. With one, the phone and pin
            // rows are hidden and focus goes to the first name.
            if (!hasAutoReceivedCode) {
                mPhoneGroup.setVisibility(View.VISIBLE);
                mPinCodeGroup.setVisibility(View.VISIBLE);
                focusOnCode();
                mResendView.setEnabled(true);
                mResendView.setClickable(true);
                // The voice call button is offered only in forceMode.
                mCallmeView.setVisibility(forceMode ? View.VISIBLE : View.GONE);
                mCallmeView.setEnabled(true);
                mCallmeView.setClickable(true);
            } else {
                mPhoneGroup.setVisibility(View.GONE);
                mPinCodeGroup.setVisibility(View.GONE);
                mCodeView.setText(autoReceivedCode);
                mCodeView.setKeepLastFocusedLineHighlighted(false);
                mResendView.setEnabled(true);
                mResendView.setClickable(true);
                mCallmeView.setVisibility(View.GONE);
                mCallmeView.setEnabled(true);
                mCallmeView.setClickable(true);

                showFirstNameKeyboard();
            }

            // A returning user sees the login title. A new user sees the live configurator text,
            // or the default details title when there is no configurator.
            if (isLogin) {
                mSubtitle.setText(getString(R.string.inlinelogin_login_title));
            }
            else {
                SettingsLiveConfigurator settings = getConfigurationsProxy().getLiveConfigurator();
                mSubtitle.setText(UiUtils.textFromLiveConfigurator(settings != null ? settings.getPhoneInputValidationText() : text, getResources().getString(R.string.inlinelogin_signup_details_title)));
            }

            // An automatically received code overrides the title chosen above with the success
            // text.
            if (hasAutoReceivedCode) {
                mSubtitle.setText(getString(R.string.inlinelogin_success_validation));
            }

            mNotNowView.setText(getString(R.string.back));
            mSubmitView.setText(getString(R.string.done));

            // Returning users finish on the code field with Done. New users move on from the code
            // to the first name with Next.
            if (isLogin) {
                mLogger.d("set IME_ACTION_DONE");
                mCodeView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                mCodeView.setNextFocusDownId(-1);
                mCodeView.setText(mCodeView.getText()); // we have to reset text due to change of last focus line
                mFirstName.setVisibility(View.GONE);
                mLastName.setVisibility(View.GONE);
            }
            else {
                mLogger.d("set IME_ACTION_NEXT");
                mCodeView.setNextFocusDownId(R.id.et_first_name_input);
                mCodeView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                mCodeView.setText(mCodeView.getText()); // we have to reset text due to change of last focus line
                mFirstName.setVisibility(View.VISIBLE);
                mLastName.setVisibility(View.VISIBLE);
            }

            // Recomputes the submit state for the fields just shown or hidden.
            checkValid();

            mEnterCodeGroup.setVisibility(View.VISIBLE);

            if (bidiFormatter.isRtlContext()) {
                mPhoneGroup.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            mEditPhone.setVisibility(View.VISIBLE);
            // The overlay over the phone row is visible only in step two, where tapping it returns
            // to editing through clickPhoneBg.
            mPhoneInputOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the caret after any existing digits before asking for the keyboard; getActivity must
     * be non-null here.
     */
    private void focusOnCode() {
        mCodeView.requestFocus();
        mCodeView.setSelection(mCodeView.getText().length());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCodeView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * true only for a saved link of the vendor-install type; any other saved link counts as none.
     */
    private boolean hasVendorLink() {
        DeepLinkInfo info = getConfigurationsProxy().getSavedDeepLinkInfo();
        return info != null && info.getType() == DeepLinkInfo.Type.VENDOR_INSTALL;
    }

    @BindView(R.id.vendor_view)
    ViewGroup mVendorInfoGroup;

    /**
     * A vendor link loads the vendor card once. An SMS verification link refills the saved phone
     * and names, then either submits the code or opens step two, depending on what was saved about
     * the user.
     */
    public void processDeepLink(DeepLinkInfo info) {
        if (info.getType() == DeepLinkInfo.Type.VENDOR_INSTALL) {
            // A vendor link that arrives while another vendor id is set is dropped.
            if (currentLoadingVendorId != null) {
                return;
            }
            currentLoadingVendorId = info.getObjectIdentifier();
            setupAndGetVendorProfile();
        } else if (info.getType() == DeepLinkInfo.Type.SMS_USER_VERIFICATION) {
            // Without a saved phone there is no number to pair with the code, so nothing happens.
            if (TextUtils.isEmpty(BuglePrefs.getAppPrefs().getLoginSavedPhoneno()))
                return; // cannot process

            String codeToSet = info.getObjectIdentifier();

            if (phoneUtil == null) {
                phoneUtil = PhoneNumberUtil.createInstance(getContext());
            }

            String displayableNumber = UiUtils.getDisplayablePhoneNumber(getContext(), phoneUtil, BuglePrefs.getAppPrefs().getLoginSavedPhoneno());

            // A saved number that cannot be formatted clears the saved login data and stops here.
            if (TextUtils.isEmpty(displayableNumber)) {
                BuglePrefs.getAppPrefs().clearSmsLoginData();
                return;
            }

            // The country listener is detached while the number is set. Otherwise a country change
            // would clear the field and reopen the keyboard, and the phone watcher would save the
            // number again.
            mCountryCodePicker.setOnCountryChangeListener(null);
            String prevPhone = mCountryCodePicker.getFullNumberWithPlus();

            mCountryCodePicker.setFullNumber(BuglePrefs.getAppPrefs().getLoginSavedPhoneno());

            // A number the picker rejects clears the saved login data and restores the number
            // shown before, with the country listener reattached.
            if (!mCountryCodePicker.isValidFullNumber()) {
                BuglePrefs.getAppPrefs().clearSmsLoginData();
                mCountryCodePicker.setFullNumber(prevPhone);
                mCountryCodePicker.setOnCountryChangeListener(() -> {
                    clearInputPhoneField();
                    showPhoneKeyboardDelayed(true);
                });
                return;
            }

            mCountryCodePicker.setOnCountryChangeListener(() -> {
                clearInputPhoneField();
                showPhoneKeyboardDelayed(true);
            });

            if (!TextUtils.isEmpty(BuglePrefs.getAppPrefs().getLoginSavedFirstName())) {
                mFirstName.setText(BuglePrefs.getAppPrefs().getLoginSavedFirstName());
            }

            if (!TextUtils.isEmpty(BuglePrefs.getAppPrefs().getLoginSavedLastName())) {
                mLastName.setText(BuglePrefs.getAppPrefs().getLoginSavedLastName());
            }

            // When the saved state says the user is not new but receivedUser is missing or a
            // pending vendor, a blank non-pending User is created, so later checks treat the
            // number as a returning user.
            boolean shouldReset = receivedUser == null || receivedUser.isPendingVendor();

            if (!BuglePrefs.getAppPrefs().isLoginSavedNewUser() && shouldReset) {
                receivedUser = new User();
                receivedUser.setPendingVendor(false);
            }

            // From step one, a new user goes to step two with the code filled and the keyboard on
            // the first name. A returning user is switched to login and the code is submitted at
            // once.
            if (isEnterPhone) {
                if (BuglePrefs.getAppPrefs().isLoginSavedNewUser()) {
                    mProgressGroup.setVisibility(View.GONE);
                    UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                    mSubmitView.setVisibility(View.VISIBLE);
                    mSubmitProgress.setVisibility(View.GONE);
                    isEnterPhone = false;
                    setupUI();
                    hideKeyboardClearFocus();
                    mCodeView.setText(codeToSet);
                    showFirstNameKeyboard();
                } else {
                    isEnterPhone = false;
                    isLogin = true;
                    mCodeView.setText(codeToSet);
                    submitButtonClick();
                }
            } else {
                // Already in step two: the code is filled in, then submitted straight away for a
                // login, or otherwise the form is redrawn for the user to finish the names.
                hideKeyboardClearFocus();
                mCodeView.setText(codeToSet);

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
     * Registers a mediator if needed so the profile reply can arrive, shows the loading state
     * through populateVendor(null), and requests the profile. onReceivedProfileDetails or
     * onProfileDetailsError follows.
     */
    private void setupAndGetVendorProfile() {
        if (mLoginMediator == null) {
            cleanupMediator();
            mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
            mLoginMediator = new InlineLoginMediator(mediatorName, this);
            getFacade().registerMediator(mLoginMediator);
        }
        currentVendor = null;
        populateVendor(null);
        mLoginMediator.setUserId(new UserId(currentLoadingVendorId));
        getSdkProxy().getOtherUserAndVendorProfile(new UserId(currentLoadingVendorId), false);
    }

    /**
     * Clear text in the input field
     */
    private void clearInputPhoneField() {
        mInputFromKeyboard.setText("");
    }

    /**
     * Reads the picker's private listener field by reflection. When the field is missing or
     * unreadable, the error is logged and false is returned, which stops the phone watcher from
     * saving.
     */
    private boolean isCountryListenerSet() {
        CountryCodePicker.OnCountryChangeListener onCountryChangeListener = null;
        try {
            final Field field = CountryCodePicker.class.getDeclaredField("onCountryChangeListener");
            field.setAccessible(true);
            onCountryChangeListener = (CountryCodePicker.OnCountryChangeListener) field.get(mCountryCodePicker);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            mLogger.e("error getting country change field:" + e);
        }
        return (onCountryChangeListener != null);
    }

    /**
     * Changes the submit state only in step one. Input made only of separators, such as " - ",
     * strips to empty and is invalid without asking the picker.
     */
    protected boolean isPhoneNumberValid() {
        if (PhoneNumberUtils.stripSeparators(mInputFromKeyboard.getText().toString().trim()).isEmpty()) {
            if (isEnterPhone) {
                mSubmitView.setEnabled(false);
                mSubmitGroup.setClickable(false);
            }
            return false;
        }

        boolean valid = mCountryCodePicker.isValidFullNumber();
        if (this.isEnterPhone) {
            mSubmitView.setEnabled(valid);
            mSubmitGroup.setClickable(valid);
        }
        return valid;
    }

    /**
     * Step one always returns false and leaves the button alone. In step two the code must be
     * exactly 6 characters, and unless isLogin both names must be valid; for a login, 12345 gives
     * false and 123456 gives true.
     */
    private boolean checkValid() {
        if (isEnterPhone) {
            return false;
        }

        boolean namesValid = (isLogin || validFirstName()) && (isLogin || validLastName());
        boolean codeValid = mCodeView.getText().length() == 6;

        boolean valid = namesValid && codeValid;
        mSubmitView.setEnabled(valid);
        mSubmitGroup.setClickable(valid);
        return valid;
    }

    /**
     * A name is valid when its trimmed form is non-empty, no longer than the configured maximum
     * and free of the fixed literal below. validLastName applies the same rule and also clears the
     * field error when it passes.
     */
    private boolean validFirstName() {
        final String firstName = this.mFirstName.getText().toString().trim();
        IConfigurationsProxy configProxy = getConfigurationsProxy();
        return !TextUtils.isEmpty(firstName) && configProxy.getUserFirstNameMaxLength() >= firstName.length() && !firstName.contains("JECvuk30yyp");
    }

    private boolean validLastName() {
        final String lastName = this.mLastName.getText().toString().trim();
        IConfigurationsProxy configProxy = getConfigurationsProxy();
        if (!TextUtils.isEmpty(lastName) && configProxy.getUserLastNameMaxLength() >= lastName.length() && !lastName.contains("JECvuk30yyp")) {
            this.mLastName.setError(null);
            return true;
        }
        return false;
    }

    /**
     * Posts at the current uptime plus 500 ms under keyboardToken, so pending posts can be removed
     * as a group.
     */
    private void showPhoneKeyboardDelayed(boolean fromPhoneChange) {
        mMainHandler.postAtTime(() -> showPhoneKeyboard(fromPhoneChange), keyboardToken, SystemClock.uptimeMillis() + COUNT_DOWN_INTERVAL);
    }

    /**
     * A click less than 500 ms after the last accepted one is ignored, for example a second tap
     * 300 ms later. Step two authenticates with the entered code; step one sends an activation
     * code if the number is valid.
     */
    @OnClick(R.id.ll_continue)
    void submitButtonClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 500) {
            return;
        }

        mLastClickTime = now;

        if (!isEnterPhone) {
            // Step two goes ahead with any non-empty code. The 6-digit rule is enforced by the
            // disabled button and the Done handlers, not here.
            if (mCodeView != null && mCodeView.getText().length() != 0) {
                unregisterSMSReceiver();
                if (!isLogin) {
                    // Digits are stripped only for this check, so a name made of digits such as
                    // 123 is refused. The User sent below gets the trimmed text with its digits
                    // kept.
                    String firstName = mFirstName.getText().toString().trim().replaceAll("\\d+", "");
                    if (TextUtils.isEmpty(firstName)) {
                        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                                .setTitle(R.string.app_name)
                                .setMessage(R.string.error_digits_first_name)
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    showFirstNameKeyboard();
                                })
                                .show();
                        return;
                    }
                    String lastName = mLastName.getText().toString().trim().replaceAll("\\d+", "");
                    if (TextUtils.isEmpty(lastName)) {
                        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                                .setTitle(R.string.app_name)
                                .setMessage(R.string.error_digits_last_name)
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    showLastNameKeyboard();
                                })
                                .show();
                        return;
                    }
                }

                if (mLoginMediator == null) {
                    cleanupMediator();
                    mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
                    mLoginMediator = new InlineLoginMediator(mediatorName, this);
                    getFacade().registerMediator(mLoginMediator);
                }

                // The progress group doubles as the busy flag read by the Done handlers and
                // onHWBackPressed.
                mProgressGroup.setVisibility(View.VISIBLE);

                hideKeyboardClearFocus();

                mSubmitView.setVisibility(View.INVISIBLE);
                mSubmitProgress.setVisibility(View.VISIBLE);

                final ActivationData loginData = new ActivationData();
                loginData.setActivationCode(mCodeView.getText().toString());
                loginData.setFromGuestMode(true);
                final User userData = new User();
                userData.setFirstName(mFirstName.getText().toString().trim());
                userData.setLastName(mLastName.getText().toString().trim());
                loginData.setUser(userData);
                // The device's current zone id, for example Europe/Paris, is sent with the
                // activation.
                loginData.setTimezoneId(ZonedDateTime.now().getZone().getId());
                // After 300 ms, and only if still attached, the phone is read from the picker at
                // that moment and the code is stored as the last verification code.
                mContentMain.postDelayed(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    userData.setPhoneNumber(new PhoneNo(mCountryCodePicker.getFullNumberWithPlus()));
                    BuglePrefs.getAppPrefs().setUserLastVerificationCode(loginData.getActivationCode());

                    // The unique key is generated at the moment of sending. The SIM subscription
                    // of an SMS-delivered code is saved before authenticating.
                    final Runnable authUser = new Runnable() {
                        @Override
                        public void run() {
                            loginData.setUniqueKey(SdkUtils.generateUUIDWithDefaultFormat());
                            if (receivedCodeSubId != null) {
                                BuglePrefs.getAppPrefs().setAssistantRegisteredPhoneSimSubId(receivedCodeSubId);
                            }
                            getSdkProxy().authenticateUser(loginData, getSdkProxy().isWifiConnected());
                        }
                    };

                    // Authentication runs whether or not the purchase check succeeds. On success,
                    // the first purchase whose first product id is non-empty and not
                    // premium_lifetime is attached to the request, and the loop stops there.
                    PurchasesListUtil.get().purchasesCheck(new PurchasesListUtil.Listener() {
                        @Override
                        public void onHasPurchases(PurchasesListUtil plutil, List<Purchase> purchases) {
                            mLogger.d("onHasPurchases with size : "+purchases.size());
                            for(Purchase purchase : purchases) {
                                String productId = purchase.getProducts().get(0);
                                if (!TextUtils.isEmpty(productId) && !"premium_lifetime".equals(productId)) {
                                    loginData.setPurchaseId(productId);
                                    loginData.setPurchaseToken(purchase.getPurchaseToken());
                                    loginData.setPurchasePackageName(purchase.getPackageName());
                                    break;
                                }
                            }
                            mLogger.d("onHasPurchases on login found purchase is "+loginData.getPurchaseId());
                            authUser.run();
                        }

                        @Override
                        public void onPurchasesCheckError(PurchasesListUtil plutil) {
                            mLogger.d("onPurchasesCheckError -> do auth");

                            authUser.run();
                        }
                    });

                }, 300);
            }
        } else if (this.isPhoneNumberValid()) {
            // After two sends, a new one within one minute of the last is refused with a
            // countdown. If the last ask was 20.9 s ago, the seconds truncate to 20 and the dialog
            // waits 60 − 20 = 40 s. The development environment flag turns this limit off.
            int codeCount = BuglePrefs.getAppPrefs().getSignupSMSCodeCount();
            long lastTime = BuglePrefs.getAppPrefs().getSignupSMSLastAskTimeTime();
            if (codeCount >= 2 && !BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                long diff = System.currentTimeMillis() - lastTime;
                if (diff < TimeUnit.MINUTES.toMillis(1)) {
                    int seconds = (int) (TimeUnit.MINUTES.toSeconds(1) - TimeUnit.MILLISECONDS.toSeconds(diff));
                    showSMSDelayDialog(seconds);
                    return;
                }
            }

            if (mLoginMediator == null) {
                cleanupMediator();
                mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
                mLoginMediator = new InlineLoginMediator(mediatorName, this);
                getFacade().registerMediator(mLoginMediator);
            }

            mProgressGroup.setVisibility(View.VISIBLE);
            UiUtils.setEditTextEditable(mInputFromKeyboard, false);
            mSubmitView.setVisibility(View.INVISIBLE);
            mSubmitProgress.setVisibility(View.VISIBLE);
            mSubtitle.setText(getString(R.string.inlinelogin_validating_phone));

            // The count and time are updated before the send, so a failed send still counts toward
            // the limit; onUserAuth resets both.
            BuglePrefs.getAppPrefs().setSignupSMSCodeCount(codeCount + 1);
            BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(System.currentTimeMillis());

            // After 300 ms the receiver is registered before the code is requested, so an SMS that
            // arrives quickly is not missed. Any code from an earlier send is forgotten.
            mCountryCodePicker.postDelayed(() -> {
                if (!isAdded())
                    return;

                String phone = mCountryCodePicker.getFullNumberWithPlus();
                Bundle params = new Bundle();
                params.putString("content", phone);
                reportFirebaseEvent("signup_phonenumber_sent", params);
                reportFacebookEvent("signup_phonenumber_sent");
                registerToSmsBroadcastReceiver();
                autoReceivedCode = null;
                receivedCodeSubId = null;
                getSdkProxy().sendActivationCode(phone, SdkUtils.generateUUIDWithDefaultFormat());
            }, 300);
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or by back. The countdown starts once it
     * is shown, and every dismissal stops the timer and clears the reference.
     */
    private void showSMSDelayDialog(int seconds) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sms_delay_dialog, null);
        builder.setView(view);
        builder.setTitle(null).setMessage(null).setCancelable(false);
        view.findViewById(R.id.pbLooking).setVisibility(View.GONE);
        TextView text = view.findViewById(R.id.tvLooking);
        text.setText(getString(R.string.sms_delay_dialog_waiting));
        builder.setNegativeButton(getString(R.string.action_close), (dialog, id) -> {
            invalidateSMSDelayTimer();
            dialog.dismiss();
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                invalidateSMSDelayTimer();
                smsDelayDialog = null;
            }
        });
        smsDelayDialog = builder.create();
        // Stored before show, so the onShow listener starts the countdown from this value.
        this.countdownInMillis = TimeUnit.SECONDS.toMillis(seconds);
        smsDelayDialog.setOnShowListener(d -> startSMSDelayCountdownTimer());
        smsDelayDialog.show();
    }

    private void dismissSMSDelayDialog() {
        invalidateSMSDelayTimer();

        if (smsDelayDialog != null) {
            smsDelayDialog.dismiss();
        }
    }

    /**
     * Shows the remaining whole seconds at once, so 2500 ms first shows 2. A start of zero or less
     * shows the finished text and starts no timer. Otherwise each 500 ms tick stores the remaining
     * time so it can be saved with the state.
     */
    private void startSMSDelayCountdownTimer() {
        int diff = (int) TimeUnit.MILLISECONDS.toSeconds(this.countdownInMillis);
        updateSMSDelayDialogText(diff);
        if (diff <= 0) {
            invalidateSMSDelayTimer();
        } else {
            mTimer = new CountDownTimer(this.countdownInMillis, COUNT_DOWN_INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {
                    InlineLoginDialogFragment.this.countdownInMillis = millisUntilFinished;
                    int diff = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    updateSMSDelayDialogText(diff);
                }

                @Override
                public void onFinish() {
                    InlineLoginDialogFragment.this.countdownInMillis = 0;
                    updateSMSDelayDialogText(0);
                }
            };

            mTimer.start();
        }
    }

    /**
     * Does nothing once the dialog reference is cleared. Strings come from the application
     * context, which does not depend on this fragment being attached.
     */
    private void updateSMSDelayDialogText(int diff) {
        if (smsDelayDialog != null) {
            boolean isComplete = diff <= 0;
            TextView text = smsDelayDialog.findViewById(R.id.tvLooking);
            Resources resMan = Factory.get().getApplicationContext().getResources();
            text.setText(isComplete ? resMan.getString(R.string.sms_delay_dialog_finished) : resMan.getString(R.string.sms_delay_dialog_waiting, diff));
        }
    }

    /**
     * Also sets the remaining time to 0, whether or not a timer was running.
     */
    public void invalidateSMSDelayTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        this.countdownInMillis = 0;
    }

    private void unregisterSMSReceiver() {
        unregisterSMSReceiver(true);
    }

    /**
     * With invalidateListener false, listensToSMS stays true so onAttach can register again.
     * Without an activity the receiver is not unregistered from it, but its listener is unbound
     * and the reference dropped either way.
     */
    private void unregisterSMSReceiver(boolean invalidateListener) {
        if (getActivity() != null) {
            if (smsBroadcastReceiver != null)
                getActivity().unregisterReceiver(smsBroadcastReceiver);
        }
        if (invalidateListener)
            listensToSMS = false;
        if (smsBroadcastReceiver != null) {
            smsBroadcastReceiver.bindListener(null);
            smsBroadcastReceiver = null;
        }
    }

    /**
     * Marks the dialog as expecting a code, starts the SMS Retriever API, and registers a receiver
     * for its result broadcast right away, without waiting for the start task. If the task fails,
     * the receiver is removed and listensToSMS is reset.
     */
    private void registerToSmsBroadcastReceiver() {
        listensToSMS = true;
        mLogger.d("registerToSmsBroadcastReceiver");

        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());

        // Starts SmsRetriever; a matching SMS message is delivered via a Broadcast Intent
        // with action SMS_RETRIEVED_ACTION.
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
        smsBroadcastReceiver.bindListener(this);
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        getActivity().registerReceiver(smsBroadcastReceiver, filter);
    }

    /**
     * While the fragment is detached, the call reposts itself every 500 ms under keyboardToken
     * until it can run or is removed. The keyboard opens only for a user country change or when no
     * vendor id is loading.
     */
    private void showPhoneKeyboard(boolean fromPhoneChange) {
        final FragmentActivity activity = getActivity();
        if (activity != null && getContext() != null) {
            boolean shouldShowKeyboard = fromPhoneChange || currentLoadingVendorId == null;
            if (shouldShowKeyboard) {
                mInputFromKeyboard.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mInputFromKeyboard, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            showPhoneKeyboardDelayed(fromPhoneChange);
        }
    }

    private void showFirstNameKeyboard() {
        mFirstName.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mFirstName.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    private void showLastNameKeyboard() {
        mLastName.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mLastName.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Focus moves to the progress group so no text field keeps it, then the keyboard is hidden
     * using that view's window token.
     */
    public void hideKeyboardClearFocus() {
        mProgressGroup.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mProgressGroup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Does nothing while the progress group is visible, so back cannot cancel a request in
     * progress.
     */
    public boolean onHWBackPressed() {
        if (mProgressGroup != null && mProgressGroup.getVisibility() != View.VISIBLE) {
            cancelClick();
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_notnow)
    void cancelClick() {
        // Step one clears the user and mediator, stops SMS listening, tells the listener and
        // dismisses. Step two forgets the user, code and SIM and returns to step one, keeping the
        // typed phone number.
        if (isEnterPhone) {
            receivedUser = null;
            cleanupMediator();
            mMainHandler.removeCallbacksAndMessages(keyboardToken);
            hideKeyboardClearFocus();

            unregisterSMSReceiver();

            if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                listenerWeakReference.get().onInlineLoginCancelled(null);
            }
            dismissAllowingStateLoss();
        } else {
            this.receivedUser = null;
            cleanupMediator();
            this.autoReceivedCode = null;
            this.receivedCodeSubId = null;
            isEnterPhone = true;
            isLogin = false;
            mCodeView.setText("");
            mCodeView.setKeepLastFocusedLineHighlighted(true);
            setupUI();
        }
    }

    @OnClick(R.id.llPhoneInput)
    void clickPhoneBg() {
        // A tap on the phone row returns to editing the number only in step two.
        if (!isEnterPhone) {
            editClick();
        }
    }

    /**
     * Same as clickPhoneBg, for its own view.
     */
    @OnClick(2131428598)
    void clickEditPhone() {
        if (!isEnterPhone) {
            editClick();
        }
    }

    /**
     * Goes back to step one through cancelClick, places the caret after the number and opens the
     * keyboard after the usual delay.
     */
    @OnClick(R.id.tv_edit)
    void editClick() {
        cancelClick();
        mInputFromKeyboard.setSelection(mInputFromKeyboard.getText().length());
        showPhoneKeyboardDelayed(true);
    }

    @OnClick(R.id.tv_resend)
    void resendClick() {
        String num = mCountryCodePicker.getFormattedFullNumber();
        String format = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                "\n%s\n%s\n",
                getString(R.string.resend_dialog_check_number_confirmation),
                bidiFormatter.unicodeWrap(mCountryCodePicker.getFormattedFullNumber()));

        Spannable experimentSpanText = new SpannableString(format);
        // The number is wrapped for bidirectional text but stays contiguous inside, so indexOf
        // finds it and exactly its characters are colored.
        int numberStartIndex = format.indexOf(num);
        experimentSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_80_opacity)), numberStartIndex, numberStartIndex + num.length(), 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(null)
                .setMessage(experimentSpanText)
                .setPositiveButton(R.string.resend_dialog_check_resend_action, (dialog, which) -> {
                    dialog.dismiss();
                    int codeCount = BuglePrefs.getAppPrefs().getSignupSMSCodeCount();
                    long lastTime = BuglePrefs.getAppPrefs().getSignupSMSLastAskTimeTime();
                    // The same two-send, one-minute limit as in submitButtonClick, worked out the
                    // same way.
                    if (codeCount >= 2) {
                        long diff = System.currentTimeMillis() - lastTime;
                        if (diff < TimeUnit.MINUTES.toMillis(1)) {
                            int seconds = (int) (TimeUnit.MINUTES.toSeconds(1) - TimeUnit.MILLISECONDS.toSeconds(diff));
                            showSMSDelayDialog(seconds);
                            return;
                        }
                    }
                    mProgressGroup.setVisibility(View.VISIBLE);
                    mCodeView.setText("");
                    mCodeView.setKeepLastFocusedLineHighlighted(true);
                    this.autoReceivedCode = null;
                    this.receivedCodeSubId = null;
                    hideKeyboardClearFocus();

                    mSubmitView.setVisibility(View.INVISIBLE);
                    mSubmitProgress.setVisibility(View.VISIBLE);

                    BuglePrefs.getAppPrefs().setSignupSMSCodeCount(codeCount + 1);
                    BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(System.currentTimeMillis());

                    unregisterSMSReceiver();
                    // Marks a resend so the reply path shows a success or error dialog for it.
                    isPhoneCodeResendStarted = true;

                    // The receiver is registered again before the new request goes out.
                    mCountryCodePicker.postDelayed(() -> {
                        registerToSmsBroadcastReceiver();
                        getSdkProxy().sendActivationCode(mCountryCodePicker.getFullNumberWithPlus(), SdkUtils.generateUUIDWithDefaultFormat());
                    }, 300);
                })
                .setNegativeButton(R.string.resend_dialog_check_edit_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        editClick();
                    }
                });
        builder.show();
    }

    @OnClick(R.id.tv_support)
    void onSupportClick() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity)
            ((ConversationListActivity) activity).showChat();
    }

    /**
     * Asks before requesting a voice code. Allow needs call log permission, requested through a
     * dialog if missing; deny or a refused permission restores the form through denyrunnable.
     */
    @OnClick(R.id.tv_call_me)
    void callMeClick() {
        mProgressGroup.setVisibility(View.VISIBLE);
        mCodeView.setText("");
        mCodeView.setKeepLastFocusedLineHighlighted(true);
        this.autoReceivedCode = null;
        this.receivedCodeSubId = null;
        hideKeyboardClearFocus();
        mSubmitView.setVisibility(View.INVISIBLE);
        mSubmitProgress.setVisibility(View.VISIBLE);
        unregisterSMSReceiver();
        isPhoneVoiceCodeResendStarted = true;
        // The voice and SMS resend flags are set exclusively here, so the success message names
        // the call.
        isPhoneCodeResendStarted = false;

        final Runnable denyrunnable = new Runnable() {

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
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (!OsUtil.hasCallLogPermission()) {
                            UiUtils.showCallLogCallMePermissionDialog(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    if (OsUtil.hasCallLogPermission()) {
                                        getSdkProxy().sendActivationVoiceCode(mCountryCodePicker.getFullNumberWithPlus());
                                    } else {
                                        denyrunnable.run();
                                    }
                                }
                            });
                        } else {
                            getSdkProxy().sendActivationVoiceCode(mCountryCodePicker.getFullNumberWithPlus());
                        }
                    }
                })
                .setNegativeButton(R.string.s_deny, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        denyrunnable.run();
                    }
                })
                .show();
    }

    /**
     * Saves whether the user is new, so a later verification deep link can choose the right path,
     * then waits before moving to step two.
     */
    @Override
    public void onPhoneCodeSent(User user) {
        removeFakeRunnable();
        receivedUser = user;
        boolean isNewUser = receivedUser == null || receivedUser.isPendingVendor();
        BuglePrefs.getAppPrefs().setLoginSavedNewUser(isNewUser);
        mLogger.d("onPhoneCodeSent");
        // Despite its name the value is in milliseconds: 1000 when the DEBUG constant is set, 3000
        // otherwise.
        long delaySeconds = (ConfigurationConstants.DEBUG ? 1 : 3) * 1000;

        fakeDelayedRunnable = () -> {
            removeFakeRunnable();
            // Returns early if the fragment was detached while waiting.
            if (getActivity() == null) {
                mLogger.d("fakeDelayedRunnable destroyed with enterPhone=" + isEnterPhone);
                return;
            }

            // Returning users get the code-only login form and new users get code plus names; both
            // first clear the busy state.
            if ((receivedUser != null && !receivedUser.isPendingVendor())) {
                mProgressGroup.setVisibility(View.GONE);
                UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitProgress.setVisibility(View.GONE);
                isEnterPhone = false;
                isLogin = true;
                setupUI();
            } else {    // proceed to step 2
                mProgressGroup.setVisibility(View.GONE);
                UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitProgress.setVisibility(View.GONE);
                isEnterPhone = false;
                setupUI();
            }
            checkAndShowResendDialog();
        };
        mMainHandler.postDelayed(fakeDelayedRunnable, delaySeconds);
    }

    /**
     * The flags are cleared first, so the message is shown at most once per resend, and it is lost
     * if there is no activity at that moment.
     */
    private void checkAndShowResendDialog() {
        if (isPhoneCodeResendStarted || isPhoneVoiceCodeResendStarted) {
            boolean resendVoice = isPhoneVoiceCodeResendStarted;
            isPhoneCodeResendStarted = false;
            isPhoneVoiceCodeResendStarted = false;
            if (getActivity() != null)
                new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(resendVoice ? R.string.resend_voice_code_success : R.string.resend_code_success, mCountryCodePicker.getFullNumberWithPlus()))
                        .setPositiveButton(R.string.ok, null).show();
        }
    }

    private void removeFakeRunnable() {
        if (fakeDelayedRunnable != null) {
            mMainHandler.removeCallbacks(fakeDelayedRunnable);
            fakeDelayedRunnable = null;
        }
    }

    /**
     * Restores the form from the busy state; step one also gets its subtitle and editable number
     * back.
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
            if (pureLogin) {
                mSubtitle.setText(R.string.inlinelogin_phonenumber_title);
            } else if (forceMode) {
                mSubtitle.setText(R.string.inlinelogin_forced_login_title);
            } else {
                mSubtitle.setText(R.string.inlinelogin_dialog_phonenumber_title);
            }
        }

        // The error dialog is shown for a first send or a resend, but not for a plain code-step
        // failure. The activity must be a BugleActionBarActivity.
        if (isEnterPhone || isPhoneCodeResendStarted || isPhoneVoiceCodeResendStarted) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_connecting_to_server));
        }

        isPhoneCodeResendStarted = false;
        isPhoneVoiceCodeResendStarted = false;
    }

    /**
     * Clears the saved SMS login data, resets the send limit to zero, reports the validated phone,
     * clears cached meeting data so it is reloaded, and starts the assistant data chain. The
     * user-changed notification is posted 300 ms later.
     */
    @Override
    public void onUserAuth(boolean login) {
        // The acknowledgement is reset only when the saved flag says the user is not new; the flag
        // is read before clearSmsLoginData runs.
        if (!BuglePrefs.getAppPrefs().isLoginSavedNewUser()) {
            BuglePrefs.getAppPrefs().setAssistantResubscribeAckedOnce(false);
        }
        BuglePrefs.getAppPrefs().clearSmsLoginData();
        BuglePrefs.getAppPrefs().setSignupSMSCodeCount(0);
        BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(0L);
        User user = UiUtils.getSdkProxy().loggedInUser();
        Bundle params = new Bundle();
        params.putString("content", user.getPhoneNumber().getNumber());
        reportFirebaseEvent("signup_phone_validated", params);
        reportFacebookEvent("signup_phone_validated");
        BuglePrefs.getAppPrefs().clearMeetingTypes();
        BuglePrefs.getAppPrefs().clearMeetingSetup();
        loadInitialAssistantData();
        SyneVik.forceUpdateUser(BugleApplication.helpDeskUser());
        mLogger.d("onUserAuth");
        mMainThreadHandler.postDelayed(() -> UiUtils.getFacade().sendNotification("SdkUserChanged"), 300);
    }

    /**
     * Each stage is skipped when its data is cached. With no setup, schedules are requested,
     * onSchedulesListReceived then asks for meeting types, and onMeetingTypesListReceived asks for
     * bots. With setup and types cached, it goes straight to bots. The waiting flag is set first.
     */
    private void loadInitialAssistantData() {
        MeetingSetup meetingsSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        List<MeetingType> meetingTypes = BuglePrefs.getAppPrefs().getMeetingTypes();
        isWaitingForBotToGoNext = true;
        if (meetingsSetup == null) {
            UiUtils.getSdkProxy().listMeetingSchedules(false);
        } else if (meetingTypes.isEmpty()) {
            UiUtils.getSdkProxy().listMeetingTypes();
        } else {
            UiUtils.getSdkProxy().getAssistantBots(null, true, null);
        }
    }

    /**
     * Ignored in step one. Otherwise the stored verification code and SMS code are dropped and the
     * form is redrawn. A validation error offers to refocus the code; any other failure shows a
     * generic message.
     */
    @Override
    public void onUserAuthError(boolean isValidationError) {
        if (isEnterPhone) {
            return;
        }
        BuglePrefs.getAppPrefs().setUserLastVerificationCode(null);
        this.autoReceivedCode = null;
        this.receivedCodeSubId = null;
        mProgressGroup.setVisibility(View.GONE);
        mSubmitView.setVisibility(View.VISIBLE);
        mSubmitProgress.setVisibility(View.GONE);
        setupUI();
        if (getActivity() instanceof BugleActionBarActivity)
            if (isValidationError) {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.inlinelogin_code_error), this::focusOnCode);
            } else {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.unknown_problem));
            }

    }

    @Override
    public void onReceivedProfileDetails(User user) {
        // The profile reply is expected to be a Vendor, and it is drawn only while step one is
        // showing.
        currentVendor = (Vendor) user;
        populateVendor(currentVendor);
    }

    /**
     * Re-requests the same profile straight away while a vendor id is set. mLoginMediator is
     * expected to exist, since setupAndGetVendorProfile created it.
     */
    @Override
    public void onProfileDetailsError() {
        if (currentLoadingVendorId != null) {
            mLoginMediator.setUserId(new UserId(currentLoadingVendorId));
            getSdkProxy().getOtherUserAndVendorProfile(new UserId(currentLoadingVendorId), false);
        }
    }

    /**
     * The vendor card shows only in step one. Null shows the loading spinner; a vendor fills in
     * name, categories, address, phone and relation label.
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

                // Category names are joined with a comma and a space, for example Plumbing,
                // Heating.
                String categs = TextUtils.join(", ", Lists.transform(vendor.getVendorCategories(),
                        new Function<BusinessCategory, String>() {
                            @Override
                            public String apply(BusinessCategory category) {
                                return category.getName();
                            }
                        }).toArray());
                lblProviderCategs.setText(categs);

                // The address comes from the pickup location, or from the residence area when
                // there is none.
                Location loc = vendor.getBusinessPickupLocation() != null ?
                        vendor.getBusinessPickupLocation() : vendor.getResidenceArea();

                lblProviderAddress.setText(loc.getAddress());

                if (vendor.getVendorBusinessPhoneNumber() != null) {

                    if (phoneUtil == null) {
                        phoneUtil = PhoneNumberUtil.createInstance(getContext());
                    }

                    String number = TextUtils.isEmpty(vendor.getVendorBusinessPhoneNumber()) ?
                            "" : UiUtils.getDisplayablePhoneNumber(getContext(), phoneUtil,
                            vendor.getVendorBusinessPhoneNumber());
                    // A number that is empty or cannot be formatted hides the phone line and
                    // leaves the picker untouched.
                    if (!TextUtils.isEmpty(number)) {
                        lblProviderPhone.setText(number);

                        if (isEnterPhone) {

                            // The vendor's number is saved and put into the picker with the
                            // country listener detached, so the change does not clear the field.
                            mCountryCodePicker.setOnCountryChangeListener(null);

                            BuglePrefs.getAppPrefs().setLoginSavedPhoneno(vendor.getVendorBusinessPhoneNumber());

                            mCountryCodePicker.setFullNumber(vendor.getVendorBusinessPhoneNumber());

                            mCountryCodePicker.setOnCountryChangeListener(() -> {
                                clearInputPhoneField();
                                showPhoneKeyboardDelayed(true);
                            });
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
     * Ignored unless a code is expected. Otherwise it stops listening, cancels any pending delayed
     * step and pulls a six-digit code out of the text.
     */
    @Override
    public void messageReceived(String text, int subId) {
        if (!listensToSMS) {
            mLogger.d("messageReceived: listensToSMS=false, ignore");
            return;
        }
        mLogger.d("messageReceived");
        unregisterSMSReceiver();
        removeFakeRunnable();

        String code = fetchVerificationCode(text);
        mLogger.d("messageReceived: code found=" + !TextUtils.isEmpty(code));

        // If the user has typed in step two, the new code replaces the field only when it still
        // holds the previous automatic code. A field holding 111111 from an earlier SMS takes a
        // new 222222, but hand-typed digits stay. The resend flags are cleared without a dialog.
        if (!isEnterPhone && mCodeView.getText().length() > 0) {
            mLogger.d("messageReceived: user already entered some code");
            if (!TextUtils.isEmpty(autoReceivedCode) && mCodeView.getText().toString().equals(autoReceivedCode)) {
                autoReceivedCode = code;
                this.receivedCodeSubId = subId;
                mCodeView.setText(code);
                mCodeView.setKeepLastFocusedLineHighlighted(false);
            }
            isPhoneCodeResendStarted = false;
            isPhoneVoiceCodeResendStarted = false;
            return;
        }

        this.autoReceivedCode = code;
        this.receivedCodeSubId = subId;
        // An open delay countdown dialog is closed because the code has arrived.
        dismissSMSDelayDialog();

        // In step one, a returning user is logged in straight away with the code. A new user goes
        // to step two, where setupUI shows the code and focuses the first name.
        if (isEnterPhone) {
            mLogger.d("messageReceived: isEnterPhone");
            if ((this.receivedUser != null && !this.receivedUser.isPendingVendor())) {
                isEnterPhone = false;
                isLogin = true;
                mCodeView.setText(autoReceivedCode);
                submitButtonClick();
            } else {    // proceed to step 2
                mProgressGroup.setVisibility(View.GONE);
                UiUtils.setEditTextEditable(mInputFromKeyboard, true);
                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitProgress.setVisibility(View.GONE);
                isEnterPhone = false;
                setupUI();
            }
        } else {
            mLogger.d("messageReceived: setupWithAutoReceivedCode");
            setupWithAutoReceivedCode();
            checkAndShowResendDialog();
        }
    }

    /**
     * Shows the busy state, then submits the code for a login or redraws the form for a new user's
     * names. After a resend the step waits 2 s for a login and 3 s otherwise, held as
     * fakeDelayedRunnable; without a resend it runs at once. An empty code does nothing.
     */
    private void setupWithAutoReceivedCode() {
        if (!isEnterPhone && !TextUtils.isEmpty(autoReceivedCode)) {
            mProgressGroup.setVisibility(View.VISIBLE);
            hideKeyboardClearFocus();
            mCodeView.setText(autoReceivedCode);
            mSubmitView.setVisibility(View.INVISIBLE);
            mSubmitProgress.setVisibility(View.VISIBLE);
            mSubtitle.setText(getString(R.string.inlinelogin_validating_code));
            mLogger.d("setupWithAutoReceivedCode -> delay processing");
            long delaySeconds;

            boolean resendStarted = isPhoneCodeResendStarted || isPhoneVoiceCodeResendStarted;
            removeFakeRunnable();
            Runnable run = () -> {
                mLogger.d("setupWithAutoReceivedCode isLogin = " + isLogin);

                if (getActivity() == null) {
                    mLogger.d("setupWithAutoReceivedCode destroyed with " + isLogin);
                    return;
                }

                mLogger.d("setupWithAutoReceivedCode isLogin = " + isLogin);
                if (isLogin) {
                    submitButtonClick();
                } else {
                    mProgressGroup.setVisibility(View.GONE);
                    mSubmitView.setVisibility(View.VISIBLE);
                    mSubmitProgress.setVisibility(View.GONE);
                    setupUI();
                }
            };

            if (resendStarted) {
                delaySeconds = (isLogin ? 2 : 3) * 1000;
                fakeDelayedRunnable = run;
                mMainHandler.postDelayed(run, delaySeconds);
            } else {
                run.run();
            }
        }
    }

    /**
     * Returns the first run of six digits: "Code 123456" gives 123456, and 1234567 also gives
     * 123456. Text without six consecutive digits gives an empty string, which
     * setupWithAutoReceivedCode ignores.
     */
    private String fetchVerificationCode(String smsMessage) {
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(smsMessage);
        String code = matcher.find() ? matcher.group(0) : "";
        return !TextUtils.isEmpty(code) ? code : "";
    }

    @Override
    public void messageReceiveTimedOut() {

    }

    /**
     * Stores the meeting types and moves on to requesting the assistant bots.
     */
    @Override
    public void onMeetingTypesListReceived(ListItemsResult result) {
        List types = result.getItems();
        BuglePrefs.getAppPrefs().setMeetingTypes(types);
        getSdkProxy().getAssistantBots(null, true, null);
    }

    /**
     * Retries after 500 ms with no limit on attempts.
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

    /**
     * The first schedule is stored as the meeting setup and an empty list stores nothing; either
     * way, meeting types are requested next.
     */
    @Override
    public void onSchedulesListReceived(ListItemsResult result) {
        if (!result.getItems().isEmpty()) {
            MeetingSetup setup = (MeetingSetup) result.getItems().get(0);
            BuglePrefs.getAppPrefs().setMeetingsSetup(setup);
        }
        getSdkProxy().listMeetingTypes();
    }

    /**
     * Retries the schedule request after 500 ms with no limit on attempts.
     */
    @Override
    public void onSchedulesListError() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSdkProxy().listMeetingSchedules(false);
            }
        }, 500);
    }

    /**
     * Acts only while waiting, so a repeated bot reply does nothing. The listener is read before
     * cleanup and dismissal and then told about the submit; the final request does not depend on
     * the dialog.
     */
    @Override
    public void onAssistantBotReceived(CallAssistBot bot) {
        if (isWaitingForBotToGoNext) {
            isWaitingForBotToGoNext = false;
            InlineLoginFragment.OnDialogListener listener = listenerWeakReference != null ? listenerWeakReference.get() : null;
            cleanupMediator();
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onInlineLoginDialogSubmit(null);
            }
            UiUtils.getSdkProxy().getAssistantMultiAPI(true);
        }
    }

    /**
     * Retries every 500 ms for as long as the dialog is still waiting for a bot.
     */
    @Override
    public void onAssistantBotReceiveError() {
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
