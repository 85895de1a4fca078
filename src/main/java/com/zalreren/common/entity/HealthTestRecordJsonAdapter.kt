/*
 * Converts HealthTestRecord objects to and from JSON objects through Moshi. fromJson matches each
 * key against options, stores its value in a nullable local, and builds the record only after the
 * whole object has been read. Every one of the sixteen keys is required and may not hold JSON
 * null. Fifteen string properties share one String adapter, and healthTests uses its own list
 * adapter. toJson writes all sixteen keys in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HealthTestRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthTestRecord>() {
    /**
     * The position of each name is the index that selectName returns and that the branches in
     * fromJson switch on. Reordering this list without renumbering those branches would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "endTime",
        "healthTestAdviceResult", "healthTestDimensionItemResult", "healthTestRecordAdviceId",
        "healthTestRecordId", "healthTestRecordPetId", "healthTestRecordSample", "healthTestRecordTime",
        "healthTests", "id", "isDeleted", "startTime", "updateTime", "userName", "userNickname")

    /**
     * A single adapter, created once and reused for every string property in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createTime")

    /**
     * Built with Types.newParameterizedType so that the adapter knows the element type is
     * HealthTestBean.
     */
    private val listOfHealthTestBeanAdapter: JsonAdapter<List<HealthTestBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HealthTestBean::class.java),
            emptySet(), "healthTests")
    
    override fun toString(): String = "GeneratedJsonAdapter(" + "HealthTestRecord" + ")"

    /**
     * If a key appears twice, the later value overwrites the earlier one, since each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): HealthTestRecord {
        reader.beginObject()

        // A null local means the key has not been seen yet, because a JSON null value fails at
        // read time and is never stored.
        var createTime: String? = null

        var endTime: String? = null

        var healthTestAdviceResult: String? = null

        var healthTestDimensionItemResult: String? = null

        var healthTestRecordAdviceId: String? = null

        var healthTestRecordId: String? = null

        var healthTestRecordPetId: String? = null

        var healthTestRecordSample: String? = null

        var healthTestRecordTime: String? = null

        var healthTests: List<HealthTestBean>? = null

        var id: String? = null

        var isDeleted: String? = null

        var startTime: String? = null

        var updateTime: String? = null

        var userName: String? = null

        var userNickname: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name it does not know.
            // For example, "id" is at position 10, so its value lands in branch 10.
            when (reader.selectName(options)) {
                // The elvis throw fires when the key is present but its value is JSON null, such
                // as "createTime": null. It fails immediately rather than waiting for the
                // missing-property check.
                0 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                1 -> endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                2 -> healthTestAdviceResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestAdviceResult", "healthTestAdviceResult", reader)
                3 -> healthTestDimensionItemResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestDimensionItemResult", "healthTestDimensionItemResult", reader)
                4 -> healthTestRecordAdviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestRecordAdviceId", "healthTestRecordAdviceId", reader)
                5 -> healthTestRecordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestRecordId", "healthTestRecordId", reader)
                6 -> healthTestRecordPetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestRecordPetId", "healthTestRecordPetId", reader)
                7 -> healthTestRecordSample = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestRecordSample", "healthTestRecordSample", reader)
                8 -> healthTestRecordTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTestRecordTime", "healthTestRecordTime", reader)
                // An empty array is accepted as an empty list, and only a JSON null is rejected.
                9 -> healthTests = listOfHealthTestBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthTests", "healthTests", reader)
                10 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                11 -> isDeleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                12 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                13 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                14 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                15 -> userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the next selectName would read it as
                    // a name. Unknown keys are therefore ignored instead of causing a failure.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-property checks, so a missing key is reported
        // only after every key present has been read.
        reader.endObject()
        // Each absent key throws here, naming the property. The first missing one in this argument
        // order is the one reported.
        return HealthTestRecord(
            createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            healthTestAdviceResult = healthTestAdviceResult ?: throw Util.missingProperty("healthTestAdviceResult", "healthTestAdviceResult", reader),
            healthTestDimensionItemResult = healthTestDimensionItemResult ?: throw Util.missingProperty("healthTestDimensionItemResult", "healthTestDimensionItemResult", reader),
            healthTestRecordAdviceId = healthTestRecordAdviceId ?: throw Util.missingProperty("healthTestRecordAdviceId", "healthTestRecordAdviceId", reader),
            healthTestRecordId = healthTestRecordId ?: throw Util.missingProperty("healthTestRecordId", "healthTestRecordId", reader),
            healthTestRecordPetId = healthTestRecordPetId ?: throw Util.missingProperty("healthTestRecordPetId", "healthTestRecordPetId", reader),
            healthTestRecordSample = healthTestRecordSample ?: throw Util.missingProperty("healthTestRecordSample", "healthTestRecordSample", reader),
            healthTestRecordTime = healthTestRecordTime ?: throw Util.missingProperty("healthTestRecordTime", "healthTestRecordTime", reader),
            healthTests = healthTests ?: throw Util.missingProperty("healthTests", "healthTests", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
            userNickname = userNickname ?: throw Util.missingProperty("userNickname", "userNickname", reader)
        )
    }

    /**
     * A null record is rejected outright. Callers that need to write JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HealthTestRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen keys are always written, in the same order as options. Output from this
        // method therefore satisfies every required-key check in fromJson.
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("healthTestAdviceResult")
        stringAdapter.toJson(writer, value_.healthTestAdviceResult)
        writer.name("healthTestDimensionItemResult")
        stringAdapter.toJson(writer, value_.healthTestDimensionItemResult)
        writer.name("healthTestRecordAdviceId")
        stringAdapter.toJson(writer, value_.healthTestRecordAdviceId)
        writer.name("healthTestRecordId")
        stringAdapter.toJson(writer, value_.healthTestRecordId)
        writer.name("healthTestRecordPetId")
        stringAdapter.toJson(writer, value_.healthTestRecordPetId)
        writer.name("healthTestRecordSample")
        stringAdapter.toJson(writer, value_.healthTestRecordSample)
        writer.name("healthTestRecordTime")
        stringAdapter.toJson(writer, value_.healthTestRecordTime)
        writer.name("healthTests")
        // The list is written as a JSON array through the list adapter, and an empty list becomes
        // [].
        listOfHealthTestBeanAdapter.toJson(writer, value_.healthTests)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        // Closes the object opened above. It must pair with beginObject, or the writer is left
        // inside an unfinished object.
        writer.endObject()
    }
}
