/*
 * An immutable, parcelable record of an author name, a time, a show-author flag, a URL string, a
 * platform Uri and an optional SUri, assembled through a chained Builder. build hands the Builder
 * to a private constructor that copies each of its getters into the primary constructor.
 * writeToParcel and ParcelCreator.createFromParcel must move the fields in the same order, and the
 * SUri is preceded by an int marker that says whether it is present.
 */
package com.synevik.library

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class AuthoredLink private constructor(
        val author: String?,
        val time: Long,
        val showAuthor: Boolean,
        private val extension: String?,
        val url: String?,
        val uri: Uri?,
        val secureUri: SUri?
) : Parcelable {

    /**
     * Arguments follow the primary constructor's order, so a new field needs a getter on Builder
     * and a slot here.
     */
    private constructor(builder: Builder) : this(
            builder.author,
            builder.time,
            builder.showAuthor,
            builder.extension,
            builder.url,
            builder.uri,
            builder.secureUri
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this write order must be mirrored in createFromParcel, or every later field is
     * read from the wrong bytes; the boolean travels as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(author)
        out.writeLong(time)
        out.writeInt(if (showAuthor) 1 else 0)
        out.writeString(extension)
        out.writeString(url)
        out.writeParcelable(uri, flags)
        // SUri is written inline through its own writeToParcel rather than writeParcelable, so the
        // reader needs this 0/1 marker to know whether SUri bytes follow.
        if (secureUri == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secureUri.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<AuthoredLink> {

        override fun newArray(size: Int): Array<AuthoredLink?> {
            return arrayOfNulls(size)
        }

        /**
         * Kotlin evaluates named arguments in the order they are written, so this list reads the
         * parcel in exactly the sequence writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): AuthoredLink {
            return AuthoredLink(
                    author = parcel.readString(),
                    time = parcel.readLong(),
                    showAuthor = parcel.readInt() != 0,
                    extension = parcel.readString(),
                    url = parcel.readString(),
                    uri = parcel.readParcelable(AuthoredLink::class.java.classLoader),
                    secureUri = if (parcel.readInt() == 0) {
                        // Marker 0 means no SUri bytes were written, so nothing more is read.
                        null
                    } else {
                        // Reads the inline SUri with that class's creator, matching the direct
                        // writeToParcel call on the write side.
                        parcelableCreator<SUri>().createFromParcel(parcel)
                    }
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthoredLink> = ParcelCreator()
    }

    class Builder {
        /**
         * Author starts as an empty string, while url, uri and secureUri start as null.
         */
        private var _author: String? = ""
        private var _time: Long = 0

        val author: String?
            get() = _author

        val time: Long
            get() = _time

        val showAuthor: Boolean
            get() = _showAuthor

        val extension: String?
            get() = _extension

        val url: String?
            get() = _url

        val uri: Uri?
            get() = _uri

        val secureUri: SUri?
            get() = _secureUri

        fun setAuthor(author: String?): Builder {
            this._author = author
            return this
        }

        fun setTime(time: Long): Builder {
            this._time = time
            return this
        }

        fun setUrl(url: String?): Builder {
            Logger.d("URLURL", "Supposed url: " + url)
            if (url?.matches(Regex("^\\/(\\w*\\/)*(.*)\\..*")) == true) {
                _url = url
            } else {
                // matches needs the whole string to fit, so "not a url" fails because no dot is
                // followed by 2 to 5 letters.
                if (url?.matches(Regex("(http:\\/\\/www\\.|https:\\/\\/www\\.|http:\\/\\/|https:\\/\\/)?[a-zA-Z0-9]+([\\-\\.]{1}[a-zA-Z0-9]+)*\\.[a-zA-Z]{2,5}(:[0-9]{1,5})?(?:\\/?\\S*)?"))
                                == true
                ) {
                    _url = url
                }
            }
            return this
        }

        fun setShowAuthor(showAuthor: Boolean): Builder {
            this._showAuthor = showAuthor
            return this
        }

        fun setUri(uri: Uri?): Builder {
            _uri = uri
            return this
        }

        fun setSecureUri(secureUri: SUri?): Builder {
            _secureUri = secureUri
            return this
        }

        private var _showAuthor = false
        private var _extension: String? = null
        private var _url: String? = null
        private var _uri: Uri? = null
        private var _secureUri: SUri? = null

        /**
         * Each call snapshots the Builder's current values, so one Builder can produce several
         * links.
         */
        fun build(): AuthoredLink {
            return AuthoredLink(this)
        }
    }
}
