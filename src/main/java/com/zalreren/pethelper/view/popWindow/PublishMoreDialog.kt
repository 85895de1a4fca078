/*
 * A bottom sheet of extra publish options: a reward toggle, plus a goods entry that appears only
 * for recommended notes. The post type and the recommend flag come from the arguments that
 * newInstance writes. The current reward status and both callbacks come from chained setters,
 * which must run before the view is created because onCreateView reads them only once. When the
 * user is not allowed to reward, the switch is replaced by a greyed-out, locked row.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogPublishMoreBinding
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.app.GlideOptions
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.gone
import jp.wasabeef.glide.transformations.GrayscaleTransformation

/**
 * @Description: 发布界面点击更多要展示的界面
 */
class PublishMoreDialog : BaseBottomSheetDialogFragment() {
    /**
     * A raw status id, passed to OperateStatusOp.typeOf. It only seeds the switch's starting state
     * and is not updated when the user toggles it.
     */
    private var openReward = 0

    /**
     * With no arguments this falls back to the tweet type, which keeps the goods row hidden.
     */
    private val postType by lazy {
        arguments?.getString(POST_TYPE) ?: PublishOp.TWEET.publishType
    }
    private val isRecommend by lazy {
        arguments?.getBoolean(IS_RECOMMEND, false) ?: false
    }
    private var switchBlock : (Int) -> Unit = {}
    private var noteGoodsBlock : () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPublishMoreBinding.inflate(inflater, container, false)
        // Both conditions must hold: a note that is not recommended, or any other post type, hides
        // the divider and the row.
        if (postType == PublishOp.NOTE.publishType && isRecommend) {
            binding.goodsLineIv.visible()
            binding.goodsRoot.visible()
        } else {
            binding.goodsLineIv.gone()
            binding.goodsRoot.gone()
        }
        if (SPHelper.isUserCanReword()) {
            binding.rewardSwitch.visible()
            // The checked state is set before the listener is attached, so the starting value does
            // not fire switchBlock.
            binding.rewardSwitch.setCheckedImmediately(OperateStatusOp.typeOf(openReward) == OperateStatusOp.OPEN)
            // Maps the toggle to a status id: on gives OPEN.statusId and off gives CLOSE.statusId.
            // switchBlock receives only these two values.
            binding.rewardSwitch.setOnCheckedChangeListener { _, b ->
                switchBlock.invoke(if (b) OperateStatusOp.OPEN.statusId else OperateStatusOp.CLOSE.statusId)
            }
        } else {
            // The grayscale icon and the shallow text colour mark the reward feature as locked.
            // The switch is hidden, and tapping the row shows a toast instead.
            val ap = GlideOptions.bitmapTransform(GrayscaleTransformation())
            GlideApp.with(requireContext()).load(R.mipmap.ic_publish_reward).apply(ap).into(binding.rewardIv)
            binding.rewardTv.setTextColor(requireContext().getCol(R.color.shallow_text))
            binding.rewardSwitch.gone()
            binding.rewardRoot.invoke { toast("发布5篇精华笔记，点亮“萌创达人”徽章，即可开启赞赏功能哦~") }
        }

        // The goods callback runs before dismiss. The row can only be tapped when the note check
        // above made it visible.
        binding.goodsRoot.invoke {
            noteGoodsBlock.invoke()
            dismiss()
        }

        binding.closeIv.invoke { dismiss() }
        return binding.root
    }

    fun setSwitchBlock(switchBlock : (Int) -> Unit) : PublishMoreDialog {
        this.switchBlock = switchBlock
        return this
    }

    fun setOpenReward(openReward : Int) : PublishMoreDialog {
        this.openReward = openReward
        return this
    }

    fun setNoteGoodsBlock(noteGoodsBlock: () -> Unit): PublishMoreDialog {
        this.noteGoodsBlock = noteGoodsBlock
        return this
    }

    companion object {
        private const val POST_TYPE = "PublishMoreDialog_post_type"
        private const val IS_RECOMMEND = "PublishMoreDialog_Is_Recommend"
        /**
         * Only the post type and the recommend flag are saved in the arguments. The reward state
         * and the callbacks still have to come from the setters.
         */
        fun newInstance(postType : String, isRecommend: Boolean) = PublishMoreDialog().apply {
            arguments = bundleOf(POST_TYPE to postType, IS_RECOMMEND to isRecommend)
        }
        const val publishMoreDialogTag = "PublishMoreDialogTag"
    }
}
