/*
 * Declares string constants only, with no methods or state: event names, lower camelCase keys for
 * values that travel with them, and names for successes, failures and error types, sorted under
 * the comment headings. Every field of an interface is implicitly public, static and final. Each
 * one here is set from a literal, so each is a compile-time constant that javac copies into any
 * class that reads it. After a value changes, every class that uses it must be recompiled, or it
 * keeps the old text. Matching on these strings is exact and case sensitive, so the string text,
 * not the Java name, is what other code relies on.
 */
package com.belravan.client.sdk;

/**
 * Package: com.belravan.client.sdk
 * <p/>
 * Defines the external notifications for the BL SDK.
 */
public interface SdkExternalNotifications {

    // Event keys
    String APP_FOREGROUND_STATE_CHANGED = "AppForegroundStateChanged";
    /**
     * The value is APP_FOREGROUND_STATE_CHANGED's text with "New" in front, so an endsWith or
     * contains test on "AppForegroundStateChanged" matches this event as well; only an exact
     * equals comparison keeps the two apart.
     */
    String ASSISTANT_APP_NEW_FOREGROUND_STATE_CHANGED = "NewAppForegroundStateChanged";
    /**
     * Written in upper-case snake form, unlike the two event names above, and the value drops the
     * constant's trailing ACTION word; String comparison is case sensitive, so
     * "realtime_incoming_call" would not match.
     */
    String REALTIME_INCOMING_CALL_ACTION = "REALTIME_INCOMING_CALL";

    // Parameter keys
    String JOB_ENTITY_KEY = "jobEntity";
    /**
     * Every parameter key down to EXPLORE_FULL_GROUPS_KEY starts lower-case and has no underscore,
     * while every other value here starts with a capital or contains an underscore, so no key can
     * equal a notification name. These keys are also all distinct, so several of them can sit in
     * one map without one replacing another's entry.
     */
    String JOB_ACTION_DATA_KEY = "jobActionData";
    /**
     * "jobAction" is a prefix of JOB_ACTION_DATA_KEY's "jobActionData", so a lookup must use the
     * whole key; a startsWith test on "jobAction" accepts both.
     */
    String JOB_ACTION_KEY = "jobAction";
    String JOB_CREATE_OFFER_KEY = "jobCreateOffer";
    String PAYMENT_DATA_KEY = "paymentData";
    /**
     * The value is "paymentRequest", without the Transaction word in the constant name; code that
     * builds or reads a payload by hand must use the value, not a spelling taken from the name.
     */
    String PAYMENT_REQUEST_TRANSACTION_KEY = "paymentRequest";
    String PAYMENT_TRANSACTION_KEY = "paymentTransaction";
    String PAYMENT_PROFILE_KEY = "paymentProfile";
    String PAYMENT_REWARDS_KEY = "paymentRewards";
    /**
     * Points are keyed as "paymentRewardPoints" with singular Reward, while the title key below is
     * "paymentRewardsTitle" with plural Rewards; the two cannot be built from one stem, so copy
     * each exactly.
     */
    String PAYMENT_REWARDS_POINTS_KEY = "paymentRewardPoints";
    String PAYMENT_REWARDS_TITLE_KEY = "paymentRewardsTitle";
    String PAYMENT_TURP_KEY = "paymentTurp";
    String IS_NEW_PAYMENT_REQUEST_KEY = "isNewPaymentRequest";
    /**
     * Despite the name, the value is "calcCallId", and the data key below is "calcData"; a search
     * for text built from the constant names finds neither.
     */
    String CALC_REQUEST_PAYMENT_ID_KEY = "calcCallId";
    String CALC_REQUEST_PAYMENT_DATA_KEY = "calcData";
    String PAYMENT_CARD_ID_KEY = "paymentCardId";
    String OFFERING_ITEM_KEY = "offeringItem";
    String OFFERINGS_KEY = "offerings";
    /**
     * The comment and review keys are the bare words "comment" and "review"; the Item word in the
     * constant names is not part of either value.
     */
    String COMMENT_ITEM_KEY = "comment";
    String REVIEW_ITEM_KEY = "review";
    String FEED_ITEM_KEY = "feedItem";
    String UPLOAD_FILE_INDEX_KEY = "uploadFileIndex";
    String IS_FROM_FULL_DUMP_KEY = "isFromFullDump";
    String UPLOAD_FILE_ITEM_KEY = "uploadFileItem";
    /**
     * This key, "uploadProgress", and the notification name SDK_FILE_UPLOAD_PROGRESS,
     * "SdkFileUploadProgress", are different strings, so one cannot stand in for the other.
     */
    String UPLOAD_PROGRESS_KEY = "uploadProgress";
    String USER_ID_KEY = "userId";
    String USER_PARAMETER_KEY = "userParameter";
    String GROUP_ID_KEY = "groupId";
    /**
     * The group object is keyed by the bare word "group", which is a prefix of "groupId",
     * "groupWentOffline", "groupIsTemporary" and "groupSharedPhoto"; only exact matching tells
     * these five keys apart.
     */
    String GROUP_PARAMETER_KEY = "group";
    /**
     * The key "groupWentOffline" differs in both text and case from the notification value of
     * SDK_GROUPS_REAL_TIME_WENT_OFFLINE, "SdkGroupsRealTimeWentOffline".
     */
    String GROUP_WENT_OFFLINE_KEY = "groupWentOffline";
    /**
     * The value is "contactParameter"; the User word in the constant name is absent.
     */
    String USER_CONTACT_PARAMETER_KEY = "contactParameter";
    String VENDOR_KEY = "vendor";
    /**
     * The included and excluded keys are "includedUsers" and "excludedUsers", so the values say
     * Users where the names say CONTACTS.
     */
    String INCLUDED_CONTACTS_KEY = "includedUsers";
    String EXCLUDED_CONTACTS_KEY = "excludedUsers";
    String RESPONSE_OBJECT_KEY = "responseObject";
    String CHAT_MESSAGE_KEY = "chatMessage";
    String CHAT_MESSAGE_ID_KEY = "chatMessageId";
    /**
     * The question keys are "question" and "questionId", without the "chatMessage" stem that the
     * two keys above share.
     */
    String CHAT_MESSAGE_QUESTION_KEY = "question";
    String CHAT_MESSAGE_QUESTION_ID_KEY = "questionId";
    String OPENING_MESSAGES_KEY = "openingMessages";
    /**
     * The EXTRA word in these four names appears in the value only for "extraInitialSteps" and
     * "extraParameters"; this key is "shouldForceGroupCreation", and the temporary-group key is
     * "groupIsTemporary".
     */
    String EXTRA_SHOULD_FORCE_GROUP_CREATION_PARAMETER_KEY = "shouldForceGroupCreation";
    String EXTRA_INITIAL_STEPS_KEY = "extraInitialSteps";
    String EXTRA_PARAMETERS_KEY = "extraParameters";
    String EXTRA_GROUP_IS_TEMPORARY_KEY = "groupIsTemporary";
    String SHARED_PHOTO_INDEX_PARAMETER_KEY = "sharedPhotoIndex";
    String GROUP_SHARED_PHOTO_PARAMETER_KEY = "groupSharedPhoto";
    /**
     * The three explore keys drop the Explore word: "promotedGroups", "recentlyCreatedGroups" and
     * "fullGroups".
     */
    String EXPLORE_PROMOTED_GROUPS_KEY = "promotedGroups";
    String EXPLORE_RECENTLY_CREATED_GROUPS_KEY = "recentlyCreatedGroups";
    String EXPLORE_FULL_GROUPS_KEY = "fullGroups";
    /**
     * From here to the Notification keys heading, the values are capitalised names, plus one in
     * snake form, mostly ending in Error or ErrorType, not lower camelCase parameter keys. This
     * one ends in Error even though the constant name ends in TYPE.
     */
    String SDK_FILE_UPLOAD_ERROR_TYPE = "SdkFileUploadError";
    /**
     * The three Stripe values lack the Sdk prefix, so a startsWith("Sdk") test does not match
     * them, nor the lower-case "sdk_update_group_failed_message_error_type" further down.
     */
    String STRIPE_ERROR_TYPE = "StripeErrorType";
    String STRIPE_ERROR_CODE = "StripeErrorCode";
    String STRIPE_ERROR_DECLINE_CODE = "StripeErrorDeclineCode";
    String SDK_INVALID_DELETE_TOKEN_ERROR_TYPE = "SdkInvalidDeleteTokenErrorType";
    /**
     * The five job error values from here to SDK_JOB_ACTION_GENERAL_ERROR_TYPE end in "Error", not
     * "ErrorType", although each constant name ends in ERROR_TYPE; a suffix test on "ErrorType"
     * would miss all five.
     */
    String SDK_JOB_MISSING_PAYMENT_PROFILE_ERROR_TYPE = "SdkJobMissingPaymentProfileError";
    String SDK_JOB_PAYER_MISSING_CARD_ERROR_TYPE = "SdkJobPayerMissingCardError";
    String SDK_JOB_PAYEE_DETAILS_REQUIRED_ERROR_TYPE = "SdkJobPayeeDetailsRequiredError";
    String SDK_JOB_ACTION_ANOTHER_OPERATION_IN_PROCESS_ERROR_TYPE = "SdkJobActionAnotherOperationInProcessError";
    String SDK_JOB_ACTION_GENERAL_ERROR_TYPE = "SdkJobActionGeneralError";
    /**
     * The value reads "SdkUsersAlreadyFriendsErrorType", without the Are word in the name.
     */
    String SDK_USERS_ARE_ALREADY_FRIENDS_ERROR_TYPE = "SdkUsersAlreadyFriendsErrorType";
    String SDK_ACTION_ISSUED_ON_YOUR_OWN_USER_ERROR_TYPE = "SdkActionIssuedOnYourOwnUserErrorType";
    /**
     * The value is lower-case snake text, like the debug geo-location values at the end and unlike
     * its neighbours; String comparison is case sensitive, so the camel-cased
     * "SdkUpdateGroupFailedMessageErrorType" would not match it.
     */
    String SDK_UPDATE_GROUP_FAILED_MESSAGE_ERROR_TYPE = "sdk_update_group_failed_message_error_type";
    String SDK_SHARING_USER_IS_NOT_AUTHORIZED_TO_SHARE_ERROR_TYPE = "SdkUserIsNotAuthorizedToShareInThisGroupErrorType";
    String SDK_SHARING_PHOTO_NOT_FOUND_ERROR_TYPE = "SdkSharingPhotoNotFoundErrorType";
    /**
     * "SdkUserIsNotSharingInThisGroupErrorType" ends with the same "SharingInThisGroupErrorType"
     * text as SDK_ANOTHER_USER_IS_SHARING_IN_GROUP_ERROR_TYPE, so only an exact comparison tells
     * the two apart.
     */
    String SDK_USER_IS_NOT_SHARING_IN_GROUP_ERROR_TYPE = "SdkUserIsNotSharingInThisGroupErrorType";
    /**
     * A success-style value among error types. SDK_SEND_DELETE_USER_TOKEN_ERROR_NOTIFICATION holds
     * "SdkSendDeleteUserTokenError", which has an extra Send word, so neither value can be derived
     * from the other.
     */
    String SDK_DELETE_USER_TOKEN_SENT = "SdkDeleteUserTokenSent";
    /**
     * These two list-error names sit apart from SDK_PENDING_VENDORS_LIST_RECEIVED and
     * SDK_PAYMENT_PENDING_TRANSACTIONS_LIST_RECEIVED further down; each pair shares a stem and
     * differs only in the final Received or Error word.
     */
    String SDK_PENDING_VENDORS_LIST_ERROR_NOTIFICATION = "SdkPendingVendorsListError";
    String SDK_PAYMENT_PENDING_TRANSACTIONS_LIST_ERROR_NOTIFICATION = "SdkPaymentPendingTransactionsListError";
    /**
     * The SF part of the constant name appears as "SF" in the value too; the other SF error types
     * sit under the SF heading near the end.
     */
    String SDK_GROUP_ORGANIZATION_NOT_SF_CONNECTED_ERROR_TYPE = "SdkGroupOrganizationNotSFConnectedErrorType";

    // Notification keys
    String SDK_GENERAL_ERROR_TYPE = "SdkGeneralErrorType";
    /**
     * Like most values in this block, it leaves out the constant name's trailing Notification
     * word: "SdkServiceConnectionStateFailed".
     */
    String SDK_SERVICE_CONNECTION_STATE_FAILED_NOTIFICATION = "SdkServiceConnectionStateFailed";
    /**
     * Error-type values like this one end in "ErrorType", while most failure notification values
     * end in "Error"; SDK_FORCE_AVAILABLE_MANDATORY_UPDATE_NOTIFICATION further down is a separate
     * value, "SdkForceAvailableMandatoryUpdate".
     */
    String SDK_MANDATORY_UPDATE_ERROR_TYPE = "SdkMandatoryUpdateErrorType";
    /**
     * The success value is "SdkChangedPastActivitiesPrivacy" and the failure is
     * "SdkChangePastActivitiesPrivacyError"; the verb changes from Changed to Change, so the
     * failure text is not the success text plus Error.
     */
    String SDK_CHANGE_PAST_ACTIVITIES_PRIVACY_SUCCEEDED = "SdkChangedPastActivitiesPrivacy";
    String SDK_CHANGE_PAST_ACTIVITIES_PRIVACY_ERROR_NOTIFICATION = "SdkChangePastActivitiesPrivacyError";
    String SDK_GROUP_CURRENT_USER_STATE_UPDATED = "SdkGroupCurrentUserStateUpdated";
    /**
     * The value starts with SDK_GROUP_LIST_RECEIVED's text, "SdkGroupListReceived", and continues
     * with "SdkGroupActionType"; a startsWith test on the list value also matches this one.
     */
    String SDK_GROUP_LIST_RECEIVED_TYPE = "SdkGroupListReceivedSdkGroupActionType";
    /**
     * The error text is not a fixed change of the sent text: "SdkRequestPaymentSent" pairs with
     * "SdkRequestPaymentSendError", while "SdkRequestPaymentReminderSent" pairs with
     * "SdkRequestPaymentReminderError", so map each pair by its literal values.
     */
    String SDK_REQUEST_PAYMENT_SENT_NOTIFICATION = "SdkRequestPaymentSent";
    String SDK_REQUEST_PAYMENT_SEND_ERROR_NOTIFICATION = "SdkRequestPaymentSendError";
    /**
     * "SdkUserActivatedType" begins with SDK_USER_ACTIVATED's "SdkUserActivated", so prefix tests
     * cannot separate the two.
     */
    String SDK_USER_ACTIVATED_TYPE = "SdkUserActivatedType";
    String SDK_REQUEST_PAYMENT_REMINDER_SENT_NOTIFICATION = "SdkRequestPaymentReminderSent";
    String SDK_REQUEST_PAYMENT_REMINDER_ERROR_NOTIFICATION = "SdkRequestPaymentReminderError";
    String SDK_REQUEST_PAYMENT_MARKED_AS_PAID_NOTIFICATION = "SdkRequestPaymentMarkedAsPaid";
    String SDK_REQUEST_PAYMENT_MARK_AS_PAID_ERROR_NOTIFICATION = "SdkRequestPaymentMarkAsPaidError";
    /**
     * The word order flips within this pair: success is "SdkCancelRequestPaymentSent" and failure
     * is "SdkRequestPaymentCancelError". The decline pair below flips the same way.
     */
    String SDK_CANCEL_REQUEST_PAYMENT_SENT_NOTIFICATION = "SdkCancelRequestPaymentSent";
    String SDK_CANCEL_REQUEST_PAYMENT_ERROR_NOTIFICATION = "SdkRequestPaymentCancelError";
    String SDK_DECLINE_REQUEST_PAYMENT_SENT_NOTIFICATION = "SdkDeclineRequestPaymentSent";
    String SDK_DECLINE_REQUEST_PAYMENT_ERROR_NOTIFICATION = "SdkRequestPaymentDeclineError";
    /**
     * In many Get pairs from here on, the success value is the bare operation name and the failure
     * adds Error. "SdkGetRewardsProfile" plus "Error" gives "SdkGetRewardsProfileError", the next
     * constant's value.
     */
    String SDK_GET_REWARDS_PROFILE = "SdkGetRewardsProfile";
    String SDK_GET_REWARDS_PROFILE_ERROR_NOTIFICATION = "SdkGetRewardsProfileError";
    /**
     * List results follow a second pattern, with Received swapped for Error:
     * "SdkCollectedRewardsListReceived" pairs with "SdkCollectedRewardsListError".
     */
    String SDK_COLLECTED_REWARDS_LIST_RECEIVED = "SdkCollectedRewardsListReceived";
    String SDK_COLLECTED_REWARDS_LIST_ERROR_NOTIFICATION = "SdkCollectedRewardsListError";
    String SDK_GET_USER_PROFILE = "SdkGetUserProfile";
    String SDK_GET_USER_PROFILE_ERROR_NOTIFICATION = "SdkGetUserProfileError";
    /**
     * This success value itself ends in "Notification", so a trailing Notification word in a value
     * does not mark a failure; the failure here is "SdkGetUserNotificationError".
     */
    String SDK_GET_USER_NOTIFICATION = "SdkGetUserNotification";
    String SDK_GET_USER_NOTIFICATION_ERROR_NOTIFICATION = "SdkGetUserNotificationError";
    String SDK_GET_CONTACT_PROFILE = "SdkGetContactProfile";
    String SDK_GET_CONTACT_PROFILE_ERROR_NOTIFICATION = "SdkGetContactProfileError";
    String SDK_GET_BECOME_VENDOR_SUMMARY = "SdkGetBecomeVendorSummary";
    String SDK_GET_BECOME_VENDOR_SUMMARY_ERROR_NOTIFICATION = "SdkGetBecomeVendorSummaryError";
    /**
     * The success is "SdkDismissPaymentRequestNotificationsSucceeded" and the failure replaces
     * Succeeded with Error; both values use singular Request where the constant names say
     * REQUESTS.
     */
    String SDK_DISMISS_PAYMENT_REQUESTS_NOTIFICATIONS_SUCCEEDED = "SdkDismissPaymentRequestNotificationsSucceeded";
    String SDK_DISMISS_PAYMENT_REQUESTS_NOTIFICATIONS_ERROR_NOTIFICATION = "SdkDismissPaymentRequestNotificationsError";
    /**
     * The success is "SdkUserAuthenticated", but the failure "SdkUserAuthenticateError" drops the
     * final d, so it is not this value plus Error.
     */
    String SDK_USER_AUTHENTICATED = "SdkUserAuthenticated";
    String SDK_USER_AUTHENTICATE_ERROR_NOTIFICATION = "SdkUserAuthenticateError";
    /**
     * The value "SdkUserGuessLocation" does not contain the Authenticated word from the constant
     * name.
     */
    String SDK_USER_AUTHENTICATED_GUESSED_LOCATION = "SdkUserGuessLocation";
    /**
     * Both logged-in type values start with SDK_USER_LOGGED_IN's "SdkUserLoggedIn", then add
     * "TypeActivation" or "TypeRegular"; only exact matching keeps all three apart.
     */
    String SDK_USER_LOGGED_IN_TYPE_ACTIVATION = "SdkUserLoggedInTypeActivation";
    String SDK_USER_LOGGED_IN_TYPE_REGULAR = "SdkUserLoggedInTypeRegular";
    String SDK_GET_SALES_SUMMARY = "SdkGetSalesSummary";
    String SDK_GET_SALES_SUMMARY_ERROR_NOTIFICATION = "SdkGetSalesSummaryError";
    String SDK_ADD_AS_VENDOR_REQUEST_SENT_NOTIFICATION = "SdkAddAsVendorRequestSent";
    String SDK_ADD_AS_VENDOR_REQUEST_ERROR_NOTIFICATION = "SdkAddAsVendorRequestError";
    String SDK_ADD_AS_VENDOR_BULK_REQUEST_SENT_NOTIFICATION = "SdkAddAsVendorBulkRequestSent";
    String SDK_ADD_AS_VENDOR_BULK_REQUEST_ERROR_NOTIFICATION = "SdkAddAsVendorBulkRequestError";
    String SDK_ASK_ABOUT_VENDORS_REQUEST_SENT_NOTIFICATION = "SdkAskAboutVendorsRequestSent";
    String SDK_ASK_ABOUT_VENDORS_REQUEST_ERROR_NOTIFICATION = "SdkAskAboutVendorsRequestError";
    String SDK_ANSWER_TO_QUESTION_MESSAGE_SUCCEEDED_NOTIFICATION = "SdkAnswerToQuestionMessageSucceeded";
    String SDK_ANSWER_TO_QUESTION_MESSAGE_REQUEST_ERROR_NOTIFICATION = "SdkAnswerToQuestionMessageError";
    /**
     * The general failure is "SdkExtractLinkError", and the separate error type
     * "SdkExtractLinkInvalidUrlErrorType" starts with the same "SdkExtractLink" stem.
     */
    String SDK_EXTRACT_LINK_ERROR_NOTIFICATION = "SdkExtractLinkError";
    String SDK_EXTRACT_LINK_INVALID_URL_ERROR_TYPE = "SdkExtractLinkInvalidUrlErrorType";
    String SDK_RATE_SEND_FEEDBACK = "SdkRateSendFeedback";
    String SDK_GET_REFUND_TRANSACTION = "SdkGetRefundTransaction";
    String SDK_GET_REFUND_TRANSACTION_ERROR_NOTIFICATION = "SdkGetRefundTransactionError";
    /**
     * The error is declared before the success here; the values are
     * "SdkDismissVendorSuggestionError" and "SdkDismissVendorSuggestionSucceeded".
     */
    String SDK_DISMISS_VENDOR_SUGGESTION_ERROR_NOTIFICATION = "SdkDismissVendorSuggestionError";
    String SDK_DISMISS_VENDOR_SUGGESTION_SUCCEEDED = "SdkDismissVendorSuggestionSucceeded";
    String SDK_GET_USER_VENDOR_PROFILE = "SdkGetUserVendorProfile";
    String SDK_GET_USER_VENDOR_PROFILE_ERROR_NOTIFICATION = "SdkGetUserVendorProfileError";
    String SDK_GET_VENDOR_SUGGESTION = "SdkGetVendorSuggestion";
    String SDK_GET_VENDOR_SUGGESTION_ERROR_NOTIFICATION = "SdkGetVendorSuggestionError";
    /**
     * The context value begins with the plain suggestion value, so a startsWith test on
     * "SdkGetVendorSuggestion" matches both successes and both errors.
     */
    String SDK_GET_VENDOR_SUGGESTION_CONTEXT = "SdkGetVendorSuggestionContext";
    String SDK_GET_VENDOR_SUGGESTION_CONTEXT_ERROR_NOTIFICATION = "SdkGetVendorSuggestionContextError";
    String SDK_GET_PAYMENT_REQUESTS_CONTEXT = "SdkGetPaymentRequestsContext";
    String SDK_GET_PAYMENT_REQUESTS_CONTEXT_ERROR_NOTIFICATION = "SdkGetPaymentRequestsContextError";
    String SDK_GET_OFFERING_ORDER_PROFILE = "SdkGetOfferingOrderProfile";
    String SDK_GET_OFFERING_ORDER_PROFILE_ERROR_NOTIFICATION = "SdkGetOfferingOrderProfileError";
    String SDK_GET_PAYMENTS_PROFILE = "SdkGetPaymentsProfile";
    String SDK_GET_PAYMENTS_PROFILE_ERROR_NOTIFICATION = "SdkGetPaymentsProfileError";
    String SDK_GET_OFFERING_PROFILE = "SdkGetOfferingProfile";
    String SDK_GET_OFFERING_PROFILE_ERROR_NOTIFICATION = "SdkGetOfferingProfileError";
    String SDK_GET_MAIN_OFFERED_REWARDS = "SdkGetMainOfferedRewards";
    String SDK_GET_MAIN_OFFERED_REWARDS_ERROR_NOTIFICATION = "SdkGetMainOfferedRewardsError";
    String SDK_GET_PAYMENT_TRANSACTION = "SdkGetPaymentTransaction";
    String SDK_GET_PAYMENT_TRANSACTION_ERROR_NOTIFICATION = "SdkGetPaymentTransactionError";
    String SDK_GET_VENDOR_INTRO_REQUEST_CONTEXT = "SdkGetVendorIntroRequestContext";
    String SDK_GET_VENDOR_INTRO_REQUEST_CONTEXT_ERROR_NOTIFICATION = "SdkGetVendorIntroRequestContextError";
    /**
     * The success is "SdkGetPhoneInfoSuccess" and the failure "SdkGetPhoneInfoErrorNotification".
     * Neither contains the SMS or Number words from the constant names, and this pair does not
     * follow the bare-name plus Error pattern around it.
     */
    String SDK_GET_PHONE_NUMBER_SMS_INFO = "SdkGetPhoneInfoSuccess";
    String SDK_GET_PHONE_NUMBER_SMS_INFO_ERROR_NOTIFICATION = "SdkGetPhoneInfoErrorNotification";
    /**
     * "SdkFileUploadProgress" shares the "SdkFileUpload" stem with SDK_FILE_UPLOAD_ERROR_TYPE's
     * "SdkFileUploadError", so a prefix test on that stem picks up both.
     */
    String SDK_FILE_UPLOAD_PROGRESS = "SdkFileUploadProgress";
    String SDK_GET_OFFERING = "SdkGetOffering";
    String SDK_GET_OFFERING_ERROR_NOTIFICATION = "SdkGetOfferingError";
    /**
     * The dismiss-main-offered-reward pair is split: the feed-item comment names sit between this
     * success and SDK_DISMISS_MAIN_OFFERED_REWARD_ERROR_NOTIFICATION.
     */
    String SDK_DISMISS_MAIN_OFFERED_REWARD_SUCCEEDED = "SdkDismissMainOfferedRewardSucceeded";
    /**
     * These feed-item comment values lack the Social word, but "SdkFeedItemCommentsListReceived"
     * and the social-feed "SdkSocialFeedItemCommentsListReceived" share the tail
     * "FeedItemCommentsListReceived", so an endsWith test on that tail matches both.
     */
    String SDK_UPDATE_FEED_ITEM_COMMENT_ERROR_NOTIFICATION = "SdkUpdateFeedItemCommentError";
    String SDK_POST_FEED_ITEM_COMMENT_ERROR_NOTIFICATION = "SdkPostFeedItemCommentError";
    String SDK_DELETE_FEED_ITEM_COMMENT_ERROR_NOTIFICATION = "SdkDeleteFeedItemCommentError";
    String SDK_FEED_ITEM_COMMENTS_LIST_RECEIVED = "SdkFeedItemCommentsListReceived";
    String SDK_FEED_ITEM_COMMENTS_LIST_ERROR_NOTIFICATION = "SdkFeedItemCommentsListError";
    String SDK_FEED_ITEM_COMMENT_POSTED = "SdkFeedItemCommentPosted";
    String SDK_FEED_ITEM_COMMENT_UPDATED = "SdkFeedItemCommentUpdated";
    String SDK_FEED_ITEM_COMMENT_DELETED = "SdkFeedItemCommentDeleted";
    String SDK_DISMISS_MAIN_OFFERED_REWARD_ERROR_NOTIFICATION = "SdkDismissMainOfferedRewardError";
    String SDK_GET_SHARED_FRIENDS_SUMMARY = "SdkGetSharedFriendsSummary";
    String SDK_GET_SHARED_FRIENDS_SUMMARY_ERROR_NOTIFICATION = "SdkGetSharedFriendsSummaryError";
    String SDK_GET_REVIEW_DETAILS = "SdkGetReviewDetails";
    String SDK_GET_REVIEW_DETAILS_ERROR_NOTIFICATION = "SdkGetReviewDetailsError";
    String SDK_GET_USER_INSIGHTS = "SdkGetUserInsights";
    String SDK_GET_USER_INSIGHTS_ERROR_NOTIFICATION = "SdkGetUserInsightsError";
    String SDK_GET_VENDOR_NETWORK_REVIEWERS_SUMMARY = "SdkGetVendorNetworkReviewersSummary";
    /**
     * The failure text is the success text "SdkGetVendorNetworkReviewersSummary" plus "Error", and
     * the full-reviewers pair below follows the same rule.
     */
    String SDK_GET_VENDOR_NETWORK_REVIEWERS_SUMMARY_ERROR_NOTIFICATION =
            "SdkGetVendorNetworkReviewersSummaryError";
    String SDK_GET_VENDOR_FULL_REVIEWERS_SUMMARY = "SdkGetVendorFullReviewersSummary";
    String SDK_GET_VENDOR_FULL_REVIEWERS_SUMMARY_ERROR_NOTIFICATION =
            "SdkGetVendorFullReviewersSummaryError";
    String SDK_GET_REVIEW_SUMMARY_FOR_GROUP = "SdkGetReviewSummaryForGroup";
    String SDK_GET_REVIEW_SUMMARY_FOR_GROUP_ERROR_NOTIFICATION = "SdkGetReviewSummaryForGroupError";
    /**
     * The load-template values end in Success and ErrorNotification, not the bare name and Error
     * used by the Get pairs above.
     */
    String SDK_LOAD_TEMPLATE_SUCCESS = "SdkLoadTemplateSuccess";
    String SDK_LOAD_TEMPLATE_ERROR_NOTIFICATION = "SdkLoadTemplateErrorNotification";
    /**
     * Each vendor-rating and work-stat event has a plain value and an OnNotification value that
     * begins with it, e.g. "SdkVendorRatingUpdated" and "SdkVendorRatingUpdatedOnNotification", so
     * a startsWith test on the plain value matches both.
     */
    String SDK_VENDOR_RATING_UPDATED = "SdkVendorRatingUpdated";
    String SDK_VENDOR_RATING_UPDATED_ON_NOTIFICATION = "SdkVendorRatingUpdatedOnNotification";
    String SDK_UPDATE_VENDOR_RATING_ERROR = "SdkUpdateVendorRatingError";
    String SDK_UPDATE_VENDOR_RATING_ERROR_ON_NOTIFICATION = "SdkUpdateVendorRatingErrorOnNotification";
    String SDK_CREATE_VENDOR_WORK_STAT_ERROR = "SdkCreateVendorWorkStatError";
    String SDK_CREATE_VENDOR_WORK_STAT_ERROR_ON_NOTIFICATION = "SdkCreateVendorWorkStatErrorOnNotification";
    /**
     * The work-stat list pair swaps Received for Error. The delete pair uses
     * "SdkVendorWorkStatDeleted" and "SdkVendorWorkStatDeleteError", so the failure is not the
     * success plus Error.
     */
    String SDK_VENDOR_WORK_STATISTICS_LIST_RECEIVED = "SdkVendorWorkStatisticsListReceived";
    String SDK_VENDOR_WORK_STATISTICS_LIST_ERROR_NOTIFICATION = "SdkVendorWorkStatisticsListError";
    String SDK_VENDOR_WORK_STAT_DELETED = "SdkVendorWorkStatDeleted";
    String SDK_DELETE_VENDOR_WORK_STAT_ERROR_NOTIFICATION = "SdkVendorWorkStatDeleteError";
    String SDK_VENDOR_WORK_STAT_CREATED = "SdkVendorWorkStatCreated";
    String SDK_VENDOR_WORK_STAT_CREATED_ON_NOTIFICATION = "SdkVendorWorkStatCreatedOnNotification";
    String SDK_GET_ACTIVITY_FEED_ITEM = "SdkGetActivityFeedItem";
    String SDK_GET_ACTIVITY_FEED_ITEM_ERROR_NOTIFICATION = "SdkGetActivityFeedItemError";
    /**
     * The delete success is declared here, while SDK_DELETE_REVIEW_ERROR_NOTIFICATION,
     * "SdkReviewDeleteError", sits with the review-created names further down.
     */
    String SDK_REVIEW_DELETED = "SdkReviewDeleted";
    /**
     * Job-offer creation has a general failure and a separate invalid-parameter error type;
     * SDK_JOB_OFFER_CREATED_NOTIFICATION, declared further down, holds "SdkJobOfferCreated".
     */
    String SDK_CREATE_JOB_OFFER_ERROR_NOTIFICATION = "SdkCreateJobOfferError";
    String SDK_CREATE_JOB_OFFER_INVALID_PARAMETER_ERROR_TYPE = "SdkCreateJobOfferInvalidParameterError";
    String SDK_JOB_ACTION_SUCCEEDED_NOTIFICATION = "SdkJobActionSucceded";
    String SDK_JOB_ACTION_ERROR_NOTIFICATION = "SdkJobActionError";
    /**
     * The value "SdkChangeUserPhoneNumberError" contains User, which the constant name lacks.
     */
    String SDK_CHANGE_PHONE_NUMBER_ERROR_NOTIFICATION = "SdkChangeUserPhoneNumberError";
    /**
     * The value reads "SdkAssistantGetUserProductServices", with singular Product where the name
     * says PRODUCTS; the error value is exactly that text plus Error.
     */
    String SDK_ASSISTANT_GET_USER_PRODUCTS_SERVICES = "SdkAssistantGetUserProductServices";
    String SDK_ASSISTANT_GET_USER_PRODUCTS_SERVICES_ERROR = "SdkAssistantGetUserProductServicesError";
    String SDK_ASSISTANT_GET_RECIPIENT_GROUP = "SdkAssistantGetRecipientGroup";
    String SDK_ASSISTANT_GET_RECIPIENT_GROUP_ERROR_NOTIFICATION = "SdkAssistantGetRecipientGroupError";
    String SDK_ASSISTANT_GET_MASS_MESSAGE = "SdkAssistantGetMassMessage";
    String SDK_ASSISTANT_GET_MASS_MESSAGE_ERROR_NOTIFICATION = "SdkAssistantGetMassMessageError";
    /**
     * The success drops Get ("SdkAssistantMultiApi") while the failure keeps it
     * ("SdkAssistantGetMultiApiError"). Adding Error to the success text gives
     * "SdkAssistantMultiApiError", which matches neither value.
     */
    String SDK_ASSISTANT_GET_MULTIAPI = "SdkAssistantMultiApi";
    String SDK_ASSISTANT_GET_MULTIAPI_ERROR_NOTIFICATION = "SdkAssistantGetMultiApiError";
    String SDK_ASSISTANT_GET_MEETING_TYPE = "SdkAssistantGetMeetingType";
    /**
     * The failure value "SdkAssistantGetMeetingTypeError" has no Item word, so it is exactly
     * SDK_ASSISTANT_GET_MEETING_TYPE's value plus Error.
     */
    String SDK_ASSISTANT_GET_MEETING_TYPE_ITEM_ERROR_NOTIFICATION = "SdkAssistantGetMeetingTypeError";
    /**
     * SDK_ASSISTANT_MASS_MESSAGE_DELETED, further down, holds "SdkAssistantDeleteMassMessage",
     * which is this value without the trailing Error.
     */
    String SDK_ASSISTANT_DELETE_MASS_MESSAGE_ERROR_NOTIFICATION = "SdkAssistantDeleteMassMessageError";
    String SDK_ASSISTANT_GET_USER_RECOMMENDED_VENDORS = "SdkAssistantGetUserRecommendedVendors";
    String SDK_ASSISTANT_GET_USER_RECOMMENDED_VENDORS_ERROR = "SdkAssistantGetUserRecommendedVendorsError";
    String SDK_ASSISTANT_GET_CALENDAR_CONNECT_TOKEN = "SdkAssistantGetCalendarConnectToken";
    String SDK_ASSISTANT_GET_CALENDAR_CONNECT_TOKEN_ERROR_NOTIFICATION = "SdkAssistantGetCalendarConnectTokenError";
    String SDK_ASSISTANT_DISCONNECT_CALENDAR = "SdkAssistantDisconnectCalendar";
    String SDK_ASSISTANT_DISCONNECT_CALENDAR_ERROR_NOTIFICATION = "SdkAssistantDisconnectCalendarError";
    String SDK_ASSISTANT_GET_MASS_SENT_MESSAGE = "SdkAssistantGetMassSentMessage";
    String SDK_ASSISTANT_GET_MASS_SENT_MESSAGE_ERROR_NOTIFICATION = "SdkAssistantGetMassSentMessageError";
    String SDK_ASSISTANT_VALIDATE_SUBSCRIPTION = "SdkAssistantValidateSubscription";
    String SDK_ASSISTANT_VALIDATE_SUBSCRIPTION_ERROR_NOTIFICATION = "SdkAssistantValidateSubscriptionError";
    String SDK_ASSISTANT_GET_SUBSCRIPTION_STATE = "SdkAssistantGetSubscriptionState";
    String SDK_ASSISTANT_GET_SUBSCRIPTION_STATE_ERROR_NOTIFICATION = "SdkAssistantGetSubscriptionStateError";
    String SDK_ASSISTANT_START_TRIAL_SUBSCRIPTION = "SdkAssistantStartTrialSubscription";
    String SDK_ASSISTANT_START_TRIAL_SUBSCRIPTION_ERROR_NOTIFICATION = "SdkAssistantStartTrialSubscriptionError";
    String SDK_ASSISTANT_GET_SCHEDULE_ITEM = "SdkAssistantGetScheduleItem";
    String SDK_ASSISTANT_GET_SCHEDULE_ITEM_ERROR_NOTIFICATION = "SdkAssistantGetScheduleItemError";
    /**
     * The value, "SdkAssistantCallMeUpdateImei", shares no words with the constant name, so a
     * search for this event must use the value text.
     */
    String SDK_ASSISTANT_NO_SELECTED_SIM_SUBID_DUAL_SIM = "SdkAssistantCallMeUpdateImei";
    String SDK_ASSISTANT_GET_WEBSITE_THEMES = "SdkAssistantGetWebsiteThemes";
    String SDK_ASSISTANT_GET_WEBSITE_THEMES_ERROR_NOTIFICATION = "SdkAssistantGetWebsiteThemesError";
    String SDK_ASSISTANT_GET_USER_STATES = "SdkAssistantGetUserStates";
    String SDK_ASSISTANT_GET_USER_STATES_ERROR_NOTIFICATION = "SdkAssistantGetUserStatesError";
    String SDK_ASSISTANT_GET_BOT = "SdkAssistantGetBot";
    String SDK_ASSISTANT_GET_BOT_ERROR_NOTIFICATION = "SdkAssistantGetBotError";

    /**
     * List values in this block differ in more than the last word:
     * "SdkAssistantMassMessagesListReceived" pairs with "SdkAssistantMassMessageListError", which
     * uses singular Message.
     */
    String SDK_ASSISTANT_MASS_MESSAGES_LIST_RECEIVED = "SdkAssistantMassMessagesListReceived";
    String SDK_ASSISTANT_MASS_MESSAGES_LIST_ERROR_NOTIFICATION = "SdkAssistantMassMessageListError";
    /**
     * Despite the past-tense name, the value is "SdkAssistantDeleteMassMessage", with the
     * present-tense verb first.
     */
    String SDK_ASSISTANT_MASS_MESSAGE_DELETED = "SdkAssistantDeleteMassMessage";
    /**
     * "SdkAssistantMassMessageLists" and "SdkAssistantMassMessageListError" are the same up to
     * "SdkAssistantMassMessageList", so a prefix test on that text cannot separate them.
     */
    String SDK_ASSISTANT_MASS_MESSAGE_LISTS = "SdkAssistantMassMessageLists";
    String SDK_ASSISTANT_MASS_MESSAGE_LISTS_ERROR_NOTIFICATION = "SdkAssistantMassMessageListsError";
    String SDK_ASSISTANT_MASS_MESSAGE_CREATED = "SdkAssistantMassMessageCreated";
    String SDK_ASSISTANT_MASS_MESSAGE_CREATE_ERROR_NOTIFICATION = "SdkAssistantMassMessageCreateError";
    /**
     * The update success is "SdkAssistantUpdateMassMessage".
     * SDK_ASSISTANT_UPDATE_MASS_MESSAGE_ERROR_NOTIFICATION, near the end of the assistant block,
     * is this value plus Error.
     */
    String SDK_ASSISTANT_MASS_MESSAGE_UPDATED = "SdkAssistantUpdateMassMessage";
    /**
     * Sent-message values put Sent after Mass, so the "SdkAssistantMassSentMessage" and
     * "SdkAssistantMassMessage" families stay distinct even though both start with
     * "SdkAssistantMass".
     */
    String SDK_ASSISTANT_MASS_SENT_MESSAGES_LIST_RECEIVED = "SdkAssistantMassSentMessagesListReceived";
    String SDK_ASSISTANT_MASS_SENT_MESSAGES_LIST_ERROR_NOTIFICATION = "SdkAssistantMassSentMessageListError";
    String SDK_ASSISTANT_MASS_SENT_MESSAGE_CREATED = "SdkAssistantMassSentMessageCreated";
    String SDK_ASSISTANT_MASS_SENT_MESSAGE_CREATE_ERROR_NOTIFICATION = "SdkAssistantMassSentMessageCreateError";
    /**
     * The update success is "SdkAssistantMassSentMessageUpdate" and the failure adds Error. In the
     * mass-message update above, the verb comes first instead.
     */
    String SDK_ASSISTANT_MASS_SENT_MESSAGE_UPDATED = "SdkAssistantMassSentMessageUpdate";
    String SDK_ASSISTANT_MASS_SENT_MESSAGE_UPDATE_ERROR_NOTIFICATION = "SdkAssistantMassSentMessageUpdateError";
    String SDK_ASSISTANT_CALENDARS_LIST_RECEIVED = "SdkAssistantCalendarsListReceived";
    String SDK_ASSISTANT_CALENDARS_LIST_ERROR_NOTIFICATION = "SdkAssistantCalendarsListError";
    /**
     * Recipient-group create, delete and update each pair a past-tense success with a
     * present-tense failure, e.g. "SdkAssistantRecipientGroupCreated" and
     * "SdkAssistantRecipientGroupCreateError".
     */
    String SDK_ASSISTANT_RECIPIENT_GROUPS_LIST_RECEIVED = "SdkAssistantRecipientGroupsListReceived";
    String SDK_ASSISTANT_RECIPIENT_GROUPS_LIST_ERROR_NOTIFICATION = "SdkAssistantRecipientGroupsListError";
    String SDK_ASSISTANT_RECIPIENT_GROUP_CREATED = "SdkAssistantRecipientGroupCreated";
    String SDK_ASSISTANT_RECIPIENT_GROUP_CREATE_ERROR_NOTIFICATION = "SdkAssistantRecipientGroupCreateError";
    String SDK_ASSISTANT_RECIPIENT_GROUP_DELETED = "SdkAssistantRecipientGroupDeleted";
    String SDK_ASSISTANT_RECIPIENT_GROUP_DELETE_ERROR_NOTIFICATION = "SdkAssistantRecipientGroupDeleteError";
    String SDK_ASSISTANT_RECIPIENT_GROUP_UPDATED = "SdkAssistantRecipientGroupUpdated";
    String SDK_ASSISTANT_RECIPIENT_GROUP_UPDATE_ERROR_NOTIFICATION = "SdkAssistantRecipientGroupUpdateError";
    String SDK_ASSISTANT_MEETING_TYPES_LIST_RECEIVED = "SdkAssistantMeetingTypesListReceived";
    String SDK_ASSISTANT_MEETING_TYPES_LIST_ERROR_NOTIFICATION = "SdkAssistantMeetingTypesListError";
    String SDK_ASSISTANT_MEETING_TYPE_CREATED_NOTIFICATION = "SdkAssistantMeetingTypeCreated";
    String SDK_ASSISTANT_MEETING_TYPE_CREATE_ERROR_NOTIFICATION = "SdkAssistantMeetingTypeCreateError";
    String SDK_ASSISTANT_MEETING_TYPE_DELETED_NOTIFICATION = "SdkAssistantMeetingTypeDeleted";
    String SDK_ASSISTANT_MEETING_TYPE_DELETE_ERROR_NOTIFICATION = "SdkAssistantMeetingTypeDeleteError";
    String SDK_ASSISTANT_MEETING_TYPE_UPDATED_NOTIFICATION = "SdkAssistantMeetingTypeUpdated";
    String SDK_ASSISTANT_MEETING_TYPE_UPDATE_ERROR_NOTIFICATION = "SdkAssistantMeetingTypeUpdateError";
    /**
     * The move values are "SdkAssistantMeetingTypeItemMoved" and
     * "SdkAssistantMeetingTypeItemMoveError"; both include Item, although the failure's constant
     * name does not.
     */
    String SDK_ASSISTANT_MEETING_TYPE_ITEM_MOVED = "SdkAssistantMeetingTypeItemMoved";
    String SDK_ASSISTANT_MEETING_TYPE_MOVE_ERROR_NOTIFICATION = "SdkAssistantMeetingTypeItemMoveError";
    String SDK_ASSISTANT_SCHEDULES_LIST_RECEIVED = "SdkAssistantSchedulesListReceived";
    String SDK_ASSISTANT_SCHEDULES_LIST_ERROR_NOTIFICATION = "SdkAssistantSchedulesListError";
    String SDK_ASSISTANT_SCHEDULE_ITEM_CREATED_NOTIFICATION = "SdkAssistantScheduleItemCreated";
    String SDK_ASSISTANT_SCHEDULE_ITEM_CREATE_ERROR_NOTIFICATION = "SdkAssistantScheduleItemCreateError";
    String SDK_ASSISTANT_SCHEDULE_ITEM_UPDATED_NOTIFICATION = "SdkAssistantScheduleItemUpdated";
    String SDK_ASSISTANT_SCHEDULE_ITEM_UPDATE_ERROR_NOTIFICATION = "SdkAssistantScheduleItemUpdateError";
    String SDK_ASSISTANT_UPDATE_MASS_MESSAGE_ERROR_NOTIFICATION = "SdkAssistantUpdateMassMessageError";
    /**
     * The website attachments pair is "SdkAssistantWebsiteAttachmentsUploaded" and
     * "SdkAssistantWebsiteAttachmentsUploadError"; the website themes names use a separate
     * "SdkAssistantGetWebsiteThemes" stem.
     */
    String SDK_ASSISTANT_WEBSITE_ATTACHMENTS_UPLOADED = "SdkAssistantWebsiteAttachmentsUploaded";
    String SDK_ASSISTANT_WEBSITE_ATTACHMENTS_UPLOAD_ERROR_NOTIFICATION = "SdkAssistantWebsiteAttachmentsUploadError";
    /**
     * The failure constant's name has no NOTIFICATION suffix, but its value follows the same
     * past-tense/Error shape: "SdkAssistantStatsUpdated" and "SdkAssistantStatsUpdateError".
     */
    String SDK_ASSISTANT_STATS_UPDATED = "SdkAssistantStatsUpdated";
    String SDK_ASSISTANT_STATS_UPDATE_ERROR = "SdkAssistantStatsUpdateError";
    /**
     * The pair is "SdkPaymentSent" and "SdkPaymentSendError". The request-payment values start
     * "SdkRequestPayment", so "SdkPaymentSent" is not a substring of any of them.
     */
    String SDK_PAYMENT_SENT_NOTIFICATION = "SdkPaymentSent";
    String SDK_PAYMENT_SEND_ERROR_NOTIFICATION = "SdkPaymentSendError";
    /**
     * These values share only the Turp word with the parameter key PAYMENT_TURP_KEY,
     * "paymentTurp"; they are "SdkUpdateTurpSucceeded" and "SdkUpdateTurpError".
     */
    String SDK_UPDATE_TURP_SUCCEEDED_NOTIFICATION = "SdkUpdateTurpSucceeded";
    String SDK_UPDATE_TURP_ERROR_NOTIFICATION = "SdkUpdateTurpError";

    // user payments
    String SDK_USER_PAYMENT_CREATED = "SdkUserPaymentCardCreated";
    /**
     * The created value, "SdkUserPaymentCardCreated", includes Card, but this creation failure
     * does not: "SdkUserPaymentCreationError".
     */
    String SDK_USER_PAYMENT_CREATION_ERROR_NOTIFICATION = "SdkUserPaymentCreationError";
    String SDK_USER_PAYMENT_UPDATED = "SdkUserPaymentUpdated";
    String SDK_USER_PAYMENT_UPDATE_ERROR_NOTIFICATION = "SdkUserPaymentUpdateError";
    String SDK_USER_PAYMENT_DELETED = "SdkUserPaymentDeleted";
    String SDK_USER_PAYMENT_DELETE_ERROR_NOTIFICATION = "SdkUserPaymentDeleteError";
    /**
     * Both error types end in "Error" with no Type, despite their ERROR_TYPE names:
     * "SdkUserPaymentIsInUseError" and "SdkUserPaymentsLimitReachedError", the second with plural
     * Payments.
     */
    String SDK_USER_PAYMENT_IS_IN_USE_ERROR_TYPE = "SdkUserPaymentIsInUseError";
    String SDK_USER_PAYMENTS_LIMIT_REACHED_ERROR_TYPE = "SdkUserPaymentsLimitReachedError";

    /**
     * The failures use noun forms: the create failure is "SdkUserCreationError" and the delete
     * failure "SdkUserDeletionError". Neither is a success value with Error added.
     */
    String SDK_USER_CREATED = "SdkUserCreated";
    String SDK_USER_CHANGED = "SdkUserChanged";
    String SDK_USER_DELETED = "SdkUserDeleted";
    String SDK_USER_EMAIL_CHANGED = "SdkUserEmailChanged";
    String SDK_USER_CREATION_ERROR_NOTIFICATION = "SdkUserCreationError";
    String SDK_USER_DELETE_ERROR_NOTIFICATION = "SdkUserDeletionError";
    /**
     * The validation error types from here keep "ErrorType" in their values. That includes
     * SDK_USER_PASSWORD_IS_TOO_SHORT and SDK_USER_PASSWORD_WAS_USED, whose constant names do not
     * say TYPE.
     */
    String SDK_USER_EMAIL_ALREADY_EXISTS_ERROR_TYPE = "SdkUserEmailAlreadyExistsErrorType";
    String SDK_USER_OLD_PASSWORD_DOES_NOT_MATCH_ERROR_TYPE =
            "SdkUserOldPasswordDoesNotMatchErrorType";
    String SDK_USER_PASSWORD_IS_TOO_SHORT = "SdkUserPasswordIsTooShortErrorType";
    String SDK_USER_PASSWORD_WAS_USED = "SdkUserPasswordWasUsedErrorType";
    String SDK_USER_EMAIL_ALREADY_VERIFIED_ERROR_TYPE = "SdkUserEmailIsAlreadyVerifiedErrorType";
    String SDK_USER_PHONE_NUMBER_ALREADY_EXISTS_ERROR_TYPE =
            "SdkUserPhoneNumberAlreadyExistsErrorType";
    String SDK_USER_PLATFORM_IS_UNSUPPORTED_ERROR_TYPE = "SdkUserPlatfromIsUnsupportedErrorType";
    /**
     * "SdkUserLoggedIn" is a prefix of both logged-in type values above, and "SdkUserLoggedOut" is
     * a prefix of SDK_USER_LOGGED_OUT_TYPE's "SdkUserLoggedOutType".
     */
    String SDK_USER_LOGGED_IN = "SdkUserLoggedIn";
    String SDK_USER_LOGGED_OUT = "SdkUserLoggedOut";
    String SDK_USER_LOGGED_OUT_TYPE = "SdkUserLoggedOutType";
    String SDK_USER_LOGIN_ERROR_NOTIFICATION = "SdkUserLoginError";
    String SDK_SEND_DELETE_USER_TOKEN_ERROR_NOTIFICATION = "SdkSendDeleteUserTokenError";
    String SDK_USER_ACTIVATED = "SdkUserActivated";
    /**
     * The activation failures add "InLoginFlow" before Error, as in
     * "SdkSendActivationCodeInLoginFlowError", which the constant names leave out; the
     * invalid-phone-number error type does not have it.
     */
    String SDK_SEND_ACTIVATION_CODE_ERROR_NOTIFICATION = "SdkSendActivationCodeInLoginFlowError";
    String SDK_SEND_ACTIVATION_CODE_INVALID_PHONE_NUMBER_ERROR_TYPE =
            "SdkSendActivationCodeInvalidPhoneNumberErrorType";
    String SDK_SEND_ACTIVATION_VOICE_CODE_ERROR_NOTIFICATION
            = "SdkSendActivationVoiceCodeInLoginFlowError";
    /**
     * The invalid-code error type is "SdkActivateCodeErrorType" and the activate failure is
     * "SdkActivateCodeInLoginFlowError"; both start with "SdkActivateCode".
     */
    String SDK_ACTIVATION_CODE_INVALID_ERROR_TYPE = "SdkActivateCodeErrorType";
    /**
     * The code-sent values say Token, not ActivationCode: "SdkTokenSent" and "SdkTokenSentType",
     * the second starting with the first. The voice variant is "SdkVoiceCodeSent".
     */
    String SDK_ACTIVATION_CODE_SENT = "SdkTokenSent";
    String SDK_ACTIVATION_CODE_SENT_TYPE = "SdkTokenSentType";
    String SDK_ACTIVATION_VOICE_CODE_SENT = "SdkVoiceCodeSent";
    String SDK_ACTIVATE_CODE_ERROR_NOTIFICATION = "SdkActivateCodeInLoginFlowError";
    String SDK_UPDATE_ACTIVATED_USER_ERROR_NOTIFICATION = "SdkUpdateActivatedUserInLoginFlowError";
    /**
     * The two internal request failures share "SdkRequestError" and differ only in the ending,
     * "NoNetwork" or "ServiceUnreachable".
     */
    String SDK_INTERNAL_REQUEST_FAILED_WITH_NO_NETWORK_ERROR_NOTIFICATION = "SdkRequestErrorNoNetwork";
    String SDK_INTERNAL_REQUEST_FAILED_WITH_SERVICE_NOT_REACHABLE_ERROR_NOTIFICATION = "SdkRequestErrorServiceUnreachable";
    String SDK_USER_PICTURE_IS_TOO_LARGE_ERROR_TYPE = "SdkUserPictureIsTooLargeErrorType";
    String SDK_USER_NAME_IS_NOT_VALID_ERROR_TYPE = "SdkUserNameIsNotValidErrorType";
    String SDK_USER_PASSWORD_IS_TOO_WEAK = "SdkUserPasswordIsTooWeakErrorType";
    String SDK_USER_INVALID_EMAIL_ERROR_TYPE = "SdkUserEmailIsNotValidErrorType";
    String SDK_USER_EMAIL_ALREADY_REGISTERED_ERROR_TYPE = "SdkUserEmailAlreadyRegisteredErrorType";
    String SDK_USER_INVALID_PHONE_NUMBER_ERROR_TYPE = "SdkUserPhoneNumberIsNotValidErrorType";
    /**
     * Change and verification are separate successes, and only verification has a failure here,
     * "SdkUserPhoneNumberVerificationError". The change failure,
     * SDK_CHANGE_PHONE_NUMBER_ERROR_NOTIFICATION, holds "SdkChangeUserPhoneNumberError".
     */
    String SDK_USER_PHONE_NUMBER_CHANGED = "SdkUserPhoneNumberChanged";
    String SDK_USER_PHONE_NUMBER_VERIFIED = "SdkUserPhoneNumberVerified";
    String SDK_USER_PHONE_NUMBER_VERIFICATION_ERROR_NOTIFICATION = "SdkUserPhoneNumberVerificationError";
    String SDK_USER_LOCALE_UPDATED = "SdkUserLocaleUpdated";
    String SDK_USER_LOCALE_UPDATE_ERROR_NOTIFICATION = "SdkUserLocaleUpdateError";
    /**
     * "SdkMediaActiveChannelChanged" and "SdkMediaActiveChannelsListChanged" differ by the plural
     * s and List, so a contains test for "ActiveChannel" matches both.
     */
    String SDK_MEDIA_ACTIVE_CHANNEL_CHANGED_NOTIFICATION = "SdkMediaActiveChannelChanged";
    String SDK_MEDIA_ACTIVE_CHANNELS_LIST_CHANGED_NOTIFICATION = "SdkMediaActiveChannelsListChanged";
    String SDK_MEDIA_CONNECTION_TIMED_OUT = "SdkMediaConnectionTimedOut";
    String SDK_GROUP_TEMPORARY_DISCONNECT_TIMED_OUT = "SdkGroupTemporaryDisconnectTimedOut";
    /**
     * The mic value includes the Media word, "SdkMediaMicStateChanged", which the constant name
     * leaves out.
     */
    String SDK_MIC_STATE_CHANGED_NOTIFICATION = "SdkMediaMicStateChanged";
    String SDK_SPEAKER_MODE_STATE_CHANGED_NOTIFICATION = "SdkSpeakerModeStateStateChanged";
    String SDK_PROXIMITY_SENSOR_STATE_CHANGED = "SdkProximitySensorStateChanged";
    String SDK_FORGOT_PASSWORD_SENT = "SdkForgotPasswordSent";
    String SDK_FORGOT_PASSWORD_ERROR_NOTIFICATION = "SdkForgotPasswordError";
    String SDK_LEAVE_GROUP_ERROR_NOTIFICATION = "SdkLeaveGroupError";
    String SDK_GROUP_CONNECT_ERROR_NOTIFICATION = "SdkGroupConnectError";
    String SDK_GROUP_DISCONNECT_ERROR_NOTIFICATION = "SdkGroupDisconnectError";
    String SDK_COMMUNITY_LEAVE_ERROR_NOTIFICATION = "SdkCommunityLeaveError";
    /**
     * The join-related error types here end in "ErrorType", while
     * SDK_JOIN_GROUP_ERROR_NOTIFICATION ends in "ErrorNotification":
     * "SdkJoinGroupErrorNotification".
     */
    String SDK_JOIN_PRIVATE_GROUP_IS_NOT_ALLOWED_ERROR_TYPE =
            "SdkJoinPrivateGroupIsNotAllowedErrorType";
    String SDK_JOIN_GROUP_ERROR_NOTIFICATION = "SdkJoinGroupErrorNotification";
    String SDK_JOIN_FOR_BANNED_USER_IS_NOT_ALLOWED_ERROR_TYPE =
            "SdkJoinForBannedUserIsNotAllowedErrorType";
    String SDK_USER_IS_NOT_CONNECTED_TO_GROUP_ERROR_TYPE =
            "SdkUserIsNotConnectedToGroupErrorType";
    String SDK_USER_IS_ALREADY_MEMBER_ERROR_TYPE = "SdkUserIsAlreadyMemberErrorType";
    String SDK_USER_IS_NOT_ALLOWED_TO_PLUS_BUD_IN_GROUP_ERROR_TYPE =
            "SdkUserIsNotAllowedToPlusBudInThisGroupErrorType";
    String SDK_USER_REMOVED_FROM_THIS_GROUP_ERROR_TYPE = "SdkUserRemovedFromThisGroupErrorType";
    String SDK_USER_HAS_TOO_MANY_GROUPS_ERROR_TYPE = "SdkUserHasTooManyGroupsErrorType";
    /**
     * "SdkGroupNotFoundErrorType" is also the value of SDK_COMMUNITY_NOT_FOUND_ERROR_TYPE. A
     * receiver comparing text cannot tell which constant supplied it, and the two cannot both be
     * case labels in one String switch, because Java rejects duplicate case labels.
     */
    String SDK_GROUP_NOT_FOUND_ERROR_TYPE = "SdkGroupNotFoundErrorType";
    String SDK_GROUP_PUBLIC_TYPE_IS_NOT_ASK_TO_JOIN_ERROR_TYPE = "SdkGroupPublicTypeIsNotAskToJoinErrorType";
    /**
     * The ask-to-join and answer-to-join values keep "Notification" at the end of both success and
     * failure, e.g. "SdkAskToJoinGroupSucceededNotification", so that word does not mark success
     * or failure here.
     */
    String SDK_ASK_TO_JOIN_GROUP_SUCCEEDED_NOTIFICATION = "SdkAskToJoinGroupSucceededNotification";
    String SDK_ASK_TO_JOIN_GROUP_ERROR_NOTIFICATION = "SdkAskToJoinGroupErrorNotification";
    String SDK_ANSWER_TO_JOIN_GROUP_REQUEST_SUCCEEDED_NOTIFICATION =
            "SdkAnswerToJoinGroupRequestSucceededNotification";
    String SDK_ANSWER_TO_JOIN_GROUP_REQUEST_ERROR_NOTIFICATION =
            "SdkAnswerToJoinGroupRequestErrorNotification";
    String SDK_COMMUNITY_ADMIN_ADDED = "SdkCommunityAdminAdded";
    String SDK_COMMUNITY_ADMIN_ADD_ERROR_NOTIFICATION = "SdkCommunityAdminAddError";
    String SDK_COMMUNITY_ADMIN_REMOVED = "SdkCommunityAdminRemoved";
    String SDK_COMMUNITY_ADMIN_REMOVE_ERROR_NOTIFICATION = "SdkCommunityAdminRemoveError";
    String SDK_COMMUNITY_CREATE_ERROR_NOTIFICATION = "SdkCommunityCreateError";
    String SDK_COMMUNITY_INFO_ERROR_NOTIFICATION = "SdkCommunityInfoError";
    String SDK_COMMUNITY_DELETE_ERROR_NOTIFICATION = "SdkCommunityDeleteError";
    String SDK_COMMUNITY_LIMIT_EXCEEDED_ERROR_TYPE = "SdkCommunityLimitExceededErrorType";
    /**
     * Because the text equals SDK_GROUP_NOT_FOUND_ERROR_TYPE's,
     * SDK_COMMUNITY_NOT_FOUND_ERROR_TYPE.equals(SDK_GROUP_NOT_FOUND_ERROR_TYPE) is true, and any
     * check against one also passes for the other.
     */
    String SDK_COMMUNITY_NOT_FOUND_ERROR_TYPE = "SdkGroupNotFoundErrorType";
    /**
     * Most community values start with "SdkCommunity", so a prefix test on it catches the list,
     * create, update, follow and join names together.
     */
    String SDK_COMMUNITY_USERS_LIST_RECEIVED = "SdkCommunityUsersListReceived";
    String SDK_COMMUNITY_INVITED_USERS_LIST_RECEIVED = "SdkCommunityInvitedUsersListReceived";
    String SDK_COMMUNITY_FOLLOWERS_LIST_RECEIVED = "SdkCommunityFollowersListReceived";
    String SDK_COMMUNITY_VENDORS_LIST_RECEIVED = "SdkCommunityVendorsListReceived";
    /**
     * The bot-recommended list values drop Community: "SdkBotRecommendedVendorsListReceived" and
     * "SdkBotRecommendedVendorsListError".
     */
    String SDK_COMMUNITY_BOT_RECOMMENDED_VENDORS_LIST_RECEIVED =
            "SdkBotRecommendedVendorsListReceived";
    String SDK_COMMUNITY_VENDORS_IN_SECTIONS_LIST_RECEIVED =
            "SdkCommunityVendorsInSectionsListReceived";
    String SDK_COMMUNITY_USERS_LIST_ERROR_NOTIFICATION = "SdkCommunityUsersListError";
    /**
     * The invited-users failure is "SdkCommunityInvitedListError", without Users, so it is not
     * "SdkCommunityInvitedUsersListReceived" with Received swapped for Error.
     */
    String SDK_COMMUNITY_INVITED_USERS_LIST_ERROR_NOTIFICATION = "SdkCommunityInvitedListError";
    String SDK_COMMUNITY_FOLLOWERS_LIST_ERROR_NOTIFICATION = "SdkCommunityFollowersListError";
    String SDK_COMMUNITY_VENDORS_LIST_ERROR_NOTIFICATION = "SdkCommunityVendorsListError";
    String SDK_COMMUNITY_BOT_RECOMMENDED_VENDORS_LIST_ERROR_NOTIFICATION =
            "SdkBotRecommendedVendorsListError";
    String SDK_COMMUNITY_VENDORS_IN_SECTIONS_LIST_ERROR_NOTIFICATION =
            "SdkCommunityVendorsInSectionsListError";
    String SDK_USER_COMMUNITIES_LIST_RECEIVED = "SdkUserCommunitiesListReceived";
    String SDK_VENDOR_COMMUNITIES_LIST_RECEIVED = "SdkVendorCommunitiesListReceived";
    String SDK_USER_COMMUNITIES_LIST_ERROR_NOTIFICATION = "SdkUserCommunitiesListError";
    String SDK_VENDOR_COMMUNITIES_LIST_ERROR_NOTIFICATION = "SdkVendorCommunitiesListError";
    /**
     * The create and update successes end in past participles, "SdkCommunityCreated" and
     * "SdkCommunityUpdated"; SDK_COMMUNITY_CREATE_ERROR_NOTIFICATION is declared above with the
     * admin names.
     */
    String SDK_COMMUNITY_CREATED_NOTIFICATION = "SdkCommunityCreated";
    String SDK_COMMUNITY_DELETED = "SdkCommunityDeleted";
    String SDK_COMMUNITY_UPDATED_NOTIFICATION = "SdkCommunityUpdated";
    String SDK_COMMUNITY_UPDATE_ERROR_NOTIFICATION = "SdkCommunityUpdateError";
    /**
     * "SdkCommunityFollow" is a prefix of "SdkCommunityFollowError" and of both follower-list
     * values, so prefix matching on it also catches the follower lists.
     */
    String SDK_COMMUNITY_FOLLOW = "SdkCommunityFollow";
    String SDK_COMMUNITY_FOLLOW_ERROR_NOTIFICATION = "SdkCommunityFollowError";
    String SDK_COMMUNITY_UNFOLLOW = "SdkCommunityUnfollow";
    String SDK_COMMUNITY_UNFOLLOW_ERROR_NOTIFICATION = "SdkCommunityUnfollowError";
    /**
     * The success is "SdkCommunityLeft", while SDK_COMMUNITY_LEAVE_ERROR_NOTIFICATION, declared
     * among the group errors, holds "SdkCommunityLeaveError".
     */
    String SDK_COMMUNITY_LEFT = "SdkCommunityLeft";
    String SDK_COMMUNITY_REINVITE_SENT_NOTIFICATION = "SdkCommunityReinviteSent";
    String SDK_COMMUNITY_REINVITE_ERROR_NOTIFICATION = "SdkCommunityReinviteError";
    String SDK_COMMUNITY_UNINVITE_ERROR_NOTIFICATION = "SdkCommunityUninviteError";
    String SDK_COMMUNITY_UNINVITE_SENT_NOTIFICATION = "SdkCommunityUninviteSent";
    String SDK_COMMUNITY_INVITE_TO_JOIN_RESPONSE_SENT_NOTIFICATION =
            "SdkCommunityInviteToJoinResponseSent";
    String SDK_COMMUNITY_INVITE_TO_JOIN_RESPONSE_ERROR_NOTIFICATION =
            "SdkCommunityInviteToJoinResponseError";
    String SDK_COMMUNITY_JOIN_REQUEST_SENT_NOTIFICATION = "SdkCommunityJoinRequestSent";
    String SDK_COMMUNITY_JOIN_REQUEST_ERROR_NOTIFICATION = "SdkCommunityJoinRequestError";
    String SDK_COMMUNITY_JOIN_RESPONSE_SENT_NOTIFICATION = "SdkCommunityJoinResponseSent";
    String SDK_COMMUNITY_JOIN_RESPONSE_ERROR_NOTIFICATION = "SdkCommunityJoinResponseError";
    /**
     * The join-with-token failure adds Response, "SdkCommunityJoinWithTokenResponseError", while
     * the success is "SdkCommunityJoinWithTokenSent".
     */
    String SDK_COMMUNITY_JOIN_WITH_TOKEN_SENT_NOTIFICATION = "SdkCommunityJoinWithTokenSent";
    String SDK_COMMUNITY_JOIN_WITH_TOKEN_ERROR_NOTIFICATION = "SdkCommunityJoinWithTokenResponseError";
    String SDK_COMMUNITY_JOIN_LINK_CREATED_NOTIFICATION = "SdkCommunityJoinLinkCreated";
    String SDK_COMMUNITY_JOIN_LINK_CREATION_ERROR_NOTIFICATION = "SdkCommunityJoinLinkCreationError";
    String SDK_COMMUNITY_INFO_RECEIVED_NOTIFICATION = "SdkCommunityInfoReceivedNotification";
    String SDK_EXPLORE_PAGE_GROUP_LIST_RECEIVED = "SdkExplorePageGroupListReceived";
    String SDK_EXPLORE_PAGE_GROUP_LIST_ERROR_NOTIFICATION = "SdkExplorePageGroupListError";
    String SDK_EXPLORE_SECTION_GROUP_LIST_RECEIVED = "SdkExploreSectionGroupListReceived";
    String SDK_EXPLORE_SECTION_GROUP_LIST_ERROR_NOTIFICATION = "SdkExploreSectionGroupListError";
    /**
     * The failures use Become and the successes Became, e.g. "SdkUserBecomeVendorError" and
     * "SdkUserBecameVendor". The non-vendor values insert Non, so they do not start with the
     * vendor values.
     */
    String SDK_USER_BECOME_VENDOR_ERROR_NOTIFICATION = "SdkUserBecomeVendorError";
    String SDK_USER_BECAME_VENDOR = "SdkUserBecameVendor";
    String SDK_USER_BECOME_NON_VENDOR_ERROR_NOTIFICATION = "SdkUserBecomeNonVendorError";
    String SDK_USER_BECAME_NON_VENDOR = "SdkUserBecameNonVendor";
    String SDK_USER_NOT_FOUND_ERROR_TYPE = "SdkUserNotFoundErrorType";
    String SDK_USER_INVALID_PASSWORD_ERROR_TYPE = "SdkUserPasswordIsNotValidErrorType";
    String SDK_USER_IS_NOT_ACTIVE_ERROR_TYPE = "SdkUserIsNotActiveErrorType";
    String SDK_USER_LOGIN_LOCKED_OUT_ERROR_TYPE = "SdkUserLoginLockedOutErrorType";
    String SDK_INVALID_CREDENTIALS_ERROR_TYPE = "SdkInvalidCredentialsErrorType";
    /**
     * The session values share "SdkUserSession" and differ after it (RestartFailed, Starting,
     * StoppedProcesses, FullyEstablished); "SdkUserInternalLogInError" does not share that prefix.
     */
    String SDK_USER_SESSION_RESTART_FAILED_NOTIFICATION = "SdkUserSessionRestartFailed";
    String SDK_USER_SESSION_STARTING_NOTIFICATION = "SdkUserSessionStarting";
    String SDK_USER_SESSION_STOPPED_PROCESSES_NOTIFICATION = "SdkUserSessionStoppedProcesses";
    String SDK_USER_INTERNAL_LOG_IN_ERROR_NOTIFICATION = "SdkUserInternalLogInError";
    String SDK_USER_SESSION_FULLY_ESTABLISHED = "SdkUserSessionFullyEstablished";
    /**
     * The value leaves out the RealTime words in the name: "SdkMainFeedRefreshReceived". The
     * professionals-list refresh below does the same.
     */
    String SDK_MAIN_FEED_REFRESH_RECEIVED_REAL_TIME
            = "SdkMainFeedRefreshReceived";
    String SDK_MAIN_FEED_ITEM_DISMISSED = "SdkMainFeedItemDismissed";
    String SDK_MAIN_FEED_ITEM_DISMISS_ERROR_NOTIFICATION = "SdkMainFeedItemDismissError";
    String SDK_PROFESSIONALS_LIST_REFRESH_RECEIVED_REAL_TIME
            = "SdkProfessionalsListRefreshReceived";
    /**
     * This value keeps RealTime, and it differs from SDK_CURRENT_USER_PROFILE_UPDATED's
     * "SdkCurrentUserProfileUpdated" only by that inserted word.
     */
    String SDK_CURRENT_USER_PROFILE_REAL_TIME_UPDATED
            = "SdkCurrentUserProfileRealTimeUpdated";
    /**
     * The updated, went-offline and new-connections-type values all start with
     * "SdkGroupsRealTime", so one prefix test catches all three;
     * SDK_RECEIVED_GROUPS_REAL_TIME_MESSAGES starts with "SdkReceived" instead.
     */
    String SDK_GROUPS_REAL_TIME_UPDATED
            = "SdkGroupsRealTimeUpdated";
    String SDK_GROUP_CONNECTION_STATE_UPDATED
            = "SdkGroupConnectionStateUpdated";
    String SDK_GROUPS_REAL_TIME_WENT_OFFLINE
            = "SdkGroupsRealTimeWentOffline";
    String SDK_GROUPS_REAL_TIME_NEW_CONNECTIONS_TYPE
            = "SdkGroupsRealTimeNewConnectionsType";
    String SDK_RECEIVED_GROUPS_REAL_TIME_MESSAGES
            = "SdkReceivedGroupsRealTimeMessages";
    /**
     * The value drops the Event and Notification words: "SdkStartedInternalDisconnect".
     */
    String SDK_STARTED_INTERNAL_DISCONNECT_EVENT_NOTIFICATION
            = "SdkStartedInternalDisconnect";
    String SDK_RECOMMENDING_USERS_LIST_RECEIVED = "SdkRecommendingUsersListReceived";
    String SDK_RECOMMENDING_USERS_LIST_ERROR_NOTIFICATION = "SdkRecommendingUsersListError";
    String SDK_VENDOR_PROFILE_VIEWERS_LIST_RECEIVED_NOTIFICATION
            = "SdkVendorProfileViewersListReceived";
    String SDK_VENDOR_PROFILE_VIEWERS_LIST_ERROR_NOTIFICATION
            = "SdkVendorProfileViewersListError";

    String SDK_PENDING_USERS_LIST_RECEIVED = "SdkPendingUsersListReceived";
    String SDK_USER_CONTACTS_LIST_RECEIVED = "SdkUserContactsListReceived";
    String SDK_USER_CONTACTS_LIST_ERROR_NOTIFICATION = "SdkUserContactsListError";
    String SDK_PENDING_USERS_LIST_ERROR_NOTIFICATION = "SdkPendingUsersListError";
    /**
     * The reinvited success ends in Notification, "SdkPendingUserReinvitedNotification", while the
     * failure uses a noun form, "SdkPendingUserReinvitationError".
     */
    String SDK_PENDING_USER_REINVITED_NOTIFICATION = "SdkPendingUserReinvitedNotification";
    String SDK_PENDING_USER_REINVITATION_ERROR_NOTIFICATION =
            "SdkPendingUserReinvitationError";
    String SDK_REINVITATION_LIMIT_EXCEEDED_ERROR_TYPE = "SdkReinvitationLimitExceededErrorType";
    String SDK_REINVITED_USER_IS_ALREADY_ACTIVE_ERROR_TYPE = "SdkReinvitedUserIsAlreadyActiveErrorType";
    String SDK_REINVITE_USER_IS_UNAUTHORIZED_ERROR_TYPE = "SdkReinviteUserIsUnauthorizedErrorType";
    String SDK_USER_CONTACTS_INVITED_NOTIFICATION = "SdkUserContactsInvited";
    String SDK_USER_CONTACTS_INVITATION_ERROR_NOTIFICATION =
            "SdkUserContactsInvitationError";
    /**
     * The failure "SdkInvitePhoneStatusesError" lacks the List word in
     * "SdkInvitePhoneStatusesListReceived", so it is not the received value with Received swapped
     * for Error.
     */
    String SDK_INVITE_PHONE_STATUSES_LIST_RECEIVED
            = "SdkInvitePhoneStatusesListReceived";
    String SDK_INVITE_PHONE_STATUSES_ERROR_NOTIFICATION
            = "SdkInvitePhoneStatusesError";
    /**
     * The new-upload value reorders the words of its name: "SdkNewContactsUploaded". The not-empty
     * value is "SdkDBContactsNotEmpty".
     */
    String SDK_CONTACTS_SYNC_ERROR_NOTIFICATION = "SdkContactsSyncError";
    String SDK_CONTACTS_NEW_UPLOAD_NOTIFICATION = "SdkNewContactsUploaded";
    String SDK_DB_CONTACTS_NOT_EMPTY_NOTIFICATION = "SdkDBContactsNotEmpty";
    String SDK_USER_CONTACTS_SEARCH_RESULT_LIST_RECEIVED =
            "SdkUserContactsSearchResultListReceived";
    String SDK_USER_CONTACTS_SEARCH_ERROR_NOTIFICATION = "SdkUserContactsSearchError";
    /**
     * The value is "SdkLinkInfoExtracted", with Info where the constant name says DATA; the
     * extract-link failure values start with "SdkExtractLink", so the two share no prefix.
     */
    String SDK_LINK_DATA_EXTRACTED_NOTIFICATION = "SdkLinkInfoExtracted";
    /**
     * The check failure is "SdkCheckEmailExistenceError", while SDK_CHECKED_EMAIL_EXISTENCE, among
     * the chat names, is "SdkCheckedEmailExistence"; adding Error to that text does not give this
     * value.
     */
    String SDK_CHECK_EMAIL_EXISTENCE_ERROR_NOTIFICATION = "SdkCheckEmailExistenceError";
    /**
     * The update-group error types share no single prefix: some start with "SdkUpdateGroup",
     * others with "SdkGroup" or "SdkOnlyAdmin", so a group of them must list each value.
     */
    String SDK_UPDATE_GROUP_ERROR_NOTIFICATION = "SdkUpdateGroupError";
    String SDK_GROUP_IS_PRIVATE_ERROR_TYPE = "SdkGroupIsPrivateErrorType";
    String SDK_GROUP_HAS_TOO_MANY_USERS_ERROR_TYPE
            = "SdkUpdateGroupTooManyUsersErrorType";
    /**
     * The value orders the words differently from the name:
     * "SdkUpdateGroupLiveRemoveUsersIsForbiddenErrorType".
     */
    String SDK_REMOVE_USERS_FORBIDDEN_WHILE_GROUP_IS_LIVE_ERROR_TYPE
            = "SdkUpdateGroupLiveRemoveUsersIsForbiddenErrorType";
    String SDK_ONLY_ADMIN_ERROR_TYPE  = "SdkOnlyAdminErrorType";
    String SDK_GROUP_NAME_IS_NOT_VALID_ERROR_TYPE
            = "SdkGroupNameIsNotValidErrorType";
    String SDK_GROUP_PICTURE_IS_TOO_LARGE_ERROR_TYPE
            = "SdkGroupPictureIsTooLargeErrorType";
    String SDK_UPDATE_GROUP_UNAUTHORIZED_ERROR_TYPE
            = "SdkUpdateGroupIsUnauthorizedErrorType";
    /**
     * The update-group and create-group invalid-number types are different strings,
     * "SdkUpdateGroupInvalidPhoneNumbersErrorType" and
     * "SdkCreateGroupInvalidPhoneNumbersErrorType"; both end with
     * "GroupInvalidPhoneNumbersErrorType".
     */
    String SDK_UPDATE_GROUP_INVALID_PHONE_NUMBERS_ERROR_TYPE
            = "SdkUpdateGroupInvalidPhoneNumbersErrorType";
    String SDK_ONGOING_PHONE_CALL_ERROR_TYPE = "SdkOngoingPhoneCallErrorType";
    String SDK_SECOND_USER_JOINED_GROUP_CALL = "SdkSecondUserJoinedGroupCall";
    String SDK_USER_LEFT_ALONE_ON_SOMEONE_GOT_PHONE_CALL = "SdkUserLeftAloneOnSomeoneGotPhoneCall";
    String SDK_ANOTHER_USER_IS_SHARING_IN_GROUP_ERROR_TYPE
            = "SdkAnotherUserIsSharingInThisGroupErrorType";
    /**
     * The value is "SdkOwnerCantLeaveGroupErrorType", without the leading Group word of the name.
     */
    String SDK_GROUP_OWNER_CANT_LEAVE_GROUP_ERROR_TYPE
            = "SdkOwnerCantLeaveGroupErrorType";
    /**
     * The left value is "SdkUserLeftGroup", while the joined value keeps Notification:
     * "SdkUserJoinedGroupNotification".
     */
    String SDK_USER_LEFT_GROUP_NOTIFICATION = "SdkUserLeftGroup";
    String SDK_USER_JOINED_GROUP_NOTIFICATION = "SdkUserJoinedGroupNotification";
    String SDK_GROUP_CREATED_NOTIFICATION = "SdkGroupCreated";
    String SDK_GROUP_UPDATED_NOTIFICATION = "SdkGroupUpdated";
    String SDK_CREATE_GROUP_ERROR_NOTIFICATION = "SdkCreateGroupError";
    String SDK_CREATE_GROUP_INVALID_PHONE_NUMBERS_ERROR_TYPE =
            "SdkCreateGroupInvalidPhoneNumbersErrorType";
    String SDK_DELETE_GROUP_ERROR_NOTIFICATION = "SdkDeleteGroupError";
    /**
     * The value is "SdkUserDeletedGroup", not a Group...Deleted form, and the failure above it is
     * "SdkDeleteGroupError".
     */
    String SDK_GROUP_DELETED_NOTIFICATION = "SdkUserDeletedGroup";
    String SDK_CONTACTS_AVAILABLE_NOTIFICATION = "SdkContactsAvailable";
    String SDK_PHONE_CONTACT_INVITED_NOTIFICATION = "SdkPhoneContactInvited";
    String SDK_PHONE_CONTACT_INVITATION_ERROR_NOTIFICATION = "SdkPhoneContactInvitationError";
    String SDK_GROUP_MISSED_CALL_STATE_UPDATED = "SdkGroupMissedCallUpdated";
    String SDK_GROUP_MISSED_MESSAGES_METADATA_UPDATE = "SdkGroupMissedMessagesMetadataUpdate";
    String SDK_FORCE_AVAILABLE_MANDATORY_UPDATE_NOTIFICATION
            = "SdkForceAvailableMandatoryUpdate";
    String SDK_EMAIL_SENT = "SdkEmailSent";
    String SDK_SEND_EMAIL_ERROR_NOTIFICATION = "SdkSendEmailError";
    String SDK_CREATE_GROUP_TASK_ERROR_NOTIFICATION = "SdkCreateGroupTaskError";
    String SDK_GROUP_TASK_CREATED_NOTIFICATION = "SdkGroupTaskCreated";
    String SDK_JOB_OFFER_CREATED_NOTIFICATION = "SdkJobOfferCreated";
    String SDK_PENDING_VENDORS_LIST_RECEIVED = "SdkPendingVendorsListReceived";
    String SDK_PENDING_VENDORS_INVITED_NOTIFICATION = "SdkPendingVendorsInvited";
    String SDK_PENDING_VENDORS_INVITATION_ERROR_NOTIFICATION = "SdkPendingVendorsInvitationError";
    /**
     * The deleted value is present tense, "SdkPendingVendorDelete", and the failure
     * "SdkPendingVendorDeleteError" is that text plus Error.
     */
    String SDK_PENDING_VENDOR_DELETED = "SdkPendingVendorDelete";
    String SDK_PENDING_VENDOR_DELETE_ERROR_NOTIFICATION = "SdkPendingVendorDeleteError";
    String SDK_PENDING_VENDOR_PROFILE_UPDATED = "SdkPendingVendorProfileUpdated";
    String SDK_PENDING_VENDOR_PROFILE_UPDATE_ERROR_NOTIFICATION = "SdkPendingVendorProfileUpdateError";
    /**
     * "SdkPaymentPendingTransactionsListReceived", "SdkPaymentTransactionsListReceived" and
     * "SdkPaymentTransactionsCounterReceived" are distinct; the first has Pending before
     * Transactions, so it does not start with the second's stem.
     */
    String SDK_PAYMENT_PENDING_TRANSACTIONS_LIST_RECEIVED = "SdkPaymentPendingTransactionsListReceived";
    String SDK_PAYMENT_TRANSACTIONS_LIST_RECEIVED = "SdkPaymentTransactionsListReceived";
    String SDK_PAYMENT_TRANSACTIONS_LIST_ERROR_NOTIFICATION
            = "SdkPaymentTransactionsListError";
    String SDK_PAYMENT_TRANSACTIONS_COUNTER_RECEIVED = "SdkPaymentTransactionsCounterReceived";
    String SDK_USERS_BY_SKILL_LIST_RECEIVED = "SdkUsersBySkillListReceived";
    String SDK_USERS_BY_SKILL_LIST_ERROR_NOTIFICATION = "SdkUsersBySkillListError";
    String SDK_VENDOR_FULL_REVIEWERS_LIST_RECEIVED = "SdkVendorFullReviewersListReceived";
    String SDK_VENDOR_FULL_REVIEWERS_LIST_ERROR_NOTIFICATION = "SdkVendorFullReviewersListError";
    String SDK_VENDOR_RECOMMENDATION_UPDATED = "SdkVendorRecommendationUpdated";
    String SDK_VENDOR_RECOMMENDATION_DELETED = "SdkVendorRecommendationDeleted";
    String SDK_UPDATE_VENDOR_RECOMMENDATION_ERROR_NOTIFICATION = "SdkUpdateVendorRecommendationError";
    String SDK_DELETE_VENDOR_RECOMMENDATION_ERROR_NOTIFICATION = "SdkDeleteVendorRecommendationError";
    String SDK_NETWORK_REVIEWERS_LIST_RECEIVED = "SdkNetworkReviewersListReceived";
    String SDK_NETWORK_REVIEWERS_LIST_ERROR_NOTIFICATION = "SdkNetworkReviewersListError";
    String SDK_REVIEWERS_YOU_KNOW_LIST_RECEIVED = "SdkReviewersYouKnowListReceived";
    String SDK_REVIEWERS_YOU_KNOW_LIST_ERROR_NOTIFICATION = "SdkReviewersYouKnowListError";
    String SDK_RECOMMENDERS_YOU_KNOW_LIST_RECEIVED = "SdkRecommendesYouKnowListReceived";
    String SDK_RECOMMENDERS_YOU_KNOW_LIST_ERROR_NOTIFICATION = "SdkRecommendersYouKnowListError";

    /**
     * "SdkGroupListReceived" is a prefix of SDK_GROUP_LIST_RECEIVED_TYPE's value, and
     * "SdkGroupList" starts both "SdkGroupListError" and "SdkGroupListPaginationError".
     */
    String SDK_GROUP_LIST_RECEIVED = "SdkGroupListReceived";
    String SDK_GROUP_LIST_ERROR_NOTIFICATION = "SdkGroupListError";
    String SDK_GROUP_LIST_PAGINATION_ERROR_NOTIFICATION = "SdkGroupListPaginationError";
    /**
     * "SdkGroupInfoReceivedNotification" and SDK_ONE_ON_ONE_GROUP_INFO_RECEIVED_NOTIFICATION's
     * value share the tail "GroupInfoReceivedNotification", so an endsWith test on that tail
     * matches both.
     */
    String SDK_GROUP_INFO_RECEIVED_NOTIFICATION = "SdkGroupInfoReceivedNotification";
    String SDK_ONE_ON_ONE_GROUP_INFO_RECEIVED_NOTIFICATION = "SdkOneOnOneGroupInfoReceivedNotification";
    String SDK_GET_GROUP_INFO_ERROR_NOTIFICATION = "SdkGetGroupInfoErrorNotification";
    String SDK_GROUP_ITEMS_LIST_ERROR_NOTIFICATION = "SdkGroupItemsListError";
    String SDK_CHATTER_FEED_ITEM_POSTED_NOTIFICATION = "SdkChatterFeedItemPosted";
    String SDK_POST_CHATTER_FEED_ITEM_ERROR_NOTIFICATION = "SdkPostChatterFeedItemError";
    String SDK_SOCIAL_USER_MENTIONS_SEARCH_RESULT_LIST_RECEIVED = "SdkSocialUserMentionsSearchResultListReceived";
    String SDK_SOCIAL_USER_MENTIONS_SEARCH_ERROR_NOTIFICATION = "SdkSocialUserMentionsSearchError";

    String SDK_ONE_ON_ONE_GROUP_INFO_ERROR_NOTIFICATION = "SdkOneOnOneGroupInfoErrorNotification";

    String SDK_CURRENT_USER_PROFILE_UPDATED = "SdkCurrentUserProfileUpdated";
    String SDK_CURRENT_USER_PROFILE_UPDATE_ERROR_NOTIFICATION
            = "SdkCurrentUserProfileUpdateError";
    String SDK_CHANGE_EMAIL_ERROR_NOTIFICATION = "SdkChangeEmailError";
    String SDK_PROCEED_APP_START_WITH_ACTIVATION_NOTIFICATION =
            "SdkProceedAppStartWithActivation";

    // group sharing
    String SDK_GROUP_SHARING_SESSION_STARTED = "SdkGroupSharingSessionStarted";
    /**
     * The session values share "SdkGroupSharingSession". "Started" and "StartFailed" both continue
     * with "Start", so a prefix test up to "SdkGroupSharingSessionStart" matches success and
     * failure alike.
     */
    String SDK_GROUP_SHARING_SESSION_START_FAILED = "SdkGroupSharingSessionStartFailed";
    String SDK_GROUP_SHARING_SESSION_PAUSED = "SdkGroupSharingSessionPaused";
    String SDK_GROUP_SHARING_SESSION_RESUMED = "SdkGroupSharingSessionResumed";
    String SDK_GROUP_SHARING_SESSION_ENDED = "SdkGroupSharingSessionEnded";
    String SDK_GROUP_SHARING_PHOTO_CREATED = "SdkGroupSharingPhotoCreated";
    String SDK_GROUP_SHARING_PHOTO_FAILED = "SdkGroupSharingPhotoFailed";
    String SDK_GROUP_SHARING_VIDEO_FAILED = "SdkGroupSharingVideoFailed";

    // friendship
    String SDK_FRIENDSHIP_REQUEST_SENT_NOTIFICATION = "SdkFriendshipRequestSent";
    /**
     * Friendship values pair a sent success with an error, e.g. "SdkFriendshipRequestSent" and
     * "SdkFriendshipRequestError"; the bulk and cancel pairs insert a word after Friendship, so
     * they do not start with "SdkFriendshipRequest".
     */
    String SDK_FRIENDSHIP_REQUEST_ERROR_NOTIFICATION = "SdkFriendshipRequestError";
    String SDK_FRIENDSHIP_RESPONSE_SENT_NOTIFICATION = "SdkFriendshipResponseSent";
    String SDK_FRIENDSHIP_RESPONSE_ERROR_NOTIFICATION = "SdkFriendshipResponseError";
    /**
     * The unfriend failure and success are declared apart: "SdkUnfriendRequestError" and
     * "SdkUnfriendRequestSucceeded".
     */
    String SDK_UNFRIEND_REQUEST_ERROR_NOTIFICATION = "SdkUnfriendRequestError";
    String SDK_FRIENDSHIP_CANCEL_REQUEST_SENT_NOTIFICATION = "SdkFriendshipCancelRequestSent";
    String SDK_FRIENDSHIP_CANCEL_REQUEST_ERROR_NOTIFICATION = "SdkFriendshipCancelRequestError";
    String SDK_UNFRIEND_REQUEST_SUCCEEDED_NOTIFICATION = "SdkUnfriendRequestSucceeded";
    String SDK_FRIENDSHIP_BULK_REQUEST_SENT_NOTIFICATION = "SdkFriendshipBulkRequestSent";
    String SDK_FRIENDSHIP_BULK_REQUEST_ERROR_NOTIFICATION = "SdkFriendshipBulkRequestError";

    // starred vendor
    String SDK_VENDOR_STAR_ERROR_NOTIFICATION = "SdkVendorStarError";
    /**
     * The star success is "SdkVendorStarred", not the Succeeded form in the constant name.
     */
    String SDK_VENDOR_STAR_SUCCEEDED_NOTIFICATION = "SdkVendorStarred";
    String SDK_STARRED_VENDORS_LIST_ERROR_NOTIFICATION = "SdkStarredVendorsListError";
    String SDK_STARRED_VENDORS_LIST_RECEIVED = "SdkStarredVendorsListReceived";
    /**
     * "SdkVendorsToRateList" is a prefix of all four vendors-to-rate values, because the check
     * pair inserts Check after List.
     */
    String SDK_VENDORS_TO_RATE_LIST_RECEIVED = "SdkVendorsToRateListReceived";
    String SDK_VENDORS_TO_RATE_ERROR_NOTIFICATION = "SdkVendorsToRateListError";
    String SDK_VENDORS_RECOMMENDED_BY_USER_LIST_RECEIVED = "SdkVendorsRecommendedByUserListReceived";
    String SDK_VENDORS_RECOMMENDED_BY_USER_LIST_ERROR_NOTIFICATION = "SdkVendorsRecommendedByUserListError";
    String SDK_VENDORS_TO_RATE_LIST_CHECK_RECEIVED = "SdkVendorsToRateListCheckReceived";
    String SDK_VENDORS_TO_RATE_LIST_CHECK_ERROR_NOTIFICATION = "SdkVendorsToRateListCheckError";
    /**
     * The recommended-vendors values say Recommend, not Recommended:
     * "SdkRecommendVendorsListReceived" and "SdkRecommendVendorsListError".
     */
    String SDK_RECOMMENDED_VENDORS_LIST_RECEIVED = "SdkRecommendVendorsListReceived";
    String SDK_RECOMMENDED_VENDORS_LIST_ERROR_NOTIFICATION = "SdkRecommendVendorsListError";
    String SDK_SUGGESTED_VENDORS_LIST_RECEIVED = "SdkSuggestedVendorsListReceived";
    String SDK_SUGGESTED_VENDORS_LIST_ERROR_NOTIFICATION = "SdkSuggestedVendorsListError";
    String SDK_POSSIBLE_VENDOR_REFERENCES_LIST_RECEIVED = "SdkPossibleVendorReferencesListReceived";
    String SDK_POSSIBLE_VENDOR_REFERENCES_LIST_ERROR_NOTIFICATION = "SdkPossibleVendorReferencesListError";

    // notifications
    String SDK_NOTIFICATIONS_LIST_ERROR_NOTIFICATION = "SdkNotificationsListError";
    /**
     * The user variants insert User after Sdk, so "SdkNotificationsList" is not a substring of
     * them, although all four values end in "NotificationsList" plus Received or Error.
     */
    String SDK_NOTIFICATIONS_LIST_RECEIVED = "SdkNotificationsListReceived";
    String SDK_USER_NOTIFICATIONS_LIST_ERROR_NOTIFICATION = "SdkUserNotificationsListError";
    String SDK_USER_NOTIFICATIONS_LIST_RECEIVED = "SdkUserNotificationsListReceived";
    String SDK_JOIN_REQUEST_IS_NOT_FOUND_ERROR_TYPE = "SdkJoinRequestIsNotFoundErrorType";

    // set read notifications
    String SDK_SET_READ_NOTIFICATIONS_REQUEST_ERROR_NOTIFICATION = "SdkSetReadNotificationsError";
    /**
     * The set-read values end in Error or Succeeded after a shared stem; the user variants insert
     * User before Notifications.
     */
    String SDK_SET_READ_NOTIFICATIONS_REQUEST_SUCCEEDED = "SdkSetReadNotificationsSucceeded";
    String SDK_SET_READ_USER_NOTIFICATIONS_REQUEST_ERROR_NOTIFICATION = "SdkSetReadUserNotificationsError";
    String SDK_SET_READ_USER_NOTIFICATIONS_REQUEST_SUCCEEDED = "SdkSetReadUserNotificationsSucceeded";

    // report user
    String SDK_REPORT_USER_ERROR_NOTIFICATION = "SdkReportUserError";
    String SDK_REPORT_USER_SENT_NOTIFICATION = "SdkReportUserSent";

    // report group
    String SDK_REPORT_REFERENCE_GROUP_ON_ACTION_ERROR_NOTIFICATION =
            "SdkReportReferenceGroupOnActionError";
    String SDK_REPORT_REFERENCE_GROUP_ON_ACTION_SENT = "SdkReportReferenceGroupOnActionSent";
    String SDK_REPORT_GROUP_CREATOR_IS_NOT_ALLOWED_ERROR_TYPE
            = "SdkReportGroupCreatorIsNotAllowedErrorType";

    // report user notification action
    String SDK_USER_NOTIFICATION_ACTION_REPORT_ERROR_NOTIFICATION =
            "SdkUserNotificationActionReportError";
    String SDK_USER_NOTIFICATION_ACTION_REPORTED = "SdkUserNotificationActionReported";

    /**
     * The created value is "SdkReviewCreated" and the failure "SdkReviewCreateError"; the delete
     * failure, "SdkReviewDeleteError", matches SDK_REVIEW_DELETED's "SdkReviewDeleted" only up to
     * "SdkReviewDelete".
     */
    String SDK_REVIEW_CREATED_NOTIFICATION = "SdkReviewCreated";
    String SDK_CREATE_REVIEW_ERROR_NOTIFICATION = "SdkReviewCreateError";
    String SDK_DELETE_REVIEW_ERROR_NOTIFICATION = "SdkReviewDeleteError";

    // shared friends
    String SDK_SHARED_FRIENDS_LIST_ERROR_NOTIFICATION = "SdkSharedFriendsListError";
    String SDK_SHARED_FRIENDS_LIST_RECEIVED = "SdkSharedFriendsListReceived";

    // deep link
    String SDK_DEEP_LINK_CREATED_NOTIFICATION = "SdkDeepLinkCreated";
    String SDK_DEEP_LINK_CREATION_ERROR_NOTIFICATION = "SdkDeepLinkCreationError";
    String SDK_SHARED_EXPERIENCE_DEEP_LINK_CREATED_NOTIFICATION = "SdkSharedExperienceDeepLinkCreated";
    String SDK_SHARED_EXPERIENCE_DEEP_LINK_CREATION_ERROR_NOTIFICATION = "SdkSharedExperienceDeepLinkCreationError";
    /**
     * The share-link failure uses Create, "SdkShareLinkCreateError", while both deep-link failures
     * use Creation; "SdkShareLink" and "SdkSharedExperience" both start with "SdkShare".
     */
    String SDK_SHARE_LINK_CREATED_NOTIFICATION = "SdkShareLinkCreated";
    String SDK_SHARE_LINK_CREATE_ERROR_NOTIFICATION = "SdkShareLinkCreateError";

    // offering items
    String SDK_OFFERING_ITEMS_LIST_RECEIVED = "SdkOfferingItemsListReceived";
    /**
     * The offering values start with "SdkOfferingItem", except the two possible-times values
     * ("SdkOfferingPossibleTimes") and the create and update failures ("SdkCreateOfferingItem",
     * "SdkUpdateOfferingItem").
     */
    String SDK_OFFERING_POSSIBLE_TIMES_LIST_RECEIVED = "SdkOfferingPossibleTimesListReceived";
    String SDK_OFFERING_ITEMS_LIST_ERROR_NOTIFICATION = "SdkOfferingItemsListError";
    String SDK_OFFERING_ITEM_CREATED_NOTIFICATION = "SdkOfferingItemCreated";
    String SDK_CREATE_OFFERING_ITEM_ERROR_NOTIFICATION = "SdkCreateOfferingItemError";
    String SDK_OFFERING_POSSIBLE_TIMES_LIST_ERROR_NOTIFICATION = "SdkOfferingPossibleTimesListError";
    String SDK_OFFERING_ITEM_UPDATED_NOTIFICATION = "SdkOfferingItemUpdated";
    String SDK_UPDATE_OFFERING_ITEM_ERROR_NOTIFICATION = "SdkUpdateOfferingItemError";
    String SDK_OFFERING_ITEM_DELETED_NOTIFICATION = "SdkOfferingItemDeleted";
    String SDK_OFFERING_ITEM_DELETE_ERROR_NOTIFICATION = "SdkOfferingItemDeleteError";
    String SDK_OFFERING_ITEM_FILES_UPLOADED = "SdkOfferingItemFilesUploaded";
    String SDK_OFFERING_ITEM_FILES_UPLOAD_ERROR_NOTIFICATION = "SdkOfferingItemFilesUploadError";
    String SDK_OFFERING_ITEM_MOVED = "SdkOfferingItemMoved";
    String SDK_OFFERING_ITEM_MOVE_ERROR_NOTIFICATION = "SdkOfferingItemMoveError";

    // orders
    String SDK_ORDERS_EXPORTED_NOTIFICATION = "SdkOrdersExported";
    String SDK_ORDERS_EXPORT_ERROR_NOTIFICATION = "SdkOrdersExportError";

    // social feed
    String SDK_SOCIAL_FEED_ITEMS_LIST_RECEIVED = "SdkSocialFeedItemsListReceived";
    /**
     * The list and interactions-list values both start with "SdkSocialFeedItems", so a prefix test
     * on it catches both pairs.
     */
    String SDK_SOCIAL_FEED_ITEMS_LIST_ERROR_NOTIFICATION = "SdkSocialFeedItemsListError";
    String SDK_SOCIAL_FEED_ITEMS_INTERACTIONS_LIST_RECEIVED = "SdkSocialFeedItemsInteractionsListReceived";
    String SDK_SOCIAL_FEED_ITEMS_INTERACTIONS_LIST_ERROR_NOTIFICATION = "SdkSocialFeedItemsInteractionsListError";
    String SDK_SOCIAL_FEED_ITEM_POST_RECEIVED_NOTIFICATION = "SdkSocialFeedItemPostReceived";
    String SDK_SOCIAL_FEED_ITEM_POST_GET_ERROR_NOTIFICATION = "SdkSocialFeedItemPostGetError";
    String SDK_SOCIAL_FEED_ITEM_CREATED_NOTIFICATION = "SdkSocialFeedItemCreated";
    String SDK_SOCIAL_FEED_ITEM_CREATE_ERROR_NOTIFICATION = "SdkSocialFeedItemCreateError";
    String SDK_SOCIAL_FEED_ITEM_UPDATED_NOTIFICATION = "SdkSocialFeedItemUpdated";
    String SDK_SOCIAL_FEED_ITEM_UPDATE_ERROR_NOTIFICATION = "SdkSocialFeedItemUpdateError";
    String SDK_SOCIAL_FEED_ITEM_DELETED_NOTIFICATION = "SdkSocialFeedItemDeleted";
    String SDK_SOCIAL_FEED_ITEM_DELETE_ERROR_NOTIFICATION = "SdkSocialFeedItemDeleteError";
    /**
     * The like and unlike successes are "SdkSocialFeedItemLiked" and "SdkSocialFeedItemUnliked".
     * Every comment value starts with "SdkSocialFeedItemComment", which itself starts with
     * "SdkSocialFeedItem", so prefix tests on item values also catch comment values.
     */
    String SDK_SOCIAL_FEED_ITEM_LIKE_SUCCEEDED_NOTIFICATION = "SdkSocialFeedItemLiked";
    String SDK_SOCIAL_FEED_ITEM_LIKE_ERROR_NOTIFICATION = "SdkSocialFeedItemLikeError";
    String SDK_SOCIAL_FEED_ITEM_UNLIKE_ERROR_NOTIFICATION = "SdkSocialFeedItemUnlikeError";
    String SDK_SOCIAL_FEED_ITEM_UNLIKE_SUCCEEDED_NOTIFICATION = "SdkSocialFeedItemUnliked";
    String SDK_SOCIAL_FEED_COMMENT_ANCHOR_RECEIVED_NOTIFICATION = "SdkSocialFeedCommentAnchorReceived";
    String SDK_SOCIAL_FEED_COMMENT_ANCHOR_GET_ERROR_NOTIFICATION = "SdkSocialFeedCommentAnchorGetError";
    String SDK_SOCIAL_FEED_ITEM_COMMENTS_LIST_RECEIVED = "SdkSocialFeedItemCommentsListReceived";
    String SDK_SOCIAL_FEED_ITEM_COMMENTS_LIST_ERROR_NOTIFICATION = "SdkSocialFeedItemCommentsListError";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_CREATED_NOTIFICATION = "SdkSocialFeedItemCommentCreated";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_CREATE_ERROR_NOTIFICATION = "SdkSocialFeedItemCommentCreateError";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_UPDATED_NOTIFICATION = "SdkSocialFeedItemCommentUpdated";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_UPDATE_ERROR_NOTIFICATION = "SdkSocialFeedItemCommentUpdateError";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_DELETED_NOTIFICATION = "SdkSocialFeedItemCommentDeleted";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_DELETE_ERROR_NOTIFICATION = "SdkSocialFeedItemCommentDeleteError";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_LIKE_SUCCEEDED_NOTIFICATION = "SdkSocialFeedItemCommentLiked";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_LIKE_ERROR_NOTIFICATION = "SdkSocialFeedItemCommentLikeError";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_UNLIKE_ERROR_NOTIFICATION = "SdkSocialFeedItemCommentUnlikeError";
    String SDK_SOCIAL_FEED_ITEM_COMMENT_UNLIKE_SUCCEEDED_NOTIFICATION = "SdkSocialFeedItemCommentUnliked";

    // home search
    String SDK_HOME_SEARCH_AUTOCOMPLETE_RESULT_LIST_RECEIVED = "SdkHomeSearchAutocompleteResultListReceived";
    String SDK_HOME_SEARCH_AUTOCOMPLETE_ERROR_NOTIFICATION = "SdkHomeSearchAutocompleteError";
    String SDK_MAIN_SEARCH_RESULT_LIST_RECEIVED = "SdkMainSearchResultListReceived";
    String SDK_MAIN_SEARCH_ERROR_NOTIFICATION = "SdkMainSearchError";
    String SDK_MAIN_SEARCH_AUTOCOMPLETE_RESULT_LIST_RECEIVED = "SdkMainSearchAutocompleteResultListReceived";
    String SDK_MAIN_SEARCH_AUTOCOMPLETE_ERROR_NOTIFICATION = "SdkMainSearchAutocompleteError";

    String SDK_BROWSE_BUSINESS_CATEGORIES_LIST_RECEIVED = "SdkBrowseBusinessCategoriesListReceived";
    String SDK_BROWSE_BUSINESS_CATEGORIES_LIST_ERROR_NOTIFICATION = "SdkBrowseBusinessCategoriesListError";
    String SDK_BUSINESS_CATEGORIES_SEARCH_RESULT_LIST_RECEIVED = "SdkBusinessCategoriesSearchResultListReceived";
    String SDK_BUSINESS_CATEGORIES_SEARCH_ERROR_NOTIFICATION = "SdkBusinessCategoriesSearchError";
    String SDK_MY_GROUPS_SEARCH_RESULT_LIST_RECEIVED = "SdkMyGroupsSearchResultListReceived";
    String SDK_MY_GROUPS_SEARCH_ERROR_NOTIFICATION = "SdkMyGroupsSearchError";
    String SDK_MAIN_VENDOR_INSTANT_SEARCH_RESULT_LIST_RECEIVED = "SdkMainVendorInstantSearchResultListReceived";
    String SDK_MAIN_VENDOR_INSTANT_SEARCH_ERROR_NOTIFICATION = "SdkMainVendorInstantSearchError";
    String SDK_GROUP_FILES_SEARCH_RESULT_LIST_RECEIVED = "SdkGroupFilesSearchResultListReceived";
    String SDK_GROUP_FILES_SEARCH_ERROR_NOTIFICATION = "SdkGroupFilesSearchError";
    String SDK_GROUP_LINKS_SEARCH_RESULT_LIST_RECEIVED = "SdkGroupLinksSearchResultListReceived";
    String SDK_GROUP_LINKS_SEARCH_ERROR_NOTIFICATION = "SdkGroupLinksSearchError";
    String SDK_LOCATIONS_SEARCH_RESULT_LIST_RECEIVED = "SdkLocationsSearchResultListReceived";
    String SDK_LOCATIONS_SEARCH_ERROR_NOTIFICATION = "SdkLocationsSearchError";
    /**
     * The file values use Deleted/DeleteError, Updated/UpdateError and Moved/MoveError after
     * "SdkUserCollectionFile"; the upload pair uses plural "SdkUserCollectionFiles", which that
     * prefix also matches.
     */
    String SDK_USER_COLLECTION_ITEMS_LIST_RECEIVED = "SdkUserCollectionItemsListReceived";
    String SDK_USER_COLLECTION_ITEMS_LIST_ERROR_NOTIFICATION = "SdkUserCollectionItemsListError";
    String SDK_USER_COLLECTION_FILES_UPLOADED = "SdkUserCollectionFilesUploaded";
    String SDK_USER_COLLECTION_FILES_UPLOAD_ERROR_NOTIFICATION = "SdkUserCollectionFilesUploadError";
    String SDK_USER_COLLECTION_FILE_DELETED = "SdkUserCollectionFileDeleted";
    String SDK_USER_COLLECTION_FILE_DELETE_ERROR_NOTIFICATION = "SdkUserCollectionFileDeleteError";
    String SDK_USER_COLLECTION_FILE_UPDATED = "SdkUserCollectionFileUpdated";
    String SDK_USER_COLLECTION_FILE_UPDATE_ERROR_NOTIFICATION = "SdkUserCollectionFileUpdateError";
    String SDK_USER_COLLECTION_FILE_MOVED = "SdkUserCollectionFileMoved";
    String SDK_USER_COLLECTION_FILE_MOVE_ERROR_NOTIFICATION = "SdkUserCollectionFileMoveError";

    // business categories
    String SDK_PROFESSIONALS_IN_SECTIONS_LIST_RECEIVED = "SdkProfessionalsInSectionsListReceived";
    String SDK_PROFESSIONALS_IN_SECTIONS_LIST_ERROR_NOTIFICATION = "SdkProfessionalsInSectionsListError";
    String SDK_PROFESSIONALS_IN_SIGNUP_RECEIVED = "SdkProfessionalsInSignupReceived";
    String SDK_PROFESSIONALS_IN_SIGNUP_ERROR_NOTIFICATION = "SdkProfessionalsInSignupError";
    /**
     * The failure is "SdkUserContactsInformSkillsError" and the success
     * "SdkUserContactsInformedSkills", with the past tense on Inform.
     */
    String SDK_USER_CONTACTS_INFORM_SKILLS_ERROR_NOTIFICATION = "SdkUserContactsInformSkillsError";
    String SDK_USER_CONTACTS_INFORMED_SKILLS_NOTIFICATION = "SdkUserContactsInformedSkills";
    /**
     * The values use Invite for both success and failure, "SdkUserContactsInviteWithMessageSent"
     * and "SdkUserContactsInviteWithMessageError", though the failure's constant name says
     * INVITATION.
     */
    String SDK_USER_CONTACTS_INVITE_WITH_MESSAGE_NOTIFICATION = "SdkUserContactsInviteWithMessageSent";
    String SDK_USER_CONTACTS_INVITATION_WITH_MESSAGE_ERROR_NOTIFICATION = "SdkUserContactsInviteWithMessageError";
    String SDK_USER_CONTACT_ENDORSED_NOTIFICATION = "SdkUserContactEndorsed";
    String SDK_USER_CONTACT_SAVED_NOTIFICATION = "SdkUserContactSaved";
    String SDK_USER_CONTACT_ENDORSE_ERROR_NOTIFICATION = "SdkUserContactEndorseError";
    String SDK_USER_CONTACT_SAVE_ERROR_NOTIFICATION = "SdkUserContactSaveError";
    String SDK_USER_SKILLS_LIST_RECEIVED = "SdkUserSkillsListReceived";
    String SDK_USER_SKILLS_LIST_ERROR_NOTIFICATION = "SdkUserSkillsListError";
    String SDK_USER_SKILLS_SEARCH_RESULT_LIST_RECEIVED = "SdkUserSkillsSearchResultListReceived";
    String SDK_USER_SKILLS_SEARCH_ERROR_NOTIFICATION = "SdkUserSkillsSearchError";
    String SDK_USERS_IN_SECTIONS_SEARCH_RESULT_LIST_RECEIVED = "SdkUsersInSectionsSearchResultListReceived";
    String SDK_USERS_IN_SECTIONS_SEARCH_ERROR_NOTIFICATION = "SdkUsersInSectionsSearchError";

    // chat
    String SDK_GROUP_CHAT_JOINED = "SdkGroupChatJoined";
    /**
     * The chat values share "SdkGroupChat", so a prefix test on it matches history, occupant and
     * message names together; SDK_GROUP_USERS_AVATARS_STATES_UPDATED starts with "SdkGroupUsers"
     * instead.
     */
    String SDK_GROUP_CHAT_JOIN_FAILED = "SdkGroupChatJoinFailed";
    String SDK_GROUP_CHAT_NOT_CONNECTED = "SdkGroupChatNotConnected";
    String SDK_GROUP_CHAT_SEND_MESSAGES_REQUEST_FAILED = "SdkGroupChatSendMessagesRequestFailed";
    String SDK_GROUP_CHAT_SEND_MESSAGES_REQUEST_SUCCEEDED = "SdkGroupChatSendMessagesRequestSucceeded";
    String SDK_GROUP_CHAT_OCCUPANTS_STATE_CHANGED = "SdkGroupChatOccupantsStateChanged";
    String SDK_GROUP_CHAT_USER_STATE = "SdkGroupChatUserState";
    String SDK_GROUP_CHAT_USER_REMOVED = "SdkGroupChatUserRemoved";
    /**
     * "SdkGroupChatMessageStateUpdated" and "SdkGroupChatMessagesStatesUpdated" differ only by two
     * s letters, so only exact equality separates them.
     */
    String SDK_GROUP_CHAT_MESSAGE_STATE_UPDATED = "SdkGroupChatMessageStateUpdated";
    String SDK_GROUP_CHAT_MESSAGE_RECEIVED = "SdkGroupChatMessageReceived";
    String SDK_GROUP_CHAT_MESSAGE_DELIVERED = "SdkGroupChatMessageDelivered";
    String SDK_GROUP_CHAT_MESSAGE_SENT = "SdkGroupChatMessageSent";
    String SDK_GROUP_CHAT_MESSAGE_FAILED_TO_SEND = "SdkGroupChatMessageFailedToSend";
    String SDK_GROUP_CHAT_MESSAGE_RESEND_SUCCEEDED = "SdkGroupChatMessageResendSucceeded";
    String SDK_GROUP_CHAT_MESSAGES_STATES_UPDATED = "SdkGroupChatMessagesStatesUpdated";
    /**
     * The value is "SdkGroupChatMessageReceiptsUpdated", with singular Message where the name says
     * MESSAGES.
     */
    String SDK_GROUP_CHAT_MESSAGES_RECEIPTS_UPDATED = "SdkGroupChatMessageReceiptsUpdated";
    String SDK_GROUP_USERS_AVATARS_STATES_UPDATED = "SdkGroupUsersAvatarsStatesUpdated";
    /**
     * Received comes before History in this value, so it does not start with "SdkGroupChatHistory"
     * like the page types below.
     */
    String SDK_GROUP_CHAT_RECEIVED_HISTORY_MESSAGES = "SdkGroupChatReceivedHistoryMessages";
    /**
     * The page types share "SdkGroupChatHistory", end in "PageType", and carry Cached, More or
     * Room in between; "SdkGroupChatHistoryLoadingFailed" shares the prefix but not that ending.
     */
    String SDK_GROUP_CHAT_HISTORY_CACHED_MESSAGES_PAGE_TYPE
            = "SdkGroupChatHistoryCachedPageType";
    String SDK_GROUP_CHAT_HISTORY_MORE_PAGE_TYPE
            = "SdkGroupChatHistoryMorePageType";
    String SDK_GROUP_CHAT_HISTORY_FROM_ROOM_PAGE_TYPE
            = "SdkGroupChatHistoryRoomPageType";
    String SDK_GROUP_CHAT_HISTORY_LOADING_FAILED
            = "SdkGroupChatHistoryLoadingFailed";
    String SDK_CHECKED_EMAIL_EXISTENCE = "SdkCheckedEmailExistence";
    String SDK_SUPPORT_CHAT_INCOMING = "SdkSupportChatIncoming";

    // content
    String SDK_GROUP_ITEMS_LIST_RECEIVED = "SdkGroupItemsListReceived";
    /**
     * "SdkGroupItemsListReceived" and "SdkGroupContentItemsListReceived" differ by Content.
     * SDK_GROUP_ITEMS_LIST_ERROR_NOTIFICATION, declared with the group-info names, holds
     * "SdkGroupItemsListError".
     */
    String SDK_GROUP_CONTENT_ITEMS_LIST_RECEIVED = "SdkGroupContentItemsListReceived";
    String SDK_GROUP_CONTENT_ITEMS_LIST_ERROR_NOTIFICATION = "SdkGroupContentItemsListError";
    String SDK_GROUP_CONTENT_PROGRESS = "SdkGroupContentProgress";
    String SDK_GROUP_CONTENT_DOWNLOADING_COMPLETED = "SdkGroupContentDownloadingCompleted";
    String SDK_GROUP_CONTENT_DOWNLOADING_ERROR = "SdkGroupContentDownloadingError";

    // AI assistant interaction object
    String SDK_AI_ASSISTANT_INTERACTIONS_SENT = "SdkAIAssistantInteractionsSent";
    /**
     * The interactions-sent value includes AI, "SdkAIAssistantInteractionsSent", while the
     * list-updated value starts with "SdkAssistant" without it.
     */
    String SDK_ASSISTANT_INTERACTIONS_LIST_UPDATED = "SdkAssistantInteractionsListUpdated";

    // AI assistant vendor object
    String SDK_ASSISTANT_BOT_UPDATED_NOTIFICATION = "SdkAssistantBotUpdated";
    String SDK_ASSISTANT_BOT_UPDATE_ERROR_NOTIFICATION = "SdkAssistantBotUpdateError";
    /**
     * For recommended vendors, products and services, the success puts Updated after the subject
     * and the failure puts Update before it, e.g. "SdkAssistantRecommendedVendorsUpdated" against
     * "SdkAssistantUpdateRecommendedVendorsError".
     */
    String SDK_ASSISTANT_RECOMMENDED_VENDORS_UPDATED = "SdkAssistantRecommendedVendorsUpdated";
    String SDK_ASSISTANT_UPDATE_RECOMMENDED_VENDORS_ERROR = "SdkAssistantUpdateRecommendedVendorsError";
    String SDK_ASSISTANT_USER_PRODUCTS_UPDATED = "SdkAssistantUserProductsUpdated";
    String SDK_ASSISTANT_UPDATE_USER_PRODUCTS_ERROR = "SdkAssistantUpdateUserProductsError";
    String SDK_ASSISTANT_USER_SERVICES_UPDATED = "SdkAssistantUserServicesUpdated";
    String SDK_ASSISTANT_UPDATE_USER_SERVICES_ERROR = "SdkAssistantUpdateUserServicesError";
    String SDK_ASSISTANT_SELECTED_SIM_UPDATED = "SdkAssistantSelectedSimUpdated";
    String SDK_ASSISTANT_SCAN_FREQ_CALLERS_FINISHED = "SdkAssistantScanFreqCallersFinished";

    // SF
    String SDK_CUSTOMER_SUPPORT_ADDED_NOTIFICATION = "SdkCustomerSupportAdded";
    String SDK_CUSTOMER_SUPPORT_ADD_ERROR_NOTIFICATION = "SdkCustomerSupportAddError";
    /**
     * Two values start with "SdkUserHasNoSF" and differ after it (Permission or Id); the four SF
     * action and question types below start with "SdkSF".
     */
    String SDK_USER_HAS_NO_SF_PERMISSION_ERROR_TYPE = "SdkUserHasNoSFPermissionErrorType";
    String SDK_USER_HAS_NO_SF_ID_ERROR_TYPE = "SdkUserHasNoSFIdErrorType";
    /**
     * "SdkGroupOrganizationNotFoundErrorType" and
     * SDK_GROUP_ORGANIZATION_NOT_SF_CONNECTED_ERROR_TYPE's value both start with
     * "SdkGroupOrganizationNot".
     */
    String SDK_GROUP_ORGANIZATION_NOT_FOUND_ERROR_TYPE = "SdkGroupOrganizationNotFoundErrorType";
    String SDK_SF_ACTION_ANSWERER_NOT_IN_TEAM_ERROR_TYPE
            = "SdkSFActionAnswererNotInTeamErrorType";
    String SDK_SF_QUESTION_ALREADY_ANSWERED_ERROR_TYPE
            = "SdkSFQuestionAlreadyAnsweredErrorType";
    String SDK_SF_ACTION_QUESTION_NOT_FOUND_ERROR_TYPE
            = "SdkSFActionQuestionNotFoundErrorType";
    String SDK_SF_CANT_COMPLETE_ACTION_ERROR_TYPE
            = "SdkSFCantCompleteActionErrorType";
    String SDK_CUSTOMERS_YOU_KNOW_LIST_RECEIVED = "SdkCustomersYouKnowListReceived";
    String SDK_CUSTOMERS_YOU_KNOW_LIST_ERROR_NOTIFICATION = "SdkCustomersYouKnowListError";

    // organizations
    String SDK_ORGANIZATIONS_LIST_RECEIVED = "SdkOrganizationsListReceived";
    /**
     * "SdkOrganization" is a prefix of both the "SdkOrganizations" list values and the
     * "SdkOrganizationUsers" values, so a startsWith test on the singular matches both groups.
     */
    String SDK_ORGANIZATIONS_LIST_ERROR_NOTIFICATION = "SdkOrganizationsListError";
    String SDK_ORGANIZATIONS_SEARCH_RESULT_LIST_RECEIVED = "SdkOrganizationsSearchResultListReceived";
    String SDK_ORGANIZATIONS_SEARCH_ERROR_NOTIFICATION = "SdkOrganizationsSearchError";
    String SDK_ORGANIZATION_USERS_LIST_RECEIVED = "SdkOrganizationUsersListReceived";
    String SDK_ORGANIZATION_USERS_LIST_ERROR_NOTIFICATION = "SdkOrganizationUsersListError";
    String SDK_ORGANIZATION_USERS_SEARCH_RESULT_LIST_RECEIVED = "SdkOrganizationUsersSearchResultListReceived";
    String SDK_ORGANIZATION_USERS_SEARCH_ERROR_NOTIFICATION = "SdkOrganizationUsersSearchError";

    // themes
    String SDK_USER_THEME_IS_NOT_FOUND_TYPE = "SdkUserThemeIsNotFoundType";

    // Activity feed
    String SDK_ACTIVITY_MANAGED_FEED_ITEMS_LIST_RECEIVED
            = "SdkActivityManagedFeedItemsListReceived";
    /**
     * The managed-feed values insert Managed after Activity, so "SdkActivityFeedItemsList" is not
     * a substring of "SdkActivityManagedFeedItemsList...".
     */
    String SDK_ACTIVITY_MANAGED_FEED_ITEMS_LIST_ERROR_NOTIFICATION
            = "SdkActivityManagedFeedItemsListError";
    String SDK_ACTIVITY_FEED_ITEMS_LIST_RECEIVED
            = "SdkActivityFeedItemsListReceived";
    String SDK_ACTIVITY_FEED_ITEMS_LIST_ERROR_NOTIFICATION
            = "SdkActivityFeedItemsListError";
    String SDK_ACTIVITY_FEED_OLDER_FRIENDS_ITEMS_LIST_RECEIVED
            = "SdkActivityFeedOlderFriendsItemsListReceived";
    String SDK_ACTIVITY_FEED_OLDER_FRIENDS_ITEMS_LIST_ERROR_NOTIFICATION
            = "SdkActivityFeedOlderFriendsItemsListError";
    /**
     * The value ends in "Error", "SdkFriendsFeedProcessingError", though the name ends in
     * ERROR_TYPE, and it does not start with "SdkActivity" like its neighbours.
     */
    String SDK_ACTIVITY_FRIENDS_FEED_PROCESSING_ERROR_TYPE = "SdkFriendsFeedProcessingError";
    String SDK_ACTIVITY_FEED_ITEM_UPDATED = "SdkActivityFeedItemUpdated";
    String SDK_ACTIVITY_FEED_ITEM_UPDATE_ERROR_NOTIFICATION = "SdkActivityFeedItemUpdateError";
    /**
     * The manage-public success is "SdkActivityFeedItemManagePublic", with no Succeeded word, and
     * the failure adds Error to it.
     */
    String SDK_ACTIVITY_FEED_ITEM_MANAGE_PUBLIC_SUCCEEDED_NOTIFICATION = "SdkActivityFeedItemManagePublic";
    String SDK_ACTIVITY_FEED_ITEM_MANAGE_PUBLIC_ERROR_NOTIFICATION = "SdkActivityFeedItemManagePublicError";

    /**
     * The log success is "SdkActivityLogReceived" and the failure "SdkActivityLogListError", which
     * adds List.
     */
    String SDK_ACTIVITY_LOG_RECEIVED = "SdkActivityLogReceived";
    String SDK_ACTIVITY_LOG_LIST_ERROR_NOTIFICATION = "SdkActivityLogListError";

    // Activity feed item likes
    String SDK_ACTIVITY_FEED_ITEM_LIKE_SUCCEEDED_NOTIFICATION = "SdkActivityFeedItemLiked";
    String SDK_ACTIVITY_FEED_ITEM_LIKE_ERROR_NOTIFICATION = "SdkActivityFeedItemLikeError";

    // Share Providers Suggestions
    String SDK_SHARE_PROVIDERS_SUGGESTIONS_LIST_RECEIVED = "SdkShareProvidersSuggestionsListReceived";
    String SDK_SHARE_PROVIDERS_SUGGESTIONS_LIST_ERROR_NOTIFICATION = "SdkShareProvidersSuggestionsListError";

    // Activity feed share
    String SDK_NOTIFY_ABOUT_ACTIVITY_FEED_ITEM_SOCIAL_SHARE_SENT = "SdkNotifyAboutActivityFeedItemSocialShareSent";
    /**
     * The failure is the sent value with "Sent" replaced by "SendError", e.g. "...SocialShareSent"
     * becomes "...SocialShareSendError"; the native invite pair follows the same rule.
     */
    String SDK_NOTIFY_ABOUT_ACTIVITY_FEED_ITEM_SOCIAL_SHARE_SEND_ERROR = "SdkNotifyAboutActivityFeedItemSocialShareSendError";
    String SDK_NOTIFY_NATIVE_INVITE_SENT = "SdkNotifyNativeInviteSent";
    String SDK_NOTIFY_NATIVE_INVITE_SEND_ERROR = "SdkNotifyNativeInviteSendError";

    String SDK_ADD_AS_VENDOR_RESPONSE_SENT_NOTIFICATION = "SdkAddAsVendorResponseSent";
    String SDK_ADD_AS_VENDOR_RESPONSE_ERROR_NOTIFICATION = "SdkAddAsVendorResponseError";
    String SDK_VENDOR_SUGGESTION_RESPONSE_SENT_NOTIFICATION = "SdkVendorSuggestionResponseSent";
    String SDK_VENDOR_SUGGESTION_RESPONSE_ERROR_NOTIFICATION = "SdkVendorSuggestionResponseError";

    // App data initialization error
    String SDK_APP_DATA_INITIALIZATION_ERROR_NOTIFICATION = "SdkAppDataInitializationError";
    /**
     * Both error-type values begin with the notification value "SdkAppDataInitializationError",
     * then add "TypeFirstLogin" or "TypeConfigurations", so a startsWith test on the notification
     * value matches all three.
     */
    String SDK_APP_DATA_INITIALIZATION_ERROR_TYPE_FIRST_LOG_IN = "SdkAppDataInitializationErrorTypeFirstLogin";
    String SDK_APP_DATA_INITIALIZATION_ERROR_TYPE_CONFIGURATIONS = "SdkAppDataInitializationErrorTypeConfigurations";

    // Debug geo location
    String SDK_DEBUG_GEO_LOCATION = "sdk_debug_geo_location";
    /**
     * The debug values are lower-case snake text starting with "sdk_debug_", and each failure is
     * its success plus "_error", e.g. "sdk_debug_geo_location" and "sdk_debug_geo_location_error".
     */
    String SDK_DEBUG_GEO_LOCATION_ERROR = "sdk_debug_geo_location_error";
    String SDK_DEBUG_RESOLVE_GEO_LOCATION = "sdk_debug_resolve_geo_location";
    String SDK_DEBUG_RESOLVE_GEO_LOCATION_ERROR = "sdk_debug_resolve_geo_location_error";

    // Social object followers
    String SDK_SOCIAL_FOLLOW_OBJECT_ERROR_NOTIFICATION = "SdkSocialFollowObjectError";
    /**
     * The follow and unfollow values end in Success or Error, not a past-tense verb:
     * "SdkSocialFollowObjectSuccess" and "SdkSocialFollowObjectError".
     */
    String SDK_SOCIAL_FOLLOW_OBJECT_SUCCESS_NOTIFICATION = "SdkSocialFollowObjectSuccess";
    String SDK_SOCIAL_UNFOLLOW_OBJECT_ERROR_NOTIFICATION = "SdkSocialUnfollowObjectError";
    String SDK_SOCIAL_UNFOLLOW_OBJECT_SUCCESS_NOTIFICATION = "SdkSocialUnfollowObjectSuccess";

    String SDK_SOCIAL_GET_FOLLOWING_OBJECTS_RECEIVED_NOTIFICATION = "SdkSocialGetFollowingObjectsReceived";
    String SDK_SOCIAL_GET_FOLLOWING_OBJECTS_ERROR_NOTIFICATION = "SdkSocialGetFollowingObjectsError";

    // Social object likes
    String SDK_SOCIAL_GET_OBJECT_LIKES_RECEIVED_NOTIFICATION = "SdkSocialGetObjectLikesReceived";
    String SDK_SOCIAL_GET_OBJECT_LIKES_ERROR_NOTIFICATION = "SdkSocialGetObjectLikesError";

    // Social video streams
    String SDK_SOCIAL_VIDEO_STREAMS_UPLOAD_ERROR_NOTIFICATION = "SdkSocialVideoStreamsUploadError";
    /**
     * All five video-stream values share "SdkSocialVideoStreams". The four upload values also
     * share "SdkSocialVideoStreamsUpload", which the compress-progress value does not.
     */
    String SDK_SOCIAL_VIDEO_STREAMS_UPLOADED = "SdkSocialVideoStreamsUploaded";
    String SDK_SOCIAL_VIDEO_STREAMS_UPLOAD_PROGRESS_CHANGED = "SdkSocialVideoStreamsUploadProgressChanged";
    String SDK_SOCIAL_VIDEO_STREAMS_UPLOAD_STATUS_CHANGED = "SdkSocialVideoStreamsUploadStatusChanged";
    /**
     * Compress progress and upload progress both end in "ProgressChanged", so a suffix test on
     * that word cannot tell compression from upload.
     */
    String SDK_SOCIAL_VIDEO_STREAMS_COMPRESS_PROGRESS_CHANGED = "SdkSocialVideoStreamsCompressProgressChanged";
}
