/*
 * Realm model row for one caller tracked by the assistant: phone number, a long date, a seen flag,
 * and counts of conversations and missed calls. As in the other assistant models, the getters and
 * setters delegate to the realmGet$/realmSet$ methods so a Realm-managed proxy can redirect them
 * to stored values. The plain fields hold data only while the object is unmanaged.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantFreqCallerRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class CallAssistantFreqCallerRealmObject extends RealmObject implements CallAssistantFreqCallerRealmObjectRealmProxyInterface {

    private String phoneNumber;
    private long date;
    /**
     * Starts false on a new object, as Java's default, until setSeen is called.
     */
    private boolean seen;
    /**
     * Plain int counters with no bounds checks; callers change them only through the setters, and
     * this class does not keep the two counts related.
     */
    private int conversationsCount;
    private int missedCallsCount;

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public long getDate() {
        return realmGet$date();
    }

    public void setDate(long date) {
        realmSet$date(date);
    }

    public boolean isSeen() {
        return realmGet$seen();
    }

    public void setSeen(boolean seen) {
        realmSet$seen(seen);
    }

    public int getConversationsCount() {
        return realmGet$conversationsCount();
    }

    public void setConversationsCount(int conversationsCount) {
        realmSet$conversationsCount(conversationsCount);
    }

    public int getMissedCallsCount() {
        return realmGet$missedCallsCount();
    }

    public void setMissedCallsCount(int missedCallsCount) {
        realmSet$missedCallsCount(missedCallsCount);
    }

    @Override
    public int realmGet$conversationsCount() {
        return conversationsCount;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$missedCallsCount() {
        return missedCallsCount;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean realmGet$seen() {
        return seen;
    }

    @Override
    public void realmSet$conversationsCount(int conversationsCount) {
        this.conversationsCount = conversationsCount;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$missedCallsCount(int missedCallsCount) {
        this.missedCallsCount = missedCallsCount;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$seen(boolean seen) {
        this.seen = seen;
    }
}
