/*
 * Routes every schema and object operation for 58 model classes to each class's generated proxy,
 * so that code holding only a Class object or an instance can reach the right static helper.
 * MODEL_CLASSES fixes the set the mediator reports. Nine dispatch methods each walk an if/else
 * chain that compares a class against the same 58 classes in the same order and forwards to the
 * matching proxy: table creation and validation, field and table names, new proxy instances,
 * copy-or-update, JSON import from an object or a stream, and detached copies. A class that
 * matches no branch ends in the exception from getMissingProxyClassException. No instance state is
 * kept; the only shared data is the static, unmodifiable class set, built once when the class
 * loads.
 */
package io.realm;

import android.util.JsonReader;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantCallAllTypesStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantFreqCallerRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantInteractionRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassSentMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantSyncBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;
import com.belravan.client.sdk.internal.realm.chat.ChatNotificationsInfoRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.SdkGroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.settings.SettingsDataRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject;
import com.belravan.client.sdk.internal.realm.user.SkillPerUserInfoRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSyncContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 58 model classes this mediator reports. The static block below assigns it exactly
     * once and nothing reassigns it, so every call to getModelClasses sees the same set instance.
     * This set and the dispatch chains must stay in step. A class added here but not to a chain
     * reaches the missing-proxy exception in that method. A class handled by a chain but absent
     * here is not reported by getModelClasses.
     */
    private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        // Built as a local mutable HashSet first so that the field can be published already
        // wrapped. HashSet keeps no insertion order, so iterating the result will not follow the
        // order of the add calls below. A duplicate add would be ignored silently rather than
        // raise an error; each of the 58 entries here is distinct.
        Set<Class<? extends RealmObject>> modelClasses = new HashSet<Class<? extends RealmObject>>();
        // The listing order matches the branch order of every dispatch chain in this class. That
        // makes the set and the nine chains easy to compare line by line when one of them changes.
        // The order has no effect on the set itself.
        modelClasses.add(GroupChatMessageTextMentionRealmObject.class);
        modelClasses.add(SkillPerUserInfoRealmObject.class);
        modelClasses.add(UserSettingsRealmObject.class);
        modelClasses.add(CallAssistantMassSentMessageRealmObject.class);
        modelClasses.add(CallAssistantCallAllTypesStatRealmObject.class);
        modelClasses.add(GroupSettingsBoolTemplateRealmObject.class);
        modelClasses.add(SdkGroupRealmObject.class);
        modelClasses.add(JobRealmObject.class);
        modelClasses.add(CallAssistantWebsiteContactFormRealmObject.class);
        modelClasses.add(GroupSettingsTemplateBoolValueRealmObject.class);
        modelClasses.add(UserPerGroupInfoRealmObject.class);
        modelClasses.add(CallAssistantWebsiteThemeRealmObject.class);
        modelClasses.add(CallAssistantStepRealmObject.class);
        modelClasses.add(CallAssistantPhoneCacheRealmObject.class);
        modelClasses.add(InvitePrizeRealmObject.class);
        modelClasses.add(GroupChatRoomRealmObject.class);
        modelClasses.add(GroupChatMessageSharedContactRealmObject.class);
        modelClasses.add(CallAssistantFreqCallerRealmObject.class);
        modelClasses.add(SettingsDataRealmObject.class);
        modelClasses.add(ChatBotUserRealmObject.class);
        modelClasses.add(GroupChatMessageAnswerRealmObject.class);
        modelClasses.add(UserSyncContactRealmObject.class);
        modelClasses.add(CallAssistantBotRealmObject.class);
        modelClasses.add(CallAssistantWebsiteRealmObject.class);
        modelClasses.add(OnlineUserIdRealmObject.class);
        modelClasses.add(FileAttachmentRealmObject.class);
        modelClasses.add(GroupChatMessageExtraRealmObject.class);
        modelClasses.add(JobEntityActionRealmObject.class);
        modelClasses.add(JobOfferRealmObject.class);
        modelClasses.add(CallAssistantSyncBotRealmObject.class);
        modelClasses.add(CallAssistantInteractionRealmObject.class);
        modelClasses.add(OrganizationRealmObject.class);
        modelClasses.add(GroupSettingsStringTemplateRealmObject.class);
        modelClasses.add(CallAssistantMassMessageRealmObject.class);
        modelClasses.add(CallAssistantMissedCallStatRealmObject.class);
        modelClasses.add(VendorWebsiteRealmObject.class);
        modelClasses.add(UserTransientNotificationRealmObject.class);
        modelClasses.add(JobOfferNegotiationRealmObject.class);
        modelClasses.add(UserRecipientRealmObject.class);
        modelClasses.add(LocationRealmObject.class);
        modelClasses.add(CallAssistantStepSyncRealmObject.class);
        modelClasses.add(RecommendedVendorRealmObject.class);
        modelClasses.add(UserContactRealmObject.class);
        modelClasses.add(GroupChatRoomUserReceiptInfoRealmObject.class);
        modelClasses.add(VendorExternalBusinessRealmObject.class);
        modelClasses.add(ChatNotificationsInfoRealmObject.class);
        modelClasses.add(GroupChatMessageRealmObject.class);
        // UserRealmObject is the 48th add and also sits 48th in every chain. The method comments
        // below use it as their worked example: 47 failed equals comparisons precede its match.
        modelClasses.add(UserRealmObject.class);
        modelClasses.add(GroupRealmObject.class);
        modelClasses.add(BusinessCategoryRealmObject.class);
        modelClasses.add(CallAssistantWebsiteSocialLinkRealmObject.class);
        modelClasses.add(ThemeIdRealmObject.class);
        modelClasses.add(GroupSettingRealmObject.class);
        modelClasses.add(OnlineUserSessionInfoRealmObject.class);
        modelClasses.add(GroupChatMessageQuestionRealmObject.class);
        modelClasses.add(GroupSettingsTemplateStringValueRealmObject.class);
        modelClasses.add(UserSkillRealmObject.class);
        // This is the last of the 58 adds. The same class is the last branch of every chain, so
        // dispatching it costs 58 equals comparisons, against one for the first entry.
        modelClasses.add(MimeTypeFileDescriptionRealmObject.class);
        // Collections.unmodifiableSet makes add, remove and clear on the returned view throw
        // UnsupportedOperationException, so callers of getModelClasses cannot alter the model
        // list. The local modelClasses reference goes out of scope here, which leaves no path to
        // mutate the backing HashSet.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the storage table for one model class by forwarding the transaction to that proxy's
     * static initTable and returning its Table. The chain compares with Class.equals, which is
     * identity on Class objects. Only the exact model class matches; a subclass of a model, or the
     * proxy class itself, falls through to the exception. Example: UserRealmObject.class fails the
     * first 47 comparisons, matches the 48th branch and returns
     * UserRealmObjectRealmProxy.initTable(transaction).
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // checkClass from the base mediator runs before any comparison, so whatever it rejects
        // never reaches the chain. The same guard opens validateTable, getFieldNames,
        // getTableName, newInstance and both JSON methods. It is absent from copyOrUpdate and
        // createDetachedCopy, which receive an object instead of a Class.
        checkClass(clazz);

        // First of 58 branches. Each branch tests one class and returns at once, so at most one
        // initTable runs per call. The branch order affects only how many comparisons are spent,
        // not which table is created.
        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // The transaction is forwarded untouched. Nothing in this method opens, commits or
            // closes it, so its lifecycle stays with the caller.
            return GroupChatMessageTextMentionRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return SkillPerUserInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return UserSettingsRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return CallAssistantMassSentMessageRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return CallAssistantCallAllTypesStatRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return GroupSettingsBoolTemplateRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return SdkGroupRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(JobRealmObject.class)) {
            return JobRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return CallAssistantWebsiteContactFormRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return JobEntityActionRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return JobOfferRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return CallAssistantSyncBotRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return CallAssistantInteractionRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return OrganizationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return GroupSettingsStringTemplateRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return CallAssistantMassMessageRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return CallAssistantMissedCallStatRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserRealmObject.class)) {
            return UserRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupRealmObject.class)) {
            return GroupRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return BusinessCategoryRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return ThemeIdRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return GroupSettingRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return OnlineUserSessionInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.initTable(transaction);
        } else {
            // Reached only when clazz equals none of the 58 model classes. The exception comes
            // from the inherited getMissingProxyClassException and is thrown, not returned, so
            // this method never hands back null. Every dispatch method in this class ends with the
            // same fallback.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks an existing table for a model class through that proxy's static validateTable and
     * returns the ColumnInfo the proxy builds. The return type is what newInstance takes as its
     * second argument, which links the two methods: a ColumnInfo obtained here for a class is the
     * kind of value used to construct that class's proxy. The chain has no try block, so any
     * failure the proxy raises during validation propagates unchanged.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // The branch order below mirrors createTable exactly, so a class holds the same position
        // in every chain. For example, CallAssistantStepRealmObject is 13th in each of them.
        checkClass(clazz);

        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // This method receives the same ImplicitTransaction type as createTable, and it too
            // only passes the transaction along without managing it.
            return GroupChatMessageTextMentionRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return SkillPerUserInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return UserSettingsRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return CallAssistantMassSentMessageRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return CallAssistantCallAllTypesStatRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return GroupSettingsBoolTemplateRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return SdkGroupRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(JobRealmObject.class)) {
            return JobRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return CallAssistantWebsiteContactFormRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return JobEntityActionRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return JobOfferRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return CallAssistantSyncBotRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return CallAssistantInteractionRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return OrganizationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return GroupSettingsStringTemplateRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return CallAssistantMassMessageRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return CallAssistantMissedCallStatRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserRealmObject.class)) {
            return UserRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupRealmObject.class)) {
            return GroupRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return BusinessCategoryRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return ThemeIdRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return GroupSettingRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return OnlineUserSessionInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.validateTable(transaction);
        } else {
            // Unmatched classes end here exactly as in createTable. A model that is listed in
            // MODEL_CLASSES but lacks a branch in this chain therefore fails validation with the
            // missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns whatever list the matching proxy's static getFieldNames produces, with no copying or
     * filtering here. The call takes no transaction, so the result depends only on which branch is
     * taken, not on any open Realm. Whether the list may be modified is decided by the proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        // Example: for GroupChatMessageTextMentionRealmObject.class the first comparison succeeds,
        // so one equals call is spent before delegating. For
        // MimeTypeFileDescriptionRealmObject.class, the last entry, 57 comparisons fail first.
        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            return GroupChatMessageTextMentionRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return SkillPerUserInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return UserSettingsRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return CallAssistantMassSentMessageRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return CallAssistantCallAllTypesStatRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return GroupSettingsBoolTemplateRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return SdkGroupRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(JobRealmObject.class)) {
            return JobRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return CallAssistantWebsiteContactFormRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return JobEntityActionRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return JobOfferRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return CallAssistantSyncBotRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return CallAssistantInteractionRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return OrganizationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return GroupSettingsStringTemplateRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return CallAssistantMassMessageRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return CallAssistantMissedCallStatRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserRealmObject.class)) {
            return UserRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupRealmObject.class)) {
            return GroupRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return BusinessCategoryRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return ThemeIdRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return GroupSettingRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return OnlineUserSessionInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.getFieldNames();
        } else {
            // Same fallback as the other chains. The exception names the class that was passed,
            // which helps spot a model missing from this particular chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name string that the matching proxy's static getTableName reports for the
     * model. Like getFieldNames it needs no transaction. It lets code that holds only the Class
     * object learn which table backs that class.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // The proxy call takes no argument, so this method's result is decided entirely by
            // which branch matches.
            return GroupChatMessageTextMentionRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return SkillPerUserInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return UserSettingsRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return CallAssistantMassSentMessageRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return CallAssistantCallAllTypesStatRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return GroupSettingsBoolTemplateRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return SdkGroupRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(JobRealmObject.class)) {
            return JobRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return CallAssistantWebsiteContactFormRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return JobEntityActionRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return JobOfferRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return CallAssistantSyncBotRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return CallAssistantInteractionRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return OrganizationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return GroupSettingsStringTemplateRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return CallAssistantMassMessageRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return CallAssistantMissedCallStatRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserRealmObject.class)) {
            return UserRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupRealmObject.class)) {
            return GroupRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return BusinessCategoryRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return ThemeIdRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return GroupSettingRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return OnlineUserSessionInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.getTableName();
        } else {
            // Reached for any class outside the 58. Nothing is returned in that case, so callers
            // never receive a null or empty table name from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        // No proxy is constructed until checkClass has returned, so a rejected class allocates
        // nothing.
        checkClass(clazz);

        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // Each branch passes the caller's ColumnInfo straight through, and the mediator keeps
            // none of its own. The caller therefore decides which ColumnInfo a new proxy uses,
            // such as the one validateTable returned for the same class.
            return clazz.cast(new GroupChatMessageTextMentionRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return clazz.cast(new SkillPerUserInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return clazz.cast(new UserSettingsRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return clazz.cast(new CallAssistantMassSentMessageRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return clazz.cast(new CallAssistantCallAllTypesStatRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return clazz.cast(new GroupSettingsBoolTemplateRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return clazz.cast(new SdkGroupRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(JobRealmObject.class)) {
            return clazz.cast(new JobRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return clazz.cast(new CallAssistantWebsiteContactFormRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return clazz.cast(new GroupSettingsTemplateBoolValueRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return clazz.cast(new UserPerGroupInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return clazz.cast(new CallAssistantWebsiteThemeRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return clazz.cast(new CallAssistantStepRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return clazz.cast(new CallAssistantPhoneCacheRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return clazz.cast(new InvitePrizeRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return clazz.cast(new GroupChatRoomRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return clazz.cast(new GroupChatMessageSharedContactRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return clazz.cast(new CallAssistantFreqCallerRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return clazz.cast(new SettingsDataRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return clazz.cast(new ChatBotUserRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return clazz.cast(new GroupChatMessageAnswerRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return clazz.cast(new UserSyncContactRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return clazz.cast(new CallAssistantBotRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return clazz.cast(new CallAssistantWebsiteRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return clazz.cast(new OnlineUserIdRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return clazz.cast(new FileAttachmentRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return clazz.cast(new GroupChatMessageExtraRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return clazz.cast(new JobEntityActionRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return clazz.cast(new JobOfferRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return clazz.cast(new CallAssistantSyncBotRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return clazz.cast(new CallAssistantInteractionRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return clazz.cast(new OrganizationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return clazz.cast(new GroupSettingsStringTemplateRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return clazz.cast(new CallAssistantMassMessageRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return clazz.cast(new CallAssistantMissedCallStatRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return clazz.cast(new VendorWebsiteRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return clazz.cast(new UserTransientNotificationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return clazz.cast(new JobOfferNegotiationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return clazz.cast(new UserRecipientRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return clazz.cast(new LocationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return clazz.cast(new CallAssistantStepSyncRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return clazz.cast(new RecommendedVendorRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return clazz.cast(new UserContactRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return clazz.cast(new GroupChatRoomUserReceiptInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return clazz.cast(new VendorExternalBusinessRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return clazz.cast(new ChatNotificationsInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return clazz.cast(new GroupChatMessageRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserRealmObject.class)) {
            return clazz.cast(new UserRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return clazz.cast(new GroupRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return clazz.cast(new BusinessCategoryRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return clazz.cast(new CallAssistantWebsiteSocialLinkRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return clazz.cast(new ThemeIdRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return clazz.cast(new GroupSettingRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return clazz.cast(new OnlineUserSessionInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return clazz.cast(new GroupChatMessageQuestionRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return clazz.cast(new GroupSettingsTemplateStringValueRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return clazz.cast(new UserSkillRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return clazz.cast(new MimeTypeFileDescriptionRealmObjectRealmProxy(columnInfo));
        } else {
            // Reached when the requested class has no branch. No object is created in that case,
            // because construction happens only inside a matching branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls give the same
     * instance holding 58 classes. Its iteration order follows HashSet hashing, not the order of
     * the adds in the static block.
     */
    @Override
    public Set<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Stores obj into realm through the matching proxy's static copyOrUpdate, passing update and
     * cache unchanged, and returns the proxy's result cast back to E. The class to dispatch on is
     * derived from the object rather than passed in, so a model instance and its managed proxy
     * reach the same branch. No checkClass call is made. A null obj fails at obj.getClass() with a
     * NullPointerException, since instanceof on null is false. This method neither reads nor
     * writes the cache map.
     */
    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Managed objects are generated proxy subclasses, so their superclass is the model class
        Class<? extends RealmObject> clazz = (Class<? extends RealmObject>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed UserRealmObjectRealmProxy yields UserRealmObject.class through
        // getSuperclass, and a plain UserRealmObject instance yields the same class through
        // getClass, so both match the 48th branch. A non-proxy instance of a class that extends a
        // model matches nothing and reaches the exception.
        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // The explicit cast of obj to the model type lets the proxy's typed static method be
            // called. It cannot fail here, because clazz was taken from obj itself, so obj is an
            // instance of it. The result then passes through clazz.cast and the unchecked (E)
            // cast, which is why "unchecked" is suppressed.
            return (E) clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatMessageTextMentionRealmObject) obj, update, cache));
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return (E) clazz.cast(SkillPerUserInfoRealmObjectRealmProxy.copyOrUpdate(realm, (SkillPerUserInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return (E) clazz.cast(UserSettingsRealmObjectRealmProxy.copyOrUpdate(realm, (UserSettingsRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassSentMessageRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantMassSentMessageRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantCallAllTypesStatRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantCallAllTypesStatRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsBoolTemplateRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingsBoolTemplateRealmObject) obj, update, cache));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return (E) clazz.cast(SdkGroupRealmObjectRealmProxy.copyOrUpdate(realm, (SdkGroupRealmObject) obj, update, cache));
        } else if (clazz.equals(JobRealmObject.class)) {
            return (E) clazz.cast(JobRealmObjectRealmProxy.copyOrUpdate(realm, (JobRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteContactFormRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteContactFormRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingsTemplateBoolValueRealmObject) obj, update, cache));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return (E) clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.copyOrUpdate(realm, (UserPerGroupInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteThemeRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantStepRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return (E) clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantPhoneCacheRealmObject) obj, update, cache));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return (E) clazz.cast(InvitePrizeRealmObjectRealmProxy.copyOrUpdate(realm, (InvitePrizeRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatRoomRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatMessageSharedContactRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return (E) clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantFreqCallerRealmObject) obj, update, cache));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return (E) clazz.cast(SettingsDataRealmObjectRealmProxy.copyOrUpdate(realm, (SettingsDataRealmObject) obj, update, cache));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return (E) clazz.cast(ChatBotUserRealmObjectRealmProxy.copyOrUpdate(realm, (ChatBotUserRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatMessageAnswerRealmObject) obj, update, cache));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return (E) clazz.cast(UserSyncContactRealmObjectRealmProxy.copyOrUpdate(realm, (UserSyncContactRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantBotRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantBotRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteRealmObject) obj, update, cache));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return (E) clazz.cast(OnlineUserIdRealmObjectRealmProxy.copyOrUpdate(realm, (OnlineUserIdRealmObject) obj, update, cache));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return (E) clazz.cast(FileAttachmentRealmObjectRealmProxy.copyOrUpdate(realm, (FileAttachmentRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatMessageExtraRealmObject) obj, update, cache));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return (E) clazz.cast(JobEntityActionRealmObjectRealmProxy.copyOrUpdate(realm, (JobEntityActionRealmObject) obj, update, cache));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return (E) clazz.cast(JobOfferRealmObjectRealmProxy.copyOrUpdate(realm, (JobOfferRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantSyncBotRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantSyncBotRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return (E) clazz.cast(CallAssistantInteractionRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantInteractionRealmObject) obj, update, cache));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return (E) clazz.cast(OrganizationRealmObjectRealmProxy.copyOrUpdate(realm, (OrganizationRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsStringTemplateRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingsStringTemplateRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassMessageRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantMassMessageRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMissedCallStatRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantMissedCallStatRealmObject) obj, update, cache));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return (E) clazz.cast(VendorWebsiteRealmObjectRealmProxy.copyOrUpdate(realm, (VendorWebsiteRealmObject) obj, update, cache));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return (E) clazz.cast(UserTransientNotificationRealmObjectRealmProxy.copyOrUpdate(realm, (UserTransientNotificationRealmObject) obj, update, cache));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return (E) clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.copyOrUpdate(realm, (JobOfferNegotiationRealmObject) obj, update, cache));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return (E) clazz.cast(UserRecipientRealmObjectRealmProxy.copyOrUpdate(realm, (UserRecipientRealmObject) obj, update, cache));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return (E) clazz.cast(LocationRealmObjectRealmProxy.copyOrUpdate(realm, (LocationRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantStepSyncRealmObject) obj, update, cache));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return (E) clazz.cast(RecommendedVendorRealmObjectRealmProxy.copyOrUpdate(realm, (RecommendedVendorRealmObject) obj, update, cache));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return (E) clazz.cast(UserContactRealmObjectRealmProxy.copyOrUpdate(realm, (UserContactRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatRoomUserReceiptInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return (E) clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.copyOrUpdate(realm, (VendorExternalBusinessRealmObject) obj, update, cache));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return (E) clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.copyOrUpdate(realm, (ChatNotificationsInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatMessageRealmObject) obj, update, cache));
        } else if (clazz.equals(UserRealmObject.class)) {
            return (E) clazz.cast(UserRealmObjectRealmProxy.copyOrUpdate(realm, (UserRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return (E) clazz.cast(GroupRealmObjectRealmProxy.copyOrUpdate(realm, (GroupRealmObject) obj, update, cache));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return (E) clazz.cast(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, (BusinessCategoryRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteSocialLinkRealmObject) obj, update, cache));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return (E) clazz.cast(ThemeIdRealmObjectRealmProxy.copyOrUpdate(realm, (ThemeIdRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return (E) clazz.cast(GroupSettingRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingRealmObject) obj, update, cache));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return (E) clazz.cast(OnlineUserSessionInfoRealmObjectRealmProxy.copyOrUpdate(realm, (OnlineUserSessionInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.copyOrUpdate(realm, (GroupChatMessageQuestionRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingsTemplateStringValueRealmObject) obj, update, cache));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return (E) clazz.cast(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, (UserSkillRealmObject) obj, update, cache));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return (E) clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.copyOrUpdate(realm, (MimeTypeFileDescriptionRealmObject) obj, update, cache));
        } else {
            // The exception here names the derived class, which is the superclass for a proxy
            // argument, not obj's own runtime class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns an org.json JSONObject into an object of the model class in realm by delegating to the
     * proxy's createOrUpdateUsingJsonObject with realm, json and update, and returns the result
     * cast to E. A JSONException raised while the proxy reads the object passes straight out, as
     * the throws clause declares. Unlike copyOrUpdate, the target class comes from the caller, so
     * the same JSON may be routed to any model whatever its contents.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The guard runs before json is handed to any proxy, so a rejected class never causes the
        // JSON to be read.
        checkClass(clazz);

        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // The proxy's result goes through clazz.cast before the (E) cast. A result that is not
            // an instance of the requested class would therefore raise ClassCastException here
            // rather than later at the caller.
            return (E) clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return (E) clazz.cast(SkillPerUserInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return (E) clazz.cast(UserSettingsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassSentMessageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantCallAllTypesStatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsBoolTemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return (E) clazz.cast(SdkGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobRealmObject.class)) {
            return (E) clazz.cast(JobRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteContactFormRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return (E) clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return (E) clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return (E) clazz.cast(InvitePrizeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return (E) clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return (E) clazz.cast(SettingsDataRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return (E) clazz.cast(ChatBotUserRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return (E) clazz.cast(UserSyncContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantBotRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return (E) clazz.cast(OnlineUserIdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return (E) clazz.cast(FileAttachmentRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return (E) clazz.cast(JobEntityActionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return (E) clazz.cast(JobOfferRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantSyncBotRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return (E) clazz.cast(CallAssistantInteractionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return (E) clazz.cast(OrganizationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsStringTemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassMessageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMissedCallStatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return (E) clazz.cast(VendorWebsiteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return (E) clazz.cast(UserTransientNotificationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return (E) clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return (E) clazz.cast(UserRecipientRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return (E) clazz.cast(LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return (E) clazz.cast(RecommendedVendorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return (E) clazz.cast(UserContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return (E) clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return (E) clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRealmObject.class)) {
            return (E) clazz.cast(UserRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return (E) clazz.cast(GroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return (E) clazz.cast(BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return (E) clazz.cast(ThemeIdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return (E) clazz.cast(GroupSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return (E) clazz.cast(OnlineUserSessionInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return (E) clazz.cast(UserSkillRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return (E) clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Unmatched classes throw before any JSON is parsed, since only a matching branch
            // passes json on.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the model class from an android.util.JsonReader through the proxy's
     * createUsingJsonStream, and returns it cast to E. Unlike createOrUpdateUsingJsonObject, there
     * is no update flag. The proxy shares the reader, so on return the reader stands wherever the
     * proxy stopped reading. An IOException from the reader propagates unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmObject> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Neither this guard nor the final fallback touches the reader. A class that is rejected
        // or unmatched therefore leaves the stream unread.
        checkClass(clazz);

        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // Only realm and reader reach the proxy. The model type was already fixed by the
            // branch, so the stream's contents play no part in choosing the proxy.
            return (E) clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return (E) clazz.cast(SkillPerUserInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return (E) clazz.cast(UserSettingsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassSentMessageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantCallAllTypesStatRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsBoolTemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return (E) clazz.cast(SdkGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobRealmObject.class)) {
            return (E) clazz.cast(JobRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteContactFormRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return (E) clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return (E) clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return (E) clazz.cast(InvitePrizeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return (E) clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return (E) clazz.cast(SettingsDataRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return (E) clazz.cast(ChatBotUserRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return (E) clazz.cast(UserSyncContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantBotRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return (E) clazz.cast(OnlineUserIdRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return (E) clazz.cast(FileAttachmentRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return (E) clazz.cast(JobEntityActionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return (E) clazz.cast(JobOfferRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantSyncBotRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return (E) clazz.cast(CallAssistantInteractionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return (E) clazz.cast(OrganizationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsStringTemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassMessageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMissedCallStatRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return (E) clazz.cast(VendorWebsiteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return (E) clazz.cast(UserTransientNotificationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return (E) clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return (E) clazz.cast(UserRecipientRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return (E) clazz.cast(LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return (E) clazz.cast(RecommendedVendorRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return (E) clazz.cast(UserContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return (E) clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return (E) clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRealmObject.class)) {
            return (E) clazz.cast(UserRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return (E) clazz.cast(GroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return (E) clazz.cast(BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return (E) clazz.cast(ThemeIdRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return (E) clazz.cast(GroupSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return (E) clazz.cast(OnlineUserSessionInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return (E) clazz.cast(UserSkillRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return (E) clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // As with the other chains, an unmatched class throws, and no object is created from
            // the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a standalone copy of an object by calling the proxy's createDetachedCopy with a
     * starting depth of 0, the caller's maxDepth and the cache map, then casting the result back
     * to E. The class is always taken from getSuperclass, with no instanceof test as in
     * copyOrUpdate, so the input is expected to be a proxy instance whose parent is the model
     * class. The proxy receives both depth numbers and the cache. This method only selects the
     * proxy.
     */
    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public <E extends RealmObject> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Example: for a UserRealmObjectRealmProxy instance, getSuperclass gives
        // UserRealmObject.class, which matches the 48th branch. For a plain UserRealmObject
        // instance it gives whatever UserRealmObject extends, so the chain compares that parent
        // class instead. A null realmObject throws NullPointerException at getClass before any
        // branch runs.
        Class<? extends RealmObject> clazz = (Class<? extends RealmObject>) realmObject.getClass().getSuperclass();

        if (clazz.equals(GroupChatMessageTextMentionRealmObject.class)) {
            // Every branch passes the literal 0 as the current depth, so each detached copy starts
            // from realmObject as its root, whatever maxDepth the caller chose.
            return (E) clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.createDetachedCopy((GroupChatMessageTextMentionRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            return (E) clazz.cast(SkillPerUserInfoRealmObjectRealmProxy.createDetachedCopy((SkillPerUserInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return (E) clazz.cast(UserSettingsRealmObjectRealmProxy.createDetachedCopy((UserSettingsRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassSentMessageRealmObjectRealmProxy.createDetachedCopy((CallAssistantMassSentMessageRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantCallAllTypesStatRealmObjectRealmProxy.createDetachedCopy((CallAssistantCallAllTypesStatRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsBoolTemplateRealmObjectRealmProxy.createDetachedCopy((GroupSettingsBoolTemplateRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return (E) clazz.cast(SdkGroupRealmObjectRealmProxy.createDetachedCopy((SdkGroupRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobRealmObject.class)) {
            return (E) clazz.cast(JobRealmObjectRealmProxy.createDetachedCopy((JobRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteContactFormRealmObjectRealmProxy.createDetachedCopy((CallAssistantWebsiteContactFormRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createDetachedCopy((GroupSettingsTemplateBoolValueRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return (E) clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.createDetachedCopy((UserPerGroupInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.createDetachedCopy((CallAssistantWebsiteThemeRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepRealmObjectRealmProxy.createDetachedCopy((CallAssistantStepRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return (E) clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.createDetachedCopy((CallAssistantPhoneCacheRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return (E) clazz.cast(InvitePrizeRealmObjectRealmProxy.createDetachedCopy((InvitePrizeRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatRoomRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomRealmObjectRealmProxy.createDetachedCopy((GroupChatRoomRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMessageSharedContactRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.createDetachedCopy((GroupChatMessageSharedContactRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return (E) clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.createDetachedCopy((CallAssistantFreqCallerRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return (E) clazz.cast(SettingsDataRealmObjectRealmProxy.createDetachedCopy((SettingsDataRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return (E) clazz.cast(ChatBotUserRealmObjectRealmProxy.createDetachedCopy((ChatBotUserRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMessageAnswerRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.createDetachedCopy((GroupChatMessageAnswerRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return (E) clazz.cast(UserSyncContactRealmObjectRealmProxy.createDetachedCopy((UserSyncContactRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantBotRealmObjectRealmProxy.createDetachedCopy((CallAssistantBotRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.createDetachedCopy((CallAssistantWebsiteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return (E) clazz.cast(OnlineUserIdRealmObjectRealmProxy.createDetachedCopy((OnlineUserIdRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return (E) clazz.cast(FileAttachmentRealmObjectRealmProxy.createDetachedCopy((FileAttachmentRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMessageExtraRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.createDetachedCopy((GroupChatMessageExtraRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return (E) clazz.cast(JobEntityActionRealmObjectRealmProxy.createDetachedCopy((JobEntityActionRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return (E) clazz.cast(JobOfferRealmObjectRealmProxy.createDetachedCopy((JobOfferRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantSyncBotRealmObjectRealmProxy.createDetachedCopy((CallAssistantSyncBotRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return (E) clazz.cast(CallAssistantInteractionRealmObjectRealmProxy.createDetachedCopy((CallAssistantInteractionRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return (E) clazz.cast(OrganizationRealmObjectRealmProxy.createDetachedCopy((OrganizationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsStringTemplateRealmObjectRealmProxy.createDetachedCopy((GroupSettingsStringTemplateRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMassMessageRealmObjectRealmProxy.createDetachedCopy((CallAssistantMassMessageRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return (E) clazz.cast(CallAssistantMissedCallStatRealmObjectRealmProxy.createDetachedCopy((CallAssistantMissedCallStatRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return (E) clazz.cast(VendorWebsiteRealmObjectRealmProxy.createDetachedCopy((VendorWebsiteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return (E) clazz.cast(UserTransientNotificationRealmObjectRealmProxy.createDetachedCopy((UserTransientNotificationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return (E) clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.createDetachedCopy((JobOfferNegotiationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return (E) clazz.cast(UserRecipientRealmObjectRealmProxy.createDetachedCopy((UserRecipientRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return (E) clazz.cast(LocationRealmObjectRealmProxy.createDetachedCopy((LocationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.createDetachedCopy((CallAssistantStepSyncRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return (E) clazz.cast(RecommendedVendorRealmObjectRealmProxy.createDetachedCopy((RecommendedVendorRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return (E) clazz.cast(UserContactRealmObjectRealmProxy.createDetachedCopy((UserContactRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return (E) clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.createDetachedCopy((GroupChatRoomUserReceiptInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return (E) clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.createDetachedCopy((VendorExternalBusinessRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return (E) clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.createDetachedCopy((ChatNotificationsInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMessageRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageRealmObjectRealmProxy.createDetachedCopy((GroupChatMessageRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserRealmObject.class)) {
            return (E) clazz.cast(UserRealmObjectRealmProxy.createDetachedCopy((UserRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return (E) clazz.cast(GroupRealmObjectRealmProxy.createDetachedCopy((GroupRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return (E) clazz.cast(BusinessCategoryRealmObjectRealmProxy.createDetachedCopy((BusinessCategoryRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createDetachedCopy((CallAssistantWebsiteSocialLinkRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return (E) clazz.cast(ThemeIdRealmObjectRealmProxy.createDetachedCopy((ThemeIdRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return (E) clazz.cast(GroupSettingRealmObjectRealmProxy.createDetachedCopy((GroupSettingRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return (E) clazz.cast(OnlineUserSessionInfoRealmObjectRealmProxy.createDetachedCopy((OnlineUserSessionInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMessageQuestionRealmObject.class)) {
            return (E) clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.createDetachedCopy((GroupChatMessageQuestionRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.createDetachedCopy((GroupSettingsTemplateStringValueRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return (E) clazz.cast(UserSkillRealmObjectRealmProxy.createDetachedCopy((UserSkillRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            // This is the last branch, reached only after 57 failed equals checks, the most of any
            // class in this chain.
            return (E) clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.createDetachedCopy((MimeTypeFileDescriptionRealmObject) realmObject, 0, maxDepth, cache));
        } else {
            // The exception names the superclass derived above, not the class of realmObject
            // itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call. It reads no state and takes no arguments, so any
     * caller of this override always receives true.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
