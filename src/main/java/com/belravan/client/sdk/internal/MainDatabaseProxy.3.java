package com.belravan.client.sdk.internal;
import android.text.TextUtils;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfigurator;
import com.belravan.client.sdk.dataobjects.group.GroupSettingsTemplate;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.settings.SettingsDataRealmObject;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Proxy that keeps the local Realm settings record in step with the configuration the server
 * sends, and hands the result to the configurations proxy.
 */
public class MainDatabaseProxy extends Proxy
        implements IRealmDatabaseProxy {

    private Logger logger = new Logger(this);

    /**
     * Writes the server configurations into the stored settings record, then passes
     * the refreshed settings to the configurations proxy.
     *
     * @param configurations server configuration values
     * @param promoFooter    dynamic bot promo footer, stored only when not empty
     */
    void setupServerConfigurations(final Map<String, Object> configurations, final String promoFooter) {
        // All writes happen in one Realm transaction. If any step throws (a missing required key,
        // or a value that does not parse as a number), Realm cancels the transaction and rethrows,
        // so the stored settings keep their previous values and the configurations proxy is not
        // refreshed.
        getRealmInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                // Only one settings record is kept. The first one found is updated in place, and a
                // new one is created only on first run, so repeated calls never add a second
                // record.
                SettingsDataRealmObject settings = r.where(SettingsDataRealmObject.class).findFirst();
                if (settings == null) {
                    settings = r.createObject(SettingsDataRealmObject.class);
                }

                logger.d("-setupServerConfigurations-");
                // A version mismatch between server settings and the app is only logged. It never
                // stops the update, and the values below are still applied.
                if (configurations.containsKey("version")
                        && !configurations.get("version").equals(getAppVersion())) {

                    logger.d("-server settings version is " + configurations.get("version")
                            + " when app version is " + getAppVersion());
                }

                // A null or empty footer leaves whatever footer was stored earlier, so an empty
                // server value cannot wipe it.
                if (!Strings.isNullOrEmpty(promoFooter)) {
                    settings.setBotPromoFooterDynamic(promoFooter);
                }

                // config
                settings.setMaxUsersInGroup(Integer.parseInt(configurations.get("max_group_users").toString()));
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
                // The server sends payment amounts in hundredths. Dividing by 100.0f stores them
                // as a float amount, for example 1250 becomes 12.5f. The float divisor keeps the
                // fraction that integer division would drop.
                settings.setJobOfferMinPaymentAmount(Integer.parseInt(configurations.get("min_offer_payment_amount").toString()) / 100.0f);
                // Same hundredths rule as the minimum amount above, for example 500000 becomes
                // 5000.0f.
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
                // These string keys are cast, not parsed, so an absent key stores null instead of
                // failing the transaction.
                settings.setDefaultProfileBackgroundPicture((String) configurations.get("default_user_profile_bg_photo_url"));
                settings.setCustomerSupportId((String) configurations.get("customer_support_user_id"));
                settings.setDefaultCreateGroupTypeRaw((String) configurations.get("default_create_group_type"));
                settings.setGroupConnectionDelay(Integer.parseInt(configurations.get("group_connection_delay").toString()));
                settings.setTemporaryDisconnectedTimeout(Integer.parseInt(configurations.get("temporary_disconnected_timeout").toString()));
                // Media sharing defaults to enabled and is turned off only when the server sends
                // an explicit false value.
                settings.setMediaSharingEnabled(true);
                Object mediaSharingParam = configurations.get("enable_media_sharing");
                if (mediaSharingParam != null) {
                    if (mediaSharingParam instanceof Boolean) {
                        settings.setMediaSharingEnabled((Boolean) mediaSharingParam);
                    } else {
                        // A non-Boolean value must be a String. Boolean.parseBoolean gives true
                        // only for "true" in any letter case, so any other text, such as "yes" or
                        // "1", disables media sharing.
                        settings.setMediaSharingEnabled(Boolean.parseBoolean((String)mediaSharingParam));
                    }
                }

                // The photo sharing width and qualities are parsed as floats, so decimal values
                // such as "0.7" are accepted here, while the upload counts below must be whole
                // numbers.
                settings.setSharingPhotoMaxWidth(Float.parseFloat(configurations.get("group_photo_sharing_photo_width").toString()));
                settings.setSharingSmallPhotoQuality(Float.parseFloat(configurations.get("group_photo_sharing_small_photo_quality").toString()));
                settings.setSharingLargePhotoQuality(Float.parseFloat(configurations.get("group_photo_sharing_large_photo_quality").toString()));
                settings.setSharingUploadPhotosBehindNumber(Integer.parseInt(configurations.get("group_photo_sharing_upload_behind").toString()));
                settings.setSharingUploadPhotosAheadNumber(Integer.parseInt(configurations.get("group_photo_sharing_upload_ahead").toString()));
                settings.setLeftAloneAutoDisconnectTimeout(StructContentUtil.getInt(configurations, "auto_disconnect_when_left_alone_timeout"));
                settings.setLeftAloneOnOthersPhoneCallAutoDisconnectTimeout(StructContentUtil.getInt(configurations, "auto_disconnect_when_left_alone_on_phone_call_timeout"));
                settings.setLeftAloneOnOthersReconnectAutoDisconnectTimeout(StructContentUtil.getInt(configurations, "auto_disconnect_when_left_alone_on_reconnect_timeout"));
                settings.setAutoDisconnectTimeoutOnNeverLiveGroup(StructContentUtil.getInt(configurations, "auto_disconnect_group_user_timeout_sec"));
                settings.setCallFeedbackRingingPeriod(Integer.parseInt(configurations.get("call_feedback_ringing_period_sec").toString()));
                settings.setCallFeedbackMissedCallPeriod(Integer.parseInt(configurations.get("call_feedback_missed_call_period_sec").toString()));
                settings.setCallFeedbackTookActionDelay(Integer.parseInt(configurations.get("call_feedback_took_action_delay_sec").toString()));
                settings.setCallFeedbackMissedCallNotificationPeriod(Integer.parseInt(configurations.get("call_feedback_missed_call_notification_period_sec").toString()));
                settings.setConsolidatedNotificationRefreshTime(Integer.parseInt(configurations.get("consolidated_notification_refresh_time").toString()));

                // Optional keys. When a key is absent the previously stored value is kept instead
                // of being cleared.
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

                // Same Boolean-or-string handling as media sharing. When the key is absent the
                // stored flag is left unchanged, and no default is forced.
                Object showSuggestParam = configurations.get("contact_suggest_show");
                if (showSuggestParam != null) {
                    if (showSuggestParam instanceof Boolean) {
                        settings.setContactSuggestShow((Boolean) showSuggestParam);
                    } else {
                        settings.setContactSuggestShow(Boolean.parseBoolean((String)showSuggestParam));
                    }
                }

                // Unlike the optional keys above, these texts are required. A missing key throws
                // and cancels the transaction.
                settings.setContactSuggestPrimaryText(configurations.get("contact_suggest_primary_text").toString());
                settings.setContactSuggestButtonLabel(configurations.get("contact_suggest_button_label").toString());
                settings.setContactSuggestDisclaimerText(configurations.get("contact_suggest_disclaimer_text").toString());

                if (configurations.containsKey("taphire_download_link")) {
                    settings.setTaphireDownloadLink(configurations.get("taphire_download_link").toString());
                }

                if (configurations.containsKey("contactsapp_site_url")) {
                    settings.setContactsAppSiteLink(configurations.get("contactsapp_site_url").toString());
                }

                settings.setGuestUserEnabled(StructContentUtil.getBool(configurations, "guest_user_enabled"));
                settings.setGuessUserGeolocation(StructContentUtil.getBool(configurations, "guess_user_geolocation"));

                // Templates are parsed into plain objects now, but their Realm rows are created
                // only after the old template rows are cleared further down. That order keeps the
                // new rows from being deleted along with the old ones.
                List<GroupSettingsTemplate> groupTemplates = new ArrayList<>();
                List<Map> added = (List<Map>) configurations.get("group_settings");
                // A missing or empty "group_settings" list gives no templates, and both template
                // lists end up empty.
                if (added != null && added.size() > 0) {
                    for (Map json : added) {
                        GroupSettingsTemplate setting = GroupSettingsTemplate.from(json);
                        // Entries that GroupSettingsTemplate.from returns as null are skipped, so
                        // one unreadable entry does not drop the rest.
                        if (setting != null) {
                            groupTemplates.add(setting);
                        }
                    }
                }

                settings.setGroupListPageSize(Integer.parseInt(configurations.get("my_groups_page_size").toString()));
                settings.setGroupSearchPageSize(Integer.parseInt(configurations.get("search_groups_page_size").toString()));
                settings.setExploreGroupsPageSize(Integer.parseInt(configurations.get("explore_groups_page_size").toString()));
                settings.setMainExploreSectionGroupsLimit(Integer.parseInt(configurations.get("main_page_explore_section_limit").toString()));

                settings.setUserDirectoryPageSize(Integer.parseInt(configurations.get("user_directory_page_size").toString()));
                settings.setMessagingPageSize(Integer.parseInt(configurations.get("messaging_page_size").toString()));
                settings.setUserListAndSearchPageSize(Integer.parseInt(configurations.get("user_list_and_search_limit").toString()));
                settings.setShowUserMissedCallInGroupTimeLimit(Integer.parseInt(configurations.get("missed_call_view_limit_sec").toString()));
                settings.setBotRecommendedVendorsMaxCount(Integer.parseInt(configurations.get("bot_recommended_vendors_step_max_vendors").toString()));

                // Cast rather than parsed, so an absent key stores null.
                settings.setBotAssistantDownloadLink((String) configurations.get("assistant_download_link"));
                settings.setBotAssistantPlayStoreDownloadLink((String) configurations.get("assistant_android_download_link"));
                settings.setBotAssistantStopMessage((String) configurations.get("bot_stop_assistant_message"));
                settings.setBotAssistantStopMessageEmptyMenu((String) configurations.get("bot_stop_assistant_message_empty_menu"));

                settings.setBotPromoFooterMessage((String) configurations.get("bot_promo_footer_message"));
                settings.setAiBotChatFooterMessage((String) configurations.get("default_ai_bot_chat_footer"));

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

                settings.setSubscriptionTeaserMessage(configurations.get("subscription_teaser_message").toString());
                settings.setMiniWebsiteWarningDays(Integer.parseInt(configurations.get("mini_website_init_warning_days_before_expire").toString()));
                settings.setSampleThemeId(configurations.get("mini_website_sample_theme_id").toString());

                settings.setAiBotMessageMaxLen(Integer.parseInt(configurations.get("ai_bot_message_max_len").toString()));
                if (configurations.containsKey("ai_bot_example_user_ids")) {
                    // The list of ids is kept as one string joined with ";". For example, ["a",
                    // "b"] is stored as "a;b".
                    settings.setAiBotExampleUserIds(TextUtils.join(";", StructContentUtil.getListOfStrings(configurations, "ai_bot_example_user_ids")));
                }
                settings.setAiBotCustomFactMaxLen(Integer.parseInt(configurations.get("ai_bot_custom_fact_max_len").toString()));
                settings.setAiBotCustomFactsMaxCount(Integer.parseInt(configurations.get("ai_bot_custom_facts_max_len").toString()));

                settings.setProductServicesTitleMaxLength(Integer.parseInt(configurations.get("product_and_service_title_max_len").toString()));
                settings.setProductServicesDescriptionMaxLength(Integer.parseInt(configurations.get("product_and_service_description_max_len").toString()));

                // clean and recrete everything
                r.clear(GroupSettingsTemplateBoolValueRealmObject.class);
                r.clear(GroupSettingsBoolTemplateRealmObject.class);
                r.clear(GroupSettingsTemplateStringValueRealmObject.class);
                r.clear(GroupSettingsStringTemplateRealmObject.class);
                r.clear(MimeTypeFileDescriptionRealmObject.class);

                // Each extension-to-icon pair is stored as one text/value row. The key goes in the
                // text and the icon in the value.
                if (configurations.containsKey("extension_to_icon")) {
                    Map<String, String> data = (Map) configurations.get("extension_to_icon");
                    // An empty map creates no rows and does not call the list setter.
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

                if (configurations.containsKey("mimetype_to_file_type")) {
                    // Each value is a nested map that setupFromSettings turns into one mime-type
                    // description row, keyed by the mime type.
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

                if (configurations.containsKey("supported_files_mimetypes")) {
                    // Stored as a single string joined with ";", the same way as the AI bot
                    // example ids.
                    settings.setSupportedFileTypes(
                            TextUtils.join(";", StructContentUtil.getListOfStrings(configurations, "supported_files_mimetypes")));
                }

                if (configurations.containsKey("supported_media_mimetypes")) {
                    settings.setSupportedMediaTypes(
                            TextUtils.join(";", StructContentUtil.getListOfStrings(configurations, "supported_media_mimetypes")));
                }

                if (configurations.containsKey("client_overrides")) {
                    Map<String, Object> clientOverrides = (Map) StructContentUtil.getMap(configurations, "client_overrides");
                    // Client overrides are kept as raw JSON text produced by the shared Gson
                    // instance, so any nested structure survives without needing a dedicated Realm
                    // class.
                    settings.setLiveConfiguratorRaw(SettingsLiveConfigurator.sGson.toJson(clientOverrides, Map.class));
                }

                settings.setSocialShareImageHeaderEN(configurations.get("social_share_image_header_en").toString());
                settings.setSocialShareImageHeaderRO(configurations.get("social_share_image_header_ro").toString());
                settings.setSocialShareImageHeaderHE(configurations.get("social_share_image_header_he").toString());

                settings.setSocialShareImageCardEN(configurations.get("social_share_image_card_en").toString());
                settings.setSocialShareImageCardRO(configurations.get("social_share_image_card_ro").toString());
                settings.setSocialShareImageCardHE(configurations.get("social_share_image_card_he").toString());

                // The share-link keys are read into the share image fields for each language. One
                // required key is read for each language.
                settings.setGrowNetworkShareImageEN(configurations.get("fb_vendor_share_link").toString());
                settings.setGrowNetworkShareImageRO(configurations.get("fb_vendor_share_link_ro").toString());
                settings.setGrowNetworkShareImageHE(configurations.get("fb_vendor_share_link_he").toString());

                settings.setSocialPostTextMaxLength(Integer.parseInt(configurations.get("social_post_text_max_len").toString()));
                settings.setSocialCommentTextMaxLength(Integer.parseInt(configurations.get("social_comment_text_max_len").toString()));
                settings.setSocialLinksMaxCount(Integer.parseInt(configurations.get("social_post_links_max_len").toString()));
                settings.setSocialMediaMaxCount(Integer.parseInt(configurations.get("social_post_media_max_len").toString()));
                settings.setSocialBusinessCategoriesMaxCount(Integer.parseInt(configurations.get("social_post_business_categories_max_len").toString()));
                settings.setSocialPostTitleMaxLength(Integer.parseInt(configurations.get("social_project_post_title_max_len").toString()));

                settings.setBotGreetingMessageMaxLength(Integer.parseInt(configurations.get("bot_greeting_message_max_len").toString()));
                settings.setBotMessageMaxLength(Integer.parseInt(configurations.get("bot_step_message_max_len").toString()));
                settings.setBotStepItemLabelMaxLength(Integer.parseInt(configurations.get("bot_choice_step_item_label_max_len").toString()));
                settings.setBotEventTypeNameMaxLength(Integer.parseInt(configurations.get("event_type_name_max_len").toString()));
                settings.setBotEventTypeDescriptionMaxLength(Integer.parseInt(configurations.get("event_type_description_max_len").toString()));

                settings.setMassMessagesRecipientsMaxLength(Integer.parseInt(configurations.get("bulk_messages_recipients_max_len").toString()));

                // Bool and string templates go into separate lists, chosen by the runtime type of
                // the default value. Any non-Boolean default is stored as a string template.
                RealmList<GroupSettingsBoolTemplateRealmObject> boolTemplates = new RealmList<>();
                RealmList<GroupSettingsStringTemplateRealmObject> stringTemplates = new RealmList<>();
                // The index counts every parsed template, including those skipped for a null
                // default. That preserves the server order across both lists. For example,
                // templates [bool, null, string] get positions 0 and 2.
                int i = 0;
                for (GroupSettingsTemplate t : groupTemplates) {
                    Object defaultValue = t.getDefaultValue();
                    // A template without a default value is not stored at all, but it still uses
                    // up a position.
                    if (defaultValue != null) {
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
                // Both lists are replaced on every call, even when they are empty, so templates
                // from an earlier configuration never remain.
                settings.setGroupSettingsBoolTemplates(boolTemplates);
                settings.setGroupSettingsStringTemplates(stringTemplates);

                if (configurations.containsKey("tutorial_videos")) {
                    // Tutorial videos are stored as text/value rows, in the same way as the
                    // extension icons. An empty map leaves the tutorials list unset.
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
        // This runs only after executeTransaction has returned. At that point the writes are
        // committed, and the settings passed on reflect this update.
        logger.d("-setupServerConfigurations setupSettingsData-");
        ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).setupSettingsData(getSettings());
    }
}
