/*
 * Callback that writes each page of UnionGoodsBean it receives into the model's
 * recommendGoodsPage, replacing the previous value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean

class UnionGoodsRecommendPageHandler(private val model: UnionGoodsViewModel) :
    (PageBean<UnionGoodsBean>) -> Unit {
    override fun invoke(page: PageBean<UnionGoodsBean>) {
        model.recommendGoodsPage.value = page
    }
}
