/*
 * Reads and writes TokenBean as a JSON object with access_token and refresh_token string fields,
 * using one String adapter for both. fromJson records which names appeared in a bit mask. When
 * both appeared it builds the bean directly; otherwise it uses a cached reflective constructor
 * that applies the empty-string defaults for the missing ones. toJson always writes both names.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TokenBean>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "access_token")

    @Volatile
    private var constructorRef: Constructor<TokenBean>? = null

    override fun fromJson(reader: JsonReader): TokenBean {
        var access_token: String? = null
        var refresh_token: String? = null

        // Bit 0 stands for access_token and bit 1 for refresh_token; a bit stays set while its
        // name is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than leaving the empty-string default.
                    access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                        "access_token", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token",
                        "refresh_token", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, reached only when both bits were cleared.
        if (mask0 == 3.inv()) {
            @Suppress("UNCHECKED_CAST")
            return TokenBean(
                access_token = access_token as String,
                refresh_token = refresh_token as String
            )
        } else {
            val constructorRef = this.constructorRef
                ?: TokenBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: {"access_token":"a"} leaves mask -3 with bit 1 set, so refresh_token takes
            // its default empty string while access_token is "a".
            return constructorRef.newInstance(access_token, refresh_token, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TokenBean?) {
        if (value == null) {
            // Only non-null values are written; wrapping with nullSafe() is the way to emit null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)

        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refresh_token)

        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TokenBean").append(')')
    }
}
