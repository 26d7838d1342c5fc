/*
 * Stores one organization record in Realm: an identifier, a display name, a logo URL kept as a
 * plain string, and a flag for an active invite campaign. Every public getter and setter forwards
 * to the matching realmGet$ or realmSet$ method from the proxy interface instead of touching the
 * field. A Realm-managed proxy subclass can therefore override those methods to read or write the
 * stored row, while an unmanaged instance uses the fields below. Setters on a managed instance
 * must run inside a Realm write transaction.
 */
package com.belravan.client.sdk.internal.realm.group.organization;

import io.realm.OrganizationRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class OrganizationRealmObject extends RealmObject implements OrganizationRealmObjectRealmProxyInterface {

    private String identifier;
    private String name;
    private String logoUrlString;
    /**
     * Primitive, so it cannot hold null, and an unmanaged instance reports false until it is set.
     */
    private boolean hasActiveInviteCampaign;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLogoUrlString() {
        return realmGet$logoUrlString();
    }

    public void setLogoUrlString(String logoUrlString) {
        realmSet$logoUrlString(logoUrlString);
    }

    public boolean isHasActiveInviteCampaign() {
        return realmGet$hasActiveInviteCampaign();
    }

    public void setHasActiveInviteCampaign(boolean hasActiveInviteCampaign) {
        realmSet$hasActiveInviteCampaign(hasActiveInviteCampaign);
    }

    @Override
    public boolean realmGet$hasActiveInviteCampaign() {
        return hasActiveInviteCampaign;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$logoUrlString() {
        return logoUrlString;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$hasActiveInviteCampaign(boolean hasActiveInviteCampaign) {
        this.hasActiveInviteCampaign = hasActiveInviteCampaign;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$logoUrlString(String logoUrlString) {
        this.logoUrlString = logoUrlString;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
