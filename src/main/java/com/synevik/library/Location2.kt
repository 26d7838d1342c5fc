/*
 * Holds an optional country code, country name and city name, and carries them across a Parcel.
 * writeToParcel and createFromParcel must keep the same order of code, name, then city; a mismatch
 * silently swaps the fields.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

class Location2() : Parcelable {
    private var countryCode: String? = null
    private var countryName: String? = null
    private var cityName: String? = null

    constructor(countryCode: String?, countryName: String?, cityName: String?) : this() {
        this.countryCode = countryCode
        this.countryName = countryName
        this.cityName = cityName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(countryCode)
            writeString(countryName)
            writeString(cityName)
        }
    }

    /**
     * Named CREATOR so the Parcelable machinery finds the static factory it requires.
     */
    companion object CREATOR : Parcelable.Creator<Location2> {
        override fun createFromParcel(parcel: Parcel): Location2 {
            return Location2(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Location2?> {
            return arrayOfNulls(size)
        }
    }
}
