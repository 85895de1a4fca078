/*
 * Converts PetBreedBean to and from a JSON object with seven string keys, using one shared String
 * adapter for every value. fromJson walks the object, keeps each matched value and clears that
 * property's bit in a mask, and skips unknown keys. When all seven keys were read, it calls the
 * plain constructor. Otherwise it calls a reflective default-argument constructor and passes the
 * mask, so unread properties get their declared defaults. toJson writes all seven fields in a
 * fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class PetBreedBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetBreedBean>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, and each
     * property's mask bit follows the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("breedAvatar",
        "breedId", "breedKindId", "breedName", "breedDesc", "breedType", "firstChar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "breedAvatar")

    /**
     * Filled lazily by the first object that lacks a key, then reused; volatile so a constructor
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PetBreedBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PetBreedBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PetBreedBean {
        var breedAvatar1: String? = null
        var breedId1: String? = null
        var breedKindId1: String? = null
        var breedName1: String? = null
        var breedDesc1: String? = null
        var breedType1: String? = null
        var firstChar1: String? = null
        // Each bit still set marks a property that was not read and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are skipped, so parsing resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws an error that names the property; it does not fall back
                    // to the default.
                    breedAvatar1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedAvatar",
                        "breedAvatar", reader)
                    // Clears bit 0; each later branch clears the bit at its own index, e.g. index
                    // 4 clears 0x10.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    breedId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedId",
                        "breedId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    breedKindId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedKindId",
                        "breedKindId", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    breedName1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedName",
                        "breedName", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    breedDesc1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedDesc",
                        "breedDesc", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    breedType1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedType",
                        "breedType", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    firstChar1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstChar",
                        "firstChar", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, so this holds only when every key was
        // read; if only breedId was absent, mask0 is 0xffffff82 and the else branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            // Every local was assigned a non-null value, so these casts succeed.
            return PetBreedBean(
                breedAvatar = breedAvatar1 as String,
                breedId = breedId1 as String,
                breedKindId = breedKindId1 as String,
                breedName = breedName1 as String,
                breedDesc = breedDesc1 as String,
                breedType = breedType1 as String,
                firstChar = firstChar1 as String
                )
        } else {
            // The signature is the seven strings, then the mask int and a marker type, matching
            // the constructor Kotlin generates for default arguments.
            val localConstructor: Constructor<PetBreedBean> = this.constructorRef ?:
                PetBreedBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Absent properties are passed as null, and their set bits in mask0 make the
            // constructor use the defaults instead; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                breedAvatar1,
                breedId1,
                breedKindId1,
                breedName1,
                breedDesc1,
                breedType1,
                firstChar1,
                mask0,
                null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PetBreedBean?) {
        // Null values are only handled when this adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even empty strings, so the output always carries all seven
        // keys.
        writer.beginObject()
        writer.name("breedAvatar")
        stringAdapter.toJson(writer, value_.breedAvatar)
        writer.name("breedId")
        stringAdapter.toJson(writer, value_.breedId)
        writer.name("breedKindId")
        stringAdapter.toJson(writer, value_.breedKindId)
        writer.name("breedName")
        stringAdapter.toJson(writer, value_.breedName)
        writer.name("breedDesc")
        stringAdapter.toJson(writer, value_.breedDesc)
        writer.name("breedType")
        stringAdapter.toJson(writer, value_.breedType)
        writer.name("firstChar")
        stringAdapter.toJson(writer, value_.firstChar)
        writer.endObject()
    }
}
