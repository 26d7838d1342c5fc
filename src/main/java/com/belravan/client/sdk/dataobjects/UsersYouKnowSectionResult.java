/*
 * Builds one section of a people-you-know listing from a decoded response map. from reads the
 * section type string, then converts each map under results into a User and copies them into a
 * fresh list. For the two community types it also keeps the community name and id, which stay null
 * for the friend types. The setters let callers replace any field afterwards.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UsersYouKnowSectionResult {
    private List items;
    private User.FriendsSectionType type;
    private String communityName;
    private String communityId;

    public static UsersYouKnowSectionResult from(Map<String, Object> hashMap) {
        UsersYouKnowSectionResult friendsSectionResult = new UsersYouKnowSectionResult();
        // The switch below needs a non-null type: a null value makes it throw
        // NullPointerException.
        User.FriendsSectionType type = User.FriendsSectionType.getEnum(StructContentUtil.getString(hashMap, "type"));
        List<Map<String, Object>> users;
        // A type matching none of the four cases sets nothing, so the result keeps null items and
        // a null type.
        switch (type) {
            case FRIENDS:
            case SHARED_FRIENDS:
                users = StructContentUtil.getListOfMaps(hashMap, "results");
                // Lists.transform is a lazy view, so copying into an ArrayList converts every user
                // map now and gives a mutable list that does not read the maps again.
                friendsSectionResult.items = new ArrayList<User>(Lists.transform(users, User::from));
                friendsSectionResult.type = type;
                break;
            case COMMUNITIES:
            case COMMUNITY_FRIENDS:
                users = StructContentUtil.getListOfMaps(hashMap, "results");
                friendsSectionResult.items = new ArrayList<User>(Lists.transform(users, User::from));
                friendsSectionResult.type = type;
                friendsSectionResult.communityName = StructContentUtil.getString(hashMap, "community_name");
                friendsSectionResult.communityId = StructContentUtil.getString(hashMap, "community_id");
                break;
        }
        return friendsSectionResult;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public User.FriendsSectionType getType() {
        return type;
    }

    public void setType(User.FriendsSectionType type) {
        this.type = type;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

}
