/*
 * Shows a paged feed of activity from followed accounts, with a horizontal row of suggested users
 * in a header view above it. initView registers event-bus observers and builds both lists, and
 * initLazy starts the first load or shows the not-logged-in hint. ViewModel results arrive in
 * startObserve: feed pages are given a display type by dealAttData and paged through page and
 * hasNext. A follow tap is recorded in position and id fields, and those fields stay set until the
 * success or error observer clears them. The success observers apply the change to every matching
 * row in both lists.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.databinding.HeadAttentionBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.InterestDiffCallback
import com.zalreren.common.entity.InterestUserBean
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.AttentionAdapter
import com.zalreren.common.ui.adapter.InterestUserAdapter
import com.zalreren.common.vm.AttentionViewModel
import com.zalreren.common.vm.loadInterestUsers
import com.zalreren.pethelper.base.BaseLoadFragment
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
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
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

class AttentionFragment :
    BaseLoadFragment<FragmentCommonListBinding, AttentionViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {

        /**
         * The tab name is passed through arguments so that it survives fragment re-creation, and
         * it is read back by the lazy tab property.
         */
        fun newInstance(tab: String): AttentionFragment = AttentionFragment().apply {
            arguments = bundleOf("tabName" to tab)
        }
    }

    /**
     * Set in the attentionPage observer before setAttData runs. It decides whether load-more
     * requests another page and whether an error counts as a load-more failure.
     */
    private var hasNext = false
    /**
     * Falls back to an empty string when arguments or the key are missing, so getExtraParameter
     * never sends null.
     */
    private val tab: String by lazy { arguments?.getString("tabName", "") ?: "" }
    private val adapterUser: InterestUserAdapter by lazy { InterestUserAdapter() }
    private val adapterAttention: AttentionAdapter by lazy { AttentionAdapter() }
    /**
     * One-based page to request next. Refresh, login and retry reset it to 1, and setAttData
     * advances it only when hasNext is true.
     */
    private var page: Int = 1
    /**
     * Raw adapterUser position of the pending follow request, or -1 when none is pending. While it
     * is not -1, further follow taps in the user row are ignored.
     */
    private var followUserPosition = -1
    private var followUserId = ""
    /**
     * Position in adapterAttention of the pending feed follow, stored as data index plus one to
     * allow for the header view, or -1 when none is pending.
     */
    private var followAttPosition = -1
    private var followAttId = ""

    /**
     * Inflated lazily because it needs binding, so it must not be touched before the view exists.
     * It calls the generated static inflate through reflection with attachToParent false, so the
     * header is not attached to the RecyclerView's parent. Boolean::class.java here is the
     * primitive boolean type, which the generated signature needs.
     */
    private val headBinding: HeadAttentionBinding by lazy {
        val parent = binding.commonRv.parent as ViewGroup
        val layoutInflater = LayoutInflater.from(parent.context)

        HeadAttentionBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, layoutInflater, parent, false) as HeadAttentionBinding
    }

    /**
     * Description: 监听Event事件
     */
    private fun dataEvent(){
        //刷新关注
        LiveEventBus.get("refreshAttention", String::class.java).observe(this) {
            // Any payload triggers a reload from the first page.
            page = 1
            mViewModel.refreshAttention(page)
        }
        //用户关注变化
        LiveEventBus.get("refreshUserAtt", AttentionRefreshEntity::class.java).observe(this) {
            // A null payload is ignored.
            it ?: return@observe
            if (adapterUser.data.isNotEmpty()) {
                for ((index, bean) in adapterUser.data.withIndex()){
                    if (it.targetId == bean.userId){
                        // User rows are set directly from the status. For example, targetId "u1"
                        // with followStatus 1 marks the row whose userId is "u1" as followed and
                        // redraws only that row.
                        adapterUser.data[index].isFollowThis = it.followStatus == 1
                        adapterUser.notifyItemChanged(index)
                    }
                }
            }
            if (adapterAttention.data.isNotEmpty()) {
                for ((index, bean) in adapterAttention.data.withIndex()){
                    // Feed rows are toggled rather than set, at the data index plus one to allow
                    // for the header, once for every row whose attId matches.
                    if (it.targetId == bean.attId){
                        adapterAttention.toggleFollowed(index + 1)
                    }
                }
            }
            // Clears any pending feed follow so the next follow tap is accepted.
            followAttPosition = -1
        }
        //帖子点赞改变
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it ?: return@observe
            if (adapterAttention.data.isNotEmpty()) {
                for ((index, bean) in adapterAttention.data.withIndex()){
                    if (it.targetId == bean.attId){
                        // Passes the event's like status to every feed row about the same target,
                        // using the same header offset.
                        adapterAttention.updateLikeStatus(index + 1, it.likeStatus)
                    }
                }
            }
        }
        //登录成功
        LiveEventBus.get("login", String::class.java).observe(this) {
            // After login, pull-to-refresh is enabled again and the feed reloads from page 1.
            binding.commonRefresh.setEnableRefresh(true)
            page = 1
            mViewModel.refreshAttention(page)
        }
        //退出登录
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            binding.commonRefresh.setEnableRefresh(false)
            // After logout, refresh is disabled and the not-logged-in hint replaces the feed.
            showApiEmpty(EmptyHintOp.ATTENTION_NO_LOGIN.hintStr)
        }
    }

    /**
     * Sets each bean's type in place from feedFlowType and feedFlowObjectType, and returns the
     * same list. A bean whose feedFlowType matches no branch, or whose object type matches no
     * inner case under 14, 18 or 19, keeps whatever type it already had.
     */
    private fun dealAttData(data: List<AttentionBean>): List<AttentionBean> {
        data.forEach { bean ->
            when (bean.feedFlowType) {

                //评论
                5 -> bean.apply {
                    // Comments on object types 3, 22 and 15 get their own types, and every other
                    // object type is a plain comment.
                    type = when (feedFlowObjectType) {
                        3 -> FeedOp.ANSWER.feedType
                        22 -> FeedOp.REVIEW.feedType
                        15 -> FeedOp.EVA_ADOPT.feedType
                        else -> FeedOp.COMMENT.feedType
                    }
                }

                //点赞和收藏
                10 -> bean.apply {
                    type = FeedOp.LIKE.feedType
                }
                11 -> bean.apply {
                    type = FeedOp.COLLECT.feedType
                }

                //发布
                13 -> bean.apply {
                    // System posts are checked first, so a system repost is never typed as a
                    // repost.
                    if (PostPublisherOp.typeOf(bean.postPublisher) == PostPublisherOp.SYSTEM) {
                        //如果为系统官方类
                        type = FeedOp.SYSTEM.feedType
                    } else if (bean.isRepost == "2") {
                        //是否是转发
                        when {
                            // Deletion or postStatus 2 on the reposted post wins over its content
                            // type. For example, object type 1 gives REPOST_DELETE_NOTE, and an
                            // unlisted object type falls back to the deleted-tweet type.
                            bean.repost.isDeleted == 1 || bean.repost.postStatus == 2 -> {
                                type = when (bean.feedFlowObjectType) {
                                    0 -> FeedOp.REPOST_DELETE_ARTICLE.feedType
                                    1 -> FeedOp.REPOST_DELETE_NOTE.feedType
                                    2 -> FeedOp.REPOST_DELETE_TWEET.feedType
                                    3 -> FeedOp.REPOST_DELETE_QUESTION.feedType
                                    else -> FeedOp.REPOST_DELETE_TWEET.feedType
                                }
                            }
                            bean.repost.postContentType == 0 -> {
                                type = when (PublishOp.typeOf(bean.repost.postType)) {
                                    PublishOp.TWEET -> FeedOp.REPOST_TWEET.feedType
                                    PublishOp.NOTE -> FeedOp.REPOST_NOTE.feedType
                                    PublishOp.ARTICLE -> FeedOp.REPOST_ARTICLE.feedType
                                    PublishOp.QUESTION -> FeedOp.REPOST_QUESTION.feedType
                                    else -> FeedOp.REPOST_TWEET.feedType
                                }
                            }
                            else -> {
                                // Non-zero repost content type gives video variants only for
                                // tweets and notes. Articles and questions map the same as in the
                                // branch above.
                                type = when (PublishOp.typeOf(bean.repost.postType)) {
                                    PublishOp.TWEET -> FeedOp.REPOST_VIDEO_TWEET.feedType
                                    PublishOp.NOTE -> FeedOp.REPOST_VIDEO_NOTE.feedType
                                    PublishOp.ARTICLE -> FeedOp.REPOST_ARTICLE.feedType
                                    PublishOp.QUESTION -> FeedOp.REPOST_QUESTION.feedType
                                    else -> FeedOp.REPOST_TWEET.feedType
                                }
                            }
                        }
                    } else {
                        //普通发布
                        if (bean.postContentType == 0) {
                            // For the bean's own post, content type 0 picks the non-video types,
                            // and the else branch below swaps in video types for notes and tweets.
                            type = when (bean.feedFlowObjectType) {
                                0 -> FeedOp.ARTICLE.feedType
                                1 -> FeedOp.NOTE.feedType
                                2 -> FeedOp.TWEET.feedType
                                3 -> FeedOp.QUESTION.feedType
                                else -> FeedOp.TWEET.feedType
                            }
                        } else {
                            type = when (bean.feedFlowObjectType) {
                                0 -> FeedOp.ARTICLE.feedType
                                1 -> FeedOp.NOTE_VIDEO.feedType
                                2 -> FeedOp.TWEET_VIDEO.feedType
                                3 -> FeedOp.QUESTION.feedType
                                else -> FeedOp.TWEET_VIDEO.feedType
                            }
                        }
                    }
                    //技能
                    when (bean.feedFlowObjectType) {
                        15 -> type = FeedOp.PUBLISH_ADOPT.feedType
                        16 -> type = FeedOp.PUBLISH_FOSTER.feedType
                        17 -> type = FeedOp.PUBLISH_PAIR.feedType
                    }
                }

                //关注
                14 -> bean.apply {
                    // Object types other than 7, 8, 9 and 20 leave type unchanged.
                    when (feedFlowObjectType) {
                        //关注用户、集团、话题、标签
                        7 -> type = FeedOp.ATT_USER.feedType
                        8 -> type = FeedOp.ATT_TOPIC.feedType
                        9 -> type = FeedOp.ADD_GROUP.feedType
                        20 -> type = FeedOp.ATT_TAG.feedType
                    }
                }

                //技能评价
                18 -> bean.apply {
                    when (feedFlowObjectType) {
                        //评价寄养、配对
                        16 -> type = FeedOp.EVA_FOSTER.feedType
                        17 -> type = FeedOp.EVA_PAIR.feedType
                    }
                }

                //技能使用
                19 -> bean.apply {
                    when (feedFlowObjectType) {
                        //使用收养，寄养，配对
                        15 -> type = FeedOp.USE_ADOPT.feedType
                        16 -> type = FeedOp.USE_FOSTER.feedType
                        17 -> type = FeedOp.USE_PAIR.feedType
                    }
                }
            }
        }
        return data
    }

    @SuppressLint("CheckResult")
    private fun initAttentionRv() {
        //刷新
        binding.commonRefresh.setOnRefreshListener(this)
        // Item clicks route by FeedOp.layoutTypeOf(bean.type). Layout groups outside 0 to 15 do
        // nothing.
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterAttention)
            .addOnItemClickListener { _, _, position ->
                val bean = adapterAttention.data[position]
                when (FeedOp.layoutTypeOf(bean.type)) {
                    //帖子及转发
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                        // Post and repost rows pass the navigation to the post's detail page as a
                        // lambda to playVideo, together with the content type, audit status and
                        // false, rather than navigating directly.
                        playVideo(bean.postContentType.toString(), bean.postAuditStatus, {
                            ARouter.getInstance()
                                .build(PublishOp.typeOf(bean.feedFlowObjectType.toString()).detailPath)
                                .withString("postId", bean.attId)
                                .navigation()
                        }, false)
                    }
                    //技能发布
                    12 -> {
                        // A skill-publish row whose type is none of the three listed does nothing.
                        when (bean.type) {
                            FeedOp.PUBLISH_FOSTER.feedType -> ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", bean.attId).navigation()
                            FeedOp.PUBLISH_ADOPT.feedType -> ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", bean.attId).navigation()
                            FeedOp.PUBLISH_PAIR.feedType -> ARouter.getInstance().build("/serve/pairDetail").withString("pairId", bean.attId).navigation()
                        }
                    }
                    //技能评价、使用
                    13 -> {
                        when (bean.type) {
                            FeedOp.EVA_FOSTER.feedType,
                            FeedOp.USE_FOSTER.feedType -> ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", bean.attId).navigation()
                            FeedOp.EVA_ADOPT.feedType,
                            FeedOp.USE_ADOPT.feedType -> ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", bean.attId).navigation()
                            FeedOp.EVA_PAIR.feedType,
                            FeedOp.USE_PAIR.feedType -> ARouter.getInstance().build("/serve/pairDetail").withString("pairId", bean.attId).navigation()
                        }
                    }
                    //关注
                    14 -> {
                        when (bean.type) {
                            FeedOp.ATT_USER.feedType -> { ARouterUtil.goToPerson(bean.attId, bean.attUserNickname) }
                            FeedOp.ATT_TOPIC.feedType -> { ARouter.getInstance().build("/discover/topicDetail").withString("topicId", bean.attId).navigation() }
                            FeedOp.ADD_GROUP.feedType -> { ARouter.getInstance().build("/discover/groupDetail").withString("groupId", bean.attId).navigation() }
                            FeedOp.ATT_TAG.feedType -> { ARouter.getInstance().build("/common/tagDetail").withString("tagId", bean.attId).navigation() }
                        }
                    }
                    //点评、评论、回复
                    15 -> {
                        // Reviews open a goods comparison list keyed by attId. Other rows are
                        // matched by object type against the comment and reply type ids, and
                        // anything else opens a post detail page.
                        if (bean.type == FeedOp.REVIEW.feedType) {
                            ARouter.getInstance().build("/common/unionGoodsList")
                                .withBoolean("isUnionCompare", true)
                                .withString("unionGoodsSkuId", bean.attId).navigation()
                        } else {
                            when (bean.feedFlowObjectType.toString()) {
                                MessageTypeOp.COMMENT.typeId -> ARouter.getInstance().build("/discover/commentDetail")
                                    .withString("articleCommentId", bean.attId).navigation()
                                MessageTypeOp.REPLY.typeId -> ARouter.getInstance().build("/discover/replyDetail")
                                    .withString("articleCommentId", bean.attId)
                                    .withString("replyType", MessageTypeOp.typeOf(bean.feedFlowObjectType.toString()).typeId)
                                    .withString("replyID", null)
                                    .navigation()
                                else -> ARouter.getInstance()
                                    .build(PublishOp.typeOf(bean.feedFlowObjectType.toString()).detailPath)
                                    .withString("postId", bean.attId)
                                    .navigation()
                            }
                        }
                    }
                }
            }
            // 监听点击事件
            .addOnItemChildClickListener { _, view, position ->
                val bean = adapterAttention.data[position]
                when (view.id) {
                    R.id.attentionAttAtt -> {
                        // Rows that are not a followed user, topic or tag are treated as groups.
                        val type = when {
                            bean.type == FeedOp.ATT_USER.feedType -> FollowTargetTypeOp.USER
                            bean.type == FeedOp.ATT_TOPIC.feedType -> FollowTargetTypeOp.TOPIC
                            bean.type == FeedOp.ATT_TAG.feedType -> FollowTargetTypeOp.SUBSCRIBE
                            else -> FollowTargetTypeOp.GROUP
                        }
                        // Only one feed follow request may be pending. Later taps are dropped
                        // until attFollowDone or attFollowErrorMsg clears the position.
                        if (followAttPosition != -1) return@addOnItemChildClickListener
                        showLoadingDialog()
                        // Stored as position plus one to allow for the header. The observers pass
                        // this value straight to toggleFollowed.
                        followAttPosition = position + 1
                        followAttId = adapterAttention.data[position].attId
                        mViewModel.changeAttFollow(getFollowChangeMap(bean.attId, type))
                    }
                }
            }
            //添加上拉加载更多
            .addOnLoadMoreListener(this@AttentionFragment)
            //错误重试
            .addOnRetryListener {
                // Retry always starts from the first page. When logged out it shows the empty view
                // instead of requesting data.
                page = 1
                if (isLogin()){
                    showApiLoading()
                    binding.commonRefresh.setEnableRefresh(true)
                    mViewModel.refreshAttention(page)
                }else {
                    binding.commonRefresh.setEnableRefresh(false)
                    adapterAttention.setNoDataView()
                }
            }

        //为Adapter添加HeaderView
        adapterAttention.apply {
            // Removing before adding keeps a second run of this setup from stacking two copies of
            // the header.
            removeHeaderView(headBinding.root)
            addHeaderView(headBinding.root)
            // 空数据时依然显示HeaderView
            headerWithEmptyEnable = true
        }

        // Must run after the header is attached, since the user row lives inside headBinding.
        initUserRv()

    }

    private fun initUserRv() {
        headBinding.attentionUserRv.linearLayoutHorizontal()
            .bindAdapter(adapterUser)
            // item点击
            .addOnItemClickListener { _, _, position -> ARouterUtil.goToPerson(adapterUser.data[position].userId, adapterUser.data[position].userNickname) }
            // 监听点击事件
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.attentionUserAtt -> {
                        // Same single-request guard as the feed follow. This position has no
                        // header offset because adapterUser has no header.
                        if (followUserPosition != -1) return@addOnItemChildClickListener
                        showLoadingDialog()
                        followUserId = adapterUser.data[position].userId
                        followUserPosition= position
                        mViewModel.changeUserFollow(getFollowChangeMap(adapterUser.data[position].userId))
                    }
                    R.id.attentionUserDel -> {
                        // Dismissing a suggestion only removes it from the local list. No request
                        // is made.
                        adapterUser.removeAt(position)
                    }
                }
            }
        // Required before setDiffNewData in setInterestData, which compares new lists using this
        // callback.
        adapterUser.setDiffCallback(InterestDiffCallback())
    }

    private fun setAttData(data: List<AttentionBean>) {
        // Ends the refresh animation after 200 ms and re-enables pull-to-refresh only for a
        // logged-in user, undoing the disable in onLoadMore.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(isLogin())
        showApiSuccess()
        // An empty batch goes to setNoDataView with the empty hint, and the list contents are left
        // as they are.
        if (data.isEmpty()){
            adapterAttention.setNoDataView(EmptyHintOp.ATTENTION_EMPTY.hintStr)
        }else{
            // page still holds the page that was requested, so page 1 replaces the list and later
            // pages append to it.
            if (page == 1) {
                val newData = dealAttData(data)
                adapterAttention.setList(newData)
            } else {
                adapterAttention.addData(dealAttData(data))
            }
        }
        // Advanced after rendering. For example, with pages = 3 a load of page 1 sets hasNext and
        // moves page to 2, while a load of page 3 leaves page at 3.
        if (hasNext) {
            page++
        }
        adapterAttention.loadMoreComplete()
    }

    private fun setInterestData(data: List<InterestUserBean>) {
        // With no suggestions, both the header title area and the user row are hidden, leaving the
        // header empty above the feed.
        if (data.isEmpty()){
            headBinding.attentionUserRoot.gone()
            headBinding.attentionUserRv.gone()
            return
        }else{
            headBinding.attentionUserRoot.visible()
            headBinding.attentionUserRv.visible()
            // A mutable copy is handed over so the adapter can later remove items from it, for
            // example through the delete button.
            adapterUser.setDiffNewData(data.toMutableList())
        }
    }

    /**
     * Sends the tab name to the base class as an extra parameter.
     */
    override fun getExtraParameter(): MutableMap<String, String> = mutableMapOf("tabName" to tab)

    override fun getFlag(): String = "2"

    override fun providerVMClass(): Class<AttentionViewModel> = AttentionViewModel::class.java

    /**
     * Uses the current page, which is 1 unless an earlier load advanced it.
     */
    override fun initLazy() {
        if (isLogin()){
            binding.commonRefresh.setEnableRefresh(true)
            mViewModel.refreshAttention(page)
        }else {
            binding.commonRefresh.setEnableRefresh(false)
            showApiEmpty(EmptyHintOp.ATTENTION_NO_LOGIN.hintStr)
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        //监听Event
        dataEvent()

        // Building the feed list also creates the header view through the lazy headBinding, which
        // the click handler below needs.
        initAttentionRv()
        // 点击重新加载感兴趣的用户
        headBinding.attentionTrans.invoke {
            mViewModel.loadInterestUsers()
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off until the next page has loaded or failed.
        binding.commonRefresh.setEnableRefresh(false)
        // With no next page, load-more ends at once and refresh is turned back on here, because no
        // observer will run.
        if (hasNext) {
            mViewModel.getAttentionList(page)
        } else {
            adapterAttention.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh always restarts from page 1.
        page = 1
        mViewModel.refreshAttention(page)
    }
    override fun startObserve() {
        //关注内容获取成功
        mViewModel.attentionPage.observe(this) {
            // Worked out while page still equals the requested page. For example, page 2 of 2
            // gives hasNext false, so the list stops loading more.
            hasNext = page < it.pages
            setAttData(it.records)
        }
        //关注内容获取失败
        mViewModel.attentionErrorMsg.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(isLogin())
            // With hasNext true the error is treated as a failed load-more, which keeps the list
            // visible. Otherwise the whole page shows either the no-network state or the API error
            // state.
            if (hasNext) {
                adapterAttention.loadMoreFail()
            } else {
                when (isNoNetwork(it)) {
                    true -> showNoNetwork()
                    false -> showApiError()
                }
            }
        }
        //感兴趣的用户获取成功
        mViewModel.interestUsers.observe(this) {
            this.setInterestData(it)
        }
        //感兴趣的用户获取失败
        mViewModel.interestUserError.observe(this) {
            // A failed suggestion load hides the row, as an empty result does.
            headBinding.attentionUserRoot.gone()
            headBinding.attentionUserRv.gone()
        }
        //用户关注用户变化成功-刷新
        mViewModel.userFollowResult.observe(this) {
            dismissLoadingDialog()
            // Toggles the tapped suggestion at its stored raw position, then flips every feed row
            // whose attId equals the followed user's id, using the header offset.
            adapterUser.toggleFollow(followUserPosition)
            followUserPosition = -1
            for ((index, bean) in adapterAttention.data.withIndex()){
                if (followUserId == bean.attId){
                    adapterAttention.toggleFollowed(index + 1)
                }
            }
        }
        //用户关注用户变化失败
        mViewModel.userFollowErrorMsg.observe(this) {
            dismissLoadingDialog()
            // Clears the guard so another follow tap is accepted. No row is changed.
            followUserPosition = -1
        }
        //帖子、用户、标签关注变化成功
        mViewModel.attFollowDone.observe(this) {
            //当前点击项
            adapterAttention.apply {
                // followAttPosition already includes the header offset, so it is passed as is.
                toggleFollowed(followAttPosition)
            }
            //用户
            for ((index, bean) in adapterUser.data.withIndex()){
                // Mirrors the change into the suggestion row whose userId equals the followed id.
                if (followAttId == bean.userId){
                    adapterUser.toggleFollow(index)
                }
            }
            //其他
            for ((index, bean) in adapterAttention.data.withIndex()){
                // Skips the row already toggled above, so it is not flipped back. Other rows with
                // the same attId are toggled once each.
                if (index + 1 != followAttPosition){
                    if (followAttId == bean.attId){
                        adapterAttention.toggleFollowed(index + 1)
                    }
                }
            }
            // Clears the guard before the dialog closes, so the next feed follow tap is accepted.
            followAttPosition = -1
            dismissLoadingDialog()
        }
        //帖子关注变化失败
        mViewModel.attFollowErrorMsg.observe(this) {
            dismissLoadingDialog()
            // On failure only the guard is cleared, and every row keeps its previous state.
            followAttPosition = -1
        }
    }


}
