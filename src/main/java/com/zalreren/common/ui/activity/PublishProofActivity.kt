/*
 * Sends evidence for a blacklist report. The user picks who they are from the ProofTypeOp list,
 * writes a description and may attach images into adapterImg, which setView prepares. On commit a
 * description is required. Attached images are compressed by LubanUtil and uploaded by
 * UploadImgAsyncTask, and their paths are joined into one comma-separated string. addProof then
 * sends blackReportId, the chosen type id, the text and the paths. done finishes the screen and
 * generalError toasts. Pressing back with any input asks before quitting.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityPublishProofBinding
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.view.UploadResult
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.ProofTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.getProofMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast

/**
 * 黑名单举证：举证人身份（ProofTypeOp）、描述与最多 9 张图片，发往 v1/proof/add。
 */
@Route(path = "/common/publishProof")
class PublishProofActivity : BasePublishActivity<ActivityPublishProofBinding>() {

    @JvmField
    @Autowired(name = "blackReportId")
    var blackReportId: String = ""

    private val typeAdapter by lazy { CommonChooseAdapter() }
    /**
     * Index of the selected proof type, and the one addProof reads. It starts at 0, so the first
     * type is preselected.
     */
    private var typeIndex = 0

    companion object {
        private const val MAX_IMAGE_COUNT = 9
    }

    override fun initView() {
        binding.run {
            publishProofBar.title = "我要举证"
            publishProofNum.text = "最多9张"
            setView(publishProofEdit, publishProofRv, MAX_IMAGE_COUNT)
            initRecyclerView()
            // updateSelection gets the current typeIndex as the old position, so typeIndex must be
            // updated after the call, not before.
            publishProofTypeRv.linearLayoutVertical().bindAdapter(typeAdapter).addOnItemClickListener { _, _, position ->
                typeAdapter.updateSelection(typeIndex, position)
                typeIndex = position
            }
            typeAdapter.setList(ProofTypeOp.values().map { CommonChooseEntity(it.proofTypeId, it.proofTypeName) })
            // Marks the default only after setList has filled the data. This needs ProofTypeOp to
            // have at least one value, or data[0] throws.
            typeAdapter.data[typeIndex].isSelected = true

            publishProofCommit.invoke {
                if (publishProofEdit.obtainText().isEmpty()) {
                    toast("需要填写举证描述")
                    return@invoke
                }
                if (adapterImg.data.isNotEmpty()) {
                    // The first lambda shows the loader when compression starts, the second
                    // dismisses it, and the third hands the compressed list to uploadImages.
                    LubanUtil.compressImagesWH(this@PublishProofActivity, adapterImg.data, {
                        showLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                    }, {
                        uploadImages(it)
                    })
                } else {
                    // With no images, addProof runs at once and sends an empty images string.
                    showLoadingDialog()
                    addProof()
                }
            }
        }
    }

    /**
     * The default empty string is what the no-image path sends as images.
     */
    private fun addProof(images: String = "") {
        mViewModel.addProof(
            getProofMap(blackReportId, typeAdapter.data[typeIndex].chooseId, binding.publishProofEdit.obtainText(), images)
        )
    }

    /**
     * All compressed files go to one task. On success their paths are joined in the order of
     * result.paths, so a.jpg and b.jpg become "a.jpg,b.jpg". On failure only the loader is
     * dismissed and the input stays, so the user can commit again.
     */
    private fun uploadImages(compressList: List<ImageEntity>) {
        UploadImgAsyncTask(this, PicOssTypeOp.PROOF_PIC, startBlock = {}, progressBlock = {}, completeBlock = { result: UploadResult ->
            if (result.isSuc) {
                addProof(result.paths.joinToString(","))
            } else {
                dismissLoadingDialog()
            }
        }).execute(*compressList.toTypedArray())
    }

    override fun startObserve() {
        mViewModel.done.observe(this) {
            dismissLoadingDialog()
            toast("举证成功")
            finish()
        }
        mViewModel.generalError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun onBackPressed() {
        // Any text or any image counts as unsaved input and opens showQuitDialog. Otherwise the
        // keyboard is hidden before the screen closes.
        if (binding.publishProofEdit.obtainText().isNotEmpty() || adapterImg.data.isNotEmpty()) {
            showQuitDialog()
        } else {
            KeyboardHelper.hideKeyboard(binding.publishProofEdit)
            super.onBackPressed()
        }
    }
}
