package com.zalreren.pethelper.util

import com.squareup.moshi.Moshi
import com.zalreren.pethelper.base.BaseResponseAdapter

import java.lang.reflect.Type

/**
 * The app's one Moshi instance (generated adapters are found by Moshi itself) and a typed parse.
 */
object MoshiUtil {

    val moshiBuild: Moshi = Moshi.Builder()
        .add(BaseResponseAdapter.Companion.BaseResponseAdapterFactory)
        .build()

    /**
     * Parses [jsonStr] as [type]; null for JSON null.
     */
    fun <T> fromJson(jsonStr: String, type: Type): T? {
        return moshiBuild.adapter<T>(type).fromJson(jsonStr)
    }
}
