/*
 * Binds each PostInsertBean into a row by loading its image with 5dp rounded corners, showing its
 * name, and showing a count line. The name is wrapped in '#' only for the topic type. The count
 * line is the count formatted by dealNum, followed by the tip text PostInsertOp gives for the
 * item's type.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPostInsertItemBinding
import com.zalreren.pethelper.entity.PostInsertBean
import com.zalreren.pethelper.op.PostInsertOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getDp2pxToInt

class PostInsertAdapter: BaseQuickAdapter<PostInsertBean, BaseViewHolder>(R.layout.item_post_insert_item) {

    override fun convert(holder: BaseViewHolder, item: PostInsertBean) {
        holder.getBinding(ItemPostInsertItemBinding::bind).apply {
            // 图片展示
            val img = item.insertImage
            ImageLoader.loadCorner(context, img, postInsertImg, getDp2pxToInt(5))
            var insertName = item.insertName
            // Only topic items get the '#' wrapping, so the topic name "cats" is shown as "#cats#"
            // while other types show their name unchanged.
            if (item.insertType == PostInsertOp.TOPIC.insertType) {
                insertName = "#${insertName}#"
            }

            postInsertName.text = insertName

            // The count comes first and the tip text for insertType follows it directly, with no
            // separator.
            postInsertContent.text = "${dealNum(item.insertCount)}${PostInsertOp.tipOf(item.insertType)}"
        }
    }

}
