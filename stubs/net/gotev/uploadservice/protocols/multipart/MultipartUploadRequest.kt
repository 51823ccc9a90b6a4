// Stand-in for Android Upload Service 4, which the registry does not serve: builds a multipart/form-data upload and sends it on a background thread through UploadServiceConfig.httpStack.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Builds a multipart/form-data request from the queued parameters and files, sends it through
 * UploadServiceConfig.httpStack on a daemon thread pool, and posts progress and the result to the
 * delegate on the main thread through an observer tied to the owner's lifecycle. In this stub the
 * upload runs on a plain thread inside the calling process, with no foreground service or
 * notification, unlike the library, which performs uploads in its UploadService and shows a
 * notification for them.
 */
class MultipartUploadRequest(context: Context, private val serverUrl: String) {

    private val context: Context = context.applicationContext ?: context
    private var method = "POST"
    private val parameters = ArrayList<Pair<String, String>>()
    private val files = ArrayList<FilePart>()

    private class FilePart(
        val path: String,
        val parameterName: String,
        val fileName: String,
        val contentType: String?
    )

    fun setMethod(method: String): MultipartUploadRequest {
        this.method = method.uppercase()
        return this
    }

    fun addParameter(paramName: String, paramValue: String): MultipartUploadRequest {
        parameters.add(paramName to paramValue)
        return this
    }

    /** filePath is a file system path or a content:// URI string. */
    @JvmOverloads
    fun addFileToUpload(
        filePath: String,
        parameterName: String,
        fileName: String? = null,
        contentType: String? = null
    ): MultipartUploadRequest {
        val name = fileName ?: Uri.parse(filePath).lastPathSegment ?: File(filePath).name
        files.add(FilePart(filePath, parameterName, name, contentType))
        return this
    }

    /**
     * Starts the upload and reports it to [delegate] on the main thread while [lifecycleOwner]
     * is resumed; an upload that ends while it is not gets onCompletedWhileNotObserving at the
     * next resume. Returns the upload id.
     */
    fun subscribe(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        delegate: RequestObserverDelegate
    ): String {
        val uploadId = UUID.randomUUID().toString()
        val observer = Observer(context, lifecycleOwner, delegate)
        mainHandler.post { lifecycleOwner.lifecycle.addObserver(observer) }
        executor.execute { run(uploadId, observer) }
        return uploadId
    }

    private fun run(uploadId: String, observer: Observer) {
        val startTime = System.currentTimeMillis()
        val sizes = files.map { sizeOf(it.path) }
        val total = if (sizes.any { it < 0 }) -1L else sizes.sum()
        // Bytes written per file part; a part written again (a retry, a logging interceptor)
        // starts its count over.
        val written = LongArray(files.size)
        var lastPercent = -1
        fun info() = UploadInfo(uploadId, startTime, written.sum(), total)
        try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((name, value) in parameters) {
                builder.addFormDataPart(name, value)
            }
            files.forEachIndexed { index, part ->
                val body = StreamBody(part.contentType?.toMediaTypeOrNull(), sizes[index], { open(part.path) }) { count ->
                    written[index] = count
                    val current = info()
                    if (current.progressPercent != lastPercent) {
                        lastPercent = current.progressPercent
                        observer.progress(current)
                    }
                }
                builder.addFormDataPart(part.parameterName, part.fileName, body)
            }
            val response: ServerResponse =
                UploadServiceConfig.httpStack.send(method, serverUrl, builder.build())
            if (response.isSuccessful) {
                observer.finish(info()) { ctx, d, i -> d.onSuccess(ctx, i, response) }
            } else {
                observer.finish(info()) { ctx, d, i -> d.onError(ctx, i, UploadError(response)) }
            }
        } catch (e: Exception) {
            observer.finish(info()) { ctx, d, i -> d.onError(ctx, i, e) }
        }
    }

    private fun open(path: String): InputStream =
        if (path.startsWith("content://") || path.startsWith("file://")) {
            context.contentResolver.openInputStream(Uri.parse(path))
                ?: throw java.io.FileNotFoundException(path)
        } else {
            File(path).inputStream()
        }

    private fun sizeOf(path: String): Long =
        if (path.startsWith("content://") || path.startsWith("file://")) {
            try {
                context.contentResolver.openAssetFileDescriptor(Uri.parse(path), "r")?.use { it.length } ?: -1L
            } catch (e: Exception) {
                -1L
            }
        } else {
            File(path).let { if (it.isFile) it.length() else -1L }
        }

    /** Streams one file into the request, reporting the bytes written so far. */
    private class StreamBody(
        private val mediaType: MediaType?,
        private val length: Long,
        private val source: () -> InputStream,
        private val onWritten: (Long) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        override fun contentLength(): Long = length

        override fun writeTo(sink: BufferedSink) {
            source().use { input ->
                val buffer = ByteArray(8192)
                var count = 0L
                onWritten(count)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    count += read
                    onWritten(count)
                }
            }
        }
    }

    /** Hands events to the delegate on the main thread, only while the owner is resumed. */
    private class Observer(
        private val context: Context,
        private val owner: LifecycleOwner,
        private val delegate: RequestObserverDelegate
    ) : LifecycleEventObserver {
        private var done = false
        private var missedEnd = false

        fun progress(info: UploadInfo) {
            mainHandler.post {
                if (!done && observing()) delegate.onProgress(context, info)
            }
        }

        fun finish(
            info: UploadInfo,
            result: (Context, RequestObserverDelegate, UploadInfo) -> Unit
        ) {
            mainHandler.post {
                done = true
                if (observing()) {
                    result(context, delegate, info)
                    delegate.onCompleted(context, info)
                    owner.lifecycle.removeObserver(this)
                } else {
                    missedEnd = true
                }
            }
        }

        private fun observing() = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME && missedEnd) {
                missedEnd = false
                owner.lifecycle.removeObserver(this)
                delegate.onCompletedWhileNotObserving()
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                owner.lifecycle.removeObserver(this)
            }
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
        val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "upload").apply { isDaemon = true }
        }
    }
}
