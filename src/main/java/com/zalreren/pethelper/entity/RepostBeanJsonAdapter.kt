/*
 * Converts RepostBean to and from a JSON object with Moshi, mapping sixteen named keys to its
 * properties. fromJson accepts keys in any order, matching each one through the options table and
 * handing its value to one of four child adapters that are built once, when the adapter is
 * constructed. It records which keys it saw in a bit mask. When every key was present it calls the
 * RepostBean constructor directly. Otherwise it passes the mask to the Kotlin default-arguments
 * constructor, which is looked up by reflection on first need and cached in constructorRef. toJson
 * writes all sixteen properties back under the same names.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Apart from the cached constructor it keeps no state between calls, so one instance can serve
 * repeated fromJson and toJson calls.
 */
class RepostBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepostBean>() {
    /**
     * Each name's position is the index selectName returns, and also the bit fromJson clears for
     * that name (index n clears 1 shl n), so reordering or inserting a name means renumbering the
     * when branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postType", "postId",
            "postContentType", "postImage", "postTitle", "postContent", "postUserId", "postUserName",
            "postUserNickname", "postUserAvatar", "postVid", "postPageViews", "isDeleted",
            "postStatus", "postAuditStatus", "repostUserRecords")

    /**
     * One String adapter serves all eleven String properties, from postType through
     * postAuditStatus.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "postType")

    /**
     * Shared by postContentType, isDeleted and postStatus, and built for the primitive int type to
     * match the constructor's primitive parameters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "postContentType")

    /**
     * Used only for postPageViews.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "postPageViews")

    /**
     * Resolved from the parameterized List<RepostUserBean> type, so each element goes through the
     * adapter Moshi provides for RepostUserBean.
     */
    private val listOfRepostUserBeanAdapter: JsonAdapter<List<RepostUserBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RepostUserBean::class.java),
            emptySet(), "repostUserRecords")

    /**
     * Reflective handle to the default-arguments constructor, filled by the first fromJson call
     * that finds a key missing; volatile so a value cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<RepostBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RepostBean").append(')')
    }

    /**
     * An explicit JSON null for any known key throws through Util.unexpectedNull, while an absent
     * key leaves that property to RepostBean's default for it.
     */
    override fun fromJson(reader: JsonReader): RepostBean {
        var postType: String? = null
        var postId: String? = null
        // Numeric locals start at zero rather than null because they are passed as primitive
        // arguments to the reflective constructor, where null could not be unboxed; when the key
        // is absent, that zero is ignored in favour of the default.
        var postContentType: Int? = 0
        var postImage: String? = null
        var postTitle: String? = null
        var postContent: String? = null
        var postUserId: String? = null
        var postUserName: String? = null
        var postUserNickname: String? = null
        var postUserAvatar: String? = null
        var postVid: String? = null
        var postPageViews: Long? = 0L
        var isDeleted: Int? = 0
        var postStatus: Int? = 0
        var postAuditStatus: String? = null
        var repostUserRecords: List<RepostUserBean>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched name's index in options, or -1 for any name not in
            // the table.
            when (reader.selectName(options)) {
                0 -> {
                    // postType
                    postType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType",
                        "postType", reader)
                    // Clearing bit 0 records postType as present; a duplicate key clears the same
                    // bit again, and its later value replaces the earlier one.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // postId
                    postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                        "postId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // postContentType
                    postContentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postContentType",
                        "postContentType", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // postImage
                    postImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postImage",
                        "postImage", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // postTitle
                    postTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTitle",
                        "postTitle", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // postContent
                    postContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postContent",
                        "postContent", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // postUserId
                    postUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserId",
                        "postUserId", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // postUserName
                    postUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserName",
                        "postUserName", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // postUserNickname
                    postUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserNickname",
                        "postUserNickname", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // postUserAvatar
                    postUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserAvatar",
                        "postUserAvatar", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // postVid
                    postVid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postVid",
                        "postVid", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    // postPageViews
                    postPageViews = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPageViews",
                        "postPageViews", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // isDeleted
                    isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
                        "isDeleted", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // postStatus
                    postStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postStatus",
                        "postStatus", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // postAuditStatus
                    postAuditStatus = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("postAuditStatus", "postAuditStatus", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // repostUserRecords
                    repostUserRecords = listOfRepostUserBeanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("repostUserRecords", "repostUserRecords", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's whole value, including any nested object or array, is
                    // discarded so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before construction makes a malformed object fail before any
        // RepostBean is built.
        reader.endObject()
        // With all sixteen low bits cleared, mask0 is 0xFFFF0000, which is -0x10000 as a signed
        // Int. A missing key leaves its bit set: without postVid, for example, the mask is
        // -0x10000 + 0x400 = -64512, so this branch is skipped. In the direct call, every cast is
        // backed by a cleared bit.
        if (mask0 == -0x10000) {
            // All properties were present, so the primary constructor can be used
            @Suppress("UNCHECKED_CAST")
            return RepostBean(
                postType = postType as String,
                postId = postId as String,
                postContentType = postContentType as Int,
                postImage = postImage as String,
                postTitle = postTitle as String,
                postContent = postContent as String,
                postUserId = postUserId as String,
                postUserName = postUserName as String,
                postUserNickname = postUserNickname as String,
                postUserAvatar = postUserAvatar as String,
                postVid = postVid as String,
                postPageViews = postPageViews as Long,
                isDeleted = isDeleted as Int,
                postStatus = postStatus as Int,
                postAuditStatus = postAuditStatus as String,
                repostUserRecords = repostUserRecords as List<RepostUserBean>
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<RepostBean> = this.constructorRef
                ?: RepostBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the lookup lets later reads with missing keys skip
                    // getDeclaredConstructor; two threads racing here may each look it up once.
                    this.constructorRef = it
                }
        // mask0 fills the trailing Int slot, where each set bit tells the constructor to drop the
        // passed null or zero and use that parameter's default; the final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            postType,
            postId,
            postContentType,
            postImage,
            postTitle,
            postContent,
            postUserId,
            postUserName,
            postUserNickname,
            postUserAvatar,
            postVid,
            postPageViews,
            isDeleted,
            postStatus,
            postAuditStatus,
            repostUserRecords,
            mask0,
            null
        )
    }

    /**
     * Writes every property on each call, defaults included, so the output always carries all
     * sixteen keys fromJson reads; names written here must stay in step with options.
     */
    override fun toJson(writer: JsonWriter, value_: RepostBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postType")
        stringAdapter.toJson(writer, value_.postType)
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("postContentType")
        intAdapter.toJson(writer, value_.postContentType)
        writer.name("postImage")
        stringAdapter.toJson(writer, value_.postImage)
        writer.name("postTitle")
        stringAdapter.toJson(writer, value_.postTitle)
        writer.name("postContent")
        stringAdapter.toJson(writer, value_.postContent)
        writer.name("postUserId")
        stringAdapter.toJson(writer, value_.postUserId)
        writer.name("postUserName")
        stringAdapter.toJson(writer, value_.postUserName)
        writer.name("postUserNickname")
        stringAdapter.toJson(writer, value_.postUserNickname)
        writer.name("postUserAvatar")
        stringAdapter.toJson(writer, value_.postUserAvatar)
        writer.name("postVid")
        stringAdapter.toJson(writer, value_.postVid)
        writer.name("postPageViews")
        longAdapter.toJson(writer, value_.postPageViews)
        writer.name("isDeleted")
        intAdapter.toJson(writer, value_.isDeleted)
        writer.name("postStatus")
        intAdapter.toJson(writer, value_.postStatus)
        writer.name("postAuditStatus")
        stringAdapter.toJson(writer, value_.postAuditStatus)
        writer.name("repostUserRecords")
        // Records are written through the RepostUserBean adapter, under their @Json key names
        // rather than the Kotlin property names.
        listOfRepostUserBeanAdapter.toJson(writer, value_.repostUserRecords)
        writer.endObject()
    }
}
