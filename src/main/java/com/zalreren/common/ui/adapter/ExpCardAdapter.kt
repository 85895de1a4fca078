/*
 * Binds one experience-level card per ExpEntity and styles it by item.isCurrent: 0 is a level not
 * yet reached, 1 is the user's current level and 2 is a level already passed. Each bind builds two
 * rounded 6dp drawables. One is white, for unreached level labels. The other is filled with the
 * item's own color. Both are then assigned to the two level labels according to the case. The
 * progress bar gets its ProgressDrawable first, and the when block then sets its max and progress.
 * The explain view leads to the /common/web route, carrying a tip URL read from SPHelper.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemExpCardBinding
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.ExpEntity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.ProgressDrawable

class ExpCardAdapter : BaseQuickAdapter<ExpEntity, BaseViewHolder>(R.layout.item_exp_card) {

    override fun convert(holder: BaseViewHolder, item: ExpEntity) {
        // Built fresh on every bind, because otherBg depends on each item's color.
        val unfinishedBg = DrawableCreator.Builder().setCornersRadius(getDp2px(6).toFloat()).setSolidColor(context.getCol(R.color.white)).build()
        val otherBg = DrawableCreator.Builder().setCornersRadius(getDp2px(6).toFloat()).setSolidColor(context.getCol(item.color)).build()
        val g= holder.getBinding(ItemExpCardBinding::bind)
        g.expRoot.setBackgroundResource(item.bg)
        g.expName.setImageResource(item.nameRes)
        g.expBadge.setImageResource(item.badge)
        g.expLvLeft.text = item.lv
        g.expLvRight.text = item.nextLevel
        // This runs before the when block, so every case below only has to set numbers on a bar
        // that is already styled.
        ProgressDrawable(context, g.expLvProgress, item.progressBg).setProgressDrawable()
        with(g) {
            // An isCurrent value outside 0, 1 and 2 matches no branch, so the card keeps whatever
            // a recycled holder showed last.
            when (item.isCurrent) {
                0 -> {
                    expCurrent.gone()
                    expCurrentNum.text = "未达成"
                    expLvLeft.background = unfinishedBg
                    expLvLeft.setTextColor(context.getCol(R.color.hint_text))
                    expLvRight.background = unfinishedBg
                    expLvRight.setTextColor(context.getCol(R.color.hint_text))
                    expNext.text = "经验值达到 ${item.min} 可升级"
                    // Only the progress is reset here, and the max is left from any earlier bind;
                    // a progress of 0 reads as empty under any max.
                    expLvProgress.progress = 0
                }
                1 -> {
                    expCurrent.visible()
                    expCurrentNum.text = "当前经验值 ${item.currentExp}"
                    expLvLeft.background = otherBg
                    expLvLeft.setTextColor(context.getCol(R.color.white))
                    // Position 6 is the highest level card
                    if (holder.absoluteAdapterPosition == 6) {
                        expLvRight.background = otherBg
                        expLvRight.setTextColor(context.getCol(R.color.white))
                        expNext.text = "您已升至当前最高等级"
                        expLvProgress.max = 100
                        expLvProgress.progress = 100
                    } else {
                        expLvRight.background = unfinishedBg
                        expLvRight.setTextColor(context.getCol(R.color.hint_text))
                        // Example: min 100, max 300, currentExp 180 shows 120 still needed, and
                        // the bar below gets max 200 and progress 80.
                        expNext.text = "距下一等级还需${item.max - item.currentExp}经验值"
                        // The bar spans this level only (min to max), like the progress it shows; the
                        // max is set before the progress because the bar clamps a new progress to it.
                        expLvProgress.max = item.max - item.min
                        expLvProgress.progress = item.currentExp - item.min
                    }
                }
                2 -> {
                    expCurrent.gone()
                    expCurrentNum.text = "已达成"
                    expLvLeft.background = otherBg
                    expLvLeft.setTextColor(context.getCol(R.color.white))
                    expLvRight.background = otherBg
                    expLvRight.setTextColor(context.getCol(R.color.white))
                    expNext.text = "当前高于该等级"
                    // A full bar is shown with max and progress both at 100, whatever the item's
                    // own min and max are.
                    expLvProgress.max = 100
                    expLvProgress.progress = 100
                }
            }
        }

        g.expExplain.invoke {
            // ARouter receives a title and a protocolUrl taken from SPHelper under
            // TipsConstants.EXPERIENCE_TIP.
            ARouter.getInstance().build("/common/web")
                .withString("title", "经验值说明")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.EXPERIENCE_TIP))
                .navigation()
        }
    }
}
