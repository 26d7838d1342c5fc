package com.belravan.client.sdk.internal.realm.invite;

import io.realm.InvitePrizeRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm record for an invite prize.
 */
public class InvitePrizeRealmObject extends RealmObject implements InvitePrizeRealmObjectRealmProxyInterface {

    /**
     * Plain int field; a prize record never lacks points, so an unset value reads as 0 rather than
     * null.
     */
    private int points;
    private String name;

    /**
     * The invite points of this prize.
     */
    public int getPoints() {
        return realmGet$points();
    }

    public void setPoints(int points) {
        realmSet$points(points);
    }

    /**
     * The display name of this prize.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int realmGet$points() { return points; }
    public void realmSet$points(int value) { points = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
}
