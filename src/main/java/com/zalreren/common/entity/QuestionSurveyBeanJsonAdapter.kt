/*
 * Converts JSON objects to QuestionSurveyBean and back using Moshi adapters for the option list,
 * strings and int, built once per instance. fromJson matches known keys, rejects explicit nulls,
 * and tracks in a bit mask which of the four properties appeared. If all four appeared it calls
 * the normal constructor; otherwise it passes the mask to the synthetic defaults constructor,
 * found by reflection and cached. toJson always writes all four keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionSurveyBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionSurveyBean>() {
    /**
     * Key order sets the indexes selectName returns below: 0 options, 1 title content, 2 title id,
     * 3 title type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "questionnaireTitleContent",
        "questionnaireTitleId", "questionnaireTitleType")

    private val listOfOptionAdapter: JsonAdapter<List<QuestionSurveyBean.Option>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionSurveyBean.Option::class.java),
            emptySet(), "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "questionnaireTitleContent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "questionnaireTitleType")

    /**
     * Caches the reflective lookup. It is volatile so other threads see the stored value; threads
     * that race both find the same constructor, so either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionSurveyBean>? = null
    override fun toString(): String = "GeneratedJsonAdapter(${"QuestionSurveyBean"})"

    override fun fromJson(reader: JsonReader): QuestionSurveyBean {
        // Every bit starts set, and reading a property clears its bit, so any of bits 0 to 3 still
        // set marks a property that was missing from the JSON.
        var mask0 = -1
        var options: List<QuestionSurveyBean.Option>? = null
        var questionnaireTitleContent: String? = null
        var questionnaireTitleId: String? = null
        // Starts at 0, not null. When the key is absent its bit stays set, and the defaults
        // constructor ignores this 0.
        var questionnaireTitleType: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the options index for a known key, or -1 without consuming the name. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    options = listOfOptionAdapter.fromJson(reader)
                    if (options == null) {
                        // An explicit JSON null fails with a JsonDataException that names the
                        // property and reader path; only an absent key lets a default apply.
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                    mask0 = mask0 and 0x00000001U.inv().toInt()
                }
                1 -> {
                    questionnaireTitleContent = stringAdapter.fromJson(reader)
                    if (questionnaireTitleContent == null) {
                        throw Util.unexpectedNull("questionnaireTitleContent",
                            "questionnaireTitleContent", reader)
                    }
                    mask0 = mask0 and 0x00000002U.inv().toInt()
                }
                2 -> {
                    questionnaireTitleId = stringAdapter.fromJson(reader)
                    if (questionnaireTitleId == null) {
                        throw Util.unexpectedNull("questionnaireTitleId",
                            "questionnaireTitleId", reader)
                    }
                    mask0 = mask0 and 0x00000004U.inv().toInt()
                }
                3 -> {
                    questionnaireTitleType = intAdapter.fromJson(reader)
                    if (questionnaireTitleType == null) {
                        throw Util.unexpectedNull("questionnaireTitleType",
                            "questionnaireTitleType", reader)
                    }
                    mask0 = mask0 and 0x00000008U.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared. An object with only options and
        // questionnaireTitleId leaves 0xfffffffa (bits 1 and 3 still set), so it takes the
        // reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            QuestionSurveyBean(
                options as List<QuestionSurveyBean.Option>,
                questionnaireTitleContent as String,
                questionnaireTitleId as String,
                questionnaireTitleType ?: 0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    QuestionSurveyBean::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, Int::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            	    this.constructorRef = it
                    }
            // Arguments follow parameter order, then the mask, then null for the marker slot; the
            // set bits make the constructor use defaults instead of the passed nulls.
            localConstructor.newInstance(
                options,
                questionnaireTitleContent,
                questionnaireTitleId,
                questionnaireTitleType,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * A null value throws rather than writing JSON null, so nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuestionSurveyBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listOfOptionAdapter.toJson(writer, value_.options)
        writer.name("questionnaireTitleContent")
        stringAdapter.toJson(writer, value_.questionnaireTitleContent)
        writer.name("questionnaireTitleId")
        stringAdapter.toJson(writer, value_.questionnaireTitleId)
        writer.name("questionnaireTitleType")
        intAdapter.toJson(writer, value_.questionnaireTitleType)
        writer.endObject()
    }
}
