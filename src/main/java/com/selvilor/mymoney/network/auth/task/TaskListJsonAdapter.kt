/*
 * Converts TaskList objects to and from JSON objects. fromJson walks the object's keys and matches
 * each one against the options list. It decodes each value with a delegate adapter taken from the
 * Moshi instance and records in a bit mask which keys were seen. When all twelve keys appeared it
 * calls the primary constructor; otherwise it calls Kotlin's default-arguments constructor through
 * reflection and caches that constructor in constructorRef. toJson writes all twelve keys in
 * declaration order.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TaskListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskList>() {
    /**
     * selectName returns an index into this list, so this order must match the when branches in
     * fromJson: campaign_id is 0 and updated_time is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id",
            "created_time", "deliverable_type", "enabled", "end_date", "id", "name",
            "sort_order", "start_date", "status", "steps", "updated_time")

    /**
     * Shared by all eight Int properties, even though the lookup is named after campaignId.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "campaignId")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "endDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Moshi's Object adapter yields a Map, List, String, Boolean, Double for any number, or null,
     * so startDate keeps no narrower type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "startDate")

    private val listOfStepAdapter: JsonAdapter<List<Step>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Step::class.java),
            emptySet(), "steps")

    @Volatile
    private var constructorRef: Constructor<TaskList>? = null

    override fun fromJson(reader: JsonReader): TaskList {
        var result: TaskList?
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        var campaignId: Int? = null
        var createdTime: Int? = null
        var deliverableType: Int? = null
        var enabled: Int? = null
        var endDate: Long? = null
        var id: Int? = null
        var name: String? = null
        var sortOrder: Int? = null
        var startDate: Any? = null
        var status: Int? = null
        var steps: List<Step>? = null
        var updatedTime: Int? = null

        // A repeated key is decoded again and the later value wins, while clearing its bit a
        // second time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                   // unknown name, skip
                   reader.skipName()
                   // An unknown key is dropped together with its whole value, including any nested
                   // object or array.
                   reader.skipValue()
                }
                0 -> {
                    campaignId = this.intAdapter.fromJson(reader)
                    // -2 is every bit except bit 0, so this clears campaignId's bit. Each branch
                    // below clears bit i with -(2^i)-1; for example, id is bit 5 and uses -33. The
                    // bit clears whatever value the key holds.
                    mask = mask and -2
                }
                1 -> {
                    createdTime = this.intAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    deliverableType = this.intAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    enabled = this.intAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    endDate = this.longAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    id = this.intAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    sortOrder = this.intAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    startDate = this.nullableAnyAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    status = this.intAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    steps = this.listOfStepAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    updatedTime = this.intAdapter.fromJson(reader)
                    mask = mask and -2049
                }
            }
        }

        reader.endObject()
        // -1 with its twelve low bits cleared is -4096, which means every key was present. For
        // JSON holding only id and name, the mask is -1 & -33 & -65 = -97, so the else branch
        // runs.
        if (mask == -4096) {
            result = TaskList(campaignId, createdTime, deliverableType, enabled, endDate,
                    id, name, sortOrder, startDate, status, steps, updatedTime)
        } else {
            // The parameter types list the twelve properties in declaration order, followed by a
            // primitive int for the mask and the DefaultConstructorMarker. This is the shape
            // Kotlin gives the constructor of a class with default arguments.
            val localConstructor = this.constructorRef ?: com.selvilor.mymoney.network.auth.task.TaskList::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Long::class.java, java.lang.Integer::class.java, String::class.java,
                    java.lang.Integer::class.java, Any::class.java, java.lang.Integer::class.java,
                    List::class.java, java.lang.Integer::class.java,
                    Integer.TYPE, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }

            // Each bit still set makes that constructor use the property's default, null here, in
            // place of the argument passed, and the marker is passed as null.
            result = localConstructor.newInstance(campaignId, createdTime, deliverableType, enabled,
                    endDate, id, name, sortOrder, startDate, status, steps, updatedTime, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: TaskList?) {
        val notNullValue = value
        if (notNullValue == null) {
            // A null top-level value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " + "values.")
        } else {
            // Null properties are still handed to the delegates, and whether their keys appear in
            // the output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("campaign_id")
            this.intAdapter.toJson(writer, notNullValue.campaignId)
            writer.name("created_time")
            this.intAdapter.toJson(writer, notNullValue.createdTime)
            writer.name("deliverable_type")
            this.intAdapter.toJson(writer, notNullValue.deliverableType)
            writer.name("enabled")
            this.intAdapter.toJson(writer, notNullValue.enabled)
            writer.name("end_date")
            this.longAdapter.toJson(writer, notNullValue.endDate)
            writer.name("id")
            this.intAdapter.toJson(writer, notNullValue.id)
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, notNullValue.name)
            writer.name("sort_order")
            this.intAdapter.toJson(writer, notNullValue.sortOrder)
            writer.name("start_date")
            this.nullableAnyAdapter.toJson(writer, notNullValue.startDate)
            writer.name("status")
            this.intAdapter.toJson(writer, notNullValue.status)
            writer.name("steps")
            this.listOfStepAdapter.toJson(writer, notNullValue.steps)
            writer.name("updated_time")
            this.intAdapter.toJson(writer, notNullValue.updatedTime)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 30 is the exact length of GeneratedJsonAdapter(TaskList): 21 + 8 + 1.
        val capacity = 30
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("TaskList").append(')').toString()
    }
}
