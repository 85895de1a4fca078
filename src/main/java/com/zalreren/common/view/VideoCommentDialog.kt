/*
 * Shows a post's comments in a bottom sheet with a comment count, like and favorite icons, and a
 * child fragment that lists the comments. Blocks attached to the action views pass one of the
 * COMMENT, COMMENT_MORE, PRAISE or COLLECT codes to the constructor's callback. The refresh
 * methods redraw the count and icons from a post and may be called again later. They write through
 * the binding, so they must not run before onCreateView.
 */
package com.zalreren.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.common.R
import com.zalreren.common.databinding.DialogVideoCommentBinding
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.invoke

class VideoCommentDialog(private val detailBean: PostDetailBean = PostDetailBean(), private val clickBlock: (Int) -> Unit = {}) :
    BottomSheetDialogFragment() {
    private lateinit var binding: DialogVideoCommentBinding
    // Set in onCreateView, so it stays null until the view is built.
    var fragment: MoreCommentFragment?=null
    companion object{
        const val COMMENT=0
        const val COMMENT_MORE=1
        const val PRAISE=2
        const val COLLECT=3
        var VideoCommentTag="VideoComment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet the system restores after a rotation or a process restore has lost its post and
        // callback, so it closes instead of showing an empty post.
        if (savedInstanceState != null) dismiss()
        binding= DialogVideoCommentBinding.inflate(inflater,container,false)
        binding.recommendTv.invoke {
            clickBlock.invoke(COMMENT)
        }

        binding.recommendLl.invoke {
            clickBlock.invoke(COMMENT_MORE)
        }

        binding.praiseLl.invoke {
            clickBlock.invoke(PRAISE)
        }

        binding.collectLl.invoke {
            clickBlock.invoke(COLLECT)
        }

        refreshComment(detailBean)
        refreshPraise(detailBean)
        refreshCollect(detailBean)
        
        // The comment list is keyed by the post's id and type and is placed into videoCommentFl,
        // which the inflated layout must contain.
        fragment=MoreCommentFragment.newInstance(detailBean.postId,detailBean.postType)
        childFragmentManager.beginTransaction().add(R.id.videoCommentFl,fragment!!).commit()

        // the sheet takes 60% of the screen height
        val params=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(resources.displayMetrics.heightPixels*0.6).toInt())
        // Applied to the root before returning it, so the sheet's content keeps this height.
        binding.root.layoutParams=params

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, when the dialog window exists, and clears the library container's
        // background so only the layout's own background shows.
        dialog?.window?.
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background= ColorDrawable(Color.TRANSPARENT)
    }


    fun refreshCollect(detailBean: PostDetailBean){
        // Any isFavorite value other than 0 counts as favorited.
        if (detailBean.isFavorite == 0){
            binding.collectIv.setImageResource(R.mipmap.ic_un_collect)
        }else{
            binding.collectIv.setImageResource(R.mipmap.ic_collect)
        }
    }

    fun refreshComment(detailBean: PostDetailBean){
        // The count appears inside full-width parentheses after the label.
        binding.commentTv.text = "评论（${detailBean.postCommentCount}）"
    }

    fun refreshPraise(detailBean: PostDetailBean){
        // Only a positive upvoteAttitude shows the liked icon; zero or a negative value shows the
        // unliked one.
        if (detailBean.upvoteAttitude>0){
            binding.praiseIv.setImageResource(R.mipmap.ic_praise)
        }else{
            binding.praiseIv.setImageResource(R.mipmap.ic_un_praise)
        }
    }



}
