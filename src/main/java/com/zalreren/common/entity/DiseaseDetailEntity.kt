/*
 * Holds the text, image and link strings of a disease detail plus related entry and post lists;
 * every field has a default, so it can be built with no arguments.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.PostDetailBean

data class DiseaseDetailEntity(
    val xTitle:String="",
    val webUrl:String="",
    val entryImage:String="",
    val title:String="",
    val content:String="",
    val images :String="",
    val entryReference:String="",
    val entryBeans:MutableList<DiseaseListEntryBean> = mutableListOf(),
    val postDetailBeans:MutableList<PostDetailBean> = mutableListOf(),
    val diseaseDetailType:Int = 0
)
