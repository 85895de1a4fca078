/*
 * Collects a report description and up to nine picked images, then submits the report through
 * mViewModel.addReport. Submission takes one of two paths: with images, the list goes to
 * LubanUtil.compressImagesWH, whose last callback hands its result to uploadImages, and the
 * uploaded URLs join the report map; without images, the map is built at once. The done and
 * generalError observers set up in startObserve dismiss the loading dialog after addReport.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityReportPublishBinding
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.view.UploadResult
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.getReportMap
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import kotlin.jvm.JvmField

/**
 * @Description: 举报
 */
@Route(path = "/common/publishReport")
class PublishReportActivity : BasePublishActivity<ActivityReportPublishBinding>(){

    /**
     * Filled from the "title" extra, shown as the reason text and sent as the report title.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""
    /**
     * targetId and targetType stay empty strings when their extras are absent, and pass unchanged
     * into getReportMap.
     */
    @JvmField
    @Autowired(name = "reportTargetId")
    var targetId: String = ""
    @JvmField
    @Autowired(name = "reportTargetType")
    var targetType: String = ""

    companion object {
        /**
         * Passed to setView as the image limit for the picker list.
         */
        private const val MAX_IMAGE_COUNT = 9
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.run {
            publishReportReason.text = title
            publishReportNum.text = "最多9张"
            setView(publishReportEdit, publishReportRv, MAX_IMAGE_COUNT)
            initRecyclerView()

            publishReportCommit.invoke {
                // An empty description stops submission before any dialog, compression or upload
                // starts.
                if (publishReportEdit.obtainText().isEmpty()) {
                    toast("需要填写举报描述")
                    return@invoke
                }
                // A non-empty adapterImg.data selects the compress-then-upload path.
                if (adapterImg.data.isNotEmpty()) {
                    LubanUtil.compressImagesWH(this@PublishReportActivity, adapterImg.data, {
                        showLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                    }, {
                        uploadImages(it)
                    })
                } else {
                    // Shown here directly because this path has no compression callbacks; an
                    // observer in startObserve closes it.
                    showLoadingDialog()
                    // image list is left at its default when there are no pictures
                    mViewModel.addReport(getReportMap(targetId, title, publishReportEdit.obtainText(), reportTargetType = targetType))
                }
            }
        }
    }

    override fun startObserve() {
        // Both observers dismiss the loading dialog, so each path that reaches addReport relies on
        // them to close it.
        mViewModel.done.observe(this, {
            dismissLoadingDialog()
            toast("举报成功")
            finish()
        })
        mViewModel.generalError.observe(this, {
            dismissLoadingDialog()
            toast(it)
        })
    }

    private fun uploadImages(compressList: List<ImageEntity>) {
        // Only completeBlock reacts to the upload result, because startBlock and progressBlock are empty.
        val uploadImgAsyncTask = UploadImgAsyncTask(this, PicOssTypeOp.REPORT_PIC, startBlock = {

        }, progressBlock = {

        }, completeBlock = { result: UploadResult ->
            if (result.isSuc) {
                // With no URLs the dialog is dismissed and no report is sent.
                if (result.paths.isEmpty()) {
                    dismissLoadingDialog()
                    toast("图片上传失败")
                } else {
                    // The uploaded URLs are joined with commas, e.g. ["a","b"] becomes "a,b", and
                    // sent as the image argument.
                    mViewModel.addReport(getReportMap(targetId, title, binding.publishReportEdit.obtainText(), result.paths.joinToString(","), targetType))
                }
            } else {
                // A failed upload sends no report. UploadImgAsyncTask has already shown the
                // failure toast.
                dismissLoadingDialog()
            }
        })
        // The compressed list is spread as varargs into execute.
        uploadImgAsyncTask.execute(*compressList.toTypedArray())
    }

    override fun onBackPressed() {
        // Either unsaved text or any picked image shows the quit dialog instead of leaving.
        if (binding.publishReportEdit.obtainText().isNotEmpty() || adapterImg.data.isNotEmpty()) {
            showQuitDialog()
        } else {
            // The keyboard is hidden only on the direct-exit path.
            KeyboardHelper.hideKeyboard(binding.publishReportEdit)
            super.onBackPressed()
        }
    }
}
