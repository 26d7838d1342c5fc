/*
 * Base for rule sets that fetch group lists over HTTP and can be cancelled partway through.
 * Subclasses store the request in flight through setApiCall and the current load info through
 * setInfo. cancel() aborts that request and, for operations the user triggered manually, tells the
 * SDK the operation was cancelled. Error handling goes through the session proxy unless the rule
 * set was already cancelled.
 */
package com.belravan.client.sdk.rules.fulldump;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;

import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.patterns.facade.Facade;

public abstract class CancellableListingGroupsRuleSet<T extends RuleSet<T>> extends RuleSet<T> implements 
        SdkInternalNotifications {
    /* Instance section */
    protected Logger logger;
    
    /**
     * Holds the request in flight, or null when there is none; cancel() only reports a
     * cancellation while this is set, so subclasses clear it when a response arrives.
     */
    private final AtomicReference<Call> apiCall = new AtomicReference<>();
    
    private final Facade facade;
    private final IApiProxy api;
    private final SdkProxy sdk;
    
    /**
     * Load info of the current operation; proceedManualUserTriggerErrorWithIsCancelled reads its
     * trigger type, so it must be set before any error or cancel path runs.
     */
    private GroupsListLoadInfo info;
    
    protected CancellableListingGroupsRuleSet(RuleSetFactory<T> factory, Facade facade, IApiProxy api, 
            SdkProxy sdk) {
        super(factory);
        // The runtime subclass name prefixes each null-check message, for example
        // "ListGroupsRuleSet.api".
        String className = this.getClass().getSimpleName();
        this.facade = Preconditions.checkNotNull(facade, className + ".facade");
        this.api = Preconditions.checkNotNull(api, className + ".api");
        this.sdk = Preconditions.checkNotNull(sdk, className + ".sdk");
    }
    
    protected GroupsListLoadInfo getInfo() {
        return info;
    }
    
    protected void setInfo(GroupsListLoadInfo info) {
        this.info = info;
    }
    
    protected void setApiCall(Call apiCall) {
        this.apiCall.set(apiCall);
    }
    
    protected Facade getFacade() {
        return this.facade;
    }
    
    protected IApiProxy getApi() {
        return this.api;
    }
    
    protected SdkProxy getSdk() {
        return this.sdk;
    }
    
    @Override
    public void cancel() {
        super.cancel();
        
        // Read once into a local so the check, the cancel and the clear below all act on the same
        // call even if another thread swaps the reference.
        Call apiCallInternal = this.apiCall.get();
        
        if (apiCallInternal != null) {
            logger.d("-cancel " + this.getClass().getName() + " operation will be called and now " 
                    + "isCancelled=" + apiCallInternal.isCanceled() + " and isExecuted=" 
                    + apiCallInternal.isExecuted() + "-");
            apiCallInternal.cancel();
            
            // compareAndSet clears the slot only if it still holds the call just cancelled, which
            // leaves any newer call set in the meantime untouched.
            this.apiCall.compareAndSet(apiCallInternal, null);
            
            // Reported only when a call was actually in flight; cancelling an idle rule set sends
            // nothing to the SDK.
            proceedManualUserTriggerErrorWithIsCancelled(true, /*errorMsg*/ null);
        }
    }
    
    /**
     * <p>Reports a failed or cancelled groups list request to the SDK, but only when the operation 
     * was triggered manually by the user.</p>
     * 
     * @param isGroupsListOperationReallyCancelled whether the groups list operation was cancelled
     */
    public void proceedManualUserTriggerErrorWithIsCancelled(boolean isGroupsListOperationReallyCancelled, 
            SdkErrorMessage errorMsg) {
        // Session, system and internal-info triggers are silent here; only a manual user trigger
        // reaches the SDK.
        if (getInfo().getTriggerType() == ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER) {
            getSdk().proceedManualUserTriggerOnGroupsListRelatedRequestFailWithIsCancelled(
                    isGroupsListOperationReallyCancelled, errorMsg);
        }
    }
    
    /**
     * On a live operation the session records the failure; on a cancelled one the error is
     * reported to the SDK as a cancellation instead.
     */
    protected void failListingGroupsOnErrorNotification(SdkErrorMessage errorMessage) {
        if (!isCancelled()) {
            
            SessionProxy session = (SessionProxy)getFacade().retrieveProxy("SessionProxy");
            // Captured before listGroupsFailed runs, so the choice below uses the blocked state as
            // it was when the error arrived.
            boolean isBlockedForExternalEvents = session.isBlockedForExternalEvents();
            
            session.listGroupsFailed(errorMessage);
            
            // While the session is blocked for external events, the manual-trigger failure report
            // is skipped and only the session is told.
            if (!isBlockedForExternalEvents) {
                proceedManualUserTriggerErrorWithIsCancelled(false, errorMessage);
            }
        } else {
            proceedManualUserTriggerErrorWithIsCancelled(true, errorMessage);
        }
    }
    
    /**
     * Loads details for the given group ids with the given info; ListGroupsRuleSet rejects this
     * call and the explore variant ignores it.
     */
    public abstract void retrieveInfoForGroupIds(List<GroupId> groupIds, GroupsListLoadInfo info);
    
}
