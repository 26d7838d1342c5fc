/*
 * List result describing a sample of one result type, with a hit count and optional custom text.
 */
package com.belravan.client.sdk.dataobjects.search;

import com.belravan.client.sdk.dataobjects.ListItemsResult;

public class MainSearchSample extends ListItemsResult {
    private MainSearchInfo.ResultType resultType;
    private int hitsNumber;
    private String customText;

    public MainSearchSample() {
    }

    public MainSearchInfo.ResultType getResultType() {
        return resultType;
    }

    public void setResultType(MainSearchInfo.ResultType resultType) {
        this.resultType = resultType;
    }

    public int getHitsNumber() {
        return hitsNumber;
    }

    public void setHitsNumber(int hitsNumber) {
        this.hitsNumber = hitsNumber;
    }

    /**
     * Matches when the pattern is this object or another instance of exactly this class with the
     * same result type; hit count and custom text are ignored, so a pattern with only resultType
     * set finds the sample.
     */
    public boolean canBeFoundBy(Object pattern) {
        if (this == pattern) {
            return true;
        }

        if (pattern == null || getClass() != pattern.getClass()) {
            return false;
        }

        MainSearchSample patternSearchSample = (MainSearchSample) pattern;

        return resultType == patternSearchSample.getResultType();
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public String getCustomText() {
        return customText;
    }
}
