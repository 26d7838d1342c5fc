/*
 * Turns the API's token-sent input into a notification for the SDK client. ON_TOKEN_SENT is the
 * single rule in the set definition. Its body reads the PhoneNo from the State, logs it, and sends
 * "SdkTokenSent" through the PureMVC facade of the rule set it runs for. Factory resolves ApiProxy
 * once and hands the same facade and proxy to every rule set it creates, so the proxy must be
 * registered before the Factory is built.
 */
package com.belravan.client.sdk.rules;

import static com.google.common.base.Preconditions.checkNotNull;

import com.belravan.client.sdk.dataobjects.user.PhoneNo;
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

public class SendActivationTokenRuleSet
    extends RuleSet<SendActivationTokenRuleSet>
    implements SdkInternalNotifications
{
    // ATTRIBUTES

    private static Logger logger = new Logger(Logger.getLogTag(SendActivationTokenRuleSet.class));

    private static final RuleDef ON_TOKEN_SENT = RuleDef.builder()
        .setName("ON_TOKEN_SENT")
        .addInput(SdkInternalNotifications.API_TOKEN_SENT_PARAM_DEF)
        .build(new IRuleBodyExecutor<SendActivationTokenRuleSet>() {
            @Override
            public void execute(final SendActivationTokenRuleSet rs, final State state) {
                // Reads the declared input out of the State that the engine passes in. The PhoneNo
                // becomes both the log text and the notification body.
                final PhoneNo p = API_TOKEN_SENT_PARAM_DEF.from(state);
                logger.d("UserSendActivationToken.ON_TOKEN_SENT " + p);
                // The rule definition is static and shared, so it reaches the facade through the
                // rs argument; each instance supplies its own facade.
                rs.getFacade().sendNotification("SdkTokenSent", p, "SdkTokenSentType");
            }
        });

    private static final RuleSetDef USER_SEND_ACTIVATION_TOKEN_RS = RuleSetDef.builder()
        .addRule(ON_TOKEN_SENT)
        .build();

    private final Facade facade;
    private final IApiProxy api;

    // LIFECYCLE

    SendActivationTokenRuleSet(
        final RuleSetFactory<SendActivationTokenRuleSet> factory,
        final Facade facade,
        final IApiProxy apiProxy)
    {
        super(factory);
        this.facade = checkNotNull(facade, "SendActivationTokenRuleSet.facade");
        this.api = checkNotNull(apiProxy, "SendActivationTokenRuleSet.api");
    }

    public static class Factory
        extends RuleSetFactory<SendActivationTokenRuleSet>
    {
        private final Facade facade;
        private final IApiProxy api;

        public Factory(final Facade facade) {
            this.facade = checkNotNull(facade, "SendActivationTokenRuleSet.Factory.facade");
            // If the facade returns null for "ApiProxy", checkNotNull throws a
            // NullPointerException with this message, so no Factory exists without the proxy.
            this.api = checkNotNull(
                (IApiProxy) facade.retrieveProxy("ApiProxy"), "SendActivationTokenRuleSet.Factory.api");
        }

        @Override
        public RuleSetDef getDefinition() {
            return USER_SEND_ACTIVATION_TOKEN_RS;
        }

        @Override
        public SendActivationTokenRuleSet create() {
            return new SendActivationTokenRuleSet(this, facade, api);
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
