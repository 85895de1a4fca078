/*
 * Converts GoodsCommentBean to and from a JSON object with twenty named properties, using Moshi
 * adapters for String, Int, Long and List<GoodsReplyBean> values. fromJson matches names against a
 * fixed option table and records in a bit mask which properties arrived. It then calls the full
 * constructor directly, or, if any property is absent, looks up and caches the defaults-aware
 * constructor by reflection. toJson writes every property back in the same order as the option
 * table. The only mutable state is the cached constructor, which all calls on one adapter instance
 * share.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the property initializers run, to obtain the delegate
 * adapters; it is not stored.
 */
class GoodsCommentBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsCommentBean>() {
    /**
     * Each name's position here is the index selectName returns in fromJson and also the mask bit
     * that branch clears. Reordering this list means renumbering the when branches and their mask
     * constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "goodsCommentId",
            "goodsCommentBrandId", "goodsCommentSpecificationsId", "goodsSpecificationName",
            "goodsCommentUserId", "userAvatar", "userNickname", "goodsCommentContent",
            "goodsCommentImage", "goodsCommentScore", "growthValue", "rankingLevel", "replyCount",
            "replyList", "isDeleted", "createTime", "endTime", "startTime", "updateTime")

    /**
     * One String adapter serves every String property in both directions; the "id" argument only
     * names a property for Moshi's error reporting and does not choose which JSON key is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Looked up with the primitive int type; rankingLevel is the only property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "rankingLevel")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "replyCount")

    /**
     * Built from the parameterized type List<GoodsReplyBean>, so Moshi decodes each element with
     * whatever adapter it has for GoodsReplyBean.
     */
    private val listOfGoodsReplyBeanAdapter: JsonAdapter<List<GoodsReplyBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GoodsReplyBean::class.java),
            emptySet(), "replyList")

    @Volatile
    private var constructorRef: Constructor<GoodsCommentBean>? = null

    /**
     * A capacity of 38 is exactly the result's length: 21 characters for the prefix, 16 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GoodsCommentBean").append(')') }

    override fun fromJson(reader: JsonReader): GoodsCommentBean = reader.run {
        // Starts with all 32 bits set. Reading a property clears bit i, where i is its index in
        // options, so any set bit among the low 20 marks an absent property that must take its
        // default.
        var constructorMask = -1
        beginObject()
        var id: String? = null
        var goodsCommentId: String? = null
        var goodsCommentBrandId: String? = null
        var goodsCommentSpecificationsId: String? = null
        var goodsSpecificationName: String? = null
        var goodsCommentUserId: String? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        var goodsCommentContent: String? = null
        var goodsCommentImage: String? = null
        var goodsCommentScore: String? = null
        var growthValue: String? = null
        // These are primitive placeholders instead of null, because the reflective call still
        // passes these arguments when the properties are absent, and a primitive parameter cannot
        // receive null. The constructor ignores the placeholder whenever the property's mask bit
        // is still set.
        var rankingLevel: Int? = 0
        var replyCount: Long? = 0L
        var replyList: List<GoodsReplyBean>? = null
        var isDeleted: String? = null
        var createTime: String? = null
        var endTime: String? = null
        var startTime: String? = null
        var updateTime: String? = null
        // Properties may arrive in any order; the loop stops at the object's closing brace.
        while (hasNext()) {
            // selectName returns the index in options of a matched name, or -1 for any name not in
            // the table.
            when (selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(this@run)
                // An explicit JSON null is rejected with a JsonDataException naming the property
                // and the reader's path; it is not treated like an absent key, so the default is
                // not used.
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", this)
                }
                // 0xfffffffe clears bit 0. If a key is repeated, the later value overwrites the
                // variable and the same bit is cleared again, with no error.
                constructorMask = constructorMask and 0xfffffffe.toInt()
            }
            1 -> {
                goodsCommentId = stringAdapter.fromJson(this@run)
                if (goodsCommentId == null) {
                    throw Util.unexpectedNull("goodsCommentId", "goodsCommentId", this)
                }
                constructorMask = constructorMask and 0xfffffffd.toInt()
            }
            2 -> {
                goodsCommentBrandId = stringAdapter.fromJson(this@run)
                if (goodsCommentBrandId == null) {
                    throw Util.unexpectedNull("goodsCommentBrandId", "goodsCommentBrandId", this)
                }
                constructorMask = constructorMask and 0xfffffffb.toInt()
            }
            3 -> {
                goodsCommentSpecificationsId = stringAdapter.fromJson(this@run)
                if (goodsCommentSpecificationsId == null) {
                    throw Util.unexpectedNull("goodsCommentSpecificationsId",
                            "goodsCommentSpecificationsId", this)
                }
                constructorMask = constructorMask and 0xfffffff7.toInt()
            }
            4 -> {
                goodsSpecificationName = stringAdapter.fromJson(this@run)
                if (goodsSpecificationName == null) {
                    throw Util.unexpectedNull("goodsSpecificationName",
                            "goodsSpecificationName", this)
                }
                constructorMask = constructorMask and 0xffffffef.toInt()
            }
            5 -> {
                goodsCommentUserId = stringAdapter.fromJson(this@run)
                if (goodsCommentUserId == null) {
                    throw Util.unexpectedNull("goodsCommentUserId", "goodsCommentUserId", this)
                }
                constructorMask = constructorMask and 0xffffffdf.toInt()
            }
            6 -> {
                userAvatar = stringAdapter.fromJson(this@run)
                if (userAvatar == null) {
                    throw Util.unexpectedNull("userAvatar", "userAvatar", this)
                }
                constructorMask = constructorMask and 0xffffffbf.toInt()
            }
            7 -> {
                userNickname = stringAdapter.fromJson(this@run)
                if (userNickname == null) {
                    throw Util.unexpectedNull("userNickname", "userNickname", this)
                }
                constructorMask = constructorMask and 0xffffff7f.toInt()
            }
            8 -> {
                goodsCommentContent = stringAdapter.fromJson(this@run)
                if (goodsCommentContent == null) {
                    throw Util.unexpectedNull("goodsCommentContent", "goodsCommentContent", this)
                }
                constructorMask = constructorMask and 0xfffffeff.toInt()
            }
            9 -> {
                goodsCommentImage = stringAdapter.fromJson(this@run)
                if (goodsCommentImage == null) {
                    throw Util.unexpectedNull("goodsCommentImage", "goodsCommentImage", this)
                }
                constructorMask = constructorMask and 0xfffffdff.toInt()
            }
            10 -> {
                goodsCommentScore = stringAdapter.fromJson(this@run)
                if (goodsCommentScore == null) {
                    throw Util.unexpectedNull("goodsCommentScore", "goodsCommentScore", this)
                }
                constructorMask = constructorMask and 0xfffffbff.toInt()
            }
            11 -> {
                growthValue = stringAdapter.fromJson(this@run)
                if (growthValue == null) {
                    throw Util.unexpectedNull("growthValue", "growthValue", this)
                }
                constructorMask = constructorMask and 0xfffff7ff.toInt()
            }
            12 -> {
                rankingLevel = intAdapter.fromJson(this@run)
                if (rankingLevel == null) {
                    throw Util.unexpectedNull("rankingLevel", "rankingLevel", this)
                }
                constructorMask = constructorMask and 0xffffefff.toInt()
            }
            13 -> {
                replyCount = longAdapter.fromJson(this@run)
                if (replyCount == null) {
                    throw Util.unexpectedNull("replyCount", "replyCount", this)
                }
                constructorMask = constructorMask and 0xffffdfff.toInt()
            }
            14 -> {
                // The list adapter decodes the whole JSON array. A null array is rejected like any
                // other null, while a missing key leaves bit 14 set so the constructor default
                // applies.
                replyList = listOfGoodsReplyBeanAdapter.fromJson(this@run)
                if (replyList == null) {
                    throw Util.unexpectedNull("replyList", "replyList", this)
                }
                constructorMask = constructorMask and 0xffffbfff.toInt()
            }
            15 -> {
                isDeleted = stringAdapter.fromJson(this@run)
                if (isDeleted == null) {
                    throw Util.unexpectedNull("isDeleted", "isDeleted", this)
                }
                constructorMask = constructorMask and 0xffff7fff.toInt()
            }
            16 -> {
                createTime = stringAdapter.fromJson(this@run)
                if (createTime == null) {
                    throw Util.unexpectedNull("createTime", "createTime", this)
                }
                constructorMask = constructorMask and 0xfffeffff.toInt()
            }
            17 -> {
                endTime = stringAdapter.fromJson(this@run)
                if (endTime == null) {
                    throw Util.unexpectedNull("endTime", "endTime", this)
                }
                constructorMask = constructorMask and 0xfffdffff.toInt()
            }
            18 -> {
                startTime = stringAdapter.fromJson(this@run)
                if (startTime == null) {
                    throw Util.unexpectedNull("startTime", "startTime", this)
                }
                constructorMask = constructorMask and 0xfffbffff.toInt()
            }
            19 -> {
                updateTime = stringAdapter.fromJson(this@run)
                if (updateTime == null) {
                    throw Util.unexpectedNull("updateTime", "updateTime", this)
                }
                constructorMask = constructorMask and 0xfff7ffff.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                skipName()
                // The value must be skipped as well as the name; otherwise the next selectName
                // would meet the unknown value where it expects a name.
                skipValue()
            }
        }
    }
        // Consumes the closing brace; it runs only after hasNext reports that no names remain.
        endObject()
        // 0xfff00000 is -1 with all 20 low bits cleared, meaning every property was present, so
        // the casts below cannot fail and the plain constructor is used. If only replyCount was
        // missing, the mask is 0xfff02000: bit 13 stays set, and the reflective branch supplies
        // that property's default.
        if (constructorMask == 0xfff00000.toInt()) {
            // All parameters are present
            return GoodsCommentBean(
                    id as String,
                    goodsCommentId as String,
                    goodsCommentBrandId as String,
                    goodsCommentSpecificationsId as String,
                    goodsSpecificationName as String,
                    goodsCommentUserId as String,
                    userAvatar as String,
                    userNickname as String,
                    goodsCommentContent as String,
                    goodsCommentImage as String,
                    goodsCommentScore as String,
                    growthValue as String,
                    rankingLevel as Int,
                    replyCount as Long,
                    replyList as MutableList<GoodsReplyBean>,
                    isDeleted as String,
                    createTime as String,
                    endTime as String,
                    startTime as String,
                    updateTime as String
            )
        } else {
            // This is Kotlin's synthetic defaults constructor: the twenty property types in
            // declaration order, then an int mask, then the marker type. newInstance below passes
            // the mask and null for the marker. The parameter list must match the primary
            // constructor's order and types exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructorVal = constructorRef ?: GoodsCommentBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Call the constructor using the values provided
            return localConstructorVal.newInstance(
                    id,
                    goodsCommentId,
                    goodsCommentBrandId,
                    goodsCommentSpecificationsId,
                    goodsSpecificationName,
                    goodsCommentUserId,
                    userAvatar,
                    userNickname,
                    goodsCommentContent,
                    goodsCommentImage,
                    goodsCommentScore,
                    growthValue,
                    rankingLevel,
                    replyCount,
                    replyList,
                    isDeleted,
                    createTime,
                    endTime,
                    startTime,
                    updateTime,
                    constructorMask,
                    null
            )
        }
    }

    /**
     * A null value is refused with a NullPointerException. To write nullable values, wrap the
     * adapter with nullSafe(), which handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: GoodsCommentBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty properties are written, including those that hold default values, in the same
        // order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("goodsCommentId")
        stringAdapter.toJson(writer, value_.goodsCommentId)
        writer.name("goodsCommentBrandId")
        stringAdapter.toJson(writer, value_.goodsCommentBrandId)
        writer.name("goodsCommentSpecificationsId")
        stringAdapter.toJson(writer, value_.goodsCommentSpecificationsId)
        writer.name("goodsSpecificationName")
        stringAdapter.toJson(writer, value_.goodsSpecificationName)
        writer.name("goodsCommentUserId")
        stringAdapter.toJson(writer, value_.goodsCommentUserId)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("goodsCommentContent")
        stringAdapter.toJson(writer, value_.goodsCommentContent)
        writer.name("goodsCommentImage")
        stringAdapter.toJson(writer, value_.goodsCommentImage)
        writer.name("goodsCommentScore")
        stringAdapter.toJson(writer, value_.goodsCommentScore)
        writer.name("growthValue")
        stringAdapter.toJson(writer, value_.growthValue)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("replyCount")
        longAdapter.toJson(writer, value_.replyCount)
        writer.name("replyList")
        listOfGoodsReplyBeanAdapter.toJson(writer, value_.replyList)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
