/*
 * Reads and writes TaskType as a JSON object with the keys name, task_image and task_type.
 * TaskType declares no default values, so fromJson keeps no bit mask. A missing key just leaves
 * its local null, and the primary constructor is always called.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskType>() {
    /**
     * fromJson's when branches rely on this index order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "task_image",
            "task_type")

    /**
     * This one string adapter serves both name and task_image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "taskType")
    override fun fromJson(reader: JsonReader): TaskType {
        var result: TaskType?
        var _reader = reader
        _reader.beginObject()
        var name: String? = null
        var taskImage: String? = null
        var taskType: Int? = null

        // A repeated key overwrites the earlier value, and unknown keys are skipped along with
        // their values.
        while (_reader.hasNext()) {
            when (_reader.selectName(this.options)) {
                -1 -> {
                    // unknown name, skip
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> name = this.nullableStringAdapter.fromJson(_reader)
                1 -> taskImage = this.nullableStringAdapter.fromJson(_reader)
                2 -> taskType = this.nullableIntAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        result = TaskType(name, taskImage, taskType)
        return result
    }

    override fun toJson(writer: JsonWriter, value: TaskType?) {
        val _value = value
        // Writing a null TaskType throws instead of emitting JSON null.
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values." )
        } else {
            writer.beginObject()
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, _value.name)
            writer.name("task_image")
            this.nullableStringAdapter.toJson(writer, _value.taskImage)
            writer.name("task_type")
            this.nullableIntAdapter.toJson(writer, _value.taskType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 30 is the length of GeneratedJsonAdapter(TaskType): 21 + 8 + 1.
        val capacity = 30
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("TaskType").append(')').toString()
    }
}
