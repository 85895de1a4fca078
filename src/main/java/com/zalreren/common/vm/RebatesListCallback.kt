/*
 * Writes each received page into unionGoodsSkus, the field RebatesListByNameCallback also sets, so
 * whichever load finishes last wins.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean

class RebatesListCallback(private val model: CommonViewModel) : (PageBean<UnionGoodsSkuBean>) -> Unit {
    override fun invoke(result: PageBean<UnionGoodsSkuBean>) {
        model.unionGoodsSkus.value = result
    }
}
