/*
 * Success callback for a goods detail request; it stores the parsed goods in goodsBean.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean

class UnionGoodsDetailSetter(private val model: UnionGoodsViewModel):
    (UnionGoodsBean) -> Unit {
    override fun invoke(goods: UnionGoodsBean) {
        model.goodsBean.value = goods
    }
}
