package com.belravan.client.sdk.internal;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.FileItemToMove;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.UploadFilesProxy;
import com.belravan.client.sdk.internal.modules.UploadVideosProxy;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.rules.UserLoggedInRuleSet;
import com.belravan.client.sdk.rules.UserUpdatedRuleSet;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.rules.puremvc.RuleSetCommandAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SdkProxy extends Proxy implements ISdkProxy {
    private final Logger logger = new Logger(this);

    /**************************/
    /*   Private members */
    /**************************/
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private ApiProxy apiProxy;
    private SessionProxy sessionProxy;
    private MainDatabaseProxy mainDatabaseProxy;
    private IConfigurationsProxy configurationsProxy;
    private UploadFilesProxy mUploadFilesProxy;
    private UploadVideosProxy mUploadVideosProxy;
    private SdkGroupFSMProxy groupsStateMachine;
    private final Lock groupsAccessLock = new ReentrantLock();
    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();
    private Map<GroupId, SdkGroup> tempGroupsDictionary = new HashMap<>();

    /**************************/
    /*   Rule Sets */
    /**************************/
    private RuleSetCommandAdapter<UserLoggedInRuleSet> userLoggedInRuleSet;
    private RuleSetCommandAdapter<UserUpdatedRuleSet> userUpdatedRuleSet;

    /**************************/
    /*  Call Objects */
    /**************************/
    private AtomicReference<Call> emailExistenceCall = new AtomicReference<>();

    /**
     * Looks only in the permanent groups first; the temporary groups are consulted only when the
     * permanent lookup misses and checkTempGroups is true. Returns null when neither map holds the
     * id. The lock is held only for the map reads.
     */
    public SdkGroup currentGroupInfoById(GroupId groupId, boolean checkTempGroups) {
        groupsAccessLock.lock();
        SdkGroup sdkGroupInfo = groupsDictionary.get(groupId);
        if (sdkGroupInfo == null && checkTempGroups) {
            sdkGroupInfo = tempGroupsDictionary.get(groupId);
        }
        groupsAccessLock.unlock();
        return sdkGroupInfo;
    }

    @Override
    public boolean isGroupTempById(GroupId groupId) {
        // Only the permanent dictionary decides this. An id that is in neither map also counts as
        // temporary, so a true result does not mean the id is in tempGroupsDictionary.
        return !groupInfoExistsWithId(groupId);
    }

    /**
     * True only when the permanent dictionary holds a non-null entry for the id. Temporary groups
     * are not checked.
     */
    public boolean groupInfoExistsWithId(GroupId groupId) {
        groupsAccessLock.lock();
        boolean result = groupsDictionary.get(groupId) != null;
        groupsAccessLock.unlock();
        return result;
    }

    /**
     * Temporary groups are stored only when the stored internal user profile is a member of the
     * group. Null groups, groups with no inner group, a missing profile or a non-member user are
     * all ignored without any signal to the caller. A second save with the same group id replaces
     * the earlier entry.
     */
    public void saveTempGroupInfo(SdkGroup sdkGroup) {
        boolean tempGroupValid = sdkGroup != null && sdkGroup.getGroup() != null;
        if (tempGroupValid) {
            User internalUser = getInternalUserProfile();
            if (internalUser != null) {
                boolean userIsMember = sdkGroup.getGroup().userInGroupById(internalUser.getUserId()) != null;
                if (userIsMember) {
                    groupsAccessLock.lock();
                    tempGroupsDictionary.put(sdkGroup.getGroup().getGroupId(), sdkGroup);
                    groupsAccessLock.unlock();
                }
            }
        }
    }

    @Override
    public void onGroupWentOffline(final GroupId groupId) {
        // Looked up without the temporary groups. The database update and the notification below
        // still run when the group is unknown, with a null groupInfo passed to the database.
        final SdkGroup groupInfo = currentGroupInfoById(groupId);
        if (groupInfo != null) {
            groupInfo.setOffline();
        }
        logger.d("-onGroupWentOffline- updateDatabase with offline group on");
        // update the database
        mainDatabaseProxy.updateDatabaseOnSetGroupAsOffline(groupId, groupInfo);

        // Posted to the main looper so observers get the notification on the UI thread whatever
        // thread reported the offline event. The payload is a one-element list so it matches other
        // group-list notifications.
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                sendNotification("SdkGroupsRealTimeWentOffline", new ImmutableList.Builder<GroupId>().add(groupId).build());
            }
        });
    }

    @Override
    public GroupId topGroupId() {
        return groupsStateMachine.getGroupId();
    }

    @Override
    public boolean isCurrentUserSessionOnlineInGroup(SdkGroup sdkGroup) {
        User loggedInUser = loggedInUser();
        UserId userId = loggedInUser != null ? loggedInUser.getUserId() : null;
        // Uses the last active session identifier, not the current one, so this can still report
        // online after the active session has ended.
        String lastActiveSessionIdentifier = sessionProxy.getLastActiveSessionIdentifier();
        return SdkGroup.isUserSessionOnline(lastActiveSessionIdentifier, userId, sdkGroup.getOnlineUserIds());
    }

    @Override
    public boolean isCurrentUserSessionSharingMedia(SharedMediaInfo sharedMediaInfo) {
        String activeSessionIdentifier = sessionProxy.getActiveSessionIdentifier();
        // Needs a non-empty active session id that equals the media's session id. With no active
        // session, the result is always false.
        boolean userSharingMedia = !Strings.isNullOrEmpty(activeSessionIdentifier) && sharedMediaInfo.getSessionId() != null && sharedMediaInfo.getSessionId().equals(activeSessionIdentifier);
        return userSharingMedia;
    }

    @Override
    public boolean isGroupLiveBeforeCurrentUser(SdkGroup sdkGroup) {
        int liveCount = sdkGroup.getOnlineUserIds().size();
        User user = loggedInUser();
        UserId userId = user != null ? user.getUserId() : null;
        // Live means someone other than the current user is online. For example, two or more
        // online users count as live even if one is the current user. One online user counts only
        // if it is not the current user. Zero online users never count. With no logged-in user,
        // userId is null and any single online user counts.
        return liveCount >= 2 || (liveCount > 0 && !sdkGroup.isUserOnline(userId));
    }

    @Override
    public boolean isGroupLiveBeforeCurrentUserSession(SdkGroup sdkGroup) {
        int liveCount = sdkGroup.getOnlineUserIds().size();
        User user = loggedInUser();
        UserId userId = user != null ? user.getUserId() : null;
        String lastActiveSessionIdentifier = sessionProxy.getLastActiveSessionIdentifier();
        // Same rule as above, but it checks the user's last active session rather than the user.
        // The same user online from another session makes the group count as live.
        return liveCount >= 2 || (liveCount > 0 && !sdkGroup.isUserSessionOnline(lastActiveSessionIdentifier, userId));
    }

    @Override
    public void createUser(User user) {
        // A user that already has an id is not created again. Only its phone number is sent for
        // change, and all other fields are ignored.
        final UserId userId = user.getUserId();
        if (userId != null) {
            // change phone number
            apiProxy.changePhoneNumber(user.getPhoneNumber());
        } else {
            apiProxy.createUser(user);
        }
    }

    @Override
    public void createGuestUser(Location location, float averageWifiRssi, String title, String content, boolean saveGuestUserDetails) {
        apiProxy.createGuestUser(location, averageWifiRssi, title, content, saveGuestUserDetails, new onProfileDetailsReceivedListener() {
            @Override
            public void onProfileDetailsReceived(IProfileObject profileObject, Vendor vendor, SdkErrorMessage error) {
                // Only a User profile starts a login. The rule set is created before the
                // notification is sent so that it exists when "ApiLoggedIn" is handled. Other
                // profile types and errors produce no notification.
                if (profileObject instanceof User) {
                    userLoggedInRuleSet.createNewRuleSet();
                    ImmutableMap<String, Object> dictionary = new ImmutableMap.Builder<String, Object>()
                            .put("userParameter", (User) profileObject).put("extraParameters", new HashMap<String, Object>()).build();
                    sendNotification("ApiLoggedIn", dictionary);
                }
            }
        });
    }

    @Override
    public void deleteGuestUser(String email, ISdkProxy.onCompletedListener l) {
        apiProxy.deleteGuestUser(email, l);
    }

    @Override
    public void getUserProfile() {
        // The identifier is null, so the database lookup in the helper is skipped and the return
        // value is discarded. The result arrives only as a notification.
        getOtherUserProfile(null, true, false, false);
    }

    @Override
    public User getOtherUserProfile(UserId userId, boolean allowGetFromApiIfResponseOnDatabaseExists) {
        // Always reads the cached database copy first, because the second argument is false. The
        // caller's flag is passed on as forceDatabaseRefresh. userId must not be null.
        return (User) getOtherUserProfile(userId.getIdentifier(), false, false, allowGetFromApiIfResponseOnDatabaseExists);
    }

    @Override
    public UserContact getContactProfile(String contactId) {
        return (UserContact) getOtherUserProfile(contactId, false, true, false);
    }

    @Override
    public User getCachedOtherUserProfile(UserId userId) {
        return mainDatabaseProxy.userProfile(userId);
    }

    /**
     * Returns the cached database profile at once, or null, and the API result arrives later as a
     * notification. The database is read only when the allow flag is false and the identifier is
     * non-empty. The API request is sent in every case.
     */
    private IProfileObject getOtherUserProfile(String userIdentifier, boolean allowGetFromApiIfResponseOnDatabaseExists, boolean isContactId, boolean forceDatabaseRefresh) {
        IProfileObject profileObject = null;
        if (!allowGetFromApiIfResponseOnDatabaseExists && !Strings.isNullOrEmpty(userIdentifier)) {
            profileObject = isContactId ? mainDatabaseProxy.contactProfile(userIdentifier) : mainDatabaseProxy.userProfile(new UserId(userIdentifier));
        }

        // Results are handed to the main thread. A callback with neither a profile nor an error
        // sends nothing, so listeners may never hear back.
        apiProxy.getProfileForObject(userIdentifier, isContactId, forceDatabaseRefresh, false, (profileObject1, vendor, error) -> processAsyncInMainThread(() -> {
            if (profileObject1 != null) {
                sendNotification(isContactId ? "SdkGetContactProfile" : "SdkGetUserProfile", profileObject1);
            } else if (error != null) {
                error.setOnFailureTransition(OnFailureTransitionType.SHOW_DIALOG);
                sendNotification(isContactId ? "SdkGetContactProfileError" : "SdkGetUserProfileError", error, error.getErrorType());
            }
        }));
        return profileObject;
    }

    @Override
    public void getOtherUserAndVendorProfile(UserId userId, boolean allowGetFromApiIfResponseOnDatabaseExists) {
        apiProxy.getProfileForObject(userId.getIdentifier(), false, allowGetFromApiIfResponseOnDatabaseExists, true, (profileObject, vendor, error) -> processAsyncInMainThread(() -> {
            // Success needs both the profile and the vendor. A response with only one of them and
            // no error sends no notification.
            if (profileObject != null && vendor != null) {
                ImmutableMap<String, Object> dictionary = new ImmutableMap.Builder<String, Object>().put("userParameter", profileObject).put("vendor", vendor).build();
                sendNotification("SdkGetUserVendorProfile", dictionary);
            } else if (error != null) {
                error.setOnFailureTransition(OnFailureTransitionType.SHOW_DIALOG);
                sendNotification("SdkGetUserVendorProfileError", error, error.getErrorType());
            }
        }));
    }

    @Override
    public void getUserInsights(UserId userId) {
        apiProxy.getUserInsights(userId);
    }

    @Override
    public void getVendorSuggestContext(String vendorId) {
        apiProxy.getVendorSuggestContext(vendorId);
    }

    @Override
    public void dismissVendorSuggestion(String vendorId) {
        apiProxy.dismissVendorSuggestion(vendorId);
    }

    @Override
    public void forgotPassword(String email) {
        apiProxy.forgotPassword(email);
    }

    @Override
    public void checkExistenceOfEmail(String email) {
        // Cancels any check still in flight before starting a new one, so only the latest email's
        // answer can come back.
        ApiUtil.cancelOperation(emailExistenceCall, "emailExistenceCall", logger);
        emailExistenceCall.set(apiProxy.checkExistenceOfEmail(email));
    }

    @Override
    public void addCustomerSupport(GroupId groupId) {
        apiProxy.addCustomerSupport(groupId);
    }

    @Override
    public void verifyPhoneNumber(String phoneNumber) {
        apiProxy.verifyPhoneNumber(phoneNumber);
    }

    @Override
    public void resendPhoneNumberVerificationCode() {
        apiProxy.resendActivationCode();
    }

    @Override
    public void changePhoneNumber(PhoneNo phoneNo) {
        apiProxy.changePhoneNumber(phoneNo);
    }

    @Override
    public void resendEmailVerificationCode() {
        apiProxy.resendEmailVerificationCode();
    }

    @Override
    public void changeEmail(String email) {
        apiProxy.changeEmail(email);
    }

    @Override
    public void sendActivationCode(String identifier, String code) {
        apiProxy.sendActivationCode(identifier, code);
    }

    @Override
    public void sendActivationVoiceCode(String identifier) {
        apiProxy.sendActivationVoiceCode(identifier);
    }

    @Override
    public void authenticateUser(ActivationData activationData, boolean isLoggedIn) {
        apiProxy.authenticateUser(activationData, isLoggedIn);
    }

    @Override
    public void setUserActivatedAndWaitingForSetup() {
        final User user = loggedInUser();
        // Requires a logged-in user. A null result here would throw.
        user.setWaitingForSetup(true);

        apiProxy.refreshPrivateFilesCookie();
    }

    @Override
    public void updateUserFromActivationData(ActivationData activationData) {
        Preconditions.checkNotNull(activationData, "SdkProxy.updateUserFromActivationData activationData should not be null");

        logger.d("---SdkProxy.updateUserFromActivationData called---");

        // The rule set is created before the request so that it is in place when the update
        // response comes back. The other update methods below follow the same order.
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateUser(activationData.getUser());
    }

    @Override
    public void updateUser(User userToUpdate) {
        Preconditions.checkNotNull(userToUpdate, "SdkProxy.updateUser user should not be null");

        logger.d("---SdkProxy.updateUser called---");

        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateUser(userToUpdate);
    }

    @Override
    public void updateResidenceArea(User user) {
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateResidenceArea(user);
    }

    @Override
    public void updateContactsAppUser(User user) {
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.updateContactsAppUser(user);
    }

    @Override
    public void upsertContactsAppUser(User user) {
        userUpdatedRuleSet.createNewRuleSet();
        apiProxy.upsertContactsAppUser(user);
    }

    @Override
    public void changePrivacyForPastActivities(List<User.JobOfferPrivacyType> jobOffersPrivacyType, User.JobOfferPrivacyType newPrivacyForPassedActivities) {
        apiProxy.changePrivacyForPastActivities(jobOffersPrivacyType, newPrivacyForPassedActivities);
    }

    @Override
    public void updateUserLocale(UserLocale userLocale) {
        apiProxy.updateUserLocale(userLocale);
    }

    @Override
    public void updateDefaultOrganizationForUser(User user) {
        apiProxy.updateUserDefaultOrganization(user.getDefaultOrganizationId());
    }

    @Override
    public void deleteDefaultOrganizationForCurrentUser() {
        // A null organization id clears the default organization.
        apiProxy.updateUserDefaultOrganization(null);
    }

    /******************/
    /*   User Files   */
    /******************/

    @Override
    public void listUserCollectionItems(UserId startUserId, int skipUsersNumber, int loadMaxUsersNumber) {
        // User paging reuses the groups load descriptor. It asks for a single page, skips
        // skipUsersNumber entries, and shows no progress indicator.
        final GroupsListLoadInfo groupsListLoadInfo = new GroupsListLoadInfo();
        groupsListLoadInfo.setTriggerType(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsListLoadInfo.setShowsProgressIndicator(false);
        groupsListLoadInfo.setLoadPagesNumber(1);
        groupsListLoadInfo.setSkipGroupsNumber(skipUsersNumber);

        apiProxy.listUserCollectionItems(groupsListLoadInfo, startUserId, loadMaxUsersNumber);
    }

    @Override
    public void uploadUserCollectionFiles(List<UserCollectionFileItemToUpload> userCollectionFileItemsToUpload) {
        mUploadFilesProxy.uploadFiles2(userCollectionFileItemsToUpload, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));

            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                // Only items that received an attachment are reported. On failure, the error still
                // carries the attachments that did upload.
                final List uploadedFiles = new ArrayList<>();
                for (FileItemToUpload uploadFileItem : fileItemsToUpload) {
                    if (uploadFileItem.getAttachment() != null) uploadedFiles.add(uploadFileItem.getAttachment());
                }

                processAsyncInMainThread(() -> {
                    if (result) {
                        sendNotification("SdkUserCollectionFilesUploaded", uploadedFiles);
                    } else {
                        sendErrorMessage("SdkUserCollectionFilesUploadError", null, uploadedFiles, "SdkFileUploadError");
                    }
                });
            }
        });
    }

    @Override
    public void uploadWebsiteAttachments(List<FileItemToUpload> fileItemsToUpload) {
        mUploadFilesProxy.uploadFiles1(fileItemsToUpload, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));

            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                final List uploadedFiles = new ArrayList<>();
                for (FileItemToUpload uploadFileItem : fileItemsToUpload) {
                    if (uploadFileItem.getAttachment() != null) uploadedFiles.add(uploadFileItem.getAttachment());
                }

                processAsyncInMainThread(() -> {
                    if (result) {
                        sendNotification("SdkAssistantWebsiteAttachmentsUploaded", uploadedFiles);
                    } else {
                        sendErrorMessage("SdkAssistantWebsiteAttachmentsUploadError", null, uploadedFiles, "SdkFileUploadError");
                    }
                });
            }
        });
    }

    @Override
    public void uploadWebsiteVideoAttachments(List<FileItemToUpload> fileItemsToUpload) {
        // An empty or null list returns with no notification at all, not even an error.
        if (fileItemsToUpload == null || fileItemsToUpload.isEmpty()) {
            return;
        }

        mUploadVideosProxy.uploadFiles(fileItemsToUpload, new UploadVideosProxy.UploadVideosListener() {
            @Override
            public void onCompressProgressChanged(float compressProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsCompressProgressChanged",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", compressProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));
            }

            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploadProgressChanged",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));
            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                // Items without an attachment are left out, so a partial upload reports only the
                // finished files.
                final List uploadedFiles = new ArrayList<>();
                for (FileItemToUpload uploadFileItem : fileItemsToUpload) {
                    if (uploadFileItem.getAttachment() != null) uploadedFiles.add(uploadFileItem.getAttachment());
                }

                if (result) {
                    processAsyncInMainThread(() -> sendNotification("SdkSocialVideoStreamsUploaded", uploadedFiles));
                } else {
                    processAsyncInMainThread(() -> sendErrorMessage("SdkSocialVideoStreamsUploadError", null, uploadedFiles, "SdkFileUploadError"));
                }
            }
        });
    }

    @Override
    public void updateUserCollectionItem(UserCollectionItem userCollectionItem) {
        apiProxy.updateUserCollectionItem(userCollectionItem);
    }

    @Override
    public void deleteUserCollectionFile(String fileId) {
        apiProxy.deleteUserCollectionItem(fileId);
    }

    @Override
    public void moveUserCollectionFile(FileItemToMove fileItemToMove) {
        apiProxy.moveUserCollectionFile(fileItemToMove);
    }

    @Override
    public void createShareLinkAndUploadFile(final FileItemToUpload fileItemToUpload) {
        final List<FileItemToUpload> fileItemsToUpload = new ArrayList<>();
        // Sets the share-link flag on the caller's own object. On success this method sends no
        // notification; only failure is reported here.
        fileItemToUpload.setCreateShareLink(true);
        fileItemsToUpload.add(fileItemToUpload);
        mUploadFilesProxy.uploadFiles1(fileItemsToUpload, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float uploadProgress, FileItemToUpload fileItemToUpload, int fileIndex) {
                processAsyncInMainThread(() -> sendNotification("SdkFileUploadProgress",
                        new ImmutableMap.Builder<String, Object>()
                                .put("uploadFileItem", fileItemToUpload)
                                .put("uploadProgress", uploadProgress)
                                .put("uploadFileIndex", fileIndex)
                                .build()));

            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> fileItemsToUpload) {
                // Failure reports the original item, not an attachment list.
                if (!result) {
                    processAsyncInMainThread(() -> sendErrorMessage("SdkShareLinkCreateError", null, fileItemToUpload, "SdkFileUploadError"));
                }
            }
        });
    }

    /***********/
    /*   API   */
    /***********/

    @Override
    public String lastClientIp() {
        return apiProxy.lastClientIp();
    }

    /*******************/
    /*   Login Logout  */
    /*******************/
    public boolean login() {
        // The rule set is created even when no stored credentials exist. The return value says
        // only whether credentials were found and a login was requested, not whether the login
        // succeeded.
        userLoggedInRuleSet.createNewRuleSet();

        Optional<User> optional = configurationsProxy.getUserProfile();
        boolean userOptional = optional.isPresent();

        if (userOptional) {
            // call the API
            apiProxy.login(optional.get().getEmail(), optional.get().getPassword(), true);
        } else {
            logger.e("No userCredentials on system login", new Throwable("Unauthorized access: No credentials on system login"));
        }
        return userOptional;
    }

    @Override
    public void login(String userEmail, String userPassword) {
        userLoggedInRuleSet.createNewRuleSet();
        apiProxy.login(userEmail, userPassword, false);
    }

    @Override
    public boolean isLoggedIn() {
        return apiProxy.isLoggedIn();
    }

    @Override
    public User loggedInUser() {
        // The API's in-memory user is preferred. Without it, the stored profile identifies the
        // user and the database copy is used. The stored profile itself is returned only for a
        // guest who has no database record. A non-guest with no database record yields null.
        User user = apiProxy.getLoggedInUser();
        if (user == null) {
            User responseUser = getInternalUserProfile();
            if (responseUser != null) {
                logger.d("get loggedInUser - user != null with " + responseUser.getUserId());
                User databaseUser = mainDatabaseProxy.getCurrentUser(responseUser.getUserId());
                if (databaseUser != null || !responseUser.isGuest()) {
                    user = databaseUser;
                    logger.d("get loggedInUser - db with: " + databaseUser);
                } else {
                    user = responseUser;
                    logger.d("get loggedInUser db null -> fallback with: " + responseUser);
                }
            } else {
                logger.d("get loggedInUser - no internal user profile ");
            }
        }
        return user;
    }

    public User fallbackLoggedInUser() {
        return getInternalUserProfile();
    }

    private User getInternalUserProfile() {
        User user = null;
        Optional<User> optionalUser = configurationsProxy.getUserProfile();
        // Guards against a null Optional as well as an absent one, so this method returns null
        // instead of throwing.
        if (optionalUser != null && optionalUser.isPresent()) {
            user = optionalUser.get();
        }
        return user;
    }

    @Override
    public boolean isUserLoggedInAndVerified() {
        return apiProxy.isUserLoggedInAndVerified();
    }
}
