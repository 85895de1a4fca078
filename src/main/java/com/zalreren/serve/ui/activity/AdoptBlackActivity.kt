/*
 * Shows the adoption blacklist as a paged list with pull-to-refresh and load-more, and opens
 * report screens, a search screen, an explanation web page and a share dialog. Each request goes
 * through AdoptBlackViewModel, and its result comes back through the LiveData observers registered
 * in startObserve, which update the adapter and the refresh layout. pageNum and hasMore are shared
 * by the refresh, load-more, retry and observer code: a successful page sets hasMore and may
 * advance pageNum, and the next request or error reads them. blacklistId carries the tapped row's
 * id from the click handler to the report observer.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.BlackTypeOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.getBlackListMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.serve.databinding.ActivityAdoptBlackBinding
import com.zalreren.serve.entity.BlackBean
import com.zalreren.serve.ui.adapter.AdoptBlackAdapter
import com.zalreren.serve.vm.AdoptBlackViewModel

/**
 * Describe: 领养黑名单页面
 */
@Route(path = "/serve/adoptBlack")
class AdoptBlackActivity : BaseActivity<ActivityAdoptBlackBinding, AdoptBlackViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Page number sent with the next list request; reset to 1 by refresh and retry, and advanced
     * in renderList while more pages remain.
     */
    private var pageNum = 1
    /**
     * True when the last loaded page was below the server's page count; read by onLoadMore and the
     * error observer.
     */
    private var hasMore = false
    /**
     * Id of the last tapped row, kept so the report observer can pass it to the next screen.
     */
    private var blacklistId = ""
    private val adapter by lazy { AdoptBlackAdapter() }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        binding.adoptBlackRefresh.setOnRefreshListener(this)
        binding.adoptBlackRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                showLoadingDialog()
                // Saved here because the report result arrives later in blackReportPage, which
                // needs the id for navigation.
                blacklistId = adapter.data[position].blacklistId
                mViewModel.getBlackReportList(getListMap(1, 2, "blacklistId" to blacklistId))
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Same reset as onRefresh: back to page 1 with the loading view, so renderList
                // replaces the rows instead of appending.
                pageNum = 1
                adapter.setLoadingView()
                mViewModel.getBlackList(getBlackListMap(pageNum, type = BlackTypeOp.ADOPT.type))
            }
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        mViewModel.getBlackList(getBlackListMap(pageNum, type = BlackTypeOp.ADOPT.type))
    }

    override fun onClick() {
        binding.adoptBlackExplain.invoke {
            ARouter.getInstance()
                .build("/common/web")
                .withString("title", "黑名单说明")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.BLACK_EXPLAIN))
                .navigation()
        }
        binding.adoptBlackSearch.invoke {
            ARouterUtil.startActivity("/serve/blackSearch")
        }
        binding.adoptBlackShare.invoke {
            showLoadingDialog()
            // The dialog shown here is dismissed by either shareUrl or shareUrlError.
            mViewModel.getBlackListShareUrl()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        adapter.setLoadingView()
        mViewModel.getBlackList(getBlackListMap(pageNum, type = BlackTypeOp.ADOPT.type))
    }

    override fun onLoadMore() {
        // Refresh is switched off until the next-page request ends.
        binding.adoptBlackRefresh.setEnableRefresh(false)
        // When no request is sent, refresh is turned back on at once, since no observer will do
        // it.
        if (hasMore) {
            mViewModel.getBlackList(getBlackListMap(pageNum, type = BlackTypeOp.ADOPT.type))
        } else {
            adapter.loadMoreEnd()
            binding.adoptBlackRefresh.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            blackListPage.observe(this@AdoptBlackActivity, {
                // Uses pageNum before renderList advances it: with pages = 3, page 1 gives 1 < 3
                // so hasMore is true, and page 3 gives 3 < 3 so it is false.
                hasMore = pageNum < it.pages
                renderList(it.records)
            })
            blackListError.observe(this@AdoptBlackActivity, {
                binding.adoptBlackRefresh.finishRefresh(200)
                binding.adoptBlackRefresh.setEnableRefresh(true)
                // hasMore still reflects the last successful load. If it is true and a later page
                // was requested, only the load-more footer shows the failure and the loaded rows
                // stay. Otherwise the whole list is swapped for an error view.
                if (hasMore && pageNum > 1) {
                    adapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapter.setNoNetworkView()
                    } else {
                        adapter.setErrorView()
                    }
                }
            })
            blackReportPage.observe(this@AdoptBlackActivity, {
                dismissLoadingDialog()
                // Chooses by how many reports came back: one opens its detail directly, several
                // open the report list, and none leaves the user here with only the dialog
                // dismissed.
                when {
                    it.records.size == 1 -> {
                        ARouter.getInstance()
                            .build("/serve/adoptBlackReportDetail")
                            .withString("blackReportId", it.records[0].reportId)
                            .withString("blacklistId", blacklistId)
                            .navigation()
                    }
                    it.records.size > 1 -> {
                        ARouter.getInstance()
                            .build("/serve/adoptBlackReport")
                            .withString("blacklistId", blacklistId)
                            .navigation()
                    }
                }
            })
            blackReportError.observe(this@AdoptBlackActivity, {
                dismissLoadingDialog()
            })
            shareUrl.observe(this@AdoptBlackActivity, {
                dismissLoadingDialog()
                // A blank url only closes the dialog; no share dialog opens.
                if (it.isNotBlank()) {
                    ShareDialogUtil.h5Share(
                        this@AdoptBlackActivity,
                        it,
                        "领养黑名单",
                        "TA已被举报，注意！！！",
                        type = H5ToAppPathOp.BLACK_LIST,
                        shareType = ShareDefaultImgOp.BLACK.type,
                        showLoadingBlock = { showLoadingDialog() },
                        dismissLoadingBlock = { dismissLoadingDialog() }
                    )
                }
            })
            shareUrlError.observe(this@AdoptBlackActivity, {
                dismissLoadingDialog()
            })
        }
    }

    private fun renderList(list: List<BlackBean>) {
        // Refresh is re-enabled here because onLoadMore disabled it before requesting the page.
        binding.adoptBlackRefresh.finishRefresh(200)
        binding.adoptBlackRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapter.setNoDataView()
        } else {
            // Page 1 replaces the rows, so a refresh or retry drops older data; later pages
            // append.
            if (pageNum == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
        }
        // pageNum thus names the next page to fetch: with pages = 3 it goes 1 → 2 → 3 and stays at
        // 3, where hasMore is false and onLoadMore calls loadMoreEnd.
        if (hasMore) pageNum += 1
        adapter.loadMoreComplete()
    }

    override fun providerVMClass() = AdoptBlackViewModel::class.java
}
