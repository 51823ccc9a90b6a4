/*
 * Converts ProofRequest to and from JSON with Moshi, mapping the four snake_case keys onto the
 * camelCase properties. fromJson stores each field in a nullable local as its key appears, in any
 * order. It builds the object only after the closing brace is read. toJson always writes all four
 * keys in a fixed order. The Int and String adapters are looked up once from the Moshi instance at
 * construction and reused for every call.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProofRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProofRequest>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "step_id",
      "url_type", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "campaignId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): ProofRequest {
    var campaignId: Int? = null
    var stepId: Int? = null
    var urlType: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once. A key that is absent fails
        // only after endObject, through missingProperty.
        0 -> campaignId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaign_id", reader)
        1 -> stepId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepId", "step_id",
            reader)
        2 -> urlType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlType",
            "url_type", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProofRequest(
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
        stepId = stepId ?: throw Util.missingProperty("stepId", "step_id", reader),
        urlType = urlType ?: throw Util.missingProperty("urlType", "url_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProofRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaign_id")
    intAdapter.toJson(writer, value_.campaignId)
    writer.name("step_id")
    intAdapter.toJson(writer, value_.stepId)
    writer.name("url_type")
    intAdapter.toJson(writer, value_.urlType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 34 is the exact length of GeneratedJsonAdapter(ProofRequest): 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProofRequest").append(')') }
}
