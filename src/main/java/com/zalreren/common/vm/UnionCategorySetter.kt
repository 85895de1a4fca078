/*
 * Success callback for the category request; it stores the parsed category in unionCategory.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionCategoryBean

class UnionCategorySetter(private val model: UnionGoodsViewModel):
    (UnionCategoryBean) -> Unit {
    override fun invoke(category: UnionCategoryBean) {
        model.unionCategory.value = category
    }
}
