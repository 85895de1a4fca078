/*
 * Shows a paged, pull-to-refresh list of posts of one post type, fetched either as the full list
 * filtered by tag and category or as the hot list, as chosen by the fragment arguments.
 * newInstance packs those arguments. initLazy starts listening for like events, shows a skeleton
 * placeholder and requests page 1 with the cache flag; the view model's LiveData results come back
 * through startObserve, which renders them or picks an empty, error or no-network view. pageNum
 * and hasNextPage are the shared paging state: refresh and retry reset pageNum to 1, load-more
 * increments it, and a failed later page steps it back. Like and delete taps store the target
 * post's id, like status or position in fields before the request, and the success observers read
 * them back.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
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
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import kotlinx.android.synthetic.main.fragment_discover_post.*

class DiscoverArtFragment : BaseFragment<CommonViewModel>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Page number for the current or next request, starting at 1; every requestPosts call reads
    // it, so it must be set before calling.
    private var pageNum = 1
    // Recomputed on each page result as pageNum < pages, e.g. pageNum 2 with 3 pages gives true
    // and pageNum 3 with 3 pages gives false, so the next load-more request ends loading instead
    // of fetching.
    private var hasNextPage = false
    // Set from the tapped post just before likePost; the likeSuccess observer broadcasts it with
    // the status flipped by changeLikeStatus(likeStatus).
    private var postId = ""
    private var likeStatus = 0
    // 即将删除的position
    private var deletePosition = -1

    // Created on first access, and the builder ends in show(), so the first touch already displays
    // the placeholder rows over discoverPostRv; later show/hide calls toggle it around page-1
    // loads.
    private val skeletonScreen: RecyclerViewSkeletonScreen by lazy {
        Skeleton
            .bind(discoverPostRv)
            .adapter(postAdapter)
            .duration(2000)
            .load(R.layout.item_art_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    // Falls back to "0" when arguments are missing; it also selects the detail route through
    // PublishOp.typeOf.
    private val postType: String by lazy {
        arguments?.getString(TYPE_KEY, "0") ?: "0"
    }

    private val tagId: String by lazy {
        arguments?.getString(TAG_ID_KEY, "") ?: ""
    }

    private val tagCategoryId: String by lazy {
        arguments?.getString(TAG_CATEGORY_ID_KEY, "") ?: ""
    }

    // 1 requests the full list filtered by category only, 2 requests the hot list, any other value
    // requests the full list filtered by both tag and category.
    private val kind: Int by lazy {
        arguments?.getInt(KIND_KEY, 0) ?: 0
    }

    private val postAdapter: CommonPostAdapter by lazy {
        CommonPostAdapter(arrayListOf(), isMine = false)
    }

    // This view and the two below are inflated against the RecyclerView's parent without
    // attaching, so the adapter can host them as its empty view; they require the fragment's view
    // to exist at first access.
    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.view_empty,
            discoverPostRv.parent as ViewGroup,
            false
        )
    }

    private val errorView: View by lazy {
        layoutInflater.inflate(
            R.layout.view_error,
            discoverPostRv.parent as ViewGroup,
            false
        )
    }

    private val noNetworkView: View by lazy {
        layoutInflater.inflate(
            R.layout.view_no_network,
            discoverPostRv.parent as ViewGroup,
            false
        )
    }

    companion object {
        private const val KIND_KEY = "DiscoverArtFragment_Kind"
        private const val TAG_CATEGORY_ID_KEY = "DiscoverArtFragment_TagCategoryId"
        private const val TAG_ID_KEY = "DiscoverArtFragment_TagId"
        private const val TYPE_KEY = "DiscoverArtFragment_Type"

        /**
         * Builds the fragment with all four values in its arguments bundle; the lazy fields above
         * read them back with matching defaults.
         */
        fun newInstance(
            postType: String,
            tagId: String,
            categoryId: String,
            kind: Int = 0
        ): DiscoverArtFragment {
            return DiscoverArtFragment().apply {
                arguments = bundleOf(
                    TYPE_KEY to postType,
                    TAG_ID_KEY to tagId,
                    TAG_CATEGORY_ID_KEY to categoryId,
                    KIND_KEY to kind
                )
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_discover_post

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun startObserve() {
        mViewModel.run {
            // 帖子数据
            postListData().observe(this@DiscoverArtFragment) {
                // Must run before renderPosts so that a later load-more sees whether another page
                // exists.
                hasNextPage = pageNum < it.pages
                renderPosts(it.records)
            }

            // 帖子失败
            postListError().observe(this@DiscoverArtFragment) {
                // Ends any running pull-to-refresh animation after 200 ms, whichever branch
                // follows.
                discoverPostRefresh.finishRefresh(200)
                skeletonScreen.hide()
                // While more pages are expected, a failed later page counts as a failed load-more
                // and pageNum steps back so a retry asks for it again. Otherwise (page 1) the list
                // area shows either the no-network view or the generic error view.
                if (hasNextPage && pageNum > 1) {
                    postAdapter.loadMoreFail()
                    pageNum--
                    discoverPostRefresh.setEnableRefresh(true)
                } else {
                    if (isNoNetwork(it)) {
                        postAdapter.setEmptyView(noNetworkView)
                    } else {
                        postAdapter.setEmptyView(errorView)
                    }
                }
            }

            // 点赞成功
            likeSuccess().observe(this@DiscoverArtFragment) {
                // Null results are ignored, so the loading dialog stays and no like event is
                // posted.
                if (it != null) {
                    dismissLoadingDialog()
                    // Other list screens listening on the same key update their copy of this post
                    // too, and observeLikeRefresh in this fragment receives it as well.
                    LiveEventBus.get("refreshPostLike")
                        .post(LikeRefreshEntity(postId, changeLikeStatus(likeStatus)))
                }
            }

            // 点赞失败
            likeError().observe(this@DiscoverArtFragment) {
                if (it != null) {
                    dismissLoadingDialog()
                }
            }

            // 删除成功
            deleteSuccess().observe(this@DiscoverArtFragment) {
                dismissLoadingDialog()
                // -1 means no delete was started from this list, so a success without a pending
                // position removes nothing; resetting it afterwards stops a second success from
                // removing another row.
                if (deletePosition != -1) {
                    postAdapter.remove(deletePosition)
                    deletePosition = -1
                    toast("删除成功")
                }
            }

            // 删除失败
            deleteError().observe(this@DiscoverArtFragment) {
                dismissLoadingDialog()
            }
        }
    }

    // Runs observer setup before the first request, so a like event arriving during loading is
    // already handled; page 1 asks for cached data.
    override fun initLazy() {
        observeLikeRefresh()
        skeletonScreen.show()
        requestPosts(true)
    }

    private fun observeLikeRefresh() {
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                // Walks the adapter data and updates only the first record whose postId matches
                // the event target, then stops; with no match nothing changes.
                if (it == null) return@observe
                if (postAdapter.data.isNullOrEmpty()) return@observe
                postAdapter.data.withIndex().forEach { value ->
                    val recordData = value.value
                    if (it.targetId == recordData.postId) {
                        postAdapter.updateLikeStatus(value.index, it.likeStatus)
                        return@observe
                    }
                }
            }
    }

    override fun initView() {
        initRv()
    }

    // Each kind has a cached and an uncached variant; only the initial load passes true, while
    // refresh, retry and load-more use the default false.
    private fun requestPosts(isReadCache: Boolean = false) {
        if (kind == 1) {
            if (isReadCache) {
                mViewModel.requestAllPostList(getAllPostListMap(pageNum, postType = postType, categoryId = tagCategoryId), CommonConstants.READ_CACHE)
            } else {
                mViewModel.requestAllPostList(getAllPostListMap(pageNum, postType = postType, categoryId = tagCategoryId))
            }
        } else if (kind == 2) {
            if (isReadCache) {
                mViewModel.requestHotPostList(getHotPostListMap(pageNum, postType = postType, categoryId = tagCategoryId), CommonConstants.READ_CACHE)
            } else {
                mViewModel.requestHotPostList(getHotPostListMap(pageNum, postType = postType, categoryId = tagCategoryId))
            }
        } else {
            if (isReadCache) {
                mViewModel.requestAllPostList(getAllPostListMap(pageNum, postType = postType, tagId = tagId, categoryId = tagCategoryId), CommonConstants.READ_CACHE)
            } else {
                mViewModel.requestAllPostList(getAllPostListMap(pageNum, postType = postType, tagId = tagId, categoryId = tagCategoryId))
            }
        }
    }

    /**
     * 帖子数据渲染
     */
    private fun renderPosts(list: List<PostBean.Record>) {
        // An empty page 1 hides the skeleton and clears old rows so the empty view appears; an
        // empty later page keeps the existing rows. In both cases the empty view is set.
        discoverPostRefresh.finishRefresh(200)
        if (list.isEmpty()) {
            if (pageNum == 1) {
                // 没有帖子。返回空布局
                skeletonScreen.hide()
                postAdapter.replaceData(arrayListOf())
            }
            postAdapter.setEmptyView(emptyView)
        } else {
            if (pageNum == 1) {
                postAdapter.setNewData(list)
                // When page 1 does not fill the screen, load-more is turned off so a short list
                // does not ask for page 2 by itself.
                postAdapter.disableLoadMoreIfNotFullPage()
                skeletonScreen.hide()
            } else {
                postAdapter.addData(list)
            }
        }
        // Pairs with onLoadMoreRequested, which disables pull-to-refresh while a later page loads;
        // refresh is enabled again here after any page result.
        postAdapter.loadMoreComplete()
        discoverPostRefresh.setEnableRefresh(true)
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // Retry taps are throttled and restart from page 1 without the cache flag, showing the
        // skeleton again until a result or error hides it.
        errorView.findViewById<LinearLayout>(R.id.errorRoot).clicksThrottleFirst().subscribe {
            pageNum = 1
            skeletonScreen.show()
            requestPosts()
        }
        noNetworkView.findViewById<LinearLayout>(R.id.noNetworkRoot).clicksThrottleFirst().subscribe {
            pageNum = 1
            skeletonScreen.show()
            requestPosts()
        }
        discoverPostRefresh.setOnRefreshListener(this)
        discoverPostRv
            .linearLayoutVertical()
            .bindAdapter(postAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.typeOf(postType).detailPath)
                    .withString("postId", postAdapter.data[position].postId)
                    .navigation()
            }
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.commonPostLikeRoot -> {
                        // Stored before loginOperate runs, so the success observer can post the
                        // status the row had when it was tapped.
                        postId = postAdapter.data[position].postId
                        likeStatus = postAdapter.data[position].isLike
                        loginOperate {
                            showLoadingDialog()
                            // The loading dialog opened here is closed by either likeSuccess or
                            // likeError when the result is not null.
                            mViewModel.likePost(
                                postAdapter.data[position].postId,
                                postAdapter.data[position].postType
                            )
                        }
                    }
                    R.id.commonPostReport -> {
                        DialogUtil.apply {
                            // The popup gets the post author's id and offers two callbacks:
                            // delete, which records the position and asks for confirmation, and
                            // report, which opens the report screen with the post's id and type.
                            showCommentPop(
                                rootActivity,
                                view,
                                postAdapter.data[position].postUserId,
                                deleteRunnable = {
                                    deletePosition = position
                                    showMessageDialog(
                                        rootActivity,
                                        "是否删除当前${PublishOp.typeOf(postAdapter.data[position].postType).publishName}",
                                        "删除",
                                        lifecycleOwner = this@DiscoverArtFragment,
                                        okRunnable = {
                                            showLoadingDialog()
                                            mViewModel.deletePost(postAdapter.data[position].postId, postAdapter.data[position].postType)
                                        },
                                        cancelRunnable = {}
                                    )
                                },
                                reportRunnable = {
                                    ARouter.getInstance().build("/common/report")
                                        .withString("reportTargetId", postAdapter.data[position].postId)
                                        .withString("reportTargetType", postAdapter.data[position].postType)
                                        .navigation()
                                }
                            )
                        }
                    }
                }
            }
            .setOnLoadMoreListener(this, this.discoverPostRv)
    }

    // Resets to page 1 without the cache flag; a hasNextPage value left from a later page is
    // recomputed when the result arrives.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestPosts()
    }

    override fun onLoadMoreRequested() {
        // Pull-to-refresh stays disabled while a page is loading so both requests cannot share
        // pageNum; renderPosts, the failure observer or the end branch below enable it again.
        discoverPostRefresh.setEnableRefresh(false)
        if (hasNextPage) {
            pageNum++
            requestPosts()
        } else {
            // With no further page, the adapter shows its end state and refresh is enabled again
            // at once, since no request was made.
            postAdapter.loadMoreEnd()
            discoverPostRefresh.setEnableRefresh(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
