/*
 * Converts UploadedProof.Proof to and from JSON with Moshi. fromJson reads keys into locals and
 * clears a bit in mask0 for each key that maps to a constructor parameter with a default. When all
 * such keys were seen it calls the constructor directly. Otherwise it uses Kotlin's synthetic
 * defaults constructor, found by reflection and cached in constructorRef. Both paths assign the
 * four body properties after construction, and toJson writes all thirteen keys in a fixed order.
 */
package com.selvilor.mymoney.campaign

import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "ArrayInDataClass",
    "DEPRECATION",
    "unused",
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
)
public class UploadedProof_ProofJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadedProof.Proof>() {
    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and one for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UploadedProof.Proof").append(')')
    }

    /**
     * Indices 0 to 8 follow the primary constructor's parameters and 9 to 12 the body properties;
     * the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_time", "feedback", "id",
            "proof_status", "proof_type", "submission_id", "updated_time", "url", "url_type",
            "campaign_id", "campaign_step_id", "deliverable_type", "urls")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "createdTime")

    private val contentDataAdapter: JsonAdapter<PersonalCampaignItem.ContentData?> =
            moshi.adapter<PersonalCampaignItem.ContentData?>(PersonalCampaignItem.ContentData::class.java,
            emptySet(), "feedback")

    /**
     * Used only for id, the one property declared non-null; fromJson treats a null result as an
     * error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "url")

    private val mediaListAdapter: JsonAdapter<List<PersonalCampaignItem.MediaData>?> =
            moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            PersonalCampaignItem.MediaData::class.java), emptySet(), "urls")

    @Volatile
    private var constructorRef: Constructor<UploadedProof.Proof>? = null

    public override fun fromJson(reader: JsonReader): UploadedProof.Proof {
        // Starts with every bit set; bit n stands for constructor parameter n and stays set while
        // that parameter should take its default.
        var mask0 = -1
        var createdTime: Int? = null
        var feedback: PersonalCampaignItem.ContentData? = null
        var id: Int? = null
        var proofStatus: Int? = null
        var proofType: Int? = null
        var submissionId: Int? = null
        var updatedTime: Int? = null
        var url: String? = null
        var urlType: Int? = null
        var campaignId: Int? = null
        var campaignStepId: Int? = null
        var deliverableType: Int? = null
        var urls: List<PersonalCampaignItem.MediaData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdTime = nullableIntAdapter.fromJson(reader)
                    // Only parameters 0, 1, 4, 5 and 6 have defaults, so only their branches clear
                    // bits (0x1, 0x2, 0x10, 0x20, 0x40); an explicit JSON null still clears the
                    // bit.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    feedback = contentDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // id is required: a null value fails here, and a missing key fails when the object
                // is built, each with an exception naming the property.
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // proofStatus, url and urlType have no defaults, so they leave mask0 alone and are
                // passed as null when absent.
                3 -> proofStatus = nullableIntAdapter.fromJson(reader)
                4 -> {
                    proofType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    submissionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    updatedTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> url = nullableStringAdapter.fromJson(reader)
                8 -> urlType = nullableIntAdapter.fromJson(reader)
                // Body properties are not constructor parameters; they are held here and assigned
                // in the also blocks below.
                9 -> campaignId = nullableIntAdapter.fromJson(reader)
                10 -> campaignStepId = nullableIntAdapter.fromJson(reader)
                11 -> deliverableType = nullableIntAdapter.fromJson(reader)
                12 -> urls = mediaListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -116 is -1 with 0x73 (115) cleared, which means all five defaulted keys appeared. If
        // only proof_type is missing, mask0 is -1 minus 0x63, or -100, so the reflective path runs
        // with bit 0x10 still set. Every default is null, so both paths produce the same values.
        if (mask0 == -116) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            return UploadedProof.Proof(
                createdTime = createdTime,
                feedback = feedback,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                proofStatus = proofStatus,
                proofType = proofType,
                submissionId = submissionId,
                updatedTime = updatedTime,
                url = url,
                urlType = urlType
            ).also { it.campaignId = campaignId; it.campaignStepId = campaignStepId; it.deliverableType = deliverableType; it.urls = urls }
        } else {
            // Reflectively invoke the synthetic defaults constructor, which will apply the defaults
            @Suppress("UNCHECKED_CAST")
            return (this.constructorRef ?: run {
                // The parameter types must mirror the primary constructor: nine property types
                // with id as primitive int, then the Int mask and the marker. Changing Proof's
                // parameters without updating this list makes the lookup throw.
                val localConstructor: Constructor<UploadedProof.Proof> =
                        UploadedProof.Proof::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            PersonalCampaignItem.ContentData::class.java, Int::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                            Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
                localConstructor
            }).newInstance(
                /* p0 = */ createdTime,
                /* p1 = */ feedback,
                /* p2 = */ id ?: throw Util.missingProperty("id", "id", reader),
                /* p3 = */ proofStatus,
                /* p4 = */ proofType,
                /* p5 = */ submissionId,
                /* p6 = */ updatedTime,
                /* p7 = */ url,
                /* p8 = */ urlType,
                /* p9 = */ mask0,
                /* p10 = */ null
            ).also { it.campaignId = campaignId; it.campaignStepId = campaignStepId; it.deliverableType = deliverableType; it.urls = urls }
        }
    }

    /**
     * Writes every key, body properties included, in the order of the name table; a null Proof is
     * rejected and needs nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: UploadedProof.Proof?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_time")
        nullableIntAdapter.toJson(writer, value.createdTime)
        writer.name("feedback")
        contentDataAdapter.toJson(writer, value.feedback)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("proof_status")
        nullableIntAdapter.toJson(writer, value.proofStatus)
        writer.name("proof_type")
        nullableIntAdapter.toJson(writer, value.proofType)
        writer.name("submission_id")
        nullableIntAdapter.toJson(writer, value.submissionId)
        writer.name("updated_time")
        nullableIntAdapter.toJson(writer, value.updatedTime)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("url_type")
        nullableIntAdapter.toJson(writer, value.urlType)
        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value.campaignId)
        writer.name("campaign_step_id")
        nullableIntAdapter.toJson(writer, value.campaignStepId)
        writer.name("deliverable_type")
        nullableIntAdapter.toJson(writer, value.deliverableType)
        writer.name("urls")
        mediaListAdapter.toJson(writer, value.urls)
        writer.endObject()
    }
}
