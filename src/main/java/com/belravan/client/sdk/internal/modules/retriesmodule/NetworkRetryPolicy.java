/*
 * Holds the retry settings for one kind of request and parses them from a string-keyed struct map.
 * PolicyType names each policy by its configuration key. FailureTransition lists the reactions to
 * weak-network failures, and ActionOnError the reactions to other errors. from fills in the
 * timeout, the retry count, the total time and the failure action, but it does not set
 * actionOnError.
 */
package com.belravan.client.sdk.internal.modules.retriesmodule;

import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class NetworkRetryPolicy {


    //All policy type names

    public enum PolicyType{
        /**
         * Each constant carries its configuration key, which toString returns and getEnum matches
         * against.
         */
        Default("defaultRetryPolicy"),
        InfiniteDefault("infiniteDefaultRetryPolicy"),
        InitializationModule("initializationModulePolicy"),
        SessionStart("sessionStartRetryPolicy"),
        SessionSubscribe("subscribeSessionRetryPolicy"),
        FullDump("fullDumpRetryPolicy"),
        Realtime("realtimeRetryPolicy"),
        RegularKeepAlive("regularKeepAliveRetryPolicy"),
        RTFailureKeepAlive("keepAliveOnListenFailureRetryPolicy"),
        CreateGroup("createGroupRetryPolicy"),
        UpdateGroup("updateGroupRetryPolicy"),
        Reinvite("reinviteRetryPolicy"),
        UpdateUserWithPhoto("updateUserWithPhotoRetryPolicy"),
        UpdateUserNoPhoto("updateUserNoPhotoRetryPolicy"),
        UpdateUserPushes("updateUserPushesRetryPolicy"),
        GetSipAddress("getSipAddressRetryPolicy"),
        ConnectToGroup("connectToGroupRetryPolicy"),
        DisconnectFromGroup("disconnectToGroupRetryPolicy"),
        MuteState("muteStateRetryPolicy"),
        UserStates("userStatesRetryPolicy"),
        MediaSharingManagement("mediaSharingManagementRetryPolicy"),
        ShareMedia("shareMediaRetryPolicy"),
        CreatePhoto("createPhotoRetryPolicy"),
        CreateGroupWithPhoto("createGroupWithPhotoRetryPolicy"),
        UpdateGroupWithPhoto("updateGroupWithPhotoRetryPolicy"),
        UploadPhoto("uploadPhotoRetryPolicy"),
        RegisterToMessaging("registerToMessagingRetryPolicy"),
        SaveContacts("saveContactsRetryPolicy"),
        CheckPhonesInviteStatus("checkPhonesInviteStatusRetryPolicy"),
        UploadFile("uploadFileRetryPolicy"),
        PaymentCreate("paymentCreateRetryPolicy"),
        PaymentGeneral("paymentGeneralRetryPolicy"),
        PaymentPay("paymentPayRetryPolicy"),
        DefaultProfessionals("defaultProfessionalsPolicy"),
        LargeProfessionals("largeProfessionalsPolicy"),
        Recommend("recommendRetryPolicy"),
        GetPhoneSmsInfo("getPhoneSmsInfoRetryPolicy"),
        ChatAIBot("chatAIBot"),
        CreateStatInfo("createStatInfoRetryPolicy"),
        QuickAssistantApi("quickAssistantRetryPolicy"),
        HeavyAssistantApi("heavyAssistantRetryPolicy"),
        ValidateSubscription("validateSubRetryPolicy");

        private final String text;
        private PolicyType(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Never returns null. Null, empty or unknown text yields Default. The match ignores case,
         * so "FULLDUMPRETRYPOLICY" gives FullDump, while "unknown" gives Default.
         */
        public static PolicyType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return Default;
            } else {
                for (PolicyType item : PolicyType.values()) {
                    if (item.toString().equalsIgnoreCase(text)) {
                        return item;
                    }
                }
            }

            return Default;
        }
    }

    /**
     * The text values are matched case-insensitively by getEnum. Unknown or empty text gives
     * NOT_DEFINED.
     */
    enum FailureTransition{
        NOT_DEFINED("not_defined"),
        SHOW_OVERLAY("show_overlay"),
        SHOW_DIALOG("show_dialog");

        private final String text;
        FailureTransition(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static FailureTransition getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return NOT_DEFINED;
            } else {
                for (FailureTransition item : FailureTransition.values()) {
                    if (item.toString().equalsIgnoreCase(text)) {
                        return item;
                    }
                }
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Has no text mapping and is not parsed by from, so it stays null unless set in code.
     */
    enum ActionOnError{
        NOT_DEFINED,
        SHOW_DIALOG
    }

    private int requestTimeoutMs;
    private int retriesBeforeClientFailureAction;
    /**
     * Filled through intValueFrom, so it never holds more than the int range even though it is a
     * long.
     */
    private long totalTimeUntilCompletion;

    private FailureTransition failureTransition;
    private ActionOnError actionOnError;

    public int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }
    public void setRequestTimeoutMs(int requestTimeoutMs) {
        this.requestTimeoutMs = requestTimeoutMs;
    }

    public int getRetriesBeforeClientFailureAction() {
        return retriesBeforeClientFailureAction;
    }
    public void setRetriesBeforeClientFailureAction(int retriesBeforeClientFailureAction) {
        this.retriesBeforeClientFailureAction = retriesBeforeClientFailureAction;
    }

    public long getTotalTimeUntilCompletion() {
        return totalTimeUntilCompletion;
    }
    public void setTotalTimeUntilCompletion(long totalTimeUntilCompletion) {
        this.totalTimeUntilCompletion = totalTimeUntilCompletion;
    }

    public FailureTransition getFailureTransition() {
        return failureTransition;
    }
    public void setFailureTransition(FailureTransition failureTransition) {
        this.failureTransition = failureTransition;
    }

    public ActionOnError getActionOnError() {
        return actionOnError;
    }
    public void setActionOnError(ActionOnError actionOnError) {
        this.actionOnError = actionOnError;
    }

    /**
     * An empty map returns null, so callers must handle a null policy, and a null map throws
     * NullPointerException. A missing numeric key becomes 0. For {"request_timeout":5000,
     * "failure_action":"SHOW_OVERLAY"}, the result has a timeout of 5000, 0 retries, a total time
     * of 0 and the SHOW_OVERLAY transition, matched without regard to case.
     */
    public static NetworkRetryPolicy from(Map<String, Object>structContent){

        if (structContent.size() > 0){
            NetworkRetryPolicy policy = new NetworkRetryPolicy();

            policy.setRequestTimeoutMs(intValueFrom(structContent, "request_timeout"));
            policy.setRetriesBeforeClientFailureAction(intValueFrom(structContent, "retries_before_client_failure"));
            policy.setTotalTimeUntilCompletion(intValueFrom(structContent, "total_time"));

            String failureTransition = StructContentUtil.getString(structContent, "failure_action");
            // A missing or empty failure_action leaves failureTransition null rather than
            // NOT_DEFINED.
            if(!Strings.isNullOrEmpty(failureTransition))
                policy.setFailureTransition(FailureTransition.getEnum(failureTransition));

            return policy;
        }

        return null;
    }

    /**
     * Falls back to 0 whenever StructContentUtil.getInteger returns null for the key.
     */
    private static int intValueFrom(Map<String, Object>structContent, final String key){

        Integer tempVal = StructContentUtil.getInteger(structContent, key);
        return (tempVal != null) ? tempVal.intValue() : 0;
    }
}
