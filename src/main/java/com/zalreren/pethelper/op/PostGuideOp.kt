/*
 * Lists the share and praise post guides with a type, label and tip icon. typeOf resolves a type
 * to its guide and falls back to SHARE, so typeOf(3) gives SHARE.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class PostGuideOp(val guideType: Int, val guideName: String, @DrawableRes val guideTip: Int) {
    //分享
    SHARE(1, "分享", R.mipmap.ic_post_guide_share),

    //点赞
    PRAISE(2, "点赞", R.mipmap.ic_post_guide_praise);

    companion object {
        fun typeOf(guideType: Int): PostGuideOp {
            return values().filter {
                it.guideType == guideType
            }.run {
                if (isNullOrEmpty()) SHARE
                else this[0]
            }
        }
    }
}
