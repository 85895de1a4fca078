/*
 * Shows paged post search results in a vertical list with pull-to-refresh and load-more. The
 * keyword arrives through a sticky "searchAll" event-bus subscription, which is attached in
 * initResume and removed in initInvisible. A new keyword restarts at page 1 and asks
 * SearchViewModel to search, while a blank one empties the list. Results return through the pages
 * LiveData, which sets hasNext before setSearchData replaces or appends rows and advances page.
 * Failures return through searchErrorMsg. The observer, the list listeners and both LiveData
 * observers all read and write page, keyword and hasNext.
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
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.SearchPostAdapter
import com.zalreren.common.vm.SearchViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.getSearchMap

class SearchPostFragment : BaseFragment<FragmentCommonListBinding, SearchViewModel>(),
        OnRefreshListener,
        OnLoadMoreListener {

    companion object {
        /**
         * Bundle key under which newInstance stores the post type that postType later reads back.
         */
        private const val TYPE = "SearchFragment_Type"
        fun newInstance(type: String): SearchPostFragment {
            val fragment = SearchPostFragment()
            fragment.arguments = bundleOf(TYPE to type)
            return fragment
        }
    }

    /**
     * Empty when no arguments or no type were given, and that emptiness is what the adapter
     * receives as its flag.
     */
    private val postType by lazy {
        arguments?.getString(TYPE, "") ?: ""
    }
    private val adapterSearch by lazy {
        SearchPostAdapter(postType.isEmpty())
    }
    /**
     * Number of the next page to request. setSearchData advances it only while hasNext is true.
     */
    private var page = 1
    private var keyword = ""
    private var hasNext = false

    // Reacts to the shared search keyword: reloads on a new keyword, clears the list on a blank one
    private val observer = Observer<String> {
        if (it.isNotBlank()) {
            // Re-subscribing in initResume delivers the sticky keyword again, so this check skips
            // a repeat search for the keyword already shown.
            if (keyword == it) {
                return@Observer
            }

            keyword = it
            adapterSearch.setLoadingView()
            page = 1
            // Cleared so that if this fresh search fails, the error observer treats it as a page-1
            // failure and shows a full-list view.
            hasNext = false
            mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))

            TrackManager.getInstance()
                    .clickEvent("8", "8_3", mutableMapOf(
                            Pair("keyword", keyword)
                    ))
        } else {
            // Resetting keyword lets the next non-blank value, even the previous one, start a new
            // search.
            keyword = ""
            searchClear()
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
                .bindAdapter(adapterSearch)
                .addOnItemClickListener { _, _, position ->
                    val data = adapterSearch.data[position]
                    // Opens the detail route chosen from the tapped post's type and passes its
                    // postId.
                    ARouter.getInstance()
                            .build(PublishOp.typeOf(data.postType).detailPath)
                            .withString("postId", data.postId)
                            .navigation()
                }
                .addOnLoadMoreListener(this)
                .addOnRetryListener {
                    // Retry always restarts from page 1 with the current keyword and post type.
                    page = 1
                    adapterSearch.setLoadingView()
                    mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))
                }
    }

    private fun searchClear() {
        adapterSearch.setList(listOf())
    }

    private fun setSearchData(list: MutableList<PostDetailBean>) {
        // Ends any running refresh after 200 ms and re-enables pull-to-refresh, which onLoadMore
        // disables while a page loads.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty later page adds nothing and keeps the rows already shown.
            if (page == 1) {
                adapterSearch.setNoDataView()
            }
        } else {
            if (page == 1) {
                adapterSearch.setList(list)
            } else {
                adapterSearch.addData(list)
            }
        }

        // With pages = 3 and page = 1, hasNext is true and page becomes 2. On the last page it
        // stays put.
        if (hasNext) {
            page++
        }
        adapterSearch.loadMoreComplete()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        binding.commonRefresh.setEnableRefresh(false)
        // Without a next page, no request will finish, so the end state is shown and refresh is
        // re-enabled here.
        if (hasNext) {
            mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))
        } else {
            adapterSearch.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.search(getSearchMap(page, keyword = keyword, postType = postType))
    }

    override fun startObserve() {
        mViewModel.pages.observe(this, Observer {
            // Computed from the page just loaded, before setSearchData may increment it. With page
            // 2 of 2, hasNext is false.
            hasNext = page < it.pages
            setSearchData(it.records)
        })

        mViewModel.searchErrorMsg.observe(this, Observer {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // While more pages are expected, a later page's failure counts as a load-more failure
            // and the rows stay. Otherwise (a failed page 1) the whole list becomes a no-network
            // or error view.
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

    override fun providerVMClass(): Class<SearchViewModel> = SearchViewModel::class.java


    override fun initInvisible() {
        // Paired with initResume, so the fragment listens for keywords only between resume and
        // becoming invisible.
        LiveEventBus.get("searchAll", String::class.java).removeObserver(observer)
    }

    override fun initResume() {
        LiveEventBus.get("searchAll", String::class.java)
                .observeStickyForever(observer)
    }

}
