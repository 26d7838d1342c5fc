/*
 * Copies the listed InlineLoginDialogFragment fields into a Bundle and back, each under a key
 * built from the field name, so the dialog's step flags, vendor, received user, auto-filled code,
 * resend flags and SMS countdown survive recreation. save lets the parent injector write first and
 * then adds these fields. restore reads these fields first and then hands the Bundle to the parent
 * injector. The key strings must match between the two lists, so renaming a field means changing
 * both.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class InlineLoginDialogFragment$$Icepick<T extends InlineLoginDialogFragment> extends Injector.Object<T> {
  /**
   * The map is never filled here; it is only passed to the helper together with the key prefix.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper combines this prefix with each field-name key, so these entries do not clash with
   * keys other classes write into the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.InlineLoginDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their initial values, such as
    // isEnterPhone being true.
    if (state == null) return;
    target.currentLoadingVendorId = (java.lang.String) H.getString(state, "currentLoadingVendorId");
    target.currentVendor = (Vendor) H.getParcelable(state, "currentVendor");
    target.isEnterPhone = (boolean) H.getBoolean(state, "isEnterPhone");
    target.isLogin = (boolean) H.getBoolean(state, "isLogin");
    target.listensToSMS = (boolean) H.getBoolean(state, "listensToSMS");
    target.isPhoneCodeResendStarted = (boolean) H.getBoolean(state, "isPhoneCodeResendStarted");
    target.isPhoneVoiceCodeResendStarted = (boolean) H.getBoolean(state, "isPhoneVoiceCodeResendStarted");
    target.receivedUser = (User) H.getParcelable(state, "receivedUser");
    target.autoReceivedCode = (java.lang.String) H.getString(state, "autoReceivedCode");
    // Read through the boxed helper so that a null subscription id saved earlier comes back as
    // null rather than 0.
    target.receivedCodeSubId = (java.lang.Integer) H.getBoxedInt(state, "receivedCodeSubId");
    target.isWaitingForBotToGoNext = (boolean) H.getBoolean(state, "isWaitingForBotToGoNext");
    target.countdownInMillis = (long) H.getLong(state, "countdownInMillis");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "currentLoadingVendorId", target.currentLoadingVendorId);
    H.putParcelable(state, "currentVendor", target.currentVendor);
    H.putBoolean(state, "isEnterPhone", target.isEnterPhone);
    H.putBoolean(state, "isLogin", target.isLogin);
    H.putBoolean(state, "listensToSMS", target.listensToSMS);
    H.putBoolean(state, "isPhoneCodeResendStarted", target.isPhoneCodeResendStarted);
    H.putBoolean(state, "isPhoneVoiceCodeResendStarted", target.isPhoneVoiceCodeResendStarted);
    H.putParcelable(state, "receivedUser", target.receivedUser);
    H.putString(state, "autoReceivedCode", target.autoReceivedCode);
    H.putBoxedInt(state, "receivedCodeSubId", target.receivedCodeSubId);
    H.putBoolean(state, "isWaitingForBotToGoNext", target.isWaitingForBotToGoNext);
    H.putLong(state, "countdownInMillis", target.countdownInMillis);
  }
}
