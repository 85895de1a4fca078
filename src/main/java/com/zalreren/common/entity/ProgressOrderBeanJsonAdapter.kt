/*
 * Converts ProgressOrderBean to and from JSON objects with six string members. fromJson collects
 * each recognized member into a local and records which ones were seen in a bit mask. It then
 * calls the primary constructor directly, or, when some members were absent, a reflected
 * default-filling constructor cached in constructorRef. toJson writes every member, so its output
 * always parses back into a complete object. The options table, the mask bits and the when
 * branches share one index order, which must stay aligned when a property is added or reordered.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ProgressOrderBean 的 Moshi 适配器
 */
@Suppress("unused")
class ProgressOrderBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressOrderBean>() {

    /**
     * selectName returns indexes in this order, 0 for merchantAdoptOrder through 5 for
     * userPairOrder, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantAdoptOrder",
        "merchantFosterageOrder",
        "merchantPairOrder",
        "userAdoptOrder",
        "userFosterageOrder",
        "userPairOrder"
    )

    /**
     * One String adapter serves all six properties because they share a type; the last argument
     * only labels the adapter in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "merchantAdoptOrder")

    override fun toString(): String = "GeneratedJsonAdapter(ProgressOrderBean)"

    override fun fromJson(reader: JsonReader): ProgressOrderBean {
        // Each local stays null until its member is read, so null means absent, because an
        // explicit JSON null throws instead.
        var mutableMerchantAdoptOrder: String? = null
        var mutableMerchantFosterageOrder: String? = null
        var mutableMerchantPairOrder: String? = null
        var mutableUserAdoptOrder: String? = null
        var mutableUserFosterageOrder: String? = null
        var mutableUserPairOrder: String? = null
        // 每读到一个字段就清掉对应位，未清掉的位表示使用默认值
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra fields do
            // not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected with an error naming the property rather than
                    // replaced by the "0" default; only a missing key gets the default.
                    mutableMerchantAdoptOrder = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "merchantAdoptOrder",
                                "merchantAdoptOrder",
                                reader
                            )
                    // Clearing bit n marks property n as supplied; the six bits run from 0x01 to
                    // 0x20 in options order.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    mutableMerchantFosterageOrder = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "merchantFosterageOrder",
                                "merchantFosterageOrder",
                                reader
                            )
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    mutableMerchantPairOrder = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "merchantPairOrder",
                                "merchantPairOrder",
                                reader
                            )
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    mutableUserAdoptOrder = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "userAdoptOrder",
                                "userAdoptOrder",
                                reader
                            )
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    mutableUserFosterageOrder = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "userFosterageOrder",
                                "userFosterageOrder",
                                reader
                            )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    mutableUserPairOrder = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "userPairOrder",
                                "userPairOrder",
                                reader
                            )
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // 六个字段都已读到
        return if (mask == -64) {
            // This branch is reached only when all six bits were cleared: -1 with its low six bits
            // off is -64, so every local is non-null and these casts cannot fail.
            ProgressOrderBean(
                mutableMerchantAdoptOrder as String,
                mutableMerchantFosterageOrder as String,
                mutableMerchantPairOrder as String,
                mutableUserAdoptOrder as String,
                mutableUserFosterageOrder as String,
                mutableUserPairOrder as String
            )
        } else {
            // Some bit is still set. For example, if only userPairOrder is missing, mask is -64 or
            // 0x20, which is -32, and the Kotlin default constructor substitutes "0" for that
            // parameter while ignoring the null passed in its place.
            val constructorRef = constructorRef
            (
                    if (constructorRef == null) {
                        ProgressOrderBean::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java,
                            String::class.java, String::class.java,
                            String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).apply {
                            // Storing the constructor makes the lookup run once per adapter in
                            // most cases; two threads arriving together may both look it up and
                            // store equivalent constructors.
                            this@ProgressOrderBeanJsonAdapter.constructorRef = this
                        }
                    } else {
                        constructorRef
                    }
                    ).newInstance(
                mutableMerchantAdoptOrder,
                mutableMerchantFosterageOrder,
                mutableMerchantPairOrder,
                mutableUserAdoptOrder,
                mutableUserFosterageOrder,
                mutableUserPairOrder,
                mask,
                null
            )
        }
    }

    /**
     * Volatile so that a constructor stored by one thread is visible to others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<ProgressOrderBean>? = null

    /**
     * Null is refused with a hint to wrap the adapter in nullSafe(); otherwise all six members are
     * written in options order, default values included.
     */
    override fun toJson(writer: JsonWriter, value_: ProgressOrderBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantAdoptOrder")
        stringAdapter.toJson(writer, value_.merchantAdoptOrder)
        writer.name("merchantFosterageOrder")
        stringAdapter.toJson(writer, value_.merchantFosterageOrder)
        writer.name("merchantPairOrder")
        stringAdapter.toJson(writer, value_.merchantPairOrder)
        writer.name("userAdoptOrder")
        stringAdapter.toJson(writer, value_.userAdoptOrder)
        writer.name("userFosterageOrder")
        stringAdapter.toJson(writer, value_.userFosterageOrder)
        writer.name("userPairOrder")
        stringAdapter.toJson(writer, value_.userPairOrder)
        writer.endObject()
    }
}
