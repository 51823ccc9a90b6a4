// Stand-in for Firebase Realtime Database, which the registry does not serve: one in-memory JSON tree per database URL, with value listeners called on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement

class FirebaseDatabase private constructor(val url: String) {

    /** The tree: maps, lists, strings, numbers and booleans, as JSON holds them. */
    private var root: Any? = null
    private val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    /**
     * Nothing here ever calls onCancelled, so a listener never sees the permission-denied
     * cancellation that the library reports.
     */
    internal fun addListener(path: List<String>, listener: ValueEventListener) {
        synchronized(this) { listeners.add(path to listener) }
        val snapshot = snapshotAt(path)
        mainHandler.post {
            if (isRegistered(path, listener)) listener.onDataChange(snapshot)
        }
    }

    internal fun removeListener(listener: ValueEventListener) {
        synchronized(this) { listeners.removeAll { it.second === listener } }
    }

    private fun isRegistered(path: List<String>, listener: ValueEventListener) =
        synchronized(this) { listeners.any { it.first == path && it.second === listener } }

    internal fun write(path: List<String>, value: Any?) {
        val plain = toPlain(value)
        val affected = synchronized(this) {
            root = put(root, path, plain)
            listeners.filter { (p, _) -> startsWith(p, path) || startsWith(path, p) }
        }
        for ((p, listener) in affected) {
            val snapshot = snapshotAt(p)
            mainHandler.post {
                if (isRegistered(p, listener)) listener.onDataChange(snapshot)
            }
        }
    }

    internal fun snapshotAt(path: List<String>): DataSnapshot {
        val value = synchronized(this) { copy(get(root, path)) }
        return DataSnapshot(path.lastOrNull(), value)
    }

    private fun startsWith(path: List<String>, prefix: List<String>) =
        path.size >= prefix.size && path.subList(0, prefix.size) == prefix

    private fun get(node: Any?, path: List<String>): Any? {
        var current = node
        for (key in path) {
            current = (current as? Map<*, *>)?.get(key) ?: return null
        }
        return current
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val map = LinkedHashMap<String, Any?>((node as? Map<String, Any?>) ?: emptyMap())
        val child = put(map[path[0]], path.subList(1, path.size), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return if (map.isEmpty()) null else map
    }

    private fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key.toString() to copy(it.value) }
        is List<*> -> value.map { copy(it) }
        else -> value
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        internal val gson = Gson()

        /**
         * This getInstance needs no initialised FirebaseApp, unlike the library's
         * getInstance(url), which throws when the default app has not been initialised.
         */
        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase =
            synchronized(instances) { instances.getOrPut(url.trimEnd('/')) { FirebaseDatabase(url) } }

        /** Turns any value into the tree's form; lists become maps keyed "0", "1", ... */
        internal fun toPlain(value: Any?): Any? = when (value) {
            null -> null
            is String, is Boolean, is Long, is Int, is Double -> value
            else -> fromJson(gson.toJsonTree(value))
        }

        private fun fromJson(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonObject -> element.asJsonObject.entrySet()
                .mapNotNull { (k, v) -> fromJson(v)?.let { k to it } }
                .toMap(LinkedHashMap())
            // Lists are stored as maps keyed by index and are also read back as maps, whereas the
            // library hands back a List when the keys look like array indices.
            element.isJsonArray -> element.asJsonArray.mapIndexedNotNull { i, v -> fromJson(v)?.let { i.toString() to it } }
                .toMap(LinkedHashMap())
            element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.asJsonPrimitive.isNumber -> element.asNumber.let { n ->
                val d = n.toDouble()
                if (d == Math.floor(d) && !d.isInfinite() && Math.abs(d) < 9.0E15) d.toLong() else d
            }
            else -> element.asString
        }
    }
}
