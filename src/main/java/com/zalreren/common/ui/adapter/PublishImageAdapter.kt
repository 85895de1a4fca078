/*
 * Shows the picked images in a list that ends with an extra "add" cell while fewer than maxCount
 * images are held. getItemCount adds that cell and getItemViewType marks its position as ADD_TYPE.
 * getItem returns a placeholder entity there, so convert always gets an item. The delete and
 * modify child views are registered for child-click callbacks.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.databinding.ItemPublishImgVideoBinding
import com.zalreren.common.R
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.visible

class PublishImageAdapter: BaseQuickAdapter<ImageEntity, BaseViewHolder>(R.layout.item_publish_img_video) {


    /**
     * With 9 images and the default 9, no add cell is shown.
     */
    private var maxCount = 9

    init {
        // These ids must be registered for the base adapter to deliver their clicks to an
        // item-child click listener.
        addChildClickViewIds(R.id.itemPublishDel, R.id.itemPublishModify)
    }

    /**
     * The add cell sits at index data.size, which is 0 when data is empty.
     */
    private fun isAddItem(position: Int): Boolean = position == if (data.isEmpty()) 0 else data.size

    override fun getItemCount(): Int {
        // With 3 images and maxCount 9, the count is 4 and position 3 is the add cell.
        return if (data.size < maxCount) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddItem(position)) {
            ADD_TYPE
        } else {
            IMAGE_TYPE
        }
    }

    override fun convert(holder: BaseViewHolder, item: ImageEntity) {
        holder.getBinding(ItemPublishImgVideoBinding::bind).apply {
            // The view type is checked from the holder's current position, so the add cell gets
            // the plus icon with delete and modify hidden.
            if (getItemViewType(holder.absoluteAdapterPosition) == ADD_TYPE) {
                // 加号
                itemPublishImgVideo.setImageResource(R.mipmap.ic_publish_img_add)
                itemPublishDel.gone()
                itemPublishModify.gone()
            } else {
                // A placeholder item is never drawn as an image, so binding stops here.
                if (item.imagePath == "publishImageAddTag") {
                    return
                }

                itemPublishDel.visible()

                val imagePath = item.imagePath
                // Modify is shown only when pathType isn't 2 and the path isn't a GIF according to
                // isGif.
                if (item.pathType == 2) {
                    itemPublishModify.gone()
                } else if (imagePath.isGif()) {
                    itemPublishModify.gone()
                } else {
                    itemPublishModify.visible()
                }

                // 是否是网络图片
                if (imagePath.isHttps()) {
                    ImageLoader.loadCorner(context, imagePath, itemPublishImgVideo, getDp2pxToInt(5))
                } else {
                    ImageLoader.loadCornerPath(context, imagePath, itemPublishImgVideo, getDp2pxToInt(5))
                }
            }
        }
    }

    override fun getItem(position: Int): ImageEntity {
        // The position one past the data returns a new placeholder whose path is the same tag that
        // convert checks for.
        return if (position == data.size) {
            ImageEntity("publishImageAddTag")
        } else {
            super.getItem(position)
        }
    }

    /**
     * Returns this so calls can be chained. It doesn't refresh the list, so set it before the data
     * or refresh afterwards.
     */
    fun setMaxImgCount(maxImgCount: Int): PublishImageAdapter = this.apply {
        this.maxCount = maxImgCount
    }

    companion object {
        const val ADD_TYPE = 1
        const val IMAGE_TYPE = 2
    }
}
