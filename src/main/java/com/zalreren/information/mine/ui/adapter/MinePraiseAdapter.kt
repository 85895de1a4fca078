/*
 * Lists like records, one per row, each showing the stored user's avatar, a sentence naming whose
 * content was liked, the liked title or text, and a relative time.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemMessageCommonBinding
import com.zalreren.information.R
import com.zalreren.information.mine.entity.MinePraiseBean
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView

class MinePraiseAdapter : BaseQuickAdapter<MinePraiseBean, BaseViewHolder>(R.layout.item_message_common), LoadMoreModule {

    /**
     * The title line pairs "赞了" with "<nickname>的" followed by "回答" when postType resolves to
     * QUESTION, or else by the type name of upvoteTargetType. For example, nickname "A" on a
     * question gives "A的回答". onClick opens that user's page, and normalClick passes other taps on
     * to the row through performClick.
     */
    override fun convert(holder: BaseViewHolder, item: MinePraiseBean) {
        val binding = holder.getBinding(ItemMessageCommonBinding::bind)
        // The avatar and level come from SPHelper, not from the item, so every row shows the same
        // picture.
        binding.messageCommonCiv.loadAvatar(SPHelper.userAvatar, SPHelper.userRankinglevel)
        //问题类型另外单独处理
        CustomTextView(context, binding.messageCommonTitleTv, "赞了",
                "${item.upvoteTargetUserNickname}的${if(PublishOp.typeOf(item.postType) == PublishOp.QUESTION) "回答" else MessageTypeOp.typeOf(item.upvoteTargetType).typeName}",
                item.upvoteTargetUserNickname,
                R.color.colorPrimary,
                onClick = {
                    ARouterUtil.goToPerson(item.upvoteTargetUserId, item.upvoteTargetUserNickname)
                },
                normalClick = {
                    holder.itemView.performClick()
                }).transform()
        with(binding.messageCommonContentTv){
            // Set visible on every bind, so the content view shows in each row whatever state the
            // recycled view held before.
            visible()
            setContent(item.upvoteTargetTitleOrContent)
        }
        binding.messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
    }
}
