/*
 * Shows a topic's detail screen: a collapsing header with the topic's info and follow button,
 * optional announcement and community rows, and a pager with an "全部" page, a "推荐" page and one
 * page per tag, mirrored by a tag menu. initView sets up the toolbar, the app bar listener and
 * both recyclers, startObserve subscribes to the view model, and initData starts the loads. When
 * the detail arrives, bindTopicDetail, setupViewPager and bindTagMenu fill the header, pages and
 * menu in that order. Shared fields keep the follow state, the counts, the menu state and the
 * selected tab consistent across clicks, pager swipes and view-model results.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.checkArtCreator
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.loadInterestUsers
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.entity.TopicAndGroupTagBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityTopicDetailBinding
import com.zalreren.discover.entity.ClubAvatarBean
import com.zalreren.discover.ui.adapter.ClubAvatarAdapter
import com.zalreren.discover.ui.fragment.TopicDetailFragment
import com.zalreren.discover.ui.fragment.TopicDetailRecommendFragment
import com.zalreren.discover.vm.TopicViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.OperateTwoMenuDialog
import kotlin.jvm.JvmField

/**
 * topicId is the route extra named "topicId"; it defaults to an empty string and is used for every
 * load, share, publish and follow call.
 */
@Route(path = "/discover/topicDetail")
class TopicDetailActivity : BaseActivity<ActivityTopicDetailBinding, TopicViewModel>(), AppBarLayout.OnOffsetChangedListener {

    //话题id
    @Autowired(name = "topicId")
    @JvmField
    var topicId: String = ""

    /**
     * True when the current user does not follow the topic; set from isFollow in bindTopicDetail
     * and flipped on each successful follow change.
     */
    private var notFollowed = false

    /**
     * Seeded from the detail response, then moved by one per follow change; it is never
     * decremented below zero.
     */
    private var followCount: Long = 0

    /**
     * Only set by the "topicPosterCount" event, so the header shows zero contents until such an
     * event is posted.
     */
    private var articleCount: Long = 0

    /**
     * Whether the tag panel is open; the menu button, a tap on the panel and a tag click all read
     * or reset it together with the arrow icon.
     */
    private var menuExpanded = false

    /**
     * webUrl and topicLogo are copied from the detail and only read by the share action.
     */
    private var webUrl = ""

    private var topicLogo = ""

    /**
     * Read by the join row's click, and its blankness decides whether the community row is shown.
     */
    private var communityLink = ""

    /**
     * Remembers the current toolbar style, so icons are swapped and animations started only when
     * the scroll crosses the threshold, not on every offset change.
     */
    private var collapsed = false

    override fun providerVMClass(): Class<TopicViewModel> = TopicViewModel::class.java

    override fun initView() {
        // Each posted count rewrites the summary text together with the current followCount; the
        // observer is tied to this activity's lifecycle.
        LiveEventBus.get("topicPosterCount", Long::class.java).observe(this) {
            articleCount = it
            binding.topicAttNumber.text =
                    "${dealNum(articleCount)}篇内容 · ${dealNum(followCount)}人关注"
        }
        // The immersion bar is set up here with the toolbar as title bar, and useImmersionBar
        // below returns false.
        ImmersionBar.with(this, false).titleBar(binding.topicToolBar).statusBarDarkFont(true, 0.2f).init()
        initLoadSir(binding.topicDetailRoot)
        setSupportActionBar(binding.topicToolBar)
        binding.topicAppBar.addOnOffsetChangedListener(this)
        initTagRecycler()
        initClubRecycler()
    }

    /**
     * Collapse ratio is |offset| / totalScrollRange. For example, with a range of 500, an offset
     * of -300 gives 0.6, which is at least 0.52, so the dark icons, the title and the divider
     * appear; an offset of -200 gives 0.4 and restores the light style. With a zero range and zero
     * offset the ratio is NaN, every comparison is false, and the expanded style is kept.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val alpha = (Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat())
        when {
            alpha >= 0.52f -> {
                if (!collapsed) {
                    binding.topicBack.setImageResource(R.mipmap.ic_arrow_back_black)
                    ViewUtil.startAlphaAnimation(binding.topicTitle, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(binding.line.root, View.VISIBLE)
                    binding.share.setImageResource(R.mipmap.ic_black_person_share)
                    collapsed = true
                }
            }
            else -> {
                if (collapsed) {
                    binding.topicBack.setImageResource(R.mipmap.ic_arrow_back_white)
                    ViewUtil.startAlphaAnimation(binding.topicTitle, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(binding.line.root, View.INVISIBLE)
                    binding.share.setImageResource(R.mipmap.ic_white_person_share)
                    collapsed = false
                }
            }
        }
    }

    //Tag列表适配器
    private val tagAdapter: CommonTagAdapter by lazy { CommonTagAdapter() }

    //社群头像适配器
    private val avatarAdapter: ClubAvatarAdapter by lazy { ClubAvatarAdapter() }

    //当前选择的Tag或者分类
    private var selectedTab = 1

    /**
     * A tap on a different tag moves the highlight, switches the pager to the same index and
     * closes the panel; tag indexes line up with pager pages because both lists are built in the
     * same order. selectedTab starts at 1, the "推荐" entry that bindTagMenu marks selected.
     */
    private fun initTagRecycler() {
        binding.topicDetailTagRv.flowLayoutManager()
            .bindAdapter(tagAdapter)
            .addOnItemClickListener { _, _, p ->
                if (selectedTab != p) {
                    tagAdapter.selectItem(selectedTab, p)
                    binding.topicDetailVp.currentItem = p
                    selectedTab = p
                    binding.topicDetailTagRoot.gone()
                    binding.topicDetailMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                    menuExpanded = false
                }
            }
    }

    /**
     * Horizontal row of follower avatars filled from interestUsers.
     */
    private fun initClubRecycler(){
        binding.topicClubRv.linearLayoutHorizontal().bindAdapter(avatarAdapter)
    }

    override fun startObserve() {
        mViewModel.topicDetail.observe(this){
            // A response whose topicId is blank is treated as a failure and shows the error state,
            // whose retry calls loadErrorClick.
            if (it.topicDetailEntity.topicId.isNotBlank()) {
                //详情
                bindTopicDetail(it.topicDetailEntity)
                setupViewPager(it.topicAndGroupTagList)
                bindTagMenu(it.topicAndGroupTagList)
            } else {
                showApiError()
            }
        }
        // The screen updates its own state instead of reloading. For example, with followCount 10
        // and the topic followed, an unfollow sets notFollowed to true and the count to 9, and
        // following again gives 10. The "refreshTopic" event carries 1 when the topic is now
        // followed and 0 when it is not.
        mViewModel.changeSuccess.observe(this) {
            notFollowed = !notFollowed
            if (notFollowed) {
                if (followCount > 0) {
                    followCount--
                }
            } else {
                followCount++
            }
            binding.topicAttNumber.text =
                "${dealNum(articleCount)}篇内容 · ${dealNum(followCount)}人关注"
            binding.topicAttTv.text = if (notFollowed) "关注" else "已关注"
            binding.topicAttTv.isSelected = !notFollowed
            LiveEventBus.get("refreshTopic", TopicRefreshEntity::class.java).post(TopicRefreshEntity(topicId, if (notFollowed) 0 else 1))
        }
        mViewModel.userError.observe(this) {
        }
        // Answers the check started by the article option of the publish dialog, which showed a
        // loading dialog first. A null or any value other than 1 opens certification with a tip;
        // only 1 opens the article editor with this topic filled in.
        mViewModel.artCreatorStatus.observe(this) {
            dismissLoadingDialog()
            if (it == null || it != 1) {
                //实名提示
                toast(getString(R.string.publish_art_tip))
                ARouter.getInstance().build("/common/certification").navigation()
            } else {
                //跳转到发布文章
                ARouter.getInstance()
                    .build("/publish/article")
                    .withString("topicId", topicId)
                    .withString("topicName", binding.topicTitle.obtainText())
                    .withBoolean("GoToAttention", false)
                    .withBoolean("topicEnable", false)
                    .withBoolean("articleIsEdit", false)
                    .navigation()
            }
        }
        // On failure the loading dialog is closed and the error is shown as a toast.
        mViewModel.artCreatorError.observe(this){
            dismissLoadingDialog()
            toast(it)
        }

        mViewModel.run {
            //获取关注的用户
            interestUsers.observe(this@TopicDetailActivity) {
                // A null or empty list hides the row; otherwise each user becomes an avatar entry,
                // and one blank entry is appended after them.
                if (it.isNullOrEmpty()) {
                    binding.topicClubRv.gone()
                } else {
                    binding.topicClubRv.visible()
                    val bean = it.map { bean->
                        ClubAvatarBean(bean.userAvatar)
                    }.toMutableList()
                    bean.add(ClubAvatarBean())
                    avatarAdapter.setList(bean)
                }
            }
            interestUserError.observe(this@TopicDetailActivity){
                binding.topicClubRv.gone()
            }
        }
    }

    /**
     * Starts both loads at once; only the topic detail is reloaded by the retry in loadErrorClick.
     */
    override fun initData() {
        mViewModel.loadTopicDetail(topicId, 1)
        mViewModel.loadInterestUsers()
    }

    override fun useImmersionBar(): Boolean = false
    override fun loadErrorClick() {
        mViewModel.loadTopicDetail(topicId, 1)
    }

    override fun onClick() {
        //菜单
        binding.topicDetailMenu.invoke(false) {
            // The menu button toggles the tag panel and its arrow icon between open and closed.
            if (!menuExpanded) {
                binding.topicDetailTagRoot.visible()
                binding.topicDetailMenuImg.setImageResource(R.mipmap.ic_arrow_up)
                menuExpanded = true
            } else {
                binding.topicDetailTagRoot.gone()
                binding.topicDetailMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                menuExpanded = false
            }
        }

        //菜单-隐藏
        binding.topicDetailTagRoot.invoke(false) {
            // A tap on the panel itself only closes it, and does nothing when it is already
            // closed.
            if (menuExpanded){
                binding.topicDetailTagRoot.gone()
                binding.topicDetailMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                menuExpanded = false
            }
        }
        //标题返回
        binding.topicBack.invoke {
            onBackPressed()
        }

        //分享
        binding.share.invoke {
            // Uses the URL and logo saved by bindTopicDetail and the texts currently shown; the
            // share icon is made visible only in bindTopicDetail.
            ShareDialogUtil.h5Share(
                activity = this,
                url = webUrl,
                title = binding.topicTitle.obtainText(),
                description = binding.topicContent.obtainText(),
                thumbUrl = topicLogo.decodeImgUrl(),
                type = H5ToAppPathOp.TOPIC_DETAIL,
                pathId = topicId,
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        //发布
        binding.publishBtn.invoke {
            MobclickAgent.onEvent(this, "publish_topic")
            // Five options in order: tweet, question, note with filter "2", note with filter "1",
            // and article, which first checks creator status and continues in the artCreatorStatus
            // observer. Each option passes this topic's id and title and marks the source as a
            // topic publish.
            DialogUtil.showPublish(this,
                binding.publishBtn,
                {
                    ARouter.getInstance().build("/publish/tweet")
                        .withInt("publishSource", PublishSourceConstants.TOPIC_PUBLISH)
                        .withString("topicId", topicId)
                        .withString("topicName", binding.topicTitle.obtainText())
                        .navigation()
                },
                {
                    ARouter.getInstance().build("/publish/question")
                        .withInt("publishSource", PublishSourceConstants.TOPIC_PUBLISH)
                        .withString("topicId", topicId)
                        .withString("topicName", binding.topicTitle.obtainText())
                        .navigation()
                },
                {
                    ARouter.getInstance().build("/publish/note")
                        .withInt("publishSource", PublishSourceConstants.TOPIC_PUBLISH)
                        .withString("topicId", topicId)
                        .withString("topicName", binding.topicTitle.obtainText())
                        .withString("noteTagFilter", "2")
                        .navigation()
                },
                {
                    ARouter.getInstance().build("/publish/note")
                        .withInt("publishSource", PublishSourceConstants.TOPIC_PUBLISH)
                        .withString("topicId", topicId)
                        .withString("topicName", binding.topicTitle.obtainText())
                        .withString("noteTagFilter", "1")
                        .navigation()
                },
                {
                    showLoadingDialog()
                    mViewModel.checkArtCreator()
                }
            )
        }

        //前往加入
        binding.topicClubAddTv.invoke {
            // Opens the topic's community link through the route mapper.
            RouteMapperUtil.routeMapper(communityLink)
        }


    }

    /**
     * 绑定Tag菜单
     * */
    private fun bindTagMenu(tagList: List<TopicAndGroupTagBean>){
        // Builds "全部", "推荐" (selected), then one entry per tag, matching the page order of
        // setupViewPager. Fewer than five entries, meaning at most two tags, hides the menu button
        // and its shadow; three tags give five entries and show them.
        val data = mutableListOf<CommonTagEntity>()
        data.add(CommonTagEntity("全部"))
        data.add(CommonTagEntity("推荐", true))
        data.addAll(tagList.map {
            CommonTagEntity(it.tagName)
        })
        if (data.size < 5) {
            binding.topicDetailMenuShadow.gone()
            binding.topicDetailMenu.gone()
        } else {
            binding.topicDetailMenuShadow.visible()
            binding.topicDetailMenu.visible()
        }
        tagAdapter.setList(data)
    }

    //绑定详情数据
    private fun bindTopicDetail(topic: TopicBean){
        ImageLoader.loadCircle(this, topic.topicAvatar, binding.topicAvatar)
        binding.topicTitle.text = topic.topicTitle
        webUrl = topic.webUrl
        topicLogo = topic.topicLogo
        communityLink = topic.topicCommunityLink
        //分享Icon显示出来
        binding.share.visible()
        // The toolbar title stays hidden until onOffsetChanged sees the header collapse; the big
        // header shows the name as "#title#".
        binding.topicTitle.invisible()

        binding.topicRealName.text = "#${topic.topicTitle}#"
        binding.topicContent.text = topic.topicIntroduction
        followCount = topic.followCount

        binding.topicAttNumber.text =
            "${dealNum(articleCount)}篇内容 · ${dealNum(followCount)}人关注"
        ImageLoader.load(this, topic.topicLogo, binding.topicIv)
        // isFollow 0 means not followed; any other value counts as followed.
        notFollowed = topic.isFollow == 0
        binding.topicAttTv.text = if (notFollowed) "关注" else "已关注"
        binding.topicAttTv.isSelected = !notFollowed
        // The click handler is set again each time a detail is bound. When not followed, a tap
        // follows at once; when followed, a two-option dialog offers the member list or
        // unfollowing. Both follow paths go through changeFollow and are finished in the
        // changeSuccess observer.
        binding.topicAttTv.invoke {
            if (notFollowed) {
                val map = getFollowChangeMap(topicId, FollowTargetTypeOp.TOPIC)
                mViewModel.changeFollow(map)
            } else {
                OperateTwoMenuDialog
                    .newInstance()
                    .setOneText("成员列表")
                    .setTwoText("取消关注")
                    .setOneTextColor(getCol(R.color.primary_text))
                    .setTwoTextColor(getCol(R.color.accent_red))
                    .setOneBlock {
                        ARouter.getInstance().build("/common/groupFansList")
                            .withString("groupId", topicId)
                            .withString("followtargetType", FollowTargetTypeOp.TOPIC.type)
                            .navigation()
                    }
                    .setTwoBlock {
                        mViewModel.changeFollow(getFollowChangeMap(topicId, FollowTargetTypeOp.TOPIC))
                    }
                    .show(supportFragmentManager, "OperateTwoMenuDialog")
            }
        }
        // The announcement row and its divider are shown only when both the title and the link are
        // non-blank, and a tap routes to that link.
        if (topic.topicAnnouncementTitle.isNotBlank() && topic.topicAnnouncementLink.isNotBlank()) {
            binding.topicNoticeRoot.visible()
            binding.topicNoticeLine.visible()
            binding.topicNotice.text = topic.topicAnnouncementTitle
            binding.topicNoticeRoot.invoke {
                RouteMapperUtil.routeMapper(topic.topicAnnouncementLink)
            }
        } else {
            binding.topicNoticeRoot.gone()
            binding.topicNoticeLine.gone()
        }

        // With no community link, the community row and its divider are hidden, so the join action
        // cannot be reached.
        if (communityLink.isNullOrBlank()){
            binding.topicClubRoot.gone()
            binding.topicClubLine.gone()

        }else{
            binding.topicClubRoot.visible()
            binding.topicClubLine.visible()
        }
        // Marks loading as done; setupViewPager does the same right after.
        showApiSuccess()
    }

    //设置ViewPager
    private fun setupViewPager(tagList: List<TopicAndGroupTagBean>) {
        // Page 0 is the all-content list (type 1), page 1 the recommend list (type 2), then one
        // filtered list per tag in list order, with titles kept in parallel. When the user swipes
        // to another page, the callback moves the tag highlight and selectedTab to the same index.
        val fragmentList = mutableListOf<Fragment>()
        val titles = mutableListOf("全部", "推荐")
        fragmentList.add(TopicDetailFragment.newInstance(1, topicId))
        fragmentList.add(TopicDetailRecommendFragment.newInstance(2, topicId))
        for (tagMenu in tagList) {
            fragmentList.add(
                TopicDetailFragment.newInstance(
                    topicId = topicId,
                    classificationTagId = tagMenu.classificationTagId,
                    tagId = tagMenu.tagId
                )
            )
            titles.add(tagMenu.tagName)
        }
        initClipTabAndVp2(
            this,
            fragmentList,
            titles,
            binding.topicDetailTab,
            binding.topicDetailVp,
            false,
            1
        ) { pos ->
            if (selectedTab != pos) {
                tagAdapter.selectItem(selectedTab, pos)
                selectedTab = pos
            }
        }
        showApiSuccess()
    }
}
