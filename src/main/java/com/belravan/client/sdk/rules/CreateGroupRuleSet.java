/*
 * A rule set with one rule that reacts to a group-created result from the API. The rule stores the
 * group in the SDK's current groups and in the main database. It then sends SdkGroupCreated,
 * deferring it behind a failed-users prompt if any users could not be added. It then marks the
 * groups list busy and requests a fresh group list. The Factory resolves the facade and the two
 * proxies once, and each rule set it creates shares them.
 */
package com.belravan.client.sdk.rules;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.FailedToAddUserInfo;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkInternalNotifications;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.mediators.IGroupsListMediator;
import com.belravan.client.sdk.mediators.IManageGroupMediator;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.google.common.base.Preconditions;

import info.quavinia.base.rules.IRuleBodyExecutor;
import info.quavinia.base.rules.RuleDef;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetDef;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import java.util.List;
import java.util.Map;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class CreateGroupRuleSet extends RuleSet<CreateGroupRuleSet> implements SdkInternalNotifications {
	private final Facade facade;
	private final IApiProxy api;
	private final SdkProxy sdk;

	public static class Factory extends RuleSetFactory<CreateGroupRuleSet> {
		public Factory(final Facade facade) {
			super();
			// Fails fast with a named NullPointerException if ApiProxy or SdkProxy is not yet
			// registered, so both must be registered before the factory is built. A wrongly typed
			// proxy makes the cast throw.
			this.facade = Preconditions.checkNotNull(facade, "CreateGroupRuleSet.Factory.facade");
			this.api = Preconditions.checkNotNull((IApiProxy)facade.retrieveProxy("ApiProxy"), "CreateGroupRuleSet.Factory.api");
			this.sdk = Preconditions.checkNotNull((SdkProxy)facade.retrieveProxy("SdkProxy"), "CreateGroupRuleSet.Factory.sdk");
		}

		@Override
		public RuleSetDef getDefinition() {
			return GROUP_CREATED_RS_DEF;
		}

		@Override
		public CreateGroupRuleSet create() {
			// Every call returns a new rule set that shares this factory's facade and proxies.
			return new CreateGroupRuleSet(this, this.facade, this.api, this.sdk);
		}

		private final Facade facade;
		private final IApiProxy api;
		private final SdkProxy sdk;
	}

	/**
	 * Package-private and checks its arguments again, so a rule set never holds a null dependency.
	 */
	CreateGroupRuleSet(final RuleSetFactory<CreateGroupRuleSet> factory, final Facade facade, final IApiProxy api, final SdkProxy sdk) {
		super(factory);
		this.facade = Preconditions.checkNotNull(facade, "CreateGroupRuleSet.facade");
		this.api = Preconditions.checkNotNull(api, "CreateGroupRuleSet.api");
		this.sdk = Preconditions.checkNotNull(sdk, "CreateGroupRuleSet.sdk");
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

	private static final RuleDef ON_GROUP_CREATED = RuleDef.builder()
			.setName("ON_GROUP_CREATED")
			.addInput(API_GROUP_CREATED_PARAM_DEF)
			.build(new IRuleBodyExecutor<CreateGroupRuleSet>() {
				@Override
				public void execute(final CreateGroupRuleSet rs, State state) {
					final Facade facade = rs.getFacade();

					// The input map carries the new group under "group" and an optional list under
					// "failedToAddUsers".
					Map<String, Object> params = API_GROUP_CREATED_PARAM_DEF.from(state);
					SdkGroup group = (SdkGroup)params.get("group");
					@SuppressWarnings("unchecked")
					List<FailedToAddUserInfo> failedToAddUsers = (List<FailedToAddUserInfo>)params.get("failedToAddUsers");

					// Updates the in-memory groups before the database. Both happen before any
					// notification goes out.
					rs.getSdk().updateCurrentGroupsWithGroup(group);

					// Looked up on each run rather than held in a field.
					MainDatabaseProxy dbProxy = (MainDatabaseProxy)facade.retrieveProxy("MainDatabaseProxy");
					dbProxy.updateDatabaseWithGroup(group);

					// A null or empty list sends the notification at once. With, say, two failed
					// users, the manage-group mediator shows them, and SdkGroupCreated is sent
					// only when onIgnore runs.
					if (failedToAddUsers != null && failedToAddUsers.size() > 0) {
						IManageGroupMediator manageGroupMediator = (IManageGroupMediator)facade.retrieveMediator(IManageGroupMediator.NAME);
						manageGroupMediator.informOnGroupCreationAboutFailedUsers(failedToAddUsers, new Runnable() {
							@Override
							public void run() {
								facade.sendNotification("SdkGroupCreated");
							}
						});
					}
					else {
						facade.sendNotification("SdkGroupCreated");
					}

					// The groups-list mediator is cast to IProgressMediator, and the null message
					// matches the busy indicator shown for the refresh.
					IProgressMediator groupsMediator = (IProgressMediator)facade.retrieveMediator(IGroupsListMediator.NAME);
					groupsMediator.actionInProgress(null);

					// Starts at once without waiting for the failed-users prompt, so the refresh
					// can begin before SdkGroupCreated is sent.
					rs.getSdk().listGroups(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER, true);
				}
			});


	/**
	 * Declared after ON_GROUP_CREATED on purpose. Static fields initialise in file order, and the
	 * rule must exist before it is added here.
	 */
	private static final RuleSetDef GROUP_CREATED_RS_DEF = RuleSetDef.builder()
			.addRule(ON_GROUP_CREATED)
			.build();
}
