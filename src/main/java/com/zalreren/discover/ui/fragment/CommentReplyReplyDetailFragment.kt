package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.replyLike
import com.zalreren.common.vm.removeComment
import com.zalreren.common.vm.likeComment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.adapter.ReplyCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.FragmentCommentReplyReplyDetailBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CustomTextView

class CommentReplyReplyDetailFragment:
    BaseFragment<FragmentCommentReplyReplyDetailBinding, ArticleDetailModel>() {

    /**
     * Read once from the arguments bundle; a missing bundle or key gives an empty string, so later
     * requests can be sent with "" as the id.
     */
    private val commentId by lazy { arguments?.getString(ARTICLE_COMMENT_ID, "").orEmpty() }

    private val commentReplyType by lazy { arguments?.getString(REPLY_TYPE, "").orEmpty() }

    private val replyId by lazy { arguments?.getString(REPLY_ID, "").orEmpty() }

    /**
     * Index of the list row whose deletion was confirmed, read by the replyRemoved observer; -1
     * marks the reply shown at the top instead of a row.
     */
    private var position = 0

    private var replyTargetUserAvatar: String = ""

    private var replyTargetUserId: String = ""

    private var replyTargetUserNickname: String = ""

    /**
     * Last list row tapped through the item-click listener; insertReply reads its id and user id
     * when commentReplyType is the COMMENT type.
     */
    private var reply: ReplyDetailBean? = null

    /**
     * Kept from insertReply so that addReplyResult can build the new row with the text that was
     * sent.
     */
    private var replyContent: String = ""

    /**
     * Like count of the header item as a string; it is seeded by whichever detail observer ran
     * last and then moved by one on each like toggle.
     */
    private var commentUpvoteCount: String = "0"

    /**
     * Header like state: "0" shows the un-praised icon, and any other value is drawn and toggled
     * as liked.
     */
    private var iupvoted: String = ""

    /**
     * Comment id that the header reply belongs to, set only by replyCommentDetailData; insertReply
     * falls back to commentId while it is null.
     */
    private var replyCommentId: String? = null

    /**
     * Id of the reply being answered, used as "replyTargetId" by the non-COMMENT branch of
     * insertReply, which forces it with `!!`.
     */
    private var replyTyId: String? = null

    /**
     * Row index whose like request is pending, read by replyLiked; -1 routes the result to the
     * header instead.
     */
    private var replyCommentPosition: Int = -1

    /**
     * Sent as "replyType" by insertReply: "0" answers the comment itself, "1" answers a reply; the
     * header click handlers and list clicks switch it.
     */
    private var replyType: String = "0"

    private val replyCommentAdapter by lazy {
        ReplyCommentAdapter()
    }

    companion object {

        private const val ARTICLE_COMMENT_ID = "CommentReplyReplyDetailFragment_ARTICLE_COMMENT_ID"

        private const val REPLY_TYPE = "CommentReplyReplyDetailFragment_REPLY_TYPE"

        private const val REPLY_ID = "CommentReplyReplyDetailFragment_REPLY_ID"

        /**
         * Builds the fragment with all three ids in its arguments, where the lazy properties above
         * read them.
         */
        fun newInstance(commentId: String, commentReplyType: String, replyId: String) = CommentReplyReplyDetailFragment().apply {
            arguments = bundleOf(
                ARTICLE_COMMENT_ID to commentId,
                REPLY_TYPE to commentReplyType,
                REPLY_ID to replyId
            )
        }
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Picks which header to load from commentReplyType. Because `when` takes the first match, a
     * MessageTypeOp typeId equal to "0" or "1" would hide the later literal branches. Example: the
     * COMMENT type with a non-blank replyId sets replyType "1", loads the comment, and the check
     * below also loads that reply for the list. An unmatched type keeps replyType "0" and loads no
     * header.
     */
    override fun initLazy() {
        when (commentReplyType) {
            MessageTypeOp.COMMENT.typeId -> {
                replyType = if (!replyId.isNullOrBlank()) "1" else "0"
                mViewModel.getCommentDetail(commentId)
            }
            MessageTypeOp.REPLY.typeId -> {
                replyType = "1"
                mViewModel.getReplyByCommentDetail(commentId)
            }
            "0" -> {
                replyType = "0"
                mViewModel.getCommentDetail(commentId)
            }
            "1" -> {
                replyType = "1"
                mViewModel.getReplyByCommentDetail(commentId)
            }
        }
        // Independent of the header branch: any non-blank replyId also fetches that single reply,
        // which replyDetailData then puts in the list.
        if (!replyId.isNullOrBlank()) {
            mViewModel.getReplyByReplyDetail(replyId)
        }
    }

    override fun initView() {
        // The load-state view wraps commentReplyRootLl; showApiSuccess, showApiError and
        // showNoNetwork in the observers switch it.
        initLoadSir(binding.commentReplyRootLl)
        initRv()
    }

    /**
     * Retry from the error state repeats exactly the requests and replyType choice of initLazy, so
     * both methods must be changed together.
     */
    override fun loadErrorClick() {
        when (commentReplyType) {
            MessageTypeOp.COMMENT.typeId -> {
                replyType = if (!replyId.isNullOrBlank()) "1" else "0"
                mViewModel.getCommentDetail(commentId)
            }
            MessageTypeOp.REPLY.typeId -> {
                replyType = "1"
                mViewModel.getReplyByCommentDetail(commentId)
            }
            "0" -> {
                replyType = "0"
                mViewModel.getCommentDetail(commentId)
            }
            "1" -> {
                replyType = "1"
                mViewModel.getReplyByCommentDetail(commentId)
            }
        }
        if (!replyId.isNullOrBlank()) {
            mViewModel.getReplyByReplyDetail(replyId)
        }
    }

    /** Flips only the local like state of the reply shown at the top. */
    private fun toggleHeaderPraise() {
        // Moves the shown count by one in the direction of the new state. Example: iupvoted "0"
        // and a count that changeLong reads as 5 give iupvoted "1", a stored count of "6", and the
        // dealNum form of 6 in the text.
        binding.run {
            if (iupvoted == "0") {
                iupvoted = "1"
                commentUpvoteCount = (commentUpvoteCount.changeLong().inc()).toString()
                replyPraiseTv.text = commentUpvoteCount.changeLong().dealNum()
            } else {
                iupvoted = "0"
                commentUpvoteCount = (commentUpvoteCount.changeLong().dec()).toString()
                replyPraiseTv.text = commentUpvoteCount.changeLong().dealNum()
            }
            // The icon is chosen from the state after the flip, so it always matches the count
            // just written.
            replyPraiseIv.setImageResource(if (iupvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // Fills the header from a top-level comment and seeds iupvoted and commentUpvoteCount,
            // so the first like toggles from the server's state.
            commentDetailData.observe(this@CommentReplyReplyDetailFragment) { detailBean ->
                binding.run {
                    iupvoted = detailBean.iupvoted
                    commentUpvoteCount = detailBean.commentUpvoteCount
                    replyHeadCiv.loadAvatar(detailBean.commentUserAvatar, detailBean.rankingLevel)
                    // A label is appended only when PublisherOp reports SELF; an ADOPT post type
                    // selects the serve wording, any other the article wording.
                    val postUserIdentity = if (PublisherOp.typeOf(detailBean.isPublisher) == PublisherOp.SELF) {
                        if (detailBean.commentPostType == MessageTypeOp.ADOPT.typeId) {
                            " ${getString(R.string.serve_comment_des)}"
                        } else {
                            " ${getString(R.string.art_comment_des)}"
                        }
                    } else {
                        ""
                    }

                    // Both tap callbacks given to CustomTextView forward to replyLl, so tapping
                    // the name area starts a reply to the header just as tapping the row does.
                    CustomTextView(
                        requireContext(),
                        replyNameTv,
                        detailBean.commentUserNickname,
                        postUserIdentity,
                        postUserIdentity,
                        R.color.hint_text,
                        {
                            replyLl.performClick()
                        }, {
                            replyLl.performClick()
                        }
                    ).transform()

                    // Level badge is taken from growthValue, not from rankingLevel, which goes to
                    // the avatar only.
                    ImageLoader.load(requireContext(), getLevelRes(detailBean.growthValue), replyLvIv)

                    replyDateTv.text = TimeConvertUtil.convertBeforeTime(detailBean.createTime)
                    replyContentTv.setContent(detailBean.commentContent)
                    // The first draw shows the raw count string, while later toggles show the
                    // dealNum form.
                    replyPraiseTv.text = commentUpvoteCount
                    replyPraiseIv.setImageResource(if (iupvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)
                }
                binding.run {
                    // The icon only forwards to the text's click, so both views send one like
                    // request.
                    replyPraiseIv.invoke { replyPraiseTv.performClick() }
                    // The like goes out with the bean's commentId; the commentLiked observer then
                    // flips the header locally.
                    replyPraiseTv.invoke { mViewModel.likeComment(detailBean.commentId) }
                    replyHeadCiv.invoke { ARouterUtil.goToPerson(detailBean.commentUserId, detailBean.commentUserNickname) }
                    replyMore.invoke { view ->
                        DialogUtil.showPosterCommentReplyPop(requireContext(), view, detailBean.commentUserId, {
                            // Deletion uses the fragment's own commentId, not the bean's; success
                            // reaches commentRemoved, which closes the screen.
                            lifecycleScope.launch { mViewModel.removeComment(hashMapOf("commentId" to commentId)) }
                        }, {
                            // Reports target the comment by the fragment's commentId with the
                            // COMMENT report type.
                            ARouter.getInstance()
                                .build("/common/report")
                                .withString("reportTargetId", commentId)
                                .withString("reportTargetType", ReportTypeOp.COMMENT.typeId)
                                .navigation()
                        })
                    }

                    replyLl.invoke {
                        // Tapping the header comment switches to answering it ("0") and posts the
                        // reply prompt plus the shown name to the edit bar through the event bus.
                        replyType = "0"
                        LiveEventBus.get("CommentReplayDetailEditUI", String::class.java)
                            .post(
                                "${getString(R.string.detail_comment_replay)}${replyNameTv
                                    .obtainText()}"
                            )
                    }
                }

                // 默认进入回复该评论的状态
                if ((commentReplyType == MessageTypeOp.COMMENT.typeId && replyId.isNullOrBlank())
                    || commentReplyType == "0"
                    || commentReplyType == "1"
                ) {
                    // Only avatar and user id are recorded here; replyTargetUserNickname keeps
                    // whatever value it had. The performClick below then sets replyType "0" and
                    // posts the prompt.
                    replyTargetUserAvatar = detailBean.commentUserAvatar
                    replyTargetUserId = detailBean.commentUserId
                    binding.replyLl.performClick()
                }

                // Shown for either header path; the error observers below choose the no-network or
                // generic error view.
                showApiSuccess()
            }

            commentDetailError.observe(this@CommentReplyReplyDetailFragment) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            // Fills the header from a reply instead of a comment; the same header views and praise
            // state are reused, so whichever detail arrives last wins.
            replyCommentDetailData.observe(this@CommentReplyReplyDetailFragment) { replyCommentDetailBean ->
                binding.run {
                    iupvoted = replyCommentDetailBean.iupvoted
                    commentUpvoteCount = replyCommentDetailBean.replyUpvoteCount
                    // Stored so insertReply can send the parent comment id when answering this
                    // reply.
                    replyCommentId = replyCommentDetailBean.replyCommentId
                    ImageLoader.load(requireContext(), getLevelRes(replyCommentDetailBean.growthValue), replyLvIv)
                    replyHeadCiv.loadAvatar(replyCommentDetailBean.replyUserAvatar, replyCommentDetailBean.rankingLevel)
                    val postUserIdentity = if (PublisherOp.typeOf(replyCommentDetailBean.isPublisher) == PublisherOp.SELF) {
                        if (replyCommentDetailBean.replyPostType == MessageTypeOp.ADOPT.typeId) {
                            " ${getString(R.string.serve_comment_des)}"
                        } else {
                            " ${getString(R.string.art_comment_des)}"
                        }
                    } else {
                        ""
                    }

                    CustomTextView(
                        requireContext(),
                        replyNameTv,
                        replyCommentDetailBean.replyUserNickname,
                        postUserIdentity,
                        postUserIdentity,
                        R.color.hint_text,
                        {
                            replyLl.performClick()
                        }, {
                            replyLl.performClick()
                        }
                    ).transform()

                    replyDateTv.text = TimeConvertUtil.convertBeforeTime(replyCommentDetailBean.createTime)

                    replyPraiseTv.text = commentUpvoteCount
                    replyContentTv.setContent(replyCommentDetailBean.replyContent)
                    replyPraiseIv.setImageResource(if (iupvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)
                }
                binding.run {
                    replyPraiseIv.invoke { replyPraiseTv.performClick() }
                    replyPraiseTv.invoke {
                        // -1 tells replyLiked that the pending like is for the header, not for a
                        // list row.
                        replyCommentPosition = -1
                        lifecycleScope.launch { mViewModel.replyLike(replyCommentDetailBean.replyId) }
                    }
                    replyHeadCiv.invoke { ARouterUtil.goToPerson(replyCommentDetailBean.replyUserId, replyCommentDetailBean.replyUserNickname) }
                    replyMore.invoke { view ->
                        DialogUtil.showPosterCommentReplyPop(requireContext(), view, replyCommentDetailBean.replyUserId, {
                            // Here the header is a reply, so delete and report use its own
                            // `replyId`.
                            position = -1
                            // Success reaches replyRemoved, which sees position -1 and closes the
                            // screen.
                            mViewModel.removeReplyComment(hashMapOf("replyId" to replyCommentDetailBean.replyId))
                        }, {
                            // Reports target the header reply by its replyId with the REPLY report
                            // type.
                            ARouter.getInstance()
                                .build("/common/report")
                                .withString("reportTargetId", replyCommentDetailBean.replyId)
                                .withString("reportTargetType", ReportTypeOp.REPLY.typeId)
                                .navigation()
                        })
                    }
                    replyLl.invoke {
                        // Switches to answering a reply; replyTyId is not changed here and keeps
                        // the value set below or by a list tap.
                        replyType = "1"
                        LiveEventBus.get("CommentReplayDetailEditUI", String::class.java).post(
                            "${getString(R.string.detail_comment_replay)}${replyNameTv.obtainText()}"
                        )
                    }
                }

                // 默认进入回复该回复的状态
                if (commentReplyType != MessageTypeOp.REPLY.typeId && commentReplyType != MessageTypeOp.COMMENT.typeId) {
                    // Taken only when commentReplyType is neither the REPLY nor the COMMENT type,
                    // for example "0" or "1". All four target fields are set before the click, so
                    // insertReply has replyTyId ready for its `!!`.
                    replyTargetUserAvatar = replyCommentDetailBean.replyUserAvatar
                    replyTargetUserNickname = replyCommentDetailBean.replyUserNickname
                    replyTargetUserId = replyCommentDetailBean.replyUserId
                    replyTyId = replyCommentDetailBean.replyId
                    binding.replyLl.performClick()
                }

                showApiSuccess()
            }

            replyCommentDetailError.observe(this@CommentReplyReplyDetailFragment) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            replyDetailData.observe(this@CommentReplyReplyDetailFragment) {
                // The list is replaced by this one reply, dropping any rows that were there
                // before.
                replyCommentAdapter.setList(mutableListOf(it))
                if (commentReplyType == MessageTypeOp.REPLY.typeId || commentReplyType == MessageTypeOp.COMMENT.typeId) {
                    // For the REPLY and COMMENT types a throwaway View with the row's id is passed
                    // to the adapter's item-click listener for row 0. This runs the handler from
                    // initRv, which makes that reply the answer target without a real tap.
                    val view = View(requireContext())
                    view.id = R.id.articleCommentLl
                    replyCommentAdapter.getOnItemClickListener()?.onItemClick(replyCommentAdapter, view, 0)
                }
            }

            commentRemoved.observe(this@CommentReplyReplyDetailFragment) {
                // The empty string is only the payload; posting on "commentReplayDetailFinish" is
                // the signal to close the detail screen.
                LiveEventBus.get("commentReplayDetailFinish", String::class.java).post("")
            }

            replyRemoved.observe(this@CommentReplyReplyDetailFragment) {
                // -1 means the reply shown at the top was deleted, which closes the detail screen.
                if (position > -1) {
                    // Removes the row recorded when its deletion was confirmed in initRv.
                    replyCommentAdapter.removeAt(position)
                } else {
                    LiveEventBus.get("commentReplayDetailFinish", String::class.java).post("")
                }
            }

            commentLiked.observe(this@CommentReplyReplyDetailFragment) {
                // Comment likes can only come from the header, so there is no row case here.
                toggleHeaderPraise()
            }

            replyLiked.observe(this@CommentReplyReplyDetailFragment) {
                // -1 means the reply shown at the top was liked rather than a list row.
                if (replyCommentPosition > -1) {
                    // Flips the row picked in initRv. Example: iupvoted "0" and a count that
                    // changeLong reads as 3 give "1" and "4"; otherwise the count goes down by
                    // one.
                    val replyCommentDetailBean = replyCommentAdapter.data[replyCommentPosition]
                    if (replyCommentDetailBean.iupvoted == "0") {
                        replyCommentDetailBean.iupvoted = "1"
                        replyCommentDetailBean.replyUpvoteCount =
                            (replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount.changeLong()
                                .inc()).toString()
                    } else {
                        replyCommentDetailBean.iupvoted = "0"
                        replyCommentDetailBean.replyUpvoteCount =
                            (replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount.changeLong()
                                .dec()).toString()
                    }
                    // The whole list is redrawn rather than one row.
                    replyCommentAdapter.notifyDataSetChanged()
                } else {
                    toggleHeaderPraise()
                }
            }

            // The new reply is built locally from the returned id, the fields saved by insertReply
            // and the current target, and the signed-in user's data from SPHelper. If the target
            // fields change before the result arrives, the row shows the new values.
            addReplyResult.observe(this@CommentReplyReplyDetailFragment) { it ->
                replyCommentAdapter.data.add(
                    0, ReplyDetailBean(
                        replyContent = replyContent,
                        replyId = it,
                        replyTargetUserAvatar = replyTargetUserAvatar,
                        replyTargetUserId = replyTargetUserId,
                        replyTargetUserNickname = replyTargetUserNickname,
                        replyType = replyType,
                        replyUserAvatar = SPHelper.userAvatar,
                        replyUserId = SPHelper.userId,
                        replyUserNickname = SPHelper.userNickname,
                        growthValue = SPHelper.userGrowth
                    )
                )
                // Index 0 puts the new reply at the top of the list.
                replyCommentAdapter.notifyDataSetChanged()
            }
            // The error payload is shown as a toast.
            addReplyError.observe(this@CommentReplyReplyDetailFragment) { toast(it) }
        }
    }

    private fun initRv() {
        binding.run {
            // A row tap makes that reply the answer target; taps on child views inside a row are
            // handled by the second listener.
            commentReplyRv.linearLayoutVertical(false).bindAdapter(replyCommentAdapter)
                .addOnItemClickListener { _, _, index ->
                    reply = replyCommentAdapter.data[index]
                    replyType = "1"
                    replyTargetUserAvatar = reply!!.replyUserAvatar
                    replyTargetUserId = reply!!.replyUserId
                    replyTargetUserNickname = reply!!.replyUserNickname
                    replyTyId = reply!!.replyId
                    // The edit bar prompt uses the row's nickname directly, not text read from a
                    // view.
                    LiveEventBus
                        .get("CommentReplayDetailEditUI", String::class.java)
                        .post(
                            getString(R.string.detail_comment_replay) + reply!!.replyUserNickname
                        )
                }
                .addOnItemChildClickListener { _, view, index ->
                    val reply: ReplyDetailBean? = replyCommentAdapter.data[index]
                    when (view.id) {
                        R.id.articleCommentHeadCiv -> {
                            reply.run {
                                // Opens the profile of the row's author.
                                ARouterUtil.goToPerson(reply!!.replyUserId, reply!!.replyUserNickname)
                            }
                        }
                        R.id.articleCommentPraiseTv,
                        R.id.articleCommentPraiseIv -> {
                            // Stored so that `replyLiked` knows which row's like state and count
                            // to flip.
                            replyCommentPosition = index
                            // Same request as the header like; replyLiked uses the stored index to
                            // decide which item to flip.
                            lifecycleScope.launch { mViewModel.replyLike(reply!!.replyId) }
                        }
                        R.id.articleCommentMore -> {
                            reply.run {
                                // The row author's id is passed to the pop-up together with delete
                                // and report callbacks for this row.
                                DialogUtil.showPosterCommentReplyPop(
                                    requireContext(),
                                    view,
                                    reply!!.replyUserId,
                                    {
                                        if (reply != null) {
                                            // Recorded only when deletion is confirmed;
                                            // `replyRemoved` then removes this index.
                                            position = index
                                            mViewModel.removeReplyComment(hashMapOf("replyId" to reply!!.replyId))
                                        }
                                    },
                                    {
                                        ARouter.getInstance()
                                            .build("/common/report")
                                            .withString("reportTargetId", reply!!.replyId)
                                            .withString("reportTargetType", ReportTypeOp.REPLY.typeId)
                                            .navigation()
                                    }
                                )
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Called with the typed text; the request depends on replyType and commentReplyType. Example:
     * replyType "1" with the COMMENT type and no row tapped (reply null) sends nothing, though
     * replyContent is still updated.
     */
    fun insertReply(content: String) {
        replyContent = content
        if (replyType == "0") {
            // Answering the comment needs no target fields, only the comment id, the type and the
            // text.
            mViewModel.addReplyComment(hashMapOf("replyCommentId" to commentId, "replyType" to replyType, "replyContent" to replyContent))
        } else if (replyType == "1") {
            when (commentReplyType) {
                MessageTypeOp.COMMENT.typeId -> {
                    if (reply != null) {
                        // The target comes from the tapped row, not from replyTargetUserId.
                        mViewModel.addReplyComment(
                            hashMapOf("replyCommentId" to commentId,
                                "replyType" to replyType,
                                "replyTargetId" to reply!!.replyId,
                                "replyTargetUserId" to reply!!.replyUserId,
                                "replyContent" to replyContent)
                        )
                    }
                }
                else -> {
                    // `replyTyId` must already be set here, or `!!` throws. `replyCommentId` comes
                    // from `replyCommentDetailData`, else it is the fragment's `commentId`;
                    // `replyTyId` comes from that observer's default state or from a list item
                    // click.
                    mViewModel.addReplyComment(
                        hashMapOf("replyCommentId" to (replyCommentId ?: commentId),
                            "replyType" to replyType,
                            "replyTargetId" to replyTyId!!,
                            "replyTargetUserId" to replyTargetUserId,
                            "replyContent" to replyContent)
                    )
                }
            }
        }
    }

}
