/*
 * Converts a ScienceIntroBean to and from a JSON object with seven fixed keys, reading and writing
 * each value through one shared String adapter or one shared Int adapter taken from the given
 * Moshi. fromJson walks the object's names and stores each recognised value, clearing one bit of a
 * mask per key. After the object closes, that mask decides between the plain constructor and the
 * defaults constructor, which is looked up by reflection and cached in a volatile field. toJson
 * rejects a null bean and writes all seven keys in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ScienceIntroBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ScienceIntroBean>() {
    /**
     * The order of these keys fixes the index that selectName returns, from 0 for the background
     * image through 6 for the value key, matching the when branches below; reordering them would
     * map JSON values onto the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "knowledgeLatitudeBackgroundImage",
        "knowledgeLatitudeBreedId",
        "knowledgeLatitudeDescriptioin",
        "knowledgeLatitudeGrowthCycle",
        "knowledgeLatitudeId",
        "knowledgeLatitudeKindId",
        "knowledgeLatitudeValue"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundImage")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "petCycle")

    /**
     * Holds the synthetic defaults constructor once it has been found; it is volatile so a value
     * set by one thread is seen by others, and a race at worst repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<ScienceIntroBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ScienceIntroBean)"

    override fun fromJson(reader: JsonReader): ScienceIntroBean {
        reader.beginObject()

        var backgroundImage: String? = null
        var breedId: String? = null
        var des: String? = null
        // The Int holders start at 0 rather than null, so newInstance can still unbox them into
        // primitive int parameters when their key is absent.
        var petCycle: Int? = 0
        var knowledgeLatitudeId: String? = null
        var kindId: String? = null
        var guideValue: Int? = 0
        // Starts with every bit set; bit n is cleared when key n is read, so a bit still set means
        // that parameter should take its Kotlin default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so unknown
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    backgroundImage = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    if (backgroundImage == null) {
                        throw Util.unexpectedNull("backgroundImage", "knowledgeLatitudeBackgroundImage", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    breedId = stringAdapter.fromJson(reader)
                    if (breedId == null) {
                        throw Util.unexpectedNull("breedId", "knowledgeLatitudeBreedId", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    des = stringAdapter.fromJson(reader)
                    if (des == null) {
                        throw Util.unexpectedNull("des", "knowledgeLatitudeDescriptioin", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    petCycle = intAdapter.fromJson(reader)
                    if (petCycle == null) {
                        throw Util.unexpectedNull("petCycle", "knowledgeLatitudeGrowthCycle", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    knowledgeLatitudeId = stringAdapter.fromJson(reader)
                    if (knowledgeLatitudeId == null) {
                        throw Util.unexpectedNull("knowledgeLatitudeId", "knowledgeLatitudeId", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    kindId = stringAdapter.fromJson(reader)
                    if (kindId == null) {
                        throw Util.unexpectedNull("kindId", "knowledgeLatitudeKindId", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    guideValue = intAdapter.fromJson(reader)
                    if (guideValue == null) {
                        throw Util.unexpectedNull("guideValue", "knowledgeLatitudeValue", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with its low seven bits cleared, meaning every key was present. If only the
        // description key is missing, bit 2 stays set, mask0 becomes -128 or 4, which is -124, and
        // the reflective path is taken.
        if (mask0 == -128) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ScienceIntroBean(
                backgroundImage as String,
                breedId as String,
                des as String,
                petCycle!!,
                knowledgeLatitudeId as String,
                kindId as String,
                guideValue!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ScienceIntroBean> = this.constructorRef ?:
                ScienceIntroBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which parameters to replace with defaults, and
            // the trailing null fills its marker parameter; the null or 0 held for missing keys is
            // ignored because their bits are set.
            return localConstructor.newInstance(
                backgroundImage,
                breedId,
                des,
                petCycle,
                knowledgeLatitudeId,
                kindId,
                guideValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScienceIntroBean?) {
        // Callers that need a null bean written as JSON null must wrap the adapter with nullSafe,
        // as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, even empty strings and zeros, so reading the output back sets
        // all seven keys and takes the direct constructor path.
        writer.name("knowledgeLatitudeBackgroundImage")
        stringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("knowledgeLatitudeBreedId")
        stringAdapter.toJson(writer, value_.breedId)
        writer.name("knowledgeLatitudeDescriptioin")
        stringAdapter.toJson(writer, value_.des)
        writer.name("knowledgeLatitudeGrowthCycle")
        intAdapter.toJson(writer, value_.petCycle)
        writer.name("knowledgeLatitudeId")
        stringAdapter.toJson(writer, value_.knowledgeLatitudeId)
        writer.name("knowledgeLatitudeKindId")
        stringAdapter.toJson(writer, value_.kindId)
        writer.name("knowledgeLatitudeValue")
        intAdapter.toJson(writer, value_.guideValue)
        writer.endObject()
    }
}
