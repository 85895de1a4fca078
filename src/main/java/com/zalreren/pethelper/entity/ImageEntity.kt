/*
 * Describes one picked media item (location, pixel size, MIME type, source kind, selection flag)
 * and implements Serializable so whole instances can be serialized and passed along.
 */
package com.zalreren.pethelper.entity

import java.io.Serializable

/**
 * Because this is a data class, equals and hashCode cover every field, so flipping isSelected or
 * originPosition makes an item unequal to its earlier copy.
 */
data class ImageEntity(var imagePath: String = "",
                       var imageWidth: Int = 0,
                       var imageHeight: Int = 0,
                       var imageMimeType: String = "", //路径 类型  image/png image/jpeg video/mp4
                       var pathType: Int = 1, //MEDIA_IMAGE = 1 or MEDIA_GALLERY = 0
                       var isSelected: Boolean = false,
                       var videoId: String = "", //如果是网络视频，那么就需要存储这个id
                       var originPosition : Int = -1 //截取原图所在图集中的位置 ， 比如图集有1，2，3，4张图，其中第二张图片是长图，而我想再次裁剪这个图片，那么此刻originPosition 就是1
) : Serializable
