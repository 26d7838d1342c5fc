/*
 * Forwards the API's user-activated input to the SDK client. The set holds the single rule
 * ON_ACTIVATED. Its body reads the ActivationData from the State, logs it, and sends
 * "SdkUserActivated" with type "SdkUserActivatedType" through the facade of the rule set it runs
 * for. Factory fetches ApiProxy from the facade once and reuses it, with the facade, for each rule
 * set it creates.
 */
package com.belravan.client.sdk.rules;

import static com.google.common.base.Preconditions.checkNotNull;

import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.util.Logger;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class UserActivatedRuleSet
    extends RuleSet<UserActivatedRuleSet>
    implements SdkInternalNotifications
{
    // ATTRIBUTES

    private static Logger logger = new Logger(Logger.getLogTag(UserActivatedRuleSet.class));

    private static final RuleDef ON_ACTIVATED = RuleDef.builder()
        .setName("ON_ACTIVATED")
        .addInput(SdkInternalNotifications.API_USER_ACTIVATED_PARAM_DEF)
        .build(new IRuleBodyExecutor<UserActivatedRuleSet>() {
            // The body is static and shared by all instances, so it reaches the facade through the
            // rs argument, not through a field.
            @Override
            public void execute(final UserActivatedRuleSet rs, final State state) {
                final ActivationData data = SdkInternalNotifications.API_USER_ACTIVATED_PARAM_DEF.from(state);
                logger.d("ActivateTokenRS.ON_ACTIVATED " + data);
                rs.getFacade().sendNotification("SdkUserActivated", data, "SdkUserActivatedType");
            }
        });

    private static final RuleSetDef USER_SEND_ACTIVATION_TOKEN_RS = RuleSetDef.builder()
        .addRule(ON_ACTIVATED)
        .build();

    private final Facade facade;
    private final IApiProxy api;

    // LIFECYCLE

    UserActivatedRuleSet(
        final RuleSetFactory<UserActivatedRuleSet> factory,
        final Facade facade,
        final IApiProxy apiProxy)
    {
        super(factory);
        this.facade = checkNotNull(facade, "UserActivatedRS.facade");
        this.api = checkNotNull(apiProxy, "UserActivatedRS.api");
    }

    public static class Factory
        extends RuleSetFactory<UserActivatedRuleSet>
    {
        private final Facade facade;
        private final IApiProxy api;

        public Factory(final Facade facade) {
            this.facade = checkNotNull(facade, "UserActivatedRS.Factory.facade");
            // If the facade returns null for "ApiProxy", checkNotNull throws a
            // NullPointerException with this message, so no Factory exists without the proxy.
            this.api = checkNotNull(
                (IApiProxy) facade.retrieveProxy("ApiProxy"), "UserActivatedRS.Factory.api");
        }

        @Override
        public RuleSetDef getDefinition() {
            return USER_SEND_ACTIVATION_TOKEN_RS;
        }

        @Override
        public UserActivatedRuleSet create() {
            // Passes this factory to the base class along with the proxies resolved in the Factory
            // constructor, so all instances share them.
            return new UserActivatedRuleSet(this, facade, api);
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
