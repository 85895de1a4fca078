package com.zalreren.pethelper.constant

/**
 * 描述　: 区分是从标签详情到其他 还是从标签选择进去的界面
 *
 */
object TagSearchFromConstants {

    //从标签详情进去
    const val FROM_TAG = 1

    //从标签选择界面进去
    const val FROM_TAG_CHOOSE = 2
}
