/*
 * Converts ThematicLDetailBean to and from JSON objects with Moshi. fromJson matches each key
 * against the options table and reads its value with the shared string adapter or the list
 * adapter. Each property read clears one bit of a mask. When all six bits are cleared, the data
 * class constructor is called directly; otherwise the defaults constructor, looked up once and
 * cached, fills in the absent properties. toJson writes all six properties in a fixed order.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zalreren.pethelper.entity.PostDetailBean
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ThematicLDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThematicLDetailBean>() {

    /**
     * The key order fixes the indices selectName returns, 0 for featureCoverImage through 5 for
     * postList, matching the when branches in fromJson.
     */
    @Suppress("CONFLICTING_OVERLOADS")
    private val options: JsonReader.Options = JsonReader.Options.of("featureCoverImage",
            "featureDescription",
            "featureId",
            "webUrl",
            "featureName",
            "postList")

    /**
     * One instance serves all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "featureCoverImage")

    /**
     * Built from a parameterized List type so that Moshi resolves an adapter for the
     * PostDetailBean elements rather than treating the list as raw.
     */
    private val listOfPostDetailBeanAdapter: JsonAdapter<List<PostDetailBean>> =
            moshi.adapter<List<PostDetailBean>>(Types.newParameterizedType(List::class.java,
            PostDetailBean::class.java), emptySet<Annotation>(), "postList")

    /**
     * Caches the reflective defaults constructor after the first lookup; volatile so that a stored
     * reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ThematicLDetailBean>? = null

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("ThematicLDetailBean").append(')') }

    override fun fromJson(reader: JsonReader): ThematicLDetailBean {
        var featureCoverImage: String? = null
        var featureDescription: String? = null
        var featureId: String? = null
        var webUrl: String? = null
        var featureName: String? = null
        var postList: List<PostDetailBean>? = null
        // Starts with every bit set; bit i is cleared when option i is read, so the bits still set
        // mark properties that keep their defaults.
        var mask = -1
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one and its bit is simply
        // cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default; only
                    // an absent key gets the default.
                    featureCoverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureCoverImage", "featureCoverImage", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    featureDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureDescription", "featureDescription",
                            reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    featureId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureId", "featureId", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    featureName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureName", "featureName", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    postList = listOfPostDetailBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postList", "postList", reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // Reading all six properties clears the low six bits, giving 0xffffffc0. If only featureId
        // and postList arrive, bits 2 and 5 are cleared, so the mask is 0xffffffdb and this check
        // fails.
        if (mask == 0xffffffc0.toInt()) {
            // Every property was read, so the primary constructor can be called directly.
            @Suppress("UNCHECKED_CAST")
            return ThematicLDetailBean(
                featureCoverImage = featureCoverImage as String,
                featureDescription = featureDescription as String,
                featureId = featureId as String,
                webUrl = webUrl as String,
                featureName = featureName as String,
                postList = postList as List<PostDetailBean>
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<ThematicLDetailBean> = this.constructorRef ?:
            ThematicLDetailBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef =
                    it }
        // The mask and a null marker follow the six values; absent properties are passed as null,
        // and the constructor replaces each one whose bit is set with its declared default.
        return localConstructor.newInstance(
            featureCoverImage,
            featureDescription,
            featureId,
            webUrl,
            featureName,
            postList,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThematicLDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even one still holding its default, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("featureCoverImage")
        stringAdapter.toJson(writer, value_.featureCoverImage)
        writer.name("featureDescription")
        stringAdapter.toJson(writer, value_.featureDescription)
        writer.name("featureId")
        stringAdapter.toJson(writer, value_.featureId)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("featureName")
        stringAdapter.toJson(writer, value_.featureName)
        writer.name("postList")
        listOfPostDetailBeanAdapter.toJson(writer, value_.postList)
        writer.endObject()
    }
}
