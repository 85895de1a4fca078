/*
 * Reads and writes SubscribeSkuBean as a JSON object with Moshi, mapping each of its eleven string
 * properties to a differently named JSON key. fromJson matches keys against a fixed option list,
 * reads each value through one shared string adapter, and records in a bit mask which properties
 * it read. If all were read it calls the constructor directly. Otherwise it passes the mask to a
 * reflectively found constructor that it caches in a volatile field. toJson writes the same eleven
 * keys in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribeSkuBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeSkuBean>() {

    /**
     * The position of each key is the index that selectName returns, and fromJson's branch n
     * clears bit n. Reordering, adding or removing a key therefore means changing the matching
     * branch, its mask bit and the -2048 check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goodsPriceSubscriptionId",
        "goodsPriceSubscriptionSpecificationId",
        "goodsRebatesSpecificationName",
        "goodsRebatesSpecificationImage",
        "goodsPriceSubscriptionCurrentPrice",
        "goodsPriceSubscriptionExpectedPrice",
        "platformGoodsCouponPrice",
        "dropPrice",
        "goodsPriceSubscriptionUserId",
        "userName",
        "userNickname"
    )

    /**
     * One adapter serves all eleven properties because every one is a String. "recordId" is only
     * the field name Moshi attaches to this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recordId"
    )

    /**
     * The constructor is looked up on the first partial object and reused after that. If two
     * threads race, each may do the lookup and store an equivalent result, and the field being
     * volatile makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SubscribeSkuBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscribeSkuBean)"
    }

    /**
     * Fails with Moshi's unexpected-null error as soon as any present key holds JSON null. Absent
     * keys are not an error at this stage.
     */
    override fun fromJson(reader: JsonReader): SubscribeSkuBean {
        reader.beginObject()

        // One bit per parameter; a cleared bit means the value was read from JSON
        var mask0 = -1
        // Each local stays null until its key is read. When a key appears twice, the later value
        // wins and its mask bit is already clear.
        var recordId: String? = null
        var skuId:String? = null
        var skuName: String? = null
        var skuImg: String? = null
        var currentPrice: String? = null
        var expectedPrice: String? = null
        var couponPrice: String? = null
        var dropPrice: String? = null
        var userId: String? = null
        var userName: String? = null
        var userNickname: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names outside the option list are skipped together with their values, so
                    // extra keys in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    recordId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId", "goodsPriceSubscriptionId", reader)
                    // The bit cleared here is bit 0 because the option index is 0. Each branch
                    // below clears the bit matching its own index, from 0x2 up to 0x400.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    skuId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId", "goodsPriceSubscriptionSpecificationId", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    skuName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuName", "goodsRebatesSpecificationName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    skuImg =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuImg", "goodsRebatesSpecificationImage", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    currentPrice =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPrice", "goodsPriceSubscriptionCurrentPrice", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    expectedPrice =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expectedPrice", "goodsPriceSubscriptionExpectedPrice", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    couponPrice =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponPrice", "platformGoodsCouponPrice", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    dropPrice =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropPrice", "dropPrice", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    userId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "goodsPriceSubscriptionUserId", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    userName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    userNickname =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }

        reader.endObject()
        // When all eleven keys are read, bits 0 to 10 are clear and the mask equals -1 with 0x7FF
        // cleared, which is -2048. In that case every local was assigned a non-null value, so the
        // casts cannot fail.
        if (mask0 == -2048) {
            return SubscribeSkuBean(
                recordId = recordId as String,
                skuId = skuId as String,
                skuName = skuName as String,
                skuImg = skuImg as String,
                currentPrice = currentPrice as String,
                expectedPrice = expectedPrice as String,
                couponPrice = couponPrice as String,
                dropPrice = dropPrice as String,
                userId = userId as String,
                userName = userName as String,
                userNickname = userNickname as String
            )
        }
        // Some fields were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<SubscribeSkuBean> = this.constructorRef
            ?: SubscribeSkuBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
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
            ).also { this.constructorRef = it }
        // The mask's set bits mark the parameters that were not read, and those receive null here.
        // For example, if only userNickname is missing, the mask is -2048 with 0x400 set, which is
        // -1024. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            recordId,
            skuId,
            skuName,
            skuImg,
            currentPrice,
            expectedPrice,
            couponPrice,
            dropPrice,
            userId,
            userName,
            userNickname,
            mask0,
            null
        )
    }

    /**
     * Only non-null values are written. Nullable writes need the nullSafe wrapper that the
     * exception message names.
     */
    override fun toJson(writer: JsonWriter, value: SubscribeSkuBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list, using the JSON names rather than
        // the property names.
        writer.name("goodsPriceSubscriptionId")
        stringAdapter.toJson(writer, value.recordId)
        writer.name("goodsPriceSubscriptionSpecificationId")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("goodsRebatesSpecificationName")
        stringAdapter.toJson(writer, value.skuName)
        writer.name("goodsRebatesSpecificationImage")
        stringAdapter.toJson(writer, value.skuImg)
        writer.name("goodsPriceSubscriptionCurrentPrice")
        stringAdapter.toJson(writer, value.currentPrice)
        writer.name("goodsPriceSubscriptionExpectedPrice")
        stringAdapter.toJson(writer, value.expectedPrice)
        writer.name("platformGoodsCouponPrice")
        stringAdapter.toJson(writer, value.couponPrice)
        writer.name("dropPrice")
        stringAdapter.toJson(writer, value.dropPrice)
        writer.name("goodsPriceSubscriptionUserId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value.userNickname)
        writer.endObject()
    }
}
