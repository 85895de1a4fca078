/*
 * Fills one row of item_union_goods_ingredient for each GoodsScoreBean, showing its name, score,
 * standard and remark.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsIngredientBinding
import com.zalreren.common.entity.GoodsScoreBean
import com.zalreren.pethelper.util.ext.setKeywordContent

class UnionGoodsIngredientAdapter :
    BaseQuickAdapter<GoodsScoreBean, BaseViewHolder>(R.layout.item_union_goods_ingredient) {
    override fun convert(holder: BaseViewHolder, item: GoodsScoreBean) {
        holder.getBinding(ItemUnionGoodsIngredientBinding::bind).apply {
            // Name and remark go through setKeywordContent, while score and standard are assigned
            // to the views as plain text.
            name.setKeywordContent(item.scoreName)
            content.text = item.score
            standard.text = item.standard
            remark.setKeywordContent(item.remark)
        }
    }
}
