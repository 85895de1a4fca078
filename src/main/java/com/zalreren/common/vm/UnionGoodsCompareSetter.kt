/*
 * Success callback for the comparison request; it stores the whole parsed page, not just its
 * items, in recommendGoodsPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean

class UnionGoodsCompareSetter(private val model: UnionGoodsViewModel):
    (PageBean<UnionGoodsBean>) -> Unit {
    override fun invoke(page: PageBean<UnionGoodsBean>) {
        model.recommendGoodsPage.value = page
    }
}
