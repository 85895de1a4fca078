/*
 * Converts ThematicDetailListBean to and from JSON objects with Moshi. Decoding reads keys in any
 * order and matches them against the options table. It hands each value to a delegate adapter for
 * its type and records in a bit mask which of the eleven properties were seen. The mask then picks
 * between the ordinary constructor and Kotlin's synthetic defaults constructor, which is looked up
 * by reflection once and cached. Encoding writes all eleven properties under the same key names in
 * a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zalreren.pethelper.entity.PostDetailBean
import java.lang.reflect.Constructor

class ThematicDetailListBeanJsonAdapter(moshi:Moshi) : JsonAdapter<ThematicDetailListBean>() {
    /**
     * Positions in this table are the indexes selectName returns below, so entry i maps to
     * when-branch i and to mask bit i; reordering entries without reordering branches and bits
     * would assign values to the wrong properties.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("featurePostFeatureId" , "featurePostId" ,
        "featurePostPostId" , "featurePostType" , "postPageViews" , "postUpvoteCount" ,
        "postContentType" , "postContent" , "postImage" , "postTitle" , "postDetail" )
    /**
     * The delegate adapters are obtained once per instance and shared by fromJson and toJson; this
     * String adapter serves all seven text properties.
     */
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java ,
        emptySet<Annotation>() , "featurePostFeatureId")
    private val longAdapter:JsonAdapter<Long> = moshi.adapter(Long::class.java , emptySet() ,
        "postPageViews")
    private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.java , emptySet() ,
        "postContentType")
    private val postDetailBeanAdapter:JsonAdapter<PostDetailBean> =
        moshi.adapter(PostDetailBean::class.java , emptySet() , "postDetail")
    @Volatile
    private var constructorRef:Constructor<ThematicDetailListBean>? = null

    /**
     * Capacity 44 is the exact length: 21 characters of prefix, 22 of class name and the closing
     * parenthesis.
     */
    override fun toString():kotlin.String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ThematicDetailListBean").append(')')
    }

    /**
     * A known key holding JSON null throws through Util.unexpectedNull, while a key missing from
     * the input is not an error here and only leaves its mask bit set.
     */
    override fun fromJson(reader:JsonReader):com.zalreren.common.entity.ThematicDetailListBean {
        var featurePostFeatureId:kotlin.String? = null
        var featurePostId:kotlin.String? = null
        var featurePostPostId:kotlin.String? = null
        var featurePostType:kotlin.String? = null
        // These 0 placeholders, like the nulls around them, reach the synthetic constructor only
        // for properties whose mask bit is still set, and that constructor replaces them with the
        // parameter's default.
        var postPageViews:kotlin.Long? = 0L
        var postUpvoteCount:kotlin.Long? = 0L
        var postContentType:kotlin.Int? = 0
        var postContent:kotlin.String? = null
        var postImage:kotlin.String? = null
        var postTitle:kotlin.String? = null
        var postDetail:PostDetailBean? = null
        // Starts with all 32 bits set; each property read clears its own bit, so bit i still set
        // afterwards means the key at options index i never appeared.
        var mask0:kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are consumed together with their values, so
                    // unknown keys are ignored.
                    reader . skipName ()
                    reader . skipValue ()
                }
                0 -> {
                    featurePostFeatureId = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("featurePostFeatureId" ,
                        "featurePostFeatureId" , reader)
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    featurePostId = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("featurePostId" ,
                        "featurePostId" , reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    featurePostPostId = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("featurePostPostId" ,
                        "featurePostPostId" , reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    featurePostType = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("featurePostType" ,
                        "featurePostType" , reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    postPageViews = longAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postPageViews" ,
                        "postPageViews" , reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postUpvoteCount = longAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postUpvoteCount" ,
                        "postUpvoteCount" , reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    postContentType = intAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postContentType" ,
                        "postContentType" , reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    postContent = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postContent" ,
                        "postContent" , reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    postImage = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postImage" , "postImage" ,
                        reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    postTitle = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postTitle" , "postTitle" ,
                        reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    postDetail = postDetailBeanAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("postDetail" , "postDetail" ,
                        reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with bits 0 through 10 cleared, reached only when all eleven keys were
        // present; input holding only featurePostId and postTitle ends at 0xfffffdfd and takes the
        // reflective branch.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ThematicDetailListBean(
                featurePostFeatureId = featurePostFeatureId !!,
                featurePostId = featurePostId !!,
                featurePostPostId = featurePostPostId !!,
                featurePostType = featurePostType !!,
                postPageViews = postPageViews !!,
                postUpvoteCount = postUpvoteCount !!,
                postContentType = postContentType !!,
                postContent = postContent !!,
                postImage = postImage !!,
                postTitle = postTitle !!,
                postDetail = postDetail !!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef
                ?:
                    ThematicDetailListBean::class.java.getDeclaredConstructor(*arrayOf(String::class.java , String::class.java , String::class.java , String::class.java , Long::class.java , Long::class.java , Int::class.java , String::class.java , String::class.java , String::class.java , PostDetailBean::class.java , Int::class.javaPrimitiveType , Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                        this . constructorRef = it }
            // Arguments follow the synthetic constructor's order: the eleven values, then the mask
            // whose set bits select defaults, then null for the marker parameter; the type array
            // above must match the bean's constructor exactly.
            return localConstructor.newInstance(
                featurePostFeatureId ,
                featurePostId ,
                featurePostPostId ,
                featurePostType ,
                postPageViews ,
                postUpvoteCount ,
                postContentType ,
                postContent ,
                postImage ,
                postTitle ,
                postDetail ,
                mask0 ,  // $mask
                null)
        }
    }

    /**
     * Writes every property without skipping defaults, in the options-table order and under the
     * same names, so output read back by fromJson has every key present.
     */
    override fun toJson(writer:JsonWriter , value:com.zalreren.common.entity.ThematicDetailListBean?) {
        // A null bean is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer . name ("featurePostFeatureId")
        stringAdapter . toJson (writer , value . featurePostFeatureId)
        writer . name ("featurePostId")
        stringAdapter . toJson (writer , value . featurePostId)
        writer . name ("featurePostPostId")
        stringAdapter . toJson (writer , value . featurePostPostId)
        writer . name ("featurePostType")
        stringAdapter . toJson (writer , value . featurePostType)
        writer . name ("postPageViews")
        longAdapter . toJson (writer , value . postPageViews)
        writer . name ("postUpvoteCount")
        longAdapter . toJson (writer , value . postUpvoteCount)
        writer . name ("postContentType")
        intAdapter . toJson (writer , value . postContentType)
        writer . name ("postContent")
        stringAdapter . toJson (writer , value . postContent)
        writer . name ("postImage")
        stringAdapter . toJson (writer , value . postImage)
        writer . name ("postTitle")
        stringAdapter . toJson (writer , value . postTitle)
        writer . name ("postDetail")
        postDetailBeanAdapter . toJson (writer , value . postDetail)
        writer . endObject ()
    }
}
