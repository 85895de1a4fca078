/*
 * Turns a JSON object into a RecommendPairBean and back, with all fourteen properties held as
 * strings. fromJson reads keys in any order and matches each by index against a fixed name table.
 * It buffers the values in nullable locals and builds the bean only after the object ends, failing
 * on a null or missing property. toJson writes all fourteen keys in table order. One String
 * adapter taken from the Moshi instance does every read and write.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendPairBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendPairBean>() {
    /**
     * The index of each name is what selectName returns and what the when branches in fromJson
     * switch on: 0 is breedName and 13 is score. Any change to this list needs matching branch
     * numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("breedName", "distance", "pairAddress", "pairAuditResult", "pairId", "pairPaid", "pairPetBirthday", "pairPetGender", "pairPetImage", "pairPoi", "pairStatus", "pairTitle", "petNickname", "score")

    /**
     * A single String adapter is shared because every property of the bean is a string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "breedName")

    /**
     * A capacity of 39 matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "RecommendPairBean" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecommendPairBean").append(')') }

    /**
     * Reading is a single pass. A key set to JSON null fails immediately, while a key that never
     * appears fails only after the whole object has been consumed. Keys may come in any order, and
     * a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RecommendPairBean {
        var breedName: String? = null
        var distance: String? = null
        var pairAddress: String? = null
        var pairAuditResult: String? = null
        var pairId: String? = null
        var pairPaid: String? = null
        var pairPetBirthday: String? = null
        var pairPetGender: String? = null
        var pairPetImage: String? = null
        var pairPoi: String? = null
        var pairStatus: String? = null
        var pairTitle: String? = null
        var petNickname: String? = null
        var score: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not one of the fourteen, whatever its case or
            // spelling.
            when (reader.selectName(options)) {
                0 -> {
                    // The adapter yields null only for a literal JSON null, which is rejected even
                    // though an absent key is tolerated until the end.
                    breedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedName", "breedName", reader)
                }
                1 -> {
                    distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                }
                2 -> {
                    pairAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairAddress", "pairAddress", reader)
                }
                3 -> {
                    pairAuditResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairAuditResult", "pairAuditResult", reader)
                }
                4 -> {
                    pairId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairId", "pairId", reader)
                }
                5 -> {
                    // pairPaid is read as a string like the rest. A JSON boolean or number here
                    // makes the String adapter throw instead of being converted.
                    pairPaid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairPaid", "pairPaid", reader)
                }
                6 -> {
                    pairPetBirthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairPetBirthday", "pairPetBirthday", reader)
                }
                7 -> {
                    pairPetGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairPetGender", "pairPetGender", reader)
                }
                8 -> {
                    pairPetImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairPetImage", "pairPetImage", reader)
                }
                9 -> {
                    pairPoi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairPoi", "pairPoi", reader)
                }
                10 -> {
                    pairStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairStatus", "pairStatus", reader)
                }
                11 -> {
                    pairTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairTitle", "pairTitle", reader)
                }
                12 -> {
                    petNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petNickname", "petNickname", reader)
                }
                13 -> {
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are skipped. Any nested object or array
                    // is consumed whole, so the reader stays positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means a missing-property error is raised only once the input
        // object has been fully read.
        reader.endObject()
        // The bean is built only if all fourteen locals are set. If several keys are absent, the
        // error names the first in argument order, e.g. breedName before score.
        return RecommendPairBean(
            breedName = breedName ?: throw Util.missingProperty("breedName", "breedName", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            pairAddress = pairAddress ?: throw Util.missingProperty("pairAddress", "pairAddress", reader),
            pairAuditResult = pairAuditResult ?: throw Util.missingProperty("pairAuditResult", "pairAuditResult", reader),
            pairId = pairId ?: throw Util.missingProperty("pairId", "pairId", reader),
            pairPaid = pairPaid ?: throw Util.missingProperty("pairPaid", "pairPaid", reader),
            pairPetBirthday = pairPetBirthday ?: throw Util.missingProperty("pairPetBirthday", "pairPetBirthday", reader),
            pairPetGender = pairPetGender ?: throw Util.missingProperty("pairPetGender", "pairPetGender", reader),
            pairPetImage = pairPetImage ?: throw Util.missingProperty("pairPetImage", "pairPetImage", reader),
            pairPoi = pairPoi ?: throw Util.missingProperty("pairPoi", "pairPoi", reader),
            pairStatus = pairStatus ?: throw Util.missingProperty("pairStatus", "pairStatus", reader),
            pairTitle = pairTitle ?: throw Util.missingProperty("pairTitle", "pairTitle", reader),
            petNickname = petNickname ?: throw Util.missingProperty("petNickname", "petNickname", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    /**
     * A null bean throws right away; wrapping this adapter with nullSafe() lets null be written as
     * JSON null before control reaches here.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendPairBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are always written, in table order. An input with unknown extra keys
        // therefore does not round-trip them.
        writer.beginObject()
        writer.name("breedName")
        stringAdapter.toJson(writer, value_.breedName)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("pairAddress")
        stringAdapter.toJson(writer, value_.pairAddress)
        writer.name("pairAuditResult")
        stringAdapter.toJson(writer, value_.pairAuditResult)
        writer.name("pairId")
        stringAdapter.toJson(writer, value_.pairId)
        writer.name("pairPaid")
        stringAdapter.toJson(writer, value_.pairPaid)
        writer.name("pairPetBirthday")
        stringAdapter.toJson(writer, value_.pairPetBirthday)
        writer.name("pairPetGender")
        stringAdapter.toJson(writer, value_.pairPetGender)
        writer.name("pairPetImage")
        stringAdapter.toJson(writer, value_.pairPetImage)
        writer.name("pairPoi")
        stringAdapter.toJson(writer, value_.pairPoi)
        writer.name("pairStatus")
        stringAdapter.toJson(writer, value_.pairStatus)
        writer.name("pairTitle")
        stringAdapter.toJson(writer, value_.pairTitle)
        writer.name("petNickname")
        stringAdapter.toJson(writer, value_.petNickname)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
