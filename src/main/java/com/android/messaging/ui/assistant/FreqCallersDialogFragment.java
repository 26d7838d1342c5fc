/*
 * Shows a dialog that lists frequent callers in unseen and seen groups. It lets the user pause or
 * resume automatic replies per caller and toggle whether such suggestions appear again.
 * setupDialog binds the layout, fills both lists from the local database through reloadList, and
 * builds a mediator that onStart registers and onStop removes, together with the EventBus
 * subscription. Pause/resume taps arrive as EventBus events and go to pauseResumeAutoReplyClicked,
 * which edits the common bot's reply blacklist, pushes it to the server and records an
 * interaction. While that push is pending, isWaitingForApiResponse is true and the mediator shows
 * progress until a bot update callback clears it.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistFreqCallerPauseResumeEvent;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistFreqCaller;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as listener for both list adapters, with paging and on-screen tracking turned off, and
 * for assistant bot update results.
 */
public class FreqCallersDialogFragment extends BaseDialogFragment implements BaseItemsAdapter.BaseItemsAdapterListener, AssistantUpdateBotMediator.Listener {
  public static final String DIALOG_TAG = "fr_callers_dialog_tag";
  private static final String EXTRA_BOOL = "extra_bool";

  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.newPeople)
  RecyclerView rvNewPeople;
  @BindView(R.id.ivDontSuggest)
  ImageView ivSuggest;
  @BindView(R.id.llNewPeople)
  ViewGroup newPeopleGroup;
  @BindView(R.id.oldPeople)
  RecyclerView rvOldPeople;
  @BindView(R.id.llOldPeople)
  ViewGroup oldPeopleGroup;
  @BindView(R.id.llDontSuggest)
  ViewGroup suggestGroup;
  @BindView(R.id.tvOldPeople)
  TextView tvOldPeople;


  protected CombinedMediator mMediator;
  protected String mediatorName;
  protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

  private AssistFreqCallerItemsAdapter newAdapter;
  private AssistFreqCallerItemsAdapter oldAdapter;
  /**
   * Set only when this dialog started a bot update, so update callbacks caused elsewhere neither
   * reload the lists nor end the progress display.
   */
  private boolean isWaitingForApiResponse;

  /**
   * Caches contact names by phone number across reloads. Only non-empty names are stored, so a
   * number with no contact is looked up again on each reload and gets a null name.
   */
  private Map<String, String> names = new HashMap<>();
  private long mLastClickTime = 0L;

  protected Handler mMainHandler = new Handler(Looper.getMainLooper());

  /**
   * Counts callers newly paused from this dialog; the Icepick companion class saves and restores
   * it, which requires a non-private field.
   */
  int suggestedUsersPaused;

  /**
   * The flag is kept in the arguments so it survives recreation; setupDialog only reports it in
   * the shown event.
   */
  public static FreqCallersDialogFragment newInstance(boolean checkNew) {
    final Bundle args = new Bundle(1);
    FreqCallersDialogFragment fragment = new FreqCallersDialogFragment();
    args.putBoolean(EXTRA_BOOL, checkNew);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    final View contentView = View.inflate(getContext(), R.layout.freq_callers_dialog_fragment, null);
    dialog.setContentView(contentView);
    // A transparent InsetDrawable as the window background leaves an empty margin on every side.
    // onResume widens the window to full width, so that margin becomes the visible gap.
    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
    int margin = getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin);
    InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, margin);
    dialog.getWindow().setBackgroundDrawable(insetDrawable);

    // Must run before any bound view field is used below.
    ButterKnife.bind(this, contentView);

    boolean checkNew = getArguments().getBoolean(EXTRA_BOOL, false);
    mTitle.setText(getResources().getString(R.string.freq_callers_dialog_title));

    rvNewPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
    newAdapter = new AssistFreqCallerItemsAdapter(new ArrayList<>(), this, false);
    newAdapter.setShowMoreEnabled(false);
    rvNewPeople.setAdapter(newAdapter);
    ViewCompat.setNestedScrollingEnabled(rvNewPeople, false);

    rvOldPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
    oldAdapter = new AssistFreqCallerItemsAdapter(new ArrayList<>(), this, false);
    oldAdapter.setShowMoreEnabled(false);
    rvOldPeople.setAdapter(oldAdapter);
    ViewCompat.setNestedScrollingEnabled(rvOldPeople, false);

    // The lists are loaded before the report is built, so new_p and old_p carry the counts just
    // loaded.
    reloadList();

    Bundle reportBundle = new Bundle();
    reportBundle.putBoolean("on_new_callers", checkNew);
    reportBundle.putInt("new_p", newAdapter.getItemCount());
    reportBundle.putInt("old_p", oldAdapter.getItemCount());
    reportFirebaseEvent("freq_callers_dialog_shown", reportBundle);

    // onStop passes this unique name to removeMediator, so it must stay the name of the mediator
    // registered in onStart.
    mediatorName = UiUtils.createUniqueMediatorName(getClass());
    final ImmutableList mediators = new ImmutableList.Builder()
        .add(new AssistantUpdateBotMediator(this))
        .build();
    mMediator = new CombinedMediator(
        mediatorName,
        (BugleActionBarActivity) getActivity(),
        mediators);
  }

  @Override
  public void onResume() {
    super.onResume();

    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setAttributes(params);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Pairing registration here with removal in onStop ties pause/resume events and bot update
    // callbacks to the dialog's started lifetime.
    UiUtils.getFacade().registerMediator(mMediator);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    UiUtils.getFacade().removeMediator(mediatorName);
    EventBus.getDefault().unregister(this);
    super.onStop();
  }


  /**
   * These adapter callbacks report a fixed chunk of 1, no load-more and no on-screen rows, and
   * they ignore paging notices, because reloadList fills both lists whole.
   */
  @Override
  public int getChunkSize() {
    return 1;
  }

  @Override
  public boolean isViewHolderOnScreen(BaseViewHolder vh, int position) {
    return false;
  }

  @Override
  public boolean isDarkThemeEnabled() {
    return false;
  }

  @Override
  public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
    //ignore
  }

  @Override
  public boolean isCanLoadMore() {
    return false;
  }

  @Override
  public void invalidateTotal(IBaseItemsAdapter adapter) {
    //ignore
  }

  /**
   * Rebuilds both lists from the database and the common bot settings, resolving names and
   * splitting callers by seen state. It runs at setup and after a bot update this dialog started
   * succeeds.
   */
  private void reloadList() {

    CallAssistBot callAssistBot = UiUtils.getDatabaseProxy().assistantBot(null,
        BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);

    List<CallAssistFreqCaller> items = UiUtils.getDatabaseProxy().
        loadAssistFreqCallers(50, 5, 6);

    List<CallAssistFreqCaller> newCallers = new ArrayList<>();
    List<CallAssistFreqCaller> oldCallers = new ArrayList<>();
    for (CallAssistFreqCaller freqCaller : items) {
      if (!names.containsKey(freqCaller.getPhoneNumber())) {
        String name = CallAssistantManager.getContactName(freqCaller.getPhoneNumber());
        if (!TextUtils.isEmpty(name)) {
          names.put(freqCaller.getPhoneNumber(), name);
        }
      }
      freqCaller.setName(names.get(freqCaller.getPhoneNumber()));
      if (!freqCaller.isSeen()) {
        newCallers.add(freqCaller);
      } else {
        oldCallers.add(freqCaller);
      }
    }

    // Example: with two unseen callers and none seen, the new group shows, the old group stays
    // visible but empty, and the tvOldPeople header is hidden because one list is empty.
    newPeopleGroup.setVisibility(newCallers.isEmpty() ? View.GONE : View.VISIBLE);
    oldPeopleGroup.setVisibility(View.VISIBLE);
    tvOldPeople.setVisibility(newCallers.isEmpty() || oldCallers.isEmpty() ? View.GONE : View.VISIBLE);

    ivSuggest.setSelected(BuglePrefs.getAppPrefs().getAssistantDontSuggestFreqCallers());

    ListItemsPaginatedResult result = new ListItemsPaginatedResult();
    result.setItems(newCallers);

    newAdapter.setSettingsBot(callAssistBot);
    newAdapter.updateList(result);

    result = new ListItemsPaginatedResult();
    result.setItems(oldCallers);

    oldAdapter.setSettingsBot(callAssistBot);
    oldAdapter.updateList(result);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAssistFreqCallerPauseResumeEvent(AssistFreqCallerPauseResumeEvent event) {
    CallAssistFreqCaller freqCaller = event.getData();
    // Removing the event from EventBus's sticky store keeps it from being delivered again when the
    // dialog registers in onStart.
    EventBus.getDefault().removeStickyEvent(event);
    pauseResumeAutoReplyClicked(freqCaller.getPhoneNumber(), event.isIgnored(), freqCaller);
  }

  /**
   * When ignored is true, the number is taken off the bot's reply blacklist; when false, it is
   * added with reason OWNER_SET. Only a change to the blacklist triggers the server update and the
   * interaction record; otherwise just the row is refreshed.
   */
  private void pauseResumeAutoReplyClicked(final String number, boolean ignored,
                                           final CallAssistFreqCaller item) {
    CallAssistBot callAssistBot = UiUtils.getDatabaseProxy().assistantBot(null,
        BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
    List<String> numbers = callAssistBot.getReplyToContactsBlacklist();
    Map<String, CallAssistBot.BlacklistReasonType> reasons = callAssistBot.getReplyToContactsBlacklistReasons();
    //update pause ignore
    boolean doApiCall = false;
    CallAssistantManager callAssistantManager = new CallAssistantManager();
    CallAssist mAssist = null;
    if (ignored) {
      //check if is paused on autoreply
      mAssist = callAssistantManager.getCallAssist(number);
      // A paused AI-mode assist for this number is unpaused locally and its last-sent time reset
      // to 0, whether or not the blacklist changes.
      if (mAssist != null && mAssist.isInAIMode() && mAssist.isPaused()) {
        mAssist.setPaused(false);
        mAssist.setLastMessageSentTime(0L);
        BuglePrefs.getAppPrefs().setRecentAssistStatesForNumber(number, mAssist);
      }
      //check if suggested (default) contact is in blacklist
      if (numbers.contains(number)) {
        //update the contact to be able to receive answers
        numbers.remove(number);
        reasons.remove(number);

        // Set before the update starts, so the result callback is recognised as this dialog's.
        isWaitingForApiResponse = true;
        mMediator.actionInProgressForceDisplay();
        UiUtils.getSdkProxy().cancelUpdateAssistantBots();
        UiUtils.getSdkProxy().updateAssistantBot(callAssistBot);
        doApiCall = true;
      }
    } else if (!numbers.contains(number)) {
      //update the contact to not receive autoreplies

      numbers.add(number);
      reasons.put(number, CallAssistBot.BlacklistReasonType.OWNER_SET);

      isWaitingForApiResponse = true;
      mMediator.actionInProgressForceDisplay();
      UiUtils.getSdkProxy().cancelUpdateAssistantBots();
      UiUtils.getSdkProxy().updateAssistantBot(callAssistBot);
      doApiCall = true;
      suggestedUsersPaused++;
    }

    LogUtil.d("MessagingApp", "add resume/pause autoreply   : " + number + " : " + ignored + "; startedAPi =" + doApiCall);

    //send new interaction
    if (doApiCall) {
      //report to firebase
      Bundle bundle = new Bundle();
      bundle.putString("content", number);
      bundle.putBoolean("source", ignored);
      reportFirebaseEvent("freq_callers_dialog_action_clicked", bundle);

      // Text and type follow the flag: ignored false gives the paused text and PAUSED_AUTOREPLY,
      // and true gives the resumed text and RESUMED_AUTOREPLY.
      String content = getResources().getString(!ignored ? R.string.interactions_paused_sending_autoreplies : R.string.interactions_resumed_sending_autoreplies);
      String interactionId = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, number, true);
      CallAssistInteraction interaction = new CallAssistInteraction();
      interaction.setIdentifier(interactionId);
      interaction.setAppType(CallAssist.Type.DEFAULT);
      interaction.setBotType(callAssistBot.getType());
      interaction.setType(!ignored ? CallAssistInteraction.Type.PAUSED_AUTOREPLY : CallAssistInteraction.Type.RESUMED_AUTOREPLY);
      interaction.setSenderPhoneNumber(number);
      interaction.setMissedCall(false);
      interaction.setAfterSessionExpired(false);
      interaction.setRead(false);
      interaction.setMenuId(null);
      interaction.setMenuParentId(null);
      interaction.setSentTimestamp(System.currentTimeMillis());
      // The static fields are set to this interaction's id and number before it is written.
      AssistInteractionItemViewHolder.INTERACTION_INSERTED_ID = interaction.getIdentifier();
      AssistInteractionItemViewHolder.INTERACTION_INSERTED_PHONE = number;
      boolean isName = !TextUtils.isEmpty(item.getName());
      interaction.setSenderIsContact(isName);
      interaction.setSenderNameOrNumber(isName ? item.getName() : item.getPhoneNumber());
      // The content string is a format whose placeholder receives the caller's name, or the number
      // when no contact name is known.
      interaction.setText(String.format(content, interaction.getFormattedName(bidiFormatter)));
      UiUtils.getDatabaseProxy().createOrUpdateAssistInteractionSync(interaction);
      Handler mainHandler = new Handler(Looper.getMainLooper());
      // The list-updated notification is posted on the main looper 300 ms after the synchronous
      // write.
      mainHandler.postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
    }

    // With no server update started, the bot is re-read and only the tapped row is redrawn, in the
    // adapter that matches its seen state.
    if (!doApiCall) {
      callAssistBot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);

      if (item.isSeen()) {
        oldAdapter.setSettingsBot(callAssistBot);
        oldAdapter.updateItem(item);
      } else {
        newAdapter.setSettingsBot(callAssistBot);
        newAdapter.updateItem(item);
      }
    }
  }

  @OnClick(R.id.btn_cancel)
  void contClick() {
    // Passes the same last two arguments that reloadList uses for loading, then dismisses. State
    // loss is allowed, so the tap still closes the dialog after the host has saved its state.
    UiUtils.getDatabaseProxy().markSeenAllFreqCallers(5, 6);
    dismissAllowingStateLoss();
  }

  @OnClick(R.id.llDontSuggest)
  void suggestClick() {
    // Flips the don't-suggest preference and shows the new value: a stored false becomes true and
    // the icon is selected.
    boolean showAgain = !BuglePrefs.getAppPrefs().getAssistantDontSuggestFreqCallers();
    BuglePrefs.getAppPrefs().setAssistantDontSuggestFreqCallers(showAgain);
    ivSuggest.setSelected(showAgain);
  }

  @Override
  public void onAssistantBotsUpdated(List<CallAssistBot> list, CallAssistWebsite assistWebsite) {
    // On success the progress ends and the lists are rebuilt from the stored bot.
    if (isWaitingForApiResponse) {
      isWaitingForApiResponse = false;
      mMediator.actionDoneOk();
      reloadList();
    }
  }

  @Override
  public void onAssistantBotUpdateError() {
    // On error the progress ends the same way, but the lists are not reloaded, so the rows keep
    // their previous state.
    if (isWaitingForApiResponse) {
      isWaitingForApiResponse = false;
      mMediator.actionDoneOk();
    }
  }
}
