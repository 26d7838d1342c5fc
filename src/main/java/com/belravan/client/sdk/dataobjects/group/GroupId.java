/*
 * Wraps a group identifier string so it can be compared, hashed and passed between Android
 * components as a Parcelable. Equality and hashing rest only on the identifier, and
 * isSilenceGroupId tests a value against the shared SILENCE instance. setIdentifier rejects null
 * or empty strings. Both the String constructor and the parcel reader go through it, while the
 * no-arg and copy constructors bypass that check.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Locale;

public class GroupId implements Parcelable {

    public static final GroupId SILENCE = new GroupId("0");

    /**
     * Adapter for Guava collection transforms that maps each GroupId to its raw identifier string.
     */
    public static final Function<GroupId, String> GET_IDENTIFIER = new Function<GroupId, String>() {

        @Override
        public String apply(final GroupId input) {
            return input.getIdentifier();
        }
    };

    /**
     * Wraps the identifier in double quotes with no escaping, so identifier abc becomes the five
     * characters "abc".
     */
    public static final Function<GroupId, String> TO_DOUBLE_QUOTES_IDENTIFIER = new Function<GroupId, String>() {

        @Override
        public String apply(final GroupId from) {
            return String.format(Locale.US, "\"%s\"", from.getIdentifier());
        }
    };

    private String identifier;

    public GroupId() {
    }

    public GroupId(String groupId) {
        setIdentifier(groupId);
    }

    public GroupId(GroupId copyFrom) {
        this.identifier = copyFrom.identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public GroupId setIdentifier(String identifier) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(identifier));
        this.identifier = identifier;
        return this;
    }

    @Override
    public String toString() {
        return identifier;
    }

    /**
     * Compares by value, so any GroupId whose identifier is "0" matches, not only the SILENCE
     * instance itself.
     */
    public boolean isSilenceGroupId() {
        return equals(SILENCE);
    }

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
        // Requiring the exact same class means a subclass instance is never equal to a plain
        // GroupId.
        if (getClass() != obj.getClass())
            return false;
        GroupId other = (GroupId) obj;
        if (identifier == null) {
            if (other.identifier != null)
                return false;
        } else if (!identifier.equals(other.identifier))
            return false;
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

    public static final Creator<GroupId> CREATOR = new Creator<GroupId>() {

        @Override
        public GroupId createFromParcel(Parcel source) {
            // Goes through setIdentifier, so a parcel holding a null or empty string makes this
            // throw IllegalArgumentException.
            return new GroupId(source.readString());
        }

        @Override
        public GroupId[] newArray(int size) {
            return new GroupId[size];
        }
    };

}
