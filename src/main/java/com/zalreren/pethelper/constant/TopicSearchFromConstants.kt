package com.zalreren.pethelper.constant

/**
 * 描述　: 区分是从话题详情到其他 还是从话题选择进去的界面
 *
 */
object TopicSearchFromConstants {

    //从话题详情进去
    const val FROM_TOPIC = 1

    //从话题选择界面进去
    const val FROM_TOPIC_CHOOSE = 2
}
