/*
 * Holds a poster's titles, web and image URLs and logo text as mutable Serializable string
 * properties, each defaulting to empty.
 */
package com.zalreren.common.entity

import java.io.Serializable

class ServePosterBean : Serializable {
    var title: String = "" //海报主标题
    var des: String = "" //海报副标题
    var webUrl: String = ""
    var imageUrl: String = "" //图片
    var logoString: String = ""
}
