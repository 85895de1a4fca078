/*
 * Shows the wiki tab as a two-column staggered list of posts, with a skeleton placeholder,
 * pull-to-refresh and load-more paging. The first load, refresh and retry call requestWiki with
 * BannerOp.WIKI, while login or logout events and load-more call getHomeWikiPost. Responses come
 * back through wikiLiveData or postFeedPage, and failures come back through postFeedError. Both
 * success observers set hasNext and then pass the records to setPostData, which replaces or
 * appends items and moves page forward. Every path reads and writes the shared page and hasNext
 * fields, so the page being requested is always the value page holds when the call is made.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.getHomeWikiPost
import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.databinding.FragmentHomeCommonOptionBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.HomeWikiViewModel
import com.zalreren.home.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * Wiki Tab
 *
 */
class HomeWikiFragment : BaseFragment<FragmentHomeCommonOptionBinding, HomeWikiViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        private const val INSERT_TYPE = "HomeWikiFragment_InsertType"
        private const val INSERT_POSITION = "HomeWikiFragment_Position"

        /**
         * Puts the tab name, type and position into the arguments bundle; of these, only tabName
         * is read back here.
         */
        fun newInstance(tab: String, type: Int, position: Int): HomeWikiFragment {
            val fragment = HomeWikiFragment()
            fragment.arguments = bundleOf(
                "tabName" to tab,
                INSERT_TYPE to type,
                INSERT_POSITION to position
            )
            return fragment
        }
    }

    // List
    private val adapterPost: StaggerAdapter by lazy { StaggerAdapter() }
    /**
     * A 1-based page number that is sent with the next request. Refresh, retry and login or logout
     * set it back to 1, and setPostData increments it only when hasNext is true.
     */
    private var page: Int = 1
    /**
     * Starts as false, so a load-more that fires before any response arrives just ends the list.
     */
    private var hasNext = false


    // Skeleton
    private val skeleton: SkeletonScreen by lazy {
        // Lazy, so the first access binds the skeleton over the refresh layout and shows it at
        // once; later show() calls display it again.
        Skeleton.bind(binding.commonRefresh)
            .load(R.layout.skeleton_stagger)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * tab name
     */
    private val tab: String by lazy { arguments?.getString("tabName", "") ?: "" }

    /**
     * Passes the tab name as an extra parameter to the base fragment.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("tabName" to tab)
    }

    override fun initLazy() {
        dataEvent()
        // Load the data
        skeleton.show()
        mViewModel.requestWiki(BannerOp.WIKI, getListMap(page, pairs = *arrayOf("filterTweet" to "1")))
    }

    override fun initView() {
        initRv()
    }

    //Event
    private fun dataEvent() {

        /**
         * upvote refresh
         */
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this, Observer {
            // A null event is ignored.
            if (it == null) return@Observer

            // Compares postId against the event's targetId and updates the upvote state of every
            // matching item, not only the first one.
            adapterPost.data.forEachIndexed { index, postDetailBean ->
                if (it.targetId == postDetailBean.postId) {
                    adapterPost.updateUpvote(index, it.likeStatus)
                }
            }
        })

        LiveEventBus.get("unLogin", String::class.java).observe(this, Observer {
            // Resetting page to 1 makes setPostData replace the whole list with the response;
            // unlike refresh, no skeleton is shown here.
            page = 1
            mViewModel.getHomeWikiPost(getListMap(page, pairs = *arrayOf("filterTweet" to "1")))
        })

        /**
         * 處理登錄后後狀態刷新
         *
         */
        LiveEventBus.get("login", String::class.java).observe(this, Observer {
            page = 1
            mViewModel.getHomeWikiPost(getListMap(page, pairs = *arrayOf("filterTweet" to "1")))
        })
    }

    @SuppressLint("CheckResult")
    private fun initRv(){

        binding.commonRefresh.setOnRefreshListener(this)

        // Two columns with 6 dp spacing between items. A tap reads the post type to pick the
        // detail route and passes postId along.
        binding.commonList.staggeredGridLayoutManager(2)
            .bindItemDecoration(
                GridSpaceItemDecoration(6.dp2pxToInt)
            ).bindAdapter(adapterPost)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->

            ARouter.getInstance().build(
                PublishOp.typeOf(adapterPost.data[position].postType).detailPath
            )
                .withString("postId", adapterPost.data[position].postId)
                .navigation()

        }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1 and shows the skeleton again, the same as the first
                // load.
                page = 1
                skeleton.show()
                mViewModel.requestWiki(
                    BannerOp.WIKI,
                    getListMap(page, pairs = *arrayOf("filterTweet" to "1"))
                )
            }

    }

    override fun getFlag(): String {
        return  "1"
    }

    /**
     * 公共的处理posts
     */
    private fun setPostData(list: List<PostDetailBean>) {

        // Ends any running pull-to-refresh after 200 ms and turns refresh back on, because
        // onLoadMore turned it off.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)

        // An empty response on page 1 also hides the skeleton; an empty response on any page sets
        // the no-data view.
        if (list.isEmpty()){
            if (page == 1){
                skeleton.hide()
            }
            adapterPost.setNoDataView()
        } else {
            if (page == 1) {
                adapterPost.setList(list)
                skeleton.hide()
            } else {
                adapterPost.addData(list)
            }
        }
        // Example: on page 1 with 3 pages in total, hasNext is 1<3, so page becomes 2. When page 3
        // arrives, hasNext is 3<3, which is false, so page stays at 3.
        if (hasNext) {
            page += 1
        }
        adapterPost.loadMoreComplete()
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.requestWiki(BannerOp.WIKI, getListMap(page, pairs = *arrayOf("filterTweet" to "1")))
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Pull-to-refresh is switched off while the next page loads, and switched back on when the
        // response or failure arrives.
        binding.commonRefresh.setEnableRefresh(false)
        // Requests page, which setPostData has already moved to the next unread page.
        if (hasNext) {
            mViewModel.getHomeWikiPost(getListMap(page, pairs = *arrayOf("filterTweet" to "1")))
        } else {
            // With no more pages, the list shows its end state and refresh is turned on again
            // right away.
            adapterPost.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * 置顶
     */
    fun scrollToTop() {
        // Jumps to the first item without animation.
        binding.commonList.scrollToPosition(0)
    }

    override fun providerVMClass(): Class<HomeWikiViewModel>  = HomeWikiViewModel::class.java

    override fun startObserve() {

        mViewModel.wikiLiveData.observe( this ,  Observer { entity ->
            hasNext = page < entity.postEntity.pages
            setPostData(entity.postEntity.records)
        })

        mViewModel.postFeedPage.observe( this ,  Observer { list ->
            hasNext = page < list.pages
            setPostData(list.records)
        })

        mViewModel.postFeedError.observe( this ,  Observer { message ->
            skeleton.hide()
            // Clears the skeleton and the refresh spinner on any failure, whichever request caused
            // it.
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // hasNext comes from the last successful response. When it is true and a later page
            // was requested, a failure is treated as a failed load-more. Otherwise the whole list
            // shows a network or error view.
            if (hasNext && page > 1) {
                adapterPost.loadMoreFail()
            } else {
                if (isNoNetwork(message)) {
                    adapterPost.setNoNetworkView()
                } else {
                    adapterPost.setErrorView()
                }
            }
        })
    }

}
