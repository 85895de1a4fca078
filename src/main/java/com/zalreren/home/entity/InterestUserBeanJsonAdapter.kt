/*
 * Reads and writes InterestUserBean with Moshi, using three value adapters taken from the Moshi
 * instance for the Int, String and Boolean fields. fromJson matches each name against options by
 * index and records in mask0 whether isFollowThis was present. It then either calls the
 * constructor directly or calls a defaults constructor, which is looked up by reflection once and
 * cached in constructorRef. toJson writes all five fields in a fixed order.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestUserBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterestUserBean>() {
    /**
     * selectName returns the index of the matched name here, from 0 for isFollow up to 4 for
     * isFollowThis, and -1 for any other name. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isFollow", "userAvatar", "userId", "userNickname", "isFollowThis")

    /**
     * One String adapter serves userAvatar, userId and userNickname.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isFollow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userAvatar")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFollowThis")

    /**
     * Filled by the first fromJson call that lacks isFollowThis. Two threads may both look it up,
     * which only repeats the same lookup, and volatile makes a stored reference visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<InterestUserBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InterestUserBean").append(')') }

    override fun fromJson(reader: JsonReader): InterestUserBean {
        var isFollow: Int? = null
        var userAvatar: String? = null
        var userId: String? = null
        var userNickname: String? = null
        // isFollowThis is the only property with a default, so it starts as false while the other
        // four stay null until read. A missing property throws missingProperty after the object
        // ends, while an explicit JSON null throws unexpectedNull at once.
        var isFollowThis: Boolean? = false
        // Every bit set means every default is still to be applied. Only bit 4, the position of
        // isFollowThis, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow", "isFollow", reader)
                }
                1 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                3 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                }
                4 -> {
                    isFollowThis = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowThis", "isFollowThis", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as a whole, so an unknown key holding a nested object
                    // or array is passed over in one step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 4 from -1 gives -17, which is 0xffffffef. JSON containing isFollowThis
        // takes this direct path, while JSON without that key leaves mask0 at -1 and goes through
        // the reflective one.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InterestUserBean(
                isFollow = isFollow ?: throw Util.missingProperty("isFollow", "isFollow", reader),
                userAvatar = userAvatar ?: throw Util.missingProperty("userAvatar", "userAvatar", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userNickname = userNickname ?: throw Util.missingProperty("userNickname", "userNickname", reader),
                isFollowThis = isFollowThis as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InterestUserBean> = this.constructorRef ?: InterestUserBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 at -1, the constructor ignores the false passed for isFollowThis and
            // applies the property's declared default. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                isFollow ?: throw Util.missingProperty("isFollow", "isFollow", reader),
                userAvatar ?: throw Util.missingProperty("userAvatar", "userAvatar", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                userNickname ?: throw Util.missingProperty("userNickname", "userNickname", reader),
                isFollowThis,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InterestUserBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isFollow")
        // Every field is written, in the same order as options.
        intAdapter.toJson(writer, value_.isFollow)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("isFollowThis")
        booleanAdapter.toJson(writer, value_.isFollowThis)
        writer.endObject()
    }
}
