/*
 * Acts as the app's configuration store behind the IConfigurationsProxy interface, and is
 * registered as a PureMVC proxy. The signed-in user profile and two saved deep links are stored as
 * Jackson-encoded JSON maps in the default SharedPreferences. Each is cached in a field after the
 * first successful read or any write, so later reads skip parsing. Server settings arrive through
 * setupSettingsData, and nearly every getter then reads straight from that SettingsData object, so
 * it must be set before those getters run. Assistant stats, meetings setup and a few flags go to
 * the app preference wrapper, and two persisted counters step through raw-resource lists.
 */
package com.android.messaging.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.android.messaging.Factory;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.MimeTypeFileDescription;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfigurator;
import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplate;
import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplateValue;
import com.belravan.client.sdk.dataobjects.invite.InvitePrize;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.user.ThemeId;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.belravan.client.sdk.util.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/*package*/ class ConfigurationsProxy
        extends Proxy
        implements IConfigurationsProxy {
    /**
     * Logger for this proxy; the inner DateTimeInOut adapter also logs through it via the
     * enclosing instance.
     */
    private Logger mLogger = new Logger(this);
    /**
     * In-memory copy of the current user. Absent means either not loaded yet or no saved user, and
     * getUserProfile rereads preferences whenever it finds it absent.
     */
    private Optional<User> mActiveUser = Optional.absent();
    /**
     * Cache for the persisted deep link. Null makes getSavedDeepLinkInfo go back to preferences on
     * its next call.
     */
    private DeepLinkInfo mSavedDeepLink;
    /**
     * Deep link held only in this field. It is never written to preferences, so it lasts only as
     * long as this proxy instance.
     */
    private DeepLinkInfo mInMemoryDeepLink;
    /**
     * Cache for the persisted follow-list deep link, with the same rule as mSavedDeepLink: null
     * means reload from preferences.
     */
    private DeepLinkInfo mFollowDeepLink;
    /**
     * Server settings from setupSettingsData. It stays null until then, and every getter without
     * an explicit fallback dereferences it directly.
     */
    private SettingsData settingsData;
    private String appVersion = "1.1.246";
    private SocialFeedItem mSocialProcessingItem;

    /**
     * Preference key for the user profile JSON. An empty string stored here means there is no
     * saved user.
     */
    private static final String USER_PROFILE_PREFERENCES_KEY =
            "user_profile_preferences";
    /**
     * Keys for the two persisted message-index counters, this one and the next. clearUserProfile
     * resets both to 0.
     */
    private static final String USER_CONNECTED_MESSAGE_INDEX_KEY =
            "user_connected_index";
    private static final String USER_DISCONNECTED_TO_SILENCE_MESSAGE_INDEX_KEY =
            "user_disconnected_index";

    /**
     * Separate keys let the general deep link and the follow-list deep link be saved and cleared
     * independently.
     */
    private static final String SAVED_DEEP_LINK_INFO_KEY =
            "saved_deep_link_info_key";
    private static final String FOLLOW_LIST_DEEP_LINK_INFO_KEY =
            "follow_list_deep_link_info_key";
    /**
     * Raw resource ids that connectedMessageFileURL hands out in order. As declared the array is
     * empty, so its last valid index is -1 and no id can be returned.
     */
    private static final int[] CONNECTED_MESSAGES_ARRAY = new int[] {
    };

    /**
     * Raw resource ids for disconnectToSilenceMessageFileURL, following the same rules as
     * CONNECTED_MESSAGES_ARRAY; it is also empty as declared.
     */
    private static final int[] DISCONNECT_TO_SILENCE_MESSAGES_ARRAY = new int[] {
    };


    private static final String SOCIAL_PROCESSING_ITEM =
            "social_processing_item";

    public static final String VERSION = "version";

    /**
     * One Jackson mapper shared by every instance; toUtf8String and fromUtf8String both go through
     * it.
     */
    private static ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Gson instance that skips static fields and uses the two inner adapters for Uri and Joda
     * DateTime values. The adapters are inner classes, so they are created during this instance's
     * field initialization, after mLogger is already set.
     */
    protected Gson gson = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC)
            .registerTypeAdapter(Uri.class, new UriInOut())
            .registerTypeAdapter(DateTime.class, new DateTimeInOut())
            .create();
    /**
     * Both counters use -1 to mean "not yet loaded from preferences". The getAndIncrement methods
     * load each one once and afterwards keep the field and the stored value in step.
     */
    private int connectedMessageIndex = -1;
    private int disconnectedToSilenceMessageIndex = -1;

    public ConfigurationsProxy() {
        // In PureMVC the name passed to Proxy is the key under which this proxy is registered
        // with, and retrieved from, the model.
        super("ConfigurationsProxy");
    }

    /**
     * Encodes the map as JSON text with Jackson. Nested maps, lists and primitives become JSON
     * objects, arrays and values, and a value Jackson cannot serialize throws an IOException
     * subtype.
     */
    public String toUtf8String(Map<String, Object> mp) throws IOException {
        return MAPPER.writeValueAsString(mp);
    }

    public Map<String, Object> fromUtf8String(String utf8)
            throws IOException {
        // Decodes JSON object text into a plain Map using Jackson's default types, so nested
        // objects become maps and arrays become lists. The raw Map.class target makes this
        // unchecked. Malformed text, or text that is not a JSON object, throws a Jackson
        // exception, which is an IOException.
        return MAPPER.readValue(utf8, Map.class);
    }

    /* User Settings */

    @Override
    public Optional<User> getUserProfile() {
        // A cached user is returned without touching preferences. Only a present value is ever
        // cached, so when no profile exists, preferences are read again on every call.
        if (mActiveUser.isPresent()) {
            return mActiveUser;
        }

        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());
        // A missing key yields "", which takes the same empty branch as the "" that
        // clearUserProfile writes.
        String userStruct = sharedPref.getString(USER_PROFILE_PREFERENCES_KEY, "");
        mLogger.d("Loaded user profile data for current user");

        // trim() makes whitespace-only text count as no profile too.
        if (userStruct.trim().length() == 0) {
            mLogger.d("Loaded user profile data is empty");
            return Optional.absent();
        } else {
            Map<String, Object> mp;
            try {
                mp = fromUtf8String(userStruct);
            } catch (IOException e) {
                // A parse failure is logged and reported as absent rather than thrown. Nothing is
                // cached, so the same bad entry is parsed again on the next call.
                mLogger.e("Can't get user profile", e);
                return Optional.absent();
            }
            // display_name is read from the raw map. It logs null when the saved profile had no
            // display name, because userToStruct leaves empty names out.
            mLogger.d("User profile parsed for " + mp.get("display_name"));
            // User.from turns the decoded map into a User, and the result becomes the cache that
            // later calls return directly.
            mActiveUser = Optional.of(User.from(mp));
            return mActiveUser;
        }
    }

    /**
     * Sets the cache before writing, so getUserProfile returns this user even if JSON encoding
     * fails and only a log line records it. Example: an inactive user with an email and a display
     * name but no id or phone is saved as a map of email, display_name, is_guest and
     * has_pending_vendors.
     */
    @Override
    public void setUserProfile(User user) {
        mActiveUser = Optional.of(user);
        ImmutableMap<String, Object> mp = userToStruct(user).build();
        mLogger.d("Saving user profile: " + mp);
        try {
            // saveUserData uses apply(), so the preference write finishes in the background after
            // this returns.
            saveUserData(toUtf8String(mp));
        } catch (IOException e) {
            mLogger.e("Can't set user profile", e);
        }
    }

    @Override
    public void setUserExistsForClientId(boolean existsForClientId) {
        // Goes to the app preference wrapper rather than into the profile JSON, so
        // clearUserProfile does not reset it.
        BuglePrefs.getAppPrefs().setUserLoggedInOnce(existsForClientId);
    }

    @Override
    public void setAssistantSyncLastAskTime(long assistantSyncLastAskTime) {
        mLogger.d("setAssistantSyncLastAskTime: " + assistantSyncLastAskTime);
        // Stored through the app preference wrapper; the value is logged first so the time passed
        // in can be traced.
        BuglePrefs.getAppPrefs().setAssistantSyncLastAskTime(assistantSyncLastAskTime);
    }

    /**
     * Builds the stored form of a user. A field is added only when it is non-null and non-empty,
     * so missing values are left out of the JSON rather than stored as null or "".
     * ImmutableMap.Builder throws at build() on a repeated key, so each key must be put at most
     * once, as it is here.
     */
    private ImmutableMap.Builder<String, Object> userToStruct(User user) {
        ImmutableMap.Builder<String, Object> store = ImmutableMap.builder();

        // The id sits inside a user-id object, and both that object and its identifier must be
        // present before "_id" is written.
        if (user.getUserId() != null
                && !Strings.isNullOrEmpty(user.getUserId().getIdentifier())) {
            store.put("_id", user.getUserId().getIdentifier());
        }

        if (!Strings.isNullOrEmpty(user.getEmail())) {
            store.put("email", user.getEmail());
        }
        // The phone number also sits inside its own object; the key is written only when that
        // object exists and holds a non-empty number.
        if (user.getPhoneNumber() != null
                && !Strings.isNullOrEmpty(user.getPhoneNumber().getNumber())) {
            store.put("phone_number", user.getPhoneNumber().getNumber());
        }

        if (!Strings.isNullOrEmpty(user.getDisplayName())) {
            store.put("display_name", user.getDisplayName());
        }

        if (user.getPhoneNumberVerifiedAt() != null) {
            // Verification dates are stored as strings from
            // ApiConfiguration.stringFromServerSpecifiedDateTime, and a null date leaves the key
            // out.
            store.put("phone_number_verified_at", ApiConfiguration.stringFromServerSpecifiedDateTime(user.getPhoneNumberVerifiedAt()));
        }

        if (user.getEmailVerifiedAt() != null) {
            store.put("email_verified_at", ApiConfiguration.stringFromServerSpecifiedDateTime(user.getEmailVerifiedAt()));
        }

        // For an active user the saved activation time is the moment of saving, DateTime.now(),
        // not a value taken from the user. Saving the same user twice therefore writes two
        // different timestamps.
        if (user.getActive()) {
            store.put("activated_at", ApiConfiguration.stringFromServerSpecifiedDateTime(DateTime.now()));
        }

        // These two flags are written unconditionally, so every saved profile holds at least these
        // two keys.
        store.put("is_guest", user.isGuest());
        store.put("has_pending_vendors", user.isHasPendingVendors());

        return store;
    }

    @Override
    public void clearUserProfile() {
        // Clears the cache first, then stores "" instead of removing the key. getUserProfile
        // treats that empty string the same as a missing profile.
        mActiveUser = Optional.absent();
        mLogger.d("Clearing user profile");
        saveUserData("");

        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());
        SharedPreferences.Editor preferenceEditor = sharedPref.edit();
        // The counters are reset to 0, not -1, so the next getAndIncrement call starts from this
        // in-memory 0 without rereading preferences.
        connectedMessageIndex = 0;
        preferenceEditor.putInt(USER_CONNECTED_MESSAGE_INDEX_KEY, connectedMessageIndex);
        disconnectedToSilenceMessageIndex = 0;
        preferenceEditor.putInt(USER_DISCONNECTED_TO_SILENCE_MESSAGE_INDEX_KEY,
                disconnectedToSilenceMessageIndex);
        // Both counter resets go into one editor and one apply(), so they are saved together.
        preferenceEditor.apply();
    }

    private void saveUserData(String userStruct) {
        // Each write goes to the app context's default preferences, the same file that
        // getUserProfile and clearUserProfile read.
        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());

        mLogger.d("-Saving user profile data- with length "
                + (userStruct == null ? "0" : userStruct.length()));

        SharedPreferences.Editor preferenceEditor = sharedPref.edit();
        preferenceEditor.putString(USER_PROFILE_PREFERENCES_KEY, userStruct);
        // apply() queues the write asynchronously, unlike the commit() calls in the counter
        // methods, which block until the data is written.
        preferenceEditor.apply();
    }

    @Override
    public boolean hasValidSettings() {
        // The null check must come first, because the two getters after it dereference
        // settingsData. Settings count as valid only when the minimum first-name length and the
        // maximum group size are both above zero; a server value of 0 for either makes this false.
        return settingsData != null
                && getUserFirstNameMinLength() > 0 && getMaxUsersInGroup() > 0;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    /* Server Settings */

    @Override
    public SettingsData getSettingsData() {
        // May return null before setupSettingsData has been called.
        return settingsData;
    }

    @Override
    public void setupSettingsData(SettingsData settingsData) {
        // Stores the reference given. Until this runs, and again after it is given null, every
        // getter below without a fallback fails on the null field.
        this.settingsData = settingsData;
    }

    @Override
    public ThemeId getDefaultThemeId() {
        // Like most getters in this section, this reads settingsData with no null check, so
        // setupSettingsData must already have run.
        return settingsData.getDefaultThemeId();
    }

    @Override
    public int getMaxUsersInGroup() {
        // hasValidSettings also reads this value and treats 0 or less as invalid settings.
        return settingsData.getMaxUsersInGroup();
    }

    @Override
    public int getMaxGroupsForUser() {
        return settingsData.getMaxGroupsForUser();
    }

    @Override
    public int getMaxAvatarImageSizeInBytes() {
        return settingsData.getMaxAvatarImageSizeInBytes();
    }

    @Override
    public int getUserFirstNameMinLength() {
        // hasValidSettings also reads this value and requires it to be positive.
        return settingsData.getUserFirstNameMinLength();
    }

    @Override
    public int getUserFirstNameMaxLength() {
        // Returns 80 while settingsData is null, so this getter works before server settings
        // arrive.
        return settingsData != null
                ? settingsData.getUserFirstNameMaxLength() : 80;
    }

    @Override
    public int getUserLastNameMinLength() {
        return settingsData.getUserLastNameMinLength();
    }

    @Override
    public int getUserLastNameMaxLength() {
        // Returns 40 while settingsData is null.
        return settingsData != null
                ? settingsData.getUserLastNameMaxLength() : 40;
    }

    @Override
    public int getVendorBusinessNameMinLength() {
        return settingsData.getVendorBusinessNameMinLength();
    }

    @Override
    public int getVendorBusinessNameMaxLength() {
        return settingsData.getVendorBusinessNameMaxLength();
    }

    @Override
    public int getUserAboutMaxLength() {
        return settingsData.getUserAboutMaxLength();
    }

    @Override
    public int getJobActionCommentMaxLength() {
        return settingsData.getJobActionCommentMaxLength();
    }

    @Override
    public int getJobOfferMinPaymentAmount() {
        // The server amount is multiplied by 100, and the int cast truncates toward zero. For
        // example, 12.5 becomes 1250 and 0.333 becomes 33.
        return (int) (settingsData.getJobOfferMinPaymentAmount() * 100);
    }

    @Override
    public int getJobOfferMaxPaymentAmount() {
        // Uses the same scaling and truncation as the minimum, so 99.99 becomes 9999.
        return (int) (settingsData.getJobOfferMaxPaymentAmount() * 100);
    }

    @Override
    public int getJobOfferFeePercentage() {
        return settingsData.getJobOfferFeePercentage();
    }

    @Override
    public int getPaymentRequestMaxLineItemsCount() {
        return settingsData.getPaymentRequestMaxLineItemsCount();
    }

    @Override
    public int getPaymentRequestMaxLineItemQuantity() {
        return settingsData.getPaymentRequestMaxLineItemQuantity();
    }

    @Override
    public int getPaymentRequestMinShippingAndHandlingAmount() {
        return settingsData.getPaymentRequestMinShippingAndHandlingAmount();
    }

    @Override
    public int getPaymentRequestMaxShippingAndHandlingAmount() {
        return settingsData.getPaymentRequestMaxShippingAndHandlingAmount();
    }

    @Override
    public int getPaymentRequestMinDiscountAmount() {
        return settingsData.getPaymentRequestMinDiscountAmount();
    }

    @Override
    public int getPaymentRequestMaxDiscountAmount() {
        return settingsData.getPaymentRequestMaxDiscountAmount();
    }

    @Override
    public int getPaymentRequestMinTaxPercent() {
        return settingsData.getPaymentRequestMinTaxPercent();
    }

    @Override
    public int getPaymentRequestMaxTaxPercent() {
        return settingsData.getPaymentRequestMaxTaxPercent();
    }

    @Override
    public int getJobReviewMaxFileSizeInBytes() {
        return settingsData.getJobReviewMaxFileSizeInBytes();
    }

    @Override
    public int getJobReviewMaxAttachmentsCount() {
        return settingsData.getJobReviewMaxAttachmentsCount();
    }

    @Override
    public int getUserCollectionMaxFileSizeInBytes() {
        return settingsData.getUserCollectionMaxFileSizeInBytes();
    }

    @Override
    public int getUserCollectionMaxFileCaptionLength() {
        return settingsData.getUserCollectionMaxFileCaptionLength();
    }

    @Override
    public String getDefaultProfileBackgroundPicture() {
        return settingsData.getDefaultProfileBackgroundPicture();
    }

    @Override
    public String getCustomerSupportId() {
        return settingsData.getCustomerSupportId();
    }

    @Override
    public int getGroupNameMaxLength() {
        return settingsData.getGroupNameMaxLength();
    }

    @Override
    public int getUserAndGroupPictureEdgeLength() {
        return settingsData.getUserAndGroupPictureEdgeLength();
    }

    @Override
    public int getMaxVendorBusinessCategoriesCount() {
        return settingsData.getMaxVendorBusinessCategoriesCount();
    }

    @Override
    public int getMaxAskAboutVendorSelection() {
        return settingsData.getMaxAskAboutVendorSelection();
    }

    @Override
    public int getMaxAddAsVendorRequestBulkSelection() {
        return settingsData.getMaxAddAsVendorRequestBulkSelection();
    }

    @Override
    public int getMaxAskFriendsMessageLength() {
        return settingsData.getMaxAskFriendsMessageLength();
    }

    @Override
    public int getPasswordMinLength() {
        return settingsData.getPasswordMinLength();
    }

    @Override
    public int getPasswordMaxLength() {
        return settingsData.getPasswordMaxLength();
    }

    @Override
    public int getGroupConnectionDelay() {
        return settingsData.getGroupConnectionDelay();
    }

    @Override
    public int getTemporaryDisconnectedTimeout() {
        return settingsData.getTemporaryDisconnectedTimeout();
    }

    @Override
    public boolean isMediaSharingEnabled() {
        return settingsData.isMediaSharingEnabled();
    }

    @Override
    public float getSharingPhotoMaxWidth() {
        return settingsData.getSharingPhotoMaxWidth();
    }

    @Override
    public float getSharingSmallPhotoQuality() {
        return settingsData.getSharingSmallPhotoQuality();
    }

    @Override
    public float getSharingLargePhotoQuality() {
        return settingsData.getSharingLargePhotoQuality();
    }

    @Override
    public int getSharingUploadPhotosBehindNumber() {
        return settingsData.getSharingUploadPhotosBehindNumber();
    }

    @Override
    public int getSharingUploadPhotosAheadNumber() {
        return settingsData.getSharingUploadPhotosAheadNumber();
    }

    @Override
    public int getLeftAloneAutoDisconnectTimeout() {
        return settingsData.getLeftAloneAutoDisconnectTimeout();
    }

    @Override
    public int getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout() {
        return settingsData.getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout();
    }

    @Override
    public int getLeftAloneOnOthersReconnectAutoDisconnectTimeout() {
        return settingsData.getLeftAloneOnOthersReconnectAutoDisconnectTimeout();
    }

    @Override
    public int getAutoDisconnectTimeoutOnNeverLiveGroup() {
        return settingsData.getAutoDisconnectTimeoutOnNeverLiveGroup();
    }

    @Override
    public int getCallFeedbackRingingPeriod() {
        return settingsData.getCallFeedbackRingingPeriod();
    }

    @Override
    public int getCallFeedbackMissedCallPeriod() {
        return settingsData.getCallFeedbackMissedCallPeriod();
    }

    @Override
    public int getCallFeedbackTookActionDelay() {
        return settingsData.getCallFeedbackTookActionDelay();
    }

    @Override
    public int getCallFeedbackMissedCallNotificationPeriod() {
        return settingsData.getCallFeedbackMissedCallNotificationPeriod();
    }

    @Override
    public int getConsolidatedNotificationRefreshTime() {
        return settingsData.getConsolidatedNotificationRefreshTime();
    }

    @Override
    public String getMissedCallTemplate() {
        return settingsData.getMissedCallTemplate();
    }

    @Override
    public String getSecureFilesBaseUrlString() {
        // Starts from a fixed fallback URL and takes the server value when settings exist. It
        // falls back again if that value is null or empty, so the result is never null or "".
        String serverValue = "https://secure-files.example";
        if (settingsData != null) {
            serverValue = settingsData.getSecureFilesBaseUrlString();
        }

        return Strings.isNullOrEmpty(serverValue) ? "https://secure-files.example" : serverValue;
    }

    @Override
    public String getGoogleConnectUrlString() {
        return settingsData.getGoogleConnectUrlString();
    }

    @Override
    public String getDefaultFileIcon() {
        return settingsData.getDefaultFileIcon();
    }

    @Override
    public Map<String, String> getFileExtensionToIcons() {
        return settingsData.getFileExtensionToIcons();
    }

    @Override
    public Map<String, MimeTypeFileDescription> getMimeTypeToFileDescription() {
        return settingsData.getMimeTypeToFileDescription();
    }

    @Override
    public String getFileIconUrlString(String contentType) {
        // Resolves an icon in two lookups: MIME type to file description, then the description's
        // extension to an icon URL. Example: "application/pdf" maps to a description with
        // extension "pdf", and the icon map's "pdf" entry is returned. Both maps come from
        // settingsData, so this needs settings to be set.
        Map<String, MimeTypeFileDescription> mimeTypeToFileDescriptionMap = getMimeTypeToFileDescription();
        String iconUrl = null;
        // A null or empty MIME map, or a null content type, skips both lookups.
        if (contentType != null && mimeTypeToFileDescriptionMap != null && !mimeTypeToFileDescriptionMap.isEmpty()) {
            MimeTypeFileDescription fileDescription = mimeTypeToFileDescriptionMap.get(contentType);
            Map<String, String> fileExtensionToIconsMap = getFileExtensionToIcons();
            if (fileDescription != null && fileExtensionToIconsMap != null) {
                iconUrl = fileExtensionToIconsMap.get(fileDescription.getExtension());
            }
        }

        // Any miss on the way, such as an unknown type, an unknown extension or an empty icon
        // entry, falls back to the default icon. This happens only for a non-null content type; a
        // null type returns null.
        if (Strings.isNullOrEmpty(iconUrl) && contentType != null) {
            iconUrl = getDefaultFileIcon();
        }

        return iconUrl;
    }

    @Override
    public List<String> getSupportedFileTypes() {
        return settingsData.getSupportedFileTypes();
    }

    @Override
    public List<String> getSupportedMediaTypes() {
        return settingsData.getSupportedMediaTypes();
    }

    @Override
    public SettingsData.DefaultCreateGroupType getDefaultCreateGroupType() {
        return settingsData.getDefaultCreateGroupType();
    }

    @Override
    public List<GroupSettingsTemplate> getGroupSettingsTemplates() {
        return settingsData.getGroupSettingsTemplates();
    }

    @Override
    public List<GroupSettingsTemplateValue> getOptionsForMutedUntilDate() {
        // Copies the values of the first template whose key is mute_until_dt into a new list, so
        // callers can change the list without altering the template. If no template has that key
        // the result is null, not an empty list.
        List<GroupSettingsTemplateValue> list = null;
        for (GroupSettingsTemplate template : settingsData.getGroupSettingsTemplates()) {
            if (template.getSettingKey().equals("mute_until_dt")) {
                list = new ArrayList<>(template.getSettingValues());
                break;
            }
        }
        return list;

    }

    @Override
    public int getGroupListPageSize() {
        // Returns 15 while settingsData is null.
        return settingsData != null
                ? settingsData.getGroupListPageSize() : 15;
    }

    @Override
    public int getGroupSearchPageSize() {
        return settingsData.getGroupSearchPageSize();
    }

    @Override
    public int getExploreGroupsPageSize() {
        return settingsData.getExploreGroupsPageSize();
    }

    @Override
    public int getMainExploreSectionGroupsLimit() {
        return settingsData.getMainExploreSectionGroupsLimit();
    }

    @Override
    public int getUserDirectoryPageSize() {
        return settingsData.getUserDirectoryPageSize();
    }

    @Override
    public int getMessagingPageSize() {
        return settingsData.getMessagingPageSize();
    }

    @Override
    public int getUserListAndSearchPageSize() {
        return settingsData.getUserListAndSearchPageSize();
    }

    @Override
    public int getShowUserMissedCallInGroupTimeLimit() {
        return settingsData.getShowUserMissedCallInGroupTimeLimit();
    }

    @Override
    public int getPointsForInvite() {
        return settingsData.getPointsForInvite();
    }

    @Override
    public int getPointsForInvitedContactJoined() {
        return settingsData.getPointsForInvitedContactJoined();
    }

    @Override
    public List<InvitePrize> getInvitePrizes() {
        return settingsData.getInvitePrizes();
    }

    @Override
    public int getDefaultSearchRadiusMiles() {
        return settingsData.getDefaultSearchRadiusMiles();
    }

    @Override
    public String getDefaultInviteFriendEmailSubject() {
        return settingsData.getDefaultInviteFriendEmailSubject();
    }

    @Override
    public String getDefaultInviteFriendEmailBody() {
        return settingsData.getDefaultInviteFriendEmailBody();
    }

    @Override
    public String getDefaultInviteCustomerEmailSubject() {
        // Reads the same settings fields as the invite-friend subject getter above.
        return settingsData.getDefaultInviteFriendEmailSubject();
    }

    @Override
    public String getDefaultInviteCustomerEmailBody() {
        // Reads the same settings field as getDefaultInviteFriendEmailBody.
        return settingsData.getDefaultInviteFriendEmailBody();
    }

    @Override
    public String getDefaultInviteProviderEmailSubject() {
        return settingsData.getDefaultInviteProviderEmailSubject();
    }

    @Override
    public String getDefaultInviteProviderEmailBody() {
        return settingsData.getDefaultInviteProviderEmailBody();
    }

    @Override
    public boolean isContactSuggestShow() {
        return settingsData.isContactSuggestShow();
    }

    @Override
    public String getContactSuggestPrimaryText() {
        return settingsData.getContactSuggestPrimaryText();
    }

    @Override
    public String getContactSuggestButtonLabel() {
        return settingsData.getContactSuggestButtonLabel();
    }

    @Override
    public String getContactSuggestDisclaimerText() {
        return settingsData.getContactSuggestDisclaimerText();
    }

    @Override
    public String getTaphireDownloadLink() {
        return settingsData.getTaphireDownloadLink();
    }

    @Override
    public String getContactsAppSiteLink() {
        return settingsData.getContactsAppSiteLink();
    }

    @Override
    public boolean isGuestUserEnabled() {
        return settingsData.isGuestUserEnabled();
    }

    @Override
    public boolean isGuessUserGeolocation() {
        return settingsData.isGuessUserGeolocation();
    }

    @Override
    public String getFirebaseWebApiKey() {
        return settingsData.getFirebaseWebApiKey();
    }

    @Override
    public String getSocialShareImageHeader() {
        // The default locale's language goes through UserLocale.convertOldISOCodes. "ro" and "he"
        // pick their own variants, and every other language gets the EN variant. The next two
        // methods make the same three-way choice.
        String customLanguageCode = UserLocale.convertOldISOCodes(Locale.getDefault().getLanguage());
        if (customLanguageCode.equals("ro")) {
            return settingsData.getSocialShareImageHeaderRO();
        } else if (customLanguageCode.equals("he")) {
            return settingsData.getSocialShareImageHeaderHE();
        } else {
            return settingsData.getSocialShareImageHeaderEN();
        }
    }

    @Override
    public String getSocialShareImageCard() {
        // Uses the same language selection as getSocialShareImageHeader, applied to the share
        // image card fields.
        String customLanguageCode = UserLocale.convertOldISOCodes(Locale.getDefault().getLanguage());
        if (customLanguageCode.equals("ro")) {
            return settingsData.getSocialShareImageCardRO();
        } else if (customLanguageCode.equals("he")) {
            return settingsData.getSocialShareImageCardHE();
        } else {
            return settingsData.getSocialShareImageCardEN();
        }
    }

    @Override
    public String getGrowNetworkShareImageUrl() {
        // Uses the same language selection again, for the grow-network share image.
        String customLanguageCode = UserLocale.convertOldISOCodes(Locale.getDefault().getLanguage());
        if (customLanguageCode.equals("ro")) {
            return settingsData.getGrowNetworkShareImageRO();
        } else if (customLanguageCode.equals("he")) {
            return settingsData.getGrowNetworkShareImageHE();
        } else {
            return settingsData.getGrowNetworkShareImageEN();
        }
    }

    @Override
    public int getSocialPostTextMaxLength() {
        return settingsData.getSocialPostTextMaxLength();
    }

    @Override
    public int getSocialCommentTextMaxLength() {
        return settingsData.getSocialCommentTextMaxLength();
    }

    @Override
    public int getSocialLinksMaxCount() {
        return settingsData.getSocialLinksMaxCount();
    }

    @Override
    public int getSocialMediaMaxCount() {
        return settingsData.getSocialMediaMaxCount();
    }

    @Override
    public int getSocialBusinessCategoriesMaxCount() {
        return settingsData.getSocialBusinessCategoriesMaxCount();
    }

    @Override
    public int getSocialPostTitleMaxLength() {
        return settingsData.getSocialPostTitleMaxLength();
    }

    @Override
    public int getBotGreetingMessageMaxLength() {
        return settingsData.getBotGreetingMessageMaxLength();
    }

    @Override
    public int getBotMessageMaxLength() {
        return settingsData.getBotMessageMaxLength();
    }

    @Override
    public int getBotStepItemLabelMaxLength() {
        return settingsData.getBotStepItemLabelMaxLength();
    }

    @Override
    public int getBotEventTypeNameMaxLength() {
        return settingsData.getBotEventTypeNameMaxLength();
    }

    @Override
    public int getBotEventTypeDescriptionMaxLength() {
        return settingsData.getBotEventTypeDescriptionMaxLength();
    }

    @Override
    public int getMassMessagesRecipientsMaxLength() {
        return settingsData.getMassMessagesRecipientsMaxLength();
    }

    @Override
    public int getBotRecommendedVendorsMaxCount() {
        return settingsData.getBotRecommendedVendorsMaxCount();
    }

    @Override
    public String getBotAssistantDownloadLink() {
        return settingsData.getBotAssistantDownloadLink();
    }

    @Override
    public String getBotAssistantPlayStoreDownloadLink() {
        return settingsData.getBotAssistantPlayStoreDownloadLink();
    }

    @Override
    public String getBotAssistantStopMessage() {
        return settingsData.getBotAssistantStopMessage();
    }

    @Override
    public String getBotAssistantStopMessageEmptyMenu() {
        return settingsData.getBotAssistantStopMessageEmptyMenu();
    }

    @Override
    public String getPromoFooterMessage() {
        return settingsData.getBotPromoFooterMessage();
    }

    @Override
    public String getPromoFooterDynamic() {
        return settingsData.getBotPromoFooterDynamic();
    }

    @Override
    public String getAIBotChatFooterMessage() {
        return settingsData.getAiBotChatFooterMessage();
    }

    @Override
    public String getBotAboutMeStepChoiceLabel() {
        return settingsData.getBotAboutMeStepChoiceLabel();
    }

    @Override
    public String getBotScheduleMeetingStepChoiceLabel() {
        return settingsData.getBotScheduleMeetingStepChoiceLabel();
    }

    @Override
    public String getBotViewScheduleStepChoiceLabel() {
        return settingsData.getBotViewScheduleStepChoiceLabel();
    }

    @Override
    public String getBotViewAddressStepChoiceLabel() {
        return settingsData.getBotViewAddressStepChoiceLabel();
    }

    @Override
    public String getBotViewWebsiteStepChoiceLabel() {
        return settingsData.getBotViewWebsiteStepChoiceLabel();
    }

    @Override
    public String getBotViewReviewsStepChoiceLabel() {
        return settingsData.getBotViewReviewsStepChoiceLabel();
    }

    @Override
    public String getBotViewWorkExamplesStepChoiceLabel() {
        return settingsData.getBotViewWorkExamplesStepChoiceLabel();
    }

    @Override
    public String getBotViewBusinessProfileStepChoiceLabel() {
        return settingsData.getBotViewBusinessProfileStepChoiceLabel();
    }

    @Override
    public String getBotLeaveMessageStepChoiceLabel() {
        return settingsData.getBotLeaveMessageStepChoiceLabel();
    }

    @Override
    public String getBotCallBackStepChoiceLabel() {
        return settingsData.getBotCallBackStepChoiceLabel();
    }

    @Override
    public String getBotPostReviewStepChoiceLabel() {
        return settingsData.getBotPostReviewStepChoiceLabel();
    }

    @Override
    public String getBotViewWhatsappLinkStepChoiceLabel() {
        return settingsData.getBotViewWhatsappLinkStepChoiceLabel();
    }

    @Override
    public String getBotViewInstagramLinkStepChoiceLabel() {
        return settingsData.getBotViewInstagramLinkStepChoiceLabel();
    }

    @Override
    public String getBotViewFbLinkStepChoiceLabel() {
        return settingsData.getBotViewFbLinkStepChoiceLabel();
    }

    @Override
    public String getBotViewTiktokLinkStepChoiceLabel() {
        return settingsData.getBotViewTiktokLinkStepChoiceLabel();
    }

    @Override
    public String getBotViewTwitterLinkStepChoiceLabel() {
        return settingsData.getBotViewTwitterLinkStepChoiceLabel();
    }

    @Override
    public String getBotViewLinkedinLinkStepChoiceLabel() {
        return settingsData.getBotViewLinkedinLinkStepChoiceLabel();
    }

    @Override
    public String getBotViewDealStepChoiceLabel() {
        return settingsData.getBotViewDealStepChoiceLabel();
    }

    @Override
    public String getBotViewRecommendedVendorsStepChoiceLabel() {
        return settingsData.getBotViewRecommendedVendorsStepChoiceLabel();
    }

    @Override
    public String getDefaultBotScheduleMeetingStepOpeningMessage() {
        return settingsData.getDefaultBotScheduleMeetingStepOpeningMessage();
    }

    @Override
    public String getDefaultBotFormStepClosingMessage() {
        return settingsData.getDefaultBotFormStepClosingMessage();
    }

    @Override
    public String getDefaultBotChoiceStepChoiceOpeningMessage() {
        return settingsData.getDefaultBotChoiceStepChoiceOpeningMessage();
    }

    @Override
    public String getDefaultBotViewBusinessProfileStepClosingMessage() {
        return settingsData.getDefaultBotViewBusinessProfileStepClosingMessage();
    }

    @Override
    public String getDefaultBotViewReviewsStepOpeningMessage() {
        return settingsData.getDefaultBotViewReviewsStepOpeningMessage();
    }

    @Override
    public String getDefaultBotPostReviewStepOpeningMessage() {
        return settingsData.getDefaultBotPostReviewStepOpeningMessage();
    }

    @Override
    public String getDefaultBotViewWhatsappLinkStepOpeningMessage() {
        return settingsData.getDefaultBotViewWhatsappLinkStepOpeningMessage();
    }

    @Override
    public String getDefaultBotViewInstagramLinkStepOpeningMessage() {
        return settingsData.getDefaultBotViewInstagramLinkStepOpeningMessage();
    }

    @Override
    public String getDefaultBotViewFbLinkStepOpeningMessage() {
        return settingsData.getDefaultBotViewFbLinkStepOpeningMessage();
    }

    @Override
    public String getDefaultBotViewTwitterLinkStepOpeningMessage() {
        return settingsData.getDefaultBotViewTwitterLinkStepOpeningMessage();
    }

    @Override
    public String getDefaultBotViewLinkedinLinkStepOpeningMessage() {
        return settingsData.getDefaultBotViewLinkedinLinkStepOpeningMessage();
    }

    @Override
    public String getDefaultBotViewTiktokLinkStepOpeningMessage() {
        return settingsData.getDefaultBotViewTiktokLinkStepOpeningMessage();
    }

    @Override
    public String getDefaultBotLeaveMessageInputStepOpeningMessage() {
        return settingsData.getDefaultBotLeaveMessageInputStepOpeningMessage();
    }

    @Override
    public String getDefaultBotLeaveMessageStepClosingMessage() {
        return settingsData.getDefaultBotLeaveMessageStepClosingMessage();
    }

    @Override
    public String getDefaultBotCallBackStepOpeningMessage() {
        return settingsData.getDefaultBotCallBackStepOpeningMessage();
    }

    @Override
    public String getDefaultBotRecommendedVendorsStepOpeningMessage() {
        return settingsData.getDefaultBotRecommendedVendorsStepOpeningMessage();
    }

    @Override
    public SettingsLiveConfigurator getLiveConfigurator() {
        // Returns the settings object's live configurator as given, with no null handling of its
        // own.
        return settingsData.getLiveConfigurator();
    }

    @Override
    public String getMiniWebsiteViewScheduleItemDefaultTitle() {
        return settingsData.getMiniWebsiteViewScheduleItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteScheduleMeetingLinkItemDefaultTitle() {
        return settingsData.getMiniWebsiteScheduleMeetingLinkItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteWhatsappLinkItemDefaultTitle() {
        return settingsData.getMiniWebsiteWhatsappLinkItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteViewReviewsItemDefaultTitle() {
        return settingsData.getMiniWebsiteViewReviewsItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteWriteReviewItemDefaultTitle() {
        return settingsData.getMiniWebsiteWriteReviewItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteScheduleMeetingInlineItemDefaultTitle() {
        return settingsData.getMiniWebsiteScheduleMeetingInlineItemDefaultTitle();
    }

    @Override
    public String getMiniWebsitePhotoAlbumItemDefaultTitle() {
        return settingsData.getMiniWebsitePhotoAlbumItemDefaultTitle();
    }

    @Override
    public int getMiniWebsiteItemPhotoAlbumMaxPhotos() {
        return settingsData.getMiniWebsiteItemPhotoAlbumMaxPhotos();
    }

    @Override
    public String getMiniWebsiteVideoItemDefaultTitle() {
        return settingsData.getMiniWebsiteVideoItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteFormItemDefaultTitle() {
        return settingsData.getMiniWebsiteFormItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteContactFormItemDefaultTitle() {
        return settingsData.getMiniWebsiteContactFormItemDefaultTitle();
    }

    @Override
    public int getMiniWebsiteItemTitleMaxLen() {
        return settingsData.getMiniWebsiteItemTitleMaxLen();
    }

    @Override
    public int getMiniWebsiteTitleMaxLen() {
        return settingsData.getMiniWebsiteTitleMaxLen();
    }

    @Override
    public int getMiniWebsiteBioMaxLen() {
        return settingsData.getMiniWebsiteBioMaxLen();
    }

    @Override
    public int getMiniWebsiteItemTextCollapseTextMaxLen() {
        return settingsData.getMiniWebsiteItemTextCollapseTextMaxLen();
    }

    @Override
    public int getMiniWebsiteFormItemThankYouMessageMaxLen() {
        return settingsData.getMiniWebsiteFormItemThankYouMessageMaxLen();
    }

    @Override
    public int getMiniWebsiteFormItemHeaderMaxLen() {
        return settingsData.getMiniWebsiteFormItemHeaderMaxLen();
    }

    @Override
    public int getMiniWebsiteItemContactInfoJobTitleMaxLen() {
        return settingsData.getMiniWebsiteItemContactInfoJobTitleMaxLen();
    }

    @Override
    public int getMiniWebsiteItemContactInfoAddressMaxLen() {
        return settingsData.getMiniWebsiteItemContactInfoAddressMaxLen();
    }

    @Override
    public String getSubscriptionTeaserMessage() {
        return settingsData.getSubscriptionTeaserMessage();
    }

    @Override
    public String getMiniWebsiteAboutMeItemDefaultTitle() {
        return settingsData.getMiniWebsiteAboutMeItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteViewAddressItemDefaultTitle() {
        return settingsData.getMiniWebsiteViewAddressItemDefaultTitle();
    }

    @Override
    public String getMiniWebsiteContactFormInitItemDefaultTitle() {
        return settingsData.getMiniWebsiteContactFormInitItemDefaultTitle();
    }


    @Override
    public String getMiniWebsiteContactFormItemDefaultThankYouMessage() {
        return settingsData.getMiniWebsiteContactFormItemDefaultThankYouMessage();
    }

    @Override
    public String getMiniWebsiteContactFormItemDefaultQuestionName() {
        return settingsData.getMiniWebsiteContactFormItemDefaultQuestionName();
    }

    @Override
    public String getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail() {
        return settingsData.getMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail();
    }

    @Override
    public String getMiniWebsiteContactFormItemDefaultQuestionSubject() {
        return settingsData.getMiniWebsiteContactFormItemDefaultQuestionSubject();
    }

    @Override
    public String getMiniWebsiteContactFormItemDefaultQuestionMessage() {
        return settingsData.getMiniWebsiteContactFormItemDefaultQuestionMessage();
    }

    @Override
    public int getAiBotMessageMaxLen() {
        return settingsData.getAiBotMessageMaxLen();
    }

    @Override
    public List<String> getAiBotExampleUserIds() {
        return settingsData.getAiBotExampleUserIds();
    }

    @Override
    public int getProductServicesTitleMaxLength() {
        return settingsData.getProductServicesTitleMaxLength();
    }

    @Override
    public int getProductServicesDescriptionMaxLength() {
        return settingsData.getProductServicesDescriptionMaxLength();
    }

    @Override
    public int getAiBotCustomFactMaxLen() {
        return settingsData.getAiBotCustomFactMaxLen();
    }

    @Override
    public int getAiBotCustomFactsMaxCount() {
        return settingsData.getAiBotCustomFactsMaxCount();
    }

    @Override
    public int getAiBotDailyChatAnswersLeft() {
        // When BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON is set and the debug daily-limit
        // preference is on, this reports zero answers left without reading settings. Otherwise it
        // returns the server value.
        if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && BuglePrefs
                .getAppPrefs().isAIDebugDailyChatLimitReached()) {
            return 0;
        }
        return settingsData.getAiBotDailyChatAnswersLeft();
    }

    @Override
    public int getAiBotDailyChatMaxAnswersCount() {
        return settingsData.getAiBotDailyChatMaxAnswersCount();
    }

    @Override
    public int getAiBotPerChatMaxAnswersCount() {
        return settingsData.getAiBotPerChatMaxAnswersCount();
    }

    @Override
    public boolean isAiBotSystemDown() {
        // Under the same development flag, the debug system-down preference forces true. Otherwise
        // it returns the server value.
        if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && BuglePrefs
                .getAppPrefs().isAIDebugSystemDownOn()) {
            return true;
        }
        return settingsData.isAiBotSystemDown();
    }

    @Override
    public Uri connectedMessageFileURL() {
        // Advances the persisted counter as a side effect, even when the result is null. With the
        // empty array declared above, the index comes back as 0, 0 is not below length 0, and the
        // method returns null.
        int currentIndex = getAndIncrementConnectedMessageIndex();
        if (currentIndex != -1 && currentIndex < CONNECTED_MESSAGES_ARRAY.length) {
            return getRawResourceUri(CONNECTED_MESSAGES_ARRAY[currentIndex], Factory.get().getApplicationContext());
        } else {
            return null;
        }
    }

    @Override
    public int getMiniWebsiteWarningDays() {
        return settingsData.getMiniWebsiteWarningDays();
    }

    @Override
    public String getSampleThemeId() {
        return settingsData.getSampleThemeId();
    }

    @Override
    public Uri lastInGroupMessageFileURL() {
        return null;
    }

    /**
     * Returns the current position and moves the stored counter one step forward, stopping at the
     * last element. Example with three entries: successive calls return 0, 1, 2, 2, 2. The
     * sequence survives restarts because each step is committed to preferences.
     */
    private int getAndIncrementConnectedMessageIndex() {
        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());
        if (connectedMessageIndex == -1) {
            // Loads the stored counter only once, while the field is still -1.
            connectedMessageIndex = sharedPref.getInt(USER_CONNECTED_MESSAGE_INDEX_KEY, 0);
            // A stored index beyond the last valid position is reset to 0 and saved. With an empty
            // array the last position is -1, so even the default 0 is reset here.
            if (connectedMessageIndex > CONNECTED_MESSAGES_ARRAY.length - 1) {
                connectedMessageIndex = 0;
                SharedPreferences.Editor preferenceEditor = sharedPref.edit();
                preferenceEditor.putInt(USER_CONNECTED_MESSAGE_INDEX_KEY, connectedMessageIndex);
                // commit() writes synchronously, so the stored value is updated before this method
                // continues.
                preferenceEditor.commit();
            }
        }

        final int index = connectedMessageIndex;
        // stays on the last message once it is reached
        if (index + 1 > CONNECTED_MESSAGES_ARRAY.length - 1) {
            // At the last element nothing is advanced or written, so the same index keeps coming
            // back. For an empty array, index 0 plus 1 already exceeds -1, so 0 is returned
            // unchanged.
            return index;
        }

        connectedMessageIndex = index + 1;
        SharedPreferences.Editor preferenceEditor = sharedPref.edit();
        preferenceEditor.putInt(USER_CONNECTED_MESSAGE_INDEX_KEY, connectedMessageIndex);
        // The advanced value is committed before the old index is returned, so the caller always
        // receives the position in use before this call.
        preferenceEditor.commit();

        return index;
    }

    @Override
    public Uri disconnectToSilenceMessageFileURL() {
        // Mirrors connectedMessageFileURL using the disconnect list and its own counter; with the
        // empty array it also returns null.
        int currentIndex = getAndIncrementDisconnectedToSilenceMessageIndex();
        if (currentIndex != -1 && currentIndex < DISCONNECT_TO_SILENCE_MESSAGES_ARRAY.length) {
            return getRawResourceUri(DISCONNECT_TO_SILENCE_MESSAGES_ARRAY[currentIndex], Factory.get().getApplicationContext());
        } else {
            return null;
        }
    }

    /**
     * Mirrors getAndIncrementConnectedMessageIndex for the disconnect list, with its own field and
     * preference key.
     */
    private int getAndIncrementDisconnectedToSilenceMessageIndex() {
        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());
        if (disconnectedToSilenceMessageIndex == -1) {
            disconnectedToSilenceMessageIndex = sharedPref.getInt(USER_DISCONNECTED_TO_SILENCE_MESSAGE_INDEX_KEY, 0);
            if (disconnectedToSilenceMessageIndex > DISCONNECT_TO_SILENCE_MESSAGES_ARRAY.length - 1) {
                disconnectedToSilenceMessageIndex = 0;
                SharedPreferences.Editor preferenceEditor = sharedPref.edit();
                preferenceEditor.putInt(USER_DISCONNECTED_TO_SILENCE_MESSAGE_INDEX_KEY,
                        disconnectedToSilenceMessageIndex);
                preferenceEditor.commit();
            }
        }

        final int index = disconnectedToSilenceMessageIndex;
        // stays on the last message once it is reached
        if (index + 1 > DISCONNECT_TO_SILENCE_MESSAGES_ARRAY.length - 1) {
            return index;
        }

        disconnectedToSilenceMessageIndex = index + 1;
        SharedPreferences.Editor preferenceEditor = sharedPref.edit();
        preferenceEditor.putInt(USER_DISCONNECTED_TO_SILENCE_MESSAGE_INDEX_KEY, disconnectedToSilenceMessageIndex);
        preferenceEditor.commit();

        return index;
    }

    private static Uri getRawResourceUri(int rawId, Context context) {
        // Builds a URI from the android.resource scheme, the app's package name and the numeric
        // resource id, a form ContentResolver can open.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.getPackageName() + "/" + rawId);
    }


    /* Deep Linking */

    @Override
    public DeepLinkInfo getSavedDeepLinkInfo() {
        // Returns the cached link when set. Otherwise it parses the stored JSON and caches the
        // result. A missing, blank or unparsable entry gives null and is read again next time.
        if (mSavedDeepLink != null) {
            return mSavedDeepLink;
        }

        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());
        String userStruct = sharedPref.getString(SAVED_DEEP_LINK_INFO_KEY, "");
        if (userStruct.trim().length() == 0) {
            return null;
        } else {
            Map<String, Object> mp;
            try {
                mp = fromUtf8String(userStruct);
            } catch (IOException e) {
                mLogger.e("Can't get deep link", e);
                return null;
            }
            // DeepLinkInfo.fromStruct rebuilds the link from the map that infoToStruct produced
            // when it was saved.
            mSavedDeepLink = DeepLinkInfo.fromStruct(mp);
            return mSavedDeepLink;
        }
    }

    @Override
    public void setSavedDeepLink(DeepLinkInfo info) {
        // Updates the cache before writing, so the cache holds the new value even if encoding
        // fails and leaves the stored entry as it was. Passing null removes the key, which makes
        // the getter return null.
        mSavedDeepLink = info;
        if (info == null) {
            SharedPreferences sharedPref = PreferenceManager.
                    getDefaultSharedPreferences(Factory.get().getApplicationContext());
            SharedPreferences.Editor preferenceEditor = sharedPref.edit();
            preferenceEditor.remove(SAVED_DEEP_LINK_INFO_KEY);
            preferenceEditor.apply();
        } else {
            ImmutableMap<String, Object> mp = info.infoToStruct().build();
            try {
                SharedPreferences sharedPref = PreferenceManager.
                        getDefaultSharedPreferences(Factory.get().getApplicationContext());
                SharedPreferences.Editor preferenceEditor = sharedPref.edit();
                preferenceEditor.putString(SAVED_DEEP_LINK_INFO_KEY, toUtf8String(mp));
                // apply() finishes the write in the background; the cache already reflects the new
                // link.
                preferenceEditor.apply();
            } catch (IOException e) {
                mLogger.e("Can't set deep link info", e);
            }
        }
    }

    @Override
    public void setSocialProcessingItem(SocialFeedItem item) {

    }

    @Override
    public SocialFeedItem getSocialProcessingItem() {
        return mSocialProcessingItem;
    }

    @Override
    public DeepLinkInfo getSavedFollowListDeepLink() {
        // Uses the same cache-then-preferences lookup as getSavedDeepLinkInfo, under the
        // follow-list key.
        if (mFollowDeepLink != null) {
            return mFollowDeepLink;
        }

        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(Factory.get().getApplicationContext());
        String userStruct = sharedPref.getString(FOLLOW_LIST_DEEP_LINK_INFO_KEY, "");
        if (userStruct.trim().length() == 0) {
            return null;
        } else {
            Map<String, Object> mp;
            try {
                mp = fromUtf8String(userStruct);
            } catch (IOException e) {
                mLogger.e("Can't get follow link", e);
                return null;
            }
            mFollowDeepLink = DeepLinkInfo.fromStruct(mp);
            return mFollowDeepLink;
        }
    }

    @Override
    public void setSavedFollowListDeepLink(DeepLinkInfo info) {
        // Mirrors setSavedDeepLink for the follow-list key: the cache updates first, null removes
        // the entry, and encoding failures are only logged.
        mFollowDeepLink = info;
        if (info == null) {
            SharedPreferences sharedPref = PreferenceManager.
                    getDefaultSharedPreferences(Factory.get().getApplicationContext());
            SharedPreferences.Editor preferenceEditor = sharedPref.edit();
            preferenceEditor.remove(FOLLOW_LIST_DEEP_LINK_INFO_KEY);
            preferenceEditor.apply();
        } else {
            ImmutableMap<String, Object> mp = info.infoToStruct().build();
            try {
                SharedPreferences sharedPref = PreferenceManager.
                        getDefaultSharedPreferences(Factory.get().getApplicationContext());
                SharedPreferences.Editor preferenceEditor = sharedPref.edit();
                preferenceEditor.putString(FOLLOW_LIST_DEEP_LINK_INFO_KEY, toUtf8String(mp));
                preferenceEditor.apply();
            } catch (IOException e) {
                mLogger.e("Can't set follow link info", e);
            }
        }
    }

    @Override
    public DeepLinkInfo getInMemoryDeepLinkInfo() {
        // Not backed by preferences, so a value set here is gone when this proxy instance is
        // discarded.
        return mInMemoryDeepLink;
    }

    @Override
    public void setInMemoryDeepLink(DeepLinkInfo info) {
        mInMemoryDeepLink = info;
    }

    @Override
    public void setupAssistantStats(Map<CallAssistBot.StatEvent, Integer> stats) {
        // Starts from a copy of the stored stats, so entries not mentioned in the argument are
        // kept. Only PERSON_LEARNED and PERSON_REMINDED are taken from stats, and any other keys
        // in it are ignored. Example: stored LEARNED=3, REMINDED=1 merged with an argument of
        // REMINDED=5 saves LEARNED=3, REMINDED=5.
        Map<CallAssistBot.StatEvent, Integer> newStats = new HashMap<>(BuglePrefs.getAppPrefs().getAssistantStats());

        if (stats.containsKey(CallAssistBot.StatEvent.PERSON_LEARNED)) {
            // The value is unboxed into an int, so a key present with a null value would throw
            // here.
            int personsLearned = stats.get(CallAssistBot.StatEvent.PERSON_LEARNED);
            newStats.put(CallAssistBot.StatEvent.PERSON_LEARNED, personsLearned);
        }

        if (stats.containsKey(CallAssistBot.StatEvent.PERSON_REMINDED)) {
            int personsReminded = stats.get(CallAssistBot.StatEvent.PERSON_REMINDED);
            newStats.put(CallAssistBot.StatEvent.PERSON_REMINDED, personsReminded);
        }

        // The merged map replaces the stored stats in a single call.
        BuglePrefs.getAppPrefs().setAssistantStats(newStats);
    }

    @Override
    public MeetingSetup getMeetingsSetup() {
        // Meetings setup and the recommended-vendor values below are read and written through the
        // app preference wrapper, not through this class's own preference keys or caches.
        return BuglePrefs.getAppPrefs().getMeetingsSetup();
    }

    @Override
    public void setMeetingsSetup(MeetingSetup meetingsSetup) {
        BuglePrefs.getAppPrefs().setMeetingsSetup(meetingsSetup);
    }

    @Override
    public int getRecommendedVendorsCount() {
        return BuglePrefs.getAppPrefs().getAssistantRecommendedVendorsCount();
    }

    @Override
    public void setRecommendedVendorsCount(int count) {
        BuglePrefs.getAppPrefs().setAssistantRecommendedVendorsCount(count);
    }

    @Override
    public String getRecommendedVendorsMassMessageId() {
        return BuglePrefs.getAppPrefs().getAssistantRecommendedVendorsMassMessageId();
    }

    @Override
    public void setRecommendedVendorsMassMessageId(String id) {
        BuglePrefs.getAppPrefs().setAssistantRecommendedVendorsMassMessageId(id);
    }

    /**
     * Gson adapter that writes Joda DateTime values as text in a year-month-day pattern with 'T',
     * time with milliseconds and a literal Z. The formatter comes from
     * DateFormatUtils.createDateFormat. It is an inner class because deserialize logs through the
     * enclosing proxy's mLogger.
     */
    public class DateTimeInOut implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        private DateFormat dateTimeFormat = DateFormatUtils.createDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        public JsonElement serialize(final DateTime src, final Type srcType, final JsonSerializationContext context) {
            // Formats through java.util.Date, since DateFormat cannot format a Joda DateTime
            // directly.
            return new JsonPrimitive(dateTimeFormat.format(src.toDate()));
        }

        public DateTime deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) throws JsonParseException {
            try {
                // Any failure, whether unparsable text or an element that is not a string, is
                // logged and turned into null instead of a JsonParseException. The field being
                // read then ends up null.
                return new DateTime(dateTimeFormat.parse(json.getAsString()));
            } catch (Exception e) {
                mLogger.e("exception");
                return null;
            }
        }
    }

    /**
     * Gson adapter that stores a Uri as its string form and rebuilds it with Uri.parse when
     * reading.
     */
    public class UriInOut implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
        public UriInOut() {
        }

        public JsonElement serialize(final Uri src, final Type srcType,
                                     final JsonSerializationContext context) {
            // src.toString() gives the full URI text, and Uri.parse in deserialize turns that same
            // text back into a Uri.
            return new JsonPrimitive(src.toString());
        }

        public Uri deserialize(final JsonElement json, final Type type,
                               final JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.getAsString());
        }
    }

}
