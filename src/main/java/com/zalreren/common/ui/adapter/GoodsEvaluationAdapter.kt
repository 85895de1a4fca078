/*
 * Binds ranked goods rows whose score, comment and top-three badge depend on the RankStapleKindOp
 * given at construction. convert loads the image, name and brand, then shows the badge image by
 * adapter position. It then picks the score and comment fields for the op and passes them to
 * bindScore and bindComment. Those two hide their text view on empty input; otherwise they build
 * styled text whose split point is the prefix length. LoadMoreModule adds the library's load-more
 * support to this adapter.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsEvaluationBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.op.RankStapleKindOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible

/**
 * The op is fixed for the adapter's lifetime, so every row uses the same badge rule and the same
 * score and comment fields.
 */
class GoodsEvaluationAdapter(private val rankStapleKindOp: RankStapleKindOp = RankStapleKindOp.DEFAULT) :
    BaseQuickAdapter<UnionGoodsSkuBean, BaseViewHolder>(R.layout.item_goods_evaluation), LoadMoreModule {

    /**
     * The prefix gets the primary text color and bold, and the comment the shallow color. With the
     * default five-character prefix, range [0,5) is bold and primary, and [5,end) is shallow.
     */
    private fun buildCommentSpan(preComment: String, comment: String): SpannableString {
        return SpannableString(preComment + comment).apply {
            setSpan(
                ForegroundColorSpan(getCol(context, R.color.primary_text)),
                0,
                preComment.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(getCol(context, R.color.shallow_text)),
                preComment.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), 0, preComment.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Sizes are in dip because of the true flag. With a prefix of length n, [0,n) is 12dip. The
     * score with its unit, from n to the end, is 16dip and bold.
     */
    private fun buildScoreSpan(preStr: String, str: String): SpannableString {
        return SpannableString(preStr + str).apply {
            setSpan(
                AbsoluteSizeSpan(12, true),
                0,
                preStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(16, true),
                preStr.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), preStr.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * An empty comment hides the view. The non-empty path must call visible() again because a
     * recycled row may have been hidden.
     */
    private fun bindComment(binding: ItemGoodsEvaluationBinding,content: String,preComment: String = "小编评价：") {
        if (content.isEmpty()) {
            binding.evaluationCommentTv.gone()
        } else {
            binding.evaluationCommentTv.text = buildCommentSpan(preComment, content)
            binding.evaluationCommentTv.visible()
        }
    }

    private fun bindScore(binding: ItemGoodsEvaluationBinding,score: String,unit: String){
        if (score.isEmpty()) {
            binding.evaluationScoreTv.gone()
        } else {
            // The score text is the op's showDes followed by the score and unit, for example a
            // score of 8.5 with unit 分 becomes showDes + "8.5分".
            binding.evaluationScoreTv.text = buildScoreSpan(rankStapleKindOp.showDes, score + unit)
            binding.evaluationScoreTv.visible()
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnionGoodsSkuBean) {
        val binding = holder.getBinding(ItemGoodsEvaluationBinding::bind)

        // 图片和文本的设置
        val skuImg = item.skuImg
        ImageLoader.loadCorner(context, skuImg, binding.evaluationIv, 5.dp2pxToInt)
        // The brand is prepended to the name even when empty, so an empty brand just leaves the
        // name as skuName.
        binding.evaluationNameTv.text = item.brandName + item.skuName
        val length = item.brandName.length
        if (length==0) {
            binding.evaluationBrandTv.gone()
        }else {
            binding.evaluationBrandTv.visible()
            binding.evaluationBrandTv.text = "品牌：${item.brandName}"
        }

        // Visibility is set from the op first; positions 0 to 2 only change the image and keep
        // this visibility, so DEFAULT rows get whatever setVisible(false) gives them.
        binding.evaluationSortIv.setVisible(rankStapleKindOp != RankStapleKindOp.DEFAULT)

        // Positions 3 and up, and NO_POSITION (-1), fall to else and hide the badge.
        when(holder.absoluteAdapterPosition) {
            0 -> {
                binding.evaluationSortIv.setImageResource(R.mipmap.ic_rank_top1)
            }
            1 -> {
                binding.evaluationSortIv.setImageResource(R.mipmap.ic_rank_top2)
            }
            2 -> {
                binding.evaluationSortIv.setImageResource(R.mipmap.ic_rank_top3)
            }
            else -> {
                binding.evaluationSortIv.gone()
            }
        }



        // PRICE and PROTEIN show specificationRankScore without a unit, and SWEET_COMMENTS shows
        // the user comment score and content with its own prefix. Every other op uses score with 分
        // and the editor comment.
        when (rankStapleKindOp) {
            RankStapleKindOp.FULL_DURATION,
            RankStapleKindOp.INFANCY,
            RankStapleKindOp.GRAIN_FREE_FORMULA,
            RankStapleKindOp.FREEZE_DRIED,
            RankStapleKindOp.DEFAULT -> {
                bindScore(binding, item.score, "分")
                bindComment(binding, item.editorComment)
            }
            RankStapleKindOp.PRICE -> {
                bindScore(binding, item.specificationRankScore, "")
                bindComment(binding, item.editorComment)
            }
            RankStapleKindOp.PROTEIN -> {
                bindScore(binding, item.specificationRankScore, "")
                bindComment(binding, item.editorComment)
            }
            RankStapleKindOp.SWEET_COMMENTS -> {
                bindScore(binding, item.goodsCommentScore, "分")
                bindComment(binding,item.goodsCommentContent,"宠友点评：")
            }
        }
    }




}
