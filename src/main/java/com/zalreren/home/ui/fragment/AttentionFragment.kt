/*
 * Shows the logged-in user's followed-content feed in a pull-to-refresh list, with a header
 * holding a horizontal list of suggested users to follow. The view model delivers feed pages and
 * suggestion lists through observables; setAttData and setInterestData push them into the two
 * adapters, with dealAttData first assigning each feed entry's layout type. Follow toggles from
 * either list go through the view model one at a time, guarded by a stored position that stays set
 * until the result or error arrives. Event-bus messages from elsewhere reload the feed or patch
 * follow and like states in both lists.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.AttentionAdapter
import com.zalreren.home.R
import com.zalreren.home.entity.InterestDiffCallback
import com.zalreren.home.entity.InterestUserBean
import com.zalreren.home.ui.adapter.InterestUserAdapter
import com.zalreren.home.vm.AttentionViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.FeedOp
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.visible
import kotlinx.android.synthetic.main.fragment_attention.*
import kotlinx.android.synthetic.main.head_attention.view.*

/**
 * @Description: 关注 Fragment
 */

class AttentionFragment : BaseFragment<AttentionViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // Created lazily from rootActivity on first image preview or share; its h() is called in
    // onDestroy.
    private val transferee: Transferee by lazy { Transferee.j(rootActivity) }

    private val adapterUser: InterestUserAdapter by lazy { InterestUserAdapter() }

    private val adapterAttention: AttentionAdapter by lazy { AttentionAdapter() }

    // Next page to request; it starts at 1 and is reset to 1 before every full reload.
    private var page = 1
    // Set from each page result and read by load-more, error handling and setAttData's page
    // increment.
    private var hasNext = false

    //当前操作关注用户的position
    private var followUserPosition = -1
    // Set together with followUserPosition and never cleared, so it holds the id of the user in
    // the latest follow request.
    private var followUserId: String = ""

    //当前操作关注post的position
    private var followAttPosition = -1
    // Set with followAttPosition and matched against attId and userId when the follow result
    // arrives; it is never cleared.
    private var followAttId: String = ""

    // Inflated against attentionRv's parent with attachToRoot false, so layout params fit that
    // parent; first access must come after the fragment's layout exists, as in initAttentionRv.
    private val headView by lazy { LayoutInflater.from(activity).inflate(R.layout.head_attention, attentionRv.parent as ViewGroup, false) }

    private val attentionUserRoot by lazy { headView.attentionUserRoot }

    private val attentionTrans by lazy { headView.attentionTrans }

    private val attentionUserRv by lazy { headView.attentionUserRv }


    override fun getLayoutResId(): Int = R.layout.fragment_attention

    override fun providerVMClass(): Class<AttentionViewModel> = AttentionViewModel::class.java

    @SuppressLint("CheckResult")
    override fun initView() {
        // Bus observers are registered first, then the feed list, its header and the user list are
        // built, and only then is the refresh layout handed to initLoadSir.
        dataEvent()
        initAttentionRv()

        initLoadSir(attentionRefresh)

        // Header button that asks the view model for a new batch of suggested users; the throttled
        // click stream drops rapid repeat taps.
        attentionTrans.clicksThrottleFirst().subscribe {
            mViewModel.getInterestUserList()
        }
    }

    override fun initVisible() {
        // A logged-out user gets no request at all, refresh disabled and the not-logged-in empty
        // hint instead of the list.
        if (isLogin()) {
            attentionRefresh.setEnableRefresh(true)
            mViewModel.getAttentionList(page)
        } else {
            attentionRefresh.setEnableRefresh(false)
            showApiEmpty(EmptyHintOp.ATTENTION_NO_LOGIN.hintStr)
        }
    }

    override fun startObserve() {
        with(mViewModel) {
            //关注列表数据
            attentionPage.observe(this@AttentionFragment, Observer {
                //判断是否还有下一页
                this@AttentionFragment.hasNext = page < it.pages
                //设置关注数据
                setAttData(it.records)
            })
            attentionListError.observe(this@AttentionFragment, Observer {
                // Ends the refresh animation after 200 ms whether or not the request succeeded,
                // and re-enables pull-to-refresh only for a logged-in user.
                attentionRefresh.finishRefresh(200)
                attentionRefresh.setEnableRefresh(isLogin())

                // When more pages exist the failure is shown as a load-more failure in the list
                // footer; otherwise the whole page shows the network or API error state.
                if (hasNext) {
                    loadMoreFail(adapterAttention)
                } else {
                    if (isNoNetwork(it)) {
                        showNoNetwork()
                    } else {
                        showApiError()
                    }
                }
            })

            //用户列表
            interestUsers.observe(this@AttentionFragment, Observer {
                setInterestData(it)
            })
            interestUserListError.observe(this@AttentionFragment, Observer {
                // Hides the suggestion area on failure, exactly as an empty suggestion list does.
                gone(attentionUserRoot)
                gone(attentionUserRv)
            })
            //关注或取消关注用户的结果
            userFollowResult.observe(this@AttentionFragment, Observer {
                // Flips the tapped user in the suggestion list, then every feed entry whose attId
                // equals that user's id.
                dismissLoadingDialog()
                //操作用户列表状态
                adapterUser.toggleFollow(followUserPosition)
                // Releasing the guard lets the next follow tap in the user list go through.
                followUserPosition = -1
                //列表中可能存在与这个人相关的条目，逐条刷新
                adapterAttention.data.forEachIndexed { index, bean ->
                    if (followUserId == bean.attId) {
                        // The header occupies adapter position 0, so data index i is adapter
                        // position i + 1.
                        adapterAttention.refreshFollowStatus(index + 1)
                    }
                }
            })
            userFollowError.observe(this@AttentionFragment, Observer {
                // The guard is released without touching either list, so the shown follow state
                // stays as it was.
                dismissLoadingDialog()
                //关注用户失败，重置操作位置
                followUserPosition = -1
            })
            //关注或取消关注条目的结果
            attFollowResult.observe(this@AttentionFragment, Observer {
                //刷新当前操作的条目
                adapterAttention.refreshFollowStatus(followAttPosition)
                //用户列表相对应的用户也一起刷新
                adapterUser.data.forEachIndexed { index, user ->
                    if (followAttId == user.userId) {
                        // Suggested users matching the followed target flip their follow state
                        // too.
                        adapterUser.toggleFollow(index)
                    }
                }
                //刷新其他关注同一目标的条目
                adapterAttention.data.forEachIndexed { index, bean ->
                    //加上头部的偏移位置
                    if (index + 1 != followAttPosition) {
                        // The tapped entry was already refreshed above; for example, tapping data
                        // index 2 stores position 3, so index 2 is skipped here and only other
                        // entries with the same attId are refreshed.
                        if (followAttId == bean.attId) {
                            adapterAttention.refreshFollowStatus(index + 1)
                        }
                    }
                }
                // Releasing the guard lets the next follow tap in the feed go through.
                followAttPosition = -1
                dismissLoadingDialog()
            })
            attFollowError.observe(this@AttentionFragment, Observer {
                // Nothing is refreshed on failure; only the guard is released.
                dismissLoadingDialog()
                //关注失败，重置操作位置
                followAttPosition = -1
            })
        }
    }

    private fun dataEvent() {
        // Any "refreshAttention" message reloads the feed from page 1, ignoring the string
        // payload.
        LiveEventBus.get("refreshAttention", String::class.java)
            .observe(this, Observer {
                page = 1
                mViewModel.getAttentionList(page)
            })

        // Applies a follow change made on another screen to every matching suggested user and feed
        // entry.
        LiveEventBus.get("refreshUserAtt", AttentionRefreshEntity::class.java)
            .observe(this, Observer {
                if (it != null) {
                    //用户列表
                    if (adapterUser.data.isNotEmpty()) {
                        adapterUser.run {
                            data.forEachIndexed { index, bean ->
                                if (it.targetId == bean.userId) {
                                    // Only followStatus 1 counts as followed; any other value
                                    // clears the follow flag.
                                    bean.setFollowThis(it.followStatus == 1)
                                    notifyItemChanged(index)
                                }
                            }
                        }
                    }
                    //关注post列表
                    if (adapterAttention.data.isNotEmpty()) {
                        adapterAttention.run {
                            data.forEachIndexed { index, bean ->
                                if (it.targetId == bean.attId) {
                                    //刷新此条动态
                                    refreshFollowStatus(index + 1)
                                }
                            }
                        }
                    }

                    //重置关注操作位置
                    followAttPosition = -1
                }
            })

        // Applies a like change from another screen to every feed entry whose attId matches,
        // passing likeStatus through unchanged.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, Observer {
                if (it != null) {
                    if (adapterAttention.data.isNotEmpty()) {
                        adapterAttention.data.forEachIndexed { index, bean ->
                            if (it.targetId == bean.attId) {
                                //刷新此条动态
                                adapterAttention.refreshLikeStatus(index + 1, it.likeStatus)
                            }
                        }
                    }
                }
            })
    }


    /**
     * 初始化关注rv
     */
    @SuppressLint("CheckResult")
    private fun initAttentionRv() {
        attentionRefresh.setOnRefreshListener(this)
        // Item and child click positions index adapterAttention.data directly, so they exclude the
        // header.
        attentionRv.linearLayoutVertical().bindAdapter(adapterAttention).apply {
            addOnItemClickListener { _, _, position ->
                val bean = adapterAttention.data[position]
                //点击跳转
                when (FeedOp.layoutTypeOf(bean.type)) {
                    // layoutTypeOf groups the entry type; groups 0 to 5 hand playVideo a callback
                    // that opens the detail route PublishOp gives for the entry's object type, and
                    // types missing from the inner branches below do nothing on tap.
                    0, 1, 2, 3, 4, 5 -> {
                        playVideo(bean.postContentType.toString(), bean.postAuditStatus, {
                            ARouter.getInstance()
                                .build(PublishOp.typeOf(bean.feedFlowObjectType.toString()).getDetailPath())
                                .withString("postId", bean.attId).navigation()
                        }, false)
                    }
                    // Group 6 opens the foster, adoption or pairing detail, each route taking
                    // attId under its own key.
                    6 -> {
                        when (bean.type) {
                            FeedOp.PUBLISH_FOSTER.feedType -> ARouter.getInstance().build("/serve/fosterDetail")
                                    .withString("fosterPlaceId", bean.attId).navigation()
                            FeedOp.PUBLISH_ADOPT.feedType -> ARouter.getInstance().build("/serve/adoptDetail")
                                    .withString("fosterId", bean.attId).navigation()
                            FeedOp.PUBLISH_PAIR.feedType -> ARouter.getInstance().build("/serve/pairDetail")
                                    .withString("pairId", bean.attId).navigation()
                        }
                    }
                    // Group 7 pairs two feed types per target, both opening the same detail route
                    // as group 6.
                    7 -> {
                        when (bean.type) {
                            FeedOp.EVA_FOSTER.feedType,
                            FeedOp.USE_FOSTER.feedType -> ARouter.getInstance().build("/serve/fosterDetail")
                                    .withString("fosterPlaceId", bean.attId).navigation()
                            FeedOp.EVA_ADOPT.feedType,
                            FeedOp.USE_ADOPT.feedType -> ARouter.getInstance().build("/serve/adoptDetail")
                                    .withString("fosterId", bean.attId).navigation()
                            FeedOp.EVA_PAIR.feedType,
                            FeedOp.USE_PAIR.feedType -> ARouter.getInstance().build("/serve/pairDetail")
                                    .withString("pairId", bean.attId).navigation()
                        }

                    }
                    // Group 8 opens the followed user, topic, group or tag page.
                    8 -> {
                        when (bean.type) {
                            FeedOp.ATT_USER.feedType -> {
                                //跳转到用户界面
                                ARouterUtil.goToPerson(bean.attId, bean.attUserNickname)
                            }
                            FeedOp.ATT_TOPIC.feedType -> {
                                //跳转到话题界面
                                ARouter.getInstance().build("/discover/topicDetail")
                                    .withString("topicId", bean.attId).navigation()
                            }
                            FeedOp.ADD_GROUP.feedType -> {
                                //跳转到圈子界面
                                ARouter.getInstance().build("/discover/groupDetail")
                                    .withString("groupId", bean.attId).navigation()
                            }
                            FeedOp.ATT_TAG.feedType -> {
                                //跳转到标签界面
                                ARouter.getInstance().build("/common/tagDetail")
                                    .withString("tagId", bean.attId).navigation()
                            }
                        }
                    }
                    // Group 9 picks by object type: comment detail, reply detail, or the publish
                    // detail route for anything else.
                    9 -> {
                        when (bean.feedFlowObjectType.toString()) {
                            MessageTypeOp.COMMENT.typeId -> {
                                //跳转文章评论
                                ARouter.getInstance().build("/discover/commentDetail")
                                    .withString("articleCommentId", bean.attId)
                                    .navigation()
                            }
                            MessageTypeOp.REPLY.typeId -> {
                                ARouter.getInstance().build("/discover/replyDetail")
                                    .withString("articleCommentId", bean.attId)
                                    .withString("replyType", MessageTypeOp.typeOf(bean.feedFlowObjectType.toString()).typeId)
                                    .withString("replyID", null)
                                    .navigation()
                            }
                            else -> ARouter.getInstance()
                                .build(PublishOp.typeOf(bean.feedFlowObjectType.toString()).getDetailPath())
                                .withString("postId", bean.attId).navigation()
                        }
                    }
                }
            }

            addOnItemChildClickListener { _, view, position ->
                val bean = adapterAttention.data[position]
                // Only the follow button inside an entry reacts; other child views are ignored.
                if (view.id == R.id.attentionAttAtt) {
                    //根据条目类型确定关注目标类型
                    val targetType = when (bean.type) {
                        FeedOp.ATT_USER.feedType -> FollowTargetTypeOp.USER
                        FeedOp.ATT_TOPIC.feedType -> FollowTargetTypeOp.TOPIC
                        FeedOp.ATT_TAG.feedType -> FollowTargetTypeOp.SUBSCRIBE
                        else -> FollowTargetTypeOp.GROUP
                    }
                    // A follow request already in flight blocks new ones, so result handlers never
                    // lose track of the entry they should refresh.
                    if (followAttPosition == -1) {
                        showLoadingDialog()
                        // Stored as an adapter position (data index plus one for the header)
                        // because refreshFollowStatus is called with adapter positions.
                        followAttPosition = position + 1
                        followAttId = adapterAttention.data[position].attId
                        mViewModel.changeAttFollow(getFollowChangeMap(bean.attId, targetType))
                    }

                }
            }

            addOnLoadMoreListener(this@AttentionFragment)
            // Retry restarts at page 1; when logged out it shows the adapter's default no-data
            // view instead of requesting.
            addOnRetryListener {
                page = 1
                if (isLogin()) {
                    showApiLoading()
                    attentionRefresh.setEnableRefresh(true)
                    mViewModel.getAttentionList(page)
                } else {
                    attentionRefresh.setEnableRefresh(false)
                    adapterAttention.setNoDataView()
                }
            }
        }

        // Removing before adding keeps a single copy of the header if this setup runs again.
        adapterAttention.removeHeaderView(headView)
        adapterAttention.addHeaderView(headView)

        //图片点击预览
        adapterAttention.setOnImageClickListener { config, position ->
            config.Z(position)
            transferee.c(config).m()
        }
        //图片分享
        adapterAttention.setOnImageShareListener {
            // The share dialog gets loading-dialog callbacks so progress shows on this screen,
            // with collecting turned off.
            ShareDialogUtil.imageShare(rootActivity, it, transferee.k(it), openCollect = false, showLoading = { showLoadingDialog() },
                    dismissLoading = { dismissLoadingDialog() })
        }

        // The user list lives inside the header, so it is set up only after the header has been
        // added.
        initUserRv()
    }

    /**
     * 初始化用户 rv
     */
    private fun initUserRv() {
        attentionUserRv.linearLayoutHorizontal().bindAdapter(adapterUser).apply {
            addOnItemClickListener { _, _, position ->
                //跳转到用户界面
                ARouterUtil.goToPerson(adapterUser.data[position].userId, adapterUser.data[position].userNickname)
            }

            addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Follow taps are ignored while an earlier user follow request is still
                    // pending.
                    R.id.attentionUserAtt -> {
                        //上一次关注操作未完成时不可再次操作，防止数据更新错误
                        if (followUserPosition == -1) {
                            showLoadingDialog()
                            //关注此人, 更新用户关注列表后在更新post
                            followUserId = adapterUser.data[position].userId
                            // Stored as a plain data index because the user list has no header,
                            // unlike followAttPosition.
                            followUserPosition = position
                            mViewModel.changeUserFollow(getFollowChangeMap(adapterUser.data[position].userId))
                        }
                    }
                    // Removes the suggestion locally only; no request is sent.
                    R.id.attentionUserDel -> {
                        //从列表移除
                        adapterUser.removeAt(position)
                    }
                }
            }
        }
        // setDiffNewData in setInterestData relies on this callback to compute item changes
        // against the current list.
        adapterUser.setDiffCallback(InterestDiffCallback())
    }

    /**
     * 设置关注
     */
    private fun setAttData(list: List<AttentionBean>) {
        // Both a first page and a later page end the refresh animation and restore refresh for
        // logged-in users.
        attentionRefresh.finishRefresh(200)
        attentionRefresh.setEnableRefresh(isLogin())
        showApiSuccess()
        // An empty page, even a later one, shows the empty hint through the adapter's no-data
        // view.
        if (list.isEmpty()) {
            adapterAttention.setNoDataView(EmptyHintOp.ATTENTION_EMPTY.hintStr)
        } else {
            // Page 1 replaces the list; later pages append.
            if (page == 1) {
                adapterAttention.setList(dealAttData(list))
            } else {
                adapterAttention.addData(dealAttData(list))
            }

        }
        // Example: with page 1 and a result of 3 pages, hasNext is true and page becomes 2, which
        // the next onLoadMore requests; on page 3 hasNext is false and page stays 3.
        if (hasNext) page++
        loadMoreComplete(adapterAttention)
    }

    /**
     * 设置用户
     */
    private fun setInterestData(list: List<InterestUserBean>) {
        // An empty suggestion list hides the whole user area, title and list together.
        if (list.isEmpty()) {
            gone(attentionUserRoot)
            gone(attentionUserRv)
        } else {
            visible(attentionUserRoot)
            visible(attentionUserRv)
            // Hands over a mutable copy for the diff update, so the incoming list is not changed
            // by the adapter.
            adapterUser.setDiffNewData(list.toMutableList())
        }
    }



    override fun onLoadMore() {
        // Pull-to-refresh stays off until the load-more result or failure arrives.
        attentionRefresh.setEnableRefresh(false)
        // Without another page the footer shows the end state and pull-to-refresh is re-enabled
        // straight away.
        if (hasNext) {
            mViewModel.loadMoreAttentionList(page)
        } else {
            loadMoreEnd(adapterAttention)
            attentionRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh always reloads from page 1; setAttData then replaces the list instead of
        // appending.
        page = 1
        mViewModel.getAttentionList(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        transferee.h()
    }

    /**
     * 处理数据：根据 feedFlowType 与 feedFlowObjectType 确定条目的布局类型
     */
    private fun dealAttData(list: List<AttentionBean>): List<AttentionBean> {
        // Overwrites type in place on each bean and returns the same list; a feedFlowType with no
        // branch here leaves the bean's type as it arrived.
        list.forEach { bean ->
            when (bean.feedFlowType) {
                5 -> {
                    bean.type = when (bean.feedFlowObjectType) {
                        3 -> FeedOp.ANSWER.feedType
                        // Inside this branch, any object type other than 3 and 15 becomes the
                        // comment type.
                        15 -> 18
                        else -> FeedOp.COMMENT.feedType
                    }
                }
                10 -> {
                    bean.type = FeedOp.LIKE.feedType
                }
                11 -> {
                    bean.type = FeedOp.COLLECT.feedType
                }
                13 -> {
                    // System-published posts take the system type first, but the check below can
                    // still overwrite it for object types 15 to 17.
                    if (PostPublisherOp.typeOf(bean.postPublisher) == PostPublisherOp.SYSTEM) {
                        bean.type = FeedOp.SYSTEM.feedType
                    } else if (bean.postContentType == 0) {
                        when (bean.feedFlowObjectType) {
                            0, 1, 2, 3 -> {
                                // With postContentType 0, object types 0 to 3 are copied straight
                                // into type; others keep their incoming type.
                                bean.type = bean.feedFlowObjectType
                            }
                        }
                    } else {
                        when (bean.feedFlowObjectType) {
                            0 -> bean.type = bean.feedFlowObjectType
                            1 -> bean.type = FeedOp.NOTE_VIDEO.feedType
                            2 -> bean.type = FeedOp.DYNAMIC_VIDEO.feedType
                            3 -> bean.type = FeedOp.QUESTION.feedType
                        }
                    }
                    // Runs after the branches above, so for feedFlowType 13 object types 15, 16
                    // and 17 always end with that same number as type.
                    when (bean.feedFlowObjectType) {
                        15 -> bean.type = 15
                        16 -> bean.type = 16
                        17 -> bean.type = 17
                    }
                }
                // Example: feedFlowType 14 with object type 7 becomes the ATT_USER type, so a tap
                // opens the user page; an unlisted object type skips to the next bean and keeps
                // its type.
                14 -> {
                    bean.type = when (bean.feedFlowObjectType) {
                        9 -> FeedOp.ADD_GROUP.feedType
                        7 -> FeedOp.ATT_USER.feedType
                        8 -> FeedOp.ATT_TOPIC.feedType
                        20 -> FeedOp.ATT_TAG.feedType
                        else -> return@forEach
                    }
                }
                18 -> {
                    // Here 16 and 17 are mapped and any other object type leaves the bean
                    // unchanged.
                    bean.type = when (bean.feedFlowObjectType) {
                        16 -> 19
                        17 -> 20
                        else -> return@forEach
                    }
                }
                19 -> {
                    // Object types 15 to 17 map to 21 to 23 in order; others leave the bean
                    // unchanged.
                    bean.type = when (bean.feedFlowObjectType) {
                        15 -> 21
                        16 -> 22
                        17 -> 23
                        else -> {
                            return@forEach
                        }
                    }
                }
            }
        }
        return list
    }

    // Returns null, doing nothing, when the list view is not available.
    fun scrollToTop(): Unit? = attentionRv?.scrollToPosition(0)

}
