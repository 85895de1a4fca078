/*
 * Adapter for images chosen for publishing that adds one add tile after the data while there are
 * fewer items than maxImgCount. getItemCount counts the extra slot, and getItemViewType marks
 * index data.size as TYPE_ADD. getItem returns a placeholder entity for that index, so convert
 * still runs for it and shows the add icon.
 */
package com.zalreren.common.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.judgeNetImage

class PublishImgVideoAdapter : BaseQuickAdapter<ImageEntity, BaseViewHolder>(R.layout.item_publish_img_video) {
    companion object {
        const val TYPE_ADD = 1
        const val TYPE_ITEM = 2
    }

    /**
     * Defaults to 9. setMaxImgCount returns this, so it can be chained after construction.
     */
    private var maxImgCount: Int = 9

    fun setMaxImgCount(maxCount: Int): PublishImgVideoAdapter {
        this.maxImgCount = maxCount
        return this
    }

    /**
     * With the limit of 9, three images give four slots, the last being the add tile; nine images
     * give nine slots, so the add tile disappears.
     */
    override fun getItemCount(): Int =
        if (data.size < maxImgCount) {
            data.size + 1
        } else {
            data.size
        }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            TYPE_ADD
        } else {
            TYPE_ITEM
        }
    }

    /**
     * 添加按钮位于数据之后，即 position == data.size 时
     */
    private fun isAddPosition(position: Int): Boolean =
        position == if (data.size == 0) 0 else data.size

    override fun convert(holder: BaseViewHolder, item: ImageEntity) {
        val view = holder.getView<ImageView>(R.id.itemPublishImgVideo)
        // The type comes from the holder's position, because the placeholder item only marks the
        // add slot through its path.
        val type = getItemViewType(holder.absoluteAdapterPosition)

        if (type == TYPE_ADD) {
            view.setImageResource(R.mipmap.ic_publish_img_add)
        } else {
            // Guards against drawing the placeholder path as an image if a non-add slot ever
            // receives it.
            if (item.imagePath == "publishImageAddTag"){
                return
            }
            //处理imagePath
            item.imagePath.apply {
                if (judgeNetImage(this)) {
                    ImageLoader.loadCorner(context, this, view, 4.dp2pxToInt)
                } else {
                    ImageLoader.loadCornerPath(context, this, view, 4.dp2pxToInt)
                }
            }
        }
    }

    /**
     * Index data.size lies past the list, so a tagged placeholder is returned there instead of
     * calling super, which would fail.
     */
    override fun getItem(position: Int): ImageEntity {
        if (position == data.size) {
            return ImageEntity("publishImageAddTag")
        }
        return super.getItem(position)
    }

}
