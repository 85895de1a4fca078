/*
 * Converts MemberShipRecordBean to and from a JSON object with nine string properties, using
 * Moshi. fromJson matches each key against options, reads the value with the shared stringAdapter,
 * and clears one bit of a local mask for each property it finds. The final mask chooses between
 * the plain constructor and a reflective one cached in constructorRef. toJson writes the same nine
 * names, so its output read back by fromJson takes the plain-constructor path. Both directions
 * reject nulls: a JSON null value throws, and so does a null bean.
 */
package com.zalreren.information.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberShipRecordBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberShipRecordBean>() {
    /**
     * Order matters: selectName returns the index of the matched name, so name i must stay paired
     * with branch i and with mask bit 1 shl i in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("membershipRecordEndTime",
        "membershipRecordId", "membershipRecordPayOrderNumber", "membershipRecordPayTime",
        "membershipRecordPayType", "membershipRecordPlanName", "membershipRecordStartTime",
        "membershipRecordUserId", "membershipRecordValidStatus")

    /**
     * One adapter serves all nine properties, not only the one named in this call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "membershipRecordEndTime")

    @Volatile
    private var constructorRef: Constructor<MemberShipRecordBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MemberShipRecordBean)"

    override fun fromJson(reader: JsonReader): MemberShipRecordBean {
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        // Each holder stays null unless its key appears, because JSON null values throw instead of
        // being stored.
        var membershipRecordEndTime: String? = null
        var membershipRecordId: String? = null
        var membershipRecordPayOrderNumber: String? = null
        var membershipRecordPayTime: String? = null
        var membershipRecordPayType: String? = null
        var membershipRecordPlanName: String? = null
        var membershipRecordStartTime: String? = null
        var membershipRecordUserId: String? = null
        var membershipRecordValidStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its value are both consumed and dropped, so extra JSON
                    // properties do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws through Util.unexpectedNull. A repeated key overwrites
                    // the earlier value and clears the same bit again.
                    membershipRecordEndTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordEndTime",
                            "membershipRecordEndTime", reader)
                    // Bits follow option indexes: index 0 clears 1, index 4 clears 0x10, and index
                    // 8 clears 0x100.
                    mask = mask and 1.inv()
                }
                1 -> {
                    membershipRecordId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordId",
                            "membershipRecordId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    membershipRecordPayOrderNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordPayOrderNumber",
                            "membershipRecordPayOrderNumber", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    membershipRecordPayTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordPayTime",
                            "membershipRecordPayTime", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    membershipRecordPayType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordPayType",
                            "membershipRecordPayType", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    membershipRecordPlanName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordPlanName",
                            "membershipRecordPlanName", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    membershipRecordStartTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordStartTime",
                            "membershipRecordStartTime", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    membershipRecordUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordUserId",
                            "membershipRecordUserId", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    membershipRecordValidStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipRecordValidStatus",
                            "membershipRecordValidStatus", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared (0xFFFFFE00), meaning every key was present,
        // so every cast to String succeeds. Example: if only membershipRecordId is missing, bit 2
        // stays set, mask is -512 or 2 = -510, and the reflective branch runs.
        return if (mask == -512) {
            MemberShipRecordBean(
                membershipRecordEndTime as String,
                membershipRecordId as String,
                membershipRecordPayOrderNumber as String,
                membershipRecordPayTime as String,
                membershipRecordPayType as String,
                membershipRecordPlanName as String,
                membershipRecordStartTime as String,
                membershipRecordUserId as String,
                membershipRecordValidStatus as String)
        } else {
            // Reading the field once into a local makes the null check and the later use see the
            // same value.
            var localConstructor: Constructor<MemberShipRecordBean>? = this.constructorRef
            if (localConstructor == null) {
                // This looks up the Kotlin constructor variant that takes nine Strings plus an Int
                // mask and the default-constructor marker. Each set bit tells Kotlin to use the
                // default for that parameter instead of the null passed in.
                localConstructor = MemberShipRecordBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask is passed unchanged, so its set bits are exactly the keys that were absent. The
            // trailing null fills the marker parameter.
            localConstructor!!.newInstance(
                membershipRecordEndTime, membershipRecordId, membershipRecordPayOrderNumber,
                membershipRecordPayTime, membershipRecordPayType, membershipRecordPlanName,
                membershipRecordStartTime, membershipRecordUserId, membershipRecordValidStatus,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MemberShipRecordBean?) {
        // A null bean is refused rather than written as JSON null. The message points callers to
        // nullSafe() for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("membershipRecordEndTime")
        stringAdapter.toJson(writer, value_.membershipRecordEndTime)
        writer.name("membershipRecordId")
        stringAdapter.toJson(writer, value_.membershipRecordId)
        writer.name("membershipRecordPayOrderNumber")
        stringAdapter.toJson(writer, value_.membershipRecordPayOrderNumber)
        writer.name("membershipRecordPayTime")
        stringAdapter.toJson(writer, value_.membershipRecordPayTime)
        writer.name("membershipRecordPayType")
        stringAdapter.toJson(writer, value_.membershipRecordPayType)
        writer.name("membershipRecordPlanName")
        stringAdapter.toJson(writer, value_.membershipRecordPlanName)
        writer.name("membershipRecordStartTime")
        stringAdapter.toJson(writer, value_.membershipRecordStartTime)
        writer.name("membershipRecordUserId")
        stringAdapter.toJson(writer, value_.membershipRecordUserId)
        writer.name("membershipRecordValidStatus")
        stringAdapter.toJson(writer, value_.membershipRecordValidStatus)
        writer.endObject()
    }
}
