/*
 * Callbacks from FluViewPager pages: an image was tapped, an image needs its picture, and a new
 * index was selected.
 */
package com.zalreren.pethelper.view.viewPager

import android.widget.ImageView

/**
 * FluViewPager 的回调：点击图片、加载图片、翻页。
 */
interface FluInterface {

    fun onImageClick(imageView: ImageView, url: String, position: Int)

    fun onLoadImage(imageView: ImageView, url: String, position: Int)

    fun onIndexChange(currentIndex: Int)
}
