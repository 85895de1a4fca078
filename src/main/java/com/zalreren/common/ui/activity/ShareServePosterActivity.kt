/*
 * Shows a poster built from the ServePosterEntity passed in the intent: a rounded image, a QR code
 * for its web URL with the app logo in it, and text fields, above a horizontal row of six share
 * targets. Tapping a target either hands a bitmap of binding.rl to ShareUtil for one SHARE_MEDIA
 * platform or saves that bitmap to the album. In both cases the poster is captured as the view
 * shows it at the moment of the tap.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityShareServePosterBinding
import com.zalreren.common.entity.ServePosterEntity
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getBitmap
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

@Route(path = "/common/shareServePoster")
class ShareServePosterActivity : BaseNormalActivity<ActivityShareServePosterBinding>() {
    /**
     * Read once, on first access. The cast throws if the "servePosterEntity" extra is missing or
     * holds another type, so the launcher must always supply it.
     */
    private val entity: ServePosterEntity by lazy { intent.getSerializableExtra("servePosterEntity") as ServePosterEntity }
    private val horizontalAdapter by lazy { ShareAdapter() }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            this@ShareServePosterActivity.hideStatusBar()
        }.init()
        binding.contentRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter).addOnItemClickListener { _, _, position ->
            // positions follow the order of the share entries below
            when (position) {
                0 -> share(SHARE_MEDIA.WEIXIN_CIRCLE)
                1 -> share(SHARE_MEDIA.WEIXIN)
                2 -> share(SHARE_MEDIA.SINA)
                3 -> share(SHARE_MEDIA.QQ)
                4 -> share(SHARE_MEDIA.QZONE)
                // Index 5 saves instead of sharing, using the same binding.rl snapshot as share().
                // Any other index does nothing.
                5 -> ImageUtil.saveBitmapImage(this, binding.rl.getBitmap())
            }
        }
        horizontalAdapter.setList(mutableListOf(
            ShareEntity(getDraw(R.mipmap.ic_share_friends), "朋友圈"),
            ShareEntity(getDraw(R.mipmap.ic_share_weixin), "微信好友"),
            ShareEntity(getDraw(R.mipmap.ic_share_weibo), "微博"),
            ShareEntity(getDraw(R.mipmap.ic_share_qq), "QQ好友"),
            ShareEntity(getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
            ShareEntity(getDraw(R.mipmap.ic_share_save), "保存到相册"),
        ))
        ImageLoader.loadCorner(this, entity.imageUrl, binding.contentPosterSiv, 10.dp2pxToInt)
        // The logo bitmap is decoded from resources on each initView call and passed with size 600
        // to createQRCode together with the web URL.
        binding.contentQrIv.setImageBitmap(CodeUtils.createQRCode(entity.webUrl, 600, BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)))
        binding.serveType.text = entity.logoString
        binding.titleTv.text = entity.title
        binding.desTv.text = entity.des
        binding.dismissTv.invoke { finish() }
    }

    /**
     * Paired with the explicit ImmersionBar setup at the start of initView, which hides the status
     * bar.
     */
    override fun useImmersionBar(): Boolean = false

    private fun share(media: SHARE_MEDIA) {
        // The snapshot is taken at tap time and shared with the app name as text. The two lambdas
        // show and dismiss the loading dialog.
        val bitmap = binding.rl.getBitmap()
        ShareUtil.shareBitmap(this, media, bitmap, getString(R.string.app_name), { showLoadingDialog() }, { dismissLoadingDialog() })
    }
}
