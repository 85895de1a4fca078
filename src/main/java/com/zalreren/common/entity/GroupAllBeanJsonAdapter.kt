/*
 * Converts GroupAllBean to and from a JSON object with four properties: a list of GroupBean and
 * three strings. fromJson matches names through the options table and hands each value to the list
 * or string adapter. It records in a bitmask which properties appeared. When all four did, it
 * calls the constructor directly; otherwise it uses the reflective defaults constructor, so absent
 * ones take GroupAllBean's empty defaults. toJson writes all four properties in table order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupAllBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GroupAllBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groupList", "kindAvatar",
            "kindId", "kindName")

    /**
     * The Moshi instance supplies the adapter for GroupBean elements, so it decides how nested
     * groups are read and written.
     */
    private val listOfGroupBeanAdapter: JsonAdapter<List<GroupBean>> =
        moshi.adapter<List<GroupBean>>(Types.newParameterizedType(List::class.java, GroupBean::class.java), emptySet(), "groupList")

    /**
     * One adapter serves kindAvatar, kindId and kindName alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "kindAvatar")

    @Volatile
    private var constructorRef: Constructor<GroupAllBean>? = null

    /**
     * 34 is the exact length of the result: 21 prefix characters, 12 for the type name and one
     * closing paren.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GroupAllBean").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupAllBean {
        reader.beginObject()
        var groupList: List<GroupBean>? = null
        var kindAvatar: String? = null
        var kindId: String? = null
        var kindName: String? = null
        // Bits 1, 2, 4 and 8 stand for groupList, kindAvatar, kindId and kindName in that order;
        // reading a property clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list fails here with a data exception instead of becoming the
                    // empty default.
                    groupList = listOfGroupBeanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupList", "groupList", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    kindAvatar = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("kindAvatar", "kindAvatar", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    kindId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("kindId", "kindId", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    kindName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("kindName", "kindName", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // ~0xf is -16, reached only when all four were read. Example: an object with only kindName
        // gives -1 with bit 8 cleared, which is -9, so the constructor fills groupList with an
        // empty list and kindAvatar and kindId with empty strings.
        if (mask0 == 0x0000000f.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return GroupAllBean(
                groupList as List<GroupBean>,
            kindAvatar as String,
            kindId as String,
            kindName as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupAllBean> = this.constructorRef ?:
    GroupAllBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Matches the looked-up parameter types: the four possibly null values, then the Int
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(groupList, kindAvatar, kindId, kindName, mask0,
            null)
        }
    }

    /**
     * Always emits all four names with non-null values, so output read back through fromJson takes
     * the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: GroupAllBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupList")
        listOfGroupBeanAdapter.toJson(writer, value_.groupList)
        writer.name("kindAvatar")
        stringAdapter.toJson(writer, value_.kindAvatar)
        writer.name("kindId")
        stringAdapter.toJson(writer, value_.kindId)
        writer.name("kindName")
        stringAdapter.toJson(writer, value_.kindName)
        writer.endObject()
    }
}
