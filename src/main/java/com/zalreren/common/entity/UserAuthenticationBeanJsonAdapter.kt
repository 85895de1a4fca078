/*
 * Converts UserAuthenticationBean to and from a JSON object of seven string fields, all handled by
 * one shared String adapter. fromJson matches each key against a fixed name table and records
 * every field it sees by clearing one bit of an integer mask. It then calls the primary
 * constructor if all seven arrived, or otherwise a constructor found by reflection that takes the
 * mask. That reflective constructor is looked up once and cached in a volatile field shared across
 * calls. toJson writes the same seven names in the same order and rejects a null bean.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * UserAuthenticationBean 的 JSON 适配器
 */
class UserAuthenticationBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserAuthenticationBean>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 6
     * below depend on this order, and any reordering must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userAuthenticationId",
            "userAuthenticationIdCardImage", "userAuthenticationIdCardNo",
            "userAuthenticationFailReason", "userAuthenticationIdResult", "userAuthenticationRealname",
            "userAuthenticationUserId")

    /**
     * A single adapter serves all seven fields because each one is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userAuthenticationId")

    /**
     * Filled by the first fromJson call that needs it. Volatile makes the stored value visible to
     * other threads, though two threads may both do the lookup before either one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<UserAuthenticationBean>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("UserAuthenticationBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserAuthenticationBean {
        reader.beginObject()
        // Starts with every bit set, and field n clears bit 1 shl n. After all seven fields are
        // read, the low seven bits are zero and the value is -128, that is -1 and not 127.
        var i = -1
        var userAuthenticationId1: String? = null
        var userAuthenticationIdCardImage: String? = null
        var userAuthenticationIdCardNo: String? = null
        var userAuthenticationFailReason: String? = null
        var userAuthenticationIdResult: String? = null
        var userAuthenticationRealname: String? = null
        var userAuthenticationUserId1: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value and clears a bit that is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a field throws here rather than counting as a missing field.
                    userAuthenticationId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userAuthenticationId", "userAuthenticationId", reader)
                    i = i and 1.inv()
                }
                1 -> {
                    userAuthenticationIdCardImage = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAuthenticationIdCardImage",
                                    "userAuthenticationIdCardImage", reader)
                    i = i and 2.inv()
                }
                2 -> {
                    userAuthenticationIdCardNo = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAuthenticationIdCardNo",
                                    "userAuthenticationIdCardNo", reader)
                    i = i and 4.inv()
                }
                3 -> {
                    userAuthenticationFailReason = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAuthenticationFailReason",
                                    "userAuthenticationFailReason", reader)
                    i = i and 8.inv()
                }
                4 -> {
                    userAuthenticationIdResult = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAuthenticationIdResult",
                                    "userAuthenticationIdResult", reader)
                    i = i and 16.inv()
                }
                5 -> {
                    userAuthenticationRealname = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAuthenticationRealname",
                                    "userAuthenticationRealname", reader)
                    i = i and 32.inv()
                }
                6 -> {
                    userAuthenticationUserId1 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAuthenticationUserId",
                                    "userAuthenticationUserId", reader)
                    i = i and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 means every field was read, so the non-null assertions below cannot fail.
        if (i == -128) {

            return UserAuthenticationBean(userAuthenticationId1!!, userAuthenticationIdCardImage!!,
                    userAuthenticationIdCardNo!!, userAuthenticationFailReason!!, userAuthenticationIdResult!!,
                    userAuthenticationRealname!!, userAuthenticationUserId1!!)
        } else {
            // 有字段缺失时，走带默认值掩码的合成构造函数
            @Suppress("UNCHECKED_CAST")
            return (constructorRef ?: UserAuthenticationBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caching the constructor lets later calls skip the reflective lookup. The mask
                // goes in with nulls for absent fields and keeps their bits set. For example, if
                // only userAuthenticationFailReason is missing, i is -1 and not 119, which is
                // -120, and bit 8 stays set.
                constructorRef = it
            }).newInstance(userAuthenticationId1, userAuthenticationIdCardImage, userAuthenticationIdCardNo,
                    userAuthenticationFailReason, userAuthenticationIdResult, userAuthenticationRealname,
                    userAuthenticationUserId1, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserAuthenticationBean?) {
        // A null bean throws instead of producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names and their order match the options table, so fromJson can read this output
        // back, and every field is written each time.
        writer.name("userAuthenticationId")
        stringAdapter.toJson(writer, value_.userAuthenticationId)
        writer.name("userAuthenticationIdCardImage")
        stringAdapter.toJson(writer, value_.userAuthenticationIdCardImage)
        writer.name("userAuthenticationIdCardNo")
        stringAdapter.toJson(writer, value_.userAuthenticationIdCardNo)
        writer.name("userAuthenticationFailReason")
        stringAdapter.toJson(writer, value_.userAuthenticationFailReason)
        writer.name("userAuthenticationIdResult")
        stringAdapter.toJson(writer, value_.userAuthenticationIdResult)
        writer.name("userAuthenticationRealname")
        stringAdapter.toJson(writer, value_.userAuthenticationRealname)
        writer.name("userAuthenticationUserId")
        stringAdapter.toJson(writer, value_.userAuthenticationUserId)
        writer.endObject()
    }
}
