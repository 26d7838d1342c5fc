/*
 * A rule set with one rule that reacts to a group-deleted result from the API. The rule drops the
 * group from the SDK's current groups and leaves its chat. It then removes the group from the main
 * database and sends SdkUserDeletedGroup with the group id. Finally it marks the groups list busy
 * and requests a fresh list. The Factory resolves the facade and the two proxies once, and every
 * rule set it creates shares them.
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

public class DeleteGroupRuleSet extends RuleSet<DeleteGroupRuleSet> implements SdkInternalNotifications {
	private final Facade facade;
	private final IApiProxy api;
	private final SdkProxy sdk;

	public static class Factory extends RuleSetFactory<DeleteGroupRuleSet> {
		public Factory(final Facade facade) {
			super();
			// Throws a named NullPointerException if ApiProxy or SdkProxy is not registered yet,
			// so those proxies must exist before the factory is made.
			this.facade = Preconditions.checkNotNull(facade, "DeleteGroupRuleSet.Factory.facade");
			this.api = Preconditions.checkNotNull((IApiProxy)facade.retrieveProxy("ApiProxy"), "DeleteGroupRuleSet.Factory.api");
			this.sdk = Preconditions.checkNotNull((SdkProxy)facade.retrieveProxy("SdkProxy"), "DeleteGroupRuleSet.Factory.sdk");
		}

		@Override
		public RuleSetDef getDefinition() {
			return GROUP_DELETED_RS_DEF;
		}

		@Override
		public DeleteGroupRuleSet create() {
			// Each call gives a new rule set bound to the same facade and proxies.
			return new DeleteGroupRuleSet(this, this.facade, this.api, this.sdk);
		}

		private final Facade facade;
		private final IApiProxy api;
		private final SdkProxy sdk;
	}

	/**
	 * Package-private. It checks each dependency again, so none can be null afterwards.
	 */
	DeleteGroupRuleSet(final RuleSetFactory<DeleteGroupRuleSet> factory, final Facade facade, final IApiProxy api, final SdkProxy sdk) {
		super(factory);
		this.facade = Preconditions.checkNotNull(facade, "DeleteGroupRuleSet.facade");
		this.api = Preconditions.checkNotNull(api, "DeleteGroupRuleSet.api");
		this.sdk = Preconditions.checkNotNull(sdk, "DeleteGroupRuleSet.sdk");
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
	 * Its input parameter yields a GroupId directly, not a map as in the group-created rule.
	 */
	private static final RuleDef ON_GROUP_DELETED = RuleDef.builder()
			.setName("ON_GROUP_DELETED")
			.addInput(API_GROUP_DELETED_PARAM_DEF)
			.build(new IRuleBodyExecutor<DeleteGroupRuleSet>() {

				@Override
				public void execute(final DeleteGroupRuleSet rs, State state) {
					final Facade facade = rs.getFacade();

					GroupId groupId = API_GROUP_DELETED_PARAM_DEF.from(state);

					// The group leaves the in-memory list before the chat is left and before the
					// database changes.
					rs.getSdk().updateCurrentGroupsByRemovingGroup(groupId);
					rs.getSdk().leaveGroupChat(groupId, true);

					MainDatabaseProxy dbProxy = (MainDatabaseProxy)facade.retrieveProxy("MainDatabaseProxy");
					dbProxy.updateDatabaseByRemovingGroup(groupId);

					// The group id travels as the notification body, so listeners can tell which
					// group went away.
					facade.sendNotification("SdkUserDeletedGroup", groupId);

					// Busy state goes on the groups-list mediator, which must also implement
					// IProgressMediator for this cast to work.
					IProgressMediator groupsMediator = (IProgressMediator)facade.retrieveMediator(IGroupsListMediator.NAME);
					groupsMediator.actionInProgress(null);

					// The refreshed list is requested last, after every local removal is done.
					rs.getSdk().listGroups(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER, true);
				}
			});

	/**
	 * Must come after ON_GROUP_DELETED in the file, because static fields initialise in order and
	 * the rule has to exist first.
	 */
	private static final RuleSetDef GROUP_DELETED_RS_DEF = RuleSetDef.builder()
			.addRule(ON_GROUP_DELETED)
			.build();
}
