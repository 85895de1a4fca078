/*
 * A single eagerly created instance holds five independent flags, all false at start; pages set
 * and read them directly.
 */
package com.zalreren.pethelper.util.manager

/**
 * 活动弹窗是否正在显示，按页面各记一项（见 setActDialogStatus / getActDialogStatus）。
 */
class ActDialogManager private constructor() {

    var homeDialogShow = false
    var tweetDialogShow = false
    var culDialogShow = false
    var shopDialogShow = false
    var mineDialogShow = false

    /**
     * With the constructor private, this is the only instance.
     */
    companion object {
        val instance: ActDialogManager = ActDialogManager()
    }
}
