/*
 * Lists cities to switch location between. The selection lives in each entity's isSelected flag.
 * switchSelection moves that flag from one index to another and redraws the list. convert shows
 * the selected city's name in the primary color and all others in the title text color.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemChangeLocationBinding
import com.zalreren.common.entity.ChangeLocationEntity
import com.zalreren.pethelper.util.ext.getCol

/**
 * @Description：切换城市 Adapter
 */
class ChangeLocationAdapter :
    BaseQuickAdapter<ChangeLocationEntity, BaseViewHolder>(R.layout.item_change_location) {

    /**
     * Both indices must lie within data, or the lookup throws. If they are equal, the item ends up
     * selected. notifyDataSetChanged rebinds every row, so both affected rows pick up their new
     * colors.
     */
    fun switchSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ChangeLocationEntity) {
        val vb = holder.getBinding(ItemChangeLocationBinding::bind)
        vb.changeLocationName.text = item.cityName
        vb.changeLocationCityCode.text = item.cityCode
        if (item.isSelected) {
            vb.changeLocationName.setTextColor(context.getCol(R.color.colorPrimary))
        } else {
            vb.changeLocationName.setTextColor(context.getCol(R.color.title_text))
        }
    }
}
