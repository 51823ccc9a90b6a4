/*
 * Converts between JSON objects and NotificationList, mapping 40 JSON keys, a mix of camelCase and
 * snake_case plus "@timestamp", onto fields of NotificationList. fromJson walks the object once,
 * matches each key against the options list by index, reads its value with the adapter for that
 * field's type, and then builds the result in one constructor call. toJson writes the same keys
 * back in a fixed order. Nested values are handed to adapters resolved from the Moshi instance
 * given to the constructor: notifiedBy, ttl and userInfo.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationListJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationList>() {

    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order: "articleId" is 0, "category_id" is 7, "video_url" is
     * 39. Inserting a name shifts every later index, and the branches must shift with it.
     * "categoryId" and "category_id" are both listed, so the two spellings fill separate fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "authorId", "badgeId",
        "blogTitleSlug", "body", "campaign_id", "categoryId", "category_id", "challengeId", "collectionId",
        "commentId", "contentType", "createdTime", "doc_as_upsert", "followBack", "groupId", "htmlBody", "id",
        "isRead", "link", "milestoneId", "notifType", "notifiedBy", "postId", "replyId", "responseId",
        "service_type", "sharingUrl", "step_id", "thumbNail", "@timestamp", "title", "titleSlug", "ttl",
        "url", "userId", "userInfo", "videoId", "task_id", "video_url")

    /**
     * One String adapter serves every string field. The trailing name only labels the lookup in
     * Moshi's error messages; it doesn't limit which fields use this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "articleId")
    /**
     * The boxed Long type gives Moshi's null-safe Long adapter, so a JSON null for createdTime
     * becomes null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createdTime")
    /**
     * The boxed Boolean is used for the same reason; this adapter reads the "doc_as_upsert" key.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "docAsUpsert")

    /**
     * The element type is Any, so each element goes through Moshi's general Object adapter:
     * objects become maps, arrays lists, and numbers Double.
     */
    private val listOfObjectAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "notifiedBy")

    /**
     * ttl may arrive as any JSON type, and the value is kept as whatever plain value the Object
     * adapter produces.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "ttl")
    /**
     * The nested "userInfo" object is read and written through whichever adapter this Moshi
     * instance supplies for UserInfo.
     */
    private val userInfoAdapter: JsonAdapter<NotificationList.UserInfo?> = moshi.adapter(NotificationList.UserInfo::class.java, emptySet(), "userInfo")

    /**
     * Reads one JSON object into a NotificationList in a single pass. Keys may come in any order.
     * A key that appears twice keeps its later value, because each branch simply overwrites its
     * variable.
     */
    override fun fromJson(reader: JsonReader): NotificationList {
        // A value that isn't a JSON object, including a bare null, makes beginObject throw, so
        // this method never returns null.
        reader.beginObject()
        // Every field starts as null, so a key missing from the input leaves that field null in
        // the result.
        var articleId: String? = null
        var authorId: String? = null
        var badgeId: String? = null
        var blogTitleSlug: String? = null
        var body: String? = null
        var campaignId: String? = null
        var categoryId: String? = null
        // Holds the value of the snake_case key "category_id", which is separate from the
        // camelCase "categoryId".
        var categoryIdSnake: String? = null
        var challengeId: String? = null
        var collectionId: String? = null
        var commentId: String? = null
        var contentType: String? = null
        var createdTime: Long? = null
        var docAsUpsert: Boolean? = null
        var followBack: String? = null
        var groupId: String? = null
        var htmlBody: String? = null
        // Holds the value of the JSON key "id".
        var notificationId: String? = null
        var isRead: String? = null
        var link: String? = null
        var milestoneId: String? = null
        var notifType: String? = null
        var notifiedBy: List<Any>? = null
        var postId: String? = null
        var replyId: String? = null
        var responseId: String? = null
        var serviceType: String? = null
        var sharingUrl: String? = null
        var stepId: String? = null
        var thumbNail: String? = null
        var timestamp: String? = null
        var title: String? = null
        var titleSlug: String? = null
        var ttl: Any? = null
        var url: String? = null
        var userId: String? = null
        var userInfo: NotificationList.UserInfo? = null
        var videoId: String? = null
        var taskId: String? = null
        var videoUrl: String? = null

        while (reader.hasNext()) {
            // selectName consumes the key when it matches and returns its index in options, or -1
            // without consuming it. For example, {"id":"n1","extra":1} sets notificationId from
            // index 17, then skips "extra".
            when (reader.selectName(options)) {
                0 -> articleId = stringAdapter.fromJson(reader)
                1 -> authorId = stringAdapter.fromJson(reader)
                2 -> badgeId = stringAdapter.fromJson(reader)
                3 -> blogTitleSlug = stringAdapter.fromJson(reader)
                4 -> body = stringAdapter.fromJson(reader)
                5 -> campaignId = stringAdapter.fromJson(reader)
                6 -> categoryId = stringAdapter.fromJson(reader)
                7 -> categoryIdSnake = stringAdapter.fromJson(reader)
                8 -> challengeId = stringAdapter.fromJson(reader)
                9 -> collectionId = stringAdapter.fromJson(reader)
                10 -> commentId = stringAdapter.fromJson(reader)
                11 -> contentType = stringAdapter.fromJson(reader)
                12 -> createdTime = longAdapter.fromJson(reader)
                13 -> docAsUpsert = booleanAdapter.fromJson(reader)
                14 -> followBack = stringAdapter.fromJson(reader)
                15 -> groupId = stringAdapter.fromJson(reader)
                16 -> htmlBody = stringAdapter.fromJson(reader)
                17 -> notificationId = stringAdapter.fromJson(reader)
                18 -> isRead = stringAdapter.fromJson(reader)
                19 -> link = stringAdapter.fromJson(reader)
                20 -> milestoneId = stringAdapter.fromJson(reader)
                21 -> notifType = stringAdapter.fromJson(reader)

                // A JSON null here yields a null list, and an array yields a list of plain values.
                22 -> notifiedBy = listOfObjectAdapter.fromJson(reader)

                23 -> postId = stringAdapter.fromJson(reader)
                24 -> replyId = stringAdapter.fromJson(reader)
                25 -> responseId = stringAdapter.fromJson(reader)
                26 -> serviceType = stringAdapter.fromJson(reader)
                27 -> sharingUrl = stringAdapter.fromJson(reader)
                28 -> stepId = stringAdapter.fromJson(reader)
                29 -> thumbNail = stringAdapter.fromJson(reader)
                30 -> timestamp = stringAdapter.fromJson(reader)
                31 -> title = stringAdapter.fromJson(reader)
                32 -> titleSlug = stringAdapter.fromJson(reader)

                // The value is stored untyped, so a number arrives as a Double, not a Long.
                33 -> ttl = anyAdapter.fromJson(reader)

                34 -> url = stringAdapter.fromJson(reader)
                35 -> userId = stringAdapter.fromJson(reader)
                36 -> userInfo = userInfoAdapter.fromJson(reader)
                37 -> videoId = stringAdapter.fromJson(reader)
                38 -> taskId = stringAdapter.fromJson(reader)
                39 -> videoUrl = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested arrays or objects.
                    // Without it, the next selectName would meet a value where a name belongs.
                    reader.skipValue()
                }
            }
        }
        // The call closes the object, so the reader is left positioned after it for whoever called
        // this adapter.
        reader.endObject()
        // The arguments are positional, so this order must match NotificationList's constructor.
        // For example, categoryIdSnake, read from "category_id", is the eighth argument.
        return NotificationList(
            articleId, authorId, badgeId, blogTitleSlug, body, campaignId,
            categoryId, categoryIdSnake, challengeId, collectionId, commentId,
            contentType, createdTime, docAsUpsert, followBack, groupId,
            htmlBody, notificationId, isRead, link, milestoneId,
            notifType, notifiedBy, postId, replyId, responseId,
            serviceType, sharingUrl, stepId, thumbNail, timestamp,
            title, titleSlug, ttl, url, userId,
            userInfo, videoId, taskId, videoUrl
        )
    }

    /**
     * Writes every field under its JSON key in a fixed order, whatever order the keys were read
     * in. A null field is passed to a null-safe adapter, which calls nullValue, and the writer
     * then drops that pair unless it is set to serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationList?) {
        if (value_ == null) {
            // Writing a null top-level value is refused here. A caller who needs null output must
            // wrap the adapter with nullSafe(), which deals with null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        stringAdapter.toJson(writer, value_.articleId)
        writer.name("authorId")
        stringAdapter.toJson(writer, value_.authorId)
        writer.name("badgeId")
        stringAdapter.toJson(writer, value_.badgeId)
        writer.name("blogTitleSlug")
        stringAdapter.toJson(writer, value_.blogTitleSlug)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("category_id")
        // The snake_case key is written from its own property, so a round trip keeps "categoryId"
        // and "category_id" apart.
        stringAdapter.toJson(writer, value_.category_id)
        writer.name("challengeId")
        stringAdapter.toJson(writer, value_.challengeId)
        writer.name("collectionId")
        stringAdapter.toJson(writer, value_.collectionId)
        writer.name("commentId")
        stringAdapter.toJson(writer, value_.commentId)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("createdTime")
        longAdapter.toJson(writer, value_.createdTime)
        writer.name("doc_as_upsert")
        booleanAdapter.toJson(writer, value_.docAsUpsert)
        writer.name("followBack")
        stringAdapter.toJson(writer, value_.followBack)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("htmlBody")
        stringAdapter.toJson(writer, value_.htmlBody)
        writer.name("id")
        // The "id" key is written from the property that fromJson filled through notificationId.
        stringAdapter.toJson(writer, value_.id)
        writer.name("isRead")
        stringAdapter.toJson(writer, value_.isRead)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("milestoneId")
        stringAdapter.toJson(writer, value_.milestoneId)
        writer.name("notifType")
        stringAdapter.toJson(writer, value_.notifType)
        writer.name("notifiedBy")
            .apply { listOfObjectAdapter.toJson(this, value_.notifiedBy) }
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("replyId")
        stringAdapter.toJson(writer, value_.replyId)
        writer.name("responseId")
        stringAdapter.toJson(writer, value_.responseId)
        writer.name("service_type")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("sharingUrl")
        stringAdapter.toJson(writer, value_.sharingUrl)
        writer.name("step_id")
        stringAdapter.toJson(writer, value_.stepId)
        writer.name("thumbNail")
        stringAdapter.toJson(writer, value_.thumbNail)
        writer.name("@timestamp")
        // The key keeps its literal "@" prefix so that it matches the name in options.
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleSlug")
        stringAdapter.toJson(writer, value_.titleSlug)
        writer.name("ttl")
            .apply { anyAdapter.toJson(this, value_.ttl) }
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userInfo")
            .apply { userInfoAdapter.toJson(this, value_.userInfo) }
        writer.name("videoId")
        stringAdapter.toJson(writer, value_.videoId)
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("video_url")
        stringAdapter.toJson(writer, value_.video_url)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, so the adapter can be identified when
     * printed.
     */
    override fun toString(): String = ("GeneratedJsonAdapter("
            + "NotificationList" + ")")
}
