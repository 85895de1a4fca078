/*
 * Converts ShopBean objects to and from JSON objects with Moshi, mapping eleven named properties:
 * ten strings read through one shared String adapter and one list of GoodsCategory read through a
 * list adapter. Reading matches each key against a fixed option table, stores the value in a local
 * and clears that property's bit in a mask. After the object ends, the mask decides whether the
 * primary constructor or the default-argument constructor builds the result. The default-argument
 * constructor is looked up by reflection once and cached in a field that later calls share.
 * Writing emits all eleven properties in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopBean>() {

    /**
     * Option indices 0 to 10 follow this order, and fromJson's when branch i handles name i and
     * clears bit i of the mask. Adding or reordering names therefore means updating the branches
     * and the -2048 full-mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createTime",
        "goodsCategoryList",
        "merchantAvatar",
        "merchantDescription",
        "merchantId",
        "merchantImage",
        "merchantLocation",
        "merchantName",
        "merchantUserId",
        "updateTime",
        "userNickname"
    )

    /**
     * Requested once and reused for all ten string properties in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * Built from List<GoodsCategory> as a parameterized type because the class literal
     * List::class.java alone would carry no element type.
     */
    private val listOfGoodsCategoryAdapter: JsonAdapter<List<ShopBean.GoodsCategory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShopBean.GoodsCategory::class.java
            ), emptySet(), "goodsCategoryList"
        )

    @Volatile
    private var constructorRef: Constructor<ShopBean>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ShopBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ShopBean {
        reader.beginObject()
        // Starts with every bit set; each property read clears its own bit, so a bit still set at
        // the end means that key never appeared.
        var mask = -1
        var createTime: String? = null
        var goodsCategoryList: List<ShopBean.GoodsCategory>? = null
        var merchantAvatar: String? = null
        var merchantDescription: String? = null
        var merchantId: String? = null
        var merchantImage: String? = null
        var merchantLocation: String? = null
        var merchantName: String? = null
        var merchantUserId: String? = null
        var updateTime: String? = null
        var userNickname: String? = null

        // A key seen twice overwrites the earlier value, and clearing its bit again changes
        // nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any property is rejected here with an error naming
                    // the property, rather than being treated as a missing key.
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createTime",
                        "createTime",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    goodsCategoryList = listOfGoodsCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCategoryList",
                        "goodsCategoryList",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    merchantAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantAvatar",
                        "merchantAvatar",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    merchantDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantDescription",
                        "merchantDescription",
                        reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantId",
                        "merchantId",
                        reader
                    )
                    mask = mask and 16.inv()
                }
                5 -> {
                    merchantImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantImage",
                        "merchantImage",
                        reader
                    )
                    mask = mask and 32.inv()
                }
                6 -> {
                    merchantLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantLocation",
                        "merchantLocation",
                        reader
                    )
                    mask = mask and 64.inv()
                }
                7 -> {
                    merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantName",
                        "merchantName",
                        reader
                    )
                    mask = mask and 128.inv()
                }
                8 -> {
                    merchantUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantUserId",
                        "merchantUserId",
                        reader
                    )
                    mask = mask and 256.inv()
                }
                9 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateTime",
                        "updateTime",
                        reader
                    )
                    mask = mask and 512.inv()
                }
                10 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userNickname",
                        "userNickname",
                        reader
                    )
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared, meaning every key was read, so none of the
        // non-null assertions below can fail and the primary constructor is called directly.
        if (mask == -2048) {
            return ShopBean(
                createTime!!,
                goodsCategoryList!!,
                merchantAvatar!!,
                merchantDescription!!,
                merchantId!!,
                merchantImage!!,
                merchantLocation!!,
                merchantName!!,
                merchantUserId!!,
                updateTime!!,
                userNickname!!
            )
        } else {
            // Otherwise the Kotlin default-argument constructor is used: it takes the eleven
            // values plus the Int mask and a marker, and uses a parameter's declared default
            // wherever its mask bit is still set. Example: with only createTime absent, mask is
            // -2048 | 1 = -2047, so createTime's default replaces the null passed for it.
            val localConstructor: Constructor<ShopBean> = constructorRef ?: ShopBean::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }
            // Absent properties go in as null, which the constructor disregards for positions
            // whose mask bit is set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                createTime,
                goodsCategoryList,
                merchantAvatar,
                merchantDescription,
                merchantId,
                merchantImage,
                merchantLocation,
                merchantName,
                merchantUserId,
                updateTime,
                userNickname,
                mask,
                null
            )
        }

    }

    /**
     * Writes every property unconditionally in option-table order; a null ShopBean throws
     * NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ShopBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("goodsCategoryList")
        listOfGoodsCategoryAdapter.toJson(writer, value.goodsCategoryList)
        writer.name("merchantAvatar")
        stringAdapter.toJson(writer, value.merchantAvatar)
        writer.name("merchantDescription")
        stringAdapter.toJson(writer, value.merchantDescription)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.name("merchantImage")
        stringAdapter.toJson(writer, value.merchantImage)
        writer.name("merchantLocation")
        stringAdapter.toJson(writer, value.merchantLocation)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("merchantUserId")
        stringAdapter.toJson(writer, value.merchantUserId)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value.userNickname)
        writer.endObject()
    }
}
