/*
 * A ViewPager that shows one ImageView per URL and hands image loading, taps and page changes to a
 * FluInterface. setData installs a fresh adapter over the given list and replaces the page
 * listener. The adapter builds a page when the pager asks for it and removes it when it leaves the
 * kept range. A returning page is rebuilt, and onLoadImage runs again for it.
 */
package com.zalreren.pethelper.view.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zalreren.pethelper.util.ImageLoader

/**
 * 图片轮播：每页一张图，图片由 FluInterface.onLoadImage 加载（通常调用 bindSource），
 * 点击与翻页交给 FluInterface。
 */
class FluViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var fluInterface: FluInterface? = null

    fun setData(urls: List<String>, fluInterface: FluInterface) {
        this.fluInterface = fluInterface
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // Inside this ViewPager subclass, this is ViewPager.LayoutParams, whose
                    // default fills the pager.
                    layoutParams = LayoutParams()
                    setOnClickListener { fluInterface.onImageClick(this, urls[position], position) }
                }
                // The view is added before onLoadImage runs, so the callback receives an attached
                // ImageView.
                container.addView(imageView)
                fluInterface.onLoadImage(imageView, urls[position], position)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // Clearing first keeps repeated setData calls from stacking listeners, but it also drops
        // listeners that anything else added to this pager.
        clearOnPageChangeListeners()
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                fluInterface.onIndexChange(position)
            }
        })
    }

    /** Loads [url] of page [position] into [imageView]. */
    fun bindSource(url: String, position: Int, imageView: ImageView) {
        ImageLoader.load(context, url, imageView)
    }
}
