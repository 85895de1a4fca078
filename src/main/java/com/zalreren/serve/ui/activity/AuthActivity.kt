/*
 * Collects a real name, an ID card number and front and back ID photos, and submits them through
 * AuthViewModel. Values arrive as ARouter extras and are shown in initData, where authStatus
 * decides whether the inputs are editable, whether the submit button and tip show, and whether
 * tapping a photo previews it or offers camera or gallery. Photo sources end up in frontPic and
 * backPic, set from the extras, the picker callback or onActivityResult. On submit, local files
 * are uploaded first and all URLs are joined into one comma string for auth. authSuccess and
 * authError from the ViewModel then drive onSubmitResult or onSubmitError.
 */
package com.zalreren.serve.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.RegUtil
import com.zalreren.pethelper.util.getAuthMap
import com.zalreren.pethelper.util.ext.adoptOperate
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.idCardCamera.camera.IDCardCamera
import com.zalreren.pethelper.view.popWindow.AuthDialog
import com.zalreren.serve.databinding.ActivityAuthBinding
import com.zalreren.serve.vm.AuthViewModel

/**
 * 实名认证界面
 *  视图会调用 ARouter 形式开启
 */
@Route(path = "/serve/auth")
class AuthActivity: BaseActivity<ActivityAuthBinding,AuthViewModel>() {

    /**
     * When false, a successful submit routes on by serveType, sets RESULT_OK and finishes; when
     * true, onSubmitResult only dismisses the loading dialog. Defaults to true if the extra is
     * absent.
     */
    @Autowired(name = "authenticationFrom")
    @JvmField
    var fromAuthentication = true

    //从哪里点进来的
    @Autowired(name = "authenticationServeType")
    @JvmField
    var serveType = ""

    //实名认证id
    @Autowired(name = "authenticationId")
    @JvmField
    var authId = ""

    //实名认证状态
    @Autowired(name = "authenticationStatus")
    @JvmField
    var authStatus = ""

    //实名认证失败提示
    @Autowired(name = "authenticationFailTip")
    @JvmField
    var failTip = ""

    //身份证照片  http url
    @Autowired(name = "authenticationPic")
    @JvmField
    var authPics = ""

    //身份证姓名
    @Autowired(name = "authenticationName")
    @JvmField
    var authName = ""

    //身份证卡号
    @Autowired(name = "authenticationCardID")
    @JvmField
    var authCardId = ""


    /**
     * Each holds either an http URL or a local file path. Empty means no photo yet, and submit
     * refuses while either is empty.
     */
    private var frontPic: String = ""
    private var backPic: String = ""

    // 提交
    private fun submit() {
        // Each check toasts and returns early, so nothing is uploaded or sent until the name, the
        // ID number and both photos pass.
        binding.nameEdit.obtainText().also {
            if (it.isBlank()) {
                toast("请填写真实姓名")
                return
            }
        }
        binding.idCardEdit.obtainText().also {
            if (it.isBlank()) {
                toast("请填写身份证号")
                return
            }
            if(!RegUtil.isIDCard(binding.idCardEdit.obtainText())) {
                toast("请填写正确的身份证号")
                return
            }
        }
        if (frontPic.isEmpty() || backPic.isEmpty()) {
            toast("请上传身份证照片")
            return
        }
        val hasCompress = ArrayList<ImageEntity>()
        val httpList = ArrayList<String>()
        //区分本地图片和网络图片
        if (!frontPic.startsWith("http") && !frontPic.startsWith("https")) {
            // 本地图片需要处理压缩
            hasCompress.add(ImageEntity(frontPic))
        } else
            httpList.add(frontPic)
        if (!backPic.startsWith("http") && !backPic.startsWith("https")) {
            // 本地图片需要处理压缩
            hasCompress.add(ImageEntity(backPic))
        } else
            httpList.add(backPic)
        // This happens when both photos are still the URLs from authPics, as in an unchanged
        // resubmit. They are sent straight away in the order front, back.
        if(hasCompress.isEmpty()){
            //已经是url
            showLoadingDialog()
            mViewModel.auth(
                getAuthMap(
                    authId,
                    binding.nameEdit.obtainText(),
                    binding.idCardEdit.obtainText(),
                    httpList.joinToString(",")
                )
            )
        }else{
            // 需要上传oss
            uploadImages(hasCompress,httpList)
        }
    }


    /**
     * isA picks the slot: true fills idImageA and frontPic, false fills idImageB and backPic. The
     * picker's first two callbacks show and hide the loading dialog. The last receives the chosen
     * file path, which is decoded for display and kept for submit.
     */
    private fun openImagePicker(isA:Boolean){
        ImagePickerUtil.openAuthPicker(
            this,
            {showLoadingDialog()},
            { dismissLoadingDialog()},
            {
                dismissLoadingDialog()
                if(isA){
                    binding.idImageA.setImageBitmap(BitmapFactory.decodeFile(it))
                    frontPic=it
                }
                else{
                    binding.idImageB.setImageBitmap(BitmapFactory.decodeFile(it))
                    backPic=it
                }
            }
        )
    }

    // 请求相机权限
    @SuppressLint("CheckResult")
    private fun requestCameraPermission(isA:Boolean){
        // On grant, the camera opens with request code 1 for the front or 2 for the back.
        // onActivityResult routes the photo by those same codes. The other two callbacks either
        // toast or offer a dialog whose positive button opens the permission settings page.
        PermissionUtil.requestPermissions(
            this,
            listOf(Manifest.permission.CAMERA),
            {IDCardCamera.openCamera(this,if(isA)1 else 2)},
            {toast("请先允许相机权限")},
            {
                DialogUtil.showMessageDialog(this, "请先允许相机权限",
                    posBlock = {
                        XXPermissions.startPermissionActivity(this, it)
                    })
            }
        )
    }

    /**
     * The success value itself is never read; any emission closes the loading dialog. An empty or
     * unmatched serveType skips the navigation but still toasts, sets RESULT_OK and finishes.
     */
    private fun onSubmitResult(success:Boolean?) {
        dismissLoadingDialog()
        if(!fromAuthentication){
            if (serveType.isNotEmpty()) {
                val type = ServeOp.typeOf(serveType)
                when(type){
                    ServeOp.FOSTER->{
                        ARouter.getInstance()
                            .build("/serve/fosterSettleFirst")
                            .withBoolean("settleIsEdit",false)
                            .withBoolean("settleHideReason",false)
                            .navigation()
                    }
                    ServeOp.ADOPT->{
                        // Only the adopt route is wrapped in adoptOperate, so that screen opens
                        // only if that block runs the lambda.
                        adoptOperate {
                            ARouter.getInstance()
                                .build("/serve/adoptSettleFirst")
                                .withBoolean("settleIsEdit",false)
                                .withBoolean("settleHideReason",false)
                                .navigation()
                        }
                    }
                    ServeOp.PAIR->{
                        ARouter.getInstance()
                            .build("/serve/pairSettleFirst")
                            .withBoolean("settleIsEdit",false)
                            .withBoolean("settleHideReason",false)
                            .navigation()
                    }
                    else->{}
                }
            }
            toast("提交成功,等待审核")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The ViewModel's message is shown as is, and the screen stays open so the user can retry.
     */
    private fun onSubmitError(msg:String){
        dismissLoadingDialog()
        toast(msg)
    }

    // 通过压缩 上传图片
    private fun uploadImages(compressList:List<ImageEntity>,httpList:ArrayList<String>){
        // The uploaded URLs are placed so the front photo stays first, and everything is joined
        // with commas.
        val task = UploadImgAsyncTask(
            this, PicOssTypeOp.IDENTITY_PIC, 2,
            { showLoadingDialog() },
            {},
            { result ->
                if(result.isSuc){
                    // Worked example: front local, back URL B. httpList starts as [B], the upload
                    // returns [F], and insertion at 0 gives [F, B]. With the front already a URL
                    // F, httpList is [F] and the uploaded back is appended. When both are local,
                    // order relies on the task returning paths in input order.
                    val resultList = result.paths
                    if(resultList.isEmpty())
                        dismissLoadingDialog()
                    if (frontPic.startsWith("http"))
                        httpList.addAll(resultList)
                    else
                        httpList.addAll(0, resultList)
                    mViewModel.auth(
                        getAuthMap(
                            authId,
                            binding.nameEdit.obtainText(),
                            binding.idCardEdit.obtainText(),
                            httpList.joinToString(",")

                        )
                    )
                }else
                    dismissLoadingDialog()
            }
        )
        // compressList is passed as varargs in front-then-back order, matching how submit filled
        // it.
        task.execute(*compressList.toTypedArray())
    }

    override fun initView() {
    }

    override fun initData() {
        binding.run {
            // Selection is moved to the end of the name, so typing continues after the prefilled
            // text.
            nameEdit.setText(this@AuthActivity.authName)
            nameEdit.setSelection(this@AuthActivity.authName.length)
            idCardEdit.setText(authCardId)
            tipLabel.text = failTip
            // Only exactly two parts are used. An empty authPics splits into one empty string, so
            // frontPic and backPic stay empty and the image views keep their defaults.
            val pics = authPics.split(",")
            if(pics.size==2){
                frontPic = pics[0]
                backPic = pics[1]
                pics[0].let { ImageLoader.load(this@AuthActivity,it,idImageA) }
                pics[1].let { ImageLoader.load(this@AuthActivity,it,idImageB) }
            }
            // "0" locks both inputs and hides submit and tip; photo taps then only preview. "1"
            // unlocks the inputs and shows the tip with failTip. "2" locks the inputs but keeps
            // submit visible. Any other value unlocks the inputs with the tip hidden.
            when(authStatus){
                "0"->{
                    nameEdit.isEnabled = false
                    idCardEdit.isEnabled = false
                    titleBar.rightView.gone()
                    tipRoot.gone()
                }
                "1"->{
                    nameEdit.isEnabled = true
                    idCardEdit.isEnabled = true
                    titleBar.rightView.visible()
                    tipRoot.visible()
                }
                "2"->{
                    nameEdit.isEnabled = false
                    idCardEdit.isEnabled = false
                    titleBar.rightView.visible()
                    tipRoot.gone()
                }
                else ->{
                    nameEdit.isEnabled = true
                    idCardEdit.isEnabled = true
                    titleBar.rightView.visible()
                    tipRoot.gone()
                }
            }
        }
    }

    override fun onClick() {
        binding.run {
            // The decision is made at tap time from authStatus, so the status set in initData
            // governs both slots.
            idImageA.invoke {
                if(authStatus=="0"){
                    with(PreviewUtil) { idImageA.singlePreview(frontPic.decodeImgUrl()) }
                }else{
                    // Camera and upload both pass true, so whichever source is used fills the
                    // front slot.
                    AuthDialog.newInstance()
                        .setCameraBlock {   //相机
                            requestCameraPermission(true)
                        }
                        .setUploadBlock {   //上传
                            openImagePicker(true)
                        }
                        .show(
                            supportFragmentManager,
                            AuthDialog.AuthDialogTAG
                        )
                }
            }
            idImageB.invoke {
                if(authStatus=="0"){
                    //预览图片
                    with(PreviewUtil) { idImageB.singlePreview(backPic.decodeImgUrl()) }
                }else{
                    // Same dialog as the front, but both choices pass false so the result lands in
                    // backPic and idImageB.
                    AuthDialog.newInstance()
                        .setCameraBlock {   //相机
                            requestCameraPermission(false)
                        }
                        .setUploadBlock {   //上传
                            openImagePicker(false)
                        }
                        .show(
                            supportFragmentManager,
                            AuthDialog.AuthDialogTAG
                        )
                }
            }
            titleBar.rightView.invoke {
                //提交身份信息
                submit()
            }

        }
    }


    /**
     * Both observers are tied to this activity's lifecycle. Every auth call, from submit or after
     * an upload, ends in one of these two handlers.
     */
    override fun startObserve() {
        mViewModel.run {
            authSuccess.observe(this@AuthActivity){
                onSubmitResult(it)
            }
            authError.observe(this@AuthActivity){
                onSubmitError(it)
            }
        }
    }

    override fun providerVMClass() = AuthViewModel::class.java

    override fun onBackPressed() {
        // The keyboard is hidden from the name field before the activity closes.
        KeyboardHelper.hideKeyboard(binding.nameEdit)
        super.onBackPressed()
    }

    // 接收拍摄回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying IDCardCamera.RESULT_CODE are handled, and an empty path is
        // ignored. Request codes 1 and 2 match those passed to openCamera in
        // requestCameraPermission; other codes are dropped.
        if(resultCode==IDCardCamera.RESULT_CODE){
            val resultPic = IDCardCamera.getImagePath(data)
            if(resultPic.isNotEmpty()){
                when(requestCode){
                    1->{
                        binding.idImageA.setImageBitmap(BitmapFactory.decodeFile(resultPic))
                        frontPic=resultPic
                    }
                    2->{
                        binding.idImageB.setImageBitmap(BitmapFactory.decodeFile(resultPic))
                        backPic=resultPic
                    }
                }
            }
        }
    }

}
