package com.android.messaging;

import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.android.messaging.datamodel.ParticipantRefresh;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.util.AppSdkConfigurator;
import com.android.messaging.util.BugleApplicationPrefs;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.StartupUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.util.Foreground;
import com.google.firebase.FirebaseApp;
import com.synevik.library.core.SyneVik;
import com.synevik.library.core.models.user.HCUser;
import com.zeugmasolutions.localehelper.LocaleAwareApplication;

/**
 * The application: sets up the Factory and starts the SDK (configured from BuildConfig), the
 * foreground tracker and the help-desk library (initialised with the app's help-desk settings and
 * the signed-in user, if any).
 */
public class BugleApplication extends LocaleAwareApplication
        implements AppSdkConfigurator.BaseAppConfigurator {

    /**
     * Runs in this order: later steps reach the application only through Factory.get(), so the
     * Factory is set before any of them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Factory.get() is null until this line runs, and code with no Context of its own depends
        // on it.
        Factory.setInstance(new Factory() {
            @Override
            public Context getApplicationContext() {
                return BugleApplication.this.getApplicationContext();
            }

            @Override
            public void onRequiredPermissionsAcquired() {
                ParticipantRefresh.refreshSelfParticipants();
                initializeAssistantSubId();
            }
        });
        // Converts stored preferences before anything below reads them.
        upgradeSharedPrefs(BuglePrefs.getAppPrefs());
        MyFirebaseMessagingService.setupChannels(this);
        // Firebase's own provider does this on a device first; under a host that starts no provider it is here.
        FirebaseApp.initializeApp(this);
        // WorkManager's own initializer, which androidx.startup's provider (manifest) runs first on a device.
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        Foreground.init(this);
        AppSdkConfigurator.initSingleton(this);
        StartupUtil.initialize();
        // Stays after the SDK setup above, because helpDeskUser() reads the signed-in user through
        // the SDK proxy.
        SyneVik.initService(this);
        // With nobody signed in, helpDeskUser() is null and the library starts with no customer.
        SyneVik.initialize(BuildConfig.SYNEVIK_ORGANIZATION, BuildConfig.SYNEVIK_APP_ID,
                BuildConfig.SYNEVIK_SECRET, helpDeskUser());
        // If the permissions are already held at start, this runs the same step that runs when the
        // user grants them later.
        if (OsUtil.hasAllRequiredPermissions()) {
            Factory.get().onRequiredPermissionsAcquired();
        }
    }

    /** Lets the preferences convert what an older version of the app stored. */
    private static void upgradeSharedPrefs(final BugleApplicationPrefs prefs) {
        // A first install has no stored version, so it reads the default.
        final int oldVersion = prefs.getInt(BuglePrefsKeys.SHARED_PREFERENCES_VERSION,
                BuglePrefsKeys.SHARED_PREFERENCES_VERSION_DEFAULT);
        // Runs once per version code increase; an equal or lower stored version leaves the
        // preferences alone. Example: stored 40 and build 42 call onUpgrade(40, 42) and store 42,
        // so the next start does nothing.
        if (oldVersion < BuildConfig.VERSION_CODE) {
            prefs.onUpgrade(oldVersion, BuildConfig.VERSION_CODE);
            prefs.putInt(BuglePrefsKeys.SHARED_PREFERENCES_VERSION, BuildConfig.VERSION_CODE);
        }
    }

    /** The signed-in user, as the help desk's customer; null while there is none. */
    public static HCUser helpDeskUser() {
        final User user = UiUtils.getSdkProxy().loggedInUser();
        // A user with no id cannot be a help-desk customer, so none is built.
        if (user == null || user.getUserId() == null) {
            return null;
        }
        // Name, phone and email are each set only when the user has them.
        final HCUser.Builder customer = new HCUser.Builder().withUserId(user.getUserId().getIdentifier());
        if (user.getDisplayName() != null) {
            customer.withName(user.getDisplayName());
        }
        if (user.getPhoneNumber() != null) {
            customer.withPhone(user.getPhoneNumber().strippedPhoneNumber());
        }
        if (user.getEmail() != null) {
            customer.withEmail(user.getEmail());
        }
        return customer.build();
    }

    /**
     * Registers the assistant on the phone's SIM when it is on none yet and there is only one SIM;
     * with two, the user's choice decides (at sign-up or in the dual-SIM check).
     */
    public static void initializeAssistantSubId() {
        final BugleApplicationPrefs prefs = BuglePrefs.getAppPrefs();
        final PhoneUtils phoneUtils = PhoneUtils.getDefault();
        // -1 means the assistant is on no SIM yet. With zero SIMs or with two or more, nothing is
        // stored, and get(0) below is the only active subscription.
        if (prefs.getAssistantRegisteredPhoneSimSubId() == -1
                && phoneUtils.getActiveSubscriptionCount() == 1) {
            prefs.setAssistantRegisteredPhoneSimSubId(
                    phoneUtils.getActiveSubscriptionInfoList().get(0).getSubscriptionId());
        }
    }

    @Override
    public String getBaseUrlString() {
        return BuildConfig.BASE_URL;
    }

    @Override
    public String getRtuBaseUrlString() {
        return BuildConfig.RTU_BASE_URL;
    }

    @Override
    public String getBalancerBaseUrlString() {
        return BuildConfig.BALANCER_BASE_URL;
    }

    @Override
    public String getXmppStreamHostName() {
        return BuildConfig.XMPP_STREAM_HOST_NAME;
    }

    @Override
    public String getApplicationKey() {
        return BuildConfig.APPLICATION_KEY;
    }

    @Override
    public String getApplicationSecret() {
        return BuildConfig.APPLICATION_SECRET;
    }
}
