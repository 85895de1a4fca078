/*
 * Callbacks the union classes call to show and dismiss a dialog and to show messages.
 */
package com.zalreren.pethelper.util.union

/**
 * 联盟操作接口
 */
interface IUnionOperatorInterface {

    fun showDialog()

    fun dismiss()

    fun showMsg(msg:String)
}
