/*
 * Declares a getter and setter for each of the five caller fields, through which the proxy's copy
 * and JSON helpers read and write both managed and standalone objects.
 */
package io.realm;

public interface CallAssistantFreqCallerRealmObjectRealmProxyInterface {
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public boolean realmGet$seen();
    public void realmSet$seen(boolean value);
    public int realmGet$conversationsCount();
    public void realmSet$conversationsCount(int value);
    public int realmGet$missedCallsCount();
    public void realmSet$missedCallsCount(int value);
}
