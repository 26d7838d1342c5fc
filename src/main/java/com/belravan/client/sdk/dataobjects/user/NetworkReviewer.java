/*
 * Extends a user with five flags: in network, friend, customer, has review and community admin.
 * from builds an instance from a server map by letting User.fillFieldsFrom fill the inherited
 * fields first and then reading each flag from its own key. In a parcel the User part comes first.
 * The five flags follow in a fixed order that writeToParcel and fillFieldsFromParcel must share.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

/**
 * Describes a user together with their network and review flags
 */
public class NetworkReviewer extends User {


    public boolean isInNetwork() {
        return inNetwork;
    }

    public void setInNetwork(boolean inNetwork) {
        this.inNetwork = inNetwork;
    }

    private boolean inNetwork;


    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    private boolean isFriend;


    public boolean isCustomer() {
        return isCustomer;
    }

    public void setCustomer(boolean isCustomer) {
        this.isCustomer = isCustomer;
    }

    private boolean isCustomer;


    public boolean isHasReview() {
        return hasReview;
    }

    // (boolean) indicates whether this user has a review
    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }

    private boolean hasReview;


    public boolean isCommunityAdmin() {
        return isCommunityAdmin;
    }

    // (boolean) indicates whether this user is_admin of the community
    public void setCommunityAdmin(boolean isCommunityAdmin) {
        this.isCommunityAdmin = isCommunityAdmin;
    }

    private boolean isCommunityAdmin;



    /**
     * Reads the keys in_network, is_friend, is_customer, has_review and is_admin, each through
     * StructContentUtil.getBool.
     */
    public static NetworkReviewer from(Map<String, Object> contact) {
        NetworkReviewer reviewer = new NetworkReviewer();
        User.fillFieldsFrom(contact, reviewer);

        reviewer.setInNetwork(StructContentUtil.getBool(contact, "in_network"));
        reviewer.setFriend(StructContentUtil.getBool(contact, "is_friend"));
        reviewer.setCustomer(StructContentUtil.getBool(contact, "is_customer"));
        reviewer.setHasReview(StructContentUtil.getBool(contact, "has_review"));
        reviewer.setCommunityAdmin(StructContentUtil.getBool(contact, "is_admin"));
        return reviewer;
    }


    /**
     * Writes the User fields first through super, then the five flags boxed as values; the reading
     * side depends on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // write the parent nodes
        super.writeToParcel(dest, flags);

        // write remaining nodes
        dest.writeValue(inNetwork);
        dest.writeValue(isFriend);
        dest.writeValue(isCustomer);
        dest.writeValue(hasReview);
        dest.writeValue(isCommunityAdmin);
    }

    // static version because implementation class attempts to fill from self and/or parent
    public static void fillFieldsFromParcel(NetworkReviewer reviewer, Parcel source) {

        // Reads the inherited User fields first, because writeToParcel placed them ahead of the
        // flags.
        User.fillFieldsFromParcel(reviewer, source);

        // Flags are read in the order they were written: inNetwork, friend, customer, hasReview,
        // then community admin.
        reviewer.setInNetwork((Boolean)source.readValue(Boolean.class.getClassLoader()));
        reviewer.setFriend((Boolean)source.readValue(Boolean.class.getClassLoader()));
        reviewer.setCustomer((Boolean)source.readValue(Boolean.class.getClassLoader()));
        reviewer.setHasReview((Boolean)source.readValue(Boolean.class.getClassLoader()));
        reviewer.setCommunityAdmin((Boolean)source.readValue(Boolean.class.getClassLoader()));
    }

    public static final Parcelable.Creator<NetworkReviewer> CREATOR
        = new Parcelable.Creator<NetworkReviewer>() {
        public NetworkReviewer createFromParcel(Parcel source) {
            // Creating a NetworkReviewer here rather than a plain User keeps the subclass type and
            // its flags through the round trip.
            NetworkReviewer reviewer = new NetworkReviewer();
            fillFieldsFromParcel(reviewer, source);
            return reviewer;
        }

        public NetworkReviewer[] newArray(int size) {
            return new NetworkReviewer[size];
        }
    };
}
