/*
 * Lists hot question posts page by page in a RecyclerView and shows a skeleton placeholder until
 * the first page is in. request asks CommonViewModel.getPostList for the current page, and
 * startObserve takes the result from postFeedPage or postFeedError. On success, hasNext is
 * recomputed and setPostData either replaces the list (page 1) or appends to it, then steps page
 * forward. onLoadMore requests another page only while hasNext is true. LiveEventBus events update
 * likes, remove deleted posts and reload after login or logout.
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

class DiscoverHotQuestionFragment : BaseFragment<FragmentHotBinding, CommonViewModel>(), OnLoadMoreListener {
    private val adapterHot by lazy { CommonPostAdapter() }
    /**
     * Uses item_dynamic_skeleton as its placeholder row. Creating it calls show() and needs
     * binding, so its first use must come after the view is created. It shares the RecyclerView
     * and adapterHot with initRv.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.discoverHotRv)
            .adapter(adapterHot)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg).show()
    }
    /**
     * Only a successful reply changes this. While it is still false, any error shows the
     * no-network or error view for the whole list.
     */
    private var hasNext = false
    /**
     * The page that the next request fetches, counted from 1. Retry and the login or logout events
     * set it back to 1.
     */
    private var page = 1

    private fun dataEvent() {
        // Compares targetId with postId only, and updates the like status by position for each row
        // that matches.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                if (it == null || adapterHot.data.isEmpty()) return@observe
                adapterHot.data.forEachIndexed { index, postDetailBean ->
                    if (it.targetId == postDetailBean.postId){
                        adapterHot.updateLikeStatus(index, it.likeStatus)
                    }
                }
            }
        // Rows are removed only when both postId and postType match, with one toast for each
        // removal.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                if (it == null) return@observe
                // 遍历副本，避免删除时修改正在遍历的列表
                adapterHot.data.toList().forEach { bean ->
                    if (it.postId == bean.postId && it.postType == bean.postType){
                        adapterHot.remove(bean)
                        toast("删除成功")
                    }
                }
            }

        // Both login events restart at page 1, so the reply goes through setList and replaces the
        // old rows.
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
                ARouter.getInstance().build(PublishOp.QUESTION.detailPath)
                    .withString("postId", adapterHot.data[position].postId).navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Shows the skeleton again and reloads page 1. On success, setPostData hides the
                // skeleton on that path.
                page = 1
                skeleton.show()
                request()
            }
    }

    /**
     * No rows shows the no-data view whatever the page. The skeleton is hidden only for page 1.
     */
    private fun setPostData(list: List<PostDetailBean>){
        if (list.isEmpty()){
            // 无数据，第一页时隐藏骨架屏，并显示无数据
            if (page == 1){
                skeleton.hide()
            }
            adapterHot.setNoDataView()
        }else{
            // 有数据
            if (page == 1){
                // 第一页，刷新界面，隐藏骨架屏
                adapterHot.setList(list)
                skeleton.hide()
            }else{
                // 加载更多，追加数据
                adapterHot.addData(list)
            }
        }
        // Runs after hasNext is set from this reply, so page advances only while the server
        // reports more pages. On the final page it stays put, and onLoadMore then calls
        // loadMoreEnd.
        if (hasNext){
            // 还有下一页时页码加一
            page++
        }
        // Clears the loading state after each successful reply so scrolling can trigger the next
        // load-more.
        adapterHot.loadMoreComplete()
    }

    /**
     * Registers the bus observers first, then shows the skeleton before requesting so placeholders
     * cover the wait for page 1.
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
        if (hasNext){
            request()
        }else{
            adapterHot.loadMoreEnd()
        }
    }

    fun request(){
        // Fixed to question posts. It uses whatever page holds at call time.
        mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getHotPostListMap(page, postType = PublishOp.QUESTION.publishType))
    }

    override fun startObserve() {
        mViewModel.apply {
            postFeedPage.observe(this@DiscoverHotQuestionFragment){
                // 当前页小于总页数时还有下一页
                hasNext = page < it.pages
                setPostData(it.records)
            }
            postFeedError.observe(this@DiscoverHotQuestionFragment){
                skeleton.hide()
                // If further pages exist and a later page failed, the error is reported as a
                // failed load-more and the current items remain. Otherwise (page 1) the list is
                // replaced by a no-network or error view.
                if (hasNext && page > 1){
                    // After a successful first page with more to come, page has moved to 2, so an
                    // error on scroll reaches this branch.
                    adapterHot.loadMoreFail()
                }else{
                    if (isNoNetwork(it)){
                        adapterHot.setNoNetworkView()
                    }else{
                        adapterHot.setErrorView()
                    }
                }
            }
        }
    }

    override fun providerVMClass() = CommonViewModel::class.java
}
