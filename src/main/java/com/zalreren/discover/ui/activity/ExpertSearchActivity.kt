/*
 * Searches experts by nickname, with paged results, pull-to-refresh and follow toggling on each
 * row. A search starts from the keyboard's search action or 600 ms after typing stops, and each
 * one resets page to 1 and hasMore to false. page and hasMore are shared state: the expertPages
 * observer sets hasMore from the page just received and then moves page forward, so page always
 * names the next page to request. onLoadMore, retry and the error observer read these fields.
 * pendingFollowPosition allows one follow request at a time and is cleared when that request
 * succeeds or fails.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.ui.adapter.ExpertAdapter
import com.zalreren.common.vm.ExpertViewModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityExpertSearchBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getExpertMap
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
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
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/discover/expertSearch")
class ExpertSearchActivity : BaseActivity<ActivityExpertSearchBinding, ExpertViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * A single adapter instance is shared by the list setup, the search stream and every observer.
     */
    private val expertAdapter by lazy { ExpertAdapter() }
    /**
     * -1 means no follow request is pending; any other value is the row whose follow state flips
     * when the request succeeds.
     */
    private var pendingFollowPosition = -1
    private var hasMore = false
    private var page = 1
    private var searchDisposable: Disposable? = null

    override fun useImmersionBar(): Boolean = false

    override fun providerVMClass(): Class<ExpertViewModel> = ExpertViewModel::class.java

    override fun initData() {
        expertAdapter.setNoDataView()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .init()
        initRecyclerView()

        // 点击软键盘上的搜索
        binding.expertSearchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 如果为空，输入内容不能为空
                if (binding.expertSearchEdit.obtainText().isBlank()) {
                    // A blank query shows a toast and sends no request.
                    toast("请输入内容")
                } else {
                    // 知道了输入内容，请求网络
                    page = 1
                    hasMore = false
                    mViewModel.getExpert(
                        getExpertMap(
                            page,
                            userNickname = binding.expertSearchEdit.obtainText()
                        )
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return@setOnEditorActionListener false
        }
        // Only the debounced, non-blank, trimmed text starts a request. Subscribing stores the
        // Disposable, and onDestroy disposes it to end the stream.
        searchDisposable = binding.expertSearchEdit.textChanges()
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter {
                // This value only triggers the no-data view for blank input. The filter decides
                // with the last expression, so text such as "  " clears the list and is dropped.
                it.isNotBlank().apply {
                    if (!this) expertAdapter.setNoDataView()
                }
                it.trim().toString().isNotEmpty()
            }
            .switchMap { Observable.just(it).map { sequence -> sequence.trim().toString() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    page = 1
                    hasMore = false
                    mViewModel.getExpert(
                        getExpertMap(
                            page,
                            userNickname = it
                        )
                    )
                }
            }
        binding.expertSearchFinish.invoke {
            this.onBackPressed()
        }
    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.expertSearchEdit)
        super.onBackPressed()
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off while a next page loads and comes back on after a response, an
        // error, or the end of the list.
        binding.expertSearchRefresh.setEnableRefresh(false)
        if (hasMore) {
            // page already holds the next page number, because the observer advanced it after the
            // last response.
            mViewModel.getExpert(getExpertMap(page, userNickname = binding.expertSearchEdit.obtainText()))
        } else {
            expertAdapter.loadMoreEnd()
            binding.expertSearchRefresh.setEnableRefresh(true)
        }
    }

    /**
     * hasMore is not reset here; the next response sets it again from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getExpert(getExpertMap(page, userNickname = binding.expertSearchEdit.obtainText()))
    }

    override fun startObserve() {
        mViewModel.expertPages.observe(this) {
            // Worked example with 3 pages. Page 1 gives 1<3, so page becomes 2. Page 2 gives 2<3,
            // so page becomes 3. Page 3 gives 3<3, false, so page stays 3 and the next load-more
            // ends the list.
            hasMore = page < it.pages
            binding.expertSearchRefresh.finishRefresh(200)
            binding.expertSearchRefresh.setEnableRefresh(true)
            // Empty records show the no-data view whatever page was requested.
            if (it.records.isEmpty()) {
                expertAdapter.setNoDataView()
            } else {
                // Page 1 replaces the list, so a new search or refresh drops the old rows; later
                // pages are appended.
                if (page == 1) {
                    expertAdapter.setList(it.records)
                } else {
                    expertAdapter.addData(it.records)
                }
            }
            if (hasMore) {
                page++
            }
            // 结束加载
            expertAdapter.loadMoreComplete()
        }
        mViewModel.expertError.observe(this) {
            binding.expertSearchRefresh.finishRefresh(200)
            binding.expertSearchRefresh.setEnableRefresh(true)
            // While more pages remain and a later page was requested, the failure is shown as a
            // failed load-more and the rows already loaded stay. Otherwise (page 1) the whole list
            // is replaced by the no-network or error view.
            if (hasMore && page > 1) {
                expertAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    expertAdapter.setNoNetworkView()
                } else {
                    expertAdapter.setErrorView()
                }
            }
        }
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            // The row flips only after the server confirms the change, using the position saved
            // when it was tapped.
            expertAdapter.toggleFollow(pendingFollowPosition)
            pendingFollowPosition = -1
        }
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            toast(it)
            // The position is cleared on failure too, or the guard in the child-click listener
            // would block every later follow tap.
            pendingFollowPosition = -1
        }
    }

    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        binding.expertSearchRefresh.setOnRefreshListener(this)
        binding.expertSearchRv.linearLayoutVertical()
            .bindAdapter(expertAdapter)
            .addOnItemClickListener { _, _, pos ->
                // 跳转用户
                val data = expertAdapter.data[pos]
                ARouterUtil.goToPerson(data.userId, data.userNickname)
            }
            .addOnItemChildClickListener { _, _, pos ->
                if (pendingFollowPosition == -1) {
                    showLoadingDialog()
                    pendingFollowPosition = pos
                    mViewModel.changeFollow(getFollowChangeMap(expertAdapter.data[pos].userId))
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry reloads from page 1 behind the adapter's loading view, using the current
                // text of the field.
                page = 1
                expertAdapter.setLoadingView()
                mViewModel.getExpert(getExpertMap(page, userNickname = binding.expertSearchEdit.obtainText()))
            }
    }
}
