/*
 * Converts TopicAndGroupTagBean to and from JSON objects with Moshi, using the JSON key names
 * instead of the shorter property names. Decoding matches keys through the options table and
 * tracks the properties it saw in a four-bit mask. It then calls the constructor directly, or,
 * when any key was absent, calls Kotlin's synthetic defaults constructor so missing properties
 * take their defaults of empty string or 0. That constructor is found once by reflection and
 * cached. Encoding writes all four keys in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicAndGroupTagBeanJsonAdapter(moshi:Moshi) : JsonAdapter<TopicAndGroupTagBean>() {
    /**
     * Order defines the selectName indexes and mask bits below: index 1 is the JSON key for
     * tagName and index 2 the one for tagId.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("classificationTagId" , "classificationTagName" ,
        "classificationTagNameId" , "classificationTagType")
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java ,
        emptySet<Annotation>() , "classificationTagId")
    private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.java , emptySet() , "tagType")
    @Volatile
    private var constructorRef:Constructor<TopicAndGroupTagBean>? = null

    /**
     * 42 is the exact length: 21 prefix characters, 20 of class name and the closing parenthesis.
     */
    override fun toString():kotlin.String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TopicAndGroupTagBean").append(')')
    }

    override fun fromJson(reader:JsonReader):com.zalreren.common.entity.TopicAndGroupTagBean {
        var classificationTagId:kotlin.String? = null
        var tagName:kotlin.String? = null
        var tagId:kotlin.String? = null
        var tagType:kotlin.Int? = 0
        var mask0:kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader . skipName ()
                    reader . skipValue ()
                }
                0 -> {
                    classificationTagId = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("classificationTagId" ,
                        "classificationTagId" , reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Error messages name both the property, tagName, and the JSON key it was read
                    // from.
                    tagName = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("tagName" ,
                        "classificationTagName" , reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tagId = stringAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("tagId" ,
                        "classificationTagNameId" , reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tagType = intAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("tagType" ,
                        "classificationTagType" , reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared; input holding only classificationTagName
        // ends at 0xfffffffd, so the reflective path runs and gives classificationTagId and tagId
        // empty strings and tagType 0.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return TopicAndGroupTagBean(
                classificationTagId = classificationTagId !!,
                tagName = tagName !!,
                tagId = tagId !!,
                tagType = tagType !!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef
                ?:
                    TopicAndGroupTagBean::class.java.getDeclaredConstructor(*arrayOf(String::class.java , String::class.java , String::class.java , Int::class.javaPrimitiveType , Int::class.javaPrimitiveType , Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                        this . constructorRef = it }
            // In the type array the first Int parameter is tagType and the second receives the
            // mask; if the array stops matching the bean's constructor, getDeclaredConstructor
            // throws NoSuchMethodException.
            return localConstructor.newInstance(
                classificationTagId ,
                tagName ,
                tagId ,
                tagType ,
                mask0 ,  // $mask
                null)
        }
    }

    /**
     * A null bean throws, and all four properties are always written under their JSON names, never
     * skipped.
     */
    override fun toJson(writer:JsonWriter , value:com.zalreren.common.entity.TopicAndGroupTagBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer . name ("classificationTagId")
        stringAdapter . toJson (writer , value . classificationTagId)
        writer . name ("classificationTagName")
        stringAdapter . toJson (writer , value . tagName)
        writer . name ("classificationTagNameId")
        stringAdapter . toJson (writer , value . tagId)
        writer . name ("classificationTagType")
        intAdapter . toJson (writer , value . tagType)
        writer . endObject ()
    }
}
