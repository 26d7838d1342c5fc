/*
 * Wraps a photo's string identifier, which the setter rejects when null or empty. The no-arg
 * constructor leaves it null, and equals, hashCode and the Parcel all handle that null, so an
 * empty PhotoId comes back from a Parcel as an empty PhotoId.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class PhotoId implements Parcelable {
    private String identifier;

    public static final Creator<PhotoId> CREATOR = new Creator<PhotoId>() {
        @Override
        public PhotoId createFromParcel(Parcel source) {
            // setIdentifier rejects null or empty, so a null identifier maps to the no-arg
            // constructor.
            String value = source.readString();
            return value == null ? new PhotoId() : new PhotoId(value);
        }

        @Override
        public PhotoId[] newArray(int size) {
            return new PhotoId[size];
        }
    };

    public PhotoId() {

    }

    public PhotoId(String value) {
        setIdentifier(value);
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Preconditions.checkArgument throws IllegalArgumentException for null or empty text;
     * returning this lets calls chain.
     */
    public PhotoId setIdentifier(String identifier) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(identifier));
        this.identifier = identifier;
        return this;
    }

    @Override
    public String toString() {
        // Returns null for a PhotoId made by the no-arg constructor.
        return identifier;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example, a null identifier hashes to 31*1+0 = 31.
        result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a PhotoId with the
        // same identifier.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhotoId other = (PhotoId) obj;
        if (identifier == null) {
            if (other.identifier != null) {
                return false;
            }
        } else if (!identifier.equals(other.identifier)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
    }
}
