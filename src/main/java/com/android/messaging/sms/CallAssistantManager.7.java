package com.android.messaging.sms;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.BidiFormatter;
import android.text.TextUtils;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.assistant.ManageAssistEditorViewWorkingHoursFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds assistant reply texts from bot steps. The assistance type decides which sub-steps are
 * hidden by shouldSkipStepForApp, and it decides the WhatsApp bold opening.
 */
public class CallAssistantManager implements ICallAssistantManager {

    protected CallAssist.Type assistanceType = CallAssist.Type.DEFAULT;

    /**
     * Returns the message bodies in send order. The welcome message, when added, comes first and
     * the step text comes last. FORM and LEAVE_MESSAGE steps return early with a single body and
     * skip the footer logic. menuNum indexes step.getSteps() for FORM, so it must be in range when
     * isFirstCall is false.
     */
    public static List<String> getStringBuilderFromStep(CallAssistStep step,
                                                        CallAssistBot bot, boolean isFirstCall,
                                                        boolean skipWelcomeMessage,
                                                        boolean isSending,
                                                        boolean skipDefaultFooter,
                                                        int menuNum,
                                                        String phoneNumber,
                                                        FirebaseAnalytics firebaseAnalytics,
                                                        boolean msg7dAlreadySent,
                                                        boolean isOnZero,
                                                        ICallAssistantManager callAssistantManager) {
        List<String> bodies = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        LogUtil.d("CallAST", "getStringBuilder: with start=" + isFirstCall + "; skipWelcome=" + skipWelcomeMessage + " for number: " + phoneNumber);
        LogUtil.d("CallAST", "getStringBuilder: bot type = " + (bot != null ? bot.getType() : null) + " for number: " + phoneNumber);
        // The welcome message is only considered on the first call of a conversation, and only
        // when the bot has a non-empty one.
        if (isFirstCall && !skipWelcomeMessage
                && bot != null && !TextUtils.isEmpty(bot.getWelcomeMessage())) {

            Map<String, Object> callAssistSettings = callAssistantManager.getCallAssistSettings();
            // "assistantWS" holds the numbers that already received the welcome. The list is
            // copied, so the stored settings list is only changed through setCallAssistSettings.
            List<String> numList = (List<String>) callAssistSettings.get("assistantWS");
            List<String> list = numList != null ? new ArrayList<>(numList) : new ArrayList<>();
            boolean alreadySentMsg = list.contains(phoneNumber);

            LogUtil.d("CallAST", "getStringBuilder: bot welcomeMessage not empty -> before check for if already sent is number already in list " + !alreadySentMsg +
                    "; isOnZero=" + isOnZero + " for number " + phoneNumber);
            // The welcome is suppressed only when the number is already recorded and isOnZero is
            // true. Mass-messaging bots always send it.
            if ((!alreadySentMsg || !isOnZero)
                    || bot.getType() == CallAssistBot.Type.MASS_MESSAGING) {
                LogUtil.d("CallAST", "getStringBuilder: add welcome for number: " + phoneNumber);

                // The preview number used by getRootMenuFullText is never recorded, so previews do
                // not mark any number as welcomed. An already recorded number is not added twice.
                if (!Objects.equals(phoneNumber, "+16500000000") && !alreadySentMsg) {
                    list.add(phoneNumber);
                    callAssistSettings.put("assistantWS", list);
                    callAssistantManager.setCallAssistSettings(callAssistSettings);
                }

                bodies.add(bot.getWelcomeMessage());
                // Each likely-pro bot type is reported at most once. It is removed from the stored
                // set after the check, whether or not the event fired.
                Set<CallAssistBot.Type> likelyProBotTypes = BuglePrefs.getAppPrefs().getLikelyProBotTypes();
                if (callAssistantManager.shouldReportAnalytics() && firebaseAnalytics != null
                        && likelyProBotTypes.contains(bot.getType())
                        && OsUtil.hasContactsPermission()) {

                    Context context = Factory.get().getApplicationContext();
                    Cursor cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER, null, null);
                    // The cursor is closed right after counting so it does not leak. Only contacts
                    // with a phone number are counted.
                    int contactsCount = cur.getCount();
                    cur.close();
                    // The event fires only at 200 or more contacts. With 199 contacts the type is
                    // still removed, and it is not reported later.
                    if (contactsCount >= 200) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cond_t", 2);
                        bundle.putInt("inc_count",
                                BuglePrefs.getAppPrefs().getLastScanUniqIncomingCallsCount());
                        bundle.putInt("c_size", contactsCount);
                        firebaseAnalytics.logEvent("likely_pro_4", bundle);
                        AppEventsLogger logger = AppEventsLogger.newLogger(context);
                        logger.logEvent("likely_pro_4", null);
                    }
                    likelyProBotTypes.remove(bot.getType());
                    BuglePrefs.getAppPrefs().setLikelyProBotTypes(likelyProBotTypes);
                }
            }


        }
        if (step.getType() == CallAssistStep.Type.FORM) {
            // A FORM that has reached its end sends only the closing message.
            if (step.isEndOfConversation(menuNum)) {
                stringBuilder.append(step.getClosingMessage());
                bodies.add(stringBuilder.toString());
                return bodies;
            }
            // On later FORM replies, only the name of the sub-step selected by menuNum is sent,
            // with no menu around it.
            if (!isFirstCall) {
                stringBuilder.append(step.getSteps().get(menuNum).getName());
                bodies.add(stringBuilder.toString());
                return bodies;
            }
        }
        // LEAVE_MESSAGE never builds a menu. It sends either its closing or its opening message.
        if (step.getType() == CallAssistStep.Type.LEAVE_MESSAGE) {
            if (step.isEndOfConversation(menuNum)) {
                stringBuilder.append(step.getClosingMessage());
                bodies.add(stringBuilder.toString());
                return bodies;
            }
            stringBuilder.append(step.getOpeningMessage());
            bodies.add(stringBuilder.toString());
            return bodies;
        }

        Locale currentLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
        BidiFormatter bidiFormatter = BidiFormatter.getInstance(currentLocale);

        boolean assistantOfWhatsApp = callAssistantManager.getAssistantAppType() == CallAssist.Type.WHATSAPP ||
                callAssistantManager.getAssistantAppType() == CallAssist.Type.WHATSAPP_BUSINESS;

        // WhatsApp renders *text* as bold, so the first-call opening is bolded there. It is
        // wrapped for bidi first, so a right-to-left text does not break the asterisks.
        String openingMessage = isFirstCall && assistantOfWhatsApp && !TextUtils.isEmpty(step.getOpeningMessage())
                ? String.format(currentLocale, "*%s*", bidiFormatter.unicodeWrap(step.getOpeningMessage())) : step.getOpeningMessage();


        // Sending, previewing and mass messaging all use a minimal footer. In that case no stop
        // line is added, and the promo footer gets a reduced item count.
        boolean minimalFooter = isSending | (callAssistantManager.isForPreviewBot()
                || bot.getType() == CallAssistBot.Type.MASS_MESSAGING);
        // A step that depends on a user field replaces the opening message completely, including
        // the WhatsApp bolding applied above.
        if (step.hasTypeDepOnUserField()) {
            User user = UiUtils.getSdkProxy().loggedInUser();
            openingMessage = step.getAssistantUserFieldTypeValue(user, currentLocale);
        }
        // On the first call, a root step whose sub-steps are all unknown or all skipped for this
        // app is sent as the empty-menu stop text plus an optional footer, without an opening
        // message.
        if (isFirstCall) {
            boolean checkIfHasSubSteps = true;
            for (CallAssistStep sstep : step.getSteps()) {
                if (sstep.isUnknown()) {
                    continue;
                }
                if (!callAssistantManager.shouldSkipStepForApp(sstep)) {
                    checkIfHasSubSteps = false;
                    break;
                }
            }
            if (checkIfHasSubSteps) {
                if (!minimalFooter) {
                    String textStopEmptyMenu = UiUtils.getConfigurationsProxy().getBotAssistantStopMessageEmptyMenu();
                    // A remote configuration value takes precedence, and the bundled string is
                    // used when it is absent.
                    if (textStopEmptyMenu == null) {
                        textStopEmptyMenu =
                                Factory.get().getApplicationContext().getResources().getString(R.string.stop_assistant_message_empty_menu);
                    }
                    stringBuilder.append(textStopEmptyMenu);
                }
                if (!skipDefaultFooter && !callAssistantManager.skipsPromoteFooter(bot.getType())) {
                    if (!minimalFooter) {
                        // The separator is only needed when the stop text was written before it.
                        stringBuilder.append("\n\n");
                    }
                    stringBuilder.append(Factory.get().getApplicationContext().getResources().getString(R.string.assistant_combine_line));
                    stringBuilder.append("\n\n");

                    stringBuilder.append(promoteFooter(callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT
                                    ? UiUtils.getConfigurationsProxy().getPromoFooterDynamic()
                                    : String.format(currentLocale, "%s %s",
                                    Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_footer_link_prefix),
                                    "get.assistant.example"),
                            minimalFooter ? 1 : 2));
                }
                // With a minimal footer and a skipped promo footer, the builder stays empty. In
                // that case nothing is added and no analytics or prefs are updated.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    bodies.add(stringBuilder.toString());
                    onPostBuiltString(isFirstCall, phoneNumber, firebaseAnalytics, msg7dAlreadySent, callAssistantManager, stringBuilder.toString());
                }

                return bodies;
            }
        }

        Resources resources = Factory.get().getApplicationContext().getResources();
        if (step.getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
            User user = UiUtils.getSdkProxy().loggedInUser();
            // A guest or missing user, or meetings that are not set up, get a fixed notice instead
            // of a scheduling link. The user is only dereferenced after this check.
            if (!UiUtils.isUserExistsOrGuestOnSingleSim() || BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
                stringBuilder.append(resources.getString(R.string.assistant_meeting_not_setup));
                bodies.add(stringBuilder.toString());
                return bodies;
            }
            if (!TextUtils.isEmpty(user.getSchedulePageUrl())) {
                // A space is added only when there is already opening text to separate from the
                // link.
                openingMessage += (TextUtils.isEmpty(openingMessage) ? "" : " ");
                openingMessage += user.getBase64SchedulePageUrl(CallAssist.stripSeparators(phoneNumber), BuglePrefs.getAppPrefs().getCurrentLocale());
            }
        } else if (step.getType() == CallAssistStep.Type.POST_REVIEW) {
            if (!TextUtils.isEmpty(bot.getUserReviewUrl())) {
                openingMessage += (TextUtils.isEmpty(openingMessage) ? "" : " ");
                openingMessage += bot.getBase64VendorReviewUrl(phoneNumber, BuglePrefs.getAppPrefs().getCurrentLocale());
            }
        } else if (step.getType() == CallAssistStep.Type.VIEW_REVIEWS ||
                step.getType() == CallAssistStep.Type.VIEW_BUSINESS_PROFILE) {

            // The profile card is assembled in this order: business name, up to 3 categories,
            // rating, phone, and then the opening message with the profile link. Blank-line
            // separators are placed only between the parts that are present.
            String openingMessageAccented = "";
            if (!TextUtils.isEmpty(bot.getUserBusinessName())) {
                openingMessageAccented += TextUtils.isEmpty(openingMessageAccented) ? "" : "\n";
                openingMessageAccented += bot.getUserBusinessName();
            }

            if (!bot.getUserCategories().isEmpty()) {
                // For example, five categories give "A, B, C". The plural label is chosen by the
                // full count, here 5, and not by the 3 shown.
                int size = Math.min(bot.getUserCategories().size(), 3);
                String categories = TextUtils.join(", ",
                        Lists.transform(bot.getUserCategories().subList(0, size),
                                BusinessCategory.GET_NAME).toArray());
                openingMessageAccented += (TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n") +
                        String.format(currentLocale, "%s:\n%s", (bot.getUserCategories().size() > 1
                                ? resources.getString(R.string.assistant_menu_categories)
                                : resources.getString(R.string.assistant_menu_category)), bidiFormatter.unicodeWrap(categories));
            }

            // The rating line is shown only when there is both a rating and at least one rating.
            // The number of stars is the rating rounded down, capped at 5, with at least one star.
            // For example, a 3.7 rating gives three stars.
            if (bot.getUserStarRating() > 0 && bot.getUserRatingsCount() > 0) {
                openingMessageAccented += TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n";
                String reviewLabel = "";
                if (bot.getUserStarRating() >= 2) {
                    reviewLabel += "\u2b50\u2b50";
                } else {
                    reviewLabel += "\u2b50";
                }
                if (bot.getUserStarRating() >= 3) {
                    reviewLabel += "\u2b50";
                }
                if (bot.getUserStarRating() >= 4) {
                    reviewLabel += "\u2b50";
                }
                if (bot.getUserStarRating() >= 5) {
                    reviewLabel += "\u2b50";
                }
                reviewLabel += " ";
                reviewLabel += String.format(resources.getString(R.string.assistant_reviews_text), bot.getUserStarRating(), bot.getUserRatingsCount());
                openingMessageAccented += String.format(currentLocale, "%s: %s",
                        resources.getString(R.string.assistant_menu_rating), bidiFormatter.unicodeWrap(reviewLabel));
            }

            if (!TextUtils.isEmpty(bot.getUserPhoneNumber())) {
                openingMessageAccented += (TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n") +
                        String.format(currentLocale, "%s: %s",
                                resources.getString(R.string.assistant_menu_phone),
                                bidiFormatter.unicodeWrap(UiUtils.getDisplayableNumberByNumber(CallAssist.stripSeparators(bot.getUserPhoneNumber()), phoneNumber)));
            }
            // This uses the raw step opening message, not the possibly bolded openingMessage. Any
            // earlier opening text is replaced by the card.
            String openingMessageLink = String.format(currentLocale, "%s\n%s", step.getOpeningMessage(), bidiFormatter.unicodeWrap(bot.getUserProfileUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale())));
            openingMessageAccented += (TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n") + openingMessageLink;
            openingMessage = openingMessageAccented;
        } else if (step.getType() == CallAssistStep.Type.VIEW_WHATSAPP_NEW) {
            // The wa.me link needs digits only. For example, "+1 650-555-0100" becomes
            // "16505550100".
            String whatsAppLink = String.format("https://wa.me/%s",
                    CallAssist.stripSeparators(step.getPhoneNumber()).replace("+", ""));
            openingMessage = ((!TextUtils.isEmpty(openingMessage) ? bidiFormatter.unicodeWrap(openingMessage) + " " : "") + whatsAppLink);
        } else if (step.getType() == CallAssistStep.Type.VIEW_DEAL) {
            // If openingMessage is null, this string concatenation yields a literal "null" prefix.
            openingMessage += String.format(resources.getString(R.string.assistant_deal_name_format_text), bidiFormatter.unicodeWrap(step.getName()));
            openingMessage += !TextUtils.isEmpty(step.getDealDescription()) ? "\n\n" +
                    String.format(resources.getString(R.string.assistant_deal_desc_format_text), bidiFormatter.unicodeWrap(step.getDealDescription())) : "";
            openingMessage += step.getDealExpiration() != null ? "\n\n" +
                    String.format(resources.getString(R.string.assistant_deal_exp_format_text),
                            DateFormatUtils.getDateFormat("MMM dd, yyyy").format(step.getDealExpiration().toDate())) : "";
        } else if (step.getType() == CallAssistStep.Type.RECOMMENDED_VENDORS) {
            List<RecommendedVendor> vendors = UiUtils.getDatabaseProxy().loadAssistRecommendedVendors();
            // Each vendor adds three lines: the name, its categories, and a displayable phone
            // number relative to the caller.
            for (RecommendedVendor vendor : vendors) {
                openingMessage += "\n\n" + bidiFormatter.unicodeWrap(vendor.getName());
                openingMessage += "\n" + bidiFormatter.unicodeWrap(vendor.getCategoriesNames());
                String stripNum = CallAssist.stripSeparators(vendor.getPhone());
                openingMessage += "\n" + bidiFormatter.unicodeWrap(UiUtils.getDisplayableNumberByNumber(stripNum, phoneNumber));
            }


        }

        MeetingSetup meetingsSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        List<CallAssistStep> titleSteps = new ArrayList<>(step.getSteps());
        boolean isMenu = step.getType() == CallAssistStep.Type.SUBMENU;

        // Working hours count as set up once any configured weekday has at least one time slot.
        // Without that, only the not-set-up notice is sent.
        if (step.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS) {
            boolean isWorkingSetup = false;
            for (int i = 0; i < meetingsSetup.getWeekdays().size(); i++) {
                Integer weekday = meetingsSetup.getWeekdays().get(i);
                List<MeetingTime> times = meetingsSetup.getTimes().get(weekday);
                if (times != null && !times.isEmpty()) {
                    isWorkingSetup = true;
                    break;
                }
            }
            if (!isWorkingSetup) {
                stringBuilder.append(resources.getString(R.string.assistant_working_hours_not_setup));
                bodies.add(stringBuilder.toString());
                return bodies;
            }

            // Working hours render generated lines instead of the step's own sub-steps.
            titleSteps = ManageAssistEditorViewWorkingHoursFragment.generateWorkingHoursSteps(Factory.get().getApplicationContext(), step, false);


        }

        if (!TextUtils.isEmpty(openingMessage)) {
            stringBuilder.append(openingMessage);
        }

        // Working hours and LIST steps show plain lines without "N." numbering.
        boolean noNumberingMenu = step.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS || step.getType() == CallAssistStep.Type.LIST;

        if (!titleSteps.isEmpty() && !TextUtils.isEmpty(openingMessage)) {
            stringBuilder.append("\n");
        }

        PhoneUtils phoneUtils = PhoneUtils.get(PhoneUtils.getDefaultOrSignedSubId());
        // When no fake carrier is set, the carrier name is queried, but the result is not used.
        String simName = BuglePrefs.getAppPrefs().useFakeATnTCarrier();
        if (TextUtils.isEmpty(simName)) {
            phoneUtils.getCarrierName();
        }

        int counter = 0;
        boolean hasStopREservedMenuOption = false;
        boolean hasGetNewMenu = false;

        for (CallAssistStep subStep : titleSteps) {

            if (subStep.isUnknown()) {
                continue;
            }

            if (callAssistantManager.shouldSkipStepForApp(subStep)) {
                continue;
            }

            // The counter includes only the sub-steps that are shown, so the numbers stay
            // consecutive after unknown or skipped entries.
            counter++;
            if (stringBuilder.length() > 0) stringBuilder.append("\n");

            if (noNumberingMenu) {
                stringBuilder.append(bidiFormatter.unicodeWrap(subStep.getName()));
            } else {
                stringBuilder.append(String.format(currentLocale, "%d.  %s", counter, bidiFormatter.unicodeWrap(subStep.getName())));
            }
            if (!hasStopREservedMenuOption) {
                hasStopREservedMenuOption = subStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
            }
            if (!hasGetNewMenu) {
                hasGetNewMenu = subStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
            }
        }

        // Non-root submenus get a trailing "back" entry numbered one past the last item. For
        // example, three items give "4.  back".
        if (isMenu && !isFirstCall && counter > 0) {
            stringBuilder.append("\n");
            stringBuilder.append(String.format(currentLocale, "%d.  %s", counter + 1,
                    resources.getString(R.string.back_assistant_message)));

        } else if (isFirstCall) {
            // A stop option is added on the root menu unless the menu already contains one or the
            // footer is minimal. It reuses the last item's number, not counter + 1. With zero
            // items, the empty-menu text is used without a number.
            if (!hasStopREservedMenuOption && !minimalFooter) {
                stringBuilder.append("\n");
                boolean stopMsgEmpty = counter == 0;
                String stopText = stopMsgEmpty ? UiUtils.getConfigurationsProxy().getBotAssistantStopMessageEmptyMenu() : UiUtils.getConfigurationsProxy().getBotAssistantStopMessage();
                if (stopText == null) {
                    stopText =
                            Factory.get().getApplicationContext().getResources()
                                    .getString(stopMsgEmpty ?
                                            R.string.stop_assistant_message_empty_menu : R.string.stop_assistant_message);
                }
                stringBuilder.append(stopMsgEmpty ? stopText : String.format(currentLocale, "%d.  %s", counter, stopText));
            }

            if (!skipDefaultFooter && !callAssistantManager.skipsPromoteFooter(bot.getType())) {
                stringBuilder.append("\n\n");

                stringBuilder.append(Factory.get().getApplicationContext().getResources().getString(R.string.assistant_combine_line));
                stringBuilder.append("\n\n");
                // The item count passed here is counter + 1. For the DEFAULT type the footer text
                // comes from configuration. For other types it is the prefix followed by the fixed
                // link host.
                stringBuilder.append(promoteFooter(
                        callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT
                                ? UiUtils.getConfigurationsProxy().getPromoFooterDynamic()
                                : String.format(currentLocale, "%s %s",
                                Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_footer_link_prefix), "get.assistant.example"),
                        counter + 1));
            }
        }

        String text = stringBuilder.toString();

        // Analytics and the "menu sent once" flag run only for non-empty first-call texts.
        onPostBuiltString(isFirstCall, phoneNumber, firebaseAnalytics, msg7dAlreadySent, callAssistantManager, text);

        bodies.add(text);
        return bodies;
    }

    private static void onPostBuiltString(boolean isFirstCall, String phoneNumber, FirebaseAnalytics firebaseAnalytics,
                                          boolean msg7dAlreadySent, ICallAssistantManager callAssistantManager, String text) {
        if (isFirstCall && !TextUtils.isEmpty(text)) {
            if (callAssistantManager.shouldReportAnalytics()) {
                reportOnRootMenuSent(firebaseAnalytics, phoneNumber, msg7dAlreadySent, callAssistantManager);
            }
            // Preview managers never set the "menu sent once" flag, so previews do not count as a
            // real send.
            if (!(callAssistantManager instanceof CallAssistPreviewManager)) {
                BuglePrefs.getAppPrefs().setUserSentAssistantMenuOnce(true);
            }
        }
    }

    @Override
    public boolean shouldSkipStepForApp(CallAssistStep subStep) {
        // The DEFAULT type shows every sub-step.
        if (assistanceType == CallAssist.Type.DEFAULT) {
            return false;
        }
        // WhatsApp-based assistants hide the WhatsApp-link sub-steps.
        return (subStep.getType() == CallAssistStep.Type.VIEW_WHATSAPP ||
                subStep.getType() == CallAssistStep.Type.VIEW_WHATSAPP_NEW) &&
                (assistanceType == CallAssist.Type.WHATSAPP || assistanceType == CallAssist.Type.WHATSAPP_BUSINESS);
    }

    /**
     * Renders the root menu with a preview manager and the preview number. This keeps the welcome
     * list and the "sent once" flag unchanged. maxItems caps the number of sub-steps. The root
     * step is copied, so the bot's own first step keeps its full list.
     */
    public static String getRootMenuFullText(CallAssistBot bot, int maxItems, boolean skipWelcomeMessage, boolean isSending, boolean skipDefaultFooter) {
        ICallAssistantManager callAssistantManager = new CallAssistPreviewManager();
        CallAssistStep firstStep = bot.getFirstStep();
        CallAssistStep tmp = new CallAssistStep(firstStep);
        tmp.setSteps(new ArrayList<>(tmp.getSteps().subList(0, Math.min(maxItems, tmp.getSteps().size()))));

        List<String> bodies = getStringBuilderFromStep(tmp,
                bot, true, skipWelcomeMessage, isSending, skipDefaultFooter, -1, "+16500000000", null, false, false, callAssistantManager);
        return combineMessages(bodies);
    }
}
