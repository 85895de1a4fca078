/*
 * Pairs an image's position and local path with the server path it got after upload.
 */
package com.zalreren.common.view

data class UploadedImage(
    //索引
    var index:Int=0,
    //原始路径
    var localPath:String="",
    //服务器路径
    var ossPath:String=""
    ){

    override fun toString(): String {
        return "UpLoadImageListBean(index=$index, localPath=$localPath, ossPath=$ossPath)"
    }
}
