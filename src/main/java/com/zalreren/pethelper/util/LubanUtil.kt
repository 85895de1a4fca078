package com.zalreren.pethelper.util

import android.annotation.SuppressLint
import android.app.Activity
import com.zalreren.pethelper.entity.ImageEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban

/**
 * Compresses local images with Luban on an IO thread and hands the results to successBlock on the
 * main thread.
 */
object LubanUtil {
    /**
     * The returned Disposable is not kept, so the caller cannot cancel the chain once it starts.
     */
    @SuppressLint("CheckResult")
    fun compressImages(
        activity: Activity,
        images: List<String>,
        startBlock: () -> Unit,
        errorBlock: () -> Unit,
        successBlock: (images: ArrayList<String>) -> Unit) {
        
        var compressedImages = arrayListOf<String>()
        val imagesFilter = arrayListOf<String>()
        // Blank paths and paths ending in ".gif" in any case are dropped, so they are missing from
        // the success list rather than passed through. Locale.ROOT keeps the lowercasing
        // independent of the device language.
        images.filter {  !(it.isBlank() || it.lowercase(Locale.ROOT).endsWith(".gif")) }.forEach { imagesFilter.add(it) }
        // 开始异步任务
        Flowable.just(imagesFilter)
            .observeOn(Schedulers.io())
            // 压缩图片
            .map {
                // Luban's get() compresses synchronously, so the blocking work happens here on the
                // IO scheduler.
                Luban.with(activity)
                    .load(it)
                    .get()
            }.doOnSubscribe {
                // This runs on the thread that subscribes, at subscribe time, before any
                // compression starts.
                startBlock.invoke()
            }
            .observeOn(AndroidSchedulers.mainThread())
            // 添加错误
            .doOnError {
                // This sits after the switch to the main thread, so errorBlock runs there.
                errorBlock.invoke()
            }
            // 显示结果
            .subscribe {
                it.forEach {
                    // Null entries in Luban's result are skipped.
                    it?.let {
                        val compressImage = it.absolutePath
                        compressedImages.add(compressImage)
                    }
                }

                successBlock.invoke(compressedImages)
            }
    }

    @SuppressLint("CheckResult")
    fun compressImagesWH(
        activity: Activity,
        images: List<ImageEntity>,
        startBlock: () -> Unit,
        errorBlock: () -> Unit,
        successBlock: (images: List<ImageEntity>) -> Unit) {
        
        var compressedImages = arrayListOf<ImageEntity>()
        val imagesFilter = arrayListOf<String>()
        // Only blank paths are dropped here. GIF paths are kept and copied through uncompressed
        // below.
        images.filter {  !(it.imagePath.isBlank())  }.forEach { imagesFilter.add(it.imagePath) }
        // 开始异步任务
        Flowable.just(imagesFilter)
            .observeOn(Schedulers.io())
            // 压缩图片
            .map {
                val files = arrayListOf<File>()
                // Output files follow input order. A GIF contributes its original File, and any
                // other path contributes whatever Luban returns for it.
                it.forEach { imageFile ->
                    if (!imageFile.lowercase(Locale.ROOT).endsWith(".gif")) {
                        // 不是gif图片才进行压缩图片
                        val result = Luban.with(activity)
                            .load(File(imageFile))
                            .get()
                        files.addAll(result)
                    } else {
                        // gif图片不做压缩
                        val file = File(imageFile)
                        files.add(file)
                    }
                }
                files
            }
            .doOnSubscribe {
                startBlock.invoke()
            }
            .observeOn(AndroidSchedulers.mainThread())
            // 添加错误
            .doOnError {
                errorBlock.invoke()
            }
            // 显示结果
            .subscribe {
                // Width and height are copied from images by position. The pairing lines up only
                // when no blank path was filtered out and each input yields exactly one file.
                it.forEachIndexed { index, it ->
                    it.let {
                        val compressImage = it.absolutePath
                        compressedImages.add(
                            ImageEntity(imagePath = compressImage,
                                imageWidth = images[index].imageWidth,
                                imageHeight = images[index].imageHeight))
                    }
                }
                successBlock.invoke(compressedImages)
            }
    }

    /**
     * Works like compressImagesWH but also carries originPosition over, using the same positional
     * pairing.
     */
    @SuppressLint("CheckResult")
    fun compressImagesWHOriginPosition(
        activity: Activity,
        images: List<ImageEntity>,
        startBlock: () -> Unit,
        errorBlock: () -> Unit,
        successBlock: (images: List<ImageEntity>) -> Unit) {

        var compressedImages = arrayListOf<ImageEntity>()
        val imagesFilter = arrayListOf<String>()
        images.filter {  !(it.imagePath.isBlank())  }.forEach { imagesFilter.add(it.imagePath) }
        // 开始异步任务
        Flowable.just(imagesFilter)
            .observeOn(Schedulers.io())
            // 压缩图片
            .map {
                val files = arrayListOf<File>()
                it.forEach { imageFile ->
                    if (!imageFile.lowercase(Locale.ROOT).endsWith(".gif")) {
                        // 不是gif图片才进行压缩图片
                        val result = Luban.with(activity)
                            .load(File(imageFile))
                            .get()
                        files.addAll(result)
                    } else {
                        // gif图片不做压缩
                        val file = File(imageFile)
                        files.add(file)
                    }
                }
                files
            }
            .doOnSubscribe {
                startBlock.invoke()
            }
            .observeOn(AndroidSchedulers.mainThread())
            // 添加错误
            .doOnError {
                errorBlock.invoke()
            }
            // 显示结果
            .subscribe {
                it.forEachIndexed { index, it ->
                    it.let {
                        val compressImage = it.absolutePath
                        compressedImages.add(ImageEntity(imagePath = compressImage, imageWidth = images[index].imageWidth, imageHeight = images[index].imageHeight, originPosition = images[index].originPosition))
                    }
                }
                successBlock.invoke(compressedImages)
            }
    }
}
