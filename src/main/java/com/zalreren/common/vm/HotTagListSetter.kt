/*
 * Stores each received topic list into the given model's tagList value, replacing any previous
 * list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.TagBean

/**
 * 设置回调数据
 */
internal class HotTagListSetter(private val model: CommonViewModel): (List<TagBean>) -> Unit {
    override fun invoke(it: List<TagBean>) {
        model.tagList.value = it
    }
}
