/*
 * Shows a two-tab ranking screen whose pages each hold an ExperienceRankFragment built for one
 * ranking type, with tab titles from tabTitles. Selecting a page stores its index in selectedTab
 * and passes a top-3 request to appearOnceEveryDay under the key "rankDay". The top button sends
 * the same request for the current tab behind a loading dialog. The rankTop3 observer closes that
 * dialog and, only for a non-empty result, shows a RankDialog and writes today's date under
 * "rankDay".
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.fetchRankTop3
import com.zalreren.common.databinding.ActivityRankTabsBinding
import com.zalreren.discover.ui.fragment.ExperienceRankFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.appearOnceEveryDay
import com.zalreren.pethelper.util.ext.initRankClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.view.popWindow.RankDialog
import java.util.Calendar

@Route(path = "/discover/expertRank")
class ExpertRankActivity : BaseActivity<ActivityRankTabsBinding, CommonViewModel>() {
    companion object {
        private val tabTitles = mutableListOf("人气榜","经验榜")
    }
    /**
     * Holds -1 until the pager reports a selection; both the top-3 request and RankDialog read it
     * as the tab index.
     */
    private var selectedTab = -1 // 当前选中的Tab位置
    /**
     * 初始化Tab和View Pager
     */
    private fun initTabsAndVp() {
        //初始化列表
        val mFragmentList = arrayListOf<ExperienceRankFragment>()
        // List order must match tabTitles, because index 0 is the praise ranking and index 1 the
        // integral ranking, and selectedTab uses those same indexes.
        mFragmentList.add(ExperienceRankFragment.newInstance(tabTitles[0], RankingTypeOp.PRAISE))
        mFragmentList.add(ExperienceRankFragment.newInstance(tabTitles[1], RankingTypeOp.INTEGRAL))
        binding.rankVp.onPageSelected {
            selectedTab = it
            appearOnceEveryDay("rankDay", {
                mViewModel.fetchRankTop3(selectedTab)
            })
        }
        // The page-selected listener is set on binding.rankVp before this call wires the fragments
        // and titles to the tab strip and pager.
        initRankClipTabAndVp2(this,
            mFragmentList,
            tabTitles,
            binding.rankTab,
            binding.rankVp,
            true
        )
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        ImmersionBar
            .with(this, false)
            .titleBar(binding.rankBarCsl)
            .statusBarDarkFont(true, 0.2f)
            .init()
        binding.rankTitle.text = "达人"
        initTabsAndVp()
    }

    override fun onClick() {
        binding.rankTop {
            showLoadingDialog()
            mViewModel.fetchRankTop3(selectedTab)
        }
        binding.rankBack {
            onBackPressed()
        }
    }

    override fun startObserve() {
        mViewModel.rankTop3.observe(this) {
            dismissLoadingDialog()
            if (it.isNotEmpty()) {
                RankDialog.newInstance(it, selectedTab)
                    .show(supportFragmentManager, RankDialog::class.java.simpleName)
                // The date is stored only after a dialog is shown, under the same key that is
                // passed to appearOnceEveryDay when a page is selected.
                SPHelper.putSp("rankDay", TimeUtil.date2String(Calendar.getInstance().time))
            }
        }
    }
}
