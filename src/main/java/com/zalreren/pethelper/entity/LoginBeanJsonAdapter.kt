/*
 * Converts LoginBean to and from JSON with the keys access_token and refresh_token. fromJson
 * clears one mask bit per key read. It then builds the bean directly if both keys were read, or
 * otherwise through a cached reflective constructor that gives unread tokens their empty-string
 * defaults. toJson writes both keys back.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class LoginBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    @Volatile
    private var constructorRef: Constructor<LoginBean>? = null

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(LoginBean).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LoginBean").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginBean {
        var mask0 = -1
        reader.beginObject()
        var token: String? = null
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either token throws rather than yielding the empty-string
                    // default.
                    token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token",
                            "access_token", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
                            "refresh_token", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: a body with only access_token
        // leaves the mask at 0xfffffffe, so the else branch runs and refreshToken becomes "".
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoginBean(
                    token = token as String,
                    refreshToken = refreshToken as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginBean> = this.constructorRef ?:
                LoginBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The mask follows the two values and null fills the marker slot, matching the
            // declared-constructor signature looked up just above.
            return localConstructor.newInstance(
                    token,
                    refreshToken,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null bean throws; otherwise both keys are always written, empty tokens included.
     */
    override fun toJson(writer: JsonWriter, value_: LoginBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
