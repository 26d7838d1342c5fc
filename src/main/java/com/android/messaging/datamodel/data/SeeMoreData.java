/*
 * Holds the state of a "see more" row: a flag fixed at construction and an info string that can be
 * set later. It parcels both, in a fixed order, so the row state survives a parcel round trip.
 */
package com.android.messaging.datamodel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of a "see more" row of a list: whether more can be shown, and what it is for (such
 * as a phone number).
 */
public class SeeMoreData extends BaseViewHolderData {
    private final boolean mCanShowMore;
    /**
     * Null until setInfo is called.
     */
    private String mInfo;

    public SeeMoreData(final boolean canShowMore) {
        mCanShowMore = canShowMore;
    }

    public boolean isCanShowMore() {
        return mCanShowMore;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(final String info) {
        mInfo = info;
    }

    private SeeMoreData(final Parcel in) {
        // Reads fields in the order writeToParcel writes them, with the flag carried as an int.
        mCanShowMore = in.readInt() != 0;
        mInfo = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // This order must match the Parcel constructor.
        out.writeInt(mCanShowMore ? 1 : 0);
        out.writeString(mInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparceling uses this, through the private Parcel constructor.
     */
    public static final Parcelable.Creator<SeeMoreData> CREATOR = new Parcelable.Creator<SeeMoreData>() {
        @Override
        public SeeMoreData createFromParcel(final Parcel in) {
            return new SeeMoreData(in);
        }

        @Override
        public SeeMoreData[] newArray(final int size) {
            return new SeeMoreData[size];
        }
    };
}
