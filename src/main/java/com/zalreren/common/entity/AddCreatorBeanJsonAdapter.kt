/*
 * Converts JSON objects to AddCreatorBean values and back with Moshi's streaming reader and
 * writer. fromJson matches each key to an index in options, reads the value with the shared String
 * or Int adapter, and clears that index's bit in a mask. If all seven keys were seen it calls the
 * primary constructor; otherwise it calls a reflectively found constructor that takes the mask.
 * toJson writes all seven properties under the same keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class AddCreatorBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCreatorBean>() {
    /**
     * Each key's position is the index selectName returns, and index i owns bit 1 shl i of the
     * mask, so reordering this list means renumbering both the when branches and the bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creatorApplicationId",
        "creatorApplicationImage",
        "creatorApplicationRefusalReason",
        "creatorApplicationStatus",
        "creatorApplicationSelfRecommendation",
        "creatorApplicationUserId",
        "userNickname"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "creatorApplicationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

    /**
     * Caches the mask-taking constructor after its first reflective lookup; if two threads race,
     * each looks up the same constructor and stores it.
     */
    @Volatile
    private var constructorRef: Constructor<AddCreatorBean>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddCreatorBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AddCreatorBean {
        var creatorApplicationId: String? = null
        var creatorApplicationImage: String? = null
        var creatorApplicationRefusalReason: String? = null
        // Starts at 0 rather than null because, when the key is absent, this value still fills a
        // primitive int parameter in newInstance, and null cannot be unboxed there.
        var creatorApplicationStatus: Int? = 0
        var creatorApplicationSelfRecommendation: String? = null
        var creatorApplicationUserId: String? = null
        var userNickname: String? = null
        // All bits start set, and reading key i clears bit i. Example: with only
        // creatorApplicationId and userNickname present, -1 and 1.inv() and 64.inv() gives
        // 0xffffffbe, leaving bits 1 to 5 set for the five missing parameters.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of counting as an absent key; a
                    // repeated key overwrites the earlier value and clears the same bit again.
                    creatorApplicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorApplicationId", "creatorApplicationId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    creatorApplicationImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorApplicationImage", "creatorApplicationImage", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // The property is reason but the JSON key is creatorApplicationRefusalReason,
                    // so the error names both; the status branch below differs the same way.
                    creatorApplicationRefusalReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "creatorApplicationRefusalReason", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    creatorApplicationStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "creatorApplicationStatus", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    creatorApplicationSelfRecommendation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorApplicationSelfRecommendation", "creatorApplicationSelfRecommendation", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    creatorApplicationUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorApplicationUserId", "creatorApplicationUserId", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields were read: use the primary constructor directly.
        if (mask == 0xffffff80.toInt()) {
            // The casts hold because 0xffffff80 means all seven low bits were cleared, so every
            // variable came from a non-null read.
            return AddCreatorBean(
                creatorApplicationId = creatorApplicationId as String,
                creatorApplicationImage = creatorApplicationImage as String,
                reason = creatorApplicationRefusalReason as String,
                status = creatorApplicationStatus as Int,
                creatorApplicationSelfRecommendation = creatorApplicationSelfRecommendation as String,
                creatorApplicationUserId = creatorApplicationUserId as String,
                userNickname = userNickname as String
            )
        } else {
            val localConstructorRef = constructorRef
            return (if (localConstructorRef == null) {
                // The parameters are the seven property types in order, then the Int mask and the
                // default-constructor marker. Per Kotlin's convention, each set mask bit makes
                // that parameter take its declared default, and null fills the marker.
                val constructorRef1: Constructor<AddCreatorBean> = AddCreatorBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef1

                constructorRef1
            } else {
                localConstructorRef
            }).newInstance(
                creatorApplicationId,
                creatorApplicationImage,
                creatorApplicationRefusalReason,
                creatorApplicationStatus,
                creatorApplicationSelfRecommendation,
                creatorApplicationUserId,
                userNickname,
                mask,
                null
            )
        }
    }

    /**
     * Null is refused rather than written as JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: AddCreatorBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is written, defaults included, under the keys in options, so reading this
        // output back takes the all-fields path.
        writer.name("creatorApplicationId")

        stringAdapter.toJson(writer, value_.creatorApplicationId)
        writer.name("creatorApplicationImage")

        stringAdapter.toJson(writer, value_.creatorApplicationImage)
        writer.name("creatorApplicationRefusalReason")

        stringAdapter.toJson(writer, value_.reason)
        writer.name("creatorApplicationStatus")

        intAdapter.toJson(writer, value_.status)
        writer.name("creatorApplicationSelfRecommendation")

        stringAdapter.toJson(writer, value_.creatorApplicationSelfRecommendation)
        writer.name("creatorApplicationUserId")

        stringAdapter.toJson(writer, value_.creatorApplicationUserId)
        writer.name("userNickname")

        stringAdapter.toJson(writer, value_.userNickname)
        writer.endObject()
    }
}
