/*
 * Holds a label's id, title and color int so it can travel in a Parcel. It can be built empty,
 * from an NTag, or read back from a parcel through CREATOR.
 */
package com.synevik.library

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class ParcelableLabel : Parcelable {
    private var labelId = 0
    private var title = ""
    private var color = 0

    constructor()

    /**
     * Reads the values in the same order writeToParcel writes them (id, title, color), so the two
     * orders must change together.
     */
    constructor(parcel: Parcel) {
        labelId = parcel.readInt()
        title = parcel.readString() ?: ""
        color = parcel.readInt()
    }

    constructor(item: NTag) {
        labelId = item.id
        title = item.name ?: ""
        color = Color.parseColor(item.color ?: "#878080")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(labelId)
        parcel.writeString(title)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableLabel> {
        override fun createFromParcel(parcel: Parcel): ParcelableLabel {
            return ParcelableLabel(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableLabel?> {
            return arrayOfNulls(size)
        }
    }
}
