/*
 * Shows one question post, picked by the postId and postType intent extras, and lets the user
 * comment, like, favorite, follow the author, open the topic or author page, and share, edit,
 * report or delete the post. Button clicks arrive as RxBinding streams and all go to
 * ViewClickListener, which picks a branch by comparing the clicked view. The articleDetail
 * observer is the only shown code that fills detailBean, postUserId, postWebUrl, isIdle and the
 * tag list. The click and share handlers read those fields at click time, so several of them
 * return early until the detail has arrived. Server actions go through the ArticleDetailModel view
 * model, and its string results feed the small observer objects.
 */
package com.zalreren.discover.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.view.clicks
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.DetailBean
import com.zalreren.discover.R
import com.zalreren.discover.ui.adapter.TagAdapter
import com.zalreren.discover.vm.ArticleDetailModel
import com.zalreren.pethelper.app.dealShareImg
import com.zalreren.pethelper.app.loginOperate
import com.zalreren.pethelper.app.toast
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareImageUtil
import com.zalreren.pethelper.util.ShareSinaUtil
import com.zalreren.pethelper.util.ShareWxUtil
import com.zalreren.pethelper.util.clear
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.obtainText
import com.zalreren.pethelper.view.popWindow.ShareDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.hitomi.tilibrary.transfer.Transferee
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.activity_question_detail.*

@Route(path = "/discover/questionDetail")
class QuestionDetailActivity : BaseActivity<ArticleDetailModel>() {

    // Post type from the postType extra, or empty if the extra is absent. It is sent with the post
    // id and mapped through ReportTypeOp and PublishOp for reporting and deleting.
    private var publishType: String = ""

    // Post id from the postId extra, or empty if absent. It is passed to the view-model calls and
    // the routes that act on this post.
    private var activityPostId: String = ""

    // Author id, empty until articleDetail emits. report() returns while it is blank, and the
    // share dialog and the follow request read it.
    private var postUserId: String = ""

    // Last detail received, null before the first emission. That is why the topic, avatar, edit
    // and most share handlers check it first.
    private var detailBean: DetailBean? = null
    // Holds the input text captured just before the field is cleared, so the comment sent is what
    // the user typed.
    private var draftComment: String = ""

    // Web link of the post, empty until the detail loads. shareLink() copies it only when it is
    // not blank.
    private var postWebUrl: String = ""

    // Set when the loaded post's postTagId equals the fixed id that shareWb() also tests. edit()
    // uses it to choose the /publish/Idle editor over /publish/question.
    private var isIdle: Boolean = false

    // Holds the post's tags. edit() writes its data list back into detailBean before it opens the
    // editor.
    private val tagAdapter by lazy { TagAdapter() }

    // Image viewer, created on first use. ShareImageListener asks it for the cached file of a
    // long-pressed image.
    private val dialogHelperOf: Transferee by lazy { Transferee.getDefault(this) }

    // Built with the activity itself. Its methods read the activity's fields when a dialog option
    // is chosen, so they always see the latest loaded detail.
    private val shareOperate: ShareOperate = QuestionDetailShareOperate(this)

    override fun layoutId() = R.layout.activity_question_detail

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to empty strings instead of null.
        activityPostId = intent.getStringExtra("postId") ?: ""
        publishType = intent.getStringExtra("postType") ?: ""
    }

    override fun initListener() {
        // Each click stream gets its own listener that holds the clicked view, so one accept() can
        // route all nine views.
        recommendEt.clicks().subscribe(ViewClickListener(recommendEt, this))
        proBar.rightView.clicks().subscribe(ViewClickListener(proBar.rightView, this))
        attentionAtt.clicks().subscribe(ViewClickListener(attentionAtt, this))
        recommendLl.clicks().subscribe(ViewClickListener(recommendLl, this))
        praiseLl.clicks().subscribe(ViewClickListener(praiseLl, this))
        collectLl.clicks().subscribe(ViewClickListener(collectLl, this))
        queTopicLl.clicks().subscribe(ViewClickListener(queTopicLl, this))
        detailRecommendBtn.clicks().subscribe(ViewClickListener(detailRecommendBtn, this))
        proCiv.clicks().subscribe(ViewClickListener(proCiv, this))
    }

    // Handles a click by testing the stored view against the activity's views in order. The first
    // true branch runs, and a click that matches no branch is ignored.
    internal class ViewClickListener(private val view: View, private val activity: QuestionDetailActivity) :
        Consumer<Unit> {

        override fun accept(t: Unit) {
            activity.run {
                when {
                    view == recommendEt -> {
                        // Tapping the comment input sets up the status bar again with
                        // keyboardEnable on, so the layout takes the soft keyboard into account.
                        ImmersionBar.with(this)
                            .fitsSystemWindows(true)
                            .autoDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色
                            .keyboardEnable(true)
                            .init()
                    }

                    view == proBar.rightView -> {
                        // The first argument tells the dialog whether SPHelper treats the post's
                        // author as the current user.
                        ShareDialog(SPHelper.isSelf(postUserId), shareOperate)
                            .show(supportFragmentManager, "dialog")
                    }

                    view == attentionAtt -> {
                        // The follow request is built from the author id. Before the detail loads,
                        // that id is still empty.
                        loginOperate { mViewModel.focus(getFollowChangeMap(postUserId, FollowTargetTypeOp.USER)) }
                    }

                    view == recommendLl -> {
                        ARouterUtil.startParamsActivity(
                            "/discover/moreComment",
                            bundleOf(
                                "postId" to activityPostId,
                                "postType" to publishType
                            )
                        )
                    }

                    view == praiseLl -> {
                        loginOperate { mViewModel.agree(activityPostId, publishType) }
                    }

                    view == collectLl -> {
                        loginOperate {
                            mViewModel.addFavorite(activityPostId, publishType)
                        }
                    }

                    view == detailRecommendBtn -> {
                        loginOperate {
                            // The text must be read first: clear() below empties the input, so
                            // reversing the order would send the emptied text.
                            draftComment = recommendEt.obtainText()
                            //发送评论
                            mViewModel.comment(
                                activityPostId,
                                publishType,
                                draftComment
                            )
                            recommendEt.clear()
                            KeyboardHelper.hideKeyboard(recommendEt)
                        }
                    }

                    // This branch and the avatar branch both need detailBean. When it is null
                    // their conditions fail and no other branch matches, so the tap does nothing.
                    view == queTopicLl && detailBean != null -> {
                        ARouter.getInstance()
                            .build("/discover/topicDetail")
                            .withString("topicId", detailBean!!.postTopicId)
                            .navigation()
                    }

                    view == proCiv && detailBean != null -> {
                        ARouterUtil.goToPerson(detailBean!!.postUserId, detailBean!!.postUserNickname)
                    }
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.run {
            articleDetail.observe(this@QuestionDetailActivity, Observer {
                // Stores the detail and derives the fields that the click and share handlers read
                // later.
                detailBean = it
                postUserId = it.postUserId
                postWebUrl = it.postWebUrl
                tagAdapter.setList(it.tags)
                isIdle = it.postTagId == "1278492374447689730"
            })
            // Only favorite results are shown to the user, as a toast. The other three streams use
            // observers that ignore the value.
            collectSuccess.observe(this@QuestionDetailActivity, ToastStringObserver)
            labSuccess.observe(this@QuestionDetailActivity, NoOpStringObserver)
            followList.observe(this@QuestionDetailActivity, EmptyStringObserver)
            successTopic.observe(this@QuestionDetailActivity, DefaultStringObserver)
        }
    }

    // Singleton observer objects keep no per-activity state, so every observe call shares the same
    // instance.
    object DefaultStringObserver : Observer<String> {
        override fun onChanged(value: String?) {
        }
    }

    object ToastStringObserver : Observer<String> {
        override fun onChanged(value: String) {
            value.toast()
        }
    }

    object EmptyStringObserver : Observer<String> {
        override fun onChanged(value: String?) {
        }
    }

    object NoOpStringObserver : Observer<String> {
        override fun onChanged(value: String?) {
        }
    }

    internal class ShareImageListener(private val activity: QuestionDetailActivity) : Transferee.OnTransfereeLongClickListener {

        /**
         * A long press on an image in the viewer shares it, with the loading indicator shown from
         * onStart until onEnd.
         */
        override fun onLongClick(v: ImageView?, imageUri: String, layerPosition: Int) {
            ShareImageUtil.shareImage(
                activity,
                imageUri,
                activity.dialogHelperOf.getImageFile(imageUri),
                onStart = { activity.showLoading() },
                onEnd = { activity.hideLoading() }
            )
        }
    }

    internal class QuestionDetailShareOperate(private val activity: QuestionDetailActivity) : ShareOperate() {

        override fun edit() {
            if (activity.detailBean != null) {
                // Copies the tags as the adapter now holds them into the bean, so the editor
                // receives them. This changes detailBean itself.
                activity.detailBean!!.tags = activity.getTagBeans()
                ARouter.getInstance()
                    .build(if (activity.isIdle) "/publish/Idle" else "/publish/question")
                    .withBoolean("articleIsEdit", true)
                    .withSerializable("articleDetail", activity.detailBean)
                    .navigation()
            }
        }

        override fun createPoster() {
            ARouter.getInstance()
                .build("/common/sharePoster")
                .withSerializable("articleDetail", activity.detailBean)
                .navigation()
        }

        /**
         * The share methods for WEIXIN_CIRCLE, WEIXIN, QQ and QZONE differ only in the SHARE_MEDIA
         * target. Each one sends the web link, title, content and the image passed through
         * dealShareImg.
         */
        override fun shareFriendCircle() {
            if (activity.detailBean == null) return
            ShareWxUtil.shareUrl(
                activity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                activity.postWebUrl,
                activity.detailBean!!.postTitle,
                activity.detailBean!!.postContent,
                activity.detailBean!!.postImage.dealShareImg()
            )
        }

        override fun shareWX() {
            if (activity.detailBean == null) return
            ShareWxUtil.shareUrl(
                activity,
                SHARE_MEDIA.WEIXIN,
                activity.postWebUrl,
                activity.detailBean!!.postTitle,
                activity.detailBean!!.postContent,
                activity.detailBean!!.postImage.dealShareImg()
            )
        }

        override fun shareQQ() {
            if (activity.detailBean == null) return
            ShareWxUtil.shareUrl(
                activity,
                SHARE_MEDIA.QQ,
                activity.postWebUrl,
                activity.detailBean!!.postTitle,
                activity.detailBean!!.postContent,
                activity.detailBean!!.postImage.dealShareImg()
            )
        }

        override fun shareQzone() {
            if (activity.detailBean == null) return
            ShareWxUtil.shareUrl(
                activity,
                SHARE_MEDIA.QZONE,
                activity.postWebUrl,
                activity.detailBean!!.postTitle,
                activity.detailBean!!.postContent,
                activity.detailBean!!.postImage.dealShareImg()
            )
        }

        override fun shareLink() {
            // When the link is blank, nothing is copied and no toast appears.
            if (!activity.postWebUrl.isNullOrBlank()) {
                ClipboardUtil.copyText(activity, activity.postWebUrl)
                "链接复制成功,快去分享给好友吧".toast()
            }
        }

        override fun shareWb() {
            if (activity.detailBean == null) return
            ShareSinaUtil.shareImage(
                activity,
                // 闲置帖子使用闲置的分享文案
                if (activity.detailBean!!.postTagId == "1278492374447689730") DealSinaContentUtil.shareIdle(activity.postWebUrl) else DealSinaContentUtil.shareQuestion(activity.postWebUrl),
                activity.detailBean!!.postImage.dealShareImg(),
                { activity.showLoading() },
                {
                    // The result callback receives a message string. It is toasted only when not
                    // blank, and the loading indicator is hidden in every case.
                    if (it.isNotBlank()) {
                        it.toast()
                    }
                    activity.hideLoading()
                })
        }

        override fun report() {
            // A blank author id means the detail has not arrived yet, so no report screen opens.
            if (activity.postUserId.isBlank()) return

            ARouter.getInstance()
                .build("/common/report")
                .withString("reportTargetId", activity.activityPostId)
                .withString(
                    "reportTargetType",
                    ReportTypeOp.typeOf(
                        activity.publishType
                    ).typeId
                )
                .navigation()
        }

        /**
         * Asks for confirmation with a message that names the post kind taken from PublishOp. Only
         * the positive button calls deletePost; the negative one does nothing.
         */
        override fun del() {
            DialogUtil.showMessageDialog(
                activity,
                "是否删除当前${PublishOp.typeOf(activity.publishType).publishName}",
                "删除",
                owner = activity,
                positive = {
                    activity.mViewModel.deletePost(activity.activityPostId, activity.publishType)
                },
                negative = {}
            )
        }
    }

    // edit() uses this to read the tags currently held by the adapter.
    private fun getTagBeans() = tagAdapter.data
}
