/*
 * Converts PollItem to and from JSON with Moshi. fromJson reads keys in any order into local
 * variables by matching them against a fixed name table and skips unknown keys. It then builds the
 * item through the plain constructor when isInflated, the only property with a default, was
 * present, and otherwise through a reflected default-argument constructor driven by a bit mask.
 * toJson writes all 22 keys in a fixed order. Delegate adapters are requested from the given Moshi
 * when the adapter is built, and the reflected constructor is cached after its first lookup.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PollItemJsonAdapter(moshi: Moshi) : JsonAdapter<PollItem>() {
        public override fun toString(): String = "GeneratedJsonAdapter(${"PollItem"})"
        /**
         * Each name's position here is the index selectName returns, and the when in fromJson
         * depends on that order; isInflated sits at index 19, which is also the mask bit cleared
         * for it.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("body", "campaign_id",
                        "data_column", "id", "media_url", "poll_type", "product_id", "product_item_id",
                        "question", "redirect", "redirect_to_screen", "response_options", "response_required",
                        "response_type", "title", "type", "validation_rules", "url", "value", "isInflated",
                        "date", "textInput")
        /**
         * One nullable String adapter is shared by every String? property; the last argument only
         * names the property in lookup error messages.
         */
        private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                        emptySet(), "body")
        /**
         * javaObjectType asks for boxed Integer, so a JSON null reads as null instead of failing.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
                        emptySet(), "campaignId")
        /**
         * Int::class.java is primitive int; if it yields null for id, fromJson turns that into an
         * unexpectedNull error.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
        /**
         * Any-typed properties go through Moshi's object adapter, which yields maps, lists,
         * strings, doubles, booleans or null, so a JSON number such as 3 comes back as 3.0.
         */
        private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(), "pollType")
        /**
         * The parameterized List<ResponseOption> type lets Moshi choose an element adapter for
         * ResponseOption.
         */
        private val responseOptionsAdapter: JsonAdapter<List<ResponseOption>?> =
                        moshi.adapter<List<ResponseOption>?>(Types.newParameterizedType(List::class.java,
                        ResponseOption::class.java), emptySet(), "responseOptions")
        private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
                        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "responseRequired")
        private val validationRulesAdapter: JsonAdapter<ValidationRules?> =
                        moshi.adapter<ValidationRules?>(ValidationRules::class.java, emptySet(), "validationRules")
        private val valueAdapter: JsonAdapter<Value?> = moshi.adapter<Value?>(Value::class.java, emptySet(),
                        "value")
        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
                        emptySet(), "isInflated")
        public override fun fromJson(reader: JsonReader): PollItem {
            var body: String? = null
            var campaignId: Int? = null
            var dataColumn: String? = null
            var id: Int? = null
            var mediaUrl: String? = null
            var pollType: Any? = null
            var productId: Int? = null
            var productItemId: Int? = null
            var question: Any? = null
            var redirect: Any? = null
            var redirectToScreen: String? = null
            var responseOptions: List<ResponseOption>? = null
            var responseRequired: Boolean? = null
            var responseType: String? = null
            var title: String? = null
            var type: String? = null
            var validationRules: ValidationRules? = null
            var url: Any? = null
            var value: Value? = null
            // Starts at false, matching PollItem's default; when the key is absent this value
            // still reaches the mask-driven constructor, where the set bit makes the default apply
            // instead.
            var isInflated: Boolean? = false
            var date: String? = null
            var textInput: String? = null
            // Bits left set mark parameters that take their default value.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName matches the next key against options and returns its index, or -1 for
                // a key not in the table.
                when (reader.selectName(options)) {
                    0 -> body = stringAdapter.fromJson(reader)
                    1 -> campaignId = nullableIntAdapter.fromJson(reader)
                    2 -> dataColumn = stringAdapter.fromJson(reader)
                    3 -> {
                        // A present but null id fails at once, and the error names both the Kotlin
                        // property and the JSON key.
                        id = intAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("id", "id", reader)
                    }

                    4 -> mediaUrl = stringAdapter.fromJson(reader)
                    5 -> pollType = anyAdapter.fromJson(reader)
                    6 -> productId = nullableIntAdapter.fromJson(reader)
                    7 -> productItemId = nullableIntAdapter.fromJson(reader)
                    8 -> question = anyAdapter.fromJson(reader)
                    9 -> redirect = anyAdapter.fromJson(reader)
                    10 -> redirectToScreen = stringAdapter.fromJson(reader)
                    11 -> responseOptions = responseOptionsAdapter.fromJson(reader)
                    12 -> responseRequired = nullableBooleanAdapter.fromJson(reader)
                    13 -> responseType = stringAdapter.fromJson(reader)
                    14 -> title = stringAdapter.fromJson(reader)
                    15 -> type = stringAdapter.fromJson(reader)
                    16 -> validationRules = validationRulesAdapter.fromJson(reader)
                    17 -> url = anyAdapter.fromJson(reader)
                    18 -> {
                        value = valueAdapter.fromJson(reader)
                    }

                    19 -> {
                        isInflated = booleanAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("isInflated", "isInflated", reader)
                        // Clears bit 19: -1 with 0x80000 removed gives -524289, recording that
                        // isInflated was supplied.
                        mask0 = mask0 and 0x80000.inv()
                    }

                    20 -> date = stringAdapter.fromJson(reader)
                    21 -> textInput = stringAdapter.fromJson(reader)
                    -1 -> {
                        // An unknown key is dropped together with its whole value, nested or not,
                        // so extra fields do not stop parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // -524289 means isInflated came from the JSON, so the ordinary constructor can be
            // called without reflection.
            if (mask0 == -524289) {
                // id is checked again here because an object with no id key leaves it null, and
                // missingProperty then throws.
                return PollItem(
                                body = body,
                                campaignId = campaignId,
                                dataColumn = dataColumn,
                                id = id ?: throw Util.missingProperty("id", "id", reader),
                                mediaUrl = mediaUrl,
                pollType = pollType,
                productId = productId,
                                productItemId = productItemId,
                                question = question,
                                redirect = redirect,
                                redirectToScreen = redirectToScreen,
                                responseOptions = responseOptions,
                                responseRequired = responseRequired,
                                responseType = responseType,
                                title = title,
                                type = type,
                                validationRules = validationRules,
                                url = url,
                                value = value,
                                isInflated = isInflated!!,
                                date = date,
                                textInput = textInput,
                        )
                    }

            // The default-argument constructor takes the 22 property types, then an Int mask and
            // the marker type; this list must follow PollItem's property order and boxing, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<PollItem> =
                            this.constructorRef
                                            ?: PollItem::class.java.getDeclaredConstructor(String::class.java,
                                            Int::class.javaObjectType, String::class.java, Int::class.java,
                                            String::class.java, Any::class.java, Int::class.javaObjectType,
                                            Int::class.javaObjectType, Any::class.java, Any::class.java,
                                            String::class.java, List::class.java, Boolean::class.javaObjectType,
                                            String::class.java, String::class.java, String::class.java,
                                            ValidationRules::class.java, Any::class.java, Value::class.java,
                                            Boolean::class.java, String::class.java, String::class.java,
                                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                        // Stores the found constructor so later parses without
                                        // isInflated skip getDeclaredConstructor.
                                        this.constructorRef = it
                                    }
            // mask0 with bit 19 still set tells the constructor to replace the passed isInflated
            // with its default false; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                            body,
                            campaignId,
                            dataColumn,
                            id ?: throw Util.missingProperty("id", "id", reader),
                            mediaUrl,
                            pollType,
                            productId,
                            productItemId,
                            question,
                            redirect,
                            redirectToScreen,
                            responseOptions,
                            responseRequired,
                            responseType,
                            title,
                            type,
                            validationRules,
                            url,
                            value,
                            isInflated,
date,
                            textInput,
                            mask0,
                            null,
                    )
    }

    /**
     * Writes every property under the same keys fromJson reads, including isInflated, date and
     * textInput under their Kotlin names, so fromJson can read the output back.
     */
    public override fun toJson(writer: JsonWriter, value_: PollItem?) {
        // A null item is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still get a name written first; whether such a key shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value_.campaignId)
        writer.name("data_column")
        stringAdapter.toJson(writer, value_.dataColumn)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("media_url")
        stringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("poll_type")
        anyAdapter.toJson(writer, value_.pollType)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("product_item_id")
        nullableIntAdapter.toJson(writer, value_.productItemId)
        writer.name("question")
        anyAdapter.toJson(writer, value_.question)
        writer.name("redirect")
        anyAdapter.toJson(writer, value_.redirect)
        writer.name("redirect_to_screen")
        stringAdapter.toJson(writer, value_.redirectToScreen)
        writer.name("response_options")
        responseOptionsAdapter.toJson(writer, value_.responseOptions)
        writer.name("response_required")
        nullableBooleanAdapter.toJson(writer, value_.responseRequired)
        writer.name("response_type")
        stringAdapter.toJson(writer, value_.responseType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("validation_rules")
        validationRulesAdapter.toJson(writer, value_.validationRules)
        writer.name("url")
        anyAdapter.toJson(writer, value_.url)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("isInflated")
        booleanAdapter.toJson(writer, value_.isInflated)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("textInput")
        stringAdapter.toJson(writer, value_.textInput)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PollItem>? = null
}
