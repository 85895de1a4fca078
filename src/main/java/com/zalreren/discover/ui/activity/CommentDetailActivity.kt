/*
 * Shows one comment with its reply list and lets the user reply, like, delete, report and open the
 * parent post. initView wires the reply list, the submit button and the keyboard/emoji panel,
 * initData asks the ViewModel for the comment, and startObserve sends each LiveData result to a
 * handler that updates the header or the reply adapter. Tap handlers record state (replyType,
 * selectedReply, the reply-user fields, clickedPosition, selectedPosition) that the result
 * handlers read later. Each result therefore applies to whatever row was tapped last.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zalreren.common.vm.replyLike
import com.zalreren.common.vm.likeComment
import com.zalreren.common.vm.removeComment
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.adapter.ReplyCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityCommentDetailBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.CommentDetailBean
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.getCurrentScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.jvm.JvmField

/**
 * @Describe 评论界面
 **/
@Route(path = "/discover/commentDetail")
class CommentDetailActivity :
    BaseActivity<ActivityCommentDetailBinding, ArticleDetailModel>() {
    /**
     * Filled from the route extra of the same name when ARouter injection runs. It keys both the
     * comment detail request and the reply list request, and its default is empty.
     */
    @Autowired(name = "articleCommentId")
    @JvmField
    var articleCommentId: String = ""

    //点赞数量
    private var upvoteCount: String = "0"

    //是否被点赞
    private var upvoted: String = ""
    /**
     * Keeps the submitted text so the locally inserted reply can show it after commentEt is cleared.
     */
    private var inputText: String = ""

    //回复类型 0-普通评论 1-二级评论
    private var replyType: String = "0"
    /**
     * Set by the reply menu's delete action and read by onReplyDeleted to pick the row to remove.
     * It starts at 0 until a delete is chosen.
     */
    private var clickedPosition: Int = 0
    /**
     * These three fields are copied from the tapped reply row. onReplyPosted reads them as the
     * target fields of the locally inserted reply.
     */
    private var replyUserNickname: String = ""
    private var replyUserId: String = ""
    private var replyUserAvatar: String = ""

    //回复的二级评论
    private var selectedReply: ReplyDetailBean? = null
    /**
     * Position of the reply whose like was last sent. At -1 no reply like has been sent yet, and
     * onReplyPraised does nothing.
     */
    private var selectedPosition: Int = -1

    /*********************************ReplyAdapter***************************************/
    private val replyCommentAdapter by lazy { ReplyCommentAdapter() }

    /**
     * Created lazily on first use. Its visibility and height flows drive switchIv and panelRoot in
     * setListenerToRootView.
     */
    private val keyboardX by lazy { KeyboardX() }

    /**
     * Returns switchIv to the emoji icon and hides it, closes panelRoot and hides the keyboard for commentEt. This runs
     * on submit, on back, and when the reply menu is dismissed.
     */
    private fun closePanel() {
        // The icon is reset before hiding, so the next time the keyboard reports a height,
        // switchIv reappears showing the emoji icon.
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.commentEt)
    }

    /**
     * A row tap switches the input into second-level reply mode aimed at that reply. Child-view
     * taps first store the tapped row in selectedReply, so each branch below acts on that row.
     */
    private fun initRecyclerView() {
        binding.commentReplayRv.linearLayoutVertical(false)
            .bindVerticalItemNormalDecoration()
            .bindAdapter(replyCommentAdapter)
            .addOnItemClickListener(onItemClickListener = { _, _, position ->
                selectedReply = replyCommentAdapter.data[position]
                replyType = "1"
                replyUserAvatar = selectedReply!!.replyUserAvatar
                replyUserId = selectedReply!!.replyUserId
                replyUserNickname = selectedReply!!.replyUserNickname
                binding.commentDetailLl.visibility = View.VISIBLE
                KeyboardHelper.showKeyboard(binding.commentEt, true)
                binding.commentEt.hint = getString(R.string.detail_comment_replay) +
                        selectedReply!!.replyUserNickname
            }).addOnItemChildClickListener(onItemChildClickListener = { _, view, position ->
                selectedReply = replyCommentAdapter.data[position]
                when (view.id) {
                    // Avatar tap opens the profile of the reply's author.
                    R.id.articleCommentHeadCiv -> ARouterUtil.goToPerson(
                        selectedReply!!.replyUserId,
                        selectedReply!!.replyUserNickname
                    )
                    // The position is kept so onReplyPraised can flip this row once the like
                    // result arrives.
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                        selectedPosition = position
                        lifecycleScope.launch { mViewModel.replyLike(selectedReply!!.replyId) }
                    }
                    // The pop-up gets the reply author's id. Delete stores the row position for
                    // onReplyDeleted before sending the request. Report closes the input panel
                    // before navigating away.
                    R.id.articleCommentMore -> {
                        DialogUtil.showPosterCommentReplyPop(
                            this,
                            view,
                            selectedReply!!.replyUserId,
                            deleteBlock = {
                                clickedPosition = position
                                mViewModel.removeReplyComment(hashMapOf("replyId" to selectedReply!!.replyId))
                            },
                            reportBlock = {
                                closePanel()
                                ARouter.getInstance().build("/common/report")
                                    .withString("reportTargetId", selectedReply!!.replyId)
                                    .withString("reportTargetType", ReportTypeOp.REPLY.typeId)
                                    .navigation()
                            }
                        )
                    }
                }
            })
    }

    /**
     * 监听键盘高度变化
     */
    private fun setListenerToRootView() {
        // Both collectors run in the scope returned for panelRoot, so they live only as long as
        // that scope.
        keyboardX.visibleFlow().onEach {
            // Collapse panelRoot only when the keyboard hides while switchIv is not selected. A selected switchIv means
            // the keyboard was hidden to open panelRoot, and closing it here would undo that.
            if (!it && !binding.switchIv.isSelected) {
                binding.panelRoot.close()
                binding.switchIv.gone()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())
        keyboardX.heightFlow().onEach {
            // switchIv appears once the keyboard reports a positive height. It is hidden again by
            // closePanel or by the visibility collector.
            if (it > 0) {
                // A height of 0 does not hide switchIv here.
                binding.switchIv.visible()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())
        // Tapping the input field always returns switchIv to the unselected emoji state, even when
        // the keyboard is already up.
        binding.commentEt.invoke(block = {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                // Tapping commentEt resets switchIv to the unselected emoji state. The keyboard is raised only if
                // it is not already showing.
                keyboardX.showKeyboard(it)
            }
        })
        // Each tap flips switchIv between emoji mode (panel open, keyboard hidden) and keyboard
        // mode.
        binding.switchIv.invoke(block = {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                // Order matters: switchIv is already selected and panelRoot opened before the keyboard is hidden.
                // The visibility collector then sees switchIv selected and leaves panelRoot open.
                binding.panelRoot.open()
                // The emoji view is built against commentEt, so picked emoji go into the same
                // field that submit reads.
                binding.emojiView.createView(this, binding.commentEt)
                if (keyboardX.isKeyboardShow()) {
                    // The keyboard is force-hidden only if it is showing, so opening the panel
                    // with no keyboard skips that call.
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                // Deselecting switchIv hands input back to the keyboard; panelRoot is not closed in this branch.
                keyboardX.showKeyboard(binding.commentEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        })
    }

    /**
     * Binds the loaded comment into the header and registers its click actions. It resets
     * replyType to "0", so a fresh load targets the comment itself. It then triggers the first
     * reply list load.
     */
    private fun onCommentLoaded(data: CommentDetailBean) {
        binding.apply {
            replyType = "0"
            upvoted = data.iupvoted
            commentHeadCiv.loadAvatar(data.commentUserAvatar, data.rankingLevel)
            // The name suffix is set only when PublisherOp marks the viewer as SELF. Adopt posts
            // get serve_comment_des and other posts get art_comment_des, each with a leading
            // space. For anyone else the suffix is empty.
            val spannable = if (PublisherOp.typeOf(data.isPublisher) == PublisherOp.SELF) {
                if (data.commentPostType == MessageTypeOp.ADOPT.typeId) {
                    " " + getString(R.string.serve_comment_des)
                } else {
                    " " + getString(R.string.art_comment_des)
                }
            } else {
                ""
            }
            // Tapping the name or the suffix fires commentLl, which reloads the reply list.
            CustomTextView(
                this@CommentDetailActivity,
                commentNameTv,
                data.commentUserNickname,
                spannable,
                spannable,
                R.color.hint_text,
                onClick = {
                    commentLl.performClick()
                },
                normalClick = {
                    commentLl.performClick()
                }
            ).transform()
            // The level badge comes from growthValue through getLevelRes, separate from the
            // rankingLevel passed to the avatar.
            ImageLoader.load(
                this@CommentDetailActivity, getLevelRes(data.growthValue), commentLvIv)
            commentDateTv.text = TimeConvertUtil.convertBeforeTime(data.createTime)
            commentContentTv.setContent(data.commentContent)
            // The raw server count is stored as a string. onPraiseToggled uses it as the base for
            // its +1/-1 arithmetic, while the first display shows it without dealNum.
            upvoteCount = data.commentUpvoteCount
            commentPraiseTv.text = upvoteCount
            // Only "0" shows the unliked icon. Any other value, including empty, shows liked.
            commentPraiseIv.setImageResource(
                if (upvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise
            )
            // The icon delegates to commentPraiseTv, so both send the same single likeComment request.
            commentPraiseIv.invoke(block = {
                //点赞/取消赞
                commentPraiseTv.performClick()
            })
            // The result arrives through commentLiked and is handled by onPraiseToggled, which
            // flips the state locally.
            commentPraiseTv.invoke(block = {
                mViewModel.likeComment(data.commentId)
            })
            commentHeadCiv.invoke(block = {
                ARouterUtil.goToPerson(data.commentUserId, data.commentUserNickname)
            })
            // Only adopt posts get a toolbar action. It opens the adopt detail with commentPostId
            // as fosterId, and the menu's post action below reuses it.
            if (data.commentPostType == MessageTypeOp.ADOPT.typeId) {
                commentDetailToolbar.rightTitle = "查看原文"
                commentDetailToolbar.rightTitleColor = getCol(R.color.colorPrimary)
                commentDetailToolbar.rightView.invoke(block = {
                    ARouter.getInstance().build("/serve/adoptDetail")
                        .withString("fosterId", data.commentPostId)
                        .navigation()
                })
            }
            // The comment pop-up gets the author's id. Delete launches removeComment in
            // lifecycleScope, and a successful removal closes the screen through onCommentRemoved.
            commentMore.invoke(block = {
                DialogUtil.showPosterCommentPop(
                    this@CommentDetailActivity,
                    it,
                    data.commentUserId,
                    deleteBlock = {
                        lifecycleScope.launch { mViewModel.removeComment(hashMapOf("commentId" to data.commentId)) }
                    },
                    reportBlock = {
                        ARouter.getInstance().build("/common/report")
                            .withString("reportTargetId", data.commentId)
                            .withString("reportTargetType", ReportTypeOp.COMMENT.typeId)
                            .navigation()
                    },
                    postBlock = {
                        if (data.commentPostType == MessageTypeOp.ADOPT.typeId) {
                            // Reuses the toolbar click so adopt navigation is defined in one
                            // place.
                            commentDetailToolbar.rightView.performClick()
                        } else {
                            // Other post types are routed by id and type.
                            ARouterUtil.goToPostDetail(data.commentPostId, data.commentPostType)
                        }
                    }
                )
            })
            // Every tap on the comment body, name or suffix reloads the reply list from the start,
            // and replyPage's observer replaces the adapter data.
            commentLl.invoke(block = {
                //加载评论回复列表数据
                mViewModel.getReplyDetail(1, articleCommentId)
            })
            //加载完成
            showApiSuccess()
            // The click listener is registered before this call, so it triggers the first reply
            // list load.
            commentLl.performClick()
        }
    }

    /**
     * Used only for comment detail failures. A network-type message shows the no-network state and
     * anything else shows the error page.
     */
    private fun onError(errorMessage: String) {
        if (isNoNetwork(errorMessage)) {
            showNoNetwork()
        } else {
            //显示错误页
            showApiError()
        }
    }

    /**
     * Called with the id from addReplyResult. The reply is not fetched again.
     */
    private fun onReplyPosted(msgId: String) {
        // The new reply goes in at index 0 and is built from local state. inputText was captured
        // before commentEt was cleared, and the reply-user fields come from the last tapped row.
        replyCommentAdapter.data.add(
            0, ReplyDetailBean(
                replyContent = inputText,
                replyId = msgId,
                replyTargetUserAvatar = replyUserAvatar,
                replyTargetUserId = replyUserId,
                replyTargetUserNickname = replyUserNickname,
                replyType = replyType,
                replyUserAvatar = SPHelper.userAvatar,
                replyUserId = SPHelper.userId,
                growthValue = SPHelper.userGrowth,
                replyUserNickname = SPHelper.userNickname
            )
        )
        // A full refresh is used because the row was added to the data list directly.
        replyCommentAdapter.notifyDataSetChanged()
    }

    private fun onReplyDeleted(data: Boolean?) {
        // Removes whichever position the last delete tap stored, without checking the returned
        // flag.
        replyCommentAdapter.removeAt(clickedPosition)
    }

    /**
     * Flips the like state locally instead of reading it from the result. For example, upvoted "0"
     * with count "12" becomes "1" with "13", shown through dealNum. A second toggle brings it back
     * to "12".
     */
    private fun onPraiseToggled(data: Boolean?) {
        if (upvoted == "0") {
            upvoted = "1"
            upvoteCount = (changeLong(upvoteCount) + 1).toString()
            binding.commentPraiseTv.text = dealNum(changeLong(upvoteCount))
        } else {
            upvoted = "0"
            upvoteCount = (changeLong(upvoteCount) - 1).toString()
            binding.commentPraiseTv.text = dealNum(changeLong(upvoteCount))
        }
        binding.commentPraiseIv.setImageResource(
            if (upvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise
        )
    }

    /**
     * A removed comment leaves nothing to show, so the screen closes.
     */
    private fun onCommentRemoved(removed: Boolean?) {
        finish()
    }

    /**
     * Flips iupvoted and adjusts replyUpvoteCount on the stored row. For example, iupvoted "0"
     * with "4" becomes "1" with "5". Any value other than "0" counts as liked and is decremented.
     */
    private fun onReplyPraised(data: Boolean?) {
        if (selectedPosition > -1) {
            if (replyCommentAdapter.data[selectedPosition].iupvoted == "0") {
                replyCommentAdapter.data[selectedPosition].iupvoted = "1"
                replyCommentAdapter.data[selectedPosition].replyUpvoteCount =
                    (changeLong(replyCommentAdapter.data[selectedPosition].replyUpvoteCount) + 1).toString()
            } else {
                replyCommentAdapter.data[selectedPosition].iupvoted = "0"
                replyCommentAdapter.data[selectedPosition].replyUpvoteCount =
                    (changeLong(replyCommentAdapter.data[selectedPosition].replyUpvoteCount) - 1).toString()

            }
            replyCommentAdapter.notifyDataSetChanged()
        }
    }

    /*******************************初始化数据 *********************************************/

    override fun providerVMClass(): Class<ArticleDetailModel> {
        // Tells the base class which ViewModel type to create for mViewModel.
        return ArticleDetailModel::class.java
    }

    override fun useImmersionBar(): Boolean {
        // The base class's immersion bar handling is turned off because initView configures
        // ImmersionBar itself.
        return false
    }

    override fun initData() {
        // The result comes back through commentDetailData or commentDetailError.
        mViewModel.getCommentDetail(articleCommentId)
    }

    override fun initView() {
        // Status bar is white with dark icons, and the content fits system windows.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        binding.apply {
            // Registers commentRootLl as the area for the loading, success, error and no-network
            // states that the handlers switch between.
            initLoadSir(commentRootLl)
            initRecyclerView()
            //发布二级评论
            commentBtn.invoke(block = {
                inputText = commentEt.obtainText()
                if (!commentEt.obtainText().isNullOrBlank()) {
                    // Runs only for non-blank text. commentEt is cleared after both branches, so
                    // inputText is the only copy of the text that onReplyPosted can use.
                    closePanel()
                    // Mode "0" replies to the comment itself. Mode "1" also sends the target
                    // reply's id and author. If mode is "1" but selectedReply is null, nothing is
                    // sent, yet the field is still cleared.
                    if (replyType == "0") {
                        mViewModel.addReplyComment(
                            hashMapOf(
                                "replyCommentId" to articleCommentId,
                                "replyType" to replyType,
                                "replyContent" to commentEt.obtainText()
                            )
                        )
                    } else if (replyType == "1" && selectedReply != null) {
                        // selectedReply is the last reply row tapped, either by a row tap or by a
                        // child-view tap.
                        mViewModel.addReplyComment(
                            hashMapOf(
                                "replyCommentId" to articleCommentId,
                                "replyType" to replyType,
                                "replyTargetId" to selectedReply!!.replyId,
                                "replyTargetUserId" to selectedReply!!.replyUserId,
                                "replyContent" to commentEt.obtainText()
                            )
                        )
                    }
                } else {
                    // Blank input only shows a toast. The field is still cleared below.
                    toast("输入内容不能为空")
                }
                commentEt.clear()
            })
            // Called after the views are bound, since the listeners use binding.panelRoot's scope.
            setListenerToRootView()
        }
    }

    /**
     * The error-page retry repeats the initial comment request.
     */
    override fun loadErrorClick() {
        mViewModel.getCommentDetail(articleCommentId)
    }

    override fun onBackPressed() {
        // Back first collapses an open panelRoot before leaving the screen.
        if (binding.panelRoot.isOpen()) {
            // Back closes an open panel first. Only a second press leaves the screen.
            closePanel()
        } else {
            finish()
        }
    }

    /*******************************观察数据 ********************************************/

    override fun startObserve() {
        // Each LiveData is bound to this activity's lifecycle and forwards to one handler.
        mViewModel.commentDetailData.observe(this, {
            onCommentLoaded(it)
        })
        mViewModel.commentDetailError.observe(this, {
            onError(it)
        })
        mViewModel.replyPage.observe(this, {
            // Each page replaces the whole list rather than appending to it.
            replyCommentAdapter.setList(it.records)
        })
        mViewModel.addReplyResult.observe(this, {
            onReplyPosted(it)
        })
        mViewModel.addReplyError.observe(this, {
            // A failed reply only shows the message. inputText and the reply mode are kept.
            toast(it)
        })
        mViewModel.commentLiked.observe(this, {
            onPraiseToggled(it)
        })
        mViewModel.commentRemoved.observe(this, {
            onCommentRemoved(it)
        })
        mViewModel.replyLiked.observe(this, {
            onReplyPraised(it)
        })
        mViewModel.replyRemoved.observe(this, {
            onReplyDeleted(it)
        })
    }

}
