/*
 * Shows a paged list of posts for one group, filtered by group id, tag and classification tag,
 * with the sort order chosen by the page type. initLazy registers the post event observers, shows
 * the skeleton and requests the current page. Results come back through the GroupViewModel
 * LiveData observed in startObserve, and setPostData fills the adapter. The shared page and
 * hasNext fields drive paging: refresh, retry and the refreshCurrentPage event reset page to 1,
 * while each successful response advances it only when more pages remain.
 */
package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.getPostListByCondition
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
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
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.getPostListByConditionMap

/**
 * 小组详情内部帖子列表
 */
class GroupDetailFragment : BaseFragment<FragmentCommonListBinding, GroupViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener{
    /**
     * 创建页面实例并传入参数
     */
    companion object {
        /**
         * Bundle keys that newInstance writes and the lazy argument getters below read back.
         */
        private const val TYPE = "GroupDetailFragment_Type"
        private const val GROUP_ID = "GroupDetailFragment_GroupId"
        private const val TAG_ID = "GroupDetailFragment_TagId"
        private const val CLASSIFICATION_TAG_ID = "GroupDetailFragment_classificationTagId"

        /**
         * Only groupId is required; a type of 0 and empty tag ids are the defaults when the caller
         * omits them.
         */
        fun newInstance(
            type: Int = 0,
            groupId: String,
            classificationTagId: String = "",
            tagId: String = ""
        ): GroupDetailFragment {
            val arg = bundleOf(
                TYPE to type,
                GROUP_ID to groupId,
                CLASSIFICATION_TAG_ID to classificationTagId,
                TAG_ID to tagId
            )
            val fragment = GroupDetailFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * 是否还有下一页
     */
    private var hasNext = false

    /**
     * Each argument is read once, on first access; if the arguments bundle is missing, the value
     * falls back to 0 or an empty string.
     */
    private val type: Int by lazy {
        arguments?.getInt(TYPE, 0) ?: 0
    }

    private val groupId: String by lazy {
        arguments?.getString(GROUP_ID, "") ?: ""
    }

    private val tagId: String by lazy {
        arguments?.getString(TAG_ID, "") ?: ""
    }

    private val classificationTagId: String by lazy {
        arguments?.getString(CLASSIFICATION_TAG_ID, "") ?: ""
    }

    /**
     * 全局持有参数-适配器
     */
    private val adapterCommon: CommonPostAdapter by lazy {
        CommonPostAdapter()
    }

    /**
     * 全局持有参数-页码
     */
    private var page = 1

    /**
     * 全局持有参数-骨架屏
     */
    private val skeleton: SkeletonScreen by lazy {
        // The first access creates the skeleton over commonRv and shows it at once, so it must not
        // be touched before the view binding exists.
        Skeleton.bind(binding.commonRv)
            .adapter(adapterCommon)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 监听帖子变更事件
     */
    private fun dataEvent() {
        // 监听帖子点赞刷新
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) { bean ->
            bean?.let { like ->
                adapterCommon.data.forEachIndexed { index, postDetailBean ->
                    if (like.targetId == postDetailBean.postId) {
                        // Every row whose postId matches is updated, not only the first one found.
                        adapterCommon.updateLikeStatus(index, like.likeStatus)
                    }
                }
            }
        }

        // 监听删除帖子刷新
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) { bean ->
            bean?.let { del ->
                // 遍历副本，避免删除时修改正在遍历的列表
                adapterCommon.data.toList().forEach { postDetailBean ->
                    if (del.postId == postDetailBean.postId && del.postType == postDetailBean.postType) {
                        // A post is removed only when both its postId and its postType match the
                        // event, and the toast is shown once per removed row.
                        adapterCommon.remove(postDetailBean)
                        toast("删除成功")
                    }
                }
            }
        }
    }

    /**
     * 请求帖子列表
     */
    private fun request() {
        // Sends the current page and the filters; sortType is "1" only for type 2, so types 0 and
        // 1 both send "0".
        mViewModel.getPostListByCondition(
            getPostListByConditionMap(
                page = page,
                postGroupId = groupId,
                sortType = if (type == 2) "1" else "0",
                postTagId = tagId,
                classificationTagId = classificationTagId
            )
        )
    }

    /**
     * 设置帖子数据
     */
    private fun setPostData(dataState: MutableList<PostDetailBean>) {
        // Ends any running pull-to-refresh animation after 200 ms, whichever branch below runs.
        binding.commonRefresh.finishRefresh(200)
        when {
            // An empty result shows the no-data view; the skeleton is hidden here only on page 1,
            // since it is only shown for first-page loads.
            dataState.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                adapterCommon.setNoDataView()
            }
            // A first-page result replaces the whole list, so a refresh discards the previously
            // loaded pages.
            page == 1 -> {
                adapterCommon.setList(dataState)
                skeleton.hide()
            }
            else -> adapterCommon.addData(dataState)
        }
        // hasNext is computed in startObserve before this call. For example, with page 1 of 3,
        // hasNext is true and page becomes 2; with page 3 of 3, page stays 3.
        if (hasNext){
            page++
        }
        adapterCommon.loadMoreComplete()
    }

    /**
     * The observers are registered before the first request, and the skeleton is shown before it,
     * so the placeholder covers the first load.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        request()
    }

    /**
     * 初始化页面
     */
    override fun initView() {

        // 收到刷新当前页事件时重新加载第一页
        LiveEventBus.get("refreshCurrentPage", String::class.java).observe(this) {
            // Reloads from page 1 without showing the skeleton, so the current list stays visible
            // until setList replaces it.
            page = 1
            request()
        }
        initRv()
    }

    /**
     * 初始化帖子列表
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // Tapping a row opens the detail route for that row's post type and passes its postId.
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterCommon)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                        .build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                        .withString("postId", adapterCommon.data[position].postId)
                .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from the first page and shows the skeleton again, matching the
                // initial load.
                page = 1
                skeleton.show()
                request()
            }
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore() {
        // No request is sent when the last response reported no further pages; the adapter is
        // marked as fully loaded instead.
        if (hasNext) {
            request()
        } else {
            adapterCommon.loadMoreEnd()
        }
        // 因为 下拉刷新 和 上啦加载更多 用的同一个接口
        // 当上拉加载更多点击后
        // 需要将 下拉刷新 的锁给关闭
        binding.commonRefresh.setEnableRefresh(true)
    }

    /**
     * 开始下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes setPostData take its page-1 branch and replace the list.
        page = 1
        request()
    }

    /**
     * 观察数据回调
     */
    override fun startObserve() {
        // hasNext compares the page just requested with the total page count before setPostData
        // can advance page.
        mViewModel.postFeedPage.observe(this) { bean ->
            hasNext = page < bean.pages
            setPostData(bean.records)
            if (type == 2){
                // Only type 2 publishes the group's total post count, as a Long, on the
                // groupPosterCount event.
                LiveEventBus.get<Long>("groupPosterCount").post(bean.total.toLong())
            }
        }
        // Errors stop the refresh animation and hide the skeleton before one of the views below is
        // chosen.
        mViewModel.postFeedError.observe(this) { error ->
            binding.commonRefresh.finishRefresh(200)
            skeleton.hide()
            // If more pages were expected and a later page failed, the failure is treated as a
            // load-more failure and the loaded list is kept. Otherwise (page 1) the list is
            // replaced by a no-network or error view.
            if (hasNext && page > 1) adapterCommon.loadMoreFail() else {
                // The helper inspects the error to decide between the no-network view and the
                // generic error view.
                if (isNoNetwork(error)){
                    adapterCommon.setNoNetworkView()
                }else{
                    adapterCommon.setErrorView()
                }
            }
        }
    }

    /**
     * 注入 viewModel
     */
    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java
}
