/*
 * Holds one disease entry that Moshi reads and writes through its own adapter; every field has a
 * default, and only firstChar can be reassigned after construction.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiseaseEntryBean(
    val entryType:Int = 1,
    val entryId:String ="",
    val entryName:String = "",
    val entryImage:String="",
    val webUrl:String="",
    val diseaseCategory:Int = 1,
    val entryPropertyList:MutableList<DiseaseEntryPropertyBean> = mutableListOf(),
    val entryReference:String="",
    var firstChar:String=""
)
