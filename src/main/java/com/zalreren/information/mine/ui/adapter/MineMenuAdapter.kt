/*
 * Renders menu rows with an icon, a name and a count badge. setMenuCounts pushes adoption and
 * foster counts into the matching entries by menuKey, changing the entities in data in place. It
 * then redraws every row, and the next convert pass reads menuCount back for the badge.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemMineMenuBinding
import com.zalreren.information.mine.entity.MineMenuEntity
import com.zalreren.pethelper.op.MineMenuServeOp
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealUnRedCount
import com.zalreren.pethelper.util.ext.setVisible

class MineMenuAdapter : BaseQuickAdapter<MineMenuEntity, BaseViewHolder>(R.layout.item_mine_menu) {

    override fun convert(holder: BaseViewHolder, item: MineMenuEntity) {
        val binding = holder.getBinding(ItemMineMenuBinding::bind)
        binding.mineMenuImg.setImageResource(item.menuRes)
        binding.mineMenuName.text = item.menuName
        with(binding.mineMenuCountTv){
            // The text comes from dealUnRedCount, but visibility is decided separately through
            // changeInt. A row can therefore hold badge text and still keep the badge hidden.
            text = dealUnRedCount(item.menuCount)
            //count大于0时才显示数字点
            setVisible(item.menuCount.changeInt() > 0)
        }

    }


    /**
     * 为Menu 设置领养和寄养的数量
     */
    fun setMenuCounts(userAdoptCount: String = "", merchantAdoptCount: String = "", userFosterCount: String = "", merchantFosterCount: String = "") {
        // Each entry is checked against four keys. Entries that match none keep their count. Any
        // argument left out defaults to "", which overwrites that key's count with an empty
        // string.
        data.forEachIndexed { _, mineMenuEntity ->
            when {
                mineMenuEntity.menuKey == MineMenuServeOp.ADOPT_RECORD.menuKey -> {
                    mineMenuEntity.menuCount = userAdoptCount
                }
                mineMenuEntity.menuKey == MineMenuServeOp.ADOPT_PUBLISH.menuKey -> {
                    mineMenuEntity.menuCount = merchantAdoptCount
                }
                mineMenuEntity.menuKey == MineMenuServeOp.FOSTER_RECORD.menuKey -> {
                    mineMenuEntity.menuCount = userFosterCount
                }
                mineMenuEntity.menuKey == MineMenuServeOp.FOSTER_MANAGE.menuKey -> {
                    mineMenuEntity.menuCount = merchantFosterCount
                }
            }
        }
        // Every row is redrawn because any number of entries, including several that share a key,
        // may have changed.
        notifyDataSetChanged()

    }
}
