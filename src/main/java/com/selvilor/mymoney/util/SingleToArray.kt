package com.selvilor.mymoney.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a list that the backend sends either as a JSON array or as a single object; a single
 * object is read as a list of one.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SingleToArray

/** Reads and writes the lists marked with [SingleToArray]; registered on the app's Moshi. */
object SingleToArrayAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
        if (Types.getRawType(type) != List::class.java) return null
        val listAdapter: JsonAdapter<List<Any?>> = moshi.adapter(type, delegateAnnotations)
        val elementAdapter: JsonAdapter<Any?> = moshi.adapter(Types.collectionElementType(type, List::class.java))
        return object : JsonAdapter<List<Any?>>() {
            override fun fromJson(reader: JsonReader): List<Any?>? =
                if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<List<Any?>>()
                else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) listAdapter.fromJson(reader)
                else listOf(elementAdapter.fromJson(reader))

            override fun toJson(writer: JsonWriter, value: List<Any?>?) = listAdapter.toJson(writer, value)
        }
    }
}
