/*
 * Fetches public groups for the explore section as a background system operation and forwards the
 * result as a facade notification. The constructor fixes the load info to the first page, with no
 * skipped groups and no progress indicator. retrievePublicGroupsForExploreSection sends the
 * request, and ON_LIST_GROUPS_DONE either drops an error or sends
 * SdkExploreSectionGroupListReceived. Because the trigger type is SYSTEM_TRIGGER, the base class's
 * manual-trigger reporting to the SDK is skipped for this info.
 */
package com.belravan.client.sdk.rules.fulldump;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.ExploreGroupsResult;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleInternalParams;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import java.util.List;

import okhttp3.Call;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class ListPublicGroupsInExploreSectionRuleSet extends CancellableListingGroupsRuleSet<
        ListPublicGroupsInExploreSectionRuleSet> {
    /* Static section */
    private static Logger staticLogger = new Logger(Logger.getLogTag(
            ListPublicGroupsInExploreSectionRuleSet.class));
    
    /**
     * Fires on the explore-section list input; the action type string separates an error body from
     * a result.
     */
    private static final RuleDef ON_LIST_GROUPS_DONE = RuleDef.builder()
            .setName("ON_LIST_GROUPS_DONE")
            .addInput(GET_EXPLORE_SECTION_GROUPS_LIST_PARAM_DEF)
            .build(new IRuleBodyExecutor<ListPublicGroupsInExploreSectionRuleSet>() {
        @Override
        public void execute(ListPublicGroupsInExploreSectionRuleSet rs, State s) {
            // Cleared first so that cancel() after the response neither aborts the finished call
            // nor reports a cancellation.
            rs.setApiCall(null);
            
            String sdkActionTypeString = RuleInternalParams.SDK_ACTION_TYPE_PARAM_DEF.from(s);
            if (!Strings.isNullOrEmpty(sdkActionTypeString) && sdkActionTypeString.equals(
                    "ApiExploreSectionGroupsListResultRegularErrorInBodyType")) {
                SdkErrorMessage error = (SdkErrorMessage) RuleInternalParams.SDK_ERROR_BODY_PARAM_DEF.from(s);
                // Routed to the override below, which discards it, so errors leave the session and
                // the SDK untouched.
                rs.failListingGroupsOnErrorNotification(error);
            } else {
                // let's send now the trigger for update
                ExploreGroupsResult result = GET_EXPLORE_SECTION_GROUPS_LIST_PARAM_DEF.from(s);
                
                // A cancelled rule set drops the result silently; unlike ListGroupsRuleSet nothing
                // is reported, since a system trigger never reaches the manual-trigger path.
                if (rs.isCancelled()) {
                    return;
                }
                
                // Listeners registered for this notification name receive the ExploreGroupsResult
                // as the body.
                rs.getFacade().sendNotification("SdkExploreSectionGroupListReceived", result);
            }
            
        }
    });
    
    private static final RuleSetDef LIST_GROUPS_RS_DEF = RuleSetDef.builder()
            .addRule(ON_LIST_GROUPS_DONE)
            .build();
    
    /* Instance section */
    
    public ListPublicGroupsInExploreSectionRuleSet(RuleSetFactory<ListPublicGroupsInExploreSectionRuleSet> 
            factory, Facade facade, IApiProxy api, SdkProxy sdk) {
        super(factory, facade, api, sdk);
        
        this.logger = staticLogger;
        
        // Each rule set gets its own info, set here before any request, so the base class's cancel
        // and error paths can read its trigger type.
        GroupsListLoadInfo info = new GroupsListLoadInfo();
        info.setTriggerType(ISdkProxy.OperationTriggerType.SYSTEM_TRIGGER);
        info.setShowsProgressIndicator(false);
        
        // One page starting at offset zero, that is, the first page of public groups.
        info.setLoadPagesNumber(1);
        info.setSkipGroupsNumber(0);
        
        setInfo(info);
    }
    
    public void retrievePublicGroupsForExploreSection() {
        // Sends nothing once cancelled or finished, so no call is stored for cancel() to abort.
        if (!isCancelled() && !isFinished()) {
            // The stored Call lets cancel() abort the request until ON_LIST_GROUPS_DONE clears it.
            Call apiCallObj = getApi().listPublicGroups(false, true, getInfo());
            setApiCall(apiCallObj);
        }
    }
    
    @Override
    protected void failListingGroupsOnErrorNotification(SdkErrorMessage error) {
        // just ignore the error
    }
    
    @Override
    public void retrieveInfoForGroupIds(List<GroupId> groupIds, GroupsListLoadInfo info) {
        
    }
    
    public static class Factory extends RuleSetFactory<ListPublicGroupsInExploreSectionRuleSet> {
        
        private final Facade facade;
        private final IApiProxy api;
        private final SdkProxy sdk;
        
        /**
         * Same proxy lookups as ListGroupsRuleSet.Factory; a proxy missing from the facade fails
         * construction with a message naming it.
         */
        public Factory(Facade facade) {
            this.facade = Preconditions.checkNotNull(facade, 
                    "ListPublicGroupsInExploreSectionRuleSet.Factory.facade");
            this.api = Preconditions.checkNotNull((IApiProxy)facade.retrieveProxy("ApiProxy"), 
                    "ListPublicGroupsInExploreSectionRuleSet.Factory.api");
            this.sdk = Preconditions.checkNotNull((SdkProxy)facade.retrieveProxy("SdkProxy"), 
                    "ListPublicGroupsInExploreSectionRuleSet.Factory.sdk");
        }
        
        @Override
        public RuleSetDef getDefinition() {
            return LIST_GROUPS_RS_DEF;
        }
        
        @Override
        public ListPublicGroupsInExploreSectionRuleSet create() {
            return new ListPublicGroupsInExploreSectionRuleSet(this, facade, api, sdk);
        }
        
    }
}
