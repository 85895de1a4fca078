/*
 * Shows a list of picked images full-screen in a pager with a strip of thumbnails below, lets the
 * user edit the current image, and hands the list back to the caller. Callers go through start,
 * which passes the list as a Serializable extra; the same element objects are changed in place by
 * edits and returned under EXTRA_FINISH_IMAGES. The pager page, the thumbnail click and the edit
 * callback all read or set currentIndex. initView builds the pager before the thumbnail strip.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityPreviewBinding
import com.zalreren.common.ui.adapter.PreviewAdapter
import com.zalreren.common.ui.fragment.PreviewFragment
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.util.ImagePreviewResultHandler
import com.zalreren.common.util.OnImagePreviewFinishListener
import com.zalreren.common.util.PreviewLauncher
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import java.io.Serializable

class PreviewActivity : BaseNormalActivity<ActivityPreviewBinding>() {
    /**
     * 从外界传过来的初始数据源
     */
    private val pickImages: List<ImageEntity> by lazy {
        // Read once on first use; start always stores a non-empty list under this key.
        intent.getSerializableExtra(EXTRA_PREVIEW_IMAGES) as List<ImageEntity>
    }

    /**
     * In banner mode, leaving the screen finishes without setting a result.
     */
    private val isChooseBanner: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_CHOOSE_BANNER, false)
    }

    /**
     * 下面小图片集合
     */
    private val adapterSmall: PreviewAdapter by lazy {
        PreviewAdapter()
    }

    /**
     * ViewPager对应的Fragment集合
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * 当前页面下标
     */
    private var currentIndex = 0

    /**
     * 是否存在编辑过的图片
     */
    private var edited = false

    companion object {
        const val EXTRA_PREVIEW_IMAGES = "PreviewImages"
        const val EXTRA_FINISH_IMAGES = "FinishImages"
        const val EXTRA_IS_CHOOSE_BANNER = "IsChooseBanner"

        /**
         * Returns without launching when the list is empty, so the screen never opens with no
         * pages. The listener is wrapped by ImagePreviewResultHandler and handed to the launch
         * with the intent.
         */
        fun start(
            context: Activity, pickImages: List<ImageEntity>,
            isChooseBanner: Boolean = false,
            listener: OnImagePreviewFinishListener
        ) {
            if (pickImages.isEmpty()) return
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra(EXTRA_PREVIEW_IMAGES, pickImages as Serializable)
            intent.putExtra(EXTRA_IS_CHOOSE_BANNER, isChooseBanner)
            PreviewLauncher.forActivity(context)
                .launch(intent, ImagePreviewResultHandler.create(listener))
        }
    }

    private fun initRecyclerView() {
        binding.previewRv.apply {
            // currentIndex is assigned only after the pager is moved, so a page-selected callback
            // fired meanwhile still sees the old index and moves the thumbnail highlight.
            linearLayoutHorizontal()
            bindItemDecoration(HorizontalSpaceItemDecoration(10f))
            bindAdapter(adapterSmall)
                .addOnItemClickListener { _, _, position ->
                if (currentIndex != position) {
                    binding.previewVp.setCurrentItem(position, false)
                    currentIndex = position
                }
            }
        }
        // currentIndex is still 0 here, so the first thumbnail starts out selected, matching pager
        // item 0.
        adapterSmall.setList(pickImages)
        adapterSmall.data[currentIndex].isSelected = true

    }

    private fun initViewPager() {
        val fragmentAdapter = FragmentLazyStateAdapter(this, fragments)
        // One fragment per image in list order, so pager positions and thumbnail positions share
        // the same index.
        pickImages.forEach {
            fragments.add(PreviewFragment.newInstance(it.imagePath))
        }
        binding.previewVp.adapter = fragmentAdapter
        binding.previewVp.setCurrentItem(0)
        // All pages are kept alive, so each fragment keeps its state. The else branch keeps the
        // limit at least 1 for an empty list.
        binding.previewVp.offscreenPageLimit = if (fragments.isNotEmpty()) {
            fragments.size
        } else {
            1
        }
        // Hides the edit button on GIF pages, scrolls the thumbnails along and moves the
        // highlight. For example, swiping from page 0 to 2 calls updateSelection(0, 2) and sets
        // currentIndex to 2.
        binding.previewVp.onPageSelected { position ->
            if (pickImages[position].imageMimeType == ".gif") {
                binding.previewEdit.gone()
            } else {
                binding.previewEdit.visible()
            }
            binding.previewRv.smoothScrollToPosition(position)
            if (currentIndex != position) {
                adapterSmall.updateSelection(currentIndex, position)
                currentIndex = position
            }

        }
    }

    private fun sendResultAndFinish() {
        val intent = Intent()
        // Returns the same list that came in, including paths and sizes changed by edits.
        intent.putExtra(EXTRA_FINISH_IMAGES, pickImages as Serializable)
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }

    /**
     * Uses the top bar's visibility to decide the direction: when shown, both bars slide or fade
     * out; otherwise both come back in.
     */
    fun toggleBars() {
        if (binding.previewBar.visibility == View.VISIBLE) {
            binding.previewBar.animation =
                AnimationUtils.loadAnimation(this, R.anim.picker_top_out)
            binding.previewBot.animation =
                AnimationUtils.loadAnimation(this, R.anim.picker_fade_out)
            binding.previewBar.gone()
            binding.previewBot.gone()
        } else {
            binding.previewBar.animation =
                AnimationUtils.loadAnimation(this, R.anim.picker_top_in)
            binding.previewBot.animation =
                AnimationUtils.loadAnimation(this, R.anim.picker_fade_in)
            binding.previewBar.visible()
            binding.previewBot.visible()
        }
    }

    private fun showQuitDialog() {
        DialogUtil.showMessageDialog(
            this@PreviewActivity,
            "是否退出编辑?",
            owner = this@PreviewActivity,
            posBlock = {
                if (!isChooseBanner) {
                    sendResultAndFinish()
                } else {
                    finish()
                }
            }
        )
    }

    override fun initView() {
        // Applies the pager's GIF rule to the starting page at index 0.
        if (pickImages[currentIndex].imageMimeType == ".gif") {
            binding.previewEdit.gone()
        } else {
            binding.previewEdit.visible()
        }
        initViewPager()
        initRecyclerView()
    }

    override fun onBackPressed() {
        // Once any image has been edited, backing out needs confirmation first.
        if (edited) {
            showQuitDialog()
        } else {
            if (!isChooseBanner) {
                sendResultAndFinish()
            }
            super.onBackPressed()
        }
    }

    override fun onClick() {
        binding.run {
            previewEdit.invoke {
                ImagePickerUtil
                    .editImage(this@PreviewActivity, pickImages[currentIndex].imagePath) {
                        edited = true
                        pickImages[currentIndex].apply {
                            imagePath = it.imagePath
                            imageWidth = it.imageWidth
                            imageHeight = it.imageHeight
                        }
                        adapterSmall.notifyDataSetChanged()
                        (fragments[currentIndex] as PreviewFragment).notifyPath(it.imagePath)
                    }
            }

            // The finish button returns the result even in banner mode and without confirmation.
            previewFinish.invoke {
                sendResultAndFinish()
            }
        }
    }
}
