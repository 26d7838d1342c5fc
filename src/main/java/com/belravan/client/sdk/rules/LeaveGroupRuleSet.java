/*
 * A rule set with one rule that reacts to a group-left result from the API. It follows the same
 * steps as the delete rule set: remove the group from the SDK's current groups, leave its chat,
 * and remove it from the main database. It then sends SdkUserLeftGroup with the group id, marks
 * the groups list busy and requests a fresh list. The Factory resolves the facade and proxies once
 * for all rule sets it creates.
 */
package com.belravan.client.sdk.rules;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.mediators.IGroupsListMediator;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.google.common.base.Preconditions;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class LeaveGroupRuleSet extends RuleSet<LeaveGroupRuleSet> implements SdkInternalNotifications {
	private final Facade facade;
	private final IApiProxy api;
	private final SdkProxy sdk;

	public static class Factory extends RuleSetFactory<LeaveGroupRuleSet> {
		public Factory(final Facade facade) {
			super();
			// A missing facade, ApiProxy or SdkProxy stops construction with a named
			// NullPointerException, so register the proxies first.
			this.facade = Preconditions.checkNotNull(facade, "LeaveGroupRuleSet.Factory.facade");
			this.api = Preconditions.checkNotNull((IApiProxy)facade.retrieveProxy("ApiProxy"), "LeaveGroupRuleSet.Factory.api");
			this.sdk = Preconditions.checkNotNull((SdkProxy)facade.retrieveProxy("SdkProxy"), "LeaveGroupRuleSet.Factory.sdk");
		}

		@Override
		public RuleSetDef getDefinition() {
			return GROUP_LEFT_RS_DEF;
		}

		@Override
		public LeaveGroupRuleSet create() {
			// Returns a new rule set per call, all sharing this factory's dependencies.
			return new LeaveGroupRuleSet(this, this.facade, this.api, this.sdk);
		}

		private final Facade facade;
		private final IApiProxy api;
		private final SdkProxy sdk;
	}

	/**
	 * Package-private. It checks each argument again, so none can be null later.
	 */
	LeaveGroupRuleSet(final RuleSetFactory<LeaveGroupRuleSet> factory, final Facade facade, final IApiProxy api, final SdkProxy sdk) {
		super(factory);
		this.facade = Preconditions.checkNotNull(facade, "LeaveGroupRuleSet.facade");
		this.api = Preconditions.checkNotNull(api, "LeaveGroupRuleSet.api");
		this.sdk = Preconditions.checkNotNull(sdk, "LeaveGroupRuleSet.sdk");
	}

	public Facade getFacade() {
		return this.facade;
	}

	public IApiProxy getApi() {
		return this.api;
	}

	public SdkProxy getSdk() {
		return this.sdk;
	}

	/**
	 * The input parameter resolves straight to the GroupId of the group that was left.
	 */
	private static final RuleDef ON_GROUP_LEFT = RuleDef.builder()
			.setName("ON_GROUP_LEFT")
			.addInput(API_GROUP_LEFT_PARAM_DEF)
			.build(new IRuleBodyExecutor<LeaveGroupRuleSet>() {

				@Override
				public void execute(final LeaveGroupRuleSet rs, State state) {
					final Facade facade = rs.getFacade();

					GroupId groupId = API_GROUP_LEFT_PARAM_DEF.from(state);

					// The in-memory list is updated first, then the chat is left, then the
					// database row goes.
					rs.getSdk().updateCurrentGroupsByRemovingGroup(groupId);
					rs.getSdk().leaveGroupChat(groupId, true);

					MainDatabaseProxy dbProxy = (MainDatabaseProxy)facade.retrieveProxy("MainDatabaseProxy");
					dbProxy.updateDatabaseByRemovingGroup(groupId);

					// The only step that differs from deletion is the notification name. Its body
					// is the group id.
					facade.sendNotification("SdkUserLeftGroup", groupId);

					IProgressMediator groupsMediator = (IProgressMediator)facade.retrieveMediator(IGroupsListMediator.NAME);
					// Relies on the groups-list mediator also implementing IProgressMediator.
					// Otherwise this cast throws.
					groupsMediator.actionInProgress(null);

					// Runs last, so the new list is fetched only after local state no longer holds
					// the group.
					rs.getSdk().listGroups(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER, true);
				}
			});

	/**
	 * Placed after ON_GROUP_LEFT because static fields initialise in file order and the rule must
	 * already exist.
	 */
	private static final RuleSetDef GROUP_LEFT_RS_DEF = RuleSetDef.builder()
			.addRule(ON_GROUP_LEFT)
			.build();
}
