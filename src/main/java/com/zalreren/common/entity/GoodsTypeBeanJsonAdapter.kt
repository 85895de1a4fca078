/*
 * Maps GoodsTypeBean to and from a JSON object with five named properties: four strings and one
 * Int. fromJson matches names in any order through the options table and fills local variables. It
 * records in a bitmask which properties appeared, then calls either the plain constructor or, when
 * some were absent, a cached reflective constructor that applies the class's defaults for the
 * missing ones. toJson writes all five properties back in a fixed order. The two delegate adapters
 * and the cached constructor are the only state, and all calls share them.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsTypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsTypeBean>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches 0 to 4
     * and the mask bits 1, 2, 4, 8 and 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsCategoryAvatar",
            "goodsCategoryDescription", "goodsCategoryId", "goodsCategoryName", "goodsCategoryShow")

    /**
     * One adapter serves all four string properties alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "goodsCategoryAvatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "goodsCategoryShow")

    /**
     * Looked up the first time an object lacks a property, then reused; if two threads race, each
     * may look it up and store it, and either stored value reflects the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsTypeBean>? = null

    /**
     * Capacity 35 is the exact length of the result: 21 for the prefix, 13 for the type name and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GoodsTypeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): GoodsTypeBean {
        reader.beginObject()
        var goodsCategoryAvatar: String? = null
        var goodsCategoryDescription: String? = null
        var goodsCategoryId: String? = null
        var goodsCategoryName: String? = null
        var goodsCategoryShow: Int = 0
        // Starts with every bit set; reading property i clears its bit, and any bit still set
        // tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the table are skipped together with their values, whether
                    // nested objects or arrays, so extra properties never stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails with a data exception naming the property
                    // instead of falling back to the default; a repeated name overwrites the
                    // earlier value.
                    goodsCategoryAvatar = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCategoryAvatar", "goodsCategoryAvatar", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    goodsCategoryDescription = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCategoryDescription", "goodsCategoryDescription", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    goodsCategoryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCategoryId", "goodsCategoryId", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    goodsCategoryName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCategoryName", "goodsCategoryName", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // The 0 from the declaration is only a placeholder; if this branch never runs,
                    // bit 16 stays set and the constructor uses the default instead.
                    goodsCategoryShow = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCategoryShow", "goodsCategoryShow", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // ~0x1f is -32, reached only when all five bits were cleared, so every string was assigned
        // non-null and the casts cannot fail. Example: only goodsCategoryId and goodsCategoryShow
        // present gives -1 with bits 4 and 16 cleared, which is -21, so the reflective path
        // defaults avatar, description and name.
        if (mask0 == 0x0000001f.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GoodsTypeBean(
                goodsCategoryAvatar as String,
            goodsCategoryDescription as String,
            goodsCategoryId as String,
            goodsCategoryName as String,
            goodsCategoryShow
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GoodsTypeBean> = this.constructorRef ?:
    GoodsTypeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the looked-up parameter list: the five values, then the mask, then
            // null for the marker; absent strings go in as null and the set mask bits replace them
            // with defaults.
            return localConstructor.newInstance(goodsCategoryAvatar, goodsCategoryDescription,
            goodsCategoryId, goodsCategoryName, goodsCategoryShow, mask0, null)
        }
    }

    /**
     * Writes every property, including those equal to their defaults, in the same order as the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value_: GoodsTypeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsCategoryAvatar")
        stringAdapter.toJson(writer, value_.goodsCategoryAvatar)
        writer.name("goodsCategoryDescription")
        stringAdapter.toJson(writer, value_.goodsCategoryDescription)
        writer.name("goodsCategoryId")
        stringAdapter.toJson(writer, value_.goodsCategoryId)
        writer.name("goodsCategoryName")
        stringAdapter.toJson(writer, value_.goodsCategoryName)
        writer.name("goodsCategoryShow")
        intAdapter.toJson(writer, value_.goodsCategoryShow)
        writer.endObject()
    }
}
