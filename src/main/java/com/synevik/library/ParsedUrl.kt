/*
 * Parcelable pairing a URL with its UrlType and an optional article id. writeToParcel writes the
 * URL, the enum name, then a presence flag followed by the id only when one exists. The Parcel
 * constructor reads back in that exact order, so the two must change together.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

data class ParsedUrl(
        val originalUrl: String,
        val type: UrlType,
        val articleId: Int? = null
) : Parcelable {

    enum class UrlType(val label: String) {
        UNKNOWN("unknown"), ARTICLE("article");

        companion object {
            fun fromLabel(value: String): UrlType {
                // Matches by label, not by enum name: "article" gives ARTICLE, and any unmatched
                // label such as "video" gives UNKNOWN.
                return UrlType.values().find { it.label == value } ?: UNKNOWN
            }
        }
    }

    constructor(source: Parcel) : this(
    source.readString()!!,
    UrlType.valueOf(source.readString()!!),
    if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(originalUrl)
        writeString(type.name)
        // A presence flag precedes the optional article id
        if (articleId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(articleId)
        }
    }

    companion object ParsedUrlFactory {

        fun create(url: String): ParsedUrl {
            // Always produces an UNKNOWN URL with no article id.
            return ParsedUrl(url, UrlType.UNKNOWN)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ParsedUrl> = object : Parcelable.Creator<ParsedUrl> {
            override fun createFromParcel(source: Parcel): ParsedUrl = ParsedUrl(source)
            override fun newArray(size: Int): Array<ParsedUrl?> = arrayOfNulls(size)
        }
    }
}
