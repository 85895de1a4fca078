/*
 * Shows a note reached from a comment or reply message and lets the user answer in place. initData
 * asks ArticleDetailModel for the post by postId with the fixed note publish type, and
 * postDetailResult feeds onPostLoaded. onPostLoaded stops at a violation, a deletion, an audit in
 * progress or, for another user's post, a failed audit; otherwise it fills the header, images and
 * feature card, builds the single tab and collapses the header. The send button hands the typed
 * text to the fragment built there. Two LiveEventBus keys let other screens close this page or
 * change the input hint.
 */
package com.zalreren.discover.ui.activity

import android.os.Handler
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityCommentReplyNoteDetailBinding
import com.zalreren.discover.ui.fragment.CommentReplyCommentDetailFragment
import com.zalreren.discover.ui.fragment.CommentReplyReplyDetailFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPosterSource
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.visible

/**
 * A note opened from a comment or reply message: the note, and one tab on that comment
 * (CommentReplyCommentDetailFragment) or on that reply (CommentReplyReplyDetailFragment), in the
 * form of the tweet, article and question variants. Extras are read lazily; a missing one is "".
 */
@Route(path = "/discover/commentReplyNoteDetail")
class CommentReplyNoteDetailActivity : BaseActivity<ActivityCommentReplyNoteDetailBinding, ArticleDetailModel>() {

    /**
     * The intent keys differ from the property names. Callers must send articleCommentId,
     * replyType and replyID with exactly this spelling and case, or the value reads as empty.
     */
    private val postId by lazy { intent.getStringExtra("postId") ?: "" }
    private val commentId by lazy { intent.getStringExtra("articleCommentId") ?: "" }
    private val commentReplyType by lazy { intent.getStringExtra("replyType") ?: "" }
    private val replyId by lazy { intent.getStringExtra("replyID") ?: "" }

    /**
     * Fixed to the note type, so every request from this screen asks for a note whatever the
     * postId points at.
     */
    private val publishType: String = PublishOp.NOTE.publishType

    /**
     * Rebuilt by setupTabs on each successful load and read at index 0 by the send button. It
     * stays empty until then, so a tap on send before the post loads does nothing.
     */
    private val tabFragments: MutableList<Fragment> = ArrayList()

    /**
     * Assigned only after the post has passed the status checks in onPostLoaded. While it is null,
     * a tap on the avatar does nothing.
     */
    internal var postDetail: PostDetailBean? = null

    /**
     * Returns false, and initView sets up the status bar itself with a white background and dark
     * icons.
     */
    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Any value posted under this key closes the screen, and the payload is ignored. Both keys
        // must match the senders character for character, including the spelling Replay.
        LiveEventBus.get("commentReplayDetailFinish", String::class.java)
            .observe(this) { finish() }
        LiveEventBus.get("CommentReplayDetailEditUI", String::class.java)
            .observe(this) { binding.commentEt.hint = it }

        initLoadSir(binding.articleDetailLl)

        binding.detailBackIv.invoke { finish() }
        binding.detailHeadCiv.invoke {
            postDetail?.let { ARouterUtil.goToPerson(it.postUserId, it.postUserNickname) }
        }
        // The text goes to the single fragment made by setupTabs: a comment view gets
        // insertComment, and a reply view gets insertReply. The input is then cleared and the
        // keyboard hidden, whatever the fragment did with the text.
        binding.commentBtn.invoke {
            loginOperate {
                // As in the other variants, only the fragment at index 0 takes the text.
                if (tabFragments.isNotEmpty()) {
                    val fragment = tabFragments[0]
                    if (fragment is CommentReplyCommentDetailFragment) {
                        fragment.insertComment(binding.commentEt.obtainText())
                    }
                    if (fragment is CommentReplyReplyDetailFragment) {
                        fragment.insertReply(binding.commentEt.obtainText())
                    }
                    binding.commentEt.clear()
                    KeyboardHelper.hideKeyboard(binding.commentEt)
                }
            }
        }
    }

    /**
     * Repeats the same request as initData, with the same postId and note type.
     */
    override fun loadErrorClick() {
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun initData() {
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.postDetailResult.observe(this) { onPostLoaded(it) }
        // The error message decides the view. A message that isNoNetwork recognises shows the
        // no-network state, and anything else shows the general error state.
        mViewModel.postDetailError.observe(this) { msg ->
            if (isNoNetwork(msg)) showNoNetwork() else showApiError()
        }
    }

    /**
     * Clearing first keeps a second successful load from adding a second fragment, so one title
     * and one fragment are passed. For example, replyType "1" with replyID "9" opens the reply
     * view, but an empty replyType opens the comment view even when replyID is set.
     */
    private fun setupTabs() {
        tabFragments.clear()
        val titles = arrayListOf("评论")
        // Both replyType and replyID open the reply view; otherwise the comment view for commentId.
        if (commentReplyType.isNotEmpty() && replyId.isNotEmpty()) {
            tabFragments.add(CommentReplyReplyDetailFragment.newInstance(commentId, commentReplyType, replyId))
        } else {
            tabFragments.add(CommentReplyCommentDetailFragment.newInstance(commentId))
        }
        initClipTabAndVp2(this, tabFragments, titles, binding.dyTab, binding.dyVp, false)
    }

    private fun onPostLoaded(detail: PostDetailBean) {
        with(binding) {
            // Same order of checks as the other variants: violation, deleted, under audit, audit failed.
            if (detail.postStatus == 2) {
                showViolation()
                return
            }
            if (detail.isDeleted == 1) {
                showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                return
            }
            if (detail.postAuditStatus == "0") {
                showVideoAuditing()
                return
            }
            if (detail.postAuditStatus == "2") {
                // A failed audit blocks other users. The author still sees the post, with
                // noteVideoAuditFailLl made visible above it.
                if (!SPHelper.isSelf(detail.postUserId)) {
                    showVideoAuditFail()
                    return
                }
                noteVideoAuditFailLl.visible()
            }
            postDetail = detail

            detailNameTv.text = detail.postUserNickname
            detailHeadCiv.loadAvatar(detail.postUserAvatar, detail.rankingLevel)
            detailDateTv.text = dealPosterSource(detail.createTime, detail.updateTime, detail.postSource)

            // The chosen badge is appended to the title only when postChosen is "1".
            articleNoteTitleTv.append(detail.postChosen == "1", "", R.mipmap.ic_jx_big, 40f, 20f)
                .setContent(detail.postTitle)
            articleNoteContentTv.setContent(detail.postContent)
            // Blank content hides the text view, and a blank postPoi hides the location row in the
            // same way.
            articleNoteContentTv.setGone(detail.postContent.isBlank())
            articleDetailScanTv.text = dealNum(detail.postPageViews)
            articleDetailLocalLl.setGone(detail.postPoi.isBlank())
            articleDetailLocalTv.text = detail.postPoi

            if (detail.postImage.isBlank()) {
                articleNoteLL.gone()
            } else {
                articleNoteLL.visible()
                // postImage holds URLs joined by commas, so "a.jpg,b.jpg" gives two entries, each
                // passed through decodeImgUrl. The same list goes to the pager and to its click
                // listener.
                val urls = detail.postImage.split(",").map { it.decodeImgUrl() }
                articleImageVp.setData(urls, PublishTypeImageListener(binding, this@CommentReplyNoteDetailActivity, urls))
            }

            // Only the first feature is shown. A tap opens ThematicDetailActivity's route with
            // that feature's id under thematicId, the key that activity reads.
            if (detail.featurePostVos.isNotEmpty()) {
                embodyCl.root.visible()
                embodyCl.nameText.text = detail.featurePostVos[0].featureName
                embodyCl.root.invoke {
                    ARouter.getInstance()
                        .build("/home/thematicDetail")
                        .withString("thematicId", detail.featurePostVos[0].featurePostFeatureId)
                        .navigation()
                }
            } else {
                embodyCl.root.gone()
            }

            // The tab is built only after the checks have passed and the header is filled, so a
            // blocked post gets no comment or reply view from this load.
            setupTabs()
            showApiSuccess()

            // 延迟折叠头部，评论与回复一进来就在眼前
            Handler().postDelayed({ noteDetailAppBar.setExpanded(false) }, 500)
        }
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java
}
