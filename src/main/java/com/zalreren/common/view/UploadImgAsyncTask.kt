/*
 * Uploads a batch of local images to object storage in the background and returns their URLs in
 * input order. doInBackground first fetches temporary STS credentials with a JSON POST, then
 * builds a dated object key for each image, picks the normal or avatar bucket, and starts an
 * asynchronous put per image. Each completion callback adds one UploadedImage under a lock on
 * uploadedImages and counts down a shared latch, which the worker thread waits on for at most 15
 * seconds. onPreExecute and onPostExecute pass control to startBlock and completeBlock, and a
 * failed result also shows a toast.
 */
package com.zalreren.common.view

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
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.dealUploadImage
import com.zalreren.pethelper.util.ext.encodeImgUrl
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.toast
import java.util.Date
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UploadImgAsyncTask(
    val context: Activity,
    private val picOssType: PicOssTypeOp,
    private val imageType:Int = 0,
    val startBlock: () -> Unit,
    val progressBlock: (process: Double) -> Unit,
    val completeBlock: (result: UploadResult) -> Unit
) : AsyncTask<ImageEntity, Double, UploadResult>() {

    /**
     * Written from storage callback threads and read by doInBackground, so each access locks this
     * list; entries arrive in completion order, not input order.
     */
    private val uploadedImages = ArrayList<UploadedImage>()

    private fun uploadToOss(
        oss: OSS,
        put: PutObjectRequest,
        imgEntity: ImageEntity,
        imgPath: String,
        index: Int,
        endCountDownLatch: CountDownLatch
    ) {
        // Returns without blocking; exactly one of the two callbacks adds one entry with the
        // original index and counts the latch down once, so the latch reaches zero only after
        // every image has reported.
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // The imgPath argument is the full URL built in doInBackground, passed to
                // dealUploadImage along with the image's width and height.
                val item = UploadedImage(
                        index, imgEntity.imagePath, dealUploadImage(
                    imageType, imgPath, imgEntity.imageWidth, imgEntity.imageHeight
                )
                )
                synchronized(uploadedImages) { uploadedImages.add(item) }
                endCountDownLatch.countDown()
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                clientExcepion?.printStackTrace()
                // A failed put still adds an entry, with an empty path, so doInBackground can tell
                // failure apart from a missing entry.
                synchronized(uploadedImages) { uploadedImages.add(UploadedImage(index, imgEntity.imagePath, "")) }
                endCountDownLatch.countDown()
            }
        })
    }


    public override fun doInBackground(vararg params: ImageEntity): UploadResult {
        try {
            runBlocking {
                // runBlocking runs the suspending await on the worker thread; the token response
                // supplies credentials, bucket names, endpoints and URL prefixes for both the
                // normal and avatar targets.
                val result = RxHttp.postJson("v1/upload/get_app_token")
                    .toParser(OssTokenParser())
                    .await()
                val credentialProvider =
                    OSSStsTokenCredentialProvider(result.AccessKeyId, result.AccessKeySecret, result.SecurityToken)
                val configuration = ClientConfiguration()
                // One count per image; with no images the count starts at zero and the wait
                // returns at once.
                val endCountDownLatch = CountDownLatch(params.size)
                for (i in params.indices) {
                    // The key is the type path (plus "/" and the user id for IDENTITY_PIC), then
                    // year/month/day folders, then a millisecond timestamp, a random 0–999 suffix
                    // and the local file's extension; a path with no "." makes substring throw,
                    // and the outer catch turns that into a failed result.
                    val imgPath =
                        (if (PicOssTypeOp.IDENTITY_PIC == picOssType) picOssType.path + "/" + SPHelper.userId else picOssType.path) + "/" +
                                TimeUtil.simpleDateFormat("yyyy", Date()) + "/" +
                                TimeUtil.simpleDateFormat("MM", Date()) + "/" +
                                TimeUtil.simpleDateFormat("dd", Date()) + "/" +
                                TimeUtil.getCurrentDateTime("yyyyMMddHHmmssSSS") + Random().nextInt(1000) +
                                params[i].imagePath.substring(params[i].imagePath.lastIndexOf("."))
                    val put: PutObjectRequest
                    val ossClient: OSS
                    val imgUrl: String
                    // The normal bucket is used only when imageType isn't 1 and the file isn't a
                    // GIF; otherwise the avatar bucket, endpoint and URL prefix are used.
                    if (imageType!= 1&&!isGif(params[i].imagePath)){
                        put = PutObjectRequest(result.bucketName, imgPath, params[i].imagePath)
                        ossClient = OSSClient(context, result.endpoint, credentialProvider, configuration)
                        imgUrl = result.imagePath + "/" + imgPath
                    }else{
                        put = PutObjectRequest(result.bucketNameAvatar, imgPath, params[i].imagePath)
                        ossClient = OSSClient(context, result.endPointAvatar, credentialProvider, configuration)
                        imgUrl = result.imagePathAvatar + "/" + imgPath
                    }
                    uploadToOss(ossClient, put, params[i], imgUrl, i, endCountDownLatch)
                }
                // wait at most 15 seconds for all uploads to report back
                endCountDownLatch.await(15, TimeUnit.SECONDS)
            }
            // Sorting and copying under the lock matters because callbacks may still add entries
            // after a timed-out wait; the rest of the method reads only this copy.
            val snapshot = synchronized(uploadedImages) {
                uploadedImages.sortWith(ImageOrderComparator())
                ArrayList(uploadedImages)
            }
            val imagePathList = snapshot.map {
                // ARTICLE_PIC results keep the uploaded URL unencoded.
                if (PicOssTypeOp.ARTICLE_PIC == picOssType) {
                    it.ossPath
                } else {
                    encodeImgUrl(it.ossPath)
                }
            }
            val imagePathDealtList = snapshot.map { it.ossPath }
            // Succeeds only when every callback added its entry within the wait and none failed.
            return UploadResult(
                imagePathList.size == params.size && imagePathDealtList.size == params.size &&
                        imagePathDealtList.none { it.isEmpty() }, imagePathList.toMutableList()
            )
        } catch (e: Exception) {
            // Any exception, including a failed token request, gives a failure with an empty list.
            return UploadResult(false, mutableListOf())
        }
    }

    public override fun onPostExecute(result: UploadResult) {
        super.onPostExecute(result)
        if (!result.isSuc) {
            toast("图片上传失败")
        }
        // completeBlock is called on both success and failure.
        completeBlock(result)
    }

    public override fun onProgressUpdate(vararg values: Double?) {
        super.onProgressUpdate(*values)
        // Only the first value is forwarded, and the !! requires it to be non-null.
        progressBlock(values[0]!!)
    }

    public override fun onPreExecute() {
        super.onPreExecute()
        startBlock()
    }

}
