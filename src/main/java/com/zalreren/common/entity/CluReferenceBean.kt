/*
 * Holds one set of reference values for growth measurements, tied to a kind, a breed and a growth
 * cycle, as Moshi reads and writes them in JSON. Each measurement is kept as a string, and the
 * cycle as an integer. The generated adapter handles the mapping between JSON keys and properties,
 * so the class itself has no logic.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CluReferenceBean(
    /**
     *   "kindId": "",//品种
     *                     "breedId": "",//具体的品种
     *                     "cycleType": 1,//生长周期
     *                     "bodyReference": "",//体型标准
     *                     "heightReference": "",//身高
     *                     "weightReference": "",//体重
     *                     "heatReference": "",//热量
     *                     "urineReference": "",//尿量
     *                     "defecationReference": "",//大便
     *                     "dietReference": "",//饮食
     *                     "drinkReference": "",//饮水
     *                     "fatReference": "",//脂肪含量
     *                     "muscleReference": "",//肌肉含量
     *                     "heartbeatReference": "",//心率
     *                     "sleepReference": ""//睡眠
     *
    */

    @Json(name = "growthValueKindId")val kindId:String="",
    @Json(name = "growthValueBreedId")val breedId:String="",
    @Json(name = "growthValueGrowthCycle")val cycleType:Int=0,
    @Json(name = "growthValueBodyReference")val bodyReference:String="",
    @Json(name = "growthValueHeightReference")val heightReference:String="",
    @Json(name = "growthValueWeightReference")val weightReference:String="",
    @Json(name = "growthValueCalorieReference")val heatReference:String="",
    @Json(name = "growthValueUrineReference")val urineReference:String="",
    @Json(name = "growthValueDefecationReference")val defecationReference:String="",
    @Json(name = "growthValueDietReference")val dietReference:String="",
    @Json(name = "growthValueDrinkReference")val drinkReference:String="",
    @Json(name = "growthValueFatReference")val fatReference:String="",
    @Json(name = "growthValueMuscleReference")val muscleReference:String="",
    @Json(name = "growthValueHeartbeatReference")val heartbeatReference:String="",
    @Json(name = "growthValueSleepReference")val sleepReference:String="",
    val growthValueReference:String=""
)
