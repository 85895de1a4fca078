package com.zalreren.pethelper.constant

/**
 * @Description    请求服务器的类型(水印和缩略图)
 */
object ImageThumbConstants {

    //普通的图片返回
    const val NORMAL_IMAGE = 0

    //水印
    const val WATER_MARKER = 1

    //加载原图
    const val ORIGINAL = 2

    //空白文件
    const val EMPTY_IMAGE = -1

    //头像
    const val AVATAR = 3

    //三方的头像地址
    const val THIRD_AVATAR = 4
}
