/*
 * Holds the result of a user search grouped by section, with the query text and several messages
 * and selections carried alongside. The grouped map is the only place result users are stored,
 * because the inherited flat item accessors are overridden to keep nothing.
 */
package com.belravan.client.sdk.dataobjects.search;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.SearchModule;

import java.util.List;
import java.util.Map;

/**
 * 
 * Represents search result which contains users grouped by sections.
 * 
 *
 */
public class UsersInSectionsSearchResult extends
	SearchResult {

    /**
     * Each section type maps to a raw list of that section's results, and this map is returned and
     * stored by reference.
     */
    private Map<User.SectionType, List> itemsBySections;

    private String query;

    /**
     * Wildcard list, so any element type can be stored and callers must cast when reading.
     */
    private List<?> lastAskAboutVendorsSelection;

    private String lastAddAsVendorRequestMessage;

    private String inviteMessage;

    @Override
    public String getQuery() {
	return query;
    }

    @Override
    public void setQuery(String query) {
	this.query = query;
    }

    public UsersInSectionsSearchResult(SearchModule.SearchType type) {
	super(type);
    }

    /**
     * Always returns null, so callers read results through getItemsBySections instead.
     */
    @Override
    public List getItems() {
	return null;
    }

    /**
     * Discards the argument, so items set here are never stored or returned.
     */
    @Override
    public void setItems(List items) {
    }

    public Map<User.SectionType, List> getItemsBySections() {
	return itemsBySections;
    }

    public void setItemsBySections(Map<User.SectionType, List> itemsBySections) {
	this.itemsBySections = itemsBySections;
    }

    public List<?> getLastAskAboutVendorsSelection() {
	return lastAskAboutVendorsSelection;
    }

    public void setLastAskAboutVendorsSelection(List<?> lastAskAboutVendorsSelection) {
	this.lastAskAboutVendorsSelection = lastAskAboutVendorsSelection;
    }

    public String getLastAddAsVendorRequestMessage() {
	return lastAddAsVendorRequestMessage;
    }

    public void setLastAddAsVendorRequestMessage(String lastAddAsVendorRequestMessage) {
	this.lastAddAsVendorRequestMessage = lastAddAsVendorRequestMessage;
    }

    public String getInviteMessage() {
	return inviteMessage;
    }

    public void setInviteMessage(String inviteMessage) {
	this.inviteMessage = inviteMessage;
    }

}
