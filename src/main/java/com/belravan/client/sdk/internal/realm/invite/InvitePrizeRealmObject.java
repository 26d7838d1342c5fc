package com.belravan.client.sdk.internal.realm.invite;

import io.realm.RealmObject;

/**
 * Realm record for an invite prize.
 */
public class InvitePrizeRealmObject extends RealmObject {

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
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * The display name of this prize.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
