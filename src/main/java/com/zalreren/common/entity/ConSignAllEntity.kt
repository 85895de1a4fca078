/*
 * Groups a score with sign-in data and task, point-configuration and goods lists, each empty by
 * default.
 */
package com.zalreren.common.entity

data class ConSignAllEntity(
    var score: Long = 0L,
    var signBean: ConSignBean = ConSignBean(),
    var taskList: List<TaskStatusBean> = emptyList(),
    var pointConfigList: List<PointConfigBean> = emptyList(),
    var goodsList: List<GoodsBean> = emptyList()
)
