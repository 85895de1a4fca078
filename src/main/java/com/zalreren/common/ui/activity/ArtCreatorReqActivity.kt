/*
 * Lets a user apply for creator status with a written reason and a grid of up to maxImageCount
 * images, or, once approved, opens article publishing instead. initData asks the view model for
 * the creator status, and its observer stores the outcome in status and relabels the submit
 * button. Submitting compresses the images, uploads them, joins the returned paths into imageUrls,
 * and only then sends the request through addCert. Without images it sends at once. The result and
 * error observers close the loading dialog opened along that chain, and a successful result
 * finishes the screen.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityArtCreatorReqBinding
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.vm.PublishViewModel
import com.zalreren.common.vm.checkArtCreator
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.getCertMap
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.OperatePicDialog

import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.vansz.glideimageloader.GlideImageLoader

import kotlinx.android.synthetic.main.activity_art_creator_req.*

import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.pethelper.util.ext.isNoNetwork

/**
 * ARouter resolves this path to the activity, so the path string must stay in step with the
 * callers that navigate here.
 */
@Route(path = "/common/artCreatorRequest")
class ArtCreatorReqActivity : BaseActivity<ActivityArtCreatorReqBinding, PublishViewModel>() {

    /**
     * Created lazily on first use and reused for every full-screen preview opened from the grid.
     */
    private val imagePicker by lazy { Transferee.getDefault(this@ArtCreatorReqActivity) }
    /**
     * Caps both the adapter and each picker call, which is asked only for the remaining free
     * slots.
     */
    private var maxImageCount = 9
    private val imageAdapter by lazy { PublishImageAdapter().setMaxImgCount(maxImageCount) }
    /**
     * Holds the comma-joined uploaded paths that submitRequest sends, so it must be set before
     * that call in every submit branch.
     */
    private var imageUrls = ""
    /**
     * Starts at -1, and the status observer sets it to 2 or -1. The value 2 turns the submit
     * button into a shortcut to article publishing.
     */
    private var status = -1

    /**
     * These three stateless singletons fill callback parameters where this screen has nothing to
     * do.
     */
    private object NoOpProgressAction : (Double) -> Unit {
        override fun invoke(progress: Double) {}
    }

    private object NoOpCompleteAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpCancelAction : () -> Unit {
        override fun invoke() {}
    }

    override fun initData() {
        mViewModel.checkArtCreator()
    }

    private fun initImageList() {
        // The list is laid out as a three-column grid, and its nested scrolling is switched off.
        creatorImgRv.gridLayoutManager(3, false).isNestedScrollingEnabled = false
        creatorImgRv.adapter = imageAdapter
        // One preview config is built here and reused. Its source list and start index are
        // refreshed on every tap, so the viewer always shows the current images.
        val config = TransferConfig
                .build()
                .setProgressIndicator(ProgressPieIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .setJustLoadHitPage(true)
                .bindRecyclerView(creatorImgRv, R.id.itemPublishDynamicImg)
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                // With 4 images already chosen and a cap of 9, the picker is asked for at most 5
                // more.
                pickImages(maxImageCount - imageAdapter.data.size)
            } else if (imageAdapter.data.isNotEmpty()) {
                // Image paths are decoded before they go to the viewer, and the tapped position is
                // used as the index of the image shown first.
                config.setSourceUrlList(imageAdapter.data.map { it.imagePath.decodeImgUrl() })
                config.setNowThumbnailIndex(position)
                imagePicker
                        .apply(config)
                        .show()
            }
        }
        imageAdapter.setOnItemLongClickListener { _, _, position ->
            if (imageAdapter.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                // A long press on an image, never on the add tile, opens a dialog whose edit and
                // delete actions both act on that adapter position.
                val operatePop = OperatePicDialog.newInstance().setEditBlock {
                    // edit
                    val path = imageAdapter.data[position].imagePath
                    editImage(path, position)
                }.setDelBlock {
                    // remove
                    if (position != -1) {
                        // When only one image is left, the adapter is handed a new, emptied copy
                        // of its list through setList rather than removeAt.
                        if(imageAdapter.data.size == 1){
                            imageAdapter.data.toMutableList().apply {
                                removeAt(position)
                            }.let {
                                imageAdapter.setList(it)
                            }
                        }else{
                            imageAdapter.removeAt(position)
                        }
                    }
                }
                operatePop.show(supportFragmentManager, OperatePicDialog.OperatePicDialogTAG)
            }
            // Returning false tells the adapter that the long click was not consumed.
            false
        }
    }

    /**
     * Codes 0 and 1 lock the button or show a rejection reason. Code 2 shows the publish label,
     * and any other code shows the first-time apply label.
     */
    private fun updateSubmitButton(status: Int,reason: String) {
        when (status) {
            0 -> {
                creatorEnter.isSelected = false
                creatorEnter.isEnabled = false
                creatorEnter.text = "审核中"
            }
            1 -> {
                creatorEnter.isSelected = true
                creatorEnter.isEnabled = true
                creatorEnter.text = "再次申请"
                creatorTips.visible()
                creatorTips.text = reason
            }
            2 -> {
                creatorEnter.isSelected = true
                creatorEnter.isEnabled = true
                creatorEnter.text = "发布文章"
            }
            else -> {
                creatorEnter.isSelected = true
                creatorEnter.isEnabled = true
                creatorEnter.text = "立即申请"
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        initLoadSir(artCreatorAddRoot)
        initImageList()
        // The throttled click stream drives the whole submit flow. Its subscription result is
        // discarded, which is why CheckResult lint is suppressed above.
        creatorEnter.clicksThrottleFirst().subscribe {
            if(status != 2){
                if (creatorEdit.obtainText().isEmpty()) {
                    // The reason is checked before any compression or upload starts.
                    submitRequest()
                } else if (imageAdapter.data.isNotEmpty()) {
                    // The loading dialog appears when compression starts and stays up through the
                    // upload, until submitRequest's observers or a failure branch dismiss it.
                    LubanUtil.compressImagesWH(
                                    this@ArtCreatorReqActivity,
                                    imageAdapter.data,
                                    startBlock = { showLoadingDialog() },
                                    errorBlock = { dismissLoadingDialog() },
                                    successBlock = {
                                        uploadImages(it)
                                    })
                }else{
                    // With no images the request goes straight out, with imageUrls cleared.
                    imageUrls = ""
                    submitRequest()
                }
            }else{
                // An approved creator is sent to the article editor in create mode rather than
                // submitting another request.
                ARouter.getInstance()
                        .build("/publish/article")
                        .withBoolean("articleIsEdit", false)
                        .navigation()
            }
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // The article check answers 1 for an approved creator (status 2 here), else 0.
            artCreatorStatus.observe(this@ArtCreatorReqActivity, Observer {
                // Any value other than 1 resets status to -1, so the apply flow is offered again.
                status = if (it == 1) 2 else -1
                updateSubmitButton(status, "")
                showApiSuccess()
            })
            // A failed status check leaves the loading layout on either the no-network or the
            // generic error state.
            artCreatorError.observe(this@ArtCreatorReqActivity, Observer {
                if(isNoNetwork(it)){
                    showNoNetwork()
                }else{
                    showApiError()
                }
            })
            // A successful request closes the dialog, finishes the activity and confirms with a
            // toast.
            creatorResult.observe(this@ArtCreatorReqActivity, Observer {
                dismissLoadingDialog()
                finish()
                toast("申请成功")
            })
            // On failure the screen stays open and shows the error text, so the user can retry.
            addCertError.observe(this@ArtCreatorReqActivity, Observer {
                dismissLoadingDialog()
                toast(it)
            })
        }
    }

    /**
     * The edited result overwrites the path and size in place at the same position, then the whole
     * grid is redrawn.
     */
    private fun editImage(path: String, position: Int) {
        ImagePickerUtil.editImage(this@ArtCreatorReqActivity, path) {
            imageAdapter.data[position].imagePath = it.imagePath
            imageAdapter.data[position].imageWidth = it.imageWidth
            imageAdapter.data[position].imageHeight = it.imageHeight
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Picked images are appended after the existing ones in a fresh list, keeping their order.
     */
    private fun pickImages(maxPicCount: Int) {
        ImagePickerUtil.openImagePicker(this@ArtCreatorReqActivity, maxPicCount) {
            imageAdapter
                    .data
                    .toMutableList()
                    .apply {
                        addAll(it)
                    }
                    .let {
                        imageAdapter.setList(it)
                    }
        }
    }

    /**
     * The reason is checked again here, because this method is also reached after uploads finish.
     */
    private fun submitRequest() {
        if (creatorEdit.obtainText().isEmpty()) {
            toast("请填写申请理由")
            return
        }
        // The dialog opens here for the no-image path. On the upload path it is already showing.
        showLoadingDialog()
        mViewModel.addCert(getCertMap(
                imageUrls,
                creatorEdit.obtainText()
        ))
    }

    override fun onBackPressed() {
        // Unsaved input, meaning any reason text or any image, requires confirmation before
        // leaving.
        if (creatorEdit.obtainText().isNotEmpty() || imageAdapter.data.isNotEmpty()) {
            confirmExit()
        } else {
            KeyboardHelper.hideKeyboard(artCreatorAddRoot)
            super.onBackPressed()
        }
    }

    private fun confirmExit() {
        // Confirming finishes the activity, and cancelling only closes the dialog.
        DialogUtil.showMessageDialog(this, "是否退出?",
                owner = this,
                posBlock = {
                    finish()
                },
                negBlock = NoOpCancelAction)
    }

    /**
     * Progress is ignored. Only the completion callback matters, and it either submits or closes
     * the dialog.
     */
    private fun uploadImages(compressFileList: List<ImageEntity>) {
        UploadImgAsyncTask(
                this,
                PicOssTypeOp.CREATOR_PIC,
                startBlock = NoOpCompleteAction,
                progressBlock = NoOpProgressAction,
                completeBlock = { res ->
                    if (res.isSuc) {
                        // An upload that reports success but returns no paths stops here without
                        // sending a request.
                        if (res.paths.isEmpty()) {
                            dismissLoadingDialog()
                            return@UploadImgAsyncTask
                        }
                        // Paths are sent comma-separated. For example, a and b become "a,b".
                        imageUrls =
                                res.paths.joinToString(",")
                        submitRequest()
                    } else {
                        dismissLoadingDialog()
                    }
                }).execute(*compressFileList.toTypedArray())
    }

    /**
     * Names PublishViewModel as the view model class this activity works with through mViewModel.
     */
    override fun providerVMClass(): Class<PublishViewModel> {
        return PublishViewModel::class.java
    }

}
