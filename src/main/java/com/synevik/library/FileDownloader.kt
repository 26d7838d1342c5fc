/*
 * Saves files to the public Downloads directory through the system DownloadManager and reports
 * each completion to a listener. download records each enqueued id with its target file and marks
 * the ids of share requests. The broadcast receiver looks up the completed id in those records. A
 * completed share download is turned into a FileProvider URI for onFileReady, or goes to
 * onFileUnavailable when no authority is set. Any other completed download goes to
 * onDownloadStarted. Completions reach the receiver only between register and unregister.
 */
package com.synevik.library

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

internal class FileDownloader(private val context: Context?, private val providerAuthorities: String? = TokenHolder.get()) {
    interface Listener {
        fun onFileReady(shareUri: Uri, sharedMimeType: String)
        fun onFileUnavailable()
        fun onDownloadStarted()
    }

    var listener: Listener? = null
    private val downloadFiles = mutableMapOf<Long, File>()
    private val shareIds = mutableListOf<Long>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (context == null) return
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Completions for ids this instance did not enqueue are ignored.
            val file = downloadFiles[downloadId] ?: return
            if (shareIds.contains(downloadId)) {
                val shareUri = if (providerAuthorities != null) {
                    FileProvider.getUriForFile(context, providerAuthorities, file)
                } else {
                    null
                }
                if (shareUri != null) {
                    listener?.onFileReady(shareUri, file.name.resolveMimeType())
                } else {
                    listener?.onFileUnavailable()
                }
            } else {
                listener?.onDownloadStarted()
            }
        }
    }

    fun register() {
        context?.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    fun unregister() {
        context?.unregisterReceiver(receiver)
    }

    fun download(url: String, originalFileName: String?, isShare: Boolean) {
        if (context == null) return
        try {
            // A URL ending in "/" gives a blank name, so a formatted current timestamp is used
            // instead.
            var filename = originalFileName ?: url.substringAfterLast("/")
            if (filename.isBlank()) {
                filename = formatDate(System.currentTimeMillis())
            }
            // Question marks, colons, quotes, asterisks, slashes, angle brackets and spaces become
            // underscores, so "my file?.pdf" becomes "my_file_.pdf".
            filename = filename.replace(Regex("([?:\"*/<> ])"), "_")
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename)
            // Share downloads show a notification only while they run, while other downloads keep
            // it after completion.
            val request = DownloadManager.Request(Uri.parse(url))
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setNotificationVisibility(if (isShare) DownloadManager.Request.VISIBILITY_VISIBLE else DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                    .setTitle(filename)
                    .setDescription("Downloading")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val id = manager.enqueue(request)
            // The receiver matches this id against EXTRA_DOWNLOAD_ID.
            downloadFiles[id] = file

            if (isShare) {
                shareIds.add(id)
            }
        } catch (e: Exception) {
            // A failure here is only printed, so no listener callback follows.
            e.printStackTrace()
        }
    }
}
