/*
 * Runs one paged search or list request at a time for a fixed search type and announces each
 * outcome as a named facade notification. startSearch resets all state and asks the API proxy for
 * the first page through startSearchCall, which picks the request by search type and reads its
 * extra arguments from a loosely typed filter list. Outcomes come back through
 * receivedSearchResults, receivedSearchResult and searchFailedForQuery. Each drops any reply whose
 * query differs from the stored one, keeps the next-page cursor, and posts the notification to the
 * main thread. loadNextPageForSearch reuses that cursor while the query and organization stay the
 * same, and otherwise restarts from the first page.
 */
package com.belravan.client.sdk.internal.modules;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.search.MainSearchInfo;
import com.belravan.client.sdk.dataobjects.search.SearchResult;
import com.belravan.client.sdk.dataobjects.search.UsersInSectionsSearchResult;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.user.ListProfessionalsInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

public class SearchModule {
    /**
     * Maps each search type to the notification name sent with a successful result. Every enum
     * value except NOT_DEFINED has an entry. Several types share one name: the four social-feed
     * interaction types, and the four payment-activity types. Guava's builder rejects a repeated
     * key when build() runs, so listing a type twice fails at class initialization.
     */
    private static final ImmutableMap<SearchType, String> ALL_SUCCESS_NOTIFICATIONS = new ImmutableMap.Builder<SearchType, String>()
            .put(SearchType.SEARCH_IN_MY_GROUPS, "SdkMyGroupsSearchResultListReceived")
            .put(SearchType.SEARCH_ORGANIZATION_USERS, "SdkOrganizationUsersSearchResultListReceived")
            .put(SearchType.SEARCH_ORGANIZATIONS, "SdkOrganizationsSearchResultListReceived")
            .put(SearchType.SEARCH_GROUP_CONTENT_LINKS, "SdkGroupLinksSearchResultListReceived")
            .put(SearchType.SEARCH_GROUP_CONTENT_FILES, "SdkGroupFilesSearchResultListReceived")
            .put(SearchType.SEARCH_USER_SKILLS, "SdkUserSkillsSearchResultListReceived")
            .put(SearchType.SEARCH_USER_CONTACTS, "SdkUserContactsSearchResultListReceived")
            .put(SearchType.SEARCH_USERS_IN_SECTIONS, "SdkUsersInSectionsSearchResultListReceived")
            .put(SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS, "SdkUsersBySkillListReceived")
            .put(SearchType.SEARCH_LOCATIONS, "SdkLocationsSearchResultListReceived")
            .put(SearchType.LIST_FEED_COMMENTS, "SdkFeedItemCommentsListReceived")
            .put(SearchType.MAIN_SEARCH, "SdkMainSearchResultListReceived")
            .put(SearchType.MAIN_SEARCH_AUTOCOMPLETE, "SdkMainSearchAutocompleteResultListReceived")
            .put(SearchType.HOME_SEARCH_AUTOCOMPLETE, "SdkHomeSearchAutocompleteResultListReceived")
            .put(SearchType.SEARCH_BUSINESS_CATEGORIES, "SdkBusinessCategoriesSearchResultListReceived")
            .put(SearchType.VENDOR_INSTANT_SEARCH, "SdkMainVendorInstantSearchResultListReceived")
            .put(SearchType.LIST_FULL_REVIEWERS, "SdkVendorFullReviewersListReceived")
            .put(SearchType.LIST_NETWORK_REVIEWERS, "SdkNetworkReviewersListReceived")
            .put(SearchType.LIST_REVIEWERS_YOU_KNOW, "SdkReviewersYouKnowListReceived")
            .put(SearchType.LIST_CUSTOMERS_YOU_KNOW, "SdkCustomersYouKnowListReceived")
            .put(SearchType.LIST_RECOMMENDERS_YOU_KNOW, "SdkRecommendesYouKnowListReceived")
            .put(SearchType.LIST_SHARED_FRIENDS, "SdkSharedFriendsListReceived")
            .put(SearchType.LIST_VENDOR_WORK_STATISTICS, "SdkVendorWorkStatisticsListReceived")
            .put(SearchType.LIST_POSSIBLE_VENDOR_REFERENCES, "SdkPossibleVendorReferencesListReceived")
            .put(SearchType.LIST_MAIN_FEED_ITEMS, "SdkActivityFeedItemsListReceived")
            .put(SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS, "SdkActivityFeedOlderFriendsItemsListReceived")
            .put(SearchType.LIST_SOCIAL_FEED_ITEMS, "SdkSocialFeedItemsListReceived")
            .put(SearchType.LIST_SOCIAL_FEED_ITEM_COMMENTS, "SdkSocialFeedItemCommentsListReceived")
            .put(SearchType.LIST_NOTIFICATIONS, "SdkNotificationsListReceived")
            .put(SearchType.LIST_ACTIVITY_LOG, "SdkActivityLogReceived")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_POSTS, "SdkSocialFeedItemsInteractionsListReceived")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_COMMENTS, "SdkSocialFeedItemsInteractionsListReceived")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_LIKES, "SdkSocialFeedItemsInteractionsListReceived")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS, "SdkSocialFeedItemsInteractionsListReceived")
            .put(SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES, "SdkSocialGetObjectLikesReceived")
            .put(SearchType.SOCIAL_USER_MENTIONS_SEARCH, "SdkSocialUserMentionsSearchResultListReceived")
            .put(SearchType.LIST_COMMUNITY_USERS, "SdkCommunityUsersListReceived")
            .put(SearchType.LIST_USER_COMMUNITIES, "SdkUserCommunitiesListReceived")
            .put(SearchType.LIST_COMMUNITY_VENDORS, "SdkCommunityVendorsListReceived")
            .put(SearchType.LIST_VENDOR_COMMUNITIES, "SdkVendorCommunitiesListReceived")
            .put(SearchType.LIST_COMMUNITY_INVITED_USERS, "SdkCommunityInvitedUsersListReceived")
            .put(SearchType.LIST_COMMUNITY_VENDORS_IN_SECTIONS, "SdkCommunityVendorsInSectionsListReceived")
            .put(SearchType.LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS, "SdkBotRecommendedVendorsListReceived")
            .put(SearchType.LIST_COMMUNITY_FOLLOWERS, "SdkCommunityFollowersListReceived")
            .put(SearchType.LIST_PAYMENT_ACTIVITY, "SdkPaymentTransactionsListReceived")
            .put(SearchType.LIST_PAYMENT_ACTIVITY_MONEY_IN, "SdkPaymentTransactionsListReceived")
            .put(SearchType.LIST_PAYMENT_ACTIVITY_MONEY_OUT, "SdkPaymentTransactionsListReceived")
            .put(SearchType.LIST_PAYMENT_ACTIVITY_REQUESTS, "SdkPaymentTransactionsListReceived")
            .put(SearchType.LIST_PROFESSIONALS_IN_SECTIONS, "SdkProfessionalsInSectionsListReceived")
            .put(SearchType.LIST_RECOMMENDED_VENDORS, "SdkRecommendVendorsListReceived")
            .put(SearchType.LIST_VENDORS_TO_RATE, "SdkVendorsToRateListReceived")
            .put(SearchType.LIST_STARRED_VENDORS, "SdkStarredVendorsListReceived")
            .put(SearchType.LIST_RECOMMENDING_USERS, "SdkRecommendingUsersListReceived")
            .put(SearchType.LIST_VENDORS_RECOMMENDED_BY_USER, "SdkVendorsRecommendedByUserListReceived")
            .put(SearchType.LIST_VENDOR_PROFILE_VIEWERS, "SdkVendorProfileViewersListReceived")
            .put(SearchType.LIST_COLLECTED_REWARDS, "SdkCollectedRewardsListReceived")
            .put(SearchType.LIST_ASSISTANT_MASS_MESSAGES, "SdkAssistantMassMessagesListReceived")
            .put(SearchType.LIST_ASSISTANT_MASS_SENT_MESSAGES, "SdkAssistantMassSentMessagesListReceived")
            .put(SearchType.LIST_ASSISTANT_RECIPIENT_GROUPS, "SdkAssistantRecipientGroupsListReceived")
            .build();

    /**
     * Error counterpart of the success map, keyed by the same types, with the same sharing of
     * names across the interaction and payment types. A type with no entry here makes
     * searchFailedForQuery post nothing.
     */
    private static final ImmutableMap<SearchType, String> ALL_ERROR_NOTIFICATIONS = new ImmutableMap.Builder<SearchType, String>()
            .put(SearchType.SEARCH_IN_MY_GROUPS, "SdkMyGroupsSearchError")
            .put(SearchType.SEARCH_ORGANIZATION_USERS, "SdkOrganizationUsersSearchError")
            .put(SearchType.SEARCH_ORGANIZATIONS, "SdkOrganizationsSearchError")
            .put(SearchType.SEARCH_GROUP_CONTENT_LINKS, "SdkGroupLinksSearchError")
            .put(SearchType.SEARCH_GROUP_CONTENT_FILES, "SdkGroupFilesSearchError")
            .put(SearchType.SEARCH_USER_SKILLS, "SdkUserSkillsSearchError")
            .put(SearchType.SEARCH_USER_CONTACTS, "SdkUserContactsSearchError")
            .put(SearchType.SEARCH_USERS_IN_SECTIONS, "SdkUsersInSectionsSearchError")
            .put(SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS, "SdkUsersBySkillListError")
            .put(SearchType.SEARCH_LOCATIONS, "SdkLocationsSearchError")
            .put(SearchType.LIST_FEED_COMMENTS, "SdkFeedItemCommentsListError")
            .put(SearchType.MAIN_SEARCH, "SdkMainSearchError")
            .put(SearchType.MAIN_SEARCH_AUTOCOMPLETE, "SdkMainSearchAutocompleteError")
            .put(SearchType.HOME_SEARCH_AUTOCOMPLETE, "SdkHomeSearchAutocompleteError")
            .put(SearchType.SEARCH_BUSINESS_CATEGORIES, "SdkBusinessCategoriesSearchError")
            .put(SearchType.VENDOR_INSTANT_SEARCH, "SdkMainVendorInstantSearchError")
            .put(SearchType.LIST_FULL_REVIEWERS, "SdkVendorFullReviewersListError")
            .put(SearchType.LIST_NETWORK_REVIEWERS, "SdkNetworkReviewersListError")
            .put(SearchType.LIST_REVIEWERS_YOU_KNOW, "SdkReviewersYouKnowListError")
            .put(SearchType.LIST_CUSTOMERS_YOU_KNOW, "SdkCustomersYouKnowListError")
            .put(SearchType.LIST_RECOMMENDERS_YOU_KNOW, "SdkRecommendersYouKnowListError")
            .put(SearchType.LIST_SHARED_FRIENDS, "SdkSharedFriendsListError")
            .put(SearchType.LIST_VENDOR_WORK_STATISTICS, "SdkVendorWorkStatisticsListError")
            .put(SearchType.LIST_POSSIBLE_VENDOR_REFERENCES, "SdkPossibleVendorReferencesListError")
            .put(SearchType.LIST_MAIN_FEED_ITEMS, "SdkActivityFeedItemsListError")
            .put(SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS, "SdkActivityFeedOlderFriendsItemsListError")
            .put(SearchType.LIST_SOCIAL_FEED_ITEMS, "SdkSocialFeedItemsListError")
            .put(SearchType.LIST_SOCIAL_FEED_ITEM_COMMENTS, "SdkSocialFeedItemCommentsListError")
            .put(SearchType.LIST_NOTIFICATIONS, "SdkNotificationsListError")
            .put(SearchType.LIST_ACTIVITY_LOG, "SdkActivityLogListError")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_POSTS, "SdkSocialFeedItemsInteractionsListError")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_COMMENTS, "SdkSocialFeedItemsInteractionsListError")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_LIKES, "SdkSocialFeedItemsInteractionsListError")
            .put(SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS, "SdkSocialFeedItemsInteractionsListError")
            .put(SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES, "SdkSocialGetObjectLikesError")
            .put(SearchType.SOCIAL_USER_MENTIONS_SEARCH, "SdkSocialUserMentionsSearchError")
            .put(SearchType.LIST_COMMUNITY_USERS, "SdkCommunityUsersListError")
            .put(SearchType.LIST_USER_COMMUNITIES, "SdkUserCommunitiesListError")
            .put(SearchType.LIST_COMMUNITY_VENDORS, "SdkCommunityVendorsListError")
            .put(SearchType.LIST_VENDOR_COMMUNITIES, "SdkVendorCommunitiesListError")
            .put(SearchType.LIST_COMMUNITY_INVITED_USERS, "SdkCommunityInvitedListError")
            .put(SearchType.LIST_COMMUNITY_VENDORS_IN_SECTIONS, "SdkCommunityVendorsInSectionsListError")
            .put(SearchType.LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS, "SdkBotRecommendedVendorsListError")
            .put(SearchType.LIST_COMMUNITY_FOLLOWERS, "SdkCommunityFollowersListError")
            .put(SearchType.LIST_PAYMENT_ACTIVITY, "SdkPaymentTransactionsListError")
            .put(SearchType.LIST_PAYMENT_ACTIVITY_MONEY_IN, "SdkPaymentTransactionsListError")
            .put(SearchType.LIST_PAYMENT_ACTIVITY_MONEY_OUT, "SdkPaymentTransactionsListError")
            .put(SearchType.LIST_PAYMENT_ACTIVITY_REQUESTS, "SdkPaymentTransactionsListError")
            .put(SearchType.LIST_PROFESSIONALS_IN_SECTIONS, "SdkProfessionalsInSectionsListError")
            .put(SearchType.LIST_RECOMMENDED_VENDORS, "SdkRecommendVendorsListError")
            .put(SearchType.LIST_VENDORS_TO_RATE, "SdkVendorsToRateListError")
            .put(SearchType.LIST_STARRED_VENDORS, "SdkStarredVendorsListError")
            .put(SearchType.LIST_RECOMMENDING_USERS, "SdkRecommendingUsersListError")
            .put(SearchType.LIST_VENDORS_RECOMMENDED_BY_USER, "SdkVendorsRecommendedByUserListError")
            .put(SearchType.LIST_VENDOR_PROFILE_VIEWERS, "SdkVendorProfileViewersListError")
            .put(SearchType.LIST_COLLECTED_REWARDS, "SdkCollectedRewardsListError")
            .put(SearchType.LIST_ASSISTANT_MASS_MESSAGES, "SdkAssistantMassMessageListError")
            .put(SearchType.LIST_ASSISTANT_MASS_SENT_MESSAGES, "SdkAssistantMassSentMessageListError")
            .put(SearchType.LIST_ASSISTANT_RECIPIENT_GROUPS, "SdkAssistantRecipientGroupsListError")
            .build();

    /**
     * Fixed per module instance by the constructor. It selects both the request built in
     * startSearchCall and the notification names looked up in the two maps.
     */
    public enum SearchType {
        /**
         * Has no entry in either map and no branch in startSearchCall. A module of this type
         * therefore starts no request and posts neither results nor errors.
         */
        NOT_DEFINED,
        SEARCH_IN_MY_GROUPS,
        SEARCH_ORGANIZATION_USERS,
        SEARCH_ORGANIZATIONS,
        SEARCH_GROUP_CONTENT_LINKS,
        SEARCH_GROUP_CONTENT_FILES,
        SEARCH_USER_SKILLS,
        SEARCH_USER_CONTACTS,
        SEARCH_USERS_IN_SECTIONS,
        LIST_USERS_BY_SKILL_IN_SECTIONS,
        SEARCH_LOCATIONS,
        LIST_FEED_COMMENTS,
        MAIN_SEARCH,
        MAIN_SEARCH_AUTOCOMPLETE,
        HOME_SEARCH_AUTOCOMPLETE,
        SEARCH_BUSINESS_CATEGORIES,
        VENDOR_INSTANT_SEARCH,
        LIST_NETWORK_REVIEWERS,
        LIST_FULL_REVIEWERS,
        LIST_REVIEWERS_YOU_KNOW,
        LIST_CUSTOMERS_YOU_KNOW,
        LIST_RECOMMENDERS_YOU_KNOW,
        LIST_SHARED_FRIENDS,
        LIST_VENDOR_WORK_STATISTICS,
        LIST_POSSIBLE_VENDOR_REFERENCES,
        LIST_MAIN_FEED_ITEMS,
        LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS,
        LIST_SOCIAL_FEED_ITEMS,
        LIST_SOCIAL_FEED_ITEM_COMMENTS,
        LIST_NOTIFICATIONS,
        LIST_ACTIVITY_LOG,
        LIST_SOCIAL_FEED_INTERACTIONS_ITEMS,
        LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_POSTS,
        LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_COMMENTS,
        LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_LIKES,
        LIST_SOCIAL_FEED_OBJECT_LIKES,
        SOCIAL_USER_MENTIONS_SEARCH,
        LIST_COMMUNITY_USERS,
        LIST_USER_COMMUNITIES,
        LIST_COMMUNITY_VENDORS,
        LIST_VENDOR_COMMUNITIES,
        LIST_COMMUNITY_INVITED_USERS,
        LIST_COMMUNITY_VENDORS_IN_SECTIONS,
        LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS,
        LIST_COMMUNITY_FOLLOWERS,
        LIST_PROFESSIONALS_IN_SECTIONS,
        LIST_RECOMMENDED_VENDORS,
        LIST_VENDORS_TO_RATE,
        LIST_STARRED_VENDORS,
        LIST_RECOMMENDING_USERS,
        LIST_VENDORS_RECOMMENDED_BY_USER,
        LIST_VENDOR_PROFILE_VIEWERS,
        LIST_PAYMENT_ACTIVITY,
        LIST_PAYMENT_ACTIVITY_MONEY_IN,
        LIST_PAYMENT_ACTIVITY_MONEY_OUT,
        LIST_PAYMENT_ACTIVITY_REQUESTS,
        LIST_COLLECTED_REWARDS,
        LIST_ASSISTANT_MASS_MESSAGES,
        LIST_ASSISTANT_MASS_SENT_MESSAGES,
        LIST_ASSISTANT_RECIPIENT_GROUPS
    }

    /**
     * Weak, so this module does not keep the facade alive. Every use dereferences it directly, so
     * the facade must outlive any search and any posted notification.
     */
    private WeakReference<IFacade> facadeWeakReference;
    private SearchType searchType;
    /**
     * Handle of the request in flight. startSearch and loadNextPageForSearch replace it after
     * cancelling the previous one, and startSearch checks it to decide whether to record the
     * query.
     */
    private final AtomicReference<Call> searchCall = new AtomicReference<>();
    private final AtomicReference<String> searchOrganizationId = new AtomicReference<>();
    private final AtomicReference<String> searchQuery = new AtomicReference<>();
    /**
     * Cursor for the next page, taken from the last accepted result. Null or empty means there is
     * no next page, so loadNextPageForSearch starts over instead.
     */
    private final AtomicReference<String> searchCursor = new AtomicReference<>();
    /**
     * Extra arguments for the request, read by position with casts that depend on the search type.
     * Each piece of state sits in an AtomicReference, so a value set on one thread is seen whole
     * on another.
     */
    private final AtomicReference<List<?>> searchFilters = new AtomicReference<>();

    private Logger logger = new Logger(this);
    /**
     * Bound to the main looper whatever thread builds the module, so every posted notification
     * runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public SearchModule(IFacade facade, SearchType searchType) {
        this.facadeWeakReference = new WeakReference<>(facade);
        this.searchType = searchType;
    }

    /**
     * Looks up the proxy by name on each call instead of caching it. The facade must still be
     * reachable, because WeakReference.get returns null once it is collected.
     */
    private ApiProxy getApiProxy() {
        return (ApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");
    }

    //region Start/Load next page/Stop search
    public void startSearch(final String query, final String organizationId) {
        // Same as the three-argument form with no filters. Types that read filter element 0
        // without a null check need the other overload.
        startSearch(query, organizationId, null);
    }

    /**
     * Always begins at the first page. Any earlier query, cursor, organization and filters are
     * discarded first.
     */
    public void startSearch(final String query, final String organizationId, List<?> filters) {
        // Clears query, cursor, organization and filters and cancels the running call. A late
        // reply for the previous query then fails the query match, unless both queries are null.
        stopSearch();

        searchFilters.set(filters);
        // Runs before the query is stored, so anything startSearchCall does synchronously still
        // sees searchQuery as null from stopSearch. A null cursor asks for the first page.
        startSearchCall(organizationId, null, query);
        // The query and organization are recorded only when a call handle is present. Otherwise
        // both stay null, and replies and errors then match only a null query.
        if (searchCall.get() != null) {
            searchOrganizationId.set(organizationId);
            searchQuery.set(query);
        }
    }

    /**
     * Example: with "cat" stored, no organization and cursor "c2", a call with ("cat", "")
     * continues at "c2", because an empty organization counts as equal to null. A call with
     * ("dog", null) restarts from page one.
     */
    public void loadNextPageForSearch(final String query, final String organizationId) {
        // Any change of query or organization, or a missing cursor, means the stored cursor cannot
        // be reused.
        if (!isSearchQueryEqualToQuery(query) || !compareOrganizationIds(searchOrganizationId.get(), organizationId) || Strings.isNullOrEmpty(searchCursor.get())) {
            // searchFilters.get() is evaluated before startSearch runs stopSearch, so the current
            // filters survive the reset and are stored again.
            startSearch(query, organizationId, searchFilters.get());
        } else {
            // Only the call is cancelled here. Query, organization and filters already match and
            // stay as they are.
            cancelSearchCall();
            // Passes the stored cursor, so the request asks for the page after the last accepted
            // result.
            startSearchCall(organizationId, searchCursor.get(), query);
        }
    }

    /**
     * Like the two-argument form, but non-null filters replace the stored ones on both paths. Null
     * keeps the filters from the current search.
     */
    public void loadNextPageForSearch(final String query, final String organizationId, List<?> filters) {
        if (!isSearchQueryEqualToQuery(query) || !compareOrganizationIds(searchOrganizationId.get(), organizationId) || Strings.isNullOrEmpty(searchCursor.get())) {
            // The new filters are stored first so that startSearch reads them through
            // searchFilters.get() and stores them again after its reset.
            if (filters != null) {
                searchFilters.set(filters);
            }
            startSearch(query, organizationId, searchFilters.get());
        } else {
            cancelSearchCall();
            // Set after cancelling and before the call is built, so the next page request uses the
            // new filter values with the old cursor.
            if (filters != null) {
                searchFilters.set(filters);
            }
            startSearchCall(organizationId, searchCursor.get(), query);
        }
    }

    /**
     * Unlike cancelSearchCall, this also forgets the query. Any reply still in flight is then
     * dropped by the query check, unless its query is null.
     */
    public void stopSearch() {
        cancelSearchCall();
        searchQuery.set(null);
        searchCursor.set(null);
        searchOrganizationId.set(null);
        searchFilters.set(null);
    }
    //endregion

    //region Search call
    private void startSearchCall(final String organizationId, String cursor, String query) {
        // The proxy is fetched once per request. Each branch then reads the filter positions it
        // needs, so a null list or a wrong element type throws NullPointerException or
        // ClassCastException here.
        ApiProxy apiProxy = getApiProxy();
        // The branches are chained else-ifs on the fixed type, so at most one request is started
        // per call. A type that matches no branch leaves searchCall as it was.
        if (searchType == SearchType.SEARCH_IN_MY_GROUPS) {
            searchCall.set(apiProxy.searchMyGroups(query, cursor));
        } else if (searchType == SearchType.SEARCH_ORGANIZATION_USERS) {
            searchCall.set(apiProxy.searchOrganizationUsers(query, cursor, organizationId));
        } else if (searchType == SearchType.SEARCH_ORGANIZATIONS) {
            searchCall.set(apiProxy.searchOrganizations(query, cursor));
        } else if (searchType == SearchType.SEARCH_GROUP_CONTENT_LINKS) {
            searchCall.set(apiProxy.searchGroupContent(query, cursor, organizationId, ContentItem.Type.LINK));
        } else if (searchType == SearchType.SEARCH_GROUP_CONTENT_FILES) {
            searchCall.set(apiProxy.searchGroupContent(query, cursor, organizationId, ContentItem.Type.FILE));
        } else if (searchType == SearchType.SEARCH_USER_SKILLS) {
            searchCall.set(apiProxy.searchSkills(query, cursor));
        } else if (searchType == SearchType.SEARCH_USER_CONTACTS) {
            searchCall.set(apiProxy.searchUserContacts(query, cursor));
        } else if (searchType == SearchType.SEARCH_USERS_IN_SECTIONS) {
            // Requires a non-null filter list whose element 0 is the sections info. The query and
            // cursor are passed alongside it.
            searchCall.set(apiProxy.searchUsersInSections((ListUsersInSectionsInfo) searchFilters.get().get(0), query, cursor));
        } else if (searchType == SearchType.LIST_USERS_BY_SKILL_IN_SECTIONS) {
            // The query is not sent. The skill info in filter 0 and the cursor define the request.
            searchCall.set(apiProxy.listUsersBySkillInfo((ListUsersBySkillInfo) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.SEARCH_LOCATIONS) {
            // Takes no cursor, so a later page request sends the same arguments as the first.
            // Filter 0 must be the location type.
            searchCall.set(apiProxy.searchLocations(query, (Location.Type) searchFilters.get().get(0)));
        } else if (searchType == SearchType.LIST_FEED_COMMENTS) {
            // Filter 0 is the feed item's id string. The query is not sent.
            searchCall.set(apiProxy.listFeedItemComments((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.MAIN_SEARCH) {
            // Filter 0 carries the main search settings. The query and cursor are passed with it.
            searchCall.set(apiProxy.searchMain((MainSearchInfo) searchFilters.get().get(0), query, cursor));
        } else if (searchType == SearchType.MAIN_SEARCH_AUTOCOMPLETE) {
            // Uses the organization id here instead of filters, so no filter list is needed.
            searchCall.set(apiProxy.searchMainAutocomplete(query, organizationId, cursor));
        } else if (searchType == SearchType.HOME_SEARCH_AUTOCOMPLETE) {
            // Takes no arguments at all. The query, organization and cursor are ignored.
            searchCall.set(apiProxy.searchHomeAutocomplete());
        } else if (searchType == SearchType.SEARCH_BUSINESS_CATEGORIES) {
            searchCall.set(apiProxy.searchBusinessCategories(query, cursor));
        } else if (searchType == SearchType.VENDOR_INSTANT_SEARCH) {
            // Like the other query-only calls, it ignores the cursor and organization.
            searchCall.set(apiProxy.vendorInstantSearch(query));
        } else if (searchType == SearchType.LIST_FULL_REVIEWERS) {
            // The filter is optional for the full reviewer list. A null or empty filter list sends
            // a null filter, while the network branch below reads element 0 unconditionally.
            String filter = null;
            if (searchFilters.get() != null && !searchFilters.get().isEmpty()) {
                filter = (String) searchFilters.get().get(0);
            }
            searchCall.set(apiProxy.listReviewers(filter, true, cursor));
        } else if (searchType == SearchType.LIST_NETWORK_REVIEWERS) {
            searchCall.set(apiProxy.listReviewers((String) searchFilters.get().get(0), false, cursor));
        } else if (searchType == SearchType.LIST_REVIEWERS_YOU_KNOW) {
            // The three "you know" branches treat filter 0 as an optional user id and pass null
            // when the list is null or empty.
            UserId searchUserId = null;
            if (searchFilters.get() != null && !searchFilters.get().isEmpty()) {
                searchUserId = (UserId) searchFilters.get().get(0);
            }
            searchCall.set(apiProxy.listReviewersYouKnow(searchUserId, cursor));
        } else if (searchType == SearchType.LIST_CUSTOMERS_YOU_KNOW) {
            UserId searchUserId = null;
            if (searchFilters.get() != null && !searchFilters.get().isEmpty()) {
                searchUserId = (UserId) searchFilters.get().get(0);
            }
            searchCall.set(apiProxy.listCustomersYouKnow(searchUserId, cursor));
        } else if (searchType == SearchType.LIST_RECOMMENDERS_YOU_KNOW) {
            UserId searchUserId = null;
            if (searchFilters.get() != null && !searchFilters.get().isEmpty()) {
                searchUserId = (UserId) searchFilters.get().get(0);
            }
            searchCall.set(apiProxy.listRecommendersYouKnow(searchUserId, cursor));
        } else if (searchType == SearchType.LIST_SHARED_FRIENDS) {
            // Shared friends, work statistics and possible references all require filter 0, cast
            // to a user id or a string.
            searchCall.set(apiProxy.listSharedFriends((UserId) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_VENDOR_WORK_STATISTICS) {
            searchCall.set(apiProxy.listVendorWorkStatistics((UserId) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_POSSIBLE_VENDOR_REFERENCES) {
            searchCall.set(apiProxy.listPossibleReferences((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_MAIN_FEED_ITEMS) {
            // Needs at least two Boolean filters, at index 0 and index 1. A shorter list throws
            // IndexOutOfBoundsException.
            searchCall.set(apiProxy.listMainFeedItems((Boolean) searchFilters.get().get(0), (Boolean) searchFilters.get().get(1), cursor));
        } else if (searchType == SearchType.LIST_MAIN_FEED_OLDER_FRIENDS_ACTIVITY_ITEMS) {
            searchCall.set(apiProxy.listMainFeedOlderFriendsActivityItems(cursor));
        } else if (searchType == SearchType.LIST_SOCIAL_FEED_ITEMS) {
            searchCall.set(apiProxy.listSocialFeed(cursor));
        } else if (searchType == SearchType.LIST_SOCIAL_FEED_ITEM_COMMENTS) {
            // No call is started for this type
        } else if (searchType == SearchType.LIST_NOTIFICATIONS) {
            // The whole filter list is passed as the notification types, and may be null. No
            // element is read here, so an empty list does not throw in this method.
            searchCall.set(apiProxy.listNotifications((List<UserNotification.PendingNotificationType>) searchFilters.get(), cursor));
        } else if (searchType == SearchType.LIST_ACTIVITY_LOG) {
            searchCall.set(apiProxy.listActivityLog((List<UserNotification.PendingNotificationType>) searchFilters.get(), cursor));
        } else if (searchType == SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS ||
                searchType == SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_POSTS ||
                searchType == SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_COMMENTS ||
                searchType == SearchType.LIST_SOCIAL_FEED_INTERACTIONS_ITEMS_LIKES) {
            // All four interaction types build the same request. The query string is passed as its
            // first argument, and filter 0 supplies the interaction type, so only the filter
            // distinguishes posts, comments and likes here.
            searchCall.set(apiProxy.listSocialFeedInteractedItems(query, (SocialFeedItem.InteractionType) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_SOCIAL_FEED_OBJECT_LIKES) {
            // The query is passed as the first argument, and filter 0 supplies the like type.
            searchCall.set(apiProxy.listObjectLikes(query, (SocialFeedItem.LikeType) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.SOCIAL_USER_MENTIONS_SEARCH) {
            // Query only, with no cursor, so every page request repeats the same call.
            searchCall.set(apiProxy.searchUserMentions(query));
        } else if (searchType == SearchType.LIST_USER_COMMUNITIES) {
            // Needs three filters in order: a String, a Boolean and an Integer. A missing or
            // differently typed element throws before any request is sent.
            searchCall.set(apiProxy.listUserCommunities((String) searchFilters.get().get(0), (Boolean) searchFilters.get().get(1), (Integer) searchFilters.get().get(2), cursor));
        } else if (searchType == SearchType.LIST_VENDOR_COMMUNITIES) {
            // The community and vendor-community branches below each need a single string in
            // filter 0, passed with the cursor.
            searchCall.set(apiProxy.listVendorCommunities((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_COMMUNITY_USERS) {
            searchCall.set(apiProxy.listCommunityUsers((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_COMMUNITY_VENDORS) {
            searchCall.set(apiProxy.listCommunityVendors((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_COMMUNITY_INVITED_USERS) {
            searchCall.set(apiProxy.listCommunityInvitedUsers((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_COMMUNITY_VENDORS_IN_SECTIONS) {
            searchCall.set(apiProxy.listCommunityVendorsInSections((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_COMMUNITY_BOT_RECOMMENDED_VENDORS) {
            searchCall.set(apiProxy.listBotRecommendedVendors((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_COMMUNITY_FOLLOWERS) {
            searchCall.set(apiProxy.listCommunityFollowers((String) searchFilters.get().get(0), cursor));
        } else if (searchType == SearchType.LIST_PROFESSIONALS_IN_SECTIONS) {
            searchCall.set(apiProxy.listProfessionalsInSections((ListProfessionalsInSectionsInfo) searchFilters.get().get(0), cursor, -1));
        } else if (searchType == SearchType.LIST_RECOMMENDED_VENDORS) {
            // The cursor comes first here, followed by the Integer from filter 0.
            searchCall.set(apiProxy.listRecommendedVendors(cursor, (Integer) searchFilters.get().get(0)));
        } else if (searchType == SearchType.LIST_VENDORS_TO_RATE) {
            searchCall.set(apiProxy.listVendorsToRate(cursor));
        } else if (searchType == SearchType.LIST_STARRED_VENDORS) {
            searchCall.set(apiProxy.listStarredVendors(cursor));
        } else if (searchType == SearchType.LIST_RECOMMENDING_USERS) {
            // Filter 0 is the user id and filter 1 an Integer, with the cursor passed between
            // them. The next branch uses the same layout.
            searchCall.set(apiProxy.listRecommendingUsers((UserId) searchFilters.get().get(0), cursor, (Integer) searchFilters.get().get(1)));
        } else if (searchType == SearchType.LIST_VENDORS_RECOMMENDED_BY_USER) {
            searchCall.set(apiProxy.listVendorsRecommendedByUser((UserId) searchFilters.get().get(0), cursor, (Integer) searchFilters.get().get(1)));
        } else if (searchType == SearchType.LIST_VENDOR_PROFILE_VIEWERS) {
            // These requests take only the cursor. The query, organization and filters are
            // ignored.
            searchCall.set(apiProxy.listVendorProfileViewers(cursor));
        } else if (searchType == SearchType.LIST_ASSISTANT_MASS_MESSAGES) {
            searchCall.set(apiProxy.listAssistantMassMessages(cursor));
        } else if (searchType == SearchType.LIST_ASSISTANT_MASS_SENT_MESSAGES) {
            searchCall.set(apiProxy.listAssistantMassSentMessages(cursor));
        } else if (searchType == SearchType.LIST_ASSISTANT_RECIPIENT_GROUPS) {
            searchCall.set(apiProxy.listAssistantRecipientGroups(cursor));
        } else if (searchType == SearchType.LIST_PAYMENT_ACTIVITY || searchType == SearchType.LIST_PAYMENT_ACTIVITY_MONEY_IN
                || searchType == SearchType.LIST_PAYMENT_ACTIVITY_MONEY_OUT || searchType == SearchType.LIST_PAYMENT_ACTIVITY_REQUESTS
                || searchType == SearchType.LIST_COLLECTED_REWARDS) {
            // No request exists for these lists, so the search fails on the type's error
            // notification. The stored query is passed, as it is the current one at this point.
            searchFailedForQuery(searchQuery.get(), null);
        }
    }

    /**
     * Cancels the request without clearing query, cursor, organization or filters. A reply that
     * still arrives for the stored query is therefore still accepted.
     */
    public void cancelSearchCall() {
        ApiUtil.cancelOperation(searchCall, "searchCall", logger);
    }
    //endregion

    //region Results and errors
    public void receivedSearchResults(List items, String query, String cursor, String nextCursor, Integer hitsNumber) {
        // Results for any query other than the stored one are dropped silently, including those
        // left over from a search that has since been replaced. Both null counts as a match.
        if (isSearchQueryEqualToQuery(query)) {
            SearchResult searchResult = new SearchResult(searchType);
            searchResult.setQuery(query);
            // The cursor argument is the one the request was sent with. Example: a first page sent
            // with a null cursor gives false, and a page sent with cursor "c2" gives true.
            searchResult.setPaginated(!Strings.isNullOrEmpty(cursor));
            // A null hit count becomes 0, so a result always carries a number.
            searchResult.setHitsNumber(hitsNumber != null ? hitsNumber : 0);
            // The items are copied into a new list, so later changes to the caller's list do not
            // reach the result. A null list throws here, before the cursor is updated.
            searchResult.setItems(new ArrayList(items));

            // Replaces the cursor even when nextCursor is null or empty. That marks the end, so
            // the next loadNextPageForSearch restarts instead of paging.
            searchCursor.set(nextCursor);

            // No success notification is posted when the type has no name in the map, which is the
            // case for NOT_DEFINED.
            String notification = ALL_SUCCESS_NOTIFICATIONS.get(searchType);
            if (notification != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs later on the main thread and dereferences the facade at that point,
                        // not when the result arrived.
                        facadeWeakReference.get().sendNotification(notification, searchResult);
                    }
                });
            }
        }
    }

    /**
     * Forwards an already built result instead of wrapping items.
     */
    public void receivedSearchResult(final ListItemsResult searchResult, String query, String nextCursor) {
        // A users-in-sections result is accepted only when its own query matches the stored one.
        // Any paginated list result is accepted without a query check.
        if ((searchResult instanceof UsersInSectionsSearchResult && isSearchQueryEqualToQuery(((UsersInSectionsSearchResult) searchResult).getQuery()))
                || searchResult instanceof ListItemsPaginatedResult) {
            // The accepted result's next cursor becomes the one used by loadNextPageForSearch, the
            // same as in receivedSearchResults.
            searchCursor.set(nextCursor);

            String notification = ALL_SUCCESS_NOTIFICATIONS.get(searchType);
            if (notification != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        facadeWeakReference.get().sendNotification(notification, searchResult);
                    }
                });
            }
        }
    }

    /**
     * Same as the three-argument form with no extra error info.
     */
    public void searchFailedForQuery(String query, String errorText) {
        searchFailedForQuery(query, errorText, null);
    }

    /**
     * Errors for a query other than the stored one are dropped, so a failure from a replaced
     * search is not reported. Unlike the result paths, the stored cursor is left unchanged.
     */
    public void searchFailedForQuery(String query, String errorText, Object errorInfo) {
        if (isSearchQueryEqualToQuery(query)) {
            // NOT_DEFINED has no entry in the error map, so nothing is sent for it.
            final String notification = ALL_ERROR_NOTIFICATIONS.get(searchType);
            if (notification != null) {
                // Computed before posting, so the posted task reads only the flag and not the
                // text.
                final boolean hasErrorText = !Strings.isNullOrEmpty(errorText);
                // The SdkProxy is looked up on the main thread when the task runs. The third
                // argument is errorInfo when given, and otherwise a Boolean. Example: errorInfo
                // null with errorText "timeout" sends true, and a null or empty errorText sends
                // false.
                mainHandler.post(() -> ((SdkProxy) facadeWeakReference.get().retrieveProxy("SdkProxy")).
                    sendErrorMessage(notification, "", errorInfo != null ? errorInfo : hasErrorText, "SdkGeneralErrorType"));
            }
        }
    }
    //endregion

    //region Utils
    private boolean compareOrganizationIds(String organizationId, String otherOrganizationId) {
        // Null and empty organization ids count as equal. Example: null compared with "" gives
        // true, and "org1" compared with null gives false.
        if (Strings.isNullOrEmpty(organizationId)) {
            return Strings.isNullOrEmpty(otherOrganizationId);
        }

        // Case-sensitive, exact match once the stored id is non-empty.
        return organizationId.equals(otherOrganizationId);
    }

    /**
     * Unlike the organization ids, null and empty queries are different here.
     */
    private boolean isSearchQueryEqualToQuery(String query) {
        // Example: with "cat" stored, "cat" matches and null does not. With null stored, only a
        // null query matches, so "" fails.
        return (query == null && searchQuery.get() == null) || (query != null && searchQuery.get() != null && searchQuery.get().equals(query));
    }
    //endregion
}
