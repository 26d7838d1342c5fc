/*
 * A search result that carries vendor sections for a home autocomplete view: two vendor lists,
 * three boolean flags and one single vendor. The search type goes to the SearchResult base.
 * Everything else is filled through setters after construction. Until a setter runs, the lists are
 * empty, the flags are false and the single vendor is null.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.search.SearchResult;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.SearchModule;

import java.util.ArrayList;
import java.util.List;

public class HomeAutocompleteSectionsResult extends SearchResult {
    /**
     * Both lists start empty, so getters return non-null lists until a setter stores null; getters
     * return the live list, not a copy.
     */
    private List<Vendor> recommendedVendors = new ArrayList<Vendor>();
    private List<Vendor> starredVendors = new ArrayList<Vendor>();
    /**
     * These three flags default to false; the code never computes them from the list contents.
     */
    private boolean hasMoreRecommendedVendors;
    private boolean hasVendorsToRate;
    private boolean hasMoreStarredVendors;
    /**
     * Stays null until setStarVendor is called; callers must handle the null case.
     */
    private Vendor starVendor;

    /**
     * searchType is passed unchanged to SearchResult; no vendor fields are set here.
     */
    public HomeAutocompleteSectionsResult(SearchModule.SearchType searchType) {
        super(searchType);
    }

    public List<Vendor> getRecommendedVendors() {
        return recommendedVendors;
    }

    public void setRecommendedVendors(List<Vendor> recommendedVendors) {
        this.recommendedVendors = recommendedVendors;
    }

    public boolean isHasMoreRecommendedVendors() {
        return hasMoreRecommendedVendors;
    }

    public void setHasMoreRecommendedVendors(boolean hasMoreRecommendedVendors) {
        this.hasMoreRecommendedVendors = hasMoreRecommendedVendors;
    }

    public boolean isHasVendorsToRate() {
        return hasVendorsToRate;
    }

    public void setHasVendorsToRate(boolean hasVendorsToRate) {
        this.hasVendorsToRate = hasVendorsToRate;
    }

    public List<Vendor> getStarredVendors() {
        return starredVendors;
    }

    public void setStarredVendors(List<Vendor> starredVendors) {
        this.starredVendors = starredVendors;
    }

    public boolean isHasMoreStarredVendors() {
        return hasMoreStarredVendors;
    }

    public void setHasMoreStarredVendors(boolean hasMoreStarredVendors) {
        this.hasMoreStarredVendors = hasMoreStarredVendors;
    }

    public Vendor getStarVendor() {
        return starVendor;
    }

    public void setStarVendor(Vendor starVendor) {
        this.starVendor = starVendor;
    }

}
