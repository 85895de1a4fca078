/*
 * Binds each PairBean into a list card. When the bean has images, the w and h query parameters of
 * the first image URL pick one of three aspect ratios. That size is applied to both pairIv and
 * pairLocation before the image loads. Title, score and address are filled next, and isMy decides
 * whether the distance is appended. An audit result code then drives the pairLl overlay and its
 * label. LoadMoreModule lets the list owner attach paged loading to this adapter.
 */
package com.zalreren.serve.ui.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PairBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.splitPoi
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPairBinding

/**
 * isMy defaults to false and only affects the address line: true drops the " | distance" suffix.
 */
class PairAdapter(private val isMy: Boolean = false) :
    BaseQuickAdapter<PairBean, BaseViewHolder>(R.layout.item_pair), LoadMoreModule {

    /**
     * 设置数据
     */
    override fun convert(holder: BaseViewHolder, item: PairBean) {
        val binding = holder.getBinding(ItemPairBinding::bind)
        if (item.pairPetImage.isNotEmpty())
        {
            binding.pairIv.visible()
            val img = item.pairPetImage.split(",")
            // 获取图片的宽高
            val uri = Uri.parse(img[0].decodeImgUrl())
            val w = uri.getQueryParameter("w") ?: "0"
            val h = uri.getQueryParameter("h") ?: "0"
            // The card width is half the screen minus 12dp. For example, a 1080px screen at
            // density 3 gives 540 - 36 = 504px.
            val width = screenWidth / 2 - 12.dp2pxToInt
            var height = 0
            if (w != "0" && h != "0")
            {
                // 根据宽高比，算出应该显示的宽高
                if (w.changeInt() > h.changeInt())
                {
                    // 宽大于高，显示 16:9
                    height = width / 16 * 9
                }
                else
                {
                    // 高大于宽，显示 3:4
                    height = width / 3 * 4
                }
            }
            else
            {
                // 非比例照片，显示 5:3
                height = (width * 0.6).toInt()
            }
            binding.pairIv.layoutParams.width = width
            binding.pairIv.layoutParams.height = height
            // pairLocation gets the same width and height as the image, so both cover the same
            // area.
            binding.pairLocation.layoutParams.width = width
            binding.pairLocation.layoutParams.height = height
            ImageLoader.load(context, img[0], binding.pairIv, true)
        }
        else
        {
            binding.pairIv.gone()
        }
        binding.pairTitle.text = item.pairTitle
        binding.pairPf.text = dealScore(item.score)
        binding.pairAddr.text =
            if (isMy) "${splitPoi(item.pairPoi)} " else "${splitPoi(item.pairPoi)} | ${item.distance}"
        // 0待审核 1审核失败
        when (item.pairAuditResult)
        {
            "0" -> {
                binding.pairLl.visible()
                binding.pairTv.text = "待审核"
            }
            "1" -> {
                binding.pairLl.visible()
                binding.pairTv.text = "审核失败"
            }
            "2" -> {
                // Here the overlay's visibility follows whether pairStatus equals "0", rather than
                // being always shown as in the other two cases.
                binding.pairLl.setGone(item.pairStatus == "0")
                binding.pairTv.text = "暂停营业"
            }
        }
    }
}
