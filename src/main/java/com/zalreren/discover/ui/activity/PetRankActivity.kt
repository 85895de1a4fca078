/*
 * Pet ranking screen that styles its own status bar, hosts a single ranking fragment, and shows a
 * top-three dialog. The top three are fetched from initView through appearOnceEveryDay with the
 * key "rankDay", or on demand when rankTop is tapped. The observer dismisses the loading dialog
 * and, for a non-empty result, shows RankDialog and writes today's date under that same key.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.fetchRankTop3
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityPetRankBinding
import com.zalreren.discover.ui.fragment.PetRankFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.appearOnceEveryDay
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.RankDialog
import java.util.Calendar

@Route(path = "/discover/petExpertRank")
class PetRankActivity : BaseActivity<ActivityPetRankBinding, CommonViewModel>() {
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * False because initView configures ImmersionBar directly with the title bar and dark
     * status-bar font.
     */
    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.rankBarCsl)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        // Only one tab title exists; its first entry is passed to the fragment's factory.
        val mTabEntities = mutableListOf("星宠榜")
        supportFragmentManager.beginTransaction()
            .add(R.id.petRankContainer, PetRankFragment.newInstance(mTabEntities[0]))
            .commit()
        appearOnceEveryDay("rankDay", { mViewModel.fetchRankTop3(2) })
    }

    override fun onClick() {
        // A tap always refetches behind a loading dialog, without going through the daily check.
        binding.rankTop.invoke{
            showLoadingDialog()
            mViewModel.fetchRankTop3(2)
        }
    }

    override fun startObserve() {
        mViewModel.rankTop3.observe(this) {
            // Runs on every emission, including the fetch from initView that opened no loading
            // dialog.
            dismissLoadingDialog()
            // An empty result shows no dialog and records no date.
            if (it.isNotEmpty()) {
                RankDialog
                    .newInstance(it, 2)
                    .show(supportFragmentManager, "RankDialog")
                // Stores today's date as formatted by TimeUtil under "rankDay", the key given to
                // appearOnceEveryDay in initView.
                SPHelper.putSp("rankDay", TimeUtil.date2String(Calendar.getInstance().time))
            }
        }
    }
}
