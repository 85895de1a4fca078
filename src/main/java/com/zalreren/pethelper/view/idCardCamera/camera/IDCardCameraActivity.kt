/*
 * A screen with no layout of its own that hands capture to the system camera app and returns the
 * photo's path. onCreate creates a file in the cache directory, shares it through a FileProvider
 * URI as the camera's output and starts the camera. onActivityResult checks that the file exists,
 * sets IDCardCamera.RESULT_CODE with the path and finishes. The path is kept in saved state so it
 * survives recreation.
 */
package com.zalreren.pethelper.view.idCardCamera.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File

/**
 * 拍照页：交给系统相机拍一张照片存到缓存目录，成功后以 IDCardCamera.RESULT_CODE 返回路径。
 */
class IDCardCameraActivity : Activity() {

    private lateinit var imageFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the camera was already started, so only the file is restored and the
        // result still arrives in onActivityResult.
        val savedPath = savedInstanceState?.getString(KEY_IMAGE_PATH)
        if (savedPath != null) {
            imageFile = File(savedPath)
            return
        }
        // A timestamp name gives each capture a new file.
        imageFile = File(cacheDir, "idcard_${System.currentTimeMillis()}.jpg")
        // getUriForFile throws if no provider with this authority covers the cache directory.
        val uri = FileProvider.getUriForFile(this, "$packageName.FileProvider", imageFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // With no camera app the screen finishes without a result, so the caller gets
        // RESULT_CANCELED.
        if (intent.resolveActivity(packageManager) == null) {
            finish()
            return
        }
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate after the activity is recreated.
        outState.putString(KEY_IMAGE_PATH, imageFile.absolutePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The existence check covers a camera that reports success without writing; on cancel or a
        // missing file no result is set and the caller sees RESULT_CANCELED.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && imageFile.exists()) {
            setResult(IDCardCamera.RESULT_CODE, Intent().putExtra(IDCardCamera.IMAGE_PATH, imageFile.absolutePath))
        }
        finish()
    }

    companion object {
        private const val REQUEST_CAPTURE = 1
        private const val KEY_IMAGE_PATH = "image_path"
    }
}
