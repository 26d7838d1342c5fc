/*
 * Gathers string constants named as keys for bundles and extras, so code that stores a value and
 * code that reads it refer to one shared spelling instead of repeating the text; lookups by such
 * keys match the exact, case-sensitive string.
 */
package com.android.messaging.util;

/**
 * Not declared final, but its only constructor is private, so it cannot be instantiated or
 * subclassed from outside; all members are static constants.
 */
public class BundleKeys {
    public static final String MANAGED_GROUP = "MANAGED_GROUP";

    private BundleKeys() {
       //this class is not meant for initialization
    }

    public final static String GROUP = "GROUP";
    public final static String FORCE_ADDING_USERS = "FORCE_ADDING_USERS";
    public final static String IS_SIGNUP_FLOW = "IS_SIGNUP_FLOW";
    public final static String MESSAGE_RES_ID = "MESSAGE_RES_ID";

    public final static String MEDIA_SHARE_MODE = "MEDIA_SHARE_MODE";
    public final static String MEDIA_SHARE_ERROR = "MEDIA_SHARE_ERROR";

    public final static String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    public final static String EXTRA_TYPE = "EXTRA_TYPE";
    public final static String EXTRA_INTERACTIONS = "EXTRA_INTERACTIONS";
    public final static String EXTRA_ITEMS = "EXTRA_ITEMS";
    /**
     * The only lowercase value here; keys match case-sensitively, so "extra_url" and "EXTRA_URL"
     * would be two different keys, and callers need this constant rather than retyped text.
     */
    public final static String EXTRA_URL = "extra_url";
    public final static String EXTRA_SETTINGS = "EXTRA_SETTINGS";
    public final static String EXTRA_ORGANIZATION = "EXTRA_ORGANIZATION";
    public final static String EXTRA_ORGANIZATIONS = "EXTRA_ORGANIZATIONS";
    public final static String EXTRA_LOCATION = "EXTRA_LOCATION";
    public final static String EXTRA_SOCIAL = "EXTRA_SOCIAL";
    public final static String EXTRA_PROFILE = "EXTRA_PROFILE";
    public final static String EXTRA_USER = "EXTRA_USER";
    public final static String EXTRA_OFFERING = "EXTRA_OFFERING";
    public final static String EXTRA_ITEM = "EXTRA_ITEM";
    public final static String EXTRA_VALUE = "EXTRA_VALUE";
    public final static String EXTRA_COMMUNITY = "EXTRA_COMMUNITY";
    public final static String EXTRA_COMMUNITY_ID = "EXTRA_COMMUNITY_ID";
    public final static String EXTRA_GROUP = "EXTRA_GROUP";
    public final static String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    public final static String EXTRA_OTHER_USER = "EXTRA_OTHER_USER";
    public final static String EXTRA_FOLLOW_UP = "EXTRA_FOLLOW_UP";
    public final static String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    public final static String EXTRA_BOOL = "EXTRA_BOOL";
    public final static String EXTRA_REVIEW = "EXTRA_REVIEW";

    public final static String ACTIVATION_DATA = "ACTIVATION_DATA";

    /**
     * POSITION and EXTRA_POSITION hold different strings, so a value put under one is not found
     * under the other.
     */
    public final static String POSITION = "POSITION";
    public final static String EXTRA_POSITION = "EXTRA_POSITION";
    public final static String IS_CONNECTED = "IS_CONNECTED";
    public static final String EXTRA_STRING = "EXTRA_STRING";
    public static final String ALBUM = "ALBUM";
    public static final String EXTRA_SAVE_ON_SELECT = "EXTRA_SAVE_ON_SELECT";


    /**
     * Distinct from GROUP and EXTRA_GROUP by its SDK_ prefix, so values under these keys and those
     * never overwrite each other in the same bundle.
     */
    public static final String SDK_GROUP = "SDK_GROUP";
    public static final String SDK_GROUP_ID = "SDK_GROUP_ID";
}
