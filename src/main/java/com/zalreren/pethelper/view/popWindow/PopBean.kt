package com.zalreren.pethelper.view.popWindow

/**
 * 文件名：PopBean
 */
data class PopBean (val nameRes: Int, val picRes: Int)
