/*
 * Shows one comment with its reply list and upvoter list, and lets the user reply to it or to a
 * reply, upvote it, follow its author, tip it, share, report or delete it. initData asks the view
 * model for the comment detail. That observer fills the header, builds the two tabs once, requests
 * the parent post's detail and resets the reply target. The post-detail observer then enables the
 * input and ends the loading state. Each user action calls a view-model method, and its result
 * comes back through an observer in startObserve. Those observers patch local counters, flags and
 * tab titles rather than reloading the page.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zalreren.common.vm.setReward
import com.zalreren.common.vm.likeComment
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.removeComment
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.op.ShareMiniOp
import com.zalreren.common.vm.removeComment
import com.zalreren.common.vm.updateRewardStatus
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.fragment.MoreReplyFragment
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityQuesCommentDetailBinding
import com.zalreren.discover.ui.fragment.PraiseFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealRewardText
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.currentScope
import com.zalreren.pethelper.view.popWindow.OperateRewardDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.popWindow.ShareQuesCommentDialog
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity
import com.zalreren.pethelper.view.tab.adapter.ClipAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Screen reached through this route, with the comment id injected into commentId. Reply target
 * fields, praiseState, rewardStatus and the counters are written by the comment-detail observer.
 * The reply and like handlers then keep them current, and sending, liking and sharing read them.
 */
@Route(path = "/discover/questionCommentDetail")
class QuesCommentDetailActivity : BaseActivity<ActivityQuesCommentDetailBinding, ArticleDetailModel>() {
    //评论id
    @JvmField
    @Autowired(name = "articleCommentId")
    var commentId: String = ""
    //文章详情
    private var postDetail: PostDetailBean? = null
    //评论总数
    private var replyCount: Long = 0
    //点赞总数
    private var upvoteCount: Long = 0
    //ViewpagerTab
    private var tabAdapter: ClipAdapter? = null
    //奖励操作状态
    private var rewardStatus: OperateStatusOp = OperateStatusOp.CLOSE
    //奖励总数
    private var rewardCount: Long = 0
    //打赏甜豆
    private var rewardAmount: Int = 0
    //回复类型:0 评论 1 二级回复
    private var replyType = "0"

    //二级回复目标id-评论回复id
    private var replyTargetId: String = ""
    //二级回复目标头像
    private var replyTargetAvatar: String = ""
    //二级回复目标用户id
    private var replyTargetUserId: String = ""
    //二级回复目标用户昵称
    private var replyTargetNickname: String = ""

    /**
     * Share link taken from the comment detail. Every share channel sends it, and shareLink copies
     * it only when it is not blank.
     */
    private var webUrl: String = ""
    //文章id
    private var commentPostId: String = ""
    //文章类型
    private var commentPostType: String = ""

    /**
     * Author of the comment, set from the comment detail. Until that arrives it is empty, so
     * profile navigation, the self check for edit/delete and the default reply target all see an
     * empty id.
     */
    private var commentUserId: String = ""

    /**
     * Author avatar, copied into replyTargetAvatar by resetReplyState so a plain comment reply is
     * shown against the author.
     */
    private var commentUserAvatar: String = ""

    /**
     * Author nickname, used in the profile navigation and in the "评论@" input hint.
     */
    private var commentUserNickname: String = ""

    /**
     * Upvote state as the server spells it: "0" means not upvoted (unpraise icon), and any other
     * value is treated as upvoted. The like observer flips it between "0" and "1".
     */
    private var praiseState: String = ""

    //回复列表、点赞列表承载容器
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Created on first use, which happens in setupKeyboardListeners during initView. It supplies
     * the keyboard visibility and height flows and the show/hide calls that the emoji switch uses.
     */
    private val keyboardX by lazy { KeyboardX() }


    /**
     * Turns off the base class's immersion bar because initView sets up its own: white status bar
     * with dark text, fitting system windows.
     */
    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        // The status bar styling has to run before the layout is used so fitsSystemWindows takes
        // effect. The dark font request passes 0.2f as the alpha argument of ImmersionBar.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(com.zalreren.common.R.color.white)
            .statusBarDarkFont(true, 0.2f)?.init()

        //接收二级回复消息
        LiveEventBus.get("ques_comment_operate", ReplyDetailBean::class.java).observe(this) {
            //二级回复
            handleReplyOperate(it)
        }

        // Passes binding.csl to the base class's load-state setup. The later showApiSuccess and
        // showApiError calls act on it.
        initLoadSir(binding.csl)
        // Starts the keyboard and emoji flows. They run in binding.panelRoot.currentScope, so they
        // stop with that view's scope.
        setupKeyboardListeners()
    }

    /**
     * Returns the input area to its idle state: the switch is unselected with the emoji icon and
     * hidden, the emoji panel is closed and the keyboard is hidden. Changing tabs, sending and
     * back-press all call it.
     */
    private fun closeEmojiPanel() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.recommendEt)
    }

    /**
     * 重置回复状态
     */
    private fun resetReplyState() {
        // Switches sending back to a plain reply on the comment itself, aimed at the comment
        // author. replyTargetId is left as it was, because commentRecommendAction only sends it
        // when replyType is "1".
        replyType = "0"
        replyTargetAvatar = commentUserAvatar
        replyTargetUserId = commentUserId
        replyTargetNickname = commentUserNickname
        // Clears the input so text typed for a second-level reply is not sent as a plain comment
        // reply.
        binding.recommendEt.clear()
        binding.recommendEt.hint = "评论@$commentUserNickname"
    }

    /**
     * 处理二级回复操作
     */
    private fun handleReplyOperate(it: ReplyDetailBean) {
        // Reached through the "ques_comment_operate" bus event. From here on every send is a
        // second-level reply to this reply, until resetReplyState runs again (a tap on the comment
        // body or a new comment detail).
        replyType = "1"
        replyTargetId = it.replyId
        replyTargetAvatar = it.replyTargetUserAvatar
        replyTargetUserId = it.replyTargetUserId
        replyTargetNickname = it.replyTargetUserNickname
        binding.recommendEt.clear()
        binding.recommendEt.hint = "回复@$replyTargetNickname"
        // Clears the old text and changes the hint before showing the keyboard, so the user sees
        // at once which nickname the reply will target.
        KeyboardHelper.showKeyboard(binding.recommendEt, true)
    }

    /**
     * 初始化ViewPager和Tab
     */
    private fun initViewPager() {
        // The comment-detail observer calls this every time it emits. The guard keeps the
        // fragments and adapter from being rebuilt, so later count changes reach the tabs only
        // through refreshTitles.
        if(tabAdapter!=null) return
        // Titles use the counts already set by the caller. Example: replyCount 12 and upvoteCount
        // 3 give titles built from "评论 " and "点赞 " plus each count passed through dealNum.
        val listTitle = mutableListOf(
            "评论 ${replyCount.dealNum()}",
            "点赞 ${upvoteCount.dealNum()}"
        )
        // Index order matters: the like and add-reply observers expect the reply fragment at 0 and
        // the praise fragment at 1, and they check size == 2 before casting.
        fragments.clear()
        fragments.add(MoreReplyFragment.newInstance(commentId))
        fragments.add(
            PraiseFragment.newInstance(commentId, ReportTypeOp.COMMENT.typeId)
        )
        // The adapter holds the same list, so the observers' fragments[0] and fragments[1] are the
        // instances on screen.
        binding.vp.adapter = FragmentLazyStateAdapter(this, fragments)
        // 设置 CommonNavigator
        val commonNavigator = CommonNavigator(this)
        // Tabs keep their natural width instead of being stretched to fill the bar, and skim-over
        // is enabled for scroll feedback between them.
        commonNavigator.isAdjustMode = false
        commonNavigator.isSkimOver = true
        // The tab adapter is kept in a field. Its non-null value is the built-once flag, and the
        // observers use it to rewrite tab titles.
        tabAdapter = ClipAdapter(this, binding.vp, listTitle)
        commonNavigator.adapter = tabAdapter
        binding.tab.navigator = commonNavigator
        // 将 ViewPager2 同 MagicIndicator 进行绑定
        ViewPager2Helper.bind(binding.tab, binding.vp)
        //设置默认页
        binding.vp.currentItem = 0
        //设置进行缓存
        binding.vp.offscreenPageLimit =
            if (fragments.isNotEmpty()) fragments.size else 1
        //设置页面监听
        binding.vp.onPageSelected {
            // Any tab change collapses the input area, whether the keyboard or the emoji panel was
            // open.
            closeEmojiPanel()
        }
    }

    /**
     * 初始化键盘和表情面板
     */
    private fun setupKeyboardListeners() {
        // Keyboard visibility flow. When the keyboard hides and the emoji panel was not chosen,
        // the panel and the switch are both dismissed.
        keyboardX.visibleFlow().onEach {
            // A selected switch means the user moved to the emoji panel. The keyboard hides on
            // purpose then, so the panel must stay open.
            if(!it && !binding.switchIv.isSelected){
                binding.panelRoot.close()
                binding.switchIv.gone()
            }
        }.launchIn(binding.panelRoot.currentScope)

        //键盘高度流
        keyboardX.heightFlow().onEach {
            // The switch appears only once the keyboard has a positive height. It is hidden again
            // by the visibility flow or by closeEmojiPanel.
            if(it>0){
                binding.switchIv.visible()
            }
        }.launchIn(binding.panelRoot.currentScope)

        //点击输入框，激活键盘
        binding.recommendEt.invoke {
            // Tapping the input always returns to keyboard mode: the switch is deselected and
            // shows the emoji icon again.
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            // The isKeyboardShow check keeps a tap from asking to show a keyboard that is already
            // up.
            if (!keyboardX.isKeyboardShow()) keyboardX.showKeyboard(it)
        }

        //表情/键盘切换按钮
        binding.switchIv.invoke {
            // The selected flag is the only record of which mode is active. Selected means emoji
            // panel, and not selected means keyboard.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                // The emoji view is created against recommendEt each time the panel opens, so
                // chosen emoji are entered into the reply input.
                binding.emojiView.createView(this,binding.recommendEt)
                // The panel is opened before the keyboard is forced down. The visibility flow then
                // sees isSelected true and leaves the panel open.
                if (keyboardX.isKeyboardShow()) keyboardX.forceHideKeyboard(it)
            } else {
                keyboardX.showKeyboard(binding.recommendEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    override fun onClick() {
        binding.apply {
            //返回按钮
            descLl.invoke {
                finish()
            }
            //右上角更多按钮
            bar.rightView.invoke {
                // Opens the more-actions dialog. Edit and delete are offered only when the comment
                // author is the logged-in user. The current reward status is passed in so
                // closeOrOpen receives it back. The dialog's actions are handled by shareOperate.
                ShareQuesCommentDialog.newInstance()
                    .showEditDel(SPHelper.isSelf(commentUserId))
                    .setCurrentRewordStatus(rewardStatus.statusId)
                    .setShare(shareOperate)
                    .show(supportFragmentManager, "ShareQuesCommentDialog")
            }
            //评论用户头像
            commentCiv.invoke {
                // Opens the author's profile with the id and nickname taken from the comment
                // detail.
                ARouterUtil.goToPerson(commentUserId, commentUserNickname)
            }
            //点赞
            commentPraiseLl.invoke {
                // loginOperate wraps the like, so the action runs only through its login check.
                // The response is handled in the commentLiked observer.
                loginOperate {
                    commentPraiseAction(praiseState)
                }
            }
            //关注
            attentionAtt.invoke {
                loginOperate {
                    // Asks the view model to toggle following the author. The button flips only
                    // when changeSuccess arrives.
                    mViewModel.changeFollow(getFollowChangeMap(commentUserId))
                }
            }
            //回复评论
            commentContentLl.invoke {
                //评论
                resetReplyState()
                KeyboardHelper.showKeyboard(binding.recommendEt, true)
            }
            //评论
            recommendBtn.invoke {
                // Sends the current text with the current reply type, then collapses the input.
                // The text itself is cleared only when addReplyResult arrives, because that
                // observer reads it first.
                commentRecommendAction(replyType, binding.recommendEt.obtainText())
                closeEmojiPanel()
            }
        }
    }

    /**
     * 打赏
     * @param value Int
     */
    private fun rewardAction(value: Int) {
        // The loading dialog is dismissed by the rewardSent or errorInfo observer, which keeps it
        // up until the server answers.
        showLoadingDialog()
        lifecycleScope.launch { mViewModel.setReward(commentId, MessageTypeOp.COMMENT, value.toString()) }
    }

    /**
     * 评论点赞
     * @param praiseState String
     */
    private fun commentPraiseAction(praiseState: String){
        // The request carries no current state. praiseState is flipped locally in the
        // commentLiked observer instead.
        mViewModel.likeComment(commentId)
    }

    /**
     * 评论回复
     * @param replyType String
     * @param s String
     */
    private fun commentRecommendAction(replyType: String, s: String){
        //评论
        if(replyType == "0"){
            // Builds the request for a plain reply on this comment: the comment id, type "0" and
            // the text.
            mViewModel.addReplyComment(
                hashMapOf(
                    "replyCommentId" to commentId,
                    "replyType" to replyType,
                    "replyContent" to s
                )
            )
        }else if(replyType == "1"){
            //二级回复
            mViewModel.addReplyComment(
                hashMapOf(
                    "replyCommentId" to commentId,
                    "replyType" to replyType,
                    "replyTargetId" to replyTargetId,
                    "replyTargetUserId" to replyTargetUserId,
                    "replyContent" to s
                )
            )
        }
    }

    override fun startObserve() {
        //评论详情成功
        mViewModel.commentDetailData.observe(this) {
            // Order matters here. The counts are assigned before initViewPager so the first tab
            // titles show them. The author fields are assigned before resetReplyState at the end
            // so the hint uses the new nickname.
            binding.apply {
                replyCount = it.replyCount.changeLong()
                upvoteCount = it.commentUpvoteCount.changeLong()
                // Reward status drives both the visibility of rewardLl and the "回答已关闭" toast in
                // the tip handler.
                rewardStatus = OperateStatusOp.typeOf(it.commentReward)
                rewardCount = it.rewardCount
                webUrl = it.webUrl
                rewardLl.setVisible(rewardStatus== OperateStatusOp.OPEN)
                rewardDesTv.setVisible(rewardCount > 0)
                rewardDesTv.text = dealRewardText(rewardCount)
                // The tip click reads rewardStatus when tapped, not when this handler is set, so a
                // later open/close toggle applies to it. The self check uses the author id of this
                // emission.
                rewardTv.invoke { _ ->
                    if(rewardStatus== OperateStatusOp.CLOSE){
                        toast("回答已关闭")
                        return@invoke
                    }
                    if (!SPHelper.isSelf(it.commentUserId)) {
                        rewardAction(1)
                    }
                }
                // Guarded by tabAdapter, so only the first emission builds the tabs.
                initViewPager()
                //获取文章详情
                mViewModel.getDetailByPostId(it.commentPostId, it.commentPostType)
                commentContentTv.setContent(it.commentContent)

                // Icon and text color both follow the server state here. Afterwards only the
                // commentLiked observer changes them.
                praiseState = it.iupvoted
                commentPraiseIv.setBackgroundResource(
                    if(it.iupvoted == "0"){
                        R.mipmap.ic_ques_comment_unpraise
                    }else{
                        R.mipmap.ic_ques_comment_praise
                    }
                )
                commentPraiseTv.text = upvoteCount.dealNum()
                commentPraiseTv.setTextColor(getCol(
                    if(praiseState == "0"){
                        R.color.minor_text
                    }else{
                        R.color.colorPrimary
                    }
                ))

                dateTv.text = "发布于${TimeConvertUtil.convertBeforeTime(it.createTime)}"
                // The chosen badge shows only when commentChosen is exactly 1.
                siftLl.setVisible(it.commentChosen == 1)
                commentPostId = it.commentPostId
                commentPostType = it.commentPostType
                commentUserAvatar = it.commentUserAvatar
                commentUserId = it.commentUserId//回答的用户id
                commentUserNickname = it.commentUserNickname
                //用户信息
                proNameTv.text = commentUserNickname
                commentCiv.loadAvatar(commentUserAvatar, it.rankingLevel)
                creatorTv.text = it.isCreator
                // The creator label and both creator icons appear only when isCreator is not
                // blank. Both icons use the resource from PersonType.typeOf.
                creatorLl.setVisible(!it.isCreator.isNullOrBlank())
                creatorIv.setVisible(!it.isCreator.isNullOrBlank())
                creatorIv.setImageResource(PersonType.typeOf(it.subjectInformationCategoryType).res)
                creator1Iv.setVisible(!it.isCreator.isNullOrBlank())
                creator1Iv.setImageResource(PersonType.typeOf(it.subjectInformationCategoryType).res)
                //如果不是自己就显示关注
                if (!SPHelper.isSelf(it.commentUserId)) {
                    attentionAtt.visible()
                    attentionAtt.isSelected = it.ifollowed == "1"
                    attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"
                }
            }
            //重置回复状态
            resetReplyState()
        }
        //评论详情失败
        mViewModel.commentDetailError.observe(this) {
            showApiError()
        }

        //文章详情成功
        mViewModel.postDetailResult.observe(this) {
            // Stored even when null. The share actions that read postDetail stay inert until a
            // non-null value arrives.
            postDetail = it
            it?.let {
                // Replies can be typed only while postStatus is 1. Any other status disables the
                // input.
                binding.recommendEt.isEnabled = it.postStatus == 1
                binding.postTitle.setContent(it.postTitle)
                binding.descTv.text = "${it.postLikeCount.dealNum()}赞 · ${it.postCommentCount.dealNum()}回答 · ${it.postPageViews.dealNum()}浏览"
            }
            // Called even when the post detail is null, so the loading state still ends.
            showApiSuccess()
        }

        //文章详情失败
        mViewModel.postDetailError.observe(this) {
            showApiError()
        }

        //关注返回
        mViewModel.changeSuccess.observe(this) {
            // Flips the current selected state rather than reading a server value. It assumes each
            // success matches one tap.
            binding.attentionAtt.isSelected = !binding.attentionAtt.isSelected
            binding.attentionAtt.text = if (binding.attentionAtt.isSelected) "已关注" else "关注"
        }

        mViewModel.userError.observe(this) {
            toast(it)
        }

        //移除评论成功后回退界面
        mViewModel.commentRemoved.observe(this) {
            // Tells other list screens to refresh, giving the removed comment id with its post id
            // and type, then leaves because the comment no longer exists.
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(
                CommentRefreshEntity(true,commentId,"", commentPostId, commentPostType, ""))
            finish()
        }

        mViewModel.commentLiked.observe(this) {
            // Flips state from the local praiseState. Example: state "0" with 5 upvotes becomes
            // "1" with 6, the praise fragment gets insertData and the tab title is refreshed.
            if (praiseState == "0") {
                //增加点赞
                praiseState = "1"
                upvoteCount += 1
                binding.commentPraiseTv.text = upvoteCount.dealNum()
                if(fragments.size == 2 && fragments[1] is PraiseFragment){
                    (fragments[1] as PraiseFragment).insertData()
                }
            } else {
                //取消点赞
                praiseState = "0"
                // Unlike path: 6 upvotes becomes 5, and the praise fragment removes an entry
                // through delData.
                upvoteCount -= 1
                binding.commentPraiseTv.text = upvoteCount.dealNum()
                if(fragments.size == 2 && fragments[1] is PraiseFragment){
                    (fragments[1] as PraiseFragment).delData()
                }
            }
            // The reply count is rebuilt too, since refreshTitles replaces both titles.
            tabAdapter?.refreshTitles(mutableListOf(
                "评论 ${replyCount.dealNum()}",
                "点赞 ${upvoteCount.dealNum()}"))
            binding.commentPraiseTv.setTextColor(getCol(
                if(praiseState == "0"){
                    R.color.minor_text
                }else{
                    R.color.colorPrimary
                }
            ))
            binding.commentPraiseIv.setBackgroundResource(
                if(praiseState == "0"){
                    R.mipmap.ic_ques_comment_unpraise
                }else{
                    R.mipmap.ic_ques_comment_praise
                }
            )
        }

        // insertData reads the input text, so it must run before the clear below. It receives the
        // current reply type and target so the new row matches what was sent.
        mViewModel.addReplyResult.observe(this) {
            //刷新评论
            if(fragments.size == 2 && fragments[0] is MoreReplyFragment){
                (fragments[0] as MoreReplyFragment).insertData(it, binding.recommendEt.obtainText(), replyTargetAvatar, replyTargetUserId, replyTargetNickname, replyType)
            }
            binding.recommendEt.clear()
            //评论加1
            replyCount += 1
            tabAdapter?.refreshTitles(mutableListOf(
                "评论 ${replyCount.dealNum()}",
                "点赞 ${upvoteCount.dealNum()}"
            ))
        }
        mViewModel.addReplyError.observe(this) {
            toast(it)
        }

        mViewModel.rewardAmounts.observe(this) {
            // The amount dialog opens only for a non-empty list. Each amount is wrapped as a
            // RewardEntity, and the chosen amount goes to rewardAction.
            if (!it.isNullOrEmpty()) {
                OperateRewardDialog.newInstance()
                    .setRewards(it.map { reword -> RewardEntity(reword) }.toList())
                    .setConfirm { pointNumber ->
                        rewardAction(pointNumber)
                    }
                    .show(this@QuesCommentDetailActivity.supportFragmentManager, OperateRewardDialog.OperateRewardDialogTAG)
            }
        }

        mViewModel.rewardAmountsError.observe(this) {
            toast(it)
        }

        //可用甜豆
        mViewModel.minePoints.observe(this) {
            dismissLoadingDialog()
            // Compares the user's available points with rewardAmount. Too few gives "甜豆不足",
            // otherwise a confirm dialog sends that amount.
            if (it < rewardAmount) {
                toast("甜豆不足")
            } else {
                DialogUtil.showRewardDialog(this, rewardAmount) {
                    rewardAction(rewardAmount)
                }
            }
        }
        //可用甜豆失败
        mViewModel.minePointsError.observe(this) {
            dismissLoadingDialog()
            // The pending amount is reset on failure so a later check does not reuse it.
            rewardAmount = 0
        }
        //打赏成功
        mViewModel.rewardSent.observe(this) {
            dismissLoadingDialog()
            rewardAmount = 0
            // Raises the shown tip count locally by one and makes the tip text visible once it is
            // above zero.
            rewardCount += 1
            binding.rewardDesTv.setVisible(rewardCount > 0)
            binding.rewardDesTv.text = dealRewardText(rewardCount)
            toast("赞赏成功")
        }

        mViewModel.errorInfo.observe(this) {
            dismissLoadingDialog()
            // One specific error code opens the freeze dialog. Any other error only shows its
            // message.
            if (it.errCode == "1002") {
                DialogUtil.showFreezeDialog(this)
            } else {
                toast(it.errMsg)
            }
        }

        mViewModel.rewardStatusChanged.observe(this) {
            dismissLoadingDialog()
            // Flips the local status instead of reading the response. It mirrors the request from
            // closeOrOpen. Example: OPEN was shown, CLOSE was sent, and now rewardLl hides.
            rewardStatus = if (rewardStatus== OperateStatusOp.OPEN)
                OperateStatusOp.CLOSE
            else
                OperateStatusOp.OPEN
            binding.rewardLl.setVisible(rewardStatus== OperateStatusOp.OPEN)
        }


        mViewModel.rewardStatusError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open emoji panel and leaves the screen only on a second press.
        if (binding.panelRoot.isOpen()) {
            closeEmojiPanel()
        } else {
            finish()
        }
    }

    override fun initData() {
        // Entry point of the data chain. Everything else on the page waits for this detail.
        mViewModel.getCommentDetail(commentId)
    }

    /**
     * Every share action except link and report reads postDetail, and does nothing until the
     * post-detail observer has delivered a non-null value.
     */
    private val shareOperate = object : ShareOperate() {
        // WeChat moments share of the link, with the post title, content and processed post image.
        // postDetail is checked once at the top, which is what makes the later !! reads hold.
        override fun shareFriendCircle() {
            postDetail ?: return
            ShareUtil.shareUrl(
                this@QuesCommentDetailActivity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                webUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // WeChat mini-program share. Besides the link and post fields it passes the answer-detail
        // path, this comment id and the post defaults for image and mini-program type.
        override fun shareWX() {
            postDetail ?: return
            ShareUtil.shareMini(this@QuesCommentDetailActivity, SHARE_MEDIA.WEIXIN,
                webUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                H5ToAppPathOp.ANSWER_DETAIL,
                commentId,
                "",
                ShareDefaultImgOp.POST.type,
                ShareMiniOp.POST,
                { showLoadingDialog() },
                { dismissLoadingDialog() })
        }

        // QQ share of the link with the post title, content and image.
        override fun shareQQ() {
            postDetail ?: return
            ShareUtil.shareUrl(
                this@QuesCommentDetailActivity,
                SHARE_MEDIA.QQ,
                webUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() })
        }

        // Same as the QQ share, but sent to QZone.
        override fun shareQzone() {
            postDetail ?: return
            ShareUtil.shareUrl(
                this@QuesCommentDetailActivity,
                SHARE_MEDIA.QZONE,
                webUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // Weibo share as an image: the processed post image plus text built from webUrl by
        // DealSinaContentUtil.
        override fun shareWb() {
            postDetail ?: return
            ShareUtil.shareImage(
                this@QuesCommentDetailActivity,
                SHARE_MEDIA.SINA,
                dealShareImg(postDetail!!.postImage),
                DealSinaContentUtil.shareComment(webUrl),
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // Copies the link only when it is not blank. A blank link gives no toast and no copy.
        override fun shareLink() {
            if (!webUrl.isNullOrBlank()) {
                ClipboardUtil.copyText(this@QuesCommentDetailActivity, webUrl)
                toast(getString(com.zalreren.common.R.string.line_copy_suc))
            }
        }

        // Opens the report screen for this comment, typed as a comment report. It does not need
        // postDetail.
        override fun report() {
            ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", commentId)
                .withString("reportTargetType", ReportTypeOp.COMMENT.typeId)
                .navigation()
        }

        // status is the value handed to the dialog. The request asks for the opposite: OPEN leads
        // to CLOSE, and anything else leads to OPEN. The loading dialog waits for
        // rewardStatusChanged or rewardStatusError.
        override fun closeOrOpen(status: Int) {
            showLoadingDialog()
            lifecycleScope.launch { mViewModel.updateRewardStatus(commentId, MessageTypeOp.COMMENT, if (OperateStatusOp.typeOf(status) == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN) }
        }

        override fun del() {
            // No loading dialog is shown here. On success the commentRemoved observer broadcasts
            // the refresh and finishes the screen.
            lifecycleScope.launch { mViewModel.removeComment(hashMapOf("commentId" to commentId)) }
        }

    }

    /**
     * Tells the base class which view model to create for mViewModel.
     */
    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

}
