package com.zalreren.pethelper.util

import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * ImageView target that lets a cross-fade transition start from the drawable already shown.
 */
class TransitionImageTarget(view: ImageView) : DrawableImageViewTarget(view)
