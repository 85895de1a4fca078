/*
 * Builds a callback that writes each received type list into model.unionTypeList.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionTypeBean

internal fun unionHomeTypeHandler(model: UnionGoodsViewModel): (List<UnionTypeBean>) -> Unit = {
    model.unionTypeList.value = it
}
