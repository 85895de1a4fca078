/*
 * Renders each row as a nested seven-column grid whose item is a List<UricEntity>. convert builds
 * a fresh HealthItemUriPicAdapter for the row, wires clicks so the tapped tile becomes the only
 * selected one in that row, and passes the list in with setList.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthItemUricBinding
import com.zalreren.common.entity.UricEntity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class HealthItemUricAdapter : BaseQuickAdapter<List<UricEntity>, BaseViewHolder> {

    constructor() : super(R.layout.item_health_item_uric){
    }

    override fun convert(holder: BaseViewHolder, item: List<UricEntity>) {
        val view = holder.getBinding(ItemHealthItemUricBinding::bind)
        val adapter = HealthItemUriPicAdapter()
        // A new inner adapter is created on every bind, but selection lives on the entities, so it
        // survives rebinding. A click reaches only the list of its own row, so one row never
        // clears another.
        view.healthItemUricRv.gridLayoutManager(7)
            .bindItemDecoration(GridSpaceItemDecoration(getDp2pxToInt(12)))
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                adapter.selectExclusive(position)
            }
            .setList(item)
    }
}
