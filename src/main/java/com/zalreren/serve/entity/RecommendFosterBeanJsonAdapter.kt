/*
 * Turns a JSON object into a RecommendFosterBean and back, with all eleven properties held as
 * strings. fromJson walks the object's keys once and matches each against a fixed name table. It
 * keeps one nullable local per property and builds the bean only after the object is closed.
 * toJson writes every property in the same fixed order. Both directions go through one shared
 * String adapter from the Moshi instance.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFosterBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendFosterBean>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 is distance and 10
     * is score. Reordering or inserting a name means renumbering the when branches in fromJson to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "evaluationNum", "fosteragePlaceArea", "fosteragePlaceAuditResult", "fosteragePlaceFloor", "fosteragePlaceId", "fosteragePlaceImage", "fosteragePlaceName", "fosteragePlacePoi", "fosteragePlaceStatus", "score")

    /**
     * One String adapter serves every property, because all eleven are strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "distance")

    /**
     * A capacity of 41 fits the result exactly: "GeneratedJsonAdapter(" has 21 characters,
     * "RecommendFosterBean" has 19, and ")" has 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RecommendFosterBean").append(')') }

    /**
     * Each property is strict in two ways. An explicit JSON null throws unexpectedNull as soon as
     * it is read, and a key absent from the object throws missingProperty after the object closes.
     * If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RecommendFosterBean {
        var distance: String? = null
        var evaluationNum: String? = null
        var fosteragePlaceArea: String? = null
        var fosteragePlaceAuditResult: String? = null
        var fosteragePlaceFloor: String? = null
        var fosteragePlaceId: String? = null
        var fosteragePlaceImage: String? = null
        var fosteragePlaceName: String? = null
        var fosteragePlacePoi: String? = null
        var fosteragePlaceStatus: String? = null
        var score: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index into options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // stringAdapter returns null only for a JSON null, so {"distance": null} fails
                    // here and is not treated as absent.
                    distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                }
                1 -> {
                    evaluationNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluationNum", "evaluationNum", reader)
                }
                2 -> {
                    fosteragePlaceArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceArea", "fosteragePlaceArea", reader)
                }
                3 -> {
                    fosteragePlaceAuditResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceAuditResult", "fosteragePlaceAuditResult", reader)
                }
                4 -> {
                    fosteragePlaceFloor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceFloor", "fosteragePlaceFloor", reader)
                }
                5 -> {
                    fosteragePlaceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceId", "fosteragePlaceId", reader)
                }
                6 -> {
                    fosteragePlaceImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceImage", "fosteragePlaceImage", reader)
                }
                7 -> {
                    fosteragePlaceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceName", "fosteragePlaceName", reader)
                }
                8 -> {
                    fosteragePlacePoi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlacePoi", "fosteragePlacePoi", reader)
                }
                9 -> {
                    fosteragePlaceStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosteragePlaceStatus", "fosteragePlaceStatus", reader)
                }
                10 -> {
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must also be skipped, or the next
                    // hasNext/selectName would read it as a name. For example,
                    // {"extra":{"a":1},"score":"4.5"} skips the whole nested object and then reads
                    // score.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the nulls are checked, so the reader ends after the
        // closing brace whenever the bean is built.
        reader.endObject()
        // Any local still null here means its key never appeared. Only the first missing property
        // in argument order, starting with distance, is reported.
        return RecommendFosterBean(
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            evaluationNum = evaluationNum ?: throw Util.missingProperty("evaluationNum", "evaluationNum", reader),
            fosteragePlaceArea = fosteragePlaceArea ?: throw Util.missingProperty("fosteragePlaceArea", "fosteragePlaceArea", reader),
            fosteragePlaceAuditResult = fosteragePlaceAuditResult ?: throw Util.missingProperty("fosteragePlaceAuditResult", "fosteragePlaceAuditResult", reader),
            fosteragePlaceFloor = fosteragePlaceFloor ?: throw Util.missingProperty("fosteragePlaceFloor", "fosteragePlaceFloor", reader),
            fosteragePlaceId = fosteragePlaceId ?: throw Util.missingProperty("fosteragePlaceId", "fosteragePlaceId", reader),
            fosteragePlaceImage = fosteragePlaceImage ?: throw Util.missingProperty("fosteragePlaceImage", "fosteragePlaceImage", reader),
            fosteragePlaceName = fosteragePlaceName ?: throw Util.missingProperty("fosteragePlaceName", "fosteragePlaceName", reader),
            fosteragePlacePoi = fosteragePlacePoi ?: throw Util.missingProperty("fosteragePlacePoi", "fosteragePlacePoi", reader),
            fosteragePlaceStatus = fosteragePlaceStatus ?: throw Util.missingProperty("fosteragePlaceStatus", "fosteragePlaceStatus", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    /**
     * Only non-null beans can be written. A nullable value has to go through nullSafe(), which
     * handles null before this method is called.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendFosterBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as the options table. The output always has
        // exactly these eleven keys, whatever keys the input had.
        writer.beginObject()
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("evaluationNum")
        stringAdapter.toJson(writer, value_.evaluationNum)
        writer.name("fosteragePlaceArea")
        stringAdapter.toJson(writer, value_.fosteragePlaceArea)
        writer.name("fosteragePlaceAuditResult")
        stringAdapter.toJson(writer, value_.fosteragePlaceAuditResult)
        writer.name("fosteragePlaceFloor")
        stringAdapter.toJson(writer, value_.fosteragePlaceFloor)
        writer.name("fosteragePlaceId")
        stringAdapter.toJson(writer, value_.fosteragePlaceId)
        writer.name("fosteragePlaceImage")
        stringAdapter.toJson(writer, value_.fosteragePlaceImage)
        writer.name("fosteragePlaceName")
        stringAdapter.toJson(writer, value_.fosteragePlaceName)
        writer.name("fosteragePlacePoi")
        stringAdapter.toJson(writer, value_.fosteragePlacePoi)
        writer.name("fosteragePlaceStatus")
        stringAdapter.toJson(writer, value_.fosteragePlaceStatus)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
