/*
 * Runs the topic tab of the home screen: a header showing followed topics, hot topics or a login
 * prompt sits above a paged post list. A signed-in load first fetches followed topics. An empty or
 * failed result falls back to up to 15 hot and recommended topics. Every branch ends by loading
 * post page 1. Signed-out users go straight to posts. ViewModel results arrive through the
 * observers in startObserve, which share the page, hasNext and followPosition state. The refresh
 * control is re-enabled after each post result.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeTopicAttAdapter
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.home.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.*
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen

class HomeTopicFragment : BaseFragment<CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {


    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes the next post result replace the list rather than append to
        // it. When signed in, the follow-list chain ends in a page-1 post load.
        page = 1
        if (isLogin()) {
            mViewModel.loadFollowList(
                getFollowMap(
                    SPHelper.getUserId(),
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        } else {
            // The signed-out branch skips the topic chain, so it closes the pull animation here
            // and then requests posts directly.
            requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).finishRefresh(200)
            homeTopicNoLoginRoot.setVisible(!isLogin())
            homeTopicAttRoot.gone()
            mViewModel.loadPostList(getListMap(page))
        }
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore() {
        // Pull-to-refresh stays off while a page is loading. It is switched back on by
        // setPostData, by the postError observer, or below when no page is left.
        requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).setEnableRefresh(false)
        if (hasNext) { // 当前页小于总页数才继续请求
            mViewModel.loadPostList(getListMap(page))
        } else {
            adapterPost.loadMoreEnd()
            requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).setEnableRefresh(true)
        }
    }

    /**
     * Inflated against the post RecyclerView's parent without attaching, so it gets matching
     * layout params and is then added as an adapter header. Because requireView is used, it must
     * not be touched before the view exists.
     */
    private val headView by lazy {
        LayoutInflater.from(activity)
            .inflate(
                R.layout.head_home_topic,
                requireView().findViewById<RecyclerView>(R.id.homeCommonRv).parent as ViewGroup,
                false
            )
    }

    /**
     * The header's child views resolve lazily from headView, so the first access also inflates the
     * header.
     */
    private val homeTopicHot by lazy { headView.findViewById<ConstraintLayout>(R.id.homeTopicHot) }
    private val homeTopicSquare by lazy { headView.findViewById<ConstraintLayout>(R.id.homeTopicSquare) }
    private val homeTopicAttRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeTopicAttRoot) }
    private val homeTopicAttAllRoot by lazy { headView.findViewById<ConstraintLayout>(R.id.homeTopicAttAllRoot) }
    private val homeTopicAttRv by lazy { headView.findViewById<RecyclerView>(R.id.homeTopicAttRv) }
    private val homeTopicHotRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeTopicHotRoot) }
    private val homeTopicHotAllRoot by lazy { headView.findViewById<ConstraintLayout>(R.id.homeTopicHotAllRoot) }
    private val homeTopicHotRv by lazy { headView.findViewById<RecyclerView>(R.id.homeTopicHotRv) }
    private val homeTopicNoLoginRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeTopicNoLoginRoot) }
    private val homeTopicLogin by lazy { headView.findViewById<TextView>(R.id.homeTopicLogin) }

    /**
     * The followed-topic strip, the hot-topic list and the post list each have their own adapter.
     * The post adapter also shows the empty, error and load-more states.
     */
    private val adapterAtt by lazy { HomeTopicAttAdapter() }
    private val adapterHot by lazy { TopicAdapter() }
    private val adapterPost by lazy {
        CommonPostAdapter(
            multiStatus = true
        )
    }

    /**
     * The image viewer is created on first image tap or share and released in onDestroy.
     */
    private val transferee: Transferee by lazy { Transferee.getDefault(rootActivity) }

    /**
     * hasNext comes from the last post page. page is the next page to request and only advances
     * while hasNext is true. For example, with pages = 3 the page goes 1→2→3, then stays at 3 and
     * the next load-more ends.
     */
    private var hasNext = false
    private var page = 1
    /**
     * A value of -1 means no follow toggle is in flight. Any other value is the hot-topic row
     * waiting for the result, and it blocks further toggles.
     */
    private var followPosition = -1

    // ViewModel 数据回调监听
    override fun startObserve() {

        // hasNext must be set before setPostData, because setPostData reads it to decide whether
        // to advance page.
        mViewModel.postPage().observe(this, Observer {
            // 判断下一页是否存在
            hasNext = page < it.pages
            setPostData(it.records)
        })

        mViewModel.postError().observe(this, Observer {
            skeleton.hide()
            // Refresh is re-enabled here because onLoadMore turned it off and no setPostData call
            // will follow.
            requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).finishRefresh(200)
            requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).setEnableRefresh(true)
            // With more pages, a failed later page fails only the load-more footer. Otherwise (or
            // for a failed page 1) the whole list is replaced by a no-network or error view.
            if (hasNext && page > 1) adapterPost.loadMoreFail()
            else {
                if (it.isNoNetwork()) adapterPost.setNoNetworkView()
                else adapterPost.setErrorView()
            }
        })

        // Follow records become TopicBean items marked follow = 1, since every entry is a topic
        // the user already follows.
        mViewModel.followPage().observe(this, Observer {
            val topicBeanList = it.records.map {
                TopicBean(
                    topicPic = it.followTargetAvatar,
                    topicName = it.followTargetName,
                    topicId = it.followTargetId,
                    partNumber = it.partNumber,
                    topicTag = it.topicTag,
                    follow = 1
                )
            }
            setMineTopicData(topicBeanList)
        })
        // A failed followed-topic fetch falls back to hot topics, the same path as an empty follow
        // list.
        mViewModel.attTopicError().observe(this, Observer {
            homeTopicAttRoot.gone()
            mViewModel.loadTopicList(
                getTopicMap(
                    1,
                    15,
                    isHot = "1",
                    isRecommend = "1"
                )
            )
        })
        mViewModel.hotTopicPage().observe(this, Observer {
            setHotTopicData(it.records)
        })
        mViewModel.hotTopicError().observe(this, Observer {
            homeTopicHotRoot.gone()
            // 没有 我关注的和热门话题数据 直接加载帖子数据
            page = 1
            mViewModel.loadPostList(getListMap(page))
        })

        // The tapped row is redrawn once the server confirms, then the guard is cleared so another
        // toggle can start.
        mViewModel.followSuccess().observe(this, Observer {
            dismissLoadingDialog()
            adapterHot.refreshItem(followPosition)
            followPosition = -1
        })

        // Only the guard is cleared on failure, and the row keeps its current follow state.
        mViewModel.followFailure().observe(this, Observer {
            dismissLoadingDialog()
            followPosition = -1
        })
    }

    // 设置我关注的话题数据
    private fun setMineTopicData(list: List<TopicBean>) {
        if (list.isNotEmpty()) {
            homeTopicAttRoot.visible()
            homeTopicHotRoot.gone()
            homeTopicNoLoginRoot.gone()
            // The strip gets the 0–5 sublist through safeSubList. A non-empty follow list skips
            // hot topics entirely.
            adapterAtt.setList(list.safeSubList(0, 5))
            page = 1
            // 加载帖子数据
            mViewModel.loadPostList(getListMap(page))
        } else {
            homeTopicAttRoot.gone()
            // 没有 我关注的 直接加载热门话题数据
            mViewModel.loadTopicList(
                getTopicMap(
                    1, 15,
                    isHot = "1", isRecommend = "1"
                )
            )
        }
    }

    // 设置热门话题数据
    private fun setHotTopicData(list: List<TopicBean>) {
        if (list.isNotEmpty()) {
            homeTopicHotRoot.visible()
            homeTopicAttRoot.gone()
            homeTopicNoLoginRoot.gone()
            // Three or more topics are shuffled and cut to three, so each load shows a different
            // random three out of, for example, 15. Shorter lists are shown whole.
            if (list.size >= 3) {
                val randomList = list.shuffled().take(3) //随机获取三条数据
                adapterHot.setList(randomList)
            } else {
                adapterHot.setList(list)
            }
        } else {
            homeTopicHotRoot.gone()
        }
        // Posts load whether or not any hot topics were found.
        page = 1
        // 加载帖子数据
        mViewModel.loadPostList(getListMap(page))
    }

    // 设置帖子数据
    private fun setPostData(list: List<PostDetailBean>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).finishRefresh(200)
        requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).setEnableRefresh(true)
        // An empty result shows the no-data view. The skeleton is hidden only on page 1, because
        // later pages never showed it.
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            adapterPost.setNoDataView()
        } else {
            if (page == 1) {
                skeleton.hide()
                adapterPost.setList(list)
            } else {
                adapterPost.addData(list)
            }
        }
        // Page advances only when more pages remain, so after the last page onLoadMore sees
        // hasNext false and ends the footer.
        if (hasNext) page += 1
        adapterPost.loadMoreComplete()
    }

    override fun getLayoutResId() = R.layout.fragment_home_common_option

    override fun providerVMClass() = CommonViewModel::class.java

    /**
     * The shimmer placeholder covers the refresh layout. The builder's show call runs on first
     * access, so merely touching this property displays it.
     */
    private val skeleton: ViewSkeletonScreen by lazy {
        Skeleton.bind(requireView().findViewById<android.view.View>(R.id.homeCommonRefresh))
            .load(R.layout.fragment_recommend_view_skeleton)
            .duration(2000)//动画时间
            .color(R.color.skeleton_bg)//设置微光颜色
            .show()
    }

    /**
     * initRv must run first because it attaches headView as the post list header. initHeadView
     * then wires the header's own lists and buttons.
     */
    override fun initView() {
        initRv()
        initHeadView()
        homeTopicNoLoginRoot.setVisible(!isLogin())

    }

    private fun initHeadView() {
        homeTopicAttRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(adapterAtt)
            .addOnItemClickListener { _, _, position ->
                goDetail(adapterAtt.data[position].topicId)
            }
        // 热门话题专用
        homeTopicHotRv.linearLayoutVertical()
            .bindAdapter(adapterHot)
            .addOnItemClickListener { _, _, position ->
                goDetail(adapterHot.data[position].topicId)
            }
            .addOnItemChildClickListener { _, _, position ->
                if (followPosition == -1) {
                    showLoadingDialog()
                    followPosition = position
                    mViewModel.changeFollow(getFollowChangeMap(adapterHot.data[position].topicId, FollowTargetTypeOp.TOPIC))
                }
            }

        // Clicks are throttled so repeated taps send only the first one, each to a shared
        // stateless consumer.
        homeTopicHot.clicksThrottleFirst().subscribe(HotTopicClickConsumer.instance)
        homeTopicSquare.clicksThrottleFirst().subscribe(TopicPageClickConsumer.instance)
        homeTopicAttAllRoot.clicksThrottleFirst().subscribe(AttTopicClickConsumer.instance)
        homeTopicHotAllRoot.clicksThrottleFirst().subscribe(HotTopicAllClickConsumer.instance)
        homeTopicLogin.clicksThrottleFirst().subscribe(OneKeyLoginClickConsumer.instance)
    }

    private fun goDetail(topicId: String) {
        ARouter.getInstance()
            .build("/discover/topicDetail")
            .withString("topicId", topicId)
            .navigation()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {

        requireView().findViewById<SmartRefreshLayout>(R.id.homeCommonRefresh).setOnRefreshListener(this)

        requireView().findViewById<RecyclerView>(R.id.homeCommonRv).linearLayoutVertical()
            .bindAdapter(adapterPost)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterPost.data[position].postType).detailPath)
                    .withString("postId", adapterPost.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // A retry reloads only post page 1 and shows the skeleton again; the topic header
                // is not refetched.
                page = 1
                skeleton.show()
                mViewModel.loadPostList(getListMap(page))
            }

        // Removing before adding keeps the header from being added twice if initRv runs again.
        adapterPost.removeHeaderView(headView)
        adapterPost.addHeaderView(headView)

        // Tapping an image opens the viewer at that thumbnail index.
        adapterPost.setOnImageClick { config, position ->
            config.setNowThumbnailIndex(position)
            transferee.apply(config).show()
        }
        // Sharing passes the viewer's cached file for the URL, and the loading dialog stays up
        // until the share helper calls dismiss.
        adapterPost.setOnShareClick { url ->
            ShareDialogUtil.imageShare(
                activity = rootActivity,
                picUrl = url,
                view = transferee.getImageFile(url),
                showShareDialog = {
                    showLoadingDialog()
                },
                dismiss = {
                    dismissLoadingDialog()
                })
        }

    }

    /**
     * The bus listeners are registered before the first load, the skeleton is shown, and the
     * sign-in state picks which chain starts.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        if (isLogin())
            mViewModel.loadFollowList(
                getFollowMap(
                    SPHelper.getUserId(),
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        else
            mViewModel.loadPostList(getListMap(page))

    }

    private fun dataEvent() {

        // 帖子 点赞操作通知
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this, Observer {
            it?.let {
                // Adapter positions are offset by one for the header, so data index i is updated
                // at position i + 1.
                adapterPost.data.withIndex().forEach { (index, bean) ->
                    if (it.targetId == bean.postId) adapterPost.updateLikeStatus(
                        index + 1,
                        it.likeStatus
                    )
                }
            }
        })

        // 帖子 删除操作通知
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this, Observer {
            it?.let {
                // Iterating over a copy lets remove change the adapter's data during the loop.
                adapterPost.data.toList().forEach { bean ->
                    if (it.postId == bean.postId && it.postType == bean.postType) {
                        adapterPost.remove(bean)
                        toast("删除成功")
                    }
                }
            }
        })

        // 已登录更新话题列表操作通知
        LiveEventBus.get("refreshTopic", TopicRefreshEntity::class.java).observe(this, Observer {
            it?.let {
                adapterHot.apply {
                    // Follow changes made elsewhere are mirrored into matching hot-topic rows,
                    // which are redrawn by data index.
                    data.withIndex().forEach { (index, bean) ->
                        if (it.topicId == bean.topicId) {
                            data[index].follow = it.followStatus
                            adapterHot.notifyItemChanged(index)
                        }
                    }
                }
            }
        })

        // 退出登录刷新
        LiveEventBus.get("unLogin", String::class.java).observe(this, Observer {
            // After sign-out the login prompt shows, followed topics hide, and the list reloads
            // from post page 1.
            homeTopicNoLoginRoot.setVisible(!isLogin())
            homeTopicAttRoot.gone()
            page = 1
            mViewModel.loadPostList(getListMap(page))
        })

        // 登录刷新
        LiveEventBus.get("login", String::class.java).observe(this, Observer {
            homeTopicNoLoginRoot.setVisible(!isLogin())
            // After sign-in the topic chain restarts, and it ends in a post reload.
            mViewModel.loadFollowList(
                getFollowMap(
                    SPHelper.getUserId(),
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        })
    }

    /**
     * The error-view retry takes the same branches as onRefresh but leaves the refresh layout
     * alone.
     */
    override fun loadErrorClick() {
        page = 1
        if (isLogin()) mViewModel.loadFollowList(
            getFollowMap(
                SPHelper.getUserId(),
                1,
                followTargetType = FollowTargetTypeOp.TOPIC
            )
        )
        else {
            homeTopicNoLoginRoot.setVisible(!isLogin())
            homeTopicAttRoot.gone()
            mViewModel.loadPostList(getListMap(page))
        }
    }

    fun scrollToTop() = requireView().findViewById<RecyclerView>(R.id.homeCommonRv)?.scrollToPosition(0)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image viewer created lazily above; this forces creation if it was never
        // used.
        transferee.destroy()
    }
}
