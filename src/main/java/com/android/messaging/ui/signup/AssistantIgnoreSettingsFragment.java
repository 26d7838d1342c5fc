/*
 * Shows a screen with two tappable rows that set how long an assistant bot waits before resetting
 * its session, one general value and one for contacts, and sends each choice to the SDK. The bot
 * type comes from the arguments on first creation and from saved state afterwards. onViewCreated
 * wires the two popup menus and builds a CombinedMediator, which willBeDisplayed registers and
 * willBeHidden removes. The bot is read from the local database and, if absent, requested from the
 * SDK; the get and update callbacks store the returned bot in chatBot and call
 * refreshChatBotSettings(true) to redraw both labels. For the two non-contacts types the values
 * are written to and read from the matching base bot that getSettingBot looks up.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.AssistantFragment;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssistantIgnoreSettingsFragment extends BaseFragment implements
        AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener {

  /**
   * Built in onViewCreated from the class and used by willBeHidden to remove the mediator from the
   * facade by name.
   */
  protected String mediatorName;

  /**
   * Bot type this screen edits; kept across recreation by the state helper and SMS until
   * onViewCreated reads the arguments.
   */
  @State
  CallAssistBot.Type chatBotType = CallAssistBot.Type.SMS;

  @BindView(R.id.llResetChatbotTime)
  ViewGroup mllResetChatbotTime;
  @BindView(R.id.llResetChatbotContactsTime)
  ViewGroup mllResetChatbotContactsTime;

  @BindView(R.id.tvResetChatbotTime)
  TextView tvResetChatbotTime;
  @BindView(R.id.tvResetChatbotContactsTime)
  TextView tvResetChatbotContactsTime;

  /**
   * Cached bot of chatBotType; null until loaded from the database or delivered by an SDK
   * callback, and looked up again by the menu handlers when null.
   */
  private CallAssistBot chatBot;
  /**
   * Time of the last accepted row click, shared by both rows, so a tap on either row within 300 ms
   * of an accepted tap on the other is dropped too.
   */
  private long mLastClickTime = 0;

  /**
   * Stores the type under EXTRA_SETTINGS, which onViewCreated reads back only when there is no
   * saved state, and gives the fragment a default toolbar configuration.
   */
  public static AssistantIgnoreSettingsFragment newInstance(final CallAssistBot.Type settings) {
    final AssistantIgnoreSettingsFragment fragment = new AssistantIgnoreSettingsFragment();
    final Bundle arguments = new Bundle();
    arguments.putSerializable("EXTRA_SETTINGS", settings);
    fragment.setArguments(arguments);

    ToolBarConfig config = new ToolBarConfig();
    fragment.assignToolBarConfig(config);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.assistant_ignore_settings_fragment;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // On recreation chatBotType is already restored from saved state, so the arguments are read
    // only on first creation.
    if (savedInstanceState == null) {
      chatBotType = (CallAssistBot.Type) getArguments().get("EXTRA_SETTINGS");
    }
    mllResetChatbotTime.setOnClickListener(v -> {
      // Preventing multiple clicks, using threshold of 300 ms
      if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300)
        return;
      mLastClickTime = SystemClock.elapsedRealtime();

      // The permission dialog is requested only while the fragment is attached, and
      // showAllowContactsPermissionDialog does nothing outside ConversationListActivity.
      if (!OsUtil.hasContactsPermission() && isAdded()) {
        showAllowContactsPermissionDialog();
        return;
      }

      PopupMenu popup = new PopupMenu(getContext(), tvResetChatbotTime);
      popup.getMenuInflater().inflate(R.menu.text_menu, popup.getMenu());
      popup.setOnMenuItemClickListener(item -> {
        // Stays 0 for an unknown item id. The first table entry is converted as seconds and the
        // others as minutes, so an entry of 5 gives 5,000 ms for item 1 but 300,000 ms for item 2.
        long milliSeconds = 0;
        switch (item.getItemId()) {
          case R.id.menu_item1:
            milliSeconds = TimeUnit.SECONDS.toMillis(AssistantFragment.resetBotTimes.get(0));
            break;
          case R.id.menu_item2:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(1));
            break;
          case R.id.menu_item3:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(2));
            break;
          case R.id.menu_item4:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(3));
            break;
          case R.id.menu_item5:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(4));
            break;
          default:
        }
        // The bot may not have been in the database when the view was built, so it is looked up
        // again; if it is still null the tap saves nothing but is still reported as handled.
        if (chatBot == null) {
          chatBot = getDatabaseProxy().assistantBot(null, chatBotType);
        }
        if (chatBot != null) {
          // The event records the chosen milliseconds under the score key and is sent before the
          // setting bot is checked, so it is logged even when nothing is saved.
          FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
          BugleActionBarActivity.updateFirebaseAnalytics(mFirebaseAnalytics);
          Bundle params = new Bundle();
          params.putLong("score", milliSeconds);
          mFirebaseAnalytics.logEvent("rc_dialog_strangers_time_changed", params);

          // For non-contacts types the value lives on the base SMS or SMS_INCOMING bot, which may
          // be missing from the database.
          CallAssistBot settingBot = getSettingBot(chatBot);
          if (settingBot == null)
            return true;
          // SMS_INCOMING bots hold the value in the messages field; every other type uses the
          // session field.
          if (settingBot.getType() == CallAssistBot.Type.SMS_INCOMING)
            settingBot.setResetSessionMessagesAfter(milliSeconds);
          else
            settingBot.setResetSessionAfter(milliSeconds);
          // Shows the progress state, which actionDoneOk closes in onAssistantBotsUpdated or
          // onAssistantBotUpdateError.
          mMediator.actionInProgressForceDisplay();
          List <CallAssistBot> list = new ArrayList <>();
          list.add(chatBot);
          // When the setting bot differs from chatBot both go in one update, so the SDK receives
          // the changed base bot along with the edited one.
          if (chatBot.getType() != settingBot.getType())
            list.add(settingBot);
          getSdkProxy().updateAssistantBots(list, null);
        }
        return true;
      });
      // Titles come from fixed millisecond values, not from the resetBotTimes entries the click
      // handler stores, so editing one does not change the other.
      popup.getMenu()
           .findItem(R.id.menu_item1)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(0));
      popup.getMenu()
           .findItem(R.id.menu_item1)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item2)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(86400000L));
      popup.getMenu()
           .findItem(R.id.menu_item2)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item3)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(604800000L));
      popup.getMenu()
           .findItem(R.id.menu_item3)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item4)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(2592000000L));
      popup.getMenu()
           .findItem(R.id.menu_item4)
           .setVisible(true);
      // The last title converts RESET_TIME_NEVER as minutes, the same unit the handler applies to
      // the fifth table entry.
      popup.getMenu()
           .findItem(R.id.menu_item5)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.MINUTES.toMillis(CallAssistBot.RESET_TIME_NEVER)));
      popup.getMenu()
           .findItem(R.id.menu_item5)
           .setVisible(true);

      popup.show();
    });
    // Same flow as the first row, but it edits the contacts values, logs a separate analytics
    // event and anchors the popup to the contacts label.
    mllResetChatbotContactsTime.setOnClickListener(v -> {
      // Preventing multiple clicks, using threshold of 300 ms
      if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300)
        return;
      mLastClickTime = SystemClock.elapsedRealtime();

      if (!OsUtil.hasContactsPermission() && isAdded()) {
        showAllowContactsPermissionDialog();
        return;
      }

      PopupMenu popup = new PopupMenu(getContext(), tvResetChatbotContactsTime);
      popup.getMenuInflater().inflate(R.menu.text_menu, popup.getMenu());
      popup.setOnMenuItemClickListener(item -> {
        long milliSeconds = 0;
        switch (item.getItemId()) {
          case R.id.menu_item1:
            milliSeconds = TimeUnit.SECONDS.toMillis(AssistantFragment.resetBotTimes.get(0));
            break;
          case R.id.menu_item2:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(1));
            break;
          case R.id.menu_item3:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(2));
            break;
          case R.id.menu_item4:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(3));
            break;
          case R.id.menu_item5:
            milliSeconds = TimeUnit.MINUTES.toMillis(AssistantFragment.resetBotTimes.get(4));
            break;
          default:
        }
        if (chatBot == null) {
          chatBot = getDatabaseProxy().assistantBot(null, chatBotType);
        }
        if (chatBot != null) {
          FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
          BugleActionBarActivity.updateFirebaseAnalytics(mFirebaseAnalytics);
          Bundle params = new Bundle();
          params.putLong("score", milliSeconds);
          mFirebaseAnalytics.logEvent("rc_dialog_contacts_time_changed", params);

          CallAssistBot settingBot = getSettingBot(chatBot);
          if (settingBot == null)
            return true;
          // Same field choice as the first row: the messages variant for SMS_INCOMING bots, the
          // session variant otherwise.
          if (settingBot.getType() == CallAssistBot.Type.SMS_INCOMING)
            settingBot.setResetSessionMessagesAfterForContacts(milliSeconds);
          else
            settingBot.setResetSessionAfterForContacts(milliSeconds);
          mMediator.actionInProgressForceDisplay();
          List <CallAssistBot> list = new ArrayList <>();
          list.add(chatBot);
          if (chatBot.getType() != settingBot.getType())
            list.add(settingBot);
          getSdkProxy().updateAssistantBots(list, null);
        }
        return true;
      });

      popup.getMenu()
           .findItem(R.id.menu_item1)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(0));
      popup.getMenu()
           .findItem(R.id.menu_item1)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item2)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(86400000L));
      popup.getMenu()
           .findItem(R.id.menu_item2)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item3)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(604800000L));
      popup.getMenu()
           .findItem(R.id.menu_item3)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item4)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(2592000000L));
      popup.getMenu()
           .findItem(R.id.menu_item4)
           .setVisible(true);
      popup.getMenu()
           .findItem(R.id.menu_item5)
           .setTitle(UiUtils.getTimeTextForIgnoringCalls(TimeUnit.MINUTES.toMillis(CallAssistBot.RESET_TIME_NEVER)));
      popup.getMenu()
           .findItem(R.id.menu_item5)
           .setVisible(true);

      popup.show();
    });

    // Initial database read, which may be null; willBeDisplayed reads again and asks the SDK if
    // the bot is still missing.
    chatBot = UiUtils.getDatabaseProxy().assistantBot(null, chatBotType);
    mediatorName = UiUtils.createUniqueMediatorName(getClass());

    // Each mediator gets this fragment as its listener; the combined mediator is what facade
    // registration and the progress calls act on.
    final ImmutableList mediators = new ImmutableList
        .Builder()
        .add(new AssistantGetBotMediator(this))
        .add(new AssistantUpdateBotMediator(this))
        .add(new AssistantGetUserStatesMediator(this))
        .add(new UpdateUserMediator(this))
        .build();
    mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), mediators);
  }

  /**
   * Maps a non-contacts type to its base bot from the database, SMS_INCOMING_NONCONTACTS to
   * SMS_INCOMING and SMS_NONCONTACTS to SMS; for any other type the argument is returned as is.
   * The result is null when that base bot is not stored.
   */
  private CallAssistBot getSettingBot(CallAssistBot defaultBot) {
    if (chatBotType == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
      defaultBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING);
    } else if (chatBotType == CallAssistBot.Type.SMS_NONCONTACTS) {
      defaultBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
    }
    return defaultBot;
  }

  private void showAllowContactsPermissionDialog() {
    if (getActivity() instanceof ConversationListActivity) {
      ConversationListActivity activity = (ConversationListActivity) getActivity();
      activity.showFixContactsPermissionDialog(false);
    }
  }

  @Override
  public void onAssistantUserStatesReceived(final boolean hasSpamFilter) {
  }

  @Override
  public void onAssistantUserStatesReceiveError() {
  }

  // BaseFragment.willBeDisplayed()
  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();
    // Registering here and removing in willBeHidden limits callbacks to the time the screen is
    // shown; refresh(false) rereads the database so changes made elsewhere appear.
    getFacade().registerMediator(mMediator);
    refreshChatBotSettings(false);
  }

  // BaseFragment.willBeHidden()
  @Override
  public void willBeHidden() {
    super.willBeHidden();
    getFacade().removeMediator(mediatorName);
    mMediator.removeProgressDialogCallbacks();
  }


  /**
   * With force true chatBot was just set by an SDK callback and is used as is; otherwise it is
   * reread from the database. A missing bot triggers an SDK request whose answer reaches
   * onAssistantBotReceived, which calls back here with force true.
   */
  private void refreshChatBotSettings(boolean force) {
    if (!force) {
      chatBot = getDatabaseProxy().assistantBot(null, chatBotType);
    }
    if (chatBot == null) {
      getSdkProxy().getAssistantBots(new ImmutableList.Builder<CallAssistBot.Type>()
          .add(chatBotType)
          .build());
      return;
    }
    // Follows chatBotType and matches getSettingBot: SMS_INCOMING_NONCONTACTS resolves to the
    // SMS_INCOMING bot, whose values sit in the messages fields.
    final boolean isMessages = chatBotType == CallAssistBot.Type.SMS_INCOMING || chatBotType == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS;
    long ignoreSeconds;
    long ignoreSecondsForContacts;
    CallAssistBot settingBot = getSettingBot(chatBot);
    if (settingBot == null) {
      return;
    }

    if (isMessages) {
      ignoreSeconds = settingBot.getResetSessionMessagesAfter();
      ignoreSecondsForContacts = settingBot.getResetSessionMessagesAfterForContacts();
    } else {
      ignoreSeconds = settingBot.getResetSessionAfter();
      ignoreSecondsForContacts = settingBot.getResetSessionAfterForContacts();
    }
    UiUtils.setTimeTextForIgnoringCalls(tvResetChatbotTime, ignoreSeconds);
    UiUtils.setTimeTextForIgnoringCalls(tvResetChatbotContactsTime, ignoreSecondsForContacts);
  }

  @Override
  public void onAssistantBotReceived(List <CallAssistBot> bots, CallAssistBot redirectBot, List <CallAssistMassMessage> massMessages) {
    // Only the first bot is checked; an empty list or a different type is handled as an error,
    // which schedules another request.
    if (bots.isEmpty() || bots.get(0)
                              .getType() != chatBotType) {
      onAssistantBotReceiveError();
    } else {
      chatBot = new CallAssistBot(bots.get(0));
      refreshChatBotSettings(true);
    }
  }

  @Override
  public void onAssistantBotsUpdated(List <CallAssistBot> bots, CallAssistWebsite website) {
    // Looks for the edited type in the result; when it is absent the batched update is cancelled
    // and chatBot alone is sent again, leaving the progress display open for the next callback.
    boolean isChanged = false;
    if (!bots.isEmpty()) {
      for (CallAssistBot bot : bots) {
        if (bot.getType() == chatBotType) {
          isChanged = true;
          chatBot = new CallAssistBot(bot);
          break;
        }
      }
    }
    if (!isChanged) {
      getSdkProxy().cancelUpdateAssistantBots();
      getSdkProxy().updateAssistantBot(chatBot);
    } else {
      mMediator.actionDoneOk();
      refreshChatBotSettings(true);
    }
  }

  @Override
  public void onAssistantBotUpdateError() {
    // Errors only close the progress display; the labels are not redrawn, while any value already
    // set on chatBot stays in memory.
    mMediator.actionDoneOk();
  }

  @Override
  public void onAssistantBotReceiveError() {
    // Retries the fetch after 500 ms on the main handler; each error schedules one more request,
    // so repeated errors keep retrying at that pace.
    mMainHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        getSdkProxy().getAssistantBots(new ImmutableList.Builder<CallAssistBot.Type>()
            .add(chatBotType)
            .build());
      }
    }, 500);
  }
}
