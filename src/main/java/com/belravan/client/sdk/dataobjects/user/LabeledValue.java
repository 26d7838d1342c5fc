/*
 * Pairs a text label with a Serializable value and sends the pair through Parcels. Which of the
 * two creators reads it back depends on the value's type.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LabeledValue<T extends Serializable> implements Parcelable {

    private String label;
    private T value;

    public LabeledValue(String label, T value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LabeledValue that = (LabeledValue) o;

        // label and value are both dereferenced, so equals and hashCode expect neither of them to
        // be null.
        if (!label.equals(that.label)) return false;
        return value.equals(that.value);

    }

    @Override
    public int hashCode() {
        int result = label.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // String values are written as plain strings and others as serialized objects, so no
        // single creator can read both forms.
        if (value instanceof String) {
            dest.writeString((String) value);
        } else {
            dest.writeSerializable(value);
        }
    }

    /**
     * Reads the value with readString, so it fits only instances whose value was a String; an
     * Integer value written by writeSerializable must be read with CREATOR_SERIALIZABLE instead.
     */
    public static final Creator<LabeledValue<String>> CREATOR = new Creator<LabeledValue<String>>() {

        @Override public LabeledValue<String> createFromParcel(Parcel source) {
            String label = source.readString();
            String value = source.readString();

            LabeledValue<String> object = new LabeledValue<>(label, value);

            return object;
        }

        @Override public LabeledValue<String>[] newArray(int size) {
            // Generic arrays cannot be created directly, so a raw LabeledValue array is returned.
            return new LabeledValue[size];
        }

    };

    public static final Creator<LabeledValue<Serializable>> CREATOR_SERIALIZABLE = new Creator<LabeledValue<Serializable>>() {

        @Override public LabeledValue<Serializable> createFromParcel(Parcel source) {
            String label = source.readString();
            // Reads the serialized form that writeToParcel uses for values that are not Strings.
            Serializable value = source.readSerializable();

            LabeledValue<Serializable> object = new LabeledValue<>(label, value);

            return object;
        }

        @Override public LabeledValue<Serializable>[] newArray(int size) {
            return new LabeledValue[size];
        }

    };

}
