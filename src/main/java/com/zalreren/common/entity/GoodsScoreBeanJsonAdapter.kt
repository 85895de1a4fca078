/*
 * Converts between JSON objects and GoodsScoreBean with Moshi, mapping seven goodsComposition*
 * keys to the bean's properties. fromJson accepts the keys in any order and stores each value in a
 * local. It also clears one bit of mask0 for each key it finds. If every key was present, the
 * normal constructor builds the bean; otherwise the Kotlin defaults constructor is used, looked up
 * once by reflection and cached in constructorRef. toJson writes all seven keys back under the
 * same names.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsScoreBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsScoreBean>() {
    /**
     * The index order is the contract for the when branches in fromJson: selectName returns 0 for
     * goodsCompositionId through 6 for goodsCompositionValue, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsCompositionId", "goodsCompositionName", "goodsCompositionRemark", 
        "goodsCompositionSpecificationsId", "goodsCompositionStandardValue", "goodsCompositionType", 
        "goodsCompositionValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "goodsCompositionId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Filled on the first object that lacks a key and reused afterwards; volatile so a constructor
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsScoreBean>? = null

    override fun toString(): String {
        val string = buildString(36) { append("GeneratedJsonAdapter(").append("GoodsScoreBean").append(')') }
        return string
    }

    override fun fromJson(reader: JsonReader): GoodsScoreBean {
        // Starts at 0 rather than null because the defaults constructor takes a primitive int and
        // cannot receive null; when the key is absent, bit 0x20 stays set and the declared default
        // replaces this 0.
        var type: Int? = 0
        reader.beginObject()
        // All bits start set; bits 0 to 6 each stand for one property and are cleared as its key
        // is read, so a bit still set marks a missing property.
        var mask0 = -1
        var goodsCompositionId: String? = null
        var scoreName: String? = null
        var remark: String? = null
        var skuId: String? = null
        var standard: String? = null
        var score: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
                0 -> {
                // A key present with a JSON null throws here, while an absent key only leaves its
                // bit set; the same rule applies in every branch.
                goodsCompositionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsCompositionId", "goodsCompositionId", reader)
                mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                scoreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreName", "goodsCompositionName", reader)
                mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark", "goodsCompositionRemark", reader)
                mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                skuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId", "goodsCompositionSpecificationsId", reader)
                mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                standard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standard", "goodsCompositionStandardValue", reader)
                mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "goodsCompositionType", reader)
                mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "goodsCompositionValue", reader)
                mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every key was seen and the casts below
        // never meet null; JSON lacking only goodsCompositionRemark leaves 0x4 set, gives -124 and
        // takes the reflective path.
        if (mask0 == -128) {
        // All parameters with defaults are set, invoke the constructor directly
        return GoodsScoreBean(
            goodsCompositionId = goodsCompositionId as String,
            scoreName = scoreName as String,
            remark = remark as String,
            skuId = skuId as String,
            standard = standard as String,
            type = type!!,
            score = score as String)
        }
        // The signature is the seven properties in order, then the int mask and Kotlin's
        // default-argument marker; the newInstance arguments must match it exactly.
        val localConstructor: Constructor<GoodsScoreBean> = this.constructorRef
                ?: GoodsScoreBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
        goodsCompositionId,
        scoreName,
        remark,
        skuId,
        standard,
        type,
        score,
        mask0,
        /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GoodsScoreBean?
    ) {
        if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seven keys under the names fromJson reads, so an object written here reads
        // back through the direct-constructor path.
        writer.beginObject()
        writer.name("goodsCompositionId")
        stringAdapter.toJson(writer, value_.goodsCompositionId)
        writer.name("goodsCompositionName")
        stringAdapter.toJson(writer, value_.scoreName)
        writer.name("goodsCompositionRemark")
        stringAdapter.toJson(writer, value_.remark)
        writer.name("goodsCompositionSpecificationsId")
        stringAdapter.toJson(writer, value_.skuId)
        writer.name("goodsCompositionStandardValue")
        stringAdapter.toJson(writer, value_.standard)
        writer.name("goodsCompositionType")
        intAdapter.toJson(writer, value_.type)
        writer.name("goodsCompositionValue")
        stringAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
