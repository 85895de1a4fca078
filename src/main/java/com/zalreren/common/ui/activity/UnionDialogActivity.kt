/*
 * Routable activity that only inflates the union dialog layout. It loads no data, and its initView
 * does nothing.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.pethelper.base.BaseNormalActivity

@Route(path = "/common/unionDialog")
class UnionDialogActivity : BaseNormalActivity() {


    override fun getLayoutResId(): Int = R.layout.activity_union_dialog

    override fun initView() {
    }

}
