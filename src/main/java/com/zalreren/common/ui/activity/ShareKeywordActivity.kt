/*
 * Builds the share card in initView from local data only, with no request. The name and
 * description come from getKeywordName and getKeywordDes by keywordId. The bottom row is a
 * ShareAdapter of six fixed items. A tap either shares a bitmap of shareKeywordMsgRoot through
 * ShareUtil or saves that bitmap with ImageUtil.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityShareKeywordBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getBitmap
import com.zalreren.pethelper.util.ext.getKeywordDes
import com.zalreren.pethelper.util.ext.getKeywordName
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

/**
 * 分享词条: a glossary entry (keywordId, from the keyword explanation's share button) as a card with
 * its name, its description and the app's QR code, shared as an image or saved to the album.
 */
@Route(path = "/common/shareKeyword")
class ShareKeywordActivity : BaseNormalActivity<ActivityShareKeywordBinding>() {

    private val horizontalAdapter by lazy { ShareAdapter() }

    /**
     * A missing extra gives an empty id, which is passed to both lookups as it is.
     */
    private val keywordId: String by lazy { intent.getStringExtra("keywordId") ?: "" }

    /**
     * Turning off the base setup lets initView call ImmersionBar itself with the status bar
     * hidden.
     */
    override fun useImmersionBar() = false

    override fun initView() {
        ImmersionBar.with(this, false).also { hideStatusBar() }.init()

        binding.shareKeywordRv
            .linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    // Positions 0 to 4 share to a platform; position 5 saves instead.
                    0 -> share(SHARE_MEDIA.WEIXIN_CIRCLE)
                    1 -> share(SHARE_MEDIA.WEIXIN)
                    2 -> share(SHARE_MEDIA.SINA)
                    3 -> share(SHARE_MEDIA.QQ)
                    4 -> share(SHARE_MEDIA.QZONE)
                    // Saving captures the same root view as sharing, so the saved image matches
                    // the shared one.
                    5 -> ImageUtil.saveBitmapImage(this@ShareKeywordActivity, binding.shareKeywordMsgRoot.getBitmap())
                }
            }
        // Order here fixes the position-to-platform mapping in the click listener.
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

        // The entry is read from the glossary the app keeps (SPHelper.keywordList), as the
        // explanation sheet reads it.
        binding.shareKeywordName.text = getKeywordName(keywordId)
        binding.shareKeywordDes.text = getKeywordDes(keywordId)
        // The QR code encodes the user's invite URL with the app logo bitmap, not anything about
        // this entry.
        binding.shareKeywordQr.setImageBitmap(
            CodeUtils.createQRCode(SPHelper.getUserInviteUrl(), 600, BitmapFactory.decodeResource(resources, R.mipmap.ic_logo))
        )

        binding.shareKeywordDismiss.invoke { finish() }
    }

    private fun share(media: SHARE_MEDIA) {
        // The bitmap is taken from the view at tap time. The two lambdas are ShareUtil's hooks for
        // showing and dismissing the loading dialog.
        ShareUtil.shareBitmap(this, media, binding.shareKeywordMsgRoot.getBitmap(), getString(R.string.app_name),
            { showLoadingDialog() },
            { dismissLoadingDialog() }
        )
    }
}
