/*
 * Wraps a Moshi adapter and hands all reading and writing to it unchanged; the nested factory
 * supplies one for the raw BaseResponse class.
 */
package com.zalreren.pethelper.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

class BaseResponseAdapter<T>(private val elementAdapter: JsonAdapter<T>) : JsonAdapter<T>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): T? {
        return elementAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        elementAdapter.toJson(writer, value)
    }

    companion object {
        object BaseResponseAdapterFactory : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {

                if (annotations.isNotEmpty()) return null
                // Only the raw BaseResponse class matches, so a parameterized type such as
                // BaseResponse<User> is a distinct Type and goes to other adapters.
                if (type !== BaseResponse::class.java) return null

                val elementType = Types.newParameterizedType(type, Any::class.java)
                // BaseResponse<Any> is parameterized, so this factory declines it and no recursion
                // occurs.
                val elementAdapter: JsonAdapter<Any?> = moshi.adapter(elementType)

                val adapter = BaseResponseAdapter(elementAdapter).nullSafe()

                return adapter
            }
        }
    }
}
