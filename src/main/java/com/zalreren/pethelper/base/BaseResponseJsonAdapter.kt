/*
 * Turns the code/msg/data envelope into BaseResponse and back with Moshi. Each field is handled by
 * its own adapter, resolved once in the constructor. code and msg are required, while data is read
 * or written through the adapter for the single type argument.
 */
package com.zalreren.pethelper.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * The adapter Moshi's code generation gives @JsonClass BaseResponse, in the form of its
 * neighbours. The reply's data may be null or absent (the server sends "data":null with an error
 * code), so data is read as T of any nullability and ResponseParser decides what null means.
 */
class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResponse<T>>() {

    /**
     * The order of names sets the indices selectName returns: 0 for code, 1 for msg, 2 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * The single type argument is the type of the data field; its adapter is resolved once here.
     */
    private val tAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseResponse)"
    }

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var code: Int? = null
        var msg: String? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for code or msg throws, while data accepts null below.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                2 -> data = tAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data stays null when the key is absent or null, and the unchecked cast passes that null
        // through as T.
        @Suppress("UNCHECKED_CAST")
        return BaseResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
            data = data as T
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse<T>?) {
        // A null envelope is rejected; a null data inside it is written through tAdapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        tAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
