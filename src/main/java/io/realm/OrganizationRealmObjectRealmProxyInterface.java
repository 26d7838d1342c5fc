/*
 * Lists the getter and setter pairs through which the organization proxy and the code that copies
 * or builds it read and write each of the four persisted fields.
 */
package io.realm;

public interface OrganizationRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logoUrlString();
    public void realmSet$logoUrlString(String value);
    public boolean realmGet$hasActiveInviteCampaign();
    public void realmSet$hasActiveInviteCampaign(boolean value);
}
