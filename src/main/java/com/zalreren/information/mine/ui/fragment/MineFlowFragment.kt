/*
 * Shows a user's paged activity feed in a RecyclerView and lets the viewer open items and follow
 * targets from it. initView subscribes to bus events and wires the list listeners, initLazy shows
 * a skeleton and asks MineViewModel for page 1, and startObserve turns the view model's LiveData
 * results into list updates. Raw records go through dealFlowData, which stamps a display type on
 * each bean; click handling then branches on that type to pick an ARouter route. The page, hasNext
 * and pending-follow fields are shared between the load-more, retry, bus and observer callbacks.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.AttentionAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineFlowBinding
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.information.mine.vm.changeAttFollow
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.FeedOp
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * Implements OnLoadMoreListener itself, so addOnLoadMoreListener(this) in initFlowRv routes the
 * adapter's load-more trigger to onLoadMore.
 */
class MineFlowFragment : BaseFragment<FragmentMineFlowBinding, MineViewModel>(),
    OnLoadMoreListener {

    /**
     * Read once from the arguments bundle set by newInstance. It falls back to an empty string
     * when no argument was passed, and is sent with every loadPersonFlow call.
     */
    private val userId by lazy { arguments?.getString("userId") ?: "" }
    private val adapterFlow by lazy { AttentionAdapter(true) }
    /**
     * Set in the attentionPage observer as page < total pages. It is read by setFlowData to
     * advance page, by onLoadMore to decide between fetching and ending, and by the attentionMsg
     * observer to choose the error display.
     */
    private var hasNext = false
    /**
     * One-based index of the next page to request. It only moves forward in setFlowData, and both
     * the bus refresh and retry reset it to 1.
     */
    private var page = 1
    private var followAttPosition = -1
    /**
     * Holds the attId of the row whose follow request is pending. followMsg uses it to also flip
     * every other row that shares the same target.
     */
    private var followAttId = ""
    /**
     * Built on first access, which also shows the placeholder rows. While it is shown the list
     * displays item_dynamic_skeleton placeholders, and hide() puts adapterFlow back on mineFlowRv.
     * It is lazy because binding must exist before Skeleton.bind runs.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineFlowRv)
            .adapter(adapterFlow)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * Both subscriptions use observe(this), so they follow this fragment's lifecycle and are
     * registered once from initView.
     */
    private fun dataEvent() {
        LiveEventBus.get("refreshAttention", String::class.java).observe(this) {
            //刷新关注动态
            page = 1
            // Resets to page 1 so setFlowData replaces the whole list instead of appending.
            // hasNext is recomputed when the result arrives.
            mViewModel.loadPersonFlow(userId, page)
        }
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            //刷新点赞状态
            if (it != null && adapterFlow.data.isNotEmpty()) {
                // Every row whose attId matches the target is updated, so an item that appears
                // more than once in the feed stays consistent.
                adapterFlow.data.forEachIndexed { index, item ->
                    if (it.targetId == item.attId) {
                        adapterFlow.updateLikeStatus(index, it.likeStatus)
                    }
                }
            }
        }
    }

    /**
     * Sets each bean's type in place and returns the same list instance. feedFlowType selects the
     * activity family, and feedFlowObjectType, postPublisher and the repost fields pick the
     * variant. A bean whose codes match no branch keeps whatever type it already had.
     */
    private fun dealFlowData(list: List<AttentionBean>): List<AttentionBean> {
        list.forEach {
            when (it.feedFlowType) {
                //评论
                5 -> {
                    // Object types not listed here all fall back to the generic COMMENT type.
                    it.type = when (it.feedFlowObjectType) {
                        3 -> FeedOp.ANSWER.feedType
                        15 -> FeedOp.EVA_ADOPT.feedType
                        22 -> FeedOp.REVIEW.feedType
                        else -> FeedOp.COMMENT.feedType
                    }
                }
                //点赞帖子
                10 -> it.type = FeedOp.LIKE.feedType
                //收藏帖子
                11 -> it.type = FeedOp.COLLECT.feedType
                //发布信息
                13 -> {
                    // A system publisher takes precedence over the repost and own-post checks
                    // below.
                    if (PostPublisherOp.typeOf(it.postPublisher) == PostPublisherOp.SYSTEM) {
                        //广播消息
                        it.type = FeedOp.SYSTEM.feedType
                    } else {
                        // isRepost is a string field, so the comparison is against the string "2",
                        // not a number.
                        if (it.isRepost == "2") {
                            //转发
                            if (it.repost.isDeleted == 1 || it.repost.postStatus == 2) {
                                //被转发内容已删除
                                it.type = when (it.feedFlowObjectType) {
                                    // For a deleted or hidden repost, the variant comes from this
                                    // item's feedFlowObjectType, not from the reposted post's
                                    // postType, with unknown values treated as a tweet.
                                    0 -> FeedOp.REPOST_DELETE_ARTICLE.feedType
                                    1 -> FeedOp.REPOST_DELETE_NOTE.feedType
                                    2 -> FeedOp.REPOST_DELETE_TWEET.feedType
                                    3 -> FeedOp.REPOST_DELETE_QUESTION.feedType
                                    else -> FeedOp.REPOST_DELETE_TWEET.feedType
                                }
                            } else {
                                // A postContentType of 0 selects the plain variants; any other
                                // value selects video variants, which exist only for NOTE and
                                // TWEET. ARTICLE and QUESTION map the same way either way.
                                if (it.repost.postContentType == 0) {
                                    it.type = when (PublishOp.typeOf(it.repost.postType)) {
                                        PublishOp.ARTICLE -> FeedOp.REPOST_ARTICLE.feedType
                                        PublishOp.NOTE -> FeedOp.REPOST_NOTE.feedType
                                        PublishOp.TWEET -> FeedOp.REPOST_TWEET.feedType
                                        PublishOp.QUESTION -> FeedOp.REPOST_QUESTION.feedType
                                        else -> FeedOp.REPOST_TWEET.feedType
                                    }
                                } else {
                                    it.type = when (PublishOp.typeOf(it.repost.postType)) {
                                        PublishOp.ARTICLE -> FeedOp.REPOST_ARTICLE.feedType
                                        PublishOp.NOTE -> FeedOp.REPOST_VIDEO_NOTE.feedType
                                        PublishOp.TWEET -> FeedOp.REPOST_VIDEO_TWEET.feedType
                                        PublishOp.QUESTION -> FeedOp.REPOST_QUESTION.feedType
                                        else -> FeedOp.REPOST_TWEET.feedType
                                    }
                                }
                            }
                        } else {
                            // Own posts follow the same plain-versus-video split, but keyed on
                            // feedFlowObjectType instead of PublishOp.
                            if (it.postContentType == 0) {
                                it.type = when (it.feedFlowObjectType) {
                                    0 -> FeedOp.ARTICLE.feedType
                                    1 -> FeedOp.NOTE.feedType
                                    2 -> FeedOp.TWEET.feedType
                                    3 -> FeedOp.QUESTION.feedType
                                    else -> FeedOp.TWEET.feedType
                                }
                            } else {
                                it.type = when (it.feedFlowObjectType) {
                                    0 -> FeedOp.ARTICLE.feedType
                                    1 -> FeedOp.NOTE_VIDEO.feedType
                                    2 -> FeedOp.TWEET_VIDEO.feedType
                                    3 -> FeedOp.QUESTION.feedType
                                    else -> FeedOp.TWEET_VIDEO.feedType
                                }
                            }
                        }
                    }
                    // Runs after the branches above and overwrites their result. For example,
                    // feedFlowType 13 with feedFlowObjectType 16 and a system publisher is first
                    // set to SYSTEM and then ends as PUBLISH_FOSTER.
                    when (it.feedFlowObjectType) {
                        15 -> {
                            //发布领养
                            it.type = FeedOp.PUBLISH_ADOPT.feedType
                        }
                        16 -> {
                            //发布寄养
                            it.type = FeedOp.PUBLISH_FOSTER.feedType
                        }
                        17 -> {
                            //发布配种
                            it.type = FeedOp.PUBLISH_PAIR.feedType
                        }
                    }
                }
                //关注信息
                14 -> {
                    // Object types other than these four leave the type unchanged.
                    when (it.feedFlowObjectType) {
                        7 -> {
                            //关注用户
                            it.type = FeedOp.ATT_USER.feedType
                        }
                        8 -> {
                            //关注圈子
                            it.type = FeedOp.ATT_TOPIC.feedType
                        }
                        9 -> {
                            //加入群组
                            it.type = FeedOp.ADD_GROUP.feedType
                        }
                        20 -> {
                            //订阅标签
                            it.type = FeedOp.ATT_TAG.feedType
                        }
                    }
                }
                //评价信息
                18 -> {
                    when (it.feedFlowObjectType) {
                        16 -> {
                            //评价寄养
                            it.type = FeedOp.EVA_FOSTER.feedType
                        }
                        17 -> {
                            //评价配种
                            it.type = FeedOp.EVA_PAIR.feedType
                        }
                    }
                }
                //选择信息
                19 -> {
                    when (it.feedFlowObjectType) {
                        15 -> {
                            //选择领养
                            it.type = FeedOp.USE_ADOPT.feedType
                        }
                        16 -> {
                            //选择寄养
                            it.type = FeedOp.USE_FOSTER.feedType
                        }
                        17 -> {
                            //选择配种
                            it.type = FeedOp.USE_PAIR.feedType
                        }
                    }
                }
            }
        }
        // The caller passes this same list to setList or addData, so the mutations above are what
        // the adapter renders.
        return list
    }

    /**
     * Wires the list once: vertical layout, adapter, item tap routing, follow-button handling,
     * load-more and retry. Each handler reads the bean from adapterFlow.data by the clicked
     * position.
     */
    @SuppressLint("CheckResult")
    private fun initFlowRv() = binding.mineFlowRv.linearLayoutVertical()
        .bindAdapter(adapterFlow)
        .addOnItemClickListener { _, _, position ->
            val bean = adapterFlow.data[position]
            // layoutTypeOf maps the display type set by dealFlowData to a layout group, and each
            // group below picks its route from the exact type.
            when (FeedOp.layoutTypeOf(bean.type)) {
                0, 1, 2, 3, 4, 5,
                6, 7, 8, 9, 10, 11 -> {
                    //帖子布局
                    playVideo(bean.postContentType.toString(), bean.postAuditStatus, {
                        ARouter.getInstance()
                            .build(PublishOp.typeOf(bean.feedFlowObjectType.toString()).detailPath)
                            .withString("postId", bean.attId)
                            .navigation()
                    }, false)
                }
                // Only the three PUBLISH_ types navigate. Each detail screen takes attId under its
                // own key, and the adopt screen reads it as "fosterId".
                12 -> {
                    //发布信息
                    when {
                        bean.type == FeedOp.PUBLISH_FOSTER.feedType -> {
                            ARouter.getInstance().build("/serve/fosterDetail")
                                .withString("fosterPlaceId", bean.attId)
                                .navigation()
                        }
                        bean.type == FeedOp.PUBLISH_ADOPT.feedType -> {
                            ARouter.getInstance().build("/serve/adoptDetail")
                                .withString("fosterId", bean.attId)
                                .navigation()
                        }
                        bean.type == FeedOp.PUBLISH_PAIR.feedType -> {
                            ARouter.getInstance().build("/serve/pairDetail")
                                .withString("pairId", bean.attId)
                                .navigation()
                        }
                    }
                }
                // Evaluation (EVA_) and choice (USE_) items for the same service share one
                // destination, so both types are tested in each branch.
                13 -> {
                    //评价信息
                    when {
                        bean.type == FeedOp.EVA_FOSTER.feedType
                                || bean.type == FeedOp.USE_FOSTER.feedType -> {
                            ARouter.getInstance().build("/serve/fosterDetail")
                                .withString("fosterPlaceId", bean.attId)
                                .navigation()
                        }
                        bean.type == FeedOp.EVA_ADOPT.feedType
                                || bean.type == FeedOp.USE_ADOPT.feedType -> {
                            ARouter.getInstance().build("/serve/adoptDetail")
                                .withString("fosterId", bean.attId)
                                .navigation()
                        }
                        bean.type == FeedOp.EVA_PAIR.feedType
                                || bean.type == FeedOp.USE_PAIR.feedType -> {
                            ARouter.getInstance().build("/serve/pairDetail")
                                .withString("pairId", bean.attId)
                                .navigation()
                        }
                    }
                }
                14 -> {
                    //关注信息
                    when {
                        // Opening a followed user goes through ARouterUtil with both the id and
                        // the nickname.
                        bean.type == FeedOp.ATT_USER.feedType -> {
                            ARouterUtil.goToPerson(bean.attId, bean.attUserNickname)
                        }
                        bean.type == FeedOp.ATT_TOPIC.feedType -> {
                            ARouter.getInstance().build("/discover/topicDetail")
                                .withString("topicId", bean.attId)
                                .navigation()
                        }
                        bean.type == FeedOp.ADD_GROUP.feedType -> {
                            ARouter.getInstance().build("/discover/groupDetail")
                                .withString("groupId", bean.attId)
                                .navigation()
                        }
                        bean.type == FeedOp.ATT_TAG.feedType -> {
                            ARouter.getInstance().build("/common/tagDetail")
                                .withString("tagId", bean.attId)
                                .navigation()
                        }
                    }
                }
                // feedId is the object type as a string, compared with MessageTypeOp ids. REVIEW
                // is tested first, so it wins over the comment and reply checks.
                15 -> {
                    //评论相关信息
                    val feedId = bean.feedFlowObjectType.toString()
                    when {
                        bean.type == FeedOp.REVIEW.feedType -> {
                            ARouter.getInstance().build("/common/unionGoodsList")
                                .withBoolean("isUnionCompare", true)
                                .withString("unionGoodsSkuId", bean.attId)
                                .navigation()
                        }
                        feedId == MessageTypeOp.COMMENT.typeId -> {
                            ARouter.getInstance().build("/discover/commentDetail")
                                .withString("articleCommentId", bean.attId)
                                .navigation()
                        }
                        // replyType is resolved through MessageTypeOp.typeOf from the same
                        // object-type string that matched REPLY, and replyID is passed as null.
                        feedId == MessageTypeOp.REPLY.typeId -> {
                            ARouter.getInstance().build("/discover/replyDetail")
                                .withString("articleCommentId", bean.attId)
                                .withString(
                                    "replyType",
                                    MessageTypeOp.typeOf(bean.feedFlowObjectType.toString()).typeId
                                )
                                .withString("replyID", null)
                                .navigation()
                        }
                        else -> {
                            // Any other comment-family item opens a post detail the same way as
                            // the post layouts do.
                            ARouter.getInstance()
                                .build(PublishOp.typeOf(bean.feedFlowObjectType.toString()).detailPath)
                                .withString("postId", bean.attId)
                                .navigation()
                        }
                    }
                }
            }
        }.addOnItemChildClickListener { _, view, position ->
            val bean = adapterFlow.data[position]
            // Only the follow button reacts. Types other than user, topic and tag are treated as
            // GROUP targets.
            if (view.id == R.id.attentionAttAtt) {
                val type = when {
                    bean.type == FeedOp.ATT_USER.feedType -> FollowTargetTypeOp.USER
                    bean.type == FeedOp.ATT_TOPIC.feedType -> FollowTargetTypeOp.TOPIC
                    bean.type == FeedOp.ATT_TAG.feedType -> FollowTargetTypeOp.SUBSCRIBE
                    else -> FollowTargetTypeOp.GROUP
                }
                // A value of -1 means no follow request is in flight. Taps while one is pending
                // are ignored, so the position and id stay tied to the single request until
                // followMsg or followChangeError resets them.
                if (followAttPosition == -1) {
                    showLoadingDialog()
                    followAttPosition = position
                    followAttId = adapterFlow.data[position].attId
                    // The request runs in the view model's scope. Its outcome comes back through
                    // followMsg on success or followChangeError on failure, and both handlers
                    // dismiss the loading dialog.
                    mViewModel.launch { mViewModel.changeAttFollow(getFollowChangeMap(bean.attId, type)) }
                }
            }
        }.addOnLoadMoreListener(this)
        .addOnRetryListener {
            // Retry starts over from page 1 and shows the placeholders again while the request is
            // in flight.
            skeleton.show()
            page = 1
            mViewModel.loadPersonFlow(userId, page)
        }

    /**
     * Takes one page of records. It is called from the attentionPage observer only after hasNext
     * has been set for that page.
     */
    private fun setFlowData(list: List<AttentionBean>) {
        when {
            // An empty page sets the no-data view on any page, but the skeleton is hidden only
            // when it was a first-page load.
            list.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                adapterFlow.setNoDataView(EmptyHintOp.ATTENTION_EMPTY.hintStr)
            }
            // The first page replaces the adapter contents; later pages are appended.
            page == 1 -> {
                adapterFlow.setList(dealFlowData(list))
                skeleton.hide()
            }
            else -> adapterFlow.addData(dealFlowData(list))
        }
        // The page advances only when more pages are expected. With pages = 3: the results for
        // page 1 and page 2 advance it to 2 and 3, and after page 3 arrives hasNext is 3 < 3,
        // false, so page stays 3.
        if (hasNext) {
            page++
        }
        // Called for every result, so the load-more footer leaves its loading state even when the
        // page was empty.
        adapterFlow.loadMoreComplete()
    }

    override fun initLazy() {
        // The first access to skeleton builds it and shows the placeholders before the initial
        // request for page 1.
        skeleton.show()
        mViewModel.loadPersonFlow(userId, page)
    }

    override fun initView() {
        // Bus observers are registered before the list is wired, and both run before any data
        // arrives through startObserve.
        dataEvent()
        initFlowRv()
    }

    /**
     * Stores userId under the "userId" key that the lazy userId property reads; the default
     * produces an empty id.
     */
    fun newInstance(userId: String = ""): MineFlowFragment {
        val fragment = MineFlowFragment()
        fragment.arguments = bundleOf("userId" to userId)
        return fragment
    }

    override fun onLoadMore() {
        // With more pages, it requests the page already advanced by setFlowData; otherwise it
        // switches the footer to its end state without a request.
        if (hasNext) {
            mViewModel.loadPersonFlow(userId, page)
        } else {
            adapterFlow.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.attentionPage.observe(this) {
            // Computed before setFlowData because that method uses it to advance page. For
            // example, page 1 of 3 gives 1 < 3, true.
            hasNext = page < it.pages
            setFlowData(it.records)
        }
        mViewModel.attentionMsg.observe(this) {
            // Hidden on every error, so placeholders never stay over an error or failure view.
            skeleton.hide()
            // hasNext still reflects the last successful page here. A failed later page while more
            // pages are expected shows the adapter's load-more failure; otherwise (page 1) the
            // whole list is replaced by a no-network or error view.
            if (hasNext && page > 1) {
                adapterFlow.loadMoreFail()
            } else {
                when {
                    isNoNetwork(it) -> adapterFlow.setNoNetworkView()
                    else -> adapterFlow.setErrorView()
                }
            }
        }
        mViewModel.followMsg.observe(this) {
            // Flips the tapped row first, then every other row with the same attId. For example,
            // if rows 2 and 5 show the same user and row 2 was tapped, row 2 is flipped here and
            // row 5 in the loop.
            adapterFlow.toggleFollowed(followAttPosition)
            //处理同一属性的关注改变
            adapterFlow.data.forEachIndexed { index, attentionBean ->
                if (index != followAttPosition) {
                    if (followAttId == attentionBean.attId) {
                        adapterFlow.toggleFollowed(index)
                    }
                }
            }
            // Resetting to -1 allows the next follow tap to start a new request.
            followAttPosition = -1
            dismissLoadingDialog()
        }
        mViewModel.followChangeError.observe(this) {
            // On failure no row is flipped; only the dialog and the pending state are cleared, so
            // the user can tap again.
            dismissLoadingDialog()
            followAttPosition = -1
        }
    }

    /**
     * Tells BaseFragment which view model class to create for mViewModel.
     */
    override fun providerVMClass() = MineViewModel::class.java


}
