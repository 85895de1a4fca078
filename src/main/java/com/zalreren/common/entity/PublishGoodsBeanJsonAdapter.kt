/*
 * Reads and writes PublishGoodsBean as a JSON object with the keys goodsId and source, using one
 * String adapter for both. fromJson records in a bit mask which keys appeared. When both keys
 * appear it calls the two-argument constructor. Otherwise it calls a reflective constructor that
 * takes the mask, so unset parameters fall back to their defaults, and it caches that constructor
 * in a volatile field. toJson writes both fields in a fixed order and rejects a null bean.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PublishGoodsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PublishGoodsBean>() {
    /**
     * The position of each name here is the index selectName returns: 0 is goodsId and 1 is
     * source, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsId", "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "goodsId")

    @Volatile
    private var constructorRef: Constructor<PublishGoodsBean>? = null

    override fun fromJson(reader: JsonReader): PublishGoodsBean {
        reader.beginObject()
        var goodsId: String? = null
        var source: String? = null
        // All bits start set. Clearing bit 0 marks goodsId as read and clearing bit 1 marks source
        // as read, so a bit still set tells the constructor to use that parameter's default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                   reader.skipName()
                   reader.skipValue()
                }
                0 -> {
                    goodsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "goodsId", "goodsId", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                            reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -1 & ~1 & ~2 == -4. If only goodsId arrived, the mask is -2, so
        // the reflective path runs with source left to its default.
        if (mask == -4) {
            return PublishGoodsBean(
                    goodsId as String,
                    source as String
            )
        } else {
            val localConstructor: Constructor<PublishGoodsBean>? = constructorRef
            val constructor: Constructor<PublishGoodsBean> = if (localConstructor == null) {
                PublishGoodsBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            } else {
                localConstructor
            }
            return constructor.newInstance(goodsId, source, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PublishGoodsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsId")
        stringAdapter.toJson(writer, value_.goodsId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("PublishGoodsBean")
        append(')')
    }
}
