package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

//推荐寄养点
@JsonClass(generateAdapter = true)
data class RecommendFosterBean(val distance:String,val evaluationNum:String,
                               val fosteragePlaceArea:String,val fosteragePlaceAuditResult:String,
                               val fosteragePlaceFloor:String,val fosteragePlaceId:String,
                               val fosteragePlaceImage:String,val fosteragePlaceName:String,
                               val fosteragePlacePoi:String,val fosteragePlaceStatus:String,
                               val score:String)
