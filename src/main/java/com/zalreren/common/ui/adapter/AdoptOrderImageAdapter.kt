/*
 * Shows picked images in a grid and can add one trailing "add" tile while there are fewer images
 * than maxImgCount. getItemCount reserves the extra slot, and getItemViewType marks index
 * data.size as the add type. getItem returns a placeholder entity there, so convert always
 * receives an item. Neither setter calls notify, so a new setting only shows on the next bind or
 * refresh.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.databinding.ItemPublishImgVideoBinding
import com.zalreren.common.R
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isHttps

/**
 * Describe: 领养订单选择图片
 *
 */
class AdoptOrderImageAdapter :
    BaseQuickAdapter<ImageEntity, BaseViewHolder>(R.layout.item_publish_img_video) {
    companion object {
        const val TYPE_ADD = 1
        const val TYPE_IMAGE = 2
    }

    /**
     * 是否展示添加按钮
     */
    private var showAdd: Boolean = false

    /**
     * 最多显示图片数
     */
    private var maxImgCount: Int = 9

    /**
     * 是否展示添加按钮
     */
    fun setShowAdd(showAdd: Boolean): AdoptOrderImageAdapter {
        this.showAdd = showAdd
        return this
    }

    /**
     * 最多显示图片数
     */
    fun setMaxImgCount(maxImgCount: Int): AdoptOrderImageAdapter {
        this.maxImgCount = maxImgCount
        return this
    }

    private fun isAddPosition(position: Int): Boolean {
        val size = if (data.isEmpty()) 0 else data.size
        return position == size
    }

    override fun getItemCount(): Int {
        // With 3 images, a limit of 9 and showAdd on, the count is 4 and position 3 is the add
        // tile. With 9 images the count stays 9 and no tile appears.
        return if (data.size < maxImgCount && showAdd) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position) && showAdd) TYPE_ADD else TYPE_IMAGE
    }


    override fun convert(holder: BaseViewHolder, item: ImageEntity) {
        val bind = holder.getBinding(ItemPublishImgVideoBinding::bind)
        // The type is read from the holder's position because the add slot's item is only a
        // placeholder.
        if (getItemViewType(holder.absoluteAdapterPosition) == TYPE_ADD) {
            bind.itemPublishImgVideo.setImageResource(R.mipmap.ic_publish_img_add)
        } else {
            // If an image-type row still receives the placeholder, the view is left unchanged.
            if (item.imagePath == "publishImageAddTag") {
                return
            }
            val path = item.imagePath
            // Remote and local paths go to different loaders, both with a 5dp corner converted to
            // pixels.
            if (path.isHttps()) {
                ImageLoader.loadCorner(context, path, bind.itemPublishImgVideo, 5.dp2pxToInt)
            } else {
                ImageLoader.loadCornerPath(context, path, bind.itemPublishImgVideo, 5.dp2pxToInt)
            }
        }
    }

    override fun getItem(position: Int): ImageEntity {
        // Index data.size lies past the real list and is reached only through the extra add slot.
        // Returning a placeholder there avoids an out-of-range lookup.
        if (position == data.size) {
            return ImageEntity("publishImageAddTag")
        }
        return super.getItem(position)
    }
}
