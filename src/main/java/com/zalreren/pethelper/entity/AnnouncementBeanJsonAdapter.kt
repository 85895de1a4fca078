/*
 * Reads and writes AnnouncementBean as a JSON object whose seven keys match its property names,
 * with one shared String adapter handling every value. fromJson records in a bit mask which keys
 * it saw. When all seven appear it calls the primary constructor directly. Otherwise it calls,
 * through reflection, the constructor that takes the mask and fills the missing properties with
 * their declared defaults. That constructor is looked up once and cached in constructorRef, and
 * toJson writes all seven keys in declaration order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnnouncementBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementBean>() {
    /**
     * Volatile so a constructor stored by one thread is visible to others; concurrent first calls
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnnouncementBean>? = null

    /**
     * Option index n selects both the local variable and the mask bit (1 shl n) that fromJson
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "announcementContent", "announcementId", "announcementSort",
        "announcementStatus", "announcementTitle", "createTime", "updateTime"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "announcementContent"
    )

    override fun toString(): String {
        val result = StringBuilder(38)
        result.append("GeneratedJsonAdapter(")
            .append("AnnouncementBean")
            .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): AnnouncementBean {
        // Starts with every bit set, and each property read clears its bit; bits still set tell
        // the defaults constructor which parameters get their default. A key repeated in the input
        // overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()

        var announcementContent: String? = null
        var announcementId: String? = null
        var announcementSort: String? = null
        var announcementStatus: String? = null
        var announcementTitle: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails rather than falling back to the default; only a missing
                    // key gets the default.
                    announcementContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "announcementContent",
                            "announcementContent",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    announcementId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("announcementId", "announcementId", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    announcementSort = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("announcementSort", "announcementSort", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    announcementStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("announcementStatus", "announcementStatus", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    announcementTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("announcementTitle", "announcementTitle", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    createTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    updateTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // all seven properties present: use the primary constructor, else the defaults constructor
        return if (mask0 == -128) {
            // Example: clearing all seven bits gives -1 and ~127 = -128, and the !! cannot fail
            // because each cleared bit means its variable was assigned a non-null value.
            AnnouncementBean(
                announcementContent!!, announcementId!!, announcementSort!!,
                announcementStatus!!, announcementTitle!!, createTime!!, updateTime!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AnnouncementBean> = this.constructorRef
                ?: AnnouncementBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Example: with only announcementId and createTime present, mask0 = -1 and ~2 and ~32
            // = -35, so bits 0, 2, 3, 4 and 6 stay set. Those five properties take the
            // empty-string default and the nulls passed for them are ignored. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                announcementContent,
                announcementId, announcementSort, announcementStatus, announcementTitle, createTime,
                updateTime, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnnouncementBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is a non-null String and all seven keys are written, so the output read
        // back by fromJson takes the primary-constructor path.
        writer.beginObject()
        writer.name("announcementContent")
        stringAdapter.toJson(writer, value_.announcementContent)
        writer.name("announcementId")
        stringAdapter.toJson(writer, value_.announcementId)
        writer.name("announcementSort")
        stringAdapter.toJson(writer, value_.announcementSort)
        writer.name("announcementStatus")
        stringAdapter.toJson(writer, value_.announcementStatus)
        writer.name("announcementTitle")
        stringAdapter.toJson(writer, value_.announcementTitle)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
