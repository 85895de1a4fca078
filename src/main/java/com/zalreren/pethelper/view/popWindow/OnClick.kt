package com.zalreren.pethelper.view.popWindow

/**
 * 弹窗里按钮的点击回调
 */
typealias OnClick = () -> Unit
