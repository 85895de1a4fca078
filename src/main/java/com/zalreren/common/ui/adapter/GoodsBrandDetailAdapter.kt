/*
 * Binds a brand's SKU items with a rounded image, name, optional brand line and optional styled
 * score. convert fills the simple fields, then bindScore hides the score view or hands it a
 * SpannableString from buildScoreText. An empty brand name or empty score hides that view.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemBrandDetailGoodsBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class GoodsBrandDetailAdapter : BaseQuickAdapter<UnionGoodsSkuBean, BaseViewHolder>(R.layout.item_brand_detail_goods),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UnionGoodsSkuBean) {
        holder.getBinding(ItemBrandDetailGoodsBinding::bind).apply {
            val skuImg = item.skuImg
            ImageLoader.loadCorner(context, skuImg, brandDetailGoodsImg, getDp2pxToInt(5))
            brandDetailGoodsName.text = item.skuName

            // Both branches set visibility, so a recycled row never keeps the state of a previous
            // item.
            if (item.brandName.isEmpty()) {
                brandDetailBrandName.gone()
            } else {
                brandDetailBrandName.visible()
                brandDetailBrandName.text = "品牌：" + item.brandName
            }

            bindScore(this, item.score)
        }
    }

    /**
     * An empty score hides the view. Otherwise the text shows the label followed by the score plus
     * "分".
     */
    private fun bindScore(binding: ItemBrandDetailGoodsBinding, score: String) {
        if (score.isEmpty()) {
            binding.brandDetailScore.gone()
        } else {
            binding.brandDetailScore.visible()

            val point = "综合评分："
            val spannableString: SpannableString = buildScoreText(point, "${score}分")
            binding.brandDetailScore.text = spannableString
        }
    }


    /**
     * The prefix and the value are styled separately by character index. With "综合评分：" (5 chars)
     * and "4.8分" (4 chars), the total is 9 characters: 0–5 gets 12, and 5–9 gets 16 in bold. The
     * true flag makes AbsoluteSizeSpan read the sizes in device-independent units.
     */
    private fun buildScoreText(preStr: String, str: String): SpannableString {

        val builder = SpannableString(preStr + str)

        // 设置小号字体
        builder.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            preStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )  // 将前缀设置为 12sp
        builder.setSpan(
            AbsoluteSizeSpan(16, true),
            preStr.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )  // 将评分设置为 16sp

        // 设置部分字体加粗
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            preStr.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )  // 将评分设置为加粗

        return builder
    }

}
