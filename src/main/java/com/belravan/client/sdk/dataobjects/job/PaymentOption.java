/*
 * Describes how a job is paid: a payment type, a billing period and a numeric value. Type carries
 * the string codes used outside the app and maps them back case-insensitively, while Period maps
 * between constants and integer indexes. Instances are copied, compared by all three fields and
 * passed through Android parcels using writeValue and readValue in one fixed order.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class PaymentOption implements Parcelable {
    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
    private Type type;
    /**
     * Every constructor starts this at HOUR; the Parcel and copy constructors then overwrite it
     * with the source's period.
     */
    private Period period;
    private float value;

    /**
     * Must read type, period and value in the order writeToParcel writes them.
     */
    protected PaymentOption(Parcel in) {
        period = Period.HOUR;
        type = (Type) in.readValue(Type.class.getClassLoader());
        period = (Period) in.readValue(Period.class.getClassLoader());
        value = in.readFloat();
    }

    public PaymentOption(Type type) {
        this.period = Period.HOUR;
        this.type = type;
    }

    public PaymentOption(PaymentOption paymentOption) {
        this.period = Period.HOUR;

        this.type = paymentOption.type;
        this.period = paymentOption.period;
        this.value = paymentOption.value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Only ONGOING payments report a period as enabled; the stored period is kept for every other
     * type.
     */
    public boolean isPeriodEnabled() {
        return type == Type.ONGOING;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("type", type)
                .add("period", period)
                .add("value", value)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentOption that = (PaymentOption) o;
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, unlike ==.
        return Float.compare(that.value, value) == 0 && type == that.type && period == that.period;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + (period != null ? period.hashCode() : 0);
        // A zero value, including -0.0f since == treats it as equal to +0.0f, contributes 0; other
        // values add their bit pattern.
        result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(period);
        dest.writeFloat(value);
    }

    public enum Period {
        HOUR(0),
        DAY(1),
        WEEK(2),
        MONTH(3);

        private final int value;

        Period(int value) {
            this.value = value;
        }

        /**
         * Inverse of getIndex: 2 returns WEEK, while any index outside 0 to 3 returns null rather
         * than throwing.
         */
        public static Period getPeriod(int index) {
            switch (index) {
                case 0:
                    return HOUR;
                case 1:
                    return DAY;
                case 2:
                    return WEEK;
                case 3:
                    return MONTH;
            }
            return null;
        }

        public int getIndex() {
            return value;
        }
    }

    public enum Type {
        NOT_DEFINED("not_defined"),
        ONE_TIME("one_time"),
        ONGOING("recurring"),
        DISCUSSED("tbd");

        /**
         * The choosable types, ONE_TIME, ONGOING and DISCUSSED, leaving out NOT_DEFINED; the list
         * cannot be modified.
         */
        public static final List<PaymentOption.Type> PAYMENT_OPTIONS =
                new ImmutableList.Builder<PaymentOption.Type>().add(PaymentOption.Type.ONE_TIME).add(PaymentOption.Type.ONGOING).add(PaymentOption.Type.DISCUSSED).build();
        /**
         * Wire code returned by toString and matched by getEnum.
         */
        String type;

        Type(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }


        /**
         * Compares against each constant's code ignoring case, so "RECURRING" gives ONGOING; null,
         * empty or unknown codes all fall back to NOT_DEFINED.
         */
        public static Type getEnum(String type) {
            if (Strings.isNullOrEmpty(type))
                return NOT_DEFINED;
            for (Type e : Type.values()) {
                if (e.toString().equalsIgnoreCase(type)) {
                    return e;
                }
            }
            return NOT_DEFINED;
        }

    }
}
