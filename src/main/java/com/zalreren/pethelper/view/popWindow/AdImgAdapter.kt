/*
 * Supplies a ViewPager with one page per AdEntity. Each page is inflated from item_ad, loads the
 * ad image through Glide and routes to the ad link on tap. The page view itself is the key object
 * returned by instantiateItem and later removed in destroyItem.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalreren.base.R
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.dealGifCoverUrl

class AdImgAdapter(
    private val context: Context?,
    private val adList: List<AdEntity>
) :
    PagerAdapter() {
    var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The keys are the page views, so identity matches each page to its key.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return adList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The container adds the view below, so it is not attached here.
        val itemView =
            mLayoutInflater.inflate(R.layout.item_ad, container, false)
        val imageView: ImageView = itemView.findViewById(R.id.adImage)
        // Without a context the page is still added, with no image or click.
        context?.let {
            // If loading fails, the default image color is shown.
            GlideApp.with(it).load(dealGifCoverUrl(adList[position].adImage))
                .error(R.color.default_image_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
            imageView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    RouteMapperUtil.routeMapper(adList[position].adLink,adList[position].adName)
                }
                }
            )
        }

        // The pager expects instantiateItem to add the page itself.
        container.addView(itemView)
        return itemView
    }
}
