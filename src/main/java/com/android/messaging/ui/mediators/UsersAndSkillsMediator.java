/*
 * Routes SDK notifications about organization users and business categories to a
 * CategoriesResultListener. Each result body is cast to its concrete type and passed to the
 * matching renderReceivedItems overload, and error notifications become onError. Category browse
 * results and browse errors are passed on only when they carry the parent category id last given
 * to setParentCategoryId, so the owner must set it before requesting a category level. A
 * session-established notification only hides the presenter's notification, through the base
 * class.
 */
package com.android.messaging.ui.mediators;

import android.text.TextUtils;

import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.mediators.base.BaseListItemsResultListener;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.ListCategoriesResult;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.search.SearchResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class UsersAndSkillsMediator extends UiProgressMediator {
    /**
     * Receives every rendered result and error; it is never null-checked, so the constructor
     * argument must not be null.
     */
    private CategoriesResultListener mUserOrganizationGroupListener;
    /**
     * Null and the empty string are treated alike by the browse filters below.
     */
    private String parentCategoryId;

    public UsersAndSkillsMediator(String mediatorName, BugleActionBarActivity bugleActionBarActivity,
            CategoriesResultListener userOrganizationGroupListener) {
        super(mediatorName, bugleActionBarActivity);
        this.mUserOrganizationGroupListener = userOrganizationGroupListener;
    }

    public void setParentCategoryId(String parentCategoryId){
        this.parentCategoryId = parentCategoryId;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkUserSessionFullyEstablished",
                "SdkOrganizationUsersSearchResultListReceived",
                "SdkOrganizationUsersSearchError",
                "SdkOrganizationUsersListReceived",
                "SdkOrganizationUsersListError",
                "SdkOneOnOneGroupInfoReceivedNotification",
                "SdkBrowseBusinessCategoriesListReceived",
                "SdkBrowseBusinessCategoriesListError",
                "SdkBusinessCategoriesSearchResultListReceived",
                "SdkBusinessCategoriesSearchError",
                "SdkCurrentUserProfileRealTimeUpdated",
                "SdkEmailSent",
                "SdkSendEmailError"
        };
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        LogUtil.d("MessagingApp", "handleNotification " + notificationName);
        // A String switch compares names with equals; any name without its own case falls to the
        // default branch.
        switch (notificationName) {
            case "SdkUserSessionFullyEstablished":
                hideNotification();
                break;
            case "SdkOrganizationUsersSearchResultListReceived":
            case "SdkBusinessCategoriesSearchResultListReceived":
                // User search and category search share this path; a body of another type throws
                // ClassCastException here.
                SearchResult searchResult = (SearchResult) notification.getBody();
                mUserOrganizationGroupListener.renderReceivedItems(searchResult);
                break;
            case "SdkOrganizationUsersListReceived":
                ListItemsPaginatedResult usersListResult =
                        (ListItemsPaginatedResult) notification.getBody();
                // The overload is chosen at compile time from the declared type of the local
                // variable, not from the runtime class of the body.
                mUserOrganizationGroupListener.renderReceivedItems(usersListResult);
                break;
            case "SdkOrganizationUsersSearchError":
            case "SdkOrganizationUsersListError":
            case "SdkBusinessCategoriesSearchError":
                // Search and list errors carry no parent-category check, unlike the browse error
                // below.
                mUserOrganizationGroupListener.onError();
                break;
            case "SdkBrowseBusinessCategoriesListReceived":
                ListCategoriesResult categoriesResult =
                        (ListCategoriesResult) notification.getBody();
                // only render results belonging to the currently shown parent category
                if ((!TextUtils.isEmpty(parentCategoryId) || !TextUtils.isEmpty(categoriesResult.getParentCategoryId())) &&
                        (parentCategoryId == null || !parentCategoryId.equals(categoriesResult.getParentCategoryId()))){
                        // Drops results for another level: ours null with result "a" skips, ours
                        // "a" with "b" skips, ours "a" with "a" renders, and ours null with ""
                        // renders because both count as empty.
                        break;
                }
                mUserOrganizationGroupListener.renderReceivedItems(categoriesResult);
                break;
            case "SdkBrowseBusinessCategoriesListError":
                SdkErrorMessage errorMessage = (SdkErrorMessage) notification.getBody();
                // Uses the same rule as browse results, with the error body cast to String and
                // compared as the parent category id; a non-String body throws ClassCastException.
                if((!TextUtils.isEmpty(parentCategoryId) || !TextUtils.isEmpty((String)errorMessage.getBody())) &&
                    (parentCategoryId == null || !parentCategoryId.equals((String) errorMessage.getBody()))){
                    break;
                }
                mUserOrganizationGroupListener.onError();
                break;
            default:
                // Names with no case, including some listed interests, are only logged at wtf
                // level and otherwise ignored.
                LogUtil.wtf("MessagingApp", "handleNotification FAILED in " + getClass().getSimpleName());
                break;
        }
    }

    /**
     * Adds the overload used for category browse lists; implementers also get the search and
     * paginated overloads and onError from the parent interface.
     */
    public interface CategoriesResultListener extends BaseListItemsResultListener{
        void renderReceivedItems(ListItemsResult categories);
    }
}
