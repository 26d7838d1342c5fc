package com.belravan.client.sdk.dataobjects.search;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.internal.modules.SearchModule;

/**
 * One page of a search of the given type, with the query it answers and the total hit count.
 */
public class SearchResult extends ListItemsPaginatedResult {

    /**
     * Fixed at construction; query and hit count are set later.
     */
    private final SearchModule.SearchType searchType;
    private String query;
    /**
     * Boxed, so it stays null until set; unboxing it before then throws.
     */
    private Integer hitsNumber;

    public SearchResult(SearchModule.SearchType searchType) {
        this.searchType = searchType;
    }

    public SearchModule.SearchType getSearchType() {
        return searchType;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Integer getHitsNumber() {
        return hitsNumber;
    }

    public void setHitsNumber(Integer hitsNumber) {
        this.hitsNumber = hitsNumber;
    }
}
