/*
 * Renders the days of a sign-in calendar as cells. Each cell shows its day number, a date label,
 * an icon and a caption, all chosen by whether the day is checked and whether it is today. The
 * four backgrounds cover every check/today combination and are built once, then shared by all
 * cells.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemConSignBinding
import com.zalreren.common.entity.SignDateBean
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getColor
import com.zalreren.pethelper.util.ext.getDp2px

class ConSignAdapter : BaseQuickAdapter<SignDateBean, BaseViewHolder>(R.layout.item_con_sign) {

    /**
     * Lazy, so the drawable is built on first use inside convert, when the adapter's context is
     * read, and then reused for every row. All four backgrounds share 5dp corners.
     */
    private val drawableNotSign by lazy {
        DrawableCreator.Builder().setCornersRadius(5.getDp2px())
            .setSolidColor(context.getCol(R.color.color_border)).build()
    }

    private val drawableNotSignToday by lazy {
        DrawableCreator.Builder().setCornersRadius(5.getDp2px())
            .setSolidColor(context.getCol(R.color.color_border))
            .setStrokeColor(context.getCol(R.color.colorPrimary)).setStrokeWidth(1.getDp2px()).build()
    }

    /**
     * Checked days use a fixed light fill instead of the border color; the two "today" variants
     * differ only by adding a 1dp stroke in the primary color.
     */
    private val drawableSigned by lazy {
        DrawableCreator.Builder().setCornersRadius(5.getDp2px())
            .setSolidColor(getColor("#FFF0EC")).build()
    }

    private val drawableSignedToday by lazy {
        DrawableCreator.Builder().setCornersRadius(5.getDp2px())
            .setSolidColor(getColor("#FFF0EC"))
            .setStrokeColor(context.getCol(R.color.colorPrimary)).setStrokeWidth(1.getDp2px()).build()
    }

    override fun convert(holder: BaseViewHolder, item: SignDateBean) {
        holder.getBinding(ItemConSignBinding::bind).apply {
            signDay.text = "第${item.number}天"
            signDate.text = item.date
            // isToday is an integer flag; only 1 means today. Any other value parses the stored
            // date string and shows it as month-day.
            if (item.isToday == 1) {
                signDate.text = "今天"
            } else {
                signDate.text = TimeUtil.simpleDateFormat("MM-dd", TimeUtil.string2Date(item.date))
            }

            // The branches choose one of the four backgrounds; for example, isCheck 0 with isToday
            // 1 picks drawableNotSignToday.
            if (item.isCheck == 1) {
                if (item.isToday == 1) {
                    signRoot.background = drawableSignedToday
                } else {
                    signRoot.background = drawableSigned
                }
                signImg.setImageResource(R.mipmap.ic_sign_suc)
                signName.text = "已签到"
            } else {
                if (item.isToday == 1) {
                    signRoot.background = drawableNotSignToday
                } else {
                    signRoot.background = drawableNotSign
                }
                // For unchecked days, rewardType 2 shows the prize icon and caption. Any other
                // value shows points, so a pointsValue of 5 reads "5甜豆".
                if (item.rewardType == 2) {
                    signImg.setImageResource(R.mipmap.ic_sign_prize)
                    signName.text = "奖品"
                } else {
                    signImg.setImageResource(R.mipmap.ic_sign_score)
                    signName.text = "${item.pointsValue}甜豆"
                }
            }
        }
    }
}
