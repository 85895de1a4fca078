package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageUnReadBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageUnReadBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messageCommentCount",
            "messageReplyCount", "messageInviteCount", "messageUpvoteCount", "messageFavoriteCount",
            "messageOfficialCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "messageCommentCount")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MessageUnReadBean").append(')') }

    override fun fromJson(reader: JsonReader): MessageUnReadBean {
        // A missing key keeps its empty default; a JSON null becomes null.
        val values = arrayOfNulls<String>(6)
        val present = BooleanArray(6)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    values[index] = nullableStringAdapter.fromJson(reader)
                    present[index] = true
                }
            }
        }
        reader.endObject()
        fun value(i: Int) = if (present[i]) values[i] else ""
        return MessageUnReadBean(value(0), value(1), value(2), value(3), value(4), value(5))
    }

    override fun toJson(writer: JsonWriter, value_: MessageUnReadBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageCommentCount")
        nullableStringAdapter.toJson(writer, value_.messageCommentCount)
        writer.name("messageReplyCount")
        nullableStringAdapter.toJson(writer, value_.messageReplyCount)
        writer.name("messageInviteCount")
        nullableStringAdapter.toJson(writer, value_.messageInviteCount)
        writer.name("messageUpvoteCount")
        nullableStringAdapter.toJson(writer, value_.messageUpvoteCount)
        writer.name("messageFavoriteCount")
        nullableStringAdapter.toJson(writer, value_.messageFavoriteCount)
        writer.name("messageOfficialCount")
        nullableStringAdapter.toJson(writer, value_.messageOfficialCount)
        writer.endObject()
    }
}
