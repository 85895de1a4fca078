/*
 * Shows paged search results for a keyword that arrives on the "searchAll" LiveEventBus channel,
 * filtered by the post type passed in the arguments. The observer resets the page counter to 1 and
 * asks SearchViewModel to search. Results come back on searchResultLiveData, which sets hasNext
 * from the total page count and hands the records to setSearchData; that method replaces or
 * appends the list and moves the page counter forward. Pull-to-refresh, load-more and retry all
 * reuse the stored keyword and the same page counter. The observer is added in initResume and
 * removed in initInvisible.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.home.R
import com.zalreren.home.ui.adapter.SearchAdapter
import com.zalreren.home.vm.SearchViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getSearchMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment: BaseFragment<SearchViewModel>(), OnRefreshListener,
    OnLoadMoreListener {
    // Falls back to an empty string when no type argument was given; SearchAdapter is told whether
    // this value is empty.
    private val postType by lazy { arguments?.getString(TYPE,"")?:"" }
    private val adapterSearch by lazy { SearchAdapter(postType.isEmpty()) }
    // Next page to request. It is reset to 1 for each new search and advanced only after a
    // successful result while more pages remain.
    private var page = 1
    private var keyword = ""
    // False only between an item click and the next initResume.
    private var isRefresh = true
    // Set from the latest successful result and read by onLoadMore and the error observer.
    private var hasNext = false


    companion object{
        private const val TYPE = "SearchFragment_Type"

        fun newInstance(type: String) = SearchFragment().apply {
            // The literal key must stay equal to TYPE, because postType reads the argument back
            // through that constant.
            arguments = bundleOf("SearchFragment_Type" to type)
        }
    }
    override fun getLayoutResId(): Int = R.layout.fragment_search

    override fun initInvisible() {
        super.initInvisible()
        // observeForever is not tied to the lifecycle, so the observer is detached here and added
        // again on the next resume. Without this, a keyword posted while the fragment is invisible
        // would still start a search.
        LiveEventBus.get("searchAll",String::class.java).removeObserver(observer)
    }

    override fun initLazy() {
        initRv()
    }

    override fun initResume() {
        // Subscribing replays the sticky keyword and restarts the search at page 1. After an item
        // click, the next resume subscribes without the replay and resets the flag, so the loaded
        // list stays.
        if(isRefresh){
            LiveEventBus.get("searchAll",String::class.java).observeStickyForever(observer)
        } else {
            LiveEventBus.get("searchAll",String::class.java).observeForever(observer)
            isRefresh = true
        }
    }

    override fun initView() {

    }
    @SuppressLint("CheckResult")
    private fun initRv(){
        searchRefresh.setOnRefreshListener(this)
        searchRv.linearLayoutVertical()
            .bindAdapter(adapterSearch)
            .addOnItemClickListener { _, _, position ->
                isRefresh = false
                // The clicked item's postType picks the detail route through PublishOp, and its
                // postId is passed as an extra.
                ARouter.getInstance().build(PublishOp.typeOf(adapterSearch.data[position].postType).detailPath)
                    .withString("postId", adapterSearch.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)//更多的时候
            .addOnRetryListener {
                // Retry restarts from page 1 with the stored keyword.
                page = 1
                adapterSearch.setLoadingView()
                mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))
            }
            .setNoDataView()
    }
    private fun searchClear(){
        // A blank keyword empties the list without sending any request.
        adapterSearch.setList(emptyList())
        adapterSearch.setNoDataView()
    }
    private fun setSearchData(data: MutableList<PostDetailBean>){
        searchRefresh.finishRefresh(200)
        // Turns pull-to-refresh back on after onLoadMore disabled it.
        searchRefresh.setEnableRefresh(true)
        if (data.isEmpty()){
            // An empty later page leaves the existing list untouched; only an empty first page
            // shows the no-data view.
            if(page == 1){
                adapterSearch.setNoDataView()
            }
        } else {
            if(page == 1){
                adapterSearch.setList(data)
            } else {
                adapterSearch.addData(data)
            }
        }
        // With pages = 2: after page 1, hasNext is 1 < 2, so page becomes 2. After page 2, hasNext
        // is 2 < 2, which is false, so page stays 2.
        if(hasNext) page++
        adapterSearch.loadMoreComplete()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The result replaces the list, because setSearchData calls setList when page is 1.
        page = 1
        mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))
    }

    override fun onLoadMore() {
        // Refresh stays off while a load-more request runs. It is turned back on by setSearchData,
        // by the error observer, or by the else branch below.
        searchRefresh.setEnableRefresh(false)
        if (hasNext){
            mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))
        } else {
            adapterSearch.loadMoreEnd(false)
            searchRefresh.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        mViewModel.run {
            searchResultLiveData.observe(this@SearchFragment, Observer {
                // Compares the page that was just requested, because setSearchData increments page
                // only afterwards.
                hasNext = page < it.pages
                setSearchData(it.records)
            })
            searchErrorLiveData.observe(this@SearchFragment, Observer {
                searchRefresh.finishRefresh(200)
                searchRefresh.setEnableRefresh(true)
                // hasNext still reflects the last success. A later page's failure with pages
                // pending counts as a load-more failure and keeps the list; otherwise (a failed
                // page 1) the whole list shows the network or error view.
                if (hasNext && page > 1) {
                    adapterSearch.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterSearch.setNoNetworkView()
                    } else {
                        adapterSearch.setErrorView()
                    }
                }
            })
        }
    }

    override fun providerVMClass(): Class<SearchViewModel> = SearchViewModel::class.java

    private val observer = Observer<String> {
        if(it.isNotBlank()){
            // The keyword is stored so that refresh, load-more and retry can search with it again.
            keyword = it
            adapterSearch.setLoadingView()
            page = 1
            mViewModel.search(getSearchMap(page, keyword = it, postType = postType))
        } else {
            searchClear()
        }

    }
}
