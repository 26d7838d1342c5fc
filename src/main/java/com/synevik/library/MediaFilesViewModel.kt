/*
 * Loads the newest image and video entries from the device's MediaStore and publishes them to
 * observers as gallery items. loadMediaFiles emits TagLog, queries on the IO dispatcher, sorts the
 * result by descending id and emits DataLog, or emits MessageLog if anything throws.
 * queryMediaFiles reads up to 20 rows and builds a VideoFile with a duration label and thumbnail
 * for each video MIME type and an ImageFile for each image type, dropping every other row.
 */
package com.synevik.library

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.synevik.library.core.options.HCOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MediaFilesViewModel(
    context: Context,
    repository: ChatSessionManager
) : BaseViewModel(context, repository) {

    val mediaState = SingleEventLiveData<TaggedLog<List<MediaFile>>>()

    fun getOptions(): HCOptions {
        return repository.options
    }

    private val filesUri: Uri
        get() = MediaStore.Files.getContentUri("external")

    fun loadMediaFiles() {
        launch {
            try {
                mediaState.setValue(TaggedLog.TagLog())
                val mediaFiles = context.contentResolver.run {
                    queryMediaFiles(this)
                }.toMutableList()
                // Higher ids first
                mediaFiles.sortWith { first, second -> (second.id - first.id).toInt() }

                mediaState.setValue(TaggedLog.DataLog(mediaFiles))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one from the query, ends in MessageLog with an empty
                // tag and the exception message.
                mediaState.setValue(TaggedLog.MessageLog("", e.message))
            }
        }
    }

    private suspend fun queryMediaFiles(resolver: ContentResolver): List<MediaFile> {
        return withContext(Dispatchers.IO) {
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATE_MODIFIED
            )
            val uri = filesUri

            // The 20 most recently modified images and videos
            val bundle =
                bundleOf(
                    ContentResolver.QUERY_ARG_LIMIT to 20,
                    ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                    ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                    ContentResolver.QUERY_ARG_SQL_SELECTION to "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
                            + " OR "
                            + "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?",
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to arrayOf(
                        "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}",
                        "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}",
                    )
                )

            val mediaFiles = mutableListOf<MediaFile>()
            resolver.query(
                uri,
                projection,
                bundle,
                null
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Each row's content URI is the files URI with its _ID appended.
                    val contentUri = ContentUris.withAppendedId(uri, id)
                    val mimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))
                    val mediaFile: MediaFile? = when {
                        mimeType.startsWith("video") -> {
                            val duration =
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))
                            // DURATION is in milliseconds: 3,725,000 gives 1 hour, 2 minutes and 5
                            // seconds, shown as "01:02:05", while 65,000 gives "01:05"; hours wrap
                            // at 24.
                            val seconds = (duration / 1000).toInt() % 60
                            val minutes = (duration / 60_000) % 60
                            val hours = (duration / 3_600_000) % 24
                            val label = if (hours != 0L) {
                                String.format("%02d:%02d:%02d", hours, minutes, seconds)
                            } else {
                                String.format("%02d:%02d", minutes, seconds)
                            }

                            @Suppress("DEPRECATION") val thumb =
                                try {
                                    // A failed thumbnail lookup is logged and leaves the video
                                    // without a thumbnail instead of dropping it.
                                    MediaStore.Video.Thumbnails.getThumbnail(
                                        resolver,
                                        id,
                                        MediaStore.Video.Thumbnails.MINI_KIND,
                                        BitmapFactory.Options()
                                            .apply { inSampleSize = 1 })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }

                            VideoFile(
                                id,
                                SUri(contentUri),
                                label,
                                thumb
                            )
                        }
                        mimeType.startsWith("image") -> {
                            ImageFile(
                                id,
                                SUri(contentUri)
                            )
                        }
                        else -> {
                            // Rows whose MIME type is neither video nor image produce no entry.
                            null
                        }
                    }
                    mediaFile?.let {
                        mediaFiles += it
                    }
                }
            }
            return@withContext mediaFiles
        }
    }
}
