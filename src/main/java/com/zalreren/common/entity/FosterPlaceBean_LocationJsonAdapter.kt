/*
 * Converts a FosterPlaceBean.Location to and from a JSON object with the String keys lat and lon,
 * reading and writing both through one shared String adapter. fromJson clears a mask bit for each
 * key it reads. When both keys are present, it builds the object directly. Otherwise it goes
 * through a cached reflective constructor that supplies defaults for the missing keys, and toJson
 * always writes both keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FosterPlaceBean_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FosterPlaceBean.Location>() {
    /**
     * lat is index 0 and clears bit 0; lon is index 1 and clears bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lat")

    @Volatile
    private var constructorRef: Constructor<FosterPlaceBean.Location>? = null

    /**
     * Capacity 46 is the exact length: a 21-character prefix, the 24-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("FosterPlaceBean.Location").append(')') }

    override fun fromJson(reader: JsonReader): FosterPlaceBean.Location {
        var lat: String? = null
        var lon: String? = null
        // For example, input with only lat leaves mask at 0xfffffffe, so bit 1 stays set and lon
        // takes its default on the slow path.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, while a JSON null for lat or lon throws
            // instead of being kept.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = this.stringAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lon = this.stringAdapter.fromJson(reader)
                    if (lon == null) {
                        throw Util.unexpectedNull("lon", "lon", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read and the casts below
        // cannot fail.
        if (mask == 0xfffffffc.toInt()) {
            // Call fastpath constructor
            return FosterPlaceBean.Location(
                lat = lat as String,
                lon = lon as String
            )
        } else {
            // Slow path, invoke constructor with appropriate defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = FosterPlaceBean.Location::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Set bits in mask select the declared defaults for absent fields, and null fills the
            // marker parameter.
            return constructorRef!!.newInstance(lat, lon, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FosterPlaceBean.Location?) {
        // Null values throw here, so writing JSON null requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        this.stringAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        this.stringAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }
}
