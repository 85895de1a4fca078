package com.zalreren.pethelper.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore

import com.bumptech.glide.Glide
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.util.ext.toast

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 图片类型判断与保存到相册。
 */
object ImageUtil {

    /**
     * The image type from the file's first bytes: "GIF", "JPG", "PNG", "BMP", "WEBP", else null.
     */
    fun getImageType(path: String): String? {
        val head = ByteArray(12)
        val read = try {
            FileInputStream(path).use { it.read(head) }
        } catch (e: Exception) {
            return null
        }
        if (read < 4) return null
        return when {
            head[0] == 'G'.code.toByte() && head[1] == 'I'.code.toByte() && head[2] == 'F'.code.toByte() -> "GIF"
            head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() -> "JPG"
            head[0] == 0x89.toByte() && head[1] == 'P'.code.toByte() && head[2] == 'N'.code.toByte() -> "PNG"
            head[0] == 'B'.code.toByte() && head[1] == 'M'.code.toByte() -> "BMP"
            read >= 12 && String(head, 0, 4) == "RIFF" && String(head, 8, 4) == "WEBP" -> "WEBP"
            else -> null
        }
    }

    /**
     * Writes [bitmap] as a JPEG: to the file itself when [fileName] is a path (the splash ad the
     * main screen keeps in the cache folder), else into the system album; true when written.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String): Boolean {
        if (fileName.startsWith("/")) {
            return FileOutputStream(fileName).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        val resolver = PetApplication.mContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    }

    fun saveBitmapImage(context: Context, bitmap: Bitmap) {
        toast(if (saveBitmap(bitmap, "pet_${System.currentTimeMillis()}.jpg")) "保存成功" else "保存失败")
    }

    /**
     * Saves the already downloaded [file] of [imageUrl] into the album.
     */
    fun saveImageFile(activity: Activity, imageUrl: String, file: File, isFromSystem: Boolean) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap == null) {
            toast("保存失败")
        } else {
            saveBitmapImage(activity, bitmap)
        }
    }

    /**
     * Downloads [imageUrl] with Glide off the main thread, then saves it into the album.
     */
    fun saveImgToAlbum(activity: Activity, imageUrl: String, isFromSystem: Boolean) {
        Thread {
            val file = try {
                Glide.with(activity).downloadOnly().load(imageUrl).submit().get()
            } catch (e: Exception) {
                null
            }
            activity.runOnUiThread {
                if (file == null) toast("保存失败") else saveImageFile(activity, imageUrl, file, isFromSystem)
            }
        }.start()
    }
}
