package com.android.messaging.sms;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.messaging.BugleApplication;
import com.android.messaging.Factory;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.PhoneUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import java.util.Objects;

public class CallAssistantManager implements
        ICallAssistantManager {

    public static class CallServiceReceiver extends BroadcastReceiver {

        /**
         * Scans the ten newest call-log rows for the last call with yourNumber. Missed or rejected
         * calls are matched when missed_call is set, otherwise incoming or outgoing calls. The
         * one-element arrays receive the duration, the end time in milliseconds and the
         * subscription id, and each is skipped when null. Returns the canonical number, "-1" when
         * the subscription cannot be matched, or "-2" when no subscription is registered.
         */
        private static String getLastReceivedCallYourNumber (String yourNumber, int callState, boolean missed_call, long[] duration, long[] callEndTimestampMillisOutput, int[] subIdOutput) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");

            boolean dualSim = false;
            if (PhoneUtils.getDefault().getActiveSubscriptionCount() > 1)
                dualSim = true;
            
            int usedSubId = PhoneUtils.getDefault().getDefaultSmsSubscriptionId();

            // On a single-SIM device the default SMS subscription is always reported, whether or
            // not a matching row is found. The call log is only read when duration or timestamp
            // output is requested.
            if (!dualSim) {
                LogUtil.d("CallAST", "glrcyn: is not dual sim for " + yourNumber);
                PhoneUtils phoneUtils = PhoneUtils.get(usedSubId);
                String compareYourNumber = phoneUtils.getCanonicalBySimLocale(yourNumber);
                if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() == -1)
                    BugleApplication.initializeAssistantSubId();

                // When both outputs are null, the cursor is never closed on this path.
                if (duration != null || callEndTimestampMillisOutput != null) {
                    if (c != null) {
                        String phNumber;
                        int phType;

                        int i = 0;
                        while (c.moveToNext() && i < 10) {
                            i++;
                            phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                            phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                            String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                            long callDuration = c.getLong(c.getColumnIndex(CallLog.Calls.DURATION));

                            if (missed_call && (phType == CallLog.Calls.MISSED_TYPE || phType == CallLog.Calls.REJECTED_TYPE) ||
                            !missed_call && (phType == CallLog.Calls.INCOMING_TYPE || phType == CallLog.Calls.OUTGOING_TYPE)) {
                                String parsedPhNumberMatching;
                                if (!TextUtils.isEmpty(callCountryIso))
                                    parsedPhNumberMatching = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                                else
                                    parsedPhNumberMatching = phoneUtils.getCanonicalBySimLocale(phNumber);

                                String objectParsedPhNumberMatching = CallAssist.stripSeparators(parsedPhNumberMatching);
                                if (Objects.equals(objectParsedPhNumberMatching, compareYourNumber)) {
                                    if (duration != null)
                                        duration[0] = callDuration;
                                    if (callEndTimestampMillisOutput != null) {
                                        long now = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
                                        // the call log date is sometimes stored in seconds
                                        if (String.valueOf(now).length() < 13) {
                                            now *= 1000;
                                        }
                                        callEndTimestampMillisOutput[0] = now;
                                    }
                                    break;
                                } else {
                                    LogUtil.d("CallAST", "glrcyn wl: diff number " + objectParsedPhNumberMatching + " (search num: " + compareYourNumber + ")");
                                }
                            } else {
                                LogUtil.d("CallAST", "glrcyn wl: invalid data with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ")");
                            }
                        }
                        c.close();
                    }
                }
                if (subIdOutput != null)
                    subIdOutput[0] = usedSubId;
                // compareYourNumber is stripped again here; the comparison above used the
                // unstripped value.
                return CallAssist.stripSeparators(compareYourNumber);
            }

            TelephonyManager telephonyManager = (TelephonyManager) Factory.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            PhoneUtils phoneUtils;
            boolean missedCallFound = false;
            long finalReceivedCallMillis = 0L;
            String finalPhoneNumberMatching = null;
            long finalDuration = 0L;

            LogUtil.d("CallAST", "glrcyn: before while loop for " + yourNumber + " : missed_call=" + missed_call);
            int i = 0;
            int accId = -1;
            while (c != null && c.moveToNext() && i < 10) {
                i++;
                String phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                String sid = c.getString(c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID));
                int phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                // The duration is overwritten on every row, so without a match it holds the last
                // row read, not the matched one.
                finalDuration = c.getLong(c.getColumnIndex(CallLog.Calls.DURATION));

                String compName = c.getString(c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME));

                if (compName != null && (missed_call && (phType == CallLog.Calls.MISSED_TYPE || phType == CallLog.Calls.REJECTED_TYPE) ||
                        !missed_call && (phType == CallLog.Calls.INCOMING_TYPE || phType == CallLog.Calls.OUTGOING_TYPE))) {
                    // The component name is stored as "package/class"; anything without both parts
                    // cannot form a PhoneAccountHandle.
                    String[] splitCmp = compName.split("/");
                    if (splitCmp.length < 2) {
                        LogUtil.d("CallAST", "glrcyn wl: invalid compName split " + splitCmp.length + " for " + phNumber + " (search num: " + yourNumber + ")");
                        continue;
                    }
                    ComponentName cmpname = new ComponentName(splitCmp[0], splitCmp[1]);
                    PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(cmpname, sid);

                    // Mapping a PhoneAccountHandle to a subscription needs API 30 and may throw
                    // SecurityException without phone-state permission. Older releases use the
                    // registered subscription, or the default SMS one when none is registered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            accId = telephonyManager.getSubscriptionId(phoneAccountHandle);
                        } catch (SecurityException e) {
                            LogUtil.d("CallAST", "glrcyn wl: exc on getting subscription id for number " + phNumber + " : " + e);
                            accId = -1;
                        }
                    } else {
                        if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() != -1)
                            accId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                        else
                            accId = usedSubId;
                        LogUtil.d("CallAST", "glrcyn wl: getting subscription on android <= 10 -> fallback to default = " + accId
                        + " with reg=" + BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId());
                    }

                    if (accId == -1) {
                        LogUtil.d("CallAST", "glrcyn wl: dual sim : couldnt get subid for " + phNumber + " (search num: " + yourNumber + ")");
                        continue;
                    }

                    phoneUtils = PhoneUtils.get(accId);

                    String parsedPhNumber;
                    String parsedPhNumberMatching;
                    if (!TextUtils.isEmpty(callCountryIso)) {
                        parsedPhNumber = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                        // Both numbers are canonicalized with the call's country and subscription
                        // so that formatting differences do not prevent a match.
                        parsedPhNumberMatching = phoneUtils.getCanonicalByCountry(yourNumber, callCountryIso.toUpperCase());
                    } else {
                        parsedPhNumber = phoneUtils.getCanonicalBySimLocale(phNumber);
                        parsedPhNumberMatching = phoneUtils.getCanonicalBySimLocale(yourNumber);
                    }
                    parsedPhNumberMatching = CallAssist.stripSeparators(parsedPhNumberMatching);
                    finalPhoneNumberMatching = parsedPhNumberMatching;
                    LogUtil.d("CallAST", "glrcyn wl: parsed num=" + parsedPhNumber + " with full:" + parsedPhNumberMatching  + " (search num: " + yourNumber + ")");
                    // parsedPhNumber keeps its separators while parsedPhNumberMatching has had
                    // them stripped, so equality relies on the canonical form of the call number
                    // already having none.
                    if (Objects.equals(parsedPhNumber, parsedPhNumberMatching)) {
                        long now = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
                        // the call log date is sometimes stored in seconds
                        if (String.valueOf(now).length() < 13) {
                            now *= 1000;
                        }
                        finalReceivedCallMillis = now;
                        LogUtil.d("CallAST", "glrcyn wl: found missed call log for phone number: " + parsedPhNumberMatching + " (search num: " + yourNumber + ")");
                        missedCallFound = true;
                        break;
                    } else {
                        LogUtil.d("CallAST", "glrcyn wl: diff numbers  (search num: " + yourNumber + ")");
                        // This is set even though the numbers differ, so reaching the end without
                        // a match makes the method return "-1" rather than falling back to the
                        // default subscription.
                        missedCallFound = true;
                        // the subscription of a non-matching call is not kept
                        accId = -1;
                    }
                } else {
                    LogUtil.d("CallAST", "glrcyn wl: invalid data with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ")");
                }
            }

            if (c != null)
                c.close();

            // accId is -1 here when no row was resolved, or when the last inspected matching-type
            // row had a different number. If any such row was seen, the result is "-1"; otherwise
            // the default SMS subscription is kept.
            if (accId == -1) {
                if (missedCallFound) {
                    LogUtil.d("CallAST", "glrcyn: one sim : couldnt find subid for : " + yourNumber);
                    return "-1";
                } else {
                    LogUtil.d("CallAST", "glrcyn: dual sim: couldnt find subid for : " + yourNumber + " -> fallback to def one" + usedSubId);
                }
            } else {
                usedSubId = accId;
            }

            // Once a subscription is registered, a call resolved to any other subscription is
            // rejected with "-1", so the outputs are left untouched.
            if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() != -1) {
                LogUtil.d("CallAST", "glrcyn: selected subid is not empty: " + BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId());
                if (!Objects.equals(usedSubId, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId())) {
                    LogUtil.d("CallAST", "glrcyn: selected subid is not same as call subid: " + usedSubId);

                    return "-1";
                }
            } else {
                // With no registered subscription, every number except this exact literal returns
                // "-2" after re-initializing the registered subscription; only this number falls
                // through to fill the outputs.
                if (!Objects.equals(finalPhoneNumberMatching, "+15555550123")) {
                    LogUtil.d("CallAST", "glrcyn: dualsim= " + dualSim + ": subid not selected - received call state " + callState
                            + " on sim for " + finalPhoneNumberMatching);
                    BugleApplication.initializeAssistantSubId();
                    return "-2";
                }
            }

            if (duration != null)
                duration[0] = finalDuration;
            if (callEndTimestampMillisOutput != null)
                callEndTimestampMillisOutput[0] = finalReceivedCallMillis;
            if (subIdOutput != null)
                subIdOutput[0] = usedSubId;
            LogUtil.d("CallAST", "glrcyn: respond with subid " + usedSubId + " on sim for " + finalPhoneNumberMatching);

            return finalPhoneNumberMatching;
        }

        /**
         * Looks at the five newest calls touched within the last 5 seconds for an incoming, missed
         * or rejected call from yourNumber. Returns -1 if none is found, 0 for missed or rejected,
         * and 1 for an answered incoming call.
         */
        private static int isLastCallStateValidForInteraction (String yourNumber, int callState, int subId) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");


            String phNumber;
            int phType;

            PhoneUtils phoneUtils = PhoneUtils.get(subId);

            long curTimestamp = System.currentTimeMillis();

            LogUtil.d("CallAST", "isLastCallStateValid wl: for number=" + yourNumber);

            int i = 0;
            boolean missedCallFound = false;
            boolean runInactiveTrigger = false;
            while (c != null && c.moveToNext() && i < 5) {
                i++;
                phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                long lastModified = c.getLong(c.getColumnIndex(CallLog.Calls.LAST_MODIFIED));

                // Rows modified more than 5000 ms ago belong to earlier calls, not the transition
                // being handled.
                if (curTimestamp - lastModified > 5000L) {
                    LogUtil.d("CallAST", "isLastCallStateValid wl: wrong date with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ") ; date = " + lastModified + " ; currenTime =" + curTimestamp);
                    continue;
                }

                if (phType == CallLog.Calls.MISSED_TYPE || phType == CallLog.Calls.REJECTED_TYPE || phType == CallLog.Calls.INCOMING_TYPE) {
                    String parsedPhNumber;
                    if (!TextUtils.isEmpty(callCountryIso))
                        parsedPhNumber = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                    else
                        parsedPhNumber = phoneUtils.getCanonicalBySimLocale(phNumber);

                    String compareNum = CallAssist.stripSeparators(parsedPhNumber);
                    // yourNumber is compared as given, so callers must pass it already canonical
                    // and without separators.
                    if (Objects.equals(compareNum, yourNumber)) {
                        LogUtil.d("CallAST", "isLastCallStateValid wl: found missed call or incoming call for number " + compareNum + " (search num: " + yourNumber + ")");
                        missedCallFound = true;
                        if (phType != CallLog.Calls.MISSED_TYPE && phType != CallLog.Calls.REJECTED_TYPE)
                            runInactiveTrigger = true;
                        break;
                    } else {
                        LogUtil.d("CallAST", "isLastCallStateValid wl: diff number " + compareNum + " type=" + phType + "; (search num: " + yourNumber + ")");
                    }
                } else {
                    LogUtil.d("CallAST", "isLastCallStateValid wl: wrong data with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ")");
                }
            }

            if (c != null)
                c.close();

            if (missedCallFound == false)
                return -1;
            return runInactiveTrigger ? 1 : 0;
        }

        /**
         * Returns the DATE of the most recently modified call-log row if it changed within the
         * last 3 seconds and its number matches yourNumber. Returns -1 when there is no row, the
         * row is stale, or the number differs.
         */
        private static long isLastCallTransitionShouldBeStatRecorded (String yourNumber) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.LAST_MODIFIED + " DESC");


            String phNumber;

            boolean dualSim = false;
            int callSubId = PhoneUtils.getDefault().getDefaultSmsSubscriptionId();
            if (PhoneUtils.getDefault().getActiveSubscriptionCount() > 1)
                dualSim = true;

            TelephonyManager telephonyManager = (TelephonyManager) Factory.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            long curTimestamp = System.currentTimeMillis();
            long retDate;
            LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: for number=" + yourNumber);
            if (c != null && c.moveToFirst()) {
                phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                String parsedPhNumber = phNumber;
                long lastModified = c.getLong(c.getColumnIndex(CallLog.Calls.LAST_MODIFIED));
                retDate = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
                LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: move to first for number=" + yourNumber + " with date = " + retDate + " with last_modif = " + lastModified);
                if (curTimestamp - lastModified > 3000L) {
                    LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: wrong date for " + phNumber + " (search num: " + yourNumber + ") ; date = " + lastModified + " ; currenTime =" + curTimestamp);
                    retDate = -1L;
                } else {
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));

                    // The exact raw match is accepted without parsing; only differing strings pay
                    // for canonicalization.
                    if (!Objects.equals(phNumber, yourNumber)) { // numbers differ: parse both with the call's subscription

                        int compidx = c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME);
                        String compName = null;
                        String[] splitCmp = null;
                        // Only on API 30+ with several active subscriptions is the row's own
                        // subscription resolved; otherwise the default SMS subscription parses
                        // both numbers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dualSim && compidx != -1) {
                            compName = c.getString(compidx);
                            if (compName != null)
                                splitCmp = compName.split("/");
                            if (splitCmp != null && splitCmp.length >= 2) {
                                int accIdIdx = c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID);
                                if (accIdIdx != -1) {
                                    String sid = c.getString(accIdIdx);
                                    ComponentName cmpname = new ComponentName(splitCmp[0], splitCmp[1]);
                                    PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(cmpname, sid);
                                    try {
                                        callSubId = telephonyManager.getSubscriptionId(phoneAccountHandle);
                                    } catch (SecurityException e) {
                                        LogUtil.d("MessagingApp", "checkAC: exc on getting subscription id for number " + phNumber + " : " + e);
                                    }
                                }
                            }
                        }
                        PhoneUtils parseUtilsAC = PhoneUtils.get(callSubId);

                        String tmpPhoneNumberQuery = phNumber;
                        String phoneNumberMatching;
                        if (!TextUtils.isEmpty(callCountryIso)) {
                            parsedPhNumber = parseUtilsAC.getCanonicalByCountry(tmpPhoneNumberQuery, callCountryIso.toUpperCase());
                            phoneNumberMatching = parseUtilsAC.getCanonicalByCountry(yourNumber, callCountryIso.toUpperCase());
                        } else {
                            parsedPhNumber = parseUtilsAC.getCanonicalBySimLocale(tmpPhoneNumberQuery);
                            phoneNumberMatching = parseUtilsAC.getCanonicalBySimLocale(yourNumber);
                        }
                        if (!Objects.equals(parsedPhNumber, yourNumber)) {
                            parsedPhNumber = CallAssist.stripSeparators(parsedPhNumber);
                            phoneNumberMatching = CallAssist.stripSeparators(phoneNumberMatching);

                            // The row is accepted if the stripped canonical call number equals
                            // either the raw yourNumber or yourNumber canonicalized the same way.
                            if (!Objects.equals(parsedPhNumber, yourNumber) && !Objects.equals(parsedPhNumber, phoneNumberMatching))
                                retDate = -1L;
                        }
                    }

                }

                if (retDate == -1L)
                    LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: not found date or number " + parsedPhNumber + "; (search num: " + yourNumber + ")");
            } else {
                retDate = -1L;
            }

            if (c != null)
                c.close();
            return retDate;
        }


        /**
         * Returns the most recent incoming or outgoing call modified within the last few seconds,
         * as its raw number and the number canonicalized with the given subscription, or null.
         */
        private static String[] getLastFinishedCall (int subId) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");


            String phNumber = null;
            int phType;

            // The returned count is unused.
            PhoneUtils.getDefault().getActiveSubscriptionCount();


            int sub = subId;
            PhoneUtils phoneUtils = PhoneUtils.get(sub);

            long curTimestamp = System.currentTimeMillis();

            LogUtil.d("CallAST", "getLastFinishedCall wl: " + subId);

            int i = 0;

            // Only the five newest rows by DATE are considered, and any of them modified more than
            // 5000 ms ago is skipped.
            while (c != null && c.moveToNext() && i < 5) {
                i++;
                phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                long lastModified = c.getLong(c.getColumnIndex(CallLog.Calls.LAST_MODIFIED));

                if (curTimestamp - lastModified > 5000L) {
                    LogUtil.d("CallAST", "getLastFinishedCall wl: wrong date with type=" + phType + " for " + phNumber + "  ; date = " + lastModified + " ; currenTime =" + curTimestamp);
                    continue;
                }

                if (phType == CallLog.Calls.OUTGOING_TYPE || phType == CallLog.Calls.INCOMING_TYPE) {
                    // Separators are stripped before parsing, so the first returned element is the
                    // raw number without separators, not the exact log text.
                    phNumber = CallAssist.stripSeparators(phNumber);
                    String parsedPhNumber;
                    if (!TextUtils.isEmpty(callCountryIso))
                        parsedPhNumber = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                    else
                        parsedPhNumber = phoneUtils.getCanonicalBySimLocale(phNumber);

                    parsedPhNumber = CallAssist.stripSeparators(parsedPhNumber);

                    LogUtil.d("CallAST", "getLastFinishedCall wl: found call for number " + phNumber);

                    c.close();
                    return new String[]{phNumber, parsedPhNumber};
                } else {
                    LogUtil.d("CallAST", "getLastFinishedCall wl: wrong data with type=" + phType + " for " + phNumber);
                }
            }

            if (c != null)
                c.close();
            return null;
        }

    }

}
