/*
 * Callback handed to the praise picker. It forwards the selected praise type and its item to the
 * adapter's praiseOperateAsync.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.common.entity.AttentionBean

internal class PraiseTypeSelected(
    private val adapter: AttentionAdapter,
    private val item: AttentionBean
) : (Int) -> Unit {
    override fun invoke(type: Int) = with(adapter) {
        praiseOperateAsync(type, item)
    }
}
