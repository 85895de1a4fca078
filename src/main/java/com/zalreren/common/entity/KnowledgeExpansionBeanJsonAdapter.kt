/*
 * Converts KnowledgeExpansionBean to and from JSON with Moshi, handing each of the six properties
 * to an adapter obtained from the given Moshi instance. fromJson matches each key against a fixed
 * name table, rejects explicit nulls, and records in a bit mask which properties appeared. When
 * all six appear, it calls the primary constructor directly. Otherwise it looks up, caches and
 * reflectively calls the constructor that takes the mask, so that absent properties get the class
 * defaults. toJson writes all six properties back in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KnowledgeExpansionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<KnowledgeExpansionBean>() {

    /**
     * Indices 0 to 5 here are the values selectName returns, so this list must stay in the same
     * order as the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("knowledgeExpansionRouter",
        "knowledgeExpansionTitle",
        "knowledgeExpansionType",
        "postList",
        "featurePostList",
        "goodsList")

    /**
     * Shared by both the router and the title properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "knowledgeExpansionRouter")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "knowledgeExpansionType")

    private val listOfPostDetailBeanAdapter: JsonAdapter<List<PostDetailBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PostDetailBean::class.java),
            emptySet(),
            "postList")

    private val listOfThematicDetailListBeanAdapter: JsonAdapter<List<ThematicDetailListBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThematicDetailListBean::class.java),
            emptySet(),
            "featurePostList")

    private val listOfUnionGoodsBeanAdapter: JsonAdapter<List<UnionGoodsBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnionGoodsBean::class.java),
            emptySet(),
            "goodsList")

    /**
     * Holds the mask-taking constructor, looked up the first time an incomplete object is read; it
     * is volatile so that a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<KnowledgeExpansionBean>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("KnowledgeExpansionBean").append(')')
        }

    override fun fromJson(reader: JsonReader): KnowledgeExpansionBean {
        var knowledgeExpansionRouter: String? = null
        var knowledgeExpansionTitle: String? = null
        // Starts at 0 rather than null because the reflective constructor call below cannot pass
        // null into its int parameter when this key is missing.
        var knowledgeExpansionType: Int? = 0
        var postList: List<PostDetailBean>? = null
        var featurePostList: List<ThematicDetailListBean>? = null
        var goodsList: List<UnionGoodsBean>? = null
        // Starts with all 32 bits set; bit n stands for option index n and is cleared once that
        // property has been read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the option index of the next key, or -1 when the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    knowledgeExpansionRouter = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an error naming the property and the
                    // reader path, while a missing key is left to the defaults.
                    if (knowledgeExpansionRouter == null) {
                        throw Util.unexpectedNull("knowledgeExpansionRouter",
                            "knowledgeExpansionRouter",
                            reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    knowledgeExpansionTitle = stringAdapter.fromJson(reader)
                    if (knowledgeExpansionTitle == null) {
                        throw Util.unexpectedNull("knowledgeExpansionTitle",
                            "knowledgeExpansionTitle",
                            reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    knowledgeExpansionType = intAdapter.fromJson(reader)
                    if (knowledgeExpansionType == null) {
                        throw Util.unexpectedNull("knowledgeExpansionType",
                            "knowledgeExpansionType",
                            reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    postList = listOfPostDetailBeanAdapter.fromJson(reader)
                    if (postList == null) {
                        throw Util.unexpectedNull("postList", "postList", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    featurePostList = listOfThematicDetailListBeanAdapter.fromJson(reader)
                    if (featurePostList == null) {
                        throw Util.unexpectedNull("featurePostList", "featurePostList", reader)
                    }
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    goodsList = listOfUnionGoodsBeanAdapter.fromJson(reader)
                    if (goodsList == null) {
                        throw Util.unexpectedNull("goodsList", "goodsList", reader)
                    }
                    mask = mask and (0x20.inv())
                }
            }
        }
        reader.endObject()
        // Each property read clears one bit; -64 means all six were present in the JSON.
        if (mask == -64) {
            // These casts hold because every branch rejected null, and all six branches must have
            // run for the mask to reach -64.
            return KnowledgeExpansionBean(knowledgeExpansionRouter as String,
                knowledgeExpansionTitle as String,
                knowledgeExpansionType!!,
                postList as List<PostDetailBean>,
                featurePostList as List<ThematicDetailListBean>,
                goodsList as List<UnionGoodsBean>)
        }
        // Missing keys leave their bits set. For example, if only goodsList is absent, bits 0 to 4
        // are cleared from -1, giving -32. The constructor treats each set bit as a parameter to
        // fill with its default, and the trailing null fills the marker slot.
        val constructorRef = this.constructorRef ?:
                KnowledgeExpansionBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, List::class.java, List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return constructorRef.newInstance(knowledgeExpansionRouter,
            knowledgeExpansionTitle,
            knowledgeExpansionType,
            postList,
            featurePostList,
            goodsList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: KnowledgeExpansionBean?) {
        // Nullable values must go through nullSafe, which deals with null before this adapter is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, none skipped, in the same order as the options table.
        writer.beginObject()
        writer.name("knowledgeExpansionRouter")
        stringAdapter.toJson(writer, value_.knowledgeExpansionRouter)
        writer.name("knowledgeExpansionTitle")
        stringAdapter.toJson(writer, value_.knowledgeExpansionTitle)
        writer.name("knowledgeExpansionType")
        intAdapter.toJson(writer, value_.knowledgeExpansionType)
        writer.name("postList")
        listOfPostDetailBeanAdapter.toJson(writer, value_.postList)
        writer.name("featurePostList")
        listOfThematicDetailListBeanAdapter.toJson(writer, value_.featurePostList)
        writer.name("goodsList")
        listOfUnionGoodsBeanAdapter.toJson(writer, value_.goodsList)
        writer.endObject()
    }
}
