/*
 * Carries the parameters of one groups-list load: what triggered it, whether progress is shown,
 * how many pages to fetch, how many groups to skip, and whether it is a next-page or history load.
 * It is a mutable holder with no validation, and the copy constructor lets a caller derive a
 * changed request from an existing one without altering the original.
 */
package com.belravan.client.sdk.dataobjects.session;

import com.belravan.client.sdk.ISdkProxy;

/**
 * Represents information about groups load. Indicates number of pages to be
 * loaded, number of groups to skip and trigger for this operation.
 * 
 * 
 */
public class GroupsListLoadInfo {

    private ISdkProxy.OperationTriggerType triggerType;

    private boolean showsProgressIndicator;

    /**
     * Starts at 1 from the default constructor, and the setter accepts any int, including zero or
     * negative values.
     */
    private int loadPagesNumber;

    /**
     * Starts at 0, so a default load skips no groups.
     */
    private int skipGroupsNumber;

    private boolean isNextPageLoad;

    private boolean shouldLoadHistory;

    /**
     * Every boolean starts false and the skip count starts at 0 by Java defaults, so only the
     * trigger and page count are set explicitly.
     */
    public GroupsListLoadInfo() {
	this.triggerType = ISdkProxy.OperationTriggerType.NOT_DEFINED;
	this.loadPagesNumber = 1;
    }

    /**
     * Copies all six fields through their getters, so later changes to either object do not affect
     * the other; a null argument throws NullPointerException on the first getter call.
     */
    public GroupsListLoadInfo(GroupsListLoadInfo loadInfo) {
	this.triggerType = loadInfo.getTriggerType();
	this.showsProgressIndicator = loadInfo.isShowsProgressIndicator();
	this.loadPagesNumber = loadInfo.getLoadPagesNumber();
	this.skipGroupsNumber = loadInfo.getSkipGroupsNumber();
	this.isNextPageLoad = loadInfo.isNextPageLoad();
	this.shouldLoadHistory = loadInfo.isShouldLoadHistory();
    }
    
    public ISdkProxy.OperationTriggerType getTriggerType() {
	return triggerType;
    }

    public void setTriggerType(ISdkProxy.OperationTriggerType triggerType) {
	this.triggerType = triggerType;
    }

    public boolean isShowsProgressIndicator() {
	return showsProgressIndicator;
    }

    public void setShowsProgressIndicator(boolean showsProgressIndicator) {
	this.showsProgressIndicator = showsProgressIndicator;
    }

    public int getLoadPagesNumber() {
	return loadPagesNumber;
    }

    public void setLoadPagesNumber(int loadPagesNumber) {
	this.loadPagesNumber = loadPagesNumber;
    }

    public int getSkipGroupsNumber() {
	return skipGroupsNumber;
    }

    public void setSkipGroupsNumber(int skipGroupsNumber) {
	this.skipGroupsNumber = skipGroupsNumber;
    }

    public boolean isNextPageLoad() {
	return isNextPageLoad;
    }

    /**
     * Setter name differs from the getter isNextPageLoad, so bean-style tools may not pair them as
     * one property.
     */
    public void setIsNextPageLoad(boolean isNextPageLoad) {
	this.isNextPageLoad = isNextPageLoad;
    }

    public boolean isShouldLoadHistory() {
	return shouldLoadHistory;
    }

    public void setShouldLoadHistory(boolean shouldLoadHistory) {
	this.shouldLoadHistory = shouldLoadHistory;
    }

}
