/*
 * Converts UserRankBean to and from JSON objects with Moshi, reading or writing nine keys through
 * three shared delegate adapters for Long, Int and String values. fromJson matches each key
 * against a prebuilt option list, keeps the values it reads in locals and records in a bit mask
 * which keys arrived. When all nine arrived it calls the primary constructor; otherwise it uses a
 * default-filling constructor, found by reflection and cached in a volatile field. toJson writes
 * every property under its JSON key in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class UserRankBeanJsonAdapter(moshi: Moshi): JsonAdapter<UserRankBean>() {

    /**
     * Key order fixes the indexes selectName returns, so each when branch in fromJson must keep
     * the same position; the JSON key ifollowed feeds the isFollow property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("approvalCount","growthValue","ifollowed","rankingLevel","userAvatar","userId","userName","userProfile","userNickname")

    /**
     * Shared by both Long properties, although the name given here is only approvalCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "approvalCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isFollow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userAvatar")

    /**
     * Filled on the first fromJson call that meets a missing key; volatile so a constructor stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef:Constructor<UserRankBean>? = null
    override fun fromJson(reader: JsonReader): UserRankBean {
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        // Start values do not matter when a key is absent, because that mask bit stays set and the
        // synthetic constructor substitutes its own default for that argument.
        var approvalCount: Long? = 0L
        var growthValue: Long? = 0L
        var isFollow: Int? = 0
        var rankingLevel: Int? = 0
        var userAvatar: String? = null
        var userId: String? = null
        var userName: String? = null
        var userProfile: String? = null
        var userNickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of being stored; a repeated key overwrites
                    // the earlier value.
                    approvalCount = longAdapter.fromJson(reader)
                    if (approvalCount == null) {
                        throw Util.unexpectedNull("approvalCount", "approvalCount", reader)
                    }
                    // Clearing bit 0 records that approvalCount arrived; the branches below clear
                    // bits 1 through 8 the same way.
                    mask = mask and 1.inv()
                }
                1 -> {
                    growthValue = longAdapter.fromJson(reader)
                    if (growthValue == null) {
                        throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    }

                    mask = mask and 2.inv()
                }
                2 -> {
                    isFollow = intAdapter.fromJson(reader)
                    if (isFollow == null) {
                        throw Util.unexpectedNull("isFollow", "ifollowed", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    rankingLevel = intAdapter.fromJson(reader)
                    if (rankingLevel == null) {
                        throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                    if (userAvatar == null) {
                        throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw Util.unexpectedNull("userName", "userName", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    userProfile = stringAdapter.fromJson(reader)
                    if (userProfile == null) {
                        throw Util.unexpectedNull("userProfile", "userProfile", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    userNickname = stringAdapter.fromJson(reader)
                    if (userNickname == null) {
                        throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    }
                    mask = mask and 256.inv()
                }
            }
        }

        reader.endObject()
        // All nine bits cleared leaves -1 with its low nine bits zero, which is -512; if only
        // userProfile were missing, bit 7 stays set and mask is -384, taking the reflective path.
        return if (mask == -512) {
            UserRankBean(approvalCount!!, growthValue!!, isFollow!!, rankingLevel!!, userAvatar as String, userId as String, userName as String, userProfile as String, userNickname as String)
        } else {
            // Some properties are missing: use the synthetic constructor that fills in their defaults
            var localConstructor: Constructor<UserRankBean>?
            if (this.constructorRef.also { localConstructor = it } == null) {
                // The parameter list mirrors the nine properties, followed by the int mask and the
                // marker type, the shape Kotlin gives a constructor with default arguments.
                localConstructor = UserRankBean::class.java.getDeclaredConstructor(Long::class.java, Long::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor!!.newInstance(approvalCount, growthValue, isFollow, rankingLevel, userAvatar, userId, userName, userProfile, userNickname, mask, null)


        }
    }

    override fun toJson(writer: JsonWriter, value_: UserRankBean?) {
        // A null value throws here rather than being written as JSON null, as the message says.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("approvalCount")
        longAdapter.toJson(writer, value_!!.approvalCount)
        writer.name("growthValue")
        longAdapter.toJson(writer, value_!!.growthValue)
        // isFollow goes out under ifollowed, matching the key fromJson reads.
        writer.name("ifollowed")
        intAdapter.toJson(writer, value_!!.isFollow)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_!!.rankingLevel)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_!!.userAvatar)
        writer.name("userId")
        stringAdapter.toJson(writer, value_!!.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value_!!.userName)
        writer.name("userProfile")
        stringAdapter.toJson(writer, value_!!.userProfile)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_!!.userNickname)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the resulting GeneratedJsonAdapter(UserRankBean)
        // text.
        val description = StringBuilder(34).append("GeneratedJsonAdapter(").append("UserRankBean").append(')').toString()
        return description
    }
}
