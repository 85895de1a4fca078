/*
 * Converts TagCategoryBean to and from a JSON object with Moshi. fromJson reads seven named fields
 * through shared string, int and list adapters and rejects explicit nulls. It also records in a
 * bitmask which of those fields were seen. toJson writes the same seven fields in a fixed order.
 * When every field is present, the bean's constructor is called directly. Otherwise a reflected
 * defaults constructor, cached in constructorRef, fills the missing fields from their Kotlin
 * defaults.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagCategoryBeanJsonAdapter(
    moshi: Moshi) : JsonAdapter<TagCategoryBean>() {

    /**
     * The position of each name here is what selectName returns below, so the order must match
     * when branches 0 to 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagCategoryId",
        "tagCategoryName", "tagCategoryType", "tags", "tagCategoryAvatar", "tagCategorySort", "num")

    /**
     * One adapter is shared by all four String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "tagCategoryId")

    /**
     * The primitive int adapter is shared by tagCategoryType and num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "tagCategoryType")

    private val listOfTagBeanAdapter: JsonAdapter<List<TagBean>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TagBean::class.java), emptySet(), "tags")

    /**
     * The reflected defaults constructor is looked up on the first partial object and then reused.
     * Concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<TagCategoryBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TagCategoryBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TagCategoryBean {
        var tagCategoryId: String? = null
        var tagCategoryName: String? = null
        // The 0 values are only placeholders: when the field is absent, its mask bit stays set and
        // the defaults constructor ignores the value passed for it.
        var tagCategoryType: Int? = 0
        var tags: List<TagBean>? = null
        var tagCategoryAvatar: String? = null
        var tagCategorySort: String? = null
        var num: Int? = 0
        // Every bit starts set, meaning "use the default". Bits 0 to 5 map to the first six
        // constructor parameters, bit 6 to a Boolean parameter this reader never fills, and bit 7
        // to num.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tagCategoryId = stringAdapter.fromJson(reader)
                    // A present but null JSON value throws instead of falling back to a default;
                    // only absent fields get defaults.
                    if (tagCategoryId == null) {
                        throw Util.unexpectedNull("tagCategoryId", "tagCategoryId", reader)
                    } else {
                        // Each branch clears its field's bit to mark the field as supplied, and
                        // continue resumes the loop.
                        mask0 = mask0 and 0xfffffffe.toInt()
                        continue
                    }
                }
                1 -> {
                    tagCategoryName = stringAdapter.fromJson(reader)
                    if (tagCategoryName == null) {
                        throw Util.unexpectedNull("tagCategoryName", "tagCategoryName",
                            reader)
                    } else {
                        mask0 = mask0 and 0xfffffffd.toInt()
                        continue
                    }
                }
                2 -> {
                    tagCategoryType = intAdapter.fromJson(reader)
                    if (tagCategoryType == null) {
                        throw Util.unexpectedNull("tagCategoryType", "tagCategoryType", reader)
                    } else {
                        mask0 = mask0 and 0xfffffffb.toInt()
                        continue
                    }
                }
                3 -> {
                    tags = listOfTagBeanAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    } else {
                        mask0 = mask0 and 0xfffffff7.toInt()
                        continue
                    }
                }
                4 -> {
                    tagCategoryAvatar = stringAdapter.fromJson(reader)
                    if (tagCategoryAvatar == null) {
                        throw Util.unexpectedNull("tagCategoryAvatar", "tagCategoryAvatar",
                            reader)
                    } else {
                        mask0 = mask0 and 0xffffffef.toInt()
                        continue
                    }
                }
                5 -> {
                    tagCategorySort = stringAdapter.fromJson(reader)
                    if (tagCategorySort == null) {
                        throw Util.unexpectedNull("tagCategorySort", "tagCategorySort", reader)
                    } else {
                        mask0 = mask0 and 0xffffffdf.toInt()
                        continue
                    }
                }
                6 -> {
                    num = intAdapter.fromJson(reader)
                    if (num == null) {
                        throw Util.unexpectedNull("num", "num", reader)
                    } else {
                        // This clears bit 7, not bit 6, because the Boolean constructor parameter
                        // sits between tagCategorySort and num.
                        mask0 = mask0 and 0xffffff7f.toInt()
                        continue
                    }
                }
            }
        }
        reader.endObject()
        // The mask equals this only when all seven fields were read: clearing bits 0 to 5 and 7
        // leaves 0xffffff40, with bit 6 still set. For example, JSON lacking num leaves
        // 0xffffffc0, so the reflective path runs.
        if (mask0 == 0xffffff40.toInt()){
            // All parameters with defaults are set, invoke the constructor directly
            return TagCategoryBean(
                tagCategoryId = tagCategoryId!!,
                tagCategoryName = tagCategoryName!!,
                tagCategoryType = tagCategoryType!!,
                tags = tags!!,
                tagCategoryAvatar = tagCategoryAvatar!!,
                tagCategorySort = tagCategorySort!!,
                num = num!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?: TagCategoryBean::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            List::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The reflected constructor is stored on first use so later partial objects skip the
            // lookup.
            this.constructorRef = it
        }
        // false fills the Boolean slot, but bit 6 of mask0 is always set here, so the constructor
        // uses that parameter's default; the trailing null fills the marker parameter.
        return constructor.newInstance(
            tagCategoryId, tagCategoryName, tagCategoryType, tags, tagCategoryAvatar,
            tagCategorySort, false, num, mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagCategoryBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are written in the same order as options. No value is written for the
        // Boolean constructor parameter, so reading it back always yields its default.
        writer.beginObject()
        writer.name("tagCategoryId")
        stringAdapter.toJson(writer, value_.tagCategoryId)
        writer.name("tagCategoryName")
        stringAdapter.toJson(writer, value_.tagCategoryName)
        writer.name("tagCategoryType")
        intAdapter.toJson(writer, value_.tagCategoryType)
        writer.name("tags")
        listOfTagBeanAdapter.toJson(writer, value_.tags)
        writer.name("tagCategoryAvatar")
        stringAdapter.toJson(writer, value_.tagCategoryAvatar)
        writer.name("tagCategorySort")
        stringAdapter.toJson(writer, value_.tagCategorySort)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.endObject()
    }
}
