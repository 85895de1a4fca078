package com.zalreren.common.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * @Description 宠物品种实体
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PetBreedBean(
    var breedAvatar:String = "",
    var breedId:String = "",
    var breedKindId:String = "",
    var breedName:String = "",
    var breedDesc:String = "",
    var breedType:String = "",
    var firstChar:String = "",
) : Parcelable
