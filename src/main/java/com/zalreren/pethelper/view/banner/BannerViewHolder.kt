/*
 * Binds one BannerEntity to a banner page by loading its imgUrl into the bannerImage view with
 * Glide.
 */
package com.zalreren.pethelper.view.banner

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalreren.base.R
import com.zhpan.bannerview.BaseViewHolder

class BannerViewHolder(itemView: View) : BaseViewHolder<BannerEntity>(itemView) {
    override fun bindData(data: BannerEntity, position: Int, pageSize: Int) {
        val imageView = findView<ImageView>(R.id.bannerImage)
        // The default image shows while loading and on failure; DiskCacheStrategy.ALL keeps both
        // source and transformed images on disk.
        Glide.with(imageView)
            .load(data.imgUrl)
            .placeholder(R.drawable.bg_default_image)
            .error(R.drawable.bg_default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
