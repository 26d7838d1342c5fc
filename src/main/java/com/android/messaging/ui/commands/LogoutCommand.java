/*
 * Handles logout by wiping locally stored user state and then ending the SDK session. execute()
 * runs as one pass with no branches. It clears or resets app preferences: onboarding flags,
 * assistant settings, counters and timestamps. It then empties the phone-number lists in the
 * stored assistant phone cache, cancels assistant notifications, and logs out of SyneVik and the
 * rate-dialog state. Only after all local state is reset does it look up the "SdkProxy" proxy on
 * the PureMVC facade and call its logout.
 */
package com.android.messaging.ui.commands;

import com.android.messaging.Factory;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.PurchaseCheckUtil;
import com.android.messaging.util.PurchaseUpdatePrices;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.synevik.library.core.SyneVik;
import com.vorlonsoft.android.rate.AppRate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;
import org.puremvc.java.multicore.patterns.facade.Facade;

public class LogoutCommand
        extends SimpleCommand
{
    @Override
    public void execute( INotification notification )
    {
        // The facade is fetched up front but only used at the end, to find the SDK proxy once
        // local cleanup is done.
        final Facade facade = getFacade();

        // Clear all prefs on disk
        // Local Auth-type data
        BuglePrefs.getAppPrefs().clearSmsLoginData();

        // Reset cached data for purchase check and purchase prices
        PurchaseCheckUtil.get().clean();
        PurchaseUpdatePrices.get().clean();

        BuglePrefs.getAppPrefs().clearMeetingTypes();
        BuglePrefs.getAppPrefs().clearMeetingSetup();

        BuglePrefs.getAppPrefs().setSplashLoadDoneOnce( false );
        BuglePrefs.getAppPrefs().setShowFirstInitFlowDone( false );
        BuglePrefs.getAppPrefs().setScheduleSetupFlowDone( false );
        BuglePrefs.getAppPrefs().setHiTooltipShown( false );
        BuglePrefs.getAppPrefs().setBecomeVendorDoneOnce( false );
        BuglePrefs.getAppPrefs().setShowPreviewChatDoneOnce( false );
        BuglePrefs.getAppPrefs().setUserInteractedPreviewOnce( false );

        BuglePrefs.getAppPrefs().setUserSentAssistantMenuOnce( false );

        BuglePrefs.getAppPrefs().setUserViewedRepeatCallSettingsOnce( false );

        BuglePrefs.getAppPrefs().resetAssistantEnabledAppTypes();

        // The assistant setup wizard goes back to its TRIGGERS step rather than being cleared, so
        // a later login starts setup from that step.
        BuglePrefs.getAppPrefs().setAssistantSetupState( BuglePrefsKeys.AssistantSetupStepState.TRIGGERS );

        BuglePrefs.getAppPrefs().setAssistantEnabledAppBlackLists(null);
        BuglePrefs.getAppPrefs().setAssistantRepeatCallsCount( 0 );
        BuglePrefs.getAppPrefs().setAssistantContactsDialogLastTime( 0L );
        BuglePrefs.getAppPrefs().setAssistantRegisteredPhoneSimIMEI( null );

        BuglePrefs.getAppPrefs().setUserLastVerificationCode( null );

        BuglePrefs.getAppPrefs().setThankYouNotePushViewedOnce( false );
        BuglePrefs.getAppPrefs().setRepeatCallPushViewedOnce( false );
        BuglePrefs.getAppPrefs().setIgnoreIntCallPushViewedOnce( false );
        BuglePrefs.getAppPrefs().setIgnoreIntMsgPushViewedOnce( false );
        BuglePrefs.getAppPrefs().setIgnoreIntLandlinePushViewedOnce( false );
        BuglePrefs.getAppPrefs().setIgnoreIntLandlineMsgPushViewedOnce( false );
        BuglePrefs.getAppPrefs().setUserViewedNotifPermissionsDialog( false );
        BuglePrefs.getAppPrefs().setAssistantResubscribeAckedOnce( false );

        BuglePrefs.getAppPrefs().setSignupSMSCodeCount(0);
        BuglePrefs.getAppPrefs().setSignupSMSLastAskTimeTime(0L );

        BuglePrefs.getAppPrefs().setAssistantHasUserSkippedRcs(false );

        BuglePrefs.getAppPrefs().setFirstInitFlowDoneDialogShownOnce(false);

        // These two reset dates are stamped with the current time, not zero, so the notification
        // lists count as freshly reset at the moment of logout.
        BuglePrefs.getAppPrefs().setAssistantCallNotifListResetDate( System.currentTimeMillis() );
        BuglePrefs.getAppPrefs().setAssistantCallNotifAllTypesListResetDate(System.currentTimeMillis());

        BuglePrefs.getAppPrefs().setLikelyProBotTypes( null );

        BuglePrefs.getAppPrefs().setUserAskedToCreateAIExample(false);
        BuglePrefs.getAppPrefs().setAIVendorInfoScreenVisitedOnce(false);

        BuglePrefs.getAppPrefs().resetAssistantUserLastTimeWentToBgFlags();

        BuglePrefs.getAppPrefs().setScanForRCSLastAskTimeTime( 0L );

        BuglePrefs.getAppPrefs().setAIHadInteractionOnce( false );

        BuglePrefs.getAppPrefs().setAssistantFreqCallersScanStartTime(0L);
        BuglePrefs.getAppPrefs().setAssistantDontSuggestFreqCallers(false);

        BuglePrefs.getAppPrefs().setAssistantEnabledAppDelayedBlList( null );
        BuglePrefs.getAppPrefs().setAssistantLastAppRowIDs(null);

        // Load, modify, save: the stored cache object is read and its stop/resume lists replaced.
        // It is then written back, so any other fields in the cache are kept.
        CallAssistPhoneCache dbCache =UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        // Empty lists rather than null keep the cache consistent for code that reads these lists
        // later.
        dbCache.setPhoneNumbersStoppedList( new ArrayList<String>() );
        dbCache.setPhoneNumbersResumedList( new ArrayList<String>() );
        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache( dbCache );

        BuglePrefs.getAppPrefs().setMissedNotificationsCount(0);
        BuglePrefs.getAppPrefs().setUserChangedOpeningMsgOnce(false);
        BuglePrefs.getAppPrefs().setUserAutoRepliesCount(0);
        BuglePrefs.getAppPrefs().setUserValidMissedCallsCount(0);

        MyFirebaseMessagingService.cancelAllAssistantNotifications();
        SyneVik.logout();

        AppRate.with(Factory.get().getApplicationContext()).clearAgreeShowDialog();

        BuglePrefs.getAppPrefs().clearAllAssistStates();
        Map<String, Object> callAssistSettings = BuglePrefs.getAppPrefs().getCallAssistSettings();
        callAssistSettings.put( "viewedAA", new HashSet<>() );
        callAssistSettings.put( "assistantWS", new ArrayList<>() );
        callAssistSettings.put( "assistantUC", new HashMap<String, Boolean>() );
        BuglePrefs.getAppPrefs().setCallAssistSettings( callAssistSettings );

        // The proxy is looked up by the name "SdkProxy" on this command's facade, which must hold
        // an ISdkProxy under that name.
        final ISdkProxy sdkProxy = (ISdkProxy) facade.retrieveProxy( "SdkProxy" );
        // SDK logout comes last, after every local preference and cache has been reset.
        sdkProxy.logout();
    }
}
