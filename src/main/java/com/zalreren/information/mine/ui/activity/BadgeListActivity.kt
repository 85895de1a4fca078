/*
 * Shows a user's badges as a paged three-column grid under a header with name, avatar and an
 * earned/total count. initData asks the view model for page 1, and startObserve receives each
 * page's badgeBean to fill the header and hand the records to appendBadges. pageIndex and
 * hasNextPage are shared between that observer, appendBadges and onLoadMore. The observer sets
 * hasNextPage, and appendBadges advances pageIndex, so the next scroll-triggered request already
 * targets the following page. A "refreshCommentList" event carrying a badge id marks that badge as
 * earned in place without reloading.
 */
package com.zalreren.information.mine.ui.activity

import android.view.View
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.BadgePageBean
import com.zalreren.common.vm.badgeListRequest
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityBadgeListBinding
import com.zalreren.information.mine.ui.adapter.BadgeAdapter
import com.zalreren.information.mine.vm.BadgeViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.CustomTextView

@Route(path = "/information/badgeList")
class BadgeListActivity :
    BaseActivity<ActivityBadgeListBinding, BadgeViewModel>(),
    OnLoadMoreListener {

    /**
     * Read once from the launching intent; falls back to an empty string when the extra is
     * missing, and is sent with every list and detail request.
     */
    private val userId by lazy {
        intent?.getStringExtra("userId") ?: ""
    }
    private val badgeAdapterLazy = lazy { BadgeAdapter() }

    /**
     * Set by the badgeBean observer before appendBadges runs, which relies on it to decide whether
     * to advance pageIndex.
     */
    private var hasNextPage = false
    private var pageIndex = 1
    /**
     * Remembers which toolbar is showing so the fade animations run only when the scroll crosses
     * the avatar line, not on every scroll event.
     */
    private var toolbarShown = false
    private var badgeCount = 0
    private var totalBadges = 0

    override fun getFlag(): String = "40"

    override fun providerVMClass(): Class<BadgeViewModel> = BadgeViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        // The event payload is treated as a badge id and passed to refreshBadgeStatus, which bumps
        // the count and the matching item locally.
        LiveEventBus.get("refreshCommentList", String::class.java).observe(this) {
            refreshBadgeStatus(it)
        }

        ImmersionBar.with(this, false).apply {
            titleBar(binding.toolBar)
            init()
        }

        // The title wording depends on whether userId belongs to the signed-in user; the collapsed
        // toolbar title copies it.
        binding.badgeTitle.text =
            "${if (SPHelper.isSelf(userId)) "我" else "TA"}的徽章"
        binding.badgeTitle1.text = binding.badgeTitle.obtainText()

        binding.back1.invoke {
            onBackPressed()
        }
        binding.back.invoke {
            onBackPressed()
        }
        // Shown only when viewing someone else's badges while logged in; it reopens this same
        // screen for the signed-in user's own id.
        binding.btn.setVisible(!SPHelper.isSelf(userId) && isLogin())
        binding.btn.invoke {
            ARouter.getInstance().build("/information/badgeList")
                .withString("userId", SPHelper.getUserId())
                .navigation()
        }

        initLoadSir(binding.nsv)
        binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateToolbarVisibility(scrollY)
        })
    }

    override fun initData() {
        binding.rv.gridLayoutManager(3)
            .bindAdapter(badgeAdapterLazy.value)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                ARouter.getInstance().build("/information/badgeDetail")
                    .withString("badgeId", badgeAdapterLazy.value.data[position].badgeId)
                    .withString("userId", userId)
                    .navigation()
            }.addOnLoadMoreListener(this)

        pageIndex = 1
        // Page 1 makes the response replace the adapter's list in appendBadges rather than append
        // to it.
        mViewModel.launch { mViewModel.badgeListRequest(pageIndex, userId) }
    }

    override fun startObserve() {
        mViewModel.apply {
            badgeBean.observe(this@BadgeListActivity) {
                binding.userName.text = it.userNickname
                badgeCount = it.badgeGetCount
                totalBadges = it.badgePage.total
                binding.userAvatar.loadAvatar(it.userAvatar, it.rankingLevel)
                CustomTextView(
                    this@BadgeListActivity, binding.badgeTv, "", "$badgeCount/$totalBadges", "$badgeCount",
                    R.color.colorPrimary,
                    {},
                    {}
                ).transform()
                // When a response has no records, the empty state is shown and pageIndex is left
                // unchanged.
                if (it.badgePage.records.isEmpty()) {
                    showApiEmpty()
                } else {
                    // For example, pageIndex 1 with pages 3 gives true, while pageIndex 3 with
                    // pages 3 gives false and ends paging.
                    hasNextPage = pageIndex < it.badgePage.pages
                    appendBadges(it.badgePage.records)
                    showApiSuccess()
                }
            }
            badgeListError.observe(this@BadgeListActivity) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
    }

    override fun onLoadMore() {
        if (hasNextPage) {
            // pageIndex was already advanced by appendBadges, so this fetches the next unseen
            // page.
            mViewModel.launch { mViewModel.badgeListRequest(pageIndex, userId) }
        } else {
            badgeAdapterLazy.value.loadMoreEnd(true)
        }
    }

    override fun loadErrorClick() {
        // Resetting to 1 makes the retried response replace whatever list was shown.
        pageIndex = 1
        mViewModel.launch { mViewModel.badgeListRequest(pageIndex, userId) }
    }

    private fun refreshBadgeStatus(badgeId: String?) {
        badgeAdapterLazy.value.data.forEachIndexed { index: Int, item: BadgePageBean ->
            if (item.badgeId == badgeId) {
                // Raised once for each adapter item whose id matches, then redrawn as
                // "count/total", e.g. 5/20 after one more of 4/20.
                badgeCount += 1
                CustomTextView(
                    this, binding.badgeTv, "", "$badgeCount/$totalBadges", "$badgeCount",
                    R.color.colorPrimary,
                    {},
                    {}
                ).transform()
                badgeAdapterLazy.value.let {
                    badgeAdapterLazy.value.data[index].userBadgeStatus = "1"
                    badgeAdapterLazy.value.notifyItemChanged(index)
                }
            }
        }
    }

    // Swaps the two toolbars once the content has scrolled past the avatar.
    private fun updateToolbarVisibility(scrollY: Int) {
        if (scrollY >= binding.userAvatar.y) {
            if (!toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.toolBar, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.toolBar1, View.GONE)
                toolbarShown = true
            }
        } else {
            if (toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.toolBar, View.GONE)
                ViewUtil.startAlphaAnimation(binding.toolBar1, View.VISIBLE)
                toolbarShown = false
            }
        }
    }

    private fun appendBadges(badges: List<BadgePageBean>) {
        if (pageIndex == 1) {
            badgeAdapterLazy.value.setList(badges)
        } else {
            badgeAdapterLazy.value.addData(badges)
        }
        // Advanced only after a successful append, so a failed request retries the same page on
        // the next load-more.
        if (hasNextPage) {
            pageIndex++
        }
        badgeAdapterLazy.value.loadMoreComplete()
    }
}
