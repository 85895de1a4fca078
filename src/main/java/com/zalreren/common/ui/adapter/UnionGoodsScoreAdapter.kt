/*
 * Draws one score row per GoodsScoreBean. The text score becomes a number, and
 * DimensionScoreOp.typeOf maps that number to a score type. That type supplies the progress bar
 * background, the label colour and the label text.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsScoreBinding
import com.zalreren.common.entity.GoodsScoreBean
import com.zalreren.pethelper.op.DimensionScoreOp
import com.zalreren.pethelper.util.ProgressDrawable
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.getCol

class UnionGoodsScoreAdapter : BaseQuickAdapter<GoodsScoreBean, BaseViewHolder>(R.layout.item_union_goods_score) {
    override fun convert(holder: BaseViewHolder, item: GoodsScoreBean) {
        holder.getBinding(ItemUnionGoodsScoreBinding::bind).apply {
            // changeDouble turns the score string into a Double, which then drives both the type
            // lookup and the bar.
            val score = item.score.changeDouble()
            val scoreType = DimensionScoreOp.typeOf(score)
            goodsScoreName.text = item.scoreName
            // The type's progress background is set up on the bar before the progress value is
            // assigned.
            ProgressDrawable(context, goodsScoreProgress, scoreType.progressBg).setProgressDrawable()
            // toInt truncates toward zero, so a score of 87.9 sets the bar to 87.
            goodsScoreProgress.progress = score.toInt()
            this.goodsScoreScore.setTextColor(context.getCol(scoreType.color))
            this.goodsScoreScore.text = scoreType.scoreName
        }
    }
}
