/*
 * Holds the item list for AutoGridView and two optional callbacks. The loader is called only while
 * the grid builds its images, so it must be set before the adapter is assigned; the click callback
 * is read at tap time.
 */
package com.zalreren.pethelper.view.autoGrid.adapter

import android.widget.ImageView

/**
 * AutoGridView 的数据：每项一张图，图片由 ImageLoader 加载，点击交给 onImageClick。
 */
class SimpleAutoGridAdapter<T>(val data: List<T>) {

    fun interface ImageLoader<T> {
        fun onLoadImage(position: Int, item: T?, img: ImageView)
    }

    fun interface onImageClick<T> {
        fun onImageClick(item: T?)
    }

    internal var imageLoader: ImageLoader<T>? = null
    internal var imageClick: onImageClick<T>? = null

    fun setImageLoader(imageLoader: ImageLoader<T>) {
        this.imageLoader = imageLoader
    }

    fun setImageClick(imageClick: onImageClick<T>) {
        this.imageClick = imageClick
    }
}
