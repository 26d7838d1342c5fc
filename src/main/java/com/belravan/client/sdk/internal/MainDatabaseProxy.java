/*
 * Keeps the app's local data in one encrypted Realm file and is the single place the SDK reads and
 * writes it. The constructor builds the Realm configuration and a cumulative migration chain that
 * lifts any older file to schema version 111, then installs it as Realm's default, so it must run
 * before any other method. Every data method hands its work to runExecutor as a RealmExecutor, and
 * reads wrap each row in an SDK data object such as SettingsData, User, SdkGroup or CallAssistBot.
 * Writes run as synchronous transactions or, where executeTransactionAsync is used, as background
 * transactions that finish after the call returns. Server settings arrive through
 * setupServerConfigurations, which rewrites the single settings row and then hands the stored
 * result to the ConfigurationsProxy that it looks up through the PureMVC facade. The nested
 * MainModule fixes which classes make up the schema, and clear() wipes them all or, on logout, all
 * but a kept set.
 */
package com.belravan.client.sdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.ChatNotificationsInfo;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfigurator;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplate;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot.Type;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistFreqCaller;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMissedCallStat;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.RealmUtils;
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
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import info.quavinia.base.net.httpclient.StructContentUtil;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.annotations.RealmModule;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class MainDatabaseProxy extends Proxy implements IRealmDatabaseProxy
{
    /**
     * Passed to the Proxy superclass in the constructor, so this is the key under which the facade
     * registers and retrieves this proxy.
     */
    public static final String     NAME = "MainDatabaseProxy";

    /**
     * Holds the same text as the "version" key that setupServerConfigurations compares with the
     * app version, although that method uses the literal string rather than this constant.
     */
    public static final String     VERSION                                        = "version";

    /**
     * Used only by setupServerConfigurations, for debug traces of its progress and of a server
     * settings version that differs from the app version.
     */
    private Logger                 logger = new Logger(this);

    // Configures the default encrypted Realm and the migrations from each older schema version.
    public MainDatabaseProxy(Context ctx, IFacade facade, String databaseName, String databaseKey)
    {
        // The Proxy constructor must run first; it records NAME, which the facade uses for
        // lookups.
        super(NAME);

        // The file is named after databaseName plus ".realm", so "main" gives "main.realm". The
        // encryption key is the bytes of databaseKey in the platform default charset, and a null
        // key throws here before any Realm is touched. setModules limits the schema to the classes
        // listed in MainModule. When a file stored at a lower version is opened, Realm calls the
        // lambda below with that stored version as oldVersion and 111 as newVersion.
        RealmConfiguration  userConfig = new RealmConfiguration.Builder(ctx)
                .name(databaseName + ".realm")
                .encryptionKey(databaseKey.getBytes())
                .setModules(new MainModule())
                .schemaVersion(111)
                .migration((realm, oldVersion, newVersion) -> {
                    // Every step below is a separate if rather than an else-if, so they run in
                    // ascending order and stack up: a file stored at version 20 runs every step
                    // from the one for 21 through the one for 111. Later steps depend on classes
                    // that earlier ones created, for example step 20 fetches LocationRealmObject
                    // made in step 18 and step 27 fetches BusinessCategoryRealmObject made in step
                    // 22. Editing an old step therefore affects every file that still passes
                    // through it.
                    RealmSchema schema = realm.getSchema();

                    if (oldVersion < 15)
                    {
                        // Removing the six old flags discards their stored values; the five added
                        // flags start out false on every existing settings row until the loop
                        // below sets them for one user.
                        schema.get("UserSettingsRealmObject")
                                .removeField("notifyMeWhenContactCreatesPublicGroup")
                                .removeField("notifyMeWhenContactJoinsPublicGroup")
                                .removeField("notifyMeWhenUserIInvitedJoinsBud")
                                .removeField("notifyMeWhenUserJoinsAGroupICreated")
                                .removeField("notifyOthersWhenICreateAPublicGroup")
                                .removeField("notifyOthersWhenIJoinAPublicGroup")
                                .addField("notifyMeWhenFriendHiresFriend", boolean.class)
                                .addField("notifyMeWhenFriendshipRequest", boolean.class)
                                .addField("notifyMeWhenFriendshipRequestAccepted", boolean.class)
                                .addField("notifyMeWhenUserIInvitedJoins", boolean.class)
                                .addField("notifyMeWhenProfileStarred", boolean.class);

                        // Only the first user row whose jabberId is not null is picked. Every
                        // other user's settings keep the new flags at false.
                        DynamicRealmObject  userDynamic = null;
                        for (DynamicRealmObject it : realm.allObjects("UserRealmObject"))
                            if (it.get("jabberId") != null)
                            {
                                userDynamic = it;
                                break;
                            }

                        if (userDynamic != null) {
                            // If that user has no settings object, a fresh one is created and
                            // linked back at the end, so the five new flags are true either way.
                            DynamicRealmObject settingsDynamic = (DynamicRealmObject)userDynamic.get("settings");
                            if (settingsDynamic == null)
                                settingsDynamic = realm.createObject("UserSettingsRealmObject");
                            settingsDynamic.setBoolean("notifyMeWhenFriendHiresFriend", true);
                            settingsDynamic.setBoolean("notifyMeWhenFriendshipRequest", true);
                            settingsDynamic.setBoolean("notifyMeWhenFriendshipRequestAccepted", true);
                            settingsDynamic.setBoolean("notifyMeWhenUserIInvitedJoins", true);
                            settingsDynamic.setBoolean("notifyMeWhenProfileStarred", true);
                            userDynamic.set("settings", settingsDynamic);
                        }
                    }

                    if (oldVersion < 16)
                    {
                        // Job Offer Fee
                        schema.get("SettingsDataRealmObject")
                                .addField("jobOfferFeePercentage", int.class);

                        // This step and the later ones that seed settings share one pattern: only
                        // the first SettingsDataRealmObject row gets the default, and if no row
                        // exists yet nothing is written. setupServerConfigurations later
                        // overwrites jobOfferFeePercentage from "job_fee_percentage", so 15 only
                        // lasts until the next server configuration arrives.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject setting = settings.first();
                            setting.setInt("jobOfferFeePercentage", 15);
                        }
                    }

                    if (oldVersion < 17)
                    {
                        // Support Files Attachments
                        schema.get("SettingsDataRealmObject")
                                .addField("jobReviewMaxFileSizeInBytes", int.class)
                                .addField("jobReviewMaxAttachmentsCount", int.class)
                                .addField("userCollectionMaxFileSizeInBytes", int.class)
                                .addField("userCollectionMaxFileCaptionLength", int.class);

                        // These four limits are written again by setupServerConfigurations from
                        // the job_review_* and user_collection_* keys, so the values seeded here
                        // hold only until then.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject setting = settings.first();
                            setting.setInt("jobReviewMaxFileSizeInBytes", 268435456);
                            setting.setInt("jobReviewMaxAttachmentsCount", 10);
                            setting.setInt("userCollectionMaxFileSizeInBytes", 268435456);
                            setting.setInt("userCollectionMaxFileCaptionLength", 256);
                        }
                    }

                    // LocationRealmObject is created here and reused by later steps: step 20 adds
                    // a second user location and step 63 links it from both bot classes. The boxed
                    // Integer makes gmtOffsetInSeconds nullable, and step 47 removes it again.
                    if (oldVersion < 18)
                    {
                        // Locations
                        RealmObjectSchema locationRealmSchema = schema.create("LocationRealmObject")
                                .addField("identifier", String.class)
                                .addField("address", String.class)
                                .addField("gmtOffsetInSeconds", Integer.class) // nullable
                        ;

                        // Existing users get null for all three scalar fields and no linked
                        // locations; the boxed Integer keeps offeringsCount nullable rather than
                        // zero.
                        schema.get("UserRealmObject")
                                .addField("offeringsCount", Integer.class) // nullable
                                .addField("timeOffStartDate", String.class) // nullable
                                .addField("timeOffEndDate", String.class) // nullable
                                .addRealmObjectField("personalLocation", locationRealmSchema)
                                .addRealmObjectField("businessLocation", locationRealmSchema)
                                .addRealmObjectField("residenceArea", locationRealmSchema)
                        ;
                    }

                    // Job offerings
                    if (oldVersion < 19)
                    {
                        // Existing jobs start with isActive false and null offering data. The same
                        // five fields go onto JobOfferNegotiationRealmObject just below, so the
                        // two classes stay in step.
                        schema.get("JobRealmObject")
                                .addField("isActive", boolean.class)
                                .addField("offeringId", String.class) // nullable
                                .addField("offeringName", String.class) // nullable
                                .addField("offeringTypeRaw", String.class) // nullable
                                .addField("metadataRaw", String.class) // nullable
                        ;

                        schema.get("JobOfferNegotiationRealmObject")
                                .addField("isActive", boolean.class)
                                .addField("offeringId", String.class) // nullable
                                .addField("offeringName", String.class) // nullable
                                .addField("offeringTypeRaw", String.class) // nullable
                                .addField("metadataRaw", String.class) // nullable
                        ;
                    }

                    // The rename keeps each user's stored businessLocation link under the new name
                    // businessPickupLocation, while businessDeliveryLocation starts empty. The
                    // step relies on LocationRealmObject already existing, which holds because
                    // step 18 runs first for any file older than 20.
                    if (oldVersion < 20)
                    {
                        // Business pickup and delivery locations
                        schema.get("UserRealmObject")
                                .renameField("businessLocation", "businessPickupLocation")
                                .addRealmObjectField("businessDeliveryLocation", schema.get("LocationRealmObject"));
                    }

                    // Both job classes get processTypeRaw, but only JobRealmObject gets
                    // inquiryCreatedAt; existing rows hold null in both.
                    if (oldVersion < 21)
                    {
                        // Jobs
                        schema.get("JobRealmObject")
                                .addField("inquiryCreatedAt", String.class) // nullable
                                .addField("processTypeRaw", String.class) // nullable
                        ;

                        // Job Offer Negotiations
                        schema.get("JobOfferNegotiationRealmObject")
                                .addField("processTypeRaw", String.class) // nullable
                        ;
                    }

                    // The category identifier is REQUIRED, so category rows can never store a null
                    // identifier. Existing users get an empty vendorCategories list and false for
                    // the three new flags.
                    if (oldVersion < 22)
                    {
                        // Businesses

                        // Business Category
                        RealmObjectSchema categoryRealmObjectSchema = schema.create("BusinessCategoryRealmObject")
                                    .addField("identifier", String.class, FieldAttribute.REQUIRED)
                                    .addField("name", String.class) // nullable
                                ;

                        // User
                        schema.get("UserRealmObject")
                                .addField("hasUnhandledReviews", boolean.class)
                                .addField("isVendor", boolean.class)
                                .addField("vendorBusinessName", String.class) // nullable
                                .addField("vendorCoverPictureUrlString", String.class) // nullable
                                .addRealmListField("vendorCategories", categoryRealmObjectSchema)
                                .addField("workedWithVendorsPrivacyRaw", String.class) // nullable
                                .addField("hasPendingVendors", boolean.class)
                        ;
                    }

                    // The five user fields use boxed types, so existing users read null rather
                    // than zero or false until the server fills them.
                    if (oldVersion < 23)
                    {
                        // Worked-with and notification counters
                        schema.get("UserRealmObject")
                                .addField("vendorsWorkedWith", Integer.class) // nullable
                                .addField("usersWorkedWith", Integer.class) // nullable
                                .addField("unreadNotificationsCount", Integer.class) // nullable
                                .addField("autoViewPendingNotificationId", String.class) // nullable
                                .addField("showNotificationsList", Boolean.class) // nullable
                        ;

                        // Vendor business name limits
                        schema.get("SettingsDataRealmObject")
                                .addField("vendorBusinessNameMinLength", int.class)
                                .addField("vendorBusinessNameMaxLength", int.class);

                        // Seeds 3 and 60 on the first settings row only; setupServerConfigurations
                        // replaces both from the vendor_business_name_* keys.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("vendorBusinessNameMinLength", 3);
                            settingObject.setInt("vendorBusinessNameMaxLength", 60);
                        }
                    }

                    // Existing actions start with isPrimary false.
                    if (oldVersion < 25)
                    {
                        // Job Entity Actions
                        schema.get("JobEntityActionRealmObject")
                                .addField("isPrimary", boolean.class)
                        ;
                    }

                    // Replaced later from "max_vendor_business_categories" in
                    // setupServerConfigurations.
                    if (oldVersion < 26)
                    {
                        // Vendor Categories Limit
                        schema.get("SettingsDataRealmObject")
                                .addField("maxVendorBusinessCategoriesCount", int.class);

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("maxVendorBusinessCategoriesCount", 5);
                        }
                    }

                    // Both job classes get a single category link that uses the class created in
                    // step 22; existing rows start with no category.
                    if (oldVersion < 27)
                    {
                        // Offering Categories
                        schema.get("JobRealmObject")
                                .addRealmObjectField("category", schema.get("BusinessCategoryRealmObject"));

                        schema.get("JobOfferNegotiationRealmObject")
                                .addRealmObjectField("category", schema.get("BusinessCategoryRealmObject"));
                    }

                    // Existing users start with isPendingVendor false.
                    if (oldVersion < 28)
                    {
                        schema.get("UserRealmObject")
                                .addField("isPendingVendor", boolean.class);
                    }

                    // defaultProfileBackgroundPicture is left null here; only the search radius is
                    // seeded, at 50, and setupServerConfigurations writes both from
                    // "default_user_profile_bg_photo_url" and "default_search_radius".
                    if (oldVersion < 29)
                    {
                        // Vendor Cover Photo placeholders
                        schema.get("UserRealmObject")
                                .addField("hasDefaultVendorCoverPicture", boolean.class);

                        // Profile Background placeholders
                        schema.get("SettingsDataRealmObject")
                                .addField("defaultProfileBackgroundPicture", String.class)
                                .addField("defaultSearchRadiusMiles", int.class);

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("defaultSearchRadiusMiles", 50);
                        }
                    }

                    // The seeded link is kept only until a server configuration carries
                    // "taphire_download_link"; without that key setupServerConfigurations leaves
                    // it as is.
                    if (oldVersion < 30)
                    {
                        // Taphire Download Link
                        schema.get("SettingsDataRealmObject")
                                .addField("taphireDownloadLink", String.class);

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("taphireDownloadLink", "https://get.callhelper.example");
                        }
                    }

                    // The three seeded limits, 10, 500 and 1000, are overwritten by
                    // setupServerConfigurations from the max_ask_* and max_add_as_vendor_* keys.
                    if (oldVersion < 31)
                    {
                        // Vendor selection limits / 1000 character messages
                        schema.get("SettingsDataRealmObject")
                                .addField("maxAskAboutVendorSelection", int.class)
                                .addField("maxAddAsVendorRequestBulkSelection", int.class)
                                .addField("maxAskFriendsMessageLength", int.class);
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("maxAskAboutVendorSelection", 10);
                            settingObject.setInt("maxAddAsVendorRequestBulkSelection", 500);
                            settingObject.setInt("maxAskFriendsMessageLength", 1000);
                        }
                    }

                    // Existing groups start with all three flags false.
                    if (oldVersion < 32)
                    {
                        // One-on-one group flags
                        schema.get("GroupRealmObject")
                                .addField("isReferenceOneOnOne", boolean.class)
                                .addField("isIntroOneOnOne", boolean.class)
                                .addField("isTerminated", boolean.class);
                    }

                    // The seeded body keeps a literal {download_link} token in its text. Both
                    // strings are replaced only when the server sends the matching
                    // default_invite_friend_* keys.
                    if (oldVersion < 33)
                    {
                        // Default Invite Friend Email Body
                        schema.get("SettingsDataRealmObject")
                                .addField("defaultInviteFriendEmailSubject", String.class)
                                .addField("defaultInviteFriendEmailBody", String.class);
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("defaultInviteFriendEmailSubject", "Heard of TapHire? Let's connect");
                            settingObject.setString("defaultInviteFriendEmailBody", "Hey! Heard of TapHire? an app to help friends share local providers. Super useful. Here's the store link: {download_link} - let's connect.");
                        }
                    }

                    // Existing contacts start with a null memberId.
                    if (oldVersion < 34)
                    {
                        // Contact app user id
                        schema.get("UserContactRealmObject")
                                .addField("memberId", String.class);
                    }

                    // contactSuggestShow is seeded true. setupServerConfigurations replaces it
                    // only when "contact_suggest_show" is present, but it always overwrites the
                    // three text fields.
                    if (oldVersion < 35)
                    {
                        // Contact Suggest Custom Prompt Text
                        schema.get("SettingsDataRealmObject")
                                .addField("contactSuggestShow", boolean.class)
                                .addField("contactSuggestPrimaryText", String.class)
                                .addField("contactSuggestButtonLabel", String.class)
                                .addField("contactSuggestDisclaimerText", String.class);
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setBoolean("contactSuggestShow", true);
                            settingObject.setString("contactSuggestPrimaryText", "Connect with friends. Discover providers they recommend.");
                            settingObject.setString("contactSuggestButtonLabel", "Connect");
                            settingObject.setString("contactSuggestDisclaimerText", "Contacts are kept safe and private");
                        }
                    }

                    // Existing users start with isSuperUser false and a null business phone
                    // number.
                    if (oldVersion < 36)
                    {
                        // Super user
                        schema.get("UserRealmObject")
                                .addField("isSuperUser", boolean.class)
                                .addField("vendorBusinessPhoneNumber", String.class);
                    }

                    // Both payment flags start false for existing users.
                    if (oldVersion < 37)
                    {
                        // Payments Enabled
                        schema.get("UserRealmObject")
                                .addField("isIncomingPaymentsEnabled", boolean.class)
                                .addField("isOutgoingPaymentsEnabled", boolean.class);
                    }

                    // The transient notification class is keyed by identifier, so two
                    // notifications with the same identifier cannot coexist. Existing users get an
                    // empty transientNotifications list.
                    if (oldVersion < 38)
                    {
                        // Notifications
                        RealmObjectSchema transientNotificationRealmSchema = schema.create("UserTransientNotificationRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("userId", String.class)
                                .addField("typeRaw", String.class)
                                .addField("createdAt", String.class)
                                ;

                        schema.get("UserRealmObject")
                                .addRealmListField("transientNotifications", transientNotificationRealmSchema);
                    }

                    // hasForcedPaymentNotifications is boxed, so it reads null for existing users.
                    // The eight payment limits below start at 0 until the first settings row is
                    // seeded.
                    if (oldVersion < 39)
                    {
                        // Notifications
                        schema.get("UserRealmObject")
                                .addField("hasForcedPaymentNotifications", Boolean.class);

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("paymentRequestMaxLineItemsCount", int.class)
                                .addField("paymentRequestMaxLineItemQuantity", int.class)
                                .addField("paymentRequestMinShippingAndHandlingAmount", int.class)
                                .addField("paymentRequestMaxShippingAndHandlingAmount", int.class)
                                .addField("paymentRequestMinDiscountAmount", int.class)
                                .addField("paymentRequestMaxDiscountAmount", int.class)
                                .addField("paymentRequestMinTaxPercent", int.class)
                                .addField("paymentRequestMaxTaxPercent", int.class);

                        // Seeds the payment request limits on the first settings row; each one is
                        // written again from an invoice_* key in setupServerConfigurations, so
                        // these numbers hold only until then.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("paymentRequestMaxLineItemsCount", 1000);
                            settingObject.setInt("paymentRequestMaxLineItemQuantity", 2000);

                            settingObject.setInt("paymentRequestMinShippingAndHandlingAmount", 0);
                            settingObject.setInt("paymentRequestMaxShippingAndHandlingAmount", 200000);
                            settingObject.setInt("paymentRequestMinDiscountAmount", 0);
                            settingObject.setInt("paymentRequestMaxDiscountAmount", 200000);

                            settingObject.setInt("paymentRequestMinTaxPercent", 0);
                            settingObject.setInt("paymentRequestMaxTaxPercent", 5000);
                        }
                    }

                    // Both provider invite strings are replaced only when the server sends the
                    // matching default_invite_provider_* keys.
                    if (oldVersion < 40)
                    {
                        // Default Invite Provider Email Body
                        schema.get("SettingsDataRealmObject")
                                .addField("defaultInviteProviderEmailSubject", String.class)
                                .addField("defaultInviteProviderEmailBody", String.class);
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("defaultInviteProviderEmailSubject", "Recommending you to my friends");
                            settingObject.setString("defaultInviteProviderEmailBody", "Hey! Heard of ContactsApp? An app that helps me pay you with ease and recommend you to my friends. Let’s start using it. Store link: https://get.peerbook.example");
                        }
                    }

                    // Existing group members and groups start with both deleted flags false.
                    if (oldVersion < 42)
                    {
                        // Deleted members and creators
                        schema.get("UserPerGroupInfoRealmObject")
                                .addField("isDeleted", boolean.class);

                        schema.get("GroupRealmObject")
                                .addField("isCreatorDeleted", boolean.class);
                    }

                    // Existing users start with a null business email.
                    if (oldVersion < 43)
                    {
                        schema.get("UserRealmObject")
                                .addField("vendorBusinessEmail", String.class);
                    }

                    // Existing users start with isVendorSignUp false.
                    if (oldVersion < 44)
                    {
                        schema.get("UserRealmObject")
                                .addField("isVendorSignUp", boolean.class);
                    }

                    // Existing users start with isAdminForAnyCommunity false.
                    if (oldVersion < 45)
                    {
                        schema.get("UserRealmObject")
                                .addField("isAdminForAnyCommunity", boolean.class);
                    }

                    // Step 47 removes this field again. A file older than 46 runs both steps, so
                    // the column is added and then dropped within a single migration.
                    if (oldVersion < 46)
                    {
                        schema.get("LocationRealmObject")
                                .addField("name", String.class); // nullable
                    }

                    // After this step a location holds identifier, address and coordinates only;
                    // existing rows get 0.0 for latitude and longitude.
                    if (oldVersion < 47)
                    {
                        schema.get("LocationRealmObject")
                                .removeField("name")
                                .removeField("gmtOffsetInSeconds")
                        ;

                        schema.get("LocationRealmObject")
                                .addField("latitude", double.class)
                                .addField("longitude", double.class)
                        ;
                    }

                    // Website entries have no primary key. Existing users get an empty
                    // vendorWebsites list.
                    if (oldVersion < 48)
                    {
                        // Vendor websites
                        RealmObjectSchema websiteRealmObjectSchema = schema.create("VendorWebsiteRealmObject")
                                .addField("url", String.class) // nullable
                                .addField("type", String.class) // nullable
                                ;

                        schema.get("UserRealmObject")
                                .addRealmListField("vendorWebsites", websiteRealmObjectSchema);
                    }

                    // Kept only until a server configuration carries "contactsapp_site_url".
                    if (oldVersion < 49)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("contactsAppSiteLink", String.class);

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("contactsAppSiteLink", "https://callhelper.example");
                        }
                    }

                    // The two settings flags and isGuest start false. setupServerConfigurations
                    // writes both settings flags through StructContentUtil.getBool on every run.
                    if (oldVersion < 50)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("guestUserEnabled", boolean.class)
                                .addField("guessUserGeolocation", boolean.class)
                                .addField("firebaseWebApiKey", String.class)
                        ;

                        // Users
                        schema.get("UserRealmObject")
                                .addField("isGuest", boolean.class)
                        ;
                    }

                    // The seed is the JSON form, via SettingsLiveConfigurator.sGson, of the
                    // parameters of a freshly constructed SettingsLiveConfigurator.
                    // setupServerConfigurations replaces it with the JSON of "client_overrides"
                    // whenever that key is present.
                    if (oldVersion < 51)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("liveConfiguratorRaw", String.class);

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("liveConfiguratorRaw", SettingsLiveConfigurator.sGson.toJson(new SettingsLiveConfigurator().toParams(), Map.class));
                        }
                    }

                    // Six share image strings, one header and one card per language suffix, start
                    // null and are filled from the social_share_image_* keys.
                    if (oldVersion < 52)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("socialShareImageHeaderEN", String.class)
                                .addField("socialShareImageHeaderRO", String.class)
                                .addField("socialShareImageHeaderHE", String.class)
                                .addField("socialShareImageCardEN", String.class)
                                .addField("socialShareImageCardRO", String.class)
                                .addField("socialShareImageCardHE", String.class)
                        ;
                    }

                    // All three relation label fields start null for existing users.
                    if (oldVersion < 53)
                    {
                        // Vendor relation labels
                        schema.get("UserRealmObject")
                                .addField("vendorRelationLabel", String.class)
                                .addField("vendorRelationLabelTypeRaw", String.class)
                                .addField("vendorInstallRelationLabel", String.class)
                        ;
                    }

                    // Both fields are boxed, so existing vendors read null rather than 0 until the
                    // server supplies ratings.
                    if (oldVersion < 54)
                    {
                        // Vendor rating
                        schema.get("UserRealmObject")
                                .addField("vendorRatingsCount", Integer.class) // nullable
                                .addField("vendorStarRating", Float.class) // nullable
                        ;
                    }

                    // The external business class has no primary key. Existing users get an empty
                    // list and a null ratedAVendor.
                    if (oldVersion < 55)
                    {
                        // Vendor external businesses
                        RealmObjectSchema vendorExternalBusinessRealmObjectSchema = schema.create("VendorExternalBusinessRealmObject")
                                .addField("businessUrl", String.class) // nullable
                                .addField("reviewsUrl", String.class) // nullable
                                .addField("reviewsCount", int.class)
                                .addField("type", String.class) // nullable
                        ;

                        schema.get("UserRealmObject")
                                .addRealmListField("vendorExternalBusinesses", vendorExternalBusinessRealmObjectSchema)
                                .addField("ratedAVendor", Boolean.class) // nullable
                        ;
                    }

                    // Existing users start with a null vendorProfileUrl.
                    if (oldVersion < 56)
                    {
                        schema.get("UserRealmObject")
                                .addField("vendorProfileUrl", String.class) // nullable
                        ;
                    }

                    // Existing users start with hasDefaultPicture false.
                    if (oldVersion < 57)
                    {
                        schema.get("UserRealmObject")
                                .addField("hasDefaultPicture", boolean.class)
                        ;
                    }

                    if (oldVersion < 58)
                    {
                        // Social Limits
                        schema.get("SettingsDataRealmObject")
                                .addField("socialPostTextMaxLength", int.class)
                                .addField("socialCommentTextMaxLength", int.class)
                                .addField("socialLinksMaxCount", int.class)
                                .addField("socialMediaMaxCount", int.class)
                                .addField("socialBusinessCategoriesMaxCount", int.class)
                                .addField("socialPostTitleMaxLength", int.class)
                        ;

                        // 32 * 1024 gives 32768 and 4 * 1000 gives 4000. All six limits are
                        // written again from the social_* keys in setupServerConfigurations.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("socialPostTextMaxLength", 32 * 1024);
                            settingObject.setInt("socialCommentTextMaxLength", 4 * 1000);
                            settingObject.setInt("socialLinksMaxCount", 64);
                            settingObject.setInt("socialMediaMaxCount", 64);
                            settingObject.setInt("socialBusinessCategoriesMaxCount", 5);
                            settingObject.setInt("socialPostTitleMaxLength", 80);
                        }
                    }

                    // The three strings start null and are later filled from the
                    // fb_vendor_share_link* keys.
                    if (oldVersion < 59)
                    {
                        // Share images
                        schema.get("SettingsDataRealmObject")
                                .addField("growNetworkShareImageEN", String.class)
                                .addField("growNetworkShareImageRO", String.class)
                                .addField("growNetworkShareImageHE", String.class);
                    }

                    // Existing users start with a null schedulePageUrl.
                    if (oldVersion < 60)
                    {
                        schema.get("UserRealmObject")
                                .addField("schedulePageUrl", String.class)
                        ;
                    }

                    if (oldVersion < 61)
                    {
                        // Steps are keyed by identifier. The list added to this same class just
                        // below lets each step hold child steps, so steps form a tree whose root a
                        // bot reaches through firstStep.
                        final RealmObjectSchema stepSchema = schema.create("CallAssistantStepRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("name", String.class)

                                .addField("openingMessage", String.class)
                                .addField("closingMessage", String.class)

                                .addField("enabled", boolean.class)
                                .addField("inactive", boolean.class)
                                .addField("typeRaw", String.class)
                                .addField("scheduleId", String.class) // nullable

                                .addField("parentId", String.class) // nullable
                                .addField("deactivatedAt", String.class) // nullable
                                .addField("deactivationReasonCodes", String.class) // nullable
                                ;

                        schema.get("CallAssistantStepRealmObject")
                                .addRealmListField("steps", stepSchema)
                        ;

                        schema.create("CallAssistantBotRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("welcomeMessage", String.class)
                                .addField("whenPeopleSendHi", boolean.class)
                                .addField("whenContactsSendHi", boolean.class)
                                .addField("whenMissingCallFromAll", boolean.class)
                                .addField("whenMissingCallFromContacts", boolean.class)
                                .addField("hasScheduleTimes", boolean.class)
                                .addField("meetingCanBeScheduled", boolean.class)
                                .addField("enabled", boolean.class)
                                .addField("resetSessionAfter", long.class)
                                .addField("updateAt", String.class)

                                .addRealmObjectField("firstStep", stepSchema)
                                ;

                        // The sync step and sync bot classes repeat the step and bot layout, but
                        // the sync bot has no hasScheduleTimes or meetingCanBeScheduled. Later
                        // steps usually add each new bot field to both bot classes, and the read
                        // and write methods for the two share the same lookup rules.
                        final RealmObjectSchema stepSyncSchema = schema.create("CallAssistantStepSyncRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("name", String.class)

                                .addField("openingMessage", String.class)
                                .addField("closingMessage", String.class)

                                .addField("enabled", boolean.class)
                                .addField("inactive", boolean.class)
                                .addField("typeRaw", String.class)
                                .addField("scheduleId", String.class) // nullable

                                .addField("parentId", String.class) // nullable
                                .addField("deactivatedAt", String.class) // nullable
                                .addField("deactivationReasonCodes", String.class) // nullable
                        ;

                        schema.get("CallAssistantStepSyncRealmObject")
                                .addRealmListField("steps", stepSyncSchema)
                        ;

                        schema.create("CallAssistantSyncBotRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("welcomeMessage", String.class)
                                .addField("whenPeopleSendHi", boolean.class)
                                .addField("whenContactsSendHi", boolean.class)
                                .addField("whenMissingCallFromAll", boolean.class)
                                .addField("whenMissingCallFromContacts", boolean.class)
                                .addField("enabled", boolean.class)
                                .addField("resetSessionAfter", long.class)
                                .addField("updateAt", String.class)

                                .addRealmObjectField("firstStep", stepSyncSchema)
                                ;

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("googleConnectUrlString", String.class);

                        // Seeds the Google connect URL; setupServerConfigurations replaces it only
                        // when "google_connect_url" is present.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("googleConnectUrlString", "https://connect-dev.callhelper.example/v1/google_oauth2");
                        }
                    }

                    if (oldVersion < 62)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("botGreetingMessageMaxLength", int.class)
                                .addField("botMessageMaxLength", int.class)
                                .addField("botStepItemLabelMaxLength", int.class)
                                .addField("botEventTypeNameMaxLength", int.class)
                                .addField("botEventTypeDescriptionMaxLength", int.class)
                        ;

                        // 0x1000 is 4096 and 0x80 is 128. All five limits are written again from
                        // the bot_* and event_type_* keys in setupServerConfigurations.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("botGreetingMessageMaxLength", 0x1000);
                            settingObject.setInt("botMessageMaxLength", 0x1000);
                            settingObject.setInt("botStepItemLabelMaxLength", 0x80);
                            settingObject.setInt("botEventTypeNameMaxLength", 0x80);
                            settingObject.setInt("botEventTypeDescriptionMaxLength", 0x1000);
                        }
                    }

                    if (oldVersion < 63)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("botAssistantDownloadLink", String.class)
                                .addField("botAboutMeStepChoiceLabel", String.class)
                                .addField("botScheduleMeetingStepChoiceLabel", String.class)
                                .addField("botViewScheduleStepChoiceLabel", String.class)
                                .addField("botViewAddressStepChoiceLabel", String.class)
                                .addField("botViewWebsiteStepChoiceLabel", String.class)
                                .addField("botViewReviewsStepChoiceLabel", String.class)
                                .addField("botViewWorkExamplesStepChoiceLabel", String.class)
                                .addField("botViewBusinessProfileStepChoiceLabel", String.class)
                                .addField("botLeaveMessageStepChoiceLabel", String.class)
                                .addField("botCallBackStepChoiceLabel", String.class)
                                .addField("botPostReviewStepChoiceLabel", String.class)
                                .addField("botViewWhatsappLinkStepChoiceLabel", String.class)
                                .addField("defaultBotScheduleMeetingStepOpeningMessage", String.class)
                                .addField("defaultBotFormStepClosingMessage", String.class)
                                .addField("defaultBotChoiceStepChoiceOpeningMessage", String.class)
                                .addField("defaultBotViewBusinessProfileStepClosingMessage", String.class)
                                .addField("defaultBotViewReviewsStepOpeningMessage", String.class)
                                .addField("defaultBotPostReviewStepOpeningMessage", String.class)
                        ;

                        // Of the nineteen strings added above, only the download link is seeded;
                        // the labels and default messages stay null until
                        // setupServerConfigurations writes them from their bot_* and default_bot_*
                        // keys.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("botAssistantDownloadLink", "get.callhelper.example");
                        }

                        // Add Bot fields
                        schema.get("CallAssistantBotRealmObject")
                                .addField("downloadLinkUrl", String.class)
                                .addField("userProfileUrl", String.class)
                                .addField("userContactsAppId", String.class)
                                .addField("userPhoneNumber", String.class)
                                .addField("userDisplayName", String.class)
                                .addField("userReviewUrl", String.class)
                                .addField("userStarRating", float.class)
                                .addRealmListField("userCategories", schema.get("BusinessCategoryRealmObject"))
                                .addRealmObjectField("userLocation", schema.get("LocationRealmObject"))
                        ;

                        // The user fields mirror those on the main bot class, and both reuse the
                        // category and location classes from steps 22 and 18 for userCategories
                        // and userLocation.
                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("downloadLinkUrl", String.class)
                                .addField("userProfileUrl", String.class)
                                .addField("userContactsAppId", String.class)
                                .addField("userPhoneNumber", String.class)
                                .addField("userDisplayName", String.class)
                                .addField("userReviewUrl", String.class)
                                .addField("userStarRating", float.class)
                                .addRealmListField("userCategories", schema.get("BusinessCategoryRealmObject"))
                                .addRealmObjectField("userLocation", schema.get("LocationRealmObject"))
                        ;
                    }

                    // Existing users start with a null vendorReviewUrl.
                    if (oldVersion < 64)
                    {
                        // Review Url
                        schema.get("UserRealmObject")
                                .addField("vendorReviewUrl", String.class)
                        ;
                    }

                    // The three message fields are added to both bot classes and start null.
                    if (oldVersion < 65)
                    {
                        // Bot message
                        schema.get("CallAssistantBotRealmObject")
                                .addField("msTermMessage", String.class)
                                .addField("msTermMessages", String.class)
                                .addField("msTriggerMenuLabels", String.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("msTermMessage", String.class)
                                .addField("msTermMessages", String.class)
                                .addField("msTriggerMenuLabels", String.class)
                        ;
                    }

                    // Both step classes get serverUnknownType, null for existing steps.
                    if (oldVersion < 66)
                    {
                        // Unknown step type from server
                        schema.get("CallAssistantStepRealmObject")
                                .addField("serverUnknownType", String.class)
                        ;

                        schema.get("CallAssistantStepSyncRealmObject")
                                .addField("serverUnknownType", String.class)
                        ;
                    }

                    // Both bot classes start with ignoreInternationCall false.
                    if (oldVersion < 67)
                    {
                        // International call ignore
                        schema.get("CallAssistantBotRealmObject")
                                .addField("ignoreInternationCall", boolean.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("ignoreInternationCall", boolean.class)
                        ;
                    }

                    // Both bot classes start with userRatingsCount 0.
                    if (oldVersion < 68)
                    {
                        // User rating count
                        schema.get("CallAssistantBotRealmObject")
                                .addField("userRatingsCount", int.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("userRatingsCount", int.class)
                        ;
                    }

                    // Existing users start with a null vendorProfile2Url.
                    if (oldVersion < 69)
                    {
                        // Vendor Profile Url
                        schema.get("UserRealmObject")
                                .addField("vendorProfile2Url", String.class)
                        ;
                    }

                    // Adds five link choice labels that start null until setupServerConfigurations
                    // writes them from the bot_view_*_link_step_choice_label keys.
                    if (oldVersion < 70)
                    {
                        // Bot messages
                        schema.get("SettingsDataRealmObject")
                                .addField("botViewInstagramLinkStepChoiceLabel", String.class)
                                .addField("botViewFbLinkStepChoiceLabel", String.class)
                                .addField("botViewTiktokLinkStepChoiceLabel", String.class)
                                .addField("botViewTwitterLinkStepChoiceLabel", String.class)
                                .addField("botViewLinkedinLinkStepChoiceLabel", String.class)
                        ;
                    }

                    // Adds the six matching default opening messages for the link steps; they too
                    // start null and are filled from the
                    // default_bot_view_*_link_step_opening_message keys.
                    if (oldVersion < 70)
                    {
                            // Bot messages
                            schema.get("SettingsDataRealmObject")
                                    .addField("defaultBotViewWhatsappLinkStepOpeningMessage", String.class)
                                    .addField("defaultBotViewInstagramLinkStepOpeningMessage", String.class)
                                    .addField("defaultBotViewFbLinkStepOpeningMessage", String.class)
                                    .addField("defaultBotViewTwitterLinkStepOpeningMessage", String.class)
                                    .addField("defaultBotViewLinkedinLinkStepOpeningMessage", String.class)
                                    .addField("defaultBotViewTiktokLinkStepOpeningMessage", String.class)
                            ;
                    }

                    // Both bot classes start with resetSessionAfterForContacts 0.
                    if (oldVersion < 72)
                    {
                        // Separate session reset time for contacts
                        schema.get("CallAssistantBotRealmObject")
                                .addField("resetSessionAfterForContacts", long.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("resetSessionAfterForContacts", long.class)
                        ;
                    }

                    // The phone cache is a single row keyed by identifier; loadAssistantPhoneCache
                    // and createOrUpdateAssistantPhoneCache look it up by
                    // CallAssistantPhoneCacheRealmObject.UniqueId. Both lists are stored as plain
                    // strings.
                    if (oldVersion < 73)
                    {
                        // Phone cache
                        schema.create("CallAssistantPhoneCacheRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("phoneNumbersWhiteList", String.class)
                                .addField("phoneNumbersBlackList", String.class)
                        ;
                    }

                    // Existing users start with a null menuPageUrl.
                    if (oldVersion < 74)
                    {
                        // Menu Url
                        schema.get("UserRealmObject")
                                .addField("menuPageUrl", String.class)
                        ;
                    }

                    // Interactions are keyed by identifier. sentTimestamp orders the interaction
                    // lists, isRead drives the unread filters and counts, and notificationId is
                    // what loadAssistInteractionsMaxNotificationId and loadAnyAssistantInteraction
                    // sort on.
                    if (oldVersion < 75)
                    {
                        // Interaction
                        schema.create("CallAssistantInteractionRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("type", String.class)
                                .addField("senderIsContact", boolean.class)
                                .addField("senderNameOrNumber", String.class)
                                .addField("senderPhoneNumber", String.class)
                                .addField("isMissedCall", boolean.class)
                                .addField("afterSessionExpired", boolean.class)
                                .addField("text", String.class)
                                .addField("menuId", String.class)
                                .addField("menuParentId", String.class)
                                .addField("sentTimestamp", long.class)
                                .addField("isRead", boolean.class)
                                .addField("notificationId", int.class)
                        ;
                    }

                    // Every bot row that existed before this step keeps a null typeString. That is
                    // why the SMS and DEPRECATED_NOT_DEFINED lookups further down also match a
                    // null type.
                    if (oldVersion < 76)
                    {
                        // Bot type
                        schema.get("CallAssistantBotRealmObject")
                                .addField("typeString", String.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("typeString", String.class)
                        ;
                    }

                    // Both bot classes start with dontIgnoreLandline false and null contact lists.
                    if (oldVersion < 77)
                    {
                        // Bot Contacts white/black list
                        schema.get("CallAssistantBotRealmObject")
                                .addField("dontIgnoreLandline", boolean.class)
                                .addField("replyToContactsWhitelist", String.class)
                                .addField("replyToContactsBlacklist", String.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("dontIgnoreLandline", boolean.class)
                                .addField("replyToContactsWhitelist", String.class)
                                .addField("replyToContactsBlacklist", String.class)
                        ;
                    }

                    // Sets dontIgnoreLandline to false on the first row of each bot class only;
                    // any other bot rows keep the value they already hold.
                    if (oldVersion < 78)
                    {
                        // .dontIgnoreLandline
                        RealmResults<DynamicRealmObject> bots = realm.allObjects("CallAssistantBotRealmObject");
                        if (!bots.isEmpty())
                        {
                            DynamicRealmObject bot = bots.first();
                            bot.setBoolean("dontIgnoreLandline", false);
                        }

                        RealmResults<DynamicRealmObject> botSyncs = realm.allObjects("CallAssistantSyncBotRealmObject");
                        if (!botSyncs.isEmpty())
                        {
                            DynamicRealmObject botSync = botSyncs.first();
                            botSync.setBoolean("dontIgnoreLandline", false);
                        }
                    }

                    // Existing interactions start with a null interactionType.
                    if (oldVersion < 79)
                    {
                        // Interaction Type
                        schema.get("CallAssistantInteractionRealmObject")
                                .addField("interactionType", String.class)
                        ;
                    }

                    // The attachment, contact form, social link and theme classes created in this
                    // step have no primary key and are reached only through links from other
                    // objects. The website class further down is keyed by identifier.
                    if (oldVersion < 80)
                    {
                        // Attachment file
                        RealmObjectSchema attachmentFileRealmObjectSchema = schema.create("FileAttachmentRealmObject")
                                .addField("identifier", String.class)
                                .addField("typeRaw", String.class)
                                .addField("caption", String.class)
                                .addField("fileUrl", String.class)
                                .addField("fileName", String.class)
                                .addField("isVideo", boolean.class)
                                .addField("videoStreamURL", String.class)
                                .addField("metadata", String.class)
                                .addField("thumbnailIdentifier", String.class)
                                .addField("thumbnailFileUrl", String.class)
                                .addField("thumbnailOriginFileUrl", String.class)
                        ;

                        // Contact Form
                        RealmObjectSchema contactFormRealmObjectSchema = schema.create("CallAssistantWebsiteContactFormRealmObject")
                                .addField("firstName", String.class)
                                .addField("lastName", String.class)
                                .addField("email", String.class)
                                .addField("email2", String.class)
                                .addField("mobilePhone", String.class)
                                .addField("officePhone", String.class)
                                .addField("businessName", String.class)
                                .addField("address", String.class)
                                .addField("jobTitle", String.class)
                        ;

                        // Steps
                        schema.get("CallAssistantStepRealmObject")
                                .addField("websiteTypeRaw", String.class)
                                .addRealmListField("albumAttachments", attachmentFileRealmObjectSchema)
                                .addRealmObjectField("contactForm", contactFormRealmObjectSchema)
                                .addField("deliverEmail", String.class)
                                .addField("required", boolean.class)
                        ;

                        // Users
                        schema.get("UserRealmObject")
                                .addField("miniWebsiteUrl", String.class)
                        ;

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("miniWebsiteViewScheduleItemDefaultTitle", String.class)
                                .addField("miniWebsiteScheduleMeetingLinkItemDefaultTitle", String.class)
                                .addField("miniWebsiteWhatsappLinkItemDefaultTitle", String.class)
                                .addField("miniWebsiteViewReviewsItemDefaultTitle", String.class)
                                .addField("miniWebsiteWriteReviewItemDefaultTitle", String.class)
                                .addField("miniWebsiteScheduleMeetingInlineItemDefaultTitle", String.class)
                                .addField("miniWebsitePhotoAlbumItemDefaultTitle", String.class)
                                .addField("miniWebsiteItemPhotoAlbumMaxPhotos", int.class)
                                .addField("miniWebsiteVideoItemDefaultTitle", String.class)
                                .addField("miniWebsiteFormItemDefaultTitle", String.class)
                                .addField("miniWebsiteContactFormItemDefaultTitle", String.class)
                                .addField("miniWebsiteItemTitleMaxLen", int.class)
                                .addField("miniWebsiteTitleMaxLen", int.class)
                                .addField("miniWebsiteBioMaxLen", int.class)
                                .addField("miniWebsiteItemTextCollapseTextMaxLen", int.class)
                                .addField("miniWebsiteFormItemThankYouMessageMaxLen", int.class)
                                .addField("miniWebsiteFormItemHeaderMaxLen", int.class)
                                .addField("miniWebsiteItemContactInfoJobTitleMaxLen", int.class)
                                .addField("miniWebsiteItemContactInfoAddressMaxLen", int.class)
                        ;

                        // Of the nineteen mini website settings, only the eight length limits are
                        // seeded; the default titles and the album photo count stay empty until
                        // setupServerConfigurations writes them.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("miniWebsiteItemTitleMaxLen", 400);
                            settingObject.setInt("miniWebsiteTitleMaxLen", 30);
                            settingObject.setInt("miniWebsiteBioMaxLen", 80);
                            settingObject.setInt("miniWebsiteItemTextCollapseTextMaxLen", 10000);
                            settingObject.setInt("miniWebsiteFormItemThankYouMessageMaxLen", 200);
                            settingObject.setInt("miniWebsiteFormItemHeaderMaxLen", 200);
                            settingObject.setInt("miniWebsiteItemContactInfoJobTitleMaxLen", 100);
                            settingObject.setInt("miniWebsiteItemContactInfoAddressMaxLen", 200);
                        }

                        // Social Link
                        RealmObjectSchema websiteSocialLinkRealmObjectSchema = schema.create("CallAssistantWebsiteSocialLinkRealmObject")
                                .addField("typeRaw", String.class)
                                .addField("value", String.class)
                                .addField("enabled", boolean.class)
                        ;

                        // Theme
                        RealmObjectSchema themeRealmObjectSchema = schema.create("CallAssistantWebsiteThemeRealmObject")
                                .addField("identifier", String.class)
                                .addField("name", String.class)
                                .addField("typeRaw", String.class)
                                .addField("backgroundStyleRaw", String.class)
                                .addField("backgroundColor", String.class)
                                .addField("backgroundGradientEndColor", String.class)
                                .addField("backgroundImageUrl", String.class)
                                .addField("backgroundImageFileId", String.class)
                                .addField("backgroundGradientDirectionRaw", String.class)
                                .addField("buttonFontColor", String.class)
                                .addField("buttonStyleRaw", String.class)
                                .addField("layout", String.class)
                                .addField("buttonColor", String.class)
                                .addField("buttonShadowColor", String.class)
                                .addField("fontColor", String.class)
                                .addField("font", String.class)
                        ;

                        // Website
                        RealmObjectSchema stepRealmObjectSchema = schema.get("CallAssistantStepRealmObject");
                        // The website's firstStep links into CallAssistantStepRealmObject, the
                        // same step class the main bot uses, so website items and bot steps share
                        // one table.
                        schema.create("CallAssistantWebsiteRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("typeString", String.class)
                                .addField("title", String.class)
                                .addField("placeholderTitle", boolean.class)
                                .addField("bio", String.class)
                                .addField("placeholderBio", boolean.class)
                                .addField("enabled", boolean.class)
                                .addField("updateAt", String.class)
                                .addField("hasScheduleTimes", boolean.class)
                                .addField("meetingCanBeScheduled", boolean.class)

                                .addRealmObjectField("firstStep", stepRealmObjectSchema)
                                .addRealmObjectField("theme", themeRealmObjectSchema)

                                .addField("socialLinkPosition", String.class)
                                .addRealmListField("socialLinks", websiteSocialLinkRealmObjectSchema)
                        ;
                    }

                    // Both bot classes get the six session, condition, schedule and vacation
                    // fields, with 0 for the longs and null for the strings.
                    if (oldVersion < 81)
                    {
                        // Bot
                        schema.get("CallAssistantBotRealmObject")
                                .addField("resetSessionMessagesAfter", long.class)
                                .addField("resetSessionMessagesAfterForContacts", long.class)
                                .addField("overrideConditions", String.class)
                                .addField("scheduleString", String.class)
                                .addField("vacationModeTypeString", String.class)
                                .addField("vacationUntilDate", String.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("resetSessionMessagesAfter", long.class)
                                .addField("resetSessionMessagesAfterForContacts", long.class)
                                .addField("overrideConditions", String.class)
                                .addField("scheduleString", String.class)
                                .addField("vacationModeTypeString", String.class)
                                .addField("vacationUntilDate", String.class)
                        ;

                        // Users
                        schema.get("UserRealmObject")
                                .addField("vendorBusinessTitle", String.class)
                        ;

                        // Interactions
                        schema.get("CallAssistantInteractionRealmObject")
                                .addField("botType", String.class)
                        ;

                        // Website Themes
                        schema.get("CallAssistantWebsiteThemeRealmObject")
                                .addField("deltaFromOriginalTheme", String.class)
                        ;
                    }

                    // Both bot classes start with customized false.
                    if (oldVersion < 82)
                    {
                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("customized", boolean.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("customized", boolean.class)
                        ;
                    }

                    // Only the main bot class gets allowedPremiumTypes; the sync bot class has no
                    // such field.
                    if (oldVersion < 83)
                    {
                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("allowedPremiumTypes", String.class)
                        ;
                    }

                    // Filled later from "subscription_teaser_message", which
                    // setupServerConfigurations always reads.
                    if (oldVersion < 84)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("subscriptionTeaserMessage", String.class)
                        ;
                    }

                    // Only the main step class gets questionTypeRaw and formInitContact; the eight
                    // new settings strings start null until the server supplies them.
                    if (oldVersion < 85)
                    {
                        // Step
                        schema.get("CallAssistantStepRealmObject")
                                .addField("questionTypeRaw", String.class)
                                .addField("formInitContact", boolean.class)
                        ;

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("miniWebsiteAboutMeItemDefaultTitle", String.class)
                                .addField("miniWebsiteViewAddressItemDefaultTitle", String.class)
                                .addField("miniWebsiteContactFormInitItemDefaultTitle", String.class)
                                .addField("miniWebsiteContactFormItemDefaultThankYouMessage", String.class)
                                .addField("miniWebsiteContactFormItemDefaultQuestionName", String.class)
                                .addField("miniWebsiteContactFormItemDefaultQuestionPhoneOrEmail", String.class)
                                .addField("miniWebsiteContactFormItemDefaultQuestionSubject", String.class)
                                .addField("miniWebsiteContactFormItemDefaultQuestionMessage", String.class)
                        ;
                    }

                    // Existing websites start with trialLeft 0.
                    if (oldVersion < 86)
                    {
                        // Website
                        schema.get("CallAssistantWebsiteRealmObject")
                                .addField("trialLeft", int.class)
                        ;

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("miniWebsiteWarningDays", int.class)
                        ;

                        // Seeds 7 on the first settings row; setupServerConfigurations replaces it
                        // from "mini_website_init_warning_days_before_expire".
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("miniWebsiteWarningDays", 7);
                        }
                    }

                    // Filled from "mini_website_sample_theme_id" in setupServerConfigurations.
                    if (oldVersion < 87)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("sampleThemeId", String.class)
                        ;
                    }

                    // Both step classes get phoneNumber, null for existing steps.
                    if (oldVersion < 88)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("defaultBotLeaveMessageInputStepOpeningMessage", String.class)
                                .addField("defaultBotLeaveMessageStepClosingMessage", String.class)
                                .addField("defaultBotCallBackStepOpeningMessage", String.class)
                        ;

                        // Steps
                        schema.get("CallAssistantStepRealmObject")
                                .addField("phoneNumber", String.class)
                        ;

                        schema.get("CallAssistantStepSyncRealmObject")
                                .addField("phoneNumber", String.class)
                        ;
                    }

                    // The two new lists on the single phone cache row start null.
                    if (oldVersion < 89)
                    {
                        // Cache
                        schema.get("CallAssistantPhoneCacheRealmObject")
                                .addField("phoneNumbersStoppedList", String.class)
                                .addField("phoneNumbersResumedList", String.class)
                        ;
                    }

                    // Both bot classes get replyToContactsBlacklistReasons, null for existing
                    // bots.
                    if (oldVersion < 90)
                    {
                        // Bot
                        schema.get("CallAssistantBotRealmObject")
                                .addField("replyToContactsBlacklistReasons", String.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("replyToContactsBlacklistReasons", String.class)
                        ;
                    }

                    // Both stop messages are written again from the bot_stop_assistant_* keys in
                    // setupServerConfigurations.
                    if (oldVersion < 91)
                    {
                        // New Bot messages
                        schema.get("SettingsDataRealmObject")
                                .addField("botAssistantStopMessage", String.class)
                                .addField("botAssistantStopMessageEmptyMenu", String.class)
                        ;

                        // Seeds the first settings row only; on an install with no settings yet,
                        // both strings stay null until the server fills them.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("botAssistantStopMessage", "To stop this autoreply");
                            settingObject.setString("botAssistantStopMessageEmptyMenu", "Reply 1 to stop this autoreply");
                        }
                    }

                    if (oldVersion < 92)
                    {
                        // New Bot messages
                        schema.get("SettingsDataRealmObject")
                                .addField("botAssistantPlayStoreDownloadLink", String.class)
                                .addField("botPromoFooterMessage", String.class)
                        ;

                        // Both seeded strings are replaced from "assistant_android_download_link"
                        // and "bot_promo_footer_message" in setupServerConfigurations. The
                        // {command} token is kept literally in the seeded footer.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("botAssistantPlayStoreDownloadLink", "https://play.google.com/store/apps/details?id=com.example.autoresponder");
                            settingObject.setString("botPromoFooterMessage", "Reply {command} to learn more about Smarter, the call assistant app");
                        }
                    }

                    // Missed call stats have no primary key, so createOrUpdateMissedCallStat
                    // inserts a new row every time and the same number and date may appear more
                    // than once.
                    if (oldVersion < 93)
                    {
                        // Missed call for stats
                        schema.create("CallAssistantMissedCallStatRealmObject")
                                .addField("phoneNumber", String.class)
                                .addField("date", long.class)
                        ;
                    }

                    // This table also has no primary key; createOrUpdateCallAllTypesStat keeps it
                    // to one row per date by querying on date before inserting.
                    if (oldVersion < 94)
                    {
                        // All call types for stats
                        schema.create("CallAssistantCallAllTypesStatRealmObject")
                                .addField("phoneNumber", String.class)
                                .addField("date", long.class)
                                .addField("missedCall", boolean.class)
                        ;
                    }

                    // tutorials reuses the text/value class of the group settings templates.
                    // setupServerConfigurations clears that class and rebuilds the list from
                    // "tutorial_videos".
                    if (oldVersion < 95)
                    {
                        // Tutorials
                        schema.get("SettingsDataRealmObject")
                                .addRealmListField("tutorials", schema.get("GroupSettingsTemplateStringValueRealmObject"))
                        ;
                    }

                    // Both bot classes start with noStopMenuItem false.
                    if (oldVersion < 96)
                    {
                        // No stop menu item
                        schema.get("CallAssistantBotRealmObject")
                                .addField("noStopMenuItem", boolean.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("noStopMenuItem", boolean.class)
                        ;
                    }

                    // botPromoFooterDynamic is written by updateSettingsWithPromo and, when
                    // non-empty, by setupServerConfigurations.
                    if (oldVersion < 97)
                    {
                        // Bot Promo Footer
                        schema.get("SettingsDataRealmObject")
                                .addField("botPromoFooterDynamic", String.class)
                        ;
                    }

                    // Mass messages are keyed by identifier and link to a row of the main bot
                    // class, not the sync class.
                    if (oldVersion < 98)
                    {
                        // Mass Messages
                        schema.create("CallAssistantMassMessageRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("name", String.class) // nullable
                                .addField("creationDate", long.class)

                                .addRealmObjectField("bot", schema.get("CallAssistantBotRealmObject"))
                        ;

                        // Mass Messages Recipient
                        final RealmObjectSchema recipientSchema = schema.create("UserRecipientRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)

                                .addField("memberId", String.class) // nullable
                                .addField("displayName", String.class) // nullable
                                .addField("label", String.class) // nullable
                                .addField("phoneNumber", String.class) // nullable
                                .addField("pictureUrlString", String.class) // nullable

                                .addField("status", String.class) // nullable
                                ;

                        // Sent messages repeat that link to the main bot and add a list of
                        // recipients, which are themselves keyed by identifier.
                        schema.create("CallAssistantMassSentMessageRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("name", String.class) // nullable
                                .addField("status", String.class) // nullable
                                .addField("origMessageId", String.class) // nullable
                                .addField("creationDate", long.class)
                                .addField("updateDate", long.class)

                                .addRealmObjectField("bot", schema.get("CallAssistantBotRealmObject"))
                                .addRealmListField("recipients", recipientSchema)

                        ;
                    }

                    // Both step classes get the three deal fields, with false and null for
                    // existing steps.
                    if (oldVersion < 99)
                    {
                        // Steps
                        schema.get("CallAssistantStepRealmObject")
                                .addField("dealNameDefault", boolean.class)
                                .addField("dealDescription", String.class)
                                .addField("dealExpiration", String.class)
                        ;

                        schema.get("CallAssistantStepSyncRealmObject")
                                .addField("dealNameDefault", boolean.class)
                                .addField("dealDescription", String.class)
                                .addField("dealExpiration", String.class)
                        ;

                        // New Bot messages
                        schema.get("SettingsDataRealmObject")
                                .addField("botViewDealStepChoiceLabel", String.class)

                                .addField("massMessagesRecipientsMaxLength", int.class)
                        ;

                        // Seeds the deal label and a recipient limit of 10000; both are written
                        // again from "bot_deal_step_choice_label" and
                        // "bulk_messages_recipients_max_len".
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("botViewDealStepChoiceLabel", "‎Limited time offer");
                            settingObject.setInt("massMessagesRecipientsMaxLength", 10000);
                        }
                    }

                    // Existing recipients start with failureCode 0.
                    if (oldVersion < 100)
                    {
                        // User Recipient
                        schema.get("UserRecipientRealmObject")
                                .addField("failureCode", int.class)
                        ;
                    }

                    // The main bot class gets four AI fields, while the sync bot class gets only
                    // aiMode and aiWelcomeMessage.
                    if (oldVersion < 101)
                    {
                        // Bot
                        schema.get("CallAssistantBotRealmObject")
                                .addField("aiMode", boolean.class)
                                .addField("aiWelcomeMessage", String.class) // nullable
                                .addField("aiFacts", String.class) // nullable
                                .addField("aiCustomFacts", String.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("aiMode", boolean.class)
                                .addField("aiWelcomeMessage", String.class) // nullable
                        ;

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("aiBotMessageMaxLen", int.class)
                                .addField("aiBotExampleUserIds", String.class) // nullable

                                .addField("aiBotCustomFactMaxLen", int.class)
                        ;

                        // Seeds the first settings row; setupServerConfigurations rewrites all
                        // three, and it joins aiBotExampleUserIds from a list whenever
                        // "ai_bot_example_user_ids" is present.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("aiBotMessageMaxLen", 500);
                            settingObject.setString("aiBotExampleUserIds", "‎Limited time offer");
                            settingObject.setInt("aiBotCustomFactMaxLen", 100);
                        }
                    }

                    // Users reuse the website social link class from step 80 for their own
                    // socialLinks list, which starts empty.
                    if (oldVersion < 102)
                    {
                        // User
                        schema.get("UserRealmObject")
                                .addRealmListField("socialLinks", schema.get("CallAssistantWebsiteSocialLinkRealmObject"))
                        ;

                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("productServicesTitleMaxLength", int.class)
                                .addField("productServicesDescriptionMaxLength", int.class)
                        ;

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("productServicesTitleMaxLength", 100);
                            settingObject.setInt("productServicesDescriptionMaxLength", 200);
                        }
                    }

                    if (oldVersion < 103)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("aiBotChatFooterMessage", String.class)
                        ;

                        // Seeds the AI chat footer, which setupServerConfigurations later replaces
                        // from "default_ai_bot_chat_footer".
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("aiBotChatFooterMessage", "‎I enjoyed our conversation! My name is Smarter, the Missed Call Assistant app, I can be downloaded from the Play Store. https://get.callhelper.example");
                        }

                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("aiIntroEnabled", boolean.class)
                                .addField("aiIntroMessage", String.class) // nullable
                        ;

                        // Both bot classes get aiIntroEnabled false and a null aiIntroMessage.
                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("aiIntroEnabled", boolean.class)
                                .addField("aiIntroMessage", String.class) // nullable
                        ;
                    }

                    if (oldVersion < 104)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("aiBotDailyChatAnswersLeft", int.class)
                                .addField("aiBotDailyChatMaxAnswersCount", int.class)
                                .addField("aiBotPerChatMaxAnswersCount", int.class)
                                .addField("aiBotSystemDown", boolean.class)
                        ;

                        // setupServerConfigurations never writes these four fields; after this
                        // seed they change only through updateSettingsAILimits.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("aiBotDailyChatAnswersLeft", 50);
                            settingObject.setInt("aiBotDailyChatMaxAnswersCount", 50);
                            settingObject.setInt("aiBotPerChatMaxAnswersCount", 10);
                            settingObject.setBoolean("aiBotSystemDown", false);
                        }
                    }

                    if (oldVersion < 105)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("aiBotCustomFactsMaxCount", int.class)
                        ;

                        // Seeds 5, which setupServerConfigurations replaces from
                        // "ai_bot_custom_facts_max_len".
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("aiBotCustomFactsMaxCount", 5);
                        }
                    }

                    if (oldVersion < 106)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("botRecommendedVendorsMaxCount", int.class)

                                .addField("botViewRecommendedVendorsStepChoiceLabel", String.class)
                                .addField("defaultBotRecommendedVendorsStepOpeningMessage", String.class)
                        ;

                        // Only the limit and the choice label are seeded;
                        // defaultBotRecommendedVendorsStepOpeningMessage stays null until the
                        // server supplies it.
                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("botRecommendedVendorsMaxCount", 50);
                            settingObject.setString("botViewRecommendedVendorsStepChoiceLabel", "View professionals I trust");
                        }

                        // RecommendedVendor
                        schema.create("RecommendedVendorRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)

                                .addField("name", String.class) // nullable
                                .addField("phone", String.class) // nullable
                                .addRealmListField("categories", schema.get("BusinessCategoryRealmObject"))

                                .addField("notifiedAt", String.class) // nullable
                        ;
                    }

                    // Frequent callers are keyed by phone number, so each number has at most one
                    // row, which createOrUpdateFreqCaller inserts or updates.
                    if (oldVersion < 107)
                    {
                        // Freq Caller
                        schema.create("CallAssistantFreqCallerRealmObject")
                                .addField("phoneNumber", String.class, FieldAttribute.PRIMARY_KEY)

                                .addField("date", long.class)
                                .addField("seen", boolean.class)
                                .addField("conversationsCount", int.class)
                                .addField("missedCallsCount", int.class)
                        ;
                    }

                    if (oldVersion < 108)
                    {
                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("followupEnabled", boolean.class)
                                .addField("followupMessage", String.class) // nullable
                                .addField("followupAfterMin", long.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("followupEnabled", boolean.class)
                                .addField("followupMessage", String.class) // nullable
                                .addField("followupAfterMin", long.class)
                        ;

                        // Every bot row is visited, but only rows whose typeString equals the SMS
                        // type string get the follow-up defaults. Objects.equals returns false for
                        // a null typeString, so legacy rows with no type are not matched even
                        // though the SMS lookups elsewhere treat them as SMS.
                        RealmResults<DynamicRealmObject> bots = realm.allObjects("CallAssistantBotRealmObject");
                        for (int i = 0; i < bots.size(); ++i)
                        {
                            DynamicRealmObject botObject = bots.get(i);
                            if (Objects.equals(botObject.getString("typeString"), CallAssistBot.Type.SMS.toString()))
                            {
                                botObject.setLong("followupAfterMin", 120);
                                botObject.setString("followupMessage", "Sorry I missed your call, how can I help?");
                            }
                        }

                        // The same rule is applied to the sync bot rows.
                        RealmResults<DynamicRealmObject> botSyncs = realm.allObjects("CallAssistantSyncBotRealmObject");
                        for (int i = 0; i < botSyncs.size(); ++i)
                        {
                            DynamicRealmObject botSyncObject = botSyncs.get(i);
                            if (Objects.equals(botSyncObject.getString("typeString"), CallAssistBot.Type.SMS.toString()))
                            {
                                botSyncObject.setLong("followupAfterMin", 120);
                                botSyncObject.setString("followupMessage", "Sorry I missed your call, how can I help?");
                            }
                        }
                    }

                    // Both bot classes get the two policy strings, null for existing bots.
                    if (oldVersion < 109)
                    {
                        // Policy
                        schema.get("CallAssistantBotRealmObject")
                                .addField("replyPolicyTypeString", String.class)
                                .addField("replyToCallsMessagesTypeString", String.class)
                        ;

                        // Sync
                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("replyPolicyTypeString", String.class)
                                .addField("replyToCallsMessagesTypeString", String.class)
                        ;
                    }

                    // Both bot classes get a nullable replyModes string.
                    if (oldVersion < 110)
                    {
                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("replyModes", String.class) // nullable
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("replyModes", String.class) // nullable
                        ;
                    }

                    if (oldVersion < 111)
                    {
                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("aiPauseEnabled", boolean.class)
                        ;

                        schema.get("CallAssistantSyncBotRealmObject")
                                .addField("aiPauseEnabled", boolean.class)
                        ;

                        // Unlike most seeds in this chain, every row of both bot classes gets
                        // aiPauseEnabled true, not just the first one.
                        RealmResults<DynamicRealmObject> bots = realm.allObjects("CallAssistantBotRealmObject");
                        for (int i = 0; i < bots.size(); ++i)
                        {
                            DynamicRealmObject botObject = bots.get(i);
                            botObject.setBoolean("aiPauseEnabled", true);
                        }

                        RealmResults<DynamicRealmObject> botSyncs = realm.allObjects("CallAssistantSyncBotRealmObject");
                        for (int i = 0; i < botSyncs.size(); ++i)
                        {
                            DynamicRealmObject botSync = botSyncs.get(i);
                            botSync.setBoolean("aiPauseEnabled", true);
                        }
                    }
                })
                .build();

        // Nothing is opened here. The migration runs when a Realm is first opened with this
        // configuration, for instance through getRealmInstance, so a failing migration step
        // surfaces at that point rather than in this constructor.
        Realm.setDefaultConfiguration(userConfig);
    }

    /**
     * Returns an instance built from the default configuration installed in the constructor.
     */
    @Override
    public Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

    /**
     * Every query and write in this class goes through this method as a RealmExecutor, with this
     * proxy handed to RealmUtils along with it. The executor receives a Realm, and its return
     * value is what the public methods hand back.
     */
    @Override
    public <T> T runExecutor(RealmUtils.RealmExecutor<T> executor) {
        return RealmUtils.runExecutor(this, executor);
    }

    /**
     * The interface-level clear wipes every table, the same as a call with onLogout false.
     */
    @Override
    public void clear() {
        clear(false);
    }

    /**
     * With onLogout false, every class in the configuration is emptied. With onLogout true, ten
     * classes are kept: the theme ids, the four group settings template classes, invite prizes,
     * MIME descriptions, the settings row, the phone cache and the missed call stats. The work
     * runs as one synchronous transaction inside runExecutor, so the tables are empty when this
     * call returns.
     */
    public void clear(boolean onLogout) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                RealmConfiguration configuration = realm.getConfiguration();
                // The class set is copied into a HashSet so that the removals below edit only this
                // local set and not the configuration's own collection.
                Set<Class> classes = new HashSet<Class>(configuration.getRealmObjectClasses());
                // On logout these tables are kept
                if (onLogout) {
                    classes.remove(ThemeIdRealmObject.class);
                    classes.remove(GroupSettingsTemplateBoolValueRealmObject.class);
                    classes.remove(GroupSettingsBoolTemplateRealmObject.class);
                    classes.remove(GroupSettingsTemplateStringValueRealmObject.class);
                    classes.remove(GroupSettingsStringTemplateRealmObject.class);
                    classes.remove(InvitePrizeRealmObject.class);
                    classes.remove(MimeTypeFileDescriptionRealmObject.class);
                    classes.remove(SettingsDataRealmObject.class);
                    classes.remove(CallAssistantPhoneCacheRealmObject.class);
                    classes.remove(CallAssistantMissedCallStatRealmObject.class);
                }

                // All clears share one transaction, so either every selected table is emptied or,
                // if a clear throws, none are.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (Class clazz : classes) {
                            realm.clear(clazz);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Requires a ConfigurationsProxy to be registered with the facade; the cast fails if a
     * different kind of proxy is registered under that name.
     */
    private String getAppVersion() {
        return ((IConfigurationsProxy) this.getFacade().retrieveProxy("ConfigurationsProxy")).getAppVersion();
    }

    /**
     * Reads the first settings row; returns null until a row exists, which happens once
     * setupServerConfigurations has run or the settings row has been created some other way.
     */
    public SettingsData getSettings() {
        return this.runExecutor(realm -> {
            SettingsDataRealmObject realmObject = realm.where(SettingsDataRealmObject.class).findFirst();
            return realmObject != null ? new SettingsData(realmObject) : null;
        });
    }

    /**
     * Writes the footer synchronously into the first settings row and returns the settings re-read
     * afterwards, so the result already holds the new value. A null footer is stored as null. With
     * no settings row, nothing is written and the result is null.
     */
    public SettingsData updateSettingsWithPromo(final String footer) {
        return this.runExecutor(new RealmUtils.RealmExecutor<SettingsData>() {
            @Override
            public SettingsData execute(Realm realm) {
                realm.executeTransaction(realm1 -> {
                    SettingsDataRealmObject realmObject = realm1.where(SettingsDataRealmObject.class).findFirst();
                    if (realmObject != null) {
                        realmObject.setBotPromoFooterDynamic(footer);
                    }
                });
                return getSettings();
            }
        });
    }

    /**
     * Each argument left null keeps its stored value. For example, (20, null, null, true) sets the
     * answers left to 20 and marks the AI system as down, leaving both maximum counts unchanged.
     * These four fields are not touched by setupServerConfigurations, so this is the only method
     * here that updates them after the migration seed.
     */
    public SettingsData updateSettingsAILimits(
        final Integer aiBotDailyChatAnswersLeft,
        final Integer aiBotDailyChatMaxAnswersCount,
        final Integer aiBotPerChatMaxAnswersCount,
        final Boolean aiBotSystemDown
    ) {
        return this.runExecutor(new RealmUtils.RealmExecutor<SettingsData>() {
            @Override
            public SettingsData execute(Realm realm) {
                realm.executeTransaction(realm1 -> {
                    SettingsDataRealmObject realmObject = realm1.where(SettingsDataRealmObject.class).findFirst();
                    if (realmObject != null) {
                        if (aiBotDailyChatAnswersLeft != null) {
                            realmObject.setAiBotDailyChatAnswersLeft(aiBotDailyChatAnswersLeft);
                        }
                        if (aiBotDailyChatMaxAnswersCount != null) {
                            realmObject.setAiBotDailyChatMaxAnswersCount(aiBotDailyChatMaxAnswersCount);
                        }
                        if (aiBotPerChatMaxAnswersCount != null) {
                            realmObject.setAiBotPerChatMaxAnswersCount(aiBotPerChatMaxAnswersCount);
                        }
                        if (aiBotSystemDown != null) {
                            realmObject.setAiBotSystemDown(aiBotSystemDown);
                        }
                    }
                });
                return getSettings();
            }
        });
    }

    /**
     * Writes the server configurations into the stored settings record, then passes
     * the refreshed settings to the configurations proxy.
     *
     * @param configurations server configuration values
     * @param promoFooter    dynamic bot promo footer, stored only when not empty
     */
    void setupServerConfigurations(final Map<String, Object> configurations, final String promoFooter) {
        // Opens the default instance directly rather than through runExecutor, and runs all the
        // settings writes as one synchronous transaction. An exception thrown inside it cancels
        // the whole transaction, so a bad configuration leaves the previous settings untouched.
        getRealmInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                // The settings table holds one row in practice: the first row is reused, and one
                // is created only when none exists yet.
                SettingsDataRealmObject settings = r.where(SettingsDataRealmObject.class).findFirst();
                if (settings == null) {
                    settings = r.createObject(SettingsDataRealmObject.class);
                }

                logger.d("-setupServerConfigurations-");
                // A mismatch between the server's "version" and the app version is only logged;
                // the values are applied anyway.
                if (configurations.containsKey("version")
                        && !configurations.get("version").equals(getAppVersion())) {

                    logger.d("-server settings version is " + configurations.get("version")
                            + " when app version is " + getAppVersion());
                }

                // An empty or null footer leaves the stored dynamic footer as it is, unlike
                // updateSettingsWithPromo, which stores whatever it is given.
                if (!Strings.isNullOrEmpty(promoFooter)) {
                    settings.setBotPromoFooterDynamic(promoFooter);
                }

                // config
                settings.setMaxUsersInGroup(Integer.parseInt(configurations.get("max_group_users").toString()));
                // Each required numeric key is read as get(key).toString() and then parsed, so a
                // value of 25 or "25" both give 25. A missing key throws NullPointerException and
                // a non-numeric one throws NumberFormatException; either escapes the transaction
                // and cancels every change made so far.
                settings.setMaxGroupsForUser(Integer.parseInt(configurations.get("max_user_groups").toString()));
                settings.setMaxAvatarImageSizeInBytes(Integer.parseInt(configurations.get("user_avatar_max_bytes").toString()));
                settings.setUserFirstNameMinLength(Integer.parseInt(configurations.get("user_first_name_min_length").toString()));
                settings.setUserFirstNameMaxLength(Integer.parseInt(configurations.get("user_first_name_max_length").toString()));
                settings.setUserLastNameMinLength(Integer.parseInt(configurations.get("user_last_name_min_length").toString()));
                settings.setUserLastNameMaxLength(Integer.parseInt(configurations.get("user_last_name_max_length").toString()));
                settings.setVendorBusinessNameMinLength(Integer.parseInt(configurations.get("vendor_business_name_min_length").toString()));
                settings.setVendorBusinessNameMaxLength(Integer.parseInt(configurations.get("vendor_business_name_max_length").toString()));
                settings.setUserAboutMaxLength(Integer.parseInt(configurations.get("user_about_me_max_length").toString()));
                settings.setGroupNameMaxLength(Integer.parseInt(configurations.get("group_name_max_length").toString()));
                settings.setUserAndGroupPictureEdgeLength(Integer.parseInt(configurations.get("user_and_group_picture_edge_len").toString()));
                settings.setMaxVendorBusinessCategoriesCount(Integer.parseInt(configurations.get("max_vendor_business_categories").toString()));
                settings.setMaxAskAboutVendorSelection(Integer.parseInt(configurations.get("max_ask_about_vendor_selection").toString()));
                settings.setMaxAddAsVendorRequestBulkSelection(Integer.parseInt(configurations.get("max_add_as_vendor_request_bulk_selection").toString()));
                settings.setMaxAskFriendsMessageLength(Integer.parseInt(configurations.get("max_ask_friends_message_len").toString()));
                settings.setPasswordMinLength(Integer.parseInt(configurations.get("user_password_min_length").toString()));
                settings.setPasswordMaxLength(Integer.parseInt(configurations.get("user_password_max_length").toString()));
                settings.setJobActionCommentMaxLength(Integer.parseInt(configurations.get("activity_comment_max_length").toString()));
                // Both payment amounts are stored as the integer divided by 100 in floating point,
                // so 2500 is stored as 25.0f and 199 as 1.99f.
                settings.setJobOfferMinPaymentAmount(Integer.parseInt(configurations.get("min_offer_payment_amount").toString()) / 100.0f);
                settings.setJobOfferMaxPaymentAmount(Integer.parseInt(configurations.get("max_offer_payment_amount").toString()) / 100.0f);
                settings.setJobOfferFeePercentage(Integer.parseInt(configurations.get("job_fee_percentage").toString()));
                settings.setPaymentRequestMaxLineItemsCount(Integer.parseInt(configurations.get("invoice_max_line_items").toString()));
                settings.setPaymentRequestMaxLineItemQuantity(Integer.parseInt(configurations.get("invoice_max_line_item_quantity").toString()));
                settings.setPaymentRequestMinShippingAndHandlingAmount(Integer.parseInt(configurations.get("min_invoice_shipping_and_handling_amount").toString()));
                settings.setPaymentRequestMaxShippingAndHandlingAmount(Integer.parseInt(configurations.get("max_invoice_shipping_and_handling_amount").toString()));
                settings.setPaymentRequestMinDiscountAmount(Integer.parseInt(configurations.get("min_invoice_discount_amount").toString()));
                settings.setPaymentRequestMaxDiscountAmount(Integer.parseInt(configurations.get("max_invoice_discount_amount").toString()));
                settings.setPaymentRequestMinTaxPercent(Integer.parseInt(configurations.get("min_invoice_tax_percent").toString()));
                settings.setPaymentRequestMaxTaxPercent(Integer.parseInt(configurations.get("max_invoice_tax_percent").toString()));
                settings.setJobReviewMaxFileSizeInBytes(Integer.parseInt(configurations.get("job_review_file_max_bytes").toString()));
                settings.setJobReviewMaxAttachmentsCount(Integer.parseInt(configurations.get("job_review_max_attachments").toString()));
                settings.setUserCollectionMaxFileSizeInBytes(Integer.parseInt(configurations.get("user_collection_file_max_bytes").toString()));
                settings.setUserCollectionMaxFileCaptionLength(Integer.parseInt(configurations.get("user_collection_file_caption_max_length").toString()));
                // These three strings are cast rather than converted: a missing key stores null,
                // while a value that is not a String throws ClassCastException and cancels the
                // transaction.
                settings.setDefaultProfileBackgroundPicture((String) configurations.get("default_user_profile_bg_photo_url"));
                settings.setCustomerSupportId((String) configurations.get("customer_support_user_id"));
                settings.setDefaultCreateGroupTypeRaw((String) configurations.get("default_create_group_type"));
                settings.setGroupConnectionDelay(Integer.parseInt(configurations.get("group_connection_delay").toString()));
                settings.setTemporaryDisconnectedTimeout(Integer.parseInt(configurations.get("temporary_disconnected_timeout").toString()));
                // Media sharing defaults to true on every run, so a configuration without
                // "enable_media_sharing" turns it back on even if it was off before.
                settings.setMediaSharingEnabled(true);
                Object mediaSharingParam = configurations.get("enable_media_sharing");
                if (mediaSharingParam != null) {
                    // A Boolean is used directly; anything else is cast to String and parsed,
                    // where "true" in any letter case gives true and every other string gives
                    // false.
                    if (mediaSharingParam instanceof Boolean) {
                        settings.setMediaSharingEnabled((Boolean) mediaSharingParam);
                    } else {
                        settings.setMediaSharingEnabled(Boolean.parseBoolean((String)mediaSharingParam));
                    }
                }

                settings.setSharingPhotoMaxWidth(Float.parseFloat(configurations.get("group_photo_sharing_photo_width").toString()));
                settings.setSharingSmallPhotoQuality(Float.parseFloat(configurations.get("group_photo_sharing_small_photo_quality").toString()));
                settings.setSharingLargePhotoQuality(Float.parseFloat(configurations.get("group_photo_sharing_large_photo_quality").toString()));
                settings.setSharingUploadPhotosBehindNumber(Integer.parseInt(configurations.get("group_photo_sharing_upload_behind").toString()));
                settings.setSharingUploadPhotosAheadNumber(Integer.parseInt(configurations.get("group_photo_sharing_upload_ahead").toString()));
                // The four auto-disconnect timeouts are read through StructContentUtil.getInt
                // rather than the parse pattern used for the neighbouring keys.
                settings.setLeftAloneAutoDisconnectTimeout(StructContentUtil.getInt(configurations, "auto_disconnect_when_left_alone_timeout"));
                settings.setLeftAloneOnOthersPhoneCallAutoDisconnectTimeout(StructContentUtil.getInt(configurations, "auto_disconnect_when_left_alone_on_phone_call_timeout"));
                settings.setLeftAloneOnOthersReconnectAutoDisconnectTimeout(StructContentUtil.getInt(configurations, "auto_disconnect_when_left_alone_on_reconnect_timeout"));
                settings.setAutoDisconnectTimeoutOnNeverLiveGroup(StructContentUtil.getInt(configurations, "auto_disconnect_group_user_timeout_sec"));
                settings.setCallFeedbackRingingPeriod(Integer.parseInt(configurations.get("call_feedback_ringing_period_sec").toString()));
                settings.setCallFeedbackMissedCallPeriod(Integer.parseInt(configurations.get("call_feedback_missed_call_period_sec").toString()));
                settings.setCallFeedbackTookActionDelay(Integer.parseInt(configurations.get("call_feedback_took_action_delay_sec").toString()));
                settings.setCallFeedbackMissedCallNotificationPeriod(Integer.parseInt(configurations.get("call_feedback_missed_call_notification_period_sec").toString()));
                settings.setConsolidatedNotificationRefreshTime(Integer.parseInt(configurations.get("consolidated_notification_refresh_time").toString()));

                // Optional keys like this one overwrite the stored value only when present; when
                // absent, the value from an earlier configuration or the migration seed stays.
                if (configurations.containsKey("missed_call_template")) {
                    settings.setMissedCallTemplate((String) configurations.get("missed_call_template").toString());
                }

                if (configurations.containsKey("secure_files_base_url")) {
                    settings.setSecureFilesBaseUrlString((String) configurations.get("secure_files_base_url").toString());
                }

                if (configurations.containsKey("google_connect_url")) {
                    settings.setGoogleConnectUrlString((String) configurations.get("google_connect_url").toString());
                }

                if (configurations.containsKey("extension_to_icon_default")) {
                    settings.setDefaultFileIcon((String) configurations.get("extension_to_icon_default").toString());
                }

                // The search radius is required: a missing "default_search_radius" cancels the
                // transaction like any other required numeric key.
                settings.setDefaultSearchRadiusMiles(Integer.parseInt(configurations.get("default_search_radius").toString()));

                if (configurations.containsKey("default_invite_friend_client_email_subject")) {
                    settings.setDefaultInviteFriendEmailSubject((String) configurations.get("default_invite_friend_client_email_subject").toString());
                }

                if (configurations.containsKey("default_invite_friend_client_email_and_notif_body")) {
                    settings.setDefaultInviteFriendEmailBody((String) configurations.get("default_invite_friend_client_email_and_notif_body").toString());
                }

                if (configurations.containsKey("default_invite_provider_client_email_subject")) {
                    settings.setDefaultInviteProviderEmailSubject((String) configurations.get("default_invite_provider_client_email_subject").toString());
                }

                if (configurations.containsKey("default_invite_provider_client_email_and_notif_body")) {
                    settings.setDefaultInviteProviderEmailBody((String) configurations.get("default_invite_provider_client_email_and_notif_body").toString());
                }

                // Unlike media sharing, this flag gets no default on each run: when
                // "contact_suggest_show" is absent, the stored value, true after migration step
                // 35, is kept.
                Object showSuggestParam = configurations.get("contact_suggest_show");
                if (showSuggestParam != null) {
                    if (showSuggestParam instanceof Boolean) {
                        settings.setContactSuggestShow((Boolean) showSuggestParam);
                    } else {
                        settings.setContactSuggestShow(Boolean.parseBoolean((String)showSuggestParam));
                    }
                }

                // The three contact suggestion texts are required; a missing key throws
                // NullPointerException at toString() and cancels the transaction.
                settings.setContactSuggestPrimaryText(configurations.get("contact_suggest_primary_text").toString());
                settings.setContactSuggestButtonLabel(configurations.get("contact_suggest_button_label").toString());
                settings.setContactSuggestDisclaimerText(configurations.get("contact_suggest_disclaimer_text").toString());

                if (configurations.containsKey("taphire_download_link")) {
                    settings.setTaphireDownloadLink(configurations.get("taphire_download_link").toString());
                }

                if (configurations.containsKey("contactsapp_site_url")) {
                    settings.setContactsAppSiteLink(configurations.get("contactsapp_site_url").toString());
                }

                // Both guest flags are read through StructContentUtil.getBool on every run, so
                // they are rewritten each time instead of being kept when absent.
                settings.setGuestUserEnabled(StructContentUtil.getBool(configurations, "guest_user_enabled"));
                settings.setGuessUserGeolocation(StructContentUtil.getBool(configurations, "guess_user_geolocation"));

                // Templates are parsed here but written only after the template tables are cleared
                // further down. Entries for which GroupSettingsTemplate.from returns null are
                // skipped, and a missing or empty "group_settings" list leaves no templates.
                List<GroupSettingsTemplate> groupTemplates = new ArrayList<>();
                List<Map> added = (List<Map>) configurations.get("group_settings");
                if (added != null && added.size() > 0) {
                    for (Map json : added) {
                        GroupSettingsTemplate setting = GroupSettingsTemplate.from(json);
                        if (setting != null) {
                            groupTemplates.add(setting);
                        }
                    }
                }

                // The page sizes and view limits below are all required integer keys.
                settings.setGroupListPageSize(Integer.parseInt(configurations.get("my_groups_page_size").toString()));
                settings.setGroupSearchPageSize(Integer.parseInt(configurations.get("search_groups_page_size").toString()));
                settings.setExploreGroupsPageSize(Integer.parseInt(configurations.get("explore_groups_page_size").toString()));
                settings.setMainExploreSectionGroupsLimit(Integer.parseInt(configurations.get("main_page_explore_section_limit").toString()));

                settings.setUserDirectoryPageSize(Integer.parseInt(configurations.get("user_directory_page_size").toString()));
                settings.setMessagingPageSize(Integer.parseInt(configurations.get("messaging_page_size").toString()));
                settings.setUserListAndSearchPageSize(Integer.parseInt(configurations.get("user_list_and_search_limit").toString()));
                settings.setShowUserMissedCallInGroupTimeLimit(Integer.parseInt(configurations.get("missed_call_view_limit_sec").toString()));
                settings.setBotRecommendedVendorsMaxCount(Integer.parseInt(configurations.get("bot_recommended_vendors_step_max_vendors").toString()));

                // These download links and messages are cast strings, so a missing key stores null
                // over the previous value rather than keeping it.
                settings.setBotAssistantDownloadLink((String) configurations.get("assistant_download_link"));
                settings.setBotAssistantPlayStoreDownloadLink((String) configurations.get("assistant_android_download_link"));
                settings.setBotAssistantStopMessage((String) configurations.get("bot_stop_assistant_message"));
                settings.setBotAssistantStopMessageEmptyMenu((String) configurations.get("bot_stop_assistant_message_empty_menu"));

                settings.setBotPromoFooterMessage((String) configurations.get("bot_promo_footer_message"));
                settings.setAiBotChatFooterMessage((String) configurations.get("default_ai_bot_chat_footer"));

                // Each step choice label is required, and each default opening or closing message
                // below is required too; all are converted with toString().
                settings.setBotAboutMeStepChoiceLabel(configurations.get("bot_about_me_step_choice_label").toString());
                settings.setBotScheduleMeetingStepChoiceLabel(configurations.get("bot_schedule_meeting_step_choice_label").toString());
                settings.setBotViewScheduleStepChoiceLabel(configurations.get("bot_view_schedule_step_choice_label").toString());
                settings.setBotViewAddressStepChoiceLabel(configurations.get("bot_view_address_step_choice_label").toString());
                settings.setBotViewWebsiteStepChoiceLabel(configurations.get("bot_view_website_step_choice_label").toString());
                settings.setBotViewReviewsStepChoiceLabel(configurations.get("bot_view_reviews_step_choice_label").toString());
                settings.setBotViewWorkExamplesStepChoiceLabel(configurations.get("bot_view_work_examples_step_choice_label").toString());
                settings.setBotViewBusinessProfileStepChoiceLabel(configurations.get("bot_view_business_profile_step_choice_label").toString());
                settings.setBotLeaveMessageStepChoiceLabel(configurations.get("bot_leave_message_step_choice_label").toString());
                settings.setBotCallBackStepChoiceLabel(configurations.get("bot_call_back_step_choice_label").toString());
                settings.setBotPostReviewStepChoiceLabel(configurations.get("bot_post_review_step_choice_label").toString());
                settings.setBotViewWhatsappLinkStepChoiceLabel(configurations.get("bot_view_whatsapp_link_step_choice_label").toString());
                settings.setBotViewInstagramLinkStepChoiceLabel(configurations.get("bot_view_instagram_link_step_choice_label").toString());
                settings.setBotViewFbLinkStepChoiceLabel(configurations.get("bot_view_fb_link_step_choice_label").toString());
                settings.setBotViewTiktokLinkStepChoiceLabel(configurations.get("bot_view_tiktok_link_step_choice_label").toString());
                settings.setBotViewTwitterLinkStepChoiceLabel(configurations.get("bot_view_twitter_link_step_choice_label").toString());
                settings.setBotViewLinkedinLinkStepChoiceLabel(configurations.get("bot_view_linkedin_link_step_choice_label").toString());
                settings.setBotViewDealStepChoiceLabel(configurations.get("bot_deal_step_choice_label").toString());
                settings.setBotViewRecommendedVendorsStepChoiceLabel(configurations.get("bot_recommended_vendors_step_choice_label").toString());

                settings.setDefaultBotScheduleMeetingStepOpeningMessage(configurations.get("default_bot_schedule_meeting_step_opening_message").toString());
                settings.setDefaultBotFormStepClosingMessage(configurations.get("default_bot_form_step_closing_message").toString());
                settings.setDefaultBotChoiceStepChoiceOpeningMessage(configurations.get("default_bot_choice_step_choice_opening_message").toString());
                settings.setDefaultBotViewBusinessProfileStepClosingMessage(configurations.get("default_bot_view_business_profile_step_closing_message").toString());
                settings.setDefaultBotViewReviewsStepOpeningMessage(configurations.get("default_bot_view_reviews_step_opening_message").toString());
                settings.setDefaultBotPostReviewStepOpeningMessage(configurations.get("default_bot_post_review_step_opening_message").toString());

                settings.setDefaultBotViewWhatsappLinkStepOpeningMessage(configurations.get("default_bot_view_whatsapp_link_step_opening_message").toString());
                settings.setDefaultBotViewInstagramLinkStepOpeningMessage(configurations.get("default_bot_view_instagram_link_step_opening_message").toString());
                settings.setDefaultBotViewFbLinkStepOpeningMessage(configurations.get("default_bot_view_fb_link_step_opening_message").toString());
                settings.setDefaultBotViewTwitterLinkStepOpeningMessage(configurations.get("default_bot_view_witter_link_step_opening_message").toString());
                settings.setDefaultBotViewLinkedinLinkStepOpeningMessage(configurations.get("default_bot_view_linkedin_link_step_opening_message").toString());
                settings.setDefaultBotViewTiktokLinkStepOpeningMessage(configurations.get("default_bot_view_tiktok_link_step_opening_message").toString());

                settings.setDefaultBotLeaveMessageInputStepOpeningMessage(configurations.get("default_bot_leave_message_input_step_opening_message").toString());
                settings.setDefaultBotLeaveMessageStepClosingMessage(configurations.get("default_bot_leave_message_step_closing_message").toString());
                settings.setDefaultBotCallBackStepOpeningMessage(configurations.get("default_bot_call_back_step_opening_message").toString());
                settings.setDefaultBotRecommendedVendorsStepOpeningMessage(configurations.get("default_bot_recommended_vendors_step_opening_message").toString());

                // The mini website default titles and limits follow the same required-key rule;
                // the album photo maximum is the only integer among the titles.
                settings.setMiniWebsiteViewScheduleItemDefaultTitle(configurations.get("mini_website_view_schedule_item_default_title").toString());
                settings.setMiniWebsiteScheduleMeetingLinkItemDefaultTitle(configurations.get("mini_website_schedule_meeting_link_item_default_title").toString());
                settings.setMiniWebsiteWhatsappLinkItemDefaultTitle(configurations.get("mini_website_whatsapp_link_item_default_title").toString());
                settings.setMiniWebsiteViewReviewsItemDefaultTitle(configurations.get("mini_website_view_reviews_item_default_title").toString());
                settings.setMiniWebsiteWriteReviewItemDefaultTitle(configurations.get("mini_website_write_review_item_default_title").toString());
                settings.setMiniWebsiteScheduleMeetingInlineItemDefaultTitle(configurations.get("mini_website_schedule_meeting_inline_item_default_title").toString());
                settings.setMiniWebsitePhotoAlbumItemDefaultTitle(configurations.get("mini_website_photo_album_item_default_title").toString());
                settings.setMiniWebsiteItemPhotoAlbumMaxPhotos(Integer.parseInt(configurations.get("mini_website_item_photo_album_max_photos").toString()));

                settings.setMiniWebsiteVideoItemDefaultTitle(configurations.get("mini_website_video_item_default_title").toString());
                settings.setMiniWebsiteFormItemDefaultTitle(configurations.get("mini_website_form_item_default_title").toString());
                settings.setMiniWebsiteContactFormItemDefaultTitle(configurations.get("mini_website_contact_info_item_default_title").toString());

                settings.setMiniWebsiteItemTitleMaxLen(Integer.parseInt(configurations.get("mini_website_item_title_max_len").toString()));
                settings.setMiniWebsiteTitleMaxLen(Integer.parseInt(configurations.get("mini_website_title_max_len").toString()));
                settings.setMiniWebsiteBioMaxLen(Integer.parseInt(configurations.get("mini_website_bio_max_len").toString()));
                settings.setMiniWebsiteItemTextCollapseTextMaxLen(Integer.parseInt(configurations.get("mini_website_item_text_collapse_text_max_len").toString()));
                settings.setMiniWebsiteFormItemThankYouMessageMaxLen(Integer.parseInt(configurations.get("mini_website_form_item_thank_you_message_max_len").toString()));
                settings.setMiniWebsiteFormItemHeaderMaxLen(Integer.parseInt(configurations.get("mini_website_item_header_max_len").toString()));
                settings.setMiniWebsiteItemContactInfoJobTitleMaxLen(Integer.parseInt(configurations.get("mini_website_item_contact_info_job_title_max_len").toString()));
                settings.setMiniWebsiteItemContactInfoAddressMaxLen(Integer.parseInt(configurations.get("mini_website_item_contact_info_address_max_len").toString()));
                settings.setMiniWebsiteAboutMeItemDefaultTitle(configurations.get("mini_website_about_me_item_default_title").toString());
                settings.setMiniWebsiteViewAddressItemDefaultTitle(configurations.get("mini_website_view_address_item_default_title").toString());
                settings.setMiniWebsiteContactFormInitItemDefaultTitle(configurations.get("mini_website_contact_form_item_default_title").toString());
                settings.setMiniWebsiteContactFormItemDefaultThankYouMessage(configurations.get("mini_website_contact_form_item_default_thank_you_message").toString());
                settings.setMiniWebsiteContactFormItemDefaultQuestionName(configurations.get("mini_website_contact_form_item_default_question_name").toString());
                settings.setMiniWebsiteContactFormItemDefaultQuestionPhoneOrEmail(configurations.get("mini_website_contact_form_item_default_question_phone_or_email").toString());
                settings.setMiniWebsiteContactFormItemDefaultQuestionSubject(configurations.get("mini_website_contact_form_item_default_question_subject").toString());
                settings.setMiniWebsiteContactFormItemDefaultQuestionMessage(configurations.get("mini_website_contact_form_item_default_question_message").toString());

                // The teaser message, warning days and sample theme id are required on every run.
                settings.setSubscriptionTeaserMessage(configurations.get("subscription_teaser_message").toString());
                settings.setMiniWebsiteWarningDays(Integer.parseInt(configurations.get("mini_website_init_warning_days_before_expire").toString()));
                settings.setSampleThemeId(configurations.get("mini_website_sample_theme_id").toString());

                settings.setAiBotMessageMaxLen(Integer.parseInt(configurations.get("ai_bot_message_max_len").toString()));
                // The example user ids are joined with ";", so a list of "a" and "b" is stored as
                // "a;b". The stored value changes only when the key is present.
                if (configurations.containsKey("ai_bot_example_user_ids")) {
                    settings.setAiBotExampleUserIds(TextUtils.join(";", StructContentUtil.getListOfStrings(configurations, "ai_bot_example_user_ids")));
                }
                settings.setAiBotCustomFactMaxLen(Integer.parseInt(configurations.get("ai_bot_custom_fact_max_len").toString()));
                settings.setAiBotCustomFactsMaxCount(Integer.parseInt(configurations.get("ai_bot_custom_facts_max_len").toString()));

                settings.setProductServicesTitleMaxLength(Integer.parseInt(configurations.get("product_and_service_title_max_len").toString()));
                settings.setProductServicesDescriptionMaxLength(Integer.parseInt(configurations.get("product_and_service_description_max_len").toString()));

                // clean and recrete everything
                r.clear(GroupSettingsTemplateBoolValueRealmObject.class);
                // With the clear just above, this wipes every group settings template, every
                // text/value pair and every MIME description. Because the text/value class also
                // backs the file extension icons and the tutorials list, those lists end up empty
                // unless their keys are present further down.
                r.clear(GroupSettingsBoolTemplateRealmObject.class);
                r.clear(GroupSettingsTemplateStringValueRealmObject.class);
                r.clear(GroupSettingsStringTemplateRealmObject.class);
                r.clear(MimeTypeFileDescriptionRealmObject.class);

                // Each map entry becomes one text/value row, with the extension as text and the
                // icon as value. An empty map skips the assignment, but the list is already empty
                // after the clear.
                if (configurations.containsKey("extension_to_icon")) {
                    Map<String, String> data = (Map) configurations.get("extension_to_icon");
                    if (data.size() > 0) {
                        RealmList<GroupSettingsTemplateStringValueRealmObject> list = new RealmList<>();
                        for (Map.Entry<String, String> e : data.entrySet()) {
                            GroupSettingsTemplateStringValueRealmObject item = r.createObject(GroupSettingsTemplateStringValueRealmObject.class);
                            item.setText(e.getKey());
                            item.setValue(e.getValue());
                            list.add(item);
                        }
                        settings.setFileExtensionToIcons(list);
                    }
                }

                // Each MIME type key comes with a nested map that setupFromSettings turns into a
                // description row.
                if (configurations.containsKey("mimetype_to_file_type")) {
                    Map<String, Map> data = (Map) configurations.get("mimetype_to_file_type");
                    if (data.size() > 0) {
                        RealmList<MimeTypeFileDescriptionRealmObject> list = new RealmList<>();
                        for (Map.Entry<String, Map> e : data.entrySet()) {
                            MimeTypeFileDescriptionRealmObject item = r.createObject(MimeTypeFileDescriptionRealmObject.class);
                            item.setupFromSettings(e.getKey(), e.getValue());
                            list.add(item);
                        }
                        settings.setMimeTypeFileDescriptions(list);
                    }
                }

                // Both supported type lists are stored as one ";"-joined string and are rewritten
                // only when their keys are present.
                if (configurations.containsKey("supported_files_mimetypes")) {
                    settings.setSupportedFileTypes(
                            TextUtils.join(";", StructContentUtil.getListOfStrings(configurations, "supported_files_mimetypes")));
                }

                if (configurations.containsKey("supported_media_mimetypes")) {
                    settings.setSupportedMediaTypes(
                            TextUtils.join(";", StructContentUtil.getListOfStrings(configurations, "supported_media_mimetypes")));
                }

                // The overrides map is serialized to JSON with the same Gson instance that the
                // migration used for the initial live configurator value.
                if (configurations.containsKey("client_overrides")) {
                    Map<String, Object> clientOverrides = (Map) StructContentUtil.getMap(configurations, "client_overrides");
                    settings.setLiveConfiguratorRaw(SettingsLiveConfigurator.sGson.toJson(clientOverrides, Map.class));
                }

                // Share image headers and cards for the three language suffixes are required
                // strings.
                settings.setSocialShareImageHeaderEN(configurations.get("social_share_image_header_en").toString());
                settings.setSocialShareImageHeaderRO(configurations.get("social_share_image_header_ro").toString());
                settings.setSocialShareImageHeaderHE(configurations.get("social_share_image_header_he").toString());

                settings.setSocialShareImageCardEN(configurations.get("social_share_image_card_en").toString());
                settings.setSocialShareImageCardRO(configurations.get("social_share_image_card_ro").toString());
                settings.setSocialShareImageCardHE(configurations.get("social_share_image_card_he").toString());

                // The grow-network share images are read from the fb_vendor_share_link keys, one
                // per language suffix.
                settings.setGrowNetworkShareImageEN(configurations.get("fb_vendor_share_link").toString());
                settings.setGrowNetworkShareImageRO(configurations.get("fb_vendor_share_link_ro").toString());
                settings.setGrowNetworkShareImageHE(configurations.get("fb_vendor_share_link_he").toString());

                // The social limits below replace the values seeded in migration step 58.
                settings.setSocialPostTextMaxLength(Integer.parseInt(configurations.get("social_post_text_max_len").toString()));
                settings.setSocialCommentTextMaxLength(Integer.parseInt(configurations.get("social_comment_text_max_len").toString()));
                settings.setSocialLinksMaxCount(Integer.parseInt(configurations.get("social_post_links_max_len").toString()));
                settings.setSocialMediaMaxCount(Integer.parseInt(configurations.get("social_post_media_max_len").toString()));
                settings.setSocialBusinessCategoriesMaxCount(Integer.parseInt(configurations.get("social_post_business_categories_max_len").toString()));
                settings.setSocialPostTitleMaxLength(Integer.parseInt(configurations.get("social_project_post_title_max_len").toString()));

                // The bot limits below replace the values seeded in migration step 62.
                settings.setBotGreetingMessageMaxLength(Integer.parseInt(configurations.get("bot_greeting_message_max_len").toString()));
                settings.setBotMessageMaxLength(Integer.parseInt(configurations.get("bot_step_message_max_len").toString()));
                settings.setBotStepItemLabelMaxLength(Integer.parseInt(configurations.get("bot_choice_step_item_label_max_len").toString()));
                settings.setBotEventTypeNameMaxLength(Integer.parseInt(configurations.get("event_type_name_max_len").toString()));
                settings.setBotEventTypeDescriptionMaxLength(Integer.parseInt(configurations.get("event_type_description_max_len").toString()));

                settings.setMassMessagesRecipientsMaxLength(Integer.parseInt(configurations.get("bulk_messages_recipients_max_len").toString()));

                RealmList<GroupSettingsBoolTemplateRealmObject> boolTemplates = new RealmList<>();
                RealmList<GroupSettingsStringTemplateRealmObject> stringTemplates = new RealmList<>();
                // The position index counts every parsed template, including those skipped for
                // having no default value, so the indices can have gaps. For templates [boolean,
                // null default, string], the boolean gets position 0 and the string gets position
                // 2.
                int i = 0;
                for (GroupSettingsTemplate t : groupTemplates) {
                    Object defaultValue = t.getDefaultValue();
                    if (defaultValue != null) {
                        // A Boolean default makes a bool template; any other non-null default
                        // makes a string template.
                        if (defaultValue instanceof Boolean) {
                            GroupSettingsBoolTemplateRealmObject toAdd = r.createObject(GroupSettingsBoolTemplateRealmObject.class);
                            t.setupRealmObject(toAdd, r);
                            toAdd.setPositionIndex(i);
                            boolTemplates.add(toAdd);
                        } else {
                            GroupSettingsStringTemplateRealmObject toAdd = r.createObject(GroupSettingsStringTemplateRealmObject.class);
                            t.setupRealmObject(toAdd, r);
                            toAdd.setPositionIndex(i);
                            stringTemplates.add(toAdd);
                        }
                    }
                    i++;
                }
                settings.setGroupSettingsBoolTemplates(boolTemplates);
                settings.setGroupSettingsStringTemplates(stringTemplates);

                // Rebuilds the tutorials list from "tutorial_videos" as text/value pairs; without
                // that key the list stays empty after the clear above.
                if (configurations.containsKey("tutorial_videos")) {
                    Map<String, String> data = (Map) configurations.get("tutorial_videos");
                    if (data.size() > 0) {
                        RealmList<GroupSettingsTemplateStringValueRealmObject> list = new RealmList<>();
                        for (Map.Entry<String, String> e : data.entrySet()) {
                            GroupSettingsTemplateStringValueRealmObject item = r.createObject(GroupSettingsTemplateStringValueRealmObject.class);
                            item.setText(e.getKey());
                            item.setValue(e.getValue());
                            list.add(item);
                        }
                        settings.setTutorials(list);
                    }
                }

                logger.d("-setupServerConfigurations done-");
            }
        });
        // Runs after the synchronous transaction has committed, so the settings handed to the
        // configurations proxy are the ones just written.
        logger.d("-setupServerConfigurations setupSettingsData-");
        ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).setupSettingsData(getSettings());
    }

    /**
     * Returns every synced contact as a UserContact; an empty table gives an empty list, never
     * null.
     */
    public List<UserContact> loadContacts() {
        return runExecutor(new RealmUtils.RealmExecutor<List<UserContact>>() {
            @Override
            public List<UserContact> execute(Realm proxy) {
                RealmResults<UserSyncContactRealmObject> someUserContactsDB = proxy.where(UserSyncContactRealmObject.class).findAll();
                List<UserContact> results = new ArrayList<>();
                for (UserSyncContactRealmObject someUserContactDB : someUserContactsDB) {
                    results.add(new UserContact(someUserContactDB));
                }
                return results;
            }
        });
    }

    /**
     * A null list is ignored. Any other list, even an empty one, replaces the whole synced contact
     * table.
     */
    public void saveContacts(List<UserContact> contacts) {
        if (contacts == null) {
            return;
        }

        // The caller's list is copied first, so later changes to it do not affect what the
        // background transaction writes.
        final List<UserContact> contactList = new ArrayList<>(contacts);

        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                // The transaction runs asynchronously, so this method returns before the contacts
                // are stored, and a loadContacts call right after may still see the old ones.
                // Clearing and inserting happen in the same transaction.
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        proxy.clear(UserSyncContactRealmObject.class);
                        for (UserContact contact : contactList) {
                            UserSyncContactRealmObject dbContact = new UserSyncContactRealmObject();
                            contact.setupSyncRealmObject(dbContact, proxy);
                            proxy.copyToRealmOrUpdate(dbContact);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Returns null for a null id or an unknown identifier; otherwise it wraps the stored user row.
     */
    public User userProfile(UserId userId) {
        if (userId == null) {
            return null;
        }
        final UserId finalUserId = userId;

        return runExecutor(new RealmUtils.RealmExecutor<User>() {
            @Override
            public User execute(Realm proxy) {
                UserRealmObject someUserDB = proxy.where(UserRealmObject.class).equalTo("identifier", finalUserId.getIdentifier()).findFirst();
                if (someUserDB != null) {
                    return new User(someUserDB);
                }
                return null;
            }
        });
    }

    /**
     * Same lookup as userProfile; the current user is stored in the same table as every other
     * user.
     */
    public User getCurrentUser(UserId userId) {
        return userProfile(userId);
    }

    /**
     * The write is asynchronous. The row found by the user's identifier is updated, or a new one
     * is made and set up from the user before being upserted.
     */
    public void createOrUpdateCurrentUser(User user) {
        final User u = user;
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        UserRealmObject userRealmObject = proxy.where(UserRealmObject.class).equalTo("identifier", u.getUserId().getIdentifier()).findFirst();
                        if (userRealmObject == null) {
                            userRealmObject = new UserRealmObject();
                        }
                        u.setupRealmObject(userRealmObject, proxy);
                        proxy.copyToRealmOrUpdate(userRealmObject);

                        // When the user carries a non-empty old registered id, the row under that
                        // old id is deleted in the same transaction, so the user ends up stored
                        // only under the current identifier.
                        if (Strings.isNullOrEmpty(u.getOldRegisteredUserId()) == false) {
                            userRealmObject = proxy.where(UserRealmObject.class).equalTo("identifier", u.getOldRegisteredUserId()).findFirst();
                            if (userRealmObject != null) {
                                userRealmObject.removeFromRealm();
                            }
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Null or empty input does nothing. The list is copied, and the asynchronous transaction calls
     * partiallySetupRealmObject for each user, from the last entry to the first.
     */
    public void updateDatabaseWithUsers(List<User> users) {
        if ((users == null) || (users.isEmpty() == true)) {
            return;
        }

        final List<User> userArrayList = new ArrayList<>(users);

        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        for (int index = userArrayList.size() - 1; index >= 0; index--) {
                            User user = userArrayList.get(index);
                            user.partiallySetupRealmObject(proxy);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Looks in the contact table, not the synced contact table that loadContacts and saveContacts
     * use; returns null when nothing matches.
     */
    public UserContact contactProfile(final String identifier) {
        return runExecutor(new RealmUtils.RealmExecutor<UserContact>() {
            @Override
            public UserContact execute(Realm proxy) {
                UserContactRealmObject someUserContactsDB = proxy.where(UserContactRealmObject.class).equalTo("identifier", identifier).findFirst();
                if (someUserContactsDB != null) {
                    return new UserContact(someUserContactsDB);
                }

                return null;
            }
        });
    }

    /**
     * With deleteOnlineUsersList true, every group's online user ids and their session infos are
     * deleted in a synchronous transaction before the groups are read, so the returned groups show
     * no online users.
     */
    List<SdkGroup> getAllGroupsList(final boolean deleteOnlineUsersList) {
        return runExecutor(new RealmUtils.RealmExecutor<List<SdkGroup>>() {
            @Override
            public List<SdkGroup> execute(Realm proxy) {
                final RealmResults<SdkGroupRealmObject> someGroups = proxy.where(SdkGroupRealmObject.class).findAll();
                if (deleteOnlineUsersList == true) {
                    proxy.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm proxy) {
                            // Groups with no online ids are skipped. The loop walks from the last
                            // group to the first.
                            for (int index = someGroups.size() - 1; index >= 0 ; index--) {
                                SdkGroupRealmObject someGroup = someGroups.get(index);
                                if ((someGroup.getOnlineUserIds() == null) || (someGroup.getOnlineUserIds().isEmpty() == true)) {
                                    continue;
                                }

                                // Session infos go first, then the online id rows. Whatever
                                // happens, the finally block empties the group's list, so a
                                // NoSuchElementException during deletion still leaves the list
                                // empty.
                                try {
                                    for (OnlineUserIdRealmObject item : someGroup.getOnlineUserIds()) {
                                        if (item.getOnlineSessionInfos() != null) {
                                            item.getOnlineSessionInfos().deleteAllFromRealm();
                                        }
                                    }
                                    someGroup.getOnlineUserIds().deleteAllFromRealm();
                                } catch (NoSuchElementException exception) {
                                    // ignored; the list is cleared below
                                } finally {
                                    someGroup.getOnlineUserIds().clear();
                                }
                            }
                        }
                    });
                }

                // The results are read after the transaction, so they reflect the deletions above.
                List<SdkGroup> results = new ArrayList<>();
                for (SdkGroupRealmObject someGroupDB : someGroups) {
                    results.add(new SdkGroup(someGroupDB));
                }

                return results;
            }
        });
    }

    /**
     * groupId must not be null: its identifier is read before any query runs. Returns null when no
     * group has that identifier.
     */
    public SdkGroup getGroupDetailsById(GroupId groupId) {
        final String groupIdentifier = groupId.getIdentifier();

        return runExecutor(new RealmUtils.RealmExecutor<SdkGroup>() {
            @Override
            public SdkGroup execute(Realm proxy) {
                SdkGroupRealmObject group = proxy.where(SdkGroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                if (group != null) {
                    return new SdkGroup(group);
                }

                return null;
            }
        });
    }

    /**
     * Guava's ImmutableList rejects null elements, so a null group throws here before any write.
     */
    public void updateDatabaseWithGroup(SdkGroup group) {
        List<SdkGroup> list = new ImmutableList.Builder<SdkGroup>().add(group).build();
        updateDatabaseWithGroups(list);
    }

    public void updateDatabaseWithGroups(List<SdkGroup> groups) {
        this.updateDatabaseWithGroups(groups, false);
    }

    /**
     * Null or empty input does nothing. The groups are copied and then written in an asynchronous
     * transaction, each one upserted as an SDK group row.
     */
    public void updateDatabaseWithGroups(List<SdkGroup> groups, final boolean clearCache) {
        if ((groups == null) || (groups.isEmpty() == true)) {
            return;
        }

        final List<SdkGroup> sdkGroupsList = new ArrayList<>(groups);
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        // With clearCache true, online session infos, online ids, per-group user
                        // infos, chat bot users, groups and SDK groups are all emptied first, so
                        // only the given groups remain afterwards.
                        if (clearCache == true) {
                            proxy.clear(OnlineUserSessionInfoRealmObject.class);
                            proxy.clear(OnlineUserIdRealmObject.class);
                            proxy.clear(UserPerGroupInfoRealmObject.class);
                            proxy.clear(ChatBotUserRealmObject.class);
                            proxy.clear(GroupRealmObject.class);
                            proxy.clear(SdkGroupRealmObject.class);
                        }
                        for (SdkGroup group : sdkGroupsList) {
                            SdkGroupRealmObject sdkDBGroup = new SdkGroupRealmObject();
                            group.setupRealmObject(sdkDBGroup, proxy);
                            proxy.copyToRealmOrUpdate(sdkDBGroup);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Runs asynchronously. Deletion proceeds from the inside out: online session infos, then
     * online ids, then the per-user group info, then the group row, and finally the SDK group row.
     */
    public void updateDatabaseByRemovingGroup(GroupId groupId) {
        final String groupIdentifier = groupId.getIdentifier();
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        SdkGroupRealmObject groupRealmObject = proxy.where(SdkGroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                        GroupRealmObject group = null;
                        if (groupRealmObject != null) {
                            if ((groupRealmObject.getOnlineUserIds() != null) && (groupRealmObject.getOnlineUserIds().isEmpty() == false)) {
                                for (OnlineUserIdRealmObject item : groupRealmObject.getOnlineUserIds()) {
                                    if (item.getOnlineSessionInfos() != null) {
                                        item.getOnlineSessionInfos().deleteAllFromRealm();
                                    }
                                }
                                groupRealmObject.getOnlineUserIds().deleteAllFromRealm();
                            }
                            group = groupRealmObject.getGroup();
                        }
                        if (group == null) {
                            // fall back to looking up the group directly by its identifier
                            group = proxy.where(GroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                        }
                        // getChatBots().clear() only unlinks the chat bot users from the group;
                        // the chat bot rows themselves remain.
                        if (group != null) {
                            // remove the nested objects manually before the group itself
                            group.getUsersSpecialInfos().deleteAllFromRealm();
                            group.getChatBots().clear();
                            group.removeFromRealm();
                        }
                        if (groupRealmObject != null) {
                            groupRealmObject.removeFromRealm();
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Writes the input group information in Realm when not null otherwise marks the database to indicate that group is not online anymore
     *
     * @param group   could be null
     */
    public void updateDatabaseOnSetGroupAsOffline(GroupId groupId, SdkGroup group) {
        // With a group, this is a normal upsert through updateDatabaseWithGroups, and the early
        // return skips the purge below.
        if (group != null) {
            updateDatabaseWithGroups(new ImmutableList.Builder<SdkGroup>().add(group).build());
            return;
        }

        // Without a group, only the online ids and their session infos of the stored group are
        // deleted, asynchronously; the group row itself stays.
        final String groupIdentifier = groupId.getIdentifier();
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        SdkGroupRealmObject sdkDBGroup = proxy.where(SdkGroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                        if ((sdkDBGroup != null) && (sdkDBGroup.getOnlineUserIds().isEmpty() == false)) {
                            for (OnlineUserIdRealmObject item : sdkDBGroup.getOnlineUserIds()) {
                                if (item.getOnlineSessionInfos() != null) {
                                    item.getOnlineSessionInfos().deleteAllFromRealm();
                                }
                            }
                            sdkDBGroup.getOnlineUserIds().deleteAllFromRealm();
                        }
                    }
                });
                return null;
            }
        });
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // Chat notification info
    public ChatNotificationsInfo loadChatNotificationsInfo() {
        // The notification info is a single row keyed by ChatNotificationsInfoUniqueId. If it is
        // missing, a row holding only that identifier is stored in a synchronous transaction, and
        // the result is built from that new object, so a first call never returns null.
        return runExecutor(new RealmUtils.RealmExecutor<ChatNotificationsInfo>() {
            @Override
            public ChatNotificationsInfo execute(Realm proxy) {
                ChatNotificationsInfoRealmObject dbChatNotificationsInfo = proxy.where(ChatNotificationsInfoRealmObject.class).equalTo("identifier", ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId).findFirst();
                if (dbChatNotificationsInfo == null) {
                    dbChatNotificationsInfo = new ChatNotificationsInfoRealmObject();
                    dbChatNotificationsInfo.setIdentifier(ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId);
                    final ChatNotificationsInfoRealmObject newRealmObject = dbChatNotificationsInfo;
                    proxy.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm proxy) {
                            proxy.copyToRealmOrUpdate(newRealmObject);
                        }
                    });
                }

                return new ChatNotificationsInfo(dbChatNotificationsInfo);
            }
        });
    }

    /**
     * Runs asynchronously and upserts the single row under ChatNotificationsInfoUniqueId, creating
     * it if needed.
     */
    public void createOrUpdateChatNotificationsInfo(final ChatNotificationsInfo dbChatNotificationsInfo) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        ChatNotificationsInfoRealmObject realmInfo = proxy.where(ChatNotificationsInfoRealmObject.class).equalTo("identifier", ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId).findFirst();
                        if (realmInfo == null) {
                            realmInfo = new ChatNotificationsInfoRealmObject();
                            realmInfo.setIdentifier(ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId);
                        }
                        dbChatNotificationsInfo.setupRealmObject(realmInfo, proxy);
                        proxy.copyToRealmOrUpdate(realmInfo);
                    }
                });

                return null;
            }
        });
    }

    /**
     * Deletes the single row asynchronously; the next loadChatNotificationsInfo recreates an empty
     * one.
     */
    public void clearChatNotificationsInfo() {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        proxy.clear(ChatNotificationsInfoRealmObject.class);
                    }
                });

                return null;
            }
        });
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // Call assistant
    public CallAssistBot assistantBot() {
        // Looks up the SMS bot through the type-aware overload, passing no identifier.
        return assistantBot(null, Type.SMS);
    }

    /**
     * Single-bot types are found by type alone, so at most one row per such type is read;
     * findFirst takes the first match.
     */
    private CallAssistBot assistantBot(final Type type) {
        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantBotRealmObject botDB = null;
                // Rows stored before typeString existed (migration step 76) hold a null type,
                // which is why SMS and DEPRECATED_NOT_DEFINED also match null. A request for
                // either type can also return a row stored under the other.
                if ((type == Type.SMS) || (type == Type.DEPRECATED_NOT_DEFINED)) {
                    // such a bot may be stored with its type, with a null type or with DEPRECATED_NOT_DEFINED
                    botDB = proxy.where(CallAssistantBotRealmObject.class).beginGroup().equalTo("typeString", type.toString()).or().equalTo("typeString", (String) null).or().equalTo("typeString", Type.DEPRECATED_NOT_DEFINED.toString()).endGroup().findFirst();
                } else {
                    botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("typeString", type.toString()).findFirst();
                }
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

    /**
     * Single-bot types ignore assistantId and go to the type lookup; every other type is found by
     * identifier. Returns null when nothing matches.
     */
    public CallAssistBot assistantBot(final String assistantId, final Type type) {
        if (type.isOneOfSingleBotTypes() == true) {
            return assistantBot(type);
        }

        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantBotRealmObject botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("identifier", assistantId).findFirst();
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

    /**
     * With includeMassMessagingBot false, rows whose typeString is the MASS_MESSAGING string are
     * left out.
     */
    public List<CallAssistBot> assistantBots(final boolean includeMassMessagingBot) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistBot>>() {
            @Override
            public List<CallAssistBot> execute(Realm proxy) {
                RealmQuery<CallAssistantBotRealmObject> query = proxy.where(CallAssistantBotRealmObject.class);
                RealmResults<CallAssistantBotRealmObject> botsDB;
                if (includeMassMessagingBot == false) {
                    botsDB = query.notEqualTo("typeString", Type.MASS_MESSAGING.toString()).findAll();
                } else {
                    botsDB = query.findAll();
                }
                List<CallAssistBot> results = new ArrayList<>();
                for (CallAssistantBotRealmObject bot : botsDB) {
                    results.add(new CallAssistBot(bot));
                }
                return results;
            }
        });
    }

    /**
     * Runs synchronously. The stored row is chosen the same way the lookups choose it: SMS-like
     * types by type, null or the deprecated string, other single-bot types by type, and the rest
     * by identifier. That row is then overwritten with the bot's data; a new row is made only when
     * nothing matches.
     */
    public void createOrUpdateAssistantBot(final CallAssistBot bot) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        CallAssistantBotRealmObject botDB = null;
                        if ((bot.getType() == Type.SMS) || (bot.getType() == Type.DEPRECATED_NOT_DEFINED)) {
                            // such a bot may be stored with its type, with a null type or with DEPRECATED_NOT_DEFINED
                            botDB = proxy.where(CallAssistantBotRealmObject.class).beginGroup().equalTo("typeString", bot.getType().toString()).or().equalTo("typeString", (String) null).or().equalTo("typeString", Type.DEPRECATED_NOT_DEFINED.toString()).endGroup().findFirst();
                        } else if (bot.getType().isOneOfSingleBotTypes() == true) {
                            botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("typeString", bot.getType().toString()).findFirst();
                        } else {
                            botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("identifier", bot.getIdentifier()).findFirst();
                        }
                        if (botDB == null) {
                            botDB = new CallAssistantBotRealmObject();
                        }
                        bot.setupRealmObject(botDB, proxy);
                        proxy.copyToRealmOrUpdate(botDB);
                    }
                });
                return null;
            }
        });
    }

    /**
     * Sync bot counterpart of assistantBot(): looks up the SMS sync bot with no identifier.
     */
    public CallAssistBot assistantSyncBot() {
        return assistantSyncBot(null, Type.SMS);
    }

    /**
     * Matches sync bot rows with the same type rules as the main bot lookup, including null and
     * the deprecated type for SMS.
     */
    private CallAssistBot assistantSyncBot(final Type type) {
        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantSyncBotRealmObject botDB = null;
                if ((type == Type.SMS) || (type == Type.DEPRECATED_NOT_DEFINED)) {
                    // such a bot may be stored with its type, with a null type or with DEPRECATED_NOT_DEFINED
                    botDB = proxy.where(CallAssistantSyncBotRealmObject.class).beginGroup().equalTo("typeString", type.toString()).or().equalTo("typeString", (String) null).or().equalTo("typeString", Type.DEPRECATED_NOT_DEFINED.toString()).endGroup().findFirst();
                } else {
                    botDB = proxy.where(CallAssistantSyncBotRealmObject.class).equalTo("typeString", type.toString()).findFirst();
                }
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

    /**
     * Single-bot types go to the type lookup and ignore assistantId; other types are found by
     * identifier in the sync bot table.
     */
    public CallAssistBot assistantSyncBot(final String assistantId, final Type type) {
        if (type.isOneOfSingleBotTypes() == true) {
            return assistantSyncBot(type);
        }

        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantSyncBotRealmObject botDB = proxy.where(CallAssistantSyncBotRealmObject.class).equalTo("identifier", assistantId).findFirst();
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

	////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Nullable
	public void createOrUpdateAssistantSyncBot(@NonNull final CallAssistBot bot)
	{
		// Runs synchronously and picks the sync bot row with the same three-way rule used for main
		// bots before overwriting it with the bot's data.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull final Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm r)
					{
						CallAssistantSyncBotRealmObject object = null;
						if (bot.getType() == CallAssistBot.Type.SMS
						    || bot.getType() == CallAssistBot.Type.DEPRECATED_NOT_DEFINED)
						{
							object = r.where(CallAssistantSyncBotRealmObject.class).beginGroup()
							          .equalTo("typeString", bot.getType().toString())
							          .or()
							          .equalTo("typeString", (String) null)
							          .or()
							          .equalTo("typeString",
							                   CallAssistBot.Type.DEPRECATED_NOT_DEFINED.toString())
							          .endGroup()
							          .findFirst();
						}
						else if (bot.getType().isOneOfSingleBotTypes())
						{
							object = realm.where(CallAssistantSyncBotRealmObject.class)
							              .equalTo("typeString",
							                       bot.getType().toString()).findFirst();
						}
						else
						{
							object = r.where(CallAssistantSyncBotRealmObject.class)
							          .equalTo("identifier",
							                   bot.getIdentifier()).findFirst();
						}
						
						if (object == null)
						{
							object = new CallAssistantSyncBotRealmObject();
						}
						
						bot.setupRealmObject(object, r);
						
						r.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	@Nullable
	public CallAssistWebsite getWebsite()
	{
		// The website table is treated as a single row: the first row is returned, or null when
		// none exists.
		return runExecutor(new RealmUtils.RealmExecutor<CallAssistWebsite>()
		{
			@Nullable
			@Override
			public CallAssistWebsite execute(@NonNull Realm realm)
			{
				CallAssistantWebsiteRealmObject object =
						realm.where(CallAssistantWebsiteRealmObject.class).findFirst();
				return object != null ? new CallAssistWebsite(object) : null;
			}
		});
	}
	
	public void createOrUpdateWebsite(@NonNull final CallAssistWebsite bot)
	{
		// Runs synchronously. The first website row is updated, or a new one is created and
		// upserted; the identifier comes from the website object's own setup.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantWebsiteRealmObject object =
								realm.where(CallAssistantWebsiteRealmObject.class).findFirst();
						
						if (object == null)
						{
							object = new CallAssistantWebsiteRealmObject();
						}
						
						bot.setupRealmObject(object, realm);
						
						realm.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	@NonNull
	public CallAssistPhoneCache loadAssistantPhoneCache()
	{
		// Never returns null: a missing cache row is first stored with only its identifier, in a
		// synchronous transaction, and the result is built from that new object.
		return runExecutor(new RealmUtils.RealmExecutor<CallAssistPhoneCache>()
		{
			@Nullable
			@Override
			public CallAssistPhoneCache execute(@NonNull Realm realm)
			{
				CallAssistantPhoneCacheRealmObject object =
						realm.where(CallAssistantPhoneCacheRealmObject.class)
						     .equalTo("identifier",
						              CallAssistantPhoneCacheRealmObject.UniqueId).findFirst();
				if (object == null)
				{
					object = new CallAssistantPhoneCacheRealmObject();
					object.setIdentifier(CallAssistantPhoneCacheRealmObject.UniqueId);
					
					final CallAssistantPhoneCacheRealmObject newRealmObject = object;
					realm.executeTransaction(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							realm.copyToRealmOrUpdate(newRealmObject);
						}
					});
					
				}
				return new CallAssistPhoneCache(object);
			}
		});
	}
	
	@Nullable
	public void createOrUpdateAssistantPhoneCache(@NonNull final CallAssistPhoneCache bot)
	{
		// Runs synchronously and upserts the single cache row under UniqueId, creating it when
		// missing.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantPhoneCacheRealmObject object =
								realm.where(CallAssistantPhoneCacheRealmObject.class)
								     .equalTo("identifier",
								              CallAssistantPhoneCacheRealmObject.UniqueId)
								     .findFirst();
						if (object == null)
						{
							object = new CallAssistantPhoneCacheRealmObject();
							object.setIdentifier(CallAssistantPhoneCacheRealmObject.UniqueId);
						}
						
						bot.setupRealmObject(object, realm);
						
						realm.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	@Nullable
	public void clearPhoneCache()
	{
		// Uses an explicit begin and commit instead of executeTransaction; a following
		// loadAssistantPhoneCache recreates an empty row.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.beginTransaction();
				realm.clear(CallAssistantPhoneCacheRealmObject.class);
				realm.commitTransaction();
				return null;
			}
		});
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Nullable
	public List<CallAssistInteraction> loadAssistInteractions(final boolean onlyUnread)
	{
		// Newest first by sentTimestamp, capped at 500 rows; with onlyUnread true, only rows with
		// isRead false are included.
		return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistInteraction>>()
		{
			@Nullable
			@Override
			public List<CallAssistInteraction> execute(@NonNull Realm realm)
			{
				RealmQuery<CallAssistantInteractionRealmObject> query =
						realm.where(CallAssistantInteractionRealmObject.class);
				if (onlyUnread)
				{
					query.equalTo("isRead", false);
				}
				final RealmResults<CallAssistantInteractionRealmObject> realmObjects =
						query.findAllSorted("sentTimestamp",
						                    Sort.DESCENDING);
				final List<CallAssistantInteractionRealmObject> copy =
						realmObjects.subList(0, Math.min(realmObjects.size(), 500));
				final List<CallAssistInteraction> dtos = new ArrayList<>();
				for (CallAssistantInteractionRealmObject object : copy)
				{
					dtos.add(new CallAssistInteraction(object));
				}
				return dtos;
			}
		});
	}
	
	@Nullable
	public CallAssistInteraction loadAnyAssistantInteraction(
			@NonNull final String phoneNumber,
			@NonNull final CallAssist.Type type)
	{
		// Among the interactions with this phone number and type, returns the one with the highest
		// notificationId, or null if there are none.
		return runExecutor(new RealmUtils.RealmExecutor<CallAssistInteraction>()
		{
			@Nullable
			@Override
			public CallAssistInteraction execute(@NonNull Realm realm)
			{
				final RealmQuery<CallAssistantInteractionRealmObject> query =
						realm.where(CallAssistantInteractionRealmObject.class)
						     .equalTo("senderPhoneNumber", phoneNumber)
						     .equalTo("type", type.toString());
				final RealmResults<CallAssistantInteractionRealmObject> results =
						query.findAllSorted("notificationId",
						                    Sort.DESCENDING);
				return results.isEmpty() ? null : new CallAssistInteraction(results.first());
			}
		});
	}
	
	@Nullable
	public List<CallAssistInteractionsPerUser> loadAssistPerUserInteractions(
			@Nullable final String phoneNumber, final int loadMoreLimit,
			@NonNull final Map<CallAssistInteractionsFilter.Type, Boolean> filters)
	{
		// Groups interactions by sender phone number. With a phone number, only that sender's rows
		// are read and the list is returned before the unread counts and trimming below; with no
		// phone number, every sender is included and then counted and trimmed.
		return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistInteractionsPerUser>>()
		{
			@Nullable
			@Override
			public List<CallAssistInteractionsPerUser> execute(@NonNull Realm realm)
			{
				RealmQuery<CallAssistantInteractionRealmObject> query =
						realm.where(CallAssistantInteractionRealmObject.class);
				boolean isPhoneNumber = !Strings.isNullOrEmpty(phoneNumber);
				if (isPhoneNumber)
				{
					query.equalTo("senderPhoneNumber",
					              phoneNumber);
				}
				final RealmResults<CallAssistantInteractionRealmObject> realmObjects =
						query.findAllSorted("sentTimestamp",
						                    Sort.DESCENDING);
				// Only the newest 1000 interactions are grouped, so a sender whose rows all fall
				// beyond that point is missing from the result.
				final List<CallAssistantInteractionRealmObject> copy =
						realmObjects.subList(0,
						                     Math.min(realmObjects.size(), 1000));
				final List<CallAssistInteractionsPerUser> interactionsPerUser = new ArrayList<>();
				final Map<String, CallAssistInteractionsPerUser> interactionsPerUserMap =
						new HashMap<>();
				// Rows arrive newest first, so each sender's list is in newest-first order and
				// senders appear in the order of their newest visible interaction.
				for (CallAssistantInteractionRealmObject object : copy)
				{
					boolean createMode = true;
					CallAssistInteractionsPerUser perUser = null;
					List<CallAssistInteraction> dtos = null;
					// A sender enters the map only when one of its rows passes the filters. If the
					// newest row is filtered out, the next row for that sender starts a fresh
					// entry, and a sender whose rows are all filtered never appears.
					if (!interactionsPerUserMap.containsKey(object.getSenderPhoneNumber()))
					{
						dtos = new ArrayList<>();
						perUser = new CallAssistInteractionsPerUser();
						perUser.setTopInteraction(new CallAssistInteraction(object));
						perUser.setInteractions(dtos);
					}
					else
					{
						createMode = false;
						perUser = interactionsPerUserMap.get(object.getSenderPhoneNumber());
						dtos = perUser.getInteractions();
					}
					CallAssistInteraction dto = new CallAssistInteraction(object);
					// A filter type mapped to false hides the interactions of that type.
					boolean filtering = false;
					for (Map.Entry<CallAssistInteractionsFilter.Type, Boolean> fe : filters.entrySet())
					{
						if (filtering)
							break;
						if (!fe.getValue())
						{
							switch (fe.getKey())
							{
								// LANDLINE, INTERNATIONAL and BLACKLISTED hide by interaction type
								// alone. The AUTOREPLY cases also check the bot type, and the
								// REPEAT_CALL cases check whether the sender is a contact.
								case LANDLINE:
									if (dto.getType() == CallAssistInteraction.Type.LANDLINE)
									{
										filtering = true;
									}
									break;
								case INTERNATIONAL:
									if (dto.getType() == CallAssistInteraction.Type.INTERNATIONAL)
									{
										filtering = true;
									}
									break;
								// AUTOREPLY hides auto-replies from SMS and SMS_NONCONTACTS bots,
								// AUTOREPLY_GREETING those from the two SMS_INCOMING bots,
								// AUTOREPLY_OFFHOURS those from SMS_OFF_HOURS and
								// AUTOREPLY_VACATION those from SMS_VACATION.
								case AUTOREPLY:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS
										    || dto.getBotType() == CallAssistBot.Type.SMS_NONCONTACTS)
										{
											filtering = true;
										}
									}
									break;
								case AUTOREPLY_GREETING:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS_INCOMING
										    || dto.getBotType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS)
										{
											filtering = true;
										}
									}
									break;
								case AUTOREPLY_OFFHOURS:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS_OFF_HOURS)
										{
											filtering = true;
										}
									}
									break;
								case AUTOREPLY_VACATION:
									if (dto.getType() == CallAssistInteraction.Type.AUTOREPLY)
									{
										if (dto.getBotType() == CallAssistBot.Type.SMS_VACATION)
										{
											filtering = true;
										}
									}
									break;
								case REPEAT_CALL_CONTACTS:
									if (dto.getType() == CallAssistInteraction.Type.REPEAT_CALL)
									{
										if (dto.isSenderIsContact())
										{
											filtering = true;
										}
									}
									break;
								case REPEAT_CALL_NONCONTACTS:
									if (dto.getType() == CallAssistInteraction.Type.REPEAT_CALL)
									{
										if (!dto.isSenderIsContact())
										{
											filtering = true;
										}
									}
									break;
								case BLACKLISTED:
									if (dto.getType() == CallAssistInteraction.Type.BLACKLISTED)
									{
										filtering = true;
									}
									break;
								default:
									break;
							}
						}
					}
					if (!filtering)
					{
						// setTopInteraction always gets the first visible interaction, which is
						// the newest one that passed the filters.
						dtos.add(dto);
						perUser.setTopInteraction(dtos.get(0));
						if (createMode)
						{
							interactionsPerUser.add(perUser);
							interactionsPerUserMap.put(object.getSenderPhoneNumber(), perUser);
						}
					}
				}
				
				if (isPhoneNumber)
				{
					return interactionsPerUser;
				}
				
				// The unread count covers all interactions the sender kept after filtering, before
				// any trimming, so it can be larger than the number of items left after the trim
				// below.
				for (CallAssistInteractionsPerUser perUser : interactionsPerUser)
				{
					int unreadCount = 0;
					for (CallAssistInteraction interaction : perUser.getInteractions())
					{
						if (!interaction.isRead())
						{
							unreadCount++;
						}
					}
					perUser.setUnreadCount(unreadCount);
				}
				// Trim each user's list once read interactions reach the load-more limit.
				for (CallAssistInteractionsPerUser perUser : interactionsPerUser)
				{
					// Walks each list newest first with counter equal to the index. With
					// loadMoreLimit 3, the list [U,U,U,U,R,R] (U unread, R read) is cut at the
					// first read item, at index 4 (4 > 2), keeping four items with hasMore true.
					// The list [R,R,R,R,R] is cut at index 2 (== 2), keeping three with hasMore
					// true (5 > 3).
					final Iterator<CallAssistInteraction> iterator =
							perUser.getInteractions().iterator();
					boolean readConditionFound = false;
					int counter = 0;
					while (iterator.hasNext())
					{
						final CallAssistInteraction interaction = iterator.next();
						if (interaction.isRead())
						{
							readConditionFound = true;
							
							// The list is replaced and the loop breaks at once, so the iterator
							// over the old list is not used again.
							if (counter > loadMoreLimit - 1)
							{
								perUser.setInteractions(perUser.getInteractions()
								                               .subList(0, counter));
								perUser.setHasMore(true);
								break;
							}
							else if (counter == loadMoreLimit - 1)
							{
								perUser.setHasMore(perUser.getInteractions().size() > loadMoreLimit);
								perUser.setInteractions(perUser.getInteractions()
								                               .subList(0, ++counter));
								break;
							}
							else
							{
								// A read item before the limit index only updates hasMore; the
								// list [U,R] with limit 3 stays whole with hasMore false (2 > 3 is
								// false).
								perUser.setHasMore(perUser.getInteractions().size() > loadMoreLimit);
							}
						}
						counter++;
					}
					// A list with no read items is never trimmed, however long; hasMore only
					// reports whether it exceeds the limit.
					if (!readConditionFound)
					{
						perUser.setHasMore(perUser.getInteractions().size() > loadMoreLimit);
					}
				}
				return interactionsPerUser;
			}
		});
	}
	
	@Nullable
	public void createOrUpdateAssistInteraction(@NonNull final CallAssistInteraction interaction)
	{
		// Runs asynchronously. The row with the interaction's identifier is updated, or a new row
		// is created under that identifier or, when it is null, under one built by
		// createIdentifier from the app type and sender phone number.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransactionAsync(new Realm.Transaction()
				                              {
					                              @Override
					                              public void execute(Realm realm)
					                              {
						                              CallAssistantInteractionRealmObject object = null;
						                              if (interaction.getIdentifier() != null)
						                              {
							                              object = realm.where(CallAssistantInteractionRealmObject.class)
							                                            .equalTo(
									                                            "identifier",
									                                            interaction.getIdentifier())
							                                            .findFirst();
						                              }
						
						                              if (object == null)
						                              {
							                              object = new CallAssistantInteractionRealmObject();
							                              object.setIdentifier(
									                              interaction.getIdentifier() != null
									                              ? interaction.getIdentifier()
									                              : CallAssistInteraction.createIdentifier(
											                              interaction.getAppType(),
											                              interaction.getSenderPhoneNumber(),
											                              true));
						                              }
						
						                              interaction.setupRealmObject(object, realm);
						
						                              realm.copyToRealmOrUpdate(object);
					                              }
				                              });
				return null;
			}
		});
	}
	
	@Nullable
	public void createOrUpdateAssistInteractionSync(@NonNull final CallAssistInteraction interaction)
	{
		// Same rules as createOrUpdateAssistInteraction, but the transaction is synchronous, so
		// the row is stored when the call returns.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantInteractionRealmObject object = null;
						if (interaction.getIdentifier() != null)
						{
							object = realm.where(CallAssistantInteractionRealmObject.class)
							              .equalTo("identifier",
							                       interaction.getIdentifier()).findFirst();
						}
						
						if (object == null)
						{
							object = new CallAssistantInteractionRealmObject();
							object.setIdentifier(interaction.getIdentifier() != null ? interaction.getIdentifier() :
							                     CallAssistInteraction.createIdentifier(interaction.getAppType(),
							                                                            interaction.getSenderPhoneNumber(),
							                                                            true));
						}
						
						interaction.setupRealmObject(object, realm);
						
						realm.copyToRealmOrUpdate(object);
					}
				});
				return null;
			}
		});
	}
	
	/**
	 * An interaction with a null identifier, or one not found, leaves the table unchanged.
	 */
	public void removeAssistInteraction(@NonNull final CallAssistInteraction interaction)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						CallAssistantInteractionRealmObject object = null;
						if (interaction.getIdentifier() != null)
						{
							object = realm.where(CallAssistantInteractionRealmObject.class)
							              .equalTo("identifier",
							                       interaction.getIdentifier()).findFirst();
						}
						
						if (object != null)
						{
							object.removeFromRealm();
						}
					}
				});
				return null;
			}
		});
	}
	
	/**
	 * Deletes every interaction from the same sender phone number in one synchronous transaction;
	 * RealmResults.clear() removes the matched rows from the Realm.
	 */
	public void removeAssistInteractionAllForUser(@NonNull final CallAssistInteraction interaction)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull final Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm r)
					{
						RealmResults<CallAssistantInteractionRealmObject> objects =
								realm.where(CallAssistantInteractionRealmObject.class)
								     .equalTo("senderPhoneNumber",
								              interaction.getSenderPhoneNumber())
								     .findAll();
						
						if (!objects.isEmpty())
						{
							objects.clear();
						}
					}
				});
				return null;
			}
		});
	}
	
	/**
	 * Returns -1 when there are no interactions, so an empty table and one whose highest id is 0
	 * can be told apart. For ids 3, 7 and 5 the result is 7.
	 */
	public int loadAssistInteractionsMaxNotificationId()
	{
		return runExecutor(new RealmUtils.RealmExecutor<Integer>()
		{
			@Nullable
			@Override
			public Integer execute(@NonNull Realm realm)
			{
				final RealmResults<CallAssistantInteractionRealmObject> results =
						realm.where(CallAssistantInteractionRealmObject.class)
						     .findAllSorted("notificationId",
						                    Sort.DESCENDING);
				return results == null || results.isEmpty() ? -1
				                                            : results.get(0).getNotificationId();
			}
		});
	}
	
	/**
	 * Runs asynchronously. A null type marks this sender's rows of every type; a non-null type
	 * limits the marking to that type.
	 */
	@Nullable
	public void markReadAssistInteraction(@NonNull final String phoneNumber,
	                                      @Nullable final CallAssist.Type type)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransactionAsync(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						RealmResults<CallAssistantInteractionRealmObject> realmObjects = null;
						if (type == null)
						{
							realmObjects =
									realm.where(CallAssistantInteractionRealmObject.class)
									     .equalTo("senderPhoneNumber",
									              phoneNumber)
									     .findAllSorted("sentTimestamp",
									                    Sort.DESCENDING);
						}
						else
						{
							realmObjects =
									realm.where(CallAssistantInteractionRealmObject.class)
									     .equalTo("senderPhoneNumber",
									              phoneNumber)
									     .equalTo("type",
									              type.toString())
									     .findAllSorted("sentTimestamp",
									                    Sort.DESCENDING);
						}
						
						// Rows are marked newest first. At most 500 rows are marked.
						for (int i = 0; i < realmObjects.size() && i < 500; i++)
						{
							realmObjects.get(i).setRead(true);
						}
					}
				});
				return null;
			}
		});
	}
	
	@Nullable
	public void markReadAllAssistInteractions()
	{
		// The query matches only unread rows, so the loop runs backwards as rows may drop out of
		// the live results once they are set to read.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransaction(new Realm.Transaction()
				{
					@Override
					public void execute(Realm realm)
					{
						final RealmResults<CallAssistantInteractionRealmObject> realmObjects =
								realm.where(CallAssistantInteractionRealmObject.class)
								     .equalTo("isRead",
								              false)
								     .findAll();
						for (int i = realmObjects.size() - 1; i >= 0; i--)
						{
							realmObjects.get(i).setRead(true);
						}
					}
				});
				return null;
			}
		});
	}
	
	public void clearAllAssistInteractions()
	{
		// Deletes every interaction, using an explicit begin and commit.
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.beginTransaction();
				realm.clear(CallAssistantInteractionRealmObject.class);
				realm.commitTransaction();
				return null;
			}
		});
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Nullable
	public List<CallAssistMissedCallStat> loadAssistMissedCallStats()
	{
		// Every missed call stat, newest date first.
		return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMissedCallStat>>()
		{
			@Nullable
			@Override
			public List<CallAssistMissedCallStat> execute(@NonNull Realm realm)
			{
				RealmResults<CallAssistantMissedCallStatRealmObject> realmObjects =
						realm.where(CallAssistantMissedCallStatRealmObject.class)
						     .findAllSorted("date",
						                    Sort.DESCENDING);
				final List<CallAssistMissedCallStat> dtos = new ArrayList<>();
				for (CallAssistantMissedCallStatRealmObject object : realmObjects)
				{
					dtos.add(new CallAssistMissedCallStat(object));
				}
				return dtos;
			}
		});
	}
	
	/**
	 * Always inserts a new row asynchronously, since the table has no key to update by; the same
	 * number and date can be stored twice.
	 */
	public void createOrUpdateMissedCallStat(@NonNull final CallAssistMissedCallStat stat)
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.executeTransactionAsync(new Realm.Transaction()
				                              {
					                              @Override
					                              public void execute(Realm realm)
					                              {
						                              final CallAssistantMissedCallStatRealmObject object = new CallAssistantMissedCallStatRealmObject();
						                              stat.setupRealmObject(object, realm);
						                              realm.copyToRealm(object);
					                              }
				                              });
				return null;
			}
		});
	}
	
	/**
	 * Deletes every missed call stat with an explicit begin and commit. clear(true) on logout
	 * keeps this table, but this method empties it.
	 */
	public void clearAllMissedCallStats()
	{
		runExecutor(new RealmUtils.RealmExecutor<Void>()
		{
			@Nullable
			@Override
			public Void execute(@NonNull Realm realm)
			{
				realm.beginTransaction();
				realm.clear(CallAssistantMissedCallStatRealmObject.class);
				realm.commitTransaction();
				return null;
			}
		});
	}

    /**
     * Every all-call-type stat, newest date first, each wrapped as a CallAssistMissedCallStat.
     */
    public List<CallAssistMissedCallStat> loadAssistCallAllTypesStats() {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMissedCallStat>>() {
            @Override
            public List<CallAssistMissedCallStat> execute(Realm realm) {
                RealmResults<CallAssistantCallAllTypesStatRealmObject> results = realm.where(CallAssistantCallAllTypesStatRealmObject.class)
                        .findAllSorted("date", Sort.DESCENDING);

                List<CallAssistMissedCallStat> resultList = new ArrayList<CallAssistMissedCallStat>();
                for (CallAssistantCallAllTypesStatRealmObject r : results) {
                    resultList.add(new CallAssistMissedCallStat(r));
                }
                return resultList;
            }
        });
    }

    /**
     * Runs asynchronously and inserts only when no row has the same date as the given stat.
     */
    public void createOrUpdateCallAllTypesStat(final CallAssistMissedCallStat stat) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantCallAllTypesStatRealmObject realmObject  = r
                                .where(CallAssistantCallAllTypesStatRealmObject.class)
                                .equalTo("date", stat.getDate())
                                .findFirst();
                        // Existing stats for the same date are left unchanged
                        if (realmObject == null) {
                            realmObject  = new CallAssistantCallAllTypesStatRealmObject();
                            stat.setupRealmObject(realmObject, r);
                            r.copyToRealm(realmObject);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Deletes every all-call-type stat with an explicit begin and commit.
     */
    public void clearCallAllTypesStats() {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.beginTransaction();
                realm.clear(CallAssistantCallAllTypesStatRealmObject.class);
                realm.commitTransaction();

                return null;
            }
        });
    }

    /**
     * Newest creationDate first. A positive maxSize returns at most maxSize + 1 messages, so
     * maxSize 10 gives up to 11; zero or a negative value returns every message.
     */
    public List<CallAssistMassMessage> loadAssistMassMessages(final int maxSize) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMassMessage>>() {
            @Override
            public List<CallAssistMassMessage> execute(Realm realm) {
                RealmResults<CallAssistantMassMessageRealmObject> results = realm.where(CallAssistantMassMessageRealmObject.class)
                        .findAllSorted("creationDate", Sort.DESCENDING);

                List<CallAssistantMassMessageRealmObject> messageRealmObjects = results;
                if(maxSize > 0) {
                    messageRealmObjects = results.subList( 0,Math.min((int)results.size(), (int)(maxSize + 1)));
                }

                List<CallAssistMassMessage> resultList = new ArrayList<CallAssistMassMessage>();
                for (CallAssistantMassMessageRealmObject r : messageRealmObjects) {
                    resultList.add(new CallAssistMassMessage(r));
                }
                return resultList;
            }
        });
    }

    /**
     * Runs synchronously. A message without an identifier always gets a new row under a fresh UUID
     * from SdkUtils; one with an identifier updates its row or creates it under that identifier.
     */
    public void createOrUpdateAssistMassMessage(final CallAssistMassMessage massMessage) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassMessageRealmObject realmObject = null;
                        if(massMessage.getIdentifier() != null) {
                            realmObject = r.where(CallAssistantMassMessageRealmObject.class)
                                    .equalTo("identifier", massMessage.getIdentifier())
                                    .findFirst();
                        }

                        if (realmObject == null) {
                            realmObject  = new CallAssistantMassMessageRealmObject();
                            realmObject.setIdentifier(massMessage.getIdentifier() != null ? massMessage.getIdentifier() : SdkUtils.generateUUIDWithDefaultFormat());
                        }
                        massMessage.setupRealmObject(realmObject, r);
                        r.copyToRealmOrUpdate(realmObject);
                    }
                });
                return null;
            }
        });
    }

    /**
     * A null or unknown identifier leaves the table unchanged.
     */
    public void removeAssistMassMessage(final String identifier) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassMessageRealmObject realmObject = r.where(CallAssistantMassMessageRealmObject.class)
                                .equalTo("identifier", identifier)
                                .findFirst();
                        if (realmObject != null) {
                            realmObject.removeFromRealm();
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Newest updateDate first, with the same size rule as loadAssistMassMessages: a positive
     * maxSize returns at most maxSize + 1 sent messages.
     */
    public List<CallAssistMassMessage> loadAssistSentMassMessages(final int maxSize) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMassMessage>>() {
            @Override
            public List<CallAssistMassMessage> execute(Realm realm) {
                RealmResults<CallAssistantMassSentMessageRealmObject> results = realm.where(CallAssistantMassSentMessageRealmObject.class)
                        .findAllSorted("updateDate", Sort.DESCENDING);

                List<CallAssistantMassSentMessageRealmObject> sentMessagesRealmObjects = results;
                if(maxSize > 0) {
                    sentMessagesRealmObjects = results.subList( 0,Math.min((int)results.size(), (int)(maxSize + 1)));
                }
                List<CallAssistMassMessage> resultList = new ArrayList<CallAssistMassMessage>();
                for (CallAssistantMassSentMessageRealmObject r : sentMessagesRealmObjects) {
                    resultList.add(new CallAssistMassMessage(r));
                }
                return resultList;
            }
        });
    }

    /**
     * Returns null when no sent message has this identifier.
     */
    public CallAssistMassMessage loadSentMessage(final String messageId) {
        return runExecutor(new RealmUtils.RealmExecutor<CallAssistMassMessage>() {
            @Override
            public CallAssistMassMessage execute(Realm realm) {
                CallAssistantMassSentMessageRealmObject sentMessage = realm.where(CallAssistantMassSentMessageRealmObject.class)
                        .equalTo("identifier", messageId)
                        .findFirst();
                return sentMessage != null ? new CallAssistMassMessage(sentMessage) : null;
            }
        });
    }

    /**
     * Same identifier rule as for unsent mass messages: a null identifier always creates a new row
     * under a generated UUID.
     */
    public void createOrUpdateAssistSentMassMessage(final CallAssistMassMessage massMessage) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassSentMessageRealmObject realmObject = null;
                        if(massMessage.getIdentifier() != null) {
                            realmObject = r.where(CallAssistantMassSentMessageRealmObject.class)
                                    .equalTo("identifier", massMessage.getIdentifier())
                                    .findFirst();
                        }
                        if (realmObject == null) {
                            realmObject  = new CallAssistantMassSentMessageRealmObject();
                            realmObject.setIdentifier(massMessage.getIdentifier() != null ? massMessage.getIdentifier() : SdkUtils.generateUUIDWithDefaultFormat());

                        }
                        massMessage.setupRealmObject(realmObject, r);
                        r.copyToRealmOrUpdate(realmObject);
                    }
                });
                return null;
            }
        });
    }

    /**
     * A message without an identifier removes nothing.
     */
    public void removeAssistSentMassMessage(final CallAssistMassMessage massMessage) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassSentMessageRealmObject realmObject = null;
                        if(massMessage.getIdentifier() != null) {
                            realmObject = r.where(CallAssistantMassSentMessageRealmObject.class)
                                    .equalTo("identifier", massMessage.getIdentifier())
                                    .findFirst();
                        }
                        if (realmObject != null) {
                            realmObject.removeFromRealm();
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Every recommended vendor, in the order Realm returns them, with no sorting.
     */
    public List<RecommendedVendor> loadAssistRecommendedVendors() {
        return runExecutor(new RealmUtils.RealmExecutor<List<RecommendedVendor>>() {
            @Override
            public List<RecommendedVendor> execute(Realm realm) {
                RealmResults<RecommendedVendorRealmObject> results = realm.where(RecommendedVendorRealmObject.class)
                        .findAll();

                List<RecommendedVendor> vendors = new ArrayList<RecommendedVendor>();
                for (RecommendedVendorRealmObject r : results)
                    vendors.add(new RecommendedVendor(r));

                return vendors;
            }
        });
    }

    /**
     * Replaces the whole table in one synchronous transaction: an empty list leaves no vendors,
     * and vendors missing from the list are deleted.
     */
    public void createOrUpdateAssistRecommendedVendors(final List<RecommendedVendor> vendors) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {

                        r.clear(RecommendedVendorRealmObject.class);
                        for(RecommendedVendor vendor : vendors) {
                            RecommendedVendorRealmObject realmObject  = new RecommendedVendorRealmObject();
                            vendor.setupRealmObject(realmObject, r);
                            r.copyToRealmOrUpdate(realmObject);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Only callers with at least minConversations conversations or at least minMissedCalls missed
     * calls count. Unseen callers come first, newest date first. Seen ones are added only when the
     * unseen ones number fewer than limit.
     */
    public List<CallAssistFreqCaller> loadAssistFreqCallers(final int limit, final int minConversations, final int minMissedCalls) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistFreqCaller>>() {
            @Override
            public List<CallAssistFreqCaller> execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> resultsSeen = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .equalTo("seen", false)
                        .beginGroup()
                        .greaterThanOrEqualTo("conversationsCount", minConversations)
                        .or()
                        .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                        .endGroup()
                        .findAllSorted("date", Sort.DESCENDING);

                // Already seen callers are only loaded when the unseen ones don't fill the limit
                RealmResults<CallAssistantFreqCallerRealmObject> resultsAll = null;
                if (resultsSeen.size() < limit) {
                    resultsAll = realm.where(CallAssistantFreqCallerRealmObject.class)
                            .equalTo("seen", true)
                            .beginGroup()
                            .greaterThanOrEqualTo("conversationsCount", minConversations)
                            .or()
                            .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                            .endGroup()
                            .findAllSorted("date", Sort.DESCENDING);
                }

                // count is shared by both loops and is checked after each add, so the result can
                // hold limit + 1 callers. With limit 2 and five unseen callers, three are
                // returned. With limit 3, one unseen and five seen callers, one unseen and three
                // seen are returned.
                List<CallAssistFreqCaller> resultList = new ArrayList<CallAssistFreqCaller>();
                int count = 0;
                for (CallAssistantFreqCallerRealmObject r : resultsSeen) {
                    resultList.add(new CallAssistFreqCaller(r));
                    count++;
                    if (count > limit) break;
                }

                if (resultsAll != null && !resultsAll.isEmpty()) {
                    for (CallAssistantFreqCallerRealmObject r : resultsAll) {
                        resultList.add(new CallAssistFreqCaller(r));
                        count++;
                        if (count > limit) break;
                    }
                }

                return resultList;
            }
        });
    }

    /**
     * Runs synchronously. A new phone number is inserted through setupRealmObject; an existing one
     * is changed through updateFreqCallerRealmObject and then upserted by its phone number key.
     */
    public void createOrUpdateFreqCaller(final CallAssistFreqCaller caller) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantFreqCallerRealmObject realmObject = r.where(CallAssistantFreqCallerRealmObject.class)
                                .equalTo("phoneNumber", caller.getPhoneNumber())
                                .findFirst();
                        if (realmObject == null) {
                            realmObject  = new CallAssistantFreqCallerRealmObject();
                            caller.setupRealmObject(realmObject, r);
                            r.copyToRealm(realmObject);
                        } else {
                            caller.updateFreqCallerRealmObject(realmObject, r);
                            r.copyToRealmOrUpdate(realmObject);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Returns 0 when there are no frequent callers; otherwise the newest stored date.
     */
    public long recentFreqCallerDate() {
        return runExecutor(new RealmUtils.RealmExecutor<Long>() {
            @Override
            public Long execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .findAllSorted("date", Sort.DESCENDING);

                if (results == null || results.isEmpty()) {
                    return 0L;
                }

                return results.get(0).getDate();
            }
        });
    }

    /**
     * Uses the same threshold rule as loadAssistFreqCallers, counting only callers not yet seen.
     */
    public int unseenFreqCallers(final int minConversations, final int minMissedCalls) {
        return runExecutor(new RealmUtils.RealmExecutor<Integer>() {
            @Override
            public Integer execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .equalTo("seen", false)
                        .beginGroup()
                        .greaterThanOrEqualTo("conversationsCount", minConversations)
                        .or()
                        .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                        .endGroup()
                        .findAll();

                return results.size();
            }
        });
    }

    /**
     * Same threshold rule, counting seen and unseen callers together.
     */
    public int freqCallersCount(final int minConversations, final int minMissedCalls) {
        return runExecutor(new RealmUtils.RealmExecutor<Integer>() {
            @Override
            public Integer execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .beginGroup()
                        .greaterThanOrEqualTo("conversationsCount", minConversations)
                        .or()
                        .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                        .endGroup()
                        .findAll();

                return results.size();
            }
        });
    }

    /**
     * Marks every unseen caller that meets the thresholds as seen, in one synchronous transaction;
     * callers below both thresholds stay unseen.
     */
    public void markSeenAllFreqCallers(final int minConversations, final int minMissedCalls) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                                .equalTo("seen", false)
                                .beginGroup()
                                .greaterThanOrEqualTo("conversationsCount", minConversations)
                                .or()
                                .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                                .endGroup()
                                .findAll();

                        // Iterates backwards as updated objects drop out of the live results
                        for(int index = results.size() - 1; index >= 0; -- index) {
                            results.get(index).setSeen(true);
                        }
                    }
                });
                return null;
            }
        });
    }

    /***************************************
     * Realm Module
     */
    @RealmModule(classes = {
            ThemeIdRealmObject.class,
            OnlineUserIdRealmObject.class,
            OnlineUserSessionInfoRealmObject.class,
            UserRealmObject.class,
            UserSkillRealmObject.class,
            SkillPerUserInfoRealmObject.class,
            BusinessCategoryRealmObject.class,
            VendorWebsiteRealmObject.class,
            VendorExternalBusinessRealmObject.class,
            ChatBotUserRealmObject.class,
            UserContactRealmObject.class,
            UserSyncContactRealmObject.class,
            UserSettingsRealmObject.class,
            GroupRealmObject.class,
            SdkGroupRealmObject.class,
            UserPerGroupInfoRealmObject.class,
            GroupSettingRealmObject.class,
            GroupSettingsStringTemplateRealmObject.class,
            GroupSettingsBoolTemplateRealmObject.class,
            GroupSettingsTemplateStringValueRealmObject.class,
            GroupSettingsTemplateBoolValueRealmObject.class,
            SettingsDataRealmObject.class,
            OrganizationRealmObject.class,
            InvitePrizeRealmObject.class,
            ChatNotificationsInfoRealmObject.class,
            MimeTypeFileDescriptionRealmObject.class,
            JobOfferRealmObject.class,
            JobRealmObject.class,
            JobOfferNegotiationRealmObject.class,
            JobEntityActionRealmObject.class,
            LocationRealmObject.class,
            UserTransientNotificationRealmObject.class,
            CallAssistantSyncBotRealmObject.class,
            CallAssistantBotRealmObject.class,
            CallAssistantStepRealmObject.class,
            CallAssistantStepSyncRealmObject.class,
            CallAssistantPhoneCacheRealmObject.class,
            CallAssistantInteractionRealmObject.class,
            CallAssistantMissedCallStatRealmObject.class,
            CallAssistantCallAllTypesStatRealmObject.class,
            CallAssistantFreqCallerRealmObject.class,
            CallAssistantMassMessageRealmObject.class,
            CallAssistantMassSentMessageRealmObject.class,
            UserRecipientRealmObject.class,
            RecommendedVendorRealmObject.class,
            CallAssistantWebsiteRealmObject.class,
            CallAssistantWebsiteSocialLinkRealmObject.class,
            CallAssistantWebsiteThemeRealmObject.class,
            CallAssistantWebsiteContactFormRealmObject.class,
            FileAttachmentRealmObject.class
    })
    public class MainModule {

    }
}
