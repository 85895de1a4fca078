/*
 * Adds a saveImage action on top of the share operations.
 */
package com.zalreren.pethelper.view.popWindow

/**
 * 带保存的分享接口
 */
interface IShareImageOperate : IShareOperate {
    fun saveImage()
}
