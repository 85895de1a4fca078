package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * 圆角卡片
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs)
