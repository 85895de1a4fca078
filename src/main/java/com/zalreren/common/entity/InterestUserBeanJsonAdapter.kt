/*
 * Converts InterestUserBean to and from JSON objects with Moshi, using separate Int, String and
 * Boolean adapters for its six properties. fromJson matches names against the options table, reads
 * each known value with the matching adapter and clears one mask bit per property found. If any
 * property was absent, it calls a cached reflective defaults constructor so that the bean's
 * declared defaults fill the gaps. toJson writes all six names back in options order, including
 * isFollowThis.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class InterestUserBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterestUserBean>() {
    @Volatile
    private var constructorRef: Constructor<InterestUserBean>? = null

    /**
     * Index order is significant: it maps each name to a when branch in fromJson and to mask bit 1
     * shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isFollow", "userAvatar",
            "userId", "userNickname", "rankingLevel", "isFollowThis")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "isFollow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userAvatar")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFollowThis")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("InterestUserBean").append(')') }

    /**
     * The locals start at 0, null or false, but these starting values never reach the bean. A
     * property missing from the JSON leaves its mask bit set, and the defaults constructor then
     * uses the declared default instead. An explicit JSON null throws through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): InterestUserBean {
        var isFollow: Int? = 0
        var userAvatar: String? = null
        var userId: String? = null
        var userNickname: String? = null
        var rankingLevel: Int? = 0
        var isFollowThis: Boolean? = false
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow", "isFollow", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isFollowThis = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowThis", "isFollowThis",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so this branch runs only when all six names
        // appeared.
        if (mask0 == -64) {
            return InterestUserBean(
                    isFollow = isFollow as Int,
                    userAvatar = userAvatar as String,
                    userId = userId as String,
                    userNickname = userNickname as String,
                    rankingLevel = rankingLevel as Int,
                    isFollowThis = isFollowThis as Boolean
            )
        }
        // Some properties were missing: use the defaults constructor.
        val localConstructor: Constructor<InterestUserBean> = this.constructorRef
                ?: InterestUserBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: an object holding only userId clears bit 4, giving mask0 = -5. The bits for the
        // other five properties stay set, so those five take the constructor's defaults while
        // userId keeps the parsed value.
        return localConstructor.newInstance(
                isFollow,
                userAvatar,
                userId,
                userNickname,
                rankingLevel,
                isFollowThis,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Emits all six properties with their adapters in options order; a null bean throws unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InterestUserBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isFollow")
        intAdapter.toJson(writer, value_.isFollow)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("isFollowThis")
        booleanAdapter.toJson(writer, value_.isFollowThis)
        writer.endObject()
    }
}
