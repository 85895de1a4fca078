/*
 * Reads and writes DiseaseEntryBean as a JSON object with Moshi, with one key per constructor
 * property. fromJson walks the object's keys and matches each one against options by position. It
 * decodes the value with a shared adapter for its type and clears that property's bit in a mask.
 * After the object ends, the mask decides between calling the constructor directly and calling a
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes the same nine names. A JSON null is rejected for every property, while an absent key
 * falls back to the bean's default.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DiseaseEntryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DiseaseEntryBean>() {

    /**
     * Cached reflective constructor, looked up only when some property is absent. It is volatile
     * so that a lookup made on one thread is seen by others; racing first calls may each look it
     * up and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<DiseaseEntryBean>? = null

    /**
     * Each name's position is the index selectName returns and fixes the bit fromJson clears:
     * entryType is index 0 and bit 1, and firstChar is index 8 and bit 0x100. Reordering this list
     * means renumbering the when branches and masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entryType", "entryId", "entryName", "entryImage", "webUrl", "diseaseCategory",
        "entryPropertyList", "entryReference", "firstChar"
    )
    /**
     * One adapter instance serves both Int properties, and the next serves all six String
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "entryType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entryId")
    private val listOfDiseaseEntryPropertyBeanAdapter: JsonAdapter<List<DiseaseEntryPropertyBean>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, DiseaseEntryPropertyBean::class.java), emptySet(), "entryPropertyList")
    override fun fromJson(reader: JsonReader): DiseaseEntryBean {
        // The 0 placeholders are passed for the two Int properties when they are absent, since the
        // reflective constructor takes primitive ints that cannot receive null; the mask bit, not
        // this value, makes the default apply.
        var entryType: Int? = 0
        var entryId: String? = null
        var entryName: String? = null
        var entryImage: String? = null
        var webUrl: String? = null
        var diseaseCategory: Int? = 0
        var entryPropertyList: List<DiseaseEntryPropertyBean>? = null
        var entryReference: String? = null
        var firstChar: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entryType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entryType",
                        "entryType", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    entryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entryId", "entryId",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    entryName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entryName", "entryName", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    entryImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entryImage", "entryImage", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    webUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    diseaseCategory = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("diseaseCategory", "diseaseCategory", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    entryPropertyList = listOfDiseaseEntryPropertyBeanAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("entryPropertyList", "entryPropertyList", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    entryReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entryReference", "entryReference", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    firstChar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstChar", "firstChar", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // When all nine bits are cleared, -1 with its low nine bits zeroed is -512 (0xFFFFFE00),
        // so every local is set and the !! casts cannot fail. If only firstChar is missing, bit
        // 0x100 stays set and mask0 is -256, which takes the reflective path.
        if (mask0 == -512) {
            return DiseaseEntryBean(
                    entryType = entryType!!,
                    entryId = entryId!!,
                    entryName = entryName!!,
                    entryImage = entryImage!!,
                    webUrl = webUrl!!,
                    diseaseCategory = diseaseCategory!!,
                    entryPropertyList = entryPropertyList!!.toMutableList(),
                    entryReference = entryReference!!,
                    firstChar = firstChar!!
            )
        }
        // Some properties are missing: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<DiseaseEntryBean> = this.constructorRef
            ?: DiseaseEntryBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, List::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask fills the int slot after firstChar, and each set bit makes that parameter take
        // its declared default, so the null or 0 passed for it is ignored; the final null fills
        // the marker parameter.
        return localConstructor.newInstance(
                entryType, entryId, entryName, entryImage, webUrl, diseaseCategory,
                entryPropertyList, entryReference, firstChar, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiseaseEntryBean?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written on every call, in the order of options, even when it equals
        // its default.
        writer.beginObject()
        writer.name("entryType")
        intAdapter.toJson(writer, value_.entryType)
        writer.name("entryId")
        stringAdapter.toJson(writer, value_.entryId)
        writer.name("entryName")
        stringAdapter.toJson(writer, value_.entryName)
        writer.name("entryImage")
        stringAdapter.toJson(writer, value_.entryImage)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("diseaseCategory")
        intAdapter.toJson(writer, value_.diseaseCategory)
        writer.name("entryPropertyList")
        listOfDiseaseEntryPropertyBeanAdapter.toJson(writer, value_.entryPropertyList)
        writer.name("entryReference")
        stringAdapter.toJson(writer, value_.entryReference)
        writer.name("firstChar")
        stringAdapter.toJson(writer, value_.firstChar)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("DiseaseEntryBean")
                .append(')').toString()
    }
}
