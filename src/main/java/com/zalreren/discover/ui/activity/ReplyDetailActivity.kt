/*
 * Shows one comment or reply at the top of the screen and a list of replies below it, and lets the
 * user like, delete, report and answer them. The route extras decide in initData which ViewModel
 * loads run, and the LiveData observers in startObserve draw each result through
 * showCommentDetail, showReplyDetail or showSingleReply. They also patch local state after a like,
 * a deletion or a new reply. Taps on the top block or on a list row set the replyKind,
 * replyTargetId, replyCommentId, selectedBean and replyUser* fields, which the send button reads
 * to build the addReplyComment request. The position and selectedIndex fields carry the tapped row
 * to the replyRemoved and replyLiked observers, so they must be set before the ViewModel call
 * fires. bindKeyboardListeners and hideCommentPanel keep the soft keyboard, the emoji panel and
 * the switch icon in step.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.replyLike
import com.zalreren.common.vm.removeComment
import com.zalreren.common.vm.likeComment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.zalreren.pethelper.util.ext.isNoNetwork
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.adapter.ReplyCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityReplyDetailBinding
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
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.keyboard.getCurrentScope
import com.zalreren.pethelper.view.keyboard.KeyboardX
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/discover/replyDetail")
class ReplyDetailActivity : BaseActivity<ActivityReplyDetailBinding, ArticleDetailModel>() {

    @JvmField
    @Autowired(name = "articleCommentId")
    var articleCommentId: String = ""  // 评论ID
    /**
     * Compared in initData against the MessageTypeOp ids and also against the literal "0" and "1".
     * When one of those ids equals "0" or "1", the earlier branch of the when wins.
     */
    @JvmField
    @Autowired(name = "replyType")
    var replyType: String = ""         // 回复类型
    /**
     * When not blank, this reply is loaded into the list. For the COMMENT type it also switches
     * replyKind to "1".
     */
    @JvmField
    @Autowired(name = "replyID")
    var replyId: String = ""           // 回复ID
    private var replyUserAvatar: String = ""    // 被回复人头像
    private var replyUserId: String = ""        // 被回复人ID
    private var replyUserNickname: String = ""  // 被回复人昵称
    /**
     * Holds the text captured when send is pressed. It is read later, when addReplyResult arrives,
     * after the input box has already been cleared.
     */
    private var replyContent: String = ""
    /**
     * Like state of the top block. "0" means not liked. It is filled from the loaded comment or
     * reply and flipped by toggleHeaderPraise.
     */
    private var upvoted: String = ""
    private var upvoteCount: String = "0"
    /**
     * "0" answers the comment itself and "1" answers a reply. The send button picks the request
     * keys from this value, and it is also stored on the locally added row.
     */
    private var replyKind: String = "0"         // 提交回复时的 replyType

    /**
     * The list row tapped last. It supplies the target id and user when replyType is the COMMENT
     * type.
     */
    private var selectedBean: ReplyDetailBean? = null
    /**
     * The comment id of the loaded reply, set in showReplyDetail. At send time it takes priority
     * over articleCommentId.
     */
    private var replyCommentId: String? = null
    /**
     * The id of the reply being answered. It is set by a row tap or a tap on the top reply, and
     * force-unwrapped when a replyKind "1" request is sent for a type other than COMMENT.
     */
    private var replyTargetId: String? = null

    /**
     * Set by the delete actions. replyRemoved removes the row at this index, or closes the screen
     * when it is -1 for the reply shown at the top, so it must be set before that fires.
     */
    private var position = 0  // 待删除回复的位置
    /**
     * -1 means no list row is the like target, and replyLiked then updates the reply shown at
     * the top instead.
     */
    private var selectedIndex: Int = -1  // 选中的点赞项

    /**
     * One adapter instance shared by initRecyclerView, showSingleReply and the like, delete and
     * add observers.
     */
    private val replyCommentAdapter by lazy { ReplyCommentAdapter() }

    private val keyboardX by lazy { KeyboardX() }


    /**
     * The first back press only closes the reply panel. Back leaves the screen only when the panel
     * is already closed.
     */
    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) {
            hideCommentPanel()
        } else {
            finish()
        }
    }

    /**
     * Flips only the local like state of the reply shown at the top. Any value other than "0"
     * counts as liked, so a count of "12" becomes "13" on like and back to "12" on unlike.
     */
    private fun toggleHeaderPraise() {
        if (upvoted == "0") {
            upvoted = "1"
            upvoteCount = (upvoteCount.changeLong() + 1).toString()
            binding.replyPraiseTv.text = upvoteCount.changeLong().dealNum()
        } else {
            upvoted = "0"
            upvoteCount = (upvoteCount.changeLong() - 1).toString()
            binding.replyPraiseTv.text = upvoteCount.changeLong().dealNum()
        }
        binding.replyPraiseIv.setImageResource(
            if (upvoted == "0") {
                R.mipmap.ic_un_praise
            } else {
                R.mipmap.ic_praise
            }
        )
    }

    override fun startObserve() {
        mViewModel.apply {
            // The comment case of the top block. Load errors for it and for the reply case below
            // pick the no-network page or the generic error page.
            commentDetailData.observe(this@ReplyDetailActivity) {
                showCommentDetail(it)
            }
            commentDetailError.observe(this@ReplyDetailActivity) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
            replyCommentDetailData.observe(this@ReplyDetailActivity) {
                showReplyDetail(it)
            }
            replyCommentDetailError.observe(this@ReplyDetailActivity) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            // The single reply named by replyID, shown as the first list row.
            replyDetailData.observe(this@ReplyDetailActivity) {
                showSingleReply(it)
            }

            // The comment shown at the top was deleted, so nothing is left to display.
            commentRemoved.observe(this@ReplyDetailActivity) {
                finish()
            }

            replyRemoved.observe(this@ReplyDetailActivity) {
                if (position > -1) replyCommentAdapter.removeAt(position) else finish()
            }
            commentLiked.observe(this@ReplyDetailActivity) {
                toggleHeaderPraise()
            }
            replyLiked.observe(this@ReplyDetailActivity) {
                // -1 means the reply shown at the top was liked rather than a list row.
                if (selectedIndex > -1) {
                    // Flips the row in place. A row with iupvoted "0" and a count of "3" becomes
                    // "1" and "4"; liking it again takes it back to "0" and "3".
                    if (replyCommentAdapter.data[selectedIndex].iupvoted == "0") {

                        replyCommentAdapter.data[selectedIndex].let { detailBean ->
                            detailBean.iupvoted = "1"
                            detailBean.replyUpvoteCount =
                                (detailBean.replyUpvoteCount.changeLong()+1).toString()
                        }
                    } else {
                        replyCommentAdapter.data[selectedIndex].let { detailBean ->
                            detailBean.iupvoted = "0"
                            detailBean.replyUpvoteCount =
                                (detailBean.replyUpvoteCount.changeLong()-1).toString()
                        }
                    }
                    // A full refresh is used because the bean was changed in place, not replaced.
                    replyCommentAdapter.notifyDataSetChanged()
                } else {
                    toggleHeaderPraise()
                }
            }
            // The result is the new reply's id. A row is built locally from the text and target
            // captured at send time plus the current user's data from SPHelper, then put first in
            // the list so it shows without reloading.
            addReplyResult.observe(this@ReplyDetailActivity) { addReplyCommentId ->

                replyCommentAdapter.data.add(
                    0,
                    ReplyDetailBean(
                        replyContent = replyContent,
                        replyId = addReplyCommentId,
                        replyTargetUserAvatar = replyUserAvatar,
                        replyTargetUserId = replyUserId,
                        replyTargetUserNickname = replyUserNickname,
                        replyType = replyKind,
                        replyUserAvatar = SPHelper.userAvatar,
                        replyUserId = SPHelper.userId,
                        growthValue = SPHelper.userGrowth,
                        replyUserNickname = SPHelper.userNickname
                    )
                )
                replyCommentAdapter.notifyDataSetChanged()
            }
            // The error value is shown as the toast text.
            addReplyError.observe(this@ReplyDetailActivity) { toast(it) }
        }

    }

    override fun initData() {
        // Picks the load for the top block. For example, the COMMENT type with replyID "42" sets
        // replyKind "1", loads the comment, then the check below also loads reply 42 into the
        // list.
        when (replyType) {
            MessageTypeOp.COMMENT.typeId -> {
                replyKind = if (replyId.isNullOrBlank()) "0" else "1"
                mViewModel.getCommentDetail(articleCommentId)
            }
            MessageTypeOp.REPLY.typeId -> {
                replyKind = "1"
                mViewModel.getReplyByCommentDetail(articleCommentId)
            }
            "0" -> {
                replyKind = "0"
                mViewModel.getCommentDetail(articleCommentId)
            }
            "1" -> {
                replyKind = "1"
                mViewModel.getReplyByCommentDetail(articleCommentId)
            }
        }

        // This runs apart from the when, so any replyType with a replyID also fills the list.
        if (!replyId.isNullOrBlank()) {
            // 查看回复详情
            mViewModel.getReplyByReplyDetail(replyId)
        }


    }

    override fun initView() {
        // 状态栏处理
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true, 0.2f)       //状态栏字体是深色，不写默认为亮色
            .init()

        // The root layout becomes the loading, error and content host that showApiSuccess,
        // showApiError and showNoNetwork switch between; loadErrorClick retries.
        initLoadSir(binding.commentReplyRootLl)
        initRecyclerView()
        binding.commentReplyBtn.invoke {
            // The text is captured before the blank check and before the box is cleared at the end
            // of this handler.
            replyContent = binding.commentReplyEt.obtainText()

            if (!binding.commentReplyEt.obtainText().isNullOrBlank()) {

                // The panel is closed before the request so the keyboard is gone while the result
                // loads.
                hideCommentPanel()
                when {
                    // Replying to the comment sends only the comment id. Replying to a reply also
                    // sends the target reply and its user.
                    replyKind == "0" -> {
                        mViewModel.addReplyComment(hashMapOf(
                            "replyCommentId" to articleCommentId, "replyType" to replyKind,
                            "replyContent" to binding.commentReplyEt.obtainText()))
                    }
                    replyKind == "1" -> {
                        // For the COMMENT type the target comes from the tapped list row. A
                        // request is sent only once a row has been tapped.
                        if (replyType == MessageTypeOp.COMMENT.typeId) {
                            if (selectedBean != null) {
                                selectedBean?.let { bean ->
                                    mViewModel.addReplyComment(hashMapOf(
                                        "replyCommentId" to articleCommentId, "replyType" to replyKind,
                                        "replyTargetId" to bean.replyId, "replyTargetUserId" to bean.replyUserId,
                                        "replyContent" to binding.commentReplyEt.obtainText()))
                                }
                            }
                        } else {
                            // showReplyDetail sets replyCommentId, else the comment id is used;
                            // the box opens only once a list row or the reply shown is tapped,
                            // which sets the target.
                            mViewModel.addReplyComment(hashMapOf(
                                "replyCommentId" to (replyCommentId ?: articleCommentId), "replyType" to replyKind,
                                "replyTargetId" to replyTargetId!!, "replyTargetUserId" to replyUserId,
                                "replyContent" to binding.commentReplyEt.obtainText()))
                        }
                    }
                }
            } else {
                toast("输入内容不能为空")
            }
            // The box is cleared whether or not a request was sent; replyContent still holds the
            // text.
            binding.commentReplyEt.clear()

        }

        bindKeyboardListeners()
    }

    /**
     * Retry from the error page repeats the same requests as initData, including resetting
     * replyKind.
     */
    override fun loadErrorClick() {
        when (replyType) {
            MessageTypeOp.COMMENT.typeId -> {
                replyKind = if (replyId.isNullOrBlank()) "0" else "1"
                mViewModel.getCommentDetail(articleCommentId)
            }
            MessageTypeOp.REPLY.typeId -> {
                replyKind = "1"
                mViewModel.getReplyByCommentDetail(articleCommentId)
            }
            "0" -> {
                replyKind = "0"
                mViewModel.getCommentDetail(articleCommentId)
            }
            "1" -> {
                replyKind = "1"
                mViewModel.getReplyByCommentDetail(articleCommentId)
            }
        }

        if (!replyId.isNullOrBlank()) {
            // 查看回复详情
            mViewModel.getReplyByReplyDetail(replyId)
        }
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Returns false because initView configures the status bar itself.
     */
    override fun useImmersionBar(): Boolean = false


    /**
     * 显示评论
     */
    private fun showCommentDetail(it: CommentDetailBean) {
        // The header like state is reset from the server values every time a comment loads.
        upvoted = it.iupvoted
        upvoteCount = it.commentUpvoteCount

        binding.replyHeadCiv.loadAvatar(it.commentUserAvatar, it.rankingLevel)

        // A label is appended to the nickname when the commenter is marked as the post's own
        // publisher. ADOPT posts get the serve text and other posts the article text. The leading
        // space separates it from the name.
        val relationshipDes = it.run {
            when {
                // 评论者为发布者
                PublisherOp.typeOf(isPublisher)
                    .let { that -> that == PublisherOp.SELF } -> {
                    if (commentPostType == MessageTypeOp.ADOPT.typeId) {
                        " ${getString(R.string.serve_comment_des)}"
                    } else {
                        " ${getString(R.string.art_comment_des)}"
                    }
                }
                else -> ""
            }
        }

        // Both callbacks forward to a tap on replyLl, so tapping the name opens the reply box like
        // tapping the block.
        CustomTextView(
            this, binding.replyNameTv, it.commentUserNickname,
            relationshipDes, relationshipDes, R.color.hint_text,
            {
                binding.replyLl.performClick()
            }) {
            binding.replyLl.performClick()
        }.transform()
        ImageLoader.load(this, getLevelRes(it.growthValue), binding.replyLvIv)
        binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
        binding.replyContentTv.setContent(it.commentContent)
        // The raw count string is shown here, while toggleHeaderPraise formats it through dealNum
        // after a like.
        binding.replyPraiseTv.text = upvoteCount
        binding.replyPraiseIv.setImageResource(
            if (upvoted == "0") {
                R.mipmap.ic_un_praise
            } else {
                R.mipmap.ic_praise
            }
        )
        // A tap on the icon forwards to the text, so both share the one like handler.
        binding.replyPraiseIv.invoke {
            binding.replyPraiseTv.performClick()
        }
        // The commentLiked observer then flips the header state locally.
        binding.replyPraiseTv.invoke { _ ->
            mViewModel.likeComment(it.commentId)
        }
        binding.replyHeadCiv.invoke { _ ->
            ARouterUtil.goToPerson(it.commentUserId, it.commentUserNickname)
        }
        // Posts of the ADOPT type get a toolbar link that opens the adoption detail, passing the
        // post id as fosterId.
        if (it.commentPostType == MessageTypeOp.ADOPT.typeId) {
            binding.commentReplyToolbar.rightTitle = "查看原文"
            binding.commentReplyToolbar.rightTitleColor = getCol(R.color.colorPrimary)
            binding.commentReplyToolbar.rightView.invoke { _ ->
                ARouter.getInstance().build("/serve/adoptDetail")
                    .withString("fosterId", it.commentPostId)
                    .navigation()
            }
        }

        // Deleting removes by articleCommentId, and commentRemoved then closes the screen. Report
        // sends the same id with the COMMENT report type.
        binding.replyMore.invoke { _view ->
            DialogUtil.showPosterCommentReplyPop(
                this, _view, it.commentUserId,
                {
                    lifecycleScope.launch { mViewModel.removeComment(hashMapOf("commentId" to articleCommentId)) }
                }) {
                ARouter.getInstance().build("/common/report")
                    .withString("reportTargetId", articleCommentId)
                    .withString("reportTargetType", ReportTypeOp.COMMENT.typeId)
                    .navigation()
            }
        }
        // A tap on the comment block sets replyKind "0", so the next send answers the comment
        // itself.
        binding.replyLl.invoke {
            replyKind = "0"
            binding.commentReplyLl.visible()
            KeyboardHelper.showKeyboard(binding.commentReplyEt, true)
            binding.commentReplyEt.hint =
                "${getString(R.string.detail_comment_replay)}${binding.replyNameTv.obtainText()}"
        }

        // Opens the reply box at once when the screen targets the comment itself: the COMMENT type
        // without a replyID, or the literal "0" or "1". The avatar and id are stored first for the
        // row that addReplyResult adds.
        if ((replyType == MessageTypeOp.COMMENT.typeId && replyId.isNullOrBlank())
            || replyType == "0" || replyType == "1"
        ) {
            replyUserAvatar = it.commentUserAvatar
            replyUserId = it.commentUserId
            binding.replyLl.performClick()
        }
        // Switches the load host from loading to content.
        showApiSuccess()
    }

    /**
     * 显示回复详情
     */
    private fun showReplyDetail(it: ReplyDetailBean) {

        upvoted = it.iupvoted
        upvoteCount = it.replyUpvoteCount
        // Kept for the send button, which uses it as replyCommentId.
        replyCommentId = it.replyCommentId

        ImageLoader.load(this, getLevelRes(it.growthValue), binding.replyLvIv)
        binding.replyHeadCiv.loadAvatar(it.replyUserAvatar, it.rankingLevel)
        val relationshipDes = it.run {
            when {
                // 回复者为发布者
                PublisherOp.typeOf(isPublisher)
                    .let { that -> that == PublisherOp.SELF } -> {
                    if (replyPostType == MessageTypeOp.ADOPT.typeId) {
                        " ${getString(R.string.serve_comment_des)}"
                    } else {
                        " ${getString(R.string.art_comment_des)}"
                    }
                }
                else -> ""
            }
        }

        CustomTextView(
            this, binding.replyNameTv, it.replyUserNickname,
            relationshipDes, relationshipDes, R.color.hint_text,
            {
                binding.replyLl.performClick()
            }) {
            binding.replyLl.performClick()
        }.transform()

        binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
        binding.replyPraiseTv.text = upvoteCount
        binding.replyContentTv.setContent(it.replyContent)
        binding.replyPraiseIv.setImageResource(
            if (upvoted == "0") {
                R.mipmap.ic_un_praise
            } else {
                R.mipmap.ic_praise
            }
        )
        binding.replyPraiseIv.invoke {
            binding.replyPraiseTv.performClick()
        }
        binding.replyPraiseTv.invoke { _ ->
            selectedIndex = -1
            // Setting -1 makes replyLiked toggle the top block instead of a list row.
            lifecycleScope.launch { mViewModel.replyLike(it.replyId) }
        }
        binding.replyHeadCiv.invoke { _ ->
            ARouterUtil.goToPerson(it.replyUserId, it.replyUserNickname)
        }

        if (it.replyPostType == MessageTypeOp.ADOPT.typeId) {
            binding.commentReplyToolbar.rightTitle = "查看原文"
            binding.commentReplyToolbar.rightTitleColor = getCol(R.color.colorPrimary)
            binding.commentReplyToolbar.rightView.invoke { _ ->
                ARouter.getInstance().build("/serve/adoptDetail")
                    .withString("fosterId", it.replyPostId)
                    .navigation()
            }
        }

        binding.replyMore.invoke { _view ->
            DialogUtil.showPosterCommentReplyPop(
                this, _view, it.replyUserId,
                {
                    // -1 makes replyRemoved close the screen, because the reply being shown is the
                    // one deleted.
                    position = -1
                    mViewModel.removeReplyComment(hashMapOf("replyId" to it.replyId))
                }) {
                ARouter.getInstance().build("/common/report")
                    .withString("reportTargetId", it.replyId)
                    .withString("reportTargetType", ReportTypeOp.REPLY.typeId)
                    .navigation()
            }
        }
        // Tapping the reply shown makes it the target, as tapping a list row does for its reply.
        binding.replyLl.invoke { _ ->
            replyKind = "1"
            replyUserAvatar = it.replyUserAvatar
            replyUserNickname = it.replyUserNickname
            replyUserId = it.replyUserId
            replyTargetId = it.replyId
            binding.commentReplyLl.visibility = View.VISIBLE
            KeyboardHelper.showKeyboard(binding.commentReplyEt, true)
            binding.commentReplyEt.hint =
                "${getString(R.string.detail_comment_replay)}${binding.replyNameTv.obtainText()}"
        }

        // For types other than REPLY and COMMENT the reply box opens at once, aimed at this reply.
        if (replyType != MessageTypeOp.REPLY.typeId &&
            replyType != MessageTypeOp.COMMENT.typeId
        ) {
            binding.replyLl.performClick()
        }

        showApiSuccess()
    }

    /**
     * 显示单条回复
     */
    private fun showSingleReply(it: ReplyDetailBean) {
        // Replaces the whole list with this one reply.
        replyCommentAdapter.setList(mutableListOf(it))
        // For the REPLY and COMMENT types this fakes a tap on row 0. It calls the click listener
        // from initRecyclerView with a throwaway View, so that reply becomes the target and the
        // box opens. If no listener is set, nothing happens.
        if (replyType == MessageTypeOp.REPLY.typeId ||
            replyType == MessageTypeOp.COMMENT.typeId
        ) {
            replyCommentAdapter.getOnItemClickListener()?.onItemClick(
                replyCommentAdapter, View(this).apply {
                    id = R.id.articleCommentLl
                }, 0
            )
        }
    }


    /**
     * 初始化评论列表
     */
    private fun initRecyclerView() {
        with(binding.commentReplyRv.linearLayoutVertical(false)) {
            // A row tap makes that row's reply the target, so the next send uses replyKind "1"
            // with its id and user.
            bindAdapter(replyCommentAdapter).addOnItemClickListener { _, _, position ->
                // 所点击评论的信息
                selectedBean = replyCommentAdapter.data[position]

                replyKind = "1"
                replyUserAvatar = selectedBean!!.replyUserAvatar
                replyUserId = selectedBean!!.replyUserId
                replyUserNickname = selectedBean!!.replyUserNickname
                replyTargetId = selectedBean!!.replyId

                binding.commentReplyLl.visibility = View.VISIBLE
                KeyboardHelper.showKeyboard(binding.commentReplyEt, true)
                binding.commentReplyEt.hint =
                    "${getString(R.string.detail_comment_replay)}${selectedBean!!.replyUserNickname}"
            }.addOnItemChildClickListener { _, view, position ->
                val selectedBean: ReplyDetailBean? = replyCommentAdapter.data[position]
                when (view.id) {
                    R.id.articleCommentHeadCiv -> {
                        // 跳转至用户主页
                        ARouterUtil.goToPerson(selectedBean!!.replyUserId, selectedBean!!.replyUserNickname)
                    }
                    // The icon and the count share one handler.
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {

                        // Remembered so replyLiked can update this row's like state and count.
                        selectedIndex = position
                        // 点赞
                        lifecycleScope.launch { mViewModel.replyLike(selectedBean!!.replyId) }
                    }
                    // The delete and report pop-up is given the row author's id.
                    R.id.articleCommentMore -> {
                        // 删除、举报
                        DialogUtil.showPosterCommentReplyPop(
                            this@ReplyDetailActivity, view, selectedBean!!.replyUserId,
                            {
                                selectedBean?.let {

                                    // The lambda's position parameter hides the field, so run
                                    // copies it into the field that replyRemoved removes from.
                                    position.run {
                                        this@ReplyDetailActivity.position = this
                                    }

                                    // 删除回复
                                    mViewModel.removeReplyComment(hashMapOf("replyId" to it.replyId))
                                }
                            }) {
                            // 举报
                            ARouter.getInstance().build("/common/report")
                                .withString("reportTargetId", selectedBean!!.replyId)
                                .withString("reportTargetType", ReportTypeOp.REPLY.typeId)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * 隐藏回复面板（输入框、表情包）
     */
    private fun hideCommentPanel() {
        // Resets the switch to keyboard mode. With isSelected false, the keyboard flow also closes
        // the panel the next time the keyboard hides.
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.commentReplyEt)
    }

    /**
     *  初始化监听
     */
    private fun bindKeyboardListeners() {

        // 键盘事件
        keyboardX.visibleFlow()
            .onEach { visible ->
                if (!visible && !binding.switchIv.isSelected) {
                    binding.panelRoot.close()
                    binding.switchIv.gone()
                }
            }
            .launchIn(binding.panelRoot.getCurrentScope())

        // The switch icon appears once the keyboard reports a positive height.
        keyboardX.heightFlow()
            .onEach { height ->
                if (height > 0) binding.switchIv.visible()
            }
            .launchIn(binding.panelRoot.getCurrentScope())

        // Tapping the input always returns to keyboard mode and shows the keyboard if it is
        // hidden.
        binding.commentReplyEt.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(it)
            }
        }
        // 切换事件
        binding.switchIv.invoke {
            // Selected means emoji mode: the panel opens with the emoji view bound to the input
            // and the keyboard is forced down. Deselecting shows the keyboard again.
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()

                // The emoji view is rebuilt on every switch into emoji mode and writes into the
                // reply input.
                binding.emojiView.createView(this@ReplyDetailActivity, binding.commentReplyEt)
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }

            } else {
                keyboardX.showKeyboard(binding.commentReplyEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }
}
