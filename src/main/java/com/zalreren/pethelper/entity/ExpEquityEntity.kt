package com.zalreren.pethelper.entity

import androidx.annotation.DrawableRes

/**
 * 说明：爱宠等级的特权
 */
data class ExpEquityEntity(@DrawableRes val lockImg:Int = 0, //上锁Icon
                           @DrawableRes val unlockImg:Int = 0,//开锁Icon
                           val equityName: String = "",      //特权名称
                           val equityTip:String = "",        //用途说明
                           val limit: String = "",           //限制条件
                           var unLock: Boolean = false       //是否解锁
)
