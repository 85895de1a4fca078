/*
 * Handles per-item actions from the video play list adapter on behalf of a VideoPlayActivity.
 * Every click handler first stores the clicked post with saveDetailBean, so later activity steps
 * act on that post. It then navigates with ARouterUtil, opens a dialog or popup, or calls the
 * activity's view model. Follow, collect and praise run inside loginOperate, but posting a comment
 * does not. Seek and play events are accepted and ignored.
 */
package com.zalreren.common

import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.view.popWindow.ShareVideoDialog
import com.lxj.xpopup.interfaces.SimpleCallback

class VideoPlayItemListener(private val activity: VideoPlayActivity): OnVPRvAdapterItemListener {

    override fun onSeekBarDrag(progress: Int) {
    }

    override fun onPlay() {

    }

    override fun onAvatarClick(detailBean: PostDetailBean) {
        VideoPlayActivity.saveDetailBean(activity, detailBean)
        ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
    }

    /**
     * The cast requires the activity's mViewModel to be an ArticleDetailModel, or it throws.
     */
    override fun onAttClick(detailBean: PostDetailBean) {
        VideoPlayActivity.saveDetailBean(activity, detailBean)
        loginOperate {
            (activity.mViewModel as ArticleDetailModel).followUser(getFollowChangeMap(detailBean.postUserId, FollowTargetTypeOp.USER))
        }
    }

    override fun onCommentClick(detailBean: PostDetailBean) {
        VideoPlayActivity.saveDetailBean(activity, detailBean)
        VideoPlayActivity.setUpvoteAttitude(activity, detailBean.upvoteAttitude)

        // The sheet's callback maps click types 0 write, 1 more comments, 2 praise and 3 collect;
        // any other value does nothing.
        VideoPlayActivity.showVideoComment(activity, VideoComment(detailBean) { clickType ->
            when (clickType) {
                // write a comment
                0 -> {
                    // Created before the builder so both dismiss callbacks can read the typed text
                    // from this instance.
                    val customEditTextBottomPopup = CustomEditTextBottomPopup(activity)
                    XPopup.Builder(activity)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(object : SimpleCallback() {
                            // Clears the stored text first; onDismiss then replaces it with
                            // whatever the popup holds.
                            override fun beforeDismiss(popupView: BasePopupView?) {
                                VideoPlayActivity.setCommentText(activity,"")
                            }

                            override fun onDismiss(popupView: BasePopupView?) {
                                VideoPlayActivity.setCommentText(activity, customEditTextBottomPopup.getComment())
                                // Blank text, such as closing the popup without typing, posts
                                // nothing.
                                if (!VideoPlayActivity.getCommentText(activity).isNullOrBlank()) {
                                    activity.mViewModel.postComment(detailBean.postId, detailBean.postType, VideoPlayActivity.getCommentText(activity))
                                }
                            }
                        })
                        .asCustom(customEditTextBottomPopup)
                        .show()
                }
                // more comments
                1 -> {
                    // Opens the more-comments route, passing postId and postType as bundle extras.
                    ARouterUtil.startParamsActivity(
                        "/discover/moreComment",
                        bundleOf(
                            Pair("postId", detailBean.postId),
                            Pair("postType", detailBean.postType)
                        )
                    )
                }
                // collect
                3 -> {
                    loginOperate {
                        activity.mViewModel.collectPost(detailBean.postId, detailBean.postType)
                    }
                }
                // praise
                2   -> {
                    loginOperate {
                        // Toggle: praise state 0 selects HEART's typeId and any other state
                        // selects DEFAULT's; for example, state 1 gives DEFAULT. The type is
                        // stored before praisePost runs, together with the comment page tag.
                        VideoPlayActivity.setPraiseType(activity, (if (VideoPlayActivity.getPraiseState(activity) == 0) {
                            PraiseOp.HEART
                        } else {
                            PraiseOp.DEFAULT
                        }).typeId)
                        activity.mViewModel.praisePost(detailBean.postId, detailBean.postType, VideoPlayActivity.getCommentPageTag(activity))
                    }
                }
            }
        })
        // The sheet is shown only when getCommentFragment returns non-null.
        VideoPlayActivity.getCommentFragment(activity)?.show(activity.supportFragmentManager, VideoComment.tag())
    }

    override fun onPraiseClick(detailBean: PostDetailBean) {
        VideoPlayActivity.saveDetailBean(activity, detailBean)
        // The post's attitude is stored before getPraiseState is read below.
        VideoPlayActivity.setUpvoteAttitude(activity, detailBean.upvoteAttitude)
        loginOperate {
            // Same toggle as click type 2 in the comment sheet; change both together.
            VideoPlayActivity.setPraiseType(activity, (if (VideoPlayActivity.getPraiseState(activity) == 0) {
                PraiseOp.HEART
            } else {
                PraiseOp.DEFAULT
            }).typeId)
            activity.mViewModel.praisePost(detailBean.postId, detailBean.postType, VideoPlayActivity.getCommentPageTag(activity))
        }
    }

    override fun onShareClick(detailBean: PostDetailBean) {
        VideoPlayActivity.saveDetailBean(activity, detailBean)
        // The dialog is built on the activity's share context and shown under the tag
        // "ShareVideoDialog", with no login check.
        val shareVideoDialog: ShareVideoDialog = ShareVideoDialog(VideoPlayActivity.getShareContext(activity))
        shareVideoDialog.show(activity.supportFragmentManager, "ShareVideoDialog")
    }

}
