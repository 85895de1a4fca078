/*
 * Shows one note post and lets the user react to it. It asks ArticleDetailModel for the post,
 * using the id from the launching intent. The startObserve observers then either fill the author
 * bar, images, goods, topic tags, reward area and counters, or switch to a violation, deleted,
 * auditing or audit-fail page. Likes, favorites, follows, comments, rewards and the share menu go
 * to the view model. Comment and like results are re-posted as LiveEventBus events that this
 * screen also observes, so the counters and the comment, repost and praise tabs change in place.
 * postDetail is set only after a load passes every blocking state, and the tab pager is built once
 * from the first praiseList result.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.updateRewardStatus
import com.zalreren.pethelper.util.ext.goToGoodsWeb
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import kotlinx.coroutines.launch
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.common.vm.rewardPost
import com.zalreren.common.vm.getMinePoints
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.requestCompare
import com.zalreren.common.vm.deletePost
import com.zalreren.common.vm.praisePost
import com.zalreren.common.vm.favoritePost
import com.zalreren.common.vm.publishComment
import com.zalreren.pethelper.util.ext.isNoNetwork
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.ArticlePraiseBean
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.common.ui.fragment.TranspondFragment
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityNoteDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.adapter.NoteDetailGoodsAdapter
import com.zalreren.discover.ui.fragment.PostPraiseFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.goodview.GoodView
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.currentScope
import com.zalreren.pethelper.view.popWindow.OperateRewardDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.popWindow.SharePostDetailDialog
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity
import com.zalreren.pethelper.view.tab.adapter.ClipPraiseAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Reached through ARouter by this path; the caller passes the post id as the string extra
 * "postId".
 */
@Route(path = "/discover/noteDetail")
class NoteDetailActivity : BaseActivity<ActivityNoteDetailBinding, ArticleDetailModel>() {

    /**
     * 帖子id
     */
    private val postId by lazy {
        // Read once on first use; a missing extra becomes an empty id, which is still sent with
        // every request and compared with every refresh event below.
        intent.getStringExtra("postId") ?: ""
    }

    /**
     * 帖子类型
     * [PublishOp]
     */
    private val postType = PublishOp.NOTE.publishType

    /**
     * 内容商品列表
     */
    private val adapterNoteDetailGoods by lazy {
        NoteDetailGoodsAdapter()
    }

    /**
     * 点赞目标id
     */
    private var targetId = ""

    /**
     * 点赞状态[PraiseOp]
     */
    private var likeStatus = 0

    /**
     * 打赏开关状态
     */
    private var rewardStatus: OperateStatusOp = OperateStatusOp.CLOSE

    /**
     * 打赏数
     */
    private var rewardCount = 0L

    /**
     * 评论数
     */
    private var commentCount = 0L

    /**
     * 转发数
     */
    private var repostCount = 0L

    /**
     * 点赞数
     */
    private var likeCount = 0L

    /**
     * 收藏数
     */
    private var favoriteCount = 0L

    /**
     * 打赏金额
     */
    private var rewardAmount = 0

    /**
     * 话题适配器
     */
    private val topicAdapter by lazy {
        ArticleTagAdapter()
    }

    /**
     * 当前用户的点赞态度[PraiseOp]
     */
    private var upvoteAttitude = 0

    /**
     * 为true时表示未收藏
     */
    private var favorited = false

    /**
     * 引导页
     */
    private var guideShowcase: FancyShowCaseQueue? = null

    /**
     * 帖子详情
     */
    internal var postDetail: PostDetailBean? = null

    /**
     * 收藏
     */
    private lateinit var collectGoodView: GoodView

    /**
     * 点赞
     */
    private lateinit var praiseGoodView: GoodView

    /**
     * 当前评论
     */
    private var parentCommentId = ""

    /**
     * 话题及标签集合
     */
    private var tagList: ArrayList<ArticleTagEntity> = arrayListOf()

    /*================================= 评论、转发、点赞相关===========================================*/
    private var praiseTabAdapter: ClipPraiseAdapter? = null
    /**
     * Filled only by initVp, in a fixed order: index 0 the comment page, 1 the repost page, 2 the
     * praise page. The event observers and the sort row look pages up by these indexes, so they
     * need initVp to have run.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Created on first use; its visibility and height flows drive the swap between the bottom bar
     * and the comment input controls.
     */
    private val keyboardX by lazy { KeyboardX() }

    /**
     * 分享弹窗各选项的点击处理
     */
    private var shareOperate = object : ShareOperate() {
        // Receives the status the share dialog was opened with, which onClick takes from
        // rewardStatus.statusId.
        override fun closeOrOpen(status: Int) {
            //开启/关闭打赏
            showLoadingDialog()
            // Sends the opposite of that status: OPEN asks for CLOSE and anything else asks for
            // OPEN. The local rewardStatus only flips when rewardStatusChanged fires, and a
            // failure arrives in rewardStatusError.
            lifecycleScope.launch { mViewModel.updateRewardStatus(
                postId,
                MessageTypeOp.typeOf(postType),
                if (OperateStatusOp.typeOf(status) == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN
            ) }
        }

        // The share dialog is only shown once postDetail is non-null, so the !! reads in these
        // handlers rely on that.
        override fun createPoster() {
            //长图分享
            if (postDetail!!.postAuditStatus == "2") {
                // An audit status of "2" blocks the poster here and every link or image share
                // below. The detail observer uses the same value to keep the post from other
                // users.
                toast("审核未通过，请修改后再试")
                return
            }
            // The whole detail bean goes to the poster screen as a Serializable extra.
            ARouter.getInstance()
                .build("/common/sharePoster")
                .withSerializable("articleDetail", postDetail)
                .navigation()
        }

        // Deletion runs only after the user confirms. Success arrives in postDeleted, which
        // notifies other pages and closes this one; failure arrives in deletePostError.
        override fun del() {
            //删除帖子
            DialogUtil.showMessageDialog(
                this@NoteDetailActivity,
                "是否删除当前${PublishOp.typeOf(postType).publishName}",
                "删除",
                owner = this@NoteDetailActivity,
                posBlock = {
                    mViewModel.deletePost(postId, postType)
                },
                negBlock = {
                }
            )
        }

        override fun edit() {
            //编辑帖子
            showLoadingDialog()
            // The editable copy comes back through editPostDetail, which dismisses the loading
            // dialog and opens the note editor. editPostDetailError dismisses it and shows the
            // message.
            mViewModel.getEditDetail(postId, postType)
        }

        // Only shows a toast; no request is sent.
        override fun noInteresting() {
            //不感兴趣
            toast(getString(R.string.no_interesting))
        }

        // The report target type is mapped from the note post type through ReportTypeOp.
        override fun report() {
            //举报
            ARouter.getInstance()
                .build("/common/report")
                .withString("reportTargetId", postId)
                .withString(
                    "reportTargetType",
                    ReportTypeOp.typeOf(postType).typeId
                )
                .navigation()
        }

        // Reposting has no audit check, unlike the share options.
        override fun repost() {
            //转发
            ARouter.getInstance()
                .build("/publish/repost")
                .withSerializable("postEntity", postDetail!!)
                .navigation()
        }

        override fun shareFriendCircle() {
            //分享至朋友圈
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(
                this@NoteDetailActivity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = {
                    dismissLoadingDialog()
                },
                dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }

        override fun shareLink() {
            //复制链接
            if (!postDetail!!.postWebUrl.isNullOrBlank()) {
                // When the web URL is null or blank, nothing is copied and no toast is shown.
                ClipboardUtil.copyText(this@NoteDetailActivity, postDetail!!.postWebUrl)
                toast(getString(com.zalreren.common.R.string.line_copy_suc))
            }
        }

        override fun shareQQ() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(
                this@NoteDetailActivity,
                SHARE_MEDIA.QQ,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = {
                    dismissLoadingDialog()
                },
                dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }

        override fun shareQzone() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(
                this@NoteDetailActivity,
                SHARE_MEDIA.QZONE,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = {
                    dismissLoadingDialog()
                },
                dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }

        override fun shareWX() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // WeChat gets a mini-program share. HtmlUtil strips HTML markup from the content, and
            // the H5ToAppPathOp.NOTE_DETAIL path and postId are passed with the default post image
            // type.
            ShareUtil.shareMini(
                this@NoteDetailActivity,
                SHARE_MEDIA.WEIXIN,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(postDetail!!.postContent),
                dealShareImg(postDetail!!.postImage),
                H5ToAppPathOp.NOTE_DETAIL,
                postId,
                shareType = ShareDefaultImgOp.POST.type,
                showLoadingBlock = {
                    dismissLoadingDialog()
                },
                dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }

        override fun shareWb() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // Weibo gets an image share whose text DealSinaContentUtil builds from the post's web
            // URL.
            ShareUtil.shareImage(
                this@NoteDetailActivity,
                SHARE_MEDIA.SINA,
                dealShareImg(postDetail!!.postImage),
                DealSinaContentUtil.shareNote(postDetail!!.postWebUrl),
                showLoadingBlock = {
                    dismissLoadingDialog()
                },
                dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }
    }

    /**
     * 加载商品列表
     */
    private fun initNoteGoodsRv() {
        binding.noteGoodsRv.linearLayoutHorizontal().bindAdapter(adapterNoteDetailGoods)
            .addOnItemClickListener { _, _, position ->
                loginOperate {
                    // loginOperate wraps the whole handler, so the item is read from the adapter's
                    // current data at the clicked position.
                    val goods = adapterNoteDetailGoods.data[position]
                    // A Youzan product opens its shop page; the others open the rebate product's
                    // detail, which leaves out coupon and rebate for a note's product.
                    if (goods.goodsSource == GoodsSourceOp.YZ.sourceId) {
                        goToGoodsWeb(this, goods.clickURL, goods.goodsSource)
                    } else {
                        // Only the id, source, sale price and click URL are copied into the new
                        // bean; the sale price goes into goodsCouponPrice and the click URL into
                        // goodsBuyLink.
                        val unionGoods = UnionGoodsBean()
                        unionGoods.goodsId = goods.goodsId
                        unionGoods.goodsSource = goods.goodsSource
                        unionGoods.goodsCouponPrice = goods.goodsSalePrice
                        unionGoods.goodsBuyLink = goods.clickURL
                        ARouter.getInstance().build("/common/unionGoodsDetail")
                            .withBoolean("isFromNoteGoods", true)
                            .withSerializable("unionGoodsEntity", unionGoods)
                            .navigation()
                    }
                }
            }
    }

    /**
     * 加载笔记内容
     */
    private fun initPublishTypeContent(detailBean: PostDetailBean) {
        binding.run {
            // append gets true only when postChosen is "1", together with the ic_jx_big image and
            // two sizes; the title text is set after it.
            articleNoteTitleTv.append(detailBean.postChosen == "1", "", R.mipmap.ic_jx_big, 40f, 20f)
                .setContent(detailBean.postTitle)
            articleNoteContentTv.setContent(detailBean.postContent)
            // With no images the whole image block is hidden, and the pager and indicator are not
            // set up for that load.
            if (detailBean.postImage.isNullOrBlank()) {
                articleNoteLL.gone()
            } else {
                articleNoteLL.visible()
                // The images come as one comma-separated string; for "a,b" the pager gets two
                // decoded URLs in that order.
                val urlList = detailBean.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                // The listener receives the binding, this activity and a mutable copy of the URL
                // list.
                articleImageVp.setData(urlList, PublishTypeContentListener(binding, this@NoteDetailActivity, urlList.toMutableList()))

                // 设置indicator
                articleImageIn.apply {
                    //设置滑块间隔，单位px
                    setSliderGap(4.dp2px)
                    // The indicator follows the image pager; the 4 dp gap is converted to pixels
                    // first.
                    setupWithViewPager(articleImageVp)
                }
            }
        }
    }

    /**
     * 加载评论、转发、点赞的ViewPager
     */
    private fun ActivityNoteDetailBinding.initVp(it: List<ArticlePraiseBean>) {
        // Each tab title carries its count formatted by dealNum. observeLiveEvents rebuilds the
        // same three titles whenever a count changes.
        val tabList = mutableListOf(
            PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
            PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
            PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
        )
        fragments.clear()
        fragments.add(MoreCommentFragment.newInstance(postId, postType, false))
        fragments.add(TranspondFragment.newInstance(postId))
        // The praise page receives the list from the praiseList result that triggered this call.
        fragments.add(PostPraiseFragment.newInstance(postId, postType, it))
        // Built once: the praiseList observer returns early once praiseTabAdapter is set, so later
        // detail reloads keep these pages.
        noteVp.adapter = FragmentLazyStateAdapter(this@NoteDetailActivity, fragments)

        val mCommonNavigator = CommonNavigator(this@NoteDetailActivity)
        // With adjust mode off, the tabs are not spread out to fill the navigator width.
        mCommonNavigator.isAdjustMode = false
        mCommonNavigator.isSkimOver = true
        // Storing the adapter in praiseTabAdapter also marks the tabs as built, and later count
        // changes go through its refreshTitles.
        praiseTabAdapter = ClipPraiseAdapter(
            this@NoteDetailActivity,
            noteVp,
            tabList
        )
        mCommonNavigator.adapter = praiseTabAdapter
        noteTab.navigator = mCommonNavigator

        //绑定到viewpager2上
        ViewPager2Helper.bind(noteTab, noteVp)
        noteTab.visible()
        // The sort row starts visible because the comment page is the initial page; onPageSelected
        // hides it on the other two pages.
        noteCommentSortLl.visible()

        //默认选中评论tab
        noteVp.currentItem = 0
        // After the three adds the list is not empty, so the limit is 3 and every page stays
        // created while the user switches tabs.
        noteVp.offscreenPageLimit = if (fragments.isNotEmpty()) {
            fragments.size
        } else {
            1
        }
        //只有评论tab显示排序
        noteVp.onPageSelected {
            noteCommentSortLl.setVisible(it == 0)
        }
    }

    /**
     * 收录信息
     */
    private fun setInclude(detailBean: PostDetailBean) {
        // Only the first entry of featurePostVos is named and linked. With one entry the line
        // reads the name plus " 收录了该内容"; with two or more, " 等" is added to show there are others.
        if (detailBean.featurePostVos.isNotEmpty()) {
            binding.embodyCl.root.visible()
            TextUtil.getBuilder("")
                .append(detailBean.featurePostVos[0].featureName)
                .setForegroundColor(getCol(R.color.title_text))
                .setBold()
                .append(if (detailBean.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                .into(binding.embodyCl.nameText)
            binding.embodyCl.root.invoke {
                ARouter.getInstance()
                    .build("/home/thematicDetail")
                    .withString("thematicId", detailBean.featurePostVos[0].featurePostFeatureId)
                    .navigation()
            }
        } else {
            // Without entries the whole include card is hidden.
            binding.embodyCl.root.gone()
        }
    }

    /**
     * 键盘与表情面板切换监听
     */
    private fun setListenerToRootView() {
        // When the keyboard closes while the emoji switch is not selected, input mode ends: the
        // panel closes, bottomLl returns, and the switch and send button hide.
        keyboardX.visibleFlow().onEach { visible ->
            if (!visible && !binding.switchIv.isSelected) {
                binding.panelRoot.close()
                binding.bottomLl.visible()
                binding.switchIv.gone()
                binding.detailRecommendBtn.gone()
            }
        }.launchIn(binding.panelRoot.currentScope)

        // Any positive keyboard height swaps bottomLl for the emoji switch and send button. A
        // height of zero changes nothing here; the visibility flow handles closing.
        keyboardX.heightFlow().onEach { height ->
            if (height > 0) {
                binding.bottomLl.gone()
                binding.switchIv.visible()
                binding.detailRecommendBtn.visible()
            }
        }.launchIn(binding.panelRoot.currentScope)

        // Tapping the input resets the switch to emoji mode and shows the keyboard only if it is
        // not already up.
        binding.recommendEt.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(it)
            }
        }

        binding.switchIv.invoke {
            // switchIv's selected state is the mode flag: selected means the emoji panel is open,
            // unselected means keyboard input.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                // The emoji view is created with recommendEt as its target each time the panel
                // opens.
                binding.emojiView.createView(this@NoteDetailActivity, binding.recommendEt)
                // Hiding the keyboard here makes the visibility flow emit false. Because switchIv
                // is already selected, that flow does not restore the bottom bar.
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                keyboardX.showKeyboard(binding.recommendEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    /**
     * 发布作者信息
     */
    private fun setPersonFlag(detailBean: PostDetailBean) {
        binding.noteBar.run {
            // The follow button is set up only for other users' posts; on the user's own post its
            // visibility is left as it is.
            if (!SPHelper.isSelf(detailBean.postUserId)) {
                detailAttention.visible()
                // isFollow == 1 selects the button and the text follows the selected state;
                // changeSuccess later flips both locally.
                detailAttention.isSelected = detailBean.isFollow == 1
                detailAttention.text = if (detailAttention.isSelected) "已关注" else "关注"
                detailAttention.invoke {
                    loginOperate {
                        // Reads postDetail rather than detailBean, so the click follows the most
                        // recently loaded post.
                        mViewModel.changeFollow(getFollowChangeMap(postDetail!!.postUserId))
                    }
                }
            }
            // The creator badge shows when isCreator holds any non-blank text; its image comes
            // from the subject category type.
            detailCreatorIv.setVisible(!detailBean.isCreator.isNullOrBlank())
            detailCreatorIv.setImageResource(PersonType.typeOf(detailBean.subjectInformationCategoryType).res)
            ImageLoader.loadAvatar(this@NoteDetailActivity, detailBean.postUserAvatar, detailHeadCiv)
            detailNickname.text = detailBean.postUserNickname
            detailLvIv.visible()
            // getLevelRes picks the level image from growthValue.
            ImageLoader.load(this@NoteDetailActivity, getLevelRes(detailBean.growthValue), detailLvIv)
            // dealPosterSource builds the date line from the creation time, update time and post
            // source.
            detailDateTv.text = dealPosterSource(detailBean.createTime, detailBean.updateTime, detailBean.postSource)
            detailHeadCiv.invoke {
                ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
            }
        }
    }

    /**
     * 打赏状态
     */
    private fun setRewardStatus(detailBean: PostDetailBean) {
        // A reload overwrites any locally flipped reward status and any local count increase with
        // the server values.
        rewardStatus = OperateStatusOp.typeOf(detailBean.postReward)
        rewardCount = detailBean.rewardCount
        binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        binding.rewardDesTv.setVisible(rewardCount > 0L)
        binding.rewardDesTv.text = dealRewardText(rewardCount)
        binding.rewardTv.invoke {
            loginOperate {
                // Starts the reward flow with the score pay type; the amounts come back in
                // rewardAmounts, which opens the amount dialog.
                mViewModel.getRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
            }
        }
    }

    /**
     * 收起表情面板与键盘
     */
    internal fun closeEmojiPanel() {
        // Returns the bottom area to the plain bar in one step, whether the panel or the keyboard
        // was open. It is called on back press, by the back button and after a comment is sent.
        binding.run {
            switchIv.setImageResource(R.mipmap.ic_emoji)
            switchIv.gone()
            panelRoot.close()
            detailRecommendBtn.gone()
            bottomLl.visible()
            KeyboardHelper.hideKeyboard(recommendEt)
        }
    }

    /**
     * 显示引导页
     */
    private fun showGuides() {
        // The guides run only while the stored guide flag is false.
        if (!SPHelper.isGuidePost()) {
            val configShareGuide = FancyShowCaseView.Builder(this)
                .focusOn(binding.noteBar.detailShareLl)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(R.layout.layout_post_share_guide, ShareGuideInflater())
                .build()

            val configPraiseGuide = FancyShowCaseView.Builder(this)
                .focusOn(binding.bottomLl)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(R.layout.layout_post_praise_guide, PraiseGuideInflater())
                .build()

            // The queue shows the share guide first, then the praise guide, which is focused on
            // bottomLl with a rounded rectangle.
            guideShowcase = FancyShowCaseQueue()
                .add(configShareGuide)
                .add(configPraiseGuide)

            guideShowcase!!.show()
            // The flag is stored right after show, so the guides appear at most once even if the
            // screen is left while they are up.
            SPHelper.setGuidePost(true)
        }
    }

    private fun observeLiveEvents() {
        binding.run {
            // Only events with this post id and the note post type are handled, and only when
            // fragments[0] is a MoreCommentFragment.
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java)
                .observe(this@NoteDetailActivity) { refreshEntity ->
                    if (postId == refreshEntity.postId && postType == refreshEntity.postType) {
                        val fragment = fragments[0]
                        if (fragment is MoreCommentFragment) {
                            if (refreshEntity.del) {
                                // A deletion lowers commentCount by one and removes that comment
                                // from the page. The tab titles and the bottom count are then
                                // redrawn from the counters.
                                commentCount -= 1
                                fragment.delData(refreshEntity.commentId)
                                praiseTabAdapter!!.refreshTitles(
                                    mutableListOf(
                                        PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
                                        PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
                                        PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
                                    )
                                )
                                recommendTv.text = commentCount.dealNum()
                            } else {
                                // A new comment is built locally from the event and the current
                                // user's stored profile, then inserted without reloading the list.
                                // The tenth argument is "1" only when the current user is the
                                // post's author.
                                fragment.insertData(
                                    ArticleCommentBean(
                                        refreshEntity.comment,
                                        refreshEntity.commentId,
                                        refreshEntity.postId,
                                        "",
                                        refreshEntity.postType,
                                        SPHelper.getUserAvatar(),
                                        SPHelper.getUserId(),
                                        SPHelper.getUserNickname(),
                                        SPHelper.getUserGrowth(),
                                        if (SPHelper.getUserId() == refreshEntity.postUserId) "1" else "0",
                                        refreshEntity.postUserId
                                    )
                                )
                                // Clears the text the send button stored; on failure
                                // commentSendError clears it instead.
                                parentCommentId = ""
                                // Example: 9 comments become 10, and both the comment tab title
                                // and recommendTv show dealNum(10).
                                commentCount += 1
                                praiseTabAdapter!!.refreshTitles(
                                    mutableListOf(
                                        PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
                                        PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
                                        PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
                                    )
                                )
                                recommendTv.text = commentCount.dealNum()
                            }
                        }
                    }
                }

            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
                .observe(this@NoteDetailActivity) {
                    // Handles every like event for this post id, whichever screen posted it.
                    if (it != null && it.targetId == postId) {
                        // A status from 1 to 5 counts as a like with that attitude; anything else
                        // counts as a cancel.
                        if (it.likeStatus in 1..5) {
                            //点赞
                            praiseGoodView.setText("+1")
                                .setTextColor(ContextCompat.getColor(this@NoteDetailActivity, R.color.accent_orange))
                                .show(praiseIv)
                            praiseIv.setImageResource(PraiseOp.typeOf(it.likeStatus).smallRes)
                            likeCount += 1
                            val fragment = fragments[2]
                            if (fragment is PostPraiseFragment) {
                                // The praise page is given the new attitude to add.
                                fragment.operatorPraise(it.likeStatus, true)
                            }
                        } else {
                            //取消点赞
                            praiseGoodView.reset()
                            praiseIv.setImageResource(R.mipmap.ic_un_praise)
                            likeCount -= 1
                            val fragment = fragments[2]
                            if (fragment is PostPraiseFragment) {
                                // upvoteAttitude still holds the previous attitude here, so the
                                // praise page learns which one to remove before the field is
                                // overwritten below.
                                fragment.operatorPraise(upvoteAttitude, false)
                            }
                        }
                        praiseTv.text = likeCount.dealNum()
                        // Example: with upvoteAttitude 0, a tap sends status 1, likeCount goes
                        // from 4 to 5 and upvoteAttitude becomes 1. The next tap sends 0, takes
                        // the cancel branch and returns the count to 4.
                        upvoteAttitude = it.likeStatus
                        praiseTabAdapter!!.refreshTitles(
                            mutableListOf(
                                PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
                                PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
                                PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
                            )
                        )
                    }
                }

            // Any string on refreshDetail reloads the detail; the payload itself is ignored.
            LiveEventBus.get("refreshDetail", String::class.java)
                .observe(this@NoteDetailActivity) {
                    mViewModel.getDetailByPostId(postId, postType)
                }
        }
    }

    override fun initData() {
        // The result arrives in postDetailResult or postDetailError, both observed in
        // startObserve.
        mViewModel.getDetailByPostId(postId, postType)
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            // The status bar is set to fit system windows and use dark text.
            init()
        }

        // The event observers use this activity as their owner and are registered before any
        // detail arrives.
        observeLiveEvents()

        binding.run {
            // The show calls in the observers switch the load state of the csl area, and
            // loadErrorClick retries from its error page.
            initLoadSir(csl)

            articleDetailTopicRv.linearLayoutHorizontal().bindAdapter(topicAdapter)
                .addOnItemClickListener { _, _, position ->
                    if (topicAdapter.data[position].isTopic) {
                        // Topic entries open the topic page by id.
                        ARouter.getInstance()
                            .build("/discover/topicDetail")
                            .withString("topicId", topicAdapter.data[position].topicAndTopicId)
                            .navigation()
                    } else if (topicAdapter.data[position].isPushCard) {
                        // The push-card entry opens /serve/adoptClock with adoptClockFrom set to
                        // 0.
                        ARouter.getInstance()
                            .build("/serve/adoptClock")
                            .withInt("adoptClockFrom", 0)
                            .navigation()
                    } else {
                        // Every other entry is a tag and opens the tag detail page by its id.
                        ARouter.getInstance()
                            .build("/common/tagDetail")
                            .withString("tagId", topicAdapter.data[position].topicAndTopicId)
                            .navigation()
                    }
                }
        }

        initNoteGoodsRv()
        setListenerToRootView()
    }

    override fun loadErrorClick() {
        // Retrying from the error page repeats the detail request.
        initData()
    }

    override fun onBackPressed() {
        // Back first closes an open emoji panel; only a second back finishes the activity.
        if (binding.panelRoot.isOpen()) {
            closeEmojiPanel()
        } else {
            finish()
        }
    }

    override fun onClick() {
        binding.run {
            noteBar.detailBack.invoke {
                closeEmojiPanel()
                // closeEmojiPanel also hides the keyboard before the activity finishes.
                finish()
            }
            recommendLl.invoke {
                // Opens the full comment list with this post's id and type.
                ARouterUtil.startParamsActivity(
                    "/discover/moreComment",
                    bundleOf("postId" to postId, "postType" to postType)
                )
            }
            shareLl.invoke {
                // Does nothing until a detail has loaded; edit and delete are offered only to the
                // author.
                postDetail?.let {
                    SharePostDetailDialog.newInstance()
                        .showEditDel(SPHelper.isSelf(it.postUserId))
                        .setIShareOperate(shareOperate)
                        .setCurrentRewordStatus(rewardStatus.statusId)
                        .show(supportFragmentManager, "SharePostDetailDialogTag")
                }
            }
            noteBar.detailShareLl.invoke {
                // The share entry in the top bar reuses the bottom share handler.
                shareLl.performClick()
            }
            praiseLl.invoke {
                loginOperate {
                    // upvoteAttitude 0 means the post is not liked, so the tap sends 1; any other
                    // attitude sends 0 to cancel.
                    val status = if (upvoteAttitude == 0) 1 else 0
                    // targetId and likeStatus are kept for the postLiked observer, which turns the
                    // result into a refreshPostLike event, so they must be set before the request.
                    targetId = postId
                    likeStatus = status
                    mViewModel.praisePost(postId, postType, status)
                }
            }
            collectLl.invoke {
                loginOperate {
                    // No target state is sent; favoriteSuccess decides whether to add or remove
                    // from the current value of favorited.
                    mViewModel.favoritePost(postId, postType)
                }
            }
            detailRecommendBtn.invoke {
                loginOperate {
                    // The typed text is kept in parentCommentId, sent as the third argument, and
                    // later copied into the refresh event when sentCommentId fires.
                    parentCommentId = recommendEt.text.toString()
                    mViewModel.publishComment(postId, postType, parentCommentId)
                    // The input is cleared and the panel closed at once, before the request
                    // finishes.
                    recommendEt.setText("")
                    closeEmojiPanel()
                }
            }
            noteCommentSortLl.invoke {
                val fragment = fragments[0]
                if (fragment is MoreCommentFragment) {
                    // The text that outClick returns becomes the sort row's label.
                    noteCommentSortTv.text = fragment.outClick()
                }
            }
            noteGoodsIv.invoke {
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.postDetailResult.observe(this) {
            //加载笔记数据
            binding.run {
                // The checks run in this order, and the first match ends the handler: postStatus
                // 2, then isDeleted 1, then audit status "0". In each case postDetail keeps its
                // earlier value, so on a first load the share dialog stays unavailable.
                if (it.postStatus == 2) {
                    showViolation()
                    bottomLayout.gone()
                    articleImageIn.gone()
                    noteVideoLl.gone()
                    return@observe
                }
                if (it.isDeleted == 1) {
                    showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                    bottomLayout.gone()
                    articleImageIn.gone()
                    noteVideoLl.gone()
                    return@observe
                }
                if (it.postAuditStatus == "0") {
                    showVideoAuditing()
                    bottomLayout.gone()
                    articleImageIn.gone()
                    noteVideoLl.gone()
                    articleImageVp.gone()
                    articleImageIn.gone()
                    return@observe
                }
                // postContentType 0 hides the video block; any other value shows it.
                if (it.postContentType == 0) {
                    noteVideoLl.gone()
                } else {
                    noteVideoLl.visible()
                }
                // With audit status "2", other users get the audit-fail page and the handler
                // stops. The author goes on, with the video block hidden and the audit-fail notice
                // shown.
                if (it.postAuditStatus == "2") {
                    if (!SPHelper.isSelf(it.postUserId)) {
                        showVideoAuditFail()
                        bottomLayout.gone()
                        articleImageIn.gone()
                        return@observe
                    }
                    noteVideoLl.gone()
                    noteVideoAuditFailLl.visible()
                }
                // postDetail is set only after every blocking state is passed; the share handlers
                // and the tagCategories observer read it with !!.
                postDetail = it
                // Commenting is enabled only when postStatus is 1.
                recommendEt.isEnabled = it.postStatus == 1
                bottomLayout.visible()
                initPublishTypeContent(it)
                setInclude(it)
                // setMultiple is true only with more than one product; the list is then replaced
                // with recommendGoodsList.
                adapterNoteDetailGoods.setMultiple(it.recommendGoodsList.size > 1).setList(it.recommendGoodsList)
                setRewardStatus(it)
                setPersonFlag(it)
                articleImageIn.visible()
                articleDetailScanTv.text = dealNum(it.postPageViews)
                articleDetailLocalLl.visibility = if (it.postPoi.isNullOrBlank()) View.GONE else View.VISIBLE
                articleDetailLocalTv.text = it.postPoi
                // Counters are reset from the server values on every load, which replaces any
                // local increments.
                commentCount = it.postCommentCount
                repostCount = it.repostCount
                likeCount = it.postLikeCount
                favoriteCount = it.postFavoriteCount
                recommendTv.text = commentCount.dealNum()
                praiseTv.text = likeCount.dealNum()
                collectTv.text = favoriteCount.dealNum()
                shareTv.text = repostCount.dealNum()
                // Both GoodView instances are created on each successful load; the favorite and
                // like handlers use them, so those handlers need a loaded detail.
                collectGoodView = GoodView(this@NoteDetailActivity)
                praiseGoodView = GoodView(this@NoteDetailActivity)
                upvoteAttitude = it.upvoteAttitude
                // favorited is true when isFavorite is 0, and in that case the un-collect icon
                // shows.
                favorited = it.isFavorite == 0
                praiseIv.setImageResource(PraiseOp.typeOf(upvoteAttitude).smallRes)
                collectIv.setImageResource(if (favorited) R.mipmap.ic_un_collect else R.mipmap.ic_collect)
                // tagList is rebuilt on each load with the topic first; matched tags and the
                // push-card entry are appended when tagCategories arrives.
                tagList.clear()
                if (!it.topicTitle.isNullOrBlank()) {
                    tagList.add(ArticleTagEntity(true, false, it.topicTitle, it.postTopicId))
                }
                // postDetail is already set when these requests start, because the tagCategories
                // observer reads it with !!.
                mViewModel.getUpvoteCount(postId, postType)
                mViewModel.requestCompare(postType)
                showApiSuccess()
                // Guides are tried after every successful load, but the stored flag limits them to
                // the first.
                showGuides()
            }
        }
        mViewModel.favoriteSuccess.observe(this) {
            //收藏与取消收藏
            if (favorited) {
                collectGoodView.setText("+1")
                    .setTextColor(ContextCompat.getColor(this, R.color.accent_orange))
                    .show(binding.collectIv)
                binding.collectIv.setImageResource(R.mipmap.ic_collect)
                favoriteCount += 1
            } else {
                collectGoodView.reset()
                binding.collectIv.setImageResource(R.mipmap.ic_un_collect)
                favoriteCount -= 1
            }
            binding.collectTv.text = favoriteCount.dealNum()
            favorited = !favorited
        }
        mViewModel.postLiked.observe(this) {
            //点赞与取消点赞，通知刷新
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(targetId, likeStatus))
        }
        mViewModel.postDeleted.observe(this) {
            //删除成功
            toast("删除成功")
            // The event is posted before finish so pages observing refreshCurrentPage are
            // notified.
            LiveEventBus.get("refreshCurrentPage", String::class.java).post("删除成功")
            finish()
        }
        mViewModel.deletePostError.observe(this) {
            //删除失败
            toast(it)
        }
        mViewModel.tagCategories.observe(this) { list ->
            //匹配帖子标签
            if (!postDetail!!.postTagId.isBlank()) {
                list.forEach { category ->
                    category.tags.filter { tag ->
                        postDetail!!.postTagId.contains(tag.tagId)
                    }.forEach { tag ->
                        tagList.add(ArticleTagEntity(false, false, tag.tagName, tag.tagId))
                    }
                }
            }
            // isAdoptMarkPost 1 appends the push-card entry, which has empty text and an empty id.
            if (postDetail!!.isAdoptMarkPost == 1) {
                tagList.add(ArticleTagEntity(false, true, "", ""))
            }
            // The topic row stays hidden when there are no entries; nothing here hides it again
            // once shown.
            if (tagList.isNotEmpty()) {
                binding.articleDetailTopicRv.visible()
                topicAdapter.setList(tagList)
            }
        }
        mViewModel.categoryError.observe(this) {
            // After a category error the row still shows the topic entry if one was added.
            if (tagList.isNotEmpty()) {
                binding.articleDetailTopicRv.visible()
                topicAdapter.setList(tagList)
            }
        }
        mViewModel.postDetailError.observe(this) {
            // isNoNetwork selects the no-network page; any other error shows the API error page,
            // from which loadErrorClick retries.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }
        mViewModel.changeSuccess.observe(this) {
            // The follow state is flipped locally without reading the response.
            binding.noteBar.detailAttention.isSelected = !binding.noteBar.detailAttention.isSelected
            binding.noteBar.detailAttention.text =
                if (binding.noteBar.detailAttention.isSelected) "已关注" else "关注"
        }
        mViewModel.userError.observe(this) {
            toast(it)
        }
        mViewModel.sentCommentId.observe(this) {
            //评论成功，通知评论列表刷新
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(
                CommentRefreshEntity(
                    false,
                    it,
                    parentCommentId,
                    postId,
                    postType,
                    postDetail?.postUserId ?: "0"
                )
            )
        }
        mViewModel.commentSendError.observe(this) {
            // A failed send clears the stored text.
            parentCommentId = ""
        }
        mViewModel.rewardAmounts.observe(this) { config ->
            //打赏金额配置
            if (config.isNotEmpty()) {
                // An empty config opens nothing. On confirm the chosen amount is kept in
                // rewardAmount, and the point balance is fetched before anything is spent.
                OperateRewardDialog.newInstance()
                    .setRewards(config.map { RewardEntity(it) }.toList())
                    .setConfirm { amount ->
                        rewardAmount = amount
                        showLoadingDialog()
                        mViewModel.getMinePoints()
                    }
                    .show(supportFragmentManager, OperateRewardDialog.OperateRewardDialogTAG)
            }
        }
        mViewModel.rewardAmountsError.observe(this) {
            toast(it)
        }
        mViewModel.minePoints.observe(this) {
            //甜豆余额
            dismissLoadingDialog()
            // Example: a balance of 50 with rewardAmount 100 shows the shortage toast. A balance
            // of 100 or more opens the confirm dialog, and confirming sends rewardPost with that
            // amount.
            if (it < rewardAmount) {
                toast("甜豆不足")
            } else {
                DialogUtil.showRewardDialog(this, rewardAmount) {
                    showLoadingDialog()
                    mViewModel.rewardPost(postId, postType, rewardAmount)
                }
            }
        }
        mViewModel.minePointsError.observe(this) {
            dismissLoadingDialog()
            // A failed balance check clears the pending amount.
            rewardAmount = 0
        }
        mViewModel.rewardSent.observe(this) {
            //打赏成功
            dismissLoadingDialog()
            rewardAmount = 0
            // The reward count grows by one locally, and the text is refreshed the same way
            // setRewardStatus sets it.
            rewardCount += 1
            binding.rewardDesTv.setVisible(rewardCount > 0L)
            binding.rewardDesTv.text = dealRewardText(rewardCount)
            toast("赞赏成功")
        }
        mViewModel.errorInfo.observe(this) {
            dismissLoadingDialog()
            // Error code "1002" opens the freeze dialog; every other code shows errMsg.
            if (it.errCode == "1002") {
                DialogUtil.showFreezeDialog(this)
            } else {
                toast(it.errMsg)
            }
        }
        mViewModel.rewardStatusChanged.observe(this) {
            //开启/关闭打赏成功
            dismissLoadingDialog()
            // The local state is flipped on success without reading the reply, and the reward row
            // follows it.
            rewardStatus = if (rewardStatus == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN
            binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        }
        mViewModel.rewardStatusError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.editPostDetail.observe(this) {
            //跳转到编辑笔记
            dismissLoadingDialog()
            ARouter.getInstance()
                .build("/publish/note")
                .withSerializable("postEntity", it)
                .navigation()
        }
        mViewModel.editPostDetailError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.praiseList.observe(this) {
            //评论、转发、点赞tab只初始化一次
            if (praiseTabAdapter != null) {
                // Later praiseList results are ignored once praiseTabAdapter is set.
                return@observe
            }
            binding.initVp(it)
        }
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    override fun useImmersionBar(): Boolean = false

    /**
     * 分享引导布局
     */
    private class ShareGuideInflater : OnViewInflateListener {
        /**
         * No setup is done on the inflated share guide view; the layout is shown as it is.
         */
        override fun onViewInflated(view: View) {
        }
    }

    /**
     * 点赞引导布局
     */
    private class PraiseGuideInflater : OnViewInflateListener {
        /**
         * No setup is done on the inflated praise guide view either.
         */
        override fun onViewInflated(view: View) {
        }
    }
}
