/*
 * Holds build switches as static constants. Only DEBUG can change at runtime, and Logger reads it
 * on every call to pick Logcat or Crashlytics output.
 */
package com.belravan.client.sdk.util;

public class ConfigurationConstants {

  private ConfigurationConstants() {}

  public static boolean DEBUG;

  public static final boolean FORCE_US;
  public static final boolean FORCE_DUAL_SIM = false;
  public static final boolean SHORT_DELAYS = false;
  public static final boolean CLONE_USERS_IN_GROUP = false;
  public static final boolean CONTACTS_SYNC_DISABLED = true;
  public static final int USERS_IN_GROUP_CLONES_COUNT = 2;
  public static final boolean FAST_CAMERA_ACCESS_ON = false;
  public static final Boolean FORCED_PREMIUM_SUBSCRIPTION_RESULT = null; // null for normal behviour, false to be free, true to be premium

  static {
    // FORCE_US is a blank final, so this static initializer is where it gets its one value.
    FORCE_US = false;
  }
}
