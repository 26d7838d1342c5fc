/*
 * Shows the signup screen for the assistant's SMS chatbot, where the user sees whether missed
 * calls from contacts and from non-contacts get an automatic reply. Each time the screen is
 * displayed it registers a combined mediator and requests meeting schedules or types and the
 * assistant bots. The responses come back through the listener callbacks, which cache meeting data
 * in app prefs, keep a copy of the SMS-type bot in chatBot and redraw through populateData.
 * Tapping a row sends an update with one reply flag inverted. Next either navigates on or waits
 * for a bot to arrive, and the waiting flag and chatBot survive state restore.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantListMeetingTypesMediator;
import com.android.messaging.ui.mediators.AssistantListSchedulesMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;

import icepick.State;

import java.util.List;

public class SignupAssistantSetupConfigFragment extends BaseFragment implements
    AssistantListMeetingTypesMediator.Listener,
    AssistantListSchedulesMediator.Listener,
    AssistantGetBotMediator.Listener,
    AssistantUpdateBotMediator.Listener {

  @BindView(R.id.btn_next)
  Button nextButton;

  @BindView(R.id.lvChatbotsScenarios)
  ViewGroup mChatbotsSettingsLayout;

  @BindView(R.id.tvMissingCallContact)
  TextView tvMissingCallContact;

  @BindView(R.id.cb_missingCallContact)
  ImageView cbMissingCallContact;

  @BindView(R.id.tvMissingCallNonContact)
  TextView tvMissingCallNonContact;

  @BindView(R.id.cb_missingCallNonContact)
  ImageView cbMissingCallNonContact;

  @BindView(R.id.tvNonContactHiTitle)
  TextView tvNonContactHiTitle;

  @BindView(R.id.tvNonContactHi)
  TextView tvNonContactHi;

  @BindView(R.id.cb_nonContactHi)
  ImageView cbNonContactHi;

  @BindView(R.id.ll_progress_content)
  ViewGroup llProgressContent;

  @BindView(R.id.pb_loading)
  ProgressBar mProgress;

  protected final Logger mLogger = new Logger(this);

  /**
   * Time of the last accepted Next tap, in milliseconds. It starts at zero, so the first tap
   * always passes the 500 ms check.
   */
  private long mLastClickTime = 0;

  @State
  boolean isWaitingForUpdateUser;

  /**
   * The SMS-type bot last received from the server. While it is null, populateData shows the
   * spinner and the row taps do nothing.
   */
  @State
  CallAssistBot chatBot;

  /**
   * Set when Next is tapped before any bot is stored. It is cleared when a bot arrives, and
   * navigation then happens from onAssistantBotReceived.
   */
  @State
  boolean isWaitingForBotToGoNext;

  public SignupAssistantSetupConfigFragment() {
    // Required public constructor
  }

  public static SignupAssistantSetupConfigFragment newInstance() {
    SignupAssistantSetupConfigFragment instance = new SignupAssistantSetupConfigFragment();
    // Only this factory assigns a toolbar config; an instance made with the bare constructor gets
    // one later in buildNavigation.
    instance.assignToolBarConfig(createToolBarConfig());

    return instance;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.signup_assistant_setup_config_fragment;
  }

  @NonNull
  private static ToolBarConfig createToolBarConfig() {
    // The title is empty, back is disabled and the bottom navigation is hidden, so the user can
    // only leave through Next.
    ToolBarConfig toolBarConfig = new ToolBarConfig("");
    toolBarConfig.isTitleCentered = false;
    toolBarConfig.hasElevation = false;
    toolBarConfig.disabledBack = true;
    toolBarConfig.hidesBottomNavigation = true;
    toolBarConfig.navigationIconType = -1;

    return toolBarConfig;
  }

  @Override
  protected NavigationBuilder buildNavigation() {
    // This cast assumes the base class builds an AutoLayoutNavigationBuilder and throws
    // ClassCastException if it does not.
    AutoLayoutNavigationBuilder navigationBuilder = (AutoLayoutNavigationBuilder) super.buildNavigation();
    navigationBuilder.toolbarNavigationIcon(-1);
    if (includeToolbar()) {
      navigationBuilder.includeToolbar();
    }
    // Covers instances that were not created through newInstance, such as ones recreated with the
    // public constructor.
    if (toolBarConfig == null) {
      toolBarConfig = createToolBarConfig();
    }

    return navigationBuilder;

  }

  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();

    // The mediator created in onViewCreated is registered here, so the view must exist before the
    // fragment is displayed.
    getFacade().registerMediator(mMediator);
    if (isWaitingForBotToGoNext) {
      // A pending Next wait stays set only while the database still has no bot.
      isWaitingForBotToGoNext = getDatabaseProxy().assistantBot() == null;
    }
    populateData();
    MeetingSetup setup = BuglePrefs.getAppPrefs().getMeetingsSetup();
    List<MeetingType> types = BuglePrefs.getAppPrefs().getMeetingTypes();
    // Without a stored setup, the schedules are fetched first, and a non-empty reply then triggers
    // the types request. With a setup, types are fetched only when the cached list is empty, which
    // requires getMeetingTypes to return a non-null list.
    if (setup == null) {
      // Make sure we have meeting types
      getSdkProxy().listMeetingSchedules(false);
    } else {
      if (types.isEmpty()) {
        getSdkProxy().listMeetingTypes();
      }
    }
    // Bots are refetched on every display, and the reply both redraws the rows and completes any
    // pending Next.
    getSdkProxy().getAssistantBots(null);

  }

  @Override
  public void willBeHidden() {
    getFacade().removeMediator(mediatorName);
    super.willBeHidden();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The name is made unique per instance so that willBeHidden can remove this fragment's
    // mediator by name.
    mediatorName = UiUtils.createUniqueMediatorName(getClass());
    mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
        new ImmutableList.Builder().
            add(new AssistantListSchedulesMediator(this)).
            add(new AssistantListMeetingTypesMediator(this)).
            add(new AssistantGetBotMediator(this)).
            add(new AssistantUpdateBotMediator(this)).
            build()
    );
  }

  private void populateData() {
    mChatbotsSettingsLayout.setVisibility(View.VISIBLE);
    if (chatBot == null) {
      // INVISIBLE keeps the content's layout space while the spinner shows, so the screen does not
      // jump when the data arrives.
      llProgressContent.setVisibility(View.INVISIBLE);
      mProgress.setVisibility(View.VISIBLE);
    } else {

      llProgressContent.setVisibility(View.VISIBLE);
      mProgress.setVisibility(View.GONE);

      // The non-contact greeting row is always drawn as enabled; no bot flag is read for it.
      tvNonContactHiTitle.setText(getString(R.string.signup_assistant_setup_noncontact_sends_hi, getString(R.string.start_assistant_message)));
      tvNonContactHi.setTextColor(getResources().getColor(R.color.blue));
      cbNonContactHi.setSelected(true);

      if (!chatBot.isReplyToNonContacts()) {
        // The original label is saved in the tag only once, before it is replaced with the "none"
        // text. Calling this twice with the flag off therefore still keeps the original label
        // rather than saving "none" over it.
        if (tvMissingCallNonContact.getTag() == null) {
          tvMissingCallNonContact.setTag(tvMissingCallNonContact.getText());
        }
        tvMissingCallNonContact.setText(getString(R.string.assistant_none));
        tvMissingCallNonContact.setTextColor(getResources().getColor(R.color.red));
        cbMissingCallNonContact.setSelected(false);
      } else {
        // When the flag is back on, the saved label is restored. If the flag was never off, the
        // tag is null and the label is left unchanged.
        if (tvMissingCallNonContact.getTag() != null) {
          tvMissingCallNonContact.setText((CharSequence) tvMissingCallNonContact.getTag());
        }
        tvMissingCallNonContact.setTextColor(getResources().getColor(R.color.blue));
        cbMissingCallNonContact.setSelected(true);
      }
      // For contacts only the colour and the checkbox change; the label text stays the same.
      if (!chatBot.isReplyToContacts()) {
        tvMissingCallContact.setTextColor(getResources().getColor(R.color.red));
        cbMissingCallContact.setSelected(false);
      } else {
        tvMissingCallContact.setTextColor(getResources().getColor(R.color.blue));
        cbMissingCallContact.setSelected(true);
      }
    }
  }

  @OnClick(R.id.btn_next)
  void nextClick() {
    long lastClickTime = System.currentTimeMillis();
    // For example, an accepted tap at 1000 ms makes a tap at 1300 ms return early, because 300 is
    // less than 500. A tap at 1600 ms is accepted.
    if ((lastClickTime - mLastClickTime) < 500) {
      return;
    }
    mLastClickTime = lastClickTime;

    // With no bot stored, the content is hidden, the wait flag is set and the bots are refetched.
    // onAssistantBotReceived navigates once chatBot is non-null.
    if (getDatabaseProxy().assistantBot() == null) {
      llProgressContent.setVisibility(View.INVISIBLE);
      mProgress.setVisibility(View.VISIBLE);
      isWaitingForBotToGoNext = true;
      getSdkProxy().getAssistantBots(null);
    } else {
      ((SignupActivity) getActivity()).navigateToAssistantAutomatedResponse();
    }

  }

  @OnClick(R.id.llMissingCallContact)
  void missingCallContactClick() {
    showChatBotSelector("missingCC",
        () -> {
          // The inverted flag is set on a new bot built from chatBot, not on chatBot itself. The
          // screen keeps its old state until onAssistantBotsUpdated replaces chatBot.
          CallAssistBot updatedChatBot = new CallAssistBot(chatBot);
          updatedChatBot.setReplyToContacts(!chatBot.isReplyToContacts());
          // This puts the mediator into progress; onAssistantBotsUpdated or
          // onAssistantBotUpdateError then ends it with actionDoneOk.
          mMediator.actionInProgress();
          // Cancelling any pending request
          getSdkProxy().cancelUpdateAssistantBots();
          getSdkProxy().updateAssistantBot(updatedChatBot);
        }
    );
  }

  @OnClick(R.id.llMissingCallNonContact)
  void missingCallNonContactClick() {
    showChatBotSelector("missingCNC",
        () -> {
          CallAssistBot updatedChatBot = new CallAssistBot(chatBot);
          updatedChatBot.setReplyToNonContacts(!chatBot.isReplyToNonContacts());
          mMediator.actionInProgress();
          // Cancelling any pending request
          getSdkProxy().cancelUpdateAssistantBots();
          getSdkProxy().updateAssistantBot(updatedChatBot);
        }
    );
  }

  /**
   * Does nothing until a bot is known. For each of the three keys it runs the update at once, and
   * any other key is ignored.
   */
  private void showChatBotSelector(String selectedValue, Runnable updateRunnable) {
    if (chatBot == null) {
      return;
    }
    if (selectedValue.equals("noncontactHi")) {
      updateRunnable.run();
      return;
    } else if (selectedValue.equals("missingCNC")) {
      updateRunnable.run();
    } else if (selectedValue.equals("missingCC")) {
      updateRunnable.run();
    }

  }

  @Override
  public void onMeetingTypesListReceived(ListItemsResult listItemsResult) {
    List<MeetingType> items = listItemsResult.getItems();
    // These are the cached types that willBeDisplayed checks before asking for them again.
    BuglePrefs.getAppPrefs().setMeetingTypes(items);
  }

  @Override
  public void onMeetingTypesListError() {

  }

  @Override
  public void onSchedulesListReceived(ListItemsResult result) {
    // The first item is taken as the setup, and meeting types are requested only after it is
    // stored. An empty list stores nothing and requests nothing.
    if (!result.getItems().isEmpty()) {
      MeetingSetup setup = (MeetingSetup) result.getItems().get(0);
      BuglePrefs.getAppPrefs().setMeetingsSetup(setup);
      getSdkProxy().listMeetingTypes();
    }
  }

  @Override
  public void onSchedulesListError() {
    // Each failure schedules another request 500 ms later on the main handler, so retries continue
    // until one succeeds.
    mMainHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        getSdkProxy().listMeetingSchedules(false);
      }
    }, 500);
  }

  @Override
  public void onAssistantBotReceived(List<CallAssistBot> botPresentations,
                                     CallAssistBot chatBot, List<CallAssistMassMessage> massMessages) {
    // The first SMS-type bot wins. If there is none, this.chatBot keeps its earlier value, which
    // may be null.
    if (!botPresentations.isEmpty()) {
      for (CallAssistBot botPresentation : botPresentations) {
        if (botPresentation.getType() == CallAssistBot.Type.SMS) {
          this.chatBot = new CallAssistBot(botPresentation);
          break;
        }
      }
    }
    populateData();
    // The flag is cleared before navigating, so a later bot reply cannot navigate a second time.
    if (isWaitingForBotToGoNext && this.chatBot != null) {
      isWaitingForBotToGoNext = false;
      ((SignupActivity) getActivity()).navigateToAssistantAutomatedResponse();
    }

  }

  @Override
  public void onAssistantBotReceiveError() {
    // The error dialog is skipped while a Next tap is pending, but the retry in 500 ms happens
    // either way.
    if (!isWaitingForBotToGoNext) {
      getBaseActivity().showDialog(getString(R.string.error_connecting_to_server));
    }
    mMainHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        getSdkProxy().getAssistantBots(null);
      }
    }, 500);
  }

  @Override
  public void onAssistantBotsUpdated(List<CallAssistBot> presentation, CallAssistWebsite stats) {
    boolean containsSMS = false;
    // The first SMS-type bot becomes the new chatBot. If the reply has none, the current chatBot
    // is sent again after any pending update is cancelled, and the mediator stays in progress.
    if (!presentation.isEmpty()) {
      for (CallAssistBot botPresentation : presentation) {
        if (botPresentation.getType() == CallAssistBot.Type.SMS) {
          containsSMS = true;
          this.chatBot = new CallAssistBot(botPresentation);
          break;
        }
      }
    }
    if (!containsSMS) {
      getSdkProxy().cancelUpdateAssistantBots();
      getSdkProxy().updateAssistantBot(chatBot);
    } else {
      mMediator.actionDoneOk();
      populateData();
    }
  }

  @Override
  public void onAssistantBotUpdateError() {
    // Progress ends before the dialog appears. chatBot was not changed, so the rows keep their
    // previous state.
    mMediator.actionDoneOk();
    getBaseActivity().showDialog(getString(R.string.error_connecting_to_server));

  }
}
