/*
 * Runs a paged keyword search over science articles and shows the results in a list with
 * pull-to-refresh and load-more. Text typed in the search field reaches search(), which resets
 * paging and asks CultivateViewModel for page 1. Results come back through cluGuideLiveData, where
 * hasMore is computed before showResults places the list and advances page. Load-more, refresh and
 * retry all reuse the shared page, hasMore and keyword fields. Failures arrive through
 * messageLiveData, and the text-change subscription made in initView is disposed in onDestroy.
 */
package com.zalreren.common.ui.activity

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
import com.zalreren.common.databinding.ActivityScienceSearchBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.ui.adapter.SearchScienceAdapter
import com.zalreren.common.vm.CultivateViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getCommonSearchMap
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

@Route(path = "/common/scienceSearch")
class ScienceSearchActivity :
    BaseActivity<ActivityScienceSearchBinding, CultivateViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private val searchAdapter by lazy { SearchScienceAdapter() }

    private var hasMore = false  //是否有更多(是否还有下一页)
    /**
     * Next page number to request. It is set to 1 by each new search, refresh or retry, and
     * showResults moves it forward only while hasMore is true.
     */
    private var page = 1
    /**
     * Last submitted term. search() compares new text against it and skips repeats, so pressing
     * the IME search key and then waiting out the debounce sends only one request.
     */
    private var keyword = ""
    /**
     * Kept so onDestroy can end the text-change stream.
     */
    private var searchDisposable: Disposable? = null

    /**
     * 输入框监听
     * 1 键盘搜索键触发搜索
     * 2 输入防抖后触发搜索，输入为空时清空结果
     */
    private fun bindSearchInput() {
        binding.apply {
            //搜索
            searchEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchEdit.obtainText())) {
                        search(searchEdit.obtainText())
                    } else {
                        toast("请输入关键字!")
                    }
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                false
            }

            // Text must stay unchanged for 600 ms before it is handled, so typing several letters
            // quickly produces one emission.
            searchDisposable = searchEdit.textChanges()
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) // 600毫秒之后处理数据
                .filter {
                    // Blank text clears the results here as a side effect, and the filter then
                    // drops it. The subscriber therefore only receives trimmed, non-blank text.
                    if (it.isBlank()) {
                        search("")
                    }
                    it.toString().trim().isNotEmpty()
                }
                .switchMap {
                    Observable.just(it).map { text -> text.toString().trim() }
                } // 过滤空格
                .observeOn(AndroidSchedulers.mainThread()) // 进入主线程
                .subscribe {
                    if (!it.isBlank()) {
                        search(it)
                    }
                }
        }
    }

    /**
     * 初始化搜索列表
     */
    private fun setupSearchList() {
        binding.apply {
            //下拉刷新
            scienceSearchRefresh.setOnRefreshListener(this@ScienceSearchActivity)
            scienceSearchScienceRv.linearLayoutVertical()
                //绑定适配器
                .bindAdapter(searchAdapter)
                //条目点击
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/scienceDetail")
                        .withString("scienceId", searchAdapter.data[position].knowledgeId)
                        .navigation()
                }
                //加载更多
                .addOnLoadMoreListener(this@ScienceSearchActivity)
                //没数据时
                .addOnRetryListener {
                    // Retry repeats the current keyword from the first page instead of the page
                    // that failed.
                    page = 1
                    searchAdapter.setLoadingView()
                    mViewModel.searchScience(getCommonSearchMap(page, keyword = keyword))
                }
        }
    }

    /**
     * An empty first page shows the no-data view. An empty later page leaves the existing rows
     * untouched.
     */
    private fun showResults(list: List<CluGuideBean>) {
        //停止刷新
        binding.scienceSearchRefresh.finishRefresh(200)
        binding.scienceSearchRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                searchAdapter.setNoDataView()
            }
        } else {
            if (page == 1) {
                //刷新数据
                searchAdapter.setList(list)
            } else {
                //添加数据
                searchAdapter.addData(list)
            }
        }
        // With response.pages = 3, a page-1 reply moves page to 2 and a page-2 reply moves it to
        // 3. The page-3 reply sets hasMore to false, so page stays at 3.
        if (hasMore) {
            page++
        }
        searchAdapter.loadMoreComplete()
    }

    private fun search(str: String) {
        // Clearing keyword lets a later search for the previous term run again instead of being
        // skipped as a repeat.
        if (str.isBlank()) {
            keyword = ""
            searchAdapter.setList(emptyList())
            searchAdapter.setNoDataView(getString(R.string.search_science_hint))
            return
        }
        if (keyword == str) {
            return
        }
        keyword = str
        page = 1
        // hasMore stays false until a reply arrives. A failure on a fresh search therefore shows
        // the full error view rather than a load-more failure.
        hasMore = false
        searchAdapter.setLoadingView()
        mViewModel.searchScience(getCommonSearchMap(page, keyword = keyword))
        TrackManager.getInstance().clickEvent("76", "76_3",
            mutableMapOf("keyword" to keyword))
    }

    override fun providerVMClass(): Class<CultivateViewModel> = CultivateViewModel::class.java

    /**
     * The input listeners are bound before the keyboard is raised, so the first text typed is
     * already observed.
     */
    override fun initView() {
        binding.apply {
            ImmersionBar.with(this@ScienceSearchActivity, false).apply {
                titleBar(scienceSearchBar)
                statusBarDarkFont(true, 0.2f)
                keyboardEnable(false)
                init()
            }
            bindSearchInput()
            setupSearchList()
            KeyboardHelper.showKeyboard(searchEdit)
        }
    }

    override fun onClick() {
        binding.apply {
            scienceSearchBack.invoke {
                onBackPressed()
            }
        }
    }

    /**
     * initView configures ImmersionBar itself, with the search bar as the title bar.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun onLoadMore() {
        // Refresh stays disabled while a page loads. showResults or the failure observer turns it
        // back on.
        binding.scienceSearchRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.searchScience(getCommonSearchMap(page, keyword = keyword))
        } else {
            searchAdapter.loadMoreEnd()
            binding.scienceSearchRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // hasMore is not reset here. It is recomputed from the reply before showResults uses it.
        page = 1
        mViewModel.searchScience(getCommonSearchMap(page, keyword = keyword))
    }

    override fun startObserve() {
        mViewModel.apply {
            cluGuideLiveData.observe(this@ScienceSearchActivity) { response ->
                hasMore = page < response.pages
                showResults(response.records)
            }
            messageLiveData.observe(this@ScienceSearchActivity) {
                //停止刷新
                binding.scienceSearchRefresh.finishRefresh()
                binding.scienceSearchRefresh.setEnableRefresh(true)
                // While more pages exist and a later page was requested, a failure is treated as a
                // failed load-more and the list is kept. Otherwise the whole list shows a network
                // or error view.
                if (hasMore && page > 1) {
                    searchAdapter.loadMoreFail()
                } else {
                    // isNoNetwork decides from the message whether the no-network view or the
                    // generic error view is shown.
                    if (isNoNetwork(it)) {
                        searchAdapter.setNoNetworkView()
                    } else {
                        searchAdapter.setErrorView()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The keyboard opened in initView is closed before the activity finishes.
        KeyboardHelper.hideKeyboard(binding.searchEdit)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Ends the debounced stream so it cannot call search() after the activity is destroyed.
        searchDisposable?.dispose()
        super.onDestroy()
    }

}
