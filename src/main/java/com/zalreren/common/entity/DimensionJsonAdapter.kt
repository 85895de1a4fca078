/*
 * Converts a Dimension to and from a JSON object with two required string fields, using Moshi's
 * string adapter for each value. fromJson accepts the names in any order, keeps the last value for
 * a repeated name, skips unknown names, and fails if either field is null or absent; toJson always
 * writes both names in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DimensionJsonAdapter(moshi: Moshi) : JsonAdapter<Dimension>() {
    /**
     * The index order here picks the branch in fromJson: healthTestId is 0, urineLumpsAmount is 1,
     * and any other name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("healthTestId", "urineLumpsAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "healthTestId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Dimension" + ")"

    override fun fromJson(reader: JsonReader): Dimension {
        var healthTestId: String? = null
        var urineLumpsAmount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here at once, reporting the field and reader path.
                0 -> healthTestId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("healthTestId", "healthTestId", reader)
                1 -> urineLumpsAmount = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("urineLumpsAmount", "urineLumpsAmount",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have appeared; for example, {"healthTestId":"a"} alone throws for
        // urineLumpsAmount.
        return Dimension(
                healthTestId = healthTestId ?: throw
                        Util.missingProperty("healthTestId", "healthTestId", reader),
                urineLumpsAmount = urineLumpsAmount ?: throw
                        Util.missingProperty("urineLumpsAmount", "urineLumpsAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Dimension?) {
        // A null value throws here instead of writing JSON null, unless the adapter is wrapped
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("healthTestId")
        stringAdapter.toJson(writer, value_.healthTestId)
        writer.name("urineLumpsAmount")
        stringAdapter.toJson(writer, value_.urineLumpsAmount)
        writer.endObject()
    }
}
