/*
 * Moshi adapter mapping ConfigStatusBean to and from a JSON object with configMoney,
 * rewardConfigDescription and rewardConfigMoney keys. fromJson matches names against the options
 * table and reads each value through an adapter taken from the Moshi instance. It marks each key
 * seen by clearing a bit in mask0, then builds the bean either directly or through a cached
 * synthetic constructor that fills in defaults. toJson always writes all three keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConfigStatusBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigStatusBean>() {
    /**
     * The key order sets the selectName indices 0, 1 and 2; unlisted names give -1 and are
     * skipped.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("configMoney", "rewardConfigDescription", "rewardConfigMoney")

    /**
     * Elements are typed only as Any, so they come back as Moshi's generic values such as maps,
     * lists, strings, Doubles or booleans.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
                    emptySet(), "configMoney")

    /**
     * One String adapter serves both string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rewardConfigDescription")

    @Volatile
    private var constructorRef: Constructor<ConfigStatusBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfigStatusBean").append(')') }

    override fun fromJson(reader: JsonReader): ConfigStatusBean {
        var configMoney: List<Any>? = null
        var rewardConfigDescription: String? = null
        var rewardConfigMoney: String? = null
        // Bits 0, 1 and 2 stand for the three keys in options order; a bit still set after the
        // loop makes the constructor use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; only a missing key falls back to
                    // emptyList.
                    configMoney = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configMoney",
                            "configMoney", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    rewardConfigDescription = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rewardConfigDescription",
                                    "rewardConfigDescription", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    rewardConfigMoney = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardConfigMoney",
                            "rewardConfigMoney", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared means every local was assigned, so the casts below cannot meet a
        // null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters specified in the constructor, call it directly.
            return ConfigStatusBean(
                configMoney as List<Any>,
                rewardConfigDescription as String,
                rewardConfigMoney as String
            )
        }

        // Reflectively fetch the constructor and use defaults for any absent arguments.
        val localConstructor: Constructor<ConfigStatusBean> = this.constructorRef ?:
                ConfigStatusBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // Example: JSON with only rewardConfigMoney leaves mask0 at 0xfffffffb, so configMoney
        // becomes an empty list and rewardConfigDescription an empty string, while
        // rewardConfigMoney keeps the parsed value.
        return localConstructor.newInstance(
            configMoney,
            rewardConfigDescription,
            rewardConfigMoney,
            /*mask*/mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigStatusBean?) {
        // Null is rejected; writing a nullable value needs the adapter wrapped with nullSafe().
        requireNotNull(value_) buildString@{ "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("configMoney")
        listOfAnyAdapter.toJson(writer, value_.configMoney)

        writer.name("rewardConfigDescription")
        stringAdapter.toJson(writer, value_.rewardConfigDescription)

        writer.name("rewardConfigMoney")
        stringAdapter.toJson(writer, value_.rewardConfigMoney)

        writer.endObject()
    }
}
