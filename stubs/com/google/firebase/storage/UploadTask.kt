// Stand-in for Firebase Storage, which the registry does not serve: an upload in progress; listeners run on the main thread.
package com.google.firebase.storage

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Unlike the library's UploadTask, this is not a Task, so it has no pause, cancel, completion
 * listener or continuation, and its snapshot holds only the byte counts.
 */
class UploadTask internal constructor() {

    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long)

    private val completion = TaskCompletionSource<TaskSnapshot>()
    private val progressListeners = java.util.concurrent.CopyOnWriteArrayList<OnProgressListener<TaskSnapshot>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): UploadTask {
        completion.task.addOnSuccessListener(listener)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): UploadTask {
        completion.task.addOnFailureListener(listener)
        return this
    }

    fun addOnProgressListener(listener: OnProgressListener<TaskSnapshot>): UploadTask {
        progressListeners.add(listener)
        return this
    }

    internal fun progress(snapshot: TaskSnapshot) {
        mainHandler.post { progressListeners.forEach { it.onProgress(snapshot) } }
    }

    internal fun succeed(snapshot: TaskSnapshot) {
        completion.setResult(snapshot)
    }

    internal fun fail(e: Exception) {
        completion.setException(e)
    }
}

fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}
