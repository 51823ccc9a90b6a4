// Stand-in for Firebase Storage, which the registry does not serve: a path in the local bucket folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.Executors

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    val path: String
) {
    fun child(pathString: String): StorageReference {
        val joined = (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }
        return StorageReference(storage, joined.joinToString("/"))
    }

    /** Copies the content at uri into the bucket on a background thread. */
    fun putFile(uri: Uri): UploadTask {
        val task = UploadTask()
        executor.execute {
            try {
                val target = file()
                target.parentFile?.mkdirs()
                val total = sizeOf(uri)
                var transferred = 0L
                open(uri).use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            transferred += read
                            task.progress(UploadTask.TaskSnapshot(transferred, total))
                        }
                    }
                }
                task.succeed(UploadTask.TaskSnapshot(transferred, if (total < 0) transferred else total))
            } catch (e: Exception) {
                task.fail(e)
            }
        }
        return task
    }

    /** The file:// URI of the stored object; fails if nothing was uploaded here. */
    val downloadUrl: Task<Uri>
        get() = try {
            // The task is already finished when it is returned, whereas the library's task
            // completes only after the server answers.
            val file = file()
            if (file.isFile) Tasks.forResult(Uri.fromFile(file))
            else Tasks.forException(StorageException("Object does not exist at location $path"))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun file() = File(storage.folder(), path)

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: throw FileNotFoundException(uri.toString())).inputStream()
        else storage.contentResolverContext().contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException(uri.toString())

    private fun sizeOf(uri: Uri): Long =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "").let { if (it.isFile) it.length() else -1L }
        else try {
            storage.contentResolverContext().contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        } catch (e: Exception) {
            -1L
        }

    private companion object {
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "storage").apply { isDaemon = true }
        }
    }
}

/**
 * This exception carries only a message, whereas the library's StorageException also gives an
 * error code, such as object-not-found, for callers to test.
 */
class StorageException(message: String) : Exception(message)
