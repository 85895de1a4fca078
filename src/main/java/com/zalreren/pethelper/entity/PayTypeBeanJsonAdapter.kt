/*
 * Converts PayTypeBean to and from a JSON object that carries payId and isAuth, two integers read
 * through one shared Int adapter. fromJson records which of the two keys it saw in a bit mask. It
 * then builds the bean directly or, when a key is missing, through a cached reflective defaults
 * constructor. payOp and isSelected never come from JSON.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zalreren.pethelper.op.PayOp
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayTypeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayTypeBean>() {
    /**
     * Index 0 is payId, stored in payType, and index 1 is isAuth; the when branches and mask bits
     * 0x1 and 0x2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payId", "isAuth")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "payType")

    @Volatile
    private var constructorRef: Constructor<PayTypeBean>? = null

    override fun fromJson(reader: JsonReader): PayTypeBean {
        // Both ints start at 0 so the defaults constructor, whose first two parameters are
        // primitive ints, never receives null for an absent key.
        var payType: Int? = 0
        reader.beginObject()
        var isAuth: Int? = 0
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payType = intAdapter.fromJson(reader)
                    if (payType == null) {
                        throw Util.unexpectedNull("payType", "payId",
                                reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    isAuth = intAdapter.fromJson(reader)
                    if (isAuth == null) {
                        throw Util.unexpectedNull("isAuth", "isAuth",
                                reader)
                    }
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both JSON properties present: the transient ones take their defaults.
        if (mask == -4) {
            // -1 with bits 0x1 and 0x2 cleared is -4, and this call lets payOp take PayOp.PAY_NONE
            // and isSelected take false.
            return PayTypeBean(
                    payType = payType!!,
                    isAuth = isAuth!!
            )
        } else {
            // Some properties missing: use the synthetic defaults constructor with the bit mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PayTypeBean> = this.constructorRef ?:
            PayTypeBean::class.java.getDeclaredConstructor(Int::class.java,
                    Int::class.java, PayOp::class.java, Boolean::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits 0x4 and 0x8 are never cleared, so the constructor substitutes defaults for the
            // null payOp and the false isSelected passed here, and also for any absent key. For
            // example, JSON with only payId leaves mask at -2, so isAuth takes its default of 0.
            return localConstructor.newInstance(payType, isAuth, null, false, mask, null)
        }
    }

    /**
     * Throws on a null bean; the transient payOp and isSelected are not written.
     */
    override fun toJson(writer: JsonWriter, value_: PayTypeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payId")
        intAdapter.toJson(writer, value_.payType)
        writer.name("isAuth")
        intAdapter.toJson(writer, value_.isAuth)
        writer.endObject()
    }

    /**
     * 33 is the exact result length: 21 prefix characters, 11 for PayTypeBean and one parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PayTypeBean")
            append(')')
        }
}
