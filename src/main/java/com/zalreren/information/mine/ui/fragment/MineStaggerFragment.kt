/*
 * Shows one user's posts in a two-column staggered grid with paged loading, retry, and like-count
 * syncing. initLazy subscribes to the "refreshPostLike" bus and requests the first page.
 * startObserve sends each page result to setPostData, which fills the adapter and advances page
 * while more pages remain. onLoadMore requests the already-advanced page. The shared hasNext flag
 * decides both whether loading continues and how a request error is shown.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import rxhttp.wrapper.cahce.CacheMode
import com.zalreren.common.vm.getUserPostList
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.databinding.FragmentMineStaggerBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListMap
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
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class MineStaggerFragment : BaseFragment<FragmentMineStaggerBinding, CommonViewModel>(),
    OnLoadMoreListener {

    companion object {
        private const val TYPE = "MineStaggerFragment_Type"
        fun newInstance(type: String, userId: String = "") =
            MineStaggerFragment().apply {
                arguments = bundleOf(
                    TYPE to type,
                    "userId" to userId,
                )
            }
    }

    /**
     * getString with a default only covers a missing key, so the elvis also covers absent
     * arguments; both fall back to "0".
     */
    private val type: String by lazy { arguments?.getString(TYPE, "0") ?: "0" }
    private val userId: String by lazy { arguments?.getString("userId") ?: "" }

    private val adapterStagger: StaggerAdapter by lazy {
        StaggerAdapter(isPerson = true)
    }

    /**
     * Set from each page result in startObserve and read before the next request and on errors, so
     * it always reflects the last successful response.
     */
    private var hasNext: Boolean = false

    /**
     * Holds the next page to request, not the last one shown; setPostData moves it forward after
     * each page that has a successor.
     */
    private var page = 1

    private var likePostId = ""

    private var likeStatus = 0


    override fun initLazy() {
        LiveEventBus.get(
            "refreshPostLike",
            LikeRefreshEntity::class.java
        ).observe(this@MineStaggerFragment, Observer {

            // Null events are dropped. Otherwise every row whose postId matches is updated,
            // including duplicates.
            it ?: return@Observer
            //更新自己列表的数据
            for ((index, data) in adapterStagger.data.withIndex()) {
                if (it.targetId == data.postId) {
                    adapterStagger.updateUpvote(index, it.likeStatus)
                }
            }
        })
        // Runs once per lazy init with page still 1, so the result goes through setList rather
        // than addData.
        mViewModel.launch { mViewModel.getUserPostList(CacheMode.ONLY_NETWORK, getPostListMap(page, postType = type, postUserId = userId)) }
    }

    override fun initView() {
        // 初始化瀑布流
        initRv()
    }


    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.mineStaggerRv.apply {
            staggeredGridLayoutManager(span = 2)
                .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
                .bindAdapter(
                    adapter = adapterStagger,
                ).addOnItemClickListener { _, _, position ->
                    // 播放
                    playVideo(adapterStagger.data[position].postContentType.toString(),
                        adapterStagger.data[position].postAuditStatus, {
                            // The detail route depends on this fragment's type, so the same grid
                            // opens different detail screens per post type.
                            ARouter.getInstance().build(PublishOp.typeOf(type).detailPath)
                                .withString("postId", adapterStagger.data[position].postId)
                                .navigation()
                        }, false)
                }.addOnLoadMoreListener(this@MineStaggerFragment)
                .addOnRetryListener {
                    // Resetting to 1 makes the next result replace the list instead of appending
                    // to whatever failed.
                    page = 1
                    mViewModel.launch { mViewModel.getUserPostList(CacheMode.ONLY_NETWORK, getPostListMap(page, postType = type, postUserId = userId)) }
                }
        }
    }

    private fun setPostData(list: List<PostDetailBean>) {
        // An empty result shows the no-data view whatever the page number. A non-empty first page
        // replaces the list, and later pages append.
        when {
            list.isEmpty() -> adapterStagger.setNoDataView()
            page == 1 -> adapterStagger.setList(list)
            else -> adapterStagger.addData(list)
        }

        // Example with pages = 3: page 1 gives hasNext true and page becomes 2, page 2 gives true
        // and page becomes 3, page 3 gives false and page stays 3.
        if (hasNext) {
            page++
        }
        adapterStagger.loadMoreComplete()
    }


    override fun onLoadMore() {
        // page already points past the loaded data here, because setPostData incremented it when
        // hasNext was computed.
        if (hasNext) {
            mViewModel.launch { mViewModel.getUserPostList(CacheMode.ONLY_NETWORK, getPostListMap(page, postType = type, postUserId = userId)) }
        } else {
            adapterStagger.loadMoreEnd()
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun startObserve() {
         mViewModel.postFeedPage.observe(this@MineStaggerFragment, Observer { pageBean ->
            hasNext = page < pageBean.pages
            setPostData(pageBean.records)
        })

        // 请求错误
        mViewModel.postFeedError.observe(this@MineStaggerFragment, Observer {
            // hasNext still holds the value from the previous success. A failure after earlier
            // pages shows the load-more retry footer; otherwise it shows a full-screen network or
            // generic error view.
            if (hasNext) {
                adapterStagger.loadMoreFail()
            } else {
                if (isNoNetwork(it)) adapterStagger.setNoNetworkView() else {
                    adapterStagger.setErrorView()
                }
            }
        })

        mViewModel.postLiked.observe(this@MineStaggerFragment, Observer {
            // Broadcasts the likePostId and likeStatus fields on the same bus this fragment
            // listens to in initLazy, so its own rows and other subscribers update together.
            LiveEventBus.get<LikeRefreshEntity>("refreshPostLike").post(
                LikeRefreshEntity(
                    likePostId,
                    likeStatus
                )
            )
        })
    }

}
