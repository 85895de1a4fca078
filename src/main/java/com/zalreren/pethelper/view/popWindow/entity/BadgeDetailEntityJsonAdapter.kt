/*
 * Converts BadgeDetailEntity to and from JSON objects with Moshi. Reading matches each key by
 * index against a fixed option table, parses the value with a shared String or Int adapter, and
 * keeps it in a nullable local. The entity is built only after the object closes, so an absent key
 * raises a missing-property error and an explicit null raises an unexpected-null error. Writing
 * always emits all five keys in declaration order.
 */
package com.zalreren.pethelper.view.popWindow.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [BadgeDetailEntity]
 */
class BadgeDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeDetailEntity>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson rely on this
     * exact key order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("badgeId",
            "userBadgeIsWear", "userBadgeReceiveStatus", "badgeName", "badgeImage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "badgeId")

    /**
     * One adapter serves both Int fields, and the primitive int class is requested because neither
     * field is nullable.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userBadgeIsWear")

    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(").append("BadgeDetailEntity").append(')').toString()

    override fun fromJson(reader: JsonReader): BadgeDetailEntity {
        var badgeId: String? = null
        var userBadgeIsWear: Int? = null
        var userBadgeReceiveStatus: Int? = null
        var badgeName: String? = null
        var badgeImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in the table, so its name and value are
                    // both skipped and unknown keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, each later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> badgeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeId", "badgeId", reader)
                1 -> userBadgeIsWear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userBadgeIsWear", "userBadgeIsWear", reader)
                2 -> userBadgeReceiveStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userBadgeReceiveStatus", "userBadgeReceiveStatus", reader)
                3 -> badgeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeName", "badgeName", reader)
                4 -> badgeImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeImage", "badgeImage", reader)
            }
        }
        reader.endObject()
        // For example, {"badgeId":"a","badgeName":"b"} arrives here with userBadgeIsWear still
        // null, so missingProperty is thrown and no entity is built.
        return BadgeDetailEntity(
            badgeId = badgeId ?: throw Util.missingProperty("badgeId", "badgeId", reader),
            userBadgeIsWear = userBadgeIsWear ?: throw Util.missingProperty("userBadgeIsWear", "userBadgeIsWear", reader),
            userBadgeReceiveStatus = userBadgeReceiveStatus ?: throw Util.missingProperty("userBadgeReceiveStatus", "userBadgeReceiveStatus", reader),
            badgeName = badgeName ?: throw Util.missingProperty("badgeName", "badgeName", reader),
            badgeImage = badgeImage ?: throw Util.missingProperty("badgeImage", "badgeImage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BadgeDetailEntity?) {
        if (value_ == null) {
            // A null entity is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badgeId")
        stringAdapter.toJson(writer, value_.badgeId)
        writer.name("userBadgeIsWear")
        intAdapter.toJson(writer, value_.userBadgeIsWear)
        writer.name("userBadgeReceiveStatus")
        intAdapter.toJson(writer, value_.userBadgeReceiveStatus)
        writer.name("badgeName")
        stringAdapter.toJson(writer, value_.badgeName)
        writer.name("badgeImage")
        stringAdapter.toJson(writer, value_.badgeImage)
        writer.endObject()
    }
}
