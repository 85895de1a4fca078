/*
 * Wraps a city bean with a selection flag that starts false unless passed.
 */
package com.zalreren.serve.ui.serveMenu

import com.zalreren.pethelper.util.cityData.ServeCityInfoBean

/**
 *  desc   : 服务某种宠物品种城市item
 */
data class ServeCityItem(
    var bean: ServeCityInfoBean,//城市数据
    var isSelect: Boolean = false //是否选中
) {
    /**
     * Output is labelled ServePCD and embeds the bean's own toString text.
     */
    override fun toString(): String =
        "ServePCD(bean=$bean, isSelect=$isSelect)"
}
