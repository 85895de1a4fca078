/*
 * Implements a wiki search screen. Submitted or typed keywords go through performSearch, which
 * resets paging and asks SearchViewModel for page 1 with wikiFilter "1". Results come back through
 * the pages and searchErrorMsg LiveData observed in startObserve. The fields page, keyword and
 * hasMore are shared by the search, refresh, retry and load-more paths, so each request reuses the
 * last keyword and the page number that setData advanced. initView sets up the input, then the
 * list, then opens the keyboard. The debounced text subscription is held in searchDisposable until
 * onDestroy.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityWikiSearchBinding
import com.zalreren.common.ui.adapter.SearchPostAdapter
import com.zalreren.common.vm.SearchViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getSearchMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/common/wikiSearch")
class WikiSearchActivity : BaseActivity<ActivityWikiSearchBinding, SearchViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Created lazily on first access from initRv; it holds every list state: loading, results,
     * empty and error views.
     */
    private val adapterSearch by lazy { SearchPostAdapter(true) }
    /**
     * Next page to request, starting at 1; setData increments it only while more pages remain, so
     * after a reply it already points at the following page.
     */
    private var page = 1
    /**
     * Last keyword given to performSearch; refresh, retry and load-more reuse it, and a blank
     * value makes onRefresh return without a request.
     */
    private var keyword = ""
    /**
     * Set from each reply as page < total pages, e.g. total 3 with page 2 gives true, with page 3
     * gives false.
     */
    private var hasMore = false
    private var searchDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    private fun initRv() {

        binding.wikiSearchRefresh.setOnRefreshListener(this)
        // Tapping a row opens the detail route that PublishOp picks from the row's postType and
        // passes that row's postId.
        binding.wikiSearchRv.linearLayoutVertical().bindAdapter(adapterSearch).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(PublishOp.typeOf(adapterSearch.data[position].postType).detailPath)
                .withString("postId", adapterSearch.data[position].postId).navigation()

        }.addOnLoadMoreListener(this).addOnRetryListener {
            // Retry starts over from page 1 with the current keyword and shows the loading view
            // while waiting.
            page = 1
            adapterSearch.setLoadingView()
            mViewModel.search(getSearchMap(page = page, keyword = keyword, wikiFilter = "1"))
        }
    }

    private fun initSearchInput() {
        binding.wikiSearchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.wikiSearchEdit.obtainText().apply {
                    if (!TextUtils.isEmpty(this)) {
                        performSearch(this)
                    } else {
                        toast("请输入关键字!")
                    }
                }
            }
            // Returning false leaves the editor action unconsumed, so the editor's default
            // handling still runs.
            false
        }
        // Search while typing, debounced; a blank input clears the results
        searchDisposable = binding.wikiSearchEdit.textChanges()
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter {
                // Blank text clears the results as a side effect here and is then dropped, so only
                // non-blank text reaches the subscriber.
                if (it.isBlank()) performSearch("")
                it.toString().trim().isNotEmpty()
            }
            .switchMap { Observable.just(it).map { text -> text.toString().trim() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    performSearch(it)
                }
            }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .titleBar(binding.wikiSearchBar)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(false)
            .init()
        initSearchInput()
        initRv()
        KeyboardHelper.showKeyboard(binding.wikiSearchEdit)
        binding.wikiSearchFinish.invoke {
            onBackPressed()
        }
    }

    override fun providerVMClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun startObserve() {
        mViewModel.pages.observe(this) {
            // With 3 total pages, page 1 gives hasMore true and setData moves page to 2; the page
            // 3 reply gives false, page stays 3, and the next onLoadMore ends loading.
            hasMore = page < it.pages
            setData(it.records)
        }
        mViewModel.searchErrorMsg.observe(this) {
            // Stops the refresh animation and turns pull-to-refresh back on, since onLoadMore may
            // have disabled it.
            binding.wikiSearchRefresh.finishRefresh(200)
            binding.wikiSearchRefresh.setEnableRefresh(true)
            // A failure with pages still remaining and page past 1 is shown as a load-more failure
            // and keeps the loaded rows. Any other failure replaces the list with a network or
            // generic error view.
            if (hasMore && page > 1) {
                adapterSearch.loadMoreFail()
            } else {
                when {
                    isNoNetwork(it) -> adapterSearch.setNoNetworkView()
                    else -> adapterSearch.setErrorView()
                }
            }
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off until the load-more reply or failure arrives.
        binding.wikiSearchRefresh.setEnableRefresh(false)
        // page already holds the next page number because setData advanced it after the last
        // reply.
        if (hasMore) {
            mViewModel.search(getSearchMap(page = page, keyword = keyword, wikiFilter = "1"))
        } else {
            adapterSearch.loadMoreEnd()
            binding.wikiSearchRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With no keyword there is nothing to reload, so the spinner is stopped at once.
        if (keyword.isBlank()) {
            refreshLayout.finishRefresh()
            return
        }
        page = 1
        mViewModel.search(getSearchMap(page = page, keyword = keyword, wikiFilter = "1"))
    }

    private fun setData(data: List<PostDetailBean>) {
        binding.wikiSearchRefresh.finishRefresh(200)
        binding.wikiSearchRefresh.setEnableRefresh(true)
        when {
            // An empty later page leaves the list unchanged; only an empty first page shows the
            // no-data view.
            data.isEmpty() -> when (page) {
                1 -> adapterSearch.setNoDataView()
                else -> {
                }
            }
            // The first page replaces the list; later pages are appended.
            page == 1 -> adapterSearch.setList(data)
            else -> adapterSearch.addData(data)
        }
        if (hasMore) {
            page++
        }
        adapterSearch.loadMoreComplete()
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * 执行搜索
     */
    private fun performSearch(key: String) {
        // keyword is stored before the blank check, so clearing the input also makes later
        // refreshes do nothing.
        keyword = key
        if (key.isNotBlank()) {
            adapterSearch.setLoadingView()
            page = 1
            mViewModel.search(getSearchMap(page = page, keyword = keyword, wikiFilter = "1"))
            // Records a click event carrying the keyword after each non-blank search request.
            TrackManager.instance.clickEvent(
                "69",
                "69_3",
                mutableMapOf(Pair("keyword", keyword))
            )
        } else {
            // Blank input empties the list and shows the search hint string as the no-data view
            // instead of querying.
            adapterSearch.setList(emptyList())
            adapterSearch.setNoDataView(getString(R.string.search_wiki_hint))
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard opened in initView before the activity closes.
        KeyboardHelper.hideKeyboard(binding.wikiSearchEdit)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposing stops the debounced text stream so it no longer calls performSearch after the
        // activity is gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }
}
