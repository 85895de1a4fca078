/*
 * Maps the numeric avatar choices 1 to 9 to drawable resources, and DEFAULT (type 0) reuses the
 * ninth image. typeOf returns the first match and falls back to DEFAULT, so both 0 and an unknown
 * value such as 42 give DEFAULT.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class AvatarOp(val type: Int, @DrawableRes val res: Int) {

    AVATAR_1(1,R.mipmap.ic_avator_1),
    AVATAR_2(2,R.mipmap.ic_avator_2),
    AVATAR_3(3,R.mipmap.ic_avator_3),
    AVATAR_4(4,R.mipmap.ic_avator_4),
    AVATAR_5(5,R.mipmap.ic_avator_5),
    AVATAR_6(6,R.mipmap.ic_avator_6),
    AVATAR_7(7,R.mipmap.ic_avator_7),
    AVATAR_8(8,R.mipmap.ic_avator_8),
    AVATAR_9(9,R.mipmap.ic_avator_9),
    DEFAULT(0,R.mipmap.ic_avator_9);

    companion object{
        fun typeOf(type: Int): AvatarOp {
            return values().filter {
                it.type == type
            }.let {
                if(it.isEmpty()){
                    DEFAULT
                }else{
                    it[0]
                }
            }
        }
    }
}
