/*
 * Converts UploadedProof to and from JSON with Moshi, resolving one delegate adapter per property
 * type once, at construction, and reusing it on every call. fromJson accepts keys in any order,
 * matches each against a fixed name table, keeps the decoded value in a local and then builds the
 * record. toJson writes the eight keys in a fixed order.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
    "ArrayInDataClass",
    "DEPRECATION",
    "unused",
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
)
public class UploadedProofJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadedProof>() {
    /**
     * Capacity 35 is the exact length of the result: 21 for the prefix, 13 for the class name and
     * one for the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UploadedProof").append(')')
    }

    /**
     * selectName returns a name's index in this list, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "created_time",
            "deliverable_detail_id", "feedback", "is_resubmitted", "proofs", "updated_time",
            "user_id")

    /**
     * Shared by the four Int fields; being nullable, it turns a JSON null into a Kotlin null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "campaignId")

    /**
     * Elements go through Moshi's adapter for Object, so each becomes a map, list, string, double,
     * boolean or null rather than a typed model.
     */
    private val feedbackAdapter: JsonAdapter<List<Any?>?> = moshi.adapter<List<Any?>?>(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "feedback")

    private val isResubmittedAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
            emptySet(), "isResubmitted")

    private val proofsAdapter: JsonAdapter<List<UploadedProof.Proof>?> =
            moshi.adapter<List<UploadedProof.Proof>?>(Types.newParameterizedType(List::class.java,
            UploadedProof.Proof::class.java), emptySet(), "proofs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "userId")

    public override fun fromJson(reader: JsonReader): UploadedProof {
        var campaignId: Int? = null
        var createdTime: Int? = null
        var deliverableDetailId: Int? = null
        var feedback: List<Any?>? = null
        var isResubmitted: Any? = null
        var proofs: List<UploadedProof.Proof>? = null
        var updatedTime: Int? = null
        var userId: String? = null

        reader.beginObject()
        // A key absent from the JSON leaves its local null, and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> campaignId = nullableIntAdapter.fromJson(reader)
                1 -> createdTime = nullableIntAdapter.fromJson(reader)
                2 -> deliverableDetailId = nullableIntAdapter.fromJson(reader)
                3 -> feedback = feedbackAdapter.fromJson(reader)
                4 -> isResubmitted = isResubmittedAdapter.fromJson(reader)
                5 -> proofs = proofsAdapter.fromJson(reader)
                6 -> updatedTime = nullableIntAdapter.fromJson(reader)
                7 -> userId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property is required, so an empty object yields a record with every field null.
        return UploadedProof(
            campaignId = campaignId,
            createdTime = createdTime,
            deliverableDetailId = deliverableDetailId,
            feedback = feedback,
            isResubmitted = isResubmitted,
            proofs = proofs,
            updatedTime = updatedTime,
            userId = userId
        )
    }

    /**
     * A null record is rejected rather than written as JSON null, which needs nullSafe(). Whether
     * keys with null values appear depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: UploadedProof?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value.campaignId)
        writer.name("created_time")
        nullableIntAdapter.toJson(writer, value.createdTime)
        writer.name("deliverable_detail_id")
        nullableIntAdapter.toJson(writer, value.deliverableDetailId)
        writer.name("feedback")
        feedbackAdapter.toJson(writer, value.feedback)
        writer.name("is_resubmitted")
        isResubmittedAdapter.toJson(writer, value.isResubmitted)
        writer.name("proofs")
        proofsAdapter.toJson(writer, value.proofs)
        writer.name("updated_time")
        nullableIntAdapter.toJson(writer, value.updatedTime)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
