/*
 * Converts between JSON objects and UpdateGroupMembershipRequest. fromJson reads keys in any order
 * through one of four shared adapters chosen by property type and skips unknown keys. It calls the
 * constructor directly because no property has a default, so any key never seen stays null. toJson
 * writes all thirteen keys back in the same order as the options list.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateGroupMembershipRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateGroupMembershipRequest>() {
  /**
   * selectName returns indexes 0 to 12 in this order, so the branches in fromJson must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "groupId", "id",
      "inviteCode", "isAdmin", "isModerator", "isOwner", "lastActivityOn", "lastGroupVisit",
      "referedBy", "status", "updatedAt", "userId")

  /**
   * Shared by createdAt, groupId, id, isAdmin, isModerator, isOwner and updatedAt. Numbers outside
   * the Int range fail here: for example, 3000000000 is rejected for createdAt but accepted for
   * lastGroupVisit.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "createdAt")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "inviteCode")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastGroupVisit")

  /**
   * Reads whatever JSON value referedBy holds (object, array, string, number, boolean or null)
   * into plain Kotlin values; numbers come back as Double.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "referedBy")

  override fun fromJson(reader: JsonReader): UpdateGroupMembershipRequest {
    var createdAt: Int? = null
    var groupId: Int? = null
    var id: Int? = null
    var inviteCode: String? = null
    var isAdmin: Int? = null
    var isModerator: Int? = null
    var isOwner: Int? = null
    var lastActivityOn: String? = null
    var lastGroupVisit: Long? = null
    var referedBy: Any? = null
    var status: String? = null
    var updatedAt: Int? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its last value wins; a key set to null leaves the
      // property null, just as if it were absent.
      when (reader.selectName(options)) {
        0 -> createdAt = integerAdapter.fromJson(reader)
        1 -> groupId = integerAdapter.fromJson(reader)
        2 -> id = integerAdapter.fromJson(reader)
        3 -> inviteCode = stringAdapter.fromJson(reader)
        4 -> isAdmin = integerAdapter.fromJson(reader)
        5 -> isModerator = integerAdapter.fromJson(reader)
        6 -> isOwner = integerAdapter.fromJson(reader)
        7 -> lastActivityOn = stringAdapter.fromJson(reader)
        8 -> lastGroupVisit = longAdapter.fromJson(reader)
        9 -> referedBy = objectAdapter.fromJson(reader)
        10 -> status = stringAdapter.fromJson(reader)
        11 -> updatedAt = integerAdapter.fromJson(reader)
        12 -> userId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateGroupMembershipRequest(
        createdAt = createdAt,
        groupId = groupId,
        id = id,
        inviteCode = inviteCode,
        isAdmin = isAdmin,
        isModerator = isModerator,
        isOwner = isOwner,
        lastActivityOn = lastActivityOn,
        lastGroupVisit = lastGroupVisit,
        referedBy = referedBy,
        status = status,
        updatedAt = updatedAt,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateGroupMembershipRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go through the same adapters; whether their keys show up in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("createdAt")
    integerAdapter.toJson(writer, value_.createdAt)
    writer.name("groupId")
    integerAdapter.toJson(writer, value_.groupId)
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("inviteCode")
    stringAdapter.toJson(writer, value_.inviteCode)
    writer.name("isAdmin")
    integerAdapter.toJson(writer, value_.isAdmin)
    writer.name("isModerator")
    integerAdapter.toJson(writer, value_.isModerator)
    writer.name("isOwner")
    integerAdapter.toJson(writer, value_.isOwner)
    writer.name("lastActivityOn")
    stringAdapter.toJson(writer, value_.lastActivityOn)
    writer.name("lastGroupVisit")
    longAdapter.toJson(writer, value_.lastGroupVisit)
    writer.name("referedBy")
    objectAdapter.toJson(writer, value_.referedBy)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("updatedAt")
    integerAdapter.toJson(writer, value_.updatedAt)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 50 is the exact result length: 21 prefix characters, 28 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateGroupMembershipRequest").append(')') }
}
