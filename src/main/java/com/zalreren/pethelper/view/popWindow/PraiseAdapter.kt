/*
 * Adapter showing one row per praise option, binding its small image resource to praiseIv and its
 * content text to praiseNameTv, with no per-row click handling of its own.
 */
package com.zalreren.pethelper.view.popWindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.base.R
import com.zalreren.pethelper.op.PraiseOp

/**
 * 文件名：PraiseAdapter
 * 描述：点赞的适配器
 */
class PraiseAdapter : BaseQuickAdapter<PraiseOp, BaseViewHolder>(R.layout.item_praise) {

    override fun convert(holder: BaseViewHolder, item: PraiseOp) {
        holder.setImageResource(R.id.praiseIv, item.smallRes)
        holder.setText(R.id.praiseNameTv, item.content)
    }

}
