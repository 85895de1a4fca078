/*
 * Shows the user's membership records as a paged list with pull-to-refresh, load-more and retry.
 * Every request goes through the view model, and results come back through two observed streams,
 * one for records and one for errors. The fields page and hasMore are shared by all paths: initial
 * load, refresh and retry reset page to 1, and each record response sets hasMore before
 * showRecords moves page forward. While a first page is pending the skeleton is shown, and
 * pull-to-refresh is disabled during a load-more request.
 */
package com.zalreren.information.mine.ui.activity

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityVipRecordBinding
import com.zalreren.information.mine.entity.MemberShipRecordBean
import com.zalreren.information.mine.ui.adapter.VipRecordAdapter
import com.zalreren.information.mine.vm.VIPViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * desc   : 会员记录
 */
@Route(path = "/information/personVipRecord")
class VipRecordActivity : BaseActivity<ActivityVipRecordBinding, VIPViewModel>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Next page to request; it only advances after a successful response that still leaves more
     * pages.
     */
    private var page = 1
    /**
     * Set from the latest response. It decides whether load-more sends a request and whether an
     * error counts as a load-more failure.
     */
    private var hasMore = false


    /** 骨架 */
    private val skeleton: SkeletonScreen by lazy {
        // Lazily bound on first use, which also shows it; the skeleton overlays the list with
        // placeholder rows until hide() is called.
        Skeleton.bind(binding.vipRecordRv)
            .adapter(vipRecordAdapter)
            .duration(2000)
            .load(R.layout.item_with_draw_record_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /** 会员记录条目适配器 */
    private val vipRecordAdapter by lazy { VipRecordAdapter() }


    override fun initView() {
        binding.vipRecordBar.setTitle("会员记录")
        binding.vipRecordRefresh.setOnRefreshListener(this)
        binding.vipRecordRv.linearLayoutVertical()
            .bindItemDecoration(GridSpaceItemDecoration(4.dp2pxToInt))
            .bindAdapter(vipRecordAdapter)
            .addOnLoadMoreListener(this)
            .addOnRetryListener { // 点击重试，重新请求数据
                // Retry always restarts from the first page, so the skeleton is shown again.
                page = 1
                skeleton.show()
                mViewModel.getMembershipRecord(getListMap(page))
            }
    }

    override fun initData() {
        skeleton.show()
        page = 1
        mViewModel.getMembershipRecord(getListMap(page))
    }

    override fun providerVMClass() = VIPViewModel::class.java

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.getMembershipRecord(getListMap(page))
    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off until the load-more request ends.
        binding.vipRecordRefresh.setEnableRefresh(false)
        // page was already advanced by showRecords, so this requests the following page without
        // changing it here.
        if (hasMore) {
            mViewModel.getMembershipRecord(getListMap(page))
        } else {
            vipRecordAdapter.loadMoreEnd()
            binding.vipRecordRefresh.setEnableRefresh(true)
        }
    }

    /** 处理会员记录数据 */
    private fun showRecords(list: List<MemberShipRecordBean>) {
        // Closes the refresh animation and re-enables refresh that onLoadMore turned off.
        binding.vipRecordRefresh.finishRefresh(200)
        binding.vipRecordRefresh.setEnableRefresh(true)
        // The skeleton was only shown for page-1 requests, so it is hidden only then.
        if (list.isEmpty()) {
            if (page == 1)
                skeleton.hide()
            vipRecordAdapter.setNoDataView(EmptyHintOp.VIP_RECODE.hintStr)
        } else {
            if (page == 1) {
                vipRecordAdapter.setList(list)
                skeleton.hide()
            } else
                vipRecordAdapter.addData(list)
        }
        // Example: pages = 3. Page 1 gives hasMore true and page 2; page 2 gives page 3; page 3
        // gives hasMore false, page stays 3 and the next load-more ends.
        if (hasMore) {
            page++
        }
        vipRecordAdapter.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.membershipRecords.observe(
            this,
            Observer {
                // Computed before showRecords so that its page++ check sees the current response.
                hasMore = page < it.pages
                showRecords(it.records)
            },
        )

        mViewModel.membershipRecordError.observe(
            this,
            Observer {
                binding.vipRecordRefresh.finishRefresh(200)
                binding.vipRecordRefresh.setEnableRefresh(true)
                skeleton.hide()
                // With more pages pending, a failed request is treated as a load-more failure.
                // Otherwise the whole list is replaced by a no-network or error view.
                if (hasMore)
                    vipRecordAdapter.loadMoreFail()
                else
                    if (isNoNetwork(it))
                        vipRecordAdapter.setNoNetworkView()
                    else
                        vipRecordAdapter.setErrorView()
            },
        )
    }
}
