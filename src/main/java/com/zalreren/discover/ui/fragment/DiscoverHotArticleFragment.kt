/*
 * Shows a paged list of hot article posts in a RecyclerView, with a skeleton placeholder while the
 * first page loads. request sends the current page to CommonViewModel.getPostList, and the replies
 * arrive through postFeedPage and postFeedError, which startObserve watches. A successful reply
 * sets hasNext, and setPostData then replaces the list on page 1, appends on later pages and
 * advances page. onLoadMore asks for another page only while hasNext is true. LiveEventBus events
 * keep the shown rows in step with likes, deletions and login changes made on other screens.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getPostList
import com.zalreren.discover.R
import com.zalreren.discover.databinding.FragmentHotBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getHotPostListMap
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
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast

class DiscoverHotArticleFragment : BaseFragment<FragmentHotBinding, CommonViewModel>(), OnLoadMoreListener {
    private val adapterHot by lazy { CommonPostAdapter() }
    /**
     * Built on first access, and building it already calls show(). It reads binding, so it must
     * not be touched before the view exists. It wraps the same RecyclerView and adapterHot that
     * initRv sets up.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.discoverHotRv)
            .adapter(adapterHot)
            .duration(2000)
            .load(R.layout.item_art_skeleton)
            .color(R.color.skeleton_bg).show()
    }
    /**
     * Set only by a successful reply. It stays false until the first page arrives, so a failure
     * before then falls through to the full-list error view.
     */
    private var hasNext = false
    /**
     * The 1-based page that request sends, which is the page to fetch next. Retry, login and
     * logout reset it to 1.
     */
    private var page = 1

    private fun dataEvent() {
        // Matches on postId alone and updates the like state of each matching row in place, by its
        // index.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                if (it == null || adapterHot.data.isEmpty()) return@observe
                adapterHot.data.forEachIndexed { index, postDetailBean ->
                    if (it.targetId == postDetailBean.postId) {
                        adapterHot.updateLikeStatus(index, it.likeStatus)
                    }
                }
            }
        // A deletion must match both postId and postType. Each matching row is removed and a toast
        // is shown for it.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                if (it == null) return@observe
                // 遍历副本，避免删除时修改正在遍历的列表
                adapterHot.data.toList().forEach { bean ->
                    if (it.postId == bean.postId && it.postType == bean.postType) {
                        adapterHot.remove(bean)
                        toast("删除成功")
                    }
                }
            }

        // Logging out or in reloads from page 1. With page at 1, setPostData replaces the whole
        // list instead of appending to it.
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            page = 1
            request()
        }

        LiveEventBus.get("login", String::class.java).observe(this) {
            page = 1
            request()
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.discoverHotRv.linearLayoutVertical()
            .bindAdapter(adapterHot)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.ARTICLE.detailPath)
                    .withString("postId", adapterHot.data[position].postId).navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Starts again from the first page with the skeleton shown, so a successful reply
                // takes the page-1 path that hides it.
                page = 1
                skeleton.show()
                request()
            }
    }

    /**
     * An empty list on any page shows the no-data view. The skeleton is hidden only when page is
     * 1.
     */
    private fun setPostData(list: List<PostDetailBean>) {
        if (list.isEmpty()) {
            // 无数据，第一页时隐藏骨架屏，并显示无数据
            if (page == 1) {
                skeleton.hide()
            }
            adapterHot.setNoDataView()
        } else {
            // 有数据
            if (page == 1) {
                // 第一页，刷新界面，隐藏骨架屏
                adapterHot.setList(list)
                skeleton.hide()
            } else {
                // 加载更多，追加数据
                adapterHot.addData(list)
            }
        }
        // hasNext was worked out from the page just fetched, so page moves on only when the server
        // reports more pages. On the last page it stays put, and onLoadMore then ends loading
        // instead of requesting.
        if (hasNext) {
            // 还有下一页时页码加一
            page++
        }
        // Runs after every successful reply so the adapter's load-more state goes back to idle and
        // can fire again.
        adapterHot.loadMoreComplete()
    }

    /**
     * Bus observers are registered here. The skeleton is shown before the first request so the
     * list has placeholders until page 1 arrives.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        request()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        if (hasNext) {
            request()
        } else {
            adapterHot.loadMoreEnd()
        }
    }

    fun request() {
        // Always asks for article posts. page is read when the call is made, so it must be set
        // before request runs.
        mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getHotPostListMap(page, postType = PublishOp.ARTICLE.publishType))
    }

    override fun startObserve() {
        mViewModel.apply {
            postFeedPage.observe(this@DiscoverHotArticleFragment) {
                // 当前页小于总页数时还有下一页
                hasNext = page < it.pages
                setPostData(it.records)
            }
            postFeedError.observe(this@DiscoverHotArticleFragment) {
                skeleton.hide()
                // While more pages remain, a failed later page counts as a failed load-more, so the
                // items already shown are kept. Otherwise (page 1) the whole list shows a
                // no-network or error view.
                if (hasNext && page > 1) {
                    // Once page 1 has loaded and more pages remain, page is already 2, so a failed
                    // load-more comes through this branch.
                    adapterHot.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterHot.setNoNetworkView()
                    } else {
                        adapterHot.setErrorView()
                    }
                }
            }
        }
    }

    override fun providerVMClass() = CommonViewModel::class.java
}
