/*
 * Lists payment options, each row showing the option's name, image and a selection marker; change
 * keeps exactly one entry selected and redraws the list.
 */
package com.zalreren.pethelper.view.popWindow

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.base.R
import com.zalreren.pethelper.entity.PayTypeEntity
import com.zalreren.pethelper.util.ImageLoader

/**
 *　文件名：PayTypeAdapter
 */
class PayTypeAdapter : BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.item_pay_type) {

    /**
     * Clears every entry's flag before setting the one at position, so only one stays selected;
     * e.g. change(1) on three entries leaves only index 1 selected.
     */
    fun change(position: Int) {
        data.forEachIndexed { _, payTypeEntity -> payTypeEntity.isSelected = false }
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayTypeEntity) {
        val payTv = holder.getView<TextView>(R.id.payTv)
        val selTv = holder.getView<TextView>(R.id.selTv)
        val payIv = holder.getView<ImageView>(R.id.payIv)
        payTv.text = item.payOp.payName
        // Mirrors the entry's flag onto the marker view's selected state.
        selTv.isSelected = item.isSelected
        ImageLoader.load(context, item.payOp.res, payIv)
        // Forwards a tap on the marker to the row itself, so it acts like a tap anywhere on the
        // row.
        selTv.setOnClickListener {
            holder.itemView.performClick()
        }
    }
}
