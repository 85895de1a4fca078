/*
 * Shows review rankings in tabs and offers a share button. setupTabs makes one
 * RankCommentsFragment and one tab title for each DefaultKindOp value, in declaration order, and
 * passes them to initRankClipTabAndVp2 with the tab indicator and the view pager. initData asks
 * for the share URLs, and the observer keeps the review URL, which the share button needs before
 * it does anything.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.databinding.ActivityRankStapleBinding
import com.zalreren.common.entity.RankShareUrlBean
import com.zalreren.common.ui.fragment.RankCommentsFragment
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.initRankClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.common.vm.fetchRankShareUrl

@Route(path = "/common/rankComments")
class RankCommentsActivity : BaseActivity<ActivityRankStapleBinding, CommonViewModel>() {

    /**
     * Stays blank until a non-blank review URL arrives; while it is blank, share taps are ignored.
     */
    private var reviewUrl = ""

    override fun getFlag(): String {
        return "80"
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun initData() {
        mViewModel.fetchRankShareUrl()
    }

    override fun onClick() {
        binding.back.invoke {
            finish()
        }
        binding.share.invoke {
            if (reviewUrl.isNotBlank()) {
                ShareDialogUtil.h5Share(
                    this@RankCommentsActivity,
                    reviewUrl,
                    "喵汪家点评榜丨真实用户点评服务百万宠友",
                    "喵汪家点评榜单，看宠物用品真实评价，上喵汪家",
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() }
                )
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.contentLayout)
            statusBarDarkFont(false, 0.2f)
            init()
        }
        setupTabs()
    }

    override fun startObserve() {
        mViewModel.rankShareUrl.observe(this) {
            onShareUrlLoaded(it)
        }
    }

    private fun setupTabs() {
        // The fragments and the titles come from the same values() order, so tab i's title matches
        // fragment i.
        val fragments = DefaultKindOp.values().map {
            RankCommentsFragment.newInstance(it)
        }
        val titles = DefaultKindOp.values().map {
            it.kindName
        }
        binding.apply {
            initRankClipTabAndVp2(
                    this@RankCommentsActivity,
                    fragments,
                    titles.toMutableList(),
                    tabIndicator,
                    viewPager,
                    true
            )
        }
    }

    /**
     * A blank URL in a later result does not replace one already stored.
     */
    private fun onShareUrlLoaded(it: RankShareUrlBean) {
        if (it.reviewUrl.isNotBlank()) {
            reviewUrl = it.reviewUrl
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

}
