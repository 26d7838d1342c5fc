/*
 * Routes each per-model Realm operation to the proxy class for one of fifty fixed model types. A
 * static block builds an unmodifiable set of those model classes. Most overridden methods then
 * walk an if/else chain of exact class comparisons, call the matching static method or constructor
 * on the corresponding ...RealmProxy class, and cast the result back to the caller's type. Schema
 * setup and object access meet at ColumnInfo: validateTable yields one, and newInstance passes one
 * into a proxy constructor. A class with no branch ends in the exception built by
 * getMissingProxyClassException.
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

/**
 * A RealmProxyMediator that consolidates a collection of Realm model classes.
 */
@RealmModule
class MainModuleMediator extends RealmProxyMediator {

    /**
     * The fifty model classes this mediator answers for. The set is built once at class
     * initialization and shared by every instance. Because only an unmodifiable view is stored,
     * its contents cannot change after the static block ends.
     */
    private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so the order of the add calls below does not set the
        // order callers see when they iterate getModelClasses. A repeated add would collapse into
        // the existing entry.
        Set<Class<? extends RealmObject>> modelClasses = new HashSet<Class<? extends RealmObject>>();
        // Each class listed here also needs a branch in createTable, validateTable, getFieldNames,
        // getTableName, newInstance, copyOrUpdate, createOrUpdateUsingJsonObject,
        // createUsingJsonStream and createDetachedCopy. A class added only here would be reported
        // as a model yet hit the missing-proxy exception in all nine methods.
        modelClasses.add(SkillPerUserInfoRealmObject.class);
        modelClasses.add(UserSettingsRealmObject.class);
        modelClasses.add(CallAssistantMassSentMessageRealmObject.class);
        modelClasses.add(CallAssistantCallAllTypesStatRealmObject.class);
        modelClasses.add(GroupSettingsBoolTemplateRealmObject.class);
        modelClasses.add(SdkGroupRealmObject.class);
        modelClasses.add(JobRealmObject.class);
        modelClasses.add(CallAssistantWebsiteContactFormRealmObject.class);
        modelClasses.add(UserPerGroupInfoRealmObject.class);
        modelClasses.add(GroupSettingsTemplateBoolValueRealmObject.class);
        modelClasses.add(CallAssistantWebsiteThemeRealmObject.class);
        modelClasses.add(CallAssistantStepRealmObject.class);
        modelClasses.add(CallAssistantPhoneCacheRealmObject.class);
        modelClasses.add(InvitePrizeRealmObject.class);
        modelClasses.add(CallAssistantFreqCallerRealmObject.class);
        modelClasses.add(SettingsDataRealmObject.class);
        modelClasses.add(ChatBotUserRealmObject.class);
        modelClasses.add(UserSyncContactRealmObject.class);
        modelClasses.add(OnlineUserIdRealmObject.class);
        modelClasses.add(CallAssistantBotRealmObject.class);
        modelClasses.add(CallAssistantWebsiteRealmObject.class);
        modelClasses.add(FileAttachmentRealmObject.class);
        modelClasses.add(JobEntityActionRealmObject.class);
        modelClasses.add(JobOfferRealmObject.class);
        modelClasses.add(CallAssistantSyncBotRealmObject.class);
        modelClasses.add(CallAssistantInteractionRealmObject.class);
        modelClasses.add(OrganizationRealmObject.class);
        modelClasses.add(GroupSettingsStringTemplateRealmObject.class);
        modelClasses.add(CallAssistantMassMessageRealmObject.class);
        modelClasses.add(CallAssistantMissedCallStatRealmObject.class);
        modelClasses.add(JobOfferNegotiationRealmObject.class);
        modelClasses.add(UserTransientNotificationRealmObject.class);
        modelClasses.add(VendorWebsiteRealmObject.class);
        modelClasses.add(UserRecipientRealmObject.class);
        modelClasses.add(LocationRealmObject.class);
        modelClasses.add(CallAssistantStepSyncRealmObject.class);
        modelClasses.add(UserContactRealmObject.class);
        modelClasses.add(RecommendedVendorRealmObject.class);
        modelClasses.add(VendorExternalBusinessRealmObject.class);
        modelClasses.add(ChatNotificationsInfoRealmObject.class);
        modelClasses.add(UserRealmObject.class);
        modelClasses.add(GroupRealmObject.class);
        modelClasses.add(BusinessCategoryRealmObject.class);
        modelClasses.add(CallAssistantWebsiteSocialLinkRealmObject.class);
        modelClasses.add(ThemeIdRealmObject.class);
        modelClasses.add(GroupSettingRealmObject.class);
        modelClasses.add(OnlineUserSessionInfoRealmObject.class);
        modelClasses.add(GroupSettingsTemplateStringValueRealmObject.class);
        modelClasses.add(UserSkillRealmObject.class);
        modelClasses.add(MimeTypeFileDescriptionRealmObject.class);
        // Only the read-only view is published, so getModelClasses can return the same object to
        // every caller without a defensive copy. Any add or remove through the view throws
        // UnsupportedOperationException. The raw HashSet is reachable only inside this block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the table for one model class inside the given transaction, using the proxy's static
     * initTable, and returns it. The chain compares with equals, so the argument must be the model
     * class itself. A proxy class such as SkillPerUserInfoRealmObjectRealmProxy.class is not equal
     * to SkillPerUserInfoRealmObject.class, matches no branch, and throws.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // The inherited checkClass runs on the argument before the chain is walked. The branches
        // below call equals on clazz, which would throw NullPointerException on a null class if it
        // were reached.
        checkClass(clazz);

        // Branches are tested top to bottom, so cost grows with position. This first entry needs
        // one equals call, while the last, MimeTypeFileDescriptionRealmObject, needs fifty. At
        // most one branch can match, so the order affects only that cost. It mirrors the add calls
        // in the static block.
        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // The transaction is passed straight through. This class never begins, commits or
            // closes it, so managing it stays the caller's job.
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.initTable(transaction);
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.initTable(transaction);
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            // Last branch of the chain; a class that gets past this test is not one of the fifty
            // handled types.
            return MimeTypeFileDescriptionRealmObjectRealmProxy.initTable(transaction);
        } else {
            // getMissingProxyClassException only builds the exception; this throw is what ends the
            // call. As a result, createTable never returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Asks the proxy's validateTable to check the stored table for a model class against what that
     * proxy expects, and returns the resulting ColumnInfo. This is the only method in the file
     * that yields a ColumnInfo, and newInstance needs one. A caller therefore has to validate a
     * class here before it can build proxies of it.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Same argument check as in createTable. Keeping it first means a rejected argument fails
        // before any proxy code touches the transaction.
        checkClass(clazz);

        // Matching is by exact class, as in every chain here. Passing a proxy class instead of its
        // model class falls through to the exception rather than validating the parent model.
        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // Nothing in this method catches an exception. A failure raised inside a proxy's
            // validateTable, such as a schema mismatch, reaches the caller unchanged.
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.validateTable(transaction);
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.validateTable(transaction);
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.validateTable(transaction);
        } else {
            // The exception takes the place of a ColumnInfo, so a caller never receives null for
            // an unregistered model and cannot go on to build proxies from a missing value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list that the proxy declares for one model class. The mediator adds
     * nothing and makes no copy, so the caller gets exactly what the proxy returns, including its
     * mutability.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        // The test order matches createTable, so a given class costs the same number of equals
        // calls in every dispatch method.
        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // The proxy's getFieldNames takes no Realm or transaction, so the field list can be
            // asked for without either being open.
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.getFieldNames();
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.getFieldNames();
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.getFieldNames();
        } else {
            // An unknown class throws rather than returning an empty list. This lets a caller tell
            // an unregistered model apart from one that has no fields.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the table name its proxy reports. The answer comes only from the
     * proxy's static getTableName, so a table's name is changed in that proxy, not in this chain.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        // Like getFieldNames, this lookup needs no transaction and reads no stored data; it is a
        // fixed mapping from class to name.
        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return UserPerGroupInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return GroupSettingsTemplateBoolValueRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return CallAssistantWebsiteThemeRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return CallAssistantStepRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return CallAssistantPhoneCacheRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return InvitePrizeRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return CallAssistantFreqCallerRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return SettingsDataRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return ChatBotUserRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return UserSyncContactRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return OnlineUserIdRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return CallAssistantBotRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return CallAssistantWebsiteRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return FileAttachmentRealmObjectRealmProxy.getTableName();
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return JobOfferNegotiationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return UserTransientNotificationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return VendorWebsiteRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return UserRecipientRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(LocationRealmObject.class)) {
            return LocationRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return CallAssistantStepSyncRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return UserContactRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return RecommendedVendorRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return VendorExternalBusinessRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return ChatNotificationsInfoRealmObjectRealmProxy.getTableName();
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return GroupSettingsTemplateStringValueRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return UserSkillRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return MimeTypeFileDescriptionRealmObjectRealmProxy.getTableName();
        } else {
            // Because the method is declared to return a String, the fall-through has to either
            // produce a value or throw. Throwing here means a wrong class cannot quietly map to a
            // made-up name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a fresh proxy object for a model class around the given ColumnInfo and returns it
     * typed as the model. The ColumnInfo goes into the constructor without any check here.
     * Matching it to the same class, as validateTable does, is up to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        // The generic bound ties clazz to the return type E. That is why the check and every
        // branch work with Class<E> and can return clazz.cast(...) without any further conversion.
        checkClass(clazz);

        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // This cast relies on the proxy class extending its model class. copyOrUpdate relies
            // on the same relation when it takes getSuperclass of a proxy. Here, new
            // SkillPerUserInfoRealmObjectRealmProxy(columnInfo) is a SkillPerUserInfoRealmObject,
            // so clazz.cast returns it as E without throwing ClassCastException.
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return clazz.cast(new UserPerGroupInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return clazz.cast(new GroupSettingsTemplateBoolValueRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return clazz.cast(new CallAssistantWebsiteThemeRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return clazz.cast(new CallAssistantStepRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return clazz.cast(new CallAssistantPhoneCacheRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return clazz.cast(new InvitePrizeRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return clazz.cast(new CallAssistantFreqCallerRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return clazz.cast(new SettingsDataRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return clazz.cast(new ChatBotUserRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return clazz.cast(new UserSyncContactRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return clazz.cast(new OnlineUserIdRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return clazz.cast(new CallAssistantBotRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return clazz.cast(new CallAssistantWebsiteRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return clazz.cast(new FileAttachmentRealmObjectRealmProxy(columnInfo));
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return clazz.cast(new JobOfferNegotiationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return clazz.cast(new UserTransientNotificationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return clazz.cast(new VendorWebsiteRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return clazz.cast(new UserRecipientRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return clazz.cast(new LocationRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return clazz.cast(new CallAssistantStepSyncRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return clazz.cast(new UserContactRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return clazz.cast(new RecommendedVendorRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return clazz.cast(new VendorExternalBusinessRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return clazz.cast(new ChatNotificationsInfoRealmObjectRealmProxy(columnInfo));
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return clazz.cast(new GroupSettingsTemplateStringValueRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return clazz.cast(new UserSkillRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return clazz.cast(new MimeTypeFileDescriptionRealmObjectRealmProxy(columnInfo));
        } else {
            // For an unknown class the exception is thrown before any proxy constructor runs, so
            // no object is built and the ColumnInfo is left untouched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared read-only set from the static block. Every call yields the same instance,
     * and its size stays fifty for the life of the process.
     */
    @Override
    public Set<Class<? extends RealmObject>> getModelClasses() {
        // No copy is made on return; the unmodifiable wrapper alone keeps callers from changing
        // the set.
        return MODEL_CLASSES;
    }

    /**
     * Hands obj, the Realm, the update flag and the shared cache to the matching proxy's
     * copyOrUpdate and returns that proxy's result. The proxy alone decides what update means.
     * Unlike the other dispatch methods, this one takes no Class argument and skips checkClass; it
     * works out the model class from obj instead.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A managed object is an instance of a proxy such as UserRealmObjectRealmProxy, which
        // implements RealmObjectProxy, so its superclass UserRealmObject is used. A plain new
        // UserRealmObject() is not a proxy, so its own class is used. Either way clazz becomes
        // UserRealmObject.class and the same branch runs. A null obj passes the instanceof test as
        // false and then throws NullPointerException at getClass.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The outer (E) cast only restates the type for the type checker; clazz.cast already does
        // the runtime check, which is why the cast warning is suppressed.
        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // The downcast of obj to SkillPerUserInfoRealmObject holds because the equals test
            // above showed its model class is exactly this type. The cache map is the caller's own
            // object, so any entries the proxy adds are visible to later calls that share it.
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return (E) clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.copyOrUpdate(realm, (UserPerGroupInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingsTemplateBoolValueRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteThemeRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantStepRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return (E) clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantPhoneCacheRealmObject) obj, update, cache));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return (E) clazz.cast(InvitePrizeRealmObjectRealmProxy.copyOrUpdate(realm, (InvitePrizeRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return (E) clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantFreqCallerRealmObject) obj, update, cache));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return (E) clazz.cast(SettingsDataRealmObjectRealmProxy.copyOrUpdate(realm, (SettingsDataRealmObject) obj, update, cache));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return (E) clazz.cast(ChatBotUserRealmObjectRealmProxy.copyOrUpdate(realm, (ChatBotUserRealmObject) obj, update, cache));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return (E) clazz.cast(UserSyncContactRealmObjectRealmProxy.copyOrUpdate(realm, (UserSyncContactRealmObject) obj, update, cache));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return (E) clazz.cast(OnlineUserIdRealmObjectRealmProxy.copyOrUpdate(realm, (OnlineUserIdRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantBotRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantBotRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantWebsiteRealmObject) obj, update, cache));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return (E) clazz.cast(FileAttachmentRealmObjectRealmProxy.copyOrUpdate(realm, (FileAttachmentRealmObject) obj, update, cache));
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return (E) clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.copyOrUpdate(realm, (JobOfferNegotiationRealmObject) obj, update, cache));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return (E) clazz.cast(UserTransientNotificationRealmObjectRealmProxy.copyOrUpdate(realm, (UserTransientNotificationRealmObject) obj, update, cache));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return (E) clazz.cast(VendorWebsiteRealmObjectRealmProxy.copyOrUpdate(realm, (VendorWebsiteRealmObject) obj, update, cache));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return (E) clazz.cast(UserRecipientRealmObjectRealmProxy.copyOrUpdate(realm, (UserRecipientRealmObject) obj, update, cache));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return (E) clazz.cast(LocationRealmObjectRealmProxy.copyOrUpdate(realm, (LocationRealmObject) obj, update, cache));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.copyOrUpdate(realm, (CallAssistantStepSyncRealmObject) obj, update, cache));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return (E) clazz.cast(UserContactRealmObjectRealmProxy.copyOrUpdate(realm, (UserContactRealmObject) obj, update, cache));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return (E) clazz.cast(RecommendedVendorRealmObjectRealmProxy.copyOrUpdate(realm, (RecommendedVendorRealmObject) obj, update, cache));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return (E) clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.copyOrUpdate(realm, (VendorExternalBusinessRealmObject) obj, update, cache));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return (E) clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.copyOrUpdate(realm, (ChatNotificationsInfoRealmObject) obj, update, cache));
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.copyOrUpdate(realm, (GroupSettingsTemplateStringValueRealmObject) obj, update, cache));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return (E) clazz.cast(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, (UserSkillRealmObject) obj, update, cache));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return (E) clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.copyOrUpdate(realm, (MimeTypeFileDescriptionRealmObject) obj, update, cache));
        } else {
            // Reached when obj's class, or a proxy's superclass, is none of the fifty models, for
            // example an instance of a RealmObject subclass that is not in this set.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates a managed object of the given class from a JSONObject. It delegates to
     * the proxy's createOrUpdateUsingJsonObject with the Realm, the JSON and the update flag
     * unchanged. A JSONException raised by the proxy is not caught here.
     */
    @Override
    public <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate, the class comes from the caller, not from an object, so the
        // argument check applies here.
        checkClass(clazz);

        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // The json object is handed over as is, and this method reads none of its keys. The
            // mapping from JSON names to fields for each type lives entirely in its proxy.
            return clazz.cast(SkillPerUserInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return clazz.cast(UserSettingsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return clazz.cast(CallAssistantMassSentMessageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return clazz.cast(CallAssistantCallAllTypesStatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return clazz.cast(GroupSettingsBoolTemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return clazz.cast(SdkGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobRealmObject.class)) {
            return clazz.cast(JobRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteContactFormRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return clazz.cast(CallAssistantStepRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return clazz.cast(InvitePrizeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return clazz.cast(SettingsDataRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return clazz.cast(ChatBotUserRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return clazz.cast(UserSyncContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return clazz.cast(OnlineUserIdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return clazz.cast(CallAssistantBotRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return clazz.cast(FileAttachmentRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return clazz.cast(JobEntityActionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return clazz.cast(JobOfferRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return clazz.cast(CallAssistantSyncBotRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return clazz.cast(CallAssistantInteractionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return clazz.cast(OrganizationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return clazz.cast(GroupSettingsStringTemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return clazz.cast(CallAssistantMassMessageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return clazz.cast(CallAssistantMissedCallStatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return clazz.cast(UserTransientNotificationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return clazz.cast(VendorWebsiteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return clazz.cast(UserRecipientRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return clazz.cast(LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return clazz.cast(UserContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return clazz.cast(RecommendedVendorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRealmObject.class)) {
            return clazz.cast(UserRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return clazz.cast(GroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return clazz.cast(BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return clazz.cast(ThemeIdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return clazz.cast(GroupSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return clazz.cast(OnlineUserSessionInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return clazz.cast(UserSkillRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The exception is thrown before the json object is read at all, so an unknown class
            // leaves the JSON and the Realm untouched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a managed object by reading from an android.util.JsonReader through the proxy's
     * createUsingJsonStream. Unlike createOrUpdateUsingJsonObject, this path has no update flag.
     * Any IOException from the reader reaches the caller uncaught.
     */
    @Override
    public <E extends RealmObject> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The argument check and the chain's equals tests do not touch the reader, so a rejected
        // class leaves the stream where the caller left it.
        checkClass(clazz);

        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // The proxy advances the reader, a forward-only stream, so after this call the
            // caller's position has moved past whatever the proxy consumed. The same tokens cannot
            // be read again for a second attempt.
            return clazz.cast(SkillPerUserInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSettingsRealmObject.class)) {
            return clazz.cast(UserSettingsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantMassSentMessageRealmObject.class)) {
            return clazz.cast(CallAssistantMassSentMessageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantCallAllTypesStatRealmObject.class)) {
            return clazz.cast(CallAssistantCallAllTypesStatRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsBoolTemplateRealmObject.class)) {
            return clazz.cast(GroupSettingsBoolTemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SdkGroupRealmObject.class)) {
            return clazz.cast(SdkGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobRealmObject.class)) {
            return clazz.cast(JobRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteContactFormRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteContactFormRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return clazz.cast(CallAssistantStepRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return clazz.cast(InvitePrizeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return clazz.cast(SettingsDataRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return clazz.cast(ChatBotUserRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return clazz.cast(UserSyncContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return clazz.cast(OnlineUserIdRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return clazz.cast(CallAssistantBotRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return clazz.cast(FileAttachmentRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobEntityActionRealmObject.class)) {
            return clazz.cast(JobEntityActionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobOfferRealmObject.class)) {
            return clazz.cast(JobOfferRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantSyncBotRealmObject.class)) {
            return clazz.cast(CallAssistantSyncBotRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantInteractionRealmObject.class)) {
            return clazz.cast(CallAssistantInteractionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrganizationRealmObject.class)) {
            return clazz.cast(OrganizationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsStringTemplateRealmObject.class)) {
            return clazz.cast(GroupSettingsStringTemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantMassMessageRealmObject.class)) {
            return clazz.cast(CallAssistantMassMessageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantMissedCallStatRealmObject.class)) {
            return clazz.cast(CallAssistantMissedCallStatRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return clazz.cast(UserTransientNotificationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return clazz.cast(VendorWebsiteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return clazz.cast(UserRecipientRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return clazz.cast(LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return clazz.cast(UserContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return clazz.cast(RecommendedVendorRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRealmObject.class)) {
            return clazz.cast(UserRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupRealmObject.class)) {
            return clazz.cast(GroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BusinessCategoryRealmObject.class)) {
            return clazz.cast(BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallAssistantWebsiteSocialLinkRealmObject.class)) {
            return clazz.cast(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThemeIdRealmObject.class)) {
            return clazz.cast(ThemeIdRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingRealmObject.class)) {
            return clazz.cast(GroupSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OnlineUserSessionInfoRealmObject.class)) {
            return clazz.cast(OnlineUserSessionInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return clazz.cast(UserSkillRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Since no branch matched, no proxy has read from the stream, and the reader is still
            // at the position the caller handed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, following linked objects up to maxDepth, by
     * calling the proxy's createDetachedCopy. This method starts that copy itself by passing 0 as
     * the starting depth beside maxDepth. The caller's cache map is passed through unchanged for
     * the proxy to use during the copy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmObject> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Unlike copyOrUpdate, there is no instanceof test here: getSuperclass is taken
        // unconditionally, so the argument has to be a proxy instance. For a
        // UserRealmObjectRealmProxy this gives UserRealmObject.class. For a plain UserRealmObject
        // it gives that type's own parent, which matches no branch and ends in the exception.
        // There is also no checkClass call, and a null argument throws NullPointerException at
        // getClass.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(SkillPerUserInfoRealmObject.class)) {
            // The result is cast through clazz, which here is the model class, so the returned
            // value has the model's static type E. The incoming proxy is cast down to the model
            // type, which succeeds because the proxy extends it.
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
        } else if (clazz.equals(UserPerGroupInfoRealmObject.class)) {
            return (E) clazz.cast(UserPerGroupInfoRealmObjectRealmProxy.createDetachedCopy((UserPerGroupInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupSettingsTemplateBoolValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateBoolValueRealmObjectRealmProxy.createDetachedCopy((GroupSettingsTemplateBoolValueRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantWebsiteThemeRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteThemeRealmObjectRealmProxy.createDetachedCopy((CallAssistantWebsiteThemeRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantStepRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepRealmObjectRealmProxy.createDetachedCopy((CallAssistantStepRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantPhoneCacheRealmObject.class)) {
            return (E) clazz.cast(CallAssistantPhoneCacheRealmObjectRealmProxy.createDetachedCopy((CallAssistantPhoneCacheRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InvitePrizeRealmObject.class)) {
            return (E) clazz.cast(InvitePrizeRealmObjectRealmProxy.createDetachedCopy((InvitePrizeRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantFreqCallerRealmObject.class)) {
            return (E) clazz.cast(CallAssistantFreqCallerRealmObjectRealmProxy.createDetachedCopy((CallAssistantFreqCallerRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingsDataRealmObject.class)) {
            return (E) clazz.cast(SettingsDataRealmObjectRealmProxy.createDetachedCopy((SettingsDataRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatBotUserRealmObject.class)) {
            return (E) clazz.cast(ChatBotUserRealmObjectRealmProxy.createDetachedCopy((ChatBotUserRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSyncContactRealmObject.class)) {
            return (E) clazz.cast(UserSyncContactRealmObjectRealmProxy.createDetachedCopy((UserSyncContactRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OnlineUserIdRealmObject.class)) {
            return (E) clazz.cast(OnlineUserIdRealmObjectRealmProxy.createDetachedCopy((OnlineUserIdRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantBotRealmObject.class)) {
            return (E) clazz.cast(CallAssistantBotRealmObjectRealmProxy.createDetachedCopy((CallAssistantBotRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantWebsiteRealmObject.class)) {
            return (E) clazz.cast(CallAssistantWebsiteRealmObjectRealmProxy.createDetachedCopy((CallAssistantWebsiteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileAttachmentRealmObject.class)) {
            return (E) clazz.cast(FileAttachmentRealmObjectRealmProxy.createDetachedCopy((FileAttachmentRealmObject) realmObject, 0, maxDepth, cache));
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
        } else if (clazz.equals(JobOfferNegotiationRealmObject.class)) {
            return (E) clazz.cast(JobOfferNegotiationRealmObjectRealmProxy.createDetachedCopy((JobOfferNegotiationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserTransientNotificationRealmObject.class)) {
            return (E) clazz.cast(UserTransientNotificationRealmObjectRealmProxy.createDetachedCopy((UserTransientNotificationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VendorWebsiteRealmObject.class)) {
            return (E) clazz.cast(VendorWebsiteRealmObjectRealmProxy.createDetachedCopy((VendorWebsiteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserRecipientRealmObject.class)) {
            return (E) clazz.cast(UserRecipientRealmObjectRealmProxy.createDetachedCopy((UserRecipientRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealmObject.class)) {
            return (E) clazz.cast(LocationRealmObjectRealmProxy.createDetachedCopy((LocationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CallAssistantStepSyncRealmObject.class)) {
            return (E) clazz.cast(CallAssistantStepSyncRealmObjectRealmProxy.createDetachedCopy((CallAssistantStepSyncRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserContactRealmObject.class)) {
            return (E) clazz.cast(UserContactRealmObjectRealmProxy.createDetachedCopy((UserContactRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendedVendorRealmObject.class)) {
            return (E) clazz.cast(RecommendedVendorRealmObjectRealmProxy.createDetachedCopy((RecommendedVendorRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VendorExternalBusinessRealmObject.class)) {
            return (E) clazz.cast(VendorExternalBusinessRealmObjectRealmProxy.createDetachedCopy((VendorExternalBusinessRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatNotificationsInfoRealmObject.class)) {
            return (E) clazz.cast(ChatNotificationsInfoRealmObjectRealmProxy.createDetachedCopy((ChatNotificationsInfoRealmObject) realmObject, 0, maxDepth, cache));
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
        } else if (clazz.equals(GroupSettingsTemplateStringValueRealmObject.class)) {
            return (E) clazz.cast(GroupSettingsTemplateStringValueRealmObjectRealmProxy.createDetachedCopy((GroupSettingsTemplateStringValueRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSkillRealmObject.class)) {
            return (E) clazz.cast(UserSkillRealmObjectRealmProxy.createDetachedCopy((UserSkillRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MimeTypeFileDescriptionRealmObject.class)) {
            return (E) clazz.cast(MimeTypeFileDescriptionRealmObjectRealmProxy.createDetachedCopy((MimeTypeFileDescriptionRealmObject) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for a proxy whose parent is not one of the fifty models. No copy is made and
            // the cache map is left as the caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers a fixed yes/no query from the base class.
     */
    @Override
    public boolean transformerApplied() {
        // A constant that depends on no argument or field; nothing in this class can make it
        // false.
        return true;
    }
}
