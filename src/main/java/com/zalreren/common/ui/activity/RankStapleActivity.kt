/*
 * Shows a tabbed ranking page with one RankStapleFragment per RankStapleOp value, plus a share
 * button for an H5 link. initData asks the view model for share URLs, and startObserve passes each
 * posted bean to handleRankShareUrl, which stores a non-blank staple URL in stapleUrl. The share
 * click reads that field, so tapping share does nothing until the fetch has delivered a non-blank
 * URL.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.databinding.ActivityRankStapleBinding
import com.zalreren.common.entity.RankShareUrlBean
import com.zalreren.common.ui.fragment.RankStapleFragment
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.RankStapleOp
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.initRankClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.common.vm.fetchRankShareUrl

/**
 * @description: 榜单页
 */
@Route(path = "/common/rankStaple")
class RankStapleActivity : BaseActivity<ActivityRankStapleBinding, CommonViewModel>() {

    /**
     * Stays blank until rankShareUrl delivers a non-blank staple URL, and the share handler reads
     * blank as "not ready".
     */
    private var stapleUrl: String =""  //h5主粮分享链接

    override fun providerVMClass() = CommonViewModel::class.java

    /**
     * Returns false because initView sets up its own ImmersionBar, with the content layout as the
     * title bar.
     */
    override fun useImmersionBar(): Boolean = false

    override fun initData() {
        mViewModel.fetchRankShareUrl()
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.contentLayout)
            statusBarDarkFont(false, 0.2f)
            init()
        }
        initTabs()
    }


    private fun initTabs() {
        val rankFragment = mutableListOf<Fragment>()
        val rankTitle = mutableListOf<String>()
        // Tabs follow the enum's declaration order, and each pass adds the fragment and the title
        // from the same value, so both lists stay index-aligned.
        RankStapleOp.values().forEach {
            rankFragment.add(RankStapleFragment.create(it))
            rankTitle.add(it.typeName)
        }
        initRankClipTabAndVp2(
            this,
            rankFragment,
            rankTitle,
            binding.tabIndicator,
            binding.viewPager,
            true
        )
    }

    override fun onClick() {
        binding.back.invoke { finish() }
        binding.share.invoke {
            // This guard drops taps made before the URL arrives, or when every fetched bean
            // carried a blank URL.
            if (stapleUrl.isBlank()) return@invoke
            ShareDialogUtil.h5Share(
                this,
                stapleUrl,
                "甜宠主粮榜丨百万数据甜宠把关严选主粮",
                "甜宠主粮榜单，用户真实推荐，最好最全的宠物主粮集合",
                showLoadingBlock = {
                    showLoadingDialog()
                },
                dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }
    }

    override fun startObserve() {
        mViewModel.rankShareUrl.observe(this) {
            handleRankShareUrl(it)
        }
    }

    private fun handleRankShareUrl(bean: RankShareUrlBean) {
        // Blank values are skipped so that a later empty emission cannot erase a URL already
        // stored.
        if (bean.stapleUrl.isNotBlank()) {
            stapleUrl = bean.stapleUrl
        }
    }
}
