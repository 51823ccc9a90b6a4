/*
 * Converts ProofSubmissionResponse to and from JSON with Moshi, where every field is optional.
 * fromJson reads the keys in any order and skips unknown keys. It leaves a field null when its key
 * is absent or holds null, so it never throws for missing data. toJson writes all four keys in a
 * fixed order.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProofSubmissionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProofSubmissionResponse>() { private val options: JsonReader.Options =
    JsonReader.Options.of("id", "next_step_id", "proofType", "proofLink")

  /**
   * javaObjectType asks for the adapter of the boxed Long, which matches the nullable field type.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by nextStepId and proofType, since both are nullable Ints.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "nextStepId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "proofLink")

  override fun fromJson(reader: JsonReader): ProofSubmissionResponse {
    var id: Long? = null
    var nextStepId: Int? = null
    var proofType: Int? = null
    var proofLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> nextStepId = intAdapter.fromJson(reader)
        2 -> proofType = intAdapter.fromJson(reader)
        3 -> proofLink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProofSubmissionResponse(
        id = id,
        nextStepId = nextStepId,
        proofType = proofType,
        proofLink = proofLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProofSubmissionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("next_step_id")
    intAdapter.toJson(writer, value_.nextStepId)
    writer.name("proofType")
    intAdapter.toJson(writer, value_.proofType)
    writer.name("proofLink")
    stringAdapter.toJson(writer, value_.proofLink)
    writer.endObject()
  }

  /**
   * 45 is the exact length of GeneratedJsonAdapter(ProofSubmissionResponse): 21 + 23 + 1
   * characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProofSubmissionResponse").append(')') }
}
