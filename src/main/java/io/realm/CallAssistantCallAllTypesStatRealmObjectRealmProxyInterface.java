package io.realm;

/**
 * Accessors of a call stat row: phone number, date and whether the call was missed.
 */
public interface CallAssistantCallAllTypesStatRealmObjectRealmProxyInterface {
    /**
     * Both the plain model and its proxy are cast to this interface to read and write fields.
     */
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public boolean realmGet$missedCall();
    public void realmSet$missedCall(boolean value);
}
