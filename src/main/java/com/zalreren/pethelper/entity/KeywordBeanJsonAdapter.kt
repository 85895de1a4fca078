/*
 * Converts KeywordBean to and from a JSON object whose keys glossaryId, glossaryName and
 * glossaryDescription map to keywordId, keywordName and keywordDes. fromJson reads the keys in any
 * order and skips unknown ones. It records in a bitmask which properties it saw, then calls the
 * plain constructor if all three were read, or a reflectively found mask-taking constructor
 * otherwise. The cached constructor is the only state kept between calls.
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

class KeywordBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeywordBean>() {
    /**
     * Key order fixes the indices selectName returns, so 0, 1 and 2 must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("glossaryId", "glossaryName",
            "glossaryDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "keywordId")

    /**
     * Filled on first need; concurrent first calls may each look it up, and the last write is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<KeywordBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("KeywordBean").append(')')
    }

    override fun fromJson(reader: JsonReader): KeywordBean {
        // Starts with every bit set, and each property read clears its own bit, so a bit still set
        // marks a key absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        var keywordId: String? = null
        var keywordName: String? = null
        var keywordDes: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default.
                    keywordId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("keywordId",
                            "glossaryId", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    keywordName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("keywordName",
                            "glossaryName", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    keywordDes = stringAdapter.fromJson(reader) ?: throw unexpectedNull("keywordDes",
                            "glossaryDescription", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. Example:
        // with only glossaryId and glossaryName present the mask ends as 0xfffffffc, so the
        // reflective branch runs with bit 2 still set.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return KeywordBean(
                    keywordId = keywordId as String,
                    keywordName = keywordName as String,
                    keywordDes = keywordDes as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<KeywordBean> = this.constructorRef ?:
                KeywordBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order must match the signature looked up above; the trailing null fills the
            // marker parameter, and set mask bits make Kotlin use defaults for those parameters.
            return localConstructor.newInstance(
                    keywordId,
                    keywordName,
                    keywordDes,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null bean throws unless the adapter is wrapped with nullSafe(); otherwise all three keys
     * are written in this order.
     */
    override fun toJson(writer: JsonWriter, value_: KeywordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("glossaryId")
        stringAdapter.toJson(writer, value_.keywordId)
        writer.name("glossaryName")
        stringAdapter.toJson(writer, value_.keywordName)
        writer.name("glossaryDescription")
        stringAdapter.toJson(writer, value_.keywordDes)
        writer.endObject()
    }
}
