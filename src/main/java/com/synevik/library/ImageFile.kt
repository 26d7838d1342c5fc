/*
 * Makes an image file entry, an id plus an SUri, passable in a Parcel through a hand-written
 * CREATOR instead of a generated one.
 */
package com.synevik.library

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ImageFile(
    override val id: Long,
    override val uri: SUri
) : MediaFile(id, uri), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id first and then lets the SUri write itself; createFromParcel must read the
     * values back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        uri.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ImageFile> {
        override fun createFromParcel(parcel: Parcel): ImageFile {
            val id = parcel.readLong()
            val uri = parcelableCreator<SUri>().createFromParcel(parcel)
            return ImageFile(id, uri)
        }

        override fun newArray(size: Int): Array<ImageFile?> {
            return arrayOfNulls(size)
        }
    }
}
