/*
 * Copies the login fragment's flow state into a Bundle and back under fixed string keys. This lets
 * the phone or code stage, the fetched vendor and user, any auto-filled code and SIM slot, and the
 * delay countdown survive the fragment being recreated. save writes the parent's fields first and
 * then its own. restore reads its own fields first and then hands off to the parent. Each key is
 * read with the same type it was written with.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class InlineLoginFragment$$Icepick<T extends InlineLoginFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * H is built with a class-qualified prefix and an empty bundler map. The plain get and put
   * helpers below go through it, so the keys only need to be unique within this class.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.InlineLoginFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means the fragment is being created fresh. Every field then keeps its declared
    // default; for example, isEnterPhone stays true and the phone-entry stage is shown.
    if (state == null) {
      return;
    }
    target.currentLoadingVendorId = H.getString(state, "currentLoadingVendorId");
    target.currentVendor = (Vendor) H.getParcelable(state, "currentVendor");
    target.isEnterPhone = H.getBoolean(state, "isEnterPhone");
    target.isLogin = H.getBoolean(state, "isLogin");
    target.listensToSMS = H.getBoolean(state, "listensToSMS");
    target.isPhoneCodeResendStarted = H.getBoolean(state, "isPhoneCodeResendStarted");
    target.isPhoneVoiceCodeResendStarted = H.getBoolean(state, "isPhoneVoiceCodeResendStarted");
    target.receivedUser = (User) H.getParcelable(state, "receivedUser");
    target.autoReceivedCode = H.getString(state, "autoReceivedCode");
    // receivedCodeSubId is an Integer and goes through the boxed helpers. This way "no SMS slot
    // known" comes back as null rather than 0, and the authentication step relies on that null
    // check.
    target.receivedCodeSubId = H.getBoxedInt(state, "receivedCodeSubId");
    target.isWaitingForBotToGoNext = H.getBoolean(state, "isWaitingForBotToGoNext");
    target.countdownInMillis = H.getLong(state, "countdownInMillis");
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
