/*
 * Holds one operation activity from JSON, mapping the server's operationActivity keys to shorter
 * property names. The defaults are used for keys missing from the JSON, and Serializable allows
 * Java serialization.
 */
package com.zalreren.pethelper.view.popWindow.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AdBean constructor(
    @Json(name = "operationActivityDescription") val adDescription: String = "",
    @Json(name = "operationActivityFrequency") val adFrequency: Int = 1,
    @Json(name = "operationActivityId") val adId: String = "",
    @Json(name = "operationActivityImage") val adImage: String = "",
    @Json(name = "operationActivityLink") val adLink: String = "",
    @Json(name = "operationActivityName") val adName: String = "",
    @Json(name = "operationActivityStatus") val adStatus: Int = 1
) : Serializable
