/*
 * Holds a paginated list of per-category professional results together with separately set
 * sections: recommended vendors, starred vendors plus a single star vendor, and flags for further
 * pages, vendors to rate and top-rated mode. The static from fills only the inherited items list.
 * The section lists and flags start as empty lists or false and are set afterwards through the
 * setters.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfessionalsInSectionsResult extends ListItemsPaginatedResult {

    /**
     * Starts as an empty list so the getter returns a list until a setter replaces it; the setters
     * accept any value, including null.
     */
    private List<Vendor> recommendedVendors = new ArrayList<>();
    private boolean hasMoreRecommendedVendors;

    private boolean hasVendorsToRate;

    private List<Vendor> starredVendors = new ArrayList<>();
    private boolean hasMoreStarredVendors;
    /**
     * A single vendor held apart from starredVendors; nothing in this class links the two.
     */
    private Vendor starVendor;

    private boolean isTopRatedProfessionals;

    public static ProfessionalsInSectionsResult from(List<Map<String, Object>> content) {

        ProfessionalsInSectionsResult professionalsInSectionsResult = new ProfessionalsInSectionsResult();

        // Lists.transform gives a lazy view that would call CategoryProfessionalsResult.from on
        // every read. Copying it into an ArrayList converts each map once, in order, and detaches
        // items from the content list.
        professionalsInSectionsResult.items = new ArrayList<>(Lists.transform(content, CategoryProfessionalsResult::from));

        return professionalsInSectionsResult;
    }

    // Items for Recommended Section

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

    // Items for Star Section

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

    public void setStarVendor(final Vendor starVendor) {
        this.starVendor = starVendor;
    }

    // Other

    public boolean isTopRatedProfessionals() {
        return isTopRatedProfessionals;
    }

    public void setTopRatedProfessionals(boolean topRatedProfessionals) {
        isTopRatedProfessionals = topRatedProfessionals;
    }
}
