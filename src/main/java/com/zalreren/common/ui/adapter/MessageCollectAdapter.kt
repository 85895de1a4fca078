/*
 * Binds notices that another user collected one of the user's items. Each row shows an avatar, an
 * unread dot, a title with a clickable nickname, the content and a relative time. The avatar view
 * is registered for child clicks in init, so the adapter's child click listeners receive its taps.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemMessageCommonBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView

class MessageCollectAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_message_common), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.messageCommonCiv)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.getBinding(ItemMessageCommonBinding::bind).run {
            messageCommonCiv.loadAvatar(item.messageTargetUserAvatar, item.rankingLevel)
            // The red dot is visible only when messageStatus is exactly the string "0".
            redPointTv.setVisible(item.messageStatus == "0")
            val title =
                "${item.messageTargetUserNickname}收藏了我的${MessageTypeOp.typeOf(item.messageRecordTargetType).typeName}"
            // The title, the nickname and colorPrimary are handed to CustomTextView along with two
            // actions. One action opens the person page for messageUserId. The other calls
            // performClick on the row so the adapter's item click handling runs.
            CustomTextView(
                context,
                messageCommonTitleTv,
                "",
                title,
                item.messageTargetUserNickname,
                R.color.colorPrimary,
                { ARouterUtil.goToPerson(item.messageUserId, item.messageTargetUserNickname) },
                {
                    holder.itemView.performClick()
                }).transform()
            messageCommonContentTv.visible()
            messageCommonContentTv.setContent(item.messageTitleOrContent)
            messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        }
    }
}
