/*
 * Reads and writes AdBean as a JSON object keyed by the operationActivity names, handing each
 * value to Moshi's String or Int adapter. fromJson records in a bitmask which of the seven keys
 * appeared. When all seven are present it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor with that mask, so missing parameters take their
 * declared defaults. That constructor is found by reflection on first need and cached in a
 * volatile field. toJson always writes all seven keys in a fixed order.
 */
package com.zalreren.pethelper.view.popWindow.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class AdBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdBean>() {
    /**
     * The order of these names sets the selectName indexes 0 to 6 used in fromJson, so reordering
     * them would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "operationActivityDescription", "operationActivityFrequency",
        "operationActivityId", "operationActivityImage", "operationActivityLink",
        "operationActivityName", "operationActivityStatus"
    )

    /**
     * The trailing name is only the property label Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "adDescription")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "adFrequency")

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * both simply look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdBean>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AdBean {
        var adDescription: String? = null
        // These starting zeros matter only on the defaults path, where the unread bits tell the
        // constructor to ignore them.
        var adFrequency: Int? = 0
        var adId: String? = null
        var adImage: String? = null
        var adLink: String? = null
        var adName: String? = null
        var adStatus: Int? = 0

        // each cleared bit marks a constructor parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the JSON do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only a
                    // missing key gets the default.
                    adDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adDescription",
                        "operationActivityDescription", reader)

                    // Each case clears the bit matching its parameter index, so adDescription
                    // clears bit 0 here. A repeated key overwrites the earlier value and leaves
                    // the mask unchanged.
                    mask = mask and (1.inv())
                }

                1 -> {
                    adFrequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adFrequency",
                        "operationActivityFrequency", reader)

                    mask = mask and (2.inv())
                }

                2 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId",
                        "operationActivityId", reader)

                    mask = mask and (4.inv())
                }

                3 -> {
                    adImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adImage",
                        "operationActivityImage", reader)

                    mask = mask and (8.inv())
                }

                4 -> {
                    adLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adLink",
                        "operationActivityLink", reader)

                    mask = mask and (0x10.inv())
                }

                5 -> {
                    adName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adName",
                        "operationActivityName", reader)

                    mask = mask and (0x20.inv())
                }

                6 -> {
                    adStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adStatus",
                        "operationActivityStatus", reader)

                    mask = mask and (0x40.inv())
                }
            }
        }
        reader.endObject()
        // Reading all seven keys clears bits 0 through 6 of -1, giving 0xffffff80. If
        // operationActivityLink is missing, bit 0x10 stays set and the mask is 0xffffff90, so the
        // defaults constructor is used.
        if (mask == 0xffffff80.toInt()) {
            // The mask shows that every variable was assigned a non-null value, which is why each
            // !! holds here.
            return AdBean(
                adDescription = adDescription!!,
                adFrequency = adFrequency!!,
                adId = adId!!,
                adImage = adImage!!,
                adLink = adLink!!,
                adName = adName!!,
                adStatus = adStatus!!
            )
        } else {
            // The parameter list is the seven property types, an int mask and the marker type,
            // which matches Kotlin's defaults constructor for AdBean.
            val localConstructor = this.constructorRef ?:
                    AdBean::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For each bit still set, the constructor ignores the value passed in and uses the
            // declared default; for example, a missing frequency becomes 1.
            return localConstructor.newInstance(adDescription, adFrequency, adId,
                adImage, adLink, adName, adStatus, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdBean?): Unit {
        if (value_ == null) {
            // Null values are rejected, so callers wanting null output must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is written, including those that still hold their default values.
        writer.name("operationActivityDescription")
        stringAdapter.toJson(writer, value_.adDescription)
        writer.name("operationActivityFrequency")
        intAdapter.toJson(writer, value_.adFrequency)
        writer.name("operationActivityId")
        stringAdapter.toJson(writer, value_.adId)
        writer.name("operationActivityImage")
        stringAdapter.toJson(writer, value_.adImage)
        writer.name("operationActivityLink")
        stringAdapter.toJson(writer, value_.adLink)
        writer.name("operationActivityName")
        stringAdapter.toJson(writer, value_.adName)
        writer.name("operationActivityStatus")
        intAdapter.toJson(writer, value_.adStatus)
        writer.endObject()
    }
}
