/*
 * Converts ShopBean.GoodsCategory objects to and from JSON with Moshi: four string properties and
 * one Int property, each read into a local while a bitmask records which keys appeared. A complete
 * object goes straight to the primary constructor. An incomplete one goes to a default-argument
 * constructor found by reflection and cached in a shared field. Writing always emits all five
 * properties.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopBean_GoodsCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopBean.GoodsCategory>() {

    /**
     * Indices 0 to 4 are what the when branches in fromJson match on and the bit each branch
     * clears; the full-mask check against -32 assumes exactly five names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goodsCategoryAvatar",
        "goodsCategoryDescription",
        "goodsCategoryId",
        "goodsCategoryName",
        "goodsCategoryShow"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "goodsCategoryAvatar")

    /**
     * Int::class.java is the primitive int type, so goodsCategoryShow is read and written as a
     * plain JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "goodsCategoryShow")

    @Volatile
    private var constructorRef: Constructor<ShopBean.GoodsCategory>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ShopBean.GoodsCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): ShopBean.GoodsCategory {
        var goodsCategoryAvatar: String? = null
        var goodsCategoryDescription: String? = null
        var goodsCategoryId: String? = null
        var goodsCategoryName: String? = null
        // Starts at 0 rather than null because a missing goodsCategoryShow is still passed to a
        // primitive int parameter of the reflective constructor, and Constructor.newInstance
        // rejects null for a primitive parameter with IllegalArgumentException; the set mask bit
        // makes the constructor ignore this 0.
        var goodsCategoryShow: Int? = 0
        reader.beginObject()
        // All bits set at first; each key read clears its own bit among the low five.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is not consumed by selectName, so name and value are both
                    // skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    goodsCategoryAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCategoryAvatar",
                        "goodsCategoryAvatar",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    goodsCategoryDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCategoryDescription",
                        "goodsCategoryDescription",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    goodsCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCategoryId",
                        "goodsCategoryId",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    goodsCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCategoryName",
                        "goodsCategoryName",
                        reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A JSON null here fails with an error naming goodsCategoryShow, the same as
                    // for the string properties.
                    goodsCategoryShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCategoryShow",
                        "goodsCategoryShow",
                        reader
                    )
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, so all five keys were read. Example: if only
        // goodsCategoryShow is missing, bit 4 stays set and mask is -32 | 16 = -16, which takes
        // the else branch.
        if (mask == -32) {
            return ShopBean.GoodsCategory(
                goodsCategoryAvatar!!,
                goodsCategoryDescription!!,
                goodsCategoryId!!,
                goodsCategoryName!!,
                goodsCategoryShow!!
            )
        } else {
            // The parameter list is the five property types, one more primitive int for the mask,
            // then the marker type; the lookup throws NoSuchMethodException if the class declares
            // no such constructor.
            val localConstructor = constructorRef ?: ShopBean.GoodsCategory::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }
            return localConstructor.newInstance(
                goodsCategoryAvatar,
                goodsCategoryDescription,
                goodsCategoryId,
                goodsCategoryName,
                goodsCategoryShow,
                mask,
                null
            )
        }
    }

    /**
     * Writes all five properties in option order; null input throws NullPointerException, so a
     * caller that may hold null needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ShopBean.GoodsCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsCategoryAvatar")
        stringAdapter.toJson(writer, value.goodsCategoryAvatar)
        writer.name("goodsCategoryDescription")
        stringAdapter.toJson(writer, value.goodsCategoryDescription)
        writer.name("goodsCategoryId")
        stringAdapter.toJson(writer, value.goodsCategoryId)
        writer.name("goodsCategoryName")
        stringAdapter.toJson(writer, value.goodsCategoryName)
        writer.name("goodsCategoryShow")
        intAdapter.toJson(writer, value.goodsCategoryShow)
        writer.endObject()
    }
}
