/*
 * SearchResult that also carries an optional MainSearchInfo of search settings, set after
 * construction; the search type goes to the superclass constructor.
 */
package com.belravan.client.sdk.dataobjects.search;

import com.belravan.client.sdk.internal.modules.SearchModule;

public class MainSearchResult extends SearchResult {

    private MainSearchInfo info;

    public MainSearchResult(SearchModule.SearchType searchType) {
        super(searchType);
    }

    public MainSearchInfo getInfo() {
        return info;
    }

    public void setInfo(MainSearchInfo info) {
        this.info = info;
    }
}
