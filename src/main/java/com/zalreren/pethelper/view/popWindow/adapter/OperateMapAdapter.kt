/*
 * Binds each MapEntity to an item_operate_map row, showing only its mapName in operateMapName. No
 * image or click handling is set up here.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemOperateMapBinding
import com.zalreren.pethelper.view.popWindow.entity.MapEntity

class OperateMapAdapter :
    BaseQuickAdapter<MapEntity, BaseViewHolder>(R.layout.item_operate_map) {

    override fun convert(holder: BaseViewHolder, item: MapEntity) {
        val binding = holder.getBinding(ItemOperateMapBinding::bind)
        with(binding) {
            operateMapName.text = item.mapName
        }
    }
}
