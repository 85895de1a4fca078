/*
 * Converts NoteGoodsTypeBean to and from JSON objects with Moshi. fromJson matches keys through
 * the options table and reads each value with one String adapter. It clears one bit of mask0 for
 * each field it finds, and the final mask decides whether the plain constructor or the reflective
 * defaults constructor is used. That reflective constructor is looked up once and cached in a
 * volatile field shared across calls. toJson writes all three fields in a fixed order and rejects
 * a null value.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NoteGoodsTypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NoteGoodsTypeBean>() {

    /**
     * The indexes 0, 1 and 2 returned by selectName follow this name order, so reordering these
     * names breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("yzGoodsGroupId", "yzGoodsGroupNo", "yzGoodsGroupName")

    /**
     * One adapter serves all three fields, since each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "yzGoodsGroupId")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race can only
     * repeat the same lookup.
     */
    @Volatile
    private var  constructorRef: Constructor<NoteGoodsTypeBean>? = null

    override fun toString(): String {
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("NoteGoodsTypeBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): NoteGoodsTypeBean {
        var yzGoodsGroupId: String? = null
        // Starts with all bits set (-1); reading a field clears its bit: bit 0 for id, bit 1 for
        // no, bit 2 for name.
        var mask0 = -1
        var yzGoodsGroupNo: String? = null
        var yzGoodsGroupName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra JSON keys
            // are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    yzGoodsGroupId = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of falling back to the
                    // empty-string default.
                    if (yzGoodsGroupId == null) {
                        throw Util.unexpectedNull("yzGoodsGroupId",
                            "yzGoodsGroupId", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    yzGoodsGroupNo = this.stringAdapter.fromJson(reader)
                    if (yzGoodsGroupNo == null) {
                        throw Util.unexpectedNull("yzGoodsGroupNo",
                            "yzGoodsGroupNo", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    yzGoodsGroupName = this.stringAdapter.fromJson(reader)
                    if (yzGoodsGroupName == null) {
                        throw Util.unexpectedNull("yzGoodsGroupName",
                            "yzGoodsGroupName", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. For example, JSON with only id and name
        // leaves 0xfffffffa, so the defaults constructor runs and yzGoodsGroupNo becomes empty.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return NoteGoodsTypeBean(
                yzGoodsGroupId as String,
                yzGoodsGroupNo as String,
                yzGoodsGroupName as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NoteGoodsTypeBean>? = this.constructorRef
            // Looked up only on first use; the parameters are the three fields, an int default
            // mask and Moshi's marker type.
            if (localConstructor == null) {
                localConstructor = NoteGoodsTypeBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Fields still null here are exactly those whose mask bit is set, so the constructor
            // replaces them with their defaults.
            return localConstructor!!.newInstance(
                yzGoodsGroupId,
                yzGoodsGroupNo,
                yzGoodsGroupName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NoteGoodsTypeBean?) {
        // Nullable values must go through nullSafe(); this adapter handles only a present object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, empty strings included, in the same order as the options table.
        writer.beginObject()
        writer.name("yzGoodsGroupId")
        this.stringAdapter.toJson(writer, value_.yzGoodsGroupId)
        writer.name("yzGoodsGroupNo")
        this.stringAdapter.toJson(writer, value_.yzGoodsGroupNo)
        writer.name("yzGoodsGroupName")
        this.stringAdapter.toJson(writer, value_.yzGoodsGroupName)
        writer.endObject()
    }
}
