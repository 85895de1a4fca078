/*
 * Banner adapter for BaseBannerAdapter in which every page, whatever its view type, inflates
 * banner_image and is wrapped in a BannerViewHolder for its BannerEntity.
 */
package com.zalreren.pethelper.view.banner

import android.view.View
import android.view.ViewGroup

import com.zalreren.base.R
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * 网络图片轮播适配器，每页一张 imgUrl 图。
 */
class BannerNetAdapter : BaseBannerAdapter<BannerEntity, BannerViewHolder>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.banner_image

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BannerViewHolder =
        BannerViewHolder(itemView)
}
