/*
 * Shows payment options with a name, an icon and a selection marker. Each change call leaves
 * exactly one option selected.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemPayTypeBinding
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.invoke

/**
 *     desc   : 支付方式adapter
 */
class PayTypeAdapter : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.item_pay_type) {
	fun change(position: Int) {
		data.forEach {
			it.isSelected = false
		}
		// All entries are cleared first, so a position outside data throws with nothing selected.
		data[position].apply {
			isSelected = true
		}
		notifyDataSetChanged()
	}

	override fun convert(holder: BaseViewHolder, item: PayTypeBean) {
		holder.getBinding(ItemPayTypeBinding::bind).apply {
			payTv.text = item.payOp.payName
			selTv.isSelected = item.isSelected
			ImageLoader.load(context, item.payOp.res, payIv)

			// Taps on the marker trigger a click on the whole row, so the row's click handling
			// also runs for the marker.
			selTv.invoke {
				holder.itemView.performClick()
			}
		}
	}
}
