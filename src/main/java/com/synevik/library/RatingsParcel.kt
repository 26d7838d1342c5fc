/*
 * A Parcelable holder for three rating counts, taken from KbRatingsCount as poor, average and
 * great. Parcel data is positional, so writeToParcel and the Parcel constructor must keep the same
 * int order. The CREATOR companion rebuilds instances from a Parcel and allocates typed arrays.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

class RatingsParcel : Parcelable {

    private var firstRating: Int = 0
    private var secondRating: Int = 0
    private var thirdRating: Int = 0

    constructor() : super()

    constructor(parcel: Parcel) : this() {
        firstRating = parcel.readInt()
        secondRating = parcel.readInt()
        thirdRating = parcel.readInt()
    }

    constructor(ratings: KbRatingsCount) : this() {
        firstRating = ratings.poor
        secondRating = ratings.average
        thirdRating = ratings.great
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstRating)
        parcel.writeInt(secondRating)
        parcel.writeInt(thirdRating)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RatingsParcel> {
        override fun createFromParcel(parcel: Parcel) = RatingsParcel(parcel)

        override fun newArray(size: Int): Array<RatingsParcel?> = arrayOfNulls(size)
    }
}
