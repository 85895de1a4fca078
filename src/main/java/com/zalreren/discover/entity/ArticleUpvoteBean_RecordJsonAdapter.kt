/*
 * Converts one upvote record between JSON and ArticleUpvoteBean.Record. fromJson reads the twelve
 * properties in any order and tracks in mask0 which of the six properties with constructor
 * defaults (createTime, isDeleted, updateTime, upvoteId, upvoteTargetId, upvoteTargetType)
 * appeared. When all six appeared it calls the constructor directly; otherwise it calls the Kotlin
 * defaults constructor by reflection, so the absent ones take their defaults. The other six
 * properties are required on both paths. toJson writes every property, defaulted ones included, in
 * a fixed order.
 */
package com.zalreren.discover.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleUpvoteBean_RecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleUpvoteBean.Record>() {
    /**
     * Each name's index is what selectName returns for its branch; for the defaulted properties it
     * also equals the constructor parameter position whose bit that branch clears, e.g. isDeleted
     * is index 3 and clears bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "currentUserFollowStatus", "growthValue", "isDeleted", "updateTime", "upvoteId", "upvoteTargetId", "upvoteTargetType", "upvoteUserAvatar", "upvoteUserId", "upvoteUserNickname", "upvoteUserProfile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * Shared by currentUserFollowStatus and growthValue, the only Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentUserFollowStatus")

    @Volatile
    private var constructorRef: Constructor<ArticleUpvoteBean.Record>? = null

    /**
     * 46 is the length of the built text: 21 characters before the name, 24 for
     * "ArticleUpvoteBean.Record" and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ArticleUpvoteBean.Record").append(')') }

    override fun fromJson(reader: JsonReader): ArticleUpvoteBean.Record {
        var createTime: String? = null
        var currentUserFollowStatus: Int? = null
        var growthValue: Int? = null
        var isDeleted: String? = null
        var updateTime: String? = null
        var upvoteId: String? = null
        var upvoteTargetId: String? = null
        var upvoteTargetType: String? = null
        var upvoteUserAvatar: String? = null
        var upvoteUserId: String? = null
        var upvoteUserNickname: String? = null
        var upvoteUserProfile: String? = null
        // mask0 starts with all 32 bits set, meaning every parameter takes its default; each
        // defaulted property that is read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws before the bit is cleared, so a cleared bit always goes
                    // with a non-null value, which is what lets the direct branch below cast with
                    // as String.
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // currentUserFollowStatus and growthValue have no default, so they clear no
                    // bit and are checked only with missingProperty when the record is built.
                    currentUserFollowStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUserFollowStatus", "currentUserFollowStatus", reader)
                }
                2 -> {
                    growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
                }
                3 -> {
                    isDeleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    upvoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteId", "upvoteId", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    upvoteTargetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteTargetId", "upvoteTargetId", reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    upvoteTargetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteTargetType", "upvoteTargetType", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // The four upvoteUser properties are required like the Int ones and take no
                    // part in the mask.
                    upvoteUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserAvatar", "upvoteUserAvatar", reader)
                }
                9 -> {
                    upvoteUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserId", "upvoteUserId", reader)
                }
                10 -> {
                    upvoteUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserNickname", "upvoteUserNickname", reader)
                }
                11 -> {
                    upvoteUserProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserProfile", "upvoteUserProfile", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, nested containers included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff06 is the start value with bits 0, 3, 4, 5, 6 and 7 cleared (0xff without those
        // bits leaves 0x06), so this branch runs only when all six defaulted properties were read.
        // A record lacking only isDeleted keeps bit 3, gives 0xffffff0e and takes the reflective
        // branch.
        if (mask0 == 0xffffff06.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticleUpvoteBean.Record(
                createTime = createTime as String,
                currentUserFollowStatus = currentUserFollowStatus ?: throw Util.missingProperty("currentUserFollowStatus", "currentUserFollowStatus", reader),
                growthValue = growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
                isDeleted = isDeleted as String,
                updateTime = updateTime as String,
                upvoteId = upvoteId as String,
                upvoteTargetId = upvoteTargetId as String,
                upvoteTargetType = upvoteTargetType as String,
                upvoteUserAvatar = upvoteUserAvatar ?: throw Util.missingProperty("upvoteUserAvatar", "upvoteUserAvatar", reader),
                upvoteUserId = upvoteUserId ?: throw Util.missingProperty("upvoteUserId", "upvoteUserId", reader),
                upvoteUserNickname = upvoteUserNickname ?: throw Util.missingProperty("upvoteUserNickname", "upvoteUserNickname", reader),
                upvoteUserProfile = upvoteUserProfile ?: throw Util.missingProperty("upvoteUserProfile", "upvoteUserProfile", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleUpvoteBean.Record> = this.constructorRef ?: ArticleUpvoteBean.Record::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The reflected signature lists the twelve property types, an Int for the mask and the
            // defaults marker class, so it must follow every change to Record's constructor. Here
            // an absent defaulted property is passed as null and replaced by its default because
            // its bit in mask0 is still set, while an absent required property still throws
            // missingProperty before the call.
            return localConstructor.newInstance(
                createTime,
                currentUserFollowStatus ?: throw Util.missingProperty("currentUserFollowStatus", "currentUserFollowStatus", reader),
                growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
                isDeleted,
                updateTime,
                upvoteId,
                upvoteTargetId,
                upvoteTargetType,
                upvoteUserAvatar ?: throw Util.missingProperty("upvoteUserAvatar", "upvoteUserAvatar", reader),
                upvoteUserId ?: throw Util.missingProperty("upvoteUserId", "upvoteUserId", reader),
                upvoteUserNickname ?: throw Util.missingProperty("upvoteUserNickname", "upvoteUserNickname", reader),
                upvoteUserProfile ?: throw Util.missingProperty("upvoteUserProfile", "upvoteUserProfile", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleUpvoteBean.Record?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted values are written like any other, so the output always carries all twelve
        // names.
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("currentUserFollowStatus")
        intAdapter.toJson(writer, value_.currentUserFollowStatus)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("upvoteId")
        stringAdapter.toJson(writer, value_.upvoteId)
        writer.name("upvoteTargetId")
        stringAdapter.toJson(writer, value_.upvoteTargetId)
        writer.name("upvoteTargetType")
        stringAdapter.toJson(writer, value_.upvoteTargetType)
        writer.name("upvoteUserAvatar")
        stringAdapter.toJson(writer, value_.upvoteUserAvatar)
        writer.name("upvoteUserId")
        stringAdapter.toJson(writer, value_.upvoteUserId)
        writer.name("upvoteUserNickname")
        stringAdapter.toJson(writer, value_.upvoteUserNickname)
        writer.name("upvoteUserProfile")
        stringAdapter.toJson(writer, value_.upvoteUserProfile)
        writer.endObject()
    }
}
