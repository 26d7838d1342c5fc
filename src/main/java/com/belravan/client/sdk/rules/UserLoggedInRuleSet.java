/*
 * Handles the API's logged-in input by storing the user locally and then informing the SDK client.
 * The single rule ON_LOGGED_IN reads the User from the input map and saves it as the configuration
 * profile and as the current user in the database, and only then sends "SdkUserLoggedIn". For a
 * verified and active user it also registers for push notifications when the user is not a guest,
 * and starts the session unless the API configuration marks a call assistant. Factory resolves
 * ApiProxy once and shares it with every rule set it creates.
 */
package com.belravan.client.sdk.rules;

import static com.google.common.base.Preconditions.checkNotNull;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.IUserNotificationsProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class UserLoggedInRuleSet
    extends RuleSet<UserLoggedInRuleSet>
    implements SdkInternalNotifications
{
    // ATTRIBUTES

    private static Logger logger = new Logger(Logger.getLogTag(UserLoggedInRuleSet.class));

    private static final RuleDef ON_LOGGED_IN = RuleDef.builder()
        .setName("ON_LOGGED_IN")
        .addInput(SdkInternalNotifications.API_USER_LOGGED_IN_PARAM_DEF)
        .build(new IRuleBodyExecutor<UserLoggedInRuleSet>() {
            @Override
            public void execute(final UserLoggedInRuleSet rs, final State state) {
                final Facade facade = rs.getFacade();
                final ImmutableMap<String, Object> p = SdkInternalNotifications.API_USER_LOGGED_IN_PARAM_DEF
                    .from(state);
                // The whole map p, not just this User, is sent as the notification body below, so
                // listeners receive every entry of the input.
                final User user = (User) p.get("userParameter");
                logger.d("UserLoggedInRuleSet.ON_UPDATED " + user);
                IConfigurationsProxy configurations = (IConfigurationsProxy) facade
                    .retrieveProxy("ConfigurationsProxy");
                // Profile and database are updated before either notification, so listeners that
                // read them see the logged-in user.
                configurations.setUserProfile(user);
                MainDatabaseProxy mainDatabase = (MainDatabaseProxy) facade
                    .retrieveProxy("MainDatabaseProxy");
                mainDatabase.createOrUpdateCurrentUser(user);
                // For example, a verified, active guest skips push registration but still gets the
                // notification and, outside call-assistant mode, the session start. An unverified
                // user gets only the notification.
                if (user.isVerifiedAndActive()) {
                    final SdkProxy sdk = (SdkProxy) facade.retrieveProxy("SdkProxy");
                    if (!user.isGuest()) {
                        IUserNotificationsProxy notifications = (IUserNotificationsProxy) facade
                            .retrieveProxy("UserNotificationsProxy");
                        notifications.registerForPushNotifications();
                    }
                    // Sent before the session start below, so listeners hear of the login before
                    // makeSessionStartOnLogin runs.
                    facade.sendNotification("SdkUserLoggedIn", p,
                        "SdkUserLoggedInTypeRegular");
                    // start the session unless running as call assistant
                    if (!sdk.getApiConfiguration().isCallAssistant()) {
                        sdk.makeSessionStartOnLogin();
                    }
                } else {
                    // Uses the same name, body and type as the verified branch; only the push
                    // registration and the session start are skipped.
                    facade.sendNotification("SdkUserLoggedIn", p,
                        "SdkUserLoggedInTypeRegular");
                }
            }
        });

    private static final RuleSetDef USER_LOGGED_IN_RS = RuleSetDef.builder()
        .addRule(ON_LOGGED_IN)
        .build();

    private final Facade facade;
    private final IApiProxy api;

    // LIFECYCLE

    UserLoggedInRuleSet(
        final RuleSetFactory<UserLoggedInRuleSet> factory,
        final Facade facade,
        final IApiProxy apiProxy)
    {
        super(factory);
        this.facade = checkNotNull(facade, "UserLoggedInRuleSet.facade");
        this.api = checkNotNull(apiProxy, "UserLoggedInRuleSet.api");
    }

    public static class Factory
        extends RuleSetFactory<UserLoggedInRuleSet>
    {
        private final Facade facade;
        private final IApiProxy api;

        public Factory(final Facade facade) {
            this.facade = checkNotNull(facade, "UserLoggedInRuleSet.Factory.facade");
            this.api = checkNotNull(
                (IApiProxy) facade.retrieveProxy("ApiProxy"), "UserLoggedInRuleSet.Factory.api");
        }

        @Override
        public RuleSetDef getDefinition() {
            return USER_LOGGED_IN_RS;
        }

        @Override
        public UserLoggedInRuleSet create() {
            return new UserLoggedInRuleSet(this, facade, api);
        }
    }

    // PUBLIC

    public Facade getFacade() {
        return facade;
    }

    public IApiProxy getApi() {
        return api;
    }
}
