/*
 * Collects a feedback title, content, optional contact and up to MAX_IMAGES pictures, using the
 * image adapter and view model from BasePublishActivity. On submit it checks title and content,
 * then either sends the form at once or first compresses and uploads the images and sends the form
 * with their paths joined by commas. The loading dialog opened for the request is closed by the
 * done or generalError observers, or directly when an upload fails or returns no paths. Pressing
 * back with entered text or picked images shows a quit dialog instead of leaving.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityFeedbackBinding
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.PublishViewModel
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.getFeedbackMap
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/feedback")
class FeedbackActivity : BasePublishActivity<ActivityFeedbackBinding>() {

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.feedbackMainTitle.setRequiredLabel("为必填信息")
        binding.feedbackTitle1.setRequiredLabel("标题")
        binding.feedbackTitle2.setRequiredLabel("问题和意见")
        // The hint text and the limit passed to setView both come from MAX_IMAGES, so they show
        // the same count.
        binding.feedbackImgNum.text = "最多${MAX_IMAGES}张"

        setView(binding.feedbackTitleEdit, binding.feedbackRv, MAX_IMAGES)
        initRecyclerView()
        binding.feedbackCommit.invoke { judgeCommit() }
    }

    override fun onBackPressed() {
        val titleLen = binding.feedbackTitleEdit.obtainText().length
        val contentLen = binding.feedbackContentEdit.obtainText().length
        // Any title, content or chosen image counts as unsaved input and opens the quit dialog;
        // contact text alone does not.
        if (titleLen > 0 || contentLen > 0 || adapterImg.data.isNotEmpty()) {
            showQuitDialog()
        } else {
            KeyboardHelper.hideKeyboard(binding.feedbackTitleEdit)
            super.onBackPressed()
        }
    }

    override fun startObserve() {
        mViewModel.done.observe(this) { onSubmitSuccess(it) }
        mViewModel.generalError.observe(this) { onSubmitError(it) }
    }

    private fun judgeCommit() {
        val title = binding.feedbackTitleEdit.obtainText()
        if (title.isEmpty()) {
            toast("请输入标题")
            return
        }
        val content = binding.feedbackContentEdit.obtainText()
        if (content.isEmpty()) {
            toast("请输入问题和意见")
            return
        }
        when {
            // With images, showing and dismissing the loading dialog are passed to LubanUtil as
            // callbacks around compression, and uploadImages receives the compressed list.
            adapterImg.data.isNotEmpty() -> {
                LubanUtil.compressImagesWH(
                    this,
                    adapterImg.data,
                    { showLoadingDialog() },
                    { dismissLoadingDialog() },
                    { uploadImages(it) }
                )
            }
            else -> {
                // Without images, the form is sent right away, and the contact field may be empty.
                showLoadingDialog()
                mViewModel.addFeedback(
                    getFeedbackMap(
                        binding.feedbackTitleEdit.obtainText(),
                        binding.feedbackContentEdit.obtainText(),
                        binding.feedbackContactEdit.obtainText()
                    )
                )
            }
        }
    }

    private fun uploadImages(compressFileList: List<ImageEntity>) {
        val task = UploadImgAsyncTask(
            this, PicOssTypeOp.FEEDBACK_PIC, 0,
            {},
            {},
            {
                if (it.isSuc) {
                    // A successful upload that returns no paths only closes the dialog, so no
                    // feedback is sent.
                    if (it.paths.isEmpty()) {
                        dismissLoadingDialog()
                        return@UploadImgAsyncTask
                    }
                    // The fields are read again when the upload completes, so edits made during
                    // the upload are included.
                    mViewModel.addFeedback(
                        getFeedbackMap(
                            binding.feedbackTitleEdit.obtainText(),
                            binding.feedbackContentEdit.obtainText(),
                            binding.feedbackContactEdit.obtainText(),
                            it.paths.joinToString(",")
                        )
                    )
                } else {
                    dismissLoadingDialog()
                }
            }
        )
        // The compressed images are passed to execute as varargs.
        task.execute(*compressFileList.toTypedArray())
    }

    /**
     * Any done value, including null or false, is handled as success and closes the screen.
     */
    private fun onSubmitSuccess(done: Boolean?) {
        dismissLoadingDialog()
        toast("反馈成功")
        finish()
    }

    private fun onSubmitError(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    private fun TextView.setRequiredLabel(content: String) {
        // Builds the label as a red asterisk followed by the given text.
        TextUtil.getBuilder("")
            .append("*").setForegroundColor(getCol(R.color.accent_red))
            .append(content).into(this)
    }

    companion object {
        private const val MAX_IMAGES = 3
    }
}
