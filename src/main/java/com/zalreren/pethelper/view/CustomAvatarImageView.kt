/*
 * A LinearLayout that shows an avatar as a square whose side comes from the avatarWidth styleable
 * attribute. loadAvatar and loadAvatarRes first remove earlier children and then inflate one
 * binding. That binding is either a single-avatar layout or a rank layout that adds a second image
 * picked through AvatarOp for the given type. Each build sets the same square size on the inflated
 * images and passes loading to ImageLoader, so repeated calls replace the avatar instead of
 * stacking views.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalreren.base.R
import com.zalreren.base.databinding.CustomRankAvatarBinding
import com.zalreren.base.databinding.CustomSingleAvatarBinding
import com.zalreren.pethelper.op.AvatarOp
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class CustomAvatarImageView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Side length in pixels, read once in init; it stays 0 when the attribute is unset, which
     * sizes the images to zero.
     */
    private var avatarWidth = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.customAvatar)
        avatarWidth = array.getDimensionPixelSize(R.styleable.customAvatar_avatarWidth, 0)

        array.recycle()
    }

    private fun rankAvatar(userAvatar: String, type: Int = 0,isThumb: Boolean, avatarType: Int = AvatarTypeOp.USER.avatarType) {
        orientation = VERTICAL
        val binding = CustomRankAvatarBinding.inflate(LayoutInflater.from(context), null, false)
        // The avatar and the rank image share this single LayoutParams object, so both come out
        // avatarWidth square.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.height = avatarWidth
        layoutParams.width = avatarWidth
        binding.avatar.layoutParams = layoutParams
        binding.personImage.layoutParams = layoutParams
        ImageLoader.loadAvatar(context, userAvatar, binding.avatar, avatarType,isThumb)
        ImageLoader.load(context, AvatarOp.typeOf(type).res, binding.personImage)
        addView(binding.root)
    }

    private fun singleAvatar(userAvatar: String,isThumb: Boolean, avatarType: Int = AvatarTypeOp.USER.avatarType) {
        orientation = VERTICAL
        val binding = CustomSingleAvatarBinding.inflate(LayoutInflater.from(context), null, false)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.height = avatarWidth
        layoutParams.width = avatarWidth
        binding.avatar.layoutParams = layoutParams
        ImageLoader.loadAvatar(context, userAvatar, binding.avatar, avatarType,isThumb)
        addView(binding.root)
    }

    /**
     * 加载头像
     */
    fun loadAvatar(userAvatar: String, type: Int = 0,isThumb: Boolean = true, avatarType: Int = AvatarTypeOp.USER.avatarType) {
        // Clearing first keeps only the new binding; without it, each call would append another
        // avatar below the last in this vertical layout.
        removeAllViews()
        // Only AvatarOp.DEFAULT gets the plain layout, and every other type gets the rank layout
        // with the extra image.
        when (AvatarOp.typeOf(type)) {
            AvatarOp.DEFAULT -> singleAvatar(userAvatar,isThumb,avatarType)
            else -> rankAvatar(userAvatar, type,isThumb, avatarType)
        }
    }

    /**
     * 加载头像
     */
    @Suppress("DEPRECATION")
    fun loadAvatarRes(userAvatar: Int) {
        removeAllViews()
        // Loads a drawable resource id instead of a URL string, always into the single layout.
        singleAvatar(userAvatar)
    }

    private fun singleAvatar(userAvatar: Int) {
        orientation = VERTICAL
        val binding = CustomSingleAvatarBinding.inflate(LayoutInflater.from(context), null, false)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.height = avatarWidth
        layoutParams.width = avatarWidth
        binding.avatar.layoutParams = layoutParams
        ImageLoader.load(context, userAvatar, binding.avatar)
        addView(binding.root)
    }
}
