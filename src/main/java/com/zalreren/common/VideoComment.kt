/*
 * A bottom sheet for one post shows its comment count, praise and favorite icons, and a pager with
 * the post's comment list. Taps on the comment text and the comment, praise and collect rows are
 * not handled here: each one passes a companion code to the host's click callback. The host then
 * calls the refresh methods with an updated bean. onCreateView fills the views once from the
 * constructor's bean.
 */
package com.zalreren.common

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.pethelper.view.viewPager.CommonViewPagerAdapter

class VideoComment(
    private var detailBean: PostDetailBean = PostDetailBean(),
    var click: (Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    // These stay null until onCreateView binds them, so a refresh call made before the view exists
    // does nothing.
    var collectIv: ImageView? = null
    var praiseIv: ImageView? = null
    var commentTv: TextView? = null
    // Keeps the comment list page built in onCreateView so the host can reach it while the sheet
    // is open.
    var fragment: MoreCommentFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores after a rotation or a process restore has lost its post and
        // callback, so it closes instead of showing an empty post.
        if (savedInstanceState != null) dismiss()
        val view = inflater.inflate(R.layout.fragment_video_comment, container, false)
        view.findViewById<TextView>(R.id.recommendTv).setOnClickListener {
            click.invoke(COMMENT)
        }
        view.findViewById<LinearLayout>(R.id.recommendLl).setOnClickListener {
            click.invoke(COMMENT_MORE)
        }
        view.findViewById<LinearLayout>(R.id.praiseLl).setOnClickListener {
            click.invoke(PRAISE)
        }
        view.findViewById<LinearLayout>(R.id.collectLl).setOnClickListener {
            click.invoke(COLLECT)
        }
        commentTv = view.findViewById(R.id.commentTv)
        collectIv = view.findViewById(R.id.collectIv)
        praiseIv = view.findViewById(R.id.praiseIv)
        // Draws the first state from the constructor's bean; later changes come through these same
        // methods.
        refreshComment(detailBean)
        refreshPraise(detailBean)
        refreshCollect(detailBean)
        //动态设置弹窗高度
        val displayHeight = resources.displayMetrics.heightPixels
        // Example: on a display 2000 pixels tall, the sheet is 1200 pixels tall, with any fraction
        // cut off by toInt.
        val params =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (displayHeight * 0.6).toInt())
        view.layoutParams = params
        val adapter = CommonViewPagerAdapter(childFragmentManager)
        // The pager gets exactly one page, the comment list for this post's id and type, and
        // childFragmentManager keeps that page inside this sheet.
        MoreCommentFragment.newInstance(
            detailBean.postId,
            detailBean.postType,
        ).also { fragment = it }.also { adapter.addFragment(it) }
        view.findViewById<ViewPager>(R.id.cvP).adapter = adapter

        return view
    }

    override fun onResume() {
        super.onResume()
        // A transparent drawable replaces the sheet container's default background, so the
        // layout's own background shows. This is done here because the dialog window exists by
        // now.
        this.dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackground(ColorDrawable(0))
    }

    companion object {

        /**
         * These values are passed to click, one for each tappable area.
         */
        const val COMMENT = 0
        const val COMMENT_MORE = 1
        const val PRAISE = 2
        const val COLLECT = 3

        var VideoCommentTag = "VideoComment"
    }

    fun refreshCollect(detailBean: PostDetailBean) {
        // A favorite flag of 0 shows the empty icon; any other value shows the filled one.
        collectIv?.setImageResource(if (detailBean.isFavorite == 0) R.mipmap.ic_un_collect else R.mipmap.ic_collect)
    }

    fun refreshComment(detailBean: PostDetailBean) {
        // For a count of 12, the label reads "评论 (12)".
        commentTv?.text = "评论 (${detailBean.postCommentCount})"
    }

    fun refreshPraise(detailBean: PostDetailBean) {
        // Only a positive upvote attitude shows the filled icon; zero or a negative value shows
        // the empty one.
        praiseIv?.setImageResource(if (detailBean.upvoteAttitude > 0) R.mipmap.ic_praise else R.mipmap.ic_un_praise)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
