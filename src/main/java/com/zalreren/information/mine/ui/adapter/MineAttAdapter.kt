/*
 * Lists followed topics or subscriptions and pages them via LoadMoreModule. An attType of 1 gives
 * topic styling, and any other value gives subscription styling. The host receives taps on the
 * follow button through the child-click id registered at construction, and it can flip a row's
 * state with toggleAtt.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.MineAttEntity
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemMineAttBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class MineAttAdapter(private val attType: Int) :
    BaseQuickAdapter<MineAttEntity, BaseViewHolder>(R.layout.item_mine_att), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.mineAttBtn)
    }

    /**
     * Flips isAtt in place and redraws only that row, so convert then relabels the button and
     * resets its selected state; position must lie within data.
     */
    fun toggleAtt(position: Int) {
        data[position].isAtt = !data[position].isAtt
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: MineAttEntity) {
        holder.getBinding(ItemMineAttBinding::bind).apply {

            ImageLoader.loadCircle(context, item.img, avatar, true)

            // With attType 1, a title of cats is shown as #cats#.
            title.text = if (attType == 1) "#${item.title}#" else item.title


            if (item.intro.isNotBlank()) {
                intro.visible()
                intro.text = item.intro
            } else {
                intro.gone()
            }

            person.text = "${item.persons.dealNum()}人已参与"
            button.text = if (attType == 1) {
                if (item.isAtt) "已关注" else "关注"
            } else {
                if (item.isAtt) "已订阅" else "订阅"
            }

            button.isSelected = item.isAtt
        }
    }
}
