/*
 * Moshi adapter mapping ConSignBean to and from a JSON object with dayCheck, totalDays and
 * dateList keys. fromJson matches names against a prebuilt options table, reads values through
 * adapters taken from the Moshi instance, and marks each key it sees by clearing a bit in mask0.
 * When all three keys are present it calls the constructor directly; otherwise it uses the cached
 * synthetic defaults constructor. toJson writes the same three keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConSignBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConSignBean>() {
    /**
     * Key order fixes what selectName returns: 0 dayCheck, 1 totalDays, 2 dateList, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dayCheck", "totalDays",
            "dateList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "dayCheck")

    private val listOfSignDateBeanAdapter: JsonAdapter<List<SignDateBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SignDateBean::class.java),
                    emptySet(), "dateList")

    @Volatile
    private var constructorRef: Constructor<ConSignBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ConSignBean").append(')') }

    override fun fromJson(reader: JsonReader): ConSignBean {
        var dayCheck: Int? = 0
        var totalDays: Int? = 0
        var dateList: List<SignDateBean>? = null
        // All bits start set; reading a key clears its bit (bit 0 dayCheck, 1 totalDays, 2
        // dateList), and a bit still set later means the default is used.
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
                    // An explicit JSON null throws here instead of counting as absent; the default
                    // applies only when the key is missing.
                    dayCheck = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayCheck",
                            "dayCheck", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    totalDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDays",
                            "totalDays", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    dateList = listOfSignDateBeanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dateList", "dateList", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // True only when bits 0 to 2 are all cleared, since -1 with 0x7 removed is 0xfffffff8; a
        // repeated key clears the same bit again, so its last value wins.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters specified in the constructor, call it directly.
            return ConSignBean(
                dayCheck!!,
                totalDays!!,
                dateList as List<SignDateBean>
            )
        }

        // Reflectively fetch the constructor and use defaults for any absent arguments.
        val localConstructor: Constructor<ConSignBean> = this.constructorRef ?:
                ConSignBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }

        // errorMsg is passed as null with bit 3 still set, so the constructor supplies its
        // default. Example: JSON with only dayCheck leaves mask0 at 0xfffffffe, so totalDays
        // becomes 0 and dateList empty.
        return localConstructor.newInstance(
            dayCheck,
            totalDays,
            dateList,
            null,
            /*mask*/mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConSignBean?) {
        requireNotNull(value_) buildString@ { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("dayCheck")
        intAdapter.toJson(writer, value_.dayCheck)
        writer.name("totalDays")
        intAdapter.toJson(writer, value_.totalDays)
        writer.name("dateList")
        listOfSignDateBeanAdapter.toJson(writer, value_.dateList)
        writer.endObject()
    }
}
