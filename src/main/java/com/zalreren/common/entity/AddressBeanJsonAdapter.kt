/*
 * Converts JSON objects to AddressBean values and back through Moshi. fromJson reads the six known
 * keys with a shared String or Int adapter, skips any other key, and tracks which keys appeared in
 * a bitmask. A complete object goes through the primary constructor, and a partial one through a
 * cached reflective constructor that fills the rest from AddressBean's defaults. toJson emits all
 * six keys in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class AddressBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressBean>() {
    /**
     * Index i in this list is both the selectName result and the mask bit 1 shl i that fromJson
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId",
        "addressUserId",
        "addressUsername",
        "addressUserPhone",
        "addressDelivery",
        "addressDefault"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "addressId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "addressDefault")

    /**
     * Holds the reflective constructor once found, so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<AddressBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AddressBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressBean {
        var addressId: String? = null
        var addressUserId: String? = null
        var addressUsername: String? = null
        var addressUserPhone: String? = null
        var addressDelivery: String? = null
        // This is 0 rather than null because an absent addressDefault still reaches the primitive
        // int slot of newInstance, where null could not be unboxed.
        var addressDefault: Int? = 0
        // Worked example: {"addressId":"a1","addressDefault":1} clears bits 0 and 5, leaving
        // 0xffffffde. Bits 1 to 4 stay set, so addressUserId, addressUsername, addressUserPhone
        // and addressDelivery take their "" defaults.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws rather than falling back to the default,
                    // because only absent keys leave their bit set.
                    addressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressId", "addressId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    addressUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressUserId", "addressUserId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    addressUsername = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressUsername", "addressUsername", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    addressUserPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressUserPhone", "addressUserPhone", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    addressDelivery = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressDelivery", "addressDelivery", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    addressDefault = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressDefault", "addressDefault", reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six fields were read: use the primary constructor directly.
        if (mask == 0xffffffc0.toInt()) {
            // Reached only when the six low bits are all cleared (0xffffffc0), so each variable
            // holds a non-null value and each cast succeeds.
            return AddressBean(
                addressId = addressId as String,
                addressUserId = addressUserId as String,
                addressUsername = addressUsername as String,
                addressUserPhone = addressUserPhone as String,
                addressDelivery = addressDelivery as String,
                addressDefault = addressDefault as Int
            )
        } else {
            val localConstructorRef = constructorRef
            // Uses the cached constructor, or looks up the one taking the six property types plus
            // an Int mask and the default-constructor marker, storing it with also. newInstance
            // receives the mask and a null marker, and Kotlin's convention makes set bits use the
            // declared defaults.
            return (localConstructorRef ?: AddressBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it })
                    .newInstance(
                    addressId,
                    addressUserId,
                    addressUsername,
                    addressUserPhone,
                    addressDelivery,
                    addressDefault,
                    mask,
                    null
                )
        }
    }

    /**
     * Passing null throws NullPointerException; a nullSafe() wrapper is needed to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AddressBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys match options exactly, so fromJson reads this output back with every bit
        // cleared.
        writer.name("addressId")
        stringAdapter.toJson(writer, value_.addressId)
        writer.name("addressUserId")
        stringAdapter.toJson(writer, value_.addressUserId)
        writer.name("addressUsername")
        stringAdapter.toJson(writer, value_.addressUsername)
        writer.name("addressUserPhone")
        stringAdapter.toJson(writer, value_.addressUserPhone)
        writer.name("addressDelivery")
        stringAdapter.toJson(writer, value_.addressDelivery)
        writer.name("addressDefault")
        intAdapter.toJson(writer, value_.addressDefault)
        writer.endObject()
    }
}
