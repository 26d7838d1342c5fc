/*
 * Lists the user's groups. A request goes out through the API proxy, and the single rule
 * ON_LIST_GROUPS_DONE handles the response. It either fails the listing through the base class, or
 * wraps the returned groups plus a silence entry in a ListingGroupsModule that pushes the
 * listed-groups update. Session-triggered requests are sent directly, and other triggers are
 * started through the session proxy. Cancellation is checked around each step and also stops the
 * module once it exists.
 */
package com.belravan.client.sdk.rules.fulldump;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.modules.ListingGroupsModule;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleInternalParams;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class ListGroupsRuleSet extends CancellableListingGroupsRuleSet<ListGroupsRuleSet> {
    /* Static section */
    private static Logger staticLogger = new Logger(Logger.getLogTag(ListGroupsRuleSet.class));
    
    /**
     * Fires when the groups-list input is present in the state; the SDK action type string tells
     * an error body apart from a result.
     */
    private static final RuleDef ON_LIST_GROUPS_DONE = RuleDef.builder()
            .setName("ON_LIST_GROUPS_DONE")
            .addInput(GET_LIST_GROUPS_PARAM_DEF)
            .build(new IRuleBodyExecutor<ListGroupsRuleSet>() {
                @Override
                public void execute(ListGroupsRuleSet rs, State s) {
                    // Cleared first so that a later cancel() finds no call in flight, and so
                    // neither cancels a finished request nor reports it as cancelled.
                    rs.setApiCall(null);
                    
                    String sdkActionTypeString = RuleInternalParams.SDK_ACTION_TYPE_PARAM_DEF.from(s);
                    if (!Strings.isNullOrEmpty(sdkActionTypeString) && sdkActionTypeString.equals(
                            "ApiGroupsListResultRegularErrorInBodyType")) {
                        
                        SdkErrorMessage error = (SdkErrorMessage) RuleInternalParams.SDK_ERROR_BODY_PARAM_DEF.from(s);
                        
                        // Dropped so that a later cancel() has no stale module to stop.
                        rs.listingModule = null;
                        rs.failListingGroupsOnErrorNotification(error);
                    } else {
                        HashMap<GroupId, SdkGroup> paramGroup = 
                                (HashMap<GroupId, SdkGroup>) SdkInternalNotifications.GET_LIST_GROUPS_PARAM_DEF.from(s);
                        
                        // A missing result becomes an empty map, so the silence entry added below
                        // still yields a one-entry map rather than failing on null.
                        Map<GroupId, SdkGroup> groups = MoreObjects.firstNonNull(
                                paramGroup, 
                                new HashMap<GroupId, SdkGroup>());
                        
                        SdkGroup silenceGroup = SdkGroup.SILENCE; 
                        
                        // A cancel that arrived while the response was pending is reported to the
                        // SDK, and no module is built.
                        if (rs.isCancelled()) {
                            rs.proceedManualUserTriggerErrorWithIsCancelled(true, /*errorMsg*/ null);
                            return;
                        }
                        
                        // let's put the loaded groups in a map and send the triggers
                        groups.put(GroupId.SILENCE, silenceGroup);
                        
                        ListingGroupsModule goupsModule = new ListingGroupsModule(groups, rs.getFacade());
                        // Stored before the second check so that cancel() from this point on also
                        // cancels this module.
                        rs.listingModule = goupsModule;
                        
                        // Catches a cancel that landed while the module was being built, before
                        // any update is sent.
                        if (rs.isCancelled()) {
                            rs.proceedManualUserTriggerErrorWithIsCancelled(true, /*errorMsg*/ null);
                            return;
                        }
                        
                        goupsModule.groupsHaveBeenUpdatedOnListingStep(
                                ListingGroupsModule.ListingGroupsStepOption.LISTED_GROUPS, 
                                rs.getInfo(), 
                                rs);
                    }
                }
            });
    
    private static final RuleSetDef LIST_GROUPS_RS_DEF = RuleSetDef.builder()
            .addRule(ON_LIST_GROUPS_DONE)
            .build();
    
    /* Instance section */
    private ListingGroupsModule listingModule;
    
    public ListGroupsRuleSet(RuleSetFactory<ListGroupsRuleSet> factory, Facade facade, IApiProxy api, 
            SdkProxy sdk) {
        super(factory, facade, api, sdk);
        
        this.logger = staticLogger;
    }
    
    public ListingGroupsModule getListingModule() {
        return listingModule;
    }
    
    /**
     * Cancels the HTTP call through the base class, then the listing module if a response has
     * already created one.
     */
    @Override
    public void cancel() {
        super.cancel();
        
        if (listingModule != null) {
            listingModule.cancel();
        }
    }
    
    @Override
    public void retrieveInfoForGroupIds(List<GroupId> groupIds, GroupsListLoadInfo info) {
        // Group-id lookups are not supported by this rule set; every call fails with a
        // RuntimeException.
        throw new RuntimeException("Call to retrieveInfoForGroupIds in ListGroupsRuleSet is wrong and "
                + "forbidden");
    }
    
    public void retrieveListOfGroupsWithLoadInfo(GroupsListLoadInfo info) {
        // Stored before branching so that error and cancel reporting can read the trigger type
        // even before the request is sent.
        setInfo(info);
        
        // session-triggered listing sends the request directly, other triggers start through the session
        if (info.getTriggerType() == ISdkProxy.OperationTriggerType.SESSION_TRIGGER) {
            sendRequestForListWithLoadInfo(info);
        } else {
            SessionProxy sessionProxy = (SessionProxy)getFacade().retrieveProxy("SessionProxy");
            sessionProxy.startListingGroups(info);
        }
    }
    
    public void sendRequestForListWithLoadInfo(GroupsListLoadInfo info) {
        // Resets any module left from an earlier response, so cancel() only stops a module built
        // for this request.
        listingModule = null;
        
        // Stored again because callers can reach this public method directly, without going
        // through retrieveListOfGroupsWithLoadInfo.
        setInfo(info);
        
        // A cancelled or finished rule set sends no request and stores no call.
        if (!isCancelled() && !isFinished()) {
            // Internal-info requests leave the session unblocked; every other trigger type blocks
            // it, and failListingGroupsOnErrorNotification later reads that flag.
            if (info.getTriggerType() != ISdkProxy.OperationTriggerType.INTERNAL_INFO_TRIGGER) {
                // block the session for external events while this operation goes on
                SessionProxy sessionProxy = (SessionProxy)getFacade().retrieveProxy("SessionProxy");
                sessionProxy.setSessionBlockedForExternalEvents(true);
            }
            
            Call apiCallObj = getApi().listGroups(info);
            // Kept so that cancel() can abort the request until ON_LIST_GROUPS_DONE clears it.
            setApiCall(apiCallObj);
        }
    }
    
    public static class Factory extends RuleSetFactory<ListGroupsRuleSet> {
        
        private final Facade facade;
        private final IApiProxy api;
        private final SdkProxy sdk;
        
        /**
         * Looks up the API and SDK proxies once from the facade; a proxy missing from the facade
         * fails construction with a NullPointerException that names it.
         */
        public Factory(Facade facade) {
            this.facade = Preconditions.checkNotNull(facade, "ListGroupsRuleSet.Factory.facade");
            this.api = Preconditions.checkNotNull((IApiProxy)facade.retrieveProxy("ApiProxy"), 
                    "ListGroupsRuleSet.Factory.api");
            this.sdk = Preconditions.checkNotNull((SdkProxy)facade.retrieveProxy("SdkProxy"), 
                    "ListGroupsRuleSet.Factory.sdk");
        }
        
        @Override
        public RuleSetDef getDefinition() {
            return LIST_GROUPS_RS_DEF;
        }
        
        @Override
        public ListGroupsRuleSet create() {
            // Each rule set made here shares the factory's facade and proxies.
            return new ListGroupsRuleSet(this, facade, api, sdk);
        }
        
    }
}
