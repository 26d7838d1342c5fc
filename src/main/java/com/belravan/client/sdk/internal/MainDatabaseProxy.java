package com.belravan.client.sdk.internal;

import android.content.Context;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfigurator;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.util.Logger;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import java.util.Map;
import java.util.Objects;

import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class MainDatabaseProxy extends Proxy implements IRealmDatabaseProxy
{
    public static final String     NAME = "MainDatabaseProxy";

    public static final String     VERSION                                        = "version";

    private Logger                 logger = new Logger(this);

    // Configures the default encrypted Realm and the migrations from each older schema version.
    public MainDatabaseProxy(Context ctx, IFacade facade, String databaseName, String databaseKey)
    {
        super(NAME);

        // Opening this configuration runs the migration only when the stored schema version is
        // below the one set here. Realm rejects an encryption key that is not exactly 64 bytes, so
        // databaseKey must encode to 64 bytes in the platform default charset.
        RealmConfiguration  userConfig = new RealmConfiguration.Builder(ctx)
                .name(databaseName + ".realm")
                .encryptionKey(databaseKey.getBytes())
                .setModules(new MainModule())
                .schemaVersion(111)
                .migration((realm, oldVersion, newVersion) -> {
                    // The blocks below are cumulative and run in ascending order in one pass. A
                    // file at version 10 runs every block, while a file at version 110 runs only
                    // the last one. Later blocks look up classes that earlier blocks create, such
                    // as LocationRealmObject (18), BusinessCategoryRealmObject (22) and
                    // CallAssistantBotRealmObject (61). Reordering or removing a block would leave
                    // those lookups without a class.
                    RealmSchema schema = realm.getSchema();

                    // Removing these fields discards their stored values. The five new primitive
                    // booleans start as false on every existing row, until they are set below.
                    if (oldVersion < 15)
                    {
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

                        // Only the first user with a non-null jabberId gets the new flags set to
                        // true. Any other user keeps false in all five fields.
                        DynamicRealmObject  userDynamic = null;
                        for (DynamicRealmObject it : realm.allObjects("UserRealmObject"))
                            if (it.get("jabberId") != null)
                            {
                                userDynamic = it;
                                break;
                            }

                        // If no user has a jabberId, no settings object is created or changed.
                        if (userDynamic != null) {
                            DynamicRealmObject settingsDynamic = (DynamicRealmObject)userDynamic.get("settings");
                            // A user with no settings gets a fresh settings object, so the five
                            // flags are always set on the object the user ends up linked to.
                            if (settingsDynamic == null)
                                settingsDynamic = realm.createObject("UserSettingsRealmObject");
                            settingsDynamic.setBoolean("notifyMeWhenFriendHiresFriend", true);
                            settingsDynamic.setBoolean("notifyMeWhenFriendshipRequest", true);
                            settingsDynamic.setBoolean("notifyMeWhenFriendshipRequestAccepted", true);
                            settingsDynamic.setBoolean("notifyMeWhenUserIInvitedJoins", true);
                            settingsDynamic.setBoolean("notifyMeWhenProfileStarred", true);
                            // The link is written back so that an object created just above is
                            // attached to the user.
                            userDynamic.set("settings", settingsDynamic);
                        }
                    }


                    if (oldVersion < 16)
                    {
                        // Job Offer Fee
                        schema.get("SettingsDataRealmObject")
                                .addField("jobOfferFeePercentage", int.class);

                        // Only the first SettingsDataRealmObject receives the default of 15; any
                        // other rows keep 0. An empty table is left as it is, and the value then
                        // comes from wherever new settings rows are written. Every later settings
                        // block follows this same first-row-only rule.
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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject setting = settings.first();
                            // 268435456 = 256 * 1024 * 1024. This value is below
                            // Integer.MAX_VALUE, so it fits the int field.
                            setting.setInt("jobReviewMaxFileSizeInBytes", 268435456);
                            setting.setInt("jobReviewMaxAttachmentsCount", 10);
                            setting.setInt("userCollectionMaxFileSizeInBytes", 268435456);
                            setting.setInt("userCollectionMaxFileCaptionLength", 256);
                        }
                    }


                    if (oldVersion < 18)
                    {
                        // Locations
                        RealmObjectSchema locationRealmSchema = schema.create("LocationRealmObject")
                                .addField("identifier", String.class)
                                .addField("address", String.class)
                                .addField("gmtOffsetInSeconds", Integer.class) // nullable
                        ;

                        // All three location links share the single LocationRealmObject schema
                        // created just above, so a change to that class affects each of them.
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


                    // renameField keeps the stored values, so existing business locations carry
                    // over as pickup locations. The delivery location starts as null.
                    if (oldVersion < 20)
                    {
                        // Business pickup and delivery locations
                        schema.get("UserRealmObject")
                                .renameField("businessLocation", "businessPickupLocation")
                                .addRealmObjectField("businessDeliveryLocation", schema.get("LocationRealmObject"));
                    }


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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("vendorBusinessNameMinLength", 3);
                            settingObject.setInt("vendorBusinessNameMaxLength", 60);
                        }
                    }


                    if (oldVersion < 25)
                    {
                        // Job Entity Actions
                        schema.get("JobEntityActionRealmObject")
                                .addField("isPrimary", boolean.class)
                        ;
                    }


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


                    // Both link fields reuse the BusinessCategoryRealmObject class created in
                    // block 22, which must therefore run first.
                    if (oldVersion < 27)
                    {
                        // Offering Categories
                        schema.get("JobRealmObject")
                                .addRealmObjectField("category", schema.get("BusinessCategoryRealmObject"));

                        schema.get("JobOfferNegotiationRealmObject")
                                .addRealmObjectField("category", schema.get("BusinessCategoryRealmObject"));
                    }


                    if (oldVersion < 28)
                    {
                        schema.get("UserRealmObject")
                                .addField("isPendingVendor", boolean.class);
                    }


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

                    if (oldVersion < 32)
                    {
                        // One-on-one group flags
                        schema.get("GroupRealmObject")
                                .addField("isReferenceOneOnOne", boolean.class)
                                .addField("isIntroOneOnOne", boolean.class)
                                .addField("isTerminated", boolean.class);
                    }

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

                    if (oldVersion < 34)
                    {
                        // Contact app user id
                        schema.get("UserContactRealmObject")
                                .addField("memberId", String.class);
                    }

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

                    if (oldVersion < 36)
                    {
                        // Super user
                        schema.get("UserRealmObject")
                                .addField("isSuperUser", boolean.class)
                                .addField("vendorBusinessPhoneNumber", String.class);
                    }

                    if (oldVersion < 37)
                    {
                        // Payments Enabled
                        schema.get("UserRealmObject")
                                .addField("isIncomingPaymentsEnabled", boolean.class)
                                .addField("isOutgoingPaymentsEnabled", boolean.class);
                    }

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

                    if (oldVersion < 42)
                    {
                        // Deleted members and creators
                        schema.get("UserPerGroupInfoRealmObject")
                                .addField("isDeleted", boolean.class);

                        schema.get("GroupRealmObject")
                                .addField("isCreatorDeleted", boolean.class);
                    }

                    if (oldVersion < 43)
                    {
                        schema.get("UserRealmObject")
                                .addField("vendorBusinessEmail", String.class);
                    }

                    if (oldVersion < 44)
                    {
                        schema.get("UserRealmObject")
                                .addField("isVendorSignUp", boolean.class);
                    }

                    if (oldVersion < 45)
                    {
                        schema.get("UserRealmObject")
                                .addField("isAdminForAnyCommunity", boolean.class);
                    }

                    if (oldVersion < 46)
                    {
                        schema.get("LocationRealmObject")
                                .addField("name", String.class); // nullable
                    }

                    // These removals delete the name added in block 46 and the offset from block
                    // 18, along with their data. A file older than 46 passes through both blocks:
                    // it adds name and then drops it in the same pass.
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

                    if (oldVersion < 51)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("liveConfiguratorRaw", String.class);

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            // The stored value is the default configurator serialized to a JSON
                            // object through its parameter map, so later readers have to parse it
                            // as a map.
                            settingObject.setString("liveConfiguratorRaw", SettingsLiveConfigurator.sGson.toJson(new SettingsLiveConfigurator().toParams(), Map.class));
                        }
                    }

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

                    if (oldVersion < 53)
                    {
                        // Vendor relation labels
                        schema.get("UserRealmObject")
                                .addField("vendorRelationLabel", String.class)
                                .addField("vendorRelationLabelTypeRaw", String.class)
                                .addField("vendorInstallRelationLabel", String.class)
                        ;
                    }

                    if (oldVersion < 54)
                    {
                        // Vendor rating
                        schema.get("UserRealmObject")
                                .addField("vendorRatingsCount", Integer.class) // nullable
                                .addField("vendorStarRating", Float.class) // nullable
                        ;
                    }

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

                    if (oldVersion < 56)
                    {
                        schema.get("UserRealmObject")
                                .addField("vendorProfileUrl", String.class) // nullable
                        ;
                    }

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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            // 32 * 1024 = 32768 characters. The comment limit, 4 * 1000, is 4000.
                            settingObject.setInt("socialPostTextMaxLength", 32 * 1024);
                            settingObject.setInt("socialCommentTextMaxLength", 4 * 1000);
                            settingObject.setInt("socialLinksMaxCount", 64);
                            settingObject.setInt("socialMediaMaxCount", 64);
                            settingObject.setInt("socialBusinessCategoriesMaxCount", 5);
                            settingObject.setInt("socialPostTitleMaxLength", 80);
                        }
                    }

                    if (oldVersion < 59)
                    {
                        // Share images
                        schema.get("SettingsDataRealmObject")
                                .addField("growNetworkShareImageEN", String.class)
                                .addField("growNetworkShareImageRO", String.class)
                                .addField("growNetworkShareImageHE", String.class);
                    }

                    if (oldVersion < 60)
                    {
                        schema.get("UserRealmObject")
                                .addField("schedulePageUrl", String.class)
                        ;
                    }

                    if (oldVersion < 61)
                    {
                        // Step and sync-step classes share one field layout. Fields added to one
                        // are often mirrored on the other in later blocks, although not always, as
                        // in blocks 80, 85 and 101.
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

                        // This adds a self-referencing list, so a step can hold child steps of the
                        // same class.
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

                        // The sync class has its own step class, so sync bots never link to the
                        // regular step objects.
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

                        // Unlike the regular bot class, this one has no hasScheduleTimes or
                        // meetingCanBeScheduled fields.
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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            // 0x1000 = 4096 and 0x80 = 128.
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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            // Only the settings row is given a value here. The bot fields added
                            // below start as null, or 0 for the float.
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


                    if (oldVersion < 64)
                    {
                        // Review Url
                        schema.get("UserRealmObject")
                                .addField("vendorReviewUrl", String.class)
                        ;
                    }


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


                    if (oldVersion < 69)
                    {
                        // Vendor Profile Url
                        schema.get("UserRealmObject")
                                .addField("vendorProfile2Url", String.class)
                        ;
                    }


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


                    if (oldVersion < 73)
                    {
                        // Phone cache
                        schema.create("CallAssistantPhoneCacheRealmObject")
                                .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("phoneNumbersWhiteList", String.class)
                                .addField("phoneNumbersBlackList", String.class)
                        ;
                    }


                    if (oldVersion < 74)
                    {
                        // Menu Url
                        schema.get("UserRealmObject")
                                .addField("menuPageUrl", String.class)
                        ;
                    }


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


                    // Block 77 already created dontIgnoreLandline as false. Here only the first
                    // row of each bot table is set explicitly, and any further rows keep their
                    // default.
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


                    if (oldVersion < 79)
                    {
                        // Interaction Type
                        schema.get("CallAssistantInteractionRealmObject")
                                .addField("interactionType", String.class)
                        ;
                    }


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
                        // firstStep links to the regular step class, the same one the regular bots
                        // use, and not to the sync step class.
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


                    if (oldVersion < 83)
                    {
                        // Bots
                        schema.get("CallAssistantBotRealmObject")
                                .addField("allowedPremiumTypes", String.class)
                        ;
                    }


                    if (oldVersion < 84)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("subscriptionTeaserMessage", String.class)
                        ;
                    }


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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("miniWebsiteWarningDays", 7);
                        }
                    }


                    if (oldVersion < 87)
                    {
                        // Settings
                        schema.get("SettingsDataRealmObject")
                                .addField("sampleThemeId", String.class)
                        ;
                    }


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


                    if (oldVersion < 89)
                    {
                        // Cache
                        schema.get("CallAssistantPhoneCacheRealmObject")
                                .addField("phoneNumbersStoppedList", String.class)
                                .addField("phoneNumbersResumedList", String.class)
                        ;
                    }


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


                    if (oldVersion < 91)
                    {
                        // New Bot messages
                        schema.get("SettingsDataRealmObject")
                                .addField("botAssistantStopMessage", String.class)
                                .addField("botAssistantStopMessageEmptyMenu", String.class)
                        ;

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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("botAssistantPlayStoreDownloadLink", "https://play.google.com/store/apps/details?id=com.example.autoresponder");
                            settingObject.setString("botPromoFooterMessage", "Reply {command} to learn more about Smarter, the call assistant app");
                        }
                    }


                    if (oldVersion < 93)
                    {
                        // Missed call for stats
                        schema.create("CallAssistantMissedCallStatRealmObject")
                                .addField("phoneNumber", String.class)
                                .addField("date", long.class)
                        ;
                    }


                    if (oldVersion < 94)
                    {
                        // All call types for stats
                        schema.create("CallAssistantCallAllTypesStatRealmObject")
                                .addField("phoneNumber", String.class)
                                .addField("date", long.class)
                                .addField("missedCall", boolean.class)
                        ;
                    }


                    if (oldVersion < 95)
                    {
                        // Tutorials
                        schema.get("SettingsDataRealmObject")
                                .addRealmListField("tutorials", schema.get("GroupSettingsTemplateStringValueRealmObject"))
                        ;
                    }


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


                    if (oldVersion < 97)
                    {
                        // Bot Promo Footer
                        schema.get("SettingsDataRealmObject")
                                .addField("botPromoFooterDynamic", String.class)
                        ;
                    }


                    // The mass-message classes link to the regular bot class only. Deleting a bot
                    // leaves these links null.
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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setString("botViewDealStepChoiceLabel", "‎Limited time offer");
                            settingObject.setInt("massMessagesRecipientsMaxLength", 10000);
                        }
                    }


                    if (oldVersion < 100)
                    {
                        // User Recipient
                        schema.get("UserRecipientRealmObject")
                                .addField("failureCode", int.class)
                        ;
                    }


                    if (oldVersion < 101)
                    {
                        // Bot
                        schema.get("CallAssistantBotRealmObject")
                                .addField("aiMode", boolean.class)
                                .addField("aiWelcomeMessage", String.class) // nullable
                                .addField("aiFacts", String.class) // nullable
                                .addField("aiCustomFacts", String.class)
                        ;

                        // The sync bot class gets only the mode and the welcome message. The two
                        // fact fields exist only on the regular bot class.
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

                        RealmResults<DynamicRealmObject> settings = realm.allObjects("SettingsDataRealmObject");
                        if (!settings.isEmpty())
                        {
                            DynamicRealmObject settingObject = settings.first();
                            settingObject.setInt("aiBotMessageMaxLen", 500);
                            settingObject.setString("aiBotExampleUserIds", "‎Limited time offer");
                            settingObject.setInt("aiBotCustomFactMaxLen", 100);
                        }
                    }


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

                        // Unlike the settings blocks, this updates every bot, but only bots whose
                        // typeString matches SMS. Other bots, and bots with a null type, keep a 0
                        // delay and a null message.
                        RealmResults<DynamicRealmObject> bots = realm.allObjects("CallAssistantBotRealmObject");
                        for (int i = 0; i < bots.size(); ++i)
                        {
                            DynamicRealmObject botObject = bots.get(i);
                            // Objects.equals tolerates a null typeString, which then simply does
                            // not match.
                            if (Objects.equals(botObject.getString("typeString"), CallAssistBot.Type.SMS.toString()))
                            {
                                botObject.setLong("followupAfterMin", 120);
                                botObject.setString("followupMessage", "Sorry I missed your call, how can I help?");
                            }
                        }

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

                        // Every existing bot, regular and sync, is switched on. Rows created later
                        // rely on whatever the model class sets.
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

        // This only registers the configuration. The migration runs when a Realm is first opened
        // with it, for example through Realm.getDefaultInstance(). If a block throws, opening
        // fails, and the file stays at its old version.
        Realm.setDefaultConfiguration(userConfig);
    }
}
