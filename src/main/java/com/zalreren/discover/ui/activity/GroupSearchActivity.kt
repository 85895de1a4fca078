/*
 * Searches groups by name and shows the results as a paged list. A first-page search starts from
 * the keyboard's search action or from text changes debounced by 600 ms. Pull-to-refresh, retry
 * and load-more also call getGroupListByName. Replies arrive through searchPage, which sets
 * hasMore from the total page count before showResults replaces or appends rows and advances
 * pageNum. Replies that fail arrive through searchError, which picks a footer retry or a full-list
 * error view. pageNum and hasMore are shared by all these paths, and each new search resets them
 * to 1 and false first.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ext.isNoNetwork
import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.ui.adapter.GroupAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityGroupSearchBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getGroupSearchMap
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/discover/groupSearch")
class GroupSearchActivity : BaseActivity<ActivityGroupSearchBinding, GroupViewModel>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Next page to request. It starts at 1 and is advanced in showResults only after a page
     * arrives while more pages remain.
     */
    private var pageNum: Int = 1

    /**
     * Whether pages after pageNum exist, according to the last page info. Load-more only sends a
     * request when this is true.
     */
    private var hasMore: Boolean = false
    /**
     * Kept so the text-change subscription can be disposed in onDestroy.
     */
    private var searchDisposable: Disposable? = null

    private val groupAdapter: GroupAdapter by lazy { GroupAdapter() }

    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    @SuppressLint("CheckResult")
    override fun initView() {
        with(ImmersionBar.with(this, false)) {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            autoDarkModeEnable(true, 0.2f)
            keyboardEnable(true)
            init()
        }

        initRecyclerView()

        //监听键盘上的搜索事件
        binding.groupSearchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input only shows a toast and sends no request.
                if (binding.groupSearchEdit.obtainText().isBlank()) {
                    toast("请输入内容")
                } else {
                    // Paging state is reset so the reply replaces the list instead of appending to
                    // it.
                    pageNum = 1
                    hasMore = false
                    mViewModel.getGroupListByName(getGroupSearchMap(pageNum, groupName = binding.groupSearchEdit.obtainText()))
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        // Debounce example: typing "cat" quickly sends one search 600 ms after the last keystroke,
        // not three.
        searchDisposable = binding.groupSearchEdit.textChanges().debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) //时间间隔
            .filter {
                // Clearing the field shows the no-data view, and blank text is then dropped, so no
                // request is sent.
                if (it.isBlank()) groupAdapter.setNoDataView()
                it.toString().trim().isNotEmpty()
            }
            .switchMap { Observable.just(it).map { text -> text.toString().trim() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    pageNum = 1
                    hasMore = false
                    mViewModel.getGroupListByName(getGroupSearchMap(pageNum, groupName = it))
                }
            }

        //退出
        binding.groupSearchFinish.invoke {
            onBackPressed()
        }
    }

    override fun initData() {
        groupAdapter.setNoDataView()
    }

    override fun startObserve() {
        mViewModel.apply {
            searchPage.observe(this@GroupSearchActivity) { pageInfo ->
                hasMore = pageNum < pageInfo.pages
                showResults(pageInfo.records)
            }

            searchError.observe(this@GroupSearchActivity) {
                with(binding.groupSearchRefresh) {
                    finishRefresh(200)
                    setEnableRefresh(true)
                }

                // hasMore still holds the value from the last successful page. If it is true and
                // a later page was requested, the failure came from a load-more, so only the footer
                // shows a retry. Otherwise the whole list is replaced by a network or error view.
                if (hasMore && pageNum > 1) {
                    groupAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) groupAdapter.setNoNetworkView()
                    else groupAdapter.setErrorView()
                }
            }
        }
    }

    private fun showResults(it: List<GroupBean>) {
        binding.groupSearchRefresh.finishRefresh(200)
        binding.groupSearchRefresh.setEnableRefresh(true)
        // Page 1 replaces the rows and later pages append to them. An empty result shows the
        // no-data view.
        if (it.isEmpty()) groupAdapter.setNoDataView() else if (pageNum == 1) groupAdapter.setList(it) else groupAdapter.addData(it)
        // After this step pageNum names the next page to fetch. It stays put on the last page.
        if (hasMore) pageNum++
        groupAdapter.loadMoreComplete()
    }

    //返回时先收起键盘
    override fun onBackPressed() {
        // Hides the keyboard first, while the edit view is still attached.
        KeyboardHelper.hideKeyboard(binding.groupSearchEdit)
        super.onBackPressed()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // hasMore is not reset here. The searchPage observer recomputes it when the reply arrives.
        pageNum = 1
        mViewModel.getGroupListByName(getGroupSearchMap(pageNum, groupName = binding.groupSearchEdit.obtainText()))
    }

    override fun onLoadMore() {
        with(binding) {
            // Refresh is turned off while the next page loads, so the two requests cannot overlap.
            // It is turned back on in showResults, in searchError, or just below.
            groupSearchRefresh.setEnableRefresh(false)
            if (hasMore) {
                mViewModel.getGroupListByName(getGroupSearchMap(pageNum, groupName = groupSearchEdit.obtainText()))
            } else {
                // No pages remain, so the footer shows its end state and no request is sent.
                groupAdapter.loadMoreEnd()
                groupSearchRefresh.setEnableRefresh(true)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        //下拉刷新
        binding.groupSearchRefresh.setOnRefreshListener(this)

        //初始化recyclerview
        binding.groupSearchRv
            .linearLayoutVertical()
            .bindAdapter(groupAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/discover/groupDetail")
                    .withString("groupId", groupAdapter.data[position].groupId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                //更新当前页码
                pageNum = 1
                // Shows the loading view in place of the error, then fetches page 1 again with the
                // current text.
                groupAdapter.setLoadingView()
                mViewModel.getGroupListByName(getGroupSearchMap(pageNum, groupName = binding.groupSearchEdit.obtainText()))
            }
    }

    override fun onDestroy() {
        // Disposed before teardown so debounced text events no longer reach this activity or its
        // view model.
        searchDisposable?.dispose()
        super.onDestroy()
    }
}
