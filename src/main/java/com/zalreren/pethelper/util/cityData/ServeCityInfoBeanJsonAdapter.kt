/*
 * Converts ServeCityInfoBean to and from JSON with Moshi. fromJson matches keys against options
 * and records in a bit mask which of the six properties appeared. When all six appear it builds
 * the bean through the primary constructor; otherwise it uses a reflected default-filling
 * constructor cached in constructorRef. toJson writes all six properties in a fixed order, and
 * districts recurse through the list adapter back into ServeCityInfoBean.
 */
package com.zalreren.pethelper.util.cityData

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class ServeCityInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServeCityInfoBean>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches 0 to 5
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("citycode", "adcode", "name",
          "center", "level", "districts")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "citycode")

    private val listOfServeCityInfoBeanAdapter: JsonAdapter<List<ServeCityInfoBean>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        ServeCityInfoBean::class.java), emptySet(), "districts")

    @Volatile
    private var constructorRef: Constructor<ServeCityInfoBean>? = null


    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ServeCityInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ServeCityInfoBean {
        var citycode: String? = null
        var adcode: String? = null
        var name: String? = null
        var center: String? = null
        var level: String? = null
        var districts: List<ServeCityInfoBean>? = null
        // All bits start set, and each property read clears its own bit: bit 0 for citycode up to
        // bit 5 for districts.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    citycode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citycode",
                        "citycode", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    adcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adcode",
                        "adcode", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    center = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("center",
                        "center", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "level", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    districts = listOfServeCityInfoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districts", "districts",
                        reader)
                    mask0 = mask0 and 0x20.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -64 means all six properties were read, so no defaults are needed
        return if (mask0 == -64) {
            ServeCityInfoBean(
                citycode = citycode as String,
                adcode = adcode as String,
                name = name as String,
                center = center as String,
                level = level as String,
                districts = districts as List<ServeCityInfoBean>
            )
        } else {
            // At least one property was absent, so Kotlin's synthetic constructor takes the mask
            // and uses the default for each bit still set. Example: with only name absent, bits 0,
            // 1, 3, 4 and 5 are cleared, mask0 is -60, and name becomes an empty string.
            val localConstructor: Constructor<ServeCityInfoBean> = this.constructorRef ?:
                ServeCityInfoBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the default-constructor marker parameter.
            localConstructor.newInstance(
                citycode,
                adcode,
                name,
                center,
                level,
                districts,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServeCityInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including empty strings and empty districts lists, so each
        // object has all six keys.
        writer.beginObject()
        writer.name("citycode")
        stringAdapter.toJson(writer, value_.citycode)
        writer.name("adcode")
        stringAdapter.toJson(writer, value_.adcode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("center")
        stringAdapter.toJson(writer, value_.center)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("districts")
        // Nested districts are written by the list adapter, which goes back through Moshi for each
        // child.
        listOfServeCityInfoBeanAdapter.toJson(writer, value_.districts)
        writer.endObject()
    }
}
