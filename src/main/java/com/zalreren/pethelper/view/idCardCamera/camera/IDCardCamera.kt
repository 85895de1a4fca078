package com.zalreren.pethelper.view.idCardCamera.camera

import android.app.Activity
import android.content.Intent

/**
 * 身份证拍照：openCamera 打开拍照页，结果以 RESULT_CODE 返回，图片路径用 getImagePath 取。
 */
object IDCardCamera {

    /** 拍照完成的结果码 */
    const val RESULT_CODE = 0x11

    internal const val IMAGE_PATH = "image_path"

    /** [type] comes back as the request code: 1 front side, 2 back side. */
    fun openCamera(activity: Activity, type: Int) {
        activity.startActivityForResult(Intent(activity, IDCardCameraActivity::class.java), type)
    }

    fun getImagePath(data: Intent?): String = data?.getStringExtra(IMAGE_PATH) ?: ""
}
