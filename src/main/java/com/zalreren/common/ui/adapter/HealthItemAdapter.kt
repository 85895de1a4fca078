/*
 * Renders one test dimension: its title, a grid of options, and a text list of the remarks of the
 * selected options. For multi-select URIC_4 dimensions only, it also shows a list of
 * urine-component choices for each selected option. The grid's click handler changes selection
 * through the child adapter and then rebuilds the remark and urine lists from the options' isSel
 * flags. Those flags drive both the first bind and each tap.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthItemBinding
import com.zalreren.common.entity.HealthItemEntity
import com.zalreren.pethelper.op.TestDimensionOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class HealthItemAdapter: BaseQuickAdapter<HealthItemEntity,
        BaseViewHolder>(R.layout.item_health_item) {


    override fun convert(holder: BaseViewHolder, item: HealthItemEntity) {

        val binding = holder.getBinding(ItemHealthItemBinding::bind)
        val adapter = HealthItemListAdapter()
        val textAdapter = HealthTextAdapter()
        val urineMassAdapter = HealthItemUricAdapter()

        binding.healthItemItemTitle.setText(item.title)

        // Initial remarks come from options already marked selected, e.g. selected options with
        // remarks x and z show x then z.
        binding.healthItemTextRv.linearLayoutVertical()
            .bindAdapter(textAdapter)
            .setList(item.items.filter { it.isSel }.map { it.remark })

        val urineMassRv = binding.healthItemUrineMassRv

        // The urine list is shown only when the dimension is multi-select and its id maps to
        // URIC_4.
        if (item.isMultiple) {
            if (TestDimensionOp.typeOf(item.id) == TestDimensionOp.URIC_4) {
                urineMassRv.visible()
                urineMassRv.linearLayoutVertical().bindAdapter(urineMassAdapter)
                urineMassAdapter.setList(item.items.filter { it.isSel }.map { it.urics })
            } else {
                urineMassRv.gone()
            }
        } else {
            urineMassRv.gone()
        }


        // layoutType is used directly as the grid's column count.
        binding.healthItemItemRv.gridLayoutManager(item.layoutType)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->

                if (item.isMultiple) {
                    // In multi-select mode a tap changes only the tapped option, and the selected
                    // set is then read back from isSel.
                    adapter.toggleItem(position)
                    val items = adapter.data.filter { it.isSel }
                    if (items.isNotEmpty()) {
                        textAdapter.setList(items.map { it.remark })
                        if (TestDimensionOp.typeOf(item.id) == TestDimensionOp.URIC_4) {
                            // 未选中项的尿液成分选择一并清除
                            adapter.data.filter { !it.isSel }.forEach {
                                it.urics.forEach { urine ->
                                    urine.isSel = false
                                }
                            }
                            // The urine adapter receives one urics list per selected option, in
                            // option order.
                            urineMassAdapter.setList(items.map { it.urics })
                        } else {
                            urineMassAdapter.setList(emptyList())
                        }
                    } else {
                        // Deselecting the last option empties both lists.
                        textAdapter.setList(emptyList())
                        urineMassAdapter.setList(emptyList())
                    }
                } else {
                    // The urine list is not touched here because it stays hidden for single-select
                    // dimensions.
                    adapter.selectExclusive(position)
                    textAdapter.setList(adapter.data.filter { it.isSel }.map { it.remark })
                }


            }
            .setList(item.items)
    }
}
