/*
 * Wraps one phone number string, which alone defines equality, hash and text, and can strip
 * separators from it through Android's PhoneNumberUtils. It round-trips through a Parcel as a
 * single string.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class PhoneNo implements Parcelable {
    private String number;

    public PhoneNo() {
    }

    public PhoneNo(final String number) {
        // Rejects a null or empty number with IllegalArgumentException.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(number), "PhoneNo.number");
        this.number = number;
    }

    @NonNull public String getNumber() {
        return number;
    }

    @Override public String toString() {
        return number;
    }

    @Override public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((number == null) ? 0 : number.hashCode());
        return result;
    }

    /**
     * Compares the raw text, so "555-1234" and "5551234" are different numbers; compare
     * strippedPhoneNumber results to match digits only.
     */
    @Override public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PhoneNo other = (PhoneNo) obj;
        if (number == null) {
            return other.number == null;
        } else {
            return number.equals(other.number);
        }
    }

    /**
     * For example, "(555) 123-4567" gives "5551234567".
     */
    public String strippedPhoneNumber() {
        return stripSeparators(getNumber());
    }

    public static String stripSeparators(String number) {
        return PhoneNumberUtils.stripSeparators(number);
    }


    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(number);
    }

    public static final Creator<PhoneNo> CREATOR = new Creator<PhoneNo>() {
        @Override public PhoneNo createFromParcel(final Parcel in) {
            // Goes through the checking constructor, so the parcelled string must be non-empty.
            return new PhoneNo(in.readString());
        }

        @Override public PhoneNo[] newArray(final int size) {
            return new PhoneNo[size];
        }
    };
}
