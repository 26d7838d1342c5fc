/*
 * Declares the contract of the SDK's main PureMVC proxy: one object through which the app reaches
 * calls and media, chat and groups, contacts, search, feeds, communities, assistant bots, meetings
 * and payments. It extends IProxy, SdkInternalNotifications and SdkExternalNotifications, so any
 * implementation must meet all three contracts as well. Most operations return void and take ids,
 * paging numbers, flags and, for some, one of the nested listener interfaces, which then receives
 * the outcome. A few answer directly, such as isLoggedIn, loggedInUser, currentGroupInfoById and
 * calcPayPayment. Alongside the methods sit shared constants: the proxy name, push payload keys,
 * vibration timings, and enums for trigger types, sounds, connection state, failure handling and
 * push open targets.
 */
package com.belravan.client.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.MediaChannel;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.community.CommunityInvitation;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupTask;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.job.JobActionType;
import com.belravan.client.sdk.dataobjects.job.JobCreateOffer;
import com.belravan.client.sdk.dataobjects.job.JobEntity;
import com.belravan.client.sdk.dataobjects.job.PaymentData;
import com.belravan.client.sdk.dataobjects.job.RequestPaymentData;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTimes;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.picture.IPictureLoadListener;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.ListProfessionalsInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.PendingVendorRecommendationInfo;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.dataobjects.user.UserSkill;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.VendorWorkStatCreateInfo;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.IUserNotificationsProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.modules.FileItemToMove;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.chat.ChatFileMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatTextMessageContent;
import com.belravan.client.sdk.model.SendEmailRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jivesoftware.smackx.chatstates.ChatState;
import org.joda.time.DateTime;
import org.puremvc.java.multicore.interfaces.IProxy;

/**
 * ISdkProxy is the base proxy class to address the externally visible collection
 * of services available in the SDK-system.
 */
public interface ISdkProxy extends IProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * In PureMVC a proxy is registered with a facade and retrieved by its name string; this
     * constant gives every caller one shared value for that name. Like every field of an interface
     * it is implicitly public static final. Because it is a compile-time constant, it is inlined
     * into the classes that read it, so changing it requires recompiling those classes.
     */
    public static final String NAME = "SdkProxy";


    // #####################################
    // ################ CLASSES ############
    // #####################################

    /**
     * Keys used in push notification payloads.
     */
    class PushKeys {
        /**
         * Match payload data against each constant's value, not its name, because several differ.
         * GROUP_LAST_MESSAGE_ID holds "message_id", and GROUP_SORT_ORDER holds
         * "group_user_group_sort_order".
         */
        public static final String TYPE = "type";

        // inter-user data
        public static final String USER_ID = "user_id";
        public static final String FROM = "from";

        // group chat data
        public static final String GROUP_LAST_MESSAGE_AT = "group_last_message_at";
        public static final String GROUP_SORT_ORDER = "group_user_group_sort_order";
        /**
         * GROUP_ID and GROUP_ID2 are two distinct keys, "group_id" and "group_id2"; reading one
         * never yields the value stored under the other.
         */
        public static final String GROUP_ID = "group_id";
        public static final String GROUP_ID2 = "group_id2";
        /**
         * The value has no group prefix, unlike the other keys in this section, so it is the bare
         * "message_id".
         */
        public static final String GROUP_LAST_MESSAGE_ID = "message_id";
        public static final String GROUP_READ_RECV_INFO_COUNT_TYPE = "count_type";
        public static final String GROUP_MESSAGE_DONT_SHOW_IN_FG = "dont_show_in_fg";
        /**
         * "message" is a separate key from GROUP_LAST_MESSAGE_ID's "message_id"; the two must not
         * be swapped when reading a payload.
         */
        public static final String MESSAGE = "message";

        // community and feed data
        public static final String COMMUNITY_ID = "community_id";
        public static final String COMMENT_ID = "comment_id";
        public static final String POST_ID = "post_id";

        // Additional push metadata
        public static final String INVOICE_ID = "invoice_id";
        public static final String SOUND = "sound";
        /**
         * NOTIFICATION_ID and OPEN_TYPE are the only keys here whose values are upper case and
         * spelled exactly like the constant names; all the others are lower-case snake case.
         */
        public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
        public static final String OPEN_TYPE = "OPEN_TYPE";
        public static final String FEED_ITEM_ID = "feed_item_id";
        public static final String VENDOR_ID = "vendor_id";
        public static final String REVIEWED_USER_ID = "reviewed_user_id";
        public static final String TAG = "tag";
        public static final String REVIEWER_ID = "reviewer_id";
        public static final String RECOMMENDED_USER_ID = "recommended_user_id";
        public static final String RECOMMENDER_ID = "recommender_id";
        public static final String EXPLICIT_INCOMING_CALL = "explicit_incoming_call";

        /**
         * The private constructor keeps the holder from being instantiated, so its keys are read
         * statically as ISdkProxy.PushKeys.TYPE and so on. A class nested in an interface is
         * implicitly public and static, so no enclosing instance is needed.
         */
        private PushKeys() {}
    }

    /**
     * This listener has two abstract methods, so it cannot be written as a lambda; an
     * implementation must supply both the failure callback and the success callback. On success it
     * receives the CallAssistSubscription together with the approveUrl string. createPaypalOrder
     * takes this listener.
     */
    interface PaypalOrderListener {
        void onPaypalOrderCreateError();

        void onPaypalOrderCreated(CallAssistSubscription subscription, String approveUrl);
    }

    /**
     * Like the PayPal listener, it has two abstract methods and needs a full implementation rather
     * than a lambda. The error callback carries no detail, while the result callback delivers a
     * SubscriptionStateResult. getAssistantSubscriptionState(listener), validatePaypalPurchase and
     * validatePurchase accept it.
     */
    interface SubscriptionStateListener {
        void onSubscriptionStateReceivedError();

        void onSubscriptionStateResultReceived(SubscriptionStateResult result);
    }

    /**
     * Its single abstract method makes it a functional interface, so a lambda can implement it.
     * The success flag and the ListItemsResult arrive in the same call. getUserProductsAndServices
     * takes it.
     */
    interface ListReceivedListener {
        void onListReceived(boolean success, ListItemsResult result);
    }

    /**
     * A single-method interface that a lambda can implement. chatAIBot and chatAIBotTransient both
     * report through it, with the success flag first and the CallAssistAIChatData second.
     */
    interface ChatAIBotListener {
        void onChatAIBotMessageReceived(boolean success, CallAssistAIChatData chatData);
    }

    /**
     * Settings arrive as a raw Map<String, Object>, so each value has to be cast by the receiver.
     * refreshApplicationSettings takes this listener.
     */
    interface RefreshSettingsListener {
        void onSettingsRefreshed(boolean success, Map<String, Object> settings);
    }

    /**
     * Like the settings listener, it receives an untyped Map<String, Object> whose values the
     * caller must cast. getPhoneNumberSMSInfo takes it.
     */
    interface GetPhoneSmsInfoListener {
        void onPhoneSMSInfoReceived(boolean success, Map<String, Object> smsInfo);
    }

    /**
     * Used by the two-argument extractLink overload; the one-argument extractLink and
     * cancelExtractLink take no listener.
     */
    interface ExtractLinkListener {
        void onLinkExtracted(boolean success, LinkData linkData);
    }

    /**
     * The lower-case type name is kept as declared. Its one callback delivers four unnamed boolean
     * flags in a single call, so positions matter. listPendingVendors and newUploadContacts take
     * it.
     */
    interface onContactsCompletedListener {
        void onCompletedListener(boolean first, boolean second, boolean third, boolean fourth);
    }

    /**
     * contacts is typed List<?>, so the element type is not checked at compile time and the
     * receiver casts elements itself. checkUserContactsAvailability takes this listener.
     */
    interface onContactsAvailabilityListener {
        void onContactsAvailable(boolean available, List<?> contacts);
    }

    /**
     * onCompletedListener(boolean) is the only abstract method, so this is a functional interface
     * and a lambda is enough. The two default methods both funnel into it.
     * getAndUpdateAssistantAIChatLimits, deleteGuestUser and syncUserContacts accept it.
     */
    interface onCompletedListener {
        void onCompletedListener(boolean success);

        /**
         * A null error message means success.
         */
        default void onCompleted(String errorMessage) {
            // Any non-null string counts as failure, whatever its content. For example,
            // onCompleted(null) calls onCompletedListener(true), while onCompleted("timeout")
            // calls onCompletedListener(false).
            onCompletedListener(errorMessage == null);
        }

        /**
         * vendor and errorMessage are ignored: success depends only on profile being non-null. A
         * non-null profile with an error message still reports true, and a null profile reports
         * false even when errorMessage is null. A class that implements both this interface and
         * onProfileDetailsReceivedListener must override this method itself, because Java rejects
         * inheriting this default alongside the abstract method of the same signature there.
         */
        default void onProfileDetailsReceived(IProfileObject profile, Vendor vendor, SdkErrorMessage errorMessage) {
            onCompletedListener(profile != null);
        }
    }

    /**
     * getGroupDetailsById(GroupId, listener) takes it. The SdkGroup and the SdkErrorMessage are
     * delivered in one call, so the receiver inspects both.
     */
    interface onGroupDetailsReceivedListener {
        void onGroupDetailsReceived(SdkGroup group, SdkErrorMessage errorMessage);
    }

    /**
     * This has the same signature as the default method in onCompletedListener, but here it is
     * abstract.
     */
    interface onProfileDetailsReceivedListener {
        void onProfileDetailsReceived(IProfileObject profile, Vendor vendor, SdkErrorMessage errorMessage);
    }

    /**
     * sdkGroupsLocalDump takes it, and the whole SdkGroupsUpdate is handed over in one callback.
     */
    interface onSdkGroupsDumpReceivedListener {
        void onGroupsDumpReceived(SdkGroupsUpdate groupsUpdate);
    }

    /**
     * Enumerates the support operation types which may be requested by consumers.
     */
    enum OperationTriggerType {

        NOT_DEFINED,
        SYSTEM_TRIGGER,
        MANUAL_USER_TRIGGER,
        SESSION_TRIGGER,
        INTERNAL_INFO_TRIGGER;

        /**
         * Double-brace initialization builds an anonymous HashMap subclass whose instance
         * initializer fills it. Enum constants are created before later static fields, so values()
         * already returns all five constants when this runs. The map is private, and the code here
         * only reads it after class initialization.
         */
        private final static Map<String, OperationTriggerType> OPERATION_TRIGGER_TYPE_MAP = new HashMap<String, OperationTriggerType>() {{
            for (OperationTriggerType triggerType : OperationTriggerType.values()) {
                // name() returns the identifier exactly as declared, so the keys are strings such
                // as "SESSION_TRIGGER" and "NOT_DEFINED".
                put(triggerType.name(), triggerType);
            }
        }};

        /**
         * @return Trigger type by type name, or null if no value has that name.
         */
        public static OperationTriggerType getTriggerTypeByName(String triggerTypeName) {
            // Unlike valueOf, this never throws. An unknown name yields null instead of
            // IllegalArgumentException, and a null name also yields null, because HashMap.get
            // accepts a null key. For example, "MANUAL_USER_TRIGGER" returns MANUAL_USER_TRIGGER,
            // while "manual_user_trigger" returns null because matching is case-sensitive.
            return OPERATION_TRIGGER_TYPE_MAP.get(triggerTypeName);
        }
    }

    /**
     * Enumerates various types of sounds or vibrations to be played to notify the consumers
     * about some important system event.
     */
    enum MediaSoundType { NOT_DEFINED, VIBRATION, DOUBLE_VIBRATION, TRIPLE_VIBRATION, DOORBELL, INCOMING_CALL, PUSH_MESSAGE, PHONE_DIAL, WAITING_CALL }
    /**
     * These three long constants belong to the interface itself, not to MediaSoundType, and are
     * implicitly public static final compile-time constants inlined into callers. Taken together
     * they sum to 50 + 450 + 1200 = 1700.
     */
    long VIBRATION_PATTERN_VIBRATE_TIME = 450;
    long VIBRATION_PATTERN_SILENCE_TIME = 1200;
    long VIBRATION_PATTERN_DELAY_BEFORE_START = 50;

    /**
     * Enumerates possible types of main connection state with the backend, used as the return type for {@link ISdkProxy#sdkServiceConnectionState}
     */
    enum ServiceConnectionState { NO_CONNECTION, RESTARTING_CONNECTION, CONNECTION_ESTABLISHED }

    /**
     * Enumerates the types of various supported failure modes.
     */
    enum SdkFailureType { GENERAL, WEAK_NETWORK, SPECIAL_ERROR }

    /**
     * Enumerates the possible types of automatic application's behaviour when failure is encountered by SDK.
     */
    enum OnFailureTransitionType { NOT_DEFINED, SHOW_OVERLAY, SHOW_DIALOG }

    /**
     * Enumerates various known types of push notifications
     */
    enum PushOpenType {
        NOTIFICATIONS,
        USER_PROFILE,
        VENDOR_DETAILS,
        COMMUNITY_PROFILE,
        TRANSACTION_DETAILS,
        PAYMENT_REQUEST_DETAILS,
        PAYMENT_UPDATE_DETAILS,
        OPEN_CARDS,
        USER_POST
    };

    /**
     * This is the active communication link via which media is being sent or received
     * for the current communication.
     */
    MediaChannel activeMediaChannel();
    /**
     * Returns a list of supported options to send media stream with the specific
     * communication.
     */
    List<MediaChannel> availableMediaChannels();
    void selectMediaChannel(MediaChannel mediaChannel);
    /**
     * Returns the current log-in status for the SDK.
     */
    boolean isLoggedIn();
    /**
     * Returns the current log-in status for the currently verified user.
     */
    boolean isUserLoggedInAndVerified();
    /**
     * Specifies whether microphone of the device is currently enabled.
     */
    boolean isMicEnabled();
    /**
     * Returns a permitted state for the proximity sensor of this device.
     */
    boolean isProximityOn();
    /**
     * Specifies whether the device is connected via wifi.
     */
    boolean isWifiConnected();
    /**
     * Returns whether the speakerphone of this phone is currently enabled.
     */
    boolean getIsSpeakerModeEnabled();
    Context getAppContext();
    GroupId topGroupId();

    // #####################################
    // ############### FILE OPERATIONS #####
    // #####################################

    /** Returns a new file for a voice recording. */
    File getNewVoiceRecordFile();

    /** Attempts to cancel the download of the given contentItem. */
    void cancelDownloadingContentItem(ContentItem contentItem);

    /**
     * Takes the same ContentItem handle as downloadContentItem, progressForContentItem and
     * cancelDownloadingContentItem, and answers with a plain boolean rather than a progress value.
     */
    boolean hasContentItemStartedDownloading(ContentItem contentItem);

    /** Initiates download of contentItem */
    void downloadContentItem(ContentItem contentItem);

    /**
     * Returns the current download progress of file given by the contentItem.
     */
    int progressForContentItem(ContentItem contentItem);

    /**
     * Returns a thumbnail from the file denoted by the parameters.
     */
    RequestCreator loadContentThumbnail(ContentItem contentItem);

    /**
     * loadContentThumbnail returns a Picasso RequestCreator, which loads nothing until into, get
     * or fetch is called on it. This variant instead returns a Fresco ImageRequestBuilder, which
     * is only a description: build() produces the ImageRequest to hand to Fresco's pipeline or a
     * view.
     */
    ImageRequestBuilder loadContentThumbnailFB(ContentItem contentItem);

    /**
     * Returns request prepared to load network picture.
     */
    ImageRequestBuilder loadPicture(Picture picture);

    /**
     * This overload adds an explicit Picture.ThumbnailVariant to the one-argument loadPicture. It
     * also returns an unbuilt Fresco ImageRequestBuilder.
     */
    ImageRequestBuilder loadPicture(Picture picture, Picture.ThumbnailVariant thumbnailVariant);

    /**
     * Attempts to cancel the upload of contentItem
     */
    void cancelUploadingContentItem(ContentItem contentItem);

    /**
     * It takes no argument, so unlike cancelUploadingContentItem it cannot target a single item.
     */
    void cancelUploadingPhotos();

    /**
     * Takes one FileItemToUpload; the batch upload methods elsewhere take List<FileItemToUpload>.
     */
    void createShareLinkAndUploadFile(FileItemToUpload fileItem);

    // #####################################
    // ################ OPEN-CLOSE ACTIONS #
    // #####################################
    void setBadCredentials();

    OperationTriggerType operationTriggerTypeByNotificationType(String notificationType);

    // #####################################
    // #### RUNNING APPLICATION START STOP #
    // #####################################

    void startApplicationConnection();
    void startLoginApplication();
    void startLoadingApplicationData();
    void setUserActivatedAndWaitingForSetup();
    void expireTokenAfterRestart();
    void setUnexecutedDeepLink(Uri unexecutedDeepLink);
    Uri getUnexecutedDeepLink();
    void onApplicationStartup();
    void logout();
    boolean systemIsRunning();

    // #####################################
    // ################ PHONE CALL OPERATIONS
    // #####################################
    /**
     * Returns a bitmap that based on the parameters
     */
    Bitmap getResizedBitmap(Uri profileImage);
    /**
     * Toggles the camera
     */
    void switchBackFrontCameras();
    /**
     * For action of mute/unmute the microphone at any time
     */
    void switchMicEnabledState();
    /**
     * Enables or disables the microphone
     */
    void setMicEnabled(boolean value);

    /**
     * Specifies whether the speakerphone should be enabled or disabled
     */
    void setSpeakerModeEnabled(boolean value);

    /**
     * Specifies whether rear/front camera should be used for video streaming
     */
    void setUseBackCamera(boolean usingBackCamera);
    // #####################################
    // ################ MEDIA OPERATIONS ###
    // #####################################

    void photoSharingSessionChangedWithSelectedPhotoAtIndex(int selectedIndex);

    // #####################################
    // ############# PUSH
    // #####################################
    /**
     * Registers the app for push notifications.
     */
    void registerForPushNotifications();

    // #####################################
    // ################ ACCOUNT OPERATIONS #
    // #####################################

    void login(String username, String password);
    void createUser(User user);
    void verifyPhoneNumber(String verificationCode);
    void checkExistenceOfEmail(String email);
    void resendEmailVerificationCode();
    /**
     * Initiates the password-recovery via the server method.
     */
    void forgotPassword(String email);
    void changePhoneNumber(PhoneNo phoneNo);
    /**
     * Initiates the email-change via the server method.
     */
    void changeEmail(String email);
    /**
     * Both parameters are User.JobOfferPrivacyType values: a list of selected types plus one
     * separate new type for history.
     */
    void changePrivacyForPastActivities(List<User.JobOfferPrivacyType> selectedJobOfferPrivacyTypes, User.JobOfferPrivacyType newHistoryOfferPrivacyType);
    void deleteUserWithToken(String token);
    void sendDeleteUserToken();
    void updateUserLocale(UserLocale userLocale);
    void updateDefaultOrganizationForUser(User user);
    void upsertContactsAppUser(User user);
    /**
     * accepted picks between an acceptance and a rejection for vendorId; the JobActionData travels
     * with either answer.
     */
    void sendVendorSuggestionResponse(boolean accepted, String vendorId, JobActionData actionData);
    /**
     * The three String ids sit next to each other (communityId, inviteId,
     * pendingCommunityUserNotificationId), so the compiler cannot catch a swapped pair; keep the
     * declared order.
     */
    void sendJoinCommunityResponse(boolean accepted, String communityId, String inviteId, String pendingCommunityUserNotificationId);
    void checkVendorsToRate();
    void listVendorsToRate(int page);
    void notifyAboutSocialShareForFeedItem(String feedItemId, DateTime sharedAt, List<String> socialNetworks);
    void listVendorProfileViewers(int page);
    void getVendorIntroRequestFromUs();
    void listPendingVendors(onContactsCompletedListener listener);
    /**
     * The community listings here take an int offset, whereas listVendorsToRate and
     * listVendorProfileViewers take a page number.
     */
    void listCommunityVendors(String communityId, int offset);
    void listCommunityFollowers(String communityId, int offset);
    void listCommunityVendorsInSections(String communityId, int offset);
    void deletePendingVendor(UserId userId);
    void invitePendingVendors(List<Vendor> vendor);
    void updatePendingVendor(Vendor vendor);
    void newUserBecomeNonVendor();

    // #####################################
    // ############# Contacts
    // #####################################
    void listUserContacts(int limit);
    /**
     * Progress is reported through onContactsCompletedListener, and pageLimit is a separate int
     * after the listener.
     */
    void newUploadContacts(List<UserContact> userContacts, onContactsCompletedListener listener, int pageLimit);
    /**
     * Returns the count synchronously as an int, unlike the void listing methods around it.
     */
    int databaseContactsCount();
    void endorseContact(UserContact userContact, UserSkill skill);
    void notifyNativeInvite(String contactId, boolean asVendor, String offeredRewardToken);
    /**
     * message is sent as the invitation text; inviteAll invites all contacts.
     */
    void inviteContacts(List<UserContact> userContacts, String message, ListUsersInSectionsInfo.ReturnInviteMessageType inviteMessageType, boolean inviteAll);
    /**
     * This overload takes two List<UserContact> parameters of the same type. Passing excluded and
     * included in the wrong order still compiles, so the declared order has to be kept.
     */
    void inviteContacts(List<UserContact> excludedUserContacts, List<UserContact> includedUserContacts);
    /**
     * Has the same excluded-then-included list order as inviteContacts, plus the skills to send.
     */
    void informContacts(List<UserContact> excludedUserContacts, List<UserContact> includedUserContacts, List<UserSkill> skills);
    void inviteToJoinCommunityResponse(boolean joined, String communityId, String inviteId);
    void createDeepLink(DeepLinkInfo deepLinkInfo);
    void createSharedExperienceDeepLink(DeepLinkInfo deepLinkInfo);
    /**
     * offset and limit are adjacent ints, so a swap compiles unnoticed.
     */
    void listUserCollectionItems(UserId userId, int offset, int limit);
    void uploadUserCollectionFiles(List<UserCollectionFileItemToUpload> fileItems);
    void updateUserCollectionItem(UserCollectionItem item);
    void deleteUserCollectionFile(String id);
    /**
     * Moves take a FileItemToMove, while uploads take FileItemToUpload lists.
     */
    void moveUserCollectionFile(FileItemToMove fileItem);
    void updateUser(User user);

    // #####################################
    // ############### Offering operations
    // #####################################

    void getOfferingProfileItem(String offeringId);
    /**
     * includeInactiveOfferings also lists inactive items, onlyWithPrice leaves out items with no
     * price; page is passed as the number of items to skip.
     */
    void listOfferingItems(List<OfferingProfileItem.Type> offeringTypes, boolean includeInactiveOfferings, boolean onlyWithPrice, UserId vendorId, int page);
    /**
     * forceHardDelete is passed as a flag next to the item id.
     */
    void deleteOfferingProfileItem(String itemId, boolean forceHardDelete);
    void uploadOfferingItemFiles(List<FileItemToUpload> fileItems);
    void newUserBecomeVendor(User user);
    void updateOfferingProfileItem(OfferingProfileItem offeringProfileItem);
    /**
     * Places itemIdToMove after insertAfterItemId in the item order.
     */
    void moveOfferingProfileItem(String itemIdToMove, String insertAfterItemId);
    void updateResidenceArea(User user);
    void getOfferingOrderProfile(String offeringId);

    // #####################################
    // ############### Job operations
    // #####################################

    void createJobOffer(JobCreateOffer jobCreateOffer);
    <ParameterType> void startAction(JobActionType actionType, ParameterType parameter, JobEntity jobEntity);
    /**
     * Answers synchronously: it takes a PaymentData and returns a PaymentData, with no listener.
     */
    PaymentData calcPayPayment(PaymentData paymentData);
    /**
     * Returns its result directly, the same way calcPayPayment does, but for RequestPaymentData.
     */
    RequestPaymentData calcRequestPayment(RequestPaymentData requestPaymentData);

    // #####################################
    // ############### Assistant operations
    // #####################################

    void getAssistantMultiAPI(boolean fetchGAEvents);

    /**
     * This overload differs from the next one only by the trailing UpdatedBotsListener.
     */
    void updateAssistantBots(List<CallAssistBot> callAssistBotList, CallAssistWebsite website);
    void updateAssistantBots(List<CallAssistBot> callAssistBotList, CallAssistWebsite website, IApiProxy.UpdatedBotsListener listener);
    /**
     * The single-bot overloads use two different listener types, UpdateBotListener here and
     * UpdatedBotsListener below, so pick the one that matches the overload.
     */
    void updateAssistantBot(CallAssistBot bot, IApiProxy.UpdateBotListener listener);
    void updateAssistantBot(CallAssistBot callAssistBot);
    void updateAssistantBot(CallAssistBot callAssistBot, IApiProxy.UpdatedBotsListener listener);
    void updateAssistantBlacklist(CallAssistBot bot, IApiProxy.UpdateBotListener listener);
    /**
     * isBgSync is the only argument and is passed as a plain flag.
     */
    void syncAssistantBots(boolean isBgSync);
    void getAssistantBots(List<CallAssistBot.Type> botTypes);
    /**
     * includeMassMsgs also asks for the first mass messages; uniqueKey is passed back with the
     * result.
     */
    void getAssistantBots(List<CallAssistBot.Type> botTypes, boolean includeMassMsgs, String uniqueKey);
    void createAssistantRecipientGroup(String name, List<UserContact> recipients);
    /**
     * removedContactIds lists contact ids as strings, separate from the recipients already in the
     * CallAssistRecipientsGroup.
     */
    void updateAssistantRecipientGroup(CallAssistRecipientsGroup recipientsGroup, List<String> removedContactIds);
    void sendGAEventRequestAck(List<CallAssistGAEvent> uploadedEvents);
    void getAssistantRecipientGroup(String recipientGroupId);
    void deleteAssistantRecipientGroup(String recipientGroupId);
    void listAssistantRecipientGroups(int page);
    void getAssistantSubscriptionState();
    /**
     * This overload reports to a SubscriptionStateListener; the no-argument form above takes none.
     */
    void getAssistantSubscriptionState(SubscriptionStateListener listener);
    void listAssistantMassMessages(int page);
    void getAssistantMassMessagesShortLists(int limit);
    void getAssistantMassMessage(String massMessageId);
    /**
     * Like getAssistantSubscriptionState, this has a listener overload, here using
     * IApiProxy.GetMassMessageListener.
     */
    void getAssistantMassMessage(String massMessageId, IApiProxy.GetMassMessageListener listener);
    void createAssistantMassMessage(String name, CallAssistBot messageBot);
    void updateAssistantMassMessage(String id, String name, CallAssistBot callAssistBot);
    void deleteAssistantMassMessage(String id);
    void listAssistantMassSentMessages(int page);
    void getAssistantMassSentMessage(String massSentMessageId);
    void createAssistantMassSentMessage(String massMessageId, List<UserContact> targets);
    /**
     * Takes the message, the recipients, the contact ids to remove and an UpdateMessageListener;
     * the two list parameters have different element types, so swapping them would not compile.
     */
    void updateAssistantMassSentMessage(CallAssistMassMessage massMessage, List<UserContact> recipients, List<String> contactsToRemove, IApiProxy.UpdateMessageListener listener);
    void getAssistantUserStates();
    void sendTestWeeklyPushTo();
    void getAssistantWebsiteThemes();
    void loadTemplate(Map<String, Object> templateData);
    void updateAssistantRecommendedVendors(List<RecommendedVendor> vendors);
    void listAssistantRecommendedVendors();
    void listBotRecommendedVendors(String communityId, int offset);
    void cancelUpdateAssistantBots();
    /**
     * onCompletedListener is functional, so a lambda can be passed here.
     */
    void getAndUpdateAssistantAIChatLimits(onCompletedListener listener);
    void chatAIBot(CallAssistAIChatData chatAssistAIChatData, ChatAIBotListener listener);
    /**
     * Same parameters and listener type as chatAIBot.
     */
    void chatAIBotTransient(CallAssistAIChatData chatAssistAIChatData, ChatAIBotListener listener);
    void listCustomersYouKnow(UserId userId, int skip);
    /**
     * The statEvent applies to every id in botIds, and the result goes to StatCreatedListener.
     */
    void createStatEvent(CallAssistBot.StatEvent statEvent, List<String> botIds, IApiProxy.StatCreatedListener listener);
    void cancelCreatingStatEvent();
    void getStatEvents();

    // #####################################
    // ############### Meeting operations
    // #####################################

    /**
     * List meeting types in use by current user
     */
    void listMeetingTypes();
    /**
     * With keepInBg the result notification is sent on the network callback thread.
     */
    void listMeetingTypes(boolean keepInBg);
    /**
     * Creates a meeting type in the given schedule
     */
    void createMeetingType(MeetingType meetingType, String scheduleId);
    /**
     * Updates a meeting type
     */
    void updateMeetingType(MeetingType meetingType);
    /**
     * Moves a meeting type to another position
     */
    void moveMeetingTypeItem(String meetingTypeId, String afterMeetingTypeId);
    /**
     * Deletes a meeting type
     */
    void deleteMeetingType(MeetingType meetingType);
    /**
     * Retrieves a meeting type
     */
    void getMeetingType(String meetingTypeId);
    /**
     * List possible times for meeting type
     */
    void listNextPossibleTimesAfter(OfferingPossibleTimes possibleTimes);
    /**
     * Lists meeting schedules
     */
    void listMeetingSchedules(boolean keepInBg);
    /**
     * Retrieve a meeting schedule
     */
    void getMeetingSchedule(String meetingScheduleId);
    /**
     * Update a  meeting schedule state
     */
    void updateMeetingSchedule(MeetingSetup meetingSchedule);
    /**
     * Create a  meeting schedule per meeting type
     */
    void createMeetingSchedule(MeetingSetup meetingSchedule);
    /**
     * Lists connected calendars
     */
    void listAssistantCalendars();
    void getCalendarConnectToken();
    /**
     * Disconnects the given calendar from the user
     */
    void disconnectCalendar(String providerCalendarId);

    // #####################################
    // ############### Assistant operations
    // #####################################
    /**
     * AI Bot get payment link url
     */
    void createPaypalOrder(String planId, String returnUrl, PaypalOrderListener listener);
    /**
     * AI Bot cancel payment
     */
    void cancelPaypalOrder();
    /**
     * AI Bot validate payment
     */
    void validatePaypalPurchase(String planId, SubscriptionStateListener listener);
    /**
     * productId, purchase and planId are all Strings, with the isSubscription flag between them. A
     * swapped String compiles unnoticed, so the declared order matters.
     */
    void validatePurchase(String productId, String purchase, boolean isSubscription, String planId, SubscriptionStateListener listener);
    void startTrialSubscription();
    void cancelValidateSubscription();
    void cancelGetAssistantSubscriptionState();

    // #####################################
    // ############### Group Operations
    // #####################################

    /**
     * Returns information about existing group by its id.
     */
    SdkGroup currentGroupInfoById(GroupId groupId);

    /**
     * Attempts to retrieve detail information about the group by multiple parameters.
     */
    void getGroupDetailsById(GroupId groupId, onGroupDetailsReceivedListener listener);
    /**
     * This overload takes no onGroupDetailsReceivedListener, unlike the one above.
     */
    void getGroupDetailsById(GroupId groupId);
    void loadMoreMessagesFromHistory(GroupId groupId, int messagesCount);
    /**
     * Returns missed messages metadata for the group.
     */
    GroupMissedMessagesMetadata getMissedMessagesMetadata(GroupId groupId);
    /**
     * The connect-call state comes first and the GroupId second, the reverse of most group methods
     * here.
     */
    void setUserConnectCallState(GroupUserState.ConnectCallState connectedState, GroupId groupId);
    void startGroupConnectActionAfterFullDump(GroupId groupId);
    boolean isGroupTempById(GroupId groupId);
    void joinGroupChat(GroupId groupId);
    void leaveGroupChat(GroupId groupId);
    void listPendingUsers(GroupId groupId);
    void listGroupContentItems(GroupId groupId, ContentItem.Type contentType, int skip);
    void createGroupTask(GroupTask groupTask, GroupId groupId);
    void openOneOnOneGroupWithUser(UserId userId, ChatMessage message);
    void openOneOnOneIntroGroupWithUser(UserId userId, String introId, ChatMessage message);
    void openOneOnOneRefGroupWithUser(UserId userId, String referenceId, ChatMessage message);
    /**
     * Returns the OkHttp Call for the request. Call.cancel() lets the caller abort it, and the
     * outcome still goes to the listener.
     */
    Call checkUserContactsAvailability(onContactsAvailabilityListener listener);
    void callGroupAndTransientUsers(GroupId groupId, List<User> invitedUsers);
    boolean isCurrentUserSessionOnlineInGroup(SdkGroup groupInfo);
    boolean isCurrentUserSessionSharingMedia(SharedMediaInfo sharedMediaInfo);
    boolean isGroupLiveBeforeCurrentUser(SdkGroup groupInfo);
    boolean isGroupLiveBeforeCurrentUserSession(SdkGroup groupInfo);
    void prepareCall(SdkGroup groupInfo);
    /**
     * from and to are both Strings, so their order is not checked by the compiler.
     */
    void startCallAndHangup(String from, String to);
    /**
     * renderer is typed Object, so the compiler accepts any value here.
     */
    void startSharingLiveVideoInRenderer(Object renderer);
    /**
     * After the GroupId come four Strings in a row (messageId, questionId, questionType,
     * userInput), and any swap among them still compiles.
     */
    void answerQuestionMessageInGroup(GroupId groupId, String messageId, String questionId, String questionType, String userInput);
    void reinvitePendingUserInGroup(UserId groupUserId, GroupId groupId);
    void sendChatMessagesWithContents(List<ChatMessageContent> chatMessageContents, List<GroupId> recipientGroupIds);
    void sendChatLinkMessage(ChatTextMessageContent linkMessageContent);
    /**
     * Resend chat message to the group specified by id.
     */
    void resendChatMessage(GroupId groupId, ChatMessage localMessage);
    void sendChatTextMessage(ChatTextMessageContent textContent);
    void sendChatUserState(GroupId groupId, ChatState chatState);
    void redownloadChatMessage(GroupId groupId, ChatMessage message);
    void revalidateChatFiles(GroupId groupId);
    /**
     * The returned map is keyed by UserId, so lookups depend on UserId's equals and hashCode.
     */
    Map<UserId, ChatUserReceiptInfo> receiptInfosForMessage(GroupId groupId, ChatMessage message);
    void sendChatFileMessage(ChatFileMessageContent chatFileMessage);
    void startMediaSharingOnGroup(GroupId groupId, Object localRenderer);
    int getSdkServiceConnectionFailedStartAttempts();
    /**
     * This overload shares photos with a starting selectedImageIndex, whereas the overload above
     * takes an Object renderer.
     */
    void startMediaSharingOnGroup(GroupId groupId, List<IPhotoInfo> photos, int selectedImageIndex);
    /**
     * Same photo list and index shape as the photo overload of startMediaSharingOnGroup, with the
     * index named currentImageIndex.
     */
    void continuePhotoSharingOnGroup(GroupId groupId, List<IPhotoInfo> photos, int currentImageIndex);
    void shareGroupPhoto(SharedMediaInfo sharedMediaInfo, int photoIndex, GroupId groupId);
    /**
     * The result arrives through the IPictureLoadListener, and cancelSharedPhotoRetrieval takes
     * the same SharedMediaInfo and GroupId pair.
     */
    void retrieveSharedPhoto(SharedMediaInfo sharedMediaInfo, GroupId groupId, IPictureLoadListener listener);
    void cancelSharedPhotoRetrieval(SharedMediaInfo sharedMediaInfo, GroupId groupId);
    /**
     * player and renderer are both typed Object, so the compiler cannot tell them apart; keep
     * their order.
     */
    void playSharedVideo(SharedMediaInfo sharedMediaInfo, GroupId groupId, Object player, Object renderer);
    void cancelPlayingSharedVideo(SharedMediaInfo sharedMediaInfo, GroupId groupId);
    ServiceConnectionState sdkServiceConnectionState();
    /**
     * Returns the same ServiceConnectionState enum as sdkServiceConnectionState.
     */
    ServiceConnectionState sdkServiceConnectionWithRealFirstState();
    void informAboutFailedGroupsListRelatedRequest(SdkErrorMessage errorObject);
    /**
     * The dump arrives asynchronously through onSdkGroupsDumpReceivedListener rather than as a
     * return value.
     */
    void sdkGroupsLocalDump(onSdkGroupsDumpReceivedListener listener);
    void sendGroupsDumpNotificationWithConnectedGroup(GroupId groupId);
    void startSearchUserSkills(String searchValue);
    /**
     * Continues from the saved cursor when searchValue matches the running search, else restarts.
     */
    void loadNextPageForSearchUserSkills(String searchValue);
    void startSearchUsers(String searchValue, String organizationId);
    void stopUsersSearch();
    void loadNextPageForSearchUsers(String searchValue, String organizationId);
    void stopUserSkillsSearch();
    void startSearchUserContacts(String searchValue);
    void loadNextPageForSearchUserContacts(String searchValue);
    void stopUserContactsSearch();
    void startSearchOrganizations(String searchValue);
    void loadNextPageForSearchOrganizations(String searchValue);
    void stopOrganizationsSearch();
    void startSearchGroupContentFiles(String searchValue, GroupId groupId);
    void loadNextPageForSearchGroupContentFiles(String searchValue, GroupId groupId);
    void stopGroupContentFilesSearch();
    void startSearchGroupContentLinks(String searchValue, GroupId groupId);
    void loadNextPageForSearchGroupContentLinks(String searchValue, GroupId groupId);
    void stopGroupContentLinksSearch();
    void startSearchInMyGroups(String searchValue);
    void loadNextPageForSearchInMyGroups(String searchValue);
    void stopMyGroupsSearch();
    /**
     * This overload selects groups by Group.Filter with an explicit page and per-page count.
     */
    void listGroups(Group.Filter groupFilter, int page, int itemOnPageCount);
    void listNextGroupsPage(OperationTriggerType triggerType, int pageForLoad);

    /**
     * This overload takes an OperationTriggerType and a forceLoad flag instead of a filter and
     * page numbers; listNextGroupsPage takes the trigger plus pageForLoad.
     */
    void listGroups(OperationTriggerType triggerType, boolean forceLoad);

    /**
     * residenceLocationAccuracy is a float; its unit is not shown here.
     */
    void createGuestUser(Location location, float residenceLocationAccuracy, String timezoneId, String clientId, boolean onBackgroundThread);
    /**
     * The outcome goes to an onCompletedListener, which also accepts a lambda.
     */
    void deleteGuestUser(String communityId, onCompletedListener listener);


    void startSearchSocialUserMentions(String term);
    void stopSocialUserMentionsSearch();
    // #####################################
    // ############### Search Operations
    // #####################################

    void startMainSearch(MainSearchInfo searchInfo, String query);

    /**
     * Loads next page for main search with some query.
     */
    void loadNextPageForMainSearchWithQuery(String query);

    /**
     * Stops main search if it presented.
     */
    void stopMainSearch();

    /**
     * query and override are both Strings, so their order is unchecked.
     */
    void startMainSearchAutocompleteWithQuery(String query, String override);

    /**
     * Starts autocomplete query
     */
    void startHomeSearchAutocomplete();

    /**
     * Stop main search autocomplete if it presented.
     */
    void stopMainSearchAutocomplete();

    /**
     * This overload takes the BusinessCategory object, and the next one takes only its id string.
     */
    void browseBusinessCategories(BusinessCategory businessCategory);

    void browseBusinessCategories(String businessCategoryId);

    void startSearchBusinessCategories(String query);

    void loadNextPageForSearchBusinessCategories(String query);

    void stopBusinessCategoriesSearch();

    void startVendorInstantSearch(String query);
    void stopVendorInstantSearch();

    void loadNextPageForSearchUserInSections(String searchQuery);

    // #####################################
    // ############## Users
    // #####################################
    User loggedInUser();
    void getUserProfile();
    void deleteDefaultOrganizationForCurrentUser();
    void listOrganizations(int skip);
    void listOrganizationUsers(String organizationId, int skip);
    /**
     * isUserSearchContext is sent to the server as is_user_search_context.
     */
    void getOtherUserAndVendorProfile(UserId otherUserId, boolean isUserSearchContext);


    /**
     * Returns the User directly. forceLoadFromServer is the only switch, and
     * getCachedOtherUserProfile takes no such flag.
     */
    User getOtherUserProfile(UserId otherUserId, boolean forceLoadFromServer);
    User getCachedOtherUserProfile(UserId userId);
    void createReview(JobActionData jobActionData, UserId reviewedUserId);
    void deleteReview(String reviewId);
    void updateSocialFeedItemComment(SocialFeedItemComment comment);
    void listVendorWorkStatistics(UserId userId, int page);
    /**
     * The two overloads differ only in id type, UserId here and String below.
     */
    void deleteVendorWorkStat(UserId userId);
    void deleteVendorWorkStat(String userId);
    /**
     * isOnReviewNotification picks the OnNotification variants of the result notifications.
     */
    void createVendorWorkStat(VendorWorkStatCreateInfo vendorWorkStatCreateInfo, boolean isOnReviewNotification);
    void deleteSocialFeedItem(SocialFeedItem feedItem);
    void listVendorFullReviewers(String vendorId, int skip);
    void listReviewersYouKnow(UserId userId, int skip);
    /**
     * The review reviewId for the user userId.
     */
    void getReviewDetails(String reviewId, UserId userId);
    void listPublicManagedActivityFeed(int skip);
    void managePublicFeedItem(String feedItemId, ActivityFeedItem.ActionType actionType);
    void listNotifications(List<UserNotification.PendingNotificationType> types, int offset);
    void listActivityLog(List<UserNotification.PendingNotificationType> types, int offset);
    void setReadNotifications(List<UserNotification.PendingNotificationType> types, List<String> notificationIds);
    void listUserNotifications(List<UserNotification.PendingNotificationType> types, int page);
    /**
     * Same as the two-argument listUserNotifications, with an extra communityId String.
     */
    void listUserNotifications(List<UserNotification.PendingNotificationType> types, int page, String communityId);
    void dismissUserNotification(String notificationId);
    void getNetworkReviewersSummary(String vendorId);
    void getVendorFullReviewersSummary(String vendorId);
    void listUserSkills(int skip);
    /**
     * maxResultsCount caps how many results are fetched in total; a negative value loads one page.
     */
    void listUserSkills(int skip, int maxResultsCount);
    void listRecommendersYouKnow(UserId userId, int skip);
    /**
     * Page 0 starts the listing and a higher page continues it; limit is the requested page size.
     */
    void listRecommendingUsers(UserId vendorId, int page, int limit);
    void listRecommendedVendors(int page, int limit);
    /**
     * userId and override are both UserId, so a swap compiles unnoticed.
     */
    void listActivityFeedItems(ActivityFeedItem.Filter type, UserId userId, int publicPageLimit, UserId override);
    void listPublicActivityFeedItems(int skip);
    /**
     * withContacts and testPurpose are sent with a fresh load; loadNextPage continues the current
     * listing instead.
     */
    void listMainFeedItems(boolean withContacts, boolean testPurpose, boolean loadNextPage);
    void listProfessionalsInSections(ListProfessionalsInSectionsInfo sectionsInfo, int page);
    void listProfessionalsForWelcome();
    void getVendorSuggestContext(String vendorId);
    void dismissVendorSuggestion(String vendorId);
    void listSharedFriends(UserId userId, int skip);
    void allFriendsPVProfilesViewed();
    void starVendor(String vendorId, boolean star);
    void listStarredVendors(int page);
    void sendFriendshipRequestToUser(UserId userId);
    void listUsersBySkill(String skillId, int skip);
    void listUsersBySkillInfo(ListUsersBySkillInfo listUsersBySkillInfo, int skip);
    /**
     * approved sends an approval, otherwise a rejection.
     */
    void sendFriendshipResponse(boolean approved, UserId userId);
    void sendFriendshipRequestBulk(List<IProfileObject> usersAndContacts);
    void dismissMainFeedItemByType(ActivityFeedItem.Type feedItemType);
    void dismissMainFeedItem(ActivityFeedItem feedItem);
    void listMainFeedOlderFriendsActivityItems();
    void cancelListingMainFeedOlderFriendsActivityItems();
    void postChatterFeedItem(String message, GroupId groupId);
    void unfriendUser(UserId friendProfileId);
    void cancelFriendshipRequestToUser(UserId userId);
    /**
     * feedItemId and retrieveFeedsPageFeedItems are both Strings, and their order is unchecked.
     */
    void getCommentsAnchor(String feedItemId, String retrieveFeedsPageFeedItems);
    /**
     * returnProducts and returnServices are adjacent booleans, so a swap compiles unnoticed; the
     * result arrives through ListReceivedListener.
     */
    void getUserProductsAndServices(boolean returnProducts, boolean returnServices, ListReceivedListener listReceivedListener);
    void listPossibleReferences(String vendorId, int page);
    /**
     * The user id is a String here, while sendAddAsVendorResponse below takes a UserId.
     */
    void sendAddAsVendorRequest(String userId, boolean isContact);
    void sendAddAsVendorResponse(boolean accepted, UserId userId, JobActionData jobActionData);
    void sendAddAsVendorRequestBulk(String message, List<IProfileObject> usersAndContacts);

    void authenticateUser(ActivationData activationData, boolean guessResidenceArea);
    void updateContactsAppUser(User profile);
    void updateUserProducts(List<OfferingProduct> productsEdit);
    void updateUserServices(List<OfferingService> servicesEdit);
    /**
     * Completion goes to an onCompletedListener.
     */
    void syncUserContacts(List<UserContact> userContacts, onCompletedListener listener);
    void saveUserContact(UserContact userContact);
    /**
     * Returns the UserContact synchronously for the given contact id string.
     */
    UserContact getContactProfile(String contactId);
    /**
     * The flags are sent as the post-pay add-provider check state and the rate-option dismissal.
     */
    void updateTurpForUser(String userId, boolean postPayAddProviderCheckState, boolean rateOptionDismissed);
    void resendPhoneNumberVerificationCode();
    void getUserInsights(UserId id);
    void getOffering(String stringId);
    void getUserNotification(String notificationId);

    void setReadUserNotificationsIds(List<String> readUserNotificationsIds);
    
    void updateFeedItem(ActivityFeedItem activityFeedItem, List<FileItemToUpload> itemToUpload);
    void getBecomeVendorSummary();

    boolean hasCredentials();

    /**
     * phoneNumber and uniqueKey are both Strings, so their order is unchecked.
     */
    void sendActivationCode(String phoneNumber, String uniqueKey);

    void sendActivationVoiceCode(String phoneNumber);

    void deleteRecommendationForUser(UserId userId, String id);

    /**
     * afterItemId places the new item after an existing one, and the assets are uploaded as
     * FileItemToUpload entries.
     */
    void createOfferingItem(OfferingItem toBeCreatedItem, String afterItemId, List<FileItemToUpload> assets);

    void updateUserFromActivationData(ActivationData activationData);

    void uploadWebsiteAttachments(List<FileItemToUpload> selectedAssets);

    void uploadWebsiteVideoAttachments(List<FileItemToUpload> selectedAssets);

    void updateVendorRating(JobActionData jobActionData, UserId reviewedUserId, boolean recentlyOnReviewedNotification);

    /**
     * Returns the token String directly.
     */
    String getLoggedInUserToken();

    /**
     * The three list parameters have different element types: two List<IProfileObject> for new and
     * removed members, then List<CommunityInvitation>. newMembers and removedMembers share a type,
     * so their order matters.
     */
    void updateCommunity(Community community, List<IProfileObject> newMembers, List<IProfileObject> removedMembers, List<CommunityInvitation> invitationsToRemove);

    void createCommunity(Community community, List<IProfileObject> pendingUsers);

    void updateRecommendation(PendingVendorRecommendationInfo pendingVendorRecommendationInfo);

    /**
     * page and limit are adjacent ints, so a swap compiles unnoticed.
     */
    void listVendorsRecommendedByUser(UserId providingUserId, int page, int limit);


    void startSearchUsersInSections(ListUsersInSectionsInfo listUsersInSectionsInfo, String query);

    void listVendorCommunities(String vendorId, int offset);

    void deleteCommunity(String communityId);

    /**
     * isUserSearchContext has the same meaning here as in getOtherUserAndVendorProfile.
     */
    void getCommunityDetails(String communityId, boolean isUserSearchContext);

    void stopUsersInSectionsSearch();

    // #####################################
    // ############### Social Feed Operations
    // #####################################
    void listSocialFeed(boolean loadNextPage);
    /**
     * The paging flag is named listNextPage here and loadNextPage in listSocialFeed.
     */
    void listSocialFeedInteractedItems(UserId userId, SocialFeedItem.InteractionType interactionType, boolean listNextPage);
    void followCommunity(String communityId, boolean follow);
    /**
     * The object is identified by an ObjectTextMention.Type plus an id string, and follow chooses
     * between following and unfollowing.
     */
    void followSocialObject(ObjectTextMention.Type objectType, String objectId, boolean follow);
    void listSocialFollowingObjects(List<ObjectTextMention.Type> entityTypes);

    void postSocialFeedItem(SocialFeedItem socialFeedItem);

    void cancelPostSocialFeedItemProcess();

    void uploadSocialVideoStreamItems(List<FileItemToUpload> selectedAssets);

    /**
     * Takes the same List<FileItemToUpload> shape as uploadSocialVideoStreamItems.
     */
    void resumeUploadSocialVideoStreamItems(List<FileItemToUpload> selectedAssets);

    /**
     * Returns the SocialFeedItem.UploadStatus directly rather than through a notification.
     */
    SocialFeedItem.UploadStatus getUploadingSocialVideoStreamItemsStatus();

    void cancelUploadingSocialVideos();

    void listCommunityUsers(String communityId, int offset);

    void listCommunityInvitedUsers(String communityId, int offset);

    /**
     * lastCursor continues a page; force skips cached comments.
     */
    void listSocialFeedItemComments(String feedItemId, String lastCursor, boolean force, String additionalCommentId);

    void getSocialFeedItemPost(String postId);

    void postSocialFeedItemComment(SocialFeedItemComment feedItemComment);

    void deleteSocialFeedItemComment(SocialFeedItemComment feedItemComment);
    
    void likeSocialFeedItem(SocialFeedItem socialFeedItem, boolean liked);

    /**
     * Lists likes for an object id of the given SocialFeedItem.LikeType, one page at a time.
     */
    void listObjectLikes(String objectId, SocialFeedItem.LikeType likeType, int page);

    void likeSocialFeedItemComment(SocialFeedItemComment feedItemComment, boolean liked);

    void cancelAllContentDownloads(GroupId id);

    void listShareProvidersSuggestions();

    // #####################################
    // ############### Sync Operations
    // #####################################

    void onGroupWentOffline(GroupId groupId);

    // #####################################
    // ############### Communities
    // #####################################

    void listUserCommunities(String userId, int offset, boolean adminOnly, int limit);

    void stopListingUserCommunities();

    void leaveCommunity(String communityId);

    /**
     * message is sent with the join request unless it is empty.
     */
    void joinCommunity(String communityId, String message);

    /**
     * token and authToken are both Strings, and their order is unchecked.
     */
    void joinCommunityWithToken(String token, String authToken);

    /**
     * communityId and stringId are both Strings, so a swap compiles unnoticed.
     */
    void createAdmin(String communityId, String stringId);
    
    void removeAdmin(String communityId, String communityUserId);

    /**
     * revoke asks the server to revoke the current join link.
     */
    void getJoinLinkforCommunity(String communityId, boolean revoke);

    /**
     * reinvite and uninvite both take communityId followed by pendingInviteId.
     */
    void reinvite(String communityId, String pendingInviteId);

    void uninvite(String communityId, String pendingInviteId);


    // #####################################
    // ############### Group Operations
    // #####################################
    String lastClientIp();

    void deleteGroup(GroupId groupId);

    void createGroup(Group group);

    void updateGroup(Group group);

    /**
     * endMediaSharingOnGroup, pauseMediaSharingOnGroup and resumeMediaSharingOnGroup take only the
     * GroupId.
     */
    void endMediaSharingOnGroup(GroupId groupId);

    void pauseMediaSharingOnGroup(GroupId groupId);

    void resumeMediaSharingOnGroup(GroupId groupId);

    void askAboutVendors(String message, List<IProfileObject> groupCandidates);


    // #####################################
    // ############### Sync Operations
    // #####################################

    void listPublicGroups(boolean fetchFixedSizeLists, int skip);

    void listPublicGroupsInExploreSection();

    /**
     * These comment and like operations work on raw id and text strings, while the socialFeed
     * counterparts take SocialFeedItem and SocialFeedItemComment objects.
     */
    void deleteFeedItemComment(String commentId);

    void updateFeedItemComment(String itemId, String commentText);
    
    void likeFeedItem(String objectId, boolean liked);

    void postFeedItemComment(String objectId, String commentText);

    void listFeedItemComments(String postId, int skip);

    /**
     * withDeepLink is passed as a flag next to the item id.
     */
    void getFeedItem(String itemId, boolean withDeepLink);

    // #####################################
    // ############### Application operations
    // #####################################

    void playSoundWithType(MediaSoundType mediaSoundType);
    /**
     * Returns the SdkConfigurationData synchronously.
     */
    SdkConfigurationData getConfigData();
    void refreshApplicationSettings(RefreshSettingsListener listener);
    void extractLink(String link);
    /**
     * Cancellation is keyed by the same link string that was passed to extractLink.
     */
    void cancelExtractLink(String link);
    boolean systemIsBlockedForExternalEvents();
    boolean isNetworkReachable();
    /**
     * This overload reports to an ExtractLinkListener, unlike the one-argument extractLink.
     */
    void extractLink(String link, ExtractLinkListener listener);
    void addCustomerSupport(GroupId customerSupportGroupId);
    void sendEmail(SendEmailRequest emailRequest);

    /**
     * connectToGroup and disconnectFromGroup both take SwitchGroupsActionData, for the current and
     * the previous group respectively.
     */
    void connectToGroup(SwitchGroupsActionData currentGroup);
    void disconnectFromGroup(SwitchGroupsActionData previousGroup);

    void joinToGroup(GroupId groupId);

    void reportGroup(GroupId groupId, Group.ReportAction reportAction);

    void leaveGroup(GroupId groupId);

    void reportUser(UserId userId);

    /**
     * isAllowed decides the answer for userCandidate in groupId.
     */
    void answerJoinGroupRequest(GroupId groupId, UserId userCandidate, boolean isAllowed);

    void askToJoinGroup(GroupId groupId);

    /**
     * Returns the message id String directly for the given group.
     */
    String lastChatNotificationMessageId(GroupId groupId);

    /**
     * timeout sets the request timeout; -1 keeps the default.
     */
    void getPhoneNumberSMSInfo(String phoneNumber, int timeout, GetPhoneSmsInfoListener listener);

    /**
     * Extra data arrives in an Android Bundle, and completion goes to
     * OnRemoteChatMessageNotificationProcessedListener.
     */
    void processLastReadRecvMessageInfoNotification(GroupId groupId,
                                                    Bundle options,
                                                    IUserNotificationsProxy.OnRemoteChatMessageNotificationProcessedListener listener);

    /**
     * dateAsLong is a boxed Long, so callers may pass null, unlike the primitive count. The
     * message time also comes separately as a DateTime. from, optString and callId are Strings at
     * different positions, and the compiler cannot catch misplaced ones.
     */
    void processRemoteChatMessageNotification(GroupId groupId,
                                              Long dateAsLong,
                                              String from,
                                              String optString,
                                              DateTime messageDate,
                                              Bundle options,
                                              int count,
                                              boolean foregroundMessagePresentAndHasSameId,
                                              boolean isPushSoundEnabled,
                                              String callId,
                                              IUserNotificationsProxy.OnRemoteChatMessageNotificationProcessedListener listener);

    /**
     * Takes only the GroupId and an OnRemoteNotificationProcessedListener, a different listener
     * type from the chat-message variants above.
     */
    void processRemoteIncomingCallNotification(GroupId groupId, IUserNotificationsProxy.OnRemoteNotificationProcessedListener listener);

    /**
     * The search is restricted by Location.Type, and stopLocationsSearch takes no argument.
     */
    void searchLocations(String query, Location.Type locationType);

    void getSharedFriendsSummary(UserId userIdTo);

    void updateSocialFeedItem(SocialFeedItem feedFragment);

    void stopLocationsSearch();
}
