/*
 * Fills a poster layout from one post and shares a bitmap of it. initView binds the author, title,
 * text, date, an optional image and a QR code of the post's web address. Each share or save
 * captures shareImgRl as drawn at that moment. The share row's positions map to targets through
 * the when in the click listener, so the row's list order and that when must stay aligned.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityShareImgBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.getBitmap
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

/**
 * 分享海报: a post (articleDetail, from the detail screens' and the video feed's 生成海报) drawn as a
 * poster with its author, title, text, first image and a QR code of its web page, shared as an
 * image or saved to the album.
 */
@Route(path = "/common/sharePoster")
class ShareImgActivity : BaseNormalActivity<ActivityShareImgBinding>() {

    /**
     * The list order set in initView must match the positions handled in the click listener: index
     * 0 is 朋友圈 and index 5 saves to the album.
     */
    private val horizontalAdapter by lazy { ShareAdapter() }

    /** The video feed passes its current post as it is, which may be null. */
    private val post: PostDetailBean by lazy { intent.getSerializableExtra("articleDetail") as? PostDetailBean ?: PostDetailBean() }

    override fun useImmersionBar() = false

    override fun initView() {
        // useImmersionBar returns false, so the screen configures its own bar here and hides the
        // status bar.
        ImmersionBar.with(this, false).also { hideStatusBar() }.init()

        binding.contentRcv
            .linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> share(SHARE_MEDIA.WEIXIN_CIRCLE)
                    1 -> share(SHARE_MEDIA.WEIXIN)
                    2 -> share(SHARE_MEDIA.SINA)
                    3 -> share(SHARE_MEDIA.QQ)
                    4 -> share(SHARE_MEDIA.QZONE)
                    // Saving captures the same view that sharing does, at the moment of the tap.
                    5 -> ImageUtil.saveBitmapImage(this@ShareImgActivity, binding.shareImgRl.getBitmap())
                }
            }
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
                ShareEntity(getDraw(R.mipmap.ic_share_save), "保存到相册"),
            )
        )

        ImageLoader.loadAvatar(this, post.postUserAvatar, binding.contentCiv, AvatarTypeOp.USER.avatarType)
        binding.userNameTv.text = post.postUserNickname
        binding.contentTitleTv.text = post.postTitle
        binding.contentTv.text = post.postContent
        binding.desDataTv.text = post.createTime
        val image = dealShareImg(post.postImage)
        // When dealShareImg(postImage) gives a blank string, the image view is set gone so it
        // takes no space, instead of being loaded.
        if (image.isBlank()) binding.contentPosterSiv.gone() else ImageLoader.load(this, image, binding.contentPosterSiv)
        // The QR code encodes postWebUrl and is built with the app logo, which is decoded from
        // resources.
        binding.contentQrIv.setImageBitmap(CodeUtils.createQRCode(post.postWebUrl, 600, BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)))
        binding.desTv.text = "长按识别二维码，查看${post.postUserNickname}的分享"

        binding.dismissTv.invoke { finish() }
    }

    /**
     * ShareUtil's two callbacks show and dismiss the loading dialog around the share.
     */
    private fun share(media: SHARE_MEDIA) {
        // Captured at tap time, so the image holds whatever the image loads have drawn by then.
        ShareUtil.shareBitmap(this, media, binding.shareImgRl.getBitmap(), getString(R.string.app_name),
            { showLoadingDialog() },
            { dismissLoadingDialog() }
        )
    }
}
