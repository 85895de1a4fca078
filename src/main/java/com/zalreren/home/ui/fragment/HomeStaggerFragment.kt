/*
 * Shows a two-column staggered feed of posts with pull-to-refresh, paged load-more and a skeleton
 * placeholder. The type argument picks one of three view-model requests. newInstance packs tab
 * name, type and id into arguments, which are read lazily. initLazy shows the skeleton and sends
 * the first request. Pages and errors come back through observers registered in startObserve, and
 * setPostData fills or extends the adapter, advancing page only while hasNext is true. Like
 * changes travel over the "refreshPostLike" event bus and update matching items in place.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.getHomeVideoPost
import com.zalreren.common.vm.loadHomeFeature
import com.zalreren.common.vm.loadPostListByChannel
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.home.R
import com.zalreren.home.databinding.FragmentHomeCommonStaggerBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getPostListByChannelMap
import com.zalreren.pethelper.util.getThematicDetailMap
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

class HomeStaggerFragment : BaseFragment<FragmentHomeCommonStaggerBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Missing arguments fall back to "" for tab and typeId and 0 for type, so a bare instance
     * requests the home list.
     */
    private val tab by lazy { arguments?.getString("tabName", "") ?: "" }
    private val type by lazy { arguments?.getInt(HomeStaggerFragment.TYPE, 0) ?: 0 }
    private val typeId by lazy { arguments?.getString(HomeStaggerFragment.TYPE_ID, "") ?: "" }
    private val adapterStagger by lazy { StaggerAdapter() }
    /**
     * Number of the page the next request asks for; it starts at 1 and goes back to 1 on refresh
     * or retry.
     */
    private var page = 1
    /**
     * Recomputed from each successful response as page < total pages, before page is advanced.
     */
    private var hasNext = false
    private var likePostId = ""
    private var likeStatus = 0
    /**
     * The skeleton is built and shown on first access, which needs the binding, so it must not be
     * touched before the view exists.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.homeCommonRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }

    companion object {
        /**
         * typeId is used as the feature id for type 1 and the channel id for type 2, and is
         * ignored for type 0.
         */
        fun newInstance(tab: String, type: Int, typeId: String = ""): HomeStaggerFragment {
            val fragment = HomeStaggerFragment()
            fragment.arguments = bundleOf(
                "tabName" to tab,
                HomeStaggerFragment.TYPE to type,
                HomeStaggerFragment.TYPE_ID to typeId
            )
            return fragment
        }

        // type: 0 = home list, 1 = thematic detail, 2 = channel list
        private const val TYPE = "HomeStaggerFragment_Type"
        private const val TYPE_ID = "HomeStaggerFragment_TypeId"
    }

    override fun initLazy() {
        // The observer is bound to this fragment's lifecycle and scans every loaded item, so every
        // item whose postId matches gets the new like status, duplicates included.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) { any ->
                any?.let {
                    adapterStagger.data.forEachIndexed { index, p ->
                        if (any.targetId == p.postId) {
                            adapterStagger.updateUpvote(index, any.likeStatus)
                        }
                    }
                }
            }
        skeleton.show()
        request()
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf(
            "tabName" to tab
        )
    }

    override fun initView() {
        initRv()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.homeCommonRefresh.setOnRefreshListener(this)

        binding.homeCommonRv.apply {
            // Two columns with 6 dp of spacing converted to pixels; a tap opens the detail route
            // chosen by the post's postType through PublishOp and passes its postId.
            staggeredGridLayoutManager(2)
                .bindItemDecoration(
                    GridSpaceItemDecoration(6.getDp2pxToInt())
                ).bindAdapter(
                    adapter = adapterStagger
                ).addOnItemClickListener(
                    onItemClickListener = { _, _, position ->
                        ARouter.getInstance()
                            .build(PublishOp.typeOf(adapterStagger.data[position].postType).detailPath)
                            .withString("postId", adapterStagger.data[position].postId)
                            .navigation()
                    }
                ).addOnLoadMoreListener(this@HomeStaggerFragment)
                .addOnRetryListener {
                    // Retry starts over from the first page and shows the skeleton again, because
                    // the error view has replaced the list.
                    page = 1
                    skeleton.show()
                    request()
                }
        }
    }

    private fun request() {
        // Any type other than 0, 1 or 2 sends no request.
        when (type) {
            // Type 0 passes filterTweet as the string "1"; the other two map builders take
            // filterTweet = true.
            0 -> mViewModel.getHomeVideoPost(
                getListMap(page, pairs = *arrayOf("filterTweet" to "1"))
            )
            1 -> mViewModel.loadHomeFeature(
                getThematicDetailMap(page, featureId = typeId, filterTweet = true)
            )
            2 -> mViewModel.loadPostListByChannel(
                getPostListByChannelMap(page, channelId = typeId, filterTweet = true)
            )
        }
    }

    /**
     * 分页添加数据
     *
     * @param list MutableList<PostDetailBean>
     */
    private fun setPostData(list: MutableList<PostDetailBean>) {
        binding.homeCommonRefresh.finishRefresh(200)
        binding.homeCommonRefresh.setEnableRefresh(true)
        // An empty result on any page calls setNoDataView. The skeleton is hidden here only for
        // page 1, the only page shown under it.
        if (list.isNullOrEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterStagger.setNoDataView()
        } else {
            // Page 1 replaces the whole list, so a refresh discards the old items; later pages are
            // appended.
            if (page == 1) {
                adapterStagger.setList(list)
                skeleton.hide()
            } else {
                adapterStagger.addData(list)
            }
        }
        // With 3 pages, page 1 gives hasNext true and page becomes 2. On page 3, 3 < 3 is false,
        // so page stays 3 and the next onLoadMore ends loading.
        if (hasNext){
            page += 1
        }
        adapterStagger.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this, {
            // pages comes from the response, and the comparison uses the page just loaded.
            hasNext = page < it.pages
            setPostData(it.records)
        })

        mViewModel.postFeedError.observe(this, {
            binding.homeCommonRefresh.finishRefresh(200)
            binding.homeCommonRefresh.setEnableRefresh(true)
            // The skeleton is hidden on every failure, whichever page failed.
            skeleton.hide()
            // While more pages remain, a failed later page shows only on the load-more footer and
            // loaded items stay. Otherwise (or for a failed page 1) the whole list shows a
            // no-network or error view.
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

        //点赞成功回调
        mViewModel.postLiked.observe(this, {
            // Rebroadcasts the like on the shared bus, so the observer set up in initLazy and any
            // other observer of "refreshPostLike" update their items.
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(likePostId, likeStatus))
        })
    }

    /**
     * A refresh reloads from page 1 without showing the skeleton; setPostData then replaces the
     * list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.page = 1
        this.request()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off while the next page loads and switched back on when its
        // response or failure arrives.
        binding.homeCommonRefresh.setEnableRefresh(false)
        // With no further page, loadMoreEnd marks the list as finished, and refresh is enabled
        // again at once because no response will follow.
        if (hasNext) {
            this.request()
        } else {
            adapterStagger.loadMoreEnd()
            binding.homeCommonRefresh.setEnableRefresh(true)
        }
    }

    override fun getFlag(): String = "1"

    /**
     * Supplies the view model class that mViewModel is created from.
     */
    override fun providerVMClass() = CommonViewModel::class.java
}
