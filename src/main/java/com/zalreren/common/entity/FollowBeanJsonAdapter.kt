/*
 * Converts FollowBean objects to and from JSON objects with 17 named properties through Moshi.
 * fromJson matches each name against options, reads its value with one of three shared delegate
 * adapters and clears that property's bit in a mask. When every property was seen, it calls the
 * constructor directly. Otherwise it looks up Kotlin's default-arguments constructor once, caches
 * it in constructorRef, and passes the mask so that unread parameters take their declared
 * defaults. toJson writes the same 17 names in the same order as options. Only constructorRef
 * changes after construction; the other fields are fixed.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi is used only while the fields are initialised to obtain the delegate adapters and is not
 * kept.
 */
class FollowBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowBean>() {
    /**
     * A name's index in this list is what selectName returns and what fromJson's when branches on,
     * and it is also the bit that branch clears (index i clears 1 shl i), so reordering the names
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "followId",
            "followTargetAvatar", "followTargetFavorite", "followTargetId", "followTargetName",
            "followTargetNickname", "followTargetProfile", "followTargetStatus", "followTargetType",
            "rankingLevel", "followUserId", "updateTime", "topicTag", "followTargetFansCount",
            "partNumber", "growthValue")

    /**
     * One adapter serves all eleven String properties; the name passed is that of the first one.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    /**
     * Shared by the four Int properties: followTargetStatus, followTargetType, rankingLevel and
     * growthValue.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "followTargetStatus")

    /**
     * Shared by the two Long properties, followTargetFansCount and partNumber.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "followTargetFansCount")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FollowBean").append(')')
    }

    /**
     * Lazily filled cache of the reflective constructor; volatile so a value written by one thread
     * is seen by others, and concurrent first calls at worst each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FollowBean>? = null

    override fun fromJson(reader: JsonReader): FollowBean {
        // A set bit marks a parameter that was not read and takes its default value
        var mask = -1
        // These zeros are only placeholders: a property left unread keeps its mask bit set, and
        // the default-arguments constructor then substitutes the declared default for whatever
        // value is passed.
        var followTargetStatus: Int? = 0
        var followTargetType: Int? = 0
        var rankingLevel: Int? = 0
        var followTargetFansCount: Long? = 0L
        var partNumber: Long? = 0L
        var growthValue: Int? = 0
        // The null strings likewise reach newInstance only with their bit still set, so the
        // constructor replaces them with defaults.
        var createTime: String? = null
        var followId: String? = null
        var followTargetAvatar: String? = null
        var followTargetFavorite: String? = null
        var followTargetId: String? = null
        var followTargetName: String? = null
        var followTargetNickname: String? = null
        var followTargetProfile: String? = null
        var followUserId: String? = null
        var updateTime: String? = null
        var topicTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options return -1 and are skipped together with their whole
                    // value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default, so
                    // an absent key and a null key are treated differently.
                    createTime = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("createTime", "createTime", reader)
                    // 0xffffffff.toInt() - 1 is 0xfffffffe, which clears bit 0 and leaves the
                    // rest. A repeated key overwrites the earlier value and clears an
                    // already-clear bit, which changes nothing.
                    mask = mask and (0xffffffff.toInt() - 0x00000001.toInt())
                }
                1 -> {
                    followId = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followId", "followId", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000002.toInt())
                }
                2 -> {
                    followTargetAvatar = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetAvatar", "followTargetAvatar", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000004.toInt())
                }
                3 -> {
                    followTargetFavorite = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("followTargetFavorite", "followTargetFavorite", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000008.toInt())
                }
                4 -> {
                    followTargetId = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetId", "followTargetId", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000010.toInt())
                }
                5 -> {
                    followTargetName = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetName", "followTargetName", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000020.toInt())
                }
                6 -> {
                    followTargetNickname = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetNickname", "followTargetNickname", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000040.toInt())
                }
                7 -> {
                    followTargetProfile = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetProfile", "followTargetProfile", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000080.toInt())
                }
                8 -> {
                    followTargetStatus = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetStatus", "followTargetStatus", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000100.toInt())
                }
                9 -> {
                    followTargetType = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetType", "followTargetType", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000200.toInt())
                }
                10 -> {
                    rankingLevel = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000400.toInt())
                }
                11 -> {
                    followUserId = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followUserId", "followUserId", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00000800.toInt())
                }
                12 -> {
                    updateTime = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00001000.toInt())
                }
                13 -> {
                    topicTag = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("topicTag", "topicTag", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00002000.toInt())
                }
                14 -> {
                    followTargetFansCount = this.longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followTargetFansCount", "followTargetFansCount", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00004000.toInt())
                }
                15 -> {
                    partNumber = this.longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("partNumber", "partNumber", reader)
                    mask = mask and (0xffffffff.toInt() - 0x00008000.toInt())
                }
                16 -> {
                    growthValue = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("growthValue", "growthValue", reader)
                    // Bit 16 is the highest one cleared, so bits 17–31 always stay set.
                    mask = mask and (0xffffffff.toInt() - 0x00010000.toInt())
                }
            }
        }
        reader.endObject()
        // All 17 JSON properties were present
        if (mask == 0xfffe0000.toInt()) {
            // 0xfffe0000 is -1 with bits 0–16 cleared, so each local was assigned a non-null
            // value, the !! cannot fail, and the plain constructor runs without reflection.
            return FollowBean(
                createTime = createTime!!,
                followId = followId!!,
                followTargetAvatar = followTargetAvatar!!,
                followTargetFavorite = followTargetFavorite!!,
                followTargetId = followTargetId!!,
                followTargetName = followTargetName!!,
                followTargetNickname = followTargetNickname!!,
                followTargetProfile = followTargetProfile!!,
                followTargetStatus = followTargetStatus!!,
                followTargetType = followTargetType!!,
                rankingLevel = rankingLevel!!,
                followUserId = followUserId!!,
                updateTime = updateTime!!,
                topicTag = topicTag!!,
                followTargetFansCount = followTargetFansCount!!,
                partNumber = partNumber!!,
                growthValue = growthValue!!
            )
        } else {
            // The volatile field is read once into a local so that the null check and the later
            // use see the same value.
            var localConstructor: Constructor<FollowBean>? = this.constructorRef
            if (localConstructor == null) {
                // This type list must match FollowBean's default-arguments constructor: the 17
                // properties in constructor order, a Boolean, the Int mask and the marker. If
                // FollowBean's parameters change, both this list and the newInstance arguments
                // must follow, or the lookup throws.
                localConstructor = FollowBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached so that only the first partial object pays for the reflective lookup.
                this.constructorRef = localConstructor
            }
            // Example: with only followId and growthValue present, mask is -1 & ~0x2 & ~0x10000 =
            // 0xfffefffd. Bits 0 and 16 take the parsed values, and every other parameter,
            // including the Boolean at bit 17, takes its default, so the false passed here is
            // ignored. The trailing null fills the marker slot.
            val createTime1 = localConstructor!!.newInstance(
                createTime,
                followId,
                followTargetAvatar,
                followTargetFavorite,
                followTargetId,
                followTargetName,
                followTargetNickname,
                followTargetProfile,
                followTargetStatus,
                followTargetType,
                rankingLevel,
                followUserId,
                updateTime,
                topicTag,
                followTargetFansCount,
                partNumber,
                growthValue,
                false,
                mask,
                null
            )
            return createTime1
        }
    }

    override fun toJson(writer: JsonWriter, `value`: FollowBean?) {
        // A null value is rejected; writing nullable values requires wrapping this adapter with
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 17 names are always written, default values included, in the same order as options;
        // no other property is written.
        writer.beginObject()
        writer.name("createTime")
        this.stringAdapter.toJson(writer, `value`.createTime)
        writer.name("followId")
        this.stringAdapter.toJson(writer, `value`.followId)
        writer.name("followTargetAvatar")
        this.stringAdapter.toJson(writer, `value`.followTargetAvatar)
        writer.name("followTargetFavorite")
        this.stringAdapter.toJson(writer, `value`.followTargetFavorite)
        writer.name("followTargetId")
        this.stringAdapter.toJson(writer, `value`.followTargetId)
        writer.name("followTargetName")
        this.stringAdapter.toJson(writer, `value`.followTargetName)
        writer.name("followTargetNickname")
        this.stringAdapter.toJson(writer, `value`.followTargetNickname)
        writer.name("followTargetProfile")
        this.stringAdapter.toJson(writer, `value`.followTargetProfile)
        writer.name("followTargetStatus")
        this.intAdapter.toJson(writer, `value`.followTargetStatus)
        writer.name("followTargetType")
        this.intAdapter.toJson(writer, `value`.followTargetType)
        writer.name("rankingLevel")
        this.intAdapter.toJson(writer, `value`.rankingLevel)
        writer.name("followUserId")
        this.stringAdapter.toJson(writer, `value`.followUserId)
        writer.name("updateTime")
        this.stringAdapter.toJson(writer, `value`.updateTime)
        writer.name("topicTag")
        this.stringAdapter.toJson(writer, `value`.topicTag)
        writer.name("followTargetFansCount")
        this.longAdapter.toJson(writer, `value`.followTargetFansCount)
        writer.name("partNumber")
        this.longAdapter.toJson(writer, `value`.partNumber)
        writer.name("growthValue")
        this.intAdapter.toJson(writer, `value`.growthValue)
        writer.endObject()
    }
}
