/*
 * Converts JSON objects to and from VideoAuthBean with Moshi, passing the string fields to a
 * String adapter and the nested object to a VideoMeta adapter. Reading tracks which of the three
 * keys appeared in a bit mask. It builds the bean directly when all three keys appeared, and
 * otherwise through a cached reflective constructor.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoAuthBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoAuthBean>() {
    /**
     * selectName returns a key's index in this list, 0 to 2, or -1 if the name is not listed, so
     * the branch numbers in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "playAuth",
        "requestId",
        "videoMeta"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "playAuth")

    private val videoMetaAdapter: JsonAdapter<VideoAuthBean.VideoMeta> =
        moshi.adapter(VideoAuthBean.VideoMeta::class.java, emptySet(), "videoMeta")

    @Volatile
    private var constructorRef: Constructor<VideoAuthBean>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VideoAuthBean").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoAuthBean {
        var playAuth: String? = null
        var requestId: String? = null
        var videoMeta: VideoAuthBean.VideoMeta? = null
        // Starts with all bits set, and reading key i clears bit i, so a bit still set marks a
        // missing key. A repeated key overwrites its value and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any known key throws through Util.unexpectedNull instead of
                    // being stored.
                    playAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playAuth",
                            "playAuth", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                            "requestId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    videoMeta = videoMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoMeta",
                            "videoMeta", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only playAuth and videoMeta gives -1 & ~1 & ~4 = ~5. Bit 1 stays set,
        // so the reflective path below runs with requestId still null.
        if (mask0 == 0x7.inv()) {
            return VideoAuthBean(
                playAuth = playAuth as String,
                requestId = requestId as String,
                videoMeta = videoMeta as VideoAuthBean.VideoMeta
            )
        }
        // This constructor takes an extra Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER, which is
        // Kotlin's form for default arguments. A set mask bit selects that parameter's default
        // instead of the null passed for it.
        val localConstructor = constructorRef ?:
        VideoAuthBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, VideoAuthBean.VideoMeta::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
            playAuth,
            requestId,
            videoMeta,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoAuthBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playAuth")
        stringAdapter.toJson(writer, value.playAuth)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("videoMeta")
        videoMetaAdapter.toJson(writer, value.videoMeta)
        writer.endObject()
    }
}
