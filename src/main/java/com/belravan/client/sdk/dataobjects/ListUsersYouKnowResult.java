/*
 * A paginated list result of user sections with an owning user id and a total. from() builds one
 * from a list of raw maps. The copy constructor shares userId and copies total.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListUsersYouKnowResult extends ListItemsPaginatedResult {
    private UserId userId;
    private int total;

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ListUsersYouKnowResult() {
        super();
    }

    public ListUsersYouKnowResult(ListUsersYouKnowResult source) {
        super(source);
        this.userId = source.userId;
        this.total = source.total;
    }

    /**
     * Lists.transform gives a lazy view that would call UsersYouKnowSectionResult.from each time
     * an element is read. Wrapping it in a new ArrayList converts each map once and detaches the
     * result from content. userId, total and the paginated flag keep their defaults.
     */
    public static ListUsersYouKnowResult from(List<Map<String, Object>> content) {
        ListUsersYouKnowResult listUsersYouKnowResult = new ListUsersYouKnowResult();
        listUsersYouKnowResult.setItems(new ArrayList<>(Lists.transform(content, UsersYouKnowSectionResult::from)));

        return listUsersYouKnowResult;
    }
}
