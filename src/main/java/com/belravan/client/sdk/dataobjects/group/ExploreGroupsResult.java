/*
 * Paginated result that also carries a map from string keys to lists of groups; the class only
 * stores and returns that map.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

import java.util.List;
import java.util.Map;

public class ExploreGroupsResult extends ListItemsPaginatedResult {

    private Map<String, List<Group>> fixedSizeLists;

    public Map<String, List<Group>> getFixedSizeLists() {
        return fixedSizeLists;
    }

    public void setFixedSizeLists(Map<String, List<Group>> fixedSizeLists) {
        this.fixedSizeLists = fixedSizeLists;
    }
}
