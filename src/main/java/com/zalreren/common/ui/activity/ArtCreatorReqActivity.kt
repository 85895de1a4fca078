package com.zalreren.common.ui.activity

import android.annotation.SuppressLint

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.isNoNetwork
import com.zalreren.pethelper.app.toast
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.getArtCreatorMap
import com.zalreren.pethelper.util.gridLayoutManager
import com.zalreren.pethelper.util.obtainText
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.popWindow.OperatePicDialog

import f.v.a.c.c.a
import f.v.a.c.d.b
import f.v.a.d.g_2
import f.v.a.d.j_2

import kotlinx.android.synthetic.main.activity_art_creator_req.*

import media.oss.upload.OssUploadTask
import media.oss.upload.picker.ImageSelectUtil
import com.zalreren.pethelper.util.ext.isNoNetwork

@Route(path = "/common/artCreatorRequest")
class ArtCreatorReqActivity : BaseActivity<CommonViewModel>() {

    private val imagePicker by lazy { j_2.j(this@ArtCreatorReqActivity) }
    private var maxImageCount = 9
    private val imageAdapter by lazy { PublishImageAdapter().setMaxCount(maxImageCount) }
    private var imageUrls = ""
    /**
     * -1 means no status has been received yet. Any value other than 0, 1 or 2 is shown as a fresh
     * application.
     */
    private var status = -1

    /**
     * Shared do-nothing callbacks for the upload task and the exit dialog, where no progress,
     * completion or cancel handling is wanted.
     */
    private object NoOpProgressAction : (Double) -> Unit {
        override fun invoke(p1: Double) {}
    }

    private object NoOpCompleteAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpCancelAction : () -> Unit {
        override fun invoke() {}
    }

    override fun getLayoutResId(): Int = R.layout.activity_art_creator_req

    override fun initData() {
        mViewModel.requestArtCreatorStatus()
    }

    private fun initImageList() {
        creatorImgRv.gridLayoutManager(3, false).nestedScrollingEnabled = false
        creatorImgRv.adapter = imageAdapter
        val config = g_2
                .a()
                .B(b())
                .u(a())
                .t(f.m0.a.b.h(this))
                .m(true)
                .f(creatorImgRv, R.id.itemPublishDynamicImg)
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.getItemViewType(position) == 1) {
                // View type 1 is the add slot, so the picker is offered only the free places: with
                // the cap of 9 and 4 images already listed, up to 5 can be chosen.
                pickImages(maxImageCount - imageAdapter.data.size)
            } else if (imageAdapter.data.isNotEmpty()) {
                // The preview gets every listed image and opens at the tapped position.
                config.f0(imageAdapter.data.map { it.imagePath.decodeImgUrl() })
                config.Z(position)
                imagePicker
                        .c(config)
                        .m()
            }
        }
        imageAdapter.setOnItemLongClickListener { _, _, position ->
            if (imageAdapter.getItemViewType(position) != 1) {
                val operatePop = OperatePicDialog(onEdit = {
                    // edit
                    val path = imageAdapter.data[position].imagePath
                    editImage(path, position)
                }) {
                    // remove
                    if (position != -1) {
                        // With a single image, a rebuilt list is handed to setNewData instead of
                        // calling remove(position), so the adapter rebinds from an empty list.
                        if(imageAdapter.data.size == 1){
                            imageAdapter.data.toMutableList().apply {
                                removeAt(position)
                            }.let {
                                imageAdapter.setNewData(it)
                            }
                        }else{
                            imageAdapter.remove(position)
                        }
                    }
                }
                operatePop.show(supportFragmentManager, OperatePicDialog.operatePicDialogTAG)
            }
            false
        }
    }

    /**
     * 0 disables the button while the application is pending. 1 shows the returned reason and
     * allows a new application. 2 switches the button to publishing an article.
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
        creatorEnter.clicksThrottleFirst().subscribe {
            // Only status 2 opens the article editor. Every other value submits an application,
            // including the initial -1 if the status request has not answered yet.
            if(status != 2){
                if (imageAdapter.data.isNotEmpty()) {
                    // Images are compressed first, and the upload runs only after compression
                    // succeeds. The request is submitted only after the upload, so the stored URLs
                    // are in place when the map is built.
                    LubanUtil.compressImagesWH(
                                    this@ArtCreatorReqActivity,
                                    imageAdapter.data,
                                    onStart = { showLoadingDialog() },
                                    onEnd = { dismissLoadingDialog() },
                                    onSuccess = {
                                        uploadImages(it)
                                    })
                }else{
                    // With no images the request goes straight out, and imageUrls keeps whatever
                    // value it already holds.
                    submitRequest()
                }
            }else{
                ARouter.getInstance()
                        .build("/publish/article")
                        .withBoolean("articleIsEdit", false)
                        .navigation()
            }
        }
    }

    override fun startObserve() {
        mViewModel.run {
            artCreatorStatusSuccess().observe(this@ArtCreatorReqActivity, Observer {
                status = it.status
                updateSubmitButton(it.status,it.reason)
                // The page leaves its load state only after the button reflects the received
                // status. A failed request shows either the no-network or the error view.
                showApiSuccess()
            })
            artCreatorStatusError().observe(this@ArtCreatorReqActivity, Observer {
                if(isNoNetwork(it)){
                    showNoNetwork()
                }else{
                    showApiError()
                }
            })
            addCreatorSuccess().observe(this@ArtCreatorReqActivity, Observer {
                dismissLoadingDialog()
                finish()
                toast("申请成功")
            })
            addCreatorError().observe(this@ArtCreatorReqActivity, Observer {
                dismissLoadingDialog()
                toast(it)
            })
        }
    }

    private fun editImage(path: String, position: Int) {
        ImageSelectUtil.editImage(this@ArtCreatorReqActivity, path) {
            // The edited result overwrites path and size in place at the index captured when the
            // long click happened.
            imageAdapter.data[position].imagePath = it.imagePath
            imageAdapter.data[position].imageWidth = it.imageWidth
            imageAdapter.data[position].imageHeight = it.imageHeight
            imageAdapter.notifyDataSetChanged()
        }
    }

    private fun pickImages(maxPicCount: Int) {
        ImageSelectUtil.selectImages(this@ArtCreatorReqActivity, maxPicCount) {
            imageAdapter
                    .data
                    .toMutableList()
                    .apply {
                        addAll(it)
                    }
                    .let {
                        imageAdapter.setNewData(it)
                    }
        }
    }

    private fun submitRequest() {
        // An application without a reason is rejected here, and the loading dialog is not shown.
        if (creatorEdit.obtainText().isEmpty()) {
            toast("请填写申请理由")
            return
        }
        showLoadingDialog()
        mViewModel.addArtCreator(getArtCreatorMap(
                imageUrls,
                creatorEdit.obtainText()
        ))
    }

    override fun onBackPressed() {
        // Typed text or any listed image makes back ask for confirmation instead of leaving at
        // once.
        if (creatorEdit.obtainText().isNotEmpty() || imageAdapter.data.isNotEmpty()) {
            confirmExit()
        } else {
            KeyboardHelper.hideKeyboard(artCreatorAddRoot)
            super.onBackPressed()
        }
    }

    private fun confirmExit() {
        DialogUtil.showMessageDialog(this, "是否退出?",
                owner = this,
                onConfirmClick = {
                    finish()
                },
                onCancelClick = NoOpCancelAction)
    }

    private fun uploadImages(compressFileList: List<ImageEntity>) {
        OssUploadTask(
                this,
                PicOssTypeOp.CREATOR_PIC,
                onComplete = NoOpCompleteAction,
                onProgress = NoOpProgressAction,
                onSuccess = { res ->
                    if (res.succeeded()) {
                        if (res.urls().isEmpty()) {
                            dismissLoadingDialog()
                        }
                        // The upload URLs are stored as one comma-separated string, for example
                        // two URLs give "u1,u2".
                        imageUrls =
                                res.urls().joinToString(",")
                        submitRequest()
                    } else {
                        dismissLoadingDialog()
                    }
                }).execute(*compressFileList.toTypedArray())
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

}
