/*
 * Binds one proof entry per row of a paged list: the poster's avatar, nickname, proof type name,
 * relative update time and detail text, plus an optional image grid. The comma-separated
 * proofImage string is split into decoded URLs, and that same list feeds both the grid and the
 * full-screen preview opened on tap.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.ProofTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemProofDetailBinding
import com.zalreren.serve.entity.BlackReportDetailListBean

class ProofAdapter : BaseQuickAdapter<BlackReportDetailListBean, BaseViewHolder>(R.layout.item_proof_detail),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BlackReportDetailListBean) {
        val binding = holder.getBinding(ItemProofDetailBinding::bind)
        binding.apply {
            ImageLoader.loadAvatar(context, item.userAvatar, avatarIv)
            nameTv.text = item.userNickname
            typeTv.text = ProofTypeOp.typeOf(item.proofIdentity).proofTypeName
            dateTv.text = TimeConvertUtil.convertBeforeTime(item.updateTime)
            reasonTv.text = item.proofDetail
            val imgList = ArrayList<String>()
            // Splitting an empty string still yields one empty element, so this list alone can't
            // tell whether images exist; the check below tests the raw string instead.
            item.proofImage.split(",").forEach {
                imgList.add(it.decodeImgUrl())
            }
            if (item.proofImage.isNotEmpty()) {
                imgLayout.visible()
                imgLayout.bindData(imgList)
                imgLayout.setOnImageClickListener { rv, index ->
                    PreviewUtil.postPreview(rv, imgList, index)
                }
            } else {
                // Hiding the grid here matters because a recycled row may still show a previous
                // item's grid.
                imgLayout.gone()
            }
        }

    }

}
