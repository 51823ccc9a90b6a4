// Stand-in for Firebase Storage, which the registry does not serve: a bucket is a local folder, so an uploaded file's download URL is a file:// URI of its copy.
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(val bucketUrl: String) {

    val reference: StorageReference
        get() = StorageReference(this, "")

    /** The folder holding this bucket's objects, in the default FirebaseApp's files dir. */
    internal fun folder(): File {
        val context: Context = FirebaseApp.getInstance().applicationContext
        val name = bucketUrl.substringAfter("://").trimEnd('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
        return File(File(context.filesDir, "storage"), name)
    }

    internal fun contentResolverContext(): Context = FirebaseApp.getInstance().applicationContext

    companion object {
        private val instances = HashMap<String, FirebaseStorage>()

        @JvmStatic
        fun getInstance(url: String): FirebaseStorage =
            synchronized(instances) { instances.getOrPut(url) { FirebaseStorage(url) } }
    }
}
