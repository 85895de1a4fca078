package com.zalreren.pethelper.util

import java.io.File

/**
 * Local file checks for picked images and the cached splash ad.
 */
object FileUtil {

    fun checkFileExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /**
     * Deletes a file; a blank path or a missing file gives false.
     */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.isFile && file.delete()
    }
}
