/*
 * Converts UnionGoodsBrandBean to and from JSON objects with Moshi, handling sixteen named
 * properties: fifteen strings, one primitive long and one list of UnionGoodsSkuBean. The Options
 * table and the indices in fromJson's when-branches must stay in the same order, because
 * selectName returns a position in that table. fromJson records each key it reads as a cleared bit
 * in a mask, then either calls the primary constructor or a reflective defaults constructor that
 * fills in what was absent. toJson always writes all sixteen names in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds its child adapters and a cached constructor. The Moshi instance is only used at
 * construction time to look those adapters up.
 */
class UnionGoodsBrandBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<UnionGoodsBrandBean>() {
    /**
     * Position in this list is the number selectName returns, so inserting or reordering a name
     * here shifts every when-branch in fromJson and the bit each one clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandShopTb",
            "brandShopTbName", "brandShopJd", "brandShopJdName", "brandShopPdd",
            "brandShopPddName", "goodsBrandAlias", "goodsBrandId", "goodsBrandManufactor",
            "goodsBrandName", "goodsBrandImage", "goodsBrandDescription",
            "goodsBrandAddress", "goodsUpvoteCount", "webUrl", "goodsSpecifications")

    /**
     * One adapter is shared by all fifteen string properties. The "brandShopTb" argument only
     * names the property for Moshi's lookup and does not limit which fields use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "brandShopTb")

    /**
     * The primitive long type is requested, so a JSON null for goodsUpvoteCount comes back as null
     * and is rejected in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "goodsUpvoteCount")
    /**
     * The adapter is built for List<UnionGoodsSkuBean> through a parameterized type, so each
     * element is decoded with the UnionGoodsSkuBean adapter.
     */
    private val listOfUnionGoodsSkuBeanAdapter: JsonAdapter<List<UnionGoodsSkuBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UnionGoodsSkuBean::class.java), emptySet(),
            "goodsSpecifications")

    /**
     * Holds the defaults constructor after its first reflective lookup. Volatile makes a stored
     * reference visible to other threads. Two threads racing may each look it up, and the last
     * write stays.
     */
    @Volatile
    private var constructorRef: Constructor<UnionGoodsBrandBean>? = null

    override fun toString(): String {
        // The capacity of 41 is exactly the length of "GeneratedJsonAdapter(UnionGoodsBrandBean)":
        // 21 + 19 + 1 characters.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("UnionGoodsBrandBean").append(')')
            .toString()
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): UnionGoodsBrandBean {
        reader.beginObject()
        var brandShopTb: String? = null
        var brandShopTbName: String? = null
        var brandShopJd: String? = null
        var brandShopJdName: String? = null
        var brandShopPdd: String? = null
        var brandShopPddName: String? = null
        var goodsBrandAlias: String? = null
        var goodsBrandId: String? = null
        var goodsBrandManufactor: String? = null
        var goodsBrandName: String? = null
        var goodsBrandImage: String? = null
        var goodsBrandDescription: String? = null
        var goodsBrandAddress: String? = null
        // This starts at 0L rather than null, so the boxed value passed to the reflective
        // constructor is never null even when the key is missing. That matters because the
        // parameter is a primitive long.
        var goodsUpvoteCount: Long? = 0L
        var webUrl: String? = null
        var goodsSpecifications: List<UnionGoodsSkuBean>? = null
        // Starts with all 32 bits set. Each property read clears one of the low 16 bits (0x1 for
        // index 0 up to 0x8000 for index 15), so a set bit means that property was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key that repeats runs its branch again. The later value overwrites the earlier
            // one, and clearing an already-cleared bit changes nothing.
            when (reader.selectName(options)) {
                0 ->{
                    brandShopTb = stringAdapter.fromJson(reader)
                    // A present key with a JSON null is an error, not a request for the default.
                    // Util.unexpectedNull builds an exception naming the property, the JSON name
                    // and the reader's path.
                    if (brandShopTb == null){
                        throw Util.unexpectedNull("brandShopTb",
                            "brandShopTb", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 ->{
                    brandShopTbName = stringAdapter.fromJson(reader)
                    if (brandShopTbName == null){
                        throw Util.unexpectedNull("brandShopTbName",
                            "brandShopTbName", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 ->{
                    brandShopJd = stringAdapter.fromJson(reader)
                    if (brandShopJd == null){
                        throw Util.unexpectedNull("brandShopJd",
                            "brandShopJd", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 ->{
                    brandShopJdName = stringAdapter.fromJson(reader)
                    if (brandShopJdName == null){
                        throw Util.unexpectedNull("brandShopJdName",
                            "brandShopJdName", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 ->{
                    brandShopPdd = stringAdapter.fromJson(reader)
                    if (brandShopPdd == null){
                        throw Util.unexpectedNull("brandShopPdd",
                            "brandShopPdd", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 ->{
                    brandShopPddName = stringAdapter.fromJson(reader)
                    if (brandShopPddName == null){
                        throw Util.unexpectedNull("brandShopPddName",
                            "brandShopPddName", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 ->{
                    goodsBrandAlias = stringAdapter.fromJson(reader)
                    if (goodsBrandAlias == null){
                        throw Util.unexpectedNull("goodsBrandAlias",
                            "goodsBrandAlias", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 ->{
                    goodsBrandId = stringAdapter.fromJson(reader)
                    if (goodsBrandId == null){
                        throw Util.unexpectedNull("goodsBrandId",
                            "goodsBrandId", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 ->{
                    goodsBrandManufactor = stringAdapter.fromJson(reader)
                    if (goodsBrandManufactor == null){
                        throw Util.unexpectedNull("goodsBrandManufactor",
                            "goodsBrandManufactor", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 ->{
                    goodsBrandName = stringAdapter.fromJson(reader)
                    if (goodsBrandName == null){
                        throw Util.unexpectedNull("goodsBrandName",
                            "goodsBrandName", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 ->{
                    goodsBrandImage = stringAdapter.fromJson(reader)
                    if (goodsBrandImage == null){
                        throw Util.unexpectedNull("goodsBrandImage",
                            "goodsBrandImage", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 ->{
                    goodsBrandDescription = stringAdapter.fromJson(reader)
                    if (goodsBrandDescription == null){
                        throw Util.unexpectedNull("goodsBrandDescription",
                            "goodsBrandDescription", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 ->{
                    goodsBrandAddress = stringAdapter.fromJson(reader)
                    if (goodsBrandAddress == null){
                        throw Util.unexpectedNull("goodsBrandAddress",
                            "goodsBrandAddress", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 ->{
                    // A numeric value is read through the primitive long adapter. A JSON null here
                    // throws below, in the same way as the string fields.
                    goodsUpvoteCount = longAdapter.fromJson(reader)
                    if (goodsUpvoteCount == null){
                        throw Util.unexpectedNull("goodsUpvoteCount",
                            "goodsUpvoteCount", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 ->{
                    webUrl = stringAdapter.fromJson(reader)
                    if (webUrl == null){
                        throw Util.unexpectedNull("webUrl",
                            "webUrl", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 ->{
                    goodsSpecifications = listOfUnionGoodsSkuBeanAdapter.fromJson(reader)
                    if (goodsSpecifications == null){
                        throw Util.unexpectedNull("goodsSpecifications",
                            "goodsSpecifications", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }

                -1 -> { // Unknown name, skip it.
                    // The name and its whole value, including any nested object or array, are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This is reached only once hasNext is false, so every key has been consumed, either
        // parsed or skipped.
        reader.endObject()

        // Equality holds only when all 16 low bits were cleared, meaning every property appeared.
        // In that case every local is non-null and the !! assertions below cannot fail.
        if (mask0 == 0xffff0000.toInt()) {
            return UnionGoodsBrandBean(brandShopTb!!, brandShopTbName!!,
                brandShopJd!!, brandShopJdName!!, brandShopPdd!!, brandShopPddName!!,
                goodsBrandAlias!!, goodsBrandId!!, goodsBrandManufactor!!, goodsBrandName!!,
                goodsBrandImage!!, goodsBrandDescription!!, goodsBrandAddress!!,
                goodsUpvoteCount!!, webUrl!!, goodsSpecifications!!)
        } else {
            // The synthetic defaults constructor takes the sixteen values, then the int mask, then
            // a DefaultConstructorMarker slot. The list parameter is looked up as java.util.List,
            // written here as MutableList::class.java, and the upvote count as primitive long.
            val localConstructor: Constructor<UnionGoodsBrandBean> =
                    this.constructorRef ?:
                UnionGoodsBrandBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Long::class.javaPrimitiveType, String::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // For each set bit, the constructor ignores the passed value (null for a missing
            // string or list) and uses that property's default. For example, if only webUrl is
            // missing, mask0 is 0xffff0000 | 0x4000, and only webUrl gets its default. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(brandShopTb, brandShopTbName, brandShopJd,
                    brandShopJdName, brandShopPdd, brandShopPddName, goodsBrandAlias, goodsBrandId,
                    goodsBrandManufactor, goodsBrandName, goodsBrandImage, goodsBrandDescription,
                    goodsBrandAddress, goodsUpvoteCount, webUrl, goodsSpecifications,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnionGoodsBrandBean?) {
        // Writing a null bean is refused. Callers that need null output must use the nullSafe()
        // wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written on each call, in the same order as the Options table, with no
        // skipping of default values.
        writer.beginObject()
        writer.name("brandShopTb")
        stringAdapter.toJson(writer, value_.brandShopTb)

        writer.name("brandShopTbName")
        stringAdapter.toJson(writer, value_.brandShopTbName)

        writer.name("brandShopJd")
        stringAdapter.toJson(writer, value_.brandShopJd)

        writer.name("brandShopJdName")
        stringAdapter.toJson(writer, value_.brandShopJdName)

        writer.name("brandShopPdd")
        stringAdapter.toJson(writer, value_.brandShopPdd)

        writer.name("brandShopPddName")
        stringAdapter.toJson(writer, value_.brandShopPddName)

        writer.name("goodsBrandAlias")
        stringAdapter.toJson(writer, value_.goodsBrandAlias)

        writer.name("goodsBrandId")
        stringAdapter.toJson(writer, value_.goodsBrandId)

        writer.name("goodsBrandManufactor")
        stringAdapter.toJson(writer, value_.goodsBrandManufactor)

        writer.name("goodsBrandName")
        stringAdapter.toJson(writer, value_.goodsBrandName)

        writer.name("goodsBrandImage")
        stringAdapter.toJson(writer, value_.goodsBrandImage)

        writer.name("goodsBrandDescription")
        stringAdapter.toJson(writer, value_.goodsBrandDescription)

        writer.name("goodsBrandAddress")
        stringAdapter.toJson(writer, value_.goodsBrandAddress)

        writer.name("goodsUpvoteCount")
        longAdapter.toJson(writer, value_.goodsUpvoteCount)

        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)

        writer.name("goodsSpecifications")
        // The list is written through the list adapter, which writes each UnionGoodsSkuBean with
        // its own adapter inside a JSON array.
        listOfUnionGoodsSkuBeanAdapter.toJson(writer, value_.goodsSpecifications)

        writer.endObject()
    }
}
