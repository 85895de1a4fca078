/*
 * Stores each received page of UnionGoodsSkuBean items in the model's unionGoodsSkus, replacing
 * the previous value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean

class RebatesListByNameCallback(private val model: CommonViewModel) : (PageBean<UnionGoodsSkuBean>) -> Unit {
    override fun invoke(result: PageBean<UnionGoodsSkuBean>) {
        model.unionGoodsSkus.value = result
    }
}
