/*
 * Renders each UnionGroupBean as a category section with a title, a three-column grid of its goods
 * in a nested UnionGroupGoodsAdapter, and a more area. Tapping a goods item navigates through
 * ARouter to the detail route, passing the bean as a serializable extra. Tapping the more area
 * opens the goods list route with the category id and name and the flag given to the constructor.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGroupBinding
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke

internal class UnionGroupAdapter(isFromRecommendGoods: Boolean) :
    BaseQuickAdapter<UnionGroupBean, BaseViewHolder>(R.layout.item_union_group) {

    /**
     * Kept so that every section's more navigation forwards the same isFromRecommendGoods value.
     */
    private val fromRecommendGoods = isFromRecommendGoods

    override fun convert(holder: BaseViewHolder, item: UnionGroupBean) {
        with(holder.getBinding(ItemUnionGroupBinding::bind)) {
            // A fresh nested adapter is built on every bind, so a recycled row never keeps the
            // previous section's goods.
            val goodsAdapter by lazy { UnionGroupGoodsAdapter() }
            unionGoodsTypeText.text = item.categoryName
            unionGoodsRecyclerView.gridLayoutManager(3).bindAdapter(goodsAdapter).addOnItemClickListener { _, _, position ->
                // 点击商品项，进入详情页面
                val unionGoodsBean: UnionGoodsBean = goodsAdapter.data[position]
                ARouter.getInstance().build("/common/unionGoodsDetail")
                    .withSerializable(
                        "unionGoodsEntity",
                        unionGoodsBean
                    )
                    .navigation()
            }
            // The list is set after the grid and listener are attached, so the click handler reads
            // this section's goodsList.
            goodsAdapter.setList(item.goodsList)
            unionGoodsMoreLayout.invoke {
                ARouter.getInstance().build("/common/unionGoods")
                    .withBoolean(
                        "isFromRecommendGoods",
                        fromRecommendGoods
                    )
                    .withString(
                        "unionGoodsCategoryId",
                        item.categoryId
                    )
                    .withString(
                        "unionGoodsCategoryName",
                        item.categoryName
                    )
                    .navigation()
            }
        }
    }
}
