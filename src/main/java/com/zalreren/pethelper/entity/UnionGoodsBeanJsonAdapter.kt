/*
 * Converts between JSON objects and UnionGoodsBean with Moshi, and renames several keys on the
 * way: goodsSpecificationsId becomes skuId, imgList becomes goodsDetailBanners, and clickURL
 * becomes goodsBuyLink. fromJson matches each key against a fixed option table, parses the value
 * with a shared String or List<String> adapter, and clears one bit of a mask for each field it
 * reads. The mask then decides between the plain constructor and a reflective default-argument
 * constructor, which is looked up once and cached. toJson writes all twenty fields back under the
 * same JSON keys, in the order of the option table.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Every field is read and written as a non-null value, so a JSON null for any known key fails the
 * parse instead of falling back to a default.
 */
class UnionGoodsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UnionGoodsBean>() {
    /**
     * The position of each key is the index that selectName returns, and it also fixes that
     * field's mask bit; fromJson's branches depend on this order, so inserting or moving a key
     * means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goodsId",
        "platformGoodsSpecificationsId",
        "goodsSpecificationsId",
        "goodsBrandId",
        "goodsCommentScore",
        "goodsName",
        "goodsImages",
        "imgList",
        "detailImg",
        "price",
        "lowestPrice",
        "goodsPrice",
        "rebateAmount",
        "couponText",
        "couponLink",
        "sources",
        "shopName",
        "clickURL",
        "webUrl",
        "goodsCategoryId"
    )

    /**
     * This one String adapter serves all nineteen string fields; the trailing name is only a label
     * passed to Moshi for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "goodsId")
    /**
     * Handles imgList, the only field whose value is a list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "goodsDetailBanners"
    )

    @Volatile
    private var constructorRef: Constructor<UnionGoodsBean>? = null

    /**
     * Returns a fixed label naming the target type, independent of any adapter state.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UnionGoodsBean").append(')')
    }

    /**
     * Consumes exactly one JSON object: the reader must be positioned at its start, and the
     * closing brace is consumed before the bean is built.
     */
    override fun fromJson(reader: JsonReader): UnionGoodsBean {
        reader.beginObject()
        // Starts with all 32 bits set; reading the field at option index i clears bit i (goodsId
        // clears 1, goodsCategoryId clears 0x80000), so any bit still set marks a field that was
        // absent from the JSON.
        var mask = -1
        var goodsId: String? = null
        var platformGoodsSpecificationsId: String? = null
        var skuId: String? = null
        var goodsBrandId: String? = null
        var goodsCommentScore: String? = null
        var goodsName: String? = null
        var goodsCover: String? = null
        var goodsDetailBanners: List<String>? = null
        var goodsDetailImage: String? = null
        var goodsOriginPrice: String? = null
        var goodsSalePrice: String? = null
        var goodsCouponPrice: String? = null
        var goodsRebate: String? = null
        var goodsCouponText: String? = null
        var goodsCouponLink: String? = null
        var goodsSource: String? = null
        var goodsShopName: String? = null
        var goodsBuyLink: String? = null
        var webUrl: String? = null
        var goodsCategoryId: String? = null
        // Keys can arrive in any order; a key repeated within the object overwrites the earlier
        // value, and clearing its already-cleared bit has no further effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are dropped
                    // without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the JsonDataException built by Util.unexpectedNull,
                    // which names both the property and the JSON key; every branch below follows
                    // the same pattern.
                    goodsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsId",
                        "goodsId",
                        reader
                    )
                    mask = mask and (1.inv())
                }
                1 -> {
                    platformGoodsSpecificationsId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platformGoodsSpecificationsId", "platformGoodsSpecificationsId", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    // The JSON key goodsSpecificationsId lands in skuId, and the error reports
                    // both names so one can be mapped to the other.
                    skuId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skuId", "goodsSpecificationsId", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    goodsBrandId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsBrandId", "goodsBrandId", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    goodsCommentScore =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCommentScore", "goodsCommentScore", reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    goodsName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsName", "goodsName", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    goodsCover = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsCover", "goodsImages", reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    // A JSON null for imgList fails the parse, while an empty array is accepted
                    // and yields an empty list.
                    goodsDetailBanners =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsDetailBanners", "imgList", reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    goodsDetailImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsDetailImage", "detailImg", reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    goodsOriginPrice =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsOriginPrice", "price", reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    goodsSalePrice =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsSalePrice", "lowestPrice", reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    goodsCouponPrice =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCouponPrice", "goodsPrice", reader)
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    goodsRebate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsRebate", "rebateAmount", reader)
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    goodsCouponText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsCouponText", "couponText", reader)
                    mask = mask and (0x2000.inv())
                }
                14 -> {
                    goodsCouponLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsCouponLink", "couponLink", reader)
                    mask = mask and (0x4000.inv())
                }
                15 -> {
                    goodsSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsSource", "sources", reader)
                    mask = mask and (0x8000.inv())
                }
                16 -> {
                    goodsShopName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsShopName", "shopName", reader)
                    mask = mask and (0x10000.inv())
                }
                17 -> {
                    goodsBuyLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsBuyLink", "clickURL", reader)
                    mask = mask and (0x20000.inv())
                }
                18 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webUrl",
                        "webUrl",
                        reader
                    )
                    mask = mask and (0x40000.inv())
                }
                19 -> {
                    goodsCategoryId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsCategoryId", "goodsCategoryId", reader)
                    mask = mask and (0x80000.inv())
                }
            }
        }
        // Must run after the loop so the reader leaves the object; a truncated or unclosed object
        // fails either here or in hasNext.
        reader.endObject()
        // 所有字段都已读到时直接调用主构造函数，否则通过带默认值的合成构造函数创建
        return if (mask == -0x100000) {
            // Reached only when all twenty low bits are cleared: -1 with its low 20 bits cleared
            // is 0xFFF00000, which is -0x100000. Every local then holds a non-null value, so the
            // casts cannot fail.
            UnionGoodsBean(
                goodsId as String, platformGoodsSpecificationsId as String, skuId as String, goodsBrandId as String, goodsCommentScore as String
                , goodsName as String, goodsCover as String, goodsDetailBanners as List<String>, goodsDetailImage as String, goodsOriginPrice as String
                , goodsSalePrice as String, goodsCouponPrice as String, goodsRebate as String, goodsCouponText as String, goodsCouponLink as String
                , goodsSource as String, goodsShopName as String, goodsBuyLink as String, webUrl as String, goodsCategoryId as String
            )
        } else {
            // Looks up the Kotlin default-argument constructor, whose parameters are the twenty
            // property types followed by an Int mask and a marker type. These types must match the
            // bean's primary constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<UnionGoodsBean> = this.constructorRef
                ?: UnionGoodsBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes null for each field that was never read, together with the mask; the bits
            // still set tell the constructor to use that parameter's default. For example, JSON
            // missing only webUrl gives -0x100000 or 0x40000, which is -0xC0000, so only webUrl is
            // defaulted. The final marker argument is null.
            localConstructor.newInstance(
                goodsId, platformGoodsSpecificationsId, skuId, goodsBrandId, goodsCommentScore
                , goodsName, goodsCover, goodsDetailBanners, goodsDetailImage, goodsOriginPrice
                , goodsSalePrice, goodsCouponPrice, goodsRebate, goodsCouponText, goodsCouponLink
                , goodsSource, goodsShopName, goodsBuyLink, webUrl, goodsCategoryId
                , mask, null
            )
        }
    }

    /**
     * Writes every property unconditionally, so the output always carries all twenty keys, even
     * when the bean was built from a partial object with defaults.
     */
    override fun toJson(writer: JsonWriter, value_: UnionGoodsBean?) {
        // A null bean fails with a NullPointerException carrying this message instead of writing
        // JSON null.
        val value: UnionGoodsBean = Objects.requireNonNull<UnionGoodsBean>(
            value_, "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("goodsId")
        stringAdapter.toJson(writer, value!!.goodsId)
        writer.name("platformGoodsSpecificationsId")
        stringAdapter.toJson(writer, value.platformGoodsSpecificationsId)
        writer.name("goodsSpecificationsId")
        // Writes skuId back under goodsSpecificationsId so the output reads back through fromJson;
        // the other renamed keys follow the same pairing as the options table.
        stringAdapter.toJson(writer, value.skuId)
        writer.name("goodsBrandId")
        stringAdapter.toJson(writer, value.goodsBrandId)
        writer.name("goodsCommentScore")
        stringAdapter.toJson(writer, value.goodsCommentScore)
        writer.name("goodsName")
        stringAdapter.toJson(writer, value.goodsName)
        writer.name("goodsImages")
        stringAdapter.toJson(writer, value.goodsCover)
        writer.name("imgList")
        // Written as a JSON array through the list adapter.
        listOfStringAdapter.toJson(writer, value.goodsDetailBanners)
        writer.name("detailImg")
        stringAdapter.toJson(writer, value.goodsDetailImage)
        writer.name("price")
        stringAdapter.toJson(writer, value.goodsOriginPrice)
        writer.name("lowestPrice")
        stringAdapter.toJson(writer, value.goodsSalePrice)
        writer.name("goodsPrice")
        stringAdapter.toJson(writer, value.goodsCouponPrice)
        writer.name("rebateAmount")
        stringAdapter.toJson(writer, value.goodsRebate)
        writer.name("couponText")
        stringAdapter.toJson(writer, value.goodsCouponText)
        writer.name("couponLink")
        stringAdapter.toJson(writer, value.goodsCouponLink)
        writer.name("sources")
        stringAdapter.toJson(writer, value.goodsSource)
        writer.name("shopName")
        stringAdapter.toJson(writer, value.goodsShopName)
        writer.name("clickURL")
        stringAdapter.toJson(writer, value.goodsBuyLink)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value.webUrl)
        writer.name("goodsCategoryId")
        stringAdapter.toJson(writer, value.goodsCategoryId)
        // Closes the object and leaves the writer for the caller to flush or close.
        writer.endObject()
    }
}
