/*
 * Shows a paged, two-column staggered feed of posts and picks the request from the kind argument:
 * 1 lists posts of the post type, 2 loads the hot list, and any other value lists posts of the
 * post type filtered by the tag id. On its first lazy start it shows a skeleton and reads the
 * cache; pull-to-refresh, retry and load-more then ask the network through getListData for the
 * current page. Results come back through the view-model observers set up in startObserve, which
 * update hasNext and page together with setPostData. Like changes go out on the "refreshPostLike"
 * bus, and each instance observing that bus updates its matching items.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonPostBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadHotPostList
import com.zalreren.common.vm.getPostList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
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
 * Acts as its own refresh and load-more listener, so both gestures reach getListData through
 * onRefresh and onLoadMore.
 */
class CommonNoteFragment : BaseFragment<FragmentCommonPostBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle keys under which newInstance stores the arguments that the lazy properties read back.
     */
    companion object {
        private const val TYPE = "DiscoverDynamicFragment_Type"
        private const val TAG_ID = "DiscoverDynamicFragment_TagId"
        private const val KIND = "DiscoverDynamicFragment_Kind"

        /**
         * Builds the fragment with its arguments bundled, so they are restored when the fragment
         * is re-created; kind defaults to 0, which takes the tag-filtered branch of getListData.
         */
        fun newInstance(
            postType: String,
            tagId: String,
            kind: Int = 0,
        ): CommonNoteFragment {
            val fragment = CommonNoteFragment()
            fragment.arguments = bundleOf(
                TYPE to postType,
                TAG_ID to tagId,
                KIND to kind,
            )
            return fragment
        }
    }

    /**
     * Set from each received page before setPostData runs, and read by onLoadMore and the error
     * observer.
     */
    private var hasNext = false
    private var likeStatus = 0
    /**
     * Falls back to "0" when there are no arguments or the key is absent.
     */
    private val postType by lazy { arguments?.getString(TYPE, "0") ?: "0" }
    private val tagId by lazy { arguments?.getString(TAG_ID, "") ?: "" }
    private val kind by lazy { arguments?.getInt(KIND, 0) ?: 0 }
    private val adapterStagger: StaggerAdapter by lazy { StaggerAdapter() }
    /**
     * The page the next request asks for; refresh and retry reset it to 1, and setPostData
     * advances it only while hasNext is true.
     */
    private var page = 1
    private var likePostId = ""
    /**
     * Bound to the refresh layout, so binding must exist at first access; that first access also
     * shows the skeleton.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.commonPostRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * Only initLazy passes true; every other caller goes to the network for the current page.
     */
    private fun getListData(isReadCache: Boolean = false) {
        kind.apply {
            when (this) {
                1 -> {
                    if (isReadCache) {
                        mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, postType = postType))
                    } else {
                        mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, postType = postType))
                    }
                }
                // The hot list is loaded inside mViewModel.launch, unlike the other two branches,
                // and it does not take the tag id.
                2 -> {//热门
                    if (isReadCache) {
                        mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.READ_CACHE, getHotPostListMap(page, postType = postType)) }
                    } else {
                        mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.REQUEST_NETWORK, getHotPostListMap(
                                page,
                                postType = postType
                            )) }
                    }
                }
                else -> {
                    // Covers kind 0 and every value other than 1 and 2, adding the tag id as a
                    // filter.
                    if (isReadCache) {
                        mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, postType = postType, postTagId = tagId))
                    } else {
                        mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, postType = postType, postTagId = tagId))
                    }
                }
            }
        }
    }

    /**
     * Handles one received page: the first page replaces the list, later pages are appended, and
     * an empty page shows the no-data view.
     */
    private fun setPostData(list: List<PostDetailBean>) {
        // Ends the pull-to-refresh animation after 200 ms and re-enables refresh, which onLoadMore
        // turns off.
        binding.commonPostRefresh.finishRefresh(200)
        binding.commonPostRefresh.setEnableRefresh(true)
        when {
            list.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                adapterStagger.setNoDataView()
            }
            page == 1 -> {
                adapterStagger.setList(list)
                skeleton.hide()
            }
            else -> {
                adapterStagger.addData(list)
            }
        }
        // Example: with pages = 3, a reply for page 1 sets hasNext, so page becomes 2; a reply for
        // page 3 gives 3 < 3, hasNext stays false and page stays at 3.
        if (hasNext) {
            page++
        }
        adapterStagger.loadMoreComplete()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonPostRefresh.setOnRefreshListener(this@CommonNoteFragment)
        // Two columns with a 6 dp gap between items.
        binding.commonPostRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.getDp2pxToInt()))
            .bindAdapter(adapterStagger)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postType).detailPath)
                    .withString(
                        "postId",
                        adapterStagger.data[position].postId
                    )
                    .navigation()
            }
            .addOnLoadMoreListener(this@CommonNoteFragment)
            .addOnRetryListener {
                // Starts again from the first page on the network, with the skeleton covering the
                // error view until data arrives.
                page = 1
                skeleton.show()
                getListData()
            }
    }

    /**
     * 第一次加载初始化等操作
     */
    override fun initLazy() {
        // Tied to this fragment's lifecycle; for each bus event, every loaded item whose postId
        // matches the event's targetId gets its upvote state updated.
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, {
                it?.apply {
                    adapterStagger.data.forEachIndexed { index, postDetailBean ->
                        if (targetId == postDetailBean.postId) {
                            adapterStagger.updateUpvote(
                                index,
                                likeStatus
                            )
                        }
                    }
                }
            })
        // The first load reads the cache; fresh data comes from a later refresh or load-more.
        skeleton.show()
        getListData(true)
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // Refresh stays off while more items load, so a refresh cannot reset page in the middle of
        // loading more.
        binding.commonPostRefresh.setEnableRefresh(false)
        if (hasNext) {
            getListData()
        } else {
            // With no next page the footer shows the end of the list and refresh is allowed again
            // at once.
            adapterStagger.loadMoreEnd()
            binding.commonPostRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getListData()
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this, {
            // Computed before setPostData, which uses it to decide whether page moves on.
            hasNext = page < it.pages
            setPostData(it.records)
        })
        mViewModel.postFeedError.observe(this, {
            // Re-enables refresh here as well, since the failed request may have been a load-more
            // that turned it off.
            binding.commonPostRefresh.finishRefresh(200)
            binding.commonPostRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When a later page was requested and more pages were expected, the failure is shown
            // as a load-more failure and loaded items stay. Otherwise the whole list is replaced
            // by a no-network or error view.
            if (hasNext && page > 1) {
                adapterStagger.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterStagger.setNoNetworkView()
                } else {
                    adapterStagger.setErrorView()
                }
            }
        })
        // Sends the like result out on the shared bus, so the initLazy observer of each instance
        // updates its own list.
        mViewModel.postLiked.observe(this, {
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
                .post(LikeRefreshEntity(likePostId, likeStatus))
        })
    }


    /**
     * Gives the base fragment the view-model class it expects for mViewModel.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java


}
