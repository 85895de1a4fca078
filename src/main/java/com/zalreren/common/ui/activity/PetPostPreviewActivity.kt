/*
 * Shows a swipeable preview of post images and keeps the time and title labels in step with the
 * visible page. The entry list comes from the "petPreviewList" intent extra and the start page
 * from "petPreviewCurrentIndex". The labels, the share dialog and the detail button all read the
 * shared currentIndex, which changes on page selection. Sharing is offered only once the current
 * fragment has a currentFile. Share SDK results are forwarded, and the SDK is released on destroy.
 */
package com.zalreren.common.ui.activity

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.zalreren.common.R
import com.zalreren.common.entity.PetPreviewEntity
import com.zalreren.common.ui.fragment.PetPreviewFragment
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.listener.onPageSelected
import com.zalreren.pethelper.view.viewPager.CommonStatePageAdapter

import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader

import kotlinx.android.synthetic.main.activity_pet_post_preview.*

/**
 * 帖子预览Activity
 */
@Route(path = "/common/petPostPreview")
class PetPostPreviewActivity : BaseNormalActivity() {

    // Read once from the launch intent on first access; every lookup indexes it with currentIndex,
    // so that value must stay within its bounds.
    private val previewData by lazy { intent.getSerializableExtra("petPreviewList") as List<PetPreviewEntity> }

    private val pageAdapter by lazy {
        CommonStatePageAdapter(supportFragmentManager)
    }
    // Pager position of the shown entry; 0 until initView reads the intent extra.
    private var currentIndex = 0

    override fun getLayoutResId(): Int = R.layout.activity_pet_post_preview

    override fun useImmersionBar(): Boolean = false

    override fun initData() {

        previewTime.text = TimeConvertUtil.convertBeforeTime(previewData[currentIndex].postTime)

        previewTitle.text = previewData[currentIndex].postTitle

    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(previewBar)
            .init()

        // Sets up the image viewer's Glide loader before the preview fragments are created in
        // initVp.
        BigImageViewer.initialize(GlideImageLoader.with(PetApplication.mContext))

        // Read before initVp so the pager opens on the requested entry; defaults to the first
        // entry.
        currentIndex = intent.getIntExtra("petPreviewCurrentIndex", 0)

        initVp()

        click(previewBack, previewMore, previewGoDetail)

    }

    /**
     *  绑定中间的图片
     */
    private fun initVp() {

        // One fragment per entry, in list order, so pager position and list index are the same
        // number.
        previewData.forEach {
            pageAdapter.addFragment(PetPreviewFragment.newInstance(it.imageUrl, it.isFromSystem))
        }

        previewVp.adapter = pageAdapter
        previewVp.currentItem = currentIndex
        // The limit equals the entry count, so no page is dropped while swiping; with 5 entries,
        // all 5 pages stay alive.
        previewVp.offscreenPageLimit = previewData.size
        // Updates the shared index first, then refreshes the labels for the newly selected entry.
        previewVp.onPageSelected {
            currentIndex = it
            previewTime.text = TimeConvertUtil.convertBeforeTime(previewData[currentIndex].postTime)
            previewTitle.text = previewData[currentIndex].postTitle
        }

        //长按弹出图片分享
        previewVp.setOnLongClickListener {

            // Until the current fragment has a file, a long press does nothing.
            if ((pageAdapter.getItem(currentIndex) as PetPreviewFragment).currentFile != null) {
                ShareDialogUtil.imageShare(
                    this,
                    previewData[currentIndex].imageUrl,
                    (pageAdapter.getItem(currentIndex) as PetPreviewFragment).currentFile,
                    previewData[currentIndex].isFromSystem,
                    { showLoadingDialog() },
                    { dismissLoadingDialog() })
            }

            // Returning false leaves the long press unconsumed.
            return@setOnLongClickListener false
        }

    }

    // Each view gets its own throttled click stream; the when picks the action by view identity.
    private fun click(vararg views: View) {
        views.forEach { view ->
            view.clicksThrottleFirst().subscribe {
                when (view) {
                    previewBack -> onBackPressed()
                    // The detail route comes from the current post's type, with its postId passed
                    // as an extra.
                    previewGoDetail -> ARouter.getInstance().build(PublishOp.typeOf(previewData[currentIndex].postType).detailPath)
                        .withString(
                            "postId",
                            previewData[currentIndex].postId
                        )
                        .navigation()
                    previewMore -> {
                        if ((pageAdapter.getItem(currentIndex) as PetPreviewFragment).currentFile != null) {
                            ShareDialogUtil.imageShare(
                                this,
                                previewData[currentIndex].imageUrl,
                                (pageAdapter.getItem(currentIndex) as PetPreviewFragment).currentFile,
                                previewData[currentIndex].isFromSystem,
                                { showLoadingDialog() },
                                { dismissLoadingDialog() })
                        }
                    }
                }
            }
        }
    }

    fun closePreview() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so its callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }
}
