/*
 * Full-screen dialog fragment that pages through ranking boards passed in through its arguments.
 * newInstance packs the list and a position into the bundle. When the view is built, the list is
 * read lazily and handed to a RankTopAdapter on the ViewPager. The indicator and the title text
 * then follow the selected page. The close button dismisses the dialog, and the explain button
 * routes to a web page whose url is a tip read from SPHelper.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.base.databinding.DialogRankBinding
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.view.popWindow.adapter.RankTopAdapter
import com.zalreren.pethelper.view.popWindow.entity.RankTopEntity

/**
 * description ：vp2 + 排行页面页
 */
class RankDialog : DialogFragment() {
    // 榜的集合
    private val rankTopEntityList: List<RankTopEntity> by lazy {
        // The dialog must be created through newInstance. With no arguments, the null result fails
        // the non-null cast the first time the list is read.
        arguments?.getSerializable(RANK_DIALOG_RANK_LIST) as List<RankTopEntity>
    }

    // 当前默认显示的榜
    private val currentPosition: Int? by lazy {
        arguments?.getInt(RANK_DIALOG_RANK_POSITION, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate because DialogFragment builds its dialog later and applies the
        // style then.
        setStyle(STYLE_NORMAL, com.zalreren.base.R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogRankBinding.inflate(inflater, container, false)
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .init()

        val adapter = RankTopAdapter()
        adapter.setList(rankTopEntityList)
        binding.viewPager.adapter = adapter
        // On each page change, the title of that page's entry is copied into the header. Here it
        // is the selected index into the adapter data.
        binding.viewPager.onPageSelected {
            binding.titleTv.text = adapter.data[it].title
        }
        binding.indicatorView.setSliderGap(4.dp2px.toFloat())
        binding.indicatorView.setupWithViewPager(binding.viewPager)

        binding.closeIv.invoke {
            dismiss()
        }
        binding.explainIv.invoke {
            // Opens the web route with the rank tip stored in SPHelper as the page url. No dismiss
            // is called, so the dialog stays underneath.
            ARouter.getInstance().build("/common/web")
                .withString("title", "甜宠明星官")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.RANK))
                .navigation()
        }
        return binding.root
    }

    companion object {
        const val TAG = "RankDialog"
        private const val RANK_DIALOG_RANK_LIST = "RankDialog_rank_List"
        private const val RANK_DIALOG_RANK_POSITION = "RankDialog_rank_position"

        fun newInstance(list: List<RankTopEntity>, position: Int): RankDialog {
            val fragment = RankDialog()
            // bundleOf stores the list as a Serializable, so its runtime type must be serializable
            // or bundleOf rejects it.
            fragment.arguments = bundleOf(
                RANK_DIALOG_RANK_LIST to list,
                RANK_DIALOG_RANK_POSITION to position
            )
            return fragment
        }
    }
}
