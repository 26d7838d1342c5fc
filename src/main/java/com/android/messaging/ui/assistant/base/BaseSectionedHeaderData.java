/*
 * Holds what a section header row shows: a title, an optional business category, and flags for the
 * sort control and a star marker. One constructor sets only the title, the other the category and
 * the sort flag; fields that are not set keep their defaults of null or false.
 */
package com.android.messaging.ui.assistant.base;

import com.belravan.client.sdk.dataobjects.user.BusinessCategory;

public class BaseSectionedHeaderData {

    protected String text;
    protected BusinessCategory contextCategory;
    protected boolean showSort;

    /**
     * Set only through setStarred; false by default.
     */
    protected boolean starred;

    public BaseSectionedHeaderData(String text) {
        this.text = text;
    }

    public BaseSectionedHeaderData(BusinessCategory contextCategory, boolean showSort) {
        this.contextCategory = contextCategory;
        this.showSort = showSort;
    }

    public BusinessCategory getContextCategory() {
        return contextCategory;
    }

    public void setContextCategory(BusinessCategory contextCategory) {
        this.contextCategory = contextCategory;
    }

    public boolean isShowSort() {
        return showSort;
    }

    public void setShowSort(boolean showSort) {
        this.showSort = showSort;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }
}
