/*
 * Shows one image in a zoomable view, loaded with Glide from a path stored in the fragment
 * arguments. The callback passed to invoke toggles the bars of the hosting PreviewActivity, and
 * notifyPath swaps in a different image.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.zalreren.common.databinding.FragmentPreviewBinding
import com.zalreren.common.ui.activity.PreviewActivity
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.util.ext.*

/**
 *  描述：图片预览
 */

class PreviewFragment:BaseNormalFragment<FragmentPreviewBinding>(){

    companion object {
        private const val PREVIEW_PATH =  "PreviewFragment_Preview_Path"
        fun newInstance(imgPath:String): PreviewFragment = PreviewFragment().apply {
            arguments = bundleOf(PREVIEW_PATH to imgPath)
        }
    }

    // A missing argument becomes an empty path.
    private val imgPath:String by lazy { arguments?.getString(PREVIEW_PATH, "")?:"" }

    override fun initLazy() {
        Glide.with(this)
            .load(imgPath)
            .into(binding.previewImg)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.previewImg.apply {
            setBounceEnable(true)//开启图片回弹
            enable()//设置开启图片操作
            setShowImageRectLine(false)//是否显示图片绘制边框
            setCanShowTouchLine(false)
            // Limits zoom to seven times the fitted size.
            setMaxScale(7f)
            // The host is cast to PreviewActivity, and any exception from the cast or the call is
            // caught and printed.
            invoke { try {
                (rootActivity as PreviewActivity).toggleBars()
            } catch (e:Exception) { e.printStackTrace() } }
        }
    }

    // Loads the given path straight into the view and leaves imgPath unchanged.
    fun notifyPath(path:String){
        Glide.with(this)
            .load(path)
            .into(binding.previewImg)
    }
}
