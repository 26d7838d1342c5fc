/*
 * Parcelable MediaFile for a video, with a duration string and an optional thumbnail.
 * writeToParcel writes the id, the SUri's own parcel data, the duration and the thumbnail in that
 * order. The Parcel constructor reads them back in the same order, rebuilding the SUri through its
 * parcelize creator.
 */
package com.synevik.library

import kotlinx.parcelize.parcelableCreator
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class VideoFile(
        override val id: Long,
        override val uri: SUri,
        val duration: String,
       val thumbnail: Bitmap?
) : MediaFile(id, uri), Parcelable {

    constructor(source: Parcel) : this(
    source.readLong(),
    parcelableCreator<SUri>().createFromParcel(source),
    source.readString()!!,
    source.readParcelable<Bitmap>(VideoFile::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        uri.writeToParcel(dest, flags)
        writeString(duration)
        // writeParcelable accepts a null thumbnail, which readParcelable returns as null.
        writeParcelable(thumbnail, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFile> = object : Parcelable.Creator<VideoFile> {
            override fun createFromParcel(source: Parcel): VideoFile = VideoFile(source)
            override fun newArray(size: Int): Array<VideoFile?> = arrayOfNulls(size)
        }
    }

}
