/*
 * Coordinates app startup as a PureMVC mediator in two steps: loading settings, then logging in,
 * restoring the session from local data when it can. Each step is started on the main thread and
 * ends when an API or SDK notification reaches handleNotification, which routes it to the success
 * or failure handler. doneSteps and stepInProcess, guarded by one reentrant lock, decide whether a
 * result counts. A counted failure is retried after 300 ms and reported to the client once the
 * retry count passes the network policy limit.
 */
package com.belravan.client.sdk.internal.modules;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.UserNotificationsProxy;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class InitialAppDataLoadModule extends Mediator {
    public static final String NAME = "InitialAppDataLoadModule";

	/**
	 * LOAD_SETTINGS and LOGIN are the steps that actually run. LOGOUT only marks stepInProcess
	 * after logout or when no credentials exist.
	 */
	enum AppInitializationStep {
        LOAD_SETTINGS,      // startLoading
        LOGIN,
        LOGOUT;             // logout

        public static final EnumSet<AppInitializationStep> ALL_STEP_OPTS = EnumSet.allOf(AppInitializationStep.class);
    }

    /**
     * Proxy calls, retries and follow-up login work are posted here so they run on the main
     * looper, usually after a 300 ms delay.
     */
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    private Logger logger;
    /**
     * Held weakly. Each proxy is looked up by name on every use instead of being cached.
     */
    private WeakReference<IFacade> facadeWeakReference;

    // steps used for loading the data and resume it from the last failure
    private final Lock appDataStateLock = new ReentrantLock();
    /**
     * Steps that succeeded. loadSettings and login won't start a step in this set again until
     * reset removes it.
     */
    private final EnumSet<AppInitializationStep> doneSteps = EnumSet.noneOf(AppInitializationStep.class);

    /**
     * Counts failures for both steps together. Any success resets it to zero, even a success that
     * is then ignored.
     */
    private int retriesCounter;
    /**
     * The step whose result is awaited, or null when none is. A result notification counts only
     * when it matches this value.
     */
    private AppInitializationStep stepInProcess;


	public InitialAppDataLoadModule(IFacade facade) {
        super(NAME, null);

        logger = new Logger(this);

        facadeWeakReference = new WeakReference<>(facade);
    }

    private SdkProxy getSdkProxy() {
        return (SdkProxy) facadeWeakReference.get().retrieveProxy("SdkProxy");
    }

    private ApiProxy getApiProxy() {
        return (ApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");
    }

    private MainDatabaseProxy getDBProxy() {
        return (MainDatabaseProxy) facadeWeakReference.get().retrieveProxy("MainDatabaseProxy");
    }

    private UserNotificationsProxy getUserNotificationsProxy() {
        return (UserNotificationsProxy) facadeWeakReference.get().retrieveProxy("UserNotificationsProxy");
    }

    private int defaultRetryMaxCount() {
        return getApiProxy().getNetworkRetryModule().retryPolicyByType(NetworkRetryPolicy.PolicyType.InitializationModule).getRetriesBeforeClientFailureAction();
    }

    private void resetRetriesCounter() {
        retriesCounter = 0;
    }


	@Override
	public String[] listNotificationInterests() {
        // Each name here has a case in handleNotification's switch.
        return new String[] {
                "ApiServerConfigurationsLoaded",
                "ApiServerConfigurationsLoadingError",
                "SdkUserLoggedIn",
                "ApiLogInError"
        };
	}

	public void startLoading() {
        logger.d("-startLoading loadSettings-");
        loadSettings();
    }

	/**
	 * Feeds a settings success into the flow. It is accepted only when stepInProcess is LOGOUT or
	 * LOAD_SETTINGS, and then goes straight to the credential check and login path.
	 */
	public void startLogin() {
        proceedLoadingWithSuccessAtStep(AppInitializationStep.LOAD_SETTINGS);
    }

    private void loadSettings() {
        appDataStateLock.lock();
        try {
            markTaskAsStartedIfNot();
            // Stops repeated startLoading calls or retries from sending a second request while one
            // is outstanding or after the step succeeded.
            if (stepInProcess == AppInitializationStep.LOAD_SETTINGS || doneSteps.contains(AppInitializationStep.LOAD_SETTINGS)) {
                logger.d("-loadSettings has already succeeded or in process-");
                return;
            }
            // Drops any LOGIN or LOGOUT marker, so a late result for that step is ignored from
            // here on.
            stepInProcess = null;

            logger.d("-loadSettings-");

            // load settings from DB
            SettingsData settingsData = getDBProxy().getSettings();

            // With cached settings, the local configuration is filled at once and fresh settings
            // are requested 300 ms later. Without a cache the request goes out directly.
            if (settingsData != null) {
                stepInProcess = AppInitializationStep.LOAD_SETTINGS;

                // update local models with data from DB
                IConfigurationsProxy cfgProxy = (IConfigurationsProxy) facadeWeakReference.get().retrieveProxy("ConfigurationsProxy");
                cfgProxy.setupSettingsData(settingsData);

                // load actual settings data
                mMainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ApiProxy apiProxy = getApiProxy();
                        if (apiProxy != null) {
                            apiProxy.loadSettingsForAppVersion(((IConfigurationsProxy) (facadeWeakReference.get().retrieveProxy("ConfigurationsProxy"))).getAppVersion());
                        }
                    }
                }, 300);
            } else {
                ApiProxy apiProxy = getApiProxy();
                // If there is no ApiProxy, no request is sent and stepInProcess stays null, so no
                // settings result will count until another attempt.
                if (apiProxy != null) {
                    stepInProcess = AppInitializationStep.LOAD_SETTINGS;
                    apiProxy.loadSettingsForAppVersion(((IConfigurationsProxy) (facadeWeakReference.get().retrieveProxy("ConfigurationsProxy"))).getAppVersion());
                }
            }
        } finally {
            appDataStateLock.unlock();
        }
    }

    private void login() {
        appDataStateLock.lock();
        try {
            markTaskAsStartedIfNot();
            // Same guard as loadSettings: returns while a login is outstanding or after it has
            // succeeded.
            if (stepInProcess == AppInitializationStep.LOGIN || doneSteps.contains(AppInitializationStep.LOGIN)) {
                logger.d("-login has already succeeded or in process-");
                return;
            }

            logger.d("-login-");

            stepInProcess = AppInitializationStep.LOGIN;

            // Only starts the login. The result comes back as SdkUserLoggedIn or ApiLogInError.
            mMainThreadHandler.post(() ->
                    getSdkProxy().login()
            );
        } finally {
            appDataStateLock.unlock();
        }
    }


    // steps methods - retry and flow logic
    // steps: LOAD_SETTINGS ->  LOGIN

    public void reset() {
        // Clears the retry count, the marker and a finished LOGIN. A finished LOAD_SETTINGS is
        // kept, so settings are not fetched again.
        appDataStateLock.lock();
        resetRetriesCounter();
        stepInProcess = null;
        if (doneSteps.contains(AppInitializationStep.LOAD_SETTINGS)) {
            // keep only the settings step as done
            doneSteps.clear();
            doneSteps.add(AppInitializationStep.LOAD_SETTINGS);
        } else {
            doneSteps.clear();
        }
        appDataStateLock.unlock();
    }

    public void logout() {
        appDataStateLock.lock();
        // The lock is reentrant, so reset can take it again here. Marking LOGOUT afterwards lets a
        // later startLogin pass the success check.
        reset();
        stepInProcess = AppInitializationStep.LOGOUT;
        appDataStateLock.unlock();
    }

    private void markTaskAsStartedIfNot() {
        // no-op
    }


    // PureMVC interface
	@Override
	public void handleNotification(INotification notification) {
        String name = notification.getName();
        logger.d("handleNotification with name = " + name);
        switch (name) {
            case "ApiServerConfigurationsLoaded":
				proceedLoadingWithSuccessAtStep(AppInitializationStep.LOAD_SETTINGS);
				break;

			case "ApiServerConfigurationsLoadingError":
                proceedLoadingWithFailureAtStep(AppInitializationStep.LOAD_SETTINGS, (SdkErrorMessage) notification.getBody());
				break;

			case "SdkUserLoggedIn":
                proceedLoadingWithSuccessAtStep(AppInitializationStep.LOGIN);
				break;

			case "ApiLogInError":
                proceedLoadingWithFailureAtStep(AppInitializationStep.LOGIN, (SdkErrorMessage) notification.getBody());
				break;

			default:
				break;
		}
	}

    private void proceedLoadingWithSuccessAtStep(AppInitializationStep step) {
        appDataStateLock.lock();
        try {
            // reset retries counter
            resetRetriesCounter();

            // Only the step in process counts, with one exception: LOAD_SETTINGS is accepted while
            // LOGOUT is marked. For example, after logout startLogin's LOAD_SETTINGS is accepted,
            // but a settings result arriving when stepInProcess is null is ignored.
            if (stepInProcess == null || step != stepInProcess && !(step == AppInitializationStep.LOAD_SETTINGS && stepInProcess == AppInitializationStep.LOGOUT)) {
                logger.d("initial loading app data succeeded but has been ignored: " + step);
                return;
            }

            logger.d("initial loading app data has succeeded at step " + step);

            doneSteps.add(step);
            stepInProcess = null;   // step has finished successfully
        } finally {
            appDataStateLock.unlock();
        }

        if (step == AppInitializationStep.LOAD_SETTINGS) {
            // check if it has to login and get the user
            SdkProxy sdkProxy = getSdkProxy();

            // With stored credentials, the session is restored from the saved profile and the
            // database user. Without them, credentials are cleared and the activation flow is
            // signalled.
            if (sdkProxy.hasCredentials()) {
                // has credentials - get the user object
                IConfigurationsProxy cfgProxy = (IConfigurationsProxy) facadeWeakReference.get().retrieveProxy("ConfigurationsProxy");
                Optional<User> userProfile = cfgProxy.getUserProfile();

                logger.d("proceedLoadingWithSuccessAtStep: hasCredentials with id = " + userProfile.get().getUserId());

                final User currentUser = getDBProxy().getCurrentUser(userProfile.get().getUserId());

                if (currentUser != null) {
                    logger.d("proceedLoadingWithSuccessAtStep: has user ");
                    appDataStateLock.lock();
                    // Marking LOGIN here lets the posted success call below count and add LOGIN to
                    // doneSteps.
                    stepInProcess = AppInitializationStep.LOGIN;
                    appDataStateLock.unlock();

                    getApiProxy().updateCredentialsFromLocalLoginInfo(currentUser, userProfile.get().getEmail(), userProfile.get().getPassword()); // restore credentials from local login info
                    cfgProxy.setUserProfile(currentUser);

                    // step 'Login' - finished
                    mMainThreadHandler.post(() -> {
                        proceedLoadingWithSuccessAtStep(AppInitializationStep.LOGIN);

                        // send notification
                        ImmutableMap<String, Object> body = new ImmutableMap.Builder<String, Object>()
                                .put("userParameter", currentUser)
                                .put("extraParameters", new ImmutableMap.Builder<String, String>()
                                        .put("shouldForceGroupCreation", "false").build())
                                .build();

                        facadeWeakReference.get().sendNotification("SdkUserLoggedIn", body, "SdkUserLoggedInTypeRegular");
                    });

                    // The server login refresh, database dump and possible chat start happen only
                    // for a verified phone number with no pending vendors, 300 ms later.
                    if (currentUser.isPhoneNumberVerified() && !currentUser.isHasPendingVendors()) {
                        mMainThreadHandler.postDelayed(() -> {
                            SdkProxy loginProxy = getSdkProxy();
                            if (!loginProxy.login()) {
                                logger.d("proceedLoadingWithSuccessAtStep: stop -> no credentials data");

                            } else {
                                logger.d("proceedLoadingWithSuccessAtStep: refresh login data");

                                // send DB dump
                                logger.d("proceedLoadingWithSuccessAtStep: send db dump on init");
                                loginProxy.sdkGroupsDatabaseDumpOnInit();

                                // start chat only for non-guest users with delayed message notifications
                                if (!currentUser.isGuest() && getUserNotificationsProxy().hasDelayedMessageNotifications()) {
                                    logger.d("proceedLoadingWithSuccessAtStep: hasDelayedMessageNotifications -> start chat ");
                                    loginProxy.startChatConnection();
                                }
                            }
                        }, 300l);
                    }
                } else {
                    // no user object, need to refresh the credentials -> start LOGIN
                    login();
                }
            } else {
                // no credentials - flow to signup
                stepInProcess = AppInitializationStep.LOGOUT;
                logger.d("go to sign up flow from SDK_PROCEED_APP_START_WITH_ACTIVATION_NOTIFICATION");
                getApiProxy().clearCredentials();

                mMainThreadHandler.post(() -> sendNotification("SdkProceedAppStartWithActivation"));
            }
        } else if (step == AppInitializationStep.LOGIN) {
            // nothing to do after login
        }
    }

    private void proceedLoadingWithFailureAtStep(AppInitializationStep step, SdkErrorMessage errorMessage) {
        appDataStateLock.lock();
        try {
            // Only a failure of the step in process counts. Clearing stepInProcess lets the retry
            // get past the guard in loadSettings or login.
            if (stepInProcess != null && step == stepInProcess) {
                retriesCounter++;   // increase retries counter

                stepInProcess = null;

                logger.d("initial loading app data at step " + step + " has failed and retry= " + retriesCounter);

                // With a limit of 3, failures one to three are only retried, and the fourth sends
                // SdkAppDataInitializationError. The step is still scheduled again afterwards,
                // because retryStep follows this block.
                if (retriesCounter > defaultRetryMaxCount()) {
                    // notify client app about the initialization error
                    String errorType = null;
                    switch (step) {
                        case LOAD_SETTINGS:
                            errorType = "SdkAppDataInitializationErrorTypeConfigurations";
                            break;
                        case LOGIN:
                            errorType = "SdkAppDataInitializationErrorTypeFirstLogin";
                            break;
                    }

                    if (errorMessage != null) {
                        errorMessage.setErrorType(errorType);

                        // HACK to force failure
                        if (errorMessage.getFailureType() == ISdkProxy.SdkFailureType.SPECIAL_ERROR) {
                            errorMessage.setFailureType(ISdkProxy.SdkFailureType.GENERAL);
                        }
                    }

                    getSdkProxy().sendErrorMessage("SdkAppDataInitializationError", errorMessage != null ? errorMessage.getBody() : null, errorMessage);
                }
            } else {
                // ignore a login failure if the user is already logged in and notify about the logged in user
                if (stepInProcess == null && step == AppInitializationStep.LOGIN && getSdkProxy().isLoggedIn()) {
                    // send notification
                    ImmutableMap<String, Object> body = new ImmutableMap.Builder<String, Object>()
                            .put("userParameter", getSdkProxy().loggedInUser())
                            .put("extraParameters", new ImmutableMap.Builder<String, String>()
                                    .put("shouldForceGroupCreation", "false").build())
                            .build();

                    getFacade().sendNotification("ApiLoggedIn", body, "SdkUserLoggedInTypeRegular");
                }
                logger.d("initial loading app data failed but has been ignored: " + step);
                return;
            }
        } finally {
            appDataStateLock.unlock();
        }

        // repeat the failed step
        retryStep(step);
    }

    /**
     * Runs the step again 300 ms later through loadSettings or login, whose guards decide again
     * whether to start it. LOGOUT has nothing to run.
     */
    private void retryStep(final AppInitializationStep step) {
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (step) {
                    case LOAD_SETTINGS:
                        loadSettings();
                        break;
                    case LOGIN:
                        login();
                        break;
                    case LOGOUT:
                        break;
                }
            }
        }, 300);
    }
}
