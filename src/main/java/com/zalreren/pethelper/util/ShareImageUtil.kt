/*
 * Offers a share sheet for one image URL. shareImage wraps the URL in an anonymous ShareOperate
 * and hands it to ShareImageDialog, which calls one of its callbacks when the user picks a target.
 * WeChat, moments, Qzone and QQ all go through ShareWxUtil with the matching SHARE_MEDIA value.
 * Weibo goes through ShareSinaUtil with the caller's loading hooks, and saving goes to ImageUtil.
 */
package com.zalreren.pethelper.util

import androidx.appcompat.app.AppCompatActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.ShareImageDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import java.io.File

object ShareImageUtil {

    /**
     * 分享图片
     * imageUrl 图片地址
     * cacheFile 图片保存,可有可无
     */
    fun shareImage(
        activity: AppCompatActivity,
        imageUrl: String,
        cacheFile: File? = null,
        isFromSystem: Boolean = false,
        showLoadingBlock: () -> Unit = {},
        dismissLoadingBlock: (msg: String) -> Unit = {},
    ) {
        // Each override captures activity, imageUrl and the other arguments from the enclosing
        // call, so the dialog needs no other state to act on a choice.
        val shareOperate: ShareOperate = object : ShareOperate() {

            override fun shareWX() {
                ShareWxUtil.shareImage(
                    activity,
                    SHARE_MEDIA.WEIXIN,
                    imageUrl
                )
            }

            override fun shareFriendCircle() {
                ShareWxUtil.shareImage(
                    activity,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    imageUrl
                )
            }

            override fun shareQzone() {
                ShareWxUtil.shareImage(
                    activity,
                    SHARE_MEDIA.QZONE,
                    imageUrl
                )
            }

            override fun shareQQ() {
                ShareWxUtil.shareImage(
                    activity,
                    SHARE_MEDIA.QQ,
                    imageUrl
                )
            }

            override fun shareWb() {
                ShareSinaUtil.shareImage(
                    activity,
                    thumbUrl = imageUrl,
                    showLoadingBlock = {
                        showLoadingBlock()
                    },
                    dismissLoadingBlock = {
                        if (it.isNotBlank())
                            toast(it)
                        dismissLoadingBlock(it)
                    })
            }

            //保存图片
            override fun saveImage() {
                // Without a cacheFile, the save action does nothing and gives the user no
                // feedback.
                if (cacheFile != null) {
                    ImageUtil.saveImageFile(activity, imageUrl, cacheFile, isFromSystem)
                }
            }
        }


        ShareImageDialog.newInstance().setIShareImageOperate(shareOperate).show(
            activity.supportFragmentManager,
            ShareImageDialog.ShareImageDialogTag
        )
    }
}
