/*
 * Binds each NoticeBean praise notice into a paginated list row. convert loads the sender's
 * avatar, sets the red dot from messageStatus, then picks the title sentence and praise icon from
 * the record target type. It finishes by filling the content text and a relative timestamp. The
 * avatar's child clicks are registered once in init.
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
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView

class MessagePraiseAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_message_common),
    LoadMoreModule {

    /**
     * Registering the avatar id makes taps on it go to the adapter's item-child click listener
     * instead of the row's item click.
     */
    init {
        addChildClickViewIds(R.id.messageCommonCiv)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        val binding = holder.getBinding(ItemMessageCommonBinding::bind)
        binding.messageCommonCiv.loadAvatar(item.messageTargetUserAvatar, item.rankingLevel)
        // The dot shows only when messageStatus is exactly the string "0"; any other value,
        // including empty, hides it.
        binding.redPointTv.setVisible(item.messageStatus == "0")
        // Types not listed in the first two branches fall into else, so every type still gets a
        // title.
        val op = MessageTypeOp.typeOf(item.messageRecordTargetType)
        when(op) {
            MessageTypeOp.QUESTION -> {
                binding.messageCommonTitleIv.gone()
                // Each branch passes the nickname and colorPrimary to CustomTextView with two
                // callbacks: one opens the sender's person page by messageUserId, the other calls
                // performClick on itemView to fire the row's item click.
                CustomTextView(context, binding.messageCommonTitleTv, "", item.messageTargetUserNickname + "赞了我的" + "回答", item.messageTargetUserNickname, R.color.colorPrimary,
                    { ARouterUtil.goToPerson(item.messageUserId, item.messageTargetUserNickname) },
                    {
                        holder.itemView.performClick()
                    }).transform()
            }
            MessageTypeOp.ARTICLE, MessageTypeOp.NOTE, MessageTypeOp.DYNAMIC -> {
                binding.messageCommonTitleIv.visible()
                // A DEFAULT attitude uses the generic praise icon; any other attitude shows its
                // own smallRes drawable.
                if (PraiseOp.typeOf(item.upvoteAttitude) == PraiseOp.DEFAULT) {
                    binding.messageCommonTitleIv.setImageResource(R.mipmap.ic_praise)
                } else {
                    binding.messageCommonTitleIv.setImageResource(PraiseOp.typeOf(item.upvoteAttitude).smallRes)
                }
                CustomTextView(context, binding.messageCommonTitleTv, "", item.messageTargetUserNickname + "认为" + "我的" + op.typeName + "很", item.messageTargetUserNickname, R.color.colorPrimary,
                    { ARouterUtil.goToPerson(item.messageUserId, item.messageTargetUserNickname) },
                    {
                        holder.itemView.performClick()
                    }).transform()
            }
            else -> {
                binding.messageCommonTitleIv.gone()
                CustomTextView(context, binding.messageCommonTitleTv, "", item.messageTargetUserNickname + "赞了我的" + op.typeName, item.messageTargetUserNickname, R.color.colorPrimary,
                    { ARouterUtil.goToPerson(item.messageUserId, item.messageTargetUserNickname) },
                    {
                        holder.itemView.performClick()
                    }).transform()
            }
        }
        binding.messageCommonContentTv.visible()
        binding.messageCommonContentTv.setContent(item.messageTitleOrContent)
        binding.messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
    }
}
