/*
 * Converts ArticleUpvoteBean to and from JSON by hand, using one Int adapter and one String
 * adapter taken from the Moshi instance at construction. fromJson matches each key by its position
 * in options and records in a bitmask which of the ten properties arrived. It then builds the bean
 * through the primary constructor if all ten arrived, or otherwise through the Kotlin synthetic
 * defaults constructor, which is looked up once by reflection and cached. toJson writes all ten
 * keys in declaration order. The index of each key in options must match the when branch and the
 * mask bit that handle it.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ArticleUpvoteBean类的JsonAdapter实现，用于序列化和反序列化该类的JSON数据
 *
 * @param moshi 用于创建JsonAdapter的编解码器工厂
 */
class ArticleUpvoteBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleUpvoteBean>() {
    /**
     * 缓存的带默认值标记的合成构造函数
     */
    @Volatile
    private var constructorRef: Constructor<ArticleUpvoteBean>? = null

    /**
     * 读取JSON文档时用于匹配属性的键
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentUserFollowStatus",
        "growthValue",
        "rankingLevel",
        "upvoteId",
        "upvoteTargetId",
        "upvoteTargetType",
        "upvoteUserAvatar",
        "upvoteUserId",
        "upvoteUserNickname",
        "upvoteUserProfile"
    )

    /**
     * 用于整型数据的JsonAdapter实例
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "currentUserFollowStatus"
    )

    /**
     * 用于字符串数据的JsonAdapter实例
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "upvoteId"
    )

    /**
     * 反序列化方法，将JsonReader中的数据转化为ArticleUpvoteBean对象
     *
     * @param reader JSON读取器
     * @return 反序列化的结果ArticleUpvoteBean对象
     */
    override fun fromJson(
        reader: JsonReader
    ): ArticleUpvoteBean {
        reader.beginObject()

        // Starts with every bit set; reading the property at option index i clears bit i, so after
        // the loop any set bit among the low ten marks a property that was absent and should take
        // its declared default.
        var _mask = -1
        // Int placeholders start at 0 and String ones at null; a value left unread is never used
        // as it stands, because its still-set mask bit makes the defaults constructor substitute
        // the declared default.
        var currentUserFollowStatus: Int? = 0
        var growthValue: Int? = 0
        var rankingLevel: Int? = 0
        var upvoteId: String? = null
        var upvoteTargetId: String? = null
        var upvoteTargetType: String? = null
        var upvoteUserAvatar: String? = null
        var upvoteUserId: String? = null
        var upvoteUserNickname: String? = null
        var upvoteUserProfile: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a key not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property throws through Util.unexpectedNull
                    // instead of falling back to the default; a repeated key simply overwrites the
                    // earlier value.
                    currentUserFollowStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentUserFollowStatus", "currentUserFollowStatus", reader
                    )
                    // Clears bit 0; each later branch clears the bit matching its own option
                    // index, from 0x2 for index 1 up to 0x200 for index 9.
                    _mask = _mask and 0x1.inv()
                }

                1 -> {
                    growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "growthValue", "growthValue", reader
                    )
                    _mask = _mask and 0x2.inv()
                }

                2 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rankingLevel", "rankingLevel", reader
                    )
                    _mask = _mask and 0x4.inv()
                }

                3 -> {
                    upvoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteId", "upvoteId", reader
                    )
                    _mask = _mask and 0x8.inv()
                }

                4 -> {
                    upvoteTargetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteTargetId", "upvoteTargetId", reader
                    )
                    _mask = _mask and 0x10.inv()
                }

                5 -> {
                    upvoteTargetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteTargetType", "upvoteTargetType", reader
                    )
                    _mask = _mask and 0x20.inv()
                }

                6 -> {
                    upvoteUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteUserAvatar", "upvoteUserAvatar", reader
                    )
                    _mask = _mask and 0x40.inv()
                }

                7 -> {
                    upvoteUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteUserId", "upvoteUserId", reader
                    )
                    _mask = _mask and 0x80.inv()
                }

                8 -> {
                    upvoteUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteUserNickname", "upvoteUserNickname", reader
                    )
                    _mask = _mask and 0x100.inv()
                }

                9 -> {
                    upvoteUserProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteUserProfile", "upvoteUserProfile", reader
                    )
                    _mask = _mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, meaning every key was present, so the
        // non-null assertions and casts below hold. For example, if only upvoteId arrived, the
        // mask is -1 and not 0x8, which is -9, and control goes to the reflective branch.
        if (_mask == -1024) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticleUpvoteBean(
                currentUserFollowStatus!!,
                growthValue!!,
                rankingLevel!!,
                upvoteId as String,
                upvoteTargetId as String,
                upvoteTargetType as String,
                upvoteUserAvatar as String,
                upvoteUserId as String,
                upvoteUserNickname as String,
                upvoteUserProfile as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ArticleUpvoteBean> =
                this.constructorRef ?: ArticleUpvoteBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The parameter types requested from getDeclaredConstructor are the ten property
            // types, then one Int for the mask, then the marker class. The arguments follow that
            // same order: the mask tells the constructor which parameters to replace with
            // defaults, and the trailing null fills the marker slot. constructorRef is @Volatile;
            // two threads may both look the constructor up, and either result is stored.
            return localConstructor.newInstance(
                currentUserFollowStatus,
                growthValue,
                rankingLevel,
                upvoteId,
                upvoteTargetId,
                upvoteTargetType,
                upvoteUserAvatar,
                upvoteUserId,
                upvoteUserNickname,
                upvoteUserProfile,
                _mask,
                null
            )
        }
    }

    /**
     * 序列化方法，将ArticleUpvoteBean对象转化为JSON数据
     *
     * @param writer JSON写入器
     * @param value_ ArticleUpvoteBean对象
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ArticleUpvoteBean?
    ) {
        // Null beans are refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones still at their defaults, so reading this
        // output back through fromJson takes the direct constructor branch.
        writer.beginObject()
        writer.name("currentUserFollowStatus")
        intAdapter.toJson(writer, value_.currentUserFollowStatus)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("upvoteId")
        stringAdapter.toJson(writer, value_.upvoteId)
        writer.name("upvoteTargetId")
        stringAdapter.toJson(writer, value_.upvoteTargetId)
        writer.name("upvoteTargetType")
        stringAdapter.toJson(writer, value_.upvoteTargetType)
        writer.name("upvoteUserAvatar")
        stringAdapter.toJson(writer, value_.upvoteUserAvatar)
        writer.name("upvoteUserId")
        stringAdapter.toJson(writer, value_.upvoteUserId)
        writer.name("upvoteUserNickname")
        stringAdapter.toJson(writer, value_.upvoteUserNickname)
        writer.name("upvoteUserProfile")
        stringAdapter.toJson(writer, value_.upvoteUserProfile)
        writer.endObject()
    }

    /**
     * 返回ArticleUpvoteBeanJsonAdapter的字符串表示形式
     *
     * @return ArticleUpvoteBeanJsonAdapter的字符串表示形式
     */
    override fun toString(): String = buildString(39) {
        // The builder capacity of 39 equals the length of the resulting text.
        append("GeneratedJsonAdapter(").append("ArticleUpvoteBean").append(')')
    }
}
