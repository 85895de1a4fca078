/*
 * Runs a keyword search over diseases and posts: typed text is debounced and handed to
 * performSearch, which asks DiseaseViewModel for page 1 of a combined result. The searchEntity
 * observer fills a short disease header and the first page of posts. Later pages come from
 * mViewModel.search through postPage, and failures arrive through postSearchError. The fields
 * page, keyword and hasMore are shared by all of these paths, and page is advanced after each
 * shown result while more pages remain. Taps in either list route through ARouter to detail
 * screens.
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
import com.zalreren.common.databinding.ActivityDiseaseSearchBinding
import com.zalreren.common.ui.adapter.DiseaseSearchAdapter
import com.zalreren.common.ui.adapter.SearchPostAdapter
import com.zalreren.common.vm.DiseaseViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getCommonSearchMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/common/diseaseSearch")
class DiseaseSearchActivity : BaseActivity<ActivityDiseaseSearchBinding, DiseaseViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from each result by comparing the page just requested with the total page count; read by
     * onLoadMore and the error observer.
     */
    private var hasMore = false
    private val diseaseAdapter by lazy { DiseaseSearchAdapter() }
    private val searchAdapter by lazy { SearchPostAdapter(true) }
    /**
     * Starts at 1 and is reset to 1 for every new query, refresh and retry; showPostResults
     * advances it only while hasMore is true.
     */
    private var page = 1
    /**
     * Holds the last query sent, so the same text from the keyboard action and from the debounced
     * stream is requested only once; it is empty after the input is cleared.
     */
    private var keyword = ""
    /**
     * Held so onDestroy can dispose the text-change subscription.
     */
    private var searchDisposable: Disposable? = null

    override fun initView() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.diseaseSearchBar)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(false)
            init()
        }
        // 初始化加载状态
        initLoadSir(binding.diseaseSearchRefresh, isNeedErrLoading = true)
        bindSearchInput()
        setupDiseaseRecycler()
        setupSearchRecycler()
        KeyboardHelper.showKeyboard(binding.searchEdit)
    }

    override fun onBackPressed() {
        // Hide the soft keyboard before the activity closes.
        KeyboardHelper.hideKeyboard(binding.searchEdit)
        super.onBackPressed()
    }

    override fun onClick() {
        binding.diseaseSearchBack.invoke { onBackPressed() }
        binding.diseaseSearchMore.invoke {
            // With no query yet, or after the input was cleared, there is no list to open.
            if (keyword.isBlank()) return@invoke
            ARouter.getInstance()
                .build("/common/diseaseList")
                .withString("keyword", keyword)
                .navigation()
        }
    }

    private fun setupDiseaseRecycler() {
        binding.diseaseSearchDiseaseRv.linearLayoutVertical()
            .bindAdapter(diseaseAdapter).addOnItemClickListener { _, _, position ->
                val item = diseaseAdapter.data[position]
                // entryType 1 opens the symptom screen and any other value opens the disease
                // screen, both keyed by entryId.
                ARouter.getInstance()
                    .build(if (item.entryType == 1) {
                        "/common/symptomDetail"
                    } else {
                        "/common/diseaseDetail"
                    })
                    .withString("diseaseDetailId", item.entryId)
                    .navigation()
            }.addOnItemChildClickListener { _, view, position ->
                val index = when (view.id) {
                    // Maps the four tapped sub-views to indexes 0 to 3 for the detail screen; any
                    // other id falls back to 0.
                    R.id.diseaseSearchRoot1 -> 0
                    R.id.diseaseSearchRoot2 -> 1
                    R.id.diseaseSearchRoot3 -> 2
                    R.id.diseaseSearchRoot4 -> 3
                    else -> 0
                }
                val item = diseaseAdapter.data[position]
                ARouter.getInstance()
                    .build(if (item.entryType == 1) {
                        "/common/symptomDetail"
                    } else {
                        "/common/diseaseDetail"
                    })
                    .withString("diseaseDetailId", item.entryId)
                    .withInt("diseaseDetailIndex", index)
                    .navigation()
            }
    }

    private fun bindSearchInput() {
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(binding.searchEdit.obtainText())) {
                    performSearch(binding.searchEdit.obtainText())
                } else {
                    toast("请输入关键字!")
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        // Acts only after 600 ms without typing, so only the settled text triggers a search.
        searchDisposable = binding.searchEdit.textChanges()
            .debounce(600L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter {
                // Clearing the input resets the screen here, because blank text is dropped by this
                // filter and never reaches subscribe.
                if (it.isBlank()) {
                    performSearch("")
                }
                return@filter it.toString().trim().isNotEmpty()
            }
            .flatMap { query -> Observable.just(query).map { it.toString().trim() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    performSearch(it)
                }
            }
    }

    private fun setupSearchRecycler() {
        binding.diseaseSearchRefresh.setOnRefreshListener(this)
        binding.diseaseSearchContentRv.linearLayoutVertical()
            .bindAdapter(searchAdapter).addOnItemClickListener { _, _, position ->
                val bean = searchAdapter.data[position]
                ARouter.getInstance()
                    .build(PublishOp.typeOf(bean.postType).detailPath)
                    .withString("postId", bean.postId)
                    .navigation()
            }.addOnLoadMoreListener(this).addOnRetryListener {
                // Retry restarts from the first page of the current keyword, with the loading view
                // shown.
                page = 1
                showApiLoading()
                mViewModel.requestDiseaseSearch(page, keyword)
            }
    }

    private fun showPostResults(records: MutableList<PostDetailBean>) {
        // Ends any pull-to-refresh animation after 200 ms and re-enables refresh, which onLoadMore
        // turns off while a page loads.
        binding.diseaseSearchRefresh.finishRefresh(200)
        binding.diseaseSearchRefresh.setEnableRefresh(true)
        if (records.isEmpty()) {
            // An empty later page leaves the loaded items as they are; only an empty first page
            // shows the no-data view.
            if (page == 1) searchAdapter.setNoDataView()
        } else {
            if (page == 1) searchAdapter.setList(records) else searchAdapter.addData(records)
        }
        // Example: with 3 pages, page 1 gives hasMore true and page becomes 2; page 2 gives true
        // and page becomes 3; page 3 gives 3 < 3 false, so page stays 3 and the next onLoadMore
        // ends the list.
        if (hasMore) {
            page++
        }
        searchAdapter.loadMoreComplete()
    }

    private fun performSearch(query: String) {
        if (query.isNotBlank()) {
            if (keyword != query) {
                keyword = query
                page = 1
                showApiLoading()
                mViewModel.requestDiseaseSearch(page, keyword)
                // Logs a tracking event with the keyword for each new query.
                TrackManager.getInstance().clickEvent(
                    "12",
                    "12_3",
                    mutableMapOf("keyword" to keyword)
                )
            }
        } else {
            // Blank input clears the keyword, hides the disease header, empties both lists and
            // shows the hint state.
            keyword = ""
            diseaseAdapter.setList(emptyList())
            binding.diseaseSearchDiseaseRoot.gone()
            searchAdapter.setList(emptyList())
            showApiEmpty(getString(R.string.search_disease_hint))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh re-requests page 1 through requestDiseaseSearch, so the disease header and the
        // post list are both reloaded.
        page = 1
        mViewModel.requestDiseaseSearch(page, keyword)
    }

    override fun onLoadMore() {
        // Refresh stays off while a page is loading. It is turned back on when a result or error
        // arrives, or right away below when nothing remains.
        binding.diseaseSearchRefresh.setEnableRefresh(false)
        if (hasMore) {
            // Later pages go through search instead of requestDiseaseSearch, so their results
            // arrive via postPage and leave the disease header untouched.
            mViewModel.search(getCommonSearchMap(page, keyword = keyword))
        } else {
            searchAdapter.loadMoreEnd()
            binding.diseaseSearchRefresh.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        mViewModel.run {
            searchEntity.observe(this@DiseaseSearchActivity) {
                if (it.diseaseList.isNotEmpty()) {
                    binding.diseaseSearchDiseaseRoot.visible()
                    // Only the entries returned by safeSubList(0, 2) are shown. The more button
                    // and arrow appear only when the full list has more than 2 entries; that
                    // button opens diseaseList with the same keyword.
                    diseaseAdapter.setList(it.diseaseList.safeSubList(0, 2))
                    if (it.diseaseList.size > 2) {
                        binding.diseaseSearchMore.visible()
                        binding.diseaseSearchArrow.visible()
                    } else {
                        binding.diseaseSearchMore.gone()
                        binding.diseaseSearchArrow.gone()
                    }
                } else {
                    binding.diseaseSearchDiseaseRoot.gone()
                }
                // Computed from the page just requested, before showPostResults may advance it.
                hasMore = page < it.searchEntity.pages
                showPostResults(it.searchEntity.records)
                showApiSuccess()
            }
            postPage.observe(this@DiseaseSearchActivity) {
                // Same rule as for the first page; the disease header is not touched by this path.
                hasMore = page < it.pages
                showPostResults(it.records)
            }
            postSearchError.observe(this@DiseaseSearchActivity) { err ->
                binding.diseaseSearchRefresh.finishRefresh(200)
                binding.diseaseSearchRefresh.setEnableRefresh(true)
                // When a later page was requested and more remain, the footer shows a load-more
                // failure and the loaded items stay. Otherwise the whole list is replaced by the
                // no-network or error view.
                if (hasMore && page > 1) {
                    searchAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(err)) {
                        searchAdapter.setNoNetworkView()
                    } else {
                        searchAdapter.setErrorView()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the debounced text stream so it no longer calls performSearch after the activity
        // is gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Supplies DiseaseViewModel as the class behind mViewModel.
     */
    override fun providerVMClass(): Class<DiseaseViewModel> = DiseaseViewModel::class.java

    /**
     * Returns false, while initView configures ImmersionBar itself with the title bar and a dark
     * status-bar font.
     */
    override fun useImmersionBar(): Boolean = false
}
