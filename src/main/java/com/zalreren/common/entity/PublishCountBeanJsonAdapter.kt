/*
 * Converts PublishCountBean to and from a JSON object with keys tweet, notes, qa and article, each
 * a primitive long. fromJson records which keys it saw in a bit mask. If all four appear, it calls
 * the plain constructor. Otherwise it passes the mask to a defaults constructor, found by
 * reflection and cached in a volatile field, so missing fields keep their declared defaults.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("unused", "PublicApiImplicitType")
class PublishCountBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishCountBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tweet", "notes", "qa", "article")
    /**
     * One adapter serves every field, and a JSON null it returns is rejected below rather than
     * stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "tweet")

    @Volatile
    private var constructorRef: Constructor<PublishCountBean>? = null

    override fun fromJson(reader: JsonReader): PublishCountBean {
        var tweet = 0L
        var notes = 0L
        var qa = 0L
        var article = 0L
        reader.beginObject()
        // Each of the low four bits marks one field still unread, and -1 starts with all of them
        // set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tweet = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tweet", "tweet", reader)
                    // Clears bit 0, so reading only tweet leaves the mask at 0xfffffffe and the
                    // defaults path runs.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    notes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes",
                        reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    qa = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qa", "qa",
                        reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    article = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article",
                        reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when all four low bits are cleared, meaning every key
        // was read.
        return if (mask == 0xfffffff0.toInt()) {
            PublishCountBean(
                tweet = tweet,
                notes = notes,
                qa = qa,
                article = article
            )
        } else {
            val localConstructor: Constructor<PublishCountBean> = this.constructorRef ?:
            PublishCountBean::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the constructor marker slot, and the set bits in mask tell
            // the constructor which fields take their defaults.
            localConstructor.newInstance(tweet, notes, qa, article, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublishCountBean?) {
        // A null value throws here, so callers who need to write nulls must wrap the adapter with
        // nullSafe.
        val value_ = Objects.requireNonNull<PublishCountBean>(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("tweet")
        longAdapter.toJson(writer, value_.tweet)
        writer.name("notes")
        longAdapter.toJson(writer, value_.notes)
        writer.name("qa")
        longAdapter.toJson(writer, value_.qa)
        writer.name("article")
        longAdapter.toJson(writer, value_.article)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PublishCountBean").append(')')
    }
}
