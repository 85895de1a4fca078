package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 食物与分类的关系
 */
@JsonClass(generateAdapter = true)
data class FoodCategoryDetailBean(val webUrl:String = "",
                                  val foodAlias:String = "",
                                  val foodCatCanEat:Int = 3, //是否可以喂猫
                                  val foodCategoryId:String = "",
                                  val foodCategoryName:String = "",
                                  val foodDogCanEat:Int = 3, //是否可以喂狗
                                  val foodId:String = "",
                                  val foodImage:String = "",
                                  val foodName:String = "",
                                  val foodRemark:String = ""

)
