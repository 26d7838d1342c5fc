/*
 * Declares accessor pairs for the six fields of the job offer model: five strings and one float,
 * paymentAmount.
 */
package io.realm;

public interface JobOfferRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$modifiedAt();
    public void realmSet$modifiedAt(String value);
    public String realmGet$paymentOptionRaw();
    public void realmSet$paymentOptionRaw(String value);
    /**
     * This is the only non-string field; as a primitive float it has no null value.
     */
    public float realmGet$paymentAmount();
    public void realmSet$paymentAmount(float value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
}
