/*
 * Holds constants shared by SDK internals. Parameter names are paired with ParameterDef
 * descriptors that bind each name to the class of the value stored under it. There are also
 * result-type names, a session-reload name and plain map keys. Any class implementing the
 * interface also inherits the members of RuleInternalParams.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.group.ExploreGroupsResult;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.rules.ParameterDef;
import info.quavinia.base.rules.RuleInternalParams;

import java.util.HashMap;

public interface SdkInternalNotifications extends RuleInternalParams {
    String API_TOKEN_SENT_PARAM = "ApiActivationTokenSent";
    /**
     * Each *_DEF is built from the string constant just above it, so the name and its value class
     * stay together. Editing the string changes the key for every user of either constant.
     */
    ParameterDef<PhoneNo> API_TOKEN_SENT_PARAM_DEF = ParameterDef.of(API_TOKEN_SENT_PARAM, PhoneNo.class);

    String API_USER_ACTIVATED_PARAM = "ApiUserActivateResult";
    ParameterDef<ActivationData> API_USER_ACTIVATED_PARAM_DEF = ParameterDef.of(API_USER_ACTIVATED_PARAM,
            ActivationData.class);

    String API_USER_UPDATED_PARAM = "ApiUserUpdateResult";
    /**
     * The user-update and login results are typed only as a raw ImmutableMap, so this definition
     * fixes neither the keys nor the value types inside.
     */
    ParameterDef<ImmutableMap> API_USER_UPDATED_PARAM_DEF = ParameterDef.of(API_USER_UPDATED_PARAM, ImmutableMap.class);

    String API_USER_LOGGED_IN_PARAM = "ApiLoggedIn";
    ParameterDef<ImmutableMap> API_USER_LOGGED_IN_PARAM_DEF = ParameterDef.of(API_USER_LOGGED_IN_PARAM,
            ImmutableMap.class);

    String GET_LIST_GROUPS_PARAM = "ApiGroupsListResult";
    /**
     * The groups-list result is declared as a raw mutable HashMap, unlike the ImmutableMap results
     * around it. The explore-section list has its own result class.
     */
    ParameterDef<HashMap> GET_LIST_GROUPS_PARAM_DEF = ParameterDef.of(GET_LIST_GROUPS_PARAM, HashMap.class);
    String GET_EXPLORE_SECTION_GROUPS_LIST_PARAM = "ApiExploreSectionGroupsListResult";
    ParameterDef<ExploreGroupsResult> GET_EXPLORE_SECTION_GROUPS_LIST_PARAM_DEF = ParameterDef.of(
            GET_EXPLORE_SECTION_GROUPS_LIST_PARAM, ExploreGroupsResult.class);


    String API_GROUP_CREATED_PARAM = "ApiGroupCreateResult";
    ParameterDef<ImmutableMap> API_GROUP_CREATED_PARAM_DEF = ParameterDef.of(API_GROUP_CREATED_PARAM,
            ImmutableMap.class);

    String API_GROUP_UPDATED_PARAM = "ApiGroupUpdateResult";
    ParameterDef<ImmutableMap> API_GROUP_UPDATED_PARAM_DEF = ParameterDef.of(API_GROUP_UPDATED_PARAM,
            ImmutableMap.class);

    String API_GROUP_DELETED_PARAM = "ApiGroupDeleteResult";
    /**
     * The delete and leave results both carry only a GroupId, so a handler cannot tell them apart
     * by type alone, only by parameter name.
     */
    ParameterDef<GroupId> API_GROUP_DELETED_PARAM_DEF = ParameterDef.of(API_GROUP_DELETED_PARAM,
            GroupId.class);

    String API_GROUP_LEFT_PARAM = "ApiGroupLeaveResult";
    ParameterDef<GroupId> API_GROUP_LEFT_PARAM_DEF = ParameterDef.of(API_GROUP_LEFT_PARAM,
            GroupId.class);

    /**
     * These result-type names have no ParameterDef, so no value class is attached. Both error
     * names end in RegularErrorInBodyType, and the list-groups pair separates success from error.
     */
    String API_EXPLORE_SECTION_GROUPS_LIST_TYPE_REGULAR_ERROR = "ApiExploreSectionGroupsListResultRegularErrorInBodyType";
    String API_LIST_GROUPS_TYPE_REGULAR_SUCCESS = "ApiGroupsListResultTypeRegularSuccess";
    String API_LIST_GROUPS_TYPE_REGULAR_ERROR = "ApiGroupsListResultRegularErrorInBodyType";

    String SDK_INTERNAL_SESSION_FULLY_RELOADED = "SdkInternalSessionFullyReloaded";

    /**
     * These keys start in lower case, unlike the Api-prefixed and Sdk-prefixed names above. They
     * are plain keys with no type descriptor.
     */
    String GROUP_SORT_ORDER_KEY = "groupSortOrder";
    String GROUP_LAST_ONLINE_AT_KEY = "groupLastOnlineAt";
    String USER_IN_GROUP_LAST_CONNECTED_AT_KEY = "userLastConnectedAt";
    String GROUP_LAST_INITIATOR_DETAILS_KEY = "lastInitiatorDetails";
    String FAILED_TO_ADD_USERS_KEY = "failedToAddUsers";
}
