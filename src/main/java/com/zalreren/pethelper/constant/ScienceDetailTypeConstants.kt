package com.zalreren.pethelper.constant

/**
 * 描述　: 文章详情类型 比如工具 帖子 坑位等等的值
 *
 */
object ScienceDetailTypeConstants {

    //工具
    const val RECOMMEND_TOOLS = 0

    //帖子
    const val RECOMMEND_POST = 1

    //坑位
    const val RECOMMEND_SHOP = 2

}
