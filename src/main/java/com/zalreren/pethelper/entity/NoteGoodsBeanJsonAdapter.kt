/*
 * Reads and writes NoteGoodsBean as a JSON object with Moshi. It maps twelve JSON keys, several
 * with names that differ from the Kotlin properties, onto eleven string properties and one
 * boolean. fromJson walks the object key by key, keeping each value in a local and clearing that
 * key's bit in an int mask. After the object ends, the mask decides between the normal constructor
 * and a defaults constructor found by reflection and cached in constructorRef. toJson writes all
 * twelve keys in a fixed order, under the same names that fromJson reads.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoteGoodsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteGoodsBean>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * clickURL through 11 for couponLink, and -1 for any other key. Reordering or inserting a name
     * shifts every branch and the mask bit each one clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clickURL", "goodsId",
            "goodsImages", "goodsName", "sources", "goodsPrice", "lowestPrice", "price",
            "rebateAmount", "isSelected", "couponText", "couponLink")

    /**
     * One String adapter serves all eleven text properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "clickURL")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<NoteGoodsBean>? = null

    override fun fromJson(reader: JsonReader): NoteGoodsBean {
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean here, and reflection cannot pass null to a primitive parameter; the value is
        // replaced by the default when bit 0x200 stays set.
        var isSelected: Boolean? = false
        reader.beginObject()
        // Every bit starts set, and bit n is cleared when the key at options index n is read, so a
        // bit still set afterwards means that key was absent; the twelve keys use bits 0x1 through
        // 0x800.
        var mask = -1
        var clickURL: String? = null
        var goodsId: String? = null
        var goodsImages: String? = null
        var goodsName: String? = null
        var goodsSource: String? = null
        var goodsCouponPrice: String? = null
        var goodsSalePrice: String? = null
        var goodsOriginPrice: String? = null
        var goodsRebate: String? = null
        var goodsCouponText: String? = null
        var goodsCouponLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra fields in the
                    // input do not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clickURL = stringAdapter.fromJson(reader)
                    // A JSON null for any known key fails the whole read with an exception naming
                    // both the property and the JSON key; only an absent key falls back to a
                    // default.
                    if (clickURL == null) {
                        throw Util.unexpectedNull("clickURL", "clickURL",
                                reader)
                    }
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    goodsId = stringAdapter.fromJson(reader)
                    if (goodsId == null) {
                        throw Util.unexpectedNull("goodsId", "goodsId", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    goodsImages = stringAdapter.fromJson(reader)
                    if (goodsImages == null) {
                        throw Util.unexpectedNull("goodsImages",
                                "goodsImages", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    goodsName = stringAdapter.fromJson(reader)
                    if (goodsName == null) {
                        throw Util.unexpectedNull("goodsName",
                                "goodsName", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    goodsSource = stringAdapter.fromJson(reader)
                    // From here on the property and JSON names differ: goodsSource comes from
                    // sources, and the price, rebate and coupon properties come from goodsPrice,
                    // lowestPrice, price, rebateAmount, couponText and couponLink.
                    if (goodsSource == null) {
                        throw Util.unexpectedNull("goodsSource",
                                "sources", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    goodsCouponPrice = stringAdapter.fromJson(reader)
                    if (goodsCouponPrice == null) {
                        throw Util.unexpectedNull("goodsCouponPrice",
                                "goodsPrice", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    goodsSalePrice = stringAdapter.fromJson(reader)
                    if (goodsSalePrice == null) {
                        throw Util.unexpectedNull("goodsSalePrice",
                                "lowestPrice", reader)
                    }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    goodsOriginPrice = stringAdapter.fromJson(reader)
                    if (goodsOriginPrice == null) {
                        throw Util.unexpectedNull("goodsOriginPrice",
                                "price", reader)
                    }
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    goodsRebate = stringAdapter.fromJson(reader)
                    if (goodsRebate == null) {
                        throw Util.unexpectedNull("goodsRebate",
                                "rebateAmount", reader)
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected",
                                "isSelected", reader)
                    }
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    goodsCouponText = stringAdapter.fromJson(reader)
                    if (goodsCouponText == null) {
                        throw Util.unexpectedNull("goodsCouponText",
                                "couponText", reader)
                    }
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    goodsCouponLink = stringAdapter.fromJson(reader)
                    if (goodsCouponLink == null) {
                        throw Util.unexpectedNull("goodsCouponLink",
                                "couponLink", reader)
                    }
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // All twelve properties present: call the primary constructor directly.
        if (mask == -4096) {
            // -1 with its twelve low bits cleared is -4096 (0xFFFFF000), which is reached only
            // when every key was read, so each !! applies to a value the loop already checked for
            // null.
            return NoteGoodsBean(
                    clickURL = clickURL!!,
                    goodsId = goodsId!!,
                    goodsImages = goodsImages!!,
                    goodsName = goodsName!!,
                    goodsSource = goodsSource!!,
                    goodsCouponPrice = goodsCouponPrice!!,
                    goodsSalePrice = goodsSalePrice!!,
                    goodsOriginPrice = goodsOriginPrice!!,
                    goodsRebate = goodsRebate!!,
                    isSelected = isSelected!!,
                    goodsCouponText = goodsCouponText!!,
                    goodsCouponLink = goodsCouponLink!!
            )
        } else {
            // Some properties missing: use the synthetic defaults constructor with the bit mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NoteGoodsBean> = this.constructorRef ?:
            NoteGoodsBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // missing strings are passed as null and replaced by the declared defaults wherever
            // their mask bit is still set.
            return localConstructor.newInstance(clickURL, goodsId, goodsImages,
                    goodsName, goodsSource, goodsCouponPrice, goodsSalePrice, goodsOriginPrice,
                    goodsRebate, isSelected, goodsCouponText, goodsCouponLink, mask, null)
        }
    }

    /**
     * Throws on a null bean instead of writing a JSON null. The twelve names match the options
     * keys, so output read back by fromJson takes the all-present path.
     */
    override fun toJson(writer: JsonWriter, value_: NoteGoodsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clickURL")
        stringAdapter.toJson(writer, value_.clickURL)
        writer.name("goodsId")
        stringAdapter.toJson(writer, value_.goodsId)
        writer.name("goodsImages")
        stringAdapter.toJson(writer, value_.goodsImages)
        writer.name("goodsName")
        stringAdapter.toJson(writer, value_.goodsName)
        writer.name("sources")
        stringAdapter.toJson(writer, value_.goodsSource)
        writer.name("goodsPrice")
        stringAdapter.toJson(writer, value_.goodsCouponPrice)
        writer.name("lowestPrice")
        stringAdapter.toJson(writer, value_.goodsSalePrice)
        writer.name("price")
        stringAdapter.toJson(writer, value_.goodsOriginPrice)
        writer.name("rebateAmount")
        stringAdapter.toJson(writer, value_.goodsRebate)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("couponText")
        stringAdapter.toJson(writer, value_.goodsCouponText)
        writer.name("couponLink")
        stringAdapter.toJson(writer, value_.goodsCouponLink)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact result length: 21 characters of prefix, 13 for the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("NoteGoodsBean")
            append(')')
        }
}
