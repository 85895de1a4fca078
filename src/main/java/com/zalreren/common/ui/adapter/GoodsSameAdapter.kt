/*
 * Binds goods SKU rows of a ranking list, where the RankStapleKindOp given at construction picks
 * which score and comment fields each row shows and whether a rank badge appears. convert sets the
 * image, name and brand, sets the badge by adapter position, then hands off to bindScore and
 * bindCommentContent. Those two hide their TextView on an empty string, or else build a styled
 * SpannableString through createScoreSpan or createCommentSpan. Every view's visibility is set on
 * each bind because holders are recycled between rows.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsSameBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.op.RankStapleKindOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible

/**
 * With the default DEFAULT kind the rank badge stays hidden, and rows bind the general score and
 * the editor comment.
 */
class GoodsSameAdapter(private val rankStapleKindOp: RankStapleKindOp = RankStapleKindOp.DEFAULT) :
    BaseQuickAdapter<UnionGoodsSkuBean, BaseViewHolder>(R.layout.item_goods_same), LoadMoreModule {

    /**
     * The label range [0, preComment.length) gets primary_text colour and bold, and the rest gets
     * shallow_text colour. For example, a 5-character label plus a 10-character comment styles
     * 0..5 and 5..15.
     */
    private fun createCommentSpan(preComment: String, comment: String): SpannableString {
        return SpannableString(preComment + comment).apply {
            setSpan(
                ForegroundColorSpan(getCol(context, R.color.primary_text)),
                0,
                preComment.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(getCol(context, R.color.shallow_text)),
                preComment.length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                preComment.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The label takes a 12dp size and the value takes a bold 16dp size, so spans split at
     * preStr.length. Example: a 4-character label and "8.5分" give 0..4 small and 4..8 large and
     * bold.
     */
    private fun createScoreSpan(preStr : String, str : String) : SpannableString {
        var scoreStr = preStr + str
        return SpannableString(scoreStr).apply {
            setSpan(
                AbsoluteSizeSpan(12, true),
                0,
                preStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(16, true),
                preStr.length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                preStr.length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }

    /**
     * SWEET_COMMENTS passes its own label. Every other kind uses this default.
     */
    private fun bindCommentContent(binding: ItemGoodsSameBinding, content: String, preComment: String = "小编评价："){
        // Both branches set visibility, so a recycled row that was hidden shows again when it gets
        // content.
        if (content.isEmpty()) {
            binding.evaluationCommentTv.gone()
        } else {
            val commentSpan =
                createCommentSpan(preComment, content)
            binding.evaluationCommentTv.text = commentSpan
            binding.evaluationCommentTv.visible()
        }
    }

    private fun bindScore(binding: ItemGoodsSameBinding, score : String) {
        if (score.isEmpty()) {
            binding.evaluationScoreTv.gone()
        } else {
            // The label comes from the kind's showDes, so it changes with the ranking kind.
            val scoreSpan = createScoreSpan(rankStapleKindOp.showDes, score + "分")
            binding.evaluationScoreTv.text = scoreSpan
            binding.evaluationScoreTv.visible()
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnionGoodsSkuBean) {
        val binding = holder.getBinding(ItemGoodsSameBinding::bind)
        binding.apply {
            ImageLoader.loadCorner(context, item.skuImg, evaluationIv, getDp2pxToInt(5))
            // Brand and SKU name are joined with no separator.
            evaluationNameTv.text = item.brandName + item.skuName
            if (item.brandName.isEmpty()){
                evaluationBrandTv.gone()
            } else {
                evaluationBrandTv.visible()
                evaluationBrandTv.text = "品牌：" + item.brandName
            }
            // For DEFAULT this hides the badge, and the when below only changes the image for
            // positions 0 to 2, so the badge stays hidden for them.
            evaluationSortIv.setVisible(rankStapleKindOp != RankStapleKindOp.DEFAULT)
            // Only the top three positions show a rank badge
            when(holder.absoluteAdapterPosition){
                0 -> evaluationSortIv.setImageResource(R.mipmap.ic_rank_top1)
                1 -> evaluationSortIv.setImageResource(R.mipmap.ic_rank_top2)
                2 -> evaluationSortIv.setImageResource(R.mipmap.ic_rank_top3)
                else -> evaluationSortIv.gone()
            }
            // Only the score source varies between the first two groups. SWEET_COMMENTS swaps both
            // score and comment for user-review fields. Any other kind binds neither view.
            when(rankStapleKindOp){
                RankStapleKindOp.FULL_DURATION, RankStapleKindOp.INFANCY, RankStapleKindOp.GRAIN_FREE_FORMULA, RankStapleKindOp.FREEZE_DRIED, RankStapleKindOp.DEFAULT -> {
                    bindScore(binding, item.score)
                    bindCommentContent(binding, item.editorComment)
                }
                RankStapleKindOp.PRICE, RankStapleKindOp.PROTEIN -> {
                    bindScore(binding, item.specificationRankScore)
                    bindCommentContent(binding, item.editorComment)
                }
                RankStapleKindOp.SWEET_COMMENTS ->{
                    bindScore(binding, item.goodsCommentScore)
                    bindCommentContent(binding, item.goodsCommentContent, "宠友点评：")
                }
                else -> {}
            }

        }

    }
}
