/*
 * Declares the PureMVC proxy contract that the client SDK uses for server calls: session and
 * login, groups and chat, feeds, communities, vendors, offerings, meetings, uploads, contacts and
 * assistant bots. Results come back in several ways: as an okhttp3 Call that the caller can keep,
 * inspect or cancel, through the listener interfaces nested here or in ISdkProxy, or, for
 * startSession alone, as a direct return value. The String constants name notifications, and the
 * nested interfaces are callbacks that particular methods accept. Most upload methods take their
 * listener through a WeakReference, so the caller, not the implementation, keeps that listener
 * alive.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatMessageParsedTextBody;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.community.CommunityInvitation;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupPhotoToUpload;
import com.belravan.client.sdk.dataobjects.group.GroupTask;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.job.JobActionType;
import com.belravan.client.sdk.dataobjects.job.JobCreateOffer;
import com.belravan.client.sdk.dataobjects.job.JobEntity;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTimes;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.RealTimeChannel;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemPendingVideoStream;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.ListProfessionalsInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.PendingVendorRecommendationInfo;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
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
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.modules.FileItemToMove;
import com.belravan.client.sdk.internal.modules.PreparedUploadFileItem;
import com.belravan.client.sdk.internal.modules.chat.FileToUpload;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.model.SendEmailRequest;
import com.belravan.client.sdk.model.media.UploadedFile;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.joda.time.DateTime;
import org.puremvc.java.multicore.interfaces.IProxy;

/**
 * Proxy interface for the server API calls.
 */
public interface IApiProxy extends IProxy
{
    //--------------------------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------------------------
    String NAME = "ApiProxy";

    /**
     * Notification names that PureMVC observers match by comparing the whole string, so each value
     * must stay unique among the names used in one core. As interface fields they are implicitly
     * public static final compile-time constants, which are copied into calling classes, so those
     * classes must be recompiled when a value changes.
     */
    String API_USER_ACTIVATE_RESULT_NOTIFICATION = "ApiUserActivateResult";
    String API_GROUP_CREATE_RESULT_NOTIFICATION = "ApiGroupCreateResult";
    String API_GROUP_UPDATE_RESULT_NOTIFICATION = "ApiGroupUpdateResult";
    String API_GROUP_LEAVE_RESULT_NOTIFICATION = "ApiGroupLeaveResult";
    String API_GROUP_DELETE_RESULT_NOTIFICATION = "ApiGroupDeleteResult";
    /**
     * These two values share a prefix but differ as whole strings, so an observer of
     * ApiGroupsListResult does not receive the explore-section list result.
     */
    String API_GROUPS_LIST_RESULT_NOTIFICATION = "ApiGroupsListResult";
    String API_EXPLORE_SECTION_GROUPS_LIST_RESULT_NOTIFICATION = "ApiExploreSectionGroupsListResult";

    String API_USER_UPDATE_RESULT_NOTIFICATION = "ApiUserUpdateResult";
    /**
     * Disconnect, connect and address lookup each have a separate error name and result name, so a
     * caller that waits on one of these operations must observe both names to see either outcome.
     */
    String API_GROUP_DISCONNECT_ERROR_NOTIFICATION = "ApiGroupDisconnectError";
    /**
     * The value drops the Result suffix that the constant's name carries, and so do the connect
     * and get-address values below. Observers match on the value, so any code that builds or
     * compares these strings must use the value itself and not a string made from the constant's
     * name.
     */
    String API_GROUP_DISCONNECT_RESULT_NOTIFICATION = "ApiGroupDisconnect";
    String API_GROUP_CONNECT_RESULT_NOTIFICATION = "ApiGroupConnect";
    String API_GROUP_CONNECT_ERROR_NOTIFICATION = "ApiGroupConnectError";
    String API_GROUP_GET_ADDRESS_RESULT_NOTIFICATION = "ApiGroupGetAddress";
    String API_GROUP_GET_ADDRESS_ERROR_NOTIFICATION = "ApiGroupGetAddressError";

    String API_ACTIVATION_TOKEN_SENT_NOTIFICATION = "ApiActivationTokenSent";
    String API_LOG_IN_ERROR_NOTIFICATION = "ApiLogInError";
    String API_LOGGED_IN_NOTIFICATION = "ApiLoggedIn";
    /**
     * Success and failure of configuration loading go out under different names, as the login pair
     * just above does.
     */
    String API_SERVER_CONFIGURATIONS_LOADED_NOTIFICATION = "ApiServerConfigurationsLoaded";
    String API_SERVER_CONFIGURATIONS_LOADING_ERROR_NOTIFICATION = "ApiServerConfigurationsLoadingError";

    /**
     * Unlike the names above this is an int, and it is still inlined into callers at compile time.
     * No unit is stated with it, so check what the receiving parameter expects before passing it
     * anywhere.
     */
    int DEFAULT_TIMEOUT = 5000;

    //--------------------------------------------------------------------------------------------
    // Listeners
    //--------------------------------------------------------------------------------------------

    interface onGroupDetailsUpdatedListener {
        /**
         * Receives the outcome of updateGroupWithTransientUsers, updateGroup and callGroupUsers.
         * The map's value type is a wildcard, so an implementation can read values only as Object
         * and must cast them. Details and error arrive in the same call, so the receiver should
         * check the error itself.
         */
        void onGroupDetailsUpdated(Map<String,?> details, SdkErrorMessage error);
    }

    interface RegisterToMessagingListener {
        /**
         * The callback for registerToMessagingInGroup. Both outcomes carry the GroupId, so one
         * listener can serve registrations for several groups and tell them apart.
         */
        void registeredToMessaging(GroupId groupId);
        /**
         * Failure carries a plain Exception here, while onGroupDetailsUpdatedListener uses an
         * SdkErrorMessage.
         */
        void registrationToMessagingFailed(GroupId groupId, Exception e);
    }

    interface ExtractLinkListener {
        /**
         * The callback for extractLink, which also returns a Call. Passing that same Call here
         * lets the caller match a result to the request it started.
         */
        void onLinkExtracted(Call call, boolean success, LinkData linkData);
    }

    interface UploadCallCompletionListener {
        /**
         * Shared by uploadFileItem, uploadChatFile, uploadStreamFileItem, createLinkFileItem,
         * createUserCollectionFile and createPhoto. Completion comes in two forms, a single
         * FileAttachment here or a list of UploadedFile below, so a listener used with several
         * upload methods should handle both.
         */
        public void onUploadAttachmentCallCompleted(Call call, boolean success, FileAttachment attachment);
        public void onUploadCallCompleted(Call call, boolean success, List<UploadedFile> files);
        /**
         * Every upload method that takes this listener returns void, so this callback is the only
         * place where the caller gets the Call, for example to cancel it with Call.cancel().
         */
        public void onUploadCallCreated(Call call);
        /**
         * The signature gives progress only as a float and fixes no range for it.
         */
        public void onUploadProgressChanged(float progress);
    }

    interface UploadVideoStreamPendingBlock {
        /**
         * The callback for createPendingVideoStreamsForItem and getVideoStreamsStatusForItem.
         * success and completed are separate flags, so the type allows a successful call that
         * reports completed as false.
         */
        public void onUploadStreamCallCompleted(boolean success, boolean completed, SocialFeedItemPendingVideoStream pendingVideoStream);
    }

    interface setUserLastMessageStateListener {
        /**
         * The callback for setUserLastMessageState. It hands back the GroupId and
         * ChatUserReceiptInfo types the request took, plus an SdkGroup.
         */
        void onCompleted(boolean success, GroupId groupId, SdkGroup sdkGroup, ChatUserReceiptInfo receiptInfo);
    }

    interface GetMassMessageListener {
        /**
         * The callback for getAssistantMassMessage. Only a success flag comes with the message,
         * with no error detail.
         */
        void onMessageReceived(boolean success, CallAssistMassMessage massMessage);
    }

    interface StatCreatedListener {
        /**
         * The callback for createStatEvent. It receives a list of profile id strings together with
         * the same kind of Call that createStatEvent returns.
         */
        void onStatCreated(Call call, boolean success, List<String> profileIds);
    }

    interface UpdateMessageListener {
        /**
         * The callback for updateAssistantMassSentMessage. It receives the message and a success
         * flag, but no Call.
         */
        void onMessageUpdated(boolean success, CallAssistMassMessage message);
    }

    interface UpdateBotListener {
        /**
         * Both updateAssistantBots and updateAssistantBlacklist report through this callback,
         * which gives a Call, a success flag and one bot.
         */
        void onBotUpdated(Call call, boolean success, CallAssistBot bot);
    }

    interface UpdatedBotsListener {
        /**
         * updateAssistantBots takes this alongside UpdateBotListener. This one receives only a
         * list of bots, with no Call or success flag, so on its own it cannot report a failure.
         */
        void onBotsUpdated(List<CallAssistBot> bots);
    }

    //--------------------------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------------------------

    void authenticateUser(ActivationData activationData, boolean guessResidenceArea);

    boolean isLoggedIn();

    boolean isUserLoggedInAndVerified();

    void clearCredentials();

    void login(String email, String password, boolean isNewLogin);

    void updateUserLocale(UserLocale userLocale);

    void forgotPassword(String email);

    void resendActivationCode();

    void resendEmailVerificationCode();

    void sendActivationCode(String phoneNumber, String uniqueKey);

    void sendActivationVoiceCode(String phoneNumber);

    void verifyPhoneNumber(String code);

    void updateTurpForUser(String otherUserIdOrVendorId, boolean postPayAddProviderCheckState, boolean rateOptionDismissed);

    void updateUser(User userObj);
    void reportUser(UserId userId);

    void createUser(User user);

    void loadTemplate(Map<String,Object> template);

    void createGroup(Group group);
    void deleteGroup(GroupId groupId);
    /**
     * Returns void and reports through onGroupDetailsUpdatedListener, so the caller gets no Call
     * handle with which to cancel this request.
     */
    void updateGroupWithTransientUsers(GroupId groupId, List<String> userIds, onGroupDetailsUpdatedListener listener);
    void createAdmin(String groupId, String email);
    void removeAdmin(String groupId, String userId);
    void reportGroup(GroupId groupId, Group.ReportAction reason);
    void createGroupTask(GroupTask task, GroupId groupId);
    void answerQuestionMessageInGroup(GroupId groupId, String chatMessageId, String questionId, String questionType, String answerValue);

    /**
     * The final on the listener parameter has no effect in an interface declaration;
     * implementations may declare the parameter with or without it.
     */
    void getProfileForObject(String currentId, boolean isContact, boolean isUserSearchContext, boolean isVendorRequested, final ISdkProxy.onProfileDetailsReceivedListener listener);

    void updateResidenceArea(User userObj);

    void joinGroup(GroupId groupId);
    void askToJoinGroup(GroupId groupId);
    void leaveGroup(GroupId groupId);
    /**
     * joinGroup, askToJoinGroup and leaveGroup just above return void, while this returns a Call
     * the caller can keep or cancel.
     */
    Call listPendingUsers(GroupId groupId);

    Call disconnectFromGroupWithId(GroupId groupId);
    /**
     * connectOptions is a wildcard-valued map, so an implementation can read its values only as
     * Object.
     */
    Call connectToGroupWithId(GroupId groupId, Map<String,?> connectOptions);
    void getGroupByGroupId(GroupId groupId, ISdkProxy.onGroupDetailsReceivedListener listener);

    /**
     * The only method here that returns its result directly and declares a checked exception. The
     * Session therefore exists when the call returns, and every caller must handle or rethrow
     * IOException.
     */
    Session startSession(String deviceId, boolean isNewSession, Map<String,?> launchOptions) throws IOException;
    void updatePushesInfoForUser(User user);
    /**
     * Overloaded below by a form that adds a hardReset flag and a RefreshSettingsListener; this
     * form takes only the version name.
     */
    void loadSettingsForAppVersion(String versionName);

    void endSession(ISessionProxy.SessionEndTransitionReason transitionReason);

    String getLoggedInUsersToken();

    String lastClientIp();
    User getLoggedInUser();

    DateTime serverTime();
    /**
     * Both of these helpers return int, so any interval or count of seconds they produce must fit
     * in 32 bits.
     */
    int intervalFixedForLocalTimeWithServerDate(DateTime serverDate);
    int secondsUntilExpirationForOnServerExpirationDate(DateTime expirationDate);

    /**
     * Takes a Set, so a channel that equals another under RealTimeChannel's equality appears only
     * once in a single request.
     */
    Call listenToRealTimeUpdatesOnChannels(Set<RealTimeChannel> channels);

    /**
     * The listener is held through a WeakReference, so the implementation does not keep it
     * reachable. The caller must hold a strong reference for as long as it wants callbacks,
     * because once the listener is collected, callbacks sent to it have nowhere to go.
     */
    void uploadFileItem(PreparedUploadFileItem fileItem, WeakReference<UploadCallCompletionListener> completionListenerReference, boolean multiPartUpload);
    void uploadChatFile(FileToUpload fileToUpload, WeakReference<UploadCallCompletionListener> completionListenerReference);
    /**
     * Unlike the other upload methods, this one takes the listener as a direct reference, so the
     * listener stays reachable for as long as the implementation holds it.
     */
    void uploadStreamFileItem(PreparedUploadFileItem fileItem, UploadCallCompletionListener completionListener);

    void createLinkFileItem(PreparedUploadFileItem fileItem, WeakReference<UploadCallCompletionListener> completionListenerReference);
    /**
     * This method and getVideoStreamsStatusForItem below both take the same PreparedUploadFileItem
     * and UploadVideoStreamPendingBlock, and both return a Call.
     */
    Call createPendingVideoStreamsForItem(PreparedUploadFileItem fileItem, UploadVideoStreamPendingBlock completionListener);
    Call getVideoStreamsStatusForItem(PreparedUploadFileItem fileItem, UploadVideoStreamPendingBlock completionListener);
    void createUserCollectionFile(PreparedUploadFileItem fileItem, WeakReference<UploadCallCompletionListener> completionListenerReference);
    void updateUserCollectionItem(UserCollectionItem item);
    void deleteUserCollectionItem(String itemId);

    /**
     * The overload below adds a Group.Filter. The two differ in arity, so even a null filter
     * argument resolves to the two-parameter form.
     */
    Call listGroups(GroupsListLoadInfo loadInfo);
    Call listGroups(GroupsListLoadInfo loadInfo, Group.Filter filter);

    Call listPublicActivityFeed(GroupsListLoadInfo groupsListLoadInfo);
    Call listPublicManagedActivityFeed(GroupsListLoadInfo groupsListLoadInfo);

    void updateCredentialsFromLocalLoginInfo(User user, String userId, String userToken);

    void getNetworkReviewersSummary(String userId);

    void getVendorFullReviewersSummary(String vendorId);

    void getReviewDetails(String reviewId, UserId userId);

    void getOffering(String id);

    void createOfferingItem(OfferingItem item, String insertionPointItemId);

    void getOfferingItem(String id, boolean showRejectedUsers);

    Call listOfferingItems(GroupsListLoadInfo loadInfo, List<OfferingProfileItem.Type> filter, UserId idToCheckOfferingsFor, boolean includeInactiveOfferings, boolean onlyWithPrice);

    void createJobOffer(JobCreateOffer jobOffer);

    <ParameterType> void startAction(JobActionType actionType, ParameterType parameter, JobEntity entity);

    void starVendor(String vendorId, boolean star);
    void updateRecommendation(PendingVendorRecommendationInfo recommendationInfo);
    /**
     * Returns a Call, while both deleteVendorWorkStat overloads below return void.
     */
    Call createVendorWorkStat(VendorWorkStatCreateInfo vendorWorkStatCreateInfo, boolean isOnReviewNotification);
    /**
     * Overloaded on UserId and String, so a bare null argument is ambiguous and does not compile;
     * cast it to the intended type.
     */
    void deleteVendorWorkStat(UserId vendorId);
    void deleteVendorWorkStat(String id);

    void getFeedItem(String feedItemId, boolean withDeepLink);
    /**
     * Vendor is written fully qualified here although the same class is imported above, and so is
     * OfferingProfileItem further down; each form names one class.
     */
    void updatePendingVendor(com.belravan.client.sdk.dataobjects.user.Vendor vendor);
    void deletePendingVendor(UserId id);
    void updateFeedItem(ActivityFeedItem feedItem);
    void managePublicFeedItem(String publicFeedItemId, ActivityFeedItem.ActionType type);
    void dismissMainFeedItem(ActivityFeedItem feedItem, ActivityFeedItem.Type type);

    void postChatterFeedItem(String message, GroupId groupId);
    void postFeedItemComment(String feedItemId, String text);
    void deleteFeedItemComment(String commentId);

    void getOrCreateOneOnOneGroup(UserId contactUser, String firstAttentionName, boolean hideStats, boolean noChatterMemberInvite, ChatMessage initialMessage);

    void moveOfferingProfileItem(String offeringItemIdToMove, String insertAfterItemId);
    void updateOfferingProfileItem(com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem item);
    void deleteOfferingProfileItem(String itemId, boolean forceHardDelete);

    void loadImageWithPicture(Picture picture);

    /**
     * The caller passes its own timeout here. DEFAULT_TIMEOUT is an int of the matching type, with
     * the unit caveat noted on it.
     */
    Call getPhoneNumberSMSInfo(String e164Format, int timeout, ISdkProxy.GetPhoneSmsInfoListener listener);

    void updateUserDefaultOrganization(String organization);

    void moveUserCollectionFile(FileItemToMove fileItemToMove);

    /**
     * The fuller overload of loadSettingsForAppVersion. hardReset and the RefreshSettingsListener
     * are reachable only through this form.
     */
    void loadSettingsForAppVersion(String versionName, boolean hardReset, ISdkProxy.RefreshSettingsListener listener);

    void updateFeedItemComment(String commentId, String text);

    void sendAddAsVendorResponse(boolean accept, UserId senderId, JobActionData actionData);

    void sendGAEventRequestAck(List<CallAssistGAEvent> events);

    void askAboutVendors(String messageUtf8, List<IProfileObject> usersContacts);

    Call listProfessionalsInSections(ListProfessionalsInSectionsInfo listInfo, String sectionId, int limit);
    Call searchUsersInSections(ListUsersInSectionsInfo itemInfo, String language, String nearestCountry);
    /**
     * Overloaded by the two-list form below. The arities differ, four parameters against two, so
     * calls that pass null arguments still resolve.
     */
    void inviteContacts(List<UserContact> userContacts, String message, ListUsersInSectionsInfo.ReturnInviteMessageType inviteType, boolean inviteAll);
    /**
     * This overload takes contacts to exclude and contacts to include instead of a single list with
     * an inviteAll flag.
     */
    void inviteContacts(List<UserContact> excludedUserContacts, List<UserContact> includedUserContacts);
    /**
     * Member changes come as separate lists of added members, removed members and invitations to
     * drop, so a single call can carry several edits to one community.
     */
    void updateCommunity(Community community, List<IProfileObject> newMembers, List<IProfileObject> removedMembers, List<CommunityInvitation> invitationsToRemove);
    void deleteCommunity(String communityId);
    void getCommunityDetails(String communityId, boolean isUserSearchContext);

    void joinCommunity(String communityId, String message);
    void joinCommunityWithToken(String communityId, String token);
    void leaveCommunity(String communityId);

    void answerJoinGroupRequest(GroupId groupId, UserId inviteUserId, boolean accepted);
    void createCommunity(Community community, List<IProfileObject> followingVendors);
    void likeFeedItem(String feedItemId, boolean isLiked);
    void followCommunity(String communityId, boolean isFollowing);

    void sendDeleteUserToken();

    void sendPushTo();

    /**
     * Returns void, so the created profile reaches the caller only through profileDetailsListener.
     */
    void createGuestUser(Location residenceArea, float residenceLocationAccuracy, String timezoneId, String clientId, boolean onBackgroundThread, ISdkProxy.onProfileDetailsReceivedListener profileDetailsListener);
    void deleteGuestUser(String guestAuthToken, ISdkProxy.onCompletedListener listener);

    void invitePendingVendors(List<Vendor> pendingVendors);

    Call sipAddressForGroupWithId(GroupId groupId);

    void sendEmailTo(SendEmailRequest sendEmailRequest);
    void cancelRetriableCalls();

    Call keepAliveSessionCallWithPolicy(NetworkRetryPolicy.PolicyType policy);

    /**
     * Schedules and meeting types each have get, create, update and list calls that return a Call.
     * deleteMeetingType and moveMeetingTypeItem below return void, so the caller cannot cancel
     * those two.
     */
    Call getMeetingSchedule(String meetingTypeId);
    Call createMeetingSchedule(MeetingSetup meetingSetup);
    Call updateMeetingSchedule(MeetingSetup meetingSetup);
    Call listMeetingTypes(boolean keepInBg);
    Call listMeetingSchedules(boolean keepInBg);
    Call getMeetingType(String meetingTypeId);
    Call createMeetingType(MeetingType meetingType, String scheduleIdentifier);
    Call updateMeetingType(MeetingType meetingType);
    Call listNextPossibleTimesAfter(OfferingPossibleTimes possibleTimes);
    void deleteMeetingType(MeetingType meetingType);
    void moveMeetingTypeItem(String meetingTypeUniqueId, String afterMeetingTypeUniqueId);
    void changeEmail(String newEmail);
    void changePhoneNumber(PhoneNo phoneNo);
    void changePrivacyForPastActivities(List<User.JobOfferPrivacyType> privacyStatuses, User.JobOfferPrivacyType newStatus);

    Call searchLocations(String query, Location.Type locationType);
    void getUserNotification(String notificationId);
    Call dismissVendorSuggestion(String notificationId);
    Call dismissUserNotification(String notificationId);

    Call checkVendorsToRate();

    void listPendingVendors(final ISdkProxy.onContactsCompletedListener listener);

    void sendVendorSuggestionResponse(boolean approve, String vendorId, JobActionData actionData);

    void getSharedFriendsSummary(UserId senderId);

    void getUserInsights(UserId senderId);

    void getVendorIntroRequestFromUs();

    void getVendorSuggestContext(String userId);
    void reinvite(String uninviteUserId, String email);
    void uninvite(String uninviteUserId, String email);

    Call getCommentsAnchor(String entityId, String entityType);

    void addCustomerSupport(GroupId groupId);

    /**
     * The second parameter is typed GroupId, so it identifies a group whatever its parameter name
     * says.
     */
    void reinvitePendingUserInGroup(UserId userId, GroupId adminUserId);

    void updateVendorRating(JobActionData jobActionData, UserId userId, boolean recentlyOnReviewedNotification);

    /**
     * Ending, starting, pausing and resuming media sharing are four separate calls on one GroupId,
     * and each returns a Call.
     */
    Call endMediaSharingOnGroup(GroupId groupId);

    Call startMediaSharingOnGroup(GroupId groupId);

    Call pauseMediaSharingOnGroup(GroupId groupId);

    Call resumeMediaSharingOnGroup(GroupId groupId);

    Call shareGroupLiveVideoWithInfo(SharedMediaInfo mediaInfo, GroupId groupId);

    /**
     * Photo sharing takes an extra int index that live-video sharing above does not.
     */
    Call shareGroupPhotoWithInfo(SharedMediaInfo mediaInfo, int index, GroupId groupId);

    /**
     * Like uploadFileItem, this holds its listener through a WeakReference, so the caller must
     * keep the listener strongly reachable.
     */
    void createPhoto(GroupId groupId, GroupPhotoToUpload photo, WeakReference<UploadCallCompletionListener> listener);

    Call registerToMessagingInGroup(GroupId groupId, RegisterToMessagingListener listener);

    Call setUserMuteState(boolean isMuted, GroupId groupId);

    Call listVendorProfileViewers(String vendorId);

    Call setUserConnectCallState(GroupUserState.ConnectCallState callState, GroupId groupId);

    void endorseContact(UserContact contact, UserSkill skill);

    void notifyNativeInvite(String contactId, boolean contactIsVendor, String offeredRoyaltyTokenOnError);

    /**
     * The search methods in this block take a query and a cursor string, while the list methods
     * take a GroupsListLoadInfo, apart from the organization-users list, which also takes an
     * organization id.
     */
    Call searchOrganizations(String query, String cursor);
    Call listOrganizations(GroupsListLoadInfo groupsListLoadInfo);
    Call searchOrganizationUsers(String query, String cursor, String organizationId);
    Call listOrganizationUsers(String organizationId, GroupsListLoadInfo groupsListLoadInfo);
    Call searchSkills(String query, String cursor);
    Call listSkills(GroupsListLoadInfo groupsListLoadInfo);
    Call listUserContacts(GroupsListLoadInfo groupsListLoadInfo);
    Call saveUserContact(UserContact contact);
    Call searchUserContacts(String query, String cursor);

    Call listUsersBySkill(String skillId, GroupsListLoadInfo groupsListLoadInfo);
    Call listUsersBySkillInfo(ListUsersBySkillInfo listUsersBySkillInfo, String cursor);

    Call listVendorWorkStatistics(UserId userId, String cursor);

    /**
     * Returns a Call and also reports through the listener. updateGroupWithTransientUsers and
     * callGroupUsers use the same listener type but return void.
     */
    Call updateGroup(Group group, onGroupDetailsUpdatedListener listener);

    Call getUserProductsAndServices(boolean returnProducts, boolean returnServices, ISdkProxy.ListReceivedListener listener);

    Call listRecommendedVendors(String location, int limit);

    Call listCustomersYouKnow(UserId userId, String nextCursor);

    Call listReviewers(String serviceId, boolean excludeLoggedInUser, String nextCursor);

    Call listVendorCommunities(String nextCursor, String query);

    Call listCommunityVendors(String communityId, String cursor);

    Call listCommunityVendorsInSections(String id, String nextCursor);

    Call listCommunityFollowers(String communityId, String cursor);

    Call listCommunityUsers(String communityId, String cursor);

    Call listCommunityInvitedUsers(String communityId, String cursor);

    Call listSharedFriends(UserId userId, String before);

    Call listPossibleReferences(String vendorId, String cursor);

    Call updateUserProducts(List<OfferingProduct> products, String nextCursor);

    Call updateUserServices(List<OfferingService> services, String nextCursor);

    /**
     * Takes both a requestedLimit and a cursor; callers paging by cursor still pass a
     * requestedLimit value.
     */
    Call listUserCommunities(String userId, boolean adminOnly, int requestedLimit, String cursor);

    Call listProfessionalsInSignup();

    Call searchBusinessCategories(String number, String query);

    Call listRecommendersYouKnow(UserId userId, String nextCursor);
    Call listReviewersYouKnow(UserId userId, String nextCursor);

    /**
     * Takes the group id as a plain String, as listGroupContent below does, while most group
     * methods here take a GroupId.
     */
    Call searchGroupContent(String groupId, String query, String language, ContentItem.Type type);

    Call listStarredVendors(String query);

    Call listGroupContent(String groupId, GroupsListLoadInfo groupsListLoadInfo, ContentItem.Type type);

    /**
     * The type filter and the communityId narrow the notifications listed, on top of the paging
     * carried in loadInfo.
     */
    Call listUserNotifications(GroupsListLoadInfo loadInfo, List<UserNotification.PendingNotificationType> types, String communityId);

    /**
     * Takes both filters and ids. The two methods below each take only one of these, so use this
     * one when a single request must carry both.
     */
    Call setReadNotifications(List<UserNotification.PendingNotificationType> filters, List<String> notificationIds);
    Call setReadUserNotifications(List<UserNotification.PendingNotificationType> filters);
    Call setReadUserNotificationsIds(List<String> notificationIds);

    Call listFeedItemComments(String feedItemId, String cursor);

    /**
     * Pages by an int page number here, while most list calls page by cursor string;
     * listRecommendingUsers below does the same.
     */
    Call listUserCollectionItems(GroupsListLoadInfo groupsListLoadInfo, UserId userId, int page);

    Call listNotifications(List<UserNotification.PendingNotificationType> types, String cursor);

    Call listActivityFeed(GroupsListLoadInfo groupsListLoadInfo, UserId userId, UserId currentUserId, ActivityFeedItem.Filter filter);

    Call listRecommendingUsers(UserId userId, String feedItemId, int page);

    /**
     * Takes both a cursor and a requestedPageSize, so the caller sets the page size on each
     * request.
     */
    Call listVendorsRecommendedByUser(UserId userId, String cursor, int requestedPageSize);
    Call listVendorsToRate(String query);

    Call searchUserMentions(String query);

    Call listMainFeedItems(boolean withContacts, boolean testPurpose, String cursor);
    Call listMainFeedOlderFriendsActivityItems(String filter);
    Call listActivityLog(List<UserNotification.PendingNotificationType> notificationTypes, String cursor);

    Call searchMyGroups(String query, String nextCursor);

    Call listSocialFeed(String filter);
    Call listPublicGroups(boolean fetchFixedSizeLists, boolean listForMainSection, GroupsListLoadInfo groupsListLoadInfo);
    Call searchMainAutocomplete(String query, String type, String cursor);

    Call searchMain(MainSearchInfo searchInfo, String query, String cursor);
    Call searchHomeAutocomplete();

    Call listSocialFeedInteractedItems(String type, SocialFeedItem.InteractionType filter, String cursor);

    Call getCalendarConnectToken();

    Call listSocialFeedItemComments(String feedItemId, String type, boolean sortOldestFirst, String cursor);

    /**
     * The first-page form takes no cursor and no sort flag; the method above takes both for later
     * pages.
     */
    Call listSocialFeedItemCommentsFirstPage(String feedItemId, String type);

    /**
     * Deleting a comment returns void, while posting and updating one below return a Call.
     */
    void deleteSocialFeedItemComment(SocialFeedItemComment comment);

    Call postSocialFeedItemComment(SocialFeedItemComment commentParams);

    Call updateSocialFeedItemComment(SocialFeedItemComment commentParams);

    /**
     * Returns a Call and also reports through setUserLastMessageStateListener with the resulting
     * SdkGroup.
     */
    Call setUserLastMessageState(ChatUserReceiptInfo receiptInfo, GroupId groupId, String messageId, setUserLastMessageStateListener listener);

    Call postSocialFeedItem(SocialFeedItem item);

    /**
     * Likes on posts and on comments are both set by a boolean, so the same method likes or
     * unlikes depending on isLiked or liked.
     */
    Call likeSocialFeedItem(SocialFeedItem item, boolean isLiked);

    Call updateSocialFeedItem(SocialFeedItem item);

    Call listObjectLikes(String objectId, SocialFeedItem.LikeType objectType, String cursor);

    void notifyAboutSocialShareForFeedItem(String postId, DateTime sharedDate, List<String> shareChannels);
    void deleteSocialFeedItem(SocialFeedItem feedItem);

    Call getSocialFeedItemPost(String postId);

    void deleteReview(String reviewId);

    Call createReview(JobActionData actionData, UserId senderId);

    Call likeSocialFeedItemComment(SocialFeedItemComment commentParams, boolean liked);

    Call listSocialFollowingObjects(List<ObjectTextMention.Type> objectTypes);

    /**
     * One method both follows and unfollows, as chosen by follow. The object's type travels as an
     * ObjectTextMention.Type next to its id.
     */
    void followSocialObject(ObjectTextMention.Type type, String objectId, boolean follow);

    /**
     * Takes a list of body lists, so several messages, each built from several parsed bodies, go
     * out in one request under one Call, along with a list of GroupIds.
     */
    Call sendChatMessagesWithBodies(List<List<ChatMessageParsedTextBody>> messagesParsedBodies, List<GroupId> groupIds);

    Call createDeepLink(DeepLinkInfo deepLinkInfo);
    Call createSharedExperienceDeepLink(DeepLinkInfo deepLinkInfo);
    /**
     * Returns the Call and also passes it to ExtractLinkListener, so the caller can tie the
     * callback to the request.
     */
    Call extractLink(String linkUrl, ExtractLinkListener extractLinkListener);

    Call checkUserContactsAvailability(ISdkProxy.onContactsAvailabilityListener onContactsAvailabilityListener);
    void informContacts(List<UserContact> informExcludingUserContacts, List<UserContact> informIncludingUserContacts, List<UserSkill> skills);
    /**
     * The two saveUserContacts overloads differ in arity and listener type. The three-parameter
     * form adds chunkSize and reports through onContactsCompletedListener.
     */
    Call saveUserContacts(List<UserContact> contacts, ISdkProxy.onCompletedListener listener);
    Call saveUserContacts(List<UserContact> contacts, ISdkProxy.onContactsCompletedListener listener, int chunkSize);

    void deleteUserWithToken(String userToken);

    void sendJoinCommunityResponse(boolean accepted, String communityId, String inviteId, String rejectReason);

    void inviteToJoinCommunityResponse(boolean accepted, String communityId, String inviteId);

    /**
     * Friendship requests go out to a single UserId here, or in bulk through
     * sendFriendshipRequestBulk. cancelFriendshipRequestToUser and sendFriendshipResponse below
     * also take one UserId each.
     */
    void sendFriendshipRequestToUser(UserId user);
    void sendAddAsVendorRequest(String contactOrUserId, boolean isContact);

    void unfriendUser(UserId targetUserId);

    void sendFriendshipResponse(boolean approved, UserId userId);

    void cancelFriendshipRequestToUser(UserId profileId);

    void sendAddAsVendorRequestBulk(String messageUtf8, List<IProfileObject> usersAndContacts);

    void allFriendsPVProfilesViewed();
    void updateContactsAppUser(User user);

    void upsertContactsAppUser(User appUser);

    Call listShareProvidersSuggestions();

    void sendFriendshipRequestBulk(List<IProfileObject> usersAndContacts);

    Call getStatEvents();

    /**
     * The same sync is run with isBgSync set differently depending on the caller.
     */
    Call syncAssistantBots(boolean isBgSync);

    Call createAssistantMassMessage(String messageName, CallAssistBot selectedBot, String bot);
    Call updateAssistantMassMessage(String massMessageId, String messageName, CallAssistBot bot, String websiteId);
    /**
     * The message comes back through GetMassMessageListener as well as through the returned Call.
     * isActivitiesList and bypassCache are two independent flags on the same request.
     */
    Call getAssistantMassMessage(String massMessageId, GetMassMessageListener getMassMessageListener, boolean isActivitiesList, boolean bypassCache);
    Call listAssistantMassMessages(String websiteId);
    Call createAssistantMassSentMessage(String massMessageId, List<UserContact> contacts, String channel);
    /**
     * Recipients change by two lists, contacts added as UserContact objects and contacts removed
     * as id strings, so additions and removals travel in one request.
     */
    Call updateAssistantMassSentMessage(CallAssistMassMessage massMessage, List<UserContact> addedContacts, List<String> removedContactsIds, UpdateMessageListener messageUpdatedListener, String sendingChannel);
    Call listAssistantMassSentMessages(String websiteId);
    Call getAssistantMassSentMessage(String sentMassMessageId);
    Call createAssistantRecipientGroup(String name, List<UserContact> contacts, String websiteId);
    /**
     * Takes an idempotency key, so a repeated update can carry the same key as the first. None of
     * the other recipient-group calls take one.
     */
    Call updateAssistantRecipientGroup(CallAssistRecipientsGroup recipientsGroup, List<String> removedContactsIds, String idempotencyKey);
    Call listAssistantRecipientGroups(String websiteId);
    Call getAssistantRecipientGroup(String recipientGroupId);
    /**
     * Deleting a recipient group needs both the websiteId and the group id, while
     * getAssistantRecipientGroup above needs only the group id.
     */
    Call deleteAssistantRecipientGroup(String websiteId, String recipientGroupId);
    Call deleteAssistantMassMessage(String id);

    Call getAssistantUserStates();

    Call createStatEvent(CallAssistBot.StatEvent eventType, List<String> data, StatCreatedListener statCreatedListener);

    Call checkExistenceOfEmail(String newEmail);

    Call listAssistantCalendars();
    void callGroupUsers(GroupId groupId, List<User> selectedContacts, onGroupDetailsUpdatedListener listener);
    Call startCallAndHangup(String callerId, String calleeNumber);
    Call disconnectCalendar(String calendarId);
    /**
     * Reports through two listeners at once: UpdateBotListener with a Call and success flag, and
     * UpdatedBotsListener with the bot list.
     */
    Call updateAssistantBots(List<CallAssistBot> bots, CallAssistWebsite website, UpdateBotListener listener, UpdatedBotsListener botsUpdatedListener);
    Call updateAssistantBlacklist(CallAssistBot bot, UpdateBotListener updateBotListener);
    Call getAssistantMassMessagesShortLists(int limit);
    void getJoinLinkforCommunity(String communityId, boolean revoke);

    Call updateAssistantRecommendedVendors(List<RecommendedVendor> recommendedVendors, String botId);
    Call getAssistantRecommendedVendors();
    Call listBotRecommendedVendors(String communityId, String cursor);

    Call vendorInstantSearch(String query);

    Call browseBusinessCategories(String categoryId);

    /**
     * Subscription state, purchase validation and PayPal purchase validation all report through
     * ISdkProxy.SubscriptionStateListener, so one listener can serve each of these calls.
     */
    Call getAssistantSubscriptionState(ISdkProxy.SubscriptionStateListener listener);
    Call validatePurchase(String purchaseId, String purchaseToken, boolean consumable, String offerId, String price, ISdkProxy.SubscriptionStateListener listener);
    Call getAndUpdateAssistantAIChatLimits(ISdkProxy.onCompletedListener listener);

    /**
     * Both AI chat methods take the same data and listener types. Only their names set them apart,
     * so choose by the behaviour of the implementation.
     */
    Call chatAIBotTransient(CallAssistAIChatData callAssistAIChatData, ISdkProxy.ChatAIBotListener completionListener);
    Call chatAIBot(CallAssistAIChatData callAssistAIChatData, ISdkProxy.ChatAIBotListener completionListener);

    Call getAssistantMultiAPI(boolean fetchGAEvents);

    Call getAssistantBots(List<CallAssistBot.Type> types, boolean includeMassMsgs, String uniqueKey);

    Call getAssistantWebsiteThemes();

    /**
     * Creates an order for a purchase id, country and product. validatePaypalPurchase below takes
     * an order id together with the purchase id.
     */
    Call createPaypalOrder(String purchaseId, String countryCode, String productId, ISdkProxy.PaypalOrderListener listener);
    Call validatePaypalPurchase(String orderId, String purchaseId, ISdkProxy.SubscriptionStateListener listener);

    Call startTrialSubscription();
    /**
     * Returns void, while createReview above returns a Call, so a caller cannot cancel this
     * deletion.
     */
    void deleteRecommendationForUser(UserId senderId, String recomId);
}
