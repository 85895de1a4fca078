/*
 * Shows one service evaluation and one reply to it. Each has an avatar, a name, a relative time,
 * its text and a "more" menu that can open the shared report page. initData starts two ViewModel
 * lookups using the routed ids. startObserve binds whatever the comment and reply LiveData emit,
 * so the two halves fill in on their own. commentType is read only when building a report, to pick
 * the foster or pair report type ids for both the comment and the reply.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityFosterReplyBinding
import com.zalreren.serve.entity.FosterReplyBean
import com.zalreren.serve.entity.ServeCommentBean
import com.zalreren.serve.vm.ServeCommentViewModel

import kotlin.jvm.JvmField

@Route(path = "/serve/fosterReply")
class ServeReplyActivity : BaseActivity<ActivityFosterReplyBinding, ServeCommentViewModel>() {

    override fun providerVMClass(): Class<ServeCommentViewModel> = ServeCommentViewModel::class.java

    @Autowired(name = "serveCommentId")
    @JvmField
    var commentId: String = ""

    @Autowired(name = "serveReplyId")
    @JvmField
    var replyId: String = ""

    /**
     * Used only to choose report type ids. It is never passed to the ViewModel lookups.
     */
    @Autowired(name = "serveCommentType")
    @JvmField
    var commentType: String = ""



    override fun initView() {
    }

    /**
     * The comment and reply are requested with separate ids and come back through separate
     * LiveData, so one can show while the other is still missing or has failed.
     */
    override fun initData() {
        mViewModel.getServeCommentById(commentId)
        mViewModel.getServeReplyById(replyId)
    }

    override fun startObserve() {
        mViewModel.comment.observe(this, {
            bindCommentView(this, it)
        })
        mViewModel.commentError.observe(this, {
            showCommentMessage(it)
        })
        mViewModel.reply.observe(this, {
            bindReplyView(this, it)
        })
        // Failures of the reply lookup arrive through topicListError, not through a reply-specific
        // error LiveData.
        mViewModel.topicListError.observe(this, {
            showReplyMessage(it)
        })
    }

    /**
     * Takes the activity as a parameter and writes straight into its binding. It runs on every
     * comment emission, so each new value overwrites every shown field.
     */
    private fun bindCommentView(activity: ServeReplyActivity, bean: ServeCommentBean) {
        activity.binding.apply {
            ImageLoader.loadAvatar(activity, bean.userAvatar, commentHeadCiv)
            commentNameTv.text = bean.userNickname
            commentDateTv.text = TimeConvertUtil.convertBeforeTime(bean.createTime)
            // RatingBar.rating takes a Float, so the score goes through changeFloat first.
            fosterCareRating.rating = changeFloat(bean.evaluationScore)
            commentContentTv.text = bean.evaluationContent
            commentMore.invoke {
                // The last callback opens the report page for this comment. If commentType maps to
                // EvaluationOp.FOSTER, the report uses FPSTERCOMMENT. Any other type falls back to
                // PAIR_COMMENT.
                DialogUtil.showCommentPop(activity, it, "-1", {}, {
                    ARouter.getInstance()
                        .build("/common/report")
                        .withString("reportTargetId", bean.evaluationId)
                        .withString(
                            "reportTargetType",
                            if (EvaluationOp.typeOf(commentType) == EvaluationOp.FOSTER) ReportTypeOp.FPSTERCOMMENT.typeId else ReportTypeOp.PAIR_COMMENT.typeId
                        )
                        .navigation()
                })
            }
        }
    }
    /**
     * Mirrors bindCommentView for the reply half of the screen, but it has no rating and uses
     * CustomTextView for the name line.
     */
    private fun bindReplyView(activity: ServeReplyActivity, bean: FosterReplyBean) {
        activity.binding.apply {
            ImageLoader.loadAvatar(activity, bean.userAvatar, replyHeadCiv)
            // Built once with a leading space and passed twice to CustomTextView, along with the
            // nickname and the primary colour for replyNameTv.
            val replyString = " ${activity.getString(R.string.serve_comment_des)}"
            CustomTextView(
                activity,
                replyNameTv,
                bean.userNickname,
                replyString,
                replyString,
                com.zalreren.common.R.color.colorPrimary,
                {},
                {}
            ).transform()
            replyDateTv.text = TimeConvertUtil.convertBeforeTime(bean.createTime)
            replyContentTv.text = bean.evaluationReplyContent
            replyMore.invoke {
                DialogUtil.showCommentPop(activity, it, "-1", {}, {
                    // Same report flow as for the comment, but keyed by evaluationReplyId. It uses
                    // the reply ids FPSTERREPLY or PAIR_REPLY.
                    ARouter.getInstance()
                        .build("/common/report")
                        .withString("reportTargetId", bean.evaluationReplyId)
                        .withString(
                            "reportTargetType",
                            if (EvaluationOp.typeOf(commentType) == EvaluationOp.FOSTER) ReportTypeOp.FPSTERREPLY.typeId else ReportTypeOp.PAIR_REPLY.typeId
                        )
                        .navigation()
                })
            }
        }
    }

    private fun showCommentMessage(msg: String) {
    }

    private fun showReplyMessage(msg: String) {
    }
}
