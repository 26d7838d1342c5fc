/*
 * Gathers the string keys, default values and fixed limits used by the messaging and
 * call-assistant code, along with a supported-locale list, a nested holder of app package names
 * and an enum for assistant setup steps. Apart from that enum, whose int codes convert both ways
 * through getValue and from, nothing here has behavior. The String, int, long and boolean fields
 * are compile-time constants, which Java copies into every class that reads them, so an edited
 * value reaches only classes compiled afterwards. Stored entries are found by their exact key
 * text, so editing a key string leaves anything saved under the old text unfound.
 */
package com.android.messaging.util;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

/**
 * Final and with only a private constructor, so nothing can subclass or instantiate it; every
 * member is a static constant read as BuglePrefsKeys.NAME.
 */
public final class BuglePrefsKeys {

    private BuglePrefsKeys() {}

    /**
     * The version of shared pereference if version changed, reset the
     * shared pereferece to default
     */
    public static final String SHARED_PREFERENCES_VERSION =
            "shared_preferences_version";
    /**
     * A negative default, so when nothing is stored under SHARED_PREFERENCES_VERSION the read
     * gives -1, which differs from any version number of zero or above.
     */
    public static final int SHARED_PREFERENCES_VERSION_DEFAULT = -1;

    /**
     * The current language used.
     */
    public static final String CURRENT_LANGUAGE = "current_language";
    
    /**
     * Logged in info
     */
    public static final String USER_LOGGED_IN_ONCE = "user_l_once";

    /**
     * The field name and the stored string differ, as with USER_AUTOREPLIES_COUNT and
     * "user_a_replies_c"; code refers to the field, so renaming the field is local, while changing
     * the string changes which stored entry is read.
     */
    public static final String USER_AUTOREPLIES_COUNT = "user_a_replies_c";
    public static final String USER_VALID_MISSED_CALLS_COUNT =
            "user_v_missed_calls_c";

    public static final String ASSISTANT_SETUP_LAST_STEP_STATE = "as_last_step";
    public static final String ASSISTANT_SELECTED_SIM_ID = "a_selected_sim_id";
    public static final String ASSISTANT_REGISTERED_PHONE_NUMBER_SIM_SUB_ID =
            "a_registered_phone_s_subid";
    public static final String ASSISTANT_REGISTERED_PHONE_NUMBER_IMEI =
            "a_registered_phone_s_id";
    public static final String USER_AUTH_SMS_VERIF_CODE = "user_verif_code";
    /**
     * Unlike the String fields around it, this is not a key but a fixed number that code uses
     * directly; keys and numeric settings are mixed in the same way throughout the class.
     */
    public static final int SIGNUP_CODE_COUNT_START = 2;
    public static final String SIGNUP_SMS_CODE_COUNT = "sp_c_sms_c";
    /**
     * The unit, minutes, is stated only in the trailing comment; the field holds the bare number
     * 1, so any caller needing milliseconds has to apply the conversion itself.
     */
    public static final int SIGNUP_CODE_TIME_DUR_MIN = 1; // minutes
    public static final String SIGNUP_SMS_LAST_ASK_TIME = "sp_l_ask_t";
    public static final String ASSISTANT_SYNC_LAST_ASK_TIME = "as_l_ask_t";
    public static final String LOAD_SETTINGS_LAST_ASK_TIME = "ls_l_ask_t";
    public static final String ASSISTANT_RESUBSCRIBE_ACKED_ONCE = "user_r_acked_once";
    public static final String ASSISTANT_RESUBSCRIBE_DISABLED_BOTS = "assist_r_d_bots";

    public static final int ASSISTANT_TAB_MASS_MSG_MAX_SIZE = 3;
    public static final int ASSISTANT_MESSAGE_COMPARE_MIN = 99;

    public static final String AI_DEBUG_SYSTEM_DOWN = "ai_d_system_d";

    public static final String ASSISTANT_CONTACTS_DIALOG_LAST_TIME = "a_contacts_d_time";
    public static final String ASSISTANT_FREQ_CALLERS_DONT_SUGGEST =
            "a_fr_c_d_suggest";
    public static final String ASSISTANT_FREQ_CALLERS_START_TIME = "a_fr_c_start";

    public static final int LIKELY_PRO_CONTACTS_ON_PURCHASE_MIN_SIZE = 100;
    public static final int LIKELY_PRO_CONTACTS_MIN_SIZE = 200;

    /**
     * SHARED PREFS KEYS
     */
    public static final String AI_DEBUG_CHAT_LIMIT = "ai_d_c_limit";
    public static final String AI_DEBUG_DAILY_CHAT_LIMIT = "ai_d_d_limit";
    public static final String AI_PRINT_CHAT_ID = "ai_p_chat_id";
    public static final String AI_HAD_INTERACTION_ONCE = "ai_int_once";
    public static final String AI_VENDOR_INFO_VISITED_ONCE = "ai_v_info_v_once";
    public static final String AI_VENDOR_REQUIRED_DISABLED_BOTS = "ai_v_r_d_bots";
    public static final String BECOME_VENDOR_DONE_ONCE = "b_vendor_done_once";
    public static final String SHOW_COMPLETE_BUSINESS_DETAILS = "show_c_b_details";

    public static final String ASSISTANT_GROUP_SELECTED_CONTACTS_CUR =
            "a_gr_sel_c_cur";
    public static final String ASSISTANT_MASS_SELECTED_CONTACTS =
            "a_mass_temp_sel_c";
    public static final String ASSISTANT_MASS_SELECTED_CONTACTS_CUR =
            "a_mass_temp_sel_c_cur";
    public static final String ASSISTANT_REPEAT_CALLS_COUNTER =
            "a_repeat_call_num";
    public static final String ASSISTANT_ROOT_MENU_SHOW_CLOSING_MSG =
            "assist_show_closing";
    public static final String PUSH_REPEAT_CALL_VIEWED_ONCE =
            "p_r_call_sent_once";
    public static final String PUSH_THANK_YOU_NOTE_VIEWED_ONCE =
            "t_note_sent_once";
    public static final String USER_CHANGED_OPENING_MSG_ONCE =
            "user_c_opening_once";
    public static final String USER_SENT_ASSISTANT_MENU_ONCE =
            "user_sent_menu_once";
    public static final String ASSIST_CALL_SETTINGS =
            "assist_call_settings";
    public static final String ASSIST_CHECK_RCS_LAST_ASK_TIME =
            "assist_c_rcs_l_time";
    public static final String ASSIST_APP_FOLLOW_UP_PHONES =
            "assist_app_f_phones";
    public static final String ASSIST_APP_FOLLOW_UP_SEND_TEXT =
            "assist_app_f_send_text";

    public static final String INTERACTIONS_RESET_ONE_TIME =
            "int_one_t_1";
    public static final String ASSISTANT_ENABLED_APPS_LIST_SHOWN =
            "assist_enabled_apps_show";
    public static final String ASSIST_ENABLED_APPS = "assist_enabled_apps";
    public static final String ASSISTANT_PROMOTION_REMOVED =
            "assist_prom_removed";
    public static final String ASSIST_PENDING_ENABLED_APPS =
            "assist_p_enabled_apps";
    public static final String ASSIST_ENABLED_APP_TIMES = "assist_enabled_apps_times";
    public static final String ASSIST_LAST_APP_ROW_IDS = "assist_last_app_row_ids";
    public static final String ASSIST_ENABLED_APPS_DELAYED_BLACKLIST =
            "assist_enabled_apps_d_bl";
    public static final String ASSIST_ENABLED_APP_BLACKLISTS =
            "assist_enabled_apps_blists";
    public static final String ASSIST_ENABLED_APP_PROCESSED_MSGS =
            "assist_enabled_apps_pmsgs";
    /**
     * list of pkg as to when we have shown a blacklisted app notification
     */
    public static final String ASSIST_APP_BLACKLISTED_LAST_MSG_NOTIF =
            "assist_bl_last_msg";
    public static final String ASSIST_BL_NOTIF_ONCE_AFTER_UPDATE =
            "assist_bl_n_once_u";
    public static final String ASSISTANT_INTERACTION_FILTERS =
            "assist_i_filters";
    public static final String ASSIST_MEETINGS_SETUP =
            "assist_meetings_setup";
    /**
     * a list of MeetingTypes locations that are enabled in assistant settings
     */
    public static final String ASSIST_MEETING_TYPES =
            "assist_meeting_types";
    public static final String LAST_ASSIST_CALLS = "last_assist_calls";
    public static final String LAST_ASSIST_CALLS_WHATSAPP =
            "last_assist_calls_wa";
    public static final String LAST_ASSIST_CALLS_WHATSAPP_BUSINESS =
            "last_assist_calls_w4b";
    public static final String ASSIST_SENT_MESSAGE_IDS =
            "as_sent_ids";

    /**
     * Call assist menu flow Purchase menu counts and timestamps
     */
    public static final String ASSISTANT_PURCHASE_CONV_LAST_ASK_TIME =
            "as_p_conv_l_ask_t";
    public static final int ASSISTANT_TIME_AI_DELAY_MSG_SEC = 5;

    /**
     * Use this key for when the app first time goes to background from
     * foreground.
     */
    public static final String ASSIST_HAS_USER_WENT_BG_ONCE =
            "assist_u_bg_once";
    public static final int ASSISTANT_TIME_IN_BG_TO_ASK_READ_NOTIF_MIN = 3;
    public static final String ASSIST_RECOMMENDED_VENDORS_COUNT =
            "assist_rec_vend_c";
    public static final String ASSIST_RECOMMENDED_VENDORS_M_MSG_ID =
            "assist_rec_vend_m_msg_id";
    public static final String ASSIST_RESET_ONE_TIME =
            "as_r_one_t_1";
    /**
     * These keys are created for debugging purpose only.
     */
    public static final String ASSIST_DEBUG_SHORT_DAY_TIMER =
            "as_d_sd_t";
    /**
     * Like every key string in this class it must differ from all the others, because two fields
     * with the same text would read and write one shared stored entry.
     */
    public static final String ASSIST_DEBUG_FAIL_PURCHASE_VALIDATION =
            "as_d_fail_p_v";
    public static final String ASSIST_DEBUG_FORCE_PURCHASE_OLD_API =
            "as_d_f_p_oapi";
    public static final String ASSIST_DEBUG_PURCHASE_ERROR_UN =
            "as_d_purc_error_un";
    public static final String ASSIST_DEBUG_PURCHASE_ERROR_UN_T =
            "as_d_purc_error_un_t";
    public static final String ASSIST_DEBUG_FORCE_LEGACY =
            "as_d_f_l";
    public static final String ASSIST_DEBUG_FAKE_ATnT_CARRIER =
            "as_d_f_atnt_c_t";
    public static final String ASSIST_DEBUG_EXPIRE_TRIAL_TIME =
            "as_d_e_t_time";
    public static final String ASSIST_DEBUG_FORCE_PREMIUM =
            "as_d_f_p";
    /**
     * Debuging send msg delay time.
     */
    public static final String ASSIST_DEBUG_SMS_DELAY_TIME =
            "as_d_sms_d_t";
    /**
     * Debuging receive call delay time.
     */
    public static final String ASSIST_DEBUG_CALL_DELAY_TIME =
            "as_d_call_d_t";
    public static final String ASSIST_DEBUG_FAIL_NEXT_BG_VALIDATION =
            "as_d_f_next_bg_v";
    public static final String ASSIST_STATS_PENDING =
            "as_s_pending";
    public static final String ASSIST_STATS_DETAILS =
            "as_s_details";
    public static final String ASSIST_MMS_FAILED_SUB_IDS =
            "as_mms_failed_ids";
    public static final String ASSISTANT_CALL_NOTIF_LIST_COUNTER =
            "a_call_n_list_c";
    public static final String ASSISTANT_CALL_NOTIF_LIST_RESET_DATE =
            "a_call_n_list_r_date";
    public static final String ASSISTANT_CALL_NOTIF_ALL_LIST_COUNTER =
            "a_call_n_all_list_c";
    public static final String ASSISTANT_CALL_NOTIF_ALL_LIST_RESET_DATE =
            "a_call_n_all_list_r_date";
    /**
     * last phone call and timestamp
     */
    public static final String PHONE_CALL_STATES =
            "phone_call_states";
    public static final String PHONE_CALL_STATES_T =
            "phone_call_states_track";
    public static final String HI_TOOLTIP_SHOWN = "hi_tp_shown";
    
    public static final String SPLASH_LOAD_IS_DONE_ONE_TIME =
            "splash_u_load_d_once";

    public static final String SCHEDULE_FLOW_IS_DONE_ONE_TIME =
            "sf_flow_done";
    public static final String HAS_CONNECTED_CALENDARS =
            "has_connected_calendars";
    public static final String SET_AS_DEFAULT_SMS_ONCE =
            "s_default_sms_once";

    public static final String ADD_MENU_ITEM_ONCE =
            "b_add_menu_item_once";

    public static final String FIRST_INIT_ASSISTANT_SETUP_SHOWN_ONCE =
            "sa_shown";

    public static final String SHOW_FIRST_INIT_ASSISTANT_SETUP_DONE =
            "sa_finished";

    /**
     * Push messages fired once
     */
    public static final String PUSH_IGNORE_INT_MESSAGE_VIEWED_ONCE =
            "p_i_i_msg_sent_once";
    public static final String PUSH_IGNORE_INT_CALL_VIEWED_ONCE =
            "p_i_i_call_sent_once";
    public static final String PUSH_IGNORE_LANDLINE_MESSAGE_VIEWED_ONCE =
            "p_i_l_msg_sent_once";
    public static final String PUSH_IGNORE_LANDLINE_CALL_VIEWED_ONCE =
            "p_i_l_call_sent_once";
    /**
     * Key for shared preference that indicates the last index of media picker chooser
     * selected by user.
     * This value will be used as the default selection when a new instance (e.g., draft) of
     * MMS attachment list is to be shown.
     * Note: selected "add attachment" button for camera and gallery is NOT stored.
     */
    public static final String SELECTED_MEDIA_PICKER_CHOOSER_INDEX =
            "selected_media_picker_chooser_index";

    /**
     * The default value for SELECTED_MEDIA_PICKER_CHOOSER_INDEX.
     */
    public static final int SELECTED_MEDIA_PICKER_CHOOSER_INDEX_DEFAULT = -1;

    /**
     * The time stamp of the most recent received message we've shown a
     * notification for (to help us know which message is already in the
     * notification and which one is "new").
     */
    public static final String LATEST_NOTIFICATION_MESSAGE_TIMESTAMP =
            "latest_notification_message_timestamp";

    /**
     * The time stamp of the last sync for newly incoming messages
     */
    public static final String LAST_SYNC_TIME = "last_sync_time_millis";

    /**
     * The time stamp of the last full sync for all messages
     */
    public static final String LAST_FULL_SYNC_TIME =
            "last_full_sync_time_millis";

    /**
     * The default value of {@link #LAST_SYNC_TIME}.
     */
    public static final long LAST_SYNC_TIME_DEFAULT = -1;

    /**
     * The default value of {@link #LAST_FULL_SYNC_TIME}.
     */
    public static final long LAST_FULL_SYNC_TIME_DEFAULT = -1;

    public static final String AVATAR_COLORS = "avatar_colors";

    /**
     * The key for getting the last time a failure occurred to re-process
     * pending messages. We use this time as a way to back off retrying to
     * process pending messages so it does not immediately retry and failure
     * again but allows for a time backoff before retrying again
     */
    public static final String PROCESS_PENDING_MESSAGES_RETRY_COUNT =
            "buglesub_process_pending_retry";

    /**
     * The time stamp of the app's first run
     */
    public static final String APP_FIRST_RUN_TIMESTAMP =
            "app_1st_run_t";

    /**
     * A day count, not a key. Converting it to milliseconds gives 3 * 24 * 60 * 60 * 1000 =
     * 259,200,000, which still fits in an int, but from 25 days upward the product exceeds
     * Integer.MAX_VALUE (25 days is 2,160,000,000 ms) and overflows if computed in int arithmetic.
     */
    public static final int APP_DAYS_FOR_FLEXIBLE_UPDATE = 3;

    /**
     * Flag indicates that preview chat in Welcome screen has been seen by
     * user at least once in app's life cycle.
     */
    public static final String SHOW_PREVIEW_CHAT_DONE_ONCE =
            "s_preview_c_done_once";

    /**
     * Boolean flag indicating if welcome screen should be shown.
     */
    public static final String SHOW_WELCOME = "show_welcome";

    public static final String USER_INTERACTED_PREVIEW_ONCE =
            "user_i_preview_once";

    public static final String MISSED_NOTIFICATIONS_COUNT = "missed_nc";

    public static final String USER_VIEWED_REPEAT_CALL_SETTINGS_ONCE =
            "user_v_repeat_call_settings";
    public static final String ASSIST_HAS_FOUND_RCS_MSG =
            "assist_f_rcs_msg_n";
    public static final String ASSIST_HAS_USER_SKIPPED_RCS_MSG =
            "assist_u_skip_rcs_msg_n";
    public static final String ASSIST_FORCE_RESPOND_VIA_SMS_ONLY = "as_force_r_sms_only";

    public static final String LAST_DEFAULT_SMS_STATE = "l_default_sms_st";

    /**
     * Unlike the primitive and String fields, these hold enum references from the SDK's
     * CallAssistBot.Type, which are not compile-time constants: callers read them at run time, and
     * initializing this class also loads that enum. The two name different values, SMS and
     * SMS_INCOMING, so a type compared against one never equals the other.
     */
    public static final CallAssistBot.Type COMMON_BOT_SETTING_TYPE =
            CallAssistBot.Type.SMS;
    public static final CallAssistBot.Type MSG_AUTOREPLY_BOT_SETTING_TYPE =
            CallAssistBot.Type.SMS_INCOMING;
    /**
     * Same value and unit as APP_DAYS_FOR_FLEXIBLE_UPDATE, but a separate constant, so either can
     * change without affecting the other.
     */
    public static final int PURCHASE_TRIAL_DAYS = 3;

    public static final String PRIVACY_POLICY_LINK = "https://www.example-app.example/privacypolicy";

    public static final String ANALYTICS_PURCHASE_CONV_SENT_ONCE =
            "a_purchase_conv_once";
    public static final String ANALYTICS_PURCHASE_CONV_EXP_SENT_ONCE =
            "a_purchase_exp_once";
    public static final String ANALYTICS_LIKELY_PRO_3_BOT_TYPES =
            "a_lp3_types";
    public static final String ANALYTICS_LIKELY_PRO_UNIQ_INC_CALLS =
            "a_lp4_un_inc_c";
    public static final String ANALYTICS_LIKELY_PRO_CHECKED_ONCE =
            "a_lp4_c_once";

    public static final String LOGIN_SAVED_PHONENO = "login_saved_phoneno";
    public static final String LOGIN_SAVED_IS_NEW_USER =
            "login_saved_is_new_user";
    public static final String LOGIN_SAVED_FIRST_NAME =
            "login_saved_first_name";
    public static final String LOGIN_SAVED_LAST_NAME =
            "login_saved_last_name";

    /**
     * Plain counts rather than keys; the four values 50, 2, 5 and 6 are independent, with nothing
     * in code deriving one from another.
     */
    public static final int ASSISTANT_FREQ_CALLERS_DIALOG_LIMIT = 50;
    public static final int ASSISTANT_NONPREMIUM_OPTIONS_LIMIT = 2;
    public static final int ASSISTANT_FREQ_CALLER_MIN_CONVS_COUNT = 5;
    public static final int ASSISTANT_FREQ_CALLER_MIN_MISSED_CALLS_COUNT = 6;

    /**
     * Uses -1 as the not-selected value, the same number Android's SubscriptionManager holds in
     * INVALID_SUBSCRIPTION_ID.
     */
    public static final int ASSISTANT_DEFAULT_UNSELECTED_SIM_ID =
            -1;

    /**
     * Built once through Guava's ImmutableList.Builder, so the list keeps insertion order (en-US,
     * iw-IL, ro-RO) and any attempt to add or remove throws UnsupportedOperationException. Each
     * Locale carries both a language and a country, so Locale.equals matches an entry only when
     * both agree; a locale with language en and no country, for example, equals none of them. The
     * "iw" code is the one java.util.Locale has long used for Hebrew.
     */
    public static final List<Locale> SUPPORTED_LOCALES =
            new ImmutableList.Builder<Locale>()
                    .add(new Locale("en", "US"))
                    .add(new Locale("iw", "IL"))
                    .add(new Locale("ro", "RO"))
                    .build();

    /**
     * A compile-time constant false, so the compiler inlines it into every user and may drop code
     * guarded by it; flipping it takes effect only in classes recompiled afterwards.
     */
    public static final boolean DEVELOPMENT_ENVIRONMENT_ON = false;

    /**
     * Android application package identifiers of other apps, nested so callers write
     * AppPackageNames.NAME; each value is an exact package string, and package names are compared
     * case-sensitively.
     */
    public static final class AppPackageNames {
        public static final String WHATSAPP_PACK_NAME = "com.whatsapp";
        public static final String WHATSAPP_BUSINESS_PACK_NAME =
                "com.whatsapp.w4b";
        public static final String FACEBOOK_PACK_NAME = "com.facebook.katana";
        public static final String INSTAGRAM_PACK_NAME =
                "com.instagram.android";
        public static final String FACEBOOK_MESSENGER_PACK_NAME =
                "com.facebook.orca";
        public static final String S_MESSENGER_PACK_NAME =
                "com.samsung.android.messaging";
        public static final String G_MESSENGER_PACK_NAME =
                "com.google.android.apps.messaging";
        public static final String V_MESSENGER_PACK_NAME =
                "com.verizon.messaging.vzmsgs";
        public static final String M_MESSENGER_PACK_NAME =
                "com.motorola.messaging";
        /**
         * Unlike the entries above it, this value has no dots and names no app package; it is a
         * plain marker string.
         */
        public static final String DEFAULT = "default";
    }

    /**
     * Each step carries an explicit int code instead of relying on ordinal(), so reordering the
     * constants would not change a code already stored. The codes run 0, 1, 2 in declaration
     * order, and getValue followed by from returns the same step: from(DONE.getValue()) is
     * from(2), which is DONE.
     */
    public enum AssistantSetupStepState {
        TRIGGERS(0),
        SCHEDULE(1),
        DONE(2);
        private final int value;
        AssistantSetupStepState(int value) {
            this.value = value;
        }
        public int getValue() { return value; }

        /**
         * Decodes a code back to a step. Only 1 and 2 have their own cases; every other int, such
         * as 0, -1 or 7, falls to the default, so an unknown or absent code yields the first step
         * instead of throwing or returning null.
         */
        public static AssistantSetupStepState from(int value) {
            switch (value){
                case 1:
                    return SCHEDULE;
                case 2:
                    return DONE;
                // Covers TRIGGERS's own code 0 as well as every out-of-range value; a constant
                // added to the enum needs its own case here, or its code will decode as TRIGGERS.
                default:
                    return TRIGGERS;
            }
        }
    }
}
