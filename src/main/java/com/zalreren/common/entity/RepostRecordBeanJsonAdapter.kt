/*
 * Converts RepostRecordBean to and from JSON objects with Moshi, using fifteen fixed property
 * names. fromJson matches each incoming name against the options table and reads the value through
 * one shared Int or String adapter. It also clears a mask bit for each property it finds. If every
 * property arrived, it calls the primary constructor; otherwise it calls Kotlin's defaults
 * constructor with the mask, caching that reflected constructor in constructorRef. toJson writes
 * every property under the same names and in the same order, so its output reads back through the
 * all-present path.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepostRecordBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepostRecordBean>() {
    @Volatile
    private var constructorRef: Constructor<RepostRecordBean>? = null

    /**
     * Each name's position here is the index selectName returns, so the order must stay in step
     * with the when branches and the mask bits. Position n maps to bit 1 shl n; for example,
     * repostRecordPostType at index 8 uses 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentUserFollowStatus", "endTime", "growthValue",
            "rankingLevel", "repostRecordId", "content", "repostRecordOriginalPostId",
            "repostRecordPostId", "repostRecordPostType", "repostRecordRepostPostId",
            "repostRecordUserId", "startTime", "repostUserAvatar", "repostUserNickname",
            "repostUserProfile")

    /**
     * One Int adapter is shared by all four Int properties, even though it is requested under a
     * single property's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentUserFollowStatus")

    /**
     * Likewise, one String adapter is shared by all eleven String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "endTime")

    /**
     * Yields "GeneratedJsonAdapter(RepostRecordBean)". That string is exactly 38 characters,
     * matching the builder's starting capacity.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(")
            append("RepostRecordBean")
            append(')')
        }

    /**
     * Reads one JSON object whose keys may come in any order. Unknown keys are skipped, an
     * explicit JSON null for a known key throws, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RepostRecordBean {
        // These starting values are placeholders. A property whose key never appears keeps its
        // mask bit set, so the defaults constructor ignores the 0 or null passed for it.
        var currentUserFollowStatus: Int? = 0
        var endTime: String? = null
        var growthValue: Int? = 0
        var rankingLevel: Int? = 0
        var repostRecordId: String? = null
        var content: String? = null
        var repostRecordOriginalPostId: String? = null
        var repostRecordPostId: String? = null
        var repostRecordPostType: Int? = 0
        var repostRecordRepostPostId: String? = null
        var repostRecordUserId: String? = null
        var startTime: String? = null
        var repostUserAvatar: String? = null
        var repostUserNickname: String? = null
        var repostUserProfile: String? = null
        // One bit per property; a cleared bit means the property was read from the JSON.
        var mask = -1
        // Fails unless the next token opens an object, so a JSON array or primitive never reaches
        // the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A non-null value is required. An explicit null aborts the whole read with
                    // the exception built by Util.unexpectedNull, which names the property.
                    currentUserFollowStatus = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentUserFollowStatus", "currentUserFollowStatus", reader)
                    // Clears bit 0. If this is the first key read, the mask goes from -1 to -2
                    // (0xFFFFFFFE).
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("endTime", "endTime", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    growthValue = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    repostRecordId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostRecordId", "repostRecordId", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    content = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("content", "content", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    repostRecordOriginalPostId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostRecordOriginalPostId",
                            "repostRecordOriginalPostId", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    repostRecordPostId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostRecordPostId", "repostRecordPostId", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    repostRecordPostType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostRecordPostType", "repostRecordPostType", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    repostRecordRepostPostId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostRecordRepostPostId",
                            "repostRecordRepostPostId", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    repostRecordUserId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostRecordUserId", "repostRecordUserId", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    startTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("startTime", "startTime", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    repostUserAvatar = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostUserAvatar", "repostUserAvatar", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    repostUserNickname = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostUserNickname", "repostUserNickname", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    repostUserProfile = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("repostUserProfile", "repostUserProfile", reader)
                    mask = mask and 0x4000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 15 properties were present: no defaults needed.
        if (mask == -32768) {
            // -32768 is -1 with its low 15 bits cleared (0xFFFF8000). If, say, content were
            // missing, bit 0x20 would stay set, the mask would be -32736, and control would fall
            // through to the defaults constructor. Here every cast succeeds because each branch
            // stored a non-null value.
            return RepostRecordBean(
                currentUserFollowStatus = currentUserFollowStatus as Int,
                endTime = endTime as String,
                growthValue = growthValue as Int,
                rankingLevel = rankingLevel as Int,
                repostRecordId = repostRecordId as String,
                content = content as String,
                repostRecordOriginalPostId = repostRecordOriginalPostId as String,
                repostRecordPostId = repostRecordPostId as String,
                repostRecordPostType = repostRecordPostType as Int,
                repostRecordRepostPostId = repostRecordRepostPostId as String,
                repostRecordUserId = repostRecordUserId as String,
                startTime = startTime as String,
                repostUserAvatar = repostUserAvatar as String,
                repostUserNickname = repostUserNickname as String,
                repostUserProfile = repostUserProfile as String
            )
        }
        // Otherwise use the synthetic defaults constructor, passing the mask of missing properties.
        val localConstructor: Constructor<RepostRecordBean> = this.constructorRef
                ?: RepostRecordBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments must follow the parameter types above: the 15 properties, then the mask, then
        // a null marker. Each set bit in the mask tells the constructor to replace that parameter
        // with its declared default.
        return localConstructor.newInstance(
            currentUserFollowStatus,
            endTime,
            growthValue,
            rankingLevel,
            repostRecordId,
            content,
            repostRecordOriginalPostId,
            repostRecordPostId,
            repostRecordPostType,
            repostRecordRepostPostId,
            repostRecordUserId,
            startTime,
            repostUserAvatar,
            repostUserNickname,
            repostUserProfile,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Rejects a null bean rather than writing JSON null. Otherwise it writes all 15 properties in
     * options order, including those equal to their defaults, so the output carries every key
     * fromJson looks for.
     */
    override fun toJson(writer: JsonWriter, value: RepostRecordBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentUserFollowStatus")
        intAdapter.toJson(writer, value.currentUserFollowStatus)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("growthValue")
        intAdapter.toJson(writer, value.growthValue)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value.rankingLevel)
        writer.name("repostRecordId")
        stringAdapter.toJson(writer, value.repostRecordId)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("repostRecordOriginalPostId")
        stringAdapter.toJson(writer, value.repostRecordOriginalPostId)
        writer.name("repostRecordPostId")
        stringAdapter.toJson(writer, value.repostRecordPostId)
        writer.name("repostRecordPostType")
        intAdapter.toJson(writer, value.repostRecordPostType)
        writer.name("repostRecordRepostPostId")
        stringAdapter.toJson(writer, value.repostRecordRepostPostId)
        writer.name("repostRecordUserId")
        stringAdapter.toJson(writer, value.repostRecordUserId)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("repostUserAvatar")
        stringAdapter.toJson(writer, value.repostUserAvatar)
        writer.name("repostUserNickname")
        stringAdapter.toJson(writer, value.repostUserNickname)
        writer.name("repostUserProfile")
        stringAdapter.toJson(writer, value.repostUserProfile)
        writer.endObject()
    }
}
