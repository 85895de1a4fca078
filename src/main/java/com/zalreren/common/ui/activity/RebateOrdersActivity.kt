/*
 * Shows the "返现订单" page as a tab strip over a ViewPager2, with one RebateOrdersFragment per
 * RebateOrdersTypeOp value, wired through the shared initClipTabAndVp2 helper.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityCommonTabsBinding
import com.zalreren.common.ui.fragment.RebateOrdersFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.RebateOrdersTypeOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

/**
 * @description: 返现相关页
 */
@Route(path = "/common/unionRebateOrders")
class RebateOrdersActivity : BaseNormalActivity<ActivityCommonTabsBinding>() {

    override fun initView() {
        binding.commonMoreBar.setTitle("返现订单")
        initTabs()
    }


    private fun initTabs() {
        val rankFragment = mutableListOf<Fragment>()
        val rankTitle = mutableListOf<String>()
        // Each enum value adds its fragment and its title in the same pass, so tab index i always
        // matches page i, in declaration order.
        RebateOrdersTypeOp.values().forEach {
            rankFragment.add(RebateOrdersFragment.newInstance(it))
            rankTitle.add(it.typeName)
        }
        initClipTabAndVp2(
            this,
            rankFragment,
            rankTitle,
            binding.commonMoreTab,
            binding.commonMoreVp,
            true
        )
    }
}
