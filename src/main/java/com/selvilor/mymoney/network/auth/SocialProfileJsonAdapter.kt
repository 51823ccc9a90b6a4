/*
 * Converts SocialProfile to and from a JSON object with 22 optional keys. fromJson reads keys in
 * any order through selectName. It decodes the 18 string keys with one shared String adapter and
 * the 4 list keys with a List<String> adapter, and clears one bit of mask0 for each key it sees.
 * When the object closes, a mask with all 22 low bits cleared leads to the primary constructor.
 * Any other mask goes through the Kotlin defaults constructor, which is looked up once by
 * reflection and kept in constructorRef. toJson writes all 22 keys in declaration order.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SocialProfileJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SocialProfile>() {
    /**
     * A name's position in this list is both the selectName result handled in fromJson and the bit
     * cleared in mask0, so name i clears bit i. Reordering names requires reordering the when
     * branches and their masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instaShortAccessToken", "instaId",
            "fbGraphApiShortAccessToken", "instaLongAccessToken", "account_type", "instaExpiredIn",
            "instaGramUserName", "instaPrivacySettings", "facebookFriend", "fbUserName",
            "youTubeChannel", "youTubeSubscribers", "reUploadInstaProfileImage",
            "isFBTokenRefreshRequired", "isInstaVideoCreator", "isInstaVideoUrls",
            "instaFollowersCount", "instaHandleApprovalPending", "fbGraphApiTokenExpiredTime",
            "whatsAppTags", "interestedCampaignTags", "instaGramTags")

    /**
     * One nullable String adapter serves all 18 string keys; the last argument only names a
     * property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "instaShortAccessToken")

    /**
     * Built from a parameterized List<String> type, so each element is decoded as a string. It is
     * shared by isInstaVideoUrls, whatsAppTags, interestedCampaignTags and instaGramTags.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "isInstaVideoUrls")

    @Volatile
    private var constructorRef: Constructor<SocialProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SocialProfile"})"

    /**
     * Each local starts null and takes the value of its key when read. A key repeated in the JSON
     * overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): SocialProfile {
        var instaShortAccessToken: String? = null
        var instaId: String? = null
        var fbGraphApiShortAccessToken: String? = null
        var instaLongAccessToken: String? = null
        var accountType: String? = null
        var instaExpiredIn: String? = null
        var instaGramUserName: String? = null
        var instaPrivacySettings: String? = null
        var facebookFriend: String? = null
        var fbUserName: String? = null
        var youTubeChannel: String? = null
        var youTubeSubscribers: String? = null
        var reUploadInstaProfileImage: String? = null
        var isFBTokenRefreshRequired: String? = null
        var isInstaVideoCreator: String? = null
        var isInstaVideoUrls: List<String>? = null
        var instaFollowersCount: String? = null
        var instaHandleApprovalPending: String? = null
        var fbGraphApiTokenExpiredTime: String? = null
        var whatsAppTags: List<String>? = null
        var interestedCampaignTags: List<String>? = null
        var instaGramTags: List<String>? = null
        // All 32 bits start set, and bits 0 to 21 each stand for one constructor parameter. A bit
        // is cleared when its key is read, even if the value is JSON null, so that parameter is
        // then passed explicitly rather than defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    instaShortAccessToken = stringAdapter.fromJson(reader)
                    // Each branch ands mask0 with a constant that has only bit i off, where i is
                    // the option index; here that is bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    instaId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fbGraphApiShortAccessToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    instaLongAccessToken = stringAdapter.fromJson(reader)
                    // 0xfffffff7 has only bit 3 off, matching instaLongAccessToken at index 3.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    accountType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    instaExpiredIn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    instaGramUserName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    instaPrivacySettings = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    facebookFriend = stringAdapter.fromJson(reader)
                    // 0xfffffeff clears bit 8, which belongs to facebookFriend at index 8.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    fbUserName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    youTubeChannel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    youTubeSubscribers = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    reUploadInstaProfileImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    isFBTokenRefreshRequired = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    isInstaVideoCreator = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // List keys go through listOfStringAdapter, and a JSON null here yields a null
                    // list.
                    isInstaVideoUrls = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    instaFollowersCount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    instaHandleApprovalPending = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    fbGraphApiTokenExpiredTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    whatsAppTags = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    interestedCampaignTags = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    instaGramTags = listOfStringAdapter.fromJson(reader)
                    // Bit 21 is the highest bit in use, matching instaGramTags as the last option.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 is -1 with its 22 low bits cleared, so equality means every key appeared.
        // Example: a body with only instaId and fbUserName leaves mask0 at 0xfffffdfd. Bits 0, 2
        // to 8 and 10 to 21 are still set, so the else branch runs.
        return if (mask0 == 0xffc00000.toInt()) {
            // All parameters of the primary constructor are provided.
            SocialProfile(
                    instaShortAccessToken = instaShortAccessToken,
                    instaId = instaId,
                    fbGraphApiShortAccessToken = fbGraphApiShortAccessToken,
                    instaLongAccessToken = instaLongAccessToken,
                    accountType = accountType,
                    instaExpiredIn = instaExpiredIn,
                    instaGramUserName = instaGramUserName,
                    instaPrivacySettings = instaPrivacySettings,
                    facebookFriend = facebookFriend,
                    fbUserName = fbUserName,
                    youTubeChannel = youTubeChannel,
                    youTubeSubscribers = youTubeSubscribers,
                    reUploadInstaProfileImage = reUploadInstaProfileImage,
                    isFBTokenRefreshRequired = isFBTokenRefreshRequired,
                    isInstaVideoCreator = isInstaVideoCreator,
                    isInstaVideoUrls = isInstaVideoUrls,
                    instaFollowersCount = instaFollowersCount,
                    instaHandleApprovalPending = instaHandleApprovalPending,
                    fbGraphApiTokenExpiredTime = fbGraphApiTokenExpiredTime,
                    whatsAppTags = whatsAppTags,
                    interestedCampaignTags = interestedCampaignTags,
                    instaGramTags = instaGramTags
            )
        } else {
            // The parameter types must follow the primary constructor order exactly: List at
            // positions 16, 20, 21 and 22 counting from one, and String everywhere else. The int
            // mask and the marker type that the Kotlin defaults constructor takes come last.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SocialProfile> = this.constructorRef ?:
                    SocialProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java,
                            String::class.java, List::class.java, List::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The arguments follow the same order as the types above. The trailing null fills the
            // marker parameter, and each set bit in mask0 makes the matching parameter take its
            // null default.
            localConstructor.newInstance(
                    instaShortAccessToken,
                    instaId,
                    fbGraphApiShortAccessToken,
                    instaLongAccessToken,
                    accountType,
                    instaExpiredIn,
                    instaGramUserName,
                    instaPrivacySettings,
                    facebookFriend,
                    fbUserName,
                    youTubeChannel,
                    youTubeSubscribers,
                    reUploadInstaProfileImage,
                    isFBTokenRefreshRequired,
                    isInstaVideoCreator,
                    isInstaVideoUrls,
                    instaFollowersCount,
                    instaHandleApprovalPending,
                    fbGraphApiTokenExpiredTime,
                    whatsAppTags,
                    interestedCampaignTags,
                    instaGramTags,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every key in declaration order, including ones whose value is null. With Moshi's
     * JsonWriter, a null pair is left out of the output unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: SocialProfile?) {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("instaShortAccessToken")
        stringAdapter.toJson(writer, value.instaShortAccessToken)

        writer.name("instaId")
        stringAdapter.toJson(writer, value.instaId)

        writer.name("fbGraphApiShortAccessToken")
        stringAdapter.toJson(writer, value.fbGraphApiShortAccessToken)

        writer.name("instaLongAccessToken")
        stringAdapter.toJson(writer, value.instaLongAccessToken)

        writer.name("account_type")
        stringAdapter.toJson(writer, value.accountType)

        writer.name("instaExpiredIn")
        stringAdapter.toJson(writer, value.instaExpiredIn)

        writer.name("instaGramUserName")
        stringAdapter.toJson(writer, value.instaGramUserName)

        writer.name("instaPrivacySettings")
        stringAdapter.toJson(writer, value.instaPrivacySettings)

        writer.name("facebookFriend")
        stringAdapter.toJson(writer, value.facebookFriend)

        writer.name("fbUserName")
        stringAdapter.toJson(writer, value.fbUserName)

        writer.name("youTubeChannel")
        stringAdapter.toJson(writer, value.youTubeChannel)

        writer.name("youTubeSubscribers")
        stringAdapter.toJson(writer, value.youTubeSubscribers)

        writer.name("reUploadInstaProfileImage")
        stringAdapter.toJson(writer, value.reUploadInstaProfileImage)

        writer.name("isFBTokenRefreshRequired")
        stringAdapter.toJson(writer, value.isFBTokenRefreshRequired)

        writer.name("isInstaVideoCreator")
        stringAdapter.toJson(writer, value.isInstaVideoCreator)

        // The four list properties go through listOfStringAdapter, which writes each as a JSON
        // array of strings.
        writer.name("isInstaVideoUrls")
        listOfStringAdapter.toJson(writer, value.isInstaVideoUrls)

        writer.name("instaFollowersCount")
        stringAdapter.toJson(writer, value.instaFollowersCount)

        writer.name("instaHandleApprovalPending")
        stringAdapter.toJson(writer, value.instaHandleApprovalPending)

        writer.name("fbGraphApiTokenExpiredTime")
        stringAdapter.toJson(writer, value.fbGraphApiTokenExpiredTime)

        writer.name("whatsAppTags")
        listOfStringAdapter.toJson(writer, value.whatsAppTags)

        writer.name("interestedCampaignTags")
        listOfStringAdapter.toJson(writer, value.interestedCampaignTags)

        writer.name("instaGramTags")
        listOfStringAdapter.toJson(writer, value.instaGramTags)

        writer.endObject()
    }
}
