/*
 * Hosts a three-page rank screen: a tab strip over a ViewPager2 whose pages are two
 * ExperienceRankFragment instances (PRAISE and INTEGRAL ranking types) and one PetRankFragment.
 * Selecting a page stores its index and, through appearOnceEveryDay keyed on "rankDay", may ask
 * CommonViewModel for that rank's top three. Tapping rankTop always asks, showing a loading
 * dialog. The observer in startObserve shows a RankDialog for a non-empty result and writes
 * today's date under "rankDay".
 */
package com.zalreren.discover.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.databinding.ActivityRankTabsBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.fetchRankTop3
import com.zalreren.discover.ui.fragment.ExperienceRankFragment
import com.zalreren.discover.ui.fragment.PetRankFragment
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

@Route(path = "/discover/rank")
class RankActivity : BaseActivity<ActivityRankTabsBinding, CommonViewModel>() {

    /**
     * Stays -1 until a page is selected, and onClick sends whatever value is held here.
     */
    private var rankIndex = -1
    /**
     * Snapshot of rankIndex taken at each fetch, so a page change before the result arrives cannot
     * change which rank the dialog shows.
     */
    private var requestedRankIndex = -1
    /**
     * Lazy, so the extra is read on first use; a missing extra counts as false.
     */
    private val petRankFlag by lazy { intent.getBooleanExtra("isPetRank", false) }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.rankBarCsl)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        initRankTabs()
    }

    private fun initRankTabs() {
        val fragments = arrayListOf<Fragment>()
        // Title order must match the fragment order, because page positions 0 to 2 are the indices
        // passed to fetchRankTop3.
        val titles = mutableListOf("\u4eba\u6c14\u699c", "\u7ecf\u9a8c\u699c", "\u661f\u5ba0\u699c")

        fragments.add(ExperienceRankFragment.newInstance(titles[0], RankingTypeOp.PRAISE))
        fragments.add(ExperienceRankFragment.newInstance(titles[1], RankingTypeOp.INTEGRAL))
        fragments.add(PetRankFragment.newInstance(titles[2]))

        binding.rankVp.onPageSelected { index ->
            rankIndex = index
            appearOnceEveryDay("rankDay", {
                requestedRankIndex = rankIndex
                mViewModel.fetchRankTop3(rankIndex)
            })
        }

        // The last argument is the start page: 2, the pet rank page, when the isPetRank extra is
        // true, otherwise 0.
        initRankClipTabAndVp2(
            this, fragments, titles, binding.rankTab, binding.rankVp, true, if (isPetRank()) 2 else 0
        )
    }

    private fun isPetRank(): Boolean {
        return petRankFlag
    }

    override fun onClick() {
        binding.rankTop.invoke {
            // 显示榜单
            showLoadingDialog()
            requestedRankIndex = rankIndex
            mViewModel.fetchRankTop3(rankIndex)
        }
        binding.rankBack.invoke {
            onBackPressed()
        }
    }

    override fun startObserve() {
        // An empty list only dismisses the loading dialog: no dialog is shown and no date is
        // written under "rankDay".
        mViewModel.rankTop3.observe(this) { list ->
            dismissLoadingDialog()
            // The dialog uses the rank index recorded when the request was made.
            if (list.isNotEmpty()) {
                // 弹出排行榜窗口
                RankDialog
                    .newInstance(list, requestedRankIndex)
                    .show(supportFragmentManager, "RankDialog")

                // 保存时间确保每天只执行一次
                SPHelper.putSp("rankDay", TimeUtil.date2String(Calendar.getInstance().time))
            }
        }
    }

    /**
     * False because initView configures the bar itself, with binding.rankBarCsl as the title bar
     * and a dark status font.
     */
    override fun useImmersionBar(): Boolean = false

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
