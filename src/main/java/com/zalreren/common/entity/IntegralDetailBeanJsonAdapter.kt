/*
 * Converts IntegralDetailBean to and from JSON objects with Moshi, treating all nine properties as
 * strings. fromJson walks the object's names through one options table, reads each known value
 * with a single String adapter and records in a bit mask which properties appeared. The mask then
 * decides between the plain constructor and a reflectively found defaults constructor, which is
 * cached in a field. toJson writes the same nine names back in a fixed order. The options order,
 * the mask bits and the constructor argument order must all stay aligned.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class IntegralDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntegralDetailBean>() {
    @Volatile
    private var constructorRef: Constructor<IntegralDetailBean>? = null

    /**
     * selectName returns a name's index in this list, so the order here fixes which when branch in
     * fromJson handles each property and which mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pointsRecordConfigId",
            "pointsRecordId", "pointsRecordUserId", "pointsRecordValue", "pointsValueSource",
            "userName", "userNickname", "updateTime", "createTime")

    /**
     * One non-null String adapter, obtained once from moshi, is reused for all nine properties in
     * both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pointsRecordConfigId")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("IntegralDetailBean").append(')') }

    /**
     * A JSON null for any known property throws through Util.unexpectedNull instead of falling
     * back to a default. Unknown names are skipped, and a repeated name overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): IntegralDetailBean {
        var pointsRecordConfigId: String? = null
        var pointsRecordId: String? = null
        var pointsRecordUserId: String? = null
        var pointsRecordValue: String? = null
        var pointsValueSource: String? = null
        var userName: String? = null
        var userNickname: String? = null
        var updateTime: String? = null
        var createTime: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pointsRecordConfigId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pointsRecordConfigId", "pointsRecordConfigId",
                            reader)
                    // Bit values 1, 2, 4 … 0x100 match options indexes 0 to 8; clearing a bit
                    // records that this property was present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pointsRecordId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pointsRecordId",
                            "pointsRecordId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pointsRecordUserId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pointsRecordUserId",
                            "pointsRecordUserId", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pointsRecordValue = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pointsRecordValue",
                            "pointsRecordValue", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    pointsValueSource = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pointsValueSource",
                            "pointsValueSource", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    userName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userName",
                            "userName", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    userNickname = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userNickname",
                            "userNickname", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    updateTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("updateTime",
                            "updateTime", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    createTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createTime",
                            "createTime", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all nine bits cleared, mask0 is -1 with its low nine bits zero, which is -512
        // (0xFFFFFE00), so every local is set and the casts cannot fail.
        if (mask0 == -512) {
            return IntegralDetailBean(
                    pointsRecordConfigId = pointsRecordConfigId as String,
                    pointsRecordId = pointsRecordId as String,
                    pointsRecordUserId = pointsRecordUserId as String,
                    pointsRecordValue = pointsRecordValue as String,
                    pointsValueSource = pointsValueSource as String,
                    userName = userName as String,
                    userNickname = userNickname as String,
                    updateTime = updateTime as String,
                    createTime = createTime as String
            )
        }
        // Some properties were missing: use the defaults constructor.
        val localConstructor: Constructor<IntegralDetailBean> = this.constructorRef
                ?: IntegralDetailBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed as the constructor's bit set: each bit still set tells Kotlin's
        // defaults constructor to ignore the null argument and use the declared default. Example:
        // JSON lacking only createTime leaves bit 0x100 set, so mask0 is -256 and only createTime
        // gets its default.
        return localConstructor.newInstance(
                pointsRecordConfigId,
                pointsRecordId,
                pointsRecordUserId,
                pointsRecordValue,
                pointsValueSource,
                userName,
                userNickname,
                updateTime,
                createTime,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every property in the same order as options, using the shared String adapter; a null
     * bean throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IntegralDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointsRecordConfigId")
        stringAdapter.toJson(writer, value_.pointsRecordConfigId)
        writer.name("pointsRecordId")
        stringAdapter.toJson(writer, value_.pointsRecordId)
        writer.name("pointsRecordUserId")
        stringAdapter.toJson(writer, value_.pointsRecordUserId)
        writer.name("pointsRecordValue")
        stringAdapter.toJson(writer, value_.pointsRecordValue)
        writer.name("pointsValueSource")
        stringAdapter.toJson(writer, value_.pointsValueSource)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.endObject()
    }
}
