// Stand-in for Firebase Realtime Database, which the registry does not serve: an immutable copy of the value at one path.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k.toString(), v) } ?: emptyList()

    fun exists(): Boolean = value != null

    fun getValue(): Any? = value

    /** Maps the value onto valueType by its field names; null when there is no value. */
    fun <T> getValue(valueType: Class<T>): T? {
        if (value == null) return null
        if (valueType.isInstance(value)) return valueType.cast(value)
        val gson = FirebaseDatabase.gson
        return try {
            gson.fromJson(gson.toJsonTree(value), valueType)
        } catch (e: RuntimeException) {
            throw DatabaseException("Can't convert the value at $key to ${valueType.name}", e)
        }
    }
}
