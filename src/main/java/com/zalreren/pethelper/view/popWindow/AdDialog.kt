/*
 * Shows a full-screen dialog with a paged carousel of ad images and a page indicator, built from a
 * list passed through newInstance. onCreateView reads that list, sizes the pager to the screen and
 * hooks the close button to a plain dismiss.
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
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.adapter.AdImgAdapter
import com.zalreren.pethelper.view.popWindow.entity.AdBean
import com.zhpan.indicator.base.BaseIndicatorView

/**
 * @Description: 轮播图广告对话框
 *
 */
class AdDialog : DialogFragment() {

    companion object {

        private const val AD_LIST = "AdDialog_Ad_List"

        fun newInstance(adList: List<AdBean>): AdDialog {
            val fragment = AdDialog()
            fragment.arguments = bundleOf(AD_LIST to adList)
            return fragment
        }
    }

    /**
     * Lazily cast from the arguments bundle; creating the dialog other than through newInstance
     * leaves the arguments null, so the cast throws.
     */
    private val adList: List<AdBean> by lazy {
        arguments?.getSerializable(AD_LIST) as List<AdBean>
    }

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
        val adapter = AdImgAdapter()
        val layoutParams = binding.adPager.layoutParams
        // Integer steps truncate: a 1080-pixel screen gives 1080 / 5 * 4 = 864 wide and 864 / 2 *
        // 3 = 1296 high, and a 1081-pixel screen also gives 864.
        val oldWidth = getScreenWidth() / 5 * 4
        layoutParams.width = oldWidth
        val oldHeight = oldWidth / 2 * 3
        layoutParams.height = oldHeight
        binding.adPager.layoutParams = layoutParams
        adapter.setList(adList)
        binding.adPager.adapter = adapter
        val mIndicatorView: BaseIndicatorView = binding.adIndicator
        mIndicatorView.setSliderGap(getDp2px(4))
        mIndicatorView.setupWithViewPager(binding.adPager)

        // Unlike the activity dialog, closing records no status and runs no callback.
        binding.adClose.invoke {
            dismiss()
        }
        return binding.root
    }
}
