/*
 * Shows one image full-screen in a BigImageView, with the image URL and a flag passed through the
 * arguments that newInstance builds. initView sets up a progress pie, a Glide-based image view and
 * tap-to-close, while initLazy starts loading. A long press passes the image's local file to the
 * share dialog.
 */
package com.zalreren.common.ui.fragment

import android.net.Uri
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.github.piasy.biv.view.BigImageView
import com.zalreren.common.R
import com.zalreren.common.ui.activity.PetPostPreviewActivity
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.util.ShareDialogUtil
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator
import com.github.piasy.biv.view.GlideImageViewFactory
import java.io.File

class PetPreviewFragment : BaseNormalFragment() {

    /**
     * Read once on first use; falls back when the arguments or the key are absent.
     */
    private val imgUrl by lazy { arguments?.getString(PREVIEW_URL, "") ?: "" }

    private val isFromSystem by lazy { arguments?.getBoolean(IS_FROM_SYSTEM, false) ?: false }

    companion object {
        private const val PREVIEW_URL = "PetPreviewFragment_Preview_Url"
        private const val IS_FROM_SYSTEM = "PetPreviewFragment_Is_From_System"
        fun newInstance(imgUrl: String, isFromSystem: Boolean): PetPreviewFragment {
            return PetPreviewFragment().apply {
                arguments = bundleOf(PREVIEW_URL to imgUrl, IS_FROM_SYSTEM to isFromSystem)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pet_preview
    }


    override fun initLazy() {
        requireView().findViewById<BigImageView>(R.id.bigImage).showImage(Uri.parse(imgUrl))
    }

    override fun initView() {
        requireView().findViewById<BigImageView>(R.id.bigImage).setProgressIndicator(ProgressPieIndicator())
        requireView().findViewById<BigImageView>(R.id.bigImage).setImageViewFactory(GlideImageViewFactory())
        // The cast means this fragment must be hosted by PetPostPreviewActivity, or a tap throws
        // ClassCastException.
        requireView().findViewById<BigImageView>(R.id.bigImage)
            .setOnClickListener { (activity as PetPostPreviewActivity).finishActivity() }
        requireView().findViewById<FrameLayout>(R.id.bigImageRoot).setOnClickListener {
            (activity as PetPostPreviewActivity).finishActivity()
        }
        requireView().findViewById<BigImageView>(R.id.bigImage).setOnLongClickListener {
            // If no image file exists yet, nothing is shared, but returning true still consumes
            // the press.
            currentFile?.let {
                ShareDialogUtil.imageShare(rootActivity, imgUrl,
                    it,isFromSystem,  { showLoadingDialog() }, { dismissLoadingDialog() })
            }
            true
        }
    }

    /**
     * Looked up on each access and needs the fragment's view, since requireView throws without
     * one.
     */
    val currentFile: File? get() {
        return (requireView().findViewById<BigImageView>(R.id.bigImage)).currentImageFile
    }

}
