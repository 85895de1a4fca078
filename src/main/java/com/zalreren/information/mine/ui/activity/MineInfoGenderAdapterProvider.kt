package com.zalreren.information.mine.ui.activity

import com.zalreren.common.ui.adapter.CommonChooseAdapter

/**
 * Creates a new CommonChooseAdapter on every call, so no instance is shared between callers.
 */
private object MineInfoGenderAdapterProvider : () -> CommonChooseAdapter {
    override fun invoke(): CommonChooseAdapter = CommonChooseAdapter()
}
