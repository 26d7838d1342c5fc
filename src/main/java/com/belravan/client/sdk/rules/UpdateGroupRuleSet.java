/*
 * Applies a group update from the API to the in-memory group list and the database, then tells the
 * SDK client and refreshes the list. ON_GROUP_UPDATED, the set's single rule, reads a map holding
 * the updated SdkGroup and any users that could not be added. Its body runs these steps in a fixed
 * order through proxies and mediators fetched from the facade. Factory looks up ApiProxy and
 * SdkProxy once and passes them, with the facade, to every rule set it creates.
 */
package com.belravan.client.sdk.rules;

import static com.google.common.base.Preconditions.checkNotNull;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.mediators.IManageGroupMediator;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import java.util.List;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class UpdateGroupRuleSet
    extends RuleSet<UpdateGroupRuleSet>
    implements SdkInternalNotifications
{
    // ATTRIBUTES
    private static final RuleDef ON_GROUP_UPDATED = RuleDef.builder()
        .setName("ON_GROUP_UPDATED")
        .addInput(SdkInternalNotifications.API_GROUP_UPDATED_PARAM_DEF)
        .build(new IRuleBodyExecutor<UpdateGroupRuleSet>() {
            @Override
            public void execute(final UpdateGroupRuleSet rs, final State state) {
                final Facade facade = rs.getFacade();
                final ImmutableMap<String, Object> p = SdkInternalNotifications.API_GROUP_UPDATED_PARAM_DEF.from(state);
                final SdkGroup group = (SdkGroup) p.get("group");
                // A missing "failedToAddUsers" key yields null from the map, which the check below
                // treats the same as an empty list.
                final List failedToAddUsers = (List) p.get("failedToAddUsers");
                // The in-memory groups and then the database are updated before anyone is
                // notified, so both already hold the new group.
                rs.getSdk().updateCurrentGroupsWithGroup(group);
                final MainDatabaseProxy main = (MainDatabaseProxy) facade.retrieveProxy("MainDatabaseProxy");
                main.updateDatabaseWithGroup(group);

                // notify SDK client
                final Runnable afterAlertStep = new Runnable() {
                    @Override
                    public void run() {
                        facade.sendNotification("SdkGroupUpdated", group);
                    }
                };
                // For example, an empty list, or no ManageGroupMediator, sends "SdkGroupUpdated"
                // right away. A list of two users with the mediator registered passes both users
                // and this step to the mediator, which decides when the notification goes out.
                if (failedToAddUsers != null && !failedToAddUsers.isEmpty()) {
                    final IManageGroupMediator manageGroupMediator = (IManageGroupMediator) facade
                        .retrieveMediator("ManageGroupMediator");
                    if (manageGroupMediator != null) {
                        manageGroupMediator.informOnGroupUpdateAboutFailedUsers(failedToAddUsers, afterAlertStep);
                    } else {
                        afterAlertStep.run();
                    }
                } else {
                    afterAlertStep.run();
                }
                // These last two steps run right after the branch above, without waiting for the
                // mediator's callback, so the list refresh can start before "SdkGroupUpdated" is
                // sent.
                final IProgressMediator progressMediator = (IProgressMediator) facade
                    .retrieveMediator("GroupsListMediator");
                progressMediator.actionInProgress(null);
                rs.getSdk().listGroups(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER, true);
            }
        });

    private static final RuleSetDef GROUP_UPDATED_RS_DEF = RuleSetDef.builder()
        .addRule(ON_GROUP_UPDATED)
        .build();

    private final Facade facade;
    private final IApiProxy api;
    private final SdkProxy sdk;

    // LIFECYCLE

    UpdateGroupRuleSet(
        final RuleSetFactory<UpdateGroupRuleSet> factory,
        final Facade facade,
        final IApiProxy api,
        final SdkProxy sdk)
    {
        super(factory);
        this.facade = checkNotNull(facade, "UpdateGroupRuleSet.facade");
        this.api = checkNotNull(api, "UpdateGroupRuleSet.api");
        this.sdk = checkNotNull(sdk, "UpdateGroupRuleSet.sdk");
    }

    public Facade getFacade() {
        return facade;
    }

    public IApiProxy getApi() {
        return api;
    }

    public SdkProxy getSdk() {
        return sdk;
    }

    public static class Factory
        extends RuleSetFactory<UpdateGroupRuleSet>
    {
        private final Facade facade;
        private final IApiProxy api;
        private final SdkProxy sdk;

        public Factory(final Facade facade) {
            this.facade = checkNotNull(facade, "UpdateGroupRuleSet.Factory.facade");
            this.api = checkNotNull(
                (IApiProxy) facade.retrieveProxy("ApiProxy"), "UpdateGroupRuleSet.Factory.api");
            this.sdk = checkNotNull(
                (SdkProxy) facade.retrieveProxy("SdkProxy"), "UpdateGroupRuleSet.Factory.sdk");
        }

        @Override
        public RuleSetDef getDefinition() {
            return GROUP_UPDATED_RS_DEF;
        }

        @Override
        public UpdateGroupRuleSet create() {
            return new UpdateGroupRuleSet(this, facade, api, sdk);
        }
    }

}
