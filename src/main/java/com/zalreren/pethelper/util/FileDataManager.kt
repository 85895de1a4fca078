/*
 * Deletes and measures the app's storage. Most clean methods pick a directory (internal or
 * external cache, files, databases, shared_prefs, or caller-given paths) and pass it to
 * deleteFolderFile, which empties it recursively and keeps the top directory. getFolderSize walks
 * a tree summing file lengths, getCacheDirSize adds the two cache trees, and getFormatSize turns a
 * byte count into a two-decimal B/KB/MB/GB/TB string. Only the log tag is shared; failures while
 * deleting or sizing are printed and swallowed, never thrown to the caller.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.orhanobut.logger.Logger
import java.io.File
import java.math.BigDecimal

/**
 * 描述　:
 * 清除APP数据，分别为：
缓存文件：
/data/data/包名/cache
/data/data/包名/files
/data/data/包名/database
sharedPreference：
/data/data/包名/shared_prefs
其他appName的路径：
/mnt/sdcard/appName
 */
object FileDataManager {

    private val TAG = FileDataManager::class.java.name


    /**
     * 清除app缓存
     *
     * @param context
     * @param filepath
     */
    fun cleanAppCacheData(context: Context, vararg filepath: String) {

        // Both caches are always cleared; each extra path is then emptied but kept as a directory.
        cleanInternalCache(context)
        cleanExternalCache(context)
        if (filepath.isNotEmpty()) {
            for (filePath in filepath) {
                cleanCustomCache(filePath)
            }
        }

    }

    /**
     * 清除 APP所有数据 内/外缓存 + files + database + SP + 指定目录
     *
     * @param context
     * @param filepath 文件路径
     */
    fun cleanAllAppData(context: Context, vararg filepath: String) {

        // Unlike cleanAppCacheData, this also empties databases, shared_prefs and files before the
        // extra paths.
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanFiles(context)

        for (filePath in filepath) {
            cleanCustomCache(filePath)
        }

    }


    //清除外部cache下的文件(/mnt/sdcard/android/data/包名/cache)

    fun cleanExternalCache(context: Context) {
        // When external storage is not mounted the external cache is skipped silently.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {

            deleteFolderFile(context.externalCacheDir, false)
        }
    }

    /**
     * 清除自定义路径下文件，保留该目录本身
     * 如：/mnt/sdcard/appName/cache、/mnt/sdcard/appName/files
     *
     * @param filePath
     */
    fun cleanCustomCache(filePath: String?) {
        deleteFolderFile(filePath, false)
    }

    /**
     * 清除缓存目录
     *
     * @param filePath       缓存目录路径，为空时不处理
     * @param deleteThisPath 是否删除该目录本身
     */
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            val file = File(filePath)

            deleteFolderFile(file, deleteThisPath)
        }
    }

    /**
     * 清除清除缓存目录
     *
     * @param file           缓存目录
     * @param deleteThisPath 是否删除该目录本身，子文件和子目录总是删除
     */
    fun deleteFolderFile(file: File?, deleteThisPath: Boolean) {
        try {

            if (file != null) {

                // Children are always deleted with deleteThisPath true, so the whole subtree is
                // removed before this directory's own check below.
                if (file.isDirectory) {// 处理目录

                    val files = file.listFiles()
                    for (childFile in files) {

                        deleteFolderFile(childFile.absolutePath, true)
                    }
                }

                if (deleteThisPath) {

                    if (!file.isDirectory) { // 如果是文件，删除

                        file.delete()
                    } else { // 目录
                        val files = file.listFiles()
                        // A directory is removed only if emptying left nothing behind; a child
                        // that failed to delete keeps every parent above it.
                        if (files.isEmpty()) { // 目录下没有文件或者目录，删除
                            file.delete()
                        }
                    }
                }
                Logger.d(TAG, "deleteFolderFile() called with: file = [$file], deleteThisPath = [$deleteThisPath]")
            }
        } catch (e: Exception) {
            // An exception ends the walk of this directory; entries already deleted stay deleted
            // and the caller gets no signal.
            e.printStackTrace()

        }

    }

    //清除/data/data/包名/shared_prefs下的SharedPreferences

    fun cleanSharedPreference(context: Context) {
        // The shared_prefs path is built from the package name under /data/data rather than taken
        // from a Context getter.
        deleteFolderFile(File("/data/data/${context.packageName}/shared_prefs"), false)

    }

    //按名字清除本应用数据库

    fun cleanDatabaseByName(context: Context, dbName: String?) {

        context.deleteDatabase(dbName)
    }

    //清除/data/data/包名/files下的内容

    fun cleanFiles(context: Context) {
        deleteFolderFile(context.filesDir, false)
    }




    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    fun cleanInternalCache(context: Context) {
        deleteFolderFile(context.cacheDir, false)
    }


    //清除/data/data/包名/databases下的内容

    fun cleanDatabases(context: Context) {
        // Same fixed-path approach as shared_prefs; the directory itself is kept.
        deleteFolderFile(File("/data/data/${context.packageName}/databases"), false)
    }


    /**
     * 获取目录下所有文件(包含子目录)大小
     *
     * @param filePath
     * @return
     */
    fun getFolderSize(filePath: String?): Long {
        return if (TextUtils.isEmpty(filePath)) {
            0
        } else getFolderSize(File(filePath))
    }

    /**
     * 获取目录下所有文件(包含子目录)大小
     *
     * @param file
     * @return
     */
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            // A null file throws here and is caught below, so the method returns 0 for it.
            val fileList = file!!.listFiles()
            for (fileItem in fileList) {
                // Directories recurse and files add their length, e.g. a 100-byte file plus a
                // subdirectory holding a 50-byte file gives 150.
                size += if (fileItem.isDirectory) {

                    getFolderSize(fileItem)
                } else {

                    fileItem.length()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.d(TAG, "getFolderSize() called with: file = [$file]--size = [$size]")

        return size
    }


    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit below 1: 500.0 gives "500.0 B",
        // 1536.0 gives kiloByte 1.5 and returns "1.50KB".
        val kiloByte = size / 1024
        if (kiloByte < 1) {

            return "$size B"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val bigDecimal = BigDecimal(kiloByte.toString())
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }


        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {

            val bigDecimal = BigDecimal(megaByte.toString())

            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val bigDecimal = BigDecimal(gigaByte.toString())
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        val bigDecimal = BigDecimal(teraBytes)
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }


    /**
     * 获取缓存大小(外部缓存 + 内部缓存)
     * @param context
     * @return
     */
    fun getCacheDirSize(context: Context): Long =
        try {
            // A null external cache contributes 0 because getFolderSize catches the failure
            // itself.
            getFolderSize(context.externalCacheDir) + getFolderSize(context.cacheDir)
        } catch (e: Exception) {
            0
        }

}
