/*
 * Shows a full-screen dialog holding a paged carousel of activity banners with a page indicator.
 * newInstance puts the banner list in the arguments, and setActOp and setCloseBlock can be chained
 * before showing. onCreateView sizes the pager and wires the close button, which marks the dialog
 * status false for the current ActOp, dismisses, then runs the callback.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogAdBinding
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setActDialogStatus
import com.zalreren.pethelper.view.popWindow.adapter.ActImgAdapter
import com.zhpan.indicator.base.BaseIndicatorView

/**
 * @Description: 活动宣传对话框
 *
 */
class ActDialog : DialogFragment() {

    companion object {

        /**
         * Bundle key for the banner list; only newInstance writes it and the lazy actList reads
         * it.
         */
        private const val ACT_LIST = "ActDialog_Act_List"

        fun newInstance(actList: List<CommonBannerBean>): ActDialog {
            val fragment = ActDialog()
            fragment.arguments = bundleOf(ACT_LIST to actList)
            return fragment
        }
    }

    /**
     * Read on first access in onCreateView; a fragment not built through newInstance has no
     * arguments, so the cast fails.
     */
    private val actList: List<CommonBannerBean> by lazy {
        arguments?.getSerializable(ACT_LIST) as List<CommonBannerBean>
    }
    private var closeBlock: () -> Unit = { }
    /**
     * Held only in fields, not in the arguments, so setActOp must run before onCreateView. A
     * recreated fragment falls back to ACT_HOME with an empty close block.
     */
    private var actOp: ActOp = ActOp.ACT_HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置全屏
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAdBinding.inflate(inflater, container, false)
        ImmersionBar.with(this).init()
        val actAdapter = ActImgAdapter(actOp)
        val layoutParams = binding.adPager.layoutParams
        // Width is four fifths of the screen and height is 1.5 times the width.
        val oldWidth = getScreenWidth() / 5 * 4
        layoutParams.width = oldWidth
        val oldHeight = oldWidth / 2 * 3
        layoutParams.height = oldHeight
        binding.adPager.layoutParams = layoutParams
        actAdapter.setList(actList)
        binding.adPager.adapter = actAdapter
        val mIndicatorView: BaseIndicatorView = binding.adIndicator
        mIndicatorView.setSliderGap(getDp2px(4))
        mIndicatorView.setupWithViewPager(binding.adPager)

        binding.adClose.invoke {
            // 设置本次切换状态的活动显示对话框状态为false
            setActDialogStatus(actOp, false)
            dismiss()
            closeBlock()
        }
        return binding.root
    }

    /**
     * 设置活动操作类型
     */
    fun setActOp(actOp: ActOp): ActDialog = apply {
        this.actOp = actOp
    }

    /**
     * 设置关闭时的回调
     */
    fun setCloseBlock(closeBlock: () -> Unit): ActDialog = apply {
        this.closeBlock = closeBlock
    }
}
