/*
 * Contract that JDUnion and TBUnion implement to open a url using a Context.
 */
package com.zalreren.pethelper.util.union

import android.content.Context

/**
 * 联盟跳转接口
 */
interface IUnionInterface {

    fun jump(url:String,context: Context)
}
