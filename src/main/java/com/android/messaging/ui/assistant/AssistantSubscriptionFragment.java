/*
 * Shows the subscription purchase screen, offering a yearly option, a lifetime option and a PayPal
 * lifetime option. Prices come from the hosting activity's subscription result, and the chosen
 * option runs through a PurchaseUtil whose callbacks report analytics, show success, or show an
 * error dialog that can retry. An options sheet offers support, logout and account deletion.
 * Deletion requests an SMS token, and showing the delete dialog starts an SMS receiver and a
 * countdown. A received six-digit code lets the user confirm, and success relaunches signup. The
 * combined mediator is registered while the screen is displayed, and the Icepick helper persists
 * the dialog and countdown fields.
 */
package com.android.messaging.ui.assistant;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.SignupSmsBroadcastReceiver;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AndroidUtils;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetMultiApiMediator;
import com.android.messaging.ui.mediators.AssistantValidateSubscriptionMediator;
import com.android.messaging.ui.mediators.DeleteAccountMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.signup.InlineLoginFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PaypalPurchaseUtil;
import com.android.messaging.util.PurchaseBillingClient;
import com.android.messaging.util.PurchaseLogTrace;
import com.android.messaging.util.PurchaseUtil;
import com.android.messaging.util.RelativeTimeAgo;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.MultiApiResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.model.SendEmailRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens to four mediators, the inline login dialog and the SMS receiver. All of these callbacks
 * are routed back into this one fragment.
 */
public class AssistantSubscriptionFragment extends BaseFragment
        implements UpdateUserMediator.Listener,
        AssistantGetMultiApiMediator.Listener, InlineLoginFragment.OnDialogListener,
        DeleteAccountMediator.Listener,
        SignupSmsBroadcastReceiver.SMSListener, AssistantValidateSubscriptionMediator.Listener {

    /**
     * Tick interval in milliseconds for the delete countdown, so the dialog's text is refreshed
     * twice per second.
     */
    public static final int COUNT_DOWN_INTERVAL = 500;
    /**
     * The isDialog argument is stored in mExpiredDialog. It hides the close button and tags
     * analytics events.
     */
    private static final String EXTRA_ISDIALOG = "extra_isdialog";
    private static final String EXTRA_ISSMALL = "extra_issmall";
    /**
     * When resubscribing, the trial is never offered, and closeClick pops the back stack instead
     * of dismissing a parent dialog.
     */
    private static final String EXTRA_ISRESUBSCRIBE = "extra_isresubscribe";
    private static final String EXTRA_WITHTRIAL = "extra_withtrial";
    /**
     * Each entry is a suffix appended to card title and subtitle string resource names, and the
     * array order is the display order. Every entry needs both resources, because getIdentifier
     * returns 0 for a missing name and getString(0) throws Resources.NotFoundException.
     */
    private static final int[] CARDS_ORDER = {10, 3, 5, 12, 11, 7, 8, 4, 6};
    @BindView(R.id.btn_options)
    Button mBtnOptions;
    @BindView(R.id.btn_close)
    Button mBtnClose;
    @BindView(R.id.btn_next)
    MaterialButton mBtnNext;
    @BindView(R.id.radiogroup_prices)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_yearly)
    RadioButton mButtonYearly;
    @BindView(R.id.radio_lifetime)
    RadioButton mButtonLifetime;
    @BindView(R.id.radio_paypal_lifetime)
    RadioButton mButtonPaypalLifetime;
    @BindView(R.id.pb_working)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_info_overtitle)
    TextView mOverTitle;

    @BindView(R.id.tv_info_title)
    TextView mTitle;
    @BindView(R.id.tv_info_subtitle)
    TextView mSubTitle;
    @BindView(R.id.ll_radio)
    ConstraintLayout mRadioLayout;
    /**
     * Receives focus in clearFocus, so no input field keeps focus when the keyboard hides or the
     * screen is hidden.
     */
    @BindView(R.id.v_focus_stub)
    View focusStubView;

    /**
     * Stays null until the first multi-API result records whether the user was premium, and is
     * reset to null after inline login. After a purchase, a false value here marks the promotion
     * as removed.
     */
    Boolean iniSubState;
    /**
     * Boxed flags are null until onViewCreated copies them from the arguments, unless Icepick
     * restored them first. Later code unboxes them, so it assumes onViewCreated has already run.
     */
    Boolean mExpiredDialog;
    Boolean mSmallDialog;
    Boolean mResubscribe;
    Boolean mWithTrial;
    /**
     * Set only when the small-dialog success layout is shown. setPrices replays it so a restored
     * small dialog shows success again.
     */
    boolean mSuccessDone;
    /**
     * Set by inline login submit and consumed once by the next multi-API result, which then either
     * closes the screen or continues the purchase.
     */
    boolean isWaitingForSubscriptionState;
    /**
     * Persisted so that onAttach can register the SMS receiver again after the fragment is
     * recreated while a delete code was awaited.
     */
    boolean listensToSMS;
    /**
     * Remaining countdown value. A positive value is resumed by startDeleteCountdownTimer, and
     * invalidateDeleteTimer sets it to 0.
     */
    int countdownSeconds;
    /**
     * Main-looper handler, used to poll setPrices until the host activity has a subscription
     * result.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in onViewCreated. willBeHidden removes the mediator by this same name.
     */
    protected String mediatorName;
    private SignupSmsBroadcastReceiver smsBroadcastReceiver;
    private DialogSheet dialogSheetFilter;
    /**
     * Non-null only between creation in onSentDeleteToken and dismissal. SMS and timer callbacks
     * skip all dialog updates while it is null.
     */
    private AlertDialog deleteTokenAlertDialog;
    /**
     * Only one countdown is kept. invalidateDeleteTimer cancels it before a new token request.
     */
    private CountDownTimer mTimer;
    /**
     * The purchase attempt in progress. Each callback cleans the util it was given, and clears
     * this field only when it still points to that instance, so a retry that already created a new
     * util is not lost.
     */
    private PurchaseUtil purchaseUtil;
    /**
     * Computed in setPrices and handed to PaypalPurchaseUtil when the PayPal lifetime option is
     * bought.
     */
    private String paypalCountryCode;
    /**
     * Shared debounce timestamp for the Next and Options buttons. A second tap within 300 ms of
     * the first is ignored by both.
     */
    private long mLastClickTime = 0;

    /**
     * Stores the four flags as arguments so they survive recreation. Example: newInstance(true,
     * false, false, true) gives the small layout, a visible close button, a visible subtitle and
     * the try-free button text.
     */
    public static AssistantSubscriptionFragment newInstance(final boolean issmall, final boolean isDialog, final boolean isResubscribe, final boolean withTrial) {
        final AssistantSubscriptionFragment photoViewFragment = new AssistantSubscriptionFragment();
        final Bundle args = new Bundle();
        args.putBoolean(EXTRA_ISSMALL, issmall);
        args.putBoolean(EXTRA_ISDIALOG, isDialog);
        args.putBoolean(EXTRA_ISRESUBSCRIBE, isResubscribe);
        args.putBoolean(EXTRA_WITHTRIAL, withTrial);

        photoViewFragment.setArguments(args);

        final ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        toolBarConfig.noToolbarStateChange = true;
        photoViewFragment.assignToolBarConfig(toolBarConfig);
        return photoViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the home (up) item.
        setHasOptionsMenu(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases a purchase still in progress when the fragment is destroyed. Callbacks that
        // already finished have set the field to null.
        if (purchaseUtil != null) {
            purchaseUtil.clean();
            purchaseUtil = null;
        }
    }

    @Override
    protected int getLayoutId() {
        // getLayoutId can run before onViewCreated sets mSmallDialog, so a null value falls back
        // to the argument. After a restore, the saved value wins.
        boolean isSmallDialog = mSmallDialog != null ? mSmallDialog : getArguments().getBoolean(EXTRA_ISSMALL);
        return isSmallDialog ? R.layout.assistant_subscription_in_dialog_fragment : R.layout.assistant_subscription_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recomputed for each created view, so registration in willBeDisplayed and removal in
        // willBeHidden always use the current name.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        // Each of the four child mediators calls back into this fragment through its Listener
        // interface.
        mMediator = new CombinedMediator(mediatorName,
                (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new UpdateUserMediator(this))
                        .add(new AssistantGetMultiApiMediator(this))
                        .add(new DeleteAccountMediator(this))
                        .add(new AssistantValidateSubscriptionMediator(this))
                        .build());
        // RestoredState will override any default set here
        if (savedInstanceState == null) {
            // Copied only on a fresh start. After a restore, the Icepick values already hold the
            // last state.
            mExpiredDialog = getArguments().getBoolean(EXTRA_ISDIALOG);
            mSmallDialog = getArguments().getBoolean(EXTRA_ISSMALL);
            mResubscribe = getArguments().getBoolean(EXTRA_ISRESUBSCRIBE);
            mWithTrial = getArguments().getBoolean(EXTRA_WITHTRIAL);
        }
        // The trial text appears only when not resubscribing and a trial was requested. For
        // example, mResubscribe=false and mWithTrial=true shows the subtitle and the try-free
        // label; any other combination hides it and says upgrade.
        mSubTitle.setVisibility(mResubscribe || !mWithTrial ? View.INVISIBLE : View.VISIBLE);
        mBtnNext.setText(getString(mResubscribe || !mWithTrial ? R.string.assistant_subscription_upgrade : R.string.assistant_subscription_try_free));
        // Keeps the Next button label in step with the selected option. Both lifetime options
        // always say upgrade, because they never use a trial.
        mRadioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Snaps the radio drawables to their final state, skipping the transition
                        // animation.
                        group.jumpDrawablesToCurrentState();
                        // getString needs an attached fragment, so changes arriving after detach
                        // are ignored.
                        if (!isAdded()) return;
                        switch (checkedId) {
                            case R.id.radio_yearly:
                                mBtnNext.setText(getString(mResubscribe || !mWithTrial ? R.string.assistant_subscription_upgrade : R.string.assistant_subscription_try_free));
                                break;
                            case R.id.radio_lifetime:
                            case R.id.radio_paypal_lifetime:
                                mBtnNext.setText(getString(R.string.assistant_subscription_upgrade));
                                break;
                        }
                    }
                });

        // The expired event is sent only for the expired-dialog mode. The generic purchase_screen
        // event is always sent, with the mode as its "method" flag.
        if (mExpiredDialog)
            reportFirebaseEvent("purchase_screen_expired", null);
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean( "method",mExpiredDialog);
        reportFirebaseEvent("purchase_screen",bundle1);
        // The bold over-title is applied only in the small layout under a right-to-left context.
        if (mSmallDialog) {
            if (bidiFormatter.isRtlContext())
                mOverTitle.setTypeface(null, Typeface.BOLD);
        }
        // The info cards are built only for the full layout.
        if (!mSmallDialog)
            populateInfoData();


    }

    /**
     * Makes the learn-more section visible and appends one inflated card per CARDS_ORDER entry.
     * Calling it twice would add every card again.
     */
    public void populateInfoData() {
        ViewGroup viewGroup = (ViewGroup) getView().findViewById(R.id.llLearnMoreSection);
        viewGroup.setVisibility(View.VISIBLE);
        for (int j = 0; j < CARDS_ORDER.length; j++) {
            int index = CARDS_ORDER[j];
            // Inflated with a null parent; addView below attaches it to the section with default
            // layout parameters.
            View card = getLayoutInflater().inflate(R.layout.assistant_subscription_card, null);
            TextView tvTitle = (TextView) card.findViewById(R.id.tv_title);
            // The resource is looked up by name. For example, index 10 reads the string named
            // assistant_subscription_try_card_title10 from the app's own package.
            int resourceId = getResources().getIdentifier("assistant_subscription_try_card_title" + index, "string", getContext().getApplicationInfo().packageName);
            tvTitle.setText(getString(resourceId));
            TextView tvSubTitle = (TextView) card.findViewById(R.id.tv_subtitle);
            int resourceId2 = getResources().getIdentifier("assistant_subscription_try_card_subtitle" + index, "string", getContext().getApplicationInfo().packageName);
            tvSubTitle.setText(getString(resourceId2));
            viewGroup.addView(card);
        }
    }

    /**
     * Returns the text followed by a space and the learn-more label, with only the label colored.
     * For "Expired" (length 7), the span starts at 8 and ends at 8 plus the label's length.
     */
    private SpannableStringBuilder appendLearnMore(String expired2) {
        SpannableStringBuilder s = new SpannableStringBuilder(expired2);
        s.append(" ");
        String learnMore = getString(R.string.assistant_subscription_learn_more);
        s.append(learnMore);
        int start = expired2.length() + 1;
        int end = start + learnMore.length();
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_action_color)),
                start, end,
                0);
        return s;
    }

    /**
     * Runs each time the screen is shown. It registers the mediator, requests a fresh subscription
     * state, and fills in prices from whatever result the host activity already holds.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        getFacade().registerMediator(mMediator);
        invalidateOptionsMenu();
        getSdkProxy().getAssistantSubscriptionState();
        // In expired-dialog mode there is no close button.
        mBtnClose.setVisibility(mExpiredDialog ? View.GONE : View.VISIBLE);
        setPrices();
    }

    /**
     * Fills the three option labels from the host activity's subscription result, preferring the
     * variant that has local prices. Only ConversationListActivity and ManageAssistantActivity are
     * read. While neither has a result, the method posts itself again every 300 ms.
     */
    private void setPrices() {
        SubscriptionStateResult subscriptionStateResult = null;
        if (getActivity() instanceof ConversationListActivity) {
            subscriptionStateResult = ((ConversationListActivity) getActivity()).subscriptionResultWithLocalPrices;
            if (subscriptionStateResult == null)
                subscriptionStateResult = ((ConversationListActivity) getActivity()).subscriptionResult;
        } else if (getActivity() instanceof ManageAssistantActivity) {
            subscriptionStateResult = ((ManageAssistantActivity) getActivity()).subscriptionResultWithLocalPrices;
            if (subscriptionStateResult == null)
                subscriptionStateResult = ((ManageAssistantActivity) getActivity()).subscriptionResult;
        }
        if (subscriptionStateResult == null) {
            mHandler.postDelayed(this::setPrices, 300);
            return;
        }
        String localPrice = subscriptionStateResult.getLocalLifetimePrice();

        // When the store supplies a local price string it is used as is; otherwise the base
        // lifetime price goes into the generic format.
        String lifetimePrice = localPrice != null ? getString(R.string.local_lifetime_price, localPrice)
                : getString(R.string.lifetime_price, subscriptionStateResult.getLifetimePrice());
        mButtonLifetime.setText(lifetimePrice);

        // The SIM country selects the PayPal price, and a forced country in preferences overrides
        // it.
        paypalCountryCode = AndroidUtils.getDefaultSIMCountryCode(Factory.get().getApplicationContext(), true);
        if (BuglePrefs.getAppPrefs().getForcedPaypalCountry() != null)
            paypalCountryCode = BuglePrefs.getAppPrefs().getForcedPaypalCountry();
        localPrice = subscriptionStateResult.getLocalPaypalLifetimePrice(paypalCountryCode);

        if (localPrice != null) {
            lifetimePrice = getString(R.string.local_lifetime_price, localPrice);
        } else {
            lifetimePrice = getString(R.string.lifetime_price, subscriptionStateResult.getLifetimePaypalPrice());
            // When no local PayPal price exists for that country, the generic price is shown and
            // the country passed to PaypalPurchaseUtil becomes "US".
            paypalCountryCode = "US";
        }
        mButtonPaypalLifetime.setText(lifetimePrice);

        localPrice = subscriptionStateResult.getLocalYearlyPrice();

        String yearlyPrice = localPrice != null ? getString(R.string.local_yearly_price, localPrice)
                : getString(R.string.yearly_price, subscriptionStateResult.getYearlyPrice());
        mButtonYearly.setText(yearlyPrice);
        // Replays the small-dialog success layout after a restore, because the view is rebuilt in
        // its default pay state.
        if (mSuccessDone && mSmallDialog)
            setPurchaseCompletedUI();
    }

    @Override
    protected void clearFocus() {
        // Null-checked because this can run before the view is bound or after it is gone.
        if (focusStubView != null)
            focusStubView.requestFocus();
    }

    /**
     * Reports the tap to both analytics sinks, then starts the purchase for whichever option is
     * checked.
     */
    @OnClick(R.id.btn_next)
    void nextClick() {
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean( "method",mExpiredDialog);
        reportFirebaseEvent("purchase_screen_next",bundle2);
        reportFacebookEvent("purchase_screen_next");
        startCurrentSelectedPurchase();
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    /**
     * Removes the mediator registered in willBeDisplayed and drops its pending progress-dialog
     * callbacks, so results arriving while hidden do not reach this fragment.
     */
    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
        mMediator.removeProgressDialogCallbacks();
        clearFocus();
        hideKeyboard();
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back. The super result is still returned, so other handlers can also see
        // the item.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Debounced at 300 ms. A trial is requested only when not resubscribing and mWithTrial is set.
     * Purchase types map as yearly 2, lifetime 3, PayPal lifetime 4, and nothing starts when no
     * option is checked.
     */
    private void startCurrentSelectedPurchase() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        boolean withTrial = !mResubscribe && mWithTrial;
        if (mButtonYearly.isChecked()) {
            startPurchase(2, withTrial, false, null);
        } else if (mButtonLifetime.isChecked()) {
            startPurchase(3, withTrial, false, null);
        } else if (mButtonPaypalLifetime.isChecked()) {
            startPurchase(4, withTrial, false, null);
        }
    }

    /**
     * Shows the loading state and creates a new util for every attempt, including retries. Type 4
     * uses the PayPal util with the computed country code. Exactly one of the four listener
     * callbacks ends the attempt.
     */
    private void startPurchase(final int purchaseType, final boolean withTrial, final boolean oldApi, PurchaseLogTrace purchaseLogTrace) {
        setButtonStateToLoading();
        if (purchaseType == 4)
            purchaseUtil = new PaypalPurchaseUtil(purchaseLogTrace, "com.smartersms.paypal", paypalCountryCode);
        else
            purchaseUtil = new PurchaseUtil(purchaseLogTrace);
        purchaseUtil.purchaseSubscription(purchaseType,
                withTrial,
                oldApi,
                getActivity(),
                new PurchaseUtil.Listener() {
                    @Override
                    public void onPurchaseComplete(PurchaseUtil purchaseUtil, int purchaseType, SubscriptionStateResult subscriptionStateResult) {
                        Bundle itemPurchaseBundle = new Bundle();
                        itemPurchaseBundle.putInt("item_id", purchaseType);
                        reportFirebaseEvent("purchase_completed", itemPurchaseBundle);
                        reportFacebookEvent("purchase_completed");

                        // Counts as a trial if one was requested, or if a type 1 or 2 purchase
                        // left an active subscription whose expiry is less than 10 days after its
                        // start (4 minutes in the development environment). For example, a start
                        // and expiry 7 days apart counts as a trial.
                        boolean analyticsPurchaseStartedTrial = withTrial || ((purchaseType == 1 || purchaseType == 2) &&
                                subscriptionStateResult.getGplaySubscription() != null &&
                                subscriptionStateResult.getGplaySubscription().getActive() &&
                                subscriptionStateResult.getGplaySubscription().getExpireAt() != null &&
                                subscriptionStateResult.getGplaySubscription().getStartAt() != null &&
                                (subscriptionStateResult.getGplaySubscription().getExpireAt().getMillis() -
                                        subscriptionStateResult.getGplaySubscription().getStartAt().getMillis()) < (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON ? TimeUnit.MINUTES.toMillis(4) : TimeUnit.DAYS.toMillis(10)));
                        // A new trial clears both once-flags, so the later conversion and expiry
                        // events can be reported again.
                        if (analyticsPurchaseStartedTrial) {
                            reportFirebaseEvent("purchase_trial_started", itemPurchaseBundle);
                            BuglePrefs.getAppPrefs().setAnalyticsPurchaseConvSentOnce(false);
                            BuglePrefs.getAppPrefs().setAnalyticsPurchaseExpSentOnce(false);
                        } else {
                            // Without a trial, a conversion is reported at most once until a new
                            // trial clears the flag. The exp flag is set either way.
                            if (!BuglePrefs.getAppPrefs().hasAnalyticsPurchaseConvSentOnce()) {
                                // Lifetime purchases also emit purchase_trial_started here, before
                                // their conversion event.
                                if ((purchaseType == 3 && subscriptionStateResult.getGplayLifetimeProduct() != null) ||
                                        (purchaseType == 4 && subscriptionStateResult.getPaypalLifetimeProduct() != null))
                                    reportFirebaseEvent("purchase_trial_started", itemPurchaseBundle);
                                if (subscriptionStateResult.getGplaySubscription() != null && subscriptionStateResult.getGplaySubscription().getActive()) {
                                    Bundle price = new Bundle();
                                    if (subscriptionStateResult.getGplaySubscription().getPrice() != null) {
                                        // The price string must parse as a double, or parseDouble
                                        // throws NumberFormatException. The currency is always
                                        // sent as USD.
                                        price.putDouble("value", Double.parseDouble(subscriptionStateResult.getGplaySubscription().getPrice()));
                                        price.putString("currency", "USD");
                                    }
                                    reportFirebaseEvent("purchase_trial_converted", price);
                                    BuglePrefs.getAppPrefs().setAnalyticsPurchaseConvSentOnce(true);
                                } else if ((purchaseType == 3 && subscriptionStateResult.getGplayLifetimeProduct() != null)) {
                                    // This branch is reached when there is no active subscription
                                    // but a lifetime product exists for type 3.
                                    mLogger.d("onPurchaseComplete no active gplay sub but has lifetime sub : " + subscriptionStateResult.getActiveSubscription());
                                    Bundle price = new Bundle();
                                    if (subscriptionStateResult.getGplayLifetimeProduct().getPrice() != null) {
                                        price.putDouble("value", Double.parseDouble(subscriptionStateResult.getGplayLifetimeProduct().getPrice()));
                                        price.putString("currency", "USD");
                                    }
                                    reportFirebaseEvent("purchase_trial_converted", price);
                                    BuglePrefs.getAppPrefs().setAnalyticsPurchaseConvSentOnce(true);
                                } else if ((purchaseType == 4 && subscriptionStateResult.getPaypalLifetimeProduct() != null)) {
                                    mLogger.d("onPurchaseComplete no active gplay sub but has paypal lifetime sub : " + subscriptionStateResult.getActiveSubscription());
                                    Bundle price = new Bundle();
                                    if (subscriptionStateResult.getPaypalLifetimeProduct().getPrice() != null) {
                                        price.putDouble("value", Double.parseDouble(subscriptionStateResult.getPaypalLifetimeProduct().getPrice()));
                                        price.putString("currency", "USD");
                                    }
                                    reportFirebaseEvent("purchase_trial_converted", price);
                                    BuglePrefs.getAppPrefs().setAnalyticsPurchaseConvSentOnce(true);
                                } else
                                    mLogger.e("onPurchaseComplete no active gplay sub : " + subscriptionStateResult.getGplaySubscription(), new Throwable("No gplay sub to get price"));
                            }
                            BuglePrefs.getAppPrefs().setAnalyticsPurchaseExpSentOnce(true);
                        }

                        // The production-only events, including the contact-count check, are
                        // skipped in the development environment.
                        if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                            reportFirebaseEvent("purchase_completed_prod", itemPurchaseBundle);
                            reportFacebookEvent("purchase_completed_prod");
                            reportFirebaseEvent("likely_pro_3");
                            reportFacebookEvent("likely_pro_3");

                            int contactsFound = 0;
                            if (OsUtil.hasContactsPermission()) {
                                ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();
                                // HAS_PHONE_NUMBER is used as the selection, so only contacts that
                                // have a phone number are counted. The cursor is closed right
                                // after reading the count.
                                Cursor contactCursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.HAS_PHONE_NUMBER, null, null);
                                contactsFound = contactCursor != null ? contactCursor.getCount() : 0;
                                if (contactCursor != null) {
                                    contactCursor.close();
                                }
                                // likely_pro_4 is sent only when 100 or more such contacts exist.
                                // It carries the count and the last incoming-call scan count.
                                if (contactsFound >= 100) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("cond_t", 3);
                                    bundle1.putInt("inc_count", BuglePrefs.getAppPrefs().getLastScanUniqIncomingCallsCount());
                                    bundle1.putInt("c_size", contactsFound);
                                    reportFirebaseEvent("likely_pro_4", bundle1);
                                    reportFacebookEvent("likely_pro_4");
                                }
                            }
                        }

                        // After a success, the flag is stored, the success UI is shown, the
                        // multi-API data and bots are refreshed, and the util is released.
                        BuglePrefs.getAppPrefs().setUserHasJustCompletedPayment(true);
                        setPurchaseCompletedUI();
                        UiUtils.getSdkProxy().getAssistantMultiAPI(false);
                        UiUtils.getSdkProxy().syncAssistantBots(false);
                        purchaseUtil.clean();
                        if (AssistantSubscriptionFragment.this.purchaseUtil == purchaseUtil) {
                            AssistantSubscriptionFragment.this.purchaseUtil = null;
                        }

                        // Only a recorded non-premium starting state removes the promotion. A null
                        // state, meaning no result was ever received, leaves it as it is.
                        if (iniSubState != null && !iniSubState) {
                            BuglePrefs.getAppPrefs().setAssistantPromotionRemoved(true);
                        }

                    }

                    @Override
                    public void onPurchaseError(PurchaseUtil purchaseUtil, int purchaseType, boolean withTrial, String message, Bundle errorBundle, PurchaseLogTrace currentPurchaseTrace) {
                        Bundle itemPurchaseBundle = new Bundle();
                        itemPurchaseBundle.putInt("item_id", purchaseType);
                        if (errorBundle != null) {
                            itemPurchaseBundle.putAll(errorBundle);
                        }
                        if (currentPurchaseTrace != null) {
                            // Copies at most 20 trace steps, newest first, each cut to 99
                            // characters. With 25 steps, the newest (i=24, index 1) goes to
                            // step20, i=5 (index 20) goes to step1, and i=4 reaches index 21 and
                            // stops.
                            for (int i = currentPurchaseTrace.getSteps().size() - 1; i >= 0; i--) {
                                int index = currentPurchaseTrace.getSteps().size() - i;
                                if (index > 20)
                                    break;
                                String step = currentPurchaseTrace.getSteps().get(i);
                                itemPurchaseBundle.putString("step" + (21 - index), step.substring(0, Math.min(step.length(), 99)));
                            }
                        }
                        reportFirebaseEvent("purchase_error", itemPurchaseBundle);
                        reportFacebookEvent("purchase_error");
                        // Taken before cleanup. handlePurchaseError does nothing if the fragment
                        // is no longer attached and this is null.
                        BugleActionBarActivity activity = getBaseActivity();
                        sendEmailPurchaseError(errorBundle, currentPurchaseTrace);
                        setButtonStateToInitial();
                        int subCode = errorBundle != null ? errorBundle.getInt("error_code", 0) : 0;
                        // Codes 3 and -2 make a retry use the old API even if the failed attempt
                        // did not.
                        final boolean retryOnOldAPI = subCode == 3 || subCode == -2;
                        purchaseUtil.clean();
                        if (AssistantSubscriptionFragment.this.purchaseUtil == purchaseUtil) {
                            AssistantSubscriptionFragment.this.purchaseUtil = null;
                        }
                        // The retry reports its own event, then starts a new attempt with a null
                        // trace. It reuses the original type and trial choice, and uses the old
                        // API if the trace did or the code requires it.
                        handlePurchaseError(activity, errorBundle, message, purchaseType, withTrial, new Runnable() {
                            @Override
                            public void run() {
                                Bundle itemPurchaseBundle = new Bundle();
                                itemPurchaseBundle.putInt("item_id", purchaseType);
                                itemPurchaseBundle.putBoolean("oldAPI", currentPurchaseTrace != null && currentPurchaseTrace.isUsingOldAPI() || retryOnOldAPI);
                                if (errorBundle != null) {
                                    itemPurchaseBundle.putAll(errorBundle);
                                }
                                reportFirebaseEvent("purchase_error_retry", itemPurchaseBundle);
                                startPurchase(purchaseType, withTrial, currentPurchaseTrace != null && currentPurchaseTrace.isUsingOldAPI() || retryOnOldAPI, null);
                            }
                        });
                    }

                    @Override
                    public void onPurchaseCanceled(PurchaseUtil purchaseUtil, int purchaseType) {
                        setButtonStateToInitial();
                        purchaseUtil.clean();
                        if (AssistantSubscriptionFragment.this.purchaseUtil == purchaseUtil) {
                            AssistantSubscriptionFragment.this.purchaseUtil = null;
                        }

                    }

                    @Override
                    public void onPurchaseTrialUnavailableError(PurchaseUtil purchaseUtil, int purchaseType) {
                        setButtonStateToInitial();
                        PurchaseLogTrace purchaseLogTrace = purchaseUtil.getPurchaseTrace();
                        purchaseUtil.clean();
                        if (AssistantSubscriptionFragment.this.purchaseUtil == purchaseUtil) {
                            AssistantSubscriptionFragment.this.purchaseUtil = null;
                        }
                        startPurchase(purchaseType, false, purchaseLogTrace != null && purchaseLogTrace.isUsingOldAPI(), purchaseLogTrace);
                    }
                });
    }

    /**
     * Emails a billing report only for codes 3, 5, 6, 7 and 8, and only when a trace exists. Code
     * 3 is labelled BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, and the rest ERROR.
     */
    public static void sendEmailPurchaseError(Bundle errorBundle, PurchaseLogTrace trace) {
        int subCode = errorBundle != null ? errorBundle.getInt("error_code", 0) : 0;
        if ((subCode == 3 || subCode == 6 || subCode == 5 || subCode == 7 || subCode == 8) && trace != null) {
            // Non-guest users are expected to have a phone number, since getNumber is called on it
            // without a null check.
            User user = UiUtils.getSdkProxy().loggedInUser();
            String errorType = subCode == 3 ? "BILLING_UNAVAILABLE" :
                    subCode == 5 ? "DEVELOPER_ERROR" : "ERROR";
            String userName = user.isGuest() ? "Guest User" : user.getDisplayName();
            SendEmailRequest sendEmailRequest = new SendEmailRequest();
            sendEmailRequest.setTo("billing-debug@reports.example");
            sendEmailRequest.setSubject(String.format(Locale.US, "(%s) %s from %s (%s)",
                    BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON ? "DEV" : "PROD", errorType, user.getId(), userName));
            sendEmailRequest.setBody(String.format(Locale.US,
                    "<br/>UserId = %s<br/>UserName = %s<br/>PhoneNumber = %s<br/>Version = %s(%d)<br/><br/>Payment type = %s<br/>Payment trial = %s<br/>Payment error = %d<br/>Trace = %s",
                    user.getId(), userName, user.isGuest() ? "" : user.getPhoneNumber().getNumber(), "1.1.246", 599,
                    PurchaseBillingClient.getPurchaseTypeString(trace.getPurchaseType()),
                    trace.isPurchaseWithTrial() ? "true" : "false", subCode, TextUtils.join(";<br/>", trace.getSteps().toArray())));
            // Newlines inside trace steps are converted to the same HTML breaks used in the body.
            sendEmailRequest.setBody(sendEmailRequest.getBody().replace("\n", "<br/>"));
            sendEmailRequest.setInfo(false);
            // The dedup key holds the same fields as the body but not the trace, so identical
            // failures differing only in their steps count as one.
            String logError = String.format(Locale.US,
                    "<br/>UserId = %s<br/>UserName = %s<br/>PhoneNumber = %s<br/>Version = %s(%d)<br/><br/>Payment type = %s<br/>Payment trial = %s<br/>Payment error = %d",
                    user.getId(), userName, user.isGuest() ? "" : user.getPhoneNumber().getNumber(), "1.1.246", 599,
                    PurchaseBillingClient.getPurchaseTypeString(trace.getPurchaseType()),
                    !trace.isPurchaseWithTrial() ? "false" : "true", subCode);
            // Sends when 24 hours have passed since the last report, or when the key differs. A
            // repeat of the same user, type, trial flag and code within a day is dropped.
            if (System.currentTimeMillis() - BuglePrefs.getAppPrefs().lastPurchaseErrorUnTime() >= TimeUnit.HOURS.toMillis(24) ||
                    !Objects.equals(BuglePrefs.getAppPrefs().getLastPurchaseErrorUnKey(), logError)) {
                BuglePrefs.getAppPrefs().setLastPurchaseErrorUnTime(System.currentTimeMillis());
                BuglePrefs.getAppPrefs().setLastPurchaseErrorUnKey(logError);
                UiUtils.getSdkProxy().sendEmail(sendEmailRequest);
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, with a payment-methods link, a chat option and an
     * optional retry. A code of 0 or 1, or a missing bundle, skips the dialog and only shows the
     * plain message when one is given.
     */
    public static void handlePurchaseError(BugleActionBarActivity activity, Bundle errorBundle, String frag_dialog_missing, int purchaseType, boolean withTrial, Runnable retry) {
        if (activity == null)
            return;
        Resources r = activity.getResources();
        int subCode = errorBundle != null ? errorBundle.getInt("error_code", 0) : 0;
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.BugleTheme_AlertDialogCustom);// with alert custom style
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.billing_error_dialog, null);
        dialog.setView(dialogView);
        String title = r.getString(R.string.purchase_error_billing_title);
        dialog.setTitle(title);
        dialog.setCancelable(false);
        ViewGroup llOptions = (ViewGroup) dialogView.findViewById(R.id.llOptions);
        llOptions.setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.llOption1)
                .setOnClickListener(view -> {
                    Intent payIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/paymentmethods"));
                    payIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK is added so the browser or store opens in its own task.
                    activity.startActivity(payIntent);
                });
        dialogView.findViewById(R.id.llOption2)
                .setOnClickListener(view -> {
                    // The chat option works only when the host is ConversationListActivity;
                    // elsewhere the click does nothing.
                    if (activity instanceof ConversationListActivity) {
                        ((ConversationListActivity) activity).showChat();
                    }
                });
        // A non-zero code means the bundle was non-null, so reading error_msg here cannot fail on
        // a null bundle.
        if (subCode != 0 && subCode != 1) {
            String subMsg = errorBundle.getString("error_msg", "n/a");
            errorBundle.getBoolean("error_flg", false);
            String message = r.getString(R.string.purchase_error_billing_body, subCode, subMsg);

            // Retry is offered for codes 2, 6, 12, 3, -1 and 402, and only when a retry Runnable
            // was passed. Code 3 also replaces the formatted body with a fixed billing message.
            boolean showRetry = (subCode == 2 ||
                    subCode == 6 ||
                    subCode == 12 ||
                    subCode == 3 ||
                    subCode == -1 ||
                    subCode == 402)
                    && retry != null;
            if (showRetry) {
                if (subCode == 3)
                    message = r.getString(R.string.purchase_error_billing_body_billing_error);
            } else {
                dialogView.findViewById(R.id.llOption3).setVisibility(View.GONE);
            }
            dialog.setMessage(message);
            // Create the AlertDialog object
            AlertDialog dialog1 = dialog.create();
            dialogView.findViewById(R.id.llOption3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                    retry.run();
                }
            });
            dialogView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        } else {
            if (frag_dialog_missing != null) {
                activity.showDialog(frag_dialog_missing);
            }
        }
    }

    /**
     * The small layout hid the button while loading and shows it again here; the full layout only
     * restores its text color.
     */
    private void setButtonStateToInitial() {
        mBtnNext.setEnabled(true);
        mProgressBar.setVisibility(View.INVISIBLE);
        if (mSmallDialog) {
            mBtnNext.setVisibility(View.VISIBLE);
        } else
            mBtnNext.setTextColor(getResources().getColor(R.color.white, null));
    }

    /**
     * Disables Next so a second purchase cannot start while one is in progress.
     */
    private void setButtonStateToLoading() {
        mBtnNext.setEnabled(false);

        if (mSmallDialog) {
            mBtnNext.setVisibility(View.INVISIBLE);
        } else
            mBtnNext.setTextColor(getResources().getColor(R.color.green_state_assistant, null));
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same 300 ms debounce as Next. It builds a new sheet each time, and the dismiss
     * listener clears the field so closeClick and the reflection helper see null once it is gone.
     */
    @OnClick(R.id.btn_options)
    void optionsClick() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        dialogSheetFilter = new DialogSheet2(getContext()).setCancelable(true);
        dialogSheetFilter.setView(R.layout.subscription_options_bottom_sheet);
        dialogSheetFilter.setOnDismissListener(dialog -> dialogSheetFilter = null);

        View view = dialogSheetFilter.getInflatedView();

        Button support = (Button) view.findViewById(R.id.btnContactSupport);
        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSheetFilter.dismiss();
                BugleActionBarActivity activity = (BugleActionBarActivity) getActivity();
                UIIntents.get().launchBaseOneFragmentActivity(activity, AssistantGetSupport.class, R.string.app_name, null, 0xFFFFFFFF);
            }
        });
        Button close = (Button) view.findViewById(R.id.btnCloseDialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSheetFilter.dismiss();
            }
        });
        Button logout = (Button) view.findViewById(R.id.btnLogout);
        Button delete = (Button) view.findViewById(R.id.btnDeleteAccount);
        // Guests see only support and close. Logout and delete are shown to signed-in users only.
        if (UiUtils.isGuestMode()) {
            logout.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        } else {
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogSheetFilter.dismiss();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);// with alert custom style
                    dialog.setTitle(R.string.app_name)
                            .setMessage(R.string.logout_confirmation)
                            .setPositiveButton(R.string.yes, (dialog1, which) -> {
                                // Shows progress and broadcasts ActivationInitialize. After 300 ms
                                // it opens signup and finishes the activity, which was captured
                                // before the delay.
                                mMediator.actionInProgressForceDisplay();
                                getFacade().sendNotification("ActivationInitialize");

                                BugleActionBarActivity activity = getBaseActivity();
                                mMainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIIntents.get().launchSignupActivity(activity);
                                        activity.finish();
                                    }
                                }, 300);
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogSheetFilter.dismiss();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);// with alert custom style
                    dialog.setTitle(R.string.app_name)
                            .setMessage(R.string.delete_account_question)
                            .setPositiveButton(R.string.delete_account, (dialog1, which) -> {
                                // Stops any earlier SMS listening and countdown before requesting
                                // a new token. onSentDeleteToken or onSendDeleteTokenError
                                // follows.
                                unregisterSMSReceiver(true);
                                invalidateDeleteTimer();
                                mMediator.actionInProgressForceDisplay();
                                getSdkProxy().sendDeleteUserToken();
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            });
        }
        // Dragging is turned off on the sheet's internal dialog before it is shown. If the field
        // cannot be read, the sheet keeps its default drag behaviour.
        BottomSheetDialog bottomSheetFilterDialog = getBottomSheetFilterDialog();
        if (bottomSheetFilterDialog != null) {
            bottomSheetFilterDialog.getBehavior().setDraggable(false);
        }

        dialogSheetFilter.show();


    }

    // DialogSheet keeps its BottomSheetDialog private, so it is read via reflection
    private BottomSheetDialog getBottomSheetFilterDialog() {
        // Returns null when no sheet exists, or when the field is absent or cannot be read.
        if (dialogSheetFilter == null) return null;
        Field privateBottomSheetDialogField = null;
        try {
            privateBottomSheetDialogField = DialogSheet.class.getDeclaredField("bottomSheetDialog");
            privateBottomSheetDialogField.setAccessible(true);
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) privateBottomSheetDialogField.get(dialogSheetFilter);
            return bottomSheetDialog;
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return null;
    }

    /**
     * The resubscribe flow closes by popping the back stack. Otherwise the parent must be a
     * DialogFragment, or the cast throws.
     */
    @OnClick(R.id.btn_close)
    void closeClick() {
        if (dialogSheetFilter != null)
            dialogSheetFilter.dismiss();
        if (mResubscribe)
            getParentFragmentManager().popBackStack();
        else
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
    }

    @Override
    public void onInlineLoginCancelled(InlineLoginFragment fragment) {
        // A cancelled inline login only restores the Next button.
        setButtonStateToInitial();
    }

    /**
     * Marks the user as activated and clears iniSubState so the next result records it again.
     * Setting the waiting flag makes that result decide between closing the screen and continuing
     * the purchase.
     */
    @Override
    public void onInlineLoginDialogSubmit(InlineLoginFragment fragment) {
        UiUtils.getSdkProxy().setUserActivatedAndWaitingForSetup();
        User user = UiUtils.getSdkProxy().loggedInUser();
        BuglePrefs.getAppPrefs().setCrashConfigByCurrentUser(user);
        BuglePrefs.getAppPrefs().setShowFirstInitFlowDone(false);
        BuglePrefs.getAppPrefs().setUserLoggedInOnce(true);
        iniSubState = null;
        isWaitingForSubscriptionState = true;
        UiUtils.getSdkProxy().getAssistantMultiAPI(true);
    }

    @Override
    public void onValidateSubscriptionError() {

    }

    @Override
    public void onValidateSubscriptionSuccess(SubscriptionStateResult subscriptionStateResult) {
        setPurchaseCompletedUI();
    }

    /**
     * Guests get the parent dialog dismissed. The small layout swaps its pay content for the
     * success block in place. The full layout replaces the activity content with the success
     * fragment, allowing state loss.
     */
    private void setPurchaseCompletedUI() {
        if (UiUtils.isGuestMode()) {
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
        } else if (mSmallDialog) {
            mSuccessDone = true;
            mBtnClose.setTextColor(getResources().getColor(R.color.blue_80_opacity, null));
            mBtnNext.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.GONE);
            getView().findViewById(R.id.pay_content).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_success).setVisibility(View.VISIBLE);
        } else {
            AssistantSubscriptionSuccessFragment successFragment = AssistantSubscriptionSuccessFragment.newInstance();
            FragmentManager fragMgr = getParentFragmentManager();
            FragmentTransaction transaction = fragMgr.beginTransaction();
            transaction
                    .replace(android.R.id.content, successFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Ignores results that have no subscription state. If a login was awaiting this result, it
     * reports and acknowledges server analytics events in production, then closes for premium
     * users or pops the login and resumes the selected purchase.
     */
    @Override
    public void onAssistantMultiApiReceived(MultiApiResult multiApiResult) {
        if (multiApiResult.getSubscriptionStateResult() != null) {
            boolean subState = multiApiResult.getSubscriptionStateResult().isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
            if (isWaitingForSubscriptionState) {
                isWaitingForSubscriptionState = false;
                if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON &&
                        multiApiResult.getGaEvents() != null &&
                        !multiApiResult.getGaEvents().isEmpty()) {
                    multiApiResult.getGaEvents().forEach(gaEvent -> reportFirebaseEvent(gaEvent.getName()));
                    multiApiResult.getGaEvents().forEach(gaEvent -> reportFacebookEvent(gaEvent.getName()));
                    UiUtils.getSdkProxy().sendGAEventRequestAck(multiApiResult.getGaEvents());
                }
                if (subState) {
                    closeClick();
                } else {
                    getParentFragmentManager().popBackStack();
                    startCurrentSelectedPurchase();
                }
            }
            // Only the first state is recorded, so a later refresh after purchasing does not
            // overwrite the starting state.
            if (iniSubState == null)
                iniSubState = subState;
        }
    }

    @Override
    public void onAssistantMultiApiReceiveError() {

    }

    @Override
    public void onLoggedUserProfileUpdated() {

    }

    @Override
    public void onLoggedUserProfileUpdateError(User responseError) {

    }


    // Delete dialog
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listensToSMS && smsBroadcastReceiver == null)
            registerToSmsBroadcastReceiver();
    }

    /**
     * The no-argument form always clears the listening flag.
     */
    private void unregisterSMSReceiver() {
        unregisterSMSReceiver(true);
    }

    /**
     * Unregisters only while attached. Passing false keeps listensToSMS set, so onAttach would
     * register again.
     */
    private void unregisterSMSReceiver(boolean stopListening) {
        if (getActivity() != null && smsBroadcastReceiver != null) {
            getActivity().unregisterReceiver(smsBroadcastReceiver);
        }
        if (stopListening)
            listensToSMS = false;
        if (smsBroadcastReceiver != null) {
            smsBroadcastReceiver.bindListener(null);
            smsBroadcastReceiver = null;
        }
    }

    /**
     * Sets the flag before the retriever task finishes. A failure of startSmsRetriever unregisters
     * the receiver and clears the flag.
     */
    private void registerToSmsBroadcastReceiver() {
        listensToSMS = true;
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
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
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered on the activity for SMS_RETRIEVED_ACTION, and released in
        // unregisterSMSReceiver.
        getActivity().registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * Drops messages arriving after listening stopped. Otherwise it stops the receiver and timer
     * first, so at most one message is handled per request.
     */
    @Override
    public void messageReceived(String message, int simSubscriptionId) {
        if (!listensToSMS) {
            mLogger.d("messageReceived: listensToSMS=false, ignore");
            return;
        }
        mLogger.d("messageReceived");
        unregisterSMSReceiver();
        invalidateDeleteTimer();
        String code = fetchVerificationCode(message);
        mLogger.d("messageReceived: code found=" + !TextUtils.isEmpty(code));
        if (TextUtils.isEmpty(code)) {
            // Without a code, the dialog shows its timed-out state, with retry and later options.
            updateDeleteTimerText(0);
            return;
        }
        // If the dialog was dismissed meanwhile, the extracted code is discarded.
        if (deleteTokenAlertDialog != null) {
            deleteTokenAlertDialog.setMessage(getString(R.string.delete_account_ready));
            SpannableString spannableString = new SpannableString(getString(R.string.delete_account));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, spannableString.length(), 0);
            Button positiveButton = deleteTokenAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setText(spannableString);
            // Replacing the click listener through getButton bypasses AlertDialog's automatic
            // dismiss, so this handler dismisses the dialog itself after starting the delete.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().deleteUserWithToken(code);
                    deleteTokenAlertDialog.dismiss();

                }
            });

            SpannableString spannableString2 = new SpannableString(getString(R.string.resend_code));
            spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_state_disabled)), 0, spannableString2.length(), 0);
            Button negativeButton = deleteTokenAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setText(spannableString2);
            // After a code arrives, resend is greyed and does nothing.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled
                }
            });
            TextView tvLooking = (TextView) deleteTokenAlertDialog.findViewById(R.id.tvLooking);
            tvLooking.setText(code);
            deleteTokenAlertDialog.findViewById(R.id.llLooking).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void messageReceiveTimedOut() {

    }

    /**
     * Resumes from a positive remaining value; otherwise it uses 60000, which CountDownTimer reads
     * as milliseconds, so one minute. The text is updated at once, before the first tick.
     */
    private void startDeleteCountdownTimer() {
        countdownSeconds = countdownSeconds > 0 ? countdownSeconds : 60000;

        updateDeleteTimerText(countdownSeconds);
        mTimer = new CountDownTimer(countdownSeconds, COUNT_DOWN_INTERVAL) {

            public void onTick(long millisUntilFinished) {
                // The cast applies before the division. For example, 42700 becomes 42700 / 1000 =
                // 42.
                countdownSeconds = (int) millisUntilFinished / 1000;
                updateDeleteTimerText(countdownSeconds);
            }

            // onFinish writes 0, which switches the dialog to its timed-out state.
            public void onFinish() {
                countdownSeconds = 0;
                updateDeleteTimerText(countdownSeconds);
            }
        };
        mTimer.start();
    }

    /**
     * Redraws the delete dialog for the remaining value. A value of 0 or less shows the timeout
     * message, puts retry on the positive button and later on the negative one, and hides the
     * searching indicator.
     */
    private void updateDeleteTimerText(final int seconds) {
        if (deleteTokenAlertDialog != null) {
            boolean isTimeOut = seconds <= 0;
            deleteTokenAlertDialog.setMessage(getString(isTimeOut ? R.string.delete_account_timeout : R.string.delete_account_waiting_sms));
            SpannableString spannableString = new SpannableString(getString(R.string.delete_account));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_state_disabled)), 0, spannableString.length(), 0);
            // While waiting, the delete button is styled as disabled and its click does nothing.
            Button positiveButton2 = deleteTokenAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton2.setText(spannableString);
            positiveButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing
                }
            });
            SpannableString spannableString2 = new SpannableString(getString(isTimeOut ? R.string.snack_bar_retry : R.string.resend_code));
            spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, spannableString2.length(), 0);
            // On timeout this picks the positive button, overriding the no-op just set. Otherwise
            // resend goes on the negative button.
            Button negativeButton2 = deleteTokenAlertDialog.getButton(isTimeOut ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
            negativeButton2.setText(spannableString2);
            negativeButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both retry and resend dismiss the dialog, stop listening, and request a new
                    // token. That request leads to a fresh dialog in onSentDeleteToken.
                    deleteTokenAlertDialog.dismiss();
                    unregisterSMSReceiver();
                    invalidateDeleteTimer();
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().sendDeleteUserToken();
                }
            });
            if (isTimeOut) {
                Button negativeButton = deleteTokenAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setText(getString(R.string.later));
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteTokenAlertDialog.dismiss();
                    }
                });
                // The neutral cancel label is blanked on timeout, leaving retry and later as the
                // choices.
                deleteTokenAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setText("");
            }
            TextView tvLooking = (TextView) deleteTokenAlertDialog.findViewById(R.id.tvLooking);
            // The remaining value is multiplied by 1000 before RelativeTimeAgo formats it.
            tvLooking.setText(getString(R.string.delete_account_looking_for_code, RelativeTimeAgo.toRelative(seconds * 1000)));
            deleteTokenAlertDialog.findViewById(R.id.llLooking).setVisibility(isTimeOut ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * Also resets countdownSeconds to 0, so the next countdown starts from the default instead of
     * resuming.
     */
    public void invalidateDeleteTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        countdownSeconds = 0;
    }

    /**
     * Runs after the token request succeeds. It builds the delete dialog in its waiting state, and
     * the show listener starts SMS listening and the countdown, so neither runs before the dialog
     * is visible.
     */
    @Override
    public void onSentDeleteToken() {
        mMediator.actionDoneOk();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);// with alert custom style
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.delete_account_dialog, null);
        dialog.setView(dialogView);

        dialog.setTitle(getString(R.string.account_delete_confirmation));
        dialog.setMessage(getString(R.string.delete_account_waiting_sms));
        SpannableString spannableString = new SpannableString(getString(R.string.delete_account));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_state_disabled)), 0, spannableString.length(), 0);
        // Left empty; the button is enabled later by messageReceived through a direct listener.
        dialog.setPositiveButton(spannableString, (di, index) -> {

        });

        SpannableString spannableString2 = new SpannableString(getString(R.string.resend_code));
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, spannableString2.length(), 0);
        dialog.setNegativeButton(spannableString2, (di, index) -> {
            di.dismiss();
            unregisterSMSReceiver();
            invalidateDeleteTimer();
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().sendDeleteUserToken();
        });
        // Cancel stops listening and the countdown before dismissing, so no further SMS or tick
        // touches the dialog.
        dialog.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int index) {

                unregisterSMSReceiver();
                invalidateDeleteTimer();
                di.dismiss();
            }
        });

        // Clearing the field on any dismissal makes SMS and timer callbacks skip UI updates from
        // then on.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                deleteTokenAlertDialog = null;
            }
        });
        deleteTokenAlertDialog = dialog.create();
        deleteTokenAlertDialog.setOnShowListener(dialog1 -> {
            registerToSmsBroadcastReceiver();
            startDeleteCountdownTimer();
        });
        deleteTokenAlertDialog.show();
    }

    /**
     * Returns the first run of six digits, or an empty string when there is none. A longer run
     * gives its first six digits, e.g. "code 1234567" yields "123456".
     */
    private String fetchVerificationCode(String message) {

        String pattern = "(\\d{6})";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(message);
        String code = m.find() ? m.group(0) : "";
        return TextUtils.isEmpty(code) ? "" : code;
    }

    /**
     * Clears progress, listening and countdown before showing the error, so a later retry starts
     * clean.
     */
    @Override
    public void onSendDeleteTokenError(String error) {
        mMediator.actionDoneOk();
        unregisterSMSReceiver();
        invalidateDeleteTimer();
        getBaseActivity().showDialog(getString(R.string.error_sending_delete_account_token));
    }

    /**
     * Same exit as logout. It shows progress and broadcasts ActivationInitialize, then opens
     * signup and finishes the activity after 300 ms.
     */
    @Override
    public void onAccountDeleted() {
        mMediator.actionInProgressForceDisplay();
        getFacade().sendNotification("ActivationInitialize");

        BugleActionBarActivity activity = getBaseActivity();
        mMainHandler.postDelayed(() -> {
            UIIntents.get().launchSignupActivity(activity);
            activity.finish();
        }, 300);
    }

    @Override
    public void onAccountDeleteError() {
        // Ends the progress display with an error state before the message is shown.
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_deleting_account));
    }
}
