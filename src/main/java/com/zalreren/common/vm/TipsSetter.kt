/*
 * Callback object that stores a fetched tips list in the model's tips value.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.TipsBean

/**
 * @Description 提示列表的setter
 */
class TipsSetter(private val model: CommonViewModel) : (List<TipsBean>) -> Unit {
    override fun invoke(tips: List<TipsBean>) {
        model.tips.value = tips
    }
}
