/*
 * Converts PostInsertBean to and from a JSON object with the keys "type", "targetId", "name",
 * "image" and "partNumber". When reading, each key is matched against a fixed option list and
 * parsed with a shared adapter for its type. A bit mask records which of the five keys appeared,
 * and the mask decides whether to call the plain constructor or a defaults constructor that is
 * found by reflection and cached. Writing always emits all five keys in the same order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostInsertBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PostInsertBean>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to the others; concurrent
     * first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PostInsertBean>? = null

    private val options: JsonReader.Options

    private val intAdapter: JsonAdapter<Int>

    private val stringAdapter: JsonAdapter<String>

    private val longAdapter: JsonAdapter<Long>

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostInsertBean)"
    }

    init {
        // Each name's position here is the index selectName returns in fromJson, so reordering
        // this list means changing the when branches too.
        options = JsonReader.Options.of("type", "targetId", "name", "image", "partNumber")
        // The third argument is only the property name Moshi uses in error messages; a single
        // String adapter serves three properties.
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "insertType")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "insertId")
        longAdapter = moshi.adapter(Long::class.java, emptySet(), "insertCount")
    }

    override fun fromJson(reader: JsonReader): PostInsertBean {
        var localReader = reader
        // These starting values are placeholders: a missing key leaves its mask bit set, and the
        // defaults constructor then ignores the placeholder.
        var insertType: Int? = 0
        var insertId: String? = null
        var insertName: String? = null
        var insertImage: String? = null
        var insertCount: Long? = 0
        // A set bit marks a parameter that was absent and takes its default value
        var mask = -1
        localReader.beginObject()
        while (localReader.hasNext()) {
            when(localReader.selectName(options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws an error naming both the property and the JSON
                    // key; it does not fall back to a default.
                    insertType = intAdapter.fromJson(localReader)
                        ?: throw Util.unexpectedNull("insertType", "type", localReader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    insertId = stringAdapter.fromJson(localReader)
                        ?: throw Util.unexpectedNull("insertId", "targetId", localReader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    insertName = stringAdapter.fromJson(localReader)
                        ?: throw Util.unexpectedNull("insertName", "name", localReader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    insertImage = stringAdapter.fromJson(localReader)
                        ?: throw Util.unexpectedNull("insertImage", "image", localReader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    insertCount = longAdapter.fromJson(localReader)
                        ?: throw Util.unexpectedNull("insertCount", "partNumber", localReader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        localReader.endObject()
        // -32 is -1 with its five low bits cleared, meaning every key appeared. With only "type"
        // and "targetId" present, the mask is -1 & ~1 & ~2 = -4, and the defaults path is taken.
        if (mask == -32) {
            return PostInsertBean(
                insertType!!,
                insertId!!,
                insertName!!,
                insertImage!!,
                insertCount!!
            )
        }
        // The lookup matches Kotlin's synthetic default-argument constructor: the five properties,
        // then an int mask, then the marker type.
        val localConstructor: Constructor<PostInsertBean> = this.constructorRef
            ?: PostInsertBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For each parameter whose mask bit is set, Kotlin's defaults constructor uses the
        // declared default, so null placeholders for missing strings never reach the object; the
        // trailing marker argument is passed as null.
        return localConstructor.newInstance(
            insertType,
            insertId,
            insertName,
            insertImage,
            insertCount,
            mask,
            null
        )
    }

    /**
     * A null value throws, so callers needing nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PostInsertBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.intAdapter.toJson(writer, value_.insertType)
            writer.name("targetId")
            this.stringAdapter.toJson(writer, value_.insertId)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.insertName)
            writer.name("image")
            this.stringAdapter.toJson(writer, value_.insertImage)
            writer.name("partNumber")
            this.longAdapter.toJson(writer, value_.insertCount)
            writer.endObject()
        }
    }
}
