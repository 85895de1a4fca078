/*
 * Converts CulTabBean to and from a JSON object whose four string keys, menuConfigurationAvatar,
 * menuConfigurationId, menuConfigurationName and menuConfigurationUrl, map to menuAvatar, menuId,
 * menuName and menuUrl. fromJson walks the object and reads each known key through one shared
 * String adapter. It rejects JSON null and clears one bit of a mask for each key it sees. The mask
 * then decides whether the plain constructor or the cached defaults-aware constructor builds the
 * result. toJson writes all four keys in a fixed order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CulTabBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CulTabBean>() {
    /**
     * The position of each name here is the index selectName returns, so the cases 0 to 3 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menuConfigurationAvatar",
        "menuConfigurationId", "menuConfigurationName", "menuConfigurationUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "menuAvatar")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CulTabBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CulTabBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CulTabBean {
        var menuAvatar: String? = null
        var menuId: String? = null
        var menuName: String? = null
        var menuUrl: String? = null
        // Starts with every bit set, and bit i is cleared when key i is read; reading only Id and
        // Url leaves 0xFFFFFFF5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its mask bit simply stays
                    // cleared.
                    menuAvatar = stringAdapter.fromJson(reader)
                    if (menuAvatar == null) {
                        throw Util.unexpectedNull("menuAvatar", "menuConfigurationAvatar", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    menuId = stringAdapter.fromJson(reader)
                    if (menuId == null) {
                        throw Util.unexpectedNull("menuId", "menuConfigurationId", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    menuName = stringAdapter.fromJson(reader)
                    if (menuName == null) {
                        throw Util.unexpectedNull("menuName", "menuConfigurationName", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    menuUrl = stringAdapter.fromJson(reader)
                    if (menuUrl == null) {
                        throw Util.unexpectedNull("menuUrl", "menuConfigurationUrl", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four low bits were cleared, so every key was present and each
        // non-null assertion below holds.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CulTabBean(
                menuAvatar!!,
                menuId!!,
                menuName!!,
                menuUrl!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CulTabBean> = this.constructorRef ?:
                    CulTabBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Keys that were never read arrive as null, and their set bits in mask0 make the
            // constructor use those parameters' declared defaults.
            return localConstructor.newInstance(
                menuAvatar,
                menuId,
                menuName,
                menuUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CulTabBean?) {
        // Null input is refused here; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuConfigurationAvatar")
        stringAdapter.toJson(writer, value_.menuAvatar)
        writer.name("menuConfigurationId")
        stringAdapter.toJson(writer, value_.menuId)
        writer.name("menuConfigurationName")
        stringAdapter.toJson(writer, value_.menuName)
        writer.name("menuConfigurationUrl")
        stringAdapter.toJson(writer, value_.menuUrl)
        writer.endObject()
    }
}
