/*
 * Converts AdoptPosterBean to and from JSON objects with Moshi. Reading matches each name against
 * a fixed option list and reads its value through one shared string adapter. It records in a bit
 * mask which of the seven properties appeared. When all appeared it calls the normal constructor;
 * otherwise it calls Kotlin's default-argument constructor, so missing properties keep their
 * declared defaults. Writing emits all seven properties in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdoptPosterBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdoptPosterBean>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches
     * below and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "petInfo",
        "petHeath",
        "petCondition",
        "webUrl",
        "imageUrl",
        "imageUrls",
        "logoString"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        "petInfo"
    )

    /**
     * Caches the default-argument constructor, which is looked up by reflection on the first read
     * that lacks a property; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AdoptPosterBean>? = null

    override fun fromJson(reader: JsonReader): AdoptPosterBean {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var petInfo: String? = null
        var petHeath: String? = null
        var petCondition: String? = null
        var webUrl: String? = null

        var imageUrl: String? = null
        var imageUrls: String? = null
        var logoString: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the option list are ignored along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known property is rejected with the exception built by
                    // Util.unexpectedNull rather than replaced by the default.
                    petInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petInfo",
                        "petInfo", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    petHeath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petHeath",
                        "petHeath", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    petCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "petCondition",
                        "petCondition", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
                        "webUrl", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "imageUrl", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    imageUrls = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrls",
                        "imageUrls", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    logoString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoString",
                        "logoString", reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // When all seven properties are present they clear bits 0 to 6, and -1 combined with the
        // inverse of 0x7F gives -128, so every local is non-null and the casts hold.
        if (mask == -128) {
            return AdoptPosterBean(
                petInfo as String,
                petHeath as String,
                petCondition as String,
                webUrl as String,
                imageUrl as String,
                imageUrls as String,
                logoString as String
            )
        } else {
            // With only petInfo present the mask is -2. Its remaining set bits tell the synthetic
            // constructor to use the declared empty-string defaults for the other six, so their
            // null locals are not used.
            val constructor = constructorRef ?: AdoptPosterBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return constructor.newInstance(petInfo, petHeath, petCondition, webUrl, imageUrl, imageUrls, logoString, mask, null)
        }
    }

    /**
     * A null value throws; property values go out in declaration order, each as a string.
     */
    override fun toJson(writer: JsonWriter, value_: AdoptPosterBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("petInfo")
        stringAdapter.toJson(writer, value_.petInfo)
        writer.name("petHeath")
        stringAdapter.toJson(writer, value_.petHeath)
        writer.name("petCondition")
        stringAdapter.toJson(writer, value_.petCondition)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageUrls")
        stringAdapter.toJson(writer, value_.imageUrls)
        writer.name("logoString")
        stringAdapter.toJson(writer, value_.logoString)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 + 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("AdoptPosterBean").append(')')
        }
    }
}
