/*
 * Builds the assistant settings screen from the logged-in user, app preferences and the SMS-type
 * assistant bot, and sends the user's changes back through the SDK proxy. Showing the screen
 * registers a combined mediator and calls populateUserAndData, which ends in
 * refreshChatBotSettings. That method either shows a loading row and asks the SDK for bots, whose
 * callback stores chatBot and redraws, or fills the reset-time rows and the opening-message editor
 * from chatBot. Each bot edit calls cancelUpdateCalls before it sends a new update. Account
 * deletion requests a token, then shows a dialog that waits for the SMS code through SmsRetriever
 * while a countdown runs, and deletes the account with the six-digit code it extracts. Each debug
 * row flips a preference flag and redraws the screen by calling populateUserAndData again.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.receiver.SignupSmsBroadcastReceiver;
import com.android.messaging.sms.MmsSmsUtils;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.conversationlist.ConversationListFragment;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.DeleteAccountMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.ChangeDefaultSmsAppHelper;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.RelativeTimeAgo;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment that displays the settings for the Assistant
 */
public class AssistantSettingsFragment extends BaseFragment implements AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener, DeleteAccountMediator.Listener,
        SignupSmsBroadcastReceiver.SMSListener,
        UpdateUserMediator.Listener {
    /**
     * Tick interval in milliseconds for the delete-account countdown, so the remaining-time text
     * is refreshed twice a second.
     */
    public static final int COUNT_DOWN_INTERVAL = 500;
    /**
     * Kept in minutes like the other reset entries, because the menu handlers and titles convert
     * it with TimeUnit.MINUTES.toMillis.
     */
    public static final long RESET_TIME_NEVER = CallAssistBot.RESET_TIME_NEVER;
    /**
     * Reset options indexed to match menu_item1 through menu_item5. Entries 1 to 3 are minutes
     * (1440 for a day, 10080 for a week, 43200 for 30 days), entry 0 is zero and entry 4 is the
     * never marker, all turned into milliseconds before they are stored on the bot.
     */
    public static final List<Long> resetBotTimes = new ImmutableList.Builder<Long>()
            .add(0L)
            .add(TimeUnit.DAYS.toMinutes(1L))
            .add(TimeUnit.DAYS.toMinutes(7L))
            .add(TimeUnit.DAYS.toMinutes(30L))
            .add(RESET_TIME_NEVER)
            .build();
    /**
     * Request code for both battery-optimization settings screens; onActivityResult redraws the
     * screen when a result with this code arrives.
     */
    public static final int BATTERY_OPTIMIZ_REQUEST_CODE = 7435;
    /**
     * Request code whose successful result carries a Credential, and onActivityResult writes that
     * credential's id into the SIM number row.
     */
    private static final int RC_HINT = 1000;
    /**
     * Set to true by onAccountDeleted and back to false by onAccountDeleteError.
     */
    boolean hasDeletedAccount;
    /**
     * Unique per-class name given to the combined mediator, so willBeHidden can remove the same
     * mediator that willBeDisplayed registered.
     */
    protected String mediatorName;
    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;
    @BindView(R.id.main_linearlayout_title)
    ViewGroup mTitleContainer;
    @BindView(R.id.llDelete)
    ViewGroup mDeleteLayout;
    @BindView(R.id.llLogout)
    ViewGroup mLogoutLayout;
    @BindView(R.id.llSetAsDefault)
    ViewGroup mSetDefaultSMSAppLayout;
    @BindView(R.id.llSmsSettings)
    ViewGroup mSMSSettings;
    @BindView(R.id.llGuestSubtitle)
    ViewGroup mGuestLogin;
    @BindView(R.id.rl_avatar)
    ViewGroup mAvatarLayout;
    @BindView(R.id.rl_avatar_background)
    ViewGroup mAvatarBackgroundLayout;
    @BindView(R.id.llName)
    ViewGroup mNameLayout;
    @BindView(R.id.ll_images)
    ViewGroup imagesToolbar;
    @BindView(R.id.tv_profile_title)
    TextView mProfileName;
    @BindView(R.id.tvUserName)
    TextView mUserName;
    @BindView(R.id.tv_vendor_link)
    TextView mVendorLink;
    @BindView(R.id.ll_vendor_link)
    ViewGroup mVendorLinkGroup;
    @BindView(R.id.profile_user_image)
    SimpleDraweeView mCircleImageView;
    @BindView(R.id.ivBusinessEmail)
    ImageView ivVendorBusinessEmail;
    @BindView(R.id.ivBusinessPhone)
    ImageView ivVendorBusinessPhone;
    @BindView(R.id.tvLanguages)
    TextView mLanguages;
    @BindView(R.id.llResetChatbotTime)
    ViewGroup mllResetChatbotTime;
    @BindView(R.id.llResetChatbotContactsTime)
    ViewGroup mllResetChatbotContactsTime;
    @BindView(R.id.tvVersion)
    TextView mVersion;
    @BindView(R.id.tvUserEmail)
    TextView mUserEmail;
    @BindView(R.id.tvBusinessEmail)
    TextView mVendorBusinessEmail;
    @BindView(R.id.tvBusinessPhone)
    TextView mVendorBusinessPhone;
    @BindView(R.id.llSubscription)
    ViewGroup mSubscription;
    @BindView(R.id.tvUserShortOnceDay)
    TextView tvUserShortOnceDay;

    @BindView(R.id.tvAIChatLimit)
    TextView tvAIChatLimit;

    @BindView(R.id.tvAIDailyLimit)
    TextView tvAIDailyLimit;

    @BindView(R.id.tvAISystemDown)
    TextView tvAISystemDown;

    @BindView(R.id.tvFailPurchaseValidation)
    TextView tvFailPurchaseValidation;

    @BindView(R.id.tvFailNextUnAckValidation)
    TextView tvFailNextUnAckValidation;

    @BindView(R.id.tvForcePremium)
    TextView tvForcePremium;

    @BindView(R.id.tvForceUserLegacy)
    TextView tvForceUserLegacy;

    @BindView(R.id.tvFakeATnTCarrier)
    TextView tvFakeATnTCarrier;

    @BindView(R.id.tvIgnoreBatteryOptim)
    TextView tvIgnoreBatterOptimizations;

    @BindView(R.id.tvRcsChatFeatures)
    TextView tvRcsChatFeatures;

    @BindView(R.id.tvPrintAIChatId)
    TextView tvPrintAIChatId;

    @BindView(R.id.sms_only_arrow_disclosure)
    ImageView ivSMSOnlyArrowDisclosure;

    @BindView(R.id.p_country_arrow)
    ImageView ivForcePCountryArrow;

    @BindView(R.id.tvForceSendAsSMS)
    TextView tvForceRespondViaSMSOnly;

    @BindView(R.id.tvForcePurchaseOldAPi)
    TextView tvForcePurchaseOldAPi;

    @BindView(R.id.tvForcePCountry)
    TextView tvForcePCountry;
    @BindView(R.id.llForceSendAsSMS)
    ViewGroup mForceSendSMSLayout;

    @BindColor(R.color.blue)
    int blue;

    @BindView(R.id.lnVendor)
    ViewGroup mVendorInfoGroup;
    @BindView(R.id.lnUser)
    ViewGroup mUserLayout;
    @BindView(R.id.lvProgress)
    ViewGroup mLoadingProgressLayout;
    @BindView(R.id.lvChatbots)
    ViewGroup mChatbotsLayout;
    @BindView(R.id.lvChatbotsScenarios)
    ViewGroup mChatbotsSettingsLayout;
    @BindView(R.id.lvMeetings)
    ViewGroup mMeetingsMngmtGroup;
    @BindView(R.id.ll_rating)
    ViewGroup mGroupRating;
    @BindView(R.id.tv_total_rating)
    TextView tvUserRating;
    @BindView(R.id.tv_rating)
    RatingBar mUserRating;
    @BindView(R.id.tvUserCategories)
    TextView mUserCategories;
    @BindView(R.id.llSelectSimNumber)
    ViewGroup mSelectedSimGroup;
    @BindView(R.id.btn_share_menu_vendor)
    MaterialButton vendorShareButton;

    @BindView(R.id.tvSelectedSimNumber)
    TextView mSelectedSimNumber;

    @BindView(R.id.tvLocation)
    TextView mUserLocation;
    String mUserResolvedAddress;
    @BindView(R.id.llViewLocation)
    ViewGroup mViewLocationLayout;
    @BindView(R.id.llCategories)
    ViewGroup mViewCategoriesLayout;
    @BindView(R.id.llBusinessPhone)
    ViewGroup mViewBusinessPhoneLayout;
    @BindView(R.id.llBusinessEmail)
    ViewGroup mViewBusinessEmailLayout;
    @BindView(R.id.llRemoveOnlineProfile)
    ViewGroup mRemoveOnlineProfileLayout;
    @BindView(R.id.llLearnMoreSection)
    ViewGroup mMainUserLayout;
    /**
     * Editor for the opening message of the bot's first step; refreshChatBotSettings configures it
     * each time it redraws, and the text watcher copies every edit into chatBot.
     */
    @BindView(R.id.et_instructions)
    MaterialEditText mInstructionsEditText;
    @BindView(R.id.tvResetChatbotContactsTime)
    TextView tvResetChatbotContactsTime;
    @BindView(R.id.tvResetChatbotTime)
    TextView tvResetChatbotTime;
    @BindView(R.id.profile_image2)
    SimpleDraweeView mProviderImageView;
    @BindView(R.id.profile_image)
    SimpleDraweeView mUserImageView;
    @BindView(R.id.iv_avatar_background)
    SimpleDraweeView mAvatarBackgroundView;
    //
    // Debug buttons
    //
    @BindView(R.id.llDebugSettings)
    ViewGroup mDebugOptionsGroup;
    @BindView(R.id.cb_missingCallContact)
    ImageView cbMissingCallContact;
    @BindView(R.id.cb_ignoreIntCalls)
    ImageView cbIgnoreIntCalls;
    @BindView(R.id.cb_missingCallNonContact)
    ImageView cbMissingCallNonContact;
    @BindView(R.id.tvMissingCallContact)
    TextView tvMissingCallContact;
    @BindView(R.id.tvMissingCallNonContact)
    TextView tvMissingCallNonContact;

    /**
     * Focus target for clearFocus: moving focus here takes it off the instructions editor, which
     * fires focusChange and schedules a bot update.
     */
    @BindView(R.id.v_focus_stub)
    View focusStubView;

    /**
     * True from the moment a profile-removal update is sent until one of the two profile callbacks
     * handles it; both callbacks ignore updates that arrive while it is false.
     */
    boolean unbecomeProviderInProgress;
    /**
     * Sends the edited opening message when the editor loses focus. Pending updates are cancelled
     * first and the send is posted 100 ms later, so several quick focus losses end up as a single
     * posted runnable.
     */
    private View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // if I lose focus, update chatbot
            if (!hasFocus) {
                cancelUpdateCalls();
                mMainHandler.postDelayed(updateBotRunnable, 100);
            }
        }
    };
    /**
     * Sends the current chatBot, which the text watcher has already modified in place, so no extra
     * copy of the editor text is needed here.
     */
    private Runnable updateBotRunnable = new Runnable() {
        @Override
        public void run() {
            getSdkProxy().updateAssistantBot(chatBot);
        }
    };
    /**
     * Keeps chatBot in step with the editor while the user types; refreshChatBotSettings detaches
     * it before filling the editor so that loading text does not write back into the bot.
     */
    private TextWatcher chatbotwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before it is stored, so typing "  Hello  " stores "Hello" while
            // the editor still shows the spaces. This needs chatBot to be non-null, which holds
            // because the watcher is only attached once a bot exists.
            chatBot.getFirstStep().setOpeningMessage(mInstructionsEditText.getText().toString().trim());
        }
    };
    /**
     * Copy of the SMS-type bot. It stays null until a bot list containing one arrives, and while
     * it is null refreshChatBotSettings shows the loading row and the reset menus drop their
     * selection.
     */
    CallAssistBot chatBot;
    /**
     * Created lazily on the first populateUserAndData call and reused after that.
     */
    private PhoneNumberUtil phoneUtil;
    /**
     * Created lazily, either by the set-as-default click or by onActivityResult, whichever runs
     * first.
     */
    private ChangeDefaultSmsAppHelper mChangeDefaultSmsAppHelper;
    /**
     * Set just before the default-SMS helper starts; redirectIfNeeded reads it and clears it, so
     * the analytics event is logged for at most one attempt.
     */
    private boolean setAsDefaultSMSStarted;
    /**
     * Tooltip shown by showBecomeVendorTooltip; set back to null whenever it is dismissed, so the
     * dismiss calls are safe to repeat.
     */
    private ViewTooltip.TooltipView mBecomeVendorTooltipPopup;
    /**
     * Counts version-row taps modulo the trigger count; the issue report is sent when it wraps to
     * zero.
     */
    private int mClicksCount = 0;
    /**
     * Single debounce timestamp shared by most rows, so a tap on one row within 300 ms of a
     * handled tap on another row is also ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Non-null only while the delete-token dialog exists; its dismiss listener clears it, and
     * every countdown or SMS update checks it before touching the dialog.
     */
    private AlertDialog deleteTokenAlertDialog;
    /**
     * Running delete countdown, or null when no countdown is running; invalidateDeleteTimer
     * cancels it and clears it.
     */
    private CountDownTimer mTimer;
    /**
     * Receiver for SmsRetriever broadcasts; non-null only between registerToSmsBroadcastReceiver
     * and unregisterSMSReceiver.
     */
    private SignupSmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * True while an SMS code is expected. onAttach uses it to register again after reattachment,
     * and messageReceived drops messages while it is false.
     */
    boolean listensToSMS;
    /**
     * Remaining countdown state; zero means the next countdown starts fresh.
     */
    int countdownSeconds;

    /**
     * The toolbar settings (title not centered, no elevation) are attached to the instance before
     * it is returned, so they are in place before the fragment is shown.
     */
    public static AssistantSettingsFragment newInstance() {
        AssistantSettingsFragment instance = new AssistantSettingsFragment();
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        instance.assignToolBarConfig(toolBarConfig);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_settings_fragment;
    }

    /**
     * Returning false means the root activity's menu is not kept while this screen is shown.
     */
    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu, which willBeDisplayed refreshes with
        // invalidateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolBarConfig().title = getString(R.string.assistant_settings);
        // Each reset-time tap opens a popup anchored to the current value. The 300 ms check drops
        // double taps: after a tap handled at 1000 ms, a tap at 1200 ms is ignored and one at 1350
        // ms opens the menu.
        mllResetChatbotTime.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            final PopupMenu popupMenu = new PopupMenu(getContext(), tvResetChatbotTime);
            popupMenu.getMenuInflater().inflate(R.menu.text_menu, popupMenu.getMenu());

            // Maps the chosen item to milliseconds. For example, menu_item2 reads 1440 minutes and
            // stores 86,400,000 ms. An id that matches no case leaves the value at 0.
            popupMenu.setOnMenuItemClickListener(item -> {
                long selectedSession = 0;
                switch (item.getItemId()) {
                    case R.id.menu_item1:
                        selectedSession = TimeUnit.SECONDS.toMillis(resetBotTimes.get(0));
                        break;
                    case R.id.menu_item2:
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(1));
                        break;
                    case R.id.menu_item3:
                        //1 week
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(2));
                        break;
                    case R.id.menu_item4:
                        //30days
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(3));
                        break;
                    case R.id.menu_item5:
                        // never
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(4));
                        break;
                }

                // A selection made before the bot has loaded is dropped. Otherwise the value is
                // set on chatBot in place and the whole bot is sent, after a forced progress
                // display and after any pending update is cancelled; the result comes back through
                // onAssistantBotsUpdated.
                if (chatBot != null) {
                    chatBot.setResetSessionAfter(selectedSession);
                    mMediator.actionInProgressForceDisplay();
                    cancelUpdateCalls();
                    getSdkProxy().updateAssistantBot(chatBot);
                }
                return true;
            });
            // Titles are built from the same millisecond durations that the click handler stores,
            // so each label matches the value it sets.
            popupMenu.getMenu().findItem(R.id.menu_item1).setTitle(UiUtils.getTimeTextForIgnoringCalls(0));
            popupMenu.getMenu().findItem(R.id.menu_item1).setVisible(true);
            //1day
            popupMenu.getMenu().findItem(R.id.menu_item2).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.DAYS.toMillis(1)));
            popupMenu.getMenu().findItem(R.id.menu_item2).setVisible(true);
            //1 week
            popupMenu.getMenu().findItem(R.id.menu_item3).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.DAYS.toMillis(7)));
            popupMenu.getMenu().findItem(R.id.menu_item3).setVisible(true);
            //30days
            popupMenu.getMenu().findItem(R.id.menu_item4).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.DAYS.toMillis(30)));
            popupMenu.getMenu().findItem(R.id.menu_item4).setVisible(true);
            // never
            popupMenu.getMenu().findItem(R.id.menu_item5).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.MINUTES.toMillis(RESET_TIME_NEVER)));
            popupMenu.getMenu().findItem(R.id.menu_item5).setVisible(true);
            popupMenu.show();
        });


        // Same menu as the reset row above, but the choice is written with
        // setResetSessionAfterForContacts and shown in the contacts row.
        mllResetChatbotContactsTime.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            final PopupMenu popupMenu = new PopupMenu(getContext(), tvResetChatbotContactsTime);
            popupMenu.getMenuInflater().inflate(R.menu.text_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                long selectedSession = 0;
                switch (item.getItemId()) {
                    case R.id.menu_item1:
                        selectedSession = TimeUnit.SECONDS.toMillis(resetBotTimes.get(0));
                        break;
                    case R.id.menu_item2:
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(1));
                        break;
                    case R.id.menu_item3:
                        //1 week
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(2));
                        break;
                    case R.id.menu_item4:
                        //30days
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(3));
                        break;
                    case R.id.menu_item5:
                        // never
                        selectedSession = TimeUnit.MINUTES.toMillis(resetBotTimes.get(4));
                        break;
                }
                // Again dropped while chatBot is null; the update otherwise follows the same
                // cancel-then-send order as the other reset row.
                if (chatBot != null) {
                    chatBot.setResetSessionAfterForContacts(selectedSession);
                    mMediator.actionInProgressForceDisplay();
                    cancelUpdateCalls();
                    getSdkProxy().updateAssistantBot(chatBot);
                }
                return true;
            });
            popupMenu.getMenu().findItem(R.id.menu_item1).setTitle(UiUtils.getTimeTextForIgnoringCalls(0));
            popupMenu.getMenu().findItem(R.id.menu_item1).setVisible(true);
            //1day
            popupMenu.getMenu().findItem(R.id.menu_item2).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.DAYS.toMillis(1)));
            popupMenu.getMenu().findItem(R.id.menu_item2).setVisible(true);
            //1 week
            popupMenu.getMenu().findItem(R.id.menu_item3).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.DAYS.toMillis(7)));
            popupMenu.getMenu().findItem(R.id.menu_item3).setVisible(true);
            //30days
            popupMenu.getMenu().findItem(R.id.menu_item4).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.DAYS.toMillis(30)));
            popupMenu.getMenu().findItem(R.id.menu_item4).setVisible(true);
            // never
            popupMenu.getMenu().findItem(R.id.menu_item5).setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.MINUTES.toMillis(RESET_TIME_NEVER)));
            popupMenu.getMenu().findItem(R.id.menu_item5).setVisible(true);

            popupMenu.show();
        });

        // Opens the send-method popup. The arrow points up while the menu is open and the dismiss
        // listener turns it back down on any close.
        mForceSendSMSLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            ivSMSOnlyArrowDisclosure.setImageDrawable(getResources().getDrawable(R.drawable.arrow_disclosure_up));

            final PopupMenu popupMenu = new PopupMenu(getContext(), tvForceRespondViaSMSOnly);
            popupMenu.getMenuInflater().inflate(R.menu.text_menu, popupMenu.getMenu());
            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu popupMenu) {
                    ivSMSOnlyArrowDisclosure.setImageDrawable(getResources().getDrawable(R.drawable.arrow_disclosure_down));
                }
            });
            popupMenu.setOnMenuItemClickListener(item -> {

                // Remembers the old value so the analytics event fires only when the choice
                // actually changed.
                boolean shouldSendSMSOnly = BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly();
                switch (item.getItemId()) {
                    case R.id.menu_item1:
                        BuglePrefs.getAppPrefs().setShouldRespondViaSMSOnly(true);
                        break;
                    case R.id.menu_item2:
                        BuglePrefs.getAppPrefs().setShouldRespondViaSMSOnly(false);
                        break;
                }

                // Redraws first so the row shows the new method before the confirmation dialog
                // appears.
                populateUserAndData();

                // Shown whenever SMS only is in effect after the tap, including when it was
                // already on. The dialog cannot be cancelled by back or an outside tap; only its
                // button closes it.
                if (BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getBaseActivity(), R.style.BugleTheme_AlertDialogCustom);
                    builder.setTitle(getString(R.string.assistant_force_respond_via_sms_only_title))
                            .setMessage(getString(R.string.assistant_force_respond_via_sms_only_confirm))
                            .setCancelable(false)
                            .setPositiveButton(R.string.assistant_force_respond_via_sms_only_button, (dialog, i) -> dialog.dismiss());
                    builder.create().show();
                }

                // For example, choosing SMS only while it is already on logs nothing, and
                // switching from SMS only to SMS or MMS logs the item name "SMS or MMS".
                if (shouldSendSMSOnly != BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly()) {
                    Bundle params = new Bundle();
                    String value = BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly() ? "SMS only" : "SMS or MMS";
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
                    reportFirebaseEvent("assistant_send_msg_method", params);
                }
                return true;
            });

            popupMenu.getMenu().findItem(R.id.menu_item1).setTitle(getString(R.string.assistant_force_respond_sms_only));
            popupMenu.getMenu().findItem(R.id.menu_item1).setVisible(true);
            popupMenu.getMenu().findItem(R.id.menu_item2).setTitle(getString(R.string.assistant_force_respond_sms_or_mms));
            popupMenu.getMenu().findItem(R.id.menu_item2).setVisible(true);
            popupMenu.show();
        });


        // Any vertical scroll closes the become-vendor tooltip with its animated close, so it does
        // not float over content that has moved.
        mMainScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != oldScrollY) {
                    dismissBecomeVendorTooltipPopup(false);
                }
            }
        });

        // The unique name lets several instances register mediators without clashing. The combined
        // mediator routes bot, user-state, account-deletion and user-update results to the
        // listener methods below; the cast requires the host activity to be a
        // BugleActionBarActivity.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder()
                .add(new AssistantGetBotMediator(this))
                .add(new AssistantUpdateBotMediator(this))
                .add(new AssistantGetUserStatesMediator(this))
                .add(new DeleteAccountMediator(this))
                .add(new UpdateUserMediator(this))
                .build()
        );
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // The mediator is registered before populateUserAndData runs, so results of a bot fetch
        // started there can be delivered to the listener methods.
        getFacade().registerMediator(mMediator);
        invalidateOptionsMenu();
        populateUserAndData();
    }

    @Override
    public void willBeHidden() {
        // Removing the mediator stops further SDK callbacks from reaching this screen. clearFocus
        // then moves focus off the editor, which still posts a delayed bot update through
        // focusChange, and hideKeyboard closes the keyboard.
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
        mMediator.removeProgressDialogCallbacks();
        clearFocus();
        hideKeyboard();
    }

    /**
     * Returns the host's cached subscription result only when the host is a
     * ConversationListActivity, and null for any other host.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            return ((ConversationListActivity) activity).subscriptionResult;
        }
        return null;
    }

    /**
     * Recomputes every row's visibility and text from the logged-in user, preferences and device
     * state, then refreshes the bot section. Debug toggles call it again after each change, so it
     * has to be safe to repeat.
     */
    public void populateUserAndData() {
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(Factory.get().getApplicationContext());
        }
        // loggedInUser may be null; the login and guest checks below read from this one snapshot.
        final User user = getSdkProxy().loggedInUser();
        final boolean isUserLoggedIn = user != null;
        final boolean isGuestUser = UiUtils.isGuestUser(user);


        // Guests see the learn-more and guest login rows, while every other case hides them.
        mMainUserLayout.setVisibility(isGuestUser ? View.VISIBLE : View.GONE);
        mGuestLogin.setVisibility(isGuestUser ? View.VISIBLE : View.GONE);

        // show/hide the logout
        mLogoutLayout.setVisibility(isUserLoggedIn && !isGuestUser ? View.VISIBLE : View.GONE);

        // show/hide the delete account
        mDeleteLayout.setVisibility(isUserLoggedIn ? View.VISIBLE : View.GONE);

        // show/hide remove pofile >>>
        mRemoveOnlineProfileLayout.setVisibility(isUserLoggedIn && !isGuestUser && user.getContactsAppUserDetails() != null
                && user.getContactsAppUserDetails().isVendor() ? View.VISIBLE : View.GONE);

        // Both reset-time rows need a logged-in user, because their handlers update the user's
        // bot.
        mllResetChatbotTime.setVisibility(isUserLoggedIn ? View.VISIBLE : View.GONE);
        mllResetChatbotContactsTime.setVisibility(isUserLoggedIn ? View.VISIBLE : View.GONE);

        // build version
        String versionData = getString(R.string.version_data_unformatted, "1.1.246", 599);
        mVersion.setText(versionData);
        // languages
        List<Locale> supportedLangs = new ArrayList<Locale>();
        supportedLangs.add(UiUtils.getSystemLocale());
        supportedLangs.addAll(BuglePrefsKeys.SUPPORTED_LOCALES);
        List<String> supportedDispLangs = new ArrayList<>();
        supportedDispLangs.add(getString(R.string.system_language));
        supportedDispLangs.addAll(Lists.transform(BuglePrefsKeys.SUPPORTED_LOCALES, lang -> lang.getDisplayLanguage()));
        Locale currentLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
        int langIndex = 0;
        // Picks the last index whose language matches the current locale, unless the system entry
        // at index 0 matches and the system locale flag is set, in which case it stops at 0. For
        // example, with an English system locale and English also at index 2, the flag set gives 0
        // (system language) and the flag clear gives 2.
        for (int i = 0; i < supportedLangs.size(); i++) {
            Locale locale = supportedLangs.get(i);
            if (locale.getLanguage().equals(currentLocale.getLanguage())) {
                if (i == 0 && BuglePrefs.getAppPrefs().isSystemLocaleSet()) {
                    langIndex = i;
                    break;
                }
                langIndex = i;
            }
        }
        mLanguages.setText(UiUtils.toFirstUpperCase(supportedDispLangs.get(langIndex)));

        //
        // Show debug options in the development environment
        //
        mDebugOptionsGroup.setVisibility(isUserLoggedIn && BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON ? View.VISIBLE : View.GONE);

        // Each debug row shows the enabled or disabled string for its own preference flag, so
        // rewriting the flag and calling this method again is enough to refresh the row.
        String failValidation = getString(BuglePrefs.getAppPrefs().shouldFailPurchaseValidation() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvFailPurchaseValidation.setText(failValidation);

        String failNextValidation = getString(BuglePrefs.getAppPrefs().shouldFailNextBgPurchaseValidation() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvFailNextUnAckValidation.setText(failNextValidation);

        // Premium
        String forcePremium = getString(BuglePrefs.getAppPrefs().shouldForcePremium() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvForcePremium.setText(forcePremium);

        // Legacy
        String forceLegacy = getString(BuglePrefs.getAppPrefs().shouldForceLegacy() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvForceUserLegacy.setText(forceLegacy);

        // Send As SMS Only
        String forceSendSMSAsOnly = getString(BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly() ? R.string.assistant_force_respond_sms_only : R.string.assistant_force_respond_sms_or_mms);
        tvForceRespondViaSMSOnly.setText(forceSendSMSAsOnly);

        //
        // Force Purchase Use Old Api.
        //
        String forcePurchaseOldApi = getString(BuglePrefs.getAppPrefs().shouldForcePurchaseUseOldAPi() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvForcePurchaseOldAPi.setText(forcePurchaseOldApi);

        // force use PayPal Country
        String pCounty = BuglePrefs.getAppPrefs().getForcedPaypalCountry() != null ? BuglePrefs.getAppPrefs().getForcedPaypalCountry() : "";
        tvForcePCountry.setText(pCounty);

        //Fake ATNT Carrier
        String fAtnt = TextUtils.isEmpty(BuglePrefs.getAppPrefs().useFakeATnTCarrier()) ? getString(R.string.assistant_bot_disabled) : BuglePrefs.getAppPrefs().useFakeATnTCarrier();
        tvFakeATnTCarrier.setText(fAtnt);

        // User Short Once Day
        String userShortOnceADay = getString(BuglePrefs.getAppPrefs().forceUseShortTimes() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvUserShortOnceDay.setText(userShortOnceADay);
        // Ignore Battery Optimizations
        String packageName = Factory.get().getApplicationContext().getPackageName();
        PowerManager pm = (PowerManager) Factory.get().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        boolean isWhiteListed = pm.isIgnoringBatteryOptimizations(packageName);
        String ignoreBatteryOptimizations = getString(!isWhiteListed ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvIgnoreBatterOptimizations.setText(ignoreBatteryOptimizations);
        //Read & Actionable Notifications AKA Rcs chat features
        boolean isRcsChatFeaturesOn = UiUtils.isReadNotificationServiceEnabled(Factory.get().getApplicationContext());
        String rcsChatFeatures = getString(isRcsChatFeaturesOn ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvRcsChatFeatures.setText(rcsChatFeatures);

        //print AI chat id
        String printChatId = getString(BuglePrefs.getAppPrefs().shouldAIPrintChatId() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvPrintAIChatId.setText(printChatId);

        //ai system down
        String aiSystemDown = getString(BuglePrefs.getAppPrefs().isAIDebugSystemDownOn() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvAISystemDown.setText(aiSystemDown);

        //ai daily limit down
        String aiDailyLimit = getString(BuglePrefs.getAppPrefs().isAIDebugDailyChatLimitReached() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvAIDailyLimit.setText(aiDailyLimit);

        //ai chat limit
        String aiChatLimit = getString(BuglePrefs.getAppPrefs().isAIDebugChatLimitReached() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled);
        tvAIChatLimit.setText(aiChatLimit);

        //set as default (always hidden)
        mSetDefaultSMSAppLayout.setVisibility(OsUtil.isDefaultSMS() ? View.GONE : bidiFormatter.isRtlContext() ? View.GONE : View.GONE);

        // The SMS settings row appears only while this app is the default SMS app.
        mSMSSettings.setVisibility(OsUtil.isDefaultSMS() ? View.VISIBLE : View.GONE);


        // SIM details are read only when all required permissions are granted, and the row counts
        // as dual SIM only when more than one subscription is active.
        final boolean isOnlineSimEnabled = OsUtil.hasAllRequiredPermissions();
        final boolean isDualSim = isOnlineSimEnabled && PhoneUtils.getDefault().getActiveSubscriptionCount() > 1;

        //Online offline sims
        int prvSub = -1;
        if (isOnlineSimEnabled) {
            if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() != -1) {
                int registeredSubId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                for (SubscriptionInfo info : PhoneUtils.getDefault().toLMr1().getActiveSubscriptionInfoList()) {
                    if (registeredSubId == info.getSubscriptionId()) {
                        prvSub = info.getSimSlotIndex() + 1;
                        break;
                    }
                }
            }
        }
        mSelectedSimGroup.setVisibility(View.VISIBLE);
        // On a single-SIM device the listener is removed, so the row stays visible but does
        // nothing when tapped. On dual SIM, taps are debounced and open the host's SIM selector
        // only when the host is a ConversationListActivity.
        mSelectedSimGroup.setOnClickListener(!isDualSim ? null : v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (getBaseActivity() instanceof ConversationListActivity) {
                ((ConversationListActivity) getBaseActivity()).showSelectorSimPermissionsDialog();
            }
        });
        mSelectedSimNumber.setText(prvSub == -1 ? getString(R.string.unknown_phone_number_pref_display_value) : getString(R.string.sim_slot_identifier, prvSub));

        // Passing false makes an already-loaded bot be reloaded from the database before the
        // editor is filled.
        refreshChatBotSettings(false);
    }

    /**
     * Fills the vendor header: business name, provider avatar, rating summary and categories.
     * Names and categories are wrapped with the bidi formatter so that mixed-direction text keeps
     * its order.
     */
    private void setupVendorHeader(User user) {
        final Resources res = getResources();
        String infoTxt = getString(R.string.empty_string);

        final String businessName = user.getVendorBusinessName();
        final String lowercaseBusinessName = bidiFormatter.unicodeWrap(businessName);
        SpannableString spanString = new SpannableString(lowercaseBusinessName);
        mProfileName.setText(spanString);

        // The top user image is hidden and the bottom provider image is shown, loaded at 384x384
        // with the default avatar as placeholder.
        mUserImageView.setVisibility(View.GONE);
        showHideBottomAvatar(true);
        ImageRequestBuilder request = getSdkProxy().loadPicture(user.getPicture(), Picture.ThumbnailVariant.THUMBNAIL_384_X_384);
        ImageUtils.setImage(mProviderImageView, request, R.drawable.ic_default_user_avatar_82dp);

        mGroupRating.setVisibility(View.VISIBLE);
        final int totalRatings = user.getVendorRatingsCount();
        tvUserRating.setVisibility(View.VISIBLE);
        // Zero ratings shows the no-ratings text in parentheses, while a count such as 12 shows
        // "(12)" formatted in the app's current locale.
        if (totalRatings == 0) {
            tvUserRating.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s)", getString(R.string.no_ratings_yet)));
        } else {
            tvUserRating.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%d)", totalRatings));
        }
        mUserRating.setRating(user.getVendorStarRating());


        // Category names are joined with commas, so Food and Bakery become "Food, Bakery". The row
        // is clickable only when at least one category exists, and otherwise it is hidden with
        // empty text.
        if (user.getVendorCategories().size() > 0) {
            mViewCategoriesLayout.setVisibility(View.VISIBLE);
            String categoriesStr = TextUtils.join(", ", Lists.transform(user.getVendorCategories(), BusinessCategory.GET_NAME).toArray());
            infoTxt = bidiFormatter.unicodeWrap(categoriesStr);
            mUserCategories.setText(infoTxt);
            mUserCategories.setClickable(true);
        } else {
            mViewCategoriesLayout.setVisibility(View.GONE);
            mUserCategories.setText(infoTxt);
            mUserCategories.setClickable(false);
        }
    }

    /**
     * Vendor profiles use the business phone number, while others use their personal number, or
     * null when the user has no phone number object.
     */
    private String getProfilePhoneNumber(User u) {
        if (u.isContactsVendorProfile()) {
            return u.getVendorBusinessPhoneNumber();
        }
        return u.getPhoneNumber() != null ? u.getPhoneNumber().getNumber() : null;
    }

    private void showHideBottomAvatar(boolean show) {
        mProviderImageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Runs at most once per install, because the done-once preference is written before the
     * tooltip is built. Any open tooltip is closed first, and the bubble is two thirds of the
     * screen width, so 720 px on a 1080 px screen.
     */
    private void showBecomeVendorTooltip() {
        if (!BuglePrefs.getAppPrefs().isBecomeVendorDoneOnce()) {
            dismissAllTooltips(true);
            BuglePrefs.getAppPrefs().setBecomeVendorDoneOnce(true);
            View rootView = getLayoutInflater().inflate(R.layout.assistant_tooltip, null);
            TextView instructionText = rootView.findViewById(R.id.tv_primary_text);
            instructionText.setText(getString(R.string.bubble_become_a_vendor_once));
            instructionText.setMaxLines(Integer.MAX_VALUE);
            DisplayMetrics displaymetrics = getContext().getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;
            ViewGroup vg = rootView.findViewById(R.id.main_content);
            vg.getLayoutParams().width = 2 * width / 3;
            // Anchored below the vendor section, it never hides on a timer and closes on tap. Its
            // hide callback clears the stored reference through dismissAllTooltips.
            mBecomeVendorTooltipPopup = ViewTooltip.on(this, mVendorInfoGroup)
                    .customView(rootView)
                    .shadowColor(getResources().getColor(R.color.c10_black_25_transparent))
                    .withShadow(true)
                    .autoHide(false, 0)
                    .clickToHide(true)
                    .corner(getResources().getDimensionPixelSize(R.dimen.tooltip_dialog_radius))
                    .arrowWidth(getResources().getDimensionPixelSize(R.dimen.spacing_mid_normal))
                    .arrowHeight(getResources().getDimensionPixelSize(R.dimen.spacing_large))
                    .position(ViewTooltip.Position.BOTTOM)
                    .color(getResources().getColor(R.color.primary_purple, null))
                    .distanceWithView(-getResources().getDimensionPixelSize(R.dimen.tooltip_dialog_downtarget))
                    .onHide(view -> dismissAllTooltips(true))
                    .show();
        }
    }


    private void dismissAllTooltips(boolean now) {
        dismissBecomeVendorTooltipPopup(now);
    }

    /**
     * now chooses between an immediate close and an animated one. The reference is cleared
     * afterward, so a second call does nothing.
     */
    private void dismissBecomeVendorTooltipPopup(final boolean now) {
        if (mBecomeVendorTooltipPopup != null) {
            if (now) {
                mBecomeVendorTooltipPopup.closeNow();
            } else {
                mBecomeVendorTooltipPopup.close();
            }
            mBecomeVendorTooltipPopup = null;
        }
    }

    /**
     * With no bot, shows loading and requests the bot list; onAssistantBotReceived then calls back
     * with true. With a bot, false first replaces chatBot with the database copy, while true keeps
     * the copy a callback has just stored, and the settings are then drawn from it.
     */
    private void refreshChatBotSettings(boolean fromDb) {
        // when we have no instructions data, we fetch it and show a loading
        if (chatBot == null) {
            mChatbotsLayout.setVisibility(View.GONE);
            mChatbotsSettingsLayout.setVisibility(View.GONE);
            mMeetingsMngmtGroup.setVisibility(View.GONE);
            mLoadingProgressLayout.setVisibility(View.VISIBLE);
            // If this request fails, onAssistantBotReceiveError retries every 500 ms for as long
            // as chatBot stays null.
            getSdkProxy().getAssistantBots(null);
        } else {
            if (!fromDb) {
                chatBot = getDatabaseProxy().assistantBot();
            }
            mLoadingProgressLayout.setVisibility(View.GONE);
            mChatbotsLayout.setVisibility(View.VISIBLE);
            mChatbotsSettingsLayout.setVisibility(View.GONE);
            mMeetingsMngmtGroup.setVisibility(View.VISIBLE);
            // Both reset rows show the bot's stored millisecond values as text.
            UiUtils.setTimeTextForIgnoringCalls(tvResetChatbotTime, chatBot.getResetSessionAfter());
            UiUtils.setTimeTextForIgnoringCalls(tvResetChatbotContactsTime, chatBot.getResetSessionAfterForContacts());

            // The watcher is removed before setText so the loaded message is not written back into
            // chatBot, and it is attached again afterward. The focus listener is set again here,
            // replacing any earlier one.
            mInstructionsEditText.removeTextChangedListener(chatbotwatcher);
            mInstructionsEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // The editor takes up to 1000 characters on unlimited lines, with sentence
            // capitalization.
            mInstructionsEditText.setMaxChars(1000);
            mInstructionsEditText.setMaxLines(Integer.MAX_VALUE);
            mInstructionsEditText.setText(chatBot.getFirstStep().getOpeningMessage());
            mInstructionsEditText.addTextChangedListener(chatbotwatcher);
            mInstructionsEditText.setOnFocusChangeListener(focusChange);
        }
    }

    @OnClick(R.id.llGuestSubtitle)
    void guestSubtitleClick() {
        // Opens the inline login dialog for a guest user.
        showInlineLoginDialog(true);
    }

    @OnClick(2131427624)
    void btnguestSubtitleClick() {
        // Delegates to guestSubtitleClick so that both views open the same login dialog.
        guestSubtitleClick();
    }

    @OnClick(2131428566)
    void missingCallContactClick() {
        // Toggles replies to contacts after the contacts permission check. A copy with the flag
        // flipped is sent, and chatBot itself changes only when onAssistantBotsUpdated replaces
        // it.
        showChatBotSelector("missingCC", () -> {
            CallAssistBot newBot = new CallAssistBot(chatBot);
            newBot.setReplyToContacts(!chatBot.isReplyToContacts());
            mMediator.actionInProgress();
            cancelUpdateCalls();
            getSdkProxy().updateAssistantBot(newBot);
        });
    }

    @OnClick(2131428533)
    void ignoreIntCallsClick() {
        ((Runnable) () -> {
            CallAssistBot newBot = new CallAssistBot(chatBot);
            newBot.setIgnoreInternationCall(!chatBot.isIgnoreInternationCall());
            mMediator.actionInProgress();
            cancelUpdateCalls();
            getSdkProxy().updateAssistantBot(newBot);
        }).run();
    }

    @OnClick(2131428567)
    void missingCallNonContactClick() {
        // Toggles replies to non-contacts, gated by the call-log permission.
        showChatBotSelector("missingCNC", () -> {
            CallAssistBot newBot = new CallAssistBot(chatBot);
            newBot.setReplyToNonContacts(!chatBot.isReplyToNonContacts());
            mMediator.actionInProgress();
            cancelUpdateCalls();
            getSdkProxy().updateAssistantBot(newBot);
        });
    }

    /**
     * Runs the change only once the permission for its reason string is in place; nothing happens
     * while chatBot is null or for an unknown reason. For "noncontactHi" without SMS permissions
     * the user is redirected to the permission check and the change is not run. The two dialog
     * paths run it after the dialog callback.
     */
    private void showChatBotSelector(String reason, Runnable runnable) {
        if (chatBot == null) {
            return;
        }
        if (reason.equals("noncontactHi")) {
            if (OsUtil.hasRequiredSMSPermissions()) {
                runnable.run();
            } else {
                UiUtils.redirectToPermissionCheckIfNeeded(getActivity());
            }
        } else if (reason.equals("missingCNC")) {
            if (OsUtil.hasCallLogPermission()) {
                runnable.run();
            } else {
                UiUtils.showCallLogAndSMSPermissionDialog(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        // The dialog callback can arrive after the fragment has been detached, so
                        // the change is skipped in that case.
                        if (!isAdded()) {
                            return;
                        }
                        runnable.run();
                    }
                });
            }
        } else if (reason.equals("missingCC")) {
            if (OsUtil.hasContactsPermission()) {
                runnable.run();
            } else {
                UiUtils.showContactsPermissionDialog(getActivity(), true, () -> {
                    // Any exception from the change after the contacts dialog is caught and
                    // dropped.
                    try {
                        runnable.run();
                    } catch (Exception e) {
                    }
                }, null, true);
            }
        }
    }

    @OnClick(2131428562)
    void mSetupClick() {
        // Without a user this opens signup. With a user, an empty schedule page URL or meetings
        // that are not yet set up open the setup flow, and otherwise the schedule page opens in
        // the browser.
        if (UiUtils.isUserExists()) {
            String url = UiUtils.getSdkProxy().loggedInUser().getSchedulePageUrl();
            if (TextUtils.isEmpty(url) || BuglePrefs.getAppPrefs().isMeetingNotSetup(true)) {
                UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, false, true, false, -1);
            } else {
                UIIntents.get().launchBrowserForUrl(getActivity(), url);
            }
        } else {
            UIIntents.get().launchSignupActivity(getActivity());
        }
    }

    @OnClick(2131428561)
    void mTypesClick() {
        // Signed-in users get the meetings setup flow; anyone else is sent to signup.
        if (UiUtils.isUserExists()) {
            UIIntents.get().launchMeetingsSetupActivity(getActivity(), true, false, false, false, false, -1);
        } else {
            UIIntents.get().launchSignupActivity(getActivity());
        }
    }

    @OnClick(2131428486)
    void calendarClick() {
        // Opens the meetings setup variant reached through the single-flag launcher, or signup
        // without a user.
        if (UiUtils.isUserExists()) {
            UIIntents.get().launchMeetingsSetupActivity(getActivity(), true);
        } else {
            UIIntents.get().launchSignupActivity(getActivity());
        }
    }

    @OnClick(2131428623)
    void resetStateClick() {
        // Asks for confirmation first. On yes, the stored assistant settings map gets an empty
        // list under "assistantWS" and an empty map under "assistantUC", is written back, and then
        // all assist states are cleared.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.app_name)
                .setMessage(R.string.assigned_chatbots_advanced_reset_confirmation)
                .setPositiveButton(R.string.yes, (dlgInterface, which) -> {
                    Map<String, Object> assistAssignedSenders = BuglePrefs.getAppPrefs().getCallAssistSettings();
                    assistAssignedSenders.put("assistantWS", new ArrayList<String>());
                    assistAssignedSenders.put("assistantUC", new HashMap<String, Integer>());
                    BuglePrefs.getAppPrefs().setCallAssistSettings(assistAssignedSenders);
                    BuglePrefs.getAppPrefs().clearAllAssistStates();
                })
                .setNegativeButton(R.string.no, null);
        builder.show();
    }

    @OnClick(2131428603)
    void printAIChatIdClick() {
        // Debug toggles such as this one flip their preference and then redraw, so the row text
        // updates right away.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        boolean print = BuglePrefs.getAppPrefs().shouldAIPrintChatId();
        BuglePrefs.getAppPrefs().setAIPrintChatId(!print);
        populateUserAndData();
    }

    @OnClick(2131428445)
    void aiSystemDownClick() {
        // Flips the AI system-down debug flag and redraws.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        boolean isOn = BuglePrefs.getAppPrefs().isAIDebugSystemDownOn();
        BuglePrefs.getAppPrefs().setAIDebugSystemDownOn(!isOn);
        populateUserAndData();
    }

    @OnClick(2131428441)
    void aiDailyLimitClick() {
        // Flips the AI daily-limit debug flag and redraws.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        boolean isOn = BuglePrefs.getAppPrefs().isAIDebugDailyChatLimitReached();
        BuglePrefs.getAppPrefs().setAIDebugDailyChatLimitReached(!isOn);
        populateUserAndData();
    }

    @OnClick(2131428440)
    void aiChatLimitClick() {
        // Flips the AI chat-limit debug flag and redraws.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        boolean isOn = BuglePrefs.getAppPrefs().isAIDebugChatLimitReached();
        BuglePrefs.getAppPrefs().setAIDebugChatLimitReached(!isOn);
        populateUserAndData();
    }

    @OnClick(2131428515)
    void failPurchaseValidationClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The notice dialog is shown only when the flag is switched on, not when it is switched
        // off.
        boolean shouldFail = !BuglePrefs.getAppPrefs().shouldFailPurchaseValidation();
        BuglePrefs.getAppPrefs().setShouldFailPurchaseValidation(shouldFail);
        populateUserAndData();
        if (shouldFail) {
            BugleActionBarActivity activity = getBaseActivity();
            activity.showDialog("Next subscription purchase validation will fail");
        }
    }

    @OnClick(2131428514)
    void failNextUnAckValidationClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Same on-only notice as the purchase toggle, here for the next unacknowledged purchase
        // check.
        boolean shouldFail = !BuglePrefs.getAppPrefs().shouldFailNextBgPurchaseValidation();
        BuglePrefs.getAppPrefs().setShouldFailNextBgPurchaseValidation(shouldFail);
        populateUserAndData();
        if (shouldFail) {
            BugleActionBarActivity activity = getBaseActivity();
            activity.showDialog("Next validation of un-acked purchase will fail");
        }
    }

    @OnClick(2131428522)
    void forcePremiumClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Flips forced premium and redraws with no dialog.
        BuglePrefs.getAppPrefs().setShouldForcePremium(!BuglePrefs.getAppPrefs().shouldForcePremium());
        populateUserAndData();
    }

    @OnClick(2131428521)
    void forcePCurrencyClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The arrow points up while the country menu is open, and its dismiss listener turns it
        // back down.
        ivForcePCountryArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_disclosure_up));

        final PopupMenu popupMenu = new PopupMenu(getContext(), tvForcePCountry);
        popupMenu.getMenuInflater().inflate(R.menu.text_menu, popupMenu.getMenu());
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                ivForcePCountryArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_disclosure_down));
            }
        });

        // Requires a ConversationListActivity host with a subscription result that has at least
        // one eligible PayPal entry; country names are taken from that entry's country-to-currency
        // keys.
        CallAssistSubscription pi = (CallAssistSubscription) getSubscriptionStateResult().getEligiblePaypal().get(0);
        final List<String> countries = new ArrayList<>(pi.getCountryToCurrency().keySet());
        // Countries are sorted case-insensitively, "none" is put at index 0, and each item id is
        // its index plus one. For example, keys US, de and FR give [none, de, FR, US], so id 3
        // maps to index 2 and stores FR, while id 1 clears the forced country.
        Collections.sort(countries, (o1, o2) -> o1.compareToIgnoreCase(o2));
        countries.add(0, "none");
        popupMenu.setOnMenuItemClickListener(item -> {
            int index = item.getItemId() - 1;
            if (index != 0) {
                String country = countries.get(index);
                BuglePrefs.getAppPrefs().setForcedPaypalCountry(country);
            } else {
                BuglePrefs.getAppPrefs().setForcedPaypalCountry(null);
            }

            populateUserAndData();
            return true;
        });
        // The inflated placeholder items are cleared so the menu holds only the country list.
        popupMenu.getMenu().clear();
        for (int i = 0; i < countries.size(); i++) {
            String country = countries.get(i);
            popupMenu.getMenu().add(0, i + 1, 0, country).setVisible(true)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        popupMenu.show();
    }

    @OnClick(2131428520)
    void forceLegacyClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Flips forced legacy, redraws, and shows a notice only when it has been turned on.
        BuglePrefs.getAppPrefs().setShouldForceLegacy(!BuglePrefs.getAppPrefs().shouldForceLegacy());
        populateUserAndData();
        if (BuglePrefs.getAppPrefs().shouldForceLegacy()) {
            BugleActionBarActivity activity = getBaseActivity();
            activity.showDialog("This and all future users will be forced to be legacy");
        }
    }

    @OnClick(2131428523)
    void forcePurchaseOldApiClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Flips forced use of the old purchase API, redraws, and shows a notice only when it has
        // been turned on.
        BuglePrefs.getAppPrefs().setShouldForcePurchaseUseOldAPi(!BuglePrefs.getAppPrefs().shouldForcePurchaseUseOldAPi());
        populateUserAndData();
        if (BuglePrefs.getAppPrefs().shouldForcePurchaseUseOldAPi()) {
            BugleActionBarActivity activity = getBaseActivity();
            activity.showDialog("This and all future purchases will use old api");
        }
    }

    @OnClick(2131428516)
    void fakeAtnTCarrierClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The dialog is prefilled with the stored carrier name. Saving stores the trimmed text and
        // redraws, and an empty name makes the row show the disabled label again.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View inputLayout = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText input = inputLayout.findViewById(R.id.et_input);
        input.setHint("carrier name");
        input.setText(BuglePrefs.getAppPrefs().useFakeATnTCarrier());
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        builder.setView(inputLayout);
        builder.setMessage(null);
        builder.setPositiveButton(new SpannableString(getString(R.string.save)),
                (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    BuglePrefs.getAppPrefs().setUseFakeATnTCarrier(name);
                    populateUserAndData();
                });
        builder.setNegativeButton(R.string.cancel, null);

        final AlertDialog passSettingAlertDialog = builder.create();
        // Once the dialog is shown, the input takes focus, the cursor moves to the end of any
        // existing text, and the keyboard request is posted 200 ms later. A missing input service
        // skips that request.
        passSettingAlertDialog.setOnShowListener(dialog -> {
            input.requestFocus();
            if (input.length() > 0)
                input.setSelection(input.length());
            final InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(() -> {
                if (imm == null)
                    return;
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }, 200L);
        });
        passSettingAlertDialog.show();
    }

    @OnClick(2131428528)
    void ignoreBatteryOptimizationsClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent();
        BugleActionBarActivity activity = getBaseActivity();
        String packageName = activity.getPackageName();
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // When the app is not yet exempt, the system request for this package is opened. Otherwise
        // an explanation dialog leads to the general optimization list. Both launches use the
        // request code that onActivityResult checks to redraw.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            activity.startActivityForResult(intent, BATTERY_OPTIMIZ_REQUEST_CODE);
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(getBaseActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setMessage(getString(R.string.assistant_ignore_battery_optimizations_helper))
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent1 = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        getBaseActivity().startActivityForResult(intent1, BATTERY_OPTIMIZ_REQUEST_CODE);
                    }).show();
        }
    }

    @OnClick(2131428608)
    void supportChatFeaturesClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Opens the system settings for the app's read-notification access.
        UiUtils.openAppReadNotificationSettings(getActivity());
    }

    @OnClick(2131428511)
    void expireTrialClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Sets the debug trial expiry to 20000 ms after the current wall-clock time, matching the
        // 20-second toast.
        BuglePrefs.getAppPrefs().setExpireTrialTimeDebug(System.currentTimeMillis() + 20000);
        UiUtils.showCenteredToast(getContext(), "Will expire in 20sec", 2);
    }

    @OnClick(2131428667)
    void shortOnceDayClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Flips the short-times debug flag and redraws.
        BuglePrefs.getAppPrefs().setForceUseShortTimes(!BuglePrefs.getAppPrefs().forceUseShortTimes());
        populateUserAndData();
    }


    @OnClick(2131428493)
    void cleanClientGuestIdClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        BugleActionBarActivity activity = getBaseActivity();
        // After the user confirms, the activation reset notification is sent and the captured
        // activity restarts itself.
        getBaseActivity().showDialog("This will log you out -> please use 'Enter as fresh Guest User'. ", new Runnable() {
            @Override
            public void run() {
                getFacade().sendNotification("ActivationInitialize");
                UiUtils.restartActivity(activity, activity);
            }
        });


    }

    /**
     * Creates missed-call auto-reply activity records from the device contacts so that lists can
     * be filled for testing. It needs chatBot to be loaded, because each record copies the bot's
     * type and AI mode.
     */
    @OnClick(2131428526)
    void genFakeContactsActivitiesClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Cursor cursor = null;
        final BugleActionBarActivity activity = getBaseActivity();
        try {
            // Only contacts with a phone number are read, sorted by name and limited to 1500 rows
            // by the sort clause.
            String where = "has_phone_number > 0";
            String order = "display_name ASC LIMIT 1500";
            cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    where, null, order);

            int count = 0;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int idx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
                    // The normalized number is preferred, and the raw number is used when that
                    // column is missing or empty.
                    if (idx == -1 || TextUtils.isEmpty(cursor.getString(idx))) {
                        idx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    }
                    String phone = idx != -1 ? cursor.getString(idx) : null;
                    if (MmsSmsUtils.isPhoneNumber(phone)) {
                        phone = CallAssist.stripSeparators(phone);
                        // A number that becomes empty after separators are stripped is skipped; in
                        // a do-while, continue jumps to moveToNext.
                        if (TextUtils.isEmpty(phone)) {
                            continue;
                        }
                        String nameOrAlias = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                        Resources res = activity.getResources();
                        final CallAssistBot.Type botType = chatBot.getType();
                        // Each record is keyed by the stripped phone number and marked as an
                        // already-read missed call from a contact, with the current time as its
                        // sent time.
                        String identifier = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, phone, true);
                        CallAssistInteraction assistInteraction = new CallAssistInteraction();
                        assistInteraction.setIdentifier(identifier);
                        assistInteraction.setAppType(CallAssist.Type.DEFAULT);
                        assistInteraction.setType(CallAssistInteraction.Type.AUTOREPLY);
                        assistInteraction.setBotType(botType);
                        assistInteraction.setSenderIsContact(true);
                        String senderNameOrNumber = TextUtils.isEmpty(nameOrAlias) ? phone : nameOrAlias;
                        assistInteraction.setSenderNameOrNumber(senderNameOrNumber);
                        assistInteraction.setSenderPhoneNumber(phone);
                        assistInteraction.setMissedCall(true);
                        assistInteraction.setAfterSessionExpired(false);
                        assistInteraction.setRead(true);
                        assistInteraction.setSentTimestamp(System.currentTimeMillis());
                        // The title line depends on whether the bot is in AI mode, and it is
                        // followed by the bidi-wrapped name, or the number when the name is empty,
                        // for example the title then "Alice".
                        int resId = chatBot.isAiMode() ? R.string.conversation_assistant_ai_reply_title_call : R.string.conversation_assistant_missed_call_opening_contact_line1;
                        final String txt = res.getString(resId);
                        String text = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", txt, bidiFormatter.unicodeWrap(assistInteraction.getSenderNameOrNumber()));
                        assistInteraction.setText(text);
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteractionSync(assistInteraction);
                        count++;
                    }
                    // break if reach maximum count
                    if (count >= 1000) {
                        break;
                    }
                } while (cursor.moveToNext());
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // use delay to be called later for sure and not soon after current execution ends
            handler.postDelayed(() -> {
                UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
            }, 300L);
            // Reports how many records were created. Any exception is printed, and the cursor is
            // closed in finally on every path.
            activity.showDialog(String.format("Added missed call activities for %d contacts", count));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @OnClick(R.id.btn_share_menu_vendor)
    void shareMenuVendor() {
        shareMenu();
    }

    @OnClick(R.id.btn_share_menu_user)
    void shareMenuUser() {
        shareMenu();
    }

    /**
     * Guests cannot share. Otherwise the user's menu page URL is shared when it is not empty.
     */
    private void shareMenu() {
        if (UiUtils.isGuestMode()) {
            return;
        }
        User user = getSdkProxy().loggedInUser();
        if (!TextUtils.isEmpty(user.getMenuPageUrl())) {
            UiUtils.shareText(getActivity(), user.getMenuPageUrl());
        }
    }

    @OnClick(2131428831)
    void userProfileClick() {
        // Guests cannot open profile editing; signed-in users open the edit-profile screen.
        if (UiUtils.isGuestMode()) {
            return;
        }
        UIIntents.get().launchEditProfileActivity(getActivity(), false);
    }

    @OnClick(2131429771)
    void userVendorLinkClick() {
        // Opens the vendor profile URL in the browser only when contacts-app details exist and the
        // URL is not empty.
        if (UiUtils.isGuestMode()) {
            return;
        }
        User user = getSdkProxy().loggedInUser();
        if (user.getContactsAppUserDetails() != null && !TextUtils.isEmpty(user.getContactsAppUserDetails().getVendorProfile2Url())) {
            UIIntents.get().launchBrowserForUrl(getActivity(), user.getContactsAppUserDetails().getVendorProfile2Url());
        }
    }

    @OnClick(2131428832)
    void editVendotProfileClick() {
        userProfileClick();
    }

    @OnClick(R.id.llViewLocation)
    void locationClick() {
        // Opens the resolved address in a map app only when there is one.
        if (!TextUtils.isEmpty(mUserResolvedAddress)) {
            UiUtils.openMapLink(getActivity(), mUserResolvedAddress);
        }
    }

    @OnClick(2131429635)
    void categoriesClick() {
        // Only vendor profiles open the profile editor from the categories row.
        User user = getSdkProxy().loggedInUser();
        if (user.isContactsVendorProfile()) {
            editVendotProfileClick();
        }
    }

    @Override
    protected void clearFocus() {
        // Moving focus to the stub takes it off the instructions editor, which triggers
        // focusChange and schedules the bot update.
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    /**
     * Removes any posted delayed update and asks the SDK to cancel its bot updates; every path
     * that sends a bot update calls this first.
     */
    private void cancelUpdateCalls() {
        mMainHandler.removeCallbacks(updateBotRunnable);
        getSdkProxy().cancelUpdateAssistantBots();
    }

    @OnClick(R.id.llSmsSettings)
    void smsSettingsClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The cast requires a ConversationListActivity host. The blocking flag is read from the
        // chats tab when it is a ConversationListFragment and defaults to false, and the SMS
        // settings screen is opened in a later main-thread message.
        ConversationListActivity activity = (ConversationListActivity) getBaseActivity();
        BaseFragment tabFragment = activity.getRootFragmentByTab("tab_chats");
        boolean blockingAvailable = false;
        if (tabFragment instanceof ConversationListFragment) {
            blockingAvailable = ((ConversationListFragment)tabFragment).mBlockedAvailable;
        }
        final boolean fBlockingAvailable = blockingAvailable;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                AssistantSettingsFragment.this.fragmentInteractionCallback.showFragmentOrActivity(SmsSettingsFragment.newInstance(fBlockingAvailable));
            }
        });
    }

    @OnClick(R.id.llSetAsDefault)
    public void setAsDefaultSMSClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Does nothing if the app is already the default SMS app. Otherwise the helper runs its
        // checks with a callback that restarts the activity once redirectIfNeeded reports the app
        // is default.
        if (OsUtil.isDefaultSMS()) {
            return;
        }

        Runnable runnble = () -> {
            boolean restart = redirectIfNeeded();
            if (restart) {
                Context context = getContext();
                UiUtils.restartActivity(context, getActivity());
            }
        };

        if (mChangeDefaultSmsAppHelper == null) {
            mChangeDefaultSmsAppHelper = new ChangeDefaultSmsAppHelper();
        }
        setAsDefaultSMSStarted = true;
        mChangeDefaultSmsAppHelper.warnOfMissingActionConditions(false, runnble, getView(), null, getActivity(), this);
    }

    /**
     * Reads and clears the started flag on every call. If the app is now the default SMS app, the
     * factory is told permissions are acquired, and only an attempt started from this screen logs
     * the analytics event, stores the set-once preference and cancels the wake-up notification.
     * Returns whether the app is the default.
     */
    private boolean redirectIfNeeded() {
        boolean started = setAsDefaultSMSStarted;
        setAsDefaultSMSStarted = false;
        if (OsUtil.isDefaultSMS()) {
            Factory.get().onRequiredPermissionsAcquired();

            if (started) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
                firebaseAnalytics.logEvent("set_as_default_sms", null);
                BuglePrefs.getAppPrefs().setHasSetAsDefaultSMSOnce(true);
                MyFirebaseMessagingService.cancelAppWakeUpNotification(getActivity());
            }
            return true;
        }
        return false;
    }

    @OnClick(2131428669)
    void versionClick() {
        // Taps are not debounced. The counter cycles through 0 to 4, or 0 to 2 in debug builds, so
        // without debug the fifth tap sends the issue report and the sixth starts a new cycle.
        mClicksCount = (mClicksCount + 1) % (ConfigurationConstants.DEBUG ? 3 : 5);
        if (mClicksCount == 0) {
            UiUtils.sendEmailIssueReport(getActivity());
        }
    }

    @OnClick(2131428604)
    void privacyPolicyClick() {
        // Uses a 500 ms debounce, then opens the privacy policy in the in-app web preview.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        UIIntents.get().launchWebPreviewForUrl(getActivity(), getString(R.string.privacy_policy_title), "https://www.app-vendor.example/privacypolicy");
    }

    @OnClick(2131428539)
    void languagesClick() {
        // Opens the language list screen through the fragment interaction callback.
        fragmentInteractionCallback.showFragmentOrActivity(LanguagesSettingsFragment.newInstance());
    }

    @OnClick(R.id.llLogout)
    void logoutClick() {
        // After the user confirms, progress is forced on and activation is reset. 300 ms later the
        // captured activity opens signup and finishes.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.app_name)
                .setMessage(R.string.logout_confirmation)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    mMediator.actionInProgressForceDisplay();
                    getFacade().sendNotification("ActivationInitialize");
                    BugleActionBarActivity activity = getBaseActivity();
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIIntents.get().launchSignupActivity(activity);
                            activity.finish();
                        }
                    }, 300L);
                }).setNegativeButton(R.string.no, null);
        dialog.show();
    }

    @OnClick(R.id.llDelete)
    void deleteClick() {
        // Deletion uses a 1000 ms debounce. Confirming stops any earlier SMS listening and
        // countdown first. Guests are only reset locally and restarted, while other users request
        // a deletion token, answered by onSentDeleteToken or onSendDeleteTokenError.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.app_name)
                .setMessage(R.string.delete_account_question)
                .setPositiveButton(R.string.delete_account, (dialogInterface, i) -> {
                    unregisterSMSReceiver();
                    invalidateDeleteTimer();

                    if (UiUtils.isGuestMode()) {
                        BugleActionBarActivity activity = getBaseActivity();
                        getFacade().sendNotification("ActivationInitialize");
                        UiUtils.restartActivity(activity, activity);
                        return;
                    }
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().sendDeleteUserToken();
                }).setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    @OnClick(R.id.llRemoveOnlineProfile)
    void removeOnlineProfileClick() {
        // Only a vendor can remove the profile. A user built from the contacts-app details with
        // the vendor flag cleared is sent, and the in-progress flag lets
        // onLoggedUserProfileUpdated handle the answer.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        final User user = getSdkProxy().loggedInUser();
        if (user.getContactsAppUserDetails() != null && user.getContactsAppUserDetails().isVendor()) {
            final User userCopy = new User(user.getContactsAppUserDetails());
            final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.unbecome_provider_confirmation))
                    .setPositiveButton(R.string.remove, (dialogInterface, i) -> {
                        mMediator.actionInProgressForceDisplay();
                        unbecomeProviderInProgress = true;
                        userCopy.setVendor(false);
                        getSdkProxy().updateContactsAppUser(userCopy);
                    }).setNegativeButton(R.string.cancel, null);
            dialog.show();
        }
    }

    @OnClick(R.id.llSubscription)
    void subscriptionClick() {
        // Opens the store's subscriptions page for a fixed package name through an ACTION_VIEW
        // intent.
        final String subsURL = String.format("https://play.google.com/store/account/subscriptions?package=%1$s",
                "com.example.autoresponder");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(subsURL)));
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        // Hiding the keyboard clears focus, which sends any edited opening message through
        // focusChange.
        clearFocus();
    }

    @Override
    public void onAssistantBotReceived(List<CallAssistBot> bots, CallAssistBot activeBot, List<CallAssistMassMessage> massMessages) {
        // Keeps a copy of the first SMS-type bot. If no SMS bot is present chatBot keeps its
        // previous value, and when that is null refreshChatBotSettings shows loading and requests
        // the bots again.
        if (!bots.isEmpty()) {
            for (CallAssistBot bot : bots) {
                if (bot.getType() == CallAssistBot.Type.SMS) {
                    chatBot = new CallAssistBot(bot);
                    break;
                }
            }
        }
        refreshChatBotSettings(true);
    }

    @Override
    public void onAssistantBotReceiveError() {
        // A retry 500 ms later happens only while no bot has been loaded; errors after a bot
        // exists are ignored.
        if (chatBot == null) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getAssistantBots(null);
                }
            }, 500L);
        }
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> bots, CallAssistWebsite callAssistWebsite) {
        // Progress ends first. When the returned list has an SMS bot, it replaces chatBot and the
        // screen redraws without a database reload; otherwise the current chatBot is sent again.
        mMediator.actionDoneOk();
        boolean found = false;
        if (!bots.isEmpty()) {
            for (CallAssistBot bot : bots) {
                if (bot.getType() == CallAssistBot.Type.SMS) {
                    chatBot = new CallAssistBot(bot);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            cancelUpdateCalls();
            // could not set it...
            getSdkProxy().updateAssistantBot(chatBot);
        } else {
            refreshChatBotSettings(true);
        }
    }

    @Override
    public void onAssistantBotUpdateError() {
        // Progress ends and chatBot keeps its local changes.
        mMediator.actionDoneOk();
    }

    @Override
    public void onSentDeleteToken() {
        // Builds the code-waiting dialog. Its positive click handler here is only a placeholder,
        // because updateDeleteTimerText and messageReceived put their own listeners on the
        // buttons.
        mMediator.actionDoneOk();


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View inputLayout = LayoutInflater.from(getActivity()).inflate(R.layout.delete_account_dialog, null);
        builder.setView(inputLayout);
        builder.setTitle(getString(R.string.account_delete_confirmation));
        builder.setMessage(getString(R.string.delete_account_waiting_sms));
        SpannableString delete = new SpannableString(getString(R.string.delete_account));
        delete.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_state_disabled)), 0, delete.length(), 0);
        builder.setPositiveButton(delete, (dialogInterface, i) -> {
        });
        SpannableString resend = new SpannableString(getString(R.string.resend_code));
        resend.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, resend.length(), 0);
        // Resend stops the current listener and countdown before requesting a new token, so that
        // only one receiver and one timer exist at a time.
        builder.setNegativeButton(resend, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            unregisterSMSReceiver();
            invalidateDeleteTimer();
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().sendDeleteUserToken();
        });
        // Cancel stops SMS listening and the countdown before closing the dialog.
        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unregisterSMSReceiver();
                invalidateDeleteTimer();
                dialog.dismiss();
            }
        });
        // Clearing the reference on any dismissal stops later timer ticks and SMS callbacks from
        // touching a closed dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                deleteTokenAlertDialog = null;
            }
        });

        deleteTokenAlertDialog = builder.create();
        // Listening and the countdown start only once the dialog is shown, because
        // AlertDialog.getButton returns buttons only after show.
        deleteTokenAlertDialog.setOnShowListener(dialog -> {
            registerToSmsBroadcastReceiver();
            startDeleteCountdownTimer();
        });
        deleteTokenAlertDialog.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A wait for the code that survived detachment is resumed by registering a new receiver,
        // but only if none is registered.
        if (listensToSMS && smsBroadcastReceiver == null) {
            registerToSmsBroadcastReceiver();
        }
    }

    private void unregisterSMSReceiver() {
        // The default form also ends the listening state.
        unregisterSMSReceiver(true);
    }

    /**
     * Unregisters from the activity when both exist, optionally clears the listening flag, then
     * unbinds and drops the receiver so later broadcasts cannot reach this fragment.
     */
    private void unregisterSMSReceiver(boolean clearListening) {
        if (getActivity() != null && smsBroadcastReceiver != null) {
            getActivity().unregisterReceiver(smsBroadcastReceiver);
        }
        if (clearListening) {
            listensToSMS = false;
        }
        if (smsBroadcastReceiver != null) {
            smsBroadcastReceiver.bindListener(null);
            smsBroadcastReceiver = null;
        }
    }

    private void registerToSmsBroadcastReceiver() {
        // The flag is set first so messageReceived accepts codes. A failure to start the retriever
        // undoes the registration, and the receiver is bound to this fragment and registered on
        // the activity for SmsRetriever.SMS_RETRIEVED_ACTION.
        listensToSMS = true;
        Task<Void> sr = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        sr.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                mLogger.d("SmsRetrieverClient onSuccess start");
            }
        });
        sr.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                mLogger.d("SmsRetrieverClient onFailure");
                unregisterSMSReceiver();
            }
        });
        smsBroadcastReceiver = new SignupSmsBroadcastReceiver();
        smsBroadcastReceiver.bindListener(this);

        IntentFilter filterSMS =
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        getActivity().registerReceiver(smsBroadcastReceiver, filterSMS);
    }

    private void startDeleteCountdownTimer() {
        // A zero or negative value starts a full 60000 ms countdown. Each 500 ms tick stores the
        // whole seconds left, so 59,600 ms remaining becomes 59, and onFinish sets it to 0 to
        // switch the dialog to its timeout state.
        int millis = countdownSeconds <= 0 ? 60000 : countdownSeconds;
        countdownSeconds = millis;
        updateDeleteTimerText(millis);
        mTimer = new CountDownTimer(millis, COUNT_DOWN_INTERVAL) {

            public void onTick(long millisUntilFinished) {
                countdownSeconds = ((int) millisUntilFinished) / 1000;
                updateDeleteTimerText(countdownSeconds);
            }

            public void onFinish() {
                countdownSeconds = 0;
                updateDeleteTimerText(countdownSeconds);
            }
        }.start();
    }

    private void updateDeleteTimerText(int countdownSeconds) {
        // Does nothing once the dialog is gone. While time remains, the dialog shows the waiting
        // message, a delete button with no action and a resend button. At zero or below, the
        // positive button becomes retry, the negative button becomes a later button that closes
        // the dialog, and the neutral text is blanked.
        if (deleteTokenAlertDialog != null) {
            boolean finished = countdownSeconds <= 0;
            deleteTokenAlertDialog.setMessage(getString(!finished ? R.string.delete_account_waiting_sms : R.string.delete_account_timeout));
            SpannableString delete = new SpannableString(getString(R.string.delete_account));
            delete.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_state_disabled)), 0, delete.length(), 0);
            Button deleteButton = deleteTokenAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            deleteButton.setText(delete);
            deleteButton.setOnClickListener(view -> {
            });
            SpannableString resend = new SpannableString(getString(finished ? R.string.snack_bar_retry : R.string.resend_code));
            resend.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, resend.length(), 0);
            // The resend action moves to the positive button when finished and stays on the
            // negative button while counting. Either way it closes the dialog, stops listening and
            // the timer, and requests a new token.
            Button resendButton = deleteTokenAlertDialog.getButton(finished ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
            resendButton.setText(resend);
            resendButton.setOnClickListener(view -> {
                deleteTokenAlertDialog.dismiss();
                unregisterSMSReceiver();
                invalidateDeleteTimer();
                mMediator.actionInProgressForceDisplay();
                getSdkProxy().sendDeleteUserToken();
            });

            if (finished) {
                Button later = deleteTokenAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                later.setText(getString(R.string.later));
                later.setOnClickListener(view -> {
                    deleteTokenAlertDialog.dismiss();
                });
                Button deleteButtonNeutral = deleteTokenAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                deleteButtonNeutral.setText("");
            }
            ((TextView) deleteTokenAlertDialog.findViewById(R.id.tvLooking)).setText(getString(R.string.delete_account_looking_for_code, RelativeTimeAgo.toRelative(countdownSeconds * 1000L)));
            deleteTokenAlertDialog.findViewById(R.id.llLooking).setVisibility(!finished ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void invalidateDeleteTimer() {
        // Stops the running countdown and sets the value to zero, so the next countdown starts
        // from the full duration.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        countdownSeconds = 0;
    }

    @Override
    public void onSendDeleteTokenError(String error) {
        // Progress ends, listening and the countdown stop, and an error dialog is shown.
        mMediator.actionDoneOk();
        unregisterSMSReceiver();
        invalidateDeleteTimer();
        BugleActionBarActivity activity = getBaseActivity();
        activity.showDialog(getString(R.string.error_sending_delete_account_token));
    }

    @Override
    public void messageReceived(String message, int simSlot) {
        // Messages arriving while not listening are logged and dropped. Otherwise listening and
        // the countdown stop at once, so only this one message is used.
        if (!listensToSMS) {
            mLogger.d("messageReceived: listensToSMS=false, ignore; text=" + message);
            return;
        }
        mLogger.d("messageReceived: text=" + message);
        unregisterSMSReceiver();
        invalidateDeleteTimer();


        final String code = fetchVerificationCode(message);
        mLogger.d("messageReceived: code=" + code);
        // A message with no six-digit code puts the dialog into its timeout state, offering retry.
        if (TextUtils.isEmpty(code)) {
            updateDeleteTimerText(0);
            return;
        }
        // With a code, the delete button deletes using it and closes the dialog, the resend button
        // is greyed and does nothing, and the code is shown in the looking text.
        if (deleteTokenAlertDialog != null) {
            deleteTokenAlertDialog.setMessage(getString(R.string.delete_account_ready));
            SpannableString delete = new SpannableString(getString(R.string.delete_account));
            delete.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, delete.length(), 0);
            Button deleteButton = deleteTokenAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            deleteButton.setText(delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().deleteUserWithToken(code);
                    deleteTokenAlertDialog.dismiss();
                }
            });
            SpannableString resend = new SpannableString(getString(R.string.resend_code));
            resend.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_state_disabled)), 0, resend.length(), 0);
            Button resendButton = deleteTokenAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            resendButton.setText(resend);
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((TextView) deleteTokenAlertDialog.findViewById(R.id.tvLooking)).setText(code);
            deleteTokenAlertDialog.findViewById(R.id.llLooking).setVisibility(View.INVISIBLE);
        }
    }

    // extracts the first 6-digit code from the message
    private String fetchVerificationCode(String message) {
        // Any run of six digits matches, so "code 12345678" gives "123456", and a message with no
        // six digits gives an empty string.
        String verCode = "";
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            verCode = matcher.group(0);
        }
        return !TextUtils.isEmpty(verCode) ? verCode : "";
    }

    /**
     * The dialog's own countdown handles timing out, so this callback is empty.
     */
    @Override
    public void messageReceiveTimedOut() {
    }

    @Override
    public void onAccountDeleted() {
        // Progress stays up while activation is reset. 300 ms later the captured activity opens
        // signup and finishes.
        hasDeletedAccount = true;
        mMediator.actionInProgressForceDisplay();
        getFacade().sendNotification("ActivationInitialize");
        BugleActionBarActivity activity = getBaseActivity();
        mMainHandler.postDelayed(() -> {
            UIIntents.get().launchSignupActivity(activity);
            activity.finish();
        }, 300L);
    }

    @Override
    public void onAccountDeleteError() {
        // Progress ends with an error, the flag is cleared, and an error dialog is shown.
        mMediator.actionDoneWithError(null);
        hasDeletedAccount = false;
        BugleActionBarActivity activity = getBaseActivity();
        activity.showDialog(getString(R.string.error_deleting_account));
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        // Reacts only to the removal update started here. It redraws the screen and scrolls to the
        // top.
        if (unbecomeProviderInProgress) {
            unbecomeProviderInProgress = false;

            populateUserAndData();
            mMainScrollview.scrollTo(0, 0);

            if (!UiUtils.updateVendorProfileStepsToDisable()) {
                // if we have vendor process, we wait when the setup is done...
                mMediator.actionDoneOk();
            }
        }
    }

    @Override
    public void onLoggedUserProfileUpdateError(User user) {
        // Reacts only to a failed removal update started here, ending progress with an error
        // dialog.
        if (unbecomeProviderInProgress) {
            unbecomeProviderInProgress = false;

            mMediator.actionDoneWithError(null);
            BugleActionBarActivity activity = getBaseActivity();
            activity.showDialog(getString(R.string.error_executing_operation));
        }
    }

    @Override
    public void onAssistantUserStatesReceived(boolean ready) {
    }

    @Override
    public void onAssistantUserStatesReceiveError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the default-SMS helper, which is created on demand.
        if (mChangeDefaultSmsAppHelper == null) {
            mChangeDefaultSmsAppHelper = new ChangeDefaultSmsAppHelper();
        }
        mChangeDefaultSmsAppHelper.handleChangeDefaultSmsResult(requestCode, resultCode, null, null);

        // A successful hint result shows the chosen credential's id in the SIM row, and any other
        // result code restores the row by redrawing.
        if (requestCode == RC_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                // Obtain the phone number from the result
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                String phoneNumber = credential.getId();
                mSelectedSimNumber.setText(phoneNumber);
            } else {
                populateUserAndData();
            }
        } else if (requestCode == BATTERY_OPTIMIZ_REQUEST_CODE) {
            // Returning from the battery settings redraws so the battery row shows the current
            // state.
            populateUserAndData();
        }
    }
}
