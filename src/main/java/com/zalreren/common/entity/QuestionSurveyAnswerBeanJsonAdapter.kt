/*
 * Converts QuestionSurveyAnswerBean to and from a JSON object with three string keys, all handled
 * by one String adapter. fromJson reads the keys in any order, skips unknown ones and rejects an
 * explicit null value. A bit mask records which keys appeared. A complete object goes through the
 * normal constructor, and a partial one goes through a cached reflective constructor that fills
 * missing fields with their empty-string defaults. toJson always writes all three keys in
 * declaration order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class QuestionSurveyAnswerBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionSurveyAnswerBean>() {
    /**
     * The position in this list is the index selectName returns, and it must stay aligned with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionnaireAnswer",
            "questionnaireAnswerId", "questionnaireAnswerUserId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "questionnaireAnswer")

    @Volatile
    private var constructorRef: Constructor<QuestionSurveyAnswerBean>? = null

    override fun fromJson(reader: JsonReader): QuestionSurveyAnswerBean {
        reader.beginObject()
        var questionnaireAnswer: String? = null
        var questionnaireAnswerId: String? = null
        var questionnaireAnswerUserId: String? = null
        // Bit i stays set until the key at option index i is read; for example, reading only
        // questionnaireAnswerId clears bit 1 and leaves the mask at -3.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    questionnaireAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "questionnaireAnswer", "questionnaireAnswer", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    questionnaireAnswerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "questionnaireAnswerId", "questionnaireAnswerId", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    questionnaireAnswerUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "questionnaireAnswerUserId", "questionnaireAnswerUserId", reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, which means every key was present, so no defaults
        // are needed and none of the casts can see null.
        if (mask == -8) {
            return QuestionSurveyAnswerBean(
                    questionnaireAnswer = questionnaireAnswer as String,
                    questionnaireAnswerId = questionnaireAnswerId as String,
                    questionnaireAnswerUserId = questionnaireAnswerUserId as String
            )
        } else {
            val localConstructor: Constructor<QuestionSurveyAnswerBean>? = constructorRef
            // The constructor is looked up once and stored in constructorRef. Parallel first calls
            // may each perform the lookup, and the volatile write makes the stored result visible
            // to other threads.
            val constructor: Constructor<QuestionSurveyAnswerBean> = if (localConstructor == null) {
                QuestionSurveyAnswerBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            } else {
                localConstructor
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            return constructor.newInstance(questionnaireAnswer, questionnaireAnswerId,
                    questionnaireAnswerUserId, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: QuestionSurveyAnswerBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionnaireAnswer")
        stringAdapter.toJson(writer, value_.questionnaireAnswer)
        writer.name("questionnaireAnswerId")
        stringAdapter.toJson(writer, value_.questionnaireAnswerId)
        writer.name("questionnaireAnswerUserId")
        stringAdapter.toJson(writer, value_.questionnaireAnswerUserId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("QuestionSurveyAnswerBean")
        append(')')
    }
}
