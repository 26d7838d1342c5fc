/*
 * A Parcelable description of a content Uri with its display name, size, MIME type and derived
 * extension. The context constructors fill these values from the ContentResolver, while the
 * primary constructor keeps the defaults.
 */
package com.synevik.library

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.provider.OpenableColumns.DISPLAY_NAME
import android.provider.OpenableColumns.SIZE
import kotlinx.parcelize.Parcelize

@Parcelize
data class SUri(
    val uri: Uri,
    var name: String? = null,
    var size: Long = 0,
    var mimeType: String = "file/*",
    var extension: String? = null,
    var resourceType: String? = null
) : Parcelable {

    @Suppress("EXPERIMENTAL_API_USAGE")
    constructor(context: Context, uriPath: String) : this(context, Uri.parse(uriPath))

    @Suppress("EXPERIMENTAL_API_USAGE")
    constructor(context: Context, uri: Uri) : this(uri) {
        val contentResolver = context.contentResolver

        // A null cursor leaves name null and size 0. Otherwise the first row supplies both values.
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(SIZE)

            cursor.moveToFirst()

            this.name = cursor.getString(nameIndex)
            this.size = cursor.getLong(sizeIndex)
        }

        this.mimeType = contentResolver.getType(uri) ?: this.mimeType
        // With "application/pdf" this gives "application". When the resolver returns no type, it
        // gives "file".
        this.resourceType = this.mimeType.substringBefore("/")

        // For "report.pdf" the extension is "pdf". A name without a dot gives the whole name,
        // because substringAfterLast returns its input when the delimiter is missing.
        this.extension = this.name?.substringAfterLast(".").nullIfBlank() ?: this.resourceType
    }
}
