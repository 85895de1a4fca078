/*
 * Holds the outcome of an upload batch: a success flag and the collected image paths.
 */
package com.zalreren.common.view

data class UploadResult(
    // 全部上传成功
    var isSuc: Boolean=true,
    // 图片路径
    var paths:MutableList<String> = arrayListOf()
    ){

    override fun toString(): String {
        return "UpLoadEntity(isSuc=$isSuc, paths=$paths)"
    }
}
