/*
 * Holds the placeholder and error drawables used when loading an avatar for each kind of owner.
 * Only PET uses the pet image, and every other kind uses the user image. typeOf falls back to USER
 * for an unknown type.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class AvatarTypeOp(val avatarType: Int,
                        @DrawableRes val avatarPlaceholder:Int,
    @DrawableRes val avatarError:Int){
    USER(0,R.mipmap.ic_default_user_avatar,R.mipmap.ic_default_user_avatar),PET(1,R.mipmap.ic_default_pet_avatar,R.mipmap.ic_default_pet_avatar),GROUP(2,R.mipmap.ic_default_user_avatar,R.mipmap.ic_default_user_avatar),TOPIC(3,R.mipmap.ic_default_user_avatar,R.mipmap.ic_default_user_avatar),TAG(4,R.mipmap.ic_default_user_avatar,R.mipmap.ic_default_user_avatar);

    companion object{
        fun typeOf(type: Int): AvatarTypeOp {
            return values().find { it.avatarType == type } ?: USER
        }
    }
}
