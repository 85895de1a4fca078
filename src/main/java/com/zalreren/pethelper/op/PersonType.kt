/*
 * Lists user badge types, each mapped to a badge image. typeOf picks the type by its string id.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * @Description:用户身份徽章类型
 */

enum class PersonType(val type: String, @DrawableRes val res: Int) {

    CREATOR("0", R.mipmap.ic_badge), OFFICIAL("1", R.mipmap.ic_badge_offical), EXPERT("2", R.mipmap.ic_badge_expert);

    companion object {

        /**
         * An unrecognised id falls back to EXPERT, so an unknown value still shows the expert
         * badge.
         */
        fun typeOf(typeId:String): PersonType {
            val find = values().filter {
                it.type == typeId
            }
            return if (find.isNotEmpty()) {
                find[0]
            }else {
                EXPERT
            }
        }
    }
}
