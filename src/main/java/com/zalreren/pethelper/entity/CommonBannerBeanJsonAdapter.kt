/*
 * Converts CommonBannerBean to and from JSON by reading keys one by one through Moshi. fromJson
 * matches each key against options, decodes its value with the shared Int or String adapter, and
 * clears one bit in mask for each property found. The final mask chooses between the plain
 * constructor and a defaults constructor found by reflection, which is cached in constructorRef.
 * toJson writes all seven properties back in a fixed order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonBannerBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CommonBannerBean>() {

    /**
     * The key order here fixes the indexes that selectName returns, and these must match the when
     * branches and mask bits below: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerType", "bannerDescription", "bannerCopywritingUrl", "bannerId", "bannerPosition", "bannerUrl", "createTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bannerType")

    /**
     * One String adapter serves all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bannerDescription")

    @Volatile
    private var constructorRef: Constructor<CommonBannerBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommonBannerBean)"
    }

    override fun fromJson(reader: JsonReader): CommonBannerBean {
        // Starts as 0 rather than null because the constructor's primitive int slot cannot take
        // null; an absent bannerType still gets its default through the mask.
        var bannerType: Int? = 0
        var bannerDescription: String? = null
        var bannerCopywritingUrl: String? = null
        var bannerId: String? = null
        var bannerPosition: String? = null
        var bannerUrl: String? = null
        var createTime: String? = null
        // All bits start set, and each key found clears its own bit, so a bit still set means that
        // property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and its bit is
            // cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerType = intAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default.
                    if (bannerType == null) {
                        throw Util.unexpectedNull("bannerType", "bannerType", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    bannerDescription = stringAdapter.fromJson(reader)
                    if (bannerDescription == null) {
                        throw Util.unexpectedNull("bannerDescription", "bannerDescription", reader)
                    }

                    mask = mask and (2.inv())
                }
                2 -> {
                    bannerCopywritingUrl = stringAdapter.fromJson(reader)
                    if (bannerCopywritingUrl == null) {
                        throw Util.unexpectedNull("bannerCopywritingUrl", "bannerCopywritingUrl", reader)
                    }

                    mask = mask and (4.inv())
                }
                3 -> {
                    bannerId = stringAdapter.fromJson(reader)
                    if (bannerId == null) {
                        throw Util.unexpectedNull("bannerId", "bannerId", reader)
                    }

                    mask = mask and (8.inv())
                }
                4 -> {
                    bannerPosition = stringAdapter.fromJson(reader)
                    if (bannerPosition == null) {
                        throw Util.unexpectedNull("bannerPosition", "bannerPosition", reader)
                    }

                    mask = mask and (16.inv())
                }
                5 -> {
                    bannerUrl = stringAdapter.fromJson(reader)
                    if (bannerUrl == null) {
                        throw Util.unexpectedNull("bannerUrl", "bannerUrl", reader)
                    }

                    mask = mask and (32.inv())
                }
                6 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "createTime", reader)
                    }

                    mask = mask and (64.inv())
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, so it means every key was present. For
        // example, if only bannerId and bannerUrl are present, the mask is -1 and not 8 and not
        // 32, which is -41, so the else branch runs and the other five properties take their
        // defaults.
        if (mask == -128) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommonBannerBean(
                    bannerType = bannerType!!,
                    bannerDescription = bannerDescription!!,
                    bannerCopywritingUrl = bannerCopywritingUrl!!,
                    bannerId = bannerId!!,
                    bannerPosition = bannerPosition!!,
                    bannerUrl = bannerUrl!!,
                    createTime = createTime!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CommonBannerBean> = this.constructorRef ?:
            CommonBannerBean::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent Strings are passed as null, the mask tells the constructor to replace them
            // with defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    bannerType,
                    bannerDescription,
                    bannerCopywritingUrl,
                    bannerId,
                    bannerPosition,
                    bannerUrl,
                    createTime,
                    mask,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommonBannerBean?) {
        // A null bean is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including default values, so the output always holds all
        // seven keys in this order.
        writer.beginObject()
        writer.name("bannerType")
        intAdapter.toJson(writer, value_.bannerType)
        writer.name("bannerDescription")
        stringAdapter.toJson(writer, value_.bannerDescription)
        writer.name("bannerCopywritingUrl")
        stringAdapter.toJson(writer, value_.bannerCopywritingUrl)
        writer.name("bannerId")
        stringAdapter.toJson(writer, value_.bannerId)
        writer.name("bannerPosition")
        stringAdapter.toJson(writer, value_.bannerPosition)
        writer.name("bannerUrl")
        stringAdapter.toJson(writer, value_.bannerUrl)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.endObject()
    }
}
