/*
 * Builds a shareable adoption poster from the AdoptPosterBean passed in the intent. It loads the
 * pet image with rounded corners, draws a QR code for the web link with the app logo, and fills in
 * the text fields. A horizontal list offers six targets: five share through ShareUtil and one
 * saves to the gallery. Each of them captures the rl layout as a bitmap at the moment of the tap,
 * so the image holds whatever the poster shows then.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityShareAdoptPosterBinding
import com.zalreren.common.entity.AdoptPosterBean
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bitmap
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

@Route(path = "/common/shareAdoptPoster")
class ShareAdoptPosterActivity : BaseNormalActivity<ActivityShareAdoptPosterBinding>() {

    /**
     * This throws when first read if the intent lacks the extra or holds a different type.
     */
    private val posterEntity by lazy { intent.getSerializableExtra("adoptPosterEntity") as AdoptPosterBean }

    private val shareAdapter by lazy { ShareAdapter() }

    override fun initData() {
        // The order of this list fixes the positions that the click handler in initView switches
        // on: 0 moments, 1 WeChat friends, 2 Weibo, 3 QQ friends, 4 QQ zone, 5 save.
        shareAdapter.setList(
            mutableListOf(
                ShareEntity(getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
                ShareEntity(getDraw(R.mipmap.ic_share_save), "保存到相册")
            )
        )
        binding.run {

            // 加载图片
            ImageLoader.loadCorner(this@ShareAdoptPosterActivity, posterEntity.imageUrl, contentPosterSiv, getDp2pxToInt(10))
            // 加载二维码
            contentQrIv.setImageBitmap(
                CodeUtils.createQRCode(
                    posterEntity.webUrl,
                    600,
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
                )
            )

            serveType.text = posterEntity.logoString

            petInfo.text = posterEntity.petInfo

            // 已经健康
            if (posterEntity.petHeath.isNotBlank()) {
                titleHeath.visible()
                petHeath.visible()
                // isNotBlank guarantees at least one character, so dropping the last character
                // cannot go out of range. For example, "abc" becomes "ab", shown after the prefix.
                val petHealthText = posterEntity.petHeath.substring(0, posterEntity.petHeath.length - 1)
                binding.petHeath.text = "已经$petHealthText"
            } else {
                titleHeath.gone()
                petHeath.gone()
            }

            if (posterEntity.petCondition.isNotBlank()) {
                // This trims the last character the same way as the health text, but shows the
                // result without a prefix.
                val petCondition = posterEntity.petCondition.substring(0, posterEntity.petCondition.length - 1)
                titleCondition.visible()
                binding.petCondition.visible()
                binding.petCondition.text = petCondition
            } else {
                titleCondition.gone()
                petCondition.gone()
            }

        }
    }


    /**
     * The rl bitmap is taken now, so the shared image matches the screen at tap time. The loading
     * dialog is shown and dismissed through the two callbacks.
     */
    private fun sharePoster(shareMedia: SHARE_MEDIA) {
        ShareUtil.shareBitmap(
            this, shareMedia,
            binding.rl.bitmap,
            getString(R.string.app_name),
            { showLoadingDialog() },
            { dismissLoadingDialog() })
    }

    override fun initView() {
        // The status bar is hidden and the bar is set up here, with useImmersionBar returning
        // false.
        ImmersionBar.with(this, false).run {
            this@ShareAdoptPosterActivity.hideStatusBar()
            init()
        }
        binding.run {
            // The positions follow the list order set in initData, not display labels. Changing
            // that list means updating these cases too.
            contentRcv.linearLayoutHorizontal().bindAdapter(shareAdapter).addOnItemClickListener { _, _, position ->
                when (position) {
                    // 微信好友
                    1 -> sharePoster(SHARE_MEDIA.WEIXIN)
                    // 朋友圈
                    0 -> sharePoster(SHARE_MEDIA.WEIXIN_CIRCLE)
                    // QQ
                    3 -> sharePoster(SHARE_MEDIA.QQ)
                    // QQ空间
                    4 -> sharePoster(SHARE_MEDIA.QZONE)
                    // 微博
                    2 -> sharePoster(SHARE_MEDIA.SINA)
                    // 保存到相册
                    5 -> ImageUtil.saveBitmapImage(this@ShareAdoptPosterActivity, rl.bitmap)
                }
            }
            // Closing the page just finishes the activity; nothing is shared or saved.
            dismissTv.invoke {
                finish()
            }
        }
    }

    override fun useImmersionBar(): Boolean = false

}
