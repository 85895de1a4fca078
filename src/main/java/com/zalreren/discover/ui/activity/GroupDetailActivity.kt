/*
 * Shows a discussion group's detail screen: initData asks GroupViewModel for the group detail and
 * the related club avatars, and the observers in startObserve fill the header, build the tab pager
 * and the tag menu from the returned tag list, and fill the club avatar row. The collapsing
 * AppBarLayout reports its offset to onOffsetChanged, which switches the toolbar between a
 * white-icon expanded look and a black-icon collapsed look. The tag flow list and the ViewPager2
 * tabs use the same index order, and tabSelect keeps their selection in step. Join state, member
 * count and post count are kept in fields that the detail binding, the follow-change observer and
 * a LiveEventBus post-count event all update, and each of them rebuilds the same summary line.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.checkArtCreator
import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.entity.TopicAndGroupTagBean
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityGroupDetailBinding
import com.zalreren.discover.entity.ClubAvatarBean
import com.zalreren.discover.ui.adapter.ClubAvatarAdapter
import com.zalreren.discover.ui.fragment.GroupDetailFragment
import com.zalreren.discover.ui.fragment.GroupDetailRecommendFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.view.popWindow.OperateTwoMenuDialog

import kotlin.math.abs

/**
讨论组详情中心
 */

@Route(path = "/discover/groupDetail")
class GroupDetailActivity : BaseActivity<ActivityGroupDetailBinding, GroupViewModel>(),
    AppBarLayout.OnOffsetChangedListener {

    // 标题栏选中状态
    private var isStatus = false
    // 加入标志
    private var successJoin = false
    // 加入人数
    private var followCount = 0L
    // 帖子数量
    private var articleCount = 0L
    // 标签菜单显示
    private var tagMenuShow = false

    @JvmField
    @Autowired(name = "groupId")
    var groupId:String = ""

    // 社群主页链接地址
    private var clubLink = ""
    // 小组头图链接地址
    private var bgUrl = ""
    // 头像
    private var headUrl = ""
    // h5链接地址
    private var h5Url:String = ""


    /**
     * Both adapters are created on first use, which is inside initView, so they exist before any
     * observer calls setList.
     */
    private val tagAdapter by lazy { CommonTagAdapter() }
    private val avatarClubAdapter by lazy { ClubAvatarAdapter() }


    // 正在选中的标签位置
    private var tabSelect =1


    /**
     * Returns false because initView sets up ImmersionBar itself.
     */
    override fun useImmersionBar(): Boolean = false

    @SuppressLint("CheckResult")
    override fun initView() {
            //订阅帖子数量
        LiveEventBus.get<Long>("groupPosterCount",Long::class.java).observe(this){
            // The post count comes from the groupPosterCount bus event, not from the group detail.
            // The line reuses the current followCount, which is still 0 if the detail has not
            // arrived yet.
            articleCount = it
            binding.numTv.text = "${dealNum(articleCount)}篇内容 · ${dealNum(followCount)}人加入"
        }


        // 透明沉浸式
        val immersionBar = ImmersionBar.with(this, false)
        // Makes the status bar transparent over the toolbar with dark font, so the header image
        // shows behind it.
        immersionBar
                .titleBar(binding.groupToolBar)
                .statusBarDarkFont(true, 0.2f)
                .init()
        // Registers the loading and error states on the root view, which showApiSuccess and
        // showApiError switch between later.
        initLoadSir(binding.groupDetailRoot)
        setSupportActionBar(binding.groupToolBar)
        // From here on, every scroll of the app bar calls onOffsetChanged.
        binding.groupAppBar.addOnOffsetChangedListener(this)
        initTagRv()
        initClubRv()
    }

    /**
     * 折叠时显现顶部栏
     */
    private fun updateTitleBarStyle(percentage: Float) {
            // Percentage is how far the header has collapsed. For example, a scroll range of 500
            // and an offset of -300 give 0.6, so the collapsed look applies. At 0.5 the expanded
            // look is restored.
            if (percentage >= .52f) {
                // isStatus records which look is active, so the images and alpha animations run
                // only when the threshold is crossed, not on every offset callback.
                if (!isStatus) { // 防止重复更新UI
                    //改变返回、分享按钮以及标题
                    ViewUtil.startAlphaAnimation(binding.groupTitle, 0)
                    ViewUtil.startAlphaAnimation(binding.line.root, 0)
                    binding.groupBack.setImageResource(R.mipmap.ic_arrow_back_black)
                    binding.share.setImageResource(R.mipmap.ic_black_person_share)
                    isStatus = true
                }
            } else {
                if (isStatus) {
                    ViewUtil.startAlphaAnimation(binding.groupTitle, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(binding.line.root, View.INVISIBLE)
                    binding.groupBack.setImageResource(R.mipmap.ic_arrow_back_white)
                    binding.share.setImageResource(R.mipmap.ic_white_person_share)
                    isStatus = false
                }
            }
    }

    /**
     * 功能相关的俱乐部的目录
     */
    private fun initClubRv() {
        // Shows the related club avatars as a horizontal row.
        binding.groupClubRv.linearLayoutHorizontal()
            .bindAdapter(avatarClubAdapter)
    }


    private fun initTagRv() {
        // The tags flow across multiple lines. A click on an index other than the selected one
        // moves the pager to the same index and closes the tag panel.
        binding.groupDetailTagRv.flowLayoutManager()
            .bindAdapter(tagAdapter)
            .addOnItemClickListener { _, _, position ->
                if (tabSelect != position) {
                    // selectItem is given the old and the new index so the adapter can clear one
                    // highlight and set the other.
                    tagAdapter.selectItem(tabSelect, position)
                    binding.groupDetailVp.currentItem = position
                    // Stored after the page switch, so the next click or page change compares
                    // against this index.
                    tabSelect = position
                    binding.groupDetailTagRoot.gone()
                    binding.groupDetailMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                    tagMenuShow = false
                }
            }
    }

    /**
     * 初始化
     */
    private fun initViewPager(topic: List<TopicAndGroupTagBean>) {
        // Tab order is 全部 at 0, 推荐 at 1, then one tab per topic. bindTagMenu builds its list in
        // the same order, so a tag index is also a page index.
        val tabList = mutableListOf("全部", "推荐")
        val fragments = mutableListOf<Fragment>()

        // 全部
        fragments.add(GroupDetailFragment.newInstance(1, groupId))
        // 推荐
        fragments.add(GroupDetailRecommendFragment.newInstance(2, groupId))
        // With an empty topic list, only the two fixed pages are created.
        for (s in topic) {
            // 其他标签
            fragments.add(
                GroupDetailFragment.newInstance(
                    groupId = groupId,
                    classificationTagId = s.classificationTagId,
                    tagId = s.tagId
                )
            )
            tabList.add(s.tagName)
        }
        // When the user swipes the pager, this callback only moves the highlight in the tag flow
        // and updates tabSelect. It does not touch the tag panel.
        initClipTabAndVp2(
            this, fragments, tabList, binding.groupDetailTab, binding.groupDetailVp, false, 1
        ) { position ->
            if (tabSelect != position) {
                tagAdapter.selectItem(tabSelect, position)
                tabSelect = position
            }
        }
        // The pager is built from the same detail response as bindGroupDetail, so this second
        // showApiSuccess keeps the content view shown.
        showApiSuccess()
    }


    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        //verticalOffset竖直偏移量
        val scrollRange = appBarLayout.totalScrollRange
        // The offset is 0 when expanded and -totalScrollRange when fully collapsed. If the range
        // is 0, the float division gives NaN, the >= test fails, and the expanded look is kept.
        updateTitleBarStyle(abs(verticalOffset).toFloat() / scrollRange)

    }



    override fun onClick() {


        // Toggles the tag panel and flips the arrow. tagMenuShow is the single flag that the tag
        // click and the panel click also reset.
        binding.groupDetailMenu.invoke(false) {
            if (!tagMenuShow) {
                binding.groupDetailTagRoot.visible()
                binding.groupDetailMenuImg.setImageResource(R.mipmap.ic_arrow_up)
                tagMenuShow = true
            } else {
                binding.groupDetailTagRoot.gone()
                binding.groupDetailMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                tagMenuShow = false

            }
        }

        // Tapping the open panel's area closes it, as the menu button would.
        binding.groupDetailTagRoot.invoke(false) {
            if (tagMenuShow) {
                binding.groupDetailTagRoot.gone()
                binding.groupDetailMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                tagMenuShow = false
            }
        }



        binding.groupBack.invoke{
            onBackPressed()
        }

        // Shares the h5 link, using the current title and description text and the decoded
        // header-image URL as thumbnail. The loading callbacks are empty.
        binding.share.invoke{
            ShareDialogUtil.h5Share(
                activity = this,
                url = h5Url,
                title = binding.groupTitle.obtainText(),
                description = binding.descriptionTv.obtainText(),
                thumbUrl = bgUrl.decodeImgUrl(),
                type = H5ToAppPathOp.GROUP_DETAIL,
                pathId = groupId,
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }


        // 发布内容
        binding.publishBtn.invoke{
            // successJoin is true when the user has not joined (follow status 0), so publishing is
            // refused here.
            if (successJoin) {
                toast("加入小组才能发布哦")
            } else {
                // Records the publish_group analytics event before the publish type dialog opens.
                MobclickAgent.onEvent(this, "publish_group")
                DialogUtil.showPublish(
                        this,
                        binding.publishBtn,
                        {
                            // 去发布动态
                            ARouter.getInstance().build("/publish/tweet").withInt("publishSource", PublishSourceConstants.GROUP_PUBLISH).withString("groupId", groupId).navigation()
                        },

                        {
                            // 去发布问答
                            ARouter.getInstance().build("/publish/question").withInt("publishSource", PublishSourceConstants.GROUP_PUBLISH).withString("groupId", groupId).navigation()
                        },
                        {
                            // 去发布经验笔记
                            ARouter.getInstance().build("/publish/note").withInt("publishSource", PublishSourceConstants.GROUP_PUBLISH).withString("groupId", groupId).withString("noteTagFilter", "2").navigation()
                        },
                        {
                            // 去发布推荐笔记
                            ARouter.getInstance().build("/publish/note").withInt("publishSource", PublishSourceConstants.GROUP_PUBLISH).withString("groupId", groupId).withString("noteTagFilter", "1").navigation()
                        },
                        {
                            // 去发布文章
                            showLoadingDialog()
                            // The loading dialog opened here is dismissed by either the
                            // artCreatorStatus or the artCreatorError observer.
                            mViewModel.checkArtCreator()
                        }

                )

            }

        }

        binding.kindIv.invoke{

            // The avatar preview opens only when the detail has supplied a non-blank avatar URL.
            if (headUrl.isNotBlank())
            PreviewUtil.articlePreview(this, mutableListOf(headUrl.decodeImgUrl()), 0) {}

        }

        // Follows clubLink, which is set from the detail in bindGroupDetail.
        binding.groupClubAddTv.invoke{
            RouteMapperUtil.routeMapper(clubLink)
        }

    }

    override fun startObserve() {

        //获取详情
        mViewModel.groupDetail.observe(this) {
            // A blank groupId in the response counts as a failed load. The page then shows the
            // error layout, and loadErrorClick can retry.
            if (it.groupDetailEntity.groupId.isNotBlank()) {
                // 基本信息
                bindGroupDetail(it.groupDetailEntity)
                // Vp
                initViewPager(it.topicAndGroupTagList)
                // 菜单标签
                bindTagMenu(it.topicAndGroupTagList)
            } else {
                showApiError()
            }
        }

        //加入小组
        mViewModel.changeSuccess.observe(this){
            // Each successful follow change flips the local state without reloading the detail.
            // Label, selected state and count are all derived from the new value.
            successJoin = !successJoin
            binding.joinTv.text = if (successJoin) "加入" else  "已加入"
            binding.joinTv.isSelected = !successJoin
            // For example, with 120 members a leave sets successJoin to true and shows 119, and a
            // later join shows 120 again.
            followCount = if (successJoin){
                followCount-1
            }else{
                followCount+1
            }
            binding.numTv.text = "${dealNum(articleCount)}篇内容 · ${dealNum(followCount)}人加入"

            // Tells other screens about the change: 0 when the user is now out of the group, 1
            // when now in it.
            LiveEventBus.get<AttentionRefreshEntity>("refreshGroup").post(
                AttentionRefreshEntity(
                    groupId,
                    if (successJoin) 0 else 1
                )
            )
        }

        //忽略消息
        mViewModel.userError.observe(this){
        }

        //获取是否真实认证
        mViewModel.artCreatorStatus.observe(this){
            dismissLoadingDialog()
            // A status of 1 opens the article editor for this group. Any other value shows the tip
            // and opens certification.
            if (it == 1) {
                ARouter.getInstance().build("/publish/article")
                    .withString("groupId",groupId)
                    .withString("groupName",binding.kindNameTv.obtainText())
                    .withBoolean("GoToAttention", false)
                    .withBoolean("groupEnable", false)
                    .withBoolean("articleIsEdit", false).navigation()
            } else {
                toast(getString(R.string.publish_art_tip))
                ARouter.getInstance().build("/common/certification").navigation()
            }
        }

        //错误信息
        mViewModel.artCreatorError.observe(this){
            dismissLoadingDialog()
            toast(it)
        }

        //获取相关俱乐部头像
        mViewModel.clubAvatars.observe(this){
            // A null or empty list hides the whole avatar row.
            if (it.isNullOrEmpty()) {
                binding.groupClubRv.gone()
            } else {
                binding.groupClubRv.visible()
                val clubList = mutableListOf<ClubAvatarBean>()
                it.forEach { userBean ->
                    clubList.add(ClubAvatarBean(url = userBean.userAvatar))
                }
                // One extra default ClubAvatarBean is added after the real avatars, so n avatars
                // give the adapter n+1 items.
                val clubBack = clubList.toMutableList()
                clubBack.add(ClubAvatarBean())
                avatarClubAdapter.setList(clubBack)

            }
        }

        //相关俱乐部头像拉取失败时
        mViewModel.clubAvatarError.observe(this){
            // A failed avatar request also hides the row, as an empty list does.
            binding.groupClubRv.gone()
        }

    }

    /**
     * 根据标签大小显示菜单栏
     */
    private fun bindTagMenu(topic: List<TopicAndGroupTagBean>) {
        // 推荐 starts selected, matching the initial tabSelect of 1.
        val topicList = mutableListOf(CommonTagEntity("全部"), CommonTagEntity("推荐", true))
        val tempList = topic.map { CommonTagEntity(it.tagName) }
        topicList.addAll(tempList)
        // The dropdown button appears only with 5 or more entries, which means at least 3 topic
        // tags. For example, 2 topics give 4 entries and hide the button.
        if (topicList.size < 5) {
            binding.groupDetailMenuShadow.gone()
            binding.groupDetailMenu.gone()
        } else {
            binding.groupDetailMenuShadow.visible()
            binding.groupDetailMenu.visible()
        }
        tagAdapter.setList(topicList)
    }


    /**
     * 绑定小组详情
     */
    private fun bindGroupDetail(it: GroupBean) {

        // These fields are kept for the share, preview and club click handlers, which run later.
        h5Url = it.webUrl
        clubLink = it.groupCommunityLink
        headUrl = it.groupAvatar
        bgUrl = it.groupLogo
        binding.share.visible()
        //背景图
        ImageLoader.load(this, it.groupLogo, binding.groupIv)

        // 卡片组头
        ImageLoader.loadCircle(this, headUrl, binding.kindIv)

        // 描述
        binding.descriptionTv.text = it.groupIntroduction

        // 卡片组名
        binding.kindNameTv.text = it.groupName

        // 顶部标题
        binding.groupTitle.text = it.groupName

        // 0未加入
        successJoin = it.currentUserFollowStatus == 0
        // The join button is selected (joined style) only when the follow status is not 0.
        binding.joinTv.isSelected = !successJoin
        binding.joinTv.text = if (successJoin) "加入" else "已加入"

        // 加入标志
        binding.joinTv.invoke{
            // Joining happens at once. Leaving goes through a two-item menu that also offers the
            // member list.
            if (successJoin) {
                mViewModel.changeFollow(getFollowChangeMap(groupId, FollowTargetTypeOp.GROUP))
            } else {
                // Both the leave item and the join path send the same follow-change map. The
                // changeSuccess observer then flips the local state.
                OperateTwoMenuDialog.newInstance()
                    .setOneText("成员列表")
                    .setTwoText("退出小组")
                    .setOneTextColor(getCol(R.color.primary_text))
                    .setTwoTextColor(getCol(R.color.accent_red))
                    .setOneBlock {
                        ARouter.getInstance().build("/common/groupFansList").withString("groupId", groupId).navigation()
                    }
                    .setTwoBlock {
                        // 退出小组
                        mViewModel.changeFollow(getFollowChangeMap(groupId, FollowTargetTypeOp.GROUP))
                    }
                    .show(supportFragmentManager, "OperateTwoMenuDialog")
            }

        }

        // 关注数目
        followCount = it.followCount

        // The detail supplies followCount. articleCount comes from the bus event and may already
        // be set.
        binding.numTv.text = "${dealNum(articleCount)}篇内容 · ${dealNum(followCount)}人加入"

        // The notice row needs both a title and a link. The click handler routes to the link
        // captured from this detail.
        if (it.groupAnnouncementTitle.isNotBlank() && it.groupAnnouncementLink.isNotBlank()) {
            binding.groupNoticeRoot.visible()
            binding.groupNoticeLine.visible()
            binding.groupNotice.text = it.groupAnnouncementTitle
            binding.groupNoticeRoot.invoke { _ -> RouteMapperUtil.routeMapper(it.groupAnnouncementLink) }
        } else {
            binding.groupNoticeRoot.gone()
            binding.groupNoticeLine.gone()
        }

        // The club section is hidden when the detail has no community link, even if avatars were
        // loaded.
        if (clubLink.isNullOrBlank()) {
            binding.groupClubRoot.gone()
            binding.groupClubLine.gone()
        } else {
            binding.groupClubRoot.visible()
            binding.groupClubLine.visible()
        }

        // Switches the load state to content once the header is filled.
        showApiSuccess()
    }

    /**
     * 请求
     */
    override fun initData() {
        // Detail and avatars are requested separately, and each has its own success and error
        // observers.
        mViewModel.requestGroupDetail(groupId,0)
        mViewModel.requestClubAvatars(groupId)
    }

    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java

    /*
    点击加载失败布局
     */
    override fun loadErrorClick() {
        // A retry only requests the detail again. The club avatars are not requested again.
        mViewModel.requestGroupDetail(groupId,0)
    }
}
