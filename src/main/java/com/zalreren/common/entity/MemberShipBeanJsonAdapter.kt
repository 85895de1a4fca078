/*
 * Converts MemberShipBean to and from a JSON object with the keys orderId and awakenPay. fromJson
 * reads the keys in any order, rejects explicit nulls, and records which keys it saw in a bitmask.
 * If both keys appear, it calls the constructor directly. Otherwise it uses the cached reflective
 * defaults constructor so that missing fields become empty strings.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberShipBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MemberShipBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "awakenPay")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    @Volatile
    private var constructorRef: Constructor<MemberShipBean>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MemberShipBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MemberShipBean {
        // Bit 0 stands for orderId and bit 1 for awakenPay; a bit that is still set when reading
        // ends marks a field left at its default.
        var mask = -1
        var orderId: String? = null
        var awakenPay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    awakenPay = stringAdapter.fromJson(reader)
                    if (awakenPay == null) {
                        throw Util.unexpectedNull("awakenPay", "awakenPay", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits are clear only when both keys were present. If only orderId appears, mask is
        // 0xfffffffe and the reflective path runs.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MemberShipBean(orderId as String, awakenPay as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MemberShipBean> = this.constructorRef ?:
            MemberShipBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask tells the constructor which arguments to replace with defaults; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(orderId, awakenPay, mask, null)
        }
    }

    /**
     * Always writes both keys; a null bean throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MemberShipBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("awakenPay")
        stringAdapter.toJson(writer, value_.awakenPay)
        writer.endObject()
    }
}
