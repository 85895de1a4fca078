/*
 * Callback that stores a parsed category page in the view model's unionGroupPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGroupBean

/**
 * 物品分类列表处理器
 */
class GoodsCategoryListHandler(
    private val model: UnionGoodsViewModel
) : (PageBean<UnionGroupBean>) -> Unit {
    override fun invoke(it: PageBean<UnionGroupBean>) {
        // Replaces the previous page rather than appending to it.
        model.unionGroupPage.value = it

    }
}
