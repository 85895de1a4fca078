/*
 * Renders location choices in a load-more list, showing each name, hiding the address line for an
 * entry flagged isNoLoc, and showing the selection mark on any entry whose noLocSel is set.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemLocationBinding
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class LocationAdapter : BaseQuickAdapter<LocationEntity, BaseViewHolder>(R.layout.item_location),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LocationEntity) {
        val binding = holder.getBinding(ItemLocationBinding::bind)
        binding.apply {
            locationName.text = item.name
            // Each branch sets visibility explicitly because rows are recycled and a reused view
            // may carry the other state.
            if (item.isNoLoc) {
                locationDetail.gone()
            } else {
                locationDetail.visible()
                locationDetail.text = item.address
            }
            if (item.noLocSel) {
                locationSel.visible()
            } else {
                locationSel.gone()
            }
        }
    }

    /**
     * 选中不显示位置
     */
    fun selectNoLocation() {
        // Item 0 is treated as the no-location entry, so the list must not be empty;
        // notifyDataSetChanged then redraws all rows.
        data[0].noLocSel = true
        notifyDataSetChanged()
    }
}
