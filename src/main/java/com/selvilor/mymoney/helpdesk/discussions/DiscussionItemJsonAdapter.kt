/*
 * Converts a discussion item between JSON objects and DiscussionItem instances using Moshi.
 * Reading walks the object's keys and matches each against a fixed name table by index. It parses
 * each value with one of a few shared child adapters and records which constructor parameters were
 * supplied in two bit masks. When every parameter arrived, the item is built through its ordinary
 * constructor. Otherwise the masks go to a constructor looked up by reflection, so absent
 * parameters take their declared defaults, and that constructor is cached for later calls. Writing
 * emits all 36 fields in the same fixed order.
 */
package com.selvilor.mymoney.helpdesk.discussions

import com.selvilor.mymoney.network.auth.UserDetailResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Holds one child adapter per distinct value type rather than one per field, so each adapter
 * instance serves every field of that type; the only mutable state is the cached constructor.
 */
class DiscussionItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscussionItem>() {
  /**
   * The position of each name here is the index selectName returns, and both the when branches in
   * fromJson and the mask bit numbers depend on it: inserting a name in the middle shifts every
   * later branch and bit, so a new name must be added consistently in all three places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "url", "type",
      "lang", "isActive", "mediaUrls", "disableComments", "isAnnon", "pinnedBy",
      "isPinned", "moderatedBy", "moderationStatus", "moderationOn", "createdOn",
      "groupId", "markedHelpful", "userId", "hasVoted", "createdAt", "updatedAt",
      "pollType", "pollOptions", "isVoted", "counts", "userInfo", "notHelpfullCount",
      "helpfullCount", "shareCount", "responseCount", "totalVotesCount", "option1VoteCount",
      "option2VoteCount", "option3VoteCount", "option4VoteCount", "commentType")

  /**
   * Serves every Int field, from id through commentType, not only id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by every String field; those fields keep whatever this adapter returns, null included,
   * with no null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

  /**
   * mediaUrls is read as a JSON object with string keys and string values.
   */
  private val mediaUrlsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "mediaUrls")

  /**
   * Used for both hasVoted and isVoted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasVoted")

  /**
   * Used for both createdAt and updatedAt.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdAt")

  /**
   * pollOptions is typed Any, so its value is parsed into whatever generic shape Moshi's object
   * adapter produces for the JSON found, such as maps, lists, strings, numbers or booleans.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "pollOptions")

  /**
   * Conversion of each list element is delegated to whatever adapter Moshi resolves for
   * DiscussionItemsCount.
   */
  private val countsAdapter: JsonAdapter<List<DiscussionItem.DiscussionItemsCount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscussionItem.DiscussionItemsCount::class.java), emptySet(), "counts")

  private val userInfoAdapter: JsonAdapter<UserDetailResult> =
      moshi.adapter(UserDetailResult::class.java, emptySet(), "userInfo")

  /**
   * Filled by the first fromJson call that takes the defaults path and reused afterwards, so the
   * reflective lookup runs only once. Because it is volatile, a value stored by one thread is seen
   * by others. If two threads race, each performs the lookup, and either stored result is used the
   * same way.
   */
  @Volatile
  private var constructorRef: Constructor<DiscussionItem>? = null

  /**
   * Returns the fixed text GeneratedJsonAdapter(DiscussionItem), which is 21 + 14 + 1 = 36
   * characters, matching the buffer size.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DiscussionItem").append(')') }

  /**
   * Expects the reader to be at the start of a JSON object and leaves it just past that object's
   * end. A key not in the name table is skipped, and a repeated key overwrites the earlier value.
   * A null result from the child adapter for any Int, Long, Boolean or counts field raises the
   * exception built by Util.unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): DiscussionItem {
    // These starting values are placeholders: a field whose key never appears keeps them, but its
    // mask bit stays set, so the defaults path replaces them with the constructor's own default.
    var id: Int = 0
    var content: String? = null
    var url: String? = null
    var type: String? = null
    var lang: String? = null
    var isActive: Int = 0
    var mediaUrls: Map<String, String>? = null
    var disableComments: Int = 0
    var isAnnon: Int = 0
    var pinnedBy: String? = null
    var isPinned: Int = 0
    var moderatedBy: String? = null
    var moderationStatus: String? = null
    var moderationOn: String? = null
    var createdOn: String? = null
    var groupId: Int = 0
    var markedHelpful: Int = 0
    var userId: String? = null
    var hasVoted: Boolean = false
    var createdAt: Long = 0L
    var updatedAt: Long = 0L
    var pollType: String? = null
    var pollOptions: Any? = null
    var isVoted: Boolean = false
    var counts: List<DiscussionItem.DiscussionItemsCount>? = null
    var userInfo: UserDetailResult? = null
    var notHelpfullCount: Int = 0
    var helpfullCount: Int = 0
    var shareCount: Int = 0
    var responseCount: Int = 0
    var totalVotesCount: Int = 0
    var option1VoteCount: Int = 0
    var option2VoteCount: Int = 0
    var option3VoteCount: Int = 0
    var option4VoteCount: Int = 0
    var commentType: Int = 0
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    // Covers the four parameters beyond the 32 that fit in mask0, option2VoteCount through
    // commentType, using only bits 0 to 3; its upper 28 bits always stay set.
    var mask1 = -1
    reader.beginObject()
    // Keys are handled in whatever order the JSON gives them; the index from selectName, not the
    // key's position in the object, decides the target field.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clearing bit n of mask0 marks option index n as supplied; for id, -1 and -2 gives
          // mask0 = -2.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          lang = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          mediaUrls = mediaUrlsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          disableComments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableComments",
              "disableComments", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          isAnnon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnnon", "isAnnon", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          pinnedBy = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          isPinned = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned", "isPinned",
              reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          moderatedBy = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          moderationStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          moderationOn = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          createdOn = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          markedHelpful = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedHelpful",
              "markedHelpful", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          hasVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVoted", "hasVoted",
              reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt",
              reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt",
              reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          pollType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          pollOptions = anyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          isVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVoted", "isVoted",
              reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          // counts is non-null in the model, so a null list is rejected here; this guarantees that
          // whenever bit 24 is cleared, counts holds a real list, which is what lets the direct
          // path cast it.
          counts = countsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counts", "counts", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          userInfo = userInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          notHelpfullCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notHelpfullCount",
              "notHelpfullCount", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          helpfullCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("helpfullCount",
              "helpfullCount", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          shareCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareCount", "shareCount",
              reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          responseCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCount",
              "responseCount", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          totalVotesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVotesCount",
              "totalVotesCount", reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          option1VoteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option1VoteCount",
              "option1VoteCount", reader)
          // Bit 31 is the sign bit: (1 shl 31).inv() is 0x7FFFFFFF, so clearing it makes mask0
          // non-negative, and once every other bit is also clear, exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          option2VoteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option2VoteCount",
              "option2VoteCount", reader)
          // Indexes 32 and above do not fit in mask0, so numbering restarts at bit 0 of mask1:
          // option index 32 + n clears bit n here.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          option3VoteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option3VoteCount",
              "option3VoteCount", reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          option4VoteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option4VoteCount",
              "option4VoteCount", reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          commentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentType",
              "commentType", reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Runs before construction, so an object that does not close properly fails before any item is
    // built.
    reader.endObject()
    // mask0 == 0 requires all 32 low-index keys, and mask1 == -16 (0xFFFFFFF0) requires exactly
    // bits 0 to 3 cleared. Example: JSON without lang leaves bit 4 set, so mask0 is 16 and the
    // defaults path runs. JSON with every key except option4VoteCount leaves bit 2 of mask1 set,
    // giving -12, and likewise falls through.
    if (mask0 == 0 && mask1 == -16) {
      // Every parameter was present, so the primary constructor can be called directly.
      return DiscussionItem(
        id = id,
        content = content,
        url = url,
        type = type,
        lang = lang,
        isActive = isActive,
        mediaUrls = mediaUrls,
        disableComments = disableComments,
        isAnnon = isAnnon,
        pinnedBy = pinnedBy,
        isPinned = isPinned,
        moderatedBy = moderatedBy,
        moderationStatus = moderationStatus,
        moderationOn = moderationOn,
        createdOn = createdOn,
        groupId = groupId,
        markedHelpful = markedHelpful,
        userId = userId,
        hasVoted = hasVoted,
        createdAt = createdAt,
        updatedAt = updatedAt,
        pollType = pollType,
        pollOptions = pollOptions,
        isVoted = isVoted,
        counts = counts as List<DiscussionItem.DiscussionItemsCount>,
        userInfo = userInfo,
        notHelpfullCount = notHelpfullCount,
        helpfullCount = helpfullCount,
        shareCount = shareCount,
        responseCount = responseCount,
        totalVotesCount = totalVotesCount,
        option1VoteCount = option1VoteCount,
        option2VoteCount = option2VoteCount,
        option3VoteCount = option3VoteCount,
        option4VoteCount = option4VoteCount,
        commentType = commentType,
      )
    } else {
      // Some parameters are missing: use the synthetic constructor that fills in defaults.
      val localConstructor: Constructor<DiscussionItem> = this.constructorRef
          ?: DiscussionItem::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Map::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, Any::class.java,
            Boolean::class.javaPrimitiveType, List::class.java, UserDetailResult::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The type list above must mirror DiscussionItem's parameters one by one, followed by two
      // Int slots for the masks and the marker; any mismatch makes getDeclaredConstructor throw.
      // The arguments here follow that order, ending with both masks and null for the marker. For
      // each set bit, the constructor ignores the placeholder passed and evaluates that
      // parameter's default. Exceptions thrown inside the constructor arrive wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(
        id, content, url, type, lang, isActive, mediaUrls, disableComments, isAnnon,
        pinnedBy, isPinned, moderatedBy, moderationStatus, moderationOn, createdOn,
        groupId, markedHelpful, userId, hasVoted, createdAt, updatedAt, pollType,
        pollOptions, isVoted, counts, userInfo, notHelpfullCount, helpfullCount,
        shareCount, responseCount, totalVotesCount, option1VoteCount, option2VoteCount,
        option3VoteCount, option4VoteCount, commentType, mask0, mask1, null
      )
    }
  }

  /**
   * Null items are refused rather than written as JSON null. Every field is written each time,
   * whether or not it was present when read, so values that came from defaults are emitted as
   * ordinary values.
   */
  override fun toJson(writer: JsonWriter, value_: DiscussionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and each value passes through the
    // same shared adapter that reads it.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("isActive")
    intAdapter.toJson(writer, value_.isActive)
    writer.name("mediaUrls")
    mediaUrlsAdapter.toJson(writer, value_.mediaUrls)
    writer.name("disableComments")
    intAdapter.toJson(writer, value_.disableComments)
    writer.name("isAnnon")
    intAdapter.toJson(writer, value_.isAnnon)
    writer.name("pinnedBy")
    stringAdapter.toJson(writer, value_.pinnedBy)
    writer.name("isPinned")
    intAdapter.toJson(writer, value_.isPinned)
    writer.name("moderatedBy")
    stringAdapter.toJson(writer, value_.moderatedBy)
    writer.name("moderationStatus")
    stringAdapter.toJson(writer, value_.moderationStatus)
    writer.name("moderationOn")
    stringAdapter.toJson(writer, value_.moderationOn)
    writer.name("createdOn")
    stringAdapter.toJson(writer, value_.createdOn)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("markedHelpful")
    intAdapter.toJson(writer, value_.markedHelpful)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("hasVoted")
    booleanAdapter.toJson(writer, value_.hasVoted)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.name("pollType")
    stringAdapter.toJson(writer, value_.pollType)
    writer.name("pollOptions")
    // pollOptions goes through the Any adapter, which chooses how to write based on the value's
    // runtime class.
    anyAdapter.toJson(writer, value_.pollOptions)
    writer.name("isVoted")
    booleanAdapter.toJson(writer, value_.isVoted)
    writer.name("counts")
    // counts is non-null in the model, so a list is always handed to the adapter here.
    countsAdapter.toJson(writer, value_.counts)
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.name("notHelpfullCount")
    intAdapter.toJson(writer, value_.notHelpfullCount)
    writer.name("helpfullCount")
    intAdapter.toJson(writer, value_.helpfullCount)
    writer.name("shareCount")
    intAdapter.toJson(writer, value_.shareCount)
    writer.name("responseCount")
    intAdapter.toJson(writer, value_.responseCount)
    writer.name("totalVotesCount")
    intAdapter.toJson(writer, value_.totalVotesCount)
    writer.name("option1VoteCount")
    intAdapter.toJson(writer, value_.option1VoteCount)
    writer.name("option2VoteCount")
    intAdapter.toJson(writer, value_.option2VoteCount)
    writer.name("option3VoteCount")
    intAdapter.toJson(writer, value_.option3VoteCount)
    writer.name("option4VoteCount")
    intAdapter.toJson(writer, value_.option4VoteCount)
    writer.name("commentType")
    intAdapter.toJson(writer, value_.commentType)
    writer.endObject()
  }
}
