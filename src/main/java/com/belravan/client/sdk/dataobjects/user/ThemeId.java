/*
 * Wraps a non-empty theme identifier string, which serves as its text, equality and hash, and
 * copies it to and from a Realm object and an Android Parcel.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class ThemeId implements Parcelable {
    private String identifier;

    /**
     * Leaves the identifier null until setIdentifier is called; equals and hashCode handle that
     * null.
     */
    public ThemeId() {
    }

    public ThemeId(@NonNull final String identifier) {
        setIdentifier(identifier);
    }

    public ThemeId(final ThemeIdRealmObject copy) {
        setIdentifier(copy.getIdentifier());
    }

    public void setupRealmObject(ThemeIdRealmObject theme) {
        theme.setIdentifier(identifier);
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Throws IllegalArgumentException for null or empty input, and returns this so calls can be
     * chained.
     */
    public ThemeId setIdentifier(final String identifier) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(identifier));
        this.identifier = identifier;
        return this;
    }

    @Override public String toString() {
        return identifier;
    }

    @Override public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
        return result;
    }

    @Override public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Accepts subclasses of ThemeId, so a subclass instance with the same identifier counts as
        // equal.
        if (!(ThemeId.class.isAssignableFrom(obj.getClass())) ) {
            return false;
        }
        final ThemeId other = (ThemeId) obj;
        if (identifier == null) {
            if (other.identifier != null) {
                return false;
            }
        } else if (!identifier.equals(other.identifier)) {
            return false;
        }
        return true;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(identifier);
    }

    /**
     * Goes through setIdentifier, so a null or empty parcelled identifier throws.
     */
    public static void fillFieldsFromParcel(final ThemeId dest, final Parcel in) {
        dest.setIdentifier(in.readString());
    }

    public static final Creator<ThemeId> CREATOR = new Creator<ThemeId>() {
        @Override public ThemeId createFromParcel(final Parcel in) {
            final ThemeId result = new ThemeId();
            fillFieldsFromParcel(result, in);
            return result;
        }

        @Override public ThemeId[] newArray(final int size) {
            return new ThemeId[size];
        }
    };
}
