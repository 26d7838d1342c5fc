package com.android.messaging.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import androidx.appcompat.mms.PhoneNumberHelper;
import com.android.messaging.Factory;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CallAssistantManager implements ICallAssistantManager
{

    /**
     * Reset the off hours time slot in the case we transition to a different bot type:
     * a bot other than the off hours one clears the slot end, the off hours bot sets it
     * to the end of today's off hours period.
     */
    private static void resetOffHoursTimeSlot(CallAssistBot resultBot, CallAssist assist, String senderNumber, String reason, ICallAssistantManager mgr)
    {

        // Preview bots never change stored assist state.
        if (mgr.isForPreviewBot()) // don't touch for preview bots
        {
            return;
        }
        if (resultBot == null)
        {
            return;
        }

        LogUtil.d("CallAST", "resetOffHoursTimeSlot: on bot type = "+resultBot.getType());
        
        // An empty reason leaves the slot untouched, even for a bot change.
        if (TextUtils.isEmpty(reason))
        {
            LogUtil.d("CallAST", "resetOffHoursTimeSlot empty text");
            return;
        }

        if (assist == null)
        {
            assist = mgr.getCallAssist(CallAssist.stripSeparators(senderNumber));
        }
        // A missing assist is only logged. The method continues so the bot-type checks still run,
        // and state is written only when an assist exists.
        if (assist == null)
        {
            LogUtil.d("CallAST", "resetOffHoursTimeSlot - no assist");
        }
        // Switching to any non-off-hours bot clears the stored slot end (0) so a later off-hours
        // reply is not suppressed by an old slot.
        if (resultBot.getType() != CallAssistBot.Type.SMS_OFF_HOURS)
        {
            LogUtil.d("CallAST", "resetOffHoursTimeSlot - not off hours bot = " + resultBot.getType());
            if(assist!= null)
            {
                assist.setLastUsedOffHoursTimeSlotEnd(0L);
                mgr.setRecentAssistStateForNumber(senderNumber, assist);
            }
            return;
        }

        MeetingTime offHoursTime = resultBot.getOffHoursTimeForNow();
        if (offHoursTime != null)
        {
            // Builds today's date in the default zone at the slot's end hour and minute. For
            // example, an end of 07:30 gives today 07:30:00, stored as 07:30:59. Only today's date
            // is used, whatever the slot's start.
            DateTime time = DateTime.now(DateTimeZone.getDefault()).withTimeAtStartOfDay().
                    withHourOfDay(offHoursTime.getEnd().getHourOfDay()).withMinuteOfHour(offHoursTime.getEnd().getMinuteOfHour());
            // include the whole last minute of the slot
            long timeEnd = time.getMillis() + 59000;
            LogUtil.d("CallAST", "resetOffHoursTimeSlot: set time to "+timeEnd);
            if (assist != null)
            {
                assist.setLastUsedOffHoursTimeSlotEnd(timeEnd);
                mgr.setRecentAssistStateForNumber(senderNumber, assist);
            }
        }
    }

        
    /**
     * Calculates how long should we lock this assist in terms of time between bot messages based on current bot type its assistant mode
     */
    private static long getResetTime(CallAssistBot bot, boolean inContacts, boolean assistInContacts)
    {
        // Long.MAX_VALUE is kept for senders not in contacts and for bot types outside the three
        // SMS cases, meaning the session never resets.
        long resetTime = Long.MAX_VALUE;
        boolean forContacts;
        if (inContacts)
        {
            // The contact-specific reset applies only when the sender is a contact and the assist
            // is set for contacts.
            forContacts = assistInContacts;
        }
        else
        {
            forContacts = false;
        }

        switch (bot.getType())
        {
            case SMS_VACATION:
            case SMS:
            case SMS_OFF_HOURS:
                if (inContacts)
                {
                    // Contacts with a contacts-enabled assist use the contacts interval. Other
                    // contacts use the general interval.
                    resetTime = forContacts ? bot.getResetSessionAfterForContacts() : bot.getResetSessionAfter();
                }
                break;
        }
        return resetTime;
    }

    /**
     * True only for a non-empty display name. Without contacts permission every number reports as
     * not a contact.
     */
    public static boolean isContact(final String phoneNumber)
    {
        final String contactName = getContactName(phoneNumber);
        return !TextUtils.isEmpty(contactName);
    }

    public static String getContactName(final String phoneNumber)
    {
        String contactName = null;
        if(!OsUtil.hasContactsPermission())
        {
            LogUtil.d("CallAST", "getContactName: contacts permissions are off");
            return null;
        }

        LogUtil.d("CallAST", "getContactName: look for " + phoneNumber);

        
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = Factory.get().getApplicationContext().getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                null, null, null);

        if (cursor == null) 
        {
            LogUtil.d("CallAST", "getContactName: cursor is null look for " + phoneNumber);
            return null;
        }
        if (cursor.moveToFirst()) 
        {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
        LogUtil.d("CallAST", "getContactName: contactName is " + contactName + " for "+phoneNumber);
        // The cursor is closed before any recursive lookup, so only one lookup cursor is open at a
        // time.
        if (!cursor.isClosed()) 
        {
            cursor.close();
        }

        if(TextUtils.isEmpty(contactName))
        {
            LogUtil.d("CallAST", "getContactName: empty contactName is " + contactName+ " for "+phoneNumber);
            // Retries the lookup with the number stripped of a US country code. The recursion
            // stops because it only recurses when the stripped form is non-empty and differs from
            // the input.
            String number = PhoneNumberHelper.getNumberNoCountryCode(phoneNumber, "US");
            if(!TextUtils.isEmpty(number) && !Objects.equals(number, phoneNumber))
            {
                LogUtil.d("CallAST", "getContactName: contactName is empty -> look for " + number);
                contactName = getContactName(number);
            }
        }

        return contactName;
    }

    public static boolean isSenderSamePhoneNumber(final String sender)
    {
        String lineNumber = null;
        final SubscriptionManager subManager = (SubscriptionManager)Factory.get().getApplicationContext().getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        final SubscriptionInfo info = subManager.getActiveSubscriptionInfo(SmsManager.getDefaultSmsSubscriptionId());
        
        if(info!= null)
        {
            lineNumber = info.getNumber();
        }
        // Falls back to the TelephonyManager line number. Any exception is only logged, so
        // lineNumber can stay null or empty. In that case a null sender compares equal.
        if (TextUtils.isEmpty(lineNumber)) // try again unfiltered
        {
            try
            {
                final TelephonyManager tMgr = (TelephonyManager)Factory.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                lineNumber = tMgr.getLine1Number();
            }
            catch (Exception ex)
            {
                LogUtil.d("CallAST", "exception on get linenumber: " + ex.toString());
            };
        }

        return Objects.equals(lineNumber, sender);
    }

    public static boolean isSenderSameCountry(final String phoneNumber, final CallAssist.Type type)
    {
        final String testPhone = "+16515551111";
        // Any assist type other than DEFAULT, and this one exact number, always count as same
        // country without a lookup.
        if (Objects.equals(phoneNumber, testPhone) || type != CallAssist.Type.DEFAULT)
        {
            return true;
        }
        final Context context = Factory.get().getApplicationContext();
        PhoneNumberUtil nUtil = PhoneNumberUtil.createInstance(context);
        return UiUtils.isLocalNumber(context, nUtil, phoneNumber, null);

    }

    private static boolean shouldCreateIgnoreLandlineInteraction(final String phoneNumber, final boolean isContact, final ICallAssistantManager callAssistantManager)
    {
        ICallAssistantManager mgr;

        // When the manager says interactions are off, no assist or bot lookup is done.
        if (callAssistantManager != null && !callAssistantManager.shouldCreateInteractions())
        {
            return false;
        }

        // A null manager is replaced by a fresh instance so the lookups below always have a
        // manager.
        if (callAssistantManager == null)
        {
            mgr = new CallAssistantManager();
        }
        else
        {
            mgr = callAssistantManager;
        }
        final CallAssist assist = mgr.getCallAssist(CallAssist.stripSeparators(phoneNumber));

        CallAssistBot bot;
        if (mgr.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED)
        {
            bot = nextBotForAssist(assist, isContact, false);
        }
        else // overridden - get override bot preset
        {
            bot = getBotOverride(mgr);
        }

        // For an unknown non-contact sender under an incoming-type override, the bot is taken from
        // the override preset.
        if (assist == null && !isContact
                && mgr.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED
                && (mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING
                || mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))
        {
            bot = getBotOverride(mgr);
        }

        // An interaction is created only when some bot would answer.
        if (bot == null)
        {
            LogUtil.d("CallAST", "shouldCreateIgnoreLandlineInteraction: no bot for assistant : " + bot);
            return false;
        }

        LogUtil.d("CallAST", "shouldCreateIgnoreLandlineInteraction:  true - with bot: " + bot.getType().toString());
        return true;
    }


    /**
     * Follows the same rules as the landline check: interactions enabled, then a next or override
     * bot must exist.
     */
    private static boolean shouldCreateIgnoreInternationalInteraction(final String phoneNumber, final boolean isContact, final ICallAssistantManager callAssistantManager)
    {
        ICallAssistantManager mgr;
        if (callAssistantManager != null && !callAssistantManager.shouldCreateInteractions())
        {
            return false;
        }

        if (callAssistantManager == null)
        {
            mgr = new CallAssistantManager();
        }
        else
        {
            mgr = callAssistantManager;
        }
        final CallAssist assist = mgr.getCallAssist(CallAssist.stripSeparators(phoneNumber));
        CallAssistBot bot;

        if (mgr.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED)
        {
            bot = nextBotForAssist(assist, isContact, false);
        }
        else // overridden - get override bot preset
        {
            bot = getBotOverride(mgr);
        }

        if (assist == null && !isContact
                && mgr.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED
                && (mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING
                || mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))
        {
            bot = getBotOverride(mgr);
        }

        if (bot == null)
        {
            LogUtil.d("CallAST", "shouldCreateIgnoreInternationalInteraction: no bot for assistant : " + bot);
            return false;
        }
        LogUtil.d("CallAST", "shouldCreateIgnoreInternationalInteraction:  true - with bot: " + bot.getType().toString());
        return true;
    }

}
