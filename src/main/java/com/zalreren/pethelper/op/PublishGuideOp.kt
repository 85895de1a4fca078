/*
 * Steps of a first-use guide on the publish screen: each step carries a numeric type, a label, a
 * tip drawable, a button drawable and a left margin from dp2pxToInt, evaluated once when the enum
 * loads.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.dp2pxToInt

enum class PublishGuideOp(val guideType: Int, val guideName: String, @DrawableRes val guideTip: Int, @DrawableRes val guideBtn: Int, val leftMargin: Int) {

    /**
     * 首次使用，添加图片的指引
     */
    IMG(1, "图片", R.mipmap.ic_publish_guide_img, R.mipmap.ic_publish_guide_next, 8.dp2pxToInt),
    VIDEO(2, "视频", R.mipmap.ic_publish_guide_video, R.mipmap.ic_publish_guide_next, 70.dp2pxToInt),
    TOPIC(3, "话题", R.mipmap.ic_publish_guide_topic, R.mipmap.ic_publish_guide_next, 140.dp2pxToInt),
    TAG(4, "标签", R.mipmap.ic_publish_guide_tag, R.mipmap.ic_publish_guide_next, 210.dp2pxToInt),
    /**
     * The last two steps show the finish button instead of the next button.
     */
    PET(5, "宠物", R.mipmap.ic_publish_guide_pet, R.mipmap.ic_publish_guide_finish, 175.dp2pxToInt),
    GOODS(6, "商品推荐", R.mipmap.ic_publish_guide_goods, R.mipmap.ic_publish_guide_finish, 230.dp2pxToInt),
    ;

    companion object {
        /**
         * Returns the first step whose guideType matches; unknown values such as 0 or 7 give IMG.
         */
        fun typeOf(guideType: Int): PublishGuideOp {
            return values().filter { it.guideType == guideType }.run {
                if (isEmpty()) return IMG
                this[0]
            }
        }

    }

}
