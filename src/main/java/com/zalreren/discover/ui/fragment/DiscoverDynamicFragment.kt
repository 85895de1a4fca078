/*
 * Shows a paged list of posts and lets the user like, delete, report and share them. Depending on
 * the kind argument, posts come from the all-posts list (with or without a tag filter) or from the
 * hot list, both fetched through CommonViewModel. Each request reads the shared page field, so
 * callers set page before calling loadPosts. Results and errors come back through LiveData
 * observed in startObserve: renderPosts replaces the list for page 1 and appends it for later
 * pages. A like result is broadcast on the "refreshPostLike" event bus channel, and this fragment
 * also listens on that channel to update the matching row.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.app.changeLikeStatus
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.app.loginOperate
import com.zalreren.pethelper.app.toast
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ShareImageUtil
import com.zalreren.pethelper.util.addOnItemChildClickListener
import com.zalreren.pethelper.util.addOnItemClickListener
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.linearLayoutVertical
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ethanhua.skeleton.Skeleton
import com.hitomi.tilibrary.transfer.Transferee
import kotlinx.android.synthetic.main.fragment_discover_post.*

/**
 * 发现动态列表
 */
class DiscoverDynamicFragment : BaseFragment<CommonViewModel>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        private const val ARG_POST_TYPE = "DiscoverDynamicFragment_Type"
        private const val ARG_TAG_ID = "DiscoverDynamicFragment_TagId"
        private const val ARG_KIND = "DiscoverDynamicFragment_Kind"

        /**
         * kind defaults to 0, which loadPosts treats as the all-posts list filtered by tagId.
         */
        fun newInstance(postType: String, tagId: String, kind: Int = 0): DiscoverDynamicFragment {
            return DiscoverDynamicFragment().apply {
                arguments = bundleOf(
                    ARG_POST_TYPE to postType,
                    ARG_TAG_ID to tagId,
                    ARG_KIND to kind
                )
            }
        }
    }

    // page is 1-based and is the page the last request asked for. onLoadMoreRequested adds one, a
    // refresh or a retry resets it to 1, and a failed later page steps it back.
    private var page = 1
    // Set from each result as page < pages: page 2 of 3 gives true and page 3 of 3 gives false.
    // Because it starts false, a load-more request before the first result only ends loading.
    private var hasMore = false
    // Being lazy, the skeleton is built and shown the first time it is used, in initLazy. It is
    // hidden when page-1 data, an empty page 1 or an error arrives.
    private val skeletonScreen by lazy {
        Skeleton.bind(discoverPostRv)
            .adapter(adapter)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private val postType: String by lazy {
        arguments?.getString(ARG_POST_TYPE, "0") ?: "0"
    }
    private val tagId: String by lazy {
        arguments?.getString(ARG_TAG_ID, "") ?: ""
    }
    // loadPosts uses kind to pick the request: 1 means all posts without a tag, 2 means hot posts,
    // and any other value means all posts with tagId.
    private val kind: Int by lazy {
        arguments?.getInt(ARG_KIND, 0) ?: 0
    }
    private val shareHelper by lazy { Transferee.getDefault(activity) }
    private val adapter by lazy { CommonPostAdapter(mutableListOf(), isHot = false) }

    // The empty, error and no-network views are inflated against the recycler view's parent
    // without attaching them, so the adapter can host them. Their first use must come after the
    // layout exists.
    private val emptyView by lazy {
        layoutInflater.inflate(
            R.layout.view_empty,
            discoverPostRv.parent as ViewGroup,
            false
        )
    }
    private val errorView by lazy {
        layoutInflater.inflate(
            R.layout.view_error,
            discoverPostRv.parent as ViewGroup,
            false
        )
    }
    private val noNetworkView by lazy {
        layoutInflater.inflate(
            R.layout.view_no_network,
            discoverPostRv.parent as ViewGroup,
            false
        )
    }

    // These hold a snapshot of the row being liked, read when the like result arrives. Only one
    // pending like is held, so a second tap before the result overwrites it.
    private var likeTargetId = ""
    private var likeStatus = 0

    // -1 means no delete is pending. The position is recorded when delete is chosen and consumed
    // when a delete succeeds.
    private var pendingPosition = -1


    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_discover_post

    // The bus listener is registered before the first request. That first request passes the cache
    // flag, while later reloads do not.
    override fun initLazy() {
        observeLikeRefresh()
        skeletonScreen.show()
        loadPosts(readCache = true)
    }

    override fun initView() {
        initRv()
    }

    override fun startObserve() {
        mViewModel.run {
            postListData.observe(this@DiscoverDynamicFragment, Observer {
                // hasMore is computed from the page that was just requested, before renderPosts
                // reads page again.
                hasMore = page < it.pages
                renderPosts(it.records)
            })
            postListErrData.observe(this@DiscoverDynamicFragment, Observer {
                discoverPostRefresh.finishRefresh(200)
                discoverPostRefresh.setEnableRefresh(true)
                skeletonScreen.hide()
                // While more pages are expected, a failed later page is shown as a load-more
                // failure in the footer, the loaded items stay and page steps back so a retry asks
                // for it again. Otherwise (page 1) the list is replaced by the no-network view or
                // the generic error view, depending on the error.
                if (hasMore && page > 1) {
                    page -= 1
                    adapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapter.emptyView = noNetworkView
                    } else {
                        adapter.emptyView = errorView
                    }
                }
            })
            // The new status is derived with changeLikeStatus from the status saved before the
            // request. The row itself changes only through the bus event, which observeLikeRefresh
            // receives like any other subscriber.
            likePostData.observe(this@DiscoverDynamicFragment, Observer {
                it?.let {
                    dismissLoadingDialog()
                    LiveEventBus.get<LikeRefreshEntity>("refreshPostLike")
                        .post(LikeRefreshEntity(likeTargetId, changeLikeStatus(likeStatus)))
                }
            })
            likePostErrData.observe(this@DiscoverDynamicFragment, Observer {
                it?.let {
                    dismissLoadingDialog()
                }
            })
            deletePostData.observe(this@DiscoverDynamicFragment, Observer {
                dismissLoadingDialog()
                // A successful delete removes a row only if a position was recorded, then clears
                // it so a repeated emission removes nothing.
                if (pendingPosition != -1) {
                    adapter.remove(pendingPosition)
                    pendingPosition = -1
                    toast("删除成功")
                }
            })

            deletePostErrData.observe(this@DiscoverDynamicFragment, Observer {
                dismissLoadingDialog()
            })
        }
    }

    // Each event updates at most one row: the first whose postId equals targetId. An event for a
    // post not in this list changes nothing.
    private fun observeLikeRefresh() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, Observer {
                it ?: return@Observer
                if (adapter.data.isEmpty()) return@Observer
                adapter.data.forEachIndexed { index, recordsDTO ->
                    if (it.targetId == recordsDTO.postId) {
                        adapter.updateLikeStatus(
                            index,
                            it.likeStatus
                        )
                        return@Observer
                    }
                }
            })
    }

    // The request is built for the current page, and READ_CACHE is passed as an extra argument
    // only when readCache is true. The three kind branches differ only in the endpoint and in
    // whether tagId is sent.
    private fun loadPosts(readCache: Boolean = false) {
        when(kind){
            1 -> {
                if (readCache) {
                    mViewModel.getAllPostList(
                        getAllPostListMap(page,
                            postType = postType
                        ),
                        CommonConstants.READ_CACHE
                    )
                } else {
                    mViewModel.getAllPostList(
                        getAllPostListMap(page,
                            postType = postType
                        )
                    )
                }
            }
            2 -> {
                if (readCache) {
                    mViewModel.getHotPostList(
                        getHotPostListMap(page,
                            postType = postType),
                        CommonConstants.READ_CACHE
                    )
                } else {
                    mViewModel.getHotPostList(
                        getHotPostListMap(page,
                            postType = postType)
                    )
                }
            }
            else -> {
                if (readCache) {
                    mViewModel.getAllPostList(
                        getAllPostListMap(page,
                            postType = postType
                          , tagId=tagId
                        ),
                        CommonConstants.READ_CACHE
                    )
                } else {
                    mViewModel.getAllPostList(
                        getAllPostListMap(page,
                            postType = postType
                            , tagId=tagId
                        )
                    )
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // Tapping the error or no-network view restarts from page 1 without the cache flag. Taps
        // are throttled so repeated taps send one request.
        errorView.findViewById<View>(R.id.errorRoot)
            .clicksThrottleFirst()
            .subscribe {
                page = 1
                skeletonScreen.show()
                loadPosts()
            }
        noNetworkView.findViewById<View>(R.id.noNetworkRoot)
            .clicksThrottleFirst()
            .subscribe {
                page = 1
                skeletonScreen.show()
                loadPosts()
            }
        // Pull-to-refresh calls onRefresh below.
        discoverPostRefresh.setOnRefreshListener(this)

        // An item tap opens the detail route that PublishOp gives for this fragment's postType,
        // passing the tapped post's id.
        discoverPostRv
            .linearLayoutVertical()
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postType).detailPath)
                    .withString("postId", adapter.data[position].postId)
                    .navigation()
            }
            .addOnItemChildClickListener({ _, view, position ->
                when (view.id) {
                    //点赞
                    R.id.commonPostLikeRoot -> {
                        // The target and its current status are saved before the login check, so
                        // they are ready when likePostData fires.
                        likeTargetId = adapter.data[position].postId
                        likeStatus = adapter.data[position].isLike
                        loginOperate {
                            showLoadingDialog()
                            // The loading dialog is dismissed by either likePostData or
                            // likePostErrData.
                            mViewModel.likePost(adapter.data[position].postId, adapter.data[position].postType)
                        }
                    }
                    //举报
                    R.id.commonPostReport -> {
                        DialogUtil.showCommentPop(rootActivity, view, adapter.data[position].postUserId,
                            {//删除
                                // The position is recorded as soon as delete is chosen, before the
                                // confirmation dialog. The confirm action reads the post at that
                                // same position when sending the delete.
                                pendingPosition = position
                                DialogUtil.showMessageDialog(
                                    rootActivity,
                                    "是否删除当前${PublishOp.typeOf(adapter.data[position].postType).publishName}",
                                    "删除",
                                    lifecycleOwner = this,
                                    confirmAction = {
                                        showLoadingDialog()
                                        mViewModel.deletePost(
                                            adapter.data[position].postId
                                            , adapter.data[position].postType
                                        )
                                    },
                                    cancelAction = {}
                                )
                            }, { //举报
                                // Reporting sends the post id and post type to the report route.
                                ARouter.getInstance().build("/common/report")
                                    .withString("reportTargetId", adapter.data[position].postId)
                                    .withString("reportTargetType", adapter.data[position].postType)
                                    .navigation()
                            })
                    }
                }

            })
            .setOnLoadMoreListener(this, discoverPostRv)
        //分享
        adapter.setOnShareClickListener { config, platform ->
            config.setNowThumbnailIndex(platform)
            // The share viewer is configured from the adapter's config, with the thumbnail index
            // set from the tapped platform value, then shown.
            shareHelper.apply(config).show()
        }
        adapter.setOnShareImageListener {
            // The image file is looked up from the viewer's cache. The loading dialog covers the
            // share from onStart until the completion callback runs.
            ShareImageUtil.shareImage(rootActivity, it, shareHelper.getImageFile(it), onStart = {
                showLoadingDialog()
            }) {
                dismissLoadingDialog()
            }
        }
    }

    // Each result first stops the refresh animation after 200 ms and re-enables pull-to-refresh.
    // An empty page 1 clears the list and hides the skeleton, and any empty page sets the empty
    // view. A non-empty page 1 replaces the data and turns off load-more when the rows do not fill
    // the screen. Later pages are appended.
    private fun renderPosts(list: List<PostBean.Record>) {
        discoverPostRefresh.finishRefresh(200)
        discoverPostRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeletonScreen.hide()
                adapter.replaceData(mutableListOf())
            }
            adapter.setEmptyView(emptyView)
        } else {
            if (page == 1) {
                adapter.setNewData(list)
                adapter.disableLoadMoreIfNotFullPage()
                skeletonScreen.hide()
            } else {
                adapter.addData(list)
            }
        }
        // The load-more footer is reset after every result, so the next scroll to the end can
        // request again.
        adapter.loadMoreComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The share viewer is released with the fragment.
        shareHelper.destroy()
    }

    override fun onLoadMoreRequested() {
        // Pull-to-refresh is switched off while a load-more request is pending, and switched back
        // on when its result or error arrives.
        discoverPostRefresh.setEnableRefresh(false)
        // With more pages, the next page is requested. Otherwise the footer shows the end state
        // and refresh is re-enabled at once, since no result will arrive to do it.
        if (hasMore) {
            page += 1
            loadPosts()
        } else {
            adapter.loadMoreEnd()
            discoverPostRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh restarts at page 1 without the cache flag. hasMore is recomputed when the
        // result arrives.
        page = 1
        loadPosts()
    }
}
