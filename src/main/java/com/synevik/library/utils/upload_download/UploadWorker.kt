/*
 * Uploads one attachment as a background WorkManager job. start packs the attachment, cid and chat
 * id into input data and enqueues a one-time request; doWork rebuilds the attachment and hands it
 * to upload. upload reads the whole file into memory and wraps it in a multipart part whose body
 * reports write progress. It then sends the part through the repository and returns the server's
 * result plus the input identifiers as output data. Progress and failure data both carry the file
 * name and chat id.
 */
package com.synevik.library.utils.upload_download

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.synevik.library.SUri
import com.synevik.library.ConfigHolder
import com.synevik.library.SyneVikRepository
import com.synevik.library.Logger
import com.synevik.library.fromWorkData
import com.synevik.library.toWorkData
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("RestrictedApi")
class UploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object Starter {
        /**
         * Returns the request id, which the caller can use to look up this work's progress and
         * output in WorkManager.
         */
        fun start(
            context: Context,
            uri: SUri,
            cid: String,
            chatId: Int?
        ): UUID {
            val workData = uri.toWorkData(cid, chatId)

            val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setInputData(workData)
                .build()

            WorkManager
                .getInstance(context)
                .beginWith(request)
                .enqueue()

            return request.id
        }
    }

    /**
     * Resolved lazily from the Koin instance given by getKoin, so ConfigHolder.koin must be set
     * before upload first touches the repository.
     */
    private val repository: SyneVikRepository by inject()

    override fun getKoin(): Koin {
        return ConfigHolder.koin
    }

    override suspend fun doWork(): Result {
        val workInput = inputData
        val attachment = workInput.fromWorkData(appContext)
        // A missing chat id reads as -1 rather than null, so upload always receives a number from
        // here.
        val chatId = workInput.getInt("chatId", -1)

        return upload(attachment, workInput.getString("cid"), chatId)
    }

    private suspend fun upload(
        attachment: SUri,
        cid: String?,
        chatId: Int?
    ): Result = coroutineScope {
        try {
            val stream = appContext.contentResolver.openInputStream(attachment.uri)
            // The file is read fully into memory; a null stream throws and ends in the catch below
            // as a failure result.
            val bytes = stream?.readBytes() ?: throw IllegalStateException("Can't read file")

            val part = createFilePart(
                name = attachment.name ?: "",
                mimeType = attachment.mimeType,
                bytes = bytes,
                emitter = {
                    val data = Data.Builder()
                        .put("progress", it)
                        .put("fileName", attachment.name)
                        .put("chatId", chatId)
                        .build()

                    launch {
                        // The emitter runs inside the non-suspending write callback, so
                        // setProgress is launched as a child coroutine; coroutineScope waits for
                        // these children before upload returns.
                        setProgress(data)
                    }
                }
            )

            val uploadResult = repository.uploadFile(part)
            // If decoding fails, the server's name is kept undecoded.
            val originalFilename = withContext(Dispatchers.IO) {
                try {
                    URLDecoder.decode(uploadResult.originalFilename, "UTF-8")
                } catch (ex: Exception) {
                    uploadResult.originalFilename
                }
            }

            // A null chat id becomes -1 and a missing byte count becomes 0, since Data cannot hold
            // these nulls.
            val sendParams = Data.Builder()
                .putInt("chatId", chatId ?: -1)
                .putString("cid", cid)
                .putString("originalFilename", originalFilename)
                .putString("url", uploadResult.url)
                .putString("format", uploadResult.format)
                .putString("cdnName", uploadResult.publicId)
                .putLong("bytes", uploadResult.bytes ?: 0)
                .putString("mimeType", attachment.mimeType)
                .build()

            Result.success(sendParams)
        } catch (ex: Exception) {
            // Any exception, including repository errors, ends as failure rather than retry, with
            // the message passed on for display.
            Log.e("HCLog", "Upload error: ${ex.localizedMessage}")
            ex.printStackTrace()

            Result.failure(
                Data.Builder()
                    .put("fileName", attachment.name)
                    .put("chatId", chatId)
                    .put("message", ex.localizedMessage)
                    .build()
            )
        }
    }

    private fun createRequestBody(
        mimeType: String,
        bytes: ByteArray
    ): RequestBody {
        // An unparseable MIME type gives a null media type, so the body is sent without a content
        // type.
        return RequestBody.create(mimeType.toMediaTypeOrNull(), bytes)
    }

    private fun createFilePart(
        name: String,
        mimeType: String,
        bytes: ByteArray,
        emitter: ((current: Float) -> Unit)
    ): MultipartBody.Part {
        // The name is URL-encoded under the form field "file", e.g. "a b.pdf" becomes "a+b.pdf";
        // the returned originalFilename is decoded above.
        return MultipartBody.Part.createFormData(
            "file",
            URLEncoder.encode(name, "utf-8"),
            createProgressBody(mimeType, bytes, emitter)
        )
    }

    /**
     * Wraps the request body so that the written share of it is passed to [emitter]
     * as progress (written bytes / total length).
     */
    private fun createProgressBody(
        mimeType: String,
        bytes: ByteArray,
        emitter: ((current: Float) -> Unit)
    ): RequestBody {
        return ProgressRequestBody(createRequestBody(mimeType, bytes)) { written, length ->
            Logger.log("WRITE_PROGRESS", "written: $written length: $length")

            // For example, 512 of 2048 bytes written gives 0.25; a zero length gives NaN.
            val next = written.toFloat() / length
            Logger.log("WRITE_PROGRESS", "progress: $next")

            emitter(next)
        }
    }
}
