/*
 * Lists the user's praise records from MineViewModel as a paged list with a skeleton placeholder,
 * pull-to-refresh and a load-more footer. Each request is loadPraiseList(page). Results arrive on
 * praisePage or praiseMsg and go to onPageLoaded or onLoadError. The page and hasMore fields drive
 * paging: refresh and retry reset page to 1, and a successful load advances it only while more
 * pages remain. Tapping an item opens a comment, reply or post detail screen, chosen from the
 * liked target's type.
 */
package com.zalreren.information.mine.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PageBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityMinePraiseBinding
import com.zalreren.information.mine.entity.MinePraiseBean
import com.zalreren.information.mine.ui.adapter.MinePraiseAdapter
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

@Route(path = "/information/praise")
class MinePraiseActivity : BaseActivity<ActivityMinePraiseBinding, MineViewModel>(),
    OnRefreshListener, OnLoadMoreListener {


    private val adapter by lazy { MinePraiseAdapter() }
    /**
     * Because the builder ends with show(), the first access both creates the placeholder over
     * recyclerView and displays it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.recyclerView)
            .adapter(adapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    /**
     * This is the 1-based page to request next. After a successful load it already points past the
     * loaded page.
     */
    private var page = 1

    /**
     * This stays false until a page arrives, so an early load-more ends the list instead of
     * sending a request.
     */
    private var hasMore = false

    /** 初始化数据 */
    override fun initData() {
        skeleton.show()
        mViewModel.loadPraiseList(page)
    }

    /** 初始化 */
    @SuppressLint("CheckResult")
    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recyclerView.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration(6f, 6f)
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                val op = MessageTypeOp.typeOf(adapter.data[position].upvoteTargetType)
                // Comments and replies open their own detail screens with the target id as
                // articleCommentId. Any other type is treated as a post type and opened through
                // PublishOp with postId.
                when (op) {
                    MessageTypeOp.COMMENT -> {
                        ARouter.getInstance().build("/discover/commentDetail")
                            .withString("articleCommentId", adapter.data[position].upvoteTargetId)
                            .navigation()
                    }
                    MessageTypeOp.REPLY ->{
                        ARouter.getInstance().build("/discover/replyDetail")
                            .withString("articleCommentId", adapter.data[position].upvoteTargetId)
                            .withString("replyType", MessageTypeOp.REPLY.typeId)
                            .withString("replyID",null)
                            .navigation()
                    }
                    else -> {
                        ARouter.getInstance()
                            .build(PublishOp.typeOf(adapter.data[position].upvoteTargetType).detailPath)
                            .withString("postId", adapter.data[position].upvoteTargetId)
                            .navigation()
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry follows the full-page error view, so loading restarts at page 1 under the
                // skeleton.
                page = 1
                skeleton.show()
                mViewModel.loadPraiseList(page)
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.loadPraiseList(page)
    }

    override fun onLoadMore() {
        // Refresh is off while a later page loads, so it cannot reset page in the middle of a
        // request. showItems and onLoadError re-enable it.
        binding.refreshLayout.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.loadPraiseList(page)
        } else {
            adapter.loadMoreEnd()
            binding.refreshLayout.setEnableRefresh(true)
        }
    }


    override fun startObserve() {
        mViewModel.praisePage.observe(this) {
            onPageLoaded(it)
        }

        mViewModel.praiseMsg.observe(this) {
            onLoadError(it)
        }
    }


    /**
     * 加载成功
     */
    private fun onPageLoaded(bean: PageBean<MinePraiseBean>) {
        // This uses page before showItems increments it. With page 2 of 2 pages the result is
        // false, so page stays 2 and the next load-more just ends the list.
        hasMore = page < bean.pages
        showItems(bean.records)
    }

    private fun showItems(list: MutableList<MinePraiseBean>) {
        // The refresh animation stops after a 200 ms delay, and refresh is re-enabled for every
        // result, empty or not.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            adapter.setNoDataView()
        } else {
            if (page == 1) {
                // Page 1 replaces the data, dropping items from before a refresh; later pages are
                // appended.
                adapter.setList(list)
                skeleton.hide()
            } else {
                adapter.addData(list)
            }
        }

        if (hasMore) page++
        adapter.loadMoreComplete()
    }

    /**
     * 加载失败
     */
    private fun onLoadError(s: String) {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.setEnableRefresh(true)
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

    override fun providerVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }


}
