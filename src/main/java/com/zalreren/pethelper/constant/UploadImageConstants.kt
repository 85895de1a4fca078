/*
 * Int codes 0 through 3 that tell apart the kinds of image upload named in the doc comments.
 */
package com.zalreren.pethelper.constant

object UploadImageConstants {
    /**
     * 上传图片
     */
    const val UPLOAD_IMAGE = 0

    /**
     * 上传头像
     */
    const val UPLOAD_AVATAR = 1

    /**
     * 认领凭证
     */
    const val UPLOAD_AUTH = 2


    /**
     * 上传用户背景图
     */
    const val UPLOAD_USER_BANNER = 3
}
