/*
 * Holds one reminder plan as string fields; the advance, deleted and enabled fields default to "0"
 * and all others to empty.
 */
package com.zalreren.information.pet.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel read and write code is generated from the constructor properties.
 */
@Parcelize
data class RemindPlan(
    var remindPlanId: String = "",

    //提前
    var remindPlanInAdvance: String = "0",

    //是否删除
    var remindPlanIsDeleted: String = "0",

    //名称
    var remindPlanMedicine: String = "",

    //周期
    var remindPlanPeriod: String = "",

    //宠物id
    var remindPlanPetId: String = "",

    //图片
    var remindPlanPhoto: String = "",

    //是否开启
    var remindPlanStatus: String = "0",

    //时间
    var remindPlanTime: String = "",

    //类型id
    var remindPlanTypeId: String = "",

):Parcelable
