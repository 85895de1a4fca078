/*
 * Converts BlackReportDetailBean to and from a JSON object with eight string properties, using
 * Moshi. fromJson matches each name against the options table and decodes every value with the
 * single string adapter. It rejects JSON nulls and clears a bit in a mask for each property it
 * reads. When all eight are present it calls the primary constructor. Otherwise it uses a
 * reflectively found defaults constructor that takes the mask, and caches that constructor in a
 * volatile field. toJson writes all eight properties in a fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlackReportDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BlackReportDetailBean>() {
    /**
     * The index of each name here is what selectName returns, so the order must match the when
     * branches in fromJson and the mask bits, where index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("blacklistPunishment", "blacklistRemark", "createTime", "reportDescription", "reportImage", "webUrl", "updateTime", "userName")

    /**
     * All eight properties are non-null String, so this one adapter serves each of them in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blacklistPunishment")

    /**
     * Volatile so a constructor found on one thread is seen by others; if two threads race, both
     * just look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<BlackReportDetailBean>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BlackReportDetailBean").append(')')
    }

    override fun fromJson(reader: JsonReader): BlackReportDetailBean {
        var blacklistPunishment: String? = null
        var blacklistRemark: String? = null
        var createTime: String? = null
        var reportDescription: String? = null
        var reportImage: String? = null
        var webUrl: String? = null
        var updateTime: String? = null
        var userName: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        // Duplicate keys simply overwrite the earlier value, and their bit is cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    blacklistPunishment = stringAdapter.fromJson(reader)
                    // A JSON null is an error rather than a stored value because the property is
                    // non-null; the exception names the property and the reader's path.
                    if (blacklistPunishment == null) {
                        throw Util.unexpectedNull("blacklistPunishment", "blacklistPunishment", reader)
                    }
                    // Bits 0 to 7 stand for the eight properties in options order, from 0x01 up to
                    // 0x80.
                    mask = mask and 0x000001.inv()
                }
                1 -> {
                    blacklistRemark = stringAdapter.fromJson(reader)
                    if (blacklistRemark == null) {
                        throw Util.unexpectedNull("blacklistRemark", "blacklistRemark", reader)
                    }
                    mask = mask and 0x000002.inv()
                }
                2 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "createTime", reader)
                    }
                    mask = mask and 0x000004.inv()
                }
                3 -> {
                    reportDescription = stringAdapter.fromJson(reader)
                    if (reportDescription == null) {
                        throw Util.unexpectedNull("reportDescription", "reportDescription", reader)
                    }
                    mask = mask and 0x000008.inv()
                }
                4 -> {
                    reportImage = stringAdapter.fromJson(reader)
                    if (reportImage == null) {
                        throw Util.unexpectedNull("reportImage", "reportImage", reader)
                    }
                    mask = mask and 0x000010.inv()
                }
                5 -> {
                    webUrl = stringAdapter.fromJson(reader)
                    if (webUrl == null) {
                        throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    }
                    mask = mask and 0x000020.inv()
                }
                6 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    }
                    mask = mask and 0x000040.inv()
                }
                7 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw Util.unexpectedNull("userName", "userName", reader)
                    }
                    mask = mask and 0x000080.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so reading can continue; they
                    // never reach the bean.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every property was read. If only
        // userName is missing, bit 0x80 stays set and mask is -128, which takes the reflective
        // path below.
        if (mask == -256) {
            return BlackReportDetailBean(
                blacklistPunishment as String,
                blacklistRemark as String,
                createTime as String,
                reportDescription as String,
                reportImage as String,
                webUrl as String,
                updateTime as String,
                userName as String
            )
        }
        // The volatile field is read once into a local, so the null check and the use see the same
        // value.
        var localConstructor: Constructor<BlackReportDetailBean>? = this.constructorRef
        if (localConstructor == null) {
            // This is Kotlin's synthetic defaults constructor: eight strings, an int mask and a
            // marker. Each set bit tells it to use the declared default for that argument instead.
            localConstructor = BlackReportDetailBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // The nulls held for absent properties are ignored because their bits are set, and the
        // trailing null fills the marker parameter.
        return localConstructor!!.newInstance(
            blacklistPunishment,
            blacklistRemark,
            createTime,
            reportDescription,
            reportImage,
            webUrl,
            updateTime,
            userName,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlackReportDetailBean?) {
        // A null bean is refused rather than written as JSON null; nullSafe() is the way to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when it equals its default, so the output always has all
        // eight keys.
        writer.beginObject()
        writer.name("blacklistPunishment")
        stringAdapter.toJson(writer, value_.blacklistPunishment)
        writer.name("blacklistRemark")
        stringAdapter.toJson(writer, value_.blacklistRemark)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("reportDescription")
        stringAdapter.toJson(writer, value_.reportDescription)
        writer.name("reportImage")
        stringAdapter.toJson(writer, value_.reportImage)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
