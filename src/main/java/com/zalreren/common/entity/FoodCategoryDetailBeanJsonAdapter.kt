/*
 * Converts a FoodCategoryDetailBean to and from a JSON object with the ten keys listed in options.
 * One shared String adapter handles eight fields, and one Int adapter handles foodCatCanEat and
 * foodDogCanEat. fromJson walks the object key by key, stores each value in a local and clears
 * that key's bit in a mask. Once the object closes, the mask decides between calling the primary
 * constructor directly and calling a reflective constructor that fills absent fields from their
 * defaults. That constructor is looked up once and cached in constructorRef, and toJson writes all
 * ten fields back in the same key order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FoodCategoryDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodCategoryDetailBean>() {
    /**
     * Key order here fixes the index that selectName returns in fromJson and the mask bit each
     * field clears: index n clears bit n, so webUrl is bit 0 and foodRemark is bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("webUrl",
            "foodAlias", "foodCatCanEat", "foodCategoryId", "foodCategoryName", "foodDogCanEat",
            "foodId", "foodImage", "foodName", "foodRemark")

    /**
     * One adapter instance is shared by all eight String fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "webUrl")

    /**
     * Int::class.javaPrimitiveType asks for the primitive int adapter, which foodCatCanEat and
     * foodDogCanEat share.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "foodCatCanEat")

    @Volatile
    private var constructorRef: Constructor<FoodCategoryDetailBean>? = null

    /**
     * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("FoodCategoryDetailBean").append(')') }

    override fun fromJson(reader: JsonReader): FoodCategoryDetailBean {
        var webUrl: String? = null
        var foodAlias: String? = null
        // The Int fields start at 0 rather than null, so the slow path always hands a non-null
        // value to the constructor's primitive int parameters even when the key was absent.
        var foodCatCanEat: Int? = 0
        var foodCategoryId: String? = null
        var foodCategoryName: String? = null
        var foodDogCanEat: Int? = 0
        var foodId: String? = null
        var foodImage: String? = null
        var foodName: String? = null
        var foodRemark: String? = null
        // Every bit starts set, and each key read clears its own bit; for example, if only
        // foodRemark is missing, bits 0 to 8 are cleared and mask ends as 0xfffffe00, which fails
        // the all-present check below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a key seen twice
            // overwrites the earlier value, and its bit is already cleared.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    webUrl = this.stringAdapter.fromJson(reader)
                    // A JSON null is rejected with the exception from Util.unexpectedNull rather
                    // than stored, and every branch below checks the same way.
                    if (webUrl == null) {
                        throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    foodAlias = this.stringAdapter.fromJson(reader)
                    if (foodAlias == null) {
                        throw Util.unexpectedNull("foodAlias", "foodAlias",
                            reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    foodCatCanEat = this.intAdapter.fromJson(reader)
                    if (foodCatCanEat == null) {
                        throw Util.unexpectedNull("foodCatCanEat",
                            "foodCatCanEat", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    foodCategoryId = this.stringAdapter.fromJson(reader)
                    if (foodCategoryId == null) {
                        throw Util.unexpectedNull("foodCategoryId",
                            "foodCategoryId", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    foodCategoryName = this.stringAdapter.fromJson(reader)
                    if (foodCategoryName == null) {
                        throw Util.unexpectedNull("foodCategoryName",
                            "foodCategoryName", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    foodDogCanEat = this.intAdapter.fromJson(reader)
                    if (foodDogCanEat == null) {
                        throw Util.unexpectedNull("foodDogCanEat",
                            "foodDogCanEat", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    foodId = this.stringAdapter.fromJson(reader)
                    if (foodId == null) {
                        throw Util.unexpectedNull("foodId", "foodId",
                            reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    foodImage = this.stringAdapter.fromJson(reader)
                    if (foodImage == null) {
                        throw Util.unexpectedNull("foodImage", "foodImage",
                            reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    foodName = this.stringAdapter.fromJson(reader)
                    if (foodName == null) {
                        throw Util.unexpectedNull("foodName", "foodName",
                            reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    foodRemark = this.stringAdapter.fromJson(reader)
                    if (foodRemark == null) {
                        throw Util.unexpectedNull("foodRemark",
                            "foodRemark", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, so all ten keys were read; only then are all
        // locals non-null, which keeps the casts and !! below from failing.
        if (mask == 0xfffffc00.toInt()) {
            // Call fastpath constructor
            return FoodCategoryDetailBean(
                webUrl = webUrl as String,
                foodAlias = foodAlias as String,
                foodCatCanEat = foodCatCanEat!!,
                foodCategoryId = foodCategoryId as String,
                foodCategoryName = foodCategoryName as String,
                foodDogCanEat = foodDogCanEat!!,
                foodId = foodId as String,
                foodImage = foodImage as String,
                foodName = foodName as String,
                foodRemark = foodRemark as String
            )
        } else {
            // Slow path, invoke constructor with appropriate defaults
            var constructorRef = this.constructorRef
            // The parameter list matches the Kotlin default-argument constructor: the ten property
            // types in declaration order, then an Int mask and the DEFAULT_CONSTRUCTOR_MARKER
            // type.
            if (constructorRef == null) {
                constructorRef = FoodCategoryDetailBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Bits still set in mask tell the constructor which parameters take their declared
            // defaults, so the values passed for absent keys are not used; the trailing null fills
            // the marker parameter.
            return constructorRef!!.newInstance(webUrl, foodAlias, foodCatCanEat, foodCategoryId,
                    foodCategoryName, foodDogCanEat, foodId, foodImage, foodName, foodRemark,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FoodCategoryDetailBean?) {
        // Null values are refused instead of being written as JSON null; callers that need null
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written unconditionally, so the output always holds all ten keys, in
        // the same order as options.
        writer.beginObject()
        writer.name("webUrl")
        this.stringAdapter.toJson(writer, value_.webUrl)
        writer.name("foodAlias")
        this.stringAdapter.toJson(writer, value_.foodAlias)
        writer.name("foodCatCanEat")
        this.intAdapter.toJson(writer, value_.foodCatCanEat)
        writer.name("foodCategoryId")
        this.stringAdapter.toJson(writer, value_.foodCategoryId)
        writer.name("foodCategoryName")
        this.stringAdapter.toJson(writer, value_.foodCategoryName)
        writer.name("foodDogCanEat")
        this.intAdapter.toJson(writer, value_.foodDogCanEat)
        writer.name("foodId")
        this.stringAdapter.toJson(writer, value_.foodId)
        writer.name("foodImage")
        this.stringAdapter.toJson(writer, value_.foodImage)
        writer.name("foodName")
        this.stringAdapter.toJson(writer, value_.foodName)
        writer.name("foodRemark")
        this.stringAdapter.toJson(writer, value_.foodRemark)
        writer.endObject()
    }
}
