/*
 * Shows one equity row per ExpEquityEntity, always with its name and tip, and picks the unlocked
 * or locked image from unLock.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemExpEquityBinding
import com.zalreren.pethelper.entity.ExpEquityEntity
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class ExpEquityAdapter :
    BaseQuickAdapter<ExpEquityEntity, BaseViewHolder>(R.layout.item_exp_equity) {

    override fun convert(holder: BaseViewHolder, item: ExpEquityEntity) {
        val g= holder.getBinding(ItemExpEquityBinding::bind)
        g.expEquityName.text = item.equityName
        g.expEquityTip.text = item.equityTip
        if (item.unLock) {
            g.expEquityImg.setImageResource(item.unlockImg)
            g.expEquityLvRoot.gone()
        } else {
            g.expEquityImg.setImageResource(item.lockImg)
            // The level badge shows only for a locked item with a non-blank limit. Every branch
            // sets its visibility, so a recycled row never keeps a stale badge.
            if (item.limit.isNotBlank()) {
                g.expEquityLvRoot.visible()
                g.expEquityLv.text = item.limit
            } else {
                g.expEquityLvRoot.gone()
            }
        }
    }
}
