/*
 * Binds conversation entries to rows: an avatar image, a name, and an unread badge that is shown
 * only when the count is positive.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemMessageBinding
import com.zalreren.common.entity.MessageEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.dealUnRedCount
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class MessageAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_message) {

    override fun convert(holder: BaseViewHolder, item: MessageEntity) {
        holder.getBinding(ItemMessageBinding::bind).run {
            val messagePicCiv = this.messagePicCiv
            ImageLoader.load(context, item.imgPic, messagePicCiv)
            messageNameTv.text = item.name
            // The count is converted to a double and truncated by toInt, so a value of 0.9 becomes
            // 0 and hides the badge. Both branches set visibility because rows are recycled.
            if (item.redPointCount.changeDouble().toInt()>0){
                messageRedCountTv.text = dealUnRedCount(item.redPointCount)
                messageRedCountTv.visible()
            }else{
                messageRedCountTv.gone()
            }
        }
    }
}
