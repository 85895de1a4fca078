/*
 * Shows balance details in tabs under a fixed title, with one BalanceFragment per BalanceTypeOp
 * value and each type's name as its tab label.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityCommonTabsBinding
import com.zalreren.common.ui.fragment.BalanceFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.BalanceTypeOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/common/balance")
class BalanceActivity : BaseNormalActivity<ActivityCommonTabsBinding>() {

    private fun initTabs() {
        initClipTabAndVp2(
            this,
            BalanceTypeOp.values().map {
                BalanceFragment.newInstance(it)
            }.toMutableList() as ArrayList<Fragment>,
            BalanceTypeOp.values().map {
                it.typeName
            }.toMutableList(),
            binding.commonMoreTab,
            binding.commonMoreVp,
            true
        )
    }

    override fun initView() {
        binding.commonMoreBar.setTitle("余额明细")
        initTabs()

    }
}
