/*
 * Converts JSON objects to and from VideoAuthBean.VideoMeta with Moshi, using one String adapter
 * for four fields and a primitive Double adapter for duration. Reading clears one mask bit per
 * known key and calls the constructor directly only when all five keys appeared. Otherwise it
 * invokes a cached reflective constructor that receives the mask. Writing emits all five keys in a
 * fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoAuthBean_VideoMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoAuthBean.VideoMeta>() {
    /**
     * The branch numbers 0 to 4 in fromJson match the positions of these keys, and selectName
     * gives -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coverURL",
        "duration",
        "status",
        "title",
        "videoId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "coverURL")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "duration")

    @Volatile
    private var constructorRef: Constructor<VideoAuthBean.VideoMeta>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("VideoAuthBean.VideoMeta").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoAuthBean.VideoMeta {
        var coverURL: String? = null
        // Starts at 0.0 rather than null, so duration!! below cannot throw even when the key is
        // missing.
        var duration: Double? = 0.0
        var status: String? = null
        var title: String? = null
        var videoId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coverURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverURL",
                            "coverURL", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null here, as for every known key, throws through
                    // Util.unexpectedNull.
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    videoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
                            "videoId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared. Example: JSON without "title" gives -1 & ~0x1
        // & ~0x2 & ~0x4 & ~0x10 = 0xffffffe8, which leaves bit 3 set, so the read goes to the
        // reflective path below.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            return VideoAuthBean.VideoMeta(
                coverURL = coverURL as String,
                duration = duration!!,
                status = status as String,
                title = title as String,
                videoId = videoId as String
            )
        }
        // The parameter list ends with an Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER, which is
        // Kotlin's default-argument form. Each bit still set makes that parameter take its default
        // rather than the value passed here, which is null, or 0.0 for duration.
        val localConstructor = constructorRef ?:
        VideoAuthBean.VideoMeta::class.java.getDeclaredConstructor(String::class.java,
            Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            coverURL,
            duration,
            status,
            title,
            videoId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoAuthBean.VideoMeta?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() is the way to write
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverURL")
        stringAdapter.toJson(writer, value.coverURL)
        writer.name("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("videoId")
        stringAdapter.toJson(writer, value.videoId)
        writer.endObject()
    }
}
