/*
 * Converts JSON objects to QuestionSurveyBean.Option and back. fromJson reads the two string keys,
 * rejects explicit nulls, and clears one mask bit for each key seen. It builds the result directly
 * when both keys are present, and otherwise through the cached synthetic defaults constructor.
 * toJson writes both keys in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionSurveyBean_OptionJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionSurveyBean.Option>() {
    /**
     * Index 0 is the content key and index 1 is the id key, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionnaireOptionsContent",
        "questionnaireOptionsId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "questionnaireOptionsContent")

    @Volatile
    private var constructorRef: Constructor<QuestionSurveyBean.Option>? = null
    override fun toString(): String = "GeneratedJsonAdapter(${"QuestionSurveyBean.Option"})"

    override fun fromJson(reader: JsonReader): QuestionSurveyBean.Option {
        // Bits 0 and 1 stay set for keys that never appear; an empty object leaves -1, so both
        // properties take defaults.
        var mask0 = -1
        var questionnaireOptionsContent: String? = null
        var questionnaireOptionsId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not listed returns -1 and is skipped together with its value; a
            // repeated known key overwrites the earlier read.
            when (reader.selectName(this.options)) {
                0 -> {
                    questionnaireOptionsContent = stringAdapter.fromJson(reader)
                    if (questionnaireOptionsContent == null) {
                        throw Util.unexpectedNull("questionnaireOptionsContent",
                            "questionnaireOptionsContent", reader)
                    }
                    mask0 = mask0 and 0x00000001U.inv().toInt()
                }
                1 -> {
                    questionnaireOptionsId = stringAdapter.fromJson(reader)
                    if (questionnaireOptionsId == null) {
                        throw Util.unexpectedNull("questionnaireOptionsId",
                            "questionnaireOptionsId", reader)
                    }
                    mask0 = mask0 and 0x00000002U.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. Input with only questionnaireOptionsId gives -1
        // & ~2 = 0xfffffffd, so bit 0 stays set and the defaults constructor supplies the content.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            QuestionSurveyBean.Option(
                questionnaireOptionsContent as String,
                questionnaireOptionsId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            QuestionSurveyBean.Option::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            	this.constructorRef = it
        	}
            localConstructor.newInstance(
                questionnaireOptionsContent,
                questionnaireOptionsId,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Null input throws; nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuestionSurveyBean.Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionnaireOptionsContent")
        stringAdapter.toJson(writer, value_.questionnaireOptionsContent)
        writer.name("questionnaireOptionsId")
        stringAdapter.toJson(writer, value_.questionnaireOptionsId)
        writer.endObject()
    }
}
