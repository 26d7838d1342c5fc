/*
 * Reads and writes the app-wide settings kept in the SharedPreferences file named by
 * getSharedPreferencesName, using the inherited get/put helpers and
 * getObjectFromGson/storeObjectAsGson. Simple flags, counters and timestamps map one key to one
 * value. Collections are stored as JSON and rebuilt on read: enums are written with toString and
 * parsed back with getEnum, and numbers come back as Double. A few flags live only in static
 * atomic fields, so every instance shares them and they are lost when the process ends, and
 * several debug overrides take effect only when BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON is set.
 * The assistant step editing methods load a bot through UiUtils.getDatabaseProxy(), change its
 * step tree in memory and return it without storing anything here.
 */
package com.android.messaging.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.messaging.Factory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * A class which provides the access to the application-wide preferences stored though SharedPreferences
 */
public class BugleApplicationPrefs extends BuglePrefsImpl{
  /**
   * Session flags held only in memory. Being static, they are shared by every instance of this
   * class, start at false when the class loads and are never written to SharedPreferences, so they
   * reset whenever the process restarts.
   */
  private static final AtomicBoolean isSubscriptionSuccessDialogShown = new AtomicBoolean(false);
  private static final AtomicBoolean userViewedPurchaseValidationDialog = new AtomicBoolean(false);
  private static final AtomicBoolean userViewedNotifPermissionsDialog = new AtomicBoolean(false);
  private static final AtomicBoolean userHasJustCompletedPayment = new AtomicBoolean(false);
  private static final AtomicBoolean userAskedToCreateAIExample = new AtomicBoolean(false);
  /**
   * Time in milliseconds when the app last went to the background after permissions were granted.
   * 0 means no time has been recorded in this process, which makes
   * hasPassedTimeToAskAfterUserLastTimeWentToBg fall back to the persisted flag.
   */
  private static final AtomicLong userLastTimeWentToBg = new AtomicLong(0);
  /**
   * Debug country override kept in memory only. getForcedPaypalCountry returns it only when the
   * development environment flag is on.
   */
  private static final AtomicReference<String> userForcedPCountry = new AtomicReference<>(null);
  /**
   * Per-instance locale cache. getCurrentLocale refreshes it and setCurrentLocale overwrites it;
   * it stays null until the first resolution and becomes null again whenever resolution yields
   * null.
   */
  private Locale currentLocale;

  public BugleApplicationPrefs(final Context context) {
    super(context);
  }

  /**
   * Adds one rule on top of the base key checks: any key that begins with the prefix asserted
   * against here is refused, which keeps that key space out of this app-wide store.
   */
  @Override
  protected void validateKey(final String key) {
    super.validateKey(key);
    Assert.isFalse(key.startsWith("buglesub_"));
  }

  /**
   * Every key used by this class is read from and written to the preferences file with this name.
   */
  @Override
  public String getSharedPreferencesName() {
    return "bugle";
  }

  @Override
  public void onUpgrade(final int oldVersion, final int newVersion) {
  }

  /**
   * Saved login form values that survive restarts. The getters return null when nothing was saved.
   */
  public String getLoginSavedPhoneno() {
    return getString("login_saved_phoneno", null);
  }

  public void setLoginSavedPhoneno(final String value) {
    storeValue("login_saved_phoneno", value);
  }

  public String getLoginSavedFirstName() {
    return getString("login_saved_first_name", null);
  }

  public void setLoginSavedFirstName(final String value) {
    storeValue("login_saved_first_name", value);
  }

  public String getLoginSavedLastName() {
    return getString("login_saved_last_name", null);
  }

  public void setLoginSavedLastName(final String value) {
    storeValue("login_saved_last_name", value);
  }

  /**
   * Defaults to true, so a device that never stored this flag is treated as a new user.
   */
  public boolean isLoginSavedNewUser() {
    return getBoolean("login_saved_is_new_user", true);
  }

  public void setLoginSavedNewUser(final boolean value) {
    putBoolean("login_saved_is_new_user", value);
  }

  public boolean isScheduleSetupFlowDone() {
    return getBoolean("sf_flow_done", false);
  }

  public void setScheduleSetupFlowDone(final boolean value) {
    putBoolean("sf_flow_done", value);
  }

  public boolean isHiTooltipShown() {
    return getBoolean("hi_tp_shown", false);
  }

  public void setHiTooltipShown(final boolean value) {
    putBoolean("hi_tp_shown", value);
  }

  /**
   * The step is stored as its integer value and rebuilt with AssistantSetupStepState.from. When
   * nothing is stored, the value of TRIGGERS is used.
   */
  public BuglePrefsKeys.AssistantSetupStepState getAssistantSetupState() {
    return BuglePrefsKeys.AssistantSetupStepState.from(
        getInt("as_last_step", BuglePrefsKeys.AssistantSetupStepState.TRIGGERS.getValue()));
  }

  public void setAssistantSetupState(final BuglePrefsKeys.AssistantSetupStepState state) {
    putInt("as_last_step", state.getValue());
  }

  public boolean isSplashLoadDoneOnce() {
    return getBoolean("splash_u_load_d_once", false);
  }

  public void setSplashLoadDoneOnce(final boolean value) {
    putBoolean("splash_u_load_d_once", value);
  }

  /**
   * Counter for signup SMS codes. It reads 0 when never stored; nothing here increments or resets
   * it, so callers own that logic.
   */
  public int getSignupSMSCodeCount() {
    return getInt("sp_c_sms_c", 0);
  }

  public void setSignupSMSCodeCount(final int count) {
    putInt("sp_c_sms_c", count);
  }

  /**
   * The last-ask timestamps are stored as plain longs with 0 as the absent value. Nothing here
   * reads a clock, so the unit is whatever the caller passes in.
   */
  public long getSignupSMSLastAskTimeTime() {
    return getLong("sp_l_ask_t", 0);
  }

  public void setSignupSMSLastAskTimeTime(final long time) {
    putLong("sp_l_ask_t", time);
  }

  public long getLoadSettingsLastAskTimeTime() {
    return getLong("ls_l_ask_t", 0);
  }

  public void setLoadSettingsLastAskTimeTime(final long time) {
    putLong("ls_l_ask_t", time);
  }

  public long getAssistantSyncLastAskTime() {
    return getLong("as_l_ask_t", 0);
  }

  public void setAssistantSyncLastAskTime(final long time) {
    putLong("as_l_ask_t", time);
  }

  /**
   * The one-time markers from here on follow the same pattern: false until set, and nothing in
   * this class clears them on its own.
   */
  public boolean isShowPreviewChatDoneOnce() {
    return getBoolean("s_preview_c_done_once", false);
  }

  public void setShowPreviewChatDoneOnce(final boolean value) {
    putBoolean("s_preview_c_done_once", value);
  }

  public boolean isBecomeVendorDoneOnce() {
    return getBoolean("b_vendor_done_once", false);
  }

  public void setBecomeVendorDoneOnce(final boolean value) {
    putBoolean("b_vendor_done_once", value);
  }

  public boolean isAddMenuItemOnce() {
    return getBoolean("b_add_menu_item_once", false);
  }

  public void setAddMenuItemOnce(final boolean value) {
    putBoolean("b_add_menu_item_once", value);
  }

  public boolean hasUserSentAssistantMenuOnce() {
    return getBoolean("user_sent_menu_once", false);
  }

  public void setUserSentAssistantMenuOnce(final boolean value) {
    putBoolean("user_sent_menu_once", value);
  }

  public boolean hasUserInteractedPreviewOnce() {
    return getBoolean("user_i_preview_once", false);
  }

  public void setUserInteractedPreviewOnce(final boolean value) {
    putBoolean("user_i_preview_once", value);
  }

  public boolean hasUserChangedOpeningMsgOnce() {
    return getBoolean("user_c_opening_once", false);
  }

  public void setUserChangedOpeningMsgOnce(final boolean value) {
    putBoolean("user_c_opening_once", value);
  }

  /**
   * Running counters that default to 0. The caller reads, adjusts and writes the value back, so
   * two writers can overwrite each other's count.
   */
  public int getUserValidMissedCallsCount() {
    return getInt("user_v_missed_calls_c", 0);
  }

  public void setUserValidMissedCallsCount(final int count) {
    putInt("user_v_missed_calls_c", count);
  }

  public int getUserAutoRepliesCount() {
    return getInt("user_a_replies_c", 0);
  }

  public void setUserAutoRepliesCount(final int count) {
    putInt("user_a_replies_c", count);
  }

  public boolean hasUserViewedRepeatCallSettingsOnce() {
    return getBoolean("user_v_repeat_call_settings", false);
  }

  public void setUserViewedRepeatCallSettingsOnce(final boolean value) {
    putBoolean("user_v_repeat_call_settings", value);
  }

  public int getAssistantRepeatCallsCount() {
    return getInt("a_repeat_call_num", 0);
  }

  public void setAssistantRepeatCallsCount(final int count) {
    putInt("a_repeat_call_num", count);
  }

  public boolean hasSetAsDefaultSMSOnce() {
    return getBoolean("s_default_sms_once", false);
  }

  public void setHasSetAsDefaultSMSOnce(final boolean value) {
    putBoolean("s_default_sms_once", value);
  }

  /**
   * When the key has never been written, the answer comes from OsUtil.isDefaultSMS() at call time
   * rather than from a fixed default, so a fresh install reports the current default-SMS state.
   * Once the key is written, the stored value wins and the false default below is never used.
   */
  public boolean isDefaultSMSLastAppState() {
    if (!containsKey("l_default_sms_st")) {
      return getBoolean("l_default_sms_st", OsUtil.isDefaultSMS());
    }

    return getBoolean("l_default_sms_st", false);
  }

  public void setDefaultSMSLastAppState(final boolean value) {
    putBoolean("l_default_sms_st", value);
  }

  public long getAssistantContactsDialogLastTime() {
    return getLong("a_contacts_d_time", 0L);
  }

  public void setAssistantContactsDialogLastTime(final long date) {
    putLong("a_contacts_d_time", date);
  }

  /**
   * Reset date and detection counter for the call-notification list. A second pair follows for the
   * all-types list; the dates default to 0L and the counters to 0.
   */
  public long getAssistantCallNotifListResetDate() {
    return getLong("a_call_n_list_r_date", 0L);
  }

  public void setAssistantCallNotifListResetDate(final long date) {
    putLong("a_call_n_list_r_date", date);
  }

  public int getAssistantCallNotifListDetectedCounter() {
    return getInt("a_call_n_list_c", 0);
  }

  public void setAssistantCallNotifListDetectedCounter(final int count) {
    putInt("a_call_n_list_c", count);
  }

  public long getAssistantCallNotifAllTypesListResetDate() {
    return getLong("a_call_n_all_list_r_date", 0L);
  }

  public void setAssistantCallNotifAllTypesListResetDate(final long date) {
    putLong("a_call_n_all_list_r_date", date);
  }

  public int getAssistantCallNotifAllTypesListDetectedCounter() {
    return getInt("a_call_n_all_list_c", 0);
  }

  public void setAssistantCallNotifAllTypesListDetectedCounter(final int count) {
    putInt("a_call_n_all_list_c", count);
  }


  /**
   * Stored identifier of the registered SIM, or null when none was saved. The setter uses
   * putString, while the login fields use storeValue.
   */
  public String getAssistantRegisteredPhoneSimIMEI() {
    return getString("a_registered_phone_s_id", null);
  }

  public void setAssistantRegisteredPhoneSimIMEI(final String imei) {
    putString("a_registered_phone_s_id", imei);
  }

  public String getUserLastVerificationCode() {
    return getString("user_verif_code", null);
  }

  public void setUserLastVerificationCode(final String code) {
    putString("user_verif_code", code);
  }

  /**
   * Returns -1 when no subscription id has been stored. Note that the setter's parameter name does
   * not match the value it holds.
   */
  public int getAssistantRegisteredPhoneSimSubId() {
    return getInt("a_registered_phone_s_subid", -1);
  }

  public void setAssistantRegisteredPhoneSimSubId(final int imei) {
    putInt("a_registered_phone_s_subid", imei);
  }

  /**
   * The RCS detection and skip markers are independent booleans that default to false.
   */
  public boolean getAssistantHasDetectedRcsMsnger() {
    return getBoolean("assist_f_rcs_msg_n", false);
  }

  public void setAssistantHasDetectedRcsMsnger(final boolean value) {
    putBoolean("assist_f_rcs_msg_n", value);
  }

  public boolean getAssistantHasUserSkippedRcs() {
    return getBoolean("assist_u_skip_rcs_msg_n", false);
  }

  public void setAssistantHasUserSkippedRcs(final boolean value) {
    putBoolean("assist_u_skip_rcs_msg_n", value);
  }

  /**
   * Persisted counterpart of userLastTimeWentToBg. It is consulted only while no in-memory time
   * has been recorded.
   */
  public boolean getAssistantHasUserWentToBGOnceAfterPermissions() {
    return getBoolean("assist_u_bg_once", false);
  }

  public void setAssistantHasUserWentToBGOnceAfterPermissions(final boolean value) {
    putBoolean("assist_u_bg_once", value);
  }

  public boolean getAssistantHasBlNotifsOnceAfterUpdate() {
    return getBoolean("assist_bl_n_once_u", false);
  }

  public void setAssistantHasBlNotifsOnceAfterUpdate(final boolean value) {
    putBoolean("assist_bl_n_once_u", value);
  }

  /**
   * Updates only the in-memory time. The persisted went-to-background flag is set separately
   * through its own setter.
   */
  public void setAssistantUserLastTimeWentToBgAfterPerms(final long time) {
    userLastTimeWentToBg.set(time);
  }

  /**
   * Two sources decide the answer. With no in-memory time (0), the persisted flag is returned as
   * is; otherwise at least three minutes must have passed. Example: a time recorded 200,000 ms ago
   * gives 200000 >= 180000, so true; one recorded 60,000 ms ago gives false.
   */
  public boolean hasPassedTimeToAskAfterUserLastTimeWentToBg() {
    final long lastTime = userLastTimeWentToBg.get();
    if (lastTime == 0) {
      return getAssistantHasUserWentToBGOnceAfterPermissions();
    } else {
      return System.currentTimeMillis() - lastTime >= TimeUnit.MINUTES.toMillis(3);
    }
  }

  /**
   * Clears both the in-memory time and the persisted flag. The next check therefore returns false
   * until one of them is set again.
   */
  public void resetAssistantUserLastTimeWentToBgFlags() {
    userLastTimeWentToBg.set(0L);
    setAssistantHasUserWentToBGOnceAfterPermissions(false);
  }

  public long getScanForRCSLastAskTime() {
    return getLong("assist_c_rcs_l_time", 0);
  }

  public void setScanForRCSLastAskTimeTime(final long time) {
    putLong("assist_c_rcs_l_time", time);
  }

  /**
   * Defaults to true, so the welcome screen is requested until something stores false.
   */
  public boolean shouldShowWelcome() {
    return getBoolean("show_welcome", true);
  }

  public void setShowWelcome(final boolean value) {
    putBoolean("show_welcome", value);
  }

  /**
   * First-init completion and its dialog marker are separate keys, so the dialog state can be
   * reset without touching the flow state.
   */
  public boolean showFirstInitFlowDone() {
    return getBoolean("sa_finished", false);
  }

  public void setShowFirstInitFlowDone(final boolean value) {
    putBoolean("sa_finished", value);
  }

  public boolean isFirstInitFlowDoneDialogShownOnce() {
    return getBoolean("sa_shown", false);
  }

  public void setFirstInitFlowDoneDialogShownOnce(final boolean value) {
    putBoolean("sa_shown", value);
  }

  public boolean shouldShowCompleteBusinessDetails() {
    return getBoolean("show_c_b_details", false);
  }

  public void setShowCompleteBusinessDetails(final boolean value) {
    putBoolean("show_c_b_details", value);
  }

  /**
   * The five getter/setter pairs from here to setUserAskedToCreateAIExample use the static atomic
   * fields, not SharedPreferences. Their values last only for the current process and are the same
   * for every instance.
   */
  public boolean isSubscriptionSuccessDialogShown() {
    return isSubscriptionSuccessDialogShown.get();
  }

  public void setSubscriptionSuccessDialogShown(final boolean value) {
    isSubscriptionSuccessDialogShown.set(value);
  }

  /**
   * Backed by the userViewedPurchaseValidationDialog field.
   */
  public boolean hasUserPassedPurchaseValidationProcess() {
    return userViewedPurchaseValidationDialog.get();
  }

  public void setUserPassedPurchaseValidationProcess(final boolean value) {
    userViewedPurchaseValidationDialog.set(value);
  }

  public boolean hasUserViewedNotifPermissionsDialog() {
    return userViewedNotifPermissionsDialog.get();
  }

  public void setUserViewedNotifPermissionsDialog(final boolean value) {
    userViewedNotifPermissionsDialog.set(value);
  }

  public boolean hasUserHasJustCompletedPayment() {
    return userHasJustCompletedPayment.get();
  }

  public void setUserHasJustCompletedPayment(final boolean value) {
    userHasJustCompletedPayment.set(value);
  }

  public boolean hasUserAskedToCreateAIExample() {
    return userAskedToCreateAIExample.get();
  }

  public void setUserAskedToCreateAIExample(final boolean value) {
    userAskedToCreateAIExample.set(value);
  }

  public boolean isAssistantEnabledAppsListShown() {
    return getBoolean("assist_enabled_apps_show", false);
  }

  public void setAssistantEnabledAppsListShown(final boolean value) {
    putBoolean("assist_enabled_apps_show", value);
  }

  /**
   * Defaults to true, so the closing message shows until something stores false.
   */
  public boolean shouldAssistantRootMenuShowClosingMessage() {
    return getBoolean("assist_show_closing", true);
  }

  public void setShouldAssistantRootMenuShowClosingMessage(final boolean value) {
    putBoolean("assist_show_closing", value);
  }

  public boolean isAssistantPromotionRemoved() {
    return getBoolean("assist_prom_removed", false);
  }

  public void setAssistantPromotionRemoved(final boolean value) {
    putBoolean("assist_prom_removed", value);
  }

  /**
   * These two failure switches are read without the development-environment check that guards the
   * force flags further down.
   */
  public boolean shouldFailPurchaseValidation() {
    return getBoolean("as_d_fail_p_v", false);
  }

  public void setShouldFailPurchaseValidation(final boolean value) {
    putBoolean("as_d_fail_p_v", value);
  }

  public boolean shouldFailNextBgPurchaseValidation() {
    return getBoolean("as_d_f_next_bg_v", false);
  }

  public void setShouldFailNextBgPurchaseValidation(final boolean value) {
    putBoolean("as_d_f_next_bg_v", value);
  }

  /**
   * Returns true only when the development environment flag is on and the stored flag is set. In
   * other builds the stored value is ignored, even if it is present.
   */
  public boolean shouldForcePremium() {
    return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON
        && getBoolean("as_d_f_p", false);
  }

  public void setShouldForcePremium(final boolean value) {
    putBoolean("as_d_f_p", value);
  }

  /**
   * Outside the development environment this returns null whatever setForcedPaypalCountry stored.
   * The setter itself is not gated.
   */
  public String getForcedPaypalCountry() {
    if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
      return null;
    }

    return userForcedPCountry.get();
  }

  public void setForcedPaypalCountry(final String value) {
    userForcedPCountry.set(value);
  }

  /**
   * Same gating as shouldForcePremium. The setter always writes, but the getter reports false
   * unless the development environment flag is on.
   */
  public boolean shouldForceLegacy() {
    return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON
        && getBoolean("as_d_f_l", false);
  }

  public void setShouldForceLegacy(final boolean value) {
    putBoolean("as_d_f_l", value);
  }

  public boolean shouldForcePurchaseUseOldAPi() {
    return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON
        && getBoolean("as_d_f_p_oapi", false);
  }

  public void setShouldForcePurchaseUseOldAPi(final boolean value) {
    putBoolean("as_d_f_p_oapi", value);
  }

  /**
   * Returns the stored carrier override only in the development environment; otherwise it returns
   * an empty string, which is also the value when nothing is stored.
   */
  public String useFakeATnTCarrier() {
    return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON
        ? getString("as_d_f_atnt_c_t", "")
        : "";
  }

  public void setUseFakeATnTCarrier(final String value) {
    putString("as_d_f_atnt_c_t", value);
  }

  /**
   * Same gating: the getter reports false outside the development environment, whatever was
   * stored.
   */
  public boolean forceUseShortTimes() {
    return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON
        && getBoolean("as_d_sd_t", false);
  }

  public void setForceUseShortTimes(final boolean value) {
    putBoolean("as_d_sd_t", value);
  }

  /**
   * The delay values default to 0 and are not gated by the development environment flag.
   */
  public long getSMSDelayTime() {
    return getLong("as_d_sms_d_t",
                   0);
  }

  public void setSMSDelayTime(final long value) {
    putLong("as_d_sms_d_t", value);
  }

  public long getCallDelayTime() {
    return getLong("as_d_call_d_t", 0);
  }

  public void setCallDelayTime(final long value) {
    putLong("as_d_call_d_t", value);
  }

  /**
   * A plain stored flag with a false default; it has no development gating.
   */
  public boolean shouldRespondViaSMSOnly() {
    return getBoolean("as_force_r_sms_only", false);
  }

  public void setShouldRespondViaSMSOnly(final boolean value) {
    putBoolean("as_force_r_sms_only", value);
  }

  /**
   * Returns 0 when the development environment flag is off or when nothing is stored.
   */
  public long expireTrialTimeDebug() {
    return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON
        ? getLong("as_d_e_t_time", 0)
        : 0;
  }

  public void setExpireTrialTimeDebug(final long value) {
    putLong("as_d_e_t_time", value);
  }

  /**
   * These one-time flags default to true, which reads as still pending until a caller stores
   * false.
   */
  public boolean shouldResetAssistantsOneTime() {
    return getBoolean("as_r_one_t_1", true);
  }

  public void setShouldResetAssistantsOneTime(final boolean value) {
    putBoolean("as_r_one_t_1", value);
  }

  public boolean shouldMarkReadInteractionsOneTime() {
    return getBoolean("int_one_t_1", true);
  }

  public void setShouldMarkReadInteractionsOneTime(final boolean value) {
    putBoolean("int_one_t_1", value);
  }

  /**
   * Push-viewed markers. Each defaults to false and is set on its own key, independent of the
   * others.
   */
  public boolean hasThankYouNotePushViewedOnce() {
    return getBoolean("t_note_sent_once", false);
  }

  public void setThankYouNotePushViewedOnce(final boolean value) {
    putBoolean("t_note_sent_once", value);
  }

  public boolean hasIgnoreIntCallPushViewedOnce() {
    return getBoolean("p_i_i_call_sent_once", false);
  }

  public void setIgnoreIntCallPushViewedOnce(final boolean value) {
    putBoolean("p_i_i_call_sent_once", value);
  }

  public boolean hasIgnoreIntMsgPushViewedOnce() {
    return getBoolean("p_i_i_msg_sent_once", false);
  }

  public void setIgnoreIntMsgPushViewedOnce(final boolean value) {
    putBoolean("p_i_i_msg_sent_once", value);
  }

  public boolean hasIgnoreIntLandlinePushViewedOnce() {
    return getBoolean("p_i_l_call_sent_once", false);
  }

  public void setIgnoreIntLandlinePushViewedOnce(final boolean value) {
    putBoolean("p_i_l_call_sent_once", value);
  }

  public boolean hasIgnoreIntLandlineMsgPushViewedOnce() {
    return getBoolean("p_i_l_msg_sent_once", false);
  }

  public void setIgnoreIntLandlineMsgPushViewedOnce(final boolean value) {
    putBoolean("p_i_l_msg_sent_once", value);
  }

  public boolean hasRepeatCallPushViewedOnce() {
    return getBoolean("p_r_call_sent_once", false);
  }

  public void setRepeatCallPushViewedOnce(final boolean value) {
    putBoolean("p_r_call_sent_once", value);
  }

  /**
   * Returns -1 when the first-run time was never recorded.
   */
  public long getAppFirstRunTimestamp() {
    return getLong("app_1st_run_t",
                   -1);
  }

  /**
   * Writes the current time only when no positive timestamp exists, so repeated calls keep the
   * first recorded run time. Both the -1 default and a stored 0 count as missing.
   */
  public void setAppFirstRunTimestamp() {
    final long current = getAppFirstRunTimestamp();
    if (current <= 0) {
      putLong("app_1st_run_t", System.currentTimeMillis());
    }
  }

  /**
   * Last purchase-error time (0 when absent) and its key (empty string when absent) are stored
   * separately, so callers must write both to keep them consistent.
   */
  public long lastPurchaseErrorUnTime() {
    return getLong("as_d_purc_error_un_t", 0);
  }

  public void setLastPurchaseErrorUnTime(final long value) {
    putLong("as_d_purc_error_un_t", value);
  }

  public String getLastPurchaseErrorUnKey() {
    return getString("as_d_purc_error_un", "");
  }

  public void setLastPurchaseErrorUnKey(final String value) {
    putString("as_d_purc_error_un", value);
  }

  /**
   * False until a login is recorded. clearSmsLoginData does not reset it.
   */
  public boolean hasUserLoggedInOnce() {
    return getBoolean("user_l_once", false);
  }

  public void setUserLoggedInOnce(final boolean value) {
    putBoolean("user_l_once", value);
  }

  /**
   * Resets the saved login fields. Phone and first name become empty strings, last name is passed
   * as null, and the new-user flag goes back to true, its default.
   */
  public void clearSmsLoginData() {
    setLoginSavedPhoneno("");
    setLoginSavedFirstName("");
    setLoginSavedLastName(null);
    setLoginSavedNewUser(true);
  }

  /**
   * The decoded map is copied into a new HashMap, so callers can change the result without
   * touching storage. A missing key yields an empty map.
   */
  public Map<String, String> getAvatarColors() {
    final Map result = getObjectFromGson("avatar_colors", Map.class);
    return result != null ? new HashMap<>(result) : new HashMap<>();
  }

  /**
   * Read-modify-write of the whole colour map. An empty or null color deletes the identifier's
   * entry, and any other value replaces it. If the update throws, result becomes null and nothing
   * is written, which leaves the stored map as it was.
   */
  public void setAvatarColor(final String identifier, final String color) {
    Map<String, String> result = getAvatarColors();
    try {
      if (TextUtils.isEmpty(color)) {
        result.remove(identifier);
      } else {
        result.put(identifier, color);
      }
    } catch (final Exception e) {
      result = null;
    }
    if (result != null) {
      storeObjectAsGson("avatar_colors", result);
    }
  }

  /**
   * Stored counter with a 0 default. The setter returns the value it stored, so callers can chain
   * it.
   */
  public int getMissedNotificationsCount() {
    return getInt("missed_nc", 0);
  }

  public int setMissedNotificationsCount(final int value) {
    putInt("missed_nc", value);
    return value;
  }

  public void resetMissedNotificationsCount() {
    setMissedNotificationsCount(0);
  }

  /**
   * Values are typed Double because setPhoneCallStateForNumber writes each int state as a double
   * and JSON numbers decode as Double. Example: state 2 is stored as 2.0.
   */
  public Map<String, Double> getPhoneCallStates() {
    final Map result = getObjectFromGson("phone_call_states", Map.class);
    return result != null ? new HashMap<>(result) : new HashMap<>();
  }

  /**
   * State 0, or an empty or null number, removes the entry instead of storing it. If the update
   * throws, the write to this map is skipped, but the tracking map below is still updated with the
   * same number and state.
   */
  public void setPhoneCallStateForNumber(final String number, final int state) {
    Map<String, Double> result = getPhoneCallStates();

    try {
      if (state == 0 || TextUtils.isEmpty(number)) {
        result.remove(number);
      } else {
        result.put(number, (double) state);
      }
    } catch (final Exception e) {
      result = null;
    }
    if (result != null) {
      storeObjectAsGson("phone_call_states", result);
    }

    //also keep the state in the tracking list
    setPhoneCallStateTrackingForNumber(number, state);
  }

  /**
   * Separate copy of the call states under its own key, written only by
   * setPhoneCallStateTrackingForNumber. It can therefore differ from the main map when the
   * tracking setter is called on its own.
   */
  public Map<String, Double> getPhoneCallStatesTracking() {
    final Map result = getObjectFromGson("phone_call_states_track", Map.class);
    return result != null ? new HashMap<>(result) : new HashMap<>();
  }

  /**
   * Same remove-or-put rules as setPhoneCallStateForNumber, applied only to the tracking key.
   */
  public void setPhoneCallStateTrackingForNumber(final String number,
                                                 final int state) {
    Map<String, Double> result = getPhoneCallStatesTracking();

    try {
      if (state == 0 || TextUtils.isEmpty(number)) {
        result.remove(number);
      } else {
        result.put(number, (double) state);
      }
    } catch (final Exception e) {
      result = null;
    }
    if (result != null) {
      storeObjectAsGson("phone_call_states_track", result);
    }
  }

  /**
   * Shorthand for the bucket stored under last_assist_calls, with SMS passed to CallAssist.from as
   * the default type.
   */
  public Map<String, CallAssist> getRecentAssistStates() {
    return getRecentAssistStates("last_assist_calls", CallAssistBot.Type.SMS);
  }

  /**
   * Reads one bucket of per-number assistant states. The current format is a JSON object keyed by
   * phone number. If decoding it as a Map throws, the value is treated as the older JSON array:
   * each element becomes a CallAssist only to compute its strippedPhoneNumber key, and the raw
   * element maps are written back as an object so later reads skip this path. Two old entries with
   * the same stripped number collapse to the later one. Every value map is then converted to
   * CallAssist, and a missing key gives an empty map.
   */
  public Map<String, CallAssist> getRecentAssistStates(
      final String prefs, final CallAssistBot.Type defaultType) {
    Map<String, Map> result;
    try {
        result = getObjectFromGson(prefs, Map.class);
    } catch (final Exception e) {
      //old list format
      final List<Map> list = getObjectFromGson(prefs, List.class);
      result = new HashMap<>();
      for (final Map item : list) {
        final CallAssist assist = CallAssist.from(item, defaultType);
        result.put(assist.strippedPhoneNumber(), item);
      }
      storeObjectAsGson(prefs, result);
    }
    // The entries come from a map, so their keys are already unique and Collectors.toMap meets no
    // duplicate keys here.
    return result != null
        ? new HashMap<>(result
        .entrySet()
        .stream()
        .collect(Collectors.toMap(
            item -> item.getKey(),
            item -> CallAssist.from(item.getValue(), defaultType))))
        : new HashMap<>();
  }

  /**
   * Overwrites the bucket with an empty JSON object instead of removing the key, so later reads
   * decode a Map and skip the list migration.
   */
  public void clearRecentAssistStates(final String prefs) {
    storeObjectAsGson(prefs, new HashMap<>());
  }

  /**
   * Empties the three known buckets through the instance returned by BuglePrefs.getAppPrefs(), not
   * necessarily through this object.
   */
  public void  clearAllAssistStates() {
    BuglePrefs.getAppPrefs().clearRecentAssistStates("last_assist_calls");
    BuglePrefs.getAppPrefs().clearRecentAssistStates("last_assist_calls_wa");
    BuglePrefs.getAppPrefs().clearRecentAssistStates("last_assist_calls_w4b");
  }

  public void setRecentAssistStatesForNumber(final String number,
                                             final CallAssist assist) {
    setRecentAssistStatesForNumber(number, assist, "last_assist_calls",
                                   CallAssistBot.Type.SMS);
  }

  /**
   * Keys pass through CallAssist.stripSeparators before the lookup, and a null assist deletes the
   * entry. The whole bucket is then serialised again, with each CallAssist turned into its
   * preference map. If the update throws, nothing is written.
   */
  public void setRecentAssistStatesForNumber(final String number,
                                             final CallAssist assist,
                                             final String prefs,
                                             final CallAssistBot.Type defaultType) {
    Map<String, CallAssist> result = getRecentAssistStates(prefs, defaultType);
    try {
      if (assist == null) {
        result.remove(CallAssist.stripSeparators(number));
      } else {
        result.put(CallAssist.stripSeparators(number), assist);
      }
    } catch (final Exception e) {
      result = null;
    }
    if (result != null) {
      storeObjectAsGson(prefs, result
          .entrySet()
          .stream()
          .collect(Collectors.toMap(
              item -> item.getKey(),
              item -> item.getValue().toPreferenceMap())));
    }
  }

  /**
   * Replaces a whole bucket at once. Null stores an empty object, which matches what
   * clearRecentAssistStates writes.
   */
  public void setRecentAssistStates(final String prefs,
                                    final Map<String, CallAssist> result) {
    if (result != null) {
      storeObjectAsGson(prefs, result
          .entrySet()
          .stream()
          .collect(Collectors.toMap(
              item -> item.getKey(),
              item -> item.getValue().toPreferenceMap())));
    } else {
      storeObjectAsGson(prefs, new HashMap<>());
    }
  }

  /**
   * An empty or missing settings map produces a fresh empty HashMap that callers may change.
   */
  public Map<String, Object> getCallAssistSettings() {
    final Map result = getObjectFromGson("assist_call_settings", Map.class);
    return result != null && !result.isEmpty() ? new HashMap<>(result) : new HashMap<>();
  }

  /**
   * The viewedAA entry is handled whether it is a List, as JSON arrays decode, or a Set. Either
   * way it is copied into a new HashSet, and a missing entry gives an empty set.
   */
  public Set<String> getCallAssistSettingsViewedActions() {
    final Map<String, Object> map = getCallAssistSettings();
    final Set<String> result;
    if (map.get("viewedAA") instanceof List) {
      final List list = (List) map.get("viewedAA");
      result = list == null ? new HashSet<>() : new HashSet<>(list);
    } else {
      final Set set = (Set) map.get("viewedAA");
      result = set == null ? new HashSet<>() : new HashSet<>(set);
    }
    return result;
  }

  /**
   * Replaces the stored settings as a whole with the given map. Null is ignored and leaves the
   * previous settings in place.
   */
  public void setCallAssistSettings(final Map<String, Object> updateWith) {
    if (updateWith == null) {
      return;
    }
    storeObjectAsGson("assist_call_settings", updateWith);
  }

  /**
   * Wraps the bot that holds the step in a new object: the website bot when the step's website
   * type is not UNKNOWN, otherwise the default assistant bot, or the bot for staffIdentifier and
   * type when a type is given. A step equal to the root clears the first step; otherwise its
   * parent is searched from the root and the step is removed from a new copy of the parent's
   * children. The edited bot is returned unsaved, and IllegalStateException is thrown when the
   * step is not found.
   */
  public CallAssistBot removeCallAssistStep(CallAssistStep callAssistant,
                                            final CallAssistBot.Type type,
                                            final String staffIdentifier) {
    if (callAssistant == null) {
      return null;
    }

    final CallAssistBot result;
    if (callAssistant.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN) {
      result = (CallAssistBot) new CallAssistWebsite(
          UiUtils.getDatabaseProxy().getWebsite());
    } else {
      result = new CallAssistBot(type == null
          ? UiUtils.getDatabaseProxy().assistantBot()
          : UiUtils.getDatabaseProxy().assistantBot(
              staffIdentifier,
              type));
    }

    final CallAssistStep firstStep = result.getFirstStep();

    //check all items and delete it
    final List<CallAssistStep> allSteps = new ArrayList<>();
    allSteps.add(firstStep);

    // Removal relies on CallAssistStep.equals. A match against the root leaves the bot with no
    // first step at all.
    boolean deleted = allSteps.remove(callAssistant);
    if (deleted) {
      result.setFirstStep(null);
    }
    if (!deleted) {
      //look for the parent
      final CallAssistStep parentStep =
          CallAssistStep.findParentStepOf(allSteps, callAssistant);
      if (parentStep != null) {
        // The child list is replaced with a new ArrayList before the removal, so the edit never
        // changes the list object the parent held before, whatever its type.
        parentStep.setSteps(new ArrayList<>(parentStep.getSteps()));
        deleted = parentStep.getSteps().remove(callAssistant);
      }
      if (!deleted) {
        throw new IllegalStateException("Couldn't find step with name " + callAssistant.getName());
      }
    }
    return result;

  }


  /**
   * Applies the step to the default assistant bot. A null step returns null before anything is
   * loaded.
   */
  public CallAssistBot saveCallAssistStep(CallAssistStep callAssistant) {
    if (callAssistant == null) {
      return null;
    }

    final CallAssistBot result =
        new CallAssistBot(UiUtils.getDatabaseProxy().assistantBot());
    return saveCallAssistStep(result, callAssistant);
  }

  /**
   * Same as the default-bot form, but targets the bot for the given staff identifier and type.
   */
  public CallAssistBot saveCallAssistStep(CallAssistStep callAssistant,
                                          final String staffIdentifier,
                                          final CallAssistBot.Type type) {
    if (callAssistant == null) {
      return null;
    }

    final CallAssistBot result =
        new CallAssistBot(UiUtils.getDatabaseProxy().assistantBot(staffIdentifier, type));
    return saveCallAssistStep(result, callAssistant);
  }

  /**
   * The website bot goes through the same logic and is cast back. This works because the general
   * method returns the very object it was given.
   */
  public CallAssistWebsite saveWebsiteItem(CallAssistStep callAssistant) {
    if (callAssistant == null) {
      return null;
    }

    final CallAssistWebsite result =
        new CallAssistWebsite(UiUtils.getDatabaseProxy().getWebsite());
    return (CallAssistWebsite) saveCallAssistStep(result, callAssistant);
  }

  /**
   * Inserts or replaces a step in the given bot's tree and returns that same bot. A step whose
   * identifier matches the root replaces the root. Otherwise its parent is found from the root: an
   * equal child is replaced in place, and a new one is inserted at index 0. With no parent found,
   * an IllegalStateException is thrown. The bot changes in place and is not stored.
   */
  public CallAssistBot saveCallAssistStep(CallAssistBot currentAssistant,
                                          CallAssistStep callAssistant) {
    if (callAssistant == null) {
      return null;
    }

    final CallAssistStep firstStep = currentAssistant.getFirstStep();

    //check all items and update it
    final List<CallAssistStep> allSteps = new ArrayList<>();
    allSteps.add(firstStep);

    int index = -1;

    // Covers the single root entry. The comparison calls equals on the incoming step's identifier,
    // so that identifier must not be null.
    for (int i = 0; i < allSteps.size(); i ++) {
      final CallAssistStep item = allSteps.get(i);
      if (callAssistant.getIdentifier().equals(item.getIdentifier())) {
        index = i;
        break;
      }
    }

    if (index == -1) {
      //look for the parent
      final CallAssistStep parentStep =
          CallAssistStep.findParentStepOf(allSteps, callAssistant);
      if (parentStep != null) {
        // Unlike the identifier match used for the root, indexOf here relies on
        // CallAssistStep.equals.
        index = parentStep.getSteps().indexOf(callAssistant);
        if (index == -1) {
          // Example: a parent with children [A, B] and a new step C equal to neither ends up with
          // [C, A, B], and index becomes 0.
          parentStep.getSteps().add(0, callAssistant);
          index = 0;
        } else {
          parentStep.getSteps().set(index, callAssistant);
        }
      }
      if (index == -1) {
        throw new IllegalStateException("Couldn't find on save step with name " + callAssistant.getName());
      }
    } else {
      currentAssistant.setFirstStep(callAssistant);
    }
    return currentAssistant;
  }

  /**
   * Stored element maps are converted with MeetingType::from. The Guava view is copied into an
   * ArrayList so each conversion runs once and the result can be changed.
   */
  public List<MeetingType> getMeetingTypes() {
    final List result = getObjectFromGson("assist_meeting_types", List.class);
    return result != null ? new ArrayList<>(Lists.transform(result, MeetingType::from))
                          : new ArrayList<>();
  }

  /**
   * Stores an empty list rather than deleting the key.
   */
  public void clearMeetingTypes() {
    setMeetingTypes(null);
  }

  /**
   * Null writes an empty array. Otherwise each type is turned into its map form through a lazy
   * Guava view, which the serialiser walks when storing.
   */
  public void setMeetingTypes(final List<MeetingType> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_meeting_types", new ArrayList<>());
      return;
    }
    final List result = Lists.transform(updateWith, MeetingType::toMap);
    storeObjectAsGson("assist_meeting_types", result);
  }

  /**
   * Accepts either a List or a Set decoding of the stored ids. Anything stored is wiped: a
   * non-empty set causes an empty set to be written back and returned, and an already empty set is
   * returned as is. Callers therefore always receive an empty set.
   */
  public Set<String> getAssistantMessageIds() {
    final Set<String> result;
    final Object object = getObjectFromGson("as_sent_ids",
                                            Set.class);
    if (object instanceof List) {
      final List list = (List) object;
      result = new HashSet<>(list);
    } else {
      final Set set = (Set) object;
      result = set == null ? new HashSet<>() : new HashSet<>(set);
    }

    //clear any stored ids
    if (!result.isEmpty()) {
      setAssistantMessageIds(new HashSet<>());
      return new HashSet<>();
    }

    return result;
  }

  /**
   * Null stores an empty set instead of removing the key.
   */
  public void setAssistantMessageIds(final Set<String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("as_sent_ids", new HashSet<>());
      return;
    }
    storeObjectAsGson("as_sent_ids", updateWith);
  }

  /**
   * Writes back only when the id was actually present, which avoids a store on a miss.
   */
  public void removeAssistantMessageId(final String assistantMessageId) {
    final Set<String> ids = getAssistantMessageIds();
    if (ids.remove(assistantMessageId)) {
      setAssistantMessageIds(ids);
    }
  }

  /**
   * Returns null both when nothing is stored and when the stored object is empty. Otherwise
   * MeetingSetup.from rebuilds the setup from a changeable copy of the map.
   */
  public MeetingSetup getMeetingsSetup() {
    final Map result = getObjectFromGson("assist_meetings_setup", Map.class);
    return result != null && !result.isEmpty()
        ? MeetingSetup.from(new HashMap<String, Object>(result))
        : null;
  }

  /**
   * A null argument is ignored. Use clearMeetingSetup to delete the stored setup.
   */
  public void setMeetingsSetup(final MeetingSetup updateWith) {
    if (updateWith == null) {
      return;
    }
    final Map result = updateWith.toMap();
    storeObjectAsGson("assist_meetings_setup", result);
  }

  public void clearMeetingSetup() {
    remove("assist_meetings_setup");
  }

  /**
   * Each overload ends in the private check below. The no-argument form scans calendars and checks
   * meeting types, while isMeetingNotSetupNoTypes skips the type check.
   */
  public boolean isMeetingNotSetup() {
    return isMeetingNotSetup(true);
  }

  public boolean isMeetingNotSetup(final boolean scanCalendars) {
    return isMeetingNotSetup(scanCalendars, true);
  }

  public boolean isMeetingNotSetupNoTypes(final boolean scanCalendars) {
    return isMeetingNotSetup(scanCalendars, false);
  }

  /**
   * Setup counts as missing as soon as one required part is absent, checked in this order: meeting
   * types (only if checkMeetingTypes), schedule times on the default bot, then connected calendars
   * (only if scanCalendars). Example: with types stored, a schedule defined and no calendars, the
   * result is true with scanCalendars and false without it.
   */
  private boolean isMeetingNotSetup(final boolean scanCalendars, boolean checkMeetingTypes) {
    if (checkMeetingTypes) {
      final List<MeetingType> meetingTypes = getMeetingTypes();
      if (meetingTypes == null || meetingTypes.isEmpty()) {
        return true;
      }
    }

    return isMeetingScheduleNotDefined() || (scanCalendars && !hasConnectedCalendars());
  }

  public boolean hasMeetingTypes() {
    final List<MeetingType> meetingTypes = getMeetingTypes();
    return meetingTypes != null && !meetingTypes.isEmpty();
  }

  /**
   * Reads the default assistant bot from the database proxy. A missing bot counts as having no
   * schedule.
   */
  public boolean isMeetingScheduleNotDefined() {
    final CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot();
    return bot == null || !bot.isHasScheduleTimes();
  }

  /**
   * Only reads the stored flag; nothing here inspects the device calendars.
   */
  public boolean hasConnectedCalendars() {
    return getBoolean("has_connected_calendars", false);
  }

  public void setHasConnectedCalendars(final boolean value) {
    putBoolean("has_connected_calendars", value);
  }

  /**
   * Resolves through the static helper, using this instance's cache and the system locale as the
   * fallback, then stores the answer back into the cache, including a null result.
   */
  public Locale getCurrentLocale() {
    currentLocale = getCurrentLocale(this, currentLocale, UiUtils.getSystemLocale());
    return currentLocale;
  }

  /**
   * Picks the locale from the stored language code and the cached value. With no cache, a stored
   * code returns the first supported locale with that language, or null if none matches; with no
   * stored code it returns defaultLocale. With a cache and no stored code, defaultLocale replaces
   * a cache whose language differs. In all other cases the cache is kept, even if the stored code
   * names another language. Example: a cached fr, nothing stored and system en give en.
   */
  public static Locale getCurrentLocale(final BugleApplicationPrefs prefs,
                                        Locale currentLocale, final Locale defaultLocale) {
    final String currentLang = prefs.getString("current_language", null);
    final boolean isEmpty = TextUtils.isEmpty(currentLang);
    if (currentLocale == null) {

      if (!isEmpty) {
        //let's check if the lang is in our list
        for (final Locale item : BuglePrefsKeys.SUPPORTED_LOCALES) {
          if (currentLang.equals(item.getLanguage())) {
            currentLocale = item;
            break;
          }
        }
        return currentLocale;
      }

      if (currentLocale == null) {
        return defaultLocale;
      }
    } else if (isEmpty && !currentLocale.getLanguage().equals(defaultLocale.getLanguage())) {
      currentLocale = defaultLocale;
    }

    return currentLocale;
  }

  /**
   * Saves the language code, or clears it when locale is null so that the system locale applies,
   * and updates the cache to match. The application Resources configuration changes only when its
   * first locale differs, and the activity is told last. Only the language is stored, so a later
   * cold start resolves to the first supported locale with that language, not necessarily the one
   * passed in.
   */
  public void setCurrentLocale(final LocaleAwareCompatActivity activity, final Locale locale) {
    if (locale != null) {
      storeValue("current_language", locale.getLanguage());
    } else {
      clearValue("current_language");
    }
    currentLocale = locale == null ? UiUtils.getSystemLocale() : locale;

    final Context context = Factory.get().getApplicationContext();
    //we also need to update the context config
    final Resources resources = context.getResources();
    final Configuration config = resources.getConfiguration();
    // Comparing first avoids a configuration update when the resources already use this locale.
    if (!Objects.equals(config.getLocales().get(0), currentLocale)) {
      config.setLocale(currentLocale);
      resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
    activity.updateLocale(currentLocale);
  }

  /**
   * Linear search of SUPPORTED_LOCALES by country that returns the first match or null.
   * countryCode must not be null, because equals is called on it.
   */
  public Locale getLocaleByCountry(final String countryCode) {
    for (final Locale locale : BuglePrefsKeys.SUPPORTED_LOCALES) {
      if (countryCode.equals(locale.getCountry())) {
        return locale;
      }
    }
    return null;
  }

  /**
   * Same search by language code. langCode must not be null.
   */
  public Locale getLocaleByLangCode(final String langCode) {
    for (final Locale locale : BuglePrefsKeys.SUPPORTED_LOCALES) {
      if (langCode.equals(locale.getLanguage())) {
        return locale;
      }
    }
    return null;
  }

  /**
   * True when no language code is stored, which is the case where getCurrentLocale falls back to
   * the system locale.
   */
  public boolean isSystemLocaleSet() {
    return TextUtils.isEmpty(
        getString("current_language", null));
  }

  /**
   * Returns one string per supported locale, in SUPPORTED_LOCALES order, each loaded from
   * resources localised for that locale. Lowercasing follows that locale's own rules.
   */
  public List<String> getStringInAllSupportedLangs(final int resId, final boolean toLowercase) {
    final List<String> result = new ArrayList<>();
    final Context context = Factory.get().getApplicationContext();
    for (final Locale locale : BuglePrefsKeys.SUPPORTED_LOCALES) {
      final Resources res = UiUtils.getLocalizedResources(context, locale);
      result.add(toLowercase ? res.getString(resId).toLowerCase(locale) : res.getString(resId));
    }
    return result;
  }

  /**
   * Tags crash reports with the current user. user_is_present, userName and guestMode are always
   * set, and the user id becomes no id when there is no user. The userPhone key is written only
   * outside guest mode, so in guest mode any value set by an earlier call stays as it was.
   */
  public void setCrashConfigByCurrentUser(final User user) {
    final boolean userPresent = user != null;
    final boolean isGuest = UiUtils.isGuestMode();
    FirebaseCrashlytics.getInstance().setCustomKey("user_is_present", userPresent);
    if (userPresent) {
      FirebaseCrashlytics.getInstance().setUserId(user.getUserId().getIdentifier());
      if (!isGuest) {
        FirebaseCrashlytics.getInstance().setCustomKey("userPhone",
                                                       user.getPhoneNumber()
                                                           .strippedPhoneNumber());
      }
      FirebaseCrashlytics.getInstance().setCustomKey("userName", user.getDisplayName());
    } else {
      FirebaseCrashlytics.getInstance().setUserId("no id");
      if (!isGuest) {
        FirebaseCrashlytics.getInstance().setCustomKey("userPhone", "no phone");
      }
      FirebaseCrashlytics.getInstance().setCustomKey("userName", "no name");
    }
    FirebaseCrashlytics.getInstance().setCustomKey("guestMode", isGuest ? "YES" : "NO");
  }

  /**
   * Missing or empty storage gives a list holding only DEFAULT. Entries are stored as toString
   * names and parsed back with getEnum.
   */
  public List<CallAssist.Type> getAssistantEnabledAppTypes() {
    final List result = getObjectFromGson("assist_enabled_apps", List.class);
    if (result == null || result.isEmpty()) {
      final List<CallAssist.Type> defaultTypes = new ArrayList<>();
      defaultTypes.add(CallAssist.Type.DEFAULT);
      return defaultTypes;
    }

    final List<CallAssist.Type> parsedResult =
        new ArrayList<>(Lists.transform(result, CallAssist.Type::getEnum));
    return parsedResult;
  }

  /**
   * Stores the same DEFAULT-only list that the getter returns for empty storage.
   */
  public void resetAssistantEnabledAppTypes() {
    final List<CallAssist.Type> defaultTypes = new ArrayList<>();
    defaultTypes.add(CallAssist.Type.DEFAULT);
    setAssistantEnabledAppTypes(defaultTypes);
  }

  /**
   * Null stores the DEFAULT-only list, so passing null and calling the reset lead to the same
   * stored state.
   */
  public void setAssistantEnabledAppTypes(final List<CallAssist.Type> updateWith) {
    if (updateWith == null) {
      final List<CallAssist.Type> defaultTypes = new ArrayList<>();
      defaultTypes.add(CallAssist.Type.DEFAULT);
      storeObjectAsGson("assist_enabled_apps", defaultTypes);
      return;
    }
    final List result = Lists.transform(updateWith, CallAssist.Type::toString);
    storeObjectAsGson("assist_enabled_apps", result);
  }


  /**
   * Returns null when nothing is pending; otherwise the stored name is parsed with getEnum.
   */
  public CallAssist.Type getAssistantPendingEnabledAppType() {
   final String value = getString("assist_p_enabled_apps", null);
   if (value == null) {
     return null;
   }

   return CallAssist.Type.getEnum(value);
  }

  /**
   * Null removes the key, so the getter returns null afterwards.
   */
  public void setAssistantPendingEnabledAppType(final CallAssist.Type updateWith) {
    if (updateWith == null) {
      remove("assist_p_enabled_apps");
      return;
    }

    storeValue("assist_p_enabled_apps", updateWith.toString());
  }


  /**
   * An absent key gives an empty list. Stored names are parsed with getEnum and copied out of the
   * lazy Guava view.
   */
  public List<CallAssist.Type> getAssistantEnabledAppDelayedBlList() {
    final List result = getObjectFromGson("assist_enabled_apps_d_bl", List.class);
    if (result == null) {
      return new ArrayList<>();
    }

    final List<CallAssist.Type> finalResult = new ArrayList<>();
    final Collection<CallAssist.Type> types =
        new ArrayList<>(Lists.transform(result, CallAssist.Type::getEnum));
    finalResult.addAll(types);
    return finalResult;
  }

  public void setAssistantEnabledAppDelayedBlList(final List<CallAssist.Type> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_enabled_apps_d_bl", new ArrayList<>());
      return;
    }
    final List result = Lists.transform(updateWith, CallAssist.Type::toString);
    storeObjectAsGson("assist_enabled_apps_d_bl", result);
  }


  /**
   * Keys are type names parsed with getEnum, and values are converted to long with
   * StructContentUtil.getLongFromAnyValue, because JSON numbers decode as Double.
   */
  public Map<CallAssist.Type, Long> getAssistantEnabledAppTimes() {
    final Map result = getObjectFromGson("assist_enabled_apps_times", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();

    final Map<CallAssist.Type, Long> types = new HashMap<>();
    for (final Object entry : finalResult.entrySet()) {
      types.put(CallAssist.Type.getEnum((String) ((Map.Entry)entry).getKey()),
                StructContentUtil.getLongFromAnyValue(((Map.Entry)entry).getValue()));
    }
    return types;
  }

  /**
   * Keys are written with toString so the getter can parse them back; values are stored as given.
   */
  public void setAssistantEnabledAppTimes(final Map<CallAssist.Type, Long> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_enabled_apps_times", new HashMap<>());
      return;
    }
    final Map result = new HashMap();
    for (final Object entry : updateWith.entrySet()) {
      result.put(((Map.Entry)entry).getKey().toString(), ((Map.Entry)entry).getValue());
    }
    storeObjectAsGson("assist_enabled_apps_times", result);
  }

  /**
   * Each inner list comes back holding Double values, which intValue truncates. For example, [3.0,
   * 7.0] becomes [3, 7]. Missing storage gives an empty outer list.
   */
  public List<List<Integer>> getAssistantEnabledAppBlackLists() {
    final List<List> result = getObjectFromGson("assist_enabled_apps_blists", List.class);
    if (result == null) {
      return new ArrayList<>();
    }

    final List<List<Integer>> finalResult = new ArrayList<>();
    for (final List blList : result) {
      final List<Integer> resultList = new ArrayList<>(Lists.transform(blList,
                                                                       item -> ((Double) item).intValue()));
      finalResult.add(resultList);
    }
    return finalResult;
  }

  public void setAssistantEnabledAppBlackLists(final List<List<Integer>> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_enabled_apps_blists", new ArrayList<>());
      return;
    }
    storeObjectAsGson("assist_enabled_apps_blists", updateWith);
  }


  /**
   * Maps type names to string lists. Each list is copied into a new ArrayList so callers can
   * change it without touching the decoded data.
   */
  public Map<CallAssist.Type, List<String>> getAssistantAppProcessedMsgs() {
    final Map result = getObjectFromGson("assist_enabled_apps_pmsgs", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();

    final Map<CallAssist.Type, List<String>> types = new HashMap<>();
    for (final Object entry : finalResult.entrySet()) {
      types.put(CallAssist.Type.getEnum((String) ((Map.Entry)entry).getKey()),
                new ArrayList<>((List) ((Map.Entry)entry).getValue()));
    }
    return types;
  }

  public void setAssistantAppProcessedMsgs(final Map<CallAssist.Type, List<String>> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_enabled_apps_pmsgs", new HashMap<>());
      return;
    }
    final Map result = new HashMap();
    for (final Object entry : updateWith.entrySet()) {
      result.put(((Map.Entry)entry).getKey().toString(), ((Map.Entry)entry).getValue());
    }
    storeObjectAsGson("assist_enabled_apps_pmsgs", result);
  }


  /**
   * Same type-name-to-list decoding as the processed-messages map, under its own key.
   */
  public Map<CallAssist.Type, List<String>> getAssistantLastAppRowIDs() {
    final Map result = getObjectFromGson("assist_last_app_row_ids", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();

    final Map<CallAssist.Type, List<String>> types = new HashMap<>();
    for (final Object entry : finalResult.entrySet()) {
      types.put(CallAssist.Type.getEnum((String) ((Map.Entry)entry).getKey()),
                new ArrayList<>((List) ((Map.Entry)entry).getValue()));
    }
    return types;
  }

  public void setAssistantLastAppRowIDs(final Map<CallAssist.Type, List<String>> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_last_app_row_ids", new HashMap<>());
      return;
    }
    final Map result = new HashMap();
    for (final Object entry : updateWith.entrySet()) {
      result.put(((Map.Entry)entry).getKey().toString(), ((Map.Entry)entry).getValue());
    }
    storeObjectAsGson("assist_last_app_row_ids", result);
  }

  /**
   * Accepts either a List or a Set decoding of the stored ids. Unlike getAssistantMessageIds, the
   * ids are kept and returned, and a missing key gives an empty set.
   */
  public Set<String> getAssistantMMSFailedSubIds() {
    final Object object = getObjectFromGson("as_mms_failed_ids",
                                            Set.class);

    final Set<String> result;
    if (object instanceof List) {
      final List list = (List) object;
      result = list == null ? new HashSet<>() : new HashSet<>(list);
    } else {
      final Set set = (Set) object;
      result = set == null ? new HashSet<>() : new HashSet<>(set);
    }
    return result;
  }

  public void setAssistantMMSFailedSubIds(final Set<String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("as_mms_failed_ids", new HashSet<>());
      return;
    }
    storeObjectAsGson("as_mms_failed_ids", updateWith);
  }


  /**
   * Same decoding as the other type-keyed list maps. Each list is copied, and a missing key gives
   * an empty map.
   */
  public Map<CallAssist.Type, List<String>> getAssistantAppFollowUpPhones() {
    final Map result = getObjectFromGson("assist_app_f_phones", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();

    final Map<CallAssist.Type, List<String>> types = new HashMap<>();
    for (final Object entry : finalResult.entrySet()) {
      types.put(CallAssist.Type.getEnum((String) ((Map.Entry)entry).getKey()),
                new ArrayList<>((List) ((Map.Entry)entry).getValue()));
    }
    return types;
  }

  public void setAssistantAppFollowUpPhones(final Map<CallAssist.Type, List<String>> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_app_f_phones", new HashMap<>());
      return;
    }
    final Map result = new HashMap();
    for (final Object entry : updateWith.entrySet()) {
      result.put(((Map.Entry)entry).getKey().toString(), ((Map.Entry)entry).getValue());
    }
    storeObjectAsGson("assist_app_f_phones", result);
  }


  /**
   * A plain string map, copied on read and empty when missing.
   */
  public Map<String, String> getAssistantFollowUpPhonePendingSendActions() {
    final Map result = getObjectFromGson("assist_app_f_send_text", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();
    return finalResult;
  }

  public void setAssistantFollowUpPhonePendingSendActions(final Map<String, String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_app_f_send_text", new HashMap<>());
      return;
    }
    storeObjectAsGson("assist_app_f_send_text", updateWith);
  }

  /**
   * Values are stored as strings by setAssistantStats and read back through
   * StructContentUtil.getIntegerFromAnyValue. Keys are parsed with StatEvent.getEnum.
   */
  public Map<CallAssistBot.StatEvent, Integer> getAssistantStats() {
    final Map result = getObjectFromGson("as_s_details", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();

    final Map<CallAssistBot.StatEvent, Integer> types = new HashMap<>();
    for (final Object entry : finalResult.entrySet()) {
      types.put(CallAssistBot.StatEvent.getEnum((String) ((Map.Entry)entry).getKey()),
                StructContentUtil.getIntegerFromAnyValue(((Map.Entry)entry).getValue()));
    }
    return types;
  }

  /**
   * Each count is stored with toString, so the count 5 is written as the string 5.
   */
  public void setAssistantStats(final Map<CallAssistBot.StatEvent, Integer> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("as_s_details", new HashMap<>());
      return;
    }
    final Map result = new HashMap();
    for (final Object entry : updateWith.entrySet()) {
      final CallAssistBot.StatEvent event = (CallAssistBot.StatEvent) ((Map.Entry) entry).getKey();
      result.put(event.toString(), ((Map.Entry<CallAssistBot.StatEvent, Integer>) entry).getValue()
          .toString());
    }
    storeObjectAsGson("as_s_details", result);
  }

  /**
   * Returns a changeable copy, or an empty list when nothing is stored.
   */
  public List<String> getAssistantStatPendingList() {
    final List result = getObjectFromGson("as_s_pending", List.class);
    if (result == null) {
      return new ArrayList<>();
    }
    return new ArrayList<>(result);
  }

  public void setAssistantStatPendingList(final List<String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("as_s_pending", new ArrayList<>());
      return;
    }
    storeObjectAsGson("as_s_pending", updateWith);
  }

  /**
   * An empty or missing map yields all nine filter types enabled. Values are kept as the strings
   * true or false and parsed with Boolean.parseBoolean, so any other text reads as false. Because
   * setAssistantInteractionFilters(null) stores an empty map, that call in effect restores the
   * all-enabled defaults.
   */
  public Map<CallAssistInteractionsFilter.Type, Boolean> getAssistantInteractionFilters() {
    final Map result = getObjectFromGson("assist_i_filters", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();
    if (finalResult.isEmpty()) {
      finalResult.put(CallAssistInteractionsFilter.Type.AUTOREPLY.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.AUTOREPLY_GREETING.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.AUTOREPLY_OFFHOURS.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.AUTOREPLY_VACATION.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.BLACKLISTED.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.LANDLINE.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.INTERNATIONAL.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.REPEAT_CALL_CONTACTS.toString(),
                      Boolean.TRUE.toString());
      finalResult.put(CallAssistInteractionsFilter.Type.REPEAT_CALL_NONCONTACTS.toString(),
                      Boolean.TRUE.toString());
    }

    final Map<CallAssistInteractionsFilter.Type, Boolean> types = new HashMap<>();
    for (final Object entry : finalResult.entrySet()) {
      types.put(CallAssistInteractionsFilter.Type.getEnum((String) ((Map.Entry)entry).getKey()),
                Boolean.parseBoolean((String) ((Map.Entry)entry).getValue()));
    }
    return types;
  }

  /**
   * Booleans are written as strings so that the getter's String cast and parse work on them.
   */
  public void setAssistantInteractionFilters(
      final Map<CallAssistInteractionsFilter.Type, Boolean> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_i_filters", new HashMap<>());
      return;
    }
    final Map result = new HashMap();
    for (final Object entry : updateWith.entrySet()) {
      result.put(((Map.Entry)entry).getKey().toString(), ((Map.Entry)entry).getValue().toString());
    }
    storeObjectAsGson("assist_i_filters", result);
  }

  /**
   * Stored as name strings and parsed with getEnum. A missing key gives an empty list.
   */
  public List<CallAssistBot.Type> getAssistantDisabledBots() {
    final List result = getObjectFromGson("assist_r_d_bots", List.class);
    if (result == null) {
      return new ArrayList<>();
    }
    //they are stored as strings

    final List<CallAssistBot.Type> parsedResult =
        new ArrayList<>(Lists.transform(result, CallAssistBot.Type::getEnum));
    return parsedResult;
  }

  /**
   * Takes raw name strings, which must be names getEnum accepts for the getter to parse them back.
   */
  public void setAssistantDisabledBots(final List<String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_r_d_bots", new ArrayList<>());
      return;
    }
    storeObjectAsGson("assist_r_d_bots", updateWith);
  }

  public boolean hasAssistantResubscribeAckedOnce() {
    return getBoolean("user_r_acked_once", false);
  }

  public void setAssistantResubscribeAckedOnce(final boolean value) {
    putBoolean("user_r_acked_once", value);
  }


  /**
   * Temporary contact selection, stored as preference maps and rebuilt with UserContact::from.
   */
  public List<UserContact> getAssistantMassNewSelectedContacts() {
    final List result =
        getObjectFromGson("a_mass_temp_sel_c", List.class);
    if (result == null) {
      return new ArrayList<>();
    }

    final List<UserContact> finalResult =
        new ArrayList<>(Lists.transform(result, UserContact::from));
    return finalResult;
  }

  public void setAssistantMassNewSelectedContacts(final List<UserContact> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("a_mass_temp_sel_c", new ArrayList<>());
      return;
    }

    final List result =
        Lists.transform(updateWith, UserContact::toPreferenceMap);
    storeObjectAsGson("a_mass_temp_sel_c", result);
  }


  public List<UserContact> getAssistantMassToSendCurSelectedContacts() {
    return getAssistantMassToSendCurSelectedContacts(false);
  }

  /**
   * With replaceContactIdIfEmpty, contacts that lack an id get a newly generated UUID. These ids
   * are not written back, so repeated calls give the same stored contact a different id each time.
   * Without the flag, entries are converted exactly as stored.
   */
  public List<UserContact> getAssistantMassToSendCurSelectedContacts(
      final boolean replaceContactIdIfEmpty) {
    final List result =
        getObjectFromGson("a_mass_temp_sel_c_cur", List.class);
    if (result == null) {
      return new ArrayList<>();
    }

    if (!replaceContactIdIfEmpty) {
      final List<UserContact> finalResult =
          new ArrayList<>(Lists.transform(result, UserContact::from));
      return finalResult;
    }

    final List<UserContact> finalResult = new ArrayList<>();
    for (final Object item : result) {
      final UserContact contact = UserContact.from((Map) item);
      if (contact != null && TextUtils.isEmpty(contact.getContactId())) {
        contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
      }
      finalResult.add(contact);
    }
    return finalResult;
  }

  public void setAssistantMassToSendCurSelectedContacts(final List<UserContact> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("a_mass_temp_sel_c_cur", new ArrayList<>());
      return;
    }

    final List result =
        Lists.transform(updateWith, UserContact::toPreferenceMap);
    storeObjectAsGson("a_mass_temp_sel_c_cur", result);
  }


  /**
   * Group selection, kept under its own key in the same preference-map format as the mass
   * selections.
   */
  public List<UserContact> getAssistantCurGroupSelectedContacts() {
    final List result =
        getObjectFromGson("a_gr_sel_c_cur", List.class);
    if (result == null) {
      return new ArrayList<>();
    }

    final List<UserContact> finalResult =
        new ArrayList<>(Lists.transform(result, UserContact::from));
    return finalResult;
  }

  public void setAssistantCurGroupSelectedContacts(final List<UserContact> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("a_gr_sel_c_cur", new ArrayList<>());
      return;
    }

    final List result =
        Lists.transform(updateWith, UserContact::toPreferenceMap);
    storeObjectAsGson("a_gr_sel_c_cur", result);
  }

  /**
   * Handles either a List or a Set decoding of the stored type names and converts each with
   * getEnum. A missing key gives an empty set, and duplicate names collapse into one entry.
   */
  public Set<CallAssistBot.Type> getLikelyProBotTypes() {
    final Object result = getObjectFromGson("a_lp3_types",
                                            Set.class);

    final Set<CallAssistBot.Type> finalResult;
    if (result instanceof List) {
      final List list = (List) result;
      finalResult = new HashSet<>(Lists.transform(list, CallAssistBot.Type::getEnum));
    } else {
      final Set set = (Set) result;
      finalResult = set == null ? new HashSet<>()
          : new HashSet<>(Collections2.transform(set, CallAssistBot.Type::getEnum));
    }

    return finalResult;
  }

  /**
   * The types are stored by name through a lazy Guava collection view.
   */
  public void setLikelyProBotTypes(final Set<CallAssistBot.Type> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("a_lp3_types", new HashSet<>());
      return;
    }

    final Collection<String> result =
        Collections2.transform(updateWith,
                            CallAssistBot.Type::toString);
    storeObjectAsGson("a_lp3_types", result);
  }

  public boolean hasCheckedCallLogsForLikelyPro() {
    return getBoolean("a_lp4_c_once", false);
  }

  public void setCheckedCallLogsForLikelyPro(final boolean value) {
    putBoolean("a_lp4_c_once", value);
  }

  /**
   * Returns -1 when no count has been stored, which sets that case apart from a stored 0.
   */
  public int getLastScanUniqIncomingCallsCount() {
    return getInt("a_lp4_un_inc_c", -1);
  }

  public void setLastScanUniqIncomingCallsCount(final int value) {
    putInt("a_lp4_un_inc_c", value);
  }

  public boolean hasAIVendorInfoScreenVisitedOnce() {
    return true;
  }

  public void setAIVendorInfoScreenVisitedOnce(final boolean value) {
    putBoolean("ai_v_info_v_once", value);
  }

  /**
   * Stored as name strings and parsed with getEnum. A missing key gives an empty list.
   */
  public List<CallAssistBot.Type> getAIVendorRequiredDisabledBots() {
    final List result = getObjectFromGson("ai_v_r_d_bots", List.class);
    if (result == null) {
      return new ArrayList<>();
    }
    //they are stored as strings

    final List<CallAssistBot.Type> parsedResult =
        new ArrayList<>(Lists.transform(result, CallAssistBot.Type::getEnum));
    return parsedResult;
  }

  public void setAIVendorRequiredDisabledBots(final List<String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("ai_v_r_d_bots", new ArrayList<>());
      return;
    }
    storeObjectAsGson("ai_v_r_d_bots", updateWith);
  }

  public boolean shouldAIPrintChatId() {
    return getBoolean("ai_p_chat_id", false);
  }

  public void setAIPrintChatId(final boolean value) {
    putBoolean("ai_p_chat_id", value);
  }

  public boolean hasAIHadInteractionOnce() {
    return getBoolean("ai_int_once", false);
  }

  public void setAIHadInteractionOnce(final boolean value) {
    putBoolean("ai_int_once", value);
  }

  /**
   * AI debug switches. They are plain stored flags and are not gated by the development
   * environment constant.
   */
  public boolean isAIDebugSystemDownOn() {
    return getBoolean("ai_d_system_d", false);
  }

  public void setAIDebugSystemDownOn(final boolean value) {
    putBoolean("ai_d_system_d", value);
  }

  public boolean isAIDebugDailyChatLimitReached() {
    return getBoolean("ai_d_d_limit", false);
  }

  public void setAIDebugDailyChatLimitReached(final boolean value) {
    putBoolean("ai_d_d_limit", value);
  }

  public boolean isAIDebugChatLimitReached() {
    return getBoolean("ai_d_c_limit", false);
  }

  public void setAIDebugChatLimitReached(final boolean value) {
    putBoolean("ai_d_c_limit", value);
  }

  /**
   * A plain string map, copied on read and empty when missing.
   */
  public Map<String, String> getAssistantBlackListedLastMsgNotifs() {
    final Map result =
        getObjectFromGson("assist_bl_last_msg", Map.class);
    final Map finalResult = result != null && !result.isEmpty()
        ? new HashMap<>(result)
        : new HashMap<>();
    return finalResult;
  }

  public void setAssistantBlackListedLastMsgNotifs(final Map<String, String> updateWith) {
    if (updateWith == null) {
      storeObjectAsGson("assist_bl_last_msg", new HashMap<>());
      return;
    }
    storeObjectAsGson("assist_bl_last_msg", updateWith);
  }

  public int getAssistantRecommendedVendorsCount() {
    return getInt("assist_rec_vend_c", 0);
  }

  public void setAssistantRecommendedVendorsCount(final int count) {
    putInt("assist_rec_vend_c", count);
  }

  /**
   * Returns the string -1 when no id has been stored.
   */
  public String getAssistantRecommendedVendorsMassMessageId() {
    return getString("assist_rec_vend_m_msg_id", "-1");
  }

  public void setAssistantRecommendedVendorsMassMessageId(final String id) {
    putString("assist_rec_vend_m_msg_id", id);
  }

  public boolean hasAnalyticsPurchaseConvSentOnce() {
    return getBoolean("a_purchase_conv_once", false);
  }

  public void setAnalyticsPurchaseConvSentOnce(final boolean value) {
    putBoolean("a_purchase_conv_once", value);
  }

  /**
   * Defaults to true, so the event counts as already sent unless false has been stored.
   */
  public boolean hasAnalyticsPurchaseExpSentOnce() {
    return getBoolean("a_purchase_exp_once", true);
  }

  public void setAnalyticsPurchaseExpSentOnce(final boolean value) {
    putBoolean("a_purchase_exp_once", value);
  }

  public long getAssistantPurchaseLastAskTime() {
    return getLong("as_p_conv_l_ask_t", 0);
  }

  public void setAssistantPurchaseLastAskTime(final long time) {
    putLong("as_p_conv_l_ask_t", time);
  }

  /**
   * Scan start time in the caller's units, 0 when never set.
   */
  public long getAssistantFreqCallersScanStartTime() {
    return getLong("a_fr_c_start", 0);
  }

  public void setAssistantFreqCallersScanStartTime(final long time) {
    putLong("a_fr_c_start", time);
  }

  /**
   * A stored boolean with a false default. The setter's parameter is named time but carries the
   * flag.
   */
  public boolean getAssistantDontSuggestFreqCallers() {
    return getBoolean("a_fr_c_d_suggest", false);
  }

  public void setAssistantDontSuggestFreqCallers(final boolean time) {
    putBoolean("a_fr_c_d_suggest", time);
  }
}
