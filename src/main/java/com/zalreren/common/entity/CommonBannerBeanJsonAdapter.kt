/*
 * Reads and writes CommonBannerBean as a JSON object with Moshi. fromJson collects the nine keys
 * into nullable locals through shared String and Int adapters and skips unknown keys. It then
 * calls the constructor directly, since no property has a default. Every key is required: an
 * absent one throws Util.missingProperty and an explicit null throws Util.unexpectedNull. toJson
 * writes the nine properties back in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonBannerBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonBannerBean>() {
    /**
     * A key's position is the index selectName returns and the when branch that stores it, so
     * reordering here means renumbering there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerDescription", "bannerCopywritingUrl", "bannerId", "bannerPosition", "bannerSort", "bannerUrl", "createTime", "isDeleted", "updateTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bannerDescription")

    /**
     * Shared by bannerSort and isDeleted, the two Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bannerSort")

    /**
     * Capacity 38 is the exact length: 21 prefix characters, 16 for CommonBannerBean and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CommonBannerBean").append(')') }

    /**
     * A repeated key keeps its last value. Error messages name both the property and its JSON key,
     * which are the same for every property here.
     */
    override fun fromJson(reader: JsonReader): CommonBannerBean {
        var bannerDescription: String? = null
        var bannerCopywritingUrl: String? = null
        var bannerId: String? = null
        var bannerPosition: String? = null
        var bannerSort: Int? = null
        var bannerUrl: String? = null
        var createTime: String? = null
        var isDeleted: Int? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not listed in options.
            when (reader.selectName(options)) {
                0 -> {
                    bannerDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerDescription", "bannerDescription", reader)
                }
                1 -> {
                    bannerCopywritingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerCopywritingUrl", "bannerCopywritingUrl", reader)
                }
                2 -> {
                    bannerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId", "bannerId", reader)
                }
                3 -> {
                    bannerPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerPosition", "bannerPosition", reader)
                }
                4 -> {
                    bannerSort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerSort", "bannerSort", reader)
                }
                5 -> {
                    bannerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerUrl", "bannerUrl", reader)
                }
                6 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                }
                7 -> {
                    isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                }
                8 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Throws if the object does not close properly, before any missing-key check runs.
        reader.endObject()
        // The ?: checks run in argument order, so when several keys are absent the error names the
        // first one, bannerDescription before bannerCopywritingUrl and so on.
        return CommonBannerBean(
            bannerDescription = bannerDescription ?: throw Util.missingProperty("bannerDescription", "bannerDescription", reader),
            bannerCopywritingUrl = bannerCopywritingUrl ?: throw Util.missingProperty("bannerCopywritingUrl", "bannerCopywritingUrl", reader),
            bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader),
            bannerPosition = bannerPosition ?: throw Util.missingProperty("bannerPosition", "bannerPosition", reader),
            bannerSort = bannerSort ?: throw Util.missingProperty("bannerSort", "bannerSort", reader),
            bannerUrl = bannerUrl ?: throw Util.missingProperty("bannerUrl", "bannerUrl", reader),
            createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
            isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
    }

    /**
     * Always writes all nine keys, so its output reads back without missing-property errors.
     */
    override fun toJson(writer: JsonWriter, value_: CommonBannerBean?) {
        // Null is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerDescription")
        stringAdapter.toJson(writer, value_.bannerDescription)
        writer.name("bannerCopywritingUrl")
        stringAdapter.toJson(writer, value_.bannerCopywritingUrl)
        writer.name("bannerId")
        stringAdapter.toJson(writer, value_.bannerId)
        writer.name("bannerPosition")
        stringAdapter.toJson(writer, value_.bannerPosition)
        writer.name("bannerSort")
        intAdapter.toJson(writer, value_.bannerSort)
        writer.name("bannerUrl")
        stringAdapter.toJson(writer, value_.bannerUrl)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("isDeleted")
        intAdapter.toJson(writer, value_.isDeleted)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
