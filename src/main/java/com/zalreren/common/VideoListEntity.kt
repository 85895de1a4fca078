/*
 * A serializable video record whose id, title, status, URLs and censor status all default to empty
 * strings.
 */
package com.zalreren.common

import java.io.Serializable

class VideoListEntity(
    var videoId: String = "",
    var title: String = "",
    var status: String = "",
    var url: String = "",
    var coverUrl: String = "",
    var censorStatus: String = "",
    var firstFrameUrl:String=""
) : Serializable {

}
