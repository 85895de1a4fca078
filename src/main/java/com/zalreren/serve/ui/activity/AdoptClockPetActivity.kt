/*
 * Lists the current user's pets so one can be chosen for a clock-in, with pull-to-refresh
 * reloading the list. The pets are loaded through CommonViewModel.loadPetList and arrive on
 * petPage or petListError. Tapping a pet opens the tweet editor for that pet and closes this
 * screen.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadPetList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.serve.databinding.ActivityAdoptClockPetBinding
import com.zalreren.serve.ui.adapter.AdoptClockPetAdapter
import kotlinx.coroutines.launch

/**
 * 选择打卡宠物: a tap opens the tweet editor fixed to that pet; publishing posts refreshAdoptClock.
 */
@Route(path = "/serve/adoptClockPet")
class AdoptClockPetActivity : BaseActivity<ActivityAdoptClockPetBinding, CommonViewModel>(), OnRefreshListener {

    private val petAdapter by lazy { AdoptClockPetAdapter() }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initData() {
        // A single request for page 1 with up to 100 pets; this screen has no load-more, so any
        // pets beyond that are not shown.
        lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
    }

    override fun initView() {
        binding.adoptClockPetRefresh.setOnRefreshListener(this)
        binding.adoptClockPetRv.linearLayoutVertical()
            .bindAdapter(petAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/publish/tweet")
                    .withInt("publishSource", 4)
                    .withString("publishPetId", petAdapter.data[position].petId)
                    .withBoolean("GoToAttention", false)
                    .navigation()
                // Closing the picker takes it off the back stack, so leaving the editor does not
                // return here.
                finish()
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun startObserve() {
        mViewModel.petPage.observe(this) {
            binding.adoptClockPetRefresh.finishRefresh(200)
            // Each result replaces the whole list, and an empty page shows the no-data view.
            if (it.records.isEmpty()) petAdapter.setNoDataView() else petAdapter.setList(it.records)
        }
        mViewModel.petListError.observe(this) {
            binding.adoptClockPetRefresh.finishRefresh(200)
            // Both outcomes stop the refresh spinner. A network failure gets its own view, and any
            // other error gets the generic one.
            if (isNoNetwork(it)) petAdapter.setNoNetworkView() else petAdapter.setErrorView()
        }
    }
}
