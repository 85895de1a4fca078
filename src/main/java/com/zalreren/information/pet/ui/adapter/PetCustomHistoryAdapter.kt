/*
 * Binds each backlog entry to a card showing a month/day label, a year header shown only at the
 * first position recorded for that year, colours chosen by status, and a nested vertical list
 * built from comma-separated times. Headers depend on yearMap, which persists across binds, so
 * clear() must be called whenever the list is rebuilt or stale positions hide headers. A tap on
 * the nested list that barely moves sideways is forwarded to the card, whose handler passes the
 * item to onItemClick.
 */
package com.zalreren.information.pet.ui.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetCustomHistoryBinding
import com.zalreren.information.pet.entity.PetCustomHistoryBean
import com.zalreren.pethelper.op.PetHistoryStatusOp
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.SpacesItemDecoration

import kotlin.math.abs

class PetCustomHistoryAdapter(
    private val onItemClick: (PetCustomHistoryBean) -> Unit
) :
    BaseQuickAdapter<PetCustomHistoryBean, BaseViewHolder>(R.layout.item_pet_custom_history),
    LoadMoreModule {
    /**
     * Maps a year label ("yyyy年") to the layoutPosition, as a string, of the first row bound with
     * that year.
     */
    private var yearMap: HashMap<String, String> = HashMap()

    /**
     * Only the year map is reset; the adapter's data list is left as it is.
     */
    fun clear() {
        yearMap.clear()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PetCustomHistoryBean): Unit =
        holder.getBinding(ItemPetCustomHistoryBinding::bind).run {
            // Both date checks need the whole value to split into exactly three parts on "-", so
            // "yyyy-MM-dd hh:mm" passes while a value with no dashes shows no date and no year.
            val mLastCheckDate = item.backlogDate

            // 是否显示
            petRecordHistoryTime.text = if (!mLastCheckDate.isNullOrBlank() && mLastCheckDate.split("-").size == 3) {
                // Taking the first ten characters drops any time part, so strs[2] holds only the
                // day and the label reads "MM月dd日".
                val strs = mLastCheckDate.sliceStr(0..9).split("-")
                "${strs[1]}月${strs[2]}日"
            } else ""

            if (!mLastCheckDate.isNullOrBlank() && mLastCheckDate.split("-").size == 3) {
                val strs = mLastCheckDate.sliceStr(0..9).split("-")
                val year = "${strs[0]}年"
                // The position that first showed a year keeps its label when bound again, e.g.
                // after scrolling back.
                val pos = holder.layoutPosition.toString()
                // getOrPut stores this position only if the year is new; the header appears only
                // when the stored position equals this one, so later rows of the same year hide
                // it.
                if (yearMap.getOrPut(year) { pos } == pos) {
                    yearTv.visible()
                    yearTv.text = year
                } else {
                    yearTv.gone()
                }
            } else {
                yearTv.gone()
            }


            //状态
            val status = when(item.backlogStatus){
                // Any backlogStatus other than 1 or 2, including 0, falls through to ING.
                1 -> PetHistoryStatusOp.COMPLETE
                2 -> PetHistoryStatusOp.UNCOMPLETE
                else -> PetHistoryStatusOp.ING
            }

            // 可修改
            if (status == PetHistoryStatusOp.ING) {
                petRecordHistoryDescription.text = "点击，修改计划"
                petRecordHistoryDescription.visible()
            } else {
                petRecordHistoryDescription.text = ""
                petRecordHistoryDescription.gone()
            }

            // 添加 rv
            petRecordHistoryRv.run {
                // Each bind gives the nested list a fresh PetCustomItemAdapter whose text colour
                // is resolved from the status.
                linearLayoutVertical().bindItemDecoration(
                    SpacesItemDecoration(this@PetCustomHistoryAdapter.context).setParam(
                        R.color.transparent, getDp2pxToInt(4)
                    )
                ).bindAdapter(PetCustomItemAdapter(getCol(this@PetCustomHistoryAdapter.context, status.textColor)).apply {
                    // For example, times "08:00,20:00" with name "Feed" produce two rows, "08:00
                    // Feed" and "20:00  Feed"; an empty time string gives one row holding only the
                    // name.
                    setList(item.backlogTime.split(",").map {
                        it + "  " + item.backlogName
                    })
                })
            }

            // The listener below captures these per bind, so the down position is kept until the
            // matching up event.
            var xDown = 0F
            var xUp = 0F
            //解决 recyclerview 与  Item的 click 冲突
            petRecordHistoryRv.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        xDown = event.x
                    }
                    MotionEvent.ACTION_UP -> {
                        xUp = event.x
                        // Returning true consumes the up event so the nested list doesn't also
                        // treat it as a click.
                        if (abs(xDown - xUp) < 1) {//手指没有移动
                            petRecordHistoryParent.performClick()//会回调到点击item的事件中。
                            return@setOnTouchListener true//表示已消费
                        }
                    }
                }

                // Every other event returns false, so the nested list still scrolls normally.
                return@setOnTouchListener false
            }

            petRecordHistoryStatus.text = status.des
            petRecordHistoryStatus.setTextColor(getCol(context, status.textColor))
            petRecordHistoryDescription.setTextColor(getCol(context, status.textColor))

            // 根据状态设置
            petRecordHistoryParent.setCardBackgroundColor(getCol(context, status.color))
            petRecordHistoryParentIv.setBackgroundResource(status.triangle)
            petRecordHistoryCircle.setBackgroundResource(status.icon)

            // A tap forwarded from the nested list lands here as well.
            petRecordHistoryParent.invoke {
                onItemClick.invoke(item)
            }
        }
}
