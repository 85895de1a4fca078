/*
 * Gives a default share image per content type code.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes

import com.zalreren.base.R

enum class ShareDefaultImgOp(val type: Int,
                              @DrawableRes val defaultImg: Int) {
    DEFAULT(0, R.mipmap.ic_logo),
    POST(1, R.mipmap.ic_share_post_default),
    DISEASE(2, R.mipmap.ic_share_disease_default),
    BLACK(3, R.mipmap.ic_share_black_default),
    HEALTH(4, R.mipmap.ic_share_health_default),
    YZ(5, R.mipmap.ic_share_yz_default),
    SCIENCE(6, R.mipmap.ic_share_science_default),
    COMPARE(7, R.mipmap.ic_share_compare);

    companion object{
        /**
         * Scans every constant without stopping early and keeps the last match. A type with no
         * match, such as 9, returns DEFAULT's ic_logo resource id.
         */
        fun imgOf(type: Int): Int {
            var defaultImg = DEFAULT.defaultImg
            values().forEach {
                if (type == it.type){
                    defaultImg = it.defaultImg
                }
            }
            return defaultImg
        }
    }

}
