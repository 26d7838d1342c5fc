/*
 * Holds remotely supplied settings and converts them between three forms: a nested String-keyed
 * map, this object, and an Android Parcel. The settings cover startup, search and landing modes,
 * boolean switches, and color and text entries. from() reads the map through the private key
 * constants, and toParams() writes a map under the same keys, so both share one key layout; color
 * entries sit one level deeper, under the platform key. writeToParcel and fillFieldsFromParcel,
 * reached through CREATOR, must write and read fields in exactly the same sequence. Three nested
 * enums convert between the wire strings and the constants held by the mode fields.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingsLiveConfigurator implements Parcelable {

    /**
     * Top-level wire keys: from() reads and toParams() writes under these same names, so renaming
     * a constant changes the map format in both directions at once. These first five hold the four
     * mode strings and one boolean switch.
     */
    private static final String kStartupMode = "startup_mode";
    private static final String kSearchMode = "search_mode";
    private static final String kProsLandingMode = "pros_mode";
    private static final String kProsInitialLandingMode = "pros_initial_mode";
    private static final String kForceLocationAfterSignup = "force_location_after_signup";

    /**
     * Keys for the eight color entries. Each key maps to a nested map, and the color data itself
     * sits in that map under kAndroid. The text keys below work differently: each maps directly to
     * the map handed to the text factory.
     */
    private static final String kTopCellBackgroundColor = "tc_bg_color";
    private static final String kTopCellTextColor = "tc_text_color";
    private static final String kTopCellActionButtonColor = "tc_ab_color";
    private static final String kTopCellActionLabelColor = "tc_al_color";
    private static final String kTopCellGuestBackgroundColor = "tc_g_bg_color";
    private static final String kTopCellGuestTextColor = "tc_g_text_color";
    private static final String kTopCellGuestActionButtonColor = "tc_g_ab_color";
    private static final String kTopCellGuestActionLabelColor = "tc_g_al_color";
    /**
     * Top-cell label texts. These and all later text keys have no platform level in the map.
     */
    private static final String kTopCellMainLabelText = "tc_ml_text";
    private static final String kTopCellActionLabelText = "tc_al_text";
    private static final String kTopCellGuestMainLabelText = "tc_g_ml_text";
    private static final String kTopCellGuestActionLabelText = "tc_g_al_text";

    private static final String kSocialShareTitle = "ss_title_text";
    private static final String kSocialShareSubtitle = "ss_subtitle_text";

    private static final String kPhoneInputTitleText = "phone_title";
    private static final String kPhoneInputValidationText = "phone_val";

    private static final String kProviderLabelShareContacts = "pro_share_contacts";
    private static final String kProviderLabelMatches1 = "pro_match1";
    private static final String kProviderLabelMatches2 = "pro_match2";
    private static final String kProviderLabelNoMatches = "pro_no_match";
    private static final String kProviderLabelNoContacts = "pro_no_contacts";
    
    /**
     * Each share group pairs one boolean switch key with its text keys. The switch is read with
     * getBool and always written by toParams, while its texts are written only when set.
     */
    private static final String kShareBusinessesActive = "share_biz_active";
    private static final String kShareBusinessesTitle = "share_biz_title";
    private static final String kShareBusinessesBody = "share_biz_body";
    private static final String kShareBusinessesActionButton = "share_biz_button";

    private static final String kShareFacebookOnSignupActive = "share_fb_signup_active";
    private static final String kShareFacebookOnSignupTitle = "share_fb_signup_title";
    private static final String kShareFacebookOnSignupButton = "share_fb_signup_button"; 

    private static final String kInvitationSubject = "invit_subject";
    private static final String kInvitationBody = "invit_body";


    /**
     * Platform sub-key used only inside color entries: from() descends through it when reading,
     * and toParams() nests each color's own map under it when writing.
     */
    private static final String kAndroid = "android";

 	/**
 	 * Shared Gson instance built with serializeNulls, so objects serialized through it keep null
 	 * fields as explicit JSON nulls instead of omitting them.
 	 */
 	public static Gson sGson = new GsonBuilder().serializeNulls().create();

    public static final Creator<SettingsLiveConfigurator> CREATOR = new Creator<SettingsLiveConfigurator>() {
        @Override
        public SettingsLiveConfigurator createFromParcel(Parcel source) {
            // The constructor sets the mode defaults first, but fillFieldsFromParcel then assigns
            // every field, so none of those defaults survive unparceling.
            SettingsLiveConfigurator configurator = new SettingsLiveConfigurator();
            fillFieldsFromParcel(configurator, source);
            return configurator;
        }

        @Override
        public SettingsLiveConfigurator[] newArray(int size) {
            // Required by the Parcelable contract for typed array creation; the array's elements
            // start as null.
            return new SettingsLiveConfigurator[size];
        }
    };

    /**
     * Startup requirement mode. Each constant carries its wire string, which toString returns and
     * which toParams, writeToParcel and getEnum all use. The wire form is therefore e.g.
     * require_login rather than the constant name REQUIRE_LOGIN.
     */
    public enum StartupModeTypes {
        REQUIRE_NONE("require_none"),
        REQUIRE_LOCATION("require_location"),
        REQUIRE_LOGIN("require_login");

        /**
         * Reverse lookup from wire string to constant, built once when the enum class initializes.
         */
        private static final Map<String, StartupModeTypes> s_typesMap;

        private final String text;

        static {
            // An anonymous HashMap subclass fills itself in its instance initializer. That runs
            // inside the static block, after all constants exist, so values() is complete. Keys
            // come from toString, so looking up require_location yields REQUIRE_LOCATION.
            s_typesMap = new HashMap<String, StartupModeTypes>() {{
                for (StartupModeTypes mValue : StartupModeTypes.values()) {
                    put(mValue.toString(), mValue);
                }
            }};
        }

        StartupModeTypes(String text) {
            this.text = text;
        }

        /**
         * Returns the wire string rather than the constant name, so string conversion, the lookup
         * map and both serializers all use the lower-case form.
         */
        @Override
        public String toString() {
            return text;
        }

        /**
         * Maps a wire string back to a constant. Null or empty input gives REQUIRE_NONE. Any other
         * string is looked up exactly as given, so a string that matches no wire value, or differs
         * only in case such as REQUIRE_LOGIN, yields null, because HashMap.get returns null for an
         * absent key.
         */
        public static StartupModeTypes getEnum(String data) {

            if (Strings.isNullOrEmpty(data)) {
                return REQUIRE_NONE;
            }

            return s_typesMap.get(data);
        }

    }

    /**
     * Search requirement mode, using the same wire-string scheme as StartupModeTypes but with only
     * the none and location options.
     */
    public enum SearchModeTypes {
        REQUIRE_NONE("require_none"),
        REQUIRE_LOCATION("require_location");

        private static final Map<String, SearchModeTypes> s_typesMap;

        private final String text;

        static {
            s_typesMap = new HashMap<String, SearchModeTypes>() {{
                for (SearchModeTypes mValue : SearchModeTypes.values()) {
                    put(mValue.toString(), mValue);
                }
            }};
        }

        SearchModeTypes(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Null or empty input gives REQUIRE_NONE; an unrecognized string gives null from the
         * lookup.
         */
        public static SearchModeTypes getEnum(String data) {

            if (Strings.isNullOrEmpty(data)) {
                return REQUIRE_NONE;
            }

            return s_typesMap.get(data);
        }

    }

    /**
     * View mode shared by both pros landing fields. Its wire strings carry a pros_ prefix, e.g.
     * MODE_RATE_WHO_YOU_KNOW is pros_rate and MODE_TOP_RATED is pros_toprated.
     */
    public enum ProsViewModeTypes {
        MODE_CATEGORIES("pros_categories"),
        MODE_RELATIONSHIPS("pros_relationships"),
        MODE_TOP_RATED("pros_toprated"),
        MODE_RATE_WHO_YOU_KNOW("pros_rate");

        private static final Map<String, ProsViewModeTypes> s_typesMap;

        private final String text;

        static {
            s_typesMap = new HashMap<String, ProsViewModeTypes>() {{
                for (ProsViewModeTypes mValue : ProsViewModeTypes.values()) {
                    put(mValue.toString(), mValue);
                }
            }};
        }

        ProsViewModeTypes(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Unlike the other two enums, the empty-input default here is MODE_CATEGORIES; an
         * unrecognized string still gives null.
         */
        public static ProsViewModeTypes getEnum(String data) {

            if (Strings.isNullOrEmpty(data)) {
                return MODE_CATEGORIES;
            }

            return s_typesMap.get(data);
        }

    }

    /**
     * Mode fields. from() keeps them non-null by falling back to each enum's empty-input default.
     * toParams and writeToParcel call toString on all four, so all four are expected to be
     * non-null when either method runs.
     */
    private StartupModeTypes startupMode;
    private SearchModeTypes searchMode;
    private ProsViewModeTypes prosLandingMode;
    private ProsViewModeTypes prosInitialLandingMode;
    /**
     * Boolean switch, false until set. from() reads it with getBool, and both toParams and the
     * parcel carry it whether it is true or false.
     */
    private boolean forceLocationAfterSignup;

    /**
     * Color fields; null means unset. toParams still emits an empty map under the key for a null
     * color, and the parcel carries null through writeParcelable.
     */
    private SettingsLiveConfiguratorColor topCellBackgroundColor;
    private SettingsLiveConfiguratorColor topCellTextColor;
    private SettingsLiveConfiguratorColor topCellActionButtonColor;
    private SettingsLiveConfiguratorColor topCellActionLabelColor;
    private SettingsLiveConfiguratorColor topCellGuestBackgroundColor;
    private SettingsLiveConfiguratorColor topCellGuestTextColor;
    private SettingsLiveConfiguratorColor topCellGuestActionButtonColor;
    private SettingsLiveConfiguratorColor topCellGuestActionLabelColor;

    /**
     * Text fields; null means unset, and toParams leaves the key out entirely for a null text.
     */
    private SettingsLiveConfiguratorText topCellMainLabelText;
    private SettingsLiveConfiguratorText topCellActionLabelText;
    private SettingsLiveConfiguratorText topCellGuestMainLabelText;
    private SettingsLiveConfiguratorText topCellGuestActionLabelText;

    private SettingsLiveConfiguratorText socialShareTitle;
    private SettingsLiveConfiguratorText socialShareSubtitle;

    private SettingsLiveConfiguratorText phoneInputTitleText;
    private SettingsLiveConfiguratorText phoneInputValidationText;

    private SettingsLiveConfiguratorText providerLabelShareContacts;
    private SettingsLiveConfiguratorText providerLabelMatches1;
    private SettingsLiveConfiguratorText providerLabelMatches2;
    private SettingsLiveConfiguratorText providerLabelNoMatches;
    private SettingsLiveConfiguratorText providerLabelNoContacts;

    private boolean shareBusinessesActive;
    private SettingsLiveConfiguratorText shareBusinessesTitle;
    private SettingsLiveConfiguratorText shareBusinessesBody;
    private SettingsLiveConfiguratorText shareBusinessesActionButton;

    private boolean shareFacebookOnSignupActive;
    private SettingsLiveConfiguratorText shareFacebookOnSignupTitle;
    private SettingsLiveConfiguratorText shareFacebookOnSignupButton;

    private SettingsLiveConfiguratorText invitationSubject;
    private SettingsLiveConfiguratorText invitationBody;

    /**
     * Defaults for instances built directly: REQUIRE_LOCATION for both requirement modes and
     * MODE_CATEGORIES for both pros modes, with booleans false and every color and text null.
     * from() overwrites the modes, so a map whose startup_mode reads as null or empty yields
     * REQUIRE_NONE there, not REQUIRE_LOCATION.
     */
    public SettingsLiveConfigurator() {
        startupMode = StartupModeTypes.REQUIRE_LOCATION;
        searchMode = SearchModeTypes.REQUIRE_LOCATION;
        prosLandingMode = ProsViewModeTypes.MODE_CATEGORIES;
        prosInitialLandingMode = ProsViewModeTypes.MODE_CATEGORIES;
    }

    public StartupModeTypes getStartupMode() {
        return startupMode;
    }

    public void setStartupMode(StartupModeTypes startupMode) {
        this.startupMode = startupMode;
    }

    public SearchModeTypes getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(SearchModeTypes searchMode) {
        this.searchMode = searchMode;
    }

    public ProsViewModeTypes getProsLandingMode() {
        return prosLandingMode;
    }

    public void setProsLandingMode(ProsViewModeTypes prosLandingMode) {
        this.prosLandingMode = prosLandingMode;
    }

    public ProsViewModeTypes getProsInitialLandingMode() {
        return prosInitialLandingMode;
    }
    
    public void setProsInitialLandingMode(ProsViewModeTypes prosInitialLandingMode) {
        this.prosInitialLandingMode = prosInitialLandingMode;
    }
    
    public boolean isForceLocationAfterSignup() {
        return forceLocationAfterSignup;
    }

    public void setForceLocationAfterSignup(boolean forceLocationAfterSignup) {
        this.forceLocationAfterSignup = forceLocationAfterSignup;
    }

    public SettingsLiveConfiguratorColor getTopCellBackgroundColor() {
        return topCellBackgroundColor;
    }

    public void setTopCellBackgroundColor(SettingsLiveConfiguratorColor topCellBackgroundColor) {
        this.topCellBackgroundColor = topCellBackgroundColor;
    }

    public SettingsLiveConfiguratorColor getTopCellTextColor() {
        return topCellTextColor;
    }

    public void setTopCellTextColor(SettingsLiveConfiguratorColor topCellTextColor) {
        this.topCellTextColor = topCellTextColor;
    }

    public SettingsLiveConfiguratorColor getTopCellActionButtonColor() {
        return topCellActionButtonColor;
    }

    public void setTopCellActionButtonColor(SettingsLiveConfiguratorColor topCellActionButtonColor) {
        this.topCellActionButtonColor = topCellActionButtonColor;
    }

    public SettingsLiveConfiguratorColor getTopCellActionLabelColor() {
        return topCellActionLabelColor;
    }

    public void setTopCellActionLabelColor(SettingsLiveConfiguratorColor topCellActionLabelColor) {
        this.topCellActionLabelColor = topCellActionLabelColor;
    }

    public SettingsLiveConfiguratorColor getTopCellGuestBackgroundColor() {
        return topCellGuestBackgroundColor;
    }

    public void setTopCellGuestBackgroundColor(SettingsLiveConfiguratorColor topCellGuestBackgroundColor) {
        this.topCellGuestBackgroundColor = topCellGuestBackgroundColor;
    }

    public SettingsLiveConfiguratorColor getTopCellGuestTextColor() {
        return topCellGuestTextColor;
    }

    public void setTopCellGuestTextColor(SettingsLiveConfiguratorColor topCellGuestTextColor) {
        this.topCellGuestTextColor = topCellGuestTextColor;
    }

    public SettingsLiveConfiguratorColor getTopCellGuestActionButtonColor() {
        return topCellGuestActionButtonColor;
    }

    public void setTopCellGuestActionButtonColor(SettingsLiveConfiguratorColor topCellGuestActionButtonColor) {
        this.topCellGuestActionButtonColor = topCellGuestActionButtonColor;
    }

    public SettingsLiveConfiguratorColor getTopCellGuestActionLabelColor() {
        return topCellGuestActionLabelColor;
    }

    public void setTopCellGuestActionLabelColor(SettingsLiveConfiguratorColor topCellGuestActionLabelColor) {
        this.topCellGuestActionLabelColor = topCellGuestActionLabelColor;
    }

    public SettingsLiveConfiguratorText getTopCellMainLabelText() {
        return topCellMainLabelText;
    }

    public void setTopCellMainLabelText(SettingsLiveConfiguratorText topCellMainLabelText) {
        this.topCellMainLabelText = topCellMainLabelText;
    }

    public SettingsLiveConfiguratorText getTopCellActionLabelText() {
        return topCellActionLabelText;
    }

    public void setTopCellActionLabelText(SettingsLiveConfiguratorText topCellActionLabelText) {
        this.topCellActionLabelText = topCellActionLabelText;
    }

    public SettingsLiveConfiguratorText getTopCellGuestMainLabelText() {
        return topCellGuestMainLabelText;
    }

    public void setTopCellGuestMainLabelText(SettingsLiveConfiguratorText topCellGuestMainLabelText) {
        this.topCellGuestMainLabelText = topCellGuestMainLabelText;
    }

    public SettingsLiveConfiguratorText getTopCellGuestActionLabelText() {
        return topCellGuestActionLabelText;
    }

    public void setTopCellGuestActionLabelText(SettingsLiveConfiguratorText topCellGuestActionLabelText) {
        this.topCellGuestActionLabelText = topCellGuestActionLabelText;
    }

    public SettingsLiveConfiguratorText getSocialShareTitle() {
        return socialShareTitle;
    }

    public void setSocialShareTitle(SettingsLiveConfiguratorText socialShareTitle) {
        this.socialShareTitle = socialShareTitle;
    }

    public SettingsLiveConfiguratorText getSocialShareSubtitle() {
        return socialShareSubtitle;
    }

    public void setSocialShareSubtitle(SettingsLiveConfiguratorText socialShareSubtitle) {
        this.socialShareSubtitle = socialShareSubtitle;
    }

    public SettingsLiveConfiguratorText getPhoneInputTitleText() {
        return phoneInputTitleText;
    }

    public void setPhoneInputTitleText(SettingsLiveConfiguratorText phoneInputTitleText) {
        this.phoneInputTitleText = phoneInputTitleText;
    }

    public SettingsLiveConfiguratorText getPhoneInputValidationText() {
        return phoneInputValidationText;
    }

    public void setPhoneInputValidationText(SettingsLiveConfiguratorText phoneInputValidationText) {
        this.phoneInputValidationText = phoneInputValidationText;
    }

    public SettingsLiveConfiguratorText getProviderLabelShareContacts() {
        return providerLabelShareContacts;
    }

    public void setProviderLabelShareContacts(SettingsLiveConfiguratorText providerLabelShareContacts) {
        this.providerLabelShareContacts = providerLabelShareContacts;
    }

    public SettingsLiveConfiguratorText getProviderLabelMatches1() {
        return providerLabelMatches1;
    }

    public void setProviderLabelMatches1(SettingsLiveConfiguratorText providerLabelMatches1) {
        this.providerLabelMatches1 = providerLabelMatches1;
    }

    public SettingsLiveConfiguratorText getProviderLabelMatches2() {
        return providerLabelMatches2;
    }

    public void setProviderLabelMatches2(SettingsLiveConfiguratorText providerLabelMatches2) {
        this.providerLabelMatches2 = providerLabelMatches2;
    }

    public SettingsLiveConfiguratorText getProviderLabelNoMatches() {
        return providerLabelNoMatches;
    }

    public void setProviderLabelNoMatches(SettingsLiveConfiguratorText providerLabelNoMatches) {
        this.providerLabelNoMatches = providerLabelNoMatches;
    }

    public SettingsLiveConfiguratorText getProviderLabelNoContacts() {
        return providerLabelNoContacts;
    }

    public void setProviderLabelNoContacts(SettingsLiveConfiguratorText providerLabelNoContacts) {
        this.providerLabelNoContacts = providerLabelNoContacts;
    }

    public boolean isShareBusinessesActive() {
        return shareBusinessesActive;
    }

    public void setShareBusinessesActive(boolean shareBusinessesActive) {
        this.shareBusinessesActive = shareBusinessesActive;
    }

    public SettingsLiveConfiguratorText getShareBusinessesTitle() {
        return shareBusinessesTitle;
    }

    public void setShareBusinessesTitle(SettingsLiveConfiguratorText shareBusinessesTitle) {
        this.shareBusinessesTitle = shareBusinessesTitle;
    }

    public SettingsLiveConfiguratorText getShareBusinessesBody() {
        return shareBusinessesBody;
    }

    public void setShareBusinessesBody(SettingsLiveConfiguratorText shareBusinessesBody) {
        this.shareBusinessesBody = shareBusinessesBody;
    }

    public SettingsLiveConfiguratorText getShareBusinessesActionButton() {
        return shareBusinessesActionButton;
    }

    public void setShareBusinessesActionButton(SettingsLiveConfiguratorText shareBusinessesActionButton) {
        this.shareBusinessesActionButton = shareBusinessesActionButton;
    }

    public boolean isShareFacebookOnSignupActive() {
        return shareFacebookOnSignupActive;
    }

    public void setShareFacebookOnSignupActive(boolean shareFacebookOnSignupActive) {
        this.shareFacebookOnSignupActive = shareFacebookOnSignupActive;
    }

    public SettingsLiveConfiguratorText getShareFacebookOnSignupTitle() {
        return shareFacebookOnSignupTitle;
    }

    public void setShareFacebookOnSignupTitle(SettingsLiveConfiguratorText shareFacebookOnSignupTitle) {
        this.shareFacebookOnSignupTitle = shareFacebookOnSignupTitle;
    }

    public SettingsLiveConfiguratorText getShareFacebookOnSignupButton() {
        return shareFacebookOnSignupButton;
    }

    public void setShareFacebookOnSignupButton(SettingsLiveConfiguratorText shareFacebookOnSignupButton) {
        this.shareFacebookOnSignupButton = shareFacebookOnSignupButton;
    }

    public SettingsLiveConfiguratorText getInvitationSubject() {
        return invitationSubject;
    }

    public void setInvitationSubject(SettingsLiveConfiguratorText invitationSubject) {
        this.invitationSubject = invitationSubject;
    }

    public SettingsLiveConfiguratorText getInvitationBody() {
        return invitationBody;
    }

    public void setInvitationBody(SettingsLiveConfiguratorText invitationBody) {
        this.invitationBody = invitationBody;
    }

    /**
     * Builds an instance from a parsed settings map, or returns null for a null map. Modes are
     * read as strings and converted through each enum's getEnum, and the three booleans come
     * through getBool. Colors use a two-level lookup and texts a one-level lookup, each handed to
     * its own from() factory.
     */
    public static SettingsLiveConfigurator from(Map<String, Object> map) {

        if (map == null) {
            return null;
        }

        SettingsLiveConfigurator configurator = new SettingsLiveConfigurator();

        String strVal;

        // getEnum alone yields null for an unrecognized string, so the check below falls back to
        // the empty-input default. Example: startup_mode require_login gives REQUIRE_LOGIN, while
        // guest gives null from the lookup and then getEnum(null) gives REQUIRE_NONE.
        strVal = StructContentUtil.getString(map, kStartupMode);
        configurator.startupMode = StartupModeTypes.getEnum(strVal);
        if (configurator.startupMode == null) {
            configurator.startupMode = StartupModeTypes.getEnum(null);
        }

        // Same fallback: an unrecognized search_mode ends as REQUIRE_NONE.
        strVal = StructContentUtil.getString(map, kSearchMode);
        configurator.searchMode = SearchModeTypes.getEnum(strVal);
        if (configurator.searchMode == null) {
            configurator.searchMode = SearchModeTypes.getEnum(null);
        }

        // An unrecognized pros_mode falls back to MODE_CATEGORIES, the pros enum's empty-input
        // default.
        strVal = StructContentUtil.getString(map, kProsLandingMode);
        configurator.prosLandingMode = ProsViewModeTypes.getEnum(strVal);
        if (configurator.prosLandingMode == null) {
            configurator.prosLandingMode = ProsViewModeTypes.getEnum(null);
        }
        
        // The initial landing mode is read from its own key and falls back independently of
        // prosLandingMode, so the two may differ.
        strVal = StructContentUtil.getString(map, kProsInitialLandingMode);
        configurator.prosInitialLandingMode = ProsViewModeTypes.getEnum(strVal);
        if (configurator.prosInitialLandingMode == null) {
            configurator.prosInitialLandingMode = ProsViewModeTypes.getEnum(null);
        }

        // The result of getBool replaces the constructor's false outright, so whatever it returns
        // for an absent key becomes the stored value.
        configurator.forceLocationAfterSignup = StructContentUtil.getBool(map, kForceLocationAfterSignup);

        // sub holds the entry under a setting key and platform holds the entry under kAndroid
        // within it; both are reassigned for each setting in turn.
        Map<String, Object> sub;
        Map<String, Object> platform;

        // colors
        sub = StructContentUtil.getMap(map, kTopCellBackgroundColor);
        // Only the kAndroid branch of each color entry is read; any other branches inside sub are
        // ignored.
        platform = StructContentUtil.getMap(sub, kAndroid);
        // The color factory's result is stored as it is, null included, with no further check
        // here.
        configurator.topCellBackgroundColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellTextColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellTextColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellActionButtonColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellActionButtonColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellActionLabelColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellActionLabelColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellGuestBackgroundColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellGuestBackgroundColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellGuestTextColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellGuestTextColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellGuestActionButtonColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellGuestActionButtonColor = SettingsLiveConfiguratorColor.from(platform);

        sub = StructContentUtil.getMap(map, kTopCellGuestActionLabelColor);
        platform = StructContentUtil.getMap(sub, kAndroid);
        configurator.topCellGuestActionLabelColor = SettingsLiveConfiguratorColor.from(platform);

        // texts

        sub = StructContentUtil.getMap(map, kTopCellMainLabelText);
        // Text entries have no platform level: the map under the key goes straight to
        // SettingsLiveConfiguratorText.from.
        configurator.topCellMainLabelText = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kTopCellActionLabelText);
        configurator.topCellActionLabelText = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kTopCellGuestMainLabelText);
        configurator.topCellGuestMainLabelText = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kTopCellGuestActionLabelText);
        configurator.topCellGuestActionLabelText = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kSocialShareTitle);
        configurator.socialShareTitle = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kSocialShareSubtitle);
        configurator.socialShareSubtitle = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kPhoneInputTitleText);
        configurator.phoneInputTitleText = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kPhoneInputValidationText);
        configurator.phoneInputValidationText = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kProviderLabelShareContacts);
        configurator.providerLabelShareContacts = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kProviderLabelMatches1);
        configurator.providerLabelMatches1 = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kProviderLabelMatches2);
        configurator.providerLabelMatches2 = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kProviderLabelNoMatches);
        configurator.providerLabelNoMatches = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kProviderLabelNoContacts);
        configurator.providerLabelNoContacts = SettingsLiveConfiguratorText.from(sub);

        // The share switches sit beside their texts at the top level and are read the same way as
        // forceLocationAfterSignup.
        configurator.shareBusinessesActive = StructContentUtil.getBool(map, kShareBusinessesActive);

        sub = StructContentUtil.getMap(map, kShareBusinessesTitle);
        configurator.shareBusinessesTitle = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kShareBusinessesBody);
        configurator.shareBusinessesBody = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kShareBusinessesActionButton);
        configurator.shareBusinessesActionButton = SettingsLiveConfiguratorText.from(sub);

        configurator.shareFacebookOnSignupActive = StructContentUtil.getBool(map, kShareFacebookOnSignupActive);

        sub = StructContentUtil.getMap(map, kShareFacebookOnSignupTitle);
        configurator.shareFacebookOnSignupTitle = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kShareFacebookOnSignupButton);
        configurator.shareFacebookOnSignupButton = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kInvitationSubject);
        configurator.invitationSubject = SettingsLiveConfiguratorText.from(sub);

        sub = StructContentUtil.getMap(map, kInvitationBody);
        configurator.invitationBody = SettingsLiveConfiguratorText.from(sub);

        // By this point every field has been assigned from the map, so nothing from the
        // constructor defaults remains.
        return configurator;

    }
        
    /**
     * Produces the map form that from() reads, under the same keys. Modes become wire strings and
     * the three booleans are always put as Boolean values. Each color key always gets a map, which
     * holds kAndroid only when the color is set; each text key appears only when its text is set.
     * A new HashMap is built on every call.
     */
    public Map<String, Object> toParams() {


        Map<String, Object> structParams = new HashMap<String, Object>();
        // Example: startupMode REQUIRE_LOCATION is put under startup_mode as require_location,
        // which getEnum in from() maps back to the same constant.
        structParams.put(kStartupMode, startupMode.toString() );
        structParams.put(kSearchMode, searchMode.toString() );
        structParams.put(kProsLandingMode, prosLandingMode.toString());
        structParams.put(kProsInitialLandingMode, prosInitialLandingMode.toString());
        // Autoboxed to Boolean, so the key is present whether the value is false or true.
        structParams.put(kForceLocationAfterSignup, forceLocationAfterSignup);

        Map<String, Object> secondary;
        Map<String, Object> tertiary;

        // A fresh secondary map is made for each color, so no two entries share a map. For a null
        // color the key still appears, holding an empty map; otherwise tc_bg_color holds a map
        // whose android entry is the color's own params.
        secondary = new HashMap<String, Object>();
        if (topCellBackgroundColor != null) {
            tertiary = topCellBackgroundColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellBackgroundColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellTextColor != null) {
            tertiary = topCellTextColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellTextColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellActionButtonColor != null) {
            tertiary = topCellActionButtonColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellActionButtonColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellActionLabelColor != null) {
            tertiary = topCellActionLabelColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellActionLabelColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellGuestBackgroundColor != null) {
            tertiary = topCellGuestBackgroundColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellGuestBackgroundColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellGuestTextColor != null) {
            tertiary = topCellGuestTextColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellGuestTextColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellGuestActionButtonColor != null) {
            tertiary = topCellGuestActionButtonColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellGuestActionButtonColor, secondary);

        secondary = new HashMap<String, Object>();
        if (topCellGuestActionLabelColor != null) {
            tertiary = topCellGuestActionLabelColor.toParams();
            secondary.put(kAndroid, tertiary );
        }
        structParams.put(kTopCellGuestActionLabelColor, secondary);

        // Texts differ from colors here: a null text leaves its key out of the result instead of
        // writing an empty map.
        if (topCellMainLabelText != null) {
            structParams.put(kTopCellMainLabelText, topCellMainLabelText.toParams());
        }

        if (topCellActionLabelText != null) {
            structParams.put(kTopCellActionLabelText, topCellActionLabelText.toParams());
        }

        if (topCellGuestMainLabelText != null) {
            structParams.put(kTopCellGuestMainLabelText, topCellGuestMainLabelText.toParams());
        }

        if (topCellGuestActionLabelText != null) {
            structParams.put(kTopCellGuestActionLabelText, topCellGuestActionLabelText.toParams());
        }

        if (socialShareTitle != null) {
            structParams.put(kSocialShareTitle, socialShareTitle.toParams());
        }

        if (socialShareSubtitle != null) {
            structParams.put(kSocialShareSubtitle, socialShareSubtitle.toParams());
        }

        if (phoneInputTitleText != null) {
            structParams.put(kPhoneInputTitleText, phoneInputTitleText.toParams());
        }

        if (phoneInputValidationText != null) {
            structParams.put(kPhoneInputValidationText, phoneInputValidationText.toParams());
        }

        if (providerLabelShareContacts != null) {
            structParams.put(kProviderLabelShareContacts, providerLabelShareContacts.toParams());
        }

        if (providerLabelMatches1 != null) {
            structParams.put(kProviderLabelMatches1, providerLabelMatches1.toParams());
        }

        if (providerLabelMatches2 != null) {
            structParams.put(kProviderLabelMatches2, providerLabelMatches2.toParams());
        }
        if (providerLabelNoMatches != null) {
            structParams.put(kProviderLabelNoMatches, providerLabelNoMatches.toParams());
        }
        if (providerLabelNoContacts != null) {
            structParams.put(kProviderLabelNoContacts, providerLabelNoContacts.toParams());
        }

        // The switches are written unconditionally, even when their related texts are absent.
        structParams.put(kShareBusinessesActive, shareBusinessesActive);
        if (shareBusinessesTitle != null) {
            structParams.put(kShareBusinessesTitle, shareBusinessesTitle.toParams());
        }
        if (shareBusinessesBody != null) {
            structParams.put(kShareBusinessesBody, shareBusinessesBody.toParams());
        }
        if (shareBusinessesActionButton != null) {
            structParams.put(kShareBusinessesActionButton, shareBusinessesActionButton.toParams());
        }

        structParams.put(kShareFacebookOnSignupActive, shareFacebookOnSignupActive);
        if (shareFacebookOnSignupTitle != null) {
            structParams.put(kShareFacebookOnSignupTitle, shareFacebookOnSignupTitle.toParams());
        }
        if (shareFacebookOnSignupButton != null) {
            structParams.put(kShareFacebookOnSignupButton, shareFacebookOnSignupButton.toParams());
        }

        if (invitationSubject != null) {
            structParams.put(kInvitationSubject, invitationSubject.toParams());
        }
        if (invitationBody != null) {
            structParams.put(kInvitationBody, invitationBody.toParams());
        }

        return structParams;
    }


    ///////////// Parcelable

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed sequence that fillFieldsFromParcel reads back in the same
        // sequence. A Parcel has no keys, so adding, removing or reordering a write here without
        // the matching change on the read side shifts every later field. The modes go first, as
        // their wire strings.
        dest.writeString(startupMode.toString());
        dest.writeString(searchMode.toString());
        dest.writeString(prosLandingMode.toString());
        dest.writeString(prosInitialLandingMode.toString());
        // writeValue boxes the boolean and writes a type tag ahead of it, which readValue on the
        // read side consumes.
        dest.writeValue(forceLocationAfterSignup);

        // writeParcelable records the class name and then the object's own data, or a null marker
        // when the field is null, so unset colors and texts come back as null. flags is passed
        // through unchanged.
        dest.writeParcelable(topCellBackgroundColor, flags);
        dest.writeParcelable(topCellTextColor, flags);
        dest.writeParcelable(topCellActionButtonColor, flags);
        dest.writeParcelable(topCellActionLabelColor, flags);
        dest.writeParcelable(topCellGuestBackgroundColor, flags);
        dest.writeParcelable(topCellGuestTextColor, flags);
        dest.writeParcelable(topCellGuestActionButtonColor, flags);
        dest.writeParcelable(topCellGuestActionLabelColor, flags);

        // Text fields follow all eight colors, in the same grouping as the field declarations.
        dest.writeParcelable(topCellMainLabelText, flags);
        dest.writeParcelable(topCellActionLabelText, flags);
        dest.writeParcelable(topCellGuestMainLabelText, flags);
        dest.writeParcelable(topCellGuestActionLabelText, flags);

        dest.writeParcelable(socialShareTitle, flags);
        dest.writeParcelable(socialShareSubtitle, flags);

        dest.writeParcelable(phoneInputTitleText, flags);
        dest.writeParcelable(phoneInputValidationText, flags);

        dest.writeParcelable(providerLabelShareContacts, flags);
        dest.writeParcelable(providerLabelMatches1, flags);
        dest.writeParcelable(providerLabelMatches2, flags);
        dest.writeParcelable(providerLabelNoMatches, flags);
        dest.writeParcelable(providerLabelNoContacts, flags);

        // Each share switch is written directly before its own texts, matching the read side.
        dest.writeValue(shareBusinessesActive);
        dest.writeParcelable(shareBusinessesTitle, flags);
        dest.writeParcelable(shareBusinessesBody, flags);
        dest.writeParcelable(shareBusinessesActionButton, flags);

        dest.writeValue(shareFacebookOnSignupActive);
        dest.writeParcelable(shareFacebookOnSignupTitle, flags);
        dest.writeParcelable(shareFacebookOnSignupButton, flags);

        // The invitation texts are the last values; anything written after them must also be read
        // after them in fillFieldsFromParcel.
        dest.writeParcelable(invitationSubject, flags);
        dest.writeParcelable(invitationBody, flags);
    }

    /**
     * Reads values in writeToParcel's sequence and assigns each through its setter. Being static
     * and taking the target instance, it fills whatever instance it is given, not only the one
     * CREATOR builds.
     */
    public static void fillFieldsFromParcel(SettingsLiveConfigurator configurator, Parcel source) {
        // Each mode string goes through getEnum: a null or empty string yields that enum's
        // default, and a wire string written by writeToParcel maps back to its constant, e.g.
        // pros_toprated to MODE_TOP_RATED.
        configurator.setStartupMode(StartupModeTypes.getEnum(source.readString()));
        configurator.setSearchMode(SearchModeTypes.getEnum(source.readString()));
        configurator.setProsLandingMode(ProsViewModeTypes.getEnum(source.readString()));
        configurator.setProsInitialLandingMode(ProsViewModeTypes.getEnum(source.readString()));
        // readValue returns the Boolean that writeValue wrote; the cast and the auto-unboxing into
        // the boolean setter expect a non-null Boolean at this position.
        configurator.setForceLocationAfterSignup((Boolean)source.readValue(Boolean.class.getClassLoader()));

        // readParcelable uses the given class loader to resolve the class named in the parcel, and
        // returns null where a null marker was written. The explicit type argument fixes the
        // return type for each setter.
        configurator.setTopCellBackgroundColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellTextColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellActionButtonColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellActionLabelColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellGuestBackgroundColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellGuestTextColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellGuestActionButtonColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));
        configurator.setTopCellGuestActionLabelColor(source.<SettingsLiveConfiguratorColor>readParcelable(SettingsLiveConfiguratorColor.class.getClassLoader()));

        // Text fields are read in the order writeToParcel wrote them, with the two share switches
        // read between the groups at exactly the positions where they were written.
        configurator.setTopCellMainLabelText(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setTopCellActionLabelText(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setTopCellGuestMainLabelText(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setTopCellGuestActionLabelText(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setSocialShareTitle(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setSocialShareSubtitle(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));

        configurator.setPhoneInputTitleText(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setPhoneInputValidationText(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));

        configurator.setProviderLabelShareContacts(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setProviderLabelMatches1(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setProviderLabelMatches2(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setProviderLabelNoMatches(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setProviderLabelNoContacts(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));

        // This switch is read between the provider labels and the share-business texts, matching
        // its position on the write side.
        configurator.setShareBusinessesActive((Boolean)source.readValue(Boolean.class.getClassLoader()));
        configurator.setShareBusinessesTitle(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setShareBusinessesBody(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setShareBusinessesActionButton(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));

        configurator.setShareFacebookOnSignupActive((Boolean)source.readValue(Boolean.class.getClassLoader()));
        configurator.setShareFacebookOnSignupTitle(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setShareFacebookOnSignupButton(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));

        configurator.setInvitationSubject(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
        configurator.setInvitationBody(source.<SettingsLiveConfiguratorText>readParcelable(SettingsLiveConfiguratorText.class.getClassLoader()));
    }
}
