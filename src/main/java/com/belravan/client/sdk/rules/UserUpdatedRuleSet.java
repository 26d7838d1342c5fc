/*
 * Applies an updated profile of the current user that comes in from the API. The single rule
 * ON_USER_UPDATED reads the User from the input map and stores it as the configuration profile and
 * as the current user in the main database. It then sends "SdkCurrentUserProfileUpdated" with the
 * whole map as body and no type. Factory resolves ApiProxy once and hands it, with the facade, to
 * each rule set it creates.
 */
package com.belravan.client.sdk.rules;

import static com.google.common.base.Preconditions.checkNotNull;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class UserUpdatedRuleSet
    extends RuleSet<UserUpdatedRuleSet>
    implements SdkInternalNotifications
{
    // ATTRIBUTES

    private static Logger logger = new Logger(Logger.getLogTag(UserUpdatedRuleSet.class));

    private static final RuleDef ON_USER_UPDATED = RuleDef.builder()
        .setName("ON_USER_UPDATED")
        .addInput(SdkInternalNotifications.API_USER_UPDATED_PARAM_DEF)
        .build(new IRuleBodyExecutor<UserUpdatedRuleSet>() {
            @Override
            public void execute(final UserUpdatedRuleSet rs, final State state) {
                // The static body gets its facade from rs, so each instance's own facade is used.
                final Facade facade = rs.getFacade();
                final ImmutableMap<String, Object> p = SdkInternalNotifications.API_USER_UPDATED_PARAM_DEF
                    .from(state);
                // The "userParameter" key must hold a User; for any other type the cast throws a
                // ClassCastException.
                final User user = (User) p.get("userParameter");
                logger.d("UserUpdatedRuleSet.ON_USER_UPDATED " + user);
                IConfigurationsProxy configurations = (IConfigurationsProxy) facade
                    .retrieveProxy("ConfigurationsProxy");
                configurations.setUserProfile(user);
                MainDatabaseProxy mainDatabase = (MainDatabaseProxy) facade
                    .retrieveProxy("MainDatabaseProxy");
                mainDatabase.createOrUpdateCurrentUser(user);
                // Sent last, after both stores hold the new user, so listeners that read the
                // profile or the database see the update.
                facade.sendNotification("SdkCurrentUserProfileUpdated", p);
            }
        });

    private static final RuleSetDef USER_UPDATED_RS = RuleSetDef.builder()
        .addRule(ON_USER_UPDATED)
        .build();

    private final Facade facade;
    private final IApiProxy api;

    // LIFECYCLE

    private UserUpdatedRuleSet(
        final RuleSetFactory<UserUpdatedRuleSet> factory,
        final Facade facade,
        final IApiProxy apiProxy)
    {
        // The constructor is private, but Factory, as a nested class, may still call it, so
        // outside this class instances come from Factory.create.
        super(factory);
        this.facade = checkNotNull(facade, "UserUpdatedRuleSet.facade");
        this.api = checkNotNull(apiProxy, "UserUpdatedRuleSet.api");
    }

    public static class Factory
        extends RuleSetFactory<UserUpdatedRuleSet>
    {
        private final Facade facade;
        private final IApiProxy api;

        public Factory(final Facade facade) {
            this.facade = checkNotNull(facade, "UserUpdatedRuleSet.Factory.facade");
            // If the facade returns null for "ApiProxy", checkNotNull throws a
            // NullPointerException with this message, which stops Factory construction.
            this.api = checkNotNull(
                (IApiProxy) facade.retrieveProxy("ApiProxy"), "UserUpdatedRuleSet.Factory.api");
        }

        @Override
        public RuleSetDef getDefinition() {
            return USER_UPDATED_RS;
        }

        @Override
        public UserUpdatedRuleSet create() {
            return new UserUpdatedRuleSet(this, facade, api);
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
