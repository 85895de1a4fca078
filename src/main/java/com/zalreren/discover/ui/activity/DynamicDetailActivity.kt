/*
 * Handles the taps on a post detail screen. A ClickConsumer built for one view checks, by
 * identity, which of the activity's views it is and runs that action: going back, sharing,
 * following, praising, collecting, commenting or opening the author's page. Actions that change
 * data call the activity's view model with the stored postId and postType, and run inside
 * loginOperate. Nested listeners open the author's badge list, share a long-pressed preview image
 * through the lazily created transferee, and start video playback with a transition taken from the
 * video card.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.transfer.Transferee
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.transition.TransitionUtil
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.view.popWindow.ShareDialog
import io.reactivex.rxjava3.functions.Consumer

class DynamicDetailActivity : BaseMVIActivity<ArticleDetailModel>() {

    private var postId: String = ""

    private var postType: Int = -1

    private var commentId: String = ""

    /**
     * A value above zero counts as an attitude already chosen, and the next praise tap takes the
     * first branch; the initial -1 makes the first praise tap open the picker.
     */
    private var upvoteAttitude: Int = -1

    /**
     * Created on first use and bound to this activity; the image long-press listener reads it.
     */
    private val transferee: Transferee by lazy {
        Transferee.getDefault(this)
    }

    /**
     * This is read by the share branch. It does nothing until a share action is assigned.
     */
    private var shareOperate: () -> Unit = ShareOperateNoop

    /**
     * Each instance holds the one view it was built for. On every event it looks the candidate
     * views up again and runs only the first branch whose view is that same object, so a view
     * matching no branch does nothing.
     */
    class ClickConsumer<T : View>(private val view: View, private val activity: DynamicDetailActivity) : Consumer<Unit> {
        override fun accept(unit: Unit) {
            if (view === activity.findViewById<View>(R.id.recommendEt)) {
                // The settings above init() take effect only when init() applies them, so init()
                // must stay last.
                ImmersionBar.with(activity).run {
                    //解决跟控件重叠问题
                    fitsSystemWindows(true)
                    autoDarkModeEnable(true, 0.2f)
                    //解决软键盘与底部输入框冲突问题
                    keyboardEnable(true)
                    init()
                }
            } else if (view === activity.findViewById<View>(R.id.backIv) || view === activity.detailBackIv) {
                KeyboardHelper.hideKeyboard(activity.findViewById<ImageView>(R.id.backIv))
                activity.finish()
            } else if (view === activity.findViewById<View>(R.id.shareLl) || view === activity.detailShareLl
                    || view === activity.findViewById<View>(R.id.shareLl1)) {
                // The dialog is told whether the post's user is the current user, and gets the
                // current share action and the reward status id.
                ShareDialog(SPHelper.isSelf(activity.userId),
                        activity.shareOperate, activity.rewardStatus.statusId).show(activity.supportFragmentManager, "dialog")
            } else if (view === activity.findViewById<View>(R.id.attentionAtt) || view === activity.detailAttention) {
                loginOperate {
                    val map = getFollowChangeMap(activity.userId, FollowTargetTypeOp.USER)
                    activity.mViewModel.followChange(map)
                }
            } else if (view === activity.findViewById<View>(R.id.recommendLl)) {
                // More comments opens with the same postId and postType keys the screen uses, so
                // both must already be set.
                ARouterUtil.startParamsActivity("/discover/moreComment", bundleOf(
                        Pair("postId", activity.postId),
                        Pair("postType", activity.postType))
                )
            } else if (view === activity.findViewById<View>(R.id.praiseLl)) {
                loginOperate {
                    // An already chosen attitude is reset to PraiseOp.DEFAULT and praisePost is
                    // sent with no attitude. Otherwise the picker's chosen value is stored before
                    // praisePost sends it, so a later tap takes the first branch if that value is
                    // above zero.
                    if (activity.upvoteAttitude > 0) {
                        activity.upvoteAttitude = PraiseOp.DEFAULT.typeId
                        activity.mViewModel.praisePost(activity.postId, activity.postType)
                    } else {
                        DialogUtil.showPraiseUI(activity, activity.findViewById<ImageView>(R.id.praiseIv)) {
                            activity.upvoteAttitude = it
                            activity.mViewModel.praisePost(activity.postId, activity.postType, it)
                        }
                    }
                }
            } else if (view === activity.findViewById<View>(R.id.collectLl)) {
                loginOperate {
                    activity.mViewModel.collectPost(activity.postId, activity.postType)
                }
            } else if (view === activity.findViewById<View>(R.id.detailRecommendBtn)) {
                loginOperate {
                    // The text is read into commentId before the box is cleared below; doing it
                    // the other way round would send an empty comment.
                    activity.commentId = activity.findViewById<EditText>(R.id.recommendEt).obtainText()
                    activity.mViewModel.addComment(activity.postId, activity.postType, activity.commentId)
                    //恢复编辑框
                    activity.findViewById<EditText>(R.id.recommendEt).run {
                        clear().hint = activity.getString(R.string.detail_comment_hint)
                        KeyboardHelper.hideKeyboard(this)
                    }
                }
            } else if (view === activity.findViewById<View>(R.id.dyCiv) || view === activity.detailHeadCiv) {
                //跳转个人中心
                activity.postDetail!!.run {
                    // postDetail must already be loaded, since the !! throws on null; the video
                    // listener has the same requirement.
                    ARouterUtil.goToPerson(postUserId, postUserNickname)
                }
            }
        }
    }

    /**跳转勋章列表*/
    class BadgeListClickListener(private val bean: PostDetailBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The user id comes from the bean captured when the listener was built, not from the
            // current postDetail.
            ARouter.getInstance().build("/information/badgeList").withString("userId", bean.postUserId).navigation()
        }

    }

    /**图片预览长点击*/
    class DyImageLongClickListener(private val activity: DynamicDetailActivity) : Transferee.OnTransfereeLongClickListener {
        override fun a(view: ImageView, imageUri: String, position: Int) {
            val bit = activity.transferee.k(imageUri)
            // The long-pressed uri and what transferee returns for it go to imageShare, and its
            // loading callbacks drive the activity's own loading indicator.
            ShareDialogUtil.imageShare(activity, imageUri, bit, showLoading = {
                activity.showLoading()
            }, dismissLoading = {
                activity.dismissLoading()
            })
        }

    }

    object ShareOperateNoop : Function0<Unit> {
        override fun invoke() {
        }

    }

    /**视频播放*/
    class VideoLayoutClickListener(private val activity: DynamicDetailActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // The card's position is captured before navigation so the player screen can animate
            // from it.
            val param = TransitionUtil.getSourceViewParam(activity.findViewById<CardView>(R.id.dyVideoRoot))
            // Navigation to the player is handed to playVideo as a lambda, together with the
            // post's audit status and its content type as a string.
            activity.postDetail!!.postContentType.toString().playVideo(activity.postDetail!!.postAuditStatus, {
                ARouter.getInstance().build("/common/videoPlay")
                        .withParcelable("videoAnimal", param)
                        .withSerializable("articleDetail", activity.postDetail)
                        .navigation(activity)
            })
        }

    }
}
