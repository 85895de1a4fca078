/*
 * Uploads a batch of local images to Alibaba OSS off the main thread and reports one combined
 * result. It first fetches a temporary STS token from the server, then builds a dated object key
 * for each image and starts one asynchronous put per image. Each OSS callback adds an
 * UploadedImage for its index to a shared list under a lock, and a latch lets the background
 * thread wait for all of them. After that wait, the entries are sorted by index and turned into an
 * UploadResult. onPreExecute runs startBlock, and onPostExecute shows a toast on failure before
 * handing the result to completeBlock.
 */
package com.zalreren.common

import android.app.Activity
import android.os.AsyncTask
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zalreren.common.entity.OssToken
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.dealUploadImage
import com.zalreren.pethelper.util.ext.encodeImgUrl
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.common.view.UploadResult
import com.zalreren.common.view.UploadedImage
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * When imageType is 1, or the image path is a GIF, the upload uses the token's avatar bucket,
 * avatar path prefix and avatar endpoint instead of the default ones.
 */
class UploadImgAsyncTask(
    val activity: Activity,
    private val picOssType: PicOssTypeOp,
    /**
     * 0.默认上传
     * 1.上传头像
     * */
    private val imageType: Int = 0,
    val startBlock: () -> Unit,
    val progressBlock: (progress: Double) -> Unit,
    val completeBlock: (result: UploadResult) -> Unit
) :
    AsyncTask<ImageEntity, Double, UploadResult>() {

    /**
     * Delegates straight to the wrapped await, so a failed token request throws into the catch in
     * doInBackground.
     */
    private class OnErrorReturnAwait(private val await: IAwait<OssToken>) : IAwait<OssToken> {
        override suspend fun await(): OssToken {
            return await.await()
        }
    }

    /**
     * Callbacks finish in any order, so sorting by index restores input order; callbacks arriving
     * as 2, 0, 1 end up as 0, 1, 2.
     */
    private class ImageOrderComparator : Comparator<UploadedImage> {
        override fun compare(o1: UploadedImage, o2: UploadedImage): Int {
            return compareValues(o1.index, o2.index)
        }
    }


    /**
     * Written by OSS callback threads and read by doInBackground, so every access locks on the
     * list itself.
     */
    private var results: ArrayList<UploadedImage> = arrayListOf()
    private class OssTokenParser : ResponseParser<OssToken>()
    /**
     * Any exception, from the token request or from building a key, yields UploadResult(false,
     * emptyList()).
     */
    override fun doInBackground(vararg params: ImageEntity): UploadResult {
        try {
            runBlocking {
                /**  从服务器获取到oss有临时有效期的  密钥
                 *  accessKeyId accessKeySecret  securityToken 每次调用oss服务的时候得用到
                 * */
                val token = OnErrorReturnAwait(
                    RxHttp.postJson("v1/upload/get_app_token")
                        .toParser(OssTokenParser())
                ).await()
                val credentialProvider = OSSStsTokenCredentialProvider(
                    token.accessKeyId,
                    token.accessKeySecret,
                    token.securityToken
                )
                //create oss client
                val conf = ClientConfiguration()
                // Each image's callback counts down exactly once. With zero images the wait
                // returns at once and the result is a success with an empty list.
                val count = CountDownLatch(params.size)
                for (index in params.indices) {
                    //put file name
                    val firstDir = if (PicOssTypeOp.IDENTITY_PIC == picOssType) {//身份证图片按用户id分目录
                        picOssType.getPath() + "/${SPHelper.getUserId()}"
                    } else {
                        picOssType.getPath()
                    }
                    // The key has the form firstDir/yyyy/MM/dd/, then a millisecond timestamp, a
                    // random number from 0 to 999 and the extension. A path without "." makes
                    // substring(-1) throw, which ends in the failure result.
                    val fileName = StringBuilder().append(firstDir)
                        .append("/${TimeUtil.simpleDateFormat("yyyy", Date())}/")
                        .append("${TimeUtil.simpleDateFormat("MM", Date())}/")
                        .append("${TimeUtil.simpleDateFormat("dd", Date())}/")
                        .append(TimeUtil.getCurrentDateTime("yyyyMMddHHmmssSSS"))
                        .append(Random().nextInt(1000)).append(params[index].imagePath.let {
                            it.substring(it.lastIndexOf("."))
                        }).toString()

                    // The same avatar-or-GIF condition also picks imagePath and endPoint below, so
                    // the bucket, URL prefix and endpoint stay consistent.
                    val put =
                        PutObjectRequest(
                            if (imageType == 1 || params[index].imagePath.isGif()) {
                                token.bucketNameAvatar
                            } else {
                                token.bucketName
                            },
                            fileName,
                            params[index].imagePath
                        )
                    val imagePath = if (imageType == 1 || params[index].imagePath.isGif()) {
                        token.imagePathAvatar
                    } else {
                        token.imagePath
                    }
                    val endPoint = if (imageType == 1 || params[index].imagePath.isGif()) {
                        token.endPointAvatar
                    } else {
                        token.endpoint
                    }
                    // A new client is built per image because the endpoint can differ per image;
                    // the credentials and configuration are shared.
                    val oss = OSSClient(activity, endPoint, credentialProvider, conf)
                    uploadImage(
                        oss,
                        put,
                        params[index],
                        "$imagePath/$fileName",
                        index,
                        count
                    )
                }
                // The return value of await is ignored. After 15 seconds, any upload that has not
                // called back is simply missing from results, which makes the size check fail.
                count.await(15, TimeUnit.SECONDS)
            }
            // Copies under the lock, since callbacks that arrive late can still add entries after
            // the timeout.
            val uploaded = synchronized(results) { ArrayList(results) }
            if (uploaded.size > 1) {
                uploaded.sortWith(ImageOrderComparator())
            }
            // The returned paths are the local image paths, URL-encoded except for ARTICLE_PIC;
            // the remote URLs are used only for the success check.
            val paths = uploaded.map {
                if (PicOssTypeOp.ARTICLE_PIC != picOssType) {
                    it.localPath.encodeImgUrl()
                } else {
                    it.localPath
                }
            }
            val remotUrl = uploaded.map {
                it.ossPath
            }
            // Success requires exactly one result entry per input image, each with a remote URL.
            val returnSuccess =
                !(paths.size != params.size || remotUrl.size != params.size) && remotUrl.none { it.isEmpty() }
            return UploadResult(returnSuccess, paths)
        } catch (ex: Exception) {
            return UploadResult(false, emptyList())
        }
    }

    /**
     * Runs on the main thread, so the toast is allowed here; completeBlock is invoked for both
     * success and failure.
     */
    override fun onPostExecute(result: UploadResult) {
        super.onPostExecute(result)
        if (!result.isSuc) {
            toast("图片上传失败")
        }
        completeBlock.invoke(result)
    }

    override fun onProgressUpdate(vararg values: Double?) {
        super.onProgressUpdate(*values)
        // Throws if the first progress value is null or no value was passed.
        progressBlock(values[0]!!)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        startBlock.invoke()
    }

    private fun uploadImage(
        oss: OSS,
        put: PutObjectRequest,
        imageInfo: ImageEntity,
        remoteUrl: String,
        index: Int,
        latch: CountDownLatch
    ) {
        oss.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                synchronized(results) {
                    // Stores the URL produced by dealUploadImage, built from the image type and
                    // size, as the entry's remote path.
                    results.add(
                        UploadedImage(
                            index,
                            imageInfo.imagePath,
                            dealUploadImage(
                                imageType,
                                remoteUrl,
                                imageInfo.imageWidth,
                                imageInfo.imageHeight
                            )
                        )
                    )
                }
                // Counts down only after the entry has been added, so the waiting thread sees it
                // once the latch is released.
                latch.countDown()
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                clientExcepion?.printStackTrace()
                synchronized(results) {
                    // An empty remote path keeps the entry count equal to the image count but
                    // makes the success check fail.
                    results.add(
                        UploadedImage(
                            index,
                            imageInfo.imagePath,
                            ""
                        )
                    )
                }
                // Counts down on failure too, so a failed upload does not hold the wait until the
                // timeout.
                latch.countDown()
            }
        })
    }
}
