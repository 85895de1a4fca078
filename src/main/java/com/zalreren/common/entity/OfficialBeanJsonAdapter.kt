/*
 * Converts OfficialBean to and from a JSON object whose keys match its twelve string properties.
 * Reading collects each recognised key into a nullable local and then builds the bean, using ""
 * for any key that never appeared. Writing always emits all twelve keys in a fixed order. One
 * String adapter, obtained from the supplied Moshi instance at construction, handles every value
 * in both directions.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON reader/writer for [OfficialBean].
 */
public class OfficialBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OfficialBean>() {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the branches 0 to 11 in fromJson; reordering one without the other sends values into
     * the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "messagePushContent",
            "messagePushId", "messagePushLink", "messagePushReceiver", "messagePushSenderId",
            "messagePushTitle", "receiverNames", "senderAvatar", "senderName", "updateTime",
            "unreadMessageCount")

    /**
     * One adapter is reused for all twelve fields because every property is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    /**
     * The capacity of 34 is exactly the length of the result: "GeneratedJsonAdapter(" is 21
     * characters, "OfficialBean" is 12, and ")" is 1.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("OfficialBean").append(')') }

    /**
     * Nullable locals separate a key that is absent from one that is present: an absent key stays
     * null and later becomes "", while a key present with an explicit JSON null throws. For
     * example, {"senderName":"A"} yields senderName "A" and "" everywhere else, but
     * {"senderName":null} fails.
     */
    public override fun fromJson(reader: JsonReader): OfficialBean {
        var createTime: String? = null
        var messagePushContent: String? = null
        var messagePushId: String? = null
        var messagePushLink: String? = null
        var messagePushReceiver: String? = null
        var messagePushSenderId: String? = null
        var messagePushTitle: String? = null
        var receiverNames: String? = null
        var senderAvatar: String? = null
        var senderName: String? = null
        var updateTime: String? = null
        var unreadMessageCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, each later value overwrites the earlier one, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader is positioned at the next name.
                    reader.skipValue()
                }
                0 ->
                    createTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("createTime", "createTime", reader)

                1 -> messagePushContent = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messagePushContent", "messagePushContent", reader)

                2 -> messagePushId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messagePushId", "messagePushId", reader)

                3 -> messagePushLink = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messagePushLink", "messagePushLink", reader)

                4 -> messagePushReceiver = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messagePushReceiver", "messagePushReceiver", reader)

                5 -> messagePushSenderId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messagePushSenderId", "messagePushSenderId", reader)

                6 -> messagePushTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messagePushTitle", "messagePushTitle", reader)

                7 -> receiverNames = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("receiverNames", "receiverNames", reader)

                8 -> senderAvatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("senderAvatar", "senderAvatar", reader)

                9 -> senderName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("senderName", "senderName", reader)

                10 -> updateTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updateTime", "updateTime", reader)

                11 -> unreadMessageCount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unreadMessageCount", "unreadMessageCount", reader)
            }
        }
        // Reached only after hasNext reports no more names; endObject then consumes the closing
        // brace so the reader can continue past this object.
        reader.endObject()
        // The "" fallbacks match the bean's own defaults, so a missing key gives the same result
        // as constructing OfficialBean without that argument.
        return OfficialBean(
            createTime = createTime ?: "",
            messagePushContent = messagePushContent ?: "",
            messagePushId = messagePushId ?: "",
            messagePushLink = messagePushLink ?: "",
            messagePushReceiver = messagePushReceiver ?: "",
            messagePushSenderId = messagePushSenderId ?: "",
            messagePushTitle = messagePushTitle ?: "",
            receiverNames = receiverNames ?: "",
            senderAvatar = senderAvatar ?: "",
            senderName = senderName ?: "",
            updateTime = updateTime ?: "",
            unreadMessageCount = unreadMessageCount ?: "",
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OfficialBean?): Unit {
        if (value_ == null) {
            // A null bean is rejected instead of being written as JSON null; callers that need
            // null output must use the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty strings are written as "" rather than skipped, so a bean read from sparse JSON is
        // written back with all twelve keys present.
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("messagePushContent")
        stringAdapter.toJson(writer, value_.messagePushContent)
        writer.name("messagePushId")
        stringAdapter.toJson(writer, value_.messagePushId)
        writer.name("messagePushLink")
        stringAdapter.toJson(writer, value_.messagePushLink)
        writer.name("messagePushReceiver")
        stringAdapter.toJson(writer, value_.messagePushReceiver)
        writer.name("messagePushSenderId")
        stringAdapter.toJson(writer, value_.messagePushSenderId)
        writer.name("messagePushTitle")
        stringAdapter.toJson(writer, value_.messagePushTitle)
        writer.name("receiverNames")
        stringAdapter.toJson(writer, value_.receiverNames)
        writer.name("senderAvatar")
        stringAdapter.toJson(writer, value_.senderAvatar)
        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("unreadMessageCount")
        stringAdapter.toJson(writer, value_.unreadMessageCount)
        writer.endObject()
    }
}
