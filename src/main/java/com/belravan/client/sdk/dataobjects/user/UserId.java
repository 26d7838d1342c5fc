/*
 * Wraps a single string user identifier and gives it value equality, hashing and Parcel support.
 * setIdentifier rejects null or empty strings with IllegalArgumentException. The no-arg and copy
 * constructors skip that check, so equals and hashCode allow a null identifier. Reading from a
 * Parcel goes through setIdentifier, so a parcel holding a null or empty string throws.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Locale;

public class UserId implements Parcelable {

    /**
     * Wraps the identifier in double quotes, so "abc" becomes "\"abc\""; a fixed locale keeps the
     * format the same on every device.
     */
    public static final Function<UserId, String> TO_DOUBLE_QUOTES_IDENTIFIER = new Function<UserId, String>() {
        @Override
        public String apply(UserId from) {
            return String.format(Locale.US, "\"%s\"", from.getIdentifier());
        }
    };

    private String identifier;

    public UserId() {
    }

    public UserId(UserId other) {
        identifier = other.identifier;
    }

    public UserId(String identifier) {
        setIdentifier(identifier);
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns this so calls can be chained.
     */
    public UserId setIdentifier(String identifier) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(identifier));
        this.identifier = identifier;
        return this;
    }

    @Override
    public String toString() {
        return identifier;
    }

    /**
     * implements hashcode and equals
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Accepts subclasses of UserId, so equality depends only on the identifier.
        if (!UserId.class.isAssignableFrom(obj.getClass()))
            return false;
        final UserId other = (UserId) obj;
        if (identifier == null) {
            if (other.identifier != null)
                return false;
        } else if (!identifier.equals(other.identifier))
            return false;
        return true;
    }

    /**
     * implement Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(identifier);
    }

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        public UserId createFromParcel(Parcel in) {
            UserId result = new UserId();
            UserId.fillFieldsFromParcel(result, in);
            return result;
        }

        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    /**
     * Goes through the checked setter, unlike the no-arg constructor that CREATOR uses first.
     */
    public static void fillFieldsFromParcel(UserId dst, Parcel in) {
        dst.setIdentifier(in.readString());
    }

}
