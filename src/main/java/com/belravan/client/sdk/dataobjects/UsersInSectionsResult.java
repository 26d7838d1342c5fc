/*
 * Holds a paginated user listing split into sections, along with a remembered selection list and
 * two message texts. One section map can be read as keyed by either of two section enums; the
 * getters only cast, so the caller must pick the one matching the keys actually stored. The
 * parent's flat item list is disabled.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserBySkill;

import java.util.List;
import java.util.Map;

public class UsersInSectionsResult extends ListItemsPaginatedResult {
    private List<?> lastAskAboutVendorsSelection;
    private String lastAddAsVendorRequestMessage;
    private String inviteMessage;
    /**
     * One map serves both section enums; its key type is left open so either enum's keys can be
     * stored.
     */
    private Map<?, List> itemsBySections;

    public UsersInSectionsResult() {
    }

    /**
     * Unchecked cast with no conversion: a map filled with the other enum's keys is returned as
     * is, and fails only when a key is used as this enum.
     */
    public Map<User.SectionType, List> getUserItemsBySections() {
        return (Map<User.SectionType, List>) itemsBySections;
    }

    public Map<UserBySkill.SectionType, List> getUserBySkillItemsBySections() {
        return (Map<UserBySkill.SectionType, List>) itemsBySections;
    }

    public void setItemsBySections(Map<Object, List> itemsBySections) {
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

    // items are kept per section only
    @Override
    public List getItems() {
        // Always returns null, so any caller of the parent's getItems on this type gets null
        // rather than a list.
        return null;
    }

    @Override
    public void setItems(List items) {
    }
}
