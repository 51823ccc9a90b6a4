/*
 * Converts between JSON objects with snake_case keys and InstagramImagesModel, key by key. Reading
 * starts every property as null, fills it from each known key and skips keys it does not know, so
 * missing keys stay null and later duplicates overwrite earlier ones. Writing emits all thirty
 * keys in a fixed order. Each value goes through an adapter obtained from the Moshi instance once
 * at construction, so Insights and Sentiments are handled by whatever adapters Moshi resolves for
 * those types.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstagramImagesModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramImagesModel>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order: "campaign_id" is 0 and "video_views" is 29. Inserting a
   * key in the middle shifts every later index, and the branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "campaign_name",
      "caption", "comments", "created_date", "engagement_rate", "estimated_reach", "followers",
      "hashtags", "insights", "keywords", "likes", "media_link", "media_type", "media_url",
      "mentions", "mm_media_url", "mm_thumbnail_url", "permalink", "post_id", "proof_status",
      "rewards_user_id", "sentiments", "submission_id", "submission_proof_id", "thumbnail_url",
      "user_id", "username", "video_title", "video_views")

  /**
   * One adapter serves every Int? property, not only campaignId; the last argument is a name
   * passed to Moshi when the adapter is requested. A JSON number with a fractional part, such as
   * 3.5, cannot be read as an Int and makes the read fail.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "campaignId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "campaignName")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "engagementRate")

  /**
   * Elements are typed only as Any, so each one is built by Moshi's general object handling:
   * strings stay strings, numbers become Double, nested objects become maps and arrays become
   * lists.
   */
  private val listOfObjectAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "hashtags")

  private val insightsAdapter: JsonAdapter<InstagramImagesModel.Insights?> =
      moshi.adapter(InstagramImagesModel.Insights::class.java, emptySet(), "insights")

  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "keywords")

  /**
   * Shared by mmThumbnailUrl, thumbnailUrl and videoTitle, which keep whatever JSON shape arrives
   * instead of being forced to String.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "mmThumbnailUrl")

  private val sentimentsAdapter: JsonAdapter<InstagramImagesModel.Sentiments?> =
      moshi.adapter(InstagramImagesModel.Sentiments::class.java, emptySet(), "sentiments")

  /**
   * Reads one JSON object and returns a model whose properties are all nullable, so no key is
   * required.
   */
  override fun fromJson(reader: JsonReader): InstagramImagesModel {
    // The null defaults are what a key absent from the JSON leaves behind in the model.
    var campaignId: Int? = null
    var campaignName: String? = null
    var caption: String? = null
    var comments: Int? = null
    var createdDate: String? = null
    var engagementRate: Double? = null
    var estimatedReach: Int? = null
    var followers: Int? = null
    var hashtags: List<Any>? = null
    var insights: InstagramImagesModel.Insights? = null
    var keywords: List<String>? = null
    var likes: Int? = null
    var mediaLink: String? = null
    var mediaType: String? = null
    var mediaUrl: String? = null
    var mentions: List<Any>? = null
    var mmMediaUrl: String? = null
    var mmThumbnailUrl: Any? = null
    var permalink: String? = null
    var postId: String? = null
    var proofStatus: Int? = null
    var rewardsUserId: String? = null
    var sentiments: InstagramImagesModel.Sentiments? = null
    var submissionId: Int? = null
    var submissionProofId: Int? = null
    var thumbnailUrl: Any? = null
    var userId: String? = null
    var username: String? = null
    var videoTitle: Any? = null
    var videoViews: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the current key against options and returns its index, or -1 when the
      // key is not listed, for example "campaign_id" gives 0 and "mentions" gives 15.
      when (reader.selectName(options)) {
        // If a key appears twice in the object, the later value replaces the earlier one because
        // each branch simply reassigns.
        0 -> campaignId = intAdapter.fromJson(reader)
        1 -> campaignName = stringAdapter.fromJson(reader)
        2 -> caption = stringAdapter.fromJson(reader)
        3 -> comments = intAdapter.fromJson(reader)
        4 -> createdDate = stringAdapter.fromJson(reader)
        5 -> engagementRate = doubleAdapter.fromJson(reader)
        6 -> estimatedReach = intAdapter.fromJson(reader)
        7 -> followers = intAdapter.fromJson(reader)
        8 -> hashtags = listOfObjectAdapter.fromJson(reader)
        9 -> insights = insightsAdapter.fromJson(reader)
        10 -> keywords = listOfStringAdapter.fromJson(reader)
        11 -> likes = intAdapter.fromJson(reader)
        12 -> mediaLink = stringAdapter.fromJson(reader)
        13 -> mediaType = stringAdapter.fromJson(reader)
        14 -> mediaUrl = stringAdapter.fromJson(reader)
        15 -> mentions = listOfObjectAdapter.fromJson(reader)
        16 -> mmMediaUrl = stringAdapter.fromJson(reader)
        17 -> mmThumbnailUrl = anyAdapter.fromJson(reader)
        18 -> permalink = stringAdapter.fromJson(reader)
        19 -> postId = stringAdapter.fromJson(reader)
        20 -> proofStatus = intAdapter.fromJson(reader)
        21 -> rewardsUserId = stringAdapter.fromJson(reader)
        22 -> sentiments = sentimentsAdapter.fromJson(reader)
        23 -> submissionId = intAdapter.fromJson(reader)
        24 -> submissionProofId = intAdapter.fromJson(reader)
        25 -> thumbnailUrl = anyAdapter.fromJson(reader)
        26 -> userId = stringAdapter.fromJson(reader)
        27 -> username = stringAdapter.fromJson(reader)
        28 -> videoTitle = anyAdapter.fromJson(reader)
        29 -> videoViews = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader after it, so an enclosing array or object can go
    // on reading.
    reader.endObject()
    return InstagramImagesModel(
        campaignId = campaignId,
        campaignName = campaignName,
        caption = caption,
        comments = comments,
        createdDate = createdDate,
        engagementRate = engagementRate,
        estimatedReach = estimatedReach,
        followers = followers,
        hashtags = hashtags,
        insights = insights,
        keywords = keywords,
        likes = likes,
        mediaLink = mediaLink,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        mentions = mentions,
        mmMediaUrl = mmMediaUrl,
        mmThumbnailUrl = mmThumbnailUrl,
        permalink = permalink,
        postId = postId,
        proofStatus = proofStatus,
        rewardsUserId = rewardsUserId,
        sentiments = sentiments,
        submissionId = submissionId,
        submissionProofId = submissionProofId,
        thumbnailUrl = thumbnailUrl,
        userId = userId,
        username = username,
        videoTitle = videoTitle,
        videoViews = videoViews
    )
  }

  /**
   * Writes the keys in the same order as options; the writer, not this adapter, decides whether
   * null values are written or dropped.
   */
  override fun toJson(writer: JsonWriter, value_: InstagramImagesModel?) {
    if (value_ == null) {
      // The model itself must not be null here; only its properties may be.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaign_id")
    intAdapter.toJson(writer, value_.campaignId)
    writer.name("campaign_name")
    stringAdapter.toJson(writer, value_.campaignName)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("comments")
    intAdapter.toJson(writer, value_.comments)
    writer.name("created_date")
    stringAdapter.toJson(writer, value_.createdDate)
    writer.name("engagement_rate")
    doubleAdapter.toJson(writer, value_.engagementRate)
    writer.name("estimated_reach")
    intAdapter.toJson(writer, value_.estimatedReach)
    writer.name("followers")
    intAdapter.toJson(writer, value_.followers)
    writer.name("hashtags")
    listOfObjectAdapter.toJson(writer, value_.hashtags)
    writer.name("insights")
    insightsAdapter.toJson(writer, value_.insights)
    writer.name("keywords")
    listOfStringAdapter.toJson(writer, value_.keywords)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("media_link")
    stringAdapter.toJson(writer, value_.mediaLink)
    writer.name("media_type")
    stringAdapter.toJson(writer, value_.mediaType)
    writer.name("media_url")
    stringAdapter.toJson(writer, value_.mediaUrl)
    writer.name("mentions")
    listOfObjectAdapter.toJson(writer, value_.mentions)
    writer.name("mm_media_url")
    stringAdapter.toJson(writer, value_.mmMediaUrl)
    writer.name("mm_thumbnail_url")
    // What gets written depends on the value held at run time, for example a Map is written as a
    // nested object and a String as a string.
    anyAdapter.toJson(writer, value_.mmThumbnailUrl)
    writer.name("permalink")
    stringAdapter.toJson(writer, value_.permalink)
    writer.name("post_id")
    stringAdapter.toJson(writer, value_.postId)
    writer.name("proof_status")
    intAdapter.toJson(writer, value_.proofStatus)
    writer.name("rewards_user_id")
    stringAdapter.toJson(writer, value_.rewardsUserId)
    writer.name("sentiments")
    sentimentsAdapter.toJson(writer, value_.sentiments)
    writer.name("submission_id")
    intAdapter.toJson(writer, value_.submissionId)
    writer.name("submission_proof_id")
    intAdapter.toJson(writer, value_.submissionProofId)
    writer.name("thumbnail_url")
    anyAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("video_title")
    anyAdapter.toJson(writer, value_.videoTitle)
    writer.name("video_views")
    intAdapter.toJson(writer, value_.videoViews)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 20 for the model name and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InstagramImagesModel").append(")") }
}
