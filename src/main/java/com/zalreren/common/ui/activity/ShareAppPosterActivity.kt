/*
 * Poster-sharing screen. Its header shows the user's nickname and avatar when logged in, or the
 * app name and a default image otherwise, beside a QR code of the user's invite URL. A horizontal
 * list offers six targets. Tapping one captures shareAPPRl as a bitmap at that moment and either
 * shares it through ShareUtil or saves it to the gallery. Activity results are passed on to
 * UMShareAPI so the share SDK gets its callbacks.
 */
package com.zalreren.common.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getBitmap
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.popWindow.ShareAdapter
import com.zalreren.pethelper.view.popWindow.ShareItem

import com.gyf.immersionbar.ktx.hideStatusBar

import kotlinx.android.synthetic.main.activity_share_app_poster.*

@Route(path = "/common/shareAppPoster")
class ShareAppPosterActivity : BaseNormalActivity() {
    // Created lazily on first use in initData. The item order set there must match the position
    // switch in initView.
    private val horizontalAdapter: ShareAdapter by lazy { ShareAdapter() }

    override fun useImmersionBar(): Boolean = false

    override fun getLayoutResId(): Int = R.layout.activity_share_app_poster

    override fun initData() {
        // The list index is the click position. For example, the fourth item added is position 3,
        // which maps to SHARE_MEDIA.QQ below.
        horizontalAdapter.setList(
            mutableListOf<ShareItem>()
                .apply {
                    add(ShareItem(getDraw(R.mipmap.ic_share_friends), "朋友圈"))
                    add(ShareItem(getDraw(R.mipmap.ic_share_weixin), "微信好友"))
                    add(ShareItem(getDraw(R.mipmap.ic_share_weibo), "微博"))
                    add(ShareItem(getDraw(R.mipmap.ic_share_qq), "QQ好友"))
                    add(ShareItem(getDraw(R.mipmap.ic_share_qqkj), "QQ空间"))
                    add(ShareItem(getDraw(R.mipmap.ic_share_save), "保存到相册"))
                }
        )

        if (isLogin()) {
            personTv.text = SPHelper.getUserNickname()
            ImageLoader.loadAvatar(this, SPHelper.getUserAvatar(), personHeadIv, AvatarTypeOp.USER.avatarType)
        }else {
            personTv.text = getString(R.string.app_name)
            ImageLoader.load(this, R.mipmap.ic_share_invite, personHeadIv)
        }
        // The decoded logo is passed to createQRCode along with the invite URL and the size 600.
        val logo = BitmapFactory.decodeResource(resources, R.drawable.ic_share_logo)
        contentQrIv.setImageBitmap(CodeUtils.createQRCode(SPHelper.getUserInviteUrl(), 600, logo))
    }

    override fun initView() {
        ImmersionBar.with(this)
            .apply { this@ShareAppPosterActivity.hideStatusBar() }
            .init()

        val adapter = contentRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter)
        // Positions 0 to 4 share to a platform and position 5 saves to the gallery. Any other
        // position is ignored.
        adapter.addOnItemClickListener {  _, _, position ->
            when (position) {
                0 -> sharePoster(SHARE_MEDIA.WEIXIN_CIRCLE)
                1 -> sharePoster(SHARE_MEDIA.WEIXIN)
                2 -> sharePoster(SHARE_MEDIA.SINA)
                3 -> sharePoster(SHARE_MEDIA.QQ)
                4 -> sharePoster(SHARE_MEDIA.QZONE)
                // The bitmap is captured at click time, so it includes whatever header and QR code
                // are showing at that moment.
                5 -> ImageUtil.saveBitmapImage(this, shareAPPRl.getBitmap())
            }
        }

        dismissTv.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The superclass runs first, then the same result is passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    private fun sharePoster(shareMedia: SHARE_MEDIA) {
        // One lambda shows the loading dialog and the other dismisses it. When each one runs is
        // decided inside ShareUtil.shareBitmap.
        ShareUtil.shareBitmap(this, shareMedia, shareAPPRl.getBitmap(), getString(R.string.app_name), {
            showLoadingDialog()
        }, {
            dismissLoadingDialog()
        })
    }


}
