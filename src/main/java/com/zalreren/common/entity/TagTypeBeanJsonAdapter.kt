/*
 * Converts TagTypeBean objects to and from JSON objects with Moshi. Each field's value goes
 * through a String, List<String> or Int adapter taken from the Moshi instance at construction.
 * fromJson reads the known names by index and tracks in a bit mask which of the eight fields
 * appeared. When all eight appeared it calls the primary constructor directly; otherwise it calls
 * a synthetic defaults constructor, cached in a volatile field, so missing fields get the data
 * class defaults. toJson always writes all eight fields in a fixed order, and isSelected is never
 * read or written.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagTypeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagTypeBean>() {
    /**
     * The position of each name here is the branch number in fromJson's when and the bit cleared
     * in mask0, so reordering names means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagGroupAvatar",
            "tagGroupDescription", "tagGroupId", "tagGroupImage", "tagGroupName",
            "tagGroupRelateTagId", "tagGroupShow", "tagName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tagGroupAvatar")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tagGroupRelateTagId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "tagGroupShow")

    /**
     * Volatile, so a constructor looked up on one thread is seen by others; concurrent first calls
     * may each do the reflective lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<TagTypeBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TagTypeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TagTypeBean {
        var tagGroupAvatar: String? = null
        var tagGroupDescription: String? = null
        var tagGroupId: String? = null
        var tagGroupImage: String? = null
        var tagGroupName: String? = null
        var tagGroupRelateTagId: List<String>? = null
        var tagGroupShow: Int? = 0
        var tagName: String? = null
        // All bits start set, and reading field i clears bit i; for example, reading tagGroupShow
        // clears bit 6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, while an absent key leaves the bit set so the
                    // default applies.
                    tagGroupAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupAvatar", "tagGroupAvatar", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    tagGroupDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupDescription", "tagGroupDescription", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    tagGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupId", "tagGroupId", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    tagGroupImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupImage", "tagGroupImage", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    tagGroupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupName", "tagGroupName", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    tagGroupRelateTagId = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupRelateTagId", "tagGroupRelateTagId", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    tagGroupShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagGroupShow", "tagGroupShow", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName", "tagName", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every field was read. If only tagName
        // is missing, mask0 is 0xffffff80 and the else branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            return TagTypeBean(
                tagGroupAvatar = tagGroupAvatar!!,
                tagGroupDescription = tagGroupDescription!!,
                tagGroupId = tagGroupId!!,
                tagGroupImage = tagGroupImage!!,
                tagGroupName = tagGroupName!!,
                tagGroupRelateTagId = tagGroupRelateTagId!!,
                tagGroupShow = tagGroupShow!!,
                tagName = tagName!!
            )
        } else {
            // The parameter types are the eight fields, isSelected, the default mask and the
            // marker, matching the signature Kotlin generates for a constructor with defaults.
            val localConstructor: Constructor<TagTypeBean> = this.constructorRef ?:
            TagTypeBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults, so
            // the nulls passed for missing fields are not used. Bit 8 is still set, so isSelected
            // takes its default rather than the false passed here.
            return localConstructor.newInstance(
                tagGroupAvatar,
                tagGroupDescription,
                tagGroupId,
                tagGroupImage,
                tagGroupName,
                tagGroupRelateTagId,
                tagGroupShow,
                tagName,
                false,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TagTypeBean?) {
        // Null values are refused; nullSafe() handles them before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including ones still holding their defaults.
        writer.beginObject()
        writer.name("tagGroupAvatar")
        stringAdapter.toJson(writer, value_.tagGroupAvatar)
        writer.name("tagGroupDescription")
        stringAdapter.toJson(writer, value_.tagGroupDescription)
        writer.name("tagGroupId")
        stringAdapter.toJson(writer, value_.tagGroupId)
        writer.name("tagGroupImage")
        stringAdapter.toJson(writer, value_.tagGroupImage)
        writer.name("tagGroupName")
        stringAdapter.toJson(writer, value_.tagGroupName)
        writer.name("tagGroupRelateTagId")
        listOfStringAdapter.toJson(writer, value_.tagGroupRelateTagId)
        writer.name("tagGroupShow")
        intAdapter.toJson(writer, value_.tagGroupShow)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }
}
