/*
 * Converts BadgeBean to and from JSON objects through Moshi. fromJson reads keys in any order and
 * hands each value to one of three child adapters. It also records in a bitmask which of the five
 * properties appeared. When all five appear it calls the primary constructor; otherwise it calls,
 * through reflection, a constructor that takes that mask and fills the absent properties with
 * their declared defaults. toJson writes all five properties in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BadgeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeBean>() {
    /**
     * Positions in this list are the numbers matched in fromJson's when, so reordering names means
     * renumbering the branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badgeGetCount",
        "badgePage", "userAvatar", "userNickname", "rankingLevel")

    /**
     * Shared by both Int properties, badgeGetCount and rankingLevel.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "badgeGetCount")

    private val pageBeanOfBadgePageBeanAdapter: JsonAdapter<PageBean<BadgePageBean>> =
        moshi.adapter(Types.newParameterizedType(PageBean::class.java, BadgePageBean::class.java),
            emptySet(), "badgePage")

    /**
     * Shared by both String properties, userAvatar and userNickname.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userAvatar")

    /**
     * Looked up on first use and then cached; volatile so a constructor stored by one thread is
     * seen by others, and a race only makes two threads look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BadgeBean>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BadgeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): BadgeBean {
        // Int locals start at 0, not null, so that when absent they still pass a non-null box to
        // newInstance, whose primitive parameters reject null; the mask makes the constructor use
        // the defaults instead.
        var badgeGetCount: Int? = 0
        var rankingLevel: Int? = 0
        var badgePage: PageBean<BadgePageBean>? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        // Bit i is cleared once property i has been read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, or -1 for an unlisted name, which falls to
            // the else branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is an error, not a request for the default.
                    badgeGetCount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("badgeGetCount", "badgeGetCount", reader)
                    // Clears bit 0; e.g. after reading badgeGetCount, mask0 goes from -1
                    // (0xffffffff) to 0xfffffffe.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    badgePage = pageBeanOfBadgePageBeanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("badgePage", "badgePage", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userNickname = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                else -> {
                    // Keys outside options are consumed and ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every property was read; e.g. JSON
        // holding only badgeGetCount and userAvatar leaves mask0 at 0xfffffffa, and the else
        // branch runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            // The !! checks cannot fail here, because each local got a non-null value when its bit
            // was cleared.
            BadgeBean(
                badgeGetCount = badgeGetCount!!,
                badgePage = badgePage!!,
                userAvatar = userAvatar!!,
                userNickname = userNickname!!,
                rankingLevel = rankingLevel!!
            )
        } else {
            // Parameters are the five property types, then an Int mask whose set bits select
            // defaults, then a marker parameter.
            val localConstructor: Constructor<BadgeBean> = this.constructorRef ?:
            BadgeBean::class.java.getDeclaredConstructor(Int::class.java,
                    PageBean::class.java, String::class.java, String::class.java,
                    Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Null goes to the marker parameter; absent properties arrive as null or 0 and are
            // replaced by defaults because their mask bits are still set.
            localConstructor.newInstance(
                badgeGetCount,
                badgePage,
                userAvatar,
                userNickname,
                rankingLevel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: BadgeBean?) {
        if (value_ == null) {
            // Null input is rejected; callers that need nulls must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five properties are always written, defaults included, so reading the output back
        // takes the primary-constructor path.
        writer.beginObject()
        writer.name("badgeGetCount")
        intAdapter.toJson(writer, value_.badgeGetCount)
        writer.name("badgePage")
        pageBeanOfBadgePageBeanAdapter.toJson(writer, value_.badgePage)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.endObject()
    }
}
