/*
 * Converts HealthTestBean objects to and from JSON objects holding sixteen string properties,
 * using Moshi. fromJson walks the object's names and matches each one by index against a fixed
 * options table. It decodes each matched value with one shared String adapter into a local
 * variable and skips any unknown name. It builds the bean only after the object is closed. toJson
 * writes the same sixteen names in the same order. Every property is required and non-null in both
 * directions, so a JSON null or an absent name raises an exception instead of falling back to a
 * default.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class HealthTestBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HealthTestBean>() {
    /**
     * selectName returns the position of a name in this list, and the branches in fromJson are
     * keyed to those positions, 0 through 15. For example, "healthTestId" sits at index 6, so
     * branch 6 stores healthTestId. Reordering or inserting a name here without renumbering the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "endTime", "healthTestDimension",
            "healthTestDimensionItem", "healthTestDimensionItemResult",
            "healthTestRecordRelationUrineLumpsAmount", "healthTestId", "healthTestImage",
            "healthTestKind", "healthTestRemark", "healthTestSample", "healthTestStatus", "id",
            "isDeleted", "startTime", "updateTime")

    /**
     * One adapter serves all sixteen fields because each of them is a String. It is requested with
     * no qualifier annotations, so plain JSON strings are read and written unchanged.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    override fun toString(): String = "GeneratedJsonAdapter(HealthTestBean)"

    /**
     * Reads exactly one JSON object and returns a fully populated bean, or throws. Nothing is
     * constructed until every name has been read.
     */
    override fun fromJson(reader: JsonReader): HealthTestBean {
        // Each local starts as null so that, after the loop, null can only mean the name never
        // appeared. A JSON null cannot leave a local null, because every branch throws on it. A
        // name that appears twice keeps its last value.
        var createTime: String? = null
        var endTime: String? = null
        var healthTestDimension: String? = null
        var healthTestDimensionItem: String? = null
        var healthTestDimensionItemResult: String? = null
        var healthTestRecordRelationUrineLumpsAmount: String? = null
        var healthTestId: String? = null
        var healthTestImage: String? = null
        var healthTestKind: String? = null
        var healthTestRemark: String? = null
        var healthTestSample: String? = null
        var healthTestStatus: String? = null
        var id: String? = null
        var isDeleted: String? = null
        var startTime: String? = null
        var updateTime: String? = null
        // The next token must be the start of an object. An array, string or other primitive makes
        // the reader throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the current name against the prepared options and returns its
            // index, or -1 when the name is not in the list.
            when (reader.selectName(options)) {
                // Input like {"createTime": null} throws a JsonDataException that names the
                // property and the reader path; null is never stored. The same rule repeats in
                // every branch below.
                0 -> createTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
                        "createTime", reader)
    
                1 -> endTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endTime",
                        "endTime", reader)

                2 -> healthTestDimension = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("healthTestDimension", "healthTestDimension", reader)

                3 -> healthTestDimensionItem = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("healthTestDimensionItem",
                                "healthTestDimensionItem", reader)
    
                4 -> healthTestDimensionItemResult = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("healthTestDimensionItemResult",
                                "healthTestDimensionItemResult", reader)
    
                5 -> healthTestRecordRelationUrineLumpsAmount = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("healthTestRecordRelationUrineLumpsAmount",
                                "healthTestRecordRelationUrineLumpsAmount", reader)
    
                6 -> healthTestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("healthTestId",
                        "healthTestId", reader)

                7 -> healthTestImage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("healthTestImage",
                        "healthTestImage", reader)

                8 -> healthTestKind = stringAdapter.fromJson(reader) ?: throw unexpectedNull("healthTestKind",
                        "healthTestKind", reader)

                9 -> healthTestRemark = stringAdapter.fromJson(reader) ?: throw unexpectedNull("healthTestRemark",
                        "healthTestRemark", reader)

                10 -> healthTestSample = stringAdapter.fromJson(reader) ?: throw unexpectedNull("healthTestSample",
                        "healthTestSample", reader)

                11 -> healthTestStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("healthTestStatus",
                        "healthTestStatus", reader)

                12 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",  reader)

                // isDeleted is read as a string. Moshi's reader returns a JSON number such as 0 in
                // string form, but a JSON boolean here makes the string read throw.
                13 -> isDeleted = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isDeleted", "isDeleted", reader)

                14 -> startTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startTime",
                        "startTime", reader)

                15 -> updateTime = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("updateTime", "updateTime", reader)

                -1 -> {
                    // The unknown name and its entire value are both discarded, including any
                    // nested object or array. This lets extra fields in the input pass without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and fails if unread tokens remain in the object. This leaves
        // the reader positioned after the object for any enclosing adapter.
        reader.endObject()
        // A local that is still null here means that name never appeared. The first missing one in
        // this argument order is reported, so an object lacking both endTime and id reports
        // endTime.
        return HealthTestBean(createTime = createTime ?: throw missingProperty("createTime",
                "createTime", reader), endTime = endTime ?: throw missingProperty("endTime",
                "endTime", reader), healthTestDimension = healthTestDimension
                ?: throw missingProperty("healthTestDimension", "healthTestDimension", reader),
                healthTestDimensionItem = healthTestDimensionItem ?: throw
                missingProperty("healthTestDimensionItem", "healthTestDimensionItem", reader),
                healthTestDimensionItemResult = healthTestDimensionItemResult ?: throw
                missingProperty("healthTestDimensionItemResult", "healthTestDimensionItemResult",
                        reader), healthTestRecordRelationUrineLumpsAmount = healthTestRecordRelationUrineLumpsAmount ?: throw
                missingProperty("healthTestRecordRelationUrineLumpsAmount",
                        "healthTestRecordRelationUrineLumpsAmount", reader), healthTestId =
        healthTestId ?: throw missingProperty("healthTestId",
                "healthTestId", reader), healthTestImage = healthTestImage ?: throw missingProperty("healthTestImage",
                "healthTestImage", reader), healthTestKind = healthTestKind ?: throw missingProperty("healthTestKind",
                "healthTestKind", reader), healthTestRemark = healthTestRemark ?: throw missingProperty("healthTestRemark",
                "healthTestRemark", reader), healthTestSample = healthTestSample ?: throw missingProperty("healthTestSample",
                "healthTestSample", reader), healthTestStatus = healthTestStatus ?: throw missingProperty("healthTestStatus",
                "healthTestStatus", reader), id = id ?: throw missingProperty("id", "id", reader), isDeleted =
                isDeleted ?: throw missingProperty("isDeleted", "isDeleted", reader), startTime = startTime ?: throw missingProperty("startTime",
                "startTime", reader), updateTime = updateTime ?: throw missingProperty("updateTime",
                "updateTime", reader))
    }

    /**
     * Writes all sixteen names on every call, in the same order as the options table. Output from
     * this method therefore parses back through fromJson to equal field values.
     */
    override fun toJson(writer: JsonWriter, value_: HealthTestBean?) {
        // A null bean is rejected rather than written as JSON null. Callers that need null support
        // must use the nullSafe wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("healthTestDimension")
        stringAdapter.toJson(writer, value_.healthTestDimension)
        writer.name("healthTestDimensionItem")
        stringAdapter.toJson(writer, value_.healthTestDimensionItem)
        writer.name("healthTestDimensionItemResult")
        stringAdapter.toJson(writer, value_.healthTestDimensionItemResult)
        writer.name("healthTestRecordRelationUrineLumpsAmount")
        stringAdapter.toJson(writer, value_.healthTestRecordRelationUrineLumpsAmount)
        writer.name("healthTestId")
        stringAdapter.toJson(writer, value_.healthTestId)
        writer.name("healthTestImage")
        stringAdapter.toJson(writer, value_.healthTestImage)
        writer.name("healthTestKind")
        stringAdapter.toJson(writer, value_.healthTestKind)
        writer.name("healthTestRemark")
        stringAdapter.toJson(writer, value_.healthTestRemark)
        writer.name("healthTestSample")
        stringAdapter.toJson(writer, value_.healthTestSample)
        writer.name("healthTestStatus")
        stringAdapter.toJson(writer, value_.healthTestStatus)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
