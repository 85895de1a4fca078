/*
 * Shows the user's collected posts as a paged list with a skeleton placeholder, pull-to-refresh
 * and a load-more footer. Each request is MineViewModel.loadCollectList(page). Results arrive on
 * collectPage or collectError and are handled by onPageLoaded or onLoadError. The page and hasMore
 * fields are shared by all paths: refresh and retry reset page to 1, and a successful load
 * advances it only while more pages remain. Like and delete events from LiveEventBus update items
 * that are already shown.
 */
package com.zalreren.information.mine.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityMineCollectBinding
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

@Route(path = "/information/collect")
class MineCollectActivity : BaseActivity<ActivityMineCollectBinding, MineViewModel>(),
    OnRefreshListener, OnLoadMoreListener {


    private val adapter by lazy { CommonPostAdapter() }
    /**
     * Because the builder ends with show(), the first access both creates the placeholder over
     * mineCollectRv and displays it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineCollectRv)
            .adapter(adapter)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    /**
     * This is the 1-based page to request next. After a successful load it already points at the
     * following page, so onLoadMore sends it unchanged.
     */
    private var page = 1

    private var hasMore = false


    override fun initData() {
        skeleton.show()
        mViewModel.loadCollectList(page)
    }

    override fun initView() {
        observeRefreshEvents()
        initRecyclerView()
    }


    private fun observeRefreshEvents() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) { onLikeRefresh(it) }
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) { onDelRefresh(it) }
    }

    /**
     * Every item whose postId equals targetId is updated by its index, so duplicate entries all
     * change.
     */
    private fun onLikeRefresh(entity: LikeRefreshEntity?) {
        entity ?: return
        adapter.data.forEachIndexed { index, item ->
            if (entity.targetId == item.postId) {
                adapter.updateLikeStatus(index, entity.likeStatus)
            }
        }
    }

    private fun onDelRefresh(entity: DelRefreshEntity?) {
        entity ?: return
        // iterate over a copy, the adapter removes from its own data list
        adapter.data.toList().forEach {
            // Only items that match both postId and postType are removed, and each removal shows
            // its own toast.
            if (entity.postId == it.postId && entity.postType == it.postType) {
                adapter.remove(it)
                "删除成功".toast()
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        binding.mineCollectRefresh.setOnRefreshListener(this)
        binding.mineCollectRv.linearLayoutVertical()
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapter.data[position].postType).detailPath)
                    .withString("postId", adapter.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry follows the full-page error view, so loading restarts at page 1 under the
                // skeleton.
                page = 1
                skeleton.show()
                mViewModel.loadCollectList(page)
            }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.loadCollectList(page)
    }

    override fun onLoadMore() {
        // Refresh is off while a later page loads, so it cannot reset page in the middle of a
        // request. The result handlers turn it back on.
        binding.mineCollectRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.loadCollectList(page)
        } else {
            // No request is sent here, so refresh is re-enabled directly after the footer is
            // marked as ended.
            adapter.loadMoreEnd()
            binding.mineCollectRefresh.setEnableRefresh(true)
        }
    }


    override fun startObserve() {
        mViewModel.collectPage.observe(this) {
            onPageLoaded(it)
        }

        mViewModel.collectError.observe(this) {
            onLoadError(it)
        }
    }


    /**
     * 加载成功
     */
    private fun onPageLoaded(bean: PageBean<PostDetailBean>) {
        binding.mineCollectRefresh.finishRefresh(200)
        binding.mineCollectRefresh.setEnableRefresh(true)
        // This uses page before showPosts increments it. With page 1 of 3 pages the result is true
        // and page becomes 2; with page 3 of 3 the result is false and page stays 3.
        hasMore = page < bean.pages
        showPosts(bean.records)
    }

    /**
     * 加载失败
     */
    private fun onLoadError(s: String) {
        binding.mineCollectRefresh.finishRefresh(200)
        binding.mineCollectRefresh.setEnableRefresh(true)
        skeleton.hide()
        //加载失败
        if (hasMore && page > 1) {
            adapter.loadMoreFail()
        } else {
            if (isNoNetwork(s)) {
                adapter.setNoNetworkView()
            } else {
                adapter.setErrorView()
            }
        }
    }


    private fun showPosts(list: List<PostDetailBean>) {
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            adapter.setNoDataView(EmptyHintOp.MINE_COLLECT_EMPTY.hintStr)
        } else {
            // Page 1 replaces the data, dropping items from before a refresh; later pages are
            // appended.
            if (page == 1) {
                adapter.setList(list)

                skeleton.hide()
            } else {
                adapter.addData(list)
            }
        }

        // Page advances only while more pages exist, so it always names the next page to fetch. On
        // the last page it stays put, and load-more then ends through hasMore.
        if (hasMore) page++
        adapter.loadMoreComplete()
    }


    override fun providerVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }


}
