/*
 * Lists servers to switch between, showing each entry's name and URL with a checkbox that mirrors
 * its isSelected flag. switchSelection moves that flag between two indices and refreshes all rows.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemChangeServiceBinding
import com.zalreren.common.entity.HttpServiceEntity

/**
 * @Description：切换服务器 Adapter
 */
class ChangeServiceAdapter : BaseQuickAdapter<HttpServiceEntity, BaseViewHolder>(R.layout.item_change_service) {

    /**
     * Both indices must be within data, or the lookup throws. Equal indices leave the entry
     * selected.
     */
    fun switchSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HttpServiceEntity) {
        val vb = holder.getBinding(ItemChangeServiceBinding::bind)
        vb.changeServiceName.text = item.serviceName
        vb.changeServiceUrl.text = item.serviceUrl
        // The checkbox is set from the flag on every bind, so a recycled row shows this entry's
        // state rather than the previous one's.
        vb.changeServiceCb.isChecked = item.isSelected
    }
}
