/*
 * Runs the onboarding screen that needs no sign-in. A tap on continue starts a chain of SDK
 * requests: create a guest user, then fetch and store a meeting schedule and meeting types, then
 * fetch assistant bots, and finally ask the sign-up activity to move to the main screen. nextStep
 * picks the next request by checking what is already stored, and every success callback calls it
 * again, so the chain picks up from stored progress. Error callbacks retry after 300 ms while
 * isWaitingForLoad is set. The mediators that deliver callbacks are registered only while the
 * fragment is displayed, and hiding clears every pending handler task, so a load pauses and
 * restarts on redisplay.
 */
package com.android.messaging.ui.signup;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.BugleApplication;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantListMeetingTypesMediator;
import com.android.messaging.ui.mediators.AssistantListSchedulesMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.CreateGuestUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BugleApplicationPrefs;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.DeviceUuidFactory;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.google.common.collect.ImmutableList;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.UUID;

public class DelegatoFragmentWithoutLogin extends BaseFragment implements CreateGuestUserMediator.Listener,
        AssistantListSchedulesMediator.Listener, AssistantListMeetingTypesMediator.Listener,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener{
    @BindView(R.id.pb_continue)
    ProgressBar pbContinue;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindColor(R.color.blue)
    int blue;

    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.llBtn)
    FrameLayout llBtn;
    @BindView(R.id.btn_fresh)
    Button btnFreshGuest;
    @BindView(R.id.tv_policy)
    TextView mPolicy;

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_head)
    ImageView imgHead;

    /**
     * Decides which bot callback may finish the flow. While it is true, only
     * onAssistantBotsUpdated proceeds; while it is false, only onAssistantBotReceived does.
     */
    private boolean isWaitingForUpdate;
    /**
     * Set by startLoad and cleared when a bot callback finishes the flow. Error callbacks retry
     * only while it is set, and willBeDisplayed restarts the load if it is still set.
     */
    private boolean isWaitingForLoad;

    /**
     * One timestamp is shared by the continue and fresh buttons, so a tap on either throttles both
     * for 200 ms.
     */
    private long mLastClickTime = 0;

    public DelegatoFragmentWithoutLogin() {}

    /**
     * Same toolbar setup as the signed-in welcome screen: empty title, no elevation, left-aligned
     * title, icon type -1.
     */
    public static DelegatoFragmentWithoutLogin newInstance() {
        DelegatoFragmentWithoutLogin fragment = new DelegatoFragmentWithoutLogin();
        ToolBarConfig configToolBar = new ToolBarConfig("");
        configToolBar.isTitleCentered = false;
        configToolBar.hasElevation = false;
        configToolBar.navigationIconType = -1;
        fragment.assignToolBarConfig(configToolBar);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportFirebaseEvent("signup_app_start");

        // The unique name is used later to remove exactly this fragment's mediator from the
        // facade.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        // Four mediators all report back to this fragment. The combined mediator is registered
        // with the facade only in willBeDisplayed.
        mMediator = new CombinedMediator(mediatorName, getBaseActivity(), new ImmutableList.Builder()
                .add(new CreateGuestUserMediator(this))
                .add(new AssistantListSchedulesMediator(this))
                .add(new AssistantListMeetingTypesMediator(this))
                .add(new AssistantGetBotMediator(this)).build());


        // The fresh-guest button is shown only when the development-environment flag is on.
        btnFreshGuest.setVisibility(BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON ? View.VISIBLE : View.GONE);

        String title = getString(R.string.splash_nologin_title);
        String boldPart = getString(R.string.splash_nologin_title_bold);
        SpannableString titleSpan = new SpannableString(title);
        // Example: for a title "Meet your new assistant" with bold part "assistant", boldIndex is
        // 14 and the bold span covers 14 to 23. If the bold part is absent, boldIndex is -1 and
        // the title stays plain.
        int boldIndex = TextUtils.indexOf(title, boldPart);
        if (boldIndex != -1)
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), boldIndex, boldIndex + boldPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(titleSpan);


        final String link = getString(R.string.signup_consent_link);
        SpannableString span = null;
        final String text = getString(R.string.signup_consent);
        span = new SpannableString(text);
        // The link range is the first occurrence of the link phrase. The span takes the policy
        // view's current text color, and onPolicyInClick handles taps.
        int linkIndex = text.indexOf(link);
        UiUtils.setClickableSpan(span, linkIndex, linkIndex + link.length(), mPolicy.getCurrentTextColor(), Typeface.NORMAL, true, this::onPolicyInClick);
        mPolicy.setText(span, TextView.BufferType.SPANNABLE);

        // Runs on every view creation, not only on the first launch.
        BugleApplicationPrefs.getAppPrefs().setAppFirstRunTimestamp();
    }

    @Override
    protected NavigationBuilder buildNavigation() {
        AutoLayoutNavigationBuilder builder = AutoLayoutNavigationBuilder.navigation(getLayoutId());
        builder.toolbarNavigationIcon(-1);
        // The toolbar config is rebuilt to hide the bottom navigation, with no elevation and a
        // left-aligned title.
        toolBarConfig = new ToolBarConfig();
        toolBarConfig.hasElevation = false;
        toolBarConfig.hidesBottomNavigation = true;
        toolBarConfig.isTitleCentered = false;

        return builder;
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registering lets the mediators deliver SDK callbacks to this fragment. It pairs with the
        // removal in willBeHidden.
        getFacade().registerMediator(mMediator);


        // Start visual animation
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first shake starts 2 s after display, and only if the fragment is still
                // visible by then.
                if (isVisible())
                    animateScreen();
            }
        }, 2000);

        // A load that was cut off by hiding, which unregistered the mediators and cancelled
        // pending retries, starts again here from stored progress.
        if(isWaitingForLoad) {
            startLoad();
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // After unregistering, clearing the handler cancels every delayed task: retries, animation
        // restarts and tasks posted after finishing.
        getFacade().removeMediator(mediatorName);

        // Stop all waiting processes
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.btn_continue)
    void submitClick() {
        // Same 200 ms throttle as the signed-in screen. For example, taps at 5,000 and 5,120 ms
        // give 120 < 200, so the second tap is ignored.
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 200) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        reportFirebaseEvent("signup_btn_signin_clicked");
        reportFacebookEvent("signup_btn_signin_clicked");

        startLoad();
    }

    @OnClick(R.id.btn_fresh)
    void freshClick() {
        // Uses the timestamp shared with continue, so a continue tap within 200 ms also blocks
        // this one.
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 200) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        // The buttons are swapped for a spinner while the device's guest user is deleted.
        btnFreshGuest.setVisibility(View.GONE);
        pbContinue.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.INVISIBLE);

        // The guest user is identified by the same device UUID call that nextStep uses when it
        // creates a guest.
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(getContext());
        UUID uuid = deviceUuidFactory.getDeviceUuid();

        // Only a success flag comes back. On success a fresh startLoad runs 2 s later; on failure
        // the button state is restored.
        UiUtils.getSdkProxy().deleteGuestUser(uuid.toString(), new ISdkProxy.onCompletedListener() {
            @Override
            public void onCompletedListener(boolean result) {
                if(result) {
                    // Wait before loading again to create a new guest user
                    mMainHandler.postDelayed(() -> {
                        startLoad();
                    }, 2000);
                } else {
                    // Recover initial state
                    btnFreshGuest.setVisibility(View.VISIBLE);
                    pbContinue.setVisibility(View.GONE);
                    btnContinue.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delegato_fragment_withoutlogin;
    }

    private void animateScreen() {
        // Rotates between -3 and 3 degrees about the image center in 120 ms passes, repeated three
        // times with the direction reversing.
        final RotateAnimation rotateAnimation = new RotateAnimation(-3f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(120);
        rotateAnimation.setRepeatCount(3);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setFillAfter(true);

        final TranslateAnimation translateAnimation = new TranslateAnimation(-1, 0.02f, Animation.RELATIVE_TO_SELF, 0.02f, -1, 0.02f, Animation.RELATIVE_TO_SELF, 0.02f);
        translateAnimation.setDuration(120);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setFillAfter(true);

        // With false, each child animation keeps its own interpolator. The rotation and the shift
        // run together on the head image.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each finished cycle restarts 2 s later while the fragment stays visible, giving
                // a shake-then-pause loop. Hiding clears the handler and ends the loop.
                if (isVisible())
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // imgHead is checked because the view bindings may have been cleared
                            // before this delayed task runs.
                            if (animationSet != null && imgHead != null && isVisible())
                                imgHead.startAnimation(animationSet);
                        }
                    }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if (imgHead != null) {
            imgHead.startAnimation(animationSet);
        }
    }

    private void startLoad() {
        // Set before any request, so that error callbacks know to retry.
        isWaitingForLoad = true;

        // Marks the first-run flow as done and resets the shown-once flag for its dialog before
        // loading begins.
        BuglePrefs.getAppPrefs().setShowFirstInitFlowDone(true);
        BuglePrefs.getAppPrefs().setFirstInitFlowDoneDialogShownOnce(false);

        btnFreshGuest.setVisibility(View.GONE);
        pbContinue.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.INVISIBLE);

        // Application data loading starts only when no settings are stored. nextStep runs right
        // after it without waiting for it.
        if (getConfigurationsProxy().getSettingsData() == null) {
            getSdkProxy().startLoadingApplicationData();
        }

        nextStep();
    }

    /**
     * Sends exactly one request, for the first unfinished step in the order guest user, schedule,
     * meeting types, bots. Example: with a guest user and a stored schedule but an empty
     * meeting-type list, it requests meeting types; once they are stored, the next call reaches
     * the bot request. getMeetingTypes() is used directly, so it must return a list, possibly
     * empty.
     */
    private void nextStep() {
        if(!UiUtils.isUserExists()) {
            // Create new Guest
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(getContext());
            UUID uuid = deviceUuidFactory.getDeviceUuid();
            // The zone id comes from the system default zone, for example "Europe/Paris".
            String timeZone = ZonedDateTime.now().getZone().getId();

            getSdkProxy().createGuestUser(null, 0, timeZone, uuid.toString(), false);
        } else if (BuglePrefs.getAppPrefs().getMeetingsSetup() == null) {
            getSdkProxy().listMeetingSchedules(false);
        } else if (BuglePrefs.getAppPrefs().getMeetingTypes().isEmpty()) {
            getSdkProxy().listMeetingTypes(false);
        } else {
            getSdkProxy().getAssistantBots(null, true, null);
        }
    }

    @Override
    public void onGuestAccountCreated() {
        nextStep();
    }

    @Override
    public void onGuestAccountCreateError() {
        if(!isWaitingForLoad)
            return;

        // The retry reruns nextStep, which re-checks which step is pending. It keeps retrying
        // every 300 ms until a step succeeds or the screen is hidden.
        mMainHandler.postDelayed(this::nextStep, 300);
    }

    @Override
    public void onSchedulesListReceived(ListItemsResult result) {
        // A null or empty result is handled like an error. Otherwise only the first schedule in
        // the list is stored.
        if (result == null || result.getItems().isEmpty()) {
            onSchedulesListError();
            return;
        }

        MeetingSetup schedule = (MeetingSetup) result.getItems().get(0);

        BuglePrefs.getAppPrefs().setMeetingsSetup(schedule);

        nextStep();
    }

    @Override
    public void onSchedulesListError() {
        if(!isWaitingForLoad)
            return;

        mMainHandler.postDelayed(this::nextStep, 300);
    }

    @Override
    public void onMeetingTypesListReceived(ListItemsResult result) {
        // A null or empty meeting-type list is treated like an error and retried after a delay.
        if (result == null || result.getItems().isEmpty()) {
            onMeetingTypesListError();
            return;
        }

        final List meetingTypeList = result.getItems();

        // The whole list is stored, so the next nextStep call can move past the meeting-type check
        // to the bot request.
        BuglePrefs.getAppPrefs().setMeetingTypes(meetingTypeList);

        nextStep();
    }

    @Override
    public void onMeetingTypesListError() {
        if(!isWaitingForLoad)
            return;

        mMainHandler.postDelayed(this::nextStep, 300);
    }

    @Override
    public void onAssistantBotReceived(final List<CallAssistBot> bots, final CallAssistBot bot, final List<CallAssistMassMessage> speedMessages) {
        // This is the normal finish path, taken only during a load and when no update is awaited.
        if(!isWaitingForLoad || isWaitingForUpdate)
            return;

        LogUtil.v("MessagingApp", "launchConversationListActivity: onAssistantBotReceived movemainscreen");

        // Both flags are cleared and the mediator removed before navigation, so late callbacks and
        // queued retries stop acting.
        isWaitingForLoad = false;
        isWaitingForUpdate = false;
        getFacade().removeMediator(mediatorName);

        BuglePrefs.getAppPrefs().setSplashLoadDoneOnce(true);

        ((SignupActivity)getBaseActivity()).onMoveMainScreen();

        // Assistant sub-id setup is deferred 300 ms after the move to the main screen.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BugleApplication.initializeAssistantSubId();
            }
        }, 300);
    }

    @Override
    public void onAssistantBotReceiveError() {
        if(!isWaitingForLoad)
            return;

        // Only the bot fetch is retried, since every earlier step has already succeeded by this
        // point.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSdkProxy().getAssistantBots(null, true, null);
            }
        }, 300);
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> callAssistBots, CallAssistWebsite callAssistWebsite) {
        // Mirror of onAssistantBotReceived, but this one finishes only while an update is awaited.
        if(!isWaitingForLoad || !isWaitingForUpdate)
            return;

        LogUtil.v("MessagingApp", "launchConversationListActivity: onAssistantBotsUpdated movemainscreen");

        isWaitingForLoad = false;
        isWaitingForUpdate = false;
        getFacade().removeMediator(mediatorName);

        BuglePrefs.getAppPrefs().setSplashLoadDoneOnce(true);

        ((SignupActivity)getBaseActivity()).onMoveMainScreen();

        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BugleApplication.initializeAssistantSubId();
            }
        }, 300);
    }

    @Override
    public void onAssistantBotUpdateError() {
        // Clears the update flag and falls back to the bot-fetch retry, so a later
        // onAssistantBotReceived can finish the flow.
        if(!isWaitingForUpdate)
            return;

        isWaitingForUpdate = false;

        onAssistantBotReceiveError();
    }

    @OnClick(R.id.tv_policy)
    void onPolicyInClick() {
        reportFirebaseEvent("signup_useragreement");
        UIIntents.get()
                .launchWebPreviewForUrl(getActivity(),getString(R.string.privacy_policy_title),"https://www.sms-site.example/privacypolicy");
    }
}
