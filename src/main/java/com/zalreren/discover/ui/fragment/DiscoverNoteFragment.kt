/*
 * Shows posts in a two-column staggered grid, with paging, pull-to-refresh, a skeleton placeholder
 * and empty, error and no-network views. newInstance stores the post type, tag id and kind as
 * arguments. fetchPosts uses them with the current page to pick a request on mViewModel. The two
 * observers in startObserve receive the results: one updates hasMore and hands records to
 * showPosts, the other handles failures. page and hasMore are the paging state that refresh,
 * load-more, retry and both observers read and change.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PostBean
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.bindItemDecoration
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.ethanhua.skeleton.Skeleton
import kotlinx.android.synthetic.main.fragment_discover_post.*

/**
 * 发现页的帖子瀑布流列表
 */
class DiscoverNoteFragment :
    BaseFragment<CommonViewModel>(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Built on first access, and show() runs inside the initializer, so that first access also
    // shows the skeleton over discoverPostRefresh.
    private val skeleton by lazy {
        Skeleton.bind(discoverPostRefresh) // 设置要加载骨架屏的View
            .duration(2000)
            .load(R.layout.item_stagger_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    // With no arguments set, type is "0", tagId is empty and kind is 0, which sends fetchPosts to
    // the tag-filtered branch.
    private val type:String by lazy { arguments?.getString(KEY_TYPE,"0")?:"0" }
    private val tagId: String by lazy { arguments?.getString(KEY_TAG_ID,"")?:""}
    private val kind: Int by lazy { arguments?.getInt(KEY_KIND, 0)?:0}
    private val adapter by lazy { StaggerAdapter() }
    // Starts at 1. Refresh and retry set it back to 1, load-more adds one, and a failed load-more
    // takes one away.
    private var page = 1
    // Set from the latest successful response. It is false until one arrives, so a load-more
    // before that ends the list.
    private var hasMore = false
    // Inflated against the recycler's parent with attachToRoot false, so the layout params come
    // from that parent while the adapter attaches the view.
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.view_empty, discoverPostRv.parent as ViewGroup,false)
    }
    private val errorView by lazy {
        layoutInflater.inflate(R.layout.view_error, discoverPostRv.parent as ViewGroup,false)
    }
    private val noNetworkView by lazy {
        layoutInflater.inflate(R.layout.view_no_network, discoverPostRv.parent as ViewGroup,false)
    }

    /**
     * 请求帖子列表数据
     * @param isReadCache 是否读取缓存
     */
    private fun fetchPosts(isReadCache: Boolean = false) {
        // kind 2 uses the hot-post map and kind 1 the all-post map without a tag. Any other kind,
        // 0 included, adds tagId. Only initLazy passes isReadCache as true.
        when (kind) {
            // 热门帖子
            2 -> if (isReadCache)
                mViewModel.p0(getHotPostListMap(page, postType = type), CommonConstants.READ_CACHE)
            else mViewModel.q0(getHotPostListMap(page, postType = type))
            // 全部帖子，不按标签筛选
            1 -> if (isReadCache)
                mViewModel.e1(getAllPostListMap(page, postType = type), CommonConstants.READ_CACHE)
            else mViewModel.f1(getAllPostListMap(page, postType = type))
            else -> if (isReadCache)
                mViewModel.e1(getAllPostListMap(page, postType = type, tagId = tagId), CommonConstants.READ_CACHE)
            else mViewModel.f1(getAllPostListMap(page, postType = type, tagId = tagId))
        }
    }

    private fun showPosts(list: List<PostBean.Record>) {
        // Runs for every result so the refresh spinner stops after 200 ms, and turns refresh back
        // on after onLoadMoreRequested turned it off.
        discoverPostRefresh.finishRefresh(200)
        discoverPostRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty first page clears the old items before the empty view is set. An empty
            // later page keeps the items already loaded.
            if (page == 1) {
                skeleton.hide()
                adapter.replaceData(mutableListOf())
            }
            adapter.setEmptyView(emptyView)
        } else {
            if (page == 1) {
                adapter.setNewData(list)
                // Turns off load-more when the first page does not fill the screen, so a short
                // list does not start paging on its own.
                adapter.disableLoadMoreIfNotFullPage()
                skeleton.hide()
            } else {
                adapter.addData(list)
            }
        }
        adapter.loadMoreComplete()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // Both retry views do the same thing: go back to page 1, show the skeleton again and fetch
        // without the cache flag.
        noNetworkView.findViewById<View>(R.id.noNetworkRoot).clicksThrottleFirst().subscribe {
            page = 1
            skeleton.show()
            fetchPosts()
        }
        errorView.findViewById<View>(R.id.errorRoot).clicksThrottleFirst().subscribe {
            page = 1
            skeleton.show()
            fetchPosts()
        }
        discoverPostRefresh.setOnRefreshListener(this)
        discoverPostRv.apply {
            setHasFixedSize(false)
            isFocusable = false
            val layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With gap handling off, items stay in their columns. The listener below fixes column
            // gaps by reassigning spans once scrolling stops.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            setLayoutManager(layoutManager)
            bindItemDecoration(GridSpaceItemDecoration(rootActivity.dp2px(6)))
            adapter = this@DiscoverNoteFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The array size matches the two spans. A value of 1 in either column means
                    // the list is back near its top when reassigning spans.
                    val results = IntArray(2)
                    layoutManager.findFirstCompletelyVisibleItemPositions(results)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (results[0] == 1 || results[1] == 1)) {
                        layoutManager.invalidateSpanAssignments()
                    }
                }
            })
        }
        adapter.apply {
            setOnLoadMoreListener(this@DiscoverNoteFragment, discoverPostRv)
            setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(type).detailPath)
                    .withString("postId", (data[position] as PostBean.Record).postId).navigation()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_discover_post

    override fun initLazy() {
        // Runs the first load, with the cache flag set.
        skeleton.show()
        fetchPosts(true)
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMoreRequested() {
        // Refresh stays off while a page is loading so that refresh and load-more cannot change
        // page at the same time.
        discoverPostRefresh.setEnableRefresh(false)
        if (hasMore) {
            page++
            fetchPosts()
        } else {
            adapter.loadMoreEnd()
            discoverPostRefresh.setEnableRefresh(true)
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // hasMore is left as it is. The next response sets it again.
        page = 1
        fetchPosts()
    }

    override fun startObserve() {
        mViewModel.a1().observe(this, Observer {
            // For example, page 2 with pages 3 gives true and page 3 with pages 3 gives false, so
            // the next load-more request calls loadMoreEnd.
            hasMore = page < it.pages
            showPosts(it.records)
        })
        mViewModel.b1().observe(this, Observer {
            discoverPostRefresh.finishRefresh(200)
            discoverPostRefresh.setEnableRefresh(true)
            skeleton.hide()
            // hasMore still holds the last successful response, so true on a later page means items
            // are already shown and the failure counts as a load-more failure; its page is stepped
            // back so a retry asks for it again. A failed first page (a refresh or retry) shows the
            // no-network or error view.
            if (hasMore && page > 1) {
                page--
                adapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapter.setEmptyView(noNetworkView)
                } else {
                    adapter.setEmptyView(errorView)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FragmentFactory {
        private const val KEY_TYPE = "DiscoverDynamicFragment_Type"
        private const val KEY_TAG_ID = "DiscoverDynamicFragment_TagId"
        private const val KEY_KIND = "DiscoverDynamicFragment_Kind"
        /**
         * kind defaults to 0, which is the tag-filtered request in fetchPosts.
         */
        fun newInstance(postType: String,tagId: String,kind: Int = 0) = DiscoverNoteFragment().apply {
                arguments = bundleOf(
                    KEY_TYPE to postType,
                    KEY_TAG_ID to tagId,
                    KEY_KIND to kind
                )
            }
    }

}
