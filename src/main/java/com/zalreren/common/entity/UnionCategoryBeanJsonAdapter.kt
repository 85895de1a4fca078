/*
 * Converts UnionCategoryBean to and from JSON objects with Moshi. Reading walks the object's keys
 * and matches each against a fixed option list. Each value is decoded with a shared string or int
 * adapter, and a bit mask records which of the four fields appeared. If all four appeared, the
 * bean is built directly; otherwise a defaults constructor, found by reflection, is called with
 * the mask so absent fields take their declared defaults. Writing always emits all four fields in
 * one fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnionCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UnionCategoryBean>() {
    /**
     * The index order here is what selectName returns, so it must stay aligned with branches 0 to
     * 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promotionGoodsGroupId",
            "promotionGoodsGroupName", "promotionGoodsGroupSort", "promotionGoodsGroupType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "promotionGoodsGroupId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "promotionGoodsGroupSort")

    /**
     * Caches the reflective constructor; volatile so other threads see it, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UnionCategoryBean>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UnionCategoryBean").append(')')
    }

    override fun fromJson(reader: JsonReader): UnionCategoryBean {
        var promotionGoodsGroupSort: Int = 0
        reader.beginObject()
        // Both ints start at 0; if a key is missing its mask bit stays set, and the constructor's
        // default decides the value.
        var promotionGoodsGroupType: Int = promotionGoodsGroupSort
        var mask0 = -1
        var promotionGoodsGroupId: String? = null
        var promotionGoodsGroupName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws an error naming the field and the reader path,
                    // instead of storing null.
                    promotionGoodsGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsGroupId", "promotionGoodsGroupId", reader)
                    // Each field clears its own bit; for example, reading only id and sort gives
                    // -1 & ~1 & ~4 = 0xfffffffa.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promotionGoodsGroupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsGroupName", "promotionGoodsGroupName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    promotionGoodsGroupSort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsGroupSort", "promotionGoodsGroupSort", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    promotionGoodsGroupType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsGroupType", "promotionGoodsGroupType", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all four low bits were cleared, meaning every key was read with a
        // non-null value, so the String casts succeed.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UnionCategoryBean(promotionGoodsGroupId as String, promotionGoodsGroupName as String, promotionGoodsGroupSort, promotionGoodsGroupType)
        } else {
            // Reflectively invoke the synthetic defaults constructor (invoked when a parameter with
            // a default value is absent in the JSON)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UnionCategoryBean> = this.constructorRef ?:
                    UnionCategoryBean::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(promotionGoodsGroupId, promotionGoodsGroupName,
                    promotionGoodsGroupSort, promotionGoodsGroupType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnionCategoryBean?) {
        if (value_ == null) {
            // Only non-null values are accepted; callers needing null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotionGoodsGroupId")
        stringAdapter.toJson(writer, value_.promotionGoodsGroupId)
        writer.name("promotionGoodsGroupName")
        stringAdapter.toJson(writer, value_.promotionGoodsGroupName)
        writer.name("promotionGoodsGroupSort")
        intAdapter.toJson(writer, value_.promotionGoodsGroupSort)
        writer.name("promotionGoodsGroupType")
        intAdapter.toJson(writer, value_.promotionGoodsGroupType)
        writer.endObject()
    }
}
