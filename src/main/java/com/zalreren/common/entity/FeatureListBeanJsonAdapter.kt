/*
 * Converts between JSON objects and FeatureListBean with Moshi: a string adapter handles the two
 * text fields, an int adapter handles featureListType, and a parameterized List adapter handles
 * postList. fromJson clears one mask bit for each field it reads, and calls the constructor
 * directly only if all four fields are present. Otherwise it hands the mask to the
 * default-arguments constructor, which it finds by reflection and caches in constructorRef, so
 * absent keys take the defaults "", "", 0 and an empty list.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalreren.pethelper.entity.PostDetailBean

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FeatureListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureListBean>() {

    @Volatile
    private var constructorRef: Constructor<FeatureListBean>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("featureId", "featureName", "featureListType", "postList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featureId")

    /**
     * Keyed by the primitive int class, matching the bean's non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "featureListType")

    /**
     * Built with Types.newParameterizedType so Moshi knows the element type, which
     * List::class.java alone does not carry because of erasure.
     */
    private val listOfPostDetailBeanAdapter: JsonAdapter<List<PostDetailBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PostDetailBean::class.java), emptySet(),
            "postList")

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("FeatureListBean").append(')')
        }

    override fun fromJson(reader: JsonReader): FeatureListBean {
        var featureId: String? = null
        var featureName: String? = null
        // Starts at 0 rather than null because this value still goes to newInstance when the key
        // is missing, and reflection cannot unbox null into the constructor's primitive int
        // parameter.
        var featureListType: Int? = 0
        var postList: List<PostDetailBean>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    featureId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("featureId", "featureId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    featureName = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("featureName", "featureName", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    featureListType = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("featureListType", "featureListType", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    postList = this.listOfPostDetailBeanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("postList", "postList", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffff0, with the four low bits cleared, means every field was read. For
        // example, JSON holding just featureName leaves mask at 0xfffffffd, so featureId,
        // featureListType and postList come from their defaults through the reflective branch.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FeatureListBean(
                featureId = featureId!!,
                featureName = featureName!!,
                featureListType = featureListType!!,
                postList = postList!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FeatureListBean> =
                this.constructorRef ?: FeatureListBean::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType!!, List::class.java,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                )
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then mask and a null marker. A
            // missing postList is passed as null here and replaced by the empty-list default,
            // because its mask bit is still set.
            return localConstructor.newInstance(
                featureId,
                featureName,
                featureListType,
                postList,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Emits all four keys for every non-null bean, and writes postList as a JSON array through the
     * list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("featureId")
        this.stringAdapter.toJson(writer, value_.featureId)
        writer.name("featureName")
        this.stringAdapter.toJson(writer, value_.featureName)
        writer.name("featureListType")
        this.intAdapter.toJson(writer, value_.featureListType)
        writer.name("postList")
        this.listOfPostDetailBeanAdapter.toJson(writer, value_.postList)
        writer.endObject()
    }
}
