/*
 * Moves an SUri attachment through WorkManager Data: toWorkData stores its fields plus cid and
 * chatId under string keys, and fromWorkData rebuilds the SUri from the "path" key alone.
 */
package com.synevik.library

import android.content.Context
import androidx.work.Data
import androidx.work.workDataOf

fun SUri.toWorkData(cid: String, chatId: Int?): Data {
    val data = workDataOf(
        "name" to name,
        "path" to uri.toString(),
        "size" to size,
        "mimeType" to mimeType,
        "extension" to extension,
        "resourceType" to resourceType,
        "cid" to cid,
        "chatId" to chatId
    )
    return data
}

fun Data.fromWorkData(context: Context): SUri {
    // A missing path becomes an empty string passed to SUri.
    return SUri(context, getString("path") ?: "")
}
